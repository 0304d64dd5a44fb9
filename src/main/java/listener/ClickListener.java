package listener;

import android.os.SystemClock;
import android.view.View;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;

/**
 * Click listener that ignores repeated taps: a click within {@link #MIN_INTERVAL_MS} of the
 * last accepted one is dropped. Accepted clicks go to {@link #onSingleClick(View)}, which hands
 * them to {@link #onViewClick(View)}; override either.
 */
public abstract class ClickListener implements View.OnClickListener {

    /** Shortest time between two accepted clicks. */
    public static final long MIN_INTERVAL_MS = 500L;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    /** An accepted click. */
    public void onSingleClick(View v) {
        onViewClick(v);
    }

    /** An accepted click. */
    public void onViewClick(View v) {
    }

    /** A tap on a chat message (message, kind of tap, list position); nothing by default. */
    public void onClick(ChatMsgBody body, int type, int position) {
    }
}
