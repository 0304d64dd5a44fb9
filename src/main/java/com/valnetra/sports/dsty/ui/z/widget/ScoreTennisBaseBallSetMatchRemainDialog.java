package com.valnetra.sports.dsty.ui.z.widget;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.widget.BottomSheetListDialog;

import event.SettingEvent;
import storage.SpHelper;

/**
 * Match reminders of tennis (type 2 here is the caller's tennis code) or baseball (3): which
 * matches remind before they start, 0 all, 1 favourites only, 2 off. Stored and announced under the
 * key and channel that sport's settings page reads.
 */
public class ScoreTennisBaseBallSetMatchRemainDialog extends BottomSheetListDialog {
    private static final String[] OPTIONS = {"提醒全部比赛", "仅提醒关注的比赛", "不提醒"};
    private final String key;

    public ScoreTennisBaseBallSetMatchRemainDialog(Context context, int type) {
        super(context);
        key = type == 2 ? "TENNIS_MATCH_REMIND_TYPE_tenis" : "BASEBALL_MATCH_REMIND_TYPE_Base";
        String channel = type == 2 ? "key_setting_event_tennisball" : "key_setting_event_baseball";
        int current = SpHelper.getInt(key, 0);
        for (int i = 0; i < OPTIONS.length; i++) {
            final int remind = i;
            addChoice(OPTIONS[i], remind == current, () -> {
                SpHelper.putInt(key, remind);
                LiveEventBus.get(channel).post(new SettingEvent(key, type == 2 ? 5 : 3));
            });
        }
    }
}
