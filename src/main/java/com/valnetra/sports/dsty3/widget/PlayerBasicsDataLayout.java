package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.valnetra.sports.dsty3.model.PlayerDetailInfoData;

/**
 * PlayerBasicsDataLayout: custom view.
 */
public class PlayerBasicsDataLayout extends LinearLayout {
    public PlayerBasicsDataLayout(Context context) {
        this(context, null);
    }

    public PlayerBasicsDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(PlayerDetailInfoData arg0, int arg1) {
    }
}
