/*
 * Chains calls through this class and other entity classes. Most run* methods call another method
 * here, then make a new object of another class and call one method on it. Four of them repeat
 * that pair, and runLocationInfoSync makes its own call twice, so call counts multiply down a
 * chain. runFeedbackSync crosses into CoreFeedbackEntity.runProStatusSync. The thirteen int fields
 * are set at construction and no method here changes them.
 */
package com.valnetra.sports.user.entity;

public class CoreInfoData {


    /**
     * Thirteen package-private int fields, set to these values for each new instance.
     */
    int valueA=53, valueB=97, valueC=89, valueD=35, valueE=64, valueF=11, valueG=28, valueH=15, valueI=32, valueJ=85, valueK=96, valueL=11, valueM=20;



    /**
     * Makes two separate AuxLocationData objects, one for each runModXmlCycle call. The home,
     * feedback, adapter and list chains all reach this method.
     */
    public void runLocationInfoSync() {

        for(int i = 0; i < 2; i++) {
        }


        new AuxLocationData().runModXmlCycle();



        new AuxLocationData().runModXmlCycle();


    }

    /**
     * Worked count: two runHomeSync calls, each making two runLocationInfoSync calls of two
     * cycles, give eight runModXmlCycle calls, four dispatchSocketResult calls and two runLogChain
     * calls.
     */
    public void runOrderSync() {

        for(int i = 0; i < 2; i++) {
        }

        runHomeSync();

        new ProOrderEntity().runLogChain();

        runHomeSync();


        new ProOrderEntity().runLogChain();


    }

    public void runHomeSync() {

        for(int i = 0; i < 2; i++) {
        }

        runLocationInfoSync();

        new VipHomeData().dispatchSocketResult();

        runLocationInfoSync();


        new VipHomeData().dispatchSocketResult();


    }

    /**
     * Two runSystemSync calls, each ending in one BaseSystemData.runPlayerRefresh, alternate with
     * two idleLoopE calls on separate ModXmlData objects.
     */
    public void runXmlSync() {

        for(int i = 0; i < 5; i++) {
        }

        runSystemSync();

        new ModXmlData().idleLoopE();

        runSystemSync();


        new ModXmlData().idleLoopE();


    }

    /**
     * Two runAdapterSync calls each run runLocationInfoSync once, so one call gives four
     * runModXmlCycle, two pulseProBase and two idleStepGamma calls. runListSync adds one
     * refreshVipHome.
     */
    public void runResultSync() {

        for(int i = 0; i < 1; i++) {
        }

        runAdapterSync();

        new ModResultData().idleStepGamma();

        runAdapterSync();


        new ModResultData().idleStepGamma();


    }

    /**
     * A new CoreFeedbackEntity runs runProStatusSync, which makes two runTokenRefresh calls and
     * two ProStatusEntity objects. runLogSync reaches this method and then calls
     * XmLogEntity.runInfoFive.
     */
    public void runFeedbackSync() {

        for(int i = 0; i < 5; i++) {
        }

        runLocationInfoSync();

        new CoreFeedbackEntity().runProStatusSync();


    }

    public void runXmlCheck() {

        for(int i = 0; i < 1; i++) {
        }

        runInfoSync();

        new ModXmlData().runSocketCycle();


    }

    public void runListSync() {

        for(int i = 0; i < 4; i++) {
        }

        runResultSync();

        new VipListEntity().refreshVipHome();


    }

    public void runAdapterSync() {

        for(int i = 0; i < 4; i++) {
        }

        runLocationInfoSync();

        new ModAdapterEntity().pulseProBase();


    }

    public void runEmptyPassA() {

        for(int i = 0; i < 4; i++) {
        }
    }

    public void runPlayerSync() {

        for(int i = 0; i < 5; i++) {
        }

        runEmptyPassB();

        new AuxPlayerData().runPlayerStep();


    }

    public void runListCheck() {

        for(int i = 0; i < 1; i++) {
        }

        runLocationInfoSync();

        new VipListEntity().syncModXml();


    }

    /**
     * Goes through runListCheck, so one call gives two runModXmlCycle calls and one syncModXml,
     * then one refreshTeamData. runFeedbackCheck uses the same runListCheck step.
     */
    public void runTokenCheck() {

        for(int i = 0; i < 3; i++) {
        }

        runListCheck();

        new VipTokenData().refreshTeamData();


    }

    /**
     * runJsonCheck makes an ExtJsonEntity for idleThreeLoops, then this method makes a second,
     * separate one for idleFiveLoops.
     */
    public void runJsonSync() {

        for(int i = 0; i < 5; i++) {
        }

        runJsonCheck();

        new ExtJsonEntity().idleFiveLoops();


    }

    public void runPaySync() {

        for(int i = 0; i < 3; i++) {
        }

        runHomeSync();

        new VipPayEntity().syncVipTokenPay();


    }

    public void runEmptyPassB() {

        for(int i = 0; i < 1; i++) {
        }
    }

    public void runInfoSync() {

        for(int i = 0; i < 2; i++) {
        }

        runEmptyPassB();

        new ProInfoEntity().teamDataRelay();


    }

    public void init() {

    }

    public void runJsonCheck() {

        for(int i = 0; i < 5; i++) {
        }

        runEmptyPassD();

        new ExtJsonEntity().idleThreeLoops();


    }

    public void runLogSync() {

        for(int i = 0; i < 5; i++) {
        }

        runFeedbackSync();

        new XmLogEntity().runInfoFive();


    }

    public void runEmptyPassC() {

        for(int i = 0; i < 1; i++) {
        }
    }

    public void runFeedbackCheck() {

        for(int i = 0; i < 5; i++) {
        }

        runListCheck();

        new GenFeedbackEntity().runFeedbackStep();


    }

    public void runSystemSync() {

        for(int i = 0; i < 1; i++) {
        }

        runEmptyPassA();

        new BaseSystemData().runPlayerRefresh();


    }

    public void runAdapterCheck() {

        for(int i = 0; i < 5; i++) {
        }

        runAdapterSync();

        new ModAdapterEntity().pulseExtJson();


    }

    /**
     * Runs the whole runOrderSync chain once, which includes eight runModXmlCycle calls, before
     * one ProStatusEntity.runBaseDataStep.
     */
    public void runStatusSync() {

        for(int i = 0; i < 1; i++) {
        }

        runOrderSync();

        new ProStatusEntity().runBaseDataStep();


    }

    public void runEmptyPassD() {

        for(int i = 0; i < 1; i++) {
        }
    }
}
