/*
 * Shows a football match lineup as one flat list for one side at a time: a host/guest switch row,
 * then foldable sections of starters (with an optional coach row first), bench, pre-match injuries
 * and events. setLineupData stores the lineup and coach map and calls buildItems, which turns them
 * into typed rows and hands them to setNewData; convert then binds each row by its type. A tap on
 * the switch or on a section title only flips a boolean and rebuilds the whole list. Tapping a
 * player row opens a detail panel whose info and ability data are fetched when not yet cached,
 * kept in two maps, and bound only if the views still carry that player's id in their tags.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import skin.ResourceHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.ApiClient;
import com.valnetra.sports.baselib.api.data.BasketBallPlayerInfo;
import com.valnetra.sports.baselib.api.data.FootballEventLineupSet;
import com.valnetra.sports.baselib.api.data.FootballPlayerAbility;
import com.valnetra.sports.baselib.api.data.FootballSubstituteLineup2;
import com.valnetra.sports.baselib.api.data.MatchLineupEventItem;
import com.valnetra.sports.baselib.api.data.MatchLineupItemBean;
import com.valnetra.sports.common.api.ApiConfig;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.widget.RadarView;
import com.valnetra.sports.common.widget.STCircleImageView;
import com.valnetra.sports.dsty.ui.detail.widget.FootballEventBaseView;
import com.valnetra.sports.dsty.ui.detail.widget.FootballEventLineupRightView2;

import logging.Logger;

import toast.ToastUtils;

import util.DensityUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import util.ImageLoader;

import rxhttp.RxHttp;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FootballSubstituteLineupAdapter2 extends BaseMultiItemQuickAdapter<FootballSubstituteLineup2, BaseViewHolder> {

    /**
     * Row view types; each is tied to a layout in the constructor. The four title types share one
     * layout and differ only in the title text and the expand flag convert reads for them, and
     * starter and bench rows share the player layout.
     */
    private static final int TYPE_SELECT = -1;
    private static final int TYPE_STARTER_TITLE = 0;
    private static final int TYPE_STARTER_ITEM = 1;
    private static final int TYPE_BENCH_TITLE = 2;
    private static final int TYPE_BENCH_ITEM = 3;
    private static final int TYPE_INJURED_TITLE = 4;
    private static final int TYPE_INJURED_ITEM = 5;
    private static final int TYPE_EVENT_TITLE = 6;
    private static final int TYPE_EVENT_ITEM = 7;
    /**
     * One client instance wraps both player-detail requests this adapter makes.
     */
    private ApiClient apiClient = new ApiClient();
    /**
     * Coach id, name and picture for each side, under keys such as hostCoachId and guestCoachName.
     * When it is non-null, buildItems turns it into a row at the top of an open starter section.
     * Ids are read with Integer.parseInt, which throws NumberFormatException when the key is
     * absent or not a number.
     */
    private ArrayMap<String, String> coachInfo;

    private Context context;
    /**
     * Lineup from the last setLineupData call. buildItems and the switch row read it, so it stays
     * null until that call; the list is still empty until then, so convert does not run.
     */
    private FootballEventLineupSet lineupSet;
    /**
     * Detail panel state per player id: 0 means open, and an absent key or 8 means closed, because
     * every read passes 8 as the default. Keys are not split by side, so the state follows the
     * player id wherever that id appears.
     */
    private SparseIntArray expandedStates = new SparseIntArray();
    /**
     * Cache of BasketBallPlayerInfo responses keyed by the boxed player id. putBasketPlayerInfo
     * fills it, and it is read whenever a panel opens or a row is rebound open. The map has a raw
     * type, so every read casts.
     */
    private ArrayMap basketPlayerInfos = new ArrayMap();
    /**
     * Cache of FootballPlayerAbility responses keyed by the boxed player id, filled by
     * putPlayerAbility and read the same way as basketPlayerInfos.
     */
    private ArrayMap playerAbilities = new ArrayMap();

    /**
     * true shows the host side and false the guest side. buildItems picks its lists by this flag,
     * and every title row reads the matching side's expand flag.
     */
    private boolean hostSelected = true;

    /**
     * Expand flags for the host's four sections, all open at first. They survive side switches, so
     * each side keeps its own open and closed sections.
     */
    private boolean hostStarterExpanded = true;
    private boolean hostBackupExpanded = true;
    private boolean hostHurtExpanded = true;
    private boolean hostEventExpanded = true;

    /**
     * Guest counterparts of the host flags; a title tap changes them only while the guest side is
     * shown.
     */
    private boolean guestStarterExpanded = true;
    private boolean guestBackupExpanded = true;
    private boolean guestHurtExpanded = true;
    private boolean guestEventExpanded = true;

    /**
     * Starts with an empty list and registers each view type's layout. No rows exist until
     * setLineupData runs buildItems.
     */
    public FootballSubstituteLineupAdapter2(Context context) {
        super(new ArrayList<FootballSubstituteLineup2>());
        this.context = context;
        addItemType(TYPE_SELECT, LayoutRes.item_lineup_team_switch);
        addItemType(TYPE_STARTER_TITLE, LayoutRes.item_lineup_title);
        addItemType(TYPE_STARTER_ITEM, LayoutRes.item_lineup_player);
        addItemType(TYPE_BENCH_TITLE, LayoutRes.item_lineup_title);
        addItemType(TYPE_BENCH_ITEM, LayoutRes.item_lineup_player);
        addItemType(TYPE_INJURED_TITLE, LayoutRes.item_lineup_title);
        addItemType(TYPE_INJURED_ITEM, LayoutRes.item_lineup_injury);
        addItemType(TYPE_EVENT_TITLE, LayoutRes.item_lineup_title);
        addItemType(TYPE_EVENT_ITEM, LayoutRes.item_lineup_event);
    }

    /**
     * Binds one row by its type. Rows are recycled, so every header bind sets a fresh click
     * listener. These listeners read only adapter fields, never the bound item, so a listener left
     * from an older bind still acts on the current state.
     */
    @Override
    protected void convert(BaseViewHolder helper, FootballSubstituteLineup2 item, int position) {
        int itemType = item.getItemType();
        if (itemType == TYPE_SELECT) {
            final TextView hostSelect = helper.getView(IdRes.tv_host_team);

            final TextView guestSelect = helper.getView(IdRes.tv_guest_team);

            // Both tabs always carry their team names; only the selected state changes with
            // hostSelected.
            hostSelect.setText(lineupSet.hostName);
            guestSelect.setText(lineupSet.guestName);

            // Exactly one of the two tabs is marked selected, matching hostSelected.
            if (hostSelected) {
                hostSelect.setSelected(true);
                guestSelect.setSelected(false);
            } else {
                hostSelect.setSelected(false);
                guestSelect.setSelected(true);
            }

            // Tapping a tab sets the side and rebuilds. Tapping the tab already shown still
            // rebuilds, giving the same list.
            hostSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hostSelected = true;
                    buildItems();
                }
            });
            // 客队
            guestSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hostSelected = false;
                    buildItems();
                }
            });
        } else if (itemType == TYPE_STARTER_TITLE) {
            // 标题：标题和展开箭头
            TextView titleView = helper.getView(IdRes.tv_title);
            final ImageView expandIcon = helper.getView(IdRes.iv_expand);
            titleView.setText("首发名单");
            // The arrow reflects the flag of the side now shown, so this one title row serves both
            // sides.
            if (hostSelected) {
                if (hostStarterExpanded) {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_expanded);
                } else {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_collapsed);
                }
            } else {
                if (guestStarterExpanded) {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_expanded);
                } else {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_collapsed);
                }
            }


            View titleLayout = helper.getView(IdRes.layout_title);
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the shown side's flag flips; the other side's starter section keeps its
                    // state.
                    if (hostSelected) {
                        hostStarterExpanded = !hostStarterExpanded;
                    } else {
                        guestStarterExpanded = !guestStarterExpanded;
                    }

                    buildItems();
                }
            });

        } else if (itemType == TYPE_STARTER_ITEM) {
            // Starter rows, the synthetic coach row included, are bound by bindStarterPlayer.
            bindStarterPlayer(helper, item);
        } else if (itemType == TYPE_BENCH_TITLE) {
            // 标题：标题和展开箭头
            TextView titleView = helper.getView(IdRes.tv_title);
            final ImageView expandIcon = helper.getView(IdRes.iv_expand);
            titleView.setText("替补名单");
            if (hostSelected) {
                if (hostBackupExpanded) {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_expanded);
                } else {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_collapsed);
                }
            } else {
                if (guestBackupExpanded) {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_expanded);
                } else {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_collapsed);
                }
            }

            View titleLayout = helper.getView(IdRes.layout_title);
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same toggle as the starter title, applied to the bench flags.
                    if (hostSelected) {
                        hostBackupExpanded = !hostBackupExpanded;

                    } else {
                        guestBackupExpanded = !guestBackupExpanded;

                    }

                    buildItems();
                }
            });

        } else if (itemType == TYPE_BENCH_ITEM) {
            bindBenchPlayer(helper, item);
        } else if (itemType == TYPE_INJURED_TITLE) {
            // 标题：标题和展开箭头
            TextView titleView = helper.getView(IdRes.tv_title);
            final ImageView expandIcon = helper.getView(IdRes.iv_expand);
            titleView.setText("赛前伤停");
            if (hostSelected) {
                if (hostHurtExpanded) {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_expanded);
                } else {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_collapsed);
                }
            } else {
                if (guestHurtExpanded) {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_expanded);
                } else {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_collapsed);
                }
            }
            View titleLayout = helper.getView(IdRes.layout_title);
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hostSelected) {
                        hostHurtExpanded = !hostHurtExpanded;

                    } else {
                        guestHurtExpanded = !guestHurtExpanded;

                    }
                    buildItems();
                }
            });
        } else if (itemType == TYPE_INJURED_ITEM) {
            // Injured rows use their own layout and binder, which has no detail panel and no
            // rating.
            bindInjuredPlayer(helper, item);
        } else if (itemType == TYPE_EVENT_TITLE) {
            // 标题：标题和展开箭头
            TextView titleView = helper.getView(IdRes.tv_title);
            final ImageView expandIcon = helper.getView(IdRes.iv_expand);
            titleView.setText("事件记录");
            if (hostSelected) {
                if (hostEventExpanded) {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_expanded);
                } else {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_collapsed);
                }
            } else {
                if (guestEventExpanded) {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_expanded);
                } else {
                    expandIcon.setImageResource(DrawableRes.ic_arrow_collapsed);
                }
            }

            View titleLayout = helper.getView(IdRes.layout_title);
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hostSelected) {
                        hostEventExpanded = !hostEventExpanded;

                    } else {
                        guestEventExpanded = !guestEventExpanded;

                    }
                    buildItems();
                }
            });
        } else if (itemType == TYPE_EVENT_ITEM) {
            TextView numberTextView = helper.getView(IdRes.tv_shirt_number);
            STCircleImageView photoImageView = helper.getView(IdRes.iv_player_photo);
            TextView nameTextView = helper.getView(IdRes.tv_player_name);
            TextView reasonTextView = helper.getView(IdRes.tv_reason);
            final ImageView eventIcon = helper.getView(IdRes.iv_event_icon);
            final TextView eventTime = helper.getView(IdRes.tv_event_time);

            // An event row takes the player details from the linked lineup bean when there is one,
            // and otherwise from the event's own fields. A row with no event blanks the texts and
            // loads an empty address with the placeholder set.
            if (item.getMatchLineupEventItem() != null) {
                MatchLineupItemBean dataItem = item.getMatchLineupEventItem().getMatchLineupItemBean();
                if (dataItem != null) {
                    numberTextView.setText(String.valueOf(dataItem.getShirtNumber()));
                    nameTextView.setText(String.valueOf(dataItem.getPlayerName()));
                    reasonTextView.setText(dataItem.getReason());
                    ((RequestBuilder) Glide.with(context).load(dataItem.getPicUrl()).placeholder(DrawableIds.ic_player_placeholder)).into(photoImageView);
                } else {
                    reasonTextView.setText("");
                    numberTextView.setText(String.valueOf(item.getMatchLineupEventItem().getShirtNumber()));
                    nameTextView.setText(String.valueOf(item.getMatchLineupEventItem().getPlayerName()));
                    ((RequestBuilder) Glide.with(context).load(item.getMatchLineupEventItem().getPicUrl()).placeholder(DrawableIds.ic_player_placeholder)).into(photoImageView);
                }

                // When the event has a type, the reason text is replaced by the type name, and the
                // time is shown only when it is positive. Types 8 and 9 set their drawables
                // directly; every other type goes through getEventIconRes, which returns 0 for any
                // id it does not list.
                if (item.getMatchLineupEventItem().getResetTypeId() != null) {
                    reasonTextView.setText(item.getMatchLineupEventItem().getResetTypeName());

                    if (item.getMatchLineupEventItem().getTime() > 0) {
                        eventTime.setText(eventTimeText(item.getMatchLineupEventItem()));
                    } else {
                        eventTime.setText("");
                    }

                    if (item.getMatchLineupEventItem().getResetTypeId() == 8) {
                        eventIcon.setImageResource(DrawableIds.ic_event_8);
                    } else if (item.getMatchLineupEventItem().getResetTypeId() == 9) {
                        eventIcon.setImageResource(DrawableIds.ic_event_9);
                    } else {
                        eventIcon.setImageResource(getEventIconRes(item.getMatchLineupEventItem().getResetTypeId()));
                    }
                }
            } else {
                numberTextView.setText("");
                nameTextView.setText("");
                ((RequestBuilder) Glide.with(context).load("").placeholder(DrawableIds.ic_player_placeholder)).into(photoImageView);
            }
        }
    }

    /**
     * Rebuilds the whole row list from lineupSet, the side choice and the expand flags, then
     * replaces the adapter data. It runs on load and after every tap on the switch or a title, so
     * all rules for row order and visibility live here. Order for a side: switch row, starter
     * title, coach and starters, then the bench, injury and event sections, each added only when
     * its list is non-empty.
     */
    private void buildItems() {
        List<FootballSubstituteLineup2> items = new ArrayList<FootballSubstituteLineup2>();

        items.add(new FootballSubstituteLineup2(TYPE_SELECT));

        // Host starters and host bench are sorted in place inside lineupSet, by position and then
        // by shirt number. Example: position 1 shirt 5 comes before position 1 shirt 9, and both
        // come before position 2 shirt 3. An exception inside compare is printed and the pair
        // counts as equal. The guest lists keep the order they arrived in.
        if (lineupSet.hostMainList != null) {
            Collections.sort(this.lineupSet.hostMainList, new Comparator<MatchLineupItemBean>() {
                @Override
                public int compare(MatchLineupItemBean o1, MatchLineupItemBean o2) {
                    try {
                        int positionResult = o1.getPosition() - o2.getPosition();
                        if (positionResult == 0) {
                            return o1.getShirtNumberInt() - o2.getShirtNumberInt();
                        } else {
                            return positionResult;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return 0;
                }
            });
        }
        if (lineupSet.hostBackupList != null) {
            Collections.sort(this.lineupSet.hostBackupList, new Comparator<MatchLineupItemBean>() {
                @Override
                public int compare(MatchLineupItemBean o1, MatchLineupItemBean o2) {
                    try {
                        int positionResult = o1.getPosition() - o2.getPosition();
                        if (positionResult == 0) {
                            return o1.getShirtNumberInt() - o2.getShirtNumberInt();
                        } else {
                            return positionResult;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return 0;
                }
            });
        }

        if (hostSelected) {

            // The starter title is added even when the starter list is null, unlike the other
            // titles, so this header always shows. A closed section or a null list simply adds no
            // rows under it.
            items.add(new FootballSubstituteLineup2(TYPE_STARTER_TITLE));
            if (lineupSet.hostMainList != null && hostStarterExpanded) {
                // The coach row is a synthetic bean whose positionOften is 教练. bindPlayerCard
                // checks that value to hide the expand arrow and disable the row. The coach row
                // appears only while the starter section is open and the starter list is non-null.
                if (coachInfo != null) {

                    FootballSubstituteLineup2 item = new FootballSubstituteLineup2(TYPE_STARTER_ITEM);

                    MatchLineupItemBean dataItem = new MatchLineupItemBean();
                    dataItem.setPlayerId(Integer.parseInt(coachInfo.get("hostCoachId")));
                    dataItem.setPlayerName(coachInfo.get("hostCoachName"));
                    dataItem.setPicUrl(coachInfo.get("hostCoachPic"));
                    // 填充一个 教练
                    dataItem.setPositionOften("教练");

                    item.setDataItem(dataItem);
                    items.add(item);
                }
                // Each starter becomes one row wrapping its bean from lineupSet.
                for (MatchLineupItemBean dataItem : lineupSet.hostMainList) {
                    FootballSubstituteLineup2 item = new FootballSubstituteLineup2(TYPE_STARTER_ITEM);
                    item.setDataItem(dataItem);
                    items.add(item);
                }
            }
            // The bench title appears only for a non-empty list. Its flag then decides whether
            // player rows follow, so a closed section leaves just the title.
            if (lineupSet.hostBackupList != null && lineupSet.hostBackupList.size() > 0) {
                items.add(new FootballSubstituteLineup2(TYPE_BENCH_TITLE));
                if (hostBackupExpanded) {
                    for (MatchLineupItemBean dataItem : lineupSet.hostBackupList) {
                        FootballSubstituteLineup2 item = new FootballSubstituteLineup2(TYPE_BENCH_ITEM);
                        item.setDataItem(dataItem);
                        items.add(item);
                    }
                }
            }
            if (lineupSet.hostHurtList != null && lineupSet.hostHurtList.size() > 0) {
                items.add(new FootballSubstituteLineup2(TYPE_INJURED_TITLE));
                if (hostHurtExpanded) {
                    for (MatchLineupItemBean dataItem : lineupSet.hostHurtList) {
                        FootballSubstituteLineup2 item = new FootballSubstituteLineup2(TYPE_INJURED_ITEM);
                        item.setDataItem(dataItem);
                        items.add(item);
                    }
                }
            }
            // Event rows carry a MatchLineupEventItem instead of a bean, and convert binds them
            // inline rather than through a helper.
            if (lineupSet.hostEventList != null && lineupSet.hostEventList.size() > 0) {
                items.add(new FootballSubstituteLineup2(TYPE_EVENT_TITLE));
                if (hostEventExpanded) {
                    for (MatchLineupEventItem item : lineupSet.hostEventList) {
                        FootballSubstituteLineup2 eventItem = new FootballSubstituteLineup2(TYPE_EVENT_ITEM);
                        eventItem.setMatchLineupEventItem(item);
                        items.add(eventItem);
                    }
                }
            }
        } else {
            // The guest branch mirrors the host branch, using the guest lists, the guest coach
            // keys and the guest flags.
            items.add(new FootballSubstituteLineup2(TYPE_STARTER_TITLE));

            if (lineupSet.guestMainList != null && guestStarterExpanded) {
                if (coachInfo != null) {
                    FootballSubstituteLineup2 item = new FootballSubstituteLineup2(TYPE_STARTER_ITEM);
                    MatchLineupItemBean dataItem = new MatchLineupItemBean();
                    // The guest coach values go through toString; apart from that, this matches
                    // the host coach row.
                    dataItem.setPlayerId(Integer.parseInt(coachInfo.get("guestCoachId").toString()));
                    dataItem.setPlayerName(coachInfo.get("guestCoachName").toString());
                    dataItem.setPicUrl(coachInfo.get("guestCoachPic").toString());
                    dataItem.setPositionOften("教练");
                    item.setDataItem(dataItem);
                    items.add(item);
                }

                for (MatchLineupItemBean dataItem : lineupSet.guestMainList) {
                    FootballSubstituteLineup2 item = new FootballSubstituteLineup2(TYPE_STARTER_ITEM);
                    item.setDataItem(dataItem);
                    items.add(item);
                }
            }
            if (lineupSet.guestBackupList != null && lineupSet.guestBackupList.size() > 0) {
                items.add(new FootballSubstituteLineup2(TYPE_BENCH_TITLE));
                if (guestBackupExpanded) {
                    for (MatchLineupItemBean dataItem : lineupSet.guestBackupList) {
                        FootballSubstituteLineup2 item = new FootballSubstituteLineup2(TYPE_BENCH_ITEM);
                        item.setDataItem(dataItem);
                        items.add(item);
                    }
                }
            }
            if (lineupSet.guestHurtList != null && lineupSet.guestHurtList.size() > 0) {
                items.add(new FootballSubstituteLineup2(TYPE_INJURED_TITLE));
                if (guestHurtExpanded) {
                    for (MatchLineupItemBean dataItem : lineupSet.guestHurtList) {
                        FootballSubstituteLineup2 item = new FootballSubstituteLineup2(TYPE_INJURED_ITEM);
                        item.setDataItem(dataItem);
                        items.add(item);
                    }
                }
            }
            if (lineupSet.guestEventList != null && lineupSet.guestEventList.size() > 0) {
                items.add(new FootballSubstituteLineup2(TYPE_EVENT_TITLE));
                if (guestEventExpanded) {
                    for (MatchLineupEventItem item : lineupSet.guestEventList) {
                        FootballSubstituteLineup2 eventItem = new FootballSubstituteLineup2(TYPE_EVENT_ITEM);
                        eventItem.setMatchLineupEventItem(item);
                        items.add(eventItem);
                    }
                }
            }
        }

        // setNewData replaces the adapter's list and refreshes the view, so row positions from
        // before the call no longer apply.
        setNewData(items);
    }

    /**
     * Binds a starter or coach row: market value, detail panel, number, name, position, rating,
     * photo and event icons. The single time label and its icon are hidden first, and only
     * bindEvents can show them again, so a recycled row never keeps another player's substitution
     * mark. Any exception is printed, and the row stays bound as far as it got.
     */
    private void bindStarterPlayer(BaseViewHolder helper, FootballSubstituteLineup2 item) {

        try {
            TextView positionTextView = helper.getView(IdRes.tv_market_value);
            TextView numberTextView = helper.getView(IdRes.tv_shirt_number);
            TextView positionName = helper.getView(IdRes.tv_position);
            TextView score = helper.getView(IdRes.tv_rating);
            STCircleImageView photoImageView = helper.getView(IdRes.iv_player_photo);
            TextView nameTextView = helper.getView(IdRes.tv_player_name);
            TextView reasonTextView = helper.getView(IdRes.tv_reason);

            LinearLayout eventLayout = helper.getView(IdRes.layout_events);
            TextView infoText = helper.getView(IdRes.tv_event_time);
            ImageView icon = helper.getView(IdRes.iv_event_icon);
            // 有些事件放在event_list中
            infoText.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);

            MatchLineupItemBean dataItem = item.getDataItem();
            // Market value and the detail panel are bound first. Because one try covers the whole
            // body, an exception in setMarketValue skips every later step of this method.
            if (dataItem != null) {

                // 身价
                setMarketValue(positionTextView, dataItem.getMarketValue());
                // 基本信息
                bindPlayerCard(dataItem, helper);

                numberTextView.setText(String.valueOf(dataItem.getShirtNumber()));
                nameTextView.setText(String.valueOf(dataItem.getPlayerName()));
                positionName.setText(dataItem.getPositionOften());
                // A rating that is null or does not parse leaves fScore at 0, which hides the
                // badge. Example: 8.5 gets bg_rating_8, 9.0 gets bg_rating_9, 6.8 gets the default
                // background, and the raw string is shown as given.
                String sScore = dataItem.getRating();

                float fScore = 0;
                try {
                    fScore = Float.parseFloat(sScore);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fScore > 0) {

                    score.setText(sScore);

                    if (fScore >= 9) {

                        score.setBackgroundResource(DrawableIds.bg_rating_9);
                    } else if (fScore >= 8) {

                        score.setBackgroundResource(DrawableIds.bg_rating_8);
                    } else if (fScore >= 7) {

                        score.setBackgroundResource(DrawableIds.bg_rating_7);
                    } else {
                        score.setBackgroundResource(DrawableIds.bg_rating_default);
                    }
                    score.setVisibility(View.VISIBLE);
                } else {
                    score.setText("");
                    score.setVisibility(View.GONE);
                }
                ((RequestBuilder) Glide.with(context).load(dataItem.getPicUrl()).placeholder(DrawableIds.ic_player_placeholder)).into(photoImageView);

                // INVISIBLE rather than GONE keeps the reason view's space in the shared player
                // layout.
                reasonTextView.setVisibility(View.INVISIBLE);

                bindEvents(eventLayout, dataItem, infoText, icon);
            } else {
                numberTextView.setText("");
                nameTextView.setText("");
                positionName.setText("");
                eventLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bench counterpart of bindStarterPlayer. It also shows the reason text, and it prints the
     * parsed float, so a rating of 7 shows as 7.0 while a starter row shows the raw string.
     */
    private void bindBenchPlayer(BaseViewHolder helper, FootballSubstituteLineup2 item) {

        try {
            LinearLayout eventLayout = helper.getView(IdRes.layout_events);
            TextView numberTextView = helper.getView(IdRes.tv_shirt_number);
            TextView positionTextView = helper.getView(IdRes.tv_market_value);
            STCircleImageView photoImageView = helper.getView(IdRes.iv_player_photo);
            TextView nameTextView = helper.getView(IdRes.tv_player_name);
            TextView positionName = helper.getView(IdRes.tv_position);
            TextView score = helper.getView(IdRes.tv_rating);

            TextView reasonTextView = helper.getView(IdRes.tv_reason);
            final TextView infoText = helper.getView(IdRes.tv_event_time);
            final ImageView icon = helper.getView(IdRes.iv_event_icon);
            // 有些事件放在event_list中
            infoText.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);

            MatchLineupItemBean dataItem = item.getDataItem();
            if (dataItem != null) {

                // 身价
                setMarketValue(positionTextView, dataItem.getMarketValue());
                // 基本信息
                bindPlayerCard(dataItem, helper);

                numberTextView.setText(String.valueOf(dataItem.getShirtNumber()));
                nameTextView.setText(String.valueOf(dataItem.getPlayerName()));
                positionName.setText(dataItem.getPositionOften());
                // Bench rows fill the reason view that starter rows hide.
                reasonTextView.setText(dataItem.getReason());
                String sScore = dataItem.getRating();

                float fScore = 0;
                try {
                    fScore = Float.parseFloat(sScore);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fScore > 0) {

                    score.setText(String.valueOf(fScore));

                    if (fScore >= 9) {

                        score.setBackgroundResource(DrawableIds.bg_rating_9);
                    } else if (fScore >= 8) {

                        score.setBackgroundResource(DrawableIds.bg_rating_8);
                    } else if (fScore >= 7) {

                        score.setBackgroundResource(DrawableIds.bg_rating_7);
                    } else {
                        score.setBackgroundResource(DrawableIds.bg_rating_default);
                    }
                    score.setVisibility(View.VISIBLE);
                } else {
                    score.setText("");
                    score.setVisibility(View.GONE);
                }
                ((RequestBuilder) Glide.with(context).load(dataItem.getPicUrl()).placeholder(DrawableIds.ic_player_placeholder)).into(photoImageView);

                // 换人事件和进球、黄牌事件放一起，单独处理
                bindEvents(eventLayout, dataItem, infoText, icon);
            } else {
                numberTextView.setText("");
                nameTextView.setText("");
                positionName.setText("");
                eventLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Binds an injured player row: market value, number, name, position, reason and photo. Any
     * exception is printed and the item is logged.
     */
    private void bindInjuredPlayer(BaseViewHolder helper, FootballSubstituteLineup2 item) {
        try {
            TextView numberTextView = helper.getView(IdRes.tv_shirt_number);
            TextView positionTextView = helper.getView(IdRes.tv_market_value);
            STCircleImageView photoImageView = helper.getView(IdRes.iv_player_photo);
            TextView nameTextView = helper.getView(IdRes.tv_player_name);
            TextView reasonTextView = helper.getView(IdRes.tv_reason);
            TextView positionName = helper.getView(IdRes.tv_position);
            final TextView eventTime = helper.getView(IdRes.tv_event_time);
            final ImageView eventIcon = helper.getView(IdRes.iv_event_icon);

            if (item.getDataItem() != null) {

                // 身价
                setMarketValue(positionTextView, item.getDataItem().getMarketValue());

                numberTextView.setText(String.valueOf(item.getDataItem().getShirtNumber()));
                nameTextView.setText(String.valueOf(item.getDataItem().getPlayerName()));
                positionName.setText(String.valueOf(item.getDataItem().getPositionOften()));
                reasonTextView.setText(item.getDataItem().getReason());

                ((RequestBuilder) Glide.with(context).load(item.getDataItem().getPicUrl()).placeholder(DrawableIds.ic_player_placeholder)).into(photoImageView);
            } else {
                numberTextView.setText("");
                nameTextView.setText("");
                positionName.setText("");

                ((RequestBuilder) Glide.with(context).load("").placeholder(DrawableIds.ic_player_placeholder)).into(photoImageView);
            }

            // The icon shows only for injury flag 1; a null reason gets the plain icon. "疑" is
            // checked first, so a reason holding both "疑" and "停" gets the doubtful icon.
            if (item.getDataItem().getInjury() == 1) {

                if (item.getDataItem().getReason() == null) {
                    helper.setImageResource(IdRes.iv_event_icon, DrawableRes.ic_injury);
                } else if (item.getDataItem().getReason().contains("疑")) {
                    helper.setImageResource(IdRes.iv_event_icon, DrawableRes.ic_injury_doubtful);
                } else if (item.getDataItem().getReason().contains("禁") || item.getDataItem().getReason().contains("停")) {
                    helper.setImageResource(IdRes.iv_event_icon, DrawableRes.ic_injury_suspended);
                } else {
                    helper.setImageResource(IdRes.iv_event_icon, DrawableRes.ic_injury);
                }
                reasonTextView.setText(item.getDataItem().getReason());
                helper.getView(IdRes.iv_event_icon).setVisibility(View.VISIBLE);
            } else {
                reasonTextView.setText("");
                helper.getView(IdRes.iv_event_icon).setVisibility(View.GONE);
            }


            // A linked event that has a type sets the time and the icon. Type 8 shows the first up
            // time, type 9 the first down time, and any other type shows an icon from
            // getEventIconRes with no time. Without a typed event, the time label is cleared.
            if (item.getMatchLineupEventItem() != null && item.getMatchLineupEventItem().getResetTypeId() != null) {
                if (item.getMatchLineupEventItem().getResetTypeId() == 8 && item.getMatchLineupEventItem().getMatchLineupItemBean() != null) {
                    eventTime.setText(upTimeText(item.getMatchLineupEventItem().getMatchLineupItemBean()));
                    eventIcon.setImageResource(DrawableIds.ic_event_8);
                } else if (item.getMatchLineupEventItem().getResetTypeId() == 9) {
                    eventTime.setText(downTimeText(item.getMatchLineupEventItem().getMatchLineupItemBean()));
                    eventIcon.setImageResource(DrawableIds.ic_event_9);
                } else {
                    eventTime.setText("");
                    eventIcon.setImageResource(getEventIconRes(item.getMatchLineupEventItem().getResetTypeId()));
                }
            } else {
                eventTime.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(item);
        }
    }

    /**
     * Returns the first entry of the down-time list divided by 60 with integer division, followed
     * by an apostrophe, so 2730 gives 45'. A null bean or an empty list gives an empty string.
     */
    private String downTimeText(MatchLineupItemBean matchLineupItemBean) {
        if (matchLineupItemBean != null) {
            List<Integer> downTimeList = matchLineupItemBean.getDownTimeList();
            if (downTimeList != null && downTimeList.size() > 0) {
                return (downTimeList.get(0) / 60) + "'";
            }
        }

        return "";
    }

    /**
     * Same as downTimeText but on the up-time list; for example, 3599 gives 59'.
     */
    private String upTimeText(MatchLineupItemBean matchLineupItemBean) {
        if (matchLineupItemBean != null) {
            List<Integer> upTimeList = matchLineupItemBean.getUpTimeList();
            if (upTimeList != null && upTimeList.size() > 0) {
                return (upTimeList.get(0) / 60) + "'";
            }
        }

        return "";
    }

    /**
     * Maps an event type id to its drawable. Ids 1 to 11, 26, 29 and 34 each have one, and any
     * other id returns 0.
     */
    private int getEventIconRes(int reasonId) {
        int resId = 0;
        switch (reasonId) {
            case 1:
                resId = DrawableIds.ic_event_1;
                break;
            case 2:
                resId = DrawableIds.ic_event_2;
                break;
            case 3:
                resId = DrawableIds.ic_event_3;
                break;
            case 4:
                resId = DrawableIds.ic_event_4;
                break;
            case 5:
                resId = DrawableIds.ic_event_5;
                break;
            case 6:
                resId = DrawableIds.ic_event_6;
                break;
            case 7:
                resId = DrawableIds.ic_event_7;
                break;
            case 8:
                resId = DrawableIds.ic_event_8;
                break;
            case 9:
                resId = DrawableIds.ic_event_9;
                break;
            case 10:
                resId = DrawableIds.ic_event_10;
                break;
            case 11:
                resId = DrawableIds.ic_event_11;
                break;

            case 26:
                resId = DrawableIds.ic_event_26;
                break;
            case 29:
                resId = DrawableIds.ic_event_29;
                break;
            case 34:
                resId = DrawableIds.ic_event_34;
                break;
            default:
                break;
        }

        return resId;
    }

    /**
     * Binds the foldable detail panel inside a player row and sets the row's tap handler. The
     * player id becomes the tag of teamInfo and radar, and the network callbacks compare against
     * these tags. A response that arrives after the row was recycled for another player therefore
     * only fills the caches. An open panel is bound from the caches alone; if a fetch is still
     * pending, its callback fills the panel later.
     */
    private void bindPlayerCard(final MatchLineupItemBean matchLineupItemBean, BaseViewHolder helper) {
        final View view = helper.getView(IdRes.layout_player_detail);
        final TextView teamInfo = view.findViewById(IdRes.tv_team_info);
        final ImageView photoUrlView = view.findViewById(IdRes.iv_country_logo);
        final TextView birthdayInfo = view.findViewById(IdRes.tv_birthday);
        final TextView bodyHeightOrBodyWeight = view.findViewById(IdRes.tv_body_info);
        final TextView valuationView = view.findViewById(IdRes.tv_salary);
        final RadarView radar = view.findViewById(IdRes.radar_ability);
        final TextView advantages = view.findViewById(IdRes.tv_advantages);
        final TextView weaknesses = view.findViewById(IdRes.tv_weaknesses);
        final TextView positions = view.findViewById(IdRes.tv_positions);
        final TextView att = view.findViewById(IdRes.tv_attack);
        final TextView tec = view.findViewById(IdRes.tv_technique);
        final TextView tac = view.findViewById(IdRes.tv_tactics);
        final TextView def = view.findViewById(IdRes.tv_defense);
        final TextView cre = view.findViewById(IdRes.tv_creativity);

        final ImageView imageView = helper.getView(IdRes.iv_player_expand);

        // Coach rows hide the arrow and disable the row, so a tap does not reach the click
        // listener set below. Other rows enable it again, because a recycled view may have been a
        // coach row.
        if ("教练".equals(matchLineupItemBean.getPositionOften())) {
            imageView.setVisibility(View.GONE);
            helper.itemView.setEnabled(false);
        } else {
            imageView.setVisibility(View.VISIBLE);
            helper.itemView.setEnabled(true);
        }

        // The lambda below captures this id. A later rebind of the recycled row sets a new
        // listener with the new id.
        final int playerId = matchLineupItemBean.getPlayerId();
        teamInfo.setTag(playerId);
        radar.setTag(playerId);
        // Reading with default 8 makes unknown ids count as closed. Example: the first bind of id
        // 123 gives 8, a collapsed arrow and a hidden panel. After a tap stores 0, the next bind
        // shows the panel with whatever the caches hold, and a missing cache entry binds nothing.
        int expanded = expandedStates.get(playerId, 8);

        if (expanded == 0) {
            imageView.setImageResource(DrawableRes.ic_arrow_expanded);
            view.setVisibility(View.VISIBLE);
            BasketBallPlayerInfo playerInfo = (BasketBallPlayerInfo) basketPlayerInfos.get(playerId);
            bindPlayerInfo(playerInfo, teamInfo, photoUrlView, birthdayInfo, bodyHeightOrBodyWeight, valuationView);

            FootballPlayerAbility ability = (FootballPlayerAbility) playerAbilities.get(playerId);
            bindAbility(ability, radar, advantages, weaknesses, positions, att, tec, tac, def, cre);
        } else {
            imageView.setImageResource(DrawableRes.ic_arrow_collapsed);
            view.setVisibility(View.GONE);
        }

        // 点击展开或收起球员详情
        helper.itemView.setOnClickListener(v -> togglePlayerDetail(playerId, imageView, view, teamInfo, photoUrlView, birthdayInfo, bodyHeightOrBodyWeight,
                valuationView, radar, advantages, weaknesses, positions, att, tec, tac, def, cre, v));
    }

    /**
     * Shows a market value with a unit and a color chosen by size. The raw number divided by 10000
     * gives valueInWan. Below 10000 it is shown in 万欧元, rounded to a whole number; otherwise it is
     * divided by 10000 again and shown in 亿欧元 with at most one decimal. An empty or null string
     * shows a dash. A string that is not a number makes Float.parseFloat throw, and the bind
     * methods catch that.
     */
    private void setMarketValue(TextView positionTextView, String marketValue) {
        if (TextUtils.isEmpty(marketValue)) {
            positionTextView.setText("-");
        } else {
            float rawValue = Float.parseFloat(marketValue);
            float valueInWan = rawValue / 10000;//数值单位 万欧元
            String moneyFlag = "";//货币单位
            if (valueInWan >= 10000) {
                moneyFlag = "亿欧元";
            } else {
                moneyFlag = "万欧元";
            }

            int colorId;
            // Color bands on valueInWan: above 0 and below 3000, 3000 to 5000, 5000 to 8000, 8000
            // to 10000, and 10000 or more each get their own color. Zero or a negative value falls
            // to the else branch, which reuses the first band's color; for example, "0" shows as
            // 0万欧元.
            if (valueInWan > 0 && valueInWan < 3000) {
                colorId = ColorRes.color_ffFAFAFA;
            } else if (valueInWan >= 3000 && valueInWan < 5000) {
                colorId = ColorRes.color_79afff;
            } else if (valueInWan >= 5000 && valueInWan < 8000) {
                colorId = ColorRes.colorFFA03B;
            } else if (valueInWan >= 8000 && valueInWan < 10000) {
                colorId = ColorRes.colorFF6D6A;
            } else if (valueInWan >= 10000) {
                colorId = ColorRes.colorF04141;
            } else {
                colorId = ColorRes.color_ffFAFAFA;
            }

            // Example: 15000000 gives valueInWan 1500.0. The text becomes 1500 with no dot, so the
            // else branch builds 1500.0万欧元, and the replace below strips .0 to give 1500万欧元.
            // 12345678 gives about 1234.57, which has a dot and is rounded half up to 1235万欧元.
            if (valueInWan < 10000) {
                String showText = String.valueOf(valueInWan);
                showText = showText.replaceAll("\\.0$", "");
                if (showText.contains(".")) {
                    DecimalFormat decimalFormat = new DecimalFormat("0");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    showText = decimalFormat.format(valueInWan) + moneyFlag;
                } else {
                    showText = valueInWan + moneyFlag;
                }
                showText = showText.replace(".0", "");
                SpannableString spannableString = new SpannableString(showText);
                // The span runs from 0 to length minus 3, so it colors the number and leaves the
                // three-character unit in the view's own color.
                spannableString.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(context, colorId)), 0, spannableString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                positionTextView.setText(spannableString);
            } else {
                // Example: "1250000000" gives valueInWan 125000, then 12.5 to one decimal, shown as
                // "12.5亿欧元". 20000 gives "2亿欧元".
                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                String showText = decimalFormat.format(valueInWan / 10000) + moneyFlag;
                showText = showText.replace(".0", "");
                SpannableString spannableString = new SpannableString(showText);
                spannableString.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(context, colorId)), 0, spannableString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                positionTextView.setText(spannableString);
            }
        }

    }

    /**
     * Fills the row's event strip and its single time label. Types 1 to 7 and 10 each add one
     * 16dp-square FootballEventLineupRightView2, in list order. Types 8 and 9 instead show their
     * time and icon in infoText and icon, and a later one overwrites an earlier one. Other types
     * add nothing. The strip is emptied first so a recycled row never keeps old icons.
     */
    public void bindEvents(LinearLayout layout, MatchLineupItemBean matchLineupItemBean, TextView infoText, ImageView icon) {
        Logger.t(matchLineupItemBean.getPlayerName() + ", " + matchLineupItemBean.getEvents());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(16), DensityUtils.dp2px(16));
        matchLineupItemBean.getEvents();

        List<FootballEventBaseView> eventViewList = new ArrayList<FootballEventBaseView>();

        layout.removeAllViews();

        if (matchLineupItemBean.getEventList() != null && matchLineupItemBean.getEventList() != null) {
            List<MatchLineupItemBean.EventItem> sortedItems = matchLineupItemBean.getEventList();

            for (int index = 0; index < sortedItems.size(); index++) {
                MatchLineupItemBean.EventItem item = sortedItems.get(index);

                FootballEventBaseView eventView = null;
                int reasonId = item.getResetTypeId();

                if (reasonId == 1
                        || reasonId == 2
                        || reasonId == 3
                        || reasonId == 4
                        || reasonId == 5
                        || reasonId == 6
                        || reasonId == 7
                        || reasonId == 10) {
                    // The loop body runs once: count-- tests 1 and leaves 0, so setEvent receives
                    // 0 as its second argument.
                    int count = 1;
                    while (count-- > 0) {
                        eventView = new FootballEventLineupRightView2(mContext);

                        eventView.setEvent(reasonId, count);

                        eventViewList.add(eventView);
                    }
                } else if (reasonId == 8) {
                    // 上，下场处理
                    infoText.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.VISIBLE);
                    infoText.setText(eventItemTimeText(item));
                    icon.setImageResource(DrawableIds.ic_event_8);
                } else if (reasonId == 9) {
                    if (index - 1 >= 0) {
                        infoText.setVisibility(View.VISIBLE);
                        icon.setVisibility(View.VISIBLE);
                        infoText.setText(eventItemTimeText(item));
                        icon.setImageResource(DrawableIds.ic_event_9);
                    } else {
                        infoText.setVisibility(View.VISIBLE);
                        icon.setVisibility(View.VISIBLE);
                        infoText.setText(eventItemTimeText(item));
                        icon.setImageResource(DrawableIds.ic_event_9);
                    }
                }
            }

            // Each view gets its own params object, so changing one margin cannot move another
            // icon. The first icon has no left margin and each later one has 2dp, giving a row of
            // icons with 2dp gaps.
            for (int index = 0, eventviewcount = eventViewList.size(); index < eventviewcount; index++) {
                layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(16), DensityUtils.dp2px(16));
                if (index == 0) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(DensityUtils.dp2px(2), 0, 0, 0);
                }
                ((FootballEventLineupRightView2)
                        eventViewList.get(index)).setLayoutParams(layoutParams);

                layout.addView(eventViewList.get(index));
            }
        }
    }

    /**
     * Event time divided by 60, followed by an apostrophe; a null item gives an empty string.
     */
    private String eventItemTimeText(MatchLineupItemBean.EventItem item) {
        if (item != null) {
            return (item.getTime() / 60) + "'";
        }

        return "";
    }

    /**
     * Same format for a MatchLineupEventItem; convert calls it only for positive times.
     */
    private String eventTimeText(MatchLineupEventItem item) {
        if (item != null) {
            return (item.getTime() / 60) + "'";
        }

        return "";
    }

    /**
     * Entry point for data. coachInfo is stored before buildItems runs, because the coach rows
     * read it. A null coachInfo just leaves out the coach rows, while buildItems needs a non-null
     * lineupSet.
     */
    public void setLineupData(FootballEventLineupSet lineupSet, ArrayMap<String, String> coachInfo) {
        this.coachInfo = coachInfo;
        this.lineupSet = lineupSet;
        buildItems();
    }

    /**
     * Fetches one player's info by id. On success it is cached and bound into the given views while
     * they still show that player; on failure a toast shows the error message.
     */
    public void requestPlayerInfo(final int playerId, final TextView teamInfo, final ImageView photoUrlView,
                                  final TextView birthdayInfo, final TextView bodyHeightOrBodyWeight, final TextView valuationView) {
        // observeOn moves both callbacks to the main thread, because one binds views and the other
        // shows a toast.
        apiClient.getApi(RxHttp.get(ApiConfig.getBaseUrl() + ApiClient.PLAYER_INFO_PATH))
                .add("playerId", String.valueOf(playerId))
                .asResponse(BasketBallPlayerInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> putBasketPlayerInfo(playerId, teamInfo, photoUrlView, birthdayInfo, bodyHeightOrBodyWeight, valuationView, o),
                        (ErrorConsumer) errorInfo -> onPlayerInfoError(errorInfo));
    }

    /**
     * Caches the response before the tag check, so this player's next open binds at once without a
     * fetch, even when the row has since moved on to another player. A null response changes
     * nothing.
     */
    private void putBasketPlayerInfo(int playerId, TextView teamInfo, ImageView photoUrlView, TextView birthdayInfo, TextView bodyHeightOrBodyWeight, TextView valuationView,
                                     BasketBallPlayerInfo o) throws Exception {
        if (o != null) {
            basketPlayerInfos.put(playerId, o);
            // The boxed id is compared with the tag bindPlayerCard set. A different id or a null
            // tag fails the check, so stale views are left alone.
            if (Integer.valueOf(playerId).equals(teamInfo.getTag())) {
                bindPlayerInfo(o, teamInfo, photoUrlView, birthdayInfo, bodyHeightOrBodyWeight, valuationView);
            }
        }
    }

    /**
     * Shows a toast with a fixed prefix followed by the error message. Nothing is cached, so the
     * next open of this player fetches again.
     */
    private static void onPlayerInfoError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show("获取球员信息失败" + errorInfo.getErrorMsg());
    }

    /**
     * Fetches one player's ability by id. On success it is cached and bound into the given views
     * while they still show that player; on failure a toast shows the error message.
     */
    public void requestPlayerAbility(final int playerId, final RadarView radar, final TextView advantages, final TextView weaknesses,

                                     final TextView positions, final TextView att, final TextView tec, final TextView tac, final TextView def, final TextView cre) {

        apiClient.getApi(RxHttp.get(ApiConfig.getBaseUrl() + ApiClient.PLAYER_ABILITY_PATH))
                .add("playerId", String.valueOf(playerId))
                .asResponse(FootballPlayerAbility.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> putPlayerAbility(playerId, radar, advantages, weaknesses, positions, att, tec, tac, def, cre, o),
                        (ErrorConsumer) errorInfo -> onAbilityError(errorInfo));
    }

    /**
     * Same caching and tag check as putBasketPlayerInfo, with the radar's tag standing in for all
     * the ability views.
     */
    private void putPlayerAbility(int playerId, RadarView radar, TextView advantages, TextView weaknesses, TextView positions, TextView att, TextView tec, TextView tac, TextView def, TextView cre,
                                  FootballPlayerAbility o) throws Exception {
        if (o != null) {
            playerAbilities.put(playerId, o);
            if (Integer.valueOf(playerId).equals(radar.getTag())) {
                bindAbility(o, radar, advantages, weaknesses, positions, att, tec, tac, def, cre);
            }
        }
    }

    /**
     * Toast for a failed ability fetch. Like the info error, it leaves the cache empty, so a later
     * open tries again.
     */
    private static void onAbilityError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show("获取球员能力特点失败" + errorInfo.getErrorMsg());
    }

    /**
     * Flips one player's detail panel. On opening, cached info and ability are bound at once.
     * Otherwise each is fetched, and the response is bound into the views captured at tap time
     * only while they still show the same player.
     */
    private void togglePlayerDetail(int playerId, ImageView imageView, View view, TextView teamInfo, ImageView photoUrlView, TextView birthdayInfo, TextView bodyHeightOrBodyWeight, TextView valuationView,
                                    RadarView radar, TextView advantages, TextView weaknesses, TextView positions, TextView att, TextView tec, TextView tac, TextView def, TextView cre, View v) {
        int expanded;
        expanded = expandedStates.get(playerId, 8);
        // The toggle reads the same default as bindPlayerCard, so a player never opened counts as
        // closed, and this tap opens the panel.
        if (expanded == 8) {


            // The state is stored before the views change, so a rebind that happens during the
            // fetch already draws the panel open.
            expandedStates.put(playerId, 0);
            imageView.setImageResource(DrawableRes.ic_arrow_expanded);
            view.setVisibility(View.VISIBLE);
            BasketBallPlayerInfo playerInfo = (BasketBallPlayerInfo) basketPlayerInfos.get(playerId);
            // Info and ability are looked up separately, so one half can be bound from the cache
            // while the other is still being fetched.
            if (playerInfo != null) {
                bindPlayerInfo(playerInfo, teamInfo, photoUrlView, birthdayInfo, bodyHeightOrBodyWeight, valuationView);
            } else {
                requestPlayerInfo(playerId, teamInfo, photoUrlView, birthdayInfo, bodyHeightOrBodyWeight, valuationView);
            }

            FootballPlayerAbility ability = (FootballPlayerAbility) playerAbilities.get(playerId);
            if (ability != null) {
                bindAbility(ability, radar, advantages, weaknesses, positions, att, tec, tac, def, cre);
            } else {
                requestPlayerAbility(playerId, radar, advantages, weaknesses, positions, att, tec, tac, def, cre);
            }
        } else {
            // Closing stores 8 rather than removing the key, and both caches keep their data for
            // the next open.
            expandedStates.put(playerId, 8);
            imageView.setImageResource(DrawableRes.ic_arrow_collapsed);
            view.setVisibility(View.GONE);

        }

    }

    /**
     * Fills the info half of the panel: team name and position joined by a hyphen, the country
     * logo through ImageLoader, the birthdate or a dash when it is empty, and the body and salary
     * texts from the bean's own getters. A null bean leaves the views unchanged.
     */
    public void bindPlayerInfo(BasketBallPlayerInfo o, TextView teamInfo, ImageView photoUrlView, TextView birthdayInfo, TextView bodyHeightOrBodyWeight, TextView valuationView) {
        if (o != null) {
            teamInfo.setText(o.cnTeamName + "-" + o.position);
            ImageLoader.load(context, o.countryLogo, photoUrlView);
            birthdayInfo.setText(TextUtils.isEmpty(o.birthdate) ? "-" : o.birthdate);
            bodyHeightOrBodyWeight.setText(o.getBodyHeightOrBodyWeight());
            valuationView.setText(o.getSalary());
        }
    }

    /**
     * Fills the ability half of the panel. The radar gets five values in the order attack,
     * technique, tactics, defense and creativity, matching the five labels below. Each label is
     * built with Html.fromHtml so its prefix or bracketed score takes the given color. Empty
     * advantages, weaknesses or positions text shows a dash, and a null bean changes nothing.
     */
    public void bindAbility(FootballPlayerAbility o, RadarView radar, TextView advantages, TextView weaknesses, TextView positions, TextView att, TextView tec, TextView tac, TextView def, TextView cre) {
        if (o != null) {
            radar.setRegionData(new Double[]{o.getDoubleData(o.att), o.getDoubleData(o.tec), o.getDoubleData(o.tac), o.getDoubleData(o.def), o.getDoubleData(o.cre)});
            advantages.setText(Html.fromHtml("<font color=#ff3939> 优点: </font>" + (TextUtils.isEmpty(o.advantages) ? "-" : o.advantages)));
            weaknesses.setText(Html.fromHtml("<font color=#4fce4f> 弱点: </font>" + (TextUtils.isEmpty(o.weaknesses) ? "-" : o.weaknesses)));
            positions.setText(Html.fromHtml("<font color=" + "#52a2ff" + "> 位置: </font>" + (!TextUtils.isEmpty(o.positions) ? o.positions : "-")));
            att.setText(Html.fromHtml("进攻<font color=#08B803>[" + o.getDefaultData(o.att) + "]</font>"));
            tec.setText(Html.fromHtml("技术<font color=#08B803>[" + o.getDefaultData(o.tec) + "]</font>"));
            tac.setText(Html.fromHtml("战术<font color=#08B803>[" + o.getDefaultData(o.tac) + "]</font>"));
            def.setText(Html.fromHtml("防守<font color=#08B803>[" + o.getDefaultData(o.def) + "]</font>"));
            cre.setText(Html.fromHtml("创造力<font color=#08B803>[" + o.getDefaultData(o.cre) + "]</font>"));
        }
    }
}
