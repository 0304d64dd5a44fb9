package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Bar chart page of the match library graph banner. It keeps the bars set on it; drawing them needs getters that the bar data class does not have yet.
 */
public class MatchLibBarView extends View {

    private List data;

    public MatchLibBarView(Context context) {
        super(context);
    }

    public MatchLibBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List data) {
        this.data = data;
        invalidate();
    }

    public List getData() {
        return data;
    }
}
