package com.valnetra.sports.baselib.data.live.data;

/**
 * Video quality codes of a live room and their display labels.
 */
public final class VideoType {

    public static final int SD = 1;
    public static final int HD = 2;
    public static final int BLU_RAY = 3;

    private VideoType() {
    }

    /** The label of a quality code ("标清", "高清", "蓝光"), or "" for an unknown code. */
    public static String name(int type) {
        switch (type) {
            case SD:
                return "标清";
            case HD:
                return "高清";
            case BLU_RAY:
                return "蓝光";
            default:
                return "";
        }
    }
}
