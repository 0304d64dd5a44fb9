package pay;

/**
 * Outcome of a payment started with {@link PayManager#getHandler(int)}. payType: 1 WeChat, 3 Alipay.
 */
public interface PayCallback {

    void onSuccess(int payType);

    /** errCode -110: the pay app is not available. */
    void onFailure(int payType, int errCode, String err);
}
