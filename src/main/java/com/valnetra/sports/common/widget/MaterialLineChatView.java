package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.valnetra.sports.dsty2.entity.MaterialLineChatViewData;

/**
 * Line chart page of the material graph banner. It keeps the data set on it; drawing the lines needs getters that the data class does not have yet.
 */
public class MaterialLineChatView extends View {

    private MaterialLineChatViewData data;

    public MaterialLineChatView(Context context) {
        super(context);
    }

    public MaterialLineChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(MaterialLineChatViewData data) {
        this.data = data;
        invalidate();
    }

    public MaterialLineChatViewData getData() {
        return data;
    }
}
