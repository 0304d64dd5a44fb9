/*
 * Builds its row in code and follows the refresh layout's states. onFinish shows the done or
 * failed text and, after a success, stamps the current time into the last-time line. Whether that
 * line may show is kept in the line view's tag, so the setting holds until the first time exists.
 */
package com.valnetra.sports.common.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.valnetra.sports.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * Pull-to-refresh header with a spinner, the state text and, when enabled, a line with the time
 * of the last successful refresh in the given format.
 */
public class CustomLoadMoreHeader extends SimpleComponent implements RefreshHeader {

    private final TextView titleView;
    private final TextView lastTimeView;
    private final ProgressBar progressBar;
    /**
     * Short time of the default locale unless setTimeFormat replaces it.
     */
    private DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    /**
     * Null until the first successful refresh; a failed refresh keeps the previous time.
     */
    private Date lastTime;

    public CustomLoadMoreHeader(Context context) {
        this(context, null);
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // 60dp in pixels is the row height; the spinner is a third of it, 20dp square.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        row.addView(progressBar, new LinearLayout.LayoutParams(h / 3, h / 3));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(13);
        titleView.setText(R.string.projcore_refresh_pull);
        lastTimeView = new TextView(context);
        lastTimeView.setTextSize(11);
        lastTimeView.setVisibility(GONE);
        texts.addView(titleView);
        texts.addView(lastTimeView);
        row.addView(texts);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, h));
    }

    /** Shows or hides the last-refresh time line. */
    public CustomLoadMoreHeader setEnableLastTime(boolean enable) {
        // With no time yet the line stays hidden even when enabled, and the flag is stored in the
        // tag for updateLastTime. Example: enabling before any refresh leaves the line GONE with
        // tag true, and the first successful onFinish then makes it visible.
        lastTimeView.setVisibility(enable && lastTime != null ? VISIBLE : GONE);
        lastTimeView.setTag(enable);
        return this;
    }

    /** Format of the last-refresh time. */
    public CustomLoadMoreHeader setTimeFormat(DateFormat format) {
        // A null format is ignored; a new one reformats the time already shown.
        if (format != null) {
            timeFormat = format;
            updateLastTime();
        }
        return this;
    }

    private void updateLastTime() {
        if (lastTime != null) {
            lastTimeView.setText(timeFormat.format(lastTime));
            // Only an explicit false hides the line, so a null tag, when setEnableLastTime was
            // never called, counts as enabled.
            if (!Boolean.FALSE.equals(lastTimeView.getTag())) {
                lastTimeView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.PullDownToRefresh || newState == RefreshState.None) {
            titleView.setText(R.string.projcore_refresh_pull);
            progressBar.setVisibility(GONE);
        } else if (newState == RefreshState.ReleaseToRefresh) {
            // The spinner is left as it was; it only turns on once refreshing starts.
            titleView.setText(R.string.projcore_refresh_release);
        } else if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
            titleView.setText(R.string.projcore_refresh_loading);
            progressBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        titleView.setText(success ? R.string.projcore_refresh_done : R.string.projcore_refresh_failed);
        if (success) {
            lastTime = new Date();
            updateLastTime();
        }
        // The layout waits 300 ms before closing the header, keeping the done or failed text
        // visible for that long.
        return 300;
    }
}
