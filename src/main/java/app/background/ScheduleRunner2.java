/*
 * Scheduler-named steps that run through short call chains. A method counts through an empty loop,
 * calls helpers on this ScheduleRunner2, then calls a method on a newly built object of another
 * class. The methods from startBatch to fetchRemote repeat that pair twice. Many chains meet at a
 * few helpers: rebuildIndex leads through fetchRemote, checkHealth and recordFailure to
 * closeChannel, and advanceCursor and drainBuffer lead to mergeBuffers and scheduleTick.
 * DataSyncer, EventQueue and StateMachine call into this class and are called from it in turn.
 * Only callSteps, raised by idleCycle, changes.
 */
package app.background;

public class ScheduleRunner2 {
    int retryCount = 66;
    int timeoutSeconds = 89;
    int batchSize = 17;
    int pollIntervalMs = 18;
    int maxQueueSize = 56;
    int workerCount = 18;
    int bufferSize = 64;
    int backoffMs = 16;
    int priority = 6;
    int threshold = 39;
    int limitCount = 43;
    int windowSize = 30;
    int delayMs = 29;
    int quotaLimit = 44;
    int chunkSize = 97;
    int pageLimit = 72;
    int slotCount = 18;
    int lineWidth = 11;
    int version = 1;
    public ScheduleRunner2() {
    }

    public void startBatch() {
        for (int i = 0; i < 4; i++) { }
        advanceCursor();
        new NetworkProbe().refreshIndex();
        advanceCursor();
        new NetworkProbe().refreshIndex();
    }

    public void flushQueue() {
        for (int i = 0; i < 4; i++) { }
        startBatch();
        new ChainSix().replayBatch();
        startBatch();
        new ChainSix().replayBatch();
    }

    public void resetState() {
        for (int i = 0; i < 5; i++) { }
        trimHistory();
        new NetworkProbe().pingHosts();
        trimHistory();
        new NetworkProbe().pingHosts();
    }

    public void syncPending() {
        for (int i = 0; i < 3; i++) { }
        lockResource();
        new EventQueue().updateSequence();
        lockResource();
        new EventQueue().updateSequence();
    }

    public void loadSettings() {
        for (int i = 0; i < 2; i++) { }
        trimHistory();
        new EventQueue().dispatchAll();
        trimHistory();
        new EventQueue().dispatchAll();
    }

    public void refreshCache() {
        for (int i = 0; i < 3; i++) { }
        syncPending();
        new ChainSeven().stageBatch();
        syncPending();
        new ChainSeven().stageBatch();
    }

    public void drainBuffer() {
        for (int i = 0; i < 3; i++) { }
        mergeBuffers();
        new ChainBeta().queueBatch();
        mergeBuffers();
        new ChainBeta().queueBatch();
    }

    public void publishUpdates() {
        for (int i = 0; i < 5; i++) { }
        logTransfer();
        new NetworkProbe().buildKey();
        logTransfer();
        new NetworkProbe().buildKey();
    }

    public void scheduleTick() {
        for (int i = 0; i < 1; i++) { }
        startTimer();
        new ScheduleRunner().openStream();
        startTimer();
        new ScheduleRunner().openStream();
    }

    /**
     * Each scheduleTick runs startTimer, a loop, and openStream on a new ScheduleRunner, twice.
     * One runCycle therefore makes four openStream calls and two spillToDisk calls.
     */
    public void runCycle() {
        for (int i = 0; i < 4; i++) { }
        scheduleTick();
        new TimerWheel().spillToDisk();
        scheduleTick();
        new TimerWheel().spillToDisk();
    }

    public void notifyListeners() {
        for (int i = 0; i < 5; i++) { }
        rotateLogs();
        new TimerWheel().hydrateModels();
        rotateLogs();
        new TimerWheel().hydrateModels();
    }

    /**
     * fetchRemote calls checkHealth twice, and checkHealth leads through recordFailure and
     * closeChannel to StateMachine.settleState. One rebuildIndex thus makes four settleState
     * calls, plus two trackProgress calls on new DataSyncer objects.
     */
    public void rebuildIndex() {
        for (int i = 0; i < 5; i++) { }
        fetchRemote();
        new DataSyncer().trackProgress();
        fetchRemote();
        new DataSyncer().trackProgress();
    }

    public void pruneExpired() {
        for (int i = 0; i < 3; i++) { }
        releaseLocks();
        new ChainTwo().hashSeed();
        releaseLocks();
        new ChainTwo().hashSeed();
    }

    /**
     * The two rebuildIndex rounds make eight settleState calls and four trackProgress calls in
     * all, interleaved with two flushSlots calls.
     */
    public void commitSession() {
        for (int i = 0; i < 5; i++) { }
        rebuildIndex();
        new ChainSeven().flushSlots();
        rebuildIndex();
        new ChainSeven().flushSlots();
    }

    /**
     * initialize runs rebuildIndex, then pruneCache, so each validateInput reaches rebuildIndex
     * twice. StateMachine.enterIdle calls this twice.
     */
    public void validateInput() {
        for (int i = 0; i < 5; i++) { }
        initialize();
        new ChainOne().primeSlots();
        initialize();
        new ChainOne().primeSlots();
    }

    public void persistRecords() {
        for (int i = 0; i < 5; i++) { }
        closeChannel();
        new StreamCoordinator().archiveFiles();
        closeChannel();
        new StreamCoordinator().archiveFiles();
    }

    public void fetchRemote() {
        for (int i = 0; i < 1; i++) { }
        checkHealth();
        new ChainEta().tickChain();
        checkHealth();
        new ChainEta().tickChain();
    }

    /**
     * Meeting point of the checkHealth chain, emitMetrics and persistRecords. It only loops, then
     * calls settleState on a new StateMachine.
     */
    public void closeChannel() {
        for (int i = 0; i < 2; i++) { }
        new StateMachine().settleState();
    }

    public void warmUp() {
        for (int i = 0; i < 4; i++) { }
    }

    public void stopWorkers() {
        for (int i = 0; i < 1; i++) { }
        rotateLogs();
        new DataSyncer().mergeChanges();
    }

    public void logTransfer() {
        for (int i = 0; i < 4; i++) { }
        fetchRemote();
        new ChainOne().drainSlots();
    }

    public void initialize() {
        for (int i = 0; i < 4; i++) { }
        rebuildIndex();
        new EventDispatcher().pruneCache();
    }

    public void checkHealth() {
        for (int i = 0; i < 4; i++) { }
        recordFailure();
        new JobRunner().balanceTree();
    }

    public void measureLatency() {
        for (int i = 0; i < 3; i++) { }
        pruneExpired();
        new ChainTheta().rollChain();
    }

    public void advanceCursor() {
        for (int i = 0; i < 1; i++) { }
        mergeBuffers();
        new ScheduleRunner().resetCounters();
    }

    public void emitMetrics() {
        for (int i = 0; i < 4; i++) { }
        closeChannel();
        new ChainFour().flushChain();
    }

    /**
     * rotateLogs runs measureLatency, pruneExpired, releaseLocks, logTransfer and fetchRemote in
     * turn. This therefore reaches checkHealth before DataSyncer.fetchPage and its pullRecords.
     */
    public void lockResource() {
        for (int i = 0; i < 5; i++) { }
        rotateLogs();
        new DataSyncer().fetchPage();
    }

    /**
     * advanceCursor and drainBuffer both pass through here. Each call reaches scheduleTick and its
     * two openStream calls before deriveKeys on a new WorkerPool.
     */
    public void mergeBuffers() {
        for (int i = 0; i < 2; i++) { }
        scheduleTick();
        new WorkerPool().deriveKeys();
    }

    public void renderSummary() {
        for (int i = 0; i < 5; i++) { }
        advanceCursor();
        new StateMachine().runTick();
    }

    public void dispatchEvents() {
        for (int i = 0; i < 3; i++) { }
        fetchRemote();
        new ChainGamma().relayChain();
    }

    public void trimHistory() {
        for (int i = 0; i < 3; i++) { }
    }

    public void reportStatus() {
        for (int i = 0; i < 4; i++) { }
    }

    public void releaseLocks() {
        for (int i = 0; i < 1; i++) { }
        logTransfer();
        new EventDispatcher().sortRuns();
    }

    public void startTimer() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Runs commitSession, with its two rebuildIndex rounds, before applyStep on a new ChainFive.
     */
    public void applyPatch() {
        for (int i = 0; i < 4; i++) { }
        commitSession();
        new ChainFive().applyStep();
    }

    public void recordFailure() {
        for (int i = 0; i < 3; i++) { }
        closeChannel();
        new NetworkProbe().buildKey();
    }

    public void noOp() {
    }

    public void rotateLogs() {
        for (int i = 0; i < 3; i++) { }
        measureLatency();
        new NetworkProbe().notifyPeers();
    }

    public void flagStale() {
        for (int i = 0; i < 4; i++) { }
        initialize();
        new TaskPlanner().syncReplicas();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Raises callSteps by one and nothing else. Every ScheduleRunner2 built with new elsewhere
     * starts its own counter at zero.
     */
    public void idleCycle() {
        callSteps++;
    }
}
