/*
 * Shows the signed-in user's messages in a swipeable list with pull-to-refresh, where swiping a
 * row reveals a delete button. loadMessages fetches the whole list by user id, parses the raw JSON
 * reply itself and hands the result to showMessages, which refills the shared messages list that
 * the adapter renders. A message id posted on the KEY_USER_MESSAGE_READ bus triggers
 * markMessageRead, which reloads the list once the server answers with code 200. Deleting goes
 * through a confirmation dialog whose DeleteConfirmListener calls deleteMessage, and that removes
 * the row from the adapter on success.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.drawables.ColorIds;
import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;
import app.drawables.DimenRes;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.swiperecyclerview.SwipeRecyclerView;
import com.valnetra.sports.common.widget.swiperecyclerview.SwipeMenu;
import com.valnetra.sports.common.widget.swiperecyclerview.SwipeMenuBridge;
import com.valnetra.sports.common.widget.swiperecyclerview.SwipeMenuCreator;
import com.valnetra.sports.common.widget.swiperecyclerview.SwipeMenuItem;
import com.valnetra.sports.user.data.UserMessageListBeen;
import com.valnetra.sports.user.data.UserMessagerBean;
import com.valnetra.sports.user.ui.account.adapter.UserMessageNewAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import http.HttpResponse;
import http.ApiTypes;

import callback.ApiCallback;

import toast.ToastUtils;

import rxhttp.wrapper.utils.GsonUtil;

import repository.UserRepository;

public class MessageTabSearchMoreActivity extends BaseRefreshActivity {
    private SwipeRecyclerView recyclerView;
    private CommonTitleBar titleBar;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private UserMessageNewAdapter adapter;
    /**
     * Read from UserManager in initView and sent as the only argument of the loadMessages request.
     */
    private long userId;

    /**
     * Repository behind the four network calls here: full list, page, mark read and delete.
     */
    private UserRepository presenter = new UserRepository();

    /**
     * Package-visible so DeleteConfirmListener can read the id at a position. The same instance is
     * handed to the adapter in initListener, and the updates here change it in place with clear or
     * addAll, followed by notifyDataSetChanged.
     */
    List<UserMessageListBeen> messages = new ArrayList<>();

    private int pageNum = 0;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_message_tab_search_more;
    }

    @Override
    protected void initData() {
        // The loading state stays until a loadMessages reply hides it, either through showMessages
        // or through the failure path.
        placeholderView.showLoading();
        loadMessages();
        // The observer is tied to this activity's lifecycle. The payload is cast to int, so a
        // payload of any other type throws ClassCastException, which the catch only prints, and
        // nothing is marked read.
        LiveEventBus.get("KEY_USER_MESSAGE_READ").observe(this, message -> {
            try {
                int id = (int) message;
                markMessageRead(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void initView() {
        userId = UserManager.getUserInfo().getUid();
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = findViewById(IdRes.refresh_layout);
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        recyclerView = findViewById(IdRes.recycler_view);
        titleBar = findViewById(IdRes.title_bar);
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen, and the switch ignores every other title-bar action.
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int i) {
                // Every row gets one red delete item on its right side, sized from the 76dp and
                // 100dp dimension resources. The left menu stays empty, and the row index i does
                // not change the result.
                SwipeMenuItem deleteItem = new SwipeMenuItem(context).setHeight((int) getResources().getDimension(DimenRes.dp_76))
                        .setWidth((int) getResources().getDimension(DimenRes.dp_100))
                        .setBackgroundColor(getResources().getColor(ColorIds.color_ff5d5d))
                        .setTextColor(getResources().getColor(ColorIds.white)).setText(ResourceUtils.getString(StringIds.swipe_delete));
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });
        // Tapping the delete item opens the confirmation dialog for that adapter position.
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> showDeleteDialog(menuBridge, position));
        recyclerView.setSwipeItemMenuEnabled(true);
    }

    private void showDeleteDialog(SwipeMenuBridge swipeMenuBridge, int position) {
        // The field is replaced on each swipe, so DeleteConfirmListener dismisses whichever dialog
        // was created last.
        dialog = new CommonDialog(this, "", ResourceUtils.getString(StringIds.delete_dialog_content));
        dialog.setButtonListener(new DeleteConfirmListener(this, position));
        dialog.show();
        dialog.setConfirmText(ResourceUtils.getString(StringIds.delete_dialog_confirm));
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initListener() {
        // The adapter renders the shared messages list. loadMessages, loadMoreMessages and
        // showMessages all call notifyDataSetChanged on it.
        adapter = new UserMessageNewAdapter(MessageTabSearchMoreActivity.this, messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(MessageTabSearchMoreActivity.this));
        recyclerView.setAdapter(adapter);
        // Load-more is switched off, so the load-more listener below fires only if something
        // enables it again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessages();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreMessages();
            }
        });
        placeholderView.setEmptyImage(DrawableIds.message_empty);
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole initData path: the loading view, a fresh list request and
                // registering the bus observer.
                initData();
            }
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Requests page 1 and appends its records to the current list without clearing it first; null
     * records leave the list as it was. Both outcomes stop the footer animation and hide the
     * placeholder, and a reply that arrives after the activity has started finishing is ignored.
     */
    protected void loadMoreMessages() {
        pageNum = 1;
        presenter.getMessagePage(1, new ApiCallback<UserMessagerBean>(MessageTabSearchMoreActivity.this) {
            @Override
            public void onSuccess(UserMessagerBean userMessageBean) {
                if (!isFinishing()) {
                    placeholderView.hide();
                    refreshLayout.finishLoadMore();
                    if (userMessageBean.getRecords() != null) {
                        messages.addAll(userMessageBean.getRecords());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    placeholderView.hide();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * The reply is a raw JSON string and is parsed here. An empty body or a null parse result both
     * reach showMessages as null, which shows the empty state. A parse exception clears the list
     * and shows the parse-error text in the empty view.
     */
    public void loadMessages() {
        presenter.getMessageList(userId, new ApiCallback<String>(MessageTabSearchMoreActivity.this) {
            @Override
            public void onSuccess(String string) {
                List<UserMessageListBeen> listBeans = null;
                try {
                    if (TextUtils.isEmpty(string)){
                        listBeans = null;
                    } else {
                        // ApiTypes.parameterized builds the nested type HttpResponse of List of
                        // UserMessageListBeen, so Gson can fill the list with typed elements.
                        HttpResponse<List<UserMessageListBeen>> httpResponse = GsonUtil.fromJson(string, ApiTypes.parameterized(HttpResponse.class, List.class, UserMessageListBeen.class));
                        listBeans = httpResponse != null?httpResponse.getData():null;
                    }
                    showMessages(listBeans);
                } catch (Exception e) {
                    String errorText = ResourceUtils.getString(StringIds.data_parse_error);
                    refreshLayout.finishRefresh();
                    messages.clear();
                    adapter.notifyDataSetChanged();
                    placeholderView.showEmpty(errorText);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On a network failure the current rows stay in the list, and the placeholder
                // switches to its error state with the server message.
                placeholderView.hide();
                refreshLayout.finishRefresh();
                placeholderView.showError(msg);
            }
        });
    }

    /**
     * The parameter shadows the field: this.messages is the shared list and messages is the new
     * data. The list is always cleared first. A null or empty input leaves it empty and shows the
     * empty-text placeholder; otherwise every item is copied in.
     */
    public void showMessages(List<UserMessageListBeen> messages) {
        if (isFinishing()) {
            return;
        }

        placeholderView.hide();
        refreshLayout.finishRefresh();
        this.messages.clear();
        if (messages != null && messages.size() > 0) {
            this.messages.addAll(messages);
        } else {
            placeholderView.showEmpty(ResourceUtils.getString(StringIds.message_empty_text));
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Package-visible so DeleteConfirmListener can dismiss it; it stays null until the first
     * delete tap.
     */
    CommonDialog dialog;

    /**
     * Only a reply whose parsed code is 200 triggers a full loadMessages reload, so the read state
     * shown comes from the server. A null or unparseable reply throws inside the try and is only
     * printed.
     */
    public void markMessageRead(int id) {
        presenter.readMessage(id, new ApiCallback<String>(MessageTabSearchMoreActivity.this) {
            @Override
            public void onSuccess(String string) {
                try {
                    HttpResponse<String> responseHttpResponse = GsonUtil.fromJson(string, ApiTypes.parameterized(HttpResponse.class, String.class));
                    if (responseHttpResponse.getCode() == 200){
                        loadMessages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 删除消息
     */
    public void deleteMessage(int id ,int position) {
        // The loading indicator stays up until one of the two callbacks calls hideLoading.
        showLoading();
        presenter.deleteMessage(id, new ApiCallback<String>(MessageTabSearchMoreActivity.this) {
            @Override
            public void onSuccess(String string) {
                // Only the code field is read, so the reply is parsed with the raw HttpResponse
                // class.
                HttpResponse<String> responseHttpResponse = GsonUtil.fromJson(string, HttpResponse.class);
                if (responseHttpResponse!= null&& responseHttpResponse.getCode() == 200){
                    // Removes the row at the position captured when the swipe menu was tapped.
                    // DeleteConfirmListener used the same index to read the id.
                    adapter.remove(position);
                    ToastUtils.show(ResourceUtils.getString(StringIds.delete_success));
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringIds.delete_failed));
                }
                hideLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(ResourceUtils.getString(StringIds.delete_failed));
                hideLoading();
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
