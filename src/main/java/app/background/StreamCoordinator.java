/*
 * Nested void call chains that fan out through this class and into other background classes. Most
 * methods run a local helper and then one method on a newly created instance elsewhere, and the
 * first twelve repeat that pair twice. The doubling compounds at each level, so a single top-level
 * call can reach a leaf many times. Chains end locally at joinThreads and flushSockets.
 * Cross-class calls all use fresh instances, so no state travels with them. The long tail of
 * methods only counts calls in callSteps.
 */
package app.background;

public class StreamCoordinator {
    int valueA = 53;
    int valueB = 61;
    int valueC = 91;
    int valueD = 47;
    int valueE = 47;
    int valueF = 86;
    int valueG = 43;
    int valueH = 78;
    int valueI = 40;
    int valueJ = 43;
    int valueK = 21;
    int valueL = 6;
    int valueM = 80;
    int valueN = 42;
    int valueO = 4;
    int valueP = 94;

    /**
     * Calls snapshotState twice. Each snapshotState runs decodeFrame once, which calls
     * TaskPlanner.closeSession twice, so one ensureCapacity makes four closeSession calls and two
     * JobRunner.emitMetrics calls.
     */
    public void ensureCapacity() {
        for (int i = 0; i < 1; i++) { }
        snapshotState();
        new ChainTheta().buildLayer();
        snapshotState();
        new ChainTheta().buildLayer();
    }

    public void computeDigest() {
        for (int i = 0; i < 3; i++) { }
        snapshotState();
        new ChainSeven().scanLink();
        snapshotState();
        new ChainSeven().scanLink();
    }

    public void encodeFrame() {
        for (int i = 0; i < 5; i++) { }
        joinThreads();
        new ChainEta().popItem();
        joinThreads();
        new ChainEta().popItem();
    }

    public void decodeFrame() {
        for (int i = 0; i < 1; i++) { }
        flushSockets();
        new TaskPlanner().closeSession();
        flushSockets();
        new TaskPlanner().closeSession();
    }

    /**
     * Besides two snapshotState runs, this method calls SessionManager.validateOrder twice. Each
     * of those calls tallyVotes twice, so this adds four JobRunner.trimTail calls.
     */
    public void sanitizeInput() {
        for (int i = 0; i < 3; i++) { }
        snapshotState();
        new SessionManager().validateOrder();
        snapshotState();
        new SessionManager().validateOrder();
    }

    public void normalizeText() {
        for (int i = 0; i < 1; i++) { }
        disarmTimer();
        new TimerWheel().resolvePaths();
        disarmTimer();
        new TimerWheel().resolvePaths();
    }

    /**
     * Calls resumeAll twice. Each resumeAll runs computeDigest, which calls snapshotState twice.
     * That gives four snapshotState runs, four decodeFrame runs and eight TaskPlanner.closeSession
     * calls. wakeWorkers and closeChannel each trigger this whole fan-out.
     */
    public void rebuildTree() {
        for (int i = 0; i < 4; i++) { }
        resumeAll();
        new ChainFour().saveStage();
        resumeAll();
        new ChainFour().saveStage();
    }

    /**
     * reserveSlots runs joinThreads and ChainBeta.holdSlot, so this method makes two holdSlot
     * calls and two ChainSix.lockRow calls.
     */
    public void prefetchPages() {
        for (int i = 0; i < 5; i++) { }
        reserveSlots();
        new ChainSix().lockRow();
        reserveSlots();
        new ChainSix().lockRow();
    }

    /**
     * releaseSlots calls normalizeText once, and normalizeText calls disarmTimer twice. One
     * evictEntries therefore runs disarmTimer four times.
     */
    public void evictEntries() {
        for (int i = 0; i < 5; i++) { }
        releaseSlots();
        new DataSyncer().retireBatch();
        releaseSlots();
        new DataSyncer().retireBatch();
    }

    /**
     * The deepest fan-out in this class. Two mergeSegments runs lead to four evictEntries runs,
     * eight releaseSlots runs, eight normalizeText runs, then sixteen disarmTimer runs and sixteen
     * TimerWheel.resolvePaths calls. That total is sixteen ChainEta.peekItem calls per
     * flushSession.
     */
    public void flushSession() {
        for (int i = 0; i < 5; i++) { }
        mergeSegments();
        new TaskPlanner().trimHistory();
        mergeSegments();
        new TaskPlanner().trimHistory();
    }

    public void mergeSegments() {
        for (int i = 0; i < 4; i++) { }
        evictEntries();
        new ChainOne().linkNodes();
        evictEntries();
        new ChainOne().linkNodes();
    }

    public void snapshotState() {
        for (int i = 0; i < 4; i++) { }
        decodeFrame();
        new JobRunner().emitMetrics();
    }

    public void wakeWorkers() {
        for (int i = 0; i < 5; i++) { }
        rebuildTree();
        new StateMachine().enterMaintenance();
    }

    public void reserveSlots() {
        for (int i = 0; i < 3; i++) { }
        joinThreads();
        new ChainBeta().holdSlot();
    }

    public void releaseSlots() {
        for (int i = 0; i < 3; i++) { }
        normalizeText();
        new ChainAlpha().endPass();
    }

    public void stopWatchdog() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * Runs the flushSession fan-out and then NetworkProbe.weighRanks, which adds NetworkProbe's
     * buildGraph chain. archiveFiles also starts with flushSession.
     */
    public void startWatchdog() {
        for (int i = 0; i < 1; i++) { }
        flushSession();
        new NetworkProbe().weighRanks();
    }

    public void joinThreads() {
        for (int i = 0; i < 1; i++) { }
    }

    public void pauseAll() {
        for (int i = 0; i < 2; i++) { }
        evictEntries();
        new TaskPlanner().snapshotView();
    }

    public void resumeAll() {
        for (int i = 0; i < 1; i++) { }
        computeDigest();
        new ScheduleRunner2().idleCycle();
    }

    public void openChannel() {
        for (int i = 0; i < 4; i++) { }
        dispatchEvents();
        new ChainTheta().mergeLayer();
    }

    public void closeChannel() {
        for (int i = 0; i < 3; i++) { }
        rebuildTree();
        new TaskDispatcher().spinUp();
    }

    public void armTimer() {
        for (int i = 0; i < 5; i++) { }
    }

    public void disarmTimer() {
        for (int i = 0; i < 5; i++) { }
        joinThreads();
        new ChainEta().peekItem();
    }

    public void validateSchema() {
        for (int i = 0; i < 1; i++) { }
        sanitizeInput();
        new TimerWheel().tickScheduler();
    }

    public void migrateRows() {
        for (int i = 0; i < 4; i++) { }
        prefetchPages();
        new ChainEta().moveItem();
    }

    public void replayLog() {
        for (int i = 0; i < 4; i++) { }
        openChannel();
        new JobRunner().commitBatch();
    }

    public void archiveFiles() {
        for (int i = 0; i < 5; i++) { }
        flushSession();
        new EventQueue().pollIdle();
    }

    public void purgeArchive() {
    }

    public void dispatchEvents() {
        for (int i = 0; i < 4; i++) { }
        reserveSlots();
        new TaskPlanner().scheduleNext();
    }

    /**
     * Goes through replayLog, openChannel, dispatchEvents and reserveSlots before ending at
     * joinThreads. NetworkProbe.auditLogs enters this class here.
     */
    public void pollSockets() {
        for (int i = 0; i < 4; i++) { }
        replayLog();
        new ChainEta().copyItem();
    }

    public void flushSockets() {
        for (int i = 0; i < 4; i++) { }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Every method from here to the end of the class only adds one to callSteps and calls nothing
     * else.
     */
    public void advance() {
        callSteps++;
    }

    public void align() {
        callSteps++;
    }

    public void auditLog() {
        callSteps++;
    }

    public void balance() {
        callSteps++;
    }

    public void begin() {
        callSteps++;
    }

    public void bindSession() {
        callSteps++;
    }

    public void buffer() {
        callSteps++;
    }

    public void close() {
        callSteps++;
    }

    public void closePipes() {
        callSteps++;
    }

    public void closeStreams() {
        callSteps++;
    }

    public void commit() {
        callSteps++;
    }

    public void compactTree() {
        callSteps++;
    }

    public void decodeHeader() {
        callSteps++;
    }

    public void deriveKeys() {
        callSteps++;
    }

    public void detach() {
        callSteps++;
    }

    public void drain() {
        callSteps++;
    }

    public void emit() {
        callSteps++;
    }

    public void end() {
        callSteps++;
    }

    public void expand() {
        callSteps++;
    }

    public void expireTokens() {
        callSteps++;
    }

    public void finish() {
        callSteps++;
    }

    public void flush() {
        callSteps++;
    }

    public void gather() {
        callSteps++;
    }

    public void gatherStats() {
        callSteps++;
    }

    public void hashKey() {
        callSteps++;
    }

    public void hashPayload() {
        callSteps++;
    }

    public void hold() {
        callSteps++;
    }

    public void inspectRecords() {
        callSteps++;
    }

    public void join() {
        callSteps++;
    }

    public void keep() {
        callSteps++;
    }

    public void mark() {
        callSteps++;
    }

    public void measureLatency() {
        callSteps++;
    }

    public void merge() {
        callSteps++;
    }

    public void notifyPeers() {
        callSteps++;
    }

    public void open() {
        callSteps++;
    }

    public void pause() {
        callSteps++;
    }

    public void pingWatchdog() {
        callSteps++;
    }

    public void poll() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void queue() {
        callSteps++;
    }

    public void reconcileLedger() {
        callSteps++;
    }

    public void refresh() {
        callSteps++;
    }

    public void release() {
        callSteps++;
    }

    public void releaseBuffers() {
        callSteps++;
    }

    public void reset() {
        callSteps++;
    }

    public void resetCounters() {
        callSteps++;
    }

    public void resetCursor() {
        callSteps++;
    }

    public void resume() {
        callSteps++;
    }

    public void rewind() {
        callSteps++;
    }

    public void rewindStream() {
        callSteps++;
    }

    public void seal() {
        callSteps++;
    }

    public void seek() {
        callSteps++;
    }

    public void settle() {
        callSteps++;
    }

    public void sync() {
        callSteps++;
    }

    public void trim() {
        callSteps++;
    }

    public void trimCache() {
        callSteps++;
    }

    public void trimPool() {
        callSteps++;
    }

    public void trimTail() {
        callSteps++;
    }

    public void update() {
        callSteps++;
    }

    public void updateChecksum() {
        callSteps++;
    }

    public void verify() {
        callSteps++;
    }

    public void warmPages() {
        callSteps++;
    }

    public void watch() {
        callSteps++;
    }
}
