package com.valnetra.sports.dsty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import com.valnetra.sports.common.widget.shinebutton.ShineButton;

import app.resources.IdRes;

/**
 * Top line of a basketball score row: league, start time, match status and, when following is
 * enabled, the follow star (rp6, a child click of the row's adapter).
 */
public class ScoreBasketTopView extends LinearLayout {
    private final TextView leagueText;
    private final TextView timeText;
    private final TextView statusText;
    private final ShineButton followStar;

    public ScoreBasketTopView(Context context) {
        this(context, null);
    }

    public ScoreBasketTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leagueText = addText(context, 1f);
        timeText = addText(context, 0f);
        statusText = addText(context, 0f);
        followStar = new ShineButton(context);
        followStar.setId(IdRes.rp6);
        followStar.setImageResource(R.drawable.dsty_follow_star);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(followStar, new LayoutParams(size, size));
    }

    private TextView addText(Context context, float weight) {
        TextView text = new TextView(context);
        text.setTextSize(12);
        text.setPadding(0, 0, 12, 0);
        addView(text, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return text;
    }

    /** type 1 is a started match, 2 a match not started yet. */
    public void setData(MatchScheduleListItemBean match, BaseViewHolder helper, int tabIndex, boolean focusEnabled, int type) {
        leagueText.setText(match.getLeagueNick());
        statusText.setText(match.getMatchStatusDesc());
        followStar.setVisibility(focusEnabled ? VISIBLE : GONE);
        followStar.setSelected(match.focus != 0);
        helper.addOnClickListener(IdRes.rp6);
        updateTime(match, type);
    }

    /** Redraws only the time, e.g. when the played time ticks. */
    public void updateTime(MatchScheduleListItemBean match, int type) {
        timeText.setText(type == 1 && match.getTimePlayed() != null ? match.getTimePlayed() : match.getMatchTime());
    }
}
