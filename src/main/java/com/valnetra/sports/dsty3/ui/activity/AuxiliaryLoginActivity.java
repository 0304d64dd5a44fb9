/*
 * Shows an esports player's detail page: a collapsing header with photo, team, country, position
 * and a follow toggle, above data, hero and match-history sections. start checks the ids,
 * parseIntent reads them, and loadData requests both the player detail and the team's tournament
 * list. Observers registered in onLoadData bind each result into the header and sub-layouts.
 * Picking a tournament or refreshing from the header reloads the detail with a new tournament id
 * or page. Follow goes through commonMatchVM; when the user is logged out, a pending flag is kept
 * and the request is retried after the login-success event.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import screen.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.vm.CommonMatchVM;
import com.valnetra.sports.dsty3.base.BaseESportsActivity;
import com.valnetra.sports.dsty3.model.PlayerDetailInfoData;
import com.valnetra.sports.dsty3.model.TeamtournamentBean;
import com.valnetra.sports.dsty3.vm.CompetitionTeamVM;
import com.valnetra.sports.dsty3.widget.PlayerBasicsDataLayout;
import com.valnetra.sports.dsty3.widget.PlayerCommonHeroLayout;
import com.valnetra.sports.dsty3.widget.PlayerExtHeaderLayout;
import com.valnetra.sports.dsty3.widget.PlayerMatchHistoryLayout;
import com.valnetra.sports7.customimageviewlib.CustomImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.baselib.data.UserInfo;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import navigation.MatchNavigator;

import app.resource.ColorRes;
import app.resource.IdRes;
import app.resource.LayoutRes;

import format.PositionFormatter;

import util.ImageLoader;

/**
 * 电竞选手数据详情页
 */
@Route(path = "/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY")
public class AuxiliaryLoginActivity extends BaseESportsActivity {

    private ImageView back;
    private View bgView;
    private ImageView follow;
    private ImageView teamLogo;
    private ImageView countryFlag;
    private TextView nameTv;
    private TextView positionAndNameTv;
    private CustomImageView playerLogoBg;
    private CustomImageView playerLogo;

    private LinearLayout linearHeader;
    private TextView positionTv;
    private TextView teamTv;
    private AppBarLayout appbar;
    private Toolbar toolbar;
    private CompetitionTeamVM viewModel;
    private CommonMatchVM commonMatchVM;

    private PlaceholderView placeholderView;
    private PlayerBasicsDataLayout playerDataLayout;
    private PlayerCommonHeroLayout playerHeroLayout;

    /**
     * Latest loaded detail, null until the first successful load; the follow click and the
     * pending-follow retry do nothing while it is null.
     */
    private PlayerDetailInfoData playerDetail;
    /**
     * Tournaments in server order; the matching names are kept at the same index in
     * teamTournamentNameList so a selected position maps back to a tournament id.
     */
    private List<TeamtournamentBean> teamTournametList;
    /**
     * Names are appended on every tournament-list success and the list is never cleared.
     */
    private List<String> teamTournamentNameList = new ArrayList<>();

    private PlayerExtHeaderLayout playerExtHeaderLayout;
    private PlayerMatchHistoryLayout playerExtHistoryLayout;
    private int matchType;
    private String playerId;
    private String teamId;
    /**
     * Null until a tournament is chosen; a refresh from the header resets it to "" to drop the
     * filter.
     */
    private String tournamentId;
    /**
     * Set when follow is tapped while logged out, and cleared once the retried follow request has
     * been sent.
     */
    private boolean isFollowFlag = false;
    /**
     * One-based page for the detail request; a refresh sets it from the header position.
     */
    private int page = 1;

    /**
     * Ignores a null context; if either id maps to 0 through NumberUtils.toInt, a toast is shown
     * and the screen is not opened.
     */
    public static void start(Context context, int matchType, String playerId, String teamId) {
        if (context == null) {
            return;
        }
        if (NumberUtils.toInt(playerId) == 0 || NumberUtils.toInt(teamId) == 0) {
            ToastUtils.show(context, "暂无数据");
            return;
        }
        Intent intent = new Intent(context, AuxiliaryLoginActivity.class);
        intent.putExtra("matchType", matchType);
        intent.putExtra("playerId", playerId);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_player_detail;
    }

    @Override
    protected void bindListeners() {
        back.setOnClickListener(this::onBackClick);
        follow.setOnClickListener(this::onFollowClick);
        // The cast picks the OnOffsetChangedListener overload, because AppBarLayout also has a
        // BaseOnOffsetChangedListener overload that the method reference would match.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onHeaderOffsetChanged);
        playerExtHeaderLayout.setOnSelectListener(this::onTournamentSelected);
    }

    @Override
    protected void onPostInit() {
    }

    @Override
    protected void registerEvents() {
        // The observer is tied to this activity's lifecycle, so login events only reach it while
        // the page is alive.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onLoginSuccess);
    }

    private void onLoginSuccess(UserInfo userInfo) {
        // Waits 800 ms, posted on the header view, before retrying the pending follow.
        linearHeader.postDelayed(this::applyPendingFollow, 800);
    }

    // Repeats the follow request that was interrupted by the login prompt
    private void applyPendingFollow() {
        // If the detail has not loaded yet, the flag stays set and no request is sent.
        if (isFollowFlag) {
            PlayerDetailInfoData data = playerDetail;
            if (data != null) {
                // isFollow == 0 means the player is not followed yet, so true asks to follow and
                // false asks to unfollow.
                commonMatchVM.switchFollow(playerId, matchType, data.isFollow == 0);
                isFollowFlag = false;
            }
        }
    }

    @Override
    protected void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Missing matchType defaults to DOTA.
        matchType = intent.getIntExtra("matchType", MatchEnum.DOTA.code);
        playerId = intent.getStringExtra("playerId");
        teamId = intent.getStringExtra("teamId");
    }

    @Override
    protected void loadData() {
        placeholderView.showLoading();
        // On the first load tournamentId is still null and page is 1, so the detail is requested
        // unfiltered.
        viewModel.loadPlayerDetail(matchType, playerId, teamId, tournamentId, page);
        // 请求战队赛事列表
        viewModel.loadTeamTournaments(matchType, teamId);
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(CompetitionTeamVM.class);
        commonMatchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void initView() {
        back = (ImageView) bindView(IdRes.iv_back);
        bgView = (View) bindView(IdRes.view_bg);
        follow = (ImageView) bindView(IdRes.iv_follow);
        teamLogo = (ImageView) bindView(IdRes.iv_team_logo);
        countryFlag = (ImageView) bindView(IdRes.iv_country);
        nameTv = (TextView) bindView(IdRes.tv_name);
        positionAndNameTv = (TextView) bindView(IdRes.tv_position_name);

        playerLogoBg = (CustomImageView) bindView(IdRes.iv_player_logo_bg);
        linearHeader = (LinearLayout) bindView(IdRes.ll_header);
        positionTv = (TextView) bindView(IdRes.tv_position);
        teamTv = (TextView) bindView(IdRes.tv_team);
        playerLogo = (CustomImageView) bindView(IdRes.iv_player_logo);
        appbar = (AppBarLayout) bindView(IdRes.app_bar);
        toolbar = (Toolbar) bindView(IdRes.toolbar);

        placeholderView = (PlaceholderView) bindView(IdRes.placeholder_view);
        playerExtHeaderLayout = (PlayerExtHeaderLayout) bindView(IdRes.player_ext_header);
        playerDataLayout = (PlayerBasicsDataLayout) bindView(IdRes.player_basics_data);
        playerHeroLayout = (PlayerCommonHeroLayout) bindView(IdRes.player_common_hero);
        playerExtHistoryLayout = (PlayerMatchHistoryLayout) bindView(IdRes.player_match_history);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(ColorRes.white)
                .keyboardEnable(true)
                .init();

        // The status-bar height is needed because fitsSystemWindows(false) lets content draw under
        // the status bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // The value is the screen width despite the variable name; it drives both header
        // dimensions.
        int screenHeight = ScreenUtils.getScreenWidth(getSelf());
        // Integer division runs first: a width of 1080 gives 1080 / 15 = 72, then 72 × 8 = 576 px.
        int playerLogoHeight = (screenHeight / 15) * 8;

        CollapsingToolbarLayout.LayoutParams layoutParamsToolbar = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // The top margin pushes the toolbar below the transparent status bar.
        layoutParamsToolbar.setMargins(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(layoutParamsToolbar);


        FrameLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) linearHeader.getLayoutParams();
        layoutParams.width = screenHeight;
        // With the 576 px example and a 63 px status bar, the header becomes 639 px tall and
        // full-width.
        layoutParams.height = playerLogoHeight + statusBarHeight;
        linearHeader.setLayoutParams(layoutParams);

    }

    @Override
    protected void onLoadData() {

        viewModel.playerDetailData.observe(this, new LiveDataObserver<PlayerDetailInfoData>() {
            @Override
            public void onError(int code, @Nullable String errorMsg) {
                // Errors dismiss the placeholder and show the message as a toast, leaving the
                // previously bound data in place.
                hideLoading();
                placeholderView.dismiss();
                showToast(errorMsg + "");
            }

            @Override
            public void onSuccess(PlayerDetailInfoData data) {
                hideLoading();
                placeholderView.dismiss();
                if (data == null) {
                    // A null result is replaced by an empty object so every binder below still
                    // runs, with default field values.
                    data = new PlayerDetailInfoData();
                }
                // Must be stored before bindPlayerInfo, which reads playerDetail rather than the
                // local variable.
                playerDetail = data;
                bindPlayerInfo();
                playerDataLayout.bindData(data, matchType);
                playerHeroLayout.bindData(data, matchType);
                playerExtHistoryLayout.setData(data);
            }
        });


        viewModel.teamTournamentData.observe(this, new LiveDataObserver<List<TeamtournamentBean>>() {
            @Override
            public void onSuccess(List<TeamtournamentBean> bean) {
                teamTournametList = bean;
                if (bean != null && bean.size() > 0) {
                    for (TeamtournamentBean tournamentBean : bean) {
                        teamTournamentNameList.add(tournamentBean.tournamentName);
                    }
                }
            }
        });

        commonMatchVM.readFlagData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Flips the state: 0 becomes 1 and 1 becomes 0; any other value n becomes |1 − n|,
                // for example 2 becomes 1.
                playerDetail.isFollow = Math.abs(1 - playerDetail.isFollow);
                ToastUtils.showMessage(playerDetail.isFollow == 1 ? "关注成功" : "取消关注成功");
                follow.setSelected(playerDetail.isFollow == 1);
            }

            @Override
            public void onError(int code, @Nullable String s) {
                ToastUtils.showMessage(s);
            }
        });

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The login check comes first, so a logged-out tap sets the pending flag even before the
     * detail has loaded.
     */
    private void onFollowClick(View view) {
        if (!UserManager.isLogin()) {
            MatchNavigator.toLogin(getSelf());
            isFollowFlag = true;
            return;
        }
        if (playerDetail == null) {
            return;
        }
        commonMatchVM.switchFollow(playerId, matchType, playerDetail.isFollow == 0);
    }

    private void onHeaderOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The ratio is 0 when fully expanded and 1 when fully collapsed. For example, an offset of
        // -150 with a range of 300 gives 0.5: the name fades to 0.5 and the other views reach
        // 0.25.
        float percent = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        nameTv.setAlpha(1.0F - percent);
        // Only at full collapse do the title, logo background and backdrop jump to full opacity;
        // before that they stay at most 0.5.
        if (percent == 1.0F) {
            positionAndNameTv.setAlpha(1.0F);
            playerLogoBg.setAlpha(1.0f);
            bgView.setAlpha(1.0f);
        } else {
            positionAndNameTv.setAlpha(percent / 2);
            playerLogoBg.setAlpha(percent / 2);
            bgView.setAlpha(percent / 2);
        }
    }

    /**
     * Returns true only when a new detail request was started. With refresh, position -1 maps to
     * page 1 and other positions to position + 1, and the tournament filter is dropped. Otherwise
     * the names are handed to the header and the tournament at the position is loaded using the
     * current page.
     */
    private boolean onTournamentSelected(boolean refresh, int position, String name) {

        if (refresh) {
            tournamentId = "";
            page = position == -1 ? 1 : position + 1;
            showLoading();
            viewModel.loadPlayerDetail(matchType, playerId, teamId, tournamentId, page);
            return true;
        }


        if (teamTournamentNameList == null || teamTournamentNameList.isEmpty()) {
            showToast("暂无数据");
            return false;
        }
        playerExtHeaderLayout.setDataList(teamTournamentNameList);
        // This check runs before -1 is mapped to 0; a non-empty list still guarantees that index 0
        // exists.
        if (teamTournametList == null || teamTournametList.isEmpty() || teamTournametList.size() <= position) {
            showToast("暂无数据");
            return false;
        }
        if (position == -1) {
            position = 0;
        }
        TeamtournamentBean tournamentBean = teamTournametList.get(position);
        // A tournament id of 0 is treated as having no tournament, so nothing is loaded.
        if (tournamentBean == null || tournamentBean.tournamentId == 0) {
            return false;
        }
        tournamentId = String.valueOf(tournamentBean.tournamentId);
        showLoading();
        viewModel.loadPlayerDetail(matchType, playerId, teamId, tournamentId, page);
        return true;
    }

    private void bindPlayerInfo() {
        // The local copy shadows the field; the position lines below read the field directly,
        // which holds the same value.
        int matchType = this.matchType;
        nameTv.setText(playerDetail.playerName);
        ImageLoader.load(this, playerDetail.playerPicUrl, playerLogo);
        ImageLoader.load(this, playerDetail.playerPicUrl, playerLogoBg);
        ImageLoader.loadLogo(this, playerDetail.teamLogo, teamLogo);
        ImageLoader.load(this, playerDetail.countryLogo, countryFlag);
        // The team alias is preferred, and the full team name is shown only when the alias is
        // empty.
        teamTv.setText(TextUtils.isEmpty(playerDetail.aliasTeam) ? playerDetail.fullNameTeam : playerDetail.aliasTeam);

        // CS players have no position, so the position label is hidden and the collapsed title
        // shows only the name.
        if (matchType == MatchEnum.CS.code) {
            positionTv.setVisibility(View.GONE);
            positionAndNameTv.setText(playerDetail.playerName);
        } else {
            // The position text comes from the numeric position code, formatted with the LOL
            // naming flag, and the collapsed title shows "name/position".
            positionAndNameTv.setText(playerDetail.playerName + "/" + PositionFormatter.typeOfValue(NumberUtils.toInt(playerDetail.position), this.matchType == MatchEnum.LOL.code));
            positionTv.setText(PositionFormatter.typeOfValue(NumberUtils.toInt(playerDetail.position), this.matchType == MatchEnum.LOL.code));
        }
        // The icon's selected state shows whether the player is currently followed.
        follow.setSelected(playerDetail.isFollow == 1);

    }

}
