/*
 * Shows the device authentication screen, finding its layout and widgets by resource name at run
 * time, so any of them may be absent. onCreate first runs eleven fixed helper sequences on the
 * main thread, then wires an action button and a retry button. onResume runs the registration
 * sequence again and shows the last saved action. The action handler writes last_type, last_mode
 * and last_action_ts to a private preferences file, and onResume reads the same keys back. Each
 * run method keeps its helper objects in locals only: a first call on its own helper, then
 * purgeArchive on a new StreamCoordinator, then the rest in order.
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
import app.background.ChainFour;
import app.background.ChainOne;
import app.background.ChainSeven;
import app.background.ChainSix;
import app.background.EventDispatcher;
import app.background.RetryHandler;
import app.background.ScheduleRunner2;
import app.background.StateMachine;
import app.background.StreamCoordinator;
import app.background.SyncWorker;

/**
 * 认证设备页
 * scene: "default"
 */
public class ProAuthDeviceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // scene stays null when the intent has no such extra, and each use below then shows
        // "default" instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        // getIdentifier returns 0 when this package has no layout of that name, which is what the
        // next line tests; a missing layout is only logged, and the null checks on each view below
        // let the screen keep running.
        int layoutId = getResources().getIdentifier("pro_activity_auth_device", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProAuthDeviceActivity", "Layout not found: pro_activity_auth_device");
        }

        Log.d("ProAuthDeviceActivity", "ProAuthDeviceActivity created, scene=" + (scene != null ? scene : "default"));

        // These sequences run synchronously before any view is looked up and sit outside any try
        // block, so an exception from one of them ends onCreate.
        runDeviceRegistration();
        runDeviceAuthCheck();
        runPermissionCheck();
        runNetworkProbe();
        runSessionRefresh();
        runProfileSync();
        runBiometricSetup();
        runAccountLink();
        runTokenValidation();
        runCredentialReset();
        runLogoutCleanup();

        // An id is 0 when its name is missing from the resources, and each lookup below is skipped
        // for a 0 id, leaving that view null.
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

        // If a found id names a view of a different widget class, these casts throw
        // ClassCastException here, outside any try block.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Private file named after the activity, shared with onResume through the keys last_type,
        // last_mode and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("ProAuthDeviceActivity", Context.MODE_PRIVATE);

        if (statusView != null) {
            // onResume runs after onCreate and replaces this text with either idle or the last
            // saved action, so the scene shows only briefly.
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // Fixed three-entry list; the entry selected at click time is saved as last_type.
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
                            // Each widget read has a fallback when its view is missing: empty
                            // input, enabled false, type none, mode none.
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                ? typeSpinner.getSelectedItem().toString()
                                : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither id and leaves mode as none.
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";
                            // The checkbox picks one sequence per click: checked runs
                            // registration; unchecked runs the auth check that the retry button
                            // also runs.
                            if (enabled) {
                                runDeviceRegistration();
                            } else {
                                runDeviceAuthCheck();
                            }
                            // For example input abc with the box checked, beta chosen and rb_a
                            // checked shows "Action: abc enable=true type=beta mode=A".
                            if (statusView != null) {
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume sees the new values without
                            // the click blocking.
                            prefs.edit().putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // A new thread starts on every click, so quick repeated clicks run
                            // overlapping delays, and each one resets the status and hides the
                            // progress view when it ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the product truncates
                                        // to 0..399 and the delay is 200 to 599 ms; an interrupt
                                        // only ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted to the main handler rather than done on this thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ProAuthDeviceActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from any step, including the chosen sequence, skips the
                            // rest of this click and is only logged as a warning.
                            Log.w("ProAuthDeviceActivity", "Action failed: " + e.getMessage());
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
                            // Runs before the status text is set, so if it throws, the previous
                            // status stays shown.
                            runDeviceAuthCheck();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProAuthDeviceActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows the first onCreate, so opening the screen runs the
            // registration sequence twice.
            runDeviceRegistration();
            SharedPreferences prefs = getSharedPreferences("ProAuthDeviceActivity", Context.MODE_PRIVATE);
            // With no saved action the timestamp reads as its default 0 and the status shows idle;
            // otherwise it reads like "last=<millis> type=beta mode=A".
            long last = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because the views found in onCreate were locals of that method.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(last > 0L ? "last=" + last + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("ProAuthDeviceActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from every onResume and from the action button when the checkbox is
     * checked.
     */
    private void runDeviceRegistration() {
        ScheduleRunner2 worker = new ScheduleRunner2();
        StreamCoordinator coordinator = new StreamCoordinator();
        worker.noOp();
        coordinator.purgeArchive();
        worker.logTransfer();
        worker.measureLatency();
        worker.validateInput();
        worker.initialize();
        coordinator.computeDigest();
        coordinator.sanitizeInput();
        coordinator.normalizeText();
        coordinator.flushSockets();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void runDeviceAuthCheck() {
        EventDispatcher config = new EventDispatcher();
        StreamCoordinator logger = new StreamCoordinator();
        config.noopReset();
        logger.purgeArchive();
        config.buildDigest();
        config.countRows();
        config.mapSectors();
        config.compactRuns();
        config.trimBuffers();
        config.fetchBatch();
        logger.decodeFrame();
        logger.encodeFrame();
        logger.reserveSlots();
        logger.pauseAll();
    }

    /**
     * Like the sequences after it, this runs only once per onCreate and from no other place.
     */
    private void runPermissionCheck() {
        StateMachine counter = new StateMachine();
        StreamCoordinator trace = new StreamCoordinator();
        counter.noOpState();
        trace.purgeArchive();
        counter.snapshotState();
        counter.arm();
        counter.stopTransitions();
        counter.gateTransition();
        counter.pollEvents();
        trace.pauseAll();
        trace.sanitizeInput();
    }

    private void runNetworkProbe() {
        ChainOne planner = new ChainOne();
        StreamCoordinator audit = new StreamCoordinator();
        planner.lift();
        audit.purgeArchive();
        planner.jog();
        planner.nudge();
        planner.hoist();
        planner.mend();
        planner.brace();
        planner.keep();
        audit.reserveSlots();
        audit.pollSockets();
    }

    private void runSessionRefresh() {
        ChainSeven router = new ChainSeven();
        StreamCoordinator monitor = new StreamCoordinator();
        router.prepare();
        monitor.purgeArchive();
        router.finish();
        router.commit();
        router.flush();
        monitor.closeChannel();
        monitor.pauseAll();
    }

    private void runProfileSync() {
        ChainSix score = new ChainSix();
        StreamCoordinator replay = new StreamCoordinator();
        score.setup();
        replay.purgeArchive();
        score.pump();
        score.relay();
        score.gather();
        score.unwind();
        score.emit();
        score.tally();
        replay.prefetchPages();
        replay.startWatchdog();
    }

    private void runBiometricSetup() {
        SyncWorker policy = new SyncWorker();
        StreamCoordinator health = new StreamCoordinator();
        policy.idleWait();
        health.purgeArchive();
        policy.primeCache();
        policy.commitBatch();
        policy.mapSegments();
        policy.drainQueue();
        policy.flushBuckets();
        policy.resolveHosts();
        health.pollSockets();
        health.migrateRows();
        health.prefetchPages();
        health.closeChannel();
    }

    private void runAccountLink() {
        RetryHandler balancer = new RetryHandler();
        StreamCoordinator router = new StreamCoordinator();
        balancer.noOpCallback();
        router.purgeArchive();
        balancer.checkBudget();
        balancer.recordLatency();
        balancer.tryAgain();
        balancer.armTimer();
        balancer.escalateFailure();
        balancer.waitBackoff();
        router.archiveFiles();
        router.stopWatchdog();
        router.ensureCapacity();
        router.prefetchPages();
    }

    private void runTokenValidation() {
        ChainFour combiner = new ChainFour();
        StreamCoordinator balancer = new StreamCoordinator();
        combiner.seed();
        balancer.purgeArchive();
        combiner.fill();
        combiner.drain();
        combiner.bind();
        combiner.poll();
        combiner.grow();
        combiner.bump();
        balancer.validateSchema();
        balancer.normalizeText();
        balancer.startWatchdog();
        balancer.rebuildTree();
    }

    private void runCredentialReset() {
        ChainSeven combiner = new ChainSeven();
        StreamCoordinator balancer = new StreamCoordinator();
        combiner.prepare();
        balancer.purgeArchive();
        combiner.rollback();
        combiner.reset();
        combiner.start();
        combiner.stop();
        combiner.release();
        balancer.joinThreads();
        balancer.decodeFrame();
    }

    /**
     * Runs last in onCreate's startup order, after the other ten sequences have finished.
     */
    private void runLogoutCleanup() {
        ChainDelta balancer = new ChainDelta();
        StreamCoordinator combiner = new StreamCoordinator();
        balancer.mark();
        combiner.purgeArchive();
        balancer.hold();
        balancer.rinse();
        balancer.jolt();
        balancer.wash();
        balancer.knead();
        balancer.lathe();
        combiner.pauseAll();
        combiner.rebuildTree();
        combiner.validateSchema();
        combiner.flushSockets();
    }

}
