/*
 * Builds the match-list header in code: a horizontally scrolling strip of day tabs that takes the
 * free width, and a fixed calendar button after it. init runs only once, and setupDateFilter and
 * setDateItems call it themselves. The items list and the strip's children share indexes, and
 * select highlights one of them by index. A tap on a tab selects it and then notifies the date
 * listener. selectDate highlights a day without any callback.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.baselib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Header of the match lists: a strip of day tabs and a button that opens a date picker.
 * The view is built in code; it stays empty until setupDateFilter/setDateItems.
 */
public class FilterHeaderView extends LinearLayout {

    /** One day of the strip. */
    public static class DateItem {
        private final Date date;
        private final boolean today;

        public DateItem(Date date, boolean today) {
            this.date = date;
            this.today = today;
        }

        public Date getDate() {
            return date;
        }

        public boolean isToday() {
            return today;
        }
    }

    /** Told when a day is tapped. */
    public interface OnDateItemClickListener {
        /**
         * index is the item's position in the list passed to setDateItems.
         */
        void onDateItemClick(DateItem item, int index);
    }

    private HorizontalScrollView scrollView;
    private LinearLayout dateStrip;
    private ImageView calendarButton;
    /**
     * Parallel to dateStrip's children: the item at index i is shown by child i.
     */
    private final List<DateItem> items = new ArrayList<>();
    /**
     * -1 means no day is highlighted.
     */
    private int selectedIndex = -1;
    private OnDateItemClickListener dateListener;
    private View.OnClickListener selectDateListener;

    public FilterHeaderView(Context context) {
        super(context);
    }

    public FilterHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Builds the strip and the date button (once). */
    public void init() {
        // dateStrip is set only here, so a non-null strip means every view already exists and a
        // second call does nothing.
        if (dateStrip != null) {
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        dateStrip = new LinearLayout(getContext());
        dateStrip.setOrientation(HORIZONTAL);
        scrollView.addView(dateStrip);
        // Width 0 with weight 1 gives the scroll view all the width the 40dp calendar button
        // leaves.
        addView(scrollView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        calendarButton = new ImageView(getContext());
        calendarButton.setImageResource(android.R.drawable.ic_menu_my_calendar);
        // The listener is looked up on each tap, so setSelectDateListener may be called before or
        // after init.
        calendarButton.setOnClickListener(v -> {
            if (selectDateListener != null) {
                selectDateListener.onClick(v);
            }
        });
        addView(calendarButton, new LayoutParams(dp(40), dp(40)));
    }

    /** Shows the day strip (building it first if needed). */
    public void setupDateFilter() {
        init();
        scrollView.setVisibility(VISIBLE);
        calendarButton.setVisibility(VISIBLE);
    }

    public void setOnDateItemClickListener(OnDateItemClickListener listener) {
        this.dateListener = listener;
    }

    public void setSelectDateListener(View.OnClickListener listener) {
        this.selectDateListener = listener;
    }

    /** Fills the strip; the day equal to selectedDay ("yyyy-MM-dd") is selected. */
    public void setDateItems(List<DateItem> list, String selectedDay) {
        // Each call rebuilds the strip from scratch; a null list leaves it empty with nothing
        // selected.
        init();
        items.clear();
        dateStrip.removeAllViews();
        selectedIndex = -1;
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            DateItem item = list.get(i);
            items.add(item);
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(10), dp(6), dp(10), dp(6));
            // Each tab shows two lines from the day's milliseconds: DateUtils.formatTime on top,
            // DateUtils.formatDate below.
            tv.setText(DateUtils.formatTime(item.getDate().getTime()) + "\n" + DateUtils.formatDate(item.getDate().getTime()));
            final int index = i;
            tv.setOnClickListener(v -> {
                // The highlight moves before the listener runs, so the listener sees the tapped
                // day already selected.
                select(index);
                if (dateListener != null) {
                    dateListener.onDateItemClick(item, index);
                }
            });
            dateStrip.addView(tv);
            // If more than one item formats to selectedDay the last one wins; if none does,
            // selectedIndex stays -1.
            if (DateUtils.formatDay(item.getDate()).equals(selectedDay)) {
                selectedIndex = i;
            }
        }
        // Called even for -1, which clears every highlight.
        select(selectedIndex);
    }

    /** Selects the strip day that falls on the date (no callback). */
    public void selectDate(Date date) {
        // Matches by formatted day, so any time of the same day selects that tab; the first match
        // is used and no match clears the highlight.
        String day = DateUtils.formatDay(date);
        for (int i = 0; i < items.size(); i++) {
            if (DateUtils.formatDay(items.get(i).getDate()).equals(day)) {
                select(i);
                return;
            }
        }
        select(-1);
    }

    /**
     * Stores the index even before the strip exists. The cast holds because setDateItems adds only
     * TextViews to the strip, and an out-of-range index simply highlights nothing.
     */
    private void select(int index) {
        selectedIndex = index;
        if (dateStrip == null) {
            return;
        }
        for (int i = 0; i < dateStrip.getChildCount(); i++) {
            TextView tv = (TextView) dateStrip.getChildAt(i);
            tv.setSelected(i == index);
            tv.setTextColor(i == index ? 0xFF3683FF : 0xFF8C98B4);
        }
    }
}
