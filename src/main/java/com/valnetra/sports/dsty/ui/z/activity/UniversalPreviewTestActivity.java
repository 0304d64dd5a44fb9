/*
 * Shows a team's player transfers for one season in a vertical list, with a tappable season label
 * for switching seasons. initParams reads the team id, sport id and logo from the launching
 * Intent. initView sets up the list and enters the loading state, initListener subscribes to the
 * view model's seasons and transfers streams, and loadData asks only for seasons. A successful
 * season load takes the first season and requests its transfers; picking another season in the
 * dialog updates the same year field and requests again. initViewModel must run before
 * initListener, because the observers are registered on the view model's fields.
 */
package com.valnetra.sports.dsty.ui.z.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.api.data.MatchLibTeamSeason;
import com.valnetra.sports.baselib.api.data.PlayerTransfer;
import com.valnetra.sports.baselib.api.data.PlayerTransferIn;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.dsty.ui.match.dialog.TeamSeasonSelectDialog;
import com.valnetra.sports.dsty.ui.z.adapter.MatchLibTeamDetailTransferAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibTeamDetailVM;
import com.gyf.immersionbar.ImmersionBar;

import dialog.DialogColorRes;

import resource.Resource;

import util.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 测试 UniversalPreview
 */
@Route(path = "/SCORE/UniversalPreviewTestActivity")
public class UniversalPreviewTestActivity extends BaseRefreshActivity {


    /**
     * Created in initViewModel; its seasons stream drives onSeasonsLoaded and its transfers stream
     * drives onTransferLoaded.
     */
    MatchLibTeamDetailVM viewModel;

    MatchLibTeamDetailTransferAdapter adapter;
    /**
     * Falls back to 1 when the Intent has no "teamId" extra, and is passed unchanged to both
     * loads.
     */
    int teamId;
    /**
     * Taken from the "logo" extra and loaded into the header image in initListener; it stays null
     * if the extra is absent.
     */
    String logo;
    int sportId;
    RecyclerView recyclerView;

    /**
     * Stays null until the first successful season load, so the season dialog refuses to open
     * before then.
     */
    List<Integer> seasons;
    /**
     * The season currently on screen; it is set from the first loaded season or from a dialog
     * pick, and the dialog uses it to mark the current choice.
     */
    int year;

    /**
     * On failure the error is shown. On an empty list no transfer request is made, and since only
     * onTransferLoaded calls hideLoading, the screen keeps the loading state started in initView.
     */
    private void onSeasonsLoaded(Resource<List<Integer>> listResource) {
        if (!listResource.isSuccess()) {
            showError(listResource.getMessage());
            return;
        }
        seasons = listResource.getData();
        // The first entry, in the order the view model delivers it, becomes the default season for
        // the label, the year field and the transfer request.
        if (seasons.size() > 0) {
            TextView tvSeason = findView(IdRes.tv_season);
            tvSeason.setText(String.valueOf(seasons.get(0)));
            year = seasons.get(0);
            viewModel.loadTransfers(teamId, year, sportId);
        }
    }

    /**
     * Flattens the result into one list: for each non-empty group a header row carrying that
     * group's fee total and unit, then that group's players. With two incoming and no outgoing
     * players the list holds three rows, and the outgoing group is left out entirely.
     */
    private void onTransferLoaded(Resource<PlayerTransfer> listResource) {
        hideLoading();
        // When data is null or both lists are empty, the error is shown if the request failed,
        // otherwise the list is cleared and the empty state shown.
        if (listResource.getData() != null && (listResource.getData().getInList().size() > 0 || listResource.getData().getOutList().size() > 0)) {
            showContent();
            // Header rows are PlayerTransferIn objects marked with UI type 1, so they share one
            // element type with the player rows; transfer type 1 marks the incoming header and 2
            // the outgoing one.
            List<PlayerTransferIn> items = new LinkedList<>();

            if (listResource.getData().getInList().size() > 0) {
                PlayerTransferIn item = new PlayerTransferIn();
                item.setUIType(1);
                item.setTransferType(1);
                item.setTransferFeeUnit(listResource.getData().getInTransferFeeUnit());
                item.setTransferFee(listResource.getData().getInTransferFee());
                items.add(item);
                items.addAll(listResource.getData().getInList());
            }

            if (listResource.getData().getOutList().size() > 0) {
                PlayerTransferIn item = new PlayerTransferIn();
                item.setUIType(1);
                item.setTransferType(2);
                item.setTransferFee(listResource.getData().getOutTransferFee());
                item.setTransferFeeUnit(listResource.getData().getOutTransferFeeUnit());
                items.add(item);
                items.addAll(listResource.getData().getOutList());
            }

            adapter.setNewData(items);

        } else if (!listResource.isSuccess()) {
            showError(listResource.getMessage());
        } else {
            // Replaces any rows from an earlier season before showing the empty state.
            adapter.setNewData(new ArrayList<>());
            showEmpty("");
        }
    }

    /**
     * Ignores a null selection. The label, the year field and the request follow the pick.
     */
    private void onSeasonSelected(MatchLibTeamSeason teamSeason) {
        if (teamSeason == null) {
            return;
        }
        TextView tvSeason = findView(IdRes.tv_season);
        tvSeason.setText(teamSeason.getYear());

        // The labels are built in showSeasonDialog from String.valueOf of integer years, so they
        // parse back to the same number.
        year = Integer.parseInt(teamSeason.getYear());
        viewModel.loadTransfers(teamId, year, sportId);
    }

    private void showSeasonDialog(List<Integer> seasons) {
        // Returns without opening anything while seasons are unloaded or empty.
        if (seasons == null || seasons.isEmpty()) return;
        List<MatchLibTeamSeason> dataSource = new ArrayList<>();
        for (int i = 0; i < seasons.size(); i++) {
            MatchLibTeamSeason teamSeason = new MatchLibTeamSeason();
            teamSeason.setYear(String.valueOf(seasons.get(i)));
            dataSource.add(teamSeason);
        }
        // A fresh object that carries only the current year marks the preselected entry.
        MatchLibTeamSeason curTeamSeason = new MatchLibTeamSeason();
        curTeamSeason.setYear(String.valueOf(year));
        new TeamSeasonSelectDialog()
                .setTeamSeasons(dataSource)
                .setSelectedTeamSeason(curTeamSeason)
                .setListener(this::onSeasonSelected)
                .showDialog(getSupportFragmentManager());
    }

    @Override
    protected void initListener() {
        // The header logo is loaded here, so logo must already be read by initParams.
        findView(IdRes.iv_back).setOnClickListener(this::onBackClick);
        ImageLoader.loadImage(context, logo, findView(IdRes.iv_team_logo));
        viewModel.seasons.observe(this, this::onSeasonsLoaded);
        viewModel.transfers.observe(this, this::onTransferLoaded);
        // The season label and the arrow next to it open the same dialog.
        findView(IdRes.tv_season).setOnClickListener(this::onSeasonViewClick);
        findView(IdRes.iv_season_arrow).setOnClickListener(this::onSeasonButtonClick);
    }

    @Override
    protected void initImmersionBar() {
        // Runs the base bar setup first, then applies the title bar and transparent status and
        // navigation bars on top of it.
        super.initImmersionBar();

        ImmersionBar.with(this)
                .titleBar(getTitleBar())
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(DialogColorRes.transparent)
                .init();

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_universal_preview_test;
    }

    @Override
    protected void initParams() {
        if (getIntent() != null) {
            teamId = getIntent().getIntExtra("teamId", 1);
            logo = getIntent().getStringExtra("logo");
            sportId = getIntent().getIntExtra("sportId", 1);
        }
    }

    @Override
    protected void initView() {
        // The adapter starts with no data; rows arrive only through setNewData in
        // onTransferLoaded.
        recyclerView = findView(IdRes.rv_transfer);

        // 设置Layout
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // 设置适配器
        adapter = new MatchLibTeamDetailTransferAdapter(null);
        recyclerView.setAdapter(adapter);
        // Stays in the loading state until onTransferLoaded runs.
        showLoading("");

        // The status bar is transparent, so the header is pushed down by the status bar height to
        // avoid being drawn under it; at 0 the margin is left as the layout gives it.
        int statusBarHeight = getStatusBarHeight();
        if (statusBarHeight > 0) {
            LinearLayout headInfo = findView(IdRes.ll_head_info);
            // The cast needs the header to sit inside a LinearLayout, or it throws a
            // ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) headInfo.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            headInfo.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name. An id of 0 means it was not found and the
        // height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return findView(IdRes.placeholder_view);
    }

    @Override
    protected void loadData() {
        // Only seasons are requested here; the transfer load follows from onSeasonsLoaded.
        viewModel.loadSeasons(teamId, sportId);
    }

    @Override
    public void initViewModel() {
        viewModel = new MatchLibTeamDetailVM(getApplication(), this, getSupportFragmentManager());
    }

    // region 点击事件
    private void onBackClick(View view) {
        finish();
    }

    private void onSeasonViewClick(View view) {
        showSeasonDialog(seasons);
    }

    private void onSeasonButtonClick(View view) {
        showSeasonDialog(seasons);
    }
    // endregion

}
