/*
 * Routes calls to other entity classes through a few shared helpers, with graphSync as the common
 * base. webSqlSync and configSqlOnce run graphSync first, and layoutSql and appDataSync build on
 * webSqlSync. Each call targets a newly created instance, so nothing carries over between calls.
 */
package com.valnetra.sports1.app.entity;

public class ExtSqlData {

  int cursorA = 0;
  int cursorB = 50;
  int cursorC = 59;
  int cursorD = 75;
  int cursorE = 44;
  int cursorF = 73;
  int cursorG = 42;
  int cursorH = 95;
  int cursorI = 17;
  int cursorJ = 37;

  /**
   * Traced through the chain: two layoutSql calls run webSqlSync and graphSync twice each. The
   * result is two calls each of XmGraphEntity.idleTick, GenWebData.runDbChainA,
   * refreshBrowserEntity and pollExtSearch.
   */
  public void refreshAbout(){
    for (int idxE = 0; idxE < 4; idxE++)
    {
    }
    layoutSql(); new BaseAboutEntity().pollExtSearch();
    layoutSql(); new BaseAboutEntity().pollExtSearch();
    }

  public void refreshAudio(){
    for (int idxE = 0; idxE < 4; idxE++)
    {
    }
    graphSync(); new ProAudioEntity().runCoreComponentStep();
    graphSync(); new ProAudioEntity().runCoreComponentStep();
    }

  public void configSqlSync(){
    for (int idxG = 0; idxG < 2; idxG++)
    {
    }
    graphSync(); new AuxConfigEntity().helperChain();
    graphSync(); new AuxConfigEntity().helperChain();
    }

  public void extensionSync(){
    for (int idxC = 0; idxC < 1; idxC++)
    {
    }
    configSqlOnce(); new AuxExtensionEntity().runStepL();
    configSqlOnce(); new AuxExtensionEntity().runStepL();
    }

  public void appDataSync(){
    for (int idxF = 0; idxF < 5; idxF++)
    {
    }
    webSqlSync(); new XmAppData().idleStep();
    }

  /**
   * This is the only method with a call line that does not pass through graphSync.
   */
  public void recurseCommon(){
    for (int idxE = 0; idxE < 1; idxE++)
    {
    }
    new CoreCommonData().idleClientWait();
    }

  public void videoSync(){
    for (int idxI = 0; idxI < 5; idxI++)
    {
    }
    graphSync(); new ExtVideoEntity().refreshExtAuth();
    }

  public void init(){
    }

  public void layoutSql(){
    for (int idxA = 0; idxA < 5; idxA++)
    {
    }
    webSqlSync(); new AppLayoutData().refreshBrowserEntity();
    }

  public void configSqlOnce(){
    for (int idxC = 0; idxC < 2; idxC++)
    {
    }
    graphSync(); new AuxConfigEntity().prepareVideoTwice();
    }

  public void webSqlSync(){
    for (int idxA = 0; idxA < 2; idxA++)
    {
    }
    graphSync(); new GenWebData().runDbChainA();
    }

  /**
   * Calls no other method of this class. ExtSearchEntity.homeDbChain also calls it on a new
   * instance.
   */
  public void graphSync(){
    for (int idxD = 0; idxD < 3; idxD++)
    {
    }
    new XmGraphEntity().idleTick();
    }

}
