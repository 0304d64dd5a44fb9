/*
 * Binds each match into a compact head-list row showing team names, scores, logos, up to four
 * anchor avatars, kickoff time and an appointment button. The constructor stores a context and a
 * click listener. The base adapter then calls convert for each row, which sends both row taps and
 * button taps to that listener with the item and its position. When the sport type is 2, host and
 * guest trade places in every slot (names, scores, logos), so the guest appears first. The match
 * status decides whether the time or the scores show. Status, the appointment flag and the time
 * left together decide the button's text and style.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ItemClickListener;
import app.callback.ClickTracker;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import skin.ResourceHelper;

import app.resources.ColorRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.AnchorInfoBean;
import com.valnetra.sports.baselib.api.data.MatchPlanBean;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import util.ImageLoader;
import util.OnMultiClickListener;

/**
 * 用于HeadView中的比赛列表的Adapter
 */
public class FootballMatchHeadAdapter extends BaseQuickAdapter<MatchPlanBean , BaseViewHolder> {

    /**
     * Context from the caller, used in convert for image loading and skin color lookups.
     */
    private Context mContext;
    /**
     * Receives row clicks and appointment-button clicks; convert calls it with no null check, so
     * it must be non-null.
     */
    private ItemClickListener<MatchPlanBean> listener;


    public FootballMatchHeadAdapter( Context context , ItemClickListener<MatchPlanBean> listener) {
        // Every row uses the item_match_head layout; no initial data list is passed here.
        super(LayoutRes.item_match_head);
        mContext = context;
        this.listener = listener;

    }


    /**
     * Parses the string as epoch milliseconds and formats it with the given pattern in the
     * device's default time zone; a null or non-numeric input throws inside the try and yields an
     * empty string. For example, "0" with "yyyyMMdd" gives "19700101" when the zone is UTC.
     */
    private String millisToDate(String millis, String type){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type);
            Date date=new Date(Long.valueOf(millis));
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper , final MatchPlanBean item, int pos) {
        // The position is copied into a final local so the anonymous listeners below can capture
        // the value from this bind.
        final int pos1 = pos;
        helper.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                listener.onItemClick(item, pos1);
            }
        });
        // The tracker call runs before the child-click callback, which receives this adapter, the
        // button view and the position. The listener stays attached even when the button is later
        // styled as disabled.
        helper.getView(IdRes.btn_appoint).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ClickTracker.TrackerHolder.track();
                listener.onItemChildClick(FootballMatchHeadAdapter.this, helper.getView(IdRes.btn_appoint), pos1);
            }
        });
        // Score views default to host-first; for sport type 2 they are swapped, so score1 always
        // refers to whichever view shows the host score.
        TextView score1 = helper.getView(IdRes.tv_first_score);
        TextView score2 = helper.getView(IdRes.tv_second_score);
        if (item.getSportType() == 2) {
            score2 = helper.getView(IdRes.tv_first_score);
            score1 = helper.getView(IdRes.tv_second_score);
        }
        // Guest and host names are written in normal order first, then overwritten in swapped
        // order for sport type 2, matching the swapped score views.
        helper.setText(IdRes.tv_second_name, StringUtils.ellipsize(item.getGuestTeamName(), 7));
        helper.setText(IdRes.tv_first_name, StringUtils.ellipsize(item.getHostTeamName(), 7));
        if (item.getSportType() == 2) {
            helper.setText(IdRes.tv_first_name, StringUtils.ellipsize(item.getGuestTeamName(), 7));
            helper.setText(IdRes.tv_second_name, StringUtils.ellipsize(item.getHostTeamName(), 7));
        }
        score1.setText(item.getHostTeamScore() + "");
        score2.setText(item.getGuestTeamScore() + "");
        if (item.getSportType() == 2) {
            // Logos follow the same swap: for sport type 2 the host logo goes into the second slot
            // and the guest logo into the first.
            ImageLoader.loadTeamLogo(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(IdRes.iv_second_logo));
            ImageLoader.loadTeamLogo(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(IdRes.iv_first_logo));
        } else {
            ImageLoader.loadTeamLogo(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(IdRes.iv_first_logo));
            ImageLoader.loadTeamLogo(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(IdRes.iv_second_logo));
        }

        final TextView time = helper.getView(IdRes.tv_match_time);
        final TextView name = helper.getView(IdRes.tv_match_name);
        final TextView button = helper.getView(IdRes.btn_appoint);
        helper.setText(IdRes.tv_round, item.getRound());
        List<AnchorInfoBean> anchorList = item.getAnchorList();
        // When the anchor list is null, the avatar views' visibility and images are not touched
        // here.
        if (anchorList != null) {
            try {
                // Slot n stays visible only when the list has at least n entries. For example, 2
                // anchors keep slots 1 and 2 and set slots 3 and 4 to GONE.
                helper.setGone(IdRes.head_view_1, anchorList.size() > 0);
                helper.setGone(IdRes.head_view_2, anchorList.size() > 1);
                helper.setGone(IdRes.head_view_3, anchorList.size() > 2);
                helper.setGone(IdRes.head_view_4, anchorList.size() > 3);

                // At most the first four anchors are loaded; a list of 6 fills all four slots and
                // ignores the rest.
                if (anchorList.size() == 1) {
                    ImageLoader.loadAvatar(mContext, anchorList.get(0).getHeadImgUrl(), (ImageView) helper.getView(IdRes.head_view_1));
                } else if (anchorList.size() == 2) {
                    ImageLoader.loadAvatar(mContext, anchorList.get(0).getHeadImgUrl(), (ImageView) helper.getView(IdRes.head_view_1));
                    ImageLoader.loadAvatar(mContext, anchorList.get(1).getHeadImgUrl(), (ImageView) helper.getView(IdRes.head_view_2));
                } else if (anchorList.size() == 3) {
                    ImageLoader.loadAvatar(mContext, anchorList.get(0).getHeadImgUrl(), (ImageView) helper.getView(IdRes.head_view_1));
                    ImageLoader.loadAvatar(mContext, anchorList.get(1).getHeadImgUrl(), (ImageView) helper.getView(IdRes.head_view_2));
                    ImageLoader.loadAvatar(mContext, anchorList.get(2).getHeadImgUrl(), (ImageView) helper.getView(IdRes.head_view_3));
                } else if (anchorList.size() >= 4) {
                    ImageLoader.loadAvatar(mContext, anchorList.get(0).getHeadImgUrl(), (ImageView) helper.getView(IdRes.head_view_1));
                    ImageLoader.loadAvatar(mContext, anchorList.get(1).getHeadImgUrl(), (ImageView) helper.getView(IdRes.head_view_2));
                    ImageLoader.loadAvatar(mContext, anchorList.get(2).getHeadImgUrl(), (ImageView) helper.getView(IdRes.head_view_3));
                    ImageLoader.loadAvatar(mContext, anchorList.get(3).getHeadImgUrl(), (ImageView) helper.getView(IdRes.head_view_4));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String matchTime = item.getMatchTime() + "";//比赛开始的时间
        int status = item.getStatus();//比赛状态
        // Status 1 shows the kickoff label and hides both scores. Every other status makes the
        // time INVISIBLE, which keeps its space, and shows the scores.
        if (status == 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String monthDay = "";
            // Days are compared as yyyyMMdd integers. "Tomorrow" is whatever calendar day falls 24
            // hours after the current clock, so a kickoff on that day shows "明天" above its HH:mm
            // time.
            int intMonthDay = NumberUtils.toInt(millisToDate(matchTime, "yyyyMMdd"));
            int intToday = NumberUtils.toInt(millisToDate((System.currentTimeMillis() + ""), "yyyyMMdd"));
            int intTomorrow = NumberUtils.toInt(millisToDate((System.currentTimeMillis() + 24 * 60 * 60 * 1000 + ""), "yyyyMMdd"));
            if (intMonthDay == intToday) {
                monthDay = "今天";
                builder.append(monthDay).append("\n").append(millisToDate(matchTime, "HH:mm"));
            } else if (intMonthDay == intTomorrow) {
                monthDay = "明天";
                builder.append(monthDay).append("\n").append(millisToDate(matchTime, "HH:mm"));
            } else {
                // A kickoff on any other day shows its month-day and time on two lines.
                builder.append(millisToDate(matchTime, "MM-dd")).append("\n").append(millisToDate(matchTime, "HH:mm"));
            }
            time.setText(builder);
            time.setVisibility(View.VISIBLE);
            score1.setVisibility(View.GONE);
            score2.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.INVISIBLE);
            score1.setVisibility(View.VISIBLE);
            score2.setVisibility(View.VISIBLE);
        }
        // Status 2 hides the appointment button and shows the live icon; every other status does
        // the reverse.
        if (status == 2) {
            button.setVisibility(View.GONE);
            helper.setVisibleGone(IdRes.iv_live, true);
        } else {
            button.setVisibility(View.VISIBLE);
            helper.setVisibleGone(IdRes.iv_live, false);
            try {
                // Status 3 shows the item's own status name in the disabled style.
                if (status == 3) {
                    button.setText(item.getStatusName() + "");
                    button.setTextColor(ResourceHelper.getColor(mContext, ColorRes.skin_A4D3FF_66FFFFFF));
                    button.setBackgroundResource(DrawableIds.bg_appoint_disabled);
                } else {
                    // An already-appointed match shows "已预约" in the disabled style, whatever the
                    // time left.
                    if (item.isUserIsAppointment()) {
                        button.setText("已预约");
                        button.setTextColor(ResourceHelper.getColor(mContext, ColorRes.skin_A4D3FF_66FFFFFF));
                        button.setBackgroundResource(DrawableIds.bg_appoint_disabled);
                    } else {
                        // Minutes left are (start − now) / 60 / 1000 with integer division. With 5
                        // min 59 s left, 359000 / 60 = 5983 and 5983 / 1000 = 5, so the button
                        // shows disabled "未开赛". With 6 min left, the result is 6 and the button
                        // shows "预约". A kickoff in the past gives zero or less and also shows
                        // "未开赛".
                        Long time1 = NumberUtils.toLong(matchTime);//数字类型的开始时间
                        long times = time1 - System.currentTimeMillis();
                        if (times / 60 / 1000 <= 5) {
                            button.setText("未开赛");
                            button.setTextColor(ResourceHelper.getColor(mContext, ColorRes.skin_A4D3FF_66FFFFFF));
                            button.setBackgroundResource(DrawableIds.bg_appoint_disabled);
                        } else {
                            button.setText("预约");
                            button.setTextColor(ResourceHelper.getColor(mContext, ColorRes.color_FFFFFF));
                            button.setBackgroundResource(DrawableIds.bg_appoint);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
