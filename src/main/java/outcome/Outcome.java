package outcome;

/**
 * Result of a user action on the personal page (report, block ...): success or failure with a
 * message to show.
 */
public class Outcome {

    private final boolean success;
    private final String message;

    public Outcome(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
