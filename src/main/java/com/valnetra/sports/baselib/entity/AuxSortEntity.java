/*
 * Sorting-named steps that fan out into call chains. Each method runs a counting loop with an
 * empty body, then calls members of this class and a method on a newly built collaborator, several
 * in two alternating rounds. Shared inner steps such as compareKeys, gatherPivots, sortStageTwo
 * and rotateRanks sit under many outer methods. Outer methods like finalizeRuns or verifyOrder
 * therefore pass through several levels before returning. No list or array is sorted in the shown
 * code. The final public group only raises the private callSteps counter.
 */
package com.valnetra.sports.baselib.entity;

public class AuxSortEntity {

    int sortWeight = 71;
    int rankLimit = 80;
    int spanCount = 50;
    int mergeFactor = 38;
    int heapSize = 19;
    int stepSize = 7;
    int pivotIndex = 78;
    int chunkSize = 55;
    int bucketCount = 61;
    int runLength = 86;
    int passLimit = 17;
    int tieBreak = 83;
    int comparisonCap = 57;

    public void init() {

    }

    /**
     * Worked count: two sortStageTwo calls each run rotateRanks twice. One call gives four
     * AuxScoreEntity.runEditScore calls, four CoreSortData.syncContacts calls and two
     * AuxClientEntity.runHtmlSingle calls.
     */
    public void sortStageOne() {
        for (int i = 0; i < 1; i++) {
        }
        sortStageTwo();
        new AuxClientEntity().runHtmlSingle();
        sortStageTwo();
        new AuxClientEntity().runHtmlSingle();
    }

    public void sortStageTwo() {
        for (int i = 0; i < 2; i++) {
        }
        rotateRanks();
        new CoreSortData().syncContacts();
        rotateRanks();
        new CoreSortData().syncContacts();
    }

    /**
     * Each dedupeRuns runs sortStageTwo and then ExtPayEntity.snapshotPaymentStage. One call
     * yields four runEditScore, four syncContacts, two snapshotPaymentStage and two
     * AuxExtensionData.runExtensionStep calls.
     */
    public void mergeRunsThree() {
        for (int i = 0; i < 3; i++) {
        }
        dedupeRuns();
        new AuxExtensionData().runExtensionStep();
        dedupeRuns();
        new AuxExtensionData().runExtensionStep();
    }

    /**
     * drainQueue only loops, so the visible work is two AppAboutData.runMediaStep calls.
     */
    public void splitPartitions() {
        for (int i = 0; i < 3; i++) {
        }
        drainQueue();
        new AppAboutData().runMediaStep();
        drainQueue();
        new AppAboutData().runMediaStep();
    }

    /**
     * Alternates rotateRanks (one runEditScore each) with BaseMatchData.runMatchStep, twice each.
     */
    public void rebalanceBuckets() {
        for (int i = 0; i < 4; i++) {
        }
        rotateRanks();
        new BaseMatchData().runMatchStep();
        rotateRanks();
        new BaseMatchData().runMatchStep();
    }

    /**
     * reorderCameras reaches only sweepRanks, and BaseCameraEntity.idleCameraOnce is a one-step
     * loop. Apart from constructing two BaseCameraEntity objects, this chain reaches no further
     * collaborator.
     */
    public void tallyCounts() {
        for (int i = 0; i < 5; i++) {
        }
        reorderCameras();
        new BaseCameraEntity().idleCameraOnce();
        reorderCameras();
        new BaseCameraEntity().idleCameraOnce();
    }

    /**
     * compareKeys reads the pivot row, which only loops, then calls
     * ExtMediaData.handleClientEntityTwice. Each round pairs that with
     * BaseHelperEntity.syncHelperState.
     */
    public void swapPivots() {
        for (int i = 0; i < 1; i++) {
        }
        compareKeys();
        new BaseHelperEntity().syncHelperState();
        compareKeys();
        new BaseHelperEntity().syncHelperState();
    }

    /**
     * partitionRange goes through gatherPivots, which calls GenEditData.refreshExtensionChain,
     * then ExtMediaData.clientCall. CoreHtmlEntity.spinTwice closes each round.
     */
    public void insertSorted() {
        for (int i = 0; i < 4; i++) {
        }
        partitionRange();
        new CoreHtmlEntity().spinTwice();
        partitionRange();
        new CoreHtmlEntity().spinTwice();
    }

    /**
     * Runs the whole sortStageOne fan-out (four runEditScore, four syncContacts, two
     * runHtmlSingle) before VipContactData.runBatchI.
     */
    public void flushSortStage() {
        for (int i = 0; i < 3; i++) {
        }
        sortStageOne();
        new VipContactData().runBatchI();
    }

    public void idleSortPass() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * spillRuns → hashBuckets (countInversions, ExtMediaData.applyMainTwice) →
     * ProHomeEntity.statusRelay. GenFileData.refreshPayChain runs last.
     */
    public void flushRuns() {
        for (int i = 0; i < 2; i++) {
        }
        spillRuns();
        new GenFileData().refreshPayChain();
    }

    /**
     * Shared step under swapPivots, mergeSegments, reviewPivots and trimRuns. Changing it changes
     * all four chains.
     */
    public void compareKeys() {
        for (int i = 0; i < 5; i++) {
        }
        readPivotRow();
        new ExtMediaData().handleClientEntityTwice();
    }

    /**
     * mergeRunsThree runs in full before GenEditData.refreshTermsHelperChain.
     */
    public void reduceRuns() {
        for (int i = 0; i < 4; i++) {
        }
        mergeRunsThree();
        new GenEditData().refreshTermsHelperChain();
    }

    public void mergeSegments() {
        for (int i = 0; i < 3; i++) {
        }
        compareKeys();
        new GenFileData().refreshCommonChain();
    }

    public void writeSortedRuns() {
        for (int i = 0; i < 5; i++) {
        }
        spillRuns();
        new AppAboutData().pauseFourTimes();
    }

    /**
     * Entry point from AuxSettingEntity.syncSortChain and from reloadSortedRuns. countInversions
     * only loops, so the work is XmSqlData.spinDelay.
     */
    public void loadSortedRuns() {
        for (int i = 0; i < 2; i++) {
        }
        countInversions();
        new XmSqlData().spinDelay();
    }

    public void scanBuckets() {
        for (int i = 0; i < 1; i++) {
        }
        mergeSegments();
        new AppConfigData().refreshSearchCache();
    }

    /**
     * reviewPivots runs compareKeys and then ExtDeviceEntity.runContactRefresh.
     * AppAboutData.runNetworkSync follows.
     */
    public void emitSorted() {
        for (int i = 0; i < 2; i++) {
        }
        reviewPivots();
        new AppAboutData().runNetworkSync();
    }

    public void fetchSortedBatch() {
        for (int i = 0; i < 5; i++) {
        }
        gatherPivots();
        new VipVideoData().runSortOnce();
    }

    public void noopSortPass() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void streamSortedOut() {
        for (int i = 0; i < 4; i++) {
        }
        sortTagged();
        new XmJsonEntity().loadCommonChain();
    }

    /**
     * Deepest shown chain: reduceRuns → mergeRunsThree → dedupeRuns → sortStageTwo → rotateRanks.
     * AppAboutData.scheduleContactSyncB runs only after all of it.
     */
    public void verifyOrder() {
        for (int i = 0; i < 3; i++) {
        }
        reduceRuns();
        new AppAboutData().scheduleContactSyncB();
    }

    public void partitionRange() {
        for (int i = 0; i < 1; i++) {
        }
        gatherPivots();
        new ExtMediaData().clientCall();
    }

    public void drainQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void sortTagged() {
        for (int i = 0; i < 2; i++) {
        }
        swapPivots();
        new ModCommonData().runHelperChainA();
    }

    public void sweepRanks() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void readPivotRow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * countInversions only loops; VipContactData.runStepB is the one collaborator call.
     */
    public void rankSegments() {
        for (int i = 0; i < 3; i++) {
        }
        countInversions();
        new VipContactData().runStepB();
    }

    public void shuffleBatch() {
        for (int i = 0; i < 3; i++) {
        }
        reviewPivots();
        new CoreHtmlEntity().repeatSettingCheck();
    }

    public void reloadSortedRuns() {
        for (int i = 0; i < 3; i++) {
        }
        loadSortedRuns();
        new ExtMediaData().updateMainDataTwice();
    }

    public void pauseSort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spillRuns() {
        for (int i = 0; i < 5; i++) {
        }
        hashBuckets();
        new ProHomeEntity().statusRelay();
    }

    /**
     * mergeSegments runs compareKeys and GenFileData.refreshCommonChain, then
     * XmClientData.runPayChainB.
     */
    public void mergeClients() {
        for (int i = 0; i < 4; i++) {
        }
        mergeSegments();
        new XmClientData().runPayChainB();
    }

    public void countInversions() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void reviewPivots() {
        for (int i = 0; i < 4; i++) {
        }
        compareKeys();
        new ExtDeviceEntity().runContactRefresh();
    }

    /**
     * Same mergeRunsThree fan-out as reduceRuns, finished by AuxScoreEntity.runNetworkRound.
     */
    public void rebuildRanks() {
        for (int i = 0; i < 4; i++) {
        }
        mergeRunsThree();
        new AuxScoreEntity().runNetworkRound();
    }

    public void probePivots() {
        for (int i = 0; i < 4; i++) {
        }
        gatherPivots();
        new AuxAudioEntity().idleThreeTimes();
    }

    /**
     * Chain: scanBuckets → mergeSegments → compareKeys, then AppConfigData.refreshSearchCache,
     * then ProHomeEntity.clientSettingRelay.
     */
    public void sortHomeRows() {
        for (int i = 0; i < 2; i++) {
        }
        scanBuckets();
        new ProHomeEntity().clientSettingRelay();
    }

    public void gatherPivots() {
        for (int i = 0; i < 5; i++) {
        }
        readPivotRow();
        new GenEditData().refreshExtensionChain();
    }

    /**
     * Loop only. AuxSettingEntity.syncSortSettings calls this.
     */
    public void stepRanks() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void hashBuckets() {
        for (int i = 0; i < 2; i++) {
        }
        countInversions();
        new ExtMediaData().applyMainTwice();
    }

    public void trimRuns() {
        for (int i = 0; i < 3; i++) {
        }
        compareKeys();
        new ExtDeviceEntity().runContactRefresh();
    }

    /**
     * Loop only, via sweepRanks; constructs no collaborator.
     */
    public void reorderCameras() {
        for (int i = 0; i < 4; i++) {
        }
        sweepRanks();
    }

    public void applyMatchSort() {
        for (int i = 0; i < 4; i++) {
        }
        rankSegments();
        new AppMediaEntity().updateAboutInfo();
    }

    public void commitRuns() {
        for (int i = 0; i < 1; i++) {
        }
        reloadSortedRuns();
        new ProComponentEntity().scoreAuxRound();
    }

    /**
     * Order: commitRuns → reloadSortedRuns → loadSortedRuns (spinDelay) →
     * ExtMediaData.updateMainDataTwice → ProComponentEntity.scoreAuxRound, then
     * XmManagerEntity.spinDelayLong last.
     */
    public void finalizeRuns() {
        for (int i = 0; i < 1; i++) {
        }
        commitRuns();
        new XmManagerEntity().spinDelayLong();
    }

    /**
     * Single collaborator call, reached from sortStageTwo and rebalanceBuckets. Each rotateRanks
     * adds exactly one AuxScoreEntity.runEditScore.
     */
    public void rotateRanks() {
        for (int i = 0; i < 2; i++) {
        }
        new AuxScoreEntity().runEditScore();
    }

    /**
     * The sortStageTwo chain (two runEditScore, two syncContacts) runs before the snapshot call.
     */
    public void dedupeRuns() {
        for (int i = 0; i < 2; i++) {
        }
        sortStageTwo();
        new ExtPayEntity().snapshotPaymentStage();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the following public methods only adds one to callSteps. For example, prepareSort,
     * sortEntries and finishSort raise it by three. The int counter wraps to negative past
     * Integer.MAX_VALUE.
     */
    public void applySortOrder() {
        callSteps++;
    }

    public void cacheSortOrder() {
        callSteps++;
    }

    public void clearSortOrder() {
        callSteps++;
    }

    public void compactSortEntries() {
        callSteps++;
    }

    public void dedupeEntries() {
        callSteps++;
    }

    public void finalizeSort() {
        callSteps++;
    }

    public void finishSort() {
        callSteps++;
    }

    public void flushSorted() {
        callSteps++;
    }

    public void loadEntries() {
        callSteps++;
    }

    public void mergeRuns() {
        callSteps++;
    }

    public void prepareKeys() {
        callSteps++;
    }

    public void prepareSort() {
        callSteps++;
    }

    public void resetEntries() {
        callSteps++;
    }

    public void reverseEntries() {
        callSteps++;
    }

    public void reverseSort() {
        callSteps++;
    }

    public void shuffleEntries() {
        callSteps++;
    }

    public void sortByDate() {
        callSteps++;
    }

    public void sortByName() {
        callSteps++;
    }

    public void sortByScore() {
        callSteps++;
    }

    public void sortByType() {
        callSteps++;
    }

    public void sortEntries() {
        callSteps++;
    }

    public void sortRecentItems() {
        callSteps++;
    }

    public void splitRuns() {
        callSteps++;
    }

    public void swapEntries() {
        callSteps++;
    }

    /**
     * Last counting method; it constructs no collaborator and starts no chain.
     */
    public void trimSortCache() {
        callSteps++;
    }
}
