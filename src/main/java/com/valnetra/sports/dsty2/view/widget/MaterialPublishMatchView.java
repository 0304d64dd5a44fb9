package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishMatchViewModel;

/**
 * MaterialPublishMatchView: custom view.
 */
public class MaterialPublishMatchView extends FrameLayout {
    protected MaterialPublishMatchViewModel data;

    public MaterialPublishMatchView(Context context) {
        this(context, null);
    }

    public MaterialPublishMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialPublishMatchViewModel getData() {
        return data;
    }

    public void bindWithRank(MaterialPublishMatchViewModel arg0, boolean arg1, String arg2, String arg3) {
    }

    public void bind(MaterialPublishMatchViewModel arg0, boolean arg1) {
    }
}
