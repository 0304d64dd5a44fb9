/*
 * Shows a player's detail page for basketball or football, chosen by the isBasketball extra. The
 * view model's player info and season list arrive through two observers. Player info fills the
 * header, records teamId and only then builds the two-page pager (overview and matches), so the
 * fragments are created with the team id. The first season in the season list becomes the default
 * and is pushed to the match fragment. The two results may arrive in either order, so both paths
 * hand selectedSeason to matchFragment once it exists. Collapsing the app bar cross-fades the big
 * header into the title bar, and the season label, shown only on the match tab, opens a season
 * picker.
 */
package com.valnetra.sports.dsty.ui.z.basketball;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.api.data.BasketBallPlayerInfo;
import com.valnetra.sports.baselib.api.data.MatchLibTeamSeason;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.ui.detail.fragment.BasketballPlayerGernalFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.BasketballPlayerMatchFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.FootballPlayerGernalFragment;
import com.valnetra.sports.dsty.ui.match.dialog.TeamSeasonSelectDialog;
import com.valnetra.sports.dsty.ui.z.presenter.BasketBallPlayerDetailVM;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import tab.TabSelectListener;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;
import router.Router;
import app.callback.ClickTracker;
import util.ImageLoader;

/**
 * 球员详情
 */
public class FollowBadgeConfigActivity extends SystemBarActivity {


    /**
     * Faded out as the app bar collapses; initListener sets its alpha to 1 minus the collapse
     * fraction, and the title bar below gets the fraction itself.
     */
    private ConstraintLayout expandedHeaderLayout;//展开状态的头布局
    private LinearLayout titleBarLayout;//折叠状态的标题
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private ImageView avatarImage;// 头像
    private TextView titleNameText;// 标题栏名字
    private TextView enNameText, nameText, numberText, positionText;

    /**
     * Points at whichever overview fragment buildFragments made last; showPlayerInfo casts it by
     * isBasketball, so the two must agree.
     */
    private Fragment currentFragment;// 当前球员详情，内容展示的fragment
    /**
     * Null until the pager is first built, which is why every season hand-off checks it first.
     */
    private BasketballPlayerMatchFragment matchFragment;

    private BasketBallPlayerDetailVM viewModel;

    // 背景图
    private ImageView backgroundImage;
    // 请求的赛季数据
    private List<MatchLibTeamSeason> teamSeasons;
    // 选中的赛季数据
    private MatchLibTeamSeason selectedSeason = null;
    // 选中的赛季文字
    private TextView seasonText;

    /**
     * Read from the intent extra in initIntent; stays null if the activity was started without it.
     */
    private String playerId;

    // 所属球队的id，从球员信息中获取
    private String teamId;

    /**
     * Defaults to true, so a missing extra or null intent gives the basketball icon, fragment and
     * team route.
     */
    private boolean isBasketball = true;

    private AppBarLayout appBarLayout;
    // 返回按钮
    private ImageView backButton;
    private ImageView sportIcon;

    /**
     * Builds a fresh pair on each call: page 0 is the sport-specific overview and page 1 is always
     * BasketballPlayerMatchFragment, which is told the sport through isBasketball. Both fields are
     * overwritten, so earlier fragments are no longer reachable from this activity.
     */
    private List<Fragment> buildFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (isBasketball) {
            currentFragment = BasketballPlayerGernalFragment.newInstance(playerId, teamId);
        } else {
            currentFragment = FootballPlayerGernalFragment.newInstance(playerId, teamId);
        }
        fragments.add(currentFragment);
        matchFragment = BasketballPlayerMatchFragment.newInstance(playerId, isBasketball);
        fragments.add(matchFragment);
        return fragments;
    }

    private List<String> buildTabTitles() {
        List<String> titles = new ArrayList<>(2);
        titles.add("概况");
        titles.add("比赛");
        return titles;
    }

    /**
     * Runs from showPlayerInfo after teamId is set, so the fragments get the team id; each later
     * player-info update builds a new adapter with new fragments.
     */
    private void setupViewPager() {

        List<Fragment> fragments = buildFragments();
        List<String> titles = buildTabTitles();
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count (2), so neither page is torn down when switching tabs
        // and the match fragment keeps the season it was given.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        viewPager.setCurrentItem(0);
        tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                ClickTracker.INSTANCE.track();
                // 比赛显示时，选中赛季显示
                seasonText.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    // 选中头部的赛季
    private void onSeasonSelected(MatchLibTeamSeason data) {
        // A null pick changes nothing, keeping the previous season and label.
        if (null == data) {
            return;
        }
        selectedSeason = data;
        seasonText.setText(data.getYear());
        if (matchFragment != null) {
            matchFragment.setSeason(selectedSeason);
        }
    }

    // 显示球员详情信息
    private void showPlayerInfo(BasketBallPlayerInfo data) {
        if (null == data) {
            return;
        }
        // The player logo serves both as the avatar and as the header background.
        ImageLoader.loadImage(this, data.playerLogo, avatarImage);
        ImageLoader.loadImage(this, data.playerLogo, backgroundImage);

        titleNameText.setText(data.cnPlayerName);
        nameText.setText(data.cnPlayerName);
        enNameText.setText(data.enPlayerName);
        // Concatenating with an empty string turns the value into text, e.g. 23 becomes "23".
        numberText.setText("" + data.shirtNumber);
        positionText.setText(data.position);

        // Stored as text, e.g. teamId 15 gives "15"; the team row click parses it back with
        // Integer.parseInt, and a non-empty value is what enables that click.
        teamId = "" + data.teamId;
        setupViewPager();

        // currentFragment was just created by setupViewPager through the same isBasketball branch,
        // so the cast matches its class.
        if (isBasketball) {
            ((BasketballPlayerGernalFragment) currentFragment).setPlayerInfo(data);
        } else {
            ((FootballPlayerGernalFragment) currentFragment).showPlayerInfo(data);
        }

        // If seasons arrived before the player info, the match fragment built just above has not
        // seen a season yet, so the current choice is handed over here.
        if (matchFragment != null && teamSeasons != null) {
            matchFragment.setSeason(selectedSeason);
        }
    }

    // 选择赛季弹窗
    private void showSeasonDialog() {
        // With no seasons loaded yet, or an empty list, tapping the label does nothing.
        if (teamSeasons == null || teamSeasons.isEmpty()) {
            return;
        }
        new TeamSeasonSelectDialog()
                .setTeamSeasons(teamSeasons)
                .setSelectedTeamSeason(selectedSeason)
                .setListener(data -> {
                    onSeasonSelected(data);
                })
                .showDialog(getSupportFragmentManager());

    }

    /**
     * The id goes in the playerId extra and the flag in isBasketball, the two keys initIntent
     * reads back.
     */
    public static void start(Context context, String id, boolean flag) {
        Intent intent = new Intent(context, FollowBadgeConfigActivity.class);
        intent.putExtra("playerId", id);
        intent.putExtra("isBasketball", flag);//flag篮球还是足球
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_follow_badge_config;
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }


    @Override
    protected void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse fraction: e.g. an offset of -150 with a scroll range of 300 gives 0.5,
                // so title bar and header are each half visible; fully collapsed gives 1, showing
                // only the title bar.
                float percent = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                titleBarLayout.setAlpha(percent);
                expandedHeaderLayout.setAlpha(1 - percent);

            }
        });

        viewModel.playerInfo.observe(this, new LiveDataObserver<BasketBallPlayerInfo>() {
            @Override
            public void onSuccess(BasketBallPlayerInfo data) {
                showPlayerInfo(data);
            }
        });
        viewModel.seasons.observe(this, new LiveDataObserver<List<MatchLibTeamSeason>>() {
            @Override
            public void onSuccess(List<MatchLibTeamSeason> data) {
                // A null or empty list is ignored and the previous selection kept; otherwise the
                // first season becomes the default, replacing any earlier pick.
                if (data != null && data.size() > 0) {
                    teamSeasons = data;
                    selectedSeason = data.get(0);
                    seasonText.setText(data.get(0).getYear());
                    if (matchFragment != null) {
                        matchFragment.setSeason(selectedSeason);
                    }
                }
            }
        });
        seasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.INSTANCE.track();
                showSeasonDialog();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //所属球队


        findViewById(IdRes.team_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until player info has set teamId. The sport id passed on is 2
                // for basketball and 1 for football.
                if (!TextUtils.isEmpty(teamId)) {
                    // 跳转球队详情
                    Router.getInstance()
                            .build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", (isBasketball ? 2 : 1))
                            .withSerializable("teamId", Integer.parseInt(teamId))
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(context);
                }
            }
        });
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // Without an intent, playerId stays null and isBasketball keeps its default true.
        if (null == intent) {
            return;
        }

        playerId = intent.getStringExtra("playerId");
        isBasketball = intent.getBooleanExtra("isBasketball", true);
    }

    @Override
    protected void initData() {
        // Both requests start together; their results come back through the observers registered
        // in initListener.
        viewModel.loadPlayerInfo(playerId, isBasketball);
        viewModel.loadSeasons(playerId, isBasketball);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void initView() {
        tabLayout = findView(IdRes.tab_layout);
        viewPager = findView(IdRes.view_pager);
        avatarImage = findViewById(IdRes.iv_avatar);
        backgroundImage = findViewById(IdRes.iv_background);

        seasonText = findViewById(IdRes.tv_season);

        titleNameText = findViewById(IdRes.tv_title_name);
        enNameText = findViewById(IdRes.tv_en_name);
        nameText = findViewById(IdRes.tv_name);
        numberText = findViewById(IdRes.tv_number);
        positionText = findViewById(IdRes.tv_position);

        backButton = findViewById(IdRes.iv_back);
        sportIcon = findViewById(IdRes.iv_sport);
        appBarLayout = findView(IdRes.app_bar_layout);
        titleBarLayout = findView(IdRes.layout_title_bar);
        expandedHeaderLayout = findView(IdRes.layout_header);

        // Relies on isBasketball having been read from the intent already; until then it is true
        // and the basketball icon shows.
        sportIcon.setBackgroundResource(isBasketball ? DrawableIds.ic_basketball : DrawableIds.ic_football);
    }

}
