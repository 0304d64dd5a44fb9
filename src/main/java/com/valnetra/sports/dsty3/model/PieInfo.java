package com.valnetra.sports.dsty3.model;

/**
 * One pie of a round comparison: the value of the left team and of the right team, as shown.
 */
public class PieInfo {
    private final String leftValue;
    private final String rightValue;

    public PieInfo(Object leftValue, Object rightValue) {
        this.leftValue = leftValue == null ? "0" : String.valueOf(leftValue);
        this.rightValue = rightValue == null ? "0" : String.valueOf(rightValue);
    }

    public String getLeftValue() {
        return leftValue;
    }

    public String getRightValue() {
        return rightValue;
    }

    /** Left value as a number (0 when it is not one). */
    public float getLeft() {
        return parse(leftValue);
    }

    public float getRight() {
        return parse(rightValue);
    }

    private static float parse(String value) {
        try {
            return Float.parseFloat(value.replaceAll("[^0-9.\\-]", ""));
        } catch (Exception e) {
            return 0f;
        }
    }
}
