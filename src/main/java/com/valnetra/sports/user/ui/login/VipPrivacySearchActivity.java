/*
 * Shows a screen whose layout and views are looked up by name at run time, runs a fixed series of
 * warm-up helpers, and wires an action button and a retry button. Each warm-up helper builds its
 * own new objects from app.background, calls their methods in a set order and keeps nothing
 * afterwards, so no object passes between helpers or between calls. The action button reads the
 * input widgets, echoes them into the status text and stores type, mode and a timestamp in a
 * private SharedPreferences file named after the class. After a short random delay on a background
 * thread it restores a ready message. onResume reads those same three keys back to fill the status
 * text.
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
import app.background.WorkerPool;
import app.background.EventDispatcher;
import app.background.ChainAlpha;
import app.background.ChainBeta;
import app.background.ChainEta;
import app.background.ChainSeven;
import app.background.StateMachine;
import app.background.EventQueue;

public class VipPrivacySearchActivity extends Activity {
    /**
     * Builds a new ChainAlpha and StreamCoordinator and drops both on return; the six ChainAlpha
     * steps from loadConfig to commitChanges run between purgeArchive and the last three
     * StreamCoordinator calls. Called only from onCreate.
     */
    private void warmUpChainAlpha() {
        ChainAlpha chainAlpha = new ChainAlpha();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainAlpha.prime();
        streamCoordinator.purgeArchive();
        chainAlpha.loadConfig();
        chainAlpha.buildIndex();
        chainAlpha.scanEntries();
        chainAlpha.sortEntries();
        chainAlpha.compactEntries();
        chainAlpha.commitChanges();
        streamCoordinator.migrateRows();
        streamCoordinator.reserveSlots();
    }

    /**
     * Called only from onCreate; the StateMachine runs its calls from resumeState to enterIdle
     * before any StreamCoordinator call other than purgeArchive.
     */
    private void warmUpStateMachine() {
        StateMachine stateMachine = new StateMachine();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        stateMachine.noOpState();
        streamCoordinator.purgeArchive();
        stateMachine.resumeState();
        stateMachine.recoverState();
        stateMachine.replayState();
        stateMachine.clearQueue();
        stateMachine.enterIdle();
        streamCoordinator.flushSession();
        streamCoordinator.migrateRows();
        streamCoordinator.normalizeText();
        streamCoordinator.ensureCapacity();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is ticked and from every
     * onResume, so it runs at least twice when the activity is launched; each run starts from new
     * objects.
     */
    private void warmUpChainEta() {
        ChainEta chainEta = new ChainEta();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainEta.prime();
        streamCoordinator.purgeArchive();
        chainEta.collectMetrics();
        chainEta.aggregateMetrics();
        chainEta.reportMetrics();
        streamCoordinator.mergeSegments();
        streamCoordinator.decodeFrame();
        streamCoordinator.computeDigest();
        streamCoordinator.disarmTimer();
    }

    /**
     * The queue calls keep this order: publishing and bumping come before waitEmpty, then
     * draining, counting and coalescing; the queue is discarded when the method ends.
     */
    private void warmUpEventQueue() {
        EventQueue eventQueue = new EventQueue();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        eventQueue.initHook();
        streamCoordinator.purgeArchive();
        eventQueue.publishEvents();
        eventQueue.bumpSequence();
        eventQueue.waitEmpty();
        eventQueue.drainPending();
        eventQueue.countPending();
        eventQueue.coalesceEvents();
        streamCoordinator.ensureCapacity();
        streamCoordinator.pauseAll();
    }

    /**
     * openStream and closeStream bracket the four chunk calls within this one call, and the
     * ChainBeta object is not kept for a later call.
     */
    private void warmUpChainBeta() {
        ChainBeta chainBeta = new ChainBeta();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainBeta.prime();
        streamCoordinator.purgeArchive();
        chainBeta.openStream();
        chainBeta.readChunk();
        chainBeta.parseChunk();
        chainBeta.mergeChunk();
        chainBeta.writeChunk();
        chainBeta.closeStream();
        streamCoordinator.dispatchEvents();
        streamCoordinator.validateSchema();
    }

    /**
     * Called only from onCreate; the four WorkerPool calls run before four StreamCoordinator calls
     * that start with releaseSlots.
     */
    private void warmUpWorkerPool() {
        WorkerPool workerPool = new WorkerPool();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        workerPool.noopFlush();
        streamCoordinator.purgeArchive();
        workerPool.mapRegions();
        workerPool.trackLease();
        workerPool.balanceRegions();
        workerPool.pinReplica();
        streamCoordinator.releaseSlots();
        streamCoordinator.startWatchdog();
        streamCoordinator.flushSession();
        streamCoordinator.dispatchEvents();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked, and from every
     * retry click.
     */
    private void warmUpChainSeven() {
        ChainSeven chainSeven = new ChainSeven();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainSeven.prime();
        streamCoordinator.purgeArchive();
        chainSeven.fetchManifest();
        chainSeven.verifyManifest();
        chainSeven.applyManifest();
        chainSeven.cleanupManifest();
        streamCoordinator.ensureCapacity();
        streamCoordinator.releaseSlots();
        streamCoordinator.flushSession();
    }

    /**
     * The one helper in this class where purgeArchive comes before the other object's first call,
     * and where that object's remaining calls come after all StreamCoordinator calls.
     */
    private void warmUpEventDispatcher() {
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        EventDispatcher eventDispatcher = new EventDispatcher();
        streamCoordinator.purgeArchive();
        eventDispatcher.noopReset();
        streamCoordinator.wakeWorkers();
        streamCoordinator.stopWatchdog();
        streamCoordinator.pollSockets();
        streamCoordinator.disarmTimer();
        streamCoordinator.closeChannel();
        streamCoordinator.computeDigest();
        eventDispatcher.spillPages();
        eventDispatcher.readHeaders();
        eventDispatcher.flattenTree();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load layout using resource identifier instead of R
        int layoutId = getResources().getIdentifier(
            "vip_activity_privacy_search", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the error is logged and onCreate
        // carries on, with each later view use guarded by a null check.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipPrivacySearchActivity", "Layout not found: vip_activity_privacy_search");
        }

        // Null when the activity was started without an Intent extra named scene; both the log
        // line and the initial status then show "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipPrivacySearchActivity", "VipPrivacySearchActivity created, scene=" + (scene != null ? scene : "default"));
        // These eight helpers run on the main thread before any view is bound, and onCreate has no
        // try block, so an exception from one of them ends onCreate before the buttons are wired.
        warmUpChainEta();
        warmUpChainSeven();
        warmUpEventDispatcher();
        warmUpEventQueue();
        warmUpWorkerPool();
        warmUpStateMachine();
        warmUpChainAlpha();
        warmUpChainBeta();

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

        final TextView statusView = idStatus != 0 ? (TextView) this.findViewById(idStatus) : null;
        final View progressView = idProgress != 0 ? this.findViewById(idProgress) : null;
        final EditText inputView = idEdit != 0 ? (EditText) this.findViewById(idEdit) : null;
        final CheckBox enableView = idCheckbox != 0 ? (CheckBox) this.findViewById(idCheckbox) : null;
        final Spinner typeView = idSpinner != 0 ? (Spinner) this.findViewById(idSpinner) : null;
        final RadioGroup modeGroup = idRadio != 0 ? (RadioGroup) this.findViewById(idRadio) : null;
        // Main-looper Handler through which the action button's background thread posts its view
        // changes, since views must be touched on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is opened in onResume, which reads back the three keys the action
        // button writes.
        final SharedPreferences prefs = getSharedPreferences("VipPrivacySearchActivity", MODE_PRIVATE);

        // Initialize simple UI state
        if (statusView != null) {
            // On launch this text is soon overwritten, because onResume runs after onCreate and
            // sets the status from the saved keys.
            statusView.setText(scene == null ? "default" : scene);
        }
        if (typeView != null) {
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
                            // Missing widgets fall back to empty input, enable false, type "none"
                            // and mode id 0. With input "x", the box ticked, "beta" selected and
                            // rb_b checked, the status reads "Action: x enable=true type=beta
                            // mode=B".
                            final String inputText = inputView != null ? inputView.getText().toString() : "";
                            final boolean enable = enableView != null && enableView.isChecked();
                            final String typeText = typeView != null && typeView.getSelectedItem() != null ? typeView.getSelectedItem().toString() : "none";
                            final int modeCheckedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            // A group with nothing checked reports -1, which matches neither
                            // button id, giving "none".
                            final String modeText = modeCheckedId == idRadioA ? "A" : (modeCheckedId == idRadioB ? "B" : "none");

                            // The checkbox picks the helper for this click; it runs on the main
                            // thread before the status text changes.
                            if (enable) {
                                warmUpChainEta();
                            } else {
                                warmUpChainSeven();
                            }

                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + enable + " type=" + typeText + " mode=" + modeText);
                            }
                            // The progress view stays shown until the delayed post below hides it.
                            // The preferences write after this uses apply, which updates the
                            // in-memory values at once and writes to disk in the background, so a
                            // later onResume reads the new values.
                            if (progressView != null) progressView.setVisibility(View.VISIBLE);

                            // Persist a tiny bit of state
                            prefs.edit().putString("last_type", typeText)
                                .putString("last_mode", modeText)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Each click starts its own thread, so quick repeat clicks schedule
                            // several posts, each setting the ready text and hiding the progress
                            // view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Waits 200 to 599 ms, since Math.random is below 1; a value
                                    // of 0.5 gives 200 + 200 = 400 ms. An interrupt cuts the wait
                                    // short and the post still runs.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("VipPrivacySearchActivity" + " ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An Exception thrown anywhere above is logged by message only and not
                            // rethrown, and the steps after the failing one are skipped.
                            Log.w("VipPrivacySearchActivity", "Action failed: " + e.getMessage());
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
                            // The helper runs first, so if it throws the status keeps its previous
                            // text.
                            warmUpChainSeven();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipPrivacySearchActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including right after onCreate; warmUpChainEta sits inside the try,
        // so its failure is logged and skips the status update.
        try {
            warmUpChainEta();
            SharedPreferences prefs = getSharedPreferences("VipPrivacySearchActivity", MODE_PRIVATE);
            // The default 0 means no action has been saved yet and selects "idle"; otherwise the
            // raw millisecond timestamp is shown, e.g. "last=12345 type=alpha mode=A".
            long last = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again by name because the views found in onCreate are held only in that
            // method's local variables.
            int idStatus = this.getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = idStatus != 0 ? (TextView) this.findViewById(idStatus) : null;
            if (statusView != null) {
                statusView.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipPrivacySearchActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
