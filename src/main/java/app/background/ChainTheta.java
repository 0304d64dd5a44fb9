/*
 * Links node methods into deep cascades through this class and others shown here. checkNodes is a
 * common sink: it runs settleNodes, then StreamCoordinator.encodeFrame, and dumpNodes, rollNodes
 * and tuneNodes all reach it. verifyNodes calls ChainEpsilon.dispatchPending, and pinNodes calls
 * ChainZeta.rotatePages, so the probe and pin paths inherit those classes' large fan-outs.
 * Empty-loop methods such as reapNodes, batchNodes and ledgerNodes add nothing but their own
 * return. The members after callSteps only increment that counter.
 */
package app.background;

public class ChainTheta {

/**
 * Package-private per-instance values from their initializers. No method here reads or changes
 * them.
 */
int nodeLimit = 83;
int hopLimit = 19;
int rankBase = 82;
int staleMs = 9;
int pollDelay = 25;
int ringSize = 44;
int quotaRuns = 3;
int ticks = 99;
int spillCap = 7;
int scanDepth = 27;
int gapWindow = 29;
int leaseLimit = 95;
int cacheSlots = 45;
int churnRate = 85;
int batchCap = 85;
int quorumSize = 59;
int taperSteps = 81;

/**
 * A worked count: 2 ackNodes calls each run 2 dumpNodes calls. That gives 4 dumpNodes calls and so
 * 4 NetworkProbe.recycleNodes and 4 StateMachine.gateTransition calls, along with 4
 * DataSyncer.pauseSync calls.
 */
public void warmNodes() {
 for (int idx = 0; idx < 2; idx++) {}
 ackNodes();
 new ScheduleRunner2().publishUpdates();
 ackNodes();
 new ScheduleRunner2().publishUpdates();
}

/**
 * fetchNodes runs twice, and each goes through kickNodes to cleanNodes. That gives 2
 * SyncWorker.mapSegments calls, and ChainOne.advanceSlots also runs twice.
 */
public void flushNodes() {
 for (int idx = 0; idx < 1; idx++) {}
 fetchNodes();
 new ChainOne().advanceSlots();
 fetchNodes();
 new ChainOne().advanceSlots();
}

/**
 * A worked count: 2 trimNodes, then 2 loadNodes, relayNodes and cycleNodes calls, then 4
 * scanNodes, tuneNodes and checkNodes calls. That ends in 4 gateTransition calls, and
 * ChainOne.cycleSteps runs twice.
 */
public void resetNodes() {
 for (int idx = 0; idx < 1; idx++) {}
 trimNodes();
 new ChainOne().cycleSteps();
 trimNodes();
 new ChainOne().cycleSteps();
}

/**
 * probeNodes runs twice, giving 4 verifyNodes and 4 ChainEpsilon.dispatchPending calls, and so 32
 * decodeRecords calls. ChainFour.spinSlots runs twice.
 */
public void sealNodes() {
 for (int idx = 0; idx < 3; idx++) {}
 probeNodes();
 new ChainFour().spinSlots();
 probeNodes();
 new ChainFour().spinSlots();
}

/**
 * verifyNodes alternates with EventQueue.releaseEvent, twice each. That gives 2 dispatchPending
 * calls and 16 decodeRecords calls.
 */
public void probeNodes() {
 for (int idx = 0; idx < 1; idx++) {}
 verifyNodes();
 new EventQueue().releaseEvent();
 verifyNodes();
 new EventQueue().releaseEvent();
}

/**
 * mergeNodes runs twice. batchNodes does no work, so each mergeNodes only calls
 * StateMachine.stopTransitions before an EventDispatcher.exportRows call.
 */
public void snapshotNodes() {
 for (int idx = 0; idx < 5; idx++) {}
 mergeNodes();
 new EventDispatcher().exportRows();
 mergeNodes();
 new EventDispatcher().exportRows();
}

/**
 * pinNodes runs twice, so there are 2 rotatePages calls and 8 ChainEpsilon.coordinateFlush calls.
 * ChainAlpha.settleQueue only runs its empty loop.
 */
public void spinNodes() {
 for (int idx = 0; idx < 1; idx++) {}
 pinNodes();
 new ChainAlpha().settleQueue();
 pinNodes();
 new ChainAlpha().settleQueue();
}

public void cycleNodes() {
 for (int idx = 0; idx < 3; idx++) {}
 scanNodes();
 new NetworkProbe().sampleLatency();
 scanNodes();
 new NetworkProbe().sampleLatency();
}

/**
 * batchNodes does no work, so each of the 2 archiveNodes calls only adds a ChainFive.pumpSteps
 * call before StreamCoordinator.computeDigest.
 */
public void pruneNodes() {
 for (int idx = 0; idx < 3; idx++) {}
 archiveNodes();
 new StreamCoordinator().computeDigest();
 archiveNodes();
 new StreamCoordinator().computeDigest();
}

/**
 * There are 2 pinNodes calls, leading to 8 coordinateFlush calls, and ChainFour.retireSteps runs
 * twice.
 */
public void idleNodes() {
 for (int idx = 0; idx < 5; idx++) {}
 pinNodes();
 new ChainFour().retireSteps();
 pinNodes();
 new ChainFour().retireSteps();
}

public void closeNodes() {
 for (int idx = 0; idx < 4; idx++) {}
 probeNodes();
 new ChainSix().holdSteps();
 probeNodes();
 new ChainSix().holdSteps();
}

public void rollNodes() {
 for (int idx = 0; idx < 5; idx++) {}
 checkNodes();
 new TaskDispatcher().archiveRecords();
 checkNodes();
 new TaskDispatcher().archiveRecords();
}

public void ackNodes() {
 for (int idx = 0; idx < 1; idx++) {}
 dumpNodes();
 new DataSyncer().pauseSync();
 dumpNodes();
 new DataSyncer().pauseSync();
}

public void rebalanceNodes() {
 for (int idx = 0; idx < 3; idx++) {}
 dumpNodes();
 new EventDispatcher().decodeFrames();
 dumpNodes();
 new EventDispatcher().decodeFrames();
}

/**
 * stageNodes runs snapshotNodes, which makes 2 exportRows calls, and then TaskQueue.sealBatch.
 * SyncWorker.mapSegments runs after all of that.
 */
public void cleanNodes() {
 for (int idx = 0; idx < 5; idx++) {}
 stageNodes();
 new SyncWorker().mapSegments();
}

public void batchNodes() {
 for (int idx = 0; idx < 3; idx++) {}
}

public void archiveNodes() {
 for (int idx = 0; idx < 4; idx++) {}
 batchNodes();
 new ChainFive().pumpSteps();
}

public void relayNodes() {
 for (int idx = 0; idx < 4; idx++) {}
 cycleNodes();
 new TaskPlanner().notifyListeners();
}

/**
 * settleNodes runs first, so StateMachine.gateTransition always precedes
 * StreamCoordinator.encodeFrame.
 */
public void checkNodes() {
 for (int idx = 0; idx < 3; idx++) {}
 settleNodes();
 new StreamCoordinator().encodeFrame();
}

/**
 * Calls ChainZeta.rotatePages, which runs 4 bumpPages and so 4 coordinateFlush calls.
 */
public void pinNodes() {
 for (int idx = 0; idx < 5; idx++) {}
 new ChainZeta().rotatePages();
}

public void fetchNodes() {
 for (int idx = 0; idx < 4; idx++) {}
 kickNodes();
 new ChainSeven().hashSteps();
}

public void trimNodes() {
 for (int idx = 0; idx < 2; idx++) {}
 loadNodes();
 new TaskQueue().verifyChecksums();
}

public void verifyNodes() {
 for (int idx = 0; idx < 2; idx++) {}
 reapNodes();
 new ChainEpsilon().dispatchPending();
}

public void mergeNodes() {
 for (int idx = 0; idx < 1; idx++) {}
 batchNodes();
 new StateMachine().stopTransitions();
}

/**
 * The path goes relayNodes, then cycleNodes, then 2 scanNodes calls, all before
 * EventDispatcher.reserveBlocks.
 */
public void loadNodes() {
 for (int idx = 0; idx < 1; idx++) {}
 relayNodes();
 new EventDispatcher().reserveBlocks();
}

public void syncNodes() {
 for (int idx = 0; idx < 2; idx++) {}
 verifyNodes();
 new ChainSix().sealSteps();
}

public void hashNodes() {
 for (int idx = 0; idx < 3; idx++) {}
 idleNodes();
 new ChainZeta().bumpPages();
}

/**
 * closeNodes runs first, with 2 probeNodes and 4 dispatchPending calls, and
 * EventDispatcher.fetchBatch runs last.
 */
public void bindNodes() {
 for (int idx = 0; idx < 5; idx++) {}
 closeNodes();
 new EventDispatcher().fetchBatch();
}

public void purgeNodes() {
 for (int idx = 0; idx < 2; idx++) {}
 cleanNodes();
 new ChainSeven().pruneSteps();
}

public void queueNodes() {
 for (int idx = 0; idx < 3; idx++) {}
}

public void auditNodes() {
 for (int idx = 0; idx < 4; idx++) {}
 cleanNodes();
 new StreamCoordinator().prefetchPages();
}

public void scanNodes() {
 for (int idx = 0; idx < 1; idx++) {}
 tuneNodes();
 new EventDispatcher().mergeShards();
}

public void stageNodes() {
 for (int idx = 0; idx < 2; idx++) {}
 snapshotNodes();
 new TaskQueue().sealBatch();
}

public void reapNodes() {
 for (int idx = 0; idx < 4; idx++) {}
}

/**
 * cleanNodes runs first, so its snapshot, sealBatch and mapSegments calls precede
 * ScheduleRunner2.commitSession.
 */
public void kickNodes() {
 for (int idx = 0; idx < 5; idx++) {}
 cleanNodes();
 new ScheduleRunner2().commitSession();
}

public void ledgerNodes() {
 for (int idx = 0; idx < 1; idx++) {}
}

public void dumpNodes() {
 for (int idx = 0; idx < 3; idx++) {}
 checkNodes();
 new NetworkProbe().recycleNodes();
}

public void tuneNodes() {
 for (int idx = 0; idx < 5; idx++) {}
 checkNodes();
 new DataSyncer().trackProgress();
}

public void lockNodes() {
}

/**
 * reapNodes only runs its empty loop, so StateMachine.gateTransition is the only outward effect.
 */
public void settleNodes() {
 for (int idx = 0; idx < 1; idx++) {}
 reapNodes();
 new StateMachine().gateTransition();
}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like each member after it in this class, its body only adds one to callSteps.
     */
    public void allocateBuffer() {
        callSteps++;
    }

    public void applyDefaults() {
        callSteps++;
    }

    public void attachAdapter() {
        callSteps++;
    }

    public void bindItems() {
        callSteps++;
    }

    public void bindRoutes() {
        callSteps++;
    }

    public void buildIndex() {
        callSteps++;
    }

    public void buildLayer() {
        callSteps++;
    }

    public void cacheResult() {
        callSteps++;
    }

    public void chooseReplica() {
        callSteps++;
    }

    public void clampScores() {
        callSteps++;
    }

    public void clearItems() {
        callSteps++;
    }

    public void closeEntries() {
        callSteps++;
    }

    public void closeTraces() {
        callSteps++;
    }

    public void collectGarbage() {
        callSteps++;
    }

    public void commitSlots() {
        callSteps++;
    }

    public void compactEntries() {
        callSteps++;
    }

    public void compressBuffer() {
        callSteps++;
    }

    public void copyLayer() {
        callSteps++;
    }

    public void dropHandles() {
        callSteps++;
    }

    public void emitEvents() {
        callSteps++;
    }

    public void expandEntries() {
        callSteps++;
    }

    public void expandRanges() {
        callSteps++;
    }

    public void fanOutWork() {
        callSteps++;
    }

    public void fillBuffer() {
        callSteps++;
    }

    public void fillLayer() {
        callSteps++;
    }

    public void filterItems() {
        callSteps++;
    }

    public void finish() {
        callSteps++;
    }

    public void flushTraces() {
        callSteps++;
    }

    public void foldSegments() {
        callSteps++;
    }

    public void forceRebuild() {
        callSteps++;
    }

    public void freeBuffer() {
        callSteps++;
    }

    public void indexBlobs() {
        callSteps++;
    }

    public void indexEntries() {
        callSteps++;
    }

    public void initChain() {
        callSteps++;
    }

    public void join() {
        callSteps++;
    }

    public void load() {
        callSteps++;
    }

    public void loadEntries() {
        callSteps++;
    }

    public void loadIndex() {
        callSteps++;
    }

    public void loadItems() {
        callSteps++;
    }

    public void mapCohorts() {
        callSteps++;
    }

    public void mapNodes() {
        callSteps++;
    }

    public void mapRoutes() {
        callSteps++;
    }

    /**
     * callSteps counts per object, so the new ChainTheta instances other classes create each start
     * their own count at 0.
     */
    public void measureDelay() {
        callSteps++;
    }

    public void mergeLayer() {
        callSteps++;
    }

    public void mixSeeds() {
        callSteps++;
    }

    public void narrow() {
        callSteps++;
    }

    public void notifyChanged() {
        callSteps++;
    }

    public void open() {
        callSteps++;
    }

    public void planRelays() {
        callSteps++;
    }

    public void pollChain() {
        callSteps++;
    }

    public void pollChannels() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void primeSlots() {
        callSteps++;
    }

    public void pruneCache() {
        callSteps++;
    }

    public void rebaseClock() {
        callSteps++;
    }

    public void refreshItems() {
        callSteps++;
    }

    public void rehashKeys() {
        callSteps++;
    }

    public void replayTheta() {
        callSteps++;
    }

    public void replayTraces() {
        callSteps++;
    }

    public void rollChain() {
        callSteps++;
    }

    public void rollSegments() {
        callSteps++;
    }

    public void rollSpans() {
        callSteps++;
    }

    public void rotateSegments() {
        callSteps++;
    }

    public void scanLayer() {
        callSteps++;
    }

    public void scheduleJobs() {
        callSteps++;
    }

    public void scoreCohorts() {
        callSteps++;
    }

    public void scrollToTop() {
        callSteps++;
    }

    public void sealTraces() {
        callSteps++;
    }

    public void seedTheta() {
        callSteps++;
    }

    public void shiftWindow() {
        callSteps++;
    }

    public void sortEntries() {
        callSteps++;
    }

    public void sortItems() {
        callSteps++;
    }

    public void spillSegments() {
        callSteps++;
    }

    public void stageUpdates() {
        callSteps++;
    }

    public void start() {
        callSteps++;
    }

    public void startChain() {
        callSteps++;
    }

    public void stepFinish() {
        callSteps++;
    }

    public void sweepBuckets() {
        callSteps++;
    }

    public void sweepTheta() {
        callSteps++;
    }

    public void tallyRings() {
        callSteps++;
    }

    public void trackCursor() {
        callSteps++;
    }

    public void transform() {
        callSteps++;
    }

    public void trimLayer() {
        callSteps++;
    }

    public void trimRoutes() {
        callSteps++;
    }

    public void validate() {
        callSteps++;
    }

    public void validateSlots() {
        callSteps++;
    }

    public void verifyEntries() {
        callSteps++;
    }

    /**
     * n calls to these counter members raise callSteps by n on that instance, and the int wraps
     * past Integer.MAX_VALUE.
     */
    public void writeBuffer() {
        callSteps++;
    }
}
