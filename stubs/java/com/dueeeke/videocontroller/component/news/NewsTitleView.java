// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseComponentView;

/**
 * Title bar of a news player with a back button.
 */
public class NewsTitleView extends BaseComponentView {

    protected final TextView titleView;

    public NewsTitleView(Context context) {
        this(context, null);
    }

    public NewsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    private boolean portraitHintBack;
    private View.OnClickListener onBackListener;

    /** Whether the back button also shows in portrait mode. */
    public void setPortratHintBack(boolean show) {
        this.portraitHintBack = show;
    }

    public void setOnBackListener(View.OnClickListener listener) {
        this.onBackListener = listener;
        titleView.setOnClickListener(listener);
    }
}
