/*
 * Builds a screen whose layout and widgets are resolved by resource name at runtime; any missing
 * resource leaves a null reference, and each use checks for it. onCreate runs twelve setup
 * routines in a fixed order, then attaches an action and a retry listener to buttons found by
 * name. Each routine creates new background objects and calls them in a set sequence, so the
 * activity carries no state between calls. The action button gathers the form values, runs
 * setupSession or setupOmicron, shows a progress view, and records type, mode and time in private
 * SharedPreferences. After a random delay, a worker thread posts the reset back to the main
 * thread, and onResume reads the stored values to show a summary.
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
import app.background.ChainSeven;
import app.background.ChainThree;
import app.background.ChainTwo;
import app.background.ChainZeta;
import app.background.DataSyncer;
import app.background.SessionManager;
import app.background.StreamCoordinator;
import app.background.TaskDispatcher;
import app.background.TaskQueue;

/**
 * Holds no fields; widget references are final locals in onCreate that the click listeners
 * capture.
 */
public class CoreFileMainActivity extends Activity {
    /**
     * Runs last in onCreate. It shares its opening scanPartitions and purgeArchive with
     * setupAlphaTwo but follows a different chain and ends on disarmTimer.
     */
    private void setupAlpha() {
        ChainAlpha chainAlpha = new ChainAlpha();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainAlpha.scanPartitions();
        coordinator.purgeArchive();
        chainAlpha.dropIndexes();
        chainAlpha.indexRows();
        chainAlpha.flushBatches();
        chainAlpha.hashKeys();
        chainAlpha.pinPages();
        coordinator.stopWatchdog();
        coordinator.decodeFrame();
        coordinator.disarmTimer();
    }

    /**
     * Builds a new ChainSeven and coordinator and runs them in order; only onCreate calls it.
     */
    private void setupSeven() {
        ChainSeven chainSeven = new ChainSeven();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainSeven.primeCache();
        coordinator.purgeArchive();
        chainSeven.sealSegments();
        chainSeven.closeStreams();
        chainSeven.rotateKeys();
        chainSeven.purgeTemp();
        coordinator.wakeWorkers();
        coordinator.openChannel();
    }

    /**
     * Runs third in onCreate. Each call makes its own ChainAlpha, so nothing links it to
     * setupAlpha beyond the shared opening steps.
     */
    private void setupAlphaTwo() {
        ChainAlpha chainAlpha = new ChainAlpha();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainAlpha.scanPartitions();
        coordinator.purgeArchive();
        chainAlpha.pinPages();
        chainAlpha.drainBuckets();
        chainAlpha.unpackRows();
        chainAlpha.jitterWindow();
        chainAlpha.dedupeRows();
        coordinator.pollSockets();
        coordinator.closeChannel();
        coordinator.openChannel();
        coordinator.sanitizeInput();
    }

    /**
     * Called first in onCreate, from the action button when the checkbox is checked, and from
     * onResume. On first start it therefore runs twice: once in onCreate and once in the onResume
     * that follows.
     */
    private void setupSession() {
        SessionManager session = new SessionManager();
        StreamCoordinator coordinator = new StreamCoordinator();
        session.reserveBuffer();
        coordinator.purgeArchive();
        session.reloadProfile();
        session.fetchRates();
        session.rollbackTxn();
        coordinator.armTimer();
        coordinator.closeChannel();
        coordinator.bindSession();
    }

    /**
     * Shares replayLog then purgeArchive with setupSyncTwo; the two runs use separate DataSyncer
     * instances.
     */
    private void setupSyncOne() {
        DataSyncer dataSyncer = new DataSyncer();
        StreamCoordinator coordinator = new StreamCoordinator();
        dataSyncer.replayLog();
        coordinator.purgeArchive();
        dataSyncer.prepareBatch();
        dataSyncer.reconcileDelta();
        dataSyncer.pruneSnapshots();
        coordinator.mergeSegments();
        coordinator.migrateRows();
        coordinator.archiveFiles();
        coordinator.flushSockets();
    }

    /**
     * Works on a ChainThree. It runs second in onCreate, from the action button when the checkbox
     * is unchecked or missing, and from retry.
     */
    private void setupOmicron() {
        ChainThree chainThree = new ChainThree();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainThree.mergeRoutes();
        coordinator.purgeArchive();
        chainThree.tallyRows();
        chainThree.dispatchRoutes();
        chainThree.pruneRoutes();
        coordinator.openChannel();
        coordinator.bindSession();
        coordinator.prefetchPages();
        coordinator.armTimer();
    }

    /**
     * Runs the longest single-object chain in this class, six ChainZeta calls after purgeArchive,
     * then three coordinator calls.
     */
    private void setupZeta() {
        ChainZeta chainZeta = new ChainZeta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainZeta.hydrateCache();
        coordinator.purgeArchive();
        chainZeta.applyPatches();
        chainZeta.gatherStats();
        chainZeta.commitBatch();
        chainZeta.keepAlive();
        chainZeta.joinPeers();
        chainZeta.expandRanges();
        coordinator.pauseAll();
        coordinator.pollSockets();
        coordinator.flushSockets();
    }

    /**
     * Runs fourth in onCreate; its coordinator steps start with armTimer once the ChainTwo
     * sequence finishes.
     */
    private void setupTwo() {
        ChainTwo chainTwo = new ChainTwo();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainTwo.packFrames();
        coordinator.purgeArchive();
        chainTwo.rollForward();
        chainTwo.trimFrames();
        chainTwo.logFrames();
        coordinator.armTimer();
        coordinator.decodeFrame();
        coordinator.migrateRows();
        coordinator.pollSockets();
    }

    /**
     * Runs six dispatcher calls after purgeArchive, then four coordinator calls ending with
     * startWatchdog.
     */
    private void setupDispatch() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();
        dispatcher.idleHook();
        coordinator.purgeArchive();
        dispatcher.syncClock();
        dispatcher.clearPending();
        dispatcher.bindSocket();
        dispatcher.sendHeartbeat();
        dispatcher.pauseWorkers();
        dispatcher.cancelJob();
        coordinator.sanitizeInput();
        coordinator.mergeSegments();
        coordinator.flushSession();
        coordinator.startWatchdog();
    }

    /**
     * Opens like setupSession, with reserveBuffer then purgeArchive, on a separate SessionManager.
     */
    private void setupSessionTwo() {
        SessionManager session = new SessionManager();
        StreamCoordinator coordinator = new StreamCoordinator();
        session.reserveBuffer();
        coordinator.purgeArchive();
        session.settleBalance();
        session.bindSession();
        session.queueNotice();
        coordinator.archiveFiles();
        coordinator.openChannel();
    }

    /**
     * Runs tenth in onCreate; the queue's reset comes before purgeArchive, and four coordinator
     * calls close it.
     */
    private void setupTaskQueue() {
        TaskQueue taskQueue = new TaskQueue();
        StreamCoordinator coordinator = new StreamCoordinator();
        taskQueue.reset();
        coordinator.purgeArchive();
        taskQueue.warmUp();
        taskQueue.tickHeartbeat();
        taskQueue.compactSegments();
        taskQueue.openStream();
        coordinator.resumeAll();
        coordinator.startWatchdog();
        coordinator.flushSession();
        coordinator.validateSchema();
    }

    /**
     * Runs fifth in onCreate, well before setupSyncOne, which runs eighth.
     */
    private void setupSyncTwo() {
        DataSyncer dataSyncer = new DataSyncer();
        StreamCoordinator coordinator = new StreamCoordinator();
        dataSyncer.replayLog();
        coordinator.purgeArchive();
        dataSyncer.computeDiff();
        dataSyncer.lockBatch();
        dataSyncer.pauseSync();
        dataSyncer.mergeChanges();
        dataSyncer.snapshotCursor();
        coordinator.armTimer();
        coordinator.dispatchEvents();
        coordinator.flushSockets();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name. The content view is then left unset, the
        // view lookups below find nothing, and the null checks handle it.
        int layoutId = getResources().getIdentifier("core_activity_file_main", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("CoreFileMainActivity", "Layout not found: core_activity_file_main");
        }
        // The scene extra is optional and only feeds the log line and the first status text; null
        // becomes "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("CoreFileMainActivity", "CoreFileMainActivity created, scene=" + (scene != null ? scene : "default"));
        // All twelve routines run synchronously on the main thread, outside any try. An exception
        // here ends onCreate before the listeners exist.
        setupSession();
        setupOmicron();
        setupAlphaTwo();
        setupTwo();
        setupSyncTwo();
        setupDispatch();
        setupSessionTwo();
        setupSyncOne();
        setupZeta();
        setupTaskQueue();
        setupSeven();
        setupAlpha();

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

        // A zero id yields null without a lookup, and a found id absent from this layout also
        // yields null; every widget is null-checked before use.
        final TextView tv = idStatus != 0 ? findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText input = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox enable = idEnable != 0 ? (CheckBox) findViewById(idEnable) : null;
        final Spinner type = idType != 0 ? (Spinner) findViewById(idType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        // Bound to the main looper, so work posted from the background thread runs where the views
        // may be touched.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Uses the same private file name that onResume opens, so the three keys written by the
        // action button are read back there.
        final SharedPreferences prefs = getSharedPreferences("CoreFileMainActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        // Gives the spinner three fixed entries. Without them the selected item is null and the
        // type is reported as "none".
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
                            // Absent widgets give empty text, an unchecked state and "none" for
                            // the type.
                            String inputText = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String selectedType = type != null && type.getSelectedItem() != null ? type.getSelectedItem().toString() : "none";
                            // With no RadioGroup the id is View.NO_ID (-1), the same value
                            // getCheckedRadioButtonId returns when nothing is checked. For
                            // example, -1 matches neither found id, so the mode stays "none".
                            int selectedModeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String selectedMode = "none";
                            if (selectedModeId == idRbA) {
                                selectedMode = "A";
                            } else if (selectedModeId == idRbB) {
                                selectedMode = "B";
                            }
                            // Only the checkbox decides which routine runs, so the same click can
                            // start either setupSession or setupOmicron.
                            if (enabled) {
                                setupSession();
                            } else {
                                setupOmicron();
                            }
                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply updates the in-memory preferences immediately and persists in
                            // the background. The timestamp is wall-clock milliseconds, which
                            // onResume treats as set when above 0.
                            prefs.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", selectedMode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // The thread sleeps 200 + (int)(random*400) ms, between 200 and 599.
                            // For example, random 0.25 gives 200+100 = 300 ms. It then posts the
                            // reset so the views are changed on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only ends the sleep early; the post that hides
                                    // the progress still happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("CoreFileMainActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures from the routines, the widget reads or the thread start are
                            // logged as warnings, so the click never takes the activity down.
                            android.util.Log.w("CoreFileMainActivity", "Action failed: " + e.getMessage());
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
                            // Retry reruns setupOmicron regardless of the form, then labels the
                            // status "Retry".
                            setupOmicron();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("CoreFileMainActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole resume step, including setupSession, is wrapped, so a failure is logged
        // instead of stopping the activity from resuming.
        try {
            setupSession();
            SharedPreferences prefs = getSharedPreferences("CoreFileMainActivity", MODE_PRIVATE);
            // Defaults cover the case where the action button was never pressed: ts 0 and empty
            // strings, which produce "idle".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            // Runs after onCreate, so this replaces the scene text. For example, ts=1234, type
            // gamma and mode A show "last=1234 type=gamma mode=A".
            if (statusText != null) {
                String summary = ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle";
                statusText.setText(summary);
            }
        } catch (Exception e) {
            android.util.Log.w("CoreFileMainActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
