/*
 * Hosts a team/player switch that swaps between two best-list child fragments in best_container:
 * bestType 1 under tag "team" and 2 under tag "player". loadData takes the season from the hosting
 * TemplateDetailPrepareActivity and the sport type from the arguments, then shows the team child.
 * Each child is created the first time its tab is shown and is reused afterwards. The seasonId
 * held here only seeds children created later, while existing children react to season events
 * themselves.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.data.MatchLibSeason;
import com.valnetra.sports.common.base.BaseRefreshIntervalFragment;
import com.valnetra.sports.dsty.ui.z.activity.TemplateDetailPrepareActivity;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

public class MatchLibFootballBestFragment extends BaseRefreshIntervalFragment {

    private TextView teamTab;

    private TextView playerTab;

    private MatchLibDetailVM viewModel;


    //赛事大类类型 足球 篮球
    private int sportType = 0;

    private String seasonId = "";

    //当前的碎片
    private Fragment currentFragment;

    /**
     * sportType is the only argument; the season comes from the activity in loadData.
     */
    public static MatchLibFootballBestFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibFootballBestFragment fragment = new MatchLibFootballBestFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initListeners() {

        teamTab.setOnClickListener(this::onTeamTabClick);
        playerTab.setOnClickListener(this::onPlayerTabClick);

        //切换赛季
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, this::onSeasonSelected);
    }

    @Override
    protected void loadData() {
        // With any other host activity, seasonId stays empty or keeps the last value from a season
        // event.
        if (getActivity() instanceof TemplateDetailPrepareActivity) {
            seasonId = ((TemplateDetailPrepareActivity) getActivity()).getSeasonId();
        }

        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }

        showTabFragment(1, "team");
    }

    @Override
    protected void findViews() {
        teamTab = findViewById(IdRes.team_tab);
        playerTab = findViewById(IdRes.player_tab);
        //设置按钮为球队
        teamTab.setSelected(true);
        playerTab.setSelected(false);
        teamTab.setTextColor(getResources().getColor(ColorRes.white));
        playerTab.setTextColor(getResources().getColor(ColorRes.color_959db0));
    }

    @Override
    protected void onViewClick(View view) {
    }


    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_lib_best;
    }


    @Override
    public void prepareData() {
        viewModel = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Looks up the child by tag and creates it only if absent, with the current seasonId and
     * sportType. It hides the previously shown child and shows this one, and records it as current
     * for the next switch.
     */
    private void showTabFragment(int bestType, String tag) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment bestFragment = null;
        bestFragment = fragmentManager.findFragmentByTag(tag);
        if (bestFragment == null) {
            bestFragment = MatchLibFootballBestChildFragment.newInstance(seasonId, sportType, bestType);
            transaction.add(IdRes.best_container, bestFragment, tag);
        }
        // Is null only on the first call; then any child restored after recreation is hidden.
        if (currentFragment != null ){
            transaction.hide(currentFragment);
        } else {
            for (Fragment restored : fragmentManager.getFragments()) {
                if (restored != bestFragment) {
                    transaction.hide(restored);
                }
            }
        }
        transaction.show(bestFragment);
        currentFragment = bestFragment;
        // Allows the commit even after state has been saved, where a plain commit would throw; the
        // change may then be lost if the fragment is restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Clicking the tab that is already shown still runs a transaction, but the tag lookup finds
     * the existing child, so no new one is created.
     */
    private void onTeamTabClick(View view) {

        ClickTracker.trackerHolder.track();
        showTabFragment(1, "team");

        //球队/球员切换
        teamTab.setSelected(true);
        playerTab.setSelected(false);
        teamTab.setTextColor(getResources().getColor(ColorRes.white));
        playerTab.setTextColor(getResources().getColor(ColorRes.color_959db0));
    }

    /**
     * Switches to the player child, bestType 2, and swaps the selected state and colours of the
     * two tabs.
     */
    private void onPlayerTabClick(View view) {

        ClickTracker.trackerHolder.track();
        //设置按钮为球员
        showTabFragment(2, "player");
        teamTab.setSelected(false);
        playerTab.setSelected(true);
        teamTab.setTextColor(getResources().getColor(ColorRes.color_959db0));
        playerTab.setTextColor(getResources().getColor(ColorRes.white));
    }

    /**
     * Updates only the season handed to children created later; children that already exist
     * observe the same event key and reload themselves.
     */
    private void onSeasonSelected(MatchLibSeason season) {
        Log.d("打印赛季选择器消息分发", "收到消息2");
        if (season != null) {
            seasonId = season.getSeasonId();
        }
    }
}
