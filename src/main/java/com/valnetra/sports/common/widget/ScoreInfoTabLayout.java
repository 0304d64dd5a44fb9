/*
 * After the base strip is drawn, onDraw paints a drawable indicator under each tab's title: the
 * selected drawable for the current tab and the unselected one for the rest. A non-null selected
 * drawable also makes the base indicator colour transparent, so only the drawable shows.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * A sliding tab strip (Flyco SlidingTabLayout) whose indicators are drawables: the selected tab
 * gets the selected drawable under its title, every other tab the unselected drawable.
 */
public class ScoreInfoTabLayout extends SlidingTabLayout {

    private Drawable selectedIndicator;
    private Drawable unselectedIndicator;

    public ScoreInfoTabLayout(Context context) {
        this(context, null);
    }

    public ScoreInfoTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreInfoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGradientIndicatorDrawable(Drawable drawable) {
        selectedIndicator = drawable;
        if (drawable != null) {
            setIndicatorColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    public void setUnSelectIndicatorDrawable(Drawable drawable) {
        unselectedIndicator = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int current = getCurrentTab();
        for (int i = 0; i < getTabCount(); i++) {
            Drawable d = i == current ? selectedIndicator : unselectedIndicator;
            TextView title = getTitleView(i);
            // A tab is skipped when its drawable or title is missing, or when the title has no
            // parent view to size against.
            if (d == null || title == null || !(title.getParent() instanceof View)) {
                continue;
            }
            View tab = (View) title.getParent();
            // The width is the measured title text, capped at the tab width and at least 1; e.g.
            // text measuring 48 px in a 120 px tab gives 48.
            int width = Math.max(1, Math.min(tab.getWidth(), Math.round(title.getPaint().measureText(String.valueOf(title.getText())))));
            // Drawables without an intrinsic height get 3 dp.
            int height = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : Math.round(3 * getResources().getDisplayMetrics().density);
            // Centres the indicator by offsetting half the leftover tab width from the tab's left
            // plus this view's left padding.
            int left = getPaddingLeft() + tab.getLeft() + (tab.getWidth() - width) / 2;
            int bottom = getHeight() - getPaddingBottom();
            d.setBounds(left, bottom - height, left + width, bottom);
            d.draw(canvas);
        }
    }
}
