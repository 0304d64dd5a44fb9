package callback;

/**
 * Outcome of a user action (such as a like) that returns no data.
 */
public interface ActionCallback {

    void onSuccess();

    void onFailure();
}
