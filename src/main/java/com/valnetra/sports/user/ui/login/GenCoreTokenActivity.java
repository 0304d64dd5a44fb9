/*
 * Sets up a screen whose layout and widgets are all found by resource name at runtime, so any of
 * them may be missing, and every use is guarded by a zero-id or null check. Creation runs eleven
 * private helpers in a fixed order. Each helper builds fresh app.background objects and calls
 * their methods in a set sequence. The action button reads the input widgets, picks one helper
 * based on the checkbox, and shows a summary. It then saves the last type, mode and time to
 * private SharedPreferences and has a background thread reset the status on the main thread.
 * onResume reads those same keys back to fill the status line.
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

import app.background.ChainSix;
import app.background.ChainThree;
import app.background.ChainTheta;
import app.background.ChainTwo;
import app.background.ChainZeta;
import app.background.EventDispatcher;
import app.background.JobRunner;
import app.background.RetryHandler;
import app.background.StreamCoordinator;
import app.background.TaskPlanner;

public class GenCoreTokenActivity extends Activity {

    /**
     * Both helper objects are local and new on every call, so this activity keeps nothing from one
     * run to the next. StreamCoordinator.purgeArchive comes right after the first call on the
     * other object, the same pattern used by every helper here.
     */
    private void runTokenSequenceOne() {
        TaskPlanner planner = new TaskPlanner();
        StreamCoordinator coordinator = new StreamCoordinator();

        planner.touchStamp();
        coordinator.purgeArchive();
        planner.purgeStale();

        planner.mergeSegments();
        planner.scheduleNext();
        planner.pauseWorkers();
        planner.lockRegion();
        planner.primeCache();
        coordinator.validateSchema();

        coordinator.snapshotState();
        coordinator.dispatchEvents();
    }

    /**
     * Called once during creation, ahead of runTokenSequenceThree.
     */
    private void runTokenSequenceTwo() {
        ChainTheta chainTheta = new ChainTheta();
        StreamCoordinator coordinator = new StreamCoordinator();

        chainTheta.open();
        coordinator.purgeArchive();

        chainTheta.loadEntries();
        chainTheta.sortEntries();
        chainTheta.compactEntries();
        chainTheta.verifyEntries();
        coordinator.joinThreads();

        coordinator.disarmTimer();
        coordinator.mergeSegments();
        coordinator.pollSockets();
    }

    /**
     * Uses a fresh ChainZeta from begin onward, separate from the instance built in
     * runTokenSequenceNine.
     */
    private void runTokenSequenceThree() {
        ChainZeta chainZeta = new ChainZeta();
        StreamCoordinator coordinator = new StreamCoordinator();

        chainZeta.begin();
        coordinator.purgeArchive();
        chainZeta.attach();
        chainZeta.bind();
        chainZeta.format();
        chainZeta.compose();

        chainZeta.index();
        coordinator.archiveFiles();
        coordinator.ensureCapacity();
        coordinator.rebuildTree();
    }

    /**
     * The retry object's calls all finish before the coordinator's pauseAll and validateSchema.
     */
    private void runTokenSequenceFour() {
        RetryHandler retryHandler = new RetryHandler();
        StreamCoordinator coordinator = new StreamCoordinator();

        retryHandler.noOpCallback();
        coordinator.purgeArchive();

        retryHandler.expireWindow();
        retryHandler.tryAgain();
        retryHandler.resetAttempts();
        retryHandler.prepareAttempt();
        retryHandler.escalateFailure();
        coordinator.pauseAll();
        coordinator.validateSchema();
    }

    private void runTokenSequenceFive() {
        ChainSix chainSix = new ChainSix();
        StreamCoordinator coordinator = new StreamCoordinator();

        chainSix.start();
        coordinator.purgeArchive();
        chainSix.evaluate();
        chainSix.fold();
        chainSix.commit();

        chainSix.journal();
        chainSix.idle();
        coordinator.openChannel();
        coordinator.reserveSlots();
    }

    /**
     * Runs last in the creation series.
     */
    private void runTokenSequenceSix() {
        JobRunner jobRunner = new JobRunner();
        StreamCoordinator coordinator = new StreamCoordinator();

        jobRunner.markDirty();
        coordinator.purgeArchive();
        jobRunner.expandPool();
        jobRunner.resetCursor();

        jobRunner.clampValues();
        jobRunner.emitMetrics();
        jobRunner.balanceTree();
        jobRunner.idleWait();

        coordinator.startWatchdog();

        coordinator.validateSchema();

        coordinator.dispatchEvents();
        coordinator.ensureCapacity();
    }

    /**
     * The coordinator's purgeArchive runs before the dispatcher's first call here. Besides
     * onCreate, this is also run by a checked-box action click and by every onResume.
     */
    private void runTokenSequenceSeven() {
        StreamCoordinator coordinator = new StreamCoordinator();
        EventDispatcher eventDispatcher = new EventDispatcher();

        coordinator.purgeArchive();
        eventDispatcher.noopReset();

        coordinator.reserveSlots();

        coordinator.ensureCapacity();
        coordinator.sanitizeInput();
        coordinator.migrateRows();
        coordinator.normalizeText();
        coordinator.startWatchdog();

        eventDispatcher.stitchRanges();
        eventDispatcher.recycleNodes();
        eventDispatcher.planRoutes();
    }

    /**
     * Only creation calls this helper.
     */
    private void runTokenSequenceEight() {
        ChainTwo chainTwo = new ChainTwo();
        StreamCoordinator coordinator = new StreamCoordinator();

        chainTwo.setup();
        coordinator.purgeArchive();
        chainTwo.handshake();
        chainTwo.query();
        chainTwo.apply();

        chainTwo.release();
        coordinator.snapshotState();
        coordinator.flushSession();

        coordinator.decodeFrame();
    }

    private void runTokenSequenceNine() {
        ChainZeta chainZeta = new ChainZeta();
        StreamCoordinator coordinator = new StreamCoordinator();

        chainZeta.begin();
        coordinator.purgeArchive();
        chainZeta.index();
        chainZeta.bind();
        chainZeta.layout();
        chainZeta.justify();
        coordinator.sanitizeInput();
        coordinator.startWatchdog();

        coordinator.pauseAll();
    }

    private void runTokenSequenceTen() {
        ChainTheta chainTheta = new ChainTheta();
        StreamCoordinator coordinator = new StreamCoordinator();

        chainTheta.open();

        coordinator.purgeArchive();
        chainTheta.expandEntries();
        chainTheta.indexEntries();

        chainTheta.verifyEntries();
        chainTheta.closeEntries();

        coordinator.computeDigest();
        coordinator.wakeWorkers();
        coordinator.ensureCapacity();
    }

    /**
     * Also runs on an action click with the box unchecked and on every retry click.
     */
    private void runTokenSequenceEleven() {
        ChainThree chainThree = new ChainThree();
        StreamCoordinator coordinator = new StreamCoordinator();

        chainThree.setup();
        coordinator.purgeArchive();
        chainThree.allocate();
        chainThree.hold();
        chainThree.observe();
        chainThree.finish();

        coordinator.dispatchEvents();
        coordinator.snapshotState();
        coordinator.encodeFrame();
        coordinator.flushSession();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. Creation then continues with no
        // content view, the view lookups below come back null, and each guarded use is skipped.
        int layoutId = getResources().getIdentifier("gen_activity_core_token", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenCoreTokenActivity", "Layout not found: gen_activity_core_token");
        }
        // A missing intent or missing "scene" extra both give null, which the log and status line
        // show as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenCoreTokenActivity", "GenCoreTokenActivity created, scene=" + (scene != null ? scene : "default"));
        // These run synchronously on the main thread before any widget is wired, in this exact
        // order. Unlike the click handlers, nothing here catches an exception, so a throw aborts
        // onCreate.
        runTokenSequenceSeven();
        runTokenSequenceEleven();
        runTokenSequenceTwo();
        runTokenSequenceThree();
        runTokenSequenceTen();
        runTokenSequenceEight();
        runTokenSequenceOne();
        runTokenSequenceNine();
        runTokenSequenceFive();
        runTokenSequenceFour();
        runTokenSequenceSix();

        // Each id is 0 when the name is not a resource, and the checks below treat 0 as absent.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are kept in final locals so the anonymous listeners below can capture them.
        // Fields are not used, so onResume has to look tv_status up again.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox checkBox = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner mySpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup radioGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Bound to the main looper so the worker thread started on a click can hand UI updates
        // back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name that onResume reads, and the key names written on click must
        // match the ones read there.
        final android.content.SharedPreferences sp = getSharedPreferences("GenCoreTokenActivity", MODE_PRIVATE);

        if (statusView != null) {
            // Usually short-lived, because onResume always runs after onCreate and replaces this
            // text with either "idle" or the last saved action.
            statusView.setText(scene != null ? scene : "default");
        }

        if (mySpinner != null) {
            // Three fixed entries. The selected one's text is what gets stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mySpinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Read fresh on each click, so the summary reflects the widgets' state
                            // at the moment of the tap.
                            String val = inputView != null ? inputView.getText().toString() : "";
                            boolean flag = checkBox != null && checkBox.isChecked();
                            String sel = mySpinner != null && mySpinner.getSelectedItem() != null
                                ? mySpinner.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked. With no group, the same -1 is used, so both cases fall
                            // through to "none" when rb_a and rb_b resolved to real ids.
                            int radioIdSel = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = radioIdSel == radioAId ? "A" : (radioIdSel == radioBId ? "B" : "none");

                            // A checked box runs sequence Seven, and an unchecked or missing box
                            // runs Eleven.
                            if (flag) {
                                runTokenSequenceSeven();
                            } else {
                                runTokenSequenceEleven();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + val + " enable=" + flag + " type=" + sel + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background without blocking the click. The
                            // timestamp is epoch milliseconds, so it is always above 0, which is
                            // what onResume tests to tell "never clicked" from "clicked".
                            sp.edit().putString("last_type", sel).putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread. Rapid taps queue several resets,
                            // and the last one to post leaves the status at "ready" with the
                            // progress view hidden.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so times 400 truncated gives
                                        // 0 to 399. Adding 200 gives a pause of 200 to 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on their own thread, so the update
                                    // is posted to mainHandler instead of run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("GenCoreTokenActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenCoreTokenActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always runs sequence Eleven, whatever the checkbox shows. Unlike the
                            // action button, it saves no preferences and starts no reset thread.
                            runTokenSequenceEleven();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenCoreTokenActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again each time the activity returns to the foreground, so
        // sequence Seven runs on every resume.
        super.onResume();
        try {
            runTokenSequenceSeven();
            android.content.SharedPreferences sp = getSharedPreferences("GenCoreTokenActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings apply until the first action click has saved values.
            long ts = sp.getLong("last_action_ts", 0);
            String typ = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // With ts at 0 the status reads "idle". After a click that chose "beta" and mode
                // A, it reads "last=<millis> type=beta mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + typ + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenCoreTokenActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
