// Stand-in for the members the app's forked FlycoTabLayout added to SlidingTabLayout (setTitles,
// setGradientIndicatorDrawable), which the served io.github.h07000223:flycoTabLayout:3.0.0 lacks.
package com.flyco.tablayout;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Static forms of the forked SlidingTabLayout's extra members. {@link #setTitles} lets a
 * SlidingTabLayout show a plain row of titled tabs without a page adapter of its own: the tabs
 * are backed by a detached ViewPager with one empty page per title, so tab clicks select the tab
 * and reach the OnTabSelectListener as usual.
 */
public final class SlidingTabLayoutFork {

    private SlidingTabLayoutFork() {
    }

    public static void setTitles(SlidingTabLayout tabLayout, List<String> titles) {
        setTitles(tabLayout, titles.toArray(new String[0]));
    }

    public static void setTitles(SlidingTabLayout tabLayout, String[] titles) {
        if (titles == null || titles.length == 0) {
            return;
        }
        ViewPager pager = new ViewPager(tabLayout.getContext());
        pager.setAdapter(new TitlePagesAdapter(titles.length));
        int current = Math.min(tabLayout.getCurrentTab(), titles.length - 1);
        tabLayout.setViewPager(pager, titles);
        if (current > 0) {
            tabLayout.setCurrentTab(current);
        }
    }

    /** The forked tab layout drew this drawable as the indicator; here its (first) color is used. */
    public static void setGradientIndicatorDrawable(SlidingTabLayout tabLayout, int drawableRes) {
        setGradientIndicatorDrawable(tabLayout, ContextCompat.getDrawable(tabLayout.getContext(), drawableRes));
    }

    public static void setGradientIndicatorDrawable(SlidingTabLayout tabLayout, Drawable drawable) {
        if (drawable instanceof GradientDrawable && Build.VERSION.SDK_INT >= 24) {
            GradientDrawable gradient = (GradientDrawable) drawable;
            int[] colors = gradient.getColors();
            ColorStateList color = gradient.getColor();
            if (colors != null && colors.length > 0) {
                tabLayout.setIndicatorColor(colors[0]);
            } else if (color != null) {
                tabLayout.setIndicatorColor(color.getDefaultColor());
            }
        }
    }

    /** count empty pages; only the page count matters to the tab layout. */
    private static final class TitlePagesAdapter extends PagerAdapter {
        private final int count;

        TitlePagesAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
