/*
 * Shows a paged, pull-to-refresh list of InfoNews items with sticky date headers, inline video
 * playback and per-item deletion. prepareData reads the arguments written by newInstance and
 * obtains the presenter. initListeners then subscribes to the presenter's first-page and next-page
 * results and to several LiveEventBus keys, and loadData starts the first refresh. Results replace
 * or extend the adapter's list. Removals go through findNewsPosition and removeItemAt, which also
 * drops a date header left with no items. Rx subscriptions share compositeDisposable, which
 * onDestroy clears along with stopping the video helper.
 */
package com.valnetra.sports.dsty1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import skin.ResourceHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import ca.RecyclerVideoHelper;

import util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseActivity;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.widget.sticky.StickyHeaderDecoration;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.ui.community.bean.InfoPlayInfo;
import com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoZoneCollectionAdapterNew;
import com.valnetra.sports.dsty1.ui.personal.vm.info.InfoZoneCollectPresenter;
import com.valnetra.sports.dsty1.widget.FollowTipPopup;
import com.valnetra.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import sticky.StickyHeaderCallback;

import org.json.JSONObject;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import appcontext.AppContextHolder;

import quickadapter.QuickAdapterHelper;

import callback.DataCallback;

import utils.NetworkUtils;

import empty.EmptyViewProvider;

public class InfoZoneCollectionFragmentNew extends BaseRefreshFragment {

    /**
     * Obtained in prepareData and used by every load, retry and delete path, so it must be set
     * before initListeners or loadData run.
     */
    InfoZoneCollectPresenter presenter;
    private InfoZoneCollectionAdapterNew adapter;
    /**
     * Read from the "personId" argument and passed to the adapter when it is built in findViews.
     */
    private String personId = "";
    /**
     * Kept at false when the "isIndex" argument is absent, and passed to presenter.setCollectMode.
     */
    private boolean isIndex = false;
    /**
     * Tab position sent with each Count event so the receiver can tell which list reported its
     * total.
     */
    private int index;
    /**
     * Suffix of the event key, so that only the parent registered under this value receives this
     * list's counts.
     */
    private int parentHashCode;

    /**
     * A FollowTipPopup preset in findViews to show "+1", then handed to QuickAdapterHelper.bind.
     */
    private FollowTipPopup commentInputDialog;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Null until loadData runs, so every use checks it first.
     */
    private RecyclerVideoHelper videoPlayer;

    /**
     * Created in initListeners, before any bus observer can call removeCollectedNews or
     * addCollectedNews, which add to it.
     */
    private CompositeDisposable compositeDisposable;
    private PlaceholderView placeholderView;

    private void observeData() {
        // Both results run finishLoading first, so whichever request finishes stops its spinner.
        presenter.refreshResult.observe(this, this::onFirstPageLoaded);
        presenter.loadMoreResult.observe(this, this::onMorePageLoaded);
    }

    /**
     * Handles the "KEY_INFO_REMOVE_COLLECT" event; Observable.create runs synchronously on
     * subscribe, so the search and removal happen on the main thread.
     */
    private void removeCollectedNews(String id) {
        compositeDisposable.add(findNewsPosition(id)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // findNewsPosition also emits -1, which removeItemAt ignores because of
                        // its t >= 0 check.
                        removeItemAt(integer);
                    }
                }));
    }

    /**
     * Handles the "KEY_INFO_COLLECT" event by reloading rather than inserting: every emitted
     * position, match or -1, calls presenter.refresh, so the list is fetched again from the first
     * page.
     */
    private void addCollectedNews(String id) {
        compositeDisposable.add(findNewsPosition(id)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (presenter != null) {
                            presenter.refresh();
                        }
                    }
                }));
    }

    /**
     * Handles the "KEY_NEWS_COLLECTION" event: raises the comment count of the first item whose id
     * matches by one and redraws only that row.
     */
    private void increaseCommentCount(String newsId) {

        BaseQuickAdapter adapter = this.adapter;
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }

        List<InfoNews> list = adapter.getData();
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            InfoNews infoNews = list.get(i);
            String newsId1 = infoNews.getId();
            int count = infoNews.getCommentCount();
            if (newsId.equals(newsId1)) {
                count++;
                infoNews.setCommentCount(count);
                adapter.notifyItemChanged(i);
                // Stops at the first match, so a duplicate id further down keeps its old count.
                break;
            }
        }

    }

    /**
     * Handles the "KEY_INFO_LIKE" event by flagging the first matching item as liked and redrawing
     * only that row.
     */
    private void markNewsLiked(String newsId) {

        BaseQuickAdapter adapter = this.adapter;
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }

        List<InfoNews> list = adapter.getData();
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            InfoNews infoNews = list.get(i);
            if (newsId.equals(infoNews.getId())) {
                infoNews.setLike(true);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Applies a first-page result and always reports the presenter's total over the bus unless the
     * resource is null.
     */
    private void onFirstPageLoaded(Resource<List<InfoNews>> resource) {

        finishLoading();

        if (resource == null) return;

        if (resource.isSuccess()) {
            List<InfoNews> data = resource.getData();
            if (data != null && data.size() > 0) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    InfoNews infoNews = data.get(i);
                    // Clears the gray flag on every fetched item before the presenter adds its
                    // date entries.
                    infoNews.setGray(false);
                }
                // The sticky header callback reads getShowDateForm from this filled list, so data
                // must pass through fillShowDates before reaching the adapter.
                List<InfoNews> newList = presenter.fillShowDates(data);
                adapter.setNewData(newList);
            } else {
                adapter.setNewData(new ArrayList<>());
            }
            // This reads what the adapter holds after the update, not the size of this page. If a
            // success brings no data, the list is cleared.
            boolean hasMore = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(hasMore);
            if (!hasMore) {
                showError(ResourceUtils.getString(StringRes.no_data));
            }

        } else {

            // Failure with code Integer.MIN_VALUE empties the list and shows the no-data page,
            // whatever the network state.
            if (resource.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showError(ResourceUtils.getString(StringRes.no_data));
            } else {
                // When the network is up, any other failure is treated as no data; when it is
                // down, showEmpty shows the server message instead.
                if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                    showError(ResourceUtils.getString(StringRes.no_data));
                } else {
                    showEmpty(resource.getMessage());
                }
            }

        }

        // Example: with parentHashCode 12345 the event goes to "KEY_EVENT_INFO_ZONE_COUNT_12345",
        // carrying the total and this tab's index.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class)
                .post(new Count(presenter.getTotalCount(), index));

    }

    /**
     * Appends a further page; a failed page leaves the list unchanged.
     */
    private void onMorePageLoaded(Resource<List<InfoNews>> resource) {
        finishLoading();
        if (resource == null) return;
        if (resource.isSuccess()) {
            List<InfoNews> data = resource.getData();
            if (data != null && data.size() > 0) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    InfoNews infoNews = data.get(i);
                    infoNews.setGray(false);
                }
                List<InfoNews> newList = presenter.fillShowDates(data);
                if (adapter.getData() == null) {
                    // A null backing list is replaced outright; otherwise the page is appended in
                    // place and the whole list redrawn.
                    adapter.replaceData(newList);
                } else {
                    adapter.getData().addAll(newList);
                    adapter.notifyDataSetChanged();
                }
            }

        } else {
            // Code Integer.MAX_VALUE marks the end of the data, so the layout stops offering
            // load-more; other failures only end the spinner.
            if (resource.getCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * The bundle keys written here are the ones prepareData reads back, so both places must change
     * together.
     */
    public static InfoZoneCollectionFragmentNew newInstance(String personId, boolean index, int position, int parentHashCode) {
        InfoZoneCollectionFragmentNew fragment = new InfoZoneCollectionFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString("personId", personId);
        bundle.putBoolean("isIndex", index);
        bundle.putInt("index", position);
        bundle.putInt("parentHashCode", parentHashCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ends both the refresh and load-more indicators, because the shared result handlers cannot
     * tell which gesture started the request.
     */
    private void finishLoading() {
        hideLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_info_zone_collection;
    }

    @Override
    protected void findViews() {
        commentInputDialog = new FollowTipPopup(getActivity());
        commentInputDialog.setText("+1");
        commentInputDialog.setTextColor(ResourceHelper.getInstance().getColor(ResourceIds.follow_tip_text_color));

        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.refresh_layout);
        recyclerView = (RecyclerView) findViewById2(IdRes.recycler_view);

        initRefreshLayout();
        // Load-more stays off until a first page with data calls setLoadMoreEnabled(true).
        refreshLayout.setEnableLoadMore(false);

        adapter = new InfoZoneCollectionAdapterNew(getActivity(), new ArrayList<>(), personId);
        recyclerView.setAdapter(adapter);

        // Maps an adapter position to that item's date label, for both the group key and the
        // inflated header view.
        StickyHeaderCallback callback = new StickyHeaderCallback() {

            @Override
            public String getGroupName(int s) {
                return adapter.getData().get(s).getShowDateForm();
            }

            @Override
            public View getGroupView(int s) {
                View view = getLayoutInflater().inflate(LayoutRes.item_sticky_date_header, null, false);
                ((TextView) view.findViewById(IdRes.tv_date)).setText(adapter.getData().get(s).getShowDateForm());
                return view;
            }

        };
        // Headers are 30dp tall; the decoration is given its own LinearLayoutManager for the list.
        StickyHeaderDecoration.attach(recyclerView, DensityUtils.dpToPx(getContext(), 30.0F), new LinearLayoutManager(getContext()), callback);
    }

    @Override
    protected void initListeners() {
        compositeDisposable = new CompositeDisposable();

        observeData();

        setupErrorRetry();

        // Ignored until loadData has created videoPlayer.
        adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int position) {
                if (videoPlayer != null) {
                    videoPlayer.playAt(position);
                }
            }
        });

        // Deleting shows a blocking loading dialog, asks the presenter with the item id, and
        // removes the row only when the response JSON has code 200.
        adapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(InfoNews infoNews) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingWithMessage(ResourceUtils.getString(StringRes.deleting));
                }
                presenter.search(infoNews.getId(), new DataCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Any exception here, for example from a null activity, is caught and
                        // printed so a late callback cannot crash the app.
                        try {
                            if (!getActivity().isFinishing() && getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).dismissLoadingDialog();
                                // An empty message falls back to the generic request-failed text.
                                String errorMsg = TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes.request_failed) : msg;
                                showLongToast(errorMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject jsonObject = new JSONObject(data);
                                int code = jsonObject.optInt("code");
                                if (200 == code) {
                                    if (!getActivity().isFinishing()) {
                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity) getActivity()).dismissLoadingDialog();
                                        }
                                        // The row is located again by id because the list may have
                                        // changed while the request was pending.
                                        compositeDisposable.add(findNewsPosition(infoNews.getId())
                                                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(Integer integer) throws Exception {
                                                        removeItemAt(integer);
                                                    }
                                                }));
                                    }
                                } else {
                                    // Other codes reuse onError with the response's "msg", so the
                                    // dialog is dismissed and a toast shown.
                                    onError(code, jsonObject.optString("msg"));
                                }
                            } else {
                                // An empty body and any parse failure both end in onError(-1, ""),
                                // which shows the generic failure text.
                                onError(-1, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(-1, "");
                        }
                    }
                });
            }
        });

        QuickAdapterHelper.bind(adapter, new EmptyViewProvider(), commentInputDialog);
        // Each bus subscription is bound to this fragment's lifecycle through observe(this, …).
        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).observe(this,
                s -> removeCollectedNews(s)
        );
        LiveEventBus.get("KEY_INFO_COLLECT", String.class).observe(this,
                s -> addCollectedNews(s)
        );
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this,
                s -> increaseCommentCount(s)
        );
        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this,
                new androidx.lifecycle.Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        markNewsLiked(s);
                    }
                });
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void loadData() {
        // Shows the loading state and requests the first page; the video helper is created
        // afterwards and attached to the list.
        showLoading();
        presenter.refresh();
        // Each call builds a fresh helper, replacing any earlier one without stopping it.
        videoPlayer = new RecyclerVideoHelper(new InfoPlayInfo());
        videoPlayer.attach(getActivity(), recyclerView);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            personId = bundle.getString("personId");
            // Passing the current field as default keeps false when the key is missing.
            isIndex = bundle.getBoolean("isIndex", isIndex);
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
        }
        presenter = getViewModel(InfoZoneCollectPresenter.class);
        presenter.setCollectMode(isIndex);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (compositeDisposable != null) {
            // clear disposes every pending position search so none touches the adapter after
            // destruction.
            compositeDisposable.clear();
        }

        if (videoPlayer != null) {
            videoPlayer.stop();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing false always releases the player when the fragment pauses.
        pauseVideoIfVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible does nothing here; playback resumes only through a play click.
        pauseVideoIfVisible(isVisibleToUser);
    }

    /**
     * 停止视频播放
     */
    private void pauseVideoIfVisible(boolean isVisible) {

        // Releases the player only when isVisible is false; true leaves playback as it is.
        if (videoPlayer == null) {
            return;
        }

        if (!isVisible) {
            videoPlayer.releasePlayer();
        }
    }

    private void setupErrorRetry() {
        // Retrying from the error page reloads from the first page, not the last failed page.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.refresh();
            }
        });
    }

    /**
     * 找到需要删除的位置，以便删除后刷新数据
     */
    private Observable<Integer> findNewsPosition(String id) {
        // Emits the index of every item whose id matches, then -1; subscribers treat a negative
        // value as no match. The stream never completes.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                InfoZoneCollectionAdapterNew adapter = InfoZoneCollectionFragmentNew.this.adapter;
                if (adapter != null && InfoZoneCollectionFragmentNew.this.adapter.getData() != null
                        && InfoZoneCollectionFragmentNew.this.adapter.getData().size() > 0) {

                    List<InfoNews> list = InfoZoneCollectionFragmentNew.this.adapter.getData();

                    for (int i = 0; i < list.size(); i++) {
                        InfoNews news = list.get(i);
                        if (id.equals(news.getId())) {
                            emitter.onNext(i);
                        }
                    }
                    emitter.onNext(-1);
                }
                emitter.onNext(-1);
            }
        });
    }

    /**
     * Removes the item at t and, if it was the last non-title item for its date, also removes that
     * date's title row. Example: with [title A, n1 A, n2 A, title B, n3 B], removing n3 at 4 finds
     * no other B item, so title B at 3 is removed too; removing n1 at 1 counts n2 and keeps title
     * A.
     */
    final void removeItemAt(int t) {

        List<InfoNews> followInfoNewsList = adapter.getData();
        // Out-of-range or negative positions, such as the -1 from findNewsPosition, are ignored.
        if (followInfoNewsList != null && t >= 0 && followInfoNewsList.size() > t) {
            InfoNews needDelete = followInfoNewsList.get(t);
            int count = 0;
            for (int i = 0; i < followInfoNewsList.size(); i++) {
                InfoNews storage = followInfoNewsList.get(i);
                // Counts other non-title items sharing the removed item's date; title rows and the
                // removed item itself are excluded.
                if (storage.getShowDate().equals(needDelete.getShowDate()) && !storage.isTitle() && i != t) {
                    count++;
                }
            }
            // 删除对象数据
            if (followInfoNewsList.contains(needDelete)) {
                followInfoNewsList.remove(needDelete);
            }
            // 刷新被删除的对象
            adapter.notifyDataSetChanged();
            // 如果该条新闻删除之后，该天没有新闻时，应该删除该天的头部
            if (count == 0) {
                for (int i = 0; i < followInfoNewsList.size(); i++) {
                    InfoNews storage = followInfoNewsList.get(i);
                    if (storage.getShowDate().equals(needDelete.getShowDate())) {
                        if (storage.isTitle()) {
                            adapter.remove(i);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
            // 如果删除之后为空则显示异常页面
            if (followInfoNewsList.size() == 0) {
                // Shown only when no rows remain, including headers.
                showError(ResourceUtils.getString(StringRes.no_data));
            }
        }
    }

    @Override
    public boolean isLazyLoad() {
        // Returns true, so loading is left to the base class's deferred path.
        return true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // Null until findViews has run.
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        // The page arrives through loadMoreResult and is handled by onMorePageLoaded.
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        // The page arrives through refreshResult and replaces the list in onFirstPageLoaded.
        presenter.refresh();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Set in findViews; setupErrorRetry attaches its retry listener to this view.
        return placeholderView;
    }

}
