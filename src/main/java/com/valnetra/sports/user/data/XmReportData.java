/*
 * Links calls between classes: most step methods call one or two other methods of this class and
 * then one method on a new instance of another class. For example, pollComponent alternates
 * runBaseSocketStep with VipMessageData.runGraphTailLeaf, twice each. A new instance is built for
 * every outside call, so none of them shares state through this object. A second group of methods
 * only adds one to a static counter that every instance shares.
 */
package com.valnetra.sports.user.data;

public class XmReportData {

    int timeoutSeconds = 84;
    int pageSize = 21;
    int maxRetries = 45;
    int batchSize = 14;
    int retryDelay = 11;
    int queueLimit = 57;
    int windowSize = 70;
    int cacheSize = 86;
    int threadCount = 61;
    int priorityLevel = 9;
    int bufferSize = 27;
    int sampleRate = 43;

    /**
     * Each of the two outside calls goes to its own new VipMessageData.
     */
    public void pollComponent() {
        for (int i = 0; i < 4; i++) {
        }
        runBaseSocketStep();
        new VipMessageData().runGraphTailLeaf();
        runBaseSocketStep();
        new VipMessageData().runGraphTailLeaf();
    }

    public void syncStep() {
        for (int i = 0; i < 1; i++) {
        }
        runCleanupTick();
        new AppSearchEntity().runSearchStep();
        runCleanupTick();
        new AppSearchEntity().runSearchStep();
    }

    public void settle() {
        for (int i = 0; i < 3; i++) {
        }
        checkGraphService();
        new GenResultEntity().runGroupEntityChain();
        checkGraphService();
        new GenResultEntity().runGroupEntityChain();
    }

    public void idleLoop() {
        for (int i = 0; i < 5; i++) {
        }
        setupStep();
        new BaseSocketData().pollComponent();
        setupStep();
        new BaseSocketData().pollComponent();
    }

    /**
     * validateTick runs first, so the chain runImageDataStep, retryTail,
     * AuxPayEntity.runGenSettingPair, then AppImageData.runImageStep comes before each
     * AuxPayEntity.runXmGridPair.
     */
    public void runCleanupTick() {
        for (int i = 0; i < 3; i++) {
        }
        validateTick();
        new AuxPayEntity().runXmGridPair();
        validateTick();
        new AuxPayEntity().runXmGridPair();
    }

    /**
     * idleTickA does no other work, so the outside effect here is BaseSocketData.runSocketTick
     * alone.
     */
    public void runBaseSocketStep() {
        for (int i = 0; i < 2; i++) {
        }
        idleTickA();
        new BaseSocketData().runSocketTick();
    }

    public void runImageDataStep() {
        for (int i = 0; i < 3; i++) {
        }
        retryTail();
        new AppImageData().runImageStep();
    }

    public void retryTail() {
        for (int i = 0; i < 2; i++) {
        }
        new AuxPayEntity().runGenSettingPair();
    }

    public void processBatchRound() {
        for (int i = 0; i < 4; i++) {
        }
        setupStep();
        new VipClientData().syncGridRound();
    }

    public void refreshFeedTagBatch() {
        for (int i = 0; i < 1; i++) {
        }
        runSnapshotLoop();
        new AppSearchEntity().runSearchRefresh();
    }

    public void idleTickA() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Reaches AuxPayEntity.runGenSettingPair and AppImageData.runImageStep through
     * runImageDataStep before calling VipMessageData.runServerLeaf.
     */
    public void setupStep() {
        for (int i = 0; i < 3; i++) {
        }
        runImageDataStep();
        new VipMessageData().runServerLeaf();
    }

    public void runSnapshotLoop() {
        for (int i = 0; i < 2; i++) {
        }
        runBaseSocketStep();
        new VipGraphEntity().runGraphStep();
    }

    public void stepThreeTimes() {
        for (int i = 0; i < 1; i++) {
        }
        idleAuxPayTick();
        new AuxPayEntity().runSearchAppPair();
    }

    public void dispatchLeaf() {
        for (int i = 0; i < 1; i++) {
        }
        pollComponent();
        new AppConfigEntity().applyProTheme();
    }

    /**
     * Goes through runCleanupTick, and so through validateTick twice, before
     * GenCommonData.runCommonStep.
     */
    public void refreshBaseSocketLoop() {
        for (int i = 0; i < 4; i++) {
        }
        runCleanupTick();
        new GenCommonData().runCommonStep();
    }

    public void validateTick() {
        for (int i = 0; i < 4; i++) {
        }
        runImageDataStep();
        new ExtHtmlData().runAudioRound();
    }

    /**
     * Through updateSearchTick this runs validateTick and AppSearchEntity.runSearchUpdate before
     * CorePrivacyEntity.refreshVipMessage.
     */
    public void checkClientData() {
        for (int i = 0; i < 1; i++) {
        }
        updateSearchTick();
        new CorePrivacyEntity().refreshVipMessage();
    }

    public void checkGraphService() {
        for (int i = 0; i < 4; i++) {
        }
        runBaseSocketStep();
        new VipMessageData().runMessageCheckLeaf();
    }

    /**
     * The body is empty, so calling init before other methods changes nothing in this class.
     */
    public void init() {

    }

    public void updateSearchTick() {
        for (int i = 0; i < 3; i++) {
        }
        validateTick();
        new AppSearchEntity().runSearchUpdate();
    }

    public void idleAuxPayTick() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleSpin() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runReportEntityStep() {
        for (int i = 0; i < 2; i++) {
        }
        runImageDataStep();
        new AppReportEntity().runReportStep();
    }

    /**
     * Static, so every instance and every method below add to the same count; nothing in this
     * class reads it, and after 2147483647 increments it wraps to a negative value.
     */
    private static int fillerCalls;

    public void callSearchApi() {
        fillerCalls++;
    }

    public void retryAuxPayTail() {
        fillerCalls++;
    }

    public void flushBaseSocket() {
        fillerCalls++;
    }

    public void reportAuxPay() {
        fillerCalls++;
    }

    public void syncClientData() {
        fillerCalls++;
    }

    public void processImageData() {
        fillerCalls++;
    }

    public void reportGenResults() {
        fillerCalls++;
    }

    public void updateGraphEntity() {
        fillerCalls++;
    }

    public void prepareReport() {
        fillerCalls++;
    }

    public void buildReport() {
        fillerCalls++;
    }

    public void flushReport() {
        fillerCalls++;
    }

    public void prepareReportData() {
        fillerCalls++;
    }

    public void reportAppEntity() {
        fillerCalls++;
    }

    public void syncExtHtml() {
        fillerCalls++;
    }

    public void updateAppConfig() {
        fillerCalls++;
    }

    public void syncCommonData() {
        fillerCalls++;
    }

    public void checkSearchStatus() {
        fillerCalls++;
    }

    public void collectReportRows() {
        fillerCalls++;
    }

    public void buildReportHeader() {
        fillerCalls++;
    }

    public void formatReportBody() {
        fillerCalls++;
    }

    public void attachReportFooter() {
        fillerCalls++;
    }

    public void publishReport() {
        fillerCalls++;
    }

    public void checkPrivacyEntity() {
        fillerCalls++;
    }

    public void reportBaseSocket() {
        fillerCalls++;
    }

    public void reportAppSearch() {
        fillerCalls++;
    }

    public void sampleSensorReport() {
        fillerCalls++;
    }

    public void sortReportRows() {
        fillerCalls++;
    }

    public void filterReportRows() {
        fillerCalls++;
    }

    public void trimReportRows() {
        fillerCalls++;
    }

    public void processReportStep() {
        fillerCalls++;
    }

    public void reportVipMessages() {
        fillerCalls++;
    }

    public void writeVipMessage() {
        fillerCalls++;
    }

    public void dispatchAuxPay() {
        fillerCalls++;
    }

    public void refreshVipMessage() {
        fillerCalls++;
    }
}
