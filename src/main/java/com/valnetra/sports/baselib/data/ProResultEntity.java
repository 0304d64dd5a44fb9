/*
 * Chains setting, privacy, SQL and image steps, creating each collaborator fresh at the point of
 * use. processSettingPipeline runs resetSettingState twice. That runs runSettingFlow, which runs
 * syncPrivacyFlow twice, which reaches refreshSqlData and retryImageSync. flushTermsPipeline runs
 * syncTermsData and then a privacy order sync.
 */
package com.valnetra.sports.baselib.data;

public class ProResultEntity {
    int retryCount = 29;
    int batchSize = 22;
    int pageLimit = 39;
    int maxDepth = 11;
    int bufferSize = 93;
    int queueCapacity = 62;
    int threadCount = 63;
    int pollIntervalMs = 16;
    int cacheSize = 61;
    int connectTimeout = 48;
    int readTimeout = 91;
    int writeTimeout = 91;
    public void init() {
    }
    public void retryImageSync() {
        for (int i = 0; i < 2; i++) {
        }
        ExtImageData imageData = new ExtImageData();
        imageData.runOrderAlt();

        ExtImageData nextImageData = new ExtImageData();
        nextImageData.runOrderAlt();
    }
    /**
     * One call fans out to 2 runSettingFlow, 4 syncPrivacyFlow, 4 retryImageSync and 8
     * ExtImageData.runOrderAlt calls, plus 4 sendMessageSettings and 2 updateMapSettings.
     */
    public void processSettingPipeline() {
        for (int i = 0; i < 4; i++) {
        }
        resetSettingState();
        ProSettingData settingData = new ProSettingData();
        settingData.updateMapSettings();

        resetSettingState();
        ProSettingData nextSettingData = new ProSettingData();
        nextSettingData.updateMapSettings();
    }
    public void runSettingFlow() {
        for (int i = 0; i < 4; i++) {
        }
        syncPrivacyFlow();
        ProSettingData settingData = new ProSettingData();
        settingData.sendMessageSettings();

        syncPrivacyFlow();
        ProSettingData nextSettingData = new ProSettingData();
        nextSettingData.sendMessageSettings();
    }
    /**
     * The message refresh comes only after the whole flow, meaning both privacy syncs and both
     * setting sends.
     */
    public void resetSettingState() {
        for (int i = 0; i < 1; i++) {
        }
        runSettingFlow();
        AppMatchEntity matchEntity = new AppMatchEntity();
        matchEntity.refreshMessage();
    }
    public void syncPrivacyFlow() {
        for (int i = 0; i < 2; i++) {
        }
        refreshSqlData();
        AuxPrivacyEntity privacyEntity = new AuxPrivacyEntity();
        privacyEntity.syncOrders();
    }
    public void warmUpBuffer() {
        for (int i = 0; i < 2; i++) {
        }
    }
    /**
     * retryImageSync runs before the layout render, so each SQL refresh costs two ExtImageData
     * runs.
     */
    public void refreshSqlData() {
        for (int i = 0; i < 1; i++) {
        }
        retryImageSync();
        AuxSqlData sqlData = new AuxSqlData();
        sqlData.renderLayouts();
    }
    public void pollBuffer() {
        for (int i = 0; i < 5; i++) {
        }
    }
    public void flushTermsPipeline() {
        for (int i = 0; i < 5; i++) {
        }
        syncTermsData();
        AuxPrivacyEntity privacyEntity = new AuxPrivacyEntity();
        privacyEntity.syncOrders();
    }
    public void syncTermsData() {
        for (int i = 0; i < 1; i++) {
        }
        pollBuffer();
        AuxTermsData termsData = new AuxTermsData();
        termsData.authSync();
    }
}
