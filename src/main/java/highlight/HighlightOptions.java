package highlight;

/**
 * How a highlighted view is explained: the layout shown next to it and its offset (dp) from the
 * view's bottom-left corner.
 */
public class HighlightOptions {

    public final int layoutRes;
    public final int offsetXDp;
    public final int offsetYDp;

    public HighlightOptions(int layoutRes, int offsetXDp, int offsetYDp) {
        this.layoutRes = layoutRes;
        this.offsetXDp = offsetXDp;
        this.offsetYDp = offsetYDp;
    }
}
