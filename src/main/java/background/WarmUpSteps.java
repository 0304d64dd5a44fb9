/*
 * Gives every warm-up runner one shared set of named steps: each public method only passes its own
 * name, as a string literal, to the inherited step method, and the constructor hands the runner's
 * tag to StepLog. No state lives here and no call order is enforced, so any runner may call any
 * step, any number of times, in any sequence, and what is recorded depends entirely on StepLog.
 */
package background;

/**
 * Steps shared by the warm-up step runners (LogCollector, PageFetcher, CacheLoader, BatchProcessor):
 * each records and logs its own name.
 */
public abstract class WarmUpSteps extends StepLog {

    /**
     * Protected, so only subclasses build one; the tag is passed through unchanged and is all the
     * state this class adds to StepLog.
     */
    protected WarmUpSteps(String tag) {
        super(tag);
    }

    /**
     * Each step's literal matches its method name exactly; renaming a method without changing its
     * literal makes the recorded step disagree with the call that made it.
     */
    public void awaitQuorum() {
        step("awaitQuorum");
    }

    public void balanceRegions() {
        step("balanceRegions");
    }

    public void balanceTree() {
        step("balanceTree");
    }

    public void bumpSequence() {
        step("bumpSequence");
    }

    public void cachePages() {
        step("cachePages");
    }

    public void checkpointState() {
        step("checkpointState");
    }

    public void closeCursor() {
        step("closeCursor");
    }

    public void closeSession() {
        step("closeSession");
    }

    /**
     * collect and collectLogs send different strings, so records keep the two steps apart; the
     * same holds for seal and sealBatch, and for the flush and idle variants.
     */
    public void collect() {
        step("collect");
    }

    public void collectLogs() {
        step("collectLogs");
    }

    public void compactSegments() {
        step("compactSegments");
    }

    public void compressLogs() {
        step("compressLogs");
    }

    public void dispatchAlerts() {
        step("dispatchAlerts");
    }

    public void dispatchTask() {
        step("dispatchTask");
    }

    public void drainPending() {
        step("drainPending");
    }

    public void dropOldest() {
        step("dropOldest");
    }

    public void emptyHook() {
        step("emptyHook");
    }

    public void ensureCapacity() {
        step("ensureCapacity");
    }

    public void expireEntries() {
        step("expireEntries");
    }

    public void finish() {
        step("finish");
    }

    public void flushBuffers() {
        step("flushBuffers");
    }

    public void flushPending() {
        step("flushPending");
    }

    public void forwardEvents() {
        step("forwardEvents");
    }

    public void idleHook() {
        step("idleHook");
    }

    public void idleQueue() {
        step("idleQueue");
    }

    public void idleWait() {
        step("idleWait");
    }

    public void initHook() {
        step("initHook");
    }

    public void initPool() {
        step("initPool");
    }

    public void loadEntries() {
        step("loadEntries");
    }

    public void mark() {
        step("mark");
    }

    public void markDirty() {
        step("markDirty");
    }

    public void mergeShards() {
        step("mergeShards");
    }

    public void noopFlush() {
        step("noopFlush");
    }

    public void openSession() {
        step("openSession");
    }

    public void openStream() {
        step("openStream");
    }

    public void parsePages() {
        step("parsePages");
    }

    public void persistState() {
        step("persistState");
    }

    public void ping() {
        step("ping");
    }

    /**
     * None of these methods is final, so a runner may override one; an override that does not call
     * super records nothing for that step.
     */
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

    public void reconcileDelta() {
        step("reconcileDelta");
    }

    public void refreshToken() {
        step("refreshToken");
    }

    public void reindexTable() {
        step("reindexTable");
    }

    public void reloadConfig() {
        step("reloadConfig");
    }

    public void requestPages() {
        step("requestPages");
    }

    /**
     * reset only records the name; it clears no state here, since this class holds none.
     */
    public void reset() {
        step("reset");
    }

    public void resolveHosts() {
        step("resolveHosts");
    }

    public void rewind() {
        step("rewind");
    }

    public void rotateLogs() {
        step("rotateLogs");
    }

    public void scheduleRetry() {
        step("scheduleRetry");
    }

    public void seal() {
        step("seal");
    }

    public void sealBatch() {
        step("sealBatch");
    }

    public void seedRandom() {
        step("seedRandom");
    }

    public void sendHeartbeat() {
        step("sendHeartbeat");
    }

    /**
     * skip is recorded like any other step rather than suppressing the next one; nothing here
     * reads what was recorded.
     */
    public void skip() {
        step("skip");
    }

    public void sort() {
        step("sort");
    }

    public void store() {
        step("store");
    }

    public void syncClock() {
        step("syncClock");
    }

    public void tickSync() {
        step("tickSync");
    }

    public void trackEvents() {
        step("trackEvents");
    }

    public void updateState() {
        step("updateState");
    }

    public void verify() {
        step("verify");
    }

    public void verifyChecksums() {
        step("verifyChecksums");
    }

    public void warmEntries() {
        step("warmEntries");
    }

    public void warmUp() {
        step("warmUp");
    }
}
