/*
 * Screen that, on creation, runs a fixed series of private helper routines, then wires whichever
 * views it finds by resource name and reacts to two buttons. Each helper builds fresh helper
 * objects, calls init on them and runs a fixed call sequence, keeping nothing afterwards. The
 * action button reads the input, checkbox, spinner and radio group, runs one of two helpers, shows
 * a summary, saves type, mode and a timestamp to private preferences and schedules a delayed
 * status reset on the main thread. onResume reads those saved values back and shows them, so the
 * preference file name and keys tie the two together.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class CoreLocationNotifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the screen then gets no
        // content view, the views looked up below are not found, and the null checks skip each
        // one.
        int layoutId = getResources().getIdentifier("core_activity_location_notify", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreLocationNotifyActivity", "Layout not found: core_activity_location_notify");
        }
        // scene stays null when the activity was started without an intent or without that extra;
        // it is then shown as default, both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreLocationNotifyActivity", "CoreLocationNotifyActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run synchronously on the main thread in this fixed order, all before any
        // view is wired; refreshMessageReportList runs again in onResume, so it executes twice on
        // first launch.
        refreshMessageReportList();
        processMessageModelList();
        fetchLocationSensorInfo();
        loadChartSessionStatus();
        prepareHelpDeviceStatus();
        applyMediaHomeList();
        loadSocketInfoCache();
        prepareDeviceStatusStatus();
        buildFontLocationData();
        processAdapterSearchInfo();
        setupVideoUtilsDetail();
        createConfigResultInfo();
        processProfileStyleEntity();
        renderJsonBaseStatus();
        // View ids are resolved by name at runtime; a missing id yields 0
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEditInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheckOpt = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinnerType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each view is null when its id is 0 or findViewById finds nothing; the listeners below
        // capture these finals and check each one for null before use.
        final TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idEditInput != 0) ? (EditText) findViewById(idEditInput) : null;
        final android.widget.CheckBox cb = (idCheckOpt != 0) ? (android.widget.CheckBox) findViewById(idCheckOpt) : null;
        final android.widget.Spinner spType = (idSpinnerType != 0) ? (android.widget.Spinner) findViewById(idSpinnerType) : null;
        final android.widget.RadioGroup rgMode = (idRadioMode != 0) ? (android.widget.RadioGroup) findViewById(idRadioMode) : null;
        // Handler bound to the main looper, so the worker thread started by the action listener
        // can hand view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and keys as onResume reads; changing either side alone breaks the saved
        // summary shown there.
        final SharedPreferences sp = getSharedPreferences("CoreLocationNotifyActivity", Context.MODE_PRIVATE);
        if (tv != null) {
            // Shows the scene extra, or default; onResume runs right after onCreate and overwrites
            // this text with the saved summary or idle.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The spinner gets a fixed three-entry adapter; the action listener reads the selected
            // entry back as a string, or none when nothing is selected or the spinner is missing.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (idAction != 0) {
            View action = findViewById(idAction);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing input views fall back to neutral values: empty text,
                            // unchecked, type none, and a radio selection of 0 instead of the -1
                            // that getCheckedRadioButtonId returns when nothing is checked.
                            String inputVal = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());
                            String selType = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            int rgSel = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            // mode becomes A or B only when the checked button's id equals the id
                            // resolved for rb_a or rb_b; any other value leaves none.
                            if (rgSel == idRbA) mode = "A";
                            else if (rgSel == idRbB) mode = "B";
                            // The checkbox picks which helper chain runs on each click: checked
                            // runs refreshMessageReportList, unchecked runs
                            // processMessageModelList.
                            if (enabled) {
						CoreLocationNotifyActivity.this.refreshMessageReportList();
					} else {
						CoreLocationNotifyActivity.this.processMessageModelList();
					}
                            if (tv != null) {
                                // Example: input hi, box checked, beta selected and rb_b checked
                                // gives Action: hi enable=true type=beta mode=B.
                                tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + selType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes asynchronously and returns at once; the timestamp is
                            // milliseconds since the epoch, and onResume tests it against 0 to
                            // choose between the summary and idle.
                            sp.edit()
                                    .putString("last_type", selType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Simulated background work, then back to the UI thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the pause is 200 to 599 ms;
                                        // an interrupt ends it early and is ignored, and the
                                        // status reset below is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of run here; each
                                    // click starts its own thread, so rapid clicks post several
                                    // resets.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                // Replaces the action summary with a ready message
                                                // and hides the progress view that the click made
                                                // visible.
                                                tv.setText("CoreLocationNotifyActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception during the click is logged as a warning and swallowed;
                            // the steps after the failing one, such as saving preferences or
                            // starting the thread, are skipped for that click.
                            Log.w("CoreLocationNotifyActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (idBtnRetry != 0) {
            View retry = findViewById(idBtnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs processMessageModelList whatever the checkbox state, then
                            // sets the status text; it touches neither preferences nor the
                            // progress view.
                            CoreLocationNotifyActivity.this.processMessageModelList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreLocationNotifyActivity", "Retry failed: " + e.getMessage());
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
            // Runs on each resume, including the first one right after onCreate.
            refreshMessageReportList();
            SharedPreferences sp = getSharedPreferences("CoreLocationNotifyActivity", Context.MODE_PRIVATE);
            // The defaults cover a fresh install: ts 0 and empty strings mean no action has been
            // saved yet.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The views are looked up again here because onCreate keeps them only in local
            // variables.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                // Example: a saved ts of 1000, type gamma and mode A shows last=1000 type=gamma
                // mode=A; ts 0 shows idle.
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // An exception from the helper or the lookup is logged, and the status text stays as
            // it was if setText was not reached.
            Log.w("CoreLocationNotifyActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Builds a new ProComponentEntity and AppAboutData, calls init on both before any other
     * method, then runs a fixed sequence on each; both objects are dropped at return, so every
     * call starts from freshly built instances. The helpers below follow the same shape with other
     * classes and sequences.
     */
    private void refreshMessageReportList() {
        ProComponentEntity emptyCore = new ProComponentEntity();
        AppAboutData emptySupport = new AppAboutData();
        emptyCore.init();
        emptySupport.init();
        emptyCore.idleWait();
        emptyCore.videoSyncStep();
        emptyCore.runComponentRound();
        emptyCore.scoreAuxRound();
        emptyCore.extendSortRound();
        emptySupport.runCommonStep();
        emptySupport.scheduleSensorSync();
        emptySupport.runBatchA();
    }

    /**
     * Same shape with a BaseHelperEntity, whose five HelperState calls all run before the four
     * AppAboutData calls.
     */
    private void processMessageModelList() {
        BaseHelperEntity emptyUi = new BaseHelperEntity();
        AppAboutData emptySupport = new AppAboutData();
        emptyUi.init();
        emptySupport.init();
        emptyUi.prepareHelperState();
        emptyUi.loadHelperState();
        emptyUi.applyHelperState();
        emptyUi.refreshHelperState();
        emptyUi.finishHelperState();
        emptySupport.scheduleMediaSyncC();
        emptySupport.scheduleCameraSync();
        emptySupport.runTermsStep();
        emptySupport.schedulePaySync();
    }

    /**
     * Same shape with AppConfigData; its four refresh calls run before the three AppAboutData
     * schedule calls.
     */
    private void fetchLocationSensorInfo() {
        AppConfigData emptyData = new AppConfigData();
        AppAboutData emptySupport = new AppAboutData();
        emptyData.init();
        emptySupport.init();
        emptyData.refreshConfigInfo();
        emptyData.refreshSortInfo();
        emptyData.refreshNetworkEntity();
        emptyData.refreshAboutInfo();
        emptySupport.scheduleSearchSync();
        emptySupport.scheduleContactSyncA();
        emptySupport.scheduleSettingSyncB();
    }

    /**
     * Same shape with ExtSensorEntity; the stage calls run in the listed order, not in the numeric
     * order their names suggest.
     */
    private void loadChartSessionStatus() {
        ExtSensorEntity emptyData = new ExtSensorEntity();
        AppAboutData emptySupport = new AppAboutData();
        emptyData.init();
        emptySupport.init();
        emptyData.readSensorStageOne();
        emptyData.decryptSensorStageNineteen();
        emptyData.compressSensorStageSixteen();
        emptyData.mapSensorStageEight();
        emptyData.forwardSensorStageFourteen();
        emptySupport.runMainStep();
        emptySupport.runNetworkStep();
    }

    /**
     * Same shape with GenFileData, whose three refresh calls and idleLoop run before the
     * AppAboutData calls.
     */
    private void prepareHelpDeviceStatus() {
        GenFileData emptyData = new GenFileData();
        AppAboutData emptySupport = new AppAboutData();
        emptyData.init();
        emptySupport.init();
        emptyData.refreshCommonChain();
        emptyData.refreshDeviceHelperChain();
        emptyData.refreshAboutChain();
        emptyData.idleLoop();
        emptySupport.runHelperStep();
        emptySupport.scheduleContactSyncA();
        emptySupport.runNetworkSync();
    }

    /**
     * Same shape with XmNetworkEntity; this helper and processAdapterSearchInfo each make their
     * own instance, so neither sees the other's state.
     */
    private void applyMediaHomeList() {
        XmNetworkEntity emptyData = new XmNetworkEntity();
        AppAboutData emptySupport = new AppAboutData();
        emptyData.init();
        emptySupport.init();
        emptyData.refreshComponentData();
        emptyData.idleWaitC();
        emptyData.idleWaitE();
        emptyData.idleWaitD();
        emptyData.refreshAboutData();
        emptySupport.runHelperStep();
        emptySupport.pauseFourTimesB();
        emptySupport.pauseOnce();
        emptySupport.scheduleAudioSync();
    }

    /**
     * Same shape with AuxSortEntity; its six calls run before the four AppAboutData calls.
     */
    private void loadSocketInfoCache() {
        AuxSortEntity emptyMgr = new AuxSortEntity();
        AppAboutData emptySupport = new AppAboutData();
        emptyMgr.init();
        emptySupport.init();
        emptyMgr.tallyCounts();
        emptyMgr.reduceRuns();
        emptyMgr.reorderCameras();
        emptyMgr.writeSortedRuns();
        emptyMgr.drainQueue();
        emptyMgr.noopSortPass();
        emptySupport.scheduleContactSyncB();
        emptySupport.runStatusStep();
        emptySupport.scheduleMainSync();
        emptySupport.scheduleContactSyncC();
    }

    /**
     * Same shape with ProTermsEntity; its four sync calls run before the AppAboutData calls.
     */
    private void prepareDeviceStatusStatus() {
        ProTermsEntity emptyMgr = new ProTermsEntity();
        AppAboutData emptySupport = new AppAboutData();
        emptyMgr.init();
        emptySupport.init();
        emptyMgr.syncExtensionCycle();
        emptyMgr.syncSortStep();
        emptyMgr.syncAppMediaStep();
        emptyMgr.syncFileCycle();
        emptySupport.runMainStep();
        emptySupport.scheduleSettingSync();
        emptySupport.scheduleContactSyncB();
        emptySupport.scheduleMediaSyncB();
    }

    /**
     * Same shape with ModCommonData; createConfigResultInfo uses a separate instance of the same
     * class.
     */
    private void buildFontLocationData() {
        ModCommonData emptyMgr = new ModCommonData();
        AppAboutData emptySupport = new AppAboutData();
        emptyMgr.init();
        emptySupport.init();
        emptyMgr.runTermsChainA();
        emptyMgr.runSensorChainB();
        emptyMgr.runClientChainA();
        emptyMgr.runPayChainC();
        emptyMgr.runAboutChainA();
        emptySupport.pauseFiveTimes();
        emptySupport.runAboutStep();
    }

    private void processAdapterSearchInfo() {
        XmNetworkEntity emptyData = new XmNetworkEntity();
        AppAboutData emptySupport = new AppAboutData();
        emptyData.init();
        emptySupport.init();
        emptyData.idleWaitB();
        emptyData.refreshTermsData();
        emptyData.refreshVideoData();
        emptyData.refreshSearchData();
        emptySupport.scheduleSensorSync();
        emptySupport.runBatchA();
    }

    /**
     * Same shape with AuxAudioEntity; its five calls run before the three AppAboutData calls.
     */
    private void setupVideoUtilsDetail() {
        AuxAudioEntity emptyUi = new AuxAudioEntity();
        AppAboutData emptySupport = new AppAboutData();
        emptyUi.init();
        emptySupport.init();
        emptyUi.checkStatusOnce();
        emptyUi.retryVipVideo();
        emptyUi.pauseTwoTimes();
        emptyUi.syncClientTwice();
        emptyUi.checkDeviceOnce();
        emptySupport.runMainStep();
        emptySupport.scheduleCameraSync();
        emptySupport.scheduleMediaSyncB();
    }

    private void createConfigResultInfo() {
        ModCommonData emptyMgr = new ModCommonData();
        AppAboutData emptySupport = new AppAboutData();
        emptyMgr.init();
        emptySupport.init();
        emptyMgr.runPayChainB();
        emptyMgr.runPayChainA();
        emptyMgr.runContactChainA();
        emptyMgr.runGraphChainA();
        emptySupport.scheduleExtensionSync();
        emptySupport.runAboutStep();
        emptySupport.scheduleCommonSync();
        emptySupport.pauseTwice();
    }

    /**
     * A second, separate ExtSensorEntity, distinct from the one in loadChartSessionStatus, runs a
     * different set of stage calls.
     */
    private void processProfileStyleEntity() {
        ExtSensorEntity emptyMgr = new ExtSensorEntity();
        AppAboutData emptySupport = new AppAboutData();
        emptyMgr.init();
        emptySupport.init();
        emptyMgr.smoothSensorStageFour();
        emptyMgr.filterSensorStage();
        emptyMgr.encryptSensorStageEighteen();
        emptyMgr.exportSensorStage();
        emptySupport.pauseTwice();
        emptySupport.runBatchA();
        emptySupport.runNetworkStep();
    }

    /**
     * Same shape with ModGraphEntity; its three cycle calls run before the AppAboutData calls.
     */
    private void renderJsonBaseStatus() {
        ModGraphEntity emptyMgr = new ModGraphEntity();
        AppAboutData emptySupport = new AppAboutData();
        emptyMgr.init();
        emptySupport.init();
        emptyMgr.runClientCycle();
        emptyMgr.runContactCycle();
        emptyMgr.runPayCycle();
        emptySupport.scheduleCameraSync();
        emptySupport.scheduleContactSyncB();
        emptySupport.runHelperSync();
    }
}
