/*
 * Builds a dialog in code that holds a line-up share payload and shows a padded, centred column
 * with a single "关闭" text that dismisses it. The payload is only kept and handed back through
 * getData. All layout work happens in the constructor, so no inflate step or later setup call is
 * needed.
 */
package com.valnetra.sports.dsty.ui.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.baselib.api.data.FootballBattleArrayShareData;

/**
 * Shows the line-up picture that is about to be shared, with a button that closes it.
 */
public class FootballBattleArrayImgShowDialog2 extends Dialog {
    /**
     * Set once in the constructor and never replaced; it holds whatever the caller passed.
     */
    private final FootballBattleArrayShareData data;

    public FootballBattleArrayImgShowDialog2(Activity activity, FootballBattleArrayShareData data) {
        super(activity);
        this.data = data;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 16dp turned into pixels: at density 2.0 this is 32 px, at 1.5 it is 24 px, and the cast
        // drops any fraction.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        setContentView(root);
    }

    public FootballBattleArrayShareData getData() {
        return data;
    }
}
