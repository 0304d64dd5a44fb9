/*
 * Fills a horizontal strip of popular matches, each showing teams, scores or kickoff time, a
 * reserve button and up to four anchor avatars. The strip ends with a footer that asks the main
 * screen to switch to the match tab. The base helper owns the RecyclerView and the adapter, while
 * this class supplies the layouts and binds each row in convertItem. Before a row is bound, its
 * reserve flag is set from the booked match ids held in LeagueUtils.userResources. Row taps and
 * reserve button taps are both forwarded to the ItemClickListener given to the constructor.
 */
package com.valnetra.sports.main.ui.adapter.helper;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.anchor.AnchorInfo;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.github.skin.supportappcompat.widget.SkinCompatTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import session.LeagueUtils;

import util.ImageLoader;

import app.adapter.ItemClickListener;

/**
 * 类描述：热门赛事主播榜区域适配器辅助类
 */
public class AnchorHotMatchHelper extends HorizentalRecycleViewGroupHelper<AnchorHotMatch> {

    /**
     * Treats timeData as epoch milliseconds held in a string and formats it with the given pattern
     * in the default time zone. A null or non-numeric value is logged and gives an empty string.
     */
    private String formatTime(String timeData, String dateFormat) {
        SimpleDateFormat sdf;
        try {
            Date d = new Date(Long.valueOf(timeData));
            sdf = new SimpleDateFormat(dateFormat);
            return sdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * All setup happens in the base constructor, which calls back into the layout getters and
     * bindFooter below.
     */
    public AnchorHotMatchHelper(RecyclerView recyclerView, List<AnchorHotMatch> list, ItemClickListener<AnchorHotMatch> clickListener) {
        super(recyclerView, list, clickListener);

    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.item_hot_match;
    }

    /**
     * Returning zero tells the base class to add no header.
     */
    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public int getFooterLayoutId() {
        return LayoutIds.layout_hot_match_footer;
    }

    @Override
    public void bindHeader(View headerView) {

    }

    /**
     * The footer gets no data. Tapping it posts true on the MAIN_SELECT_MATCH_TAB LiveEventBus
     * channel.
     */
    @Override
    public void bindFooter(View footerView) {

        footerView.setOnClickListener(view -> showMatchTab(view));
    }

    @Override
    public void convertItem(BaseViewHolder holder, final AnchorHotMatch anchor, final int position) {

        // Marks the item as reserved when its match id, compared as text, equals one of the booked
        // ids. The flag is only ever set to true here, so an item already marked stays marked even
        // if its id later leaves the booked list.
        if (LeagueUtils.userResources != null && LeagueUtils.userResources.getBookMatchIds() != null) {

            int ids[] =  LeagueUtils.userResources.getBookMatchIds();
            for (int id : ids) {

                if((id + "").equals(anchor.getMatchId())) {

                    anchor.setUserIsAppointment(true);
                }
            }
        }

        // The listener captures this bind's item and position, and a later bind with new data
        // replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(anchor, position);
            }
        });
        // The reserve button goes through the adapter's child click listener, which forwards the
        // adapter, view and position to clickListener.onItemChildClick. Setting the listener on
        // each bind replaces the previous one with the same behaviour.
        holder.addOnClickListener(ViewIds.tv_reserve);
        adapter.setOnItemChildClickListener((adapter, view, position1) -> onChildItemClick(adapter,  view,  position1));
        TextView hostScoreTv = holder.getView(ViewIds.tv_hot_host_score);
        TextView guestScoreTv = holder.getView(ViewIds.tv_hot_guest_score);
        int hostScore = NumberUtils.toInt(anchor.getHostTeamScore());
        int guestScore = NumberUtils.toInt(anchor.getGuestTeamScore());
        // Team names are cut by StringUtils.ellipsize with a limit of 7, while the scores are
        // shown as the raw strings from the item.
        holder.setText(ViewIds.tv_hot_host_name, StringUtils.ellipsize(anchor.getHostTeamName(), 7));
        hostScoreTv.setText(anchor.getHostTeamScore());
        holder.setText(ViewIds.tv_hot_guest_name, StringUtils.ellipsize(anchor.getGuestTeamName(), 7));
        guestScoreTv.setText(anchor.getGuestTeamScore());
        ImageLoader.loadTeamLogo(context,anchor.getHostTeamLogo(),holder.getView(ViewIds.iv_hot_host_logo));
        ImageLoader.loadTeamLogo(context,anchor.getGuestTeamLogo(),holder.getView(ViewIds.iv_hot_guest_logo));

        TextView matchTimeTv = holder.getView(ViewIds.tv_hot_match_time);
        SkinCompatTextView followTv = holder.getView(ViewIds.tv_reserve);

        holder.setText(ViewIds.tv_hot_league_name, anchor.getLeagueName());
        List<AnchorInfo> list = anchor.getList();
        // Each of the four avatar slots is shown only when the list has an anchor for it, and the
        // first min(size, 4) avatars are loaded, so six anchors show four. A failure while loading
        // is logged and leaves the row partly bound.
        if (!list.isEmpty()) {
            try {
                holder.setGone(ViewIds.iv_hot_anchor_1, list.size() > 0);
                holder.setGone(ViewIds.iv_hot_anchor_2, list.size() > 1);
                holder.setGone(ViewIds.iv_hot_anchor_3, list.size() > 2);
                holder.setGone(ViewIds.iv_hot_anchor_4, list.size() > 3);
                if (list.size() == 1) {
                    ImageLoader.loadAvatar(context,list.get(0).getHeadImageUrl(),holder.getView(ViewIds.iv_hot_anchor_1));
                } else if (list.size() == 2) {
                    ImageLoader.loadAvatar(context,list.get(0).getHeadImageUrl(),holder.getView(ViewIds.iv_hot_anchor_1));
                    ImageLoader.loadAvatar(context,list.get(1).getHeadImageUrl(),holder.getView(ViewIds.iv_hot_anchor_2));
                } else if (list.size() == 3) {
                    ImageLoader.loadAvatar(context,list.get(0).getHeadImageUrl(),holder.getView(ViewIds.iv_hot_anchor_1));
                    ImageLoader.loadAvatar(context,list.get(1).getHeadImageUrl(),holder.getView(ViewIds.iv_hot_anchor_2));
                    ImageLoader.loadAvatar(context,list.get(2).getHeadImageUrl(),holder.getView(ViewIds.iv_hot_anchor_3));
                } else if (list.size() >= 4) {
                    ImageLoader.loadAvatar(context,list.get(0).getHeadImageUrl(),holder.getView(ViewIds.iv_hot_anchor_1));
                    ImageLoader.loadAvatar(context,list.get(1).getHeadImageUrl(),holder.getView(ViewIds.iv_hot_anchor_2));
                    ImageLoader.loadAvatar(context,list.get(2).getHeadImageUrl(),holder.getView(ViewIds.iv_hot_anchor_3));
                    ImageLoader.loadAvatar(context,list.get(3).getHeadImageUrl(),holder.getView(ViewIds.iv_hot_anchor_4));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String status = anchor.getStatus();
        // Status 2 or 3 shows the scores in place of the time and reserve button, with the anchor
        // row visible only when there are anchors. Any other status shows the kickoff time and the
        // reserve button and hides the anchor row.
        if ("3".equals(status) || "2".equals(status)) {
            hostScoreTv.setVisibility(View.VISIBLE);
            guestScoreTv.setVisibility(View.VISIBLE);

            matchTimeTv.setVisibility(View.GONE);
            followTv.setVisibility(View.GONE);

            holder.setGone(ViewIds.layout_hot_anchors, list.isEmpty() ? false : true);

        } else {
            hostScoreTv.setVisibility(View.GONE);
            guestScoreTv.setVisibility(View.GONE);

            matchTimeTv.setVisibility(View.VISIBLE);
            followTv.setVisibility(View.VISIBLE);

            holder.setGone(ViewIds.layout_hot_anchors, false);

            // 时间
            String matchTime = anchor.getMatchTime();

            try {

                // The match day and today are compared as yyyyMMdd numbers, and tomorrow is taken
                // as the date 24 hours from now. A match on today's date reads 今天 and one on the
                // next date reads 明天, each above an HH:mm line. Other days show MM-dd above HH:mm.
                String today = formatTime(matchTime, "yyyyMMdd");
                int todayNum = NumberUtils.toInt(today);
                String todayTimeMilis = System.currentTimeMillis() + "";
                String nowDate = formatTime(todayTimeMilis, "yyyyMMdd");
                int nowDateNum = NumberUtils.toInt(nowDate);
                String certainDayTimeMilis = System.currentTimeMillis() + 3600l * 24 * 1000 + "";
                String tomorrow = formatTime(certainDayTimeMilis, "yyyyMMdd");
                int tomorrowNum = NumberUtils.toInt(tomorrow);

                SpannableStringBuilder textSsb = new SpannableStringBuilder();
                if (todayNum == nowDateNum) {
                    textSsb.append("今天").append("\n").append(formatTime(matchTime, "HH:mm"));
                } else if(todayNum == tomorrowNum) {
                    textSsb.append("明天").append("\n").append(formatTime(matchTime, "HH:mm"));
                } else {
                    textSsb.append(formatTime(matchTime, "MM-dd")).append("\n").append(formatTime(matchTime, "HH:mm"));
                }
                matchTimeTv.setText(textSsb);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 预约状态
            boolean isFollowed = anchor.isUserIsAppointment();

            try {
                if (isFollowed) {

                    followTv.setText("已预约");
                    followTv.setTextColorResource(ColorIds.skin_A4D3FF_66FFFFFF);
                    followTv.setBackgroundResource(ResourceIds.bg_reserved_skin);

                } else {
                    // diff is the milliseconds until kickoff, and integer division turns it into
                    // whole minutes, truncated toward zero. With 5 min 59 s left it gives 5, so
                    // the label is 未开赛 in the reserved style, while 6 minutes gives 6 and the
                    // reservable 预约 style. A match that has already started gives a negative value
                    // and also lands in the first case.
                    long matchTimeLong = NumberUtils.toLong(matchTime);
                    long diff = matchTimeLong - System.currentTimeMillis();
                    if (diff / 60000 <= 5) {

                        followTv.setText("未开赛");
                        followTv.setTextColorResource(ColorIds.skin_A4D3FF_66FFFFFF);
                        followTv.setBackgroundResource(ResourceIds.bg_reserved_skin);
                    } else {

                        followTv.setText("预约");
                        followTv.setTextColorResource(ColorIds.color_FFFFFF);
                        followTv.setBackgroundResource(ResourceIds.bg_reserve);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static because it uses no helper state; the view argument is not read.
     */
    private static void showMatchTab(View view) {

        LiveEventBus.get("MAIN_SELECT_MATCH_TAB", Boolean.class).post(true);
    }

    /**
     * Forwards child clicks unchanged to the listener supplied at construction.
     */
    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.clickListener.onItemChildClick(adapter, view, position);
    }
}
