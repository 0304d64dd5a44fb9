// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the stand-in reads it: method, path, query, the parameters of the body (form,
 * JSON or multipart; JSON values kept as they came), uploaded files, headers and the caller's
 * token. Parameters are looked up in the body first, then in the query.
 */
public final class StubRequest {

    /** A file part of a multipart body. */
    public static final class FilePart {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private final String rawQuery;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final JsonObject body = new JsonObject();
    private final Map<String, FilePart> files = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final String bodyText;

    private StubRequest(String method, String path, String rawQuery, String bodyText) {
        this.method = method;
        this.path = path;
        this.rawQuery = rawQuery;
        this.bodyText = bodyText;
    }

    /** Reads the whole exchange (the body is consumed). */
    static StubRequest read(HttpExchange exchange) throws IOException {
        byte[] raw = readAll(exchange.getRequestBody());
        Headers h = exchange.getRequestHeaders();
        String contentType = h.getFirst("Content-Type");
        contentType = contentType == null ? "" : contentType;
        String lowerType = contentType.toLowerCase();
        boolean multipart = lowerType.startsWith("multipart/");
        String text = multipart ? "<multipart " + raw.length + " bytes>" : new String(raw, StandardCharsets.UTF_8);

        StubRequest r = new StubRequest(exchange.getRequestMethod().toUpperCase(),
                exchange.getRequestURI().getRawPath() == null ? "/" : decode(exchange.getRequestURI().getRawPath()),
                exchange.getRequestURI().getRawQuery(), text);
        for (Map.Entry<String, List<String>> e : h.entrySet()) {
            if (!e.getValue().isEmpty()) {
                r.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        parseForm(r.rawQuery, r.query);
        if (multipart) {
            r.parseMultipart(raw, contentType);
        } else if (lowerType.contains("json") || looksLikeJsonObject(text)) {
            if (!text.trim().isEmpty()) {
                try {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (parsed.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                            r.body.add(e.getKey(), e.getValue());
                        }
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all: no body parameters
                }
            }
        } else if (!text.isEmpty()) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            for (Map.Entry<String, String> e : form.entrySet()) {
                r.body.addProperty(e.getKey(), e.getValue());
            }
        }
        return r;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public String rawQuery() {
        return rawQuery;
    }

    public String bodyText() {
        return bodyText;
    }

    public Map<String, String> query() {
        return Collections.unmodifiableMap(query);
    }

    /** The body's parameters as JSON (form fields as strings). */
    public JsonObject body() {
        return body.deepCopy();
    }

    public Map<String, FilePart> files() {
        return Collections.unmodifiableMap(files);
    }

    /** Header value by name (any case), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public Map<String, String> headers() {
        return Collections.unmodifiableMap(headers);
    }

    /** Every parameter as text, query first, body over it. */
    public Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>(query);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            all.put(e.getKey(), asText(e.getValue()));
        }
        return all;
    }

    /** A parameter as text, or null when absent or empty. */
    public String param(String name) {
        String v = null;
        if (body.has(name)) {
            v = asText(body.get(name));
        } else if (query.containsKey(name)) {
            v = query.get(name);
        }
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    /** The first of the given parameters that is present. */
    public String firstParam(String... names) {
        for (String n : names) {
            String v = param(n);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null ? fallback : v;
    }

    /** A whole-number parameter; fallback when absent or not a number (1.0 counts as 1). */
    public long longParam(String name, long fallback) {
        String v = param(name);
        if (v == null) {
            return fallback;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return fallback;
            }
        }
    }

    public int intParam(String name, int fallback) {
        return (int) longParam(name, fallback);
    }

    /** The raw JSON value of a body parameter (e.g. a list), or null. */
    public JsonElement jsonParam(String name) {
        return body.has(name) ? body.get(name) : null;
    }

    /**
     * The token the caller sent as "Authorization: Bearer ...", or null for the guest credential
     * ("Basic ...") or no header.
     */
    public String bearerToken() {
        String auth = header("Authorization");
        if (auth == null) {
            return null;
        }
        auth = auth.trim();
        if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            String token = auth.substring(7).trim();
            return token.isEmpty() ? null : token;
        }
        return null;
    }

    static String asText(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        return e.toString();
    }

    private static boolean looksLikeJsonObject(String text) {
        String t = text.trim();
        return t.startsWith("{") && t.endsWith("}");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Splits a multipart/form-data body into fields and files. */
    private void parseMultipart(byte[] raw, String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start = skipLineBreak(raw, start);
            int next = indexOf(raw, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                pos = next;
                continue;
            }
            String partHeaders = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            if (dataEnd < dataStart) {
                dataEnd = dataStart;
            }
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(raw, dataStart, data, 0, data.length);
            String name = headerAttr(partHeaders, "name");
            String fileName = headerAttr(partHeaders, "filename");
            String partType = null;
            for (String line : partHeaders.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new FilePart(name, fileName, partType == null ? "application/octet-stream" : partType, data));
                } else {
                    body.addProperty(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerAttr(String headers, String attr) {
        String lower = headers.toLowerCase();
        String key = " " + attr + "=\"";
        int i = lower.indexOf(key);
        if (i < 0) {
            key = ";" + attr + "=\"";
            i = lower.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length();
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int skipLineBreak(byte[] raw, int i) {
        if (i < raw.length && raw[i] == '\r') {
            i++;
        }
        if (i < raw.length && raw[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
