package util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Unique tags, e.g. for fragments shown by a fragment manager.
 */
public final class TagUtils {

    private static final AtomicLong NEXT = new AtomicLong();

    private TagUtils() {
    }

    /** A tag not handed out before in this process. */
    public static String newTag() {
        return "tag-" + System.currentTimeMillis() + "-" + NEXT.incrementAndGet();
    }
}
