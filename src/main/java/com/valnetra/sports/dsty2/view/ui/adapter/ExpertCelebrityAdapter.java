/*
 * Binds expert ranking rows. Each row shows a record of total and wins, a rate chosen by rateType,
 * a rank badge taken from the row position, a new-post marker, at most one label, the follow state
 * and the avatar. rateType starts at 1 and is changed through setRateType. bindRate reads it each
 * time a row is bound.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.widget.FollowLayout1;
import com.valnetra.sports.dsty2.entity.MaterialLabel;
import com.valnetra.sports.dsty2.entity.MaterialLabelCreator;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;
import com.valnetra.sports.dsty2.widget.MaterialLabelView;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

import util.ImageLoader;

public class ExpertCelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {
    /**
     * 1 shows the win rate, 2 the response rate, 3 the continuous red text plus tvRedRecord, and
     * any other value hides the rate.
     */
    private int rateType = 1;

    public ExpertCelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(LayoutRes.s0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        FollowLayout1 llFocusContainer = helper.getView(IdRes.rd2);
        ImageView ivHead = helper.getView(IdRes.rdf);
        TextView tvRank = helper.getView(IdRes.rdx);
        TextView ivAttention = helper.getView(IdRes.rd0);
        TextView tvRecord = helper.getView(IdRes.rdw);
        TextView tvRate = helper.getView(IdRes.rdc);
        TextView tvRedRecord = helper.getView(IdRes.rdz);

        // sumCount and winCount are each parsed with NumberUtils.parseInt and joined by 中; for
        // example, 10 and 6 give "10中6".
        tvRecord.setText(NumberUtils.parseInt(item.sumCount) + "中" + NumberUtils.parseInt(item.winCount + ""));
        bindRate(tvRedRecord, tvRate, item);

        helper.addOnClickListener(IdRes.rdf, IdRes.rd2);

        helper.setText(IdRes.rdj, item.getNickname());
        // 有新帖红点
        ivAttention.setVisibility(View.GONE);
        // The marker is reset to GONE first because rows are recycled, and is shown only when
        // newCount is above zero.
        if (item.getNewCount() > 0) {
            ivAttention.setVisibility(View.VISIBLE);
        }
        // Badge text and background are cleared first so a recycled row doesn't keep the previous
        // rank.
        tvRank.setText("");
        tvRank.setBackground(null);
        ivHead.setBackground(mContext.getResources().getDrawable(ResourceIds.qw));
        // Positions 0, 1 and 2 get a drawable badge and no text. From position 3 on, the text is
        // position + 1, computed before the string concatenation, so position 3 shows "4". The
        // rank comes from the adapter position, not from the item.
        if (position == 0) {
            tvRank.setBackground(ContextCompat.getDrawable(mContext, ResourceIds.gin));
        } else if (position == 1) {
            tvRank.setBackground(ContextCompat.getDrawable(mContext, ResourceIds.g0y));
        }else if (position == 2) {
            tvRank.setBackground(ContextCompat.getDrawable(mContext, ResourceIds.gfm));
        } else {
            tvRank.setText(position + 1 + "");
        }
        bindLabels(helper, item);
        llFocusContainer.setSelected(item.isAttention);
        ImageLoader.loadAvatar(mContext, item.headImgUrl, ivHead);

    }

    /**
     * The platform label wins and the level label is the fallback; with neither, the view is
     * hidden.
     */
    private void bindLabels(BaseViewHolder helper, ProphecyListBean.RankingBean item) {
        MaterialLabel label0 = MaterialLabelCreator.platform(item.getPlatformLabel() + "");
        MaterialLabel label1 = MaterialLabelCreator.level(item.getLevelLabel() + "");
        MaterialLabelView tvLabelKe = helper.getView(IdRes.rds);
        if (label0 != null) {
            tvLabelKe.setVisibility(View.VISIBLE);
            tvLabelKe.setLabel(label0);
        } else if (label1 != null) {
            tvLabelKe.setVisibility(View.VISIBLE);
            tvLabelKe.setLabel(label1);
        } else {
            tvLabelKe.setVisibility(View.GONE);
        }
    }

    private void bindRate(TextView tvRedRecord, TextView tvRate, ProphecyListBean.RankingBean item) {
        // Both visibilities are reset on every bind because rows are reused across rate types.
        tvRate.setVisibility(View.VISIBLE);
        tvRedRecord.setVisibility(View.GONE);
        if (rateType == 1) {
            String rate = "0%";
            // A null or empty rate shows "0%"; otherwise the raw text gets a percent sign, so
            // "65.5" becomes "65.5%".
            if (!TextUtils.isEmpty(item.getWRate())) {
                rate = item.getWRate() + "%";
            }
            tvRate.setText(rate);
        } else if (rateType == 2) {
            String rate = "0%";
            if (!TextUtils.isEmpty(item.getResponseRate())) {
                rate = item.getResponseRate() + "%";
            }
            tvRate.setText(rate);
        } else if (rateType == 3) {
            // Only this mode reveals tvRedRecord next to the streak text.
            tvRate.setText(item.getContinuousRedStr());
            tvRedRecord.setVisibility(View.VISIBLE);
        } else {
            tvRate.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the value; rows already on screen keep their old rate until they are bound
     * again.
     */
    public void setRateType(int rateType) {
        this.rateType = rateType;
    }
}
