/*
 * Binds news video items into cards made of a NewsPrepareView (thumbnail and play trigger), a
 * title, like and comment counters, and a share button. Title taps go to the adapter's item click
 * listener. Comment taps go to PlayItemChildClickListener with the bound position, and like taps
 * are registered as child clicks. A tap in simple mode is forwarded as a click on the whole item
 * view. updateLikeState lets callers refresh only the like widgets of a holder that is already
 * bound, without rebinding it.
 */
package com.valnetra.sports.dsty1.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter2;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MyTempView;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;

import listener.ClickListener;

import app.imageloader.LikeCommentHelper;

import app.imageloader.Navigator;

import share.ShareContent;

import java.util.List;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;
import app.resources3.StyleRes;

import util.DensityUtils;
import util.ImageLoader;

import skin.ResourceHelper;

public class InfoVideoListAdapter extends BaseQuickAdapter2<InfoNews, BaseViewHolder> {
    private NewsPrepareView playerView = null;
    /**
     * Receives comment-area taps; while it is null those taps do nothing.
     */
    private PlayItemChildClickListener playItemChildClickListener;

    public InfoVideoListAdapter(List<InfoNews> data) {
        super(LayoutRes.item_info_video, data);
    }


    //更新item的点赞/取消点赞
    public void updateLikeState(BaseViewHolder baseViewHolder, InfoNews item) {
        // Both views are null-checked, so a holder without them is only partly updated. The
        // counter text follows the same rule as convert: a count of 12 shows "12", and 0 or less
        // shows the "like" string.
        ImageView ivGood = baseViewHolder.getView(IdRes.iv_like);
        TextView tvGoodNum = baseViewHolder.getView(IdRes.tv_like_count);
        if (ivGood != null) {
            ivGood.setSelected(item.isIsLike());
        }
        if (tvGoodNum != null) {
            int likeCount = item.getLikeCount();
            tvGoodNum.setText(likeCount > 0 ? likeCount + "" : ResourceUtils.getString(StringRes.like));
            tvGoodNum.setSelected(item.isIsLike());
        }
    }


    @Override
    protected void convert(final BaseViewHolder holder, final InfoNews item, final int pos) {
        // MyTempView holders are left untouched; everything below assumes the item_info_video
        // layout.
        if (holder.itemView instanceof MyTempView) {
            return;
        }
        // 防止数据出错
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }
        ImageView ivComment = holder.getView(IdRes.iv_comment);
        TextView tvCommentNum = holder.getView(IdRes.tv_comment_count);
        LikeCommentHelper.bindCommentCount(mContext, ivComment, tvCommentNum, item.getCommentCount());
        //点击分享
        Navigator.bindShare(holder.getView(IdRes.view_share), mContext, new ShareContent(item.getTitle(), item.getWebShareUrl(), item.getPreview(), item.getImgUrl(), item.getWebShareUrl(), item.getId(), "1"));
        //点击标题
        View itemLayout = holder.getView(IdRes.layout_title);
        // The tap goes to the adapter's own OnItemClickListener with the title layout as the view.
        // pos is captured at bind time, so it can be stale if items move without a rebind.
        itemLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(InfoVideoListAdapter.this, itemLayout, pos);
                }
            }
        });
        //标题
        TextView textTitle = holder.getView(IdRes.tv_title);
        String title = item.getTitle();
        // A null or empty title shows the literal "title" text.
        textTitle.setText(TextUtils.isEmpty(title) ? "title" : title);

        // isGray chooses between two skin-aware style and colour pairs, so the title follows the
        // active skin in either state.
        if (item.isGray()) {
            ResourceHelper.applySkinTextColor(textTitle, StyleRes.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
        } else {
            ResourceHelper.applySkinTextColor(textTitle, StyleRes.skin_text_505B71_ccffffff, ColorRes.skin_505B71_ccffffff);
        }

        String thumb = item.getImgUrl();
        TextView tvGoodNum = holder.getView(IdRes.tv_like_count);
        int goodNum = item.getLikeCount();
        // Keep this text rule in step with updateLikeState; both paint the same counter.
        tvGoodNum.setText(goodNum > 0 ? goodNum + "" : ResourceUtils.getString(StringRes.like));
        tvGoodNum.setSelected(item.isIsLike());

        NewsPrepareView newsPrepareView = holder.getView(IdRes.prepare_view);
        ImageView imageView = newsPrepareView.findViewById(IdRes.thumb);
        // The prepare view loads its thumbnail through the callback below, which delegates to
        // ImageLoader.
        newsPrepareView.setThumbURL(thumb);
        newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView thumb, String thumbUrl) {
                ImageLoader.loadImage(mContext, thumbUrl, thumb);
            }
        });
        newsPrepareView.setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
            @Override
            public void onClickPlay(ImageView thumb, String url) {
                if (playerView != null) {
                    playerView.setThumbURL(url);
                }
            }
        });
        // Simple-mode taps run the item view's own click handling rather than starting playback
        // here.
        newsPrepareView.setOnSimpleModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.itemView.performClick();
            }
        });
        //视频大图
        ImageLoader.loadImage(mContext, thumb, imageView);
        //设置点赞事件
        holder.addOnClickListener(IdRes.layout_like);
        //设置评论
        holder.getView(IdRes.layout_comment).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Sends the bind-time position, so the host can find the item and its holder.
                if (playItemChildClickListener != null) {
                    playItemChildClickListener.onChildClick(pos);
                }
            }
        });
        boolean isLike = item.isIsLike();
        holder.getView(IdRes.iv_like).setSelected(isLike);
        // Lets callers that hold only the item view recover the holder, for example to pass it to
        // updateLikeState.
        holder.itemView.setTag(holder);
        View itemView = holder.itemView;
        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The sides get 7 dp and the bottom 2 raw pixels, not dp. Only position 0 gets a 6 dp top
        // margin; the last item and the middle items get identical margins.
        if (pos == 0) {
            itemLayoutParams.setMargins(DensityUtils.dpToPx(7.0F), DensityUtils.dpToPx(6.0F), DensityUtils.dpToPx(7.0F), 2);
        } else if (pos == getItemCount() - 1) {
            itemLayoutParams.setMargins(DensityUtils.dpToPx(7.0F), DensityUtils.dpToPx(0.0F), DensityUtils.dpToPx(7.0F), 2);
        } else {
            itemLayoutParams.setMargins(DensityUtils.dpToPx(7.0F), DensityUtils.dpToPx(0.0F), DensityUtils.dpToPx(7.0F), 2);
        }
        // Applying the params again makes the view request a layout with the new margins.
        itemView.setLayoutParams(itemLayoutParams);
    }

    /**
     * Callback for comment taps, receiving the adapter position captured when the row was bound.
     */
    public interface PlayItemChildClickListener {
        void onChildClick(int position);
    }

    /**
     * Replaces any previous listener; passing null turns comment taps off.
     */
    public void setOnPlayItemChildClickListener(PlayItemChildClickListener listener) {
        this.playItemChildClickListener = listener;
    }

}
