package movement;

import android.text.method.MovementMethod;

import text.LinkMovementHelper;

/**
 * The chat rows' movement method: taps on clickable spans only (see {@link LinkMovementHelper}).
 */
public final class LinkMovements {

    private LinkMovements() {
    }

    public static MovementMethod getInstance() {
        return LinkMovementHelper.getInstance();
    }
}
