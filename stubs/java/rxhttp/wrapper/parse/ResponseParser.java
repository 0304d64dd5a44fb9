// Stand-in for rxhttp (RxHttp, liujingxing), not served by any registry; requests go through OkHttp 3.14.9, JSON through Gson.
package rxhttp.wrapper.parse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.a_2;
import rxhttp.RxHttp;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Parses the server's envelope {"code", "msg"|"message", "data"}: code 200 means success and the
 * value is "data" read as the wanted type; any other code goes to the error handler set with
 * {@link RxHttp#D(a_2.d_2)} and fails with a {@link ParseException} carrying that code.
 */
public class ResponseParser<T> implements Parser<T> {

    public static final int CODE_SUCCESS = 200;

    private final Type type;

    public ResponseParser(Type type) {
        this.type = type;
    }

    @Override
    public T onParse(Response response) throws IOException {
        return unwrap(bodyString(response), type);
    }

    /** Body text of a 2xx response; other statuses fail with {@link HttpStatusCodeException}. */
    public static String bodyString(Response response) throws IOException {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response.code(), text);
        }
        return text;
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(String text, Type type) throws IOException {
        JsonElement root;
        try {
            root = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new ParseException("-1", "Response is not JSON: " + e.getMessage());
        }
        if (!root.isJsonObject()) {
            throw new ParseException("-1", "Response is not a JSON object");
        }
        JsonObject object = root.getAsJsonObject();
        int code = CODE_SUCCESS;
        JsonElement codeElement = object.has("code") ? object.get("code") : object.get("status_code");
        if (codeElement != null && !codeElement.isJsonNull()) {
            try {
                code = codeElement.getAsInt();
            } catch (RuntimeException e) {
                code = -1;
            }
        }
        JsonElement msgElement = object.has("msg") ? object.get("msg") : object.get("message");
        String msg = msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString();
        if (code != CODE_SUCCESS) {
            a_2.d_2 handler = RxHttp.getErrorHandler();
            if (handler != null) {
                handler.a(code, msg);
            }
            throw new ParseException(String.valueOf(code), msg);
        }
        JsonElement data = object.get("data");
        try {
            return (T) convert(data, type);
        } catch (RuntimeException e) {
            throw new ParseException("-1", "Cannot read data as " + type + ": " + e.getMessage());
        }
    }

    /** Reads a JSON element as the given type; strings keep their text, absent data gives an empty value. */
    public static Object convert(JsonElement data, Type type) {
        if (type == String.class) {
            if (data == null || data.isJsonNull()) {
                return "";
            }
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        if (data == null || data.isJsonNull()) {
            Class<?> raw = TypeToken.get(type).getRawType();
            if (List.class.isAssignableFrom(raw)) {
                return new ArrayList<>();
            }
            data = new JsonObject();
        }
        return GsonUtil.getGson().fromJson(data, type);
    }

    /** Type of List&lt;element&gt;. */
    public static Type listOf(Type element) {
        return TypeToken.getParameterized(List.class, element).getType();
    }
}
