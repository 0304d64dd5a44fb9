/*
 * Counts calls by name in a map owned by each instance. Every public method other than getCount
 * passes its own method name to step, which adds one to that name's entry. getCount reads the
 * entry and reports 0 for a name never recorded. Both take the instance lock, so increments from
 * several threads are not lost.
 */
package app.background;

import java.util.HashMap;
import java.util.Map;

/**
 * Step recorder of the background job chains: every named step they run is counted here (per
 * dispatcher); {@link #getCount(String)} tells how often a step ran. No step does any other
 * work.
 */
public class EventDispatcher {

    /**
     * Keyed by step name. A name appears only after its first call, and its Integer is replaced on
     * each call, never changed in place.
     */
    private final Map<String, Integer> counts = new HashMap<>();

    /** How often the named step ran on this dispatcher. */
    public synchronized int getCount(String step) {
        // Names are matched exactly, case included; a null or unknown name gives 0.
        Integer n = counts.get(step);
        return n == null ? 0 : n;
    }

    /**
     * The method is private, so counts change only through the named step methods.
     */
    private synchronized void step(String name) {
        // The read and the put happen under one lock, so two threads calling the same step raise
        // its count by two. Without the lock, one increment could be lost.
        Integer n = counts.get(name);
        // The first call stores 1 and each later call adds one; at Integer.MAX_VALUE the next call
        // wraps the count to Integer.MIN_VALUE.
        counts.put(name, n == null ? 1 : n + 1);
    }

    public void aggregateStats() {
        // Example: two calls leave getCount("aggregateStats") at 2.
        step("aggregateStats");
    }

    public void balanceQuota() {
        step("balanceQuota");
    }

    public void buildDigest() {
        step("buildDigest");
    }

    public void buildRoutes() {
        step("buildRoutes");
    }

    public void buildTrees() {
        step("buildTrees");
    }

    public void chunkData() {
        step("chunkData");
    }

    public void clearMarks() {
        step("clearMarks");
    }

    public void collectSamples() {
        step("collectSamples");
    }

    public void compactRuns() {
        step("compactRuns");
    }

    public void countRows() {
        step("countRows");
    }

    public void decodeFrames() {
        step("decodeFrames");
    }

    public void decodeRecords() {
        step("decodeRecords");
    }

    /**
     * Counts a call under "dispatch"; nothing is handed to anyone.
     */
    public void dispatch() {
        step("dispatch");
    }

    public void drainPending() {
        step("drainPending");
    }

    public void emitMetrics() {
        step("emitMetrics");
    }

    public void encodeFrames() {
        step("encodeFrames");
    }

    public void estimateCost() {
        step("estimateCost");
    }

    public void exportRows() {
        step("exportRows");
    }

    public void fetchBatch() {
        step("fetchBatch");
    }

    public void fillGaps() {
        step("fillGaps");
    }

    public void finalizeRun() {
        step("finalizeRun");
    }

    public void flattenTree() {
        step("flattenTree");
    }

    public void flushIndex() {
        step("flushIndex");
    }

    public void flushLedger() {
        step("flushLedger");
    }

    public void flushQueue() {
        step("flushQueue");
    }

    public void foldCounts() {
        step("foldCounts");
    }

    public void gatherStats() {
        step("gatherStats");
    }

    public void growBuckets() {
        step("growBuckets");
    }

    public void hashBlocks() {
        step("hashBlocks");
    }

    public void initHook() {
        step("initHook");
    }

    public void loadPolicies() {
        step("loadPolicies");
    }

    public void loadSegments() {
        step("loadSegments");
    }

    public void mapSectors() {
        step("mapSectors");
    }

    public void measureDrift() {
        step("measureDrift");
    }

    public void mergeBatches() {
        step("mergeBatches");
    }

    public void mergeShards() {
        step("mergeShards");
    }

    /**
     * Counted under its own name, separately from "reset".
     */
    public void noopReset() {
        step("noopReset");
    }

    public void normalizeRoutes() {
        step("normalizeRoutes");
    }

    public void openStream() {
        step("openStream");
    }

    public void peekHead() {
        step("peekHead");
    }

    /**
     * Counted like any other step; no time or reply is kept.
     */
    public void ping() {
        step("ping");
    }

    public void placeOrders() {
        step("placeOrders");
    }

    public void planPhase() {
        step("planPhase");
    }

    public void planRoutes() {
        step("planRoutes");
    }

    public void pollSockets() {
        step("pollSockets");
    }

    public void primeCache() {
        step("primeCache");
    }

    public void pruneCache() {
        step("pruneCache");
    }

    public void pruneLeases() {
        step("pruneLeases");
    }

    /**
     * Only the "publish" count changes.
     */
    public void publish() {
        step("publish");
    }

    public void rankCandidates() {
        step("rankCandidates");
    }

    public void rankNodes() {
        step("rankNodes");
    }

    public void readHeaders() {
        step("readHeaders");
    }

    public void reconcileAccounts() {
        step("reconcileAccounts");
    }

    public void recycleNodes() {
        step("recycleNodes");
    }

    /**
     * Records the call and nothing else; no receiver list exists here.
     */
    public void register() {
        step("register");
    }

    public void reindexKeys() {
        step("reindexKeys");
    }

    /**
     * Only counts the call; nothing is forwarded.
     */
    public void relay() {
        step("relay");
    }

    public void reloadConfig() {
        step("reloadConfig");
    }

    public void replayLog() {
        step("replayLog");
    }

    public void reserveBlocks() {
        step("reserveBlocks");
    }

    /**
     * Counts a call under "reset" and leaves every other count as it is; nothing in this class
     * ever clears or lowers a count.
     */
    public void reset() {
        step("reset");
    }

    public void resizeTable() {
        step("resizeTable");
    }

    public void retainLeases() {
        step("retainLeases");
    }

    public void rotateKeys() {
        step("rotateKeys");
    }

    public void routeEvent() {
        step("routeEvent");
    }

    public void scanIndex() {
        step("scanIndex");
    }

    public void scanKeys() {
        step("scanKeys");
    }

    public void sealStage() {
        step("sealStage");
    }

    public void shiftWindow() {
        step("shiftWindow");
    }

    public void signRequests() {
        step("signRequests");
    }

    public void sortRuns() {
        step("sortRuns");
    }

    public void spillLog() {
        step("spillLog");
    }

    public void spillPages() {
        step("spillPages");
    }

    public void splitBatch() {
        step("splitBatch");
    }

    public void stageRoutes() {
        step("stageRoutes");
    }

    public void stampEvent() {
        step("stampEvent");
    }

    public void stitchRanges() {
        step("stitchRanges");
    }

    public void summarizeRuns() {
        step("summarizeRuns");
    }

    public void sweepCache() {
        step("sweepCache");
    }

    public void sweepStale() {
        step("sweepStale");
    }

    public void tallyVotes() {
        step("tallyVotes");
    }

    /**
     * Counts ticks only; no time is recorded.
     */
    public void tickHeartbeat() {
        step("tickHeartbeat");
    }

    public void tickLedger() {
        step("tickLedger");
    }

    public void trimBuffers() {
        step("trimBuffers");
    }

    public void trimPool() {
        step("trimPool");
    }

    public void tuneThreads() {
        step("tuneThreads");
    }

    /**
     * Counts under "unregister"; the "register" count is not lowered.
     */
    public void unregister() {
        step("unregister");
    }

    public void updateSequence() {
        step("updateSequence");
    }

    public void verifyChecksums() {
        step("verifyChecksums");
    }

    public void verifyPeers() {
        step("verifyPeers");
    }

    public void warmCaches() {
        step("warmCaches");
    }

    /**
     * Last of the steps; getCount("weighPaths") reports how often it ran.
     */
    public void weighPaths() {
        step("weighPaths");
    }
}
