/*
 * Android screen that inflates a layout found by name, runs a fixed series of helper routines at
 * creation, and wires a small form of views (text input, checkbox, spinner, radio group) to an
 * action button and a retry button. The action button reads the form, reruns one of two helper
 * routines depending on the checkbox, shows a summary, stores the chosen type and mode with a
 * timestamp in private preferences, and then shows a progress view for a short random delay
 * through a background thread that posts back to the main thread. onResume reruns one helper
 * routine and replaces the status text with the last stored action, or "idle" if none is stored.
 * Each helper routine builds its own objects, calls init on them first, then makes a fixed series
 * of calls, so the routines share no state with each other.
 */
package com.valnetra.sports.baselib.entity;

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

/**
 * Holds no fields; every view reference lives in onCreate locals that the click listeners capture,
 * which is why onResume looks the status view up again.
 */
public class ModSessionCameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no such layout exists; the screen then has no content view,
        // so every view lookup below can return null and each use of a view is null-guarded.
        int layoutId = getResources().getIdentifier("mod_activity_session_camera", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModSessionCameraActivity", "Layout not found: mod_activity_session_camera");
        }
        // scene is null when there is no intent or no "scene" extra, and "default" is shown in its
        // place both in the log and in the status view.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModSessionCameraActivity", "ModSessionCameraActivity created, scene=" + (scene != null ? scene : "default"));
        // These routines run on the main thread, in this order, before any view is wired; a slow
        // or throwing routine delays or aborts creation, because none of them is inside a try.
        renderWebManagerData();
        buildCoreUserData();
        applyDeviceLogData();
        initReportViewConfig();
        attachProfileSearchEntity();
        bindHomeSocketConfig();
        syncCameraTokenList();
        bindSocketModuleEntity();
        applyFontSettingData();
        bindFileSqlConfig();
        attachOrderPlayerCache();
        // Views are looked up by resource name; a missing id resolves to 0
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A view is null when its id resource is missing (0) or the layout has no such view, and
        // the listeners below treat a null view as empty or unchecked.
        final EditText input = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner type = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup mode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progLoadingId != 0 ? findViewById(progLoadingId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name and keys are read back in onResume, so both
        // places must change together.
        final SharedPreferences prefs = getSharedPreferences("ModSessionCameraActivity", MODE_PRIVATE);
        // This scene text lasts only until onResume, which runs right after onCreate and
        // overwrites it.
        if (status != null) status.setText(scene != null ? scene : "default");
        if (type != null) {
            // The spinner offers three fixed entries, and the selected entry's text becomes the
            // stored type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // With no input view the text is empty, and with no spinner selection
                            // the type is "none".
                            String text = input != null ? input.getText().toString() : "";
                            boolean checked = enable != null && enable.isChecked();
                            String typeVal = (type != null && type.getSelectedItem() != null) ? type.getSelectedItem().toString() : "none";
                            String modeVal = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither radio id, so the mode stays "none".
                            int id = mode != null ? mode.getCheckedRadioButtonId() : 0;
                            if (id == rbAId) modeVal = "A";
                            else if (id == rbBId) modeVal = "B";
                            // The checkbox picks which routine reruns: checked reruns
                            // renderWebManagerData, unchecked reruns buildCoreUserData.
                            if (checked) {
                                renderWebManagerData();
                            } else {
                                buildCoreUserData();
                            }
                            if (status != null) status.setText("Action: " + text + " enable=" + checked + " type=" + typeVal + " mode=" + modeVal);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply writes in the background; these three keys and the file name
                            // must match what onResume reads.
                            prefs.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The sleep is 200 + Math.random()*400 truncated to int, so 200 to 599
                            // ms; for example 0.5 gives 400. Each click starts its own thread, and
                            // each one resets the status and hides the progress view when it
                            // finishes.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // An interrupt only ends the wait early, and the reset is
                                    // still posted.
                                    try { Thread.sleep((int)(200 + Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Views may only be changed on the UI thread, which is
                                            // why this runs through mainHandler and not directly
                                            // in the worker.
                                            if (status != null) status.setText("ModSessionCameraActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures thrown on the main thread inside this listener are
                            // caught here; the worker thread's body is outside this try.
                            Log.w("ModSessionCameraActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only buildCoreUserData and sets the status; it does not touch the progress
        // view or the stored preferences.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            buildCoreUserData();
                            if (status != null) status.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModSessionCameraActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // super.onResume must be called first, or the platform throws an exception.
        super.onResume();
        try {
            // onResume also runs right after onCreate, so renderWebManagerData runs twice when the
            // screen opens.
            renderWebManagerData();
            SharedPreferences prefs = getSharedPreferences("ModSessionCameraActivity", MODE_PRIVATE);
            // A timestamp of 0, the default, means no action has been stored yet and the status
            // shows "idle"; after any click it holds epoch milliseconds, so it is positive.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // An example result is "last=<millis> type=beta mode=A", which replaces the scene text
            // set in onCreate.
            if (status != null) status.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("ModSessionCameraActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from the action button when checked; both objects
     * are new on each call and are dropped on return.
     */
    private void renderWebManagerData() {
        ProHomeEntity homeEntity = new ProHomeEntity();
        AppAboutData helperEntity = new AppAboutData();
        homeEntity.init();
        helperEntity.init();
        homeEntity.idleCycleFive();
        homeEntity.networkRelay();
        homeEntity.settingRelay();
        homeEntity.idleCycleFour();
        helperEntity.runMainStep();
        helperEntity.scheduleContactSyncB();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when unchecked; init
     * runs on both objects before any other call.
     */
    private void buildCoreUserData() {
        GenEditData syncEntity = new GenEditData();
        AppAboutData helperEntity = new AppAboutData();
        syncEntity.init();
        helperEntity.init();
        syncEntity.syncPaymentChain();
        syncEntity.syncCameraChain();
        syncEntity.refreshMediaChain();
        syncEntity.refreshComponentChain();
        syncEntity.pauseIdleLoop();
        syncEntity.refreshAudioChain();
        helperEntity.scheduleMainSync();
        helperEntity.scheduleSensorSync();
        helperEntity.pauseTwiceB();
        helperEntity.scheduleMediaSyncB();
    }

    /**
     * Runs only once, from onCreate; the loop entity's five calls all come before the helper's
     * three.
     */
    private void applyDeviceLogData() {
        ModGraphEntity loopEntity = new ModGraphEntity();
        AppAboutData helperEntity = new AppAboutData();
        loopEntity.init();
        helperEntity.init();
        loopEntity.runPaymentCycle();
        loopEntity.runExtensionCycle();
        loopEntity.runHelperTick();
        loopEntity.runVideoCycle();
        loopEntity.runClientCycle();
        helperEntity.runLogStep();
        helperEntity.pauseTwice();
        helperEntity.scheduleCommonSync();
    }

    /**
     * Called only from onCreate; all five report calls finish before the four helper calls start.
     */
    private void initReportViewConfig() {
        ExtSensorEntity reportEntity = new ExtSensorEntity();
        AppAboutData helperEntity = new AppAboutData();
        reportEntity.init();
        helperEntity.init();
        reportEntity.decryptSensorStageNineteen();
        reportEntity.uploadSensorStage();
        reportEntity.idleSensorStage();
        reportEntity.compressSensorStageSixteen();
        reportEntity.encryptSensorStageEighteen();
        helperEntity.scheduleSettingSync();
        helperEntity.runMediaStep();
        helperEntity.runSettingStep();
        helperEntity.pauseFourTimesB();
    }

    /**
     * Uses a fresh ExtSensorEntity, separate from the one in initReportViewConfig, so nothing
     * passes between the two routines.
     */
    private void attachProfileSearchEntity() {
        ExtSensorEntity searchEntity = new ExtSensorEntity();
        AppAboutData helperEntity = new AppAboutData();
        searchEntity.init();
        helperEntity.init();
        searchEntity.mapSensorStageEight();
        searchEntity.fuseSensorStageEleven();
        searchEntity.idleSensorStage();
        helperEntity.scheduleMainSync();
        helperEntity.scheduleCommonSyncC();
        helperEntity.runSettingStep();
        helperEntity.scheduleSensorSync();
    }

    /**
     * Called only from onCreate; after init, the three share calls run before the helper's three.
     */
    private void bindHomeSocketConfig() {
        GenFileData shareEntity = new GenFileData();
        AppAboutData helperEntity = new AppAboutData();
        shareEntity.init();
        helperEntity.init();
        shareEntity.refreshPayChain();
        shareEntity.idleSpin();
        shareEntity.refreshDeviceChain();
        helperEntity.scheduleCameraSync();
        helperEntity.runSettingStep();
        helperEntity.pauseFourTimesB();
    }

    /**
     * Called only from onCreate; the four track calls run in a fixed order, followed by four
     * helper calls.
     */
    private void syncCameraTokenList() {
        AppMediaEntity trackEntity = new AppMediaEntity();
        AppAboutData helperEntity = new AppAboutData();
        trackEntity.init();
        helperEntity.init();
        trackEntity.syncCoreSort();
        trackEntity.bindCameraEntity();
        trackEntity.syncGenEdit();
        trackEntity.pollSortData();
        helperEntity.runTermsStep();
        helperEntity.scheduleSensorSync();
        helperEntity.runSettingStep();
        helperEntity.scheduleCameraSync();
    }

    /**
     * Called only from onCreate; after init on both objects it makes three font calls, then two
     * helper calls.
     */
    private void bindSocketModuleEntity() {
        VipFontEntity readyEntity = new VipFontEntity();
        AppAboutData helperEntity = new AppAboutData();
        readyEntity.init();
        helperEntity.init();
        readyEntity.runFontJ();
        readyEntity.runFontB();
        readyEntity.runFontG();
        helperEntity.scheduleCommonSyncC();
        helperEntity.runCoreStep();
    }

    /**
     * Called only from onCreate; the video object's six calls all come before the helper's four.
     */
    private void applyFontSettingData() {
        VipVideoData videoEntity = new VipVideoData();
        AppAboutData helperEntity = new AppAboutData();
        videoEntity.init();
        helperEntity.init();
        videoEntity.runExtensionOnce();
        videoEntity.runSettingOnce();
        videoEntity.doNothingFourTimes();
        videoEntity.runConfigThrice();
        videoEntity.runStatusOnce();
        videoEntity.runSortFiveTimes();
        helperEntity.runNetworkSync();
        helperEntity.scheduleMainSync();
        helperEntity.scheduleSettingSyncB();
        helperEntity.pauseTwiceB();
    }

    /**
     * Called only from onCreate; five payment calls in fixed order, then four helper calls.
     */
    private void bindFileSqlConfig() {
        ExtPayEntity spinnerEntity = new ExtPayEntity();
        AppAboutData helperEntity = new AppAboutData();
        spinnerEntity.init();
        helperEntity.init();
        spinnerEntity.syncPaymentStageTwo();
        spinnerEntity.throttlePaymentStage();
        spinnerEntity.closePaymentStageEleven();
        spinnerEntity.mergePaymentStageTwentySix();
        spinnerEntity.schedulePaymentStageFifteen();
        helperEntity.runNetworkSync();
        helperEntity.scheduleSensorSync();
        helperEntity.scheduleMainSync();
        helperEntity.runMainStep();
    }

    /**
     * Called last in onCreate, so it runs just before any view is looked up; the audio entity's
     * six calls precede the helper's four.
     */
    private void attachOrderPlayerCache() {
        AuxAudioEntity progressEntity = new AuxAudioEntity();
        AppAboutData helperEntity = new AppAboutData();
        progressEntity.init();
        helperEntity.init();
        progressEntity.syncMediaTwice();
        progressEntity.checkConfigOnce();
        progressEntity.notifyMediaOnce();
        progressEntity.retryVipVideo();
        progressEntity.waitTwoTimes();
        progressEntity.checkHelperLater();
        helperEntity.runBatchA();
        helperEntity.pauseFourTimes();
        helperEntity.scheduleMediaSyncC();
        helperEntity.schedulePaySync();
    }
}
