/*
 * Runs the match home screen. A SlidingTabLayout drives a ViewPager of per-sport fragments: league
 * tabs from WorldCupManager come first, then football, basketball, esports and other, each only
 * when its feature flag allows it. A header holds a flipping data-tracking banner and a
 * drag-to-close panel fed by two LiveData streams of FootballMatchOutsVM. Tab changes update
 * currentTabIndex, the static currentSportCode and currentSportKey, which are pushed into
 * MatchIdHelper, ImConfig, MatchAppConfig and MatchRefreshManager. Much of the coordination with
 * other screens goes through LiveEventBus keys. Views must be bound in findViews before
 * initListeners and setupTabs run, and prepareData must create the view models before loadData
 * uses them.
 */
package com.valnetra.sports.dsty.ui.home.ui;

import sportkey.MatchIdHelper;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import app.callback.ClickTracker;
import app.callback.NoticeConfigs;
import app.callback.SkinManager;

import c9.MatchAppConfig;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.api.data.TeamDataTracking;
import com.valnetra.sports.baselib.api.data.WorldCupBean;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.base.LifecycleHandler;
import com.valnetra.sports.common.im.ImConfig;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.ui.detail.adapter.FlipperTextAdapter;
import com.valnetra.sports.dsty.ui.detail.vm.FootballMatchOutsVM;
import com.valnetra.sports.dsty.ui.f.ui.CapaMusicActivityV2;
import com.valnetra.sports.dsty.ui.f.ui.MatchOtherFragment;
import com.valnetra.sports.dsty.ui.sport.ui.baseball.BaseballIndexFragment;
import com.valnetra.sports.dsty.ui.f.ui.basketball.MatchTopBasketLeagueFragment;
import com.valnetra.sports.dsty.ui.f.ui.football.MatchTopFootballLeagueFragment;
import com.valnetra.sports.dsty.ui.sport.ui.tennis.TennisIndexFragment;
import com.valnetra.sports.dsty.ui.f.vm.FollowedVM;
import com.valnetra.sports.dsty.ui.match.filter.AccInRecActivity;
import com.valnetra.sports.dsty.ui.match.widget.ScoreModelSelectionView;
import com.valnetra.sports.dsty.ui.z.adapter.DatatrackingListAdapter;
import com.valnetra.sports.dsty3.ui.MatchHomeESportsFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import event.RefreshEvent;

import e8.AttentionEvent;
import collect.MatchCollectEvent;

import anim.AnimationEndListener;

import navigation.ActivityRouter;

import refresh.MatchRefreshManager;

import skin.ResourceHelper;

import worldcup.WorldCupManager;

import screen.ScreenUtils;

import scoremode.ScoreConfigHolder;

import pagetrack.NavigationHelper;

import animation.AnimationHelper;

import util.DensityUtils;
import util.OnMultiClickListener;
import storage.SpHelper;
import util.StringUtils;

import datatrack.TrackingDataHelper;

import com.flyco.tablayout.listener.OnTabSelectListener;

import router.ARouterHelper;

import features.FootballFeatures;
import features.MiscFeatures;
import features.SportFeatures;

import factory.FragmentFactory;

import y8.LoadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The ARouter path lets other modules obtain this fragment by path string instead of by class
 * reference.
 */
@Route(path = "/SCORE/MatchHomeFragment")
public class MatchHomeFragment extends BaseFragment
{
    private TextView replayText;
    private ImageView filterIcon;
    private ImageView searchIcon;
    private ImageView scoreModelIcon;
    private SlidingTabLayout        sportTabLayout;
    private ViewPager               matchViewPager;
    private View            dataTrackingPanel;
    private RecyclerView    trackingRecyclerView;
    private RelativeLayout  headerLayout;
    private RelativeLayout  contentBackground;

    private TextView footballTabText;
    private TextView        secondTabText;
    private ImageView       secondTabIcon;
    private ImageView sportArrowIcon;
    /**
     * 1 shows primaryTrackingData and 2 shows secondaryTrackingData; selectDataTrackingTab stores
     * the value only for a logged-in user, and loadData's secondary observer and onResume both
     * branch on it.
     */
    private int dataTrackingMode = 1;

    private FrameLayout trackingBackgroundFrame;
    private FrameLayout dataTrackingContainer;
    private FrameLayout esportGuideFrame;
    private FrameLayout bottomContainer;

    private Banner      trackingBanner;
    private View panelOverlay;

    private View trackingEmptyView;
    /**
     * Static, so the value is shared by every instance and outlives any one of them; findViews
     * resets it to 1. Tab names map to codes in onTabSwitched: 足球 gives 1, 篮球 2, 电竞 -2, 热门 -1, and
     * 网球/棒球 give 5/3.
     */
    private static       int currentSportCode = 1;
    private FootballMatchOutsVM footballOutsViewModel;
    private FollowedVM followedViewModel;


    /**
     * Always the inverse of the last value given to setDataTrackingVisible, kept so
     * onHiddenChanged can re-post it on KEY_MAIN_TAB_SHADOW.
     */
    private boolean               mainTabShadowShown;

    private ScoreModelSelectionView scoreModelSelectionView;

    /**
     * Position of the selected ViewPager page, written in onPageSelected and read by the filter,
     * toast and refresh logic.
     */
    private int currentTabIndex = 0;
    /**
     * The sport key that was current before the last onTabSwitched; refreshMatchSource cancels
     * requests for it.
     */
    private String previousSportKey = "0";
    private String currentSportKey = "0";
    private int initialTab = 0;
    private int unusedIndex = 0;

    /**
     * Parallel to tabNames: index i of both lists describes the same page, and the adapter and tab
     * strip are built from them together.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<String> tabNames = new ArrayList<>();
    private List<String> unusedTabs = new ArrayList<>();

    private boolean hideFilterFlag = false;
    private boolean hideFilterEsportFlag = false;
    private Handler uiHandler = null;
    
    private boolean sortEnabled = true;
    /**
     * Defaults before setupTabs runs. setupTabs reassigns football, basketball, esports and other
     * to the positions where those tabs land, but only when each is enabled; tennisTabIndex and
     * baseballTabIndex keep these values.
     */
    int footballTabIndex = 0;
    int basketballTabIndex = 1;
    int tennisTabIndex = 3;
    int baseballTabIndex = 4;
    int esportsTabIndex = 2;
    int otherTabIndex = 5;
    /**
     * Remembers whether the last KEY_MATCH_BASE_TENNIS event chose code 5 or 3, so selecting the
     * 其他 tab later restores that same sport.
     */
    private int lastOtherCode = 5;

    /**
     * Recomputed from scratch on each page change; only the value 1 is read again, to show the
     * score-mode icon on the football tab.
     */
    private int tabCategory = 1;
    /**
     * Starts at 340dp, is recaptured from the panel's real height at each touch-down on the
     * toggle, and is the height the panel returns to after it is hidden or shown.
     */
    int expandedPanelHeight = DensityUtils.dp2px(340.0f);

    /**
     * Switches the header between the two tracking sources. Mode 1 marks both text views selected
     * and the two icons unselected, then shows primary data if present. Any other mode needs a
     * logged-in user: without one it opens login with request code 3004, which onActivityResult
     * answers, and returns before touching the selection state. With a user it reloads the
     * followed list and shows secondary data. The footballOutsViewModel null check applies only to
     * mode 1.
     */
    private void selectDataTrackingTab(int mode) {
        if (UserManager.getUserInfo() != null) {
            dataTrackingMode = mode;
        }
        if (mode == 1) {
            footballTabText.setSelected(true);
            secondTabText.setSelected(true);
            secondTabIcon.setSelected(false);
            sportArrowIcon.setSelected(false);
            if (footballOutsViewModel != null) {
                if (footballOutsViewModel.primaryTrackingData != null && footballOutsViewModel.primaryTrackingData.getValue() != null) {
                    updateDataTrackingList(footballOutsViewModel.primaryTrackingData.getValue());
                }
            }
        } else {
            // 选中关注
            if (UserManager.getUserInfo() == null) {
                ARouterHelper.getInstance().route("/USER/LoginRegisterActivity").navigation(getActivity(), 3004);
                return;
            }
            // The followed list result flows through loadData's followedMatches observer into
            // footballOutsViewModel.requestMatchIds.
            followedViewModel.loadFollowed(1, 1, -1, LoadMode.TIMER_LOADING);

            footballTabText.setSelected(false);
            secondTabText.setSelected(false);
            secondTabIcon.setSelected(true);
            sportArrowIcon.setSelected(true);
            if (footballOutsViewModel.secondaryTrackingData != null && footballOutsViewModel.secondaryTrackingData.getValue() != null) {
                updateDataTrackingList(footballOutsViewModel.secondaryTrackingData.getValue());
            }
        }
    }

    /**
     * updateContentBackground calls tabNames.get(position), which throws for a position outside
     * the list; the exception is printed and swallowed so tab selection carries on.
     */
    private void updateTabBackgroundSafely(int position) {
        try {
            updateContentBackground(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收起数据面板
     */
    private void hideExpandedPanel() {
        // 设置两个动画，高度缩小，背景透明度逐渐变为0.2，完成时设置下面的值
        AnimationHelper.fadeAlpha(panelOverlay, 1.0f, 0.2f, 200L, null);
        // Collapses the panel from its current height to 0 in 200ms while the overlay fades to 0.2
        // alpha. Only when the height animation ends are the panel and overlay hidden and the
        // trigger shown. The overlay alpha and the panel height are then put back (height to
        // expandedPanelHeight), so the views are not left at alpha 0.2 or height 0 the next time
        // they appear.
        AnimationHelper.slideHeight(dataTrackingPanel, dataTrackingPanel.getHeight(), 0, 200L, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                findViewById(IdRes.fragment_score_expand_data_panel).setVisibility(View.GONE);
                findViewById(IdRes.fragment_score_expand_panel_trigger).setVisibility(View.VISIBLE);
                panelOverlay.setVisibility(View.GONE);
                panelOverlay.setAlpha(1);
                ViewGroup.LayoutParams layoutParams = dataTrackingPanel.getLayoutParams();
                layoutParams.height = expandedPanelHeight;
                dataTrackingPanel.setLayoutParams(layoutParams);
            }
        });
    }


    /**
     * Refreshes the header from one tracking payload. The container is shown only on the football
     * tab with the FOOTBALL_DATA_TRACKING preference on (default true) and primaryTrackingData
     * holding a value; this holds even when the payload passed in is the secondary one. The
     * payload is parsed by TrackingDataHelper into a list that fills both the RecyclerView and the
     * auto-flipping banner. An empty or null list hides the list and the banner and shows the
     * empty view instead.
     */
    private void updateDataTrackingList(TeamDataTracking mTeamDataTracking) {
        if (isFootballTabSelected() && SpHelper.getBoolean("FOOTBALL_DATA_TRACKING", true)) {
            if (footballOutsViewModel.primaryTrackingData.getValue() != null

            ) {
                setDataTrackingVisible(true);
            } else {
                setDataTrackingVisible(false);
            }
        } else {
            setDataTrackingVisible(false);
        }

        ArrayList<TeamDataTracking.TeamDataTrackingV3> trackingItems = TrackingDataHelper.INSTANCE.parse(mTeamDataTracking);
        trackingRecyclerView.setAdapter(new DatatrackingListAdapter(trackingItems));
        if (trackingItems == null || trackingItems.size() == 0) {
            trackingRecyclerView.setVisibility(View.GONE);
            trackingEmptyView.setVisibility(View.VISIBLE);
        } else {
            trackingRecyclerView.setVisibility(View.VISIBLE);
            trackingEmptyView.setVisibility(View.GONE);
        }
        trackingRecyclerView.setAdapter(new DatatrackingListAdapter(trackingItems));
        if (trackingItems == null || trackingItems.size() == 0) {
            trackingBanner.setVisibility(View.GONE);
        } else {
            trackingBanner.setVisibility(View.VISIBLE);
        }
        // The banner only flips on its own timer; swiping is disabled.
        trackingBanner.setUserInputEnabled(false);
        trackingBanner.setAdapter(new FlipperTextAdapter(trackingItems, getContext()));
        trackingBanner.start();
        // Colours the frame for the first item straight away, so it matches the item on screen
        // before any page change reaches the listener set up in initViews. A typeDes containing 胜,
        // ApiConstants.DRAW_LABEL or 大 picks the red background, and anything else picks blue.
        if(trackingBanner.getAdapter().getItemCount() != 0){
            TeamDataTracking.TeamDataTrackingV3 firstItem = (TeamDataTracking.TeamDataTrackingV3) trackingBanner.getAdapter().getData(0);
            if (firstItem.getTypeDes().contains("胜") || firstItem.getTypeDes().contains(ApiConstants.DRAW_LABEL) || firstItem.getTypeDes().contains("大")) {
                trackingBackgroundFrame.setBackground(getResources().getDrawable(DrawableIds.v3_match_datatracking_background_red));
            } else {
                trackingBackgroundFrame.setBackground(getResources().getDrawable(DrawableIds.v3_match_datatracking_background_blue));
            }
        }
    }


    /**
     * 获取当前tab页的筛选条件key
     */
    private String getCurrentLeagueFilterKey() {
        // Returns the page name of the inner page shown by the current tab's fragment, found by
        // scanning tabFragments for the fragment type that belongs to that tab index. The football
        // branch returns the first match. The other branches keep scanning, so the last match
        // wins. It returns an empty string when no branch matches or no fragment of that type
        // exists. The result is passed to AccInRecActivity by the filter button and is posted as
        // toast text by showTabToast.
        String time = "";
        // 足球
        if (currentTabIndex == footballTabIndex) {
            for (Fragment fm : tabFragments) {
                if (fm instanceof MatchTopFootballLeagueFragment) {
                    return ((MatchTopFootballLeagueFragment) fm).getCurrentPageName();
                }
            }
            return time;
        }


        // 篮球
        if (currentTabIndex == basketballTabIndex) {
            for (Fragment fm : tabFragments) {
                if (fm instanceof MatchTopBasketLeagueFragment) {
                    time = ((MatchTopBasketLeagueFragment) fm).buildPageTitle();
                }
            }
        } else if (currentTabIndex == esportsTabIndex) {
            for (Fragment fm : tabFragments) {
                if (fm instanceof MatchHomeESportsFragment) {
                    time = ((MatchHomeESportsFragment) fm).getCurrentPageName();
                }
            }
        }
        // 其它
        else if (currentTabIndex == otherTabIndex) {
            for (Fragment fm : tabFragments) {
                if (fm instanceof MatchOtherFragment) {
                    time = ((MatchOtherFragment) fm).getCurrentPageName();
                }
            }
        } else if (currentTabIndex == tennisTabIndex) {
            for (Fragment fm : tabFragments) {
                if (fm instanceof TennisIndexFragment) {
                    time = ((TennisIndexFragment) fm).buildPageTitle();
                }
            }
        } else if (currentTabIndex == baseballTabIndex) {
            for (Fragment fm : tabFragments) {
                if (fm instanceof BaseballIndexFragment) {
                    time = ((BaseballIndexFragment) fm).buildPageTitle();
                }
            }
        }
        return time;
    }

    /**
     * 获取当前运动的名称
     *
     * @return 运动名称
     */
    private String getCurrentSportName() {
        // Each of these three getters reads MatchAppConfig's current sport at call time, so they
        // reflect whatever sport was last stored there rather than any field of this fragment.
        return MatchAppConfig.getInstance().getCurrentSport().sportName;
    }

    /**
     * 获取当前运动的子类型
     *
     * @return 运动子类型
     */
    private int getCurrentSportSubType() {
        return MatchAppConfig.getInstance().getCurrentSport().sportSubType;
    }

    /**
     * 获取当前运动类型
     *
     * @return 运动类型
     */
    private int getCurrentSportType() {
        return MatchAppConfig.getInstance().getCurrentSport().sportType;
    }


    /**
     * Acts only under the Euro-cup skin: the four fixed sport tabs get a plain colour background
     * and every other name, which means a league tab, gets the header drawable. Under any other
     * skin the background is left as it was.
     */
    private void updateContentBackground(int position) {
        if (SkinManager.getInstance().isEuroCupSkin()) {
            switch (tabNames.get(position)) {
                case "足球":
                case "篮球":
                case "电竞":
                case "其他":
                    contentBackground.setBackgroundResource(ColorRes.skin_ffffff_181920_ecup);
                    break;
                default:
                    contentBackground.setBackgroundResource(DrawableIds.v3_match_bg_head_ecup);
                    break;
            }
        }

    }


    /**
     * Inflates the tracking header and wires the controls in it. The header is inflated with no
     * parent, so its layout params are given at addView instead: full width, content height,
     * pinned to the bottom of main_header_container. Tapping the football text or the second text
     * selects mode 1, and tapping either icon selects mode 2. The three expand/collapse triggers
     * call showExpandedPanel or hideExpandedPanel. The final call sets the initial selection to
     * mode 1.
     */
    private void initViews() {
        dataTrackingContainer = findViewById(IdRes.main_header_container);
        View header = LayoutInflater.from(getContext()).inflate(LayoutRes.v3_match_header_layout, null);
        trackingBanner = header.findViewById(IdRes.bn_data_tracking);
        trackingRecyclerView = header.findViewById(IdRes.rv_tracking);
        trackingBackgroundFrame = header.findViewById(IdRes.fl_tracking_background);
        trackingEmptyView = header.findViewById(IdRes.ll_empty_tracking);
        panelOverlay = findBaseView(IdRes.fullScreenClickableView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // A tap on the full-screen overlay collapses the panel, so tapping outside it acts as
        // dismiss.
        findBaseView(IdRes.fullScreenClickableView).setOnClickListener(this::onHeaderClick);
        dataTrackingContainer.addView(header, params);

        // Recolours the frame as each banner page comes into view, using the same red/blue rule as
        // updateDataTrackingList.
        trackingBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TeamDataTracking.TeamDataTrackingV3 trackingv3 = (TeamDataTracking.TeamDataTrackingV3) trackingBanner.getAdapter().getData(position);
                if (trackingv3.getTypeDes().contains("胜") || trackingv3.getTypeDes().contains(ApiConstants.DRAW_LABEL) || trackingv3.getTypeDes().contains("大")) {
                    trackingBackgroundFrame.setBackground(getResources().getDrawable(DrawableIds.v3_match_datatracking_background_red));
                } else {
                    trackingBackgroundFrame.setBackground(getResources().getDrawable(DrawableIds.v3_match_datatracking_background_blue));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        header.findViewById(IdRes.ll_to_data_tracking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openPage(10, getContext());
            }
        });

        footballTabText = header.findViewById(IdRes.match_home_tab_football);
        footballTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.singleton.trackClick();
                selectDataTrackingTab(1);
            }
        });

        secondTabText = header.findViewById(IdRes.match_home_tab_other);
        secondTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.singleton.trackClick();
                selectDataTrackingTab(1);
            }
        });

        secondTabIcon = header.findViewById(IdRes.match_home_tab_other_icon);
        secondTabIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.singleton.trackClick();
                selectDataTrackingTab(2);
            }
        });

        sportArrowIcon = header.findViewById(IdRes.match_home_tab_football_arrow);
        sportArrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.singleton.trackClick();
                selectDataTrackingTab(2);
            }
        });
        findViewById(IdRes.fragment_score_expand_data_panel_trigger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExpandedPanel();
            }
        });
        findViewById(IdRes.expand_data_panel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExpandedPanel();
            }
        });
        header.findViewById(IdRes.fragment_score_expand_panel_trigger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideExpandedPanel();
            }
        });

        trackingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        dataTrackingPanel = findViewById(IdRes.data_panel_content);
        // Lets the user drag the toggle downward to shrink the panel under the finger. Raw screen
        // coordinates are used because they stay fixed while the panel resizes beneath the touch.
        // Returning true consumes every event, so this listener keeps receiving MOVE and UP after
        // DOWN.
        header.findViewById(IdRes.tl_toggle).setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录手指按下的位置
                        downX = event.getRawX();
                        downY = event.getRawY();
                        // The height at touch-down is the base for the drag, the target of the
                        // spring-back, and the height hideExpandedPanel restores.
                        expandedPanelHeight = dataTrackingPanel.getHeight();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveY = event.getRawY();
                        float deltaY = event.getRawY() - downY;
                        // Upward movement (deltaY <= 0) is ignored, so a drag can only shrink the
                        // panel and never makes it taller than it was at touch-down.
                        if (deltaY > 0) {
                            // 向下拖动时按距离减小面板高度
                            ViewGroup.LayoutParams layoutParams = dataTrackingPanel.getLayoutParams();
                            // Clamped at 0 so a drag longer than the panel cannot produce a
                            // negative height.
                            layoutParams.height = expandedPanelHeight - deltaY > 0.0f ? (int) (expandedPanelHeight - deltaY) : 0;
                            dataTrackingPanel.setLayoutParams(layoutParams);
                        }
                        break;
                    // CANCEL is handled like UP so an interrupted drag still either closes the
                    // panel or springs back.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        float deltaX = event.getRawX() - downX;
                        deltaY = event.getRawY() - downY;
                        // Closes only for a mostly vertical drag of more than 100dp downward. At
                        // density 3, with a 1020px panel, a 400px drag (300px threshold) hides it,
                        // while a 150px drag animates back from 870px to 1020px.
                        if(event.getRawY() - downY > DensityUtils.dp2px(100.0f) && Math.abs(deltaY) > Math.abs(deltaX)) {
                            hideExpandedPanel();
                        } else {
                            AnimationHelper.slideHeight(dataTrackingPanel, dataTrackingPanel.getHeight(), expandedPanelHeight, 200L, null);
                        }
                        downX = 0;
                        downY = 0;
                        break;
                }
                return true;

            }
        });
        selectDataTrackingTab(1);
    }

    /**
     * The reverse of hideExpandedPanel: the panel and overlay are made visible first and the
     * trigger is hidden, then the panel grows from 0 to expandedPanelHeight while the overlay
     * fades from 0.2 to 1.
     */
    private void showExpandedPanel() {
        AnimationHelper.fadeAlpha(panelOverlay, 0.2f, 1.0f, 200L, null);
        findViewById(IdRes.fragment_score_expand_data_panel).setVisibility(View.VISIBLE);
        findViewById(IdRes.fragment_score_expand_panel_trigger).setVisibility(View.GONE);
        panelOverlay.setVisibility(View.VISIBLE);
        AnimationHelper.slideHeight(dataTrackingPanel,  0, expandedPanelHeight, 200L, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                panelOverlay.setAlpha(1);
            }
        });
    }

    /**
     * Rebuilds the tab set. Both lists are cleared first so a repeated call does not stack
     * duplicate tabs. League tabs from WorldCupManager come first, and a bean is skipped when
     * FragmentFactory returns null for it. The fixed sports follow, each recording the index it
     * lands at. For example, with two league beans and every flag on, football is 2, basketball 3,
     * esports 4 and other 5.
     */
    private void setupTabs() {

        tabNames.clear();
        tabFragments.clear();

        List<WorldCupBean> list = WorldCupManager.getInstance().getWorldCupList();
        if (list != null && list.size() > 0) {
            for (WorldCupBean bean : list) {
                BaseFragment fragment = FragmentFactory.create(bean);
                if (bean != null && fragment != null) {
                    tabNames.add(bean.getLeagueName());
                    tabFragments.add(fragment);
                }
            }
            // With league tabs present, the score-mode icon follows the first league's sport type
            // (1 shows it) and the filter icon is hidden.
            if (list.get(0).getSportType() == 1) {
                scoreModelIcon.setVisibility(View.VISIBLE);
            } else {
                scoreModelIcon.setVisibility(View.GONE);
            }
            filterIcon.setVisibility(View.GONE);
        }

        if (SportFeatures.isFootballEnabled()) {
            tabNames.add("足球");
            tabFragments.add(MatchTopFootballLeagueFragment.newInstance());
            footballTabIndex = tabNames.size() - 1;
        }

        if (SportFeatures.isBasketballEnabled()) {
            tabNames.add("篮球");
            tabFragments.add(MatchTopBasketLeagueFragment.Companion.createInstance());
            basketballTabIndex = tabNames.size() - 1;
        }

        if (SportFeatures.isEsportEnabled()) {
            tabNames.add("电竞");
            tabFragments.add(new MatchHomeESportsFragment());
            esportsTabIndex = tabNames.size() - 1;
        }
        if (MiscFeatures.isOtherEnabled()) {
            tabNames.add("其他");
            tabFragments.add(MatchOtherFragment.newInstance());
            otherTabIndex = tabNames.size() - 1;
        }
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), tabFragments, tabNames);
        matchViewPager.setAdapter(adapter);
        // 设置滑动Tab
        sportTabLayout.setViewPager(matchViewPager, tabNames.toArray(new String[0]));

        // 读取传入的初始Tab
        initialTab = getArguments().getInt("currentTab", 0);

        // initialTab must be a valid index into tabNames; an out-of-range value throws
        // IndexOutOfBoundsException at this lookup. The event tells onFootballTabChanged whether
        // the first tab is football, either by the name 足球 or as a league of sport type 1.
        WorldCupBean bean = WorldCupManager.getInstance().getWorldCupByName(tabNames.get(initialTab));
        if ((bean != null && bean.getSportType() == 1) || tabNames.get(initialTab).equals("足球")) {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
        } else {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
        }

        // 初始化Tab状态
        if (initialTab == 0 && footballTabIndex == 0){
            scoreModelIcon.setVisibility(View.VISIBLE);
        }
        if(getActivity() != null) {
            // runOnUiThread runs the block at once when called on the UI thread and posts it
            // otherwise. The block selects the initial page, background and saved tab name only
            // when initialTab is inside the list.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (tabNames != null && !tabNames.isEmpty() && tabNames.size() > initialTab) {
                            sportTabLayout.onPageSelected(initialTab);
                            matchViewPager.setCurrentItem(initialTab);
                            updateContentBackground(initialTab); // 更新背景

                            String currentName = tabNames.get(initialTab);
                            MatchAppConfig.getInstance().saveCurrentTabName(currentName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // 延迟设置预加载页数
        if (uiHandler != null) {
            // Deferred by 500ms through the lifecycle handler; size minus one keeps every page
            // alive. ViewPager treats a limit below 1 as 1, so a single tab still works.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        matchViewPager.setOffscreenPageLimit(tabFragments.size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        }
        sportTabLayout.setCurrentTab(initialTab);
        onTabChanged(initialTab);
    }

    private void onTabChanged(int position) {
    }

    /**
     * True only when the current tab holds a basketball or football league fragment whose own
     * isNotHotTabSelected / isNoHotTabSelected check passes. It returns false for any other
     * fragment type and whenever ListUtils.getItem yields null. A true result hides the filter
     * icon.
     */
    private boolean isCurrentLeagueLoaded() {
        Fragment fragment = ListUtils.getItem(tabFragments, currentTabIndex);
        if (fragment != null && fragment instanceof MatchTopBasketLeagueFragment) {
            return ((MatchTopBasketLeagueFragment) fragment).isNotHotTabSelected();
        } else if (fragment != null && fragment instanceof MatchTopFootballLeagueFragment) {
            return ((MatchTopFootballLeagueFragment) fragment).isNoHotTabSelected();
        }
        return false;
    }

    /**
     * Passes the static currentSportCode, so the page opens for the sport of the last tab switch
     * or tennis/baseball event.
     */
    private void openCapaMusic() {
        CapaMusicActivityV2.start(getActivity(), currentSportCode);
    }

    /**
     * When football is disabled, footballTabIndex keeps its default 0, so whatever tab sits at
     * position 0 passes this check.
     */
    private boolean isFootballTabSelected() {
        return currentTabIndex == footballTabIndex;
    }


    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.v3_match_home_fragment;
    }

    /**
     * Registers the event-bus observers and the click handlers. All observers except the last are
     * tied to the fragment's own lifecycle; KEY_SCORE_FOOT_BASKET_TOAST uses the view lifecycle.
     */
    @Override
    protected void initListeners() {
        LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer matchCode) {

                // Code 1 selects sport 5 and code 2 selects sport 3, recording it in ImConfig,
                // MatchIdHelper, currentSportKey and lastOtherCode. Any other code leaves the page
                // empty, so no page event is sent, but setSportCode below still runs with the
                // unchanged code. A null event value fails when it is unboxed for the comparison.
                String page = "";
                if (matchCode == 1) {
                    // 网球
                    ImConfig.setMode(5);
                    currentSportKey = MatchIdHelper.getInstance().getCode(5);
                    MatchIdHelper.getInstance().saveSelected(5);
                    currentSportCode = 5;
                    lastOtherCode = 5;
                    page = "首页-赛事-网球";
                } else if (matchCode == 2) {
                    // 棒球
                    ImConfig.setMode(3);
                    currentSportKey = MatchIdHelper.getInstance().getCode(3);
                    MatchIdHelper.getInstance().saveSelected(3);
                    currentSportCode = 3;
                    lastOtherCode = 3;
                    page = "首页-赛事-棒球";
                }
                if (!TextUtils.isEmpty(page)) {
                    NavigationHelper.openSportPage(getContext(), page);
                }

                // 设置全局参数
                MatchAppConfig.getInstance().setSportCode(currentSportCode);
            }
        });
        LiveEventBus.get("MATCH_LIST_CHANGE", Integer.class).observe(this, matchCode -> {
            onMatchListChanged(matchCode);
        });

        searchIcon.setOnClickListener(v -> openTaskActivity(v));
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).observe(this, aBoolean -> {
            onEsportTypesettingChanged(aBoolean);
        });
        LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).observe(this, aBoolean -> {
            onFootballTabChanged(aBoolean);
        });
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, d -> {
            refreshOnCollect(d);
        });

        // On a tab tap, this handler posts the football flag and updates the background. The
        // ViewPager listener below handles the sport state for the page change.
        sportTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                WorldCupBean bean = WorldCupManager.getInstance().getWorldCupByName(tabNames.get(position));
                if ((bean != null && bean.getSportType() == 1) || tabNames.get(position).equals("足球")) {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
                } else {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                }
                onTabChanged(position);
                updateTabBackgroundSafely(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the already-selected tab broadcasts a data refresh request instead of
                // changing pages.
                LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);
            }
        });

        LiveEventBus.get("KEY_MatchFilterEvent1", Boolean.class).observe(this, filterVisibilityObserver);
        LiveEventBus.get("key_hide_filter_button", Boolean.class).observe(this, aBoolean -> {
            updateFilterButtonVisibility(aBoolean);
        });

        filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The esports tab only broadcasts MATCH_MATCH_FILTER with an empty string. Every
                // other tab opens AccInRecActivity with the current sport's type, subtype and name
                // plus the inner page name from getCurrentLeagueFilterKey.
                if ("电竞".equals(tabNames.get(currentTabIndex))) {
                    LiveEventBus.get("MATCH_MATCH_FILTER", String.class).post("");
                } else {
                    AccInRecActivity.start(
                            getActivity(),
                            getCurrentSportType(),
                            getCurrentSportSubType(),
                            getCurrentSportName(),
                            getCurrentLeagueFilterKey()
                    );
                }
            }
        });
        scoreModelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreModelSelectionView.expand();
            }
        });
        scoreModelSelectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreModelSelectionView.collapse();
            }
        });
        // When the score-mode feature is off, mode 0 is forced both in memory and in the
        // f_score_model preference, so the icon below always starts in list mode.
        if (!FootballFeatures.isScoreModelEnabled()) {
            ScoreConfigHolder.Companion.setScoreMode(0);
            SpHelper.putInt("f_score_model", 0);
        }

        // Modes 0, 1 and 2 each have their own icon; any other stored mode leaves the icon from
        // the layout.
        if (ScoreConfigHolder.Companion.getScoreMode() == 0) {
            scoreModelIcon.setImageResource(DrawableIds.v3_todayfootball_list_option_type);
        } else if (ScoreConfigHolder.Companion.getScoreMode() == 1) {
            scoreModelIcon.setImageResource(DrawableIds.v3_todayfootball_list_option_details_type);
        } else if (ScoreConfigHolder.Companion.getScoreMode() == 2) {
            scoreModelIcon.setImageResource(DrawableIds.v3_todayfootball_list_option_ranking_type);
        }

        scoreModelSelectionView.setOnScoreModeSelectionListener(new ScoreModelSelectionView.OnScoreModeSelectionListener() {
            @Override
            public void onScoreModeSelected(ScoreModelSelectionView.ScoreModeItem selectedItem, boolean changed) {
                scoreModelSelectionView.collapse();
                if (selectedItem.mode == 0) {
                    scoreModelIcon.setImageResource(DrawableIds.v3_todayfootball_list_option_type);
                } else if (selectedItem.mode == 1) {
                    scoreModelIcon.setImageResource(DrawableIds.v3_todayfootball_list_option_details_type);
                } else if (selectedItem.mode == 2) {
                    scoreModelIcon.setImageResource(DrawableIds.v3_todayfootball_list_option_ranking_type);
                }
                // The sort event is broadcast only when the mode actually changed, so picking the
                // current mode again just closes the selector.
                if (changed) {
                    LiveEventBus.get("key_home_sort_event", Boolean.class).post(true);
                }
            }
        });
        replayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text reads 回查 only after onPageSelected's last branch or the filter observer
                // has set it; until then a tap does nothing.
                if (replayText.getText().equals("回查")) {
                    openCapaMusic();
                }
            }
        });
        // Runs on every page change. It stores currentTabIndex and tabCategory, shows a toast or
        // esports bar event, sets the score-mode and filter icon visibility, posts an attention
        // event, and calls onTabSwitched for the sport state. Note that tennisTabIndex and
        // otherTabIndex both give category 5.
        matchViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                tabCategory = 0;
                currentTabIndex = position;
                if (position == footballTabIndex) {
                    tabCategory = 1;
                } else if (position == basketballTabIndex) {
                    tabCategory = 2;
                } else if (position == tennisTabIndex) {
                    tabCategory = 5;
                } else if (position == esportsTabIndex) {
                    tabCategory = 6;
                } else if (position == baseballTabIndex) {
                    tabCategory = 3;
                }else if ( position == otherTabIndex) {
                    tabCategory = 5;
                }
                if (position == esportsTabIndex) {
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(6);
                } else {
                    showTabToast();
                }
                WorldCupBean bean = WorldCupManager.getInstance().getWorldCupByName(tabNames.get(position));
                // The score-mode icon shows for the football tab when it is not a league tab, or
                // for a league of sport type 1. Otherwise it is hidden and any open selector is
                // collapsed.
                if ((tabCategory == 1 && bean == null) || (bean != null && bean.getSportType() == 1)) {
                    scoreModelIcon.setVisibility(View.VISIBLE);
                } else {
                    scoreModelIcon.setVisibility(View.GONE);
                    scoreModelSelectionView.collapse();
                }
                esportGuideFrame.setVisibility(View.GONE);
                // This runs before onTabSwitched, so currentSportCode still holds the code of the
                // page being left. The event goes to KEY_FAST_ATTENTION when that code is 3 and to
                // KEY_MATCH_ATTENTION_EVENT otherwise.
                if (3 != currentSportCode) {
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", AttentionEvent.class).post(new AttentionEvent(currentSportCode));
                } else {
                    LiveEventBus.get("KEY_FAST_ATTENTION").post(new AttentionEvent(currentSportCode));
                }
                onTabSwitched(position);
                String tabName = tabNames.get(position);
                MatchAppConfig.saveCurrentTabName(tabName);
                // The replay text is hidden on every page change; only filterVisibilityObserver
                // makes it visible again.
                replayText.setVisibility(View.GONE);
                // This base visibility rule shows the filter for non-league tabs whose sport
                // subtype is not 4. The name checks below then override it per tab.
                if (getCurrentSportSubType() != 4 && bean == null){
                    filterIcon.setVisibility(View.VISIBLE);
                } else {
                    filterIcon.setVisibility(View.GONE);
                }
                filterIcon.setImageResource(DrawableIds.v3_match_filter_hollow);
                // Traced for 篮球: with hideFilterEsportFlag false and isCurrentLeagueLoaded false
                // the filter shows, and it is hidden as soon as a non-hot inner tab is selected.
                if ("篮球".equals(tabName)) {
                    if (!hideFilterEsportFlag && !isCurrentLeagueLoaded()) {
                        filterIcon.setVisibility(View.VISIBLE);
                    } else {
                        filterIcon.setVisibility(View.GONE);
                    }
                } else if ("电竞".equals(tabName)) {
                    filterIcon.setVisibility(View.VISIBLE);
                } else if ("热门".equals(tabName)) {
                    searchIcon.setVisibility(View.VISIBLE);
                    filterIcon.setVisibility(View.VISIBLE);
                    filterIcon.setImageResource(DrawableIds.ic_search_hot_match);
                } else {
                    replayText.setText("回查");
                    replayText.setBackgroundResource(DrawableIds.bg_btn_74dc_f);
                    replayText.setTextColor(ResourceHelper.getColor(context, ColorRes.color_skin_txt_ecup));
                    // This branch covers football, other and league tabs. It hides the filter when
                    // filtering is off or a non-hot inner tab is active. Otherwise it shows the
                    // filter only for a non-league tab or when football is first; in any remaining
                    // case the base rule above decides.
                    if (hideFilterFlag || isCurrentLeagueLoaded()) {
                        filterIcon.setVisibility(View.GONE);
                    } else {
                        if(bean == null || footballTabIndex == 0){
                            filterIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // Tapping the guide hides it and records the dismissal under MATCH_ESPORT_GUIDE.
        esportGuideFrame.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                esportGuideFrame.setVisibility(View.GONE);
                SpHelper.putBoolean("MATCH_ESPORT_GUIDE", true);
            }
        });

        LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST")
                .observe(getViewLifecycleOwner(), o -> onScoreFootBasketToast(o));
    }

    /**
     * Reacts to KEY_MatchFilterEvent1. On false it sets the replay text to 回查, shows it for sport
     * codes 5, 3, 1 and 2 and hides the score-mode icon there; any other code keeps replay hidden.
     * On true it hides replay and brings back the score-mode icon only for code 1. A null value
     * fails when unboxed.
     */
    private Observer<Boolean> filterVisibilityObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean show) {
            if (!show) {
                replayText.setText("回查");
                if (currentSportCode == 5 || currentSportCode == 3 || currentSportCode == 1 || currentSportCode == 2) {
                    replayText.setVisibility(View.VISIBLE);
                    scoreModelIcon.setVisibility(View.GONE);
                } else {
                    replayText.setVisibility(View.GONE);
                }
            } else {
                replayText.setVisibility(View.GONE);
                if (currentSportCode == 1) {
                    scoreModelIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Derives the sport state from the tab's name. previousSportKey is captured before the bounds
     * check, so it moves forward even for an out-of-range index. For example, going from 足球 to 篮球
     * leaves previousSportKey with getCode(1) and sets currentSportKey to getCode(2) and
     * currentSportCode to 2. 热门 changes only the code to -1, 其他 follows lastOtherCode, and league
     * names match no branch, keeping the previous key and code.
     */
    private void onTabSwitched(int tabIndex) {
        previousSportKey = currentSportKey;
        if (tabNames.size() <= tabIndex) return;
        String tabName = tabNames.get(tabIndex);

        if ("足球".equals(tabName)) {
            ImConfig.setMode(1);
            currentSportKey = MatchIdHelper.getInstance().getCode(1);
            MatchIdHelper.getInstance().saveSelected(1);
            currentSportCode = 1;
        } else if ("篮球".equals(tabName)) {
            ImConfig.setMode(2);
            currentSportKey = MatchIdHelper.getInstance().getCode(2);
            MatchIdHelper.getInstance().saveSelected(2);
            currentSportCode = 2;
        } else if ("电竞".equals(tabName)) {
            currentSportCode = -2;
            ImConfig.setMode(104);
            currentSportKey = MatchIdHelper.getInstance().getCode(104);
            MatchIdHelper.getInstance().saveSelected(104);
        } else if ("热门".equals(tabName)) {
            currentSportCode = -1;
        } else if ("其他".equals(tabName)) {
            if (lastOtherCode == 5){
                ImConfig.setMode(5);
                currentSportKey = MatchIdHelper.getInstance().getCode(5);
                MatchIdHelper.getInstance().saveSelected(5);
                currentSportCode = 5;
            } else if (lastOtherCode == 3) {
                ImConfig.setMode(3);
                currentSportKey = MatchIdHelper.getInstance().getCode(3);
                MatchIdHelper.getInstance().saveSelected(3);
                currentSportCode = 3;
            }
        } else if ("网球".equals(tabName)) {
            ImConfig.setMode(5);
            currentSportKey = MatchIdHelper.getInstance().getCode(5);
            MatchIdHelper.getInstance().saveSelected(5);
            currentSportCode = 5;
        } else if ("棒球".equals(tabName)) {
            ImConfig.setMode(3);
            currentSportKey = MatchIdHelper.getInstance().getCode(3);
            MatchIdHelper.getInstance().saveSelected(3);
            currentSportCode = 3;
        }
        // The tab name is persisted and the global code updated before the refresh event and
        // request, so listeners read the new sport.
        SpHelper.putString("CUR_HOME_TAB_NAME", tabName);
        // 设置全局参数
        MatchAppConfig.getInstance().setSportCode(currentSportCode);

        trackTabClick(tabIndex);
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class).post(new RefreshEvent());
        refreshMatchSource();
    }


    /**
     * Tabs at or before basketballTabIndex always request both the football and the basketball
     * keys. With no league tabs that covers positions 0 and 1, and loadData's first call also
     * takes this path because the index is 0. Later tabs cancel the previous key and request the
     * current one 300ms later, and only if uiHandler exists. The delayed runnable reads
     * currentSportKey when it runs, so two quick switches both request the latest key.
     */
    private void refreshMatchSource() {
        
        if (currentTabIndex <= basketballTabIndex) {
            MatchRefreshManager.getInstance().requestData(MatchIdHelper.getInstance().getCode(1));
            MatchRefreshManager.getInstance().requestData(MatchIdHelper.getInstance().getCode(2));
        } else {
            // 如果 key 发生变化，取消上一个 key 的监听，并监听当前 key
            if (currentSportKey != previousSportKey) {
                MatchRefreshManager.getInstance().cancelRequest(previousSportKey);
            }
            if (uiHandler != null) {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MatchRefreshManager.getInstance().requestData(currentSportKey);
                    }
                }, 300L);
            }

        }
    }

    /**
     * The toast is posted only when the current tab yields a non-empty inner page name.
     */
    private void showTabToast() {
        if (!StringUtils.isEmpty(getCurrentLeagueFilterKey())) {
            LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(getCurrentLeagueFilterKey());
        }
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        super.onNetworkStateChanged(isConnected);
        // The refresh manager is told about connectivity so its requests can follow network
        // changes.
        MatchRefreshManager.getInstance().setNetworkAvailable(isConnected);
    }

    /**
     * Maps the esports title from MatchEnum to a mode: CS to 101, LOL to 102, KOG to 103, and
     * anything else to 104, the same mode the 电竞 tab uses in onTabSwitched. currentSportCode and
     * previousSportKey are left untouched, so refreshMatchSource cancels whatever key the last tab
     * switch stored.
     */
    private void onMatchListChanged(int matchCode) {
        if (MatchEnum.CS.code == matchCode) {
            matchCode = 101;
        } else if (MatchEnum.KOG.code == matchCode) {
            matchCode = 103;
        } else if (MatchEnum.LOL.code == matchCode) {
            matchCode = 102;
        } else {
            matchCode = 104;
        }
        // mode有变化
        ImConfig.setMode(matchCode);
        currentSportKey = MatchIdHelper.getInstance().getCode(matchCode);
        MatchIdHelper.getInstance().saveSelected(matchCode);

        refreshMatchSource();
    }

    /**
     * The flag is kept here and also handed to NoticeConfigs.
     */
    private void onEsportTypesettingChanged(boolean aBoolean) {
        sortEnabled = aBoolean;
        NoticeConfigs.setTypesetting(sortEnabled);
    }

    /**
     * Shows the tracking header only when the event says football, the FOOTBALL_DATA_TRACKING
     * preference is on and primary data exists. It also requires that the current index is not a
     * league tab; league tabs occupy indexes 0 to size-1. For example, with two leagues and
     * football at 2, index 2 is not below 2, so the header shows.
     */
    private void onFootballTabChanged(Boolean is) {
        if (is && SpHelper.getBoolean("FOOTBALL_DATA_TRACKING", true)
                && footballOutsViewModel.primaryTrackingData.getValue() != null
        ) {
            List<WorldCupBean> worldCupList = WorldCupManager.getInstance().getWorldCupList();
            if (worldCupList != null && worldCupList.size() > 0 && ( currentTabIndex < worldCupList.size())) {
                setDataTrackingVisible(false);
            } else {
                setDataTrackingVisible(true);
            }
        } else {
            setDataTrackingVisible(false);
        }
    }

    /**
     * Showing the header lifts bottomContainer by 38dp to make room for it, and hiding removes the
     * margin. bottomContainer must sit in a RelativeLayout for the cast to hold. The shadow flag
     * is set to the opposite of visibility and broadcast.
     */
    private void setDataTrackingVisible(boolean visible) {
        if (visible) {
            dataTrackingContainer.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams vg = (RelativeLayout.LayoutParams) bottomContainer.getLayoutParams();
            vg.bottomMargin = DensityUtils.dp2px(38.0f);
            bottomContainer.setLayoutParams(vg);

        } else {
            dataTrackingContainer.setVisibility(View.GONE);
            RelativeLayout.LayoutParams vg = (RelativeLayout.LayoutParams) bottomContainer.getLayoutParams();
            vg.bottomMargin = DensityUtils.dp2px(0.0f);
            bottomContainer.setLayoutParams(vg);
        }
        mainTabShadowShown = !visible;
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(mainTabShadowShown);
    }

    /**
     * A null event counts as false. When showing, the filter stays hidden on the first tab
     * whenever football is not first, which happens with league tabs. Sport code 1 then obeys
     * hideFilterFlag, code 2 obeys hideFilterEsportFlag, and other codes keep it visible.
     */
    private void updateFilterButtonVisibility(Boolean show) {
        if (show == null) show = false;
        if (!show) {
            filterIcon.setVisibility(View.GONE);
        } else {
            if (currentTabIndex <= 0 && footballTabIndex != 0) {
                filterIcon.setVisibility(View.GONE);
            } else {
                filterIcon.setVisibility(View.VISIBLE);
                if (1 == currentSportCode) {
                    filterIcon.setVisibility(hideFilterFlag ? View.GONE : View.VISIBLE);
                } else if (2 == currentSportCode) {
                    filterIcon.setVisibility(hideFilterEsportFlag ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * Only 热门, 足球, 篮球 and 电竞 have page labels; any other tab name reaches NavigationHelper with an
     * empty string.
     */
    private void trackTabClick(int tabNamePosiont) {
        if (tabNames.size() <= tabNamePosiont) return;
        String tabName = tabNames.get(tabNamePosiont);
        String pageType = "";

        if ("热门".equals(tabName)) {
            pageType = "首页-赛事-热门";
        } else if ("足球".equals(tabName)) {
            pageType = "首页-赛事-足球";
        } else if ("篮球".equals(tabName)) {
            pageType = "首页-赛事-篮球";
        } else if ("电竞".equals(tabName)) {
            pageType = "首页-赛事-电竞";
        }
        NavigationHelper.openSportPage(getContext(), pageType);
    }

    private void openTaskActivity(View v) {
        startActivity(new Intent(getActivity(), Activity1_task.class));
    }

    /**
     * The event's content is not used; any collect change reloads the followed list, which in turn
     * refreshes the match ids behind the secondary tracking data.
     */
    private void refreshOnCollect(MatchCollectEvent d) {
        followedViewModel.loadFollowed(1, 1, -1, LoadMode.TIMER_LOADING);
    }

    /**
     * Both keys start as the football key, so the first refreshMatchSource has nothing different
     * to cancel. That refresh runs before setupTabs, while the tab indexes still hold their
     * defaults. The match ids are reset to an empty list before the observers are attached.
     */
    @Override
    protected void loadData() {
        currentSportKey = previousSportKey = MatchIdHelper.getInstance().getCode(1);
        refreshMatchSource();
        setupTabs();
        footballOutsViewModel.setMatchIds(new ArrayList<>());

        if (UserManager.getUserInfo() != null) {
            followedViewModel.loadFollowed(1, 1, -1, LoadMode.TIMER_LOADING);
        }

        footballOutsViewModel.primaryTrackingData.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking mTeamDataTracking) {
                if (mTeamDataTracking != null) {
                    if (footballOutsViewModel.primaryTrackingData.getValue() != null &&
                            SpHelper.getBoolean("FOOTBALL_DATA_TRACKING", true)
                    ) {
                        // Primary updates are applied in either mode; the secondary observer below
                        // only acts in mode 2.
                        updateDataTrackingList(mTeamDataTracking);
                    }
                }
            }
        });

        footballOutsViewModel.secondaryTrackingData.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking mTeamDataTracking) {
                if (mTeamDataTracking != null) {
                    if (dataTrackingMode == 2) {
                        updateDataTrackingList(mTeamDataTracking);
                    }
                }
            }
        });

        followedViewModel.followedMatches.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> matchBeans) {
                // Collects the matchId of every followed match. A non-empty list goes to
                // requestMatchIds, while an empty one shows the empty view and swaps in a banner
                // adapter with no items. A null result changes nothing.
                if (matchBeans != null) {
                    List<Integer> matchIds = new ArrayList<>();
                    for (int i = 0; i < matchBeans.size(); i++) {
                        matchIds.add(matchBeans.get(i).matchId);
                    }
                    if (matchIds.size() > 0) {
                        footballOutsViewModel.requestMatchIds(matchIds);
                    } else {
                        trackingEmptyView.setVisibility(View.VISIBLE);
                        trackingBanner.setAdapter(new FlipperTextAdapter(new ArrayList<>(), getContext()));
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
            }
        });
    }
    @Override
    protected void prepareData() {
        super.prepareData();
        // Both view models must exist before loadData and the click handlers touch them.
        footballOutsViewModel = getViewModel(FootballMatchOutsVM.class);
        followedViewModel = getViewModel(FollowedVM.class);
    }

    @Override
    protected void findViews() {
        // Created first, since setupTabs and refreshMatchSource schedule delayed work only when
        // uiHandler is not null.
        uiHandler = new LifecycleHandler(this);

        headerLayout = findViewById(IdRes.llHeaderReal);
        matchViewPager = findViewById(IdRes.vp);
        contentBackground = findViewById(IdRes.contentBackground);
        sportTabLayout = findViewById(IdRes.sportTabLayout);
        scoreModelSelectionView = findViewById(IdRes.viewModelSelection);
        esportGuideFrame = findViewById(IdRes.esportGuideFrame);
        bottomContainer = findViewById(IdRes.bottomContainer);
        filterIcon = findViewById(IdRes.ivMatchScreen);
        replayText = findViewById(IdRes.tvMatchReplay);
        searchIcon = findViewById(IdRes.ivSearch);
        scoreModelIcon = findViewById(IdRes.ivMatchScoreModel);
        // Reset because the static field keeps the value left by an earlier instance.
        currentSportCode = 1;

        // True when the filter feature is off, or when neither hide-esport nor hide-basket is set.
        // For example, filter on with both hide flags false gives true, so the filter starts
        // hidden.
        hideFilterFlag = !FootballFeatures.isFilterEnabled() || (!FootballFeatures.isHideFilterEsport() && !FootballFeatures.isHideFilterBasket());
        filterIcon.setVisibility(hideFilterFlag ? View.GONE : View.VISIBLE);
        scoreModelIcon.setVisibility(View.VISIBLE);
        // Top padding equal to the status bar height keeps the header content below it.
        headerLayout.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3004 is the login request sent by selectDataTrackingTab. After a successful login the
        // followed list is loaded; dataTrackingMode keeps its earlier value because the mode is
        // stored only for a logged-in user.
        if (resultCode == Activity.RESULT_OK && requestCode == 3004) {
            followedViewModel.loadFollowed(1, 1, -1, LoadMode.TIMER_LOADING);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared MatchRefreshManager singleton when this fragment is destroyed.
        MatchRefreshManager.getInstance().release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-posts this fragment's shadow state when it becomes visible again, so the main tab
            // bar matches it.
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(mainTabShadowShown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the header on each resume. It shows only on the football tab, after initViews
        // has run (the RecyclerView is set), with the preference on, and outside league tabs. It
        // then refills from the source that dataTrackingMode selects, if that source holds a
        // value.
        if (isFootballTabSelected() && trackingRecyclerView != null && SpHelper.getBoolean("FOOTBALL_DATA_TRACKING", true)) {
            List<WorldCupBean> worldCupBeans = WorldCupManager.getInstance().getWorldCupList();
            if (worldCupBeans == null || worldCupBeans.size() <= 0 || currentTabIndex >= worldCupBeans.size()) {
                setDataTrackingVisible(true);

                if (dataTrackingMode == 1 && footballOutsViewModel.primaryTrackingData.getValue() != null) {
                    updateDataTrackingList(footballOutsViewModel.primaryTrackingData.getValue());
                } else if (dataTrackingMode == 2 && footballOutsViewModel.secondaryTrackingData.getValue() != null) {
                    updateDataTrackingList(footballOutsViewModel.secondaryTrackingData.getValue());
                }
            } else {
                setDataTrackingVisible(false);
            }
        } else {
            setDataTrackingVisible(false);
        }
        // The click tracker is rebound to the tab strip on every resume.
        ClickTracker.singleton.bindTabLayout(sportTabLayout);
    }

    @Override
    protected void onViewClick(View v) {

    }



    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Any KEY_SCORE_FOOT_BASKET_TOAST payload just repeats the inner page name toast for the
     * current tab.
     */
    private void onScoreFootBasketToast(Object o) {
        showTabToast();
    }

    private void onHeaderClick(View o) {
        hideExpandedPanel();
    }

}
