package com.valnetra.sports.dsty2.model.entity;

import app.resources.DrawableIds;

/**
 * Display texts and icons of material (tip) codes.
 */
public final class MaterialConfigUtil {

    private MaterialConfigUtil() {
    }

    /** Football play types: 1 win/draw/lose, 2 handicap win/draw/lose, 3 Asian handicap, 4 over/under. */
    public static String getPlayTypeStr(int playType) {
        switch (playType) {
            case 1: return "胜平负";
            case 2: return "让球胜平负";
            case 3: return "亚盘";
            case 4: return "大小球";
            default: return "";
        }
    }

    /** Basketball play types: 1 win/lose, 2 handicap win/lose, 3 over/under points. */
    public static String getBasketballPlayTypeStr(int playType) {
        switch (playType) {
            case 1: return "胜负";
            case 2: return "让分胜负";
            case 3: return "大小分";
            default: return "";
        }
    }

    /**
     * Stamp of a settled tip: "1" hit, "2" missed; other results (unsettled "0", stake returned
     * "6") have none and give 0.
     */
    public static int getProphecyResultIcon(String result) {
        if ("1".equals(result)) {
            return DrawableIds.ic_pt_hit;
        }
        if ("2".equals(result)) {
            return DrawableIds.ic_pt_miss;
        }
        return 0;
    }
}
