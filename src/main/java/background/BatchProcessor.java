package background;

/**
 * Step runner of the background warm-up screens: each step is recorded, in order, and logged.
 */
public class BatchProcessor extends WarmUpSteps {

    public BatchProcessor() {
        super("BatchProcessor");
    }

    @Override
    public void dispatchTask() {
        step("dispatchTask");
        step("ensureCapacity");
    }
}
