/*
 * Binds a football lineup list with five registered view types, of which convert fills two. Type 1
 * rows show a player's shirt number, name and position, greyed for substitutes, plus two flex rows
 * of icons. One flex row holds event counts decoded from a caret-separated string, and the other
 * holds minute marks for when the player came on or went off. Type 2 rows show a summary line with
 * starts and substitute appearances, play time, goals with penalties, and assists. Both helper
 * methods clear their FlexboxLayout before adding views, because holders are recycled.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.FootballLineupThisMatchData;
import com.valnetra.sports.dsty.component.widget.ThisFieldPerformanceTextView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class FootballLineUpThisAdapter extends BaseMultiItemQuickAdapter<FootballLineupThisMatchData, BaseViewHolder> {
    public FootballLineUpThisAdapter() {
        super(new ArrayList<>());
        // 不同的 viewType 绑定不同的 item 布局文件
        addItemType(1, LayoutRes.g3w);
        addItemType(3, LayoutRes.gyp);
        addItemType(5, LayoutRes.gqk);
        addItemType(2, LayoutRes.gqa);
        addItemType(4, LayoutRes.gq8);
    }

    /**
     * Maps an event index to its icon drawable. Indexes outside 0 to 10 keep the default
     * DrawableRes.l5.
     */
    private int getEventIcon(int type) {
        int icon = DrawableRes.l5;
        switch (type) {
            case 0:
                icon = DrawableIds.g6o;
                break;
            case 1:
                icon = DrawableIds.g6g;
                break;
            case 2:
                icon = DrawableIds.g67;
                break;
            case 3:
                icon = DrawableIds.g63;
                break;
            case 4:
                icon = DrawableIds.g66;
                break;
            case 5:
                icon = DrawableIds.g62;
                break;
            case 6:
                icon = DrawableIds.g6a;
                break;
            case 7:
                icon = DrawableIds.g68;
                break;
            case 8:
                icon = DrawableIds.g6t;
                break;
            case 9:
                icon = DrawableIds.g6m;
                break;
            case 10:
                icon = DrawableIds.g6d;
                break;
            default:
                break;
        }
        return icon;
    }

    /**
     * The string is split on '^', and element 0 is always skipped. Each later element is the count
     * for the event whose type equals its index. For example, "a^2^0^1" adds an icon for type 1
     * labelled "x2", nothing for type 2, and an unlabelled icon for type 3. A count that does not
     * parse is logged and treated as 0, so it adds nothing. A count of exactly 1 shows the icon
     * with empty text.
     */
    private void addEventViews(FlexboxLayout parentLl, String events) {
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One LayoutParams instance is shared by every child this call adds, so they all get the
        // same width, grow and left margin.
        lp.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setFlexGrow(2.0f);
        lp.setMargins(10, 0, 0, 0);
        // Clears the views from the previous binding of this recycled holder before adding new
        // ones.
        parentLl.removeAllViews();
        // 事件计数以 ^ 分隔，首项跳过
        String[] array = events.split("\\^");
        for (int i = 0; i < array.length; i++) {
            if (i == 0) continue;
            String numStr = array[i];
            int num = 0;
            try {
                num = Integer.parseInt(numStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (num > 0) {
                //显示ui
                ThisFieldPerformanceTextView tv = new ThisFieldPerformanceTextView(mContext);
                String content = "";
                if (num > 1) {
                    content = "x" + numStr;
                }
                int icon = getEventIcon(i);
                tv.setContent(content, icon);
                parentLl.addView(tv, lp);
            }
        }
    }

    /**
     * Adds one mark per entry in upTimeList (icon rkh) and then one per entry in downTimeList
     * (icon g3h). Each value is divided by 60 with integer division to give whole minutes, so 3725
     * shows as "62'". A null or empty list adds nothing.
     */
    private void addTimeViews(FlexboxLayout parentLl, FootballLineupThisMatchData match) {
        boolean hasEvents = false;
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setFlexGrow(2.0f);
        lp.setMargins(10, 0, 0, 0);
        parentLl.removeAllViews();

        List<Integer> upTime = match.upTimeList;
        List<Integer> downTime = match.downTimeList;
        if (upTime != null && !upTime.isEmpty()) {
            hasEvents = true;
            for (int i = 0; i < upTime.size(); i++) {
                int t = upTime.get(i) / 60;
                ThisFieldPerformanceTextView tv = new ThisFieldPerformanceTextView(mContext);
                tv.setContent(t + "'", DrawableIds.rkh);
                parentLl.addView(tv, lp);
            }
        }

        if (downTime != null && !downTime.isEmpty()) {
            hasEvents = true;
            for (int i = 0; i < downTime.size(); i++) {
                int t = downTime.get(i) / 60;
                ThisFieldPerformanceTextView tv = new ThisFieldPerformanceTextView(mContext);
                tv.setContent(t + "'", DrawableIds.g3h);
                parentLl.addView(tv, lp);
            }
        }

        // When neither list has entries, a single "-" placeholder is added so the row is never
        // blank.
        if (!hasEvents) {
            ThisFieldPerformanceTextView tv = new ThisFieldPerformanceTextView(mContext);
            tv.setContent("-", Color.WHITE);
            parentLl.addView(tv, lp);
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FootballLineupThisMatchData item, int position) {
        switch (getItemViewType(position)) {
            case 1:
                FlexboxLayout eventFbl = viewHolder.getView(IdRes.qya);
                FlexboxLayout timeFbl = viewHolder.getView(IdRes.qyd);

                viewHolder.setText(IdRes.qyu, TextUtils.isEmpty(item.shirtNumber) ? "-" : "" + item.shirtNumber);
                viewHolder.setText(IdRes.qy6, TextUtils.isEmpty(item.name) ? "-" : item.name);
                viewHolder.setText(IdRes.qyh, TextUtils.isEmpty(item.position) ? "-" : item.position);

                int round = IdRes.qyu;
                // Substitutes (substitute == 1) get grey_66 text in all three cells, and everyone
                // else gets color_1e1e1e. The offset view's background follows the same rule:
                // white for substitutes, 0xfffffcfb otherwise.
                int color1 = item.substitute == 1 ? mContext.getResources().getColor(ColorRes.grey_66)
                        : mContext.getResources().getColor(ColorRes.color_1e1e1e);
                viewHolder.setTextColor(round, color1);

                int num = IdRes.qy6;
                int color2 = item.substitute == 1 ? mContext.getResources().getColor(ColorRes.grey_66)
                        : mContext.getResources().getColor(ColorRes.color_1e1e1e);
                viewHolder.setTextColor(num, color2);

                int vp = IdRes.qyh;
                int color3 = item.substitute == 1 ? mContext.getResources().getColor(ColorRes.grey_66)
                        : mContext.getResources().getColor(ColorRes.color_1e1e1e);
                viewHolder.setTextColor(vp, color3);

                int offset = IdRes.qyy;
                int offsetColor = item.substitute == 1 ? Color.WHITE : 0xfffffcfb;
                viewHolder.setBackgroundColor(offset, offsetColor);


                // Events and time marks are rebuilt on every bind. item.events must not be null,
                // because split is called on it directly.
                addEventViews(eventFbl, item.events);
                addTimeViews(timeFbl, item);
                break;
            case 2:
                viewHolder.setText(IdRes.qyu, TextUtils.isEmpty(item.shirtNumber) ? "-" : "" + item.shirtNumber);
                viewHolder.setText(IdRes.qy6, TextUtils.isEmpty(item.name) ? "-" : item.name);
                // Shown as starts over substitute appearances, for example "12/3".
                viewHolder.setText(IdRes.qye, item.startingNum + "/" + item.subsUp);
                viewHolder.setText(IdRes.qy5, TextUtils.isEmpty(item.playTime) ? "-" : item.playTime + "'");
                // Penalties are appended only when greater than zero: goal 5 with penalties 2
                // shows "5/2", and goal 5 with penalties 0 shows "5".
                viewHolder.setText(IdRes.qy3, item.penalties > 0 ? item.goal + "/" + item.penalties : "" + item.goal);
                viewHolder.setText(IdRes.qyq, TextUtils.isEmpty(item.assists) ? "-" : item.assists);
                break;
            default:
                break;
        }
    }
}
