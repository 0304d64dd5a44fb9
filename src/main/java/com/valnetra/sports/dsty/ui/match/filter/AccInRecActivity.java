/*
 * Hosts a filter screen whose tabs are built from the launch intent's filterType and from feature
 * switches, with each tab a BaseMatchFilterFragment inside a ViewPager. The select-all, clear and
 * confirm buttons act on whichever fragment currentIndex points at, and onPageSelected keeps that
 * index in step with the pager. Fragments report their selection counts by posting a
 * MatchFilterEvent on the KEY_MATCH_FILTER bus. The activity accepts only events whose source hash
 * and filter id match the current page, then updates the counter text and the button states.
 * Confirm records the choice, asks the current fragment to apply it and closes the screen.
 */
package com.valnetra.sports.dsty.ui.match.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import skin.ResourceHelper;

import resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.widget.XViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import screen.ScreenUtils;

import events.MatchFilterEvent;

import features.BasketballFeatures;
import features.FootballFeatures;

import filter.FilterUtils;

import logging.Logger;

import java.util.ArrayList;

import skin.SkinManager;

import theme.ThemeColors;

public class AccInRecActivity extends SystemBarActivity implements ViewPager.OnPageChangeListener {

    private TextView tvFirstTab;
    private TextView tvSecondTab;
    private TextView tvSelectedCount;
    private TextView tvConfirm;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    private ImageView ivClose;
    private View statusBarView;

    /**
     * Index of the page the pager is showing. Every fragment lookup in this class goes through it,
     * so it must stay within the bounds of fragments.
     */
    private int currentIndex = 0;

    /**
     * Pages in tab order. initViews appends them in step with the tab titles, and the pager
     * adapter created there is given this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Sport filter type read from the intent; start has already passed it through
     * FilterUtils.toFilterType. The values 1, 2, 3 and 5 pick the tab set in initViews.
     */
    private int filterType = 1;
    private int status = 0;
    private int filterId = 0;
    private String date = DateUtils.today();
    /**
     * True when every listed item is selected. It is recomputed on each accepted selection event.
     */
    private boolean isFull = true;
    private String toastTip = "";

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_match_filter;
    }

    @Override
    protected void initViews() {
        // Intent extras replace the field defaults. start sets every extra except filterId, so
        // filterId then reads as 0.
        Intent intent = getIntent();
        if (intent != null) {
            date = intent.getStringExtra("date");
            filterType = intent.getIntExtra("filterType", 1);
            status = intent.getIntExtra("status", 0);
            filterId = intent.getIntExtra("filterId", 0);
            toastTip = intent.getStringExtra("KEY_TOAST_TIP");
        }

        statusBarView = findViewById(IdRes.status_bar_view);
        // Sizes the spacer to the status bar height so the content starts below the transparent
        // status bar set in initStatusBar.
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        statusBarView.setVisibility(View.VISIBLE);


        tvFirstTab = findViewById(IdRes.tv_first_tab);
        tvSecondTab = findViewById(IdRes.tv_second_tab);
        tvSelectedCount = findViewById(IdRes.tv_selected_count);
        tvConfirm = findViewById(IdRes.tv_confirm);
        tabLayout = findViewById(IdRes.tab_layout);
        viewPager = findViewById(IdRes.view_pager);
        ivClose = findView(IdRes.iv_close);
        // Confirm and both selection buttons start disabled and dimmed until the first selection
        // event reports counts.
        refreshButtons(0, 0);
        // Titles and fragments are appended in pairs, so tab i always labels fragments.get(i).
        ArrayList<String> tabTitles = new ArrayList<>();
        // Type 1 can show up to four tabs. The event tab and the two odds tabs depend on feature
        // switches, while the country tab is always added, so the country tab sits at index 0 when
        // both switches are off.
        if (1 == filterType) {
            if (FootballFeatures.isEventFilterEnabled()) {
                tabTitles.add("赛事");
                fragments.add(MatchFilterFragment.newInstance(filterType, filterId, status, date));
            }
            if (FootballFeatures.isOddsFilterEnabled()) {
                tabTitles.add(ApiConstants.ODDS_RQ);
                fragments.add(MatchOdsRqFilterFragment.newInstance(filterType, status, date, false));
                tabTitles.add(ApiConstants.ODDS_DX);
                fragments.add(MatchOdsDxFilterFragment.newInstance(filterType, status, date, false));
            }
            tabTitles.add("国家/地区");
            fragments.add(MatchFilterCountryFragment.newInstance(filterType, status, date, false));
        } else if (2 == filterType) {
            if (BasketballFeatures.isEventFilterEnabled()) {
                tabTitles.add("赛事筛选");
                fragments.add(MatchFilterFragment.newInstance(filterType, filterId, status, date));
            }
        } else if (5 == filterType) {
            tabTitles.add("赛事筛选");
            fragments.add(MatchFilterFragment.newInstance(filterType, filterId, status, date));
        } else if (3 == filterType) {
            tabTitles.add("赛事筛选");
            fragments.add(MatchFilterFragment.newInstance(filterType, filterId, status, date));
        }
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Uses the page count as the offscreen limit so the pager keeps every page alive instead
        // of recreating fragments when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
    }

    @Override
    protected void initListeners() { //设置监听事件
        tvFirstTab.setOnClickListener(this);
        tvSecondTab.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        ivClose.setOnClickListener(this::onCloseClick);
        ClickTracker.INSTANCE.track(tvConfirm);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStatusBar() {
        // Night mode uses light status bar icons and a fixed navigation bar colour. Day mode takes
        // both the navigation bar colour and the icon style from the base class hooks.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarColor(ColorRes.transparent)
                    .statusBarDarkFont(false)
                    .navigationBarColor(ThemeColors.color_181920)
                    .init();
        } else
            ImmersionBar.with(this)
                    .statusBarColor(ColorRes.transparent)
                    .navigationBarColor(getNavigationBarColor())
                    .statusBarDarkFont(isDarkFont())
                    .init();
    }

    @Override
    protected void onViewClick(View view) {
        // Select-all and clear act only on the page currently shown, not on every tab.
        if (view.getId() == IdRes.tv_first_tab) {
            ((BaseMatchFilterFragment) fragments.get(currentIndex)).selectAll();
            return;
        }

        if (view.getId() == IdRes.tv_second_tab) {
            ((BaseMatchFilterFragment) fragments.get(currentIndex)).clearSelection();
            return;
        }

        if (view.getId() == IdRes.tv_confirm) {
            // The tracking label starts at the default text. It is replaced by the view model's
            // filter name, or by the filter label when any item is excluded.
            String fiterName = "全部";
            // The cast to MatchFilterFragment throws for the country page and for any other page
            // that is not a MatchFilterFragment. The empty catch then keeps the default label, so
            // confirm still goes ahead.
            try {
                BaseMatchFilterFragment fragment = (BaseMatchFilterFragment) fragments.get(currentIndex);
                fiterName = ((MatchFilterFragment) fragment).filterHelper.viewModel.getFilterName();
                if (((MatchFilterFragment) fragment).filterHelper.viewModel.getExcludedCount() > 0) {
                    fiterName = "筛选";
                }
            } catch (Exception ignored) {
            }
            // Tracking and onConfirm run before finish, so the current fragment applies its
            // selection before the screen closes.
            FilterUtils.trackFilterConfirm(FilterUtils.fromFilterType(filterType), status, fiterName);
            ((BaseMatchFilterFragment) fragments.get(currentIndex)).onConfirm();
            finish();
        }
    }

    @Override
    protected void beforeInitData(@Nullable Bundle savedInstanceState) {
        super.beforeInitData(savedInstanceState);

        // The activity is the lifecycle owner here, which ties this subscription to the screen.
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class).observe(this, selectionObserver);
    }

    /**
     * Events from all filter fragments arrive here. An event is applied only when its source hash
     * equals the current page's hashCode and its filter id equals getCurrentFilterId, so counts
     * from pages not on screen are ignored.
     */
    private Observer<MatchFilterEvent> selectionObserver = new Observer<MatchFilterEvent>() {
        @Override
        public void onChanged(MatchFilterEvent e) {
            Fragment currentF = fragments.get(currentIndex);
            if (currentF != null && currentF.hashCode() == e.getSourceHash() && getCurrentFilterId() == e.getFilterId()) {
                // Enablement is driven by the selected and total counts. The colours that
                // refreshButtons sets are then overwritten by the branch further down.
                refreshButtons(e.getSelectedCount(), e.getSelectedCount() + e.getUnselectedCount());
                String selectText = "已选" + e.getSelectedCount();
                SpannableStringBuilder selectSp = new SpannableStringBuilder(selectText);
                // The span runs from index 2 to the end of the text built so far, which is just
                // the number after the two-character prefix. SPAN_EXCLUSIVE_EXCLUSIVE keeps the
                // text appended next out of the span. Example: 3 selected and 2 unselected gives
                // 已选3/5场, with only the 3 coloured.
                selectSp.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(mContext, ColorRes.skin_9ba7bd_66ffffff)), 2, selectSp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字颜色
                SpannableStringBuilder allCountSp = selectSp.append("/").append(e.getSelectedCount() + e.getUnselectedCount() + "").append("场");
                // True only when nothing is unselected, for example 5 selected and 0 unselected.
                // An empty list with 0 and 0 also counts as full.
                isFull = e.getSelectedCount() == e.getSelectedCount() + e.getUnselectedCount();
                Logger.debug("已选 = " + e.getSelectedCount() + ">>>>>isFull=" + isFull);
                tvSelectedCount.setText(allCountSp);

                // Colour table: with no items, both buttons are dimmed. With all selected, clear
                // is highlighted and select-all is dimmed. With none selected, select-all is
                // highlighted and clear is dimmed. A mix highlights both. The enabled state still
                // comes from refreshButtons.
                if (e.getSelectedCount() == 0 && e.getUnselectedCount() == 0) {
                    tvFirstTab.setTextColor(ResourceHelper.getColor(getActivityContext(), ColorRes.skin_8c98b4_3f5075));
                    tvSecondTab.setTextColor(ResourceHelper.getColor(getActivityContext(), ColorRes.skin_8c98b4_3f5075));
                } else if (e.getUnselectedCount() == 0) {
                    tvSecondTab.setTextColor(ResourceHelper.getColor(getActivityContext(), ColorRes.skin_67B6FF_A4D3FF));
                    tvFirstTab.setTextColor(ResourceHelper.getColor(getActivityContext(), ColorRes.skin_8c98b4_3f5075));
                } else if (e.getSelectedCount() == 0) {
                    tvSecondTab.setTextColor(ResourceHelper.getColor(getActivityContext(), ColorRes.skin_8c98b4_3f5075));
                    tvFirstTab.setTextColor(ResourceHelper.getColor(getActivityContext(), ColorRes.skin_67B6FF_A4D3FF));
                } else {
                    tvSecondTab.setTextColor(ResourceHelper.getColor(getActivityContext(), ColorRes.skin_67B6FF_A4D3FF));
                    tvFirstTab.setTextColor(ResourceHelper.getColor(getActivityContext(), ColorRes.skin_67B6FF_A4D3FF));
                }
            }
        }
    };

    /**
     * Confirm needs at least one selection. Both selection buttons need a non-empty list.
     */
    private void refreshButtons(int selectedCount, int totalCount) {
        // Example: refreshButtons(0, 5) leaves confirm disabled, while both selection buttons stay
        // enabled and highlighted.
        tvConfirm.setEnabled(selectedCount > 0);
        tvFirstTab.setEnabled(totalCount > 0);
        tvFirstTab.setTextColor(ResourceHelper.getColor(getActivityContext(), totalCount <= 0 ? ColorRes.skin_8c98b4_3f5075 : ColorRes.skin_67B6FF_A4D3FF));
        tvSecondTab.setEnabled(totalCount > 0);
        tvSecondTab.setTextColor(ResourceHelper.getColor(getActivityContext(), totalCount <= 0 ? ColorRes.skin_8c98b4_3f5075 : ColorRes.skin_67B6FF_A4D3FF));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex is updated before onPageShown, so the event the fragment posts from that
        // call passes the observer's current-page check.
        currentIndex = position;
        ((BaseMatchFilterFragment) fragments.get(position)).onPageShown();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Converts the sport type with FilterUtils.toFilterType, uses today when the date is empty,
     * and trims the date and the tip. No filterId extra is set.
     */
    public static void start(Activity activity, int filterType, int status, String date, String toastTip) {
        Intent intent = new Intent(activity, AccInRecActivity.class);
        intent.putExtra("filterType", FilterUtils.toFilterType(filterType));
        intent.putExtra("status", status);
        intent.putExtra("date", TextUtils.isEmpty(date) ? DateUtils.today() : date.trim());
        intent.putExtra("KEY_TOAST_TIP", toastTip.trim());
        activity.startActivity(intent);
    }

    private int getCurrentFilterId() {
        // Delegates to the current page. Pages that do not override getFilterId report 0.
        BaseMatchFilterFragment currentF = (BaseMatchFilterFragment) fragments.get(currentIndex);
        return currentF.getFilterId();
    }

    private void onCloseClick(View view) {
        finish();
    }
}
