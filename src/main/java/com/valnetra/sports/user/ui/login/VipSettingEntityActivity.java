/*
 * Backs a screen whose layout and views are resolved by name at run time: onCreate calls each of
 * its sixteen helper methods once, then binds an action and a retry button, and onResume refreshes
 * the status text. Every helper creates fresh objects from app.background and calls purgeArchive
 * on a new StreamCoordinator right after its first call on the other object. No helper keeps a
 * reference afterwards, so nothing flows from one helper to the next through these objects. The
 * action button and onResume share a private SharedPreferences file named after the class, through
 * the keys last_type, last_mode and last_action_ts.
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

import app.background.StreamCoordinator;
import app.background.SessionManager;
import app.background.NetworkProbe;
import app.background.TimerWheel;
import app.background.EventDispatcher;
import app.background.ChainAlpha;
import app.background.ChainEta;
import app.background.ChainFive;
import app.background.ChainSix;
import app.background.ChainSeven;
import app.background.TaskDispatcher;
import app.background.RetryHandler;
import app.background.StateMachine;
import app.background.EventQueue;

public class VipSettingEntityActivity extends Activity {
    /**
     * Sampling is stopped first, before purgeArchive, and the latency, clock and gain calls
     * follow; the probe is discarded on return. Called only from onCreate.
     */
    private void warmUpNetworkProbe() {
        NetworkProbe networkProbe = new NetworkProbe();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        networkProbe.stopSampling();
        streamCoordinator.purgeArchive();
        networkProbe.sampleLatency();
        networkProbe.syncClock();
        networkProbe.tuneGain();
        streamCoordinator.snapshotState();
        streamCoordinator.dispatchEvents();
        streamCoordinator.releaseSlots();
    }

    /**
     * Seven SessionManager calls from reserveBuffer to auditTrail run in order, then four
     * StreamCoordinator calls beginning with startWatchdog.
     */
    private void warmUpSessionManager() {
        SessionManager sessionManager = new SessionManager();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        sessionManager.reserveBuffer();
        streamCoordinator.purgeArchive();
        sessionManager.bindSession();
        sessionManager.primeHandlers();
        sessionManager.queueNotice();
        sessionManager.throttleRequests();
        sessionManager.mirrorState();
        sessionManager.auditTrail();
        streamCoordinator.startWatchdog();
        streamCoordinator.migrateRows();
        streamCoordinator.archiveFiles();
        streamCoordinator.evictEntries();
    }

    /**
     * Loads records before filtering and indexing them; refreshChainFive works on a separate
     * ChainFive and calls loadRecords last instead of first.
     */
    private void warmUpChainFive() {
        ChainFive chainFive = new ChainFive();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainFive.prime();
        streamCoordinator.purgeArchive();
        chainFive.loadRecords();
        chainFive.filterRecords();
        chainFive.indexRecords();
        streamCoordinator.resumeAll();
        streamCoordinator.computeDigest();
    }

    /**
     * scheduleJobs, runJobs and collectResults run in that order on a new ChainSix, separate from
     * the one refreshChainSix builds.
     */
    private void warmUpChainSix() {
        ChainSix chainSix = new ChainSix();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainSix.prime();
        streamCoordinator.purgeArchive();
        chainSix.scheduleJobs();
        chainSix.runJobs();
        chainSix.collectResults();
        streamCoordinator.releaseSlots();
        streamCoordinator.dispatchEvents();
        streamCoordinator.validateSchema();
        streamCoordinator.reserveSlots();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unticked, and on every
     * retry click, each time with new objects.
     */
    private void warmUpChainAlpha() {
        ChainAlpha chainAlpha = new ChainAlpha();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainAlpha.prime();
        streamCoordinator.purgeArchive();
        chainAlpha.scanEntries();
        chainAlpha.trimCache();
        chainAlpha.refreshView();
        chainAlpha.publishStats();
        streamCoordinator.openChannel();
        streamCoordinator.mergeSegments();
        streamCoordinator.normalizeText();
        streamCoordinator.flushSockets();
    }

    /**
     * Pauses, resumes and then cancels jobs on a fresh ChainSix, holding no reference to the
     * instance warmUpChainSix used.
     */
    private void refreshChainSix() {
        ChainSix chainSix = new ChainSix();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainSix.prime();
        streamCoordinator.purgeArchive();
        chainSix.pauseJobs();
        chainSix.resumeJobs();
        chainSix.cancelJobs();
        streamCoordinator.pauseAll();
        streamCoordinator.wakeWorkers();
        streamCoordinator.flushSession();
        streamCoordinator.sanitizeInput();
    }

    /**
     * The dispatcher calls from verifyChecksum to prefetchBatch run before the watchdog is started
     * and stopped again within this call.
     */
    private void warmUpTaskDispatcher() {
        TaskDispatcher taskDispatcher = new TaskDispatcher();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        taskDispatcher.idleHook();
        streamCoordinator.purgeArchive();
        taskDispatcher.verifyChecksum();
        taskDispatcher.selectNode();
        taskDispatcher.flagRetry();
        taskDispatcher.syncClock();
        taskDispatcher.prefetchBatch();
        streamCoordinator.startWatchdog();
        streamCoordinator.stopWatchdog();
        streamCoordinator.releaseSlots();
    }

    /**
     * rejectEvent, exitState, resetMachine and runTick run on a StateMachine separate from the one
     * refreshStateMachine builds; onCreate calls this helper last.
     */
    private void warmUpStateMachine() {
        StateMachine stateMachine = new StateMachine();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        stateMachine.noOpState();
        streamCoordinator.purgeArchive();
        stateMachine.rejectEvent();
        stateMachine.exitState();
        stateMachine.resetMachine();
        stateMachine.runTick();
        streamCoordinator.evictEntries();
        streamCoordinator.decodeFrame();
        streamCoordinator.pauseAll();
    }

    /**
     * Applies, caches and expires the manifest within one call on a new ChainSeven, then
     * rebuildTree, validateSchema and closeChannel run on the coordinator.
     */
    private void warmUpChainSeven() {
        ChainSeven chainSeven = new ChainSeven();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainSeven.prime();
        streamCoordinator.purgeArchive();
        chainSeven.applyManifest();
        chainSeven.cacheManifest();
        chainSeven.expireManifest();
        streamCoordinator.rebuildTree();
        streamCoordinator.validateSchema();
        streamCoordinator.closeChannel();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is ticked, and at the start
     * of every onResume, so a launch runs it at least twice.
     */
    private void warmUpRetryHandler() {
        RetryHandler retryHandler = new RetryHandler();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        retryHandler.noOpCallback();
        streamCoordinator.purgeArchive();
        retryHandler.resetAttempts();
        retryHandler.retryLater();
        retryHandler.expireWindow();
        retryHandler.tryAgain();
        streamCoordinator.openChannel();
        streamCoordinator.prefetchPages();
    }

    /**
     * dispatchAll runs before enqueue and pauseQueue on the same new queue, followed by four
     * coordinator calls from openChannel to rebuildTree.
     */
    private void warmUpEventQueue() {
        EventQueue eventQueue = new EventQueue();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        eventQueue.initHook();
        streamCoordinator.purgeArchive();
        eventQueue.dispatchAll();
        eventQueue.enqueue();
        eventQueue.pauseQueue();
        streamCoordinator.openChannel();
        streamCoordinator.decodeFrame();
        streamCoordinator.pollSockets();
        streamCoordinator.rebuildTree();
    }

    /**
     * The four EventDispatcher calls, from loadPolicies to foldCounts, come before armTimer and
     * joinThreads on the coordinator.
     */
    private void warmUpEventDispatcher() {
        EventDispatcher eventDispatcher = new EventDispatcher();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        eventDispatcher.noopReset();
        streamCoordinator.purgeArchive();
        eventDispatcher.loadPolicies();
        eventDispatcher.rankCandidates();
        eventDispatcher.normalizeRoutes();
        eventDispatcher.foldCounts();
        streamCoordinator.armTimer();
        streamCoordinator.joinThreads();
        streamCoordinator.openChannel();
        streamCoordinator.prefetchPages();
    }

    /**
     * Six TimerWheel calls follow purgeArchive, from checkInvariants to spillToDisk, then
     * normalizeText and rebuildTree.
     */
    private void warmUpTimerWheel() {
        TimerWheel timerWheel = new TimerWheel();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        timerWheel.noopSettle();
        streamCoordinator.purgeArchive();
        timerWheel.checkInvariants();
        timerWheel.pollInbox();
        timerWheel.waitIdle();
        timerWheel.queueRepairs();
        timerWheel.sealSegments();
        timerWheel.spillToDisk();
        streamCoordinator.normalizeText();
        streamCoordinator.rebuildTree();
    }

    /**
     * Resolves a transition, locks, yields and recovers on its own StateMachine, then starts and
     * stops the watchdog before pollSockets.
     */
    private void refreshStateMachine() {
        StateMachine stateMachine = new StateMachine();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        stateMachine.noOpState();
        streamCoordinator.purgeArchive();
        stateMachine.resolveTransition();
        stateMachine.lockState();
        stateMachine.yieldIdle();
        stateMachine.recoverState();
        streamCoordinator.openChannel();
        streamCoordinator.startWatchdog();
        streamCoordinator.stopWatchdog();
        streamCoordinator.pollSockets();
    }

    /**
     * Runs before warmUpChainFive in onCreate; since each builds its own ChainFive, this order
     * passes no record objects between them.
     */
    private void refreshChainFive() {
        ChainFive chainFive = new ChainFive();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainFive.prime();
        streamCoordinator.purgeArchive();
        chainFive.splitRecords();
        chainFive.mergeRecords();
        chainFive.dedupeRecords();
        chainFive.indexRecords();
        chainFive.exportRecords();
        chainFive.loadRecords();
        streamCoordinator.rebuildTree();
        streamCoordinator.prefetchPages();
        streamCoordinator.releaseSlots();
    }

    /**
     * Resets counters before sampling them and rotates logs before pruning them, then calls
     * releaseSlots and armTimer. Called only from onCreate.
     */
    private void warmUpChainEta() {
        ChainEta chainEta = new ChainEta();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainEta.prime();
        streamCoordinator.purgeArchive();
        chainEta.resetCounters();
        chainEta.sampleCounters();
        chainEta.rotateLogs();
        chainEta.pruneLogs();
        streamCoordinator.releaseSlots();
        streamCoordinator.armTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load layout using resource identifier instead of R
        int layoutId = getResources().getIdentifier(
            "vip_activity_setting_entity", "layout", getPackageName());
        // getIdentifier yields 0 for an unknown layout name; the activity then logs an error and
        // keeps going without a content view, which the null checks below absorb.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipSettingEntityActivity", "Layout not found: vip_activity_setting_entity");
        }

        // The launching Intent's scene extra, or null when the Intent or the extra is absent; null
        // is shown as "default" in the log and the initial status.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipSettingEntityActivity", "VipSettingEntityActivity created, scene=" + (scene != null ? scene : "default"));
        // Sixteen helpers, each called once here, run on the main thread before the views are
        // bound; onCreate catches nothing, so a throw from any of them stops the rest of onCreate,
        // including the button wiring.
        warmUpRetryHandler();
        warmUpChainAlpha();
        warmUpTaskDispatcher();
        warmUpEventDispatcher();
        warmUpEventQueue();
        refreshChainFive();
        warmUpNetworkProbe();
        warmUpChainSix();
        warmUpChainSeven();
        warmUpChainFive();
        warmUpTimerWheel();
        warmUpSessionManager();
        refreshChainSix();
        refreshStateMachine();
        warmUpChainEta();
        warmUpStateMachine();

        // Bind common views using getResources().getIdentifier instead of R
        int idAction = this.getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = this.getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = this.getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEdit = this.getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheckbox = this.getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = this.getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = this.getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadio = this.getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = this.getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = this.getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id name is unknown (id 0) or the view is not in the
        // layout; the listeners capture these final locals.
        final TextView statusView = idStatus != 0 ? (TextView) this.findViewById(idStatus) : null;
        final View progressView = idProgress != 0 ? this.findViewById(idProgress) : null;
        final EditText inputView = idEdit != 0 ? (EditText) this.findViewById(idEdit) : null;
        final CheckBox enableView = idCheckbox != 0 ? (CheckBox) this.findViewById(idCheckbox) : null;
        final Spinner typeView = idSpinner != 0 ? (Spinner) this.findViewById(idSpinner) : null;
        final RadioGroup modeGroup = idRadio != 0 ? (RadioGroup) this.findViewById(idRadio) : null;
        // The background thread started by the action button posts its UI changes through this
        // main-looper Handler, because views may only be changed on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, so the keys saved by the action button are what it
        // shows.
        final SharedPreferences prefs = getSharedPreferences("VipSettingEntityActivity", MODE_PRIVATE);

        // Initialize simple UI state
        if (statusView != null) {
            // Replaced shortly on launch, because onResume follows onCreate and rewrites the
            // status from the saved keys.
            statusView.setText(scene == null ? "default" : scene);
        }
        if (typeView != null) {
            // The spinner offers exactly alpha, beta and gamma; the chosen item's text is what the
            // action button saves as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeView.setAdapter(adapter);
        }

        // Primary action button
        if (idAction != 0) {
            final View actionButton = this.findViewById(idAction);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each widget that is missing yields a default: empty input, enable
                            // false, type "none", mode id 0. For example, input "hi", box
                            // unticked, "gamma" chosen and rb_a checked produce "Action: hi
                            // enable=false type=gamma mode=A".
                            final String inputText = inputView != null ? inputView.getText().toString() : "";
                            final boolean enable = enableView != null && enableView.isChecked();
                            final String typeText = typeView != null && typeView.getSelectedItem() != null ? typeView.getSelectedItem().toString() : "none";
                            final int modeCheckedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            // With no radio button checked the group returns -1, which equals
                            // neither button id, so the mode text is "none".
                            final String modeText = modeCheckedId == idRadioA ? "A" : (modeCheckedId == idRadioB ? "B" : "none");

                            // A ticked box runs warmUpRetryHandler and an unticked one
                            // warmUpChainAlpha, on the main thread before the status text is set.
                            if (enable) {
                                warmUpRetryHandler();
                            } else {
                                warmUpChainAlpha();
                            }

                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + enable + " type=" + typeText + " mode=" + modeText);
                            }
                            // The progress view remains visible until the delayed post hides it.
                            // The apply call below changes the in-memory preferences at once and
                            // saves in the background, so onResume sees the new keys.
                            if (progressView != null) progressView.setVisibility(View.VISIBLE);

                            // Persist a tiny bit of state
                            prefs.edit().putString("last_type", typeText)
                                .putString("last_mode", modeText)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // A new thread is started per click; with several quick clicks, each
                            // thread later posts the ready text and hides the progress view on its
                            // own.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps between 200 and 599 ms; a random value of 0.25 gives
                                    // 200 + 100 = 300 ms. If interrupted, the sleep ends early and
                                    // the post still follows.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("VipSettingEntityActivity" + " ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any Exception from the reads, the helper, the view updates or the
                            // thread start is only logged with its message, and later steps in the
                            // click are skipped.
                            Log.w("VipSettingEntityActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button
        if (idRetry != 0) {
            final View retryButton = this.findViewById(idRetry);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The status changes to "Retry" only after warmUpChainAlpha returns; a
                            // throw from it leaves the status as it was.
                            warmUpChainAlpha();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipSettingEntityActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // warmUpRetryHandler runs first inside the try, so if it throws, the failure is logged and
        // the status is not refreshed on this resume.
        try {
            warmUpRetryHandler();
            SharedPreferences prefs = getSharedPreferences("VipSettingEntityActivity", MODE_PRIVATE);
            // 0 is the default when no action has been stored and selects "idle"; any saved
            // timestamp is shown as raw milliseconds, e.g. "last=12345 type=beta mode=none".
            long last = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is found again by name because onCreate kept its references only in local
            // variables.
            int idStatus = this.getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = idStatus != 0 ? (TextView) this.findViewById(idStatus) : null;
            if (statusView != null) {
                statusView.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipSettingEntityActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
