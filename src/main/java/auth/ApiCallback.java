package auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * One third-party sign-in (WeChat, QQ, phone one-tap ... by login type) started from an
 * activity. Stands in for the sign-in SDKs, which are not part of this build: a started sign-in
 * ends at once, on the main thread, with {@link ApiListener#onSuccess} and the stand-in account
 * of that login type (open id "stand-in-&lt;type&gt;"), so the app's own login path runs on.
 */
public class ApiCallback {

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
                listener.onSuccess(loginType, new AuthResult("stand-in-" + loginType, "stand-in-token", null, null));
            }
        });
    }

    /** Hands a result coming back from the sign-in app to this sign-in (nothing to read here). */
    public void handleIntent(Intent data) {
    }
}
