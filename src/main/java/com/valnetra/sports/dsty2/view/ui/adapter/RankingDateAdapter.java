/*
 * Binds ranking rows from ProphecyListBean.RankingBean: a rank medal or number, avatar, name,
 * streak and new-count badges, platform and level labels, then a record line and a rate chosen by
 * the item's type. buildLargeText and buildLargeGrayText build the rate text with the number
 * enlarged, and the gray variant also colors the unit. The row margin depends on whether the row
 * is last by getItemCount, so it is worked out again on every bind. Only rank_action clicks are
 * registered, as child clicks.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.widget.STCircleImageView;
import com.valnetra.sports.dsty2.model.entity.LevelLabel;
import com.valnetra.sports.dsty2.model.entity.PlatformLabel;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;

import app.resources3.ColorRes;
import app.resources3.DimenRes;
import app.resources3.ResourceIds;
import app.resources3.IdRes;
import app.resources3.StringRes;

import util.ImageLoader;

public class RankingDateAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

   protected RankingDateAdapter() {
      super(0);
   }

   /**
    * Enlarges only the number part; for numText "65" and unit "%" the size span covers indices 0
    * to 2 and the "%" keeps the view's own text size.
    */
   private SpannableString buildLargeText(String numText, String unit) {
      int split = numText.length();
      SpannableString ss = new SpannableString(numText + unit);
      ss.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(DimenRes.sp_26)),
            0,
            split,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      return ss;
   }

   /**
    * Works like buildLargeText, but the unit from index split to the end is also drawn gray; for
    * "7" plus a two-character unit the size span covers 0 to 1 and the color span covers 1 to 3.
    */
   private SpannableString buildLargeGrayText(String numText, String unit) {
      int split = numText.length();
      int last = (numText + unit).length();
      SpannableString ss = new SpannableString(numText + unit);
      ss.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(DimenRes.sp_26)),
            0,
            split,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ColorRes.color_999999)),
            split,
            last,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      return ss;
   }

   @SuppressLint("SetTextI18n")
   @Override protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
      ImageView ivRankIcon = helper.getView(IdRes.iv_rank);
      TextView tvRankNum = helper.getView(IdRes.tv_rank);
      STCircleImageView ivAvatar = helper.getView(IdRes.civ_avatar);
      View root = helper.getView(IdRes.rank_root);
      helper.addOnClickListener(IdRes.rank_action);
      // The first three positions show a medal image and hide the number; later rows show the
      // one-based rank, so position 3 displays "4".
      if (position == 0) {
         ivRankIcon.setImageResource(ResourceIds.rank_first);
         ivRankIcon.setVisibility(View.VISIBLE);
         tvRankNum.setVisibility(View.GONE);
      } else if (position == 1) {
         ivRankIcon.setImageResource(ResourceIds.rank_second);
         ivRankIcon.setVisibility(View.VISIBLE);
         tvRankNum.setVisibility(View.GONE);
      } else if (position == 2) {
         ivRankIcon.setImageResource(ResourceIds.rank_third);
         ivRankIcon.setVisibility(View.VISIBLE);
         tvRankNum.setVisibility(View.GONE);
      } else {
         tvRankNum.setText((position + 1) + "");
         ivRankIcon.setVisibility(View.GONE);
         tvRankNum.setVisibility(View.VISIBLE);
      }
      //最后一个布局marginStart设置为0
      RelativeLayout.LayoutParams lpRoot = (RelativeLayout.LayoutParams) root.getLayoutParams();
      // Both branches set the margin because a recycled view keeps the layout params it had for
      // its previous row.
      if (position ==getItemCount()-1){
         lpRoot.setMargins(0,0,0,0);
      }else {
         lpRoot.setMargins((int) mContext.getResources().getDimension(DimenRes.dp_110),0,0,0);
      }
      root.setLayoutParams(lpRoot);
      ImageLoader.loadImage(mContext, item.headImgUrl, ivAvatar);
      helper.setText(IdRes.tv_name, item.nickname);
      // setVisible returns the helper, so the streak text is set on the same view whether or not
      // the badge shows.
      helper.setVisible(IdRes.tv_rank_continuous_red, item.getContinuousRed() > 0).setText(IdRes.tv_rank_continuous_red, item.continuousRed + ApiConstants.STREAK_UNIT);
      helper.setVisible(IdRes.tv_rank_new_count, item.newCount > 0).setText(IdRes.tv_rank_new_count, ResourceUtils.getString(StringRes.new_count_prefix) + item.newCount);
      //主平台、风向数据不为空，则显示
      try {
         // setGone shows the platform layout only for a positive label. If a lookup or call in
         // this block throws, the rest of the block, including the split-line toggle, is skipped
         // and binding continues with the record text below.
         int platformLabel= item.getPlatformLabel();
         helper.setGone(IdRes.platform_layout, platformLabel > 0);
         if (platformLabel > 0) {
            PlatformLabel platform = PlatformLabel.getPlatform(platformLabel);
            helper.setImageResource(IdRes.iv_platform_icon, platform.getIcon());
            helper.setText(IdRes.tv_platform_name, platform.getName());
         }
         LevelLabel levelLabel = LevelLabel.getLevel(item.getLevelLabel());
         helper.setImageResource(IdRes.iv_level_icon, levelLabel.getIcon());
         helper.setText(IdRes.tv_level_name, levelLabel.getName());
         // the split line is shown only while the platform layout is hidden
         View dot = helper.getView(IdRes.platform_layout);
         View v_split = helper.getView(IdRes.split_line);
         if (dot.getVisibility() ==View.VISIBLE) {
            v_split.setVisibility(View.GONE);
         }else {
            v_split.setVisibility(View.VISIBLE);
         }
      }catch (Exception e) {
         e.printStackTrace();
      }

      // Comparing with the constant first keeps a null type safe from exceptions; null or any
      // unknown type falls through to the last branch, which uses responseRate. An empty sumCount
      // shows "-", while sumCount "10" with winCount 6 gives "10", the separator, then "6". An
      // empty rate shows a plain "-" with no spans.
      if ("WIN".equals(item.type)) {
         helper.setText(IdRes.tv_record,
               (TextUtils.isEmpty(item.sumCount) ? "-" : item.sumCount) + ResourceUtils.getString(StringRes.record_separator) + item.winCount)
               .setText(IdRes.tv_rate, !TextUtils.isEmpty(item.adWR) ? buildLargeText(item.adWR, "%") : "-");
      } else if ("STREAK".equals(item.type)) {
         helper.setText(IdRes.tv_record, ResourceUtils.getString(StringRes.streak_title));
         // The streak row shows the longest streak, with the number enlarged and the unit drawn
         // gray.
         helper.setText(IdRes.tv_rate, buildLargeGrayText(item.maxStreakCount + "",ApiConstants.STREAK_UNIT));
      } else {
         helper.setText(IdRes.tv_record,
               (TextUtils.isEmpty(item.sumCount) ? "-" : item.sumCount) + ResourceUtils.getString(StringRes.record_separator) + item.winCount)
               .setText(IdRes.tv_rate, !TextUtils.isEmpty(item.responseRate) ? buildLargeText(item.responseRate + "", "%") : "-");
      }
   }
}
