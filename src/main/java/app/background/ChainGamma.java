/*
 * Builds slot cascades in which each level doubles the one below. rollSlots feeds flushSlots,
 * flushSlots feeds scrubSlots, and scrubSlots feeds trimSlots, so TimerWheel.warmSessions counts
 * grow by powers of two. pauseSlots, idleSlots and holdSlots only run empty loops, so callers that
 * use them add nothing beyond their outward call. The members after callSteps only increment that
 * counter.
 */
package app.background;

public class ChainGamma {

/**
 * Package-private per-instance values fixed by their initializers.
 */
int gateCount = 94;
int cacheSize = 88;
int hashDepth = 38;
int probeGap = 30;
int stepSpan = 44;
int lagMs = 29;
int bucketLimit = 58;
int roundCount = 65;
int rowLimit = 75;
int seedValue = 50;
int pageCount = 4;
int batchDepth = 72;
int tickBudget = 50;
int leaseCount = 50;
int slotWidth = 45;

/**
 * Two TaskPlanner.closeSession calls, each on a separate new TaskPlanner.
 */
public void warmSlots() {
 for (int idx = 0; idx < 1; idx++) {}
 new TaskPlanner().closeSession();
 new TaskPlanner().closeSession();
}

/**
 * pauseSlots does no work, so one call gives 2 TimerWheel.warmSessions calls.
 */
public void rollSlots() {
 for (int idx = 0; idx < 3; idx++) {}
 pauseSlots();
 new TimerWheel().warmSessions();
 pauseSlots();
 new TimerWheel().warmSessions();
}

/**
 * rollSlots runs twice, giving 4 warmSessions calls, and ChainTwo.syncSteps runs twice.
 */
public void flushSlots() {
 for (int idx = 0; idx < 5; idx++) {}
 rollSlots();
 new ChainTwo().syncSteps();
 rollSlots();
 new ChainTwo().syncSteps();
}

/**
 * There are 2 flushSlots and 4 rollSlots calls, giving 8 warmSessions and 4 syncSteps calls, plus
 * 2 StreamCoordinator.migrateRows calls.
 */
public void scrubSlots() {
 for (int idx = 0; idx < 2; idx++) {}
 flushSlots();
 new StreamCoordinator().migrateRows();
 flushSlots();
 new StreamCoordinator().migrateRows();
}

public void ageSlots() {
 for (int idx = 0; idx < 4; idx++) {}
 new ChainEpsilon().rewindRuns();
 new ChainEpsilon().rewindRuns();
}

/**
 * A worked count: 2 scrubSlots, 4 flushSlots and 8 rollSlots calls give 16 warmSessions calls.
 * ChainSix.holdSteps runs twice.
 */
public void trimSlots() {
 for (int idx = 0; idx < 5; idx++) {}
 scrubSlots();
 new ChainSix().holdSteps();
 scrubSlots();
 new ChainSix().holdSteps();
}

public void primeSlots() {
 for (int idx = 0; idx < 1; idx++) {}
 warmSlots();
 new ChainFour().primeSteps();
 warmSlots();
 new ChainFour().primeSteps();
}

public void idleSlots() {
 for (int idx = 0; idx < 1; idx++) {}
}

public void probeSlots() {
 for (int idx = 0; idx < 2; idx++) {}
 holdSlots();
 new ChainEta().bindShards();
}

public void holdSlots() {
 for (int idx = 0; idx < 4; idx++) {}
}

public void balanceSlots() {
 for (int idx = 0; idx < 2; idx++) {}
 cycleSlots();
 new JobRunner().idleWait();
}

public void pauseSlots() {
 for (int idx = 0; idx < 1; idx++) {}
}

public void fillSlots() {
 for (int idx = 0; idx < 5; idx++) {}
 idleSlots();
 new EventDispatcher().resizeTable();
}

public void noopSlots() {
}

/**
 * ageSlots runs 2 ChainEpsilon.rewindRuns calls, each with 16 decodeRecords calls, so 32 in all.
 * ChainEta.fillShards runs after that.
 */
public void joinSlots() {
 for (int idx = 0; idx < 3; idx++) {}
 ageSlots();
 new ChainEta().fillShards();
}

/**
 * flushSlots runs first, then ChainDelta.syncLanes, which only runs its empty loop.
 */
public void cycleSlots() {
 for (int idx = 0; idx < 5; idx++) {}
 flushSlots();
 new ChainDelta().syncLanes();
}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like each member after it in this class, it only adds one to callSteps.
     */
    public void applyRule() {
        callSteps++;
    }

    public void applyScale() {
        callSteps++;
    }

    public void attach() {
        callSteps++;
    }

    public void bufferFrames() {
        callSteps++;
    }

    public void checkRule() {
        callSteps++;
    }

    public void clearRule() {
        callSteps++;
    }

    public void closeLinks() {
        callSteps++;
    }

    public void closeSource() {
        callSteps++;
    }

    public void compose() {
        callSteps++;
    }

    public void drainLinks() {
        callSteps++;
    }

    public void drainRings() {
        callSteps++;
    }

    public void drainSlots() {
        callSteps++;
    }

    public void flushGamma() {
        callSteps++;
    }

    public void foldTotals() {
        callSteps++;
    }

    public void hash() {
        callSteps++;
    }

    public void hashChain() {
        callSteps++;
    }

    public void hashPayload() {
        callSteps++;
    }

    public void link() {
        callSteps++;
    }

    public void merge() {
        callSteps++;
    }

    public void normalize() {
        callSteps++;
    }

    public void openSource() {
        callSteps++;
    }

    public void optimize() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void primeLinks() {
        callSteps++;
    }

    public void readBuffers() {
        callSteps++;
    }

    public void readChunk() {
        callSteps++;
    }

    public void rebuildRings() {
        callSteps++;
    }

    public void recordTrace() {
        callSteps++;
    }

    public void relayChain() {
        callSteps++;
    }

    public void releaseSource() {
        callSteps++;
    }

    public void reportStats() {
        callSteps++;
    }

    public void rollGamma() {
        callSteps++;
    }

    public void seekStart() {
        callSteps++;
    }

    public void shiftWindow() {
        callSteps++;
    }

    public void spinChain() {
        callSteps++;
    }

    public void startPlayback() {
        callSteps++;
    }

    public void storeChunk() {
        callSteps++;
    }

    public void sweepRings() {
        callSteps++;
    }

    public void syncLinks() {
        callSteps++;
    }

    public void throttleChain() {
        callSteps++;
    }

    /**
     * n calls to these counter members raise callSteps by n on that object, and the int wraps past
     * Integer.MAX_VALUE.
     */
    public void verifyChunk() {
        callSteps++;
    }
}
