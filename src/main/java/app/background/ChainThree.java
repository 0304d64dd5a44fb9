package app.background;

public class ChainThree {
  int slotA = 95;
int slotB = 20;
int slotC = 48;
int slotD = 94;
int slotE = 29;
int slotF = 76;
int slotG = 65;
int slotH = 63;
int slotI = 23;
int slotJ = 85;
int slotK = 2;
int slotL = 18;
int slotM = 0;
int slotN = 89;

  /**
   * Each row prefetch follows trimCursor. trimCursor replays the log and then prunes frames on
   * ChainAlpha.
   */
  public void drainLedger(){
    for (int i=0;i<2;i++) { }
    trimCursor();
    new TimerWheel().prefetchRows();
    trimCursor();
    new TimerWheel().prefetchRows();
    
  }

  public void sealRegions(){
    for (int i=0;i<5;i++) { }
    retryStage();
    new ScheduleRunner2().trimHistory();
    retryStage();
    new ScheduleRunner2().trimHistory();
    
  }

  /**
   * Cursors are rebuilt before each cache refresh on ScheduleRunner2. ChainFour.chainRounds enters
   * here.
   */
  public void rankPeers(){
    for (int i=0;i<5;i++) { }
    rebuildCursors();
    new ScheduleRunner2().refreshCache();
    rebuildCursors();
    new ScheduleRunner2().refreshCache();
    
  }

  /**
   * The compactStore call on TaskDispatcher follows a cursor trim each time, twice in total.
   */
  public void adjustPressure(){
    for (int i=0;i<1;i++) { }
    trimCursor();
    new TaskDispatcher().compactStore();
    trimCursor();
    new TaskDispatcher().compactStore();
    
  }

  public void pollLatency(){
    for (int i=0;i<1;i++) { }
    noOpFlush();
    new DataSyncer().computeDiff();
    
  }

  public void trimCursor(){
    for (int i=0;i<2;i++) { }
    logReplay();
    new ChainAlpha().pruneFrames();
    
  }

  public void buildFrames(){
    for (int i=0;i<2;i++) { }
    retryStage();
    new ChainTheta().rollSegments();
    
  }

  /**
   * Pressure is adjusted before the ChainOne pool shutdown. rebuildCursors reaches this step.
   */
  public void spillBuffers(){
    for (int i=0;i<5;i++) { }
    adjustPressure();
    new ChainOne().shutdownPool();
    
  }

  public void noOpFlush(){
    for (int i=0;i<5;i++) { }
  }

  public void checkLinks(){
    for (int i=0;i<1;i++) { }
    warmLedger();
    new ChainGamma().rebuildRings();
    
  }

  public void splitPages(){
    for (int i=0;i<3;i++) { }
    logReplay();
    new ChainZeta().shuffleBlocks();
    
  }

  /**
   * The ledger is sealed before events are acknowledged on EventQueue.
   */
  public void logReplay(){
    for (int i=0;i<1;i++) { }
    sealLedger();
    new EventQueue().ackEvents();
    
  }

  public void warmLedger(){
    for (int i=0;i<2;i++) { }
  }

  public void noOpAudit(){
  }

  public void sealLedger(){
    for (int i=0;i<5;i++) { }
    trimCursor();
    new ScheduleRunner2().notifyListeners();
    trimCursor();
    new ScheduleRunner2().notifyListeners();
    
  }

  /**
   * Each rollback on RetryHandler follows a full sealRegions pass.
   */
  public void retryStage(){
    for (int i=0;i<4;i++) { }
    sealRegions();
    new RetryHandler().rollbackAttempt();
    sealRegions();
    new RetryHandler().rollbackAttempt();
    
  }

  public void rebuildCursors(){
    for (int i=0;i<4;i++) { }
    spillBuffers();
    new ChainTheta().replayTraces();
    
  }

}
