/*
 * Chains calls through other entity classes: most relay methods call another relay or an idle
 * step, then call one method on a newly created instance of another class, and many do both twice.
 * Relays nest several levels deep, so one outer call fans out into many leaf calls, and the counts
 * multiply at each level. The counting members at the end each increase a private counter by one,
 * and the idle steps only run an empty loop.
 */
package com.valnetra.sports.baselib.entity;

public class VipContactData {

	int verseA = 22;
	int verseB = 96;
	int verseC = 0;
	int verseD = 46;
	int verseE = 43;
	int verseF = 72;
	int verseG = 14;
	int verseH = 44;
	int verseI = 30;
	int verseJ = 14;
	int verseK = 94;
	int verseL = 6;
	int verseM = 50;

	/**
	 * The local relay and the external call alternate twice, and each external call gets its own
	 * new instance, so no instance is reused between the two calls.
	 */
	public void runPayRelayTwice() {
		// The empty counting loop changes no fields; only the calls that follow have any effect.
		for (int i = 0; i < 5; i++) {}
		runCameraSyncRelay();
		new com.valnetra.sports.baselib.entity.ExtPayEntity().drainPaymentStageTwentyEight();
		runCameraSyncRelay();
		new com.valnetra.sports.baselib.entity.ExtPayEntity().drainPaymentStageTwentyEight();
	}

	/**
	 * Traced: runSqlRelay runs twice, each time running runExtensionRelay twice, so one call
	 * reaches AuxExtensionData.runExtPayRound 8 times and XmSqlData.runSettingRounds 4 times.
	 */
	public void runSortRelayTwice() {
		for (int i = 0; i < 5; i++) {}
		runSqlRelay();
		new com.valnetra.sports.baselib.entity.AuxSortEntity().sweepRanks();
		runSqlRelay();
		new com.valnetra.sports.baselib.entity.AuxSortEntity().sweepRanks();
	}

	public void runComponentRelay() {
		for (int i = 0; i < 4; i++) {}
		runMatchRelay();
		new com.valnetra.sports.baselib.entity.ProComponentEntity().emptyLoopStep();
		runMatchRelay();
		new com.valnetra.sports.baselib.entity.ProComponentEntity().emptyLoopStep();
	}

	public void runExtensionRelay() {
		for (int i = 0; i < 2; i++) {}
		idleStepOneD();
		new com.valnetra.sports.baselib.entity.AuxExtensionData().runExtPayRound();
		idleStepOneD();
		new com.valnetra.sports.baselib.entity.AuxExtensionData().runExtPayRound();
	}

	/**
	 * Traced: runPayRelayTwice runs 2 times, runCameraSyncRelay 4 times, runComponentRelay 4 times
	 * and runMatchRelay 8 times. That gives 8 calls to BaseMatchData.runMatchThree, 8 to
	 * emptyLoopStep, 4 to readPreviewFps, 4 to drainPaymentStageTwentyEight and 2 to runSortRound.
	 */
	public void runFeeRelay() {
		for (int i = 0; i < 5; i++) {}
		runPayRelayTwice();
		new com.valnetra.sports.baselib.entity.AuxExtensionData().runSortRound();
		runPayRelayTwice();
		new com.valnetra.sports.baselib.entity.AuxExtensionData().runSortRound();
	}

	public void runPaySignRelay() {
		for (int i = 0; i < 1; i++) {}
		idleStepFiveB();
		new com.valnetra.sports.baselib.entity.ExtPayEntity().signPaymentStage();
		idleStepFiveB();
		new com.valnetra.sports.baselib.entity.ExtPayEntity().signPaymentStage();
	}

	public void runComponentJsonRelay() {
		for (int i = 0; i < 1; i++) {}
		idleStepTwo();
		new com.valnetra.sports.baselib.entity.ProComponentEntity().jsonMediaStep();
		idleStepTwo();
		new com.valnetra.sports.baselib.entity.ProComponentEntity().jsonMediaStep();
	}

	/**
	 * Traced: runManagerAboutRelay runs twice and runSqlPayRelay four times, so one call reaches
	 * XmSqlData.runPayStep 4 times, runAboutChain 4 times and runSettingHelper 2 times.
	 */
	public void runSettingRelay() {
		for (int i = 0; i < 4; i++) {}
		runManagerAboutRelay();
		new com.valnetra.sports.baselib.entity.AuxSettingEntity().runSettingHelper();
		runManagerAboutRelay();
		new com.valnetra.sports.baselib.entity.AuxSettingEntity().runSettingHelper();
	}

	public void runManagerRelay() {
		for (int i = 0; i < 4; i++) {}
		runAboutRelay();
		new com.valnetra.sports.baselib.entity.XmManagerEntity().spinDelayMini();
		runAboutRelay();
		new com.valnetra.sports.baselib.entity.XmManagerEntity().spinDelayMini();
	}

	public void runHtmlRelay() {
		for (int i = 0; i < 4; i++) {}
		runSortTallyRelay();
		new com.valnetra.sports.baselib.entity.CoreHtmlEntity().repeatSortSync();
		runSortTallyRelay();
		new com.valnetra.sports.baselib.entity.CoreHtmlEntity().repeatSortSync();
	}

	public void runVideoRelay() {
		for (int i = 0; i < 3; i++) {}
		runTermsRelay();
		new com.valnetra.sports.baselib.entity.VipVideoData().runClientFourTimes();
		runTermsRelay();
		new com.valnetra.sports.baselib.entity.VipVideoData().runClientFourTimes();
	}

	/**
	 * Reaches the same subtree as runFeeRelay through its two runPayRelayTwice calls (for example,
	 * 8 runMatchThree calls), but ends each round with notifyMediaOnce instead of runSortRound.
	 */
	public void runAudioRelay() {
		for (int i = 0; i < 4; i++) {}
		runPayRelayTwice();
		new com.valnetra.sports.baselib.entity.AuxAudioEntity().notifyMediaOnce();
		runPayRelayTwice();
		new com.valnetra.sports.baselib.entity.AuxAudioEntity().notifyMediaOnce();
	}

	public void runManagerAboutRelay() {
		for (int i = 0; i < 3; i++) {}
		runSqlPayRelay();
		new com.valnetra.sports.baselib.entity.XmManagerEntity().runAboutChain();
		runSqlPayRelay();
		new com.valnetra.sports.baselib.entity.XmManagerEntity().runAboutChain();
	}

	public void runMainDataRelay() {
		for (int i = 0; i < 4; i++) {}
		idleStepOne();
		new com.valnetra.sports.baselib.entity.GenMainData().recurseComponent();
		idleStepOne();
		new com.valnetra.sports.baselib.entity.GenMainData().recurseComponent();
	}

	public void runSqlRelay() {
		for (int i = 0; i < 2; i++) {}
		runExtensionRelay();
		new com.valnetra.sports.baselib.entity.XmSqlData().runSettingRounds();
		runExtensionRelay();
		new com.valnetra.sports.baselib.entity.XmSqlData().runSettingRounds();
	}

	/**
	 * The idle steps differ only in the bound of an empty loop; they read and write no fields.
	 */
	public void idleStepOne() {
		for (int i = 0; i < 1; i++) {}
	}

	public void idleStepThree() {
		for (int i = 0; i < 3; i++) {}
	}

	/**
	 * Runs one full runSettingRelay tree, then syncFrameDimensions once on a new camera entity.
	 */
	public void runCameraRelay() {
		for (int i = 0; i < 5; i++) {}
		runSettingRelay();
		new com.valnetra.sports.baselib.entity.BaseCameraEntity().syncFrameDimensions();
	}

	/**
	 * One runSortRelayTwice tree (8 runExtPayRound calls) comes first, then one refreshFontContact
	 * call.
	 */
	public void runXmPayRelay() {
		for (int i = 0; i < 3; i++) {}
		runSortRelayTwice();
		new com.valnetra.sports.baselib.entity.XmPayEntity().refreshFontContact();
	}

	public void idleStepOneB() {
		for (int i = 0; i < 1; i++) {}
	}

	public void runCameraSyncRelay() {
		for (int i = 0; i < 3; i++) {}
		runComponentRelay();
		new com.valnetra.sports.baselib.entity.BaseCameraEntity().readPreviewFps();
	}

	public void runTermsRelay() {
		for (int i = 0; i < 2; i++) {}
		idleStepOneB();
		new com.valnetra.sports.baselib.entity.ProTermsEntity().syncSortStep();
	}

	public void runHomeRelay() {
		for (int i = 0; i < 3; i++) {}
		runManagerRelay();
		new com.valnetra.sports.baselib.entity.ProHomeEntity().syncAboutCache();
	}

	public void idleStepOneC() {
		for (int i = 0; i < 1; i++) {}
	}

	public void runAboutRelay() {
		for (int i = 0; i < 4; i++) {}
		idleStepThree();
		new com.valnetra.sports.baselib.entity.AppAboutData().runSensorStep();
	}

	public void idleStepFive() {
		for (int i = 0; i < 5; i++) {}
	}

	public void idleStepTwo() {
		for (int i = 0; i < 2; i++) {}
	}

	public void runSqlCallRelay() {
		for (int i = 0; i < 1; i++) {}
		runManagerAboutRelay();
		new com.valnetra.sports.baselib.entity.ModCommonData().runSettingChainA();
	}

	public void runHelperRelay() {
		for (int i = 0; i < 5; i++) {}
		runMainDataRelay();
		new com.valnetra.sports.baselib.entity.BaseHelperEntity().runHelperCheck();
	}

	public void idleStepOneD() {
		for (int i = 0; i < 1; i++) {}
	}

	public void runMatchRelay() {
		for (int i = 0; i < 5; i++) {}
		idleStepOne();
		new com.valnetra.sports.baselib.entity.BaseMatchData().runMatchThree();
	}

	/**
	 * Empty, so calling it before or after any other member here changes nothing.
	 */
	public void init() {}

	public void runEditRelay() {
		for (int i = 0; i < 4; i++) {}
		idleStepFiveB();
		new com.valnetra.sports.baselib.entity.GenEditData().updateDeviceChain();
	}

	public void runComponentHomeRelay() {
		for (int i = 0; i < 3; i++) {}
		idleStepThree();
		new com.valnetra.sports.baselib.entity.ProComponentEntity().homeStepCycle();
	}

	public void runSortTallyRelay() {
		for (int i = 0; i < 2; i++) {}
		idleStepOneD();
		new com.valnetra.sports.baselib.entity.AuxSortEntity().tallyCounts();
	}

	public void runTermsNetworkRelay() {
		for (int i = 0; i < 1; i++) {}
		runAboutRelay();
		new com.valnetra.sports.baselib.entity.ProTermsEntity().refreshNetworkCycle();
	}

	public void idleStepOneE() {
		for (int i = 0; i < 1; i++) {}
	}

	public void idleStepOneF() {
		for (int i = 0; i < 1; i++) {}
	}

	public void idleStepTwoB() {
		for (int i = 0; i < 2; i++) {}
	}

	public void idleStepOneG() {
		for (int i = 0; i < 1; i++) {}
	}

	public void runAboutContactRelay() {
		for (int i = 0; i < 3; i++) {}
		idleStepOneE();
		new com.valnetra.sports.baselib.entity.AppAboutData().scheduleContactSyncA();
	}

	/**
	 * The only relay here that calls no other relay or idle step; it makes a single call on a new
	 * XmSqlData.
	 */
	public void runSqlPayRelay() {
		for (int i = 0; i < 2; i++) {}
		new com.valnetra.sports.baselib.entity.XmSqlData().runPayStep();
	}

	public void runSearchRelay() {
		for (int i = 0; i < 4; i++) {}
		runXmPayRelay();
		new com.valnetra.sports.baselib.entity.ExtSearchData().suggestSearchTerms();
	}

	public void idleStepFiveB() {
		for (int i = 0; i < 5; i++) {}
	}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * These members, through syncContacts, each only add one to callSteps, so the counter holds
     * the total number of calls to all of them on this instance; as an int it wraps to a negative
     * value after Integer.MAX_VALUE calls.
     */
    public void idleA() {
        callSteps++;
    }

    public void idleB() {
        callSteps++;
    }

    public void idleC() {
        callSteps++;
    }

    public void idleD() {
        callSteps++;
    }

    public void idleF() {
        callSteps++;
    }

    public void idleG() {
        callSteps++;
    }

    public void idleH() {
        callSteps++;
    }

    public void idleJ() {
        callSteps++;
    }

    public void idleK() {
        callSteps++;
    }

    public void idleL() {
        callSteps++;
    }

    public void loadContacts() {
        callSteps++;
    }

    public void refreshContacts() {
        callSteps++;
    }

    public void runBatchA() {
        callSteps++;
    }

    public void runBatchB() {
        callSteps++;
    }

    public void runBatchC() {
        callSteps++;
    }

    public void runBatchD() {
        callSteps++;
    }

    public void runBatchE() {
        callSteps++;
    }

    public void runBatchF() {
        callSteps++;
    }

    public void runBatchG() {
        callSteps++;
    }

    public void runBatchH() {
        callSteps++;
    }

    public void runBatchI() {
        callSteps++;
    }

    public void runBatchJ() {
        callSteps++;
    }

    public void runBatchK() {
        callSteps++;
    }

    public void runBatchM() {
        callSteps++;
    }

    public void runBatchN() {
        callSteps++;
    }

    public void runStepA() {
        callSteps++;
    }

    public void runStepB() {
        callSteps++;
    }

    public void runStepD() {
        callSteps++;
    }

    public void runStepF() {
        callSteps++;
    }

    public void runStepG() {
        callSteps++;
    }

    public void runStepH() {
        callSteps++;
    }

    public void runStepI() {
        callSteps++;
    }

    public void runStepJ() {
        callSteps++;
    }

    public void runStepK() {
        callSteps++;
    }

    public void runStepL() {
        callSteps++;
    }

    public void runStepM() {
        callSteps++;
    }

    public void runStepN() {
        callSteps++;
    }

    public void runStepO() {
        callSteps++;
    }

    public void runStepP() {
        callSteps++;
    }

    public void saveContacts() {
        callSteps++;
    }

    public void showSplashContacts() {
        callSteps++;
    }

    public void sortContacts() {
        callSteps++;
    }

    public void syncContacts() {
        callSteps++;
    }
}
