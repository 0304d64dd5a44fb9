package background;

/**
 * Background step object of the start-up filler code: each step is a leaf and does no work.
 */
public class RecordChain {

    public void load() {
    }

    public void open() {
    }

    public void persist() {
    }

    public void reset() {
    }

    public void update() {
    }
}
