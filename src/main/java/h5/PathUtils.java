package h5;

/**
 * Paths of the H5 pages opened in the in-app browser, relative to the H5 base URL.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** The anchor real-name certification page. */
    public static String getCertificationPath() {
        return "/html/certification.html";
    }

    /** The anchor authentication information page. */
    public static String getAuthInfoPath() {
        return "/html/authInfo.html";
    }
}
