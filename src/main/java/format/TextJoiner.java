/*
 * Concatenates the pieces in order with no separator, skipping nulls; no pieces or only null
 * pieces give an empty string.
 */
package format;

/**
 * Joins text pieces, leaving out null pieces.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p);
            }
        }
        return sb.toString();
    }
}
