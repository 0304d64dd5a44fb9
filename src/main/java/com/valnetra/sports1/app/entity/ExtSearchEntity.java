/*
 * Fans work out from entry methods to other entity classes. Most methods run a helper of this
 * class and then call one method on a newly created instance of another class, and some repeat
 * that pair. Helpers call deeper helpers, so a single call can reach many classes, in a fixed
 * order on the calling thread. No state passes between these calls, because each target object is
 * created for that one call and then dropped. The public methods from initPreloadStep onward only
 * add one to callSteps.
 */
package com.valnetra.sports1.app.entity;

public class ExtSearchEntity {



  /**
   * The nineteen bucket fields are package-private instance fields with fixed initializers, so
   * every new ExtSearchEntity starts with these same values.
   */
  int bucketA = 30;
  int bucketB = 21;
  int bucketC = 23;
  int bucketD = 33;
  int bucketE = 56;
  int bucketF = 72;
  int bucketG = 80;
  int bucketH = 88;
  int bucketI = 87;
  int bucketJ = 54;
  int bucketK = 77;
  int bucketL = 79;
  int bucketM = 22;
  int bucketN = 34;
  int bucketO = 47;
  int bucketP = 85;
  int bucketQ = 81;
  int bucketR = 63;
  int bucketS = 59;

  /**
   * The pair runs twice, so BaseEntityData.runTeamTasks runs on two separate new instances, each
   * after idleEmptyStep.
   */
  public void resetBaseData(){
    // The loop body is empty, so the loop changes no field and produces no output; the same holds
    // for the loops that open the other methods here.
    for (int idxK = 0; idxK < 1; idxK++)
    {
    }
    idleEmptyStep(); new BaseEntityData().runTeamTasks();
    idleEmptyStep(); new BaseEntityData().runTeamTasks();
    }

  /**
   * syncXmlData and everything it reaches completes before dispatchNotification is called.
   */
  public void notifyModule(){
    for (int idxN = 0; idxN < 4; idxN++)
    {
    }
    syncXmlData(); new ModNotifyEntity().dispatchNotification();
    }

  public void emptyStep(){
    for (int idxD = 0; idxD < 5; idxD++)
    {
    }
    }

  /**
   * refreshExtensions runs relayContactStep twice, so one call here reaches
   * GenClientData.relayContactData and AuxExtensionEntity.runStepJ twice each, and then
   * spinFiveTimesC once.
   */
  public void loadResults(){
    for (int idxT = 0; idxT < 2; idxT++)
    {
    }
    refreshExtensions(); new XmResultData().spinFiveTimesC();
    }

  public void notifySplash(){
    for (int idxK = 0; idxK < 1; idxK++)
    {
    }
    // notifyUpdates leads to updateSplash, which runs recurseClient and refreshSplashState twice
    // each. pauseLong follows, and refreshExtensionState runs last.
    notifyUpdates(); new XmSplashEntity().refreshExtensionState();
    }

  public void loadConfig(){
    for (int idxA = 0; idxA < 2; idxA++)
    {
    }
    configureClient(); new AuxConfigEntity().resolveResultTwice();
    }

  /**
   * Each refreshLayoutChain call runs refreshLayout once, which calls runChainE twice. Two chains
   * here therefore give four runChainE calls and two refreshModelChain calls, interleaved with two
   * refreshUserData calls.
   */
  public void updateLayout(){
    for (int idxL = 0; idxL < 3; idxL++)
    {
    }
    refreshLayoutChain(); new AppLayoutData().refreshUserData();
    refreshLayoutChain(); new AppLayoutData().refreshUserData();
    }

  /**
   * This is the longest chain in the class: loadFontsSync, loadDb, loadCharts, loadCommon,
   * loadResults, refreshExtensions, relayContactStep. Every class those methods reach is called
   * before relayTeamEntity.
   */
  public void loadFonts(){
    for (int idxS = 0; idxS < 5; idxS++)
    {
    }
    loadFontsSync(); new GenClientData().relayTeamEntity();
    }

  public void loadGuide(){
    for (int idxD = 0; idxD < 4; idxD++)
    {
    }
    loadTeams(); new AppGuideData().refreshTeamAndGraph();
    }

  public void idleStep(){
    for (int idxR = 0; idxR < 4; idxR++)
    {
    }
    }

  public void authorizeExtData(){
    for (int idxO = 0; idxO < 4; idxO++)
    {
    }
    loadResults(); new ExtAuthData().spinIdleE();
    }

  public void sendFeedback(){
    for (int idxO = 0; idxO < 4; idxO++)
    {
    }
    idleEmptyStep(); new BaseFeedbackData().emptyFontStep();
    }

  public void refreshExtensions(){
    for (int idxK = 0; idxK < 5; idxK++)
    {
    }
    relayContactStep(); new AuxExtensionEntity().runStepJ();
    relayContactStep(); new AuxExtensionEntity().runStepJ();
    }

  public void loadCommon(){
    for (int idxT = 0; idxT < 4; idxT++)
    {
    }
    loadResults(); new CoreCommonData().syncWebTwice();
    }

  public void pauseStep(){
    for (int idxT = 0; idxT < 4; idxT++)
    {
    }
    }

  /**
   * refreshLayout also serves splashBoot, so both paths reach AuxExtensionEntity.runChainE.
   */
  public void refreshLayoutChain(){
    for (int idxL = 0; idxL < 2; idxL++)
    {
    }
    refreshLayout(); new AppLayoutData().refreshModelChain();
    }

  public void idleWait(){
    for (int idxB = 0; idxB < 1; idxB++)
    {
    }
    }

  public void loadCharts(){
    for (int idxJ = 0; idxJ < 5; idxJ++)
    {
    }
    loadCommon(); new XmChartEntity().chartClientStep();
    }

  public void notifyUpdates(){
    for (int idxR = 0; idxR < 5; idxR++)
    {
    }
    updateSplash(); new ModNotifyEntity().pauseLong();
    }

  public void syncClientData(){
    for (int idxP = 0; idxP < 2; idxP++)
    {
    }
    recurseClient(); new GenClientData().pauseLoop();
    recurseClient(); new GenClientData().pauseLoop();
    }

  public void relayContactStep(){
    for (int idxJ = 0; idxJ < 2; idxJ++)
    {
    }
    idleEmptyStep(); new GenClientData().relayContactData();
    }

  public void homeDbChain(){
    for (int idxI = 0; idxI < 3; idxI++)
    {
    }
    clearDbCache(); new ExtSqlData().graphSync();
    }

  public void refreshWebData(){
    for (int idxH = 0; idxH < 1; idxH++)
    {
    }
    // idleWait has only an empty loop, so the two runXmlChainA calls are the only calls this
    // method makes.
    idleWait(); new GenWebData().runXmlChainA();
    idleWait(); new GenWebData().runXmlChainA();
    }

  public void splashBoot(){
    for (int idxG = 0; idxG < 3; idxG++)
    {
    }
    refreshLayout(); new XmSplashEntity().reloadTokenState();
    }

  public void layoutSync(){
    for (int idxK = 0; idxK < 4; idxK++)
    {
    }
    syncXmlData(); new AppLayoutData().refreshWebChain();
    }

  public void loadDb(){
    for (int idxE = 0; idxE < 5; idxE++)
    {
    }
    loadCharts(); new CoreDbData().runBrowserChain();
    }

  public void loadFontsSync(){
    for (int idxG = 0; idxG < 3; idxG++)
    {
    }
    loadDb(); new BaseFontData().runAboutRoutine();
    }

  public void sendFeedbackAck(){
    for (int idxK = 0; idxK < 3; idxK++)
    {
    }
    recurseClient(); new BaseFeedbackData().runTeamLayoutBatch();
    }

  public void spinIdleStep(){
    for (int idxD = 0; idxD < 1; idxD++)
    {
    }
    waitStep(); new AppLayoutData().spinIdleE();
    }

  /**
   * Calls no other method of this class, so the chains through it, from updateSplash,
   * syncClientData and sendFeedbackAck, end here in chartSensorStep.
   */
  public void recurseClient(){
    for (int idxC = 0; idxC < 4; idxC++)
    {
    }
    new XmChartEntity().chartSensorStep();
    }

  public void loadTeams(){
    for (int idxO = 0; idxO < 5; idxO++)
    {
    }
    configSync(); new AuxTeamData().runXmlCycle();
    }

  public void feedbackSync(){
    for (int idxI = 0; idxI < 1; idxI++)
    {
    }
    syncResultData(); new BaseFeedbackData().emptyStepH();
    }

  public void aboutSetup(){
    for (int idxM = 0; idxM < 1; idxM++)
    {
    }
    sendFeedbackAck(); new BaseAboutEntity().pollExtAppAlt();
    }

  public void loadUserData(){
    for (int idxU = 0; idxU < 4; idxU++)
    {
    }
    aboutSetup(); new BaseUserData().refreshUserProfile();
    }

  public void loadHome(){
    for (int idxJ = 0; idxJ < 1; idxJ++)
    {
    }
    homeDbChain(); new ProHomeEntity().runAppSync();
    }

  public void chartSync(){
    for (int idxR = 0; idxR < 2; idxR++)
    {
    }
    syncXmlData(); new XmChartEntity().chartHomeStep();
    }

  public void idleEmptyStep(){
    for (int idxJ = 0; idxJ < 4; idxJ++)
    {
    }
    }

  public void waitStep(){
    for (int idxG = 0; idxG < 3; idxG++)
    {
    }
    }

  public void loadExtensionsLayout(){
    for (int idxB = 0; idxB < 1; idxB++)
    {
    }
    refreshWebData(); new AuxExtensionEntity().runChainK();
    }

  /**
   * This method ends its chain. loadTeams, configureClient and syncResultData all reach
   * AuxConfigEntity.clientChain through here.
   */
  public void configSync(){
    for (int idxJ = 0; idxJ < 3; idxJ++)
    {
    }
    new AuxConfigEntity().clientChain();
    }

  public void updateSplash(){
    for (int idxD = 0; idxD < 2; idxD++)
    {
    }
    recurseClient(); new XmSplashEntity().refreshSplashState();
    recurseClient(); new XmSplashEntity().refreshSplashState();
    }

  public void clearDbCache(){
    for (int idxG = 0; idxG < 1; idxG++)
    {
    }
    idleWait(); new CoreDbData().runFeedbackSequence();
    }

  public void layoutLoad(){
    for (int idxM = 0; idxM < 3; idxM++)
    {
    }
    loadExtensionsLayout(); new AppLayoutData().refreshWidgetCore();
    }

  /**
   * Traced through the chain: two syncAppData calls give four feedbackSync calls and four
   * syncResultData calls. Those give eight configSync calls, so clientChain and
   * runBaseFontSequence run eight times each, pollHomeProfile four times and idleTickOne twice.
   */
  public void syncSensorData(){
    for (int idxG = 0; idxG < 4; idxG++)
    {
    }
    syncAppData(); new GenSensorData().idleTickOne();
    syncAppData(); new GenSensorData().idleTickOne();
    }

  /**
   * Each loadHome call goes to homeDbChain and then clearDbCache. One call here therefore runs
   * CoreDbData.runFeedbackSequence, ExtSqlData.graphSync, ProHomeEntity.runAppSync and
   * GenXmlData.runEmptyXmlChain twice each.
   */
  public void syncXmlData(){
    for (int idxG = 0; idxG < 4; idxG++)
    {
    }
    loadHome(); new GenXmlData().runEmptyXmlChain();
    loadHome(); new GenXmlData().runEmptyXmlChain();
    }

  public void refreshLayout(){
    for (int idxM = 0; idxM < 1; idxM++)
    {
    }
    idleWait(); new AuxExtensionEntity().runChainE();
    idleWait(); new AuxExtensionEntity().runChainE();
    }

  /**
   * Has an empty body, so the fields keep the values set by their initializers.
   */
  public void init(){
    }

  public void syncResultData(){
    for (int idxN = 0; idxN < 4; idxN++)
    {
    }
    configSync(); new XmResultData().runBaseFontSequence();
    configSync(); new XmResultData().runBaseFontSequence();
    }

  public void syncAppData(){
    for (int idxJ = 0; idxJ < 2; idxJ++)
    {
    }
    feedbackSync(); new ExtAppEntity().pollHomeProfile();
    feedbackSync(); new ExtAppEntity().pollHomeProfile();
    }

  public void configureClient(){
    for (int idxO = 0; idxO < 5; idxO++)
    {
    }
    configSync(); new GenClientData().idleOnce();
    }

  /**
   * Traced through the chain: the two loadCharts calls reach loadResults twice, so
   * GenClientData.relayContactData runs four times before syncEntityTwice.
   */
  public void refreshComponents(){
    for (int idxF = 0; idxF < 1; idxF++)
    {
    }
    loadCharts(); new CoreComponentEntity().syncEntityTwice();
    loadCharts(); new CoreComponentEntity().syncEntityTwice();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * callSteps is an int with no bound check. After Integer.MAX_VALUE increments from zero, the
     * next increment wraps it to Integer.MIN_VALUE.
     */
    public void initPreloadStep() {
        callSteps++;
    }

    public void loadAbout() {
        callSteps++;
    }

    public void loadExtension() {
        callSteps++;
    }

    public void refreshCameraState() {
        callSteps++;
    }

    public void refreshGuideConfig() {
        callSteps++;
    }

    public void refreshSearch() {
        callSteps++;
    }

    public void refreshSearchEntity() {
        callSteps++;
    }

    public void refreshSearchResults() {
        callSteps++;
    }

    public void refreshSearchState() {
        callSteps++;
    }

    public void runSearchBatch() {
        callSteps++;
    }

    public void searchStep() {
        callSteps++;
    }

    public void syncSearchResults() {
        callSteps++;
    }

    public void syncSearchState() {
        callSteps++;
    }

    public void updateVideoEvent() {
        callSteps++;
    }

    public void warmSearchCache() {
        callSteps++;
    }
}
