/*
 * Forms a web of public methods that call each other and create fresh instances of other helper
 * classes. The fan-out grows quickly: runManagerTwice calls runVideoTwice twice, each of those
 * calls runImageTwice twice, and each of those calls runDbThree twice, giving 8 runDbThree calls.
 * Those 8 in turn reach 8 runGroupThree, 8 runHelpFour and 8 CoreHelpData.syncXmManager calls. The
 * call chains within this class end at runEmptyFive and runHelpFour. A separate group of location
 * methods only increments a static counter shared by every instance.
 */
package com.valnetra.sports.user.data;

/**
 * Every call on another helper uses a new instance, so no helper object is shared between calls or
 * with the caller.
 */
public class ExtLocationEntity {

    /**
     * Sixteen package-private int fields set to fixed values at construction.
     */
    int offsetA = 56;
    int offsetB = 40;
    int offsetC = 42;
    int offsetD = 18;
    int offsetE = 20;
    int offsetF = 31;
    int offsetG = 18;
    int offsetH = 15;
    int offsetI = 2;
    int offsetJ = 3;
    int offsetK = 46;
    int offsetL = 79;
    int offsetM = 71;
    int offsetN = 44;
    int offsetO = 58;
    int offsetP = 16;

    public void init() {
    }

    /**
     * Alternates runPrivacyOnce and a fresh CoreUserData pass, two times each. runPrivacyOnce
     * leads through runPrivacyChain and runAudioTwice into runManagerTwice, so each call here
     * carries two full runManagerTwice trees.
     */
    public void runReportTwice() {
        for (int iterationIndex = 0; iterationIndex < 2; iterationIndex++) {
        }
        runPrivacyOnce();
        new CoreUserData().runAppReportPass();
        runPrivacyOnce();
        new CoreUserData().runAppReportPass();
    }

    /**
     * Each call leads to 2 runDbThree and 2 AppImageData.refreshAppConfig calls.
     */
    public void runImageTwice() {
        for (int iterationIndex = 0; iterationIndex < 1; iterationIndex++) {
        }
        runDbThree();
        new AppImageData().refreshAppConfig();
        runDbThree();
        new AppImageData().refreshAppConfig();
    }

    /**
     * Calls runUserTwice twice. Each of those goes down runReportFour, runReportThree,
     * runOrderFour and runThemeOnceB, ending at runEmptyFive.
     */
    public void runLogTwice() {
        for (int iterationIndex = 0; iterationIndex < 1; iterationIndex++) {
        }
        runUserTwice();
        new ProLogEntity().relayLogEntry();
        runUserTwice();
        new ProLogEntity().relayLogEntry();
    }

    public void runLogFive() {
        for (int iterationIndex = 0; iterationIndex < 5; iterationIndex++) {
        }
        runDbThree();
        new ProLogEntity().relayLogBatch();
        runDbThree();
        new ProLogEntity().relayLogBatch();
    }

    /**
     * Calls runImageTwice twice, so one call leads to 4 runDbThree calls and 2
     * BaseVideoData.refreshGridView calls.
     */
    public void runVideoTwice() {
        for (int iterationIndex = 0; iterationIndex < 2; iterationIndex++) {
        }
        runImageTwice();
        new BaseVideoData().refreshGridView();
        runImageTwice();
        new BaseVideoData().refreshGridView();
    }

    /**
     * The heaviest chain here. It calls runManagerTwice twice, giving 4 runVideoTwice, 8
     * runImageTwice and 16 runDbThree calls.
     */
    public void runUserFive() {
        for (int iterationIndex = 0; iterationIndex < 5; iterationIndex++) {
        }
        runManagerTwice();
        new AuxUserEntity().runUserCycle();
        runManagerTwice();
        new AuxUserEntity().runUserCycle();
    }

    /**
     * Calls runImageFour twice, reaching runHelpFour twice in total.
     */
    public void runManagerFive() {
        for (int iterationIndex = 0; iterationIndex < 5; iterationIndex++) {
        }
        runImageFour();
        new CoreManagerEntity().syncGenResult();
        runImageFour();
        new CoreManagerEntity().syncGenResult();
    }

    /**
     * Calls runGraphFive twice. Each goes through runGridTwice into runReportThree.
     */
    public void runGroupTwice() {
        for (int iterationIndex = 0; iterationIndex < 2; iterationIndex++) {
        }
        runGraphFive();
        new ExtGroupEntity().runGraphChain();
        runGraphFive();
        new ExtGroupEntity().runGraphChain();
    }

    public void runFeedbackFive() {
        for (int iterationIndex = 0; iterationIndex < 5; iterationIndex++) {
        }
        runEmptyFive();
        new ExtFeedbackEntity().runPayRecordPass();
        runEmptyFive();
        new ExtFeedbackEntity().runPayRecordPass();
    }

    public void runSearchThree() {
        for (int iterationIndex = 0; iterationIndex < 3; iterationIndex++) {
        }
        runThemeOnceB();
        new ProSearchData().runSearchPass();
        runThemeOnceB();
        new ProSearchData().runSearchPass();
    }

    /**
     * Each call yields 2 XmManagerEntity.runConfigCycle calls directly, plus 8 runDbThree calls
     * through runVideoTwice and runImageTwice.
     */
    public void runManagerTwice() {
        for (int iterationIndex = 0; iterationIndex < 2; iterationIndex++) {
        }
        runVideoTwice();
        new XmManagerEntity().runConfigCycle();
        runVideoTwice();
        new XmManagerEntity().runConfigCycle();
    }

    /**
     * Calls runPayTwice twice, and each of those calls runReportTwice once.
     */
    public void runAudioFour() {
        for (int iterationIndex = 0; iterationIndex < 4; iterationIndex++) {
        }
        runPayTwice();
        new ProAudioEntity().runAuxUserAltPass();
        runPayTwice();
        new ProAudioEntity().runAuxUserAltPass();
    }

    /**
     * Calls runHtmlTwice twice, and each of those runs a full runManagerTwice.
     */
    public void runVideoOnce() {
        for (int iterationIndex = 0; iterationIndex < 1; iterationIndex++) {
        }
        runHtmlTwice();
        new ExtVideoEntity().refreshContacts();
        runHtmlTwice();
        new ExtVideoEntity().refreshContacts();
    }

    /**
     * Runs runHelpFour and then ExtGroupEntity.runReportChain once each, with no further calls
     * into this class beyond runHelpFour.
     */
    public void runGroupThree() {
        for (int iterationIndex = 0; iterationIndex < 3; iterationIndex++) {
        }
        runHelpFour();
        new ExtGroupEntity().runReportChain();
    }

    /**
     * Calls runFeedbackFive, which ends at runEmptyFive, before the AppConfigEntity call.
     */
    public void runConfigOnce() {
        for (int iterationIndex = 0; iterationIndex < 1; iterationIndex++) {
        }
        runFeedbackFive();
        new AppConfigEntity().syncCoreHelp();
    }

    public void runPayTwice() {
        for (int iterationIndex = 0; iterationIndex < 2; iterationIndex++) {
        }
        runReportTwice();
        new AuxPayEntity().runProOrderPair();
    }

    public void runPrivacyOnce() {
        for (int iterationIndex = 0; iterationIndex < 1; iterationIndex++) {
        }
        runPrivacyChain();
        new ProReportData().syncReportState();
    }

    public void runUserFour() {
        for (int iterationIndex = 0; iterationIndex < 4; iterationIndex++) {
        }
        runThemeOnce();
        new AuxUserEntity().syncUserState();
    }

    /**
     * Routes into runAudioTwice and from there into runManagerTwice.
     */
    public void runPrivacyChain() {
        for (int iterationIndex = 0; iterationIndex < 1; iterationIndex++) {
        }
        runAudioTwice();
        new ProPrivacyEntity().runPrivacyPass();
    }

    public void runImageFour() {
        for (int iterationIndex = 0; iterationIndex < 4; iterationIndex++) {
        }
        runHelpFour();
        new AppImageData().syncGenSettings();
    }

    public void runReportFour() {
        for (int iterationIndex = 0; iterationIndex < 4; iterationIndex++) {
        }
        runReportThree();
        new ProReportData().refreshReportState();
    }

    /**
     * Makes no calls, so every chain that reaches it, such as runThemeOnceB, runFeedbackFive and
     * runConfigThree, stops here.
     */
    public void runEmptyFive() {
        for (int iterationIndex = 0; iterationIndex < 5; iterationIndex++) {
        }
    }

    public void runThemeOnce() {
        for (int iterationIndex = 0; iterationIndex < 1; iterationIndex++) {
        }
        runUserTwice();
        new ProThemeEntity().relayLdUserData();
    }

    /**
     * The other end point within this class: its only outside call is CoreHelpData.syncXmManager.
     */
    public void runHelpFour() {
        for (int iterationIndex = 0; iterationIndex < 4; iterationIndex++) {
        }
        new CoreHelpData().syncXmManager();
    }

    public void runResultFour() {
        for (int iterationIndex = 0; iterationIndex < 4; iterationIndex++) {
        }
        runAudioTwice();
        new GenResultEntity().runVideoEntityChain();
    }

    public void runFeedbackTwice() {
        for (int iterationIndex = 0; iterationIndex < 2; iterationIndex++) {
        }
        runThemeOnceB();
        new ExtFeedbackEntity().waitBriefPause();
    }

    public void runDbThree() {
        for (int iterationIndex = 0; iterationIndex < 3; iterationIndex++) {
        }
        runGroupThree();
        new AuxDbEntity().runDbPass();
    }

    public void runThemeOnceB() {
        for (int iterationIndex = 0; iterationIndex < 1; iterationIndex++) {
        }
        runEmptyFive();
        new CoreThemeEntity().refreshProAudio();
    }

    public void runUserThree() {
        for (int iterationIndex = 0; iterationIndex < 3; iterationIndex++) {
        }
        runAudioFour();
        new AuxUserEntity().idleWaitF();
    }

    /**
     * Each call runs runReportFour, runReportThree and runOrderFour in that order before the
     * CoreUserData call.
     */
    public void runUserTwice() {
        for (int iterationIndex = 0; iterationIndex < 2; iterationIndex++) {
        }
        runReportFour();
        new CoreUserData().runUserDetailPass();
    }

    public void runConfigThree() {
        for (int iterationIndex = 0; iterationIndex < 3; iterationIndex++) {
        }
        runEmptyFive();
        new ModConfigData().idleWaitC();
    }

    public void runHtmlTwice() {
        for (int iterationIndex = 0; iterationIndex < 2; iterationIndex++) {
        }
        runManagerTwice();
        new ExtHtmlData().runNotifyRound();
    }
    /**
     * Shared by runReportFour and runGridTwice, so both lead into runOrderFour and runThemeOnceB.
     */
    public void runReportThree() {
        for (int iterationIndex = 0; iterationIndex < 3; iterationIndex++) {
        }
        runOrderFour();
        new AuxDbEntity().syncDbState();
    }
    public void runGridTwice() {
        for (int iterationIndex = 0; iterationIndex < 2; iterationIndex++) {
        }
        runReportThree();
        new XmGridData().pauseMicro();
    }
    public void runOrderFour() {
        for (int iterationIndex = 0; iterationIndex < 4; iterationIndex++) {
        }
        runThemeOnceB();
        new CoreOrderData().idleLoopThirteen();
    }
    /**
     * Chains runConfigOnce, runFeedbackFive and runEmptyFive before the ModComponentEntity call.
     */
    public void runComponentOnce() {
        for (int iterationIndex = 0; iterationIndex < 1; iterationIndex++) {
        }
        runConfigOnce();
        new ModComponentEntity().runReportChain();
    }
    /**
     * Each call runs one full runManagerTwice tree before the ProAudioEntity call.
     */
    public void runAudioTwice() {
        for (int iterationIndex = 0; iterationIndex < 2; iterationIndex++) {
        }
        runManagerTwice();
        new ProAudioEntity().runGenResultAltPass();
    }
    public void runGraphFive() {
        for (int iterationIndex = 0; iterationIndex < 5; iterationIndex++) {
        }
        runGridTwice();
        new GenGraphEntity().refreshGenViewOnce();
    }

    /**
     * Static, so all instances share one count. Each of the seven location methods below adds
     * exactly one per call.
     */
    private static int fillerCalls;

    public void relayLocationUpdate() {
        fillerCalls++;
    }

    public void runLocationPass() {
        fillerCalls++;
    }

    public void runLocationOnce() {
        fillerCalls++;
    }

    public void updateLocation() {
        fillerCalls++;
    }

    public void clearLocation() {
        fillerCalls++;
    }

    public void runLocationCycle() {
        fillerCalls++;
    }

    public void runExtLocStep() {
        fillerCalls++;
    }
}
