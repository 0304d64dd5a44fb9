package com.valnetra.sports.dsty.ui.z.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;
import storage.SpHelper;

/**
 * Match reminders of tennis (type 2 here is the caller's tennis code) or baseball (3): which
 * matches remind before they start. Stored per sport and announced on "key_setting_event_&lt;type&gt;".
 */
public class ScoreTennisBaseBallSetMatchRemainDialog extends Dialog {
    private static final String[] OPTIONS = {"不提醒", "仅提醒关注的比赛", "提醒全部比赛"};
    private final String key;

    public ScoreTennisBaseBallSetMatchRemainDialog(Context context, int type) {
        super(context);
        key = "MATCH_REMIND_TYPE_" + type;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        int current = SpHelper.getInt(key, 1);
        for (int i = 0; i < OPTIONS.length; i++) {
            final int remind = i;
            TextView item = new TextView(context);
            item.setText(OPTIONS[i]);
            item.setPadding(0, 24, 0, 24);
            item.setSelected(remind == current);
            item.setOnClickListener(v -> {
                SpHelper.putInt(key, remind);
                LiveEventBus.get("key_setting_event_" + type).post(new SettingEvent(key, type));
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
