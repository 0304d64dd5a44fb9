package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.base.BaseViewModel;

/**
 * Odds customization page: wires the page's title bar (its back icon closes the page).
 */
public class CustomizationVM extends BaseViewModel {

    public CustomizationVM(@NonNull Application application) {
        super(application);
    }

    /** The first image in the title bar acts as back. */
    public void bindTitle(View titleLayout, Context context) {
        if (!(titleLayout instanceof ViewGroup) || !(context instanceof Activity)) {
            return;
        }
        ViewGroup bar = (ViewGroup) titleLayout;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageView) {
                bar.getChildAt(i).setOnClickListener(v -> ((Activity) context).finish());
                return;
            }
        }
    }
}
