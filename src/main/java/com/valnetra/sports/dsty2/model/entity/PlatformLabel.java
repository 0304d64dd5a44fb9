package com.valnetra.sports.dsty2.model.entity;

/**
 * Platform label of an analyst, built from the label code the server sends: its name and icon
 * (no icon drawable is bundled, so the icon is 0).
 */
public class PlatformLabel {
    private final String name;
    private final int icon;

    private PlatformLabel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    /** The label of a code, or null for no label. */
    public static PlatformLabel getPlatform(int code) {
        if (code <= 0) {
            return null;
        }
        return new PlatformLabel(String.valueOf(code), 0);
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
