/*
 * Binds one AnchorHotMatch row of a basketball match list: team names, logos and scores, the
 * league, up to four anchor avatars, and a time and booking area. Sport type "2" swaps the two
 * slots so the guest team comes first. Status "2" or "3" shows scores and the anchors. Any other
 * status hides them and shows a today, tomorrow or date label plus a booking button whose text
 * depends on the user's booking and the minutes left before start. Taps on the booking button go
 * to the adapter's child-click listener.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.anchor.AnchorInfo;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.StringUtils;

import span.SpanUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import util.ImageLoader;

public class BasketBallMatchAdapter extends BaseQuickAdapter<AnchorHotMatch, BaseViewHolder> {

    /**
     * Used only for loading team logos and anchor avatars.
     */
    private Context context;

    public BasketBallMatchAdapter(Context context) {
        super(LayoutRes.item_basketball_match);
        this.context = context;
    }

    /**
     * Reads the string as epoch milliseconds and formats it with the given pattern in the device's
     * default time zone; any failure, such as a non-numeric string, returns an empty string.
     */
    @SuppressLint("SimpleDateFormat")
    private String millisToDate(String millis, String format){
        try {
            Long ms = Long.valueOf(millis);
            Date date = new Date(ms);
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return formatter.format(date);
        } catch(Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final AnchorHotMatch matchData, final int position) {
        //条目
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //预约按钮
        holder.addOnClickListener(IdRes.tv_book);

        // These views are the score slots for the first and second team, not fixed to home and
        // away; in the swapped layout the first holds the guest score.
        TextView host = holder.getView(IdRes.tv_team1_score);
        TextView guest = holder.getView(IdRes.tv_team2_score);

        int score1 = NumberUtils.toInt(matchData.getHostTeamScore());
        int score2 = NumberUtils.toInt(matchData.getGuestTeamScore());


        // Sport type "2" puts the guest in slot 1 and the host in slot 2 for the name, score and
        // logo together; names are cut down by StringUtils.truncate with a limit of 7.
        if ("2".equals(matchData.getSportType())) {//客主
            holder.setText(IdRes.tv_team1_name, StringUtils.truncate(matchData.getGuestTeamName(), 7));
            host.setText(matchData.getGuestTeamScore());
            holder.setText(IdRes.tv_team2_name, StringUtils.truncate(matchData.getHostTeamName(), 7));
            guest.setText(matchData.getHostTeamScore());

            ImageLoader.loadTeamLogo(context, matchData.getGuestTeamLogo(), holder.getView(IdRes.iv_team1_logo));
            ImageLoader.loadTeamLogo(context, matchData.getHostTeamLogo(), holder.getView(IdRes.iv_team2_logo));

        } else {//主客
            holder.setText(IdRes.tv_team1_name, StringUtils.truncate(matchData.getHostTeamName(), 7));
            host.setText(matchData.getHostTeamScore());
            holder.setText(IdRes.tv_team2_name, StringUtils.truncate(matchData.getGuestTeamName(), 7));
            guest.setText(matchData.getGuestTeamScore());

            ImageLoader.loadTeamLogo(context, matchData.getHostTeamLogo(), holder.getView(IdRes.iv_team1_logo));
            ImageLoader.loadTeamLogo(context, matchData.getGuestTeamLogo(), holder.getView(IdRes.iv_team2_logo));
        }


        TextView time = holder.getView(IdRes.tv_match_time);
        TextView book = holder.getView(IdRes.tv_book);


        holder.setText(IdRes.tv_league_name, matchData.getLeagueName());


        // When the list is empty the avatar slots are left alone, but both status branches below
        // hide the anchor container in that case.
        List<AnchorInfo> lists = matchData.getList();
        if (!lists.isEmpty()) {
            try {

                // setGone shows a view when its flag is true and hides it otherwise, so slot n is
                // visible only when at least n anchors exist. With three anchors, slots 1 to 3
                // show and slot 4 is hidden.
                holder.setGone(IdRes.iv_anchor1, lists.size() > 0);
                holder.setGone(IdRes.iv_anchor2, lists.size() > 1);
                holder.setGone(IdRes.iv_anchor3, lists.size() > 2);
                holder.setGone(IdRes.iv_anchor4, lists.size() > 3);

                // Avatars load into only as many slots as are visible; anchors after the fourth
                // are never shown.
                if (lists.size() == 1) {
                    ImageLoader.loadAvatar(context, lists.get(0).getHeadImageUrl(), holder.getView(IdRes.iv_anchor1));
                } else if (lists.size() == 2) {
                    ImageLoader.loadAvatar(context, lists.get(0).getHeadImageUrl(), holder.getView(IdRes.iv_anchor1));
                    ImageLoader.loadAvatar(context, lists.get(1).getHeadImageUrl(), holder.getView(IdRes.iv_anchor2));
                } else if (lists.size() == 3) {
                    ImageLoader.loadAvatar(context, lists.get(0).getHeadImageUrl(), holder.getView(IdRes.iv_anchor1));
                    ImageLoader.loadAvatar(context, lists.get(1).getHeadImageUrl(), holder.getView(IdRes.iv_anchor2));
                    ImageLoader.loadAvatar(context, lists.get(2).getHeadImageUrl(), holder.getView(IdRes.iv_anchor3));
                } else if (lists.size() >= 4) {
                    ImageLoader.loadAvatar(context, lists.get(0).getHeadImageUrl(), holder.getView(IdRes.iv_anchor1));
                    ImageLoader.loadAvatar(context, lists.get(1).getHeadImageUrl(), holder.getView(IdRes.iv_anchor2));
                    ImageLoader.loadAvatar(context, lists.get(2).getHeadImageUrl(), holder.getView(IdRes.iv_anchor3));
                    ImageLoader.loadAvatar(context, lists.get(3).getHeadImageUrl(), holder.getView(IdRes.iv_anchor4));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }



        // Only status "2" or "3" counts as started; any other value, null included, takes the
        // not-started branch.
        if ("3".equals(matchData.getStatus()) || "2".equals(matchData.getStatus())) {
            //结束 或 进行中
            host.setVisibility(View.VISIBLE);
            guest.setVisibility(View.VISIBLE);
            time.setVisibility(View.GONE);
            book.setVisibility(View.GONE);

            // The anchor container appears only for a started match that has anchors.
            holder.setGone(IdRes.ll_anchors, !lists.isEmpty());
        } else {
            //未开赛
            host.setVisibility(View.GONE);
            guest.setVisibility(View.GONE);
            time.setVisibility(View.VISIBLE);
            book.setVisibility(View.VISIBLE);

            // A match that has not started never shows anchors.
            holder.setGone(IdRes.ll_anchors, false);

            //设置时间
            String matchTime = matchData.getMatchTime();

            try {
                // Days are compared as yyyyMMdd integers. A match on the current calendar day gets
                // the "今天" label, one on the day of now plus 24 hours gets "明天", and any other day
                // shows its MM-dd.
                int matchDay = NumberUtils.toInt(millisToDate(matchTime, "yyyyMMdd")); //比赛日
                int today = NumberUtils.toInt(millisToDate(System.currentTimeMillis()+"", "yyyyMMdd")); //当前日
                int next = NumberUtils.toInt(millisToDate((System.currentTimeMillis()+86400000L)+"", "yyyyMMdd"));

                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Each label has the day part in grey (0xff999999) on the first line and the HH:mm
                // start time in darker grey (0xff333333) below.
                if (matchDay == today) {
                    builder.append(SpanUtils.colored("今天", 0xff999999))
                            .append("\n").append(SpanUtils.colored(millisToDate(matchTime, "HH:mm"), 0xff333333));
                } else if (matchDay == next){
                    builder.append(SpanUtils.colored("明天", 0xff999999))
                            .append("\n").append(SpanUtils.colored(millisToDate(matchTime, "HH:mm"), 0xff333333));
                } else {
                    builder.append(SpanUtils.colored(millisToDate(matchTime, "MM-dd"), 0xff999999))
                            .append("\n").append(SpanUtils.colored(millisToDate(matchTime, "HH:mm"), 0xff333333));
                }
                time.setText(builder);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // 设置预约
            boolean isResv = matchData.isUserIsAppointment();
            try {
                // An existing booking shows "已预约" in the greyed style, whatever the time left.
                if (isResv) {
                    book.setText("已预约");
                    book.setTextColor(Color.parseColor("#b6bccb"));
                    book.setBackgroundResource(DrawableIds.bg_booked);
                } else {
                    long resvTime = NumberUtils.toLong(matchTime);
                    // Whole minutes until start, with integer division dropping the remainder: a
                    // start 5 minutes 59 seconds away gives 5, and a start already passed gives 0
                    // or less.
                    long times = (resvTime - System.currentTimeMillis()) / 60000;
                    // At 5 minutes or less, including matches past their start time, booking is no
                    // longer offered and "未开赛" is shown in the greyed style; at 6 or more the
                    // white "预约" button appears.
                    if (times <= 5) {//是否超过了预约时间，默认时间为5分钟
                        book.setText("未开赛");
                        book.setTextColor(Color.parseColor("#b6bccb"));
                        book.setBackgroundResource(DrawableIds.bg_booked);
                    } else {
                        book.setText("预约");
                        book.setTextColor(Color.WHITE);
                        book.setBackgroundResource(DrawableIds.bg_book);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
