/*
 * Nested void call chains that start here and cross into other background classes. Most methods
 * call a local helper and then one method on a newly created instance of another class, and many
 * repeat that pair twice. Because the pairs are doubled, the number of calls multiplies at each
 * level of nesting, and handleTimeout is the leaf where most chains meet. No method reads or
 * writes the int fields or passes data, so call order is the only thing the methods share.
 */
package app.background;

public class ScheduleRunner {
    int valueA = 73;
    int valueB = 66;
    int valueC = 58;
    int valueD = 60;
    int valueE = 4;
    int valueF = 75;
    int valueG = 70;
    int valueH = 33;
    int valueI = 8;
    int valueJ = 1;

    /**
     * Calls closeStream twice. Each closeStream runs mergeRecords twice, and each mergeRecords
     * runs handleTimeout twice, so one flushQueue reaches handleTimeout, and so
     * ChainTwo.sendPacket, eight times.
     */
    public void flushQueue() {
        for (int i = 0; i < 4; i++) { }
        closeStream();
        new ChainEpsilon().advanceStep();
        closeStream();
        new ChainEpsilon().advanceStep();
    }

    public void drainPool() {
        for (int i = 0; i < 2; i++) { }
        handleTimeout();
        new DataSyncer().reconcileDelta();
        handleTimeout();
        new DataSyncer().reconcileDelta();
    }

    public void rebuildIndex() {
        for (int i = 0; i < 1; i++) { }
        readIndex();
        new StateMachine().exitState();
        readIndex();
        new StateMachine().exitState();
    }

    public void openStream() {
        for (int i = 0; i < 5; i++) { }
        parseHeader();
        new ChainSeven().openLink();
        parseHeader();
        new ChainSeven().openLink();
    }

    public void closeStream() {
        for (int i = 0; i < 1; i++) { }
        mergeRecords();
        new ChainAlpha().startPass();
        mergeRecords();
        new ChainAlpha().startPass();
    }

    public void syncBuffers() {
        for (int i = 0; i < 3; i++) { }
        writeSnapshot();
        new WorkerPool().indexTerms();
        writeSnapshot();
        new WorkerPool().indexTerms();
    }

    public void pollEvents() {
        for (int i = 0; i < 2; i++) { }
        seedRandom();
        new EventDispatcher().retainLeases();
        seedRandom();
        new EventDispatcher().retainLeases();
    }

    /**
     * drainPool runs handleTimeout twice, so this method makes four handleTimeout calls and four
     * DataSyncer.reconcileDelta calls before its two ChainSeven.closeLink calls.
     */
    public void pruneCache() {
        for (int i = 0; i < 2; i++) { }
        drainPool();
        new ChainSeven().closeLink();
        drainPool();
        new ChainSeven().closeLink();
    }

    /**
     * Calls rebuildIndex twice, and each rebuildIndex calls readIndex twice. That means four
     * readIndex, four parseHeader, four clampRange and four warmUp calls, plus two
     * ChainFour.loadStage calls.
     */
    public void resetCounters() {
        for (int i = 0; i < 4; i++) { }
        rebuildIndex();
        new ChainFour().loadStage();
        rebuildIndex();
        new ChainFour().loadStage();
    }

    public void scheduleTask() {
        for (int i = 0; i < 2; i++) { }
        new ChainDelta().runStep();
        new ChainDelta().runStep();
    }

    public void mergeRecords() {
        for (int i = 0; i < 1; i++) { }
        handleTimeout();
        new ChainEta().pushItem();
        handleTimeout();
        new ChainEta().pushItem();
    }

    /**
     * Calls pruneCache twice, giving four drainPool runs and eight handleTimeout calls for one
     * emitMetrics.
     */
    public void emitMetrics() {
        for (int i = 0; i < 1; i++) { }
        pruneCache();
        new ChainSeven().checkLink();
        pruneCache();
        new ChainSeven().checkLink();
    }

    public void compactLog() {
        for (int i = 0; i < 2; i++) { }
        closeStream();
        new TaskPlanner().readBlock();
        closeStream();
        new TaskPlanner().readBlock();
    }

    public void verifyChecksum() {
        for (int i = 0; i < 4; i++) { }
        drainPool();
        new ChainFive().beginRound();
        drainPool();
        new ChainFive().beginRound();
    }

    public void rotateKeys() {
        for (int i = 0; i < 3; i++) { }
        flushLogs();
        new EventDispatcher().buildTrees();
        flushLogs();
        new EventDispatcher().buildTrees();
    }

    public void seedRandom() {
        for (int i = 0; i < 3; i++) { }
    }

    public void warmUp() {
        for (int i = 0; i < 4; i++) { }
    }

    public void skipFrames() {
        for (int i = 0; i < 3; i++) { }
        lockResources();
        new DataSyncer().openCursor();
    }

    public void spawnWorkers() {
        for (int i = 0; i < 2; i++) { }
        handleTimeout();
        new SessionManager().settleBalance();
    }

    /**
     * clampRange ends locally at warmUp and then calls ChainSix.storeRow. openStream calls this
     * method twice, so it makes two storeRow calls before each of its own ChainSeven.openLink
     * calls.
     */
    public void parseHeader() {
        for (int i = 0; i < 2; i++) { }
        clampRange();
        new ChainSeven().resetLink();
    }

    public void loadConfig() {
        for (int i = 0; i < 2; i++) { }
        handleTimeout();
        new SyncWorker().primeCache();
    }

    public void flushLogs() {
        for (int i = 0; i < 5; i++) { }
        lockResources();
        new ChainSix().fetchRow();
    }

    public void readIndex() {
        for (int i = 0; i < 4; i++) { }
        parseHeader();
        new JobRunner().mergeBuckets();
    }

    public void writeSnapshot() {
        for (int i = 0; i < 4; i++) { }
        mergeRecords();
        new StreamCoordinator().rebuildTree();
    }

    public void trimBuffers() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * scheduleTask makes two ChainDelta.runStep calls on separate instances, then this method
     * calls ScheduleRunner2.runCycle. skipFrames and flushLogs both enter through here.
     */
    public void lockResources() {
        for (int i = 0; i < 4; i++) { }
        scheduleTask();
        new ScheduleRunner2().runCycle();
    }

    public void unlockResources() {
        for (int i = 0; i < 5; i++) { }
        drainPool();
        new StateMachine().syncEvents();
    }

    public void idleTick() {
    }

    /**
     * The one leaf that drainPool, mergeRecords, spawnWorkers and loadConfig share. Any extra cost
     * in ChainTwo.sendPacket is multiplied by the doubling in those callers.
     */
    public void handleTimeout() {
        for (int i = 0; i < 1; i++) { }
        new ChainTwo().sendPacket();
    }

    public void queueJobs() {
        for (int i = 0; i < 1; i++) { }
        closeStream();
        new EventDispatcher().flushIndex();
    }

    public void clampRange() {
        for (int i = 0; i < 1; i++) { }
        warmUp();
        new ChainSix().storeRow();
    }

    public void sortEntries() {
        for (int i = 0; i < 5; i++) { }
        queueJobs();
        new ChainGamma().applyRule();
    }
}
