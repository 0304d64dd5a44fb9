/*
 * A LinearLayout that serves as a full-screen panel. Each constructor creates a PanelHelper around
 * the view, setFullScreen forwards the flag to that helper, and top padding is applied through
 * PaddingHelper's static call.
 */
package com.valnetra.sports.baselib.utils.utils.softkey;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import u4.FullScreenPanel;
import panel.PanelHelper;
import u4.PaddingHelper;

public class KPSwitchFSPanelLinearLayout extends LinearLayout implements FullScreenPanel {

    /**
     * Created in every constructor through initHelper, so setFullScreen never sees it null.
     */
    private PanelHelper panelHelper;

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
        initHelper();
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    private void initHelper() {
        panelHelper = new PanelHelper(this);
    }

    @TargetApi(11)
    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    @Override
    public void setFullScreen(boolean full) {
        panelHelper.setFullScreen(full);
    }

    @Override
    public void setTopPadding(int top) {
        PaddingHelper.setTopPadding(this, top);
    }
}
