/*
 * Chains of methods in which each one calls one or two of this class's other methods and then a
 * method on a new object of another class in the package. Within this class the chains never loop
 * back to their start: flushAppData, for example, reaches flushOrderChain, then flushManagerChain,
 * refreshManagerCaches and refreshLayoutEntries, in turn. Every outside object is created per call
 * and dropped afterwards. Only the last two public methods change instance state, by adding to
 * callSteps.
 */
package com.valnetra.sports.baselib.data;

public class AuxExtensionData {
    int tickDelay = 67;
    int scoreBias = 76;
    int scoreScale = 74;
    int rowCount = 67;
    int rowSpan = 32;
    int colCount = 42;
    int colSpan = 77;
    int weightPrimary = 83;
    int weightSecondary = 31;
    int levelIndex = 2;
    int levelLimit = 82;
    int offsetBase = 25;
    int offsetStep = 60;
    int cycleCount = 16;
    int cycleSpan = 11;
    int tickLimit = 80;

    public void syncGenReport() {
        for (int i = 0; i < 1; i++) { }
        syncResultCaches();
        new GenReportEntity().runReportPass();
    }

    public void warmUpBase() {
        for (int i = 0; i < 2; i++) { }
    }

    public void warmUpApp() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * Runs the whole flushOrderChain chain before its own syncBaseState call on a new BaseAppData.
     */
    public void flushAppData() {
        for (int i = 0; i < 5; i++) { }
        flushOrderChain();
        new BaseAppData().syncBaseState();
    }

    public void flushBaseQueue() {
        for (int i = 0; i < 4; i++) { }
        warmUpBase();
        new BaseAppData().syncBaseState();
    }

    /**
     * Counting through syncResultCaches, this gives two syncBaseState calls and two pollBuffer
     * calls before the single refreshBrowser call.
     */
    public void flushMainEntries() {
        for (int i = 0; i < 5; i++) { }
        syncResultCaches();
        new ProMainEntity().refreshBrowser();
    }

    public void refreshLayoutEntries() {
        for (int i = 0; i < 1; i++) { }
        new ProLayoutEntity().reloadProfileLayout();
    }

    public void flushExtensionChain() {
        for (int i = 0; i < 4; i++) { }
        flushMainEntries();
        new ProExtensionData().pingMessageTwice();
    }

    /**
     * There are two rounds, and each round runs flushBaseQueue, which calls warmUpBase and
     * syncBaseState, followed by pollBuffer. So one call here makes two syncBaseState calls and
     * two pollBuffer calls.
     */
    public void syncResultCaches() {
        for (int i = 0; i < 5; i++) { }
        flushBaseQueue();
        new ProResultEntity().pollBuffer();
        flushBaseQueue();
        new ProResultEntity().pollBuffer();
    }

    public void refreshSearchIndex() {
        for (int i = 0; i < 1; i++) { }
        flushOrderChain();
        new ProManagerData().syncSearchIndex();
    }

    public void rebuildOrderIndex() {
        for (int i = 0; i < 4; i++) { }
        warmUpOrder();
        new AppOrderData().refreshOrderManager();
    }

    public void syncChatData() {
        for (int i = 0; i < 1; i++) { }
        syncLayoutCaches();
        new ProChatData().spinImagePass();
    }

    public void warmUpIdle() {
        for (int i = 0; i < 1; i++) { }
    }

    public void flushManagerChain() {
        for (int i = 0; i < 2; i++) { }
        refreshManagerCaches();
        new ProExtensionData().notifyChainA();
    }

    /**
     * There are two rounds of flushBaseQueue followed by warmUpProCache, each on a new
     * AppLayoutEntity, so there are two syncBaseState calls in all.
     */
    public void syncLayoutCaches() {
        for (int i = 0; i < 3; i++) { }
        flushBaseQueue();
        new AppLayoutEntity().warmUpProCache();
        flushBaseQueue();
        new AppLayoutEntity().warmUpProCache();
    }

    public void flushIdleChain() {
        for (int i = 0; i < 5; i++) { }
        flushOrderChain();
        new BaseSearchEntity().emptyPassE();
    }

    public void refreshAppCaches() {
        for (int i = 0; i < 2; i++) { }
        warmUpApp();
        new ProAppEntity().syncSearchTwice();
        warmUpApp();
        new ProAppEntity().syncSearchTwice();
    }

    public void init() { }

    /**
     * refreshLayoutEntries and settingsState alternate twice, so this gives two
     * reloadProfileLayout calls and two settingsState calls.
     */
    public void refreshManagerCaches() {
        for (int i = 0; i < 3; i++) { }
        refreshLayoutEntries();
        new ProManagerData().settingsState();
        refreshLayoutEntries();
        new ProManagerData().settingsState();
    }

    /**
     * One call reaches two reloadProfileLayout calls and two settingsState calls through
     * flushManagerChain, then one notifyChainA call, and ends with refreshOrderAuthData.
     */
    public void flushOrderChain() {
        for (int i = 0; i < 3; i++) { }
        flushManagerChain();
        new AppOrderData().refreshOrderAuthData();
    }

    public void warmUpOrder() {
        for (int i = 0; i < 1; i++) { }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these two methods adds one to callSteps and does nothing else; the count starts at 0
     * for each new instance and is never reset.
     */
    public void buildExtensionSignal() {
        callSteps++;
    }

    public void refreshExtensionStyle() {
        callSteps++;
    }
}
