/*
 * A second splash screen activity with the same structure as the chart splash. It runs twelve
 * private helpers in a fixed order during onCreate, each pairing a new object from app.background
 * with a new StreamCoordinator. It then null-checks and wires optional views found by resource
 * name. The action button runs the enabled or disabled setup depending on the checkbox, records
 * type, mode and time in its own preferences file, and shows progress until a worker thread posts
 * back to the main thread. onResume runs the enabled setup again and displays what the last press
 * saved.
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

import app.background.ChainFour;
import app.background.ChainSeven;
import app.background.DataSyncer;
import app.background.JobRunner;
import app.background.NetworkProbe;
import app.background.RetryHandler;
import app.background.ScheduleRunner;
import app.background.StreamCoordinator;
import app.background.TaskPlanner;
import app.background.TaskQueue;
import app.background.TimerWheel;

/**
 * Holds no fields; the only state that outlives a call is the preferences file written by the
 * action button and read in onResume.
 */
public class ModConfigSplashActivity extends Activity {

    /**
     * Tenth of the twelve helpers onCreate runs. As in every helper of this class, purgeArchive is
     * the second call, after one call on the TimerWheel.
     */
    private void runInitialSetup() {
        TimerWheel timerWheel = new TimerWheel();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        timerWheel.noopSettle();

        streamCoordinator.purgeArchive();

        timerWheel.tickScheduler();

        timerWheel.waitIdle();

        timerWheel.checkInvariants();

        streamCoordinator.joinThreads();

        streamCoordinator.closeChannel();

        streamCoordinator.validateSchema();
    }


    /**
     * Runs first in onCreate, again from each onResume, and on action presses with the checkbox
     * ticked. Each run creates a new TaskQueue and StreamCoordinator.
     */
    private void runEnabledSetup() {
        TaskQueue taskQueue = new TaskQueue();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        taskQueue.reset();

        streamCoordinator.purgeArchive();

        taskQueue.replayLog();

        taskQueue.resolveConflicts();

        taskQueue.openStream();

        taskQueue.warmUp();

        streamCoordinator.pollSockets();

        streamCoordinator.computeDigest();

        streamCoordinator.startWatchdog();
    }


    /**
     * Seventh in onCreate. Six TaskPlanner calls finish with openChannel before the four
     * StreamCoordinator calls that follow purgeArchive.
     */
    private void runPrimaryFlow() {
        TaskPlanner taskPlanner = new TaskPlanner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        taskPlanner.touchStamp();

        streamCoordinator.purgeArchive();

        taskPlanner.writeJournal();

        taskPlanner.mergeSegments();

        taskPlanner.syncReplicas();

        taskPlanner.closeSession();

        taskPlanner.drainBuffer();

        taskPlanner.openChannel();

        streamCoordinator.archiveFiles();

        streamCoordinator.pauseAll();

        streamCoordinator.mergeSegments();

        streamCoordinator.computeDigest();
    }


    /**
     * Last helper in onCreate. It starts with idleTick like runConfigRefresh, but the two build
     * separate ScheduleRunner instances.
     */
    private void runSecondaryFlow() {
        ScheduleRunner scheduleRunner = new ScheduleRunner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        scheduleRunner.idleTick();

        streamCoordinator.purgeArchive();

        scheduleRunner.handleTimeout();

        scheduleRunner.parseHeader();

        scheduleRunner.emitMetrics();

        scheduleRunner.flushLogs();

        scheduleRunner.spawnWorkers();

        scheduleRunner.lockResources();

        streamCoordinator.releaseSlots();

        streamCoordinator.wakeWorkers();
    }


    /**
     * Eighth in onCreate. Three RetryHandler calls follow purgeArchive before the three trailing
     * StreamCoordinator calls.
     */
    private void runTertiaryFlow() {
        RetryHandler retryHandler = new RetryHandler();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        retryHandler.noOpCallback();

        streamCoordinator.purgeArchive();

        retryHandler.rollbackAttempt();

        retryHandler.waitBackoff();

        retryHandler.prepareAttempt();

        streamCoordinator.joinThreads();

        streamCoordinator.validateSchema();

        streamCoordinator.startWatchdog();
    }


    /**
     * Ninth in onCreate; its ChainSeven calls end with checkpointLog before mergeSegments and
     * openChannel on the new StreamCoordinator.
     */
    private void runConfigUpdate() {
        ChainSeven chainSeven = new ChainSeven();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        chainSeven.reseedHeap();

        streamCoordinator.purgeArchive();

        chainSeven.sortSegments();

        chainSeven.prefetchBlocks();

        chainSeven.checkpointLog();

        streamCoordinator.mergeSegments();

        streamCoordinator.openChannel();
    }


    private void runConfigRefresh() {
        ScheduleRunner scheduleRunner = new ScheduleRunner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        scheduleRunner.idleTick();

        streamCoordinator.purgeArchive();

        scheduleRunner.compactLog();

        scheduleRunner.syncBuffers();

        scheduleRunner.warmUp();

        streamCoordinator.flushSession();

        streamCoordinator.migrateRows();

        streamCoordinator.resumeAll();
    }


    /**
     * Eleventh in onCreate. It opens with markDirty like runConfigStart, on its own JobRunner, so
     * neither helper sees the other's instance.
     */
    private void runConfigLoad() {
        JobRunner jobRunner = new JobRunner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        jobRunner.markDirty();

        streamCoordinator.purgeArchive();

        jobRunner.applyDelta();

        jobRunner.hashKey();

        jobRunner.reserveSlot();

        streamCoordinator.closeChannel();

        streamCoordinator.flushSession();

        streamCoordinator.rebuildTree();

        streamCoordinator.snapshotState();
    }


    /**
     * Fourth in onCreate; all four calls after scanDevices go through the same NetworkProbe
     * instance before the StreamCoordinator calls begin.
     */
    private void runConfigSync() {
        NetworkProbe networkProbe = new NetworkProbe();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        networkProbe.stopSampling();

        streamCoordinator.purgeArchive();

        networkProbe.scanDevices();

        networkProbe.calibrateSensors();

        networkProbe.dispatchAlerts();

        networkProbe.prefetchIcons();

        streamCoordinator.evictEntries();

        streamCoordinator.pollSockets();

        streamCoordinator.closeChannel();

        streamCoordinator.pauseAll();
    }


    /**
     * Sixth in onCreate. Four DataSyncer calls, starting with pushRecords, sit between
     * purgeArchive and the two closing StreamCoordinator calls.
     */
    private void runConfigReset() {
        DataSyncer dataSyncer = new DataSyncer();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        dataSyncer.emptyHook();

        streamCoordinator.purgeArchive();

        dataSyncer.pushRecords();

        dataSyncer.resetCursor();

        dataSyncer.refreshWindow();

        dataSyncer.writeSnapshot();

        streamCoordinator.closeChannel();

        streamCoordinator.normalizeText();
    }


    /**
     * Opens with the same alignStripes, purgeArchive and bumpEpoch calls as runSecondaryFlow in
     * the chart splash, then diverges. It is called from onCreate, from unticked or checkbox-less
     * action presses, and from retry.
     */
    private void runDisabledSetup() {
        ChainFour chainFour = new ChainFour();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        chainFour.alignStripes();

        streamCoordinator.purgeArchive();

        chainFour.bumpEpoch();

        chainFour.mergeStripes();

        chainFour.sealLedger();

        chainFour.settleStripes();

        streamCoordinator.armTimer();

        streamCoordinator.wakeWorkers();

        streamCoordinator.stopWatchdog();
    }


    /**
     * Third in onCreate, right after the enabled and disabled setups.
     */
    private void runConfigStart() {
        JobRunner jobRunner = new JobRunner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();

        jobRunner.markDirty();

        streamCoordinator.purgeArchive();

        jobRunner.mergeBuckets();

        jobRunner.flushPending();

        jobRunner.pruneBranches();

        jobRunner.expandPool();

        jobRunner.idleWait();

        streamCoordinator.mergeSegments();

        streamCoordinator.snapshotState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero result means no layout of that name exists; the error is logged and onCreate
        // continues without setting a content view.
        int layoutId = getResources().getIdentifier("mod_activity_config_splash", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModConfigSplashActivity", "Layout not found: mod_activity_config_splash");
        }

        // Falls back to "default" when there is no intent or no scene extra.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModConfigSplashActivity", "ModConfigSplashActivity created, scene=" + (scene != null ? scene : "default"));

        // All twelve helpers run synchronously on the main thread, so the first frame waits until
        // each of them has returned.
        runEnabledSetup();

        runDisabledSetup();

        runConfigStart();

        runConfigSync();

        runConfigRefresh();

        runConfigReset();

        runPrimaryFlow();

        runTertiaryFlow();

        runConfigUpdate();

        runInitialSetup();

        runConfigLoad();

        runSecondaryFlow();

        // Views are looked up by name; any of them may be missing from the layout
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        // Used only for comparison with the group's checked id, never to find views.
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference stays null when its id resolved to 0; all later uses test for null first.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Lets the worker thread started by a press post its view changes back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Separate file from the chart splash's preferences, so each activity shows only its own
        // last action.
        final SharedPreferences prefs = getSharedPreferences("ModConfigSplashActivity", MODE_PRIVATE);

        if (status != null) {
            // Replaced by onResume, which runs right after onCreate.
            status.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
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
                        // Covers the helpers, the view updates and the preference write; the
                        // worker thread and its posted runnable are outside this try.
                        try {
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A missing group yields 0, not the -1 an unchecked group reports. The
                            // mode stays "none" only while neither rbAId nor rbBId is also 0.
                            int rgSelected = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (rgSelected == rbAId) {
                                mode = "A";
                            } else if (rgSelected == rbBId) {
                                mode = "B";
                            }

                            // The checkbox state picks the setup; a missing checkbox runs the
                            // disabled one.
                            if (enabled) {
                                runEnabledSetup();
                            } else {
                                runDisabledSetup();
                            }

                            if (status != null) {
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // Saved in milliseconds, which onResume compares with 0 to tell a
                            // saved press from none. apply() makes the values readable at once.
                            final long ts = System.currentTimeMillis();
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", ts)
                                    .apply();

                            // Each press starts its own thread; overlapping presses each reset the
                            // status when they finish.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 + 0 to 399 ms; a random value of 0.25 gives
                                        // 200 + 100 = 300 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Posts to the main thread because views must not be touched
                                    // from the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("ModConfigSplashActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ModConfigSplashActivity", "Action failed: " + e.getMessage());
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
                            // Always the disabled setup, with no preference write, so the saved
                            // last action is left unchanged.
                            runDisabledSetup();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModConfigSplashActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Called after onCreate and whenever the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            runEnabledSetup();
            SharedPreferences prefs = getSharedPreferences("ModConfigSplashActivity", MODE_PRIVATE);
            // 0 is the default when nothing was saved, which the status text below shows as
            // "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                // Example: type "gamma" and mode "B" saved at 5000 ms show "last=5000 type=gamma
                // mode=B".
                status.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // A failure in runEnabledSetup also skips the status update, since both share this
            // try.
            Log.w("ModConfigSplashActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
