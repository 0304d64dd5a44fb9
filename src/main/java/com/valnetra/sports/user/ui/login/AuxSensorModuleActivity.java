/*
 * Sets up a sensor-themed screen whose layout and widgets are resolved by name at run time, so
 * each may be missing and every use is null-checked. onCreate runs sixteen configure...Scene
 * routines in a fixed order, then wires an action button and a retry button; onResume reruns the
 * gyroscope routine and shows the last recorded action. A click gathers the input widgets, stores
 * type, mode and a timestamp in a private preference file, shows a loading view, and starts a
 * thread that posts a reset to the main looper after a random pause. Each routine creates and
 * drops its own helper and StreamCoordinator, so no helper object is shared between routines.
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
import app.background.ChainEta;
import app.background.ChainSeven;
import app.background.ChainSix;
import app.background.ChainTheta;
import app.background.ChainTwo;
import app.background.JobRunner;
import app.background.NetworkProbe;
import app.background.RetryHandler;
import app.background.StreamCoordinator;
import app.background.SyncWorker;
import app.background.TaskDispatcher;
import app.background.TaskPlanner;

public class AuxSensorModuleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 result means the package has no layout of this name; the error is only logged, and
        // setup continues without a content view.
        int layoutId = getResources().getIdentifier("aux_activity_sensor_module", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxSensorModuleActivity", "Layout not found: " + "aux_activity_sensor_module");
        }
        String scene = null;
        // The "scene" extra may be absent; null shows as "default" in the log and status, and it
        // never selects a routine.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AuxSensorModuleActivity", "AuxSensorModuleActivity created, scene=" + (scene != null ? scene : "default"));
        // The sixteen routines run in this order on the UI thread with no surrounding try, so the
        // first one that throws ends onCreate before any listener is wired.
        configureGyroscopeScene();
        configureStepCounterScene();
        configureAudioLevelScene();
        configureAccelerometerScene();
        configureHumidityScene();
        configureVibrationScene();
        configureProximityScene();
        configureTemperatureScene();
        configureLightSensorScene();
        configureBarometerScene();
        configureBatteryScene();
        configureCompassScene();
        configureMagnetometerScene();
        configureHeartRateScene();
        configureGpsScene();
        configureMotionSensorScene();
        // A 0 id marks a missing resource. The two radio-button ids are only matched against the
        // group's checked id and never looked up as views.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id is 0 or no such view is found; a view of the wrong
        // widget type makes the cast throw here, uncaught.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View loadingView = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Created once per onCreate and captured by the click listener, so every worker thread
        // posts its UI reset back to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The file name and keys match those read in onResume; a saved click is what the next
        // resume displays.
        final SharedPreferences prefs = getSharedPreferences("AuxSensorModuleActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // Replaced soon after, because onResume always follows onCreate and rewrites the
            // status text.
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The choices are fixed to three strings; whichever is selected becomes last_type when
            // the action button is clicked.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            // A spinner with no selection yields "none", the same fallback used
                            // for mode below.
                            String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            // With nothing checked the group returns -1, and without a group the
                            // value is 0; unless it equals a resolved button id, mode stays
                            // "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // Checked box reruns the gyroscope routine; unchecked reruns the
                            // step-counter routine. For example, with the box checked, spinner on
                            // "gamma" and radio A, the status becomes "Action: <text> enable=true
                            // type=gamma mode=A".
                            if (enabled) {
                                configureGyroscopeScene();
                            } else {
                                configureStepCounterScene();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
                            // The preference write is asynchronous. The stored timestamp is
                            // System.currentTimeMillis(), which is always above 0, so any saved
                            // click makes onResume show "last=..." instead of "idle".
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts a new thread, so rapid clicks post several resets;
                            // the last one to finish leaves the status at "ready".
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The pause is 200 ms plus a truncated value from 0 to
                                        // 399, so it falls in 200..599 ms; for example, random
                                        // 0.25 gives 300 ms.
                                        Thread.sleep(200 + (int)(400 * Math.random()));
                                    } catch (InterruptedException ignored) {}
                                    // The views belong to the main thread, so the hide and status
                                    // update must go through the main-looper handler rather than
                                    // run on the worker.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("AuxSensorModuleActivity ready");
                                            }
                                            if (loadingView != null) loadingView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ignored) {
                            // Any exception thrown before the thread starts lands here and is only
                            // logged; if it comes after the loading view was shown, no reset is
                            // posted.
                            Log.w("AuxSensorModuleActivity", "Action failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs only the step-counter routine and sets the status to "Retry"; preferences and
        // the loading view are untouched.
        if (btnRetryId != 0) {
            final View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            configureStepCounterScene();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ignored) {
                            Log.w("AuxSensorModuleActivity", "Retry failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Because the gyroscope routine also runs first in onCreate, a fresh launch runs it
            // twice before the user sees the screen.
            configureGyroscopeScene();
            SharedPreferences prefs = getSharedPreferences("AuxSensorModuleActivity", MODE_PRIVATE);
            // Missing keys default to 0 and empty strings, so a never-clicked screen shows "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate's references are locals captured only
            // by its listeners.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ignored) {
            Log.w("AuxSensorModuleActivity", "onResume action failed: " + ignored.getMessage());
        }
    }

    /**
     * Each routine here follows the same shape: new helper and coordinator, one opening helper
     * call, then purgeArchive, then the helper steps, then the coordinator steps. This one is also
     * rerun by checked clicks and on every resume.
     */
    private void configureGyroscopeScene() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();
        dispatcher.idleHook();
        coordinator.purgeArchive();
        dispatcher.queueAll();
        dispatcher.forgetSession();
        dispatcher.resumeTasks();
        coordinator.dispatchEvents();
        coordinator.evictEntries();
        coordinator.wakeWorkers();
        coordinator.archiveFiles();
    }

    /**
     * Also rerun by unchecked clicks and by retry. The four config calls run fetch, merge,
     * validate, apply in that order.
     */
    private void configureStepCounterScene() {
        ChainAlpha chain = new ChainAlpha();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.purgeArchive();
        chain.fetchConfig();
        chain.mergeConfig();
        chain.validateConfig();
        chain.applyConfig();
        coordinator.flushSession();
        coordinator.prefetchPages();
        coordinator.pollSockets();
    }

    private void configureAudioLevelScene() {
        JobRunner runner = new JobRunner();
        StreamCoordinator coordinator = new StreamCoordinator();
        runner.markDirty();
        coordinator.purgeArchive();
        runner.ensureCapacity();
        runner.commitBatch();
        runner.seedRandom();
        runner.clampValues();
        runner.splitRange();
        runner.replicateRange();
        coordinator.archiveFiles();
        coordinator.mergeSegments();
        coordinator.ensureCapacity();
        coordinator.normalizeText();
    }

    private void configureAccelerometerScene() {
        RetryHandler handler = new RetryHandler();
        StreamCoordinator coordinator = new StreamCoordinator();
        handler.noOpCallback();
        coordinator.purgeArchive();
        handler.checkBudget();
        handler.expireWindow();
        handler.waitBackoff();
        coordinator.wakeWorkers();
        coordinator.pollSockets();
        coordinator.replayLog();
        coordinator.disarmTimer();
    }

    private void configureHumidityScene() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();
        dispatcher.idleHook();
        coordinator.purgeArchive();
        dispatcher.resumeTasks();
        dispatcher.waitIdle();
        dispatcher.syncClock();
        coordinator.releaseSlots();
        coordinator.validateSchema();
        coordinator.computeDigest();
        coordinator.mergeSegments();
    }

    /**
     * The worker's four steps all finish before the coordinator's decodeFrame, startWatchdog,
     * joinThreads and armTimer.
     */
    private void configureVibrationScene() {
        SyncWorker worker = new SyncWorker();
        StreamCoordinator coordinator = new StreamCoordinator();
        worker.idleWait();
        coordinator.purgeArchive();
        worker.reindexTable();
        worker.drainQueue();
        worker.flushBuckets();
        worker.rotateLogs();
        coordinator.decodeFrame();
        coordinator.startWatchdog();
        coordinator.joinThreads();
        coordinator.armTimer();
    }

    private void configureProximityScene() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();
        dispatcher.idleHook();
        coordinator.purgeArchive();
        dispatcher.flushTasks();
        dispatcher.drainQueues();
        dispatcher.compactStore();
        dispatcher.waitIdle();
        coordinator.ensureCapacity();
        coordinator.wakeWorkers();
        coordinator.pauseAll();
    }

    private void configureTemperatureScene() {
        NetworkProbe probe = new NetworkProbe();
        StreamCoordinator coordinator = new StreamCoordinator();
        probe.stopSampling();
        coordinator.purgeArchive();
        probe.rebuildGraph();
        probe.pollPeers();
        probe.rebalanceShards();
        probe.tuneGain();
        coordinator.prefetchPages();
        coordinator.dispatchEvents();
        coordinator.computeDigest();
    }

    /**
     * The chain's calls run from allocateBuffer to freeBuffer inside this one call, so no buffer
     * step is left pending when the routine returns.
     */
    private void configureLightSensorScene() {
        ChainTheta chain = new ChainTheta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.purgeArchive();
        chain.allocateBuffer();
        chain.fillBuffer();
        chain.compressBuffer();
        chain.writeBuffer();
        chain.freeBuffer();
        coordinator.validateSchema();
        coordinator.mergeSegments();
        coordinator.flushSession();
    }

    /**
     * registerListeners is followed by unregisterListeners and unbindHandlers within the same
     * call, before the coordinator steps run.
     */
    private void configureBarometerScene() {
        ChainSeven chain = new ChainSeven();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.purgeArchive();
        chain.bindHandlers();
        chain.registerListeners();
        chain.unregisterListeners();
        chain.unbindHandlers();
        coordinator.reserveSlots();
        coordinator.resumeAll();
        coordinator.flushSockets();
    }

    private void configureBatteryScene() {
        ChainTwo chain = new ChainTwo();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.purgeArchive();
        chain.warmCache();
        chain.touchCache();
        chain.evictCache();
        coordinator.closeChannel();
        coordinator.startWatchdog();
        coordinator.rebuildTree();
        coordinator.disarmTimer();
    }

    /**
     * The planner calls its own openChannel, and the coordinator then calls closeChannel on its
     * separate instance.
     */
    private void configureCompassScene() {
        TaskPlanner planner = new TaskPlanner();
        StreamCoordinator coordinator = new StreamCoordinator();
        planner.touchStamp();
        coordinator.purgeArchive();
        planner.pauseWorkers();
        planner.trimHistory();
        planner.stopHeartbeat();
        planner.openChannel();
        planner.renewLease();
        coordinator.closeChannel();
        coordinator.sanitizeInput();
        coordinator.snapshotState();
        coordinator.archiveFiles();
    }

    /**
     * dropIndex comes between lookupIndex and rebuildIndex, and verifyIndex is the chain's last
     * step before the coordinator's.
     */
    private void configureMagnetometerScene() {
        ChainEta chain = new ChainEta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.purgeArchive();
        chain.buildIndex();
        chain.refreshIndex();
        chain.lookupIndex();
        chain.dropIndex();
        chain.rebuildIndex();
        chain.verifyIndex();
        coordinator.dispatchEvents();
        coordinator.normalizeText();
        coordinator.snapshotState();
    }

    private void configureHeartRateScene() {
        NetworkProbe probe = new NetworkProbe();
        StreamCoordinator coordinator = new StreamCoordinator();
        probe.stopSampling();
        coordinator.purgeArchive();
        probe.sealBatch();
        probe.measureDrift();
        probe.primeFilters();
        probe.notifyPeers();
        probe.syncClock();
        coordinator.mergeSegments();
        coordinator.archiveFiles();
        coordinator.normalizeText();
        coordinator.openChannel();
    }

    /**
     * Uses ChainSix like the capture routine in AuxFileMediaActivity, but with a different step
     * list running from scanTable to publishSnapshot.
     */
    private void configureGpsScene() {
        ChainSix chain = new ChainSix();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.purgeArchive();
        chain.scanTable();
        chain.rankEntries();
        chain.applyDelta();
        chain.pruneEntries();
        chain.publishSnapshot();
        coordinator.reserveSlots();
        coordinator.wakeWorkers();
        coordinator.prefetchPages();
        coordinator.resumeAll();
    }

    /**
     * Runs last in onCreate; lockPartition, bindSocket and spinUp follow resumeTasks, and the
     * coordinator's closeChannel, releaseSlots and flushSession finish the routine.
     */
    private void configureMotionSensorScene() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();
        dispatcher.idleHook();
        coordinator.purgeArchive();
        dispatcher.drainQueues();
        dispatcher.syncClock();
        dispatcher.resumeTasks();
        dispatcher.lockPartition();
        dispatcher.bindSocket();
        dispatcher.spinUp();
        coordinator.closeChannel();
        coordinator.releaseSlots();
        coordinator.flushSession();
    }
    }
