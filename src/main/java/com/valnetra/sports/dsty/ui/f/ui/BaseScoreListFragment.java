/*
 * Drives a match score list: it builds a recycler list with a sort icon, a sport tab and a
 * placeholder, and loads rows through ScoreListVM. Each request goes out through loadNetData with
 * a LoadMode, and the today-schedule observer reads that mode back to pick between
 * handleTodayResponse and onLoadError. Timer, login, logout, foreground and sort broadcasts from
 * LiveEventBus all end in loadNetData or onRefreshTypeChanged. Follow and unfollow go through
 * FollowedVM, and their results are re-posted as MatchCollectEvent. Subclasses supply the adapter,
 * sport type and request type, and may override hooks such as handleTodayResponse,
 * createRequestParams and isTimedRefreshEnabled; the handler and view models from prepareData and
 * the views from findViews must exist before onViewsReady and initListeners use them.
 */
package com.valnetra.sports.dsty.ui.f.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.BaseBundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import appstate.AppContextHolder;
import appstate.AppStateEvent;
import async.AsyncRunner;
import baseres.BaseIds;
import click.ClickUtils;
import collect.MatchCollectEvent;
import c9.MatchAppConfig;
import config.TabConfig;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import filter.FilterUtils;
import logging.Logger;
import match.MatchTracker;
import match.ScoreFilter;
import navigation.MatchNavigator;
import y8.LoadMode;
import refresh.RefreshDelays;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;
import router.ARouterHelper;
import task.BackgroundTask;
import event.RefreshEvent;
import app.callback.TrackerHolder;
import util.DensityUtils;
import storage.SpHelper;
import util.ViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.NotifyItemChangedEvent;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.match.FollowedResultBean;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.DeviceUtils;
import com.valnetra.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ItemChangeCallback;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.base.LifecycleHandler;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.FilterHeaderView;
import com.valnetra.sports.common.widget.refresh.RecyclerViewNoBugLinearLayoutManager;
import com.valnetra.sports.common.widget.shinebutton.ShineButton;
import com.valnetra.sports.dsty.data.MatchEventFilterLeagueConfig;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;
import com.valnetra.sports.dsty.ui.f.bean.MatchEventListResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListExtendsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListOdsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListPeriodAndStatsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListStaticInfoResponse;
import com.valnetra.sports.dsty.ui.f.vm.FollowedVM;
import com.valnetra.sports.dsty.ui.f.vm.ScoreListVM;
import com.valnetra.sports.dsty.ui.match.widget.MatchBasketFootBallTab;
import com.valnetra.sports.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赛事列表 基类
 */
public abstract class BaseScoreListFragment extends BaseRefreshFragment implements BaseQuickAdapter.OnItemChildClickListener {

   /**
    * Optional header from createFilterHeader; it stays null unless a subclass returns a view, and
    * then findViews puts it into the filter container.
    */
   @Nullable
   private FilterHeaderView filterHeader = null;
   /**
    * Screen width in pixels from DensityUtils, filled in findViews.
    */
   protected int screenWidth=0;
   /**
    * Read from the "index" argument; compared with the current TabConfig index so only the visible
    * tab reacts to timer, login and logout events.
    */
   protected int tabIndex = 0;
   /**
    * -1 means no league; findViews shows the sort icon only in that case.
    */
   protected int leagueId = -1;  // 联赛Id
   /**
    * When true, updateSortIcon keeps the sort icon hidden whatever it is asked.
    */
   protected boolean needLeagueFilter = false;  // 是否需要进行联赛过滤

   /**
    * False until the first schedule response, success or error; onRefreshTypeChanged drops every
    * request while it is false.
    */
   private boolean dataLoaded2 = false;

   private LinearLayout filterContainer;
   private SmartRefreshLayout refreshLayout;

   protected ImageView sortIcon;
   protected MatchBasketFootBallTab sportTab;
   private HomePlaceholderView placeholderView;
   private RecyclerView recyclerView;
   /**
    * Created once by createAdapter in findViews; setListData replaces its data list in place.
    */
   private BaseQuickAdapter<MultiItemEntity, BaseViewHolder> scoreAdapter;
   private LinearLayoutManager layoutManager;
    protected ScoreListVM scoreListVM;
   protected FollowedVM followedVM;
   /**
    * Static, so it is shared by every instance of this class; set when a follow button in a row is
    * clicked.
    */
   static ShineButton clickedShineButton;
   /**
    * Static like the button above; holds the row whose follow button was last clicked.
    */
   static MatchScheduleScoreBean clickedScore;


   /**
    * Kept apart from the adapter's own data list; notifyItemChangedInList searches this list, so
    * the positions it reports are indices in it.
    */
   private List<MultiItemEntity> scoreList = new ArrayList<>();   // 列表数据


   private LoadMode refreshType=null;
   /**
    * Set true in onResume and false in onStop.
    */
   private boolean pageResumed;  // 判断onresume是否恢复

   /**
    * Visible range kept by the scroll listener; the last value is one past the last visible row,
    * and both keep these defaults until the first scroll.
    */
   protected int firstVisiblePosition = 0;
   protected int lastVisiblePosition = 10;

   /**
    * Created in prepareData; refreshRunnable and PendingFollowTask are posted through it, and
    * onDestroy clears it.
    */
   protected LifecycleHandler lifecycleHandler;
   /**
    * Time of the latest loadNetData call.
    */
   private long lastLoadTime = 0;

   /**
    * Brings the sport tab back after 400 ms and slides the sort icon back in; posted after a tab
    * switch or a sort click.
    */
   private final Runnable refreshRunnable = new Runnable() {
      @Override
      public void run() {
         ViewUtils.showTabDelayed(sportTab, 400L, getSportType());
         animateSortIcon(true);
      }
   };

   /**
    * Starts at construction time, so a timer event in the first 15 s after the fragment is created
    * is ignored; it is renewed on each timer refresh and each successful schedule response.
    */
   protected long lastRefreshTime=System.currentTimeMillis();/*网络请求返回数据的时间*/

   /** 【刷新】监听接收赛程定时刷新广播 */
   Observer<RefreshEvent> scoreRefreshObserver = new Observer<RefreshEvent>() {
      @Override
      public void onChanged(RefreshEvent event) {
         // A null event is ignored.
         if (event == null) {
            return;
         }
         // 距上次刷新时间不足时不处理消息
         if (!canAutoRefresh()) {
            return;
         }
         // Only the fragment whose sport type and tab index match the current TabConfig reloads;
         // for example, with current sport 1 and index 0, the fragment for sport 1 at tab 2 does
         // nothing.
         TabConfig tabConfig= MatchAppConfig.getInstance().getCurrent();
         if(tabConfig.sportType==getSportType() && tabIndex==tabConfig.index){
            lastRefreshTime=System.currentTimeMillis();
            // TIMER_LOADING reloads without a loading view and is dropped by onRefreshTypeChanged
            // until the first data has come back.
            onRefreshTypeChanged(LoadMode.TIMER_LOADING);
         }
      }
   };

   /** 【登出】监听退出登录事件 */
   private Observer<LogoutEvent> logoutObserver = event -> onLogout(event);
   /** 【登录】监听登录事件 */
   private Observer<UserInfo> loginObserver = (UserInfo info) -> onUserLogin(info);
   /**
    * Its observer is registered for KEY_MatchCollectEvent in onViewsReady, and any request it
    * holds is cancelled in onDestroyView.
    */
   private ApiCallback collectHelper = new ApiCallback(this);

   /**
    * Both league observers call the same hook and differ only in the isOds flag; this class
    * registers only the Ods one.
    */
   public Observer<MatchEventFilterLeagueConfig> leagueFilterObserver = new Observer<MatchEventFilterLeagueConfig>() {
      @Override
      public void onChanged(MatchEventFilterLeagueConfig config) {
         if (config != null) {
            onLeagueFilterChanged(config, false);
         }
      }
   };

   Observer<MatchEventFilterLeagueConfig> leagueFilterOdsObserver = new Observer<MatchEventFilterLeagueConfig>() {
      @Override
      public void onChanged(MatchEventFilterLeagueConfig config) {
         if (config != null) {
            onLeagueFilterChanged(config, true);
         }
      }
   };

   /**
    * 1 or 2, set by setSortType; any other type leaves it unchanged.
    */
   public int sortMode = 1;
   /**
    * Used by filterList.
    */
   private ScoreFilter filterProcessor = new ScoreFilter();
   
   
   /**
    * Called when Tab is selected.
    */
   private void onMatchTabSelected(String tabKey, int position) {
      // 切换Tab时清除联赛筛选记录
      FilterUtils.saveFilter(getSportType(), getRequestType(), "");


      // The pending runnable is removed before it is posted again, so quick tab switches leave
      // only one, which runs TAB_SWITCH_DELAY after the last switch; the saved league filter for
      // this sport and request type has already been cleared to an empty string.
      lifecycleHandler.removeCallbacks(refreshRunnable);
      lifecycleHandler.postDelayed(refreshRunnable,RefreshDelays.TAB_SWITCH_DELAY);

      // Subclasses get only the position; tabKey is not passed on.
      onTabSelectedHook(position);
   }

   /** 【登出】监听退出登录事件
    * 仅定时刷新的Tab处理 */
   private void onLogout(LogoutEvent event){
      TabConfig tabConfig=MatchAppConfig.getInstance().getCurrent();
      // Reloads silently only when timed refresh is enabled and this is the current tab; with the
      // default isTimedRefreshEnabled a logout does nothing here.
      if(isTimedRefreshEnabled() && tabIndex==tabConfig.index){
         onRefreshTypeChanged(LoadMode.NO_LOADING);
      }
   }

   /** 【登录】监听登录事件 */
   private void onUserLogin(UserInfo info){
      TabConfig tabConfig=MatchAppConfig.getInstance().getCurrent();
      // Same rule as logout; afterwards, whatever the tab, PendingFollowTask runs 1500 ms later to
      // follow any match saved by followMatch while the user was logged out.
      if(isTimedRefreshEnabled() && tabIndex==tabConfig.index){
         onRefreshTypeChanged(LoadMode.NO_LOADING);
      }
      // 延迟关注登录前点击的赛事
      lifecycleHandler.postDelayed(new PendingFollowTask(this), 1500L);
   }

   /** 只在不需要联赛过滤时才显示排序图标 */
   private void updateSortIcon(boolean show){
      // For example, show=true with needLeagueFilter=true still hides the icon.
      if(show && !needLeagueFilter){
         setSortIconVisibility(true);
      }else{
         setSortIconVisibility(false);
      }
   }

   /** 排序图标显示/隐藏的过渡动画 */
   private void animateSortIcon(final boolean isStartAnim){
      if(isStartAnim){
         // Returning when the icon is already visible keeps the in-animation from restarting; the
         // animation is set before the icon becomes visible.
         if(sortIcon.getVisibility()==View.VISIBLE) return;
         Animation inAnim = AnimationUtils.makeInAnimation(context, false);
         sortIcon.setAnimation(inAnim);
         updateSortIcon(true);
      }else{
         // Same guard for hiding; the out-animation is set after the icon is hidden.
         if(sortIcon.getVisibility()==View.GONE) return;
         updateSortIcon(false);
         Animation outAnim = AnimationUtils.makeOutAnimation(context, true);
         sortIcon.setAnimation(outAnim);
      }
   }
   /** 排序图标的显示状态 */
   private void setSortIconVisibility(boolean isVisible){
      if(isVisible){
         sortIcon.setVisibility(View.VISIBLE);
      }else{
         sortIcon.setVisibility(View.GONE);
      }
   }

   /**
    * Hides the icon and the tab, then schedules refreshRunnable after SORT_REFRESH_DELAY so both
    * come back; any earlier pending run is removed first.
    */
   private void hideSortAndScheduleRefresh() {
      animateSortIcon(false);
      ViewUtils.hideTabDelayed(sportTab, 400L);
      lifecycleHandler.removeCallbacks(refreshRunnable);
      lifecycleHandler.postDelayed(refreshRunnable, RefreshDelays.SORT_REFRESH_DELAY);
   }

   /** 关注 或 取消关注 */
   private void followMatch(MatchScheduleListItemBean scoreBean){
      // When no user is logged in, the login screen opens with request code 3003 if focus is 0 and
      // 3004 otherwise, and the match is stored so PendingFollowTask can follow it after login.
      if (null==UserManager.getUserInfo()) {
         ARouterHelper.getRouter()
                 .build("/USER/LoginRegisterActivity")
                 .navigation(getActivity(), scoreBean.getFocus()==0?3003:3004);
         AppContextHolder.setPendingMatch(scoreBean);
         return;
      }
      // The dialog is dismissed by the followResult and unfollowResult observers, on both success
      // and error.
      showDefaultLoadingDialog();
      // focus 0 means not followed, so the match is followed with its league id as a string; any
      // other value unfollows.
      if(scoreBean.focus == 0){
         followedVM.follow(scoreBean.matchId, scoreBean.sportType, String.valueOf(scoreBean.leagueId));
      }else{
         followedVM.unfollow(scoreBean.matchId, scoreBean.sportType);
      }
   }


   public void setTabViewState(int viewState) {
      if (sportTab!=null) {
         sportTab.setViewState(viewState);
      }
   }

   /**
    * Only FILTER_LOADING shows the loading view here; the other modes fetch quietly. The mode
    * travels with the request and comes back as getData() in the schedule observer.
    */
   protected void loadNetData(LoadMode refreshType){
      if(refreshType == LoadMode.FILTER_LOADING){
         showLoading();
      }

      lastLoadTime = System.currentTimeMillis();
      Logger.log("scorelist--> loadNetData, leagueId:"+leagueId+ ", refreshType:"+refreshType+ ", isInit:"+dataLoaded2);
      scoreListVM.fetchScoreList(createRequestParams(), refreshType, getRequestType());
   }
   /**
    * Asks for period/stats and odds for the list, each with its own params map from
    * createRequestParams.
    */
   protected void loadRefreshData(LoadMode refreshType) {
      scoreListVM.fetchPeriodAndStatsForList(createRequestParams(), refreshType);
      scoreListVM.fetchOddsForList(createRequestParams(), refreshType);
   }

   @Override
   protected void initListeners() {
      // Tab clicks go to onMatchTabSelected.
      sportTab.setOnMatchTabSelectedListener((tabKey, position)->{onMatchTabSelected(tabKey, position);});

      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int scrollHeight = getScrollOffsetY();
            int screenHeight = screenWidth;

            // Keeps the visible range current on every scroll.
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition()+1;
         }
      });

      // An "overRefresh" broadcast stops the pull-to-refresh animation; any other string is
      // ignored.
      LiveEventBus.get("overRefresh", String.class).observe(this, new Observer<String>() {
         @Override
         public void onChanged(@Nullable String s) {
            if(s.equals("overRefresh")){
               refreshLayout.finishRefresh();
            }
         }
      });


      // The placeholder's retry button reloads with a full loading view.
      placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
         @Override
         public void onClick(final View v) {
            onPlaceholderRetry();
         }
      });
      // The sort icon gets its click listener and tracker binding only if it was found.
      if(sortIcon!=null) {
         sortIcon.setOnClickListener(v -> onSortIconClick(v));
         TrackerHolder.INSTANCE.bind(sortIcon, sportTab);
      }
   }

   /** Override to handle Refresh Type change. */
   @CallSuper
   public void onRefreshTypeChanged(final LoadMode refreshType) {
      // Timer, login and logout triggers do nothing until the first load has answered and
      // markDataLoaded has run.
      if (!dataLoaded2) {
         return;
      }
      if (refreshType == LoadMode.FILTER_LOADING) {
         showLoading();
         loadNetData(refreshType);
      } else {
         loadNetData(refreshType);
      }
   }

   /**
    * Retry uses LOADING, whose errors fill the error page again.
    */
   public void onPlaceholderRetry() {
      showLoading();
      loadNetData(LoadMode.LOADING);
   }


   @Override
   protected void onPreInit() {
      // Without arguments the defaults stay: tab index 0, league id -1, no league filter.
      BaseBundle arguments = getArguments();
      if (arguments == null) {
         return;
      }
      tabIndex = arguments.getInt("index");
      // A missing "league_id" gives -1, meaning no league.
      leagueId = arguments.getInt("league_id", -1);
      needLeagueFilter = arguments.getBoolean("isNeedLeagueFilter", false);
   }

   /**
    * Types 1 and 2 set sortMode and swap the icon image; any type is passed on to the tab state.
    */
   public void setSortType(int type){
      if(type==1){
         sortMode = 1;
         sortIcon.setImageResource(DrawableIds.g3c);
      }else if(type == 2){
         sortMode = 2;
         sortIcon.setImageResource(DrawableIds.g3s);
      }
      setTabViewState(type);
   }

   /**
    * Content is shown first, and the empty-list message replaces it only when the adapter has no
    * rows.
    */
   protected void showEmptyState(){
      showPlaceholderContent();
      if(getAdapter().getData().isEmpty()){
         showError("暂无赛事，请您查看其他频道");
      }
   }

   @MainThread
   protected void setListData(List<MultiItemEntity> responseList, LoadMode loadType) {
      getAdapter().getData().clear();
      if (responseList != null) {
         getAdapter().getData().addAll(responseList);
      }
      // Runs after the new rows are in and before the adapter is notified.
      ScoreResponseHandler.putOnRows(this);
      refreshAdapter();
      showEmptyState();
   }

   /**
    * Sets the tab state, then, if the sort icon exists, calls setSortType, which sets the tab
    * state again and updates the icon.
    */
   public void setFilterType(int type) {
      rxhttp.wrapper.utils.LogUtil.log("printFilterType:"+type);
      setTabViewState(type);
      if (sortIcon!=null) {
         setSortType(type);
      }
   }

   /**
    * 当条目的子控件被点击时回调
    */
   @Override
   public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
      // Clicks that come too fast are dropped.
      if (ClickUtils.isFastClick()) {
         return;
      }
      // For the rp6 child, the button and its row are stored in the static fields, then
      // followMatch follows or unfollows the row's match; rows that are not MatchScheduleScoreBean
      // are ignored.
      if (view.getId() == IdRes.rp6) {
         if(view instanceof ShineButton){
            clickedShineButton = (ShineButton)view;
         }
         MultiItemEntity entity = getAdapter().getItem(position);
         if (entity instanceof MatchScheduleScoreBean) {
            clickedScore = (MatchScheduleScoreBean) entity;
            if (view.getId() == IdRes.rp6) {
               final MatchScheduleScoreBean match = (MatchScheduleScoreBean) entity;
               followMatch(match.getMatch());
            }
         }
      } else if (view.getId() == IdRes.r11) {
         // The r11 child opens the match page; MatchTracker records it only when the sport type is
         // 1.
         if(adapter.getItem(position) instanceof MatchScheduleScoreBean) {
            MatchScheduleScoreBean matchItem = (MatchScheduleScoreBean)adapter.getItem(position);
            MatchNavigator.navigateToMatch(context, matchItem.match.matchId, getSportType());
            if(getSportType() == 1){
               MatchTracker.trackMatch(matchItem.match);
            }
         }
      }
   }

   @Override
   final protected void loadData() {
      if(!isLocalDataAvailable()){
         showLoading();
         loadNetData(LoadMode.LOADING);
      }else{
         onLoadCacheOnly();
      }
   }

   @Override
   public void onUserPresent() {
      // Each time the user is present again the list reloads without a loading view.
      super.onUserPresent();
      loadNetData(LoadMode.NO_LOADING);

   }

   @Override
   @CallSuper
   protected void prepareData() {
      // The handler and both view models are created here, and onViewsReady and the click paths
      // need them.
      lifecycleHandler = new LifecycleHandler(this);
      scoreListVM = getViewModel(ScoreListVM.class);
      followedVM = getViewModel(FollowedVM.class);
      scoreListVM.attach(this);
      followedVM.attach(this);
   }

   /**
    * Each branch ends in a full notifyDataSetChanged, whatever the visible range is.
    */
   protected void refreshAdapter() {
      if(layoutManager!=null) {
         int firstItemPos = layoutManager.findFirstVisibleItemPosition();
         int lastItemPos = layoutManager.findLastVisibleItemPosition();
         if (firstItemPos != lastItemPos && lastItemPos != 0) {
            getAdapter().notifyDataSetChanged();
         } else {
            getAdapter().notifyDataSetChanged();
         }
      }else{
         getAdapter().notifyDataSetChanged();
      }
   }

   @Override
   @CallSuper
   protected void findViews() {
      // The screen width is read before any view is looked up.
      screenWidth =DensityUtils.getScreenWidth(getContext());
      filterContainer= (LinearLayout) findViewById2(IdRes.rj2);
      refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.rb);
      placeholderView = (HomePlaceholderView) findViewById2(IdRes.rc);

      // The header replaces any children in the filter container; an exception from removing or
      // adding views is swallowed, and setup goes on without the header.
      filterHeader = (FilterHeaderView) createFilterHeader();
      if (filterHeader != null) {
         try {
            filterContainer.removeAllViews();
            filterContainer.addView(filterHeader);
         } catch (Exception ignored) {
         }
      }
      initRefreshLayout();

      recyclerView = (RecyclerView) findViewById2(IdRes.pj);

      // Change animations are turned off, so rows updated through notifyItemChanged are rebound in
      // place without the default cross-fade.
      if(recyclerView.getItemAnimator() instanceof SimpleItemAnimator){
         ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
     }

      scoreAdapter = createAdapter();
      scoreAdapter.setOnItemChildClickListener(this);
      // The layout manager created here is the LinearLayoutManager that refreshAdapter, the scroll
      // listener and getScrollOffsetY rely on.
      layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setVerticalScrollBarEnabled(true);
      recyclerView.setHasFixedSize(true);
      RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
      // A null decoration from an override means no divider.
      if (itemDecoration != null) {
         recyclerView.addItemDecoration(itemDecoration);
      }
      recyclerView.setAdapter(scoreAdapter);

      sortIcon = (ImageView) findViewById2(IdRes.rjf);
      sportTab = (MatchBasketFootBallTab) findViewById2(IdRes.rj0);
      // The tab needs the sport type before its first use.
      sportTab.setSportType(getSportType());
      if (placeholderView != null) {
         placeholderView.setBackgroundColor(Color.TRANSPARENT);
      }

     // The sort icon starts visible only when tabIndex is not 5, 1 or 4, the sport type is 1 or 2,
     // and leagueId is -1; for example, tab 0, sport 1 and league -1 show it, while league 12 or
     // tab 4 hide it.
     if(tabIndex!=5 && tabIndex!=1 && tabIndex!=4 && (getSportType()==1||getSportType()==2)) {
        if( leagueId ==-1){
           updateSortIcon(true);
        }else{
           updateSortIcon(false);
        }

     }else{
        updateSortIcon(false);

     }

   }

   protected boolean canAutoRefresh(){
      // Auto refresh needs KEY_MAIN_TBA_SELECTED to be 0; a missing key reads as -1 and blocks it.
      if(SpHelper.getInt("KEY_MAIN_TBA_SELECTED", -1) !=0){
         return false;
      }

      if(lastRefreshTime ==0){ // 第一次赋初值
         return true;
      }
      // 加载过数据 判断是否已经经过了15秒
      return (System.currentTimeMillis()-lastRefreshTime)>15000L;
   }


   @Override
   @CallSuper
   protected void onViewsReady() {
      // 接收赛程定时刷新
      LiveEventBus
              .get("KEY_TimeToRefreshScoreData", RefreshEvent.class)
              .observe(this, scoreRefreshObserver);

      // 退出登录刷新数据
      LiveEventBus
              .get("KEY_LogoutEvent", LogoutEvent.class)
              .observe(this, logoutObserver);

      // After login, the timed-refresh tab reloads and any saved match is followed.
      LiveEventBus
              .get("KEY_UserLoginSuccess", UserInfo.class)
              .observe(this, loginObserver);

      // Follow and unfollow broadcasts, including the ones this fragment posts, go to
      // collectHelper's observer.
      LiveEventBus
              .get("KEY_MatchCollectEvent", MatchCollectEvent.class)
              .observe(this, collectHelper.getObserver());

      // Only the Ods league-filter broadcast is observed here, and it calls onLeagueFilterChanged
      // with isOds true.
      LiveEventBus
              .get("key_MatchEventFilterLeagueConfigOds",MatchEventFilterLeagueConfig.class)
              .observe(this,leagueFilterOdsObserver);

      //前后台切换
      LiveEventBus.get("key_app_front_or_back",AppStateEvent.class).observe(this, new Observer<AppStateEvent>() {
         @Override
         public void onChanged(@Nullable AppStateEvent event) {
            // Coming back to the foreground reloads without a loading view; going to the
            // background does nothing.
            if(event.isFront()){
               loadNetData(LoadMode.NO_LOADING);
            }
         }
      });

      //用于控制排序数据
      LiveEventBus.get("key_home_sort_event", Boolean.class).observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean isSort) {
            // The sort broadcast reloads only sport type 1, with FILTER_LOADING so the loading
            // view shows; the Boolean value is not read.
            if (getSportType()==1) {
               loadNetData(LoadMode.FILTER_LOADING);
            }
         }
      });


      // getData() carries the LoadMode sent with the request; when it is not a LoadMode, LOADING
      // is assumed.
      scoreListVM.scheduleToday.observe(this, new LiveDataObserver<MatchScheduleTodayResponse>() {
         @Override
         public void onError(int errorCode, @Nullable String errorMsg) {
            // On error the refresh animation stops and the data counts as loaded, so later refresh
            // triggers are accepted, before onLoadError picks what to show.
            showPlaceholderContent();
            getRefreshLayout().finishRefresh();
            markDataLoaded();
            LoadMode refreshType;
            if (getData() != null && getData() instanceof LoadMode) {
               refreshType = (LoadMode) getData();
            } else {
               refreshType = LoadMode.LOADING;
            }
            onLoadError(errorMsg, refreshType);
         }

         @Override
         public void onSuccess(MatchScheduleTodayResponse response) {
            // A success also stops the animation, marks data loaded and restarts the 15-second
            // timer window.
            getRefreshLayout().finishRefresh();
            markDataLoaded();
            lastRefreshTime=System.currentTimeMillis();
            // The list is made visible again, because showEmpty hides it.
            recyclerView.setVisibility(View.VISIBLE);
            if (getData().toString().equals(LoadMode.PULL_LOADING.toString())) {
            } else if (getData().toString().equals(LoadMode.FILTER_LOADING.toString())) {
            }
            if(getData() != null && getData() instanceof LoadMode){
               refreshType = (LoadMode) getData();
            }else{
               refreshType=LoadMode.LOADING;
            }
            // The base handler only shows content; subclasses fill the list here.
            handleTodayResponse(response,refreshType);
         }
      });

      // A successful follow posts a collect event with state 1 and the match and sport from the
      // response; a failure only shows a toast.
      followedVM.followResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
         @Override
         public void onError(int errorCode, @Nullable String errorMsg) {
            dismissLoadingDialog();
            showLongToast("收藏失败");
         }
         @Override
         public void onSuccess(FollowedResultBean data) {
            dismissLoadingDialog();
            // 发送收藏事件
            LiveEventBus
                    .get("KEY_MatchCollectEvent")
                    .post(new MatchCollectEvent(data.matchId, 1, data.sportType));
         }
      });

      // A successful unfollow posts state 0 with the returned Integer as match id and this
      // fragment's sport type.
      followedVM.unfollowResult.observe(this, new LiveDataObserver<Integer>() {
         @Override
         public void onError(int errorCode, @Nullable String errorMsg) {
            dismissLoadingDialog();
            showLongToast("取消失败");
         }
         @Override
         public void onSuccess(Integer data) {
            dismissLoadingDialog();
            // 发送取消事件
            LiveEventBus
                    .get("KEY_MatchCollectEvent")
                    .post(new MatchCollectEvent(data, 0, getSportType()));
         }
      });

      // The partial-data observers below ignore errors and hand each response to an overridable
      // handler that delegates to ScoreResponseHandler.
      scoreListVM.staticInfoData.observe(this, new LiveDataObserver<MatchListStaticInfoResponse>() {
         @Override
         public void onSuccess(MatchListStaticInfoResponse data) {
            handleStaticInfo(data);
         }
         @Override
         public void onError(int errorCode, @Nullable String errorMsg) {}
      });

      scoreListVM.periodAndStatsData.observe(this, new LiveDataObserver<MatchListPeriodAndStatsResponse>() {
         @Override
         public void onSuccess(MatchListPeriodAndStatsResponse data) {
            handlePeriodResponse(data);
         }
         @Override
         public void onError(int errorCode, @Nullable String errorMsg) {}
      });

      scoreListVM.oddsData.observe(this, new LiveDataObserver<MatchListOdsResponse>() {
         @Override
         public void onSuccess(MatchListOdsResponse data) {
            handleOdsResponse(data);
         }

         @Override
         public void onError(int errorCode, @Nullable String errorMsg) {}
      });

      scoreListVM.extendsData.observe(this, new LiveDataObserver<MatchListExtendsResponse>() {
         @Override
         public void onSuccess(MatchListExtendsResponse data) {
            handleExtendsResponse(data);
         }

         @Override
         public void onError(int errorCode, @Nullable String errorMsg) {}
      });

      scoreListVM.eventData.observe(this, new LiveDataObserver<MatchEventListResponse>() {
         @Override
         public void onSuccess(MatchEventListResponse data) {
            // The event data is not read here; it only triggers a full redraw when the list has
            // rows.
            if(getAdapter() != null && getAdapter().getData().size() > 0) {
              refreshAdapter();
            }
         }

         @Override
         public void onError(int errorCode, @Nullable String errorMsg) {}
      });
   }

   public RecyclerView.ItemDecoration createItemDecoration(){
      // Divider spacing of 4 dp, converted to pixels, with first, last and edge items included.
      RecyclerView.ItemDecoration i=new DividerItemDecoration(0, DensityUtils.dp2px(4.0F),0,0,0 )
              .setIncludeFirst(true).setIncludeLast(true).setIncludeEdge(true);
      return i;
   }

   @Override
   protected void onDataPrepared() {
      // 有缓存的时候 显示内容页
      if (isLocalDataAvailable()) {
         // With local data the placeholder switches straight to content, so no loading view stays
         // over cached rows.
         View view = findViewById(BaseIds.rc);
         if(view != null && view instanceof PlaceholderView){
            ((PlaceholderView)view).showContent();
         }
      }
   }

   @Override
   protected void lazyLoad() {
      // Before the lazy load the placeholder shows its loading state on a transparent background.
      View view = findViewById(BaseIds.rc);
      if(view != null && view instanceof PlaceholderView){
         view.setBackgroundColor(Color.TRANSPARENT);
         ((PlaceholderView)view).showLoadingState();
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Clearing the handler stops refreshRunnable and PendingFollowTask from running after the
      // fragment is destroyed.
      if(lifecycleHandler!=null) {
         /**
         * 清除这个handler里所有的任务和消息，包括延迟的msg
         */
         lifecycleHandler.removeCallbacksAndMessages(null);
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Any follow request that collectHelper still holds is cancelled along with the view.
      if (collectHelper != null) {
         if (collectHelper.getRequest() != null) {
            collectHelper.getRequest().cancel();
         }
      }
      // A row is inflated in the list's context, so this also finds a button whose row was
      // recycled off the list.
      if (clickedShineButton != null && clickedShineButton.getContext() == recyclerView.getContext()) {
         clickedShineButton = null;
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // pageResumed is true between onResume and onStop.
      pageResumed =true;
   }

   @Override
   public void onStop() {
      super.onStop();
      pageResumed = false;
   }

   /** 获取滚动的距离 */
   protected int getScrollOffsetY() {
      // Works only with a LinearLayoutManager and treats all rows as the height of the first
      // visible one: position 3, height 200 and top -50 give 3*200+50 = 650; 0 when that row is
      // not laid out.
      LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      int position = layoutManager.findFirstVisibleItemPosition();//只支持LinearLayoutManager
      View itemView = layoutManager.findViewByPosition(position);
      if (itemView != null) {
         return position * itemView.getHeight() - itemView.getTop();
      }
      return 0;
   }

   /** 刷新错误 显示错误页面 */
   protected void onLoadError(String errorMsg, final LoadMode refreshType) {
      Logger.log("scorelist--> errorMsg="+errorMsg+", refreshType="+refreshType);
      // FILTER_LOADING and LOADING show the error page; PULL_LOADING shows it only if the list is
      // empty and the empty page is already up, otherwise content; TIMER_LOADING and NO_LOADING
      // change nothing unless that same condition holds; other modes are ignored.
      if(refreshType == LoadMode.FILTER_LOADING || refreshType == LoadMode.LOADING) {
         showEmpty(errorMsg);
      }else if (refreshType == LoadMode.PULL_LOADING) {
         if(getAdapter().getData().isEmpty() && getPlaceholderView().isEmptyShown()){
            showEmpty(errorMsg);
         }else{
            showPlaceholderContent();
         }
      }else if(refreshType == LoadMode.TIMER_LOADING || refreshType == LoadMode.NO_LOADING) {
         if (getAdapter().getData().isEmpty() && getPlaceholderView().isEmptyShown()) {
            showEmpty(errorMsg);
         }
      }
   }

   @Override
   public void showEmpty(String text) {
      // INVISIBLE keeps the list's space in the layout while the empty page shows; the schedule
      // success path makes it visible again.
      recyclerView.setVisibility(View.INVISIBLE);
      super.showEmpty(text);
   }

   /**
    * A sort click hides the icon and tab and schedules their return.
    */
   private void onSortIconClick(View view) {
      hideSortAndScheduleRefresh();
   }


   protected void handleStaticInfo(MatchListStaticInfoResponse response) {
      ScoreResponseHandler.handleStaticInfo(this, response);
   }

   protected void handleExtendsResponse(MatchListExtendsResponse response) {
      ScoreResponseHandler.handleExtends(this, response);
   }

   protected void handleOdsResponse(MatchListOdsResponse response) {
      ScoreResponseHandler.handleOds(this, response);
   }

   protected void handlePeriodResponse(MatchListPeriodAndStatsResponse response) {
      ScoreResponseHandler.handlePeriod(this, response);
   }

   /**
    * Runs on a background task: each MatchScheduleScoreBean in getScoreList whose match id equals
    * the event's is passed to the callback with its index, and that index is collected; if the
    * callback throws, that row is left out. Every matching row is handled, so two rows of one
    * match give two positions.
    */
   public void notifyItemChangedInList(List<MultiItemEntity> items, final NotifyItemChangedEvent notifyEvent,
                                       final ItemChangeCallback<MatchScheduleScoreBean, NotifyItemChangedEvent> changeCallback){
      AsyncRunner.execute(new BackgroundTask<List<MultiItemEntity>, List<Integer>>(items) {
         @Override
         public List<Integer> doInBackground(List<MultiItemEntity> data) {
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < getScoreList().size(); i++) {
               MultiItemEntity multiEntity = getScoreList().get(i);
               if (multiEntity instanceof MatchScheduleScoreBean){
                  MatchScheduleScoreBean mssb = (MatchScheduleScoreBean) multiEntity;
                  if(mssb!=null && mssb.match!=null
                          && notifyEvent.getMatchId()==mssb.match.matchId){
                     try {
                        if(changeCallback != null){
                           changeCallback.onChanged(
                                   mssb
                                   , notifyEvent
                                   , i);
                        }
                        list.add(i);
                     }catch (Exception e){
                        e.printStackTrace();
                     }
                  }
               }
            }
            return list;
         }
         @Override
         public void onPostExecute(List<Integer> positions) {
            // Back on the result side, each collected index is sent to the adapter as one
            // notifyItemChanged; nothing happens when there is no adapter.
            if(getAdapter()!=null) {
               for (Integer pos : positions) {
                  getAdapter().notifyItemChanged(pos);
               }
            }
         }
      });
   }

   /** 是否需要定时刷新 */
   protected boolean isTimedRefreshEnabled(){
      // False by default, so logout and login reload nothing unless a subclass returns true.
      return false;
   }

   public boolean isDataLoaded2() {
      return dataLoaded2;
   }

   @Override
   protected SmartRefreshLayout getRefreshLayout() {
      return refreshLayout;
   }

   /**
    * Called by loadData instead of a network request when isLocalDataAvailable is true; empty
    * here.
    */
   protected void onLoadCacheOnly() {
   }

   /**
    * Reloads without a loading view.
    */
   protected void refreshWithoutLoading() {
      loadNetData(LoadMode.NO_LOADING);
   }

   @Override
   protected void onRefresh() {
      // Pull-to-refresh uses PULL_LOADING, whose errors keep the current rows on screen.
      loadNetData(LoadMode.PULL_LOADING);
   }

   public void onLeagueFilterChanged(MatchEventFilterLeagueConfig responses, boolean isOds) {
   }

   /**
    * Override to do something when Tab is selected
    */
   protected void onTabSelectedHook(int position) {
   }

   @Override
   public boolean isLazyLoad() {
      return true;
   }


   @Override
   protected int getLayoutId() {
      return LayoutRes.glq;
   }

   /**
    * Once set, nothing in this class resets it.
    */
   public void markDataLoaded() {
      this.dataLoaded2 = true;
   }

   @Override
   public PlaceholderView getPlaceholderView() {
      return placeholderView;
   }

   public void onRefreshVisibility(boolean refreshIsVisible) {
   }

   /**
    * 自定义过滤列表
    * @param originalList 原始列表
    * @return 过滤后的列表
    */
   protected List<MultiItemEntity> filterList(List<MultiItemEntity> originalList) {
      // Delegates to ScoreFilter, which gets this fragment along with the list.
      return filterProcessor.filter(this, originalList);
   }

   // 检查是否有可用的缓存数据
   protected boolean isLocalDataAvailable() {
      // False by default, so loadData goes to the network.
      return false;
   }
   @Override
   public void onScreenOn() {
      super.onScreenOn();
   }

   /**
    * Called once, in findViews.
    */
   protected abstract BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter();

   protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> getAdapter() {
      return scoreAdapter;
   }

   public String getDeviceUuid() {
      return DeviceUtils.getUuid();
   }

   protected List<MultiItemEntity> getScoreList() {
      return scoreList;
   }

   @Nullable
   public FilterHeaderView createFilterHeader() {
      return null;
   }

   public int getLeagueId() {
      return leagueId;
   }

   /**
    * Each call returns a new empty map; subclasses add their query fields.
    */
   protected Map<String, Object> createRequestParams() {
      return new HashMap<>();
   }

   public RecyclerView getRecyclerView() {
      return recyclerView;
   }

   public int getExtraType() {
      return 0;
   }

   public abstract int getSportType();

   public abstract int getRequestType();

   /**
    * 收藏赛事订阅
    */
   @SuppressLint("CheckResult")
   protected void subscribeMatchCollect(List<MatchScheduleListItemBean> items) {
      // Hands the items to collectHelper together with this fragment.
      collectHelper.subscribe(this, items);
   }

   protected void handleTodayResponse(MatchScheduleTodayResponse response, LoadMode loadMode) {

      showPlaceholderContent();
   }

   @Override
   public void showError(String errorMsg) {
      super.showError(errorMsg);
   }
}
