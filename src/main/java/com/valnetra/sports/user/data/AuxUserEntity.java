/*
 * Chains calls across the package's data classes in the same pattern as AuxPayEntity. Each run
 * method spins an empty counted loop, then calls a helper or run method of this class, then a
 * method on a new collaborator, often doing this twice. Many chains end in runAppImagePairA, whose
 * runVipClientAlt makes two idleStepC calls, so counts grow with depth. The int fields start at
 * fixed values. The six methods at the end only increment one static counter shared by all
 * instances.
 */
package com.valnetra.sports.user.data;

public class AuxUserEntity {

	int loginAttempts = 86;
	int tokenLifetimeMs = 78;
	int minPasswordLength = 10;
	int sessionLimit = 89;
	int reconnectDelayMs = 83;
	int avatarSizePx = 76;
	int notifyBatchSize = 68;
	int retentionDays = 35;
	int queueDepth = 50;
	int sampleRate = 98;
	int pageLimit = 78;
	int signalLevel = 33;
	int gridColumns = 23;
	int historyLimit = 88;
	int retryBackoff = 3;
	int lockoutSeconds = 57;
	int writeBufferSize = 89;
	int scanInterval = 42;
	int discountPercent = 20;

	public void runVideoCnxPair(){
		for(int i=0; i < 4; i++){
		}
		runAuxCacheBack();
		new ModVideoEntity().flushSocketState();
		runAuxCacheBack();
		new ModVideoEntity().flushSocketState();
	}

	/**
	 * Each runAuxDbBackPair runs runOrderSyncPair once, which runs runBaseVideoPair twice. One
	 * call here makes 4 dispatchAdapterEvents, 4 refreshAuxUserAlt, 2 runDbTick and 2
	 * runSocketSyncBatch calls.
	 */
	public void runVipMessageAlt(){
		for(int i=0; i < 2; i++){
		}
		runAuxDbBackPair();
		new VipMessageData().runSocketSyncBatch();
		runAuxDbBackPair();
		new VipMessageData().runSocketSyncBatch();
	}

	public void runOrderSyncPair(){
		for(int i=0; i < 2; i++){
		}
		runBaseVideoPair();
		new CoreOrderData().refreshAuxUserAlt();
		runBaseVideoPair();
		new CoreOrderData().refreshAuxUserAlt();
	}

	public void runProEntityPair(){
		for(int i=0; i < 2; i++){
		}
		runCoreMapChain();
		new ProEntityData().idleLoopFour();
		runCoreMapChain();
		new ProEntityData().idleLoopFour();
	}

	public void runVipClientPair(){
		for(int i=0; i < 4; i++){
		}
		idleWaitE();
		new VipClientData().syncPaymentRound();
		idleWaitE();
		new VipClientData().syncPaymentRound();
	}

	public void runAdapterPair(){
		for(int i=0; i < 4; i++){
		}
		idleWaitH();
		new ModAdapterData().searchProSearch();
		idleWaitH();
		new ModAdapterData().searchProSearch();
	}

	/**
	 * Makes no collaborator call of its own. Its only effect is two loadReportCache calls through
	 * runAppConfigPair.
	 */
	public void runCoreMapAlt(){
		for(int i=0; i < 1; i++){
		}
		runAppConfigPair();
		runAppConfigPair();
	}

	public void runProAudioPair(){
		for(int i=0; i < 4; i++){
		}
		idleWaitE();
		new ProAudioEntity().runAppReportPass();
		idleWaitE();
		new ProAudioEntity().runAppReportPass();
	}

	public void runVipClientAlt(){
		for(int i=0; i < 1; i++){
		}
		new VipClientData().idleStepC();
		new VipClientData().idleStepC();
	}

	public void recurseCommonData(){
		for(int i=0; i < 4; i++){
		}
		new GenCommonData().recurseAuxUser();
		new GenCommonData().recurseAuxUser();
	}

	public void runCoreHelpPair(){
		for(int i=0; i < 5; i++){
		}
		idleWaitB();
		new CoreHelpData().idleTickB();
		idleWaitB();
		new CoreHelpData().idleTickB();
	}

	public void runAuxDbEntityPair(){
		for(int i=0; i < 1; i++){
		}
		runAppImagePairA();
		new AuxDbEntity().runDbRound();
		runAppImagePairA();
		new AuxDbEntity().runDbRound();
	}

	public void runCoreDetailPair(){
		for(int i=0; i < 4; i++){
		}
		runCoreMapChain();
		new CoreDetailEntity().runDetailPass();
		runCoreMapChain();
		new CoreDetailEntity().runDetailPass();
	}

	public void runVideoXmPair(){
		for(int i=0; i < 2; i++){
		}
		runModVideoPair();
		new XmFileEntity().applyPrivacyPolicy();
		runModVideoPair();
		new XmFileEntity().applyPrivacyPolicy();
	}

	public void runGenSettingAltPair(){
		for(int i=0; i < 3; i++){
		}
		idleWaitE();
		new GenSettingData().pauseSettingShort();
		idleWaitE();
		new GenSettingData().pauseSettingShort();
	}

	/**
	 * Has the widest fan-out in this class: runBaseSocketPair reaches runAuxDbEntityPair, which
	 * calls runAppImagePairA twice. One call gives 8 idleStepC, 4 loadProReportData, 4 runDbRound,
	 * 2 pollGridFeedback and 2 runSearchDataPass calls.
	 */
	public void runProSearchDataPair(){
		for(int i=0; i < 2; i++){
		}
		runBaseSocketPair();
		new ProSearchData().runSearchDataPass();
		runBaseSocketPair();
		new ProSearchData().runSearchDataPass();
	}

	/**
	 * Uses AuxPayEntity only for idleWaitFiveB, a five-step empty loop. The real calls come from
	 * running runVideoXmPair twice, for 4 runModVideoPair and 4 applyPrivacyPolicy calls.
	 */
	public void runAuxPayLoop(){
		for(int i=0; i < 1; i++){
		}
		runVideoXmPair();
		new AuxPayEntity().idleWaitFiveB();
		runVideoXmPair();
		new AuxPayEntity().idleWaitFiveB();
	}

	public void runProEntityAlt(){
		for(int i=0; i < 5; i++){
		}
		runVideoXmPair();
		new ProEntityData().idleLoopOneA();
	}

	public void runModConfigPair(){
		for(int i=0; i < 1; i++){
		}
		runVideoCnxPair();
		new ModConfigData().runUserChain();
	}

	public void runServerConfigPair(){
		for(int i=0; i < 1; i++){
		}
		runProAudioAlt();
		new ExtServerData().syncManagerEntity();
	}

	public void runAppConfigPair(){
		for(int i=0; i < 2; i++){
		}
		new AppConfigEntity().loadReportCache();
	}

	public void runXmManagerAlt(){
		for(int i=0; i < 4; i++){
		}
		runAuxDbStep();
		new XmManagerEntity().runImageCycle();
	}

	public void runModVideoPair(){
		for(int i=0; i < 1; i++){
		}
		runAppImagePairB();
		new ModVideoEntity().refreshThemeState();
	}

	/**
	 * The letter suffix does not give the count. idleWaitB spins five times, idleWaitC and
	 * idleWaitE four, idleWaitD and idleWaitG three, idleWaitF and idleWaitH two, and idleWaitA
	 * once.
	 */
	public void idleWaitA(){
		for(int i=0; i < 1; i++){
		}
	}

	public void runCoreUserAlt(){
		for(int i=0; i < 1; i++){
		}
		runProAudioPair();
		new CoreUserData().runAppReportPass();
	}

	public void runBaseVideoPair(){
		for(int i=0; i < 5; i++){
		}
		idleWaitE();
		new BaseVideoData().dispatchAdapterEvents();
	}

	public void runAuxDbBackPair(){
		for(int i=0; i < 5; i++){
		}
		runOrderSyncPair();
		new AuxDbEntity().runDbTick();
	}

	public void runVipClientBack(){
		for(int i=0; i < 1; i++){
		}
		runVipClientFetch();
		new VipClientData().fileStep();
	}

	public void idleWaitB(){
		for(int i=0; i < 5; i++){
		}
	}

	public void runCoreHelpAlt(){
		for(int i=0; i < 1; i++){
		}
		runModConfigPair();
		new CoreHelpData().idleTickA();
	}

	public void runVipClientFetch(){
		for(int i=0; i < 2; i++){
		}
		runAppImagePairA();
		new VipClientData().groupStep();
	}

	public void runProAudioAlt(){
		for(int i=0; i < 3; i++){
		}
		runProEntityPair();
		new ProAudioEntity().idleFiveBPass();
	}

	public void idleWaitC(){
		for(int i=0; i < 4; i++){
		}
	}

	public void runBaseSocketPair(){
		for(int i=0; i < 5; i++){
		}
		runAuxDbEntityPair();
		new BaseSocketData().pollGridFeedback();
	}

	public void idleWaitD(){
		for(int i=0; i < 3; i++){
		}
	}

	/**
	 * Most chains end here. runVipClientAlt makes two idleStepC calls before one
	 * loadProReportData, so every caller gets that two-to-one ratio.
	 */
	public void runAppImagePairA(){
		for(int i=0; i < 1; i++){
		}
		runVipClientAlt();
		new AppImageData().loadProReportData();
	}

	public void runCoreGroupBack(){
		for(int i=0; i < 4; i++){
		}
		runVipClientBack();
		new CoreGroupData().runDbVerify();
	}

	public void runCoreMapChain(){
		for(int i=0; i < 2; i++){
		}
		idleWaitB();
		new CoreMapEntity().refreshModComponent();
	}

	public void runAppImagePairB(){
		for(int i=0; i < 4; i++){
		}
		runAppImagePairA();
		new AppImageData().spinIdleG();
	}

	public void runAuxDbStep(){
		for(int i=0; i < 1; i++){
		}
		runProEntityAlt();
		new AuxDbEntity().runDbBatch();
	}

	/**
	 * The body is empty, so the run methods do not depend on init being called first.
	 */
	public void init(){
	}

	public void runBaseSocketAlt(){
		for(int i=0; i < 4; i++){
		}
		runVipCacheBack();
		new BaseSocketData().pollXmReport();
	}

	/**
	 * Runs a five-level chain before flushTaskMap: runCoreGroupBack, runVipClientBack,
	 * runVipClientFetch, runAppImagePairA and runVipClientAlt. Each level finishes before its
	 * caller continues.
	 */
	public void runAuxCacheBack(){
		for(int i=0; i < 4; i++){
		}
		runCoreGroupBack();
		new AuxCacheEntity().flushTaskMap();
	}

	public void runVipCacheBack(){
		for(int i=0; i < 4; i++){
		}
		runAuxDbStep();
		new VipCacheData().runUserRound();
	}

	public void idleWaitE(){
		for(int i=0; i < 4; i++){
		}
	}

	public void idleWaitF(){
		for(int i=0; i < 2; i++){
		}
	}

	public void runProSearchAlt(){
		for(int i=0; i < 3; i++){
		}
		runCoreUserAlt();
		new ProSearchEntity().runSearchStep();
	}

	public void idleWaitG(){
		for(int i=0; i < 3; i++){
		}
	}

	public void idleWaitH(){
		for(int i=0; i < 2; i++){
		}
	}

    /**
     * Static, so all AuxUserEntity instances add to one count. Being an int, it wraps to
     * Integer.MIN_VALUE past Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    /**
     * Like the five methods after it, this only adds one to fillerCalls, so call order and
     * repetition have no other effect.
     */
    public void runUserEntity() {
        fillerCalls++;
    }

    public void runUserSync() {
        fillerCalls++;
    }

    public void runUserPass() {
        fillerCalls++;
    }

    public void syncUserState() {
        fillerCalls++;
    }

    public void runUserStep() {
        fillerCalls++;
    }

    public void runUserCycle() {
        fillerCalls++;
    }
}
