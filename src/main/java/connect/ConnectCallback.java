package connect;

/**
 * Result of connecting to a chat room: success or the failure code.
 */
public interface ConnectCallback {

    void onSuccess();

    void onFailed(int code);
}
