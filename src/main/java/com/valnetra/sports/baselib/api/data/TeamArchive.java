/*
 * Describes one statistic column, with its number, names and stat type, together with one flag the
 * code may change after parsing.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TeamArchive implements Serializable {
    private int column;
    private String columnName;
    /**
     * The only field with a setter, so it is the one value callers change after parsing; it reads
     * false when the key is absent.
     */
    private boolean selectEnable;
    private String statName;
    private int statType;

    public int getColumn() {
        return column;
    }

    public String getColumnName() {
        return columnName;
    }

    public boolean isSelectEnable() {
        return selectEnable;
    }

    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }

    public String getStatName() {
        return statName;
    }

    public int getStatType() {
        return statType;
    }
}
