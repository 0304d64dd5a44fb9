/*
 * Hosts a season's standings split into groups. It fetches the group list, draws one tab per group
 * in a horizontal row, and shows each group's table in a child fragment. A group with
 * promotionFlag set gets a MatchLibIntegralFragmentNewTaoTai child; any other group gets a
 * MatchLibIntegralFragmentNewSub child. Children are cached in the child fragment manager under
 * the group name and toggled with hide and show. The floating tab sets matchType, which is pushed
 * into a visible Sub child and used on later tab clicks. A pull-to-refresh or a season-select
 * event reloads the tab list, which rebuilds the row and reopens the first group.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.callback.ClickTracker;
import resources.R;
import util.DpUtils;

import com.valnetra.sports.baselib.api.data.HidePageLoading;
import com.valnetra.sports.baselib.api.data.IntegralTabBean;
import com.valnetra.sports.baselib.api.data.MatchLibSeason;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshIntervalFragment;
import com.valnetra.sports.common.base.LifecycleHandler;
import com.valnetra.sports.dsty.ui.match.widget.MatchFloatTab;
import com.valnetra.sports.dsty.ui.z.activity.TemplateDetailPrepareActivity;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.List;

import util.OnMultiClickListener;
import util.ViewUtils;

public class MatchLibIntegralFragmentNew extends BaseRefreshIntervalFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private NestedScrollView scrollView;
    private MatchFloatTab floatTab;
    private LinearLayout tabContainer;
    private FrameLayout fragmentContainer;
    private MatchLibIntegralVM viewModel;
    protected LifecycleHandler lifecycleHandler;
    /**
     * The default of 1 is overwritten in onPreInit whenever arguments exist. Bundle.getInt then
     * yields 0 if the key is missing.
     */
    private int sportType = 1;
    private String seasonId;
    /**
     * The child shown now, which the next switch hides. It is set to null when a type mismatch
     * removes it.
     */
    private Fragment currentFragment;
    /**
     * Only tab clicks pass this field on. renderTabs always opens the first group with type 1,
     * whatever this holds.
     */
    private int matchType = 1;//比赛类型：1-5 足球，10-12 篮球
    /**
     * True while the shown group is not a promotion group, meaning a Sub child is visible. Only
     * then does lifting a finger from the scroll view bring the floating tab back.
     */
    private boolean taoTaiMode = false;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // seasonId stays null unless the host is TemplateDetailPrepareActivity or a season-select
        // event arrives later.
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
        if (getActivity() instanceof TemplateDetailPrepareActivity) {
            seasonId = ((TemplateDetailPrepareActivity) getActivity()).getSeasonId();
        }
    }

    @Override
    protected void loadData() {
        // Loads only the group list; each child fragment fetches its own table. The loading state
        // is cleared by the tabResult observer or by a KEY_HIDE_LAST_PAGE_LOADING event.
        showLoading();
        viewModel.fetchTabs(seasonId);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void prepareData() {
        viewModel = getViewModel(MatchLibIntegralVM.class);
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        initRefreshLayout();
        scrollView = findViewById(R.id.scrollView);
        tabContainer = findViewById(R.id.llTabContainer);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        placeholderView = findViewById(R.id.ph_view_root);
        floatTab = findViewById(R.id.outside_float_tab);
        floatTab.setSportType(sportType);
        // 滑动时隐藏悬浮标签，抬起或取消后再延迟显示
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        floatTab.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (taoTaiMode) {
                            showFloatTabLater();
                        }
                        break;
                    case MotionEvent.ACTION_SCROLL:
                        floatTab.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // Returning false leaves every event unconsumed, so the NestedScrollView still
                // scrolls normally. For promotion groups, taoTaiMode is false and the tab stays
                // hidden after the gesture.
                return false;
            }
        });
        setLoadMoreEnabled(false);
    }

    private void showFloatTabLater() {
        // Guarded because floatTab is set only in findViews, and this runs from touch callbacks.
        if (floatTab != null) {
            ViewUtils.scheduleFloatTab(floatTab, 50L);
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        // Reloads the tabs without showLoading. The observer's finishRefresh ends the pull
        // indicator.
        viewModel.fetchTabs(seasonId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.native_fragment_match_integral_new;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Everything happens in one transaction committed at the end. The group name is the fragment
     * tag, so two groups with the same name share one cached child. For example, going from Sub
     * group A to promotion group B, which was opened earlier, finds B's TaoTai child, updates and
     * reloads it, hides A and shows B. Tapping the current tab again hides and then shows the same
     * child, so it ends up visible.
     */
    private void switchChildFragment(String groupId, String groupName, int matchType, boolean promotion) {
        taoTaiMode = !promotion;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment addFragment = fragmentManager.findFragmentByTag(groupName);
        // A cached child of the other type for this group name is replaced by a new one.
        if (addFragment != null && (addFragment instanceof MatchLibIntegralFragmentNewTaoTai) != promotion) {
            transaction.remove(addFragment);
            // Clearing currentFragment keeps the hide step below from acting on the fragment this
            // transaction removes.
            if (currentFragment == addFragment) {
                currentFragment = null;
            }
            addFragment = null;
        }
        if (!promotion) {
            if (addFragment == null) {
                // 在这里创建相应的Fragment实例
                addFragment = MatchLibIntegralFragmentNewSub.newInstance(groupId, seasonId, matchType, groupName, sportType);
                transaction.add(R.id.fragmentContainer, addFragment, groupName);
            } else {
                // 如果已经存在，则刷新数据
                MatchLibIntegralFragmentNewSub fr = (MatchLibIntegralFragmentNewSub) addFragment;
                // A reused child gets new ids and the caller's matchType, then reloads
                // immediately. On first creation, newInstance carries the same values instead.
                fr.updateParams(groupId, seasonId, matchType, sportType);
                fr.loadData();
            }
        } else {
            // Promotion groups always hide the floating tab, whose type callback only reaches Sub
            // children anyway.
            floatTab.setVisibility(View.GONE);
            if (addFragment == null) {
                // 在这里创建相应的Fragment实例
                addFragment = MatchLibIntegralFragmentNewTaoTai.newInstance(groupId, seasonId, matchType, groupName, sportType);
                transaction.add(R.id.fragmentContainer, addFragment, groupName);
            } else {
                MatchLibIntegralFragmentNewTaoTai fr = (MatchLibIntegralFragmentNewTaoTai) addFragment;
                fr.updateParams(groupId, seasonId, matchType, sportType);
                fr.loadData();
            }
        }
        // 如果当前有正在显示的Fragment，则隐藏它
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // 显示新的Fragment并更新当前Fragment标志
        transaction.show(addFragment);
        currentFragment = addFragment;
        // commitAllowingStateLoss does not throw after the state has been saved, but the change
        // can then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Stores the sport type under the key that onPreInit reads.
     */
    public static MatchLibIntegralFragmentNew newInstance(int sportType) {
        Bundle bundle = new Bundle();
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibIntegralFragmentNew fragment = new MatchLibIntegralFragmentNew();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the row from scratch on each result. For example, with three groups the first tab
     * gets the selected white style and opens its child with type 1, and the others are grey. The
     * margins put 12 dp before the first tab and after every tab. With exactly one group the row
     * is hidden but still filled, and that group opens directly. A null or empty list hides the
     * row and the floating tab and shows the error state.
     */
    private void renderTabs(List<IntegralTabBean> items) {
        if (items != null && items.size() > 0) {
            tabContainer.removeAllViews();
            tabContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                TextView tvTab = LayoutInflater.from(getContext()).inflate(R.layout.native_integral_tab_item, null)
                        .findViewById(R.id.tvTab);
                tvTab.setText(items.get(i).getGroupName());
                if (items.size() == 1 && i == 0) {
                    tabContainer.setVisibility(View.GONE);
                    switchChildFragment(items.get(i).getGroupId(), items.get(i).getGroupName(), 1,items.get(i).promotionFlag);
                } else {
                    if (i == 0) {
                        tvTab.setSelected(true);
                        tvTab.setTextColor(getResources().getColor(R.color.white));
                        switchChildFragment(items.get(i).getGroupId(), items.get(i).getGroupName(), 1,items.get(i).promotionFlag);
                    } else {
                        tvTab.setSelected(false);
                        tvTab.setTextColor(getResources().getColor(R.color.color_8D8E90));
                    }
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DpUtils.dpToPx(80.0F), DpUtils.dpToPx(32.0F));
                if (i == 0) {
                    layoutParams.leftMargin = DpUtils.dpToPx(12.0F);
                    layoutParams.rightMargin = DpUtils.dpToPx(12.0F);
                } else {
                    layoutParams.rightMargin = DpUtils.dpToPx(12.0F);
                }
                layoutParams.topMargin = DpUtils.dpToPx(10.0F);
                layoutParams.bottomMargin = DpUtils.dpToPx(10.0F);
                tabContainer.addView(tvTab, layoutParams);
                // A click opens the group through the captured index with the current matchType
                // field rather than 1, then restyles the row.
                final int index = i;
                tvTab.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        ClickTracker.holder.trackClick();
                        switchChildFragment(items.get(index).getGroupId(), items.get(index).getGroupName(), matchType, items.get(index).promotionFlag);
                        selectTab(index);
                    }
                });
            }
        } else {
            tabContainer.setVisibility(View.GONE);
            floatTab.setVisibility(View.GONE);
            showError("暂无数据");
        }
    }

    /**
     * Casts each child to TextView, which holds because renderTabs only adds tvTab views. An index
     * outside the row leaves every tab unselected.
     */
    private void selectTab(int selectIndex) {
        if (tabContainer != null && tabContainer.getChildCount() > 0) {
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                TextView childAt = (TextView) tabContainer.getChildAt(i);
                if (i == selectIndex) {
                    childAt.setSelected(true);
                    childAt.setTextColor(getResources().getColor(R.color.white));
                } else {
                    childAt.setSelected(false);
                    childAt.setTextColor(getResources().getColor(R.color.color_8D8E90));
                }
            }
        }
    }

    @Override
    protected void initListeners() {
        viewModel.tabResult.observe(this, new Observer<Resource<List<IntegralTabBean>>>() {
            @Override
            public void onChanged(Resource<List<IntegralTabBean>> listResource) {
                // Each emission leaves the loading state and ends any pull-to-refresh. A resource
                // carrying a list, even an empty one, goes to renderTabs. A missing list shows the
                // server message, or clears the error if the resource itself is null; either way
                // the row and the floating tab are hidden.
                showPlaceholderContent();
                refreshLayout.finishRefresh();
                if (listResource != null && listResource.getData() != null) {
                    List<IntegralTabBean> data = listResource.getData();
                    renderTabs(data);
                } else {
                    if (listResource != null) {
                        showError(listResource.getMessage());
                    } else {
                        clearError();
                    }
                    tabContainer.setVisibility(View.GONE);
                    floatTab.setVisibility(View.GONE);
                }
            }
        });
        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnMatchTabSelectedListener() {
            @Override
            public void onMatchTabSelected(String name, int matchType) {
                // Uses the same code-to-type mapping as MatchLibIntegralFragment, and unmatched
                // codes keep the previous type. Only a visible Sub child receives the new type. A
                // TaoTai child is left as is, and the value also applies to the next tab click.
                if (matchType == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    MatchLibIntegralFragmentNew.this.matchType = 1;
                } else if (matchType == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    MatchLibIntegralFragmentNew.this.matchType = 2;
                } else if (matchType == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    MatchLibIntegralFragmentNew.this.matchType = 3;
                } else if (matchType == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    MatchLibIntegralFragmentNew.this.matchType = 4;
                } else if (matchType == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    MatchLibIntegralFragmentNew.this.matchType = 5;
                } else if (matchType == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    MatchLibIntegralFragmentNew.this.matchType = 10;
                } else if (matchType == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    MatchLibIntegralFragmentNew.this.matchType = 11;
                } else if (matchType == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    MatchLibIntegralFragmentNew.this.matchType = 12;
                }
                if (currentFragment instanceof MatchLibIntegralFragmentNewSub) {
                    ((MatchLibIntegralFragmentNewSub) currentFragment).updateMatchType(MatchLibIntegralFragmentNew.this.matchType);
                }
            }
        });
        // Any post on this key clears this page's placeholder state, separately from the tab
        // result.
        LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).observe(this, new Observer<HidePageLoading>() {
            @Override
            public void onChanged(HidePageLoading hidePageLoading) {
                showPlaceholderContent();
            }
        });
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason matchLibSeason) {
                // Null or empty season ids are ignored. A valid id goes through loadData, so the
                // page shows loading, and the tab row and first child are rebuilt for the new
                // season.
                if (matchLibSeason != null && !TextUtils.isEmpty(matchLibSeason.getSeasonId())) {
                    seasonId = matchLibSeason.getSeasonId();
                    loadData();
                }
            }
        });
    }
}
