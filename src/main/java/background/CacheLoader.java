package background;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Step runner of the background warm-up screens: each step is recorded, in order, and logged.
 */
public class CacheLoader {

    private static final String TAG = "CacheLoader";

    private final List<String> steps = new ArrayList<>();

    /** The steps run so far, in order. */
    public List<String> getSteps() {
        return new ArrayList<>(steps);
    }

    private void step(String name) {
        steps.add(name);
        Log.v(TAG, name);
    }

    public void finish() {
        step("finish");
    }

    public void loadEntries() {
        step("loadEntries");
    }

    public void prepare() {
        step("prepare");
    }

    public void warmEntries() {
        step("warmEntries");
    }
}
