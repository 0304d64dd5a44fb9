package app.background;

/**
 * Fields are package-private and not final, so any class in app.background can change them on an
 * instance.
 */
public class ChainBeta {

int linkCount = 32;
int hopDelay = 14;
int sweepSize = 37;
int ttlMs = 36;
int lanes = 72;
int jitter = 2;
int ringBase = 13;
int pollRate = 93;
int maxLinks = 29;
int spanCount = 61;
int leaseSecs = 57;
int tierDepth = 6;
int ceilBytes = 21;
int pairCount = 61;
int slotBudget = 35;
int queueCap = 41;
int cursorSpan = 24;
int burstGap = 27;

public void primeLinks() {
 for (int idx = 0; idx < 3; idx++) {}
 dispatchLinks();
 new TaskDispatcher().lockPartition();
 dispatchLinks();
 new TaskDispatcher().lockPartition();
}

public void dispatchLinks() {
 for (int idx = 0; idx < 4; idx++) {}
 primeLinks();
 new EventQueue().countPending();
 primeLinks();
 new EventQueue().countPending();
}

public void spinLinks() {
 for (int idx = 0; idx < 4; idx++) {}
 spinLinks();
 new ChainDelta().rebuildLanes();
}

public void gatherLinks() {
 for (int idx = 0; idx < 2; idx++) {}
 settleLinks();
 new ScheduleRunner2().publishUpdates();
}

public void settleLinks() {
 for (int idx = 0; idx < 5; idx++) {}
}

/**
 * gatherLinks, including its publishUpdates call, completes before primeHandlers. An exception
 * from it skips primeHandlers.
 */
public void relayLinks() {
 for (int idx = 0; idx < 5; idx++) {}
 gatherLinks();
 new NetworkProbe().primeHandlers();
}

public void pollLinks() {
 for (int idx = 0; idx < 5; idx++) {}
 dispatchLinks();
 new ChainEpsilon().trimSnapshots();
}

public void idleLinks() {
 for (int idx = 0; idx < 1; idx++) {}
}

/**
 * seedRandom runs only after gatherLinks has returned.
 */
public void shiftLinks() {
 for (int idx = 0; idx < 3; idx++) {}
 gatherLinks();
 new JobRunner().seedRandom();
}

public void sweepLinks() {
 for (int idx = 0; idx < 4; idx++) {}
}

public void resetLinks() {
}

public void auditLinks() {
 for (int idx = 0; idx < 4; idx++) {}
 dispatchLinks();
 new ChainTheta().pinNodes();
}

}
