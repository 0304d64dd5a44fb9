/*
 * Builds a screen whose layout and views are found by resource name at run time, so any missing
 * resource is skipped instead of failing. Ten private configure blocks each create fresh helper
 * objects in local variables and call a fixed sequence of methods on them; every block calls
 * purgeArchive on its coordinator before any other coordinator method. onCreate runs all ten in a
 * fixed order, then wires two buttons: the action button reads the form, runs one block, stores
 * the choices in preferences and resets the status after a short background delay, while retry
 * runs the eighth block. onResume runs the third block again and shows the last stored action from
 * the same preferences file.
 */
package com.valnetra.sports.user.ui.login;

import android.app.Activity;
import android.content.Context;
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

import app.background.ChainEta;
import app.background.ChainTheta;
import app.background.EventDispatcher;
import app.background.JobRunner;
import app.background.ScheduleRunner2;
import app.background.StreamCoordinator;
import app.background.TaskQueue;
import app.background.TimerWheel;

public class XmUserXmlActivity extends Activity {
    private void configureFirstBlock() {
        TaskQueue taskQueue = new TaskQueue();
        StreamCoordinator coordinator = new StreamCoordinator();
        taskQueue.reset();
        coordinator.purgeArchive();
        taskQueue.resolveConflicts();
        taskQueue.reloadConfig();
        taskQueue.syncClock();
        taskQueue.checkpointState();
        taskQueue.elevatePriority();
        coordinator.rebuildTree();
        coordinator.flushSession();
        coordinator.computeDigest();
    }

    private void configureSecondBlock() {
        TimerWheel timerWheel = new TimerWheel();
        StreamCoordinator coordinator = new StreamCoordinator();
        timerWheel.noopSettle();
        coordinator.purgeArchive();
        timerWheel.dumpState();
        timerWheel.releaseHandles();
        timerWheel.queueRepairs();
        coordinator.normalizeText();
        coordinator.computeDigest();
        coordinator.sanitizeInput();
    }

    private void configureThirdBlock() {
        ChainEta chain = new ChainEta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.initWorkspace();
        coordinator.purgeArchive();
        chain.warmCaches();
        chain.pruneEntries();
        chain.rollbackBatch();
        chain.flushLog();
        chain.syncReplicas();
        chain.trimBacklog();
        coordinator.mergeSegments();
        coordinator.wakeWorkers();
        coordinator.replayLog();
        coordinator.pollSockets();
    }

    private void configureFourthBlock() {
        ChainTheta chain = new ChainTheta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.collectGarbage();
        coordinator.purgeArchive();
        chain.buildIndex();
        chain.pollChannels();
        chain.measureDelay();
        coordinator.pollSockets();
        coordinator.armTimer();
        coordinator.disarmTimer();
    }

    private void configureFifthBlock() {
        ChainEta chain = new ChainEta();
        StreamCoordinator coordinator = new StreamCoordinator();
        chain.initWorkspace();
        coordinator.purgeArchive();
        chain.syncReplicas();
        chain.balanceLoad();
        chain.dispatchBatches();
        chain.ackMessages();
        coordinator.migrateRows();
        coordinator.validateSchema();
    }

    private void configureSixthBlock() {
        ScheduleRunner2 runner = new ScheduleRunner2();
        StreamCoordinator coordinator = new StreamCoordinator();
        runner.noOp();
        coordinator.purgeArchive();
        runner.flushQueue();
        runner.runCycle();
        runner.publishUpdates();
        runner.rebuildIndex();
        runner.checkHealth();
        runner.applyPatch();
        coordinator.mergeSegments();
        coordinator.reserveSlots();
    }

    private void configureSeventhBlock() {
        EventDispatcher dispatcher = new EventDispatcher();
        StreamCoordinator coordinator = new StreamCoordinator();
        dispatcher.noopReset();
        coordinator.purgeArchive();
        dispatcher.resizeTable();
        dispatcher.aggregateStats();
        dispatcher.recycleNodes();
        coordinator.normalizeText();
        coordinator.flushSockets();
        coordinator.reserveSlots();
        coordinator.closeChannel();
    }

    private void configureEighthBlock() {
        StreamCoordinator coordinator = new StreamCoordinator();
        EventDispatcher dispatcher = new EventDispatcher();
        coordinator.purgeArchive();
        dispatcher.noopReset();
        coordinator.archiveFiles();
        coordinator.dispatchEvents();
        coordinator.computeDigest();
        coordinator.wakeWorkers();
        dispatcher.flushIndex();
        dispatcher.sortRuns();
    }

    private void configureNinthBlock() {
        JobRunner jobRunner = new JobRunner();
        StreamCoordinator coordinator = new StreamCoordinator();
        jobRunner.markDirty();
        coordinator.purgeArchive();
        jobRunner.emitMetrics();
        jobRunner.balanceTree();
        jobRunner.seedRandom();
        jobRunner.splitRange();
        jobRunner.clampValues();
        coordinator.ensureCapacity();
        coordinator.prefetchPages();
        coordinator.wakeWorkers();
    }

    private void configureTenthBlock() {
        ScheduleRunner2 runner = new ScheduleRunner2();
        StreamCoordinator coordinator = new StreamCoordinator();
        runner.noOp();
        coordinator.purgeArchive();
        runner.reportStatus();
        runner.flushQueue();
        runner.rotateLogs();
        runner.applyPatch();
        runner.advanceCursor();
        runner.startTimer();
        coordinator.normalizeText();
        coordinator.dispatchEvents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of this name exists; the activity then has no
        // content view, the lookups below find nothing and return null, and the null checks absorb
        // it.
        int layoutId = getResources().getIdentifier("xm_activity_user_xml", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmUserXmlActivity", "Layout not found: xm_activity_user_xml");
        }
        // The scene extra is optional; a null value is shown as "default" in both the log and the
        // status text.
        String str_scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("XmUserXmlActivity", "XmUserXmlActivity created, scene=" + (str_scene != null ? str_scene : "default"));
        // The blocks run in this order, not their numbered order; the third and eighth also run
        // from the buttons and the third again from onResume, so on first launch the third block
        // runs twice.
        configureThirdBlock();
        configureEighthBlock();
        configureSixthBlock();
        configureSeventhBlock();
        configureSecondBlock();
        configureFirstBlock();
        configureNinthBlock();
        configureFourthBlock();
        configureTenthBlock();
        configureFifthBlock();
        // Each id is 0 when the name is not defined; views are fetched only for nonzero ids, and
        // the two radio ids are kept as plain ints for comparison in the click handler.
        int int_btn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int int_tv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int int_pb = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int int_et = getResources().getIdentifier("et_input", "id", getPackageName());
        int int_cb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int int_btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int int_sp = getResources().getIdentifier("sp_type", "id", getPackageName());
        int int_rg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int int_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        int int_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tv_status = (int_tv != 0) ? ((TextView) findViewById(int_tv)) : null;
        View pb = (int_pb != 0) ? findViewById(int_pb) : null;
        EditText et_input = (int_et != 0) ? ((EditText) findViewById(int_et)) : null;
        CheckBox cb_enable = (int_cb != 0) ? ((CheckBox) findViewById(int_cb)) : null;
        Spinner sp_type = (int_sp != 0) ? ((Spinner) findViewById(int_sp)) : null;
        RadioGroup rg_mode = (int_rg != 0) ? ((RadioGroup) findViewById(int_rg)) : null;
        // Bound to the main looper so the background thread below can hand its view updates back
        // to the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // Same file name and keys that onResume reads, which is how the last action reaches the
        // status text after the activity resumes.
        SharedPreferences sp = getSharedPreferences("XmUserXmlActivity", Context.MODE_PRIVATE);
        // On first launch onResume runs right after onCreate and replaces this text with "idle" or
        // the stored last action.
        if (tv_status != null) tv_status.setText(str_scene == null ? "default" : str_scene);
        if (sp_type != null) {
            // Three fixed choices; the selected item's text, such as "beta", is what the click
            // handler stores as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_type.setAdapter(adapter);
        }
        if (int_btn != 0) {
            View btn = findViewById(int_btn);
            if (btn != null) {
                // Copied into final locals so the anonymous listener can capture them; each is
                // null when its view was not found.
                final EditText _et = et_input;
                final CheckBox _cb = cb_enable;
                final Spinner _sp = sp_type;
                final RadioGroup _rg = rg_mode;
                final TextView _tv = tv_status;
                final View _pb = pb;
                final int _rb_a = int_rb_a;
                final int _rb_b = int_rb_b;
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = _et != null ? _et.getText().toString() : "";
                            boolean enabled = _cb != null && _cb.isChecked();
                            // Falls back to "none" when the spinner is absent or has no selection.
                            String type = _sp != null && _sp.getSelectedItem() != null ? _sp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither resolved radio id, so mode stays "none".
                            int checkedId = _rg != null ? _rg.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedId == _rb_a) mode = "A";
                            else if (checkedId == _rb_b) mode = "B";
                            // The checkbox chooses the block: checked runs the third, unchecked
                            // the eighth.
                            if (enabled) { configureThirdBlock(); } else { configureEighthBlock(); }
                            // For input "run", box checked, "beta" selected and the first radio
                            // checked, this shows "Action: run enable=true type=beta mode=A".
                            if (_tv != null) _tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (_pb != null) _pb.setVisibility(View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // asynchronously, so onResume sees the values even before the write
                            // ends; the timestamp is a positive epoch-millisecond value, which is
                            // what onResume tests for.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulated delay off the main thread, then reset the status on the UI thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is in [0, 1), so the sleep lasts 200 to 599 ms;
                                    // a draw of 0.5 gives 200 + 200 = 400 ms. An interrupt only
                                    // shortens the wait, and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the reset
                                    // goes through the main-looper handler instead of running on
                                    // this thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (_tv != null) _tv.setText("XmUserXmlActivity ready");
                                            if (_pb != null) _pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the work up to starting the thread is covered; the sleep and
                            // the posted reset run later, outside this try.
                            Log.w("XmUserXmlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                };
                btn.setOnClickListener(listener);
            }
        }
        if (int_btn_retry != 0) {
            View btn_retry = findViewById(int_btn_retry);
            if (btn_retry != null) {
                final TextView _tv2 = tv_status;
                btn_retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same block as an action with the box unchecked, but stores
                            // nothing in preferences and touches no other view.
                            configureEighthBlock();
                            if (_tv2 != null) _tv2.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmUserXmlActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate.
            configureThirdBlock();
            SharedPreferences sp = getSharedPreferences("XmUserXmlActivity", Context.MODE_PRIVATE);
            // 0 means no action has been stored yet, so the text falls back to "idle"; with ts
            // 1234, type "beta" and mode "A" it shows "last=1234 type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again here because onCreate kept the view only in local variables.
            int int_tv2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = (int_tv2 != 0) ? ((TextView) findViewById(int_tv2)) : null;
            if (tv2 != null) {
                tv2.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("XmUserXmlActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
