/*
 * Carries one row of a two-sided progress display as read from JSON (Gson): a text and an int
 * progress for each side, three top texts and a showLeft flag, all exposed through getters only.
 */
package com.valnetra.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TechProgressBean implements Serializable {
    private String left;
    private int leftProgress;
    private String right;
    private int rightProgress;
    /**
     * A primitive, so it reads false when the JSON leaves it out; the two int progresses read 0 in
     * the same case.
     */
    private boolean showLeft;
    private String topCenter;
    private String topLeft;
    private String topRight;

    public String getLeft() {
        return left;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public String getRight() {
        return right;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public boolean isShowLeft() {
        return showLeft;
    }

    public String getTopCenter() {
        return topCenter;
    }

    public String getTopLeft() {
        return topLeft;
    }

    public String getTopRight() {
        return topRight;
    }
}
