/*
 * Drives nested cascades that meet at two places. Every trimSnapshots call, whether reached
 * through dispatchPending or staleCheck, leads to sealChunks and so to
 * EventDispatcher.decodeRecords. coordinateFlush doubles fanoutJobs, which in turn doubles
 * sealChunks. Because many methods call their inner step twice, the counts grow geometrically. The
 * counted loops have empty bodies, and the outward calls each go to a new object. The members
 * after callSteps only increment that counter.
 */
package app.background;

public class ChainEpsilon {

/**
 * Package-private per-instance values from their initializers, not changed by any method shown
 * here.
 */
int cursorStep = 28;
int windowRows = 94;
int depthBias = 85;
int flushDelay = 20;
int batchGap = 85;
int rankFloor = 75;
int laneMs = 56;
int poolTotal = 58;
int chunkCount = 19;
int ringStride = 11;
int spillBytes = 99;
int readAhead = 5;
int writeWindow = 80;

/**
 * A worked count. Each dispatchPending call runs one trimSnapshots and one bumpBatch, 2
 * rebalanceTree, 4 sealChunks and 8 decodeRecords calls. Two dispatchPending calls therefore mean
 * 16 decodeRecords calls, plus 2 TaskQueue.sealBatch calls.
 */
public void gateSeal() {
 for (int idx = 0; idx < 2; idx++) {}
 dispatchPending();
 new TaskQueue().sealBatch();
 dispatchPending();
 new TaskQueue().sealBatch();
}

/**
 * sealChunks runs before each TaskPlanner.rebalanceShards call. One call gives 4 decodeRecords and
 * 2 rebalanceShards calls.
 */
public void rebalanceTree() {
 for (int idx = 0; idx < 4; idx++) {}
 sealChunks();
 new TaskPlanner().rebalanceShards();
 sealChunks();
 new TaskPlanner().rebalanceShards();
}

/**
 * The two rebalanceTree calls give 8 decodeRecords and 4 rebalanceShards calls, with 2
 * DataSyncer.prepareBatch calls interleaved.
 */
public void bumpBatch() {
 for (int idx = 0; idx < 4; idx++) {}
 rebalanceTree();
 new DataSyncer().prepareBatch();
 rebalanceTree();
 new DataSyncer().prepareBatch();
}

/**
 * bumpBatch finishes, with its 8 decodeRecords calls, before ChainSix.rewindSteps runs once.
 */
public void trimSnapshots() {
 for (int idx = 0; idx < 5; idx++) {}
 bumpBatch();
 new ChainSix().rewindSteps();
}

public void sealChunks() {
 for (int idx = 0; idx < 3; idx++) {}
 new EventDispatcher().decodeRecords();
 new EventDispatcher().decodeRecords();
}

/**
 * The counts here are 2 coordinateFlush, 4 fanoutJobs, 8 sealChunks and 16 decodeRecords calls.
 * There are also 8 NetworkProbe.warmRoutes calls, and ChainThree.fillRuns runs twice.
 */
public void rewindRuns() {
 for (int idx = 0; idx < 3; idx++) {}
 coordinateFlush();
 new ChainThree().fillRuns();
 coordinateFlush();
 new ChainThree().fillRuns();
}

public void bindQueues() {
 for (int idx = 0; idx < 4; idx++) {}
 dispatchPending();
 new ScheduleRunner2().pruneExpired();
}

/**
 * gateSeal, with its 16 decodeRecords calls, runs before JobRunner.awaitQuorum.
 */
public void queueDrops() {
 for (int idx = 0; idx < 1; idx++) {}
 gateSeal();
 new JobRunner().awaitQuorum();
}

/**
 * Each fanoutJobs call gives 4 decodeRecords calls, so one coordinateFlush call reaches 8 of them,
 * along with 2 EventQueue.ensureCapacity calls.
 */
public void coordinateFlush() {
 for (int idx = 0; idx < 3; idx++) {}
 fanoutJobs();
 new EventQueue().ensureCapacity();
 fanoutJobs();
 new EventQueue().ensureCapacity();
}

public void scanRoutes() {
 for (int idx = 0; idx < 5; idx++) {}
 rebalanceLanes();
 new ChainSeven().scanSteps();
}

public void noopChecks() {
}

public void fanoutJobs() {
 for (int idx = 0; idx < 2; idx++) {}
 sealChunks();
 new NetworkProbe().warmRoutes();
 sealChunks();
 new NetworkProbe().warmRoutes();
}

/**
 * staleCheck runs first, reaching trimSnapshots and then ScheduleRunner.parseHeader, before
 * RetryHandler.limitBurst.
 */
public void rebalanceLanes() {
 for (int idx = 0; idx < 1; idx++) {}
 staleCheck();
 new RetryHandler().limitBurst();
}

/**
 * trimSnapshots completes before EventQueue.dispatchAll, so all 8 decodeRecords calls come first.
 */
public void dispatchPending() {
 for (int idx = 0; idx < 2; idx++) {}
 trimSnapshots();
 new EventQueue().dispatchAll();
}

public void staleCheck() {
 for (int idx = 0; idx < 3; idx++) {}
 trimSnapshots();
 new ScheduleRunner().parseHeader();
}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like each member after it in the class, it only adds one to callSteps.
     */
    public void add() {
        callSteps++;
    }

    public void advance() {
        callSteps++;
    }

    public void advanceStep() {
        callSteps++;
    }

    public void applyLimits() {
        callSteps++;
    }

    public void applyRoute() {
        callSteps++;
    }

    public void applyStyle() {
        callSteps++;
    }

    public void bend() {
        callSteps++;
    }

    public void bindClicks() {
        callSteps++;
    }

    public void branch() {
        callSteps++;
    }

    public void checkpoint() {
        callSteps++;
    }

    public void chunkRows() {
        callSteps++;
    }

    public void clearSlots() {
        callSteps++;
    }

    public void closeLinks() {
        callSteps++;
    }

    public void collectSamples() {
        callSteps++;
    }

    public void collectStep() {
        callSteps++;
    }

    public void cut() {
        callSteps++;
    }

    public void fetchSegments() {
        callSteps++;
    }

    public void flushBuffers() {
        callSteps++;
    }

    public void flushCache() {
        callSteps++;
    }

    public void fold() {
        callSteps++;
    }

    public void haltPhase() {
        callSteps++;
    }

    public void hashOrdinal() {
        callSteps++;
    }

    public void heat() {
        callSteps++;
    }

    public void initChain() {
        callSteps++;
    }

    public void insert() {
        callSteps++;
    }

    public void invert() {
        callSteps++;
    }

    public void join() {
        callSteps++;
    }

    public void link() {
        callSteps++;
    }

    public void loadLabels() {
        callSteps++;
    }

    public void lower() {
        callSteps++;
    }

    public void mix() {
        callSteps++;
    }

    public void move() {
        callSteps++;
    }

    public void noise() {
        callSteps++;
    }

    public void openSlot() {
        callSteps++;
    }

    public void order() {
        callSteps++;
    }

    public void pinFrames() {
        callSteps++;
    }

    public void pollEpsilon() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void prepareState() {
        callSteps++;
    }

    public void prepareStep() {
        callSteps++;
    }

    public void pruneLogs() {
        callSteps++;
    }

    public void pruneRoutes() {
        callSteps++;
    }

    public void publishState() {
        callSteps++;
    }

    public void pumpFrames() {
        callSteps++;
    }

    public void rebaseIndex() {
        callSteps++;
    }

    public void reseedKeys() {
        callSteps++;
    }

    public void resetLinks() {
        callSteps++;
    }

    public void rewindRoutes() {
        callSteps++;
    }

    public void scanBuckets() {
        callSteps++;
    }

    public void scanChannels() {
        callSteps++;
    }

    public void sealChain() {
        callSteps++;
    }

    public void seedTables() {
        callSteps++;
    }

    public void settleStep() {
        callSteps++;
    }

    public void spillRanges() {
        callSteps++;
    }

    public void spinTasks() {
        callSteps++;
    }

    public void splice() {
        callSteps++;
    }

    public void startPhase() {
        callSteps++;
    }

    public void stopPhase() {
        callSteps++;
    }

    public void syncLinks() {
        callSteps++;
    }

    public void tallyCounts() {
        callSteps++;
    }

    public void tallyFrames() {
        callSteps++;
    }

    public void trimChain() {
        callSteps++;
    }

    public void twice() {
        callSteps++;
    }

    public void verifyLinks() {
        callSteps++;
    }

    public void warmPools() {
        callSteps++;
    }

    /**
     * Counts are per instance. n calls raise callSteps by n, and the int wraps past
     * Integer.MAX_VALUE.
     */
    public void warmRoutes() {
        callSteps++;
    }
}
