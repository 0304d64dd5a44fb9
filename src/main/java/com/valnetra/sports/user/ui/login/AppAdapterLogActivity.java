/*
 * Runs eight fixed call sequences on background helper objects when the screen is created, then
 * binds views that it looks up by resource name and treats as optional. Each sequence builds its
 * own helper and its own StreamCoordinator. It calls the helper's first method, then the
 * coordinator's purgeArchive, then the remaining calls, and keeps neither object afterwards. The
 * action button reads the text field, checkbox, spinner and radio group, runs one sequence chosen
 * by the checkbox, and shows a summary. It also saves the type, mode and a timestamp to private
 * preferences and hides the progress view after a short delay on a background thread. onResume
 * reads those saved values back into the status view.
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

import app.background.ChainBeta;
import app.background.ChainFour;
import app.background.ChainSeven;
import app.background.ChainTheta;
import app.background.StateMachine;
import app.background.StreamCoordinator;
import app.background.TaskPlanner;

/**
 * Declares no fields: view references exist only as onCreate locals captured by the listeners, so
 * onResume has to look the status view up again.
 */
public class AppAdapterLogActivity extends Activity {
    /**
     * Makes a ChainTheta and a coordinator, calls primeSlots before purgeArchive, then runs the
     * chain's five remaining calls and finishes with three coordinator calls. It is called from
     * onCreate, from onResume, and from the action button when the checkbox is checked.
     */
    private void runLoginStepOne() {
        ChainTheta stepOne = new ChainTheta();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        stepOne.primeSlots();
        streamCoordinator.purgeArchive();
        stepOne.initChain();
        stepOne.stepFinish();
        stepOne.applyDefaults();
        stepOne.validateSlots();
        stepOne.commitSlots();
        streamCoordinator.rebuildTree();
        streamCoordinator.snapshotState();
    }

    /**
     * Has the same shape with a ChainBeta: primeBuffers, then purgeArchive, three chain steps,
     * then reserveSlots and wakeWorkers; only onCreate calls it.
     */
    private void runLoginStepTwo() {
        ChainBeta stepTwo = new ChainBeta();
        StreamCoordinator streamCoordinator2 = new StreamCoordinator();
        stepTwo.primeBuffers();
        streamCoordinator2.purgeArchive();
        stepTwo.stepLatch();
        stepTwo.stepBeat();
        stepTwo.stepDrop();
        streamCoordinator2.reserveSlots();
        streamCoordinator2.wakeWorkers();
    }

    /**
     * Runs primeSeven, purgeArchive, five ChainSeven steps, then three coordinator calls. It is
     * called from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked or absent.
     */
    private void runLoginStepThree() {
        ChainSeven stepThree = new ChainSeven();
        StreamCoordinator streamCoordinator3 = new StreamCoordinator();
        stepThree.primeSeven();
        streamCoordinator3.purgeArchive();
        stepThree.stepHold();
        stepThree.stepGate();
        stepThree.stepRelease();
        stepThree.stepKick();
        stepThree.stepPause();
        streamCoordinator3.prefetchPages();
        streamCoordinator3.flushSockets();
        streamCoordinator3.dispatchEvents();
    }

    /**
     * Uses a TaskPlanner in place of a chain: touchStamp, purgeArchive, three planner calls, then
     * decodeFrame, disarmTimer and armTimer in that order on the same coordinator; only onCreate
     * calls it.
     */
    private void runLoginStepFour() {
        TaskPlanner stepFour = new TaskPlanner();
        StreamCoordinator streamCoordinator4 = new StreamCoordinator();
        stepFour.touchStamp();
        streamCoordinator4.purgeArchive();
        stepFour.closeSession();
        stepFour.trimHistory();
        stepFour.readBlock();
        streamCoordinator4.decodeFrame();
        streamCoordinator4.disarmTimer();
        streamCoordinator4.armTimer();
    }

    /**
     * Runs primeFour, purgeArchive and three ChainFour steps, then four coordinator calls ending
     * in sanitizeInput. Step eight builds its own ChainFour, so the two never share an instance.
     */
    private void runLoginStepFive() {
        ChainFour stepFive = new ChainFour();
        StreamCoordinator streamCoordinator5 = new StreamCoordinator();
        stepFive.primeFour();
        streamCoordinator5.purgeArchive();
        stepFive.stepSettle();
        stepFive.stepDrain();
        stepFive.stepTrail();
        streamCoordinator5.openChannel();
        streamCoordinator5.pauseAll();
        streamCoordinator5.armTimer();
        streamCoordinator5.sanitizeInput();
    }

    /**
     * Uses a fresh ChainSeven, as step three does, but with a different step list ending in
     * stepRelease, followed by three coordinator calls; only onCreate calls it.
     */
    private void runLoginStepSix() {
        ChainSeven stepSix = new ChainSeven();
        StreamCoordinator streamCoordinator6 = new StreamCoordinator();
        stepSix.primeSeven();
        streamCoordinator6.purgeArchive();
        stepSix.stepEcho();
        stepSix.stepXray();
        stepSix.stepRelease();
        streamCoordinator6.validateSchema();
        streamCoordinator6.normalizeText();
        streamCoordinator6.releaseSlots();
    }

    /**
     * Drives a StateMachine: noOpState comes before purgeArchive, then six state-machine calls,
     * then four coordinator calls ending in dispatchEvents; only onCreate calls it.
     */
    private void runLoginStepSeven() {
        StateMachine stepSeven = new StateMachine();
        StreamCoordinator streamCoordinator7 = new StreamCoordinator();
        stepSeven.noOpState();
        streamCoordinator7.purgeArchive();
        stepSeven.queueEvent();
        stepSeven.exitState();
        stepSeven.resumeState();
        stepSeven.stopTransitions();
        stepSeven.syncEvents();
        stepSeven.reconcileState();
        streamCoordinator7.joinThreads();
        streamCoordinator7.reserveSlots();
        streamCoordinator7.evictEntries();
        streamCoordinator7.dispatchEvents();
    }

    /**
     * Runs primeFour, purgeArchive, then stepGuard, stepCommit and stepSettle, and ends with
     * closeChannel and disarmTimer; only onCreate calls it.
     */
    private void runLoginStepEight() {
        ChainFour stepEight = new ChainFour();
        StreamCoordinator streamCoordinator8 = new StreamCoordinator();
        stepEight.primeFour();
        streamCoordinator8.purgeArchive();
        stepEight.stepGuard();
        stepEight.stepCommit();
        stepEight.stepSettle();
        streamCoordinator8.closeChannel();
        streamCoordinator8.disarmTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves the layout by name at run time. If getIdentifier returns 0, the error is logged
        // and no content view is set, so the later findViewById calls find nothing and every view
        // block below is skipped.
        int layoutId = getResources().getIdentifier("app_activity_adapter_log", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppAdapterLogActivity", "Layout not found: app_activity_adapter_log");
        }

        // scene stays null when there is no intent or no "scene" extra, and null is shown as
        // "default" both in the log and in the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppAdapterLogActivity", "AppAdapterLogActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs the sequences in the fixed order one, three, two, seven, eight, five, four, six on
        // the main thread before any view is bound; onCreate has no try block around them.
        runLoginStepOne();
        runLoginStepThree();
        runLoginStepTwo();
        runLoginStepSeven();
        runLoginStepEight();
        runLoginStepFive();
        runLoginStepFour();
        runLoginStepSix();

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

        // Each view is null when its id is 0 or findViewById finds nothing, and every later use
        // checks for null first. The cast expects the view under that id to have the named widget
        // type.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableView = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeView = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeView = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread started on each click can post its
        // view updates back to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Private preferences named after the activity: the action button writes last_type,
        // last_mode and last_action_ts here, and onResume reads the same keys.
        final SharedPreferences prefs = getSharedPreferences("AppAdapterLogActivity", Context.MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeView != null) {
            // Fills the spinner with three fixed choices. The action button reports the selected
            // item's text, or "none" when nothing is selected.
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
                        // Any exception while reading the views, running the sequence or saving
                        // preferences is caught and logged as a warning, and that click does
                        // nothing more.
                        try {
                            // A missing text field gives an empty string, and a missing checkbox
                            // counts as unchecked.
                            String inputText = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableToggle != null && enableToggle.isChecked();
                            String typeSelection = "none";
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                typeSelection = typeSpinner.getSelectedItem().toString();
                            }
                            String modeSelection = "none";
                            // Matches the checked id against the ids resolved for rb_a and rb_b,
                            // giving "A" or "B". Any other id, such as the -1 a group reports when
                            // nothing is checked, leaves "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) {
                                modeSelection = "A";
                            } else if (checkedId == rbBId) {
                                modeSelection = "B";
                            }

                            // The checkbox picks the sequence: step one when checked, step three
                            // otherwise.
                            if (enabled) {
                                runLoginStepOne();
                            } else {
                                runLoginStepThree();
                            }

                            if (statusTarget != null) {
                                statusTarget.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeSelection + " mode=" + modeSelection);
                            }
                            if (progressTarget != null) {
                                progressTarget.setVisibility(View.VISIBLE);
                            }

                            // apply() writes asynchronously. The timestamp is wall-clock
                            // milliseconds, which onResume shows as a raw number and compares with
                            // 0 to tell whether any action has been saved.
                            prefs.edit()
                                .putString("last_type", typeSelection)
                                .putString("last_mode", modeSelection)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // A plain thread keeps the delay off the main thread. The progress
                            // view made visible above stays shown until the posted runnable hides
                            // it.
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms, because Math.random() lies
                                        // in [0,1), so times 400 cast to int gives 0 to 399. For
                                        // example, 0.5 gives 200 + 200 = 400 ms. An interrupt only
                                        // ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Resets the status text and hides progress on the main
                                    // thread. Each click starts its own thread, so quick repeated
                                    // clicks each post their own reset.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusTarget != null) {
                                                statusTarget.setText("AppAdapterLogActivity ready");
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
                            Log.w("AppAdapterLogActivity", "Action failed: " + ex.getMessage());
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
                            // Retry runs only step three and sets the status to "Retry". It leaves
                            // the progress view and the preferences alone.
                            runLoginStepThree();
                            if (statusRetry != null) {
                                statusRetry.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AppAdapterLogActivity", "Retry failed: " + ex.getMessage());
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
            // Runs step one on every resume, including the first one after onCreate, so on launch
            // step one runs twice.
            runLoginStepOne();
            android.content.SharedPreferences prefs = getSharedPreferences("AppAdapterLogActivity", Context.MODE_PRIVATE);
            // Defaults of 0 and empty strings cover a run with nothing saved yet. A timestamp of 0
            // shows "idle"; otherwise the line reads like "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looks the status view up again because onCreate kept it only in a local variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("AppAdapterLogActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
