package pay;

/**
 * WeChat app-pay parameters of an order (app id, partner, prepay id, nonce, time stamp, package
 * value and signature), as handed to the WeChat payer.
 */
public class WechatParams extends PayParams {

    private String sign;
    private String appId;
    private long timeStamp;
    private String partnerId;
    private String packageValue;
    private String nonceStr;
    private String prepayId;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
