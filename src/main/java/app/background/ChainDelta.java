/*
 * Builds lane cascades in which a few base methods feed many others. primeLanes is the most shared
 * step: it calls ChainFour.drainSteps twice around two noopLanes calls, which only run empty
 * loops. pickLanes, routeLanes, countLanes, trimLanes and rebuildLanes all build on primeLanes, so
 * drainSteps counts multiply with each level. The outward calls go to freshly constructed objects,
 * so no state passes between them. The members after callSteps only increment that counter.
 */
package app.background;

public class ChainDelta {

/**
 * Package-private per-instance values fixed by their initializers. No method here reads or assigns
 * them.
 */
int laneCap = 14;
int bucketSize = 30;
int rowWidth = 27;
int hopBudget = 46;
int maxDepth = 31;
int spanWidth = 76;
int slotGap = 44;
int fanout = 15;
int delayMs = 99;
int batchLen = 13;
int stepCount = 97;
int modeFlag = 1;
int limitRows = 89;
int windowLen = 20;
int tickRate = 33;
int retryPad = 14;
int depthMark = 22;

/**
 * primeLanes runs twice, giving 4 ChainFour.drainSteps calls, and ChainAlpha.dispatchRound runs
 * twice. Each dispatchRound runs settleAccounts before TaskDispatcher.archiveRecords.
 */
public void pickLanes() {
 for (int idx = 0; idx < 1; idx++) {}
 primeLanes();
 new ChainAlpha().dispatchRound();
 primeLanes();
 new ChainAlpha().dispatchRound();
}

public void routeLanes() {
 for (int idx = 0; idx < 2; idx++) {}
 primeLanes();
 new TaskPlanner().readBlock();
 primeLanes();
 new TaskPlanner().readBlock();
}

/**
 * A worked count: 2 fetchLanes calls each run routeLanes once, and each routeLanes runs primeLanes
 * twice. That gives 4 primeLanes and 2×1×2×2 = 8 drainSteps calls, plus 2
 * SessionManager.mirrorState and 2 weighScores calls.
 */
public void scanLanes() {
 for (int idx = 0; idx < 5; idx++) {}
 fetchLanes();
 new SessionManager().weighScores();
 fetchLanes();
 new SessionManager().weighScores();
}

/**
 * Two ChainGamma.rollSlots calls. Each one runs two TimerWheel.warmSessions calls, so there are 4
 * in total.
 */
public void ensureLanes() {
 for (int idx = 0; idx < 1; idx++) {}
 new ChainGamma().rollSlots();
 new ChainGamma().rollSlots();
}

public void primeLanes() {
 for (int idx = 0; idx < 1; idx++) {}
 noopLanes();
 new ChainFour().drainSteps();
 noopLanes();
 new ChainFour().drainSteps();
}

public void shiftLanes() {
 for (int idx = 0; idx < 4; idx++) {}
 syncLanes();
 new ScheduleRunner().parseHeader();
 syncLanes();
 new ScheduleRunner().parseHeader();
}

public void mirrorLanes() {
 for (int idx = 0; idx < 5; idx++) {}
}

/**
 * One primeLanes call means 2 drainSteps calls before TimerWheel.reindexSpans.
 */
public void countLanes() {
 for (int idx = 0; idx < 1; idx++) {}
 primeLanes();
 new TimerWheel().reindexSpans();
}

public void tallyLanes() {
 for (int idx = 0; idx < 1; idx++) {}
 noopLanes();
 new NetworkProbe().warmRoutes();
}

/**
 * countLanes runs first, so its 2 drainSteps and 1 reindexSpans calls precede ChainOne.flushCycle.
 */
public void sealLanes() {
 for (int idx = 0; idx < 2; idx++) {}
 countLanes();
 new ChainOne().flushCycle();
}

public void rinseLanes() {
 for (int idx = 0; idx < 4; idx++) {}
}

/**
 * ensureLanes runs first, so 4 warmSessions calls happen before EventDispatcher.buildTrees.
 */
public void applyLanes() {
 for (int idx = 0; idx < 4; idx++) {}
 ensureLanes();
 new EventDispatcher().buildTrees();
}

public void sweepLanes() {
 for (int idx = 0; idx < 5; idx++) {}
}

public void reclaimLanes() {
}

/**
 * rinseLanes only runs its empty loop, so ChainTheta.idleNodes is the only outward call.
 */
public void backfillLanes() {
 for (int idx = 0; idx < 3; idx++) {}
 rinseLanes();
 new ChainTheta().idleNodes();
}

public void closeLanes() {
 for (int idx = 0; idx < 2; idx++) {}
}

public void syncLanes() {
 for (int idx = 0; idx < 2; idx++) {}
}

public void trimLanes() {
 for (int idx = 0; idx < 4; idx++) {}
 primeLanes();
 new ChainOne().sealCycle();
}

public void dropLanes() {
 for (int idx = 0; idx < 4; idx++) {}
 pickLanes();
 new StreamCoordinator().armTimer();
}

public void noopLanes() {
 for (int idx = 0; idx < 4; idx++) {}
}

/**
 * The chain goes dropLanes, then pickLanes, then 2 primeLanes, giving 4 drainSteps and 2
 * dispatchRound calls. StreamCoordinator.armTimer follows, and ScheduleRunner.trimBuffers comes
 * last.
 */
public void queueLanes() {
 for (int idx = 0; idx < 5; idx++) {}
 dropLanes();
 new ScheduleRunner().trimBuffers();
}

public void settleLanes() {
 for (int idx = 0; idx < 5; idx++) {}
 ensureLanes();
 new ScheduleRunner2().pruneExpired();
}

public void parkLanes() {
 for (int idx = 0; idx < 4; idx++) {}
}

/**
 * routeLanes runs first, with its 2 primeLanes and 2 readBlock calls, before
 * SessionManager.mirrorState.
 */
public void fetchLanes() {
 for (int idx = 0; idx < 4; idx++) {}
 routeLanes();
 new SessionManager().mirrorState();
}

public void rebuildLanes() {
 for (int idx = 0; idx < 4; idx++) {}
 primeLanes();
 new StateMachine().stopTransitions();
}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each member from here to the end of the class only adds one to callSteps and returns.
     */
    public void advanceSlot() {
        callSteps++;
    }

    public void aggregateKeys() {
        callSteps++;
    }

    public void applyPolicy() {
        callSteps++;
    }

    public void authenticate() {
        callSteps++;
    }

    public void bindHandles() {
        callSteps++;
    }

    public void bootNodes() {
        callSteps++;
    }

    public void buildIndex() {
        callSteps++;
    }

    public void bumpRevision() {
        callSteps++;
    }

    public void clampRates() {
        callSteps++;
    }

    public void clearCache() {
        callSteps++;
    }

    public void clearTemp() {
        callSteps++;
    }

    public void compactRuns() {
        callSteps++;
    }

    public void dropDelta() {
        callSteps++;
    }

    public void flattenTrees() {
        callSteps++;
    }

    public void flushDelta() {
        callSteps++;
    }

    public void flushQueue() {
        callSteps++;
    }

    public void fold() {
        callSteps++;
    }

    public void hashBlocks() {
        callSteps++;
    }

    public void hold() {
        callSteps++;
    }

    public void jolt() {
        callSteps++;
    }

    public void knead() {
        callSteps++;
    }

    public void lathe() {
        callSteps++;
    }

    public void loadState() {
        callSteps++;
    }

    public void mark() {
        callSteps++;
    }

    public void materializeJobs() {
        callSteps++;
    }

    public void notifyListeners() {
        callSteps++;
    }

    public void oil() {
        callSteps++;
    }

    public void pickLeader() {
        callSteps++;
    }

    public void plate() {
        callSteps++;
    }

    public void primeBuffers() {
        callSteps++;
    }

    public void printSummary() {
        callSteps++;
    }

    public void pruneCaches() {
        callSteps++;
    }

    public void pruneEntries() {
        callSteps++;
    }

    public void queueUploads() {
        callSteps++;
    }

    public void rebalanceRows() {
        callSteps++;
    }

    public void renderTable() {
        callSteps++;
    }

    public void rinse() {
        callSteps++;
    }

    public void runStep() {
        callSteps++;
    }

    public void sampleDelta() {
        callSteps++;
    }

    public void scanBlocks() {
        callSteps++;
    }

    public void scanDevices() {
        callSteps++;
    }

    public void scanRecords() {
        callSteps++;
    }

    public void scoreNodes() {
        callSteps++;
    }

    public void seedRandoms() {
        callSteps++;
    }

    public void shuffleLanes() {
        callSteps++;
    }

    public void stageBatch() {
        callSteps++;
    }

    public void sweepCache() {
        callSteps++;
    }

    public void syncState() {
        callSteps++;
    }

    public void trackTimers() {
        callSteps++;
    }

    public void warmBuffers() {
        callSteps++;
    }

    public void warmCache() {
        callSteps++;
    }

    /**
     * n calls to these counter members raise callSteps by n on that object. The int wraps once it
     * passes Integer.MAX_VALUE.
     */
    public void wash() {
        callSteps++;
    }
}
