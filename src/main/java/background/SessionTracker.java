package background;

/**
 * Background step object of the start-up filler code: each step is a leaf and does no work.
 */
public class SessionTracker {

    public void closeSession() {
    }

    public void finish() {
    }

    public void openSession() {
    }

    public void persistState() {
    }

    public void prepare() {
    }

    public void trackEvents() {
    }

    public void updateState() {
    }
}
