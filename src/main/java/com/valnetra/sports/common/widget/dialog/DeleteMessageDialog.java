package com.valnetra.sports.common.widget.dialog;

import android.content.Context;

import com.valnetra.sports.common.dialog.CommonDialog;

/** Asks whether to delete a chat message (see {@link CommonDialog}). */
public class DeleteMessageDialog extends CommonDialog {

    public DeleteMessageDialog(Context context, String content) {
        super(context, "", content);
    }
}
