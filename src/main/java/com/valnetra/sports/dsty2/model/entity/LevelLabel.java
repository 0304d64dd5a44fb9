package com.valnetra.sports.dsty2.model.entity;

/**
 * Level label of an analyst, built from the label code the server sends: its name and icon
 * (no icon drawable is bundled, so the icon is 0).
 */
public class LevelLabel {
    private final String name;
    private final int icon;

    private LevelLabel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    /** The label of a code, or null for no label (also for "null", what callers make of a missing code). */
    public static LevelLabel getLevel(String code) {
        if (code == null || code.isEmpty() || "0".equals(code) || "null".equals(code)) {
            return null;
        }
        return new LevelLabel(code, 0);
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
