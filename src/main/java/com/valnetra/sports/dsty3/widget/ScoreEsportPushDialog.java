package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.widget.CheckBox;

import com.valnetra.sports.widget.BottomSheetListDialog;

import app.callback.NoticeConfigs;

/**
 * Pushes of the followed e-sports matches: match start and match end (NoticeConfigs); the summary
 * reads "switched on / 2" and is stored as the push count.
 */
public class ScoreEsportPushDialog extends BottomSheetListDialog {

    public ScoreEsportPushDialog(Context context) {
        super(context);
        CheckBox start = new CheckBox(context);
        start.setText("比赛开始");
        start.setChecked(NoticeConfigs.isPushStart());
        start.setOnCheckedChangeListener((b, on) -> {
            NoticeConfigs.setPushStart(on);
            count();
        });
        root.addView(start);
        CheckBox finish = new CheckBox(context);
        finish.setText("比赛结束");
        finish.setChecked(NoticeConfigs.isPushFinish());
        finish.setOnCheckedChangeListener((b, on) -> {
            NoticeConfigs.setPushFinish(on);
            count();
        });
        root.addView(finish);
    }

    private void count() {
        NoticeConfigs.setPushNum((NoticeConfigs.isPushStart() ? 1 : 0) + (NoticeConfigs.isPushFinish() ? 1 : 0));
    }

    /** "n/2": how many of the two pushes are on. */
    public String getSummaryText() {
        return NoticeConfigs.getPushNum() + "/" + 2;
    }
}
