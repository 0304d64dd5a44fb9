/*
 * Holds sixteen int fields with fixed default values that none of the methods here read, along
 * with chain methods that run a counted loop, call other chains or pause methods, and then call
 * one method on a newly created object of another class. Chains nest deeply: runUserChain calls
 * runImageChain, which leads through runAdminChain, runGroupChain, runThemeDataChain and
 * runComponentChain down to runLocationChain and pauseMediumA. The last nine methods each only
 * increment a static counter shared by all instances.
 */
package com.valnetra.sports.user.data;

public class GenResultEntity {
    int timeoutSeconds = 79;
    int retryCount = 28;
    int batchSize = 54;
    int pageSize = 19;
    int maxItems = 27;
    int delayMillis = 33;
    int limitCount = 50;
    int cacheSize = 30;
    int levelCount = 8;
    int loadLimit = 57;
    int windowSize = 84;
    int queueSize = 74;
    int threadCount = 67;
    int sampleCount = 77;
    int weightValue = 32;
    int offsetValue = 49;

    /**
     * init does nothing, so the chain methods work the same whether or not it was called.
     */
    public void init() {
    }

    /**
     * The pause methods differ only in their loop count, from 1 to 5 passes.
     */
    public void pauseShortA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pauseShortB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseShortC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseShortD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseShortE() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseShortF() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pauseMediumA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pauseLongA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void pauseLongB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runCacheDataChain() {
        for (int i = 0; i < 2; i++) {
        }
        pauseShortA();
        new VipCacheData().runReportRound();
    }

    public void runGroupEntityChain() {
        for (int i = 0; i < 1; i++) {
        }
        pauseShortE();
        new ExtGroupEntity().runSearchChain();
    }

    public void runAdminChain() {
        for (int i = 0; i < 1; i++) {
        }
        runGroupChain();
        new AuxUserEntity().runAppConfigPair();
    }

    public void runManagerChain() {
        for (int i = 0; i < 4; i++) {
        }
        pauseShortD();
        new CoreManagerEntity().refreshProReport();
    }

    public void runCommonChain() {
        for (int i = 0; i < 5; i++) {
        }
        runThemeChain();
        new GenCommonData().reportAppStatus();
    }

    public void runProAudioChain() {
        for (int i = 0; i < 2; i++) {
        }
        runPrivacyChain();
        new ProAudioEntity().runClientPass();
    }

    /**
     * This alternates twice between runModAdapterChain and refreshFeedQueue. Each
     * runModAdapterChain first runs runVideoDataChain, so the order is notifyCoreStatus,
     * loadAuxCache, refreshFeedQueue, and then the same three again.
     */
    public void runCacheChainA() {
        for (int i = 0; i < 1; i++) {
        }
        runModAdapterChain();
        new AuxCacheEntity().refreshFeedQueue();
        runModAdapterChain();
        new AuxCacheEntity().refreshFeedQueue();
    }

    public void runVideoEntityChain() {
        for (int i = 0; i < 3; i++) {
        }
        new ProVideoEntity().emptyPassH();
        new ProVideoEntity().emptyPassH();
    }

    /**
     * Runs the whole of runCacheChainA, including its six calls, before idleOnePass.
     */
    public void runTimerChain() {
        for (int i = 0; i < 3; i++) {
        }
        runCacheChainA();
        new ProAudioEntity().idleOnePass();
    }

    public void runPrivacyChain() {
        for (int i = 0; i < 1; i++) {
        }
        new ProPrivacyEntity().runPrivacyCheck();
        new ProPrivacyEntity().runPrivacyCheck();
    }

    public void runGroupChain() {
        for (int i = 0; i < 2; i++) {
        }
        runThemeDataChain();
        new CoreGroupData().runManagerRefresh();
    }

    public void runSearchChain() {
        for (int i = 0; i < 4; i++) {
        }
        pauseShortF();
        new AppSearchEntity().runSearchStepSix();
    }

    public void runMapEntityChain() {
        for (int i = 0; i < 2; i++) {
        }
        runViewChain();
    }

    public void runUserEntityChain() {
        for (int i = 0; i < 5; i++) {
        }
        runVideoDataChain();
        new AuxUserEntity().runVideoCnxPair();
    }

    public void runConfigChain() {
        for (int i = 0; i < 4; i++) {
        }
        runCommonChain();
        new AppConfigEntity().refreshGenCommon();
    }

    public void runContactChain() {
        for (int i = 0; i < 4; i++) {
        }
        pauseShortB();
        new CoreContactData().runDbRefresh();
    }

    /**
     * Each runConfigChain goes through runCommonChain to runThemeChain, which calls relayFsReport
     * twice. Doing this twice gives four relayFsReport calls, two reportAppStatus, two
     * refreshGenCommon and two warmUpShort.
     */
    public void runMapDataChain() {
        for (int i = 0; i < 1; i++) {
        }
        runConfigChain();
        new ModMapData().warmUpShort();
        runConfigChain();
        new ModMapData().warmUpShort();
    }

    public void runVideoDataChain() {
        for (int i = 0; i < 2; i++) {
        }
        new BaseVideoData().notifyCoreStatus();
    }

    public void runImageChain() {
        for (int i = 0; i < 5; i++) {
        }
        runAdminChain();
        new AppImageData().loadProSearch();
    }

    public void runMapChain() {
        for (int i = 0; i < 1; i++) {
        }
        runLocationChain();
        new CoreMapEntity().refreshModAdapter();
        runLocationChain();
        new CoreMapEntity().refreshModAdapter();
    }

    public void runHelpChain() {
        for (int i = 0; i < 1; i++) {
        }
        runModAdapterChain();
        new CoreHelpData().syncCoreUser();
    }

    public void runLocationChain() {
        for (int i = 0; i < 2; i++) {
        }
        pauseMediumA();
        new ExtLocationEntity().runReportThree();
    }

    public void runModAdapterChain() {
        for (int i = 0; i < 2; i++) {
        }
        runVideoDataChain();
        new ModAdapterData().loadAuxCache();
    }

    public void runHtmlChain() {
        for (int i = 0; i < 5; i++) {
        }
        runThemeEntityChain();
        new ExtHtmlData().runMediaRound();
    }

    public void runComponentChain() {
        for (int i = 0; i < 3; i++) {
        }
        runLocationChain();
        new ModComponentEntity().runMessageBatch();
    }

    public void runGroupPauseChain() {
        for (int i = 0; i < 4; i++) {
        }
        pauseShortD();
        new ExtGroupEntity().runHtmlChain();
    }

    public void runSocketChain() {
        for (int i = 0; i < 1; i++) {
        }
        pauseShortC();
        new BaseSocketData().pollProEntity();
    }

    /**
     * runThemeChain runs twice here, so one call makes four relayFsReport calls and two
     * syncVideoState calls. runViewChain and runMapEntityChain both reach this method.
     */
    public void runVideoChain() {
        for (int i = 0; i < 4; i++) {
        }
        runThemeChain();
        new BaseVideoData().syncVideoState();
        runThemeChain();
        new BaseVideoData().syncVideoState();
    }

    public void runThemeChain() {
        for (int i = 0; i < 5; i++) {
        }
        new ProThemeEntity().relayFsReport();
        new ProThemeEntity().relayFsReport();
    }

    /**
     * runImageChain runs twice, and each run makes the full descent through runAdminChain to
     * runLocationChain. This makes it the deepest chain in the class.
     */
    public void runUserChain() {
        for (int i = 0; i < 2; i++) {
        }
        runImageChain();
        new AuxUserEntity().runGenSettingAltPair();
        runImageChain();
        new AuxUserEntity().runGenSettingAltPair();
    }

    public void runThemeEntityChain() {
        for (int i = 0; i < 3; i++) {
        }
        runVideoEntityChain();
        new ProThemeEntity().relayIuBaseVideo();
    }

    public void runMessageChain() {
        for (int i = 0; i < 2; i++) {
        }
        runComponentChain();
        new VipMessageData().runGraphTailLeaf();
    }

    public void runThemeDataChain() {
        for (int i = 0; i < 2; i++) {
        }
        runComponentChain();
        new ProThemeEntity().relayFsGenView();
    }

    public void runViewChain() {
        for (int i = 0; i < 5; i++) {
        }
        runVideoChain();
        new GenViewEntity().runEntityChain();
    }

    /**
     * A static counter shared by every instance. It is only incremented, never read here, and it
     * wraps to a negative value after Integer.MAX_VALUE increments.
     */
    private static int fillerCalls;

    /**
     * This method and the eight after it only add one to fillerCalls; calling any of them has the
     * same effect.
     */
    public void runResultPass() {
        fillerCalls++;
    }

    public void runResultChain() {
        fillerCalls++;
    }

    public void runResultStep() {
        fillerCalls++;
    }

    public void loadResult() {
        fillerCalls++;
    }

    public void runResultOne() {
        fillerCalls++;
    }

    public void runResultTwo() {
        fillerCalls++;
    }

    public void runResultThree() {
        fillerCalls++;
    }

    public void runResultFour() {
        fillerCalls++;
    }

    public void runResultFive() {
        fillerCalls++;
    }
}
