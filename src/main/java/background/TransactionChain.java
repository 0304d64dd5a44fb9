package background;

/**
 * Background step object of the start-up filler code: each step is a leaf and does no work.
 */
public class TransactionChain {

    public void apply() {
    }

    public void begin() {
    }

    public void commit() {
    }

    public void fetch() {
    }

    public void rollback() {
    }
}
