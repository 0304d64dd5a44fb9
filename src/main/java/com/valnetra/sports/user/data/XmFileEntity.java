/*
 * Groups methods that each run an empty counted loop, then may call other methods of this class
 * and methods on newly built objects of other classes. Several methods call a local helper twice
 * with a new outside object in between, so nested chains multiply. applyPrivacyPolicy,
 * flushSocketState and renderGridView all fan out through chainUserUpdate into refreshUserSession.
 * None of the methods reads or changes the int fields, and three more only increment a static
 * counter.
 */
package com.valnetra.sports.user.data;

public class XmFileEntity {
    
    int valueAlpha = 55;
    int valueBeta = 31;
    int valueGamma = 84;
    int valueDelta = 0;
    int valueEpsilon = 68;
    int valueZeta = 80;
    int valueEta = 22;
    int valueTheta = 20;
    int valueIota = 58;
    int valueKappa = 89;
    int valueLambda = 46;
    int valueMu = 91;
    
    public void init() {
    }
    
    /**
     * Each streamVideoChunks call runs chainUserUpdate once, which runs refreshUserSession twice.
     * One call here therefore reaches refreshUserSession 4 times and
     * BaseVideoData.runServerSyncTwice twice. It then calls ModVideoEntity.flushSocketState twice,
     * a method of another class, not a recursive call.
     */
    public void flushSocketState() {
        for (int i = 0; i < 3; i++) {
        }
        streamVideoChunks();
        ModVideoEntity modVideoEntity = new ModVideoEntity();
        modVideoEntity.flushSocketState();
        streamVideoChunks();
        new ModVideoEntity().flushSocketState();
    }
    
    /**
     * Each call makes 2 refreshUserSession calls and 2 AuxUserEntity.runAuxCacheBack calls, on two
     * separate new objects.
     */
    public void chainUserUpdate() {
        for (int i = 0; i < 4; i++) {
        }
        refreshUserSession();
        AuxUserEntity auxUserEntity = new AuxUserEntity();
        auxUserEntity.runAuxCacheBack();
        refreshUserSession();
        new AuxUserEntity().runAuxCacheBack();
    }
    
    public void flushLogBuffer() {
        for (int i = 0; i < 3; i++) {
        }
    }
    
    /**
     * Runs chainUserUpdate twice, so one call reaches refreshUserSession 4 times,
     * AuxUserEntity.runAuxCacheBack 4 times and ProPrivacyEntity.runPrivacyLink twice.
     */
    public void applyPrivacyPolicy() {
        for (int i = 0; i < 3; i++) {
        }
        chainUserUpdate();
        ProPrivacyEntity proPrivacyEntity = new ProPrivacyEntity();
        proPrivacyEntity.runPrivacyLink();
        chainUserUpdate();
        new ProPrivacyEntity().runPrivacyLink();
    }
    
    public void resetCounters() {
        for (int i = 0; i < 5; i++) {
        }
    }
    
    public void warmCacheEntries() {
        for (int i = 0; i < 3; i++) {
        }
        checkNoop();
        AuxCacheEntity auxCacheEntity = new AuxCacheEntity();
        auxCacheEntity.trimOldRecords();
    }
    
    public void refreshComponentState() {
        for (int i = 0; i < 5; i++) {
        }
        loadThemeConfig();
        ModComponentEntity modComponentEntity = new ModComponentEntity();
        modComponentEntity.runCacheBatch();
        loadThemeConfig();
        new ModComponentEntity().runCacheBatch();
    }
    
    public void sendMessageBatch() {
        for (int i = 0; i < 3; i++) {
        }
        streamVideoChunks();
        VipMessageData vipMessageData = new VipMessageData();
        vipMessageData.spinFiveTimes();
    }
    
    public void pollServerStatus() {
        for (int i = 0; i < 3; i++) {
        }
        ExtServerData extServerData = new ExtServerData();
        extServerData.reportXmData();
    }
    
    /**
     * processPayment runs twice, so one call makes 4 AuxPayEntity.runGenGraphPair calls and 2
     * ProThemeEntity.emptyPassE calls.
     */
    public void applyThemeState() {
        for (int i = 0; i < 1; i++) {
        }
        processPayment();
        ProThemeEntity proThemeEntity = new ProThemeEntity();
        proThemeEntity.emptyPassE();
        processPayment();
        new ProThemeEntity().emptyPassE();
    }
    
    public void streamVideoChunks() {
        for (int i = 0; i < 4; i++) {
        }
        chainUserUpdate();
        BaseVideoData baseVideoData = new BaseVideoData();
        baseVideoData.runServerSyncTwice();
    }
    
    public void releaseVideoBuffers() {
        for (int i = 0; i < 4; i++) {
        }
        resetCounters();
        BaseVideoData baseVideoData = new BaseVideoData();
        baseVideoData.runServerSyncTwice();
    }
    
    /**
     * Goes through flushSocketState first, so one call carries that whole fan-out, 4
     * refreshUserSession calls, before XmGridData.runVipCacheCycle.
     */
    public void renderGridView() {
        for (int i = 0; i < 4; i++) {
        }
        flushSocketState();
        XmGridData xmGridData = new XmGridData();
        xmGridData.runVipCacheCycle();
    }
    
    public void loadThemeConfig() {
        for (int i = 0; i < 5; i++) {
        }
        checkNoop();
        CoreThemeEntity coreThemeEntity = new CoreThemeEntity();
        coreThemeEntity.refreshAppReport();
    }
    
    public void decodeImageBatch() {
        for (int i = 0; i < 5; i++) {
        }
        prepareImageBuffers();
        AppImageData appImageData = new AppImageData();
        appImageData.refreshProSearchIndex();
    }
    
    public void flushDetailState() {
        for (int i = 0; i < 1; i++) {
        }
        clearDetailCache();
        CoreDetailEntity coreDetailEntity = new CoreDetailEntity();
        coreDetailEntity.runDbCheck();
        clearDetailCache();
        new CoreDetailEntity().runDbCheck();
    }
    
    public void pauseLoop() {
        for (int i = 0; i < 3; i++) {
        }
    }
    
    /**
     * sendMessageBatch goes through streamVideoChunks, so one call reaches chainUserUpdate once
     * and refreshUserSession twice before CoreUserData.runManagerPass.
     */
    public void notifyUserUpdate() {
        for (int i = 0; i < 4; i++) {
        }
        sendMessageBatch();
        CoreUserData coreUserData = new CoreUserData();
        coreUserData.runManagerPass();
    }
    
    public void waitForIdle() {
        for (int i = 0; i < 1; i++) {
        }
    }
    
    public void refreshUserSession() {
        for (int i = 0; i < 1; i++) {
        }
        CoreUserData coreUserData = new CoreUserData();
        coreUserData.runSearchIndexPass();
    }
    
    public void validatePaymentToken() {
        for (int i = 0; i < 1; i++) {
        }
    }
    
    public void checkNoop() {
        for (int i = 0; i < 1; i++) {
        }
    }
    
    public void prepareImageBuffers() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * validatePaymentToken returns no value, so nothing here depends on an outcome. Every call
     * goes on to both AuxPayEntity.runGenGraphPair calls on new objects.
     */
    public void processPayment() {
        for (int i = 0; i < 5; i++) {
        }
        validatePaymentToken();
        AuxPayEntity auxPayEntity = new AuxPayEntity();
        auxPayEntity.runGenGraphPair();
        validatePaymentToken();
        new AuxPayEntity().runGenGraphPair();
    }

    public void clearDetailCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Static, so one count is shared by every instance; each of the three methods below adds one
     * per call.
     */
    private static int fillerCalls;

    public void runFilePass() {
        fillerCalls++;
    }

    public void processFileEntry() {
        fillerCalls++;
    }

    public void syncVideoState() {
        fillerCalls++;
    }
}
