/*
 * Runs fan-out call chains in which most methods pair a helper of this class with a call on a new
 * object of another class, often in two rounds. Counts multiply layer by layer. recountShards runs
 * tickWindow twice, and each tickWindow runs hydrateRing twice, so one recountShards reaches
 * hydrateRing four times. The same pattern links flushStamps, mergeLedger and pushSpans.
 * ChainOne.processQueue enters through sealStamp, and ChainSix.flushCells enters through
 * sweepLedger. The counter block at the end adds to callSteps on the instance it is called on.
 */
package app.background;

public class ChainSeven {
  int slotA = 26;
int slotB = 2;
int slotC = 42;
int slotD = 95;
int slotE = 80;
int slotF = 50;
int slotG = 50;
int slotH = 93;
int slotI = 16;
int slotJ = 23;
int slotK = 32;

  /**
   * Two separate ChainOne objects each run resetPending, so one call gives two restartLoop and two
   * reseedKeys calls.
   */
  public void resetRing(){
    // This loop has an empty body and changes nothing, as do all the other loops in this class.
    for (int i=0;i<2;i++) { }
    new ChainOne().resetPending();
    new ChainOne().resetPending();
    
  }

  /**
   * tickWindow runs twice, and each run calls hydrateRing twice and ChainTheta.flushTraces twice.
   * One call therefore reaches hydrateRing four times and flushTraces four times, between two
   * TimerWheel.prefetchTiles calls.
   */
  public void recountShards(){
    for (int i=0;i<4;i++) { }
    tickWindow();
    new TimerWheel().prefetchTiles();
    tickWindow();
    new TimerWheel().prefetchTiles();
    
  }

  /**
   * mergeLedger runs twice, and each run calls pushSpans twice and TaskDispatcher.compactStore
   * twice. One call gives four ChainGamma.flushGamma calls, four compactStore calls and two
   * persistRecords calls.
   */
  public void flushStamps(){
    for (int i=0;i<3;i++) { }
    mergeLedger();
    new ScheduleRunner2().persistRecords();
    mergeLedger();
    new ScheduleRunner2().persistRecords();
    
  }

  /**
   * Each evictStamps calls ChainBeta.rebalanceBeta once, so one call alternates two rebalanceBeta
   * calls with two StateMachine.resetMachine calls.
   */
  public void rebaseClock(){
    for (int i=0;i<2;i++) { }
    evictStamps();
    new StateMachine().resetMachine();
    evictStamps();
    new StateMachine().resetMachine();
    
  }

  /**
   * Two pushSpans rounds, each followed by TimerWheel.mirrorState, so two flushGamma calls and two
   * mirrorState calls.
   */
  public void balanceLoad(){
    for (int i=0;i<3;i++) { }
    pushSpans();
    new TimerWheel().mirrorState();
    pushSpans();
    new TimerWheel().mirrorState();
    
  }

  /**
   * Each hydrateRing runs sweepLedger and then ChainAlpha.chainFlush. In a single call, each of
   * the two hydrateRing passes is immediately followed by one ChainTheta.flushTraces.
   */
  public void tickWindow(){
    for (int i=0;i<3;i++) { }
    hydrateRing();
    new ChainTheta().flushTraces();
    hydrateRing();
    new ChainTheta().flushTraces();
    
  }

  public void mergeLedger(){
    for (int i=0;i<2;i++) { }
    pushSpans();
    new TaskDispatcher().compactStore();
    pushSpans();
    new TaskDispatcher().compactStore();
    
  }

  /**
   * batchTiles runs the loop-only refreshSpans and then ChainDelta.sampleDelta. A call therefore
   * gives two sampleDelta calls and two NetworkProbe.gatherStats calls.
   */
  public void splitRing(){
    for (int i=0;i<4;i++) { }
    batchTiles();
    new NetworkProbe().gatherStats();
    batchTiles();
    new NetworkProbe().gatherStats();
    
  }

  /**
   * flushStamps runs twice. At two mergeLedger per flushStamps and two pushSpans per mergeLedger,
   * one call reaches flushGamma eight times and compactStore eight times, and calls
   * ChainEta.scrubLeases twice.
   */
  public void warmTiles(){
    for (int i=0;i<2;i++) { }
    flushStamps();
    new ChainEta().scrubLeases();
    flushStamps();
    new ChainEta().scrubLeases();
    
  }

  /**
   * Runs tickWindow twice and TimerWheel.queueRepairs twice. It reaches hydrateRing four times per
   * call, the same as recountShards.
   */
  public void noOpHold(){
    for (int i=0;i<5;i++) { }
    tickWindow();
    new TimerWheel().queueRepairs();
    tickWindow();
    new TimerWheel().queueRepairs();
    
  }

  /**
   * Two mergeLedger passes give four flushGamma calls and four compactStore calls, alongside two
   * DataSyncer.noOpSync calls.
   */
  public void prefetchRing(){
    for (int i=0;i<2;i++) { }
    mergeLedger();
    new DataSyncer().noOpSync();
    mergeLedger();
    new DataSyncer().noOpSync();
    
  }

  /**
   * rotateSpans calls ChainSix.measureRegions, and each of those runs two drainOrders. One call
   * therefore gives two measureRegions and two NetworkProbe.computeRoutes calls.
   */
  public void checkSpans(){
    for (int i=0;i<3;i++) { }
    rotateSpans();
    new NetworkProbe().computeRoutes();
    rotateSpans();
    new NetworkProbe().computeRoutes();
    
  }

  /**
   * One warmTiles pass, with its eight flushGamma calls, completes before
   * ScheduleRunner2.advanceCursor.
   */
  public void lockRing(){
    for (int i=0;i<1;i++) { }
    warmTiles();
    new ScheduleRunner2().advanceCursor();
    
  }

  /**
   * Only loops; calling it has no effect.
   */
  public void sampleTiles(){
    for (int i=0;i<1;i++) { }
  }

  /**
   * Called by balanceLoad and, twice per pass, by mergeLedger. Each call builds its own ChainGamma
   * for flushGamma.
   */
  public void pushSpans(){
    for (int i=0;i<3;i++) { }
    new ChainGamma().flushGamma();
    
  }

  /**
   * tearRing runs checkSpans and then ChainTheta.closeTraces. Both complete before
   * ChainFour.syncLedger, which runs pumpStages and StreamCoordinator.resumeAll.
   */
  public void archiveTiles(){
    for (int i=0;i<3;i++) { }
    tearRing();
    new ChainFour().syncLedger();
    
  }

  public void noOpCycle(){
    for (int i=0;i<2;i++) { }
  }

  /**
   * ChainOne.processQueue enters here. The four hydrateRing passes of recountShards complete
   * before ScheduleRunner.readIndex.
   */
  public void sealStamp(){
    for (int i=0;i<3;i++) { }
    recountShards();
    new ScheduleRunner().readIndex();
    
  }

  /**
   * Runs the whole archiveTiles chain, through tearRing, checkSpans and syncLedger, before
   * ChainBeta.stampBeta.
   */
  public void cycleSpans(){
    for (int i=0;i<4;i++) { }
    archiveTiles();
    new ChainBeta().stampBeta();
    
  }

  /**
   * Only loops. batchTiles calls it, and it adds nothing there.
   */
  public void refreshSpans(){
    for (int i=0;i<5;i++) { }
  }

  /**
   * prefetchRing's four flushGamma and four compactStore calls come before
   * ScheduleRunner2.refreshCache.
   */
  public void dedupeRing(){
    for (int i=0;i<3;i++) { }
    prefetchRing();
    new ScheduleRunner2().refreshCache();
    
  }

  /**
   * noOpTiles only loops, so the effect of a call is the one ChainSix.measureRegions call.
   */
  public void rotateSpans(){
    for (int i=0;i<2;i++) { }
    noOpTiles();
    new ChainSix().measureRegions();
    
  }

  public void touchTiles(){
    for (int i=0;i<5;i++) { }
  }

  /**
   * sweepLedger runs before ChainAlpha.chainFlush, so NetworkProbe.idleSweep always precedes the
   * flush within a pass.
   */
  public void hydrateRing(){
    for (int i=0;i<5;i++) { }
    sweepLedger();
    new ChainAlpha().chainFlush();
    
  }

  /**
   * Only the ChainDelta.sampleDelta call has an effect, because refreshSpans just loops.
   */
  public void batchTiles(){
    for (int i=0;i<2;i++) { }
    refreshSpans();
    new ChainDelta().sampleDelta();
    
  }

  public void noOpTiles(){
    for (int i=0;i<4;i++) { }
  }

  /**
   * ChainSix.flushCells calls this twice per pass on new objects. noOpTiles adds nothing, so each
   * call comes down to one NetworkProbe.idleSweep.
   */
  public void sweepLedger(){
    for (int i=0;i<3;i++) { }
    noOpTiles();
    new NetworkProbe().idleSweep();
    
  }

  /**
   * Runs one mergeLedger pass, meaning two flushGamma and two compactStore calls, before
   * ChainDelta.dropDelta.
   */
  public void stageTiles(){
    for (int i=0;i<3;i++) { }
    mergeLedger();
    new ChainDelta().dropDelta();
    
  }

  public void pollTiles(){
    for (int i=0;i<5;i++) { }
  }

  /**
   * Empty body; calling it does nothing.
   */
  public void noOpPass(){
  }

  /**
   * The balanceLoad pass, two flushGamma and two mirrorState calls, completes before
   * EventQueue.lockQueue.
   */
  public void fanTiles(){
    for (int i=0;i<2;i++) { }
    balanceLoad();
    new EventQueue().lockQueue();
    
  }

  /**
   * checkSpans runs both rotateSpans and computeRoutes rounds before ChainTheta.closeTraces.
   */
  public void tearRing(){
    for (int i=0;i<1;i++) { }
    checkSpans();
    new ChainTheta().closeTraces();
    
  }

  /**
   * One hydrateRing pass, then ChainSix.dumpBuffers, which runs resolveRoute twice on its own
   * object.
   */
  public void tallyTiles(){
    for (int i=0;i<3;i++) { }
    hydrateRing();
    new ChainSix().dumpBuffers();
    
  }

  /**
   * Reached only from rebaseClock within this class. Each call builds its own ChainBeta for
   * rebalanceBeta.
   */
  public void evictStamps(){
    for (int i=0;i<3;i++) { }
    new ChainBeta().rebalanceBeta();
    
  }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to callSteps on this object and returns; the int wraps to Integer.MIN_VALUE after
     * Integer.MAX_VALUE calls. Every method through the end of the class behaves the same way.
     */
    public void advanceSlot() {
        callSteps++;
    }

    public void append() {
        callSteps++;
    }

    public void appendEntry() {
        callSteps++;
    }

    public void apply() {
        callSteps++;
    }

    public void applyManifest() {
        callSteps++;
    }

    public void balanceShards() {
        callSteps++;
    }

    public void begin() {
        callSteps++;
    }

    public void beginSpan() {
        callSteps++;
    }

    public void bind() {
        callSteps++;
    }

    public void bindHandlers() {
        callSteps++;
    }

    public void bindListeners() {
        callSteps++;
    }

    public void bumpCounters() {
        callSteps++;
    }

    public void cacheManifest() {
        callSteps++;
    }

    public void check() {
        callSteps++;
    }

    public void checkLink() {
        callSteps++;
    }

    public void checkpointLog() {
        callSteps++;
    }

    public void cleanupManifest() {
        callSteps++;
    }

    public void clearState() {
        callSteps++;
    }

    public void close() {
        callSteps++;
    }

    public void closeLink() {
        callSteps++;
    }

    public void closeLog() {
        callSteps++;
    }

    public void closeSpans() {
        callSteps++;
    }

    public void closeSteps() {
        callSteps++;
    }

    public void closeStreams() {
        callSteps++;
    }

    public void commit() {
        callSteps++;
    }

    public void connect() {
        callSteps++;
    }

    public void countBadges() {
        callSteps++;
    }

    public void drainPending() {
        callSteps++;
    }

    public void drainSpools() {
        callSteps++;
    }

    public void dropLink() {
        callSteps++;
    }

    public void evictSpans() {
        callSteps++;
    }

    public void expireManifest() {
        callSteps++;
    }

    public void fetchManifest() {
        callSteps++;
    }

    /**
     * Has the same name as fillGaps on EventDispatcher, but only changes this ChainSeven's
     * callSteps. pruneEpochs in ChainFive calls the EventDispatcher one, not this one.
     */
    public void fillGaps() {
        callSteps++;
    }

    public void fillTiles() {
        callSteps++;
    }

    public void finish() {
        callSteps++;
    }

    public void finishSpans() {
        callSteps++;
    }

    public void flush() {
        callSteps++;
    }

    public void flushEntries() {
        callSteps++;
    }

    public void flushMarks() {
        callSteps++;
    }

    public void flushSlots() {
        callSteps++;
    }

    public void flushSpans() {
        callSteps++;
    }

    public void flushTiles() {
        callSteps++;
    }

    public void fork() {
        callSteps++;
    }

    public void formatState() {
        callSteps++;
    }

    public void hashSpans() {
        callSteps++;
    }

    public void hashSteps() {
        callSteps++;
    }

    public void idleSpans() {
        callSteps++;
    }

    public void load() {
        callSteps++;
    }

    public void loadBadge() {
        callSteps++;
    }

    public void loadTiles() {
        callSteps++;
    }

    public void lockSpans() {
        callSteps++;
    }

    public void mergeBuckets() {
        callSteps++;
    }

    public void mergeSpans() {
        callSteps++;
    }

    public void mirrorSteps() {
        callSteps++;
    }

    public void open() {
        callSteps++;
    }

    public void openLink() {
        callSteps++;
    }

    public void openLog() {
        callSteps++;
    }

    public void openSpans() {
        callSteps++;
    }

    public void pinBuckets() {
        callSteps++;
    }

    public void pinSpans() {
        callSteps++;
    }

    public void prefetchBlocks() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void prime() {
        callSteps++;
    }

    public void primeCache() {
        callSteps++;
    }

    public void primeSeven() {
        callSteps++;
    }

    public void pruneNodes() {
        callSteps++;
    }

    public void pruneSteps() {
        callSteps++;
    }

    public void publishState() {
        callSteps++;
    }

    public void purgeTemp() {
        callSteps++;
    }

    public void query() {
        callSteps++;
    }

    public void quiesceWorkers() {
        callSteps++;
    }

    public void readState() {
        callSteps++;
    }

    public void registerListeners() {
        callSteps++;
    }

    public void rehashKeys() {
        callSteps++;
    }

    public void release() {
        callSteps++;
    }

    public void renderBadge() {
        callSteps++;
    }

    public void reorderLists() {
        callSteps++;
    }

    public void reseedHeap() {
        callSteps++;
    }

    public void reset() {
        callSteps++;
    }

    public void resetLink() {
        callSteps++;
    }

    public void rollLogs() {
        callSteps++;
    }

    public void rollSpans() {
        callSteps++;
    }

    public void rollSteps() {
        callSteps++;
    }

    public void rollback() {
        callSteps++;
    }

    public void rotateKeys() {
        callSteps++;
    }

    public void scanGaps() {
        callSteps++;
    }

    public void scanLink() {
        callSteps++;
    }

    public void scanSteps() {
        callSteps++;
    }

    public void scanTiles() {
        callSteps++;
    }

    public void sealSegments() {
        callSteps++;
    }

    public void sealSpans() {
        callSteps++;
    }

    public void seedCaches() {
        callSteps++;
    }

    public void seedSlots() {
        callSteps++;
    }

    public void settle() {
        callSteps++;
    }

    public void shiftBuckets() {
        callSteps++;
    }

    public void sortBlocks() {
        callSteps++;
    }

    public void sortSegments() {
        callSteps++;
    }

    public void spreadLoad() {
        callSteps++;
    }

    public void stageBatch() {
        callSteps++;
    }

    public void start() {
        callSteps++;
    }

    public void stepChain() {
        callSteps++;
    }

    public void stepEcho() {
        callSteps++;
    }

    public void stepGate() {
        callSteps++;
    }

    public void stepHold() {
        callSteps++;
    }

    public void stepKick() {
        callSteps++;
    }

    public void stepPause() {
        callSteps++;
    }

    public void stepRelease() {
        callSteps++;
    }

    public void stepXray() {
        callSteps++;
    }

    public void stop() {
        callSteps++;
    }

    public void sweepNodes() {
        callSteps++;
    }

    public void sync() {
        callSteps++;
    }

    public void tallyBatches() {
        callSteps++;
    }

    public void tallyTotals() {
        callSteps++;
    }

    public void tick() {
        callSteps++;
    }

    public void trimEntries() {
        callSteps++;
    }

    public void unbindHandlers() {
        callSteps++;
    }

    public void unregisterListeners() {
        callSteps++;
    }

    public void validate() {
        callSteps++;
    }

    public void verifyManifest() {
        callSteps++;
    }

    /**
     * Each ChainSeven object keeps its own count. The chain methods above build a new ChainSeven
     * on every cross-class call, so each of those objects starts counting from zero.
     */
    public void warm() {
        callSteps++;
    }
}
