/*
 * Builds a screen whose layout and widgets are looked up by resource name at run time. Any missing
 * resource leaves its view null, and the code skips that view instead of failing. onCreate runs a
 * fixed sequence of private helper methods, and each helper creates fresh helper objects, calls
 * init on them, then calls a series of step methods. The action button, the retry button and
 * onResume call some of these helpers again. The action button also saves the chosen type and mode
 * with a timestamp to private SharedPreferences, which onResume reads back to show the last
 * action.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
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
 * Keeps no fields: every view reference lives in final locals of onCreate and is captured by the
 * click listeners. onResume therefore has to look its status view up again.
 */
public class VipServerGroupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case setContentView is
        // skipped, and the later view lookups find nothing, so no listeners get attached.
        int lid = getResources().getIdentifier("vip_activity_server_group", "layout", getPackageName());
        if (lid != 0) {
            setContentView(lid);
        } else {
            Log.e("VipServerGroupActivity", "Layout not found: vip_activity_server_group");
        }

        // scene stays null when there is no intent or no "scene" extra, and both the log and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipServerGroupActivity", "VipServerGroupActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run in this fixed order on the main thread before any view is set up. Each
        // one builds its own local objects, so no state passes between them through this class.
        updateManagerReportData();
        loadDetailBrowserCache();
        applyFilterHomeInfo();
        fetchFontMessageEntity();
        setupModelSqlData();
        initStatusImageStatus();
        initAudioServerConfig();
        syncPayGridEntity();
        bindPayApiStatus();
        attachGroupSplashDetail();
        bindExtensionAppStatus();
        prepareEntityVideoCache();
        syncModelUserCache();
        initHtmlGroupData();
        prepareAppHelpCache();
        applyTeamCacheEntity();

        // Each id is 0 when that name is not defined. rbAId and rbBId are not used to find views;
        // they are only compared with the radio group's checked id in the click handler.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the layout uses these widget types. A view of another type would throw
        // ClassCastException out of onCreate.
        final TextView tv = (statusViewId != 0) ? (TextView) findViewById(statusViewId) : null;
        final View progress = (progressId != 0) ? (View) findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread started by the action button can hand
        // its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // Uses the same preferences name as onResume. The keys last_type, last_mode and
        // last_action_ts written by the action button are the ones onResume reads.
        final android.content.SharedPreferences sp = getSharedPreferences("VipServerGroupActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and sets this same view to "idle" or the last
            // action, so this scene text is replaced almost at once.
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // Three fixed entries. Until the user picks one, getSelectedItem returns the first,
            // "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An absent input field counts as an empty string, so the status line
                            // still builds.
                            String val = (et != null) ? et.getText().toString() : "";
                            boolean toggle = (cb != null) && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // When a group exists but nothing is checked, getCheckedRadioButtonId
                            // returns -1. That matches neither looked-up id, so mode stays "none".
                            int checkedRadio = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checkedRadio == rbAId) {
                                mode = "A";
                            } else if (checkedRadio == rbBId) {
                                mode = "B";
                            }
                            // The checkbox chooses which helper reruns on each tap:
                            // updateManagerReportData when checked, loadDetailBrowserCache
                            // otherwise.
                            if (toggle) {
                                updateManagerReportData();
                            } else {
                                loadDetailBrowserCache();
                            }
                            if (tv != null) {
                                // For example, input "abc", checkbox checked, spinner on "beta"
                                // and the first radio button checked gives "Action: abc
                                // enable=true type=beta mode=A".
                                tv.setText("Action: " + val + " enable=" + toggle + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background without blocking the tap. The
                            // timestamp is in milliseconds, and onResume treats any value above 0
                            // as proof that an action was saved.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the product truncates to
                                        // 0..399 and the delay falls between 200 and 599
                                        // milliseconds.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ie) {
                                    }
                                    // Reached even after an interrupted sleep, since the catch is
                                    // empty. Posting through mainHandler is needed because Android
                                    // allows view changes only on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each tap starts its own thread. With several taps,
                                            // the first thread to finish resets the text and hides
                                            // the progress view, even while later ones are still
                                            // sleeping.
                                            if (tv != null) {
                                                tv.setText("VipServerGroupActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only the work done on the tap itself. Anything thrown inside
                            // the background thread or the posted runnable is not caught here.
                            Log.w("VipServerGroupActivity", "Action failed: " + e.getMessage());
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
                            // Retry always reruns loadDetailBrowserCache and never touches the
                            // preferences or the progress view.
                            loadDetailBrowserCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipServerGroupActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again each time the screen returns to the foreground, so
        // updateManagerReportData runs on every resume.
        super.onResume();
        try {
            updateManagerReportData();
            android.content.SharedPreferences sp = getSharedPreferences("VipServerGroupActivity", MODE_PRIVATE);
            // The 0 default means no action has been saved yet, and that case shows "idle".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again by name because onCreate keeps its view references only in locals.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                if (lastTs > 0) {
                    // For example, a saved timestamp of 12345 with type "alpha" and mode "none"
                    // shows "last=12345 type=alpha mode=none".
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("VipServerGroupActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked.
     * Like every helper below, it calls init on both new objects before any other method, and the
     * objects are dropped when it returns.
     */
    private void updateManagerReportData() {
        ModServerData modServerData = new ModServerData();
        AppAboutData appAboutData = new AppAboutData();
        modServerData.init();
        appAboutData.init();

        modServerData.runNetworkStep();
        modServerData.runClientSequence();
        modServerData.runSettingSequence();

        appAboutData.scheduleSettingSync();
        appAboutData.scheduleContactSyncA();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked. It is the only helper besides updateManagerReportData that runs again after
     * creation.
     */
    private void loadDetailBrowserCache() {
        XmNetworkEntity xmNetworkEntity = new XmNetworkEntity();
        AppAboutData appAboutData = new AppAboutData();
        xmNetworkEntity.init();
        appAboutData.init();

        xmNetworkEntity.refreshEditData();
        xmNetworkEntity.refreshComponentData();
        xmNetworkEntity.refreshMatchSetting();

        appAboutData.scheduleCommonSyncB();
        appAboutData.pauseFourTimes();
    }

    /**
     * Runs once from onCreate. Its two objects are new instances, so nothing carries over from the
     * earlier helpers' objects.
     */
    private void applyFilterHomeInfo() {
        ExtMediaData extMediaData = new ExtMediaData();
        AppAboutData appAboutData = new AppAboutData();
        extMediaData.init();
        appAboutData.init();

        extMediaData.detectSensorTwice();
        extMediaData.idleTwo();
        extMediaData.matchBaseTwice();
        extMediaData.applyMainTwice();
        extMediaData.fileCall();
        extMediaData.extensionCall();

        appAboutData.scheduleContactSyncB();
        appAboutData.runBatchA();
        appAboutData.runNetworkSync();
    }

    /**
     * Runs once from onCreate, after all calls on xmJsonEntity have finished and before the calls
     * on appAboutData.
     */
    private void fetchFontMessageEntity() {
        XmJsonEntity xmJsonEntity = new XmJsonEntity();
        AppAboutData appAboutData = new AppAboutData();
        xmJsonEntity.init();
        appAboutData.init();

        xmJsonEntity.loadJsonChain();
        xmJsonEntity.loadMediaChain();
        xmJsonEntity.loadCommonChain();
        xmJsonEntity.loadAboutChain();
        xmJsonEntity.loadConfigChain();
        xmJsonEntity.loadDataChain();

        appAboutData.pauseOnce();
        appAboutData.runNetworkSync();
        appAboutData.scheduleSensorSync();
        appAboutData.pauseFiveTimes();
    }

    /**
     * Uses an ExtDeviceEntity of its own. syncModelUserCache builds a separate one, so the two
     * calls to runAppStatusCheck and runSettingsSync act on different objects.
     */
    private void setupModelSqlData() {
        ExtDeviceEntity extDeviceEntity = new ExtDeviceEntity();
        AppAboutData appAboutData = new AppAboutData();
        extDeviceEntity.init();
        appAboutData.init();

        extDeviceEntity.runAppStatusCheck();
        extDeviceEntity.runMediaPlaybackCycle();
        extDeviceEntity.runStatusNotify();
        extDeviceEntity.runClientSync();
        extDeviceEntity.runSettingsSync();

        appAboutData.scheduleContactSyncA();
        appAboutData.runSensorStep();
    }

    private void initStatusImageStatus() {
        ProHomeEntity proHomeEntity = new ProHomeEntity();
        AppAboutData appAboutData = new AppAboutData();
        proHomeEntity.init();
        appAboutData.init();

        proHomeEntity.checkSensor();
        proHomeEntity.settingRelay();
        proHomeEntity.manageManagerFlow();
        proHomeEntity.scoreFlow();
        proHomeEntity.sortAuxFlow();

        appAboutData.runDataStep();
        appAboutData.scheduleMainSync();
        appAboutData.runStatusStep();
        appAboutData.scheduleContactSyncA();
    }

    /**
     * Runs once from onCreate, with all coreSortData steps finished before appAboutData is used.
     */
    private void initAudioServerConfig() {
        CoreSortData coreSortData = new CoreSortData();
        AppAboutData appAboutData = new AppAboutData();
        coreSortData.init();
        appAboutData.init();

        coreSortData.runMainBatch();
        coreSortData.runHelperShort();
        coreSortData.runComponentSync();
        coreSortData.runVideoBatch();
        coreSortData.runHtmlBatch();

        appAboutData.pauseOnce();
        appAboutData.runDataStep();
    }

    /**
     * Runs once from onCreate. Because it runs on the main thread during creation, any time spent
     * in these calls delays the first display of the screen.
     */
    private void syncPayGridEntity() {
        AuxExtensionData auxExtensionData = new AuxExtensionData();
        AppAboutData appAboutData = new AppAboutData();
        auxExtensionData.init();
        appAboutData.init();

        auxExtensionData.runHomeRound();
        auxExtensionData.runExtensionRound();
        auxExtensionData.spinWaitServer();
        auxExtensionData.runContactSync();

        appAboutData.scheduleSensorSync();
        appAboutData.scheduleCameraSync();
    }

    /**
     * Builds its own GenFileData. bindExtensionAppStatus creates another instance and calls some
     * of the same methods on it.
     */
    private void bindPayApiStatus() {
        GenFileData genFileData = new GenFileData();
        AppAboutData appAboutData = new AppAboutData();
        genFileData.init();
        appAboutData.init();

        genFileData.refreshMediaEntityChain();
        genFileData.refreshCommonChain();
        genFileData.idleLoop();
        genFileData.idleSpin();
        genFileData.refreshDeviceHelperChain();
        genFileData.refreshPayChain();

        appAboutData.scheduleSensorSync();
        appAboutData.runNetworkSync();
    }

    private void attachGroupSplashDetail() {
        AuxScoreEntity auxScoreEntity = new AuxScoreEntity();
        AppAboutData appAboutData = new AppAboutData();
        auxScoreEntity.init();
        appAboutData.init();

        auxScoreEntity.runStatusLoop();
        auxScoreEntity.runTermsWait();
        auxScoreEntity.runComponentLeaf();
        auxScoreEntity.runHelperRound();

        appAboutData.schedulePaySync();
        appAboutData.scheduleSearchSync();
        appAboutData.runBatchA();
        appAboutData.runSettingStep();
    }

    private void bindExtensionAppStatus() {
        GenFileData genFileData = new GenFileData();
        AppAboutData appAboutData = new AppAboutData();
        genFileData.init();
        appAboutData.init();

        genFileData.idleLoop();
        genFileData.refreshPayChain();
        genFileData.refreshAboutChain();
        genFileData.refreshDeviceChain();

        appAboutData.scheduleCommonSyncC();
        appAboutData.runSettingStep();
        appAboutData.scheduleSettingSync();
    }

    /**
     * Runs once from onCreate, with the proComponentEntity steps first and then the appAboutData
     * steps.
     */
    private void prepareEntityVideoCache() {
        ProComponentEntity proComponentEntity = new ProComponentEntity();
        AppAboutData appAboutData = new AppAboutData();
        proComponentEntity.init();
        appAboutData.init();

        proComponentEntity.idleWait();
        proComponentEntity.homeStepCycle();
        proComponentEntity.sortAudioEntries();
        proComponentEntity.audioLinkStep();
        proComponentEntity.componentLinkStep();
        proComponentEntity.extensionMediaStep();

        appAboutData.pauseOnce();
        appAboutData.pauseFourTimesB();
        appAboutData.scheduleCommonSync();
        appAboutData.schedulePaySync();
    }

    /**
     * The only helper that calls init on appAboutData before the other object, and that calls its
     * own appAboutData steps before the other object's steps.
     */
    private void syncModelUserCache() {
        AppAboutData appAboutData = new AppAboutData();
        ExtDeviceEntity extDeviceEntity = new ExtDeviceEntity();
        appAboutData.init();
        extDeviceEntity.init();

        appAboutData.runNetworkStep();
        appAboutData.scheduleAudioSync();
        appAboutData.runBatchA();

        extDeviceEntity.runContactLookup();
        extDeviceEntity.runEditSaveCycle();
        extDeviceEntity.runAppStatusCheck();
        extDeviceEntity.runSettingsSync();
    }

    /**
     * Uses a new XmNetworkEntity, separate from the one loadDetailBrowserCache creates each time
     * it runs.
     */
    private void initHtmlGroupData() {
        XmNetworkEntity xmNetworkEntity = new XmNetworkEntity();
        AppAboutData appAboutData = new AppAboutData();
        xmNetworkEntity.init();
        appAboutData.init();

        xmNetworkEntity.idleWaitB();
        xmNetworkEntity.idleWaitC();
        xmNetworkEntity.refreshSettingLoopTwo();

        appAboutData.scheduleMediaSyncB();
        appAboutData.pauseTwice();
        appAboutData.runDataStep();
    }

    /**
     * Runs once from onCreate, with all auxClientEntity steps finished before appAboutData is
     * used.
     */
    private void prepareAppHelpCache() {
        AuxClientEntity auxClientEntity = new AuxClientEntity();
        AppAboutData appAboutData = new AppAboutData();
        auxClientEntity.init();
        appAboutData.init();

        auxClientEntity.runClientChain();
        auxClientEntity.runSensorSingle();
        auxClientEntity.runContactCycle();
        auxClientEntity.runTermsChain();
        auxClientEntity.spinFour();

        appAboutData.runBatchA();
        appAboutData.runNetworkStep();
        appAboutData.scheduleSettingSync();
        appAboutData.runMainStep();
    }

    /**
     * Last of the helpers run by onCreate. After it returns, onCreate resolves the view ids and
     * attaches the listeners.
     */
    private void applyTeamCacheEntity() {
        VipVideoData vipVideoData = new VipVideoData();
        AppAboutData appAboutData = new AppAboutData();
        vipVideoData.init();
        appAboutData.init();

        vipVideoData.runSettingOnce();
        vipVideoData.runExtensionFiveTimes();
        vipVideoData.runComponentTwice();
        vipVideoData.runMediaTwice();

        appAboutData.runCommonStep();
        appAboutData.runSettingStep();
        appAboutData.runCoreStep();
        appAboutData.scheduleAudioSync();
    }
}
