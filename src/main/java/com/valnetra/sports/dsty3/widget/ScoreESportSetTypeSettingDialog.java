package com.valnetra.sports.dsty3.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import storage.SpHelper;

/**
 * Layout of the e-sports score list: compact rows or full rows. The choice is stored and posted
 * as "KEY_change_esport_Typesetting" (true for compact).
 */
public class ScoreESportSetTypeSettingDialog extends Dialog {
    static final String KEY = "esport_typesetting_compact";

    public ScoreESportSetTypeSettingDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        String[] options = {"简洁", "详细"};
        for (int i = 0; i < options.length; i++) {
            final boolean compact = i == 0;
            TextView item = new TextView(context);
            item.setText(options[i]);
            item.setPadding(0, 24, 0, 24);
            item.setSelected(SpHelper.getBoolean(KEY, false) == compact);
            item.setOnClickListener(v -> {
                SpHelper.putBoolean(KEY, compact);
                LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).post(compact);
                dismiss();
            });
            root.addView(item);
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
