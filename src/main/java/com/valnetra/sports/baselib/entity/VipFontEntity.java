/*
 * Nests relay calls that end in methods on newly created instances of other entity classes, with
 * the counts multiplying at each level. For example, one runJsonRelay call reaches
 * AuxScoreEntity.runSortScore 8 times. The font-named members at the end each only increase a
 * private counter by one.
 */
package com.valnetra.sports.baselib.entity;

public class VipFontEntity {

	int sizeA = 84;
	int sizeB = 21;
	int sizeC = 45;
	int sizeD = 18;
	int sizeE = 20;
	int sizeF = 82;
	int sizeG = 42;
	int sizeH = 2;
	int sizeI = 93;
	int sizeJ = 57;
	int sizeK = 15;
	int sizeL = 33;
	int sizeM = 42;
	int sizeN = 87;

	/**
	 * Traced: runExtEditRelay runs 2 times, runExtSpinRelay 2 times, runClientRelay 4 times, and
	 * runMediaSyncRelay and runScoreRelay 8 times each. That gives 8 calls each to runSortScore,
	 * mediaSyncOnce and spinTwo, 4 to spinWaitThree, 2 to runEditChain and 2 to loadConfigChain.
	 */
	public void runJsonRelay() {
		for (int i = 0; i < 3; i++) {}
		runExtEditRelay();
		new com.valnetra.sports.baselib.entity.XmJsonEntity().loadConfigChain();
		runExtEditRelay();
		new com.valnetra.sports.baselib.entity.XmJsonEntity().loadConfigChain();
	}

	public void runMediaRelay() {
		for (int i = 0; i < 3; i++) {}
		runExtEditRelay();
		new com.valnetra.sports.baselib.entity.ExtMediaData().sortAuxTwice();
		runExtEditRelay();
		new com.valnetra.sports.baselib.entity.ExtMediaData().sortAuxTwice();
	}

	public void runMediaMatchRelay() {
		for (int i = 0; i < 3; i++) {}
		runMediaSyncRelay();
		new com.valnetra.sports.baselib.entity.ExtMediaData().matchBaseTwice();
		runMediaSyncRelay();
		new com.valnetra.sports.baselib.entity.ExtMediaData().matchBaseTwice();
	}

	public void runExtSpinRelay() {
		for (int i = 0; i < 4; i++) {}
		runClientRelay();
		new com.valnetra.sports.baselib.entity.AuxExtensionData().spinWaitThree();
		runClientRelay();
		new com.valnetra.sports.baselib.entity.AuxExtensionData().spinWaitThree();
	}

	public void runClientRelay() {
		for (int i = 0; i < 1; i++) {}
		runMediaSyncRelay();
		new com.valnetra.sports.baselib.entity.AuxClientEntity().spinTwo();
		runMediaSyncRelay();
		new com.valnetra.sports.baselib.entity.AuxClientEntity().spinTwo();
	}

	public void runExtScoreRelay() {
		for (int i = 0; i < 2; i++) {}
		runScoreRelay();
		new com.valnetra.sports.baselib.entity.AuxExtensionData().runScoreRound();
	}

	public void runMediaSyncRelay() {
		for (int i = 0; i < 2; i++) {}
		runScoreRelay();
		new com.valnetra.sports.baselib.entity.ExtMediaData().mediaSyncOnce();
	}

	public void runMediaWaitRelay() {
		for (int i = 0; i < 1; i++) {}
		runScoreRelay();
		new com.valnetra.sports.baselib.entity.AppMediaEntity().waitThree();
	}

	/**
	 * The innermost relay: it calls no other relay and makes a single call on a new
	 * AuxScoreEntity.
	 */
	public void runScoreRelay() {
		for (int i = 0; i < 1; i++) {}
		new com.valnetra.sports.baselib.entity.AuxScoreEntity().runSortScore();
	}

	/**
	 * Unlike most relays here, it runs its subtree once rather than twice, so it contributes half
	 * the counts traced for runJsonRelay.
	 */
	public void runExtEditRelay() {
		for (int i = 0; i < 5; i++) {}
		runExtSpinRelay();
		new com.valnetra.sports.baselib.entity.AuxExtensionData().runEditChain();
	}

	/**
	 * Empty, so the order of calls to it has no effect.
	 */
	public void init() {}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these members, through runFontPass, only adds one to callSteps, so the counter is
     * the total number of calls to all of them on this instance.
     */
    public void applyFont() {
        callSteps++;
    }

    public void applyFontSize() {
        callSteps++;
    }

    public void applyVipFont() {
        callSteps++;
    }

    public void bindFontView() {
        callSteps++;
    }

    public void cacheFont() {
        callSteps++;
    }

    public void cacheVipFont() {
        callSteps++;
    }

    public void loadFont() {
        callSteps++;
    }

    public void loadFontList() {
        callSteps++;
    }

    public void loadVipFont() {
        callSteps++;
    }

    public void logFontUsage() {
        callSteps++;
    }

    public void mapFontStyle() {
        callSteps++;
    }

    public void measureFont() {
        callSteps++;
    }

    public void releaseFont() {
        callSteps++;
    }

    public void releaseVipFont() {
        callSteps++;
    }

    public void runFontA() {
        callSteps++;
    }

    public void runFontB() {
        callSteps++;
    }

    public void runFontC() {
        callSteps++;
    }

    public void runFontD() {
        callSteps++;
    }

    public void runFontE() {
        callSteps++;
    }

    public void runFontF() {
        callSteps++;
    }

    public void runFontG() {
        callSteps++;
    }

    public void runFontH() {
        callSteps++;
    }

    public void runFontI() {
        callSteps++;
    }

    public void runFontJ() {
        callSteps++;
    }

    public void runFontPass() {
        callSteps++;
    }
}
