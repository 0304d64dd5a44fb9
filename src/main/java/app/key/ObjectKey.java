/*
 * Wraps any non-null object as a Glide cache key: equality and hash come straight from the wrapped
 * object, while the disk cache key digests the bytes of its toString in Key.CHARSET.
 */
package app.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
    private final Object object;

    /**
     * Creates a new {@link Key} instance using the given Object.
     *
     * @param object The object.
     */
    public ObjectKey(@NonNull Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Example: wrapping the string "abc" feeds the bytes of "abc" into the digest, so the disk
        // key depends on toString, not on equals.
        messageDigest.update(object.toString().
                getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
