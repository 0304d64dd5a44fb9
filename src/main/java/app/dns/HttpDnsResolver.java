/*
 * Acts as OkHttp's DNS resolver. It answers from the HttpDns service when that service has an
 * address and from the system resolver otherwise.
 */
package app.dns;

import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsResolver implements Dns {

    private static HttpDnsResolver instance;

    public static HttpDnsResolver getInstance() {
        if (instance == null) {
            instance = new HttpDnsResolver();
        }
        return instance;
    }

    private HttpDnsResolver() {
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (HttpDnsManager.getService() != null) {
            // A null or empty result, or no service before init, sends the host on to Dns.SYSTEM
            // below.
            String ip = HttpDnsManager.getService().getIpByHostAsync(hostname);
            Log.d("OkHttpDns", "hostname:" + hostname + ", ip:" + ip);
            if (!TextUtils.isEmpty(ip)) {
                // getAllByName on an IP literal only parses it, so no second lookup happens here.
                return Arrays.asList(InetAddress.getAllByName(ip));
            }
        }
        // 若Httpdns失效，返回系统默认DNS服务
        return Dns.SYSTEM.lookup(hostname);
    }
}
