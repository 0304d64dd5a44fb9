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
 * Language of the tennis score list: 1 simplified Chinese, 2 traditional Chinese, 3 English.
 * Stored as "tennis_t_language" and announced on "key_setting_event_tennis".
 */
public class ScoreTennisBallSetLanguageDialog extends Dialog {
    static final String KEY = "tennis_t_language";

    public ScoreTennisBallSetLanguageDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        String[] names = {"简体中文", "繁體中文", "English"};
        int current = SpHelper.getInt(KEY, 1);
        for (int i = 0; i < names.length; i++) {
            final int language = i + 1;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setPadding(0, 24, 0, 24);
            item.setSelected(language == current);
            item.setOnClickListener(v -> {
                SpHelper.putInt(KEY, language);
                LiveEventBus.get("key_setting_event_tennis").post(new SettingEvent(KEY, 5));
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
