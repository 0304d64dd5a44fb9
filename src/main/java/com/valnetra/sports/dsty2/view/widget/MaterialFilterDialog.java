/*
 * Bottom-aligned, full-width dialog that hosts a MaterialZoneFilterView supplied by the caller.
 * onCreate sets the window layout and moves the filter view into the dialog's container, detaching
 * it from any previous parent. show proceeds only when a filter view was given, and tells that
 * view to show after the dialog itself.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.dialog.DialogIdRes;
import dialogres.DialogLayoutRes;
import dialogres.DialogStyleRes;

/**
 * 有料综合筛选
 */
public class MaterialFilterDialog extends Dialog {

    private MaterialZoneFilterView zoneView;

    /**
     * Uses the common dialog style. The view is stored once the delegated constructor returns,
     * which is before onCreate runs on the first show.
     */
    public MaterialFilterDialog(Activity activity, MaterialZoneFilterView view) {
        this(activity, DialogStyleRes.common_dialog);
        zoneView = view;
    }

    /**
     * Dialogs built with only this constructor have no filter view, so show does nothing for them.
     */
    public MaterialFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initEmpty() {

    }

    private void attachZoneView() {
        if (zoneView == null) return;
        ViewGroup group = findViewById(DialogIdRes.filter_container);
        ViewParent parent = zoneView.getParent();
        // An Android view can have only one parent, so zoneView is removed from wherever it sits
        // before being added. This lets the same view be moved into a new dialog.
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(zoneView);
        }
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pins the filter to the bottom of the container, at full width and its own height.
        layout.gravity = Gravity.BOTTOM;
        group.addView(zoneView, layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DialogLayoutRes.dialog_material_filter);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);

        // A back press can cancel the dialog.
        setCancelable(true);

        attachZoneView();
        initEmpty();
    }

    @Override
    public void show() {
        // On the first show, super.show runs onCreate, which attaches zoneView before
        // zoneView.show is called.
        if (zoneView == null) return;
        super.show();
        zoneView.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
