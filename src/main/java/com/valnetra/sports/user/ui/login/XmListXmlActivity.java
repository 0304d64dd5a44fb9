/*
 * Android screen that inflates a layout found by name at runtime, runs a fixed series of helper
 * routines, then wires an action button and a retry button to optional form controls. Each setup
 * method builds its own helper instances locally, and the activity keeps no fields, so nothing
 * passes between routines through this class. Clicking the action button reads the controls, saves
 * type, mode and a timestamp to private preferences, and shows a progress view. A short-lived
 * background thread then hides that view again through a main-thread Handler. onResume reads the
 * same preference keys back to show the last action.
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

import app.background.ChainBeta;
import app.background.ChainEta;
import app.background.ChainOne;
import app.background.ChainThree;
import app.background.ChainTwo;
import app.background.DataSyncer;
import app.background.EventDispatcher;
import app.background.JobRunner;
import app.background.NetworkProbe;
import app.background.StreamCoordinator;
import app.background.TaskPlanner;
import app.background.TaskQueue;

/**
 * Every view, the Handler and the preferences reference live in onCreate locals captured by the
 * listeners, which is why onResume has to look its status view up again.
 */
public class XmListXmlActivity extends Activity {

    /**
     * Each call builds a new JobRunner and StreamCoordinator, so repeated calls start from fresh
     * objects and keep no reference to them afterwards. It is called from onCreate, from the
     * action button when the enable box is unchecked, and from the retry button.
     */
    private void setupGridPanel() {
        JobRunner jobRunner = new JobRunner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        jobRunner.markDirty();
        streamCoordinator.purgeArchive();
        jobRunner.flushPending();
        jobRunner.balanceTree();
        jobRunner.splitRange();
        jobRunner.expandPool();
        streamCoordinator.releaseSlots();
        streamCoordinator.dispatchEvents();
        streamCoordinator.computeDigest();
    }

    /**
     * Called only from onCreate; like the other panel routines it returns nothing and drops its
     * helpers when it ends.
     */
    private void setupListPanel() {
        ChainBeta chainBeta = new ChainBeta();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainBeta.loadState();
        streamCoordinator.purgeArchive();
        chainBeta.stepForward();
        chainBeta.drainQueue();
        chainBeta.clearState();
        chainBeta.finishStep();
        streamCoordinator.sanitizeInput();
        streamCoordinator.closeChannel();
    }

    private void setupChartPanel() {
        ChainThree chainThree = new ChainThree();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainThree.beginPass();
        streamCoordinator.purgeArchive();
        chainThree.resetPass();
        chainThree.applyPass();
        chainThree.finishPass();
        streamCoordinator.migrateRows();
        streamCoordinator.mergeSegments();
        streamCoordinator.startWatchdog();
    }

    private void setupMapPanel() {
        NetworkProbe networkProbe = new NetworkProbe();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        networkProbe.stopSampling();
        streamCoordinator.purgeArchive();
        networkProbe.flushOutbox();
        networkProbe.dispatchAlerts();
        networkProbe.weighRanks();
        streamCoordinator.migrateRows();
        streamCoordinator.encodeFrame();
        streamCoordinator.flushSession();
        streamCoordinator.sanitizeInput();
    }

    private void setupProfilePanel() {
        ChainOne chainOne = new ChainOne();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainOne.loadProfile();
        streamCoordinator.purgeArchive();
        chainOne.mapFields();
        chainOne.hashProfile();
        chainOne.dropCache();
        chainOne.syncProfile();
        streamCoordinator.dispatchEvents();
        streamCoordinator.flushSession();
        streamCoordinator.sanitizeInput();
        streamCoordinator.validateSchema();
    }

    private void setupSettingsPanel() {
        ChainEta chainEta = new ChainEta();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainEta.readSettings();
        streamCoordinator.purgeArchive();
        chainEta.applySettings();
        chainEta.saveSettings();
        chainEta.resetSettings();
        chainEta.loadDefaults();
        chainEta.checkSettings();
        streamCoordinator.sanitizeInput();
        streamCoordinator.startWatchdog();
        streamCoordinator.wakeWorkers();
    }

    private void setupFeedPanel() {
        DataSyncer dataSyncer = new DataSyncer();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        dataSyncer.emptyHook();
        streamCoordinator.purgeArchive();
        dataSyncer.applyDelta();
        dataSyncer.prepareBatch();
        dataSyncer.retireBatch();
        dataSyncer.pullRecords();
        dataSyncer.pruneSnapshots();
        dataSyncer.readChunk();
        streamCoordinator.pollSockets();
        streamCoordinator.archiveFiles();
        streamCoordinator.flushSockets();
        streamCoordinator.wakeWorkers();
    }

    private void setupDetailPanel() {
        TaskQueue taskQueue = new TaskQueue();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        taskQueue.reset();
        streamCoordinator.purgeArchive();
        taskQueue.reconcileAccounts();
        taskQueue.flushBuffers();
        taskQueue.openStream();
        taskQueue.ping();
        taskQueue.sealBatch();
        streamCoordinator.resumeAll();
        streamCoordinator.sanitizeInput();
        streamCoordinator.armTimer();
        streamCoordinator.openChannel();
    }

    private void setupSearchPanel() {
        ChainTwo chainTwo = new ChainTwo();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainTwo.openSearch();
        streamCoordinator.purgeArchive();
        chainTwo.queryIndex();
        chainTwo.rankResults();
        chainTwo.filterResults();
        chainTwo.closeSearch();
        streamCoordinator.dispatchEvents();
        streamCoordinator.reserveSlots();
        streamCoordinator.startWatchdog();
    }

    private void setupHeaderPanel() {
        JobRunner jobRunner = new JobRunner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        jobRunner.markDirty();
        streamCoordinator.purgeArchive();
        jobRunner.applyDelta();
        jobRunner.resetCursor();
        jobRunner.balanceTree();
        jobRunner.clampValues();
        streamCoordinator.pauseAll();
        streamCoordinator.wakeWorkers();
        streamCoordinator.reserveSlots();
        streamCoordinator.dispatchEvents();
    }

    private void setupFooterPanel() {
        TaskPlanner taskPlanner = new TaskPlanner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        taskPlanner.touchStamp();
        streamCoordinator.purgeArchive();
        taskPlanner.recoverState();
        taskPlanner.traceEvent();
        taskPlanner.validateHeader();
        taskPlanner.scheduleNext();
        taskPlanner.drainBuffer();
        taskPlanner.mergeSegments();
        streamCoordinator.dispatchEvents();
        streamCoordinator.migrateRows();
        streamCoordinator.sanitizeInput();
    }

    private void setupSidebarPanel() {
        TaskPlanner taskPlanner = new TaskPlanner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        taskPlanner.touchStamp();
        streamCoordinator.purgeArchive();
        taskPlanner.purgeStale();
        taskPlanner.pauseWorkers();
        taskPlanner.startReaper();
        taskPlanner.validateHeader();
        taskPlanner.traceEvent();
        taskPlanner.primeCache();
        streamCoordinator.sanitizeInput();
        streamCoordinator.mergeSegments();
    }

    /**
     * Unlike most routines here, this one calls purgeArchive before its EventDispatcher's first
     * call. It runs from onCreate, from the action button when the enable box is checked, and from
     * onResume, so a first launch runs it twice: once in onCreate, then again in onResume.
     */
    private void setupBannerPanel() {
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        EventDispatcher eventDispatcher = new EventDispatcher();
        streamCoordinator.purgeArchive();
        eventDispatcher.noopReset();
        streamCoordinator.migrateRows();
        streamCoordinator.mergeSegments();
        streamCoordinator.flushSession();
        streamCoordinator.joinThreads();
        streamCoordinator.wakeWorkers();
        eventDispatcher.flattenTree();
        eventDispatcher.resizeTable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name is packaged. Then only an error is
        // logged and no content view is set, and the later view lookups, each guarded by zero-id
        // and null checks, find nothing.
        int layoutId = getResources().getIdentifier("xm_activity_list_xml", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmListXmlActivity", "Layout not found: " + "xm_activity_list_xml");
        }
        // The scene extra is optional; with no intent or no extra it stays null, and "default" is
        // shown in both the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmListXmlActivity", "XmListXmlActivity created, scene=" + (scene != null ? scene : "default"));
        // All thirteen routines run once here, one after another on the main thread, before any
        // view is looked up or any listener attached.
        setupBannerPanel();
        setupGridPanel();
        setupSettingsPanel();
        setupSidebarPanel();
        setupProfilePanel();
        setupFooterPanel();
        setupFeedPanel();
        setupMapPanel();
        setupListPanel();
        setupSearchPanel();
        setupChartPanel();
        setupHeaderPanel();
        setupDetailPanel();

        // Every id is resolved by name, and a result of 0 means the resource doesn't exist, which
        // is why each lookup below tests for 0 before calling findViewById.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These are final so the anonymous listeners and the worker's posted Runnable can capture
        // them; any of them may be null, and every use below checks for that.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View pbLoading = (pbLoadingId != 0) ? findViewById(pbLoadingId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread can post view changes back to the UI
        // thread, the only thread Android lets touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Same file name and keys that onResume reads; MODE_PRIVATE limits the file to this app.
        final SharedPreferences prefs = getSharedPreferences("XmListXmlActivity", Activity.MODE_PRIVATE);

        if (tvStatus != null) {
            // On a normal launch this text is short-lived, because onResume runs right after
            // onCreate and replaces it with "idle" or the last action.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Fixed entries; the selected string becomes the saved "type", so last_type ends up as
            // one of these three or "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to neutral values: empty text, not
                            // enabled, and type "none".
                            String text = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is selected, which
                            // matches neither id, so mode is "none". If rg_mode is missing,
                            // checked is 0; should rb_a also be undefined, its id is 0 as well and
                            // the first test yields "A".
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = (checked == rbAId) ? "A" : (checked == rbBId) ? "B" : "none";
                            // The checkbox picks the routine to rerun: checked runs the banner
                            // routine, unchecked the grid routine.
                            if (enabled) {
                                XmListXmlActivity.this.setupBannerPanel();
                            } else {
                                XmListXmlActivity.this.setupGridPanel();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // Shown here and hidden again by the Runnable the worker posts once
                            // its delay ends.
                            if (pbLoading != null) {
                                pbLoading.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory values at once and writes to disk in
                            // the background. The millisecond timestamp is positive, which
                            // onResume's lastTs > 0 test relies on to tell a recorded action from
                            // the 0 default.
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // A new thread starts on every click, so rapid clicks run several
                            // workers at once. Each posts its own reset, and the first to finish
                            // hides the progress view and shows "ready" while later ones are still
                            // waiting.
                            Thread worker = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast term is 0..399
                                        // and the delay is 200..599 ms; for example, 0.5 gives 200
                                        // + 200 = 400 ms. An interrupt only cuts the wait short,
                                        // and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Runs on the main thread through the handler, so touching the
                                    // views here is allowed.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("XmListXmlActivity ready");
                                            }
                                            if (pbLoading != null) {
                                                pbLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });
                            worker.start();
                        } catch (Exception e) {
                            // Any exception from the routines, the controls or the preference
                            // editor is only logged, and the remaining steps of this click are
                            // skipped.
                            Log.w("XmListXmlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns the grid routine whatever the checkbox says, and
                            // shows "Retry" without touching the progress view or preferences.
                            XmListXmlActivity.this.setupGridPanel();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmListXmlActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first launch and again every time the screen returns to the
        // foreground, so the banner routine runs on each resume.
        super.onResume();
        try {
            setupBannerPanel();
            SharedPreferences prefs = getSharedPreferences("XmListXmlActivity", Activity.MODE_PRIVATE);
            // The 0 default means no action has been recorded, which shows "idle"; otherwise the
            // text reads like last=<millis> type=beta mode=B.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // onCreate's view references were locals, so the status view is resolved again here by
            // name.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Failures are logged and swallowed so an error in the routine or the lookup doesn't
            // escape the lifecycle callback.
            Log.w("XmListXmlActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
