/*
 * A splash screen activity that runs fifteen private helper routines in a fixed order, each
 * building fresh objects from app.background and calling their methods in turn, and then wires up
 * whatever widgets its layout provides. The layout and views are resolved by resource name at
 * runtime, so any of them may be absent and each use is null-checked. The action button gathers
 * the text, checkbox, spinner and radio choices, then runs the enabled or disabled setup. It saves
 * type, mode and a timestamp to private preferences and shows progress until a worker thread posts
 * back. onResume reruns the enabled setup and shows the last saved action.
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

import app.background.ChainAlpha;
import app.background.ChainBeta;
import app.background.ChainEpsilon;
import app.background.ChainFive;
import app.background.ChainFour;
import app.background.ChainGamma;
import app.background.ChainOne;
import app.background.ChainSix;
import app.background.DataSyncer;
import app.background.EventDispatcher;
import app.background.SessionManager;
import app.background.StateMachine;
import app.background.StreamCoordinator;

/**
 * Keeps no fields. Every helper creates its collaborators as locals, and onCreate holds its views,
 * handler and preferences in final locals captured by the listeners, so only the preferences file
 * carries anything from one call to the next.
 */
public class ModChartSplashActivity extends Activity {

    /**
     * Called only from onCreate, after nine other helpers. It and runEnabledSetup are the only
     * helpers that call purgeArchive first; every other helper here makes one call on its other
     * object before it.
     */
    private void runInitialSetup() {
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        EventDispatcher eventDispatcher = new EventDispatcher();

        streamCoordinator.purgeArchive();

        eventDispatcher.noopReset();

        streamCoordinator.wakeWorkers();

        streamCoordinator.snapshotState();

        streamCoordinator.normalizeText();

        streamCoordinator.openChannel();

        eventDispatcher.recycleNodes();

        eventDispatcher.exportRows();

        eventDispatcher.decodeRecords();
    }


    /**
     * Called first in onCreate, from the action button when the checkbox is ticked, and from every
     * onResume, so on first launch it runs twice before the user can press anything. Each call
     * builds new StreamCoordinator and EventDispatcher instances, so nothing is reused between
     * those calls.
     */
    private void runEnabledSetup() {
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        EventDispatcher eventDispatcher = new EventDispatcher();

        streamCoordinator.purgeArchive();

        eventDispatcher.noopReset();

        streamCoordinator.validateSchema();

        streamCoordinator.joinThreads();

        streamCoordinator.evictEntries();

        streamCoordinator.closeChannel();

        streamCoordinator.flushSockets();

        streamCoordinator.prefetchPages();

        eventDispatcher.stitchRanges();

        eventDispatcher.pruneCache();

        eventDispatcher.recycleNodes();

        eventDispatcher.sweepStale();
    }


    /**
     * The last helper onCreate runs, and the only one that calls noopReset before purgeArchive
     * rather than after it.
     */
    private void runPrimaryFlow() {
        EventDispatcher eventDispatcher = new EventDispatcher();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        eventDispatcher.noopReset();

        streamCoordinator.purgeArchive();

        eventDispatcher.planRoutes();

        eventDispatcher.sortRuns();

        eventDispatcher.reserveBlocks();

        eventDispatcher.foldCounts();

        eventDispatcher.mapSectors();

        streamCoordinator.rebuildTree();

        streamCoordinator.dispatchEvents();

        streamCoordinator.encodeFrame();

        streamCoordinator.sanitizeInput();
    }


    private void runSecondaryFlow() {
        ChainFour chainFour = new ChainFour();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        chainFour.alignStripes();

        streamCoordinator.purgeArchive();

        chainFour.bumpEpoch();

        chainFour.packRecords();

        chainFour.scanLocks();

        chainFour.sealLedger();

        chainFour.stampRoutes();

        streamCoordinator.flushSockets();

        streamCoordinator.computeDigest();

        streamCoordinator.pollSockets();
    }


    /**
     * Called once, from onCreate, just before runPrimaryFlow; no listener or lifecycle method
     * calls it again.
     */
    private void runTertiaryFlow() {
        ChainEpsilon chainEpsilon = new ChainEpsilon();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        chainEpsilon.fetchSegments();

        streamCoordinator.purgeArchive();

        chainEpsilon.publishState();

        chainEpsilon.scanBuckets();

        chainEpsilon.clearSlots();

        streamCoordinator.resumeAll();

        streamCoordinator.armTimer();

        streamCoordinator.migrateRows();

        streamCoordinator.pollSockets();
    }


    /**
     * Runs once during onCreate. The six StateMachine calls all complete, ending with initState,
     * before the four StreamCoordinator calls that follow purgeArchive.
     */
    private void runChartUpdate() {
        StateMachine stateMachine = new StateMachine();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        stateMachine.noOpState();

        streamCoordinator.purgeArchive();

        stateMachine.yieldIdle();

        stateMachine.disarm();

        stateMachine.syncEvents();

        stateMachine.retryTransition();

        stateMachine.initState();

        streamCoordinator.armTimer();

        streamCoordinator.decodeFrame();

        streamCoordinator.encodeFrame();

        streamCoordinator.validateSchema();
    }


    /**
     * Opens with the same primeBuffers and purgeArchive pair as runChartVerify, but each helper
     * builds its own ChainAlpha, so the two calls in onCreate do not act on one shared instance.
     */
    private void runChartRefresh() {
        ChainAlpha chainAlpha = new ChainAlpha();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        chainAlpha.primeBuffers();

        streamCoordinator.purgeArchive();

        chainAlpha.warmCache();

        chainAlpha.drainQueue();

        chainAlpha.settleLedger();

        chainAlpha.commitState();

        streamCoordinator.pollSockets();

        streamCoordinator.resumeAll();
    }


    private void runChartLoad() {
        ChainOne chainOne = new ChainOne();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        chainOne.bindHandles();

        streamCoordinator.purgeArchive();

        chainOne.tickCounters();

        chainOne.rotateSeeds();

        chainOne.probeNodes();

        chainOne.reapTasks();

        chainOne.dumpMetrics();

        streamCoordinator.snapshotState();

        streamCoordinator.prefetchPages();
    }


    /**
     * Third helper in onCreate; its DataSyncer calls end with pushRecords before the four trailing
     * StreamCoordinator calls.
     */
    private void runChartSync() {
        DataSyncer dataSyncer = new DataSyncer();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        dataSyncer.emptyHook();

        streamCoordinator.purgeArchive();

        dataSyncer.pauseSync();

        dataSyncer.computeDiff();

        dataSyncer.pushRecords();

        streamCoordinator.encodeFrame();

        streamCoordinator.migrateRows();

        streamCoordinator.dispatchEvents();

        streamCoordinator.reserveSlots();
    }


    private void runChartReset() {
        SessionManager sessionManager = new SessionManager();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        sessionManager.reserveBuffer();

        streamCoordinator.purgeArchive();

        sessionManager.primeHandlers();

        sessionManager.weighScores();

        sessionManager.flagAnomaly();

        streamCoordinator.sanitizeInput();

        streamCoordinator.pauseAll();
    }


    private void runChartStart() {
        ChainSix chainSix = new ChainSix();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        chainSix.collectStats();

        streamCoordinator.purgeArchive();

        chainSix.spawnSweeper();

        chainSix.rollSegments();

        chainSix.checkBounds();

        streamCoordinator.ensureCapacity();

        streamCoordinator.replayLog();

        streamCoordinator.disarmTimer();
    }


    /**
     * Called from onCreate right after runEnabledSetup, from the action button when the checkbox
     * is unticked or missing, and from the retry button, which runs no other helper.
     */
    private void runDisabledSetup() {
        ChainFive chainFive = new ChainFive();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        chainFive.openBuckets();

        streamCoordinator.purgeArchive();

        chainFive.seedTables();

        chainFive.clampWindow();

        chainFive.cycleBuffers();

        chainFive.stageOutputs();

        streamCoordinator.resumeAll();

        streamCoordinator.migrateRows();
    }


    private void runChartFinish() {
        ChainGamma chainGamma = new ChainGamma();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        chainGamma.shiftWindow();

        streamCoordinator.purgeArchive();

        chainGamma.hashPayload();

        chainGamma.readBuffers();

        chainGamma.drainSlots();

        chainGamma.foldTotals();

        chainGamma.recordTrace();

        streamCoordinator.rebuildTree();

        streamCoordinator.stopWatchdog();

        streamCoordinator.encodeFrame();

        streamCoordinator.joinThreads();
    }


    /**
     * Fourth in onCreate. Of its three StreamCoordinator calls, validateSchema and sanitizeInput
     * also appear in other helpers, but on separate instances.
     */
    private void runChartVerify() {
        ChainAlpha chainAlpha = new ChainAlpha();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        chainAlpha.primeBuffers();

        streamCoordinator.purgeArchive();

        chainAlpha.resetLinks();

        chainAlpha.mapFrames();

        chainAlpha.rebuildCache();

        chainAlpha.settleLedger();

        chainAlpha.scanBlocks();

        chainAlpha.trimIndex();

        streamCoordinator.validateSchema();

        streamCoordinator.sanitizeInput();

        streamCoordinator.ensureCapacity();
    }


    /**
     * Seventh in onCreate; its four closing StreamCoordinator calls run on the instance created
     * here, after the ChainBeta work finishes with flushLog.
     */
    private void runChartCommit() {
        ChainBeta chainBeta = new ChainBeta();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        chainBeta.spinUp();

        streamCoordinator.purgeArchive();

        chainBeta.buildTable();

        chainBeta.checkSignal();

        chainBeta.flushLog();

        streamCoordinator.pauseAll();

        streamCoordinator.archiveFiles();

        streamCoordinator.pollSockets();

        streamCoordinator.flushSockets();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name, so 0 is the test. The activity
        // then logs an error and carries on without a content view instead of passing 0 to
        // setContentView.
        int layoutId = getResources().getIdentifier("mod_activity_chart_splash", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModChartSplashActivity", "Layout not found: mod_activity_chart_splash");
        }

        // The scene extra is optional; a missing intent or extra falls back to "default", both in
        // this log line and in the first status text below.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModChartSplashActivity", "ModChartSplashActivity created, scene=" + (scene != null ? scene : "default"));

        // All fifteen helpers run synchronously on the main thread before any view is wired, so
        // nothing is drawn and no button can be pressed until every one of them has returned.
        runEnabledSetup();

        runDisabledSetup();

        runChartSync();

        runChartVerify();

        runChartLoad();

        runChartFinish();

        runChartCommit();

        runChartReset();

        runChartRefresh();

        runInitialSetup();

        runSecondaryFlow();

        runChartUpdate();

        runChartStart();

        runTertiaryFlow();

        runPrimaryFlow();

        // Views are looked up by name; any of them may be missing from the layout
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never used to find views; the click handler only compares them with
        // the group's checked id.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id skips findViewById and leaves the reference null. Each cast expects the named
        // id to be on a view of that type.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Handler on the main looper, so the worker thread started by the action button can hand
        // its view changes back to the UI thread, where Android requires them.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Preferences file named after this activity. The click handler writes three keys and
        // onResume reads the same keys back, so the file name and keys must match in both places.
        final SharedPreferences prefs = getSharedPreferences("ModChartSplashActivity", MODE_PRIVATE);

        if (status != null) {
            // Only shown until onResume, which always follows onCreate and replaces this text with
            // the last saved action or "idle".
            status.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Three fixed choices; the selected string is saved as the type, for example "beta"
            // when the second item is chosen.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exceptions from a helper or a view call are logged as warnings instead
                        // of crashing. The worker thread and the posted runnable run later,
                        // outside this try.
                        try {
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            // "none" covers both a missing spinner and a spinner with no selected
                            // item.
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // View.NO_ID is -1, the same value getCheckedRadioButtonId gives when
                            // nothing is checked, so a missing group and an unchecked group both
                            // leave mode as "none".
                            int rgSelected = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (rgSelected == rbAId) {
                                mode = "A";
                            } else if (rgSelected == rbBId) {
                                mode = "B";
                            }

                            // A missing checkbox counts as unticked, so the disabled setup runs.
                            if (enabled) {
                                runEnabledSetup();
                            } else {
                                runDisabledSetup();
                            }

                            if (status != null) {
                                // Example: text "x", box ticked, "gamma" selected and rb_b checked
                                // gives "Action: x enable=true type=gamma mode=B".
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            final long ts = System.currentTimeMillis();
                            // apply() updates the in-memory preferences at once and writes the
                            // file in the background, so onResume sees the new values even before
                            // the disk write ends.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", ts)
                                    .apply();

                            // A new thread starts on each press. With rapid presses, several
                            // threads wait at once, and the first to finish already resets the
                            // status and hides the progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms. Math.random() is in [0, 1);
                                        // multiplied by 400 and truncated, it gives 0 to 399. For
                                        // example, 0.5 gives 200 + 200 = 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler. An interrupted sleep still
                                    // reaches this post.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("ModChartSplashActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ModChartSplashActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            final TextView statusRef = status;
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs the disabled setup, whatever the checkbox shows,
                            // and saves nothing, so onResume keeps showing the last action.
                            runDisabledSetup();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModChartSplashActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the foreground. It reruns the enabled setup and
     * then shows the last saved action.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            runEnabledSetup();
            SharedPreferences prefs = getSharedPreferences("ModChartSplashActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Looked up again because the view found in onCreate is only a local there; a missing
            // id or view skips the update.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                // The default timestamp of 0 means no action was ever saved, so "idle" is shown. A
                // press saved at 1000 ms with alpha and A shows "last=1000 type=alpha mode=A".
                status.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // The helper and the status update share one try, so a failure in runEnabledSetup also
            // skips the status text.
            Log.w("ModChartSplashActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
