package com.valnetra.sports.widget;

import android.content.Context;

import com.valnetra.sports.R;
import com.valnetra.sports.common.dialog.CommonDialog;

/** Tells that the horn comes with membership; its confirm button opens the membership page. */
public class HornRightDialog extends CommonDialog {

    /** Button callbacks: onConfirm() and cancel(), after the button closed the dialog. */
    public interface Listener extends CommonDialog.OnButtonClickListener {
    }

    public HornRightDialog(Context context) {
        super(context, context.getString(R.string.projcore_horn_title), context.getString(R.string.projcore_horn_content));
    }

    public void setListener(Listener listener) {
        setOnButtonClickListener(listener);
    }
}
