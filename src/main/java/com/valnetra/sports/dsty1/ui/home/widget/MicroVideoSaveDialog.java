/*
 * Centered, full-width dialog that holds a circular progress bar for saving a micro video. Touches
 * outside the dialog do not close it. onCreate binds the bar, and callers then push values through
 * setProgress.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valnetra.sports.micro_video.widget.CircleProgressBar;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StyleRes;

/**
 * @ Description: 微视视频保存弹框
 */

public class MicroVideoSaveDialog extends Dialog {


    private CircleProgressBar progressBar;
    public Context context;

    public MicroVideoSaveDialog(@NonNull Context context) {
        super(context, StyleRes.common_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews looks up the progress bar.
        setContentView(LayoutRes.dialog_micro_video_save);
        try {
            this.setCanceledOnTouchOutside(false);  // 不允许点击外部区域关闭
            final Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        progressBar = findViewById(IdRes.progress_save);
    }

    /**
     * Call this only after the dialog has been shown, so that onCreate has run and progressBar is
     * bound. The value goes straight to the bar.
     */
    public void setProgress(int progress) {
        progressBar.setCurrentProgress(progress);
    }
}
