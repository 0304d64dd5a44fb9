package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class FootballPlayerAbility implements Serializable {
    public String advantages;
    public String att;
    public String cre;
    public String def;
    public String positions;
    public String tac;
    public String tec;
    public String weaknesses;

    /** The ability value as a number for the radar; 0 when empty or not a number. */
    public Double getDoubleData(String value) {
        try {
            return value == null ? 0d : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** The ability value as shown in a label; "-" when empty. */
    public String getDefaultData(String value) {
        return value == null || value.trim().isEmpty() ? "-" : value;
    }
}
