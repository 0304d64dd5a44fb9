/*
 * Creates a screen that, on start, runs eleven fixed call sequences on background helpers in a set
 * order and then wires optional views found by resource name. Every sequence makes its own helper
 * plus a new StreamCoordinator. In each one, the helper's first call always comes before
 * purgeArchive, which is always the first coordinator call. The action button collects the form
 * state, runs sequence two or nine depending on the checkbox, and saves the type, mode and time to
 * private preferences. It then clears the busy state after a random delay. Retry runs sequence
 * nine, and onResume runs sequence two and shows the saved values.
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

import app.background.ChainOne;
import app.background.ChainSix;
import app.background.ChainThree;
import app.background.ChainTwo;
import app.background.NetworkProbe;
import app.background.RetryHandler;
import app.background.ScheduleRunner;
import app.background.StreamCoordinator;
import app.background.TaskPlanner;
import app.background.TimerWheel;
import app.background.WorkerPool;

/**
 * Holds no fields of its own; the listeners capture locals from onCreate, so each callback works
 * on the views found at creation time.
 */
public class AppComponentToolsActivity extends Activity {
    /**
     * Makes a ChainSix, calls primeSix, then purgeArchive, then five chain steps. It ends with
     * closeChannel immediately followed by openChannel, then stopWatchdog and resumeAll on the
     * same coordinator. It runs only from onCreate, as the ninth sequence.
     */
    private void runToolsStepOne() {
        ChainSix stepOne = new ChainSix();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        stepOne.primeSix();
        streamCoordinator.purgeArchive();
        stepOne.stepMeasure();
        stepOne.stepZone();
        stepOne.stepVent();
        stepOne.stepOpen();
        stepOne.stepAlpha();
        streamCoordinator.closeChannel();
        streamCoordinator.openChannel();
        streamCoordinator.stopWatchdog();
        streamCoordinator.resumeAll();
    }

    /**
     * Uses a RetryHandler: noOpCallback comes before purgeArchive, then rescheduleJob, markAttempt
     * and limitBurst, then dispatchEvents and reconcileLedger. It runs from onCreate (first), from
     * every onResume, and from the action button when the checkbox is checked.
     */
    private void runToolsStepTwo() {
        RetryHandler stepTwo = new RetryHandler();
        StreamCoordinator streamCoordinator2 = new StreamCoordinator();
        stepTwo.noOpCallback();
        streamCoordinator2.purgeArchive();
        stepTwo.rescheduleJob();
        stepTwo.markAttempt();
        stepTwo.limitBurst();
        streamCoordinator2.dispatchEvents();
        streamCoordinator2.reconcileLedger();
    }

    /**
     * Runs a ScheduleRunner through idleTick, purgeArchive and four more calls. It ends with
     * resumeAll, then releaseSlots followed by reserveSlots; only onCreate calls it.
     */
    private void runToolsStepThree() {
        ScheduleRunner stepThree = new ScheduleRunner();
        StreamCoordinator streamCoordinator3 = new StreamCoordinator();
        stepThree.idleTick();
        streamCoordinator3.purgeArchive();
        stepThree.emitMetrics();
        stepThree.pruneCache();
        stepThree.rotateKeys();
        stepThree.readIndex();
        streamCoordinator3.resumeAll();
        streamCoordinator3.releaseSlots();
        streamCoordinator3.reserveSlots();
    }

    /**
     * Drives a NetworkProbe: stopSampling, then purgeArchive, four probe calls, then startWatchdog
     * and migrateRows. It is the last sequence onCreate runs.
     */
    private void runToolsStepFour() {
        NetworkProbe stepFour = new NetworkProbe();
        StreamCoordinator streamCoordinator4 = new StreamCoordinator();
        stepFour.stopSampling();
        streamCoordinator4.purgeArchive();
        stepFour.prefetchIcons();
        stepFour.buildGraph();
        stepFour.sealBatch();
        stepFour.heartbeat();
        streamCoordinator4.startWatchdog();
        streamCoordinator4.migrateRows();
    }

    /**
     * Uses a WorkerPool: noopFlush, purgeArchive, four pool calls ending in lockShard, then
     * resumeAll, mergeSegments and reserveSlots; only onCreate calls it.
     */
    private void runToolsStepFive() {
        WorkerPool stepFive = new WorkerPool();
        StreamCoordinator streamCoordinator5 = new StreamCoordinator();
        stepFive.noopFlush();
        streamCoordinator5.purgeArchive();
        stepFive.ackMessage();
        stepFive.mapRegions();
        stepFive.balanceRegions();
        stepFive.lockShard();
        streamCoordinator5.resumeAll();
        streamCoordinator5.mergeSegments();
        streamCoordinator5.reserveSlots();
    }

    /**
     * Uses a second, separate ChainSix with primeSix and purgeArchive, then six steps different
     * from sequence one, then evictEntries and encodeFrame. No instance is shared with sequence
     * one.
     */
    private void runToolsStepSix() {
        ChainSix stepSix = new ChainSix();
        StreamCoordinator streamCoordinator6 = new StreamCoordinator();
        stepSix.primeSix();
        streamCoordinator6.purgeArchive();
        stepSix.stepUnit();
        stepSix.stepHeap();
        stepSix.stepJump();
        stepSix.stepIdle();
        stepSix.stepKey();
        stepSix.stepWeave();
        streamCoordinator6.evictEntries();
        streamCoordinator6.encodeFrame();
    }

    /**
     * Runs primeTwo, purgeArchive and four ChainTwo steps, then mergeSegments, validateSchema and
     * evictEntries; only onCreate calls it.
     */
    private void runToolsStepSeven() {
        ChainTwo stepSeven = new ChainTwo();
        StreamCoordinator streamCoordinator7 = new StreamCoordinator();
        stepSeven.primeTwo();
        streamCoordinator7.purgeArchive();
        stepSeven.stepQuad();
        stepSeven.stepEgg();
        stepSeven.stepFern();
        stepSeven.stepSap();
        streamCoordinator7.mergeSegments();
        streamCoordinator7.validateSchema();
        streamCoordinator7.evictEntries();
    }

    /**
     * Drives a TimerWheel: noopSettle, purgeArchive, six wheel calls from hydrateModels to
     * decayWeights, then joinThreads, wakeWorkers and reconcileLedger; only onCreate calls it.
     */
    private void runToolsStepEight() {
        TimerWheel stepEight = new TimerWheel();
        StreamCoordinator streamCoordinator8 = new StreamCoordinator();
        stepEight.noopSettle();
        streamCoordinator8.purgeArchive();
        stepEight.hydrateModels();
        stepEight.waitIdle();
        stepEight.prefetchRows();
        stepEight.sealSegments();
        stepEight.rebuildFilters();
        stepEight.decayWeights();
        streamCoordinator8.joinThreads();
        streamCoordinator8.wakeWorkers();
        streamCoordinator8.reconcileLedger();
    }

    /**
     * Uses a TaskPlanner: touchStamp, purgeArchive, then four planner calls ending in retryFailed,
     * then encodeFrame, wakeWorkers and evictEntries. It runs from onCreate, from the retry
     * button, and from the action button when the checkbox is unchecked or missing.
     */
    private void runToolsStepNine() {
        TaskPlanner stepNine = new TaskPlanner();
        StreamCoordinator streamCoordinator9 = new StreamCoordinator();
        stepNine.touchStamp();
        streamCoordinator9.purgeArchive();
        stepNine.renewLease();
        stepNine.trimHistory();
        stepNine.fetchMetadata();
        stepNine.retryFailed();
        streamCoordinator9.encodeFrame();
        streamCoordinator9.wakeWorkers();
        streamCoordinator9.evictEntries();
    }

    /**
     * Runs primeThree, purgeArchive and three ChainThree steps, then four coordinator calls ending
     * in migrateRows; only onCreate calls it.
     */
    private void runToolsStepTen() {
        ChainThree stepTen = new ChainThree();
        StreamCoordinator streamCoordinator10 = new StreamCoordinator();
        stepTen.primeThree();
        streamCoordinator10.purgeArchive();
        stepTen.stepOrbit();
        stepTen.stepAnchor();
        stepTen.stepPulse();
        streamCoordinator10.resumeAll();
        streamCoordinator10.reconcileLedger();
        streamCoordinator10.disarmTimer();
        streamCoordinator10.migrateRows();
    }

    /**
     * Runs primeOne, purgeArchive and four ChainOne steps, then resumeAll and wakeWorkers; only
     * onCreate calls it, as the third sequence.
     */
    private void runToolsStepEleven() {
        ChainOne stepEleven = new ChainOne();
        StreamCoordinator streamCoordinator11 = new StreamCoordinator();
        stepEleven.primeOne();
        streamCoordinator11.purgeArchive();
        stepEleven.stepAlpha();
        stepEleven.stepKilo();
        stepEleven.stepBravo();
        stepEleven.stepPapa();
        streamCoordinator11.resumeAll();
        streamCoordinator11.wakeWorkers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks the layout up by name. When it is missing (id 0), the error is logged and the
        // activity carries on without a content view, so the view lookups below return nothing and
        // each block is skipped.
        int layoutId = getResources().getIdentifier("app_activity_component_tools", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppComponentToolsActivity", "Layout not found: app_activity_component_tools");
        }

        // The scene extra is optional; with no intent or no extra it stays null and is displayed
        // as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppComponentToolsActivity", "AppComponentToolsActivity created, scene=" + (scene != null ? scene : "default"));

        // Calls the eleven sequences in the fixed order two, nine, eleven, three, six, five,
        // eight, seven, one, ten, four, all on the main thread and before any view is set up.
        // There is no try block here, unlike the click handlers.
        runToolsStepTwo();
        runToolsStepNine();
        runToolsStepEleven();
        runToolsStepThree();
        runToolsStepSix();
        runToolsStepFive();
        runToolsStepEight();
        runToolsStepSeven();
        runToolsStepOne();
        runToolsStepTen();
        runToolsStepFour();

        // View ids are resolved by name; a missing id yields 0 and the view is skipped.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when the id was not resolved or no such view exists, and all
        // later code checks for null. The cast assumes the widget under that id has the stated
        // class.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableView = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeView = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeView = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Posting through this main-looper handler is how the worker thread in the click handler
        // gets its view changes onto the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Uses the same three keys that onResume reads back. The file name matches the activity,
        // so each screen keeps its own values.
        final SharedPreferences prefs = getSharedPreferences("AppComponentToolsActivity", Context.MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        // Gives the spinner three fixed string choices. With no selection, the click handler falls
        // back to "none".
        if (typeView != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[] { "alpha", "beta", "gamma" }
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeView.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final EditText inputField = inputView;
                final CheckBox enableToggle = enableView;
                final Spinner typeSpinner = typeView;
                final RadioGroup modeGroup = modeView;
                final TextView statusTarget = statusView;
                final View progressTarget = progressView;

                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wraps the whole click, so a failure in any step below is logged as a
                        // warning and the rest of that click is skipped.
                        try {
                            // Absent widgets give neutral values: an empty text and an unchecked
                            // toggle.
                            String inputText = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableToggle != null && enableToggle.isChecked();
                            String typeSelection = "none";
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                typeSelection = typeSpinner.getSelectedItem().toString();
                            }
                            String modeSelection = "none";
                            // With no radio group the id is 0, and with none checked it is -1.
                            // Only ids equal to those resolved for rb_a or rb_b change the mode
                            // from "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) {
                                modeSelection = "A";
                            } else if (checkedId == rbBId) {
                                modeSelection = "B";
                            }

                            // The checked state decides the sequence: two when checked, nine when
                            // not.
                            if (enabled) {
                                runToolsStepTwo();
                            } else {
                                runToolsStepNine();
                            }

                            if (statusTarget != null) {
                                statusTarget.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeSelection + " mode=" + modeSelection);
                            }
                            if (progressTarget != null) {
                                progressTarget.setVisibility(View.VISIBLE);
                            }

                            // Records the selections and the click time in milliseconds with an
                            // asynchronous apply(). onResume treats a stored time above 0 as proof
                            // that a click has happened.
                            prefs.edit()
                                .putString("last_type", typeSelection)
                                .putString("last_mode", modeSelection)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Each click starts a new thread that waits, then posts the reset.
                            // Meanwhile the status shows the action summary and the progress view
                            // is visible.
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 + (0..399) ms, so between 200 and 599 ms. For
                                        // instance, Math.random() = 0.25 gives 200 + 100 = 300 ms.
                                        // If interrupted, it stops waiting and posts at once.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Back on the main thread, it replaces the action summary with
                                    // the ready text and hides the progress view.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusTarget != null) {
                                                statusTarget.setText("AppComponentToolsActivity ready");
                                            }
                                            if (progressTarget != null) {
                                                progressTarget.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });
                            t.start();
                        } catch (Exception ex) {
                            Log.w("AppComponentToolsActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView statusRetry = statusView;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs only sequence nine, then marks the status "Retry"; preferences
                            // and progress are untouched.
                            runToolsStepNine();
                            if (statusRetry != null) {
                                statusRetry.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AppComponentToolsActivity", "Retry failed: " + ex.getMessage());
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
            // Runs sequence two on every resume, so on first launch it runs twice: first in
            // onCreate, then here.
            runToolsStepTwo();
            android.content.SharedPreferences prefs = getSharedPreferences("AppComponentToolsActivity", Context.MODE_PRIVATE);
            // Missing keys read as 0 and empty strings. For example, a saved time of 0 displays
            // "idle", while a saved click shows "last=<millis> type=gamma mode=B".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Repeats the name lookup for the status view, since no field keeps it from onCreate.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("AppComponentToolsActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
