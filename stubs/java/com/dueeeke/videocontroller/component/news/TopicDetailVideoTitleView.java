// Stand-in for dkplayer (com.dueeeke.videoplayer / videocontroller), not served by any registry. A video player is a
// device/renderer: this keeps the player state and drives the controller components, but decodes nothing.
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TopicDetailVideoTitleView: the title bar of a topic-detail video (a news title bar).
 */
public class TopicDetailVideoTitleView extends NewsTitleView {

    public TopicDetailVideoTitleView(Context context) {
        this(context, null);
    }

    public TopicDetailVideoTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
