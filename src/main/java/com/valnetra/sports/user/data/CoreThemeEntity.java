/*
 * Calls into user, graph, report, video and search classes, mostly through two shared helpers:
 * refreshExtFeedback, which calls waitBriefPause, and refreshCoreDetail, which runs
 * idleLoopSeventeen and then runAudioCheck. Sync methods repeat their helper-and-call pair twice,
 * and refresh methods run it once. Unlike its neighbours it keeps no static counter, and none of
 * its methods reads the theme settings.
 */
package com.valnetra.sports.user.data;

public class CoreThemeEntity {

    int paletteSize = 51;
    int fontScale = 28;
    int spacingUnit = 68;
    int radiusStep = 54;
    int shadowDepth = 81;
    int borderWidth = 25;
    int iconSize = 36;
    int motionSpeed = 32;
    int breakpointCount = 86;
    int gradientStops = 61;
    int zIndexBase = 96;
    int lineHeight = 15;
    int overlayOpacity = 64;
    int accentHue = 94;
    int cardColumns = 24;
    int dividerInset = 91;

    /**
     * waitBriefPause and runAudioPass alternate, two of each.
     */
    public void syncCoreUser() {
        for (int i = 0; i < 3; i++) {
        }
        refreshExtFeedback();
        new CoreUserData().runAudioPass();
        refreshExtFeedback();
        new CoreUserData().runAudioPass();
    }

    /**
     * refreshProAudio only calls idleTwoPass, so the sequence is idleTwoPass, idleLoopC, done
     * twice.
     */
    public void syncVipGraph() {
        for (int i = 0; i < 2; i++) {
        }
        refreshProAudio();
        new VipGraphEntity().idleLoopC();
        refreshProAudio();
        new VipGraphEntity().idleLoopC();
    }

    public void refreshAppReport() {
        for (int i = 0; i < 2; i++) {
        }
        refreshExtFeedback();
        new AppReportEntity().sendContactPrimary();
    }

    public void refreshModVideo() {
        for (int i = 0; i < 5; i++) {
        }
        refreshCoreDetail();
        new ModVideoEntity().startThemeLoad();
    }

    public void refreshProAudio() {
        for (int i = 0; i < 5; i++) {
        }
        new ProAudioEntity().idleTwoPass();
    }

    public void refreshCoreUserAlt() {
        for (int i = 0; i < 2; i++) {
        }
        refreshCoreDetail();
        new CoreUserData().waitShortDelay();
    }

    public void refreshGenGraph() {
        for (int i = 0; i < 4; i++) {
        }
        refreshCoreDetail();
        new GenGraphEntity().waitFourSpins();
    }

    /**
     * Shared by refreshModVideo, refreshCoreUserAlt and refreshGenGraph; runAudioCheck runs before
     * each caller's own step.
     */
    public void refreshCoreDetail() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopSeventeen();
        new CoreDetailEntity().runAudioCheck();
    }

    public void init() {
    }

    public void pollProSearch() {
        for (int i = 0; i < 5; i++) {
        }
        new ProSearchData().runProSearchPass();
    }

    public void refreshProReport() {
        for (int i = 0; i < 5; i++) {
        }
        refreshProAudio();
        new ProReportData().runProReportPass();
    }

    public void refreshExtFeedback() {
        for (int i = 0; i < 3; i++) {

        }
        new ExtFeedbackEntity().waitBriefPause();
    }

    public void idleLoopSeventeen() {
        for (int i = 0; i < 1; i++) {
        }

    }
}
