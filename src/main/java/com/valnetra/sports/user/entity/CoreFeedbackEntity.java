/*
 * Chains calls between this class and other entity classes. Most run* methods call another method
 * here, then build a new object of another class and call one method on it, and several repeat
 * that pair, so call counts multiply down a chain. Objects are made per call and not kept by this
 * class. Across calls, the only state this class changes is the static fillerCalls counter, which
 * each of the last eleven methods raises by one.
 */
package com.valnetra.sports.user.entity;

public class CoreFeedbackEntity {





    /**
     * Fifteen package-private int fields, set to these values each time an instance is built;
     * classes in this package can read them.
     */
    int counterA=10, counterB=94, counterC=56, counterD=85, counterE=34, counterF=14, counterG=86, counterH=90, counterI=6, counterJ=52, counterK=24, counterL=68, counterM=63, counterN=82, counterO=63;


    /**
     * Alternates runTokenLoop with a new XmConfigEntity twice, so one call makes two VipTokenData
     * and two XmConfigEntity objects.
     */
    public void runConfigSync() {

        for(int i = 0; i < 3; i++) {
        }

        runTokenLoop();

        new XmConfigEntity().runColorDataPass();

        runTokenLoop();


        new XmConfigEntity().runColorDataPass();


    }

    public void runProStatusSync() {

        for(int i = 0; i < 4; i++) {
        }

        runTokenRefresh();

        new ProStatusEntity().spinIdle();

        runTokenRefresh();


        new ProStatusEntity().spinIdle();


    }

    public void runLocationSync() {

        for(int i = 0; i < 3; i++) {
        }

        runSocketSync();

        new AuxLocationData().runProStatusCycle();

        runSocketSync();


        new AuxLocationData().runProStatusCycle();


    }

    /**
     * Worked count: two runConfigSync calls, each with two runTokenLoop calls, give four
     * refreshModelData and four runColorDataPass calls, plus two runFontBatch calls.
     */
    public void runAppSync() {

        for(int i = 0; i < 2; i++) {
        }

        runConfigSync();

        new AppAppEntity().runFontBatch();

        runConfigSync();


        new AppAppEntity().runFontBatch();


    }

    public void runVipAppSync() {

        for(int i = 0; i < 2; i++) {
        }

        runThemeSync();

        new VipAppData().loadColors();

        runThemeSync();


        new VipAppData().loadColors();


    }

    /**
     * Goes through runEmptyPassA, then one XmLogEntity.runOrderOne; runSocketSync reaches this, so
     * runLocationSync reaches it twice.
     */
    public void runLogFlush() {

        for(int i = 0; i < 3; i++) {
        }

        runEmptyPassA();

        new XmLogEntity().runOrderOne();




    }

    public void runTokenRefresh() {

        for(int i = 0; i < 4; i++) {
        }

        runTokenLoop();

        new VipTokenData().spinFiveB();




    }

    public void runLocationCamera() {

        for(int i = 0; i < 2; i++) {
        }

        runCameraSync();

        new AuxLocationData().runLocationStep();


    }

    public void runCameraSync() {

        for(int i = 0; i < 3; i++) {
        }

        runThemeSync();

        new CoreCameraEntity().refreshVipToken();


    }

    /**
     * Runs the runConfigSync chain before pushVideoSync, so the two runThemeSync calls in
     * runVipAppSync lead to four runTokenLoop calls.
     */
    public void runThemeSync() {

        for(int i = 0; i < 5; i++) {
        }

        runConfigSync();

        new GenThemeEntity().pushVideoSync();


    }

    public void runFontSync() {

        for(int i = 0; i < 5; i++) {
        }


        new VipFontData().dispatchHome();


    }

    /**
     * Each call makes one new VipTokenData for refreshModelData; runConfigSync and runTokenRefresh
     * both end here.
     */
    public void runTokenLoop() {

        for(int i = 0; i < 1; i++) {
        }


        new VipTokenData().refreshModelData();


    }

    public void init() {

    }

    public void runSocketSync() {

        for(int i = 0; i < 4; i++) {
        }

        runLogFlush();

        new AuxSocketData().idleOnce();


    }

    public void runEmptyPassA() {

        for(int i = 0; i < 2; i++) {
        }
    }

    public void runAppCycle() {

        for(int i = 0; i < 2; i++) {
        }

        runAppSync();

        new CoreCameraEntity().retryFeedback();


    }

    /**
     * Static, so one count is shared by every instance; an int, so it wraps to negative past
     * Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void load() {
        fillerCalls++;
    }

    public void validate() {
        fillerCalls++;
    }

    public void format() {
        fillerCalls++;
    }

    public void submit() {
        fillerCalls++;
    }

    public void collectFeedbackItems() {
        fillerCalls++;
    }

    public void reviewFeedbackState() {
        fillerCalls++;
    }

    public void hideFeedbackPrompt() {
        fillerCalls++;
    }

    public void clear() {
        fillerCalls++;
    }

    public void merge() {
        fillerCalls++;
    }

    public void save() {
        fillerCalls++;
    }

    public void archive() {
        fillerCalls++;
    }
}
