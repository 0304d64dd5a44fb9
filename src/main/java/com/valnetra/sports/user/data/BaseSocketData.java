/*
 * Holds twenty package-private int counters and a set of void methods that call each other and
 * other classes in the package. Most poll methods run one or two other methods of this class, then
 * create a new instance of another class and call one method on it. Many repeat that pair twice,
 * so nested calls multiply. The spin methods and pollUserIm only run loops with empty bodies, and
 * init has no body. Nine methods at the end do nothing but add one to a static counter shared by
 * all instances.
 */
package com.valnetra.sports.user.data;

public class BaseSocketData {
    /**
     * These fields have no access modifier, so any class in this package can read or change them
     * directly on an instance.
     */
    int sampleCountA = 73;
    int sampleCountB = 62;
    int sampleCountT = 0;
    int sampleCountC = 92;
    int sampleCountD = 68;
    int sampleCountE = 9;
    int sampleCountF = 88;
    int sampleCountG = 29;
    int sampleCountH = 54;
    int sampleCountI = 75;
    int sampleCountJ = 87;
    int sampleCountK = 25;
    int sampleCountL = 99;
    int sampleCountM = 90;
    int sampleCountN = 60;
    int sampleCountO = 45;
    int sampleCountP = 33;
    int sampleCountQ = 99;
    int sampleCountR = 15;
    int sampleCountS = 66;

    /**
     * Each pollReport call runs spinD and an AppReportEntity pass twice, so one call here makes
     * four idleResultPass calls and two syncGraphRound calls, each on a new instance.
     */
    public void pollVipClient() { 
        for (int i = 0; i < 2; i++) {
        }
        pollReport();
        new VipClientData().syncGraphRound();
        pollReport();
        new VipClientData().syncGraphRound();
     }

    /**
     * Creates two separate ExtHtmlData instances rather than reusing one.
     */
    public void pollHtml() { 
        for (int i = 0; i < 2; i++) {
        }
        new ExtHtmlData().pauseTwo();
        new ExtHtmlData().pauseTwo();
     }

    /**
     * pollGenResult runs pollServer, which runs pollVipFetch twice. One call here therefore
     * reaches pollVipFetch four times, plus two runPayTwice calls.
     */
    public void pollLocation() { 
        for (int i = 0; i < 1; i++) {
        }
        pollGenResult();
        new ExtLocationEntity().runPayTwice();
        pollGenResult();
        new ExtLocationEntity().runPayTwice();
     }

    public void pollTheme() { 
        for (int i = 0; i < 2; i++) {
        }
        pollFileData();
        new CoreThemeEntity().refreshProAudio();
        pollFileData();
        new CoreThemeEntity().refreshProAudio();
     }

    /**
     * This is the base of several chains: pollVipClient, pollFeedback, pollLocationZ and
     * pollFileCache all start with it.
     */
    public void pollReport() { 
        for (int i = 0; i < 2; i++) {
        }
        spinD();
        new AppReportEntity().idleResultPass();
        spinD();
        new AppReportEntity().idleResultPass();
     }

    /**
     * Two pollReport calls give four idleResultPass calls, plus two runAudioFlowPass calls.
     * pollFeedbackTwo adds one more, for three in all.
     */
    public void pollFeedback() { 
        for (int i = 0; i < 4; i++) {
        }
        pollReport();
        new ExtFeedbackEntity().runAudioFlowPass();
        pollReport();
        new ExtFeedbackEntity().runAudioFlowPass();
     }

    public void pollDetail() { 
        for (int i = 0; i < 1; i++) {
        }
        pollGridL();
        new CoreDetailEntity().runGraphRefresh();
        pollGridL();
        new CoreDetailEntity().runGraphRefresh();
     }

    public void pollVipTask() { 
        for (int i = 0; i < 3; i++) {
        }
        pollVideo();
        new VipClientData().searchIndexStep();
        pollVideo();
        new VipClientData().searchIndexStep();
     }

    /**
     * Each pollServer runs pollVipFetch twice, so one call here runs pollVipFetch, pollProEntity
     * and pollGenQc four times each.
     */
    public void pollAppReport() { 
        for (int i = 0; i < 4; i++) {
        }
        pollServer();
        new AppReportEntity().sendPayTertiary();
        pollServer();
        new AppReportEntity().sendPayTertiary();
     }

    public void pollVideo() { 
        for (int i = 0; i < 4; i++) {
        }
        pollHelp();
        new BaseVideoData().syncVipClient();
        pollHelp();
        new BaseVideoData().syncVipClient();
     }

    /**
     * The doubling compounds: 2 pollVipTask calls lead to 4 pollVideo, 8 pollHelp and 16 pollGraph
     * calls. That creates 16 VipGraphEntity instances in one call.
     */
    public void pollManager() { 
        for (int i = 0; i < 5; i++) {
        }
        pollVipTask();
        new XmManagerEntity().runSearchEntityCycle();
        pollVipTask();
        new XmManagerEntity().runSearchEntityCycle();
     }

    public void pollFeedbackAlt() { 
        for (int i = 0; i < 4; i++) {
        }
        pollVideo();
        new ExtFeedbackEntity().runAudioSyncPass();
        pollVideo();
        new ExtFeedbackEntity().runAudioSyncPass();
     }

    /**
     * Shared by pollAppReport, pollComponent, pollGenResult and pollXmReport. Each call creates
     * two ExtServerData instances after two pollVipFetch chains.
     */
    public void pollServer() { 
        for (int i = 0; i < 4; i++) {
        }
        pollVipFetch();
        new ExtServerData().updateFileEntity();
        pollVipFetch();
        new ExtServerData().updateFileEntity();
     }

    public void pollHelp() { 
        for (int i = 0; i < 1; i++) {
        }
        pollGraph();
        new CoreHelpData().queryAuxDb();
        pollGraph();
        new CoreHelpData().queryAuxDb();
     }

    public void pollGridAlt() { 
        for (int i = 0; i < 3; i++) {
        }
        pollHtml();
        new XmGridData().runProThemeCycle();
     }

    public void pollUser() { 
        for (int i = 0; i < 2; i++) {
        }
        pollAdapter();
        new CoreUserData().runHelpPass();
     }

    public void spinA() { 
        for (int i = 0; i < 1; i++) {
        }
     }

    public void pollFeedbackTwo() { 
        for (int i = 0; i < 1; i++) {
        }
        pollFeedback();
        new ExtFeedbackEntity().runAudioFlowPass();
     }

    public void pollComponent() { 
        for (int i = 0; i < 3; i++) {
        }
        pollServer();
        new ModComponentEntity().runPrivacyChain();
     }

    /**
     * This is a leaf of the chains: it calls no other method of this class and is reached from
     * pollHelp and pollModConfig.
     */
    public void pollGraph() { 
        for (int i = 0; i < 5; i++) {
        }
        new VipGraphEntity().runGenResultChain();
     }

    /**
     * Has no body, so calling it does not change any counter or the static count.
     */
    public void init() { 
     }

    public void pollProTheme() { 
        for (int i = 0; i < 4; i++) {
        }
        pollDetail();
        new ProThemeEntity().relayThemeMessage();
     }

    public void spinB() { 
        for (int i = 0; i < 2; i++) {
        }
     }

    public void spinC() { 
        for (int i = 0; i < 5; i++) {
        }
     }

    public void pollGridFeedback() { 
        for (int i = 0; i < 4; i++) {
        }
        pollFeedback();
        new XmGridData().runProThemeCycle();
     }

    public void pollGenResult() { 
        for (int i = 0; i < 4; i++) {
        }
        pollServer();
        new GenResultEntity().pauseShortD();
     }

    public void pollXmReport() { 
        for (int i = 0; i < 3; i++) {
        }
        pollServer();
        new XmReportData().callSearchApi();
     }

    public void pollAuxDb() { 
        for (int i = 0; i < 1; i++) {
        }
        spinF();
        new AuxDbEntity().runDbMaintenance();
     }

    public void spinD() { 
        for (int i = 0; i < 5; i++) {
        }
     }

    /**
     * Runs the whole pollVipClient chain, with its four idleResultPass calls, before syncXmGrid.
     * pollUser adds runHelpPass after this.
     */
    public void pollAdapter() { 
        for (int i = 0; i < 1; i++) {
        }
        pollVipClient();
        new ModAdapterData().syncXmGrid();
     }

    public void pollUserIm() { 
        for (int i = 0; i < 1; i++) {
        }
     }

    public void pollVipMessage() { 
        for (int i = 0; i < 3; i++) {
        }
        pollAppReport();
        new VipMessageData().runDbLeaf();
     }

    public void pollProAudio() { 
        for (int i = 0; i < 2; i++) {
        }
        pollFileData();
        new ProAudioEntity().idleOnePass();
     }

    public void pollLocationZ() { 
        for (int i = 0; i < 3; i++) {
        }
        pollReport();
        new ExtLocationEntity().runAudioTwice();
     }

    public void pollFileEntity() { 
        for (int i = 0; i < 4; i++) {
        }
        spinA();
        new XmFileEntity().refreshUserSession();
     }

    public void pollModVideo() { 
        for (int i = 0; i < 1; i++) {
        }
        pollManagerCore();
        new ModVideoEntity().warmupReports();
     }

    public void spinE() { 
        for (int i = 0; i < 5; i++) {
        }
     }

    public void pollGenQc() { 
        for (int i = 0; i < 1; i++) {
        }
        pollUserIm();
        new GenResultEntity().runUserEntityChain();
     }

    public void spinF() { 
        for (int i = 0; i < 5; i++) {
        }
     }

    public void spinG() { 
        for (int i = 0; i < 4; i++) {
        }
     }

    public void spinH() { 
        for (int i = 0; i < 4; i++) {
        }
     }

    /**
     * The steps run in this order: pollUserIm, then GenResultEntity.runUserEntityChain,
     * ProEntityData.relayEntityUpdate and finally VipClientData.syncPaymentRound.
     */
    public void pollVipFetch() { 
        for (int i = 0; i < 4; i++) {
        }
        pollProEntity();
        new VipClientData().syncPaymentRound();
     }

    public void pollFileData() { 
        for (int i = 0; i < 5; i++) {
        }
        spinB();
        new XmFileData().runChainGamma();
     }

    public void pollPrivacy() { 
        for (int i = 0; i < 1; i++) {
        }
        spinG();
        new ProPrivacyEntity().runPrivacyCommit();
     }

    public void pollFileCache() { 
        for (int i = 0; i < 5; i++) {
        }
        pollReport();
        new XmFileData().loopCacheRefresh();
     }

    public void pollGridL() { 
        for (int i = 0; i < 1; i++) {
        }
        pollUserIm();
        new XmGridData().idleProSearch();
     }

    public void pollLocationP() { 
        for (int i = 0; i < 4; i++) {
        }
        pollManagerCore();
        new ExtLocationEntity().relayLocationUpdate();
     }

    public void pollModConfig() { 
        for (int i = 0; i < 2; i++) {
        }
        pollGraph();
        new ModConfigData().runCommonChain();
     }

    public void pollProEntity() { 
        for (int i = 0; i < 4; i++) {
        }
        pollGenQc();
        new ProEntityData().relayEntityUpdate();
     }

    /**
     * The steps run in this order: spinB, XmFileData.runChainGamma, ProAudioEntity.idleOnePass,
     * then CoreManagerEntity.syncGenResultBatch. Both pollModVideo and pollLocationP start with
     * this chain.
     */
    public void pollManagerCore() { 
        for (int i = 0; i < 5; i++) {
        }
        pollProAudio();
        new CoreManagerEntity().syncGenResultBatch();
     }

    public void spinI() { 
        for (int i = 0; i < 1; i++) {
        }
     }

    /**
     * Because it is static, there is one count for the whole class, starting at 0. Each of the
     * nine methods below adds one per call. By Java int arithmetic it wraps to a negative value
     * after Integer.MAX_VALUE increments.
     */
    private static int fillerCalls;

    /**
     * This and the eight methods after it have identical bodies, and none of them calls any other
     * method.
     */
    public void runSocketPass() {
        fillerCalls++;
    }

    public void pollLocationAlt() {
        fillerCalls++;
    }

    public void runSocketStep() {
        fillerCalls++;
    }

    public void openSocketChannel() {
        fillerCalls++;
    }

    public void readSocketFrame() {
        fillerCalls++;
    }

    public void closeSocketChannel() {
        fillerCalls++;
    }

    public void pollFileKtr() {
        fillerCalls++;
    }

    public void runSocketTick() {
        fillerCalls++;
    }

    public void pollGrid() {
        fillerCalls++;
    }
}
