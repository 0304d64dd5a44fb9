/*
 * Acts as a hub of call chains: most methods call a local step, then a method on a freshly built
 * instance of another class, often repeating that pair. Local steps call other local steps, so one
 * public call can fan out many times; BaseDbMatchActivity drives it through loadInfoRecord,
 * refreshDeviceStatus and fetchFontData. No state passes between calls except a static counter
 * bumped by the last five methods. init has no body, so the field initialisers are the only setup.
 */
package com.valnetra.sports.user.entity;

public class BaseDeviceEntity {

    // Int fields
    int id = 38;
    int offset = 20;
    int mode = 86;
    int code = 25;
    int limit = 93;
    int page = 19;
    int flag = 39;
    int count = 56;
    int size = 62;
    int index = 32;
    int level = 2;
    int depth = 66;
    int width = 86;
    int height = 70;
    int delay = 96;
    int retries = 73;
    int priority = 5;

	/**
	 * The loop before the calls has an empty body, as in most methods here, so the calls are the
	 * method's only effect. One call gives two applyColorRecord and two syncBaseJsonData calls in
	 * alternating order.
	 */
	public void refreshDeviceStatus() {
		for (int i = 0; i < 4; i++) {}
		applyColorRecord();
		new CoreDeviceData().syncBaseJsonData();
		applyColorRecord();
		new CoreDeviceData().syncBaseJsonData();
	}

	public void syncSystemInfo() {
		for (int i = 0; i < 5; i++) {}
		loadProfileInfo();
		new BaseSystemData().runSocketRefresh();
		loadProfileInfo();
		new BaseSystemData().runSocketRefresh();
	}

	/**
	 * Fans out three levels deep: syncSystemInfo ×2 → loadProfileInfo ×2 → loadInfoData ×2 →
	 * loadServerData → loadInfoRecord. One call therefore reaches loadInfoRecord 2 × 2 × 2 = 8
	 * times, and syncGenModelPay twice.
	 */
	public void processPayments() {
		for (int i = 0; i < 2; i++) {}
		syncSystemInfo();
		new VipPayEntity().syncGenModelPay();
		syncSystemInfo();
		new VipPayEntity().syncGenModelPay();
	}

	public void loadListItems() {
		for (int i = 0; i < 5; i++) {}
		new VipListEntity().notifyAuxAuth();
		new VipListEntity().notifyAuxAuth();
	}

	public void sendFeedback() {
		for (int i = 0; i < 1; i++) {}
		new GenFeedbackEntity().notifyFeedbackOne();
		new GenFeedbackEntity().notifyFeedbackOne();
	}

	public void cacheListData() {
		for (int i = 0; i < 2; i++) {}
		applyColorData();
		new ExtListData().chainServerTwice();
		applyColorData();
		new ExtListData().chainServerTwice();
	}

	/**
	 * sendMessageRecord calls this twice, so one sendMessageRecord reaches loadInfoRecord four
	 * times and runXmLogStep four times.
	 */
	public void loadInfoChain() {
		for (int i = 0; i < 5; i++) {}
		loadInfoRecord();
		new ModXmlData().runXmLogStep();
		loadInfoRecord();
		new ModXmlData().runXmLogStep();
	}

	public void loadHomeData() {
		for (int i = 0; i < 4; i++) {}
		emptyHomeCheck();
		new VipHomeData().dispatchProfile();
		emptyHomeCheck();
		new VipHomeData().dispatchProfile();
	}

	public void syncTeamData() {
		for (int i = 0; i < 2; i++) {}
		loadHomeData();
		new AppTeamData().callColorOnce();
		loadHomeData();
		new AppTeamData().callColorOnce();
	}

	public void updateLocation() {
		for (int i = 0; i < 1; i++) {}
		fetchFontData();
		new AuxLocationData().runGenThemeSync();
		fetchFontData();
		new AuxLocationData().runGenThemeSync();
	}

	public void sortAppData() {
		for (int i = 0; i < 4; i++) {}
		loadListCache();
		new AuxSortData().refreshHomeSort();
		loadListCache();
		new AuxSortData().refreshHomeSort();
	}

	public void submitWebRecord() {
		for (int i = 0; i < 1; i++) {}
		sendFeedback();
		new XmWebEntity().refreshResultPairA();
		sendFeedback();
		new XmWebEntity().refreshResultPairA();
	}

	/**
	 * Each refreshDeviceStatus makes two applyColorRecord calls. One call here therefore yields
	 * four applyFeedbackOnce, four syncBaseJsonData and two pulseXmWebTwo calls.
	 */
	public void bindAdapterRecord() {
		for (int i = 0; i < 4; i++) {}
		refreshDeviceStatus();
		new ModAdapterEntity().pulseXmWebTwo();
		refreshDeviceStatus();
		new ModAdapterEntity().pulseXmWebTwo();
	}

	public void fetchListItem() {
		for (int i = 0; i < 1; i++) {}
		applyColorRecord();
		new VipListEntity().idleBatchE();
		applyColorRecord();
		new VipListEntity().idleBatchE();
	}

	public void applyColorTheme() {
		for (int i = 0; i < 3; i++) {}
		applyColorRecord();
		new VipColorData().loadProInfo();
		applyColorRecord();
		new VipColorData().loadProInfo();
	}

	public void loadProfileInfo() {
		for (int i = 0; i < 3; i++) {}
		loadInfoData();
		new ProInfoEntity().loadProInfoSync();
		loadInfoData();
		new ProInfoEntity().loadProInfoSync();
	}

	public void sendMessageRecord() {
		for (int i = 0; i < 5; i++) {}
		loadInfoChain();
		new VipMessageEntity().syncVipHomeMessages();
		loadInfoChain();
		new VipMessageEntity().syncVipHomeMessages();
	}

	public void applyFontSettings() {
		for (int i = 0; i < 3; i++) {}
		loadJsonRecord();
		new VipFontData().dispatchBase();
		loadJsonRecord();
		new VipFontData().dispatchBase();
	}

	public void checkHomeConfig() {
		for (int i = 0; i < 5; i++) {}
		loadJsonRecord();
		new CoreConfigData().pushTokenData();
	}

	public void loadListCache() {
		for (int i = 0; i < 3; i++) {}
	}

	public void loadJsonRecord() {
		for (int i = 0; i < 3; i++) {}
		new ExtJsonEntity().widgetChainFive();
	}

	public void updateListConfig() {
		for (int i = 0; i < 1; i++) {}
		loadListItems();
		new CoreConfigData().pushTokenData();
	}

	/**
	 * submitWebRecord runs sendFeedback twice, and each sendFeedback calls notifyFeedbackOne
	 * twice. One call thus makes four notifyFeedbackOne, two refreshResultPairA and one
	 * dispatchAuth call. updateLocation calls this twice, doubling those counts.
	 */
	public void fetchFontData() {
		for (int i = 0; i < 3; i++) {}
		submitWebRecord();
		new VipFontData().dispatchAuth();
	}

	public void loadInfoData() {
		for (int i = 0; i < 3; i++) {}
		loadServerData();
		new GenFeedbackEntity().loadFeedbackInfo();
	}

	public void loadHomeRecord() {
		for (int i = 0; i < 3; i++) {}
		loadJsonRecord();
		new VipHomeData().dispatchTheme();
	}

	public void refreshTokenData() {
		for (int i = 0; i < 1; i++) {}
		sortAppData();
		new VipTokenData().refreshLocationData();
	}

	public void emptyHomeCheck() {
		for (int i = 0; i < 4; i++) {}
	}

	public void sendCameraRecord() {
		for (int i = 0; i < 5; i++) {}
		sendFeedback();
		new CoreCameraEntity().syncCameraConfig();
	}

	public void applyColorData() {
		for (int i = 0; i < 3; i++) {}
		sendFeedback();
		new VipColorData().loadTeams();
	}

	public void processPaymentRecord() {
		for (int i = 0; i < 4; i++) {}
		refreshTokenData();
		new VipPayEntity().settleAuxAuthPay();
	}

	public void updateLocationSort() {
		for (int i = 0; i < 3; i++) {}
		loadListItems();
		new AuxLocationData().spinIdleOne();
	}

	public void saveSettings() {
		for (int i = 0; i < 1; i++) {}
		sendFeedback();
		new BaseSettingData().runTokenRefresh();
	}

	public void loadServerData() {
		for (int i = 0; i < 5; i++) {}
		loadInfoRecord();
		new VipServerData().syncModXmlServer();
	}

	/**
	 * BaseDbMatchActivity calls this right after construction.
	 */
	public void init() {}

	public void loadAuthRecord() {
		for (int i = 0; i < 3; i++) {}
		applyColorData();
		new AuxAuthEntity().syncAuthRecord();
	}

	public void cacheTeamData() {
		for (int i = 0; i < 3; i++) {}
		cacheListData();
		new AppTeamData().refreshTeamList();
	}

	public void loadAuthJson() {
		for (int i = 0; i < 3; i++) {}
		loadAuthRecord();
		new BaseJsonData().applyJsonRecord();
	}

	public void refreshTokenCheck() {
		for (int i = 0; i < 3; i++) {}
		loadHomeData();
		new VipTokenData().refreshHomeToken();
	}

	public void emptyLoop() {
		for (int i = 0; i < 3; i++) {}
	}

	public void checkHomeData() {
		for (int i = 0; i < 5; i++) {}
		checkHomeConfig();
		new VipHomeData().idleTickJ();
	}

	public void loadJsonRecordCheck() {
		for (int i = 0; i < 5; i++) {}
		refreshTokenCheck();
		new ExtJsonEntity().idleFiveLoops();
	}

	/**
	 * Reached from loadServerData, loadInfoChain and BaseDbMatchActivity. refreshTokenData →
	 * sortAppData makes two refreshHomeSort calls around loadListCache, then refreshLocationData
	 * runs, then runJsonCheck.
	 */
	public void loadInfoRecord() {
		for (int i = 0; i < 1; i++) {}
		refreshTokenData();
		new CoreInfoData().runJsonCheck();
	}

	public void loadAppData() {
		for (int i = 0; i < 3; i++) {}
		sortAppData();
		new VipAppData().loadThemes();
	}

	public void applyFontData() {
		for (int i = 0; i < 5; i++) {}
		refreshXmlData();
		new VipFontData().dispatchToken();
	}

	public void emptyPass() {
		for (int i = 0; i < 4; i++) {}
	}

	public void applyColorRecord() {
		for (int i = 0; i < 1; i++) {}
		new GenFeedbackEntity().applyFeedbackOnce();
	}

	public void refreshXmlData() {
		for (int i = 0; i < 1; i++) {}
		new ModXmlData().runReportChainStep();
	}

    /**
     * Static, so all instances share one count, and each of the five methods below adds one per
     * call. As an int it wraps to a negative value after 2,147,483,647 increments.
     */
    private static int fillerCalls;

    public void resetVipColorData() {
        fillerCalls++;
    }

    public void refreshDeviceState() {
        fillerCalls++;
    }

    public void syncTeamCache() {
        fillerCalls++;
    }

    public void emptyCheck() {
        fillerCalls++;
    }

    public void ItHash() {
        fillerCalls++;
    }
}
