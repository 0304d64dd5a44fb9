package pay;

/**
 * What a pay SDK needs to start paying an order (the WeChat or Alipay request extends it).
 */
public abstract class PayRequest {
}
