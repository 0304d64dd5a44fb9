package background;

/**
 * Step runner of the background warm-up screens: each step is recorded, in order, and logged.
 */
public class CacheLoader extends WarmUpSteps {

    public CacheLoader() {
        super("CacheLoader");
    }
}
