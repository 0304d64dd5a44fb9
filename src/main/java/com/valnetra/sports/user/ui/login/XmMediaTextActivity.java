/*
 * Builds a screen that loads a layout found by name, runs fifteen section setup routines in a
 * fixed order, and then wires an action button and a retry button to widgets also found by name.
 * Each routine constructs its own app.background helper and a StreamCoordinator, and every routine
 * calls purgeArchive second. The action button saves the chosen type, mode and a timestamp in a
 * private SharedPreferences file and shows a progress view that a background thread hides after a
 * short random delay. onResume reruns the toolbar routine and shows the saved values, or "idle"
 * when nothing has been saved.
 */
package com.valnetra.sports.user.ui.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.background.ChainBeta;
import app.background.ChainGamma;
import app.background.ChainOne;
import app.background.ChainSeven;
import app.background.ChainTheta;
import app.background.ChainTwo;
import app.background.DataSyncer;
import app.background.EventQueue;
import app.background.JobRunner;
import app.background.ScheduleRunner2;
import app.background.SessionManager;
import app.background.StreamCoordinator;

/**
 * Keeps no fields. Widgets, the main-thread handler and the preferences live in onCreate locals
 * captured by the listeners, and onResume fetches the status view and preferences again.
 */
public class XmMediaTextActivity extends Activity {

    /**
     * Runs only from onCreate, fourth in its sequence. The ScheduleRunner2 and StreamCoordinator
     * are new on each call, and nothing is kept afterwards.
     */
    private void initTimerSection() {
        ScheduleRunner2 scheduleRunner = new ScheduleRunner2();
        StreamCoordinator coordinator = new StreamCoordinator();
        scheduleRunner.noOp();
        coordinator.purgeArchive();
        scheduleRunner.pruneExpired();
        scheduleRunner.reportStatus();
        scheduleRunner.rebuildIndex();
        scheduleRunner.stopWorkers();
        coordinator.archiveFiles();
        coordinator.flushSession();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button. ChainGamma's calls go from openSource to releaseSource in this order on a new
     * instance each time.
     */
    private void initVideoSection() {
        ChainGamma chainGamma = new ChainGamma();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainGamma.prepare();
        coordinator.purgeArchive();
        chainGamma.openSource();
        chainGamma.bufferFrames();
        chainGamma.seekStart();
        chainGamma.applyScale();
        chainGamma.startPlayback();
        chainGamma.releaseSource();
        coordinator.reserveSlots();
        coordinator.archiveFiles();
    }

    /**
     * Runs only from onCreate. This class's list routine uses filterItems, scrollToTop and
     * attachAdapter rather than the load, sort and clear steps used elsewhere.
     */
    private void initListSection() {
        ChainTheta chainTheta = new ChainTheta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainTheta.prepare();
        coordinator.purgeArchive();
        chainTheta.filterItems();
        chainTheta.scrollToTop();
        chainTheta.bindItems();
        chainTheta.attachAdapter();
        chainTheta.notifyChanged();
        chainTheta.refreshItems();
        coordinator.armTimer();
        coordinator.computeDigest();
    }

    /**
     * Runs only from onCreate. showIcon is called immediately before hideIcon on the same
     * ChainBeta, with no other call between them.
     */
    private void initHeaderSection() {
        ChainBeta chainBeta = new ChainBeta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainBeta.prepare();
        coordinator.purgeArchive();
        chainBeta.showIcon();
        chainBeta.hideIcon();
        chainBeta.updateLayout();
        chainBeta.resetState();
        chainBeta.applyTheme();
        coordinator.startWatchdog();
        coordinator.replayLog();
        coordinator.mergeSegments();
        coordinator.validateSchema();
    }

    /**
     * Runs only from onCreate, before initHeaderSection even though it is declared after it. Both
     * build separate ChainBeta instances.
     */
    private void initSubHeaderSection() {
        ChainBeta chainBeta = new ChainBeta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainBeta.prepare();
        coordinator.purgeArchive();
        chainBeta.loadSubtitle();
        chainBeta.bindActions();
        chainBeta.resetState();
        chainBeta.loadTitle();
        chainBeta.invalidateCache();
        chainBeta.applyTheme();
        coordinator.encodeFrame();
        coordinator.archiveFiles();
        coordinator.validateSchema();
    }

    /**
     * Runs only from onCreate. The DataSyncer steps run first, then three coordinator calls end
     * the routine.
     */
    private void initScoreSection() {
        DataSyncer dataSyncer = new DataSyncer();
        StreamCoordinator coordinator = new StreamCoordinator();
        dataSyncer.emptyHook();
        coordinator.purgeArchive();
        dataSyncer.scanChanges();
        dataSyncer.resetCursor();
        dataSyncer.tickSync();
        dataSyncer.applyDelta();
        dataSyncer.pauseSync();
        dataSyncer.noOpSync();
        coordinator.replayLog();
        coordinator.migrateRows();
        coordinator.joinThreads();
    }

    /**
     * Runs only from onCreate. ChainSeven goes through read, format, publish and clear of its
     * state in that order.
     */
    private void initStatusSection() {
        ChainSeven chainSeven = new ChainSeven();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainSeven.prepare();
        coordinator.purgeArchive();
        chainSeven.readState();
        chainSeven.formatState();
        chainSeven.publishState();
        chainSeven.clearState();
        coordinator.releaseSlots();
        coordinator.dispatchEvents();
    }

    /**
     * Runs only from onCreate. The SessionManager calls restore, refresh, touch and save in
     * sequence on a new instance, so nothing from an earlier run is reused by this method.
     */
    private void initTextSection() {
        SessionManager sessionManager = new SessionManager();
        StreamCoordinator coordinator = new StreamCoordinator();
        sessionManager.prepare();
        coordinator.purgeArchive();
        sessionManager.restoreSession();
        sessionManager.refreshToken();
        sessionManager.touchSession();
        sessionManager.saveSession();
        coordinator.startWatchdog();
        coordinator.releaseSlots();
        coordinator.rebuildTree();
    }

    /**
     * Runs only from onCreate. A new ChainSeven is used here, so the instances in
     * initStatusSection and initBadgeSection are separate.
     */
    private void initLogSection() {
        ChainSeven chainSeven = new ChainSeven();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainSeven.prepare();
        coordinator.purgeArchive();
        chainSeven.openLog();
        chainSeven.appendEntry();
        chainSeven.trimEntries();
        chainSeven.closeLog();
        chainSeven.flushEntries();
        coordinator.flushSession();
        coordinator.mergeSegments();
        coordinator.reserveSlots();
        coordinator.decodeFrame();
    }

    /**
     * Runs only from onCreate, after the log routine. Its ChainSeven calls publishState and
     * flushEntries before loading and rendering the badge.
     */
    private void initBadgeSection() {
        ChainSeven chainSeven = new ChainSeven();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainSeven.prepare();
        coordinator.purgeArchive();
        chainSeven.publishState();
        chainSeven.flushEntries();
        chainSeven.loadBadge();
        chainSeven.countBadges();
        chainSeven.renderBadge();
        chainSeven.appendEntry();
        coordinator.flushSockets();
        coordinator.snapshotState();
        coordinator.pauseAll();
        coordinator.sanitizeInput();
    }

    /**
     * Runs only from onCreate, after the badge routine and before the menu routine.
     */
    private void initFooterSection() {
        JobRunner jobRunner = new JobRunner();
        StreamCoordinator coordinator = new StreamCoordinator();
        jobRunner.markDirty();
        coordinator.purgeArchive();
        jobRunner.reserveSlot();
        jobRunner.replicateRange();
        jobRunner.resetCursor();
        coordinator.pauseAll();
        coordinator.flushSockets();
        coordinator.updateChecksum();
        coordinator.prefetchPages();
    }

    /**
     * Runs from onCreate, where it is the first routine, from the action button when the checkbox
     * is checked, and from every onResume.
     */
    private void initToolbarSection() {
        EventQueue eventQueue = new EventQueue();
        StreamCoordinator coordinator = new StreamCoordinator();
        eventQueue.initHook();
        coordinator.purgeArchive();
        eventQueue.idleQueue();
        eventQueue.replayOne();
        eventQueue.resetHook();
        eventQueue.ackEvents();
        eventQueue.bumpSequence();
        eventQueue.lockQueue();
        coordinator.startWatchdog();
        coordinator.flushSockets();
    }

    /**
     * Runs only from onCreate, between the status and header routines. Its ChainTwo is separate
     * from the one in initGraphSection.
     */
    private void initChartSection() {
        ChainTwo chainTwo = new ChainTwo();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainTwo.prepare();
        coordinator.purgeArchive();
        chainTwo.loadSeries();
        chainTwo.renderAxes();
        chainTwo.applyColors();
        coordinator.armTimer();
        coordinator.releaseSlots();
        coordinator.rebuildTree();
    }

    /**
     * Runs only from onCreate and is the last routine there, so an uncaught exception from it
     * stops onCreate before any widget is wired.
     */
    private void initMenuSection() {
        ChainOne chainOne = new ChainOne();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainOne.prepare();
        coordinator.purgeArchive();
        chainOne.loadEntries();
        chainOne.buildMenu();
        chainOne.applyIcons();
        chainOne.bindHandlers();
        chainOne.showMenu();
        chainOne.hideMenu();
        coordinator.flushSession();
        coordinator.reserveSlots();
    }

    /**
     * Runs only from onCreate, right after the timer routine. ChainTwo's plotPoints is followed by
     * clearPlot, and renderAxes is the last chart step.
     */
    private void initGraphSection() {
        ChainTwo chainTwo = new ChainTwo();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainTwo.prepare();
        coordinator.purgeArchive();
        chainTwo.computeBounds();
        chainTwo.plotPoints();
        chainTwo.clearPlot();
        chainTwo.scaleAxes();
        chainTwo.drawLegend();
        chainTwo.renderAxes();
        coordinator.computeDigest();
        coordinator.openChannel();
        coordinator.closeChannel();
        coordinator.flushSession();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set content view dynamically based on layout name
        int layoutId = getResources().getIdentifier("xm_activity_media_text", "layout", getPackageName());
        // A missing layout gives id 0 and leaves the activity with no content view. The name-based
        // widget lookups below then find nothing and every null check skips its widget.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("XmMediaTextActivity", "Layout not found: xm_activity_media_text");
        }

        // With no intent extra, scene stays null and shows as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("XmMediaTextActivity", "XmMediaTextActivity created, scene=" + (scene != null ? scene : "default"));

        // This order is fixed and differs from the declaration order: toolbar first, then video,
        // down to menu. None of these calls depends on the widgets looked up afterwards.
        initToolbarSection();
        initVideoSection();
        initListSection();
        initTimerSection();
        initGraphSection();
        initSubHeaderSection();
        initStatusSection();
        initChartSection();
        initHeaderSection();
        initScoreSection();
        initLogSection();
        initTextSection();
        initBadgeSection();
        initFooterSection();
        initMenuSection();

        // An unresolved name gives 0, and each lookup below checks for 0 before calling
        // findViewById.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup radioGroup = groupId != 0 ? (RadioGroup) findViewById(groupId) : null;
        // The background thread posts its UI reset through this handler because views may only be
        // changed on the main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same file name is used in onResume, which reads last_type, last_mode and
        // last_action_ts back.
        final SharedPreferences prefs = getSharedPreferences("XmMediaTextActivity", Activity.MODE_PRIVATE);

        // This scene text lasts only until onResume, which runs next in the lifecycle and replaces
        // it.
        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }
        // init spinner options
        if (spinner != null) {
            // The three fixed labels are what getSelectedItem returns on click and what is stored
            // as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        // action button
        if (btnId != 0) {
            View actionButton = findViewById(btnId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each widget is optional: a missing input gives empty text, a missing
                            // checkbox counts as unchecked, and a missing spinner or selection
                            // gives "none".
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = spinner != null && spinner.getSelectedItem() != null
                                    ? spinner.getSelectedItem().toString()
                                    : "none";
                            // With no radio button checked the id is -1, which gives "none". If
                            // rb_a is checked, the label is "A".
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : 0;
                            String modeLabel = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                    // A checked box reruns the toolbar routine, and an unchecked one reruns the
                    // video routine. Either runs before the status and progress change.
                    if (enabled) {
                        initToolbarSection();
                        } else {
                            initVideoSection();
                        }
                            // Example: empty input, box unchecked, "gamma" and rb_b give "Action:
                            // enable=false type=gamma mode=B".
                            if (status != null) status.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + modeLabel);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            final String persistType = selectedType;
                            final String persistMode = modeLabel;
                            // All three keys are written in one edit. apply updates memory at once
                            // and disk later, so onResume sees them. The timestamp is milliseconds
                            // since the epoch.
                            prefs.edit()
                                    .putString("last_type", persistType)
                                    .putString("last_mode", persistMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // One thread per click. When clicks overlap, the earliest thread to
                            // wake sets "XmMediaTextActivity ready" and hides the progress view
                            // while later delays are still running.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The wait is 200 + (0 to 399) ms, so 200 to 599 ms. For
                                    // example, a random value of 0.9 gives 200 + 360 = 560 ms. An
                                    // interrupt only cuts the wait short.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) status.setText("XmMediaTextActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only code on the click's thread. The sleep and the
                            // posted reset run later and outside this try.
                            android.util.Log.w("XmMediaTextActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // retry button
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                // Gives the retry listener its own final reference to the status view.
                final TextView statusCapture = status;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns the video routine. If that throws, "Retry" is not shown
                            // and only the warning is logged.
                            initVideoSection();
                        if (statusCapture != null) statusCapture.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("XmMediaTextActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Everything is inside one try, so a failing routine or lookup is only logged and the
        // status text stays as it was.
        try {
            // Runs on every resume, including the first one right after onCreate, so on launch the
            // toolbar routine runs twice.
            initToolbarSection();
            SharedPreferences prefs = getSharedPreferences("XmMediaTextActivity", Activity.MODE_PRIVATE);
            long last = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate's locals are out of scope here.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                // last_action_ts defaults to 0 and stays 0 until the action button is clicked,
                // which gives "idle". Otherwise the text shows the saved millisecond count with
                // the stored type and mode, for example "type=alpha mode=none".
                status.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("XmMediaTextActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
