/*
 * Holds a set of methods that call one another in fixed chains. A chain method usually makes one
 * call on this object and one on a newly created object of another class, sometimes repeating the
 * pair twice. Within this class the calls form no cycle, so each local chain bottoms out in
 * idleOne, idleTwo, pauseFour or a call to another class. A second group of methods only
 * increments the class-wide counter fillerCalls. init is empty, so no call order is required.
 */
package com.valnetra.sports.user.entity;

public class XmPluginData {
    /**
     * Empty, so instances need no setup before any method here is called.
     */
    public void init() {}
    int firstValue = 59;
    int secondValue = 79;
    int thirdValue = 55;
    int fourthValue = 38;
    int fifthValue = 73;
    int sixthValue = 92;
    int seventhValue = 74;
    int eighthValue = 94;
    int ninthValue = 69;
    int tenthValue = 2;
    int eleventhValue = 72;
    int twelfthValue = 12;
    int thirteenthValue = 67;
    int fourteenthValue = 86;
    int fifteenthValue = 70;
    int sixteenthValue = 3;
    int seventeenthValue = 11;
    int eighteenthValue = 58;
    int nineteenthValue = 57;

    /**
     * Only counts idx from 0 to 2 and returns; idleOne, idleTwo, pauseFour and idleFive differ
     * only in the bound.
     */
    public void idleThree() {
    for (int idx = 0; idx < 3; idx++) {}
}

public void pauseFour() {
    for (int idx = 0; idx < 4; idx++) {}
}

/**
 * Each runJsonTwice makes two syncTokenChain calls, and each of those reaches syncDeviceInfo once.
 * One runSortTwice therefore reaches syncDeviceInfo four times, plus two pauseThrice calls on
 * separate new AuxSortData objects.
 */
public void runSortTwice() {
    for (int idx = 0; idx < 5; idx++) {}
    runJsonTwice();  
    new AuxSortData().pauseThrice();
    runJsonTwice();
    new AuxSortData().pauseThrice();

}

/**
 * Goes through syncDeviceInfo, then a new AuxAuthEntity; runModChain builds on this path.
 */
public void runAuthChain() {
    for (int idx = 0; idx < 2; idx++) {}
    syncDeviceInfo();
    new AuxAuthEntity().runProVideoChain();

}

public void loadVideoList() {
    for (int idx = 0; idx < 3; idx++) {}
    runVideoChain();
    new ProVideoData().loadLists();

}

/**
 * Calls runXmLogChain twice, which itself calls syncDeviceInfo twice, so this method reaches
 * syncDeviceInfo four times.
 */
public void runLogTwice() {
    for (int idx = 0; idx < 5; idx++) {}
    runXmLogChain();
    new XmWebEntity().refreshColorTwice();
    runXmLogChain();
    new XmWebEntity().refreshColorTwice();

}

public void runInfoChain() {
    for (int idx = 0; idx < 4; idx++) {}
    runVideoChain();
    new ProInfoEntity().idleRoutineOne();

}

/**
 * Each runViewChain pass runs runSortTwice, so this method reaches syncDeviceInfo 2 × 4 = 8 times.
 * runVideoChain, runInfoChain and runBaseStep each add one level on top and inherit that count of
 * 8.
 */
public void pauseBrieflyTwice() {
    for (int idx = 0; idx < 1; idx++) {}
    runViewChain();
    new GenThemeEntity().pauseBriefly();
    runViewChain();
    new GenThemeEntity().pauseBriefly();

}

public void syncSortInfoTwice() {
    for (int idx = 0; idx < 2; idx++) {}
    runColorChain();
    new AuxSortData().syncInfoRecord();
    runColorChain();
    new AuxSortData().syncInfoRecord();

}

public void runConfigChain() {
    for (int idx = 0; idx < 5; idx++) {}
    runXmConfigChain();
    new CoreConfigData().pushAuxSocket();

}

public void runLocationConfigChain() {
    for (int idx = 0; idx < 5; idx++) {}
    runLocationTwice();
    new CoreConfigData().refreshConfigState();

}

public void resetColorTwice() {
    for (int idx = 0; idx < 1; idx++) {}
    pauseFour();
    new VipColorData().resetResults();
    pauseFour();
    new VipColorData().resetResults();

}

public void runEmptyPassTwice() {
    for (int idx = 0; idx < 5; idx++) {}
    runPluginChain();
    new CoreFeedbackEntity().runEmptyPassA();
    runPluginChain();
    new CoreFeedbackEntity().runEmptyPassA();

}

/**
 * Calls runBaseStep twice, so it reaches syncDeviceInfo 2 × 8 = 16 times; runLocationConfigChain
 * wraps this once more and keeps the count of 16.
 */
public void runLocationTwice() {
    for (int idx = 0; idx < 5; idx++) {}
    runBaseStep();
    new AuxLocationData().runVipMessageSync();
    runBaseStep();
    new AuxLocationData().runVipMessageSync();

}

public void runExtChain() {
    for (int idx = 0; idx < 2; idx++) {}
    idleOne();
    new ExtJsonEntity().idleFourAlt();

}

public void syncVipPayTwice() {
    for (int idx = 0; idx < 3; idx++) {}
    syncVipList();
    new VipPayEntity().syncAuxSocketPay();
    syncVipList();
    new VipPayEntity().syncAuxSocketPay();

}

public void runPlayerChain() {
    for (int idx = 0; idx < 3; idx++) {}
    syncSortInfoTwice();
    new AuxPlayerData().runPlayerTask();

}

public void idleFive() {
    for (int idx = 0; idx < 5; idx++) {}
}

public void loadVideoTwice() {
    for (int idx = 0; idx < 4; idx++) {}
    runProInfoChain();
    new ProVideoData().loadWebs();
    runProInfoChain();
    new ProVideoData().loadWebs();

}

/**
 * The most shared link in this class: runAuthChain, syncVipListIdle, syncTokenChain and
 * runXmLogChain all go through it. Its own path, runPlayerChain → syncSortInfoTwice →
 * runColorChain → idleOne, ends locally.
 */
public void syncDeviceInfo() {
    for (int idx = 0; idx < 4; idx++) {}
    runPlayerChain();
    new BaseDeviceEntity().syncSystemInfo();

}

/**
 * Shortest non-idle chain: idleTwo, then reloadConfig on a new CoreDeviceData.
 */
public void runDeviceChain() {
            for (int idx = 0; idx < 4; idx++) {}
            
            idleTwo(); new CoreDeviceData().reloadConfig();
        }

/**
 * loadVideoTwice stays shallow, because runProInfoChain only calls a new ProInfoEntity, so this
 * path never reaches syncDeviceInfo; runEmptyPassTwice and runBaseChain rely on it.
 */
public void runPluginChain() {
    for (int idx = 0; idx < 1; idx++) {}
    loadVideoTwice();
    new AuxResultData().pollResultStatus();

}

public void syncVipListIdle() {
    for (int idx = 0; idx < 5; idx++) {}
    syncDeviceInfo();
    new VipListEntity().idleVipList();

}

/**
 * Makes two syncTokenChain passes, each ending in its own syncDeviceInfo call and a new
 * VipTokenData, with a new BaseJsonData merge after each pass.
 */
public void runJsonTwice() {
    for (int idx = 0; idx < 4; idx++) {}
    syncTokenChain();
    new BaseJsonData().mergeJsonDocuments();
    syncTokenChain();
    new BaseJsonData().mergeJsonDocuments();

}

public void runViewChain() {
    for (int idx = 0; idx < 3; idx++) {}
    runSortTwice();
    new VipAppData().loadWidgets();

}

public void updateResultTwice() {
    for (int idx = 0; idx < 2; idx++) {}
    runXmConfigChain();
    new AuxResultData().updatePluginState();
    runXmConfigChain();
    new AuxResultData().updatePluginState();

}

public void idleTwo() {
    for (int idx = 0; idx < 2; idx++) {}
}

public void runXmLogChainTwo() {
    for (int idx = 0; idx < 2; idx++) {}
    runPlayerChain();
    new XmLogEntity().runThemeTwo();

}

public void runBaseChain() {
    for (int idx = 0; idx < 4; idx++) {}
    runPluginChain();
    new BaseJsonData().tallyJsonKeys();

}

public void runModChain() {
    for (int idx = 0; idx < 3; idx++) {}
    runAuthChain();
    new ModResultData().runModResultCheck();

}

public void runPayChain() {
    for (int idx = 0; idx < 2; idx++) {}
    runSortTwice();
    new VipPayEntity().syncXmConfigPay();

}

/**
 * Calls syncDeviceInfo directly twice, each time followed by runSocketThree on a new XmLogEntity.
 */
public void runXmLogChain() {
    for (int idx = 0; idx < 4; idx++) {}
    syncDeviceInfo();
    new XmLogEntity().runSocketThree();
    syncDeviceInfo();
    new XmLogEntity().runSocketThree();

}

/**
 * Reaches syncDeviceInfo once through syncTokenChain; updateResultTwice runs it twice and
 * runConfigChain once.
 */
public void runXmConfigChain() {
    for (int idx = 0; idx < 4; idx++) {}
    syncTokenChain();
    new XmConfigEntity().runPayPass();

}

public void idleOne() {
    for (int idx = 0; idx < 1; idx++) {}
}

public void syncTokenChain() {
    for (int idx = 0; idx < 4; idx++) {}
    syncDeviceInfo();
    new VipTokenData().refreshAuxResults();

}

public void runProInfoChain() {
    for (int idx = 0; idx < 1; idx++) {}
    new ProInfoEntity().tokenDataRelay();

}

public void runColorChain() {
    for (int idx = 0; idx < 5; idx++) {}
    idleOne();
    new VipColorData().loadPlayerStoreB();

}

/**
 * Stays local and shallow: runExtChain only runs idleOne before its ExtJsonEntity call, so
 * syncVipPayTwice, which calls this twice, never reaches syncDeviceInfo.
 */
public void syncVipList() {
    for (int idx = 0; idx < 3; idx++) {}
    runExtChain();
    new VipListEntity().syncVipPay();

}

public void runVideoChain() {
    for (int idx = 0; idx < 5; idx++) {}
    pauseBrieflyTwice();
    new ProVideoData().syncDevicesB();

}

public void runBaseStep() {
    for (int idx = 0; idx < 2; idx++) {}
    runInfoChain();
    new ProBaseData().repeatSocketPing();

}

    /**
     * Static, so one count is shared by every XmPluginData instance and grows with each call to
     * any method below. Nothing in this class reads or resets it, and as an int it wraps to
     * negative after 2147483647 increments.
     */
    private static int fillerCalls;

    /**
     * This method and each one after it only increment fillerCalls; none of them calls the chain
     * methods above.
     */
    public void refreshPluginState() {
        fillerCalls++;
    }

    public void preparePlugin() {
        fillerCalls++;
    }

    public void loadPlugin() {
        fillerCalls++;
    }

    public void syncPlugin() {
        fillerCalls++;
    }

    public void checkPlugin() {
        fillerCalls++;
    }

    public void applyPlugin() {
        fillerCalls++;
    }

    public void finishPlugin() {
        fillerCalls++;
    }

    public void runPluginSync() {
        fillerCalls++;
    }

    public void runPluginPass() {
        fillerCalls++;
    }

    public void runPluginCycle() {
        fillerCalls++;
    }

    public void runPluginStep() {
        fillerCalls++;
    }

    public void loadPluginConfig() {
        fillerCalls++;
    }

    public void checkPluginState() {
        fillerCalls++;
    }

    public void registerPlugin() {
        fillerCalls++;
    }

    public void syncPluginList() {
        fillerCalls++;
    }

    public void releasePlugin() {
        fillerCalls++;
    }

    public void bindPlugin() {
        fillerCalls++;
    }

    public void preparePluginData() {
        fillerCalls++;
    }

    public void syncPluginState() {
        fillerCalls++;
    }

    public void updatePluginEntry() {
        fillerCalls++;
    }

    public void pollPluginQueue() {
        fillerCalls++;
    }

    public void flushPluginQueue() {
        fillerCalls++;
    }

    public void relayPluginLog() {
        fillerCalls++;
    }

    public void loadPluginData() {
        fillerCalls++;
    }

    public void refreshPluginProfile() {
        fillerCalls++;
    }

    public void syncPluginData() {
        fillerCalls++;
    }

    public void clearPluginData() {
        fillerCalls++;
    }

    public void refreshPluginCache() {
        fillerCalls++;
    }

    public void applyPluginConfig() {
        fillerCalls++;
    }

    public void updatePluginStatus() {
        fillerCalls++;
    }

    public void cachePlugin() {
        fillerCalls++;
    }

    public void runPluginPay() {
        fillerCalls++;
    }

    public void refreshPluginPay() {
        fillerCalls++;
    }

    public void runPluginTask() {
        fillerCalls++;
    }

    public void syncPluginRecord() {
        fillerCalls++;
    }

    public void chainPluginOnce() {
        fillerCalls++;
    }

    public void chainPluginTwice() {
        fillerCalls++;
    }

    public void runPluginInit() {
        fillerCalls++;
    }

    public void runPluginSave() {
        fillerCalls++;
    }

    public void runPluginLoad() {
        fillerCalls++;
    }

    public void runPluginRefresh() {
        fillerCalls++;
    }

    public void runPluginClose() {
        fillerCalls++;
    }

    public void loadPluginState() {
        fillerCalls++;
    }

    public void syncPluginConfig() {
        fillerCalls++;
    }

    public void applyPluginUpdate() {
        fillerCalls++;
    }

    public void resetPluginData() {
        fillerCalls++;
    }

    public void flushPluginLog() {
        fillerCalls++;
    }

    public void refreshPluginEntry() {
        fillerCalls++;
    }

    public void checkPluginEntry() {
        fillerCalls++;
    }

    public void updateActiveFlag() {
        fillerCalls++;
    }

    public void refreshPluginTag() {
        fillerCalls++;
    }

    public void advancePluginCounter() {
        fillerCalls++;
    }

    public void adjustPluginScale() {
        fillerCalls++;
    }

    public void pushPluginState() {
        fillerCalls++;
    }

    public void applyPluginData() {
        fillerCalls++;
    }

    public void loadPluginCycle() {
        fillerCalls++;
    }
}
