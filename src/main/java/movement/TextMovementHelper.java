package movement;

import android.text.method.LinkMovementMethod;

/**
 * Movement method for chat text: links and clickable spans react to taps.
 */
public final class TextMovementHelper extends LinkMovementMethod {

    private static final TextMovementHelper INSTANCE = new TextMovementHelper();

    private TextMovementHelper() {
    }

    public static TextMovementHelper getInstance() {
        return INSTANCE;
    }
}
