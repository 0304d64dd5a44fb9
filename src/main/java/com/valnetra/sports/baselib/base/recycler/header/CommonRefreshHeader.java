/*
 * Builds a pull-to-refresh header for SmartRefreshLayout entirely in code: a centred row, 56 dp
 * tall, holding a spinner and a text. The layout calls onStateChanged as the user pulls, releases
 * and refreshes, and each state sets the text and shows or hides the spinner. onFinish then hides
 * the spinner and shows the success or failure text.
 */
package com.valnetra.sports.baselib.base.recycler.header;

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

/** The app's pull-to-refresh header: a spinner and a state text ("pull", "release", "refreshing"). */
public class CommonRefreshHeader extends SimpleComponent implements RefreshHeader {

    private final TextView titleView;
    private final ProgressBar progressBar;

    public CommonRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Converts 56 dp to px. At density 2 this gives 112 px, which makes a 56 px spinner and 18
        // px of padding before the text.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        int size = h / 2;
        row.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextSize(13);
        titleView.setPadding(size / 3, 0, 0, 0);
        row.addView(titleView);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, h);
        addView(row, lp);
        titleView.setText(R.string.projcore_refresh_pull);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                titleView.setText(R.string.projcore_refresh_pull);
                progressBar.setVisibility(GONE);
                break;
            // Only the text changes here; the spinner keeps its current visibility, which the pull
            // state has just set to hidden.
            case ReleaseToRefresh:
                titleView.setText(R.string.projcore_refresh_release);
                break;
            case Refreshing:
            case RefreshReleased:
                titleView.setText(R.string.projcore_refresh_loading);
                progressBar.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        titleView.setText(success ? R.string.projcore_refresh_done : R.string.projcore_refresh_failed);
        // SmartRefreshLayout waits this many milliseconds before closing the header, so the result
        // text stays visible briefly.
        return 300;
    }
}
