package com.valnetra.sports.user.widget;

import android.app.Dialog;
import android.content.Context;
import java.util.List;

/**
 * WdBindBankCardDialog: dialog.
 */
public class WdBindBankCardDialog extends Dialog {
    protected List<String> bankList;
    protected BankCardCallback callback;

    public WdBindBankCardDialog(Context context) {
        super(context);
    }

    public void setBankList(List<String> value) {
        this.bankList = value;
    }

    public void setCallback(BankCardCallback listener) {
        this.callback = listener;
    }

    /**
     * BankCardCallback of WdBindBankCardDialog.
     */
    public static interface BankCardCallback {
        void onBankSelected(String bankName);

        void onCancel();
    }
}
