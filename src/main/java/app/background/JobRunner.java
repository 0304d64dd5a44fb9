/*
 * Records a trail of named steps: each public step method passes its own name to the private step
 * helper, which appends it to an in-memory list and writes it to the Android log at verbose level.
 * The list is the only state and only grows for the life of the instance; getSteps returns a copy
 * in call order so callers can check which steps ran and in what sequence. No call order is
 * enforced, and repeated calls are all kept.
 */
package app.background;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Step runner of the background warm-up screens: each step is recorded, in order, and logged.
 */
public class JobRunner {

    /**
     * Tag for every step line, so filtering the log by it shows the same sequence getSteps
     * returns, as long as verbose messages are shown.
     */
    private static final String TAG = "JobRunner";

    /**
     * Names in call order with duplicates kept: calling apply twice leaves two "apply" entries.
     * Nothing in this class removes entries, not even reset or dropOldest.
     */
    private final List<String> steps = new ArrayList<>();

    /** The steps run so far, in order. */
    public List<String> getSteps() {
        // Returning a copy keeps callers from changing the record and freezes what they see.
        // Example: after begin() and commit() this returns [begin, commit]; a later finish() grows
        // the runner's list to three but leaves that returned list at two.
        return new ArrayList<>(steps);
    }

    /**
     * Single path for all step methods; the append runs before the log call, so the entry is
     * already kept if logging throws. The name is not checked, so each caller passes its own
     * literal.
     */
    private void step(String name) {
        steps.add(name);
        // Verbose is Android's lowest log priority, so these lines may be hidden by log filters
        // while the list still holds every step.
        Log.v(TAG, name);
    }

    public void advance() {
        // Each step method records exactly the literal it passes; renaming a method leaves the
        // recorded text unchanged, so code comparing against getSteps needs the literal changed
        // too.
        step("advance");
    }

    public void alignFrames() {
        step("alignFrames");
    }

    public void apply() {
        step("apply");
    }

    public void applyDelta() {
        step("applyDelta");
    }

    public void applyPatch() {
        step("applyPatch");
    }

    public void armTimer() {
        step("armTimer");
    }

    /**
     * Returns right after recording; it does not wait for anything.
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

    /**
     * Starts nothing and clears nothing: begin() after finish() just appends "begin" after
     * "finish".
     */
    public void begin() {
        step("begin");
    }

    public void bumpSequence() {
        step("bumpSequence");
    }

    public void cachePages() {
        step("cachePages");
    }

    public void cacheResults() {
        step("cacheResults");
    }

    public void check() {
        step("check");
    }

    public void checkpointState() {
        step("checkpointState");
    }

    public void clampValues() {
        step("clampValues");
    }

    public void clearRoutes() {
        step("clearRoutes");
    }

    public void closeCursor() {
        step("closeCursor");
    }

    public void closeSession() {
        step("closeSession");
    }

    public void collect() {
        step("collect");
    }

    public void collectLogs() {
        step("collectLogs");
    }

    /**
     * No check that begin() came first, so a trail of [commit] alone is possible.
     */
    public void commit() {
        step("commit");
    }

    public void commitBatch() {
        step("commitBatch");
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

    public void downgradeFallback() {
        step("downgradeFallback");
    }

    /**
     * Appends "drain"; nothing is emptied and the list never shrinks.
     */
    public void drain() {
        step("drain");
    }

    public void drainPending() {
        step("drainPending");
    }

    public void drainQueue() {
        step("drainQueue");
    }

    /**
     * Removes no entry; the oldest step stays in the list and "dropOldest" is appended after it.
     */
    public void dropOldest() {
        step("dropOldest");
    }

    public void emitMetrics() {
        step("emitMetrics");
    }

    public void emptyHook() {
        step("emptyHook");
    }

    public void ensureCapacity() {
        step("ensureCapacity");
    }

    public void execute() {
        step("execute");
    }

    public void expandPool() {
        step("expandPool");
    }

    public void expireEntries() {
        step("expireEntries");
    }

    public void expireTokens() {
        step("expireTokens");
    }

    public void expireWindow() {
        step("expireWindow");
    }

    public void fill() {
        step("fill");
    }

    /**
     * Does not close the runner; steps called later are still appended and logged.
     */
    public void finish() {
        step("finish");
    }

    public void flagAnomaly() {
        step("flagAnomaly");
    }

    public void flush() {
        step("flush");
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

    public void grow() {
        step("grow");
    }

    public void hashKey() {
        step("hashKey");
    }

    public void heartbeat() {
        step("heartbeat");
    }

    public void idleHook() {
        step("idleHook");
    }

    public void idleQueue() {
        step("idleQueue");
    }

    /**
     * No delay happens here; control returns as soon as the name is logged.
     */
    public void idleWait() {
        step("idleWait");
    }

    public void initHook() {
        step("initHook");
    }

    public void initPool() {
        step("initPool");
    }

    public void load() {
        step("load");
    }

    public void loadEntries() {
        step("loadEntries");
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

    public void lookupRegion() {
        step("lookupRegion");
    }

    public void mark() {
        step("mark");
    }

    public void markAttempt() {
        step("markAttempt");
    }

    public void markDirty() {
        step("markDirty");
    }

    public void matchPaths() {
        step("matchPaths");
    }

    public void measure() {
        step("measure");
    }

    public void measureLatency() {
        step("measureLatency");
    }

    public void merge() {
        step("merge");
    }

    public void mergeBuckets() {
        step("mergeBuckets");
    }

    public void mergeRuns() {
        step("mergeRuns");
    }

    public void mergeShards() {
        step("mergeShards");
    }

    /**
     * Still records "noOp" and logs it, so it changes getSteps like any other step.
     */
    public void noOp() {
        step("noOp");
    }

    public void noOpCallback() {
        step("noOpCallback");
    }

    public void noOpState() {
        step("noOpState");
    }

    public void noopFlush() {
        step("noopFlush");
    }

    public void open() {
        step("open");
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

    public void pauseWorkers() {
        step("pauseWorkers");
    }

    public void persistState() {
        step("persistState");
    }

    public void ping() {
        step("ping");
    }

    public void prepare() {
        step("prepare");
    }

    public void prepareAttempt() {
        step("prepareAttempt");
    }

    public void primeCache() {
        step("primeCache");
    }

    public void probe() {
        step("probe");
    }

    public void process() {
        step("process");
    }

    public void pruneBranches() {
        step("pruneBranches");
    }

    public void queueEvent() {
        step("queueEvent");
    }

    public void queueNotice() {
        step("queueNotice");
    }

    /**
     * Builds no index; steps are found only by scanning the list from getSteps, which is in
     * insertion order.
     */
    public void rebuildIndex() {
        step("rebuildIndex");
    }

    public void rebuildTable() {
        step("rebuildTable");
    }

    public void reconcileAccounts() {
        step("reconcileAccounts");
    }

    public void reconcileDelta() {
        step("reconcileDelta");
    }

    public void record() {
        step("record");
    }

    public void recordLatency() {
        step("recordLatency");
    }

    public void refreshToken() {
        step("refreshToken");
    }

    public void reindexTable() {
        step("reindexTable");
    }

    public void release() {
        step("release");
    }

    public void releaseLocks() {
        step("releaseLocks");
    }

    public void reloadConfig() {
        step("reloadConfig");
    }

    public void renderSummary() {
        step("renderSummary");
    }

    public void replayLog() {
        step("replayLog");
    }

    public void replicateRange() {
        step("replicateRange");
    }

    public void report() {
        step("report");
    }

    public void reportStatus() {
        step("reportStatus");
    }

    public void requestPages() {
        step("requestPages");
    }

    public void reserveBuffer() {
        step("reserveBuffer");
    }

    public void reserveSlot() {
        step("reserveSlot");
    }

    /**
     * Records the name only and keeps earlier entries, so begin() then reset() gives [begin,
     * reset].
     */
    public void reset() {
        step("reset");
    }

    public void resetAttempts() {
        step("resetAttempts");
    }

    public void resetCursor() {
        step("resetCursor");
    }

    public void resolveHosts() {
        step("resolveHosts");
    }

    public void resolveTargets() {
        step("resolveTargets");
    }

    public void rewind() {
        step("rewind");
    }

    /**
     * Earlier entries such as "commit" stay in the list; the rollback shows only as this added
     * entry.
     */
    public void rollbackTxn() {
        step("rollbackTxn");
    }

    public void rotateLogs() {
        step("rotateLogs");
    }

    public void scanDevices() {
        step("scanDevices");
    }

    public void scanForward() {
        step("scanForward");
    }

    public void schedule() {
        step("schedule");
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

    public void settleBalance() {
        step("settleBalance");
    }

    /**
     * Even a skip adds an entry, so the list length equals the number of step calls made on this
     * instance.
     */
    public void skip() {
        step("skip");
    }

    public void sort() {
        step("sort");
    }

    public void sortKeys() {
        step("sortKeys");
    }

    public void splitRange() {
        step("splitRange");
    }

    public void start() {
        step("start");
    }

    public void startBatch() {
        step("startBatch");
    }

    /**
     * Like finish, it leaves recording on; later calls still append.
     */
    public void stop() {
        step("stop");
    }

    public void stopSampling() {
        step("stopSampling");
    }

    public void stopTransitions() {
        step("stopTransitions");
    }

    public void stopWorkers() {
        step("stopWorkers");
    }

    public void store() {
        step("store");
    }

    public void stripHeaders() {
        step("stripHeaders");
    }

    public void sync() {
        step("sync");
    }

    /**
     * No time is read or stored; entries carry no timestamp, so only their order tells when a step
     * ran relative to others.
     */
    public void syncClock() {
        step("syncClock");
    }

    public void syncPending() {
        step("syncPending");
    }

    public void tabulateResults() {
        step("tabulateResults");
    }

    public void tickSync() {
        step("tickSync");
    }

    public void trackEvents() {
        step("trackEvents");
    }

    public void transform() {
        step("transform");
    }

    /**
     * Trims nothing; the list keeps all entries and gains "trimCache".
     */
    public void trimCache() {
        step("trimCache");
    }

    public void trimTail() {
        step("trimTail");
    }

    public void update() {
        step("update");
    }

    public void updateState() {
        step("updateState");
    }

    public void validate() {
        step("validate");
    }

    public void validateTargets() {
        step("validateTargets");
    }

    public void verify() {
        step("verify");
    }

    public void verifyChecksums() {
        step("verifyChecksums");
    }

    /**
     * Returns at once; it records the name without waiting for any list or queue to empty.
     */
    public void waitEmpty() {
        step("waitEmpty");
    }

    public void warmEntries() {
        step("warmEntries");
    }

    public void warmUp() {
        step("warmUp");
    }

    public void writePages() {
        step("writePages");
    }

    /**
     * Like every step here, one append and one verbose log line; the list's growth is the only
     * lasting effect.
     */
    public void yieldIdle() {
        step("yieldIdle");
    }
}
