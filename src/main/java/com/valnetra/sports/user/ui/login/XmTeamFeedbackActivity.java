/*
 * Builds a screen whose layout and widgets are found by resource name at run time, skipping or
 * logging anything missing. Each private run helper creates its own background object and a
 * StreamCoordinator, makes an opening call on the object, then calls purgeArchive, then a fixed
 * series of object calls, then closing StreamCoordinator calls. onCreate runs thirteen helpers in
 * order and then binds an action and a retry button. The action button picks runRetryReset or
 * runChainThree from a checkbox, saves type and mode to private preferences and briefly shows a
 * progress view. onResume runs runRetryReset and shows the saved last action.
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

import app.background.ChainEpsilon;
import app.background.ChainEta;
import app.background.ChainSix;
import app.background.ChainTheta;
import app.background.ChainThree;
import app.background.JobRunner;
import app.background.RetryHandler;
import background.ScheduleRunner;
import app.background.SessionManager;
import app.background.StreamCoordinator;
import app.background.SyncWorker;

public class XmTeamFeedbackActivity extends Activity {
    /**
     * Locals only: a new ChainTheta and StreamCoordinator per call, with startChain as the opening
     * call before purgeArchive.
     */
    private void runChainTheta() {
        ChainTheta chain = new ChainTheta();
        StreamCoordinator io = new StreamCoordinator();
        chain.startChain();

        io.purgeArchive();
        chain.scheduleJobs();
        chain.bindRoutes();
        chain.rehashKeys();
        chain.emitEvents();
        chain.forceRebuild();
        chain.dropHandles();

        io.releaseSlots();
        io.measureLatency();
    }

    /**
     * One of three ChainSix helpers; all open with seedSlots, but each uses a different series,
     * and only this one calls collectPending and disableFlag.
     */
    private void runChainSixPending() {
        ChainSix chain = new ChainSix();
        StreamCoordinator io = new StreamCoordinator();
        chain.seedSlots();

        io.purgeArchive();
        chain.collectPending();
        chain.disableFlag();
        chain.measureDrift();
        chain.flushCounters();

        io.resumeAll();
        io.normalizeText();
    }

    /**
     * Unlike the other ChainSix helpers, claimLease comes first and is followed by gateByFlag.
     */
    private void runChainSixLease() {
        ChainSix chain = new ChainSix();
        StreamCoordinator io = new StreamCoordinator();
        chain.seedSlots();

        io.purgeArchive();
        chain.claimLease();
        chain.gateByFlag();
        chain.mapSparseCells();
        chain.closeGaps();
        chain.stripHeaders();

        io.measureLatency();
        io.closeChannel();
    }

    /**
     * Called only from onCreate, after runChainSixLease.
     */
    private void runSyncWorker() {
        SyncWorker team = new SyncWorker();
        StreamCoordinator io = new StreamCoordinator();
        team.idleWait();

        io.purgeArchive();
        team.drainQueue();
        team.rotateLogs();
        team.primeCache();
        team.tabulateResults();
        team.measureLatency();

        io.reserveSlots();
        io.encodeFrame();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked or missing, and
     * from every retry click.
     */
    private void runChainThree() {
        ChainThree chain = new ChainThree();
        StreamCoordinator io = new StreamCoordinator();
        chain.resetStage();

        io.purgeArchive();
        chain.queueFlushes();
        chain.permuteMatrix();
        chain.hydrateNodes();

        io.flushSession();
        io.snapshotState();
    }

    /**
     * Shares RetryHandler and the noOpCallback opening with runRetryReset; this one calls
     * expireWindow before armTimer, while runRetryReset calls resetAttempts and recordLatency
     * first.
     */
    private void runRetryExpire() {
        RetryHandler team = new RetryHandler();
        StreamCoordinator io = new StreamCoordinator();
        team.noOpCallback();

        io.purgeArchive();
        team.expireWindow();
        team.armTimer();
        team.prepareAttempt();
        team.markAttempt();

        io.prefetchPages();
        io.auditLog();
        io.releaseSlots();
        io.sanitizeInput();
    }

    /**
     * Runs first in onCreate, again in onResume, and on each action click with the checkbox
     * ticked, so a normal launch runs it twice before any click.
     */
    private void runRetryReset() {
        RetryHandler team = new RetryHandler();
        StreamCoordinator io = new StreamCoordinator();
        team.noOpCallback();

        io.purgeArchive();
        team.resetAttempts();
        team.recordLatency();
        team.armTimer();
        team.downgradeFallback();
        team.prepareAttempt();

        io.expireTokens();
        io.dispatchEvents();
    }

    /**
     * ChainEpsilon is used only here, with prepareState as its opening call.
     */
    private void runChainEpsilon() {
        ChainEpsilon chain = new ChainEpsilon();
        StreamCoordinator io = new StreamCoordinator();
        chain.prepareState();

        io.purgeArchive();
        chain.pumpFrames();
        chain.closeLinks();
        chain.tallyCounts();
        chain.verifyLinks();

        io.ensureCapacity();
        io.hashKey();
    }

    /**
     * Has the most object calls of the ChainSix helpers and ends with four StreamCoordinator
     * calls.
     */
    private void runChainSixDrift() {
        ChainSix chain = new ChainSix();
        StreamCoordinator io = new StreamCoordinator();
        chain.seedSlots();

        io.purgeArchive();
        chain.measureDrift();
        chain.flushCounters();
        chain.resetWindow();
        chain.rotateKeys();
        chain.closeGaps();
        chain.snapshotMetrics();

        io.expireTokens();
        io.computeDigest();
        io.sanitizeInput();
        io.reserveSlots();
    }

    /**
     * seedState is the opening call, and the object calls run in a fixed order between
     * purgeArchive and stopWatchdog.
     */
    private void runChainEta() {
        ChainEta chain = new ChainEta();
        StreamCoordinator io = new StreamCoordinator();
        chain.seedState();

        io.purgeArchive();
        chain.spinLoop();
        chain.hashPayload();
        chain.tokenizeRows();
        chain.dedupeKeys();
        chain.packFrames();
        chain.sweepLeases();

        io.stopWatchdog();
        io.gatherStats();
    }

    /**
     * Runs last among the onCreate helpers, just before the views are resolved.
     */
    private void runScheduleRunner() {
        ScheduleRunner team = new ScheduleRunner();
        StreamCoordinator io = new StreamCoordinator();
        team.noOp();

        io.purgeArchive();
        team.startBatch();
        team.lockResource();
        team.stripHeaders();
        team.releaseLocks();
        team.emitMetrics();

        io.hashKey();
        io.validateSchema();
        io.flushSockets();
        io.trimTail();
    }

    /**
     * markDirty takes the opening slot the other helpers give to their set-up call.
     */
    private void runJobRunner() {
        JobRunner team = new JobRunner();
        StreamCoordinator io = new StreamCoordinator();
        team.markDirty();

        io.purgeArchive();
        team.flushPending();
        team.pauseWorkers();
        team.idleWait();
        team.emitMetrics();

        io.hashKey();
        io.flushSession();
    }

    /**
     * Called once from onCreate and not from the buttons or onResume.
     */
    private void runSessionManager() {
        SessionManager team = new SessionManager();
        StreamCoordinator io = new StreamCoordinator();
        team.reserveBuffer();

        io.purgeArchive();
        team.queueNotice();
        team.settleBalance();
        team.expireTokens();
        team.rollbackTxn();
        team.flagAnomaly();
        team.lookupRegion();

        io.normalizeText();
        io.snapshotState();
        io.closeChannel();
        io.hashKey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the view lookups.
        super.onCreate(savedInstanceState);
        
        // Set layout
        int layoutId = getResources().getIdentifier("xm_activity_team_feedback", "layout", getPackageName());
        // A 0 id means no layout with that name; without a content view, the later lookups find
        // nothing and each widget step is skipped by its null check.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmTeamFeedbackActivity", "Layout not found: xm_activity_team_feedback");
        }
        
        // Get scene parameter
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmTeamFeedbackActivity", "XmTeamFeedbackActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run one by one on the main thread, so their combined time delays the first
        // frame.
        runRetryReset();
        runChainThree();
        runRetryExpire();
        runSessionManager();
        runChainEpsilon();
        runJobRunner();
        runChainEta();
        runChainSixPending();
        runChainTheta();
        runChainSixLease();
        runSyncWorker();
        runChainSixDrift();
        runScheduleRunner();

        // Resolve views
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Null marks a widget that is absent, and every later use checks for it; the casts assume
        // the layout's view types.
        final TextView status = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progress = (progId != 0) ? findViewById(progId) : null;
        final EditText input = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox enable = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner typeSpinner = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup mode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // Lets the worker thread post its UI reset back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preference file name and keys as onResume reads.
        final SharedPreferences prefs = getSharedPreferences("XmTeamFeedbackActivity", MODE_PRIVATE);

        // Initialize status text based on scene
        if (status != null) {
            // onResume follows onCreate, so this text is soon replaced by "idle" or the saved last
            // action.
            status.setText(scene != null ? scene : "default");
        }
        // Init spinner options
        if (typeSpinner != null) {
            // Fixes the choices at "alpha", "beta" and "gamma", which become the saved type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
                android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        // Bind primary action
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing widget gives a fallback: an empty input, false, or "none".
                            String inputVal = input != null ? input.getText().toString() : "";
                            boolean isEnabled = enable != null && enable.isChecked();
                            String t = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                            String m = "none";
                            // With no radio group, sel is View.NO_ID (-1), which no id from
                            // getIdentifier equals, so m stays "none".
                            int sel = mode != null ? mode.getCheckedRadioButtonId() : View.NO_ID;
                            if (sel == rbAId) m = "A";
                            else if (sel == rbBId) m = "B";
                            // The chosen helper runs synchronously on the UI thread before the
                            // status text is updated.
                            if (isEnabled) runRetryReset(); else runChainThree();
                            if (status != null) {
                                // Example: input "x", box unticked, "gamma" selected and no radio
                                // checked gives "Action: x enable=false type=gamma mode=none".
                                status.setText("Action: " + inputVal + " enable=" + isEnabled + " type=" + t + " mode=" + m);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // persist last action
                            prefs.edit().putString("last_type", t).putString("last_mode", m).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate background work
                            Thread worker = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The pause is 200 + floor(random * 400), so 200 to 599 ms; an
                                    // interrupt just ends it early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    // Views may only be changed on the main thread, hence the post
                                    // instead of a direct update.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("XmTeamFeedbackActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });
                            worker.start();
                        } catch (Exception e) {
                            // Any exception in the click work is logged with its message, and the
                            // click does nothing more.
                            Log.w("XmTeamFeedbackActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Bind retry action
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the same helper as an unticked action click, then shows
                            // "Retry" without saving anything.
                            runChainThree();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmTeamFeedbackActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failure in the helper or in the preference read is logged, and the status text is left
        // unchanged.
        try {
            runRetryReset();
            SharedPreferences prefs = getSharedPreferences("XmTeamFeedbackActivity", MODE_PRIVATE);
            // The 0 default stands for "never clicked" and makes the status read "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The onCreate view references are not kept in fields, so the status view is found
            // again here.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (status != null) {
                // Example: timestamp 5000, type "beta" and mode "B" shows "last=5000 type=beta
                // mode=B".
                status.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("XmTeamFeedbackActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
