/*
 * Holds a set of preset int settings and a step counter, and offers many public methods that call
 * one another in chains. The paired methods call their own chain step and a method on a freshly
 * created collaborator, then repeat both, so the calls multiply down each chain.
 * refreshBaseEntity, reloadLayoutCommon and refreshHelperChain sit under several chains, so a
 * change there reaches many callers. A final group of one-line methods does nothing except add one
 * to callSteps.
 */
package com.valnetra.sports1.app.entity;

public class ExtVideoEntity {
    int speedLimit = 93;
    int retryCount = 80;
    int bufferSize = 37;
    int volumeLevel = 76;
    int bitrateIndex = 36;
    int brightnessLevel = 95;
    int threadPriority = 14;
    int queueDepth = 16;
    int cacheSize = 73;
    int channelCount = 6;
    int pageSize = 13;
    int timeoutSeconds = 44;
    int maxAttempts = 62;

    /**
     * Runs refreshHelperChain and then repeatVipSync on a new ModNotifyEntity, twice over. Each
     * round creates its own ModNotifyEntity.
     */
    public void refreshAppAndNotify() {
        for (int i = 0; i < 2; i++) {
        }
        refreshHelperChain();
        new ModNotifyEntity().repeatVipSync();
        refreshHelperChain();
        new ModNotifyEntity().repeatVipSync();
    }

    /**
     * Traced down the chain, one call reaches relayNotify 2 times, refreshExtensionData 4 times
     * and runHelperTasks 8 times. That is 2 refreshGenContact calls, each making 1
     * refreshSplashEntity call, which makes 2 refreshBaseEntity calls, each making 2
     * runHelperTasks calls.
     */
    public void refreshContactAndTeam() {
        for (int i = 0; i < 3; i++) {
        }
        refreshGenContact();
        new AuxTeamData().runXmlClientCycle();
        refreshGenContact();
        new AuxTeamData().runXmlClientCycle();
    }

    /**
     * Each refreshModAppData call descends through refreshExtensionEntity, refreshBrowserHelper,
     * refreshWidgetChain, refreshHelperChain and refreshHelperWord. It then runs the matching
     * collaborator steps on the way back up, and this method repeats that whole path twice.
     */
    public void syncModuleEntity() {
        for (int i = 0; i < 5; i++) {
        }
        refreshModAppData();
        new ModEntityData().warmOrderCache();
        refreshModAppData();
        new ModEntityData().warmOrderCache();
    }

    /**
     * reloadLayoutCommon runs syncFeedbackTwice twice, so one call here runs it 2 × 2 = 4 times.
     * runLayoutStep and runHelperSeries each run twice.
     */
    public void reloadDbLayout() {
        for (int i = 0; i < 4; i++) {
        }
        refreshLayoutData();
        new CoreDbData().runHelperSeries();
        refreshLayoutData();
        new CoreDbData().runHelperSeries();
    }

    /**
     * Passes through refreshComponentHelper, refreshWidgetHelper and refreshBaseEntity, so one
     * call here runs runHelperTasks 2 × 1 × 1 × 2 = 4 times.
     */
    public void renderEntityHelper() {
        for (int i = 0; i < 1; i++) {
        }
        refreshComponentHelper();
        new BaseEntityData().emptyStepA();
        refreshComponentHelper();
        new BaseEntityData().emptyStepA();
    }

    /**
     * Touches no field and calls only two new CoreCommonData objects. It is shared by
     * refreshLayoutData, refreshBrowserEntity and refreshWebData.
     */
    public void reloadLayoutCommon() {
        for (int i = 0; i < 3; i++) {
        }
        new CoreCommonData().syncFeedbackTwice();
        new CoreCommonData().syncFeedbackTwice();
    }

    /**
     * Reached from refreshGenContact. Each call runs refreshBaseEntity twice, which gives 4
     * runHelperTasks calls, and runs refreshExtensionData twice.
     */
    public void refreshSplashEntity() {
        for (int i = 0; i < 3; i++) {
        }
        refreshBaseEntity();
        new XmSplashEntity().refreshExtensionData();
        refreshBaseEntity();
        new XmSplashEntity().refreshExtensionData();
    }

    public void refreshHomeProfile() {
        for (int i = 0; i < 4; i++) {
        }
        refreshHelperChain();
        new ProHomeEntity().runCommonChain();
        refreshHelperChain();
        new ProHomeEntity().runCommonChain();
    }

    /**
     * A shared base step for refreshSplashEntity and refreshWidgetHelper. It alternates
     * spinWaitBase with runHelperTasks on a new BaseEntityData, so any step added here multiplies
     * through both chains.
     */
    public void refreshBaseEntity() {
        for (int i = 0; i < 3; i++) {
        }
        spinWaitBase();
        new BaseEntityData().runHelperTasks();
        spinWaitBase();
        new BaseEntityData().runHelperTasks();
    }

    public void refreshSplashSecond() {
        for (int i = 0; i < 4; i++) {
        }
        refreshAboutEntity();
        new XmSplashEntity().refreshVideoStats();
        refreshAboutEntity();
        new XmSplashEntity().refreshVideoStats();
    }

    /**
     * refreshSplashSecond calls this twice, so pollExtSearch runs 4 times for each
     * refreshSplashSecond call.
     */
    public void refreshAboutEntity() {
        for (int i = 0; i < 5; i++) {
        }
        spinIdleB();
        new BaseAboutEntity().pollExtSearch();
        spinIdleB();
        new BaseAboutEntity().pollExtSearch();
    }

    public void refreshWidgetEntity() {
        for (int i = 0; i < 1; i++) {
        }
        refreshGuideData();
        new CoreWidgetEntity().pauseShort();
        refreshGuideData();
        new CoreWidgetEntity().pauseShort();
    }

    /**
     * Called twice by refreshWidgetEntity, which multiplies the counts: one refreshWidgetEntity
     * call runs runHelperTasks 2 × 2 × 1 × 1 × 2 = 8 times.
     */
    public void refreshGuideData() {
        for (int i = 0; i < 2; i++) {
        }
        refreshAdapterData();
        new AppGuideData().refreshEntityAndFeedback();
        refreshAdapterData();
        new AppGuideData().refreshEntityAndFeedback();
    }

    /**
     * Runs its pair only once, unlike the paired methods above. It is the common end step of
     * refreshAppAndNotify, refreshHomeProfile and refreshWidgetChain.
     */
    public void refreshHelperChain() {
        for (int i = 0; i < 2; i++) {
        }
        refreshHelperWord();
        new ModAppData().runFeedbackInfoChain();
    }

    public void reloadAppData() {
        for (int i = 0; i < 5; i++) {
        }
        refreshGenContact();
        new XmAppData().syncSearchData();
    }

    public void spinWaitBase() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshLayoutTab() {
        for (int i = 0; i < 5; i++) {
        }
        spinIdleB();
        new AppLayoutData().refreshVideoEntity();
    }

    public void spinIdleA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Shared by refreshContactAndTeam and reloadAppData, so changes here reach both.
     */
    public void refreshGenContact() {
        for (int i = 0; i < 4; i++) {
        }
        refreshSplashEntity();
        new GenContactData().relayNotify();
    }

    public void refreshWidgetHelper() {
        for (int i = 0; i < 2; i++) {
        }
        refreshBaseEntity();
        new CoreWidgetEntity().runProfileBatch();
    }

    public void refreshBrowserHelper() {
        for (int i = 0; i < 5; i++) {
        }
        refreshWidgetChain();
        new BaseHelperData().runBrowserDispatch();
    }

    public void refreshExtAuth() {
        for (int i = 0; i < 4; i++) {
        }
        new ExtAuthData().pollSensorStatus();
    }

    public void refreshModAppData() {
        for (int i = 0; i < 1; i++) {
        }
        refreshExtensionEntity();
        new ModAppData().runLayoutChain();
    }

    public void refreshBrowserEntity() {
        for (int i = 0; i < 3; i++) {
        }
        reloadLayoutCommon();
        new CoreBrowserEntity().runBrowserStep();
    }

    public void refreshAdapterData() {
        for (int i = 0; i < 2; i++) {
        }
        refreshWidgetHelper();
        new BaseAdapterData().idleStepI();
    }

    /**
     * Used as the first step by refreshAboutEntity, refreshLayoutTab and refreshClientData. It
     * reads and writes no field.
     */
    public void spinIdleB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinIdleC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshHelperWord() {
        for (int i = 0; i < 1; i++) {
        }
        spinIdleC();
        new BaseHelperData().runHelperWordDispatch();
    }

    public void spinIdleD() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshChartEntity() {
        for (int i = 0; i < 3; i++) {
        }
        refreshWidgetChain();
        new XmChartEntity().chartGraphStep();
    }

    public void refreshTeamProfile() {
        for (int i = 0; i < 1; i++) {
        }
        renderEntityHelper();
        new AuxTeamData().runTeamCycle();
    }

    public void refreshWebData() {
        for (int i = 0; i < 5; i++) {
        }
        reloadLayoutCommon();
        new GenWebData().runChartLoopChain();
    }

    public void refreshLayoutData() {
        for (int i = 0; i < 2; i++) {
        }
        reloadLayoutCommon();
        new AppLayoutData().runLayoutStep();
    }

    /**
     * Descends through refreshSplashClient and refreshClientData, ending at spinIdleB. It then
     * runs relayTokenEntity, idleUserWait and tickCache in that order.
     */
    public void refreshModEntityTick() {
        for (int i = 0; i < 2; i++) {
        }
        refreshSplashClient();
        new ModEntityData().tickCache();
    }

    public void refreshClientData() {
        for (int i = 0; i < 3; i++) {
        }
        spinIdleB();
        new GenClientData().relayTokenEntity();
    }

    public void refreshExtensionEntity() {
        for (int i = 0; i < 5; i++) {
        }
        refreshBrowserHelper();
        new AuxExtensionEntity().runStepY();
    }

    public void spinIdleE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshBrowserAbout() {
        for (int i = 0; i < 1; i++) {
        }
        refreshComponentHelper();
        new CoreBrowserEntity().syncAboutEntity();
    }

    /**
     * Has an empty body, so calling it before other methods changes nothing on this object.
     */
    public void init() {
    }

    public void spinIdleF() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Runs pollSensorStatus through refreshExtAuth first, then idleStepB on a new BaseAdapterData.
     */
    public void refreshAdapterAuth() {
        for (int i = 0; i < 2; i++) {
        }
        refreshExtAuth();
        new BaseAdapterData().idleStepB();
    }

    public void spinIdleJ() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void spinIdleH() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Runs refreshHelperChain before runBrowserSetup. It is reached from refreshBrowserHelper and
     * refreshChartEntity.
     */
    public void refreshWidgetChain() {
        for (int i = 0; i < 3; i++) {
        }
        refreshHelperChain();
        new CoreWidgetEntity().runBrowserSetup();
    }

    public void refreshComponentHelper() {
        for (int i = 0; i < 3; i++) {
        }
        refreshWidgetHelper();
        new CoreComponentEntity().syncVideoTwice();
    }

    public void spinIdleI() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshTeamComponent() {
        for (int i = 0; i < 3; i++) {
        }
        refreshComponentHelper();
        new AuxTeamData().idleLoopA();
    }

    public void refreshModNotify() {
        for (int i = 0; i < 5; i++) {
        }
        spinIdleE();
        new ModNotifyEntity().repeatUserSync();
    }

    public void refreshAdapterLayout() {
        for (int i = 0; i < 5; i++) {
        }
        refreshLayoutTab();
        new BaseAdapterData().pollVipProfile();
    }

    public void refreshSplashClient() {
        for (int i = 0; i < 2; i++) {
        }
        refreshClientData();
        new XmSplashEntity().idleUserWait();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these one-step methods adds exactly one to callSteps and calls nothing else. For
     * example, calling idleVideoStep and then syncVideoState on a new instance leaves callSteps at
     * 2, and past Integer.MAX_VALUE the int wraps to a negative value.
     */
    public void idleVideoStep() {
        callSteps++;
    }

    public void refreshAdapterCy() {
        callSteps++;
    }

    public void refreshAdapterJx() {
        callSteps++;
    }

    public void refreshBrowserMzg() {
        callSteps++;
    }

    public void refreshGroupHelp() {
        callSteps++;
    }

    public void refreshModEntityOd() {
        callSteps++;
    }

    public void refreshTeamEntry() {
        callSteps++;
    }

    public void refreshTeamJvk() {
        callSteps++;
    }

    public void refreshVideoCache() {
        callSteps++;
    }

    public void refreshVideoEntity() {
        callSteps++;
    }

    public void refreshVideoEntry() {
        callSteps++;
    }

    public void refreshVideoOnce() {
        callSteps++;
    }

    public void refreshVideoState() {
        callSteps++;
    }

    public void refreshWidgetR2() {
        callSteps++;
    }

    public void refreshWidgetState() {
        callSteps++;
    }

    public void syncVideoBatch() {
        callSteps++;
    }

    public void syncVideoState() {
        callSteps++;
    }
}
