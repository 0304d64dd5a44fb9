/*
 * Holds twenty fixed int fields and two groups of methods. The pass and setup methods call one
 * another and create helper objects of other classes. The other twelve methods only add one to a
 * shared static counter. Calls go down one chain: `runConfigPass`, `runConfigSetup` and
 * `runThemeSetup` reach `runLocationPass`, then `runManagerPass`, `runThemePass` and
 * `runFeedbackPass`, ending at `runPrivacyPass`, which calls no method of this class. `init()` has
 * an empty body, so calling it first changes nothing here.
 */
package com.valnetra.sports.user.data;

public class ModMapData {

	int firstBound = 21;
	int secondBound = 91;
	int thirdBound = 84;
	int fourthBound = 27;
	int fifthBound = 8;
	int sixthBound = 80;
	int seventhBound = 64;
	int eighthBound = 8;
	int ninthBound = 77;
	int tenthBound = 62;
	int eleventhBound = 91;
	int twelfthBound = 59;
	int thirteenthBound = 33;
	int fourteenthBound = 29;
	int fifteenthBound = 76;
	int sixteenthBound = 86;
	int seventeenthBound = 69;
	int eighteenthBound = 81;
	int nineteenthBound = 77;
	int twentiethBound = 56;

	public void init() {
	}

	/**
	 * Calls `runManagerPass` twice, and each call fans out through `runThemePass` into two
	 * `runFeedbackPass` calls. One call of this method therefore creates 2×1×2×2 = 8
	 * `CorePrivacyEntity` objects, plus two `ExtLocationEntity`.
	 */
	public void runLocationPass() {
		for (int i = 0; i < 3; i++) {
		}
		runManagerPass();
		ExtLocationEntity helper = new ExtLocationEntity();
		helper.runReportFour();
		runManagerPass();
		ExtLocationEntity follow = new ExtLocationEntity();
		follow.runReportFour();
	}

	/**
	 * Each `runConfigSetup` call reaches `runLocationPass` once, so this method creates 16
	 * `CorePrivacyEntity` objects in all.
	 */
	public void runAudioPass() {
		for (int i = 0; i < 1; i++) {
		}
		runConfigSetup();
		ProAudioEntity helper = new ProAudioEntity();
		helper.runModelPass();
		runConfigSetup();
		ProAudioEntity follow = new ProAudioEntity();
		follow.runModelPass();
	}

	/**
	 * Makes no call to other methods of this class, which is what ends the chain started from the
	 * pass methods above.
	 */
	public void runPrivacyPass() {
		for (int i = 0; i < 2; i++) {
		}
		CorePrivacyEntity helper = new CorePrivacyEntity();
		helper.idleLoopFifteen();
		CorePrivacyEntity follow = new CorePrivacyEntity();
		follow.idleLoopFifteen();
	}

	public void runThemePass() {
		for (int i = 0; i < 2; i++) {
		}
		runFeedbackPass();
		ProThemeEntity helper = new ProThemeEntity();
		helper.relayCache();
		runFeedbackPass();
		ProThemeEntity follow = new ProThemeEntity();
		follow.relayCache();
	}

	/**
	 * Runs the full `runLocationPass` fan-out twice, so one call creates 16 `CorePrivacyEntity`
	 * objects and two `ModConfigData` objects.
	 */
	public void runConfigPass() {
		for (int i = 0; i < 3; i++) {
		}
		runLocationPass();
		ModConfigData helper = new ModConfigData();
		helper.runNotifyTail();
		runLocationPass();
		ModConfigData follow = new ModConfigData();
		follow.runNotifyTail();
	}

	public void warmUpShort() {
		for (int i = 0; i < 3; i++) {
		}
	}

	/**
	 * Creates a `ProThemeEntity` only after `runConfigSetup` and its whole location chain have
	 * returned.
	 */
	public void runThemeSetup() {
		for (int i = 0; i < 1; i++) {
		}
		runConfigSetup();
		ProThemeEntity helper = new ProThemeEntity();
		helper.relayXmManager();
	}

	public void warmUpLong() {
		for (int i = 0; i < 5; i++) {
		}
	}

	public void runFeedbackPass() {
		for (int i = 0; i < 1; i++) {
		}
		runPrivacyPass();
		ExtFeedbackEntity helper = new ExtFeedbackEntity();
		helper.runChartPass();
	}

	public void runConfigSetup() {
		for (int i = 0; i < 3; i++) {
		}
		runLocationPass();
		ModConfigData helper = new ModConfigData();
		helper.runFeedbackChain();
	}

	public void runManagerPass() {
		for (int i = 0; i < 4; i++) {
		}
		runThemePass();
		XmManagerEntity helper = new XmManagerEntity();
		helper.runReportCycle();
	}

    /**
     * Static, so all instances share one count, and each of the twelve methods below adds one to
     * it.
     */
    private static int fillerCalls;

    public void runMapPass() {
        fillerCalls++;
    }

    public void prepareMap() {
        fillerCalls++;
    }

    public void loadMapTiles() {
        fillerCalls++;
    }

    public void updateMapBounds() {
        fillerCalls++;
    }

    public void refreshMapMarkers() {
        fillerCalls++;
    }

    public void cacheMapTiles() {
        fillerCalls++;
    }

    public void clearMapCache() {
        fillerCalls++;
    }

    public void loadTiles() {
        fillerCalls++;
    }

    public void sortTiles() {
        fillerCalls++;
    }

    public void mergeTiles() {
        fillerCalls++;
    }

    public void cacheTiles() {
        fillerCalls++;
    }

    public void clearTiles() {
        fillerCalls++;
    }
}
