package pay;

import android.app.Activity;
import android.util.Log;

/**
 * Entry to the pay SDKs by pay type (1 WeChat, 3 Alipay). The pay SDKs are not part of this build:
 * every payment ends unpaid, reported as "pay app not available" (error -110).
 */
public final class PayManager {

    /** Error code for "the pay app / SDK is not available". */
    public static final int ERR_NOT_AVAILABLE = -110;

    private static final String TAG = "PayManager";

    /** Starts a payment from a pay request. */
    public interface PayHandler {
        void start(Activity activity, PayRequest request, PayCallback callback);

        void onDestroy();
    }

    /** Pays an order from its parameters. */
    public interface Payer {
        void pay(Activity activity, PayParams params, PayResultCallback callback);
    }

    private PayManager() {
    }

    public static PayHandler getHandler(int payType) {
        return new PayHandler() {
            @Override
            public void start(Activity activity, PayRequest request, PayCallback callback) {
                Log.i(TAG, "pay type " + payType + ": pay SDK not part of this build, unpaid");
                if (callback != null) {
                    callback.onFailure(payType, ERR_NOT_AVAILABLE, "pay SDK not available");
                }
            }

            @Override
            public void onDestroy() {
                // nothing held
            }
        };
    }

    public static Payer getPayer(int payType) {
        return (activity, params, callback) -> {
            Log.i(TAG, "pay type " + payType + ": pay SDK not part of this build, unpaid");
            if (callback != null) {
                callback.onFail(payType, ERR_NOT_AVAILABLE, "pay SDK not available");
            }
        };
    }
}
