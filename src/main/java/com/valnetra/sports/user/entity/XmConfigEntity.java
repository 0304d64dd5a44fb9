/*
 * Chains of pass methods that each build fresh helper objects and call one of their methods, some
 * passes calling other passes first so that work fans out. The deepest chain is runPluginPass →
 * runVipColorPass → runAuxPlayerPass → runAuthPass, where each level calls the level below twice.
 * Most passes make a new helper instance for every call, so no helper state carries over from one
 * call to the next. The only shared state is the static fillerCalls counter.
 */
package com.valnetra.sports.user.entity;

public class XmConfigEntity {
    /**
     * Package-private instance settings. Every new instance starts with these fixed values.
     */
    int retryLimit = 56;
    int pageSize = 75;
    int maxDepth = 24;
    int bufferCount = 72;
    int threadCount = 4;
    int queueLimit = 29;
    int batchSize = 34;
    int timeoutSec = 44;
    int cacheSize = 55;
    int portNumber = 96;
    int levelCount = 3;
    int windowSize = 18;
    int sampleRate = 82;

    /**
     * Runs runAuxPlayerPass twice, each followed by loadAppEntityB on a newly created
     * VipColorData. One call therefore gives two loadAppEntityB calls and four runAuthPass calls.
     */
    public void runVipColorPass() {
        for (int i = 0; i < 1; i++) {
        }

        runAuxPlayerPass();
        VipColorData colorData = new VipColorData();
        colorData.loadAppEntityB();
        runAuxPlayerPass();
        colorData = new VipColorData();
        colorData.loadAppEntityB();
    }

    public void init() {

    }

    public void runWebPass() {
        for (int i = 0; i < 2; i++) {
        }

        XmWebEntity webEntity = new XmWebEntity();
        webEntity = new XmWebEntity();
    }

    /**
     * Top of the deepest chain. Worked count for one call: 2 runVipColorPass → 4 runAuxPlayerPass
     * → 8 runAuthPass, which gives 8 syncCameraHandle, 8 syncPlayerState, 4 loadAppEntityB and 2
     * syncPluginState calls.
     */
    public void runPluginPass() {
        for (int i = 0; i < 3; i++) {
        }

        runVipColorPass();
        XmPluginData pluginData = new XmPluginData();
        pluginData.syncPluginState();
        runVipColorPass();
        pluginData = new XmPluginData();
        pluginData.syncPluginState();
    }

    /**
     * Each call to runAuthPass builds its own AuxAuthEntity, so the two calls here never share an
     * auth object.
     */
    public void runAuxPlayerPass() {
        for (int i = 0; i < 2; i++) {
        }

        runAuthPass();
        AuxPlayerData playerData = new AuxPlayerData();
        playerData.syncPlayerState();
        runAuthPass();
        playerData = new AuxPlayerData();
        playerData.syncPlayerState();
    }

    public void runPluginDataPass() {
        for (int i = 0; i < 5; i++) {
        }

        spinTwice();
        XmPluginData pluginData = new XmPluginData();
        pluginData.refreshPluginCache();
        spinTwice();
        pluginData = new XmPluginData();
        pluginData.refreshPluginCache();
    }

    public void runThemePass() {
        for (int i = 0; i < 4; i++) {
        }

        spinThrice();
        GenThemeEntity themeEntity = new GenThemeEntity();
        themeEntity.finishResultSync();
        spinThrice();
        themeEntity = new GenThemeEntity();
        themeEntity.finishResultSync();
    }

    public void runPluginLoadPass() {
        for (int i = 0; i < 3; i++) {
        }

        XmPluginData pluginData = new XmPluginData();
        pluginData.loadPluginConfig();
        pluginData = new XmPluginData();
        pluginData.loadPluginConfig();
    }

    public void warmUp() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void runAuthPass() {
        for (int i = 0; i < 4; i++) {
        }

        AuxAuthEntity authEntity = new AuxAuthEntity();
        authEntity.syncCameraHandle();
    }

    public void runPlayerRecursivePass() {
        for (int i = 0; i < 5; i++) {
        }

        AuxPlayerData playerData = new AuxPlayerData();
        playerData.refreshPlayerCache();
    }

    public void runColorDataPass() {
        for (int i = 0; i < 5; i++) {
        }

        runModXmlLoadPass();
        VipColorData colorData = new VipColorData();
        colorData.resetAuthB();
    }

    /**
     * Two loadPluginConfig calls run first, through runPluginLoadPass, on separate XmPluginData
     * instances. Only then is confirmPayment called on a new VipPayEntity.
     */
    public void runPayPass() {
        for (int i = 0; i < 1; i++) {
        }

        runPluginLoadPass();
        VipPayEntity payEntity = new VipPayEntity();
        payEntity.confirmPayment();
    }

    public void runModXmlPass() {
        for (int i = 0; i < 4; i++) {
        }

        runPlayerRecursivePass();
        ModXmlData xmlData = new ModXmlData();
        xmlData.runTeamStep();
    }

    public void idleSpin() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void spinTwice() {
        for (int i = 0; i < 2; i++) {
        }

    }

    public void runModXmlLoadPass() {
        for (int i = 0; i < 5; i++) {
        }

        ModXmlData xmlData = new ModXmlData();
        xmlData.runPlayerStep();
    }

    public void spinThrice() {
        for (int i = 0; i < 3; i++) {
        }

    }

    /**
     * Static, so it counts runConfigPass calls across all instances together. The int wraps to
     * negative once it passes Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void runConfigPass() {
        fillerCalls++;
    }
}
