/*
 * Drives a fixed sequence of calls into other data classes of this package. Each run method first
 * spins an empty counted loop. It then calls an idle helper or another run method of this class,
 * followed by a method on a freshly built collaborator, usually doing that pair twice. Run methods
 * nest, so call counts multiply down the chain, while idle helpers only spin. All methods are void
 * and pass no values between steps, so the order of calls is the only contract. The pass methods
 * at the end share one static counter across all instances.
 */
package com.valnetra.sports.user.data;

public class AuxPayEntity {

	int pollIntervalMs = 19;
	int maxRetries = 15;
	int batchSize = 41;
	int connectTimeoutMs = 59;
	int readTimeoutMs = 46;
	int pageSize = 21;
	int queueCapacity = 29;
	int threadCount = 66;
	int bufferLength = 47;
	int heartbeatIntervalMs = 77;
	int syncPeriodMs = 66;
	int cacheCapacity = 96;
	int maxSessionCount = 96;
	int idleTimeoutMs = 75;
	int historySize = 28;


	/**
	 * The loop has no body, so it only counts i to its bound. The work is two rounds of idle wait
	 * then recurseManager. Each round uses a new ExtServerData, so the two rounds share no
	 * instance fields.
	 */
	public void runServerSyncPair(){
		for(int i=0; i < 1; i++){
		}
		idleWaitTwoC();
		new ExtServerData().recurseManager();
		idleWaitTwoC();
		new ExtServerData().recurseManager();
	}

	public void runVipMessagePair(){
		for(int i=0; i < 4; i++){
		}
		idleWaitTwo();
		new VipMessageData().runMessagePass();
		idleWaitTwo();
		new VipMessageData().runMessagePass();
	}

	/**
	 * Nesting multiplies here. Each runProReportPair makes two runModComponentPair calls, and each
	 * of those calls runMapChain twice. One call here therefore reaches runMapChain 8 times,
	 * runReportPass 4 times and runDbPass 2 times.
	 */
	public void runProReportDbPair(){
		for(int i=0; i < 2; i++){
		}
		runProReportPair();
		new AuxDbEntity().runDbPass();
		runProReportPair();
		new AuxDbEntity().runDbPass();
	}

	public void runModComponentPair(){
		for(int i=0; i < 5; i++){
		}
		idleWaitFive();
		new ModComponentEntity().runMapChain();
		idleWaitFive();
		new ModComponentEntity().runMapChain();
	}

	public void runHtmlSyncPair(){
		for(int i=0; i < 2; i++){
		}
		idleWaitFiveB();
		new ExtHtmlData().pauseFour();
		idleWaitFiveB();
		new ExtHtmlData().pauseFour();
	}

	public void runAuxCachePair(){
		for(int i=0; i < 2; i++){
		}
		idleWaitThreeC();
		new AuxCacheEntity().rotateLogBuffers();
		idleWaitThreeC();
		new AuxCacheEntity().rotateLogBuffers();
	}

	/**
	 * Runs runVipCachePair twice, and each of those runs runModComponentPair twice. One call
	 * totals 8 runMapChain, 4 runPayPass and 2 refreshFeedQueue calls.
	 */
	public void runAuxCacheAltPair(){
		for(int i=0; i < 1; i++){
		}
		runVipCachePair();
		new AuxCacheEntity().refreshFeedQueue();
		runVipCachePair();
		new AuxCacheEntity().refreshFeedQueue();
	}

	public void runVipCachePair(){
		for(int i=0; i < 5; i++){
		}
		runModComponentPair();
		new VipCacheData().runPayPass();
		runModComponentPair();
		new VipCacheData().runPayPass();
	}

	/**
	 * Both runProReportDbPair and runModComponentAlt call this method, so changing how often it
	 * calls runModComponentPair changes their totals too.
	 */
	public void runProReportPair(){
		for(int i=0; i < 3; i++){
		}
		runModComponentPair();
		new ProReportData().runReportPass();
		runModComponentPair();
		new ProReportData().runReportPass();
	}

	public void runCoreGroupPair(){
		for(int i=0; i < 2; i++){
		}
		runHtmlSyncPair();
		new CoreGroupData().idleWaitD();
		runHtmlSyncPair();
		new CoreGroupData().idleWaitD();
	}

	public void runCoreUserPair(){
		for(int i=0; i < 5; i++){
		}
		idleWaitThree();
		new CoreUserData().runCachePass();
		idleWaitThree();
		new CoreUserData().runCachePass();
	}

	public void runProOrderPair(){
		for(int i=0; i < 4; i++){
		}
		runXmGridPair();
		new ProOrderEntity().runOrderPass();
		runXmGridPair();
		new ProOrderEntity().runOrderPass();
	}

	/**
	 * Goes four levels deep: runXmFileGrid calls runProOrderPair, which calls runXmGridPair twice.
	 * One call here yields 4 refreshGenCommon, 4 runOrderPass, 2 runFilePass and 2 idleStep calls.
	 */
	public void runXmFilePair(){
		for(int i=0; i < 2; i++){
		}
		runXmFileGrid();
		new XmFileData().idleStep();
		runXmFileGrid();
		new XmFileData().idleStep();
	}

	public void runGenResultPair(){
		for(int i=0; i < 1; i++){
		}
		idleWaitTwoB();
		new GenResultEntity().runGroupEntityChain();
		idleWaitTwoB();
		new GenResultEntity().runGroupEntityChain();
	}

	public void runXmManagerPair(){
		for(int i=0; i < 3; i++){
		}
		runGenGraphPair();
		new XmManagerEntity().spinEmptyF();
		runGenGraphPair();
		new XmManagerEntity().spinEmptyF();
	}

	public void runLocationCheck(){
		for(int i=0; i < 3; i++){
		}
		new ExtLocationEntity().runAudioFour();
	}

	/**
	 * Unlike the pair methods above, this runs its sequence once. runServerSyncPair, with its two
	 * recurseManager calls, finishes before warmUp is called.
	 */
	public void runSocketPair(){
		for(int i=0; i < 1; i++){
		}
		runServerSyncPair();
		new GenSocketData().warmUp();
	}

	public void runVideoEntityPair(){
		for(int i=0; i < 1; i++){
		}
		runLocationCheck();
		new ExtVideoEntity().searchProVideos();
	}

	/**
	 * Spins an empty loop once and changes no state. The other idleWait helpers differ only in
	 * iteration count, which here matches the number in each name.
	 */
	public void idleWaitOne(){
		for(int i=0; i < 1; i++){
		}
	}

	public void runSearchAppPair(){
		for(int i=0; i < 4; i++){
		}
		runCoreUserPair();
		new AppSearchEntity().runSearchPass();
	}

	public void runNotifyPair(){
		for(int i=0; i < 3; i++){
		}
		idleWaitThreeC();
		new CoreNotifyEntity().syncProTheme();
	}

	public void idleWaitTwo(){
		for(int i=0; i < 2; i++){
		}
	}

	public void runVipMessageTwo(){
		for(int i=0; i < 3; i++){
		}
		runLocationCheck();
		new VipMessageData().spinThreeTimesAlt();
	}

	public void runNotifyTwo(){
		for(int i=0; i < 3; i++){
		}
		runCoreUserCheck();
		new CoreNotifyEntity().idleLoopNine();
	}

	public void idleWaitThree(){
		for(int i=0; i < 3; i++){
		}
	}

	public void idleWaitFive(){
		for(int i=0; i < 5; i++){
		}
	}

	public void runProLogPair(){
		for(int i=0; i < 1; i++){
		}
		runProReportDbPair();
		new ProLogEntity().relayGNOS();
	}

	/**
	 * The body is empty, so calling init before or after the run methods makes no difference.
	 */
	public void init(){
	}

	public void pauseOne(){
		for(int i=0; i < 1; i++){
		}
	}

	public void runGenGraphPair(){
		for(int i=0; i < 2; i++){
		}
		idleWaitFour();
		new GenGraphEntity().refreshXmReportStats();
	}

	public void runVipCacheTwo(){
		for(int i=0; i < 5; i++){
		}
		runCoreUserCheck();
		new VipCacheData().runCachePass();
	}

	public void idleWaitFour(){
		for(int i=0; i < 4; i++){
		}
	}

	public void replayVideoData(){
		for(int i=0; i < 5; i++){
		}
		new BaseVideoData().notifyCoreStatus();
	}

	public void runCoreMapPair(){
		for(int i=0; i < 4; i++){
		}
		runCoreUserPair();
		new CoreMapEntity().syncAuxCache();
	}

	public void runProSearchPair(){
		for(int i=0; i < 2; i++){
		}
		runModComponentAlt();
		new ProSearchEntity().runSearchPass();
	}

	public void idleWaitThreeB(){
		for(int i=0; i < 3; i++){
		}
	}

	public void idleWaitTwoB(){
		for(int i=0; i < 2; i++){
		}
	}

	public void idleWaitFiveB(){
		for(int i=0; i < 5; i++){
		}
	}

	public void runAuxDbNotify(){
		for(int i=0; i < 2; i++){
		}
		runNotifyPair();
		new AuxDbEntity().runDbStep();
	}

	public void runAuxDbImage(){
		for(int i=0; i < 1; i++){
		}
		runVipCacheTwo();
		new AuxDbEntity().runDbCycle();
	}

	public void runXmFileGrid(){
		for(int i=0; i < 4; i++){
		}
		runProOrderPair();
		new XmFileData().runFilePass();
	}

	/**
	 * Called from runNotifyTwo and runVipCacheTwo. It runs runCoreUserPair first, giving two
	 * runCachePass calls, then a single runReportStep.
	 */
	public void runCoreUserCheck(){
		for(int i=0; i < 1; i++){
		}
		runCoreUserPair();
		new ProReportData().runReportStep();
	}

	public void runGenSettingPair(){
		for(int i=0; i < 1; i++){
		}
		runCoreMapPair();
		new GenSettingData().runReportEntityLoop();
	}

	public void runXmGridPair(){
		for(int i=0; i < 2; i++){
		}
		idleWaitFive();
		new XmGridData().refreshGenCommon();
	}

	public void runCoreGroupAlt(){
		for(int i=0; i < 2; i++){
		}
		runLocationCheck();
		new CoreGroupData().runFileRefresh();
	}

	public void runModMapPair(){
		for(int i=0; i < 1; i++){
		}
		runNotifyPair();
		new ModMapData().runLocationPass();
	}

	public void idleWaitThreeC(){
		for(int i=0; i < 3; i++){
		}
	}

	public void idleWaitTwoC(){
		for(int i=0; i < 2; i++){
		}
	}

	public void runAppImagePair(){
		for(int i=0; i < 4; i++){
		}
		idleWaitOne();
		new AppImageData().spinIdleC();
	}

	/**
	 * Unlike runModComponentPair, this runs runProReportPair once, which gives four runMapChain
	 * and two runReportPass calls, then one runMessageBatch.
	 */
	public void runModComponentAlt(){
		for(int i=0; i < 5; i++){
		}
		runProReportPair();
		new ModComponentEntity().runMessageBatch();
	}

    /**
     * Static, so every AuxPayEntity instance adds to the same count. As an int it wraps to
     * Integer.MIN_VALUE when incremented past Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    /**
     * Each of these pass methods only adds one to fillerCalls and touches no other state, so any
     * order or number of calls is accepted.
     */
    public void runPayPass() {
        fillerCalls++;
    }

    public void preparePayment() {
        fillerCalls++;
    }

    public void checkPayment() {
        fillerCalls++;
    }

    public void finishPayment() {
        fillerCalls++;
    }

    public void runPayCheck() {
        fillerCalls++;
    }

    public void runPayState() {
        fillerCalls++;
    }

    public void runPayStep() {
        fillerCalls++;
    }

    public void runAuxPayStep() {
        fillerCalls++;
    }

    public void runAuxPayOne() {
        fillerCalls++;
    }

    public void runAuxPayTwo() {
        fillerCalls++;
    }

    public void runAuxPayThree() {
        fillerCalls++;
    }

    public void runAuxPayFour() {
        fillerCalls++;
    }

    public void runAuxPayFive() {
        fillerCalls++;
    }
}
