/*
 * Binds contribution ranking rows: the first three positions get medal images and later rows a
 * number, alongside an avatar and a follow button with a gold stroke and icon. A tap on the whole
 * row goes through a multi-click listener and hands the item to the RankItemClickListener set by
 * the caller.
 */
package com.valnetra.sports.main.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.AnchorContribution;
import com.valnetra.sports.baselib.widget.round.RoundTextView;
import com.valnetra.sports.common.widget.STCircleImageView;

import app.resources2.ColorIds;
import app.resources2.PlaceholderIds;
import app.resources2.ViewIds;

import util.ImageLoader;
import util.OnMultiClickListener;

public class AnchorNewRankAdapter extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, AnchorContribution item, final int position) {

        // Null items return before any view is touched, so a recycled row keeps its previous
        // content.
        if (item == null) {
            return;
        }
        STCircleImageView headImg = helper.getView(ViewIds.iv_rank_head);
        ImageLoader.loadWithPlaceholder(mContext, item.getHeadImgUrl(), headImg, PlaceholderIds.ic_head_placeholder);
        helper.setText(ViewIds.tv_rank_name, "梅西")
                .setText(ViewIds.tv_rank_experience, Html.fromHtml(String.format("<font color='#8e8e93'>获取</font><font color='#d6b577'> %s </font>经验值", "98981")));
        ImageView rankImg = helper.getView(ViewIds.iv_rank_medal);
        TextView rankTv = helper.getView(ViewIds.tv_rank_number);
        RoundTextView followView = helper.getView(ViewIds.tv_rank_follow);
        // Positions 0, 1 and 2 show a medal and hide the number; from position 3 on, position+1 is
        // shown as text, so position 5 reads "6".
        if (position == 0) {
            helper.setImageResource(ViewIds.iv_rank_medal, PlaceholderIds.ic_rank_first);
            rankImg.setVisibility(View.VISIBLE);
            rankTv.setVisibility(View.GONE);
        } else if (position == 1) {
            helper.setImageResource(ViewIds.iv_rank_medal, PlaceholderIds.ic_rank_second);
            rankImg.setVisibility(View.VISIBLE);
            rankTv.setVisibility(View.GONE);
        } else if (position == 2) {
            helper.setImageResource(ViewIds.iv_rank_medal, PlaceholderIds.ic_rank_third);
            rankImg.setVisibility(View.VISIBLE);
            rankTv.setVisibility(View.GONE);
        } else {
            helper.setText(ViewIds.tv_rank_number, "" + (position + 1));
            rankImg.setVisibility(View.GONE);
            rankTv.setVisibility(View.VISIBLE);
        }
        // The follow button is styled again on every bind, so each recycled row gets the same
        // text, colour and left icon.
        Drawable drawable = ContextCompat.getDrawable(mContext, PlaceholderIds.ic_follow);
        followView.setText("关注");
        followView.setStrokeColor(ContextCompat.getColor(mContext, ColorIds.color_d5a674));
        followView.setTextColor(ContextCompat.getColor(mContext, ColorIds.color_d5a674));
        followView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);


        // The listener captures this bind's item and reads clickListener at click time, so a
        // listener set after binding still receives clicks.
        helper.getView(ViewIds.layout_rank_item).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
            }
        });
    }


    /**
     * Protected, so instances can only be created by subclasses or from the same package.
     */
    protected AnchorNewRankAdapter() {
        super(0);
    }

    /**
     * Null until setOnClickListener is called, and row taps are ignored while it is null.
     */
    private RankItemClickListener clickListener;

    public interface RankItemClickListener {
        void onItemClick(AnchorContribution rankListBean);
    }

    public void setOnClickListener(RankItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
