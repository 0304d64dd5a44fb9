// Stand-in for rxhttp (RxHttp, liujingxing), not served by any registry; requests go through OkHttp 3.14.9, JSON through Gson.
package parse;

import java.io.IOException;

import okhttp3.Response;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.ResponseParser;
import rxhttp.wrapper.parse.TypeCapture;

/**
 * Parser for the type given as its type argument, used as {@code new TypeParser<Foo>() {}}: reads
 * the "data" of the server's envelope as that type.
 */
public abstract class TypeParser<T> implements Parser<T> {

    private final java.lang.reflect.Type type = TypeCapture.of(getClass());

    @Override
    public T onParse(Response response) throws IOException {
        return ResponseParser.unwrap(ResponseParser.bodyString(response), type);
    }
}
