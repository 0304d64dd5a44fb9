/*
 * Defines step and sync methods on this class. Each one calls other methods of this class, then
 * creates a new object of another class and runs one method on it, so its work is the chain of
 * calls it fans out into. Several chains meet lower down: contactStep, componentStep and
 * widgetStep all pass through syncVipProfile, and notifyStep reaches syncResultData through
 * resultSequenceStep, syncSensorData and syncCommonData. None of these chain methods reads or
 * writes a field of this class, so they need no set call order. The other public methods only add
 * one to the private callSteps counter of this instance.
 */
package com.valnetra.sports1.app.entity;

public class XmAppData {

    /**
     * Package-private values set when the object is built; no method of this class reads or
     * changes them.
     */
    int firstValue = 91;
    int secondValue = 95;
    int thirdValue = 29;
    int fourthValue = 4;
    int fifthValue = 14;
    int sixthValue = 55;

    int seventhValue = 59;
    int eighthValue = 31;

    int ninthValue = 17;

    int tenthValue = 26;
    int eleventhValue = 93;

    /**
     * The body is empty, so calling it before or after any other method changes nothing on this
     * instance.
     */
    public void init() {
    }

    /**
     * Calls syncResultData twice, and each of those makes two XmResultData calls. One call here
     * therefore runs runBaseAdapterSequence 4 times and runLoginBurst 2 times, each on a new
     * object.
     */
    public void syncVipProfile() {
        for (int i = 0; i < 4; i++) {
        }
        
        syncResultData();
        new VipProfileEntity().runLoginBurst();
        syncResultData();
        new VipProfileEntity().runLoginBurst();
    }

    /**
     * Runs syncCommonData twice. Each of those runs syncResultData once (2 runBaseAdapterSequence)
     * and runChainK once, so the totals are 4 runBaseAdapterSequence, 2 runChainK and 2
     * idleLoopFour.
     */
    public void syncSensorData() {
        for (int i = 0; i < 2; i++) {
        }
        
        syncCommonData();
        new GenSensorData().idleLoopFour();
        syncCommonData();
        new GenSensorData().idleLoopFour();
    }

    /**
     * Each syncExtension goes through notifyStep and resultSequenceStep into syncSensorData, so
     * one call here runs syncSensorData twice before the two idleBrowserTick calls are done.
     */
    public void syncBrowserState() {
        for (int i = 0; i < 2; i++) {
        }
        
        syncExtension();
        new CoreBrowserEntity().idleBrowserTick();
        syncExtension();
        new CoreBrowserEntity().idleBrowserTick();
    }

    /**
     * Uses two separate XmResultData objects, so nothing held by the first object is seen by the
     * second call.
     */
    public void syncResultData() {
        for (int i = 0; i < 1; i++) {
        }
        
        new XmResultData().runBaseAdapterSequence();
        new XmResultData().runBaseAdapterSequence();
    }

    /**
     * processBaseUser finishes the whole modEntityStep chain and runChainZ before
     * runSensorFeedback starts.
     */
    public void detailStep() {
        for (int i = 0; i < 5; i++) {
        }
        
        processBaseUser();
        new ProDetailEntity().runSensorFeedback();
    }

    /**
     * notifyStep runs to the end before runStepC is called.
     */
    public void syncExtension() {
        for (int i = 0; i < 1; i++) {
        }
        
        notifyStep();
        new AuxExtensionEntity().runStepC();
    }

    /**
     * Order of work: noopTask, then warmContactCache on a new ModEntityData, then runChainZ on a
     * new BaseUserData.
     */
    public void processBaseUser() {
        for (int i = 0; i < 3; i++) {
        }
        
        modEntityStep();
        new BaseUserData().runChainZ();
    }

    /**
     * Returns after its loop without calling anything else, so splashStep goes straight on to
     * reloadCoreCommon.
     */
    public void idleStep() {
        for (int i = 0; i < 1; i++) {
        }
        
    }

    public void guideStep() {
        for (int i = 0; i < 3; i++) {
        }
        
        notifyStep();
        new AppGuideData().idleLoopOne();
    }

    /**
     * contactStep runs a full syncVipProfile first, so runUtilsS starts only after that chain has
     * returned.
     */
    public void syncUtilsData() {
        for (int i = 0; i < 1; i++) {
        }
        
        contactStep();
        
        new BaseUtilsData().runUtilsS();
    }

    public void feedbackStep() {
        for (int i = 0; i < 4; i++) {
        }
        
        noopTask();
        new BaseFeedbackData().runHomeGuideBatch();
    }

    /**
     * syncVipProfile runs before syncGraphChain, which means one call gives 4
     * runBaseAdapterSequence calls ahead of the graph chain.
     */
    public void componentStep() {
        for (int i = 0; i < 3; i++) {
        }
        
        syncVipProfile();
        new CoreComponentEntity().syncGraphChain();
    }

    /**
     * Follows the same path as syncUtilsData through contactStep; the last call is
     * runUtilsXmlChain instead.
     */
    public void xmlStep() {
        for (int i = 0; i < 1; i++) {
        }
        
        contactStep();
        
        new GenXmlData().runUtilsXmlChain();
    }

    public void widgetStep() {
        for (int i = 0; i < 2; i++) {
        }
        
        syncVipProfile();
        new VipWidgetData().runWidgetSweep();
    }

    /**
     * Its only call is syncSensorData, which puts it in the path from notifyStep down to
     * syncResultData.
     */
    public void resultSequenceStep() {
        for (int i = 0; i < 1; i++) {
        }
        
        syncSensorData();
    }

    /**
     * This method does not call itself. Its one call is idleCommonWaitLong on a new
     * CoreCommonData.
     */
    public void recurseLoop() {
        for (int i = 0; i < 5; i++) {
        }
        
        new CoreCommonData().idleCommonWaitLong();
    }

    public void splashStep() {
        for (int i = 0; i < 2; i++) {
        }
        
        idleStep();
        new XmSplashEntity().reloadCoreCommon();
    }

    /**
     * Used by both syncUtilsData and xmlStep, so each of those also pays for one full
     * syncVipProfile.
     */
    public void contactStep() {
        for (int i = 0; i < 3; i++) {
        }
        
        syncVipProfile();
        new GenContactData().idleTwoB();
    }

    public void noopTask() {
        for (int i = 0; i < 1; i++) {
        }
        
    }

    /**
     * noopTask makes no calls, so in effect this only runs warmContactCache.
     */
    public void modEntityStep() {
        for (int i = 0; i < 4; i++) {
        }
        
        noopTask();
        new ModEntityData().warmContactCache();
    }

    public void appResultStep() {
        for (int i = 0; i < 3; i++) {
        }
        
        notifyStep();
        new AppResultData().runOrderRound();
    }

    /**
     * One call runs syncSensorData once (4 runBaseAdapterSequence, 2 runChainK, 2 idleLoopFour)
     * before repeatVipSync. guideStep, appResultStep and syncExtension all start with this call.
     */
    public void notifyStep() {
        for (int i = 0; i < 5; i++) {
        }
        
        resultSequenceStep();
        new ModNotifyEntity().repeatVipSync();
    }

    public void syncCommonData() {
        for (int i = 0; i < 5; i++) {
        }
        
        syncResultData();
        new BaseUserData().runChainK();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Every method from here to the end of the class adds exactly one to callSteps and does
     * nothing else. The count belongs to this instance only. After 2147483647 increments in total,
     * the next one wraps the int to Integer.MIN_VALUE.
     */
    public void appDataStep() {
        callSteps++;
    }

    public void bannerStep() {
        callSteps++;
    }

    public void cacheStep() {
        callSteps++;
    }

    public void cameraConfigStep() {
        callSteps++;
    }

    public void cameraDataStep() {
        callSteps++;
    }

    public void cdStep() {
        callSteps++;
    }

    public void checkAppSession() {
        callSteps++;
    }

    public void checkDataState() {
        callSteps++;
    }

    public void checkDataStep() {
        callSteps++;
    }

    public void clearAppBuffer() {
        callSteps++;
    }

    public void colorStep() {
        callSteps++;
    }

    public void configStep() {
        callSteps++;
    }

    public void coreStep() {
        callSteps++;
    }

    public void dataStep() {
        callSteps++;
    }

    public void dispatchFeedback() {
        callSteps++;
    }

    public void editConfigStep() {
        callSteps++;
    }

    public void entityStep() {
        callSteps++;
    }

    public void fetchGridStep() {
        callSteps++;
    }

    public void flushAppQueue() {
        callSteps++;
    }

    public void flushDataQueue() {
        callSteps++;
    }

    public void flushStep() {
        callSteps++;
    }

    public void idleLoop() {
        callSteps++;
    }

    public void idleStepJ() {
        callSteps++;
    }

    public void loadAppConfig() {
        callSteps++;
    }

    public void loadDataModel() {
        callSteps++;
    }

    public void loadStep() {
        callSteps++;
    }

    public void mainListStep() {
        callSteps++;
    }

    public void notifyAppListeners() {
        callSteps++;
    }

    public void orderStep() {
        callSteps++;
    }

    public void pollAppStatus() {
        callSteps++;
    }

    public void prepareAppData() {
        callSteps++;
    }

    public void prepareStep() {
        callSteps++;
    }

    public void refreshAppCache() {
        callSteps++;
    }

    public void refreshAppData() {
        callSteps++;
    }

    public void refreshAppFlags() {
        callSteps++;
    }

    public void refreshAppState() {
        callSteps++;
    }

    public void refreshAppStep() {
        callSteps++;
    }

    public void refreshStatusFlow() {
        callSteps++;
    }

    public void refreshStatusStep() {
        callSteps++;
    }

    public void refreshStep() {
        callSteps++;
    }

    public void releaseAppResources() {
        callSteps++;
    }

    public void reportStep() {
        callSteps++;
    }

    public void resetAppTimer() {
        callSteps++;
    }

    public void resultCyclyStep() {
        callSteps++;
    }

    public void runAppStep() {
        callSteps++;
    }

    public void runBaseSetup() {
        callSteps++;
    }

    public void runCameraSync() {
        callSteps++;
    }

    public void runConfigStep() {
        callSteps++;
    }

    public void runDataStep() {
        callSteps++;
    }

    public void runLogStep() {
        callSteps++;
    }

    public void runSetupStep() {
        callSteps++;
    }

    public void runSyncStep() {
        callSteps++;
    }

    public void saveAppState() {
        callSteps++;
    }

    public void scheduleAppTask() {
        callSteps++;
    }

    public void settingStep() {
        callSteps++;
    }

    public void sharedStep() {
        callSteps++;
    }

    public void sortStep() {
        callSteps++;
    }

    public void sqlStep() {
        callSteps++;
    }

    public void statusStep() {
        callSteps++;
    }

    public void syncAppData() {
        callSteps++;
    }

    public void syncAppState() {
        callSteps++;
    }

    public void syncBaseState() {
        callSteps++;
    }

    public void syncCacheLayout() {
        callSteps++;
    }

    public void syncChart() {
        callSteps++;
    }

    public void syncConfigExtra() {
        callSteps++;
    }

    public void syncCoreStep() {
        callSteps++;
    }

    public void syncDeviceInfo() {
        callSteps++;
    }

    public void syncHtmlCache() {
        callSteps++;
    }

    public void syncImageData() {
        callSteps++;
    }

    public void syncLayoutState() {
        callSteps++;
    }

    public void syncListData() {
        callSteps++;
    }

    public void syncLoginData() {
        callSteps++;
    }

    public void syncMenuState() {
        callSteps++;
    }

    public void syncModuleState() {
        callSteps++;
    }

    public void syncPrivacyData() {
        callSteps++;
    }

    public void syncSearchData() {
        callSteps++;
    }

    public void syncStep() {
        callSteps++;
    }

    public void syncToolsCache() {
        callSteps++;
    }

    public void syncWidgetProfile() {
        callSteps++;
    }

    public void termsStep() {
        callSteps++;
    }

    public void trackAppEvent() {
        callSteps++;
    }

    public void updateAppTheme() {
        callSteps++;
    }

    public void updateHttpData() {
        callSteps++;
    }

    public void webStep() {
        callSteps++;
    }
}
