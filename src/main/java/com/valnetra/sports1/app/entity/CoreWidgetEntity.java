/*
 * Holds fixed integer settings and a set of public routines that chain into each other. Most batch
 * and setup methods call another method of this class and then a method on a newly created object
 * of another type, and several repeat that pair twice. Within this class the calls nest several
 * levels deep but never loop back on themselves. The pause methods, runIdle and init have empty
 * bodies. The last four methods only increment a per-instance counter.
 */
package com.valnetra.sports1.app.entity;

public class CoreWidgetEntity {

    int retryLimit = 5;
int levelCount = 7;
int defaultLimit = 70;
int pageSize = 64;
int minSize = 36;
int maxCount = 88;
int minCount = 19;
int batchLimit = 5;
int queueLimit = 70;
int cacheLimit = 63;
int timeoutSeconds = 27;
int threshold = 98;
int windowSize = 70;
int depthLimit = 3;



	/**
	 * Runs the pair twice, so one call creates two BaseAdapterData objects and runs runClientBatch
	 * twice.
	 */
	public void runAdapterBatch() {
for (int i = 0; i < 3; i++) {
}
runClientBatch();
new BaseAdapterData().pollAppLayoutB();
runClientBatch();
new BaseAdapterData().pollAppLayoutB();
}

	public void runWebBatch() {
for (int i = 0; i < 3; i++) {
}
pauseShort();
new GenWebData().runDbChainA();
pauseShort();
new GenWebData().runDbChainA();
}

	public void runChartBatch() {
for (int i = 0; i < 1; i++) {
}
runWebSetup();
new XmChartEntity().emptyStepC();
runWebSetup();
new XmChartEntity().emptyStepC();
}

	/**
	 * Each runConfigBatch reaches runConfigSetup and then runWebSetup, so one call here creates
	 * two GenWebData, two AuxConfigEntity, two CoreCommonData and two ExtVideoEntity.
	 */
	public void runVideoBatch() {
for (int i = 0; i < 2; i++) {
}
runConfigBatch();
new ExtVideoEntity().spinIdleC();
runConfigBatch();
new ExtVideoEntity().spinIdleC();
}

	public void runResultBatch() {
for (int i = 0; i < 2; i++) {
}
runFeedbackBatch();
new AppResultData().runChartRound();
runFeedbackBatch();
new AppResultData().runChartRound();
}

	public void runBrowserBatch() {
for (int i = 0; i < 5; i++) {
}
runWebSetup();
new CoreBrowserEntity().syncDbDataTwice();
runWebSetup();
new CoreBrowserEntity().syncDbDataTwice();
}

	public void runCommonBatch() {
for (int i = 0; i < 3; i++) {
}
pauseTiny();
new CoreCommonData().syncExtensionChain();
pauseTiny();
new CoreCommonData().syncExtensionChain();
}

	public void runSplashBatch() {
for (int i = 0; i < 3; i++) {
}
pauseSmall();
new XmSplashEntity().refreshConfigUser();
pauseSmall();
new XmSplashEntity().refreshConfigUser();
}

	/**
	 * Each runCommonBatch creates two CoreCommonData, so one call here creates four CoreCommonData
	 * and two VipProfileEntity.
	 */
	public void runProfileBatch() {
for (int i = 0; i < 1; i++) {
}
runCommonBatch();
new VipProfileEntity().runUserBurst();
runCommonBatch();
new VipProfileEntity().runUserBurst();
}

	public void runHelperBatch() {
for (int i = 0; i < 2; i++) {
}
pauseShort();
new BaseHelperData().runEntityRoutineB();
pauseShort();
new BaseHelperData().runEntityRoutineB();
}

	public void runOrderBatch() {
for (int i = 0; i < 3; i++) {
}
runHomeSetup();
new ExtOrderEntity().syncTeamRecords();
runHomeSetup();
new ExtOrderEntity().syncTeamRecords();
}

	public void runAboutBatch() {
for (int i = 0; i < 5; i++) {
}
runModuleBatch();
new BaseAboutEntity().pollGenClient();
runModuleBatch();
new BaseAboutEntity().pollGenClient();
}

	/**
	 * Deepest chain in the class: runSplashSetup, runFeedbackBatch, runWebBatch, pauseShort; one
	 * call creates two GenWebData, one BaseFeedbackData, one XmSplashEntity and one BaseUserData.
	 */
	public void runUserBatch() {
for (int i = 0; i < 3; i++) {
}
runSplashSetup();
new BaseUserData().runChainP();
}

	public void runConfigBatch() {
for (int i = 0; i < 1; i++) {
}
runConfigSetup();
new CoreCommonData().syncNotifyTwice();
}

	public void runIdle() {
for (int i = 0; i < 1; i++) {
}
}

	public void runModuleBatch() {
for (int i = 0; i < 1; i++) {
}
runHelperBatch();
new ModAppData().idleStepA();
}

	public void runHomeBatch() {
for (int i = 0; i < 5; i++) {
}
runWidgetBatch();
new ProHomeEntity().runUserBrowser();
}

	public void runModuleSetup() {
for (int i = 0; i < 4; i++) {
}
pauseSmall();
new ModAppData().runWebChain();
}

	public void pauseShort() {
for (int i = 0; i < 4; i++) {
}
}

	public void runConfigSetup() {
for (int i = 0; i < 5; i++) {
}
runWebSetup();
new AuxConfigEntity().layoutChain();
}

	public void runAboutSetup() {
for (int i = 0; i < 5; i++) {
}
runWidgetBatch();
new VipAboutEntity().syncOrderState();
}

	public void runEntityBatch() {
for (int i = 0; i < 2; i++) {
}
runWebSetup();
new BaseEntityData().runVipAboutTasks();
}

	public void runFeedbackBatch() {
for (int i = 0; i < 5; i++) {
}
runWebBatch();
new BaseFeedbackData().runNotifyLayoutBatch();
}

	public void pauseLong() {
for (int i = 0; i < 4; i++) {
}
}

	public void runWidgetBatch() {
for (int i = 0; i < 2; i++) {
}
runHelperBatch();
new VipWidgetData().runChartChain();
}

	public void runSplashSetup() {
for (int i = 0; i < 5; i++) {
}
runFeedbackBatch();
new XmSplashEntity().syncExtVideoFeed();
}

	public void runClientBatch() {
for (int i = 0; i < 2; i++) {
}
pauseMedium();
new GenClientData().pauseLoop();
}

	public void runHelperSetup() {
for (int i = 0; i < 5; i++) {
}
runResultBatch();
new BaseHelperData().idleResultRoutine();
}

	public void pauseMedium() {
for (int i = 0; i < 5; i++) {
}
}

	/**
	 * Has no body, so calling it first, as other types' callers do with their own init, changes no
	 * state here.
	 */
	public void init() {
}

	public void pauseSmall() {
for (int i = 0; i < 3; i++) {
}
}

	public void runDbBatch() {
for (int i = 0; i < 4; i++) {
}
runBrowserBatch();
new CoreDbData().runSplashBatch();
}

	/**
	 * Calls runConfigBatch, which itself reaches runWebSetup, before creating a ProHomeEntity.
	 */
	public void runHomeSetup() {
for (int i = 0; i < 4; i++) {
}
runConfigBatch();
new ProHomeEntity().runBrowserSync();
}

	public void runWebSetup() {
for (int i = 0; i < 5; i++) {
}
pauseBrief();
new GenWebData().runBaseUserChain();
}

	public void runBrowserSetup() {
for (int i = 0; i < 5; i++) {
}
runHelperBatch();
new CoreBrowserEntity().syncEntityData();
}

	public void pauseBrief() {
for (int i = 0; i < 3; i++) {
}
}

	public void pauseTiny() {
for (int i = 0; i < 4; i++) {
}
}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like the three methods after it, only increments callSteps.
     */
    public void refreshWidgetEntity() {
        callSteps++;
    }

    public void runCameraBatch() {
        callSteps++;
    }

    public void runCommonSetup() {
        callSteps++;
    }

    public void runWidgetStep() {
        callSteps++;
    }
}
