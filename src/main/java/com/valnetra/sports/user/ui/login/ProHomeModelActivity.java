/*
 * Shows the home model screen, finding its layout and widgets by resource name at run time and
 * guarding each one against being absent. onCreate runs sixteen helper sequences in a fixed order
 * on the main thread, then binds an action button and a retry button to the widgets. Each click
 * saves type, mode and a timestamp to a preferences file named after the activity, and each
 * onResume reads those values back into the status line. Each sequence creates its own helper and
 * StreamCoordinator as locals, calls the helper once, then purgeArchive on the coordinator, then
 * the rest of its calls in written order.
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
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.background.ChainDelta;
import app.background.ChainEpsilon;
import app.background.ChainEta;
import app.background.ChainFive;
import app.background.ChainSix;
import app.background.ChainSeven;
import app.background.ChainThree;
import app.background.ChainTwo;
import app.background.EventQueue;
import app.background.ScheduleRunner;
import app.background.StateMachine;
import app.background.StreamCoordinator;
import app.background.WorkerPool;

/**
 * 首页模型页
 * scene: "default"
 */
public class ProHomeModelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent has no scene extra; the status and the log line below then use
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        // A 0 result means no layout of this name exists in the package; setContentView is then
        // skipped and only an error is logged.
        int layoutId = getResources().getIdentifier("pro_activity_home_model", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProHomeModelActivity", "Layout not found: pro_activity_home_model");
        }

        Log.d("ProHomeModelActivity", "ProHomeModelActivity created, scene=" + (scene != null ? scene : "default"));

        // None of these calls is wrapped in a try block, so an exception from any sequence
        // propagates out of onCreate and the views below are never wired.
        runModelInitialize();
        runDefaultModelSelect();
        runModelRefresh();
        runScoresRefresh();
        runRecordsReload();
        runModelCacheInit();
        runStatsUpdate();
        runNotificationSync();
        runModelLoad();
        runFeedFetch();
        runAnalyticsPing();
        runPreferencesLoad();
        runSettingsApply();
        runBannerUpdate();
        runTeamRosterUpdate();
        runOfflineSync();

        // These lookups run after the layout is set; a missing name gives 0, and every view fetch
        // below is skipped for a 0 id.
        int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each final local is captured by the listeners below; a null here makes every later use
        // of that view a no-op through its own null check.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // Background threads cannot touch views, so the delayed reset in the action handler goes
        // through this main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and keys that onResume reads, which is how the last action survives
        // leaving and returning to the screen.
        final SharedPreferences prefs = getSharedPreferences("ProHomeModelActivity", Context.MODE_PRIVATE);

        if (statusView != null) {
            // Only shown until onResume, which follows onCreate and overwrites the text with idle
            // or the saved action.
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // The three fixed labels are the only values the type string can take besides none.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionButtonId != 0) {
            View button = findViewById(actionButtonId);
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Values are read at click time, not at setup, so each click reflects
                            // the current state of the widgets.
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                ? typeSpinner.getSelectedItem().toString()
                                : "none";
                            String mode = "none";
                            // A missing group gives 0 and an unchecked group gives -1; with rb_b
                            // checked the mode becomes B.
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";
                            // Checked runs the model initialize sequence, the same one onResume
                            // runs; unchecked runs the default model select sequence, the same one
                            // the retry button runs.
                            if (enabled) {
                                runModelInitialize();
                            } else {
                                runDefaultModelSelect();
                            }
                            if (statusView != null) {
                                // For example input 42, box unchecked, gamma chosen and nothing
                                // checked gives "Action: 42 enable=false type=gamma mode=none".
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                // Made visible here and hidden again by the posted runnable after
                                // the random delay.
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() changes the in-memory values at once and persists them off
                            // the UI thread, so this does not block the click.
                            prefs.edit().putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Not tied to the activity lifecycle; the thread sleeps and then posts
                            // its reset even if further clicks have started their own threads.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // (int) truncates Math.random() * 400, which lies in [0,
                                        // 400), to 0..399, so the wait is 200 to 599 ms; an
                                        // interrupt just cuts it short.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The posted runnable sets the fixed ready text and hides
                                    // progress, replacing whatever action text the click showed.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ProHomeModelActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click steps, including one from the chosen
                            // sequence, stops the remaining steps and is only logged.
                            Log.w("ProHomeModelActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If this throws, the status text is not changed to Retry and the
                            // failure goes only to the log.
                            runDefaultModelSelect();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProHomeModelActivity", "Retry failed: " + e.getMessage());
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
            // Runs on each resume, so together with onCreate the model initialize sequence runs
            // twice when the screen first opens.
            runModelInitialize();
            SharedPreferences prefs = getSharedPreferences("ProHomeModelActivity", Context.MODE_PRIVATE);
            // The default 0 marks that no action was saved yet, which the status below shows as
            // idle.
            long last = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because the views resolved in onCreate were not kept in fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // After a click the text reads like "last=<millis> type=alpha mode=A", with the
                // raw millisecond timestamp.
                statusView.setText(last > 0L ? "last=" + last + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("ProHomeModelActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from every onResume and from the action button when the checkbox is
     * checked.
     */
    private void runModelInitialize() {
        ChainEta builder = new ChainEta();
        StreamCoordinator scheduler = new StreamCoordinator();
        builder.rise();
        scheduler.purgeArchive();
        builder.unpack();
        builder.sift();
        builder.kick();
        scheduler.openChannel();
        scheduler.mergeSegments();
    }

    /**
     * Called from onCreate, from the retry button and from the action button when the checkbox is
     * unchecked.
     */
    private void runDefaultModelSelect() {
        ChainFive coordinator = new ChainFive();
        StreamCoordinator scheduler = new StreamCoordinator();
        coordinator.latch();
        scheduler.purgeArchive();
        coordinator.mold();
        coordinator.flex();
        coordinator.blend();
        scheduler.dispatchEvents();
        scheduler.decodeFrame();
    }

    /**
     * This sequence and all the ones after it are called only from onCreate, once per activity
     * creation.
     */
    private void runModelRefresh() {
        ScheduleRunner worker = new ScheduleRunner();
        StreamCoordinator scheduler = new StreamCoordinator();
        worker.idleTick();
        scheduler.purgeArchive();
        worker.seedRandom();
        worker.scheduleTask();
        worker.clampRange();
        worker.compactLog();
        worker.pollEvents();
        scheduler.resumeAll();
        scheduler.wakeWorkers();
    }

    private void runScoresRefresh() {
        ChainSeven splitter = new ChainSeven();
        StreamCoordinator scheduler = new StreamCoordinator();
        splitter.prepare();
        scheduler.purgeArchive();
        splitter.validate();
        splitter.tick();
        splitter.warm();
        splitter.check();
        scheduler.replayLog();
        scheduler.ensureCapacity();
        scheduler.mergeSegments();
        scheduler.validateSchema();
    }

    private void runRecordsReload() {
        ChainEpsilon mixer = new ChainEpsilon();
        StreamCoordinator tracker = new StreamCoordinator();
        mixer.heat();
        tracker.purgeArchive();
        mixer.add();
        mixer.mix();
        mixer.lower();
        tracker.normalizeText();
        tracker.resumeAll();
        tracker.openChannel();
        tracker.reserveSlots();
    }

    /**
     * Starts with the same helper class and first call as runModelInitialize, but with new
     * instances, so it shares no objects with it.
     */
    private void runModelCacheInit() {
        ChainEta coordinator = new ChainEta();
        StreamCoordinator tracker = new StreamCoordinator();
        coordinator.rise();
        tracker.purgeArchive();
        coordinator.orbit();
        coordinator.vary();
        coordinator.erase();
        tracker.dispatchEvents();
        tracker.openChannel();
        tracker.flushSession();
        tracker.releaseSlots();
    }

    /**
     * Uses ChainSeven like runScoresRefresh and runBannerUpdate; each makes its own instance and
     * begins with prepare.
     */
    private void runStatsUpdate() {
        ChainSeven coordinator = new ChainSeven();
        StreamCoordinator tracker = new StreamCoordinator();
        coordinator.prepare();
        tracker.purgeArchive();
        coordinator.load();
        coordinator.finish();
        coordinator.apply();
        coordinator.sync();
        tracker.replayLog();
        tracker.openChannel();
        tracker.closeChannel();
    }

    private void runNotificationSync() {
        ChainThree coordinator = new ChainThree();
        StreamCoordinator tracker = new StreamCoordinator();
        coordinator.nap();
        tracker.purgeArchive();
        coordinator.mute();
        coordinator.bake();
        coordinator.ooze();
        coordinator.quiver();
        coordinator.cast();
        coordinator.ignite();
        tracker.encodeFrame();
        tracker.flushSockets();
        tracker.reserveSlots();
    }

    private void runModelLoad() {
        ChainEpsilon ingest = new ChainEpsilon();
        StreamCoordinator tracker = new StreamCoordinator();
        ingest.heat();
        tracker.purgeArchive();
        ingest.noise();
        ingest.lower();
        ingest.invert();
        ingest.twice();
        ingest.bend();
        tracker.validateSchema();
        tracker.prefetchPages();
    }

    private void runFeedFetch() {
        StateMachine worker = new StateMachine();
        StreamCoordinator scheduler = new StreamCoordinator();
        worker.noOpState();
        scheduler.purgeArchive();
        worker.enterSync();
        worker.handleEvent();
        worker.idleTick();
        scheduler.replayLog();
        scheduler.evictEntries();
        scheduler.snapshotState();
        scheduler.trimCache();
    }

    private void runAnalyticsPing() {
        WorkerPool processor = new WorkerPool();
        StreamCoordinator tracker = new StreamCoordinator();
        processor.noopFlush();
        tracker.purgeArchive();
        processor.refreshToken();
        processor.dispatchAlerts();
        processor.swapBuffers();
        processor.bindSocket();
        tracker.flushSession();
        tracker.joinThreads();
        tracker.openChannel();
        tracker.flushSockets();
    }

    private void runPreferencesLoad() {
        ChainSix score = new ChainSix();
        StreamCoordinator replay = new StreamCoordinator();
        score.setup();
        replay.purgeArchive();
        score.wire();
        score.join();
        score.lift();
        score.clear();
        score.jumpStart();
        score.hush();
        replay.snapshotState();
        replay.encodeFrame();
        replay.resumeAll();
        replay.migrateRows();
    }

    private void runSettingsApply() {
        EventQueue bridge = new EventQueue();
        StreamCoordinator mirror = new StreamCoordinator();
        bridge.initHook();
        mirror.purgeArchive();
        bridge.updateSequence();
        bridge.trimQueue();
        bridge.sendAcks();
        mirror.snapshotState();
        mirror.closeChannel();
        mirror.resumeAll();
    }

    private void runBannerUpdate() {
        ChainSeven ingest = new ChainSeven();
        StreamCoordinator replay = new StreamCoordinator();
        ingest.prepare();
        replay.purgeArchive();
        ingest.open();
        ingest.close();
        ingest.begin();
        ingest.check();
        replay.pauseAll();
        replay.validateSchema();
        replay.decodeFrame();
        replay.snapshotState();
    }

    private void runTeamRosterUpdate() {
        ChainDelta ingest = new ChainDelta();
        StreamCoordinator replay = new StreamCoordinator();
        ingest.mark();
        replay.purgeArchive();
        ingest.oil();
        ingest.plate();
        ingest.jolt();
        ingest.fold();
        replay.releaseSlots();
        replay.dispatchEvents();
        replay.ensureCapacity();
    }

    /**
     * Runs last in onCreate's startup order, after the other fifteen sequences have finished.
     */
    private void runOfflineSync() {
        ChainTwo ingest = new ChainTwo();
        StreamCoordinator mirror = new StreamCoordinator();
        ingest.nest();
        mirror.purgeArchive();
        ingest.gauge();
        ingest.knot();
        ingest.oar();
        mirror.pollSockets();
        mirror.mergeSegments();
        mirror.snapshotState();
    }

}
