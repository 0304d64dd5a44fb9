/*
 * Runs a fixed set of setup routines on creation, wires a form of text input, checkbox, spinner
 * and radio group to an action button and a retry button, and stores the last action in private
 * SharedPreferences that onResume reads back. Each setup routine builds new helper objects and
 * calls a fixed sequence on them, so the click handlers and onResume can rerun them. The layout
 * and views are looked up by resource name at runtime, and each lookup is checked for 0 or null
 * before use. After an action, a worker thread resets the status by posting to the main Looper.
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

import app.background.SyncWorker;
import app.background.StreamCoordinator;
import app.background.NetworkProbe;
import app.background.TaskQueue;
import app.background.JobRunner;
import app.background.EventDispatcher;
import background.IndexBuilder;
import background.RouteResolver;
import background.StreamBuffer;
import background.ScheduleRunner;
import app.background.StateMachine;
import app.background.EventQueue;

public class BaseCacheComponentActivity extends Activity {
    /**
     * Creates its TaskQueue and StreamCoordinator on every call and drops both on return, so
     * nothing is kept between runs. The call order is fixed, and as in every setup routine in this
     * class, the coordinator's purgeArchive comes within the first two calls.
     */
    private void setupEntryCache() {
        TaskQueue c = new TaskQueue();
        StreamCoordinator svc = new StreamCoordinator();
        c.reset();
        svc.purgeArchive();
        c.replayLog();
        c.rebuildIndex();
        c.flushBuffers();
        c.sealBatch();
        c.openStream();
        c.expireEntries();
        svc.mergeSegments();
        svc.prefetchPages();
    }

    /**
     * Drives a new StateMachine together with its own coordinator; onCreate is the only caller.
     */
    private void setupWindowCache() {
        StateMachine c = new StateMachine();
        StreamCoordinator svc = new StreamCoordinator();
        c.noOpState();
        svc.purgeArchive();
        c.queueEvent();
        c.stopTransitions();
        c.yieldIdle();
        svc.pauseAll();
        svc.flushSession();
        svc.ensureCapacity();
    }

    /**
     * The whole IndexBuilder sequence, begin through finish, runs before any coordinator call
     * after the purge. Only onCreate calls this routine.
     */
    private void setupPageCache() {
        IndexBuilder c = new IndexBuilder();
        StreamCoordinator svc = new StreamCoordinator();
        c.begin();
        svc.purgeArchive();
        c.loadKeys();
        c.sortKeys();
        c.mergeRuns();
        c.writePages();
        c.finish();
        svc.startWatchdog();
        svc.disarmTimer();
        svc.pauseAll();
        svc.flushSockets();
    }

    /**
     * Called from three places: once in onCreate, from the action button when the checkbox is
     * unchecked or absent, and from the retry button. Its sequence can therefore run many times
     * for one activity instance.
     */
    private void setupRouteCache() {
        RouteResolver c = new RouteResolver();
        StreamCoordinator svc = new StreamCoordinator();
        c.prepare();
        svc.purgeArchive();
        c.loadRoutes();
        c.matchPaths();
        c.resolveTargets();
        c.cacheResults();
        c.logMisses();
        c.commit();
        svc.replayLog();
        svc.joinThreads();
    }

    /**
     * Uses a StreamBuffer as setupSyncCache does, but with a shorter sequence; each routine builds
     * its own buffer and coordinator.
     */
    private void setupStreamCache() {
        StreamBuffer c = new StreamBuffer();
        StreamCoordinator svc = new StreamCoordinator();
        c.prepare();
        svc.purgeArchive();
        c.fill();
        c.flush();
        c.release();
        svc.openChannel();
        svc.wakeWorkers();
        svc.stopWatchdog();
    }

    /**
     * Uses the same RouteResolver type as setupRouteCache, but with its own instances and a
     * different call sequence ending in finish rather than commit.
     */
    private void setupSessionCache() {
        RouteResolver c = new RouteResolver();
        StreamCoordinator svc = new StreamCoordinator();
        c.prepare();
        svc.purgeArchive();
        c.clearRoutes();
        c.rebuildTable();
        c.validateTargets();
        c.trimCache();
        c.finish();
        svc.snapshotState();
        svc.validateSchema();
        svc.evictEntries();
    }

    /**
     * Breaks the usual pattern: the coordinator is created first and purgeArchive is its very
     * first call. The second helper, an EventDispatcher, runs its last three steps only after
     * every coordinator step.
     */
    private void setupQueueCache() {
        StreamCoordinator svc = new StreamCoordinator();
        EventDispatcher hp = new EventDispatcher();
        svc.purgeArchive();
        hp.noopReset();
        svc.reserveSlots();
        svc.disarmTimer();
        svc.computeDigest();
        svc.normalizeText();
        svc.flushSession();
        svc.encodeFrame();
        hp.loadPolicies();
        hp.hashBlocks();
        hp.signRequests();
    }

    /**
     * Runs the StreamBuffer sequence rewind, grow, flush, drain and release, and only then the
     * coordinator's pause and resume pair.
     */
    private void setupSyncCache() {
        StreamBuffer c = new StreamBuffer();
        StreamCoordinator svc = new StreamCoordinator();
        c.prepare();
        svc.purgeArchive();
        c.rewind();
        c.grow();
        c.flush();
        c.drain();
        c.release();
        svc.pauseAll();
        svc.normalizeText();
        svc.resumeAll();
        svc.rebuildTree();
    }

    private void setupTokenCache() {
        EventQueue c = new EventQueue();
        StreamCoordinator svc = new StreamCoordinator();
        c.initHook();
        svc.purgeArchive();
        c.idleQueue();
        c.waitEmpty();
        c.lockQueue();
        svc.replayLog();
        svc.mergeSegments();
        svc.compactTree();
        svc.pauseAll();
    }

    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is
     * checked. On a normal launch onCreate and then onResume both run it, so it executes twice
     * before any click.
     */
    private void setupBufferCache() {
        JobRunner c = new JobRunner();
        StreamCoordinator svc = new StreamCoordinator();
        c.markDirty();
        svc.purgeArchive();
        c.ensureCapacity();
        c.pruneBranches();
        c.scanForward();
        c.splitRange();
        svc.armTimer();
        svc.startWatchdog();
    }

    /**
     * Shares the ScheduleRunner type with setupMetricCache; both open with noOp before the
     * coordinator purge.
     */
    private void setupHistoryCache() {
        ScheduleRunner c = new ScheduleRunner();
        StreamCoordinator svc = new StreamCoordinator();
        c.noOp();
        svc.purgeArchive();
        c.measureLatency();
        c.syncPending();
        c.reportStatus();
        svc.closeChannel();
        svc.prefetchPages();
        svc.dispatchEvents();
        svc.openChannel();
    }

    private void setupMetricCache() {
        ScheduleRunner c = new ScheduleRunner();
        StreamCoordinator svc = new StreamCoordinator();
        c.noOp();
        svc.purgeArchive();
        c.logTransfer();
        c.applyPatch();
        c.stopWorkers();
        c.renderSummary();
        c.lockResource();
        c.startBatch();
        svc.disarmTimer();
        svc.mergeSegments();
        svc.resumeAll();
    }

    private void setupIndexCache() {
        NetworkProbe c = new NetworkProbe();
        StreamCoordinator svc = new StreamCoordinator();
        c.stopSampling();
        svc.purgeArchive();
        c.syncClock();
        c.alignFrames();
        c.scanDevices();
        c.heartbeat();
        svc.migrateRows();
        svc.flushSession();
        svc.compactTree();
    }

    private void setupOptionCache() {
        SyncWorker c = new SyncWorker();
        StreamCoordinator svc = new StreamCoordinator();
        c.idleWait();
        svc.purgeArchive();
        c.primeCache();
        c.measureLatency();
        c.drainQueue();
        svc.sanitizeInput();
        svc.prefetchPages();
        svc.startWatchdog();
    }

    /**
     * Runs on the main thread, so all fourteen setup routines and the view wiring finish before
     * the activity becomes visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. No content view is set then, and
        // the id checks and null checks below let onCreate continue.
        int layoutId = getResources().getIdentifier("base_activity_cache_component", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseCacheComponentActivity", "Layout not found: base_activity_cache_component");
        }

        // Both a null intent and a missing "scene" extra leave scene null, and then the log and
        // status text show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseCacheComponentActivity", "BaseCacheComponentActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs all fourteen setup routines once, in this order. Unlike the click handlers and
        // onResume, these calls sit outside any try, so an exception from one of them leaves
        // onCreate.
        setupBufferCache();
        setupRouteCache();
        setupSessionCache();
        setupWindowCache();
        setupStreamCache();
        setupHistoryCache();
        setupPageCache();
        setupEntryCache();
        setupOptionCache();
        setupSyncCache();
        setupQueueCache();
        setupIndexCache();
        setupTokenCache();
        setupMetricCache();

        // Each id is resolved by name, and 0 means that no such id exists. rbAId and rbBId are
        // only compared with the checked radio id and never used for a lookup.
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

        // A view is fetched only if its id resolved. The casts assume the layout gives these ids
        // the matching widget types; a different type would throw ClassCastException here, outside
        // any try.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main Looper so the worker thread started by the action button can hand its
        // UI updates back to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The file name matches the one onResume opens, so the three last_* keys written on click
        // are the ones read back there.
        final SharedPreferences prefs = getSharedPreferences("BaseCacheComponentActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // The fixed list selects its first entry by default, so getSelectedItem gives "alpha"
        // until the user picks another.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back when its view is missing: empty text, false,
                            // and "none" for the type.
                            String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) ? cbEnable.isChecked() : false;
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A missing radio group gives 0, and getCheckedRadioButtonId gives -1
                            // when nothing is checked, which matches neither button. A 0 still
                            // equals rbAId if rb_a failed to resolve, and mode then becomes "A".
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // The checkbox chooses which routine reruns: checked runs
                            // setupBufferCache, unchecked or absent runs setupRouteCache.
                            if (enabled) {
                                setupBufferCache();
                            } else {
                                setupRouteCache();
                            }

                            // For example, input "hi", box checked, "beta" selected and rb_b
                            // checked gives "Action: hi enable=true type=beta mode=B".
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);
                            // apply commits in the background. The timestamp is wall-clock
                            // milliseconds and so is always above 0, which is how onResume tells a
                            // recorded action from none.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Reset the status on the main thread after a short random delay.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0, 1), so the cast adds 0 to 399 and
                                    // the delay is 200 to 599 ms. An interrupt only cuts the wait
                                    // short.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, hence the
                                    // post. Each click starts its own thread, so quick repeated
                                    // clicks queue several resets that all set the same text.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("BaseCacheComponentActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Errors are logged, not rethrown. The delayed reset runs later on
                            // another thread and is not covered by this catch.
                            Log.w("BaseCacheComponentActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            final View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only setupRouteCache and changes the text. It writes no
                            // preferences and leaves the progress view as it is.
                            setupRouteCache();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseCacheComponentActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Also runs right after onCreate on first start, so the status text set from scene there is
     * replaced here whenever tv_status exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            setupBufferCache();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseCacheComponentActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // With no stored action, lastTs defaults to 0 and the text is "idle". Otherwise it
                // reads, for example, "last=1700000000000 type=beta mode=B".
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // A failure in setupBufferCache or in the lookups is only logged, so resuming
            // continues without the status update.
            Log.w("BaseCacheComponentActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
