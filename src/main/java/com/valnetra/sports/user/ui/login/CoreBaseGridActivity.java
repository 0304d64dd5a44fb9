/*
 * Builds a screen whose layout and widgets are looked up by resource name at runtime, so a missing
 * resource leaves a null view that each later use checks for instead of failing. onCreate runs ten
 * setup routines in a fixed order, then wires an action button and a retry button. Each setup
 * routine creates its own fresh background objects and calls them in a set sequence, so the
 * activity keeps nothing between calls. The action button reads the form, runs one of two setup
 * routines, shows progress, stores the choice in private SharedPreferences and hides the progress
 * on the main thread after a short random delay. onResume reads those same preference keys back to
 * summarise the last action.
 */
package com.valnetra.sports.user.ui.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.background.ChainAlpha;
import app.background.ChainDelta;
import app.background.ChainEpsilon;
import app.background.ChainSeven;
import app.background.ChainSix;
import app.background.EventDispatcher;
import app.background.StreamCoordinator;
import app.background.TaskDispatcher;
import app.background.TimerWheel;

/**
 * Declares no fields: every widget reference lives as a final local in onCreate and is captured by
 * the listeners created there.
 */
public class CoreBaseGridActivity extends Activity {
    /**
     * Creates a new ChainDelta and StreamCoordinator on each call, so runs from onCreate, the
     * action button and retry start from whatever state those constructors give. As in every
     * routine here except setupEvents, purgeArchive comes right after the first call on the
     * routine's own object.
     */
    private void setupDelta() {
        ChainDelta chainDelta = new ChainDelta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainDelta.loadState();
        coordinator.purgeArchive();
        chainDelta.bindHandles();
        chainDelta.scanRecords();
        chainDelta.buildIndex();
        chainDelta.clearCache();
        chainDelta.flushQueue();
        coordinator.dispatchEvents();
        coordinator.replayLog();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is ticked, and from onResume,
     * so it can run several times in one lifetime, each time on fresh objects.
     */
    private void setupSix() {
        ChainSix chainSix = new ChainSix();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainSix.begin();
        coordinator.purgeArchive();
        chainSix.prepare();
        chainSix.process();
        chainSix.review();
        chainSix.complete();
        coordinator.normalizeText();
        coordinator.encodeFrame();
        coordinator.disarmTimer();
        coordinator.reserveSlots();
    }

    /**
     * Opens with the same noopSettle then purgeArchive pair as setupTimerTwo; the two routines
     * differ in the calls that follow.
     */
    private void setupTimer() {
        TimerWheel timer = new TimerWheel();
        StreamCoordinator coordinator = new StreamCoordinator();
        timer.noopSettle();
        coordinator.purgeArchive();
        timer.warmSessions();
        timer.clampBudget();
        timer.pumpEvents();
        coordinator.evictEntries();
        coordinator.closeChannel();
        coordinator.reserveSlots();
        coordinator.rebuildTree();
    }

    /**
     * Runs last in onCreate, so its closing pauseAll is the final coordinator step before the
     * listeners are wired.
     */
    private void setupTimerTwo() {
        TimerWheel timer = new TimerWheel();
        StreamCoordinator coordinator = new StreamCoordinator();
        timer.noopSettle();
        coordinator.purgeArchive();
        timer.authorizeRequest();
        timer.decayWeights();
        timer.rotateLogs();
        timer.spillToDisk();
        timer.replayJournal();
        timer.evictOldest();
        coordinator.openChannel();
        coordinator.pollSockets();
        coordinator.dispatchEvents();
        coordinator.pauseAll();
    }

    /**
     * Runs sixth in onCreate; nothing else in this class calls it.
     */
    private void setupSeven() {
        ChainSeven chainSeven = new ChainSeven();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainSeven.primeCache();
        coordinator.purgeArchive();
        chainSeven.drainPending();
        chainSeven.rotateKeys();
        chainSeven.balanceShards();
        chainSeven.quiesceWorkers();
        chainSeven.bindListeners();
        coordinator.wakeWorkers();
        coordinator.pollSockets();
    }

    /**
     * Ends with four coordinator calls after the dispatcher sequence, finishing on armTimer.
     */
    private void setupDispatcher() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();
        dispatcher.idleHook();
        coordinator.purgeArchive();
        dispatcher.verifyChecksum();
        dispatcher.rebalance();
        dispatcher.noOpHook();
        dispatcher.resumeTasks();
        dispatcher.compactStore();
        coordinator.sanitizeInput();
        coordinator.evictEntries();
        coordinator.validateSchema();
        coordinator.armTimer();
    }

    /**
     * Runs fourth in onCreate, between setupTimer and setupEvents.
     */
    private void setupEpsilon() {
        ChainEpsilon chainEpsilon = new ChainEpsilon();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainEpsilon.seedTables();
        coordinator.purgeArchive();
        chainEpsilon.warmPools();
        chainEpsilon.chunkRows();
        chainEpsilon.pruneLogs();
        coordinator.snapshotState();
        coordinator.wakeWorkers();
    }

    /**
     * Follows the same pattern: scanPartitions first, then purgeArchive, then the rest of the
     * chain, then two coordinator calls.
     */
    private void setupAlpha() {
        ChainAlpha chainAlpha = new ChainAlpha();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainAlpha.scanPartitions();
        coordinator.purgeArchive();
        chainAlpha.dropIndexes();
        chainAlpha.signPayloads();
        chainAlpha.seedCounters();
        chainAlpha.flushSegments();
        chainAlpha.mergeLogs();
        coordinator.pollSockets();
        coordinator.snapshotState();
    }

    /**
     * The only routine that creates the coordinator before its own object and calls purgeArchive
     * before touching that object.
     */
    private void setupEvents() {
        StreamCoordinator coordinator = new StreamCoordinator();
        EventDispatcher events = new EventDispatcher();
        coordinator.purgeArchive();
        events.noopReset();
        coordinator.snapshotState();
        coordinator.decodeFrame();
        coordinator.releaseSlots();
        coordinator.resumeAll();
        events.splitBatch();
        events.rankCandidates();
        events.resizeTable();
    }

    /**
     * Starts with the same loadState and purgeArchive as setupDelta, but uses its own instances
     * and a different sequence afterwards.
     */
    private void setupDeltaTwo() {
        ChainDelta chainDelta = new ChainDelta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainDelta.loadState();
        coordinator.purgeArchive();
        chainDelta.warmCache();
        chainDelta.bootNodes();
        chainDelta.authenticate();
        chainDelta.pruneEntries();
        coordinator.archiveFiles();
        coordinator.decodeFrame();
        coordinator.computeDigest();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set, the view lookups below find nothing, and the null checks absorb it.
        int layoutId = getResources().getIdentifier("core_activity_base_grid", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("CoreBaseGridActivity", "Layout not found: core_activity_base_grid");
        }
        // The optional scene extra only labels the log line and the initial status text; null
        // falls back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("CoreBaseGridActivity", "CoreBaseGridActivity created, scene=" + (scene != null ? scene : "default"));
        // The ten routines run synchronously on the main thread in this order, outside any try. A
        // slow routine delays the screen, and one that throws ends onCreate before any listener is
        // wired.
        setupSix();
        setupDelta();
        setupTimer();
        setupEpsilon();
        setupEvents();
        setupSeven();
        setupDeltaTwo();
        setupDispatcher();
        setupAlpha();
        setupTimerTwo();

        // UIイベント
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idType = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id skips findViewById and yields null. A found id whose view is not in this
        // layout also yields null, so every widget below may be null and each use checks first.
        final TextView tv = idStatus != 0 ? findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText input = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox enable = idEnable != 0 ? (CheckBox) findViewById(idEnable) : null;
        final Spinner type = idType != 0 ? (Spinner) findViewById(idType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        // Lets the background thread started by the action button hand its UI reset back to the
        // main thread, which owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Opens a private preferences file named after the activity; onResume opens the same file
        // and reads the three keys the action button writes.
        final SharedPreferences prefs = getSharedPreferences("CoreBaseGridActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        // Fills the spinner with three fixed labels. Without an adapter the selected item is null
        // and the action button reports type=none.
        if (type != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (idAction != 0) {
            View viewAction = findViewById(idAction);
            if (viewAction != null) {
                viewAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets give neutral values: empty text, false for the
                            // checkbox, and "none" for the type.
                            String inputText = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String selectedType = type != null && type.getSelectedItem() != null ? type.getSelectedItem().toString() : "none";
                            int selectedModeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String selectedMode = "none";
                            if (selectedModeId == idRbA) {
                                selectedMode = "A";
                            } else if (selectedModeId == idRbB) {
                                selectedMode = "B";
                            }
                            // The checkbox picks the routine: when it is checked setupSix runs,
                            // and when it is unchecked or missing setupDelta runs.
                            if (enabled) {
                                setupSix();
                            } else {
                                setupDelta();
                            }
                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume in this process sees the new values.
                            // The timestamp is wall-clock milliseconds.
                            prefs.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", selectedMode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // A plain thread waits 200 to 599 ms and then posts the reset to the
                            // main thread. Math.random() lies in [0,1), so (int)(random*400) is
                            // 0..399; for example, 0.5 gives 200+200 = 400 ms.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only cuts the wait short; the reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("CoreBaseGridActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the setup calls or the widget reads is logged as
                            // a warning, so a click never crashes the activity.
                            android.util.Log.w("CoreBaseGridActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View viewRetry = findViewById(idRetry);
            if (viewRetry != null) {
                viewRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns setupDelta whatever the checkbox says, then sets the
                            // status text.
                            setupDelta();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("CoreBaseGridActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start setupSix runs twice: once in
        // onCreate and once here.
        try {
            setupSix();
            SharedPreferences prefs = getSharedPreferences("CoreBaseGridActivity", MODE_PRIVATE);
            // The defaults of 0 and empty strings cover a fresh install where the action button
            // was never pressed; a ts of 0 makes the status read "idle".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            // This runs after onCreate, so the summary replaces the scene text set there. For
            // example, ts=1234, type beta and mode B gives "last=1234 type=beta mode=B".
            if (statusText != null) {
                String summary = ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle";
                statusText.setText(summary);
            }
        } catch (Exception e) {
            android.util.Log.w("CoreBaseGridActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
