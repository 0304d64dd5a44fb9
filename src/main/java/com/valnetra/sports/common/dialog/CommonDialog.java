/*
 * Builds a two-button alert entirely in code: a white rounded vertical panel holds the title, the
 * message and a row of cancel and confirm text buttons. A tap on either button first dismisses the
 * dialog, then calls onCancelClicked or onConfirmClicked. Those hooks pass the tap to whichever
 * listener kinds are set, ButtonListener before OnButtonClickListener. Subclasses such as
 * CommonDialog2 override the two hooks to add their own listeners, and reach the views through the
 * protected fields.
 */
package com.valnetra.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.R;

/**
 * The app's two-button alert: an optional title, a message, "cancel" and "confirm". A tap on
 * either button closes the dialog and tells the listener. Built in code; other alerts of the
 * app extend it.
 */
public class CommonDialog extends Dialog {

    /**
     * Button callbacks. Callers implement either {@link #onConfirm()} or {@link #confirm()}
     * for the confirm button.
     */
    public interface ButtonListener {
        /**
         * Forwards to confirm(), so a caller that overrides only confirm() still hears the tap.
         * Overriding onConfirm() replaces this forwarding unless the override calls confirm()
         * itself.
         */
        default void onConfirm() {
            confirm();
        }

        default void confirm() {
        }

        void cancel();
    }

    /** Button callbacks. */
    public interface OnButtonClickListener {
        void onConfirm();

        void cancel();
    }

    /**
     * These are final and protected so subclasses can restyle or retext the views. The constructor
     * builds them before any setter can run.
     */
    protected final TextView titleView;
    protected final TextView contentView;
    protected final TextView cancelButton;
    protected final TextView confirmButton;
    /**
     * Both listener kinds may be set at once, and a tap calls each one that is non-null. Setting
     * one again replaces the earlier one.
     */
    private ButtonListener buttonListener;
    private OnButtonClickListener clickListener;

    public CommonDialog(Context context, String title, String content) {
        this(context, title, content, false);
    }

    /**
     * @param singleButton true shows only the confirm button
     */
    public CommonDialog(Context context, String title, String content, boolean singleButton) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Sizes go through dp, so dp(20) at a density of 3 gives 60 pixels of padding.
        int pad = dp(20);
        root.setPadding(pad, pad, pad, dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, dp(12), 0, dp(16));
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = button(context, R.string.projcore_dialog_cancel, Color.GRAY);
        confirmButton = button(context, R.string.projcore_dialog_confirm, 0xFF3683FF);
        // Both buttons have width 0 and weight 1, so they split the row evenly. When cancel is
        // GONE it takes no space, and confirm fills the row alone.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, dp(44), 1f));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, dp(44), 1f));
        root.addView(buttons);

        setContentView(root);
        // The window can be null, so both steps are skipped then. Otherwise its background is
        // cleared so the panel's rounded corners show, its width is fixed at 290dp, and its height
        // follows the content.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setLayout(dp(290), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // This goes through setTitleText, so a null or empty title hides the title view.
        setTitleText(title);
        setContent(content);
        if (singleButton) {
            cancelButton.setVisibility(View.GONE);
        }
        // dismiss runs before the hook, so the dialog is already closing when any listener is
        // called.
        cancelButton.setOnClickListener(v -> {
            dismiss();
            onCancelClicked();
        });
        confirmButton.setOnClickListener(v -> {
            dismiss();
            onConfirmClicked();
        });
    }

    private TextView button(Context context, int text, int color) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextSize(15);
        b.setTextColor(color);
        b.setGravity(Gravity.CENTER);
        return b;
    }

    /**
     * applyDimension returns a float and the cast truncates it: 10dp at a density of 2.625 is
     * 26.25, giving 26 pixels.
     */
    protected int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }

    /** Called after the confirm button closed the dialog. */
    protected void onConfirmClicked() {
        // With neither listener set, a tap only closes the dialog.
        if (buttonListener != null) {
            buttonListener.onConfirm();
        }
        if (clickListener != null) {
            clickListener.onConfirm();
        }
    }

    /** Called after the cancel button closed the dialog. */
    protected void onCancelClicked() {
        if (buttonListener != null) {
            buttonListener.cancel();
        }
        if (clickListener != null) {
            clickListener.cancel();
        }
    }

    /**
     * TextUtils.isEmpty treats null the same as "", so both hide the title row instead of leaving
     * an empty line.
     */
    protected void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setButtonListener(ButtonListener listener) {
        this.buttonListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.clickListener = listener;
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    /**
     * This is the same as setConfirmText, and setButtonText below is a third name for it.
     */
    public void setPositiveText(String text) {
        setConfirmText(text);
    }

    public void setButtonText(String text) {
        setConfirmText(text);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }
}
