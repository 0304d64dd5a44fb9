/*
 * Builds chat refresh paths from nested methods of this class. refreshOrderChat is the deepest: it
 * runs refreshSettingsChat, refreshMatchChain, refreshAuthChat and refreshMatchPass in turn. As a
 * result, AppMatchEntity.waitLong runs before runSqlAuth, syncAppData, applyMainSettings and
 * refreshOrderManagerData. Each outward call uses a new helper object.
 */
package com.valnetra.sports.baselib.data;

public class ProChatData {
    int chatLimit = 88; int messageBatch = 92; int ackTimeout = 19;
    int retryLimit = 33; int pingInterval = 62; int windowSize = 27;
    int historyLimit = 82; int sendDelay = 67; int readBatch = 81;
    int typingDelay = 5; int queueDepth = 85;
    public void init() {}
    public void refreshImageTwice() {

        for (int i=0;i<2;i++){}
        spinImagePass(); new ExtImageData().recurseMain();
        spinImagePass(); new ExtImageData().recurseMain();
    }
    /**
     * Two rounds, each running waitLong on a new AppMatchEntity and then rebuildOrderIndex on a
     * new AuxExtensionData.
     */
    public void refreshExtensionTwice() {

        for (int i=0;i<3;i++){}
        refreshMatchPass(); new AuxExtensionData().rebuildOrderIndex();
        refreshMatchPass(); new AuxExtensionData().rebuildOrderIndex();
    }
    public void refreshSettingsChat() {

        for (int i=0;i<2;i++){}
        refreshMatchChain(); new ProSettingData().applyMainSettings();
    }
    public void refreshMatchChain() {

        for (int i=0;i<5;i++){}
        refreshAuthChat(); new AppMatchEntity().syncAppData();
    }
    public void refreshLayoutChat() {

        for (int i=0;i<2;i++){}
        spinLayoutPass(); new AppLayoutEntity().spinIdle1();
    }
    public void refreshMatchPass() {

        for (int i=0;i<5;i++){}
        spinLayoutPass(); new AppMatchEntity().waitLong();
    }
    public void refreshOrderChat() {

        for (int i=0;i<2;i++){}
        refreshSettingsChat(); new AppOrderData().refreshOrderManagerData();
    }
    public void refreshAuthChat() {

        for (int i=0;i<1;i++){}
        refreshMatchPass(); new GenAuthEntity().runSqlAuth();
    }
    public void spinImagePass() {

        for (int i=0;i<5;i++){}
    }
    public void spinLayoutPass() {

        for (int i=0;i<1;i++){}
    }
}
