package pay;

/**
 * Alipay app-pay parameters of an order: the signed order string, as handed to the Alipay payer.
 */
public class AlipayParams extends PayParams {

    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
