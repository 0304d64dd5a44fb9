/*
 * Records its own longer set of steps directly on StepLog rather than on ChainSteps, so it has
 * only the steps it declares. Each method appends its own name to the step list and logs it at
 * verbose level under the tag IndexBuilder. No method does other work, holds other state or checks
 * the order of calls. Some names also appear in ChainSteps (begin, commit, finish, prepare,
 * reset), but the two classes are unrelated, and each instance keeps its own list.
 */
package background;

/**
 * Step runner of the background warm-up screens: each step is recorded, in order, and logged.
 */
public class IndexBuilder extends StepLog {

    /**
     * The tag is fixed, so all instances log under the same tag while each keeps a separate step
     * list.
     */
    public IndexBuilder() {
        super("IndexBuilder");
    }

    public void alignFrames() {
        step("alignFrames");
    }

    public void applyPatch() {
        step("applyPatch");
    }

    /**
     * begin records a step but starts nothing, so the steps after it need not follow it.
     */
    public void begin() {
        step("begin");
    }

    public void cacheResults() {
        step("cacheResults");
    }

    public void clearRoutes() {
        step("clearRoutes");
    }

    public void commit() {
        step("commit");
    }

    public void drain() {
        step("drain");
    }

    /**
     * drain and drainQueue are separate steps: calling drain then drainQueue records ["drain",
     * "drainQueue"].
     */
    public void drainQueue() {
        step("drainQueue");
    }

    public void ensureCapacity() {
        step("ensureCapacity");
    }

    public void expireEntries() {
        step("expireEntries");
    }

    public void fill() {
        step("fill");
    }

    public void finish() {
        step("finish");
    }

    public void flush() {
        step("flush");
    }

    public void flushBuffers() {
        step("flushBuffers");
    }

    public void grow() {
        step("grow");
    }

    public void heartbeat() {
        step("heartbeat");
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

    public void loadKeys() {
        step("loadKeys");
    }

    public void loadRoutes() {
        step("loadRoutes");
    }

    public void lockQueue() {
        step("lockQueue");
    }

    public void lockResource() {
        step("lockResource");
    }

    public void logMisses() {
        step("logMisses");
    }

    public void logTransfer() {
        step("logTransfer");
    }

    public void markDirty() {
        step("markDirty");
    }

    public void matchPaths() {
        step("matchPaths");
    }

    public void measureLatency() {
        step("measureLatency");
    }

    public void mergeRuns() {
        step("mergeRuns");
    }

    /**
     * Even the no-op steps add an entry, so they appear in getSteps and in the log.
     */
    public void noOp() {
        step("noOp");
    }

    public void noOpState() {
        step("noOpState");
    }

    public void openStream() {
        step("openStream");
    }

    public void prepare() {
        step("prepare");
    }

    public void primeCache() {
        step("primeCache");
    }

    public void pruneBranches() {
        step("pruneBranches");
    }

    public void queueEvent() {
        step("queueEvent");
    }

    public void rebuildIndex() {
        step("rebuildIndex");
    }

    public void rebuildTable() {
        step("rebuildTable");
    }

    /**
     * release only records the step and frees nothing.
     */
    public void release() {
        step("release");
    }

    public void renderSummary() {
        step("renderSummary");
    }

    public void replayLog() {
        step("replayLog");
    }

    public void reportStatus() {
        step("reportStatus");
    }

    /**
     * reset records a step and keeps the earlier entries, so the list only ever grows.
     */
    public void reset() {
        step("reset");
    }

    public void resolveTargets() {
        step("resolveTargets");
    }

    public void rewind() {
        step("rewind");
    }

    public void scanDevices() {
        step("scanDevices");
    }

    public void scanForward() {
        step("scanForward");
    }

    public void sealBatch() {
        step("sealBatch");
    }

    public void sortKeys() {
        step("sortKeys");
    }

    public void splitRange() {
        step("splitRange");
    }

    public void startBatch() {
        step("startBatch");
    }

    /**
     * The stop steps stop nothing, and calls made after them are still recorded.
     */
    public void stopSampling() {
        step("stopSampling");
    }

    public void stopTransitions() {
        step("stopTransitions");
    }

    public void stopWorkers() {
        step("stopWorkers");
    }

    public void syncClock() {
        step("syncClock");
    }

    public void syncPending() {
        step("syncPending");
    }

    public void trimCache() {
        step("trimCache");
    }

    public void validateTargets() {
        step("validateTargets");
    }

    public void waitEmpty() {
        step("waitEmpty");
    }

    public void writePages() {
        step("writePages");
    }

    /**
     * The last declared step; as with the rest, the order of records is the order in which the
     * caller invokes them.
     */
    public void yieldIdle() {
        step("yieldIdle");
    }
}
