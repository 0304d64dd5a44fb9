/*
 * Builds a screen that loads a layout found by name, runs eight section setup routines, and then
 * wires an action button and a retry button to widgets also found by name. Each setup routine
 * constructs its own app.background helpers and calls them in a fixed order, with
 * StreamCoordinator.purgeArchive always as the second call. The action button reads the input,
 * checkbox, spinner and radio group, saves the choice to a private SharedPreferences file, and
 * shows a progress view that a short-lived background thread hides again. onResume reruns the list
 * routine and shows the last saved action from that same file.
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
import app.background.ChainEpsilon;
import app.background.ChainTheta;
import app.background.EventQueue;
import app.background.JobRunner;
import app.background.RetryHandler;
import app.background.ScheduleRunner2;
import app.background.StreamCoordinator;
import app.background.TaskPlanner;

/**
 * Holds no fields: every widget, handler and preferences reference lives in onCreate locals that
 * the click listeners capture, and onResume looks up what it needs again.
 */
public class XmMapUserActivity extends Activity {

    /**
     * Runs ChainTheta's steps from prepare to sortItems, with StreamCoordinator calls before and
     * after them. Both objects are locals, so each call starts from newly constructed instances
     * and keeps nothing for the next call. It runs from onCreate, from the action button when the
     * checkbox is checked, and from every onResume, so it can run many times in one activity's
     * life.
     */
    private void initListSection() {
        ChainTheta chainTheta = new ChainTheta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainTheta.prepare();
        coordinator.purgeArchive();
        chainTheta.loadItems();
        chainTheta.bindItems();
        chainTheta.refreshItems();
        chainTheta.clearItems();
        chainTheta.sortItems();
        coordinator.disarmTimer();
        coordinator.prefetchPages();
        coordinator.stopWatchdog();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button. Each run builds new ScheduleRunner2 and StreamCoordinator instances.
     */
    private void initTimerSection() {
        ScheduleRunner2 scheduleRunner = new ScheduleRunner2();
        StreamCoordinator coordinator = new StreamCoordinator();
        scheduleRunner.noOp();
        coordinator.purgeArchive();
        scheduleRunner.mergeBuffers();
        scheduleRunner.syncPending();
        scheduleRunner.persistRecords();
        coordinator.flushSession();
        coordinator.joinThreads();
        coordinator.prefetchPages();
    }

    /**
     * Runs only once, from onCreate, with its own EventQueue and StreamCoordinator.
     */
    private void initToolbarSection() {
        EventQueue eventQueue = new EventQueue();
        StreamCoordinator coordinator = new StreamCoordinator();
        eventQueue.initHook();
        coordinator.purgeArchive();
        eventQueue.peekHead();
        eventQueue.noOpTick();
        eventQueue.noOpDrain();
        eventQueue.pollIdle();
        coordinator.flushSession();
        coordinator.pauseAll();
    }

    /**
     * Runs only from onCreate. The JobRunner calls sit between purgeArchive and the closing
     * coordinator calls.
     */
    private void initFooterSection() {
        JobRunner jobRunner = new JobRunner();
        StreamCoordinator coordinator = new StreamCoordinator();
        jobRunner.markDirty();
        coordinator.purgeArchive();
        jobRunner.replicateRange();
        jobRunner.awaitQuorum();
        jobRunner.resetCursor();
        jobRunner.hashKey();
        jobRunner.mergeBuckets();
        coordinator.sanitizeInput();
        coordinator.disarmTimer();
    }

    /**
     * Runs only from onCreate. The RetryHandler steps run in sequence on this thread, and the
     * coordinator calls follow them.
     */
    private void initImageSection() {
        RetryHandler retryHandler = new RetryHandler();
        StreamCoordinator coordinator = new StreamCoordinator();
        retryHandler.noOpCallback();
        coordinator.purgeArchive();
        retryHandler.markAttempt();
        retryHandler.limitBurst();
        retryHandler.prepareAttempt();
        retryHandler.waitBackoff();
        retryHandler.tryAgain();
        retryHandler.recordLatency();
        coordinator.validateSchema();
        coordinator.pauseAll();
    }

    /**
     * Runs only from onCreate, pairing ChainEpsilon's label, style and click steps with two
     * coordinator calls.
     */
    private void initButtonSection() {
        ChainEpsilon chainEpsilon = new ChainEpsilon();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainEpsilon.prepare();
        coordinator.purgeArchive();
        chainEpsilon.loadLabels();
        chainEpsilon.applyStyle();
        chainEpsilon.bindClicks();
        coordinator.ensureCapacity();
        coordinator.sanitizeInput();
    }

    /**
     * Runs only from onCreate. It has the longest ChainBeta sequence in this class, and its three
     * coordinator calls come after it.
     */
    private void initHeaderSection() {
        ChainBeta chainBeta = new ChainBeta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chainBeta.prepare();
        coordinator.purgeArchive();
        chainBeta.loadTitle();
        chainBeta.applyTheme();
        chainBeta.bindActions();
        chainBeta.measureBounds();
        chainBeta.updateLayout();
        chainBeta.invalidateCache();
        coordinator.normalizeText();
        coordinator.computeDigest();
        coordinator.releaseSlots();
    }

    /**
     * Runs only from onCreate and is the last setup routine, so any exception it throws there is
     * not caught and stops onCreate before any widget is wired.
     */
    private void initProfileSection() {
        TaskPlanner taskPlanner = new TaskPlanner();
        StreamCoordinator coordinator = new StreamCoordinator();
        taskPlanner.touchStamp();
        coordinator.purgeArchive();
        taskPlanner.flushQueue();
        taskPlanner.rebalanceShards();
        taskPlanner.mergeSegments();
        taskPlanner.tickClock();
        coordinator.disarmTimer();
        coordinator.sanitizeInput();
        coordinator.encodeFrame();
        coordinator.wakeWorkers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set content view dynamically based on layout name
        int layoutId = getResources().getIdentifier("xm_activity_map_user", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has this name. The activity then has no content
        // view, so the widget lookups below find nothing and each null check skips that widget.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("XmMapUserActivity", "Layout not found: xm_activity_map_user");
        }

        // The "scene" extra is optional. A null value is shown as "default" both in the log and in
        // the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("XmMapUserActivity", "XmMapUserActivity created, scene=" + (scene != null ? scene : "default"));

        // The eight routines run before any widget lookup and don't use the views, so their order
        // is fixed only by these calls.
        initListSection();
        initTimerSection();
        initToolbarSection();
        initFooterSection();
        initImageSection();
        initButtonSection();
        initHeaderSection();
        initProfileSection();

        // Every id is resolved by name, and a missing resource gives 0. The lookups below treat 0
        // as "no widget" and never call findViewById for it.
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
        // Bound to the main looper, so the background thread can hand the status and progress
        // reset back to the UI thread, the only thread allowed to change views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The file is named after the activity, and onResume opens the same file to read back the
        // three keys written by the action button.
        final SharedPreferences prefs = getSharedPreferences("XmMapUserActivity", Activity.MODE_PRIVATE);

        // onResume runs after onCreate and overwrites this text with either the last saved action
        // or "idle".
        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }
        // init spinner options
        if (spinner != null) {
            // Each of the three fixed labels becomes the spinner's selected-item value, and that
            // value is what the action button saves as last_type.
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
                            // Each value falls back when its widget is missing: empty text,
                            // unchecked, "none" type.
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = spinner != null && spinner.getSelectedItem() != null
                                    ? spinner.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, and -1
                            // matches neither id, so modeLabel becomes "none". If rb_b is checked,
                            // it becomes "B".
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : 0;
                            String modeLabel = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                    // The checkbox chooses which setup routine reruns: list when checked, timer
                    // otherwise. Either runs before the status text changes.
                    if (enabled) {
                        initListSection();
                        } else {
                            initTimerSection();
                        }
                            // Example: text "hi", box checked, "beta" selected and rb_a checked
                            // give "Action: hi enable=true type=beta mode=A".
                            if (status != null) status.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + modeLabel);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            final String persistType = selectedType;
                            final String persistMode = modeLabel;
                            // apply updates the in-memory preferences at once and writes to disk
                            // asynchronously, so a later onResume reads these values. The
                            // timestamp is milliseconds since the epoch.
                            prefs.edit()
                                    .putString("last_type", persistType)
                                    .putString("last_mode", persistMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread. With clicks close together, the
                            // first thread to wake resets the status and hides the progress view
                            // while later threads are still sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 ms plus 0 to 399 ms, so 200 to 599 ms. A
                                    // random value of 0.25 gives 300 ms. An interrupt only ends
                                    // the sleep early, and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) status.setText("XmMapUserActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures on the click's own thread land here. Anything thrown
                            // later inside the background thread or the posted reset is outside
                            // this try.
                            android.util.Log.w("XmMapUserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // retry button
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                // A second final reference to status, so the retry listener can use it.
                final TextView statusCapture = status;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The timer routine runs first, so if it throws, the status keeps its
                            // old text and only the warning is logged.
                            initTimerSection();
                        if (statusCapture != null) statusCapture.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("XmMapUserActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole body is in one try, so a failing routine or lookup is logged and the status
        // text stays as it was.
        try {
            // Runs on every resume, including the first one right after onCreate, so on launch the
            // list routine runs twice.
            initListSection();
            SharedPreferences prefs = getSharedPreferences("XmMapUserActivity", Activity.MODE_PRIVATE);
            long last = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                // last stays at its default 0 until the action button has saved a timestamp, which
                // gives "idle". After a save, it shows the saved millisecond count, for example
                // followed by "type=beta mode=B".
                status.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("XmMapUserActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
