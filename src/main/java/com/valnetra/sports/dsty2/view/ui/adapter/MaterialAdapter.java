/*
 * Binds MaterialData posts into a BaseQuickAdapter list backed by a LinkedList. Each row shows the
 * author's avatar, name, streak and weekly record, plus the title, time, play type, match list,
 * labels, prophecy result or rate, and price. convert calls the hook bindExtra first and later the
 * protected bindProphecyResult and bindPriceInfo, which subclasses can override. The three setters
 * only store rateType, showActions and currentUserId, so a change shows on rows bound afterwards.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bi.DrawableLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty2.entity.MaterialLabel;
import com.valnetra.sports.dsty2.entity.MaterialLabelCreator;
import com.valnetra.sports.dsty2.model.entity.MaterialConfigUtil;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.view.widget.MaterialMatchView;
import com.valnetra.sports.dsty2.widget.MaterialLabelView;

import java.math.BigDecimal;
import java.util.LinkedList;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import util.DateUtils;
import util.DensityUtils;
import util.ImageLoader;
import util.StringUtils;

public class MaterialAdapter extends BaseQuickAdapter<MaterialData, BaseViewHolder> {

    /**
     * 0 by default, which makes bindProphecyResult show the weekly win rate; 1 switches it to the
     * weekly response rate.
     */
    protected int rateType = 0;
    /**
     * When true, the two action views are visible and MaterialMatchView gets false as its last
     * argument; when false, they are hidden and it gets true.
     */
    private boolean showActions = true;
    private int avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_42);
    /**
     * While empty, no row shows the sellout marker.
     */
    private String currentUserId = "";

    public MaterialAdapter() {
        super(LayoutRes.bh, new LinkedList<MaterialData>());
    }

    @Override
    protected void convert(final BaseViewHolder holder, MaterialData item, int position) {
        // Empty here; subclasses can use it to bind extra views before the shared fields.
        bindExtra(holder, item, position);

        // In this adapter library the boolean passed to setGone is the visible state, so these
        // views show only while showActions is true.
        holder.setGone(IdRes.r8p, showActions);
        holder.setGone(IdRes.g61, showActions);
        final int continuousRed = NumberUtils.parseInt(item.getAuthorVo().getContinuousRed());

        ImageLoader.loadHeadImage(mContext, item.getAuthorVo().getHeadUrl(),
                holder.getView(IdRes.g9o), avatarSize, avatarSize);

        holder.setText(IdRes.p3, item.getAuthorVo().getNickname());
        // The streak label appears only from 1 upward; a value of 3 reads as "3" followed by the
        // suffix.
        holder.setGone(IdRes.r8l, continuousRed >= 1);
        holder.setText(IdRes.r8l, continuousRed + ApiConstants.CONTINUOUS_RED_SUFFIX);
        // Weekly total, the m5 string resource and weekly wins, each parsed with
        // NumberUtils.parseInt.
        String value = NumberUtils.parseInt(item.getAuthorVo().getWeekNum()) + ResourceUtils.getString(StringRes.m5) +
                NumberUtils.parseInt(item.getAuthorVo().getWeekWinCount());
        holder.setText(IdRes.r8q, value);
        holder.setText(IdRes.an, item.getTitle());
        holder.setText(IdRes.gs0, DateUtils.formatTime(item.getCreatedDate()));
        String playTypeStr;
        item.getMatchList().size();
        // Sport id "2" uses the basketball play-type table; any other id uses the default one.
        if (item.getSportId().equals("2")) {
            playTypeStr = MaterialConfigUtil.getBasketballPlayTypeStr(item.getPlayType());
        } else {
            playTypeStr = MaterialConfigUtil.getPlayTypeStr(item.getPlayType());
        }
        holder.setText(IdRes.r8h, playTypeStr);
        MaterialMatchView tvMatchList = holder.getView(IdRes.r8u);
        // The match view is hidden when the post has no matches, but it still receives the data.
        tvMatchList.setVisibility(item.getMatchList().isEmpty() ? View.GONE : View.VISIBLE);
        tvMatchList.setMatchData(item.getMatchList(), item.getSportId(), item.getProphecyResult(), !showActions);

        bindAuthorLabels(holder, item, position);
        TextView sellout = holder.getView(IdRes.r8e);
        // Shown only when a current user id is set and equals the author's user id.
        sellout.setVisibility(StringUtils.isEmpty(currentUserId) ||
                !currentUserId.equals(item.getAuthorVo().getUserId()) ? View.GONE
                : View.VISIBLE);

        bindProphecyResult(holder, item, position);
        bindPriceInfo(holder, item, position);

        // Taps on these two views are delivered as child clicks to the adapter's listener.
        holder.addOnClickListener(IdRes.r89, IdRes.r8u);

        // Only the first row gets a 7dp top margin. Other rows are set to 0 explicitly, since a
        // recycled first row would otherwise keep the margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.getView(IdRes.r8k).getLayoutParams();
        params.topMargin = position == 0 ? DensityUtils.dp2px(7) : 0;
    }

    protected void bindExtra(BaseViewHolder holder, MaterialData item, int position) {

    }

    /**
     * The parsed price decides everything below: a value of zero or less counts as free.
     */
    protected void bindPriceInfo(BaseViewHolder holder, MaterialData item, int position) {
        long price = NumberUtils.parseLong(item.getPrice());
        NumberUtils.parseLong(item.getSoldCount());
        item.getViews();
        boolean isFree = price <= 0;
        holder.setText(IdRes.r88, "");
        holder.setVisible(IdRes.r8m, !isFree);
        // Free posts show the me string; paid posts show the price text as received.
        holder.setText(IdRes.p6, isFree ? ResourceUtils.getString(StringRes.me) : item.getPrice());

        ImageView ivPayType = holder.getView(IdRes.r8t);
        ImageView ivImage8M = holder.getView(IdRes.r8m);
        String payType = item.getPayType();
        // The pay-type icon shows only for paid posts with payType "3". The r8m image is ga5 only
        // for paid posts with payType "1", and g72 in every other case.
        ivPayType.setVisibility(isFree || !"3".equals(payType) ? View.GONE : View.VISIBLE);
        ivImage8M.setImageDrawable(DrawableLoader.getDrawable(mContext,
                isFree ? ResourceIds.g72 : "1".equals(payType) ? ResourceIds.ga5 : ResourceIds.g72));
    }

    /**
     * Any result other than "0", null included, shows the result icon, hides r85 and returns
     * without touching the rate text; "0" hides the icon and shows the rate.
     */
    protected void bindProphecyResult(BaseViewHolder holder, MaterialData item, int position) {
        String pResult = item.getProphecyResult();
        boolean isVisibleProphecy = !"0".equals(pResult);
        holder.setVisible(IdRes.r8y, isVisibleProphecy);
        holder.setVisible(IdRes.r85, !isVisibleProphecy);
        if (isVisibleProphecy) {
            ImageView ivProphecy = holder.itemView.findViewById(IdRes.r8y);
            int drawableId = MaterialConfigUtil.getProphecyResultIcon(pResult);
            // An icon id of zero or less hides the icon, even though it was just made visible.
            if (drawableId > 0) {
                ivProphecy.setBackgroundResource(drawableId);
            } else {
                ivProphecy.setVisibility(View.GONE);
            }
            return;
        }
        if (rateType == 1) {
            // The rate is multiplied by 100 and truncated, so a weekResponseRate of 0.575 shows
            // 57.
            int month12Str = (int) multiply2(NumberUtils.parseDouble(item.getAuthorVo().getWeekResponseRate()), 100);
            holder.setText(IdRes.r83, month12Str + "");
        } else {
            int lastYearStr = (int) multiply2(NumberUtils.parseDouble(item.getAuthorVo().getWeekWin()), 100);
            holder.setText(IdRes.r83, lastYearStr + "");
        }
    }

    private void bindAuthorLabels(BaseViewHolder helper, MaterialData item, int position) {
        // Unlike the rows of the other ranking lists, the author's label values are passed to the
        // label creator without string concatenation; the platform label still wins over the level
        // label.
        MaterialLabel label0 = MaterialLabelCreator.platform(item.getAuthorVo().getPlatformLabel());
        MaterialLabel label1 = MaterialLabelCreator.level(item.getAuthorVo().getLevelLabel());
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

    /**
     * Multiplies the decimal text of each double, so 0.29 times 100 gives 29.0; plain double math
     * gives 28.999999999999996, which an int cast would turn into 28.
     */
    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }
}
