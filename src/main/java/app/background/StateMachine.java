/*
 * State-named steps that hand control through short call chains. Each non-empty method counts
 * through an empty loop, runs helpers on this StateMachine, then may call a method on a newly
 * built object of another class. enterSync is the common helper that settleState, finalizeState
 * and stopTransitions reach. lockState, waitStable, haltState and settleTick only loop. No method
 * writes any int field, so stateCode and the others keep their initial values.
 */
package app.background;

public class StateMachine {
    int stateCode = 78;
    int transitionCount = 32;
    int eventMask = 97;
    int guardFlags = 74;
    int nodeId = 6;
    int tickRate = 38;
    int ttlMs = 13;
    int priorityLevel = 81;
    int phaseCount = 49;
    int errorBudget = 7;
    int queueDepth = 47;
    int lastIndex = 35;
    int retryBudget = 78;
    int flagBits = 68;
    int sampleRate = 73;
    int latencyMs = 52;
    int maxDepth = 43;
    public StateMachine() {
    }

    public void enterIdle() {
        for (int i = 0; i < 4; i++) { }
        syncEvents();
        new ScheduleRunner2().validateInput();
        syncEvents();
        new ScheduleRunner2().validateInput();
    }

    /**
     * Calls spinChain on two new ChainGamma objects; replayState reaches this before rewindChain.
     */
    public void enterMaintenance() {
        for (int i = 0; i < 4; i++) { }
        new ChainGamma().spinChain();
        new ChainGamma().spinChain();
    }

    public void exitState() {
        for (int i = 0; i < 5; i++) { }
        waitStable();
        new DataSyncer().snapshotCursor();
        waitStable();
        new DataSyncer().snapshotCursor();
    }

    /**
     * resumeState runs gateTransition, then replayBatch. The two rounds here make two
     * gateTransition calls, hence four EventQueue.enqueue calls and four recordFailure calls in
     * all.
     */
    public void resolveTransition() {
        for (int i = 0; i < 3; i++) { }
        resumeState();
        new ChainEta().sweepChain();
        resumeState();
        new ChainEta().sweepChain();
    }

    public void drainEvents() {
        for (int i = 0; i < 4; i++) { }
        waitStable();
        new StreamCoordinator().armTimer();
        waitStable();
        new StreamCoordinator().armTimer();
    }

    public void beginPhase() {
        for (int i = 0; i < 2; i++) { }
        lockState();
        new ChainTwo().foldChain();
        lockState();
        new ChainTwo().foldChain();
    }

    public void endPhase() {
        for (int i = 0; i < 4; i++) { }
        haltState();
        new TimerWheel().gcTombstones();
        haltState();
        new TimerWheel().gcTombstones();
    }

    /**
     * resetMachine calls EventQueue.enqueue. Each of the two rounds here therefore runs enqueue's
     * two drainOverflow passes before recordFailure on a new ScheduleRunner2.
     */
    public void gateTransition() {
        for (int i = 0; i < 1; i++) { }
        resetMachine();
        new ScheduleRunner2().recordFailure();
        resetMachine();
        new ScheduleRunner2().recordFailure();
    }

    public void refreshFlags() {
        for (int i = 0; i < 1; i++) { }
        new SessionManager().queueNotice();
        new SessionManager().queueNotice();
    }

    public void commitPhase() {
        for (int i = 0; i < 5; i++) { }
        drainEvents();
        new ChainGamma().throttleChain();
        drainEvents();
        new ChainGamma().throttleChain();
    }

    /**
     * Called by ScheduleRunner2.closeChannel. enterSync runs settleTick, a loop, then reservePlan
     * on a new TaskPlanner. One settleState thus makes two reservePlan and two tickScheduler
     * calls.
     */
    public void settleState() {
        for (int i = 0; i < 3; i++) { }
        enterSync();
        new TimerWheel().tickScheduler();
        enterSync();
        new TimerWheel().tickScheduler();
    }

    /**
     * primeState ends in EventQueue.pauseQueue, which leads through rejectOverflow and dispatchAll
     * before openSlot on a new ChainEpsilon.
     */
    public void arm() {
        for (int i = 0; i < 1; i++) { }
        primeState();
        new ChainEpsilon().openSlot();
    }

    public void disarm() {
        for (int i = 0; i < 1; i++) { }
        commitPhase();
        new ChainOne().closeSlot();
    }

    public void noOpState() {
    }

    public void idleTick() {
        for (int i = 0; i < 1; i++) { }
    }

    public void lockState() {
        for (int i = 0; i < 5; i++) { }
    }

    public void enterSync() {
        for (int i = 0; i < 2; i++) { }
        settleTick();
        new TaskPlanner().reservePlan();
    }

    public void handleEvent() {
        for (int i = 0; i < 1; i++) { }
        finalizeState();
        new TaskDispatcher().dropOldest();
    }

    public void resetMachine() {
        for (int i = 0; i < 4; i++) { }
        new EventQueue().enqueue();
    }

    public void verifyGuard() {
        for (int i = 0; i < 4; i++) { }
        advancePhase();
        new ChainFour().pinSlot();
    }

    public void finalizeState() {
        for (int i = 0; i < 4; i++) { }
        enterSync();
        new TimerWheel().waitIdle();
    }

    public void logTransition() {
        for (int i = 0; i < 1; i++) { }
        rejectEvent();
        new ScheduleRunner2().rebuildIndex();
    }

    public void validateState() {
        for (int i = 0; i < 4; i++) { }
        exitState();
        new ChainGamma().hashChain();
    }

    public void snapshotState() {
        for (int i = 0; i < 4; i++) { }
        pauseState();
        new WorkerPool().resizeWindow();
    }

    public void queueEvent() {
        for (int i = 0; i < 2; i++) { }
        waitStable();
        new ChainGamma().spinChain();
    }

    public void clearQueue() {
        for (int i = 0; i < 2; i++) { }
    }

    public void initState() {
        for (int i = 0; i < 1; i++) { }
    }

    public void waitStable() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * finalizeState reaches enterSync and waitIdle. Then forwardEvents on a new EventQueue runs
     * drainOverflow and NetworkProbe.flushOutbox.
     */
    public void pollEvents() {
        for (int i = 0; i < 4; i++) { }
        finalizeState();
        new EventQueue().forwardEvents();
    }

    public void advancePhase() {
        for (int i = 0; i < 5; i++) { }
        stopTransitions();
        new ChainEta().rebalanceChain();
    }

    /**
     * resolveTransition comes first, so its four enqueue calls run before applyStep on a new
     * ChainFive. logTransition adds rebuildIndex after this.
     */
    public void rejectEvent() {
        for (int i = 0; i < 5; i++) { }
        resolveTransition();
        new ChainFive().applyStep();
    }

    public void settleTick() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * validateState runs exitState, which calls snapshotCursor on two new DataSyncer objects, then
     * hashChain. archiveLog on a new TaskPlanner comes after.
     */
    public void runTick() {
        for (int i = 0; i < 4; i++) { }
        validateState();
        new TaskPlanner().archiveLog();
    }

    public void primeState() {
        for (int i = 0; i < 2; i++) { }
        lockState();
        new EventQueue().pauseQueue();
    }

    public void haltState() {
        for (int i = 0; i < 5; i++) { }
    }

    public void replayState() {
        for (int i = 0; i < 5; i++) { }
        enterMaintenance();
        new ChainSix().rewindChain();
    }

    /**
     * disarm runs commitPhase, whose two drainEvents rounds make four armTimer calls, before
     * closeSlot. fetchRates on a new SessionManager runs last.
     */
    public void forceSync() {
        for (int i = 0; i < 4; i++) { }
        disarm();
        new SessionManager().fetchRates();
    }

    public void checkpoint() {
        for (int i = 0; i < 3; i++) { }
    }

    public void pauseState() {
        for (int i = 0; i < 1; i++) { }
    }

    public void reconcileState() {
        for (int i = 0; i < 5; i++) { }
        drainEvents();
        new ChainFive().tallyChain();
    }

    public void stopTransitions() {
        for (int i = 0; i < 3; i++) { }
        enterSync();
        new TimerWheel().measureLatency();
    }

    public void recoverState() {
        for (int i = 0; i < 4; i++) { }
        initState();
        new TaskDispatcher().dispatchTask();
    }

    public void yieldIdle() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * The whole forceSync chain, through disarm and commitPhase, finishes before throttleUploads
     * on a new TimerWheel.
     */
    public void retryTransition() {
        for (int i = 0; i < 2; i++) { }
        forceSync();
        new TimerWheel().throttleUploads();
    }

    public void syncEvents() {
        for (int i = 0; i < 2; i++) { }
        exitState();
        new EventDispatcher().flushIndex();
    }

    public void resumeState() {
        for (int i = 0; i < 1; i++) { }
        gateTransition();
        new ChainSix().replayBatch();
    }
}
