/*
 * Mutable holder for an error message and the exception that caused it.
 */
package app.response;

public class ErrorInfo {

    private Exception exception;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
