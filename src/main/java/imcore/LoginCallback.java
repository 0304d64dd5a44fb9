package imcore;

/**
 * Result of an IM login: the login name and password that were accepted, or an error code.
 */
public interface LoginCallback {

    void onSuccess(String loginName, String password);

    void onFailed(int errorCode);
}
