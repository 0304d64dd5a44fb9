/*
 * Holds one left-against-right comparison row, read through getters: a text for each side and for
 * the centre, a percent for each side, a start and an end colour per side, and flags for the
 * arrow, the centre selection and the value. Nothing in the class assigns a field, so every value
 * comes from whatever fills the object.
 */
package com.valnetra.sports.dsty3.model;

import android.view.View;

/**
 * HistoryPercent: data bean (Gson) with the fields its callers read and write.
 */
public class HistoryPercent {
    private String center;
    private int centerSelectNum;
    private String centerSelectStr;
    private boolean hideArrow;
    private String left;
    private String leftEndColor;
    /**
     * Percents and colours are kept as text and nothing here parses them, so a reader must handle
     * null or a non-numeric string.
     */
    private String leftPercent;
    private String leftStartColor;
    private String right;
    private String rightEndColor;
    private String rightPercent;
    private String rightStartColor;
    private boolean showCenterSelect;
    private boolean showValue;

    public String getCenter() {
        return center;
    }

    public int getCenterSelectNum() {
        return centerSelectNum;
    }

    public String getCenterSelectStr() {
        return centerSelectStr;
    }

    public boolean isHideArrow() {
        return hideArrow;
    }

    public String getLeft() {
        return left;
    }

    public String getLeftEndColor() {
        return leftEndColor;
    }

    public String getLeftPercent() {
        return leftPercent;
    }

    public String getLeftStartColor() {
        return leftStartColor;
    }

    public String getRight() {
        return right;
    }

    public String getRightEndColor() {
        return rightEndColor;
    }

    public String getRightPercent() {
        return rightPercent;
    }

    public String getRightStartColor() {
        return rightStartColor;
    }

    public boolean isShowCenterSelect() {
        return showCenterSelect;
    }

    public boolean isShowValue() {
        return showValue;
    }
}
