package app.background;

public class ChainSix {
  int slotA = 59;
int slotB = 37;
int slotC = 81;
int slotD = 62;
int slotE = 47;
int slotF = 87;
int slotG = 63;
int slotH = 95;
int slotI = 65;
int slotJ = 82;

  /**
   * Each DataSyncer sync pause follows a checkpointRing pass. wrapRegions reaches this step.
   */
  public void warmSlots(){
    for (int i=0;i<4;i++) { }
    checkpointRing();
    new DataSyncer().pauseSync();
    checkpointRing();
    new DataSyncer().pauseSync();
    
  }

  public void syncRegions(){
    for (int i=0;i<2;i++) { }
    nudgeWindows();
    new DataSyncer().mergeChanges();
    nudgeWindows();
    new DataSyncer().mergeChanges();
    
  }

  /**
   * Routes are resolved before each ScheduleRunner buffer trim, twice in total.
   */
  public void dumpBuffers(){
    for (int i=0;i<3;i++) { }
    resolveRoute();
    new ScheduleRunner().trimBuffers();
    resolveRoute();
    new ScheduleRunner().trimBuffers();
    
  }

  public void measureRegions(){
    for (int i=0;i<5;i++) { }
    drainOrders();
    new ScheduleRunner2().dispatchEvents();
    drainOrders();
    new ScheduleRunner2().dispatchEvents();
    
  }

  /**
   * Regions are dropped before each link check on ChainThree.
   */
  public void sweepOrphans(){
    for (int i=0;i<4;i++) { }
    dropRegions();
    new ChainThree().checkLinks();
    dropRegions();
    new ChainThree().checkLinks();
    
  }

  public void checkpointRing(){
    for (int i=0;i<1;i++) { }
    warmSlots();
    new TaskQueue().resolveConflicts();
    warmSlots();
    new TaskQueue().resolveConflicts();
    
  }

  public void pruneMarks(){
    for (int i=0;i<2;i++) { }
    rollRegions();
    new ScheduleRunner().drainPool();
    rollRegions();
    new ScheduleRunner().drainPool();
    
  }

  /**
   * Regions are primed before each worker scaling call, twice. Each call goes to its own
   * NetworkProbe.
   */
  public void resolveRoute(){
    for (int i=0;i<1;i++) { }
    primeRegions();
    new NetworkProbe().scaleWorkers();
    primeRegions();
    new NetworkProbe().scaleWorkers();
    
  }

  /**
   * measureRegions runs before each ChainTwo.buildIndex, and the pair repeats. tuneRegions enters
   * here.
   */
  public void gatherMetrics(){
    for (int i=0;i<3;i++) { }
    measureRegions();
    new ChainTwo().buildIndex();
    measureRegions();
    new ChainTwo().buildIndex();
    
  }

  public void archiveBlocks(){
    for (int i=0;i<3;i++) { }
    syncRegions();
    new ChainGamma().sweepRings();
    syncRegions();
    new ChainGamma().sweepRings();
    
  }

  /**
   * ChainOne.collectStats enters this class here. tickRegions runs before each TaskQueue
   * checkpoint.
   */
  public void rebalanceCells(){
    for (int i=0;i<2;i++) { }
    tickRegions();
    new TaskQueue().checkpointState();
    tickRegions();
    new TaskQueue().checkpointState();
    
  }

  /**
   * flushCells runs before every cache prune. Each flushCells resolves the route twice and sweeps
   * the ChainSeven ledger twice.
   */
  public void scrubLedger(){
    for (int i=0;i<5;i++) { }
    flushCells();
    new EventDispatcher().pruneCache();
    flushCells();
    new EventDispatcher().pruneCache();
    
  }

  /**
   * ChainSeven.sweepLedger is called twice, each time on a new instance, after resolveRoute.
   */
  public void flushCells(){
    for (int i=0;i<5;i++) { }
    resolveRoute();
    new ChainSeven().sweepLedger();
    resolveRoute();
    new ChainSeven().sweepLedger();
    
  }

  public void drainOrders(){
    for (int i=0;i<3;i++) { }
    drainOrders();
    new StateMachine().clearQueue();
    
  }

  public void nudgeWindows(){
    for (int i=0;i<1;i++) { }
    auditRegions();
    new WorkerPool().collectGarbage();
    
  }

  /**
   * Cells are seeded before EventDispatcher splits the batch.
   */
  public void primeRegions(){
    for (int i=0;i<5;i++) { }
    seedCells();
    new EventDispatcher().splitBatch();
    
  }

  public void settleRoutes(){
    for (int i=0;i<5;i++) { }
    idleRegions();
    new TaskDispatcher().clearPending();
    
  }

  public void prefetchRegion(){
    for (int i=0;i<5;i++) { }
  }

  /**
   * Regions are tuned, going through gatherMetrics and ChainTwo.scanTree, before spans roll on
   * ChainTheta.
   */
  public void seedCells(){
    for (int i=0;i<4;i++) { }
    tuneRegions();
    new ChainTheta().rollSpans();
    
  }

  public void idleRegions(){
    for (int i=0;i<1;i++) { }
  }

  public void forkRoutes(){
    for (int i=0;i<1;i++) { }
    padBuffers();
    new ChainEta().drainRoutes();
    
  }

  /**
   * ChainFive.gatherSamples enters here. Regions are linked before sockets are flushed.
   */
  public void retainFrames(){
    for (int i=0;i<2;i++) { }
    linkRegions();
    new StreamCoordinator().flushSockets();
    
  }

  public void auditRegions(){
    for (int i=0;i<1;i++) { }
    seedCells();
    new ChainTheta().spillSegments();
    
  }

  public void chainBlocks(){
    for (int i=0;i<5;i++) { }
    sampleRegions();
    new ChainAlpha().flushSpans();
    
  }

  public void rollRegions(){
    for (int i=0;i<1;i++) { }
  }

  public void fillSlots(){
    for (int i=0;i<4;i++) { }
    idleRegions();
    new ChainAlpha().tallyAlpha();
    
  }

  public void noOpRegion(){
    for (int i=0;i<5;i++) { }
  }

  public void tuneRegions(){
    for (int i=0;i<5;i++) { }
    gatherMetrics();
    new ChainTwo().scanTree();
    
  }

  public void bootRegions(){
    for (int i=0;i<1;i++) { }
    seedCells();
    new ChainFour().initCursor();
    
  }

  public void dropRegions(){
    for (int i=0;i<3;i++) { }
    idleRegions();
    new WorkerPool().stageRecords();
    
  }

  public void sampleRegions(){
    for (int i=0;i<2;i++) { }
  }

  public void mergeRegions(){
    for (int i=0;i<2;i++) { }
    mergeRegions();
    new NetworkProbe().probeLinks();
    
  }

  public void linkRegions(){
    for (int i=0;i<3;i++) { }
    prefetchRegion();
    new EventQueue().replayLog();
    
  }

  public void pollRegions(){
    for (int i=0;i<5;i++) { }
    rollRegions();
    new EventDispatcher().verifyPeers();
    
  }

  /**
   * Marks are pruned, rolling regions and draining the ScheduleRunner pool twice, before
   * StateMachine rejects the event.
   */
  public void padBuffers(){
    for (int i=0;i<3;i++) { }
    pruneMarks();
    new StateMachine().rejectEvent();
    
  }

  public void ackRegions(){
    for (int i=0;i<3;i++) { }
    settleRoutes();
    new TaskDispatcher().ackMessages();
    
  }

  public void scanRegions(){
    for (int i=0;i<5;i++) { }
    wrapRegions();
    new ChainFour().settleEntries();
    
  }

  /**
   * warmSlots runs before routes are mapped on ChainTheta.
   */
  public void wrapRegions(){
    for (int i=0;i<4;i++) { }
    warmSlots();
    new ChainTheta().mapRoutes();
    
  }

  public void staleRegions(){
  }

  public void tickRegions(){
    for (int i=0;i<1;i++) { }
  }

}
