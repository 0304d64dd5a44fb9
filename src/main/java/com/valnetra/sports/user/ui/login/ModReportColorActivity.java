/*
 * Shows a screen whose layout and view ids are looked up by name at run time, runs twelve
 * background call chains in a fixed order on creation, and wires an action button and a retry
 * button. The action handler reads the text field, checkbox, spinner and radio group, runs one of
 * two chains depending on the checkbox, shows a summary and a progress view, and saves type, mode
 * and a timestamp to private preferences. A worker thread then waits briefly and posts a ready
 * state back to the main thread. onResume reruns a chain and turns the saved preferences into the
 * status line, replacing the scene text that onCreate sets. Every view is optional: an unresolved
 * name yields id 0 and the step that needs it is skipped.
 */
package com.valnetra.sports.user.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.background.ChainBeta;
import app.background.ChainFive;
import app.background.ChainSeven;
import app.background.ChainSix;
import app.background.ChainDelta;
import app.background.ChainTheta;
import app.background.ChainZeta;
import app.background.NetworkProbe;
import app.background.SessionManager;
import app.background.StreamCoordinator;
import app.background.TaskDispatcher;
import app.background.WorkerPool;

/**
 * Holds no fields; per-screen state lives only in locals captured by the listeners and in the
 * preferences file named after the class.
 */
public class ModReportColorActivity extends Activity {

    /**
     * Reached from onCreate first, from every onResume, and from the action button when the
     * checkbox is ticked, so it can run many times on the main thread while the screen lives. Each
     * run builds new ChainZeta and StreamCoordinator locals, and the activity keeps neither after
     * it returns.
     */
    private void initZeta() {
        ChainZeta backend_chain1 = new ChainZeta();
        StreamCoordinator backend_chain2 = new StreamCoordinator();
        backend_chain1.warmUp();
        // Every init method in this class follows the same shape: one call on its chain object,
        // then purgeArchive on its own coordinator, then the remaining calls in the order written.
        backend_chain2.purgeArchive();
        backend_chain1.sealChunks();
        backend_chain1.rotateKeys();
        backend_chain1.drainBacklog();
        backend_chain1.indexRows();
        backend_chain1.tallyRows();
        backend_chain2.rebuildTree();
        backend_chain2.snapshotState();
        backend_chain2.decodeFrame();
        backend_chain2.reserveSlots();
    }

    /**
     * Called once, from onCreate, as the eighth of the twelve chains; no handler reaches it.
     */
    private void initSix() {
        ChainSix backend_chain3 = new ChainSix();
        StreamCoordinator backend_chain4 = new StreamCoordinator();
        backend_chain3.alignFrames();
        backend_chain4.purgeArchive();
        backend_chain3.foldLayers();
        backend_chain3.splitBlocks();
        backend_chain3.seedCounters();
        backend_chain3.stretchEdges();
        backend_chain4.pauseAll();
        backend_chain4.ensureCapacity();
    }

    /**
     * Last of the twelve chains onCreate runs before any view is looked up; only onCreate calls
     * it.
     */
    private void initFive() {
        ChainFive backend_chain5 = new ChainFive();
        StreamCoordinator backend_chain6 = new StreamCoordinator();
        backend_chain5.relayPackets();
        backend_chain6.purgeArchive();
        backend_chain5.shuffleLanes();
        backend_chain5.tuneWindows();
        backend_chain5.sweepCaches();
        backend_chain5.chunkInputs();
        backend_chain5.rollCounters();
        backend_chain6.pollSockets();
        backend_chain6.wakeWorkers();
        backend_chain6.joinThreads();
        backend_chain6.normalizeText();
    }

    /**
     * Tenth chain in onCreate and used nowhere else; the ChainTheta and coordinator it builds are
     * dropped on return.
     */
    private void initTheta() {
        ChainTheta backend_chain7 = new ChainTheta();
        StreamCoordinator backend_chain8 = new StreamCoordinator();
        backend_chain7.mapNodes();
        backend_chain8.purgeArchive();
        backend_chain7.expandRanges();
        backend_chain7.clampScores();
        backend_chain7.stageUpdates();
        backend_chain7.indexBlobs();
        backend_chain7.trimRoutes();
        backend_chain7.shiftWindow();
        backend_chain8.flushSession();
        backend_chain8.reserveSlots();
        backend_chain8.snapshotState();
    }

    /**
     * Starts with prepareBatch like initBetaB but on a separate ChainBeta instance; onCreate runs
     * initBetaB fourth and this fifth.
     */
    private void initBeta() {
        ChainBeta backend_chain9 = new ChainBeta();
        StreamCoordinator backend_chain10 = new StreamCoordinator();
        backend_chain9.prepareBatch();
        backend_chain10.purgeArchive();
        backend_chain9.flushCache();
        backend_chain9.buildIndex();
        backend_chain9.scanTree();
        backend_chain10.snapshotState();
        backend_chain10.mergeSegments();
        backend_chain10.stopWatchdog();
        backend_chain10.armTimer();
    }

    /**
     * Fourth chain in onCreate, only called there; it shares its opening prepareBatch call with
     * initBeta and then goes its own way.
     */
    private void initBetaB() {
        ChainBeta backend_chain23 = new ChainBeta();
        StreamCoordinator backend_chain24 = new StreamCoordinator();
        backend_chain23.prepareBatch();
        backend_chain24.purgeArchive();
        backend_chain23.compactBatch();
        backend_chain23.sortEntries();
        backend_chain23.trimIndex();
        backend_chain23.commitBatch();
        backend_chain24.evictEntries();
        backend_chain24.armTimer();
        backend_chain24.resetCursor();
        backend_chain24.normalizeText();
    }

    /**
     * Ninth chain in onCreate; the WorkerPool and coordinator are locals, so nothing from this run
     * is visible to later calls from this class.
     */
    private void initWorkers() {
        WorkerPool backend_chain11 = new WorkerPool();
        StreamCoordinator backend_chain12 = new StreamCoordinator();
        backend_chain11.noopFlush();
        backend_chain12.purgeArchive();
        backend_chain11.pinReplica();
        backend_chain11.dispatchAlerts();
        backend_chain11.drainQueue();
        backend_chain11.indexTerms();
        backend_chain11.rollbackTxn();
        backend_chain11.swapBuffers();
        backend_chain12.dispatchEvents();
        backend_chain12.validateSchema();
        backend_chain12.openChannel();
    }

    /**
     * Eleventh chain in onCreate, right before initFive; only onCreate calls it.
     */
    private void initDelta() {
        ChainDelta backend_chain13 = new ChainDelta();
        StreamCoordinator backend_chain14 = new StreamCoordinator();
        backend_chain13.hashBlocks();
        backend_chain14.purgeArchive();
        backend_chain13.compactRuns();
        backend_chain13.scoreNodes();
        backend_chain13.pruneCaches();
        backend_chain13.seedRandoms();
        backend_chain13.trackTimers();
        backend_chain13.flattenTrees();
        backend_chain14.normalizeText();
        backend_chain14.resumeAll();
    }

    /**
     * Seventh chain in onCreate and not reached from any listener.
     */
    private void initSeven() {
        ChainSeven backend_chain15 = new ChainSeven();
        StreamCoordinator backend_chain16 = new StreamCoordinator();
        backend_chain15.spreadLoad();
        backend_chain16.purgeArchive();
        backend_chain15.mergeBuckets();
        backend_chain15.pruneNodes();
        backend_chain15.fillGaps();
        backend_chain15.tallyTotals();
        backend_chain16.joinThreads();
        backend_chain16.replayLog();
        backend_chain16.migrateRows();
    }

    /**
     * Reached from onCreate second, from the action button when the checkbox is clear, and from
     * the retry button. Inside the handlers a thrown exception is caught and logged; in onCreate
     * it leaves the method.
     */
    private void initSession() {
        SessionManager backend_chain17 = new SessionManager();
        StreamCoordinator backend_chain18 = new StreamCoordinator();
        backend_chain17.reserveBuffer();
        backend_chain18.purgeArchive();
        backend_chain17.reloadProfile();
        backend_chain17.lookupRegion();
        backend_chain17.primeHandlers();
        backend_chain18.ensureCapacity();
        backend_chain18.computeDigest();
    }

    /**
     * Sixth chain in onCreate, called nowhere else.
     */
    private void initDispatcher() {
        TaskDispatcher backend_chain19 = new TaskDispatcher();
        StreamCoordinator backend_chain20 = new StreamCoordinator();
        backend_chain19.idleHook();
        backend_chain20.purgeArchive();
        backend_chain19.forgetSession();
        backend_chain19.flagRetry();
        backend_chain19.flushTasks();
        backend_chain20.closeChannel();
        backend_chain20.snapshotState();
        backend_chain20.encodeFrame();
        backend_chain20.openChannel();
    }

    /**
     * Third chain in onCreate, right after initSession; only onCreate calls it.
     */
    private void initProbe() {
        NetworkProbe backend_chain21 = new NetworkProbe();
        StreamCoordinator backend_chain22 = new StreamCoordinator();
        backend_chain21.stopSampling();
        backend_chain22.purgeArchive();
        backend_chain21.buildGraph();
        backend_chain21.checkQuota();
        backend_chain21.pingHosts();
        backend_chain21.flushOutbox();
        backend_chain21.dispatchAlerts();
        backend_chain22.flushSession();
        backend_chain22.armTimer();
        backend_chain22.encodeFrame();
    }

    /**
     * Order matters here: the layout is set before any findViewById, and all twelve chains run
     * synchronously on the main thread before views are bound, so their time adds to screen
     * start-up. If the layout is missing, every lookup returns null and no listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Load layout
        int layoutId = getResources().getIdentifier("mod_activity_report_color", "layout", getPackageName());
        // getIdentifier returns 0 when the package has no resource of that name; the activity then
        // stays without content instead of failing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModReportColorActivity", "Layout not found: mod_activity_report_color");
        }
        
        // Get scene info from Intent
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // A missing Intent and a missing scene extra both fall back to the word default, here and
        // in the status text below.
        Log.d("ModReportColorActivity", "ModReportColorActivity created, scene=" + (scene != null ? scene : "default"));
        
        // Background chain calls
        initZeta();
        // Like initZeta just above, this call and the ten after it sit outside any try block, so
        // an exception from any of them ends onCreate before views and listeners are set up.
        initSession();
        initProbe();
        initBetaB();
        initBeta();
        initDispatcher();
        initSeven();
        initSix();
        initWorkers();
        initTheta();
        initDelta();
        initFive();
        
        // Each lookup yields 0 for an undefined name; sp_type, rg_mode, rb_a and rb_b hold ids,
        // and the two radio ids are used only for comparison in the click handler.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        
        // findViewById is tried only for nonzero ids and can still return null when the current
        // layout lacks the view, so every later use checks for null; the finals let the anonymous
        // listeners capture them.
        final TextView statusTextView = (statusId != 0) ? findViewById(statusId) : null;
        final View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner spinnerType = (spType != 0) ? (android.widget.Spinner) findViewById(spType) : null;
        final android.widget.RadioGroup rgGroup = (rgMode != 0) ? (android.widget.RadioGroup) findViewById(rgMode) : null;
        
        // Tied to the main looper so the worker thread started by the action button can hand its
        // UI update back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Private preferences file named after the activity; the action button writes last_type,
        // last_mode and last_action_ts, and onResume reads them back.
        final SharedPreferences prefs = getSharedPreferences("ModReportColorActivity", Context.MODE_PRIVATE);
        
        if (statusTextView != null) {
            // onResume runs after onCreate, so this scene text is soon replaced by the saved
            // summary or by idle.
            statusTextView.setText("" + (scene != null ? scene : "default"));
        }
        
        // Bind spinner options
        if (spinnerType != null) {
            // Three fixed entries; whichever is selected becomes the type string shown and saved
            // on each action.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerType.setAdapter(adapter);
        }
        
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent views give neutral defaults: empty input, enabled false, type
                            // none.
                            final String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null && cbEnable.isChecked());
                            String type = (spinnerType != null && spinnerType.getSelectedItem() != null) ? spinnerType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // View.NO_ID is -1, the same value getCheckedRadioButtonId returns
                            // when nothing is checked; resolved ids are nonzero, so -1 matches
                            // neither rbA nor rbB and mode stays none. With rb_b checked, mode
                            // becomes B.
                            int checkedId = (rgGroup != null) ? rgGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbA) mode = "A";
                            else if (checkedId == rbB) mode = "B";
                            
                            // The checkbox picks which chain runs before any UI change; if it
                            // throws, the status, progress and preference steps are skipped and
                            // the failure is logged below.
                            if (enabled) {
                                initZeta();
                            } else {
                                initSession();
                            }
                            
                            if (statusTextView != null) {
                                // Example: input abc, box ticked, beta selected and rb_a checked
                                // gives Action: abc enable=true type=beta mode=A.
                                statusTextView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            
                            // apply writes asynchronously, so the click does not wait on disk;
                            // onResume tests the stored timestamp against zero.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            
                            // A plain thread per click; the views are touched only inside the
                            // posted Runnable because they belong to the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random returns a value in [0, 1), so the added part is
                                    // 0 to 399 and the wait 200 to 599 ms; a draw of 0.5 waits 400
                                    // ms. An interrupt ends the wait early and the reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    // Each click posts its own reset, so with two quick clicks the
                                    // first thread to finish hides the progress view while the
                                    // second is still waiting.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusTextView != null) {
                                                statusTextView.setText("ModReportColorActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Covers the chain call and widget reads; a null message is
                            // concatenated as the text null.
                            Log.w("ModReportColorActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only initSession and shows Retry; it leaves the progress view and saved
        // preferences as they are.
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initSession();
                            if (statusTextView != null) {
                                statusTextView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ModReportColorActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }
    
    /**
     * Runs after onCreate and on every return to the foreground; it reruns initZeta and then
     * rebuilds the status line, so a throw from initZeta leaves the previous text in place.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initZeta();
            SharedPreferences prefs = getSharedPreferences("ModReportColorActivity", Context.MODE_PRIVATE);
            // A stored 0, or no entry, means no action was saved and the line shows idle;
            // otherwise ts 5000 with type beta and mode A shows last=5000 type=beta mode=A.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Looked up again because onCreate kept its views only in locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("ModReportColorActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
