/*
 * Every method has an empty body and the class has no fields, so calls return at once and nothing
 * is queued or kept between them.
 */
package app.background;

/**
 * Background step object of the start-up filler code: each step is a leaf and does no work.
 */
public class TaskQueue {

    public void checkpointState() {
    }

    public void clear() {
    }

    public void compactSegments() {
    }

    public void elevatePriority() {
    }

    public void expireEntries() {
    }

    public void flushBuffers() {
    }

    public void openStream() {
    }

    public void ping() {
    }

    public void prepare() {
    }

    /**
     * Adds nothing; there is no backing queue for a later call to read.
     */
    public void push() {
    }

    public void rebuildIndex() {
    }

    public void reconcileAccounts() {
    }

    public void reloadConfig() {
    }

    public void reorder() {
    }

    public void replayLog() {
    }

    public void reset() {
    }

    public void resolveConflicts() {
    }

    public void sealBatch() {
    }

    public void syncClock() {
    }

    public void tickHeartbeat() {
    }

    public void verifyChecksums() {
    }

    public void warmUp() {
    }
}
