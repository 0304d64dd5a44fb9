package com.valnetra.sports.dsty3.widget;

import android.content.Context;

import com.valnetra.sports.widget.BottomSheetListDialog;

import storage.SpHelper;

/**
 * Which e-sports matches remind the user before they start; the chosen text is stored and
 * handed to the listener.
 */
public class ScoreEsportSetMatchRemainDialog extends BottomSheetListDialog {

    /** Receives the text of the chosen option. */
    public interface ListenerCallback {
        void onCall(String text);
    }

    static final String KEY = "esport_match_remind";
    static final String[] OPTIONS = {"仅提醒关注的比赛", "提醒全部比赛", "不提醒"};
    private ListenerCallback listener;

    public ScoreEsportSetMatchRemainDialog(Context context) {
        super(context);
        for (String option : OPTIONS) {
            addChoice(option, false, () -> {
                SpHelper.putString(KEY, option);
                if (listener != null) {
                    listener.onCall(option);
                }
            });
        }
    }

    public void setListener(ListenerCallback listener) {
        this.listener = listener;
    }

    /** The stored choice, the first option by default. */
    public static String getSelectedText() {
        return SpHelper.getString(KEY, OPTIONS[0]);
    }
}
