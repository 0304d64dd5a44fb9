/*
 * Holds a set of numeric fields and two groups of methods: forwarding methods and ten step
 * counters. Each forwarding method spins an empty counting loop, then calls another method of this
 * class and a method on a newly created object of another entity class. Many of them repeat that
 * pair of calls, so call counts multiply down a chain. Every foreign object is built fresh and
 * dropped after one call, and the only field any method writes is callSteps.
 */
package com.valnetra.sports1.app.entity;

public class ExtOrderEntity {
    int retryLimit = 77;
    int batchSize = 18;
    int pageDepth = 32;
    int scrollStep = 53;
    int timeoutSeconds = 84;
    int maxRetries = 59;
    int queueCapacity = 77;
    int bufferWidth = 97;
    int pollInterval = 17;
    int lineCount = 25;
    int frameRate = 22;
    /**
     * Runs submitContactSql twice, which leads through submitSqlContacts and submitClientFeedback
     * to rebuildAdapterData. One call therefore reaches rebuildAdapterData 2 times,
     * refreshLayoutState 4 times and idleSplashTick 8 times.
     */
    public void flushTeamRecords() { for (int i = 0; i < 1; i++) {} /* idle */ submitContactSql();  new GenTeamEntity().idleTeamLoop();
 submitContactSql();  new GenTeamEntity().idleTeamLoop();
 
    }
    /**
     * Empty, so callers that run init before other methods get no setup from it.
     */
    public void init() { }
    public void refreshContactResults() { for (int i = 0; i < 4; i++) {} /* idle */ syncResultRecords();  new GenContactData().relaySensorB();
 
    }
    /**
     * Body is only an empty loop; this method and the other idle or noop methods here are where
     * in-class chains end.
     */
    public void noopContactSync() { for (int i = 0; i < 1; i++) {} /* idle */ }
    public void syncLayoutQuery() { for (int i = 0; i < 2; i++) {} /* idle */ idleLayoutTick();  new AppLayoutData().spinIdleF();
 
    }
    /**
     * Goes flushSqlLayout, then syncTeamRecords, which runs idleTeamTick and a new AuxTeamData
     * cycle twice each.
     */
    public void sqlLoginCheck() { for (int i = 0; i < 1; i++) {} /* idle */ flushSqlLayout();  new AuxLoginData().runConfigShort();
 
    }
    public void idleTeamTick() { for (int i = 0; i < 4; i++) {} /* idle */ }
    public void idleLayoutTick() { for (int i = 0; i < 2; i++) {} /* idle */ }
    public void submitSqlContacts() { for (int i = 0; i < 2; i++) {} /* idle */ submitClientFeedback();  new ExtSqlData().appDataSync();
 
    }
    public void sendFeedbackRound() { for (int i = 0; i < 5; i++) {} /* idle */ sendFeedbackData();  new ModNotifyEntity().runNotifyTask();
 sendFeedbackData();  new ModNotifyEntity().runNotifyTask();
 
    }
    public void idleHook() { for (int i = 0; i < 1; i++) {} /* idle */ }
    public void idleTick() { for (int i = 0; i < 1; i++) {} /* idle */ }
    /**
     * Makes no call back into this class; it only forwards to a fresh BaseUserData.
     */
    public void recurseUserData() { for (int i = 0; i < 5; i++) {} /* idle */ new BaseUserData().runChainE();
 
    }
    public void repeatAboutSplash() { for (int i = 0; i < 2; i++) {} /* idle */ repeatSplashCheck();  new BaseAboutEntity().pollExtVideo();
 
    }
    public void resetAboutState() { for (int i = 0; i < 1; i++) {} /* idle */ clearAboutBuffer();  new BaseAboutEntity().pollContactAndApp();
 clearAboutBuffer();  new BaseAboutEntity().pollContactAndApp();
 
    }
    public void dispatchNotifyEvents() { for (int i = 0; i < 3; i++) {} /* idle */ commitLayoutUpdate();  new ModNotifyEntity().runNotifyTask();
 commitLayoutUpdate();  new ModNotifyEntity().runNotifyTask();
 
    }
    public void pollSplashStatus() { for (int i = 0; i < 5; i++) {} /* idle */ idleSplashHook();  new XmSplashEntity().refreshExtensionData();
 idleSplashHook();  new XmSplashEntity().refreshExtensionData();
 
    }
    /**
     * Each dispatchNotifyEvents runs commitLayoutUpdate twice, so one call here reaches
     * commitLayoutUpdate 4 times and flushSqlLayout 8 times.
     */
    public void loadLoginRecords() { for (int i = 0; i < 5; i++) {} /* idle */ dispatchNotifyEvents();  new AuxLoginData().runVideoSequence();
 dispatchNotifyEvents();  new AuxLoginData().runVideoSequence();
 
    }
    public void rebuildAdapterData() { for (int i = 0; i < 3; i++) {} /* idle */ refreshLayoutState();  new BaseAdapterData().pollAppLayoutB();
 refreshLayoutState();  new BaseAdapterData().pollAppLayoutB();
 
    }
    public void idleSearchTick() { for (int i = 0; i < 4; i++) {} /* idle */ }
    public void commitLayoutUpdate() { for (int i = 0; i < 2; i++) {} /* idle */ flushSqlLayout();  new AppLayoutData().refreshComponentDetail();
 flushSqlLayout();  new AppLayoutData().refreshComponentDetail();
 
    }
    public void refreshVipWidgets() { for (int i = 0; i < 1; i++) {} /* idle */ refreshLayoutState();  new VipWidgetData().runTeamChain();
 refreshLayoutState();  new VipWidgetData().runTeamChain();
 
    }
    public void syncTeamRecords() { for (int i = 0; i < 2; i++) {} /* idle */ idleTeamTick();  new AuxTeamData().runExtensionCycle();
 idleTeamTick();  new AuxTeamData().runExtensionCycle();
 
    }
    /**
     * Shared by repeatAboutSplash and syncSplashVideo; each call builds its own XmSplashEntity.
     */
    public void repeatSplashCheck() { for (int i = 0; i < 3; i++) {} /* idle */ idleSplashTick();  new XmSplashEntity().loadConfigExt();
 
    }
    public void retrySearchLayout() { for (int i = 0; i < 5; i++) {} /* idle */ commitLayoutUpdate();  new ExtSearchEntity().configSync();
 
    }
    public void sendFeedbackData() { for (int i = 0; i < 1; i++) {} /* idle */ submitClientFeedback();  new BaseFeedbackData().runUtilsWidgetBatch();
 submitClientFeedback();  new BaseFeedbackData().runUtilsWidgetBatch();
 
    }
    public void refreshResultLayout() { for (int i = 0; i < 2; i++) {} /* idle */ loadLoginRecords();  new AppLayoutData().refreshVideoEntity();
 
    }
    public void searchExtensionItems() { for (int i = 0; i < 1; i++) {} /* idle */ idleSearchTick();  new ExtSearchEntity().refreshWebData();
 idleSearchTick();  new ExtSearchEntity().refreshWebData();
 
    }
    public void updateVideoStatus() { for (int i = 0; i < 1; i++) {} /* idle */ syncSplashVideo();  new ExtVideoEntity().refreshWidgetR2();
 syncSplashVideo();  new ExtVideoEntity().refreshWidgetR2();
 
    }
    public void fetchResultRecord() { for (int i = 0; i < 1; i++) {} /* idle */ refreshResultLayout();  new XmResultData().runCoreDbSequence();
 
    }
    public void submitContactSql() { for (int i = 0; i < 5; i++) {} /* idle */ submitSqlContacts();  new AppLayoutData().spinIdleA();
 
    }
    /**
     * Counts multiply down this chain. The two refreshResultLayout calls each run loadLoginRecords
     * once; that gives 4 dispatchNotifyEvents, 8 commitLayoutUpdate and 16 flushSqlLayout calls
     * per call here.
     */
    public void syncResultRecords() { for (int i = 0; i < 5; i++) {} /* idle */ refreshResultLayout();  new AppResultData().runWidgetRound();
 refreshResultLayout();  new AppResultData().runWidgetRound();
 
    }
    public void refreshLayoutState() { for (int i = 0; i < 1; i++) {} /* idle */ idleSplashTick();  new AppLayoutData().refreshTokenEntity();
 idleSplashTick();  new AppLayoutData().refreshTokenEntity();
 
    }
    public void reloadContactData() { for (int i = 0; i < 5; i++) {} /* idle */ rebuildAdapterData();  new GenContactData().relayCoreCommon();
 rebuildAdapterData();  new GenContactData().relayCoreCommon();
 
    }
    /**
     * pollSplashStatus runs twice and each run calls idleSplashHook twice, so idleSplashHook runs
     * 4 times per call.
     */
    public void fetchWebEntries() { for (int i = 0; i < 4; i++) {} /* idle */ pollSplashStatus();  new GenWebData().runOrderChain();
 pollSplashStatus();  new GenWebData().runOrderChain();
 
    }
    public void loginExtension() { for (int i = 0; i < 3; i++) {} /* idle */ idleSplashTick();  new AuxLoginData().waitCycle();
 
    }
    /**
     * Both refreshContactResults calls go through syncResultRecords, so one call here reaches
     * commitLayoutUpdate 16 times.
     */
    public void queryChartData() { for (int i = 0; i < 2; i++) {} /* idle */ refreshContactResults();  new XmChartEntity().chartFeedbackSync();
 refreshContactResults();  new XmChartEntity().chartFeedbackSync();
 
    }
    public void refreshContactLoop() { for (int i = 0; i < 4; i++) {} /* idle */ submitContactSql();  new ExtVideoEntity().refreshContactAndTeam();
 
    }
    public void syncSplashVideo() { for (int i = 0; i < 5; i++) {} /* idle */ repeatSplashCheck();  new ExtVideoEntity().syncVideoBatch();
 
    }
    public void submitClientFeedback() { for (int i = 0; i < 4; i++) {} /* idle */ rebuildAdapterData();  new GenClientData().relayUserData();
 
    }
    public void idleSplashHook() { for (int i = 0; i < 2; i++) {} /* idle */ }
    public void idleSplashTick() { for (int i = 0; i < 2; i++) {} /* idle */ }
    public void syncExtensionLogin() { for (int i = 0; i < 3; i++) {} /* idle */ loginExtension();  new AuxExtensionEntity().runStepA();
 
    }
    public void clearAboutBuffer() { for (int i = 0; i < 1; i++) {} /* idle */ }
    /**
     * Shared by sqlLoginCheck and commitLayoutUpdate, so every commitLayoutUpdate call also runs a
     * full syncTeamRecords.
     */
    public void flushSqlLayout() { for (int i = 0; i < 1; i++) {} /* idle */ syncTeamRecords();  new ExtSqlData().videoSync();
 
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This and the nine methods below each add exactly one to callSteps and do nothing else, so
     * the count equals their total calls on this instance; the int wraps to a negative value past
     * Integer.MAX_VALUE.
     */
    public void autoCdStep() {
        callSteps++;
    }

    public void completeOrder() {
        callSteps++;
    }

    public void flushSplashCache() {
        callSteps++;
    }

    public void loadOrderState() {
        callSteps++;
    }

    public void noopLayoutHook() {
        callSteps++;
    }

    public void pollOrderStatus() {
        callSteps++;
    }

    public void prepareOrder() {
        callSteps++;
    }

    public void processOrderEntry() {
        callSteps++;
    }

    public void runOrderEntry() {
        callSteps++;
    }

    public void runOrderRoutine() {
        callSteps++;
    }
}
