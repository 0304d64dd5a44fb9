/*
 * Nests search-entity rounds over three leaves. runVipGraphRound calls
 * VipGraphEntity.runUserChain. runVideoCycle calls ProVideoEntity.relayGroup twice. idleDuo calls
 * nothing. The cache branch goes from runCacheRound up through runAuxCacheRound, runDbRound,
 * runFeedbackRound, runEntityRound and runAudioRound, doubling at most levels. The audio-pass
 * branch feeds runDetailRound, runSearchHtml, runCommonRound and runReportRound. A few rounds
 * cross into ProReportData and ProSearchData. Collaborators are created with new at every call,
 * and the trailing one-line methods increment the static counter fillerCalls.
 */
package com.valnetra.sports.user.data;

public class ProSearchEntity {
    int bucket1 = 35, bucket2 = 95, bucket3 = 66, bucket4 = 76, bucket5 = 22, bucket6 = 45, bucket7 = 11, bucket8 = 25, bucket9 = 65, bucket10 = 51, bucket11 = 44, bucket12 = 80;

    /**
     * Two location rounds, each one runVipGraphRound plus ExtLocationEntity.runSearchThree, give
     * two runUserChain calls. VipCacheData.runReportRound runs after each location round.
     */
    public void runCacheRound() {
        for (int i = 0; i < 4; i++) {}
                runLocationRound();
        new VipCacheData().runReportRound();
        runLocationRound();
        new VipCacheData().runReportRound();
    }

    /**
     * Two entity rounds at eight runVipGraphRound calls each give 16 per call, with
     * ProAudioEntity.runMessageAltPass after each.
     */
    public void runAudioRound() {
        for (int i = 0; i < 2; i++) {}
                runEntityRound();
        new ProAudioEntity().runMessageAltPass();
        runEntityRound();
        new ProAudioEntity().runMessageAltPass();
    }

    /**
     * Makes two relayGroup calls on two separate ProVideoEntity objects.
     */
    public void runVideoCycle() {
        for (int i = 0; i < 4; i++) {}
        new ProVideoEntity().relayGroup();
        new ProVideoEntity().relayGroup();
    }

    /**
     * Two db rounds at four runVipGraphRound calls each give eight per call, with
     * ExtFeedbackEntity.waitShortPause after each.
     */
    public void runFeedbackRound() {
        for (int i = 0; i < 5; i++) {}
                runDbRound();
        new ExtFeedbackEntity().waitShortPause();
        runDbRound();
        new ExtFeedbackEntity().waitShortPause();
    }

    /**
     * Two aux-cache rounds, each wrapping one runCacheRound, give four runVipGraphRound calls,
     * with AuxDbEntity.syncAuxRecord after each.
     */
    public void runDbRound() {
        for (int i = 0; i < 5; i++) {}
                runAuxCacheRound();
        new AuxDbEntity().syncAuxRecord();
        runAuxCacheRound();
        new AuxDbEntity().syncAuxRecord();
    }

    /**
     * idleDuo calls no other method, so the outside calls are the two
     * XmManagerEntity.runVideoCycle calls.
     */
    public void runManagerRound() {
        for (int i = 0; i < 4; i++) {}
                idleDuo();
        new XmManagerEntity().runVideoCycle();
        idleDuo();
        new XmManagerEntity().runVideoCycle();
    }

    /**
     * Two manager rounds give four XmManagerEntity.runVideoCycle calls, with
     * XmGridData.runVipMessageCycle after each manager round.
     */
    public void runGridRound() {
        for (int i = 0; i < 3; i++) {}
                runManagerRound();
        new XmGridData().runVipMessageCycle();
        runManagerRound();
        new XmGridData().runVipMessageCycle();
    }

    /**
     * Two common-group rounds each reach one runAudioPass, so one call gives two runAudioPass
     * calls, with XmReportData.reportBaseSocket after each.
     */
    public void runReportRound() {
        for (int i = 0; i < 2; i++) {}
                runCommonGroupRound();
        new XmReportData().reportBaseSocket();
        runCommonGroupRound();
        new XmReportData().reportBaseSocket();
    }

    /**
     * Two audio passes each run one location-video round (one runVideoCycle), so one call gives
     * four relayGroup calls and two CoreDetailEntity.idleTick calls.
     */
    public void runDetailRound() {
        for (int i = 0; i < 3; i++) {}
                runAudioPass();
        new CoreDetailEntity().idleTick();
        runAudioPass();
        new CoreDetailEntity().idleTick();
    }

    /**
     * Crosses into ProReportData twice. runReportPulseRound ends with syncDataPulse, then
     * ProReportData.runAudioRound runs.
     */
    public void runProReportRound() {
        for (int i = 0; i < 3; i++) {}
                runReportPulseRound();
        new ProReportData().runAudioRound();
    }

    public void idleDuo() {
        for (int i = 0; i < 2; i++) {}
                    }

    /**
     * One vip-graph round, then ProReportData.syncDataPulse, which reaches four
     * runCoreManagerRound calls in that class.
     */
    public void runReportPulseRound() {
        for (int i = 0; i < 3; i++) {}
                runVipGraphRound();
        new ProReportData().syncDataPulse();
    }

    /**
     * One feedback round (eight runVipGraphRound calls) before ProEntityData.relayEntityRecord.
     */
    public void runEntityRound() {
        for (int i = 0; i < 5; i++) {}
                runFeedbackRound();
        new ProEntityData().relayEntityRecord();
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {}
                    }

    /**
     * One aux-cache round (two runVipGraphRound calls) before ModComponentEntity.runCommonBatch.
     * runCoreManagerRound builds on this.
     */
    public void runComponentRound() {
        for (int i = 0; i < 3; i++) {}
                runAuxCacheRound();
        new ModComponentEntity().runCommonBatch();
    }

    public void runThemeRound() {
        for (int i = 0; i < 3; i++) {}
                runDetailRound();
        new CoreThemeEntity().refreshCoreDetail();
    }

    public void runCoreManagerRound() {
        for (int i = 0; i < 5; i++) {}
                runComponentRound();
        new CoreManagerEntity().idleLoopFour();
    }

    /**
     * One db round (four runVipGraphRound calls) before AuxUserEntity.runAppConfigPair.
     */
    public void runUserRound() {
        for (int i = 0; i < 3; i++) {}
                runDbRound();
        new AuxUserEntity().runAppConfigPair();
    }

    public void runVipGraphRound() {
        for (int i = 0; i < 2; i++) {}
        new VipGraphEntity().runUserChain();
    }

    /**
     * Both runCacheRound and this method start from the vip-graph leaf.
     */
    public void runLocationRound() {
        for (int i = 0; i < 2; i++) {}
                runVipGraphRound();
        new ExtLocationEntity().runSearchThree();
    }

    public void runGroupRound() {
        for (int i = 0; i < 3; i++) {}
                runVideoCycle();
        new ExtGroupEntity().spinTwo();
    }

    public void runSearchDataRound() {
        for (int i = 0; i < 3; i++) {}
                runAudioPass();
        new ProSearchData().runSearchPulse();
    }

    public void runVideoResultCycle() {
        for (int i = 0; i < 2; i++) {}
        new ProVideoEntity().relayResult();
    }

    /**
     * One feedback round (eight runVipGraphRound calls) before AppSearchEntity.runAppSearch.
     */
    public void runAppSearchRound() {
        for (int i = 0; i < 3; i++) {}
                runFeedbackRound();
        new AppSearchEntity().runAppSearch();
    }

    public void runVideoAudioRound() {
        for (int i = 0; i < 4; i++) {}
                runVipGraphRound();
        new ProVideoEntity().relayAudio();
    }

    public void runLocationVideoRound() {
        for (int i = 0; i < 1; i++) {}
                runVideoCycle();
        new ExtLocationEntity().runManagerTwice();
    }

    public void runCommonRound() {
        for (int i = 0; i < 5; i++) {}
                runAudioPass();
        new GenCommonData().refreshModAdapter();
    }

    public void runCommonGroupRound() {
        for (int i = 0; i < 1; i++) {}
                runCommonRound();
        new CoreGroupData().runSocketCheck();
    }

    public void init() {
    }

    /**
     * One location-video round (one runVideoCycle, so two relayGroup calls), then
     * ProAudioEntity.runMessageAltPass. runDetailRound, runCommonRound and runSearchDataRound
     * build on this method.
     */
    public void runAudioPass() {
        for (int i = 0; i < 5; i++) {}
                runLocationVideoRound();
        new ProAudioEntity().runMessageAltPass();
    }

    /**
     * Called from ProOrderEntity.runSearchRound and ProReportData.runSearchRound. It runs one
     * detail round (four relayGroup calls) before ExtHtmlData.pauseFourB.
     */
    public void runSearchHtml() {
        for (int i = 0; i < 3; i++) {}
                runDetailRound();
        new ExtHtmlData().pauseFourB();
    }

    /**
     * Wraps runCacheRound once (two runVipGraphRound calls) before
     * AuxCacheEntity.expireSessionKeys.
     */
    public void runAuxCacheRound() {
        for (int i = 0; i < 3; i++) {}
                runCacheRound();
        new AuxCacheEntity().expireSessionKeys();
    }

    /**
     * fillerCalls is static, so all instances share it, and it wraps to Integer.MIN_VALUE after
     * Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void searchProLoad() {
        // Each one-line method from here to the end only adds one to fillerCalls and calls nothing
        // else.
        fillerCalls++;
    }

    public void runIndexPass() {
        fillerCalls++;
    }

    public void runSearchPass() {
        fillerCalls++;
    }

    public void prepareSearchQuery() {
        fillerCalls++;
    }

    public void prefetchSuggestions() {
        fillerCalls++;
    }

    public void rankSearchResults() {
        fillerCalls++;
    }

    public void loadSearchData() {
        fillerCalls++;
    }

    public void prepareSearchIndex() {
        fillerCalls++;
    }

    public void loadSearchResults() {
        fillerCalls++;
    }

    public void syncSearchCache() {
        fillerCalls++;
    }

    public void refreshSearchState() {
        fillerCalls++;
    }

    public void querySearchIndex() {
        fillerCalls++;
    }

    public void runSearchEntityPass() {
        fillerCalls++;
    }

    public void refreshSearchIndex() {
        fillerCalls++;
    }

    public void runSearchOnce() {
        fillerCalls++;
    }

    public void runSearchTail() {
        fillerCalls++;
    }

    public void runProSearchStep() {
        fillerCalls++;
    }

    public void loadSearchIndex() {
        fillerCalls++;
    }

    public void pollSearchQuery() {
        fillerCalls++;
    }

    public void refreshSearchCache() {
        fillerCalls++;
    }

    public void syncSearchHistory() {
        fillerCalls++;
    }

    public void prepareSearchFilters() {
        fillerCalls++;
    }

    public void flushSearchResults() {
        fillerCalls++;
    }

    public void trimSearchHistory() {
        fillerCalls++;
    }

    public void loadSearchSuggestions() {
        fillerCalls++;
    }

    public void resetSearchState() {
        fillerCalls++;
    }

    public void commitSearchQuery() {
        fillerCalls++;
    }

    public void runSearchStepA() {
        fillerCalls++;
    }

    public void runSearchStepB() {
        fillerCalls++;
    }

    public void runSearchStepC() {
        fillerCalls++;
    }

    public void runSearchStepD() {
        fillerCalls++;
    }

    public void runSearchStepE() {
        fillerCalls++;
    }

    public void prepareSearch() {
        fillerCalls++;
    }

    public void applySearchFilter() {
        fillerCalls++;
    }

    public void finishSearch() {
        fillerCalls++;
    }

    public void runSearchPrepare() {
        fillerCalls++;
    }

    public void runSearchIndex() {
        fillerCalls++;
    }

    public void runSearchFilter() {
        fillerCalls++;
    }

    public void runSearchFinish() {
        fillerCalls++;
    }

    public void filterSearchResults() {
        fillerCalls++;
    }

    public void sortSearchResults() {
        fillerCalls++;
    }

    public void cacheSearchResults() {
        fillerCalls++;
    }

    public void publishSearchResults() {
        fillerCalls++;
    }

    public void runSearchCycle() {
        fillerCalls++;
    }

    public void searchProEntity() {
        fillerCalls++;
    }

    public void clearSearchCache() {
        fillerCalls++;
    }

    public void runSearchStep() {
        fillerCalls++;
    }

    public void runSearchRound() {
        fillerCalls++;
    }
}
