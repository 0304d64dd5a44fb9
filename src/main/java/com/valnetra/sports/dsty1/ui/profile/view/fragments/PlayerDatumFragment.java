/*
 * Shows a player's basic profile. Name and birth date come straight from the Player passed to
 * newInstance, while the PlayerDatumVM request only decides whether the content or a placeholder
 * state is shown. prepareData unpacks the player and gets the view model, findViews fills the text
 * views from that player, and initListeners hooks up the retry button and the view model's result.
 * Initial load, pull-to-refresh and retry all call loadData4.
 */
package com.valnetra.sports.dsty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty1.ui.profile.data.Player;
import com.valnetra.sports.dsty1.ui.profile.data.PlayerDatumBean;
import com.valnetra.sports.dsty1.ui.profile.presenter.PlayerDatumVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.IdRes;
import app.resources3.LayoutRes;
import res.StringRes;

/**
 * 球员详情-数据
 */
public class PlayerDatumFragment extends BaseRefreshFragment {

    private TextView nameView, birthdateView, extraView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    private PlayerDatumVM viewModel;

    /**
     * Never null after prepareData, which substitutes a new empty Player when the argument is
     * absent.
     */
    private Player player;

    //传参工具
    public static PlayerDatumFragment newInstance(Player player) {
        PlayerDatumFragment playerDatumFragment = new PlayerDatumFragment();

        Bundle bundle = new Bundle();
        // Player must be Serializable to go into the bundle; prepareData reads it back under the
        // same key.
        bundle.putSerializable("player", player);
        playerDatumFragment.setArguments(bundle);

        return playerDatumFragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_player_datum;
    }

    @Override
    protected void loadData() {
        loadData4();
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();

        // The cast expects the "player" entry to hold a Player, which is what newInstance writes
        // under this key.
        player = (Player) bundle.getSerializable("player");
        if (player == null) {
            player = new Player();
        }

        viewModel = getViewModel(PlayerDatumVM.class);
    }

    @Override
    protected void findViews() {
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = findViewById(IdRes.refresh_layout);
        nameView = findViewById(IdRes.tv_name);
        birthdateView = findViewById(IdRes.tv_birthdate);
        extraView = findViewById(IdRes.tv_extra);

        initRefreshLayout();
        setLoadMoreEnabled(false);
        setAutoLoadMoreEnabled(true);

        //设置数据
        if (player != null) {
            // Name and birth date are shown exactly as the getters return them, without the "-"
            // substitution ClubDatumFragment uses, while the extra line is fixed at "-".
            nameView.setText(player.getCnName());
            birthdateView.setText(player.getBirthdate());
            extraView.setText("-");
        } else {
            showError(ResourceUtils.getString(StringRes.player_info_empty));
        }

        // Turns off nested scrolling on the refresh layout for this page.
        refreshLayout.setEnableNestedScroll(false);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        // A non-null bean swaps the placeholder for the views already filled in findViews. A null
        // bean shows the error page with no text, and a failure shows the empty page with its
        // message.
        viewModel.datumData.observe(this, new LiveDataObserver<PlayerDatumBean>() {
            @Override
            public void onSuccess(PlayerDatumBean data) {
                if (data != null) {
                    showPlaceholderContent();
                } else {
                    showError("");
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                showEmpty(message);
            }
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        loadData4();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void onRetryClick(View view) {
        loadData4();
    }

    /**
     * Every load path ends here. The request carries no player id, and its result returns through
     * datumData.
     */
    private void loadData4() {
        viewModel.requestData();
    }
}
