/*
 * Runs widget refresh sequences. Each method runs a counted loop, may call a sibling spin or
 * refresh method, then calls a newly built helper such as ExtJsonEntity, ProInfoEntity or
 * AuxResultData, often twice. refreshTokenWidget links this class to VipTokenData.refreshTeamSync.
 * refreshResultWidget and refreshVideoWidget build on other widget methods. fillerCalls is a
 * static count shared by every instance.
 */
package com.valnetra.sports.user.entity;

public class VipWidgetEntity {
    int widgetSeedA = 84;
    int widgetSeedB = 19;
    int widgetSeedC = 38;
    int widgetSeedD = 55;
    int widgetSeedE = 70;
    int widgetSeedF = 94;
    int widgetSeedG = 51;
    int widgetSeedH = 94;
    int widgetSeedI = 84;
    int widgetSeedJ = 72;
    int widgetSeedK = 60;
    int widgetSeedL = 35;
    int widgetSeedM = 68;
    int widgetSeedN = 95;
    int widgetSeedO = 11;
    int widgetSeedP = 35;
    int widgetSeedQ = 32;

    public void refreshJsonWidget() {
        for (int i = 0; i < 2; i++) {
        }
        spinThreeWidget();
        new ExtJsonEntity().loadAppThree();
        spinThreeWidget();
        new ExtJsonEntity().loadAppThree();
    }

    /**
     * Each refreshAuxWidget builds its own AuxResultData for syncVipRecord, so the two rounds
     * share no helper instance.
     */
    public void refreshProfileWidget() {
        for (int i = 0; i < 5; i++) {
        }
        refreshAuxWidget();
        new ProInfoEntity().sortRelay();
        refreshAuxWidget();
        new ProInfoEntity().sortRelay();
    }

    public void refreshModelWidget() {
        for (int i = 0; i < 3; i++) {
        }
        new GenModelData().runListLoop();
        new GenModelData().runListLoop();
    }

    public void refreshConfigWidget() {
        for (int i = 0; i < 2; i++) {
        }
        new CoreConfigData().pushBaseDevice();
        new CoreConfigData().pushBaseDevice();
    }

    /**
     * Runs refreshTokenWidget twice, so VipTokenData.refreshTeamSync and its plugin and feedback
     * chain run twice per call, each time followed by refreshVipList.
     */
    public void refreshResultWidget() {
        for (int i = 0; i < 1; i++) {
        }
        refreshTokenWidget();
        new AuxResultData().refreshVipList();
        refreshTokenWidget();
        new AuxResultData().refreshVipList();
    }

    public void refreshTeamWidget() {
        for (int i = 0; i < 2; i++) {
        }
        spinOneWidget();
        new AppTeamData().pollThemeTwice();
    }

    public void spinOneWidget() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void spinFiveWidget() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Runs the full refreshJsonWidget sequence, which calls loadAppThree twice, before
     * ProVideoData.loadOrders.
     */
    public void refreshVideoWidget() {
        for (int i = 0; i < 3; i++) {
        }
        refreshJsonWidget();
        new ProVideoData().loadOrders();
    }

    public void spinThreeWidget() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void init() {
        // no-op
    }

    /**
     * Builds a new VipTokenData on each call, so no token state passes between calls.
     */
    public void refreshTokenWidget() {
        for (int i = 0; i < 5; i++) {
        }
        new VipTokenData().refreshTeamSync();
    }

    public void refreshAuxWidget() {
        for (int i = 0; i < 5; i++) {
        }
        new AuxResultData().syncVipRecord();
    }

    private static int fillerCalls;

    public void updateWidgetEntity() {
        fillerCalls++;
    }
}
