/*
 * Shows one comment with its replies in a RecyclerView and lets the user reply, like, copy, report
 * or open a commenter's profile. onPreInitContent reads the comment or its ids from the Intent
 * into InfoCommentVM, initViews binds the views and adapter, and initData wires the dialogs,
 * listeners and LiveData observers. Replies arrive through sonCommentsLiveData and are rendered by
 * updateSonComments. The adapter list is kept as the parent comment, a RootBean(6, ...) header,
 * the replies mirrored in sonComments, and one trailing RootBean(5, ...) entry tracked by
 * hasFooter. finish posts the final comment count on LiveEventBus.
 */
package com.valnetra.sports.dsty1.ui.detail;

import element.ElementClickListener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.JsonUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.baselib.widget.input.SimpleInputView;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.dsty1.data.CommitBean;
import com.valnetra.sports.dsty1.data.CommitBeanList;
import com.valnetra.sports.dsty1.data.RootBean;
import com.valnetra.sports.dsty1.data.SonCommentList;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentResBean;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.widget.MyLinearLayoutManager;
import com.valnetra.sports.dsty1.widget.NewsDetailBottomLayout;
import com.valnetra.sports.dsty1.widget.TipOffDialog;
import com.valnetra.sports.dsty1.widget.TopicCommentDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.community.popup.ReportAuthorPopup;

import app.imageloader.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.comment.PublishCommentPresenter;

import skin.SkinManager;

import resources.AnimRes;
import app.resources3.ColorRes;
import app.resources3.DimenRes;
import resources.DrawableRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import skeleton.LoadingSkeleton;
import skeleton.SkeletonLoader;

import router.ARouterHelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import util.CountFormatter;

import toast.ToastUtils;

import callback.OnItemSelectListener;

import event.CommentCountEvent;

/**
 * ARouter registers this screen under this path string, so callers that navigate by path must use
 * exactly this value.
 */
@Route(path = "/INFORMATION/QAdH5LandPageActivity")
public class QAdH5LandPageActivity extends BaseRefreshActivity implements ElementClickListener,
  BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    private boolean                       pending               = false;
    /**
     * Tapping it finishes the activity; it is also handed to the action popup when the more icon
     * is pressed.
     */
    private ViewGroup                     backView;
    // 接收评论参数
    private String                        newsId                = null;
    private int                           commentId             = -1;           //要看的评论id
    private int                           mainCommentId         = -1;           //主评论id
    private int                           commentType           = -1;           //评论类型
    private String                        commentNewsType       = null;         //传递过来的type
    /**
     * When false, parentComment came from the Intent, so initViews can read its news id and id for
     * the bottom bar without a null check.
     */
    private boolean                       hasIdsOnly            = false;        //仅有ID信息，没有评论主体信息
    /**
     * When present, initListeners seeds the list with it and a reply header before the first
     * response arrives.
     */
    private CommitBean                    parentComment;                        //父评论
    private InfoCommentVM                 viewModel;
    private SmartRefreshLayout            refreshLayout;
    private PublishCommentPresenter       publishHelper;
    private SimpleInputView               inputView;
    private ViewGroup                     replyContainer;
    private RecyclerView                  recyclerView;
    private InforCommentQuickAdapter      adapter;
    private PlaceholderView               placeholderView;
    private NewsDetailBottomLayout        bottomLayout;
    private RelativeLayout                titleBar;
    private ProgressBar                   loadingBar;
    private Selector                      tabSelector;
    private TextView                      replyCountText;
    /**
     * Set by onItemLongClick; a newly published reply whose reply id equals this comment's id gets
     * it attached as its parent.
     */
    private CommitBean                    replyTarget           = null;
    private boolean                       loaded                = false;
    // 全部回复中，已发布的ids
    private List<Integer>                 submittedIds          = new ArrayList<>();
    // 消息操作弹框
    private ReportAuthorPopup             actionPopup;
    /**
     * Passed to actionPopup.showReportPopup as the anchor for the popup.
     */
    private View                          anchorView;
    // 列表末尾是否已添加尾部条目
    private boolean                       hasFooter             = false;
    /**
     * Holds the replies currently in the adapter, including ones published here. The insert index
     * for a new reply is the list size minus this size, and a reload removes these entries before
     * adding the fresh page.
     */
    private List<CommitBean>              sonComments           = new ArrayList<>();
    /**
     * Shared 500 ms debounce timestamp for the sort selector and for the type 5 child click.
     */
    private long                          lastClickTime;
    private TopicCommentDialog            commentDialog;
    private TipOffDialog                  tipOffDialog;
    /**
     * Records the list position whose action dialog was opened last.
     */
    private int                           selectedPosition;
    /**
     * The entity whose action dialog was opened last; the tip-off handler casts it to CommitBean
     * to get the reported id.
     */
    private MultiItemEntity               reportTarget;
    /**
     * The content layout; the skeleton is bound to it and it is hidden once data or an error
     * arrives.
     */
    private View                          loadingAnchor;
    /**
     * Created only in day mode when no parent comment was passed, so every hide call first checks
     * it for null.
     */
    private LoadingSkeleton               loadingDialog;

    /**
     * Makes the status bar transparent with light icons, while the navigation bar icon shade
     * follows isStatusBarDarkFont().
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
          .statusBarColor(ColorRes.transparent)
          .navigationBarDarkIcon(isStatusBarDarkFont())
          .statusBarDarkFont(false)
          .init();
    }

    /**
     * Locks the screen to portrait; if setRequestedOrientation throws, the exception is printed
     * and the screen still opens.
     */
    @Override
    protected void initLoader() {
        super.initLoader();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every scroll. While the first visible child holds layout_comment_header, any offset
     * above zero shows titleBar. For example, an offset of 12 with a 300 px header gives 0.04, so
     * the bar shows, and an offset of 0 hides it. If the header sits in the second child, the bar
     * is hidden. A null child, as with fewer than two rows, throws inside the try and leaves the
     * bar unchanged.
     */
    private void updateTitleVisibility() {
        //滚动距离
        try {
            // This is the whole list's scroll offset, not the header's own position, so it grows
            // past the header height as the user scrolls on.
            int scrollY = recyclerView.computeVerticalScrollOffset();
            // 尝试获取第一项和第二项的View
            View headerView = recyclerView.getChildAt(0); // 第一项
            View titleHeaderView = recyclerView.getChildAt(1); // 第二项
            //获取View的高度
            if (headerView.findViewById(IdRes.layout_comment_header) != null) {
                // Negative offsets, as during overscroll, are clamped to 0 so the bar stays
                // hidden.
                float scrollPercent = scrollY > 0 ? scrollY * 1f : 0;
                float percent = scrollPercent / headerView.findViewById(IdRes.layout_comment_header).getMeasuredHeight();
                /**
                 * 控制显示顶部title：
                 * 滚出百分比大于0时显示，否则隐藏
                 */
                if (percent > 0) {
                    titleBar.setVisibility(View.VISIBLE);
                } else {
                    titleBar.setVisibility(View.GONE);

                }
            } else if (titleHeaderView.findViewById(IdRes.layout_comment_header) != null) {
                //是标题头第二项
                titleBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回复指定的评论
     */
    private void publishReply(int commentId) {
        publishHelper.setRequestCode(1001);
        publishHelper.setNewsId(viewModel.getNewsId());
        publishHelper.setReplyId(String.valueOf(commentId));
        inputView.postDelayed(this::showInputView, 50);
    }

    /**
     * Registered in initData as the presenter's result callback. The input is always hidden and
     * cleared, but a reply is added only when both codes are 1001 and the payload is a
     * PublishCommentResBean. The new reply goes directly after the header, the footer is
     * re-appended and the local count rises by one.
     */
    private void onPublishResult(int requestCode, int resultCode, @Nullable Object data) {
        inputView.setVisibility(View.GONE);
        inputView.clearInput();

        if (1001 == resultCode && requestCode == 1001) {
            PublishCommentResBean res = data instanceof PublishCommentResBean ? (PublishCommentResBean) data : null;
            CommitBean newItem = null;
            if (res != null) {
                try {
                    // The JSON round trip copies fields with matching names from the response bean
                    // into a CommitBean; if it throws, newItem stays null and nothing is inserted.
                    newItem = JsonUtils.fromJson(JsonUtils.toJson(res), CommitBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (newItem != null) {
                    // 移除列表末尾的尾部条目
                    if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooter) {
                        // The trailing footer is dropped first so the size arithmetic below counts
                        // only the parent, header and replies.
                        adapter.getData().remove(adapter.getData().size() - 1);
                        adapter.notifyDataSetChanged();
                    }
                    // The reply id is a String, so the target id is converted before comparing.
                    if (replyTarget != null && (String.valueOf(replyTarget.getId()).equals(newItem.getReplyId()))) {
                        newItem.setParent(replyTarget);
                    }

                    // Remembered so a later appended page from the server does not list this reply
                    // a second time.
                    submittedIds.add(newItem.getId());
                    UserInfo loginInfo = UserManager.getUserInfo();
                    if (loginInfo != null) {
                        newItem.setHeadImgUrl(loginInfo.getImg());
                    }
                    // Example: the list is parent, header, r1, r2 with sonComments of size 2, so
                    // the index is 4 - 2 = 2 and the reply lands right after the header. Adding it
                    // to sonComments below keeps the next insert at index 2 as well, so the newest
                    // reply stays on top.
                    adapter.addData(adapter.getData().size() - sonComments.size(), newItem);
                    // This count is what finish reports through KEY_INFOR_COMMENT_COUNT.
                    viewModel.setCommentCount(viewModel.getCommentCount() + 1);
                    // Re-appends the footer in its with-replies form, matching hasFooter = true
                    // below.
                    adapter.addData(new RootBean(5, 1));
                    adapter.notifyDataSetChanged();
                    hasFooter = true;
                    bottomLayout.setWriteComment(true);
                    sonComments.add(newItem);
                }
            }
        }
    }

    /**
     * Called by the bottom bar with the target ids. It configures the presenter under request code
     * 1001 and opens the keyboard at once; the placeholder argument is not applied here.
     */
    private void showInput(String newsId, String replyId, String commentPlaceHolder) {
        publishHelper.setNewsId(newsId);
        publishHelper.setReplyId(replyId);
        publishHelper.setRequestCode(1001);
        inputView.setVisibility(View.VISIBLE);
        inputView.showKeyboard();
    }

    /**
     * Target of the delayed post in publishReply.
     */
    private void showInputView() {
        inputView.setVisibility(View.VISIBLE);
        inputView.showKeyboard();
    }

    /**
     * Builds the action menu for a reply. Reply and copy entries are always added, and a report
     * entry is added only when the comment is not the user's own. The initData handler branches on
     * 0, 1 and 2 for reply, copy and report, the same order the entries are added here.
     */
    private void showReportDialog(int position, MultiItemEntity entity) {
        try {
            // Item type 0 entries get no menu. Any other entity is cast to CommitBean, so a
            // non-comment item throws and the catch below swallows it.
            if (entity == null || entity.getItemType() == 0) {
                return;
            } else {
                reportTarget = entity;
                this.selectedPosition = position;
                // Closes an open dialog before its list is replaced and it is shown again.
                if (commentDialog.isShowing()) {
                    commentDialog.dismiss();
                }
                List<ReportAuthorReason> commentList = new ArrayList<>();
                ReportAuthorReason cad = new ReportAuthorReason();
                ReportAuthorReason ced = new ReportAuthorReason();
                ReportAuthorReason csd = new ReportAuthorReason();
                cad.setEntity((CommitBean) entity);
                cad.setContent(((CommitBean) entity).getContent());
                ced.setEntity((CommitBean) entity);
                ced.setContent(((CommitBean) entity).getContent());
                csd.setEntity((CommitBean) entity);
                csd.setContent(((CommitBean) entity).getContent());
                cad.setReason(ResourceUtils.getString(StringRes.reply));
                ced.setReason(ResourceUtils.getString(StringRes.copy));
                commentList.add(cad);
                commentList.add(ced);
                //判断是否是自己的评论
                if (isSelfUser(Long.parseLong(((CommitBean) entity).getUserId()))) {
                    csd.setReason(ResourceUtils.getString(StringRes.delete));
                } else {
                    csd.setReason(ResourceUtils.getString(StringRes.report));
                    commentList.add(csd);
                }
                commentDialog.setData(commentList);
                commentDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Renders each sonCommentsLiveData result. When isLoadMore is true, the replies are rebuilt:
     * the list is built from scratch if empty, or the old replies are swapped for the new page.
     * When it is false, the page is appended after filtering out replies published here. Either
     * way the footer is removed and re-added so exactly one trailing RootBean(5, ...) remains.
     */
    public void updateSonComments(SonCommentList data, boolean isLoadMore) {
        // Any response ends the skeleton phase.
        if (loadingDialog != null) {
            loadingDialog.hide();
            if (loadingAnchor != null) {
                loadingAnchor.setVisibility(View.GONE);
            }
        }
        // Refresh-only cleanup; the flag is set by onRefresh, by the sort handlers and at the end
        // of initViews.
        if (viewModel.isRefresh()) {
            dismissLoadingDialog();
            adapter.makeProgressInvisible();
            loadingBar.setVisibility(View.GONE);

        }
        // The adapter and the refresh layout both follow the view model's has-more flag, so
        // load-more stays off until a page reports more data.
        adapter.setHasMore(viewModel.hasMore());
        setLoadMoreEnabled(viewModel.hasMore());
        finishRefreshing();
        finishLoadingMore();
        if (data != null) {
            // The response's parent becomes the reply target for the bottom bar and the view
            // model's comment id, which covers launches that passed only ids.
            CommitBean parent = data.getParent();
            int sonTotal = 0;
            if (parent != null) {
                sonTotal = parent.getSonNum();
                adapter.setReplyToId(parent.getId());
                bottomLayout.setCommentParams(1, parent.getNewsId(), String.valueOf(parent.getId()), 1);
                viewModel.setCommentId(parent.getId());
            }
            // Shows 0 replies when the response has no parent.
            String descContent = sonTotal + "条回复";
            replyCountText.setText(descContent);
            if (isLoadMore) {
                List<MultiItemEntity> itemEntities = adapter.getData();
                // On an empty list, the parent, a RootBean(6, 0, total) header and the replies are
                // added, but no footer, and hasFooter is left as it was.
                if (itemEntities != null && itemEntities.isEmpty()) {
                    itemEntities.add(data.getParent());
                    itemEntities.add(new RootBean(6, 0, sonTotal));
                    if (hasSonComments(data)) {
                        itemEntities.addAll(data.getSonComments()
                          .getList());
                        // sonComments now refers to the same list object whose items were just
                        // added to the adapter.
                        sonComments = data.getSonComments()
                          .getList();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // The list already holds content, such as the parent seeded by initListeners.
                    // The footer and the previous replies are removed, then the new page and a
                    // fresh footer are added.
                    if (hasSonComments(data)) {
                        if (itemEntities.size() > 0 && hasFooter) {
                            itemEntities.remove(itemEntities.size() - 1);
                        }
                        if (!sonComments.isEmpty()) {
                            // Removes entries equal to the previous replies, so a reload or sort
                            // change replaces them instead of stacking a second copy.
                            itemEntities.removeAll(sonComments);
                        }
                        int startPosition = itemEntities.size();
                        itemEntities.addAll(data.getSonComments()
                          .getList());
                        itemEntities.add(new RootBean(5, 1));
                        bottomLayout.setWriteComment(true);
                        hasFooter = true;
                        // Old replies were removed and new ones inserted, so the whole list is
                        // rebound.
                        adapter.notifyDataSetChanged();
                        sonComments = data.getSonComments()
                          .getList();
                    } else {
                        if (itemEntities.size() > 0 && hasFooter) {
                            itemEntities.remove(itemEntities.size() - 1);
                        }
                        if (!sonComments.isEmpty()) {
                            itemEntities.removeAll(sonComments);
                        }
                        // Without replies, the footer is added in its empty form and the bottom
                        // bar's write-comment state is turned off.
                        adapter.addData(new RootBean(5, 0));
                        adapter.notifyDataSetChanged();
                        bottomLayout.setWriteComment(false);
                        hasFooter = true;
                    }
                }
                // Ends the refresh phase. submittedIds is cleared because a freshly loaded page
                // already contains the server's copy of any reply published earlier.
                viewModel.setRefresh(false);
                submittedIds.clear();
                CommitBeanList sonComments = data.getSonComments();
                // With replies, the refresh layout takes the remaining weight and the empty-reply
                // container hides. Without them, the layout wraps its content and the container
                // shows below it.
                boolean hasData = sonComments != null && sonComments.getList() != null && !sonComments.getList()
                  .isEmpty();
                if (hasData) {
                    replyContainer.setVisibility(View.GONE);
                    LinearLayout.LayoutParams rcp = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                    rcp.height = 0;
                    rcp.weight = 1;
                    refreshLayout.setLayoutParams(rcp);
                } else {
                    replyContainer.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams rcp = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                    rcp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rcp.weight = 0;
                    refreshLayout.setLayoutParams(rcp);
                }
            } else {
                // Append branch: the new page is filtered, added to sonComments and placed before
                // a new footer.
                if (hasSonComments(data)) {
                    List<CommitBean> addList = data.getSonComments()
                      .getList();
                    // Iterates backwards so removing an item does not shift the indices still to
                    // be visited. For example, with ids [7, 9, 11] and 9 submitted, index 1 is
                    // removed and indices 0 and 2 were already or still correct.
                    for (int i = addList.size() - 1; i >= 0; i--) {
                        if (submittedIds.contains(addList.get(i).getId())) {
                            addList.remove(i);
                        }
                    }

                    sonComments.addAll(data.getSonComments()
                      .getList());
                    // The footer comes off before the page is appended so it ends up last again.
                    if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooter) {
                        adapter.getData().remove(adapter.getData().size() - 1);
                        adapter.notifyDataSetChanged();
                    }
                    adapter.addData(data.getSonComments()
                      .getList());
                    adapter.addData(new RootBean(5, 1));
                    bottomLayout.setWriteComment(true);
                    hasFooter = true;
                } else {
                    // No more replies: only the footer is swapped for its empty form.
                    List<MultiItemEntity> items = adapter.getData();
                    if (items != null && items.size() > 0 && hasFooter) {
                        items.remove(items.size() - 1);
                    }

                    adapter.addData(new RootBean(5, 0));
                    bottomLayout.setWriteComment(false);
                    hasFooter = true;
                }
            }
        }
    }

    /**
     * Called when a successful response has no parent comment. Only code 1 is handled: loaders
     * stop, during a refresh the footer becomes its empty form, and load-more is disabled.
     */
    public void onSonCommentsError(int codeType) {

        if (codeType == 1) {
            if (loadingDialog != null) {
                loadingDialog.hide();
                if (loadingAnchor != null) {
                    loadingAnchor.setVisibility(View.GONE);
                }
            }
            if (viewModel.isRefresh()) {
                dismissLoadingDialog();
                adapter.makeProgressInvisible();
                loadingBar.setVisibility(View.GONE);
                // 移除列表末尾的尾部条目
                if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooter) {
                    adapter.getData().remove(adapter.getData().size() - 1);
                }
                adapter.addData(new RootBean(5, 0));
                bottomLayout.setWriteComment(false);
                hasFooter = true;
            }
            finishRefreshing();
            finishLoadingMore();
            setLoadMoreEnabled(false);
        }
    }

    /**
     * Called on a LiveData error. All loading indicators are hidden for any code; for code 1 the
     * placeholder shows the no-network text, and during a refresh the footer switches to its empty
     * form.
     */
    public void showErrorState(int codeType) {

        if (loadingDialog != null) {
            loadingDialog.hide();
            if (loadingAnchor != null) {
                loadingAnchor.setVisibility(View.GONE);
            }
        }
        dismissLoadingDialog();
        hideLoadingView();
        adapter.makeProgressInvisible();
        loadingBar.setVisibility(View.GONE);
        //显示网络异常/空视图
        if (codeType == 1) {
            finishRefreshing();
            finishLoadingMore();
            placeholderView.setEmptyImage(DrawableRes.vector_default_data_empty);
            showPlaceholderMessage(ResourceUtils.getString(StringRes.no_net));
            if (viewModel.isRefresh()) {
                // 移除列表末尾的尾部条目
                if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooter) {
                    adapter.getData().remove(adapter.getData().size() - 1);
                }
                adapter.addData(new RootBean(5, 0));
                bottomLayout.setWriteComment(false);
                hasFooter = true;
            }
        }
    }

    /**
     * Applies a like locally. Request type 0 increments the number in tv_like_num, which must be
     * plain digits or parseInt throws, and then posts the news id on KEY_NEWS_LIKE. Request type 1
     * updates the matching comment in the list. A false isLike leaves counts as they were and
     * shows the request-error toast.
     */
    public void onLikeChanged(int requestType, int commentId, int position, boolean isLike) {
        if (requestType == 0) {
            //新闻
            if (isLike) {
                String numString = ((TextView) findViewCompat(IdRes.tv_like_num)).getText()
                  .toString();
                int count = 0;
                if (!TextUtils.isEmpty(numString)) {
                    count = Integer.parseInt(numString);
                }
                count++;
                ((TextView) findViewCompat(IdRes.tv_like_num)).setText(String.valueOf(count));
                LiveEventBus.get("KEY_NEWS_LIKE", String.class)
                  .post(viewModel.getNewsId());
            }
        } else if (requestType == 1) {
            List<MultiItemEntity> infoComments = adapter.getData();
            // Guards against a stale position after the list shrank.
            if (!CountFormatter.isEmpty(infoComments) && position < infoComments.size()) {
                // If the item at the position is a CommitBean with a different id, nothing is
                // updated and no scan runs; the scan below runs only when that item is not a
                // CommitBean.
                MultiItemEntity entity = adapter.getItem(position);
                boolean isMatched = false;
                if (entity != null && entity instanceof CommitBean) {
                    CommitBean info = (CommitBean) entity;
                    isMatched = info.getId() == commentId;
                    if (isMatched) {
                        // A visible holder is updated in place; otherwise the row is rebound when
                        // it scrolls back into view.
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);

                        info.setLike(isLike);
                        // Adds one only for a like. For example, 4 becomes 5, while a false flag
                        // keeps 4.
                        info.setLikeCount(info.getLikeCount() + (isLike ? 1 : 0));
                        if (viewHolder != null) {
                            adapter.updateLikeView(info, (BaseViewHolder) viewHolder);
                        } else {
                            adapter.notifyItemChanged(position);
                        }

                    }
                } else {
                    // index follows the adapter position of each scanned item so the matching row
                    // can be found or notified.
                    int index = 0;
                    CommitBean comment = null;
                    for (MultiItemEntity item : infoComments) {
                        //是同一个帖子数据
                        boolean isSearch = false;
                        if (item instanceof CommitBean) {
                            comment = (CommitBean) item;
                            isSearch = comment.getId() == commentId;
                        }
                        if (isSearch) {
                            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(index);
                            comment.setLike(isLike);
                            comment.setLikeCount(comment.getLikeCount() + (isLike ? 1 : 0));
                            if (viewHolder != null) {

                                adapter.updateLikeView(comment, (BaseViewHolder) viewHolder);
                            } else {
                                adapter.notifyItemChanged(index);
                            }
                        }
                        index++;
                    }
                }
            }
        }
        if (!isLike) {
            ToastUtils.show(StringRes.err_request_error);
        }
    }

    /**
     * Needs the adapter, the views and the presenter from initViews, and the view model from
     * onPreInitContent, to be set already. Reasons are requested here so the tip-off dialog is
     * usually filled before the user reports.
     */
    @Override
    protected void initData() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QAdH5LandPageActivity.this.finish();
            }
        });
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(this::onRetryClick);
        }
        adapter.setOnItemClickListener(this);
        adapter.setOnElementClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Action menu for a reply; showReportDialog fills it with entries.
        commentDialog = new TopicCommentDialog(hostContext);
        commentDialog.setOnItemSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelect(ReportAuthorReason item, int entity) {
                try {
                    commentDialog.dismiss();
                    if (entity == 0) {
                        // Reply opens the input aimed at the selected comment's id.
                        publishReply(((CommitBean) item.getEntity()).getId());
                    } else if (entity == 1) {
                        // 复制评论
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the comment's content as plain text to the system clipboard.
                        cm.setPrimaryClip(ClipData.newPlainText("Label", item.getContent()));
                        showToastLong(ResourceUtils.getString(StringRes.copy_suc));
                    } else if (entity == 2 && !isSelfUser(Long.parseLong(((CommitBean) item.getEntity()).getUserId()))) {
                        //举报理由未加载时提示并重新请求
                        List<ReportAuthorReason> items = tipOffDialog.getReasons();
                        // showTipOffReasons fills the reasons from reportReasonsLiveData. An empty
                        // list means they have not arrived yet, so a failure toast is shown and
                        // they are requested again.
                        if (items != null && items.size() > 0) {
                            tipOffDialog.show();
                        } else {
                            showToastLong(ResourceUtils.getString(StringRes.report_fail));
                            viewModel.loadReportReasons();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The report reason picker. A logged-out user is sent to login; otherwise the reason and
        // the id of reportTarget go to the view model.
        tipOffDialog = new TipOffDialog(hostContext);
        tipOffDialog.setOnItemSelectListener(new OnItemSelectListener<ReportAuthorReason>() {
            @Override
            public void onItemSelect(ReportAuthorReason item, int entity) {
                tipOffDialog.dismiss();
                if (UserManager.getUserInfo() == null) {
                    Navigator.toLogin(QAdH5LandPageActivity.this);
                } else {
                    String commentId = String.valueOf((((CommitBean) reportTarget)).getId());
                    viewModel.reportComment(item, commentId);
                }
            }
        });

        viewModel.loadReportReasons();
        // Shows the adapter's current sort on the selector without firing its click listener.
        tabSelector.setSelectItemNoAction(adapter.isSortByLatest() ? 1 : 0);
        tabSelector.setOnItemClickListener(position -> {
            // Clicks within 500 ms of the last one, or while the adapter reports its progress
            // hidden, only hide the spinners. For example, clicks at 1000 ms and 1300 ms differ by
            // 300, so the second is ignored.
            if (System.currentTimeMillis() - lastClickTime < 500 || adapter.isProgressHidden()) {
                adapter.makeProgressInvisible();
                loadingBar.setVisibility(View.GONE);
                return;
            }
            lastClickTime = System.currentTimeMillis();
            loadingBar.setVisibility(View.VISIBLE);
            // Position 1 selects sort by latest. The list is reloaded as a refresh so
            // updateSonComments replaces the replies.
            adapter.setSortByLatest(position == 1);
            adapter.notifyDataSetChanged();

            viewModel.setSortByLatest(adapter.isSortByLatest());
            viewModel.setRefresh(true);
            viewModel.loadComments();
        });
        // Every scroll step re-checks whether the top title bar should show.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateTitleVisibility();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // A result with a parent comment is rendered, and one without is handled as error code 1.
        // The Boolean from getData() chooses between the rebuild and append branches of
        // updateSonComments.
        viewModel.sonCommentsLiveData.observe(this, new LiveDataObserver<SonCommentList>() {
            @Override
            public void onSuccess(SonCommentList data) {
                if (data != null && data.getParent() != null) {
                    updateSonComments(data, (Boolean) getData());
                } else {
                    onSonCommentsError(1);
                }
            }

            @Override
            public void onError(int code, String message) {

                showErrorState(1);
            }
        });

        // Errors are ignored because the report action requests the reasons again when they are
        // missing.
        viewModel.reportReasonsLiveData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                showTipOffReasons(data);
            }
        });
        //评论发布回调
        publishHelper.setOnPublishResultListener(this::onPublishResult);
        // The send button hands the text to the presenter; its outcome comes back through
        // onPublishResult.
        inputView.setOnSendListener((content) -> {
            sendText(content);
        });
        // The bottom bar opens the input with its own news and reply ids.
        bottomLayout.setOnInputListener(this::showInput);
    }

    /**
     * Seeds the list with the parent and header when a parent comment was passed; otherwise it
     * shows the skeleton in day mode. It then starts the first load. The retry button calls it
     * again; the empty-list check prevents seeding twice, but a new popup is created each time.
     */
    @Override
    protected void initListeners() {
        loadingAnchor = findViewCompat(IdRes.layout_content);
        if (parentComment != null) {
            int totalSize = parentComment.getSonNum();
            // Skipped when the list already has rows, such as on a retry after data arrived.
            if (adapter.getData().isEmpty()) {
                List<MultiItemEntity> comments = new ArrayList<>();
                comments.add(parentComment);
                comments.add(new RootBean(6, 0, totalSize));
                adapter.addData(comments);
                adapter.notifyDataSetChanged();
            }
            hideLoadingView();
        } else {
            // In night mode no skeleton is created and loadingDialog stays null.
            if (!SkinManager.getInstance().isNightMode()) {
                loadingDialog = SkeletonLoader.bind(loadingAnchor)
                  .load(LayoutRes.layout_comment_skeleton)
                  .duration(1000)
                  .shimmer(true)
                  .color(ColorRes.white)
                  .angle(0)
                  .show();
            }
        }
        // Placeholder reply count until the response supplies the parent's own count.
        int totalSize = parentComment != null ? parentComment.getSonNum() : 0;
        String descContent = totalSize + "条回复";
        replyCountText.setText(descContent);
        setNoMoreDataEnabled(false);
        // The first load goes through the same path as pull-to-refresh.
        onRefresh();

        // 评论操作弹框
        actionPopup = new ReportAuthorPopup(this, this, 3);


    }

    /**
     * The next page arrives through sonCommentsLiveData like the first one.
     */
    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        viewModel.loadMoreComments();
    }

    /**
     * Sets the refresh flag so updateSonComments runs its refresh-only cleanup for this load.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        viewModel.setRefresh(true);
        viewModel.loadComments();
    }

    /**
     * Dispatches on the click type the adapter assigns to the tapped view. Types 3 and 6 cast the
     * item to CommitBean without a type check; unknown types do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        InforCommentQuickAdapter marketQuickAdapter1 = (InforCommentQuickAdapter) adapter;
        int type = marketQuickAdapter1.getClickType(view);
        View report;
        MultiItemEntity item = marketQuickAdapter1.getItem(position);
        if (item == null) {
            return;
        }
        switch (type) {
            case 5:
                {
                    // Same 500 ms debounce and progress check as the sort selector.
                    if (System.currentTimeMillis() - lastClickTime < 500 || this.adapter.isProgressHidden()) {
                        this.adapter.makeProgressInvisible();
                        loadingBar.setVisibility(View.GONE);
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    // Syncs the selector to the adapter's sort before reloading the list as a
                    // refresh.
                    tabSelector.setSelectItemNoAction(this.adapter.isSortByLatest() ? 1 : 0);
                    this.adapter.hideProgressBar();
                    viewModel.setSortByLatest(this.adapter.isSortByLatest());
                    viewModel.setRefresh(true);
                    viewModel.loadComments();
                }
                break;
            case 3: //点赞
                if (UserManager.getUserInfo() == null) {
                    ARouterHelper.getInstance()
                      .build("/USER/LoginRegisterActivity")
                      .navigation(this);
                    return;
                }
                // Only unliked comments send a request, so an existing like is never removed here.
                // The row is updated right away, before the request finishes.
                if (!((CommitBean) item).isLike()) {
                    viewModel.likeComment((((CommitBean) item).getId()));
                    onLikeChanged(1, ((CommitBean) item).getId(), position, true);
                }
                break;
            case 6: // 打开用户主页
                // The profile screen gets the user id as parsed by CountFormatter.parseId, with 0
                // as its last argument.
                TemplateSliceActivity.start(
                  this,
                  CountFormatter.parseId(((CommitBean) item).getUserId()),
                  0);
                break;
            case 7:
                // Handled exactly like a long press on the row.
                onItemLongClick(adapter, view, position);
                break;
            case 8: // 操作ICON 点击事件
                // Opens the action popup anchored near the row's more icon, if that view exists
                // for the position.
                report =
                  marketQuickAdapter1.getViewByPosition(recyclerView, position, IdRes.iv_comment_more);
                if (report != null && item instanceof CommitBean && actionPopup != null) {
                    String commentId = String.valueOf(((CommitBean) item).getId());
                    actionPopup.showReportPopup(
                      backView, anchorView, report, commentId);
                }
                break;
        }
    }

    @Override
    protected void onPreInitContent() {
        super.onPreInitContent();
        viewModel = obtainViewModel(InfoCommentVM.class);
        Intent intent = getIntent();

        if (intent != null) {
            parentComment = (CommitBean) intent.getSerializableExtra("COMMENT");
            if (parentComment != null){
                viewModel.setNewsId(parentComment.getNewsId());
                viewModel.setCommentId(parentComment.getId());
                hasIdsOnly = false;
            } else {
                hasIdsOnly = true;
                commentId = intent.getIntExtra("COMMENT_ID", -1);
                commentType = intent.getIntExtra("COMMENT_TYPE", -1);
                mainCommentId = intent.getIntExtra("MAIN_COMMENT_ID", -1);
                newsId = intent.getStringExtra("NEWS_ID");
                commentNewsType = intent.getStringExtra("COMMENT_NEWS_TYPE");
                viewModel.setNewsId(newsId);
                viewModel.setCommentId(commentId);
                // The main comment id is passed only for a comment type above 0; -1, the default
                // when the extra is absent, skips it.
                if (commentType > 0) {
                    viewModel.setMainCommentId(mainCommentId);
                }
            }
        }
    }

    @Override
    protected void initViews() {
        inputView = findViewById(IdRes.input_view);
        // Hidden in a post, after the view is attached, so the input starts closed.
        inputView.post(this::hideInput);
        publishHelper = new PublishCommentPresenter(this, 1);

        anchorView = findViewCompat(IdRes.view_popup_anchor);
        backView = (ViewGroup) findViewCompat(IdRes.layout_back);
        View titleContainer = findViewCompat(IdRes.layout_title);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) titleContainer.getLayoutParams();
        // The title sits below the status bar plus 44 dp. For example, a 72 px status bar at
        // density 3 gives 72 + 132 = 204 px.
        llp.topMargin = getStatusBarHeight() + (int) getResources().getDimension(DimenRes.dp_44);
        titleBar = (RelativeLayout) findViewCompat(IdRes.rl_title_bar);
        //显示小菊花
        loadingBar = (ProgressBar) findViewCompat(IdRes.progress_loading);
        tabSelector = (Selector) findViewCompat(IdRes.selector_sort);
        tabSelector.initView();

        refreshLayout = (SmartRefreshLayout) findViewCompat(IdRes.refresh_layout);
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setEnableRefresh(true);
        // Auto and manual load-more start off; updateSonComments turns load-more on when the view
        // model has more pages.
        initRefresh();
        setAutoLoadMoreEnabled(false);
        setLoadMoreEnabled(false);
        placeholderView = (PlaceholderView) findViewCompat(IdRes.placeholder_view);
        replyContainer = (ViewGroup) findViewCompat(IdRes.layout_empty_reply);
        replyCountText = (TextView) findViewCompat(IdRes.tv_reply_count);
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = (RecyclerView) findViewCompat(IdRes.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InforCommentQuickAdapter(null, this);
        recyclerView.setAdapter(adapter);
        bottomLayout = (NewsDetailBottomLayout) findViewCompat(IdRes.bottom_layout);
        bottomLayout.setType(1);
        bottomLayout.setVisibilityMode(1);
        // Only the full-comment launch can set the bottom bar here; the ids-only launch sets it
        // when the response's parent arrives.
        if (!hasIdsOnly) {
            bottomLayout.setCommentParams(
              1, parentComment.getNewsId(), String.valueOf(parentComment.getId()), 1);
            viewModel.setCommentId(parentComment.getId());
        }
        viewModel.setRefresh(true);
    }

    @Override
    public void finish() {
        Boolean isLike = null;
        try {
            List<MultiItemEntity> data = adapter.getData();
            CommitBean entity;
            if (data!= null && !data.isEmpty()) {
                // If the first row is not a CommitBean, the cast throws and isLike stays null in
                // the posted event.
                entity = (CommitBean) data.get(0);
                if (entity != null){
                    isLike = entity.isLike();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (viewModel != null) {
                LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class)
                  .post(new CommentCountEvent(viewModel.getCommentCount(), viewModel.getCommentId(), isLike));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            super.finish();
            overridePendingTransition(0, AnimRes.info_dialog_exit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity item = ((InforCommentQuickAdapter) adapter).getItem(position);

        if (!UserManager.isLogin()) {
            Navigator.toLogin(this);
            return false;
        }

        if (item != null) {
            int type = item.getItemType();
            // 仅对子评论弹出操作框
            if (type == 1 && position > 0) {
                replyTarget = (CommitBean) item;
                showReportDialog(position, item);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onViewClicked(View view) {
        // The action icon or text shows a toast; the close icon finishes the screen and so posts
        // the count event.
        if (view.getId() == IdRes.iv_action || view.getId() == IdRes.tv_action) {
            ToastUtils.show(StringRes.send_action);
        } else if (view.getId() == IdRes.iv_close) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && 1001 == resultCode && requestCode == 1001) {
            PublishCommentResBean res = data.getParcelableExtra("return_data");
            if (res != null) {
                CommitBean newItem = null;
                try {
                    newItem = JsonUtils.fromJson(JsonUtils.toJson(res), CommitBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (newItem != null) {
                    // 移除列表末尾的尾部条目
                    if (adapter.getData() != null && adapter.getData().size() > 0 && hasFooter) {
                        adapter.getData().remove(adapter.getData().size() - 1);
                        adapter.notifyDataSetChanged();
                    }
                    if (replyTarget != null && (String.valueOf(replyTarget.getId()).equals(newItem.getReplyId()))) {
                        newItem.setParent(replyTarget);
                    }

                    submittedIds.add(newItem.getId());
                    UserInfo loginInfo = UserManager.getUserInfo();
                    if (loginInfo != null) {
                        newItem.setHeadImgUrl(loginInfo.getImg());
                    }
                    adapter.addData(adapter.getData().size() - sonComments.size(), newItem);
                    viewModel.setCommentCount(viewModel.getCommentCount() + 1);
                    adapter.addData(new RootBean(5, 1));
                    adapter.notifyDataSetChanged();
                    hasFooter = true;
                    bottomLayout.setWriteComment(true);
                    sonComments.add(newItem);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onElementClick(String action, int type, int position, List<String> list) {
        if (type != 2) {
            if (type == 1) {
                WebActivity.openWebWithBackButton(this, action, "", true, true, 0);
            }
        } else if (!CountFormatter.isEmpty(list)) {
            Navigator.previewImages(this, list, position);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Null or empty lists are ignored, so reasons already in the dialog are kept.
     */
    public void showTipOffReasons(List<ReportAuthorReason> list) {
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        tipOffDialog.setReasons(list);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that initViews looks up.
        return LayoutRes.qa_activity_h5_land_page_activity;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItemCount() > position) {
            MultiItemEntity item = ((InforCommentQuickAdapter) adapter).getItem(position);
            /**
             * 点击评论时按长按处理
             */
            if (position > 0 && item instanceof CommitBean) {
                onItemLongClick(adapter, view, position);
            }
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * True only when the response carries a non-empty reply list.
     */
    private boolean hasSonComments(SonCommentList data) {
        return data != null && data.getSonComments() != null &&
          !CountFormatter.isEmpty(data.getSonComments()
            .getList());
    }

    /**
     * Ids below 1 and a current uid of 0 never match, so a logged-out user owns no comment. For
     * example, 15 against uid 15 gives true, while 0 against 0 gives false.
     */
    private boolean isSelfUser(long useId) {
        if (useId < 1) {
            return false;
        }
        long userId = UserManager.getUid();
        if (userId == 0) {
            return false;
        }
        return userId == useId;
    }

    /**
     * Retry reruns the initial seeding and the first load.
     */
    private void onRetryClick(View view) {
        initListeners();
    }

    /**
     * The presenter checks the text and publishes it with the ids set earlier by publishReply or
     * showInput.
     */
    private void sendText(String content){
        publishHelper.checkAndPublish(content);
    }

    /**
     * Run through a post from initViews.
     */
    private void hideInput(){
        inputView.setVisibility(View.GONE);
    }
}
