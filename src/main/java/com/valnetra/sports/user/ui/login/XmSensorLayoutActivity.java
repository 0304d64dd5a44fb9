/*
 * Builds a screen whose layout and widgets are found by resource name at run time, so any missing
 * resource is logged or skipped rather than failing. Each private run helper creates its own
 * background object and a StreamCoordinator, makes one opening call on the object, then calls
 * purgeArchive, then a fixed series of object calls, then a few closing StreamCoordinator calls.
 * onCreate runs all fourteen helpers in a fixed order, then wires the action and retry buttons,
 * which run one helper again. The action button saves the chosen type and mode to private
 * preferences, and onResume reads them back into the status text.
 */
package com.valnetra.sports.user.ui.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.background.ChainBeta;
import app.background.ChainDelta;
import app.background.ChainEpsilon;
import app.background.ChainThree;
import app.background.ChainTheta;
import app.background.ChainZeta;
import app.background.EventQueue;
import app.background.NetworkProbe;
import app.background.SessionManager;
import app.background.StreamCoordinator;
import app.background.TaskDispatcher;
import app.background.WorkerPool;

public class XmSensorLayoutActivity extends Activity {
    /**
     * Creates a new ChainEpsilon and StreamCoordinator on every call and keeps neither in a field,
     * so no state from one call reaches the next through this class; runChainEpsilonScan uses the
     * same type with the same prepareState opening but a different call series.
     */
    private void runChainEpsilonLimits() {
        ChainEpsilon chain = new ChainEpsilon();
        StreamCoordinator io = new StreamCoordinator();
        // The opening call on the object always comes before the first StreamCoordinator call;
        // every helper in this class follows that order.
        chain.prepareState();

        io.purgeArchive();
        chain.applyLimits();
        chain.flushBuffers();
        chain.collectSamples();
        chain.scanChannels();
        chain.closeLinks();

        io.computeDigest();
        io.dispatchEvents();
        io.releaseSlots();
    }

    /**
     * Called only from onCreate, once per creation of the activity.
     */
    private void runChainDelta() {
        ChainDelta chain = new ChainDelta();
        StreamCoordinator io = new StreamCoordinator();
        chain.stageBatch();

        io.purgeArchive();
        chain.sweepCache();
        chain.rebalanceRows();
        chain.bumpRevision();
        chain.materializeJobs();

        io.snapshotState();
        io.normalizeText();
        io.replayLog();
        io.reserveSlots();
    }

    /**
     * Shares ChainZeta and the openGate opening with runChainZetaLock; both go straight to
     * armTimer after their object calls, but this one also calls checkpointState before
     * restoreSnapshot.
     */
    private void runChainZetaStash() {
        ChainZeta chain = new ChainZeta();
        StreamCoordinator io = new StreamCoordinator();
        chain.openGate();

        io.purgeArchive();
        chain.stashItems();
        chain.reapWorkers();
        chain.rollForward();
        chain.checkpointState();
        chain.restoreSnapshot();

        io.armTimer();
        io.prefetchPages();
        io.reserveSlots();
        io.dispatchEvents();
    }

    /**
     * Runs synchronously on the calling thread, like every helper here, so its calls add directly
     * to the time onCreate takes.
     */
    private void runTaskDispatcher() {
        TaskDispatcher task = new TaskDispatcher();
        StreamCoordinator io = new StreamCoordinator();
        task.idleHook();

        io.purgeArchive();
        task.drainQueues();
        task.stripHeaders();
        task.flushTasks();
        task.sendHeartbeat();
        task.verifyChecksum();

        io.stopWatchdog();
        io.resumeAll();
    }

    /**
     * Called from onCreate before runChainEpsilonLimits; each has its own instances, so running
     * them in the other order changes nothing that passes through this class.
     */
    private void runChainEpsilonScan() {
        ChainEpsilon chain = new ChainEpsilon();
        StreamCoordinator io = new StreamCoordinator();
        chain.prepareState();

        io.purgeArchive();
        chain.scanChannels();
        chain.hashOrdinal();
        chain.flushBuffers();
        chain.tallyCounts();

        io.mergeSegments();
        io.joinThreads();
    }

    /**
     * Unlike runChainZetaStash, calls restoreSnapshot before rollForward and ends with
     * closeChannel.
     */
    private void runChainZetaLock() {
        ChainZeta chain = new ChainZeta();
        StreamCoordinator io = new StreamCoordinator();
        chain.openGate();

        io.purgeArchive();
        chain.lockGate();
        chain.mergeCounts();
        chain.restoreSnapshot();
        chain.rollForward();

        io.armTimer();
        io.closeChannel();
    }

    /**
     * ChainBeta appears only in this helper; primeBeta is its opening call.
     */
    private void runChainBeta() {
        ChainBeta chain = new ChainBeta();
        StreamCoordinator io = new StreamCoordinator();
        chain.primeBeta();

        io.purgeArchive();
        chain.alignBuckets();
        chain.trackCursor();
        chain.bindNodes();
        chain.sampleFrames();
        chain.packDeltas();
        chain.dropHistory();

        io.flushSession();
        io.ensureCapacity();
    }

    /**
     * Shares ChainThree and resetStage with runChainThreeHeaders, but only this series calls
     * foldBuckets, cacheRoutes and sortEntries.
     */
    private void runChainThreeFold() {
        ChainThree chain = new ChainThree();
        StreamCoordinator io = new StreamCoordinator();
        chain.resetStage();

        io.purgeArchive();
        chain.foldBuckets();
        chain.cacheRoutes();
        chain.sortEntries();

        io.computeDigest();
        io.snapshotState();
        io.releaseSlots();
    }

    /**
     * Called once from onCreate and from nowhere else.
     */
    private void runEventQueue() {
        EventQueue event = new EventQueue();
        StreamCoordinator io = new StreamCoordinator();
        event.initHook();

        io.purgeArchive();
        event.rejectOverflow();
        event.rotateKeys();
        event.measureDrift();
        event.purgeExpired();

        io.rebuildTree();
        io.encodeFrame();
        io.disarmTimer();
    }

    /**
     * noopFlush is the opening call here, in the slot the other helpers give to their set-up call.
     */
    private void runWorkerPool() {
        WorkerPool worker = new WorkerPool();
        StreamCoordinator io = new StreamCoordinator();
        worker.noopFlush();

        io.purgeArchive();
        worker.stageRecords();
        worker.drainQueue();
        worker.dispatchAlerts();

        io.validateSchema();
        io.flushSockets();
        io.sanitizeInput();
    }

    /**
     * Called only from onCreate, after runChainDelta.
     */
    private void runChainTheta() {
        ChainTheta chain = new ChainTheta();
        StreamCoordinator io = new StreamCoordinator();
        chain.startChain();

        io.purgeArchive();
        chain.trackCursor();
        chain.loadIndex();
        chain.pruneCache();

        io.replayLog();
        io.mergeSegments();
        io.reserveSlots();
        io.auditLog();
    }

    /**
     * Runs first in onCreate, again in onResume, and again on each action click with the checkbox
     * ticked, so a normal launch runs it twice before any click.
     */
    private void runNetworkProbe() {
        NetworkProbe sensor = new NetworkProbe();
        StreamCoordinator io = new StreamCoordinator();
        sensor.stopSampling();

        io.purgeArchive();
        sensor.cooldown();
        sensor.primeFilters();
        sensor.tuneGain();
        sensor.scanDevices();
        sensor.dropStale();
        sensor.checkQuota();

        io.prefetchPages();
        io.resumeAll();
    }

    /**
     * The longest ChainThree series here, with six object calls between purgeArchive and the
     * closing migrateRows, computeDigest and closeChannel.
     */
    private void runChainThreeHeaders() {
        ChainThree chain = new ChainThree();
        StreamCoordinator io = new StreamCoordinator();
        chain.resetStage();

        io.purgeArchive();
        chain.readHeaders();
        chain.pruneLeaves();
        chain.spoolRecords();
        chain.fanOutPackets();
        chain.scanTokens();
        chain.queueFlushes();

        io.migrateRows();
        io.computeDigest();
        io.closeChannel();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked or missing, and
     * from every retry click.
     */
    private void runSessionManager() {
        SessionManager calib = new SessionManager();
        StreamCoordinator io = new StreamCoordinator();
        calib.reserveBuffer();

        io.purgeArchive();
        calib.weighScores();
        calib.zeroBaseline();
        calib.settleBalance();

        io.expireTokens();
        io.armTimer();
        io.joinThreads();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView or any view lookup.
        super.onCreate(savedInstanceState);
        
        // Set layout
        int layoutId = getResources().getIdentifier("xm_activity_sensor_layout", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the content view is then never
        // set, later lookups find no views, and each null check below skips that widget.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmSensorLayoutActivity", "Layout not found: xm_activity_sensor_layout");
        }
        
        // Get scene parameter
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        // The same scene value, with the same "default" fallback, is shown in the status text
        // further down.
        Log.d("XmSensorLayoutActivity", "XmSensorLayoutActivity created, scene=" + (scene != null ? scene : "default"));

        // All fourteen helpers run one after another on the main thread before any view is bound.
        runNetworkProbe();
        runSessionManager();
        runChainBeta();
        runEventQueue();
        runChainDelta();
        runChainTheta();
        runChainEpsilonScan();
        runChainThreeFold();
        runChainZetaLock();
        runTaskDispatcher();
        runChainEpsilonLimits();
        runChainThreeHeaders();
        runChainZetaStash();
        runWorkerPool();

        // Resolve views
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A lookup happens only for a nonzero id, and null marks a missing widget; the casts
        // assume the layout declares these view types.
        final TextView status = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progress = (progId != 0) ? findViewById(progId) : null;
        final EditText input = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox enable = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner typeSpinner = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup mode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so the worker thread below can hand its view updates back to
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and keys match those in onResume, which is how the last action survives
        // until the screen next resumes.
        final SharedPreferences prefs = getSharedPreferences("XmSensorLayoutActivity", MODE_PRIVATE);

        // Initialize status text based on scene
        if (status != null) {
            // onResume always runs after onCreate, so this scene text is replaced by "idle" or the
            // saved last action as soon as the screen resumes.
            status.setText(scene != null ? scene : "default");
        }
        // Init spinner options
        if (typeSpinner != null) {
            // getSelectedItem in the click handler returns one of these three strings.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
                android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        // Bind primary action
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing widget gives a fallback instead of an error: an empty
                            // input, false for the checkbox, and "none" for type.
                            String inputVal = input != null ? input.getText().toString() : "";
                            boolean isEnabled = enable != null && enable.isChecked();
                            String t = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                            String m = "none";
                            // sel is matched against the two looked-up radio ids, and m stays
                            // "none" when it matches neither.
                            int sel = mode != null ? mode.getCheckedRadioButtonId() : 0;
                            if (sel == rbAId) m = "A";
                            else if (sel == rbBId) m = "B";
                            // The checkbox chooses which helper runs; it runs to completion on the
                            // UI thread before the status text changes.
                            if (isEnabled) runNetworkProbe(); else runSessionManager();
                            if (status != null) {
                                // Example: input "abc", box ticked, "beta" selected and rb_b
                                // checked gives "Action: abc enable=true type=beta mode=B".
                                status.setText("Action: " + inputVal + " enable=" + isEnabled + " type=" + t + " mode=" + m);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // persist last action
                            prefs.edit().putString("last_type", t).putString("last_mode", m).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate background work
                            Thread worker = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is in [0, 1), so the pause is 200 to 599 ms; an
                                    // interrupt ends the pause early and the post below still
                                    // runs.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    // View changes must happen on the main thread, so the worker
                                    // posts them through mainHandler instead of touching the views
                                    // itself.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("XmSensorLayoutActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });
                            worker.start();
                        } catch (Exception e) {
                            // Any exception thrown by the click work, including from the helper,
                            // is logged with its message and the click has no further effect.
                            Log.w("XmSensorLayoutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Bind retry action
        if (retryId != 0) {
            // The retry button is bound only when both its id and its view were found.
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same helper as an unticked action click, but saves nothing
                            // and starts no worker.
                            runSessionManager();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmSensorLayoutActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The try covers the helper call as well as the preference read, so a failure in either is
        // logged and leaves the status text as it was.
        try {
            runNetworkProbe();
            SharedPreferences prefs = getSharedPreferences("XmSensorLayoutActivity", MODE_PRIVATE);
            // The 0 default means no action has been saved yet, and the status then shows "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The views found in onCreate are local variables there, so the status view is looked
            // up again here.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (status != null) {
                // Example: a saved timestamp of 1000 with type "alpha" and mode "A" shows
                // "last=1000 type=alpha mode=A".
                status.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("XmSensorLayoutActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
