/*
 * Builds fan-out call trees. Each method runs an empty loop, then calls this class's helpers and
 * methods on new objects of other classes, often repeating the pair. Helpers are deeply nested:
 * seedCells runs tuneRegions, which runs gatherMetrics, which runs measureRegions twice. The many
 * methods that reach seedCells therefore multiply the StateMachine.clearQueue calls beneath it.
 * Entries from elsewhere include retainFrames from ChainFive, rebalanceCells from ChainOne, and
 * measureRegions and dumpBuffers from ChainSeven. The final block of one-line methods adds to this
 * instance's callSteps.
 */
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
   * Builds two separate DataSyncer objects, one for each pauseSync call.
   */
  public void warmSlots(){
    // This loop's body is empty, so it changes nothing, as with all the other loops in this class.
    for (int i=0;i<4;i++) { }
    new DataSyncer().pauseSync();
    new DataSyncer().pauseSync();
    
  }

  /**
   * Each nudgeWindows runs auditRegions and so one seedCells pass, then WorkerPool.collectGarbage.
   * A call repeats this twice, each time followed by DataSyncer.mergeChanges.
   */
  public void syncRegions(){
    for (int i=0;i<2;i++) { }
    nudgeWindows();
    new DataSyncer().mergeChanges();
    nudgeWindows();
    new DataSyncer().mergeChanges();
    
  }

  /**
   * resolveRoute runs twice, and each run calls primeRegions twice. One call therefore reaches
   * seedCells four times, interleaved with two ScheduleRunner.trimBuffers calls.
   */
  public void dumpBuffers(){
    for (int i=0;i<3;i++) { }
    resolveRoute();
    new ScheduleRunner().trimBuffers();
    resolveRoute();
    new ScheduleRunner().trimBuffers();
    
  }

  /**
   * drainOrders and ScheduleRunner2.dispatchEvents alternate twice, so there are two
   * StateMachine.clearQueue calls per call.
   */
  public void measureRegions(){
    for (int i=0;i<5;i++) { }
    drainOrders();
    new ScheduleRunner2().dispatchEvents();
    drainOrders();
    new ScheduleRunner2().dispatchEvents();
    
  }

  /**
   * dropRegions runs the loop-only idleRegions and then WorkerPool.stageRecords. A call gives two
   * stageRecords calls and two ChainThree.checkLinks calls.
   */
  public void sweepOrphans(){
    for (int i=0;i<4;i++) { }
    dropRegions();
    new ChainThree().checkLinks();
    dropRegions();
    new ChainThree().checkLinks();
    
  }

  /**
   * Two warmSlots rounds give four DataSyncer.pauseSync calls and two TaskQueue.resolveConflicts
   * calls.
   */
  public void checkpointRing(){
    for (int i=0;i<1;i++) { }
    warmSlots();
    new TaskQueue().resolveConflicts();
    warmSlots();
    new TaskQueue().resolveConflicts();
    
  }

  /**
   * rollRegions only loops, so a call amounts to two ScheduleRunner.drainPool calls.
   */
  public void pruneMarks(){
    for (int i=0;i<2;i++) { }
    rollRegions();
    new ScheduleRunner().drainPool();
    rollRegions();
    new ScheduleRunner().drainPool();
    
  }

  /**
   * Two primeRegions passes, each one seedCells and then EventDispatcher.splitBatch, with
   * NetworkProbe.scaleWorkers after each pass.
   */
  public void resolveRoute(){
    for (int i=0;i<1;i++) { }
    primeRegions();
    new NetworkProbe().scaleWorkers();
    primeRegions();
    new NetworkProbe().scaleWorkers();
    
  }

  /**
   * measureRegions runs twice, at two drainOrders each, so there are four clearQueue and four
   * dispatchEvents calls per call, plus two ChainTwo.buildIndex calls.
   */
  public void gatherMetrics(){
    for (int i=0;i<3;i++) { }
    measureRegions();
    new ChainTwo().buildIndex();
    measureRegions();
    new ChainTwo().buildIndex();
    
  }

  /**
   * syncRegions runs twice, and each run makes two nudgeWindows passes. One call therefore reaches
   * seedCells four times and ChainGamma.sweepRings twice.
   */
  public void archiveBlocks(){
    for (int i=0;i<3;i++) { }
    syncRegions();
    new ChainGamma().sweepRings();
    syncRegions();
    new ChainGamma().sweepRings();
    
  }

  /**
   * ChainOne.collectStats calls this on new objects. tickRegions only loops, so a call comes down
   * to two TaskQueue.checkpointState calls.
   */
  public void rebalanceCells(){
    for (int i=0;i<2;i++) { }
    tickRegions();
    new TaskQueue().checkpointState();
    tickRegions();
    new TaskQueue().checkpointState();
    
  }

  /**
   * flushCells runs twice, and each run calls resolveRoute twice. That is four resolveRoute
   * passes, eight primeRegions and eight seedCells. Since each seedCells reaches four drainOrders
   * through gatherMetrics, one call gives thirty-two StateMachine.clearQueue calls.
   */
  public void scrubLedger(){
    for (int i=0;i<5;i++) { }
    flushCells();
    new EventDispatcher().pruneCache();
    flushCells();
    new EventDispatcher().pruneCache();
    
  }

  /**
   * Each resolveRoute pass is followed by ChainSeven.sweepLedger on a new object, so two idleSweep
   * calls come after the seedCells work.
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
    new StateMachine().clearQueue();
    
  }

  public void nudgeWindows(){
    for (int i=0;i<1;i++) { }
    auditRegions();
    new WorkerPool().collectGarbage();
    
  }

  /**
   * The whole seedCells chain completes before EventDispatcher.splitBatch.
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
   * tuneRegions runs gatherMetrics, with its four drainOrders, and then ChainTwo.scanTree. Both
   * finish before ChainTheta.rollSpans.
   */
  public void seedCells(){
    for (int i=0;i<4;i++) { }
    tuneRegions();
    new ChainTheta().rollSpans();
    
  }

  /**
   * Only loops. settleRoutes, fillSlots and dropRegions call it, and it adds nothing to any of
   * them.
   */
  public void idleRegions(){
    for (int i=0;i<1;i++) { }
  }

  /**
   * padBuffers runs pruneMarks and then StateMachine.rejectEvent. Both complete before
   * ChainEta.drainRoutes.
   */
  public void forkRoutes(){
    for (int i=0;i<1;i++) { }
    padBuffers();
    new ChainEta().drainRoutes();
    
  }

  /**
   * ChainFive.gatherSamples enters here. linkRegions runs the loop-only prefetchRegion and then
   * EventQueue.replayLog, before StreamCoordinator.flushSockets.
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

  /**
   * sampleRegions only loops, so a call amounts to one ChainAlpha.flushSpans.
   */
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

  /**
   * Runs gatherMetrics before ChainTwo.scanTree. Since seedCells calls this and gatherMetrics
   * never reaches seedCells, the nesting runs one way only.
   */
  public void tuneRegions(){
    for (int i=0;i<5;i++) { }
    gatherMetrics();
    new ChainTwo().scanTree();
    
  }

  /**
   * ChainFour.initCursor only loops, so the effect of a call is one seedCells pass.
   */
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
    new NetworkProbe().probeLinks();
    
  }

  /**
   * prefetchRegion adds nothing, leaving one EventQueue.replayLog call.
   */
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

  public void padBuffers(){
    for (int i=0;i<3;i++) { }
    pruneMarks();
    new StateMachine().rejectEvent();
    
  }

  /**
   * settleRoutes runs idleRegions and then TaskDispatcher.clearPending. That completes before
   * TaskDispatcher.ackMessages, on a separate dispatcher object.
   */
  public void ackRegions(){
    for (int i=0;i<3;i++) { }
    settleRoutes();
    new TaskDispatcher().ackMessages();
    
  }

  /**
   * ChainFour.settleEntries only loops, so a call comes down to wrapRegions: two pauseSync calls
   * and one ChainTheta.mapRoutes.
   */
  public void scanRegions(){
    for (int i=0;i<5;i++) { }
    wrapRegions();
    new ChainFour().settleEntries();
    
  }

  public void wrapRegions(){
    for (int i=0;i<4;i++) { }
    warmSlots();
    new ChainTheta().mapRoutes();
    
  }

  /**
   * Empty body; calling it does nothing.
   */
  public void staleRegions(){
  }

  public void tickRegions(){
    for (int i=0;i<1;i++) { }
  }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to this object's callSteps and returns; the int wraps to a negative value after
     * Integer.MAX_VALUE calls. The same holds for every method down to the end of the class.
     */
    public void alignFrames() {
        callSteps++;
    }

    public void applyDelta() {
        callSteps++;
    }

    public void begin() {
        callSteps++;
    }

    public void boundRanges() {
        callSteps++;
    }

    public void bumpSteps() {
        callSteps++;
    }

    public void cacheProbe() {
        callSteps++;
    }

    public void cancelJobs() {
        callSteps++;
    }

    public void checkBounds() {
        callSteps++;
    }

    public void claimLease() {
        callSteps++;
    }

    public void clear() {
        callSteps++;
    }

    public void clearLinks() {
        callSteps++;
    }

    public void closeGaps() {
        callSteps++;
    }

    public void closeSockets() {
        callSteps++;
    }

    public void collectPending() {
        callSteps++;
    }

    public void collectResults() {
        callSteps++;
    }

    public void collectStats() {
        callSteps++;
    }

    public void commit() {
        callSteps++;
    }

    public void commitState() {
        callSteps++;
    }

    public void complete() {
        callSteps++;
    }

    public void countRow() {
        callSteps++;
    }

    public void disableFlag() {
        callSteps++;
    }

    public void emit() {
        callSteps++;
    }

    public void evaluate() {
        callSteps++;
    }

    public void expand() {
        callSteps++;
    }

    public void fetchRow() {
        callSteps++;
    }

    public void flushCounters() {
        callSteps++;
    }

    public void fold() {
        callSteps++;
    }

    public void foldLayers() {
        callSteps++;
    }

    public void foldSegments() {
        callSteps++;
    }

    public void gateByFlag() {
        callSteps++;
    }

    public void gateChain() {
        callSteps++;
    }

    public void gather() {
        callSteps++;
    }

    public void hashLinks() {
        callSteps++;
    }

    public void holdSteps() {
        callSteps++;
    }

    public void hush() {
        callSteps++;
    }

    public void idle() {
        callSteps++;
    }

    public void join() {
        callSteps++;
    }

    public void joinRow() {
        callSteps++;
    }

    public void journal() {
        callSteps++;
    }

    public void jumpStart() {
        callSteps++;
    }

    public void lift() {
        callSteps++;
    }

    public void loadState() {
        callSteps++;
    }

    public void lockRow() {
        callSteps++;
    }

    public void mapSparseCells() {
        callSteps++;
    }

    public void markRow() {
        callSteps++;
    }

    public void measureDrift() {
        callSteps++;
    }

    public void measureSpan() {
        callSteps++;
    }

    public void mirrorState() {
        callSteps++;
    }

    public void pauseJobs() {
        callSteps++;
    }

    public void planPhase() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void prepareStreams() {
        callSteps++;
    }

    public void prime() {
        callSteps++;
    }

    public void primeBuffers() {
        callSteps++;
    }

    public void primeSix() {
        callSteps++;
    }

    public void process() {
        callSteps++;
    }

    public void prune() {
        callSteps++;
    }

    public void pruneEntries() {
        callSteps++;
    }

    public void pruneTail() {
        callSteps++;
    }

    public void publishSnapshot() {
        callSteps++;
    }

    public void pump() {
        callSteps++;
    }

    public void rankEntries() {
        callSteps++;
    }

    public void rankNodes() {
        callSteps++;
    }

    public void readLinks() {
        callSteps++;
    }

    public void relay() {
        callSteps++;
    }

    public void releaseLocks() {
        callSteps++;
    }

    public void replayBatch() {
        callSteps++;
    }

    public void resetWindow() {
        callSteps++;
    }

    public void resumeJobs() {
        callSteps++;
    }

    public void review() {
        callSteps++;
    }

    public void rewindChain() {
        callSteps++;
    }

    public void rewindSteps() {
        callSteps++;
    }

    public void rollSegments() {
        callSteps++;
    }

    public void rotateKeys() {
        callSteps++;
    }

    public void runJobs() {
        callSteps++;
    }

    public void scanTable() {
        callSteps++;
    }

    public void scheduleJobs() {
        callSteps++;
    }

    public void sealSteps() {
        callSteps++;
    }

    public void seedCounters() {
        callSteps++;
    }

    public void seedSlots() {
        callSteps++;
    }

    public void settleBatch() {
        callSteps++;
    }

    public void setup() {
        callSteps++;
    }

    public void snapLinks() {
        callSteps++;
    }

    public void snapshotMetrics() {
        callSteps++;
    }

    public void spawnSweeper() {
        callSteps++;
    }

    public void spillLinks() {
        callSteps++;
    }

    public void spillLog() {
        callSteps++;
    }

    public void spinSix() {
        callSteps++;
    }

    public void splitBlocks() {
        callSteps++;
    }

    public void splitRow() {
        callSteps++;
    }

    public void spoolFrames() {
        callSteps++;
    }

    public void start() {
        callSteps++;
    }

    public void stepAlpha() {
        callSteps++;
    }

    public void stepHeap() {
        callSteps++;
    }

    public void stepIdle() {
        callSteps++;
    }

    public void stepJump() {
        callSteps++;
    }

    public void stepKey() {
        callSteps++;
    }

    public void stepMeasure() {
        callSteps++;
    }

    public void stepOpen() {
        callSteps++;
    }

    public void stepUnit() {
        callSteps++;
    }

    public void stepVent() {
        callSteps++;
    }

    public void stepWeave() {
        callSteps++;
    }

    public void stepZone() {
        callSteps++;
    }

    public void storeRow() {
        callSteps++;
    }

    public void stretchEdges() {
        callSteps++;
    }

    public void stripHeaders() {
        callSteps++;
    }

    public void tally() {
        callSteps++;
    }

    public void tickSteps() {
        callSteps++;
    }

    public void unlockRow() {
        callSteps++;
    }

    public void unwind() {
        callSteps++;
    }

    public void unwindStack() {
        callSteps++;
    }

    public void warmCaches() {
        callSteps++;
    }

    public void wire() {
        callSteps++;
    }

    /**
     * ChainSix objects made inside the chain methods start with callSteps at zero. This counter
     * grows only across repeated calls on one held object.
     */
    public void writeLinks() {
        callSteps++;
    }
}
