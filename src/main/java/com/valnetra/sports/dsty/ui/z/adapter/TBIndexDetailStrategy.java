package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;

/**
 * Index detail rows of two-way sports other than basketball (tennis, table tennis, baseball):
 * the same columns as basketball.
 */
public class TBIndexDetailStrategy extends BBIndexDetailStrategy {

    public TBIndexDetailStrategy(Context context, String type, boolean changeTime, long matchTime) {
        super(context, type, changeTime, matchTime);
    }

    public TBIndexDetailStrategy(Context context, String type) {
        super(context, type);
    }
}
