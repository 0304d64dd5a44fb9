// Stand-in for skin-support's SkinCompatHelper under the package the code uses; skin-support is not served.
package com.github.skin.supportappcompat.widget;

/**
 * Base of the skin helpers of views.
 */
public abstract class SkinCompatHelper {

    public static final int INVALID_ID = 0;

    /** A framework (android.*) resource id gives 0 (not skinnable), any other id itself. */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x01 ? INVALID_ID : resId;
    }
}
