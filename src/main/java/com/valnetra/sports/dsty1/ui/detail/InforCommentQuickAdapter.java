/*
 * Binds a comment list with three row kinds: a sort header (type 6), comment rows (type 1) and a
 * status row (type 5), with convert choosing the binder by item type. Comment rows show the
 * author, time, like state, text, at most one kind of media (a video or up to three images) and,
 * for replies, a bubble quoting the parent comment. Image and video taps go to an
 * ElementClickListener, while the like, reply, avatar, name, action and sort views report through
 * the base adapter's child-click listener, whose views callers turn into numeric codes with
 * getClickType. The sortByLatest flag, the reply target id and the progress bar taken from the
 * last bound sort header are shared between binding and the public methods.
 */
package com.valnetra.sports.dsty1.ui.detail;

import element.ClickTypes;
import element.ElementClickListener;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.Navigator;
import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.common.widget.bubbleview.BubbleLinearLayout;
import com.valnetra.sports.dsty1.data.CommitBean;
import com.valnetra.sports.dsty1.data.RootBean;
import com.valnetra.sports.dsty1.widget.ExpandTextView;
import com.valnetra.sports.dsty1.widget.TimerTextView;

import java.util.ArrayList;
import java.util.List;

import util.CountFormatter;
import util.ImageLoader;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InforCommentQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private ElementClickListener elementListener;
    private Context context;
    private boolean refreshing = false;
    /**
     * True means newest first: sort header binding turns it into RootBean args 0 and selector
     * index 1, and false into args 1 and index 0.
     */
    private boolean sortByLatest = true;
    /**
     * Id of the comment being replied to; a comment whose parent has this id shows no reply
     * bubble, while the default -1 lets any parent with another id show one.
     */
    private int replyToId = -1;

    /**
     * Progress bar of the most recently bound sort header; null until one is bound, so every
     * progress method checks it first.
     */
    private ProgressBar progressBar;

    /**
     * One listener shared by every image grid adapter, so image taps from any row reach
     * onImageItemClick.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> onImageItemClick(adapter, view, position);

    /**
     * Maps item types to layouts: 6 to the sort header, 1 to a comment and 5 to the status row;
     * convert switches on the same three numbers.
     */
    public InforCommentQuickAdapter(List<MultiItemEntity> list, Context mContext) {
        super(list);
        context = mContext;
        addItemType(6, LayoutRes.item_comment_sort_header);
        addItemType(1, LayoutRes.item_comment);
        addItemType(5, LayoutRes.item_comment_status);
    }

    /**
     * Picks the label for a parent comment's media: the video label for type 2, the count string
     * for type 1 with several images or the single-image label otherwise, and an empty string for
     * any other type. A parent with only image slots 1 and 3 filled gives two URLs, so the count
     * string is formatted with 2.
     */
    private String buildReplyLabel(CommitBean parent, int type) {
        String text = "";
        if (type == 2) {
            text = context.getString(StringRes.reply_video_label);
        } else if (type == 1) {
            List<String> images = getImageUrls(parent);
            int imageCount = images.size();
            if (imageCount > 1) {
                text = context.getString(StringRes.reply_images_count, imageCount);
            } else {
                text = context.getString(StringRes.reply_image_label);
            }
        }
        return text;
    }

    /**
     * Shows the comment's images as a grid in the shared media container, reusing the grid view of
     * a recycled row but giving it a new CommentImgQuickAdapter with the URLs from getImageUrls on
     * each bind.
     */
    private void bindImageList(BaseViewHolder helper, CommitBean mCommitBean) {
        ViewGroup root = helper.getView(IdRes.media_container);
        root.setVisibility(View.VISIBLE);
        // Keep only the image list inside the shared media container
        if (root.getChildCount() > 0) {
            // Walks the children from the end so that removing one does not shift the indices
            // still to be visited.
            for (int i = root.getChildCount() - 1; i >= 0; i--) {
                View view = root.getChildAt(i);
                if (view.getId() != IdRes.image_list) {
                    root.removeView(view);
                }
            }
        }
        // Inflates the grid straight into the container only when no grid is left from an earlier
        // bind, so a recycled row keeps a single grid view.
        if (root.findViewById(IdRes.image_list) == null) {
            LayoutInflater.from(context)
                    .inflate(
                    LayoutRes.layout_comment_images,
                    helper.getView(IdRes.media_container),
                    true
            );
        }

        RecyclerView imgList = root.findViewById(IdRes.image_list);
        CommentImgQuickAdapter adapter = new CommentImgQuickAdapter(null);
        imgList.setAdapter(adapter);

        adapter.showImages(imgList, getImageUrls(mCommitBean));
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Shows the video cover in the shared media container and opens the player on tap, removing
     * any image grid a recycled row left behind; the cover is loaded from the video URL itself.
     */
    private void bindVideo(BaseViewHolder helper, final CommitBean mCommitBean) {
        ViewGroup root = helper.getView(IdRes.media_container);
        root.setVisibility(View.VISIBLE);
        // Keep only the video view inside the shared media container
        if ( root.getChildCount() > 0) {
            for (int i = root.getChildCount() - 1; i >= 0; i--) {
                View view = root.getChildAt(i);
                if (view.getId() != IdRes.video_container) {
                    root.removeView(view);
                }
            }
        }

        // Inflated only when absent, so a recycled row switching from images to video gains the
        // video layout once.
        if (root.findViewById(IdRes.video_container) == null) {
            LayoutInflater.from(context)
                    .inflate(
                            LayoutRes.layout_comment_video,
                            helper.getView(IdRes.media_container),
                            true
                    );
        }
        ImageView videoBg = root.findViewById(IdRes.video_thumbnail);

        String fileThumbnail = mCommitBean.getVideoUrl();

        // With an empty URL no cover is loaded and the thumbnail view keeps whatever image it
        // already holds.
        if (!TextUtils.isEmpty(fileThumbnail)) {
            ImageLoader.loadVideoCover(context
                    , mCommitBean.getVideoUrl()
                    , videoBg
            );
        }

        // findViewById returns null when the inflated layout has no thumbnail view, so the tap
        // handler is attached only when one exists.
        if (videoBg != null) {
            videoBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is checked again at tap time; an empty one does nothing, otherwise
                    // the player gets the URL and an empty string.
                    if (mCommitBean != null && !TextUtils.isEmpty(mCommitBean.getVideoUrl()))
                        Navigator.openVideo(context
                                , mCommitBean.getVideoUrl()
                                , "");
                }
            });
        }
    }

    /**
     * Passes the tapped URL, the COMMENT_IMAGE type, its index and the grid's whole URL list;
     * nothing happens while no element listener is set.
     */
    private void onImageItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        if (elementListener != null) {
            elementListener.onElementClick((String) adapter.getItem(position), ClickTypes.COMMENT_IMAGE, position, adapter.getData());
        }
    }

    /**
     * Type 1 passes the first image URL with code 2, index 0 and all image URLs; any other type
     * passes the video URL with code 3 and no list. This is only wired when getCommentType gave 1
     * or 2, and 1 means some image slot is non-empty, so get(0) always has an element.
     */
    private void dispatchElementClick(int mediaType, CommitBean parent, View view) {
        if (elementListener != null) {
            if (mediaType == 1) {
                List<String> imageUrls = getImageUrls(parent);
                elementListener.onElementClick(imageUrls.get(0), 2, 0, imageUrls);
            } else {
                elementListener.onElementClick(parent.getVideoUrl(), 3, 0, null);
            }
        }
    }

    private void bindComment(BaseViewHolder holder, CommitBean comment, final int position) {
        ImageLoader.loadAvatar(mContext,
                comment.getHeadImgUrl(),
                holder.getView(IdRes.avatar));
        holder.setText(IdRes.nickname, comment.getNickName());
        ((TimerTextView) holder.getView(IdRes.comment_time)).setDefiniteTime(comment.getCreatedTime());
        holder.setImageResource(IdRes.like_icon,
                comment.isLike() ?
                        ResourceIds.ic_liked :  ResourceIds.ic_like);
        TextView likeCountTv = ((TextView) holder.getView(IdRes.like_count));
        // Counts of zero or less show an empty string; the selected state mirrors isLike, as in
        // updateLikeView.
        likeCountTv.setText(comment.getLikeCount() > 0 ? CountFormatter.formatCount(comment.getLikeCount(), context) : "");
        likeCountTv.setSelected(comment.isLike());

        String tempContent = CountFormatter.nullToEmpty(comment.getContent());
        boolean hasCommit = tempContent.length() > 0;
        // Text is set only when non-empty; an empty comment hides the view, so stale text from a
        // recycled row stays out of sight.
        if (hasCommit) holder.setText(IdRes.comment_content, tempContent);
        holder.setGone(IdRes.comment_content, hasCommit);

        holder.addOnClickListener(
                IdRes.like_icon
                , IdRes.reply_bubble
                , IdRes.avatar
                , IdRes.nickname
                , IdRes.user_action
        );
        boolean isAnchor = position == 0;

        // setGone shows a view when its flag is true: the action view is hidden at position 0, and
        // below that it is hidden again when the comment belongs to the current user.
        holder.setGone(IdRes.user_action, !isAnchor);

        if (position > 0) {
            holder.getView(IdRes.user_action).setVisibility(Navigator.isCurrentUser(comment.getUserId()) ?
                    View.GONE : View.VISIBLE);
        }
        holder.setGone(IdRes.first_item_view, position == 0);


        // Video wins over images, and text-only comments hide the media container.
        int mediaType = getCommentType(comment);
        if (mediaType == 2) {
            bindVideo(holder, comment);
        } else if (mediaType == 1) {
            bindImageList(holder, comment);
        } else {
            holder.getView(IdRes.media_container).setVisibility(View.GONE);
        }

        CommitBean parent = comment.getParent();
        // A bubble needs a parent other than the reply target and a row below position 0; with
        // replyToId at -1, a reply at position 3 whose parent has id 42 shows it.
        boolean hasParent = parent != null && parent.getId() != getReplyToId();
        hasParent = hasParent && position > 0;

        holder.setGone(IdRes.reply_bubble, hasParent);
        if (hasParent) {
            BubbleLinearLayout bubble = holder.getView(IdRes.reply_bubble);
            bubble.setVisibility(View.VISIBLE);
            boolean hasContent = !TextUtils.isEmpty(parent.getContent());
            // The quoted text shows only when the parent has content; the media label is handled
            // separately, so a parent with only media still fills the bubble.
            holder.setGone(IdRes.reply_text, hasContent);
            ExpandTextView replyText = holder.getView(IdRes.reply_text);
            if (hasContent) {
                String title = context.getString(StringRes.reply_to_format
                        , ""
                        , CountFormatter.nullToEmpty(parent.getNickName()));

                SpannableString spanned = new SpannableString(title);
                spanned.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(replyText.getContext(),
                        ColorRes.color_ff333333)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                String content = parent.getContent();
                // The collapsed text is laid out for a fixed 259dp width converted to pixels and
                // at most three lines, with title and content joined into one string.
                replyText.initWidth(DimenUtils.dp2px(259));
                replyText.setMaxLines(3);
                replyText.setCloseText(title + content);
            }

            int replyType = getCommentType(parent);
            // True when the parent has a video or images; only then is the media label shown and
            // made clickable.
            boolean isTextReply = replyType != 0;
            holder.setGone(IdRes.reply_media_label, isTextReply);
            if (isTextReply) {
                holder.setText(IdRes.reply_media_label, buildReplyLabel(parent, replyType));
                holder.getView(IdRes.reply_media_label).setOnClickListener(view -> dispatchElementClick(replyType, parent, view));
            }
        }


        View divider = holder.getView(IdRes.divider);
        View divider2 = holder.getView(IdRes.bottom_divider);

        // Position 0 and the row at getItemCount() - 2 - headers - footers take the bottom
        // divider, every other row the regular one; with 10 items counted and no header or footer,
        // position 8 takes the bottom divider.
        if (position == 0) {
            divider.setVisibility(View.GONE);
            divider2.setVisibility(View.VISIBLE);
        } else if (position == (getItemCount() - 2 - getHeaderLayoutCount() - getFooterLayoutCount())) {
            divider.setVisibility(View.GONE);
            divider2.setVisibility(View.VISIBLE);
        } else {
            divider2.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the comment count and the sort selector, syncing the RootBean's args with sortByLatest
     * before wiring the toggle.
     */
    private void bindSortHeader(BaseViewHolder helper, RootBean root, int position) {
        ((TextView) helper.getView(IdRes.comment_count)).setText(root.getCommentSize() + ResourceUtils.getString(StringRes.comment_count_suffix));
        root.setArgs(sortByLatest ? 0 : 1);
        progressBar = helper.getView(IdRes.progress_bar);

        Selector selector = helper.getView(IdRes.sort_selector);
        selector.reset();
        selector.setSelectItemNoAction(sortByLatest ? 1 : 0);
        selector.setOnItemClickListener(new Selector.OnItemSelectListener() {
            @Override
            public void onItemSelect(int pos) {
                // Each selection flips args between 0 and 1 whatever pos was picked, then derives
                // sortByLatest from it, keeping args 0 as newest first; the child-click listener
                // then gets the selector view, which getClickType maps to 5.
                root.setArgs(root.getArgs() == 0 ? 1 : 0);
                setSortByLatest(root.getArgs() == 0);
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(InforCommentQuickAdapter.this, selector, position);
                }
            }
        });

        // With two or fewer items counted, the selector turns INVISIBLE and still keeps its space.
        boolean showSelector = getItemCount() > 2;
        selector.setVisibility(showSelector ? View.VISIBLE : View.INVISIBLE);
    }

    private void bindStatusHeader(BaseViewHolder helper, RootBean root, int position) {
        View status = helper.getView(IdRes.status_container);
        TextView noComment = helper.getView(IdRes.no_comment_text);
        TextView noNetwork = helper.getView(IdRes.no_network_text);

        // Args 0 shows the no-network text, 1 the no-comment text, and any other value neither.
        if (root.getArgs() == 0) {
            noComment.setVisibility(View.GONE);
            noNetwork.setVisibility(View.VISIBLE);
        } else if (root.getArgs() == 1) {
            noComment.setVisibility(View.VISIBLE);
            noNetwork.setVisibility(View.GONE);
        } else {
            noComment.setVisibility(View.GONE);
            noNetwork.setVisibility(View.GONE);
        }
        status.setVisibility(View.GONE);
        status.getLayoutParams().height = 0;
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the like icon and count of one bound row without a full rebind, formatting as
     * bindComment does; the animation plays only when the bean is now liked, and views missing
     * from the holder are skipped.
     */
    public void updateLikeView(CommitBean mCommitBean, BaseViewHolder helper) {
        ImageView likeView = helper.getView(IdRes.like_icon);
        if (likeView != null) {
            likeView.setImageResource(mCommitBean.isLike() ? ResourceIds.ic_liked : ResourceIds.ic_like);

            if (mCommitBean.isLike()) {
                Navigator.playLikeAnimation(likeView.getContext(), likeView);
            }
        }

        TextView likeCountTv = ((TextView) helper.getView(IdRes.like_count));
        if (likeCountTv != null) {
            likeCountTv.setText(mCommitBean.getLikeCount() > 0 ? CountFormatter.formatCount(mCommitBean.getLikeCount(), context) : "");
            likeCountTv.setSelected(mCommitBean.isLike());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Types other than 1, 6 and 5 are left unbound; type 1 must be a CommitBean and types 6
        // and 5 RootBean, or the casts throw.
        switch (item.getItemType()) {
            case 1:
                bindComment(helper, (CommitBean) item, position);
                break;
            case 6:
                bindSortHeader(helper, (RootBean) item, position);
                break;
            case 5:
                bindStatusHeader(helper, (RootBean) item, position);
                break;
        }
    }

    /**
     * Maps a child view to a code: avatar or nickname 6, reply bubble 7, like icon 3, sort
     * selector 5, user action 8, and 0 for any other id.
     */
    public int getClickType(View widget) {
        int id = widget.getId();
        int clickType = 0;
        if (id == IdRes.avatar || id == IdRes.nickname) {
            clickType = 6;
        } else if (id == IdRes.reply_bubble) {
            clickType = 7;
        } else if (id == IdRes.like_icon) {
            clickType = 3;
        } else if (id == IdRes.sort_selector) {
            clickType = 5;
        }else if(widget.getId() == IdRes.user_action) {
            clickType = 8;
        }
        return clickType;
    }

    /**
     * Keeps non-empty URLs in slot order, so the list holds zero to three entries and indices need
     * not match slots: with slot 2 empty, slot 3's URL sits at index 1.
     */
    public List<String> getImageUrls(CommitBean comment) {
        List<String> imageUrls = new ArrayList<>();
        String url1 = comment.getImgUrl1();
        if (!TextUtils.isEmpty(url1)) {
            imageUrls.add(url1);
        }
        String url2 = comment.getImgUrl2();
        if (!TextUtils.isEmpty(url2)) {
            imageUrls.add(url2);
        }
        String url3 = comment.getImgUrl3();
        if (!TextUtils.isEmpty(url3)) {
            imageUrls.add(url3);
        }
        return imageUrls;
    }

    // 2 = video, 1 = images, 0 = text only
    public int getCommentType(CommitBean comment) {
        // The video check runs first, so a comment with both a video and images counts as 2.
        int commentType = 0;
        if (!TextUtils.isEmpty(comment.getVideoUrl())) {
            commentType = 2;
        } else {
            boolean hasImage = hasImages(comment);
            if (hasImage) {
                commentType = 1;
            }
        }
        return commentType;
    }

    /**
     * INVISIBLE keeps the bar's space, and unlike hideProgressBar's GONE it leaves
     * isProgressHidden false.
     */
    public void makeProgressInvisible() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True exactly when getImageUrls would return a non-empty list.
     */
    private boolean hasImages(CommitBean commitBean) {
        return !TextUtils.isEmpty(commitBean.getImgUrl1())
                || !TextUtils.isEmpty(commitBean.getImgUrl2())
                || !TextUtils.isEmpty(commitBean.getImgUrl3());
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Takes effect when the sort header is next bound; nothing is redrawn here.
     */
    public void setSortByLatest(boolean sortByLatest) {
        this.sortByLatest = sortByLatest;
    }

    public int getReplyToId() {
        return replyToId;
    }

    public boolean isSortByLatest() {
        return sortByLatest;
    }

    /**
     * With no listener set, image and video taps are ignored.
     */
    public void setOnElementClickListener(ElementClickListener listener) {
        elementListener = listener;
    }

    /**
     * False before any sort header has been bound.
     */
    public boolean isProgressHidden() {
        return progressBar != null && progressBar.getVisibility() == View.GONE;
    }

    /**
     * Only stored; bubbles change once rows are bound again.
     */
    public void setReplyToId(int id) {
        replyToId = id;
    }

    private boolean hasMore;

    /** Whether more replies can be loaded under the shown ones. */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
