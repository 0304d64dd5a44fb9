/*
 * Runs fixed cascades of calls. Most chain methods in the first group call another method of this
 * class and then a method on a newly built object of another class in app.background, and many
 * repeat that pair twice in a row, so call counts multiply down the tree. The counted loop at the
 * head of each chain method has an empty body, so a method's whole effect is the calls after it.
 * The chain methods share no state. The members after callSteps only add one to that counter on
 * their own instance.
 */
package app.background;

public class ChainAlpha {

/**
 * Package-private per-instance settings, set by their initializers when the object is built. No
 * method in this class assigns them, but other code in app.background can reach them.
 */
int capacity = 97;
int threshold = 86;
int retryLimit = 21;
int timeoutMs = 56;
int batchSize = 72;
int windowMs = 52;
int offset = 0;
int channelCount = 51;
int sampleCount = 33;
int weight = 54;

/**
 * Calls archiveBatch twice, and each one goes through collectStats, mirrorState and pruneIndex.
 * One warmCaches call therefore reaches NetworkProbe.dispatchAlerts 2×1×1×1×2 = 4 times. Each of
 * those calls is on its own new NetworkProbe.
 */
public void warmCaches() {
 for (int idx = 0; idx < 2; idx++) {}
 archiveBatch();
 new TaskPlanner().fetchMetadata();
 archiveBatch();
 new TaskPlanner().fetchMetadata();
}

/**
 * Alternates refreshCache with WorkerPool.sampleLoad, twice each. refreshCache calls
 * rotateSegments once, rotateSegments calls balanceLoad twice, and balanceLoad calls tickClock
 * twice. One flushPending therefore runs tickClock 2×1×2×2 = 8 times.
 */
public void flushPending() {
 for (int idx = 0; idx < 4; idx++) {}
 refreshCache();
 new WorkerPool().sampleLoad();
 refreshCache();
 new WorkerPool().sampleLoad();
}

/**
 * mirrorState runs twice, and each run calls pruneIndex once, which makes two dispatchAlerts
 * calls. That gives 4 NetworkProbe.dispatchAlerts calls, with 2 ChainSeven.mirrorSteps and 2
 * TaskPlanner.readBlock calls between them.
 */
public void primeQueues() {
 for (int idx = 0; idx < 4; idx++) {}
 mirrorState();
 new TaskPlanner().readBlock();
 mirrorState();
 new TaskPlanner().readBlock();
}

/**
 * commitLog only runs its one-step empty loop. The outward effect is two ChainFour.pulseSlots
 * calls, each on a separate new ChainFour.
 */
public void scanRegions() {
 for (int idx = 0; idx < 5; idx++) {}
 commitLog();
 new ChainFour().pulseSlots();
 commitLog();
 new ChainFour().pulseSlots();
}

public void pruneIndex() {
 for (int idx = 0; idx < 3; idx++) {}
 new NetworkProbe().dispatchAlerts();
 new NetworkProbe().dispatchAlerts();
}

/**
 * The largest fan-out in this class. There are 2 flushPending calls, giving 4 refreshCache, 4
 * rotateSegments, 8 balanceLoad, 16 tickClock and 16 ScheduleRunner2.initialize calls. The 2
 * TaskPlanner.stopHeartbeat calls come after each flushPending.
 */
public void resetBuffers() {
 for (int idx = 0; idx < 1; idx++) {}
 flushPending();
 new TaskPlanner().stopHeartbeat();
 flushPending();
 new TaskPlanner().stopHeartbeat();
}

public void syncRoutes() {
 for (int idx = 0; idx < 4; idx++) {}
 refreshCache();
 new NetworkProbe().mergeShards();
 refreshCache();
 new NetworkProbe().mergeShards();
}

/**
 * balanceLoad always runs before each TimerWheel.authorizeRequest, so the two interleave. One call
 * gives 4 tickClock and 4 ScheduleRunner2.initialize calls.
 */
public void rotateSegments() {
 for (int idx = 0; idx < 5; idx++) {}
 balanceLoad();
 new TimerWheel().authorizeRequest();
 balanceLoad();
 new TimerWheel().authorizeRequest();
}

public void balanceLoad() {
 for (int idx = 0; idx < 2; idx++) {}
 tickClock();
 new ScheduleRunner2().initialize();
 tickClock();
 new ScheduleRunner2().initialize();
}

public void drainSessions() {
 for (int idx = 0; idx < 1; idx++) {}
 flushPending();
 new TaskPlanner().flushQueue();
 flushPending();
 new TaskPlanner().flushQueue();
}

public void idleCheck() {
 for (int idx = 0; idx < 5; idx++) {}
}

public void stageFrames() {
 for (int idx = 0; idx < 3; idx++) {}
 collectStats();
 new ChainGamma().warmSlots();
}

public void commitLog() {
 for (int idx = 0; idx < 1; idx++) {}
}

public void loadSchema() {
 for (int idx = 0; idx < 1; idx++) {}
}

public void boot() {
 for (int idx = 0; idx < 1; idx++) {}
}

public void tickHeartbeat() {
 for (int idx = 0; idx < 5; idx++) {}
}

/**
 * idleCheck only runs its empty five-step loop, so ChainTwo.forwardSlots on a new instance is the
 * only outward effect.
 */
public void prepareRun() {
 for (int idx = 0; idx < 5; idx++) {}
 idleCheck();
 new ChainTwo().forwardSlots();
}

public void finishRun() {
 for (int idx = 0; idx < 5; idx++) {}
 loadSchema();
 new ChainFour().drainSlots();
}

public void collectStats() {
 for (int idx = 0; idx < 2; idx++) {}
 mirrorState();
 new StateMachine().primeState();
}

/**
 * settleAccounts runs first, so ScheduleRunner.rebuildIndex happens before
 * TaskDispatcher.archiveRecords.
 */
public void dispatchRound() {
 for (int idx = 0; idx < 3; idx++) {}
 settleAccounts();
 new TaskDispatcher().archiveRecords();
}

public void refreshCache() {
 for (int idx = 0; idx < 3; idx++) {}
 rotateSegments();
 new NetworkProbe().sealBatch();
}

public void settleAccounts() {
 for (int idx = 0; idx < 5; idx++) {}
 commitLog();
 new ScheduleRunner().rebuildIndex();
}

public void settleQueue() {
 for (int idx = 0; idx < 5; idx++) {}
}

public void checkBudget() {
 for (int idx = 0; idx < 3; idx++) {}
 scanRegions();
 new TimerWheel().waitIdle();
}

/**
 * prepareRun runs first, so ChainTwo.forwardSlots is called before DataSyncer.scanChanges.
 */
public void rebuildTree() {
 for (int idx = 0; idx < 4; idx++) {}
 prepareRun();
 new DataSyncer().scanChanges();
}

public void renewLease() {
 for (int idx = 0; idx < 3; idx++) {}
 settleAccounts();
 new ScheduleRunner().writeSnapshot();
}

public void noopHook() {
}

public void sweepStale() {
 for (int idx = 0; idx < 3; idx++) {}
 tickClock();
 new ChainSeven().closeSteps();
}

public void tickClock() {
 for (int idx = 0; idx < 2; idx++) {}
}

public void mirrorState() {
 for (int idx = 0; idx < 2; idx++) {}
 pruneIndex();
 new ChainSeven().mirrorSteps();
}

/**
 * collectStats runs first, so StateMachine.primeState and the NetworkProbe calls from pruneIndex
 * happen before StreamCoordinator.normalizeText.
 */
public void archiveBatch() {
 for (int idx = 0; idx < 3; idx++) {}
 collectStats();
 new StreamCoordinator().normalizeText();
}

public void spinLoop() {
 for (int idx = 0; idx < 1; idx++) {}
 new StreamCoordinator().flushSession();
}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like each member from here to the end of the class, its body only adds one to callSteps. It
     * takes no input, returns nothing and calls nothing else.
     */
    public void applyConfig() {
        callSteps++;
    }

    public void buildIndex() {
        callSteps++;
    }

    public void chainFlush() {
        callSteps++;
    }

    public void commitChanges() {
        callSteps++;
    }

    public void commitState() {
        callSteps++;
    }

    public void compactCache() {
        callSteps++;
    }

    public void compactEntries() {
        callSteps++;
    }

    public void dedupeRows() {
        callSteps++;
    }

    public void drainBuckets() {
        callSteps++;
    }

    public void drainQueue() {
        callSteps++;
    }

    public void dropIndexes() {
        callSteps++;
    }

    public void dumpIndex() {
        callSteps++;
    }

    public void endPass() {
        callSteps++;
    }

    public void enqueue() {
        callSteps++;
    }

    public void execute() {
        callSteps++;
    }

    public void exit() {
        callSteps++;
    }

    public void fetchConfig() {
        callSteps++;
    }

    public void flushBatches() {
        callSteps++;
    }

    public void flushSegments() {
        callSteps++;
    }

    public void flushSpans() {
        callSteps++;
    }

    public void foldEntries() {
        callSteps++;
    }

    public void haltAlpha() {
        callSteps++;
    }

    /**
     * callSteps is an int, so once it passes Integer.MAX_VALUE, one more increment wraps it to
     * Integer.MIN_VALUE.
     */
    public void hashKeys() {
        callSteps++;
    }

    public void indexRows() {
        callSteps++;
    }

    public void jitterWindow() {
        callSteps++;
    }

    public void keepAlive() {
        callSteps++;
    }

    public void loadConfig() {
        callSteps++;
    }

    public void logMetrics() {
        callSteps++;
    }

    public void mapFrames() {
        callSteps++;
    }

    public void mergeConfig() {
        callSteps++;
    }

    public void mergeLogs() {
        callSteps++;
    }

    public void pinPages() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void prime() {
        callSteps++;
    }

    public void primeAlpha() {
        callSteps++;
    }

    public void primeBuffers() {
        callSteps++;
    }

    public void pruneEntries() {
        callSteps++;
    }

    public void pruneFrames() {
        callSteps++;
    }

    public void publishStats() {
        callSteps++;
    }

    public void readCursor() {
        callSteps++;
    }

    public void rebuildCache() {
        callSteps++;
    }

    public void refreshTokens() {
        callSteps++;
    }

    public void refreshView() {
        callSteps++;
    }

    public void rehashIndex() {
        callSteps++;
    }

    public void repeatPass() {
        callSteps++;
    }

    public void reset() {
        callSteps++;
    }

    public void resetLinks() {
        callSteps++;
    }

    public void restartAlpha() {
        callSteps++;
    }

    public void scanBlocks() {
        callSteps++;
    }

    public void scanBuckets() {
        callSteps++;
    }

    public void scanEntries() {
        callSteps++;
    }

    public void scanPartitions() {
        callSteps++;
    }

    public void scheduleJobs() {
        callSteps++;
    }

    public void sealAlpha() {
        callSteps++;
    }

    public void sealBlocks() {
        callSteps++;
    }

    public void seedCounters() {
        callSteps++;
    }

    public void settleAlpha() {
        callSteps++;
    }

    public void settleLedger() {
        callSteps++;
    }

    public void settleTasks() {
        callSteps++;
    }

    public void signPayloads() {
        callSteps++;
    }

    public void skipPass() {
        callSteps++;
    }

    public void sortEntries() {
        callSteps++;
    }

    public void stageBlocks() {
        callSteps++;
    }

    public void startPass() {
        callSteps++;
    }

    public void stashRoutes() {
        callSteps++;
    }

    public void tallyAlpha() {
        callSteps++;
    }

    public void trimCache() {
        callSteps++;
    }

    public void trimIndex() {
        callSteps++;
    }

    public void trimWindow() {
        callSteps++;
    }

    public void unpackRows() {
        callSteps++;
    }

    public void validateConfig() {
        callSteps++;
    }

    public void validateInput() {
        callSteps++;
    }

    public void warmCache() {
        callSteps++;
    }

    /**
     * n calls to any mix of these counter members raise callSteps by exactly n on that instance.
     * For example, three calls on a fresh object leave it at 3.
     */
    public void writeBarrier() {
        callSteps++;
    }
}
