/*
 * Groups chain methods that each run a helper of this class and then call one step on a new
 * instance of another class, some of them twice over, so calls multiply as they nest. Within the
 * class no chain calls back into itself. The search and privacy chains go deepest, ending in
 * appInitChain or styleChain. The last six methods only increase a private per-instance counter.
 */
package com.valnetra.sports.baselib.data;

public class ProHelperEntity {
    int baseSeed = 84;
    public void warmupStepE() {
        for (int i = 0; i < 5; i++) {}
    }

    int stepSeed = 85;
    public void termsChain() {
        for (int i = 0; i < 3; i++) {}

        appInitChain();
        new AuxTermsData().pauseF();
    }

    int rangeSeed = 58;
    public void sqlIdleChain() {
        for (int i = 0; i < 2; i++) {}

        appInitChain();
        new AuxSqlData().idleSpin();
    }

    int offsetSeed = 67;
    public void searchChainB() {
        for (int i = 0; i < 2; i++) {}

        styleChain();
        new BaseSearchEntity().runSearchStageE();
        styleChain();
        new BaseSearchEntity().runSearchStageE();
    }

    int limitSeed = 89;
    public void orderChain() {
        for (int i = 0; i < 2; i++) {}

        warmupStepF();
        new AppOrderData().refreshOrderCacheData();
    }

    int scaleSeed = 96;
    /**
     * Each call runs refreshAppState twice, on two separate BaseAppData instances.
     */
    public void appInitChain() {
        for (int i = 0; i < 3; i++) {}

        warmupStepH();
        new BaseAppData().refreshAppState();
        warmupStepH();
        new BaseAppData().refreshAppState();
    }

    public void warmupStepF() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * profileIdleChain runs twice here, and each run calls searchChainB, which runs styleChain
     * twice. One call therefore makes four runImageChain and four runSearchStageE calls, plus two
     * idleFive and two pollWait.
     */
    public void privacyChainA() {
        for (int i = 0; i < 1; i++) {}

        profileIdleChain();
        new AuxPrivacyEntity().pollWait();
        profileIdleChain();
        new AuxPrivacyEntity().pollWait();
    }

    public void settingSearchChain() {
        for (int i = 0; i < 1; i++) {}

        searchChainA();
        new ProSettingData().refreshSearchSetting();
    }

    int widthSeed = 22;
    /**
     * mainReloadChain runs twice, each time going through sqlIdleChain into appInitChain. One call
     * therefore yields four refreshAppState, two idleSpin, two reloadResults and two
     * runSearchPipelineU, and settingSearchChain adds one refreshSearchSetting after them.
     */
    public void searchChainA() {
        for (int i = 0; i < 2; i++) {}

        mainReloadChain();
        new BaseSearchEntity().runSearchPipelineU();
        mainReloadChain();
        new BaseSearchEntity().runSearchPipelineU();
    }

    int heightSeed = 2;
    public void init() {}

    int depthSeed = 14;
    public void reportChain() {
        for (int i = 0; i < 5; i++) {}

        searchChainB();
        new GenReportEntity().runBrowserPass();
    }

    public void searchPipelineChain() {
        for (int i = 0; i < 5; i++) {}

        warmupStepE();
        new BaseSearchEntity().runSearchPipelineF();
    }

    int countSeed = 67;
    public void warmupStepH() {
        for (int i = 0; i < 2; i++) {}
    }

    public void warmupIdle() {
        for (int i = 0; i < 2; i++) {}
    }

    int sizeSeed = 31;
    public void profileIdleChain() {
        for (int i = 0; i < 2; i++) {}

        searchChainB();
        new AppProfileEntity().idleFive();
    }

    int rateSeed = 22;
    /**
     * One call makes two refreshOrderCacheData calls and two spinLayoutPass calls, alternating,
     * each on its own new instance.
     */
    public void chatChainA() {
        for (int i = 0; i < 5; i++) {}

        orderChain();
        new ProChatData().spinLayoutPass();
        orderChain();
        new ProChatData().spinLayoutPass();
    }

    int levelSeed = 78;
    public void mainReloadChain() {
        for (int i = 0; i < 4; i++) {}

        sqlIdleChain();
        new ProMainEntity().reloadResults();
    }

    int indexSeed = 35;
    public void styleChain() {
        for (int i = 0; i < 5; i++) {}

        warmupStepE();
        new ExtStyleData().runImageChain();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    public void mainYtChain() {
        callSteps++;
    }

    public void profilePzChain() {
        callSteps++;
    }

    public void searchXdChain() {
        callSteps++;
    }

    public void settingAcivChain() {
        callSteps++;
    }

    public void sqlBvChain() {
        callSteps++;
    }

    public void warmupStepG() {
        callSteps++;
    }
}
