package device;

import android.content.Context;

import utils.NetworkUtils;

/**
 * Answers whether the device is online (an active, connected network).
 */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
