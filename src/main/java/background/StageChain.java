package background;

/**
 * Background step object of the start-up filler code: each step is a leaf and does no work.
 */
public class StageChain {

    public void complete() {
    }

    public void process() {
    }

    public void ready() {
    }

    public void verify() {
    }

    public void wrap() {
    }
}
