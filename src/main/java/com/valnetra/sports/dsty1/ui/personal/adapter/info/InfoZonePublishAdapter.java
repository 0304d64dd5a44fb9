/*
 * Binds a list of InfoNews posts into RecyclerView rows of six view types: plain news cards,
 * list-zone cards and video cards. convert picks a binder by the row's view type, then applies the
 * review badge, the more-button visibility, a top margin and divider hiding to every row. One
 * ownership check, isOwnPost, uses disableOwnerCheck and the logged-in uid, and it drives the
 * review badge, share blocking, more-button visibility and the video card margin. Taps either open
 * the detail or profile pages directly or are passed to host listeners set after construction; a
 * null listener means that tap is ignored.
 */
package com.valnetra.sports.dsty1.ui.personal.adapter.info;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.data.InfoNewsImags;
import com.valnetra.sports.dsty1.data.InformationItemData;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.ui.personal.view.info.SellerShopSearchActivity;
import com.valnetra.sports.dsty1.widget.InfoListZoneItemView;
import com.valnetra.sports.dsty1.widget.InfoVideoListZoneItemView;

import listener.ImageClickListener;

import listener.ClickListener;

import app.imageloader.LikeCommentHelper;
import app.imageloader.Navigator;

import element.ClickTypes;

import share.ShareContent;

import async.AsyncRunner;

import task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

import app.resources3.DimenRes;
import app.resources3.ResourceIds;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

import util.DateUtils;
import util.DensityUtils;
import util.ImageLoader;

import u9.FaceClickListener;
import u9.FunctionClickListener;
import u9.OnUserClickListener;

import router.ARouterHelper;

/**
 * 资讯槽adapter
 */
public class InfoZonePublishAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {

    /**
     * Receives the adapter position when the player container of a video row is tapped.
     */
    private PlayItemClickListener playItemClickListener;
    private Context context;
    /**
     * Set only by the four-argument constructor; see the note there.
     */
    private boolean disableOwnerCheck = false;
    /**
     * Compared with the post author on avatar or name taps; it stays null with the two-argument
     * constructor, so any author id that is not null opens a profile.
     */
    private String currentUserId;

    /**
     * Used only by list-zone rows (view types 2 to 4) for like taps; video rows report likes
     * through the base adapter's item-child click listener instead.
     */
    public interface ElementLikeClickListener {
        void onElementLikeClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Each InfoNews must report one of the view types registered here, because convert switches on
     * that number to choose a binder.
     */
    public InfoZonePublishAdapter(Context context, List<InfoNews> data) {
        super(data);
        this.context = context;
        // 单条资讯item
        addItemType(1, LayoutRes.item_info_zone_news);
        // 资讯列表item
        addItemType(2, LayoutRes.item_info_zone_list);
        // Types 2, 3 and 4 share one layout and are told apart only by the index convert passes to
        // bindInfoListItem.
        addItemType(3, LayoutRes.item_info_zone_list);
        addItemType(4, LayoutRes.item_info_zone_list);
        // 视频item
        addItemType(5, LayoutRes.item_info_zone_video);
        // Types 5 and 6 share the video layout; convert turns 5 into itemType 1 (user hidden) and
        // 6 into itemType 0 (user shown).
        addItemType(6, LayoutRes.item_info_zone_video);
    }

    /**
     * With disableOwnerCheck set, isOwnPost is always false, so no review badge is shown, sharing
     * is never blocked and the more button stays visible. Avatar and name clicks compare against
     * currentUserId, which skips opening the viewer's own page.
     */
    public InfoZonePublishAdapter(Context context, List<InfoNews> data, boolean disableOwnerCheck, String currentUserId) {
        // Chains to the base constructor first so the view types are registered before the flags
        // are stored.
        this(context, data);
        this.disableOwnerCheck = disableOwnerCheck;
        this.currentUserId = currentUserId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InfoNews entity, final int position) {
        // A null entry returns before any binding, so a recycled view keeps whatever the previous
        // row set on it, including margins.
        if(entity == null) {
            return;
        }

        // Any type not listed falls back to the single-news binder.
        switch (helper.getItemViewType()) {
            case 1:
                bindSingleNewsItem(helper, entity, position);
                break;
            case 2:
                bindInfoListItem(0, helper, entity, position);
                break;
            case 3:
                bindInfoListItem(1, helper, entity, position);
                break;
            case 4:
                bindInfoListItem(2, helper, entity, position);
                break;
            case 5:
                bindVideoItem(1, helper, entity, position);
                break;
            case 6:
                bindVideoItem(0, helper, entity, position);
                break;
            default:
                bindSingleNewsItem(helper, entity, position);
        }
        // Runs after the type-specific binder for every view type, so each layout is expected to
        // contain iv_review_status.
        bindReviewStatus(helper, entity, position);
        bindMoreButton(helper, entity, position);
        // Only the first row gets no gap; for example position 3 gets a top margin of dp2px(10)
        // pixels.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if(position == 0) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = DensityUtils.dp2px(10.0F);
        }
        View line = helper.getView(IdRes.view_divider);
        // The divider is hidden only when the layout actually contains it.
        if(line != null) {
            line.setVisibility(View.GONE);
        }
    }

    /**
     * 把字符串字段进行判空
     */
    private String nullToEmpty(String value) {
        // Both null and "" give "", so setText never receives null.
        if(TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }



    /**
     * 绑定单个普通新闻的item
     */
    private void bindSingleNewsItem(final BaseViewHolder helper, final InfoNews data, final int position) {
        int mediaType = data.getMediaType();
        // The media-type icon shows only when mediaType is 1.
        int view = (mediaType == 1) ? View.VISIBLE : View.GONE;
        helper.getView(IdRes.iv_media_type).setVisibility(view);


        TextView tvTitle = helper.getView(IdRes.tv_title);
        TextView tvAuthor = helper.getView(IdRes.tv_author);
        TextView tvCommentCount = helper.getView(IdRes.tv_comment_count);
        ImageView ivThumbnails = helper.getView(IdRes.iv_thumbnail);

        // The author line is always hidden in this layout.
        tvAuthor.setVisibility(View.GONE);

        String imgUrl = data.getImgUrl();
        //评论总数
        int commentCount = data.getCommentCount();

        tvTitle.setText(nullToEmpty(data.getTitle()));
        // Concatenating with "" makes the count text; passing the bare int to setText would treat
        // it as a string resource id.
        tvCommentCount.setText(""+commentCount);

        // Cover choice: mediaType 1 keeps imgUrl; otherwise only the first thumbnail is checked,
        // and it replaces imgUrl when not empty. For example, thumbnails ["", "b.jpg"] keep
        // imgUrl.
        if (mediaType == 1) imgUrl = data.getImgUrl();
        else if (data.getThumbnails()!=null && data.getThumbnails().size()>0 ) {
            List<InfoNewsImags> rowImgList = data.getThumbnails();
            String thumbUrl = rowImgList.get(0).getImgUrl();
            // 缩略图地址为空时沿用原封面
            if (!TextUtils.isEmpty(thumbUrl)) imgUrl = thumbUrl;
        }

        ImageLoader.load(context, imgUrl, ivThumbnails);

        helper.getView(IdRes.layout_news_item).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openDetail(data);
            }
        });

        // Binds the comment icon and count again through the shared helper, using the base
        // adapter's mContext.
        LikeCommentHelper.bindCommentCount(mContext, (ImageView) helper.getView(IdRes.iv_comment), (TextView) helper.getView(IdRes.tv_comment_count), data.getCommentCount());

    }

    /**
     * 绑定资讯列表的item
     */
    private void bindInfoListItem(int itemType, final BaseViewHolder helper, final InfoNews data, final int position) {
        // A post with no id is skipped entirely, so the recycled item view keeps its earlier
        // listeners and data.
        if(TextUtils.isEmpty(data.getId())) {
            return;
        }
        // toInformationItemData may return null; date formatting is then skipped and setData
        // receives null.
        InformationItemData informationItemData = data.toInformationItemData();
        if (informationItemData != null && informationItemData.userInfoData != null) { //时间转化
            String publishDate = data.getCreatedDate();
            String displayDate = DateUtils.formatDate(publishDate);
            informationItemData.userInfoData.setPostDate(displayDate);
        }

        InfoListZoneItemView infoListZoneItemView = helper.getView(IdRes.info_list_zone_item_view);
        // Profile pages open only for avatar or name taps, and not when the author is the current
        // user id.
        infoListZoneItemView.setUserClickListener(new OnUserClickListener() {
            @Override
            public void onClick(View v) {
                int vid = v.getId();
                if (vid == IdRes.iv_user_avatar || vid == IdRes.tv_user_name) {
                    if (!TextUtils.equals(currentUserId, data.getUserId())) {
                        TemplateSliceActivity.launch(mContext, data.getUserId(), 0);
                    }
                }
            }
        });

        infoListZoneItemView.setOnFunctionClickListener(new FunctionClickListener() {
            @Override
            public void onClick(View v) {
                int vid = v.getId();
                // This check stands apart from the else-if chain below; a view id matching
                // function_detail cannot match the other ids as well.
                if(IdRes.function_detail == vid) {
                    openDetail(data);
                }
                if(IdRes.function_like == vid) {
                    // Without a logged-in user the tap goes to the login route and the like is not
                    // reported to the host.
                    if (UserManager.getUserInfo() == null) {
                        ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(v.getContext());
                        return;
                    }
                    if(elementLikeClickListener != null) {
                        elementLikeClickListener.onElementLikeClick(InfoZonePublishAdapter.this, v, position);
                    }
                }else if(IdRes.function_share == vid) {//分享
                    try {
                        // Own posts with review status "0" or "1" are not shared, while status "2"
                        // and other values are; with disableOwnerCheck set, sharing is never
                        // blocked here.
                        if (isOwnPost(data.getUserId()) && ("0".equals(data.getReviewStatus()) || "1".equals(data.getReviewStatus()))) {
                            return;
                        }
                        // mContext is cast to Activity inside the try, so a context that is not an
                        // Activity ends in a printed exception and nothing is shared.
                        ShareHelper.share((Activity) mContext, new ShareContent(data.getTitle(), data.getWebShareUrl(), data.getPreview(), data.getImgUrl(), data.getWebShareUrl(), data.getId(), "1"));
                    } catch (Exception e) { e.printStackTrace(); }
                }else if(IdRes.function_comment == vid) {
                    try {
                        openDetail(data);
                    } catch (Exception e) { e.printStackTrace(); }
                }
            }
        });


        infoListZoneItemView.setOnFaceClickListener(new FaceClickListener() {
            @Override
            public void onFaceClick(final int position) {
                if (pictureClickListener != null) {
                    // The high-definition image URLs are collected on a background task, then
                    // onResult hands the URL at the tapped index, together with the whole list, to
                    // the host; an index out of range is caught and printed.
                    AsyncRunner.run(new BackgroundTask<InfoNews, ArrayList<String>>(data) {

                        @Override
                        public ArrayList<String> doInBackground(InfoNews result) {
                            List<InfoNewsImags> rowImgList = data.getDetailPictureHds();
                            ArrayList<String> images = new ArrayList<String>();
                            for (InfoNewsImags infoNewsImags : rowImgList) {
                                images.add(infoNewsImags.getImgUrl());
                            }
                            return images;
                        }

                        @Override
                        public void onResult(ArrayList<String> images) {
                            try {
                                pictureClickListener.onImageClick(data, images.get(position), ClickTypes.PICTURE, position, images);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        // Data is applied after the listeners have been attached.
        infoListZoneItemView.setData(informationItemData);
    }

    /**
     * 绑定视频帖子的item
     * @param itemType 为0时显示用户信息
     */
    private void bindVideoItem(int itemType, final BaseViewHolder helper, final InfoNews data, final int position) {
        InfoVideoListZoneItemView infoVideoListZoneItemView = helper.getView(IdRes.info_video_list_zone_item_view);

        InformationItemData informationItemData = data.toInformationItemData();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) infoVideoListZoneItemView.getLayoutParams();
        // itemType 0 shows the user and keeps a zero margin; itemType 1 hides the user and, for
        // the viewer's own post, pushes the card down by the dp_20 dimension.
        if (itemType == 0) {
            informationItemData.showUser = true;
            lp.topMargin = 0;
        } else {
            informationItemData.showUser = false;
            if (isOwnPost(data.getUserId())) {
                lp.topMargin = (int) mContext.getResources().getDimension(DimenRes.dp_20);
            } else {
                lp.topMargin = 0;
            }
        }
        // A tap anywhere on the video card opens the detail page.
        helper.getView(IdRes.layout_video_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(data);
            }
        });

        infoVideoListZoneItemView.setUserClickListener(new OnUserClickListener() {
            @Override
            public void onClick(View v) {
                int vid = v.getId();
                if (vid == IdRes.iv_user_avatar || vid == IdRes.tv_user_name) {
                    if (!TextUtils.equals(currentUserId, data.getUserId())) {
                        TemplateSliceActivity.launch(mContext, data.getUserId(), 0);
                    }
                }
            }
        });

        infoVideoListZoneItemView.setOnFunctionClickListener(new FunctionClickListener() {
            @Override
            public void onClick(View v) {
                int vid = v.getId();
                if(IdRes.function_detail == vid) {
                    openDetail(data);
                }
                if(IdRes.function_like == vid) {
                    if (UserManager.getUserInfo() == null) {
                        ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(v.getContext());
                        return;
                    }
                    // The like is forwarded as an item-child click, so the host must register the
                    // base adapter's OnItemChildClickListener to handle video likes.
                    if(getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener().onItemChildClick(InfoZonePublishAdapter.this, v, position);
                    }
                }else if(IdRes.function_share == vid) {//分享
                    // Sharing is attempted only when the tapped view's context is an Activity,
                    // which ShareHelper needs.
                    if(v.getContext() != null && v.getContext() instanceof Activity) {
                        if (isOwnPost(data.getUserId()) && ("0".equals(data.getReviewStatus()) || "1".equals(data.getReviewStatus()))) {
                            return;
                        }
                        ShareHelper.share((Activity) v.getContext(), new ShareContent(data.getTitle(), data.getWebShareUrl(), data.getPreview(), data.getImgUrl(), data.getWebShareUrl(), data.getId(), "1"));

                    }
                }
            }
        });

        // Play taps report just the row position; the host decides how to start playback.
        if (infoVideoListZoneItemView.getPlayerContainer() != null) {
            infoVideoListZoneItemView.getPlayerContainer().setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {

                    if (playItemClickListener != null) {
                        playItemClickListener.onPlayClick(position);
                    }
                }
            });
        }

        infoVideoListZoneItemView.setData(informationItemData);
        // The holder is stored as the item view's tag so code holding only the view can recover
        // its holder.
        helper.itemView.setTag(helper);
    }

    /**
     * 检查是否是自己发的贴
     * @param authorId 作者id
     * @return true表示是自己的贴。否则返回false。
     */
    private boolean isOwnPost(String authorId){
        // Checks run in order: the flag, an empty author, a uid of 0, then a text compare. For
        // example, uid 1234 matches author "1234" but not "01234".
        if(disableOwnerCheck){
            return false;
        }
        if (TextUtils.isEmpty(authorId)) {
            return false;
        }
        long uid = UserManager.getUid();
        if(uid == 0){
            return false;
        } else {
            return String.valueOf(uid).equals(authorId);
        }
    }

    /**
     * 绑定帖子（包括普通帖子、视频贴）审核信息
     */
    private void bindReviewStatus(final BaseViewHolder helper, final InfoNews item, final int position) {
        // The badge appears only on the viewer's own posts.
        ImageView reviewView = helper.getView(IdRes.iv_review_status);
        if (isOwnPost(item.getUserId())) {
            reviewView.setVisibility(View.VISIBLE);
            String reviewStatus = item.getReviewStatus();
            // Statuses "0", "1" and "2" map to their own drawables; any other value hides the
            // badge even for an own post.
            if ("0".equals(reviewStatus)) {
                reviewView.setImageResource(ResourceIds.ic_review_status_0);
            } else if ("1".equals(reviewStatus)) {
                reviewView.setImageResource(ResourceIds.ic_review_status_1);
            } else if ("2".equals(reviewStatus)) {
                reviewView.setImageResource(ResourceIds.ic_review_status_2);
            } else {
                reviewView.setVisibility(View.GONE);
            }

            // Only status "0" is clickable, and it opens SellerShopSearchActivity for the
            // logged-in uid; other statuses clear the listener so a recycled badge does not keep
            // an old handler.
            if ("0".equals(reviewStatus)) {
                reviewView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (UserManager.isLogin()) {
                            SellerShopSearchActivity.launch(context, "" + UserManager.getUid());
                        }
                    }
                });
            } else {
                reviewView.setOnClickListener(null);
            }

        } else {
            reviewView.setVisibility(View.GONE);
        }
    }

    private void bindMoreButton(BaseViewHolder helper, InfoNews item, int position) {
        // The function_like view is looked up first, and iv_more is used only when the layout has
        // no function_like view.
        View ivMore = helper.getView(IdRes.function_like);
        if(ivMore == null) {
            ivMore = helper.getView(IdRes.iv_more);
        }
        if(ivMore != null) {
            if(isOwnPost(item.getUserId())){
                // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
                // shift for own posts.
                ivMore.setVisibility(View.INVISIBLE);
            } else {
                ivMore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 打开news详情
     * @param data  资讯对象
     */
    private void openDetail(InfoNews data) {
        try {
            int mediaType = data.getMediaType();
            // Passes whether mediaType is 1 and the review status along with the id; any exception
            // is printed and the tap does nothing.
            Navigator.openNewsDetail(mContext, data.getId(), (mediaType==1), data.getReviewStatus());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public interface PlayItemClickListener {
        void onPlayClick(int position);
    }

    /**
     * Lets a caller update the like icon and count inside an existing row view without rebinding
     * it; missing views are skipped.
     */
    public void refreshLikeState(View convertView, InfoNews item) {
        ImageView info_like = convertView.findViewById(IdRes.iv_like);
        TextView like_count = convertView.findViewById(IdRes.tv_like_count);
        if (info_like != null)
            info_like.setSelected(item.isLike());
        if (like_count != null) {
            like_count.setText(String.valueOf(item.getLikeCount()));
            like_count.setSelected(item.isLike());
        }
    }


    /**
     * Set through setOnElementLikeClickListener; read only by list-zone like taps.
     */
    private ElementLikeClickListener elementLikeClickListener;

    public void setOnElementLikeClickListener(ElementLikeClickListener l) {
        this.elementLikeClickListener = l;
    }

    public void setOnPlayItemChildClickListener(PlayItemClickListener l) {
        this.playItemClickListener = l;
    }

    /**
     * Returns the constructor's context, which is kept apart from the base adapter's mContext.
     */
    public Context getContext() {
        return context;
    }


    /**
     * When null, face taps in list rows start no background work and do nothing.
     */
    private ImageClickListener<InfoNews> pictureClickListener;
    public void setOnPictureClickListener(ImageClickListener<InfoNews> l) {
        this.pictureClickListener = l;
    }
}
