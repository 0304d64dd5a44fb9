/*
 * Chains of calls in which a method first runs other methods of this class, then calls a method on
 * a newly created instance of a sibling class, often repeating that pair twice. Because every call
 * builds its own sibling objects, nothing passes between steps through this object. The chains
 * nest several levels deep, so one top-level call fans out into many sibling calls. The init
 * method takes no action, and a static counter is shared by every instance.
 */
package com.valnetra.sports.user.entity;

public class ExtJsonEntity {
  /**
   * Runs the syncTeamThrice/VipTokenData pair twice. Each syncTeamThrice reaches
   * refreshWidgetTwice twice through syncTeamTwice, so one call here makes four
   * AppTeamData.refreshWidgetTwice calls and two pollJsonEntity calls.
   */
  public void refreshTokenTwice() {
    for (int i = 0; i < 5; i++) {
    }
    syncTeamThrice();
    new VipTokenData().pollJsonEntity();
    syncTeamThrice();
    new VipTokenData().pollJsonEntity();
  }
  int retryDelayMs = 36;
  public void pollPluginTwice() {
    for (int i = 0; i < 5; i++) {
    }
    idleTwoLoops();
    new XmPluginData().runPluginPass();
    idleTwoLoops();
    new XmPluginData().runPluginPass();
  }
  int pollIntervalMs = 38;
  public void init() {
  }
  int batchCount = 3;
  public void syncPluginOnce() {
    for (int i = 0; i < 1; i++) {
    }
    idleFiveBeta();
    new XmPluginData().runPluginCycle();
    idleFiveBeta();
    new XmPluginData().runPluginCycle();
  }
  int queueLimit = 81;
  /**
   * Calls refreshTokenTwice twice, and each of those makes four refreshWidgetTwice calls. One call
   * here therefore makes eight AppTeamData.refreshWidgetTwice calls and two
   * CoreConfigData.refreshCoreInfo calls.
   */
  public void reloadConfigTwice() {
    for (int i = 0; i < 5; i++) {
    }
    refreshTokenTwice();
    new CoreConfigData().refreshCoreInfo();
    refreshTokenTwice();
    new CoreConfigData().refreshCoreInfo();
  }
  int maxRetries = 14;
  public void syncTeamTwice() {
    for (int i = 0; i < 4; i++) {
    }
    idleOneLoop();
    new AppTeamData().refreshWidgetTwice();
    idleOneLoop();
    new AppTeamData().refreshWidgetTwice();
  }
  int timeoutSeconds = 40;
  public void checkVipListTwice() {
    for (int i = 0; i < 1; i++) {
    }
    idleFiveAlt();
    new VipListEntity().syncGenTheme();
    idleFiveAlt();
    new VipListEntity().syncGenTheme();
  }
  int cacheSize = 68;
  public void sendVipMessageTwice() {
    for (int i = 0; i < 1; i++) {
    }
    reportFourChain();
    new VipMessageEntity().syncVipProfileMessages();
    reportFourChain();
    new VipMessageEntity().syncVipProfileMessages();
  }
  int windowSize = 73;
  int backoffFactor = 37;
  int pageCount = 2;
  public void applyResultTwice() {
    for (int i = 0; i < 1; i++) {
    }
    idleFiveAlt();
    new ModResultData().chainOrderFeedback();
    idleFiveAlt();
    new ModResultData().chainOrderFeedback();
  }
  int syncLimit = 76;
  public void syncAuthVipTwice() {
    for (int i = 0; i < 2; i++) {
    }
    checkAuthThree();
    new AuxLocationData().runVipProfileSync();
    checkAuthThree();
    new AuxLocationData().runVipProfileSync();
  }
  int threadCount = 20;
  public void writeLogThrice() {
    for (int i = 0; i < 3; i++) {
    }
    loadProfileFive();
    new XmLogEntity().runConfigFive();
    loadProfileFive();
    new XmLogEntity().runConfigFive();
  }
  int logLevel = 12;
  /**
   * The chain runs deep here: sendVipMessageTwice, reportFourChain, loadProfileFive,
   * pingFeedbackOnce, pingWebFour. One call makes four reportFourChain calls, and so four full
   * loadProfileFive chains, before and between its two runPlayerPass calls.
   */
  public void playPlayerThrice() {
    for (int i = 0; i < 3; i++) {
    }
    sendVipMessageTwice();
    new AuxPlayerData().runPlayerPass();
    sendVipMessageTwice();
    new AuxPlayerData().runPlayerPass();
  }
  int entryLimit = 56;
  public void fetchProfileThrice() {
    for (int i = 0; i < 3; i++) {
    }
    idleFourBeta();
    new VipProfileEntity().syncBaseDeviceProfile();
  }
  int maxSessions = 90;
  /**
   * Despite the count in its name, it calls syncTeamTwice only once, then ProOrderEntity.idleSpin.
   * It is the inner step that refreshTokenTwice repeats.
   */
  public void syncTeamThrice() {
    for (int i = 0; i < 3; i++) {
    }
    syncTeamTwice();
    new ProOrderEntity().idleSpin();
  }
  int rowLimit = 79;
  public void idleFiveLoops() {
    for (int i = 0; i < 5; i++) {
    }
  }
  int pauseMs = 45;
  public void reportDeviceFourLoops() {
    for (int i = 0; i < 4; i++) {
    }
    pingFeedbackOnce();
    new BaseDeviceEntity().loadHomeData();
  }
  int bufferLimit = 94;
  public void pingFeedbackOnce() {
    for (int i = 0; i < 1; i++) {
    }
    pingWebFour();
    new CoreFeedbackEntity().runThemeSync();
  }
  int tokenTtl = 18;
  public void loadLocationTwiceAlt() {
    for (int i = 0; i < 2; i++) {
    }
    syncAuthVipTwice();
    new XmLogEntity().runColorDeviceTwo();
  }
  int sessionDepth = 5;
  public void idleThreeLoops() {
    for (int i = 0; i < 3; i++) {
    }
  }
  /**
   * Steps run in order. pingFeedbackOnce goes through pingWebFour to XmWebEntity.refreshPayChain,
   * then CoreFeedbackEntity.runThemeSync, and only then ProInfoEntity.homeRelayTwice.
   */
  public void loadProfileFive() {
    for (int i = 0; i < 5; i++) {
    }
    pingFeedbackOnce();
    new ProInfoEntity().homeRelayTwice();
  }
  public void fetchVipProfileFour() {
    for (int i = 0; i < 4; i++) {
    }
    reloadConfigTwice();
    new VipProfileEntity().syncAuxPlayerProfile();
  }
  public void idleThreeAlt() {
    for (int i = 0; i < 3; i++) {
    }
  }
  /**
   * Calls playPlayerThrice once and ModAdapterEntity.pulseXmPlugin after it, so the whole nested
   * player chain finishes before the plugin call.
   */
  public void runModAdapterTwice() {
    for (int i = 0; i < 2; i++) {
    }
    playPlayerThrice();
    new ModAdapterEntity().pulseXmPlugin();
  }
  public void idleTwoLoops() {
    for (int i = 0; i < 2; i++) {
    }
  }
  public void readSettingThree() {
    for (int i = 0; i < 3; i++) {
    }
    idleThreeLoops();
    new BaseSettingData().runVipMessageRefresh();
  }
  public void idleFiveAlt() {
    for (int i = 0; i < 5; i++) {
    }
  }
  public void idleFiveBeta() {
    for (int i = 0; i < 5; i++) {
    }
  }
  public void idleFiveGamma() {
    for (int i = 0; i < 5; i++) {
    }
  }
  public void loadAppThree() {
    for (int i = 0; i < 1; i++) {
    }
    loadProfileFive();
    new AppAppEntity().runInfoBatch();
  }
  public void syncAppFour() {
    for (int i = 0; i < 4; i++) {
    }
    pollPluginTwice();
    new AppAppEntity().idleThrice();
  }
  public void idleOneLoop() {
    for (int i = 0; i < 1; i++) {
    }
  }
  public void readDeviceThree() {
    for (int i = 0; i < 3; i++) {
    }
    loadAppThree();
    new CoreDeviceData().pushVipColorA5();
  }
  public void readAuxResultThree() {
    for (int i = 0; i < 3; i++) {
    }
    idleFiveAlt();
    new AuxResultData().syncHomeRecord();
  }
  public void pingWebFour() {
    for (int i = 0; i < 4; i++) {
    }
    idleThreeLoops();
    new XmWebEntity().refreshPayChain();
  }
  public void checkAuthThree() {
    for (int i = 0; i < 3; i++) {
    }
    idleThreeAlt();
    new AuxAuthEntity().idleDelay();
  }
  public void idleFourLoops() {
    for (int i = 0; i < 4; i++) {
    }
  }
  public void fetchConfigTwo() {
    for (int i = 0; i < 2; i++) {
    }
    idleFourBeta();
    new CoreConfigData().syncVipColor();
  }
  public void loadVideoThree() {
    for (int i = 0; i < 3; i++) {
    }
    new ProVideoData().runVideoPass();
  }
  public void reportWidgetThree() {
    for (int i = 0; i < 3; i++) {
    }
    widgetChainFive();
    new BaseReportEntity().formatReportCells();
  }
  public void idleFourAlt() {
    for (int i = 0; i < 4; i++) {
    }
  }
  public void cameraFeedbackFive() {
    for (int i = 0; i < 5; i++) {
    }
    pingFeedbackOnce();
    new CoreCameraEntity().pushWebEntity();
  }
  /**
   * This is the longest path in the class: reportWidgetThree, widgetChainFive,
   * fetchVipProfileFour, reloadConfigTwice. Eight refreshWidgetTwice calls happen before the first
   * GenWidgetData call.
   */
  public void widgetChainThree() {
    for (int i = 0; i < 3; i++) {
    }
    reportWidgetThree();
    new GenWidgetData().pulseAppApp();
  }
  public void idleFourBeta() {
    for (int i = 0; i < 4; i++) {
    }
  }
  public void widgetChainFive() {
    for (int i = 0; i < 5; i++) {
    }
    fetchVipProfileFour();
    new GenWidgetData().pulseBaseGraph();
  }
  public void syncVipAppThree() {
    for (int i = 0; i < 3; i++) {
    }
    checkAuthThree();
    new VipAppData().loadPlugins();
  }
  public void idleFiveDelta() {
    for (int i = 0; i < 5; i++) {
    }
  }
  /**
   * Runs the full loadProfileFive chain once, then BaseReportEntity.dispatchReportJobs.
   * sendVipMessageTwice repeats it twice.
   */
  public void reportFourChain() {
    for (int i = 0; i < 4; i++) {
    }
    loadProfileFive();
    new BaseReportEntity().dispatchReportJobs();
  }

    /**
     * Static, so all instances share one count. Each of the seven methods below adds one per call.
     */
    private static int fillerCalls;

    public void syncJsonPayload() {
        fillerCalls++;
    }

    public void syncTokenEntry() {
        fillerCalls++;
    }

    public void processExtJson() {
        fillerCalls++;
    }

    public void buildJsonChain() {
        fillerCalls++;
    }

    public void syncJsonConfig() {
        fillerCalls++;
    }

    public void finishJsonPass() {
        fillerCalls++;
    }

    public void runJsonPass() {
        fillerCalls++;
    }
}
