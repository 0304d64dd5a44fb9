/*
 * Lists topic chat conversations in a pull-to-refresh screen with load-more turned off. loadData
 * and onRetryData register conversationsData with TopicChatConversationManager. The observer
 * either turns the delivered wraps into adapter items or shows an empty placeholder. A tap on any
 * row whose type is not 1 loads that conversation's detail through an Rx call, then finishes this
 * screen and opens the chat. The inner adapter draws two row types: conversation rows with cover,
 * tag and overlapping avatars, and title rows showing only a name.
 */
package com.valnetra.sports.dsty2.view.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.TopicChatRoomManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.STCircleImageView;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversationWrap;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.chat.TopicChatConversationManager;
import resources.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import skin.ResourceHelper;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import util.DensityUtils;
import util.ImageLoader;

import java.util.List;

public class KidModeHomeActivity extends BaseRefreshActivity {

    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private ConversationAdapter adapter;
    /**
     * Created in bindViews and filled by the manager once onRetryData registers it.
     */
    private LiveDataWrap<List<TopicChatConversationWrap>> conversationsData;
    /**
     * Holds the latest join request only; each join overwrites it, and onDestroy disposes it if
     * still running.
     */
    private Disposable disposable;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and removes the activities
     * above it.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, KidModeHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void bindViews() {
        titleBar = findViewById(IdRes.title_bar);
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = findViewById(IdRes.refresh_layout);
        RecyclerView recyclerView = findViewById(IdRes.recycler_view);

        initRefresh();
        // Only pull-to-refresh is active; both load-more paths are disabled.
        setAutoLoadMoreEnabled(false);
        setLoadMoreEnabled(false);

        placeholderView.setBackgroundColor(getResources().getColor(ColorRes.color_f7f7f7));
        // The adapter and conversationsData are created here and used in initListeners, so
        // bindViews must run first.
        recyclerView.setAdapter(adapter = new ConversationAdapter());
        conversationsData = new LiveDataWrap<>();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending join so its callbacks cannot run after the screen is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initListeners() {
        titleBar.setListener((v, action, extra) -> {
            onTitleBarAction(v, action, extra);
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        conversationsData.observe(this, new LiveDataObserver<List<TopicChatConversationWrap>>() {
            @Override
            public void onError(int code, String message) {
                // The refresh spinner is stopped on both success and error.
                refreshLayout.finishRefresh();
                showToast(message);
            }

            @Override
            public void onSuccess(List<TopicChatConversationWrap> data) {
                refreshLayout.finishRefresh();
                if (data != null && !data.isEmpty()) {
                    // setNewData replaces the whole list with the converted items.
                    adapter.setNewData(TopicChatConversationManager.getInstance().toConversationItems(data));

                } else {
                    // Null and empty lists both show the placeholder message.
                    showEmpty(getString(StringRes.empty_conversation_tip));
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopicChatConversation conversation = (TopicChatConversation) adapter.getItem(position);
        // Type 1 rows are titles and ignore taps; every other type starts a join.
        if (conversation.getItemType() != 1) {
            joinConversation(conversation);
        }
    }

    private void joinConversation(TopicChatConversation conversation) {
        showLoading();
        // Shows loading until onJoinSuccess or onJoinError hides it.
        disposable = TopicChatConversationManager.getInstance()
                .loadConversationDetail(conversation)
                .subscribe(r -> onJoinSuccess(conversation, r), (ErrorConsumer) error -> onJoinError(error));
    }

    private void onJoinSuccess(TopicChatConversation conversation, String username) throws Exception {
        hideLoading();
        // This screen is closed before the chat is started.
        finish();
        TopicChatRoomManager.startChat(conversation);
    }

    private void onJoinError(ErrorInfo error) throws Exception {
        hideLoading();
        // Hides loading and shows the error text as a toast.
        ToastUtils.showToast(error.getErrorMsg());
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // Only action 2 closes the screen; other title bar actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    /** The first load is the same as a retry. */
    @Override
    protected void loadData() {
        onRetryData();
    }

    @Override
    protected void onRetryData() {
        // Each retry registers conversationsData with the manager again.
        TopicChatConversationManager.getInstance().observe(this, conversationsData);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_kid_mode_home;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Left empty because load-more is disabled in bindViews.
     */
    @Override
    protected void onLoadMore() {
    }

    @Override
    protected void onContentViewCreated(View contentView) {

    }

    class ConversationAdapter extends BaseMultiItemQuickAdapter<TopicChatConversation, BaseViewHolder> {

        public ConversationAdapter() {
            // Starts with no rows; setNewData supplies them later. Row type 0 uses the
            // conversation layout and type 1 the title layout.
            super(null);
            addItemType(0, LayoutRes.item_topic_chat_conversation); // 会话item
            addItemType(1, LayoutRes.item_topic_chat_title); // 标题item
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicChatConversation item, int position) {
            // Type 0 rows get the full conversation layout; every other type is treated as a title
            // row.
            if (getItemViewType(position) == 0) {
                ImageLoader.loadImage(helper.itemView.getContext(), item.cover, (ImageView) helper.getView(IdRes.iv_cover));

                helper.setText(IdRes.tv_name, item.name);
                // The online count is shown with a fixed text suffix.
                helper.setText(IdRes.tv_online_count, item.onlineCount + "人在线");
                TextView tvTag = helper.getView(IdRes.tv_tag);
                tvTag.setTextColor(ResourceHelper.getInstance().getColor(ColorRes.color_theme_color));
                if (!TextUtils.isEmpty(item.tags)) {
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText(item.tags);
                } else {
                    tvTag.setVisibility(View.GONE);
                }

                LinearLayout avatarLayout = helper.getView(IdRes.ll_avatars);
                // Recycled holders still carry avatars from an earlier row, so the strip is
                // cleared before refilling.
                avatarLayout.removeAllViews();
                if (item.userHeadImgUrls != null && item.userHeadImgUrls.size() > 0) {
                    for (int i = 0; i < item.userHeadImgUrls.size(); i++) {
                        // At most five avatars are added. The last one drawn, either the final URL
                        // or the fifth, gets no overlap: with 3 URLs index 2 is last, and with 8
                        // URLs indexes 0 to 4 are added and index 4 is last.
                        if (i < 5) {
                            avatarLayout.addView(createAvatarView(helper.itemView.getContext(), item.userHeadImgUrls.get(i), i == (item.userHeadImgUrls.size() - 1) || i == 4));
                        }
                    }
                }

            } else {
                // Title rows put the name into their tv_tag view.
                helper.setText(IdRes.tv_tag, item.name);
            }
        }

        private STCircleImageView createAvatarView(Context context, String url, boolean isLast) {
            STCircleImageView avatarView = new STCircleImageView(context);
            avatarView.setBorderColorRes(ColorRes.white);
            // A 16 dp square with an 8 dp corner radius, half the side, draws as a circle.
            avatarView.setCornerRadius(DensityUtils.dp2px(context, 8.0F));
            avatarView.setBorderWidth(DensityUtils.dp2px(context, 1.0F));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(context, 16.0F),
                    DensityUtils.dp2px(context, 16.0F)
            );
            // A -5 dp right margin makes each avatar overlap the next one; the last avatar gets 0.
            params.rightMargin = DensityUtils.dp2px(context, isLast ? 0.0F : -5.0F);
            avatarView.setLayoutParams(params);
            ImageLoader.loadAvatar(context, url, avatarView);
            return avatarView;
        }
    }
}
