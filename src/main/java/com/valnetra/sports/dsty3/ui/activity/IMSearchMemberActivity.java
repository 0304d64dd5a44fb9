/*
 * Shows a team's detail page inside a collapsing app bar, with three fixed tabs for data, matches
 * and profile info. leagueId and sportId are read from the intent and passed to the team view
 * model and to every tab fragment. sportId also picks the header backgrounds. When the team detail
 * arrives, bindTeam fills the header and rebuilds teamInfoList, which is the list handed to the
 * info fragment at setup. Following goes through CommonMatchVM: a tap while logged out opens login
 * and sets followPending, and the follow is sent shortly after the login-success event.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import skin.ResourceHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.CompetetionDataBean;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.vm.CommonMatchVM;
import com.valnetra.sports.common.widget.viewpager.NoScrollViewPager;
import com.valnetra.sports.dsty3.base.BaseESportsActivity;
import com.valnetra.sports.dsty3.model.CompetetionTeamInfoBean;
import com.valnetra.sports.dsty3.ui.adapter.CommonVpStateAdapter;
import com.valnetra.sports.dsty3.ui.fragment.CompetetionTeamDataFragment;
import com.valnetra.sports.dsty3.ui.fragment.CompetetionTeamInfoFragment;
import com.valnetra.sports.dsty3.ui.fragment.CompetetionTeamMatchFragment;
import com.valnetra.sports.dsty3.vm.CompetitionTeamVM;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import app.resource.ColorRes;
import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import app.appbar.AppBarStateListener;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import navigation.MatchNavigator;

import skin.SkinManager;

import util.DateUtils;
import util.ImageLoader;

@Route(path = "/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY")
public class IMSearchMemberActivity extends BaseESportsActivity {
  private int leagueId, sportId;

  private NoScrollViewPager viewPager;
  private SlidingTabLayout tabLayout;
  private ImageView backButton;
  private ImageView teamLogo;
  private TextView titleText;
  private TextView worldRankText;
  private TextView tournamentRankText;
  private TextView countryText;
  private TextView establishDateText;
  private List<CompetetionTeamInfoBean> teamInfoList = new ArrayList<>();

  private CompetitionTeamVM teamViewModel;
  private ImageView collapsedTeamLogo;
  private CommonMatchVM commonMatchVm;
  private ImageView followButton;
  private CompetetionDataBean teamData;

  private AppBarLayout appBarLayout;
  private FrameLayout topBackground;
  private FrameLayout headerContainer;
  private FrameLayout bottomBackground;

  @Override public int getLayoutId() {
    return LayoutRes.activity_team_data_detail;
  }

  @Override protected void initParams() {
    // A missing extra defaults to 0. A sportId of 0 matches none of the branches in
    // applySportBackground.
    leagueId = getIntent().getIntExtra("leagueId", 0);
    sportId = getIntent().getIntExtra("sportId", 0);
  }

  @Override
  protected void registerEvents() {
    // The observer is tied to this activity's lifecycle. Each login-success event schedules a
    // check for a pending follow.
    LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::followAfterLogin);
  }

  @Override protected void loadData() {
    // Backgrounds are applied before the request, so the header is styled while the data loads.
    applySportBackground();
    teamViewModel.loadTeamDetail(sportId, leagueId, -1, 1);
  }

  @Override protected void initViewModels() {
    teamViewModel = getViewModel(CompetitionTeamVM.class);
    commonMatchVm = getViewModel(CommonMatchVM.class);
  }

  @Override protected void initViews() {
    viewPager = findViewById(IdRes.view_pager);
    tabLayout = findViewById(IdRes.tab_layout);
    backButton = findViewById(IdRes.iv_back);
    teamLogo = findViewById(IdRes.iv_team_logo);
    collapsedTeamLogo = findViewById(IdRes.iv_collapsed_team_logo);
    titleText = findViewById(IdRes.tv_team_name);
    worldRankText = findViewById(IdRes.tv_world_rank);
    tournamentRankText = findViewById(IdRes.tv_tournament_rank);
    countryText = findViewById(IdRes.tv_country);
    establishDateText = findViewById(IdRes.tv_establish_date);
    followButton = findViewById(IdRes.iv_follow);

    topBackground = findViewById(IdRes.fl_top_background);
    headerContainer = findViewById(IdRes.fl_header);
    bottomBackground = findViewById(IdRes.fl_bottom_background);
    appBarLayout = findViewById(IdRes.app_bar);

    // The views must be looked up first, because setupViewPager uses viewPager and tabLayout.
    setupViewPager();
  }

  private void setupViewPager() {
    // Titles are matched to fragments by index, so both must keep the same length and order.
    final String[] titles = {"数据", "比赛", "资料"};
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(CompetetionTeamDataFragment.newInstance(leagueId, sportId));
    fragments.add(CompetetionTeamMatchFragment.newInstance(leagueId, sportId));
    // The info fragment receives teamInfoList while it is still empty; bindTeam fills it once the
    // detail loads.
    fragments.add(CompetetionTeamInfoFragment.newInstance(leagueId, sportId,teamInfoList));

    viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragments));
    // The limit equals the page count (3), so every page stays alive and switching tabs does not
    // rebuild them.
    viewPager.setOffscreenPageLimit(fragments.size());
    tabLayout.setViewPager(viewPager, titles);

    // Swiping is turned off, so pages change only through tab clicks, and those snap instead of
    // scrolling smoothly.
    viewPager.setScroll(false);
    tabLayout.setSnapOnTabClick(true);
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
          // Every page selection is tracked, including selections made by tab clicks.
          ClickTracker.INSTANCE.track();
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }
  @Override protected void initImmersionBar() {
    // The two branches differ only in the status bar font: light text in night mode, dark text
    // otherwise. The transparent status bar lets the header artwork show behind it.
    if (SkinManager.getInstance().isNightMode()){
      ImmersionBar.with(this)
              .statusBarDarkFont(false)
              .fitsSystemWindows(false)
              .statusBarColor(ColorRes.transparent)
              .navigationBarColor(ColorRes.white)
              .keyboardEnable(true).init();
    }else{
      ImmersionBar.with(this)
              .statusBarDarkFont(true)
              .fitsSystemWindows(false)
              .statusBarColor(ColorRes.transparent)
              .navigationBarColor(ColorRes.white)
              .keyboardEnable(true).init();
    }
  }

  @Override protected void onLoadData() {
    teamViewModel.teamDetail.observe(this, new LiveDataObserver<CompetetionDataBean>() {
      // A null payload is ignored, so teamData keeps its previous value. A non-null payload is
      // stored for the follow handlers and bound to the header.
      @Override public void onSuccess(CompetetionDataBean data) {
        if (data == null) {
          return;
        }

        teamData = data;
        bindTeam(data);
      }

      @Override public void onError(int code, @Nullable String msg) {
        super.onError(code, msg);

      }
    });
    commonMatchVm.playerDataA.observe(this, new LiveDataObserver<String>() {
      @Override public void onError(int code, @Nullable String msg) {
        super.onError(code, msg);

        ToastUtils.show(msg);
      }

      // Flips the local follow state without reading the response: 1 - 0 = 1 means followed, and
      // abs(1 - 1) = 0 means unfollowed. The toast and the icon are then chosen from the new
      // value.
      @Override public void onSuccess(String data) {
        teamData.isFollow = Math.abs(1 - teamData.isFollow);
        ToastUtils.show(teamData.isFollow == 1 ? "关注成功":"取消关注成功");

        followButton.setImageResource(teamData.isFollow == 0 ? DrawableIds.ic_unfollowed : DrawableIds.ic_followed);
      }
    });
  }

  @Override protected void bindListeners() {

    backButton.setOnClickListener(this::onBackClicked);
    followButton.setOnClickListener(this::toggleFollow);

    // On collapse, the small logo appears and the header switches to solid skin colors. On any
    // other state, the header turns transparent with white text and the sport backgrounds are
    // restored.
    appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
      @Override
      public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state == State.COLLAPSED) {
          collapsedTeamLogo.setVisibility(View.VISIBLE);
          titleText.setTextColor(ResourceHelper.getInstance().getColor(ColorRes.skin_505B71_CCFFFFFF));
          backButton.setImageResource(DrawableIds.ic_back_dark);
          // Night mode replaces the dark back icon that was just set.
          if (SkinManager.getInstance().isNightMode()) {
            backButton.setImageResource(DrawableIds.ic_back_white);
          }
          headerContainer.setBackgroundColor(ResourceHelper.resolveColor(getContext(), ColorRes.skin_ffffff_181920));
          bottomBackground.setBackgroundColor(ResourceHelper.resolveColor(getContext(), ColorRes.skin_ffffff_181920));
          // Resource 0 removes the tab background while the header is collapsed.
          tabLayout.setBackgroundResource(0);
          tabLayout.setTextSelectColor(ResourceHelper.resolveColor(getContext(), ColorRes.color_67B6FF));
          tabLayout.setTextUnselectColor(ResourceHelper.resolveColor(getContext(), ColorRes.skin_505b71_696E82_ecup));
          com.flyco.tablayout.SlidingTabLayoutFork.setGradientIndicatorDrawable(tabLayout, DrawableIds.indicator_collapsed);
        } else {
          collapsedTeamLogo.setVisibility(View.GONE);
          titleText.setTextColor(ResourceUtils.getColor(ColorRes.color_white));
          headerContainer.setBackgroundColor(Color.TRANSPARENT);
          backButton.setImageResource(DrawableIds.ic_back_white);
          tabLayout.setBackgroundResource(DrawableIds.bg_team_tab);
          // Collapsing painted the bottom background a solid color, so expanding has to reapply
          // the sport drawables.
          applySportBackground();
          tabLayout.setTextSelectColor(Color.parseColor("#ffffff"));
          tabLayout.setTextUnselectColor(Color.parseColor("#99FFFFFF"));
          com.flyco.tablayout.SlidingTabLayoutFork.setGradientIndicatorDrawable(tabLayout, DrawableIds.indicator_expanded);
        }
      }
    });

  }

  private void applySportBackground() {
    // Only DOTA, CS, LOL and KOG get artwork. Any other sportId leaves the backgrounds as the
    // layout defines them.
    if (sportId == MatchEnum.DOTA.code) {
      topBackground.setBackgroundResource(DrawableIds.bg_dota_team_top);
      bottomBackground.setBackgroundResource(DrawableIds.bg_dota_team_bottom);
    } else if (sportId == MatchEnum.CS.code) {
      topBackground.setBackgroundResource(DrawableIds.bg_cs_team_top);
      bottomBackground.setBackgroundResource(DrawableIds.bg_cs_team_bottom);
    } else if (sportId == MatchEnum.LOL.code) {
      topBackground.setBackgroundResource(DrawableIds.bg_lol_team_top);
      bottomBackground.setBackgroundResource(DrawableIds.bg_lol_team_bottom);
    } else if (sportId == MatchEnum.KOG.code) {
      topBackground.setBackgroundResource(DrawableIds.bg_kog_team_top);
      bottomBackground.setBackgroundResource(DrawableIds.bg_kog_team_bottom);
    }
  }

  /**
   * Runs on every login success, but performPendingFollow acts only when a follow was tapped while
   * logged out.
   */
  private void followAfterLogin(UserInfo user) {
    // Runs 800 ms later on the view pager's handler. The user carried by the event is not
    // checked.
    viewPager.postDelayed(()->performPendingFollow(), 800);
  }

  // Set when the user tapped follow while logged out; the follow is sent after login.
  private boolean followPending = false;

  private void performPendingFollow() {
    // Both checks matter. Without followPending, every login would toggle the follow, and teamData
    // stays null until the detail loads. The flag is cleared after sending, so the request goes
    // out once.
    if (followPending && teamData != null) {
      // The third argument asks to follow when the team is not followed (isFollow 0 gives true)
      // and to unfollow otherwise.
      commonMatchVm.updateFollow(teamData.id, sportId, teamData.isFollow == 0);
      followPending = false;
    }
  }

  private void onBackClicked(View v) {
    finish();
  }

  @SuppressLint("SuspiciousIndentation")
  private void toggleFollow(View v) {
    // Taps are ignored until the team detail has loaded, because its id and follow state are
    // needed.
    if (teamData == null) {
      return;
    }
      if(!UserManager.isLogin()) {
        // Opens login and marks the follow as pending; followAfterLogin sends it once the login
        // event arrives.
        MatchNavigator.toLogin(getSelf());
       followPending = true;
       return;
     }
    commonMatchVm.updateFollow(teamData.id, sportId, teamData.isFollow == 0);
  }

  /**
   * Puts leagueId and sportId under the keys that initParams reads back.
   */
  public static void launch(Activity c, int leagueId, int sportId) {
    Intent intent = new Intent(c, IMSearchMemberActivity.class);
    intent.putExtra("leagueId", leagueId);
    intent.putExtra("sportId", sportId);
    c.startActivity(intent);
  }

  @SuppressLint("SetTextI18n") private void bindTeam(CompetetionDataBean data) {

    titleText.setText(data.getCompetetionTeamName());
    ImageLoader.load(this, data.logoUrl, teamLogo);
    ImageLoader.load(this, data.logoUrl, collapsedTeamLogo);
    // A rank of 0 shows "-", so 0 counts as no rank; for example, worldRank 5 shows "5".
    worldRankText.setText(data.worldRank == 0 ? "-" : data.worldRank + "");
    tournamentRankText.setText(data.tournamentRank == 0 ? "-" : data.tournamentRank + "");
    countryText.setText(TextUtils.isEmpty(data.countryName) ? "-" : data.countryName);
    // An empty date shows "-". Otherwise the stored date string is parsed and shown as yyyy-MM-dd.
    establishDateText.setText(
        TextUtils.isEmpty(data.establishDate) ? "-".split(" ")[0] : DateUtils.formatDate(DateUtils.parseDate(data.establishDate), "yyyy-MM-dd"));
    followButton.setImageResource(data.isFollow == 0 ? DrawableIds.ic_unfollowed : DrawableIds.ic_followed);

    // Clearing first stops repeated loads from stacking rows. The list is then rebuilt with four
    // rows in a fixed order: full name, region, player age and total earnings.
    teamInfoList.clear();

    CompetetionTeamInfoBean teamNameBean = new CompetetionTeamInfoBean();
    teamNameBean.leftText = "全称";
    teamNameBean.leftDrawable = DrawableIds.ic_team_full_name;
    // The full-name row carries the logo URL in middleText and the team name on the right.
    teamNameBean.middleText = data.logoUrl;
    teamNameBean.rightText = data.getCompetetionTeamName();
    teamInfoList.add(teamNameBean);

    CompetetionTeamInfoBean regionBean = new CompetetionTeamInfoBean();
    regionBean.leftText = "赛区";
    regionBean.leftDrawable = DrawableIds.ic_team_region;
    // Empty region, age and earnings values each show "-".
    regionBean.rightText = TextUtils.isEmpty(data.region) ? "-" : data.region;
    teamInfoList.add(regionBean);

    CompetetionTeamInfoBean playerAgeBean = new CompetetionTeamInfoBean();
    playerAgeBean.leftText = "选手年龄";
    playerAgeBean.leftDrawable = DrawableIds.ic_player_age;
    playerAgeBean.rightText = TextUtils.isEmpty(data.playerAge) ? "-" : data.playerAge;
    teamInfoList.add(playerAgeBean);

    CompetetionTeamInfoBean totalEarningsBean = new CompetetionTeamInfoBean();
    totalEarningsBean.leftText = "总" + ApiConstants.EARNINGS;
    totalEarningsBean.leftDrawable = DrawableIds.ic_total_earnings;
    totalEarningsBean.rightText = TextUtils.isEmpty(data.totalEarnings) ? "-" : data.totalEarnings;
    teamInfoList.add(totalEarningsBean);
  }
}
