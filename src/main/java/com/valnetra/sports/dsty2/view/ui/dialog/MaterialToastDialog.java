/*
 * Message dialog built on ComInfoDialog that, once the parent's onCreate has run, shows or hides
 * the divider and cancel views according to a flag fixed at construction.
 */
package com.valnetra.sports.dsty2.view.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.valnetra.sports.dsty1.ui.home.widget.ComInfoDialog;

public class MaterialToastDialog extends ComInfoDialog {

    /**
     * The two-argument constructor leaves this false, so the divider and cancel views stay hidden
     * unless the three-argument form passes true.
     */
    private boolean showActions;

    public MaterialToastDialog(@NonNull Context context, String message) {
        super(context,message);
    }

    public MaterialToastDialog(@NonNull Context context, String message, boolean showActions) {
        this(context, message);
        this.showActions = showActions;
    }


    private void updateButtons() {
        if (showActions) {
            dividerView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateButtons();
    }
}
