/*
 * Builds its row in code and switches the text and spinner from the refresh layout's state
 * callbacks. Once setNoMoreData(true) is called, the state callbacks are ignored and the nothing
 * text stays until setNoMoreData(false) restores the pull text.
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

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.valnetra.sports.R;

/**
 * The app's load-more footer: a spinner while loading and a text; when there is no more data it
 * shows the "nothing more" text, which screens can change (setTextNothing).
 */
public class CustomClassicsFooter extends SimpleComponent implements RefreshFooter {

    private final TextView titleView;
    private final ProgressBar progressBar;
    private CharSequence textNothing;
    private boolean noMoreData;

    public CustomClassicsFooter(Context context) {
        this(context, null);
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // 50dp in pixels is the row height; the spinner is half of it (25dp square), and the text
        // sits h/6, about 8dp, to its right.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        row.addView(progressBar, new LinearLayout.LayoutParams(h / 2, h / 2));
        titleView = new TextView(context);
        titleView.setTextSize(13);
        titleView.setPadding(h / 6, 0, 0, 0);
        row.addView(titleView);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, h));
        // The nothing text starts as the resource string and is read again on every
        // setNoMoreData(true).
        textNothing = context.getString(R.string.projcore_load_nothing);
        titleView.setText(R.string.projcore_load_pull);
        progressBar.setVisibility(GONE);
    }

    /** Text shown when there is no more data. */
    public void setTextNothing(CharSequence text) {
        // Shown at once only while in the no-more state; otherwise kept for the next
        // setNoMoreData(true).
        textNothing = text;
        if (noMoreData) {
            titleView.setText(text);
        }
    }

    public void setTextNothingColor(int color) {
        titleView.setTextColor(color);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        progressBar.setVisibility(GONE);
        titleView.setText(noMoreData ? textNothing : getContext().getString(R.string.projcore_load_pull));
        // True reports to the refresh layout that this footer shows the no-more state itself.
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Keeps the nothing text from being replaced by the loading or pull text.
        if (noMoreData) {
            return;
        }
        // Other states, such as release to load, leave the text and spinner as they are.
        if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) {
            titleView.setText(R.string.projcore_load_loading);
            progressBar.setVisibility(VISIBLE);
        } else if (newState == RefreshState.PullUpToLoad || newState == RefreshState.None) {
            titleView.setText(R.string.projcore_load_pull);
            progressBar.setVisibility(GONE);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        // No delay: the layout may close the footer right after loading ends.
        return 0;
    }
}
