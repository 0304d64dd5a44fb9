package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.valnetra.sports.dsty3.model.PlayerDetailInfoData;

/**
 * PlayerCommonHeroLayout: custom view.
 */
public class PlayerCommonHeroLayout extends LinearLayout {
    public PlayerCommonHeroLayout(Context context) {
        this(context, null);
    }

    public PlayerCommonHeroLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(PlayerDetailInfoData arg0, int arg1) {
    }
}
