/*
 * Groups step and cycle methods that fan out into other classes of this package. Each method
 * creates fresh helper objects and calls one method on each, often after calling another method of
 * this class first. Within this class the calls form a tree that never loops back. runCoreStep is
 * the shared hub: runSearchStep, runEntityStep, runPushStep, runComponentStep and runSpinCycle all
 * pass through it, and it passes through runXmStep and from there runPayCycle. No method takes
 * arguments or returns a value, and the only state this class changes is a static counter raised
 * by its many one-line methods.
 */
package com.valnetra.sports.user.data;

public class AppSearchEntity {

    int slot01 = 75;
    int slot02 = 41;
    int slot03 = 9;
    int slot04 = 22;
    int slot05 = 80;
    int slot06 = 22;
    int slot07 = 38;
    int slot08 = 9;
    int slot09 = 94;
    int slot10 = 54;
    int slot11 = 72;
    int slot12 = 40;
    int slot13 = 10;
    int slot14 = 85;
    int slot15 = 42;
    int slot16 = 91;

    /**
     * Runs runSearchStep twice, each followed by runSearchOnce on a newly built ProSearchEntity.
     * Since runSearchStep calls runCoreStep twice, one call here makes 4 runCoreStep passes, so 4
     * runPayCycle calls and 8 runPayPass calls in total.
     */
    public void runSearchCycle() {
        for (int loop1 = 0; loop1 < 5; loop1++) {
        }
        runSearchStep();
        // A new instance is built before each call instead of reusing one, so no instance state of
        // ProSearchEntity carries from the first runSearchOnce into the second.
        ProSearchEntity obj = new ProSearchEntity();
        obj.runSearchOnce();
        runSearchStep();
        obj = new ProSearchEntity();
        obj.runSearchOnce();
    }

    /**
     * Wraps two full runSearchCycle calls, each followed by VipClientData.searchStep, so one call
     * costs 8 runCoreStep passes and 16 runPayPass calls.
     */
    public void runSearchCycleTwo() {
        for (int loop2 = 0; loop2 < 2; loop2++) {
        }
        runSearchCycle();
        VipClientData obj = new VipClientData();
        obj.searchStep();
        runSearchCycle();
        obj = new VipClientData();
        obj.searchStep();
    }

    /**
     * End of the core chain: two separate CoreUserData objects each run runPayPass once, and
     * nothing else in this class is called from here.
     */
    public void runPayCycle() {
        for (int loop3 = 0; loop3 < 5; loop3++) {
        }
        CoreUserData obj = new CoreUserData();
        obj.runPayPass();
        obj = new CoreUserData();
        obj.runPayPass();
    }

    /**
     * Each round finishes runSettleStep, and so GenSocketData.settle, before a new CoreMapEntity
     * runs refreshModAdapter.
     */
    public void runMapCycle() {
        for (int loop4 = 0; loop4 < 5; loop4++) {
        }
        runSettleStep();
        CoreMapEntity obj = new CoreMapEntity();
        obj.refreshModAdapter();
        runSettleStep();
        obj = new CoreMapEntity();
        obj.refreshModAdapter();
    }

    /**
     * Each of the two rounds runs the whole core chain before BaseSocketData.spinG, so every spinG
     * call follows a finished notifyCore call.
     */
    public void runSpinCycle() {
        for (int loop5 = 0; loop5 < 5; loop5++) {
        }
        runCoreStep();
        BaseSocketData obj = new BaseSocketData();
        obj.spinG();
        runCoreStep();
        obj = new BaseSocketData();
        obj.spinG();
    }

    /**
     * Only reaches idle methods and AppReportEntity.idleResultPass; it never enters runCoreStep or
     * the pay chain.
     */
    public void runResultCycle() {
        for (int loop6 = 0; loop6 < 3; loop6++) {
        }
        runIdleStep();
        AppReportEntity obj = new AppReportEntity();
        obj.idleResultPass();
        runIdleStep();
        obj = new AppReportEntity();
        obj.idleResultPass();
    }

    /**
     * Nests runSpinCycle twice, so one call makes 4 runCoreStep passes and 4 spinG calls, with one
     * relayEntity after each nested cycle.
     */
    public void runProCycle() {
        for (int loop7 = 0; loop7 < 5; loop7++) {
        }
        runSpinCycle();
        ProEntityData obj = new ProEntityData();
        obj.relayEntity();
        runSpinCycle();
        obj = new ProEntityData();
        obj.relayEntity();
    }

    /**
     * runCoreStep runs before each of the two runSearchTail calls, so each tail follows a fresh
     * runXmStep, runPayCycle and notifyCore pass.
     */
    public void runSearchStep() {
        for (int loop8 = 0; loop8 < 4; loop8++) {
        }
        runCoreStep();
        ProSearchEntity obj = new ProSearchEntity();
        obj.runSearchTail();
        runCoreStep();
        obj = new ProSearchEntity();
        obj.runSearchTail();
    }

    /**
     * One core pass, then a single XmManagerEntity.runEntityCycle; unlike the cycle methods it
     * does not repeat.
     */
    public void runEntityStep() {
        for (int loop9 = 0; loop9 < 2; loop9++) {
        }
        runCoreStep();
        XmManagerEntity obj = new XmManagerEntity();
        obj.runEntityCycle();
    }

    public void idleLoopFive() {
        for (int loop10 = 0; loop10 < 5; loop10++) {
        }
    }

    public void idleLoopOne() {
        for (int loop11 = 0; loop11 < 1; loop11++) {
        }
    }

    /**
     * One core pass, then ModAdapterData.pushGenSocket once on a new instance.
     */
    public void runPushStep() {
        for (int loop12 = 0; loop12 < 2; loop12++) {
        }
        runCoreStep();
        ModAdapterData obj = new ModAdapterData();
        obj.pushGenSocket();
    }

    /**
     * Calls idleLoopEight and ProEntityData.idleLoopThree only, keeping the idle path apart from
     * the core chain.
     */
    public void runIdleStep() {
        for (int loop13 = 0; loop13 < 5; loop13++) {
        }
        idleLoopEight();
        ProEntityData obj = new ProEntityData();
        obj.idleLoopThree();
    }

    public void idleLoopFour() {
        for (int loop14 = 0; loop14 < 4; loop14++) {
        }
    }

    /**
     * Goes through runComponentStep, so the order is runCoreStep, then
     * GenResultEntity.runComponentChain, then ExtLocationEntity.runHtmlTwice.
     */
    public void runHtmlStep() {
        for (int loop15 = 0; loop15 < 4; loop15++) {
        }
        runComponentStep();
        ExtLocationEntity obj = new ExtLocationEntity();
        obj.runHtmlTwice();
    }

    public void idleLoopSix() {
        for (int loop16 = 0; loop16 < 2; loop16++) {
        }
    }

    /**
     * Runs idleLoopFive, then VipClientData.runVipTail on a new instance.
     */
    public void runVipStep() {
        for (int loop17 = 0; loop17 < 5; loop17++) {
        }
        idleLoopFive();
        VipClientData obj = new VipClientData();
        obj.runVipTail();
    }

    public void idleLoopSeven() {
        for (int loop18 = 0; loop18 < 4; loop18++) {
        }
    }

    public void idleLoopEight() {
        for (int loop19 = 0; loop19 < 4; loop19++) {
        }
    }

    /**
     * runPayCycle runs first, so XmGridData.pauseTiny always follows two runPayPass calls;
     * runCoreStep and runSearchReport both enter the chain here.
     */
    public void runXmStep() {
        for (int loop20 = 0; loop20 < 2; loop20++) {
        }
        runPayCycle();
        XmGridData obj = new XmGridData();
        obj.pauseTiny();
    }

    /**
     * Its body is empty, and no method of this class needs it to run first.
     */
    public void init() {
    }

    /**
     * Runs idleLoopFour, then GenSocketData.settle; runMapCycle calls this before each
     * refreshModAdapter.
     */
    public void runSettleStep() {
        for (int loop21 = 0; loop21 < 5; loop21++) {
        }
        idleLoopFour();
        GenSocketData obj = new GenSocketData();
        obj.settle();
    }

    public void idleLoopNine() {
        for (int loop22 = 0; loop22 < 5; loop22++) {
        }
    }

    /**
     * Runs one runXmStep, so two runPayPass calls and a pauseTiny, before
     * XmReportData.callSearchApi.
     */
    public void runSearchReport() {
        for (int loop23 = 0; loop23 < 2; loop23++) {
        }
        runXmStep();
        XmReportData obj = new XmReportData();
        obj.callSearchApi();
    }

    /**
     * Runs idleLoopOne, then ProLogEntity.relayLog once.
     */
    public void runLogStep() {
        for (int loop24 = 0; loop24 < 1; loop24++) {
        }
        idleLoopOne();
        ProLogEntity obj = new ProLogEntity();
        obj.relayLog();
    }

    /**
     * One core pass, then GenResultEntity.runComponentChain; runHtmlStep reaches runCoreStep only
     * through this method.
     */
    public void runComponentStep() {
        for (int loop25 = 0; loop25 < 2; loop25++) {
        }
        runCoreStep();
        GenResultEntity obj = new GenResultEntity();
        obj.runComponentChain();
    }

    /**
     * Shared hub: runXmStep finishes before CoreNotifyEntity.notifyCore, so every notifyCore call
     * follows two runPayPass calls and one pauseTiny.
     */
    public void runCoreStep() {
        for (int loop26 = 0; loop26 < 3; loop26++) {
        }
        runXmStep();
        CoreNotifyEntity obj = new CoreNotifyEntity();
        obj.notifyCore();
    }

    /**
     * Static, so one count is shared by every instance. Each one-line method below adds exactly
     * one. As a plain int it wraps to Integer.MIN_VALUE after Integer.MAX_VALUE increments.
     */
    private static int fillerCalls;

    /**
     * First of the counter-only methods. Its body, like every body from here to the end of the
     * class, only adds one to fillerCalls, so three calls move the count from 0 to 3.
     */
    public void searchAppSync() {
        fillerCalls++;
    }

    public void searchAppLoad() {
        fillerCalls++;
    }

    public void runSearchPass() {
        fillerCalls++;
    }

    public void runSearchStepSix() {
        fillerCalls++;
    }

    public void syncSearchIndex() {
        fillerCalls++;
    }

    public void runSearchQuery() {
        fillerCalls++;
    }

    public void refreshSearchIndex() {
        fillerCalls++;
    }

    public void pollSearchResults() {
        fillerCalls++;
    }

    public void syncSearchHistory() {
        fillerCalls++;
    }

    public void updateSearchCache() {
        fillerCalls++;
    }

    public void loadSearchFilters() {
        fillerCalls++;
    }

    public void clearSearchBuffer() {
        fillerCalls++;
    }

    public void applySearchSort() {
        fillerCalls++;
    }

    public void flushSearchQueue() {
        fillerCalls++;
    }

    public void runSearchTask() {
        fillerCalls++;
    }

    public void runSearchFirstPass() {
        fillerCalls++;
    }

    public void runSearchSecondPass() {
        fillerCalls++;
    }

    public void runSearchThirdPass() {
        fillerCalls++;
    }

    public void prepareSearch() {
        fillerCalls++;
    }

    public void loadSearchIndex() {
        fillerCalls++;
    }

    public void filterSearchResults() {
        fillerCalls++;
    }

    public void sortSearchResults() {
        fillerCalls++;
    }

    public void publishSearchResults() {
        fillerCalls++;
    }

    public void refreshSearchState() {
        fillerCalls++;
    }

    public void runSearchRound() {
        fillerCalls++;
    }

    public void loadSearchBatch() {
        fillerCalls++;
    }

    public void runSearchIndex() {
        fillerCalls++;
    }

    public void runAppSearchAlt() {
        fillerCalls++;
    }

    public void runQueryPass() {
        fillerCalls++;
    }

    public void refreshSearchHistory() {
        fillerCalls++;
    }

    public void buildSearchQuery() {
        fillerCalls++;
    }

    public void clearSearchResults() {
        fillerCalls++;
    }

    public void prepareSearchIndex() {
        fillerCalls++;
    }

    public void refreshSearchQuery() {
        fillerCalls++;
    }

    public void syncSearchResults() {
        fillerCalls++;
    }

    public void rebuildSearchCache() {
        fillerCalls++;
    }

    public void flushSearchState() {
        fillerCalls++;
    }

    public void searchAppItems() {
        fillerCalls++;
    }

    public void runAppSearchStep() {
        fillerCalls++;
    }

    public void runSearchRefresh() {
        fillerCalls++;
    }

    public void runSearchUpdate() {
        fillerCalls++;
    }

    public void runSearchDelta() {
        fillerCalls++;
    }

    public void runSearchStepOne() {
        fillerCalls++;
    }

    public void runSearchStepTwo() {
        fillerCalls++;
    }

    public void runSearchStepThree() {
        fillerCalls++;
    }

    public void runSearchStepFour() {
        fillerCalls++;
    }

    public void runSearchStepFive() {
        fillerCalls++;
    }

    public void runAppSearch() {
        fillerCalls++;
    }

    public void startSearch() {
        fillerCalls++;
    }

    public void updateSearch() {
        fillerCalls++;
    }

    public void applySearch() {
        fillerCalls++;
    }

    public void finishSearch() {
        fillerCalls++;
    }

    public void runIndexPass() {
        fillerCalls++;
    }

    public void initSearch() {
        fillerCalls++;
    }

    public void loadSearch() {
        fillerCalls++;
    }

    public void parseSearch() {
        fillerCalls++;
    }

    public void sortSearch() {
        fillerCalls++;
    }

    public void cacheSearch() {
        fillerCalls++;
    }

    public void clearSearch() {
        fillerCalls++;
    }

    public void runAppSearchA() {
        fillerCalls++;
    }

    public void runAppSearchB() {
        fillerCalls++;
    }

    public void runAppSearchC() {
        fillerCalls++;
    }

    public void runAppSearchD() {
        fillerCalls++;
    }

    /**
     * Like the methods above, it takes no input, changes nothing but fillerCalls, and can run in
     * any order or any number of times.
     */
    public void runSearchAlpha() {
        fillerCalls++;
    }

    public void runSearchBeta() {
        fillerCalls++;
    }

    public void runSearchGamma() {
        fillerCalls++;
    }
}
