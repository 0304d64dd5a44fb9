package com.valnetra.sports.dsty2.entity;

/**
 * Label beside an analyst name: text, text colour and background drawable.
 */
public class MaterialLabel {
    private int bgResId;
    private int color;
    private String name;

    public MaterialLabel(String name, int color, int bgResId) {
        this.name = name;
        this.color = color;
        this.bgResId = bgResId;
    }

    public int getBgResId() {
        return bgResId;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }
}
