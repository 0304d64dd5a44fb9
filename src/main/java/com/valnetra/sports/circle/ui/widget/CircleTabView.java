/*
 * Tab label that swaps its text color and bottom drawable with its selected state. The
 * three-argument constructor, which the other two chain into, applies the unselected look.
 * setSelected applies the theme color with the selected indicator, or restores the unselected
 * color and drawable.
 */
package com.valnetra.sports.circle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.widget.PowerTextView;

import skin.ResourceHelper;

import app.resources3.ColorRes;
import app.resources3.ResourceIds;

public class CircleTabView extends PowerTextView {

    public CircleTabView(@NonNull Context context) {
        this(context, null);
    }

    public CircleTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTextColor(ResourceHelper.getColor(getContext(), ColorRes.skin_9BA7BD_99FFFFFF));
        setDrawableBottom(ResourceHelper.getDrawable(getContext(), ResourceIds.ic_tab_unselected));
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super first keeps the View's own selected state in step with the look set below,
        // so isSelected() matches what is drawn.
        super.setSelected(selected);
        if (selected) {
            setTextColor(ResourceHelper.getColor(getContext(), ColorRes.color_theme_color));
            setDrawableBottom(ResourceHelper.getDrawable(getContext(), ResourceIds.ic_tab_selected));
        } else {
            setTextColor(ResourceHelper.getColor(getContext(), ColorRes.skin_9BA7BD_99FFFFFF));
            setDrawableBottom(ResourceHelper.getDrawable(getContext(), ResourceIds.ic_tab_unselected));
        }
    }
}
