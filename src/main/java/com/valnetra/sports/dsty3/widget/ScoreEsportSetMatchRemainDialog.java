package com.valnetra.sports.dsty3.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import storage.SpHelper;

/**
 * Which e-sports matches remind the user before they start; the chosen text is stored and
 * handed to the listener.
 */
public class ScoreEsportSetMatchRemainDialog extends Dialog {

    /** Receives the text of the chosen option. */
    public interface ListenerCallback {
        void onCall(String text);
    }

    static final String KEY = "esport_match_remind";
    static final String[] OPTIONS = {"仅提醒关注的比赛", "提醒全部比赛", "不提醒"};
    private ListenerCallback listener;

    public ScoreEsportSetMatchRemainDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        for (String option : OPTIONS) {
            TextView item = new TextView(context);
            item.setText(option);
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(v -> {
                SpHelper.putString(KEY, option);
                if (listener != null) {
                    listener.onCall(option);
                }
                dismiss();
            });
            root.addView(item);
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
