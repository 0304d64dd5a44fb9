package presenter;

/**
 * A presenter that drives a live room for the screen that hosts it (the anchor's or a viewer's).
 */
public interface LivePresenter {
}
