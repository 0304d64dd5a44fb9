// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.TitleView;

/**
 * Title shown over a news player in a list.
 */
public class NewsListTitleView extends TitleView {

    public NewsListTitleView(Context context) {
        this(context, null);
    }

    public NewsListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
