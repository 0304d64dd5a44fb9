// Stand-in for rxhttp (RxHttp, liujingxing), not served by any registry; requests go through OkHttp 3.14.9, JSON through Gson.
package rxhttp;


import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.ResponseParser;
import rxhttp.wrapper.utils.GsonUtil;
import rxhttp.wrapper.utils.LogUtil;

/**
 * One HTTP request being built: {@link #get} GET, {@link #postForm} form POST,
 * {@link #postJson} JSON POST. Parameters and headers are added on the builder; an {@code as...} call
 * gives an Observable that runs the request on the IO scheduler when subscribed and emits the
 * parsed reply. {@link #asResponse} reads the "data" of the server's envelope,
 * {@link #asResponseList} a list there, {@link #asClass} the whole body as a class,
 * {@link #asString} the body text, {@link #asParser} what a given parser makes of it.
 */
public class RxHttp {

    /** How the parameters travel. */
    enum Kind { GET, FORM, JSON }

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private static volatile OkHttpClient client;
    private static volatile a_2.d_2 errorHandler;
    private static volatile boolean debug;
    private static volatile Supplier<String> defaultDomain;

    private final String url;
    private final Kind kind;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private String jsonBody;

    protected RxHttp(String url, Kind kind) {
        this.url = url;
        this.kind = kind;
    }

    // ---- creation / global settings ----------------------------------------------------

    /** GET request. */
    public static RxHttp get(String url) {
        return new RxHttp(url, Kind.GET);
    }

    /** POST with a form body. */
    public static RxHttp postForm(String url) {
        return new RxHttp(url, Kind.FORM);
    }

    /** POST with a JSON body. */
    public static RxHttp postJson(String url) {
        return new RxHttp(url, Kind.JSON);
    }

    /** Sets the handler told of every reply whose envelope code is not success. */
    public static void D(a_2.d_2 handler) {
        errorHandler = handler;
    }

    public static a_2.d_2 getErrorHandler() {
        return errorHandler;
    }

    /**
     * Sets the domain put before a URL given without one ("/app-news/..."), read at each request:
     * what rxhttp's generated code takes from the app's {@code @DefaultDomain} field.
     */
    public static void setDefaultDomain(Supplier<String> domain) {
        defaultDomain = domain;
    }

    private String fullUrl() {
        Supplier<String> domain = defaultDomain;
        return url.startsWith("http") || domain == null ? url : domain.get() + url;
    }

    /** Turns request logging on or off. */
    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    /** Uses the given client for all later requests (e.g. one with a custom Dns). */
    public static void setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getOkHttpClient() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (RxHttp.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
                c = client;
            }
        }
        return c;
    }

    // ---- parameters and headers --------------------------------------------------------

    /** Adds a parameter (query for GET, form field, or JSON member). */
    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Adds every entry of the map as a parameter. */
    public RxHttp addAll(Map<String, ?> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    /** Sends the given JSON text as the whole body (JSON requests). */
    public RxHttp B(String json) {
        this.jsonBody = json;
        return this;
    }

    /** Adds a file part; the request is then sent as multipart. */
    public RxHttp addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    /** Adds a header. */
    public RxHttp addHeader(String name, String value) {
        headers.add(name, value == null ? "" : value);
        return this;
    }

    /** Sets a header, replacing any earlier value. */
    public RxHttp setHeader(String name, String value) {
        headers.set(name, value == null ? "" : value);
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    // ---- results -----------------------------------------------------------------------

    /** The envelope's "data" read as type. */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    /** The envelope's "data" read as a list of type. */
    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseParser<List<T>>(ResponseParser.listOf(type)));
    }

    /** The whole body read as type (the body text for String). */
    public <T> Observable<T> asClass(final Class<T> type) {
        return asParser(new Parser<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T onParse(Response response) throws IOException {
                String text = ResponseParser.bodyString(response);
                if (type == String.class) {
                    return (T) text;
                }
                try {
                    return GsonUtil.fromJson(text, (Type) type);
                } catch (RuntimeException e) {
                    throw new ParseException("-1", "Cannot read body as " + type.getName() + ": " + e.getMessage());
                }
            }
        });
    }

    /** The body text. */
    public Observable<String> asString() {
        return asClass(String.class);
    }

    /** What parser makes of the reply. */
    public <T> Observable<T> asParser(final Parser<T> parser) {
        return Observable.fromCallable(() -> {
            Request request = buildRequest();
            if (debug) {
                LogUtil.log(request.method() + " " + request.url());
            }
            try (Response response = getOkHttpClient().newCall(request).execute()) {
                T value = parser.onParse(response);
                if (value == null) {
                    throw new ParseException("-1", "Empty result");
                }
                return value;
            }
        }).subscribeOn(Schedulers.io());
    }

    // ---- request building --------------------------------------------------------------

    Request buildRequest() {
        Request.Builder builder = new Request.Builder().headers(headers.build());
        if (kind == Kind.GET) {
            HttpUrl parsed = HttpUrl.get(fullUrl());
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        builder.url(fullUrl());
        RequestBody body;
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                File file = e.getValue();
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(FILE_TYPE, file));
            }
            body = multipart.build();
        } else if (kind == Kind.JSON) {
            String json = jsonBody != null ? jsonBody : GsonUtil.toJson(params);
            body = RequestBody.create(JSON_TYPE, json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            body = form.build();
        }
        return builder.post(body).build();
    }
}
