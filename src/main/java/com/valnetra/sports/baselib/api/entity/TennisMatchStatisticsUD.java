package com.valnetra.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TennisMatchStatisticsUD implements Serializable {
    private int left;
    private String leftUnit;
    private String name;
    private int right;
    private String rightUnit;

    /** A statistics row: its label, the host and guest values (number texts) and their units. */
    public TennisMatchStatisticsUD(String name, String left, String right, String leftUnit, String rightUnit) {
        this.name = name;
        this.left = (int) Math.round(parse(left));
        this.right = (int) Math.round(parse(right));
        this.leftUnit = leftUnit;
        this.rightUnit = rightUnit;
    }

    private static double parse(String value) {
        try {
            return value == null ? 0d : Double.parseDouble(value.replace("%", "").trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public int getLeft() {
        return left;
    }

    public String getLeftUnit() {
        return leftUnit;
    }

    public String getName() {
        return name;
    }

    public int getRight() {
        return right;
    }

    public String getRightUnit() {
        return rightUnit;
    }
}
