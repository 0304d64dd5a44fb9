/*
 * Shows a screen whose layout and widgets are found by resource name at run time, so a missing
 * resource leaves the matching view null and each use of it is skipped. Eleven private helpers
 * each build a fresh worker object and a fresh StreamCoordinator and call them in a fixed order:
 * the worker's first method, then purgeArchive, then the worker's remaining methods, then a tail
 * of coordinator calls. onCreate runs all eleven once, then wires an action button and a retry
 * button, and onResume runs runScheduleRunner again and shows the last action saved in
 * SharedPreferences. The action button stores its inputs in those preferences, shows a progress
 * view and, after a random delay on a background thread, resets the status on the main thread.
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

import app.background.ScheduleRunner;
import app.background.SyncWorker;
import app.background.StreamCoordinator;
import app.background.TimerWheel;
import app.background.ChainAlpha;
import app.background.ChainGamma;
import app.background.ChainEpsilon;
import app.background.ChainEta;
import app.background.ChainTwo;
import app.background.ChainFive;
import app.background.TaskDispatcher;
import app.background.DataSyncer;

public class VipDataViewActivity extends Activity {
    private static final String TAG = "VipDataViewActivity";

    /**
     * Both objects are created anew on every call, so these locals carry nothing from one call to
     * the next. This helper runs from onCreate, from onResume and from the action button when the
     * checkbox is ticked.
     */
    private void runScheduleRunner() {
        ScheduleRunner scheduleRunner = new ScheduleRunner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        scheduleRunner.idleTick();
        streamCoordinator.purgeArchive();
        scheduleRunner.syncBuffers();
        scheduleRunner.loadConfig();
        scheduleRunner.lockResources();
        scheduleRunner.clampRange();
        streamCoordinator.flushSockets();
        streamCoordinator.decodeFrame();
        streamCoordinator.ensureCapacity();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked or missing, and
     * from the retry button, so it can run many times in one session with new instances each time.
     */
    private void runTimerWheel() {
        TimerWheel timerWheel = new TimerWheel();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        timerWheel.noopSettle();
        streamCoordinator.purgeArchive();
        timerWheel.hydrateModels();
        timerWheel.gcTombstones();
        timerWheel.prefetchRows();
        timerWheel.routeTraffic();
        timerWheel.replayJournal();
        streamCoordinator.migrateRows();
        streamCoordinator.encodeFrame();
        streamCoordinator.prefetchPages();
        streamCoordinator.validateSchema();
    }

    /**
     * Called only from onCreate, between runTimerWheel and runChainAlpha.
     */
    private void runChainTwo() {
        ChainTwo chainTwo = new ChainTwo();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainTwo.buildLinks();
        streamCoordinator.purgeArchive();
        chainTwo.scanLinks();
        chainTwo.pruneLinks();
        chainTwo.seedLinks();
        chainTwo.mergeLinks();
        streamCoordinator.pauseAll();
        streamCoordinator.closeChannel();
        streamCoordinator.evictEntries();
        streamCoordinator.startWatchdog();
    }

    private void runChainAlpha() {
        ChainAlpha chainAlpha = new ChainAlpha();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainAlpha.primeAlpha();
        streamCoordinator.purgeArchive();
        chainAlpha.sealAlpha();
        chainAlpha.haltAlpha();
        chainAlpha.restartAlpha();
        streamCoordinator.releaseSlots();
        streamCoordinator.migrateRows();
        streamCoordinator.flushSession();
        streamCoordinator.closeStreams();
    }

    /**
     * Called only from onCreate; the StreamCoordinator calls come after all five TaskDispatcher
     * calls.
     */
    private void runTaskDispatcher() {
        TaskDispatcher taskDispatcher = new TaskDispatcher();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        taskDispatcher.idleHook();
        streamCoordinator.purgeArchive();
        taskDispatcher.queueAll();
        taskDispatcher.spawnWorker();
        taskDispatcher.checkQuota();
        taskDispatcher.flagRetry();
        streamCoordinator.flushSockets();
        streamCoordinator.pauseAll();
    }

    /**
     * The DataSyncer methods run strictly in this sequence on the calling thread, which here is
     * always the main thread.
     */
    private void runDataSyncer() {
        DataSyncer dataSyncer = new DataSyncer();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        dataSyncer.pullRecords();
        streamCoordinator.purgeArchive();
        dataSyncer.trackProgress();
        dataSyncer.openCursor();
        dataSyncer.closeCursor();
        dataSyncer.prepareBatch();
        dataSyncer.pushRecords();
        streamCoordinator.armTimer();
        streamCoordinator.decodeFrame();
        streamCoordinator.archiveFiles();
        streamCoordinator.dispatchEvents();
    }

    private void runChainEpsilon() {
        ChainEpsilon chainEpsilon = new ChainEpsilon();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainEpsilon.initChain();
        streamCoordinator.purgeArchive();
        chainEpsilon.startPhase();
        chainEpsilon.stopPhase();
        chainEpsilon.flushCache();
        streamCoordinator.migrateRows();
        streamCoordinator.ensureCapacity();
        streamCoordinator.stopWatchdog();
        streamCoordinator.pauseAll();
    }

    private void runChainFive() {
        ChainFive chainFive = new ChainFive();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainFive.lockLinks();
        streamCoordinator.purgeArchive();
        chainFive.unlockLinks();
        chainFive.openLinks();
        chainFive.sweepLinks();
        chainFive.rebuildLinks();
        streamCoordinator.closeStreams();
        streamCoordinator.migrateRows();
    }

    private void runChainGamma() {
        ChainGamma chainGamma = new ChainGamma();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainGamma.primeLinks();
        streamCoordinator.purgeArchive();
        chainGamma.syncLinks();
        chainGamma.drainLinks();
        chainGamma.closeLinks();
        streamCoordinator.pauseAll();
        streamCoordinator.flushSession();
    }

    private void runSyncWorker() {
        SyncWorker syncWorker = new SyncWorker();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        syncWorker.idleWait();
        streamCoordinator.purgeArchive();
        syncWorker.drainQueue();
        syncWorker.rotateLogs();
        syncWorker.primeCache();
        syncWorker.flushBuckets();
        syncWorker.initPool();
        syncWorker.measureLatency();
        streamCoordinator.reserveSlots();
        streamCoordinator.pollSockets();
        streamCoordinator.ensureCapacity();
        streamCoordinator.stopWatchdog();
    }

    /**
     * Last helper run by onCreate, just before the widget ids are resolved.
     */
    private void runChainEta() {
        ChainEta chainEta = new ChainEta();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainEta.gatherFlags();
        streamCoordinator.purgeArchive();
        chainEta.dropFlags();
        chainEta.pinFlags();
        chainEta.unpinFlags();
        chainEta.dumpFlags();
        chainEta.seedFlags();
        streamCoordinator.flushSockets();
        streamCoordinator.mergeSegments();
        streamCoordinator.validateSchema();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the activity then has no
        // content view, later findViewById calls return null and no click listener is attached.
        int layoutId = getResources().getIdentifier("vip_activity_data_view", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: vip_activity_data_view");
        }
        // When the extra is absent, or the activity has no intent, scene stays null and "default"
        // is logged and shown.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "VipDataViewActivity created, scene=" + (scene == null ? "default" : scene));

        // All helpers run synchronously on the main thread, in this order, before any view is
        // looked up; they sit outside any try block, so an exception from one leaves onCreate.
        runScheduleRunner();
        runTimerWheel();
        runChainTwo();
        runChainAlpha();
        runTaskDispatcher();
        runDataSyncer();
        runChainEpsilon();
        runChainFive();
        runChainGamma();
        runSyncWorker();
        runChainEta();

        // Each id is resolved by name, and 0 means no such id exists; rb_a and rb_b are kept only
        // as numbers to compare against the radio group's checked id.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkBoxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its id resolved. The locals are final so the anonymous
        // listeners below can capture them, and the casts expect those widget types.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = checkBoxId != 0 ? (CheckBox) findViewById(checkBoxId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the background thread below can hand view updates back to
        // the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The preferences file is named after the activity; onResume opens the same name to read
        // back what the action button saves here.
        final SharedPreferences prefs = getSharedPreferences("VipDataViewActivity", Context.MODE_PRIVATE);

        if (status != null) {
            // onResume, which follows onCreate, replaces this text with either the saved last
            // action or "idle".
            status.setText(scene == null ? "default" : scene);
        }
        if (spinner != null) {
            // With this non-empty adapter the spinner starts at position 0, so the click handler
            // reports type "alpha" unless the user picks another entry.
            String[] items = new String[] { "alpha", "beta", "gamma" };
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty text, enabled
                            // false, and type "none" when the spinner is absent or has no
                            // selection.
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null)
                                    ? spinner.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // The checked id is compared with the resolved ids of rb_a and rb_b;
                            // any other id leaves mode as "none".
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            if (checked == radioAId) {
                                mode = "A";
                            } else if (checked == radioBId) {
                                mode = "B";
                            }

                            // The checkbox chooses which helper runs; both run on the main thread
                            // before the status is updated.
                            if (enabled) {
                                runScheduleRunner();
                            } else {
                                runTimerWheel();
                            }
                            if (status != null) {
                                // For input "abc", a ticked checkbox, spinner "alpha" and rb_b
                                // checked, this shows "Action: abc enable=true type=alpha mode=B".
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // asynchronously; last_action_ts holds epoch milliseconds, which
                            // onResume treats as "an action happened" when above 0.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms; for 0.73 it is 200 + 292
                                        // = 492 ms.
                                        long delay = 200 + (long)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) { }
                                    // Posted even when the sleep was interrupted, so the status
                                    // reset and progress hiding always follow a click.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("VipDataViewActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged, which prints "null" for exceptions
                            // created without one; the click then ends with no status change.
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns runTimerWheel only and does not read any input or touch
                            // the preferences.
                            runTimerWheel();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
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
            // Unlike onCreate, this helper call is inside try, so its exceptions are logged
            // instead of leaving onResume.
            runScheduleRunner();
            SharedPreferences prefs = getSharedPreferences("VipDataViewActivity", Context.MODE_PRIVATE);
            // A default of 0 stands for "no action saved yet"; the type and mode defaults are
            // empty strings.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The views from onCreate are locals, not fields, so the status view is looked up
            // again here.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                // After the example click above this shows "last=<millis> type=alpha mode=B";
                // before any click it shows "idle".
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }
}
