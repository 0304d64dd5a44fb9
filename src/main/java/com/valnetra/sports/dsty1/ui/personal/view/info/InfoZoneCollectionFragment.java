/*
 * Shows a paged list of collected news items, grouped under date title rows with a sticky date
 * header, and keeps that list in step with events from elsewhere in the app. A presenter obtained
 * as a view model loads the first page and later pages; its two observed results feed
 * handleFirstPage and handleNextPage, which clear the gray flag on each item, add date rows via
 * fillShowDates, and update the adapter, the load-more state and the placeholder. Deleting an item
 * calls the presenter's search with a callback, and on a 200 code the row is found by id and
 * removed, together with its date row if that date has no items left. Event-bus keys for removal,
 * collection, comment counts and likes patch the list in place or refresh it, and each first-page
 * result posts the total count under a key built from parentHashCode. Video playback in rows goes
 * through a helper created in loadData and released when the page is paused or hidden.
 */
package com.valnetra.sports.dsty1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseActivity;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.widget.sticky.StickyHeaderHelper;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.ui.community.bean.InfoPlayInfo;
import com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.valnetra.sports.dsty1.ui.personal.vm.info.InfoZoneCollectPresenter;
import com.valnetra.sports.dsty1.widget.FollowTipPopup;
import com.valnetra.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import ca.RecyclerVideoHelper;

import util.DensityUtils;

import resource.Resource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import sticky.StickyHeaderCallback;

import org.json.JSONObject;

import appcontext.AppContextHolder;

import popup.PopupHelper;

import callback.DataCallback;

import utils.NetworkUtils;

import popupevent.PopupListener;

/**
 * 资讯收藏列表
 */
public class InfoZoneCollectionFragment extends BaseRefreshFragment {

    /**
     * Shows the loading, error and empty states over the list; its retry button reruns the
     * first-page load (see bindErrorRetry).
     */
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InfoZoneCollectionAdapter adapter;

    /**
     * Popup with "+1" text and a follow icon, built in findViews and attached to the adapter
     * through PopupHelper.
     */
    private FollowTipPopup toast;

    /**
     * Holds the position-lookup subscriptions. It is created in initListeners and disposed in
     * onDestroy, so it must exist before any event-bus handler or delete callback adds to it.
     */
    private CompositeDisposable disposables;

    /**
     * Filled from the arguments in prepareData: personId goes to the adapter, isIndex picks the
     * presenter's collect mode, and index and parentHashCode label the count event.
     */
    private String personId = "";
    private boolean isIndex = false;
    private int index;
    private int parentHashCode;

    InfoZoneCollectPresenter presenter;

    /**
     * Stays null until loadData runs; every use checks for null.
     */
    private RecyclerVideoHelper playerHelper;

    /**
     * Removes the row at each emitted position; the trailing -1 fails removeItem's position >= 0
     * check and changes nothing.
     */
    private static class RemoveItemConsumer implements Consumer<Integer> {
        final InfoZoneCollectionFragment fragment;

        RemoveItemConsumer(InfoZoneCollectionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void accept(Integer integer) throws Exception {
            fragment.removeItem(integer);
        }
    }

    /**
     * Ignores the emitted value: each emission reloads the first page when the presenter exists.
     */
    private static class RefreshConsumer implements Consumer<Integer> {
        final InfoZoneCollectionFragment fragment;

        RefreshConsumer(InfoZoneCollectionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void accept(Integer integer) throws Exception {
            if (fragment.presenter != null) {
                fragment.presenter.refresh();
            }
        }
    }

    /**
     * Both observers are bound to this fragment's lifecycle, so results stop arriving once it is
     * destroyed.
     */
    private void observePresenter() {
        presenter.refreshResult.observe(this, resource -> handleFirstPage(resource));
        presenter.loadMoreResult.observe(this, resource -> handleNextPage(resource));
    }

    private void removeCollectedItem(String info) {
        disposables.add(findPositionObservable(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveItemConsumer(InfoZoneCollectionFragment.this)));
    }

    private void refreshAfterCollect(String info) {
        disposables.add(findPositionObservable(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshConsumer(InfoZoneCollectionFragment.this)));
    }

    /**
     * Finds the first row whose id equals newsId, raises its comment count by one (4 becomes 5)
     * and redraws only that row. With an empty or missing list nothing happens.
     */
    private void increaseCommentCount(String newsId) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<InfoNews> data = adapter.getData();
            for (int i = 0, size = data.size(); i < size; i++) {
                InfoNews news = data.get(i);
                String id = news.getId();
                int count = news.getCommentCount();
                if (newsId.equals(id)) {
                    news.setCommentCount(++count);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Finds the first row whose id equals newsId, sets its like flag and redraws that row only;
     * later rows with the same id are left alone.
     */
    private void markLiked(String newsId) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            List<InfoNews> data = adapter.getData();
            for (int i = 0, size = data.size(); i < size; i++) {
                InfoNews news = data.get(i);
                String id = news.getId();
                if (newsId.equals(id)) {
                    news.setLike(true);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Loading indicators are stopped before the null check, so even a null result ends the
     * spinner.
     */
    private void handleFirstPage(Resource<List<InfoNews>> resource) {
        finishLoading();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            List<InfoNews> newsList = resource.getData();
            // The new page replaces the whole list, which includes the date title rows that
            // fillShowDates adds.
            if (newsList != null && newsList.size() > 0) {
                for (int i = 0, size = newsList.size(); i < size; i++) {
                    InfoNews news = newsList.get(i);
                    news.setGray(false);
                }
                List<InfoNews> newsListNew = presenter.fillShowDates(newsList);
                adapter.setNewData(newsListNew);
            } else {
                adapter.setNewData(new ArrayList<>());
            }
            // Load more is enabled only when at least one row exists; an empty first page shows
            // the no-data message instead.
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(hasData);
            if (!hasData) {
                showError(ResourceUtils.getString(StringRes.no_data));
            }
        } else if (resource.getCode() == Integer.MIN_VALUE) {//失败时
            adapter.setNewData(new ArrayList<>());
            setLoadMoreEnabled(false);
            showError(ResourceUtils.getString(StringRes.no_data));
        } else {
            // For any other failure, a connected device gets the same no-data state. An offline
            // device keeps its current rows and shows the empty placeholder with the result's
            // message.
            boolean connected = NetworkUtils.isConnected(AppContextHolder.getContext());
            if (connected) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showError(ResourceUtils.getString(StringRes.no_data));
            } else {
                showEmpty(resource.getMessage());
            }
        }

        // Posted after every non-null result, success or failure, carrying the presenter's total
        // and this tab's index. For example, parentHashCode 42 gives the key
        // "KEY_EVENT_INFO_ZONE_COUNT_42".
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(presenter.getTotalCount(), index));
    }

    /**
     * Appends a later page. An empty successful page leaves the list unchanged but still stops the
     * load-more indicator through finishLoading.
     */
    private void handleNextPage(Resource<List<InfoNews>> resource) {
        finishLoading();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            List<InfoNews> newsList = resource.getData();
            if (newsList != null && newsList.size() > 0) {
                for (int i = 0, size = newsList.size(); i < size; i++) {
                    InfoNews news = newsList.get(i);
                    news.setGray(false);
                }
                List<InfoNews> newsListNew = presenter.fillShowDates(newsList);
                // Without an adapter list the page is installed with replaceData; otherwise it is
                // appended in place and the whole list is redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(newsListNew);
                } else {
                    adapter.getData().addAll(newsListNew);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resource.getCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * The values travel in the argument Bundle so they survive fragment recreation; prepareData
     * reads them back under the same keys.
     */
    public static InfoZoneCollectionFragment newInstance(String personId, boolean isIndex,
                                                         int index, int parentHashCode) {
        InfoZoneCollectionFragment fragment = new InfoZoneCollectionFragment();
        Bundle args = new Bundle();
        args.putString("personId", personId);
        args.putBoolean("isIndex", isIndex);
        args.putInt("index", index);
        args.putInt("parentHashCode", parentHashCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_info_zone_collection;
    }

    /**
     * Switches the placeholder to the content and ends both the refresh and the load-more
     * animation, whichever one is running.
     */
    private void finishLoading() {
        showPlaceholderContent();

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * The disposables container is created first because the event-bus handlers and the delete
     * callback add subscriptions to it.
     */
    @Override
    protected void initListeners() {
        disposables = new CompositeDisposable();
        observePresenter();
        bindErrorRetry();
        // Play clicks do nothing until loadData has created the player helper.
        adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int position) {
                if (playerHelper != null) {
                    playerHelper.playAt(position);
                }
            }
        });
        adapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(InfoNews item) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingWithMessage(ResourceUtils.getString(StringRes.deleting));
                }
                presenter.search(item.getId(), new DataCallback<String>() {
                    @Override
                    public void onError(int code, String info) {
                        // Nothing happens once the activity is finishing. Otherwise the dialog is
                        // dismissed and the message is shown, with the operation-failed text used
                        // when the message is empty.
                        try {
                            if (getActivity().isFinishing()) {
                                return;
                            } else {
                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).dismissLoadingDialog();
                                    if (TextUtils.isEmpty(info)) {
                                        info = ResourceUtils.getString(StringRes.operation_failed);
                                    }
                                    showLongToast(info);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String extra) {
                        // The response is parsed as JSON, and code 200 means the delete succeeded.
                        // Any other code passes its msg to onError. An empty body or a parse error
                        // reports -1 with an empty message, which shows the generic failure text.
                        try {
                            if (!TextUtils.isEmpty(extra)) {
                                JSONObject jsonObject = new JSONObject(extra);
                                int code = jsonObject.optInt("code");
                                if (200 == code) {
                                    if (getActivity().isFinishing()) {
                                        return;
                                    } else {
                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity) getActivity()).dismissLoadingDialog();
                                        }
                                        // The row is looked up again by id when the response
                                        // arrives, rather than by a position held from the click.
                                        disposables.add(findPositionObservable(item.getId())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(Integer integer) throws Exception {
                                                        removeItem(integer);
                                                    }
                                                }));
                                    }
                                } else {
                                    String msg = jsonObject.optString("msg");
                                    onError(code, msg);
                                }
                            } else {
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
        // Attaches the "+1" popup to the adapter's rows.
        PopupHelper.attach(adapter, new PopupListener(), toast);

        // Each event carries a news id: removal deletes the row, collection reloads the first
        // page, KEY_NEWS_COLLECTION raises the comment count, and KEY_INFO_LIKE marks the row
        // liked.
        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).observe(this, info -> removeCollectedItem(info));

        LiveEventBus.get("KEY_INFO_COLLECT", String.class).observe(this, info -> refreshAfterCollect(info));

        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, info -> increaseCommentCount(info));

        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, info -> markLiked(info));
    }

    /**
     * Shows the spinner and requests the first page, then creates a player helper bound to the
     * list. Each call creates a new helper.
     */
    @Override
    protected void loadData() {
        showLoading();
        presenter.refresh();
        {
            playerHelper = new RecyclerVideoHelper(new InfoPlayInfo());
            playerHelper.attach(getActivity(), recyclerView);
        }
    }

    /**
     * Removes one item row and, when it was the last item under its date, that date's title row.
     * It counts the non-title rows sharing the item's show date, excluding the item itself. With
     * rows [title D1, a, b, title D2, c], removing c at 4 counts 0, so title D2 goes too; removing
     * a at 1 counts b, so title D1 stays. Out-of-range or negative positions do nothing.
     */
    final void removeItem(int position) {
        final List<InfoNews> newsList = adapter.getData();
        if (newsList != null && position >= 0 && newsList.size() > position) {
            InfoNews model = newsList.get(position);
            int size = newsList.size();
            int normalCount = 0;
            for (int i = 0; i < size; i++) {
                InfoNews news = newsList.get(i);
                if (news.getShowDate().equals(model.getShowDate()) && !news.isTitle()) {
                    if (i != position) {
                        normalCount++;
                    }
                }
            }
            // Removes by object rather than by index.
            if (newsList.contains(model)) {
                newsList.remove(model);
            }
            adapter.notifyDataSetChanged();
            if (normalCount == 0) {
                // Runs only when the date group is now empty, deleting its title row through the
                // adapter.
                for (int i = 0; i < newsList.size(); i++) {
                    InfoNews news = newsList.get(i);
                    if (news.getShowDate().equals(model.getShowDate()) && news.isTitle()) {
                        adapter.remove(i);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
            // When the list becomes empty, the no-data message is shown.
            if (newsList.size() == 0) {
                showError(ResourceUtils.getString(StringRes.no_data));
            }
        }
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * isIndex falls back to false when the key is absent. The presenter's collect mode is set
     * here, before any load is requested.
     */
    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            personId = bundle.getString("personId");
            isIndex = bundle.getBoolean("isIndex", isIndex);
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
        }
        presenter = getViewModel(InfoZoneCollectPresenter.class);
        presenter.setCollectMode(isIndex);
    }

    /**
     * Load more starts disabled until a first page with data arrives. The adapter receives
     * personId, so the arguments must be read in prepareData before this method runs for the
     * adapter to get the real id.
     */
    @Override
    protected void findViews() {
        toast = new FollowTipPopup(getActivity());
        toast.setText("+1");
        toast.setIcon(getResources().getDrawable(ResourceIds.ic_follow_tip));
        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.refresh_layout);
        recyclerView = (RecyclerView) findViewById2(IdRes.recycler_view);
        initRefreshLayout();
        refreshLayout.setEnableLoadMore(false);
        adapter = new InfoZoneCollectionAdapter(getActivity(), new ArrayList<>(), personId);
        recyclerView.setAdapter(adapter);
        // Both callbacks read the show-date text of the row at the given position; the header
        // height is 30dp converted to pixels.
        StickyHeaderCallback stickyHeaderCallback = new StickyHeaderCallback() {
            @Override
            public View createHeaderView(int position) {
                View view = getLayoutInflater().inflate(LayoutRes.item_sticky_date_header, null, false);
                TextView title = view.findViewById(IdRes.tv_header_date);
                InfoNews news = adapter.getData().get(position);
                title.setText(news.getShowDateForm());
                return view;
            }

            @Override
            public String getHeaderText(int position) {
                InfoNews news = adapter.getData().get(position);
                return news.getShowDateForm();
            }
        };
        StickyHeaderHelper.attach(recyclerView, DensityUtils.dp2px(getContext(), 30.0F), new LinearLayoutManager(getContext()), stickyHeaderCallback);
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes.grey_f7));
    }

    /**
     * Disposes the pending lookup subscriptions and stops the player helper when one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        if (playerHelper != null) {
            playerHelper.stop();
        }
    }

    /**
     * Pausing the page releases the player.
     */
    @Override
    public void onPause() {
        super.onPause();
        updatePlayback(false);
    }

    /**
     * Becoming hidden releases the player; becoming visible does nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updatePlayback(isVisibleToUser);
    }

    /**
     * Only releases the player. Resuming playback is left to later play clicks.
     */
    private void updatePlayback(boolean visible) {
        if (playerHelper != null && !visible) {
            playerHelper.releasePlayer();
        }
    }

    /**
     * Retry shows the spinner and reloads the first page; the result arrives through
     * handleFirstPage.
     */
    private void bindErrorRetry() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.refresh();
            }
        });
    }

    // 发出匹配资讯的位置，之后总会再发出 -1
    private Observable<Integer> findPositionObservable(String info) {
        // Scans the adapter list on the subscribing thread, since no subscribeOn is set. Every row
        // whose id equals info is emitted, so duplicate ids give several positions. A non-empty
        // list then emits -1 twice, and an empty or missing list emits -1 once.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    List<InfoNews> data = adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        InfoNews news = data.get(i);
                        String newsId = news.getId();
                        if (info.equals(newsId)) {
                            emitter.onNext(i);
                        }
                    }
                    emitter.onNext(-1);
                }
                emitter.onNext(-1);
            }
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Asks the presenter for the next page; the result arrives through handleNextPage.
     */
    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    /**
     * Pull-to-refresh reloads the first page; the result arrives through handleFirstPage.
     */
    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    /**
     * Returning true marks this fragment for lazy loading.
     */
    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
