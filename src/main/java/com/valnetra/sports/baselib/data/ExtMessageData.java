/*
 * Drives call chains into layout, settings, map, privacy, SQL and match classes, and opens each
 * method with an empty loop. Each method then makes a new target object for every call. The
 * pattern is a short wait or a sub-chain followed by one call, often done twice in a row, so
 * nested chains multiply the work.
 */
package com.valnetra.sports.baselib.data;

public class ExtMessageData {
    int messageLimit = 58;
    int queueDepth = 40;
    int retryCount = 84;
    int batchSize = 22;
    int ackTimeout = 83;
    int maxPayload = 97;
    int sendWindow = 94;
    int pollInterval = 37;
    int ttlSeconds = 55;
    int priority = 14;
    int channelCount = 84;
    int backoffDelay = 68;
    int heartbeatPeriod = 82;
    int prefetchCount = 24;
    int dropThreshold = 81;
    int flushInterval = 64;

    /**
     * The body is empty and the class keeps no state that it sets up.
     */
    public void init() {
    }

    public void spinWaitLong() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runLayoutBeta() {
        for (int i = 0; i < 1; i++) {
        }
        recurseSettings();
        new AppLayoutEntity().warmUpSqlCache();
    }

    public void recurseSettings() {
        for (int i = 0; i < 2; i++) {
        }
        new ProSettingData().refreshSettingData();
    }

    public void runMediaAlt() {
        for (int i = 0; i < 1; i++) {
        }
        recurseSettings();
        new GenMediaEntity().runIdleStep();
        recurseSettings();
        new GenMediaEntity().runIdleStep();
    }

    public void runAuxTermsChain() {
        for (int i = 0; i < 1; i++) {
        }
        // Each runMapChain runs runLayoutAlt2, which syncs layout state twice, so this method ends
        // with four syncLayoutState calls, two syncResultState calls and two privacyRefresh calls.
        runMapChain();
        new AuxTermsData().privacyRefresh();
        runMapChain();
        new AuxTermsData().privacyRefresh();
    }

    public void runMapChain() {
        for (int i = 0; i < 1; i++) {
        }
        runLayoutAlt2();
        new AuxMapData().syncResultState();
    }

    public void runLayoutAlt2() {
        for (int i = 0; i < 5; i++) {
        }
        spinWaitLong();
        new ProLayoutEntity().syncLayoutState();
        spinWaitLong();
        new ProLayoutEntity().syncLayoutState();
    }

    public void runPrivacyChain() {
        for (int i = 0; i < 3; i++) {
        }
        spinWaitLong();
        new AuxPrivacyEntity().pauseBriefly();
        spinWaitLong();
        new AuxPrivacyEntity().pauseBriefly();
    }

    public void runSqlChain() {
        for (int i = 0; i < 3; i++) {
        }
        // Each privacy chain pauses twice, so this method makes four pauseBriefly calls and two
        // syncSqlEntity calls, in the order pause, pause, sync, repeated.
        runPrivacyChain();
        new ProSqlEntity().syncSqlEntity();
        runPrivacyChain();
        new ProSqlEntity().syncSqlEntity();
    }

    public void runMatchAlt() {
        for (int i = 0; i < 5; i++) {
        }
        spinWaitLong();
        new AppMatchEntity().refreshMapData();
        spinWaitLong();
        new AppMatchEntity().refreshMapData();
    }


}
