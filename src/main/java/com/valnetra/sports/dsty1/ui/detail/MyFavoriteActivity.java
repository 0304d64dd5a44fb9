/*
 * Shows one news article and its comments in a single RecyclerView, with like, collect, share,
 * follow and floating-window actions around it. The intent's NEWS_ID and IS_REVIEW extras go into
 * the view model, and its article and comment LiveData streams drive bindArticle and the
 * comment-loading methods. Those methods share one adapter list laid out as related-article items,
 * a single comment-section header, comment rows and one trailing footer item. The flags
 * hasFooterItem and headerAdded and the lists sentComments and sentCommentIds keep that layout
 * consistent across reloads, extra pages and locally published comments. initViews must run before
 * initData, because initData creates the adapter and the header view and attaches listeners to
 * views that initViews looks up.
 */
package com.valnetra.sports.dsty1.ui.detail;

import html.ClickTypes;
import element.ElementClickListener;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.base.user.bean.AttentionResult;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.JsonUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.baselib.widget.input.SimpleInputView;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.dialog.CommonTipSingleDialog;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.manager.levitation.suspension.SuspensionCache;
import com.valnetra.sports.common.manager.levitation.suspension.SuspensionEntry;
import com.valnetra.sports.common.sharesdk.TopicDetailShareDialog;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.common.webview.HtmlWebView;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.FollowLayout;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.common.widget.dialog.ConfirmCancleDialog;
import com.valnetra.sports.dsty1.data.ArticleBean;
import com.valnetra.sports.dsty1.data.ArticleDetailBean;
import com.valnetra.sports.dsty1.data.CommentRootBean;
import com.valnetra.sports.dsty1.data.CommitBean;
import com.valnetra.sports.dsty1.data.RootBean;
import com.valnetra.sports.dsty1.ui.community.bean.DeleteTopicDetial;
import com.valnetra.sports.dsty1.ui.home.bean.CollectBottomBean;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableDetailBean;
import com.valnetra.sports.dsty1.ui.home.bean.InfoDetailUserFollowBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentResBean;
import com.valnetra.sports.dsty1.ui.home.widget.DeleteImgDialog;
import com.valnetra.sports.dsty1.ui.home.widget.InfoDetailUserFollowView;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.widget.FlowTagLayout;
import com.valnetra.sports.dsty1.widget.MyLinearLayoutManager;
import com.valnetra.sports.dsty1.widget.NewsDetailBottomLayout;
import com.valnetra.sports.dsty1.widget.TipOffDialog;
import com.valnetra.sports.dsty1.widget.TopicCommentDialog;
import com.valnetra.sports.dsty1.widget.TagAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.community.popup.ReportAuthorPopup;

import app.callback.ClickTracker;

import resource.Resource;

import text.TextFormatter;
import app.imageloader.Navigator;

import share.ShareContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.comment.PublishCommentPresenter;

import skin.SkinManager;

import res.Colors;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Mipmaps;
import res.Strings;
import res.Styles;

import tip.TipBuilder;
import tip.TipHelper;

import utils.NetworkUtils;
import util.ImageLoader;
import util.CountFormatter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import skin.ResourceHelper;
import toast.ToastUtils;
import floating.EventBusHelper;
import mode.UtilHelper;
import text.TextUtil;
import appcontext.AppContextHolder;
import callback.ResultCallback;
import callback.ApiCallback;
import http.HttpResponse;
import event.CommentCountEvent;
import track.EventTracker;
import listener.ClickListener;
import select.ReasonSelectListener;

/**
 * Registered with ARouter under this path. The activity itself is the adapter's item, child-item
 * and long-click listener, and the element-click target for both the adapter and the HTML header
 * view.
 */
@Route(path = "/INFORMATION/MyFavoriteActivity")
public class MyFavoriteActivity extends BaseRefreshActivity implements ElementClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private InfoDetailUserFollowView followView;
    private ImageView topRightIcon;
    private ImageView leftSecondIcon;

    private NewsTextDetailVM viewModel;
    private NewsTextDetailQuickAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private NewsDetailBottomLayout bottomLayout;
    private View likeButton;
    private ImageView likeIcon;
    private TextView likeCountText;
    private TextView commentCountText;
    private TextView commentTitleText;
    private TextView userNameText;
    /**
     * Built by bindFollowInfo and shared by the title-bar follow button, the header follow view
     * and the scroll handler. It stays null until an article has been bound.
     */
    private InfoDetailUserFollowBean followBean;
    private ImageView avatarImage;
    private FlowTagLayout tagLayout;
    private TagAdapter tagAdapter;
    private ViewGroup contentContainer;
    private PlaceholderView placeholderView;

    private FollowLayout followLayout;
    private ArticleBean article;
    private LinearLayout headerOtherLayout;
    private LinearLayout headerActionLayout;
    private CommonTitleBar titleBar;
    /**
     * Set once the comment-section header item (CommentRootBean type 6) has been added, so
     * replaceComments, showEmptyComments and onPublishResult add it at most once.
     */
    private boolean headerAdded;
    private TipOffDialog reportDialog;
    /**
     * Becomes true after the first successful bindArticle. Later binds, such as pull-to-refresh,
     * then leave the HTML content and the leading list items in place.
     */
    private boolean listInitialized = false;

    private HtmlWebView htmlView;
    private TextView titleText;
    private ProgressBar loadingBar;
    private TipHelper loadingTip;
    private SimpleInputView inputView;
    private Selector reviewType;
    /**
     * Replaced by the NEWS_ID extra in onPreInitContent. If it is still empty there, the activity
     * finishes.
     */
    private String newsId = "";
    /**
     * Copy of the leading non-comment items (related-article header and articles). onPublishResult
     * compares its size with the adapter list to tell whether comment rows follow them.
     */
    private List<MultiItemEntity> relatedList = new ArrayList<>();
    /**
     * Time of the last accepted tap, shared by the sort selector and the footer retry item for a
     * 500 ms debounce.
     */
    private long lastClickTime;
    private ShareContent shareBean = null;
    private ImageView suspensionButton;
    private TipOffDialog commentReportDialog;
    /**
     * Ids of comments published from this screen since the last full comment reload.
     * appendComments drops them from later pages so the same comment is not shown twice, and
     * replaceComments clears the list.
     */
    private List<Integer> sentCommentIds = new ArrayList<>();
    /**
     * True whenever IS_REVIEW is anything other than "2". It then blocks onViewClicked, the
     * title-bar share button and the bottom layout.
     */
    private boolean isReadOnly = false;
    private ArticleDetailBean detailBean;
    /**
     * Defaults to "2", the editable state, when the extra is absent or empty. It is also passed to
     * the follow bean as its status.
     */
    private String reviewType2 = "2";
    /**
     * True while the last adapter item is a footer RootBean of type 5. Every path that appends to
     * the list removes that item first and adds a fresh footer afterwards, so exactly one footer
     * stays at the end.
     */
    private boolean hasFooterItem = false;
    /**
     * The comment rows currently in the list. replaceComments removes them before inserting a
     * fresh page and then takes that page as the new value, while appendComments and
     * onPublishResult add to it. Its size, counted from the end of the list, locates the first
     * comment row.
     */
    private List<CommitBean> sentComments = new ArrayList<>();
    private ImageView backButton;

    @Override
    protected void setUpContent(@Nullable Bundle savedInstanceState) {
        super.setUpContent(savedInstanceState);
        // A reply-count event only changes the row that was last opened or long-pressed
        // (selectedComment at selectedPosition). The count is raised only when the event's count
        // is larger than the stored one, and the row is only expanded, never collapsed.
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).observe(this, new Observer<CommentCountEvent>() {
            @Override
            public void onChanged(CommentCountEvent t) {
                if (null != selectedComment) {
                    if (selectedComment.getId() == t.getCommentId()) {
                        if (t.getCount() > selectedComment.getSonNum()) {
                            adapter.updateReplyCount(selectedPosition, t.getCount());
                        }
                        if (t.getExpanded() != null && t.getExpanded()) {
                            adapter.updateExpanded(selectedPosition, t.getExpanded());
                        }
                    }
                }
                // The event counts one comment's replies; the bottom bar keeps the article's count,
                // an empty text replacing a zero count.
                commentCountText.setText(null != article && article.getCommentCount() > 0 ? CountFormatter.formatCommentCount(article.getCommentCount(), getActivityContext()) : "");
            }
        });
        // Keeps the number of stacked detail screens bounded when this event is posted.
        LiveEventBus.get("key_close_news_text", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // instanceCount is static and counts every live instance. With three open, the
                // first instance to handle the event finishes and drops the count to 2, so any
                // instance handling it afterwards stays open. countReleased stops the same
                // instance from decrementing again in onDestroy.
                if (instanceCount > 2 && !countReleased) {
                    finish();
                    instanceCount--;
                    countReleased = true;
                }
            }
        });
    }

    /**
     * Fed by the articleReportReasons stream and used for reporting comments. Null or empty lists
     * are ignored, so the dialog keeps its previous reasons, and the comment menu treats an empty
     * list as not loaded yet and asks again.
     */
    public void updateCommentReportReasons(List<ReportAuthorReason> dataList) {
        if (null == dataList)
            return;
        if (0 == dataList.size())
            return;
        commentReportDialog.setReasons(dataList);
    }

    /**
     * Fed by the authorReportReasons stream and used for reporting the article's author from the
     * share dialog. Null and empty lists are ignored in the same way.
     */
    public void updateReportReasons(List<ReportAuthorReason> dataList) {
        if (null == dataList)
            return;
        if (0 == dataList.size())
            return;
        reportDialog.setReasons(dataList);
    }

    /**
     * Counts this instance as soon as the factory step runs, and returns false whatever the base
     * call returned.
     */
    @Override
    protected boolean tryInstallFactory(@Nullable Bundle savedInstanceState) {
        super.tryInstallFactory(savedInstanceState);
        instanceCount++;
        return false;
    }

    @Override
    public int getLayoutId() {
        return Layouts.ox;
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void onPreInit() {
        LifecycleAutoManager.attach(this);
    }


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(Colors.transparent).titleBarMarginTop(getImmersionView()).statusBarDarkFont(false).init();
    }

    /**
     * Read-only mode stops every click here before any branch runs. Any exception from a handler
     * is printed and swallowed.
     */
    @Override
    protected void onViewClicked(View v) {
        try {
            int viewId = v.getId();
            if (isReadOnly)
                return;
            if (viewId == Ids.rn1) {
                ClickTracker.trackerHolder.track();
                // Liking requires a logged-in user, otherwise the login route opens and nothing
                // else changes.
                if (UserManager.getUserInfo() == null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation(this);
                    return;
                }
                // The icon switches to liked before the check. A request goes out only when the
                // tag is Boolean false, which bindArticle sets from the article's like state. With
                // no tag yet (no article bound), only the icon changes.
                updateLikeIcon(true);
                if (likeButton.getTag() != null && !(Boolean) likeButton.getTag()) {
                    likeButton.setTag(true);
                    viewModel.recordView();
                    // The result is applied locally right after the request is sent, without
                    // waiting for the server.
                    onLikeResult(0, 0, 0, true);
                }
            } else if (viewId == Ids.rdt || viewId == Ids.rhn) {
                if (null != shareBean) {
                    showShareDialog();
                }
            } else if (viewId == Ids.rhg) {
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this instance's slot in instanceCount unless the close event already did so.
        if (!countReleased) {
            instanceCount--;
            countReleased = true;
        }
        // Logs the detail view with -1 as its third argument when an article was bound.
        if (null != article)
            EventTracker.logDetail(hostContext, article.getId(), -1, "information");
        // Releases the WebView-based header content. A failure is printed and does not stop
        // destruction.
        if (htmlView != null) {
            try {
                htmlView.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (htmlView != null) {
            htmlView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (htmlView != null) {
            htmlView.onResume();
        }
        // Refreshes the floating-window icon from the shared SuspensionCache on each return, once
        // an article has been loaded.
        if (null != detailBean) {
            ImageView view = titleBar.getRightCustomView().findViewById(Ids.r3n);
            updateFloatIcon(view, detailBean);
        }
    }

    /**
     * Picks one of three icons: the entry for this news id is already cached; the cache holds 5 or
     * more entries (full); or there is room to add one. The limit of 5 matches the check in
     * bindArticle's click handler.
     */
    private void updateFloatIcon(ImageView view, ArticleDetailBean detailBean) {
        if (null != detailBean && SuspensionCache.getInstance().containsEntry(String.valueOf(detailBean.getNews().getId()))) {
            view.setImageResource(Drawables.g04);
        } else {
            if (SuspensionCache.getInstance().getCount() >= 5) {
                view.setImageResource(Drawables.g0l);
            } else {
                view.setImageResource(Drawables.g09);
            }
        }
    }

    @Override
    protected void onPreInitContent() {
        super.onPreInitContent();
        // Sets UtilHelper's mode to 0 before the view model and extras are read.
        UtilHelper.setMode(0);
        // 获取viewModel
        viewModel = obtainViewModel(NewsTextDetailVM.class);
        // 获取intent数据
        Intent intent = this.getIntent();
        if (intent != null) {
            newsId = intent.getStringExtra("NEWS_ID");
            // Example: IS_REVIEW "1" gives read-only mode, and an absent value becomes "2" and
            // gives the editable mode.
            reviewType2 = intent.getStringExtra("IS_REVIEW");
            if (TextUtils.isEmpty(reviewType2)) {
                reviewType2 = "2";
            }
            isReadOnly = !"2".equals(reviewType2);
            viewModel.setNewsId(newsId);

        }
        // Without a news id nothing can load, so a toast is shown and the activity finishes.
        if (TextUtils.isEmpty(newsId)) {
            showToastLong(getResources().getString(Strings.dm));
            finish();
        }
    }

    /**
     * The comment picked for the long-press menu. The comment report dialog reads its id when a
     * reason is chosen.
     */
    private MultiItemEntity targetComment;

    private ReportAuthorPopup tipHelper;
    private TopicCommentDialog commentDialog;
    /**
     * Adapter data position of the comment last opened or long-pressed. The reply-count event
     * updates the row at this position.
     */
    private int selectedPosition;

    @Override
    protected void initViews() {
        inputView = findViewById(Ids.r9d);
        // Queued on the view, so the input is hidden after the current setup pass instead of
        // during it.
        inputView.post(() -> hideInputView());
        contentContainer = findView(Ids.vg);
        recyclerView = findView(Ids.pj);
        refreshLayout = findView(Ids.rb);
        bottomLayout = findView(Ids.re9);
        bottomLayout.setType(1);
        // The presenter that publishes comments. initData attaches the listener that routes its
        // results to onPublishResult.
        inputHelper = new PublishCommentPresenter(this,1);
        titleBar = findView(Ids.rlr);
        avatarImage = titleBar.getLeftCustomView().findViewById(Ids.rqa);
        leftSecondIcon = titleBar.getLeftCustomView().findViewById(Ids.r94);
        userNameText = titleBar.getLeftCustomView().findViewById(Ids.rq8);
        // Applies the skinned text style and colour so the author name follows the current skin.
        ResourceHelper.applyTextSkin(userNameText, Styles.skin_text_505B71_ccffffff,
                Colors.skin_505B71_ccffffff);
        backButton = titleBar.getLeftCustomView().findViewById(Ids.rqd);
        topRightIcon = titleBar.getRightCustomView().findViewById(Ids.r31);
        topRightIcon.setImageResource(Mipmaps.r4);

        suspensionButton = titleBar.getRightCustomView().findViewById(Ids.r3n);
        followLayout = titleBar.getRightCustomView().findViewById(Ids.r3e);
        headerActionLayout = titleBar.getRightCustomView().findViewById(Ids.r3g);
        headerOtherLayout = titleBar.getRightCustomView().findViewById(Ids.r3i);
        reviewType = findViewById(Ids.rlv);
        commentTitleText = findViewById(Ids.rlw);
        reviewType.init();

        loadingBar = titleBar.getRightCustomView().findViewById(Ids.r9l);
        likeButton = bottomLayout.findViewById(Ids.rn1);
        likeIcon = bottomLayout.findViewById(Ids.rni);
        likeCountText = bottomLayout.findViewById(Ids.rn7);
        commentCountText = bottomLayout.findViewById(Ids.rnn);
        initRefresh();
        // Automatic load-more is allowed, but load-more itself stays off until the first comment
        // page loads successfully in onCommentsLoaded.
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        placeholderView = findView(Ids.re);
        placeholderView.setEmptyImage(Drawables.rkf);
        // In read-only mode the bottom action bar is disabled as a whole.
        bottomLayout.setEnabled(!isReadOnly);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll updates only run once an article is bound, because updateTitleBarOnScroll
                // reads the article's follow state.
                if (null != article) {
                    updateTitleBarOnScroll();
                    bindStatusBarView();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void loadData() {
        View view = findView(Ids.qe);
        // The loading tip's background follows the night-mode setting.
        int color = SkinManager.getInstance().isNightMode() ? Colors.color_303340 : Colors.white;
        loadingTip = TipBuilder.with(view)
                .layout(Layouts.gpp)
                .delay(1000)
                .cancelable(true)
                .background(color)
                .gravity(0)
                .show();
        int preloadId = getIntent().getIntExtra("PRELOAD_ID", -1);
        // A positive PRELOAD_ID loads data already prepared under that id, otherwise the article
        // is fetched. A missing extra gives -1 and takes the fetch path.
        if (preloadId > 0) {
            viewModel.loadPreloaded(preloadId);
        } else {
            viewModel.refreshArticle();
        }
        // Created after the first load request. The report-popup branch of onItemChildClick checks
        // it for null, so taps before this point do nothing there.
        tipHelper = new ReportAuthorPopup(this, this, 3);
    }

    /**
     * Hides the bottom layout's Ids.rno view when the last visible list item contains any of three
     * specific child views, and shows it otherwise.
     */
    private void bindStatusBarView() {
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastPos = linearLayoutManager.findLastVisibleItemPosition();
            View lastView = linearLayoutManager.findViewByPosition(lastPos);
            View statusBarView = bottomLayout.findViewById(Ids.rno);

            View childViewInnerHtml = lastView.findViewById(Ids.rh7);
            View childViewIv = lastView.findViewById(Ids.rhy);
            View childViewDisable = lastView.findViewById(Ids.rh5);
            boolean isHasOneChild = (childViewInnerHtml != null || childViewIv != null || childViewDisable != null);
            if (isHasOneChild) {
                statusBarView.setVisibility(View.GONE);
            } else {
                statusBarView.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Shows or hides the Ids.rlc view. updateTitleBarOnScroll switches it depending on which
     * header view is at the top.
     */
    private void setTitleBarVisible(boolean visible) {
        View view = findViewById(Ids.rlc);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // Publishing results and typed text both pass through the presenter created in initViews.
        inputHelper.setOnPublishResultListener((requestCode, resultCode, data) -> onPublishResult(requestCode, resultCode, data));
        inputView.setOnSendListener(text -> sendComment(text));
        bottomLayout.setOnInputListener((newsId, replyId, type) -> {
            showInput(newsId, replyId, type);
        });
        bottomLayout.setOnShowCommentsClickListener(new NewsDetailBottomLayout.OnShowCommentsClickListener() {
            @Override
            public void onShowCommentsClick() {
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (null != linearLayoutManager) {
                        // The adapter's single header view sits at layout position 0, so data
                        // index commentsStartIndex is shown at layout position commentsStartIndex
                        // + 1, which brings the first comment row to the top.
                        int index = commentsStartIndex + 1;
                        linearLayoutManager.scrollToPositionWithOffset(index, 0);
                    }
                    View statusBarView = bottomLayout.findViewById(Ids.rno);
                    if (statusBarView != null)
                        statusBarView.setVisibility(View.GONE);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // This is the same view as followLayout, so the title-bar follow control goes through
        // onFollowClick.
        View btn = titleBar.getRightCustomView().findViewById(Ids.r3e);
        btn.setOnClickListener(v -> onFollowClick(v));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn = titleBar.getRightCustomView().findViewById(Ids.r31);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing from the title bar is blocked in read-only mode and waits until
                // bindArticle has built shareBean.
                if (isReadOnly) {
                    return;
                }

                if (null != shareBean) {
                    showShareDialog();
                }
            }
        });
        if (null != getPlaceholderView()) {
            getPlaceholderView().setPageErrorRetryListener(v -> retryLoad(v));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // 设置适配器
        adapter = new NewsTextDetailQuickAdapter(new ArrayList<>(), this);
        LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnElementClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // The header holds the HTML view, title, tags and follow view. It needs the adapter
        // created just above and the likeButton found in initViews.
        addHeaderView(recyclerView);
        commentDialog = new TopicCommentDialog(hostContext);
        // The menu built by showCommentReportDialog has entries in a fixed order: 0 reply, 1 copy
        // the comment text, 2 delete or report.
        commentDialog.setOnReasonSelectListener(new ReasonSelectListener<ReportAuthorReason>() {

            @Override
            public void onReasonSelected(ReportAuthorReason item, int position) {
                try {
                    commentDialog.dismiss();
                    if ((position == 0)) {
                        replyToComment(((CommitBean) (item.getEntity())).getId());
                    } else if ((position == 1)) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", item.getContent()));
                        showToastLong(ResourceUtils.getString(Strings.nu));
                    } else if ((position == 2)) {
                        // The comment author's id is parsed as a long. A non-numeric id throws and
                        // is caught below, so nothing happens.
                        long userId = Long.parseLong(((CommitBean) (item.getEntity())).getUserId());
                        boolean emo = isSelfUser(userId);
                        if (emo) {
                            confirmDeleteComment(((CommitBean) (item.getEntity())));
                        } else {
                            // The report dialog is shown only when reasons are loaded. Otherwise a
                            // toast is shown and the reasons are requested, so a later tap can
                            // succeed.
                            List<ReportAuthorReason> dataList = commentReportDialog.getReasons();
                            if (null != dataList && dataList.size() > 0) {
                                commentReportDialog.show();
                            } else {
                                showToastLong(getString(Strings.m7));
                                viewModel.loadArticleReportReasons();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        reportDialog = new TipOffDialog(hostContext, Styles.common_dialog);
        // Reporting from the share dialog targets the article, sending the news id with type 5.
        // The comment report dialog below sends the comment's id with type 3.
        reportDialog.setOnReasonSelectListener(new ReasonSelectListener<ReportAuthorReason>() {

            @Override
            public void onReasonSelected(ReportAuthorReason item, int position) {
                reportDialog.dismiss();
                if (UserManager.getUserInfo() == null) {
                    Navigator.toLogin(MyFavoriteActivity.this);
                    return;
                }
                viewModel.reportAuthor(item, newsId, 5);
            }
        });
        // Both reason lists are requested up front so the dialogs usually have reasons by the time
        // they are opened.
        viewModel.loadAuthorReportReasons();
        commentReportDialog = new TipOffDialog(hostContext, Styles.common_dialog);
        commentReportDialog.setOnReasonSelectListener(new ReasonSelectListener<ReportAuthorReason>() {

            @Override
            public void onReasonSelected(ReportAuthorReason item, int position) {
                commentReportDialog.dismiss();
                if (UserManager.getUserInfo() == null) {
                    Navigator.toLogin(MyFavoriteActivity.this);
                    return;
                }
                viewModel.reportAuthor(item, String.valueOf(((CommitBean) targetComment).getId()), 3);
            }
        });
        viewModel.loadArticleReportReasons();

        // The selector starts on index 1 when the view model's cache flag is set and on 0
        // otherwise, without firing its listener.
        reviewType.setSelectItemNoAction(viewModel.isUseCache() ? 1 : 0);
        reviewType.setOnItemClickListener(new Selector.OnItemSelectListener() {
            @Override
            public void onItemSelected(int pos) {
                // Example: taps at 1000 ms and 1300 ms are 300 ms apart, so the second only
                // cancels loading. A tap while a sort load is running is handled the same way.
                if (System.currentTimeMillis() - lastClickTime < 500 || adapter.isSortLoading()) {
                    adapter.stopSortLoading();
                    loadingBar.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The hot/new choice is stored in the adapter and copied into the view model's
                // cache flag before comments reload, so the flag carries the sort order for the
                // request.
                adapter.setSortByHot(pos == 1);
                loadingBar.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                viewModel.setUseCache(adapter.isSortByHot());
                viewModel.loadComments();
            }
        });
        viewModel.articleLiveData.observe(this, new LiveDataObserver<ArticleDetailBean>() {
            @Override
            public void onError(int errorCode, String message) {
                contentContainer.setVisibility(View.GONE);
                showNewsLoadError();
            }

            @Override
            public void onSuccess(ArticleDetailBean msgs) {
                // The result is stored even when it is unusable. onResume reads it only when it is
                // non-null.
                detailBean = msgs;
                // A successful response without news is shown as an empty article, not as a load
                // error.
                if (msgs == null || msgs.getNews() == null) {
                    contentContainer.setVisibility(View.GONE);
                    showNewsError();
                    return;
                }
                contentContainer.setVisibility(View.VISIBLE);
                bindArticle(msgs);
            }
        });
        // First pages and extra pages come on separate streams and use separate handlers.
        viewModel.commentsLiveData.observe(this, result -> onCommentsLoaded(result));
        viewModel.moreCommentsLiveData.observe(this, result -> onMoreCommentsLoaded(result));
        viewModel.authorReportReasons.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                updateReportReasons(data);
            }
        });
        viewModel.articleReportReasons.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                updateCommentReportReasons(data);
            }
        });
    }

    /**
     * Works like loadData, except that the background is always white and the article is always
     * fetched, with PRELOAD_ID ignored.
     */
    private void retryLoad(View v) {
        loadingTip = TipBuilder.with(findView(Ids.qe))
                .layout(Layouts.gpp)
                .delay(1000)
                .cancelable(true)
                .background(Colors.white)
                .gravity(0)
                .show();
        viewModel.refreshArticle();

    }

    /**
     * Handles the first comment page, after a bind or a sort change. It ends the sort-loading
     * state and hides the title-bar progress bar whatever the outcome.
     */
    private void onCommentsLoaded(Resource<List<CommitBean>> result) {
        hideLoadingView();
        adapter.stopSortLoading();
        loadingBar.setVisibility(View.GONE);
        // Only success counts as having more, so load-more stays enabled only after a successful
        // page.
        boolean hasMore = result.isSuccess();

        if (hasMore) {
            replaceComments(result);
        } else if (result.getCode() == Integer.MIN_VALUE) {
            showEmptyComments();
        } else {
            // For other failures, being offline shows the comment error, while a connected device
            // still gets the empty section.
            boolean netState = NetworkUtils.isConnected(AppContextHolder.getContext());
            if (!netState) {
                showCommentsError();
            } else {
                showEmptyComments();
            }
        }
        setLoadMoreEnabled(hasMore);
        adapter.setLoadSucceeded(hasMore);
    }

    /**
     * Handles extra comment pages from load-more.
     */
    private void onMoreCommentsLoaded(Resource<List<CommitBean>> result) {
        finishRefreshing();
        adapter.stopSortLoading();
        loadingBar.setVisibility(View.GONE);
        boolean hasMore = result.isSuccess();
        if (hasMore) {
            appendComments(result);
        } else if (result.getCode() == Integer.MAX_VALUE) {
            setLoadMoreEnabled(false);
        } else {
            showCommentsError();
        }
        adapter.setLoadSucceeded(hasMore);
    }

    /**
     * 打开登录界面
     */
    private void openLogin() {
        // Uses request code 3000. onActivityResult passes results on to the base class only.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(this, 3000);
    }

    /**
     * 处理关注点击
     */
    private void onFollowClick(View v) {
        if (!Navigator.isLoggedIn()) {
            openLogin();
            return;
        }
        // Unfollowing needs confirmation in a dialog that does not close on an outside touch,
        // while following is sent at once. Both paths update the shared followBean.
        if (followBean.isHasFollow()) {
            try {
                Dialog dialog = new ConfirmCancleDialog(this, TextUtil.quote(article.getNickName()), getResources().getString(Strings.p2), (dialog13, confirm) -> {
                    onUnfollowConfirmed(v, dialog13, confirm);
                });
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            requestFollow(article.getUserId(), true, v, followBean);
        }

    }

    private void onUnfollowConfirmed(View v, Dialog dialog, boolean confirm) {
        dialog.dismiss();
        if (confirm) {
            requestFollow(article.getUserId(), false, v, followBean);
        }
    }

    /**
     * Same flow as onFollowClick, but for the header follow view, using the user id and name
     * captured when bindFollowInfo ran.
     */
    private void onHeaderFollowClick(String userName, int userId, View v) {
        if (!Navigator.isLoggedIn()) {
            openLogin();
            return;
        }
        if (followBean.isHasFollow()) {
            try {
                Dialog dialog = new ConfirmCancleDialog(this, TextUtil.quote(userName), getResources().getString(Strings.p2),
                        (confirmDialog, confirm) -> onHeaderUnfollowConfirmed(userId, v, confirmDialog, confirm));
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            requestFollow(userId, true, v, followBean);
        }
    }

    private void onHeaderUnfollowConfirmed(int userId, View v, Dialog dialog, boolean confirm) {
        dialog.dismiss();
        if (confirm) {
            requestFollow(userId, false, v, followBean);
        }
    }

    /**
     * Rebuilds the shared follow bean on every article bind and wires the header follow view,
     * avatar and name. Avatar and name taps open the author's page using the bean's user id.
     */
    private void bindFollowInfo(int userId, String userName, String time, String headImg, boolean hasFollow) {
        followBean = new InfoDetailUserFollowBean();
        followBean.setTime(time);
        followBean.setUserName(userName);
        followBean.setUserHeadImg(headImg);
        followBean.setHasFollow(hasFollow);
        followBean.setUserId(String.valueOf(userId));
        followBean.setStatus(reviewType2);
        followView.setUserInfo(followBean);
        followView.setOnFollowClickListener(v -> onHeaderFollowClick(userName, userId, v));
        ImageLoader.loadAvatar(hostContext, followBean.getUserHeadImg(), avatarImage);
        userNameText.setText(TextFormatter.format(followBean.getUserName()));
        avatarImage.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Navigator.openUserPage(hostContext, followBean.getUserId());
            }
        });
        userNameText.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Navigator.openUserPage(hostContext, followBean.getUserId());
            }
        });
    }

    /**
     * On success the given bean's follow flag is updated and the tip is shown through the header
     * follow view field. The parameter of the same name is only the anchor view. Failure toasts
     * differ for follow and unfollow.
     */
    private void requestFollow(int id, boolean follow, View followView, InfoDetailUserFollowBean bean) {

        showDefaultLoading();
        viewModel.changeAttention(id, follow, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                dismissLoadingDialog();
                bean.setHasFollow(follow);
                MyFavoriteActivity.this.followView.showFollowTip(followView, bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoadingDialog();
                if (!follow)
                    ToastUtils.show(getResources().getString(Strings.dt));
                else
                    ToastUtils.show(getResources().getString(Strings.d8));
            }
        });

    }

    private void requestCollect(String newsId, boolean follow, View followView, CollectBottomBean bean) {

        showDefaultLoading();
        // A transport success still needs response code 200 before the collect flag changes. Any
        // other code shows the server message, or a default text when it is empty.
        viewModel.changeCommentVote(newsId, follow, new ResultCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse result) {
                dismissLoadingDialog();
                int errorCode = result.getCode();
                if (200 == errorCode) {
                    bean.setCollect(follow);
                    bottomLayout.updateCollectIcon(followView, bean);
                    if (!follow)
                        ToastUtils.show(getResources().getString(Strings.dy));
                    else {
                        // Only collecting, not un-collecting, is tracked as an event.
                        EventTracker.logEvent(hostContext, "资讯id: " + newsId, "", -1, "AJ_information_collection", "资讯-收藏");
                        ToastUtils.show(getResources().getString(Strings.dq));
                    }
                } else {
                    String msg = result.getMessage();
                    ToastUtils.show(TextUtils.isEmpty(msg) ? getResources().getString(Strings.dh) : msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoadingDialog();
                if (!follow)
                    ToastUtils.show(getResources().getString(Strings.dd));
                else
                    ToastUtils.show(getResources().getString(Strings.d6));
            }
        });

    }

    /**
     * Each bind creates a new bean and listener, so the listener reads the latest collect state. A
     * tap toggles it: a collected article is un-collected and the other way round.
     */
    private void initCollectButton(boolean isCollected) {
        CollectBottomBean bean = new CollectBottomBean();
        bean.setCollect(isCollected);
        bottomLayout.setCollectInfo(bean);

        bottomLayout.setOnCollectClickListener(new NewsDetailBottomLayout.OnCollectClickListener() {
            @Override
            public void onCollectClick(View v) {
                if (!Navigator.isLoggedIn()) {
                    openLogin();
                    return;
                }
                if (bean.isCollect()) {
                    requestCollect(newsId, false, v, bean);
                } else {
                    requestCollect(newsId, true, v, bean);
                }
            }
        });
    }

    /**
     * Type 0 updates the article like and type 1 a comment like, located by position and id. Click
     * handlers call it right after sending the request.
     */
    public void onLikeResult(int type, int id, int position, boolean isLiked) {
        if (type == 0) {
            updateLikeIcon(isLiked);
            if (isLiked) {
                Navigator.playLikeAnimation(this, likeIcon);
                // The current article like count is taken from the bound article. Without an
                // article it counts as 0.
                int count = null != article ? article.getLikeCount() : 0;
                // Example: an article with 9 likes shows the formatted count of 10. The count
                // comes from the bound article, so repeated calls still show 10.
                count++;
                likeCountText.setText(count > 0 ? CountFormatter.formatLikeCount(count, this) : "");
                likeCountText.setSelected(true);
                likeButton.setTag(true);
                // Announces the liked news id on the KEY_NEWS_LIKE channel.
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(viewModel.getNewsId());
            } else {
                likeButton.setTag(false);
                likeCountText.setSelected(false);
            }
        } else if (type == 1) {
            List<MultiItemEntity> comments = adapter.getData();
            // Fast path: the item at the given data position is checked against the id before it
            // is changed.
            if (!CountFormatter.isEmpty(comments) && position < comments.size()) {
                MultiItemEntity item = adapter.getItem(position);
                if (null != item && (item instanceof CommitBean)) {
                    CommitBean commitBean = (CommitBean) item;
                    if (commitBean.getId() == id) {
                        // Layout positions count the header view, so the row for data position p
                        // is at header count + p. If the row is off screen, the adapter is told to
                        // rebind it.
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(adapter.getHeaderLayoutCount() + position);
                        commitBean.setLike(isLiked);
                        // Un-liking leaves the stored count unchanged, and liking adds one.
                        commitBean.setLikeCount(commitBean.getLikeCount() + (isLiked ? 1 : 0));
                        if (holder != null) {
                            adapter.bindLikeState(commitBean, (BaseViewHolder) holder);
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    }
                } else {
                    // Fallback when the item at position is not a comment: every data item is
                    // scanned, and each comment whose id matches is updated. pos counts every
                    // item, comments or not.
                    int pos = 0;
                    CommitBean commitBean = null;
                    for (MultiItemEntity comment : comments) {
                        boolean found = false;
                        if (comment instanceof CommitBean) {
                            commitBean = (CommitBean) comment;
                            if (commitBean.getId() == id) {

                                found = true;
                            }
                        }
                        if (found) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(adapter.getHeaderLayoutCount() + pos);
                            commitBean.setLike(isLiked);
                            commitBean.setLikeCount(commitBean.getLikeCount() + (isLiked ? 1 : 0));
                            if (holder != null) {
                                adapter.bindLikeState(commitBean, (BaseViewHolder) holder);
                            } else {
                                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + pos);
                            }

                        }
                        pos++;
                    }

                }
            }
        }
        // Any result that is not a like shows a toast.
        if (!isLiked) {
            ToastUtils.showRes(Strings.d3);
        }
    }

    /**
     * Shared by every instance: raised in tryInstallFactory and lowered once per instance in
     * onDestroy or by the close event.
     */
    public static int instanceCount = 0;
    private boolean countReleased = false;

    /**
     * Runs on every successful article load, including pull-to-refresh. It fills the header,
     * bottom bar, tags, related articles and follow info, then requests the first comment page.
     */
    public void bindArticle(ArticleDetailBean msgs2) {
        //悬浮操作
        updateFloatIcon(suspensionButton, msgs2);
        suspensionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless the floating-window permission check passes.
                if (EventBusHelper.checkFloatPermission(MyFavoriteActivity.this)) {
                    if (msgs2 == null)
                        return;
                    // A news entry already in the cache is removed, which toggles the floating
                    // window off.
                    if (SuspensionCache.getInstance().containsEntry(msgs2.getNews().getId())) {
                        SuspensionCache.getInstance().removeEntry(String.valueOf(msgs2.getNews().getId()));
                        suspensionButton.setImageResource(Drawables.g09);
                    } else {
                        // At 5 entries the cache is full. The dialog's confirm button opens the
                        // float manager so entries can be cleared.
                        if (SuspensionCache.getInstance().getCount() >= 5) {
                            CommonTipSingleDialog tipSingleDialog = new CommonTipSingleDialog(getActivityContext(),
                                    "浮窗已满，清理后继续新增");
                            tipSingleDialog.setOnTipConfirmListener(new CommonTipSingleDialog.OnTipConfirmListener() {
                                @Override
                                public void onConfirm(Dialog dialog, boolean left2Right) {
                                    EventBusHelper.getInstance().openFloatManager();
                                }
                            });
                            tipSingleDialog.show();
                        } else {
                            //添加悬浮
                            SuspensionEntry entry = new SuspensionEntry(String.valueOf(msgs2.getNews().getId()), msgs2.getNews().getCoverPicture(), msgs2.getNews().getTitle(), 4, System.currentTimeMillis());
                            SuspensionCache.getInstance().putEntry(entry);
                            suspensionButton.setImageResource(Drawables.g09);
                            finish();
                        }

                    }
                }
            }
        });
        List<MultiItemEntity> listBean = new ArrayList<>();
        ClickTypes dataBean = msgs2.getHtmlParseData();
        article = msgs2.getNews();
        if (null != article) {
            article.setHtmlParseData(dataBean);
            article.setItemType(2);
            // The HTML is loaded only on the first bind. Text zoom is fixed at 100 so the content
            // ignores the system font scale.
            if (!listInitialized) {
                htmlView.setDocHtml(dataBean);
                htmlView.getSettings().setTextZoom(100);
            }
            titleText.setText(dataBean.getTitle());
            // A like count of zero shows empty text instead of "0".
            likeCountText.setText(article.getLikeCount() > 0 ? CountFormatter.formatLikeCount(article.getLikeCount(), this) : "");
            // The comment counters are written only when the count is positive. Otherwise both
            // texts keep whatever they showed before.
            if (article.getCommentCount() > 0) {
                String count = CountFormatter.formatCommentCount(article.getCommentCount(), this);
                commentCountText.setText(count);
                count = this.getString(Strings.ny) + count;
                commentTitleText.setText(count);
            }
            likeCountText.setSelected(article.isLike());
            updateLikeIcon(article.isLike());
            // An article that is already liked leaves the like button unclickable, and the tag
            // records the state that onViewClicked checks.
            likeButton.setClickable(!article.isLike());
            likeButton.setTag(article.isLike());
            // The share content is rebuilt on each bind. Share buttons do nothing while it is
            // still null.
            shareBean = new ShareContent(article.getTitle(), article.getWebShareUrl(), article.getPreview(), article.getImgUrl(), article.getWebShareUrl(), article.getId(), "1");
            bottomLayout.setShareCommentParams(article.getCommentStatus(), viewModel.getNewsId(), "", article.isFavorites(), "0");
            bottomLayout.setShareSdkParamBean(shareBean);
            bottomLayout.setOnShareClickListener(new NewsDetailBottomLayout.OnShareClickListener() {
                @Override
                public void onShareClick(View v) {
                    if (null != article)
                        EventTracker.logEvent(MyFavoriteActivity.this.getActivityContext(), "资讯id: " + article.getId(), "", -1, "AJ_information_share", "资讯-分享");
                    showShareDialog();
                }
            });
            // 标签
            List keywords = CountFormatter.toList(CountFormatter.split(article.getKeywords(), ","));
            List<IndexLableDetailBean> labels = article.getLabels();
            if (labels != null && labels.size() != 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setTags(labels);
            } else if (keywords != null && keywords.size() != 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setTags(keywords);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
            List<ArticleBean> relatedNews = msgs2.getCurrentNews();
            if (!CountFormatter.isEmpty(relatedNews)) {
                // A section header item (RootBean 3,1) goes in front of the related articles, and
                // the adapter is told how many there are.
                listBean.add(new RootBean(3, 1));
                listBean.addAll(relatedNews);
                adapter.setRelatedCount(relatedNews.size());
            }
            relatedList.clear();
            relatedList.addAll(listBean);
            // 设置适配器
            if (!listInitialized) {
                adapter.replaceData(listBean);
                listInitialized = true;
            }
            viewModel.loadComments();
            initCollectButton(article.isFavorites());
            followLayout.setSelected(article.isAttention());
            // Rebuilds the shared follow bean from the article's author fields.
            bindFollowInfo(article.getUserId(),
                    article.getNickName(),
                    article.getCreatedDate(),
                    article.getHeadImgUrl(),
                    article.isAttention());
        }
        try {
            hideLoadingView();
            // The loading tip is hidden only when no refresh is in progress.
            if (getRefreshLayout().getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None) {
                if (null != loadingTip) {
                    loadingTip.hide();
                }
            }
            dismissLoadingDialog();
            showContentView();
            headerActionLayout.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Used when the article data is missing: the footer becomes the empty variant, comment writing
     * is switched off, the author and action controls are hidden and a placeholder message is
     * shown.
     */
    public void showNewsError() {
        // Replaces any existing footer, so only one footer item stays at the end.
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooterItem) {
            adapter.getData().remove(adapter.getData().size() - 1);
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasFooterItem = true;
        adapter.stopSortLoading();
        loadingBar.setVisibility(View.GONE);
        if (null != loadingTip) {
            loadingTip.hide();
        }
        showPlaceholderMessage(ResourceUtils.getString(Strings.n6));
        followLayout.setVisibility(View.GONE);
        headerActionLayout.setVisibility(View.GONE);
    }

    /**
     * Same as showNewsError, but for a failed request: it shows the placeholder error and a toast
     * instead of a message.
     */
    public void showNewsLoadError() {
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooterItem) {
            adapter.getData().remove(adapter.getData().size() - 1);
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasFooterItem = true;
        adapter.stopSortLoading();
        loadingBar.setVisibility(View.GONE);
        if (null != loadingTip) {
            loadingTip.hide();
        }
        followLayout.setVisibility(View.GONE);
        headerActionLayout.setVisibility(View.GONE);
        showPlaceholderError(getString(Strings.j9));
        ToastUtils.show(getString(Strings.j9));
    }

    /**
     * Adjusts the title bar to what the list shows at its top. Any exception, for example when the
     * list has no attached child, is swallowed.
     */
    private void updateTitleBarOnScroll() {
        try {
            int scrollY = recyclerView.computeVerticalScrollOffset();
            // Checks the first attached child, which is the article header while its title is at
            // least partly on screen.
            View headerView = recyclerView.getChildAt(0);

            if (headerView.findViewById(Ids.rh1) != null || headerView.findViewById(Ids.rtq) != null) {
                if (null != followBean) {
                    userNameText.setText(TextFormatter.format(followBean.getUserName()));
                } else {
                    userNameText.setText("");
                }
                // The follow state comes from followBean when there is one, because follow
                // requests update it, and from the article otherwise.
                boolean isFollowed = article.isAttention();
                if (null != followBean) {
                    isFollowed = followBean.isHasFollow();
                }
                followLayout.setSelected(isFollowed);

                scrollY = scrollY > 0 ? scrollY : 0;
                // Example: with a title 120 px tall, 12 dp at 3x density (36 px) and a follow view
                // 150 px tall, scrollY 231 gives (231 - 156) / 150 = 0.5. Smaller offsets give
                // values of zero or below, which disable the avatar and name below.
                float alpha = (scrollY * 1.0f - (headerView.findViewById(Ids.rh1).getMeasuredHeight() + dpToPx(12, hostContext)))
                        / headerView.findViewById(Ids.rdq).getMeasuredHeight();
                avatarImage.setAlpha(alpha);
                userNameText.setAlpha(alpha);
                // When the author is already followed the title-bar follow control is transparent
                // and disabled. It is hidden for the reader's own article or when the author is
                // followed.
                followLayout.setAlpha(isFollowed ? 0 : alpha);
                followLayout.setEnabled(!isFollowed);
                followLayout.setVisibility(isSelfArticle() || (isFollowed) ? View.GONE : View.VISIBLE);

                if (alpha > 0) {
                    avatarImage.setEnabled(true);
                    userNameText.setEnabled(true);
                } else {
                    avatarImage.setEnabled(false);
                    userNameText.setEnabled(false);
                }

                avatarImage.setVisibility(View.VISIBLE);
                leftSecondIcon.setVisibility(View.GONE);
                headerOtherLayout.setVisibility(View.GONE);
                setTitleBarVisible(false);

            } else if (headerView.findViewById(Ids.rh7) != null) {
                setTitleBarVisible(true);
            } else {
                // Otherwise the header has scrolled away, so avatar and name are fully opaque and
                // clickable.
                avatarImage.setAlpha(1);
                userNameText.setAlpha(1);
                avatarImage.setEnabled(true);
                userNameText.setEnabled(true);

                setTitleBarVisible(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Compares the article author's id with the logged-in user id, and is false while no article
     * is bound.
     */
    private boolean isSelfArticle() {
        return article != null && article.getUserId() == UserManager.getUid();
    }

    float dpToPx(float dp, Context context) {
        // densityDpi / 160f gives the scale factor: 480 dpi gives 3, and 420 dpi gives 2.625.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * 添加头标签
     */
    private void addHeaderView(RecyclerView recyclerView) {
        // Inflated against the list without being attached to it. The adapter then shows it above
        // every data item.
        View headerView = LayoutInflater.from(this).inflate(Layouts.s7, recyclerView, false);
        htmlView = headerView.findViewById(Ids.rdy);
        htmlView.setOnElementClick(this);
        adapter.setHeaderView(headerView);
        titleText = headerView.findViewById(Ids.rh1);
        tagLayout = headerView.findViewById(Ids.rdu);
        tagLayout.setTagCheckedMode(0);
        tagAdapter = new TagAdapter<>(this);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setVisibility(View.GONE);
        // likeButton comes from the bottom layout found in initViews, which must therefore have
        // run already.
        likeButton.setOnClickListener(this);
        followView = headerView.findViewById(Ids.rdq);

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity msg = ((NewsTextDetailQuickAdapter) adapter).getItem(position);
        if (!UserManager.isLogin()) {
            //跳转到 登录/注册
            Navigator.toLogin(this);
            return false;
        }
        boolean ret = false;
        // Only item type 1 (a comment) opens the menu. The comment and its position are remembered
        // for the reply-count event and for onPublishResult.
        if (null != msg && msg.getItemType() == 1) {
            this.selectedComment = (CommitBean) msg;
            selectedPosition = position;
            showCommentReportDialog(position, msg);
            ret = true;
        }
        return ret;
    }

    /**
     * Builds the comment menu as ReportAuthorReason entries that each carry the comment. Type-0
     * items and null are ignored.
     */
    private void showCommentReportDialog(int position, MultiItemEntity item) {
        try {
            if (null == item || item.getItemType() == 0) {
                return;
            }
            targetComment = item;
            this.selectedPosition = position;
            // A menu still showing from an earlier press is closed before the new list is set.
            if (commentDialog.isShowing()) {
                commentDialog.dismiss();
            }
            List<ReportAuthorReason> dataList = new ArrayList<>();
            ReportAuthorReason auth = new ReportAuthorReason();
            ReportAuthorReason auth2 = new ReportAuthorReason();
            ReportAuthorReason auth3 = new ReportAuthorReason();
            auth.setEntity((CommitBean) item);
            auth.setContent(((CommitBean) item).getContent());
            auth2.setEntity((CommitBean) item);
            auth2.setContent(((CommitBean) item).getContent());
            auth3.setEntity((CommitBean) item);
            auth3.setContent(((CommitBean) item).getContent());
            auth.setReason(getString(Strings.az));
            auth2.setReason(getString(Strings.po));
            dataList.add(auth);
            dataList.add(auth2);
            long userId = Long.parseLong(((CommitBean) item).getUserId());
            boolean emo = isSelfUser(userId);
            // For the reader's own comment the third entry is prepared but not added, so the menu
            // has two entries. For others' comments it has three.
            if (emo) {
                auth3.setReason(getString(Strings.nh));
            } else {
                auth3.setReason(getString(Strings.va));
                dataList.add(auth3);
            }
            commentDialog.setReasons(dataList);
            commentDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns false for ids below 1 and when the current uid is 0, so two unknown users never
     * match.
     */
    private boolean isSelfUser(long userId) {
        if (userId < 1) return false;
        long emo = UserManager.getUid();
        if (emo == 0) {
            return false;
        }
        return (emo == userId);
    }

    /**
     * Asks for confirmation, then sends the comment id through submitReport. On success the row is
     * removed locally and the deletion is posted with type 2.
     */
    private void confirmDeleteComment(CommitBean item) {
        if (null == item) return;
        DeleteImgDialog deleteDialog = new DeleteImgDialog(this, this.getString(Strings.ng));
        deleteDialog.setListener(new DeleteImgDialog.DeleteImgListener() {
            @Override
            public void onConfirm() {
                try {
                    deleteDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                viewModel.submitReport("" + item.getId(), new ApiCallback<String>(MyFavoriteActivity.this) {
                    @Override
                    public void onSuccess(String results) {
                        try {
                            List<MultiItemEntity> dataList = adapter.getData();
                            // The row is found by object identity in the adapter data. If it is no
                            // longer there, indexOf returns -1, the removal throws, and the
                            // exception is caught.
                            int position = dataList.indexOf(item);
                            dataList.remove(position);
                            adapter.notifyItemRemoved(position);
                            showToastLong(results);
                            LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class).post(new DeleteTopicDetial(2, "" + item.getId()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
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
                    deleteDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        deleteDialog.show();
    }

    /**
     * Data index of the first comment row, just after the comment-section header. The
     * show-comments button scrolls to it.
     */
    int commentsStartIndex = 0;

    /**
     * Appends an extra page. Comments published here are filtered out first, then the old footer
     * is swapped for a content footer (RootBean 5,1).
     */
    private void appendComments(Resource<List<CommitBean>> result) {

        List<CommitBean> comments = result.getData();
        // Iterates backwards so that removing an element does not shift the ones still to be
        // checked.
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (sentCommentIds.contains(comments.get(i).getId())) {
                comments.remove(i);
            }
        }
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooterItem) {
            adapter.getData().remove(adapter.getData().size() - 1);
        }
        // The new rows join sentComments so the next full reload removes them too.
        sentComments.addAll(comments);
        adapter.addData(comments);
        adapter.addData(new RootBean(5, 1));
        bottomLayout.setWriteComment(true);
        hasFooterItem = true;
    }

    /**
     * Replaces every comment row with a fresh first page, leaving the related items and the
     * comment header in place.
     */
    private void replaceComments(Resource<List<CommitBean>> result) {

        List<CommitBean> comments = result.getData();
        List<MultiItemEntity> dataList = adapter.getData();
        if (dataList.size() > 0 && hasFooterItem) {
            dataList.remove(dataList.size() - 1);
        }
        if (!sentComments.isEmpty()) {
            // Removes the previous page's rows and any locally published comments, all of which
            // are tracked in sentComments.
            dataList.removeAll(sentComments);
        }
        if (!headerAdded) {
            // Added only once, using the article's comment count at that moment.
            CommentRootBean rootHeaderBean = new CommentRootBean(6, 0, article.getCommentCount());
            dataList.add(rootHeaderBean);
            headerAdded = true;
        }
        commentsStartIndex = dataList.size();
        dataList.addAll(comments);
        // The footer variant is 0 for an empty page and 1 when comments were loaded.
        dataList.add(new RootBean(5, comments.isEmpty() ? 0 : 1));
        bottomLayout.setWriteComment(true);
        hasFooterItem = true;
        adapter.notifyDataSetChanged();
        // The fresh page becomes the tracked set. The published-id filter is cleared because the
        // reload brings those comments back from the server.
        sentComments = comments;
        sentCommentIds.clear();
    }

    /**
     * Shows an empty comment section. It removes the footer, the tracked comment rows and
     * load-more, adds a header with a zero count if none exists yet, and ends with an empty
     * footer.
     */
    private void showEmptyComments() {
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooterItem) {
            adapter.getData().remove(adapter.getData().size() - 1);
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasFooterItem = true;
        setLoadMoreEnabled(false);
        List<MultiItemEntity> dataList = adapter.getData();
        if (dataList.size() > 0 && hasFooterItem) {
            dataList.remove(dataList.size() - 1);
        }
        if (!sentComments.isEmpty()) {
            dataList.removeAll(sentComments);
        }
        if (!headerAdded) {
            CommentRootBean rootHeaderBean = new CommentRootBean(6, 0, 0, false);
            dataList.add(rootHeaderBean);
            headerAdded = true;
        }
        dataList.add(new RootBean(5, 0));
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the empty footer, switches comment writing off and re-enables automatic load-more so a
     * later scroll can retry.
     */
    private void showCommentsError() {
        if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooterItem) {
            adapter.getData().remove(adapter.getData().size() - 1);
        }
        adapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasFooterItem = true;
        setAutoLoadMoreEnabled(true);
        ToastUtils.show("拉取评论失败");

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is checked against the adapter's item count before the item is read.
        if (adapter.getItemCount() > position) {
            MultiItemEntity msg = ((NewsTextDetailQuickAdapter) adapter).getItem(position);
            if (msg instanceof CommitBean) {
                // The opened comment is remembered so reply counts reported when returning from
                // its detail screen update the right row.
                this.selectedComment = (CommitBean) msg;
                selectedPosition = position;
                Navigator.openCommentDetail(this, viewModel.getNewsId(), (Serializable) msg);
            } else if (msg instanceof ArticleBean) {
                // The flag passed to openArticle is true only for media type 1.
                Navigator.openArticle(this, ((ArticleBean) adapter.getItem(position)).getId(), ((ArticleBean) adapter.getItem(position)).getMediaType() == 1);
            }
        }
    }

    /**
     * Prepares the presenter for the given target. Request code 1001 is the only code
     * onPublishResult handles.
     */
    private void showInput(String id, String replyId, String type) {
        inputHelper.setNewsId(id);
        inputHelper.setReplyId(replyId);
        inputHelper.setType(type);
        inputHelper.setRequestCode(1001);
        inputView.setVisibility(View.VISIBLE);
        inputView.show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsTextDetailQuickAdapter adapter2 = (NewsTextDetailQuickAdapter) adapter;
        // The adapter decides which action the tapped child view stands for.
        int type = adapter2.getClickType(view);
        MultiItemEntity msg = adapter2.getItem(position);
        if (null == msg) {
            return;
        }
        switch (type) {
            case 8:
                // position + 1 turns the data position into a layout position, to skip the header
                // view.
                View replyView = this.adapter.getViewByPosition(recyclerView, position + 1, Ids.rhv);
                if (null != replyView && msg instanceof CommitBean && null != tipHelper) {
                    String commentId = String.valueOf(((CommitBean) msg).getId());
                    tipHelper.showReportPopup(null, null, replyView, commentId);
                }
                break;
            case 5: // 点击暂无数据进行加载
                // Uses the same 500 ms debounce and sort-loading check as the sort selector. A
                // full reload then restarts with the current sort order.
                if (System.currentTimeMillis() - lastClickTime < 500 || this.adapter.isSortLoading()) {
                    this.adapter.stopSortLoading();
                    loadingBar.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                reviewType.setSelectItemNoAction(this.adapter.isSortByHot() ? 1 : 0);
                viewModel.setUseCache(this.adapter.isSortByHot());
                viewModel.loadComments();
                this.adapter.startSortLoading();

                break;
            case 6:
                // Starts TemplateSliceActivity with the comment author's id converted to a number.
                TemplateSliceActivity.start(this, CountFormatter.toNumber(((CommitBean) msg).getUserId()), 0);
                break;
            case 3:
                if (UserManager.getUserInfo() == null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation(this);
                    return;
                }
                // Login is required first. A comment is only liked if it is not liked yet, and no
                // unlike is sent from here.
                CommitBean commitBean = (CommitBean) msg;
                boolean isLiked = commitBean.isLike();
                if (!isLiked) {
                    viewModel.likeComment(commitBean.getId());
                    onLikeResult(1, commitBean.getId(), position, true);
                }
                break;
            case 7:
                if (msg instanceof CommitBean) {
                    this.selectedComment = (CommitBean) msg;
                    selectedPosition = position;
                    Navigator.openCommentDetail(this, this.viewModel.getNewsId(), (Serializable) msg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The base class's load-more step is followed by a request for the next comment page.
        viewModel.loadMoreComments();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh reloads the whole article, and bindArticle then reloads the comments.
        viewModel.refreshArticle();
    }

    private void showShareDialog() {
        // A logged-out user and the author of the article share directly. Other logged-in users
        // get the dialog with a report option, which needs a news id.
        if (Navigator.isLoggedIn()) {
            if (isSelfArticle()) {
                ShareHelper.share(this, shareBean);
            } else if (!TextUtils.isEmpty(newsId)) {
                ShareHelper.shareWithDialog(this, shareBean, false, false, new TopicDetailShareDialog.OnShareItemListener() {
                    @Override
                    public void onShareItemClick(int position) {
                        switch (position) {
                            // Item 7 reports the author. Without loaded reasons, a toast is shown
                            // and the reasons are requested again.
                            case 7:
                                List<ReportAuthorReason> dataList = reportDialog.getReasons();
                                if (null != dataList && dataList.size() > 0) {
                                    reportDialog.show();
                                } else {
                                    showToastLong(getString(Strings.m7));
                                    viewModel.loadAuthorReportReasons();
                                }
                                break;
                        }

                    }
                });
            } else {
                showToastLong(getString(Strings.m7));
            }
        } else
            ShareHelper.share(this, shareBean);
    }

    private void sendComment(String text) {
        // The presenter checks and publishes the text and reports back through onPublishResult.
        inputHelper.checkAndPublish(text);
    }

    private PublishCommentPresenter inputHelper;

    /**
     * Targets a reply at the given comment. The input is shown after a 50 ms delay, once the
     * dismissed menu has gone.
     */
    private void replyToComment(int id) {
        inputHelper.setRequestCode(1001);
        inputHelper.setNewsId(viewModel.getNewsId());
        replyToId = id;
        inputHelper.setReplyId(String.valueOf(id));
        inputHelper.setType("0");
        inputView.postDelayed(() -> showInputView(), 50);
    }

    /**
     * Id of the comment last chosen for a reply. onPublishResult compares it with the published
     * comment's reply id, and it is not reset afterwards.
     */
    private int replyToId = 0;
    private CommitBean selectedComment = null;

    private void showInputView() {
        inputView.setVisibility(View.VISIBLE);
        inputView.show();
    }


    private void hideInputView() {
        inputView.setVisibility(View.GONE);
    }

    /**
     * Clears and hides the input whatever the result. Only results for request code 1001 that
     * carry a PublishCommentResBean are applied.
     */
    private void onPublishResult(int code, int result, Object data) {
        inputView.setVisibility(View.GONE);
        inputView.clear();
        if (data != null) {
            if (code == 1001) {
                try {
                    PublishCommentResBean resBean = null;
                    CommitBean commitBean = null;
                    if (data instanceof PublishCommentResBean) {
                        resBean = (PublishCommentResBean) data;
                    }
                    if (resBean != null) {
                        try {
                            // Converts the response into a CommitBean with a JSON round trip. If
                            // that fails, nothing is inserted.
                            commitBean = JsonUtils.fromJson(JsonUtils.toJson(resBean), CommitBean.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (commitBean != null) {
                            // A reply to the selected comment opens that comment's detail screen
                            // instead of being inserted into the list.
                            if (replyToId > 0 && String.valueOf(replyToId).equals(commitBean.getReplyId()) && null != selectedComment) {
                                Navigator.openCommentDetail(this, viewModel.getNewsId(), this.selectedComment);
                            } else {
                                UserInfo info = UserManager.getUserInfo();
                                if (null != info) {
                                    commitBean.setHeadImgUrl(info.getImg());
                                }
                                if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooterItem) {
                                    adapter.remove(adapter.getData().size() - 1);
                                }
                                // Recording the id stops the next loaded page from showing this
                                // comment a second time.
                                sentCommentIds.add(commitBean.getId());
                                // With no comment header yet, this is the first comment row. The
                                // header shows the article count plus one, and the comments start
                                // right after it.
                                if (!headerAdded) {
                                    CommentRootBean rootHeaderBean = new CommentRootBean(6, 0, article.getCommentCount() + 1);
                                    adapter.addData(rootHeaderBean);
                                    if (null != adapter.getData()) {
                                        commentsStartIndex = adapter.getData().size();
                                    }
                                    adapter.addData(commitBean);
                                    headerAdded = true;
                                } else {
                                    if (adapter.getData() != null && adapter.getData().size() > relatedList.size()) {
                                        // Example: related items 4, header 1 and 10 comments give
                                        // 15 rows after the footer is removed. 15 - 10 = 5, so the
                                        // new comment becomes the first comment row.
                                        adapter.addData(adapter.getData().size() - sentComments.size(), commitBean);
                                    }
                                }
                                adapter.addData(new RootBean(5, 1));
                                hasFooterItem = true;
                                bottomLayout.setWriteComment(true);
                                sentComments.add(commitBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("MyFavoriteActivity", "bindEvent: ", e);
                }
            }
        }
    }

    /**
     * Type 2 previews images, with share data once shareBean exists. Type 1 opens the action as a
     * web page.
     */
    @Override
    public void onElementClick(String action, int type, int viewId, List<String> imageList) {
        if (type == 2) {
            if (!CountFormatter.isEmpty(imageList)) {
                if (null != shareBean) {
                    String title = shareBean.getTitle();
                    String desc = shareBean.getDescription();
                    String image = shareBean.getImageUrl();
                    shareBean.getCover();
                    String shareUrl = shareBean.getShareUrl();
                    Navigator.previewImagesWithShare(this, imageList, viewId, title, desc, image, shareUrl, article.getId(), "1");
                } else {
                    Navigator.previewImages(this, imageList, viewId);
                }
            }
        } else if (type == 1) {
            boolean isReading = true;
            WebActivity.openWebWithBackButton(this, action, "", isReading, true, 0);
        }
    }

    private void updateLikeIcon(boolean isLike) {
        likeIcon.setImageResource(isLike ? Drawables.g2g : Drawables.g2m);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Results from the login started with request code 3000 arrive here and are only passed to the
     * base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
