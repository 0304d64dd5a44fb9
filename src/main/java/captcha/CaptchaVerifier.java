package captcha;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

/**
 * Human check shown before a verification code is sent. The captcha service of the original
 * app is not part of this build, so a started check passes at once: the callback's
 * {@link VerifyCallback#onSuccess()} is called on the main thread (unless released first).
 */
public class CaptchaVerifier {

    /** Result of a check. */
    public interface VerifyCallback {
        void onSuccess();

        default void onFailed(int code, String msg) {
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Activity activity;
    private VerifyCallback callback;

    public CaptchaVerifier(Activity activity, VerifyCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Starts a check. */
    public void verify() {
        main.post(() -> {
            VerifyCallback cb = callback;
            Activity a = activity;
            if (cb != null && a != null && !a.isFinishing()) {
                cb.onSuccess();
            }
        });
    }

    public void show() {
        verify();
    }

    public void startVerify() {
        verify();
    }

    /** Keeps the check's window in step with a configuration change (nothing to adjust here). */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onConfigChanged(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    public void applyConfiguration(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    /** Drops the page and callback; pending results are not delivered. */
    public void release() {
        main.removeCallbacksAndMessages(null);
        activity = null;
        callback = null;
    }

    public void destroy() {
        release();
    }
}
