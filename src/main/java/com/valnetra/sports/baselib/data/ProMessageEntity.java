/*
 * Runs chains of message refreshes. Many methods run a counted loop, call a helper of this class,
 * and then call a method on a new instance of another data class. refreshAuthMessages and
 * refreshSqlMessages sit at the base of several chains. A few methods repeat their
 * helper-plus-call pair, which doubles every call beneath them. callSteps is the only field any
 * method changes, shared by the three counting methods at the end.
 */
package com.valnetra.sports.baselib.data;

public class ProMessageEntity {

    int queueSize = 64;

    public void idleFrame5() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * refreshSqlMessages alternates refreshAuthMessages and refreshSqlEntry twice, giving 2
     * runMapAlt and 2 refreshSqlEntry calls before resetSettingState.
     */
    public void refreshResultEntityMessages() {
        for (int i = 0; i < 4; i++) {}
        refreshSqlMessages();
        new ProResultEntity().resetSettingState();
    }

    int maxQueue = 71;

    int pollCount = 51;

    public void refreshSqlMessages() {
        for (int i = 0; i < 5; i++) {}
        refreshAuthMessages();
        new ProSqlEntity().refreshSqlEntry();
        refreshAuthMessages();
        new ProSqlEntity().refreshSqlEntry();
    }

    public void idleFrame() {
        for (int i = 0; i < 3; i++) {}
    }

    public void refreshStyleState() {
        for (int i = 0; i < 3; i++) {}
        refreshAuthMessages();
        new ExtStyleData().runExtChain();
    }

    public void refreshLayoutMessages() {
        for (int i = 0; i < 2; i++) {}
        idleLayout();
        new ProLayoutEntity().idleLayoutPass();
    }

    public void refreshStyleMessages() {
        for (int i = 0; i < 4; i++) {}
        refreshSqlMessages();
        new ExtStyleData().runResultChain();
    }

    int timeoutSeconds = 91;

    public void refreshCacheMessages() {
        for (int i = 0; i < 4; i++) {}
        refreshResultMessages();
        new ProCacheData().refreshTermsChain();
    }

    /**
     * ProMainEntity.refreshMatches alone produces 4 idleLoopFiveA, 2 runMainSearchResult and 2
     * resetSqlCache calls before refreshImage.
     */
    public void refreshMainMessages() {
        for (int i = 0; i < 3; i++) {}
        new ProMainEntity().refreshMatches();
    }

    public void refreshResultState() {
        for (int i = 0; i < 1; i++) {}
        new ProResultEntity().flushTermsPipeline();
    }

    /**
     * flushTermsPipeline and managerSync alternate twice; refreshCacheMessages runs all of this
     * before refreshTermsChain.
     */
    public void refreshResultMessages() {
        for (int i = 0; i < 3; i++) {}
        refreshResultState();
        new BaseAppData().managerSync();
        refreshResultState();
        new BaseAppData().managerSync();
    }

    public void refreshProfileState() {
        for (int i = 0; i < 4; i++) {}
        refreshProfileMessages();
        new ExtImageData().runAuxExtChain();
    }

    public void idleLayout() {
        for (int i = 0; i < 5; i++) {}
    }

    int windowLimit = 45;

    public void refreshReportLayout() {
        for (int i = 0; i < 5; i++) {}
        refreshLayoutMessages();
        new GenReportEntity().runAppSync();
    }

    int batchLimit = 93;

    /**
     * refreshStyleState makes one runMapAlt call and then runExtChain, both before runStylePass.
     */
    public void refreshReportMessages() {
        for (int i = 0; i < 1; i++) {}
        refreshStyleState();
        new GenReportEntity().runStylePass();
    }

    public void idleFrame2() {
        for (int i = 0; i < 3; i++) {}
    }

    public void init() {}

    public void idleFrame3() {
        for (int i = 0; i < 3; i++) {}
    }

    int pageOffset = 67;

    public void refreshImageMessages() {
        for (int i = 0; i < 4; i++) {}
        refreshReportMessagesState();
        new ExtImageData().runTermsChain();
    }

    public void refreshAuthMessages() {
        for (int i = 0; i < 1; i++) {}
        new GenAuthEntity().runMapAlt();
    }

    /**
     * idleIdleFrame5 only runs its loop, so runSettingStep is the only call here that reaches
     * another class.
     */
    public void refreshMediaMessages() {
        for (int i = 0; i < 2; i++) {}
        idleIdleFrame5();
        new GenMediaEntity().runSettingStep();
    }

    public void refreshReportMessagesState() {
        for (int i = 0; i < 3; i++) {}
        new GenReportEntity().idleReportA();
    }

    public void refreshProfileMessages() {
        for (int i = 0; i < 5; i++) {}
        refreshAuthMessages();
        new AppProfileEntity().runSqlChain();
    }

    int chunkSize = 33;

    int retryCount = 81;

    int bufferLimit = 36;

    public void idleIdleFrame5() {
        for (int i = 0; i < 5; i++) {}
    }

    public void refreshNotifyMessages() {
        for (int i = 0; i < 4; i++) {}
        refreshResultEntityMessages();
        new XmNotifyEntity().messageMainBatch();
    }

    /**
     * Each refreshNotifyMessages walks down through refreshResultEntityMessages to
     * refreshSqlMessages, so one call totals 4 runMapAlt, 4 refreshSqlEntry, 2 resetSettingState,
     * 2 messageMainBatch and 2 resultFlush calls.
     */
    public void refreshBaseMessages() {
        for (int i = 0; i < 4; i++) {}
        refreshNotifyMessages();
        new BaseAppData().resultFlush();
        refreshNotifyMessages();
        new BaseAppData().resultFlush();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This and the next two methods add to the same callSteps, which therefore counts their calls
     * together for this instance.
     */
    public void idleFrame4() {
        callSteps++;
    }

    public void runMessageQueue() {
        callSteps++;
    }

    public void syncMessageReport() {
        callSteps++;
    }
}
