/*
 * Bottom sheet payment confirmation dialog whose close and confirm buttons report to a Callback.
 * onCreate sets the window layout, then bindViews attaches the button listeners and looks up the
 * title, price, balance and win text views and the confirm button. Neither button dismisses the
 * dialog on its own; both only forward to the callback, and nothing happens when no callback is
 * set.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.callback.ClickTracker;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import resources.LayoutRes;
import resources.StyleRes;

public class MaterialDetailPayDialog extends Dialog {

    private Callback callback;
    private TextView winText;
    private TextView balanceText;
    private TextView priceText;
    private TextView titleText;
    private TextView payButton;

    protected void bindViews() {
        findViewById(IdRes.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.cancel();
            }
        });
        findViewById(IdRes.pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The confirm click is recorded with ClickTracker before the callback runs,
                    // and only when a callback exists.
                    ClickTracker.INSTANCE.onPayConfirm();
                    callback.onConfirm();
                }
            }
        });
        // These views are only looked up here; this class does not fill them with text.
        winText = findViewById(IdRes.win_text);
        balanceText = findViewById(IdRes.balance);
        priceText = findViewById(IdRes.price);
        titleText = findViewById(IdRes.title);
        payButton = findViewById(IdRes.pay_confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_material_pay);
        // Exceptions during window setup and binding are printed and swallowed, so the buttons may
        // be left without listeners.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
            window.setBackgroundDrawableResource(ColorRes.transparent);
            window.setWindowAnimations(StyleRes.dialog_bottom);
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Protected, so instances come from a subclass or from code in this package.
     */
    protected MaterialDetailPayDialog(Context context) {
        super(context, StyleRes.common_dialog);
    }

    /**
     * Receives the two button events. Since the close handler calls nothing else, cancel is where
     * the dialog gets closed.
     */
    public interface Callback {
        void cancel();
        void onConfirm();
    }

}
