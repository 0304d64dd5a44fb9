/*
 * Shows a screen whose layout and widgets are resolved by name at run time, skipping every step
 * that needs a view whose id or layout is absent. Twelve private helpers each create a new worker
 * object plus a new StreamCoordinator and call them in a set order: one worker method,
 * purgeArchive, the rest of the worker methods, then trailing coordinator calls. onCreate runs all
 * twelve once and wires the action and retry buttons; onResume reruns runChainSeven and shows the
 * last action stored in SharedPreferences. Clicking the action button saves the selected type and
 * mode with a timestamp, shows a progress view, then after a random pause on a worker thread posts
 * a reset of the status back to the main thread.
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

import app.background.StreamCoordinator;
import app.background.TaskQueue;
import app.background.JobRunner;
import app.background.ChainEpsilon;
import app.background.ChainOne;
import app.background.ChainThree;
import app.background.ChainFour;
import app.background.ChainSix;
import app.background.ChainSeven;
import app.background.TaskDispatcher;
import app.background.StateMachine;
import app.background.EventQueue;

public class VipMapModelActivity extends Activity {
    private static final String TAG = "VipMapModelActivity";

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is ticked,
     * each time with newly created objects.
     */
    private void runChainSeven() {
        ChainSeven chainSeven = new ChainSeven();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainSeven.scanTiles();
        streamCoordinator.purgeArchive();
        chainSeven.loadTiles();
        chainSeven.fillTiles();
        chainSeven.flushTiles();
        streamCoordinator.encodeFrame();
        streamCoordinator.joinThreads();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unticked or missing, and
     * from the retry button.
     */
    private void runStateMachine() {
        StateMachine stateMachine = new StateMachine();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        stateMachine.noOpState();
        streamCoordinator.purgeArchive();
        stateMachine.enterSync();
        stateMachine.disarm();
        stateMachine.primeState();
        streamCoordinator.mergeSegments();
        streamCoordinator.encodeFrame();
    }

    /**
     * Called only from onCreate; all five TaskQueue calls after reset finish before the three
     * StreamCoordinator calls.
     */
    private void runTaskQueue() {
        TaskQueue taskQueue = new TaskQueue();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        taskQueue.reset();
        streamCoordinator.purgeArchive();
        taskQueue.ping();
        taskQueue.elevatePriority();
        taskQueue.resolveConflicts();
        taskQueue.sealBatch();
        taskQueue.verifyChecksums();
        streamCoordinator.prefetchPages();
        streamCoordinator.ensureCapacity();
        streamCoordinator.pauseAll();
    }

    /**
     * Shares its name with nothing outside this class; it is private and runs only once, from
     * onCreate.
     */
    private void runTaskDispatcher() {
        TaskDispatcher taskDispatcher = new TaskDispatcher();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        taskDispatcher.idleHook();
        streamCoordinator.purgeArchive();
        taskDispatcher.noOpHook();
        taskDispatcher.clearPending();
        taskDispatcher.rollbackTasks();
        taskDispatcher.dropOldest();
        taskDispatcher.ackMessages();
        streamCoordinator.releaseBuffers();
        streamCoordinator.closeStreams();
    }

    private void runChainSix() {
        ChainSix chainSix = new ChainSix();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainSix.readLinks();
        streamCoordinator.purgeArchive();
        chainSix.writeLinks();
        chainSix.snapLinks();
        chainSix.hashLinks();
        chainSix.clearLinks();
        chainSix.spillLinks();
        streamCoordinator.armTimer();
        streamCoordinator.evictEntries();
    }

    private void runJobRunner() {
        JobRunner jobRunner = new JobRunner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        jobRunner.markDirty();
        streamCoordinator.purgeArchive();
        jobRunner.reserveSlot();
        jobRunner.mergeBuckets();
        jobRunner.replicateRange();
        jobRunner.seedRandom();
        jobRunner.scanForward();
        streamCoordinator.dispatchEvents();
        streamCoordinator.validateSchema();
        streamCoordinator.resetCounters();
    }

    private void runChainThree() {
        ChainThree chainThree = new ChainThree();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainThree.warmSlots();
        streamCoordinator.purgeArchive();
        chainThree.resetSlots();
        chainThree.tagSlots();
        chainThree.forkSlots();
        streamCoordinator.releaseSlots();
        streamCoordinator.pingWatchdog();
        streamCoordinator.validateSchema();
        streamCoordinator.startWatchdog();
    }

    /**
     * One of two ChainFour helpers; each makes its own ChainFour, and both start with
     * replicateSlots and purgeArchive before their sequences differ.
     */
    private void runChainFourFirst() {
        ChainFour chainFour = new ChainFour();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainFour.replicateSlots();
        streamCoordinator.purgeArchive();
        chainFour.flushSlots();
        chainFour.tailSlots();
        chainFour.headSlots();
        chainFour.packSlots();
        streamCoordinator.flushSession();
        streamCoordinator.startWatchdog();
    }

    private void runChainOne() {
        ChainOne chainOne = new ChainOne();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainOne.openSlots();
        streamCoordinator.purgeArchive();
        chainOne.closeSlots();
        chainOne.mapSlots();
        chainOne.shiftSlots();
        chainOne.rotateSlots();
        chainOne.balanceSlots();
        chainOne.dropSlots();
        streamCoordinator.evictEntries();
        streamCoordinator.mergeSegments();
        streamCoordinator.closePipes();
        streamCoordinator.decodeFrame();
    }

    /**
     * Uses a separate ChainFour from runChainFourFirst, and onCreate runs runChainOne between the
     * two.
     */
    private void runChainFourSecond() {
        ChainFour chainFour = new ChainFour();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainFour.replicateSlots();
        streamCoordinator.purgeArchive();
        chainFour.packSlots();
        chainFour.unpackSlots();
        chainFour.flushSlots();
        chainFour.queueSlots();
        streamCoordinator.archiveFiles();
        streamCoordinator.armTimer();
        streamCoordinator.resetCounters();
        streamCoordinator.flushSession();
    }

    private void runChainEpsilon() {
        ChainEpsilon chainEpsilon = new ChainEpsilon();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainEpsilon.initChain();
        streamCoordinator.purgeArchive();
        chainEpsilon.syncLinks();
        chainEpsilon.stopPhase();
        chainEpsilon.haltPhase();
        chainEpsilon.resetLinks();
        chainEpsilon.applyRoute();
        chainEpsilon.checkpoint();
        streamCoordinator.mergeSegments();
        streamCoordinator.decodeHeader();
    }

    /**
     * The last helper run by onCreate; every call goes through the two local objects made here.
     */
    private void runEventQueue() {
        EventQueue eventQueue = new EventQueue();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        eventQueue.initHook();
        streamCoordinator.purgeArchive();
        eventQueue.reserveSlot();
        eventQueue.drainOverflow();
        eventQueue.sendAcks();
        streamCoordinator.releaseSlots();
        streamCoordinator.joinThreads();
        streamCoordinator.mergeSegments();
        streamCoordinator.closePipes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no layout with this name; the error is logged and onCreate goes on
        // with no content view, so each later findViewById yields null.
        int layoutId = getResources().getIdentifier("vip_activity_map_model", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: vip_activity_map_model");
        }
        // A missing intent or scene extra leaves scene null, which is logged and displayed as
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "VipMapModelActivity created, scene=" + (scene == null ? "default" : scene));

        // These helpers run on the main thread in this order, outside any try block, so an
        // exception from one propagates out of onCreate.
        runChainSeven();
        runStateMachine();
        runTaskQueue();
        runTaskDispatcher();
        runChainSix();
        runJobRunner();
        runChainThree();
        runChainFourFirst();
        runChainOne();
        runChainFourSecond();
        runChainEpsilon();
        runEventQueue();

        // getIdentifier gives 0 for a name that is not found; the radio button ids are used only
        // for comparison, never for a view lookup.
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

        // Each view is fetched only for a resolved id and held in a final local so the listeners
        // below can capture it; the casts assume the declared widget types.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = checkBoxId != 0 ? (CheckBox) findViewById(checkBoxId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Tied to the main looper so work finished on the background thread can update views on
        // the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The preferences file uses the activity's own name; onResume reads the same three keys
        // back from it.
        final SharedPreferences prefs = getSharedPreferences("VipMapModelActivity", Context.MODE_PRIVATE);

        if (status != null) {
            // onResume runs after onCreate and overwrites this text, so the scene shows only until
            // then.
            status.setText(scene == null ? "default" : scene);
        }
        if (spinner != null) {
            // The spinner begins at position 0 of this non-empty list, so "alpha" is reported
            // until another item is chosen.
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
                            // Absent widgets give safe defaults: empty text, enabled false, type
                            // "none" when the spinner is missing or nothing is selected.
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null)
                                    ? spinner.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // View.NO_ID (-1) is also what getCheckedRadioButtonId returns when
                            // nothing is checked, and getIdentifier never yields -1, so a missing
                            // group or no checked button always gives mode "none".
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == radioAId) {
                                mode = "A";
                            } else if (checked == radioBId) {
                                mode = "B";
                            }

                            // The checkbox decides between runChainSeven and runStateMachine, both
                            // run synchronously before the status changes.
                            if (enabled) {
                                runChainSeven();
                            } else {
                                runStateMachine();
                            }
                            if (status != null) {
                                // With input "map", the checkbox unticked, "gamma" selected and
                                // rb_a checked, the text becomes "Action: map enable=false
                                // type=gamma mode=A".
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() makes the values visible to later reads at once and writes
                            // to disk in the background; the timestamp is epoch milliseconds, so
                            // any saved action gives a value above 0.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the truncated product
                                        // is 0 to 399 and the pause is 200 to 599 ms; 0.25 gives
                                        // 200 + 100 = 300 ms.
                                        long delay = 200 + (long)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) { }
                                    // Runs even after an interrupted sleep, so each click is
                                    // followed by "VipMapModelActivity ready" and the progress
                                    // view being hidden.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("VipMapModelActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only e.getMessage() is logged, printed as "null" when the exception
                            // has no message.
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
                            // Retry reruns runStateMachine alone; it neither reads the inputs nor
                            // writes the preferences.
                            runStateMachine();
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
            // This call is inside the try, so a failure is logged and the status update below is
            // skipped.
            runChainSeven();
            SharedPreferences prefs = getSharedPreferences("VipMapModelActivity", Context.MODE_PRIVATE);
            // 0 is the default for "nothing saved", while type and mode default to empty strings.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is found again because onCreate kept it only in a local.
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                // After the example click above this reads "last=<millis> type=gamma mode=A"; with
                // nothing saved it reads "idle".
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }
}
