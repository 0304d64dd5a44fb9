package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.widget.CheckBox;

import com.valnetra.sports.widget.BottomSheetListDialog;

import storage.SpHelper;

/**
 * Push settings of one e-sports game (by match type code): one switch per event, stored locally
 * per game and per list (followed or all matches, "alt"). The summary reads "n/total".
 */
public class ScoreESportSetPushDialog extends BottomSheetListDialog {
    static final String[] EVENTS = {"比赛开始", "比赛结束", "一血", "推塔", "大龙/肉山"};
    private final CheckBox[] switches = new CheckBox[EVENTS.length];
    private final String keyPrefix;

    public ScoreESportSetPushDialog(Context context, int matchType, boolean alt) {
        super(context);
        keyPrefix = "esport_push_" + matchType + (alt ? "_all_" : "_follow_");
        for (int i = 0; i < EVENTS.length; i++) {
            CheckBox box = new CheckBox(context);
            box.setText(EVENTS[i]);
            final String key = keyPrefix + i;
            box.setChecked(SpHelper.getBoolean(key, true));
            box.setOnCheckedChangeListener((b, checked) -> SpHelper.putBoolean(key, checked));
            switches[i] = box;
            root.addView(box);
        }
    }

    /** "n/total": how many events are switched on. */
    public String getSummaryText() {
        int on = 0;
        for (int i = 0; i < EVENTS.length; i++) {
            if (SpHelper.getBoolean(keyPrefix + i, true)) {
                on++;
            }
        }
        return on + "/" + EVENTS.length;
    }
}
