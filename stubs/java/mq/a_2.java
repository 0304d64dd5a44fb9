// Stand-in for rxhttp (RxHttp, liujingxing), not served by any registry; requests go through OkHttp 3.14.9, JSON through Gson.
package mq;

/**
 * Error text for a failed request.
 */
public final class a_2 {

    private a_2() {
    }

    /** The failure's own message, or its class name when it has none. */
    public static String a(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        String message = throwable.getMessage();
        if (message == null || message.isEmpty()) {
            message = throwable.getClass().getSimpleName();
        }
        return message;
    }
}
