// Stand-in for rxhttp (RxHttp, liujingxing), not served by any registry; requests go through OkHttp 3.14.9, JSON through Gson.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type argument T of an anonymous subclass such as {@code new TypeParser<Foo>() {}}.
 */
public final class TypeCapture {

    private TypeCapture() {
    }

    public static Type of(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Missing type parameter on " + subclass);
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
