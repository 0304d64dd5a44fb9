/*
 * Wraps an Android LruCache keyed by int ids with a switch: while disabled, reads return null and
 * writes do nothing, but clear still empties it.
 */
package app.cache;

import android.util.LruCache;

public class MemoryCache<T> {
    private LruCache<Integer,T> cache;
    private boolean enabled = true;


    public MemoryCache() {
        initCache();
    }

    public T get(int id){
       if (!enabled) return null;
       return cache.get(id);
    }

    public void  put(int key,T value){
       if (!enabled) return;
        cache.put(key,value);
    }

    private void initCache(){
        // Without a sizeOf override, LruCache counts each entry as one, so this limit is 2,097,152
        // entries, not bytes.
        cache = new LruCache<Integer, T>(2*1024*1024) {
            @Override
            protected void entryRemoved(boolean evicted, Integer key, T oldValue, T newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
            }
        };


    }

    public void clear(){
        cache.evictAll();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


}
