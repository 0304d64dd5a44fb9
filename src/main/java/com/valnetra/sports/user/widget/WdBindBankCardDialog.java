/*
 * Builds in code a dialog with a scrolling list of bank names above a fixed cancel row.
 * setBankList rebuilds the rows; tapping one closes the dialog and passes that bank's name to the
 * callback, while the cancel row closes it and calls onCancel. With no callback set, taps only
 * close the dialog.
 */
package com.valnetra.sports.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the bank of the card to bind from the server's bank list; "取消" closes it.
 */
public class WdBindBankCardDialog extends Dialog {
    protected List<String> bankList = new ArrayList<>();
    protected BankCardCallback callback;
    private final LinearLayout rows;
    private final int pad;

    public WdBindBankCardDialog(Context context) {
        super(context);
        // pad must be set before row is first called, since every row, the cancel row too, uses it
        // for its 14 dp padding.
        pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        // Height 0 with weight 1 lets the scroll take only the space left, so a long list never
        // pushes the cancel row out of the dialog.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView cancel = row("取消");
        cancel.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    private TextView row(String text) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setPadding(pad, pad, pad, pad);
        return v;
    }

    public void setBankList(List<String> value) {
        this.bankList = value == null ? new ArrayList<>() : value;
        // Old rows are removed first, so calling setBankList again does not add them twice; a null
        // list leaves no rows.
        rows.removeAllViews();
        for (String bank : bankList) {
            TextView v = row(bank);
            v.setOnClickListener(view -> {
                dismiss();
                if (callback != null) {
                    callback.onBankSelected(bank);
                }
            });
            rows.addView(v);
        }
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
