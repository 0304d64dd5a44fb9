/*
 * Shows a team's detail screen: a collapsing header with logo, names and a follow button, a season
 * picker, and four tabbed pages backed by fragments. loadData asks the view model for team info
 * and for the season list. The info observer fills the header and the follow state. The seasons
 * observer picks a season, stores its seasonIdArray and only then builds the tabs, because every
 * fragment is created with that id. Picking another season in the dialog replaces seasonIdArray
 * and asks every page to reload. A follow click sends follow or unfollow to the view model and
 * redraws the button at once.
 */
package com.valnetra.sports.dsty.ui.z.activity;

import android.graphics.Color;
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
import app.resources.DrawableRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.api.data.MatchLibTeamBaseInfo;
import com.valnetra.sports.baselib.api.data.MatchLibTeamSeason;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.ui.match.dialog.TeamSeasonSelectDialog;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibTeamDetailDataBasketBallFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibTeamDetailDataFooterBallFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibTeamDetailInfoFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibTeamDetailLineupBasketBallFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibTeamDetailLineupFooterBallFragment;
import com.valnetra.sports.dsty.ui.z.fragment.MatchLibTeamDetailScheduleFragment;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibTeamDetailVM;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import baseresources.BaseColorRes;

import app.callback.ClickTracker;

import resource.Resource;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import skin.SkinManager;

import util.StringUtils;

import util.ImageLoader;

import router.ARouterHelper;

/**
 * Registered with ARouter under this path, so other screens open it through the router path.
 */
@Route(path = "/SCORE/MatchLibDetailTeamActivity")
public class OnlineStatusSettingActivity extends BaseRefreshActivity {

    /**
     * Team id from the intent, defaulting to 1; it is passed with sportId to every view-model call
     * and every fragment.
     */
    public int teamId;

    /**
     * Sport id from the intent, default 1; value 1 selects the FooterBall data and lineup
     * fragments and background DrawableRes.o, and any other value selects the BasketBall ones and
     * DrawableRes.c.
     */
    public int sportId;

    public TextView seasonText;

    /**
     * Season id string of the selected season, exposed through getSeasonId; it is null until the
     * seasons answer or the season dialog sets it.
     */
    public String seasonIdArray;

    public TextView followButtonText;

    private MatchLibTeamDetailVM viewModel;

    public ViewPager viewPager;

    private PlaceholderView placeholderView;

    /**
     * Page shown after each setupTabs call; nothing here changes it, so every build opens on the
     * first page.
     */
    private int selectedTab = 0;

    /**
     * Seasons from the latest successful answer, refilled in place, so the season dialog receives
     * this same list object.
     */
    private List<MatchLibTeamSeason> seasonList = new ArrayList<>();

    /**
     * Null until the seasons answer arrives; then it holds the default-active season, or the first
     * one if none is marked.
     */
    private MatchLibTeamSeason selectedSeason = null;

    private SlidingTabLayout tabLayout;

    /**
     * Local follow state, written only by updateFollowState after its login check passes; it
     * decides whether a click sends follow or unfollow.
     */
    private boolean following = false;

    private LinearLayout expandedHeader;

    private LinearLayout followLayout;

    private ImageView teamLogo;
    public TextView teamNameCn;

    public TextView teamNameEn;

    public TextView scoreText;

    public TextView recordText;

    public TextView countText;
    private LinearLayout extraLayout;

    private AppBarLayout appBarLayout;

    private ImageView followIcon;

    private RelativeLayout collapsedTitleLayout;

    public TextView teamNameTitle;

    private ImageView backButton;

    private ImageView sportIcon;

    private ImageView teamLogoBg;

    private FrameLayout containerLayout;

    /**
     * Builds four titles and four fragments in matching order, each created with the current
     * teamId, seasonIdArray and sportId, so seasonIdArray must be set before this runs. The
     * offscreen limit equals the page count (4), so all four pages stay alive once created.
     */
    private void setupTabs() {
        List<String> names = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        names.add("概况");
        fragments.add(MatchLibTeamDetailInfoFragment.newInstance(teamId, seasonIdArray, sportId));
        names.add("赛程");
        fragments.add(MatchLibTeamDetailScheduleFragment.newInstance(teamId, seasonIdArray, sportId));
        names.add("数据");
        if (sportId == 1) {
            fragments.add(MatchLibTeamDetailDataFooterBallFragment.newInstance(teamId, seasonIdArray, sportId));
        } else {
            fragments.add(MatchLibTeamDetailDataBasketBallFragment.newInstance(teamId, seasonIdArray, sportId));
        }
        names.add("阵容");
        if (sportId == 1) {
            fragments.add(MatchLibTeamDetailLineupFooterBallFragment.newInstance(teamId, seasonIdArray, sportId));
        } else {
            fragments.add(MatchLibTeamDetailLineupBasketBallFragment.newInstance(teamId, seasonIdArray, sportId));
        }
        // With the four pairs added above this is always true; it keeps titles and pages paired if
        // one list ever gets an extra entry.
        if (names.size() == fragments.size()) {
            // 设置TabLayout和ViewPager的联系
            viewPager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments));
            viewPager.setOffscreenPageLimit(fragments.size());
            tabLayout.setViewPager(viewPager, names.toArray(new String[0]));
            viewPager.setCurrentItem(selectedTab);
        }
    }

    /**
     * Receives the season chosen in the dialog; null is ignored. It stores the season and its
     * seasonIdArray, then calls reloadData on every page, so each page must be a
     * BaseRefreshFragment. The tabs already exist here, because the dialog only opens for a
     * non-empty seasonList, and that list is filled just before setupTabs runs.
     */
    private void updateSeason(MatchLibTeamSeason selectedSeason) {
        if (selectedSeason == null) {
            return;
        }
        this.selectedSeason = selectedSeason;
        seasonText.setText(selectedSeason.getYear());
        this.seasonIdArray = selectedSeason.getSeasonIdArray();
        CommonFragmentStateAdapter adapter1 = (CommonFragmentStateAdapter) viewPager.getAdapter();
        for (int i = 0; i < adapter1.getCount(); i++) {
            BaseRefreshFragment fragment = (BaseRefreshFragment) adapter1.getItem(i);
            fragment.reloadData();
        }
    }

    /**
     * Redraws the follow button for the given state. showToast marks a user click: a logged-out
     * user is then sent to the login screen with request code 3000 and nothing changes, while a
     * logged-in user gets a toast. The team-info observer passes false, so it skips the login
     * check and only mirrors the server flag.
     */
    private void updateFollowState(boolean follow, boolean showToast) {
        if (!UserManager.isLogin() && showToast) {
            ARouterHelper.getInstance()
                    .build("/USER/LoginRegisterActivity")
                    .navigation(this, 3000);
            return;
        }
        this.following = follow;
        // Followed: a dimmed cancel label on background n0 with the icon hidden. Not followed: a
        // white follow label on nb with the icon shown.
        if (follow) {

            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(DrawableIds.n0));
            followButtonText.setText("- 取消");
            followButtonText.setTextColor(Color.parseColor("#80ffffff"));
            followIcon.setVisibility(View.INVISIBLE);
            if (showToast) {
                ToastUtils.show("关注成功,您将会收到该球队的比赛推送");
            }

        } else {

            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(DrawableIds.nb));
            followButtonText.setText("关注");
            followButtonText.setTextColor(Color.parseColor("#ffffff"));
            followIcon.setVisibility(View.VISIBLE);
            if (showToast) {
                ToastUtils.show("取消关注球队");
            }

        }

    }

    /**
     * Opens the season dialog with the current season preselected and sends the pick to
     * updateSeason. It does nothing for a null or empty list, which is the case before seasons
     * load or when the team has none.
     */
    private void showSeasonDialog(List<MatchLibTeamSeason> mSeassion) {
        if (mSeassion == null || mSeassion.isEmpty()) {
            return;
        }
        new TeamSeasonSelectDialog()
                .setTeamSeasons(mSeassion)
                .setSelectedTeamSeason(selectedSeason)
                .setListener((season) -> this.updateSeason(season))
                .showDialog(this.getSupportFragmentManager());
    }

    /**
     * Wires the clicks, the two view-model observers and the header collapse effect; viewModel
     * must already exist, because its LiveData fields are observed here.
     */
    @Override
    protected void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        followButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.INSTANCE.track();
                // When logged out, updateFollowState with showToast true only opens the login
                // screen, so following keeps its old value.
                if (!UserManager.isLogin()) {
                    updateFollowState(following, true);
                    return;
                }
                // The button is redrawn as soon as the request is sent, not when it completes.
                if (following) {
                    viewModel.unfollowTeam(teamId, sportId);
                    updateFollowState(false, true);
                } else {
                    viewModel.followTeam(teamId, sportId);
                    updateFollowState(true, true);
                }
            }
        });
        seasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.INSTANCE.track();
                showSeasonDialog(seasonList);
            }
        });
        viewModel.teamInfoData.observe(this, new Observer<Resource<MatchLibTeamBaseInfo>>() {
            @Override
            public void onChanged(Resource<MatchLibTeamBaseInfo> matchLibTeamBaseInfoResource) {
                MatchLibTeamBaseInfo teamInfo = matchLibTeamBaseInfoResource.getData();
                if (teamInfo == null) {
                    return; // a failed load: the seasons' answer shows the error page
                }
                // 绘制头像
                ImageLoader.load(OnlineStatusSettingActivity.this, teamInfo.getLogoUrl(), teamLogo);
                // The same logo also fills the background image behind the header.
                ImageLoader.load(OnlineStatusSettingActivity.this, teamInfo.getLogoUrl(), teamLogoBg);
                teamNameTitle.setText(teamInfo.getCnName());
                teamNameEn.setText(teamInfo.getEnName());
                teamNameCn.setText(teamInfo.getCnName());
                // The server's follow flag is drawn without a toast or login check.
                updateFollowState(teamInfo.isFollowFlag(), false);
            }
        });

        viewModel.seasonsData.observe(this, new Observer<Resource<List<MatchLibTeamSeason>>>() {
            @Override
            public void onChanged(Resource<List<MatchLibTeamSeason>> listResource) {
                // Loading is hidden and content is shown on every answer, before branching into
                // the empty, error or tab cases.
                hideLoading();
                showContent();
                if (listResource.isSuccess()) {
                    seasonList.clear();
                    seasonList.addAll(listResource.getData());
                    // An empty list shows the empty page and leaves the tabs unbuilt; the dialog
                    // also stays closed, since it ignores empty lists.
                    if (seasonList.isEmpty()) {
                        showEmpty("");
                        return;
                    }
                    // Takes the first season marked default-active. If none is marked,
                    // selectedSeason keeps any earlier value and falls back to index 0 only when
                    // it is still null.
                    for (MatchLibTeamSeason season : seasonList) {
                        if (!season.isDefaultActive()) {
                            continue;
                        }
                        selectedSeason = season;
                        seasonIdArray = selectedSeason.getSeasonIdArray();
                        // 绘制年度
                        seasonText.setText(selectedSeason.getYear());
                        break;
                    }
                    if (selectedSeason == null && seasonList.size() > 0) {
                        selectedSeason = seasonList.get(0);
                        seasonIdArray = selectedSeason.getSeasonIdArray();
                        // 绘制年度
                        seasonText.setText(selectedSeason.getYear());
                    }
                    // The tabs are built only here, once seasonIdArray is known; each successful
                    // answer installs a fresh adapter.
                    setupTabs();
                    // The info page is created first in setupTabs, so when page 0 is showing it is
                    // told the season year directly.
                    if (viewPager.getCurrentItem() == 0) {
                        CommonFragmentStateAdapter adapter = (CommonFragmentStateAdapter) viewPager.getAdapter();
                        ((MatchLibTeamDetailInfoFragment) adapter.getItem(viewPager.getCurrentItem())).updateYear(selectedSeason.getYear());
                    }

                } else {
                    showError(listResource.getMessage());
                }
            }
        });
        // i is the header's offset: 0 when fully open and minus the total scroll range when
        // collapsed. For example, with a range of 300 and an offset of -150 the ratio is 0.5, so
        // the expanded header gets alpha 0.5 and the collapsed title 0.25. Only a full collapse
        // (ratio 1) brings the title to full opacity.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                int maxDistance = appBarLayout.getTotalScrollRange();
                // 当前滑动距离
                int curMove = Math.abs(i);
                float ratio = (float) curMove / maxDistance;
                expandedHeader.setAlpha(1f - ratio);
                if (ratio != 1f) {
                    collapsedTitleLayout.setAlpha(ratio / 2.0f);
                } else {
                    collapsedTitleLayout.setAlpha(1f);
                }
            }
        });
    }

    /**
     * Night mode uses light status-bar text at 0.5 alpha; both branches end with transparent
     * status and navigation bars.
     */
    @Override
    protected void initStatusBar() {
        if (SkinManager.getInstance().isNightMode()){
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f).statusBarColor(ColorRes.transparent).navigationBarColor(BaseColorRes.transparent).init();
        }else{
            ImmersionBar.with(this).statusBarColor(getStatusBarColor()).statusBarColor(ColorRes.transparent).navigationBarColor(BaseColorRes.transparent).init();
        }
    }

    /**
     * teamId may arrive as a string or an int extra. A non-empty string is parsed by
     * NumberUtils.toInt with 1 as its fallback; otherwise the int extra is read with default 1.
     */
    @Override
    protected void parseIntent() {
        if (getIntent() != null) {
            sportId = getIntent().getIntExtra("sportId", 1);
            String teamId = getIntent().getStringExtra("teamId");
            if (StringUtils.isEmpty(teamId)) {
                this.teamId = getIntent().getIntExtra("teamId", 1);
            } else {
                this.teamId = NumberUtils.toInt(teamId, 1);
            }

        }
    }

    /**
     * Starts both requests. Their answers arrive through the teamInfoData and seasonsData
     * observers, and only the seasons answer clears loading and builds the tabs.
     */
    @Override
    protected void loadData() {
        viewModel.loadTeamInfo(teamId, sportId);
        viewModel.loadSeasons(teamId, sportId);

    }

    /**
     * Finds the views and styles the sport icon from sportId, so the result depends on parseIntent
     * having already set it.
     */
    @Override
    protected void initViews() {
        viewPager = findView(IdRes.qt6);
        sportIcon = findView(IdRes.gr5);
        tabLayout = findView(IdRes.qtu);
        backButton = findView(IdRes.qn3);
        followLayout = findView(IdRes.qnm);
        followButtonText = findView(IdRes.qng);
        followIcon = findView(IdRes.qno);
        teamLogo = findView(IdRes.qna);
        teamNameCn = findView(IdRes.qn8);
        teamNameEn = findView(IdRes.qnt);
        scoreText = findView(IdRes.qnn);
        recordText = findView(IdRes.qn1);
        countText = findView(IdRes.qni);
        appBarLayout = findView(IdRes.gms);
        expandedHeader = findView(IdRes.qnd);
        extraLayout = findView(IdRes.qnq);
        seasonText = findView(IdRes.qny);
        collapsedTitleLayout = findView(IdRes.qnu);
        teamLogoBg = findView(IdRes.qn6);
        teamNameTitle = findView(IdRes.qnh);
        containerLayout = findView(IdRes.q6o);
        placeholderView = findView(IdRes.r7r);
        // The icon image keys on sportId 2 while the background keys on sportId 1; for example,
        // sportId 3 gets g9s's sibling g9r with background c.
        sportIcon.setImageResource(2 == sportId ? DrawableIds.g9s : DrawableIds.g9r);
        if (sportId == 1  ) {
            findView(IdRes.gr5).setBackgroundResource(DrawableRes.o);
        } else {
            findView(IdRes.gr5).setBackgroundResource(DrawableRes.c);
        }

        containerLayout.setBackgroundColor(Color.parseColor("#000099"));
        // Page changes are only tracked; each page's content lives in its fragment.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ClickTracker.INSTANCE.track();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.gu2;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Builds the view model from the application, this activity and its fragment manager;
     * bindListeners and loadData depend on it.
     */
    @Override
    public void initViewModel() {
        viewModel = new MatchLibTeamDetailVM(getApplication(), this, getSupportFragmentManager());
    }

    public String getSeasonId() {
        return seasonIdArray;
    }

    public MatchLibTeamSeason getSelectedSeason() {
        return selectedSeason;
    }

    /**
     * Only shows the loading state; loadData is not called here.
     */
    @Override
    protected void onRetry(View v) {
        this.showLoading();

    }

    public MatchLibTeamDetailVM getViewModel() {
        return viewModel;
    }
}
