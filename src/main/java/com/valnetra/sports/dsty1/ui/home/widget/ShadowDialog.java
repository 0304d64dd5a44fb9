/*
 * Bottom-aligned, full-width overlay dialog with a tip panel that has a title and an icon. Tapping
 * the dismiss view or outside the dialog closes it. isAlt chooses between two text and icon pairs.
 * initViews then moves the panel using left and bottom margins that the constructor has already
 * converted to pixels.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import listener.ClickListener;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;
import app.resources3.StyleRes;

/**
 * @Description: 点击阴影区域隐藏消失
 */
public class ShadowDialog extends Dialog {
    public Context context;
    private View shadowView;
    public TextView titleText;
    private ImageView iconView;

    private int mode;
    private int leftMargin;
    private int bottomMargin;
    private boolean isAlt;

    /**
     * The left and bottom margins are set from the dp_83 and dp_14 dimension resources, converted
     * to pixels.
     */
    public ShadowDialog(@NonNull Context context, int leftMargin, int bottomMargin, int mode, boolean isAlt) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        this.leftMargin = (int) ResourceUtils.getDimension(DimenRes.dp_83);
        this.bottomMargin = (int) ResourceUtils.getDimension(DimenRes.dp_14);
        this.mode = mode;
        this.isAlt = isAlt;
    }

    private void initViews() {
        try {
            shadowView = findViewById(IdRes.layout_shadow);
            View dismissView = this.findViewById(IdRes.view_dismiss);
            dismissView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    try {
                        ShadowDialog.this.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            titleText = findViewById(IdRes.tv_shadow_title);
            iconView = findViewById(IdRes.iv_shadow_icon);

            if (isAlt) {
                titleText.setText(context.getResources().getString(StringRes.shadow_tip_alt));
                iconView.setImageResource(ResourceIds.ic_shadow_alt);
            } else {
                titleText.setText(context.getResources().getString(StringRes.shadow_tip_default));
                iconView.setImageResource(ResourceIds.ic_shadow_default);
            }

            // The cast requires the panel's parent to be a RelativeLayout. Any exception in this
            // method is caught and printed, leaving the panel where the layout puts it.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
            params.leftMargin = this.leftMargin;
            params.bottomMargin = this.bottomMargin;
            shadowView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews looks up views by id.
        setContentView(LayoutRes.dialog_shadow);
        try {
            this.setCanceledOnTouchOutside(true);
            final Window window = getWindow();
            // When there is no window, the views are not bound and the dismiss view gets no click
            // handler.
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                initViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
