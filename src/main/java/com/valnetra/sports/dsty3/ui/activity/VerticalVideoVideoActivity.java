/*
 * League detail screen for one esports league. parseIntent reads the league id, sport id, the
 * follow flag and the list of followed leagues. initViews builds sport-dependent tabs and initData
 * picks the background and requests league data. When the data arrives, observeData fills the
 * header. The follow button edits a copy of the followed list off the main thread and asks
 * MatchLibVM to save it. Only a successful save result flips the follow state, commits the list,
 * caches it and broadcasts the change.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.api.MatchLibVM;
import com.valnetra.sports.baselib.data.MatchDataItem;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.entity.MatchLib;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.viewpager.NoScrollViewPager;
import com.valnetra.sports.dsty3.base.BaseESportsActivity;
import com.valnetra.sports.dsty3.ui.adapter.CommonVpStateAdapter;
import com.valnetra.sports.dsty3.ui.fragment.CompetitionTeamFragment;
import com.valnetra.sports.dsty3.ui.fragment.DataRankingFragment;
import com.valnetra.sports.dsty3.ui.fragment.MatchIntegralFragment;
import com.valnetra.sports.dsty3.ui.fragment.TournamentMatchListFragment;
import com.valnetra.sports.dsty3.vm.MatchDataVM;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import resource.Resource;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import cache.MatchLibCache;

import async.AsyncRunner;

import task.BackgroundTask;

import app.resource.ColorRes;
import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import util.DateFormatter;
import util.ImageLoader;

@Route(path = "/E_MATCH/ROUTER_GAME_DETAIL")
public class VerticalVideoVideoActivity extends BaseESportsActivity {

    /**
     * Defaults to 0 when the intent has no "leagueId" extra.
     */
    private long leagueId;
    private int sportId;
    /**
     * Seeds matchItem.isFollow each time data loads; after that matchItem.isFollow is the value
     * toggled and displayed.
     */
    private boolean followedAtStart;
    private NoScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ImageView logoImage;
    private TextView nameText;
    private TextView timeText;
    private TextView prizeText;
    private TextView cityText;
    private ImageView sportBgImage;
    private LinearLayout followButton;
    private ImageView followIcon;
    private TextView followText;

    /**
     * Followed leagues as last saved; may be null until toggleFollow creates an empty list.
     */
    private List<MatchLib> matchLibs;
    /**
     * The edited list waiting for the save result; onFollowResult adopts it only on success.
     */
    private List<MatchLib> pendingLibs;
    /**
     * Entry built from matchItem, appended to the list when following.
     */
    private MatchLib currentLib;
    private MatchDataItem matchItem;
    private MatchDataVM dataViewModel;
    private MatchLibVM libViewModel;

    /**
     * Transparent status and navigation bars with dark icons; fitsSystemWindows(false) lets
     * content draw beneath the status bar.
     */
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(ColorRes.transparent)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void observeData() {
        // Errors only toast the message; a null success payload is ignored, leaving the header
        // unfilled.
        dataViewModel.matchData.observe(this, new LiveDataObserver<MatchDataItem>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                super.onError(code, msg);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(MatchDataItem items) {
                if (items != null) {
                    matchItem = items;
                    // Every successful load resets the follow state to the intent's flag, not to
                    // the last toggle.
                    matchItem.isFollow = followedAtStart ? 1 : 0;
                    currentLib = MatchLib.getMatchLib(matchItem);
                    // The sport id is stamped on the entry so that a saved follow carries it.
                    currentLib.setSportType(sportId);
                    bindMatchInfo();
                }
            }
        });
        // Save results from libViewModel.saveMatchLibs arrive in onFollowResult.
        libViewModel.updateResult.observe(this, this::onFollowResult);
    }

    @Override
    protected void bindListeners() {
        findView(IdRes.hf).setOnClickListener(v -> {
            onBackClick(v);
        });
        followButton.setOnClickListener(v -> {
            onFollowClick(v);
        });
    }

    @Override
    protected void parseIntent() {
        Intent bundle = getIntent();
        // Without an intent the defaults remain: ids 0, not followed, matchLibs null.
        if (bundle == null) return;
        leagueId = bundle.getLongExtra("leagueId", 0);
        sportId = bundle.getIntExtra("sportId", 0);
        followedAtStart = bundle.getBooleanExtra("isFollow", false);
        matchLibs = bundle.getParcelableArrayListExtra("matchLibs");
    }

    @Override
    protected void initData() {
        // Picks a per-sport background; any other sport id keeps the layout's default.
        if (sportId == MatchEnum.DOTA.code) {
            sportBgImage.setBackgroundResource(DrawableIds.gpw);
        } else if (sportId == MatchEnum.CS.code) {
            sportBgImage.setBackgroundResource(DrawableIds.gpc);
        } else if (sportId == MatchEnum.LOL.code) {
            sportBgImage.setBackgroundResource(DrawableIds.g9o);
        } else if (sportId == MatchEnum.KOG.code) {
            sportBgImage.setBackgroundResource(DrawableIds.g98);
        }
        // Asynchronous; the result is handled by the observer set up in observeData.
        dataViewModel.loadMatchData(leagueId, sportId);
    }

    @Override
    protected void initViewModels() {
        dataViewModel = getViewModel(MatchDataVM.class);
        libViewModel = getViewModel(MatchLibVM.class);
    }

    @Override
    protected void initViews() {
        viewPager = this.findViewById(IdRes.gmw);
        tabLayout = this.findViewById(IdRes.gmz);
        logoImage = this.findViewById(IdRes.goa);
        nameText = this.findViewById(IdRes.go8);
        timeText = this.findViewById(IdRes.got);
        prizeText = this.findViewById(IdRes.gom);
        cityText = this.findViewById(IdRes.goo);
        sportBgImage = this.findViewById(IdRes.go6);
        followButton = this.findViewById(IdRes.god);
        followIcon = this.findViewById(IdRes.hr);
        followText = this.findViewById(IdRes.hb);
        // initTabs branches on sportId, so parseIntent must already have run.
        initTabs();
    }

    @Override
    protected void observeEvents() {

    }

    private void initTabs() {
        List<Fragment> list = new ArrayList<>();
        String[] strs;
        // KOG gets three pages with no team page, others get four; the titles array and the
        // fragment list must keep the same length and order.
        if (sportId == MatchEnum.KOG.code) {
            strs = new String[]{"赛况",  "比赛", "数据榜"};
            list.add(MatchIntegralFragment.newInstance(sportId, "" + leagueId, false));
            list.add(TournamentMatchListFragment.newInstance(sportId, "" + leagueId));
            list.add(DataRankingFragment.newInstance(leagueId, sportId));
        } else {
            strs = new String[]{"赛况",  "比赛", "战队", "数据榜"};
            list.add(MatchIntegralFragment.newInstance(sportId, "" + leagueId, false));
            list.add(TournamentMatchListFragment.newInstance(sportId, "" + leagueId));
            list.add(CompetitionTeamFragment.newInstance(leagueId, sportId));
            list.add(DataRankingFragment.newInstance(leagueId, sportId));
        }

        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), list));
        // 缓存全部页面
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setViewPager(viewPager, strs);
        viewPager.setScroll(true);// 设置ViewPager是否可以滚动
        tabLayout.setSnapOnTabClick(true);//禁止页面切换的过度动画
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection is reported to ClickTracker.
                ClickTracker.Holder.track();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ju;
    }

    /**
     * Does nothing until match data has loaded. A copy of the list is edited on the background task
     * and saved in onPostExecute. isFollow and matchLibs change only in onFollowResult after the save
     * succeeds.
     */
    private void toggleFollow() {
        // Ignored until league data has loaded, because currentLib and the league id come from
        // matchItem.
        if (matchItem == null) return;
        ClickTracker.Holder.track();
        if (matchLibs == null) {
            matchLibs = new ArrayList<>();
        }
        showLoading();
        final List<MatchLib> edited = new ArrayList<>(matchLibs);
        AsyncRunner.run(new BackgroundTask<String, String>("") {
            @Override
            public String doInBackground(String var) {
                // Unfollowing removes the first entry whose tournament id equals matchItem.id
                // parsed as a long, e.g. "1024" matches 1024. If none matches, the unchanged copy
                // is still saved.
                if (matchItem.isFollow == 1) {
                    MatchLib deleteLib = null;
                    for (MatchLib entity : edited) {
                        if (entity.getTournamentId() == NumberUtils.toLong(matchItem.id)) {
                            deleteLib = entity;
                            break;
                        }
                    }
                    if (deleteLib != null) {
                        edited.remove(deleteLib);
                    }
                } else {
                    edited.add(currentLib);
                }
                return "";
            }

            @Override
            public void onPostExecute(String result) {
                // Stored before saving so onFollowResult can commit exactly the list that was
                // sent.
                pendingLibs = edited;
                libViewModel.saveMatchLibs(edited);
            }
        });
    }

    private void onFollowResult(Resource resource) {
        hideLoading();
        if (resource.isSuccess()) {
            // Flips between 0 and 1: |1-1| gives 0 and |1-0| gives 1.
            matchItem.isFollow = Math.abs(1- matchItem.isFollow);
            matchLibs = pendingLibs;
            ToastUtils.show(matchItem.isFollow == 1 ? "关注成功" : "取消关注成功");
            updateFollowButton();
            // After success the list is cached and the league id is posted on
            // SCORE_HOT_SCHEDULE_CHANGE.
            MatchLibCache.save(matchLibs);
            LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long.class).post(NumberUtils.toLong(matchItem.id));
        } else {
            // On failure isFollow and matchLibs stay as they were; pendingLibs is overwritten on
            // the next toggle.
            showToast("操作失败");
        }
    }

    /**
     * 0 shows the icon with white "添加"; 1 hides the icon and shows "已添加" in semi-transparent white
     * on the other background.
     */
    private void updateFollowButton() {
        followButton.setBackgroundResource(matchItem.isFollow == 0 ? DrawableIds.nb : DrawableIds.wa);
        followIcon.setVisibility(matchItem.isFollow == 0 ? View.VISIBLE : View.GONE);
        followText.setText(matchItem.isFollow == 0 ? "添加" : "已添加");
        followText.setTextColor(Color.parseColor(matchItem.isFollow == 0 ? "#ffffff" : "#80ffffff"));
    }

    private void bindMatchInfo() {
        ImageLoader.load(this, matchItem.logoUrl, logoImage);
        nameText.setText(matchItem.cnName);
        // Shows "start - ?" when formatting endTime gives an empty string; otherwise the raw
        // endTime is shown, not the formatted one.
        timeText.setText(matchItem.startTime + " - " + (TextUtils.isEmpty(DateFormatter.format(matchItem.endTime)) ? "?" : matchItem.endTime));
        prizeText.setText(matchItem.pricePool);
        cityText.setText(matchItem.cityName);
        // Sets the follow button from the seeded isFollow after each data load.
        updateFollowButton();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onFollowClick(View v) {
        toggleFollow();
    }

}
