package background;

/**
 * Background step object of the start-up filler code: each step is a leaf and does no work.
 */
public class ScheduleRunner {

    public void applyPatch() {
    }

    public void emitMetrics() {
    }

    public void lockResource() {
    }

    public void logTransfer() {
    }

    public void measureLatency() {
    }

    public void noOp() {
    }

    public void releaseLocks() {
    }

    public void renderSummary() {
    }

    public void reportStatus() {
    }

    public void startBatch() {
    }

    public void stopWorkers() {
    }

    public void stripHeaders() {
    }

    public void syncPending() {
    }
}
