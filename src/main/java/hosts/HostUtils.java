package hosts;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Host names from addresses.
 */
public final class HostUtils {

    private HostUtils() {
    }

    /**
     * The host part of the address: "a.b.c" for "https://a.b.c/x" and for "a.b.c/x"; an empty
     * address gives an empty host.
     */
    public static String getHost(String address) {
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        String url = address.contains("://") ? address : "http://" + address;
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }
}
