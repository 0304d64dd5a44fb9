/*
 * Pages through one user's news comments with NewsPersonalApi, 15 per page, in a pull-to-refresh
 * list. The user id and nickname arrive as arguments and are read in onPreInit. loadData,
 * onRefresh and onLoadMore only set the page and call request, which cancels any call still
 * running. On success, page 1 replaces the list and later pages append. The placeholder shows an
 * error or empty state only when the list has no rows.
 */
package com.valnetra.sports.dsty1.ui.personal.view.info;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.dsty1.data.CommitBean;
import com.valnetra.sports.dsty1.ui.personal.bean.info.InfoCommentBeanEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.imageloader.Navigator;
import app.news.api.NewsPersonalApi;
import callback.ResultCallback;
import io.reactivex.disposables.Disposable;

/**
 * Comments tab of a user's news zone: the user's comments on news, newest first; a tap opens the
 * news they were written under.
 */
@Route(path = "/INFORMATION/InfoZoneCommentFragment")
public class InfoZoneCommentFragment extends BaseRefreshFragment {
    /**
     * Rows per page, also sent to the server as pageSize.
     */
    private static final int PAGE_SIZE = 15;

    private String personId;
    private String nickname;
    private String headImgUrl;
    private int index;
    private int parentHashCode;
    /**
     * The 1-based page of the latest request; onFailed steps it back after a failed load-more.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private BaseQuickAdapter<CommitBean, BaseViewHolder> adapter;
    private final NewsPersonalApi api = new NewsPersonalApi();
    /**
     * The call in flight. It is disposed before a new call starts and when the view is destroyed,
     * so a stale response does not reach the list.
     */
    private Disposable request;

    public static InfoZoneCommentFragment newInstance(String personId, String nickname, String headImgUrl,
                                                      int index, int parentHashCode) {
        InfoZoneCommentFragment fragment = new InfoZoneCommentFragment();
        Bundle args = new Bundle();
        args.putString("personal_user_id", personId);
        args.putString("personal_user_name", nickname);
        args.putString("personal_head_url", headImgUrl);
        args.putInt("index", index);
        args.putInt("parentHashCode", parentHashCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pp_info_list;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle args = getArguments();
        if (args != null) {
            personId = args.getString("personal_user_id");
            nickname = args.getString("personal_user_name");
            headImgUrl = args.getString("personal_head_url");
            index = args.getInt("index");
            parentHashCode = args.getInt("parentHashCode");
        }
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(R.id.pp_refresh);
        placeholderView = findViewById(R.id.pp_placeholder);
        RecyclerView recyclerView = findViewById(R.id.pp_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<CommitBean, BaseViewHolder>(R.layout.pp_comment_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CommitBean item, int position) {
                // Falls back to the zone owner's nickname when a comment carries none, since every
                // row is that user's comment.
                helper.setText(R.id.pp_comment_name, item.getNickName() == null ? nickname : item.getNickName());
                helper.setText(R.id.pp_comment_content, item.getContent() == null ? "" : item.getContent());
            }
        };
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(v -> loadData());
        adapter.setOnItemClickListener((a, view, position) -> {
            CommitBean item = adapter.getItem(position);
            // Rows without a news id are ignored instead of opening a detail page with nothing to
            // load.
            if (item != null && item.getNewsId() != null) {
                Navigator.openNewsDetail(getContext(), item.getNewsId(), false);
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        page = 1;
        request();
    }

    @Override
    protected void onRefresh() {
        page = 1;
        request();
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the call so that request sends the next page.
        page++;
        request();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private void request() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", personId);
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        // Cancels the previous call so that, for example, a slow page 2 answer cannot append after
        // a refresh has reset to page 1.
        if (request != null) {
            request.dispose();
        }
        request = api.getMyComments(params, false, new ResultCallback<InfoCommentBeanEntity>() {
            @Override
            public void onSuccess(InfoCommentBeanEntity data) {
                finishRefreshing();
                finishLoadingMore();
                showPlaceholderContent();
                // Copies the server list into a new one; a null body or a null list counts as an
                // empty page.
                List<CommitBean> rows = data == null || data.list == null ? new ArrayList<>() : new ArrayList<>(data.list);
                if (page == 1) {
                    adapter.setNewData(rows);
                } else {
                    adapter.addData(rows);
                }
                // Load-more stays on only while pages remain. With totalPage 3 it is on after
                // pages 1 and 2 and off after 3; a null body turns it off.
                setLoadMoreEnabled(data != null && page < data.totalPage);
                // An empty later page keeps the earlier rows; the empty state appears only when
                // nothing is listed at all.
                if (adapter.getData().isEmpty()) {
                    showEmpty("");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Undoes the onLoadMore increment so the next load-more retries the same page;
                // page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                finishRefreshing();
                finishLoadingMore();
                // When rows are already on screen, a failure only stops the spinners; the retry
                // error page appears only over an empty list.
                if (adapter.getData().isEmpty()) {
                    showError(msg);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }
}
