/*
 * Shows a ProgressBar as the whole dialog content on a transparent window background; touches
 * outside do not dismiss it, and the background is set only when the dialog has a window.
 */
package com.valnetra.sports.baselib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A plain loading spinner dialog on a transparent window. */
public class BFDialogLoading extends Dialog {

    public BFDialogLoading(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
