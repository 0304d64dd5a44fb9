/*
 * Binds a multi-type list for a detail page: related article rows, a comment header with a two-way
 * selector and progress bar, comment rows with optional video or image media, and empty/error
 * status rows. The constructor maps each numeric item type to a layout, and convert dispatches on
 * the same numbers, casting the item to its bean. Child clicks registered in the rows reach the
 * host's item-child-click listener, and resolveClickType turns the clicked view into a numeric
 * action code. updateLikeState and updateReplyCount patch both the bean and any on-screen views in
 * place without a full rebind. The header row's progress bar and the selection flag persist as
 * adapter state across binds.
 */
package com.valnetra.sports.dsty1.ui.detail;

import element.ClickTypes;
import element.ElementClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.Navigator;

import resources.Layouts;
import app.resources3.ResourceIds;
import app.resources3.StringRes;
import resources.ViewIds;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.dsty1.data.ArticleBean;
import com.valnetra.sports.dsty1.data.CommentRootBean;
import com.valnetra.sports.dsty1.data.CommitBean;
import com.valnetra.sports.dsty1.data.RootBean;
import com.valnetra.sports.dsty1.widget.FlowTagLayout;
import com.valnetra.sports.dsty1.widget.TimerTextView;

import java.util.ArrayList;
import java.util.List;

import util.CountFormatter;
import util.ImageLoader;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Adapter for the video detail list: related articles, comments and status rows.
 **/
public class NewsVideoDetailQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Used for inflating, formatting counts, loading covers and starting video playback; head and
     * article images load through the base class's mContext instead.
     */
    private Context context;
    /**
     * Taken from the last bound comment header row; null until such a row is bound, which
     * showProgress, hideProgress and isProgressVisible all tolerate.
     */
    private ProgressBar progressBar;
    private ElementClickListener elementClickListener;

    /**
     * The article row whose divider is hidden is this value minus one; 0 hides none.
     */
    private int pendingHideCount = 0;
    private boolean showFooter = false;
    /**
     * Remembers which selector side is active so a rebound header row restores it; flipped by the
     * selector's own click handler.
     */
    private boolean selectionOn = true;
    private OnShareOrLikeClickListener shareOrLikeListener;
    private FlowTagLayout.OnTagClickListener tagClickListener;

    /**
     * Type numbers here must match the cases in convert: 0 article, 1 comment, 2 placeholder, 5
     * status, 6 comment header.
     */
    public NewsVideoDetailQuickAdapter(List data, Context context) {
        super(data);
        this.context = context;

        addItemType(2, Layouts.item_detail_placeholder);
        addItemType(0, Layouts.item_detail_article);
        addItemType(6, Layouts.item_detail_comment_root);
        addItemType(1, Layouts.item_detail_comment);
        addItemType(5, Layouts.item_detail_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Each case casts to a specific bean, so an item reporting a type must be of that class or
        // a ClassCastException is thrown.
        switch (item.getItemType()) {
            case 0:
                bindArticle(helper, (ArticleBean) item, position);
                break;
            case 1:
                bindComment(helper, (CommitBean) item, position);
                break;
            case 2:
                bindPlaceholder(helper, (ArticleBean) item, position);
                break;
            case 6:
                bindCommentRoot(helper, (CommentRootBean) item, position);
                break;
            case 5:
                bindRootStatus(helper, (RootBean) item, position);
                break;
            default:
                break;
        }
        if (isShowFooter()) {
            ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = 0;
        } else {
            ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = 0;
        }
    }

    /**
     * Shared by every image grid built in bindCommentImages and forwards taps to
     * onElementItemClick.
     */
    private BaseQuickAdapter.OnItemClickListener imageClickListener = (adapter, view, position) -> onElementItemClick(adapter, view, position);

    private void bindComment(BaseViewHolder helper, final CommitBean item, final int position) {
        ImageLoader.loadHead(mContext, item.getHeadImgUrl(), helper.getView(ViewIds.comment_head));
        helper.setText(ViewIds.comment_nick_name, item.getNickName());
        final TimerTextView timerTextView = helper.getView(ViewIds.comment_time);
        timerTextView.setDefiniteTime(item.getCreatedTime());
        helper.setImageResource(ViewIds.comment_like_icon, item.isLike() ? ResourceIds.ic_like_selected : ResourceIds.ic_like_normal);
        final TextView commentCount = helper.getView(ViewIds.comment_like_count);
        int like = item.getLikeCount();
        // A like count of zero or below shows as an empty string rather than 0.
        commentCount.setText(like > 0 ? CountFormatter.formatLikeCount(like, context) : "");
        commentCount.setSelected(item.isLike());

        String content = CountFormatter.formatContent(item.getContent());
        // The check runs on the formatted text, so content that formats to empty hides the content
        // view.
        boolean hasMessage = content.length() > 0;
        if (hasMessage)
            helper.setText(ViewIds.comment_content, content);

        helper.setGone(ViewIds.comment_content, hasMessage);
        // Reply text is written only when there are replies; otherwise the whole reply layout is
        // gone, so old text in a recycled row is never seen.
        boolean hasSon = item.getSonNum() > 0;
        if (hasSon) {
            helper.setText(ViewIds.comment_reply_text, ResourceUtils.getString(StringRes.reply_count_prefix) + CountFormatter.formatReplyCount(item.getSonNum(), context) + ResourceUtils.getString(StringRes.reply_count_suffix));
        }
        helper.setGone(ViewIds.comment_reply_layout, hasSon);
        // The report button is hidden on the current user's own comments.
        helper.getView(ViewIds.comment_report).setVisibility(Navigator.isCurrentUser(item.getUserId()) ? View.GONE : View.VISIBLE);
        // These clicks go to the item-child-click listener, where resolveClickType maps them to
        // action codes.
        helper.addOnClickListener(ViewIds.comment_like_icon, ViewIds.comment_reply_layout, ViewIds.comment_head, ViewIds.comment_nick_name, ViewIds.comment_report);
        // Video takes priority over images, and text-only comments hide the media container
        // entirely.
        int contentType = getContentType(item);
        if (contentType == 2) {
            bindVideo(helper, item);
        } else if (contentType == 1) {
            bindCommentImages(helper, item);
        } else {
            helper.getView(ViewIds.comment_media_container).setVisibility(View.GONE);
        }
        View normalLine = helper.getView(ViewIds.comment_divider);
        View lastLine = helper.getView(ViewIds.comment_last_divider);

        // Only one position gets the last-row divider: with 12 items, 1 header and no footer, 12 -
        // 2 - 1 - 0 = 9, so position 9 shows lastLine and every other position shows normalLine.
        if (position == getItemCount() - 2 - getHeaderLayoutCount() - getFooterLayoutCount()) {
            normalLine.setVisibility(View.GONE);
            lastLine.setVisibility(View.VISIBLE);
        } else {
            lastLine.setVisibility(View.GONE);
            normalLine.setVisibility(View.VISIBLE);
        }
    }

    private void bindCommentRoot(BaseViewHolder helper, CommentRootBean item, final int req) {
        final Selector selector = helper.getView(ViewIds.comment_selector);
        int selectionVisibilty = item.isSelectionShow() ? View.VISIBLE : View.GONE;
        selector.setVisibility(selectionVisibilty);
        // With the selector hidden nothing else in the row is bound, including the progress bar
        // reference.
        if (!item.isSelectionShow())
            return;
        // A count of 0 leaves whatever text the view already holds.
        if (item.getCommentCount() > 0)
            ((TextView) helper.getView(ViewIds.comment_count)).setText(ResourceUtils.getString(StringRes.comment_count_prefix) + CountFormatter.formatCommentCount(item.getCommentCount(), context));
        // Kept so showProgress and hideProgress can reach the bar later.
        progressBar = helper.getView(ViewIds.comment_progress);
        // args and the selector index use opposite encodings: selectionOn true gives args 0 and
        // selector item 1, false gives args 1 and item 0.
        item.setArgs(selectionOn ? 0 : 1);
        selector.clearSelection();
        selector.setSelectItemNoAction(selectionOn ? 1 : 0);
        selector.setOnItemClickListener(new Selector.OnItemSelectListener() {
            @Override
            public void onItemSelect(int i) {
                // The tapped index i is not read; each tap flips args and derives selectionOn from
                // it, so from args 0 (on) a tap gives args 1 and selectionOn false. The selector
                // view and row position then reach the child-click listener, where
                // resolveClickType yields 5.
                item.setArgs(item.getArgs() == 0 ? 1 : 0);
                setSelectionOn(item.getArgs() == 0);
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(NewsVideoDetailQuickAdapter.this, selector, req);
                }
            }
        });
    }

    private void bindRootStatus(BaseViewHolder helper, RootBean item, final int req) {
        TextView errorView = helper.getView(ViewIds.status_error);
        TextView emptyView = helper.getView(ViewIds.status_empty);
        // args 0 shows the empty text, 1 the error text, and any other value hides both.
        if (item.getArgs() == 0) {
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else if (item.getArgs() == 1) {
            errorView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Placeholder rows need only their layout; nothing is bound.
     */
    private void bindPlaceholder(BaseViewHolder helper, ArticleBean item, int req) {

    }

    private void bindArticle(BaseViewHolder helper, ArticleBean item, int req) {
        TextView title = helper.getView(ViewIds.article_title);
        title.setText(item.getTitle());
        ImageView imgLeft = helper.getView(ViewIds.article_image);
        ImageLoader.loadArticleImage(mContext, item.getImgUrl(), imgLeft);
        View video = helper.getView(ViewIds.article_video_icon);
        // Any media type above 0 shows the video icon.
        video.setVisibility(item.getMediaType() > 0 ? View.VISIBLE : View.GONE);
        View splitView = helper.getView(ViewIds.article_divider);
        // With pendingHideCount 3 only req 2 hides its divider; with 0 every divider stays
        // visible.
        if (pendingHideCount > 0 && req == pendingHideCount - 1) {
            splitView.setVisibility(View.GONE);
        } else {
            splitView.setVisibility(View.VISIBLE);
        }
    }

    private void bindVideo(final BaseViewHolder helper, final CommitBean item) {

        ViewGroup container = helper.getView(ViewIds.comment_media_container);
        container.setVisibility(View.VISIBLE);
        // Every child except the video layout is removed, back to front so removals do not shift
        // indexes still to be visited, which leaves a recycled container holding at most the video
        // layout.
        if (container.getChildCount() > 0) {
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                final View childView = container.getChildAt(i);
                if (childView.getId() != ViewIds.comment_video_layout)
                    container.removeView(childView);
            }
        }
        View rl_bbs_video = container.findViewById(ViewIds.comment_video_layout);
        // Inflated and attached only when absent, so rebinding reuses the existing video layout.
        if (rl_bbs_video == null) {
            LayoutInflater.from(context).inflate(Layouts.layout_comment_video, helper.getView(ViewIds.comment_media_container), true);
        }
        ImageView cover = container.findViewById(ViewIds.comment_video_cover);
        // An empty cover URL skips loading and leaves the cover view as it was.
        if (!TextUtils.isEmpty(item.getVideoCoverUrl()))
            ImageLoader.loadCover(context, item.getVideoCoverUrl(), cover);

        if (cover != null) {
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the bean captured at bind time; a tap when it has no video URL does
                    // nothing.
                    if (item == null || TextUtils.isEmpty(item.getVideoUrl()))
                        return;
                    Navigator.playVideo(context, item.getVideoUrl(), "");

                }
            });
        }

    }

    private void bindCommentImages(final BaseViewHolder helper, final CommitBean item) {
        ViewGroup container = helper.getView(ViewIds.comment_media_container);
        container.setVisibility(View.VISIBLE);
        // Same pruning as bindVideo, but the image list is the view that is kept.
        if (container.getChildCount() > 0) {
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                final View childView = container.getChildAt(i);
                if (childView.getId() != ViewIds.comment_image_list)
                    container.removeView(childView);
            }
        }

        View rl_bbs_images = container.findViewById(ViewIds.comment_image_list);
        if (rl_bbs_images == null) {
            LayoutInflater.from(context).inflate(Layouts.layout_comment_images, helper.getView(ViewIds.comment_media_container), true);
        }
        RecyclerView recyclerView = container.findViewById(ViewIds.comment_image_list);
        // A fresh image adapter is created on every bind and gets the URL list through showImages.
        CommentImgQuickAdapter adapter = new CommentImgQuickAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.showImages(recyclerView, getImageUrls(item));

        adapter.setOnItemClickListener(imageClickListener);
    }


    public List<String> getImageUrls(CommitBean commitBean) {
        // Keeps the order 1, 2, 3 and drops null or empty entries, so the list holds 0 to 3 URLs.
        List<String> picList = new ArrayList();
        if (!TextUtils.isEmpty(commitBean.getImgUrl1()))
            picList.add(commitBean.getImgUrl1());
        if (!TextUtils.isEmpty(commitBean.getImgUrl2()))
            picList.add(commitBean.getImgUrl2());
        if (!TextUtils.isEmpty(commitBean.getImgUrl3()))
            picList.add(commitBean.getImgUrl3());
        return picList;
    }


    private boolean hasImages(final CommitBean item) {
        return !TextUtils.isEmpty(item.getImgUrl1()) || !TextUtils.isEmpty(item.getImgUrl2()) || !TextUtils.isEmpty(item.getImgUrl3());
    }

    // 2: video, 1: images, 0: text only
    public int getContentType(CommitBean item) {
        // Video is checked first, so a comment with both a video URL and images counts as 2.
        return !TextUtils.isEmpty(item.getVideoUrl()) ? 2 : hasImages(item) ? 1 : 0;
    }


    public void showProgress() {
        // Does nothing until a comment header row has been bound.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space in the header layout.
        if (progressBar != null)
            progressBar.setVisibility(View.INVISIBLE);
    }

    private void onElementItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is cast to String, so image adapters must hold URL strings; position and
        // the full list go along with it.
        if (elementClickListener != null)
            elementClickListener.onElementClick((String) adapter.getItem(position), ClickTypes.IMAGE, position, adapter.getData());

    }

    public void setPendingHideCount(int viewAdNum) {
        // Read only when article rows bind, so rows already on screen keep their divider until
        // they rebind.
        pendingHideCount = viewAdNum;
    }

    public void updateReplyCount(int pos, int sons) {
        // The bean is updated even if its row is off screen, so the next bind shows the new count.
        MultiItemEntity item = getItem(pos);
        if (item != null && item instanceof CommitBean) {
            ((CommitBean) item).setSonNum(sons);
        }
        // Adapter position is data position plus header count; a null view means the row is not
        // currently laid out.
        View replyView = getViewByPosition(pos + getHeaderLayoutCount(), ViewIds.comment_reply_layout);

        if (replyView != null) {
            boolean hasSon = sons > 0;
            if (hasSon) {
                ((TextView) replyView.findViewById(ViewIds.comment_reply_text)).setText(ResourceUtils.getString(StringRes.reply_count_prefix) + CountFormatter.formatReplyCount(sons, context) + ResourceUtils.getString(StringRes.reply_count_suffix));
            }

            // Zero or fewer replies hide the layout.
            replyView.setVisibility(hasSon ? View.VISIBLE : View.GONE);

        }
    }

    public void updateLikeState(int pos, boolean isLiked) {
        try {
            MultiItemEntity item = getItem(pos);
            // An unlike and an already-liked item both leave everything untouched; otherwise the
            // count rises by one, for example 4 becomes 5.
            if (item != null && item instanceof CommitBean && isLiked) {//只允许从未赞到赞
                if (((CommitBean) item).isLike()) {
                    return;
                } else {
                    ((CommitBean) item).setLike(isLiked);
                    int cnt = ((CommitBean) item).getLikeCount();
                    ((CommitBean) item).setLikeCount(cnt + 1);
                }
                // Views are looked up at pos plus header count; any exception raised in this block
                // is printed and swallowed by the catch.
                ImageView icon = (ImageView) getViewByPosition(pos + getHeaderLayoutCount(), ViewIds.comment_like_icon);
                final TextView commentCount = (TextView) getViewByPosition(pos + getHeaderLayoutCount(), ViewIds.comment_like_count);
                icon.setImageResource(isLiked ? ResourceIds.ic_like_selected : ResourceIds.ic_like_normal);
                if (commentCount != null) {
                    int like = ((CommitBean) item).getLikeCount();
                    commentCount.setText(like > 0 ? CountFormatter.formatLikeCount(like, context) : "");
                    commentCount.setSelected(isLiked);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshLikeView(CommitBean item, BaseViewHolder helper) {
        // Redraws from the bean's current state without changing it; the like animation plays only
        // when the bean is liked, and missing views are skipped.
        ImageView icon = helper.getView(ViewIds.comment_like_icon);
        if (icon != null) {
            icon.setImageResource(item.isLike() ? ResourceIds.ic_like_selected : ResourceIds.ic_like_normal);
            if (item.isLike()) {
                Navigator.playLikeAnimation(icon.getContext(), icon);
            }
        }
        TextView countView = helper.getView(ViewIds.comment_like_count);
        if (countView != null) {
            int like = item.getLikeCount();
            countView.setText(like > 0 ? CountFormatter.formatLikeCount(like, context) : "");
            countView.setSelected(item.isLike());
        }
    }

    public int resolveClickType(View sender) {
        // Head and nickname give 6, like icon 3, selector 5, reply layout 7, report 8; any other
        // view gives 0.
        int viewId = sender.getId();
        int result = 0;
        if (viewId == ViewIds.comment_head || viewId == ViewIds.comment_nick_name) {
            result = 6;
        } else if (viewId == ViewIds.comment_like_icon) {
            result = 3;
        } else if (viewId == ViewIds.comment_selector) {
            result = 5;
        } else if (viewId == ViewIds.comment_reply_layout) {
            result = 7;
        } else if (viewId == ViewIds.comment_report) {
            result = 8;
        }
        return result;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showTag) {
        this.showFooter = showTag;
    }

    public boolean isSelectionOn() {
        return selectionOn;
    }

    /**
     * Called by the selector click handler; setting it directly takes effect on the header row's
     * next bind.
     */
    public void setSelectionOn(boolean selectionOn) {
        this.selectionOn = selectionOn;
    }

    public boolean isProgressVisible() {
        // False when no header row has been bound yet.
        return progressBar != null && progressBar.getVisibility() == View.VISIBLE;
    }

    /**
     * Receives image taps from comment image grids.
     */
    public void setOnElementClickListener(ElementClickListener listener) {
        elementClickListener = listener;
    }

    public void setOnShareOrLikeClickListener(OnShareOrLikeClickListener listener) {
        this.shareOrLikeListener = listener;
    }

    public void setOnTagClickListener(FlowTagLayout.OnTagClickListener listener) {
        this.tagClickListener = listener;
    }
}
