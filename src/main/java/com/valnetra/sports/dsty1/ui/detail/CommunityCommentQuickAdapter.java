/*
 * Binds a comment thread into a RecyclerView: a header row of type 6 with a sort selector and
 * comment count, and comment rows of types 0 to 3 that share one layout. Each comment row gets
 * avatar, nickname, time, like state and text. It then gets a media area chosen by getPostType
 * (video, images or nothing) and an optional bubble quoting the parent comment. Taps on row parts
 * go out through the base adapter's child-click listener, and getItemTypeByViewId turns their view
 * ids into action codes. Image and media-hint taps go to the ElementClickListener, and the
 * newestFirst flag is shared by the header binding and the sort selector's callback.
 */
package com.valnetra.sports.dsty1.ui.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.common.widget.bubbleview.BubbleLinearLayout;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.RootBean;
import com.valnetra.sports.dsty1.widget.ExpandTextView;
import com.valnetra.sports.dsty1.widget.TimerTextView;

import element.ClickTypes;
import element.ElementClickListener;

import java.util.List;

import app.imageloader.Navigator;

import res.IdRes;
import app.resources3.LayoutRes;
import res.Res;
import res.String_res;

import util.CountFormatter;
import util.ImageLoader;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommunityCommentQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context context;
    private ElementClickListener elementClickListener;

    private boolean expanded = false;
    private boolean newestFirst = true;

    /**
     * A method reference, so the image adapter built for each row in bindImages gets this same
     * listener instance, which forwards to dispatchItemClick.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = this::dispatchItemClick;

    /**
     * Compared in bindCommentItem against the parsed id of a comment's parent; it stays -1 until
     * setCurrentUserId is called.
     */
    private int currentUserId = -1;

    public CommunityCommentQuickAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        this.context = context;

        addItemTypes(data);
    }

    // 全部的item
    private void addItemTypes(List<MultiItemEntity> data) {
        addItemType(6, LayoutRes.item_comment_header);// header 特殊处理
        int parentType = com.valnetra.sports.R.layout.dsty1_post_comment; // item_comment is the news replies' row
        // Types 1, 0, 2 and 3 all inflate the same comment row, and convert binds them
        // identically; the type only separates them from the header type 6.
        addItemType(1, parentType);
        addItemType(0, parentType);
        addItemType(2, parentType);
        addItemType(3, parentType);
    }


    /**
     * 动态回复提示
     */
    private String getHintText(CommunityPost item, int type) {
        String text = "";
        // Type 1 uses the counted string only for more than one image, so 3 images format the
        // count with 3 and a single image gives the plain image hint; any type other than 1 or 2
        // returns an empty string.
        if (type == 1) {
            int size = getImageUrls(item).size();
            text =  size > 1 ? context.getString(String_res.comment_image_count, size) : context.getString(String_res.comment_image);
        } else if (type == 2) {
            text = context.getString(String_res.comment_video);
        }
        return text;
    }


    private void bindImages(@NonNull BaseViewHolder helper, CommunityPost item) {
        ViewGroup flImage = helper.getView(IdRes.fl_image);
        flImage.setVisibility(View.VISIBLE);
        // Rows are recycled, so a holder that last showed video still has its video frame here.
        // Every child except the image list is removed, walking backwards so that a removal does
        // not shift the indices still to visit.
        if (flImage.getChildCount() > 0) {
            for (int i = flImage.getChildCount() - 1; i >= 0; i--) {
                View view = flImage.getChildAt(i);
                if (view.getId() != IdRes.rv_imgs) {
                    flImage.removeView(view);
                }
            }
        }

        // The image-list layout is inflated only once per holder and attached straight into the
        // container; later binds reuse it.
        if (flImage.findViewById(IdRes.rv_imgs) == null) {
            LayoutInflater.from(context).inflate(LayoutRes.layout_comment_images, helper.getView(IdRes.fl_image), true);
        }

        RecyclerView rvImgs = flImage.findViewById(IdRes.rv_imgs);
        // A new image adapter is built on every bind, so no image state carries over from the
        // row's previous item.
        CommentImgQuickAdapter imgAdapter = new CommentImgQuickAdapter(null);
        rvImgs.setAdapter(imgAdapter);
        imgAdapter.showImages(rvImgs, getImageUrls(item));
        imgAdapter.setOnItemClickListener(itemClickListener);
    }

    private void bindVideo(BaseViewHolder helper, CommunityPost item) {
        ViewGroup flImage = helper.getView(IdRes.fl_image);
        flImage.setVisibility(View.VISIBLE);
        if (flImage.getChildCount() > 0) {
            for (int i = flImage.getChildCount() - 1; i >= 0; i--) {
                View view = flImage.getChildAt(i);
                // The same recycling cleanup as bindImages, but it keeps the video frame and drops
                // a leftover image list.
                if (view.getId() != IdRes.fl_video) {
                    flImage.removeView(view);
                }
            }
        }

        if (flImage.findViewById(IdRes.fl_video) == null) {
            LayoutInflater.from(context).inflate(LayoutRes.layout_comment_video, helper.getView(IdRes.fl_image), true);
        }
        ImageView imgCover = flImage.findViewById(IdRes.img_cover);
        // mContext is the base adapter's context field; the cover image also works as the play
        // button.
        ImageLoader.loadImage(mContext, item.getImgUrl(), imgCover);
        if (imgCover != null) {
            imgCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到视频播放页面
                    if (item != null && !TextUtils.isEmpty(item.getVideoUrl())) {
                        Navigator.playVideo(context, item.getVideoUrl(), item.getImgUrl());
                    }
                }
            });
        }
    }

    private void dispatchItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (elementClickListener != null) {
            // The adapter here is a per-row image adapter whose items are URL strings, so the cast
            // holds; the listener gets the tapped URL, its index and the whole URL list.
            String url = (String) adapter.getItem(position);
            elementClickListener.onElementClick(url, ClickTypes.IMAGE_LIST, position, adapter.getData());
        }
    }

    private void dispatchElementClick(int type, CommunityPost item, View v) {
        if (elementClickListener != null) {
            // Only called with a parent post of type 1 or 2. Type 1 implies hasImages passed, so
            // the list is non-empty and get(0) holds. The image case opens at index 0 with the
            // full list, and the video case passes no list.
            if (type == 1) {
                List<String> urls = getImageUrls(item);
                elementClickListener.onElementClick(urls.get(0), 2, 0, urls);
            } else {
                elementClickListener.onElementClick(item.getVideoUrl(), 3, 0, null);
            }

        }
    }

    private void bindCommentItem(@NonNull BaseViewHolder helper, CommunityPost item, int position) {
        // This local shadows the context field; it is used for the avatar load, while the string
        // formatting below uses the field.
        final Context context = helper.itemView.getContext();

        ImageLoader.loadAvatar(context, item.getHeadImgUrl(), helper.getView(IdRes.iv_avatar));
        helper.setText(IdRes.tv_nickname, item.getNickname());

        TimerTextView timerTv = helper.getView(IdRes.tv_time);
        timerTv.setText(item.getPostDate());

        //点赞数 去掉 '0' 显示
        helper.setImageResource(IdRes.iv_like, item.isLike() ? Res.ic_like_selected : Res.ic_like_normal);
        TextView tvLikeCount = helper.getView(IdRes.tv_like_count);
        // A zero or negative like count shows an empty label instead of 0.
        tvLikeCount.setText(item.getLikeCount() > 0 ? CountFormatter.formatLikeCount(item.getLikeCount(), this.context) : "");
        tvLikeCount.setSelected(item.isLike());

        String content = CountFormatter.nullToEmpty(item.getContent());
        // True when there is text. The text is set only then, and the same flag goes to setGone,
        // which shows the view when it is true.
        boolean hasContent = content.length() > 0;
        if (hasContent)
            helper.setText(IdRes.tv_content, content);
        helper.setGone(IdRes.tv_content, hasContent);

        // These views report taps through the base adapter's child-click listener, and
        // getItemTypeByViewId maps each view id to an action code.
        helper.addOnClickListener(IdRes.iv_like,
                IdRes.bubble_parent,
                IdRes.iv_avatar,
                IdRes.tv_nickname,
                IdRes.iv_more);

        //楼主标签、删除icon
        helper.setGone(IdRes.iv_more, position != 0);
        // Row 0 never shows the more icon, because setGone hides it when position is 0. Other rows
        // hide it when Navigator.isSelf is true for the comment's author id.
        if (position > 0) { // 更多
            helper.getView(IdRes.iv_more).setVisibility(Navigator.isSelf(item.getUserId()) ? View.GONE : View.VISIBLE);
        }
        // The author tag is shown only on the first row, the thread's own post.
        helper.setGone(IdRes.tv_author_tag, position == 0);
        // 贴子类型
        int postType = getPostType(item);

        // getPostType gives video priority, so a post with both a video URL and images binds as
        // video.
        if (postType == 2) { // video
            bindVideo(helper, item);
        } else if (postType == 1) { //images
            bindImages(helper, item);
        } else {
            helper.getView(IdRes.fl_image).setVisibility(View.GONE);
        }
        CommunityPost parentItem = item.getParent();
        // True means the bubble is shown. The comment must have a parent, the parent id parsed by
        // NumberUtils.toInt must differ from currentUserId, and the row must not be the first.
        // Example: parent id "42", currentUserId -1 and position 2 show the bubble.
        boolean parentGone = parentItem != null
                && NumberUtils.toInt(parentItem.getId()) != getCurrentUserId()
                && position > 0; // 回复消息提示
        helper.setGone(IdRes.bubble_parent, parentGone);

        if (parentGone) {
            ((BubbleLinearLayout) helper.getView(IdRes.bubble_parent)).setVisibility(View.VISIBLE);
            // True means the parent text is shown; the text is set only when the parent has
            // content.
            boolean parentReplyGone = !TextUtils.isEmpty(parentItem.getContent());
            helper.setGone(IdRes.tv_parent_content, parentReplyGone);

            ExpandTextView expandTv = helper.getView(IdRes.tv_parent_content);
            if (parentReplyGone) {
                // The reply prefix is formatted with an empty first argument and the parent's
                // nickname and is placed before the parent content. The text is laid out at 259dp
                // wide and capped at three lines.
                String nickname = this.context.getString(String_res.comment_reply_to, "", CountFormatter.nullToEmpty(parentItem.getNickname()));
                int width = DimenUtils.dp2px(259);
                expandTv.initWidth(width);
                expandTv.setMaxLines(3);
                String contentText = nickname + parentItem.getContent();
                expandTv.setCloseText(contentText);
            }

            int type = getPostType(parentItem);
            // Non-zero means the parent carries images or video, so a tappable hint is shown, and
            // tapping it dispatches the parent's media.
            boolean parentHintGone = type != 0;

            helper.setGone(IdRes.tv_parent_hint, parentHintGone);
            if (parentHintGone) {
                helper.setText(IdRes.tv_parent_hint, getHintText(parentItem, type));
                helper.getView(IdRes.tv_parent_hint).setOnClickListener(v -> {
                    dispatchElementClick(type, parentItem, v);
                });
            }

        }
    }

    /**
     * 特殊处理
     */
    private void bindHeaderItem(BaseViewHolder helper, RootBean rootBean, int position) {

        // args carries the sort order: 0 when newestFirst is true and 1 otherwise. The selector
        // index below is the opposite, 1 for newest first.
        rootBean.setArgs(newestFirst ? 0 : 1);

        Selector itemSortSelect = helper.getView(IdRes.sort_selector);
        TextView desTv = helper.getView(IdRes.tv_comment_count);
        desTv.setText(ResourceUtils.getString(String_res.comment_all));

        RadioButton defaultTv = helper.getView(IdRes.rb_default);
        RadioButton latestTv = helper.getView(IdRes.rb_latest);
        defaultTv.setText(ResourceUtils.getString(String_res.sort_default));
        latestTv.setText(ResourceUtils.getString(String_res.sort_latest));
        itemSortSelect.reset();
        itemSortSelect.setSelectItemNoAction(newestFirst ? 1 : 0);

        itemSortSelect.setOnItemClickListener(new Selector.OnItemSelectListener() {

            @Override
            public void onItemSelect(int current) {
                // Toggles the order whatever index was tapped. args 0 becomes 1 and newestFirst
                // turns false; args 1 becomes 0 and newestFirst turns true.
                rootBean.setArgs(rootBean.getArgs() == 0 ? 1 : 0);

                setNewestFirst(rootBean.getArgs() == 0 ? true : false);

                // The selector view is passed as the clicked child; its id maps to 5 in
                // getItemTypeByViewId.
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(CommunityCommentQuickAdapter.this, itemSortSelect, position);
                }

            }
        });
        // With two items or fewer the selector is INVISIBLE, so it still takes its space in the
        // header.
        boolean gone = getItemCount() > 2 ? false : true;
        itemSortSelect.setVisibility(gone ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 更新评论数
     */
    public void updateSonCount(int totalCount) {
        // Expects the header row at adapter index 1 and the thread's own post at index 0.
        // getViewByPosition gives null when that row is not laid out, and then only the stored
        // count changes.
        if (getItemCount() > 1) {
            TextView tv = (TextView) getViewByPosition(getRecyclerView(), 1, IdRes.tv_comment_count);
            if (tv != null) {
                String des = context.getResources().getString(String_res.comment_count_format, CountFormatter.formatCount(totalCount, context));
                tv.setText(des);
            }
            // The cast relies on item 0 being a CommunityPost; the new total is written into its
            // data.
            CommunityPost item = (CommunityPost) getItem(0);
            item.setSonNum(totalCount);

        }
    }

    /**
     * Updates only the like views of an already bound holder with the same rules as
     * bindCommentItem, so a like change needs no full rebind; views that are missing are skipped.
     */
    public void refreshLike(CommunityPost item, BaseViewHolder holder) {
        // 点赞
        ImageView ivLike = holder.getView(IdRes.iv_like);
        if (ivLike != null)
            ivLike.setImageResource(item.isLike() ? Res.ic_like_selected : Res.ic_like_normal);
        TextView tvLikeCount = holder.getView(IdRes.tv_like_count);
        if (tvLikeCount != null) {
            tvLikeCount.setText(item.getLikeCount() > 0 ? CountFormatter.formatLikeCount(item.getLikeCount(), context) : "");
            tvLikeCount.setSelected(item.isLike());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item, int position) {
        int type = item.getItemType();
        if (type == 1
                || type == 3
                || type == 2
                || type == 0) {
            bindCommentItem(helper, (CommunityPost) item, position);
        } else if (type == 6) {
            bindHeaderItem(helper, (RootBean) item, position);
        }
        if (type == 1
                || type == 3
                || type == 2
                || type == 0) {
            View line = helper.getView(IdRes.view_line);
            View gap = helper.getView(IdRes.view_gap);
            // Index of the last data row: the total row count minus header and footer views.
            // Example: 12 rows with one header view and one footer give 9, so rows 0 and 9 show
            // the gap and hide the divider line.
            int lastIndex = getItemCount() - 1 - getFooterLayoutCount() - getHeaderLayoutCount();
            if ((lastIndex == position || position == 0)) {
                line.setVisibility(View.GONE);
                gap.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
                gap.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 获取点击的区域view所属的viewType
     */
    public int getItemTypeByViewId(View view) {
        if (view.getId() == IdRes.iv_avatar || view.getId() == IdRes.tv_nickname) { //头像 用户名
            return 6;
        } else if (view.getId() == IdRes.bubble_parent) { //指向的评论
            return 7;
        } else if (view.getId() == IdRes.iv_like) { // 点赞
            return 3;
        } else if (view.getId() == IdRes.sort_selector) { //最新 点赞数切换
            return 5;
        } else if (view.getId() == IdRes.iv_more) { //删除、垃圾 图标
            return 8;
        }
        return 0; // 整个帖子点击
    }

    /**
     * 帖子的类型 文本 图片 视频
     */
    public int getPostType(CommunityPost postBean) {
        // Video is checked first, so it outranks images; a post with neither is type 0.
        if (!TextUtils.isEmpty(postBean.getVideoUrl())) {
            return 2;//视频
        } else if (hasImages(postBean)) {
            return 1; // 图片
        } else {
            return 0;
        }
    }

    /**
     * 是否存在图片列表
     */
    private boolean hasImages(CommunityPost postBean) {
        // A null image list and an empty one both count as no images.
        return (postBean.getPostImgLists() != null && !CountFormatter.isEmpty(postBean.getPostImgLists()));
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    /**
     * 设置ElementClickListener
     */
    public void setOnElementClickListener(ElementClickListener listener) {
        this.elementClickListener = listener;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }


    /**
     * May return null; getHintText, dispatchElementClick and bindImages use it only for type-1
     * posts, where hasImages has passed.
     */
    public List<String> getImageUrls(CommunityPost item) {
        return item.getPostImgLists();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isNewestFirst() {
        return newestFirst;
    }

    /**
     * Changing this rebinds nothing; the header picks the value up on its next bind.
     */
    public void setNewestFirst(boolean flag) {
        this.newestFirst = flag;
    }
}
