package com.valnetra.sports.dsty3.widget;

import android.content.Context;

import com.valnetra.sports.widget.BottomSheetListDialog;

import app.callback.NoticeConfigs;

/**
 * Which e-sports matches remind the user before they start (NoticeConfigs match notice: 1 all,
 * 2 followed only, 3 off); the chosen option's text is handed to the listener.
 */
public class ScoreEsportSetMatchRemainDialog extends BottomSheetListDialog {

    /** Receives the text of the chosen option. */
    public interface ListenerCallback {
        void onCall(String text);
    }

    private ListenerCallback listener;

    public ScoreEsportSetMatchRemainDialog(Context context) {
        super(context);
        for (int type = 1; type <= 3; type++) {
            final int chosen = type;
            String text = NoticeConfigs.getNoticeText(type);
            addChoice(text, NoticeConfigs.getMatchNotice() == type, () -> {
                NoticeConfigs.setMatchNotice(chosen);
                if (listener != null) {
                    listener.onCall(text);
                }
            });
        }
    }

    public void setListener(ListenerCallback listener) {
        this.listener = listener;
    }
}
