package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One comparison row: the row name in the middle with the home and away values beside it, and
 * under them the home and away rate bars, each with an optional streak label at its outer end.
 */
public class PointsView extends LinearLayout {

    private final TextView tvHome;
    private final TextView tvName;
    private final TextView tvAway;
    private final TextView tvDuplicateSeqLeft;
    private final TextView tvDuplicateSeqRight;
    private final RateBarView homeRateBar;
    private final RateBarView awayRateBar;

    public PointsView(Context context) {
        this(context, null);
    }

    public PointsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(HORIZONTAL);
        tvHome = newText(context, Gravity.START);
        tvName = newText(context, Gravity.CENTER);
        tvAway = newText(context, Gravity.END);
        texts.addView(tvHome, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        texts.addView(tvName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        texts.addView(tvAway, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout bars = new LinearLayout(context);
        bars.setOrientation(HORIZONTAL);
        bars.setGravity(Gravity.CENTER_VERTICAL);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
        tvDuplicateSeqLeft = newText(context, Gravity.START);
        tvDuplicateSeqLeft.setVisibility(View.GONE);
        homeRateBar = new RateBarView(context);
        homeRateBar.setScaleX(-1f);
        awayRateBar = new RateBarView(context);
        tvDuplicateSeqRight = newText(context, Gravity.END);
        tvDuplicateSeqRight.setVisibility(View.GONE);
        bars.addView(tvDuplicateSeqLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bars.addView(homeRateBar, new LayoutParams(0, barHeight, 1f));
        bars.addView(awayRateBar, new LayoutParams(0, barHeight, 1f));
        bars.addView(tvDuplicateSeqRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bars, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView newText(Context context, int gravity) {
        TextView tv = new TextView(context);
        tv.setGravity(gravity);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        return tv;
    }

    public TextView getTvHome() {
        return tvHome;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvAway() {
        return tvAway;
    }

    /** Streak label left of the home bar; hidden until a caller shows it. */
    public TextView getTvDuplicateSeqLeft() {
        return tvDuplicateSeqLeft;
    }

    /** Streak label right of the away bar; hidden until a caller shows it. */
    public TextView getTvDuplicateSeqRight() {
        return tvDuplicateSeqRight;
    }

    /** Home bar; it fills from the centre towards the left. */
    public RateBarView getHomeRateBar() {
        return homeRateBar;
    }

    public RateBarView getAwayRateBar() {
        return awayRateBar;
    }
}
