package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Follow button of detail headers (same behaviour as {@link FollowLayout}). */
public class FollowLayout1 extends FollowLayout {

    public FollowLayout1(Context context) {
        super(context);
    }

    public FollowLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
