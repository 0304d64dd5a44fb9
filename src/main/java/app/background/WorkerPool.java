/*
 * No fields and only empty method bodies: calling any method returns immediately and leaves
 * nothing behind, so call order and repeats have no effect.
 */
package app.background;

/**
 * Background step object of the start-up filler code: each step is a leaf and does no work.
 */
public class WorkerPool {

    public void ackMessage() {
    }

    public void balanceRegions() {
    }

    public void bindSocket() {
    }

    public void collectGarbage() {
    }

    public void deriveKeys() {
    }

    public void dispatchAlerts() {
    }

    /**
     * Unlike JobRunner.drainQueue, nothing is recorded or logged here.
     */
    public void drainQueue() {
    }

    public void indexTerms() {
    }

    public void lockShard() {
    }

    public void logSnapshot() {
    }

    public void mapRegions() {
    }

    public void measureBands() {
    }

    public void noopFlush() {
    }

    public void pinReplica() {
    }

    public void refreshToken() {
    }

    public void resizeWindow() {
    }

    /**
     * Rolls nothing back; no transaction state exists in this class.
     */
    public void rollbackTxn() {
    }

    public void sampleLoad() {
    }

    public void scheduleRetry() {
    }

    public void stageRecords() {
    }

    public void swapBuffers() {
    }

    public void trackLease() {
    }

    public void trimPool() {
    }

    public void vacuumStore() {
    }
}
