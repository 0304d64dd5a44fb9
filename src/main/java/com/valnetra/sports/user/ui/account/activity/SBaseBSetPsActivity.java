/*
 * Lists one category of messages for a user, fetched from UserRepository.getMessageList as a JSON
 * string and parsed into MesTypeListBeen items. start() passes the title, type and uid as extras.
 * initViews reads them and chooses the adapter by type, initData wires refresh and the
 * placeholder, and initListeners shows loading and calls loadData. Pull-to-refresh and error retry
 * call loadData too. items is shared with the adapter and is refilled in place on each success.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.JsonUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.data.MesTypeListBeen;
import com.valnetra.sports.user.ui.account.adapter.DianZaiAdapter;
import com.valnetra.sports.user.ui.account.adapter.SystemMesListAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import repository.UserRepository;

import callback.ApiCallback;

public class SBaseBSetPsActivity extends BaseRefreshActivity {

    /**
     * Message category from the "type" extra, default 1; it picks the adapter and is sent with
     * every request.
     */
    private int type;
    /**
     * Taken from the "uid" extra, or -1 when the extra is missing.
     */
    private long uid;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    BaseQuickAdapter adapter;
    private List<MesTypeListBeen> items = new ArrayList<>();
    private UserRepository presenter = new UserRepository();

    /**
     * The extra keys "type", "title" and "uid" must match the ones read in initViews.
     */
    public static void start(Context context, String title , int type, long uid) {
        Intent starter = new Intent(context, SBaseBSetPsActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("title", title);
        starter.putExtra("uid", uid);
        context.startActivity(starter);
    }

    @Override
    protected void onViewClicked(View view) {
    }

    @Override
    protected void initData() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // This later call is the one that stays in effect, so the list has no load-more paging and
        // each loadData fetches the whole list.
        refreshLayout.setEnableLoadMore(false);

        // adapter is null only when type matched none of the cases in initViews; a tap on an item
        // has no effect here.
        if(adapter != null){
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }

        placeholderView.setEmptyImage(DrawableIds.ic_empty_message);

        // 加载错误按钮点击
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initListeners();
            }
        });
    }

    @Override
    protected void initListeners() {

        // The loading state stays up until one of loadData's callbacks calls hideAll.
        placeholderView.showLoading();
        loadData();
    }


    @Override
    protected void initViews() {
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes.refresh_layout);
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        CommonTitleBar titleBar = findViewById(IdRes.title_bar);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        titleBar.getCenterTextView().setText(title);

        // A missing extra gives type 1, which selects SystemMesListAdapter.
        type = getIntent().getIntExtra("type", 1);
        uid = getIntent().getLongExtra("uid", -1);
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int position, String title) {
                if (position == 2) {
                    finish();
                }
            }
        });

        recyclerView = findViewById(IdRes.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Types 1, 3, 5, 9, 10, 11 and 12 use SystemMesListAdapter, and types 2 and 6 use
        // DianZaiAdapter. For example, type 6 gives DianZaiAdapter. Any other value leaves adapter
        // null and the RecyclerView without an adapter.
        switch (type) {
            case 1:
            case 3:
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:
                adapter = new SystemMesListAdapter(items);
                break;
            case 2:
            case 6:
                adapter = new DianZaiAdapter(this, items);
                break;
        }
        recyclerView.setAdapter(adapter);
    }

    boolean initialLoad = true;

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_message_list;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
    }

    /**
     * Every success replaces the whole list, and a failure leaves the current items in place
     * behind the error view.
     */
    protected void loadData() {
        presenter.getMessageList(type, uid, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String response) {
                // UI work is skipped once the screen is finishing, since the callback can arrive
                // after it closes.
                if (!isFinishing()) {
                    placeholderView.hideAll();
                    refreshLayout.finishRefresh();
                    // The list is cleared before parsing. If parsing throws, the list stays empty,
                    // the stack trace is printed and no empty message is shown.
                    items.clear();
                    // Responses of two characters or fewer are treated as empty, so "[]" shows the
                    // no-data message while "[{...}]" is parsed.
                    if (!TextUtils.isEmpty(response) && response.length() > 2) {
                        try {
                            items.addAll(JsonUtils.instance.getGson().fromJson(response, new TypeToken<List<MesTypeListBeen>>() {
                            }.getType()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        placeholderView.showEmpty(ResourceUtils.getString(StringIds.no_data));
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (!isFinishing()) {
                    placeholderView.hideAll();
                    refreshLayout.finishRefresh();
                    placeholderView.showError(message);
                }
            }
        });
    }

}
