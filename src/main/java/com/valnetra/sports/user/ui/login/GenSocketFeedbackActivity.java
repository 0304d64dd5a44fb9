/*
 * Runs a feedback screen that loads its layout by name, runs a fixed series of helper call chains,
 * and wires an action button, a retry button and a status line. Each private run method builds a
 * new helper and a new StreamCoordinator as locals and calls them in a hard-coded order, so no
 * helper object is kept between runs. onCreate runs nine chains at startup, then binds widgets
 * that may be absent, each found by resource name and skipped when missing. The action click reads
 * the form, runs one of two chains, saves the choices to a private preferences file and shows a
 * loading view for a short random delay. onResume reads those saved values back into the status
 * line.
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
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.background.StreamCoordinator;
import app.background.TaskQueue;
import app.background.ChainFour;
import app.background.ChainOne;
import app.background.ChainSix;
import app.background.ChainBeta;
import app.background.ChainEta;
import app.background.EventDispatcher;
import app.background.EventQueue;

public class GenSocketFeedbackActivity extends Activity {

    /**
     * Every run method follows one pattern: helper s makes its first call, then t.purgeArchive(),
     * then the rest in a fixed order. This chain runs at startup, on an action click with the
     * checkbox checked, and on every onResume.
     */
    private void runSocketPrimary() {
        TaskQueue s = new TaskQueue();
        StreamCoordinator t = new StreamCoordinator();
        s.reset(); t.purgeArchive(); s.reloadConfig(); s.ping(); s.verifyChecksums(); s.openStream(); s.replayLog(); t.resumeAll(); t.validateSchema();
    }

    /**
     * Called only from the startup sequence, like the tertiary, quaternary, quinary, senary,
     * septenary and octonary chains.
     */
    private void runSocketSecondary() {
        ChainFour s = new ChainFour();
        StreamCoordinator t = new StreamCoordinator();
        s.primeCache(); t.purgeArchive(); s.sealStage(); s.flushLedger(); s.rotateKeys(); s.scanIndex(); s.buildRoutes(); t.releaseSlots(); t.archiveFiles();
    }

    /**
     * Shared by startup, an action click with the checkbox unchecked or missing, and the retry
     * button, so a change here affects all three paths.
     */
    private void runSocketReset() {
        ChainOne s = new ChainOne();
        StreamCoordinator t = new StreamCoordinator();
        s.tickLedger(); t.purgeArchive(); s.mergeBatches(); s.sweepCache(); s.stageRoutes(); s.loadSegments(); s.emitMetrics(); t.pauseAll(); t.migrateRows(); t.stopWatchdog(); t.dispatchEvents();
    }

    private void runSocketTertiary() {
        ChainSix s = new ChainSix();
        StreamCoordinator t = new StreamCoordinator();
        s.planPhase(); t.purgeArchive(); s.rankNodes(); s.spillLog(); s.warmCaches(); t.computeDigest(); t.ensureCapacity(); t.resumeAll();
    }

    private void runSocketQuaternary() {
        ChainBeta s = new ChainBeta();
        StreamCoordinator t = new StreamCoordinator();
        s.growBuckets(); t.purgeArchive(); s.trimPool(); s.reindexKeys(); s.gatherStats(); t.ensureCapacity(); t.reserveSlots(); t.stopWatchdog(); t.disarmTimer();
    }

    private void runSocketQuinary() {
        EventDispatcher s = new EventDispatcher();
        StreamCoordinator t = new StreamCoordinator();
        s.noopReset(); t.purgeArchive(); s.clearMarks(); s.buildDigest(); s.sweepStale(); s.tallyVotes(); s.recycleNodes(); t.reserveSlots(); t.replayLog(); t.prefetchPages(); t.closeChannel();
    }

    private void runSocketSenary() {
        TaskQueue s = new TaskQueue();
        StreamCoordinator t = new StreamCoordinator();
        s.reset(); t.purgeArchive(); s.tickHeartbeat(); s.replayLog(); s.reconcileAccounts(); t.replayLog(); t.ensureCapacity();
    }

    private void runSocketSeptenary() {
        ChainEta s = new ChainEta();
        StreamCoordinator t = new StreamCoordinator();
        s.shiftWindow(); t.purgeArchive(); s.chunkData(); s.collectSamples(); s.weighPaths(); s.summarizeRuns(); s.balanceQuota(); s.pruneLeases(); t.armTimer(); t.flushSession();
    }

    private void runSocketOctonary() {
        EventQueue s = new EventQueue();
        StreamCoordinator t = new StreamCoordinator();
        s.initHook(); t.purgeArchive(); s.peekHead(); s.stampEvent(); s.updateSequence(); s.routeEvent(); s.drainPending(); t.closeChannel(); t.replayLog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; then no content view is set, the
        // widget lookups below find nothing, and each widget step is skipped by its null or zero
        // check.
        int layoutId = getResources().getIdentifier("gen_activity_socket_feedback", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenSocketFeedbackActivity", "Layout not found: gen_activity_socket_feedback");
        }

        // A missing intent or "scene" extra leaves sceneKey null, and both the log and the status
        // line then show "default".
        final String sceneKey = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenSocketFeedbackActivity", "GenSocketFeedbackActivity created, scene=" + (sceneKey != null ? sceneKey : "default"));
        // The nine chains run synchronously on the main thread in this order, which is not
        // declaration order; no try block wraps them, so an exception here ends onCreate before
        // any widget is bound.
        runSocketPrimary();
        runSocketReset();
        runSocketQuaternary();
        runSocketOctonary();
        runSocketQuinary();
        runSocketSenary();
        runSocketTertiary();
        runSocketSecondary();
        runSocketSeptenary();

        // Ids are resolved by name at run time, so a missing name gives 0 rather than a build
        // error.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the named view has the matching widget type; a view of another type
        // under that name throws ClassCastException here, outside any try block.
        final TextView statusRef = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View loadingRef = (loadingId != 0) ? findViewById(loadingId) : null;
        final EditText etRef = (etId != 0) ? (EditText) findViewById(etId) : null;
        final android.widget.CheckBox cbRef = (cbId != 0) ? (android.widget.CheckBox) findViewById(cbId) : null;
        final Spinner spinnerRef = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgRef = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the delay thread in the action handler can pass its UI
        // update back to the thread that owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The action handler writes last_type, last_mode and last_action_ts to this file and
        // onResume reads the same keys, so the names must match in both places.
        final SharedPreferences prefs = getSharedPreferences("GenSocketFeedbackActivity", MODE_PRIVATE);

        if (statusRef != null) {
            statusRef.setText(sceneKey != null ? sceneKey : "default");
        }

        if (spinnerRef != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerRef.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = etRef != null ? etRef.getText().toString() : "";
                            boolean flag = (cbRef != null) && cbRef.isChecked();
                            String typeSel = (spinnerRef != null && spinnerRef.getSelectedItem() != null)
                                    ? spinnerRef.getSelectedItem().toString()
                                    : "none";
                            String modeSel = "none";
                            // A RadioGroup with nothing checked also returns NO_ID (-1), which
                            // never equals a resolved id or the 0 from an unresolved name, so a
                            // missing group and an empty choice both leave modeSel as "none";
                            // checking rb_b gives "B".
                            int checked = rgRef != null ? rgRef.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) {
                                modeSel = "A";
                            } else if (checked == rbBId) {
                                modeSel = "B";
                            }
                            // An exception from either chain skips the status, loading and
                            // preferences steps and goes to the catch below.
                            if (flag) {
                                runSocketPrimary();
                            } else {
                                runSocketReset();
                            }
                            if (statusRef != null) {
                                statusRef.setText("Action: " + inputText + " enable=" + flag + " type=" + typeSel + " mode=" + modeSel);
                            }
                            if (loadingRef != null) {
                                loadingRef.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume sees these values.
                            prefs.edit()
                                    .putString("last_type", typeSel)
                                    .putString("last_mode", modeSel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The wait runs on a new thread so the main thread is not blocked;
                            // each click starts its own thread, so quick repeated clicks post
                            // several ready updates.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so after truncation the sleep
                                        // is 200 plus 0 to 399, that is 200 to 599 ms; an
                                        // interrupt only ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the ready
                                    // text and the hiding of the loading view go through the
                                    // handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusRef != null) {
                                                statusRef.setText("GenSocketFeedbackActivity ready");
                                            }
                                            if (loadingRef != null) {
                                                loadingRef.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("GenSocketFeedbackActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs the reset chain whatever the checkbox state, and touches
                            // neither preferences nor the loading view.
                            runSocketReset();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("GenSocketFeedbackActivity", "Retry failed: " + ex.getMessage());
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
            // onResume follows onCreate on every start, so this chain runs a second time right
            // after the startup sequence.
            runSocketPrimary();
            SharedPreferences prefs = getSharedPreferences("GenSocketFeedbackActivity", MODE_PRIVATE);
            // A stored time of 0, the default before any action, shows "idle"; otherwise the saved
            // epoch milliseconds, type and mode replace the scene text set in onCreate.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusRef2 = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (statusRef2 != null) {
                statusRef2.setText(lastTs > 0
                        ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                        : "idle");
            }
        } catch (Exception ex) {
            // Any exception, including one from the chain, is logged and leaves the status text as
            // it was.
            Log.w("GenSocketFeedbackActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
