package com.valnetra.sports.widget;

import android.content.Context;

import com.valnetra.sports.R;
import com.valnetra.sports.common.dialog.CommonDialog;

/** Explains the horn (paid chat broadcast) and asks whether to use it. */
public class HornRightDialog extends CommonDialog {

    /** Button callbacks. */
    public interface Listener {
        void onConfirm();

        void cancel();
    }

    private Listener listener;

    public HornRightDialog(Context context) {
        super(context, context.getString(R.string.projcore_horn_title), context.getString(R.string.projcore_horn_content));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        super.onConfirmClicked();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCancelClicked() {
        super.onCancelClicked();
        if (listener != null) {
            listener.cancel();
        }
    }
}
