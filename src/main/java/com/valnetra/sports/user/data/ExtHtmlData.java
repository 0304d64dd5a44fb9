/*
 * Round methods that call one another and then a method on a new object of another class in this
 * package, forming fixed call trees. The pause methods only count through an empty loop, and init
 * has an empty body. ExtFeedbackGroupActivity.updateGuideColorConfig calls init, then five rounds
 * in order, then pauseFourB.
 */
package com.valnetra.sports.user.data;

public class ExtHtmlData {
    int levelA = 64;
    int levelB = 35;
    int levelC = 2;
    int levelD = 63;
    int levelE = 54;
    int levelF = 68;
    int levelG = 61;
    int levelH = 67;
    int levelI = 60;
    int levelJ = 84;
    int levelK = 62;

    public void runClientRound() {
        for (int i = 0; i < 3; i++) {}
        // Through runGenResultRound, this makes two runMediaRound calls, each of which gives two
        // retryAuxPayTail calls and one checkSearchStatus. That is four and two in all, plus two
        // runComponentChain calls, before runClientDataPass.
        runGenResultRound();
        new VipClientData().runClientDataPass();
    }
    public void runMessageRound() {
        for (int i = 0; i < 3; i++) {}
        runGroupRound();
        new VipMessageData().runViewBatch();
    }
    public void runGroupMessageRound() {
        for (int i = 0; i < 2; i++) {}
        pauseTwoC();
        new VipMessageData().runResultBatch();
    }
    public void runFileRound() {
        for (int i = 0; i < 5; i++) {}
        // Two message rounds each run one group round. That gives four runGroupMessageRound calls
        // (four runResultBatch), four runViewCheck, two runViewBatch and two runChainDelta.
        runMessageRound();
        new XmFileData().runChainDelta();
        runMessageRound();
        new XmFileData().runChainDelta();
    }
    public void runGroupRound() {
        for (int i = 0; i < 5; i++) {}
        runGroupMessageRound();
        new CoreGroupData().runViewCheck();
        runGroupMessageRound();
        new CoreGroupData().runViewCheck();
    }
    public void runFeedbackRound() {
        for (int i = 0; i < 4; i++) {}
        pauseTwoC();
        new ExtFeedbackEntity().runFeedbackPass();
        pauseTwoC();
        new ExtFeedbackEntity().runFeedbackPass();
    }
    public void runNotifyRound() {
        for (int i = 0; i < 5; i++) {}
        // Each runImageRound makes one refreshProEntities call, so this method makes two, each
        // followed by syncCoreContact.
        runImageRound();
        new CoreNotifyEntity().syncCoreContact();
        runImageRound();
        new CoreNotifyEntity().syncCoreContact();
    }
    public void runReportRound() {
        for (int i = 0; i < 2; i++) {}
        pauseTwo();
        new XmReportData().retryAuxPayTail();
        pauseTwo();
        new XmReportData().retryAuxPayTail();
    }
    public void runMediaRound() {
        for (int i = 0; i < 4; i++) {}
        runReportRound();
        new XmReportData().checkSearchStatus();
    }
    public void runGenResultRound() {
        for (int i = 0; i < 4; i++) {}
        runMediaRound();
        new GenResultEntity().runComponentChain();
        runMediaRound();
        new GenResultEntity().runComponentChain();
    }
    public void runCacheRound() {
        for (int i = 0; i < 1; i++) {}
        runImageRound();
        new VipCacheData().runPayPass();
    }
    public void runAudioRound() {
        for (int i = 0; i < 1; i++) {}
        // This is a linear chain: runCacheRound calls runImageRound, so one call here gives one
        // refreshProEntities, one runPayPass and one runImageAltPass.
        runCacheRound();
        new ProAudioEntity().runImageAltPass();
    }
    public void runImageRound() {
        for (int i = 0; i < 5; i++) {}
        new AppImageData().refreshProEntities();
    }
    public void runVideoRound() {
        for (int i = 0; i < 2; i++) {}
        runImageRound();
        new BaseVideoData().applyThemeChanges();
    }
    public void pauseFour() {
        for (int i = 0; i < 4; i++) {}
    }
    public void pauseTwo() {
        for (int i = 0; i < 2; i++) {}
    }
    public void pauseTwoC() {
        for (int i = 0; i < 2; i++) {}
    }
    public void pauseTwoB() {
        for (int i = 0; i < 2; i++) {}
    }
    public void pauseFourB() {
        for (int i = 0; i < 4; i++) {}
    }
    public void init() {
    }
    public void runFeedbackChainRound() {
        for (int i = 0; i < 1; i++) {}
        // runFeedbackRound makes two runFeedbackPass calls before syncCoreHelp runs once.
        runFeedbackRound();
        new CoreNotifyEntity().syncCoreHelp();
    }
}
