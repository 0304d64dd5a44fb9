/*
 * Screen that finds its layout and widgets by name at runtime and runs nine private helpers in a
 * fixed order during creation. Each helper makes new app.background objects and calls their
 * methods in a set sequence. An action click chooses helper Two or Four from the checkbox, shows a
 * summary of the widgets, and saves type, mode and time in private SharedPreferences. It then lets
 * a short-lived thread restore a "ready" status through a main-thread Handler. onResume reruns
 * helper Two and rebuilds the status line from the saved values, so the preferences file is the
 * only state carried between callbacks.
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
import app.background.ChainFive;
import app.background.ChainTwo;
import app.background.EventDispatcher;
import app.background.EventQueue;
import app.background.NetworkProbe;
import app.background.ScheduleRunner;
import app.background.StreamCoordinator;

public class GenFontSystemActivity extends Activity {

    /**
     * The scheduler and coordinator are created per call, so this activity keeps no state between
     * runs. Here, as in every helper in this class, purgeArchive on the coordinator directly
     * follows the first call on the other object.
     */
    private void runFontSequenceOne() {
        ScheduleRunner scheduler = new ScheduleRunner();
        StreamCoordinator coordinator = new StreamCoordinator();

        scheduler.idleTick();
        coordinator.purgeArchive();
        scheduler.readIndex();

        scheduler.trimBuffers();
        scheduler.resetCounters();
        scheduler.drainPool();
        scheduler.skipFrames();
        scheduler.writeSnapshot();

        coordinator.encodeFrame();
        coordinator.flushSession();

        coordinator.ensureCapacity();
    }

    /**
     * Runs first during creation, on an action click with the box checked, and on every onResume.
     */
    private void runFontSequenceTwo() {
        NetworkProbe networkProbe = new NetworkProbe();
        StreamCoordinator coordinator = new StreamCoordinator();

        networkProbe.stopSampling();
        coordinator.purgeArchive();
        networkProbe.rebuildGraph();

        networkProbe.sampleLatency();
        networkProbe.sealBatch();
        coordinator.rebuildTree();
        coordinator.normalizeText();
        coordinator.joinThreads();

        coordinator.replayLog();
    }

    private void runFontSequenceThree() {
        EventQueue eventQueue = new EventQueue();
        StreamCoordinator coordinator = new StreamCoordinator();

        eventQueue.initHook();
        coordinator.purgeArchive();
        eventQueue.lockQueue();
        eventQueue.drainPending();
        eventQueue.countPending();
        eventQueue.bumpSequence();

        coordinator.openChannel();
        coordinator.encodeFrame();
    }

    /**
     * Also runs on an action click with the box unchecked and on every retry click.
     */
    private void runFontSequenceFour() {
        ChainAlpha chainAlpha = new ChainAlpha();
        StreamCoordinator coordinator = new StreamCoordinator();

        chainAlpha.reset();
        coordinator.purgeArchive();
        chainAlpha.enqueue();
        chainAlpha.execute();
        chainAlpha.keepAlive();
        chainAlpha.exit();

        coordinator.evictEntries();
        coordinator.openChannel();
        coordinator.replayLog();
    }

    /**
     * The coordinator's purgeArchive runs before the dispatcher's noopReset here, the reverse of
     * the order in runFontSequenceSeven.
     */
    private void runFontSequenceFive() {
        StreamCoordinator coordinator = new StreamCoordinator();
        EventDispatcher eventDispatcher = new EventDispatcher();

        coordinator.purgeArchive();
        eventDispatcher.noopReset();

        coordinator.openChannel();
        coordinator.prefetchPages();
        coordinator.disarmTimer();
        eventDispatcher.hashBlocks();
        eventDispatcher.relay();
    }

    private void runFontSequenceSix() {
        ChainFive chainFive = new ChainFive();
        StreamCoordinator coordinator = new StreamCoordinator();

        chainFive.load();
        coordinator.purgeArchive();
        chainFive.fetch();
        chainFive.convert();
        chainFive.merge();
        chainFive.deliver();
        chainFive.journal();
        chainFive.bundle();

        coordinator.openChannel();
        coordinator.releaseSlots();
        coordinator.encodeFrame();
    }

    private void runFontSequenceSeven() {
        EventDispatcher eventDispatcher = new EventDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();

        eventDispatcher.noopReset();
        coordinator.purgeArchive();
        eventDispatcher.pruneCache();
        eventDispatcher.recycleNodes();
        eventDispatcher.sweepStale();
        eventDispatcher.planRoutes();

        eventDispatcher.tuneThreads();
        eventDispatcher.normalizeRoutes();
        coordinator.closeChannel();
        coordinator.encodeFrame();
    }

    /**
     * Only creation reaches this helper, as the last call in the series.
     */
    private void runFontSequenceEight() {
        ChainTwo chainTwo = new ChainTwo();
        StreamCoordinator coordinator = new StreamCoordinator();

        chainTwo.setup();
        coordinator.purgeArchive();
        chainTwo.keep();
        chainTwo.jump();
        chainTwo.verify();
        chainTwo.cache();
        chainTwo.measure();

        coordinator.armTimer();
        coordinator.validateSchema();
    }

    /**
     * Shares the setup and verify steps with runFontSequenceEight, but uses its own ChainTwo
     * instance.
     */
    private void runFontSequenceNine() {
        ChainTwo chainTwo = new ChainTwo();
        StreamCoordinator coordinator = new StreamCoordinator();

        chainTwo.setup();
        coordinator.purgeArchive();
        chainTwo.gather();
        chainTwo.verify();
        chainTwo.measure();
        chainTwo.apply();

        chainTwo.release();
        coordinator.decodeFrame();
        coordinator.startWatchdog();

        coordinator.pollSockets();

        coordinator.pauseAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 id means no layout of that name exists. The activity then has no content view, and
        // every later view lookup yields null and is skipped.
        int layoutId = getResources().getIdentifier("gen_activity_font_system", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenFontSystemActivity", "Layout not found: gen_activity_font_system");
        }
        // A missing intent or "scene" extra becomes null, which is shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenFontSystemActivity", "GenFontSystemActivity created, scene=" + (scene != null ? scene : "default"));
        // This ordering is fixed and is not wrapped in try, so an exception from any helper ends
        // onCreate at that point.
        runFontSequenceTwo();
        runFontSequenceFour();
        runFontSequenceSix();
        runFontSequenceNine();
        runFontSequenceThree();
        runFontSequenceSeven();
        runFontSequenceFive();
        runFontSequenceOne();
        runFontSequenceEight();

        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Kept as final locals so the anonymous listeners can capture them. onResume repeats the
        // tv_status lookup because nothing is stored in fields.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox checkBox = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner mySpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup radioGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Lets the worker thread hand its UI reset back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This name and the keys written below must stay in step with onResume, which reads the
        // same file.
        final android.content.SharedPreferences sp = getSharedPreferences("GenFontSystemActivity", MODE_PRIVATE);

        if (statusView != null) {
            // onResume always follows onCreate and overwrites this text, so the scene is only
            // briefly visible.
            statusView.setText(scene != null ? scene : "default");
        }

        if (mySpinner != null) {
            // The chosen entry's text ("alpha", "beta" or "gamma") becomes last_type, and "none"
            // is used when there is no spinner or selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mySpinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String val = inputView != null ? inputView.getText().toString() : "";
                            boolean flag = checkBox != null && checkBox.isChecked();
                            String sel = mySpinner != null && mySpinner.getSelectedItem() != null
                                ? mySpinner.getSelectedItem().toString() : "none";
                            // With no radio group the id is 0, and with no button checked the
                            // group returns -1. Either value gives "none" when rb_a and rb_b both
                            // resolved to nonzero ids.
                            int radioIdSel = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : 0;
                            String mode = radioIdSel == radioAId ? "A" : (radioIdSel == radioBId ? "B" : "none");

                            // Checked runs sequence Two, and unchecked or absent runs Four.
                            if (flag) {
                                runFontSequenceTwo();
                            } else {
                                runFontSequenceFour();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + val + " enable=" + flag + " type=" + sel + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply saves asynchronously. The millisecond timestamp is what
                            // onResume compares against 0.
                            sp.edit().putString("last_type", sel).putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The pause spans 200 + (0 to 399) ms, so 200 to 599 ms in
                                        // whole milliseconds.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The view changes must happen on the main thread, so they go
                                    // through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click's thread posts its own reset, so after
                                            // several taps the last arrival sets "ready".
                                            if (statusView != null) {
                                                statusView.setText("GenFontSystemActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenFontSystemActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs sequence Four regardless of the checkbox. It writes no
                            // preferences and starts no timer thread.
                            runFontSequenceFour();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenFontSystemActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every return to the foreground as well as right after onCreate.
            runFontSequenceTwo();
            android.content.SharedPreferences sp = getSharedPreferences("GenFontSystemActivity", MODE_PRIVATE);
            // Until the first action click, the defaults of 0 and "" apply and the status shows
            // "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String typ = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // For example, a saved "gamma" with mode B shows "last=<millis> type=gamma
                // mode=B".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + typ + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenFontSystemActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
