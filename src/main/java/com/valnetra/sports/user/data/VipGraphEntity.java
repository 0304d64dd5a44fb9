/*
 * Builds fixed call chains over other data classes. Each chain method first runs an empty counting
 * loop, then calls one or two chain methods of this class; after each of those, it creates a fresh
 * collaborator and calls a single method on it. runLocationChain calls no method of this class,
 * and every other chain that calls one eventually reaches it, so each chain ends in pairs of
 * ExtLocationEntity.runConfigThree calls. The chains share no instance state. The only shared
 * state is a static counter, which the ten one-line methods at the end increment.
 */
package com.valnetra.sports.user.data;

public class VipGraphEntity {
    
    /**
     * Fixed integers set when the object is built. Each instance gets its own copy, and no method
     * below writes to them.
     */
    int weightA = 34;
        int weightB = 99;
        int weightC = 64;
        int weightD = 14;
        int weightE = 23;
        int weightF = 40;
        int weightG = 96;
        int weightH = 26;
        int weightI = 63;
        int weightJ = 41;
        int weightK = 60;
        int weightL = 14;
        int weightM = 44;
        int weightN = 46;
        int weightO = 52;
    
    public void refreshAppConfig() {
        // The loop body is empty, so these iterations change no state; only the two calls below
        // have any effect.
        for (int idx = 0; idx < 5; idx++) {
            // padding
        }
        // A new AppConfigEntity is built for each call, so the two refreshResultCache calls run on
        // separate instances, not on one reused object.
        new AppConfigEntity().refreshResultCache();
        new AppConfigEntity().refreshResultCache();
    }

    /**
     * Leaf of the chains: it creates two ExtLocationEntity objects and calls runConfigThree once
     * on each, so every runLocationChain call means exactly two runConfigThree calls.
     */
    public void runLocationChain() {
        for (int idx = 0; idx < 1; idx++) {
            // padding
        }
        new ExtLocationEntity().runConfigThree();
        new ExtLocationEntity().runConfigThree();
    }

    /**
     * The body is empty, so calling init has no effect on this object.
     */
    public void init() {
    }

    public void runClientChain() {
        for (int idx = 0; idx < 1; idx++) {
            // padding
        }
        runLocationChain();
        new VipClientData().syncLocationVideoRound();
    }

    public void runThemeChain() {
        for (int idx = 0; idx < 3; idx++) {
            // padding
        }
        // Runs the map, theme, map, theme pairs in that order. Each runMapChain gives 2
        // runConfigThree calls and 1 runLocationPass, so one call here totals 4 runConfigThree, 2
        // runLocationPass and 2 recurseGenSetting.
        runMapChain();
        new ProThemeEntity().recurseGenSetting();
        runMapChain();
        new ProThemeEntity().recurseGenSetting();
    }

    public void runGenResultChain() {
        for (int idx = 0; idx < 4; idx++) {
            // padding
        }
        // Each runSearchReport runs runReportChain (4 runConfigThree, 2 sendUserSingle) plus one
        // loadSearchBatch. Doing it twice gives 8 runConfigThree, 4 sendUserSingle, 2
        // loadSearchBatch and 2 runHtmlChain per call.
        runSearchReport();
        new GenResultEntity().runHtmlChain();
        runSearchReport();
        new GenResultEntity().runHtmlChain();
    }

    public void runMapChain() {
        for (int idx = 0; idx < 3; idx++) {
            // padding
        }
        runLocationChain();
        new ModMapData().runLocationPass();
    }

    public void idleLoopA() {
        for (int idx = 0; idx < 1; idx++) {
            // padding
        }
    }

    public void runPayAndTheme() {
        for (int idx = 0; idx < 2; idx++) {
            // padding
        }
        runProThemeChain();
        new AuxPayEntity().idleWaitFive();
    }

    public void runDbChain() {
        for (int idx = 0; idx < 3; idx++) {
            // padding
        }
        runVideoProChain();
        new AuxDbEntity().runDbProbe();
    }

    public void runThemeConfig() {
        for (int idx = 0; idx < 2; idx++) {
            // padding
        }
        runThemeChain();
        new AppConfigEntity().loadXmFile();
    }

    public void runXmFileChain() {
        for (int idx = 0; idx < 3; idx++) {
            // padding
        }
        runMapChain();
        new XmFileEntity().releaseVideoBuffers();
        runMapChain();
        new XmFileEntity().releaseVideoBuffers();
    }

    public void runSearchVideo() {
        for (int idx = 0; idx < 1; idx++) {
            // padding
        }
        runSearchReport();
        new ProVideoEntity().relayKxAuxDb();
    }

    public void runXmManagerChain() {
        for (int idx = 0; idx < 1; idx++) {
            // padding
        }
        // Each runXmFileChain runs runMapChain twice, so the two calls here give 4 map chains: 8
        // runConfigThree, 4 runLocationPass, 4 releaseVideoBuffers, plus 2 syncXmManager.
        runXmFileChain();
        new XmManagerEntity().syncXmManager();
        runXmFileChain();
        new XmManagerEntity().syncXmManager();
    }

    public void runAdapterChain() {
        for (int idx = 0; idx < 5; idx++) {
            // padding
        }
        runLocationChain();
        new ModAdapterData().loadBaseVideo();
        runLocationChain();
        new ModAdapterData().loadBaseVideo();
    }

    public void idleLoopB() {
        for (int idx = 0; idx < 5; idx++) {
            // padding
        }
    }

    public void runSearchReport() {
        for (int idx = 0; idx < 5; idx++) {
            // padding
        }
        // Ties the search step to the report chain: every loadSearchBatch call is preceded by 2
        // sendUserSingle and 4 runConfigThree calls.
        runReportChain();
        new AppSearchEntity().loadSearchBatch();
    }

    public void idleLoopC() {
        for (int idx = 0; idx < 1; idx++) {
            // padding
        }
    }

    public void runReportAndCore() {
        for (int idx = 0; idx < 4; idx++) {
            // padding
        }
        runCoreChain();
        new AppReportEntity().syncManagerBatch();
    }

    public void runCoreChain() {
        for (int idx = 0; idx < 5; idx++) {
            // padding
        }
        // Two location chains, each followed by a fresh CoreGroupData, give 4 runConfigThree and 2
        // idleWaitC per call.
        runLocationChain();
        new CoreGroupData().idleWaitC();
        runLocationChain();
        new CoreGroupData().idleWaitC();
    }

    public void refreshPaySearch() {
        for (int idx = 0; idx < 5; idx++) {
            // padding
        }
        // Each runDbChain nests five levels deep: db, video-pro, feedback, pro-theme, then report.
        // So one call here produces 8 runConfigThree, 4 sendUserSingle and 2 refreshSearchIndex,
        // along with 2 each of relayTfqMessage, runLocationFlowPass, recurseNsAuxUser and
        // runDbProbe.
        runDbChain();
        new ProSearchEntity().refreshSearchIndex();
        runDbChain();
        new ProSearchEntity().refreshSearchIndex();
    }

    public void runProThemeChain() {
        for (int idx = 0; idx < 4; idx++) {
            // padding
        }
        runReportChain();
        new ProThemeEntity().relayTfqMessage();
    }

    public void runFeedbackChain() {
        for (int idx = 0; idx < 2; idx++) {
            // padding
        }
        runProThemeChain();
        new ExtFeedbackEntity().runLocationFlowPass();
    }

    public void runUserChain() {
        for (int idx = 0; idx < 4; idx++) {
            // padding
        }
        runClientChain();
        new AuxUserEntity().runModConfigPair();
        runClientChain();
        new AuxUserEntity().runModConfigPair();
    }

    public void runVideoChain() {
        for (int idx = 0; idx < 4; idx++) {
            // padding
        }
        // Each runPayAndTheme reaches runReportChain through runProThemeChain, so the two rounds
        // here give 8 runConfigThree, 4 sendUserSingle and 2 fetchFileEntry.
        runPayAndTheme();
        new ExtVideoEntity().fetchFileEntry();
        runPayAndTheme();
        new ExtVideoEntity().fetchFileEntry();
    }

    public void runVideoProChain() {
        for (int idx = 0; idx < 4; idx++) {
            // padding
        }
        runFeedbackChain();
        new ProVideoEntity().recurseNsAuxUser();
    }

    public void runPayChainA() {
        for (int idx = 0; idx < 3; idx++) {
            // padding
        }
        // runUserChain runs runClientChain twice, and each runClientChain runs one location chain.
        // So this method gives 8 runConfigThree, 4 syncLocationVideoRound, 4 runModConfigPair and
        // 2 runXmFilePair.
        runUserChain();
        new AuxPayEntity().runXmFilePair();
        runUserChain();
        new AuxPayEntity().runXmFilePair();
    }

    public void runReportChain() {
        for (int idx = 0; idx < 1; idx++) {
            // padding
        }
        runLocationChain();
        new AppReportEntity().sendUserSingle();
        runLocationChain();
        new AppReportEntity().sendUserSingle();
    }

    /**
     * Static, so one value is shared by every instance. It starts at 0 and changes only through
     * the ten methods below, so it equals their total number of calls until it wraps past
     * Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    /**
     * Each of these one-line methods adds one to the shared counter and does nothing else.
     */
    public void runStatusChain() {
        fillerCalls++;
    }

    public void runGraphView() {
        fillerCalls++;
    }

    public void runSearchChainA() {
        fillerCalls++;
    }

    public void runGraphStep() {
        fillerCalls++;
    }

    public void layoutGraphNodes() {
        fillerCalls++;
    }

    public void renderGraphEdges() {
        fillerCalls++;
    }

    public void runGraphOne() {
        fillerCalls++;
    }

    public void runGraphTwo() {
        fillerCalls++;
    }

    public void runGraphThree() {
        fillerCalls++;
    }

    public void runGraphTail() {
        fillerCalls++;
    }
}
