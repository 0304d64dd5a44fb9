package imcore;

/**
 * Result of joining or leaving an IM chat room.
 */
public interface ChatRoomCallback {

    void onSuccess();

    default void onFailed(int errorCode) {
    }
}
