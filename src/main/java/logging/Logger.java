/*
 * Every method formats its message through text(), which turns a Throwable into its full stack
 * trace and anything else into String.valueOf, so null prints as "null". Most methods are aliases
 * that differ only in level and tag. log, logMessage, t, d and debug write at debug level. trace
 * and v write verbose, and i, info and infoFormat write info. w writes warnings and e writes
 * errors. infoFormat fills "{}" placeholders before logging.
 */
package logging;

import android.util.Log;

/**
 * The app's debug log: writes messages (any object, via String.valueOf) to logcat under a tag,
 * at the level each method names. Without a tag the messages go under {@link #TAG}.
 */
public final class Logger {

    public static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void logMessage(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void logTagged(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void logWithTag(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void t(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void trace(String tag, Object msg) {
        Log.v(tag, text(msg));
    }

    public static void v(Object msg) {
        Log.v(TAG, text(msg));
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, text(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void debug(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, text(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    public static void info(Object msg) {
        Log.i(TAG, text(msg));
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    /** Logs the pattern with each "{}" replaced by the next argument, in order. */
    public static void infoFormat(String tag, String pattern, Object... args) {
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int argIndex = 0;
        // A null pattern is logged as the text "null".
        String p = pattern == null ? "null" : pattern;
        while (true) {
            int at = p.indexOf("{}", from);
            // Example: the pattern "a={} b={}" with args [1] gives "a=1 b={}"; placeholders
            // without an argument stay as written, and extra args are ignored.
            if (at < 0 || args == null || argIndex >= args.length) {
                sb.append(p, from, p.length());
                break;
            }
            sb.append(p, from, at).append(text(args[argIndex++]));
            // Moves past the two characters of the placeholder.
            from = at + 2;
        }
        Log.i(tag, sb.toString());
    }

    public static void w(Object msg) {
        Log.w(TAG, text(msg));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, text(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, text(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, text(msg));
    }

    /**
     * Stack traces keep the exception's cause chain, which String.valueOf alone would drop.
     */
    private static String text(Object msg) {
        if (msg instanceof Throwable) {
            return Log.getStackTraceString((Throwable) msg);
        }
        return String.valueOf(msg);
    }
}
