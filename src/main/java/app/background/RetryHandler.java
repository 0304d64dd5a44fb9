/*
 * Holds retry-named steps. Most methods count through an empty loop, then call helpers here and a
 * method on a new DataSyncer, NetworkProbe, ScheduleRunner, ScheduleRunner2, StateMachine,
 * EventDispatcher or Chain object. The methods from backoff to spinUp each only raise callSteps by
 * one and change nothing else.
 */
package app.background;

public class RetryHandler {
    int delayBase = 53;
    int maxAttempts = 4;
    int jitterRange = 89;
    int windowMs = 49;
    int reconnectLimit = 48;
    int heartbeatMs = 38;
    int sampleCount = 75;
    int tolerance = 23;
    int pollWindow = 80;
    int backlogLimit = 62;
    int burstCount = 10;
    int ackTimeout = 36;
    int cooldownMs = 86;
    public RetryHandler() {
    }

    /**
     * Runs DataSyncer.computeDiff twice, each time on a fresh DataSyncer. computeDiff reaches
     * writeSnapshot through lockBatch and readChunk, so each round also runs the eight openCursor
     * calls traced there.
     */
    public void rescheduleJob() {
        for (int i = 0; i < 1; i++) { }
        armTimer();
        new DataSyncer().computeDiff();
        armTimer();
        new DataSyncer().computeDiff();
    }

    /**
     * markAttempt only loops, so the outward work is gatherStats on two new NetworkProbe objects.
     */
    public void escalateFailure() {
        for (int i = 0; i < 5; i++) { }
        markAttempt();
        new NetworkProbe().gatherStats();
        markAttempt();
        new NetworkProbe().gatherStats();
    }

    public void retryLater() {
        for (int i = 0; i < 5; i++) { }
        tryAgain();
        new ScheduleRunner2().emitMetrics();
        tryAgain();
        new ScheduleRunner2().emitMetrics();
    }

    public void prepareAttempt() {
        for (int i = 0; i < 1; i++) { }
        waitBackoff();
        new ScheduleRunner().flushQueue();
    }

    public void waitBackoff() {
        for (int i = 0; i < 1; i++) { }
        new ChainTheta().pollChain();
    }

    public void tryAgain() {
        for (int i = 0; i < 2; i++) { }
        new ChainDelta().advanceSlot();
    }

    public void markAttempt() {
        for (int i = 0; i < 3; i++) { }
    }

    public void resetAttempts() {
        for (int i = 0; i < 1; i++) { }
        armTimer();
        new NetworkProbe().warmRoutes();
    }

    public void noOpCallback() {
    }

    public void limitBurst() {
        for (int i = 0; i < 3; i++) { }
        markAttempt();
        new StateMachine().endPhase();
    }

    public void rollbackAttempt() {
        for (int i = 0; i < 2; i++) { }
        markAttempt();
        new ChainEta().drainChain();
    }

    /**
     * prepareAttempt runs waitBackoff (pollChain on a new ChainTheta), then flushQueue on a new
     * ScheduleRunner. recordLatency shares this prefix before its own trimBuffers call.
     */
    public void checkBudget() {
        for (int i = 0; i < 4; i++) { }
        prepareAttempt();
        new ChainSix().gateChain();
    }

    public void recordLatency() {
        for (int i = 0; i < 3; i++) { }
        prepareAttempt();
        new EventDispatcher().trimBuffers();
    }

    public void armTimer() {
        for (int i = 0; i < 1; i++) { }
    }

    public void expireWindow() {
        for (int i = 0; i < 3; i++) { }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * The count belongs to this RetryHandler only. A fresh RetryHandler, such as the ones
     * TaskDispatcher.sendHeartbeat builds, starts callSteps at zero.
     */
    public void backoff() {
        callSteps++;
    }

    public void delay() {
        callSteps++;
    }

    public void downgradeFallback() {
        callSteps++;
    }

    public void fallback() {
        callSteps++;
    }

    public void hold() {
        callSteps++;
    }

    public void limit() {
        callSteps++;
    }

    public void observe() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void spinUp() {
        callSteps++;
    }
}
