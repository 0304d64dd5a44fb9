/*
 * Android screen that inflates a layout looked up by name, runs eleven helper routines in a fixed
 * order, and then connects an action button and a retry button to optional input controls. The
 * routines keep nothing on the activity: each creates its helpers as locals and drops them on
 * return. An action click saves the chosen type, mode and time to preferences private to this
 * screen and shows a progress view. A background thread then waits briefly and posts a reset to
 * the main thread. onResume shows what was last saved under those keys.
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
import app.background.ChainFour;
import app.background.ChainOne;
import app.background.ChainTwo;
import app.background.DataSyncer;
import app.background.EventDispatcher;
import app.background.RetryHandler;
import app.background.ScheduleRunner;
import app.background.StreamCoordinator;

/**
 * There are no fields; onCreate's listeners capture final locals, and onResume resolves the status
 * view again on its own.
 */
public class XmMapSplashActivity extends Activity {

    /**
     * Called once, from onCreate; it creates a RetryHandler and a StreamCoordinator and keeps
     * neither afterwards.
     */
    private void setupIntroPanel() {
        RetryHandler retryHandler = new RetryHandler();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        retryHandler.noOpCallback();
        streamCoordinator.purgeArchive();
        retryHandler.expireWindow();
        retryHandler.escalateFailure();
        retryHandler.checkBudget();
        retryHandler.recordLatency();
        retryHandler.limitBurst();
        streamCoordinator.archiveFiles();
        streamCoordinator.reserveSlots();
    }

    /**
     * Here the StreamCoordinator's purgeArchive runs before the EventDispatcher is first used; it
     * is called only from onCreate.
     */
    private void setupTitlePanel() {
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        EventDispatcher eventDispatcher = new EventDispatcher();
        streamCoordinator.purgeArchive();
        eventDispatcher.noopReset();
        streamCoordinator.startWatchdog();
        streamCoordinator.migrateRows();
        streamCoordinator.dispatchEvents();
        streamCoordinator.normalizeText();
        streamCoordinator.flushSockets();
        eventDispatcher.aggregateStats();
        eventDispatcher.spillPages();
        eventDispatcher.sortRuns();
    }

    private void setupOverlayPanel() {
        ChainOne chainOne = new ChainOne();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainOne.loadProfile();
        streamCoordinator.purgeArchive();
        chainOne.clearProfile();
        chainOne.sealProfile();
        chainOne.syncProfile();
        chainOne.archiveProfile();
        streamCoordinator.wakeWorkers();
        streamCoordinator.joinThreads();
        streamCoordinator.rebuildTree();
    }

    private void setupTimerPanel() {
        ChainFour chainFour = new ChainFour();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainFour.startTimer();
        streamCoordinator.purgeArchive();
        chainFour.stopTimer();
        chainFour.resetTimer();
        chainFour.pauseTimer();
        chainFour.resumeTimer();
        chainFour.elapsedTime();
        streamCoordinator.flushSockets();
        streamCoordinator.normalizeText();
        streamCoordinator.migrateRows();
        streamCoordinator.pauseAll();
    }

    private void setupLogoPanel() {
        ChainBeta chainBeta = new ChainBeta();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainBeta.loadState();
        streamCoordinator.purgeArchive();
        chainBeta.drawLogo();
        chainBeta.fadeLogo();
        chainBeta.scaleLogo();
        chainBeta.tintLogo();
        streamCoordinator.wakeWorkers();
        streamCoordinator.closeChannel();
        streamCoordinator.openChannel();
        streamCoordinator.rebuildTree();
    }

    private void setupProgressPanel() {
        DataSyncer dataSyncer = new DataSyncer();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        dataSyncer.emptyHook();
        streamCoordinator.purgeArchive();
        dataSyncer.computeDiff();
        dataSyncer.applyDelta();
        dataSyncer.trimBatch();
        dataSyncer.tickSync();
        dataSyncer.resetCursor();
        dataSyncer.buildSnapshot();
        streamCoordinator.evictEntries();
        streamCoordinator.armTimer();
        streamCoordinator.openChannel();
    }

    /**
     * Reruns from the action button when the enable box is unchecked and from the retry button, as
     * well as once in onCreate; each call starts with new helper instances.
     */
    private void setupMapLayer() {
        EventDispatcher eventDispatcher = new EventDispatcher();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        eventDispatcher.noopReset();
        streamCoordinator.purgeArchive();
        eventDispatcher.reserveBlocks();
        eventDispatcher.scanKeys();
        eventDispatcher.flushIndex();
        streamCoordinator.flushSockets();
        streamCoordinator.disarmTimer();
        streamCoordinator.archiveFiles();
        streamCoordinator.resumeAll();
    }

    private void setupRoutePanel() {
        ScheduleRunner scheduleRunner = new ScheduleRunner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        scheduleRunner.idleTick();
        streamCoordinator.purgeArchive();
        scheduleRunner.verifyChecksum();
        scheduleRunner.unlockResources();
        scheduleRunner.flushQueue();
        scheduleRunner.clampRange();
        streamCoordinator.computeDigest();
        streamCoordinator.snapshotState();
        streamCoordinator.flushSession();
    }

    private void setupLegendPanel() {
        ChainTwo chainTwo = new ChainTwo();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainTwo.openSearch();
        streamCoordinator.purgeArchive();
        chainTwo.filterResults();
        chainTwo.groupLegend();
        chainTwo.indexLegend();
        chainTwo.labelLegend();
        chainTwo.rankResults();
        streamCoordinator.encodeFrame();
        streamCoordinator.snapshotState();
    }

    private void setupStatusPanel() {
        ScheduleRunner scheduleRunner = new ScheduleRunner();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        scheduleRunner.idleTick();
        streamCoordinator.purgeArchive();
        scheduleRunner.pollEvents();
        scheduleRunner.warmUp();
        scheduleRunner.writeSnapshot();
        scheduleRunner.handleTimeout();
        streamCoordinator.prefetchPages();
        streamCoordinator.snapshotState();
    }

    /**
     * Called from onCreate, from the action button when the box is checked, and from onResume, so
     * a first launch runs it twice in a row.
     */
    private void setupCameraPanel() {
        ChainTwo chainTwo = new ChainTwo();
        StreamCoordinator streamCoordinator = new StreamCoordinator();
        chainTwo.openSearch();
        streamCoordinator.purgeArchive();
        chainTwo.openCamera();
        chainTwo.trimFrames();
        chainTwo.alignCamera();
        chainTwo.zoomCamera();
        chainTwo.closeSearch();
        streamCoordinator.evictEntries();
        streamCoordinator.migrateRows();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 id means no such layout; the screen then has no content view, only an error is
        // logged, and every later lookup comes back empty instead of failing.
        int layoutId = getResources().getIdentifier("xm_activity_map_splash", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmMapSplashActivity", "Layout not found: " + "xm_activity_map_splash");
        }
        // Stays null when the intent carries no scene extra, and "default" is then used in the log
        // and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmMapSplashActivity", "XmMapSplashActivity created, scene=" + (scene != null ? scene : "default"));
        // The eleven routines run here once, synchronously on the main thread, before views are
        // resolved or listeners set.
        setupCameraPanel();
        setupMapLayer();
        setupIntroPanel();
        setupStatusPanel();
        setupOverlayPanel();
        setupTitlePanel();
        setupTimerPanel();
        setupLogoPanel();
        setupProgressPanel();
        setupLegendPanel();
        setupRoutePanel();

        // Ids are resolved by name at runtime, and 0 stands for a missing resource, so each view
        // lookup below is skipped when its id is 0.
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

        // Final so the listeners and the posted Runnable can capture them; each may be null, and
        // every later use checks for that first.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View pbLoading = (pbLoadingId != 0) ? findViewById(pbLoadingId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Lets the worker thread hand its view changes to the main thread, where Android requires
        // them to happen.
        final Handler handler = new Handler(Looper.getMainLooper());
        // This file and its keys are read back in onResume; MODE_PRIVATE limits them to this app.
        final SharedPreferences prefs = getSharedPreferences("XmMapSplashActivity", Activity.MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume follows onCreate straight away and overwrites this, so the scene is seen
            // only briefly.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Three fixed choices; whichever is selected is stored as last_type, with "none" when
            // there is no spinner or no selection.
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
                            String text = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            // getSelectedItem can be null with no selection, hence the extra check
                            // before toString.
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // With nothing checked the group returns -1 and mode is "none".
                            // Without rg_mode, checked is 0, and if rb_a is also absent its id is
                            // 0, so mode becomes "A".
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = (checked == rbAId) ? "A" : (checked == rbBId) ? "B" : "none";
                            // Checked runs the camera routine, unchecked the map-layer routine.
                            if (enabled) {
                                XmMapSplashActivity.this.setupCameraPanel();
                            } else {
                                XmMapSplashActivity.this.setupMapLayer();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (pbLoading != null) {
                                pbLoading.setVisibility(View.VISIBLE);
                            }
                            // apply() commits to memory immediately and writes in the background;
                            // the positive millisecond time lets onResume tell a saved action
                            // apart from its 0 default.
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // One thread per click, so several can overlap, and the earliest to
                            // wake hides the progress view even while others are pending.
                            Thread worker = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The random term is 0..399 after the cast, giving a
                                        // 200..599 ms wait; for example, 0.25 gives 200 + 100 =
                                        // 300 ms. Interruption is ignored and the reset is posted
                                        // anyway.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Posting through the main-looper handler keeps the view
                                    // changes on the UI thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("XmMapSplashActivity ready");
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
                            // Exceptions from the routines, controls or editor are logged only,
                            // and whatever remains of the click is skipped.
                            Log.w("XmMapSplashActivity", "Action failed: " + e.getMessage());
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
                            // Retry reruns the map-layer routine regardless of the checkbox and
                            // sets "Retry", leaving the progress view and preferences alone.
                            XmMapSplashActivity.this.setupMapLayer();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmMapSplashActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Also runs right after the first onCreate, so the camera routine and this status refresh
        // happen on every return to the foreground.
        super.onResume();
        try {
            setupCameraPanel();
            SharedPreferences prefs = getSharedPreferences("XmMapSplashActivity", Activity.MODE_PRIVATE);
            // lastTs of 0 means nothing was saved yet and "idle" is shown; otherwise the text is
            // like last=<millis> type=alpha mode=A.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Logged and swallowed so a failing routine or lookup doesn't break the resume.
            Log.w("XmMapSplashActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
