package com.valnetra.sports.dsty3.widget;

import android.content.Context;

/**
 * Push settings shared by all e-sports games (match type 0, followed matches).
 */
public class ScoreEsportPushDialog extends ScoreESportSetPushDialog {

    public ScoreEsportPushDialog(Context context) {
        super(context, 0, false);
    }
}
