package com.valnetra.sports.widget;

import android.content.Context;

import com.valnetra.sports.R;
import com.valnetra.sports.common.dialog.CommonDialog;

/** Warns that the user's nobility is about to expire; confirm opens the renewal page. */
public class NobilityWillExpireDialog extends CommonDialog {

    /** Told when the user chooses to renew. */
    public interface OnRenewListener {
        void onRenew();
    }

    private final OnRenewListener listener;

    public NobilityWillExpireDialog(Context context, String expireDate, String name, OnRenewListener listener) {
        super(context, name, context.getString(R.string.projcore_nobility_expire, expireDate));
        this.listener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        super.onConfirmClicked();
        if (listener != null) {
            listener.onRenew();
        }
    }
}
