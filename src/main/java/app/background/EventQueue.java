/*
 * Groups queue-named steps that pass control through short call chains. A method counts through an
 * empty loop, calls helpers on this EventQueue, then calls a method on a new TaskQueue,
 * TaskDispatcher, NetworkProbe, WorkerPool, TimerWheel, ScheduleRunner2 or Chain object. Entry
 * points such as dispatchAll, enqueue and pollOnce run their helper-and-collaborator pair twice in
 * a row. waitEmpty, wakeWorkers and noOpTick only loop. The only field any method changes is
 * callSteps, through measureDrift and rotateKeys.
 */
package app.background;

public class EventQueue {
    int sequenceNo = 83;
    int bufferLimit = 96;
    int ackWindow = 65;
    int idleMs = 85;
    int retryLimit = 4;
    int lockTimeout = 89;
    int pendingCount = 81;
    int priorityRank = 89;
    int batchSize = 22;
    int tickMs = 80;
    int maxWorkers = 79;
    int windowCount = 50;
    public EventQueue() {
    }

    public void dispatchAll() {
        for (int i = 0; i < 4; i++) { }
        wakeWorkers();
        new EventDispatcher().finalizeRun();
        wakeWorkers();
        new EventDispatcher().finalizeRun();
    }

    public void replayLog() {
        for (int i = 0; i < 2; i++) { }
        new TaskQueue().resolveConflicts();
        new TaskQueue().resolveConflicts();
    }

    public void flushOutbox() {
        for (int i = 0; i < 5; i++) { }
        waitEmpty();
        new ScheduleRunner().loadConfig();
        waitEmpty();
        new ScheduleRunner().loadConfig();
    }

    public void routeEvent() {
        for (int i = 0; i < 3; i++) { }
        drainPending();
        new ChainEpsilon().pollEpsilon();
        drainPending();
        new ChainEpsilon().pollEpsilon();
    }

    /**
     * Each drainOverflow runs acquireLock. The two rounds here therefore take the lockQueue,
     * bumpSequence, sendAcks path twice, each time before sweepTheta.
     */
    public void enqueue() {
        for (int i = 0; i < 4; i++) { }
        drainOverflow();
        new ChainTheta().sweepTheta();
        drainOverflow();
        new ChainTheta().sweepTheta();
    }

    public void drainPending() {
        for (int i = 0; i < 2; i++) { }
        noOpTick();
        new TaskDispatcher().queueAll();
        noOpTick();
        new TaskDispatcher().queueAll();
    }

    /**
     * routeEvent runs drainPending twice, and drainPending calls queueAll twice on new
     * TaskDispatcher objects. One ackEvents thus reaches queueAll eight times.
     */
    public void ackEvents() {
        for (int i = 0; i < 2; i++) { }
        routeEvent();
        new NetworkProbe().dropStale();
        routeEvent();
        new NetworkProbe().dropStale();
    }

    public void pollOnce() {
        for (int i = 0; i < 4; i++) { }
        drainOverflow();
        new ScheduleRunner2().drainBuffer();
        drainOverflow();
        new ScheduleRunner2().drainBuffer();
    }

    /**
     * One acquireLock makes four collaborator calls in this order: hashChain, drainQueue,
     * flushOutbox and seedTheta. With two rounds plus two refreshToken calls, reserveSlot makes
     * ten calls on fresh objects.
     */
    public void reserveSlot() {
        for (int i = 0; i < 1; i++) { }
        acquireLock();
        new WorkerPool().refreshToken();
        acquireLock();
        new WorkerPool().refreshToken();
    }

    public void stampEvent() {
        for (int i = 0; i < 2; i++) { }
        releaseEvent();
        new NetworkProbe().rebuildGraph();
        releaseEvent();
        new NetworkProbe().rebuildGraph();
    }

    public void noOpTick() {
        for (int i = 0; i < 2; i++) { }
    }

    public void acquireLock() {
        for (int i = 0; i < 4; i++) { }
        lockQueue();
        new ChainTheta().seedTheta();
    }

    public void releaseEvent() {
        for (int i = 0; i < 4; i++) { }
        bumpSequence();
        new ScheduleRunner2().rebuildIndex();
    }

    public void peekHead() {
        for (int i = 0; i < 2; i++) { }
        purgeExpired();
        new StateMachine().beginPhase();
    }

    public void ensureCapacity() {
        for (int i = 0; i < 1; i++) { }
        pollIdle();
        new ChainSix().spinSix();
    }

    public void coalesceEvents() {
        for (int i = 0; i < 3; i++) { }
        acquireLock();
        new NetworkProbe().buildKey();
    }

    public void sendAcks() {
        for (int i = 0; i < 2; i++) { }
        new ChainGamma().hashChain();
    }

    public void idleQueue() {
        for (int i = 0; i < 2; i++) { }
    }

    public void trimQueue() {
        for (int i = 0; i < 5; i++) { }
        resetHook();
        new TimerWheel().sweepWheel();
    }

    public void purgeExpired() {
        for (int i = 0; i < 3; i++) { }
        waitEmpty();
        new WorkerPool().trimPool();
    }

    public void lockQueue() {
        for (int i = 0; i < 1; i++) { }
        bumpSequence();
        new NetworkProbe().flushOutbox();
    }

    public void bumpSequence() {
        for (int i = 0; i < 3; i++) { }
        sendAcks();
        new WorkerPool().drainQueue();
    }

    public void drainOverflow() {
        for (int i = 0; i < 4; i++) { }
        acquireLock();
        new TimerWheel().resolvePaths();
    }

    public void forwardEvents() {
        for (int i = 0; i < 2; i++) { }
        drainOverflow();
        new NetworkProbe().flushOutbox();
    }

    /**
     * Runs dispatchAll, which calls wakeWorkers (a loop) and finalizeRun twice each, before
     * seedRandom on a new JobRunner.
     */
    public void rejectOverflow() {
        for (int i = 0; i < 3; i++) { }
        dispatchAll();
        new JobRunner().seedRandom();
    }

    public void waitEmpty() {
        for (int i = 0; i < 1; i++) { }
    }

    public void noOpDrain() {
        for (int i = 0; i < 2; i++) { }
    }

    public void wakeWorkers() {
        for (int i = 0; i < 5; i++) { }
    }

    public void countPending() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Each call runs flushOutbox's two loadConfig calls, then trimChain.
     * ScheduleRunner2.syncPending calls this twice, so one syncPending yields four loadConfig
     * calls.
     */
    public void updateSequence() {
        for (int i = 0; i < 4; i++) { }
        flushOutbox();
        new ChainEpsilon().trimChain();
    }

    /**
     * DataSyncer.applyDelta calls this after writeSnapshot. wakeWorkers only loops, so replayTheta
     * on a new ChainTheta is the one outward call.
     */
    public void replayOne() {
        for (int i = 0; i < 1; i++) { }
        wakeWorkers();
        new ChainTheta().replayTheta();
    }

    public void publishEvents() {
        for (int i = 0; i < 5; i++) { }
        pollOnce();
        new NetworkProbe().flushOutbox();
    }

    /**
     * Reached from StateMachine.primeState. It goes through rejectOverflow and dispatchAll before
     * holdFour on a new ChainFour.
     */
    public void pauseQueue() {
        for (int i = 0; i < 2; i++) { }
        rejectOverflow();
        new ChainFour().holdFour();
    }

    public void initHook() {
    }

    public void pollIdle() {
        for (int i = 0; i < 5; i++) { }
    }

    public void resetHook() {
        for (int i = 0; i < 4; i++) { }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * measureDrift and rotateKeys both only raise callSteps by one, so the counter cannot tell
     * them apart. It wraps negative past Integer.MAX_VALUE.
     */
    public void measureDrift() {
        callSteps++;
    }

    public void rotateKeys() {
        callSteps++;
    }
}
