/*
 * Builds a screen whose layout and widgets are all looked up by name at run time, so any of them
 * may be absent and every use of them is null-checked. onCreate runs fourteen configure...Scene
 * routines in a fixed order, then wires an action button and a retry button. onResume reruns the
 * picker routine and shows the last saved action. The action click reads the input widgets, saves
 * type, mode and a timestamp to a private preference file, and shows the loading view; a
 * background thread then hides it again on the main looper after a random delay. Each configure
 * routine builds its own new helper and StreamCoordinator, so no helper instance outlives the
 * call.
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

import app.background.ChainGamma;
import app.background.ChainFour;
import app.background.ChainSix;
import app.background.ChainThree;
import app.background.DataSyncer;
import app.background.EventQueue;
import app.background.ScheduleRunner;
import app.background.ScheduleRunner2;
import app.background.StreamCoordinator;
import app.background.TaskDispatcher;
import app.background.TaskPlanner;
import app.background.TaskQueue;
import app.background.TimerWheel;

public class AuxFileMediaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in the package; the activity
        // then logs an error and carries on without a content view instead of throwing.
        int layoutId = getResources().getIdentifier("aux_activity_file_media", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxFileMediaActivity", "Layout not found: " + "aux_activity_file_media");
        }
        String scene = null;
        // The optional "scene" extra only feeds the log line and the initial status text; it does
        // not change which configure routines run.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AuxFileMediaActivity", "AuxFileMediaActivity created, scene=" + (scene != null ? scene : "default"));
        // All fourteen routines run synchronously on the main thread in this order, before any
        // view lookup; none of them is wrapped in a try, so an exception from one aborts the rest
        // of onCreate.
        configurePickerScene();
        configurePlaybackScene();
        configureGalleryScene();
        configureTranscodeScene();
        configureCaptureScene();
        configureStreamScene();
        configureLinkScene();
        configureUploadScene();
        configureExportScene();
        configureFilterScene();
        configureScanScene();
        configureTrimScene();
        configureShareScene();
        configureMetadataScene();
        // Each id is 0 when no resource of that name exists. rbAId and rbBId are never passed to
        // findViewById; they are only compared with the radio group's checked id in the click
        // handler.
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

        // A view is null when its id is 0 or findViewById finds nothing. The casts assume the
        // named view has the matching widget type; otherwise a ClassCastException is thrown here,
        // outside any try.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View loadingView = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started on each click can hand its UI
        // update back to the thread that owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // onResume reads the same file name and keys, so what a click writes here is what the next
        // resume displays.
        final SharedPreferences prefs = getSharedPreferences("AuxFileMediaActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume always runs right after onCreate, so this scene text is replaced almost at
            // once by the resume status.
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The spinner always gets the same three fixed choices; the selected string is saved
            // as last_type.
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
                            // Example: input "abc", box unchecked, spinner on "beta", radio B
                            // checked gives the status "Action: abc enable=false type=beta
                            // mode=B".
                            String inputText = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and a
                            // missing group yields 0; either value falls through to mode "none"
                            // unless it equals one of the two resolved ids.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox chooses which routine reruns: picker when checked,
                            // playback otherwise.
                            if (enabled) {
                                configurePickerScene();
                            } else {
                                configurePlaybackScene();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
                            // apply() queues the write without blocking; last_action_ts is
                            // wall-clock milliseconds, and onResume treats any value above 0 as a
                            // recorded action.
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The worker holds no reference to the activity's lifecycle; it only
                            // sleeps and then posts the reset, so several quick clicks start
                            // several independent threads.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast part is 0..399
                                        // and the pause is 200..599 ms; for example, 0.5 gives 200
                                        // + 200 = 400 ms.
                                        Thread.sleep(200 + (int)(400 * Math.random()));
                                    } catch (InterruptedException ignored) {}
                                    // Posting through the main-looper handler is required because
                                    // the status and loading views may only be changed on the UI
                                    // thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("AuxFileMediaActivity ready");
                                            }
                                            if (loadingView != null) loadingView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ignored) {
                            // Any exception from reading widgets, the configure routine, or the
                            // preference edit is logged with its message only, and the rest of the
                            // click is skipped.
                            Log.w("AuxFileMediaActivity", "Action failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only the playback routine and sets "Retry"; it saves nothing and leaves the
        // loading view as it is.
        if (btnRetryId != 0) {
            final View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            configurePlaybackScene();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ignored) {
                            Log.w("AuxFileMediaActivity", "Retry failed: " + ignored.getMessage());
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
            // The picker routine runs on every resume, so on first launch it runs twice: once in
            // onCreate's sequence and once here.
            configurePickerScene();
            SharedPreferences prefs = getSharedPreferences("AuxFileMediaActivity", MODE_PRIVATE);
            // A default of 0 means no click has ever been saved, which shows "idle"; otherwise the
            // status reads like "last=<millis> type=alpha mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in local variables,
            // not in fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ignored) {
            Log.w("AuxFileMediaActivity", "onResume action failed: " + ignored.getMessage());
        }
    }

    /**
     * Every routine in this class follows one shape: create a helper and a coordinator, make one
     * opening call on the helper, call purgeArchive, run the helper's steps, then the
     * coordinator's steps. This one also reruns from a checked-box click and from onResume.
     */
    private void configurePickerScene() {
        ChainFour chain = new ChainFour();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.purgeArchive();
        chain.collectItems();
        chain.sortItems();
        chain.filterItems();
        chain.mapItems();
        chain.reduceItems();
        chain.emitResult();
        coordinator.reserveSlots();
        coordinator.disarmTimer();
        coordinator.dispatchEvents();
        coordinator.normalizeText();
    }

    /**
     * Also rerun by an unchecked-box click and by the retry button, so its call sequence must stay
     * repeatable.
     */
    private void configurePlaybackScene() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();
        dispatcher.idleHook();
        coordinator.purgeArchive();
        dispatcher.dropOldest();
        dispatcher.dispatchTask();
        dispatcher.drainQueues();
        dispatcher.flushTasks();
        dispatcher.archiveRecords();
        dispatcher.resumeTasks();
        coordinator.openChannel();
        coordinator.sanitizeInput();
    }

    private void configureGalleryScene() {
        ChainThree chain = new ChainThree();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.purgeArchive();
        chain.readHeader();
        chain.parseBody();
        chain.checkBounds();
        chain.writeResult();
        coordinator.openChannel();
        coordinator.computeDigest();
        coordinator.rebuildTree();
    }

    /**
     * The planner's steps run from validateHeader to traceEvent before the coordinator's
     * ensureCapacity and pauseAll.
     */
    private void configureTranscodeScene() {
        TaskPlanner planner = new TaskPlanner();
        StreamCoordinator coordinator = new StreamCoordinator();
        planner.touchStamp();
        coordinator.purgeArchive();
        planner.validateHeader();
        planner.commitRecords();
        planner.archiveLog();
        planner.traceEvent();
        coordinator.ensureCapacity();
        coordinator.pauseAll();
    }

    private void configureCaptureScene() {
        ChainSix chain = new ChainSix();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.purgeArchive();
        chain.loadState();
        chain.applyDelta();
        chain.commitState();
        chain.releaseLocks();
        coordinator.rebuildTree();
        coordinator.openChannel();
        coordinator.joinThreads();
        coordinator.sanitizeInput();
    }

    /**
     * Here the coordinator's closing steps start with disarmTimer and end with releaseSlots, after
     * all of the wheel's calls.
     */
    private void configureStreamScene() {
        TimerWheel wheel = new TimerWheel();
        StreamCoordinator coordinator = new StreamCoordinator();
        wheel.noopSettle();
        coordinator.purgeArchive();
        wheel.unlockRegions();
        wheel.quiesceNodes();
        wheel.clampBudget();
        wheel.waitIdle();
        wheel.resolvePaths();
        coordinator.disarmTimer();
        coordinator.validateSchema();
        coordinator.wakeWorkers();
        coordinator.releaseSlots();
    }

    private void configureLinkScene() {
        TaskQueue queue = new TaskQueue();
        StreamCoordinator coordinator = new StreamCoordinator();
        queue.reset();
        coordinator.purgeArchive();
        queue.elevatePriority();
        queue.flushBuffers();
        queue.replayLog();
        queue.syncClock();
        coordinator.flushSession();
        coordinator.decodeFrame();
    }

    private void configureUploadScene() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();
        dispatcher.idleHook();
        coordinator.purgeArchive();
        dispatcher.compactStore();
        dispatcher.dispatchTask();
        dispatcher.selectNode();
        dispatcher.sendHeartbeat();
        coordinator.normalizeText();
        coordinator.computeDigest();
    }

    private void configureExportScene() {
        DataSyncer syncer = new DataSyncer();
        StreamCoordinator coordinator = new StreamCoordinator();
        syncer.emptyHook();
        coordinator.purgeArchive();
        syncer.lockBatch();
        syncer.pullRecords();
        syncer.openCursor();
        syncer.trackProgress();
        coordinator.migrateRows();
        coordinator.pauseAll();
        coordinator.flushSession();
    }

    /**
     * abortRun is called after snapshotView and before traceEvent, and the routine still goes on
     * to all four coordinator steps afterwards.
     */
    private void configureFilterScene() {
        TaskPlanner planner = new TaskPlanner();
        StreamCoordinator coordinator = new StreamCoordinator();
        planner.touchStamp();
        coordinator.purgeArchive();
        planner.resetCounters();
        planner.syncReplicas();
        planner.lockRegion();
        planner.snapshotView();
        planner.abortRun();
        planner.traceEvent();
        coordinator.pollSockets();
        coordinator.validateSchema();
        coordinator.openChannel();
        coordinator.rebuildTree();
    }

    private void configureScanScene() {
        ChainGamma chain = new ChainGamma();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.prepare();
        coordinator.purgeArchive();
        chain.openSource();
        chain.readChunk();
        chain.verifyChunk();
        chain.storeChunk();
        chain.closeSource();
        chain.reportStats();
        coordinator.startWatchdog();
        coordinator.evictEntries();
        coordinator.reserveSlots();
    }

    /**
     * The coordinator calls closeChannel immediately before openChannel, so the routine ends with
     * a channel opened after a close.
     */
    private void configureTrimScene() {
        ScheduleRunner runner = new ScheduleRunner();
        StreamCoordinator coordinator = new StreamCoordinator();
        runner.idleTick();
        coordinator.purgeArchive();
        runner.readIndex();
        runner.syncBuffers();
        runner.closeStream();
        runner.sortEntries();
        coordinator.pauseAll();
        coordinator.closeChannel();
        coordinator.openChannel();
    }

    private void configureShareScene() {
        ScheduleRunner2 runner = new ScheduleRunner2();
        StreamCoordinator coordinator = new StreamCoordinator();
        runner.noOp();
        coordinator.purgeArchive();
        runner.loadSettings();
        runner.publishUpdates();
        runner.applyPatch();
        runner.flushQueue();
        runner.resetState();
        runner.mergeBuffers();
        coordinator.openChannel();
        coordinator.archiveFiles();
    }

    /**
     * Runs last in onCreate's sequence; the queue's drain and purge calls all come before the
     * coordinator's steps.
     */
    private void configureMetadataScene() {
        EventQueue queue = new EventQueue();
        StreamCoordinator coordinator = new StreamCoordinator();
        queue.initHook();
        coordinator.purgeArchive();
        queue.drainPending();
        queue.purgeExpired();
        queue.drainOverflow();
        queue.coalesceEvents();
        coordinator.mergeSegments();
        coordinator.joinThreads();
        coordinator.archiveFiles();
        coordinator.validateSchema();
    }
    }
