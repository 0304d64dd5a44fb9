package com.valnetra.sports.widget;

import android.content.Context;

import com.valnetra.sports.R;
import com.valnetra.sports.common.dialog.CommonDialog;

/** Explains the horn (paid chat broadcast) and asks whether to use it. */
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
