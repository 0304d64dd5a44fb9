package background;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Step runner of the background warm-up screens: each step is recorded, in order, and logged.
 */
public class BatchProcessor {

    private static final String TAG = "BatchProcessor";

    private final List<String> steps = new ArrayList<>();

    /** The steps run so far, in order. */
    public List<String> getSteps() {
        return new ArrayList<>(steps);
    }

    private void step(String name) {
        steps.add(name);
        Log.v(TAG, name);
    }

    public void cachePages() {
        step("cachePages");
    }

    public void checkpointState() {
        step("checkpointState");
    }

    public void collect() {
        step("collect");
    }

    public void dispatchTask() {
        step("dispatchTask");
    }

    public void dropOldest() {
        step("dropOldest");
    }

    public void finish() {
        step("finish");
    }

    public void flushBuffers() {
        step("flushBuffers");
    }

    public void idleHook() {
        step("idleHook");
    }

    public void idleWait() {
        step("idleWait");
    }

    public void mergeShards() {
        step("mergeShards");
    }

    public void parsePages() {
        step("parsePages");
    }

    public void prepare() {
        step("prepare");
    }

    public void process() {
        step("process");
    }

    public void rebuildIndex() {
        step("rebuildIndex");
    }

    public void reconcileAccounts() {
        step("reconcileAccounts");
    }

    public void requestPages() {
        step("requestPages");
    }

    public void reset() {
        step("reset");
    }

    public void sendHeartbeat() {
        step("sendHeartbeat");
    }

    public void sort() {
        step("sort");
    }

    public void store() {
        step("store");
    }

    public void verify() {
        step("verify");
    }
}
