package odds;

/**
 * Text of an odds / match cell: the value trimmed, or "" when there is none (never "null").
 */
public final class OddsFormatter {

    private OddsFormatter() {
    }

    public static String format(String value) {
        if (value == null || "null".equals(value.trim())) {
            return "";
        }
        return value.trim();
    }
}
