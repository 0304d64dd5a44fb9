package pay;

/**
 * Outcome of a payment made with {@link PayManager#getPayer(int)}.
 */
public interface PayResultCallback {

    void onSuccess(int code);

    void onFail(int code, int errCode, String errMsg);
}
