// Stand-in for skin-support's SkinCompatHelper under its short name (ii.a_2); skin-support is not served.
package ii;

/**
 * Base of the skin helpers of views.
 */
public abstract class a_2 {

    public static final int INVALID_ID = 0;

    /** checkResourceId: a framework (android.*) resource id gives 0 (not skinnable), any other id itself. */
    public static int a(int resId) {
        return (resId >>> 24) == 0x01 ? INVALID_ID : resId;
    }
}
