package pay;

/**
 * Order parameters handed to a payer (the WeChat or Alipay parameters extend it).
 */
public abstract class PayParams {
}
