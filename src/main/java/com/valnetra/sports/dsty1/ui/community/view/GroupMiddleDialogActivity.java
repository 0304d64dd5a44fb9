/*
 * Shows one community post and its comments in a dialog-style screen, with the post as adapter row
 * 0, a comment header row at index 1 and comment rows after it. readIntentExtras creates
 * TopicDetailVM and feeds it the topic id and flags from the intent; initViews binds the title
 * bar, bottom bar and input view; initListeners registers every click handler and LiveData
 * observer. The topicData observer rebuilds the list and, in comment mode, asks for comments,
 * whose observer appends pages or rebuilds the first two rows after a sort change. The isSorting
 * flag and the pending reply fields connect user actions to the results that arrive later, and
 * likes, follows, deletes and floating-window entries update both the rows and the title and
 * bottom bars.
 */
package com.valnetra.sports.dsty1.ui.community.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.VoteHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.base.user.bean.AttentionResult;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.input.SimpleInputView;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.circle.ui.activity.PhotoCropActivity;
import com.valnetra.sports.common.data.bean.VoteItem;
import com.valnetra.sports.common.dialog.CommonTipSingleDialog;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.manager.levitation.suspension.SuspensionCache;
import com.valnetra.sports.common.manager.levitation.suspension.SuspensionEntry;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.common.sharesdk.TopicDetailShareDialog;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.FollowLayout;
import com.valnetra.sports.common.widget.FollowLayout1;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.common.widget.dialog.ConfirmCancleDialog;
import com.valnetra.sports.dsty1.data.CommentRootBean;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.adapter.TopicDetailAdapter;
import com.valnetra.sports.dsty1.ui.community.bean.DeleteTopicDetial;
import com.valnetra.sports.dsty1.ui.community.bean.TopicCommentGroup;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;
import com.valnetra.sports.dsty1.ui.community.presenter.TopicDetailVM;
import com.valnetra.sports.dsty1.ui.detail.ImageBrowserActivity;
import com.valnetra.sports.dsty1.ui.home.widget.DeleteImgDialog;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.widget.CompatibleScrollView;
import com.valnetra.sports.dsty1.widget.OnVoteItemClickListener;
import com.valnetra.sports.dsty1.widget.TipOffDialog;
import com.valnetra.sports.dsty1.widget.TopicCommentDialog;
import com.valnetra.sports.dsty1.widget.TopicDetailBottomLayout;
import com.valnetra.sports.dsty1.widget.VoteLayout;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.community.popup.PostModerationPopup;
import app.community.popup.ReportAuthorPopup;

import text.TextUtil;

import app.callback.ClickTracker;

import resource.Resource;

import event.CommentCountEvent;

import toast.ToastUtils;

import listener.ImageClickListener;

import floating.EventBusHelper;

import app.imageloader.Navigator;

import share.ShareContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.comment.PublishCommentPresenter;

import launcher.ShareLauncher;

import resources.AnimRes;
import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.ImagePlaceholderRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import callback.ResultCallback;

import session.AppSession;

import util.CountFormatter;
import util.ImageLoader;

import router.ARouterHelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/******
 * Group middle dialog activity
 *
 * Dialog-style activity showing a community post and its comments.
 ******/

@Route(path = "/INFORMATION/GroupMiddleDialogActivity")

public class GroupMiddleDialogActivity extends RVBaseActivity {

    /**
     * Request code given to the publisher when replying to a comment that has no replies yet;
     * onPublishResult and onActivityResult compare against it to change that row's reply count,
     * while 1001 marks results that may be new top-level comments.
     */
    private static final int PUBLISH_TYPE_NORMAL = 1002;

    /**
     * Multi-type adapter built in createAdapter with the isAnchor flag; its rows are the post at
     * index 0, a CommentRootBean header at index 1, then comments, and several handlers reach into
     * rows 0 and 1 by position.
     */
    private TopicDetailAdapter topicAdapter;
    /**
     * Created in readIntentExtras; holds the topic id, sort order, paging and comment mode, and is
     * used by nearly every load and action in this class.
     */
    private TopicDetailVM viewModel;
    /**
     * Post from the latest successful topicData result; onResume refreshes the floating-window
     * icon only when it is set, and the comment-count event compares a row against it by identity
     * to decide whether the bottom bar must change too.
     */
    private CommunityPost parentPost;
    private CommonTitleBar titleBar2;
    private FollowLayout followLayout;
    private ImageView headImage;
    private TextView nicknameView;
    private ImageView leftActionIcon;

    private LinearLayout rightActionLayout;
    private Selector sortSelector;

    private ImageView closeButton;
    private LinearLayout rightSecondLayout;
    /**
     * Placeholder for the comment area, separate from the page-level placeholderView;
     * updateEmptyState shows it when there are no comment rows.
     */
    private PlaceholderView placeholderView4;

    private TopicDetailBottomLayout bottomLayout;

    private CompatibleScrollView scrollView;
    private ImageView shareIcon;
    private TopicCommentDialog commentDialog;

    /**
     * Built by initShareParam after the post loads and stays null until then, which the title_more
     * handler checks before opening the share dialog.
     */
    private ShareContent shareParam;
    private TipOffDialog tipOffDialog;
    private SimpleInputView inputView;
    private PublishCommentPresenter publisher;

    private ImageView likeIcon;
    private TextView likeCountView;
    private View contentView;
    /**
     * Shown by the sort selector path and hidden by the comments observer when the result of a
     * sort arrives.
     */
    private ProgressBar loadingBar;// Using sort function display loading bar
    private PostModerationPopup moderationPopup;
    private ImageView collectIcon;

    /**
     * Read from the "isAnchor" extra; it picks type 2 instead of 1 for reports and the popup, type
     * 4 instead of 1 for profiles, and hides the collection button.
     */
    private boolean isAnchor;

    /**
     * Set when a sort change starts and cleared only in the comments observer, which then rebuilds
     * the first two rows; while set, both sort paths ignore further taps.
     */
    private boolean isSorting;

    /**
     * Comes from the "commentType" extra, default 0, and configures both the publisher and the
     * bottom bar; only startWithCommentType sets it.
     */
    private int commentType = 0;

    /**
     * Starts as an empty post so the title_more and bottom-like handlers can call isReviewed
     * before any load; initShareParam replaces it with the loaded post.
     */
    private CommunityPost currentPost = new CommunityPost();

    /**
     * touchX and touchY hold the last touch position seen by the RecyclerView touch listener;
     * authorId is the post author's numeric id, and sharing requires it to be greater than 1.
     */
    private int touchX, touchY, authorId;
    /**
     * Handles vote taps from adapter rows; its activity results come back through onActivityResult
     * with request code 10086.
     */
    private VoteHelper<CommunityPost> voteHandler;
    /**
     * List handed to setNewData; each successful topicData result resets it to the post plus the
     * comment header, and comment pages are appended to it.
     */
    List<MultiItemEntity> items = new ArrayList();
    /**
     * Created in initData; the more_button handler checks it for null, so taps before initData
     * show no popup.
     */
    private ReportAuthorPopup imageMenu;

    /**
     * Like count shown in the bottom bar, taken from the post in bindPostHeader and raised by one
     * on each matching KEY_TOPIC_LIKE event.
     */
    private int likeCount;
    /**
     * The post's reply count from bindPostHeader, used as the count inside each CommentRootBean
     * header row.
     */
    private int commentCount;

    /**
     * Comment chosen by the last long press; when a 1001 publish result replies to something other
     * than the topic, the image browser opens for this post.
     */
    private CommunityPost pendingPost = null;
    private int pendingPostPosition = 0;
    /**
     * Set when a reply is started on a comment with zero replies; the result handlers change the
     * row at replyItemPosition only if its id still equals pendingReplyItemId, so a shifted list
     * leaves other rows untouched.
     */
    private int pendingReplyItemId, replyItemPosition;


    @Override
    protected void initStatusBar() {
        // Transparent status bar with light icons, and the title bar gets a top margin so it is
        // not drawn under the status bar.
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .titleBarMarginTop(getTitleBarView())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_group_middle_dialog;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Only comment mode reloads anything here; passing null tells loadComments there is no
        // freshly loaded group, unlike the topicData observer which passes the group it just
        // received.
        if (viewModel.isCommentMode()) {
            viewModel.loadComments(null);
        }
    }

    @Override
    protected void onLoadMore() {
        // Re-enables load more and reloads the topic and report reasons; the topicData observer
        // then resets the list to the post and header and, in comment mode, fetches comments
        // again.
        setLoadMoreEnabled(true);
        loadData();
    }

    @Override
    protected void initData() {

        // Hides the page placeholder, starts the topic and report-reason loads, and creates the
        // more-button popup with type 2 for anchors and 1 otherwise.
        hidePlaceholder();
        viewModel.loadTopicDetail();
        viewModel.loadReportReasons();
        imageMenu = new ReportAuthorPopup(this, this, isAnchor ? 2 : 1);

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Starts with no data; rows arrive through setNewData in the topicData observer.
        topicAdapter = new TopicDetailAdapter(null, isAnchor);
        // voteHandler shares topicAdapter, so votes update the same rows that are shown here.
        voteHandler = new VoteHelper<>(this, topicAdapter);
        return topicAdapter;
    }

    @Override
    protected void loadData() {
        viewModel.loadTopicDetail();
        viewModel.loadReportReasons();

    }

    @Override
    protected void readIntentExtras() {
        // The view model is created here, and the topic id, sort and refresh calls later go
        // through it; getStringExtra yields null when the intent carries no "topicId".
        super.readIntentExtras();
        isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        viewModel = obtainViewModel(TopicDetailVM.class);
        viewModel.setTopicId(getIntent().getStringExtra("topicId"));
        viewModel.setToFirst(getIntent().getBooleanExtra("isToFirst", false));
    }

    @Override
    protected void initViews() {
        super.initViews();
        inputView = findViewById(IdRes.input_view);


        // Posted so the input view is hidden after it has been attached and laid out;
        // publishComment and openCommentInput show it again, and onPublishResult hides it.
        inputView.post(() -> {
            hideInputView();
        });

        commentType = getIntent().getIntExtra("commentType", 0);
        bottomLayout = (TopicDetailBottomLayout) findViewCompat(IdRes.bottom_layout);
        // Create a new instance of PublishCommentPresenter with the given context and comment type.
        publisher = new PublishCommentPresenter(this, commentType);


        // The bottom bar and the publisher get the same commentType, so the bar and the published
        // comment use one type.
        bottomLayout.setCommentType(commentType);
        scrollView = (CompatibleScrollView) findViewCompat(IdRes.scroll_view);
        // Anchor mode hides the collection button in the bottom bar.
        if (isAnchor) {
            bottomLayout.setCollectionVisibility(false);
        }
        initRefresh();
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(true);
        // Comments are shown in a plain vertical list; the comments observer casts this manager
        // back to LinearLayoutManager to scroll to the header row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Group middle dialog activity title bar view init
        titleBar2 = findViewById(IdRes.title_bar);
        // The title bar's left custom view holds the avatar, nickname, close button and left icon;
        // its right custom view holds the more button, floating-window icon, follow button, sort
        // selector and sort loading bar.
        headImage = titleBar2.getLeftCustomView().findViewById(IdRes.title_avatar);

        nicknameView = titleBar2.getLeftCustomView().findViewById(IdRes.title_nickname);
        closeButton = titleBar2.getLeftCustomView().findViewById(IdRes.title_close);
        shareIcon = titleBar2.getRightCustomView().findViewById(IdRes.title_more);

        shareIcon.setImageResource(ImagePlaceholderRes.ic_more);
        collectIcon = titleBar2.getRightCustomView().findViewById(IdRes.float_window_icon);

        leftActionIcon = titleBar2.getLeftCustomView().findViewById(IdRes.title_left_icon);
        followLayout = titleBar2.getRightCustomView().findViewById(IdRes.title_follow);
        // title_more is looked up a second time, so shareIcon and tipsOffImage refer to the same
        // view; its single click handler in initListeners opens the share dialog, which also
        // carries the delete, report and block items.
        ImageView tipsOffImage = titleBar2.getRightCustomView().findViewById(IdRes.title_more);

        tipsOffImage.setImageResource(ImagePlaceholderRes.ic_more);
        rightActionLayout = titleBar2.getRightCustomView().findViewById(IdRes.title_right_layout);
        rightSecondLayout = titleBar2.getRightCustomView().findViewById(IdRes.title_right_second_layout);
        // Sort selector

        sortSelector = titleBar2.getRightCustomView().findViewById(IdRes.sort_selector);
        // The selector is initialised before initListeners sets its index and click listener.
        sortSelector.init();
        loadingBar = titleBar2.getRightCustomView().findViewById(IdRes.sort_loading);

        contentView = findViewById(IdRes.content_layout);
        // The page placeholder and the comment placeholder get different empty images; the comment
        // one also gets its own background.
        placeholderView.setEmptyImage(ResourceIds.ic_empty_page);
        placeholderView4 = findViewById(IdRes.comment_placeholder);
        placeholderView4.setEmptyImage(ResourceIds.ic_empty_comment);


        placeholderView4.setBackgroundResource(ColorRes.skin_f8f8f8_transparent);

        // Tapping the bottom like area runs onBottomLikeClick; the icon and count views found here
        // are also updated by bindPostHeader and the like events.
        View bottomLikeLayout = bottomLayout.findViewById(IdRes.bottom_like_layout);

        likeIcon = bottomLayout.findViewById(IdRes.bottom_like_icon);
        likeCountView = bottomLayout.findViewById(IdRes.bottom_like_count);

        bottomLikeLayout.setOnClickListener(this::onBottomLikeClick);
        // Publish results come back to onPublishResult with the request code set earlier by
        // publishComment or openCommentInput.
        publisher.setOnPublishResultListener(this::onPublishResult);

        // Sending text hands it to checkAndPublish, which uses the news id, reply id and request
        // code most recently set on the publisher.
        inputView.setOnSendListener(this::submitInput);
        setNoMoreText(ResourceUtils.getString(StringRes.notMoreJokeInfo));

        scrollView.setOnScrollistener(new CompatibleScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t) {
            }
        });

        // Used by blockAuthor to show the block confirmation for the post's author.
        moderationPopup = new PostModerationPopup(this, this);

    }

    /**
     * Null or empty lists are ignored, so reasons loaded earlier stay in the dialog; tipOffDialog
     * is assigned in initListeners before the reasons observer is registered.
     */
    public void showReportReasons(List<com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason> reasons) {
        if (reasons == null) {
            return;
        }

        if (reasons.size() == 0) {
            return;
        }

        tipOffDialog.setReasons(reasons);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Selects index 1 for "desc" and 0 otherwise without firing the listener, so the selector
        // starts in step with the view model's sort order.
        sortSelector.setSelectItemNoAction("desc".equals(viewModel.getSortOrder()) ? 1 : 0);

        sortSelector.setOnItemClickListener(new Selector.OnItemSelectListener() {
            @Override
            public void onItemSelected(int selectedIndex) {
                // Index 1 means "desc" and 0 means "asc"; the adapter is told which is selected so
                // the header row redraws at once.
                if (isSorting) {
                    return;
                }
                topicAdapter.setCommentSelected(selectedIndex == 1);
                viewModel.setSortOrder(selectedIndex == 1 ? "desc" : "asc");
                // isSorting is set before paging is reset so the next comments result is treated
                // as a fresh list; outside comment mode no load starts, and the flag stays set
                // until a comments result clears it.
                isSorting = true;
                topicAdapter.notifyDataSetChanged();
                viewModel.resetPaging();
                if (viewModel.isCommentMode()) {
                    loadingBar.setVisibility(View.VISIBLE);
                    onRefresh();
                }
            }
        });

        //dialog tipOffDialog
        tipOffDialog = new TipOffDialog(hostContext);
        // Choosing a reason needs a logged-in user; the report always targets the topic id, parsed
        // as an Integer, with type 2 for anchors and 1 otherwise.
        tipOffDialog.setOnReasonSelectListener((data, position) -> {
            tipOffDialog.dismiss();
            if (UserManager.getUserInfo() == null) { //如果没登陆
                Navigator.toLogin(GroupMiddleDialogActivity.this);
                return;
            }
            viewModel.reportTopic(data, Integer.valueOf(viewModel.getTopicId()), isAnchor ? 2 : 1);
        });


        //评论
        commentDialog = new TopicCommentDialog(hostContext);
        // The index matches the order in which the long-press handler adds entries: 0 replies to
        // the comment with request code 1001, 1 copies its text, 2 deletes it for its author and
        // otherwise opens the report reasons.
        commentDialog.setOnReasonSelectListener((data, index) -> {
            // Any exception, for example from a reason with no post attached, is caught and
            // printed so the dialog action fails without a crash.
            try {
                int i = index;
                commentDialog.dismiss();
                if (i == 0) { //回复
                    openCommentInput(data.getTopic(), 1001);
                } else if (i == 1) { // 复制
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", data.getTopic().getContent());
                    cm.setPrimaryClip(mClipData);
                    showToastLong(getString(StringRes.copySuccess));
                } else if (i == 2) { //举报
                    if (isCurrentUser(NumberUtils.toLong(data.getTopic().getUserId()))) {  //如果当前用户
                        confirmDeleteComment(data.getTopic());
                    } else {
                        // The reasons dialog opens only when reasons are loaded; otherwise a toast
                        // appears and loading starts again, so a later tap can succeed.
                        if (tipOffDialog.getReasons() != null && tipOffDialog.getReasons().size() > 0) {
                            tipOffDialog.show();
                        } else {
                            showToastLong(getString(StringRes.cloneTipInfo3));
                            viewModel.loadReportReasons();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        //关闭
        titleBar2.getLeftCustomView().findViewById(IdRes.title_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is returned before finishing so the caller can react to the screen
                // closing.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        //分享 and tips off operate columns
        titleBar2.getRightCustomView().findViewById(IdRes.title_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until the post is reviewed; a guest is sent to login unless
                // ShareLauncher allows sharing without an account.
                if (currentPost.isReviewed()) {
                    if (!UserManager.isLogin() && !ShareLauncher.getInstance().canShare()) {
                        Navigator.toLogin(GroupMiddleDialogActivity.this);
                        return;
                    }
                    // Sharing needs the share parameters and an author id above 1, both set by the
                    // topicData observer; the dialog is also told whether the viewer is the author
                    // and whether they are a news admin.
                    if (shareParam != null && authorId > 1) {
                        ShareHelper.share(GroupMiddleDialogActivity.this, shareParam, isCurrentUser(authorId), isNewsAdmin(), new TopicDetailShareDialog.OnShareItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                                // Position 6 does nothing, 8 runs deleteTopic, 7 opens the report
                                // reasons with the same fallback as the comment dialog, and 10
                                // runs blockAuthor.
                                if (position == 6) {
                                    //dismiss
                                } else if (position == 8) { //删除回调
                                    deleteTopic();

                                } else if (position == 7) { //举报话题
                                    if (tipOffDialog.getReasons() != null && tipOffDialog.getReasons().size() > 0) {
                                        tipOffDialog.show();
                                    } else {
                                        showToastLong(getString(StringRes.cloneTipInfo3));
                                        viewModel.loadReportReasons();
                                    }

                                } else if (position == 10) {
                                    blockAuthor();
                                }

                            }
                        });
                    } else {
                        showToastLong(getString(StringRes.cloneTipInfo3));
                    }
                }

            }
        }); //Share

        //Collect listener
        bottomLayout.setOnCollectListener(new TopicDetailBottomLayout.OnCollectListener() {
            @Override
            public void onCollect(boolean isFavorites) {
                // Keeps the adapter's copy of the favourite state equal to what the bottom bar
                // shows.
                topicAdapter.updateFavorites(isFavorites);
            }
        });


        //评论
        bottomLayout.setOnInputListener((value, replyId) -> publishComment(value, replyId));
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry re-enables load more, which each failure branch below turns off, then
                // reloads the topic.
                setLoadMoreEnabled(true);
                viewModel.loadTopicDetail();
            }
        });
        viewModel.topicData.observe(this, new Observer<Resource<TopicCommentGroup>>() {
            @Override
            public void onChanged(Resource<TopicCommentGroup> resourceData) {
                // No-more-data is turned on only for a successful load, so a failed one leaves
                // paging open for the retry.
                setNoMoreDataEnabled(resourceData.isSuccess());
                if (resourceData.isSuccess()) {
                    TopicCommentGroup group = resourceData.getData();
                    CommunityPost topic = group.getParent();
                    parentPost = topic;
                    if (topic != null) {

                        try {
                            // Header binding errors are swallowed so the list still gets filled.
                            bindPostHeader(topic);
                        } catch (Exception exception) {

                        }

                    }

                    // Each success resets the list to two rows: the post and a header that carries
                    // commentCount, which bindPostHeader has just set from this same post; for
                    // example, a post with sonNum 12 gives CommentRootBean(4, 0, 12).
                    items.clear();
                    items.add(topic);
                    items.add(new CommentRootBean(4, 0, commentCount));
                    topicAdapter.setNewData(items);

                    // Author id feeds the share dialog's author check; a user id that does not
                    // parse gives the value NumberUtils returns for it.
                    authorId = NumberUtils.toInt(topic.getUserId());
                    topicAdapter.notifyDataSetChanged();

                    setupCollectButton(topic);

                    initShareParam(topic);
                    // In comment mode the just-loaded group is passed on to loadComments and the
                    // loading view stays until comments arrive; otherwise loading ends here.
                    if (viewModel.isCommentMode()) {
                        viewModel.loadComments(group);

                    } else {
                        hideLoadingView();
                    }

                } else {
                    hideLoadingView();

                    // Integer.MIN_VALUE shows the generic error text, 99500 shows the ipLockTip
                    // message and any other code shows the server message; every branch disables
                    // load more.
                    if (resourceData.getCode() == Integer.MIN_VALUE) { //如果异常，显示占位符
                        showPlaceholderError(getString(StringRes.cloneTipInfo3));
                        setLoadMoreEnabled(false);
                    } else if (resourceData.getCode() == 99500) {
                        showPlaceholderMessage(getString(StringRes.ipLockTip));
                        setLoadMoreEnabled(false);
                    } else {
                        showPlaceholderError(resourceData.getMessage());
                        setLoadMoreEnabled(false);
                    }
                }
            }
        }); //==> end viewModel.topicData.observe

        viewModel.commentsData.observe(this, new Observer<Resource<List<CommunityPost>>>() {
            @Override
            public void onChanged(Resource<List<CommunityPost>> data) {
                // Loading ends and the pending load-more finishes before any branch, so a failed
                // page still stops the spinner.
                hideLoadingView();
                refreshLayout.finishLoadMore();

                // A result that follows a sort change drops all old comments, keeping the post at
                // index 0 and adding a fresh header, so the new order is not mixed with rows from
                // the old order.
                if (isSorting) {
                    isSorting = false;
                    if (topicAdapter.getData() != null) {
                        MultiItemEntity header = (MultiItemEntity) topicAdapter.getData().get(0);
                        topicAdapter.getData().clear();
                        topicAdapter.getData().add(header);
                        topicAdapter.getData().add(new CommentRootBean(4, 0, commentCount));
                        topicAdapter.notifyDataSetChanged();
                    }

                    try {
                        // Both sort spinners, the title one and the one inside header row 1, are
                        // hidden; the row lookup may fail if that row is not laid out, and the
                        // catch absorbs it.
                        loadingBar.setVisibility(View.GONE);
                        ((ProgressBar) topicAdapter.getViewByPosition(1, IdRes.sort_progress)).setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                if (data.isSuccess()) {
                    List<CommunityPost> comments = data.getData();

                    // New rows go to the end of items and only that range is notified; for
                    // example, with 2 rows present and 10 comments received, items 2 to 11 are
                    // inserted.
                    if (!comments.isEmpty()) {
                        int startIndex = items.size();
                        items.addAll(data.getData());
                        topicAdapter.notifyItemRangeInserted(startIndex, comments.size());

                    }

                    //如果不是只是看评论
                    if (!viewModel.isCommentMode()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    // Scrolling puts row 1, the comment header, at the top; a missing layout
                    // manager returns early and skips the empty-state update below.
                    if (viewModel.shouldScrollToTop()) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager == null) {
                            return;
                        }
                        layoutManager.scrollToPositionWithOffset(1, 0); //scroll to rv item

                    }
                } else {
                    showToastLong(data.getMessage());
                }

                // More than two rows means at least one comment beyond the post and its header.
                if (topicAdapter.getData() != null && topicAdapter.getData().size() > 2) { //如果是空的，显示占位符
                    updateEmptyState(true);
                } else {
                    updateEmptyState(false);
                }


            }
        }); //===> end viewModel.commentsData.observe


        // This KEY_INFOR_COMMENT_COUNT observer has an empty body; the observer registered later
        // on the same key does the updating.
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).observe(this, event -> {
        }); //===> end LiveEventBus

        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is the post itself and opens nothing; any other row is cast to
                // CommunityPost, and rows that are not posts throw on the cast, which the catch
                // absorbs.
                if (position == 0) {
                    return;
                }
                try {
                    CommunityPost post = (CommunityPost) adapter.getData().get(position);
                    openImageBrowser(post, view); // Open post image browser
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        topicAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Guests are sent to login and the long press is consumed.
                if (!UserManager.isLogin()) {
                    Navigator.toLogin(GroupMiddleDialogActivity.this);
                    return true;
                }

                try {
                    MultiItemEntity entity = (MultiItemEntity) adapter.getData().get(position);
                    if (entity == null) {
                        return false;
                    }

                    // Rows of item type 0 get no menu and the press is not consumed.
                    if (entity.getItemType() == 0) {
                        return false;
                    }

                    // The pressed comment and its position are kept so a later publish result can
                    // refer back to them.
                    pendingPost = (CommunityPost) entity;
                    pendingPostPosition = position;

                    try {
                        if (commentDialog.isShowing()) {
                            commentDialog.dismiss();
                        }
                        // Three entries, reply, copy and then delete-or-report, in the order the
                        // commentDialog listener expects for indexes 0, 1 and 2.
                        List<ReportAuthorReason> dataList = new ArrayList<>();

                        ReportAuthorReason itemReply = new ReportAuthorReason();
                        ReportAuthorReason itemCopy = new ReportAuthorReason();
                        ReportAuthorReason itemTipsOff = new ReportAuthorReason();

                        itemReply.setTopic((CommunityPost) entity);
                        itemCopy.setTopic((CommunityPost) entity);
                        itemTipsOff.setTopic((CommunityPost) entity);

                        itemReply.setReason(getString(StringRes.Btn_Comment));
                        itemCopy.setReason(getString(StringRes.Copy));


                        // Only the comment's own author sees "delete" as the third entry; everyone
                        // else sees "Report".
                        if (isCurrentUser(NumberUtils.toLong(((CommunityPost) entity).getUserId()))) {
                            itemTipsOff.setReason(getString(StringRes.delete));
                        } else {
                            itemTipsOff.setReason(getString(StringRes.Report));
                        }

                        dataList.add(itemReply);
                        dataList.add(itemCopy);
                        dataList.add(itemTipsOff);
                        commentDialog.setReasons(dataList);
                        commentDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

                return true;
            }
        });
        topicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows that are not CommunityPost fall back to an empty post, so the branches
                // below still run but with empty fields.
                MultiItemEntity entity = (MultiItemEntity) adapter.getData().get(position);
                CommunityPost post = new CommunityPost();
                if (entity instanceof CommunityPost) {
                    post = (CommunityPost) entity;
                }

                // Avatar or name opens the author's profile, with type 4 for anchors and 1
                // otherwise.
                if (view.getId() == IdRes.ivTopicAvatar || view.getId() == IdRes.tvTopicName) {
                    openProfile(post.getUserId());

                } else if (view.getId() == IdRes.followLayout) {

                    // Following needs a login; onFollowClick decides between following and
                    // confirming an unfollow.
                    if (UserManager.isLogin()) {
                        onFollowClick(post, view);
                    } else {
                        Navigator.toLogin(GroupMiddleDialogActivity.this);
                    }

                } else if (view.getId() == IdRes.like_button) {
                    //点赞
                    if (UserManager.getUserInfo() == null) {
                        // Liking needs a logged-in user, and only reviewed posts can be liked.
                        ARouterHelper.getInstance().route("/USER/LoginRegisterActivity").navigation(getActivityContext());
                        return;
                    }
                    if (post.isReviewed()) {

                        likePost(post, view);

                    }
                } else if (view.getId() == IdRes.author_layout) {

                    openAuthorProfile(post, view);

                } else if (view.getId() == IdRes.circleTag) { //圈子

                    PhotoCropActivity.start(GroupMiddleDialogActivity.this, post.getCircleId());

                } else if (view.getId() == IdRes.sort_button) { //排序
                    toggleSortOrder();

                } else if (view.getId() == IdRes.reply_layout) {
                    // A comment that already has replies opens the image browser; one with none
                    // starts a reply and records its id and position for the result handler.
                    if (post.getSonNum() > 0) {
                        openImageBrowser(post, view);
                    } else {
                        pendingReplyItemId = NumberUtils.toInt(post.getId());
                        replyItemPosition = position;
                        openCommentInput(post, PUBLISH_TYPE_NORMAL);
                    }
                } else if (view.getId() == IdRes.video_cover) {
                    openVideo(post, view);

                } else if (view.getId() == IdRes.more_button) {
                    // The popup is anchored to this row's more button and receives the post id as
                    // a string.
                    View anchorView = adapter.getViewByPosition(recyclerView, position, IdRes.more_button);
                    if (anchorView != null && imageMenu != null) {
                        // Show popup with post ID
                        String contentID = String.valueOf(post.getId());
                        imageMenu.showReportPopup(null, null, anchorView, contentID);
                    }
                }
            }
        });

        topicAdapter.setOnVoteItemClickListener(new OnVoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost post, VoteItem item) {
                // Vote handling is delegated; the helper shares this screen's adapter, so it
                // updates the rows shown here.
                voteHandler.onVoteClick(voteLayout, post, item);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Records where each touch starts and returns false, so the RecyclerView and its
                // children still receive the event.
                touchX = (int) e.getX();
                touchY = (int) e.getY();
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        topicAdapter.setImageClickListener(new ImageClickListener<CommunityPost>() {

            @Override
            public void onImageClick(CommunityPost post, String thumbnailUrl, int position, int imageIndex, List<String> allImageUrls) {
                try {
                    // Opens the preview at the tapped image with the whole image list and the same
                    // share fields initShareParam uses, including type "2".
                    Navigator.toImagePreview(GroupMiddleDialogActivity.this, allImageUrls, imageIndex,
                            TextUtil.subStringEllipsis(post.getContent()), post.getWebShareUrl(), post.getContent(), post.getWebShareUrl(), post.getId(), "2");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }); //==> topicAdapter.setImageClickListener

        // This observer has an empty body, so the event is received without effect.
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost comment) {
            }
        }); //==> end LiveEventBus.get with KEY_TOPIC_LIKE_PUBLIC_COMMENT


        // Finds the first row whose id matches the event's post id, rewrites its reply count, and
        // stores the new son count. A like is applied only when the event is liked and the row is
        // not yet liked, so a repeated event does not add a second like. The row is redrawn; the
        // bottom bar changes only when the row is the post itself.
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).observe(this, new Observer<CommentCountEvent>() {
            @Override
            public void onChanged(CommentCountEvent event) {

                if (event != null) {
                    try {

                        // Its return value is not used; the loop below calls getPostId again for
                        // each row.
                        event.getPostId();

                        List datas = topicAdapter.getData();
                        for (int i = 0; i < datas.size(); i++) {

                            if (!(datas.get(i) instanceof CommunityPost)) {
                                continue;
                            }
                            CommunityPost topic = (CommunityPost) datas.get(i);
                            // The row id is converted with NumberUtils and compared against the
                            // event's numeric post id; the first match ends the loop.
                            if (NumberUtils.toInt(topic.getId()) == event.getPostId()) {
                                View replyLayout = topicAdapter.getViewByPosition(recyclerView, i, IdRes.reply_layout);
                                // The reply count view exists only while the row is laid out; when
                                // it is null only the model changes, and notifyItemChanged redraws
                                // the row later.
                                TextView view = replyLayout == null ? null : (TextView) replyLayout.findViewById(IdRes.reply_count);
                                if (view != null && event.getSonNum() > 0) {
                                    // For a count of 3 the text is cloneTipInfo2, then the compact
                                    // form of 3, then Btn_Comment; a count of zero or less shows
                                    // only Btn_Comment.
                                    view.setText(getString(StringRes.cloneTipInfo2) + CountFormatter.formatCompact(event.getSonNum(), GroupMiddleDialogActivity.this) + getString(StringRes.Btn_Comment));
                                } else if (view != null) {
                                    view.setText(getString(StringRes.Btn_Comment));
                                }
                                topic.setSonNum(event.getSonNum());

                                //回复点赞
                                if (event.isLiked() && !topic.isLike()) {

                                    topic.setLike(event.isLiked());
                                    topic.setLikeCount(topic.getLikeCount() + 1);

                                    if (topic == parentPost) {
                                        likeIcon.setSelected(topic.isLike());
                                        likeCountView.setText(CountFormatter.formatCount(topic.getLikeCount(), hostContext));
                                        likeCountView.setSelected(topic.isLike());
                                    }
                                }
                                // The data index is turned into an adapter position by adding the
                                // header layout count before notifying.
                                topicAdapter.notifyItemChanged(i + topicAdapter.getHeaderLayoutCount());
                                break;

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    // A row leaving the window releases its video player, so players in
                    // scrolled-away rows stop.
                    DKVideoView videoView = view.findViewById(IdRes.video_player);

                    if (videoView != null) {
                        videoView.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }); //===> end recyclerView.addOnChildAttachStateChangeListener


        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any payload on this event closes the screen with RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String topicId) {

                // The bottom bar changes only when the id matches the current post; for example, a
                // likeCount of 9 becomes 10 and is formatted for display.
                if (currentPost.getId().equals(topicId)) {
                    likeIcon.setImageResource(ResourceIds.ic_like_selected);
                    likeCountView.setSelected(true);
                    likeCount++;

                    likeCountView.setText(CountFormatter.formatCount(likeCount, hostContext));
                }
               // The header selection is refreshed on every event, matching or not.
               topicAdapter.refreshHeaderSelection();
            }
        });  //====> end LiveEventBus.get with KEY_TOPIC_LIKE

        viewModel.reportReasons.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reasons) {
                // Errors are ignored, so report actions fall back to the toast and reload path
                // when no reasons arrived.
                showReportReasons(reasons);
            }

            @Override
            public void onError(int code, String message) {
            }
        }); // ===> viewModel.reportReasons.observe

    } //=====> initListeners()

    private void confirmDeleteComment(CommunityPost post) {


        // A null comment is ignored; otherwise the delete waits for the user's confirmation.
        if (post == null) {
            return;
        }
        DeleteImgDialog deleteImgDialog = new DeleteImgDialog(this, getString(StringRes.confirmTips));
        deleteImgDialog.setListener(new DeleteImgDialog.DeleteImgListener() {
            @Override
            public void onConfirm() {
                try {
                    deleteImgDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The id is turned into a string before the delete request.
                viewModel.delete(post.getId() + "", new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {


                        try {
                            List datas = topicAdapter.getData();

                            // The same object is looked up in the adapter list, removed, and only
                            // its row is notified.
                            int index = datas.indexOf(post);
                            datas.remove(index);
                            topicAdapter.notifyItemRemoved(index);

                            showToastLong(msg);
                            // After removing a row the empty-state check is run again, with the
                            // same rule of more than two rows.
                            if (topicAdapter.getData() != null && topicAdapter.getData().size() > 2) { //如果是空的，显示占位符
                                updateEmptyState(true);
                            } else {
                                updateEmptyState(false);
                            }

                            // Type 2 in the broadcast marks a comment deletion, while deleteTopic
                            // posts type 1 for the whole topic.
                            LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class).post(new DeleteTopicDetial(2, "" + post.getId()));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToastLong(msg);
                    }
                });
            }

            @Override
            public void cancel() {
                try {
                    deleteImgDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        deleteImgDialog.show();
    } //==> end confirmDeleteComment


    /**
     * Deletes the current topic after confirmation.
     */
    private void deleteTopic() {

        // Asks for confirmation before deleting the post shown on this screen.
        DeleteImgDialog deleteImgDialog = new DeleteImgDialog(this, getString(StringRes.confirmTips));
        deleteImgDialog.setListener(new DeleteImgDialog.DeleteImgListener() {
            @Override
            public void onConfirm() {
                try {
                    deleteImgDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.delete(viewModel.getTopicId(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        showToastLong(msg);
                        // Other screens hear about the deletion through the broadcast, then this
                        // one returns RESULT_OK and closes; a failure only shows the message and
                        // stays open.
                        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class).post(new DeleteTopicDetial(1, viewModel.getTopicId()));
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToastLong(msg);
                    }
                });
            }

            @Override
            public void cancel() {
                try {
                    deleteImgDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        deleteImgDialog.show();
    }

    /**
     * Only the topic id and comment type are set, so isToFirst and isAnchor read as false.
     */
    public static void startWithCommentType(Context context, String postId, int commentType) {
        Intent intent = new Intent(context, GroupMiddleDialogActivity.class);

        intent.putExtra("topicId", postId);
        intent.putExtra("commentType", commentType);
        context.startActivity(intent);
    }

    /**
     * Same as startToFirst with isToFirst false.
     */
    public static void startWithTopic(Context context, String postId) {
        startToFirst(context, postId, false);
    }

    /**
     * No commentType extra is set, so the screen reads type 0.
     */
    public static void startToFirst(Context context, String postId, boolean isToFirst) {
        Intent intent = new Intent(context, GroupMiddleDialogActivity.class);
        intent.putExtra("topicId", postId);
        intent.putExtra("isToFirst", isToFirst);
        context.startActivity(intent);
    }

    /**
     * isAnchor true switches report, popup and profile types and hides the collection button.
     */
    public static void startAsAnchor(Context context, String postId) {
        Intent intent = new Intent(context, GroupMiddleDialogActivity.class);
        intent.putExtra("topicId", postId);
        intent.putExtra("isToFirst", false);
        intent.putExtra("isAnchor", true);
        context.startActivity(intent);
    }

    /**
     * Expects the tag to be the TextView that shows the like count: it parses the text, treating
     * empty as 0, adds one and shows it selected; for example "5" becomes 6.
     */
    private int incrementLikeView(Object tag) {
        int count = 1;

        if (tag instanceof TextView) {

            String likeCountStr = ((TextView) tag).getText().toString();
            if (TextUtils.isEmpty(likeCountStr)) {
                likeCountStr = "0";
            }
            try {
                // Text that Integer.valueOf cannot parse lands in the catch, leaving the text
                // unchanged and returning 1; a tag that is not a TextView also returns 1.
                count = Integer.valueOf(likeCountStr) + 1;
                ((TextView) tag).setText(CountFormatter.formatCount(count, this.hostContext));
                ((TextView) tag).setSelected(true);
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }
        return count;
    }

    private void followAuthor(View view, CommunityPost post) {
        // The request follows when the tapped view is unselected and unfollows when it is
        // selected.
        viewModel.followUser(NumberUtils.toInt(post.getUserId()), !view.isSelected(), new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                // The view is not changed before the callback, so this recomputes the same target
                // state sent with the request.
                boolean isSelected = !view.isSelected();
                followLayout.setSelected(isSelected);
                ((FollowLayout1) topicAdapter.getViewByPosition(0, IdRes.followLayout)).setSelected(isSelected);
                post.setAttention(isSelected);
                String msg = isSelected ? getString(StringRes.follow_success) : getString(StringRes.unfollow_success);
                ToastUtils.show(msg);

                // The title follow button is hidden after a follow and shown again after an
                // unfollow.
                if (isSelected) {
                    followLayout.setVisibility(View.GONE);
                } else {
                    followLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Any failure shows the generic error text and leaves the follow state unchanged.
                showToastLong(getString(StringRes.cloneTipInfo3));
            }
        });
    }

    private void bindPostHeader(CommunityPost post) {
        // The title follow button starts hidden here, and only a later unfollow through
        // followAuthor makes it visible.
        followLayout.setVisibility(View.GONE);

        ImageLoader.load(this, post.getHeadImgUrl(), headImage);
        nicknameView.setText(post.getNickname());

        followLayout.setSelected(post.isAttention());
        // The bottom-bar count, icon and selection all come from the post; a count of zero shows
        // empty text instead of "0".
        likeCount = post.getLikeCount();
        likeCountView.setText(post.getLikeCount() > 0 ? CountFormatter.formatCount(post.getLikeCount(), hostContext) : "");
        likeCountView.setSelected(post.isLike());
        likeIcon.setSelected(post.isLike());

        likeIcon.setImageResource(post.isLike() ? ResourceIds.ic_like_selected : ResourceIds.ic_like_normal);

        // Stored so the topicData observer can place it in the comment header row.
        commentCount = post.getSonNum();

        // The centre view is shown only when the post belongs to a named circle, and its tap opens
        // that circle.
        if (titleBar2.getCenterCustomView() != null) {
            //如果没有圈子
            boolean isShow = !TextUtils.isEmpty(post.getCircleName());

            titleBar2.getCenterCustomView().setVisibility(isShow ? View.VISIBLE : View.GONE);

            if (isShow) {
                ImageView circleIcon = titleBar2.getCenterCustomView().findViewById(IdRes.circle_icon);
                TextView circleTitle = titleBar2.getCenterCustomView().findViewById(IdRes.circle_name);
                ImageView circleArrow = titleBar2.getCenterCustomView().findViewById(IdRes.circle_arrow);

                ImageLoader.loadCircle(getActivityContext(), post.getCircleIcon(), circleIcon);
                circleTitle.setText(post.getCircleName());
                circleArrow.setImageResource(ResourceIds.ic_circle_arrow);


                titleBar2.getCenterCustomView().findViewById(IdRes.circle_layout).setOnClickListener(v -> {
                    openCircle(post, v);
                });
            }

        }
    }

    private void initShareParam(CommunityPost post) {
        try {
            // The share image is imgUrl, or the first image in the post's image list when imgUrl
            // is null.
            String image = post.getImgUrl();
            if (image == null && !post.getPostImgLists().isEmpty()) {
                image = (String) post.getPostImgLists().get(0);
            }

            // currentPost is assigned here, so an exception thrown earlier in this method leaves
            // the previous post and share parameters in place.
            currentPost = post;

            shareParam = new ShareContent(
                    TextUtil.subStringEllipsis(post.getContent()),
                    post.getWebShareUrl(),
                    post.getContent(),
                    image,
                    post.getWebShareUrl(),
                    post.getId(),
                    "2"

            );

            // The post id is passed as a string twice, together with comment status, favourite and
            // review flags.
            bottomLayout.setPostState(post.getCommentStatus(), post.getId() + "", post.getId() + "", post.isFavorites(), post.isReviewed());
            bottomLayout.setShareSdkParamBean(shareParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onFollowClick(CommunityPost post, View view) {
        // Unfollowing asks for confirmation with the quoted nickname, and only a confirm goes
        // ahead; following goes ahead at once.
        if (view.isSelected()) { //如果用户已经关注

            ConfirmCancleDialog confirmCancleDialog = new ConfirmCancleDialog(this, TextUtil.quote(post.getNickname()), getString(StringRes.cancel_follow), new ConfirmCancleDialog.OnConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog, boolean isConfirm) {
                    if (isConfirm) {
                        followAuthor(view, post);
                    }
                }
            });

            confirmCancleDialog.show();
        } else { //如果用户没有关注
            followAuthor(view, post);
        }
    }

    private void likePost(CommunityPost post, View view) {

        // Only an unselected view can be liked; a selected one does nothing, so this method never
        // removes a like.
        boolean isSelected = view.isSelected();

        if (!isSelected) {
            if (UserManager.getUserInfo() == null) {
                ARouterHelper.getInstance().route("/USER/LoginRegisterActivity").navigation(GroupMiddleDialogActivity.this);
                return;
            }

            view.setSelected(!isSelected);
            // The tag's count text is bumped for display, while the model's count is raised
            // separately from its own value and the return value is not used.
            incrementLikeView(view.getTag());
            int count = post.getLikeCount() + 1;
            post.setLike(view.isSelected());
            post.setLikeCount(count);

            // The like is sent with the post id as an int, after the UI already shows it, and the
            // animation plays last.
            viewModel.likeComment(NumberUtils.toInt(post.getId()));
            view.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.anim_dianzan));
        }
    }

    /**
     * The view argument is not used; the post goes into the "TOPIC" extra along with the anchor
     * flag, and the publish-result handlers may pass a pendingPost that is still null.
     */
    private void openImageBrowser(CommunityPost post, View view) {

        Intent intent = new Intent(GroupMiddleDialogActivity.this, ImageBrowserActivity.class);
        intent.putExtra("TOPIC", post);
        intent.putExtra("isFormAnchor", isAnchor);
        startActivity(intent);
    }


    private void openProfile(String userId) {
        TemplateSliceActivity.start(this, userId, isAnchor ? 4 : 1);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar2;
    }

    private boolean isNewsAdmin() {
        // Counts as an admin only when the session user's flag equals 1.
        return 1 == AppSession.getInstance().getUser().getIsNewsAdmin();
    }

    /**
     * Ids below 1 and a logged-out uid of 0 never match, so an id that fails to parse to a
     * positive number is not treated as the current user.
     */
    private boolean isCurrentUser(long docId) {
        if (docId < 1) {
            return false;
        }
        long uId = UserManager.getUid();

        if (uId == 0) {
            return false;
        }

        if (uId == docId) {
            return true;
        }
        return false;
    }

    private void hideInputView() {
        inputView.setVisibility(View.GONE);
    }

    private void submitInput(String text) {
        // The publisher checks the text before sending, using the ids and request code set when
        // the input was opened.
        publisher.checkAndPublish(text);
    }

    /**
     * 展示评论
     *
     * @param topicId
     * @param replyId
     */
    private void publishComment(String topicId, String replyId) {
        publisher.setNewsId(topicId);
        publisher.setReplyId(replyId);
        // Request code 1001 is used on every path through this method, so the result goes through
        // the top-level comment branch of onPublishResult.
        publisher.setRequestCode(1001);
        inputView.setVisibility(View.VISIBLE);
        inputView.showInput();
    }

    private void openCommentInput(CommunityPost post, int requestCode) {
        if (UserManager.isLogin()) {
            // Both news id and reply id are the tapped post's id; the input is shown 50 ms later,
            // and guests are sent to login.
            publisher.setRequestCode(requestCode);
            publisher.setNewsId(post.getId());
            publisher.setReplyId(post.getId());
            inputView.postDelayed(() -> showInputView(), 50L);
        } else {
            Navigator.toLogin(this);
        }
    }

    private void showInputView() {
        inputView.setVisibility(View.VISIBLE);
        inputView.showInput();
    }

    private void onBottomLikeClick(View likeView) {
        // The click is tracked before the login check, so taps by guests are tracked as well.
        ClickTracker.INSTANCE.trackClick();
        if (!UserManager.isLogin()) {
            Navigator.toLogin(GroupMiddleDialogActivity.this);
            return;
        }

        if (currentPost.isReviewed()) {
            // Likes the current post through likeIcon and then picks the icon image from the
            // post's new like state.
            likePost(currentPost, likeIcon);
            likeIcon.setImageResource(currentPost.isLike() ? ResourceIds.ic_like_selected : ResourceIds.ic_like_normal);
        }
    }

    private void onPublishResult(int requestCode, int resultCode, Object data) {
        // The input closes before the result is examined, whatever the request code.
        inputView.setVisibility(View.GONE);
        inputView.hideInput();

        if (requestCode == 1001) {

            if (data instanceof CommunityPost) {
                try {
                    //main comment data
                    CommunityPost topic = (CommunityPost) data;
                    // A reply id equal to the topic id means a top-level comment; for example,
                    // topic "57" and reply id 57 give equal strings.
                    if (viewModel.getTopicId().equals("" + topic.getReplyId())) {

                        // With "desc" the new comment goes to index 2, right after the post and
                        // header; with "asc" it is appended at the end.
                        if (Objects.equals(viewModel.getSortOrder(), "desc")) {
                            topicAdapter.addData(2, topic);
                        } else {
                            topicAdapter.addData(topic);
                        }

                        if(topicAdapter.getData().size() > 2){ //如果是空的，显示占位符
                            updateEmptyState(true);
                        }else {
                            updateEmptyState(false);
                        }
                    } else {
                        // A 1001 result aimed at something else opens the image browser for the
                        // long-pressed comment.
                        openImageBrowser(pendingPost, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            //reply comment data
            try {
                if (requestCode == PUBLISH_TYPE_NORMAL) {
                    if (data instanceof CommunityPost) {
                        CommunityPost topic = (CommunityPost) data;
                        // The row is looked up by data index, and only the row still carrying the
                        // recorded id changes its count to 1 and its reply text.
                        CommunityPost target = (CommunityPost) topicAdapter.getItem(replyItemPosition);
                        if(target != null && NumberUtils.toInt(target.getId()) == pendingReplyItemId){
                            TextView view = (TextView) topicAdapter.getViewByPosition(recyclerView, replyItemPosition, IdRes.reply_layout).findViewById(IdRes.reply_count);
                            target.setSonNum(1);
                            view.setText(
                                    getString(StringRes.cloneTipInfo2) +
                                            CountFormatter.formatCompact(1, this) +
                                            getString(StringRes.Btn_Comment)
                            );
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    private void openCircle(CommunityPost post, View view) {
        PhotoCropActivity.start(this, post.getCircleId());
    }

    private void openAuthorProfile(CommunityPost post, View view) {

        openProfile(post.getUserId() + "");
    }

    private void openVideo(CommunityPost post, View view) {
        Navigator.toVideoPlayer(GroupMiddleDialogActivity.this, post.getVideoUrl(), post.getImgUrl());
    }

    private void toggleSortOrder() {
        if (isSorting) {
            return;
        }
        // Flips between "desc" and "asc"; any value other than "desc" becomes "desc".
        if ("desc".equals(viewModel.getSortOrder())) {
            viewModel.setSortOrder("asc");
        } else {
            viewModel.setSortOrder("desc");
        }
        isSorting = true;
        // Keeps the title selector in step with the header button without firing the selector's
        // own handler.
        sortSelector.setSelectItemNoAction("desc".equals(viewModel.getSortOrder()) ? 1 : 0);
        viewModel.resetPaging();

        if (viewModel.isCommentMode()) {
            try {
                ((ProgressBar) topicAdapter.getViewByPosition(1, IdRes.sort_progress)).setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            onRefresh();
        }
    }

    @Override
    protected void onViewReady(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Mirrors onPublishResult for comments returned by another screen in the "return_data"
        // extra; 10086 goes to the vote helper.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {// 主评论事件
            if (data != null) {
                try {
                    CommunityPost topic = (CommunityPost) data.getSerializableExtra("return_data");
                    // Same rule as onPublishResult: a reply id equal to the topic id inserts a
                    // top-level comment at index 2 for "desc" or at the end otherwise.
                    if (viewModel.getTopicId().equals("" + topic.getReplyId())) {
                        if (Objects.equals(viewModel.getSortOrder(), "desc")) {
                            topicAdapter.addData(2, topic);
                        } else {
                            topicAdapter.addData(topic);
                        }
                        if(topicAdapter.getData() != null  && topicAdapter.getData().size() > 2){ //如果是空的，显示占位符
                            updateEmptyState(true);
                        }else {
                            updateEmptyState(false);
                        }
                    } else {
                        openImageBrowser(pendingPost, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == PUBLISH_TYPE_NORMAL) {

            try {
                // For a reply result the returned post is read only to check it is present; the
                // row then gets a reply count of 1 if its id still matches.
                CommunityPost topic = (CommunityPost) data.getSerializableExtra("return_data");

                if(topic != null){
                    CommunityPost target = (CommunityPost) topicAdapter.getItem(replyItemPosition);
                    if(target != null && NumberUtils.toInt(target.getId()) == pendingReplyItemId){
                        TextView view = (TextView) topicAdapter.getViewByPosition(recyclerView, replyItemPosition, IdRes.reply_layout).findViewById(IdRes.reply_count);
                        target.setSonNum(1);
                        view.setText(
                                getString(StringRes.cloneTipInfo2) +
                                        CountFormatter.formatCompact(1, this) +
                                        getString(StringRes.Btn_Comment)
                        );
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == 10086) {
            voteHandler.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {


        if (topicAdapter != null) {
            // Players are released before the base class tears down the activity.
            topicAdapter.releaseVideo();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (topicAdapter != null) {
            // Playback pauses with the activity and resumes in onResume.
            topicAdapter.pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (topicAdapter != null) {
            topicAdapter.resumeVideo();
        }


        // The floating-window icon is recomputed on return, so it shows the cache's current state
        // for the loaded post.
        if (parentPost != null) {
            ImageView collectIcon = titleBar2.getRightCustomView().findViewById(IdRes.float_window_icon);
            updateCollectIcon(collectIcon, parentPost);
        }

    }

    private void setupCollectButton(CommunityPost post) {
        ImageView collectIcon = titleBar2.getRightCustomView().findViewById(IdRes.float_window_icon);

        updateCollectIcon(collectIcon, post);

        collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without the floating-window permission or a post.
                if (!EventBusHelper.checkPermission(GroupMiddleDialogActivity.this)) {
                    //没有就返回事件。
                    return;
                }
                if (post == null) {
                    return;
                }
                // A second tap on a post already in the cache removes it and shows the add icon.
                if (SuspensionCache.getInstance().containsEntry(post.getId())) {

                    //删除映射
                    SuspensionCache.getInstance().removeEntry(String.valueOf(post.getId()));
                    collectIcon.setImageResource(ResourceIds.ic_float_add);
                    return;
                }

                // With 5 or more entries no entry is added; the dialog's confirm clears every
                // entry through EventBusHelper.
                if (SuspensionCache.getInstance().getCount() >= 5) {

                    CommonTipSingleDialog dialog = new CommonTipSingleDialog(getActivityContext(),
                            "\u6d6e\u7a97\u5df2\u6ee1\uff0c\u6e05\u7406\u540e\u7ee7\u7eed\u65b0\u589e");
                    dialog.setOnConfirmListener(new CommonTipSingleDialog.OnTipConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, boolean isConfirm) {
                            EventBusHelper.getInstance().clearAll();
                        }
                    });
                    dialog.show();
                    return;
                }

                // A new entry stores the post id, author avatar and content with a creation
                // timestamp, then the screen closes.
                SuspensionEntry entry = new SuspensionEntry(String.valueOf(post.getId()), post.getHeadImgUrl(), post.getContent(), 5, System.currentTimeMillis());
                SuspensionCache.getInstance().putEntry(entry);
                collectIcon.setImageResource(ResourceIds.ic_float_added);

                //Close group middle dialog activity
                finish();

            }
        });
    }

    private void blockAuthor() {
        // Block target uses the current post's author and this screen's topic id, then the
        // moderation popup asks for confirmation.
        CommunityBlockBean bean = new CommunityBlockBean();
        bean.setUserId(currentPost.getUserId() + "");
        bean.setNickName(currentPost.getNickname());
        bean.setPostId(viewModel.getTopicId());
        moderationPopup.setBlockTarget(bean);
        moderationPopup.showDeleteDialog(this);
    }

    private void updateCollectIcon(ImageView collectIcon, CommunityPost post) {

        // Three states: added when this post is cached, full when 5 or more entries exist, add
        // otherwise.
        if (post != null && SuspensionCache.getInstance().containsEntry(String.valueOf(post.getId()))) {

            collectIcon.setImageResource(ResourceIds.ic_float_added);
        } else if (SuspensionCache.getInstance().getCount() >= 5) {
            collectIcon.setImageResource(ResourceIds.ic_float_full);
        } else {
            collectIcon.setImageResource(ResourceIds.ic_float_add);
        }
    }


    private void updateEmptyState(boolean hasComments) {
        // With comments the placeholder is hidden, the comment hint is set and header row 1 is
        // shown after the next layout pass; without them the placeholder shows firstComment, load
        // more is turned off and header row 1 is hidden.
        if (hasComments) {
            placeholderView4.setVisibility(View.GONE);
            bottomLayout.setTextHint(getString(StringRes.info_comment_hint));
            bottomLayout.setWriteComment(0);

            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {

                        // Posted to the RecyclerView so the row view exists before its visibility
                        // changes; a missing view is caught and printed.
                        topicAdapter.getViewByPosition(1, IdRes.comment_header_layout).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            placeholderView4.setVisibility(View.VISIBLE);
            placeholderView4.setMessage(getString(StringRes.firstComment));

            setLoadMoreEnabled(false);
            bottomLayout.setTextHint(getString(StringRes.Comment));
            bottomLayout.setWriteComment(0);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        topicAdapter.getViewByPosition(recyclerView,1, IdRes.comment_header_layout).setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            });
        }

    }


}
