package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;

/**
 * Index table of two-way sports other than basketball (tennis, table tennis, baseball): the same
 * home / away columns as basketball.
 */
public class TBIndexStrategy extends BBIndexStrategy {

    public TBIndexStrategy(Context context) {
        super(context);
    }
}
