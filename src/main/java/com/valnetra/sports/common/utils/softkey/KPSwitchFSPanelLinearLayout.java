/*
 * LinearLayout that creates a PanelHelper bound to itself in each of its three constructors.
 * Inflation from XML and creation in code therefore both end up with a helper.
 */
package com.valnetra.sports.common.utils.softkey;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import panel.PanelHelper;

public class KPSwitchFSPanelLinearLayout extends LinearLayout {

    private PanelHelper panelHelper;

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
        initPanelHelper();
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanelHelper();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        initPanelHelper();
    }

    /**
     * All constructors call this, so each construction path creates one helper that holds a
     * reference to this view.
     */
    private void initPanelHelper() {
        panelHelper = new PanelHelper(this);
    }


}
