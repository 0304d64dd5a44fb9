package com.valnetra.sports.common.widget.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.widget.xpopup.core.BasePopupView;

/**
 * A drop-down popup: its content hangs from the top of the screen.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP;
    }
}
