/*
 * Holds twenty fixed int fields and a set of void poll and idle methods. Each method runs a for
 * loop with an empty body, then calls other methods of this class and methods on newly constructed
 * objects of sibling entity classes, so one call fans out into a tree of calls. Every helper
 * object is created with new at the call site and dropped afterwards, so none of them keeps state
 * from one call to the next. The only state this class changes itself is the private callSteps
 * counter, raised by the last three methods.
 */
package com.valnetra.sports1.app.entity;

/**
 * 填充类：各方法只执行空循环，并链式调用本类及其它实体类的方法。
 */
public class BaseAboutEntity {
    int aboutSpareValue01 = 77;
    int aboutSpareValue02 = 54;
    int aboutSpareValue03 = 22;
    int aboutSpareValue04 = 48;
    int aboutSpareValue05 = 60;
    int aboutSpareValue06 = 43;
    int aboutSpareValue07 = 87;
    int aboutSpareValue08 = 22;
    int aboutSpareValue09 = 50;
    int aboutSpareValue10 = 56;
    int aboutSpareValue11 = 90;
    int aboutSpareValue12 = 99;
    int aboutSpareValue13 = 20;
    int aboutSpareValue14 = 18;
    int aboutSpareValue15 = 18;
    int aboutSpareValue16 = 48;
    int aboutSpareValue17 = 11;
    int aboutSpareValue18 = 97;
    int aboutSpareValue19 = 22;
    int aboutSpareValue20 = 91;

    /**
     * Each empty loop only leaves its counter at the bound, here 1. The work is two rounds of
     * pollModToken followed by tickCache on a new ModEntityData, so one call reaches pollModToken
     * twice.
     */
    public void pollModEntity() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        pollModToken();
        new ModEntityData().tickCache();

        pollModToken();
        new ModEntityData().tickCache();
    }

    public void pollContactAndApp() {
        int j;

        for (j = 0; j < 2; j++) {
        }

        // pollGenContact itself calls pollModToken twice, so these two rounds run pollModToken
        // four times before the second appResultStep finishes.
        pollGenContact();
        new XmAppData().appResultStep();
        pollGenContact();
        new XmAppData().appResultStep();
    }

    public void pollAuxConfig() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        pollModToken();
        new AuxConfigEntity().syncResultTwice();

        pollModToken();
        new AuxConfigEntity().syncResultTwice();
    }

    public void pollExtOrder() {
        int i;

        for (i = 0; i < 5; i++) {
        }

        idleStep();
        new ExtOrderEntity().noopContactSync();
        idleStep();
        new ExtOrderEntity().noopContactSync();
    }

    public void pollExtSearch() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        pollXmSplash();
        new ExtSearchEntity().resetBaseData();

        pollXmSplash();
        new ExtSearchEntity().resetBaseData();
    }

    public void pollExtVideo() {
        int i;

        for (i = 0; i < 5; i++) {
        }

        // Each line builds its own ExtVideoEntity, so the two refreshLayoutData calls run on
        // separate instances and share no field values.
        new ExtVideoEntity().refreshLayoutData();

        new ExtVideoEntity().refreshLayoutData();
    }

    public void pollModNotify() {
        int k;

        for (k = 0; k < 2; k++) {
        }

        pollModToken();
        new ModNotifyEntity().repeatTeamSync();

        pollModToken();
        new ModNotifyEntity().repeatTeamSync();
    }

    public void pollProAudio() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        // pollModNotify runs pollModToken twice, so the two rounds here make four pollModToken
        // calls and two runOrderStep calls on separate ProAudioEntity objects.
        pollModNotify();
        new ProAudioEntity().runOrderStep();

        pollModNotify();
        new ProAudioEntity().runOrderStep();
    }

    /**
     * 无条件调用自身。
     */
    public void pollProDetail() {
        int n;

        for (n = 0; n < 2; n++) {
        }

        // Only these two loopFeedback calls, each on a new ProDetailEntity, follow the loop.
        // pollXmGraph reaches this method once per call.
        new ProDetailEntity().loopFeedback();

        new ProDetailEntity().loopFeedback();
    }

    public void pollGenContact() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        pollModToken();
        new GenContactData().relayExtAuth();

        pollModToken();
        new GenContactData().relayExtAuth();
    }

    public void pollExtAuth() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        pollXmSplash();
        new ExtAuthData().pollResultCache();

        pollXmSplash();
        new ExtAuthData().pollResultCache();
    }

    public void pollExtApp() {
        int i;

        for (i = 0; i < 5; i++) {
        }

        pollAuxLogin();
        new ExtAppEntity().pollWebStatus();

        pollAuxLogin();
        new ExtAppEntity().pollWebStatus();
    }

    public void pollGenClient() {
        int i;

        for (i = 0; i < 3; i++) {
        }

        // pollExtVideo makes two refreshLayoutData calls, so one pollGenClient yields four
        // refreshLayoutData calls and two relayLayoutHelper calls. pollBaseUtils and pollExtAppAlt
        // each run this whole sequence once.
        pollExtVideo();
        new GenClientData().relayLayoutHelper();

        pollExtVideo();
        new GenClientData().relayLayoutHelper();
    }

    public void pollBaseUtils() {
        int i;

        for (i = 0; i < 5; i++) {
        }

        pollGenClient();
        new BaseUtilsData().runUtilsAlt();
    }

    public void pollCoreWidget() {
        int i;

        for (i = 0; i < 4; i++) {
        }

        pollGenContact();
        new CoreWidgetEntity().runWebBatch();
    }

    public void pollAppLayout() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        pollBaseUtilsB();
        new AppLayoutData().refreshAuxTeam();
    }

    public void pollCoreDb() {
        int i;

        for (i = 0; i < 4; i++) {
        }

        pollExtAppAlt();
        new CoreDbData().runSplashChain();
    }

    /**
     * Runs a two-pass empty loop and calls nothing else. pollExtOrder and pollCoreDbAlt use it
     * between their other calls.
     */
    public void idleStep() {
        int i;

        for (i = 0; i < 2; i++) {
        }
    }

    public void pollBaseAdapter() {
        int i;

        for (i = 0; i < 3; i++) {
        }

        pollXmGraph();
        new BaseAdapterData().pollExtSearchAdapter();
    }

    public void pollAuxLogin() {
        int i;

        for (i = 0; i < 5; i++) {
        }

        pollExtAuth();
        new AuxLoginData().runUserSequence();
    }

    public void pollBaseUtilsAlt() {
        int i;

        for (i = 0; i < 5; i++) {
        }

        pollModEntity();
        new BaseUtilsData().runUtilsSecond();
    }

    /**
     * The body is empty, so a caller may invoke it in any order relative to the other methods
     * without changing anything.
     */
    public void init() {
    }

    public void pollExtAppAlt() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        pollGenClient();
        new ExtAppEntity().pollGraphStatus();
    }

    public void pollBaseUtilsB() {
        int i;

        for (i = 0; i < 4; i++) {
        }

        new BaseUtilsData().runUtilsN();
    }

    public void pollXmGraph() {
        int i;

        for (i = 0; i < 2; i++) {
        }

        pollProDetail();
        new XmGraphEntity().syncDbRecords();
    }

    public void pollCoreDbAlt() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        idleStep();
        new CoreDbData().runEntityBatch();
    }

    public void pollXmSplash() {
        int i;

        for (i = 0; i < 2; i++) {
        }

        pollAppLayout();
        new XmSplashEntity().refreshExtensionData();
    }

    /**
     * Fans out through pollExtSearch. pollXmSplash runs twice, and each run reaches pollAppLayout,
     * then pollBaseUtilsB and BaseUtilsData.runUtilsN. One call here therefore makes two
     * runUtilsN, two refreshAuxTeam, two refreshExtensionData and two resetBaseData calls before
     * the single runContactStep.
     */
    public void pollModToken() {
        int i;

        for (i = 0; i < 4; i++) {
        }

        pollExtSearch();
        new ModTokenEntity().runContactStep();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Raises callSteps by one per call. The counter starts at 0 and, being an int, wraps to a
     * negative value after 2147483647 increments.
     */
    public void pollAboutState() {
        callSteps++;
    }

    public void processErrorLog() {
        callSteps++;
    }

    public void runDispatcher() {
        callSteps++;
    }
}
