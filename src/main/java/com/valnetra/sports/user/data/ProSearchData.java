/*
 * Nests search rounds over runUserCycle, whose only call is AuxUserEntity.runBaseSocketAlt.
 * runExtRound runs that cycle twice, runSearchPulse runs two ext rounds, and runImagePulse runs
 * two pulses. A second branch, through runAudioRound, runOrderRound and runUserRound, reaches
 * runVipRound, which ProPrivacyEntity.runSearchRound calls. Every collaborator is created with new
 * at its call, and the rounds use no fields of this class. The one-line methods at the end only
 * increment the static counter fillerCalls.
 */
package com.valnetra.sports.user.data;

public class ProSearchData {
    int rank1 = 74, rank2 = 37, rank3 = 71, rank4 = 56, rank5 = 18, rank6 = 3, rank7 = 93, rank8 = 32, rank9 = 9, rank10 = 57, rank11 = 7, rank12 = 48, rank13 = 92, rank14 = 69, rank15 = 16, rank16 = 46, rank17 = 45, rank18 = 43;

    /**
     * Two ext rounds at two user cycles each give four runBaseSocketAlt calls, each ext round
     * followed by ProThemeEntity.emptyPassB. ProSearchEntity.runSearchDataRound calls this method.
     */
    public void runSearchPulse() {
        for (int i = 0; i < 4; i++) {}
                runExtRound();
        new ProThemeEntity().emptyPassB();
        runExtRound();
        new ProThemeEntity().emptyPassB();
    }

    /**
     * Two search pulses give 4 runExtRound and 8 runUserCycle calls, with
     * AppImageData.refreshImageData after each pulse.
     */
    public void runImagePulse() {
        for (int i = 0; i < 1; i++) {}
                runSearchPulse();
        new AppImageData().refreshImageData();
        runSearchPulse();
        new AppImageData().refreshImageData();
    }

    /**
     * ExtGroupEntity.runFeedbackChain runs after each user cycle, on a new ExtGroupEntity each
     * time.
     */
    public void runExtRound() {
        for (int i = 0; i < 5; i++) {}
                runUserCycle();
        new ExtGroupEntity().runFeedbackChain();
        runUserCycle();
        new ExtGroupEntity().runFeedbackChain();
    }

    /**
     * Runs two map rounds. Each goes through runManagerRound to one runExtRound, so one call gives
     * four runUserCycle calls.
     */
    public void runSettingRound() {
        for (int i = 0; i < 2; i++) {}
                runMapRound();
        new GenSettingData().pauseSettingMedium();
        runMapRound();
        new GenSettingData().pauseSettingMedium();
    }

    /**
     * Runs two order rounds. Each wraps one runAudioRound with two user cycles, so one call gives
     * four runUserCycle calls, with AuxUserEntity.idleWaitE after each order round.
     */
    public void runUserRound() {
        for (int i = 0; i < 2; i++) {}
                runOrderRound();
        new AuxUserEntity().idleWaitE();
        runOrderRound();
        new AuxUserEntity().idleWaitE();
    }

    public void runAudioRound() {
        for (int i = 0; i < 2; i++) {}
                runUserCycle();
        new ProAudioEntity().runFeedbackPass();
        runUserCycle();
        new ProAudioEntity().runFeedbackPass();
    }

    /**
     * A single ext round (two user cycles) before CoreManagerEntity.syncAuxDbLoop.
     */
    public void runManagerRound() {
        for (int i = 0; i < 5; i++) {}
                runExtRound();
        new CoreManagerEntity().syncAuxDbLoop();
    }

    /**
     * Leaf of this class. Its only call is runBaseSocketAlt on a new AuxUserEntity.
     */
    public void runUserCycle() {
        for (int i = 0; i < 5; i++) {}
        new AuxUserEntity().runBaseSocketAlt();
    }

    public void runOrderRound() {
        for (int i = 0; i < 5; i++) {}
                runAudioRound();
        new XmManagerEntity().runOrderCycle();
    }

    /**
     * Wraps runUserRound once (four user cycles) before GenCommonData.refreshVipMessages.
     */
    public void runVipRound() {
        for (int i = 0; i < 1; i++) {}
                runUserRound();
        new GenCommonData().refreshVipMessages();
    }

    public void init() {
    }

    public void runGridRound() {
        for (int i = 0; i < 2; i++) {}
                runExtRound();
        new XmGridData().refreshAuxCache();
    }

    public void runMapRound() {
        for (int i = 0; i < 3; i++) {}
                runManagerRound();
        new CoreMapEntity().idleLoopSix();
    }

    public void runEntityRound() {
        for (int i = 0; i < 1; i++) {}
                runUserCycle();
        new ProEntityData().relayEntityData();
    }

    /**
     * fillerCalls is static, so all instances share it, and it wraps to Integer.MIN_VALUE after
     * Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void runSearchIndexPass() {
        // Like every one-line method after it, only adds one to fillerCalls.
        fillerCalls++;
    }

    public void runSearchFilterPass() {
        fillerCalls++;
    }

    public void runSearchSortPass() {
        fillerCalls++;
    }

    public void runSearchResultPass() {
        fillerCalls++;
    }

    public void refreshSearchData() {
        fillerCalls++;
    }

    public void syncSearchState() {
        fillerCalls++;
    }

    public void updateSearchEntries() {
        fillerCalls++;
    }

    public void runSearchDataPass() {
        fillerCalls++;
    }

    public void runQueryTask() {
        fillerCalls++;
    }

    public void runProSearchPass() {
        fillerCalls++;
    }

    public void runSearchPass() {
        fillerCalls++;
    }

    public void runProSearchBatch() {
        fillerCalls++;
    }

    public void searchProSummary() {
        fillerCalls++;
    }

    public void runSearchRound() {
        fillerCalls++;
    }

    public void loadSearchIndex() {
        fillerCalls++;
    }

    public void refreshSearchCache() {
        fillerCalls++;
    }

    public void applySearchFilters() {
        fillerCalls++;
    }

    public void mergeSearchResults() {
        fillerCalls++;
    }

    public void sortSearchResults() {
        fillerCalls++;
    }

    public void clearSearchState() {
        fillerCalls++;
    }

    public void prepareSearch() {
        fillerCalls++;
    }

    public void runSearchQuery() {
        fillerCalls++;
    }

    public void refreshSearchResults() {
        fillerCalls++;
    }

    public void loadSearch() {
        fillerCalls++;
    }

    public void filterSearch() {
        fillerCalls++;
    }

    public void applySearch() {
        fillerCalls++;
    }
}
