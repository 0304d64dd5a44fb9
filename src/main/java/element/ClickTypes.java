package element;

/**
 * Kinds of tapped content in an article or comment: 1 a link, 2 pictures (opens the picture
 * preview), 3 a video.
 */
public final class ClickTypes {

    public static final int LINK = 1;
    public static final int IMAGE = 2;
    public static final int IMAGE_LIST = 2;
    public static final int COMMENT_IMAGE = 2;
    public static final int PICTURE = 2;
    public static final int VIDEO = 3;

    private ClickTypes() {
    }
}
