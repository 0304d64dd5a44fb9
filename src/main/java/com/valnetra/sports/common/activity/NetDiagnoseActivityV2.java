/*
 * The tip dialog is built and shown as soon as setupContent runs, over a window whose style is
 * transparent. Either choice dismisses the dialog, finishes the activity and tells the
 * DiagnoseTracker singleton which choice was made. Confirm also shows a warning toast. onDestroy
 * dismisses the dialog if it is still showing.
 */
package com.valnetra.sports.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.config.ui.MajorVersionTipDialog;

import toast.ToastUtils;

import app.dialog.ColorRes;
import app.dialog.LayoutRes;
import app.dialog.StringRes;

import v7.DiagnoseTracker;

/**
 * Transparent host for a tip dialog. Confirm and cancel both close the activity, and each
 * choice is recorded with DiagnoseTracker.
 */
public class NetDiagnoseActivityV2 extends BaseRefreshActivity {

    /**
     * Kept as a field so that onDestroy can dismiss the dialog that setupContent created.
     */
    private MajorVersionTipDialog tipDialog;

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, NetDiagnoseActivityV2.class);
        activity.startActivity(intent);
    }

    @Override
    protected void lockPortrait() {
        super.lockPortrait();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setupContent() {
        tipDialog = new MajorVersionTipDialog(this);
        tipDialog.setCallback(new MajorVersionTipDialog.OnTipActionListener() {
            @Override
            public void onConfirm() {
                // Like cancel, confirm dismisses the dialog and closes the transparent
                // activity.
                tipDialog.dismiss();
                finish();
                // The toast and the tracking run after finish(), which only schedules the close,
                // so both still happen.
                ToastUtils.showWarningToast(resources.getString(StringRes.NET_DIAGNOSE_CONFIRMED));
                DiagnoseTracker.getInstance().recordConfirm();
            }

            @Override
            public void cancel() {
                tipDialog.dismiss();
                finish();
                DiagnoseTracker.getInstance().recordCancel();
            }
        });
        tipDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers a destroy that happened without either callback, so the dialog window does not
        // outlive the activity.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getWindowStyle() {
        // Handed to the base class as the window style.
        return ColorRes.transparent;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.NET_DIAGNOSE;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onViewClicked(View v) {

    }
}
