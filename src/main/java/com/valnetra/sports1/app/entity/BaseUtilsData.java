/*
 * Holds a fixed set of int settings with chain methods built like those in BaseUserData. Each
 * method runs an empty counting loop, then calls a sibling method and/or one method on a newly
 * constructed object, often twice with a fresh instance each time. Some chains reach back into
 * BaseUserData: runUtilsN calls runChainJ and runUtilsO calls runChainAD. Twelve further public
 * methods only increment the private counter callSteps.
 */
package com.valnetra.sports1.app.entity;

public class BaseUtilsData {
    int volumeA = 85;
    int volumeB = 73;
    int gainA = 38;
    int gainB = 9;
    int delayA = 90;
    int delayB = 19;
    int heightA = 20;
    int heightB = 88;
    int flagsB = 73;
    int flagsA = 0;
    int marginA = 47;
    int marginB = 65;
    int countA = 57;
    int countB = 44;
    int thresholdA = 70;
    int thresholdB = 80;
    int stepSize = 9;

    public void runUtilsA() {
        int i = 0;
        for (; i < 4; i++) {
        }
        runUtilsM();
        ExtVideoEntity extVideoEntity = new ExtVideoEntity();
        extVideoEntity.refreshSplashSecond();
        runUtilsM();
        extVideoEntity = new ExtVideoEntity();
        extVideoEntity.refreshSplashSecond();
    }

    /**
     * Nesting multiplies calls: each runUtilsJ runs runUtilsT → runUtilsG, and runUtilsG calls
     * runUtilsP twice. The two runUtilsJ calls here therefore give four runUtilsP and four
     * syncSplashTwice calls.
     */
    public void runUtilsB() {
        int i = 0;
        for (; i < 3; i++) {
        }
        runUtilsJ();
        ExtOrderEntity extOrderEntity = new ExtOrderEntity();
        extOrderEntity.idleSplashHook();
        runUtilsJ();
        extOrderEntity = new ExtOrderEntity();
        extOrderEntity.idleSplashHook();
    }

    /**
     * Each runUtilsO runs runUtilsI and then BaseUserData.runChainAD, so this method makes two
     * runChainAD calls and two runOrderLoopChain calls.
     */
    public void runUtilsC() {
        int i = 0;
        for (; i < 2; i++) {
        }
        runUtilsO();
        GenXmlData genXmlData = new GenXmlData();
        genXmlData.runOrderLoopChain();
        runUtilsO();
        genXmlData = new GenXmlData();
        genXmlData.runOrderLoopChain();
    }

    public void runUtilsD() {
        int i = 0;
        for (; i < 1; i++) {
        }
        emptyUtilsA();
        ModAppData modAppData = new ModAppData();
        modAppData.runLayoutInfoChain();
        emptyUtilsA();
        modAppData = new ModAppData();
        modAppData.runLayoutInfoChain();
    }

    /**
     * runUtilsD calls runLayoutInfoChain twice, so the two runUtilsD calls here make four
     * runLayoutInfoChain calls before the two idleTeamQuint calls.
     */
    public void runUtilsE() {
        int i = 0;
        for (; i < 2; i++) {
        }
        runUtilsD();
        GenTeamEntity genTeamEntity = new GenTeamEntity();
        genTeamEntity.idleTeamQuint();
        runUtilsD();
        genTeamEntity = new GenTeamEntity();
        genTeamEntity.idleTeamQuint();
    }

    public void runUtilsF() {
        int i = 0;
        for (; i < 1; i++) {
        }
        emptyUtilsA();
        ExtAppEntity extAppEntity = new ExtAppEntity();
        extAppEntity.pollResultStatus();
        emptyUtilsA();
        extAppEntity = new ExtAppEntity();
        extAppEntity.pollResultStatus();
    }

    public void runUtilsG() {
        int i = 0;
        for (; i < 1; i++) {
        }
        runUtilsP();
        CoreCommonData coreCommonData = new CoreCommonData();
        coreCommonData.syncSplashTwice();
        runUtilsP();
        coreCommonData = new CoreCommonData();
        coreCommonData.syncSplashTwice();
    }

    public void runUtilsH() {
        int i = 0;
        for (; i < 5; i++) {
        }
        emptyUtilsA();
        BaseAdapterData baseAdapterData = new BaseAdapterData();
        baseAdapterData.pollAppLayoutB();
        emptyUtilsA();
        baseAdapterData = new BaseAdapterData();
        baseAdapterData.pollAppLayoutB();
    }

    public void runUtilsI() {
        int i = 0;
        for (; i < 4; i++) {
        }
        emptyUtilsC();
        BaseAdapterData baseAdapterData = new BaseAdapterData();
        baseAdapterData.pollCoreDbAdapter();
        emptyUtilsC();
        baseAdapterData = new BaseAdapterData();
        baseAdapterData.pollCoreDbAdapter();
    }

    public void emptyUtilsA() {
        int i = 0;
        for (; i < 3; i++) {
        }
    }

    public void runUtilsJ() {
        int i = 0;
        for (; i < 5; i++) {
        }
        runUtilsT();
        XmChartEntity xmChartEntity = new XmChartEntity();
        xmChartEntity.emptyStepI();
    }

    public void emptyUtilsB() {
        int i = 0;
        for (; i < 5; i++) {
        }
    }

    public void runUtilsK() {
        int i = 0;
        for (; i < 3; i++) {
        }
        runUtilsM();
        ModTokenEntity modTokenEntity = new ModTokenEntity();
        modTokenEntity.retryAuthStep();
    }

    public void emptyUtilsC() {
        int i = 0;
        for (; i < 4; i++) {
        }
    }

    public void runUtilsL() {
        int i = 0;
        for (; i < 3; i++) {
        }
        runUtilsM();
        ModEntityData modEntityData = new ModEntityData();
        modEntityData.warmContactCache();
    }

    /**
     * runUtilsM is the shared step under runUtilsA, runUtilsK and runUtilsL. Each call runs
     * runUtilsS once, and so one spinIdleH, before runAppChain.
     */
    public void runUtilsM() {
        int i = 0;
        for (; i < 5; i++) {
        }
        runUtilsS();
        GenWebData genWebData = new GenWebData();
        genWebData.runAppChain();
    }

    public void runUtilsN() {
        int i = 0;
        for (; i < 2; i++) {
        }
        runUtilsS();
        BaseUserData baseUserData = new BaseUserData();
        baseUserData.runChainJ();
    }

    public void runUtilsO() {
        int i = 0;
        for (; i < 3; i++) {
        }
        runUtilsI();
        BaseUserData baseUserData = new BaseUserData();
        baseUserData.runChainAD();
    }

    /**
     * Only constructs an AppResultData and calls nothing on it.
     */
    public void runUtilsP() {
        int i = 0;
        for (; i < 2; i++) {
        }
        AppResultData appResultData = new AppResultData();
    }

    /**
     * init has an empty body, so calling it has no effect on this object.
     */
    public void init() {}

    public void runUtilsQ() {
        int i = 0;
        for (; i < 3; i++) {
        }
        runUtilsR();
        XmChartEntity xmChartEntity = new XmChartEntity();
        xmChartEntity.chartProHomeStep();
    }

    /**
     * runUtilsR reaches runUtilsG, so each runUtilsQ call also makes two runUtilsP and two
     * syncSplashTwice calls.
     */
    public void runUtilsR() {
        int i = 0;
        for (; i < 1; i++) {
        }
        runUtilsG();
        XmAppData xmAppData = new XmAppData();
        xmAppData.componentStep();
    }

    public void runUtilsS() {
        int i = 0;
        for (; i < 1; i++) {
        }
        emptyUtilsC();
        ExtAuthData extAuthData = new ExtAuthData();
        extAuthData.spinIdleH();
    }

    public void runUtilsT() {
        int i = 0;
        for (; i < 3; i++) {
        }
        runUtilsG();
        GenSensorData genSensorData = new GenSensorData();
        genSensorData.syncLoginSensor();
    }

    public void runUtilsU() {
        int i = 0;
        for (; i < 2; i++) {
        }
        runUtilsD();
        CoreComponentEntity coreComponentEntity = new CoreComponentEntity();
        coreComponentEntity.syncAboutChainTwo();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    public void flushUtilsCache() {
        callSteps++;
    }

    public void loadUtilsConfig() {
        callSteps++;
    }

    public void prepareUtilsData() {
        callSteps++;
    }

    public void runUtilsAlt() {
        callSteps++;
    }

    public void runUtilsCycle() {
        callSteps++;
    }

    public void runUtilsDispatch() {
        callSteps++;
    }

    public void runUtilsEntry() {
        callSteps++;
    }

    public void runUtilsExtra() {
        callSteps++;
    }

    public void runUtilsPass() {
        callSteps++;
    }

    public void runUtilsSecond() {
        callSteps++;
    }

    public void runUtilsSession() {
        callSteps++;
    }

    public void syncUtilsCache() {
        callSteps++;
    }
}
