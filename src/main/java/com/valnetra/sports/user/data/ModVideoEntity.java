/*
 * Holds twenty int settings and a set of methods that form a call tree. Many public methods call
 * one or two sibling methods and then a method on a newly built object of another class, often
 * twice in a row. None of the methods shown read or change the int fields; the only state they
 * change is the static fillerCalls counter. The activity's refreshPlayerApiConfig enters through
 * init, reloadAuxData, loadLocationInfo, rebuildReportState and idleTick.
 */
package com.valnetra.sports.user.data;

public class ModVideoEntity {
    int padSize = 63;
    int retryLimit = 61;
    int frameCount = 69;
    int batchSize = 17;
    int pageWindow = 16;
    int cacheLimit = 86;
    int queueDepth = 32;
    int tickInterval = 24;
    int slotOffset = 38;
    int windowSize = 96;
    int rowCount = 82;
    int levelCap = 62;
    int shardIndex = 3;
    int itemOffset = 35;
    int spanLength = 43;
    int bufferSize = 63;
    int stepCount = 47;
    int poolSize = 26;
    int timeoutValue = 96;
    int scaleFactor = 72;

    /**
     * Two reloadAuxData passes lead to eight runProEntityPair calls and four refreshEntries calls
     * in total, plus two runSearchChain calls on separate instances.
     */
    public void runBatchRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        reloadAuxData();
        new GenResultEntity().runSearchChain();
        reloadAuxData();
        new GenResultEntity().runSearchChain();
    }

    /**
     * Each pollAuxUser makes two runProEntityPair calls, so one reloadAuxData leads to four of
     * them, plus two refreshEntries calls.
     */
    public void reloadAuxData() {
        for (int i = 0; i < 3; i++) {
        }
        pollAuxUser();
        new AuxDbEntity().refreshEntries();
        pollAuxUser();
        new AuxDbEntity().refreshEntries();
    }

    public void pollAuxUser() {
        for (int i = 0; i < 2; i++) {
        }
        new AuxUserEntity().runProEntityPair();
        new AuxUserEntity().runProEntityPair();
    }

    public void syncReportData() {
        for (int i = 0; i < 4; i++) {
        }
        reloadAuxData();
        new XmReportData().dispatchAuxPay();
        reloadAuxData();
        new XmReportData().dispatchAuxPay();
    }

    public void refreshThemeState() {
        for (int i = 0; i < 2; i++) {
        }
        idleWait();
        new ProThemeEntity().relayYeFeedback();
        idleWait();
        new ProThemeEntity().relayYeFeedback();
    }

    public void idleWait() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void rebuildReportState() {
        for (int i = 0; i < 3; i++) {
        }
        warmupReports();
        new AppReportEntity().updateReport();
        warmupReports();
        new AppReportEntity().updateReport();
    }

    public void warmupReports() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyThemeChange() {
        for (int i = 0; i < 2; i++) {
        }
        pushSocketUpdate();
        new AppReportEntity().refreshConfigBatch();
    }

    /**
     * Goes through rebuildReportState, so it makes two AppReportEntity.updateReport calls before
     * spinH. applyThemeChange, flushSocketState, publishThemeUpdate and dispatchCommonData all
     * reach this chain, and no path calls back up it.
     */
    public void pushSocketUpdate() {
        for (int i = 0; i < 3; i++) {
        }
        rebuildReportState();
        new BaseSocketData().spinH();
    }

    public void triggerReportSync() {
        for (int i = 0; i < 4; i++) {
        }
        rebuildReportState();
        new VipMessageData().runServerLeaf();
    }

    public void dispatchCommonData() {
        for (int i = 0; i < 3; i++) {
        }
        publishThemeUpdate();
        new GenCommonData().refreshVipMessages();
    }

    public void publishThemeUpdate() {
        for (int i = 0; i < 2; i++) {
        }
        applyThemeChange();
        new ProThemeEntity().relayLdUserData();
    }

    public void flushSocketState() {
        for (int i = 0; i < 1; i++) {
        }
        pushSocketUpdate();
        new BaseSocketData().spinE();
    }

    public void startThemeLoad() {
        for (int i = 0; i < 5; i++) {
        }
        refreshThemeState();
        new AppImageData().reportAppStatus();
    }

    public void idleTick() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Reuses pollAuxUser, so it makes two runProEntityPair calls before runGroupThree.
     */
    public void loadLocationInfo() {
        for (int i = 0; i < 2; i++) {
        }
        pollAuxUser();
        new ExtLocationEntity().runGroupThree();
    }

    /**
     * Does nothing, yet the activity calls it before any other method on this object.
     */
    public void init() {
        // local init noop
    }

    /**
     * Static, so every instance shares it. Each clip method adds one; for example, loadClips and
     * then sortClips, even on two different instances, leave it two higher.
     */
    private static int fillerCalls;

    public void loadClips() {
        fillerCalls++;
    }

    public void sortClips() {
        fillerCalls++;
    }

    public void trimClips() {
        fillerCalls++;
    }

    public void cacheClips() {
        fillerCalls++;
    }
}
