/*
 * Shows one comment with its replies and lets the user like, report, sort and answer them.
 * onPreInitContent passes the ids from the Intent to the view model. initViews builds the views,
 * initData wires the listeners and the result observer, and initListeners starts the first load.
 * Pages come back through commentListLiveData to showPage. The `refreshing` flag decides whether a
 * page replaces the rows or is appended. Published replies are added locally through
 * onPublishResult, and finish posts the final reply count and like state to LiveEventBus.
 */
package com.valnetra.sports.dsty1.ui.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.input.SimpleInputView;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.RootBean;
import com.valnetra.sports.dsty1.ui.community.bean.TopicCommentList;
import com.valnetra.sports.dsty1.ui.community.presenter.TopicDetailVM;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.widget.NewsDetailBottomLayout;

import java.util.ArrayList;
import java.util.List;

import app.comment.PublishCommentPresenter;
import app.community.popup.ReportAuthorPopup;
import app.imageloader.Navigator;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import element.ElementClickListener;
import event.CommentCountEvent;

/**
 * The replies page of a post's comment, the community counterpart of {@link QAdH5LandPageActivity}:
 * the comment ("TOPIC", or loaded by TOPIC_ID, with the reply MAIN_TOPIC_ID looked up when
 * TOPIC_TYPE is positive), a header with the sort, then its replies page by page; a reply goes to
 * the comment, or to the reply tapped, through the post page's publisher.
 */
@Route(path = "/INFORMATION/ImageBrowserActivity")
public class ImageBrowserActivity extends BaseRefreshActivity implements ElementClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Holds the parent and son ids, the paging state and the total reply count; every load, sort
     * change and like goes through it.
     */
    private CommunityCommentVM viewModel;
    /**
     * Taken from the Intent or replaced by each refreshed page in showParent; showCount writes the
     * reply count into it, and finish reports it.
     */
    private CommunityPost parentComment;
    /**
     * The row last chosen in publishReply; onPublishResult compares it by identity with
     * parentComment to decide whether the new reply quotes it.
     */
    private CommunityPost replyTarget;
    /**
     * Chooses mode 2 over 1 for the report popup and mode 4 over 1 for the author page.
     */
    private boolean fromAnchor;
    /**
     * Set by onRefresh and cleared by showPage or the error path, so a page that arrives while it
     * is true replaces the rows instead of being appended.
     */
    private boolean refreshing;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CommunityCommentQuickAdapter adapter;
    private PlaceholderView placeholderView;
    private TextView replyCountText;
    private View emptyReply;
    private SimpleInputView inputView;
    private NewsDetailBottomLayout bottomLayout;
    private PublishCommentPresenter publishHelper;
    private ReportAuthorPopup actionPopup;

    @Override
    protected void onPreInitContent() {
        super.onPreInitContent();
        viewModel = obtainViewModel(CommunityCommentVM.class);
        Intent intent = getIntent();
        fromAnchor = intent.getBooleanExtra("isFormAnchor", false);
        parentComment = (CommunityPost) intent.getSerializableExtra("TOPIC");
        if (parentComment != null) {
            // A passed comment's id wins over TOPIC_ID; its id is a string and is turned into an
            // int here.
            viewModel.setParentId(NumberUtils.toInt(parentComment.getId()));
        } else {
            // Without a passed comment the id comes from TOPIC_ID, or -1 when the extra is absent.
            viewModel.setParentId(intent.getIntExtra("TOPIC_ID", -1));
            // The son id is set only for a positive TOPIC_TYPE; for example 0, or -1 when absent,
            // leaves it unset.
            if (intent.getIntExtra("TOPIC_TYPE", -1) > 0) {
                viewModel.setSonId(intent.getIntExtra("MAIN_TOPIC_ID", -1));
            }
        }
    }

    @Override
    protected void initViews() {
        inputView = findViewById(IdRes.input_view);
        // The hide is queued on the view so it runs after the current setup; the input appears
        // only when publishReply calls show().
        inputView.post(() -> inputView.setVisibility(View.GONE));
        // The request code starts at 0; publishReply sets 1001, which onPublishResult requires.
        publishHelper = new PublishCommentPresenter(this, 0);
        refreshLayout = (SmartRefreshLayout) findViewCompat(IdRes.refresh_layout);
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setRefreshHeader(createHeader());
        initRefresh();
        // Load more stays off until showPage asks viewModel.hasNextPage.
        setAutoLoadMoreEnabled(false);
        setLoadMoreEnabled(false);
        placeholderView = (PlaceholderView) findViewCompat(IdRes.placeholder_view);
        replyCountText = (TextView) findViewCompat(IdRes.tv_reply_count);
        emptyReply = findViewCompat(IdRes.layout_empty_reply);
        recyclerView = (RecyclerView) findViewCompat(IdRes.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the click listeners are attached in initData.
        adapter = new CommunityCommentQuickAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
        bottomLayout = (NewsDetailBottomLayout) findViewCompat(IdRes.bottom_layout);
        bottomLayout.setType(1);
        bottomLayout.setVisibilityMode(1);
        bottomLayout.setCommentParams(1, "", "", 1);
        actionPopup = new ReportAuthorPopup(this, this, fromAnchor ? 2 : 1);
    }

    @Override
    protected void initData() {
        findViewCompat(IdRes.layout_back).setOnClickListener(v -> finish());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnElementClickListener(this);
        // On success the page goes to showPage; on error the spinners and the refreshing flag are
        // reset.
        viewModel.commentListLiveData.observe(this, new LiveDataObserver<TopicCommentList>() {
            @Override
            public void onSuccess(TopicCommentList data) {
                showPage(data);
            }

            @Override
            public void onError(int code, String message) {
                refreshing = false;
                finishRefreshing();
                finishLoadingMore();
                // An error shows the placeholder only when no rows are on screen; otherwise the
                // rows already shown stay.
                if (adapter.getData().isEmpty()) {
                    showPlaceholderError(message);
                }
            }
        });
        // Reply path: the bottom bar calls publishReply, the input view sends text to
        // checkAndPublish, and the publisher reports back to onPublishResult.
        publishHelper.setOnPublishResultListener(this::onPublishResult);
        inputView.setOnSendListener(content -> publishHelper.checkAndPublish(content));
        bottomLayout.setOnInputListener((title, url, extra) -> publishReply(parentComment));
    }

    /** The comment passed in shows at once; the first page then loads. */
    @Override
    protected void initListeners() {
        // A passed comment is drawn at once with no replies, so the comment, header and count show
        // before the first page arrives.
        if (parentComment != null) {
            showParent(parentComment, new ArrayList<>());
        }
        onRefresh();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Set before the request so the page that answers it replaces the list, and the same
        // happens after a sort change.
        refreshing = true;
        viewModel.refreshComments();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        viewModel.loadNextPage();
    }

    /** A refresh shows the comment, the header and the first page; a next page is appended. */
    private void showPage(TopicCommentList data) {
        // Both spinners are stopped because a page may answer either a refresh or a load more.
        finishRefreshing();
        finishLoadingMore();
        // A missing page or parent leaves the rows unchanged and only clears the flag.
        if (data == null || data.getParent() == null) {
            refreshing = false;
            return;
        }
        // A missing son block or list counts as no replies.
        List<CommunityPost> replies = data.getSon() == null || data.getSon().getList() == null
                ? new ArrayList<>() : data.getSon().getList();
        if (refreshing) {
            showParent(data.getParent(), replies);
        } else {
            adapter.addData(replies);
        }
        refreshing = false;
        // The count comes from the view model's total, not from the rows shown.
        showCount(viewModel.getTotalCount());
        // Load more is allowed only while the view model reports another page.
        setLoadMoreEnabled(viewModel.hasNextPage());
    }

    private void showParent(CommunityPost parent, List<CommunityPost> replies) {
        // The fresh object replaces the one from the Intent, so later counts and finish use it.
        parentComment = parent;
        // replies straight under the comment quote nothing; replies to a reply quote it
        adapter.setCurrentUserId(NumberUtils.toInt(parent.getId()));
        // Row order is the comment at 0, the sort header at 1 and the replies from 2;
        // onPublishResult relies on index 2 and on at least 2 rows.
        List<MultiItemEntity> items = new ArrayList<>();
        items.add(parent);
        items.add(new RootBean(6, 0));
        items.addAll(replies);
        adapter.setNewData(items);
        // The larger value wins; for example sonNum 3 with 5 replies loaded shows 5, and sonNum 12
        // with a first page of 10 shows 12.
        showCount(Math.max(parent.getSonNum(), replies.size()));
    }

    private void showCount(int count) {
        if (parentComment != null) {
            // Kept in the comment itself so finish reports the same number the user saw.
            parentComment.setSonNum(count);
        }
        replyCountText.setText(count + "条回复");
        // The empty-replies view shows only at a count of 0.
        emptyReply.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    /** Opens the input for a reply to the comment or to one of its replies. */
    private void publishReply(CommunityPost target) {
        // The login check comes first, so a logged-out tap opens login even when there is no
        // target.
        if (!UserManager.isLogin()) {
            Navigator.toLogin(this);
            return;
        }
        // A null target, for example the bottom bar used before any comment is loaded, does
        // nothing.
        if (target == null) {
            return;
        }
        replyTarget = target;
        publishHelper.setRequestCode(1001);
        // Both the news id and the reply id are set to the target's id.
        publishHelper.setNewsId(target.getId());
        publishHelper.setReplyId(target.getId());
        inputView.show();
    }

    /** A sent reply goes in under the header (newest first) or at the end, quoting the reply it answers. */
    private void onPublishResult(int requestCode, int resultCode, Object data) {
        // The input is hidden and cleared on every result, including ones ignored below.
        inputView.setVisibility(View.GONE);
        inputView.clearInput();
        // Only a result with request and result code 1001 and a CommunityPost is added, and only
        // while the comment and header rows exist.
        if (requestCode != 1001 || resultCode != 1001 || !(data instanceof CommunityPost) || adapter.getData().size() < 2) {
            return;
        }
        CommunityPost reply = (CommunityPost) data;
        reply.setItemViewType(TopicDetailVM.resolveItemViewType(reply));
        // Identity check: a reply to the comment itself quotes nothing, and a reply to another
        // reply quotes it.
        if (replyTarget != null && replyTarget != parentComment) {
            reply.setParent(replyTarget);
        }
        // Newest first puts the reply at index 2, just under the header; otherwise it goes at the
        // end. With only the two fixed rows, both give index 2.
        adapter.addData(adapter.isNewestFirst() ? 2 : adapter.getData().size(), reply);
        // The total is raised locally so the count matches without reloading.
        viewModel.setTotalCount(viewModel.getTotalCount() + 1);
        showCount(viewModel.getTotalCount());
    }

    /** A tap on the comment or a reply answers it. */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        // Only CommunityPost rows answer a tap; other rows such as the sort header are ignored.
        if (item instanceof CommunityPost) {
            publishReply((CommunityPost) item);
        }
    }

    /** 3 like, 5 sort, 6 the author's page, 7 the quoted reply (answers the row), 8 the more menu. */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The action is looked up from the tapped view's id rather than from the row.
        int type = adapter.getItemTypeByViewId(view);
        if (type == 5) {
            // The sort change is handled before the item check and reloads from the first page, so
            // the list is replaced.
            viewModel.setShowAll(adapter.isNewestFirst());
            onRefresh();
            return;
        }
        if (!(adapter.getItem(position) instanceof CommunityPost)) {
            return;
        }
        CommunityPost item = (CommunityPost) adapter.getItem(position);
        if (type == 3) {
            if (!UserManager.isLogin()) {
                Navigator.toLogin(this);
            } else if (!item.isLike()) {
                viewModel.likeComment(NumberUtils.toInt(item.getId()));
                item.setLike(true);
                item.setLikeCount(item.getLikeCount() + 1);
                // A visible row is redrawn in place; an off-screen one is marked changed so it
                // redraws when bound.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    adapter.refreshLike(item, (BaseViewHolder) holder);
                } else {
                    adapter.notifyItemChanged(position);
                }
            }
        } else if (type == 6) {
            TemplateSliceActivity.start(this, item.getUserId(), fromAnchor ? 4 : 1);
        } else if (type == 7) {
            publishReply(item);
        } else if (type == 8) {
            // The popup gets no extra arguments, only the anchor view and the reply's id.
            actionPopup.showReportPopup(null, null, view, item.getId());
        }
    }

    /** Type 3 plays a video, other types preview the images from the tapped one. */
    @Override
    public void onElementClick(String action, int type, int position, List<String> list) {
        if (type == 3) {
            Navigator.playVideo(this, action, "");
        } else if (list != null && !list.isEmpty()) {
            Navigator.previewImages(this, list, position);
        }
    }

    /** Tells the post page the comment's reply count and like. */
    @Override
    public void finish() {
        // Posted before super.finish and only when a comment is known, so the post page gets the
        // final count and like state.
        if (parentComment != null) {
            LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).post(new CommentCountEvent(
                    parentComment.getSonNum(), NumberUtils.toInt(parentComment.getId()), parentComment.isLike()));
        }
        super.finish();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.qa_activity_h5_land_page_activity;
    }
}
