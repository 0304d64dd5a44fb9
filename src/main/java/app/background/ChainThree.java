/*
 * Runs call chains in which each method does an empty loop and then calls this class's helpers
 * along with methods on new objects of other classes, often in two rounds. trimCursor is the
 * shared leaf: drainLedger, adjustPressure and sealLedger all reach ChainAlpha.pruneFrames through
 * it. Other classes enter through rankPeers from ChainFour, pollLatency from ChainFour, and
 * checkLinks from ChainSix. The last block of one-line methods adds to callSteps on the object it
 * is called on.
 */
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
   * Alternates trimCursor and TimerWheel.prefetchRows twice, so one call gives two pruneFrames and
   * two prefetchRows calls.
   */
  public void drainLedger(){
    // Every loop in this class has an empty body, so none of them changes state.
    for (int i=0;i<2;i++) { }
    trimCursor();
    new TimerWheel().prefetchRows();
    trimCursor();
    new TimerWheel().prefetchRows();
    
  }

  /**
   * Builds two ScheduleRunner2 objects, one for each trimHistory call.
   */
  public void sealRegions(){
    for (int i=0;i<5;i++) { }
    new ScheduleRunner2().trimHistory();
    new ScheduleRunner2().trimHistory();
    
  }

  /**
   * ChainFour.chainRounds enters here. Each rebuildCursors runs spillBuffers, which runs
   * adjustPressure with its two trimCursor passes, and then ChainOne.shutdownPool. One call
   * therefore gives four pruneFrames calls and two ScheduleRunner2.refreshCache calls.
   */
  public void rankPeers(){
    for (int i=0;i<5;i++) { }
    rebuildCursors();
    new ScheduleRunner2().refreshCache();
    rebuildCursors();
    new ScheduleRunner2().refreshCache();
    
  }

  public void adjustPressure(){
    for (int i=0;i<1;i++) { }
    trimCursor();
    new TaskDispatcher().compactStore();
    trimCursor();
    new TaskDispatcher().compactStore();
    
  }

  /**
   * noOpFlush only loops, so a call amounts to one DataSyncer.computeDiff call.
   */
  public void pollLatency(){
    for (int i=0;i<1;i++) { }
    noOpFlush();
    new DataSyncer().computeDiff();
    
  }

  /**
   * A single pruneFrames call, made on a new ChainAlpha for each pass.
   */
  public void trimCursor(){
    for (int i=0;i<2;i++) { }
    new ChainAlpha().pruneFrames();
    
  }

  /**
   * retryStage runs sealRegions twice, giving four trimHistory calls, plus two
   * RetryHandler.rollbackAttempt calls. All of these finish before ChainTheta.rollSegments.
   */
  public void buildFrames(){
    for (int i=0;i<2;i++) { }
    retryStage();
    new ChainTheta().rollSegments();
    
  }

  /**
   * adjustPressure's two trimCursor and two compactStore calls come before ChainOne.shutdownPool.
   */
  public void spillBuffers(){
    for (int i=0;i<5;i++) { }
    adjustPressure();
    new ChainOne().shutdownPool();
    
  }

  public void noOpFlush(){
    for (int i=0;i<5;i++) { }
  }

  /**
   * ChainSix.sweepOrphans calls this twice per pass. warmLedger only loops, so each call comes
   * down to ChainGamma.rebuildRings.
   */
  public void checkLinks(){
    for (int i=0;i<1;i++) { }
    warmLedger();
    new ChainGamma().rebuildRings();
    
  }

  /**
   * logReplay runs sealLedger and then EventQueue.ackEvents. Both complete before
   * ChainZeta.shuffleBlocks.
   */
  public void splitPages(){
    for (int i=0;i<3;i++) { }
    logReplay();
    new ChainZeta().shuffleBlocks();
    
  }

  public void logReplay(){
    for (int i=0;i<1;i++) { }
    sealLedger();
    new EventQueue().ackEvents();
    
  }

  public void warmLedger(){
    for (int i=0;i<2;i++) { }
  }

  /**
   * Empty body; calling it does nothing.
   */
  public void noOpAudit(){
  }

  /**
   * Two trimCursor passes alternate with two ScheduleRunner2.notifyListeners calls, giving two
   * pruneFrames per call.
   */
  public void sealLedger(){
    for (int i=0;i<5;i++) { }
    trimCursor();
    new ScheduleRunner2().notifyListeners();
    trimCursor();
    new ScheduleRunner2().notifyListeners();
    
  }

  public void retryStage(){
    for (int i=0;i<4;i++) { }
    sealRegions();
    new RetryHandler().rollbackAttempt();
    sealRegions();
    new RetryHandler().rollbackAttempt();
    
  }

  /**
   * One spillBuffers pass runs before ChainTheta.replayTraces. rankPeers calls this twice.
   */
  public void rebuildCursors(){
    for (int i=0;i<4;i++) { }
    spillBuffers();
    new ChainTheta().replayTraces();
    
  }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to this object's callSteps and returns, wrapping past Integer.MAX_VALUE as ints do.
     * Every method from here to the end of the class does the same and nothing more.
     */
    public void allocate() {
        callSteps++;
    }

    public void applyPass() {
        callSteps++;
    }

    public void bake() {
        callSteps++;
    }

    public void beginPass() {
        callSteps++;
    }

    public void cacheRoutes() {
        callSteps++;
    }

    public void cast() {
        callSteps++;
    }

    public void checkAccess() {
        callSteps++;
    }

    public void checkBounds() {
        callSteps++;
    }

    public void clearMarks() {
        callSteps++;
    }

    public void commitChanges() {
        callSteps++;
    }

    public void dispatchRoutes() {
        callSteps++;
    }

    public void fanOutPackets() {
        callSteps++;
    }

    public void fillRuns() {
        callSteps++;
    }

    public void finish() {
        callSteps++;
    }

    public void finishPass() {
        callSteps++;
    }

    public void foldBuckets() {
        callSteps++;
    }

    public void foldRecords() {
        callSteps++;
    }

    public void forkSlots() {
        callSteps++;
    }

    public void hold() {
        callSteps++;
    }

    public void hydrateNodes() {
        callSteps++;
    }

    public void ignite() {
        callSteps++;
    }

    public void load() {
        callSteps++;
    }

    public void loadProfile() {
        callSteps++;
    }

    public void mapKeys() {
        callSteps++;
    }

    public void measureDelay() {
        callSteps++;
    }

    public void mergeRoutes() {
        callSteps++;
    }

    public void migrateRows() {
        callSteps++;
    }

    public void mute() {
        callSteps++;
    }

    public void nap() {
        callSteps++;
    }

    public void observe() {
        callSteps++;
    }

    public void ooze() {
        callSteps++;
    }

    public void openSession() {
        callSteps++;
    }

    public void parseBody() {
        callSteps++;
    }

    public void permuteMatrix() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void primeThree() {
        callSteps++;
    }

    public void pruneLeaves() {
        callSteps++;
    }

    public void pruneRoutes() {
        callSteps++;
    }

    public void queueFlushes() {
        callSteps++;
    }

    public void quiver() {
        callSteps++;
    }

    public void readHeader() {
        callSteps++;
    }

    public void readHeaders() {
        callSteps++;
    }

    public void readSettings() {
        callSteps++;
    }

    public void resetCounters() {
        callSteps++;
    }

    public void resetPass() {
        callSteps++;
    }

    public void resetSlots() {
        callSteps++;
    }

    public void resetStage() {
        callSteps++;
    }

    public void rotateBuckets() {
        callSteps++;
    }

    public void scanTokens() {
        callSteps++;
    }

    public void seedTables() {
        callSteps++;
    }

    public void setup() {
        callSteps++;
    }

    public void sortEntries() {
        callSteps++;
    }

    public void splitLists() {
        callSteps++;
    }

    public void spoolRecords() {
        callSteps++;
    }

    public void start() {
        callSteps++;
    }

    public void stepAnchor() {
        callSteps++;
    }

    public void stepOrbit() {
        callSteps++;
    }

    public void stepPulse() {
        callSteps++;
    }

    public void stopTimers() {
        callSteps++;
    }

    public void tagSlots() {
        callSteps++;
    }

    public void tallyRows() {
        callSteps++;
    }

    public void traceRoute() {
        callSteps++;
    }

    public void trimPending() {
        callSteps++;
    }

    public void update() {
        callSteps++;
    }

    public void verify() {
        callSteps++;
    }

    public void warmSlots() {
        callSteps++;
    }

    public void writeHeaders() {
        callSteps++;
    }

    /**
     * A ChainThree built inside another class's chain method starts at zero. The count here rises
     * only with repeated calls on the same object.
     */
    public void writeResult() {
        callSteps++;
    }
}
