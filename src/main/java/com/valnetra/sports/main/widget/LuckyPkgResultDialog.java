package com.valnetra.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Result of opening a lucky packet: the 球钻 won, or that the packet was already taken.
 */
public class LuckyPkgResultDialog extends Dialog {
    protected Boolean updateOrientationValue;
    private final TextView message;

    public LuckyPkgResultDialog(Context context) {
        super(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        setContentView(message);
    }

    public void updateOrientation(Boolean value) {
        this.updateOrientationValue = value;
    }

    /** receiver: this user opened it and won qz 球钻; otherwise someone was faster. */
    public void showResult(boolean receiver, String qz) {
        message.setText(receiver ? "恭喜抢到 " + qz + " 球钻" : "手慢了，红包已被抢完");
        show();
    }
}
