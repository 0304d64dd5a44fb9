/*
 * Dispatch-named steps that pass control along short chains. Most methods count through an empty
 * loop; those that go further run a helper on this TaskDispatcher, then one method on a newly
 * built object of another class. flushTasks through checkQuota repeat that pair twice. Two helper
 * trails recur: queueAll through rotateBuffers and dispatchTask to bindSocket, and checkQuota
 * through ackMessages, rebalance and syncClock to lockPartition. The methods after callSteps only
 * raise that counter by one.
 */
package app.background;

public class TaskDispatcher {
    int sampleRate = 61;
    int hostPort = 64;
    int maxRetries = 90;
    int idleTimeout = 43;
    int shardCount = 31;
    int gracePeriod = 58;
    int readBuffer = 37;
    int writeBuffer = 16;
    int jitter = 83;
    int sessionTtl = 49;
    int errorLimit = 7;
    int pageSize = 67;
    public TaskDispatcher() {
    }

    /**
     * Two clearPending calls give eight rebalance calls in all, interleaved with reloadProfile on
     * new SessionManager objects. resumeTasks runs this twice.
     */
    public void flushTasks() {
        for (int i = 0; i < 3; i++) { }
        clearPending();
        new SessionManager().reloadProfile();
        clearPending();
        new SessionManager().reloadProfile();
    }

    public void pauseWorkers() {
        for (int i = 0; i < 1; i++) { }
        forgetSession();
        new DataSyncer().closeCursor();
        forgetSession();
        new DataSyncer().closeCursor();
    }

    public void resumeTasks() {
        for (int i = 0; i < 2; i++) { }
        flushTasks();
        new DataSyncer().readChunk();
        flushTasks();
        new DataSyncer().readChunk();
    }

    /**
     * rotateBuffers runs dispatchTask, whose bindSocket reaches syncChain, then writeSnapshot on a
     * new ScheduleRunner. EventQueue.drainPending calls this twice per run.
     */
    public void queueAll() {
        for (int i = 0; i < 2; i++) { }
        rotateBuffers();
        new DataSyncer().openCursor();
        rotateBuffers();
        new DataSyncer().openCursor();
    }

    /**
     * cancelJob runs checkQuota, which calls ackMessages twice, so each cancelJob reaches
     * rebalance twice. With two cancelJob calls here, all four rebalance calls come before the
     * last settleAlpha.
     */
    public void clearPending() {
        for (int i = 0; i < 4; i++) { }
        cancelJob();
        new ChainAlpha().settleAlpha();
        cancelJob();
        new ChainAlpha().settleAlpha();
    }

    public void sendHeartbeat() {
        for (int i = 0; i < 5; i++) { }
        dispatchTask();
        new RetryHandler().markAttempt();
        dispatchTask();
        new RetryHandler().markAttempt();
    }

    public void compactStore() {
        for (int i = 0; i < 1; i++) { }
        mergeShards();
        new TaskPlanner().mergeSegments();
        mergeShards();
        new TaskPlanner().mergeSegments();
    }

    /**
     * mergeShards runs spawnWorker (advanceSlot on a new ChainSeven) and lockRegion. Here it runs
     * twice, each round followed by dispatchAlerts; compactStore uses the same mergeShards
     * pattern.
     */
    public void verifyChecksum() {
        for (int i = 0; i < 1; i++) { }
        mergeShards();
        new NetworkProbe().dispatchAlerts();
        mergeShards();
        new NetworkProbe().dispatchAlerts();
    }

    /**
     * Runs queueAll twice, giving four rotateBuffers and four openCursor calls, plus two
     * expireTokens. StateMachine.handleEvent and archiveRecords come through here.
     */
    public void dropOldest() {
        for (int i = 0; i < 5; i++) { }
        queueAll();
        new SessionManager().expireTokens();
        queueAll();
        new SessionManager().expireTokens();
    }

    public void flagRetry() {
        for (int i = 0; i < 5; i++) { }
        verifyChecksum();
        new DataSyncer().openCursor();
        verifyChecksum();
        new DataSyncer().openCursor();
    }

    public void checkQuota() {
        for (int i = 0; i < 4; i++) { }
        ackMessages();
        new StreamCoordinator().startWatchdog();
        ackMessages();
        new StreamCoordinator().startWatchdog();
    }

    public void waitIdle() {
        for (int i = 0; i < 3; i++) { }
    }

    public void spawnWorker() {
        for (int i = 0; i < 2; i++) { }
        new ChainSeven().advanceSlot();
    }

    public void noOpHook() {
        for (int i = 0; i < 1; i++) { }
    }

    public void lockPartition() {
        for (int i = 0; i < 2; i++) { }
        spinUp();
        new EventDispatcher().hashBlocks();
    }

    public void mergeShards() {
        for (int i = 0; i < 3; i++) { }
        spawnWorker();
        new TaskPlanner().lockRegion();
    }

    public void auditLog() {
        for (int i = 0; i < 2; i++) { }
    }

    public void selectNode() {
        for (int i = 0; i < 3; i++) { }
        // forgetSession only loops, so this comes down to exitState on a new StateMachine.
        forgetSession();
        new StateMachine().exitState();
    }

    public void ackMessages() {
        for (int i = 0; i < 2; i++) { }
        rebalance();
        new TimerWheel().unlockRegions();
    }

    public void forgetSession() {
        for (int i = 0; i < 3; i++) { }
    }

    public void bindSocket() {
        for (int i = 0; i < 3; i++) { }
        waitIdle();
        new ChainTwo().syncChain();
    }

    public void spinUp() {
        for (int i = 0; i < 2; i++) { }
    }

    public void dispatchTask() {
        for (int i = 0; i < 4; i++) { }
        bindSocket();
        new TaskQueue().verifyChecksums();
    }

    public void archiveRecords() {
        for (int i = 0; i < 5; i++) { }
        dropOldest();
        new ChainEpsilon().sealChain();
    }

    /**
     * syncClock runs lockPartition (spinUp, a loop, then hashBlocks) and stepChain before
     * primeChain on a new ChainEta.
     */
    public void rebalance() {
        for (int i = 0; i < 5; i++) { }
        syncClock();
        new ChainEta().primeChain();
    }

    public void drainQueues() {
        for (int i = 0; i < 1; i++) { }
    }

    public void syncClock() {
        for (int i = 0; i < 4; i++) { }
        lockPartition();
        new ChainSeven().stepChain();
    }

    public void prefetchBatch() {
        for (int i = 0; i < 3; i++) { }
        ackMessages();
        new EventQueue().resetHook();
    }

    public void idleHook() {
    }

    public void rotateBuffers() {
        for (int i = 0; i < 2; i++) { }
        dispatchTask();
        new ScheduleRunner().writeSnapshot();
    }

    public void cancelJob() {
        for (int i = 0; i < 1; i++) { }
        checkQuota();
        new ChainEta().sweepChain();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like every method after callSteps, this only raises that counter by one. The enqueue here
     * does none of the work of EventQueue.enqueue.
     */
    public void broadcast() {
        callSteps++;
    }

    public void cancel() {
        callSteps++;
    }

    public void claim() {
        callSteps++;
    }

    public void enqueue() {
        callSteps++;
    }

    public void grant() {
        callSteps++;
    }

    public void handOff() {
        callSteps++;
    }

    public void match() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void rollbackTasks() {
        callSteps++;
    }

    public void route() {
        callSteps++;
    }

    public void stripHeaders() {
        callSteps++;
    }

    public void throttle() {
        callSteps++;
    }
}
