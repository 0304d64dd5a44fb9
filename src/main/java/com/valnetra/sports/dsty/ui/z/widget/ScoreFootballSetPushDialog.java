package com.valnetra.sports.dsty.ui.z.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;

import com.valnetra.sports.baselib.data.SettingData;
import com.valnetra.sports.widget.BottomSheetListDialog;

import storage.SpHelper;

/**
 * Push settings of followed football matches: one switch per push kind, stored locally; the
 * current switches are handed out as settings for the server, with the count "n/7" and the
 * number of followed matches shown on top.
 */
public class ScoreFootballSetPushDialog extends BottomSheetListDialog {
    static final String[] KEYS = {"f_attPushStarting", "f_attPushFinish", "f_attPushGoal", "f_attPushRedCard",
            "f_attPushHalf", "f_attPushCorner", "f_attPushYellowCard"};

    private final CheckBox[] switches = new CheckBox[KEYS.length];
    private final TextView countText;
    private int matchCount;

    public ScoreFootballSetPushDialog(Context context) {
        super(context);
        countText = new TextView(context);
        root.addView(countText);
        for (int i = 0; i < KEYS.length; i++) {
            CheckBox box = new CheckBox(context);
            box.setText(KEYS[i]);
            final String key = KEYS[i];
            box.setOnCheckedChangeListener((b, checked) -> {
                SpHelper.putBoolean(key, checked);
                showCount();
            });
            switches[i] = box;
            root.addView(box);
        }
        refresh();
    }

    /** Number of followed matches shown in the header. */
    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
        showCount();
    }

    /** Re-reads the stored switches. */
    public void refresh() {
        for (int i = 0; i < KEYS.length; i++) {
            switches[i].setChecked(SpHelper.getBoolean(KEYS[i], true));
        }
        showCount();
    }

    private void showCount() {
        int on = 0;
        for (CheckBox box : switches) {
            if (box != null && box.isChecked()) {
                on++;
            }
        }
        SpHelper.putString("f_attPushSwitchNum", on + "/" + KEYS.length);
        countText.setText(on + "/" + KEYS.length + "  (" + matchCount + ")");
    }

    /** The switches as settings (status 1 on, 0 off), keyed by switch key. */
    public SimpleArrayMap<String, SettingData> getPushSettings() {
        SimpleArrayMap<String, SettingData> settings = new SimpleArrayMap<>();
        for (int i = 0; i < KEYS.length; i++) {
            SettingData data = new SettingData();
            data.setKey(KEYS[i]);
            data.setName(KEYS[i]);
            data.setStatus(switches[i].isChecked() ? 1 : 0);
            settings.put(KEYS[i], data);
        }
        return settings;
    }
}
