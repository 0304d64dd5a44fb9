package listener;

/**
 * Result of the vote editor dialog: the vote the user confirmed, or a cancel.
 */
public interface VoteCallback<T> {

    void onConfirm(T vote);

    void cancel();
}
