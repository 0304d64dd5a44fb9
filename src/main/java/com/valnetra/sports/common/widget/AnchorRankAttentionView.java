package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.valnetra.sports.R;

/**
 * Follow button of an anchor ranking row. State 0: the row is the user's own (no follow text);
 * 1: already followed; 2: not followed yet (the button is selected in that state).
 */
public class AnchorRankAttentionView extends AppCompatTextView {

    public AnchorRankAttentionView(Context context) {
        this(context, null);
    }

    public AnchorRankAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAttentionIsBottom(int state) {
        if (state == 1) {
            setText(R.string.core2_attention_followed);
        } else if (state == 2) {
            setText(R.string.core2_attention_follow);
        } else {
            setText("");
        }
        setSelected(state == 2);
        setEnabled(state != 0);
    }
}
