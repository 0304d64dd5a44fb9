package com.valnetra.sports.dsty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells a moderator that the user is already blocked: the name, when the block started, its
 * length and the time left, with a close button.
 */
public class CommunityPostBlockTipDialog extends Dialog {

    public CommunityPostBlockTipDialog(Context context, String nickName, String bannedTime, String days, CharSequence blockTime) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        for (CharSequence line : new CharSequence[]{nickName, bannedTime, days, blockTime}) {
            TextView text = new TextView(context);
            text.setText(line);
            text.setPadding(0, 8, 0, 8);
            root.addView(text);
        }
        Button close = new Button(context);
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        setContentView(root);
    }
}
