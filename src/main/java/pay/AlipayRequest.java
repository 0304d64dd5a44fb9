package pay;

/**
 * What the Alipay SDK needs to start paying an order: the server's pay parameter string.
 */
public class AlipayRequest extends PayRequest {

    private String payParams;

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public String getPayParams() {
        return payParams;
    }
}
