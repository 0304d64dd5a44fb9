/*
 * Void call chains for this class. Most methods run a local helper and then one method on a new
 * instance of another background class, and the first four repeat that pair twice. The chains end
 * locally at primeHandlers and idleCheck, and mirrorState and expireTokens both go through
 * bindSession to ScheduleRunner2.warmUp. The last group of methods only counts calls in callSteps.
 */
package app.background;

public class SessionManager {
    int tokenA = 82;
    int tokenB = 31;
    int tokenC = 94;
    int tokenD = 68;
    int tokenE = 96;
    int tokenF = 48;
    int tokenG = 29;
    int tokenH = 21;
    int tokenI = 32;
    int tokenJ = 23;
    int tokenK = 90;

    /**
     * validateOrder calls tallyVotes twice, so one reloadProfile makes four JobRunner.trimTail
     * calls, four ChainEpsilon.settleStep calls and two TaskPlanner.rotateKeys calls.
     */
    public void reloadProfile() {
        for (int i = 0; i < 3; i++) { }
        validateOrder();
        new TaskPlanner().rotateKeys();
        validateOrder();
        new TaskPlanner().rotateKeys();
    }

    public void refreshToken() {
        for (int i = 0; i < 3; i++) { }
        queueNotice();
        new StreamCoordinator().evictEntries();
        queueNotice();
        new StreamCoordinator().evictEntries();
    }

    public void validateOrder() {
        for (int i = 0; i < 5; i++) { }
        tallyVotes();
        new ChainEpsilon().settleStep();
        tallyVotes();
        new ChainEpsilon().settleStep();
    }

    /**
     * Calls expireTokens twice, so bindSession and ChainAlpha.skipPass each run twice, before the
     * two TaskPlanner.seekOffset calls.
     */
    public void settleBalance() {
        for (int i = 0; i < 5; i++) { }
        expireTokens();
        new TaskPlanner().seekOffset();
        expireTokens();
        new TaskPlanner().seekOffset();
    }

    public void fetchRates() {
        for (int i = 0; i < 5; i++) { }
        mirrorState();
        new TimerWheel().snapshotCounters();
    }

    public void auditTrail() {
        for (int i = 0; i < 1; i++) { }
        new ChainTheta().trimLayer();
    }

    public void tallyVotes() {
        for (int i = 0; i < 3; i++) { }
        new JobRunner().trimTail();
    }

    public void bindSession() {
        for (int i = 0; i < 4; i++) { }
        new ScheduleRunner2().warmUp();
    }

    public void primeHandlers() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * Calls this class's own primeHandlers, the one with the loop, and then
     * NetworkProbe.idleSweep. Neither call goes further.
     */
    public void sendReceipt() {
        for (int i = 0; i < 3; i++) { }
        primeHandlers();
        new NetworkProbe().idleSweep();
    }

    /**
     * Runs the full validateOrder fan-out of four trimTail calls before NetworkProbe.dropStale,
     * which goes on to heartbeat and ChainGamma.clearRule.
     */
    public void rollbackTxn() {
        for (int i = 0; i < 5; i++) { }
        validateOrder();
        new NetworkProbe().dropStale();
    }

    public void queueNotice() {
        for (int i = 0; i < 3; i++) { }
        new EventQueue().ackEvents();
    }

    public void archiveSession() {
        for (int i = 0; i < 2; i++) { }
        mirrorState();
        new JobRunner().idleWait();
    }

    public void expireTokens() {
        for (int i = 0; i < 5; i++) { }
        bindSession();
        new ChainAlpha().skipPass();
    }

    public void reserveBuffer() {
    }

    public void idleCheck() {
        for (int i = 0; i < 5; i++) { }
    }

    public void mirrorState() {
        for (int i = 0; i < 5; i++) { }
        bindSession();
        new TimerWheel().warmSessions();
    }

    public void throttleRequests() {
        for (int i = 0; i < 3; i++) { }
        expireTokens();
        new ScheduleRunner().scheduleTask();
    }

    public void flagAnomaly() {
        for (int i = 0; i < 2; i++) { }
        queueNotice();
        new StateMachine().refreshFlags();
    }

    public void lookupRegion() {
        for (int i = 0; i < 1; i++) { }
        idleCheck();
        new ChainSeven().dropLink();
    }

    /**
     * lookupRegion ends at idleCheck plus one ChainSeven.dropLink, so this method makes exactly
     * one dropLink call and one ChainAlpha.repeatPass call.
     */
    public void weighScores() {
        for (int i = 0; i < 3; i++) { }
        lookupRegion();
        new ChainAlpha().repeatPass();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This method and the ones after it only add one to callSteps per call.
     */
    public void prepare() {
        callSteps++;
    }

    public void restoreSession() {
        callSteps++;
    }

    public void saveSession() {
        callSteps++;
    }

    public void touchSession() {
        callSteps++;
    }

    public void zeroBaseline() {
        callSteps++;
    }
}
