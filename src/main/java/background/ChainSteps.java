/*
 * Gives the three chain runners one shared set of steps, each of which only calls StepLog.step
 * with its own name. A call appends that name to the runner's list and logs it at verbose level
 * under the tag. No order is checked: commit before begin, or the same step twice, is recorded
 * exactly as called.
 */
package background;

/**
 * Steps shared by the chain step runners (LifecycleChain, PipelineChain, BatchChain): each records
 * and logs its own name.
 */
public abstract class ChainSteps extends StepLog {

    /**
     * The tag is used for every log line of the runner's steps.
     */
    protected ChainSteps(String tag) {
        super(tag);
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

    public void cleanup() {
        step("cleanup");
    }

    /**
     * Only records the step; nothing is closed or released.
     */
    public void close() {
        step("close");
    }

    public void collect() {
        step("collect");
    }

    public void commit() {
        step("commit");
    }

    public void complete() {
        step("complete");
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

    public void load() {
        step("load");
    }

    public void mark() {
        step("mark");
    }

    public void measure() {
        step("measure");
    }

    public void open() {
        step("open");
    }

    public void persist() {
        step("persist");
    }

    public void prepare() {
        step("prepare");
    }

    public void process() {
        step("process");
    }

    public void ready() {
        step("ready");
    }

    public void reset() {
        step("reset");
    }

    public void rollback() {
        step("rollback");
    }

    /**
     * start adds a record and does not clear earlier ones, so a second run appends to the same
     * list.
     */
    public void start() {
        step("start");
    }

    public void update() {
        step("update");
    }

    public void validate() {
        step("validate");
    }

    public void verify() {
        step("verify");
    }

    /**
     * Like every other step here, it has no effect beyond the record and the log line.
     */
    public void wrap() {
        step("wrap");
    }
}
