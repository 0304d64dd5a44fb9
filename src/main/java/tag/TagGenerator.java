package tag;

import util.TagUtils;

/**
 * Unique tags for dialogs shown by a fragment manager.
 */
public final class TagGenerator {

    private TagGenerator() {
    }

    public static String generate() {
        return TagUtils.newTag();
    }
}
