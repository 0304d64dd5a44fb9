package imcore;

/**
 * Told when the user's online status on the chat service changes.
 */
public interface UserStatusObserver {

    void onStatusChanged(int status);
}
