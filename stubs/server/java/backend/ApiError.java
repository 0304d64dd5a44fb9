// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

/**
 * An error reply: the envelope {"code": code, "msg": message, "data": null}, sent with the given
 * HTTP status (200 for the app's own error codes, which its envelope parser reads).
 */
public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** Token not known or ended by logout: the app logs the user out. */
    public static final int TOKEN_INVALID = 9527;
    /** Token past its lifetime: the app refreshes it, then asks for a new login. */
    public static final int TOKEN_EXPIRED = 9528;
    /** The account must be verified again before it may go on. */
    public static final int ACCOUNT_VERIFY = 9529;
    /** A guest called an endpoint that needs a signed-in user. */
    public static final int LOGIN_REQUIRED = 401;
    /** A parameter is missing or wrong. */
    public static final int BAD_REQUEST = 400;
    /** No such record. */
    public static final int NOT_FOUND = 404;
    /** The request conflicts with the stored data (e.g. the phone is already registered). */
    public static final int CONFLICT = 409;

    private final int code;
    private final int httpStatus;

    public ApiError(int code, String message) {
        this(code, message, 200);
    }

    public ApiError(int code, String message, int httpStatus) {
        super(message);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    public int code() {
        return code;
    }

    public int httpStatus() {
        return httpStatus;
    }
}
