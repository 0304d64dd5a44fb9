/*
 * Declares twelve int fields with fixed starting values, and many methods that each run a for loop
 * with an empty body and then make calls. Those calls go to other methods on this object or to
 * methods on new instances of other classes. Most run methods call a helper pass and a step, then
 * repeat both, so one call fans out: runComponentPass reaches sixteen VipCacheData.runUserRound
 * calls. The idle methods only run their loop. The four audio methods each increment one static
 * counter shared by every instance.
 */
package com.valnetra.sports.user.data;

public class ProAudioEntity {
	int stageWeight01 = 1;
	int stageWeight02 = 23;
	int stageWeight03 = 55;
	int stageWeight04 = 57;
	int stageWeight05 = 98;
	int stageWeight06 = 67;
	int stageWeight07 = 80;
	int stageWeight08 = 0;
	int stageWeight09 = 14;
	int stageWeight10 = 95;
	int stageWeight11 = 31;
	int stageWeight12 = 6;

	/**
	 * Creates a fresh GenResultEntity for each of the two chain calls, so nothing held by the
	 * first instance carries into the second. The order is message pass, chain, message pass,
	 * chain.
	 */
	public void runGenResultPass() { for (int i = 0; i < 3; i++) { } runMessagePass(); new GenResultEntity().runGroupEntityChain(); runMessagePass(); new GenResultEntity().runGroupEntityChain(); }
	public void runGenResultAltPass() { for (int i = 0; i < 5; i++) { } idleTwoBPass(); new GenResultEntity().runPrivacyChain(); idleTwoBPass(); new GenResultEntity().runPrivacyChain(); }
	public void runUserPass() { for (int i = 0; i < 5; i++) { } new CoreUserData().runUserStep(); new CoreUserData().runUserStep(); }
	public void runMessagePass() { for (int i = 0; i < 3; i++) { } runCachePass(); new VipMessageData().runManagerLeaf(); runCachePass(); new VipMessageData().runManagerLeaf(); }
	/**
	 * Base of the message fan-out: two new VipCacheData objects, one runUserRound call on each.
	 */
	public void runCachePass() { for (int i = 0; i < 2; i++) { } new VipCacheData().runUserRound(); new VipCacheData().runUserRound(); }
	public void runReportPass() { for (int i = 0; i < 1; i++) { } runAuxUserAltPass(); new ProReportData().runReportStep(); runAuxUserAltPass(); new ProReportData().runReportStep(); }
	public void runVideoPass() { for (int i = 0; i < 1; i++) { } runMessagePass(); new BaseVideoData().bindComponentState(); runMessagePass(); new BaseVideoData().bindComponentState(); }
	public void runSocketPass() { for (int i = 0; i < 2; i++) { } idleTwoPass(); new BaseSocketData().spinC(); idleTwoPass(); new BaseSocketData().spinC(); }
	public void runContactPass() { for (int i = 0; i < 4; i++) { } runSocketPass(); new CoreContactData().pauseBriefly(); runSocketPass(); new CoreContactData().pauseBriefly(); }
	/**
	 * runSearchPass runs before each sync step, and every runSearchPass calls runClientPass twice,
	 * which reaches runCachePass in turn.
	 */
	public void runUserAltPass() { for (int i = 0; i < 5; i++) { } runSearchPass(); new CoreUserData().runUserSyncPass(); runSearchPass(); new CoreUserData().runUserSyncPass(); }
	public void runUserTailPass() { for (int i = 0; i < 5; i++) { } runModelPass(); new CoreUserData().runClientSyncPass(); runModelPass(); new CoreUserData().runClientSyncPass(); }
	public void runSearchPass() { for (int i = 0; i < 5; i++) { } runClientPass(); new ProSearchEntity().runSearchStep(); runClientPass(); new ProSearchEntity().runSearchStep(); }
	public void runFeedbackPass() { for (int i = 0; i < 4; i++) { } runComponentPass(); new ExtFeedbackEntity().runOrderPass(); runComponentPass(); new ExtFeedbackEntity().runOrderPass(); }
	public void runAuxUserPass() { for (int i = 0; i < 4; i++) { } idleTwoPass(); new AuxUserEntity().idleWaitF(); idleTwoPass(); new AuxUserEntity().idleWaitF(); }
	public void runAppReportPass() { for (int i = 0; i < 1; i++) { } runUserPass(); new AppReportEntity().syncLocationChain(); runUserPass(); new AppReportEntity().syncLocationChain(); }
	public void runExtVideoPass() { for (int i = 0; i < 2; i++) { } runMessagePass(); new ExtVideoEntity().renderGenView(); runMessagePass(); new ExtVideoEntity().renderGenView(); }
	/**
	 * Worked count: each runExtVideoPass calls runMessagePass twice, each runMessagePass calls
	 * runCachePass twice, and each runCachePass makes two runUserRound calls. This method calls
	 * runExtVideoPass twice, so 2×2×2×2 = 16 runUserRound calls per call. runFeedbackPass doubles
	 * that to 32.
	 */
	public void runComponentPass() { for (int i = 0; i < 3; i++) { } runExtVideoPass(); new ModComponentEntity().runGraphChain(); runExtVideoPass(); new ModComponentEntity().runGraphChain(); }
	/**
	 * Runs its helper and step once each, unlike the paired passes above. runUserPass still makes
	 * two runUserStep calls before loadExtLocation.
	 */
	public void runImagePass() { for (int i = 0; i < 2; i++) { } runUserPass(); new AppImageData().loadExtLocation(); }
	public void runPayPass() { for (int i = 0; i < 5; i++) { } runUserPass(); new AuxPayEntity().runCoreGroupPair(); }
	public void idleFivePass() { for (int i = 0; i < 5; i++) { } }
	public void idleFourPass() { for (int i = 0; i < 4; i++) { } }
	/**
	 * Chain: runPayPass, then runUserPass with two runUserStep calls, then runCoreGroupPair, then
	 * pushSocketUpdate. runUserTailPass calls this twice, giving four runUserStep calls.
	 */
	public void runModelPass() { for (int i = 0; i < 2; i++) { } runPayPass(); new ModVideoEntity().pushSocketUpdate(); }
	public void runSocketAltPass() { for (int i = 0; i < 2; i++) { } runComponentPass(); new BaseSocketData().pollLocationZ(); }
	public void runAuxUserAltPass() { for (int i = 0; i < 3; i++) { } runSocketBPass(); new AuxUserEntity().runVipClientAlt(); }
	public void idleTwoPass() { for (int i = 0; i < 2; i++) { } }
	public void idleThreePass() { for (int i = 0; i < 3; i++) { } }
	public void idleTwoBPass() { for (int i = 0; i < 2; i++) { } }
	public void runManagerPass() { for (int i = 0; i < 5; i++) { } runSocketBPass(); new XmManagerEntity().spinEmptyB(); }
	public void runClientPass() { for (int i = 0; i < 3; i++) { } runCachePass(); new VipClientData().searchStep(); }
	public void runPrivacyPass() { for (int i = 0; i < 4; i++) { } runGenResultPass(); new ProPrivacyEntity().runPrivacyStep(); }
	public void runImageAltPass() { for (int i = 0; i < 4; i++) { } runContactPass(); new AppImageData().loadHtmlData(); }
	public void runDbPass() { for (int i = 0; i < 4; i++) { } runPrivacyPass(); new AuxDbEntity().runDbStep(); }
	/**
	 * Has an empty body; calling it changes nothing in this object.
	 */
	public void init() {}

	/**
	 * Shared by runManagerPass and runAuxUserAltPass. pollFileData runs on a new BaseSocketData
	 * each time.
	 */
	public void runSocketBPass() { for (int i = 0; i < 4; i++) { } idleFiveBPass(); new BaseSocketData().pollFileData(); }
	public void idleOnePass() { for (int i = 0; i < 1; i++) { } }
	public void idleFiveBPass() { for (int i = 0; i < 5; i++) { } }
	public void runFilePass() { for (int i = 0; i < 4; i++) { } runManagerPass(); new XmFileData().runFileEntityChain(); }
	public void idleThreeBPass() { for (int i = 0; i < 3; i++) { } }
	/**
	 * Innermost step first: pollFileData, then spinEmptyB, then runFileEntityChain, and
	 * runMessageStep last.
	 */
	public void runMessageAltPass() { for (int i = 0; i < 3; i++) { } runFilePass(); new VipMessageData().runMessageStep(); }

    /**
     * Static, so increments from every ProAudioEntity instance add to one count. As an int it
     * wraps to a negative value after Integer.MAX_VALUE increments.
     */
    private static int fillerCalls;

    /**
     * prepareAudio, loadAudio, releaseAudio and runAudioStep all do only this increment, so their
     * call order has no effect on the count.
     */
    public void prepareAudio() {
        fillerCalls++;
    }

    public void loadAudio() {
        fillerCalls++;
    }

    public void releaseAudio() {
        fillerCalls++;
    }

    public void runAudioStep() {
        fillerCalls++;
    }
}
