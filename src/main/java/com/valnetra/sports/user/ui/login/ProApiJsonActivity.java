/*
 * Drives a screen whose layout and views are resolved by resource name: onCreate runs ten
 * background call chains in a fixed order, then binds optional views, a three-item spinner and two
 * buttons. The action button runs initSevenA or initState according to the checkbox, prints a
 * summary of the inputs, shows progress, and stores type, mode and time in preferences named after
 * the class. A short-lived thread then posts a ready message to the main thread. The retry button
 * reruns initState alone, and onResume reruns initSevenA and replaces the status with the saved
 * summary or idle.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.background.ChainSeven;
import app.background.ChainThree;
import app.background.ChainZeta;
import app.background.StateMachine;
import app.background.StreamCoordinator;
import app.background.TimerWheel;
import app.background.WorkerPool;

/**
 * No fields; listeners share state through captured final locals, and onResume through the
 * preferences file.
 */
public class ProApiJsonActivity extends Activity {

    /**
     * Fifth chain in onCreate and called only there; it builds its own ChainThree and coordinator,
     * which are not kept.
     */
    private void initThree() {
        ChainThree backend_chain1 = new ChainThree();
        StreamCoordinator backend_chain2 = new StreamCoordinator();
        backend_chain1.seedTables();
        backend_chain2.purgeArchive();
        backend_chain1.rotateBuckets();
        backend_chain1.clearMarks();
        backend_chain1.foldRecords();
        backend_chain1.mapKeys();
        backend_chain1.splitLists();
        backend_chain1.trimPending();
        backend_chain2.encodeFrame();
        backend_chain2.migrateRows();
        backend_chain2.rebuildTree();
        backend_chain2.sanitizeInput();
    }

    /**
     * Fourth chain in onCreate; unlike initSevenA it is not rerun by onResume or any listener.
     */
    private void initZeta() {
        ChainZeta backend_chain3 = new ChainZeta();
        StreamCoordinator backend_chain4 = new StreamCoordinator();
        backend_chain3.warmUp();
        backend_chain4.purgeArchive();
        backend_chain3.indexRows();
        backend_chain3.rotateKeys();
        backend_chain3.coalesceRuns();
        backend_chain3.expandFrames();
        backend_chain4.disarmTimer();
        backend_chain4.sanitizeInput();
    }

    /**
     * Seventh chain in onCreate, only called there.
     */
    private void initWorkers() {
        WorkerPool backend_chain5 = new WorkerPool();
        StreamCoordinator backend_chain6 = new StreamCoordinator();
        backend_chain5.noopFlush();
        backend_chain6.purgeArchive();
        backend_chain5.measureBands();
        backend_chain5.ackMessage();
        backend_chain5.dispatchAlerts();
        backend_chain5.vacuumStore();
        backend_chain6.encodeFrame();
        backend_chain6.disarmTimer();
        backend_chain6.evictEntries();
    }

    /**
     * The most-called chain here: first in onCreate, again on every onResume, and on an action
     * click with the checkbox ticked, each time on the main thread with fresh objects.
     */
    private void initSevenA() {
        ChainSeven backend_chain7 = new ChainSeven();
        StreamCoordinator backend_chain8 = new StreamCoordinator();
        // All five ChainSeven helpers begin with spreadLoad and then purgeArchive on their own
        // coordinator before their sequences diverge.
        backend_chain7.spreadLoad();
        backend_chain8.purgeArchive();
        backend_chain7.shiftBuckets();
        backend_chain7.flushMarks();
        backend_chain7.scanGaps();
        backend_chain7.bumpCounters();
        backend_chain7.rehashKeys();
        backend_chain8.wakeWorkers();
        backend_chain8.flushSession();
        backend_chain8.ensureCapacity();
    }

    /**
     * Third chain in onCreate, between initState and initZeta; no listener calls it.
     */
    private void initSevenB() {
        ChainSeven backend_chain9 = new ChainSeven();
        StreamCoordinator backend_chain10 = new StreamCoordinator();
        backend_chain9.spreadLoad();
        backend_chain10.purgeArchive();
        backend_chain9.tallyBatches();
        backend_chain9.sealSegments();
        backend_chain9.reorderLists();
        backend_chain9.rollLogs();
        backend_chain10.closeChannel();
        backend_chain10.wakeWorkers();
    }

    /**
     * Eighth chain in onCreate, only called there.
     */
    private void initSevenC() {
        ChainSeven backend_chain11 = new ChainSeven();
        StreamCoordinator backend_chain12 = new StreamCoordinator();
        backend_chain11.spreadLoad();
        backend_chain12.purgeArchive();
        backend_chain11.mergeBuckets();
        backend_chain11.reorderLists();
        backend_chain11.pruneNodes();
        backend_chain11.sweepNodes();
        backend_chain12.joinThreads();
        backend_chain12.rebuildTree();
        backend_chain12.sanitizeInput();
    }

    /**
     * Ninth chain in onCreate; its coordinator is the only one here to call rewindStream before
     * releaseSlots.
     */
    private void initSevenD() {
        ChainSeven backend_chain13 = new ChainSeven();
        StreamCoordinator backend_chain14 = new StreamCoordinator();
        backend_chain13.spreadLoad();
        backend_chain14.purgeArchive();
        backend_chain13.flushSpans();
        backend_chain13.balanceShards();
        backend_chain13.seedCaches();
        backend_chain13.pruneNodes();
        backend_chain13.drainSpools();
        backend_chain14.normalizeText();
        backend_chain14.rewindStream();
        backend_chain14.releaseSlots();
        backend_chain14.migrateRows();
    }

    /**
     * Sixth chain in onCreate and used nowhere else.
     */
    private void initTimers() {
        TimerWheel backend_chain15 = new TimerWheel();
        StreamCoordinator backend_chain16 = new StreamCoordinator();
        backend_chain15.noopSettle();
        backend_chain16.purgeArchive();
        backend_chain15.waitIdle();
        backend_chain15.hydrateModels();
        backend_chain15.reconcileLedger();
        backend_chain16.normalizeText();
        backend_chain16.stopWatchdog();
    }

    /**
     * Last of the ten chains run before views are looked up; only onCreate calls it.
     */
    private void initSevenE() {
        ChainSeven backend_chain17 = new ChainSeven();
        StreamCoordinator backend_chain18 = new StreamCoordinator();
        backend_chain17.spreadLoad();
        backend_chain18.purgeArchive();
        backend_chain17.fillGaps();
        backend_chain17.seedCaches();
        backend_chain17.shiftBuckets();
        backend_chain17.tallyBatches();
        backend_chain17.drainSpools();
        backend_chain17.pinBuckets();
        backend_chain18.rewindStream();
        backend_chain18.armTimer();
        backend_chain18.ensureCapacity();
        backend_chain18.dispatchEvents();
    }

    /**
     * Reached from onCreate second, from the action button when the checkbox is clear, and from
     * the retry button, where exceptions are caught and logged.
     */
    private void initState() {
        StateMachine backend_chain19 = new StateMachine();
        StreamCoordinator backend_chain20 = new StreamCoordinator();
        backend_chain19.noOpState();
        backend_chain20.purgeArchive();
        backend_chain19.retryTransition();
        backend_chain19.disarm();
        backend_chain19.finalizeState();
        backend_chain19.recoverState();
        backend_chain20.evictEntries();
        backend_chain20.reserveSlots();
        backend_chain20.decodeFrame();
        backend_chain20.armTimer();
    }

    /**
     * The layout must be set before any findViewById, and the ten chains run synchronously on the
     * main thread ahead of view binding; none is wrapped in try, so a throw from any of them stops
     * onCreate before listeners exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Load layout
        int layoutId = getResources().getIdentifier("pro_activity_api_json", "layout", getPackageName());
        // A 0 id means the named layout is absent; the activity then has no content and all later
        // view lookups return null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProApiJsonActivity", "Layout not found: pro_activity_api_json");
        }
        
        // Get scene info from Intent
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // Absent Intent and absent scene extra both fall back to default, here and in the status
        // text.
        Log.d("ProApiJsonActivity", "ProApiJsonActivity created, scene=" + (scene != null ? scene : "default"));
        
        // Background chain calls
        initSevenA();
        initState();
        initSevenB();
        initZeta();
        initThree();
        initTimers();
        initWorkers();
        initSevenC();
        initSevenD();
        initSevenE();
        
        // Unresolved names give 0; the two radio ids serve only as comparison values in the click
        // handler.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        
        // Lookups are skipped for 0 ids and may still return null if the layout lacks the view,
        // hence the null checks in every later use.
        final TextView statusTextView = (statusId != 0) ? findViewById(statusId) : null;
        final View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner spinnerType = (spType != 0) ? (android.widget.Spinner) findViewById(spType) : null;
        final android.widget.RadioGroup rgGroup = (rgMode != 0) ? (android.widget.RadioGroup) findViewById(rgMode) : null;
        
        // Main-looper handler so the worker thread can move its UI changes back onto the thread
        // that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file that onResume reads; the action button writes last_type, last_mode and
        // last_action_ts here.
        final SharedPreferences prefs = getSharedPreferences("ProApiJsonActivity", Context.MODE_PRIVATE);
        
        if (statusTextView != null) {
            // onResume follows onCreate, so this scene text is soon overwritten by the saved
            // summary or by idle.
            statusTextView.setText("" + (scene != null ? scene : "default"));
        }
        
        // Bind spinner options
        if (spinnerType != null) {
            // Three fixed choices; the selected one is the type shown and stored on each action.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerType.setAdapter(adapter);
        }
        
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent views give defaults: empty input, enabled false, type none.
                            final String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null && cbEnable.isChecked());
                            String type = (spinnerType != null && spinnerType.getSelectedItem() != null) ? spinnerType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // Here the fallback without a radio group is 0; with a group and
                            // nothing checked, the call returns -1, which matches no resolved id
                            // and leaves mode as none.
                            int checkedId = (rgGroup != null) ? rgGroup.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbA) mode = "A";
                            else if (checkedId == rbB) mode = "B";
                            
                            // The chosen chain runs first; if it throws, nothing below in this
                            // block runs and the failure is logged.
                            if (enabled) {
                                initSevenA();
                            } else {
                                initState();
                            }
                            
                            if (statusTextView != null) {
                                // Example: input 42, box clear, gamma selected, rb_b checked gives
                                // Action: 42 enable=false type=gamma mode=B.
                                statusTextView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            
                            // apply commits in the background; the timestamp it stores is what
                            // onResume checks against zero.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The wait is 200 to 599 ms, since the random part is 0 to 399
                                    // after the int cast; an interrupt cuts it short and the reset
                                    // still follows.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    // Each click starts its own thread, so every click posts a
                                    // separate reset to ProApiJsonActivity ready and hides
                                    // progress.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusTextView != null) {
                                                statusTextView.setText("ProApiJsonActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Catches failures from the chain call and widget reads; a null
                            // message is logged as null.
                            Log.w("ProApiJsonActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only initState and shows Retry, without touching progress or preferences.
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initState();
                            if (statusTextView != null) {
                                statusTextView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ProApiJsonActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }
    
    /**
     * Runs after onCreate and on each return to the foreground; initSevenA goes first, so a throw
     * there skips the status refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initSevenA();
            SharedPreferences prefs = getSharedPreferences("ProApiJsonActivity", Context.MODE_PRIVATE);
            // A 0 timestamp, stored or defaulted, means no action yet and shows idle; ts 7000 with
            // type alpha and mode none shows last=7000 type=alpha mode=none.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Resolved again because onCreate held the status view only in a local.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("ProApiJsonActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
