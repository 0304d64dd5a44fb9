package com.valnetra.sports.dsty.ui.f.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;

import com.valnetra.sports.widget.TabPagerFragment;

import java.util.ArrayList;
import java.util.List;

import y8.LoadMode;

/**
 * Index page of one sport: a tab strip over the score lists the subclass creates (all, hot,
 * ongoing, schedule, results, followed).
 */
public abstract class BaseIndexFragment extends TabPagerFragment {
    protected final List<BaseScoreListFragment> pages = new ArrayList<>();
    protected final List<String> titles = new ArrayList<>();

    /** The score lists, in tab order. */
    protected abstract List<BaseScoreListFragment> createFragments();

    /** The tab titles, in the order of {@link #createFragments()}. */
    protected abstract List<String> createTitles();

    /** Page type of this index (1 football). */
    protected int getPageType() {
        return 0;
    }

    protected boolean isLeagueFilterEnabled() {
        return false;
    }

    public boolean isHotTabHidden() {
        return false;
    }

    @Override
    protected void initListeners() {
        pages.clear();
        pages.addAll(createFragments());
        titles.clear();
        titles.addAll(createTitles());
        viewPager.setOffscreenPageLimit(1);
        showPages(new ArrayList<Fragment>(pages), titles);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The results list offers the look-up ("回查") in the match tab's bar instead of
                // the score mode: false shows it, true brings the score mode back.
                LiveEventBus.get("KEY_MatchFilterEvent1", Boolean.class).post(!"赛果".equals(titles.get(position)));
            }
        });
    }

    /** The tab strip, e.g. for a guide highlight. */
    public View getTabView() {
        return tabLayout;
    }

    /** Shows the first list again before the index is selected in its parent. */
    public void prepareForSelection() {
        if (viewPager != null && viewPager.getCurrentItem() != 0 && !pages.isEmpty()) {
            viewPager.setCurrentItem(0, false);
        }
    }

    /** The list on screen, or null before the pages exist. */
    public Fragment getCurrentFragment() {
        if (viewPager == null || pages.isEmpty()) {
            return null;
        }
        int index = viewPager.getCurrentItem();
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    /** Title of the tab on screen, empty before the pages exist. */
    public String getCurrentTabName() {
        if (viewPager == null || titles.isEmpty()) {
            return "";
        }
        int index = viewPager.getCurrentItem();
        return index >= 0 && index < titles.size() ? titles.get(index) : "";
    }

    /** Reloads the list on screen. */
    public void refreshData() {
        Fragment current = getCurrentFragment();
        if (current instanceof BaseScoreListFragment) {
            ((BaseScoreListFragment) current).onRefreshTypeChanged(LoadMode.NO_LOADING);
        }
    }
}
