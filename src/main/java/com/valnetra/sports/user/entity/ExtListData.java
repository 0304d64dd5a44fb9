/*
 * Call chains like those of ExtJsonEntity. Each method runs other methods of this class, then a
 * method on a fresh instance of a sibling class, sometimes repeating that pair. syncAuthFive is
 * the hub that several chains reach, and chainJsonOnce also drives ExtJsonEntity. Eight further
 * methods only bump a static counter shared by every instance.
 */
package com.valnetra.sports.user.entity;

public class ExtListData {
  public void pollWebTwice() {
    for (int i = 0; i < 3; i++) {
    }
    loopModXmlTwice();
    new XmWebEntity().refreshResultOnce();
    loopModXmlTwice();
    new XmWebEntity().refreshResultOnce();
  }
  /**
   * Each checkWebTwice makes two refreshResultPairB calls, so one call here makes four
   * XmWebEntity.refreshResultPairB and two AuxAuthEntity.pushProInfo calls.
   */
  public void syncAuthFive() {
    for (int i = 0; i < 5; i++) {
    }
    checkWebTwice();
    new AuxAuthEntity().pushProInfo();
    checkWebTwice();
    new AuxAuthEntity().pushProInfo();
  }
  public void init() {
  }
  public void syncThemeFour() {
    for (int i = 0; i < 4; i++) {
    }
    chainSocketFour();
    new GenThemeEntity().flushConfigPair();
    chainSocketFour();
    new GenThemeEntity().flushConfigPair();
  }
  int sliceWidth = 73;
  public void checkWebTwice() {
    for (int i = 0; i < 2; i++) {
    }
    chainAuxLocation();
    new XmWebEntity().refreshResultPairB();
    chainAuxLocation();
    new XmWebEntity().refreshResultPairB();
  }
  int sliceHeight = 66;
  public void chainJsonOnce() {
    for (int i = 0; i < 1; i++) {
    }
    // Runs syncAuthFive twice, giving eight refreshResultPairB and four pushProInfo calls. It also
    // runs ExtJsonEntity.pollPluginTwice twice, giving four XmPluginData.runPluginPass calls.
    syncAuthFive();
    new ExtJsonEntity().pollPluginTwice();
    syncAuthFive();
    new ExtJsonEntity().pollPluginTwice();
  }
  int rowCapacity = 87;
  /**
   * Each chainServerTwice makes one ProInfoEntity.idleLoopThree and one
   * VipServerData.syncServerCore call. syncThemeFour calls this twice, so one syncThemeFour yields
   * four of each.
   */
  public void chainSocketFour() {
    for (int i = 0; i < 4; i++) {
    }
    chainServerTwice();
    new AuxSocketData().idleThrice();
    chainServerTwice();
    new AuxSocketData().idleThrice();
  }
  int pageSize = 14;
  public void chainAuxLocation() {
    for (int i = 0; i < 5; i++) {
    }
  }
  int batchSize = 24;
  public void chainProfileOnce() {
    for (int i = 0; i < 1; i++) {
    }
    new ProInfoEntity().idleLoopThree();
  }
  int depthLevel = 1;
  int maxItems = 90;
  int listLimit = 88;
  public void loopModXmlTwice() {
    for (int i = 0; i < 2; i++) {
    }
    new ModXmlData().runFeedbackCycle();
  }
  int historyLimit = 72;
  int retryCount = 18;
  public void checkStatusThree() {
    for (int i = 0; i < 3; i++) {
    }
    syncAuthFive();
    new ProStatusEntity().runConfigChain();
  }
  public void chainServerTwice() {
    for (int i = 0; i < 2; i++) {
    }
    chainProfileOnce();
    new VipServerData().syncServerCore();
  }
  int visibleRows = 97;
  public void playerChainTwice() {
    for (int i = 0; i < 2; i++) {
    }
    appChainOnce();
    new AuxPlayerData().runPlayerCycle();
  }
  public void cameraChainOnce() {
    for (int i = 0; i < 1; i++) {
    }
    appChainOnce();
    new CoreCameraEntity().runCameraPass();
  }
  /**
   * playerChainTwice and cameraChainOnce both start here, so each runs a full syncAuthFive before
   * its own sibling call.
   */
  public void appChainOnce() {
    for (int i = 0; i < 1; i++) {
    }
    syncAuthFive();
    new AppAppEntity().runAppPass();
  }

    /**
     * One static count across all instances, incremented once per call by each of the eight
     * methods below.
     */
    private static int fillerCalls;

    public void syncGuideStatus() {
        fillerCalls++;
    }

    public void loadListData() {
        fillerCalls++;
    }

    public void syncListData() {
        fillerCalls++;
    }

    public void load() {
        fillerCalls++;
    }

    public void sort() {
        fillerCalls++;
    }

    public void filter() {
        fillerCalls++;
    }

    public void clear() {
        fillerCalls++;
    }

    public void rotateListTag() {
        fillerCalls++;
    }
}
