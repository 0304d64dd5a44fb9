/*
 * Shows a news item's comments in a bottom sheet that switches between the main comment list and
 * the replies under one comment, both drawn in one RecyclerView by swapping adapters. The owner
 * calls init with the item id, the known comment count and the view model, then show, which
 * rebuilds the sheet and requests the first page. Results come back through LiveData observers
 * that fill, reset or extend whichever adapter is active. Sent text passes through an input
 * dialog, a keyword check and the view model's publish call, and replyIndex together with
 * isReplyMode decides where the returned item is inserted. Mode, counts, the selected comment and
 * stored positions are shared fields read by click handlers, observers and the paging callback
 * alike.
 */
package comment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.data.bean.InspectionType;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.ui.home.bean.CommentBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentResBean;
import com.valnetra.sports.dsty1.ui.home.vm.CommentVM;
import com.valnetra.sports.dsty1.widget.comment.CommentDialogMutiAdapter;
import com.valnetra.sports.dsty1.widget.comment.dialog.InputTextMsgDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import app.imageloader.Navigator;

import app.content.KeywordSearcher;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;
import app.resources3.StyleRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 视频评论表
 * 使用 BottomSheetDialog 展示评论列表，InputTextMsgDialog 用于输入评论。
 */
public class CommentSheet implements BaseQuickAdapter.RequestLoadMoreListener{

    private BaseRefreshActivity activity;
    /**
     * Recreated on every openInputDialog call; dismissInputDialog cancels it and sets it back to
     * null, so each dialog carries the hint and listener of the call that made it.
     */
    private InputTextMsgDialog inputDialog;
    /**
     * Adapter for the main list, created fresh in buildDialog and kept while replies show so the
     * back button can reattach it with its rows intact.
     */
    private CommentDialogMutiAdapter commentAdapter;

    private RecyclerView recyclerView;
    private RelativeLayout inputBar;

    /**
     * Built anew by showReplies for each opened comment, with the parent comment as row 0 and
     * replies after it.
     */
    private CommentDialogMutiAdapter replyAdapter;

    /**
     * Top offset of the tapped row; the list scrolls down by it when input opens and back by its
     * negative when the dialog reports dismiss.
     */
    private int viewTop;

    private BottomSheetDialog sheetDialog;

    /**
     * Seed list for the reply adapter, cleared and refilled with only the parent comment each time
     * replies open.
     */
    private List<CommentBean.ListBean> replyBeans = new ArrayList<>();
    private View normalLayout;
    private View replyLayout;
    private ImageView replyCloseButton;
    private TextView replyCountText;
    private ImageView replyBackButton;
    /**
     * Position passed to the last publishComment call; -1 means a new top-level comment, and the
     * publish observer reads it to route the result.
     */
    private int replyIndex;
    /**
     * Comment whose replies are open; set on comment click and cleared when setReplyMode leaves
     * reply mode, so the input bar replies to it only while its replies show.
     */
    CommentBean.ListBean selectedComment;
    private View contentView;
    /**
     * Last slide offset reported by the sheet behavior, checked when the sheet starts settling to
     * decide on dismissal.
     */
    private float sheetSlideOffset = 0;

    private String newsId = "aff6a1776d0447389fce90f529f17a55";
    private CommentVM viewModel;

    private ImageView inputButton;
    private ImageView normalCloseButton;
    private TextView commentCountText;

    // 是否处于查看某条评论全部回复的状态
    private boolean isReplyMode = false;

    /**
     * commentCount starts from init and grows on every successful publish, replies included;
     * replyCount is taken from the total the view model reports while replies show.
     */
    int commentCount = 0;
    int replyCount = 0;

    int pageOffset = 0;
    /**
     * Main-list position of selectedComment, used as the publish position when the input bar sends
     * a reply to it.
     */
    int replyPosition;

    /**
     * Guards observer registration: LiveData observers added on each init would stack and handle
     * every result several times.
     */
    private boolean initialized = false;

    public CommentSheet(BaseRefreshActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run before show, because buildDialog uses viewModel and newsId. May be called again for
     * another item; it resets paging each time but registers observers only on the first call.
     */
    public void init(String newsId, int commentCount, CommentVM viewModel) {
        this.newsId = newsId;
        this.commentCount = commentCount;
        this.viewModel = viewModel;
        viewModel.resetPaging();
        if (!initialized) {
            initialized = true;
            observeViewModel();
        }
    }

    private void showInputDialog(){
        inputDialog.show();
    }

    /**
     * Both dismisses and cancels the old dialog, then drops the reference so the next
     * openInputDialog always builds a new one.
     */
    private void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            //对dialog进行销毁
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * Any exception, such as a null recyclerView before the sheet is built, is printed and
     * ignored.
     */
    public void smoothScrollListBy(int distance) {
        try {
            recyclerView.smoothScrollBy(0, distance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int screenHeight() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Opens a fresh input dialog. isReply and position decide how the sent text is published, and
     * target, when given, supplies the nickname for the reply hint. view is the tapped row's
     * parent, used only to scroll that row up while typing.
     */
    private void openInputDialog(View view, boolean isReply, MultiItemEntity target, int position) {
        // Clearing the old dialog first is what makes the null check below always true, so
        // listeners never keep a previous target or position.
        dismissInputDialog();
        if (view != null) {
            // Scrolling by the row's top offset moves that row to the top of the list; e.g. a row
            // at 420 px scrolls the list 420 px, and dismiss scrolls -420 px back.
            viewTop = view.getTop();
            smoothScrollListBy(viewTop);
        }

        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, StyleRes.common_dialog);

            // target is always a comment bean in the calls shown, so the cast holds; a top-level
            // comment passes null and keeps the dialog's default hint.
            if (target != null) {
                CommentBean.ListBean bean = (CommentBean.ListBean)target;
                inputDialog.setHint(ResourceUtils.getString(StringRes.reply_prefix) + bean.getNickName() + ":");
            }

            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    inspectAndPublish(isReply, target, position, msg);
                }

                @Override
                public void dismiss() {
                    smoothScrollListBy(-viewTop);
                }
            });

            // Restores the general comment hint when the dialog closes, so a reply hint does not
            // outlive its reply.
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    inputDialog.setHint(ResourceUtils.getString(StringRes.comment_hint));
                }
            });
        }
        showInputDialog();
    }

    /**
     * Each observer is tied to the activity's lifecycle and reads isReplyMode when a result
     * arrives, not when the request was made.
     */
    private void observeViewModel() {
        viewModel.likeResultLiveData.observe(activity, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> res) {
                if (res == null) {
                    return;
                }
                // The result data is the row position that was passed to likeComment; the adapter
                // is chosen by the mode current at arrival. Only the liked flag is set here, and
                // the like count is left unchanged.
                int position = res.getData();
                CommentBean.ListBean bean = (CommentBean.ListBean) (isReplyMode ? replyAdapter : commentAdapter).getData().get(position);
                bean.setIsLike(true);
                if (isReplyMode) {
                    replyAdapter.notifyDataSetChanged();
                } else {
                    commentAdapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.publishResultLiveData.observe(activity, new Observer<Resource<PublishCommentResBean>>() {
            @Override
            public void onChanged(Resource<PublishCommentResBean> res) {
                if (res == null) {
                    return;
                }
                if (res.isSuccess()) {
                    // replyIndex holds the position passed to publishComment, and -1 marks a
                    // top-level comment. So any value of 0 or more routes the new item into the
                    // reply list while it shows; a reply sent from the main list joins neither list.
                    if (replyIndex >= 0 && isReplyMode) {
                        // A lone row of type 4 is the no-comment placeholder built by the
                        // comment-list observer; it is removed before real rows are added.
                        if (replyAdapter.getData().size() == 1 && replyAdapter.getData().get(0).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }
                        // Row 0 is the parent comment, which is the same object held in the main
                        // list, so raising its child count and refreshing commentAdapter updates
                        // both views.
                        CommentBean.ListBean main = (CommentBean.ListBean) replyAdapter.getData().get(0);
                        main.setSonNum(main.getSonNum() + 1);
                        commentAdapter.notifyDataSetChanged();
                        PublishCommentResBean bean = res.getData();
                        CommentBean.ListBean reply = new CommentBean.ListBean();
                        reply.setNickName(bean.getNickName());
                        reply.setCommentType(bean.getCommentType());
                        if (UserManager.getUserInfo() != null) {
                            reply.setHeadImgUrl(UserManager.getUserInfo().getImg());
                        }
                        reply.setContent(bean.getContent());
                        reply.setLikeCount(bean.getLikeCount());
                        reply.setId(bean.getId());
                        reply.setReplyId(bean.getReplyId());
                        reply.setNewsId(bean.getNewsId());
                        reply.setMainCommentId(bean.getMainCommentId());
                        reply.setUserId(bean.getUserId());
                        reply.setCreatedDate(bean.getCreatedDate());
                        reply.setParent(bean.getParent());
                        // Index 1 places the new reply right under the parent row, ahead of older
                        // replies.
                        replyAdapter.addData(1, reply);
                        replyAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else if (replyIndex < 0) {
                        if (commentAdapter == null) {
                            return;
                        }
                        // Same placeholder removal as above, so the first real comment replaces
                        // the no-comment row.
                        if (commentAdapter.getData().size() == 1 && commentAdapter.getData().get(0).getItemType() == 4) {
                            commentAdapter.getData().clear();
                        }

                        PublishCommentResBean bean = res.getData();
                        CommentBean.ListBean comment = new CommentBean.ListBean();
                        comment.setNickName(bean.getNickName());
                        if (UserManager.getUserInfo() != null) {
                            comment.setHeadImgUrl(UserManager.getUserInfo().getImg());
                        }
                        comment.setContent(bean.getContent());
                        comment.setLikeCount(bean.getLikeCount());
                        comment.setId(bean.getId());
                        comment.setReplyId(bean.getReplyId());
                        comment.setNewsId(bean.getNewsId());
                        comment.setMainCommentId(bean.getMainCommentId());
                        comment.setUserId(bean.getUserId());
                        comment.setCreatedDate(bean.getCreatedDate());

                        // New top-level comments go to the head of the list, and the list scrolls
                        // there so the sender sees it.
                        commentAdapter.addData(0, comment);
                        commentAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    }

                    // The reply header counts only while replies show; commentCount below grows
                    // for every successful publish, replies and top-level alike.
                    if (isReplyMode) {
                        replyCountText.setText((++replyCount) + ResourceUtils.getString(StringRes.reply_count_suffix));
                    }

                    commentCountText.setText((++commentCount) + ResourceUtils.getString(StringRes.comment_count_suffix));

                    // Broadcasts the new total on the event bus so other screens can update their
                    // comment counters.
                    LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentCount);
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringRes.request_failed));
                }
            }
        });

        // In reply mode the reported total becomes replyCount, which also bounds reply paging.
        // Otherwise the total is ignored, and the header shows the commentCount given to init, or
        // the no-comment text when that is 0 or less.
        viewModel.totalCountLiveData.observe(activity, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> res) {
                if (res == null) {
                    return;
                }
                int total = res.getData();
                if (isReplyMode) {
                    replyCount = total;
                    replyCountText.setText(total + ResourceUtils.getString(StringRes.reply_count_suffix));
                } else {
                    if (commentCount > 0) {
                        commentCountText.setText(commentCount + ResourceUtils.getString(StringRes.comment_count_suffix));
                        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentCount);
                    } else {
                        commentCountText.setText(ResourceUtils.getString(StringRes.no_comment));
                    }
                }
            }
        });

        // Handles main-list pages: success replaces or appends rows, and failures are told apart
        // by code.
        viewModel.commentsLiveData.observe(activity, new Observer<Resource<List<CommentBean.ListBean>>>() {
            @Override
            public void onChanged(Resource<List<CommentBean.ListBean>> res) {
                if (res == null) {
                    return;
                }
                if (res.isSuccess()) {
                    // 清除上一次查询
                    if (res.getCode() == -2147483647 && commentAdapter.getData() != null) {
                        commentAdapter.getData().clear();
                        commentAdapter.notifyDataSetChanged();
                    }
                    List<CommentBean.ListBean> mainComments = res.getData();
                    // Copied into a MultiItemEntity list because the adapter holds mixed item
                    // types.
                    List<MultiItemEntity> entities = new ArrayList<>(mainComments);
                    if (commentAdapter.getData() == null) {
                        commentAdapter.setNewData(entities);
                    } else {
                        if (commentAdapter.getData().size() == 1 && commentAdapter.getData().get(0).getItemType() == 4)  {
                            commentAdapter.getData().clear();
                        }
                        commentAdapter.getData().addAll(entities);
                        commentAdapter.notifyDataSetChanged();
                    }

                    commentAdapter.loadMoreComplete();
                    // Load-more stays on only while the list has rows; the stop against
                    // commentCount is applied in onLoadMoreRequested.
                    commentAdapter.setEnableLoadMore(commentAdapter.getData() != null && !commentAdapter.getData().isEmpty());
                } else {
                    // Integer.MIN_VALUE puts a single type-4 placeholder row in place of the list,
                    // shows the no-comment header and turns paging off.
                    if (res.getCode() == Integer.MIN_VALUE) {
                        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
                        multiItemEntities.add(new MultiItemEntity() {
                            @Override
                            public int getItemType() {
                                return 4;
                            }
                        });
                        commentCountText.setText(ResourceUtils.getString(StringRes.no_comment));
                        commentAdapter.setNewData(multiItemEntities);
                        commentAdapter.setEnableLoadMore(false);
                        return;
                    }
                    // Integer.MAX_VALUE shows the server message and stops paging but keeps rows
                    // already loaded; any other failure clears the list and shows a generic toast.
                    if (res.getCode() == Integer.MAX_VALUE) {
                        ToastUtils.show(res.getMessage());
                        commentAdapter.setEnableLoadMore(false);
                        return;
                    }
                    if (commentAdapter.getData() != null) {
                        commentAdapter.getData().clear();
                        commentAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.show(ResourceUtils.getString(StringRes.request_failed));
                    commentAdapter.setEnableLoadMore(false);
                }
            }
        });

        // Mirrors the main-list observer for replies, except that Integer.MIN_VALUE only stops
        // paging and adds no placeholder row.
        viewModel.sonCommentsLiveData.observe(activity, new Observer<Resource<List<CommentBean.ListBean>>>() {
            @Override
            public void onChanged(Resource<List<CommentBean.ListBean>> res) {
                if (res == null) {
                    return;
                }
                if (res.isSuccess()) {
                    List<CommentBean.ListBean> sonComments = res.getData();
                    List<MultiItemEntity> entities = new ArrayList<>(sonComments);
                    if (replyAdapter.getData() == null) {
                        replyAdapter.setNewData(entities);
                    } else {
                        if (replyAdapter.getData().size() == 1 && replyAdapter.getData().get(0).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }
                        replyAdapter.getData().addAll(entities);
                        replyAdapter.notifyDataSetChanged();
                    }
                    replyAdapter.loadMoreComplete();
                    replyAdapter.setEnableLoadMore(replyAdapter.getData() != null && !replyAdapter.getData().isEmpty());
                } else {
                    if (res.getCode() == Integer.MIN_VALUE) {
                        replyAdapter.setEnableLoadMore(false);
                        return;
                    }
                    if (res.getCode() == Integer.MAX_VALUE) {
                        ToastUtils.show(res.getMessage());
                        replyAdapter.setEnableLoadMore(false);
                        return;
                    }
                    if (replyAdapter.getData() != null) {
                        replyAdapter.getData().clear();
                        replyAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.show(ResourceUtils.getString(StringRes.request_failed));
                    replyAdapter.setEnableLoadMore(false);
                }
            }
        });
    }

    /**
     * Swaps the list to a new reply adapter seeded with the tapped comment, switches to reply
     * mode, and loads the first page of its replies. Any exception is printed, which can leave the
     * old adapter in place.
     */
    private void showReplies(int position, CommentBean.ListBean bean) {
        try {
            replyBeans.clear();
            // The flag is set on the same bean the main list holds; the back button sets it to
            // false before reattaching that list.
            bean.setDiaplayAllReply(true);
            replyBeans.add(bean);
            List<MultiItemEntity> entities = new ArrayList<>(replyBeans);
            replyAdapter = new CommentDialogMutiAdapter(entities);
            recyclerView.setAdapter(replyAdapter);
            replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each row's child views carry an Integer tag for the row kind; the reply list
                    // reacts only to 2, while the main list uses 1 and 4.
                    int type = (int)view.getTag();
                    if (type == 2) {
                        if (view.getId() == IdRes.comment_reply) {
                            openInputDialog((View) view.getParent(), true, replyAdapter.getData().get(position), position);
                        } else if (view.getId() == IdRes.comment_like) {
                            CommentBean.ListBean bean = (CommentBean.ListBean)replyAdapter.getData().get(position);
                            if (!bean.isIsLike()) {
                                viewModel.likeComment(position, bean.getId());
                            }
                        }
                    }
                }
            });
            setReplyMode(true, bean, position);
            // Paging is reset before the first reply page, so the main list's paging state does
            // not carry over.
            viewModel.resetPaging();
            viewModel.loadSonComments(String.valueOf(bean.getId()), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the two title bars and rebinds their buttons. The back listener captures bean and
     * position from this call, so it restores exactly the comment that opened reply mode.
     */
    private void setReplyMode(boolean isReplyMode, CommentBean.ListBean bean, int position) {
        this.isReplyMode = isReplyMode;
        if (isReplyMode) {
            normalLayout.setVisibility(View.GONE);
            replyLayout.setVisibility(View.VISIBLE);
            replyCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheetDialog.dismiss();
                }
            });
            replyBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setDiaplayAllReply(false);
                    // Writes the bean back at its main-list position and reattaches the kept
                    // adapter, so earlier rows need no reload.
                    commentAdapter.setData(position, bean);
                    recyclerView.setAdapter(commentAdapter);
                    setReplyMode(false, null, -1);
                }
            });
        } else {
            // Leaving reply mode clears selectedComment, which makes the input bar post top-level
            // comments again.
            selectedComment = null;
            normalLayout.setVisibility(View.VISIBLE);
            replyLayout.setVisibility(View.GONE);
            normalCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheetDialog.dismiss();
                }
            });
        }
    }

    /**
     * Builds the whole sheet anew on every show: it closes any earlier dialog, inflates fresh
     * views, creates a new main adapter, and asks for the first page sorted by "heat". Errors
     * while closing the old dialog are swallowed so rebuilding continues.
     */
    private void buildDialog() {
        if (sheetDialog != null) {
            try {
                sheetDialog.dismiss();
                sheetDialog = null;
                replyBeans.clear();
            } catch (Exception e) {
            }
        }
        contentView = View.inflate(activity, LayoutRes.dialog_comment_list, null);

        normalLayout = contentView.findViewById(IdRes.comment_title_bar);
        replyLayout = contentView.findViewById(IdRes.reply_title_bar);

        normalCloseButton = contentView.findViewById(IdRes.comment_close);
        commentCountText = contentView.findViewById(IdRes.comment_count);

        replyCloseButton = contentView.findViewById(IdRes.reply_close);
        replyCountText = contentView.findViewById(IdRes.reply_count);
        replyBackButton = contentView.findViewById(IdRes.reply_back);

        inputButton = contentView.findViewById(IdRes.input_icon);
        // The icon sets the dialog's static flag and then reuses the input bar's click, so the
        // login check and the comment-or-reply choice live in one place.
        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputTextMsgDialog.fromIconClick = true;
                inputBar.performClick();
            }
        });
        // Sets the title bars to match the mode left from an earlier show; the call before show at
        // the end resets to the main list.
        setReplyMode(isReplyMode, null, -1);

        recyclerView = contentView.findViewById(IdRes.comment_list);

        inputBar = contentView.findViewById(IdRes.input_bar);
        // Logged-out users go to login instead. Otherwise the bar replies to selectedComment at
        // replyPosition while replies show, or posts a top-level comment with position -1.
        inputBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Navigator.isLoggedIn()) {
                    Navigator.toLogin(activity);
                    return;
                }
                if (selectedComment == null) {
                    openInputDialog(null, false, null, -1);
                } else {
                    openInputDialog(null, true, selectedComment, replyPosition);
                }
            }
        });

        commentAdapter = new CommentDialogMutiAdapter(new ArrayList<MultiItemEntity>());
        // Tapping a comment body stores its bean and position first, because the input bar and
        // paging read them once reply mode is on.
        commentAdapter.setOnCommentClickListener(new CommentDialogMutiAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(int position, CommentBean.ListBean bean) {
                replyPosition = position;
                selectedComment = bean;
                showReplies(position, bean);
            }
        });
        // The list is sized by its container, not by its items.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        disableItemAnimations(recyclerView);
        commentAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tag 1 marks main-comment rows, which can reply or like; tag 4 marks the
                // placeholder row, whose tap calls retryLoad.
                int type = (int)view.getTag();
                if (type == 1) {
                    if (view.getId() == IdRes.comment_reply) {
                        openInputDialog((View) view.getParent(), true, commentAdapter.getData().get(position), position);
                    } else if (view.getId() == IdRes.comment_like) {
                        // Likes are sent only for rows not yet liked; the like observer flips the
                        // flag once the result arrives.
                        CommentBean.ListBean bean = (CommentBean.ListBean)commentAdapter.getData().get(position);
                        if (!bean.isIsLike()) {
                            viewModel.likeComment(position, bean.getId());
                        }
                    }
                } else if (type == 4) {
                    retryLoad();
                }
            }
        });

        sheetDialog = new BottomSheetDialog(activity, StyleRes.common_dialog);
        // Opens and closes with the bottom animation style instead of the default sheet motion.
        sheetDialog.getWindow().setWindowAnimations(StyleRes.dialog_bottom);
        sheetDialog.setContentView(contentView);
        sheetDialog.setCanceledOnTouchOutside(true);

        // Clears the sheet container's background, so only the inflated layout's own background
        // shows.
        View bottomSheet = sheetDialog.getDelegate().findViewById(IdRes.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }
        // The behavior is attached to the container the dialog wraps around contentView, so it can
        // only be read after setContentView.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        // A peek height of the full screen height makes the collapsed state already show the sheet
        // at full height.
        behavior.setPeekHeight(screenHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // A drag to hidden is turned back into collapsed, so closing happens only through
                // dismiss calls.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // In the library's scale, offsets from -1 to 0 lie between hidden and
                    // collapsed; at -0.28 or lower the sheet has been dragged at least 28% of the
                    // way down, so it is dismissed when released.
                    if (sheetSlideOffset <= -0.28) {
                        sheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View view, float newState) {
                sheetSlideOffset = newState;
            }
        });
        // Paging is reset before the first page; the empty list means no ids are excluded.
        viewModel.resetPaging();
        viewModel.loadCommentPage(newsId, "heat", new ArrayList<>(), true);
        // Forces the main-list state for a new sheet, whatever mode the last sheet was left in,
        // and clears selectedComment.
        setReplyMode(false, null, -1);

        // Cleared so a leftover offset from the last sheet cannot dismiss this one on its first
        // settle.
        sheetSlideOffset = 0;
        sheetDialog.show();
    }

    private void retryLoad() {

    }

    /**
     * Called by the adapter near the list end. Reply mode fetches the next reply page for
     * selectedComment; the main list fetches the next page sorted by "time".
     */
    @Override
    public void onLoadMoreRequested() {
        if (isReplyMode) {
            // Paging stops once the loaded row count reaches the known total. The reply list
            // does not count the parent row, and a total of 0 ends paging at once.
            if (replyAdapter.getData().size() - 1 >= replyCount) {
                replyAdapter.loadMoreEnd(false);
                return;
            }
            viewModel.loadSonComments(String.valueOf(selectedComment.getId()), false);
            return;
        } else {
            // The main list stops once its row count reaches the count from init plus any comments
            // published since.
            if (commentAdapter.getData().size() >= commentCount) {
                commentAdapter.loadMoreEnd(false);
                return;
            }
        }

        // Ids of the first rows loaded, up to 15, are sent so the server leaves them out; e.g. 20
        // rows send the ids of rows 0 to 14, and 8 rows send all 8.
        List<Integer> except = new ArrayList<>();
        List<MultiItemEntity> bottomBeans = null;
        if (commentAdapter.getData() != null) {
            if (commentAdapter.getData().size() >= 15) {
                bottomBeans = commentAdapter.getData().subList(0, 15);
            } else {
                bottomBeans = commentAdapter.getData().subList(0, commentAdapter.getData().size());
            }
            for (int i = 0; i < bottomBeans.size(); i++) {
                except.add(((CommentBean.ListBean)bottomBeans.get(i)).getId());
            }
        }

        viewModel.loadComments(newsId, "time", except, false);
    }

    /**
     * 关闭RecyclerView默认动画
     */
    public void disableItemAnimations(RecyclerView recyclerView) {
        // Zero durations and no change animations make the frequent notifyDataSetChanged calls
        // redraw rows in place instead of fading or moving them.
        if (recyclerView == null) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Marks the row at position as liked and adds one to its count in whichever list is active;
     * position must index the active adapter.
     */
    public void likeComment(int position) {
        if (isReplyMode) {
            CommentBean.ListBean bean = (CommentBean.ListBean) replyAdapter.getData().get(position);
            bean.setLikeCount(bean.getLikeCount() + 1);
            bean.setIsLike(true);
            replyAdapter.notifyDataSetChanged();
        } else {
            CommentBean.ListBean bean = (CommentBean.ListBean) commentAdapter.getData().get(position);
            bean.setLikeCount(bean.getLikeCount() + 1);
            bean.setIsLike(true);
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds and opens the sheet. When the item has no comments yet and the user is logged in, it
     * also opens the input dialog straight away through the input bar.
     */
    public void show() {
        buildDialog();
        if (commentCount <= 0 && inputBar != null) {
            if (Navigator.isLoggedIn()) {
                inputBar.performClick();
            }
        }
    }

    // 先做内容检查，返回 200 才发布评论
    private void inspectAndPublish(boolean isReply, MultiItemEntity target, int position, String msg) {
        // Publishing runs only from onFailed2; onSuccess2 does nothing, so a result delivered
        // there sends no comment.
        KeywordSearcher.getInstance().searchHighlighted(2, msg, InspectionType.MICROVIDEO_COMMENT, activity, new KeywordSearcher.SpannedResultListener() {
            @Override
            public void onSuccess2(SpannableString result) {

            }

            @Override
            public void onFailed2(int code) {
                if (code == 200) {
                    publishComment(isReply, target, position, msg);
                }
            }
        });
    }

    /**
     * Stores position in replyIndex before the request, since the publish observer reads it to
     * route the returned item.
     */
    private void publishComment(boolean isReply, MultiItemEntity target, int position, String msg) {
        replyIndex = position;
        // The first argument is "0" for a reply and "1" for a top-level comment; the target id
        // goes as text, or null when there is no target.
        viewModel.publishComment(isReply ? "0" : "1", msg, newsId,
                target != null ? String.valueOf(((CommentBean.ListBean)target).getId()) : null);
    }

    /**
     * Opens input for a top-level comment; position -1 makes the publish result go to the head of
     * the main list.
     */
    public void openNewComment() {
        openInputDialog(null, false, null, -1);
    }
}
