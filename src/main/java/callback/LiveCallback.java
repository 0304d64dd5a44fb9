package callback;

import java.util.List;

/**
 * Events of a chat room's moderation: the room should refresh, messages of users were deleted,
 * the muted users were loaded, the current user's mute state changed. Override what is needed.
 */
public abstract class LiveCallback {

    public void onRefresh(boolean isClear) {
    }

    public void onDeleted(List<String> uidList) {
    }

    public void onMutedUsersLoaded(List<String> uidList) {
    }

    public void onMuteStateChanged(boolean muted) {
    }
}
