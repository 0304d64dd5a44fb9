package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import appcontext.AppContextHolder;

/**
 * Network state checks through ConnectivityManager. The forms without a Context use the
 * application context.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when there is an active network that is connected. */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isConnected(AppContextHolder.getContext());
    }

    /** True when there is an active network that is connected or connecting. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnectedOrConnecting();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(AppContextHolder.getContext());
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    /** True when the active, connected network is Wi-Fi. */
    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork(AppContextHolder.getContext());
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
