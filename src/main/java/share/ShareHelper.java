package share;

import android.content.Context;

/**
 * Share helper of a share dialog, bound to the dialog's context.
 */
public class ShareHelper {

    private final Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }
}
