/*
 * Every method has an empty body, so each call returns at once, changes nothing and yields
 * nothing. With no fields, instances hold no state, and the order or number of calls makes no
 * difference.
 */
package app.background;

/**
 * Background step object of the start-up filler code: each step is a leaf and does no work.
 */
public class TaskPlanner {

    public void abortRun() {
    }

    public void archiveLog() {
    }

    public void closeSession() {
    }

    public void commitRecords() {
    }

    public void complete() {
    }

    public void drainBuffer() {
    }

    public void fetchMetadata() {
    }

    public void flushQueue() {
    }

    public void inspect() {
    }

    public void lockRegion() {
    }

    public void mergeSegments() {
    }

    public void notifyListeners() {
    }

    public void openChannel() {
    }

    /**
     * Unlike JobRunner's pauseWorkers, this neither records a step nor logs, so calls here leave
     * no trace in any step list.
     */
    public void pauseWorkers() {
    }

    public void plan() {
    }

    public void prepare() {
    }

    public void primeCache() {
    }

    public void prioritize() {
    }

    public void purgeStale() {
    }

    public void rank() {
    }

    public void readBlock() {
    }

    public void rebalanceShards() {
    }

    public void recoverState() {
    }

    public void renewLease() {
    }

    public void reservePlan() {
    }

    public void resetCounters() {
    }

    public void retryFailed() {
    }

    public void rotateKeys() {
    }

    public void scheduleNext() {
    }

    public void seekOffset() {
    }

    public void snapshotView() {
    }

    public void startReaper() {
    }

    public void stopHeartbeat() {
    }

    public void syncReplicas() {
    }

    public void tickClock() {
    }

    public void touchStamp() {
    }

    public void traceEvent() {
    }

    public void trimHistory() {
    }

    public void validateHeader() {
    }

    /**
     * Writes nothing; it returns without touching any journal.
     */
    public void writeJournal() {
    }
}
