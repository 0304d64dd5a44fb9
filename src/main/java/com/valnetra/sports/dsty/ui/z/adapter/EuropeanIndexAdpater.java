/*
 * Shows one row per bookmaker with its opening odds and current odds, using a per-sport strategy
 * that is picked once in the constructor and also supplies the header titles. The adapter keeps
 * one selected row position for the main mode and one for the all mode, and marks at most one
 * MatchIndex as isSelected through setindex. Both update and a radio click call setindex before
 * notifyDataSetChanged. When update gets changed data, it compares each incoming item with the
 * stored item that has the same book id. It then sets per-value flashing flags and a startTime
 * three seconds ahead.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.SkinAttrIds;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.MultTextView;
import com.valnetra.sports.dsty.data.MatchIndex;

import helper.IndexDataUtils;

import java.util.List;

// 欧赔
public class EuropeanIndexAdpater extends IndexSubAdapter {

    /**
     * Replaced as a whole by update, while update, setindex and the click listener change its
     * items' isSelected and flashing fields in place.
     */
    private List<MatchIndex> list;
    private Context context;
    /**
     * Set once from sportId; getView and getHeadView format their cells through it.
     */
    private IndexStrategy strategy;

    /**
     * Selected row position for each mode; isMainSelected decides which one setindex reads and a
     * click writes, and both start at row 0.
     */
    private int mainIndex = 0;
    private int allIndex = 0;
    private boolean isMainSelected = true;

    public EuropeanIndexAdpater(Context context, int sportId) {
        this.context = context;
        strategy = createStrategy(context, sportId);
    }

    /**
     * sportId 1 gives football, 2 basketball, and 3 or 5 the TB strategy; any other id, for
     * example 4, falls back to football.
     */
    private IndexStrategy createStrategy(Context context, int sportId) {
        switch (sportId) {
            case 1:
                return new FBIndexStrategy(context);
            case 2:
                return new BBIndexStrategy(context);
            case 3:
            case 5:
                return new TBIndexStrategy(context);
            default:
                return new FBIndexStrategy(context);
        }
    }

    @Override
    public void cancelAllTimers() {
    }

    /**
     * Clears every flag first so that the newly chosen row is the only one marked; if getOrNull
     * gives null for the active position, no row ends up selected.
     */
    private void setindex(){
        if (list != null && list.size() > 0) {
            for(int i = 0; i < list.size(); i++) {
                list.get(i).isSelected = false;
            }
        }

        if(isMainSelected){
            MatchIndex matchIndex = ListUtils.getOrNull(list, mainIndex);
            if(matchIndex != null) matchIndex.isSelected = true;
        }else{
            MatchIndex matchIndex = ListUtils.getOrNull(list, allIndex);
            if(matchIndex != null) matchIndex.isSelected = true;
        }
    }

    @Override
    public int getCount() {
        // Zero until the first update with a non-null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position is caught and returns null instead of throwing.
        try {
            return list != null ? list.get(position) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // Reuses the recycled header and rewrites its titles on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    LayoutRes.black_item_index_tab, parent, false);
        }
        MultTextView multTextView = convertView.findViewById(IdRes.tv_head);
        multTextView.setTexts(strategy.getHeadTitle());
        return convertView;
    }

    /**
     * Holds the row's view lookups; it is kept as the row's tag so recycled rows skip
     * findViewById.
     */
    static class ViewHolder {
        ImageView iv_radio;
        TextView textView;
        MultTextView multTv1;
        MultTextView multTv2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    LayoutRes.item_index_europe, parent, false);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(IdRes.tv);
            holder.multTv1 = convertView.findViewById(IdRes.tv1);
            holder.multTv2 = convertView.findViewById(IdRes.tv2);
            holder.iv_radio = convertView.findViewById(IdRes.iv_radio);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 行背景点错颜色
        if (position % 2 != 0) {
            convertView.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(),ColorRes.skin_fbfbfb_OAFFFFFF));
        } else {
            convertView.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(),ColorRes.skin_ffffff_05ffffff));
        }
        ImageView line = convertView.findViewById(IdRes.line);
        // Not null-guarded; getView only runs for positions below getCount, which is zero while
        // list is null.
        MatchIndex matchIndex = list.get(position);
        // Ordinary bookmaker rows show the divider and muted text. Min, max and average summary
        // rows replace the stripe colour set just above with a highlight and hide the divider, so
        // this block has to run after the stripe step.
        if (!matchIndex.isMinBookId() && !matchIndex.isMaxBookId() && !matchIndex.isAvgBookId()) {
            line.setVisibility(View.VISIBLE);

            ResourceHelper.setSkinTextColor(holder.textView, SkinAttrIds.skin_text_9BA7BD_66ffffff, ColorRes.skin_9BA7BD_66ffffff);
            holder.multTv1.setDefTextColorResId(ColorRes.skin_9BA7BD_66ffffff);

        } else {
            convertView.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(),ColorRes.skin_E1EFFE_20242D));
            line.setVisibility(View.INVISIBLE);

            ResourceHelper.setSkinTextColor(holder.textView, SkinAttrIds.skin_text_505B71_ccffffff, ColorRes.skin_505B71_ccffffff);
            holder.multTv1.setDefTextColorResId(ColorRes.skin_505B71_ccffffff);
        }
        holder.textView.setText(matchIndex.getBookName());
        // The opening values go into multTv1 and the current values into multTv2, in the same
        // column order as the strategy's header.
        holder.multTv1.setTexts(strategy.getChPValue(matchIndex));
        holder.multTv2.setTexts(strategy.getJiPanValue(matchIndex));

        // A new listener is made on each bind because it captures the row's position. The click
        // stores that position for the active mode, then re-marks the rows and redraws.
        holder.iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isMainSelected) mainIndex = position;
                else allIndex = position;
                setindex();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public void update(List<MatchIndex> list, boolean dataChange, boolean isMainSelected) {
        // The mode is stored even when list is null; that early return then skips both setindex
        // and the redraw.
        this.isMainSelected = isMainSelected;
        // A null list keeps the previous data and selection.
        if (list == null) {
            return;
        }
        // Flashing is worked out only when the caller reports a change and both the stored and the
        // incoming lists are non-empty, so the first load never flashes.
        if (dataChange) {
            if (this.list != null && this.list.size() > 0 && list.size() > 0) {
                for (MatchIndex oldItem : list) {
                    // Each incoming item is normalized before it is compared, and getBookId on it
                    // is dereferenced, so it must be non-null.
                    IndexDataUtils.normalize(oldItem);
                    MatchIndex matchedItem = null;
                    for (MatchIndex newItem : this.list) {
                        if (oldItem.getBookId().equals(newItem.getBookId())) {
                            matchedItem = newItem;
                            break;
                        }
                    }
                    if (matchedItem != null) {
                        // Each of the three values is compared with equals on its own. Any
                        // difference sets that value's flag and moves startTime to now plus 3000
                        // ms, for example a draw value going from 3.10 to 3.20 sets flashing1. A
                        // later difference simply overwrites startTime.
                        if (!oldItem.getValueForTypeX().equals(matchedItem.getValueForTypeX())) {
                            oldItem.flashing1 = true;
                            oldItem.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            oldItem.flashing1 = false;
                        }
                        if (!oldItem.getValueForType1().equals(matchedItem.getValueForType1())) {
                            oldItem.flashing2 = true;
                            oldItem.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            oldItem.flashing2 = false;
                        }
                        if (!oldItem.getValueForType2().equals(matchedItem.getValueForType2())) {
                            oldItem.flashing3 = true;
                            oldItem.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            oldItem.flashing3 = false;
                        }
                    } else {
                        // A bookmaker that is not in the stored list flashes every value that is
                        // not the "-" placeholder.
                        if (!"-".equals(oldItem.getValueForTypeX())) {
                            oldItem.flashing1 = true;
                            oldItem.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            oldItem.flashing1 = false;
                        }
                        if (!"-".equals(oldItem.getValueForType1())) {
                            oldItem.flashing2 = true;
                            oldItem.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            oldItem.flashing2 = false;
                        }
                        if (!"-".equals(oldItem.getValueForType2())) {
                            oldItem.flashing3 = true;
                            oldItem.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            oldItem.flashing3 = false;
                        }
                    }
                }
            }
        }
        // The list is assigned only after the comparison, so the previous items stay available
        // during it; setindex then applies the kept positions to the new items.
        this.list = list;
        setindex();
        notifyDataSetChanged();
    }

    @Override
    public List<MatchIndex> getData() {
        // Returns the adapter's own list reference.
        return list;
    }
}
