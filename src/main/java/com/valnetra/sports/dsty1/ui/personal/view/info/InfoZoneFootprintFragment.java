/*
 * Shows one tab of a person's info zone as a paged, date-grouped list of InfoNews items, with
 * inline video and per-item delete. The presenter's refreshResult and loadMoreResult LiveData feed
 * handleListResult and handleLoadMoreResult. These replace or extend the adapter data and settle
 * the refresh layout and placeholder. After each refresh, the presenter's total count is posted on
 * an event-bus key built from the parent's hash code, so the parent can update a tab title. Setup
 * depends on order: prepareData creates the presenter and reads the arguments, findViews builds
 * the adapter with personId, and initListeners then wires the adapter and placeholder.
 */
package com.valnetra.sports.dsty1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseActivity;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.widget.sticky.StickyItemDecoration;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.ui.community.bean.InfoPlayInfo;
import com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoZoneFootprintAdapter;
import com.valnetra.sports.dsty1.ui.personal.vm.info.InfoZoneFootprintPresenter;
import com.valnetra.sports.dsty1.widget.FollowTipPopup;
import com.valnetra.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import sticky.StickyHeaderCallback;

import org.json.JSONObject;

import app.resources3.ColorRes;
import app.resources3.ResourceIds;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import callback.DataCallback;

import utils.NetworkUtils;

import ca.RecyclerVideoHelper;

import util.DensityUtils;

import appcontext.AppContextHolder;

import divider.RecyclerDividers;

import decoration.DividerConfig;

public class InfoZoneFootprintFragment extends BaseRefreshFragment {

    private InfoZoneFootprintPresenter presenter;
    /**
     * Tab position passed by the parent; it goes back as the type of each Count so the parent
     * knows which title to update.
     */
    private int index;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Stays empty when no arguments are set; findViews hands it to the adapter, so prepareData
     * must have run first.
     */
    private String personId = "";
    private InfoZoneCollectionAdapter adapter;
    private FollowTipPopup actionSheet;
    /**
     * Created in loadData, so it is null until the first load; every use checks for null.
     */
    private RecyclerVideoHelper videoPlayer;
    /**
     * Created in initListeners and disposed in onDestroy; nothing else in this class touches it.
     */
    private CompositeDisposable helper;

    /**
     * Hash code of the parent InfoZoneFragment; it suffixes the event-bus key and must equal the
     * value the parent observes with.
     */
    private int parentHashCode;

    /**
     * Needs presenter from prepareData; both observers are bound to this fragment's lifecycle.
     */
    private void observeData() {
        presenter.refreshResult.observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                handleListResult(resource);
            }
        });
        presenter.loadMoreResult.observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                handleLoadMoreResult(resource);

            }
        });
    }

    /**
     * Handles a refresh page. Example: a success with three items clears each gray flag, gets
     * dates from fillShowDates, replaces the adapter data and enables load-more. A success with no
     * items empties the adapter, disables load-more and shows the no-content error.
     */
    private void handleListResult(Resource resource) {
        // Runs before the null check so the refresh and load-more spinners stop even for a null
        // resource.
        hideLoadingState();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            List<InfoNews> data = (List<InfoNews>) resource.getData();
            // A successful but empty page clears the current adapter data. The enable check
            // below then looks at the adapter's data.
            if (data != null && data.size() > 0) {
                int len = data.size();
                for (int i = 0; i < len; i++) {
                    data.get(i).setGray(false);
                }
                // The list returned by fillShowDates, not the incoming one, becomes the adapter
                // data; the sticky headers later read getShowDateForm from it.
                data = presenter.fillShowDates(data);
                this.adapter.setNewData(data);
            } else {
                this.adapter.setNewData(new ArrayList<>());
            }
            boolean isEnable = this.adapter.getData() != null && this.adapter.getData().size() > 0;
            setLoadMoreEnabled(isEnable);
            if (!isEnable) {
                showError(ResourceUtils.getString(StringRes.no_content));
            }
        } else {
            // A code of Integer.MIN_VALUE, or any failure while the network is connected, clears
            // the list and shows no-content. A failure while offline keeps the current items and
            // shows the empty state with the server message.
            if (resource.getCode() == Integer.MIN_VALUE) {
                this.adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showError(ResourceUtils.getString(StringRes.no_content));
            } else {
                if (NetworkUtils.isConnected(AppContextHolder.getContext())) {
                    this.adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                    showError(ResourceUtils.getString(StringRes.no_content));
                } else {
                    showEmpty(resource.getMessage());
                }
            }
        }
        // report the total count to the parent's tab title
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(presenter.getTotalCount(), index));

    }

    /**
     * Appends a further page. Items get the same gray reset and date fill as on refresh. They are
     * added to the adapter's own list and the whole list is redrawn, or set as the data when the
     * adapter holds none. An empty page changes nothing.
     */
    private void handleLoadMoreResult(Resource resource) {
        hideLoadingState();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            List<InfoNews> data = (List<InfoNews>) resource.getData();
            if (data != null && data.size() > 0) {
                int len = data.size();
                for (int i = 0; i < len; i++) {
                    data.get(i).setGray(false);
                }
                data = presenter.fillShowDates(data);
                if (this.adapter.getData() == null) {
                    this.adapter.replaceData(data);
                } else {
                    this.adapter.getData().addAll(data);
                    this.adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Only a failure with code Integer.MAX_VALUE marks the end of the list; other
            // load-more failures just stop the spinner through hideLoadingState.
            if (resource.getCode() == Integer.MAX_VALUE) {
                this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * index should equal this tab's position in the parent's title list, and hashCode the parent's
     * hashCode(), since both come back to the parent through the Count event.
     */
    public static InfoZoneFootprintFragment newInstance(String personId, int index, int hashCode) {
        InfoZoneFootprintFragment infoZoneFootprintFragment = new InfoZoneFootprintFragment();
        Bundle bundle = new Bundle();
        bundle.putString("personId", personId);
        bundle.putInt("index", index);
        bundle.putInt("parentHashCode", hashCode);
        infoZoneFootprintFragment.setArguments(bundle);
        return infoZoneFootprintFragment;
    }

    /**
     * Clears the placeholder and ends both the refresh and load-more animations, whichever one was
     * running.
     */
    private void hideLoadingState() {
        showPlaceholderContent();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Only releases the player when hidden; becoming visible does not restart playback.
     */
    private void stopVideoIfHidden(boolean visible) {
        if (videoPlayer != null && !visible) {
            videoPlayer.releasePlayer();
        }
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void initListeners() {
        helper = new CompositeDisposable();
        observeData();
        setupRetryListener();
        // videoPlayer is null until loadData has run, so a play click before then does nothing.
        this.adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int index) {
                if (videoPlayer != null) {
                    videoPlayer.playAt(index);
                }
            }
        });
        // Deletes an item through the presenter behind a loading dialog; the item leaves the list
        // only when the reply carries code 200.
        this.adapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(InfoNews infoNews) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) (getActivity())).showLoadingWithMessage(ResourceUtils.getString(StringRes.loading_text));
                }
                presenter.loadFootprintDetail(infoNews.getId(), new DataCallback<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // If the fragment is detached, getActivity() returns null, and the
                        // exception is caught and printed without a toast.
                        try {
                            if (!(getActivity().isFinishing()) && getActivity() instanceof BaseActivity) {
                                ((BaseActivity) (getActivity())).dismissLoadingDialog();
                                // An empty message, as sent by the -1 fallbacks below, is replaced
                                // by the generic request-failed text.
                                if (TextUtils.isEmpty(msg) ) {
                                    msg = ResourceUtils.getString(StringRes.request_failed);
                                }
                                showLongToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Example: a reply with code 200 removes infoNews by equality from the
                            // adapter's list. Code 500 with a msg passes that msg to onFailure. An
                            // empty body or a JSON parse error goes to onFailure(-1, "").
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject jo = new JSONObject(data);
                                int code = jo.optInt("code");
                                if (200 == code) {
                                    if (!(getActivity().isFinishing())) {
                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity) (getActivity())).dismissLoadingDialog();
                                        }
                                        adapter.getData().remove(infoNews);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    String msg = jo.optString("msg");
                                    onFailure(code, msg);
                                }
                            } else {
                                onFailure(-1, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailure(-1, "");
                        }
                    }
                });
            }
        });
        RecyclerDividers.bind(adapter, new DividerConfig(), actionSheet);
    }

    @Override
    protected void loadData() {
        // Each call starts a fresh refresh and also creates a new video helper and attaches it to
        // the list.
        showLoading();
        presenter.refresh();
        videoPlayer = new RecyclerVideoHelper(new InfoPlayInfo());
        videoPlayer.attach(getActivity(), this.recyclerView);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // The presenter is obtained before the arguments are read. Missing arguments leave
        // personId empty and index and parentHashCode at zero.
        presenter = getViewModel(InfoZoneFootprintPresenter.class);
        Bundle bundle = getArguments();
        if (null != bundle) {
            personId = bundle.getString("personId");
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
        }
    }

    @Override
    protected void findViews() {
        // The popup is built here before the adapter and later passed to RecyclerDividers.bind in
        // initListeners.
        actionSheet = new FollowTipPopup(getActivity());
        actionSheet.setTipText("+1");
        actionSheet.setTipDrawable(getResources().getDrawable(ResourceIds.tip_background));
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = findViewById(IdRes.refresh_layout);
        recyclerView = findViewById(IdRes.recycler_view);
        adapter = new InfoZoneFootprintAdapter(getActivity(), new ArrayList<InfoNews>(), personId);
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        // Load-more starts disabled; handleListResult turns it on only once a refresh leaves items
        // in the adapter.
        this.refreshLayout.setEnableLoadMore(false);
        // Both callbacks index the adapter's current data at the given position and use that
        // item's getShowDateForm as the header text. getHeaderView inflates a new header view on
        // each call.
        StickyHeaderCallback stickyCallback = new StickyHeaderCallback() {
            @Override
            public View getHeaderView(int currentPos) {
                View view = getLayoutInflater().inflate(LayoutRes.layout_sticky_header, null, false);
                TextView headerText = view.findViewById(IdRes.tv_date);
                headerText.setText(adapter.getData().get(currentPos).getShowDateForm());
                return view;
            }

            @Override
            public String getHeaderText(int currentPos) {
                return adapter.getData().get(currentPos).getShowDateForm();
            }
        };
        // Header height is 30dp converted to pixels for the current screen density.
        StickyItemDecoration.attach(recyclerView, DensityUtils.dp2px(this.getContext(), 30f), new LinearLayoutManager(getContext()), stickyCallback);
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes.grey_f7));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // helper is created in initListeners and videoPlayer in loadData, so either may still be
        // null here.
        if (helper != null) {
            helper.dispose();
        }
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases the player as if the page were hidden.
        stopVideoIfHidden(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the parent forwards a hidden state, the player is released.
        stopVideoIfHidden(isVisibleToUser);
    }

    private void setupRetryListener() {
        // Retry from the error placeholder shows the loading state and refreshes. It follows the
        // first-load path but does not create a new video helper.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.refresh();
            }
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        // Results arrive through loadMoreResult and end in handleLoadMoreResult.
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reuses refreshResult, so it ends in handleListResult and posts the count
        // again.
        presenter.refresh();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_info_zone_footprint;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
