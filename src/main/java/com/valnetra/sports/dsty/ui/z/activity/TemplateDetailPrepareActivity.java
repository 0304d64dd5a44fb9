/*
 * Shows one league's detail screen. It reads the league id, season id, sport type and starting tab
 * from the launch intent, then asks MatchLibDetailVM for the league info and the season list. The
 * season observer settles on a season before it builds the tab fragments, so no tabs exist until
 * seasons load. League info fills the collapsing header, the follow button and the colours. Follow
 * results update the local LeagueInfo copy and are posted on LiveEventBus. The fields seasonId,
 * selectedSeason, seasons and leagueInfo are shared by the click handlers and the observers.
 */
package com.valnetra.sports.dsty.ui.z.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import app.callback.ClickTracker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.valnetra.sports.baselib.api.data.AttentionResultBean;
import com.valnetra.sports.baselib.api.data.LeagueAttentionEvent;
import com.valnetra.sports.baselib.api.data.LeagueInfo;
import com.valnetra.sports.baselib.api.data.MatchLibSeason;
import com.valnetra.sports.baselib.api.data.TabTypeIndex;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.dsty.ui.match.dialog.SeasonSelectDialog;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibBasketRankingFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibBasketballBestFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibDataFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibFootballBestFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibInfoBasketballNewFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibInfoFootballFragmentNew;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibIntegralFragmentNew;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibRankFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibScheduleFragment;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibDetailVM;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import commonres.CommonColorRes;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import graphics.ColorUtils;

import skin.SkinManager;

import storage.SpHelper;
import util.ImageLoader;

/**
 * The ARouter annotation registers this activity under this path, so callers can open it by path
 * and pass a MatchLibDetailParams as the "params" extra.
 */
@Route(path = "/SCORE/TemplateDetailPrepareActivity")
public class TemplateDetailPrepareActivity extends BaseRefreshActivity {

    private ImageView backButton;
    private LinearLayout seasonLayout;
    public TextView seasonText;
    private LinearLayout followLayout;
    public TextView followText;
    private ImageView followIcon;

    private ImageView logoImage;
    private ImageView blurLogoImage;
    public TextView cnNameText;
    public TextView enNameText;
    public TextView teamNumText;
    public TextView playerNumText;
    public TextView thirdStatText;
    public TextView cnNameTitleText;
    private ImageView sportIcon;

    public ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private AppBarLayout appBarLayout;
    private LinearLayout titleContainer;
    private RelativeLayout titleBar;
    private FrameLayout colorBackground;
    private PlaceholderView placeholderView;

    /**
     * Set in initViewModel. Every request and observed LiveData goes through it, so initListener
     * and loadData rely on it being set first.
     */
    private MatchLibDetailVM viewModel;
    /**
     * Starting page index from the intent. It is applied once the tab pager is built, not when it
     * is read.
     */
    private int tabIndex = 0;
    /**
     * Only 1 and 2 produce tabs in setupTabs. Any other value, including the default 0 when no
     * params arrive, builds an empty pager.
     */
    private int sportType = 0;
    /**
     * Starts as the intent's season. It is then replaced by the matched or first loaded season, or
     * by a season picked in the dialog.
     */
    private String seasonId = "";
    private String leagueId = "";
    /**
     * Cleared and refilled on each successful season load. The same list object is handed to
     * SeasonSelectDialog.
     */
    private List<MatchLibSeason> seasons = new ArrayList<>();
    private MatchLibSeason selectedSeason = null;
    /**
     * Holds the last league info that loaded successfully. Its follow flag is changed locally
     * after follow requests rather than reloaded.
     */
    private LeagueInfo leagueInfo;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_template_detail_prepare;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    protected void initParams() {
        if (getIntent() != null) {
            Serializable serializableExtra = getIntent().getSerializableExtra("params");
            // If the extra is missing or of another type, the defaults stay: empty ids, sport type
            // 0 and tab 0.
            if (serializableExtra != null && serializableExtra instanceof MatchLibDetailParams) {
                MatchLibDetailParams params = (MatchLibDetailParams) serializableExtra;
                this.seasonId = params.getSeasonId();
                this.leagueId = params.getLeagueId();
                this.sportType = params.getSportType();
                this.tabIndex = params.getTabIndex();
            }
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void loadData() {
        // The two requests run independently. Each observer calls finishRefresh and
        // dismissLoading, so whichever answers first ends the loading state.
        viewModel.loadLeagueInfo(leagueId);
        viewModel.loadSeasons(leagueId);
    }

    @Override
    protected void initStatusBar() {
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5F).statusBarColor(ColorRes.transparent).navigationBarColor(CommonColorRes.transparent).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).statusBarColor(ColorRes.transparent).navigationBarColor(CommonColorRes.transparent)
                    .init();
        }
    }

    /**
     * Pairs each fragment with a title added just before it, because the tab layout takes one
     * title per page. Sport 1 yields six pages and sport 2 yields four. Any other value leaves
     * both lists empty; the sizes still match (0 == 0), so an adapter with no pages is set. This
     * runs on every successful season load, so a retry replaces the adapter.
     */
    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // Only the first page, and the basketball ranking page, receive seasonId when they are
        // created. Schedule also gets leagueId, and the rest get only the sport type.
        if (sportType == 1) {
            titles.add("");
            fragments.add(MatchLibInfoFootballFragmentNew.newInstance(seasonId));
            titles.add("");
            fragments.add(MatchLibScheduleFragment.newInstance(leagueId, sportType));
            titles.add("");
            fragments.add(MatchLibIntegralFragmentNew.newInstance(sportType));
            titles.add("");
            fragments.add(MatchLibDataFragment.newInstance(sportType));
            titles.add("");
            fragments.add(MatchLibFootballBestFragment.newInstance(sportType));
            titles.add("");
            fragments.add(MatchLibRankFragment.newInstance(sportType));

        } else if (sportType == 2) {
            titles.add("");
            fragments.add(MatchLibInfoBasketballNewFragment.newInstance(seasonId));
            titles.add("");
            fragments.add(MatchLibScheduleFragment.newInstance(leagueId, sportType));
            titles.add("");
            fragments.add(MatchLibBasketRankingFragment.newInstance(seasonId));
            titles.add("");
            fragments.add(MatchLibBasketballBestFragment.newInstance(sportType));
        }

        if (titles.size() == fragments.size()) {
            CommonFragmentStateAdapter fragmentStateAdapter = new CommonFragmentStateAdapter(
                    getSupportFragmentManager(), fragments);
            viewPager.setAdapter(fragmentStateAdapter);
            // Setting the offscreen limit to the page count keeps every page alive, so switching
            // tabs never recreates a fragment.
            viewPager.setOffscreenPageLimit(fragments.size());
            tabLayout.setViewPager(viewPager,
                    titles.toArray(new String[0]));
            // ViewPager clamps an index past the last page. For example, tabIndex 5 in the
            // four-page basketball set lands on page 3.
            viewPager.setCurrentItem(tabIndex);
        }
    }

    @Override
    protected void onViewClick(View v) {
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Does nothing until seasons have loaded and are non-empty, and no click is tracked in that
     * case.
     */
    private void onSeasonClick(View v) {
        if (seasons == null || seasons.isEmpty())
            return;
        ClickTracker.TrackerHolder.trackClick();
        showSeasonDialog(seasons);
    }

    private void onFollowClick(View v) {
        if (leagueInfo == null)
            return;
        ClickTracker.TrackerHolder.trackClick();
        // Only flags 0 and 1 send a request. Flag 2, which updateFollowState shows as not
        // clickable, falls through with no action.
        if (leagueInfo.getFollowFlag() == 0) {
            // 未关注，点击后添加热门
            viewModel.addAttention(leagueId, sportType);
        } else if (leagueInfo.getFollowFlag() == 1) {
            // 关注状态，点击后取消关注
            viewModel.removeAttention(leagueId, sportType);
        }
    }

    /**
     * League info is fetched again only if no earlier load succeeded. Seasons are always reloaded,
     * and on success they rebuild the tabs.
     */
    private void onRetryClick(View v) {
        showLoading();
        if (leagueInfo == null) {
            viewModel.loadLeagueInfo(leagueId);
        }
        viewModel.loadSeasons(leagueId);
    }

    /**
     * Changes seasonId and the label but does not rebuild the tabs. Pages built earlier keep the
     * id they were created with, so any refresh reaches them only through this bus post.
     */
    private void selectSeason(MatchLibSeason season) {
        if (season == null)
            return;
        this.selectedSeason = season;
        this.seasonId = season.getSeasonId();
        seasonText.setText(season.getSeasonName());
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).post(season);
    }

    /**
     * Has three states. Flag 1 is selected and clickable, flag 2 is selected but not clickable,
     * and any other value is the normal style with the icon shown. The layout is made visible in
     * all three.
     */
    private void updateFollowState(int followFlag) {
        if (followFlag == 1) {
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(DrawableIds.bg_follow_selected));
            followText.setText("");
            followIcon.setVisibility(View.GONE);
        } else if (followFlag == 2) {
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(false);
            followLayout.setBackground(getDrawable(DrawableIds.bg_follow_selected));
            followText.setText("");
            followIcon.setVisibility(View.GONE);
        } else {
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(DrawableIds.bg_follow_normal));
            followText.setText("");
            followIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the same logo URL into both the sharp and the blurred image. Counts are written only
     * when non-empty, so the texts set in initView stay otherwise.
     */
    private void bindLeagueInfo(LeagueInfo leagueInfo) {
        if (leagueInfo == null)
            return;
        ImageLoader.loadImage(this, leagueInfo.getLogoUrl(), logoImage);
        ImageLoader.loadImage(this, leagueInfo.getLogoUrl(), blurLogoImage);
        updateFollowState(leagueInfo.getFollowFlag());
        // Appending "" turns a null Chinese name into the text "null" before it is stored.
        SpHelper.putString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME",
                leagueInfo.getCnName() + "");
        cnNameText.setText(leagueInfo.getCnName());
        cnNameTitleText.setText(leagueInfo.getCnName());
        enNameText.setText(leagueInfo.getEnName());
        if (!TextUtils.isEmpty(leagueInfo.getTeamNum())) {
            teamNumText.setText("" + leagueInfo.getTeamNum());
        }
        if (!TextUtils.isEmpty(leagueInfo.getPlayerNum())) {
            playerNumText.setText("" + leagueInfo.getPlayerNum());
        }
        // The third stat shows the player value for football and the foreign-player count for
        // every other sport type.
        if (sportType == 1) {
            if (!TextUtils.isEmpty(leagueInfo.getPlayerValue())) {
                thirdStatText.setText("" + leagueInfo.getPlayerValue()
                        + "");
            }
        } else {
            if (!TextUtils.isEmpty(leagueInfo.getForeignNum())) {
                thirdStatText.setText("" + leagueInfo.getForeignNum()
                        + "");
            }
        }
        // A non-empty league colour tints the header, and the status bar gets that colour blended
        // with the fg_lib resource colour.
        String leagueColor = leagueInfo.getLeagueColor();
        if (!TextUtils.isEmpty(leagueColor)) {
            if (!leagueColor.startsWith("#")) {
                leagueColor = "" + leagueColor;
            }
            try {
                // Color.parseColor throws IllegalArgumentException for text it cannot parse. The
                // catch then leaves both the background and the status bar as they were.
                colorBackground.setBackgroundColor(Color.parseColor(leagueColor));
                setStatusBarColor(ColorUtils.blendColor(ResourceUtils.getColor(ColorRes.fg_lib),
                        Color.parseColor(leagueColor)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // no league colour: the library's own background
            colorBackground.setBackgroundColor(ResourceUtils.getColor(ColorRes.fg_lib));
            setStatusBarColor(ResourceUtils.getColor(ColorRes.fg_lib));
        }
    }

    /**
     * Reads the header text rather than leagueInfo. Before league info binds, it returns whatever
     * text the layout starts with.
     */
    public String getLeagueName() {
        if (cnNameText != null) {
            return cnNameText.getText().toString();
        }
        return "";
    }

    public String getSeasonId() {
        return seasonId;
    }

    /**
     * Re-initialises ImmersionBar with light icons and fitsSystemWindows. After league info binds,
     * this overrides the transparent bar set in initStatusBar. The navigation bar colour depends
     * on night mode.
     */
    private void setStatusBarColor(int color) {
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColorInt(color)
                    .navigationBarColor(ColorRes.color_181920).keyboardEnable(true)
                    .init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColorInt(color).navigationBarColor(ColorRes.white)
                    .keyboardEnable(true)
                    .init();
        }
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(this::onBackClick);
        seasonLayout.setOnClickListener(this::onSeasonClick);
        followLayout.setOnClickListener(this::onFollowClick);
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        // 监听AppBarLayout滚动事件
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // The offset runs from 0 when the bar is expanded down to minus the total scroll range
            // when it is collapsed.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 计算滚动比例
                float scrollRatio = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                // 更新标题容器的透明度，标题栏的透明度
                titleContainer.setAlpha(1 - scrollRatio);
                // The title bar fades in at half the rate until full collapse, then jumps to
                // opaque. For example, an offset of -150 with a range of 300 gives a ratio of 0.5,
                // so the container alpha is 0.5 and the bar alpha is 0.25. At -300 the container
                // is 0 and the bar is 1.
                if (scrollRatio != 1) {
                    titleBar.setAlpha(scrollRatio / 2);
                } else {
                    titleBar.setAlpha(1);
                }
            }
        });

        // Loading and refresh indicators end whether the request succeeds or fails.
        viewModel.seasonsData.observe(this, seasonsResource -> {
            finishRefresh();
            dismissLoading();
            if (seasonsResource.isSuccess()) {
                seasons.clear();
                seasons.addAll(seasonsResource.getData());

                // An empty list shows the empty state and returns before any tabs are built.
                if (seasons.isEmpty()) {
                    showEmpty("");
                    return;
                }

                // Null entries are skipped and the first season whose id equals seasonId wins.
                boolean isExistsSeason = false;
                for (MatchLibSeason season : seasons) {
                    if (season == null)
                        continue;
                    if (TextUtils.equals(seasonId, season.getSeasonId())) {
                        selectedSeason = season;
                        seasonId = selectedSeason.getSeasonId();
                        seasonText.setText(season.getSeasonName());
                        isExistsSeason = true;
                        break;
                    }
                }

                // 没有匹配的赛季时默认选中第一个
                if (!isExistsSeason) {
                    // When nothing matches, the first season's id replaces seasonId, and the tabs
                    // are then built with that id.
                    selectedSeason = seasons.get(0);
                    seasonId = selectedSeason.getSeasonId();
                    seasonText.setText(selectedSeason.getSeasonName());
                }
                // Builds the tabs only after seasonId is settled, so the pages that take a season
                // id get the chosen one.
                setupTabs();
            } else {
                showError(seasonsResource.getMessage());
            }
        });

        viewModel.leagueInfoData.observe(this, leagueInfoResource -> {
            finishRefresh();
            dismissLoading();
            if (leagueInfoResource.isSuccess()) {
                // If the data is null, bindLeagueInfo returns early and leagueInfo stays null.
                // Follow clicks then do nothing, and a retry fetches league info again.
                leagueInfo = leagueInfoResource.getData();
                bindLeagueInfo(leagueInfo);
            } else {
                showError(leagueInfoResource.getMessage());
            }
        });

        viewModel.attentionAddData.observe(this, attentionResultResource -> {
            finishRefresh();
            dismissLoading();
            if (attentionResultResource.isSuccess()) {
                AttentionResultBean attentionResultBean = attentionResultResource.getData();
                // A success with null data changes nothing and shows no toast.
                if (attentionResultBean != null) {

                    if (leagueInfo != null) {
                        // Marks the league as followed locally instead of reloading it. The toast
                        // then shows the count and limit returned by the server.
                        leagueInfo.setFollowFlag(1);
                        updateFollowState(leagueInfo.getFollowFlag());
                    }

                    ToastUtils.show("添加热门成功（"
                            +
                            attentionResultBean
                                    .getNum()
                            + "/" + attentionResultBean.getMaxNum() + ")");
                    // Posts an empty event so any observer of this key can refresh its followed
                    // leagues.
                    LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class)
                            .post(new LeagueAttentionEvent());

                }
            } else {
                ToastUtils.show(attentionResultResource.getMessage());
            }
        });

        viewModel.attentionRemoveData.observe(this, attentionResultResource -> {
            finishRefresh();
            dismissLoading();
            if (attentionResultResource.isSuccess()) {
                AttentionResultBean attentionResultBean = attentionResultResource.getData();
                if (attentionResultBean != null) {

                    if (leagueInfo != null) {
                        // Mirrors the add path: the local flag returns to 0 and the same attention
                        // event is posted.
                        leagueInfo.setFollowFlag(0);
                        updateFollowState(leagueInfo.getFollowFlag());
                    }

                    ToastUtils.show("移出热门成功（"
                            +
                            attentionResultBean.getNum()
                            + "/" + attentionResultBean
                                    .getMaxNum()
                            + ")");
                    LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class)
                            .post(new LeagueAttentionEvent());

                }
            } else {
                ToastUtils.show(attentionResultResource.getMessage());
            }
        });

        LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).observe(this, new Observer<TabTypeIndex>() {
            @Override
            public void onChanged(TabTypeIndex tabTypeIndex) {
                // Source values 1 and 2 jump to page index 1, which is the schedule page in both
                // the football and basketball tab sets.
                if (tabTypeIndex.originSource == 1 || tabTypeIndex.originSource == 2) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Finds the views by id, then sets content that depends on sportType, so it relies on
        // initParams having run first.
        this.viewPager = findView(IdRes.view_pager);

        this.sportIcon = findView(IdRes.sport_icon);
        this.tabLayout = findView(IdRes.tab_layout);
        this.backButton = findView(IdRes.back_button);
        this.followLayout = findView(IdRes.follow_layout);
        this.followText = findView(IdRes.follow_text);
        this.followIcon = findView(IdRes.follow_icon);
        this.logoImage = findView(IdRes.logo_image);
        this.cnNameText = findView(IdRes.cn_name_text);
        this.enNameText = findView(IdRes.en_name_text);
        this.teamNumText = findView(IdRes.team_num_text);
        this.playerNumText = findView(IdRes.player_num_text);
        this.thirdStatText = findView(IdRes.third_stat_text);
        this.appBarLayout = findView(IdRes.app_bar_layout);
        this.titleContainer = findView(IdRes.title_container);
        this.seasonLayout = findView(IdRes.season_layout);
        this.seasonText = findView(IdRes.season_text);
        this.titleBar = findView(IdRes.title_bar);
        this.blurLogoImage = findView(IdRes.blur_logo_image);
        this.cnNameTitleText = findView(IdRes.cn_name_title_text);
        this.colorBackground = findView(IdRes.color_background);
        this.placeholderView = findView(IdRes.placeholder_view);

        // Sport type 2 shows the basketball icon. Every other value, including 0, shows the
        // football icon.
        sportIcon.setImageResource(
                2 == sportType ? (
                        DrawableIds.ic_basketball)
                        : (
                                DrawableIds.ic_football));
        teamNumText.setText("");
        playerNumText.setText("");
        if (sportType == 1) {
            thirdStatText.setText("");
        } else {
            thirdStatText.setText("");
        }

        // setOnPageChangeListener replaces any listener set earlier through the same method. Each
        // page change is recorded as a click.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ClickTracker.TrackerHolder.trackClick();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Passes the shared season list and the current selection into the dialog. A pick is routed to
     * selectSeason.
     */
    private void showSeasonDialog(List<MatchLibSeason> seasons) {
        if (seasons == null || seasons.isEmpty())
            return;
        new SeasonSelectDialog().setSeasons(seasons).setSelectedSeason(selectedSeason)
                .setListener(this::selectSeason).showDialog(getSupportFragmentManager());
    }
}
