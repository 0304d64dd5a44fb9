/*
 * Holds a set of integer fields and a web of methods that call each other and build helper objects
 * from the same package. It also has a group of public steps that each add one to a private
 * counter. The chained methods nest: runStatusChain calls runSyncPassThree, which calls
 * runPayChainA twice, and each of those calls runSyncPassOne. One runStatusChain call therefore
 * builds four BaseMatchData objects. init does nothing, so no method depends on it having run
 * first.
 */
package com.valnetra.sports.baselib.entity;

public class XmClientData {
    int clientFieldA = 24;
    int clientFieldB = 5;
    int clientFieldC = 11;
    int clientFieldD = 78;
    int clientFieldE = 66;
    int clientFieldF = 76;
    int clientFieldG = 71;
    int clientFieldH = 74;
    int clientFieldI = 92;
    int clientFieldJ = 36;
    int clientFieldK = 38;

    /**
     * Calls tickMatchTimer on two separate new BaseMatchData objects, so no state passes between
     * the two calls through this class.
     */
    public void runSyncPassOne() {
        for (int clientFakeIdxA = 0; clientFakeIdxA < 1; clientFakeIdxA++) { }
        spinDelayShort();
        BaseMatchData baseMatchDataA = new BaseMatchData();
        baseMatchDataA.tickMatchTimer();
        spinDelayShort();
        BaseMatchData baseMatchDataB = new BaseMatchData();
        baseMatchDataB.tickMatchTimer();
    }

    /**
     * Mirrors runSyncPassOne, calling spinLoopFourB on two fresh CoreSortData objects.
     */
    public void runSyncPassTwo() {
        for (int clientFakeIdxB = 0; clientFakeIdxB < 5; clientFakeIdxB++) { }
        spinDelayMedium();
        CoreSortData coreSortDataA = new CoreSortData();
        coreSortDataA.spinLoopFourB();
        spinDelayMedium();
        CoreSortData coreSortDataB = new CoreSortData();
        coreSortDataB.spinLoopFourB();
    }

    /**
     * Both AuxSortEntity objects are only constructed; nothing is called on either of them.
     */
    public void runSyncPassThree() {
        for (int clientFakeIdxC = 0; clientFakeIdxC < 4; clientFakeIdxC++) { }
        runPayChainA();
        AuxSortEntity auxSortEntityA = new AuxSortEntity();
        runPayChainA();
        AuxSortEntity auxSortEntityB = new AuxSortEntity();
    }

    /**
     * runSyncPassOne runs before refreshNetworkBlp, so one call here reaches tickMatchTimer twice.
     */
    public void runPayChainA() {
        for (int clientFakeIdxD = 0; clientFakeIdxD < 1; clientFakeIdxD++) { }
        runSyncPassOne();
        XmPayEntity xmPayEntityA = new XmPayEntity();
        xmPayEntityA.refreshNetworkBlp();
    }

    public void spinDelayShort() {
        for (int clientFakeIdxE = 0; clientFakeIdxE < 3; clientFakeIdxE++) { }
    }

    /**
     * One call reaches runPayChainA twice and refreshNetworkBlp twice before refreshCoreSort runs
     * once.
     */
    public void runStatusChain() {
        for (int clientFakeIdxF = 0; clientFakeIdxF < 1; clientFakeIdxF++) { }
        runSyncPassThree();
        AppStatusEntity appStatusEntityA = new AppStatusEntity();
        appStatusEntityA.refreshCoreSort();
    }

    public void runHelperChainA() {
        for (int clientFakeIdxG = 0; clientFakeIdxG < 4; clientFakeIdxG++) { }
        runSyncPassTwo();
        BaseHelperEntity baseHelperEntityA = new BaseHelperEntity();
        baseHelperEntityA.runHelperCycle();
    }

    /**
     * runHelperChainA runs first, reaching spinLoopFourB twice and runHelperCycle once.
     * resetHelperState then runs on a second, separate BaseHelperEntity.
     */
    public void runHelperChainB() {
        for (int clientFakeIdxH = 0; clientFakeIdxH < 3; clientFakeIdxH++) { }
        runHelperChainA();
        BaseHelperEntity baseHelperEntityB = new BaseHelperEntity();
        baseHelperEntityB.resetHelperState();
    }

    /**
     * runPayChainB runs runSyncPassOne and dequeuePaymentStage first, then logSensorStageSeven
     * runs on a new ExtSensorEntity.
     */
    public void runSensorChain() {
        for (int clientFakeIdxI = 0; clientFakeIdxI < 5; clientFakeIdxI++) { }
        runPayChainB();
        ExtSensorEntity extSensorEntityA = new ExtSensorEntity();
        extSensorEntityA.logSensorStageSeven();
    }

    public void init() {
    }

    public void spinDelayMedium() {
        for (int clientFakeIdxL = 0; clientFakeIdxL < 1; clientFakeIdxL++) { }
    }

    public void runPayChainB() {
        for (int clientFakeIdxM = 0; clientFakeIdxM < 3; clientFakeIdxM++) { }
        runSyncPassOne();
        ExtPayEntity extPayEntityA = new ExtPayEntity();
        extPayEntityA.dequeuePaymentStage();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each step from here on only adds one to callSteps. As an int, the count wraps to a negative
     * value after Integer.MAX_VALUE calls.
     */
    public void checkLoginStatus() {
        callSteps++;
    }

    public void checkPayStatus() {
        callSteps++;
    }

    public void connectClient() {
        callSteps++;
    }

    public void disconnectClient() {
        callSteps++;
    }

    public void loadClientData() {
        callSteps++;
    }

    public void loadClientProfile() {
        callSteps++;
    }

    public void refreshClientList() {
        callSteps++;
    }

    public void saveClientConfig() {
        callSteps++;
    }

    public void sendLoginRequest() {
        callSteps++;
    }

    public void sendPayRequest() {
        callSteps++;
    }

    public void syncClientState() {
        callSteps++;
    }

    public void validateClientData() {
        callSteps++;
    }
}
