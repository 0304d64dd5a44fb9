package com.valnetra.sports.dsty3.widget;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.widget.BottomSheetListDialog;

import app.callback.NoticeConfigs;

/**
 * Layout of the e-sports match lists: 专业竖版 (typesetting on) or 传统横版; the choice is stored
 * (NoticeConfigs) and posted as "KEY_change_esport_Typesetting", which the lists and the settings
 * page follow.
 */
public class ScoreESportSetTypeSettingDialog extends BottomSheetListDialog {

    public ScoreESportSetTypeSettingDialog(Context context) {
        super(context);
        for (boolean typesetting : new boolean[]{true, false}) {
            addChoice(typesetting ? "专业竖版" : "传统横版", NoticeConfigs.isTypesetting() == typesetting, () -> {
                NoticeConfigs.setTypesetting(typesetting);
                LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).post(typesetting);
            });
        }
    }
}
