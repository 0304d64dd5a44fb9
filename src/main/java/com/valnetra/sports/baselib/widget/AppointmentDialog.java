/*
 * The dialog builds its whole layout in code in onCreate: a padded vertical column with the tip
 * text above a row of two equal-width buttons. Each button only forwards its click to the
 * listener, if one is set. Neither button dismisses the dialog itself, so the listener decides
 * when it closes.
 */
package com.valnetra.sports.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnetra.sports.R;

/**
 * Tells a user who is not logged in that booking a match needs a login, with "log in" and
 * "cancel" buttons reported to the {@link OnDialogActionListener}.
 */
public class AppointmentDialog extends Dialog {

    /** The user's choice. */
    public interface OnDialogActionListener {
        void onLogin();

        void cancel();
    }

    /**
     * May be null or set after the dialog is shown; each click reads the current value.
     */
    private OnDialogActionListener listener;

    public AppointmentDialog(@NonNull Context context) {
        super(context);
    }

    public void setAppointmentListener(OnDialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels for this display and rounded; for example, at density 2.0 this
        // gives 32 px.
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics()));
        content.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(getContext());
        message.setText(R.string.core2_appointment_login_tip);
        content.addView(message);
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
        });
        Button login = new Button(getContext());
        login.setText(R.string.core2_live_login);
        login.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLogin();
            }
        });
        // Width 0 with weight 1 on both buttons splits the row evenly between cancel and log in.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(login, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(buttons);
        setContentView(content);
    }
}
