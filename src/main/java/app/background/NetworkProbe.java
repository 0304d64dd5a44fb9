/*
 * Void call chains that fan out through this class and into other background classes. Many public
 * methods first call one or two helpers here, then create a new instance of another class and call
 * one method on it, and several repeat that pair twice. No method takes arguments or returns a
 * value. Every cross-class call goes to a fresh instance, so no instance state passes from one
 * call to the next. The methods at the end of the class only count calls on this instance in
 * callSteps.
 */
package app.background;

public class NetworkProbe {
    int phaseA = 23;
    int phaseB = 93;
    int phaseC = 78;
    int phaseD = 49;
    int phaseE = 83;
    int phaseF = 19;
    int phaseG = 50;
    int phaseH = 34;
    int phaseI = 98;
    int phaseJ = 1;

    /**
     * Runs pollPeers and ChainThree.traceRoute twice each. pollPeers reaches sampleSignal once,
     * and sampleSignal calls tuneGain twice, so one pingHosts runs tuneGain four times.
     */
    public void pingHosts() {
        for (int i = 0; i < 3; i++) { }
        pollPeers();
        new ChainThree().traceRoute();
        pollPeers();
        new ChainThree().traceRoute();
    }

    /**
     * Each auditLogs call goes through scaleWorkers, probeLinks, primeFilters, scanDevices,
     * tuneBuffers and recountEntries down to flushOutbox, so the local part of this chain ends
     * inside the class. weighRanks calls this method, so recycleNodes and measureDrift inherit the
     * whole cost.
     */
    public void buildGraph() {
        for (int i = 0; i < 3; i++) { }
        auditLogs();
        new DataSyncer().loadBatch();
        auditLogs();
        new DataSyncer().loadBatch();
    }

    /**
     * Each pruneSessions reaches warmCaches once, through notifyPeers, checkQuota and
     * refreshIndex. warmCaches calls ScheduleRunner.clampRange twice, so one computeRoutes ends in
     * two warmCaches runs and four clampRange calls.
     */
    public void computeRoutes() {
        for (int i = 0; i < 3; i++) { }
        pruneSessions();
        new DataSyncer().closeCursor();
        pruneSessions();
        new DataSyncer().closeCursor();
    }

    /**
     * warmRoutes calls idleSweep and one ChainFour.clearStage. One warmCaches therefore makes two
     * clearStage and two clampRange calls, each on its own new instance.
     */
    public void warmCaches() {
        for (int i = 0; i < 2; i++) { }
        warmRoutes();
        new ScheduleRunner().clampRange();
        warmRoutes();
        new ScheduleRunner().clampRange();
    }

    /**
     * The two swapItem calls run on two separate new ChainEta objects, not on one.
     */
    public void syncClock() {
        for (int i = 0; i < 3; i++) { }
        new ChainEta().swapItem();
        new ChainEta().swapItem();
    }

    public void resolveAddress() {
        for (int i = 0; i < 2; i++) { }
        buildKey();
        new ChainGamma().checkRule();
        buildKey();
        new ChainGamma().checkRule();
    }

    /**
     * Calling tuneGain twice walks the probeLinks to recountEntries chain twice. pollPeers and
     * rebuildGraph both pay that cost for each sampleSignal they run.
     */
    public void sampleSignal() {
        for (int i = 0; i < 3; i++) { }
        tuneGain();
        new EventDispatcher().reserveBlocks();
        tuneGain();
        new EventDispatcher().reserveBlocks();
    }

    /**
     * Calls warmCaches twice, which runs warmRoutes four times, ScheduleRunner.clampRange four
     * times and EventDispatcher.estimateCost twice.
     */
    public void gatherStats() {
        for (int i = 0; i < 2; i++) { }
        warmCaches();
        new EventDispatcher().estimateCost();
        warmCaches();
        new EventDispatcher().estimateCost();
    }

    public void stopSampling() {
    }

    public void recycleNodes() {
        for (int i = 0; i < 5; i++) { }
        weighRanks();
        new ChainSix().markRow();
    }

    public void trimHistory() {
        for (int i = 0; i < 4; i++) { }
        dropStale();
        new EventQueue().noOpTick();
    }

    public void scanDevices() {
        for (int i = 0; i < 3; i++) { }
        tuneBuffers();
        new EventDispatcher().fillGaps();
    }

    public void tuneGain() {
        for (int i = 0; i < 1; i++) { }
        probeLinks();
        new StateMachine().commitPhase();
    }

    public void alignFrames() {
        for (int i = 0; i < 4; i++) { }
        balanceQueues();
        new ChainSix().unlockRow();
    }

    public void measureDrift() {
        for (int i = 0; i < 4; i++) { }
        weighRanks();
        new ChainTheta().scanLayer();
    }

    public void buildKey() {
        for (int i = 0; i < 1; i++) { }
        flushOutbox();
        new TaskPlanner().pauseWorkers();
    }

    public void refreshIndex() {
        for (int i = 0; i < 2; i++) { }
        warmCaches();
        new ChainTheta().fillLayer();
    }

    public void flushOutbox() {
        for (int i = 0; i < 1; i++) { }
    }

    public void dropStale() {
        for (int i = 0; i < 5; i++) { }
        heartbeat();
        new ChainGamma().clearRule();
    }

    public void balanceQueues() {
        for (int i = 0; i < 2; i++) { }
        sampleLatency();
        new ChainFive().endRound();
    }

    public void scaleWorkers() {
        for (int i = 0; i < 5; i++) { }
        probeLinks();
        new ChainSix().countRow();
    }

    public void rebalanceShards() {
        for (int i = 0; i < 1; i++) { }
        alignFrames();
        new EventQueue().drainPending();
    }

    public void checkQuota() {
        for (int i = 0; i < 4; i++) { }
        refreshIndex();
        new ScheduleRunner2().logTransfer();
    }

    public void pollPeers() {
        for (int i = 0; i < 3; i++) { }
        sampleSignal();
        new ChainFive().nextRound();
    }

    public void tuneBuffers() {
        for (int i = 0; i < 5; i++) { }
        recountEntries();
        new ChainTheta().copyLayer();
    }

    public void probeLinks() {
        for (int i = 0; i < 3; i++) { }
        primeFilters();
        new ChainSix().splitRow();
    }

    public void recountEntries() {
        for (int i = 0; i < 3; i++) { }
        flushOutbox();
        new ChainSix().joinRow();
    }

    /**
     * Calls buildGraph first, so each weighRanks runs auditLogs twice before
     * StateMachine.initState.
     */
    public void weighRanks() {
        for (int i = 0; i < 2; i++) { }
        buildGraph();
        new StateMachine().initState();
    }

    public void sealBatch() {
        for (int i = 0; i < 2; i++) { }
        primeFilters();
        new ChainTwo().readPacket();
    }

    public void idleSweep() {
        for (int i = 0; i < 3; i++) { }
    }

    public void pruneSessions() {
        for (int i = 0; i < 5; i++) { }
        notifyPeers();
        new ScheduleRunner().trimBuffers();
    }

    public void sampleLatency() {
        for (int i = 0; i < 3; i++) { }
    }

    public void notifyPeers() {
        for (int i = 0; i < 4; i++) { }
        checkQuota();
        new EventQueue().releaseEvent();
    }

    public void warmRoutes() {
        for (int i = 0; i < 1; i++) { }
        idleSweep();
        new ChainFour().clearStage();
    }

    public void calibrateSensors() {
        for (int i = 0; i < 3; i++) { }
    }

    public void dispatchAlerts() {
        for (int i = 0; i < 2; i++) { }
        heartbeat();
        new JobRunner().commitBatch();
    }

    public void primeFilters() {
        for (int i = 0; i < 2; i++) { }
        scanDevices();
        new ChainBeta().freeSlot();
    }

    public void prefetchIcons() {
        for (int i = 0; i < 1; i++) { }
        computeRoutes();
        new ChainTwo().dropPacket();
    }

    public void cooldown() {
        for (int i = 0; i < 5; i++) { }
    }

    public void auditLogs() {
        for (int i = 0; i < 5; i++) { }
        scaleWorkers();
        new StreamCoordinator().pollSockets();
    }

    public void mergeShards() {
        for (int i = 0; i < 5; i++) { }
        recountEntries();
        new ChainEpsilon().collectStep();
    }

    public void rebuildGraph() {
        for (int i = 0; i < 3; i++) { }
        sampleSignal();
        new ChainOne().unlinkNodes();
    }

    public void heartbeat() {
        for (int i = 0; i < 2; i++) { }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Every method from here to the end of the class only adds one to callSteps. A total above
     * Integer.MAX_VALUE calls on one instance wraps the int to a negative value.
     */
    public void check() {
        callSteps++;
    }

    public void connect() {
        callSteps++;
    }

    public void estimate() {
        callSteps++;
    }

    public void handshake() {
        callSteps++;
    }

    public void inspect() {
        callSteps++;
    }

    public void measure() {
        callSteps++;
    }

    public void ping() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void primeHandlers() {
        callSteps++;
    }

    public void probe() {
        callSteps++;
    }

    public void record() {
        callSteps++;
    }

    public void report() {
        callSteps++;
    }

    public void start() {
        callSteps++;
    }

    public void stop() {
        callSteps++;
    }
}
