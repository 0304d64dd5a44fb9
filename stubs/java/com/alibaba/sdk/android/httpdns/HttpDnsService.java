// Stand-in for Aliyun HttpDNS (com.alibaba.sdk.android.httpdns), not served by any registry. An outside service:
// nothing is resolved here, so callers fall back to the system resolver.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

/**
 * HTTP DNS client settings and lookups; every lookup answers null (no address known).
 */
public class HttpDnsService {

    private final String accountId;
    private boolean logEnabled;
    private boolean cachedIPEnabled;
    private int timeoutInterval;
    private ArrayList<String> preResolveHosts = new ArrayList<>();

    HttpDnsService(String accountId) {
        this.accountId = accountId;
    }

    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    public void setCachedIPEnabled(boolean enabled) {
        this.cachedIPEnabled = enabled;
    }

    public void setTimeoutInterval(int timeoutMs) {
        this.timeoutInterval = timeoutMs;
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        this.preResolveHosts = hosts == null ? new ArrayList<String>() : hosts;
    }

    /** The cached address of host, or null when none is known. */
    public String getIpByHostAsync(String host) {
        return null;
    }
}
