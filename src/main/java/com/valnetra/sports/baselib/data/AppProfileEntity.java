/*
 * Nineteen package-private int fields with fixed starting values and a private step counter sit
 * next to public methods that each run an empty counted loop and then call methods here or on
 * newly created objects of sibling classes. The chains nest: runImageChain reaches runReportChain,
 * which reaches runLayoutChain, runAuthChain and runMapRecursive, so one top-level call fans out
 * into many calls elsewhere. Only loadProfile changes the instance, by incrementing callSteps;
 * init does nothing.
 */
package com.valnetra.sports.baselib.data;

public class AppProfileEntity {
    int valueOne = 67;
    int valueTwo = 64;
    int valueThree = 44;
    int valueFour = 72;
    int valueFive = 77;
    int valueSix = 60;
    int valueSeven = 82;
    int valueEight = 88;
    int valueNine = 69;
    int valueTen = 99;
    int valueEleven = 79;
    int valueTwelve = 56;
    int valueThirteen = 86;
    int valueFourteen = 18;
    int valueFifteen = 59;
    int valueSixteen = 25;
    int valueSeventeen = 10;
    int valueEighteen = 9;
    int valueNineteen = 73;
    /**
     * The loop body is empty, so this and the idle and pause methods change no field and return
     * nothing.
     */
    public void spinFive(){
        for(int index=0;index<5;index++){
        }
    }

    public void init(){
    }

    /**
     * Calls runMapChain twice, so one call yields four refreshLayoutCaches calls and two
     * browserSync calls, each on a new object.
     */
    public void runBaseChain(){
        for(int index=0;index<4;index++){
        }
        runMapChain();
        new BaseAppData().browserSync();
        runMapChain();
        new BaseAppData().browserSync();
    }

    public void runMapChain(){
        for(int index=0;index<2;index++){
        }
        idleThree();
        new AuxMapData().refreshLayoutCaches();
        idleThree();
        new AuxMapData().refreshLayoutCaches();
    }

    public void idleFive(){
        for(int index=0;index<5;index++){
        }
    }

    public void runMediaChain(){
        for(int index=0;index<1;index++){
        }
        runImageChain();
        new GenMediaEntity().runBaseImageSequence();
    }

    public void runLayoutChain(){
        for(int index=0;index<1;index++){
        }
        runAuthChain();
        new ProLayoutEntity().refreshBaseLayout();
    }

    /**
     * Through runReportChain one call here makes two runLayoutChain calls, two runAuthChain calls,
     * and four syncResultState calls via runMapRecursive, before pauseM.
     */
    public void runImageChain(){
        for(int index=0;index<4;index++){
        }
        runReportChain();
        new BaseImageData().pauseM();
    }

    public void runManagerChain(){
        for(int index=0;index<2;index++){
        }
        runCacheChain();
        new ProManagerData().refreshMapState();
    }

    public void idleThree(){
        for(int index=0;index<3;index++){
        }
    }

    public void runNotifyChain(){
        for(int index=0;index<4;index++){
        }
        runCacheChain();
        new XmNotifyEntity().syncLayoutBatch();
    }

    public void runAuthChain(){
        for(int index=0;index<1;index++){
        }
        runMapRecursive();
        new GenAuthEntity().runMatchHelperAuth();
        runMapRecursive();
        new GenAuthEntity().runMatchHelperAuth();
    }

    public void pauseBriefly(){
        for(int index=0;index<1;index++){
        }
    }

    /**
     * Runs runMediaChain twice, and each pass goes through runImageChain, so one call produces
     * eight syncResultState calls.
     */
    public void runSqlChain(){
        for(int index=0;index<3;index++){
        }
        runMediaChain();
        new AuxSqlData().browseSync();
        runMediaChain();
        new AuxSqlData().browseSync();
    }

    public void runOrderChain(){
        for(int index=0;index<5;index++){
        }
        runImageChain();
        new AppOrderData().refreshOrderMatch();
    }

    public void runMapRecursive(){
        for(int index=0;index<2;index++){
        }
        new AuxMapData().syncResultState();
    }

    /**
     * Shared by runManagerChain and runNotifyChain, so both also pay for runMapChain's four calls.
     */
    public void runCacheChain(){
        for(int index=0;index<3;index++){
        }
        runMapChain();
        new ProCacheData().refreshMediaOnce();
    }

    /**
     * Everything runSqlChain triggers happens first, then one idleWaitMedium call.
     */
    public void runBrowserChain(){
        for(int index=0;index<3;index++){
        }
        runSqlChain();
        new ModBrowserData().idleWaitMedium();
    }

    public void runReportChainB(){
        for(int index=0;index<5;index++){
        }
        idleFive();
        new GenReportEntity().runSearchSync();
    }

    public void runReportChain(){
        for(int index=0;index<3;index++){
        }
        runLayoutChain();
        new GenReportEntity().runMapPass();
        runLayoutChain();
        new GenReportEntity().runMapPass();
    }

    public void runManagerChainB(){
        for(int index=0;index<1;index++){
        }
        runManagerChain();
        new ExtImageData().spinWaitFive();
    }

    public void runImageChainB(){
        for(int index=0;index<4;index++){
        }
        runNotifyChain();
        new ExtImageData().runNotifyChain();
    }

    public void runLayoutChainB(){
        for(int index=0;index<5;index++){
        }
        pauseBriefly();
        new ProLayoutEntity().refreshOrderLayout();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * The count starts at 0 per instance and wraps to a negative value past Integer.MAX_VALUE.
     */
    public void loadProfile() {
        callSteps++;
    }
}
