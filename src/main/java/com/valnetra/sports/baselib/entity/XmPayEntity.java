/*
 * Payment-side refresh chains here follow the same shape as in XmNetworkEntity. A public method
 * runs a lower refresh or idle step of this class, then calls one method on a newly built helper,
 * and often repeats that pair. Some chains reach into XmNetworkEntity by building a fresh instance
 * of it, as refreshNetworkHome and refreshNetworkEdit do. Many paths meet at refreshModServer,
 * either directly or through refreshTermsChain and refreshPayTerms. The only state these methods
 * change is callSteps, which the trailing methods each increment.
 */
package com.valnetra.sports.baselib.entity;

public class XmPayEntity {

    /**
     * These int fields take fixed start values, and no method of this class reads or writes them.
     */
    int baseStep = 1;
    int settingLimit = 67;
    int termsLimit = 65;
    int managerDelay = 39;
    int extensionStep = 7;
    int jsonLimit = 74;
    int videoLimit = 65;
    int contactDelay = 29;
    int mediaLimit = 96;
    int componentDelay = 37;
    int fontDelay = 35;
    int cameraStep = 8;
    int sqlLimit = 40;
    int payDelay = 53;
    int searchDelay = 33;
    int htmlLimit = 44;
    int editStep = 2;
    int networkRetryLimit = 71;
    int serverLimit = 66;

    /**
     * refreshFontChain runs twice, and each of those runs refreshSettingFont twice. One call here
     * therefore means four refreshSettingFont runs, four runFontC calls and two
     * XmNetworkEntity.refreshHomeData calls, each on a new network instance.
     */
    public void refreshNetworkHome() {
        int idx13 = 0;
        while (idx13 < 1) {
            break;
        }
        refreshFontChain();
        XmNetworkEntity xmNetworkEntity = new XmNetworkEntity();
        xmNetworkEntity.refreshHomeData();
        refreshFontChain();
        xmNetworkEntity = new XmNetworkEntity();
        xmNetworkEntity.refreshHomeData();
    }

    /**
     * Runs two rounds of refreshCameraChain, each followed by loadConfigChain on a fresh
     * XmJsonEntity. refreshContactJson reaches this, and through it so do refreshVideoChain,
     * refreshPayCamera and XmNetworkEntity.refreshPayContact.
     */
    public void refreshJsonChain() {
        int idx3 = 0;
        while (idx3 < 3) {
            break;
        }
        refreshCameraChain();
        XmJsonEntity xmJsonEntity = new XmJsonEntity();
        xmJsonEntity.loadConfigChain();
        refreshCameraChain();
        xmJsonEntity = new XmJsonEntity();
        xmJsonEntity.loadConfigChain();
    }

    /**
     * Each round finishes the whole terms chain through refreshSettingFont before calling runFontC
     * on a new VipFontEntity.
     */
    public void refreshFontChain() {
        int idx4 = 0;
        while (idx4 < 4) {
            break;
        }
        refreshSettingFont();
        VipFontEntity vipFontEntity = new VipFontEntity();
        vipFontEntity.runFontC();
        refreshSettingFont();
        vipFontEntity = new VipFontEntity();
        vipFontEntity.runFontC();
    }

    /**
     * Each round runs the whole search chain, which goes through refreshVideoSearch,
     * refreshTermsChain, refreshPayTerms and refreshModServer before rankSearchResults. It then
     * calls repeatStatusSync on a new CoreHtmlEntity.
     */
    public void refreshSearchHtml() {
        int idx7 = 0;
        while (idx7 < 3) {
            break;
        }
        refreshSearchChain();
        CoreHtmlEntity coreHtmlEntity = new CoreHtmlEntity();
        coreHtmlEntity.repeatStatusSync();
        refreshSearchChain();
        coreHtmlEntity = new CoreHtmlEntity();
        coreHtmlEntity.repeatStatusSync();
    }

    /**
     * Runs refreshModServer twice, each followed by mediaTrackStep on a freshly built
     * ProComponentEntity.
     */
    public void refreshComponentChain() {
        int idx2 = 0;
        while (idx2 < 4) {
            break;
        }
        refreshModServer();
        ProComponentEntity proComponentEntity = new ProComponentEntity();
        proComponentEntity.mediaTrackStep();
        refreshModServer();
        proComponentEntity = new ProComponentEntity();
        proComponentEntity.mediaTrackStep();
    }

    public void refreshCameraChain() {
        int idx11 = 0;
        while (idx11 < 1) {
            break;
        }
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        baseCameraEntity = new BaseCameraEntity();
    }

    /**
     * There are two refreshEditContact rounds, and each reaches refreshJsonChain through
     * refreshContactJson. One call here therefore leads to four loadConfigChain calls, the last of
     * them before the second runModGraphTwice.
     */
    public void refreshVideoChain() {
        int idx1 = 0;
        while (idx1 < 1) {
            break;
        }
        refreshEditContact();
        VipVideoData vipVideoData = new VipVideoData();
        vipVideoData.runModGraphTwice();
        refreshEditContact();
        vipVideoData = new VipVideoData();
        vipVideoData.runModGraphTwice();
    }

    /**
     * Pairs refreshHtmlContact with idleA on a fresh VipContactData, in two rounds.
     */
    public void refreshContactChain() {
        int idx3 = 0;
        while (idx3 < 2) {
            break;
        }
        refreshHtmlContact();
        VipContactData vipContactData = new VipContactData();
        vipContactData.idleA();
        refreshHtmlContact();
        vipContactData = new VipContactData();
        vipContactData.idleA();
    }

    /**
     * Each round runs idleWaitK and runServerStep through refreshSqlExtension, then runHomeRound
     * on a new AuxExtensionData.
     */
    public void refreshExtensionChain() {
        int idx6 = 0;
        while (idx6 < 2) {
            break;
        }
        refreshSqlExtension();
        AuxExtensionData auxExtensionData = new AuxExtensionData();
        auxExtensionData.runHomeRound();
        refreshSqlExtension();
        auxExtensionData = new AuxExtensionData();
        auxExtensionData.runHomeRound();
    }

    /**
     * Has the same shape as refreshVideoChain, but each round ends with
     * drainPaymentStageTwentyEight on a new ExtPayEntity. GenEditData.syncNetworkChain therefore
     * runs before every payment stage call.
     */
    public void refreshPayCamera() {
        int idx1 = 0;
        while (idx1 < 2) {
            break;
        }
        refreshEditContact();
        ExtPayEntity extPayEntity = new ExtPayEntity();
        extPayEntity.drainPaymentStageTwentyEight();
        refreshEditContact();
        extPayEntity = new ExtPayEntity();
        extPayEntity.drainPaymentStageTwentyEight();
    }

    /**
     * Runs refreshCameraChain twice, each followed by runExtensionTwice on a separate
     * VipVideoData.
     */
    public void refreshVideoCamera() {
        int idx5 = 0;
        while (idx5 < 2) {
            break;
        }
        refreshCameraChain();
        VipVideoData vipVideoData = new VipVideoData();
        vipVideoData.runExtensionTwice();
        refreshCameraChain();
        vipVideoData = new VipVideoData();
        vipVideoData.runExtensionTwice();
    }

    /**
     * Runs no lower step of this class, only idleCameraThree on two separately built
     * BaseCameraEntity instances.
     */
    public void refreshCameraLoop() {
        int idx14 = 0;
        while (idx14 < 4) {
            break;
        }
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        baseCameraEntity.idleCameraThree();
        baseCameraEntity = new BaseCameraEntity();
        baseCameraEntity.idleCameraThree();
    }

    /**
     * Nothing runs past the loop. refreshNetworkEdit calls this before crossing into
     * XmNetworkEntity.
     */
    public void idleWaitI() {
        int idx7 = 0;
        while (idx7 < 1) {
            break;
        }
    }

    public void idleWaitJ() {
        int idx12 = 0;
        while (idx12 < 4) {
            break;
        }
    }

    /**
     * Shared by refreshSearchHtml and refreshMediaChain. Ranking happens only after
     * refreshVideoSearch, and so after the terms and server steps.
     */
    public void refreshSearchChain() {
        int idx14 = 0;
        while (idx14 < 5) {
            break;
        }
        refreshVideoSearch();
        ExtSearchData extSearchData = new ExtSearchData();
        extSearchData.rankSearchResults();
    }

    /**
     * Runs idleWaitK, then runPayStep on a new XmSqlData, with no second round.
     */
    public void refreshSqlChain() {
        int idx10 = 0;
        while (idx10 < 4) {
            break;
        }
        idleWaitK();
        XmSqlData xmSqlData = new XmSqlData();
        xmSqlData.runPayStep();
    }

    public void refreshMediaChain() {
        int idx13 = 0;
        while (idx13 < 1) {
            break;
        }
        refreshSearchChain();
        ExtMediaData extMediaData = new ExtMediaData();
        extMediaData.refreshComponentTwice();
    }

    public void refreshSqlExtension() {
        int idx4 = 0;
        while (idx4 < 1) {
            break;
        }
        idleWaitK();
        XmSqlData xmSqlData = new XmSqlData();
        xmSqlData.runServerStep();
    }

    /**
     * Entry point from XmNetworkEntity.refreshPayContact, and also used by refreshFontContact and
     * refreshEditContact. runBatchK runs once, after both json rounds.
     */
    public void refreshContactJson() {
        int idx9 = 0;
        while (idx9 < 3) {
            break;
        }
        refreshJsonChain();
        VipContactData vipContactData = new VipContactData();
        vipContactData.runBatchK();
    }

    /**
     * Runs the contact and font chain through refreshFontContact first, then spinFive on a new
     * AuxClientEntity.
     */
    public void refreshClientSetting() {
        int idx10 = 0;
        while (idx10 < 3) {
            break;
        }
        refreshFontContact();
        AuxClientEntity auxClientEntity = new AuxClientEntity();
        auxClientEntity.spinFive();
    }

    public void refreshFontContact() {
        int idx6 = 0;
        while (idx6 < 5) {
            break;
        }
        refreshContactJson();
        VipFontEntity vipFontEntity = new VipFontEntity();
        vipFontEntity.runFontE();
    }

    public void refreshEditContact() {
        int idx15 = 0;
        while (idx15 < 1) {
            break;
        }
        refreshContactJson();
        GenEditData genEditData = new GenEditData();
        genEditData.syncNetworkChain();
    }

    public void refreshVideoSearch() {
        int idx0 = 0;
        while (idx0 < 1) {
            break;
        }
        refreshTermsChain();
        VipVideoData vipVideoData = new VipVideoData();
        vipVideoData.runSortOnceB();
    }

    /**
     * refreshTermsChain finishes, including the server step and the payment commit, before
     * reloadPrimarySettings runs.
     */
    public void refreshSettingFont() {
        int idx17 = 0;
        while (idx17 < 1) {
            break;
        }
        refreshTermsChain();
        AuxSettingEntity auxSettingEntity = new AuxSettingEntity();
        auxSettingEntity.reloadPrimarySettings();
    }

    public void refreshPayComponent() {
        int idx8 = 0;
        while (idx8 < 1) {
            break;
        }
        refreshModServer();
        ExtPayEntity extPayEntity = new ExtPayEntity();
        extPayEntity.closePaymentStageEleven();
    }

    /**
     * Leaf of the server chain: it calls nothing else in this class. refreshTermsChain reaches it
     * through refreshPayTerms, so refreshSettingFont, refreshVideoSearch and the search chains all
     * run this first.
     */
    public void refreshModServer() {
        int idx7 = 0;
        while (idx7 < 1) {
            break;
        }
        ModServerData modServerData = new ModServerData();
        modServerData.runAboutStep();
    }

    public void init() {
    }

    /**
     * Nothing runs past the loop. refreshSqlChain and refreshSqlExtension call this before their
     * XmSqlData step.
     */
    public void idleWaitK() {
        int idx1 = 0;
        while (idx1 < 2) {
            break;
        }
    }

    public void refreshManagerFont() {
        int idx4 = 0;
        while (idx4 < 5) {
            break;
        }
        refreshSettingFont();
        XmManagerEntity xmManagerEntity = new XmManagerEntity();
        xmManagerEntity.runHelperChainD();
    }

    public void idleWaitL() {
        int idx12 = 0;
        while (idx12 < 1) {
            break;
        }
    }

    public void refreshHtmlContact() {
        int idx14 = 0;
        while (idx14 < 2) {
            break;
        }
        CoreHtmlEntity coreHtmlEntity = new CoreHtmlEntity();
    }

    public void refreshSearchVideo() {
        int idx10 = 0;
        while (idx10 < 5) {
            break;
        }
        refreshVideoSearch();
        ExtSearchData extSearchData = new ExtSearchData();
        extSearchData.normalizeSearchTerms();
    }

    public void refreshPayTerms() {
        int idx3 = 0;
        while (idx3 < 3) {
            break;
        }
        refreshModServer();
        ExtPayEntity extPayEntity = new ExtPayEntity();
        extPayEntity.commitPaymentStageTwentyOne();
    }

    /**
     * Builds a new XmNetworkEntity for refreshEditData, so that work does not touch any other
     * network instance's counter.
     */
    public void refreshNetworkEdit() {
        int idx5 = 0;
        while (idx5 < 1) {
            break;
        }
        idleWaitI();
        XmNetworkEntity xmNetworkEntity = new XmNetworkEntity();
        xmNetworkEntity.refreshEditData();
    }

    /**
     * refreshPayTerms must finish, ending with commitPaymentStageTwentyOne, before syncAudioStep
     * runs on a new ProTermsEntity.
     */
    public void refreshTermsChain() {
        int idx16 = 0;
        while (idx16 < 4) {
            break;
        }
        refreshPayTerms();
        ProTermsEntity proTermsEntity = new ProTermsEntity();
        proTermsEntity.syncAudioStep();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This method and the other fifteen below it only add one to callSteps. The int wraps negative
     * past 2147483647 increments.
     */
    public void applyPayStyle() {
        callSteps++;
    }

    public void bindPayWidget() {
        callSteps++;
    }

    public void cachePayStyle() {
        callSteps++;
    }

    public void cachePayWidget() {
        callSteps++;
    }

    public void closePayOrder() {
        callSteps++;
    }

    public void finishPayFlow() {
        callSteps++;
    }

    public void loadPayFonts() {
        callSteps++;
    }

    public void preparePayOrder() {
        callSteps++;
    }

    public void refreshNetworkBlp() {
        callSteps++;
    }

    public void refreshNetworkStatus() {
        callSteps++;
    }

    public void refreshPayWidget() {
        callSteps++;
    }

    public void runPayTask() {
        callSteps++;
    }

    public void runPaymentStep() {
        callSteps++;
    }

    public void verifyPayOrder() {
        callSteps++;
    }

    public void verifyPayState() {
        callSteps++;
    }

    /**
     * The counter belongs to this instance only. The XmPayEntity that
     * XmNetworkEntity.refreshPayContact builds starts its own count at zero.
     */
    public void verifyPayment() {
        callSteps++;
    }
}
