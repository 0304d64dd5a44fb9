package com.valnetra.sports.common.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.common.widget.xpopup.BottomPopupView;

/**
 * A bottom popup with a month calendar limited to a date range; picking a day reports it
 * (month 1-12) to the {@link OnDateSelectListener} and closes the popup.
 */
public class CalendarDialog extends BottomPopupView {

    /** Told the picked date; flags is 0. */
    public interface OnDateSelectListener {
        void onDateSelected(int year, int monthOfYear, int dayOfMonth, int flags);
    }

    private CalendarView calendarView;
    private OnDateSelectListener listener;

    public CalendarDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        CalendarView view = new CalendarView(inflater.getContext());
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    protected void bindContentView(@NonNull View contentView) {
        calendarView = (CalendarView) contentView;
        calendarView.setOnDateChangeListener((v, year, month, dayOfMonth) -> {
            if (listener != null) {
                listener.onDateSelected(year, month + 1, dayOfMonth, 0);
            }
            dismiss();
        });
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /** The selectable range, in milliseconds. */
    public void setDateRange(long minDate, long maxDate) {
        calendarView.setMinDate(minDate);
        calendarView.setMaxDate(maxDate);
    }
}
