/*
 * Binds match rows in search results: kick-off time, league, logos and shortened team names, a
 * bold score area and a colored status label. When the sport type parses to 2, host and guest are
 * drawn in each other's slots and the score is printed guest first, so the score reads in the same
 * order as the teams shown. Score color and text depend on the status string, with "1" showing
 * "VS" instead of numbers.
 */
package com.valnetra.sports.main.anchor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.StringUtils;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import skin.ResourceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import util.ImageLoader;

/**
 * @desc 搜索赛事列表适配器
 */
public class AnchorSearchMatchAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {

    public AnchorSearchMatchAdapter(@Nullable List<MatchInfo> data) {
        super(LayoutIds.item_anchor_search_match, data);
    }

    /**
     * Same conversion as in the match info list: epoch milliseconds to HH:mm in the default time
     * zone, or the empty string when the value is null or not a number.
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
        // A null item returns before any view is touched.
        if (null == matchInfo) {
            return;
        }
        // 赛事开始时间
        holder.setText(ViewIds.tv_match_time, formatMatchTime(matchInfo.getMatchTime()));
        // 赛事名称
        holder.setText(ViewIds.tv_league_name, matchInfo.getLeagueName());
        // 运动类型为2时主客队位置对调显示
        if (2 == NumberUtils.toInt(matchInfo.getSportType())) {
            ImageView hostTeamIcon2 = holder.getView(ViewIds.iv_guest_team_logo);
            ImageLoader.loadTeamLogo(mContext, matchInfo.getHostTeamLogo(), hostTeamIcon2);
            // 客队队标
            ImageView guestTeamIcon2 = holder.getView(ViewIds.iv_host_team_logo);
            ImageLoader.loadTeamLogo(mContext, matchInfo.getGuestTeamLogo(), guestTeamIcon2);

            // 客队名称
            String hostTeamName2 = StringUtils.truncate(matchInfo.getGuestTeamName(), 7);
            holder.setText(ViewIds.tv_host_team_name, hostTeamName2);
            // 主队名称
            String guestTeamName2 = StringUtils.truncate(matchInfo.getHostTeamName(), 7);
            holder.setText(ViewIds.tv_guest_team_name, guestTeamName2);


            // Before kick-off the score area shows "VS" at size 14 instead of numbers.
            if ("1".equals(matchInfo.getStatus())) {
                // 未开赛
                holder.setTextColor(ViewIds.tv_score, ResourceHelper.getColor(mContext, ColorIds.skin_9BA7BD_99FFFFFF));
                holder.setText(ViewIds.tv_score, "VS");
                holder.setTextSize(ViewIds.tv_score, 14);
            }else {
                // Status "2" is red, "3" dark, and any other value besides "1" grey, while all of
                // them print the numeric score at size 18.
                if ("2".equals(matchInfo.getStatus())) {
                    // 进行中
                    holder.setTextColor(ViewIds.tv_score, ResourceHelper.getColor(mContext, ColorIds.color_f26161));
                } else if ("3".equals(matchInfo.getStatus())) {
                    // 已结束
                    holder.setTextColor(ViewIds.tv_score, ResourceHelper.getColor(mContext, ColorIds.skin_20242D_B2FFFFFF));
                } else {
                    holder.setTextColor(ViewIds.tv_score, ResourceHelper.getColor(mContext, ColorIds.skin_9BA7BD_99FFFFFF));
                }
                // Guest score comes first to match the swapped teams, so host 3 and guest 1
                // display as "1-3"; both scores go through NumberUtils.toInt before printing.
                holder.setText(ViewIds.tv_score, NumberUtils.toInt(matchInfo.getGuestTeamScore()) + "-" + NumberUtils.toInt(matchInfo.getHostTeamScore()));
                holder.setTextSize(ViewIds.tv_score, 18);
            }

        } else {
            // 主队队标
            ImageView hostTeamIcon = holder.getView(ViewIds.iv_host_team_logo);
            ImageLoader.loadTeamLogo(mContext, matchInfo.getHostTeamLogo(), hostTeamIcon);
            // 客队队标
            ImageView guestTeamIcon = holder.getView(ViewIds.iv_guest_team_logo);
            ImageLoader.loadTeamLogo(mContext, matchInfo.getGuestTeamLogo(), guestTeamIcon);

            // 主队名称
            String hostTeamName = StringUtils.truncate(matchInfo.getHostTeamName(), 7);
            holder.setText(ViewIds.tv_host_team_name, hostTeamName);
            // 客队名称
            String guestTeamName = StringUtils.truncate(matchInfo.getGuestTeamName(), 7);
            holder.setText(ViewIds.tv_guest_team_name, guestTeamName);

            if ("1".equals(matchInfo.getStatus())) {
                // 未开赛
                holder.setTextColor(ViewIds.tv_score, ResourceHelper.getColor(mContext, ColorIds.skin_9BA7BD_99FFFFFF));
                holder.setText(ViewIds.tv_score, "VS");
                holder.setTextSize(ViewIds.tv_score, 14);
            }else {
                if ("2".equals(matchInfo.getStatus())) {
                    // 进行中
                    holder.setTextColor(ViewIds.tv_score, ResourceHelper.getColor(mContext, ColorIds.color_f26161));
                } else if ("3".equals(matchInfo.getStatus())) {
                    // 已结束
                    holder.setTextColor(ViewIds.tv_score, ResourceHelper.getColor(mContext, ColorIds.skin_20242D_B2FFFFFF));
                } else {
                    holder.setTextColor(ViewIds.tv_score, ResourceHelper.getColor(mContext, ColorIds.skin_9BA7BD_99FFFFFF));
                }
                // Normal order, host score first: host 3 and guest 1 display as "3-1".
                holder.setText(ViewIds.tv_score, NumberUtils.toInt(matchInfo.getHostTeamScore()) + "-" + NumberUtils.toInt(matchInfo.getGuestTeamScore()));
                holder.setTextSize(ViewIds.tv_score, 18);
            }
        }
        TextView tvScore = holder.getView(ViewIds.tv_score);
        // Fake bold is set on the score's paint on every bind, whatever the status.
        tvScore.getPaint().setFakeBoldText(true);

        TextView status = holder.getView(ViewIds.tv_match_status);
        // The status label distinguishes only "1" and "2"; every other value, "3" or unknown, is
        // shown as "已结束" with the dark color.
        if ("1".equals(matchInfo.getStatus())) {
            // 未开赛
            status.setText("未开赛");
            status.setTextColor(ResourceHelper.getColor(mContext, ColorIds.skin_9BA7BD_99FFFFFF));

            status.setBackgroundResource(ResourceIds.bg_match_status);
        } else if ("2".equals(matchInfo.getStatus())) {
            // 进行中
            status.setBackgroundResource(ResourceIds.bg_match_status_live);
            status.setTextColor(ResourceHelper.getColor(mContext, ColorIds.color_f26161));
            status.setText("直播中");
        } else {
            status.setBackgroundResource(ResourceIds.bg_match_status);
            status.setTextColor(ResourceHelper.getColor(mContext, ColorIds.skin_20242D_B2FFFFFF));
            status.setText("已结束");
        }
    }
}
