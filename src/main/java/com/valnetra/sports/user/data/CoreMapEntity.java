/*
 * Drives other data classes through layered chains of its own refresh and sync methods, and holds
 * map-related int settings that none of its methods read. Each chain method creates a new object
 * of another class for its downstream call, so no state passes between steps other than the
 * class's static counter. Several chains cross into CoreManagerEntity through refreshCoreManager,
 * refreshCoreManagerAlt and syncCoreManager, so work started here can also run that class's call
 * trees. The fourteen map and location methods at the end only add one to the counter.
 */
package com.valnetra.sports.user.data;

public class CoreMapEntity {

    int tileWidth = 34;
    int tileHeight = 50;
    int layerCount = 26;
    int gridOffset = 52;
    int zoomLevel = 95;
    int viewportX = 73;
    int viewportY = 41;
    int markerLimit = 98;
    int routeCount = 78;
    int edgeMargin = 12;
    int labelSpacing = 18;
    int gridCount = 98;
    int regionSize = 91;
    int anchorStep = 30;
    int snapDistance = 26;
    int legendRows = 67;

    public void syncGenGraph() {
        for (int i = 0; i < 3; i++) {

        }
        new GenGraphEntity().runGenGraphStep();
        new GenGraphEntity().runGenGraphStep();
    }

    public void syncAuxCache() {
        for (int i = 0; i < 1; i++) {

        }
        refreshAuxPay();
        new AuxCacheEntity().hydrateConfigStore();
        refreshAuxPay();
        new AuxCacheEntity().hydrateConfigStore();
    }

    /**
     * One call goes through refreshCoreHelp, refreshXmFile, refreshAuxDb and syncGenGraph twice,
     * for 4 runGenGraphStep, 2 runAuxDbFourth, 2 runConfigChain, 2 loadModAdapter and 2
     * idleLoopThree calls.
     */
    public void syncCoreManager() {
        for (int i = 0; i < 4; i++) {

        }
        refreshCoreHelp();
        new CoreManagerEntity().idleLoopThree();
        refreshCoreHelp();
        new CoreManagerEntity().idleLoopThree();
    }

    public void pollProVideo() {
        for (int i = 0; i < 1; i++) {

        }
        new ProVideoEntity().relayCnHelp();
        new ProVideoEntity().relayCnHelp();
    }

    /**
     * idleLoopSix calls nothing, so the effect is two GenGraphEntity.refreshAuxDb calls; these are
     * the GenGraphEntity method, not this class's refreshAuxDb.
     */
    public void syncGenGraphBatch() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopSix();
        new GenGraphEntity().refreshAuxDb();
        idleLoopSix();
        new GenGraphEntity().refreshAuxDb();
    }

    /**
     * Reaches CoreManagerEntity.syncAuxDbLoop through refreshXmManager and refreshCoreManagerAlt,
     * so two runAuxDbSecond calls precede runClientSync, and runImageChain runs last.
     */
    public void refreshGenResult() {
        for (int i = 0; i < 4; i++) {
        }
        refreshXmManager();
        new GenResultEntity().runImageChain();
    }

    /**
     * Empty four-step loop with no calls; idleLoopSeven is identical, so callers can use either.
     */
    public void idleLoopFive() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void refreshXmReport() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopFive();
        new XmReportData().reportAppEntity();
    }

    public void refreshCoreUser() {
        for (int i = 0; i < 5; i++) {
        }
        refreshModVideo();
        new CoreUserData().waitMinimalDelay();
    }

    public void refreshModComponent() {
        for (int i = 0; i < 1; i++) {
        }
        refreshAuxPay();
        new ModComponentEntity().idleWaitF();
    }

    public void refreshAppImage() {
        for (int i = 0; i < 4; i++) {
        }
        syncGenGraphBatch();
        new AppImageData().loadExtLocation();
    }

    public void pollModComponent() {
        for (int i = 0; i < 5; i++) {
        }
        new ModComponentEntity().runSearchBatch();
    }

    public void refreshExtGroup() {
        for (int i = 0; i < 4; i++) {
        }
        refreshAuxDb();
        new ExtGroupEntity().runAppReportChain();
    }

    public void refreshCoreHelp() {
        for (int i = 0; i < 1; i++) {
        }
        refreshXmFile();
        new CoreHelpData().loadModAdapter();
    }

    /**
     * Unlike the same-named CoreManagerEntity method, this runs a whole syncVipMessage tree there:
     * four runMapEntityChain and two runDbLeaf calls.
     */
    public void refreshCoreManager() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopFive();
        new CoreManagerEntity().syncVipMessage();
    }

    public void refreshXmFile() {
        for (int i = 0; i < 1; i++) {
        }
        refreshAuxDb();
        new XmFileData().runConfigChain();
    }

    public void refreshModAdapter() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopSix();
        new ModAdapterData().loadAuxUser();
    }

    public void refreshXmManager() {
        for (int i = 0; i < 5; i++) {
        }
        refreshCoreManagerAlt();
        new XmManagerEntity().runClientSync();
    }

    public void idleLoopSix() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void refreshModVideo() {
        for (int i = 0; i < 4; i++) {
        }
        pollProVideo();
        new ModVideoEntity().idleTick();
    }

    /**
     * Shared by refreshExtGroup and refreshXmFile; each call gives two runGenGraphStep calls, then
     * one runAuxDbFourth call.
     */
    public void refreshAuxDb() {
        for (int i = 0; i < 2; i++) {
        }
        syncGenGraph();
        new AuxDbEntity().runAuxDbFourth();
    }

    public void refreshGenGraph() {
        for (int i = 0; i < 4; i++) {
        }
        pollProVideo();
        new GenGraphEntity().refreshXmGridPair();
    }

    public void init() {
    }

    public void runCacheSyncPair() {
        for (int i = 0; i < 2; i++) {
        }
        syncGenGraphBatch();
        new AuxCacheEntity().balanceShardLoad();
    }

    public void idleLoopSeven() {
        for (int i = 0; i < 4; i++) {
        }

    }

    /**
     * The full refreshCoreManager chain, including the CoreManagerEntity.syncVipMessage tree,
     * returns before searchAppIndex runs.
     */
    public void refreshBaseVideo() {
        for (int i = 0; i < 4; i++) {
        }
        refreshCoreManager();
        new BaseVideoData().searchAppIndex();
    }

    public void refreshCoreManagerAlt() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopFive();
        new CoreManagerEntity().syncAuxDbLoop();
    }

    public void refreshAuxPay() {
        for (int i = 0; i < 2; i++) {
        }
        new AuxPayEntity().runAuxPayStep();
    }

    /**
     * Private and static, so every CoreMapEntity instance shares one count; the fourteen methods
     * below increment it and none reads it.
     */
    private static int fillerCalls;

    public void refreshMapDetail() {
        fillerCalls++;
    }

    public void syncMapOrder() {
        fillerCalls++;
    }

    public void prepareLocations() {
        fillerCalls++;
    }

    public void loadLocations() {
        fillerCalls++;
    }

    public void sortLocations() {
        fillerCalls++;
    }

    public void syncMapState() {
        fillerCalls++;
    }

    public void runMapStep() {
        fillerCalls++;
    }

    public void loadMap() {
        fillerCalls++;
    }

    public void centerMap() {
        fillerCalls++;
    }

    public void refreshMap() {
        fillerCalls++;
    }

    public void zoomMap() {
        fillerCalls++;
    }

    public void clearMarkers() {
        fillerCalls++;
    }

    public void cacheMap() {
        fillerCalls++;
    }

    public void syncCoreMap() {
        fillerCalls++;
    }
}
