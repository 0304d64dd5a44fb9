package filter;

/**
 * Length limit of an input field: a character count, or (maxUnits, maxChars) where non-ASCII
 * characters count 2 units. See {@link MaxLengthFilter}.
 */
public class InputLengthFilter extends MaxLengthFilter {

    public InputLengthFilter(int maxChars) {
        super(maxChars);
    }

    public InputLengthFilter(int maxUnits, int maxChars) {
        super(maxUnits, maxChars);
    }
}
