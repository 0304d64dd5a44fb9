package com.valnetra.sports.dsty.ui.z.widget;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.widget.BottomSheetListDialog;

import event.SettingEvent;
import storage.SpHelper;

/**
 * Match reminders of tennis (type 2 here is the caller's tennis code) or baseball (3): which
 * matches remind before they start. Stored per sport and announced on "key_setting_event_&lt;type&gt;".
 */
public class ScoreTennisBaseBallSetMatchRemainDialog extends BottomSheetListDialog {
    private static final String[] OPTIONS = {"不提醒", "仅提醒关注的比赛", "提醒全部比赛"};
    private final String key;

    public ScoreTennisBaseBallSetMatchRemainDialog(Context context, int type) {
        super(context);
        key = "MATCH_REMIND_TYPE_" + type;
        int current = SpHelper.getInt(key, 1);
        for (int i = 0; i < OPTIONS.length; i++) {
            final int remind = i;
            addChoice(OPTIONS[i], remind == current, () -> {
                SpHelper.putInt(key, remind);
                LiveEventBus.get("key_setting_event_" + type).post(new SettingEvent(key, type));
            });
        }
    }
}
