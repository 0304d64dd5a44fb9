/*
 * Shows one league's match rows in a bottom-anchored, full-width window and lets the user follow
 * or unfollow a match from a row. onPreInitContent obtains the view models. initViews reads the
 * intent extras, parses the cached schedule JSON into items and picks a score adapter by
 * sportType. initData then wires observers onto that adapter, so it depends on initViews having
 * run first. A follow or unfollow result is posted on the event bus, recorded by
 * MatchCollectTracker and pushed back into the matching row. On destroy the whole list is
 * serialized and posted on a dismiss key before it is cleared.
 */
package com.valnetra.sports.dsty.ui.match.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import res.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import matchstate.AppStateManager;
import matchstate.BaseballStateManager;
import matchstate.BasketballStateManager;
import matchstate.MatchCollectTracker;
import matchstate.TennisStateManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.valnetra.sports.baselib.data.match.FollowedResultBean;
import com.valnetra.sports.baselib.utils.AppUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseActivity;
import com.valnetra.sports.common.base.LifecycleHandler;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;
import com.valnetra.sports.dsty.ui.detail.vm.MatchDetailVM;
import com.valnetra.sports.dsty.ui.f.bean.MatchEventListResponse;
import com.valnetra.sports.dsty.ui.f.ui.baseball.ScoreBaseballAdapter;
import com.valnetra.sports.dsty.ui.f.ui.basketball.ScoreBasketballAdapter;
import com.valnetra.sports.dsty.ui.f.ui.football.ScoreFootballAdapter;
import com.valnetra.sports.dsty.ui.f.ui.tennis.ScoreTennisballAdapter;
import com.valnetra.sports.dsty.ui.f.vm.FollowedVM;
import com.valnetra.sports.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;

import cache.CacheStore;

import app.navigation.TemplateNavigator;

import callback.CustomDialogInterface;

import collect.MatchCollectEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import toast.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import util.DensityUtils;
import util.ImageLoader;
import util.JsonUtils2;

import router.ARouterHelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class BlockListActivity extends BaseActivity {

    /**
     * Backing rows for the adapter, which is built from this list, and the list that
     * emitMatchPositions searches. Its indices are used as adapter positions in updateFocusedItem,
     * so the two must stay in the same order. It is set to null in onDestroy.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private TextView leagueNameView;
    private ImageView leagueLogoView;
    private String leagueId;
    private String leagueLogo;
    private String leagueName;
    private int seasonId;
    private TextView detailButton;
    private MatchDetailVM matchDetailVM;
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutResId() {
        return LayoutRes.l4;
    }

    /**
     * Set on every child click before the clicked view is checked. The follow error observer reads
     * its match id from here. Being static, it is shared by all instances of this activity and
     * outlives each of them.
     */
    static MatchScheduleScoreBean selectedMatch;

    protected FollowedVM followedVM;

    /**
     * Holds the position-search subscriptions started in postCollectResult, so onDestroy can
     * dispose any that are still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Runs the delayed close posted from the dialog callback; onDestroy removes its pending
     * callbacks, so a close that has not fired yet is dropped.
     */
    protected LifecycleHandler lifecycleHandler = new LifecycleHandler(this);

    private BaseMultiItemQuickAdapter adapter;
    /**
     * Read from the "sportType" extra. The values 1, 2, 5 and 3 select the football, basketball,
     * tennis and baseball adapters and state managers. The same value is passed to every follow
     * call and every collect event.
     */
    private int sportType;

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // With sportType 3 or 5 the detail button and view e3 are hidden and no click listener is
        // set, so openLeagueDetail can only run when sportType is 2 or less.
        if (sportType > 2){
            detailButton.setVisibility(View.INVISIBLE);
            findView(IdRes.e3).setVisibility(View.INVISIBLE);
        }else {
            detailButton.setOnClickListener(this::openLeagueDetail);
        }
        // On a failed follow, an event with focus 0 is posted for selectedMatch's match, so
        // listeners and the row keep it unfollowed. On success the match id comes from the
        // returned bean and focus is 1.
        followedVM.followResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onError(int code, @Nullable String message) {
                showToastLong("收藏失败");
                postCollectResult(new MatchCollectEvent(selectedMatch.getMatch().matchId, 0,sportType));
            }

            @Override
            public void onSuccess(FollowedResultBean bean) {
                showToastLong("收藏成功");
                postCollectResult(new MatchCollectEvent(bean.matchId, 1,sportType));
            }
        });
        // Both outcomes dismiss the loading dialog. Only a success posts an event, with focus 0
        // and the returned Integer used as the match id.
        followedVM.unfollowResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onError(int code, @Nullable String message) {
                dismissLoadingDialog();
                showToastLong("取消失败");
            }

            @Override
            public void onSuccess(Integer integer) {
                dismissLoadingDialog();
                showToastLong("取消成功");
                postCollectResult(new MatchCollectEvent(integer, 0,sportType));
            }
        });
        // New match events trigger a partial refresh only when rows exist; an error shows the
        // message from the server as a toast.
        matchDetailVM.matchEvents.observe(this,new LiveDataObserver<MatchEventListResponse>(){

            @Override
            public void onSuccess(MatchEventListResponse response) {
                if (adapter != null && adapter.getData().size()>0) {
                    refreshVisibleItems();
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Without a layout manager there is no visible range to compute, so the whole list is
     * refreshed.
     */
    private void refreshVisibleItems() {
        if (layoutManager != null) {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // A multi-row range is re-notified with the "preload" payload, so bound rows can
            // update in place instead of fully rebinding. For example, first 2 and last 6 give a
            // count of 5, covering positions 2 to 6. A single visible row, or -1 for both on an
            // empty list, falls back to a full refresh.
            if (firstVisibleItem != lastVisibleItem && lastVisibleItem != 0) {
                adapter.notifyItemRangeChanged(firstVisibleItem, lastVisibleItem - firstVisibleItem + 1, "preload");
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Only the child view rp6 acts, as the follow toggle. A logged-out user is routed to login
     * with request code 3003 when the row's focus is 0 and 3004 otherwise.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedMatch = (MatchScheduleScoreBean) adapter.getItem(position);

        if(view.getId() == IdRes.rp6) {
            if(UserManager.getUserInfo() == null) {
                ARouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation(this, selectedMatch.getMatch().focus==0?3003:3004);
            }
            else {
                // Focus 0 means the match is not followed, so it is followed together with its
                // league id as a string; any other value unfollows it.
                if (selectedMatch.getMatch().focus == 0) {
                    followedVM.follow(selectedMatch.getMatch().matchId, sportType,String.valueOf(selectedMatch.getMatch().leagueId));
                } else {
                    followedVM.unfollow(selectedMatch.getMatch().matchId, sportType);
                }
            }
        }
    }

    /**
     * Opens the league detail screen on tab index 1, passing the season id as a string. It then
     * sets the last refresh time of the state manager for sportType to 0; a sportType with no
     * branch resets nothing. Finally it closes this screen.
     */
    private void openLeagueDetail(View v) {
        MatchLibDetailParams matchLibDetailParams = new MatchLibDetailParams(sportType,leagueId,String.valueOf(seasonId));
        matchLibDetailParams.setTabIndex(1);
        TemplateNavigator.openTemplateDetail(this,matchLibDetailParams);
        if (sportType == 1){
            AppStateManager.getInstance().setLastRefreshTime(0L);
        }else if (sportType == 2){
            BasketballStateManager.getInstance().setLastRefreshTime(0L);
        }else if (sportType == 5){
            TennisStateManager.getInstance().setLastRefreshTime(0L);
        }else if (sportType == 3){
            BaseballStateManager.getInstance().setLastRefreshTime(0L);
        }
        finish();
    }


    @Override
    protected void onPreInitContent() {
        // The view models must exist before initData registers observers on them; FollowedVM is
        // also bound to this activity's lifecycle.
        matchDetailVM = obtainViewModel(MatchDetailVM.class);
        followedVM = obtainViewModel(FollowedVM.class);
        followedVM.bindLifecycle(this);
    }

    @Override
    public void initViews() {
        // Anchors the window to the bottom of the screen at full width, so the activity sits like
        // a bottom sheet.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        Intent intent = getIntent();
        leagueId = intent.getStringExtra("leagueId");
        leagueLogo = intent.getStringExtra("leagueLogo");
        leagueName = intent.getStringExtra("leagueName");
        seasonId = intent.getIntExtra("seasonId", 0);
        sportType = intent.getIntExtra("sportType",0);
        // The list comes from the cache and not from the intent; every parsed bean is appended to
        // items, which the adapter built below uses.
        String data = CacheStore.getCachedJson();
        List<MatchScheduleScoreBean> scheduleList = JsonUtils2.parseList(data, MatchScheduleScoreBean.class);
        items.addAll(scheduleList);
        leagueNameView = findViewById(IdRes.ee);
        leagueLogoView = findViewById(IdRes.el);
        leagueNameView.setText(leagueName);
        ImageLoader.load(this, leagueLogo, leagueLogoView);
        RecyclerView recyclerView = findViewById(IdRes.pj);
        detailButton = findViewById(IdRes.e5);
        layoutManager = new LinearLayoutManager(getActivityContext());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setLayoutManager(layoutManager);
        // The first constructor argument is 0 for every adapter, and only the football adapter
        // also takes a context. Each adapter gets focus enabled so its rows show the follow
        // control that onItemChildClick handles.
        if (sportType == 1){
            ScoreFootballAdapter footballAdapter = new ScoreFootballAdapter(0, items,getActivityContext());
            adapter = footballAdapter;
            footballAdapter.setFocusEnabled(true);
        }else if (sportType == 2){
            ScoreBasketballAdapter basketballAdapter = new ScoreBasketballAdapter(0, items);
            adapter = basketballAdapter;
            basketballAdapter.setFocusEnabled(true);
        }
        // 网球
        else if (sportType == 5){
            ScoreTennisballAdapter tennisAdapter = new ScoreTennisballAdapter(0, items);
            adapter = tennisAdapter;
            tennisAdapter.setFocusEnabled(true);
        }else if (sportType == 3){
            ScoreBaseballAdapter baseballAdapter = new ScoreBaseballAdapter(0, items);
            adapter = baseballAdapter;
            baseballAdapter.setFocusEnabled(true);
        }
        // When an adapter reports a dialog confirm, the screen is finished and the app exited 500
        // ms later. The delay goes through lifecycleHandler, so onDestroy cancels it if it has not
        // run yet.
        CustomDialogInterface callback = new CustomDialogInterface() {

            private void closeScreen(){
                finish();
                AppUtils.exitApp();
            }
            @Override
            public void onDialogConfirm(Object data, int confirmType) {
                lifecycleHandler.postDelayed(() -> closeScreen(), 500);
            }
        };
        adapter.setCustomDialogInterface(callback);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds transparent 4 dp gaps before the first row, after the last row and at the edges, giving
     * spacing without a visible line.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(ResourceUtils.getColor(ColorRes.transparent), DensityUtils.dp2px(4.0f), 0, 0, 0).setIncludeFirst(true).setIncludeEdge(true).setIncludeLast(true);
    }

    /**
     * Broadcasts the event and records it for this sport first. It then searches items for the
     * match on an io thread and applies each position found on the main thread. Search errors are
     * ignored.
     */
    private void postCollectResult(MatchCollectEvent event) {
        LiveEventBus.get("KEY_MatchCollectEvent").post(event);
        MatchCollectTracker.forSport(sportType).trackCollect(event.getMatchId(), event.getFocus());
        disposables.add(
                matchPositionObservable(event.getMatchId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(position -> updateFocusedItem(event, position), throwable -> { }));
    }

    /**
     * The search ends by emitting -1. The null check and the id comparison leave alone any
     * position that no longer holds this match. A hit copies the event's focus into the row and
     * redraws only that row.
     */
    private void updateFocusedItem(MatchCollectEvent event, Integer i) throws Exception {
        MatchScheduleScoreBean item = (MatchScheduleScoreBean) adapter.getItem(i);
        if (item != null && item.getMatch().getMatchId() == event.getMatchId()) {
            item.getMatch().focus = event.getFocus();
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * Emits each index whose match id equals matchId, so a duplicated match yields every one of
     * its positions, and stops early once the subscriber is disposed. For example, a match at
     * indices 0 and 3 emits 0, 3 and then -1. A runtime exception is routed to tryOnError and
     * skips the final -1.
     */
    private void emitMatchPositions(int matchId, ObservableEmitter<Integer> emitter) throws Exception {
        try {
            for (int i = 0; i < items.size() && !emitter.isDisposed(); ++i) {
                if (((MatchScheduleScoreBean)items.get(i)).getMatch().matchId == matchId) {
                    emitter.onNext(i);
                }
            }
        } catch (RuntimeException e) {
            emitter.tryOnError(e);
            return;
        }
        emitter.onNext(-1);
    }

    /**
     * The list is serialized and posted on the dismiss key before it is cleared and set to null,
     * so the posted JSON carries the latest focus values. The handler is emptied of callbacks
     * before it is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS",String.class).post(JsonUtils2.toJson(items));
        items.clear();
        items = null;
        lifecycleHandler.removeCallbacksAndMessages(null);
        lifecycleHandler = null;
    }

    /**
     * The Observable is cold, so the search runs again on each subscription.
     */
    private Observable<Integer> matchPositionObservable(int matchId) {
        return Observable.create(emitter -> emitMatchPositions(matchId, emitter));
    }
}
