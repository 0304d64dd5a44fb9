package movement;

import android.text.method.MovementMethod;

import text.LinkMovementHelper;

/**
 * The chat rows' movement method: taps on clickable spans only (see {@link LinkMovementHelper}).
 */
public final class MovementHelper {

    private MovementHelper() {
    }

    public static MovementMethod getMovementMethod() {
        return LinkMovementHelper.getInstance();
    }
}
