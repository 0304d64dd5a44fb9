/*
 * Holds a set of preset integer settings and two groups of methods. The round and step methods
 * call each other and create helper entities of other classes. The remaining members only
 * increment the shared callSteps counter. The round methods nest; for example, runPayStep runs
 * runPayRounds, which runs runSettingRounds twice, and each of those runs runJsonStep twice. So
 * one runPayStep leads to four runJsonStep calls through this class's own code.
 */
package com.valnetra.sports.baselib.entity;

public class XmSqlData {

    /**
     * Package-private preset values set at construction, so code in the same package can read or
     * change them per instance.
     */
    int pageLimit = 82;
    int retryDelay = 26;
    int batchSize = 19;
    int maxAttempts = 30;
    int queueDepth = 21;

    int timeoutSeconds = 14;
    int cacheSize = 66;
    int bufferSize = 22;
    int threadCount = 43;
    int sampleRate = 7;

    int columnWidth = 65;
    int waitLimit = 41;
    int indentLevel = 2;
    int lineCount = 30;
    int maxLength = 70;

    int minLength = 15;
    int pollInterval = 84;
    int priorityLevel = 9;

    public void init() {
    }

    /**
     * Alternates spinDelay with a new AuxSortEntity each round, making two separate instances
     * instead of reusing one.
     */
    public void runSortRounds() {
        for (int i = 0; i < 4; i++) {}
        spinDelay();
        AuxSortEntity firstSort = new AuxSortEntity();
        firstSort.probePivots();
        spinDelay();
        AuxSortEntity secondSort = new AuxSortEntity();
        secondSort.probePivots();
    }

    /**
     * Each runPayStep here expands to four runJsonStep calls, so this method makes eight in total
     * through this class alone.
     */
    public void runEditRounds() {
        for (int i = 0; i < 2; i++) {}
        runPayStep();
        GenEditData firstEdit = new GenEditData();
        firstEdit.refreshAudioChain();
        runPayStep();
        GenEditData secondEdit = new GenEditData();
        secondEdit.refreshAudioChain();
    }

    /**
     * Runs runSettingRounds before each ExtPayEntity, so two passes give four runJsonStep calls
     * and two archive calls.
     */
    public void runPayRounds() {
        for (int i = 0; i < 2; i++) {}
        runSettingRounds();
        ExtPayEntity firstPay = new ExtPayEntity();
        firstPay.archivePaymentStageSeven();
        runSettingRounds();
        ExtPayEntity secondPay = new ExtPayEntity();
        secondPay.archivePaymentStageSeven();
    }

    public void runNetworkRounds() {
        for (int i = 0; i < 2; i++) {}
        runJsonStep();
        XmNetworkEntity firstNetwork = new XmNetworkEntity();
        firstNetwork.idleWaitG();
        runJsonStep();
        XmNetworkEntity secondNetwork = new XmNetworkEntity();
        secondNetwork.idleWaitG();
    }

    /**
     * Like runEditRounds, it makes two runPayStep calls and so eight runJsonStep calls, with a new
     * AuxExtensionData after each.
     */
    public void runExtensionRounds() {
        for (int i = 0; i < 1; i++) {}
        runPayStep();
        AuxExtensionData firstExtension = new AuxExtensionData();
        firstExtension.spinWaitFive();
        runPayStep();
        AuxExtensionData secondExtension = new AuxExtensionData();
        secondExtension.spinWaitFive();
    }

    public void runSettingRounds() {
        for (int i = 0; i < 1; i++) {}
        runJsonStep();
        AuxSettingEntity firstSetting = new AuxSettingEntity();
        firstSetting.pollHelperThrice();
        runJsonStep();
        AuxSettingEntity secondSetting = new AuxSettingEntity();
        secondSetting.pollHelperThrice();
    }

    public void spinDelay() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Every JSON path ends here, and each call creates its own XmJsonEntity.
     */
    public void runJsonStep() {
        for (int i = 0; i < 5; i++) {}
        spinDelay();
        XmJsonEntity json = new XmJsonEntity();
        json.loadCommonChain();
    }

    public void runAudioStep() {
        for (int i = 0; i < 1; i++) {}
        runJsonStep();
        AuxAudioEntity audio = new AuxAudioEntity();
        audio.probeHelperTwice();
    }

    /**
     * The rounds run before tracePaymentStage, so the trace call comes after the four nested
     * runJsonStep calls.
     */
    public void runPayStep() {
        for (int i = 0; i < 2; i++) {}
        runPayRounds();
        ExtPayEntity pay = new ExtPayEntity();
        pay.tracePaymentStage();
    }

    public void runServerStep() {
        for (int i = 0; i < 4; i++) {}
        spinDelay();
        ModServerData server = new ModServerData();
        server.runExtensionStep();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these methods adds one to callSteps; nothing in this class resets or reads the
     * counter.
     */
    public void applyBaseBatch() {
        callSteps++;
    }

    public void applyCommonRound() {
        callSteps++;
    }

    public void buildQuery() {
        callSteps++;
    }

    public void closeTable() {
        callSteps++;
    }

    public void openTable() {
        callSteps++;
    }

    public void poolMethods() {
        callSteps++;
    }

    public void poolNotify() {
        callSteps++;
    }

    public void readRows() {
        callSteps++;
    }

    public void runQuery() {
        callSteps++;
    }

    public void runQueryStep() {
        callSteps++;
    }

    public void runTermsStep() {
        callSteps++;
    }

    public void runVideoStep() {
        callSteps++;
    }
}
