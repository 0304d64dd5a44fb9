package filter;

/**
 * Length limit of a prefixed chat input (prefix included); once marked as overflowing, nothing more
 * can be typed until the field is cleared. See {@link HornLengthFilter}.
 */
public class LengthLimitFilter extends HornLengthFilter {

    public LengthLimitFilter(int max) {
        super(max);
    }

    public void setOverflow(boolean overflow) {
        setOverLimit(overflow);
    }
}
