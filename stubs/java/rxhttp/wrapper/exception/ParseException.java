// Stand-in for rxhttp (RxHttp, liujingxing), not served by any registry; requests go through OkHttp 3.14.9, JSON through Gson.
package rxhttp.wrapper.exception;

import java.io.IOException;

/**
 * The reply could not be read as wanted, or its envelope code was not success.
 * The localized message is the error code as text ("-1" when the body itself was unreadable);
 * getMessage() is the server's message.
 */
public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
