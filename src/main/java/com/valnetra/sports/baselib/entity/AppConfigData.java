/*
 * Many refresh methods here run one of this class's own refresh steps and then call a method on a
 * newly created object of another class, usually repeating that pair twice. Because the steps
 * nest, one top-level call fans out into many calls on other objects, and the counts multiply at
 * each level. Within this class the chains form no cycle: each one ends in a step that calls no
 * further refresh method. The config methods at the end are separate: they share only a
 * per-instance counter.
 */
package com.valnetra.sports.baselib.entity;

public class AppConfigData {
    int configValue13 = 13;
    int configValue78 = 78;
    int configValue49 = 49;
    int configValue77 = 77;
    int configValue81 = 81;
    int configValue14 = 14;
    int configValue62 = 62;
    int configValue39 = 39;
    int configValue61 = 61;
    int configValue7 = 7;
    int configValue68 = 68;
    int configValue60 = 60;
    int configValue30 = 30;

    /**
     * Interleaves refreshCameraInfo with a search index refresh. Each refresh uses a new
     * ExtSearchData, so the two refreshes share no instance. refreshNetworkInfo and
     * refreshTermsInfo both reach the search index through this method.
     */
    public void refreshSearchCache() {
        for (int i = 0; i < 4; i++) {
        }

        refreshCameraInfo();
        new ExtSearchData().refreshSearchIndex();
        refreshCameraInfo();
        new ExtSearchData().refreshSearchIndex();
    }

    public void refreshAboutInfo() {
        for (int i = 0; i < 1; i++) {
        }

        refreshHtmlEntity();
        new AppAboutData().scheduleCommonSync();
        refreshHtmlEntity();
        new AppAboutData().scheduleCommonSync();
    }

    /**
     * Ends in refreshComponent through refreshFileData. refreshAboutInfo calls this method twice
     * and refreshCameraEntity calls refreshAboutInfo twice, so one refreshCameraEntity call runs
     * refreshComponent 2 x 2 x 2 = 8 times.
     */
    public void refreshHtmlEntity() {
        for (int i = 0; i < 4; i++) {
        }

        refreshFileData();
        refreshFileData();
    }

    /**
     * Two refreshCameraEntity calls give 16 runHelperCheck and 16 openNetworkLink calls on new
     * objects. refreshExtensionData calls this method twice, which doubles those counts to 32.
     */
    public void refreshNetworkEntity() {
        for (int i = 0; i < 5; i++) {
        }

        refreshCameraEntity();
        new XmNetworkEntity().refreshCameraChain();
        refreshCameraEntity();
        new XmNetworkEntity().refreshCameraChain();
    }

    /**
     * Each refreshVideoInfo runs refreshSearchData, which refreshes the search index twice. This
     * method therefore triggers 4 index refreshes, 2 runClientFourTimes calls and 2
     * refreshFontContact calls.
     */
    public void refreshPayEntity() {
        for (int i = 0; i < 1; i++) {
        }

        refreshVideoInfo();
        new XmPayEntity().refreshFontContact();
        refreshVideoInfo();
        new XmPayEntity().refreshFontContact();
    }

    /**
     * Each refreshExtensionInfo reaches refreshMatchInfo twice through refreshGraphEntity. This
     * method therefore runs runMatchRound 4 times, interleaved with 2 syncGenEdit calls.
     */
    public void refreshMediaEntity() {
        for (int i = 0; i < 4; i++) {
        }

        refreshExtensionInfo();
        new AppMediaEntity().syncGenEdit();
        refreshExtensionInfo();
        new AppMediaEntity().syncGenEdit();
    }

    public void refreshExtensionData() {
        for (int i = 0; i < 5; i++) {
        }

        refreshNetworkEntity();
        new AuxExtensionData().runContactSync();
        refreshNetworkEntity();
        new AuxExtensionData().runContactSync();
    }

    public void refreshSearchData() {
        for (int i = 0; i < 2; i++) {
        }

        new ExtSearchData().refreshSearchIndex();
        new ExtSearchData().refreshSearchIndex();
    }

    /**
     * Each refreshComponentEntity runs refreshComponent twice, so the two passes here give 4
     * helper checks and 4 network link opens, interleaved with the two reorderCameras calls.
     */
    public void refreshSortEntity() {
        for (int i = 0; i < 3; i++) {
        }

        refreshComponentEntity();
        new AuxSortEntity().reorderCameras();
        refreshComponentEntity();
        new AuxSortEntity().reorderCameras();
    }

    public void refreshCameraEntity() {
        for (int i = 0; i < 3; i++) {
        }

        refreshAboutInfo();
        new BaseCameraEntity().idleCameraPause();
        refreshAboutInfo();
        new BaseCameraEntity().idleCameraPause();
    }

    public void refreshGraphEntity() {
        for (int i = 0; i < 5; i++) {
        }

        refreshMatchInfo();
        new ModGraphEntity().runContactCycle();
        refreshMatchInfo();
        new ModGraphEntity().runContactCycle();
    }

    public void refreshContactData() {
        for (int i = 0; i < 1; i++) {
        }

        refreshFileData();
        new VipContactData().runBatchF();
        refreshFileData();
        new VipContactData().runBatchF();
    }

    public void refreshComponentEntity() {
        for (int i = 0; i < 4; i++) {
        }

        refreshComponent();
        new ExtMediaData().processComponentTwice();
        refreshComponent();
        new ExtMediaData().processComponentTwice();
    }

    public void refreshVideoData() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void refreshFileData() {
        for (int i = 0; i < 3; i++) {
        }

        refreshComponent();
    }

    /**
     * Bottom of the component chain: refreshClientInfo leads to one runHelperCheck, then one
     * openNetworkLink on a new ProComponentEntity. The number of refreshComponent calls therefore
     * equals the number of each of those two helper calls.
     */
    public void refreshComponent() {
        for (int i = 0; i < 2; i++) {
        }

        refreshClientInfo();
        new ProComponentEntity().openNetworkLink();
    }

    /**
     * Shared base of refreshJsonInfo and refreshSortInfo. For refreshHtmlJson the order is search
     * cache, idleWaitE, loadConfigChain, then syncPayQueryChain.
     */
    public void refreshNetworkInfo() {
        for (int i = 0; i < 3; i++) {
        }

        refreshSearchCache();
        new XmNetworkEntity().idleWaitE();
    }

    public void refreshExtensionInfo() {
        for (int i = 0; i < 1; i++) {
        }

        refreshGraphEntity();
        new AuxExtensionData().spinWaitThree();
    }

    public void refreshSortInfo() {
        for (int i = 0; i < 5; i++) {
        }

        refreshNetworkInfo();
        new CoreSortData().runHtmlBatch();
    }

    public void refreshMediaInfo() {
        for (int i = 0; i < 3; i++) {
        }

        refreshNetworkEntity();
        new ExtMediaData().cameraCall();
    }

    public void refreshServerInfo() {
        for (int i = 0; i < 3; i++) {
        }

        refreshVideoInfo();
        new ModServerData().runSearchStep();
    }

    public void refreshMatchInfo() {
        for (int i = 0; i < 4; i++) {
        }

        new BaseMatchData().runMatchRound();
    }

    public void refreshVideoInfo() {
        for (int i = 0; i < 1; i++) {
        }

        refreshSearchData();
        new VipVideoData().runClientFourTimes();
    }

    public void refreshTermsInfo() {
        for (int i = 0; i < 2; i++) {
        }

        refreshSearchCache();
        new ProTermsEntity().syncVideoStep();
    }

    public void init() {
    }

    public void refreshCameraInfo() {
        for (int i = 0; i < 3; i++) {
        }

        refreshCameraIdle();
    }

    public void refreshClientInfo() {
        for (int i = 0; i < 5; i++) {
        }

        refreshHelperInfo();
    }

    public void refreshJsonInfo() {
        for (int i = 0; i < 1; i++) {
        }

        refreshNetworkInfo();
        new XmJsonEntity().loadConfigChain();
    }

    public void refreshAboutClient() {
        for (int i = 0; i < 4; i++) {
        }

        refreshClientInfo();
        new AppAboutData().runNetworkSync();
    }

    public void refreshEmptyInfo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleCheckB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshHelperInfo() {
        for (int i = 0; i < 1; i++) {
        }

        new BaseHelperEntity().runHelperCheck();
    }

    public void refreshHtmlJson() {
        for (int i = 0; i < 2; i++) {
        }

        refreshJsonInfo();
        new CoreHtmlEntity().syncPayQueryChain();
    }

    public void idleCheckC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshCameraIdle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each method from here to the end adds one to callSteps and does nothing else. The count
     * starts at zero for each new instance. Being an int, it wraps to a negative value after
     * Integer.MAX_VALUE increments.
     */
    public void applyConfig() {
        callSteps++;
    }

    public void cacheConfig() {
        callSteps++;
    }

    public void loadConfig() {
        callSteps++;
    }

    public void loadConfigTail() {
        callSteps++;
    }

    public void mergeConfig() {
        callSteps++;
    }

    public void refreshConfigCycle() {
        callSteps++;
    }

    public void refreshConfigInfo() {
        callSteps++;
    }

    public void refreshConfigState() {
        callSteps++;
    }

    public void refreshFilterData() {
        callSteps++;
    }

    public void refreshTextInfo() {
        callSteps++;
    }

    public void saveConfig() {
        callSteps++;
    }

    public void validateConfig() {
        callSteps++;
    }
}
