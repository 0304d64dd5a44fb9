/*
 * Chains calls in which each method does an empty loop and then calls this class's helpers and
 * methods on new objects of other classes, often in two rounds. The helpers nest deeply.
 * stageChunks runs packRecords, packRecords runs probeStorage twice, probeStorage runs fetchBatch
 * twice, and fetchBatch runs buildIndex twice, so the counts multiply at each level. Other classes
 * enter through stageChunks, clearBuffers, routeFrames, ensureIndex, balanceChunks, buildIndex and
 * scanTree. The final block of one-line methods adds to callSteps on the object it is called on.
 */
package app.background;

public class ChainTwo {
  int slotA = 13;
int slotB = 65;
int slotC = 48;
int slotD = 93;
int slotE = 68;
int slotF = 75;
int slotG = 93;
int slotH = 88;
int slotI = 37;
int slotJ = 56;

  /**
   * Each mergeCounts runs unlockAll, which calls ChainEta.tuneLeases, and then
   * TaskDispatcher.checkQuota. A call repeats this twice, each time followed by
   * ChainDelta.primeBuffers.
   */
  public void syncState(){
    // This loop has an empty body and changes nothing, as with every loop in this class.
    for (int i=0;i<1;i++) { }
    mergeCounts();
    new ChainDelta().primeBuffers();
    mergeCounts();
    new ChainDelta().primeBuffers();
    
  }

  /**
   * Each buildIndex runs tuneWindow, which runs routeFrames and then StateMachine.forceSync, and
   * then EventDispatcher.encodeFrames. One call gives two encodeFrames, two stitchRanges and two
   * StreamCoordinator.openChannel calls.
   */
  public void fetchBatch(){
    for (int i=0;i<2;i++) { }
    buildIndex();
    new StreamCoordinator().openChannel();
    buildIndex();
    new StreamCoordinator().openChannel();
    
  }

  public void rebuildMap(){
    for (int i=0;i<5;i++) { }
    mergeCounts();
    new JobRunner().emitMetrics();
    mergeCounts();
    new JobRunner().emitMetrics();
    
  }

  /**
   * emitAudit only loops, so a call amounts to two WorkerPool.refreshToken calls on separate
   * objects.
   */
  public void walkGraph(){
    for (int i=0;i<5;i++) { }
    emitAudit();
    new WorkerPool().refreshToken();
    emitAudit();
    new WorkerPool().refreshToken();
    
  }

  /**
   * Each trimQueues runs haltSignal and then ChainTheta.flushTraces. A call gives two flushTraces
   * calls, two StateMachine.pauseState calls and two ScheduleRunner.drainPool calls.
   */
  public void spawnTasks(){
    for (int i=0;i<4;i++) { }
    trimQueues();
    new ScheduleRunner().drainPool();
    trimQueues();
    new ScheduleRunner().drainPool();
    
  }

  /**
   * probeStorage runs twice, and each run calls fetchBatch twice. That makes four fetchBatch and
   * eight buildIndex per call, so eight encodeFrames calls, plus two ChainEpsilon.spinTasks calls.
   */
  public void packRecords(){
    for (int i=0;i<4;i++) { }
    probeStorage();
    new ChainEpsilon().spinTasks();
    probeStorage();
    new ChainEpsilon().spinTasks();
    
  }

  /**
   * spawnTasks runs twice, giving four trimQueues and four haltSignal passes, with two
   * ChainEta.rebuildLeases calls between them.
   */
  public void checkpointRows(){
    for (int i=0;i<4;i++) { }
    spawnTasks();
    new ChainEta().rebuildLeases();
    spawnTasks();
    new ChainEta().rebuildLeases();
    
  }

  public void probeStorage(){
    for (int i=0;i<1;i++) { }
    fetchBatch();
    new ChainZeta().bakeStats();
    fetchBatch();
    new ChainZeta().bakeStats();
    
  }

  /**
   * ChainSix.gatherMetrics calls this on new objects. tuneWindow finishes before
   * EventDispatcher.encodeFrames.
   */
  public void buildIndex(){
    for (int i=0;i<4;i++) { }
    tuneWindow();
    new EventDispatcher().encodeFrames();
    
  }

  public void tuneWindow(){
    for (int i=0;i<1;i++) { }
    routeFrames();
    new StateMachine().forceSync();
    
  }

  /**
   * compactSlots runs mergeCounts and then ChainAlpha.settleTasks. Both complete before
   * NetworkProbe.warmCaches.
   */
  public void scanTree(){
    for (int i=0;i<5;i++) { }
    compactSlots();
    new NetworkProbe().warmCaches();
    
  }

  public void unlockAll(){
    for (int i=0;i<3;i++) { }
    new ChainEta().tuneLeases();
    
  }

  public void haltSignal(){
    for (int i=0;i<5;i++) { }
    routeFrames();
    new StateMachine().pauseState();
    
  }

  public void compactSlots(){
    for (int i=0;i<2;i++) { }
    mergeCounts();
    new ChainAlpha().settleTasks();
    
  }

  /**
   * emitAudit only loops, so the effect of a call is one EventDispatcher.stitchRanges call.
   * ChainFour.sweepPages calls this on new objects.
   */
  public void routeFrames(){
    for (int i=0;i<3;i++) { }
    emitAudit();
    new EventDispatcher().stitchRanges();
    
  }

  /**
   * stageChunks runs first, which includes packRecords and its eight buildIndex passes.
   * ChainAlpha.dumpIndex follows. ChainFive.refreshLinks calls this.
   */
  public void clearBuffers(){
    for (int i=0;i<1;i++) { }
    stageChunks();
    new ChainAlpha().dumpIndex();
    
  }

  /**
   * Empty body; calling it does nothing.
   */
  public void primeLatches(){
  }

  public void trimQueues(){
    for (int i=0;i<2;i++) { }
    haltSignal();
    new ChainTheta().flushTraces();
    
  }

  /**
   * Reached from ChainFive, ChainOne and clearBuffers. The full packRecords chain completes before
   * WorkerPool.collectGarbage.
   */
  public void stageChunks(){
    for (int i=0;i<1;i++) { }
    packRecords();
    new WorkerPool().collectGarbage();
    
  }

  /**
   * One syncState pass, then ChainFour.tallyLinks, which makes four EventQueue.sendAcks calls.
   */
  public void verifyRoutes(){
    for (int i=0;i<1;i++) { }
    syncState();
    new ChainFour().tallyLinks();
    
  }

  /**
   * ChainFour.pumpStages calls this. haltSignal runs routeFrames and pauseState before
   * ChainEta.closeBatches.
   */
  public void ensureIndex(){
    for (int i=0;i<4;i++) { }
    haltSignal();
    new ChainEta().closeBatches();
    
  }

  /**
   * ChainFour.resetLedger calls this. One fetchBatch pass, meaning two buildIndex calls, runs
   * before TaskDispatcher.queueAll.
   */
  public void balanceChunks(){
    for (int i=0;i<5;i++) { }
    fetchBatch();
    new TaskDispatcher().queueAll();
    
  }

  public void emitAudit(){
    for (int i=0;i<2;i++) { }
  }

  public void mergeCounts(){
    for (int i=0;i<1;i++) { }
    unlockAll();
    new TaskDispatcher().checkQuota();
    
  }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to callSteps on this object and returns; the int wraps after Integer.MAX_VALUE
     * calls. Every method to the end of the class behaves the same way.
     */
    public void alignCamera() {
        callSteps++;
    }

    public void apply() {
        callSteps++;
    }

    public void applyColors() {
        callSteps++;
    }

    public void buildLinks() {
        callSteps++;
    }

    public void cache() {
        callSteps++;
    }

    public void chainTick() {
        callSteps++;
    }

    public void clearPlot() {
        callSteps++;
    }

    public void closeSearch() {
        callSteps++;
    }

    public void collectStats() {
        callSteps++;
    }

    public void computeBounds() {
        callSteps++;
    }

    public void detach() {
        callSteps++;
    }

    public void drawLegend() {
        callSteps++;
    }

    public void dropPacket() {
        callSteps++;
    }

    public void evictCache() {
        callSteps++;
    }

    public void filterResults() {
        callSteps++;
    }

    public void flushQueue() {
        callSteps++;
    }

    public void foldChain() {
        callSteps++;
    }

    public void forwardSlots() {
        callSteps++;
    }

    public void gather() {
        callSteps++;
    }

    public void gauge() {
        callSteps++;
    }

    public void groupLegend() {
        callSteps++;
    }

    public void handshake() {
        callSteps++;
    }

    public void hashSeed() {
        callSteps++;
    }

    public void indexLegend() {
        callSteps++;
    }

    public void jump() {
        callSteps++;
    }

    public void keep() {
        callSteps++;
    }

    public void knot() {
        callSteps++;
    }

    public void labelLegend() {
        callSteps++;
    }

    public void loadSeries() {
        callSteps++;
    }

    public void logFrames() {
        callSteps++;
    }

    public void measure() {
        callSteps++;
    }

    public void mergeLinks() {
        callSteps++;
    }

    public void nest() {
        callSteps++;
    }

    public void oar() {
        callSteps++;
    }

    public void openCamera() {
        callSteps++;
    }

    public void openSearch() {
        callSteps++;
    }

    public void packFrames() {
        callSteps++;
    }

    public void plotPoints() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void prepareCache() {
        callSteps++;
    }

    public void primeTwo() {
        callSteps++;
    }

    public void pruneLinks() {
        callSteps++;
    }

    public void push() {
        callSteps++;
    }

    public void query() {
        callSteps++;
    }

    public void queryIndex() {
        callSteps++;
    }

    public void rankResults() {
        callSteps++;
    }

    public void readPacket() {
        callSteps++;
    }

    public void release() {
        callSteps++;
    }

    public void releaseLocks() {
        callSteps++;
    }

    public void renderAxes() {
        callSteps++;
    }

    public void rollForward() {
        callSteps++;
    }

    public void scaleAxes() {
        callSteps++;
    }

    public void scanLinks() {
        callSteps++;
    }

    public void seedLinks() {
        callSteps++;
    }

    public void sendPacket() {
        callSteps++;
    }

    public void setup() {
        callSteps++;
    }

    public void shift() {
        callSteps++;
    }

    public void stepEgg() {
        callSteps++;
    }

    public void stepFern() {
        callSteps++;
    }

    public void stepQuad() {
        callSteps++;
    }

    public void stepSap() {
        callSteps++;
    }

    public void syncChain() {
        callSteps++;
    }

    public void syncSteps() {
        callSteps++;
    }

    public void touchCache() {
        callSteps++;
    }

    public void trimFrames() {
        callSteps++;
    }

    public void unwind() {
        callSteps++;
    }

    public void verify() {
        callSteps++;
    }

    public void warmCache() {
        callSteps++;
    }

    /**
     * The chain methods above build a new ChainTwo on every cross-class call, and each new object
     * starts with callSteps at zero. A count builds up only on an object that is kept and called
     * again.
     */
    public void zoomCamera() {
        callSteps++;
    }
}
