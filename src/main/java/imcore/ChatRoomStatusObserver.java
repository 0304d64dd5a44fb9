package imcore;

/**
 * Told when the user's presence in an IM chat room changes (joined, left, kicked out, ...).
 */
public interface ChatRoomStatusObserver {

    void onStatusChanged(String roomId, int status);
}
