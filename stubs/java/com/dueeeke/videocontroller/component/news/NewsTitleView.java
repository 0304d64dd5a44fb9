// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dueeeke.videocontroller.component.TitleView;

/**
 * Title bar of a news player with a back button.
 */
public class NewsTitleView extends TitleView {

    private boolean portraitHintBack;
    private View.OnClickListener onBackListener;

    public NewsTitleView(Context context) {
        this(context, null);
    }

    public NewsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the back button also shows in portrait mode. */
    public void setPortratHintBack(boolean show) {
        this.portraitHintBack = show;
    }

    public void setOnBackListener(View.OnClickListener listener) {
        this.onBackListener = listener;
        titleView.setOnClickListener(listener);
    }
}
