/*
 * Lists the micro videos of one user in a three-column grid, paged through
 * MicroVideoReleasePresenter, where the type argument (1, 2 or 3) selects which list the presenter
 * serves. prepareData reads the user and type from the arguments and configures the presenter,
 * findViews builds the delete dialog and the grid, and initListeners observes refresh and
 * load-more results. After every refresh, the presenter's total count is posted with the type on
 * an event bus so the parent tab strip can show it. Tapping a video flagged deleted offers to
 * delete it; tapping any other video opens the video screen.
 */
package com.valnetra.sports.micro_video.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.widget.GridLayoutDividerItemDecoration;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty1.ui.home.widget.DeleteMicroVideoDialog;
import com.valnetra.sports.micro_video.activity.DiscoveryColumnActivity;
import com.valnetra.sports.micro_video.adapter.MicroVideoReleaseAdapter;
import com.valnetra.sports.micro_video.bean.Count;
import com.valnetra.sports.micro_video.bean.MicroVideo;
import com.valnetra.sports.micro_video.presenter.MicroVideoReleasePresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import track.TrackUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import callback.ApiCallback;

/**
 *
 * 主播发布的视频
 *
 * */
public class MicroVideoReleaseFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholderView;

    private MicroVideoReleaseAdapter adapter;

    /**
     * Holds the paging state (category, sort type, page number, page size) that is read when a
     * video is opened.
     */
    private MicroVideoReleasePresenter presenter;

    private PersonalInfo personalInfo;



    /**
     * Built in findViews; initListeners sets its listener, so findViews must run first.
     */
    DeleteMicroVideoDialog deleteDialog;

    // 当前选择的视频item下标
    private int selectedPosition;
    // 当前选择的视频
    private MicroVideo selectedVideo;

    /**
     * Defaults to 1 when no argument is given; type 2 changes the delete message, and every
     * refresh tags its posted count with this value.
     */
    private int type = 1;

    @Override
    protected void prepareData() {
        super.prepareData();

        // With no arguments an empty Bundle is used, so both reads below fall back to their
        // defaults.
        Bundle bundle = getArguments();

        if (bundle == null) {
            bundle = new Bundle();
        }

        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");

        type = bundle.getInt("type", 1);

        // An empty PersonalInfo keeps the later getId call from failing when no user was passed.
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }

        presenter = getViewModel(MicroVideoReleasePresenter.class);

        presenter.setType(type);

        // The id is converted to int with NumberUtils.toInt before being handed to the presenter.
        presenter.setUserId(com.valnetra.sports.baselib.utils.NumberUtils.toInt(personalInfo.getId()));
    }

    @Override
    protected void findViews() {

        String dialogMsg = ResourceUtils.getString(StringRes.delete_video_message);

        // Only type 2 uses its own delete message.
        if (type == 2) {
            dialogMsg = ResourceUtils.getString(StringRes.delete_video_message_type2);
        }

        deleteDialog = new DeleteMicroVideoDialog(getActivity(), getString(StringRes.delete_video_title), dialogMsg);

        recyclerView = (RecyclerView) findViewById2(IdRes.recycler_view);

        refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.refresh_layout);

        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);

        // Three equal columns; the divider spacing of 8 is passed as given.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);

        GridLayoutDividerItemDecoration decoration = new GridLayoutDividerItemDecoration(
                getContext(),
                8
        );
        recyclerView.addItemDecoration(decoration);

        adapter = new MicroVideoReleaseAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Load-more stays off until a refresh returns at least one item.
        initRefreshLayout();
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreText(getString(StringRes.no_more_data));
    }

    @Override
    protected void initListeners() {

        placeholderView.setPageErrorRetryListener(this::retryLoad);

        presenter.refreshData.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> listResource) {

                // Every result, even null, stops both the refresh and load-more animations first.
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();

                if (listResource == null) {
                    return;
                }

                if (listResource.isSuccess()) {

                    // The old items are cleared and the change announced before setNewData
                    // installs the new list.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    adapter.setNewData(listResource.getData());
                    // hasMore only records whether the first page has any item; zero items
                    // disables paging and shows the release_video_empty message.
                    boolean hasMore = false;
                    if (adapter.getData() != null) {
                        hasMore = adapter.getData().size() > 0;
                    }
                    getRefreshLayout().setEnableLoadMore(hasMore);

                    if (!hasMore) {
                        showError(getString(StringRes.release_video_empty));
                    }
                } else {
                    // On failure the grid is emptied and the same empty message is shown, not a
                    // separate error text.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showError(getString(StringRes.release_video_empty));
                }

                // Posted after every non-null refresh result, success or not, so
                // MicroVideoZoneFragment can update the tab title for this type.
                LiveEventBus.get("KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_", Count.class).post(new Count(presenter.getTotalCount(), type));

            }
        });

        presenter.loadMoreData.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> listResource) {
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (listResource == null) {
                    return;
                }

                if (listResource.isSuccess()){
                    // Load-more appends in place and redraws the whole grid; a failure with code
                    // Integer.MAX_VALUE puts the footer into its no-more-data state.
                    if (adapter.getData() == null) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if(listResource.getCode() == Integer.MAX_VALUE){
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {

                    // The item is read from this fragment's adapter field, not from the callback's
                    // adapter parameter.
                    MicroVideo microVideo = MicroVideoReleaseFragment.this.adapter.getData().get(position);

                    if (microVideo == null) {
                        return;
                    }

                    // A video flagged deleted is not opened. Any dialog already showing is closed,
                    // the tapped video and position are remembered, and the delete dialog is
                    // shown.
                    if (microVideo.isDeleted()) {

                        // 已被删除

                        if (deleteDialog != null) {

                            dismissDialog();

                            selectedVideo = microVideo;
                            selectedPosition = position;

                            deleteDialog.show();
                        }

                    } else {

                        TrackUtils.setVideoList(adapter.getData());

                        // The second and third parameters carry this list's type and the video
                        // owner's id, whereas the home feed leaves them empty.
                        Map<String, String> map = TrackUtils.buildParams(
                                "",
                                "" + type,
                                "" + microVideo.getUserId(),
                                "" + presenter.getCategoryId(),
                                "" + presenter.getSortType(),
                                "" + presenter.getPageNo(),
                                "" + presenter.getPageSize(),
                                ""+ position
                        );

                        // Opened with request code 10000.
                        DiscoveryColumnActivity.start(MicroVideoReleaseFragment.this, map, 10000);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        deleteDialog.setListener(new DeleteMicroVideoDialog.DeleteMicroVideoListener(){
            @Override
            public void onConfirm() {

                // The dialog is closed first; the delete request is sent only if a video was
                // remembered by the item click.
                dismissDialog();

                if (selectedVideo != null) {

                    // Deletes by the selected video's id; the ApiCallback is bound to this
                    // fragment.
                    presenter.deleteVideo(selectedVideo.getId(), new ApiCallback<String>(MicroVideoReleaseFragment.this){
                        @Override
                        public void onSuccess(String message) {
                            try {
                                showLongToast(message);
                                // The video is removed from the list by object, not by the stored
                                // position, and then the whole grid is redrawn; any exception is
                                // printed.
                                MicroVideoReleaseFragment.this.adapter.getData().remove(selectedVideo);

                                MicroVideoReleaseFragment.this.adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // A failure only shows the server message, and the item stays in the
                            // list.
                            showLongToast(message);
                        }
                    });
                }
            }

            @Override
            public void cancel(){
                dismissDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes a dialog that is still showing so it is not left on a destroyed screen.
        dismissDialog();
    }

    private void dismissDialog() {
        // Does nothing when the dialog was never built or is already hidden; any exception from
        // dismiss is printed and swallowed.
        try {
            Dialog dialog = deleteDialog;
            if (dialog != null && dialog.isShowing()) {
                deleteDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void retryLoad(View v) {
        showLoading();
        loadData();
    }



    /**
     * Stores the user and type under the keys that prepareData reads back.
     */
    public static MicroVideoReleaseFragment newInstance(PersonalInfo personalInfo, int type) {
        MicroVideoReleaseFragment fragment = new MicroVideoReleaseFragment();

        Bundle bundle = new Bundle();

        bundle.putSerializable("personalInfo", personalInfo);
        bundle.putInt("type", type);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }


    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_micro_video_release;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        // Reloads the first page; the results arrive through refreshData.
        presenter.refresh();
    }

    @Override
    protected void onViewClick(View v) {

    }

}
