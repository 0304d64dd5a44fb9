/*
 * Provides chains of cache-warming steps in which most public methods first call another method on
 * this same instance and then create fresh helper objects of other classes, calling one method on
 * each. Calls multiply down the chain: warmOrderCache runs warmAppData twice, each of those runs
 * warmTeamCache twice, each of those runs warmSearchCache twice, and each of those runs
 * syncCoreCommon twice. One warmOrderCache therefore reaches syncCoreCommon sixteen times. Helpers
 * are created per call and not kept, so the only state this class changes between calls is the
 * callSteps counter.
 */
package com.valnetra.sports1.app.entity;

public class ModEntityData {
    int retryLimit = 44;
    int batchSize = 15;
    int pageLimit = 94;
    int timeoutSec = 37;
    int maxItems = 31;
    int queueDepth = 13;
    int bufferSize = 6;
    int levelCode = 1;
    int sampleRate = 24;
    int threadCount = 27;
    int rowCount = 40;
    int colorIndex = 31;
    int cacheSize = 82;
    int weightFactor = 9;
    int offsetValue = 30;
    int windowSize = 15;
    int errorCode = 77;

    /**
     * Innermost step of the team and order chains. It makes two rounds, each running
     * syncCoreCommon and then loadCommon on its own new ExtSearchEntity.
     */
    public void warmSearchCache() {
        for (int ex_i = 0; ex_i < 3; ex_i++) {
        }
        syncCoreCommon();
        ExtSearchEntity warmDash1 = new ExtSearchEntity();
        warmDash1.loadCommon();
        syncCoreCommon();
        ExtSearchEntity warmDash2 = new ExtSearchEntity();
        warmDash2.loadCommon();
    }

    /**
     * Makes two rounds of syncProAudio, each followed by refreshSplashXm on a new AppLayoutData.
     * Because syncProAudio itself runs syncCoreCommon, one call here reaches syncCoreCommon twice.
     */
    public void warmLayoutCache() {
        for (int ex_i = 0; ex_i < 1; ex_i++) {
        }
        syncProAudio();
        AppLayoutData warmDash3 = new AppLayoutData();
        warmDash3.refreshSplashXm();
        syncProAudio();
        AppLayoutData warmDash4 = new AppLayoutData();
        warmDash4.refreshSplashXm();
    }

    /**
     * Each of the two rounds pulls in a full warmTeamCache. One call therefore runs
     * warmSearchCache four times in all, interleaved with its two xmlStep calls.
     */
    public void warmAppData() {
        for (int ex_i = 0; ex_i < 2; ex_i++) {
        }
        warmTeamCache();
        XmAppData warmDash5 = new XmAppData();
        warmDash5.xmlStep();
        warmTeamCache();
        XmAppData warmDash6 = new XmAppData();
        warmDash6.xmlStep();
    }

    public void warmContactCache() {
        for (int ex_i = 0; ex_i < 1; ex_i++) {
        }
        warmChartEntity();
        GenContactData warmDash7 = new GenContactData();
        warmDash7.relayAboutEntity();
        warmChartEntity();
        GenContactData warmDash8 = new GenContactData();
        warmDash8.relayAboutEntity();
    }

    public void warmOrderCache() {
        for (int ex_i = 0; ex_i < 3; ex_i++) {
        }
        warmAppData();
        ExtOrderEntity warmDash9 = new ExtOrderEntity();
        warmDash9.queryChartData();
        warmAppData();
        ExtOrderEntity warmDash10 = new ExtOrderEntity();
        warmDash10.queryChartData();
    }

    public void warmDbCache() {
        for (int ex_i = 0; ex_i < 4; ex_i++) {
        }
        warmTeamCache();
        CoreDbData warmDash11 = new CoreDbData();
        warmDash11.runBrowserSequence();
        warmTeamCache();
        CoreDbData warmDash12 = new CoreDbData();
        warmDash12.runBrowserSequence();
    }

    public void warmResultCache() {
        for (int ex_i = 0; ex_i < 4; ex_i++) {
        }
        prepareResult();
        AppResultData warmDash13 = new AppResultData();
        warmDash13.runWidgetRound();
        prepareResult();
        AppResultData warmDash14 = new AppResultData();
        warmDash14.runWidgetRound();
    }

    /**
     * Runs warmSearchCache and then runXmlClientCycle on a new AuxTeamData, and does this twice.
     * Both warmAppData and warmDbCache build on this method.
     */
    public void warmTeamCache() {
        for (int ex_i = 0; ex_i < 4; ex_i++) {
        }
        warmSearchCache();
        AuxTeamData warmDash15 = new AuxTeamData();
        warmDash15.runXmlClientCycle();
        warmSearchCache();
        AuxTeamData warmDash16 = new AuxTeamData();
        warmDash16.runXmlClientCycle();
    }

    /**
     * Unlike the warm methods above, this makes a single pass: one warmLayoutCache, then idleStepB
     * on one new ModAppData.
     */
    public void warmModCache() {
        for (int ex_i = 0; ex_i < 2; ex_i++) {
        }
        warmLayoutCache();
        ModAppData warmDash17 = new ModAppData();
        warmDash17.idleStepB();
    }

    public void syncProAudio() {
        for (int ex_i = 0; ex_i < 3; ex_i++) {
        }
        syncCoreCommon();
        ProAudioEntity warmDash18 = new ProAudioEntity();
        warmDash18.idleAudioStepTwo();
    }

    public void prepareSearch() {
        for (int ex_i = 0; ex_i < 2; ex_i++) {
        }
    }

    public void prepareResult() {
        for (int ex_i = 0; ex_i < 1; ex_i++) {
        }
    }

    public void settleCache() {
        for (int ex_i = 0; ex_i < 2; ex_i++) {
        }
    }

    public void flushSearchIndex() {
        for (int ex_i = 0; ex_i < 3; ex_i++) {
        }
        prepareSearch();
        ExtSearchEntity warmDash19 = new ExtSearchEntity();
        warmDash19.loadFontsSync();
    }

    /**
     * Calls no other method of this class, only idleCommonTickShort on a new CoreCommonData. Every
     * chain that reaches syncCoreCommon stops descending within this class here.
     */
    public void syncCoreCommon() {
        for (int ex_i = 0; ex_i < 5; ex_i++) {
        }
        CoreCommonData warmDash20 = new CoreCommonData();
        warmDash20.idleCommonTickShort();
    }

    public void warmAppEntity() {
        for (int ex_i = 0; ex_i < 5; ex_i++) {
        }
        warmModCache();
        ExtAppEntity warmDash21 = new ExtAppEntity();
        warmDash21.pollGraphStatus();
    }

    public void pauseLoad() {
        for (int ex_i = 0; ex_i < 3; ex_i++) {
        }
    }

    public void pauseSync() {
        for (int ex_i = 0; ex_i < 5; ex_i++) {
        }
    }

    public void init() {
    }

    /**
     * Runs flushSearchIndex, which in turn runs prepareSearch and loadFontsSync, before calling
     * pollWebStatus on a new ExtAppEntity.
     */
    public void flushAppEntity() {
        for (int ex_i = 0; ex_i < 2; ex_i++) {
        }
        flushSearchIndex();
        ExtAppEntity warmDash22 = new ExtAppEntity();
        warmDash22.pollWebStatus();
    }

    public void tickCache() {
        for (int ex_i = 0; ex_i < 1; ex_i++) {
        }
    }

    public void flushSearch() {
        for (int ex_i = 0; ex_i < 2; ex_i++) {
        }
        warmModCache();
        ExtSearchEntity warmDash23 = new ExtSearchEntity();
        warmDash23.loadExtensionsLayout();
    }

    public void warmChartEntity() {
        for (int ex_i = 0; ex_i < 1; ex_i++) {
        }
        prepareResult();
        XmChartEntity warmDash24 = new XmChartEntity();
        warmDash24.chartNotifyStep();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Both this method and syncEntityCache only add one to callSteps. Past Integer.MAX_VALUE the
     * int wraps to a negative value.
     */
    public void refreshEntityCache() {
        callSteps++;
    }

    public void syncEntityCache() {
        callSteps++;
    }
}
