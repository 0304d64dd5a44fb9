/*
 * Spreads each call into a fixed tree of calls. Each method runs an empty loop and then either
 * stops, or calls its own helpers and methods on new objects of other classes. Many do this twice
 * over. Shared helpers stack up quickly. pumpStages, for example, sits under reindexFrames,
 * prefetchLinks, scanRings and syncLedger, so the number of ChainTwo.ensureIndex calls grows with
 * each layer above it. Elsewhere in the package, resetLedger, syncLedger, tallyLinks, initCursor
 * and settleEntries are called on new ChainFour objects. The closing block of counter methods only
 * adds to this instance's callSteps.
 */
package app.background;

public class ChainFour {
  int slotA = 20;
int slotB = 53;
int slotC = 25;
int slotD = 74;
int slotE = 81;
int slotF = 73;
int slotG = 73;
int slotH = 37;
int slotI = 38;
int slotJ = 47;
int slotK = 92;
int slotL = 34;
int slotM = 22;
int slotN = 57;
int slotO = 4;
int slotP = 17;

  /**
   * Builds two separate ChainTheta objects, one for each sealTraces call, so the two calls do not
   * act on a shared instance.
   */
  public void rollBatch(){
    // Like every loop in this class, this one has an empty body and changes nothing.
    for (int i=0;i<3;i++) { }
    new ChainTheta().sealTraces();
    new ChainTheta().sealTraces();
    
  }

  /**
   * Two rounds of pinEntries and ChainTwo.routeFrames. Each pinEntries runs reindexFrames twice,
   * and each reindexFrames runs pumpStages once. A single call therefore reaches
   * ChainTwo.ensureIndex four times and TaskQueue.verifyChecksums four times.
   */
  public void sweepPages(){
    for (int i=0;i<5;i++) { }
    pinEntries();
    new ChainTwo().routeFrames();
    pinEntries();
    new ChainTwo().routeFrames();
    
  }

  /**
   * Each reviseTopology runs mergeRings twice and ChainOne.flushWriters twice. With two
   * reviseTopology rounds, one call gives four JobRunner.awaitQuorum calls and four flushWriters
   * calls, plus two ChainGamma.drainRings calls.
   */
  public void flushTicks(){
    for (int i=0;i<5;i++) { }
    reviseTopology();
    new ChainGamma().drainRings();
    reviseTopology();
    new ChainGamma().drainRings();
    
  }

  public void prefetchLinks(){
    for (int i=0;i<2;i++) { }
    pumpStages();
    new TimerWheel().rollForward();
    pumpStages();
    new TimerWheel().rollForward();
    
  }

  /**
   * emptyTick only loops, so the work of a call is the two decodeFrames calls, each on a new
   * EventDispatcher.
   */
  public void pruneLinks(){
    for (int i=0;i<2;i++) { }
    emptyTick();
    new EventDispatcher().decodeFrames();
    emptyTick();
    new EventDispatcher().decodeFrames();
    
  }

  public void scanRings(){
    for (int i=0;i<3;i++) { }
    pumpStages();
    new ChainTheta().tallyRings();
    pumpStages();
    new ChainTheta().tallyRings();
    
  }

  /**
   * emptyTick does nothing, so a call amounts to two EventQueue.sendAcks calls on two separate
   * queues.
   */
  public void advanceLedger(){
    for (int i=0;i<2;i++) { }
    emptyTick();
    new EventQueue().sendAcks();
    emptyTick();
    new EventQueue().sendAcks();
    
  }

  /**
   * Runs reindexFrames, then verifyChecksums, twice. Each checksum pass starts only after the
   * preceding pumpStages and foldSegments have returned.
   */
  public void pinEntries(){
    for (int i=0;i<1;i++) { }
    reindexFrames();
    new TaskQueue().verifyChecksums();
    reindexFrames();
    new TaskQueue().verifyChecksums();
    
  }

  public void reviseTopology(){
    for (int i=0;i<4;i++) { }
    mergeRings();
    new ChainOne().flushWriters();
    mergeRings();
    new ChainOne().flushWriters();
    
  }

  /**
   * Calls advanceLedger twice, so one call gives four sendAcks and two SessionManager.flagAnomaly
   * calls. ChainTwo.verifyRoutes calls this on a new ChainFour.
   */
  public void tallyLinks(){
    for (int i=0;i<4;i++) { }
    advanceLedger();
    new SessionManager().flagAnomaly();
    advanceLedger();
    new SessionManager().flagAnomaly();
    
  }

  /**
   * Finishes a whole sweepPages pass before ChainAlpha.pruneFrames.
   */
  public void closeLedger(){
    for (int i=0;i<3;i++) { }
    sweepPages();
    new ChainAlpha().pruneFrames();
    
  }

  /**
   * Contains only the empty loop. mergeRings and ChainSix.bootRegions call it, and it adds nothing
   * to their effect.
   */
  public void initCursor(){
    for (int i=0;i<1;i++) { }
  }

  public void syncLedger(){
    for (int i=0;i<3;i++) { }
    pumpStages();
    new StreamCoordinator().resumeAll();
    
  }

  /**
   * Only loops. It returns straight away into pumpStages, which then calls ensureIndex.
   */
  public void commitDelta(){
    for (int i=0;i<2;i++) { }
  }

  public void reindexFrames(){
    for (int i=0;i<1;i++) { }
    pumpStages();
    new ChainTheta().foldSegments();
    
  }

  /**
   * ChainFive.tallyRoutes enters this class here. markStale, which runs WorkerPool.collectGarbage,
   * completes before ChainTwo.balanceChunks starts.
   */
  public void resetLedger(){
    for (int i=0;i<3;i++) { }
    markStale();
    new ChainTwo().balanceChunks();
    
  }

  public void markStale(){
    for (int i=0;i<1;i++) { }
    emptyTick();
    new WorkerPool().collectGarbage();
    
  }

  public void forwardLinks(){
    for (int i=0;i<4;i++) { }
    emptyTick();
    new NetworkProbe().flushOutbox();
    
  }

  /**
   * chainRounds runs rollBatch, giving two sealTraces calls, and then ChainThree.rankPeers. Only
   * after that does TaskPlanner.notifyListeners run.
   */
  public void pollLedgers(){
    for (int i=0;i<2;i++) { }
    chainRounds();
    new TaskPlanner().notifyListeners();
    
  }

  /**
   * One reviseTopology pass, meaning two mergeRings and two flushWriters calls, then noOpSync on a
   * new DataSyncer.
   */
  public void holdLocks(){
    for (int i=0;i<5;i++) { }
    reviseTopology();
    new DataSyncer().noOpSync();
    
  }

  /**
   * Only loops. Several methods here call it, and it adds nothing to any of them.
   */
  public void emptyTick(){
    for (int i=0;i<5;i++) { }
  }

  public void noOpPin(){
  }

  /**
   * commitDelta only loops, so the effect of a call is the one ChainTwo.ensureIndex call.
   */
  public void pumpStages(){
    for (int i=0;i<4;i++) { }
    commitDelta();
    new ChainTwo().ensureIndex();
    
  }

  public void chainRounds(){
    for (int i=0;i<3;i++) { }
    rollBatch();
    new ChainThree().rankPeers();
    
  }

  /**
   * tearDown runs markStale and ChainThree.pollLatency before StateMachine.reconcileState.
   */
  public void fetchCounts(){
    for (int i=0;i<4;i++) { }
    tearDown();
    new StateMachine().reconcileState();
    
  }

  public void tearDown(){
    for (int i=0;i<1;i++) { }
    markStale();
    new ChainThree().pollLatency();
    
  }

  public void mergeRings(){
    for (int i=0;i<5;i++) { }
    initCursor();
    new JobRunner().awaitQuorum();
    
  }

  public void settleEntries(){
    for (int i=0;i<3;i++) { }
  }

  /**
   * Only loops; calling it has no effect.
   */
  public void noOpBatch(){
    for (int i=0;i<4;i++) { }
  }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to this instance's callSteps, wrapping past Integer.MAX_VALUE as ints do. Every
     * method to the end of the class follows the same pattern.
     */
    public void alignStripes() {
        callSteps++;
    }

    public void bind() {
        callSteps++;
    }

    public void buildRoutes() {
        callSteps++;
    }

    public void bump() {
        callSteps++;
    }

    public void bumpEpoch() {
        callSteps++;
    }

    public void checkChain() {
        callSteps++;
    }

    public void clearStage() {
        callSteps++;
    }

    public void collectItems() {
        callSteps++;
    }

    public void drain() {
        callSteps++;
    }

    public void drainChain() {
        callSteps++;
    }

    public void drainSlots() {
        callSteps++;
    }

    public void drainSteps() {
        callSteps++;
    }

    public void elapsedTime() {
        callSteps++;
    }

    public void emitResult() {
        callSteps++;
    }

    public void fill() {
        callSteps++;
    }

    public void filterItems() {
        callSteps++;
    }

    public void finish() {
        callSteps++;
    }

    public void flushChain() {
        callSteps++;
    }

    public void flushLedger() {
        callSteps++;
    }

    public void flushSlots() {
        callSteps++;
    }

    public void foldSlots() {
        callSteps++;
    }

    public void grow() {
        callSteps++;
    }

    public void headSlots() {
        callSteps++;
    }

    public void holdFour() {
        callSteps++;
    }

    public void link() {
        callSteps++;
    }

    public void linkStages() {
        callSteps++;
    }

    public void load() {
        callSteps++;
    }

    public void loadStage() {
        callSteps++;
    }

    public void mapItems() {
        callSteps++;
    }

    public void mark() {
        callSteps++;
    }

    public void mergeSlots() {
        callSteps++;
    }

    public void mergeStripes() {
        callSteps++;
    }

    public void packRecords() {
        callSteps++;
    }

    public void packSlots() {
        callSteps++;
    }

    public void pauseTimer() {
        callSteps++;
    }

    public void pinSlot() {
        callSteps++;
    }

    public void poll() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void primeCache() {
        callSteps++;
    }

    public void primeChain() {
        callSteps++;
    }

    public void primeFour() {
        callSteps++;
    }

    public void primeSteps() {
        callSteps++;
    }

    public void process() {
        callSteps++;
    }

    public void pulseSlots() {
        callSteps++;
    }

    public void query() {
        callSteps++;
    }

    public void queueSlots() {
        callSteps++;
    }

    public void reduceItems() {
        callSteps++;
    }

    public void replicateSlots() {
        callSteps++;
    }

    public void resetTimer() {
        callSteps++;
    }

    public void resumeTimer() {
        callSteps++;
    }

    public void retireSteps() {
        callSteps++;
    }

    public void rewindChain() {
        callSteps++;
    }

    public void rotateKeys() {
        callSteps++;
    }

    public void saveStage() {
        callSteps++;
    }

    public void scanIndex() {
        callSteps++;
    }

    public void scanLocks() {
        callSteps++;
    }

    public void sealLedger() {
        callSteps++;
    }

    public void sealStage() {
        callSteps++;
    }

    public void seed() {
        callSteps++;
    }

    public void settleStripes() {
        callSteps++;
    }

    public void sortItems() {
        callSteps++;
    }

    public void spinSlots() {
        callSteps++;
    }

    public void split() {
        callSteps++;
    }

    public void stampRoutes() {
        callSteps++;
    }

    public void start() {
        callSteps++;
    }

    public void startChain() {
        callSteps++;
    }

    public void startTimer() {
        callSteps++;
    }

    public void stepCommit() {
        callSteps++;
    }

    public void stepDrain() {
        callSteps++;
    }

    public void stepGuard() {
        callSteps++;
    }

    public void stepSettle() {
        callSteps++;
    }

    public void stepTrail() {
        callSteps++;
    }

    public void stopTimer() {
        callSteps++;
    }

    /**
     * Callers that make a new ChainFour for each call start from a zero count every time. A count
     * builds up only when the same object is called repeatedly.
     */
    public void tailSlots() {
        callSteps++;
    }

    public void unpackSlots() {
        callSteps++;
    }
}
