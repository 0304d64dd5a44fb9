// Stand-in for the app's own backend (the HTTP API behind urls.UrlConstants / ApiClient); not part of the app.
// Runs on loopback only, inside the test JVM or from the start command; the app is pointed at it
// through the system property sports.api.domain.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A small HTTP server on 127.0.0.1 that answers the app's API from its {@link Store} (seed data
 * plus what the app sent). Replies use the app's envelope {"code": 200, "msg": "success",
 * "data": ...}; errors carry the app's codes (9527 token invalid, 9528 token expired, 9529 account
 * to verify, 401 login required, 400/404/409) in the same envelope, an unknown path gets HTTP 404
 * with {"code": 404, ...}. Every request is kept in {@link #log()}.
 *
 * <p>{@link #start()} binds a port and sets the system property {@value #DOMAIN_PROPERTY} to
 * {@link #baseUrl()}; the app reads it once (urls.UrlConstants), so start the server before the
 * app's classes load. One server runs per JVM: start() hands back the running one, and a server
 * started again after stop() takes the same port when it can.
 */
public final class StubBackend {

    /** System property the app reads its API domain from. */
    public static final String DOMAIN_PROPERTY = "sports.api.domain";
    /** System property holding the port of the server started last in this JVM. */
    public static final String PORT_PROPERTY = "sports.stub.port";
    /** System property naming another seed file. */
    public static final String SEED_PROPERTY = "sports.stub.seed";
    /** System property: "true" prints each request on stdout. */
    public static final String VERBOSE_PROPERTY = "sports.stub.verbose";

    /** Answers one path. */
    public interface Handler {
        /**
         * Returns the envelope's data (JsonElement, String, Number, Boolean or null) or a
         * {@link Raw} reply; throws {@link ApiError} for an error reply.
         */
        Object handle(StubRequest request) throws Exception;
    }

    /** A reply sent as it is, outside the envelope (files, images, pages). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final class Route {
        final Handler handler;
        final boolean checksToken;

        Route(Handler handler, boolean checksToken) {
            this.handler = handler;
            this.checksToken = checksToken;
        }
    }

    private static StubBackend running;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private final RequestLog log = new RequestLog();
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Store store;

    private StubBackend(HttpServer server, String seedText) {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        this.store = new Store(seedText, baseUrl);
        new AppRoutes(this).register();
        new UserRoutes(this).register();
        new MatchRoutes(this).register();
        new NewsRoutes(this).register();
        new AnchorRoutes(this).register();
        new CommonRoutes(this).register();
        new CoreRoutes(this).register();
        new ESportsRoutes(this).register();
        new MaterialRoutes(this).register();
        AtomicInteger n = new AtomicInteger();
        this.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-backend-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    // ---------------------------------------------------------------- life cycle

    /** Starts the server on a free port (or the one used before in this JVM), or returns the running one. */
    public static synchronized StubBackend start() throws IOException {
        return start(0);
    }

    /**
     * Starts the server on the given port (0: a free one), or returns the running one. Sets the
     * system property {@value #DOMAIN_PROPERTY} to the base URL.
     */
    public static synchronized StubBackend start(int port) throws IOException {
        if (running != null) {
            if (port != 0 && port != running.port()) {
                throw new IllegalStateException("stub backend already runs on port " + running.port());
            }
            return running;
        }
        String seedText = Store.readSeed();
        HttpServer server = null;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        if (port == 0) {
            int previous = Integer.getInteger(PORT_PROPERTY, 0);
            if (previous > 0) {
                try {
                    server = HttpServer.create(new InetSocketAddress(loopback, previous), 0);
                } catch (BindException e) {
                    server = null;
                }
            }
        }
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        }
        StubBackend backend = new StubBackend(server, seedText);
        startAsDaemon(server);
        System.setProperty(DOMAIN_PROPERTY, backend.baseUrl);
        System.setProperty(PORT_PROPERTY, String.valueOf(backend.port()));
        running = backend;
        return backend;
    }

    /**
     * Starts the server's dispatcher thread from a daemon thread, so it is a daemon too and a
     * JVM whose work is done (a test run) can end without stop().
     */
    private static void startAsDaemon(HttpServer server) throws IOException {
        Throwable[] failure = new Throwable[1];
        Thread starter = new Thread(() -> {
            try {
                server.start();
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "stub-backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while starting", e);
        }
        if (failure[0] != null) {
            throw new IOException("stub backend did not start", failure[0]);
        }
    }

    /** The running server, or null. */
    public static synchronized StubBackend current() {
        return running;
    }

    /** Stops the server; the system properties stay so a later start() takes the same port. */
    public void stop() {
        synchronized (StubBackend.class) {
            server.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    /** Reloads the seed (dropping what the app sent) and clears the request log. */
    public void reset() {
        store.reset();
        log.clear();
    }

    /** "http://127.0.0.1:&lt;port&gt;", no trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public RequestLog log() {
        return log;
    }

    /**
     * Start command: {@code java -cp <test classes>:<gson jar> backend.StubBackend [port] [seed.json]}.
     * Runs until the process is stopped; the app must then be started with
     * -Dsports.api.domain=&lt;printed base URL&gt;.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        if (args.length > 1) {
            System.setProperty(SEED_PROPERTY, args[1]);
        }
        if (System.getProperty(VERBOSE_PROPERTY) == null) {
            System.setProperty(VERBOSE_PROPERTY, "true");
        }
        StubBackend backend = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("[stub-backend] listening on " + backend.baseUrl()
                + "  (" + DOMAIN_PROPERTY + "=" + backend.baseUrl() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    /** Adds a path whose callers' tokens are checked (a bad token is refused on any endpoint). */
    void route(String path, Handler handler) {
        exact.put(path, new Route(handler, true));
    }

    /** Adds a path that ignores the caller's token (login, sign-up, token refresh, files). */
    void open(String path, Handler handler) {
        exact.put(path, new Route(handler, false));
    }

    /** Adds every path under a prefix (ending with "/"), token ignored. */
    void openPrefix(String prefix, Handler handler) {
        prefixes.put(prefix, new Route(handler, false));
    }

    private Route find(String path) {
        Route r = exact.get(path);
        if (r == null && path.length() > 1 && path.endsWith("/")) {
            r = exact.get(path.substring(0, path.length() - 1));
        }
        if (r == null) {
            for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    return e.getValue();
                }
            }
        }
        return r;
    }

    private void serve(HttpExchange exchange) throws IOException {
        StubRequest request;
        try {
            request = StubRequest.read(exchange);
        } catch (IOException | RuntimeException e) {
            send(exchange, 400, "application/json; charset=utf-8", envelope(ApiError.BAD_REQUEST, "Unreadable request", null));
            return;
        }
        int status;
        int code;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Route route = find(request.path());
            if (route == null) {
                throw new ApiError(ApiError.NOT_FOUND, "Not found: " + request.method() + " " + request.path(), 404);
            }
            if (route.checksToken) {
                currentUid(request);
            }
            Object result = route.handler.handle(request);
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                status = raw.status;
                code = raw.status;
                type = raw.contentType;
                body = raw.body;
            } else {
                status = 200;
                code = 200;
                body = envelope(200, "success", toJson(result));
            }
        } catch (ApiError e) {
            status = e.httpStatus();
            code = e.code();
            body = envelope(code, e.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            code = 500;
            body = envelope(500, "Server error: " + e.getClass().getSimpleName() + " " + e.getMessage(), null);
            e.printStackTrace();
        }
        // logged before the answer goes out, so a caller that has the answer finds its request in the log
        RequestLog.Entry entry = new RequestLog.Entry(request, status, code);
        log.add(entry);
        send(exchange, status, type, body);
        if (Boolean.getBoolean(VERBOSE_PROPERTY)) {
            System.out.println("[stub-backend] " + entry);
        }
    }

    private JsonElement toJson(Object result) {
        if (result == null) {
            return JsonNull.INSTANCE;
        }
        if (result instanceof JsonElement) {
            return (JsonElement) result;
        }
        return gson.toJsonTree(result);
    }

    private byte[] envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- callers

    /**
     * The signed-in caller's uid, or null for a guest (no token or the guest "Basic" credential).
     * A token that was never issued or was logged out gives 9527, an expired one 9528, a user
     * marked "verifyRequired" 9529.
     */
    Long currentUid(StubRequest request) {
        String token = request.bearerToken();
        if (token == null) {
            return null;
        }
        Store.Session s = store.session(token);
        if (s == null || s.revoked) {
            throw new ApiError(ApiError.TOKEN_INVALID, "Login is no longer valid, please log in again");
        }
        if (s.isExpired(System.currentTimeMillis())) {
            throw new ApiError(ApiError.TOKEN_EXPIRED, "Login has expired, please log in again");
        }
        JsonObject user = store.user(s.uid);
        if (user == null) {
            throw new ApiError(ApiError.TOKEN_INVALID, "Account no longer exists");
        }
        if (Json.bool(user, "verifyRequired")) {
            throw new ApiError(ApiError.ACCOUNT_VERIFY, "Please verify your account");
        }
        return s.uid;
    }

    /** The signed-in caller's uid; a guest gets 401. */
    long requireUid(StubRequest request) {
        Long uid = currentUid(request);
        if (uid == null) {
            throw new ApiError(ApiError.LOGIN_REQUIRED, "Please log in first");
        }
        return uid;
    }

    /** The caller's uid when signed in, else null; never refuses (for endpoints open to all). */
    Long optionalUid(StubRequest request) {
        try {
            return currentUid(request);
        } catch (ApiError e) {
            return null;
        }
    }
}
