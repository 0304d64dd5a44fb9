package presenter;

/**
 * Listener a live room presenter reports to (the room screen implements it).
 */
public interface LiveCallback {
}
