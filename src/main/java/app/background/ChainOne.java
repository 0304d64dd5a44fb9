package app.background;

public class ChainOne {
  int slotA = 69;
int slotB = 15;
int slotC = 44;
int slotD = 31;
int slotE = 15;
int slotF = 88;
int slotG = 66;
int slotH = 41;
int slotI = 99;
int slotJ = 84;
int slotK = 23;

  /**
   * Cache refresh and header check run as a pair, twice. Each check uses a new TaskPlanner, so the
   * second check does not reuse the first planner object.
   */
  public void startCycle(){
    for (int i=0;i<1;i++) { }
    refreshCache();
    new TaskPlanner().validateHeader();
    refreshCache();
    new TaskPlanner().validateHeader();
    
  }

  /**
   * Every row prefetch comes after a drainQueue call. resetPending enters here, before it reseeds
   * keys on ChainEpsilon.
   */
  public void restartLoop(){
    for (int i=0;i<2;i++) { }
    drainQueue();
    new TimerWheel().prefetchRows();
    drainQueue();
    new TimerWheel().prefetchRows();
    
  }

  /**
   * resumeTimers goes through stopCycle and ChainTwo.stageChunks before each span flush. Each
   * flush uses a fresh ChainAlpha.
   */
  public void scanBlocks(){
    for (int i=0;i<2;i++) { }
    resumeTimers();
    new ChainAlpha().flushSpans();
    resumeTimers();
    new ChainAlpha().flushSpans();
    
  }

  public void pauseTimers(){
    for (int i=0;i<2;i++) { }
    pauseTimers();
    new TimerWheel().hydrateModels();
    pauseTimers();
    new TimerWheel().hydrateModels();
    
  }

  /**
   * Queue processing and token refresh alternate twice. Each refresh uses a new SessionManager.
   */
  public void computeTotals(){
    for (int i=0;i<4;i++) { }
    processQueue();
    new SessionManager().refreshToken();
    processQueue();
    new SessionManager().refreshToken();
    
  }

  /**
   * Each DataSyncer cursor reset follows a full startCycle pass.
   */
  public void reloadRules(){
    for (int i=0;i<1;i++) { }
    startCycle();
    new DataSyncer().resetCursor();
    startCycle();
    new DataSyncer().resetCursor();
    
  }

  public void collectStats(){
    for (int i=0;i<2;i++) { }
    processQueue();
    new ChainSix().rebalanceCells();
    processQueue();
    new ChainSix().rebalanceCells();
    
  }

  /**
   * Totals are computed before the stamp is sealed on a new ChainSeven. computeTotals,
   * collectStats and shutdownPool all run this step first.
   */
  public void processQueue(){
    for (int i=0;i<5;i++) { }
    computeTotals();
    new ChainSeven().sealStamp();
    
  }

  /**
   * Logs are archived before NetworkProbe seals the batch. resumeTimers reaches this step.
   */
  public void stopCycle(){
    for (int i=0;i<1;i++) { }
    archiveLogs();
    new NetworkProbe().sealBatch();
    
  }

  public void refreshCache(){
    for (int i=0;i<5;i++) { }
    startCycle();
    new ChainSeven().touchTiles();
    
  }

  public void drainQueue(){
    for (int i=0;i<5;i++) { }
  }

  /**
   * ChainFour.reviseTopology enters this class here.
   */
  public void flushWriters(){
    for (int i=0;i<5;i++) { }
    refreshCache();
    new TaskDispatcher().queueAll();
    
  }

  public void resumeTimers(){
    for (int i=0;i<5;i++) { }
    stopCycle();
    new ChainTwo().stageChunks();
    
  }

  /**
   * ChainThree.spillBuffers enters this class here, after adjusting pressure.
   */
  public void shutdownPool(){
    for (int i=0;i<2;i++) { }
    processQueue();
    new StateMachine().pollEvents();
    
  }

  public void noOpStep(){
  }

  public void archiveLogs(){
    for (int i=0;i<2;i++) { }
    startCycle();
    new WorkerPool().bindSocket();
    
  }

  public void resetPending(){
    for (int i=0;i<2;i++) { }
    restartLoop();
    new ChainEpsilon().reseedKeys();
    
  }

}
