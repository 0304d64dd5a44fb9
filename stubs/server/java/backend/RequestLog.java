// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the stand-in was asked, in order, for tests to read: method, path, parameters, body,
 * headers, and the HTTP status and envelope code it answered with. Safe to read from any thread.
 */
public final class RequestLog {

    /** One answered request. */
    public static final class Entry {
        public final long time;
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> params;
        public final String body;
        public final Map<String, String> headers;
        public final int status;
        public final int code;

        Entry(StubRequest r, int status, int code) {
            this.time = System.currentTimeMillis();
            this.method = r.method();
            this.path = r.path();
            this.query = r.rawQuery();
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(r.params()));
            this.body = r.bodyText();
            this.headers = r.headers();
            this.status = status;
            this.code = code;
        }

        /** A parameter as the app sent it (query or body), or null. */
        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + params + " -> " + status + "/" + code;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    synchronized void add(Entry e) {
        entries.add(e);
        notifyAll();
    }

    /** Every entry so far. */
    public synchronized List<Entry> all() {
        return new ArrayList<>(entries);
    }

    /** Entries whose path is the given one or ends with it. */
    public synchronized List<Entry> forPath(String path) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : entries) {
            if (matches(e, path)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The latest entry for the path (or path suffix), or null. */
    public synchronized Entry last(String path) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (matches(entries.get(i), path)) {
                return entries.get(i);
            }
        }
        return null;
    }

    public synchronized int count(String path) {
        return forPath(path).size();
    }

    /**
     * Waits up to timeoutMs for a request to the path (or path suffix) and returns the latest one,
     * or null when none came.
     */
    public synchronized Entry await(String path, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        Entry e = last(path);
        while (e == null) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
            e = last(path);
        }
        return e;
    }

    public synchronized void clear() {
        entries.clear();
    }

    private static boolean matches(Entry e, String path) {
        return e.path.equals(path) || e.path.endsWith(path);
    }
}
