// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Small helpers for the stand-in's JSON records: typed field reads with fallbacks, time text,
 * ordering, and paging the way the app's list requests ask for it.
 */
public final class Json {

    private Json() {
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    public static long longOf(JsonObject o, String key, long fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return fallback;
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            try {
                return (long) Double.parseDouble(e.getAsString());
            } catch (RuntimeException ex2) {
                return fallback;
            }
        }
    }

    public static int intOf(JsonObject o, String key, int fallback) {
        return (int) longOf(o, key, fallback);
    }

    public static double doubleOf(JsonObject o, String key, double fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return fallback;
        }
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return false;
        }
        String s = e.getAsString();
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Clock time in the given pattern (local zone). */
    public static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Sorts by "createdMillis", newest first (in place) and returns the list. */
    public static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> Long.compare(longOf(b, "createdMillis", 0), longOf(a, "createdMillis", 0)));
        return list;
    }

    public static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** Page number the request asks for (pageNum, page, pageIndex or current; 1-based), or 0 for "all". */
    public static int pageNum(StubRequest r) {
        String v = r.firstParam("pageNum", "page", "pageIndex", "pageNo", "current");
        if (v == null) {
            return 0;
        }
        try {
            return Math.max(1, (int) Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Page size the request asks for (pageSize, size, limit or rows), or the fallback. */
    public static int pageSize(StubRequest r, int fallback) {
        String v = r.firstParam("pageSize", "size", "limit", "rows");
        if (v == null) {
            return fallback;
        }
        try {
            int n = (int) Double.parseDouble(v);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The page of the list the request asks for; the whole list when it asks for no page.
     */
    public static <T> List<T> slice(List<T> list, StubRequest r, int defaultSize) {
        int page = pageNum(r);
        int size = pageSize(r, defaultSize);
        if (page == 0 && r.firstParam("pageSize", "size", "limit", "rows") == null) {
            return new ArrayList<>(list);
        }
        page = Math.max(1, page);
        int from = Math.min(list.size(), (page - 1) * size);
        int to = Math.min(list.size(), from + size);
        return new ArrayList<>(list.subList(from, to));
    }

    /**
     * A paged list reply as the app's list beans read it:
     * {"list": [...], "totalCount", "totalPage", "pageNum", "pageSize"}.
     */
    public static JsonObject page(List<? extends JsonElement> all, StubRequest r, int defaultSize) {
        int page = Math.max(1, pageNum(r));
        int size = pageSize(r, defaultSize);
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonObject o = new JsonObject();
        o.add("list", array(all.subList(from, to)));
        o.addProperty("totalCount", all.size());
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        o.addProperty("pageNum", page);
        o.addProperty("pageSize", size);
        o.addProperty("hasNext", to < all.size());
        return o;
    }
}
