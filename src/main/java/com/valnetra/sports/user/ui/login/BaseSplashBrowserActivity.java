/*
 * Gives a splash-style screen the same structure as the other activity in this package. Fifteen
 * setup routines run once in onCreate, and a form of text input, checkbox, spinner and radio group
 * feeds an action button whose choices are saved to preferences that onResume displays. Each
 * routine creates its own helper and coordinator, so reruns from the buttons and onResume start
 * from new objects. Every resource lookup is by name and checked for 0 or null before use. The
 * action's status reset comes from a background thread that posts back through a main-Looper
 * Handler.
 */
package com.valnetra.sports.user.ui.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.background.SyncWorker;
import app.background.StreamCoordinator;
import app.background.TaskQueue;
import app.background.JobRunner;
import app.background.WorkerPool;
import background.LogCollector;
import background.SessionTracker;
import background.CacheLoader;
import background.PageFetcher;
import background.BatchProcessor;
import background.StreamBuffer;
import app.background.TaskDispatcher;
import app.background.DataSyncer;
import app.background.EventQueue;

public class BaseSplashBrowserActivity extends Activity {
    /**
     * Builds a BatchProcessor and a coordinator that live only for this call, and steps the
     * processor from prepare to finish before the coordinator's last two calls. In all fifteen
     * routines here, purgeArchive is the second call.
     */
    private void setupSplashTimer() {
        BatchProcessor c = new BatchProcessor();
        StreamCoordinator svc = new StreamCoordinator();
        c.prepare();
        svc.purgeArchive();
        c.collect();
        c.sort();
        c.process();
        c.verify();
        c.store();
        c.finish();
        svc.validateSchema();
        svc.snapshotState();
    }

    /**
     * Drives a TaskDispatcher that opens with idleHook; onCreate is its only caller.
     */
    private void setupSplashAssets() {
        TaskDispatcher c = new TaskDispatcher();
        StreamCoordinator svc = new StreamCoordinator();
        c.idleHook();
        svc.purgeArchive();
        c.dropOldest();
        c.dispatchTask();
        c.sendHeartbeat();
        c.mergeShards();
        svc.dispatchEvents();
        svc.wakeWorkers();
        svc.rebuildTree();
    }

    /**
     * Runs the PageFetcher sequence request, parse, cache and finish in that order, then two
     * coordinator steps.
     */
    private void setupSplashNetwork() {
        PageFetcher c = new PageFetcher();
        StreamCoordinator svc = new StreamCoordinator();
        c.prepare();
        svc.purgeArchive();
        c.requestPages();
        c.parsePages();
        c.cachePages();
        c.finish();
        svc.normalizeText();
        svc.pollSockets();
    }

    /**
     * Uses a WorkerPool whose first step is noopFlush, and the coordinator's flush and encode
     * calls come after all pool steps.
     */
    private void setupSplashLayout() {
        WorkerPool c = new WorkerPool();
        StreamCoordinator svc = new StreamCoordinator();
        c.noopFlush();
        svc.purgeArchive();
        c.scheduleRetry();
        c.balanceRegions();
        c.dispatchAlerts();
        c.refreshToken();
        svc.flushSockets();
        svc.flushSession();
        svc.encodeFrame();
    }

    /**
     * Starts the SyncWorker with idleWait, the same opening as the option routine in the other
     * activity, then runs four worker steps before the coordinator finishes.
     */
    private void setupSplashTheme() {
        SyncWorker c = new SyncWorker();
        StreamCoordinator svc = new StreamCoordinator();
        c.idleWait();
        svc.purgeArchive();
        c.reindexTable();
        c.initPool();
        c.rotateLogs();
        c.resolveHosts();
        svc.validateSchema();
        svc.snapshotState();
        svc.stopWatchdog();
    }

    /**
     * Uses a StreamBuffer through mark, skip, seal and rewind, then reserves coordinator capacity
     * and slots.
     */
    private void setupSplashRouting() {
        StreamBuffer c = new StreamBuffer();
        StreamCoordinator svc = new StreamCoordinator();
        c.prepare();
        svc.purgeArchive();
        c.mark();
        c.skip();
        c.seal();
        c.rewind();
        svc.ensureCapacity();
        svc.reserveSlots();
    }

    /**
     * Drives an EventQueue that opens with initHook and then drains, sequences and forwards events
     * before two coordinator steps.
     */
    private void setupSplashAnalytics() {
        EventQueue c = new EventQueue();
        StreamCoordinator svc = new StreamCoordinator();
        c.initHook();
        svc.purgeArchive();
        c.drainPending();
        c.bumpSequence();
        c.idleQueue();
        c.forwardEvents();
        svc.evictEntries();
        svc.wakeWorkers();
    }

    /**
     * The longest JobRunner sequence in this class: six steps after markDirty, then four
     * coordinator calls.
     */
    private void setupSplashStorage() {
        JobRunner c = new JobRunner();
        StreamCoordinator svc = new StreamCoordinator();
        c.markDirty();
        svc.purgeArchive();
        c.flushPending();
        c.awaitQuorum();
        c.idleWait();
        c.seedRandom();
        c.ensureCapacity();
        c.balanceTree();
        svc.encodeFrame();
        svc.flushSession();
        svc.reserveSlots();
        svc.dispatchEvents();
    }

    /**
     * Uses a DataSyncer whose first call is emptyHook; only onCreate runs this routine.
     */
    private void setupSplashLocale() {
        DataSyncer c = new DataSyncer();
        StreamCoordinator svc = new StreamCoordinator();
        c.emptyHook();
        svc.purgeArchive();
        c.reconcileDelta();
        c.closeCursor();
        c.tickSync();
        svc.ensureCapacity();
        svc.migrateRows();
    }

    /**
     * Called once in onCreate, from the action button when the checkbox is unchecked or missing,
     * and from the retry button. It can therefore run many times on one instance.
     */
    private void setupSplashBrowserView() {
        TaskQueue c = new TaskQueue();
        StreamCoordinator svc = new StreamCoordinator();
        c.reset();
        svc.purgeArchive();
        c.warmUp();
        c.ping();
        c.expireEntries();
        c.sealBatch();
        c.openStream();
        c.reconcileAccounts();
        svc.flushSockets();
        svc.replayLog();
    }

    /**
     * Like setupSplashBrowserView and setupSplashSession, it starts its TaskQueue with reset. The
     * three routines create separate queues.
     */
    private void setupSplashCookies() {
        TaskQueue c = new TaskQueue();
        StreamCoordinator svc = new StreamCoordinator();
        c.reset();
        svc.purgeArchive();
        c.syncClock();
        c.reconcileAccounts();
        c.verifyChecksums();
        c.flushBuffers();
        c.compactSegments();
        c.reloadConfig();
        svc.flushSockets();
        svc.sanitizeInput();
        svc.stopWatchdog();
    }

    /**
     * Runs the shortest CacheLoader sequence here: load, warm and finish, then two coordinator
     * calls.
     */
    private void setupSplashPermissions() {
        CacheLoader c = new CacheLoader();
        StreamCoordinator svc = new StreamCoordinator();
        c.prepare();
        svc.purgeArchive();
        c.loadEntries();
        c.warmEntries();
        c.finish();
        svc.rebuildTree();
        svc.releaseSlots();
    }

    /**
     * Called from onCreate, onResume and the action button when checked. A fresh launch runs it in
     * onCreate and again in onResume before any click.
     */
    private void setupSplashSession() {
        TaskQueue c = new TaskQueue();
        StreamCoordinator svc = new StreamCoordinator();
        c.reset();
        svc.purgeArchive();
        c.rebuildIndex();
        c.reconcileAccounts();
        c.checkpointState();
        c.flushBuffers();
        svc.encodeFrame();
        svc.compactTree();
        svc.validateSchema();
        svc.openChannel();
    }

    /**
     * Collects and compresses through a LogCollector, then makes four coordinator calls.
     */
    private void setupSplashWebView() {
        LogCollector c = new LogCollector();
        StreamCoordinator svc = new StreamCoordinator();
        c.prepare();
        svc.purgeArchive();
        c.collectLogs();
        c.compressLogs();
        c.finish();
        svc.evictEntries();
        svc.resumeAll();
        svc.ensureCapacity();
        svc.encodeFrame();
    }

    /**
     * The SessionTracker steps open a session, track, update, persist and close it, and the
     * coordinator then arms its watchdog and timer.
     */
    private void setupSplashRedirect() {
        SessionTracker c = new SessionTracker();
        StreamCoordinator svc = new StreamCoordinator();
        c.prepare();
        svc.purgeArchive();
        c.openSession();
        c.trackEvents();
        c.updateState();
        c.persistState();
        c.closeSession();
        c.finish();
        svc.flushSession();
        svc.startWatchdog();
        svc.armTimer();
    }

    /**
     * Runs on the main thread. The setup routines finish here before any listener is attached, so
     * a click can never interleave with them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing layout only logs an error and leaves the content view unset. Every lookup
        // below then goes through its 0 or null check.
        int layoutId = getResources().getIdentifier("base_activity_splash_browser", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("BaseSplashBrowserActivity", "Layout not found: base_activity_splash_browser");
        }

        // scene stays null if there is no intent or no "scene" extra, and the text falls back to
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("BaseSplashBrowserActivity", "BaseSplashBrowserActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs all fifteen routines in this order with no try around them, so an exception from
        // any of them ends onCreate at that point.
        setupSplashSession();
        setupSplashBrowserView();
        setupSplashAnalytics();
        setupSplashStorage();
        setupSplashCookies();
        setupSplashRedirect();
        setupSplashLocale();
        setupSplashLayout();
        setupSplashWebView();
        setupSplashAssets();
        setupSplashNetwork();
        setupSplashRouting();
        setupSplashTheme();
        setupSplashTimer();
        setupSplashPermissions();

        // Names are resolved to ids at runtime, with 0 for any name the package does not define.
        // The two radio button ids are used only for comparison.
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

        // Views are fetched only when their id resolved, and the casts rely on the layout using
        // these widget types.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        final Handler handler = new Handler(Looper.getMainLooper());
        // Named after this activity, so its last_* keys stay separate from those of the other
        // activity in the package, and onResume reads this same file.
        final SharedPreferences prefs = getSharedPreferences("BaseSplashBrowserActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // Without a user choice the spinner reports "alpha", its first entry.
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
                            // Each value falls back when its view is missing: "" for the text,
                            // false for the box, "none" for the type.
                            String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) ? cbEnable.isChecked() : false;
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // mode becomes "A" or "B" only when the checked id equals rbAId or
                            // rbBId. An unchecked group returns -1 and stays "none", while a
                            // missing group returns 0, which matches rbAId only if rb_a did not
                            // resolve.
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // The checkbox chooses the rerun: checked goes to setupSplashSession,
                            // anything else to setupSplashBrowserView.
                            if (enabled) {
                                setupSplashSession();
                            } else {
                                setupSplashBrowserView();
                            }

                            // For example, empty input, box unchecked, "gamma" selected and no
                            // radio checked gives "Action: enable=false type=gamma mode=none".
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);
                            // The writes are queued by apply. last_action_ts holds current
                            // wall-clock milliseconds, which is positive, so onResume treats any
                            // value above 0 as a recorded action.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Reset the status on the main thread after a short random delay.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus an int from 0 to 399, so 200 to 599
                                    // ms. An interrupt just ends the sleep early.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // The worker thread cannot touch views, so it posts the reset
                                    // to the main-Looper handler. Several clicks start several
                                    // threads, and each posts the same reset.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("BaseSplashBrowserActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown while this handler runs are logged here. The
                            // later reset on the main thread is outside this try.
                            android.util.Log.w("BaseSplashBrowserActivity", "Action failed: " + e.getMessage());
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
                            // Retry reruns setupSplashBrowserView and shows "Retry". It leaves the
                            // preferences and the progress view untouched.
                            setupSplashBrowserView();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("BaseSplashBrowserActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * On first start this follows onCreate directly, so the scene text from onCreate is
     * overwritten here whenever tv_status resolves.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            setupSplashSession();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseSplashBrowserActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // A default timestamp of 0 gives "idle". A stored action gives, for example,
                // "last=1700000000000 type=alpha mode=A".
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // A failure in setupSplashSession or the reads is logged and swallowed, so resuming is
            // not interrupted.
            android.util.Log.w("BaseSplashBrowserActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
