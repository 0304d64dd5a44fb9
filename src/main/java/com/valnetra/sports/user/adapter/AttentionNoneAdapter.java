/*
 * Binds AttentionItemData into item_attention_none rows with the nickname, a formatted fan count,
 * a follow toggle, a 38dp avatar and a content-count line. The type field decides which count
 * appears: 4 shows the article count, and any other value, including the default 0, shows the post
 * count. setType only affects rows bound after it is called. formatCount shortens large counts for
 * that line.
 */
package com.valnetra.sports.user.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.widget.FollowLayout2;
import com.valnetra.sports.user.data.AttentionItemData;

import java.text.DecimalFormat;
import java.util.List;

import res.DimenIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import utils.CountFormatUtils;
import util.ImageLoader;

public class AttentionNoneAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    /**
     * Set through setType. 4 selects the article count and every other value selects the post
     * count.
     */
    private int type;

    public AttentionNoneAdapter(@Nullable List<AttentionItemData> data) {
        super(LayoutRes.item_attention_none, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.addOnClickListener(IdRes.none_follow);
        // setText returns the holder, so the fan count is set in the same chained call.
        helper.setText(IdRes.none_nickname, item.getNickname()).setText(IdRes.none_fans_count, ResourceUtils.getString(StringIds.fans_label)
                + CountFormatUtils.format(NumberUtils.parseLong(item.getFansCount())));
        FollowLayout2 followLayout = helper.getView(IdRes.none_follow);
        followLayout.setSelected(item.isIsAttention());
        ImageLoader.loadSized(mContext, item.getHeadImgUrl(), helper.getView(IdRes.avatar),
                (int) ResourceUtils.dpToPx(DimenIds.dp_38),
                (int) ResourceUtils.dpToPx(DimenIds.dp_38));
        if (type == 4) {
            helper.setText(IdRes.content_count, ResourceUtils.getString(StringIds.article_count_label) + formatCount(item.getArticleCount()));
        } else {
            helper.setText(IdRes.content_count, ResourceUtils.getString(StringIds.post_count_label) + formatCount(item.getPostCount()));
        }
    }

    /**
     * Null or empty input gives "0". At ten thousand or more the count is divided and shown with
     * one decimal plus 万, and from 100000000 up with 亿, e.g. 125000 gives 12.5万 and 250000000
     * gives 2.5亿. Smaller numbers such as 9999 come back as the input string. Text that fails to
     * parse prints its trace and is returned unchanged.
     */
    private String formatCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        try {
            long cntValue = Long.parseLong(count);
            // The pattern always keeps one decimal, so exactly 10000 is shown as 1.0万.
            DecimalFormat df = new DecimalFormat("0.0");
            String formattedValue;
            if (cntValue >= 100000000) {
                formattedValue = df.format(cntValue / 100000000.0) + "亿";
                count = formattedValue;
            } else if (cntValue >= 10000) {
                formattedValue = df.format(cntValue / 10000.0) + "万";
                count = formattedValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public void setType(int type) {
        this.type = type;
    }
}
