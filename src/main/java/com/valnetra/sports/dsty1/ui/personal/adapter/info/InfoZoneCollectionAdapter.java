/*
 * Binds InfoNews items to per-type layouts: date headers, single-image rows, multi-image rows with
 * a nine-grid, and video rows with a thumbnail prepare view. convert picks a binder from the item
 * view type, then applies shared state. Rows whose isDelete is 1 are dimmed and get a delete
 * overlay. A row's bottom margin drops to zero when the next item has a different show date. Row
 * taps go through toggleNewsState, which subclasses override. Favorite and like taps are
 * registered as child clicks for the host, while delete and player-area taps go to listeners set
 * through the two setters.
 */
package com.valnetra.sports.dsty1.ui.personal.adapter.info;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.multiview.NineGridAdapter;
import com.valnetra.sports.common.widget.multiview.NineGridView;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.data.InfoNewsImags;
import com.valnetra.sports.dsty1.data.InformationItemData;
import com.valnetra.sports.dsty1.widget.TopTagSpan;
import com.valnetra.sports.dsty1.widget.UserInfoView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;

import app.content.TextUtil;
import app.dialog.ColorRes;
import app.dialog.DialogIdRes;
import app.dialog.StyleRes;
import app.imageloader.LikeCommentHelper;
import app.imageloader.Navigator;
import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import skin.ResourceHelper;

import listener.ClickListener;

import share.ShareContent;

import async.AsyncRunner;

import task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

import util.ImageLoader;

import u9.FaceClickListener;

public class InfoZoneCollectionAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {

    /**
     * Used for image loading and returned by getAppContext; navigation calls use the base
     * adapter's mContext instead.
     */
    private Context context;
    /**
     * Receives the item when a deleted row's btn_delete is tapped; while null, those taps do
     * nothing.
     */
    private OnItemDeleteListener deleteListener;
    /**
     * Id of the viewer: tapping the avatar or name on this user's own posts does not open a
     * profile.
     */
    private String currentUserId;

    public InfoZoneCollectionAdapter(Context context, List<InfoNews> data, String currentUserId) {
        super(data);
        this.context = context;
        this.currentUserId = currentUserId;
        // Types 2–4 share the multi layout and 5–6 the video layout; convert tells them apart by
        // the type argument it passes to the binder.
        addItemType(0, LayoutRes.item_zone_date);
        addItemType(1, LayoutRes.item_zone_single);
        addItemType(2, LayoutRes.item_zone_multi);
        addItemType(3, LayoutRes.item_zone_multi);
        addItemType(4, LayoutRes.item_zone_multi);
        addItemType(6, LayoutRes.item_zone_video);
        addItemType(5, LayoutRes.item_zone_video);
    }

    /**
     * Prepends the top_tag string and a full-width space to the title, then applies TopTagSpan to
     * characters 0–2. The span is built with the text size minus 8, so a 40 px text size gives 32.
     * setSpan needs the combined string to be at least two characters long.
     */
    private void setTitleWithPrefix(TextView tv, String text) {
        if (tv == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        int h = (int) tv.getTextSize();
        String prefix = ResourceUtils.getString(StringRes.top_tag);
        String title = prefix + "　" + text;
        SpannableString textSpannable = new SpannableString(title);
        TopTagSpan span = new TopTagSpan(h - 8);
        textSpannable.setSpan(span, 0, 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(textSpannable);
    }

    /**
     * 单图布局
     */
    protected void bindSingleNews(BaseViewHolder helper, InfoNews item, int position) {
        // Media type 1 shows the play overlay and keeps the item's own image URL. Other types
        // prefer the first thumbnail's URL when it is non-empty, and fall back to getImgUrl.
        int newsType = item.getMediaType();
        if (newsType == 1) {
            helper.getView(IdRes.iv_video_play).setVisibility(View.VISIBLE);
        } else {
            helper.getView(IdRes.iv_video_play).setVisibility(View.GONE);
        }
        TextView title = helper.getView(IdRes.tv_news_title);
        TextView tv_date = helper.getView(IdRes.tv_news_date);
        ImageView iv_news = helper.getView(IdRes.iv_news_image);
        tv_date.setVisibility(View.GONE);
        String img_url = item.getImgUrl();
        title.setText(nullToEmpty(item.getTitle()));
        if (newsType == 1) {
            img_url = item.getImgUrl();
        } else {
            List<InfoNewsImags> imgs = item.getThumbnails();
            if (imgs != null && imgs.size() > 0) {
                String url = imgs.get(0).getImgUrl();
                if (!TextUtils.isEmpty(url)) {
                    img_url = url;
                }
            }
        }
        ImageLoader.loadImage(context, img_url, iv_news);
        // Rows flagged deleted ignore taps; otherwise the overridable toggleNewsState decides
        // where the tap leads, in video mode for media type 1.
        helper.getView(IdRes.layout_single_news).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {

                //1: 删除状态 0：正常
                int isDelete = item.getIsDelete();
                if (isDelete == 1){
                    return;
                }
                if (item.getMediaType() == 1) {
                    toggleNewsState(item, true);
                } else {
                    toggleNewsState(item, false);
                }
            }
        });
        ImageView imgFavorite= helper.getView(IdRes.iv_favorite);
        // Visibility and selection are reset on every bind because a recycled holder keeps another
        // row's state.
        imgFavorite.setVisibility(View.VISIBLE);
        imgFavorite.setSelected(item.isFavorite());
        DimenUtils.vectorDimenUtil.touchEffect(helper.getView(IdRes.iv_favorite));
        // Only registers the id, so the host's child click listener handles the tap;
        // setFavoriteSelected refreshes the icon on a bound row without rebinding.
        helper.addOnClickListener(IdRes.iv_favorite);

        //评论数的显示
        ImageView commentImg = helper.getView(IdRes.iv_comment);
        TextView commentCount = helper.getView(IdRes.tv_comment_count);
        LikeCommentHelper.setCommentCount(mContext, commentImg, commentCount, item.getCommentCount());
    }

    /**
     * 多个图
     */
    protected void bindMultiImageNews(int type, BaseViewHolder helper, InfoNews item, int position) {

        UserInfoView user = helper.getView(IdRes.user_info_view);
        TextView title = helper.getView(IdRes.tv_title);
        NineGridView mNineNews = helper.getView(IdRes.nine_grid_view);
        // User info, the top and gray flags, the title and the images come from the
        // InformationItemData conversion, while click handling reads the raw item.
        InformationItemData news = item.toInformationItemData();
        user.setData(news.userInfoData);
        if (news.showUser) {
            user.setVisibility(View.VISIBLE);
        } else {
            user.setVisibility(View.GONE);
        }
        // Top items get the tag prefix; gray items get the muted title skin, others the normal
        // one.
        if (news.isTop) {
            setTitleWithPrefix(title, news.title);
        } else {
            title.setText(nullToEmpty(news.title));
        }
        if (news.gray) {
            ResourceHelper.setTextSkin(title, StyleRes.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
        } else {
            ResourceHelper.setTextSkin(title, StyleRes.skin_text_505B71_ccffffff, ColorRes.skin_505B71_ccffffff);
        }

        // A new grid adapter is built on each bind. Tapping image n opens a preview starting at
        // index n, built from the item's HD detail pictures.
        NineGridAdapter adapter = new NineGridAdapter(getAppContext(), news.newsImgs);
        adapter.setListener(new FaceClickListener() {
            @Override
            public void onItemClick(int position) {
                showImagePreview(item, position);
            }
        });
        mNineNews.setAdapter(adapter);
        // Only avatar and name taps act, and only when the post's user id is non-empty and differs
        // from currentUserId.
        user.setOnClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if ((id == IdRes.user_avatar || id == IdRes.user_name) && item.getUser() != null) {
                    String uid = item.getUser().getId();
                    if (!TextUtils.isEmpty(uid) && !uid.equals(currentUserId)) {
                        Navigator.openUserProfile(mContext, item.getUser().getId());
                    }
                }
            }
        });
        helper.getView(IdRes.layout_multi_news).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                //1: 删除状态 0：正常
                int isDelete = item.getIsDelete();
                if (isDelete == 1){
                    return;
                }
                if (item.getMediaType() == 1) {
                    toggleNewsState(item, true);
                } else {
                    toggleNewsState(item, false);
                }
            }
        });
        //评论数的显示
        ImageView commentImg = helper.getView(IdRes.iv_comment);
        TextView commentCount = helper.getView(IdRes.tv_comment_num);
        LikeCommentHelper.setCommentCount(mContext, commentImg, commentCount, item.getCommentCount());
        TextView tvLikeCount = helper.getView(IdRes.tv_like_count);
        boolean isLike = item.isIsLike();
        int likeCount = item.getLikeCount();

        // A positive count shows as a number, and zero or less shows the like_text string: 3 reads
        // "3", 0 reads the label.
        String likeCountTx = String.valueOf(likeCount);
        if (likeCount <= 0) {
            likeCountTx = ResourceUtils.getString(StringRes.like_text);
        }
        tvLikeCount.setText(likeCountTx);
        tvLikeCount.setSelected(isLike);
        helper.getView(IdRes.iv_like).setSelected(isLike);
        // The host's child click listener handles like taps; updateLikeState can refresh this row
        // in place.
        helper.addOnClickListener(IdRes.layout_like);

        // Hidden here; InfoAuditAdapter makes it visible again after calling this method.
        helper.getView(IdRes.btn_share).setVisibility(View.GONE);

        ImageView imgFavorite= helper.getView(IdRes.iv_favorite);
        imgFavorite.setVisibility(View.VISIBLE);
        imgFavorite.setSelected(item.isFavorite());
        DimenUtils.vectorDimenUtil.touchEffect(helper.getView(IdRes.iv_favorite));
        helper.addOnClickListener(IdRes.iv_favorite);
    }

    /**
     * 视频新闻数据
     */
    protected void bindVideoNews(int type, BaseViewHolder helper, InfoNews item, int position) {
        UserInfoView user = helper.getView(IdRes.user_info_view);
        TextView title = helper.getView(IdRes.tv_title);
        FrameLayout playContainer = helper.getView(IdRes.player_container);
        NewsPrepareView thumb = helper.getView(IdRes.prepare_view);
        InformationItemData news = item.toInformationItemData();
        // The type argument is 0 for item type 6 and 1 for item type 5. Only 0 shows the user
        // header, and showUser is not consulted.
        if (type == 0) {
            user.setData(news.userInfoData);
            user.setVisibility(View.VISIBLE);
        } else {
            user.setVisibility(View.GONE);
        }
        if (news.isTop) {
            setTitleWithPrefix(title, news.title);
        } else {
            title.setText(news.title);
        }
        if (news.gray) {
            ResourceHelper.setTextSkin(title, StyleRes.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
        } else {
            ResourceHelper.setTextSkin(title, StyleRes.skin_text_505B71_ccffffff, ColorRes.skin_505B71_ccffffff);
        }
        user.setOnClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if ((id == IdRes.user_avatar || id == IdRes.user_name) && item.getUser() != null) {
                    String uid = item.getUser().getId();
                    if (!TextUtils.isEmpty(uid) && !uid.equals(currentUserId)) {
                        Navigator.openUserProfile(mContext, item.getUser().getId());
                    }
                }
            }
        });
        // Player-area taps are forwarded with the bind position to the play listener, if set,
        // instead of opening the detail.
        playContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (playChildClickListener != null) {
                    playChildClickListener.onPlayItemChildClick(position);
                }
            }
        });
        // Stores the holder on the item view, so code that has only the view can reach its holder.
        helper.itemView.setTag(helper);
        ImageView thumbImage = thumb.findViewById(DialogIdRes.thumb);
        // The prepare view gets the URL and loads later thumbnails through the callback, while the
        // thumb ImageView is also loaded directly here.
        thumb.setThumbURL(news.imgUrl);
        thumb.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView view, String url) {
                ImageLoader.loadThumbnail(getAppContext(), url, view);
            }
        });
        ImageLoader.loadThumbnail(getAppContext(), news.imgUrl, thumbImage);
        helper.getView(IdRes.layout_video_news).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                //1: 删除状态 0：正常
                if (item.getIsDelete() == 1){
                    return;
                }
                // Video rows always open the detail in video mode, whatever the media type.
                toggleNewsState(item, true);
            }
        });
        //评论数的显示
        ImageView commentImg = helper.getView(IdRes.iv_comment);
        TextView commentCount = helper.getView(IdRes.tv_comment_num);
        LikeCommentHelper.setCommentCount(mContext, commentImg, commentCount, item.getCommentCount());
        TextView tvLikeCount = helper.getView(IdRes.tv_like_count);
        int likeCount = item.getLikeCount();
        boolean isLike = item.isIsLike();
        String likeCountTx = String.valueOf(likeCount);
        if (likeCount <= 0) {
            likeCountTx = ResourceUtils.getString(StringRes.like_text);
        }
        tvLikeCount.setText(likeCountTx);
        tvLikeCount.setSelected(isLike);
        helper.getView(IdRes.iv_like).setSelected(isLike);
        helper.addOnClickListener(IdRes.layout_like);

        //分享
        Navigator.showShareDialog(
                helper.getView(IdRes.btn_share),
                mContext,
                new ShareContent(
                        item.getTitle(),
                        item.getWebShareUrl(),
                        item.getPreview(),
                        item.getImgUrl(),
                        item.getWebShareUrl(),
                        item.getId(), "1"));
        // The share content uses the web share URL in both link fields, plus the item id and type
        // "1". The button is then hidden, so it appears only when a subclass such as
        // InfoAuditAdapter shows it.
        helper.getView(IdRes.btn_share).setVisibility(View.GONE);

        ImageView imgFavorite= helper.getView(IdRes.iv_favorite);
        imgFavorite.setVisibility(View.VISIBLE);
        imgFavorite.setSelected(item.isFavorite());
        DimenUtils.vectorDimenUtil.touchEffect(helper.getView(IdRes.iv_favorite));
        helper.addOnClickListener(IdRes.iv_favorite);
    }

    /**
     * 收藏图标状态
     */
    public void setFavoriteSelected(View itemView,boolean isFavorite) {
        // Changes only the selected state of a bound row's icon; the item view must contain
        // iv_favorite.
        ImageView imgFavorite= itemView.findViewById(IdRes.iv_favorite);
        imgFavorite.setSelected(isFavorite);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(InfoNews item);
    }

    public interface OnPlayItemChildClickListener {
        void onPlayItemChildClick(int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoNews item, int position) {

        // Item types 2, 3 and 4 pass 0, 1 and 2 to the multi binder, and 5 and 6 pass 1 and 0 to
        // the video binder. Unknown types fall back to the single-image binder.
        switch (helper.getItemViewType()) {
            case 0:
                // Dashes become dots, so "12-34" shows as "12.34"; the show date must be non-null
                // for date rows.
                String dateTitle = item.getShowDate().replace("-", ".");
                helper.setText(IdRes.tv_title, dateTitle);
                break;
            case 1:
                bindSingleNews(helper, item, position);
                break;
            case 2:
                bindMultiImageNews(0, helper, item, position);
                break;
            case 3:
                bindMultiImageNews(1, helper, item, position);
                break;
            case 4:
                bindMultiImageNews(2, helper, item, position);
                break;
            case 5:
                bindVideoNews(1, helper, item, position);
                break;
            case 6:
                bindVideoNews(0, helper, item, position);
                break;
            default:
                bindSingleNews(helper, item, position);
        }
        // Deleted items are dimmed to 20% opacity; the else branch restores full opacity on
        // recycled holders.
        View rootBg = helper.getView(IdRes.layout_content);
        if (item.getIsDelete() == 1 && rootBg != null){
            rootBg.setAlpha(0.2f);
        }else {
            if (rootBg != null) {
                rootBg.setAlpha(1f);
            }
        }


        // The overlay is shown only when the layout has it as a RelativeLayout; its btn_delete
        // then forwards the item to deleteListener.
        View inView = helper.getView(IdRes.layout_deleted);
        if (item.getIsDelete() == 1 && inView != null && inView instanceof RelativeLayout) {
            inView.setVisibility(View.VISIBLE);
            final RelativeLayout delete = helper.getView(IdRes.btn_delete);
            delete.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onItemDelete(item);
                    }
                }
            });
        } else {
            if (inView != null) {
                inView.setVisibility(View.GONE);
            }
        }
        View dateTop = helper.getView(IdRes.tv_date_top);
        if (dateTop != null) {
            dateTop.setVisibility(View.GONE);
        }
        try {
            // A row ends its date group when the next item's show date differs; it then gets no
            // bottom margin, while other rows get dp_5. With show dates A, A, B, the first A gets
            // dp_5 and the second gets 0. The final row has no successor, so it keeps dp_5.
            boolean isLastItem = false;
            if (getData() != null && getData().size() > position + 1) {
                InfoNews nextItem = getData().get(position + 1);
                if (nextItem == null) {
                    isLastItem = false;
                } else {
                    String newTime = nextItem.getShowDate();
                    String currentTime = item.getShowDate();
                    if (!newTime.equals(currentTime)) {
                        isLastItem = true;
                    } else {
                        isLastItem = false;
                    }
                }
            }
            RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            if (isLastItem) {
                itemLayoutParams.bottomMargin = 0;
            } else {
                itemLayoutParams.bottomMargin = (int) helper.itemView.getResources().getDimension(DimenRes.dp_5);
            }
            helper.itemView.setLayoutParams(itemLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String nullToEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * 所有显示的图片
     *
     * @param item     当前新闻对象
     * @param position 当前图片索引index
     */
    private void showImagePreview(final InfoNews item, final int position) {
        // Builds the list of HD detail picture URLs off the main thread, then opens the preview at
        // the tapped index with a truncated title and the share fields. Exceptions in the preview
        // call are caught and only logged.
        AsyncRunner.execute(new BackgroundTask<InfoNews, ArrayList<String>>(item) {
            @Override
            public ArrayList<String> doInBackground(InfoNews param) {
                List<InfoNewsImags> imgs = param.getDetailPictureHds();
                ArrayList<String> pictures = new ArrayList<>();
                for (InfoNewsImags img : imgs) {
                    pictures.add(img.getImgUrl());
                }
                return pictures;
            }

            @Override
            public void onPostExecute(ArrayList<String> result) {
                try {
                    Navigator.openImagePreview(getAppContext(), result, position, TextUtil.truncate(item.getTitle()),
                            item.getWebShareUrl(), item.getTitle(), item.getWebShareUrl(), item.getId(), "1");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public Context getAppContext() {
        return context;
    }

    /**
     * Default row tap target: opens the news detail by id, with isVideo selecting video mode;
     * InfoAuditAdapter replaces it.
     */
    protected void toggleNewsState(InfoNews item, boolean isVideo) {
        Navigator.openNewsDetail(mContext, item.getId(), isVideo);
    }

    /**
     * 更新点赞状态的展示
     */
    public void updateLikeState(View itemView, InfoNews item) {
        // Refreshes a bound row and plays the like animation whenever the icon exists. Unlike the
        // binders, it always shows the count as a number, so 0 reads "0" rather than like_text.
        ImageView imgLike = itemView.findViewById(IdRes.iv_like);
        TextView tvLikeCount = itemView.findViewById(IdRes.tv_like_count);
        if (imgLike != null) {
            imgLike.setSelected(item.isIsLike());
            Navigator.playLikeAnimation(imgLike.getContext(), imgLike);
        }
        if (tvLikeCount != null) {
            tvLikeCount.setText(String.valueOf(item.getLikeCount()));
            tvLikeCount.setSelected(item.isIsLike());
        }

    }

    /**
     * Both listeners are read only when a tap happens, so they can be set after rows are bound.
     */
    public void setOnItemDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener playItemChildClickListener) {
        this.playChildClickListener = playItemChildClickListener;
    }

    private OnPlayItemChildClickListener playChildClickListener;

}
