package bundle;

import android.os.Bundle;

/**
 * Reads a page argument by its type: the first value in the bundle that is of the wanted class
 * (pages pass one object of each type), or null.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static <T> T getArgument(Bundle args, Class<T> type) {
        if (args == null || type == null) {
            return null;
        }
        for (String key : args.keySet()) {
            Object value = args.get(key);
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        return null;
    }

    public static <T> T getParcelable(Bundle args, Class<T> type) {
        return getArgument(args, type);
    }

    public static <T> T getSerializable(Bundle args, Class<T> type) {
        return getArgument(args, type);
    }
}
