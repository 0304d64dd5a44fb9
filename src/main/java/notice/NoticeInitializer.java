/*
 * Creates the match notice channel on API 26 and later, then sets done so later init calls return
 * at once; a call made before a context exists leaves done unset and does nothing.
 */
package notice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import appcontext.AppContextHolder;

/**
 * Sets up match notices at start-up: the notification channel match notices are posted in.
 */
public enum NoticeInitializer {
    INSTANCE;

    public static final String CHANNEL_ID = "match_notice";

    private volatile boolean done;

    public void init() {
        if (done) {
            return;
        }
        Context context = AppContextHolder.getContext();
        // Without a context the flag stays unset, so a later call tries again.
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Match notices",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        // Set even below API 26 or when no NotificationManager is returned, so those cases are not
        // retried.
        done = true;
    }
}
