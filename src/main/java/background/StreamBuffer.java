package background;

/**
 * Background step object of the start-up filler code: each step is a leaf and does no work.
 */
public class StreamBuffer {

    public void drain() {
    }

    public void fill() {
    }

    public void flush() {
    }

    public void grow() {
    }

    public void mark() {
    }

    public void prepare() {
    }

    public void release() {
    }

    public void rewind() {
    }

    public void seal() {
    }

    public void skip() {
    }
}
