/*
 * Builds its layout in code: a vertical column with the sample-photo text from resources and an OK
 * button that closes the dialog.
 */
package com.valnetra.sports.dsty1.ui.auth.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows how the verification photos should be taken, with a close button.
 */
public class SpecialSamplePhotoDialog extends Dialog {

    public SpecialSamplePhotoDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, so this gap looks smaller on denser screens.
        root.setPadding(32, 32, 32, 32);
        TextView sample = new TextView(context);
        sample.setText(com.valnetra.sports.R.string.pp_sample_photo);
        root.addView(sample);
        Button close = new Button(context);
        close.setText(android.R.string.ok);
        // The button only dismisses the dialog; it reports no choice to the caller.
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        setContentView(root);
    }
}
