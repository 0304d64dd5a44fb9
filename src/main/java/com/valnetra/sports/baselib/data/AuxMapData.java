/*
 * Map-related integer settings plus chains of methods in which each one runs one or two of this
 * class's other methods and then a method on a new object of another class in the package. The
 * deepest chain starts at syncAuthState, which reaches syncResultState and then syncMediaState,
 * and many methods build on it, so call counts multiply. Within this class the chains never loop
 * back to their start. The last three public methods only add to callSteps.
 */
package com.valnetra.sports.baselib.data;

public class AuxMapData {
    int zoomLevel = 34;
    int zoomLimit = 85;
    int panOffset = 38;
    int panStep = 71;
    int tileWidth = 78;
    int tileHeight = 92;
    int gridRows = 78;
    int gridCols = 4;
    int cellSize = 29;
    int cellLimit = 85;

    /**
     * Each round runs syncResultState, which runs syncMediaState and so runChatStep, then
     * runMainResult, then runAuthChain. There are two rounds, so one call makes two of each.
     */
    public void syncAuthState() {
        for (int i = 0; i < 1; i++) { }
        syncResultState();
        new GenAuthEntity().runAuthChain();
        syncResultState();
        new GenAuthEntity().runAuthChain();
    }

    public void warmUpMap() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * This gives two flushChatState calls and therefore two syncAuthState calls, with a
     * notifyChainA call on a new ProExtensionData after each.
     */
    public void flushExtensionMap() {
        for (int i = 0; i < 2; i++) { }
        flushChatState();
        new ProExtensionData().notifyChainA();
        flushChatState();
        new ProExtensionData().notifyChainA();
    }

    public void syncResultState() {
        for (int i = 0; i < 4; i++) { }
        syncMediaState();
        new GenResultData().runMainResult();
    }

    public void warmUpMediaLoop() {
        for (int i = 0; i < 2; i++) { }
    }

    public void syncBrowserState() {
        for (int i = 0; i < 1; i++) { }
        warmUpChatLoop();
        new ProChatData().refreshMatchPass();
    }

    public void flushProMainChain() {
        for (int i = 0; i < 2; i++) { }
        flushMessageChain();
        new ProMainEntity().refreshSqlCache();
    }

    public void refreshBaseAppCaches() {
        for (int i = 0; i < 1; i++) { }
        syncGenResults();
        new BaseAppData().resultBuild();
        syncGenResults();
        new BaseAppData().resultBuild();
    }

    public void refreshBrowserCaches() {
        for (int i = 0; i < 5; i++) { }
        syncBrowserState();
        new ModBrowserData().syncMatchUnit();
        syncBrowserState();
        new ModBrowserData().syncMatchUnit();
    }

    public void warmUpMapTail() {
        for (int i = 0; i < 4; i++) { }
    }

    public void flushAppChain() {
        for (int i = 0; i < 4; i++) { }
        syncSettingState();
        new ExtMessageData().spinWaitLong();
    }

    public void syncMediaState() {
        for (int i = 0; i < 2; i++) { }
        warmUpMediaLoop();
        new GenMediaEntity().runChatStep();
    }

    public void warmUpMessageLoop() {
        for (int i = 0; i < 3; i++) { }
    }

    public void flushBrowserChain() {
        for (int i = 0; i < 3; i++) { }
        warmUpMessageLoop();
        new ModBrowserData().syncExtensionMap();
    }

    public void refreshAuthOwner() {
        for (int i = 0; i < 5; i++) { }
        syncSettingState();
        new GenAuthEntity().runMediaAuth();
        syncSettingState();
        new GenAuthEntity().runMediaAuth();
    }

    public void refreshSearchEntities() {
        for (int i = 0; i < 3; i++) { }
        flushMessageChain();
        new BaseSearchEntity().runSearchStageE();
        flushMessageChain();
        new BaseSearchEntity().runSearchStageE();
    }

    public void flushStyleChain() {
        for (int i = 0; i < 3; i++) { }
        flushMessageChain();
        new ExtStyleData().runExtStyleChain();
    }

    public void loopReportSync() {
        for (int i = 0; i < 1; i++) { }
        new GenReportEntity().runSearchExtensionPass();
    }

    /**
     * One call here runs one syncResultState and one runMapResult, so callers that repeat it, such
     * as refreshReportCaches and refreshBaseAppCaches, double both.
     */
    public void syncGenResults() {
        for (int i = 0; i < 5; i++) { }
        syncResultState();
        new GenResultData().runMapResult();
    }

    public void flushLayoutChain() {
        for (int i = 0; i < 3; i++) { }
        flushStyleChain();
        new ProLayoutEntity().refreshModuleDataLayout();
    }

    public void flushAppEntities() {
        for (int i = 0; i < 4; i++) { }
        flushAppChain();
        new ProAppEntity().syncSqlChain();
        flushAppChain();
        new ProAppEntity().syncSqlChain();
    }

    public void flushOrderEntries() {
        for (int i = 0; i < 4; i++) { }
        flushStyleChain();
        new AppOrderData().refreshOrderCache();
    }

    public void init() { }

    /**
     * There are two rounds, which give two runChatStep, two runMainResult, two runMapResult and
     * two runResultPass calls.
     */
    public void refreshReportCaches() {
        for (int i = 0; i < 5; i++) { }
        syncGenResults();
        new GenReportEntity().runResultPass();
        syncGenResults();
        new GenReportEntity().runResultPass();
    }

    /**
     * flushAppEntities runs flushAppChain twice, so this reaches two refreshImageData, two
     * spinWaitLong and two syncSqlChain calls before refreshReportChain.
     */
    public void flushProAppChain() {
        for (int i = 0; i < 3; i++) { }
        flushAppEntities();
        new ProAppEntity().refreshReportChain();
    }

    public void syncSettingState() {
        for (int i = 0; i < 1; i++) { }
        warmUpSettingLoop();
        new ProSettingData().refreshImageData();
    }

    /**
     * There are two rounds, which give two syncExtensionMap calls and two refreshAppDataLayout
     * calls, with a message warm-up before each syncExtensionMap.
     */
    public void refreshLayoutCaches() {
        for (int i = 0; i < 1; i++) { }
        flushBrowserChain();
        new ProLayoutEntity().refreshAppDataLayout();
        flushBrowserChain();
        new ProLayoutEntity().refreshAppDataLayout();
    }

    public void warmUpChatLoop() {
        for (int i = 0; i < 1; i++) { }
    }

    public void syncMatchState() {
        for (int i = 0; i < 2; i++) { }
        syncPrivacyState();
        new AppMatchEntity().refreshLayout();
    }

    /**
     * Counts multiply along this chain: two flushExtensionMap calls give four flushChatState
     * calls, hence four syncAuthState calls and eight each of runChatStep, runMainResult and
     * runAuthChain, along with four refreshImageTwice, four notifyChainA and two spinWaitShort
     * calls.
     */
    public void refreshImageCaches() {
        for (int i = 0; i < 3; i++) { }
        flushExtensionMap();
        new ExtImageData().spinWaitShort();
        flushExtensionMap();
        new ExtImageData().spinWaitShort();
    }

    public void flushSqlChain() {
        for (int i = 0; i < 2; i++) { }
        flushMessageChain();
        new AuxSqlData().mergeSettings();
    }

    public void syncProfileState() {
        for (int i = 0; i < 1; i++) { }
        syncBrowserState();
        new AppProfileEntity().runBaseChain();
    }

    public void syncNotifyState() {
        for (int i = 0; i < 4; i++) { }
        syncGenResults();
        new XmNotifyEntity().idleLoopFiveA();
    }

    public void warmUpSettingLoop() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * This is the only chain here with no helper of its own; it calls two separate ProChatData
     * objects one after the other.
     */
    public void flushChatLoop() {
        for (int i = 0; i < 3; i++) { }
        new ProChatData().refreshExtensionTwice();
        new ProChatData().refreshExtensionTwice();
    }

    public void flushChatState() {
        for (int i = 0; i < 3; i++) { }
        syncAuthState();
        new ProChatData().refreshImageTwice();
    }

    /**
     * The two rounds give two runMediaAlt calls. flushStyleChain, flushSqlChain and
     * flushProMainChain each add one call on top of this, and refreshSearchEntities runs it twice,
     * which makes four runMediaAlt calls.
     */
    public void flushMessageChain() {
        for (int i = 0; i < 2; i++) { }
        warmUpMessageLoop();
        new ExtMessageData().runMediaAlt();
        warmUpMessageLoop();
        new ExtMessageData().runMediaAlt();
    }

    /**
     * Two syncAuthState rounds give four each of runChatStep, runMainResult and runAuthChain, plus
     * two pushReports calls. syncMatchState wraps all of this once and then adds refreshLayout.
     */
    public void syncPrivacyState() {
        for (int i = 0; i < 1; i++) { }
        syncAuthState();
        new AuxPrivacyEntity().pushReports();
        syncAuthState();
        new AuxPrivacyEntity().pushReports();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * These three methods only add one to callSteps; the count starts at 0 for each new instance
     * and is never reset.
     */
    public void loadMapEntries() {
        callSteps++;
    }

    public void runMapTask() {
        callSteps++;
    }

    public void syncMapState() {
        callSteps++;
    }
}
