/*
 * Binds match rows for anchor pages: each row shows the kick-off time as HH:mm, the league, team
 * logos and shortened names, a score area, a status label and an appointment button whose look
 * depends on the match status and on whether the user has booked. Because rows are recycled,
 * convert resets shared views before branching on status, and keeps the status text's original
 * colors in a field so later rows can restore them. The appointment button and the anchors area
 * are registered as child click targets, and bindAppointmentButton lets a caller restyle one
 * button after a booking changes without rebinding the row.
 */
package com.valnetra.sports.main.anchor.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.baselib.utils.StringUtils;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import util.ImageLoader;

/**
 * @desc 赛事信息列表适配器
 */
public class AnchorMatchInfoAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {

    // 显示模式
    private int displayMode;

    // 状态文字的布局默认颜色
    private ColorStateList statusDefaultColors;

    public AnchorMatchInfoAdapter(@Nullable List<MatchInfo> data, int displayMode) {
        super(LayoutIds.item_anchor_match_info, data);
        this.displayMode = displayMode;
    }

    /**
     * Parses the string as epoch milliseconds and formats it as hour and minute in the device's
     * default time zone; for example "3600000" in a UTC zone gives "01:00". A null or non-numeric
     * value throws inside the try, is printed, and the empty string is returned, so the time view
     * is left blank.
     */
    private String formatMatchTime(String timestamp) {
        String timeString = "";
        // 前面的有可能为空，所以进行异常捕捉
        try {
            // 创建SimpleDateFormat对象
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm"); // 统一时分时间格式为“HH:mm”

            // 将字符串转换为时间戳
            long long_timestamp = Long.valueOf(timestamp);

            // 创建Date对象
            Date date = new Date(long_timestamp);

            // 使用SimpleDateFormat对象格式化时间戳为指定格式的字符串
            timeString = timeFormat.format(date);
        } catch (Exception e) {
            // 输出异常信息
            e.printStackTrace();
        }
        return timeString;
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchInfo matchInfo, int position) {
        // A null item leaves the row showing whatever the recycled view last held.
        if (null == matchInfo) {
            return;
        }
        // 赛事开始时间
        holder.setText(ViewIds.tv_match_time, formatMatchTime(matchInfo.getMatchTime()));
        // 赛事名称
        holder.setText(ViewIds.tv_league_name, matchInfo.getLeagueName());

        // 主队队标
        ImageView hostTeamIcon = holder.getView(ViewIds.iv_host_team_logo);
        ImageLoader.loadTeamLogo(mContext, matchInfo.getHostTeamLogo(), hostTeamIcon);
        // 客队队标
        ImageView guestTeamIcon = holder.getView(ViewIds.iv_guest_team_logo);
        ImageLoader.loadTeamLogo(mContext, matchInfo.getGuestTeamLogo(), guestTeamIcon);

        // 主队名称
        String hostTeamName = StringUtils.truncate(matchInfo.getHostTeamName(), 7);
        // Both team names pass through StringUtils.truncate with a limit of 7 before display.
        holder.setText(ViewIds.tv_host_team_name, hostTeamName);
        // 客队名称
        String guestTeamName = StringUtils.truncate(matchInfo.getGuestTeamName(), 7);
        holder.setText(ViewIds.tv_guest_team_name, guestTeamName);

        // 赛事进行状态：1-未开赛、2-进行中
        if ("1".equals(matchInfo.getStatus())) {
            // 未开赛
            try {
                // 主队得分
                holder.setTextColor(ViewIds.tv_host_team_score,
                        Color.parseColor("#959db0"));
                holder.setTextColor(ViewIds.tv_guest_team_score,
                        Color.parseColor("#959db0"));
                // 主队得分
                holder.setText(ViewIds.tv_host_team_score, "-");
                // 客队得分
                holder.setText(ViewIds.tv_guest_team_score, "-");
                // Before kick-off both side score views show a grey dash and the central score is
                // cleared.
                holder.setText(ViewIds.tv_score, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Every status other than "1", including finished and unknown ones, shows real scores
            // in the side views and "host-guest" in the centre, for example 2 and 1 giving "2-1".
            try {
                //GoalText
                holder.setTextColor(ViewIds.tv_score,
                        Color.parseColor("#3a3a3c"));
                holder.setText(ViewIds.tv_score,
                        matchInfo.getHostTeamScore() + "-" + matchInfo.getGuestTeamScore());
                // 主队得分
                holder.setTextColor(ViewIds.tv_host_team_score,
                        Color.parseColor("#9f6324"));
                holder.setTextColor(ViewIds.tv_guest_team_score,
                        Color.parseColor("#9f6324"));
                // 主队得分
                holder.setText(ViewIds.tv_host_team_score, matchInfo.getHostTeamScore() + "");
                // 客队得分
                holder.setText(ViewIds.tv_guest_team_score, matchInfo.getGuestTeamScore() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextView appointmentButton = holder.getView(ViewIds.tv_appointment);
        TextView status = holder.getView(ViewIds.tv_match_status);
        // These resets undo what an earlier binding of the same recycled view may have set: the
        // button shown again, the anchors area hidden and the anchor count set to GONE.
        appointmentButton.setVisibility(View.VISIBLE);
        // The status colors are read once, from the first row bound before any branch below
        // changes them, and reused to undo the red that status "2" applies to a recycled view.
        if (statusDefaultColors == null) {
            statusDefaultColors = status.getTextColors();
        }
        status.setTextColor(statusDefaultColors);
        holder.setVisible(ViewIds.layout_anchors, false);
        holder.setGone(ViewIds.tv_anchor_count, false);

        // 赛事进行状态：1-未开赛、2-进行中
        if ("1".equals(matchInfo.getStatus())) {
            // 未开赛
            boolean appointmentStatus = matchInfo.isUserIsAppointment();
            status.setText("未");
            if (appointmentStatus) {
                appointmentButton.setBackgroundResource(ResourceIds.bg_appointed);
                appointmentButton.setTextColor(Color.parseColor("#b6bccb"));
                appointmentButton.setText("已预约");
            } else {
                // An unbooked match that does not allow booking hides the button instead of
                // offering it.
                if (!matchInfo.enableAppointment()) {
                    // 不可预约时隐藏预约按钮
                    appointmentButton.setVisibility(View.GONE);
                } else {
                    appointmentButton.setBackgroundResource(ResourceIds.bg_appointment);
                    appointmentButton.setTextColor(Color.parseColor("#ffffff"));
                    appointmentButton.setText("预约");
                }
            }
        } else if ("2".equals(matchInfo.getStatus())) {
            // 进行中
            appointmentButton.setVisibility(View.GONE);
            holder.setTextColor(ViewIds.tv_match_status, Color.parseColor("#f26161"));
            status.setText("进行中");
            try {
                List<AnchorInfo2> anchors = matchInfo.getAnchors();
                // With at least one anchor the label becomes "直播中", the count reads for example
                // "2位主播", and one avatar slot is shown per anchor up to three; a null anchors list
                // throws, is caught below, and leaves the row as "进行中" with no anchors shown.
                if (!anchors.isEmpty()) {
                    status.setText("直播中");
                    holder.setGone(ViewIds.tv_anchor_count, true);
                    holder.setText(ViewIds.tv_anchor_count, anchors.size() + "位主播");
                    holder.setVisible(ViewIds.layout_anchors, true);
                    holder.setGone(ViewIds.iv_anchor_first, anchors.size() > 0);
                    holder.setGone(ViewIds.iv_anchor_second, anchors.size() > 1);
                    holder.setGone(ViewIds.iv_anchor_third, anchors.size() > 2);

                    // Avatars are loaded for the first min(size, 3) anchors; with 5 anchors only
                    // the first three are shown.
                    if (anchors.size() == 1) {
                        ImageView anchorIcon = holder.getView(ViewIds.iv_anchor_first);
                        ImageLoader.loadHeadImage(mContext, anchors.get(0).getHeadImageUrl(), anchorIcon);
                    } else if (anchors.size() == 2) {
                        ImageView anchorIcon = holder.getView(ViewIds.iv_anchor_first);
                        ImageLoader.loadHeadImage(mContext, anchors.get(0).getHeadImageUrl(), anchorIcon);

                        anchorIcon = holder.getView(ViewIds.iv_anchor_second);
                        ImageLoader.loadHeadImage(mContext, anchors.get(1).getHeadImageUrl(), anchorIcon);
                    } else if (anchors.size() >= 3) {
                        ImageView anchorIcon = holder.getView(ViewIds.iv_anchor_first);
                        ImageLoader.loadHeadImage(mContext, anchors.get(0).getHeadImageUrl(), anchorIcon);

                        anchorIcon = holder.getView(ViewIds.iv_anchor_second);
                        ImageLoader.loadHeadImage(mContext, anchors.get(1).getHeadImageUrl(), anchorIcon);

                        anchorIcon = holder.getView(ViewIds.iv_anchor_third);
                        ImageLoader.loadHeadImage(mContext, anchors.get(2).getHeadImageUrl(), anchorIcon);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 已完赛
            appointmentButton.setText("已结束");
            appointmentButton.setTextColor(Color.parseColor("#b6bccb"));
            appointmentButton.setBackgroundResource(ResourceIds.bg_match_finished);
            status.setText("完");
        }
        // Registering both ids routes taps on the button and on the anchors area to the adapter's
        // item-child click listener.
        holder.addOnClickListener(ViewIds.tv_appointment, ViewIds.layout_anchors);
    }

    /**
     * Restyles only the booking state from isUserIsAppointment; unlike convert it ignores
     * enableAppointment and status, so an unbooked match always gets the "预约" style. A null match
     * throws before anything is changed and the exception is printed, leaving the button as it
     * was.
     */
    public void bindAppointmentButton(TextView appointmentButton, MatchInfo matchInfo){
        try {
            boolean appointmentStatus = matchInfo.isUserIsAppointment();
            if (appointmentStatus) {
                appointmentButton.setBackgroundResource(ResourceIds.bg_appointed);
                appointmentButton.setTextColor(Color.parseColor("#b6bccb"));
                appointmentButton.setText("已预约");
            } else {
                appointmentButton.setBackgroundResource(ResourceIds.bg_appointment);
                appointmentButton.setTextColor(Color.parseColor("#ffffff"));
                appointmentButton.setText("预约");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
