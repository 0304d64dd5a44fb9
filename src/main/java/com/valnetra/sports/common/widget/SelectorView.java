package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A toggle tab: a tap flips its selected state and tells the listeners the new state.
 * setSelected from code changes the state without telling them.
 */
public class SelectorView extends AppCompatTextView {

    /** Told the new state after a tap. */
    public interface OnSelectedListener {
        void onSelected(boolean isSelected);
    }

    private final List<OnSelectedListener> listeners = new ArrayList<>();

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setOnClickListener(v -> {
            boolean selected = !isSelected();
            setSelected(selected);
            for (OnSelectedListener l : new ArrayList<>(listeners)) {
                l.onSelected(selected);
            }
        });
    }

    public void addSelectedListener(OnSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void setTabText(String text) {
        setText(text);
    }
}
