package com.valnetra.sports.dsty1.widget;

import android.content.Context;

/**
 * Tags of the video detail's {@link FlowTagLayout}; the same chips as {@link TagAdapter}.
 */
public class FlowTagAdapter<T> extends TagAdapter<T> {

    public FlowTagAdapter(Context context) {
        super(context);
    }
}
