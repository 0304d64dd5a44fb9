package com.valnetra.sports.dsty3.widget;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.widget.BottomSheetListDialog;

import storage.SpHelper;

/**
 * Layout of the e-sports score list: compact rows or full rows. The choice is stored and posted
 * as "KEY_change_esport_Typesetting" (true for compact).
 */
public class ScoreESportSetTypeSettingDialog extends BottomSheetListDialog {
    static final String KEY = "esport_typesetting_compact";

    public ScoreESportSetTypeSettingDialog(Context context) {
        super(context);
        String[] options = {"简洁", "详细"};
        for (int i = 0; i < options.length; i++) {
            final boolean compact = i == 0;
            addChoice(options[i], SpHelper.getBoolean(KEY, false) == compact, () -> {
                SpHelper.putBoolean(KEY, compact);
                LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).post(compact);
            });
        }
    }
}
