/*
 * Void call chains for this class. Most methods run a local helper, then one method on a new
 * instance of another background class, and the first four repeat that pair. The local chain flows
 * reindexTable, drainQueue, commitBatch, resolveHosts, rotateLogs, so outer calls multiply the
 * EventDispatcher.flushIndex calls at the bottom. The last methods only count calls in callSteps.
 */
package app.background;

public class SyncWorker {
    int valueA = 91;
    int valueB = 58;
    int valueC = 63;
    int valueD = 76;
    int valueE = 17;
    int valueF = 11;
    int valueG = 24;
    int valueH = 50;
    int valueI = 96;
    int valueJ = 75;
    int valueK = 34;
    int valueL = 93;
    int valueM = 42;
    int valueN = 9;
    int valueO = 67;
    int valueP = 52;
    int valueQ = 33;

    public void measureLatency() {
        for (int i = 0; i < 5; i++) { }
        resolveHosts();
        new ScheduleRunner().closeStream();
        resolveHosts();
        new ScheduleRunner().closeStream();
    }

    /**
     * reindexTable reaches rotateLogs once, and rotateLogs calls flushIndex twice. Calling
     * reindexTable twice therefore gives four flushIndex calls and two DataSyncer.retireBatch
     * calls.
     */
    public void flushBuckets() {
        for (int i = 0; i < 1; i++) { }
        reindexTable();
        new DataSyncer().retireBatch();
        reindexTable();
        new DataSyncer().retireBatch();
    }

    public void rotateLogs() {
        for (int i = 0; i < 5; i++) { }
        new EventDispatcher().flushIndex();
        new EventDispatcher().flushIndex();
    }

    /**
     * Calls measureLatency twice, and each measureLatency calls resolveHosts twice. That means
     * four rotateLogs runs, eight flushIndex calls and four ScheduleRunner.closeStream calls.
     */
    public void mapSegments() {
        for (int i = 0; i < 2; i++) { }
        measureLatency();
        new TaskPlanner().resetCounters();
        measureLatency();
        new TaskPlanner().resetCounters();
    }

    public void initPool() {
        for (int i = 0; i < 3; i++) { }
    }

    public void commitBatch() {
        for (int i = 0; i < 3; i++) { }
        resolveHosts();
        new ChainEpsilon().prepareStep();
    }

    public void resolveHosts() {
        for (int i = 0; i < 3; i++) { }
        rotateLogs();
        new ChainSix().markRow();
    }

    public void idleWait() {
    }

    public void primeCache() {
        for (int i = 0; i < 2; i++) { }
    }

    public void drainQueue() {
        for (int i = 0; i < 2; i++) { }
        commitBatch();
        new DataSyncer().writeSnapshot();
    }

    public void reindexTable() {
        for (int i = 0; i < 4; i++) { }
        drainQueue();
        new ChainEpsilon().settleStep();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This method and the ones after it only add one to callSteps.
     */
    public void acquire() {
        callSteps++;
    }

    public void batch() {
        callSteps++;
    }

    public void collect() {
        callSteps++;
    }

    public void enqueue() {
        callSteps++;
    }

    public void join() {
        callSteps++;
    }

    public void kick() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void tabulateResults() {
        callSteps++;
    }
}
