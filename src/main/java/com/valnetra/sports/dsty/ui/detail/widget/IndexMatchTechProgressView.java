/*
 * Provides a compound view that shows one technical statistic as three header labels, two side
 * values and two horizontal progress bars. The constructor inflates the layout once and caches the
 * child views. Callers then pass a TechProgressBean to setProgressDetailData, which fills the
 * labels and decides which side is emphasised.
 */
package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.entity.TechProgressBean;

public class IndexMatchTechProgressView extends RelativeLayout {
    private Context context;
    private TextView topLeftText, topCenterText, topRightText, leftText, rightText;
    private ProgressBar leftProgressBar, rightProgressBar;

    public IndexMatchTechProgressView(Context context) {
        this(context, null);
    }

    public IndexMatchTechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Clears existing children first, so a second call replaces the inflated row instead of
     * stacking another copy. The layout is inflated with attachToRoot false and then added
     * explicitly, so its own root is kept as a single child.
     */
    private void initViews() {
        removeAllViews();
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutRes.view_index_match_tech_progress, this, false);
        addView(rootView);
        topLeftText = rootView.findViewById(IdRes.tv_top_left);
        topCenterText = rootView.findViewById(IdRes.tv_top_center);
        topRightText = rootView.findViewById(IdRes.tv_top_right);

        leftText = rootView.findViewById(IdRes.tv_left);
        rightText = rootView.findViewById(IdRes.tv_right);
        leftProgressBar = rootView.findViewById(IdRes.pb_left);
        rightProgressBar = rootView.findViewById(IdRes.pb_right);
    }


    /**
     * The showLeft flag picks the emphasised side: that side's bar is shown and its value text
     * gets the dark colour, while the other bar is GONE and its text turns grey.
     */
    public void setProgressDetailData(TechProgressBean dataBean) {
        topLeftText.setText(dataBean.getTopLeft());
        topCenterText.setText(dataBean.getTopCenter());
        topRightText.setText(dataBean.getTopRight());
        leftText.setText(dataBean.getLeft());
        rightText.setText(dataBean.getRight());
        if (dataBean.isShowLeft()) {
            leftProgressBar.setVisibility(VISIBLE);
            rightProgressBar.setVisibility(GONE);
            leftText.setTextColor(context.getResources().getColor(ColorRes.color_4a4a4a));
            rightText.setTextColor(context.getResources().getColor(ColorRes.color_FF999999));

        } else {
            rightProgressBar.setVisibility(VISIBLE);
            leftProgressBar.setVisibility(GONE);
            rightText.setTextColor(context.getResources().getColor(ColorRes.color_4a4a4a));
            leftText.setTextColor(context.getResources().getColor(ColorRes.color_FF999999));

        }
        // With max fixed at 100, the bean's progress values act as percentages; for example, a
        // left progress of 35 fills 35% of the bar. Both bars receive their value even though only
        // one is visible.
        leftProgressBar.setMax(100);
        leftProgressBar.setProgress(dataBean.getLeftProgress());
        rightProgressBar.setMax(100);
        rightProgressBar.setProgress(dataBean.getRightProgress());
    }
}
