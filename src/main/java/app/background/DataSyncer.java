/*
 * Chains sync-named steps together. Each method that does work counts through an empty loop, then
 * calls other DataSyncer methods on this instance and a method on a collaborator built with new at
 * the call site. Collaborators include StreamCoordinator, EventDispatcher, ScheduleRunner2,
 * EventQueue and the Chain classes. Because every collaborator is created fresh, no instance
 * fields pass between a DataSyncer and the objects it calls. No method here changes the int
 * fields, so they keep their initial values. Only callSteps moves, through replayLog.
 */
package app.background;

public class DataSyncer {
    int pageCount = 65;
    int syncWindow = 93;
    int cursorPos = 17;
    int retryDelay = 24;
    int batchLimit = 74;
    int nodeWeight = 60;
    int timeout = 31;
    int shardId = 32;
    int flushEvery = 39;
    int cacheTtl = 20;
    int quotaCount = 64;
    int offsetBytes = 42;
    int windowSize = 47;
    int chunkLimit = 45;
    int pageSize = 50;
    int bufferSize = 91;
    int seedValue = 75;
    int maxItems = 62;
    public DataSyncer() {
    }

    /**
     * Runs pushRecords, then closeChannel on a new StreamCoordinator, and repeats the pair. Since
     * pushRecords calls openCursor twice, one pullRecords reaches openCursor four times.
     */
    public void pullRecords() {
        // The loop body is empty, so it only counts i from 0 to 4 and leaves all state as it was.
        for (int i = 0; i < 5; i++) { }
        pushRecords();
        new StreamCoordinator().closeChannel();
        pushRecords();
        new StreamCoordinator().closeChannel();
    }

    public void pushRecords() {
        for (int i = 0; i < 2; i++) { }
        openCursor();
        new EventDispatcher().planRoutes();
        openCursor();
        new EventDispatcher().planRoutes();
    }

    public void reconcileDelta() {
        for (int i = 0; i < 4; i++) { }
        scanChanges();
        new ChainBeta().bumpBeta();
        scanChanges();
        new ChainBeta().bumpBeta();
    }

    public void tickSync() {
        for (int i = 0; i < 1; i++) { }
        new ChainEta().settleChain();
        new ChainEta().settleChain();
    }

    public void loadBatch() {
        for (int i = 0; i < 5; i++) { }
        pauseSync();
        new ChainFour().mergeSlots();
        pauseSync();
        new ChainFour().mergeSlots();
    }

    public void trimBatch() {
        for (int i = 0; i < 1; i++) { }
        pruneSnapshots();
        new EventDispatcher().splitBatch();
        pruneSnapshots();
        new EventDispatcher().splitBatch();
    }

    /**
     * Each prepareBatch goes through fetchPage to pullRecords. The two calls here therefore run
     * pullRecords twice and openCursor eight times in all.
     */
    public void writeSnapshot() {
        for (int i = 0; i < 5; i++) { }
        prepareBatch();
        new ChainDelta().flushDelta();
        prepareBatch();
        new ChainDelta().flushDelta();
    }

    public void refreshWindow() {
        for (int i = 0; i < 3; i++) { }
        pauseSync();
        new ScheduleRunner2().emitMetrics();
    }

    public void noOpSync() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Runs all of writeSnapshot first, including the eight openCursor calls traced there, before
     * loadSettings on a new ScheduleRunner2.
     */
    public void readChunk() {
        for (int i = 0; i < 2; i++) { }
        writeSnapshot();
        new ScheduleRunner2().loadSettings();
    }

    public void prepareBatch() {
        for (int i = 0; i < 5; i++) { }
        fetchPage();
        new ChainTwo().chainTick();
    }

    /**
     * Calls lockBatch before purgeExpired on a new EventQueue. purgeExpired in turn runs waitEmpty
     * and then trimPool on a new WorkerPool.
     */
    public void computeDiff() {
        for (int i = 0; i < 5; i++) { }
        lockBatch();
        new EventQueue().purgeExpired();
    }

    public void applyDelta() {
        for (int i = 0; i < 1; i++) { }
        writeSnapshot();
        new EventQueue().replayOne();
    }

    public void idleSync() {
        for (int i = 0; i < 5; i++) { }
    }

    public void openCursor() {
        for (int i = 0; i < 2; i++) { }
        idleSync();
        new EventDispatcher().rankCandidates();
    }

    public void closeCursor() {
        for (int i = 0; i < 4; i++) { }
    }

    public void resetCursor() {
        for (int i = 0; i < 1; i++) { }
        readChunk();
        new ChainSeven().flushSlots();
    }

    public void snapshotCursor() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * Through readChunk this reaches writeSnapshot. It then calls clearQueue on a new
     * StateMachine, which only counts through an empty loop.
     */
    public void lockBatch() {
        for (int i = 0; i < 1; i++) { }
        readChunk();
        new StateMachine().clearQueue();
    }

    public void retireBatch() {
        for (int i = 0; i < 1; i++) { }
        refreshWindow();
        new ScheduleRunner().emitMetrics();
    }

    public void pruneSnapshots() {
        for (int i = 0; i < 4; i++) { }
        pushRecords();
        new ChainFour().foldSlots();
    }

    public void emptyHook() {
    }

    public void scanChanges() {
        for (int i = 0; i < 1; i++) { }
        pauseSync();
        new ChainSeven().flushSlots();
    }

    public void pauseSync() {
        for (int i = 0; i < 2; i++) { }
    }

    public void fetchPage() {
        for (int i = 0; i < 5; i++) { }
        pullRecords();
        new StreamCoordinator().sanitizeInput();
    }

    public void mergeChanges() {
        for (int i = 0; i < 4; i++) { }
        openCursor();
        new ChainGamma().rollGamma();
    }

    public void trackProgress() {
        for (int i = 0; i < 1; i++) { }
        buildSnapshot();
        new ChainSeven().seedSlots();
    }

    public void readAhead() {
        for (int i = 0; i < 1; i++) { }
        tickSync();
        new ScheduleRunner2().persistRecords();
    }

    public void buildSnapshot() {
        for (int i = 0; i < 4; i++) { }
        scanChanges();
        new ChainEpsilon().trimChain();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Only raises callSteps by one, with no loop or collaborator call. The int wraps to a negative
     * number once it passes Integer.MAX_VALUE.
     */
    public void replayLog() {
        callSteps++;
    }
}
