/*
 * Describes one selectable entry with names, ids and flags; selected is the only state the code
 * can change after parsing.
 */
package com.valnetra.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class CusDataBean implements Serializable {
    /**
     * The booleans read false when their keys are absent, so a missing ban or last flag cannot be
     * told apart from an explicit false.
     */
    private boolean ban;
    private String bookId;
    private String cnName;
    private String district;
    private String headLetter;
    private boolean last;
    private String mainOrg;
    private boolean selected;

    public boolean isBan() {
        return ban;
    }

    public String getBookId() {
        return bookId;
    }

    public String getCnName() {
        return cnName;
    }

    public String getDistrict() {
        return district;
    }

    public String getHeadLetter() {
        return headLetter;
    }

    public boolean isLast() {
        return last;
    }

    public String getMainOrg() {
        return mainOrg;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
