/*
 * Holds a small chain of link methods that call each other and methods on newly built objects of
 * other app.background classes. Most of them are guarded by counted loops with empty bodies.
 * dispatchLinks doubles primeLinks, and pollLinks and auditLinks each sit on top of dispatchLinks,
 * so their counts multiply. gatherLinks is the shared step under relayLinks and shiftLinks. The
 * members after callSteps only bump that per-instance counter.
 */
package app.background;

public class ChainBeta {

/**
 * Package-private per-instance values taken from their initializers. No method of this class
 * changes them.
 */
int linkCount = 32;
int hopDelay = 14;
int sweepSize = 37;
int ttlMs = 36;
int lanes = 72;
int jitter = 2;
int ringBase = 13;
int pollRate = 93;
int maxLinks = 29;
int spanCount = 61;
int leaseSecs = 57;
int tierDepth = 6;
int ceilBytes = 21;
int pairCount = 61;
int slotBudget = 35;
int queueCap = 41;
int cursorSpan = 24;
int burstGap = 27;

/**
 * Makes two TaskDispatcher.lockPartition calls, each on a separate new TaskDispatcher, so nothing
 * carries over between the two calls.
 */
public void primeLinks() {
 for (int idx = 0; idx < 3; idx++) {}
 new TaskDispatcher().lockPartition();
 new TaskDispatcher().lockPartition();
}

/**
 * primeLinks and EventQueue.countPending alternate twice. One call yields 4 lockPartition calls
 * and 2 countPending calls.
 */
public void dispatchLinks() {
 for (int idx = 0; idx < 4; idx++) {}
 primeLinks();
 new EventQueue().countPending();
 primeLinks();
 new EventQueue().countPending();
}

public void spinLinks() {
 for (int idx = 0; idx < 4; idx++) {}
 new ChainDelta().rebuildLanes();
}

/**
 * settleLinks only runs its empty loop, so ScheduleRunner2.publishUpdates is the only outward
 * call.
 */
public void gatherLinks() {
 for (int idx = 0; idx < 2; idx++) {}
 settleLinks();
 new ScheduleRunner2().publishUpdates();
}

public void settleLinks() {
 for (int idx = 0; idx < 5; idx++) {}
}

/**
 * gatherLinks runs before NetworkProbe.primeHandlers, so publishUpdates always precedes it.
 */
public void relayLinks() {
 for (int idx = 0; idx < 5; idx++) {}
 gatherLinks();
 new NetworkProbe().primeHandlers();
}

/**
 * Runs dispatchLinks first, with its 4 lockPartition and 2 countPending calls, and only then
 * ChainEpsilon.trimSnapshots.
 */
public void pollLinks() {
 for (int idx = 0; idx < 5; idx++) {}
 dispatchLinks();
 new ChainEpsilon().trimSnapshots();
}

public void idleLinks() {
 for (int idx = 0; idx < 1; idx++) {}
}

/**
 * Shares gatherLinks with relayLinks and finishes with JobRunner.seedRandom on a new JobRunner.
 */
public void shiftLinks() {
 for (int idx = 0; idx < 3; idx++) {}
 gatherLinks();
 new JobRunner().seedRandom();
}

public void sweepLinks() {
 for (int idx = 0; idx < 4; idx++) {}
}

public void resetLinks() {
}

/**
 * Runs the same dispatchLinks cascade as pollLinks but ends with ChainTheta.pinNodes.
 */
public void auditLinks() {
 for (int idx = 0; idx < 4; idx++) {}
 dispatchLinks();
 new ChainTheta().pinNodes();
}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like each member after it in the class, its body only adds one to callSteps, with no input,
     * result or further call.
     */
    public void alignBuckets() {
        callSteps++;
    }

    public void apply() {
        callSteps++;
    }

    public void applyTheme() {
        callSteps++;
    }

    public void bindActions() {
        callSteps++;
    }

    public void bindNodes() {
        callSteps++;
    }

    public void bindTargets() {
        callSteps++;
    }

    public void buildIndex() {
        callSteps++;
    }

    public void buildTable() {
        callSteps++;
    }

    public void bumpBeta() {
        callSteps++;
    }

    public void check() {
        callSteps++;
    }

    public void checkSignal() {
        callSteps++;
    }

    public void clearState() {
        callSteps++;
    }

    public void closeStream() {
        callSteps++;
    }

    public void collect() {
        callSteps++;
    }

    public void commitBatch() {
        callSteps++;
    }

    public void compactBatch() {
        callSteps++;
    }

    public void drainQueue() {
        callSteps++;
    }

    public void drawLogo() {
        callSteps++;
    }

    public void dropHistory() {
        callSteps++;
    }

    public void fadeLogo() {
        callSteps++;
    }

    public void fanOutRoutes() {
        callSteps++;
    }

    public void finish() {
        callSteps++;
    }

    public void finishStep() {
        callSteps++;
    }

    public void flushCache() {
        callSteps++;
    }

    public void flushLog() {
        callSteps++;
    }

    public void freeSlot() {
        callSteps++;
    }

    public void gatherStats() {
        callSteps++;
    }

    public void growBuckets() {
        callSteps++;
    }

    public void hideIcon() {
        callSteps++;
    }

    public void holdSlot() {
        callSteps++;
    }

    public void hydrateCache() {
        callSteps++;
    }

    public void invalidateCache() {
        callSteps++;
    }

    public void load() {
        callSteps++;
    }

    public void loadState() {
        callSteps++;
    }

    public void loadSubtitle() {
        callSteps++;
    }

    public void loadTitle() {
        callSteps++;
    }

    public void measureBounds() {
        callSteps++;
    }

    public void merge() {
        callSteps++;
    }

    /**
     * callSteps counts per object. Increments on one ChainBeta do not show on another, including
     * the new instances other classes build.
     */
    public void mergeChunk() {
        callSteps++;
    }

    public void openStream() {
        callSteps++;
    }

    public void packDeltas() {
        callSteps++;
    }

    public void packFrames() {
        callSteps++;
    }

    public void parseChunk() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void prepareBatch() {
        callSteps++;
    }

    public void prime() {
        callSteps++;
    }

    public void primeBeta() {
        callSteps++;
    }

    public void primeBuffers() {
        callSteps++;
    }

    public void queueBatch() {
        callSteps++;
    }

    public void readChunk() {
        callSteps++;
    }

    public void rebalanceBeta() {
        callSteps++;
    }

    public void reindexKeys() {
        callSteps++;
    }

    public void resetState() {
        callSteps++;
    }

    public void resolveLinks() {
        callSteps++;
    }

    public void sampleFrames() {
        callSteps++;
    }

    public void scaleLogo() {
        callSteps++;
    }

    public void scanTree() {
        callSteps++;
    }

    public void showIcon() {
        callSteps++;
    }

    public void sortEntries() {
        callSteps++;
    }

    public void spinUp() {
        callSteps++;
    }

    public void stampBeta() {
        callSteps++;
    }

    public void stampRevision() {
        callSteps++;
    }

    public void start() {
        callSteps++;
    }

    public void stepBeat() {
        callSteps++;
    }

    public void stepDrop() {
        callSteps++;
    }

    public void stepForward() {
        callSteps++;
    }

    public void stepLatch() {
        callSteps++;
    }

    public void tintLogo() {
        callSteps++;
    }

    public void trackCursor() {
        callSteps++;
    }

    public void trimIndex() {
        callSteps++;
    }

    public void trimPool() {
        callSteps++;
    }

    public void unpackFrames() {
        callSteps++;
    }

    public void updateLayout() {
        callSteps++;
    }

    /**
     * n calls to these counter members raise callSteps by n. Past Integer.MAX_VALUE the int wraps
     * to negative.
     */
    public void writeChunk() {
        callSteps++;
    }
}
