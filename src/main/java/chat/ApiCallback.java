package chat;

import android.content.Context;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;

/**
 * Loads the small badge images of chat messages (wealth level, colour-barrage logo) through
 * Glide in the background and keeps them in a shared memory cache. When a batch is loaded the
 * callback gets the row ({@link LoadTarget}) to redraw its text with the cached images.
 */
public class ApiCallback extends ChatBadgeLoader {

    /** The chat row waiting for a batch: its text view, message and list position. */
    public static class LoadTarget extends Row {
        public LoadTarget(TextView view, ChatMsgBody body, int position) {
            super(view, body, position);
        }
    }

    public ApiCallback(Context context) {
        super(context);
    }
}
