package com.valnetra.sports.dsty2.entity;

import android.graphics.Color;

import com.valnetra.sports.dsty2.model.entity.LevelLabel;
import com.valnetra.sports.dsty2.model.entity.PlatformLabel;

/**
 * Builds the label shown beside an analyst's name from the platform or level code; null when the
 * code carries no label.
 */
public final class MaterialLabelCreator {
    private MaterialLabelCreator() {
    }

    public static MaterialLabel platform(String code) {
        int value;
        try {
            value = Integer.parseInt(code == null ? "" : code.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        PlatformLabel label = PlatformLabel.getPlatform(value);
        return label == null ? null : new MaterialLabel(label.getName(), Color.WHITE, label.getIcon());
    }

    public static MaterialLabel level(String code) {
        LevelLabel label = LevelLabel.getLevel(code);
        return label == null ? null : new MaterialLabel(label.getName(), Color.WHITE, label.getIcon());
    }
}
