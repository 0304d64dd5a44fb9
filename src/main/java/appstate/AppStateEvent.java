package appstate;

/**
 * The app came to the foreground (front) or went to the background.
 */
public class AppStateEvent {

    private final boolean front;

    public AppStateEvent(boolean front) {
        this.front = front;
    }

    public boolean isFront() {
        return front;
    }
}
