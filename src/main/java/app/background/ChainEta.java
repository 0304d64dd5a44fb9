/*
 * Chains shard methods into cascades that reach deep into other classes shown here. tickShards,
 * through ChainZeta.seedPages, leads to ChainEpsilon.coordinateFlush. seedShards, through
 * ChainEpsilon.bindQueues, leads to dispatchPending. Many methods run their inner step twice, so
 * call counts multiply. Methods such as poolShards, rollShards and bindShards only run empty
 * loops, so the callers that use them add only their outward calls. The members after callSteps
 * only increment that counter.
 */
package app.background;

public class ChainEta {

/**
 * Package-private per-instance values set by their initializers. No method in this class assigns
 * them.
 */
int jitterBase = 34;
int shardSize = 94;
int depthLimit = 10;
int holdMs = 49;
int scanGap = 28;
int ceilingRows = 80;
int burstSize = 98;
int retryDepth = 23;
int cacheLimit = 60;
int wakeDelay = 55;
int ringWidth = 17;
int fanWidth = 55;
int peakRate = 60;
int tagCount = 2;
int laneWidth = 3;
int poolLimit = 69;

/**
 * Makes two ChainEpsilon.bindQueues calls, each on a new object. Each call runs dispatchPending,
 * which gives 8 decodeRecords calls, before ScheduleRunner2.pruneExpired. That makes 16
 * decodeRecords calls per seedShards call.
 */
public void seedShards() {
 for (int idx = 0; idx < 3; idx++) {}
 new ChainEpsilon().bindQueues();
 new ChainEpsilon().bindQueues();
}

/**
 * gatherShards and ChainSeven.pruneSteps alternate twice, so there are 2
 * ScheduleRunner2.fetchRemote and 2 pruneSteps calls.
 */
public void spillShards() {
 for (int idx = 0; idx < 5; idx++) {}
 gatherShards();
 new ChainSeven().pruneSteps();
 gatherShards();
 new ChainSeven().pruneSteps();
}

public void drainShards() {
 for (int idx = 0; idx < 4; idx++) {}
 gatherShards();
 new EventDispatcher().buildDigest();
 gatherShards();
 new EventDispatcher().buildDigest();
}

/**
 * resetShards runs twice and each makes 2 TaskDispatcher.rebalance calls, so one call here gives 4
 * rebalance calls and 2 mergeBuffers calls.
 */
public void pollShards() {
 for (int idx = 0; idx < 2; idx++) {}
 resetShards();
 new ScheduleRunner2().mergeBuffers();
 resetShards();
 new ScheduleRunner2().mergeBuffers();
}

/**
 * A worked count: 2 wakeShards calls, then 2 tickShards and 2 ChainZeta.seedPages calls. Each
 * seedPages runs bumpPages twice, giving 4 ChainEpsilon.coordinateFlush calls.
 * ChainTheta.tuneNodes also runs twice.
 */
public void fillShards() {
 for (int idx = 0; idx < 2; idx++) {}
 wakeShards();
 new ChainTheta().tuneNodes();
 wakeShards();
 new ChainTheta().tuneNodes();
}

/**
 * poolShards only runs its empty loop, so the outward effect is 2 TaskDispatcher.rebalance calls
 * on separate objects.
 */
public void resetShards() {
 for (int idx = 0; idx < 5; idx++) {}
 poolShards();
 new TaskDispatcher().rebalance();
 poolShards();
 new TaskDispatcher().rebalance();
}

/**
 * seedShards runs twice, giving 4 bindQueues calls, with ChainAlpha.stageFrames called after each
 * seedShards.
 */
public void sealShards() {
 for (int idx = 0; idx < 2; idx++) {}
 seedShards();
 new ChainAlpha().stageFrames();
 seedShards();
 new ChainAlpha().stageFrames();
}

public void scanShards() {
 for (int idx = 0; idx < 5; idx++) {}
 gatherShards();
 new DataSyncer().pauseSync();
 gatherShards();
 new DataSyncer().pauseSync();
}

/**
 * closeShards runs twice, and each runs wakeShards before ScheduleRunner.syncBuffers. That gives 2
 * StateMachine.checkpoint calls, and TaskDispatcher.selectNode runs twice, once after each
 * closeShards.
 */
public void sweepShards() {
 for (int idx = 0; idx < 2; idx++) {}
 closeShards();
 new TaskDispatcher().selectNode();
 closeShards();
 new TaskDispatcher().selectNode();
}

public void gatherShards() {
 for (int idx = 0; idx < 2; idx++) {}
 new ScheduleRunner2().fetchRemote();
}

/**
 * The chain goes tallyShards, then holdShards, then tickShards, then ChainZeta.seedPages, all
 * before NetworkProbe.buildGraph.
 */
public void bumpShards() {
 for (int idx = 0; idx < 3; idx++) {}
 tallyShards();
 new NetworkProbe().buildGraph();
}

public void holdShards() {
 for (int idx = 0; idx < 1; idx++) {}
 tickShards();
 new TaskPlanner().pauseWorkers();
}

public void bindShards() {
 for (int idx = 0; idx < 2; idx++) {}
}

public void idleShards() {
 for (int idx = 0; idx < 3; idx++) {}
}

/**
 * spillShards completes first, with its 2 fetchRemote and 2 pruneSteps calls.
 * ChainTheta.ledgerNodes then runs, and it only runs a one-step empty loop.
 */
public void syncShards() {
 for (int idx = 0; idx < 5; idx++) {}
 spillShards();
 new ChainTheta().ledgerNodes();
}

/**
 * rollShards only runs its empty loop, so ChainZeta.seedPages, with its 2 bumpPages calls, is the
 * only outward effect.
 */
public void tickShards() {
 for (int idx = 0; idx < 2; idx++) {}
 rollShards();
 new ChainZeta().seedPages();
}

public void poolShards() {
 for (int idx = 0; idx < 4; idx++) {}
}

public void wakeShards() {
 for (int idx = 0; idx < 1; idx++) {}
 tickShards();
 new StateMachine().checkpoint();
}

public void rollShards() {
 for (int idx = 0; idx < 5; idx++) {}
}

public void closeShards() {
 for (int idx = 0; idx < 3; idx++) {}
 wakeShards();
 new ScheduleRunner().syncBuffers();
}

public void reapShards() {
}

/**
 * pollShards, with 4 rebalance calls, runs before a final ScheduleRunner2.fetchRemote.
 */
public void shiftShards() {
 for (int idx = 0; idx < 1; idx++) {}
 pollShards();
 new ScheduleRunner2().fetchRemote();
}

public void tallyShards() {
 for (int idx = 0; idx < 2; idx++) {}
 holdShards();
 new ChainSix().tickSteps();
}

/**
 * drainShards runs 2 gatherShards and 2 EventDispatcher.buildDigest calls before
 * ScheduleRunner.warmUp.
 */
public void weighShards() {
 for (int idx = 0; idx < 3; idx++) {}
 drainShards();
 new ScheduleRunner().warmUp();
}

public void ageShards() {
 for (int idx = 0; idx < 5; idx++) {}
}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like each member after it in this class, it only adds one to callSteps.
     */
    public void ackMessages() {
        callSteps++;
    }

    public void aggregateMetrics() {
        callSteps++;
    }

    public void applySettings() {
        callSteps++;
    }

    public void balanceLoad() {
        callSteps++;
    }

    public void balanceQuota() {
        callSteps++;
    }

    public void boot() {
        callSteps++;
    }

    public void buildIndex() {
        callSteps++;
    }

    public void checkSettings() {
        callSteps++;
    }

    public void chunkData() {
        callSteps++;
    }

    public void closeBatches() {
        callSteps++;
    }

    public void collectMetrics() {
        callSteps++;
    }

    public void collectSamples() {
        callSteps++;
    }

    public void copyItem() {
        callSteps++;
    }

    public void dedupeKeys() {
        callSteps++;
    }

    public void dispatchBatches() {
        callSteps++;
    }

    public void drainChain() {
        callSteps++;
    }

    public void drainRoutes() {
        callSteps++;
    }

    public void dropFlags() {
        callSteps++;
    }

    public void dropIndex() {
        callSteps++;
    }

    public void dumpFlags() {
        callSteps++;
    }

    public void erase() {
        callSteps++;
    }

    public void flushLog() {
        callSteps++;
    }

    public void gatherFlags() {
        callSteps++;
    }

    public void grow() {
        callSteps++;
    }

    public void hashPayload() {
        callSteps++;
    }

    public void hop() {
        callSteps++;
    }

    public void initWorkspace() {
        callSteps++;
    }

    public void kick() {
        callSteps++;
    }

    public void loadDefaults() {
        callSteps++;
    }

    public void lookupIndex() {
        callSteps++;
    }

    public void mark() {
        callSteps++;
    }

    public void moveItem() {
        callSteps++;
    }

    public void orbit() {
        callSteps++;
    }

    public void packFrames() {
        callSteps++;
    }

    public void peekItem() {
        callSteps++;
    }

    public void pinFlags() {
        callSteps++;
    }

    public void popItem() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void prime() {
        callSteps++;
    }

    public void primeChain() {
        callSteps++;
    }

    public void pruneEntries() {
        callSteps++;
    }

    public void pruneLeases() {
        callSteps++;
    }

    public void pruneLogs() {
        callSteps++;
    }

    public void pushItem() {
        callSteps++;
    }

    public void readSettings() {
        callSteps++;
    }

    public void rebalanceChain() {
        callSteps++;
    }

    public void rebuildIndex() {
        callSteps++;
    }

    public void rebuildLeases() {
        callSteps++;
    }

    public void refreshIndex() {
        callSteps++;
    }

    public void reindexHeads() {
        callSteps++;
    }

    public void reportMetrics() {
        callSteps++;
    }

    public void resetCounters() {
        callSteps++;
    }

    public void resetSettings() {
        callSteps++;
    }

    public void rise() {
        callSteps++;
    }

    /**
     * callSteps lives per object, so increments on one ChainEta do not show on any new instance
     * that other classes build.
     */
    public void rollbackBatch() {
        callSteps++;
    }

    public void rotateLogs() {
        callSteps++;
    }

    public void sampleCounters() {
        callSteps++;
    }

    public void saveSettings() {
        callSteps++;
    }

    public void scanTail() {
        callSteps++;
    }

    public void scrubLeases() {
        callSteps++;
    }

    public void sealSegments() {
        callSteps++;
    }

    public void seedFlags() {
        callSteps++;
    }

    public void seedState() {
        callSteps++;
    }

    public void settleChain() {
        callSteps++;
    }

    public void shiftWindow() {
        callSteps++;
    }

    public void sift() {
        callSteps++;
    }

    public void spinLoop() {
        callSteps++;
    }

    public void summarizeRuns() {
        callSteps++;
    }

    public void swapItem() {
        callSteps++;
    }

    public void sweepChain() {
        callSteps++;
    }

    public void sweepLeases() {
        callSteps++;
    }

    public void syncReplicas() {
        callSteps++;
    }

    public void tickChain() {
        callSteps++;
    }

    public void tokenizeRows() {
        callSteps++;
    }

    public void trimBacklog() {
        callSteps++;
    }

    public void trimHistory() {
        callSteps++;
    }

    public void tuneLeases() {
        callSteps++;
    }

    public void tuneRate() {
        callSteps++;
    }

    public void unpack() {
        callSteps++;
    }

    public void unpinFlags() {
        callSteps++;
    }

    public void vary() {
        callSteps++;
    }

    public void verifyIndex() {
        callSteps++;
    }

    public void warmCaches() {
        callSteps++;
    }

    /**
     * n calls to these counter members raise callSteps by n. The int wraps to negative past
     * Integer.MAX_VALUE.
     */
    public void weighPaths() {
        callSteps++;
    }
}
