/*
 * Shows a full-width activity pinned to the bottom of the screen that lists cached matches, with
 * the tournament logo and league name of the match passed in the intent. initViews reads the
 * intent extra and the cached match JSON and fills the adapter. initData attaches row clicks and
 * observes the follow and unfollow results from the common match ViewModel, and it relies on the
 * adapter that initViews created. A successful result flips the follow flag on the matching row
 * and posts a collection-change event. On destroy the list is posted back as JSON on the event
 * bus.
 */
package com.valnetra.sports.dsty3.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.data.MatchItem;
import com.valnetra.sports.common.base.BaseActivity;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.vm.CommonMatchVM;
import com.valnetra.sports.dsty3.ui.activity.ComplaintsAndFeedbackActivity;
import com.valnetra.sports.dsty3.ui.activity.DataAnalyticsActivity;
import com.valnetra.sports.dsty3.ui.activity.PreviewActivity;
import com.valnetra.sports.dsty3.ui.activity.StrangerMsgActivity;
import com.valnetra.sports.dsty3.ui.adapter.MatchListRcvAdapter;
import com.valnetra.sports.dsty3.vm.MatchListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.CacheUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

import toast.ToastUtils;

import util.ImageLoader;
import util.JsonUtils2;

public class AigcChatActivity extends BaseActivity {

    private TextView leagueNameView;
    private ImageView logoView;
    private String tournamentLogo;
    private MatchInfo matchInfo;
    /**
     * Replaced in initViews by the list parsed from the cache. onDestroy posts it, then clears it
     * and sets it to null.
     */
    private List<MatchItem> matchItems = new ArrayList<>();
    private MatchListRcvAdapter matchListAdapter;

    private MatchListVM matchListVM;
    private CommonMatchVM commonMatchVM;


    @Override
    protected void onPreInitContent() {
        // Both ViewModels are obtained before the content is set up, so initViews and initData can
        // use them.
        this.matchListVM = obtainViewModel(MatchListVM.class);
        this.commonMatchVM = obtainViewModel(CommonMatchVM.class);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_aigc_chat;
    }

    @Override
    public void initViews() {
        // 底部显示，宽度铺满
        final Window window = getWindow();
        // The attributes are changed on a local copy and take effect only when setAttributes
        // applies them.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // Stays null when the intent has no such extra, which is why the later uses check it.
        matchInfo = getIntent().getParcelableExtra("matchInfo");
        // 获取所有的赛事列表
        matchItems = JsonUtils2.parseList(CacheUtils.getMatchItemsJson(), MatchItem.class);

        RecyclerView attentionRecyclerView = findViewById(IdRes.rv_match_list);
        findViewById(IdRes.btn_reserve).setVisibility(View.GONE);
        findViewById(IdRes.btn_more_match).setVisibility(View.GONE);
        leagueNameView = findViewById(IdRes.tv_tournament_name);// 赛事名称
        logoView = findViewById(IdRes.iv_tournament_logo);// 赛事图标
        attentionRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        matchListAdapter = new MatchListRcvAdapter(this);
        matchListAdapter.setShowClock(true);

        matchListAdapter.addData(matchItems);
        attentionRecyclerView.setAdapter(matchListAdapter);

        // The first cached item's logo wins. When there are no items, or that logo is empty, the
        // logo from the intent's match is used instead, and with neither the loader gets null.
        if (matchItems != null && matchItems.size() > 0) {
            tournamentLogo = matchItems.get(0).getTournamentLogo();
        }
        if (TextUtils.isEmpty(tournamentLogo) && matchInfo != null) {
            tournamentLogo = matchInfo.getTournamentLogo();
        }
        // 赛事的图片
        ImageLoader.load(this, tournamentLogo, logoView);
    }

    @Override
    public void initListeners() {
        if (matchInfo == null) {
            return;
        }
        if (leagueNameView != null) {
            // Concatenating with "" turns a null league name into the text "null".
            leagueNameView.setText("" + matchInfo.getLeagueName());
        }
    }


    @Override
    protected void initData() {
        // Both listeners use matchListAdapter, so initViews must have run before this.
        matchListAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        matchListAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        // Result of a follow request. The success payload is the match id, and it sets that row's
        // follow flag to 1.
        commonMatchVM.battleIdsData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String matchId) {
                ToastUtils.showToast("收藏成功");
                updateFollowState(matchId, true);
            }

            @Override
            public void onError(int errCode, @Nullable String error) {
                ToastUtils.showToast("收藏失败");
            }
        });

        // Result of an unfollow request. On success it sets the row's follow flag back to 0.
        commonMatchVM.battleTeamsData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String matchId) {
                showToastLong("取消成功");
                updateFollowState(matchId, false);
            }

            @Override
            public void onError(int errCode, @Nullable String error) {
                ToastUtils.showToast("取消失败");
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MatchItem data = (MatchItem) adapter.getItem(position);
        if (view.getId() == IdRes.sb_follow) {
            // A flag of 0 means the match is not followed yet, so a follow is requested; any other
            // value requests an unfollow.
            if (data.getHasFollow() == 0) {
                commonMatchVM.loadBattleIds(data.getMatchType(), data.getMatchId());
            } else {
                commonMatchVM.loadBattleTeams(data.getMatchType(), data.getMatchId());
            }
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MatchItem data = (MatchItem) adapter.getData().get(position);
        // 点击了标题
        if (data.getItemType() == 2) {
            return;
        }
        // finish only marks the activity to close, so the detail screen can still be started from
        // it in the next call.
        finish();
        openMatchDetail(data.getMatchId(), data.getMatchType());
    }

    // 跳转去详情
    private void openMatchDetail(String matchId, int matchType) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        // A match type outside these four opens nothing, although this screen has already been
        // closed.
        if (matchType == MatchEnum.CS.code) {
            ComplaintsAndFeedbackActivity.startWithoutBattle(this, matchId);
        } else if (matchType == MatchEnum.DOTA.code) {
            DataAnalyticsActivity.launch(this, matchId);
        } else if (matchType == MatchEnum.KOG.code) {
            PreviewActivity.start(this, matchId);
        } else if (matchType == MatchEnum.LOL.code) {
            StrangerMsgActivity.startForMatch(this, matchId);
        }
    }

    /**
     * 更新当前比赛的关注状态
     */
    private void updateFollowState(String matchId, boolean isFollowed) {
        if (matchListAdapter == null) {
            return;
        }
        // Stays -1 when no row matches or matchId is empty. The loop stops at the first row whose
        // id matches.
        int position = -1;
        List<MatchItem> matchItemList = matchListAdapter.getData();
        int count = matchItemList.size();
        for (int index = 0; index < count; index++) {
            MatchItem matchItem = matchItemList.get(index);
            if (!TextUtils.isEmpty(matchId) && matchId.equals(matchItem.getMatchId())) {
                matchItem.setHasFollow(isFollowed ? 1 : 0);
                position = index;
                break;
            }
        }

        matchListAdapter.notifyItemChanged(position);
        //推送关注变化事件
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is serialised before the clear and null below; run after them, it would post an
        // empty list or fail.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(JsonUtils2.toJson(matchItems));
        matchItems.clear();
        matchItems = null;
    }
}
