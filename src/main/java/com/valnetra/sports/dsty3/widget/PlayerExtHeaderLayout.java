package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.util.List;

/**
 * PlayerExtHeaderLayout: custom view.
 */
public class PlayerExtHeaderLayout extends LinearLayout {
    protected OnSelectListener onSelectListener;
    protected List<String> dataList;

    public PlayerExtHeaderLayout(Context context) {
        this(context, null);
    }

    public PlayerExtHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setDataList(List<String> value) {
        this.dataList = value;
    }

    /**
     * OnSelectListener of PlayerExtHeaderLayout.
     */
    public static interface OnSelectListener {
        boolean onSelect(boolean refresh, int position, String name);
    }
}
