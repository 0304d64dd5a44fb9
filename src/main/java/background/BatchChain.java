package background;

/**
 * Step runner of the background warm-up screens: each step is recorded, in order, and logged.
 */
public class BatchChain extends ChainSteps {

    public BatchChain() {
        super("BatchChain");
    }
}
