package y2;

import android.content.Intent;

/**
 * Labels and intent keys used by list items, the recharge list and the redirect screen. Texts
 * whose wording is not known carry their own name.
 */
public final class Strings {

    public static final String TOP_LABEL = "TOP_LABEL";
    public static final String copySuccess = "copySuccess";
    public static final String EXTRA_AUTH_INFO = "EXTRA_AUTH_INFO";
    /** Opens the redirect URL set as the intent's data. */
    public static final String ACTION_AUTH_SETTINGS = Intent.ACTION_VIEW;

    private Strings() {
    }
}
