/*
 * Keeps short-lived lists of DetailsIndexItem in a process-wide LRU cache keyed by CacheKey, and
 * also holds a set of display labels and one shared number formatter. Callers store a list with
 * put, which gives it a two-second lifetime, or with putWithExpiry. getCached returns the list
 * only while its entry is unexpired and the list is still reachable, because each entry holds its
 * list through a weak reference. All state is static, so every caller shares the same cache and
 * formatter.
 */
package app.live2;

import android.os.Looper;
import android.util.LruCache;

import com.valnetra.sports.baselib.data.live.data.entity.DetailsIndexItem;
import com.valnetra.sports.common.api.ApiConstants;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

public class DetailsIndexCache {
    public static final String fullTimeKey = "全场" + ApiConstants.SCORE_LABEL;
    public static String fullTimeLabel = "全场" + ApiConstants.PERIOD_LABEL;
    public static String periodLabel = ApiConstants.PERIOD_LABEL;
    public static String halfLabel = ApiConstants.HALF_LABEL;
    public static String scoreLabel = ApiConstants.SCORE_LABEL;
    public static String winDrawLoseLabel = "全场" + ApiConstants.WIN_DRAW_LOSE;
    public static String handicapLabel = "全场" + ApiConstants.HANDICAP;

    public static class CacheEntry {

        /**
         * Held weakly: once no caller keeps the list strongly, the garbage collector may clear it,
         * and getCached then treats the entry as gone.
         */
        public WeakReference<List<DetailsIndexItem>> items;
        /**
         * Absolute wall-clock deadline in milliseconds, compared against System.currentTimeMillis.
         */
        public long expiresAt;

        public CacheEntry(List<DetailsIndexItem> items, long expiresAt) {
            this.items = new WeakReference<>(items);
            this.expiresAt = expiresAt;
        }
    }

    public static class CacheKey {
        private final String key;

        /**
         * key must be non-null, because equals and hashCode call methods on it directly.
         */
        public CacheKey(String key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CacheKey cacheKey = (CacheKey) o;
            return key.equals(cacheKey.key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }

    /**
     * "#.##" prints at most two fraction digits and drops trailing zeros, so 2.0 gives "2" and
     * 1.256 gives "1.26".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * LruCache's default sizeOf counts each entry as 1, so the cache holds up to 3 * 16 * 1024 =
     * 49152 entries before it evicts the least recently used one.
     */
    private static final LruCache<CacheKey, CacheEntry> entryCache = new LruCache<>(3 * 16 * 1024);

    public static List<DetailsIndexItem> getCached(CacheKey key) {
        CacheEntry entry = entryCache.get(key);
        if (entry == null) {
            return null;
        }
        // The check is strictly greater. An entry stored with put at t=1000 has a deadline of
        // 3000, is still returned at 3000, and is removed at 3001.
        if (System.currentTimeMillis() > entry.expiresAt) {
            entryCache.remove(key);
            return null;
        }
        // Covers an unexpired entry whose list was already collected, so the dead entry does not
        // keep taking a cache slot.
        if (entry.items.get() == null) {
            evict(key);
            return null;
        }
        return entry.items.get();
    }

    public static DecimalFormat getDecimalFormat() {
        // Compares the current thread with the main looper's thread, so any background call fails
        // fast instead of sharing the formatter.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            // DecimalFormat 非线程安全的类，所以这里只限定主线程跳用
            throw new IllegalStateException("DecimalFormat非线程安全的类，所以这里只限定主线程跳用");
        }
        return decimalFormat;
    }

    public static void putWithExpiry(CacheKey key, List<DetailsIndexItem> event, long duration) {
        CacheEntry entry = new CacheEntry(event, System.currentTimeMillis() + duration);
        entryCache.put(key, entry);
    }

    public static void put(CacheKey key, List<DetailsIndexItem> els) {
        putWithExpiry(key, els, 2 * 1000L);
    }

    public static void evict(CacheKey key) {
        entryCache.remove(key);
    }
}
