// Stand-in for Aliyun HttpDNS (com.alibaba.sdk.android.httpdns), not served by any registry.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one HTTP DNS service per account.
 */
public final class HttpDns {

    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    private HttpDns() {
    }

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            service = new HttpDnsService(accountId);
            SERVICES.put(accountId, service);
        }
        return service;
    }
}
