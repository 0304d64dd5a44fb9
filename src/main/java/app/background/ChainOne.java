/*
 * Chains calls across the package. Each method runs an empty loop and then calls this class's
 * helpers together with methods on newly built objects of other classes, often in two identical
 * rounds. startCycle is the most shared leaf: archiveLogs, refreshCache and reloadRules all reach
 * TaskPlanner.validateHeader through it. Other classes enter here through flushWriters,
 * shutdownPool and resetPending. The last block holds one-line methods that add to callSteps on
 * the object they are called on.
 */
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
   * Builds two separate TaskPlanner objects, one for each validateHeader call.
   */
  public void startCycle(){
    // Like every loop in this class, this one has an empty body and has no effect.
    for (int i=0;i<1;i++) { }
    new TaskPlanner().validateHeader();
    new TaskPlanner().validateHeader();
    
  }

  /**
   * drainQueue only loops, so a call comes down to two TimerWheel.prefetchRows calls.
   */
  public void restartLoop(){
    for (int i=0;i<2;i++) { }
    drainQueue();
    new TimerWheel().prefetchRows();
    drainQueue();
    new TimerWheel().prefetchRows();
    
  }

  /**
   * Each resumeTimers runs stopCycle and then ChainTwo.stageChunks. With two rounds, one call
   * gives two archiveLogs passes, two stageChunks calls and two ChainAlpha.flushSpans calls.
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
    new TimerWheel().hydrateModels();
    new TimerWheel().hydrateModels();
    
  }

  /**
   * Each processQueue calls ChainSeven.sealStamp, so one call runs sealStamp twice, interleaved
   * with the two SessionManager.refreshToken calls.
   */
  public void computeTotals(){
    for (int i=0;i<4;i++) { }
    processQueue();
    new SessionManager().refreshToken();
    processQueue();
    new SessionManager().refreshToken();
    
  }

  /**
   * startCycle runs twice, so one call gives four validateHeader calls and two
   * DataSyncer.resetCursor calls.
   */
  public void reloadRules(){
    for (int i=0;i<1;i++) { }
    startCycle();
    new DataSyncer().resetCursor();
    startCycle();
    new DataSyncer().resetCursor();
    
  }

  /**
   * rebalanceCells on ChainSix runs its empty tickRegions and then TaskQueue.checkpointState
   * twice. Across two rounds that makes four checkpointState calls per call.
   */
  public void collectStats(){
    for (int i=0;i<2;i++) { }
    processQueue();
    new ChainSix().rebalanceCells();
    processQueue();
    new ChainSix().rebalanceCells();
    
  }

  /**
   * The single ChainSeven.sealStamp call goes on to recountShards, which runs tickWindow twice.
   */
  public void processQueue(){
    for (int i=0;i<5;i++) { }
    new ChainSeven().sealStamp();
    
  }

  /**
   * archiveLogs, which runs startCycle and then WorkerPool.bindSocket, completes before
   * NetworkProbe.sealBatch.
   */
  public void stopCycle(){
    for (int i=0;i<1;i++) { }
    archiveLogs();
    new NetworkProbe().sealBatch();
    
  }

  /**
   * ChainSeven.touchTiles only loops, so the effect of a call is the startCycle pass.
   */
  public void refreshCache(){
    for (int i=0;i<5;i++) { }
    startCycle();
    new ChainSeven().touchTiles();
    
  }

  public void drainQueue(){
    for (int i=0;i<5;i++) { }
  }

  /**
   * ChainFour.reviseTopology enters here. refreshCache completes before TaskDispatcher.queueAll.
   */
  public void flushWriters(){
    for (int i=0;i<5;i++) { }
    refreshCache();
    new TaskDispatcher().queueAll();
    
  }

  /**
   * stopCycle comes first, so bindSocket and sealBatch run before ChainTwo.stageChunks.
   */
  public void resumeTimers(){
    for (int i=0;i<5;i++) { }
    stopCycle();
    new ChainTwo().stageChunks();
    
  }

  /**
   * ChainThree.spillBuffers enters here. The sealStamp chain under processQueue completes before
   * StateMachine.pollEvents.
   */
  public void shutdownPool(){
    for (int i=0;i<2;i++) { }
    processQueue();
    new StateMachine().pollEvents();
    
  }

  /**
   * Empty body; calling it does nothing.
   */
  public void noOpStep(){
  }

  public void archiveLogs(){
    for (int i=0;i<2;i++) { }
    startCycle();
    new WorkerPool().bindSocket();
    
  }

  /**
   * ChainSeven.resetRing calls this twice on separate objects. Each call runs restartLoop, giving
   * two prefetchRows calls, and then ChainEpsilon.reseedKeys.
   */
  public void resetPending(){
    for (int i=0;i<2;i++) { }
    restartLoop();
    new ChainEpsilon().reseedKeys();
    
  }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to this object's callSteps and does nothing else; the int wraps after
     * Integer.MAX_VALUE. All the methods below follow the same pattern.
     */
    public void advanceSlots() {
        callSteps++;
    }

    public void applyIcons() {
        callSteps++;
    }

    public void archiveProfile() {
        callSteps++;
    }

    public void armOne() {
        callSteps++;
    }

    public void balanceSlots() {
        callSteps++;
    }

    public void bindHandlers() {
        callSteps++;
    }

    public void bindHandles() {
        callSteps++;
    }

    public void brace() {
        callSteps++;
    }

    public void buildMenu() {
        callSteps++;
    }

    public void clearProfile() {
        callSteps++;
    }

    public void closeSlot() {
        callSteps++;
    }

    public void closeSlots() {
        callSteps++;
    }

    public void cycleOne() {
        callSteps++;
    }

    public void cycleSteps() {
        callSteps++;
    }

    public void drainSlots() {
        callSteps++;
    }

    public void drainStage() {
        callSteps++;
    }

    public void dropCache() {
        callSteps++;
    }

    public void dropSlots() {
        callSteps++;
    }

    public void dumpMetrics() {
        callSteps++;
    }

    public void emitMetrics() {
        callSteps++;
    }

    public void flushCycle() {
        callSteps++;
    }

    public void foldShards() {
        callSteps++;
    }

    public void gateOne() {
        callSteps++;
    }

    public void haltOne() {
        callSteps++;
    }

    public void hashPayload() {
        callSteps++;
    }

    public void hashProfile() {
        callSteps++;
    }

    public void hideMenu() {
        callSteps++;
    }

    public void hoist() {
        callSteps++;
    }

    public void jog() {
        callSteps++;
    }

    public void keep() {
        callSteps++;
    }

    public void lift() {
        callSteps++;
    }

    public void linkNodes() {
        callSteps++;
    }

    public void loadEntries() {
        callSteps++;
    }

    public void loadProfile() {
        callSteps++;
    }

    public void loadSegments() {
        callSteps++;
    }

    public void mapFields() {
        callSteps++;
    }

    public void mapSlots() {
        callSteps++;
    }

    public void mend() {
        callSteps++;
    }

    public void mergeBatches() {
        callSteps++;
    }

    public void nudge() {
        callSteps++;
    }

    public void openSlots() {
        callSteps++;
    }

    public void prepare() {
        callSteps++;
    }

    public void primeOne() {
        callSteps++;
    }

    public void primeSlots() {
        callSteps++;
    }

    public void probeNodes() {
        callSteps++;
    }

    public void queueOne() {
        callSteps++;
    }

    public void reapTasks() {
        callSteps++;
    }

    public void rotateSeeds() {
        callSteps++;
    }

    public void rotateSlots() {
        callSteps++;
    }

    public void sealCycle() {
        callSteps++;
    }

    public void sealProfile() {
        callSteps++;
    }

    public void seedRandom() {
        callSteps++;
    }

    public void shiftSlots() {
        callSteps++;
    }

    public void showMenu() {
        callSteps++;
    }

    public void stageRoutes() {
        callSteps++;
    }

    public void startOne() {
        callSteps++;
    }

    public void stepAlpha() {
        callSteps++;
    }

    public void stepBravo() {
        callSteps++;
    }

    public void stepKilo() {
        callSteps++;
    }

    public void stepPapa() {
        callSteps++;
    }

    public void sweepCache() {
        callSteps++;
    }

    public void syncProfile() {
        callSteps++;
    }

    public void tickCounters() {
        callSteps++;
    }

    public void tickLedger() {
        callSteps++;
    }

    /**
     * A new ChainOne starts with callSteps at zero. Like the other counter methods here, this one
     * counts only calls made on the same object.
     */
    public void unlinkNodes() {
        callSteps++;
    }
}
