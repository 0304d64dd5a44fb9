package com.valnetra.sports.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.List;

/**
 * IndexView: custom view.
 */
public class IndexView extends FrameLayout {
    protected List<String> indexList;
    protected IndexSelectionListener onSelectedListener;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexList(List<String> value) {
        this.indexList = value;
    }

    public void setOnSelectedListener(IndexSelectionListener listener) {
        this.onSelectedListener = listener;
    }

    /**
     * IndexSelectionListener of IndexView.
     */
    public static interface IndexSelectionListener {
        void onIndexSelected(String index);
    }
}
