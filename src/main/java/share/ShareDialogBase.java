package share;

import android.content.Context;

/**
 * Base of a share flow started from a share dialog. {@link #onShared()} is called after a share
 * has gone out; subclasses hook in there (for example to report the share).
 */
public class ShareDialogBase {

    protected final Context context;

    public ShareDialogBase(Context context) {
        this.context = context;
    }

    /** Called after a share completed; does nothing by default. */
    public void onShared() {
    }
}
