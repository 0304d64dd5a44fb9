/*
 * Drives page cascades in two branches. rotatePages goes through seedPages and bumpPages to
 * ChainEpsilon.coordinateFlush. scanPages goes through cyclePages and sweepPages to
 * JobRunner.flushPending. Most methods call their inner step twice, so counts multiply per level.
 * The outward calls each use a new object. The members after callSteps only increment that
 * counter.
 */
package app.background;

public class ChainZeta {

/**
 * Package-private per-instance values from their initializers.
 */
int pageOffset = 74;
int retryWindow = 86;
int spinBudget = 17;
int leaseMs = 22;
int hopCount = 29;
int stripeSize = 29;
int pollGap = 34;
int sessionCap = 45;
int tickBias = 0;
int bufferLen = 76;
int retryTotal = 3;
int quotaRows = 55;
int batchLimit = 6;
int sliceCount = 73;
int rankCap = 22;
int quietSecs = 39;

/**
 * A worked count: 2 seedPages calls give 4 bumpPages and 4 coordinateFlush calls. Each
 * coordinateFlush call reaches 8 decodeRecords calls, so 32 in all, with 4 WorkerPool.swapBuffers
 * calls and 2 TaskPlanner.primeCache calls.
 */
public void rotatePages() {
 for (int idx = 0; idx < 4; idx++) {}
 seedPages();
 new TaskPlanner().primeCache();
 seedPages();
 new TaskPlanner().primeCache();
}

public void sweepPages() {
 for (int idx = 0; idx < 3; idx++) {}
 new JobRunner().flushPending();
 new JobRunner().flushPending();
}

public void seedPages() {
 for (int idx = 0; idx < 3; idx++) {}
 bumpPages();
 new WorkerPool().swapBuffers();
 bumpPages();
 new WorkerPool().swapBuffers();
}

/**
 * scanPages runs twice, giving 4 cyclePages, 4 sweepPages and 8 JobRunner.flushPending calls.
 * StateMachine.checkpoint runs twice.
 */
public void lockPages() {
 for (int idx = 0; idx < 5; idx++) {}
 scanPages();
 new StateMachine().checkpoint();
 scanPages();
 new StateMachine().checkpoint();
}

public void scanPages() {
 for (int idx = 0; idx < 4; idx++) {}
 cyclePages();
 new ChainSeven().rollSteps();
 cyclePages();
 new ChainSeven().rollSteps();
}

public void idlePages() {
 for (int idx = 0; idx < 4; idx++) {}
}

public void bumpPages() {
 for (int idx = 0; idx < 1; idx++) {}
 new ChainEpsilon().coordinateFlush();
}

public void purgePages() {
}

public void cyclePages() {
 for (int idx = 0; idx < 5; idx++) {}
 sweepPages();
 new ChainFive().fillSteps();
}

public void pollPages() {
 for (int idx = 0; idx < 5; idx++) {}
 reapPages();
 new StreamCoordinator().stopWatchdog();
}

/**
 * scanPages, with its 4 flushPending calls, runs before ChainSix.bumpSteps.
 */
public void reapPages() {
 for (int idx = 0; idx < 5; idx++) {}
 scanPages();
 new ChainSix().bumpSteps();
}

/**
 * rotatePages runs twice, giving 8 coordinateFlush calls, with ScheduleRunner2.flagStale after
 * each.
 */
public void drainPages() {
 for (int idx = 0; idx < 1; idx++) {}
 rotatePages();
 new ScheduleRunner2().flagStale();
 rotatePages();
 new ScheduleRunner2().flagStale();
}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like each member after it in this class, it only adds one to callSteps.
     */
    public void applyPatches() {
        callSteps++;
    }

    public void attach() {
        callSteps++;
    }

    public void bakeStats() {
        callSteps++;
    }

    public void begin() {
        callSteps++;
    }

    public void bind() {
        callSteps++;
    }

    public void checkpointState() {
        callSteps++;
    }

    public void coalesceRuns() {
        callSteps++;
    }

    public void commitBatch() {
        callSteps++;
    }

    public void compose() {
        callSteps++;
    }

    public void drainBacklog() {
        callSteps++;
    }

    public void expandFrames() {
        callSteps++;
    }

    public void expandRanges() {
        callSteps++;
    }

    public void format() {
        callSteps++;
    }

    public void gatherStats() {
        callSteps++;
    }

    public void hydrateCache() {
        callSteps++;
    }

    public void index() {
        callSteps++;
    }

    public void indexRows() {
        callSteps++;
    }

    public void joinPeers() {
        callSteps++;
    }

    public void justify() {
        callSteps++;
    }

    public void keepAlive() {
        callSteps++;
    }

    public void layout() {
        callSteps++;
    }

    public void lockGate() {
        callSteps++;
    }

    public void mergeCounts() {
        callSteps++;
    }

    public void openGate() {
        callSteps++;
    }

    public void reapWorkers() {
        callSteps++;
    }

    public void restoreSnapshot() {
        callSteps++;
    }

    public void rollForward() {
        callSteps++;
    }

    public void rotateKeys() {
        callSteps++;
    }

    public void sealChunks() {
        callSteps++;
    }

    public void shuffleBlocks() {
        callSteps++;
    }

    public void stashItems() {
        callSteps++;
    }

    public void tallyRows() {
        callSteps++;
    }

    /**
     * n calls to these counter members raise callSteps by n, and the int wraps past
     * Integer.MAX_VALUE.
     */
    public void warmUp() {
        callSteps++;
    }
}
