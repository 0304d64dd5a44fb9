/*
 * Groups load chains that call each other and build fresh helper objects, plus public steps that
 * each add one to a private counter. loadMediaChain calls loadSearchChain, which calls
 * loadIndexChain. loadIndexChain, loadConfigChain and loadCommonChain each begin with
 * loadFontChain, which calls runFontA on two new VipFontEntity objects. init does nothing, so
 * calls need no set order on this class.
 */
package com.valnetra.sports.baselib.entity;

public class XmJsonEntity {
    int jsonFieldA = 24;
    int jsonFieldB = 32;
    int jsonFieldC = 0;
    int jsonFieldD = 84;
    int jsonFieldE = 32;
    int jsonFieldF = 56;
    int jsonFieldG = 95;
    int jsonFieldH = 33;
    int jsonFieldI = 77;
    int jsonFieldJ = 39;
    int jsonFieldK = 38;

    /**
     * Runs loadAboutChain twice, each making two refreshAboutInfo calls, so one call here makes
     * four refreshAboutInfo calls. It also makes two updateDeviceChain calls on separate
     * GenEditData objects.
     */
    public void loadDataChain() {
        for (int jsonFakeIdxA = 0; jsonFakeIdxA < 5; jsonFakeIdxA++) { }
        loadAboutChain();
        GenEditData genEditDataA = new GenEditData();
        genEditDataA.updateDeviceChain();
        loadAboutChain();
        GenEditData genEditDataB = new GenEditData();
        genEditDataB.updateDeviceChain();
    }

    public void loadFontChain() {
        for (int jsonFakeIdxB = 0; jsonFakeIdxB < 3; jsonFakeIdxB++) { }
        VipFontEntity vipFontEntityA = new VipFontEntity();
        vipFontEntityA.runFontA();
        VipFontEntity vipFontEntityB = new VipFontEntity();
        vipFontEntityB.runFontA();
    }

    /**
     * Each refreshAboutInfo call goes to a new AppAboutData, so the two calls share no object.
     */
    public void loadAboutChain() {
        for (int jsonFakeIdxC = 0; jsonFakeIdxC < 2; jsonFakeIdxC++) { }
        AppAboutData appAboutDataA = new AppAboutData();
        appAboutDataA.refreshAboutInfo();
        AppAboutData appAboutDataB = new AppAboutData();
        appAboutDataB.refreshAboutInfo();
    }

    /**
     * Goes through loadSearchChain and loadIndexChain to loadFontChain before
     * refreshComponentTwice runs, making two runFontA calls on the way.
     */
    public void loadMediaChain() {
        for (int jsonFakeIdxD = 0; jsonFakeIdxD < 1; jsonFakeIdxD++) { }
        loadSearchChain();
        ExtMediaData extMediaDataA = new ExtMediaData();
        extMediaDataA.refreshComponentTwice();
    }

    public void loadGraphChain() {
        for (int jsonFakeIdxE = 0; jsonFakeIdxE < 2; jsonFakeIdxE++) { }
        ModGraphEntity modGraphEntityA = new ModGraphEntity();
        modGraphEntityA.runVideoCycle();
    }

    /**
     * Because loadIndexChain runs first, a caller that runs loadIndexChain and then this method
     * reaches loadFontChain twice.
     */
    public void loadSearchChain() {
        for (int jsonFakeIdxF = 0; jsonFakeIdxF < 4; jsonFakeIdxF++) { }
        loadIndexChain();
        ExtSearchData extSearchDataA = new ExtSearchData();
        extSearchDataA.expandSearchQuery();
    }

    public void init() {
    }

    /**
     * loadFontChain runs before runPayChainB on a new ModCommonData.
     */
    public void loadCommonChain() {
        for (int jsonFakeIdxI = 0; jsonFakeIdxI < 2; jsonFakeIdxI++) { }
        loadFontChain();
        ModCommonData modCommonDataA = new ModCommonData();
        modCommonDataA.runPayChainB();
    }

    public void spinDelayIdle() {
        for (int jsonFakeIdxJ = 0; jsonFakeIdxJ < 1; jsonFakeIdxJ++) { }
    }

    /**
     * flushRuns runs on a new AuxSortEntity only after loadFontChain returns.
     */
    public void loadIndexChain() {
        for (int jsonFakeIdxK = 0; jsonFakeIdxK < 4; jsonFakeIdxK++) { }
        loadFontChain();
        AuxSortEntity auxSortEntityA = new AuxSortEntity();
        auxSortEntityA.flushRuns();
    }

    /**
     * loadFontChain runs before refreshHelperInfo on a new AppConfigData.
     */
    public void loadConfigChain() {
        for (int jsonFakeIdxL = 0; jsonFakeIdxL < 5; jsonFakeIdxL++) { }
        loadFontChain();
        AppConfigData appConfigDataA = new AppConfigData();
        appConfigDataA.refreshHelperInfo();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each step from here on only adds one to callSteps, so repeat calls change nothing but the
     * count.
     */
    public void applyCommonRound() {
        callSteps++;
    }

    public void buildCallbackBatch() {
        callSteps++;
    }

    public void buildJson() {
        callSteps++;
    }

    public void clearJsonBuffer() {
        callSteps++;
    }

    public void loadJsonChain() {
        callSteps++;
    }

    public void loadListChain() {
        callSteps++;
    }

    public void mergeJson() {
        callSteps++;
    }

    public void normalizeJsonKeys() {
        callSteps++;
    }

    public void parseJson() {
        callSteps++;
    }

    public void parseJsonBody() {
        callSteps++;
    }

    public void parseJsonFields() {
        callSteps++;
    }

    public void parseJsonHeader() {
        callSteps++;
    }

    public void readServerJson() {
        callSteps++;
    }

    public void refreshHomeRequest() {
        callSteps++;
    }

    public void renderJson() {
        callSteps++;
    }

    public void serializeJson() {
        callSteps++;
    }

    public void syncAboutRequest() {
        callSteps++;
    }

    public void validateJson() {
        callSteps++;
    }

    public void validateJsonFields() {
        callSteps++;
    }

    public void validateJsonList() {
        callSteps++;
    }

    public void writeConfigJson() {
        callSteps++;
    }
}
