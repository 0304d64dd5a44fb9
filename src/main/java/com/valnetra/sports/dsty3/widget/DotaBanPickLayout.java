package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.model.dota.DotaBanPick;
import java.util.List;

/**
 * DotaBanPickLayout: custom view.
 */
public class DotaBanPickLayout extends LinearLayout {
    protected List<DotaBanPick> banPicks;
    protected MatchInfo matchInfo;

    public DotaBanPickLayout(Context context) {
        this(context, null);
    }

    public DotaBanPickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBanPicks(List<DotaBanPick> value) {
        this.banPicks = value;
    }

    public void setMatchInfo(MatchInfo value) {
        this.matchInfo = value;
    }
}
