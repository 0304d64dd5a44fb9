package auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * One third-party sign-in (WeChat, QQ, phone one-tap ... by login type) started from an
 * activity. The sign-in SDKs of the original app are not part of this build, so a started
 * sign-in ends at once with {@link ApiListener#onError} (code {@link #CODE_UNAVAILABLE}, no
 * message), on the main thread.
 */
public class ApiCallback {

    public static final int CODE_UNAVAILABLE = -1;

    private final Activity activity;
    private final int loginType;
    private final ApiListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ApiCallback(Activity activity, int loginType, ApiListener listener) {
        this.activity = activity;
        this.loginType = loginType;
        this.listener = listener;
    }

    public int getLoginType() {
        return loginType;
    }

    /** Starts the sign-in. */
    public void login() {
        main.post(() -> {
            if (listener != null && activity != null && !activity.isFinishing()) {
                listener.onError(loginType, CODE_UNAVAILABLE, null);
            }
        });
    }

    /** Hands a result coming back from the sign-in app to this sign-in (nothing to read here). */
    public void handleIntent(Intent data) {
    }
}
