package background;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Step runner of the background warm-up screens: each step is recorded, in order, and logged.
 */
public class BatchChain {

    private static final String TAG = "BatchChain";

    private final List<String> steps = new ArrayList<>();

    /** The steps run so far, in order. */
    public List<String> getSteps() {
        return new ArrayList<>(steps);
    }

    private void step(String name) {
        steps.add(name);
        Log.v(TAG, name);
    }

    public void advance() {
        step("advance");
    }

    public void apply() {
        step("apply");
    }

    public void begin() {
        step("begin");
    }

    public void bind() {
        step("bind");
    }

    public void close() {
        step("close");
    }

    public void collect() {
        step("collect");
    }

    public void commit() {
        step("commit");
    }

    public void compute() {
        step("compute");
    }

    public void detach() {
        step("detach");
    }

    public void dispatch() {
        step("dispatch");
    }

    public void execute() {
        step("execute");
    }

    public void fetch() {
        step("fetch");
    }

    public void filter() {
        step("filter");
    }

    public void finish() {
        step("finish");
    }

    public void gather() {
        step("gather");
    }

    public void init() {
        step("init");
    }

    public void inspect() {
        step("inspect");
    }

    public void mark() {
        step("mark");
    }

    public void prepare() {
        step("prepare");
    }

    public void rollback() {
        step("rollback");
    }

    public void start() {
        step("start");
    }
}
