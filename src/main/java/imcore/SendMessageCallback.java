package imcore;

/**
 * Result of sending a chat message.
 */
public interface SendMessageCallback {

    void onSuccess();

    void onFailed(int code, String msg);
}
