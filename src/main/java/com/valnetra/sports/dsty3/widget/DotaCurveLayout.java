package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.model.dota.EconomicXp;
import java.util.List;

/**
 * DotaCurveLayout: custom view.
 */
public class DotaCurveLayout extends LinearLayout {
    protected List<EconomicXp> curveData;
    protected MatchInfo matchInfo;
    protected Object object;

    public DotaCurveLayout(Context context) {
        this(context, null);
    }

    public DotaCurveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurveData(List<EconomicXp> value) {
        this.curveData = value;
    }

    public void refreshCurve() {
    }

    public void setMatchInfo(MatchInfo value) {
        this.matchInfo = value;
    }

    public void setCurveData(Object value) {
        this.object = value;
    }
}
