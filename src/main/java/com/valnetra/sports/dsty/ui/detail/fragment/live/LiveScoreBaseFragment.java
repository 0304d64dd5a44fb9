/*
 * Base for the per-sport live score pages. It reads the match id, anchor id and screen width from
 * the arguments and lets the subclass request match detail. It then builds a ViewPager of child
 * fragments bound to a sliding tab bar. Subclasses fill tabTitles and tabFragments in setupTabs,
 * keeping both lists in the same order, since titles match pages by index. Failures show the
 * placeholder, whose retry button calls requestData again.
 */
package com.valnetra.sports.dsty.ui.detail.fragment.live;

import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.vm.LiveScoreBaseVM;
import com.flyco.tablayout.SlidingTabLayout;

import app.callback.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtils;

public abstract class LiveScoreBaseFragment extends BaseFragment {

    private PlaceholderView placeholderView;

    protected LiveScoreBaseVM viewModel;

    protected ViewPager viewPager;

    private SlidingTabLayout tabLayout;

    protected String matchId, anchorId;

    protected int screenWidth;

    protected MatchItemBean matchItem = null;

    /**
     * Only the value 1 turns on tab mode; the shown code never changes it from 0.
     */
    protected int tabMode = 0;

    protected List<String> tabTitles = new ArrayList<>();
    protected List<Fragment> tabFragments = new ArrayList<>();

    //获取matchId入参
    protected int getMatchIdAsInt() {
        try {
            // A null, empty or non-numeric id throws NumberFormatException, so the method returns
            // 0; "12345" gives 12345.
            return Integer.parseInt(matchId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    protected void onViewClick(View v) {

    }

    protected void handleRequestResult(int code, String msg) {
        showPlaceholderContent();
        // Codes 200 and 100200 show the message in the empty view; any other code shows an empty
        // message.
        if (code == 200 || code == 100200) {
            showEmpty(msg);
        } else {
            showEmpty("");
        }
    }

    protected void setupTabPager() {
        setupTabs();
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), tabFragments);
        viewPager.setAdapter(adapter);
        // With 4 tabs the limit is 3, so every page stays alive once created; this replaces the
        // limit of 2 set in findViews.
        viewPager.setOffscreenPageLimit(tabFragments.size() - 1);
        if (screenWidth <= 0) {
            screenWidth = DensityUtils.getScreenWidth(getContext());
        }
        try {
            // Tabs split the width evenly: 1080 px and 3 titles give 360 px per tab.
            float tabWidth = (screenWidth * 1.0f / tabTitles.size());
            tabLayout.setTabWidth(tabWidth);
            tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
            ClickTracker.INSTANCE.track(tabLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tabs were already built with the old id; this only affects later requests such as a
        // retry.
        if (matchItem != null) {
            matchId = "" + matchItem.getMatchId();
        }
        showPlaceholderContent();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_live_score;
    }

    @Override
    protected void loadData() {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getString("matchId");
            anchorId = arguments.getString("anchorId");
            // A missing screenWidth key reads as 0, which setupTabPager treats as unknown and
            // measures itself.
            screenWidth = arguments.getInt("screenWidth");
        }
        requestData();
    }

    protected abstract void setupTabs();

    protected boolean isTabModeActive() {
        return 1 == tabMode;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Subclass initListeners observes this view model, so prepareData must run before it.
        viewModel = getViewModel(LiveScoreBaseVM.class);
    }

    protected abstract void requestData();

    @Override
    protected void findViews() {
        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);
        tabLayout = (SlidingTabLayout) findOptionalView(IdRes.tab_layout);
        tabLayout.setSnapOnTabClick(true);
        viewPager = (ViewPager) findViewById2(IdRes.view_pager);
        viewPager.setOffscreenPageLimit(2);
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestData();
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

}
