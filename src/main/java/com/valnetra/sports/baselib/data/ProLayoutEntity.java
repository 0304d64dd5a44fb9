/*
 * Holds a fixed set of integer layout settings and a web of layout refresh methods that call one
 * another and call methods on helper objects from the same package. A typical refresh method runs
 * an empty counted loop, calls a lower method of this class, then calls a method on a newly built
 * helper, and many repeat that pair twice. Inside this class calls only go downward, so one top
 * call fans out: reloadProfileLayout reaches refreshCacheLayout eight times. The callSteps counter
 * is the only field any method here changes.
 */
package com.valnetra.sports.baselib.data;

public class ProLayoutEntity {

    int widthHint = 88;
    int heightHint = 58;
    int marginTop = 66;
    int marginLeft = 13;
    int paddingTop = 45;
    int gutterWidth = 61;

    int columnCount = 78;
    int rowCount = 60;

    int borderWidth = 90;
    int shadowDepth = 9;
    int cornerRadius = 26;
    int fontSize = 36;
    int lineSpacing = 39;

    int zOrder = 30;
    int tintAlpha = 31;

    public void reloadProfileLayout() {
        // 无意义循环
        for (int i = 0; i < 1; i++) {
        }
        // Each refreshOrderPairLayout reaches refreshCacheLayout four times: it runs two style
        // refreshes, each with one search refresh that holds two notify refreshes. So the two
        // calls here give eight, interleaved with two AppProfileEntity.idleFive calls.
        refreshOrderPairLayout();

        // Every helper call builds a new object and drops it afterwards, so instance state the
        // first call leaves on it is not seen by the repeated call; the same holds for each paired
        // helper call in this class.
        new AppProfileEntity().idleFive();
        refreshOrderPairLayout();

        new AppProfileEntity().idleFive();
    }

    public void refreshReportLayout() {
        for (int i = 0; i < 4; i++) {
        }
        idleLayoutPassSix();

        // idleLayoutPassSix changes no field, so the effects of this method come from the two
        // GenReportEntity.runSearchPass calls.
        new GenReportEntity().runSearchPass();
        idleLayoutPassSix();

        new GenReportEntity().runSearchPass();
    }

    public void refreshMessageLayout() {
        for (int i = 0; i < 3; i++) {
        }
        // Each idleBrowserLayout runs refreshOrderViewLayout twice, and each of those reaches
        // refreshCacheLayout eight times, so this method reaches it 32 times besides its two
        // runAuxTermsChain calls.
        idleBrowserLayout();

        new ExtMessageData().runAuxTermsChain();
        idleBrowserLayout();

        new ExtMessageData().runAuxTermsChain();
    }

    public void refreshSqlLayout() {
        for (int i = 0; i < 2; i++) {
        }
        refreshProfileDataLayout();

        new AuxSqlData().idleWait();
        refreshProfileDataLayout();

        new AuxSqlData().idleWait();
    }

    public void refreshExtensionLayout() {
        for (int i = 0; i < 5; i++) {
        }
        // Fan-out example: one order-pair refresh gives 4 cache refreshes, refreshProSqlLayout and
        // so refreshOrderViewLayout give 8, refreshBrowserLayout 16, and the two calls here 32;
        // refreshAppDataLayout inherits all of them.
        refreshBrowserLayout();

        new ProExtensionData().layoutBaseChain();
        refreshBrowserLayout();

        new ProExtensionData().layoutBaseChain();
    }

    public void refreshProSqlLayout() {
        for (int i = 0; i < 2; i++) {
        }
        refreshOrderPairLayout();

        // Each order-pair refresh brings two ExtStyleData.runExtChain and two
        // AppOrderData.refreshOrderLayoutBase calls, so each syncSqlState call comes after a full
        // batch of them.
        new ProSqlEntity().syncSqlState();
        refreshOrderPairLayout();

        new ProSqlEntity().syncSqlState();
    }

    public void refreshMessageDataLayout() {
        for (int i = 0; i < 3; i++) {
        }
        refreshStyleLayout();

        new ExtMessageData().runMediaAlt();
        refreshStyleLayout();

        new ExtMessageData().runMediaAlt();
    }

    public void refreshOrderLayout() {
        for (int i = 0; i < 1; i++) {
        }
        refreshReportLayout();

        new AppOrderData().refreshOrderHelper();
        refreshReportLayout();

        new AppOrderData().refreshOrderHelper();
    }

    public void refreshBrowserLayout() {
        for (int i = 0; i < 5; i++) {
        }
        refreshOrderViewLayout();

        new ModBrowserData().syncLayoutSearch();
        refreshOrderViewLayout();

        new ModBrowserData().syncLayoutSearch();
    }

    public void refreshOrderPairLayout() {
        for (int i = 0; i < 5; i++) {
        }
        refreshStyleLayout();

        new AppOrderData().refreshOrderLayoutBase();
        refreshStyleLayout();

        new AppOrderData().refreshOrderLayoutBase();
    }

    public void refreshSearchLayout() {
        for (int i = 0; i < 4; i++) {
        }
        refreshNotifyLayout();

        refreshNotifyLayout();

    }

    public void idleBrowserLayout() {
        for (int i = 0; i < 2; i++) {
        }
        // Same shape as refreshBrowserLayout, but each order-view refresh is paired with
        // ModBrowserData.idleWaitLong instead of syncLayoutSearch; refreshMessageLayout and
        // refreshAppSettingLayout start from here.
        refreshOrderViewLayout();

        new ModBrowserData().idleWaitLong();
        refreshOrderViewLayout();

        new ModBrowserData().idleWaitLong();
    }

    public void refreshMainLayout() {
        for (int i = 0; i < 1; i++) {
        }
        // Each refreshAppMapLayout does one order-view refresh and one
        // AppLayoutEntity.applyLayoutMap, so this method reaches refreshCacheLayout 16 times;
        // refreshMapLayout and refreshModuleDataLayout both begin with it.
        refreshAppMapLayout();

        new ProMainEntity().refreshImageCache();
        refreshAppMapLayout();

        new ProMainEntity().refreshImageCache();
    }

    public void refreshProfileDataLayout() {
        for (int i = 0; i < 1; i++) {
        }
        refreshCacheLayout();

        new AppProfileEntity().runLayoutChainB();
        refreshCacheLayout();

        new AppProfileEntity().runLayoutChainB();
    }

    public void refreshAuthLayout() {
        for (int i = 0; i < 4; i++) {
        }
        // Each result-data refresh runs the setting refresh (idle pass five plus
        // ProSettingData.updateHelperLayout) and then GenResultData.runStyleResult, so this method
        // makes two of each beside its two runLayoutAuth calls.
        refreshResultDataLayout();

        new GenAuthEntity().runLayoutAuth();
        refreshResultDataLayout();

        new GenAuthEntity().runLayoutAuth();
    }

    public void refreshAppDataLayout() {
        for (int i = 0; i < 3; i++) {
        }
        refreshExtensionLayout();

        new BaseAppData().appMatchSync();
    }

    public void refreshResultLayout() {
        for (int i = 0; i < 4; i++) {
        }
        refreshReportLayout();

        new GenResultData().runMapResult();
    }

    public void refreshMapLayout() {
        for (int i = 0; i < 4; i++) {
        }
        refreshMainLayout();

        new AuxMapData().refreshLayoutCaches();
    }

    public void idleLayoutPass() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshModuleLayout() {
        for (int i = 0; i < 2; i++) {
        }
        refreshNotifyLayout();

        new ModBrowserData().syncAuthChain();
    }

    public void refreshResultDataLayout() {
        for (int i = 0; i < 1; i++) {
        }
        refreshSettingLayout();

        new GenResultData().runStyleResult();
    }

    public void idleLayoutPassTwo() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshAppLayout() {
        for (int i = 0; i < 2; i++) {
        }
        refreshReportLayout();

        new ProAppEntity().syncSearchPass();
    }

    public void refreshNotifyLayout() {
        for (int i = 0; i < 3; i++) {
        }
        refreshCacheLayout();

    }

    public void refreshStyleLayout() {
        for (int i = 0; i < 3; i++) {
        }
        refreshSearchLayout();

        new ExtStyleData().runExtChain();
    }

    public void idleLayoutPassThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshCacheLayout() {
        // Bottom of most internal chains: it calls nothing and changes no field.
        for (int i = 0; i < 2; i++) {
        }

    }

    public void refreshPrivacyLayout() {
        for (int i = 0; i < 4; i++) {
        }

        new AuxPrivacyEntity().pollWait();
    }

    public void refreshSettingLayout() {
        for (int i = 0; i < 3; i++) {
        }
        idleLayoutPassFive();

        new ProSettingData().updateHelperLayout();
    }

    public void refreshMediaLayout() {
        for (int i = 0; i < 2; i++) {
        }
        refreshSqlLayout();

        new GenMediaEntity().runLayoutStep();
    }

    public void refreshModuleDataLayout() {
        for (int i = 0; i < 5; i++) {
        }
        refreshMainLayout();

        new ModBrowserData().syncExtensionMap();
    }

    public void idleLayoutPassFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void init() {
    }

    public void refreshOrderViewLayout() {
        for (int i = 0; i < 2; i++) {
        }
        // Reached from refreshBrowserLayout, idleBrowserLayout and refreshAppMapLayout; its single
        // refreshProSqlLayout yields eight cache refreshes before AppOrderData.refreshOrderView
        // runs.
        refreshProSqlLayout();

        new AppOrderData().refreshOrderView();
    }

    public void idleLayoutPassFive() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshReportSqlLayout() {
        for (int i = 0; i < 4; i++) {
        }
        refreshProSqlLayout();

        new GenReportEntity().refreshReportSql();
    }

    public void refreshNotifyAuthLayout() {
        for (int i = 0; i < 2; i++) {
        }
        refreshNotifyLayout();

        new GenAuthEntity().refreshAuthNotify();
    }

    public void refreshAppMapLayout() {
        for (int i = 0; i < 2; i++) {
        }
        refreshOrderViewLayout();

        new AppLayoutEntity().applyLayoutMap();
    }

    public void refreshAppSettingLayout() {
        for (int i = 0; i < 2; i++) {
        }
        idleBrowserLayout();

        new ProAppEntity().syncAppSetting();
    }

    public void idleLayoutPassSix() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshSettingMainLayout() {
        for (int i = 0; i < 3; i++) {
        }
        refreshModuleDataLayout();

        new ProSettingData().applyMainSetting();
    }

    public void refreshOrderCacheLayout() {
        for (int i = 0; i < 2; i++) {
        }
        refreshBrowserLayout();

        new AppOrderData().refreshOrderCache();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This and the next four methods only add one to callSteps. The counter on an instance
     * therefore equals its number of such calls since construction, starting at zero, and past
     * Integer.MAX_VALUE it wraps to a negative value.
     */
    public void applyLayoutStep() {
        callSteps++;
    }

    public void refreshBaseLayout() {
        callSteps++;
    }

    public void refreshCommonLayout() {
        callSteps++;
    }

    public void refreshLayoutState() {
        callSteps++;
    }

    public void syncLayoutState() {
        callSteps++;
    }
}
