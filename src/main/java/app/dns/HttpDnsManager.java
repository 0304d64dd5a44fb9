/*
 * Creates and holds the shared HttpDns service that HttpDnsResolver queries. init must run before
 * lookups can use it; until then getService returns null. It turns off logging and persistent IP
 * caching, sets a 15000 timeout, then names at most one API domain to pre-resolve.
 */
package app.dns;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.valnetra.sports.baselib.utils.EnvironmentChecker;
import com.valnetra.sports.common.api.ApiConfig;

import java.util.ArrayList;
import java.util.Collections;

public class HttpDnsManager {
    private static HttpDnsService service;

    private static String ACCOUNT_ID = "YOUR_HTTPDNS_ACCOUNT_ID";

    public static void init(Context context){
        // 初始化HttpDNS服务
        service = HttpDns.getService(context, ACCOUNT_ID);
        // 设置日志的开启
        service.setLogEnabled(false);
        // 设置持久化缓存的开启
        service.setCachedIPEnabled(false);
        // 设置超时时间
        service.setTimeoutInterval(15000);
        // 设置预解析域名
        if (EnvironmentChecker.useSecondaryDomain()) {
            service.setPreResolveHosts(buildSecondaryHostList());
        }else if(EnvironmentChecker.useTertiaryDomain()){
            service.setPreResolveHosts(buildTertiaryHostList());
        }else if(EnvironmentChecker.useFallbackDomain()){
            service.setPreResolveHosts(buildFallbackHostList());
        }
    }

    private static ArrayList<String> buildTertiaryHostList() {
        return new ArrayList<String>(Collections.singletonList(ApiConfig.tertiaryDomain));
    }

    public static HttpDnsService getService() {
        return service;
    }

    private static ArrayList<String> buildFallbackHostList() {
        return new ArrayList<String>(Collections.singletonList(ApiConfig.fallbackDomain));
    }

    private static ArrayList<String> buildSecondaryHostList() {
          return new ArrayList<String>(Collections.singletonList(ApiConfig.secondaryDomain));
    }
}
