package config;

/**
 * Stream address markers used to tell live stream kinds apart.
 */
public final class Strings {

    /** Scheme of RTMP stream addresses. */
    public static final String RTMP_PREFIX = "rtmp://";
    /** Extension of HLS playlist addresses. */
    public static final String M3U8_EXTENSION = ".m3u8";

    private Strings() {
    }
}
