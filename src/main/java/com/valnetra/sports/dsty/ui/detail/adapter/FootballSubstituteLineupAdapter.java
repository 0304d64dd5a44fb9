/*
 * Binds a lineup list that mixes section headers and paired player rows. Item types 1, 2 and 3 are
 * headers that share one title layout, and type 4 is a row with a host player on the left and a
 * guest player on the right. Header rows load both team logos from the URLs stored by setIconUrl,
 * so that call has to come before the headers bind. Player rows first reset every view a recycled
 * row may still hold. They then fill each side and call addEvents, which turns the player's
 * '^'-separated event string into small event views.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.DrawableRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.FootballSubstituteLineup;
import com.valnetra.sports.baselib.api.data.MatchLineupItemBean;
import com.valnetra.sports.dsty.ui.detail.widget.FootballEventBaseView;
import com.valnetra.sports.dsty.ui.detail.widget.FootballEventLineupRightView;

import logging.Logger;

import util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import util.ImageLoader;

/**
 * 足球替补/伤停阵容 适配器
 */
public class FootballSubstituteLineupAdapter extends BaseMultiItemQuickAdapter<FootballSubstituteLineup, BaseViewHolder> {


    /**
     * Team logo URLs read by every header row in convert. They stay null until setIconUrl is
     * called.
     */
    private String iconUrl1, iconUrl2;

    /**
     * 赛事进程(事件) 布局参数
     **/
    private LinearLayout.LayoutParams eventParams;

    /**
     * The list starts empty. Types 1 to 3 share item_lineup_title and differ only in the title
     * text set in convert, while type 4 uses item_lineup_player.
     */
    public FootballSubstituteLineupAdapter() {
        super(new ArrayList<>());
        // WRAP_CONTENT template for event views. addEvents copies only its width and height into a
        // new params object for each view, because each view needs its own margins.
        eventParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addItemType(1, LayoutRes.item_lineup_title);
        addItemType(2, LayoutRes.item_lineup_title);
        addItemType(3, LayoutRes.item_lineup_title);
        addItemType(4, LayoutRes.item_lineup_player);
    }

    /** The host and the guest team's logos, loaded on the header rows. */
    public void setIconUrl(String iconUrl1, String iconUrl2) {
        this.iconUrl1 = iconUrl1;
        this.iconUrl2 = iconUrl2;
    }


    @Override
    protected void convert(BaseViewHolder helper, FootballSubstituteLineup item, int position) {
        int itemType = item.getItemType();
        // Header branch: both logos are loaded into every header row, whichever of the three
        // titles it shows.
        if (itemType == 1 || itemType == 2 || itemType == 3) {
            ImageView leftImage = helper.getView(IdRes.iv_host_team_logo);
            ImageView rightImage = helper.getView(IdRes.iv_guest_team_logo);
            ImageLoader.load(mContext, iconUrl1, leftImage);
            ImageLoader.load(mContext, iconUrl2, rightImage);
            // Type 1 is titled as substitutes, type 2 as the injury and suspension list, and type
            // 3 as doubtful players.
            if (1 == item.getItemType()) {
                ((TextView) helper.itemView.findViewById(IdRes.tv_title)).setText("替补阵容");
            } else if (2 == item.getItemType()) {
                ((TextView) helper.itemView.findViewById(IdRes.tv_title)).setText("伤停名单");
            } else if (3 == item.getItemType()) {
                ((TextView) helper.itemView.findViewById(IdRes.tv_title)).setText("疑补阵容");
            }
            // Returning here keeps header rows out of the player binding below, since their layout
            // lacks those views.
            return;
        }
        MatchLineupItemBean hostItem = item.getHostItem();
        MatchLineupItemBean guestItem = item.getGuestItem();
        ViewGroup layout = helper.getView(IdRes.layout_root);

        // 主队球员
        ImageView hostLogo = helper.getView(IdRes.iv_host_player);
        TextView hostShirt = helper.getView(IdRes.tv_host_shirt);
        TextView hostName = helper.getView(IdRes.tv_host_name);
        TextView hostPos = helper.getView(IdRes.tv_host_position);
        LinearLayout hostProcess = helper.getView(IdRes.layout_host_events);
        ImageView hostTimeIcon = helper.getView(IdRes.iv_host_time);
        TextView hostTime = helper.getView(IdRes.tv_host_time);
        // 客队球员
        ImageView guestLogo = helper.getView(IdRes.iv_guest_player);
        TextView guestShirt = helper.getView(IdRes.tv_guest_shirt);
        TextView guestName = helper.getView(IdRes.tv_guest_name);
        TextView guestPos = helper.getView(IdRes.tv_guest_position);
        LinearLayout guestProcess = helper.getView(IdRes.layout_guest_events);
        ImageView guestTimeIcon = helper.getView(IdRes.iv_guest_time);
        TextView guestTime = helper.getView(IdRes.tv_guest_time);
        // Both injury icons are hidden first, so a recycled row never keeps an icon. A side's icon
        // is shown again only when the row is marked hurt and that player's injury flag is exactly
        // 1.
        if (item.getIsHurt()) {
            helper.getView(IdRes.iv_host_injury).setVisibility(View.GONE);
            helper.getView(IdRes.iv_guest_injury).setVisibility(View.GONE);
            if (item.getHostItem() != null && item.getHostItem().getInjury() == 1) {
                // The reason text picks the icon in a fixed order. Null uses the default icon,
                // text containing 疑 uses the doubtful icon, text containing 禁 or 停 uses the
                // suspended icon, and anything else uses the default. A reason containing both 疑
                // and 停 therefore shows as doubtful.
                if (item.getHostItem().getReason() == null) {
                    helper.setImageResource(IdRes.iv_host_injury, DrawableRes.ic_injury);
                } else if (item.getHostItem().getReason().contains("疑")) {
                    helper.setImageResource(IdRes.iv_host_injury, DrawableRes.ic_injury_doubtful);
                } else if (item.getHostItem().getReason().contains("禁") || item.getHostItem().getReason().contains("停")) {
                    helper.setImageResource(IdRes.iv_host_injury, DrawableRes.ic_injury_suspended);
                } else {
                    helper.setImageResource(IdRes.iv_host_injury, DrawableRes.ic_injury);
                }
                helper.getView(IdRes.iv_host_injury).setVisibility(View.VISIBLE);
            }
            // Same icon rules as the host side, applied to the guest player.
            if (item.getGuestItem() != null && item.getGuestItem().getInjury() == 1) {
                if (item.getGuestItem().getReason() == null) {
                    helper.setImageResource(IdRes.iv_guest_injury, DrawableRes.ic_injury);
                } else if (item.getGuestItem().getReason().contains("疑")) {
                    helper.setImageResource(IdRes.iv_guest_injury, DrawableRes.ic_injury_doubtful);
                } else if (item.getGuestItem().getReason().contains("禁") || item.getGuestItem().getReason().contains("停")) {
                    helper.setImageResource(IdRes.iv_guest_injury, DrawableRes.ic_injury_suspended);
                } else {
                    helper.setImageResource(IdRes.iv_guest_injury, DrawableRes.ic_injury);
                }
                helper.getView(IdRes.iv_guest_injury).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(IdRes.iv_host_injury).setVisibility(View.GONE);
            helper.getView(IdRes.iv_guest_injury).setVisibility(View.GONE);
        }
        View divider = helper.getView(IdRes.view_time_divider);
        // Even positions get the even-row background and odd positions get the odd one, so
        // adjacent rows alternate.
        if (position % 2 == 0) {
            layout.setBackgroundResource(DrawableIds.bg_row_even);
        } else {
            layout.setBackgroundResource(DrawableIds.bg_row_odd);
        }
        // 主队队员信息
        hostLogo.setVisibility(View.INVISIBLE);
        // Every host view is cleared before binding. A row without a host player then shows blanks
        // instead of a recycled row's data.
        hostShirt.setText("");
        hostName.setText("");
        hostPos.setText("");
        hostProcess.removeAllViews();
        hostTime.setText("");
        hostTimeIcon.setVisibility(View.INVISIBLE);
        if (hostItem != null) {
            hostLogo.setVisibility(View.VISIBLE);
            hostShirt.setText(hostItem.getShirtNumber());
            hostName.setText(hostItem.getPlayerName());
            hostPos.setText(hostItem.getPositionOften());
            // addEvents only appends views, so the removeAllViews call above is what stops events
            // from piling up when a row is reused.
            addEvents(hostProcess, hostItem);
            List<Integer> list = hostItem.getUpTimeList();
            if (list != null && !list.isEmpty()) {
                // Only the first entry is shown, divided by 60 with integer division and followed
                // by an apostrophe. For example, 3900 displays as 65'. A null or empty list leaves
                // the time blank and its icon invisible.
                hostTime.setText("" + (list.get(0) / 60) + "'");
                hostTimeIcon.setVisibility(View.VISIBLE);
            }
        }
        // 客队队员信息
        guestLogo.setVisibility(View.INVISIBLE);
        guestShirt.setText("");
        guestName.setText("");
        guestPos.setText("");
        // Clears the guest views for the same reason as the host side.
        guestProcess.removeAllViews();
        guestTime.setText("");
        guestTimeIcon.setVisibility(View.INVISIBLE);
        if (guestItem != null) {
            guestLogo.setVisibility(View.VISIBLE);
            guestShirt.setText(guestItem.getShirtNumber());
            guestName.setText(guestItem.getPlayerName());
            guestPos.setText(guestItem.getPositionOften());
            addEvents(guestProcess, guestItem);
            List<Integer> list = guestItem.getUpTimeList();
            if (list != null && !list.isEmpty()) {
                guestTime.setText("" + (list.get(0) / 60) + "'");
                guestTimeIcon.setVisibility(View.VISIBLE);
            }
        }
        // The shared time divider is visible when either side shows a time icon. It is INVISIBLE
        // rather than GONE, so the row layout keeps its space.
        boolean timeLayoutShow = hostTimeIcon.getVisibility() == View.VISIBLE || guestTimeIcon.getVisibility() == View.VISIBLE;
        divider.setVisibility(timeLayoutShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Appends one FootballEventLineupRightView to the layout for each counted event field whose
     * value is above zero. It does not clear the layout first. The item must be non-null, because
     * its player name is read for logging before anything else.
     */
    public void addEvents(LinearLayout layout, MatchLineupItemBean item) {
        Logger.debug(item.getPlayerName()+", "+item.getEvents());
        String events = item.getEvents();
        List<FootballEventBaseView> viewList = new ArrayList<>();
        // A null or empty string, or one without '^', adds no views.
        if (!TextUtils.isEmpty(events) && events.contains("^")) {
            String[] array = events.split("\\^");
            for (int i = 0; i < array.length; i++) {
                // Only fields at indexes 1, 2, 3, 6 and 7 are read, and the index is handed to
                // setEvent together with the count. For example, "0^2^0^1" gives a view for index
                // 1 with count 2 and one for index 3 with count 1. A shorter string just yields
                // fewer fields.
                if (i == 1 || i == 2 || i == 3 || i == 6 || i == 7) {
                    int num;
                    try {
                        // A field that does not parse as an integer counts as 0, so it is skipped
                        // rather than failing the whole row.
                        num = Integer.parseInt(array[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        num = 0;
                    }
                    if (num > 0) {
                        FootballEventBaseView view = new FootballEventLineupRightView(mContext);
                        view.setEvent(i, num);
                        viewList.add(view);
                    }
                }
            }
            // Views are added in field order. The first one has no margin and each later one gets
            // a 2dp left margin, spacing them in a row.
            for (int i = 0, count = viewList.size(); i < count; i++) {
                // A fresh params object per view, because setMargins changes the instance and
                // sharing eventParams would give every view the last margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(eventParams.width, eventParams.height);
                if (i == 0) {
                    params.setMargins(0, 0, 0, 0);
                } else {
                    params.setMargins(DensityUtils.dp2px(2.0F), 0, 0, 0);
                }
                FootballEventLineupRightView view = (FootballEventLineupRightView) viewList.get(i);
                view.setLayoutParams(params);
                layout.addView(view);
            }
        }
    }
}
