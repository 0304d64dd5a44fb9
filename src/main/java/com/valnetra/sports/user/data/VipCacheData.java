/*
 * Holds a set of fixed integer settings and a network of methods. Many of them call another method
 * of this class, then call one method on a newly built instance of a different class. No created
 * object is kept, so calls share no instance state; the only shared value is the static
 * fillerCalls count. Several methods, such as runUserRound and runHelpRound, call their helper
 * twice, so nested calls multiply: one runProEntityRound reaches runEntityPass four times.
 */
package com.valnetra.sports.user.data;

public class VipCacheData {
    /**
     * Eleven package-private int settings with fixed initial values; init leaves them unchanged.
     */
    int baseOffset = 0;
    int pageSize = 4;
    int sizeLimit = 49;
    int maxEntries = 64;
    int timeoutMs = 44;
    int cooldownMs = 85;
    int startIndex = 0;
    int batchSize = 18;
    int ttlSeconds = 60;
    int retryCount = 6;
    int threshold = 61;

    public void init() {
    }

    /**
     * Chain example: runGridPass calls runSearchPass, which calls
     * AppSearchEntity.refreshSearchState; then ProEntityData.idleLoopOneA runs on another new
     * object.
     */
    public void runEntityPass() {
        for (int i = 0; i < 5; i++) {
        }
        runGridPass();
        new ProEntityData().idleLoopOneA();
    }

    public void runEntityRound() {
        for (int i = 0; i < 2; i++) {
        }
        runAudioPass();
        new ProEntityData().relayEntityState();
    }

    public void runLogPass() {
        for (int i = 0; i < 2; i++) {
        }
        runAdapterPass();
        new ProLogEntity().relayLog();
    }

    public void runGroupPass() {
        for (int i = 0; i < 1; i++) {
        }
        new CoreGroupData().idleWaitC();
    }

    public void runSearchPass() {
        for (int i = 0; i < 2; i++) {
        }
        new AppSearchEntity().refreshSearchState();
    }

    /**
     * runLogPass and runComponentPass both call this, and it goes on through runPayPass to
     * runGroupPass. A change here therefore reaches the log, component, notify, graph and location
     * paths.
     */
    public void runAdapterPass() {
        for (int i = 0; i < 4; i++) {
        }
        runPayPass();
        new ModAdapterData().idleWaitThree();
    }

    public void runManagerSocketPass() {
        for (int i = 0; i < 1; i++) {
        }
        runSocketStep();
        new CoreManagerEntity().syncManagerState();
    }

    public void runAudioPass() {
        for (int i = 0; i < 2; i++) {
        }
        spinIdle();
        new ProAudioEntity().runClientPass();
    }

    public void runComponentPass() {
        for (int i = 0; i < 5; i++) {
        }
        runAdapterPass();
        new ModComponentEntity().runSocketChain();
    }

    public void runGridPass() {
        for (int i = 0; i < 3; i++) {
        }
        runSearchPass();
    }

    public void runCachePass() {
        for (int i = 0; i < 1; i++) {
        }
        runSearchRound();
        new AuxCacheEntity().mergeSearchHistory();
    }

    /**
     * Each of the two runLogPass calls reaches runAdapterPass once, so one call here runs
     * runAdapterPass and runPayPass twice each.
     */
    public void runManagerRound() {
        for (int i = 0; i < 4; i++) {
        }
        runLogPass();
        new CoreManagerEntity().idleLoopOne();
        runLogPass();
        new CoreManagerEntity().idleLoopOne();
    }

    public void runSocketPass() {
        for (int i = 0; i < 1; i++) {
        }
        runSocketStep();
        new GenSocketData().flushAuxCache();
    }

    public void runSearchRound() {
        for (int i = 0; i < 4; i++) {
        }
        runEntityRound();
        new AppSearchEntity().syncSearchHistory();
        runEntityRound();
        new AppSearchEntity().syncSearchHistory();
    }

    public void runHelpPass() {
        for (int i = 0; i < 3; i++) {
        }
        runHelpRound();
        new BaseVideoData().notifyCoreStatus();
    }

    /**
     * Inherits runManagerRound's two runLogPass passes before AuxPayEntity.runGenResultPair runs
     * once.
     */
    public void runPayRound() {
        for (int i = 0; i < 3; i++) {
        }
        runManagerRound();
        new AuxPayEntity().runGenResultPair();
    }

    /**
     * Deepest nesting in the class. Each runHelpPass runs runHelpRound, which runs
     * runModConfigRound twice; each of those runs runLocationRound twice, and each of those runs
     * runComponentPass twice. One call here therefore reaches runComponentPass 2 × 2 × 2 × 2 = 16
     * times.
     */
    public void runReportRound() {
        for (int i = 0; i < 3; i++) {
        }
        runHelpPass();
        new AppReportEntity().sendContactPrimary();
        runHelpPass();
        new AppReportEntity().sendContactPrimary();
    }

    public void runNotifyPass() {
        for (int i = 0; i < 5; i++) {
        }
        runComponentPass();
        new CoreNotifyEntity().refreshVipMessage();
    }

    public void runGraphPass() {
        for (int i = 0; i < 2; i++) {
        }
        runNotifyPass();
        new GenGraphEntity().refreshVipClientAlt();
    }

    public void runLocationRound() {
        for (int i = 0; i < 4; i++) {
        }
        runComponentPass();
        new ExtLocationEntity().runAudioFour();
        runComponentPass();
        new ExtLocationEntity().runAudioFour();
    }

    /**
     * runManagerSocketPass and runSocketPass both use this step, which goes through runEntityRound
     * to runAudioPass and spinIdle before BaseSocketData.pollLocationAlt.
     */
    public void runSocketStep() {
        for (int i = 0; i < 3; i++) {
        }
        runEntityRound();
        new BaseSocketData().pollLocationAlt();
    }

    public void runCommonRound() {
        for (int i = 0; i < 3; i++) {
        }
        runEntityPass();
        new GenCommonData().refreshCoreHelp();
        runEntityPass();
        new GenCommonData().refreshCoreHelp();
    }

    public void spinIdle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runPayPass() {
        for (int i = 0; i < 5; i++) {
        }
        runGroupPass();
        new AuxPayEntity().pauseOne();
    }

    public void runVideoRound() {
        for (int i = 0; i < 1; i++) {
        }
        runSearchPass();
        new ProVideoEntity().relayAuxDb();
        runSearchPass();
        new ProVideoEntity().relayAuxDb();
    }

    public void runHelpRound() {
        for (int i = 0; i < 2; i++) {
        }
        runModConfigRound();
        new CoreHelpData().syncModComponent();
        runModConfigRound();
        new CoreHelpData().syncModComponent();
    }

    public void runMapRound() {
        for (int i = 0; i < 1; i++) {
        }
        runPayPass();
        new CoreMapEntity().refreshModAdapter();
        runPayPass();
        new CoreMapEntity().refreshModAdapter();
    }

    public void runAudioRound() {
        for (int i = 0; i < 1; i++) {
        }
        runProEntityRound();
        new ProAudioEntity().runGenResultAltPass();
        runProEntityRound();
        new ProAudioEntity().runGenResultAltPass();
    }

    public void runModConfigRound() {
        for (int i = 0; i < 1; i++) {
        }
        runLocationRound();
        new ModConfigData().idleWaitB();
        runLocationRound();
        new ModConfigData().idleWaitB();
    }

    public void runUserRound() {
        for (int i = 0; i < 5; i++) {
        }
        runEntityPass();
        new AuxUserEntity().runCoreMapAlt();
        runEntityPass();
        new AuxUserEntity().runCoreMapAlt();
    }

    public void runAdapterStep() {
        for (int i = 0; i < 2; i++) {
        }
        runPayRound();
        new ModAdapterData().fetchCoreMap();
    }

    /**
     * Calls runUserRound twice, and each of those calls runEntityPass twice. runEntityPass, with
     * its runGridPass and runSearchPass chain, therefore runs four times per call.
     */
    public void runProEntityRound() {
        for (int i = 0; i < 1; i++) {
        }
        runUserRound();
        new ProEntityData().relayType();
        runUserRound();
        new ProEntityData().relayType();
    }

    /**
     * Static, so every VipCacheData instance adds to one shared count; the five methods below only
     * increment it.
     */
    private static int fillerCalls;

    public void runCacheTask() {
        fillerCalls++;
    }

    public void runThemePass() {
        fillerCalls++;
    }

    public void runCacheRound() {
        fillerCalls++;
    }

    public void flushVipCache() {
        fillerCalls++;
    }

    public void runCacheStep() {
        fillerCalls++;
    }
}
