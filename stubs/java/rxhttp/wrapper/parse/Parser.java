// Stand-in for rxhttp (RxHttp, liujingxing), not served by any registry; requests go through OkHttp 3.14.9, JSON through Gson.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns an OkHttp response into a value.
 */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
