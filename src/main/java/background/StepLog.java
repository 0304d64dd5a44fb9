package background;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the background step runners of the warm-up screens: each step is recorded, in order, and
 * logged under the runner's tag.
 */
public abstract class StepLog {

    private final String tag;

    private final List<String> steps = new ArrayList<>();

    protected StepLog(String tag) {
        this.tag = tag;
    }

    /** The steps run so far, in order. */
    public List<String> getSteps() {
        return new ArrayList<>(steps);
    }

    protected void step(String name) {
        steps.add(name);
        Log.v(tag, name);
    }
}
