package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;

/**
 * Rows of the Asian handicap (亚盘) table. It uses the football index table; position is the
 * tab it sits in and type is the handicap kind chosen by the strategy (1, or 9 for YPanNine).
 */
public class YPanAdapter extends EuropeanIndexAdpater {
    private final int position;
    private final int type;

    public YPanAdapter(Context context, int position, int type) {
        super(context, 1);
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
