/*
 * Sets up a screen whose layout and widgets are all found by resource name at runtime, so any
 * missing resource leaves that part inert instead of failing. Eleven private batch methods each
 * build a fresh StreamCoordinator and one other helper from app.background, then call a fixed
 * sequence of their methods. onCreate runs all eleven, shows the scene extra, fills a spinner, and
 * wires an action button and a retry button that run further batches. The action button also saves
 * the form's choices to the private "GenCameraPrivacyActivity" preferences. onResume runs batch
 * three again and shows the saved choices from there.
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

import app.background.ChainAlpha;
import app.background.ChainDelta;
import app.background.ChainSix;
import app.background.ChainThree;
import app.background.ChainTwo;
import app.background.RetryHandler;
import app.background.SessionManager;
import app.background.StreamCoordinator;
import app.background.SyncWorker;
import app.background.TaskDispatcher;
import app.background.TaskQueue;

/**
 * Extends the platform Activity directly, so none of the base-class hooks used by the other login
 * screens apply here.
 */
public class GenCameraPrivacyActivity extends Activity {

    /**
     * Each batch creates its own instances and keeps no fields, so nothing carries from one batch
     * to the next except what those classes share internally. Return values are ignored.
     */
    private void runPrivacyBatchOne() {
        ChainTwo _chainTwo = new ChainTwo();
        StreamCoordinator _streamCoordinator = new StreamCoordinator();
        _chainTwo.prepareCache();
        _streamCoordinator.purgeArchive();
        _chainTwo.flushQueue();
        _chainTwo.collectStats();
        _chainTwo.releaseLocks();
        _streamCoordinator.decodeFrame();
        _streamCoordinator.wakeWorkers();
        _streamCoordinator.releaseSlots();
        _streamCoordinator.ensureCapacity();
    }

    /**
     * Pairs a new TaskDispatcher with a new StreamCoordinator. As in every batch, purgeArchive on
     * the coordinator is the second call.
     */
    private void runPrivacyBatchTwo() {
        TaskDispatcher _taskDispatcher = new TaskDispatcher();
        StreamCoordinator _streamCoordinator = new StreamCoordinator();
        _taskDispatcher.idleHook();
        _streamCoordinator.purgeArchive();
        _taskDispatcher.dispatchTask();
        _taskDispatcher.dropOldest();
        _taskDispatcher.cancelJob();
        _taskDispatcher.spinUp();
        _taskDispatcher.rebalance();
        _streamCoordinator.stopWatchdog();
        _streamCoordinator.computeDigest();
    }

    /**
     * Runs in onCreate, again on every onResume, and on action clicks when the checkbox is ticked.
     * On first start it therefore runs at least twice.
     */
    private void runPrivacyBatchThree() {
        ChainAlpha _chainAlpha = new ChainAlpha();
        StreamCoordinator _streamCoordinator = new StreamCoordinator();
        _chainAlpha.loadConfig();
        _streamCoordinator.purgeArchive();
        _chainAlpha.validateInput();
        _chainAlpha.pruneEntries();
        _chainAlpha.buildIndex();
        _chainAlpha.scheduleJobs();
        _chainAlpha.refreshTokens();
        _chainAlpha.logMetrics();
        _streamCoordinator.inspectRecords();
        _streamCoordinator.trimPool();
    }

    /**
     * The longest batch, with six RetryHandler calls followed by four coordinator calls. It runs
     * only from onCreate.
     */
    private void runPrivacyBatchFour() {
        RetryHandler _retryHandler = new RetryHandler();
        StreamCoordinator _streamCoordinator = new StreamCoordinator();
        _retryHandler.spinUp();
        _streamCoordinator.purgeArchive();
        _retryHandler.retryLater();
        _retryHandler.rollbackAttempt();
        _retryHandler.expireWindow();
        _retryHandler.markAttempt();
        _retryHandler.escalateFailure();
        _retryHandler.rescheduleJob();
        _streamCoordinator.mergeSegments();
        _streamCoordinator.archiveFiles();
        _streamCoordinator.reserveSlots();
        _streamCoordinator.validateSchema();
    }

    /**
     * Uses ChainDelta with the coordinator and runs only from onCreate.
     */
    private void runPrivacyBatchFive() {
        ChainDelta _chainDelta = new ChainDelta();
        StreamCoordinator _streamCoordinator = new StreamCoordinator();
        _chainDelta.warmBuffers();
        _streamCoordinator.purgeArchive();
        _chainDelta.clearTemp();
        _chainDelta.syncState();
        _chainDelta.scanDevices();
        _chainDelta.applyPolicy();
        _chainDelta.queueUploads();
        _chainDelta.notifyListeners();
        _streamCoordinator.validateSchema();
        _streamCoordinator.releaseSlots();
    }

    /**
     * Uses ChainThree, the same helper type as batch nine, but with a different call sequence
     * after openSession.
     */
    private void runPrivacyBatchSix() {
        ChainThree _chainThree = new ChainThree();
        StreamCoordinator _streamCoordinator = new StreamCoordinator();
        _chainThree.openSession();
        _streamCoordinator.purgeArchive();
        _chainThree.measureDelay();
        _chainThree.resetCounters();
        _chainThree.writeHeaders();
        _chainThree.readSettings();
        _streamCoordinator.hashPayload();
        _streamCoordinator.stopWatchdog();
        _streamCoordinator.joinThreads();
        _streamCoordinator.snapshotState();
    }

    /**
     * Uses SyncWorker and runs only from onCreate.
     */
    private void runPrivacyBatchSeven() {
        SyncWorker _syncWorker = new SyncWorker();
        StreamCoordinator _streamCoordinator = new StreamCoordinator();
        _syncWorker.idleWait();
        _streamCoordinator.purgeArchive();
        _syncWorker.rotateLogs();
        _syncWorker.measureLatency();
        _syncWorker.drainQueue();
        _syncWorker.primeCache();
        _streamCoordinator.migrateRows();
        _streamCoordinator.startWatchdog();
        _streamCoordinator.validateSchema();
        _streamCoordinator.disarmTimer();
    }

    /**
     * Runs from onCreate, from action clicks with the checkbox unticked or absent, and from every
     * retry click.
     */
    private void runPrivacyBatchEight() {
        SessionManager _sessionManager = new SessionManager();
        StreamCoordinator _streamCoordinator = new StreamCoordinator();
        _sessionManager.reserveBuffer();
        _streamCoordinator.purgeArchive();
        _sessionManager.mirrorState();
        _sessionManager.primeHandlers();
        _sessionManager.sendReceipt();
        _sessionManager.archiveSession();
        _sessionManager.idleCheck();
        _sessionManager.settleBalance();
        _streamCoordinator.startWatchdog();
        _streamCoordinator.decodeFrame();
        _streamCoordinator.rebuildTree();
    }

    /**
     * Also starts with ChainThree.openSession, then calls migrateRows on both the helper and the
     * coordinator.
     */
    private void runPrivacyBatchNine() {
        ChainThree _chainThree = new ChainThree();
        StreamCoordinator _streamCoordinator = new StreamCoordinator();
        _chainThree.openSession();
        _streamCoordinator.purgeArchive();
        _chainThree.migrateRows();
        _chainThree.stopTimers();
        _chainThree.checkAccess();
        _chainThree.loadProfile();
        _chainThree.commitChanges();
        _streamCoordinator.openChannel();
        _streamCoordinator.migrateRows();
        _streamCoordinator.rebuildTree();
    }

    /**
     * Uses TaskQueue and runs only from onCreate.
     */
    private void runPrivacyBatchTen() {
        TaskQueue _taskQueue = new TaskQueue();
        StreamCoordinator _streamCoordinator = new StreamCoordinator();
        _taskQueue.reset();
        _streamCoordinator.purgeArchive();
        _taskQueue.rebuildIndex();
        _taskQueue.syncClock();
        _taskQueue.checkpointState();
        _taskQueue.verifyChecksums();
        _taskQueue.elevatePriority();
        _streamCoordinator.armTimer();
        _streamCoordinator.pauseAll();
        _streamCoordinator.reserveSlots();
        _streamCoordinator.sanitizeInput();
    }

    /**
     * Uses ChainSix and runs only from onCreate.
     */
    private void runPrivacyBatchEleven() {
        ChainSix _chainSix = new ChainSix();
        StreamCoordinator _streamCoordinator = new StreamCoordinator();
        _chainSix.primeBuffers();
        _streamCoordinator.purgeArchive();
        _chainSix.scanTable();
        _chainSix.prepareStreams();
        _chainSix.closeSockets();
        _streamCoordinator.joinThreads();
        _streamCoordinator.sanitizeInput();
        _streamCoordinator.pollSockets();
        _streamCoordinator.wakeWorkers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name. In that case no content view is set, and
        // the findViewById lookups below come back null, so every null check skips its widget.
        int layoutId = getResources().getIdentifier("gen_activity_camera_privacy", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenCameraPrivacyActivity", "Layout not found: gen_activity_camera_privacy");
        }
        // The optional "scene" extra is logged and later shown in the status view. "default"
        // stands in when the extra or the intent is missing.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenCameraPrivacyActivity", "GenCameraPrivacyActivity created, scene=" + (scene != null ? scene : "default"));
        
        
        // All eleven batches run in this fixed, non-numeric order on the main thread before any
        // view is wired. Their time adds to startup, and an exception from any of them is not
        // caught here, unlike in the click handlers and onResume.
        runPrivacyBatchThree();
        runPrivacyBatchEight();
        runPrivacyBatchFive();
        runPrivacyBatchNine();
        runPrivacyBatchTwo();
        runPrivacyBatchTen();
        runPrivacyBatchEleven();
        runPrivacyBatchSeven();
        runPrivacyBatchSix();
        runPrivacyBatchFour();
        runPrivacyBatchOne();
        // Resolve view ids by name; any of these views may be absent
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared against the group's checked id to name the mode; they
        // are never looked up as views.
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view found under that name has the expected type. A view of
        // another type throws ClassCastException out of onCreate.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner type = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup mode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the reset posted from the worker thread below can touch
        // views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences name and reads the keys written on each action
        // click.
        final SharedPreferences prefs = getSharedPreferences("GenCameraPrivacyActivity", Context.MODE_PRIVATE);

        if (status != null) {
            // onResume runs right after onCreate and overwrites this scene text.
            status.setText(scene == null ? "default" : scene);
        }

        // setup spinner data
        if (type != null) {
            // A fixed list of three choices. Its selected item is saved as last_type on each
            // action click.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btnAction = findViewById(actionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each absent widget falls back to a default: empty text, unticked,
                            // type "none". When the radio group is absent, checked becomes 0.
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String selectedType = type != null && type.getSelectedItem() != null ? type.getSelectedItem().toString() : "none";
                            int checked = mode != null ? mode.getCheckedRadioButtonId() : 0;
                            // A checked id equal to rb_a's id gives "A" and one equal to rb_b's id
                            // gives "B". Anything else, such as the -1 returned when no button is
                            // checked, gives "none".
                            String selectedMode = (checked == radioAId) ? "A" : (checked == radioBId) ? "B" : "none";

                            // The checkbox only chooses which batch runs: three when ticked, eight
                            // otherwise.
                            if (enabled) {
                                runPrivacyBatchThree();
                            } else {
                                runPrivacyBatchEight();
                            }

                            if (status != null) {
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // persist last selections
                            prefs.edit().putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Reset the status after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignore) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("GenCameraPrivacyActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenCameraPrivacyActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                // Runs batch eight regardless of the form's state, then sets the status to
                // "Retry".
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            runPrivacyBatchEight();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenCameraPrivacyActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so batch three runs each time. The
     * status view is looked up again by name because no fields hold the views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            runPrivacyBatchThree();
            SharedPreferences prefs = getSharedPreferences("GenCameraPrivacyActivity", Context.MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                // With a saved timestamp this shows, for example, "last=<millis> type=beta
                // mode=A". With no saved timestamp, ts is 0 and the view shows "idle".
                status.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenCameraPrivacyActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
