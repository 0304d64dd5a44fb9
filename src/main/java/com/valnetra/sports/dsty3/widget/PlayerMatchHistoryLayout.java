package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.valnetra.sports.dsty3.model.PlayerDetailInfoData;

/**
 * PlayerMatchHistoryLayout: custom view.
 */
public class PlayerMatchHistoryLayout extends LinearLayout {
    protected PlayerDetailInfoData data;

    public PlayerMatchHistoryLayout(Context context) {
        this(context, null);
    }

    public PlayerMatchHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PlayerDetailInfoData value) {
        this.data = value;
    }
}
