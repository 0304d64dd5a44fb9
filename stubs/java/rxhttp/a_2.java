// Stand-in for rxhttp (RxHttp, liujingxing), not served by any registry; requests go through OkHttp 3.14.9, JSON through Gson.
package rxhttp;

/**
 * Holder of rxhttp's plugin callbacks.
 */
public final class a_2 {

    private a_2() {
    }

    /** Told of every reply whose envelope code is not the success code. */
    public interface d_2 {
        void a(int errorCode, String message);
    }
}
