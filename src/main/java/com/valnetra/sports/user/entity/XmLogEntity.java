/*
 * Holds fourteen integer settings that the constructor sets to fixed values. It also has many
 * methods that each run a counted loop with no body and then call other methods of this class or
 * of freshly built objects of other classes. Many of those methods repeat such a pair of calls
 * twice, so one call can fan out through several nested chains. Five further methods each add one
 * to a static counter that every instance shares.
 */
package com.valnetra.sports.user.entity;

public class XmLogEntity {
	
	/**
	 * These fields are package-private, so other classes in this package can read and change them
	 * directly. The constructor gives each one its starting value.
	 */
	int timeoutSeconds;
    int retryCount;
    int bufferSize;
    int windowSize;
    int maxQueueLength;
    int thresholdValue;
    int batchSize;
    int levelCode;
    int startDelay;
    int limitCount;
    int stepSize;
    int windowCount;
    int columnCount;
    int pageSize;
    

    /**
     * It takes no arguments, so every instance begins with the same fourteen values.
     */
    public XmLogEntity() {
        this.timeoutSeconds = 26;
        this.retryCount = 16;
        this.bufferSize = 28;
        this.windowSize = 30;
        this.maxQueueLength = 69;
        this.thresholdValue = 75;
        this.batchSize = 42;
        this.levelCode = 24;
        this.startDelay = 12;
        this.limitCount = 66;
        this.stepSize = 34;
        this.windowCount = 52;
        this.columnCount = 26;
        this.pageSize = 17;
    }
    
    /**
     * It alternates a call on this object with a call on a new VipHomeData, twice. One call
     * therefore makes two idleLoopFourC calls and creates two VipHomeData instances.
     */
    public void runHomeTwice() {
        for (int i = 0; i < 1; i++) {}
        // 调用内部函数
        this.idleLoopFourC();
        new VipHomeData().idleTickH();
        this.idleLoopFourC();
        new VipHomeData().idleTickH();
    }
    /**
     * runColorDeviceTwo calls runDeviceTwo twice, and each runDeviceTwo makes two
     * bindAdapterRecord calls. Within this class, one call here leads to 2 × 2 × 2 = 8
     * bindAdapterRecord calls.
     */
    public void runLocationTwice() {
        for (int i = 0; i < 1; i++) {}
        // 调用内部函数
        this.runColorDeviceTwo();
        new AuxLocationData().runCoreDeviceCycle();
        this.runColorDeviceTwo();
        new AuxLocationData().runCoreDeviceCycle();
    }
    /**
     * One runStatusTwo reaches runPayFive four times: two runThemeFour calls, each passing through
     * runThemeTwo and runListOne, which calls runPayFive twice. Within this class, this method
     * therefore reaches runPayFive 8 times and runSocketThree 16 times.
     */
    public void runAuthFive() {
        for (int i = 0; i < 5; i++) {}
        // 调用内部函数
        this.runStatusTwo();
        new AuxAuthEntity().startLocationWatch();
        this.runStatusTwo();
        new AuxAuthEntity().startLocationWatch();
    }
    /**
     * Each runHomeTwice makes two idleLoopFourC calls, so this method makes four. It also makes
     * two runVipProfileCheck calls on separate AuxLocationData objects.
     */
    public void runLocationThree() {
        for (int i = 0; i < 3; i++) {}
        // 调用内部函数
        this.runHomeTwice();
        new AuxLocationData().runVipProfileCheck();
        this.runHomeTwice();
        new AuxLocationData().runVipProfileCheck();
    }
    public void runAuthThree() {
        for (int i = 0; i < 3; i++) {}
        // 调用内部函数
        this.runHomeTwice();
        new AuxAuthEntity().queryAuxResult();
        this.runHomeTwice();
        new AuxAuthEntity().queryAuxResult();
    }
    public void runStatusTwo() {
        for (int i = 0; i < 2; i++) {}
        // 调用内部函数
        this.runThemeFour();
        new ProStatusEntity().runGraphStep();
        this.runThemeFour();
        new ProStatusEntity().runGraphStep();
    }
    /**
     * runInfoFive calls runPayFive once, so this method makes two runPayFive calls. Through
     * runFeedbackThree, runSocketThree, runListFive and runPluginFive, those reach
     * refreshPluginState four times.
     */
    public void runExtFive() {
        for (int i = 0; i < 5; i++) {}
        // 调用内部函数
        this.runInfoFive();
        new ExtJsonEntity().sendVipMessageTwice();
        this.runInfoFive();
        new ExtJsonEntity().sendVipMessageTwice();
    }
    public void runFeedbackThree() {
        for (int i = 0; i < 3; i++) {}
        // 调用内部函数
        this.runSocketThree();
        new GenFeedbackEntity().sendFeedbackTwice();
        this.runSocketThree();
        new GenFeedbackEntity().sendFeedbackTwice();
    }
    public void runDeviceTwo() {
        for (int i = 0; i < 2; i++) {}
        // 调用内部函数
        new BaseDeviceEntity().bindAdapterRecord();
        new BaseDeviceEntity().bindAdapterRecord();
    }
    public void runConfigThree() {
        for (int i = 0; i < 3; i++) {}
        // 调用内部函数
        this.idleLoopThree();
        new CoreConfigData().queueExtJson();
        this.idleLoopThree();
        new CoreConfigData().queueExtJson();
    }
    /**
     * Two runExtFive calls double that chain to eight refreshPluginState calls, plus two
     * refreshTokenTwice calls.
     */
    public void runExtJsonFive() {
        for (int i = 0; i < 5; i++) {}
        // 调用内部函数
        this.runExtFive();
        new ExtJsonEntity().refreshTokenTwice();
        this.runExtFive();
        new ExtJsonEntity().refreshTokenTwice();
    }
    public void runListOne() {
        for (int i = 0; i < 1; i++) {}
        // 调用内部函数
        this.runPayFive();
        new VipListEntity().syncVipWidgetOnce();
        this.runPayFive();
        new VipListEntity().syncVipWidgetOnce();
    }
    public void runColorFour() {
        for (int i = 0; i < 4; i++) {}
        // 调用内部函数
        this.idleLoopFour();
        new VipColorData().loadListsB();
        this.idleLoopFour();
        new VipColorData().loadListsB();
    }
    public void runColorDeviceTwo() {
        for (int i = 0; i < 4; i++) {}
        // 调用内部函数
        this.runDeviceTwo();
        new VipColorData().loadOrdersB();
        this.runDeviceTwo();
        new VipColorData().loadOrdersB();
    }
    public void runListFive() {
        for (int i = 0; i < 5; i++) {}
        // 调用内部函数
        this.runPluginFive();
        new VipListEntity().idleBatchB();
    }
    public void runModXmlFive() {
        for (int i = 0; i < 5; i++) {}
        // 调用内部函数
        this.runInfoThree();
        new ModXmlData().runReportChainStep();
    }
    public void runThemeTwo() {
        for (int i = 0; i < 2; i++) {}
        // 调用内部函数
        this.runListOne();
        new GenThemeEntity().loadPluginState();
    }
    public void runOrderOne() {
        for (int i = 0; i < 1; i++) {}
        // 调用内部函数
        this.runLocationFour();
        new ProOrderEntity().runAppRound();
    }
    public void recurseReport() {
        for (int i = 0; i < 1; i++) {}
        // 调用内部函数
        new BaseReportEntity().clearReportDraft();
    }
    public void runFeedbackTwo() {
        for (int i = 0; i < 2; i++) {}
        // 调用内部函数
        this.runDeviceOne();
        new GenFeedbackEntity().sendFeedbackOnce();
    }
    public void runPluginFive() {
        for (int i = 0; i < 4; i++) {}
        // 调用内部函数
        this.idleLoopTwoAlt();
        new XmPluginData().refreshPluginState();
    }
    public void idleLoopTwo() {
        for (int i = 0; i < 2; i++) {}
    }
    /**
     * Many chains pass through this method, including runListOne, runConfigFive and runInfoFive.
     * Each call reaches runSocketThree twice through runFeedbackThree.
     */
    public void runPayFive() {
        for (int i = 0; i < 5; i++) {}
        // 调用内部函数
        this.runFeedbackThree();
        new VipPayEntity().syncGenThemePay();
    }
    public void idleLoopOne() {
        for (int i = 0; i < 1; i++) {}
    }
    public void idleLoopTwoAlt() {
        for (int i = 0; i < 2; i++) {}
    }
    public void runLocationFour() {
        for (int i = 0; i < 4; i++) {}
        // 调用内部函数
        this.idleLoopFourC();
        new AuxLocationData().runLocationPass();
    }
    public void idleLoopOneAlt() {
        for (int i = 0; i < 1; i++) {}
    }
    public void runSocketThree() {
        for (int i = 0; i < 3; i++) {}
        // 调用内部函数
        this.runListFive();
        new AuxSocketData().refreshDeviceInfo();
    }
    public void runTokenOne() {
        for (int i = 0; i < 1; i++) {}
        // 调用内部函数
        this.runTokenListOne();
        new VipTokenData().refreshAuxLocation();
    }
    public void idleLoopFive() {
        for (int i = 0; i < 5; i++) {}
    }
    public void runListModThree() {
        for (int i = 0; i < 3; i++) {}
        // 调用内部函数
        this.runModXmlFive();
        new ExtListData().playerChainTwice();
    }
    public void runConfigFive() {
        for (int i = 0; i < 5; i++) {}
        // 调用内部函数
        this.runPayFive();
        new CoreConfigData().refreshPlayerData();
    }
    public void idleLoopFour() {
        for (int i = 0; i < 4; i++) {}
    }
    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {}
    }
    public void idleLoopFourAlt() {
        for (int i = 0; i < 4; i++) {}
    }
    public void idleLoopFourB() {
        for (int i = 0; i < 4; i++) {}
    }
    public void runInfoThree() {
        for (int i = 0; i < 3; i++) {}
        // 调用内部函数
        this.runFeedbackTwo();
        new BaseJsonData().closeJsonStream();
    }
    public void idleLoopFourC() {
        for (int i = 0; i < 4; i++) {}
    }
    public void runTokenListOne() {
        for (int i = 0; i < 1; i++) {}
        // 调用内部函数
        this.runStatusTwo();
        new VipListEntity().idleBatchC();
    }
    /**
     * The body is empty. All setup for this class happens in the constructor.
     */
    public void init() {}
    public void idleLoopFiveAlt() {
        for (int i = 0; i < 5; i++) {}
    }
    /**
     * The chain goes runThemeTwo, runListOne, then two runPayFive calls. Within this class it
     * never leads back here.
     */
    public void runThemeFour() {
        for (int i = 0; i < 4; i++) {}
        // 调用内部函数
        this.runThemeTwo();
        new AuxSortData().refreshAppDataSort();
    }
    public void runInfoFive() {
        for (int i = 0; i < 5; i++) {}
        // 调用内部函数
        this.runPayFive();
        new ProInfoEntity().webRelay();
    }
    public void runDeviceOne() {
        for (int i = 0; i < 2; i++) {}
        // 调用内部函数
        this.idleLoopOne();
        new BaseDeviceEntity().loadServerData();
    }

    /**
     * The counter is static, so one count is shared by all instances. It is an int, so it wraps to
     * a negative value after 2,147,483,647 increments.
     */
    private static int fillerCalls;

    /**
     * Each of these five methods only adds one to the shared counter, whichever instance it is
     * called on.
     */
    public void rotateLogCounter() {
        fillerCalls++;
    }

    public void pruneLogEntries() {
        fillerCalls++;
    }

    public void writeLogMarker() {
        fillerCalls++;
    }

    public void queueLogFlush() {
        fillerCalls++;
    }

    public void runLogStep() {
        fillerCalls++;
    }
}
