/*
 * Shows a small dark rounded panel with either a spinner or an icon, above an optional message,
 * and builds its views in onCreateView. The setters store their values in fields and bind them at
 * once if the views already exist; otherwise onCreateView binds the stored values. The cancel
 * flags are kept the same way, so values set before showing apply when the dialog is created.
 */
package com.valnetra.sports.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.base.BaseDialogFragment;

/**
 * Loading indicator dialog: a spinner (or an icon when one is set) and an optional message.
 * Built in code. setMessage/setIconRes may be called before it is shown.
 */
public class LoadingDialog extends BaseDialogFragment {

    private String message;
    private int iconRes;
    /**
     * Both flags start true. In onCreateView, an outside touch cancels only when this flag and
     * cancelOutside are both true.
     */
    private boolean dialogCancelable = true;
    private boolean cancelOutside = true;
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView messageView;

    public LoadingDialog setMessage(String message) {
        // Before onCreateView, messageView is null, so the value is only kept here and bound
        // later.
        this.message = message;
        if (messageView != null) {
            bindMessage();
        }
        return this;
    }

    public LoadingDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        if (iconView != null) {
            bindIcon();
        }
        return this;
    }

    public void setDialogCancelable(boolean cancelable) {
        // setCancelable on the fragment takes effect now, and the field keeps the value for
        // onCreateView.
        this.dialogCancelable = cancelable;
        setCancelable(cancelable);
    }

    public void setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        // getDialog is null until the dialog exists. Unlike onCreateView, this path applies
        // cancelOutside without combining it with dialogCancelable.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelOutside);
        }
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    /** Switches from the spinner to a result: the icon and message views show the outcome. */
    public void showResult() {
        // This only delegates to stopLoading. Any new icon or text must come from the setters or
        // from the views the getters expose.
        stopLoading();
    }

    /** Stops the spinner; the icon (if any) stays. */
    public void stopLoading() {
        // Both views are null before onCreateView, so a call then does nothing. Otherwise the icon
        // view is made visible even if no icon was set.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        configureDialog();
        if (getDialog() != null) {
            getDialog().setCancelable(dialogCancelable);
            getDialog().setCanceledOnTouchOutside(cancelOutside && dialogCancelable);
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(dp(20), dp(20), dp(20), dp(20));
        // The 110dp minimum width keeps the panel from narrowing when the message is short or
        // empty.
        root.setMinimumWidth(dp(110));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        progressBar = new ProgressBar(inflater.getContext());
        root.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));
        iconView = new ImageView(inflater.getContext());
        root.addView(iconView, new LinearLayout.LayoutParams(dp(36), dp(36)));
        messageView = new TextView(inflater.getContext());
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(14);
        messageView.setPadding(0, dp(8), 0, 0);
        root.addView(messageView);
        // Binding runs only after all three views exist, because bindIcon touches both iconView
        // and progressBar.
        bindIcon();
        bindMessage();
        return root;
    }

    private void bindIcon() {
        // An iconRes of 0 means no icon, so the spinner shows. Any other value shows that drawable
        // and hides the spinner.
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void bindMessage() {
        messageView.setText(message);
        // A null or empty message hides the text view, leaving only the spinner or icon in the
        // panel.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        // The layout id is 0 and the init hooks stay empty, because onCreateView builds the whole
        // view in code.
        return 0;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }
}
