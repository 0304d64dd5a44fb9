/*
 * A LinearLayout that inflates the anchor info header layout into itself on construction; every
 * constructor chains to the three-argument one, so the inflation happens exactly once.
 */
package com.valnetra.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.resources2.LayoutIds;

public class AnchorInfoHeader extends LinearLayout {
    public AnchorInfoHeader(Context context) {
        this(context, null);
    }

    public AnchorInfoHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorInfoHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Passing this as root without a flag attaches the inflated views as children.
        LayoutInflater.from(getContext()).inflate(LayoutIds.header_anchor_info, this);
    }
}
