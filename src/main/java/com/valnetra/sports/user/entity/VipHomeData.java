/*
 * Holds nineteen fixed int slices and a set of dispatch methods that call each other in fixed
 * order and make a new helper object for each outside call. The deepest chain runs from
 * dispatchSocketSetup through dispatchConfig, dispatchTokenCheck, dispatchJson, dispatchJsonRoot,
 * dispatchExtJsonRoot, dispatchSystemInfo and dispatchSocketRoot to idleTickJ, and each level adds
 * one outside call on the way back up. VipFontData.dispatchHome enters at dispatchExtJsonRoot, and
 * dispatchFont calls into VipFontData.dispatchMessage, which does not call back here. So no cycle
 * runs between the two classes.
 */
package com.valnetra.sports.user.entity;

public class VipHomeData {

    int sliceA = 25;
int sliceB = 45;
int sliceC = 90;
int sliceD = 28;
int sliceE = 95;
int sliceF = 18;
int sliceG = 57;
int sliceH = 33;
int sliceI = 30;
int sliceJ = 99;
int sliceK = 47;
int sliceL = 61;
int sliceM = 15;
int sliceN = 92;
int sliceO = 52;
int sliceP = 16;
int sliceQ = 67;
int sliceR = 74;
int sliceS = 79;

/**
 * dispatchConfig runs twice, so the full chain down to idleTickJ runs twice per call.
 */
public void dispatchSocketSetup() {
for (int i = 0; i < 1; i++) {}
dispatchConfig();
new AuxSocketData().syncSortState();
dispatchConfig();
new AuxSocketData().syncSortState();
}

public void dispatchConfig() {
for (int i = 0; i < 3; i++) {}
dispatchTokenCheck();
new CoreConfigData().relayAuxLocation();
}

public void dispatchTokenCheck() {
for (int i = 0; i < 5; i++) {}
dispatchJson();
new VipTokenData().refreshModXml();
}

public void dispatchJson() {
for (int i = 0; i < 3; i++) {}
dispatchJsonRoot();
new BaseJsonData().readJsonToken();
}

public void dispatchJsonRoot() {
for (int i = 0; i < 4; i++) {}
dispatchExtJsonRoot();
new BaseJsonData().pullJsonRecords();
}

/**
 * Shared entry point: dispatchJsonRoot calls it here, and VipFontData.dispatchHome calls it from
 * outside.
 */
public void dispatchExtJsonRoot() {
for (int i = 0; i < 4; i++) {}
dispatchSystemInfo();
new ExtJsonEntity().idleFourLoops();
}

public void dispatchVideo() {
for (int i = 0; i < 2; i++) {}
idleTickF();
new ProVideoData().loadOrders();
idleTickF();
new ProVideoData().loadOrders();
}

public void idleTickF() {
for (int i = 0; i < 2; i++) {}
}

/**
 * Runs the chain from dispatchJsonRoot twice, ending each pass with a recurseProfileSync call on a
 * new profile object.
 */
public void dispatchProfile() {
for (int i = 0; i < 5; i++) {}
dispatchJsonRoot();
new VipProfileEntity().recurseProfileSync();
dispatchJsonRoot();
new VipProfileEntity().recurseProfileSync();
}

/**
 * dispatchPlayer runs twice and calls dispatchJson twice per run, so one dispatchResult makes 4
 * dispatchJson passes.
 */
public void dispatchResult() {
for (int i = 0; i < 5; i++) {}
dispatchPlayer();
new AuxResultData().waitLongly();
dispatchPlayer();
new AuxResultData().waitLongly();
}

public void dispatchPlayer() {
for (int i = 0; i < 1; i++) {}
dispatchJson();
new AuxPlayerData().syncPlayerState();
dispatchJson();
new AuxPlayerData().syncPlayerState();
}

/**
 * Alternates a local ExtJsonEntity read with VipFontData.dispatchMessage. Each of those message
 * calls in turn runs idleTickA twice.
 */
public void dispatchFont() {
for (int i = 0; i < 2; i++) {}
dispatchRecursiveExt();
new VipFontData().dispatchMessage();
dispatchRecursiveExt();
new VipFontData().dispatchMessage();
}

public void dispatchRecursiveExt() {
for (int i = 0; i < 5; i++) {}
new ExtJsonEntity().readDeviceThree();
}

public void dispatchTeamInfo() {
for (int i = 0; i < 1; i++) {}
dispatchWidget();
new AppTeamData().pollJsonTwice();
dispatchWidget();
new AppTeamData().pollJsonTwice();
}

public void dispatchWidget() {
for (int i = 0; i < 4; i++) {}
new GenWidgetData().pulseVipApp();
}

public void dispatchMessageInfo() {
for (int i = 0; i < 2; i++) {}
dispatchRecursiveExt();
new VipMessageEntity().syncBaseSystemMessages();
dispatchRecursiveExt();
new VipMessageEntity().syncBaseSystemMessages();
}

public void dispatchSystemInfo() {
for (int i = 0; i < 1; i++) {}
dispatchSocketRoot();
new BaseSystemData().spinWaitLong();
}

public void dispatchSocketRoot() {
for (int i = 0; i < 5; i++) {}
idleTickJ();
new AuxSocketData().syncExtJsonState();
}

public void idleTickJ() {
for (int i = 0; i < 3; i++) {}
}

/**
 * Two dispatchResult calls give 8 dispatchJson passes. That means 8 readJsonToken calls and 8
 * idleTickJ runs, plus the two syncExtJsonState calls here.
 */
public void dispatchSocketResult() {
for (int i = 0; i < 2; i++) {}
dispatchResult();
new AuxSocketData().syncExtJsonState();
dispatchResult();
new AuxSocketData().syncExtJsonState();
}

public void dispatchInfoDevice() {
for (int i = 0; i < 1; i++) {}
dispatchDevice();
new CoreInfoData().runXmlCheck();
}

public void dispatchDevice() {
for (int i = 0; i < 1; i++) {}
idleTickD();
new CoreDeviceData().pullAuxPlayer();
}

public void idleTickD() {
for (int i = 0; i < 3; i++) {}
}

public void dispatchResultAlt() {
for (int i = 0; i < 5; i++) {}
dispatchRecursiveExt();
new AuxResultData().resetDeviceState();
}

public void dispatchFontSystem() {
for (int i = 0; i < 5; i++) {}
dispatchFont();
new BaseSystemData().runPayRefresh();
}

/**
 * Entry to the chain dispatchFontSystem, dispatchFont, dispatchRecursiveExt. warmUp runs only
 * after that whole chain returns.
 */
public void dispatchTheme() {
for (int i = 0; i < 1; i++) {}
dispatchFontSystem();
new GenThemeEntity().warmUp();
}

public void dispatchTokenInfo() {
for (int i = 0; i < 3; i++) {}
idleTickH();
new VipTokenData().spinFour();
idleTickH();
new VipTokenData().spinFour();
}

public void idleTickH() {
for (int i = 0; i < 3; i++) {}
}

/**
 * dispatchWeb, and so refreshPayOnce, runs before the feedback flush.
 */
public void dispatchFeedbackInfo() {
for (int i = 0; i < 2; i++) {}
dispatchWeb();
new GenFeedbackEntity().flushFeedback();
}

public void dispatchWeb() {
for (int i = 0; i < 3; i++) {}
idleTickE();
new XmWebEntity().refreshPayOnce();
}

public void idleTickE() {
for (int i = 0; i < 1; i++) {}
}

public void dispatchModResult() {
for (int i = 0; i < 2; i++) {}
dispatchWeb();
new ModResultData().chainTeamInfo();
}

public void idleTickK() {
for (int i = 0; i < 3; i++) {}
}

public void dispatchJsonBatch() {
for (int i = 0; i < 1; i++) {}
idleTickH();
new BaseJsonData().serializeJsonPayload();
}

public void dispatchExtJson() {
for (int i = 0; i < 4; i++) {}
idleTickD();
new ExtJsonEntity().processExtJson();
}

public void idleTickG() {
for (int i = 0; i < 4; i++) {}
}

public void idleTickI() {
for (int i = 0; i < 5; i++) {}
}

public void init() {
}

    /**
     * Static, so the count is shared across all instances; refreshHomeState adds 1 per call.
     */
    private static int fillerCalls;

    public void refreshHomeState() {
        fillerCalls++;
    }
}
