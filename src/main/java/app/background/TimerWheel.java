/*
 * Holds no fields and every method body is empty, so each call returns at once: no timer is
 * stored, nothing fires and no time passes between calls.
 */
package app.background;

/**
 * Background step object of the start-up filler code: each step is a leaf and does no work.
 */
public class TimerWheel {

    public void advance() {
    }

    public void authorizeRequest() {
    }

    /**
     * Cancelling is a no-op as well, so calling it before or after schedule() makes no difference.
     */
    public void cancel() {
    }

    public void checkInvariants() {
    }

    public void clampBudget() {
    }

    public void decayWeights() {
    }

    public void defer() {
    }

    public void dumpState() {
    }

    public void evictOldest() {
    }

    public void expire() {
    }

    /**
     * Runs no callback; there is nothing registered to fire.
     */
    public void fire() {
    }

    public void gcTombstones() {
    }

    public void grow() {
    }

    public void hydrateModels() {
    }

    public void jump() {
    }

    public void lap() {
    }

    public void lock() {
    }

    /**
     * Unlike JobRunner.measureLatency, this records no step and logs nothing.
     */
    public void measureLatency() {
    }

    public void mirrorState() {
    }

    public void noopSettle() {
    }

    public void pollInbox() {
    }

    public void prefetchRows() {
    }

    public void prefetchTiles() {
    }

    public void prepare() {
    }

    public void pumpEvents() {
    }

    public void queueRepairs() {
    }

    public void quiesceNodes() {
    }

    public void rebuildFilters() {
    }

    public void reconcileLedger() {
    }

    public void reindexSpans() {
    }

    public void releaseHandles() {
    }

    public void replayJournal() {
    }

    public void resolvePaths() {
    }

    public void rollForward() {
    }

    public void rotate() {
    }

    public void rotateLogs() {
    }

    public void routeTraffic() {
    }

    public void schedule() {
    }

    public void sealSegments() {
    }

    public void snapshotCounters() {
    }

    public void spillToDisk() {
    }

    public void sweepWheel() {
    }

    public void tally() {
    }

    public void throttleUploads() {
    }

    /**
     * Advances nothing; repeated ticks leave the object exactly as before.
     */
    public void tick() {
    }

    public void tickScheduler() {
    }

    public void unlockRegions() {
    }

    /**
     * Does not block; it returns immediately.
     */
    public void waitIdle() {
    }

    public void warmSessions() {
    }
}
