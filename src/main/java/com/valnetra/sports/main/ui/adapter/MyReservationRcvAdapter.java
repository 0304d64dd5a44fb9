/*
 * Binds each reserved match row: league, kickoff time, team names and logos, scores, a reserve
 * button, a status overlay and a strip of anchor avatars. The adapter keeps no state of its own,
 * and every value comes from the MatchInfo item. Rows are recycled, so convert first puts each
 * view back to a default look and then applies the item's status, and nothing from an earlier bind
 * carries into the next. Taps on the reserve button and on the anchor area go to whatever child
 * click listener the owner registers on the adapter.
 */
package com.valnetra.sports.main.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.common.widget.STCircleImageView;

import app.callback.ClickTracker;

import app.resources2.DimenIds;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import java.util.List;

import util.DateUtils;
import util.DensityUtils;
import util.ImageLoader;

/**
 * Rows use the item_my_reservation layout, which is passed to the super constructor, and the list
 * given to the constructor becomes the adapter's data.
 */
public class MyReservationRcvAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, MatchInfo item, int position) {

        TextView leagueName = helper.getView(ViewIds.tv_league_name);
        TextView matchTimeTv = helper.getView(ViewIds.tv_match_time);
        TextView statusTv = helper.getView(ViewIds.tv_reserve);
        TextView hostTeamName = helper.getView(ViewIds.tv_host_team_name);
        ImageView hostLogo = helper.getView(ViewIds.iv_host_team_logo);
        TextView guestTeamName = helper.getView(ViewIds.tv_guest_team_name);
        ImageView guestLogo = helper.getView(ViewIds.iv_guest_team_logo);
        TextView audienceCount = helper.getView(ViewIds.tv_anchor_count);
        LinearLayout audienceLayout = helper.getView(ViewIds.ll_anchor_avatars);

        // Fake bold is set on each view's paint, so it is applied on every bind whatever font the
        // layout uses.
        hostTeamName.getPaint().setFakeBoldText(true);
        guestTeamName.getPaint().setFakeBoldText(true);

        View finishedRightRi = helper.getView(ViewIds.layout_finished);

        ImageView finishIv = helper.getView(ViewIds.iv_finished);
        TextView hostTeamScoreTv = helper.getView(ViewIds.tv_host_team_score);
        TextView guestTeamScoreTv = helper.getView(ViewIds.tv_guest_team_score);
        View liveRightRi = helper.getView(ViewIds.layout_live);
        ImageView liveLiIv = helper.getView(ViewIds.iv_live);

        // Registers both views so that a tap on either one reaches the adapter's item child click
        // listener with this row's position, instead of firing the row click.
        helper.addOnClickListener(ViewIds.tv_reserve,ViewIds.layout_anchors);
        ClickTracker.Companion.track(helper.getView(ViewIds.tv_reserve));

        leagueName.setText(item.getLeagueName());
        // The match time is read as epoch milliseconds held in a string. Both the HH:mm text and
        // the raw value go to formatMatchDate, which builds the final label.
        String matchDate = com.valnetra.sports.baselib.utils.ListUtils.formatMatchDate(DateUtils.formatMillis(NumberUtils.toLong(item.getMatchTime()), "HH:mm"), item.getMatchTime());
        matchTimeTv.setText(matchDate);

        String status = item.getStatus();

        // 获取主队客队比分
        String hostScore = "" + NumberUtils.toInt(item.getHostTeamScore());
        String guestScore = "" + NumberUtils.toInt(item.getGuestTeamScore());
        // sportType 为 2 时主客队比分对调显示
        if ("2".equals(item.getSportType())) {
            hostTeamScoreTv.setText(guestScore);
            guestTeamScoreTv.setText(hostScore);
        } else {
            hostTeamScoreTv.setText(hostScore);
            guestTeamScoreTv.setText(guestScore);
        }

        // Default state before the status branches: the score overlay is hidden and the time is
        // visible in its original colour.
        finishedRightRi.setVisibility(View.GONE);
        matchTimeTv.setVisibility(View.VISIBLE);
        // On the first bind the layout's own text colours are stored in the view's tag, and later
        // binds restore them here. Without this, a red status colour set for one item would stay
        // on a recycled row that should show a normal time.
        if (matchTimeTv.getTag() == null) {
            matchTimeTv.setTag(matchTimeTv.getTextColors());
        }
        matchTimeTv.setTextColor((ColorStateList) matchTimeTv.getTag());
        // The reserve button's style and label depend only on the user's appointment flag. The
        // status branches below decide whether the button is visible at all.
        boolean appint = item.isUserIsAppointment();
        statusTv.setBackgroundResource(appint ? ResourceIds.bg_reserved : ResourceIds.bg_reserve);
        statusTv.setTextColor(Color.parseColor(appint ? "#b6bccb" : "#ffffff"));
        statusTv.setText(appint ? "已预约" : "预约");

        // Status 1 keeps the reserve button. Status codes 40 to 43 replace the time with a red
        // label, and any other code leaves the formatted time in place.
        if ("1".equals(status)) {

            String matchStatus = item.getStatusCode();
            if ("40".equals(matchStatus)) {
                matchTimeTv.setTextColor(0xfff26161);
                matchTimeTv.setText("取消");
            } else if ("41".equals(matchStatus)) {
                matchTimeTv.setTextColor(0xfff26161);
                matchTimeTv.setText("延期");
            } else if ("42".equals(matchStatus)) {
                matchTimeTv.setTextColor(0xfff26161);
                matchTimeTv.setText("推迟");
            } else if ("43".equals(matchStatus)) {
                matchTimeTv.setTextColor(0xfff26161);
                matchTimeTv.setText("中断");
            }
            statusTv.setVisibility(View.VISIBLE);
            finishedRightRi.setVisibility(View.GONE);
            liveRightRi.setVisibility(View.GONE);

        } else if ("2".equals(status)) {

            matchTimeTv.setVisibility(View.GONE);
            liveRightRi.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(ResourceIds.ic_live_playing).into(liveLiIv);
            statusTv.setVisibility(View.GONE);
            finishedRightRi.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            matchTimeTv.setText("完场");
            liveRightRi.setVisibility(View.GONE);
            statusTv.setVisibility(View.GONE);
            finishedRightRi.setVisibility(View.VISIBLE);
        } else if ("4".equals(status)) {
            matchTimeTv.setTextColor(0xfff26161);
            matchTimeTv.setText("取消");
            liveRightRi.setVisibility(View.GONE);
            statusTv.setVisibility(View.VISIBLE);
            finishedRightRi.setVisibility(View.GONE);
        }


        // Names are shortened by StringUtils.ellipsize with a limit of 7. For sport type 2 the
        // logos and names swap sides, matching the swapped scores above.
        if ("2".equals(item.getSportType())) {
            //主客队交换显示位置
            ImageLoader.loadTeamLogo(mContext,item.getGuestTeamLogo(),hostLogo);
            hostTeamName.setText(StringUtils.ellipsize(item.getGuestTeamName(), 7));
            ImageLoader.loadTeamLogo(mContext,item.getHostTeamLogo(),guestLogo);
            guestTeamName.setText(StringUtils.ellipsize(item.getHostTeamName(), 7));
        } else {
            //常规对手处理。
            ImageLoader.loadTeamLogo(mContext,item.getHostTeamLogo(),hostLogo);
            hostTeamName.setText(StringUtils.ellipsize(item.getHostTeamName(), 7));
            ImageLoader.loadTeamLogo(mContext,item.getGuestTeamLogo(),guestLogo);
            guestTeamName.setText(StringUtils.ellipsize(item.getGuestTeamName(), 7));
        }
        // Clears the count label and any avatars added during an earlier bind of this recycled
        // row, and resets the strip's right margin to dp_0.
        audienceCount.setVisibility(View.INVISIBLE);
        audienceCount.setText("");
        audienceLayout.removeAllViews();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) audienceLayout.getLayoutParams();
        layoutParams.rightMargin = (int) mContext.getResources().getDimension(DimenIds.dp_0);
        audienceLayout.setLayoutParams(layoutParams);

        // Avatars are dp_13 squares with dp_1 padding. lp1 gives the first avatar no left offset,
        // and lp spaces out the rest.
        int circleWidthHeight = (int) mContext.getResources().getDimension(DimenIds.dp_13);
        int padding = (int) mContext.getResources().getDimension(DimenIds.dp_1);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(circleWidthHeight, circleWidthHeight);
        lp1.leftMargin = 0;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(circleWidthHeight, circleWidthHeight);
        lp.leftMargin = (int) mContext.getResources().getDimension(DimenIds.dp_2);

        // setGone with false hides the anchor area. It is shown again only when the item has at
        // least one anchor.
        helper.setGone(ViewIds.layout_anchors, false);
        List<AnchorInfo2> audiences = item.getAnchors();
        if (audiences != null && !audiences.isEmpty()) {
            helper.setGone(ViewIds.layout_anchors, true);
            int size = audiences.size();
            // With more than three anchors, only the first three avatars are drawn, overlapping
            // through the negative dp_m_5 margin, and the label shows the full count. For example,
            // five anchors give three avatars and "5位主播".
            if (size > 3) {
                lp.leftMargin = (int) mContext.getResources().getDimension(DimenIds.dp_m_5);
                for (int i = 0; i < 3; i++) {
                    STCircleImageView circleImageView = new STCircleImageView(mContext);
                    circleImageView.setPadding(padding, padding, padding, padding);
                    circleImageView.setBackgroundResource(ResourceIds.bg_anchor_avatar);
                    circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadAvatar(mContext,audiences.get(i).getHeadImageUrl(),circleImageView);
                    if (i == 0) {
                        circleImageView.setLayoutParams(lp1);
                    } else {
                        circleImageView.setLayoutParams(lp);
                    }
                    audienceLayout.addView(circleImageView);
                }
                audienceCount.setText(size + "位主播");
                audienceCount.setVisibility(View.VISIBLE);
                layoutParams.rightMargin = (int) mContext.getResources().getDimension(DimenIds.dp_4);
                audienceLayout.setLayoutParams(layoutParams);
            } else {
                lp.leftMargin = (int) mContext.getResources().getDimension(DimenIds.dp_2);
                for (int i = 0; i < size; i++) {
                    STCircleImageView circleImageView = new STCircleImageView(mContext);
                    circleImageView.setPadding(padding, padding, padding, padding);
                    circleImageView.setBackgroundResource(ResourceIds.bg_anchor_avatar);
                    circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadAvatar(mContext,audiences.get(i).getHeadImageUrl(),circleImageView);

                    circleImageView.setLayoutParams(lp);
                    audienceLayout.addView(circleImageView);
                }
                audienceCount.setVisibility(View.INVISIBLE);
                audienceCount.setText("");
                layoutParams.rightMargin = (int) mContext.getResources().getDimension(DimenIds.dp_0);
                audienceLayout.setLayoutParams(layoutParams);
            }
        }


        // The cast requires the row to be hosted by a RecyclerView. Every row gets 8dp side
        // margins and an 8dp top gap, except position 0, which sits flush at the top.
        ViewGroup.LayoutParams itemParams = helper.itemView.getLayoutParams();
        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) itemParams;
        if (position == 0) {
            itemLayoutParams.setMargins(DensityUtils.dp2px(8), DensityUtils.dp2px(0), DensityUtils.dp2px(8), 0);
        } else {
            itemLayoutParams.setMargins(DensityUtils.dp2px(8), DensityUtils.dp2px(8), DensityUtils.dp2px(8), 0);
        }
        helper.itemView.setLayoutParams(itemLayoutParams);

    }


    public MyReservationRcvAdapter(List<MatchInfo> data) {
        super(LayoutIds.item_my_reservation, data);

    }
}
