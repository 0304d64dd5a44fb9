// Stand-in for rxhttp (RxHttp, liujingxing), not served by any registry; requests go through OkHttp 3.14.9, JSON through Gson.
package rxhttp;

/**
 * Entry point with rxhttp's usual names: {@link #get}, {@link #postForm}, {@link #postJson}.
 * The builders returned are the same {@link g_2} requests.
 */
public final class RxHttp {

    private RxHttp() {
    }

    public static g_2 get(String url) {
        return g_2.u(url);
    }

    public static g_2 postForm(String url) {
        return g_2.v(url);
    }

    public static g_2 postJson(String url) {
        return g_2.w(url);
    }
}
