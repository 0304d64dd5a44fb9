/*
 * Nested refresh chains that call one another and construct helper objects from the same package,
 * plus a set of steps whose only work is to count calls. The activity calls init, idleSpin, then
 * refreshSortChain or refreshAboutChain, and then refreshPayChain. Deeper chains repeat shallower
 * ones: refreshPayChain includes refreshClientChain, refreshAboutChain and refreshSortChain. The
 * only field any method changes is callSteps.
 */
package com.valnetra.sports.baselib.entity;

public class GenFileData {
    int batchCount = 10;
    int pollInterval = 60;
    int chunkSize = 38;
    int fileVersion = 29;
    int segmentSize = 80;
    int retryDelay = 28;
    int queueLimit = 41;
    int threadPoolSize = 4;
    int minFileSize = 79;
    int indentWidth = 8;
    int readTimeout = 44;
    int baseIndex = 0;
    int headerSize = 3;
    int maxFileSize = 79;
    int columnCount = 5;
    int sliceCount = 71;
    int bufferLimit = 86;
    int maxRetries = 90;
    int flushInterval = 60;

    /**
     * Two rounds of the media chain and mergeRunsThree; each media chain calls checkAppStatus
     * twice, so one call makes four checkAppStatus calls.
     */
    public void refreshSortChain() {
        for (int i = 0; i < 2; i++) {}
        refreshMediaEntityChain();
        new AuxSortEntity().mergeRunsThree();
        refreshMediaEntityChain();
        new AuxSortEntity().mergeRunsThree();
    }

    public void refreshMediaEntityChain() {
        for (int i = 0; i < 4; i++) {}
        new AppMediaEntity().checkAppStatus();
        new AppMediaEntity().checkAppStatus();
    }

    public void refreshDeviceChain() {
        for (int i = 0; i < 4; i++) {}
        refreshDeviceHelperChain();
        new AppMediaEntity().bindCameraEntity();
    }

    public void idleLoop() {
        for (int i = 0; i < 1; i++) {}
    }

    public void refreshCommonChain() {
        for (int i = 0; i < 1; i++) {}
        idleSpin();
        new ModCommonData().runHelperChainA();
    }

    /**
     * Runs idleSpin and runHelperChainA through refreshCommonChain before runFileSync.
     */
    public void refreshDeviceHelperChain() {
        for (int i = 0; i < 3; i++) {}
        refreshCommonChain();
        new ExtDeviceEntity().runFileSync();
    }

    public void idleSpin() {
        for (int i = 0; i < 3; i++) {}
    }

    public void refreshAboutChain() {
        for (int i = 0; i < 4; i++) {}
        refreshSortChain();
        new AppAboutData().runContactStep();
    }

    /**
     * Has no body, so calling it first changes nothing in this class.
     */
    public void init() {}

    public void refreshClientChain() {
        for (int i = 0; i < 1; i++) {}
        refreshAboutChain();
        new AuxClientEntity().runTermsChain();
    }

    /**
     * Order: the about chain (including the full sort chain), runContactStep, runTermsChain, then
     * lockPaymentStageTwentyTwo last.
     */
    public void refreshPayChain() {
        for (int i = 0; i < 2; i++) {}
        refreshClientChain();
        new ExtPayEntity().lockPaymentStageTwentyTwo();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This and each method below add one to callSteps and do nothing else.
     */
    public void closeFileStore() {
        callSteps++;
    }

    public void closeServerFile() {
        callSteps++;
    }

    public void dispatchAboutRequest() {
        callSteps++;
    }

    public void dispatchDefault() {
        callSteps++;
    }

    public void dispatchMediaForward() {
        callSteps++;
    }

    public void dispatchPlayerFlow() {
        callSteps++;
    }

    public void dispatchTicket() {
        callSteps++;
    }

    public void openFileStore() {
        callSteps++;
    }

    public void openServerFile() {
        callSteps++;
    }

    public void parseServerJson() {
        callSteps++;
    }

    public void prepareFileBuffer() {
        callSteps++;
    }

    public void processFileBatch() {
        callSteps++;
    }

    public void readFileHeader() {
        callSteps++;
    }

    public void readServerList() {
        callSteps++;
    }

    public void refreshFileChain() {
        callSteps++;
    }

    public void refreshFileData() {
        callSteps++;
    }

    public void refreshGridChain() {
        callSteps++;
    }

    public void refreshResultFilterChain() {
        callSteps++;
    }

    public void registerRequestWorker() {
        callSteps++;
    }

    public void renderServerList() {
        callSteps++;
    }

    public void runFileStep() {
        callSteps++;
    }

    public void scanFileEntries() {
        callSteps++;
    }

    public void sortServerList() {
        callSteps++;
    }

    public void writeFileIndex() {
        callSteps++;
    }
}
