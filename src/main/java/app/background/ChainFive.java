/*
 * Turns each public call into a fixed tree of further calls. Most methods run an empty counted
 * loop, call one of this class's helpers, and then call a method on a newly built object of
 * another class. Many repeat that pair, so each branch below them runs twice. Every call to
 * another class makes a new object, so nothing carries over from one call to the next. The later
 * block of one-line methods only adds to the callSteps counter of the instance they are called on.
 */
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
   * Runs refreshLinks and then stashRoutes on a new ChainAlpha, twice. refreshLinks runs
   * pruneEpochs once, and pruneEpochs runs tallyRoutes twice, so one call reaches
   * ChainFour.resetLedger four times.
   */
  public void swapStages(){
    // The loop body is empty, so the loop changes no state; only the calls after it have any
    // effect. The same holds for every loop in this class.
    for (int i=0;i<1;i++) { }
    refreshLinks();
    new ChainAlpha().stashRoutes();
    refreshLinks();
    new ChainAlpha().stashRoutes();
    
  }

  /**
   * Alternates tallyRoutes with fillGaps on a fresh EventDispatcher, twice. One call gives two
   * ChainFour.resetLedger runs and two fillGaps runs, in that interleaved order.
   */
  public void pruneEpochs(){
    for (int i=0;i<2;i++) { }
    tallyRoutes();
    new EventDispatcher().fillGaps();
    tallyRoutes();
    new EventDispatcher().fillGaps();
    
  }

  /**
   * Two rounds of pruneEpochs followed by ChainTwo.stageChunks. At two tallyRoutes per
   * pruneEpochs, one call runs tallyRoutes four times.
   */
  public void rollEpochs(){
    for (int i=0;i<3;i++) { }
    pruneEpochs();
    new ChainTwo().stageChunks();
    pruneEpochs();
    new ChainTwo().stageChunks();
    
  }

  /**
   * Contains only the empty loop, so a call has no effect.
   */
  public void nudgeHeap(){
    for (int i=0;i<3;i++) { }
  }

  /**
   * sealEpoch runs flushSamples and then TimerWheel.dumpState, so that dump finishes before
   * StreamCoordinator.resumeAll starts.
   */
  public void shiftWindow(){
    for (int i=0;i<2;i++) { }
    sealEpoch();
    new StreamCoordinator().resumeAll();
    
  }

  public void sealEpoch(){
    for (int i=0;i<2;i++) { }
    flushSamples();
    new TimerWheel().dumpState();
    
  }

  /**
   * Runs both of pruneEpochs' tallyRoutes passes before StateMachine.reconcileState.
   */
  public void snapshotRing(){
    for (int i=0;i<2;i++) { }
    pruneEpochs();
    new StateMachine().reconcileState();
    
  }

  /**
   * The ChainSix.retainFrames call runs linkRegions and then StreamCoordinator.flushSockets on its
   * own new objects.
   */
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

  /**
   * Runs refreshLinks, and so a whole pruneEpochs and ChainTwo.clearBuffers pass, before
   * NetworkProbe.prefetchIcons.
   */
  public void flushSamples(){
    for (int i=0;i<4;i++) { }
    refreshLinks();
    new NetworkProbe().prefetchIcons();
    
  }

  /**
   * Empty body; calling it does nothing.
   */
  public void noOpRoll(){
  }

  /**
   * pruneEpochs runs first, so both of its tallyRoutes passes finish before clearBuffers starts on
   * a new ChainTwo.
   */
  public void refreshLinks(){
    for (int i=0;i<3;i++) { }
    pruneEpochs();
    new ChainTwo().clearBuffers();
    
  }

  /**
   * Builds a new ChainFour for each call. Its resetLedger runs markStale and then
   * ChainTwo.balanceChunks.
   */
  public void tallyRoutes(){
    for (int i=0;i<3;i++) { }
    new ChainFour().resetLedger();
    
  }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to callSteps on this instance only. Being an int, the count wraps to
     * Integer.MIN_VALUE after Integer.MAX_VALUE calls. Every method from here to the end of the
     * class does this and nothing else.
     */
    public void applyStep() {
        callSteps++;
    }

    public void beginRound() {
        callSteps++;
    }

    public void blend() {
        callSteps++;
    }

    public void bundle() {
        callSteps++;
    }

    public void chunkInputs() {
        callSteps++;
    }

    public void clampWindow() {
        callSteps++;
    }

    public void convert() {
        callSteps++;
    }

    public void cycleBuffers() {
        callSteps++;
    }

    public void dedupeRecords() {
        callSteps++;
    }

    public void deliver() {
        callSteps++;
    }

    public void endRound() {
        callSteps++;
    }

    public void exportRecords() {
        callSteps++;
    }

    public void extend() {
        callSteps++;
    }

    public void fetch() {
        callSteps++;
    }

    public void fill() {
        callSteps++;
    }

    public void fillSteps() {
        callSteps++;
    }

    public void filterRecords() {
        callSteps++;
    }

    public void finish() {
        callSteps++;
    }

    public void flex() {
        callSteps++;
    }

    public void index() {
        callSteps++;
    }

    public void indexRecords() {
        callSteps++;
    }

    public void journal() {
        callSteps++;
    }

    public void latch() {
        callSteps++;
    }

    public void load() {
        callSteps++;
    }

    public void loadRecords() {
        callSteps++;
    }

    public void lockLinks() {
        callSteps++;
    }

    public void merge() {
        callSteps++;
    }

    public void mergeRecords() {
        callSteps++;
    }

    public void mold() {
        callSteps++;
    }

    public void nest() {
        callSteps++;
    }

    public void nextRound() {
        callSteps++;
    }

    public void openBuckets() {
        callSteps++;
    }

    public void openLinks() {
        callSteps++;
    }

    public void pack() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void prime() {
        callSteps++;
    }

    public void process() {
        callSteps++;
    }

    public void pumpSteps() {
        callSteps++;
    }

    public void rebuildLinks() {
        callSteps++;
    }

    public void relayPackets() {
        callSteps++;
    }

    public void rollCounters() {
        callSteps++;
    }

    public void seedTables() {
        callSteps++;
    }

    public void shuffleLanes() {
        callSteps++;
    }

    public void splitRecords() {
        callSteps++;
    }

    public void stageOutputs() {
        callSteps++;
    }

    /**
     * Other classes in this package also have a method named start. Each one changes only its own
     * object's callSteps, so none of them affects this one.
     */
    public void start() {
        callSteps++;
    }

    public void sweepCaches() {
        callSteps++;
    }

    public void sweepLinks() {
        callSteps++;
    }

    public void tallyChain() {
        callSteps++;
    }

    public void tuneWindows() {
        callSteps++;
    }

    public void unlockLinks() {
        callSteps++;
    }
}
