package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Follow button of personal pages (same behaviour as {@link FollowLayout}). */
public class FollowLayout2 extends FollowLayout {

    public FollowLayout2(Context context) {
        super(context);
    }

    public FollowLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
