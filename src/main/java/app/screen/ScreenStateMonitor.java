/*
 * Relays screen-on, screen-off and user-present broadcasts to one ScreenStateListener. The
 * constructor builds the filter, start registers the receiver with the given context, and stop
 * unregisters it. The listener can be set or replaced at any time, since the receiver reads it on
 * each broadcast.
 */
package app.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenStateMonitor {
    private ScreenStateListener listener = null;
    private IntentFilter screenFilter = null;
    private Context context = null;

    /**
     * A null listener makes each broadcast a no-op rather than an error.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                if (listener != null) {
                    listener.onScreenOn();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (listener != null) {
                    listener.onScreenOff();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                if (listener != null) {
                    listener.onUserPresent();
                }
            }
        }

    };

    public ScreenStateMonitor(Context context) {
        this.context = context;

        screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
    }

    public void start() {
        // Registration failures are printed rather than thrown, and a null context skips
        // registration.
        try {
            if (context != null) {
                context.registerReceiver(receiver, screenFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (context != null) {
            // Calling stop without a matching start makes Android throw IllegalArgumentException
            // for an unregistered receiver; it is caught here and only printed.
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

}
