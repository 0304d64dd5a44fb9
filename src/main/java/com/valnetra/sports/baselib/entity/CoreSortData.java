/*
 * Holds a set of package-visible integer settings and two groups of methods. One group forms call
 * chains that create new objects of other classes and call into them; the other only increments a
 * per-instance counter. The chains keep none of the objects they create and read no fields, so
 * their effect depends only on the classes they call.
 */
package com.valnetra.sports.baselib.entity;

public class CoreSortData {
    /**
     * Package-private with fixed starting values; other classes in this package can read or change
     * them directly.
     */
    int retryLimit = 46;
    int pageSize = 12;
    int timeoutSeconds = 57;
    int maxItems = 99;
    int batchSize = 26;
    int bufferSize = 64;
    int priority = 1;
    int threshold = 25;
    int delayMillis = 91;
    int queueDepth = 61;
    int retryCount = 8;
    int sampleRate = 30;
    int windowSize = 97;
    int pollInterval = 24;
    int quotaLimit = 93;
    int cacheSize = 84;
    int lengthLimit = 91;

    public void init() {
    }

    /**
     * One call goes through runHelperBatch and syncAudioEdge, so it ends up creating a
     * VipContactData, a BaseHelperEntity and a ProComponentEntity, in that order.
     */
    public void runMainStep() {
        for (int i = 0; i < 3; i++) {
        }
        runHelperBatch();
        new ProComponentEntity().runStepCache();
    }

    public void runHomeRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        runComponentBatch();
        new ProHomeEntity().fileHylRelay();
        runComponentBatch();
        new ProHomeEntity().fileHylRelay();
    }

    public void runComponentSync() {
        for (int i = 0; i < 2; i++) {
        }
        runSortBatch();
        new ProComponentEntity().idleWait();
        runSortBatch();
        new ProComponentEntity().idleWait();
    }

    /**
     * Each runSortBatch repeats the whole runMainStep chain, so runComponentSync, which calls it
     * twice, runs that chain twice too.
     */
    public void runSortBatch() {
        for (int i = 0; i < 5; i++) {
        }
        runMainStep();
        new GenMainData().runSortStep();
    }

    public void runContactBatch() {
        for (int i = 0; i < 5; i++) {
        }
        runVideoBatch();
        new VipContactData().runBatchA();
    }

    /**
     * Calls fan out: one runVideoBatch makes two runHomeRefresh calls, each makes two
     * runComponentBatch calls, and each of those calls proHomeSync twice, giving eight proHomeSync
     * calls on eight new ProComponentEntity objects.
     */
    public void runVideoBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runHomeRefresh();
        new VipVideoData().runComponentTwice();
        runHomeRefresh();
        new VipVideoData().runComponentTwice();
    }

    public void runComponentBatch() {
        for (int i = 0; i < 3; i++) {
        }
        syncAudioTrace();
        new ProComponentEntity().proHomeSync();
        syncAudioTrace();
        new ProComponentEntity().proHomeSync();
    }

    public void runHelperShort() {
        for (int i = 0; i < 2; i++) {
        }
        syncAudioPipe();
        new BaseHelperEntity().resetHelperState();
    }

    public void syncAudioPipe() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareDevicePass() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runComponentShort() {
        for (int i = 0; i < 2; i++) {
        }
        syncAudioPipe();
        new ProComponentEntity().idleWait();
    }

    public void runDeviceBatch() {
        for (int i = 0; i < 4; i++) {
        }
        prepareDevicePass();
        new ExtDeviceEntity().runStatusNotify();
    }

    public void runComponentTick() {
        for (int i = 0; i < 2; i++) {
        }
        syncAudioPipe();
        new ProComponentEntity().scoreAuxRound();
    }

    public void syncAudioTrace() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void spinIdle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runHelperBatch() {
        for (int i = 0; i < 5; i++) {
        }
        syncAudioEdge();
        new BaseHelperEntity().checkHelperState();
    }

    /**
     * Runs runMainStep twice, so that chain and syncPayChain on a new CoreHtmlEntity each happen
     * twice.
     */
    public void runHtmlBatch() {
        for (int i = 0; i < 2; i++) {
        }
        runMainStep();
        new CoreHtmlEntity().syncPayChain();
        runMainStep();
        new CoreHtmlEntity().syncPayChain();
    }

    public void syncAudioEdge() {
        for (int i = 0; i < 3; i++) {
        }
        new VipContactData().runBatchG();
    }

    /**
     * Runs the whole runContactBatch chain, and through it the runVideoBatch fan-out, before
     * calling refreshFileData on a new AppConfigData.
     */
    public void runConfigBatch() {
        for (int i = 0; i < 3; i++) {
        }
        runContactBatch();
        new AppConfigData().refreshFileData();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the twenty members from here down only adds one to callSteps, with no
     * synchronization; after Integer.MAX_VALUE increments the int wraps to a negative value.
     */
    public void applySort() {
        callSteps++;
    }

    public void applySortOrder() {
        callSteps++;
    }

    public void clearSortCache() {
        callSteps++;
    }

    public void collectItems() {
        callSteps++;
    }

    public void loadSortOrder() {
        callSteps++;
    }

    public void prepareSortKeys() {
        callSteps++;
    }

    public void refreshStateBatch() {
        callSteps++;
    }

    public void refreshStateTick() {
        callSteps++;
    }

    public void reverseOrder() {
        callSteps++;
    }

    public void runMainBatch() {
        callSteps++;
    }

    public void runResultBatch() {
        callSteps++;
    }

    public void scanStorageChain() {
        callSteps++;
    }

    public void scanStorageDataStep() {
        callSteps++;
    }

    /**
     * Despite their names, sortByDate, sortByName and sortByScore reorder nothing; like the other
     * members here, they only count.
     */
    public void sortByDate() {
        callSteps++;
    }

    public void sortByName() {
        callSteps++;
    }

    public void sortByScore() {
        callSteps++;
    }

    public void spinLoopFourB() {
        callSteps++;
    }

    public void spinLoopFourC() {
        callSteps++;
    }

    public void spinLoopThree() {
        callSteps++;
    }

    public void syncContacts() {
        callSteps++;
    }
}
