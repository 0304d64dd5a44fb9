/*
 * Sends work through chains of calls into other classes of the package, including back into
 * VipListEntity. Each method runs a local step, then calls one method on a newly built instance of
 * another class, and the methods near the top repeat that pair twice. syncVipListPayload feeds
 * both syncVipProfileMessages and syncVipListLog, so a change to it affects both paths. The short
 * methods at the end raise a static counter that is separate from the one in VipListEntity.
 */
package com.valnetra.sports.user.entity;

public class VipMessageEntity {
    /**
     * Package-private values set at construction and not written by any method in this class.
     */
    int retryDelay = 67;

    int maxQueue = 91;

    int ackTimeout = 54;

    int heartbeatMs = 89;

    int replyLimit = 19;

    int payloadSize = 27;

    int sendWindow = 75;

    int msgPriority = 6;

    int dedupeWindow = 18;

    int resendCount = 49;

    int queueDepth = 38;

    int backoffMs = 10;

    int streamId = 63;

    int channelCap = 26;

    /**
     * Calls syncVipHomeMessages and resultState twice each. Since syncVipHomeMessages makes two
     * dispatchJsonBatch calls, one call here makes 4 dispatchJsonBatch calls and 2 resultState
     * calls.
     */
    public void flushSocketMessages() {
        for (int i = 0; i < 1; i++) {}

        syncVipHomeMessages();
        new AuxSocketData().resultState();
        syncVipHomeMessages();
        new AuxSocketData().resultState();
    }

    public void syncVipHomeMessages() {
        for (int i = 0; i < 1; i++) {}

        new VipHomeData().dispatchJsonBatch();
        new VipHomeData().dispatchJsonBatch();
    }

    public void syncProInfoMessages() {
        for (int i = 0; i < 1; i++) {}

        idleMessageE();
        new ProInfoEntity().webRelay();
        idleMessageE();
        new ProInfoEntity().webRelay();
    }

    /**
     * Each reportBaseSystemMessages step runs syncVipHomeMessages before runSocketSync. One call
     * therefore gives 4 dispatchJsonBatch, 2 runSocketSync and 2 refreshAuthPtag calls,
     * interleaved in that order.
     */
    public void syncAuxResultMessages() {
        for (int i = 0; i < 2; i++) {}

        reportBaseSystemMessages();
        new AuxResultData().refreshAuthPtag();
        reportBaseSystemMessages();
        new AuxResultData().refreshAuthPtag();
    }

    public void syncProVideoMessages() {
        for (int i = 0; i < 3; i++) {}

        syncProVideoAlt();
        new ProVideoData().loadModels();
        syncProVideoAlt();
        new ProVideoData().loadModels();
    }

    public void syncXmConfigMessages() {
        for (int i = 0; i < 1; i++) {}

        syncBaseSystemMessages();
        new XmConfigEntity().runPluginLoadPass();
        syncBaseSystemMessages();
        new XmConfigEntity().runPluginLoadPass();
    }

    /**
     * Calls VipListEntity.syncVipPay on two new instances, and each of those runs
     * VipPayEntity.syncGenThemePay twice, so one call here starts 4 syncGenThemePay chains.
     */
    public void syncVipListMessages() {
        for (int i = 0; i < 3; i++) {}

        idleMessageA();
        new VipListEntity().syncVipPay();
        idleMessageA();
        new VipListEntity().syncVipPay();
    }

    public void syncAuxSortMessages() {
        for (int i = 0; i < 1; i++) {}

        syncProVideoAlt();
        new AuxSortData().pauseTwice2();
    }

    public void syncVipColorMessages() {
        for (int i = 0; i < 1; i++) {}

        idleMessageB();
        new VipColorData().loadDeviceEntity();
    }

    public void idleMessageA() {
        for (int i = 0; i < 5; i++) {}
    }

    public void notifyXmPluginMessages() {
        for (int i = 0; i < 5; i++) {}

        syncVipListLog();
        new XmPluginData().relayPluginLog();
    }

    public void retryMessageSync() {
        for (int i = 0; i < 5; i++) {}

        new ModResultData().runModResult();
    }

    public void syncBaseSystemMessages() {
        for (int i = 0; i < 1; i++) {}

        retryMessageSync();
        new BaseSystemData().runPayRefresh();
    }

    public void reportBaseSystemMessages() {
        for (int i = 0; i < 5; i++) {}

        syncVipHomeMessages();
        new BaseSystemData().runSocketSync();
    }

    public void syncAppTeamMessages() {
        for (int i = 0; i < 5; i++) {}

        idleMessageC();
        new AppTeamData().callInfoOnce();
    }

    public void idleMessageB() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncBaseSettingMessages() {
        for (int i = 0; i < 1; i++) {}

        idleMessageB();
        new BaseSettingData().runColorRefresh();
    }

    public void idleMessageC() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Runs syncVipColorAlt, which calls idleColorSync on a new VipColorData, and then
     * VipListEntity.syncAuxSocketSystem, which ends in runOrderRefresh and pushSystemState.
     */
    public void syncVipListPayload() {
        for (int i = 0; i < 1; i++) {}

        syncVipColorAlt();
        new VipListEntity().syncAuxSocketSystem();
    }

    public void syncVipProfileMessages() {
        for (int i = 0; i < 1; i++) {}

        syncVipListPayload();
        new VipProfileEntity().idleProfileA();
    }

    public void idleMessageD() {
        for (int i = 0; i < 1; i++) {}
    }

    public void init() {
    }

    public void idleMessageE() {
        for (int i = 0; i < 5; i++) {}
    }

    public void syncVipListLog() {
        for (int i = 0; i < 4; i++) {}

        syncVipListPayload();
        new VipListEntity().syncAuxResult();
    }

    public void syncBaseDeviceMessages() {
        for (int i = 0; i < 2; i++) {}

        idleMessageA();
        new BaseDeviceEntity().refreshDeviceState();
    }

    /**
     * Through the chain, work happens in this order: refreshDeviceState via
     * syncBaseDeviceMessages, then collectReportData, then refreshFontCache via
     * syncBaseReportTheme, and last idleSpin.
     */
    public void syncAuxAuthMessages() {
        for (int i = 0; i < 1; i++) {}

        syncBaseReportTheme();
        new AuxAuthEntity().idleSpin();
    }

    public void syncBaseReportTheme() {
        for (int i = 0; i < 5; i++) {}

        syncBaseReportMessages();
        new GenThemeEntity().refreshFontCache();
    }

    public void idleMessageF() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Shared first step of syncProVideoMessages and syncAuxSortMessages: it runs
     * refreshDeviceState through syncBaseDeviceMessages, then processPayments on a new
     * ProVideoData.
     */
    public void syncProVideoAlt() {
        for (int i = 0; i < 2; i++) {}

        syncBaseDeviceMessages();
        new ProVideoData().processPayments();
    }

    public void syncVipColorAlt() {
        for (int i = 0; i < 3; i++) {}

        idleMessageF();
        new VipColorData().idleColorSync();
    }

    public void syncBaseReportMessages() {
        for (int i = 0; i < 3; i++) {}

        syncBaseDeviceMessages();
        new BaseReportEntity().collectReportData();
    }

    public void syncCoreCameraMessages() {
        for (int i = 0; i < 5; i++) {}

        syncVipHomeMessages();
        new CoreCameraEntity().updateBaseSystem();
    }

    /**
     * Static counter for this class only. Each of the 7 methods below adds one per call, whatever
     * instance they are called on.
     */
    private static int fillerCalls;

    public void syncVipMessageQueue() {
        fillerCalls++;
    }

    public void load() {
        fillerCalls++;
    }

    public void parse() {
        fillerCalls++;
    }

    public void format() {
        fillerCalls++;
    }

    public void markRead() {
        fillerCalls++;
    }

    public void save() {
        fillerCalls++;
    }

    public void clear() {
        fillerCalls++;
    }
}
