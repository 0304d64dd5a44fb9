package app.background;

public class ChainFive {
  int slotA = 94;
int slotB = 65;
int slotC = 13;
int slotD = 18;
int slotE = 65;
int slotF = 35;
int slotG = 29;
int slotH = 36;
int slotI = 72;
int slotJ = 80;

  /**
   * Links are refreshed before each route stash, twice. Each stash goes to a new ChainAlpha.
   */
  public void swapStages(){
    for (int i=0;i<1;i++) { }
    refreshLinks();
    new ChainAlpha().stashRoutes();
    refreshLinks();
    new ChainAlpha().stashRoutes();
    
  }

  /**
   * tallyRoutes snapshots the ring and resets the ChainFour ledger before each gap fill.
   */
  public void pruneEpochs(){
    for (int i=0;i<2;i++) { }
    tallyRoutes();
    new EventDispatcher().fillGaps();
    tallyRoutes();
    new EventDispatcher().fillGaps();
    
  }

  /**
   * Each ChainTwo.stageChunks call follows a pruneEpochs pass.
   */
  public void rollEpochs(){
    for (int i=0;i<3;i++) { }
    pruneEpochs();
    new ChainTwo().stageChunks();
    pruneEpochs();
    new ChainTwo().stageChunks();
    
  }

  public void nudgeHeap(){
    for (int i=0;i<3;i++) { }
  }

  public void shiftWindow(){
    for (int i=0;i<2;i++) { }
    sealEpoch();
    new StreamCoordinator().resumeAll();
    
  }

  /**
   * Samples are flushed, which refreshes links first, before TimerWheel dumps state. shiftWindow
   * runs this step.
   */
  public void sealEpoch(){
    for (int i=0;i<2;i++) { }
    flushSamples();
    new TimerWheel().dumpState();
    
  }

  public void snapshotRing(){
    for (int i=0;i<2;i++) { }
    pruneEpochs();
    new StateMachine().reconcileState();
    
  }

  public void gatherSamples(){
    for (int i=0;i<3;i++) { }
    refreshLinks();
    new ChainSix().retainFrames();
    
  }

  public void resetBudget(){
    for (int i=0;i<5;i++) { }
    tallyRoutes();
    new JobRunner().clampValues();
    
  }

  public void mirrorQueues(){
    for (int i=0;i<1;i++) { }
    pruneEpochs();
    new EventDispatcher().hashBlocks();
    
  }

  public void flushSamples(){
    for (int i=0;i<4;i++) { }
    refreshLinks();
    new NetworkProbe().prefetchIcons();
    
  }

  public void noOpRoll(){
  }

  public void refreshLinks(){
    for (int i=0;i<3;i++) { }
    pruneEpochs();
    new ChainTwo().clearBuffers();
    
  }

  /**
   * The ring snapshot comes before the ledger reset on ChainFour.
   */
  public void tallyRoutes(){
    for (int i=0;i<3;i++) { }
    snapshotRing();
    new ChainFour().resetLedger();
    
  }

}
