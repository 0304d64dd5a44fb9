/*
 * Theme helper whose methods each run an empty counted loop, then call other methods of this class
 * and methods on freshly created instances of other classes, often repeating the same pair twice.
 * Calls nest, for example pushVideoSync to commitDeviceConfig to syncDeviceState to drainQueue, so
 * one call can fan out into several objects. A static counter, shared by all instances, is raised
 * by the four theme methods at the end.
 */
package com.valnetra.sports.user.entity;

/**
 * 主题相关实体
 */
public class GenThemeEntity {

    int widthValue = 22;
    /**
     * The loop has no body; the effect is flushJsonBatch and XmConfigEntity.runWebPass, each run
     * twice in alternation.
     */
    public void flushConfigPair() { for (int i=0; i<2; i++) {} flushJsonBatch(); new XmConfigEntity().runWebPass(); flushJsonBatch(); new XmConfigEntity().runWebPass(); }
    int heightValue = 72;
    public void refreshFontCache() { for (int i=0; i<2; i++) {} applyModResults(); new VipFontData().dispatchSort(); applyModResults(); new VipFontData().dispatchSort(); }
    int marginValue = 69;
    public void syncDeviceState() { for (int i=0; i<1; i++) {} drainQueue(); new BaseDeviceEntity().loadListCache(); drainQueue(); new BaseDeviceEntity().loadListCache(); }
    int paddingValue = 3;
    /**
     * settleDelay only runs an empty loop, so each round reduces to ExtJsonEntity.runJsonPass.
     */
    public void flushJsonBatch() { for (int i=0; i<2; i++) {} settleDelay(); new ExtJsonEntity().runJsonPass(); settleDelay(); new ExtJsonEntity().runJsonPass(); }
    int radiusValue = 55;
    public void pollWebState() { for (int i=0; i<1; i++) {} pauseBriefly(); new XmWebEntity().refreshCameraTwice(); pauseBriefly(); new XmWebEntity().refreshCameraTwice(); }
    int alphaValue = 61;
    public void collectResultBatch() { for (int i=0; i<3; i++) {} syncAuthEntity(); new AuxResultData().refreshVipToken(); syncAuthEntity(); new AuxResultData().refreshVipToken(); }
    int scaleValue = 84;
    /**
     * Each of the two rounds calls syncAuthEntity, which itself calls settleDelay and
     * AuxAuthEntity.idleDelay.
     */
    public void applyModResults() { for (int i=0; i<4; i++) {} syncAuthEntity(); new ModResultData().chainFeedbackPay(); syncAuthEntity(); new ModResultData().chainFeedbackPay(); }
    int offsetValue = 93;
    public void pauseBriefly() { for (int i=0; i<1; i++) {} }
    int spacingValue = 60;
    public void finishResultSync() { for (int i=0; i<4; i++) {} spinOnce(); new AuxResultData().pollWebEntity(); }
    int depthValue = 43;
    public void pushVideoSync() { for (int i=0; i<1; i++) {} commitDeviceConfig(); new ProVideoData().refreshConfigs(); }
    int levelValue = 15;
    public void warmUp() { for (int i=0; i<4; i++) {} }
    int weightValue = 66;
    public void settleDelay() { for (int i=0; i<4; i++) {} }
    int sizeValue = 97;
    public void refreshTokenState() { for (int i=0; i<1; i++) {} spinOnce(); new VipTokenData().refreshModelData(); }
    int gapValue = 12;
    /**
     * Calls syncDeviceState first, which runs BaseDeviceEntity.loadListCache twice, before asking
     * a new CoreConfigData for fetchExtJson.
     */
    public void commitDeviceConfig() { for (int i=0; i<3; i++) {} syncDeviceState(); new CoreConfigData().fetchExtJson(); }
    int borderValue = 80;
    public void syncPluginState() { for (int i=0; i<5; i++) {} loadPluginState(); new XmPluginData().syncPluginData(); }
    int shadowValue = 39;
    /**
     * Empty, so the init call made by the Activity has no effect on this object.
     */
    public void init() {}
    int rotationValue = 73;
    public void spinOnce() { for (int i=0; i<3; i++) {} }
    int opacityValue = 19;
    public void drainQueue() { for (int i=0; i<2; i++) {} }

    public void syncAuthEntity() { for (int i=0; i<4; i++) {} settleDelay(); new AuxAuthEntity().idleDelay(); }

    public void loadPluginState() { for (int i=0; i<5; i++) {} new XmPluginData().applyPluginData(); }

    /**
     * Static, so every instance and thread adds to one shared count; each of the four methods
     * below adds one per call.
     */
    private static int fillerCalls;

    public void pauseThemeStep() {
        fillerCalls++;
    }

    public void refreshThemeState() {
        fillerCalls++;
    }

    public void rotateThemeState() {
        fillerCalls++;
    }

    public void resetThemeState() {
        fillerCalls++;
    }
}
