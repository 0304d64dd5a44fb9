package com.valnetra.sports.dsty.ui.z.widget;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.widget.BottomSheetListDialog;

import event.SettingEvent;
import storage.SpHelper;

/**
 * Language of the tennis score list: 1 simplified Chinese, 2 traditional Chinese, 3 English.
 * Stored as "t_language_tenis" and announced on "key_setting_event_tennisball", as the tennis
 * settings page reads them.
 */
public class ScoreTennisBallSetLanguageDialog extends BottomSheetListDialog {
    static final String KEY = "t_language_tenis";

    public ScoreTennisBallSetLanguageDialog(Context context) {
        super(context);
        String[] names = {"简体中文", "繁體中文", "English"};
        int current = SpHelper.getInt(KEY, 1);
        for (int i = 0; i < names.length; i++) {
            final int language = i + 1;
            addChoice(names[i], language == current, () -> {
                SpHelper.putInt(KEY, language);
                LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent(KEY, 5));
            });
        }
    }
}
