/*
 * Builds two horizontal rows, host above guest, each with a name that stretches and a score sized
 * to its text. setData fills them from the match, and the subclass's showsScore decides whether
 * the score texts get the numbers or are blanked.
 */
package com.valnetra.sports.dsty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;

import t8.ItemStyle;

/**
 * Score part of a basketball row: both teams, with their current scores once the match has
 * started ({@link ScoreBasketHadStartView}) or none before ({@link ScoreBasketNotStartView}).
 */
public abstract class ScoreBasketTeamsView extends LinearLayout {
    private final TextView hostName;
    private final TextView hostScore;
    private final TextView guestName;
    private final TextView guestScore;

    protected ScoreBasketTeamsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The order of these calls sets the vertical order, since row adds each new row to this
        // layout at once.
        LinearLayout host = row(context);
        hostName = text(context, host, 1f);
        hostScore = text(context, host, 0f);
        LinearLayout guest = row(context);
        guestName = text(context, guest, 1f);
        guestScore = text(context, guest, 0f);
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView text(Context context, LinearLayout parent, float weight) {
        TextView text = new TextView(context);
        text.setTextSize(14);
        // A weight above 0 gets width 0 so the name takes the space left over; weight 0 keeps the
        // score at its text width.
        parent.addView(text, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return text;
    }

    /** Whether the row shows the scores. */
    protected abstract boolean showsScore();

    public void setData(MatchScheduleListItemBean match, BaseViewHolder helper, int tabIndex, int type, ItemStyle itemStyle) {
        hostName.setText(match.getHostTeamFullName());
        guestName.setText(match.getGuestTeamFullName());
        // Appending "" turns the score into text, e.g. 98 shows "98"; setting "" when scores are
        // off also clears a score left from an earlier match.
        hostScore.setText(showsScore() ? match.getHostTeamScore() + "" : "");
        guestScore.setText(showsScore() ? match.getGuestTeamScore() + "" : "");
    }
}
