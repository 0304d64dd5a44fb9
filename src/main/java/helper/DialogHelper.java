package helper;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

/**
 * Helpers of the sign-in and verification pages: the 60-second countdown on a "send code"
 * button (disabled while it runs, showing the seconds left, then restored), and a short tip
 * (a toast with an icon above the message).
 */
public class DialogHelper {

    /** Length of the send-code countdown. */
    public static final long COUNTDOWN_MS = 60_000L;

    private CountDownTimer timer;
    private Toast tip;

    /** Gives the shared instance. */
    public static final class DialogHelperHolder {
        private static final DialogHelper INSTANCE = new DialogHelper();

        private DialogHelperHolder() {
        }

        public static DialogHelper getInstance() {
            return INSTANCE;
        }

        public static DialogHelper get() {
            return INSTANCE;
        }
    }

    // ---- countdown ----

    /**
     * Starts the countdown on the button. The input (may be null) is the field the code is sent
     * for; it stays editable. A countdown still running (on another screen's button) is ended
     * first, its button put back as at its own end.
     */
    public void startCountdown(final View button, View input, Resources resources) {
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
        if (button == null) {
            return;
        }
        final CharSequence original = button instanceof TextView ? ((TextView) button).getText() : null;
        button.setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (button instanceof TextView) {
                    ((TextView) button).setText(String.format(Locale.US, "%ds", (millisUntilFinished + 999) / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (button instanceof TextView) {
                    ((TextView) button).setText(original);
                }
                button.setEnabled(true);
                timer = null;
            }
        };
        timer.start();
    }

    /** As {@link #startCountdown(View, View, Resources)}; the flag is not used. */
    public void startCountdown(View button, View input, Resources resources, boolean flag) {
        startCountdown(button, input, resources);
    }

    public void startCountDown(View button, View input, Resources resources) {
        startCountdown(button, input, resources);
    }

    public void startCountDown(View button, View input, Resources resources, boolean flag) {
        startCountdown(button, input, resources);
    }

    public void start(View button, View input, Resources resources) {
        startCountdown(button, input, resources);
    }

    public void showError(View button, View input, Resources resources) {
        startCountdown(button, input, resources);
    }

    public void highlightField(View button, View input, Resources resources) {
        startCountdown(button, input, resources);
    }

    /** Stops a running countdown (the button stays as it is). */
    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // ---- tips ----

    public void showTip(Context context, String message, int iconRes) {
        dismissTip();
        if (context == null) {
            return;
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        if (iconRes != 0) {
            try {
                text.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
            } catch (Resources.NotFoundException ignored) {
                // no icon
            }
        }
        tip = new Toast(context.getApplicationContext());
        tip.setView(text);
        tip.setDuration(Toast.LENGTH_SHORT);
        tip.setGravity(Gravity.CENTER, 0, 0);
        tip.show();
    }

    public void showTip(LayoutInflater inflater, String message, int iconRes) {
        showTip(inflater == null ? null : inflater.getContext(), message, iconRes);
    }

    public void showMessage(Context context, String message, int iconRes) {
        showTip(context, message, iconRes);
    }

    public void show(Context context, String message, int iconRes) {
        showTip(context, message, iconRes);
    }

    public void dismissTip() {
        if (tip != null) {
            tip.cancel();
            tip = null;
        }
    }
}
