/*
 * Builds a scrollable dialog in code: a centred header line, then one text row per mission marked
 * with a check or a circle by its finished flag. The constructor copies the given missions into a
 * list of its own and keeps the date. onCreate builds the views from that list when the dialog is
 * created, so adding to or removing from the caller's list afterwards does not change what is
 * shown. A subclass changes only the first line, by overriding headerText().
 */
package com.valnetra.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.data.bean.MissionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The check-in mission dialog: the check-in date on top, then one line per mission with its
 * done state. Tapping outside closes it.
 */
public class MissionDialog extends Dialog {

    /**
     * Holds the dialog's own copy of the missions. A null list leaves it empty, and onCreate then
     * draws only the header.
     */
    protected final List<MissionBean> missions = new ArrayList<>();
    protected final String checkInDate;

    public MissionDialog(@NonNull Context context, List<MissionBean> missions, String checkInDate) {
        super(context);
        if (missions != null) {
            this.missions.addAll(missions);
        }
        this.checkInDate = checkInDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        content.setPadding(pad, pad, pad, pad);
        TextView header = new TextView(getContext());
        header.setGravity(Gravity.CENTER);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.setText(headerText());
        content.addView(header);
        for (MissionBean m : missions) {
            TextView line = new TextView(getContext());
            line.setPadding(0, dp(8), 0, 0);
            // A mission with a null title still gets a row, showing only its mark.
            line.setText((m.isFinished() ? "\u2713 " : "\u25CB ") + (m.getTitle() == null ? "" : m.getTitle()));
            content.addView(line);
        }
        // The ScrollView lets a long mission list scroll instead of running off the dialog.
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(content);
        setContentView(scroll);
    }

    /** Text of the dialog's first line. */
    protected CharSequence headerText() {
        return checkInDate == null ? "" : checkInDate;
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel. For example, 16 at density 1.5 gives
     * 24.
     */
    protected int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                getContext().getResources().getDisplayMetrics()));
    }
}
