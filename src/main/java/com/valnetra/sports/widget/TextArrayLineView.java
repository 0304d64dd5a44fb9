package com.valnetra.sports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Line of period labels under the goal-time bar in the comparison layout. Nothing sets its
 * labels, so it draws only its background.
 */
public class TextArrayLineView extends View {

    public TextArrayLineView(Context context) {
        super(context);
    }

    public TextArrayLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextArrayLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
