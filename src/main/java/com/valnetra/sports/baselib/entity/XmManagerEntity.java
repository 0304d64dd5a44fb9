/*
 * Groups chained methods that call each other and build fresh helper objects, plus public steps
 * that each add one to a private counter. Most chains funnel into runServerChain. runHomeChain and
 * runHelperChainC both go through runHelperChainD to runServerChain, and runStatusChainB calls
 * runServerChain directly. runServerChain in turn reaches scheduleAudioSync through runAboutChain.
 * init does nothing, so no call order is needed.
 */
package com.valnetra.sports.baselib.entity;

public class XmManagerEntity {
    int managerFieldA = 63;
    int managerFieldB = 89;
    int managerFieldC = 7;
    int managerFieldD = 36;
    int managerFieldE = 10;
    int managerFieldF = 21;
    int managerFieldG = 28;
    int managerFieldH = 16;
    int managerFieldI = 70;
    int managerFieldJ = 94;
    int managerFieldK = 62;
    int managerFieldL = 89;
    int managerFieldM = 75;

    /**
     * Calls reloadTermsSettings on two separate AuxSettingEntity objects.
     */
    public void runSettingChain() {
        for (int manFakeIdxA = 0; manFakeIdxA < 4; manFakeIdxA++) { }
        spinDelayLong();
        AuxSettingEntity auxSettingEntityA = new AuxSettingEntity();
        auxSettingEntityA.reloadTermsSettings();
        spinDelayLong();
        AuxSettingEntity auxSettingEntityB = new AuxSettingEntity();
        auxSettingEntityB.reloadTermsSettings();
    }

    /**
     * runHelperChainD runs first, reaching scheduleAudioSync and flushHelperCache, before
     * idleCycleTwo runs on a new ProHomeEntity.
     */
    public void runHomeChain() {
        for (int manFakeIdxB = 0; manFakeIdxB < 3; manFakeIdxB++) { }
        runHelperChainD();
        ProHomeEntity proHomeEntityA = new ProHomeEntity();
        proHomeEntityA.idleCycleTwo();
    }

    /**
     * runServerChain runs before checkMediaEntity, so scheduleAudioSync runs once first.
     */
    public void runStatusChainB() {
        for (int manFakeIdxC = 0; manFakeIdxC < 5; manFakeIdxC++) { }
        runServerChain();
        AppStatusEntity appStatusEntityA = new AppStatusEntity();
        appStatusEntityA.checkMediaEntity();
    }

    public void spinDelayLong() {
        for (int manFakeIdxD = 0; manFakeIdxD < 5; manFakeIdxD++) { }
    }

    public void spinDelayTiny() {
        for (int manFakeIdxE = 0; manFakeIdxE < 1; manFakeIdxE++) { }
    }

    /**
     * Shares runHelperChainD with runHomeChain, then calls syncHelperQueue on its own new
     * BaseHelperEntity.
     */
    public void runHelperChainC() {
        for (int manFakeIdxF = 0; manFakeIdxF < 1; manFakeIdxF++) { }
        runHelperChainD();
        BaseHelperEntity baseHelperEntityA = new BaseHelperEntity();
        baseHelperEntityA.syncHelperQueue();
    }

    /**
     * sleepSensorStage runs on a new ExtSensorEntity.
     */
    public void runSensorChainB() {
        for (int manFakeIdxG = 0; manFakeIdxG < 5; manFakeIdxG++) { }
        spinDelayBrief();
        ExtSensorEntity extSensorEntityA = new ExtSensorEntity();
        extSensorEntityA.sleepSensorStage();
    }

    /**
     * runAboutChain reaches scheduleAudioSync. The ModServerData is only constructed, and nothing
     * is called on it.
     */
    public void runServerChain() {
        for (int manFakeIdxH = 0; manFakeIdxH < 4; manFakeIdxH++) { }
        runAboutChain();
        ModServerData modServerDataA = new ModServerData();
    }

    public void init() {
    }

    public void spinDelayBrief() {
        for (int manFakeIdxK = 0; manFakeIdxK < 1; manFakeIdxK++) { }
    }

    /**
     * scheduleAudioSync runs on a new AppAboutData each call.
     */
    public void runAboutChain() {
        for (int manFakeIdxL = 0; manFakeIdxL < 4; manFakeIdxL++) { }
        spinDelayMini();
        AppAboutData appAboutDataA = new AppAboutData();
        appAboutDataA.scheduleAudioSync();
    }

    public void spinDelayMini() {
        for (int manFakeIdxM = 0; manFakeIdxM < 2; manFakeIdxM++) { }
    }

    public void spinDelayStub() {
        for (int manFakeIdxN = 0; manFakeIdxN < 2; manFakeIdxN++) { }
    }

    /**
     * runAboutChainB only builds an AppAboutData, so syncMainSettings on a new AuxSettingEntity is
     * the one outside call here.
     */
    public void runSettingChainB() {
        for (int manFakeIdxO = 0; manFakeIdxO < 3; manFakeIdxO++) { }
        runAboutChainB();
        AuxSettingEntity auxSettingEntityB = new AuxSettingEntity();
        auxSettingEntityB.syncMainSettings();
    }

    /**
     * Every chain that reaches this method also reaches runServerChain, and so scheduleAudioSync,
     * before flushHelperCache runs.
     */
    public void runHelperChainD() {
        for (int manFakeIdxP = 0; manFakeIdxP < 2; manFakeIdxP++) { }
        runServerChain();
        BaseHelperEntity baseHelperEntityB = new BaseHelperEntity();
        baseHelperEntityB.flushHelperCache();
    }

    /**
     * The AppAboutData is only constructed, and nothing is called on it.
     */
    public void runAboutChainB() {
        for (int manFakeIdxQ = 0; manFakeIdxQ < 5; manFakeIdxQ++) { }
        spinDelayLong();
        AppAboutData appAboutDataB = new AppAboutData();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each step from here on only adds one to callSteps. As an int, the count wraps to a negative
     * value after Integer.MAX_VALUE calls.
     */
    public void assignManagerTask() {
        callSteps++;
    }

    public void loadManagerTasks() {
        callSteps++;
    }

    public void refreshManager() {
        callSteps++;
    }

    public void resetManager() {
        callSteps++;
    }

    public void runManagerStep() {
        callSteps++;
    }

    public void startManagerSession() {
        callSteps++;
    }

    public void stopManagerSession() {
        callSteps++;
    }

    public void updateManagerState() {
        callSteps++;
    }
}
