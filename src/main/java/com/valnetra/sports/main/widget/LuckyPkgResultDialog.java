package com.valnetra.sports.main.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * LuckyPkgResultDialog: dialog.
 */
public class LuckyPkgResultDialog extends Dialog {
    protected Boolean updateOrientationValue;

    public LuckyPkgResultDialog(Context context) {
        super(context);
    }

    public void updateOrientation(Boolean value) {
        this.updateOrientationValue = value;
    }

    public void showResult(boolean arg0, String arg1) {
    }
}
