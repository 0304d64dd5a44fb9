/*
 * Holds fixed int audio-style settings and offers step methods that each run an empty loop, then
 * call other steps here or a method on a new instance of another class. No state is shared between
 * calls, because every call into another class makes a fresh object. runCoreComponentStep sits at
 * the bottom of most chains, so call counts double wherever a step repeats its callee.
 */
package com.valnetra.sports1.app.entity;

	public class ProAudioEntity
	{
		int volumeA = 60;
		int volumeB = 78;
		int gainA = 57;
		int gainB = 19;
		int pitchA = 90;
		int pitchB = 19;
		int offsetA = 0;
		int rateA = 53;
		int rateB = 15;
		int bufferA = 59;
		int bufferB = 14;
		int levelA = 95;
		int levelB = 22;
		int channelA = 45;
		int channelB = 38;
		int frameA = 96;
		int offsetB = 0;
		int frameB = 86;
		int holdA = 60;

	public void idleAudioStepOne(){
	    for (int i0 = 0; i0 < 2; i0++) { /* no-op */ }
	}

	/**
	 * Two runUtilsStep calls each reach runAppDataStep and runCoreComponentStep, so one call makes
	 * 4 syncGraphChain, 2 feedbackStep, 2 runUtilsN and 2 layoutChain calls.
	 */
	public void runConfigStep(){
	    for (int i1 = 0; i1 < 4; i1++) { /* no-op */ }
	    runUtilsStep();
	    new AuxConfigEntity().layoutChain();
	    runUtilsStep();
	    new AuxConfigEntity().layoutChain();
	}

	public void runUtilsStep(){
	    for (int i2 = 0; i2 < 4; i2++) { /* no-op */ }
	    runAppDataStep();
	    new BaseUtilsData().runUtilsN();
	}

	/**
	 * Each call makes two syncGraphChain calls on two separate CoreComponentEntity objects.
	 */
	public void runCoreComponentStep(){
	    for (int i3 = 0; i3 < 1; i3++) { /* no-op */ }
	    new CoreComponentEntity().syncGraphChain();
	    new CoreComponentEntity().syncGraphChain();
	}

	public void runAppDataStep(){
	    for (int i4 = 0; i4 < 2; i4++) { /* no-op */ }
	    runCoreComponentStep();
	    new XmAppData().feedbackStep();
	}

	public void runExtensionStep(){
	    for (int i5 = 0; i5 < 2; i5++) { /* no-op */ }
	    runSensorStep();
	    new AuxExtensionEntity().runStepR();
	}

	/**
	 * Runs runCoreComponentStep first, so one call makes 2 syncGraphChain calls before sensorStep;
	 * runExtensionStep adds runStepR after that.
	 */
	public void runSensorStep(){
	    for (int i6 = 0; i6 < 5; i6++) { /* no-op */ }
	    runCoreComponentStep();
	    new GenSensorData().sensorStep();
	}

	public void retryFeedbackStep(){
	    for (int i7 = 0; i7 < 4; i7++) { /* no-op */ }
	    new BaseFeedbackData().runClientBatch();
	}

	public void init(){
	}

	public void retryWidgetStep(){
	    for (int i8 = 0; i8 < 2; i8++) { /* no-op */ }
	    new CoreWidgetEntity().runCommonBatch();
	    new CoreWidgetEntity().runCommonBatch();
	}

	/**
	 * Through runUtilsStep, one call makes 2 syncGraphChain calls and one feedbackStep and
	 * runUtilsN before refreshResultLayout.
	 */
	public void runOrderStep(){
	    for (int i9 = 0; i9 < 3; i9++) { /* no-op */ }
	    runUtilsStep();
	    new ExtOrderEntity().refreshResultLayout();
	}

	public void retryChartStep(){
	    for (int i10 = 0; i10 < 3; i10++) { /* no-op */ }
	    new XmChartEntity().chartComponentStep();
	}

	public void runNotifyStep(){
	    for (int i11 = 0; i11 < 5; i11++) { /* no-op */ }
	    runAppDataStep();
	    new ModNotifyEntity().runUserSplashSync();
	}

	public void idleAudioStepTwo(){
	    for (int i12 = 0; i12 < 3; i12++) { /* no-op */ }
	}

	public void runGuideStep(){
	    for (int i13 = 0; i13 < 1; i13++) { /* no-op */ }
	    runCoreComponentStep();
	    new AppGuideData().refreshLayoutAndFeedback();
	    runCoreComponentStep();
	    new AppGuideData().refreshLayoutAndFeedback();
	}

	/**
	 * Two runGuideStep calls each run runCoreComponentStep twice, so one call makes 8
	 * syncGraphChain, 4 refreshLayoutAndFeedback and 2 runVideoBatch calls.
	 */
	public void runFeedbackRoundStep(){
	    for (int i14 = 0; i14 < 1; i14++) { /* no-op */ }
	    runGuideStep();
	    new BaseFeedbackData().runVideoBatch();
	    runGuideStep();
	    new BaseFeedbackData().runVideoBatch();
	}

}
