/*
 * Runs search-related call chains across the package. Each runSearchStage method calls a
 * runSearchPipeline or emptyPass method of this class, then a method on a new instance of another
 * class, twice in that order. Most runSearchPipeline methods do the same once. Stages and
 * pipelines call one another, so one entry point can expand into deep nesting. One such chain is
 * runSearchStageD, which goes through runSearchPipelineR and runSearchPipelineU down to
 * runSearchStageE and runSearchStageA. Every collaborator is created fresh for each call, and the
 * int fields keep the values set by their initializers.
 */
package com.valnetra.sports.baselib.data;

public class BaseSearchEntity {

    int pageWindow = 61;

    int retryBudget = 30;

    int filterCap = 81;

    int suggestionCap = 89;

    int historyDepth = 98;

    int keywordCap = 70;

    int tokenBudget = 25;

    int sessionSlots = 18;

    int resultCap = 68;

    int rowLimit = 40;

    int sampleCount = 59;

    public void runSearchStageA() {
        for (int i = 0; i < 4; i++) {
        }
        // runSearchPipelineS contains only its loop, so this stage effectively makes two
        // drainSearchQueue calls on two separate AppLayoutEntity instances.
        runSearchPipelineS();
        new AppLayoutEntity().drainSearchQueue();
        runSearchPipelineS();
        new AppLayoutEntity().drainSearchQueue();
    }

    public void runSearchStageB() {
        for (int i = 0; i < 4; i++) {
        }
        emptyPassD();
        new ProSettingData().searchBaseSettings();
        emptyPassD();
        new ProSettingData().searchBaseSettings();
    }

    /**
     * Each runSearchPipelineP call goes through runSearchPipelineG into runSearchStageG, which
     * makes two runBrowserPass calls before runSqlStep and refreshMapLayout. Two P calls here give
     * 4 runBrowserPass, 2 runSqlStep, 2 refreshMapLayout and 2 refreshOrderAuth calls.
     */
    public void runSearchStageC() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchPipelineP();
        new AppOrderData().refreshOrderAuth();
        runSearchPipelineP();
        new AppOrderData().refreshOrderAuth();
    }

    /**
     * Each runSearchPipelineR call reaches runSearchStageE once through runSearchPipelineU. Two R
     * calls give 8 drainSearchQueue and 4 refreshMapChain calls, alongside 2 refreshMap, 2
     * syncSqlChain and 2 refreshBrowserLog calls.
     */
    public void runSearchStageD() {
        for (int i = 0; i < 3; i++) {
        }
        runSearchPipelineR();
        new ProLogEntity().refreshBrowserLog();
        runSearchPipelineR();
        new ProLogEntity().refreshBrowserLog();
    }

    /**
     * Calls runSearchStageA twice, so one call makes four drainSearchQueue and two refreshMapChain
     * calls, in the order drain, drain, refreshMapChain, repeated.
     */
    public void runSearchStageE() {
        for (int i = 0; i < 5; i++) {
        }
        runSearchStageA();
        new ProCacheData().refreshMapChain();
        runSearchStageA();
        new ProCacheData().refreshMapChain();
    }

    public void runSearchStageF() {
        for (int i = 0; i < 4; i++) {
        }
        runSearchPipelineH();
        new ExtMessageData().recurseSettings();
        runSearchPipelineH();
        new ExtMessageData().recurseSettings();
    }

    public void runSearchStageG() {
        for (int i = 0; i < 3; i++) {
        }
        emptyPassF();
        new GenReportEntity().runBrowserPass();
        emptyPassF();
        new GenReportEntity().runBrowserPass();
    }

    /**
     * runSearchPipelineF goes through runSearchPipelineQ and runSearchPipelineK. Each F call
     * therefore runs pauseC, runSqlEntityPass and syncCacheLayout in that order, and each F call
     * here is followed by runMatchChain.
     */
    public void runSearchStageH() {
        for (int i = 0; i < 5; i++) {
        }
        runSearchPipelineF();
        new ExtImageData().runMatchChain();
        runSearchPipelineF();
        new ExtImageData().runMatchChain();
    }

    public void runSearchStageI() {
        for (int i = 0; i < 4; i++) {
        }
        runSearchPipelineS();
        new GenResultData().runMediaPass();
        runSearchPipelineS();
        new GenResultData().runMediaPass();
    }

    public void emptyPassA() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void emptyPassB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Runs runSearchStageI first, which ends with two runMediaPass calls, so syncImageBase always
     * comes after both of them.
     */
    public void runSearchFallback() {
        for (int i = 0; i < 1; i++) {
        }
        runSearchStageI();
        new ModBrowserData().syncImageBase();
    }

    /**
     * runSearchPipelineM makes only a processImageBatch call, so this method runs
     * processImageBatch and then runOrderAlt. runSearchPipelineI and runSearchPipelineT both start
     * with this pair.
     */
    public void runSearchPipelineA() {
        for (int i = 0; i < 3; i++) {
        }
        runSearchPipelineM();
        new ExtImageData().runOrderAlt();
    }

    public void emptyPassC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSearchPipelineB() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchPipelineE();
        new ProChatData().refreshMatchChain();
    }

    public void runSearchPipelineC() {
        for (int i = 0; i < 3; i++) {
        }
        emptyPassE();
        new GenReportEntity().runImagePass();
    }

    public void runSearchPipelineD() {
        for (int i = 0; i < 4; i++) {
        }
        runSearchStageB();
        new ProExtensionData().layoutBaseChain();
    }

    public void emptyPassD() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSearchPipelineE() {
        for (int i = 0; i < 5; i++) {
        }
        emptyPassG();
        new GenAuthEntity().runMatchHelperAuth();
    }

    public void emptyPassE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSearchPipelineF() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchPipelineQ();
        new ModBrowserData().syncCacheLayout();
    }

    public void runSearchPipelineG() {
        for (int i = 0; i < 5; i++) {
        }
        runSearchStageG();
        new GenMediaEntity().runSqlStep();
    }

    public void runSearchPipelineH() {
        for (int i = 0; i < 5; i++) {
        }
        runSearchPipelineS();
        new ProMessageEntity().refreshReportLayout();
    }

    public void runSearchPipelineI() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchPipelineA();
        new GenAuthEntity().runLayoutAuth2();
    }

    public void runSearchPipelineJ() {
        for (int i = 0; i < 5; i++) {
        }
        runSearchPipelineU();
        new AppProfileEntity().runLayoutChainB();
    }

    /**
     * Unlike the other pipelines, this one calls no method of this class. It only creates an
     * AuxTermsData and calls pauseC on it.
     */
    public void runSearchPipelineK() {
        for (int i = 0; i < 2; i++) {
        }
        new AuxTermsData().pauseC();
    }

    public void runSearchPipelineL() {
        for (int i = 0; i < 5; i++) {
        }
        emptyPassE();
        new ProMainEntity().updateLayout();
    }

    public void runSearchPipelineM() {
        for (int i = 0; i < 4; i++) {
        }
        new XmNotifyEntity().processImageBatch();
    }

    public void init() {
    }

    public void runSearchPipelineN() {
        for (int i = 0; i < 3; i++) {
        }
        runSearchPipelineQ();
        new ProMainEntity().flushMessages();
    }

    /**
     * Runs the whole runSearchStageC expansion before refreshResultChain, so 4 runBrowserPass
     * calls precede it.
     */
    public void runSearchPipelineO() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchStageC();
        new ProCacheData().refreshResultChain();
    }

    public void runSearchPipelineP() {
        for (int i = 0; i < 4; i++) {
        }
        runSearchPipelineG();
        new ProAppEntity().refreshMapLayout();
    }

    public void runSearchPipelineQ() {
        for (int i = 0; i < 5; i++) {
        }
        runSearchPipelineK();
        new ProSqlEntity().runSqlEntityPass();
    }

    public void runSearchPipelineR() {
        for (int i = 0; i < 1; i++) {
        }
        runSearchPipelineU();
        new ProAppEntity().syncSqlChain();
    }

    public void runSearchPipelineS() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void emptyPassF() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void emptyPassG() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSearchPipelineT() {
        for (int i = 0; i < 1; i++) {
        }
        runSearchPipelineA();
        new ExtStyleData().runLayoutMvChain();
    }

    /**
     * runSearchPipelineJ and runSearchPipelineR both start by calling this method, so each of them
     * triggers the full runSearchStageE fan-out before its own collaborator call.
     */
    public void runSearchPipelineU() {
        for (int i = 0; i < 4; i++) {
        }
        runSearchStageE();
        new AppMatchEntity().refreshMap();
    }
}
