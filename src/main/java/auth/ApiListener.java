package auth;

/**
 * Outcome of a third-party sign-in of the given login type.
 */
public interface ApiListener {

    void onSuccess(int loginType, AuthResult result);

    void onError(int loginType, int code, String message);

    void onCancel(int loginType);
}
