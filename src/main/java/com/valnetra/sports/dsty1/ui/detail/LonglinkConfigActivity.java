/*
 * Shows one article screen: a video player, an HTML body in a header web view, related articles
 * and a paged comment list that share one RecyclerView adapter. initListeners loads the detail and
 * the detail observer calls bindArticle, which sets up the player, bottom bar, like state and
 * tags, appends related articles and then calls viewModel.refresh for the first comment page.
 * Refresh and load-more results come back through observers, and they, the post-comment result and
 * the error paths all edit the same adapter list. The list keeps at most one comment header and
 * one trailing footer, tracked by hasCommentHeader and hasFooter, while myComments and
 * deletedCommentIds keep locally posted comments from being shown twice. The view model
 * (onPreInitContent) and the adapter, recycler view and bottom-bar views (initViews) must exist
 * before initListeners and initData use them.
 */
package com.valnetra.sports.dsty1.ui.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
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
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.common.sharesdk.TopicDetailShareDialog;
import com.valnetra.sports.common.webview.HtmlWebView;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.bubbleview.BubblePopup;
import com.valnetra.sports.common.widget.bubbleview.BubblePosition;
import com.valnetra.sports.common.widget.bubbleview.BubbleTextView;
import com.valnetra.sports.common.widget.dialog.ConfirmCancleDialog;
import com.valnetra.sports.dsty1.data.ArticleBean;
import com.valnetra.sports.dsty1.data.ArticleDetailBean;
import com.valnetra.sports.dsty1.data.CommentRootBean;
import com.valnetra.sports.dsty1.data.CommitBean;
import com.valnetra.sports.dsty1.data.RootBean;
import com.valnetra.sports.dsty1.ui.home.bean.CollectBottomBean;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableDetailBean;
import com.valnetra.sports.dsty1.ui.home.bean.InfoDetailUserFollowBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentResBean;
import com.valnetra.sports.dsty1.ui.home.view.BbsPostTopicActivity;
import com.valnetra.sports.dsty1.ui.home.widget.InfoDetailUserFollowView;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.widget.FlowTagAdapter;
import com.valnetra.sports.dsty1.widget.FlowTagLayout;
import com.valnetra.sports.dsty1.widget.MyLinearLayoutManager;
import com.valnetra.sports.dsty1.widget.NewsDetailBottomLayout;
import com.valnetra.sports.dsty1.widget.TipOffDialog;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import appcontext.AppContextHolder;

import cache.ProxyCacheManager;

import callback.ResultCallback;

import event.CommentCountEvent;

import h6.EventBusHelper;

import html.ClickTypes;
import element.ElementClickListener;

import java.util.ArrayList;
import java.util.List;

import listener.ReasonClickListener;

import loading.LoadingHelper;
import loading.LoadingHelperBuilder;

import app.imageloader.Navigator;

import http.HttpResponse;

import app.community.popup.ReportAuthorPopup;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import resource.Resource;

import router.ARouterHelper;

import share.ShareContent;

import skin.SkinManager;

import stats.PlayReporter;

import text.TextUtil;

import toast.ToastUtils;

import app.callback.ClickTracker;

import util.CountFormatter;
import util.ImageLoader;
import utils.NetworkUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 资讯详情页
 */
@Route(path = "/INFORMATION/InformationDetailActivity")
public class LonglinkConfigActivity extends BaseRefreshActivity implements
        ElementClickListener, 
        BaseQuickAdapter.OnItemClickListener, 
        BaseQuickAdapter.OnItemChildClickListener, 
        BaseQuickAdapter.OnItemLongClickListener, 
        RecyclerView.OnItemTouchListener {

    /**
     * Static, so the count is shared by every instance of this screen in the process.
     * tryInstallFactory raises it, and the close event in setUpContent or onDestroy lowers it.
     */
    public static int openCount = 0;
    /**
     * Set when the close event has already lowered openCount, so onDestroy does not lower it a
     * second time for the same screen.
     */
    private boolean countLowered = false;

    private NewsVideoDetailVM viewModel;
    private NewsVideoDetailQuickAdapter adapter;
    private DKVideoView videoView = null;
    private HtmlWebView webView;
    NewsVideoController videoController;

    private ArticleBean article;

    /**
     * Read from the "NEWS_ID" extra, and the screen closes at once when it is empty. It is passed
     * to collect, report and share calls.
     */
    private String newsId = null;
    /**
     * True once the adapter list ends with a RootBean footer of kind 5. Every path that appends
     * removes that last item first and adds a fresh footer, so only one footer ever sits at the
     * end.
     */
    private boolean hasFooter;

    /**
     * 用来判断本地是否已经加上那个头了。<br>
     * true:已经加上了评论条目头了，false：还没有加上去呢
     */
    private boolean hasCommentHeader;
    /**
     * Ids of comments posted from this screen and inserted locally. appendComments drops server
     * entries with these ids so a posted comment is not listed twice, and refreshComments clears
     * the set because a refreshed page replaces the local inserts.
     */
    private List<Integer> deletedCommentIds = new ArrayList<>();

    /**
     * Any "IS_REVIEW" value other than "2" turns this on. The bottom layout is then disabled and
     * onViewClicked ignores every click.
     */
    private boolean isReview = false;
    private String reviewType = "2";

    private TipOffDialog tipOffDialog;
    private ReportAuthorPopup popupHelper;

    private InfoDetailUserFollowView followView;
    private NewsDetailBottomLayout bottomLayout;
    private ShareContent shareParam;

    private LoadingHelper loadingHelper;
    private TextView titleView;
    private TextView nicknameView;
    private TextView dateView;
    private TextView relatedTitleView;
    private View relatedContainer;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private FlowTagLayout tagLayout;
    private FlowTagAdapter tagAdapter;

    /**
     * Time of the last accepted footer retry tap, used for a 500 ms debounce in onItemChildClick.
     */
    private long lastClickTime;
    /**
     * Start offset taken from "VIDEO_CUR_POS". bindArticle passes it to skipPositionWhenPlay, and
     * closeWithResult falls back to it when the player still reports position 0.
     */
    private long videoPosition = 0;
    /**
     * Holds the related articles added by bindArticle. onActivityResult treats an adapter list
     * longer than this as one that already holds comment rows.
     */
    private List<MultiItemEntity> displayedItems = new ArrayList<>();
    /**
     * The comment beans now shown in the list. refreshComments removes these objects before adding
     * a new page, and onActivityResult uses the count to insert a new comment ahead of them.
     */
    private List<CommitBean> myComments = new ArrayList<>();

    private View likeButton;
    private ImageView likeIcon;
    private TextView likeCountView;

    private BubblePopup bubblePopup;
    private BubbleTextView bubbleView;
    /**
     * The comment last opened or long-pressed. Comment-count events and reply results are matched
     * against it, and selectedPosition is its adapter index.
     */
    private CommitBean selectedComment = null;

    private int selectedPosition = 0;
    /**
     * The id sent as "reply_id" to the post screen. 0 comes from the bottom input bar, a comment
     * id comes from the reply bubble.
     */
    private int replyId = 0;
    /**
     * Last touch point inside the recycler view, captured in onInterceptTouchEvent and used to
     * offset the reply bubble.
     */
    private int touchX;
    private int touchY;

    /**
     * Shows the loading dialog and asks the view model to set the collect state to the collect
     * flag. The dialog is dismissed on both outcomes, and a response code other than 200 leaves
     * the bean and icon unchanged.
     */
    private void requestCollect(String newsId, final boolean collect, final View view, final CollectBottomBean bean) {
        showDefaultLoading();
        viewModel.toggleCollect(newsId, collect, new ResultCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                dismissLoadingDialog();
                // 收藏成功/取消
                if (200 == httpResponse.getCode()) {
                    // The bean is flipped only on code 200. The click listener in bindCollectState
                    // reads this flag, so the next tap sends the opposite request.
                    bean.setCollect(collect);
                    bottomLayout.updateCollectIcon(view, bean);
                    if (!collect) {
                        ToastUtils.showToast(getResources().getString(StringRes.cancel_collect_success));
                    } else {
                        ToastUtils.showToast(getResources().getString(StringRes.collect_success));
                    }
                } else {
                    // A non-200 reply shows the server message, or the generic failure text when
                    // the message is empty.
                    String msg = httpResponse.getMessage();
                    if (TextUtils.isEmpty(msg)) {
                        msg = getResources().getString(StringRes.operation_failed);
                    }
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                dismissLoadingDialog();
                if (!collect) {
                    ToastUtils.showToast(getResources().getString(StringRes.cancel_collect_failed));
                } else {
                    ToastUtils.showToast(getResources().getString(StringRes.collect_failed));
                }
            }
        });
    }

    /**
     * Any success callback sets the follow flag to isFollow without reading the result body. A
     * failure only shows a toast that matches the direction and keeps the old state.
     */
    private void requestFollow(int targetUserId, final boolean isFollow, final View view, final InfoDetailUserFollowBean bean) {
        showDefaultLoading();
        viewModel.toggleAttention(targetUserId, isFollow, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult attentionResult) {
                dismissLoadingDialog();
                bean.setHasFollow(isFollow);
                followView.showFollowTip(view, bean);
            }

            @Override
            public void onFailed(int statusCode, String message) {
                dismissLoadingDialog();
                if (!isFollow) {
                    ToastUtils.showToast(getResources().getString(StringRes.cancel_follow_failed));
                } else {
                    ToastUtils.showToast(getResources().getString(StringRes.follow_failed));
                }
            }
        });
    }

    /**
     * A new bean is made for each article bind and captured by the click listener. A collected
     * bean sends collect=false and an uncollected one sends true, so the button toggles.
     */
    private void bindCollectState(boolean isCollected) {
        CollectBottomBean bean = new CollectBottomBean();
        bean.setCollect(isCollected);
        bottomLayout.setCollectInfo(bean);
        bottomLayout.setOnCollectClickListener(new NewsDetailBottomLayout.OnCollectClickListener() {
            @Override
            public void onCollectClick(View view) {
                // 收藏/取消收藏
                if (!Navigator.isLogin()) {
                    gotoLogin();
                    return;
                }

                if (bean.isCollect()) {
                    requestCollect(newsId, false, view, bean);
                } else {
                    requestCollect(newsId, true, view, bean);
                }

            }
        });
    }

    /**
     * The bean carries reviewType as its status and is captured by the follow listener, so its
     * follow flag, updated in requestFollow, decides whether the next tap follows or asks to
     * unfollow.
     */
    private void bindUserFollow(int userId, final String nickName, String date, String headerUrl, boolean isFollowed) {
        final InfoDetailUserFollowBean bean = new InfoDetailUserFollowBean();
        bean.setUserHeadImg(headerUrl);
        bean.setTime(date);
        bean.setUserName(nickName);
        bean.setUserId(String.valueOf(userId));
        bean.setHasFollow(isFollowed);
        bean.setStatus(reviewType);
        followView.setUserInfo(bean);
        followView.setOnFollowClickListener((view) -> onFollowClick(bean, nickName, userId, view));
    }

    /**
     * Inflates the header that holds the web view, nickname, date, related-title section and tag
     * layout, and attaches it as the adapter header. Header rows shift layout positions by
     * getHeaderLayoutCount relative to adapter data indexes, which is why later code adds that
     * offset. The adapter must already exist.
     */
    private void addHeaderView(RecyclerView recyclerView) {
        View headView = LayoutInflater.from(this).inflate(LayoutRes.header_news_video_detail, recyclerView, false);
        webView = headView.findViewById(IdRes.web_view);
        webView.setOnElementClick(this);
        adapter.setHeaderView(headView);
        nicknameView = headView.findViewById(IdRes.tv_nickname);
        dateView = headView.findViewById(IdRes.tv_date);
        relatedTitleView = headView.findViewById(IdRes.tv_related_title);
        relatedTitleView.setText(StringRes.related_title);
        relatedContainer = headView.findViewById(IdRes.related_container);
        tagLayout = headView.findViewById(IdRes.tag_layout);
        tagLayout.setTagCheckedMode(0);
        tagAdapter = new FlowTagAdapter<>(this);
        tagLayout.setAdapter(tagAdapter);
        // The tag layout stays hidden until bindArticle finds labels or keywords to show.
        tagLayout.setVisibility(View.GONE);
        // titleView and followView are looked up in the activity layout, not in the inflated
        // header.
        titleView = findViewById(IdRes.tv_title);
        followView = findViewById(IdRes.follow_view);
    }

    /**
     * The popup is built on first use and reused after that. Each call stores the comment id as
     * the bubble's tag, which onBubbleClick reads, and anchors the popup using the last touch
     * point, negated, as its offset. The popup closes by itself after 3000 ms.
     */
    private void showBubbleTip(View view, int id) {
        if (bubblePopup == null) {
            final View bubbleView = LayoutInflater.from(this).inflate(LayoutRes.bubble_reply, null);

            this.bubbleView = bubbleView.findViewById(IdRes.bubble_text);
            bubblePopup = new BubblePopup(bubbleView, this.bubbleView);
            this.bubbleView.setOnClickListener(this::onBubbleClick);
            bubblePopup.setOutsideTouchable(true);
            bubblePopup.setFocusable(true);
            bubblePopup.setAutoDismissDelay(3000L);
        }
        bubbleView.setTag(id);
        bubblePopup.showAt(view, new BubblePosition(0, 1), -touchX, -touchY);
    }

    /**
     * Replaces any footer with a kind-5 footer whose second value is 0, adds a comment header with
     * zero counts if none exists, blocks writing comments and turns load-more off, so the list
     * stays closed until a retry.
     */
    private void showNetworkErrorFooter() {

        final List<MultiItemEntity> data = adapter.getData();
        if (data != null && data.size() > 0 && hasFooter) {
            data.remove(data.size() - 1);
        }
        if (!hasCommentHeader) {
            adapter.addData(new CommentRootBean(6, 0, 0, false));
            hasCommentHeader = true;
        }
        adapter.addData(new RootBean(5, 0));

        bottomLayout.setWriteComment(false);
        hasFooter = true;

        adapter.hideProgress();
        setLoadMoreEnabled(false);
    }

    /**
     * Like showNetworkErrorFooter but adds no comment header, and it leaves auto load-more on so
     * paging can try again. A toast reports the failure.
     */
    private void showCommentLoadError() {

        final List<MultiItemEntity> data = adapter.getData();
        if (data != null && data.size() > 0 && hasFooter) {
            data.remove(data.size() - 1);
        }

        adapter.addData(new RootBean(5, 0));

        bottomLayout.setWriteComment(false);
        hasFooter = true;
        adapter.hideProgress();
        setAutoLoadMoreEnabled(true);
        ToastUtils.showToast("拉取评论失败");
    }

    /**
     * Filters the new page in place, walking backward so a removal never shifts an index still to
     * be visited. Example: ids [4, 7, 9] with 7 posted locally: i=2 keeps 9, i=1 removes 7, i=0
     * keeps 4, giving [4, 9]. The old footer is then dropped, the page appended and a footer of
     * kind 5 with value 1 added. No header is added here, since the first refresh adds it.
     */
    private void appendComments(Resource<List<CommitBean>> listResource) {
        final List<CommitBean> data = listResource.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            CommitBean bean = data.get(i);
            if (deletedCommentIds.contains(bean.getId())) {
                data.remove(i);
            }
        }
        final List<MultiItemEntity> list = adapter.getData();
        if (list != null && list.size() > 0 && hasFooter) {
            list.remove(list.size() - 1);
        }
        myComments.addAll(data);
        adapter.addData(data);
        adapter.addData(new RootBean(5, 1));
        bottomLayout.setWriteComment(true);
        hasFooter = true;

    }

    /**
     * Rebuilds the comment part of the list in place: drops the footer, removes the previously
     * shown comment objects, adds the header once using the article's comment count, appends the
     * page and a footer, then redraws the whole list. article is set by bindArticle, which starts
     * the first refresh.
     */
    private void refreshComments(Resource<List<CommitBean>> listResource) {
        final List<CommitBean> data = listResource.getData();
        final List<MultiItemEntity> list = adapter.getData();
        if (list.size() > 0 && hasFooter) {
            list.remove(list.size() - 1);
        }
        if (!myComments.isEmpty()) {
            // removeAll matches by equals, so only entries equal to the tracked comments go;
            // related articles and the header stay.
            list.removeAll(myComments);
        }
        if (!hasCommentHeader) {
            list.add(new CommentRootBean(6, 0, article.getCommentCount()));
            hasCommentHeader = true;
        }
        list.addAll(data);
        // The footer's second value is 0 for an empty page and 1 otherwise.
        list.add(new RootBean(5, data.isEmpty() ? 0 : 1));
        bottomLayout.setWriteComment(true);
        hasFooter = true;
        adapter.notifyDataSetChanged();
        // The page list itself becomes the tracked set, so later inserts from onActivityResult add
        // to this same list.
        myComments = data;
        deletedCommentIds.clear();
    }

    /**
     * Logged-out users and the article's own author get a plain share sheet. Other users get the
     * dialog with extra actions, which needs a news id. Without one only a failure toast appears.
     */
    private void showShareDialog() {
        if (!Navigator.isLogin()) {
            ShareHelper.shareContent(this, shareParam);
        } else {
            if (isOwnArticle()) {
                ShareHelper.shareContent(this, shareParam);
            } else if (!TextUtils.isEmpty(newsId)) {
                TopicDetailShareDialog.ShareSelectListener mShareSelectListener = type -> {
                    switch (type) {
                        case 6:
                            break;
                        case 7://举报
                            // Type 7 reports the author. If no reasons are loaded yet, another
                            // request is sent and the result reaches the dialog through
                            // showReportReasons, so the user must tap again.
                            List<ReportAuthorReason> reasons = tipOffDialog.getReasons();
                            if (reasons == null || reasons.size() <= 0) {
                                showToastLong(ResourceUtils.getString(StringRes.report_reasons_loading));
                                viewModel.loadReportReasons();
                            } else {
                                tipOffDialog.show();
                            }
                            break;
                        default:
                            break;
                    }
                };
                ShareHelper.shareWithDialog(this, shareParam, false, false, mShareSelectListener, false);
            } else {
                showToastLong(ResourceUtils.getString(StringRes.share_failed));
            }
        }
    }

    /**
     * Opens login with request code 3000. onActivityResult acts only on code 1001, so this result
     * changes nothing in the list.
     */
    private void gotoLogin() {
        ARouterHelper.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(this, 3000);
    }

    /**
     * Request code 1001 matches the check in onActivityResult. replyId is stored first so the
     * result can be told apart: a reply to the selected comment or a new top-level comment.
     */
    private void openPostComment(int id) {
        final Intent intent = new Intent(this, BbsPostTopicActivity.class);
        intent.putExtra("news_id", viewModel.getArticleId());
        replyId = id;
        intent.putExtra("reply_id", String.valueOf(id));
        intent.putExtra("RESOURCE_TYPE", "1");
        intent.putExtra("type", 1);
        startActivityForResult(intent, 1001);
    }

    private void onCommentsRefreshed(Resource<List<CommitBean>> listResource) {
        // Results of viewModel.refresh stop the layout's refresh animation, as a pull-down whose
        // page a refresh overtook ends here (onRefresh is wired to loadMore).
        finishRefresh();
        // Load-more and the adapter footer are enabled only when the refresh succeeded.
        boolean hasCommentShowing = false;
        adapter.hideProgress();
        if (listResource.isSuccess()) {
            refreshComments(listResource);
            hasCommentShowing = true;
        } else {
            // A failure with code Integer.MIN_VALUE, or any failure while a network is connected,
            // ends paging with a closed footer. A failure while offline keeps auto load-more on
            // instead.
            if (listResource.getCode() == Integer.MIN_VALUE) {
                showNetworkErrorFooter();
            } else if (NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
                showNetworkErrorFooter();
            } else {
                showCommentLoadError();
            }
        }
        setLoadMoreEnabled(hasCommentShowing);
        adapter.setShowFooter(hasCommentShowing);
    }

    /**
     * A success appends the page. A failure carrying Integer.MAX_VALUE only turns load-more off
     * and leaves the list as it is, and other failures show the load-error footer.
     */
    private void onCommentsLoadedMore(Resource<List<CommitBean>> listResource) {
        finishRefreshing();
        boolean showingCommments = false;
        if (listResource.isSuccess()) {
            appendComments(listResource);
            showingCommments = true;
        } else {
            if (listResource.getCode() == Integer.MAX_VALUE) {
                setLoadMoreEnabled(false);
            } else {
                showCommentLoadError();
            }
        }
        adapter.setShowFooter(showingCommments);
    }

    /**
     * The dialog is always dismissed, and only a confirmed choice sends the unfollow request.
     */
    private void onUnfollowConfirmed(int targetUserId, View view, InfoDetailUserFollowBean bean, Dialog dialog, boolean confirmed) {
        dialog.dismiss();
        if (confirmed) {
            requestFollow(targetUserId, false, view, bean);
        }
    }

    /**
     * Login comes first. An already followed author gets a confirmation dialog quoting the
     * nickname before unfollowing, while following happens straight away.
     */
    private void onFollowClick(final InfoDetailUserFollowBean bean, String nickName, int targetUserId, View view) {
        if (!Navigator.isLogin()) {
            gotoLogin();
            return;
        }
        if (bean.isHasFollow()) {

            Dialog dialog = new ConfirmCancleDialog(LonglinkConfigActivity.this,
                    TextUtil.quote(nickName),
                    getResources().getString(StringRes.confirm_cancel_follow),
                    (dialog1, confirmed) -> onUnfollowConfirmed(targetUserId, view, bean, dialog1, confirmed));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
        } else {
            requestFollow(targetUserId, true, view, bean);
        }
    }

    /**
     * The tag is the comment id that showBubbleTip stored. The view is disabled only for the span
     * of the call that opens the post screen.
     */
    private void onBubbleClick(View v) {
        v.setEnabled(false);
        openPostComment((Integer) v.getTag());
        v.setEnabled(true);
    }

    /**
     * Wires clicks, the header and the tip-off dialog, then subscribes to the view model's
     * streams: detail to bindArticle or the empty path, comment refresh and load-more to their
     * handlers, and report reasons to the dialog. It relies on the adapter, recycler view and like
     * button from initViews.
     */
    @Override
    protected void initData() {
        findViewCompat(IdRes.iv_back).setOnClickListener(this);

        findViewCompat(IdRes.iv_share).setOnClickListener(this);
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(this::onRetryClick);
        }

        adapter.setOnItemClickListener(this);
        adapter.setOnElementClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);

        recyclerView.addOnItemTouchListener(this);
        //添加头
        addHeaderView(recyclerView);

        tipOffDialog = new TipOffDialog(hostContext);
        tipOffDialog.setOnReasonClickListener(new ReasonClickListener<ReportAuthorReason>() {
            @Override
            public void onReasonClick(ReportAuthorReason item, int position) {
                tipOffDialog.dismiss();
                UserInfo userInfo = UserManager.getUserInfo();
                // Picking a reason with no logged-in user opens login instead of sending the
                // report.
                if (userInfo == null) {
                    Navigator.openLogin(LonglinkConfigActivity.this);
                } else {
                    viewModel.reportAuthor(item, newsId, 5);
                }
            }
        });
        // Reasons are fetched early so the report action in the share dialog can usually show them
        // without a second request.
        viewModel.loadReportReasons();
        likeButton.setOnClickListener(this);
        viewModel.detailLiveData.observe(this, new LiveDataObserver<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean data) {
                if (data != null && data.getNews() != null) {
                    bindArticle(data);
                } else {
                    onArticleEmpty();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                onArticleError();
            }
        });

        viewModel.refreshResult.observe(this, this::onCommentsRefreshed);
        viewModel.loadMoreResult.observe(this, this::onCommentsLoadedMore);

        viewModel.reportReasonsLiveData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {

            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                showReportReasons(data);
            }

            @Override
            public void onError(int errorCode, String message) {

            }

        });
    }

    @Override
    protected void onContentReady() {
        // Makes the status bar transparent with light icons over the player area.
        ImmersionBar.with(this).statusBarColor(ColorRes.transparent).navigationBarColor(getNavigationBarColor()).statusBarDarkFont(false).init();
    }

    /**
     * 更新评论/赞 UI
     *
     * @param type       0->文章，1->评论
     * @param resourceId 文章 ID / 评论 ID
     * @param position   该 ID 对应的评论所都选adapter中得位置
     */
    public void updateLikeState(int type, int resourceId, int position, boolean isLike) {
        if (type == viewModel.LIKE_ARTICLE) {
            //赞文章
            likeIcon.setImageResource(isLike ? ResourceIds.ic_like_checked : ResourceIds.ic_like_normal);
            if (isLike) {
                Navigator.playLikeAnimation(this, likeIcon);
                String likeCountString = likeCountView.getText().toString();
                int leafCount = !TextUtils.isEmpty(likeCountString) ? Integer.parseInt(likeCountString) : 0;
                leafCount = leafCount + 1;
                likeCountView.setText(leafCount > 0 ? CountFormatter.format(leafCount, this) : "");
                likeCountView.setSelected(isLike);
                likeButton.setTag(true);
                // The article id is posted on the KEY_NEWS_LIKE event channel after the local
                // update.
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(viewModel.getArticleId());
            } else {
                likeIcon.setTag(false);
            }
        } else if (type == viewModel.LIKE_COMMENT) {//赞评论
            final List<MultiItemEntity> data = adapter.getData();
            // An empty list or an index past its end ends the call with no change.
            if (CountFormatter.isEmptyList(data) || position >= data.size()) {
                return;
            }

            MultiItemEntity it = adapter.getItem(position);
            if (it != null && it instanceof CommitBean) {
                CommitBean bean = (CommitBean) it;
                // The item at position is updated only when its id matches. If that item is not a
                // comment at all, the loop below searches the whole list by id.
                if (bean.getId() == resourceId) {
                    RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(position + adapter.getHeaderLayoutCount());
                    bean.setLike(isLike);
                    // The count grows by one only when liking; isLike=false leaves it unchanged.
                    bean.setLikeCount(bean.getLikeCount() + (isLike ? 1 : 0));
                    if (vh != null) {
                        // A visible holder is refreshed directly, otherwise a change notice
                        // redraws the row when it is bound again.
                        adapter.refreshLikeView(bean, (BaseViewHolder) vh);
                    } else {
                        adapter.notifyItemChanged(position);
                    }
                }
            } else {
                int index = 0;
                for (MultiItemEntity entry : data) {
                    if (entry instanceof CommitBean) {
                        CommitBean foundBean = (CommitBean) entry;
                        if (foundBean.getId() == resourceId) {
                            RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(index + adapter.getHeaderLayoutCount());
                            foundBean.setLike(isLike);
                            foundBean.setLikeCount(foundBean.getLikeCount() + (isLike ? 1 : 0));
                            if (vh != null) {
                                adapter.refreshLikeView(foundBean, (BaseViewHolder) vh);
                            } else {
                                adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                            }
                        }
                    }
                    index++;
                }
            }
        }
    }

    /**
     * 绑定文章
     */
    public void bindArticle(ArticleDetailBean data) {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }
        hideLoadingView();
        article = data.getNews();
        ClickTypes clickTypes = data.getHtmlParseData();
        if (article != null) {


            bindUserFollow(article.getUserId(), article.getNickName(), article.getCreatedDate(),
                    article.getHeadImgUrl(), article.isAttention());

            bindCollectState(article.isFavorites());
            // Item type 2 is set on the article bean before it is used elsewhere on this screen.
            article.setItemType(2);
            webView.setDocHtml(clickTypes);

            final int status = article.getCommentStatus();
            shareParam = new ShareContent(article.getTitle(), article.getWebShareUrl(),
                    article.getPreview(), article.getImgUrl(), article.getWebShareUrl(), article.getId(), "1");
            bottomLayout.setShareCommentParams(status, newsId, "", article.isFavorites(), "1");
            bottomLayout.setShareSdkParamBean(shareParam);
            bottomLayout.setOnShareClickListener(new NewsDetailBottomLayout.OnShareClickListener() {
                @Override
                public void onShareClick(View view) {
                    showShareDialog();
                }
            });
            // The bottom input bar always opens the post screen with reply id 0, meaning a
            // top-level comment.
            bottomLayout.setOnInputListener((title, url, extra) -> openPostComment(0));

            // A new controller with its six components is built on each bind and then given to the
            // video view.
            videoController = new NewsVideoController(this);
            CompleteView completeView = new CompleteView(this);
            NewsErrorView errorView = new NewsErrorView(this);
            NewsPrepareView prepareView = new NewsPrepareView(this);
            prepareView.setClickStart();
            NewsTitleView newsTitleView = new NewsTitleView(this);
            newsTitleView.setPortratHintBack(true);
            newsTitleView.setTitle("");
            newsTitleView.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LonglinkConfigActivity.this.closeWithResult();
                }
            });
            NewsVodControlView vodControlView = new NewsVodControlView(this);
            NewsGestureView gestureView = new NewsGestureView(this);

            videoController.addControlComponent(completeView);
            videoController.addControlComponent(errorView);
            videoController.addControlComponent(prepareView);
            videoController.addControlComponent(newsTitleView);
            videoController.addControlComponent(vodControlView);
            videoController.addControlComponent(gestureView);

            videoController.setAdaptCutout(true);
            videoController.setCanChangePosition(true);

            videoView.setVideoController(videoController);
            // Per the comment below, state 11 is full screen. The screen registers with
            // EventBusHelper only while in that state and unregisters on every other state change.
            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    // 11: 全屏
                    if (11 == playerState) {
                        EventBusHelper.getInstance().register(getActivityContext());
                    } else {
                        EventBusHelper.getInstance().unregister(getActivityContext());
                    }

                }

                @Override
                public void onPlayStateChanged(int playState) {

                }
            });
            videoView.setVisibility(View.VISIBLE);
            // Playback resumes from the offset passed in by the caller, or 0 when none was given.
            videoView.skipPositionWhenPlay(videoPosition);

            if (!TextUtils.isEmpty(article.getImgUrl())) {
                ImageView playerPlaceholder = videoController.findViewById(IdRes.thumb);
                ImageLoader.load(this, article.getImgUrl(), playerPlaceholder);
                ImageView videoBackgroundView = videoView.getVideoBgView();
                if (null != videoBackgroundView) {
                    ImageLoader.loadBackground(this, article.getImgUrl(), videoBackgroundView);
                }
            }
            if (!TextUtils.isEmpty(article.getPlayUrl())) {

                // The play URL goes through the proxy cache manager before being set. Playback
                // starts by itself only on Wi-Fi, otherwise the prepare view waits for a tap.
                String proxyPlayerUrl = ProxyCacheManager.getInstance(hostContext).getProxyUrl(article.getPlayUrl());
                videoView.setUrl(proxyPlayerUrl);
                if (NetworkUtils.isWifiConnected()) {
                    videoView.start();
                }
                vodControlView.setMute(false);
            }

            String nickName = article.getNickName();

            nicknameView.setText(nickName);
            dateView.setText(article.getCreatedDate());
            titleView.setText(article.getTitle());

            likeCountView.setText(article.getLikeCount() > 0 ? CountFormatter.format(article.getLikeCount(), this) : "");
            likeCountView.setSelected(article.isLike());
            likeIcon.setImageResource(article.isLike() ? ResourceIds.ic_like_checked : ResourceIds.ic_like_normal);
            // Once liked, the button stops taking clicks. Its tag mirrors the liked flag and is
            // checked by onViewClicked.
            likeButton.setClickable(!article.isLike());
            likeButton.setTag(article.isLike());

            List<String> tags = CountFormatter.split(article.getKeywords(), ",");
            List<String> keywords = CountFormatter.toList(tags);

            List<IndexLableDetailBean> lables = article.getLabels();

            // Labels take priority over comma-separated keywords. When both are empty the tag row
            // stays hidden.
            if (lables == null || lables.size() == 0) {
                if (keywords == null || keywords.size() == 0) {
                    tagLayout.setVisibility(View.GONE);
                } else {
                    tagLayout.setVisibility(View.VISIBLE);
                    tagAdapter.setData(keywords);
                }
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setData(lables);
            }

        }
        List<MultiItemEntity> list = new ArrayList<>();
        final List<ArticleBean> relatedArticles = data.getCurrentNews();
        if (!CountFormatter.isEmptyList(relatedArticles)) {
            setRelatedVisible(true);
            findViewCompat(IdRes.recycler_view).setVisibility(View.VISIBLE);
            list.addAll(relatedArticles);
            adapter.setPendingHideCount(relatedArticles.size());
        } else {
            setRelatedVisible(false);
        }
        // Related articles are recorded in displayedItems before being appended, so
        // onActivityResult can tell them apart from comment rows.
        displayedItems.addAll(list);
        adapter.addData(list);
        adapter.notifyDataSetChanged();
        // The first comment page is requested only after the related items are in the list, so
        // comments follow them.
        viewModel.refresh();

    }

    /**
     * An empty detail only hides the skeleton, leaving the page without content or toast.
     */
    public void onArticleEmpty() {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }
    }

    public void onArticleError() {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }
        ToastUtils.showToast(ResourceUtils.getString(StringRes.load_failed));
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        viewModel.loadMore();
    }

    /**
     * Builds the skeleton loading helper, using a dark background in dark mode, then starts
     * loading. A positive "PRELOAD_ID" uses the preloaded path, otherwise the article id set in
     * onPreInitContent is used. onRetryClick runs this again, rebuilding the helper and the report
     * popup.
     */
    @Override
    protected void initListeners() {
        View view = findViewCompat(IdRes.content_layout);
        int backgroundColor = ColorRes.white;
        if (SkinManager.getInstance().isDarkMode()) {
            backgroundColor = ColorRes.color_303340;
        }
        loadingHelper = LoadingHelperBuilder.with(view)
                .setEmptyLayout(LayoutRes.loading_skeleton)
                .setTimeout(1000)
                .setRetryEnabled(true)
                .setBackgroundColor(backgroundColor)
                .setTopMargin(0)
                .build();
        int id = getIntent().getIntExtra("PRELOAD_ID", -1);
        if (id > 0) {
            viewModel.loadPreloadedDetail(id);
        } else {
            viewModel.loadDetail();
        }
        popupHelper = new ReportAuthorPopup(this, this, 3);

    }

    /**
     * The adapter maps the tapped child view to a type: 3 likes a comment, 5 retries from the
     * footer, 7 opens comment detail, 6 opens the author profile and 8 opens the report popup. A
     * null item does nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {

        NewsVideoDetailQuickAdapter newsVideoDetailQuickAdapter = (NewsVideoDetailQuickAdapter) adapter1;
        int id = newsVideoDetailQuickAdapter.resolveClickType(view);
        MultiItemEntity entity = newsVideoDetailQuickAdapter.getItem(position);
        if (entity == null) {
            return;
        }
        switch (id) {
            case 3: {
                if (UserManager.getUserInfo() == null) {
                    ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                CommitBean bean = (CommitBean) entity;
                // An already liked comment is ignored. Otherwise the request is sent and the row
                // is updated at once, without waiting for the response.
                if (bean.isLike()) {
                    return;//如果已经点过赞了,直接返回
                }
                int type = viewModel.LIKE_COMMENT;
                viewModel.likeComment(bean.getId());
                updateLikeState(type, bean.getId(), position, true);
            }
            break;
            case 5: {
                // Debounce: taps at 1000 ms and then 1300 ms are 300 ms apart, under 500, so the
                // second only hides the progress. A tap while progress is already visible is
                // treated the same way.
                if (System.currentTimeMillis() - lastClickTime < 500 ||
                        adapter.isProgressVisible()) {
                    adapter.hideProgress();
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The adapter's selection flag is passed to the view model before the refresh that
                // reloads the comment page.
                viewModel.setHasMore2(adapter.isSelectionOn());
                viewModel.refresh();
                newsVideoDetailQuickAdapter.showProgress();
            }
            break;
            case 7: {
                if (entity instanceof CommitBean) {
                    final CommitBean bean = (CommitBean) entity;
                    // Remembering the comment and its index lets comment-count events from the
                    // detail screen update this row.
                    selectedComment = bean;
                    selectedPosition = position;
                    Navigator.openCommentDetail(this, viewModel.getArticleId(), bean);
                }
            }
            break;
            case 6: {
                final CommitBean bean = (CommitBean) entity;
                TemplateSliceActivity.start(this, CountFormatter.formatUserId(bean.getUserId()), 0);
            }
            break;
            case 8:
                //举报评论
                View targetView = adapter.getViewByPosition(recyclerView, position + 1, IdRes.iv_comment_more);
                if (targetView == null || !(entity instanceof CommitBean) || popupHelper == null) {
                    break;
                }
                String targetId = String.valueOf(((CommitBean) entity).getId());
                popupHelper.showReportPopup(null, null, targetView, targetId);
                break;
        }
    }

    @Override
    protected void onPreInitContent() {
        super.onPreInitContent();
        // The view model is created here, ahead of the view setup and loading steps that use it.
        viewModel = obtainViewModel(NewsVideoDetailVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            newsId = intent.getStringExtra("NEWS_ID");
            reviewType = intent.getStringExtra("IS_REVIEW");
            if (TextUtils.isEmpty(reviewType)) {
                reviewType = "2";
            }
            // Only the default "2" counts as normal mode. A missing or empty extra falls back to
            // "2".
            isReview = !"2".equals(reviewType);

            if (intent.hasExtra("VIDEO_CUR_POS")) {
                videoPosition = (intent.getLongExtra("VIDEO_CUR_POS", 0));
            }

            viewModel.setArticleId(newsId);
        }
        // Without an article id nothing can be loaded, so the screen closes with a toast.
        if (TextUtils.isEmpty(newsId)) {
            ToastUtils.showToast(StringRes.news_not_found);
            closeWithResult();
        }
    }

    @Override
    protected void onPreInit() {
        LifecycleAutoManager.attach(this);
    }

    /**
     * Sets up the refresh layout with load-more off until comments arrive, the player, title bar,
     * recycler view with its adapter, and the bottom bar, which is enabled only outside review
     * mode. The like views are looked up inside the bottom bar.
     */
    @Override
    protected void initViews() {
        refreshLayout = findViewCompat(IdRes.refresh_layout);

        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setEnableRefresh(true);
        initRefresh();
        setAutoLoadMoreEnabled(false);
        setLoadMoreEnabled(false);
        ((CommonTitleBar) findViewCompat(IdRes.title_bar)).setStatusBarEnabled(false);
        videoView = findViewCompat(IdRes.video_view);
        CommonTitleBar mTitleBar = findViewCompat(IdRes.title_bar);
        mTitleBar.setStatusBarMode(1);
        mTitleBar.setStatusBarColor(getResources().getColor(ColorRes.black_00));

        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView = findViewCompat(IdRes.recycler_view);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NewsVideoDetailQuickAdapter(new ArrayList<>(), this);
        adapter.bindToRecyclerView(recyclerView);

        bottomLayout = findViewCompat(IdRes.bottom_layout);
        bottomLayout.setType(1);
        bottomLayout.setVisibilityMode(2);
        bottomLayout.setEnabled(!isReview);

        likeButton = bottomLayout.findViewById(IdRes.like_layout);
        likeIcon = bottomLayout.findViewById(IdRes.iv_like);
        likeCountView = bottomLayout.findViewById(IdRes.tv_like_count);
        AppBarLayout appBarLayout = findViewById(IdRes.app_bar);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The app bar has no elevation when fully expanded and an elevation of 2 when
                // fully collapsed. Offsets in between leave the last value in place.
                if (offset == 0) {
                    appBarLayout.setTranslationZ(0);
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    appBarLayout.setTranslationZ(2);
                }
            }
        });

    }

    /**
     * Subscribes to two event channels for the lifetime of this screen: comment-count updates for
     * the selected comment and a close request used to limit stacked instances.
     */
    @Override
    protected void setUpContent(@Nullable Bundle savedInstanceState) {
        super.setUpContent(savedInstanceState);
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).observe(this, new Observer<CommentCountEvent>() {
            @Override
            public void onChanged(CommentCountEvent commentCountEvent) {
                // Events for any comment other than the selected one are ignored.
                if (selectedComment == null || selectedComment.getId() != commentCountEvent.getCommentId()) {
                    return;
                }
                // The reply count is only raised, never lowered, and only a true liked flag is
                // applied.
                if (selectedComment.getSonNum() < commentCountEvent.getCount()) {
                    adapter.updateReplyCount(selectedPosition, commentCountEvent.getCount());
                }
                if (commentCountEvent.getLiked() != null && commentCountEvent.getLiked()) {
                    adapter.updateLikeState(selectedPosition, commentCountEvent.getLiked());
                }
            }
        });
        LiveEventBus.get("key_close_news_video", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String s) {
                // With three screens open, the first observer to run closes its screen and lowers
                // the count to 2. An observer that runs after that sees 2 and stays open.
                // countLowered stops onDestroy from lowering the count again.
                if (openCount > 2) {
                    LonglinkConfigActivity.this.closeWithResult();
                    openCount--;
                    countLowered = true;
                }
            }
        });
    }

    @Override
    protected boolean tryInstallFactory(@Nullable Bundle savedInstanceState) {
        super.tryInstallFactory(savedInstanceState);
        // The count rises once per created screen. This method returns false whatever the
        // superclass returned.
        openCount++;
        return false;
    }

    /**
     * Only item type 1, a comment row, opens the reply bubble. It returns true to consume the long
     * press, and the comment is remembered as the selection.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter1, View view, int position) {
        NewsVideoDetailQuickAdapter newsVideoDetailQuickAdapter = (NewsVideoDetailQuickAdapter) adapter1;
        MultiItemEntity entity = newsVideoDetailQuickAdapter.getItem(position);
        if (entity != null) {
            int itemType = entity.getItemType();
            if (itemType == 1) {
                CommitBean article = (CommitBean) entity;
                newsVideoDetailQuickAdapter.getContentType(article);
                selectedComment = article;
                selectedPosition = position;
                showBubbleTip(recyclerView, article.getId());
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onViewClicked(View view) {
        try {
            int viewId = view.getId();
            // In review mode every click is ignored, including back and share.
            if (isReview) {
                return;
            }
            if (viewId == IdRes.like_layout) {
                ClickTracker.INSTANCE.trackClick();
                if (UserManager.getUserInfo() == null) {
                    ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                // The icon turns checked before the tag check. A null tag, as before bindArticle,
                // or a true tag sends no request.
                likeIcon.setImageResource(ResourceIds.ic_like_checked);
                if (likeButton.getTag() != null && !(boolean) likeButton.getTag()) {
                    likeButton.setTag(true);
                    viewModel.likeArticle();
                    // Type 0 is the article branch of updateLikeState, which ignores the id and
                    // position arguments.
                    updateLikeState(0, 0, 0, true);
                }

            } else if (viewId == IdRes.tv_share || viewId == IdRes.iv_share) {
                if (shareParam != null) {
                    showShareDialog();
                }
            } else if (viewId == IdRes.iv_back) {
                closeWithResult();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从发表评论页面返回时，把新发表的评论直接加入列表。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        // Only the post screen's result, with both request and result code 1001, is handled. The
        // returned bean is turned into a CommitBean by a JSON round trip, and a failed conversion
        // is printed and skipped.
        if (1001 == resultCode && requestCode == 1001) {
            PublishCommentResBean publishCommentResBean = (PublishCommentResBean) data.getSerializableExtra("return_data");
            if (publishCommentResBean != null) {
                CommitBean commitBean = null;
                try {
                    commitBean = JsonUtils.fromJson(JsonUtils.toJson(publishCommentResBean), CommitBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (commitBean != null) {
                    // When the new comment replies to the comment chosen through the bubble,
                    // comment detail opens again and the list is left alone.
                    if (replyId > 0 && String.valueOf(replyId).equals(commitBean.getReplyId()) && selectedComment != null) {
                        Navigator.openCommentDetail(this, viewModel.getArticleId(), selectedComment);
                    } else {
                        final UserInfo userInfo = UserManager.getUserInfo();
                        if (userInfo != null) {
                            commitBean.setHeadImgUrl(userInfo.getImg());
                        }
                        List<MultiItemEntity> commentEntities = adapter.getData();
                        if (null != commentEntities && commentEntities.size() > 0 && hasFooter) {
                            adapter.remove(commentEntities.size() - 1);
                        }
                        // The id is recorded so a later load-more page that includes this comment
                        // skips it.
                        deletedCommentIds.add(commitBean.getId());
                        // If no header exists yet, the header is added with the article count plus
                        // one, followed by the comment. Otherwise the comment goes before the
                        // tracked comments: with 3 related items, a header and 2 comments, the
                        // size after dropping the footer is 6, and 6 - 2 = 4 puts it right after
                        // the header.
                        if (!hasCommentHeader) {
                            adapter.addData(new CommentRootBean(6, 0, article.getCommentCount() + 1));
                            adapter.addData(commitBean);
                            hasCommentHeader = true;
                        } else if (adapter.getData() != null && adapter.getData().size() > displayedItems.size()) {
                            adapter.addData(adapter.getData().size() - myComments.size(), commitBean);
                        }
                        adapter.addData(new RootBean(5, 1));
                        hasFooter = true;
                        bottomLayout.setWriteComment(true);
                        myComments.add(commitBean);
                    }
                }
            }
        }
    }

    /**
     * Lowers the open count unless the close event already did, reports playback for the article
     * with -1, and releases the player and the web view, each in its own try so one failure does
     * not skip the other.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!countLowered) {
            openCount--;
        }
        if (article != null) {
            PlayReporter.report(hostContext, article.getId(), -1, "video");
        }
        if (videoView != null) {
            try {
                videoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (webView != null) {
            try {
                webView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only records the touch point for the reply bubble. Returning false lets the event go on to
     * the rows.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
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

    /**
     * Only the web view is paused here. The player's orientation handling is turned on in onResume
     * and off in onStop, so it works only while the screen is visible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != videoController) {
            videoController.setEnableOrientation(true);
        }
        if (videoView != null) {
            videoView.resume();
        }
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != videoController) {
            videoController.setEnableOrientation(false);
        }
    }

    @Override
    public void onElementClick(String action, int type, int position, List<String> list) {
        // A value of 2 opens an image preview at index position, with share data when available. A value
        // of 1 opens the link in a web page. An empty image list does nothing.
        if (type == 2) {
            if (!CountFormatter.isEmptyList(list)) {
                final ShareContent param = shareParam;
                if (null != param) {
                    final String shareTitle = param.getTitle();
                    final String link = param.getLink();
                    final String image = param.getImage();
                    // The content value is read, but the preview call below does not take it.
                    param.getContent();
                    final String shareContentType = param.getType();
                    Navigator.openImagePreview(this, list, position, shareTitle, link, image, shareContentType, article.getId(), "1");
                } else {
                    Navigator.openImagePreviewSimple(this, list, position);
                }
            }

        } else if (type == 1) {
            WebActivity.openWebWithBackButton(this, action, "", true, true, 0);
        }
    }

    /**
     * A null or empty list keeps whatever reasons the dialog already has.
     */
    public void showReportReasons(List<ReportAuthorReason> reasons) {
        if (null == reasons) {
            return;
        }
        if (reasons.size() == 0) {
            return;
        }
        tipOffDialog.setReasons(reasons);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // The bounds check guards against a position that is stale after the list changed.
        if (adapter1.getItemCount() > position) {
            MultiItemEntity it = ((NewsVideoDetailQuickAdapter) adapter1).getItem(position);
            if (it instanceof CommitBean) {
                final CommitBean bean = (CommitBean) it;
                selectedComment = bean;
                selectedPosition = position;
                Navigator.openCommentDetail(this, viewModel.getArticleId(), bean);
            } else if (it instanceof ArticleBean) {
                // Related articles open their own detail, passing whether the media type equals 1.
                Navigator.openNews(this,
                        ((ArticleBean) adapter1.getItem(position)).getId(),
                        ((ArticleBean) adapter1.getItem(position)).getMediaType() == 1 );
            }
        }
    }

    /**
     * When the player has a URL, the result carries the playback position, URL and news id under
     * result code Integer.MAX_VALUE. In a state other than 5 with position 0, the start offset is
     * sent instead: opened at 42000 ms and not yet played gives 42000. The screen finishes in
     * every case.
     */
    protected void closeWithResult() {
        if (null != videoView) {
            String playUrl = videoView.getmUrl();
            if (!TextUtils.isEmpty(playUrl)) {

                long time = videoView.getCurrentPosition();
                if (videoView.getCurrentPlayState() != 5) {
                    if (time == 0) {
                        time = videoPosition;
                    }
                }
                Intent data = new Intent();
                data.putExtra("CurrentPosition", time);
                data.putExtra("KEY_PLAYER_URL_", playUrl);
                data.putExtra("KEY_PLAYER_NEWS_ID", newsId);
                setResult(Integer.MAX_VALUE, data);
            }
        }
        finish();

    }

    private void setRelatedVisible(boolean show) {
        relatedContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private boolean isOwnArticle() {
        // Compares the article author's id with the logged-in user's id, and is false before an
        // article is bound.
        return article != null && article.getUserId() == UserManager.getUid();
    }

    private void onRetryClick(View v) {
        // Retry reruns the whole load setup, including rebuilding the loading helper.
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_news_video_detail;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeWithResult so the caller receives the playback position.
        closeWithResult();
    }
}
