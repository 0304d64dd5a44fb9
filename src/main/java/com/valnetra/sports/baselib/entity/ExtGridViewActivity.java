/*
 * Sets up a screen whose layout and views are all found by resource name at run time, so any of
 * them may be absent and each is null-checked before use. Creation runs thirteen private helpers
 * in a fixed order, and each builds a fresh entity object plus a fresh AppAboutData, calls init on
 * both, then calls a series of their step methods. The action button gathers the form values, runs
 * one of two helpers, stores the choice in private preferences and shows a progress view for a
 * short randomized delay. The retry button and onResume rerun helpers too, and onResume shows the
 * last stored action.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Holds no fields; everything it needs is kept in locals of onCreate and captured by the click
 * listeners, or read back from shared preferences.
 */
public class ExtGridViewActivity extends Activity {

    /**
     * Like every helper below, creates its objects locally and drops them on return, so each call
     * (including from onResume and the action button) starts from newly initialized objects. Both
     * init calls come before any step call.
     */
    private void prepareCommonClientConfig() {
        ExtSearchData extSearchData = new ExtSearchData();
        AppAboutData appAboutData = new AppAboutData();
        extSearchData.init();
        appAboutData.init();
        extSearchData.countSearchMatches();
        extSearchData.expandSearchQuery();
        extSearchData.rankSearchResults();
        appAboutData.scheduleAudioSync();
        appAboutData.runSettingStep();
        appAboutData.scheduleCommonSync();
    }

    /**
     * Shared by three paths: onCreate, the action button when the checkbox is unchecked or
     * missing, and the retry button.
     */
    private void updatePluginServerDetail() {
        ExtSensorEntity extSensorEntity = new ExtSensorEntity();
        AppAboutData appAboutData = new AppAboutData();
        extSensorEntity.init();
        appAboutData.init();
        extSensorEntity.forwardSensorStageFourteen();
        extSensorEntity.timestampSensorStageTwentyOne();
        extSensorEntity.probeSensorStage();
        extSensorEntity.compressSensorStageSixteen();
        extSensorEntity.mapSensorStageEight();
        appAboutData.runBatchA();
        appAboutData.scheduleExtensionSync();
        appAboutData.scheduleCameraSync();
    }

    private void applyFilterSplashConfig() {
        XmPayEntity xmPayEntity = new XmPayEntity();
        AppAboutData appAboutData = new AppAboutData();
        xmPayEntity.init();
        appAboutData.init();
        xmPayEntity.refreshComponentChain();
        xmPayEntity.refreshNetworkHome();
        xmPayEntity.refreshPayCamera();
        appAboutData.runCommonStep();
        appAboutData.runTermsStep();
        appAboutData.runBatchA();
        appAboutData.pauseTwice();
    }

    private void refreshXmlListEntity() {
        BaseMatchData baseMatchData = new BaseMatchData();
        AppAboutData appAboutData = new AppAboutData();
        baseMatchData.init();
        appAboutData.init();
        baseMatchData.prepareMatchStage();
        baseMatchData.loadMatchStage();
        baseMatchData.sortMatchStage();
        baseMatchData.flushMatchStage();
        appAboutData.pauseFourTimesB();
        appAboutData.scheduleCommonSync();
    }

    private void applyMatchAboutStatus() {
        ProComponentEntity proComponentEntity = new ProComponentEntity();
        AppAboutData appAboutData = new AppAboutData();
        proComponentEntity.init();
        appAboutData.init();
        proComponentEntity.mainDataRefresh();
        proComponentEntity.runComponentStep();
        proComponentEntity.audioLinkStep();
        proComponentEntity.jsonMediaStep();
        appAboutData.runCoreStep();
        appAboutData.runHelperSync();
    }

    private void applyCameraCoreDetail() {
        VipFontEntity vipFontEntity = new VipFontEntity();
        AppAboutData appAboutData = new AppAboutData();
        vipFontEntity.init();
        appAboutData.init();
        vipFontEntity.runFontG();
        vipFontEntity.runFontD();
        vipFontEntity.runFontA();
        vipFontEntity.runFontF();
        vipFontEntity.runFontH();
        vipFontEntity.runFontE();
        appAboutData.scheduleSettingSync();
        appAboutData.scheduleCameraSync();
    }

    private void syncBrowserTeamEntity() {
        ExtPayEntity extPayEntity = new ExtPayEntity();
        AppAboutData appAboutData = new AppAboutData();
        extPayEntity.init();
        appAboutData.init();
        extPayEntity.signPaymentStage();
        extPayEntity.decodePaymentStageTwentyFive();
        extPayEntity.stampPaymentStage();
        extPayEntity.drainPaymentStageTwentyEight();
        appAboutData.runBatchA();
        appAboutData.scheduleSearchSync();
        appAboutData.runSettingStep();
        appAboutData.runSensorStep();
    }

    /**
     * Uses ExtSensorEntity like updatePluginServerDetail but builds its own instance, so the two
     * helpers share no sensor state.
     */
    private void syncCommonTeamList() {
        ExtSensorEntity extSensorEntity = new ExtSensorEntity();
        AppAboutData appAboutData = new AppAboutData();
        extSensorEntity.init();
        appAboutData.init();
        extSensorEntity.sleepSensorStage();
        extSensorEntity.mapSensorStageEight();
        extSensorEntity.validateSensorStageTwenty();
        extSensorEntity.routeSensorStageTwelve();
        extSensorEntity.probeSensorStage();
        appAboutData.schedulePaySync();
        appAboutData.runHelperStep();
        appAboutData.scheduleCommonSync();
        appAboutData.scheduleMediaSyncB();
    }

    /**
     * Unlike the other helpers, the AppAboutData object is created and initialized before the
     * entity, and all its steps run before the entity's two calls.
     */
    private void initCameraGraphStatus() {
        AppAboutData appAboutData = new AppAboutData();
        ExtDeviceEntity extDeviceEntity = new ExtDeviceEntity();
        appAboutData.init();
        extDeviceEntity.init();
        appAboutData.runNetworkSync();
        appAboutData.scheduleMainSync();
        appAboutData.scheduleCommonSyncC();
        appAboutData.runTermsStep();
        appAboutData.scheduleExtensionSync();
        appAboutData.runMediaStep();
        extDeviceEntity.runClientSync();
        extDeviceEntity.runStatusNotify();
    }

    private void setupWebTeamInfo() {
        ExtSearchData extSearchData = new ExtSearchData();
        AppAboutData appAboutData = new AppAboutData();
        extSearchData.init();
        appAboutData.init();
        extSearchData.expandSearchQuery();
        extSearchData.highlightSearchMatches();
        extSearchData.rankSearchResults();
        appAboutData.scheduleSettingSyncB();
        appAboutData.scheduleSettingSync();
    }

    private void updateVideoPrivacyList() {
        AuxSettingEntity auxSettingEntity = new AuxSettingEntity();
        AppAboutData appAboutData = new AppAboutData();
        auxSettingEntity.init();
        appAboutData.init();
        auxSettingEntity.pollHelperFive();
        auxSettingEntity.syncVideoSettings();
        auxSettingEntity.reloadHtmlSettings();
        auxSettingEntity.syncCameraSettings();
        auxSettingEntity.reloadAudioSettings();
        appAboutData.scheduleMainSync();
        appAboutData.scheduleCommonSyncC();
        appAboutData.scheduleMediaSyncB();
    }

    private void attachUserModuleCache() {
        AppMediaEntity appMediaEntity = new AppMediaEntity();
        AppAboutData appAboutData = new AppAboutData();
        appMediaEntity.init();
        appAboutData.init();
        appMediaEntity.waitBrief();
        appMediaEntity.checkAppStatus();
        appMediaEntity.loadExtensionData();
        appMediaEntity.waitThree();
        appAboutData.scheduleSettingSyncB();
        appAboutData.runBatchA();
        appAboutData.scheduleSettingSync();
        appAboutData.scheduleAboutSync();
    }

    private void buildSettingSensorEntity() {
        ProTermsEntity proTermsEntity = new ProTermsEntity();
        AppAboutData appAboutData = new AppAboutData();
        proTermsEntity.init();
        appAboutData.init();
        proTermsEntity.syncVideoStep();
        proTermsEntity.syncMediaFileCycle();
        proTermsEntity.idleTickD();
        proTermsEntity.refreshNetworkCycle();
        proTermsEntity.syncCommonCycle();
        appAboutData.pauseFiveTimes();
        appAboutData.scheduleSettingSyncB();
        appAboutData.schedulePaySync();
        appAboutData.runCommonStep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so a missing layout is logged
        // and creation continues without content; every later view lookup then finds nothing and
        // the null checks keep the screen running.
        int layoutId = getResources().getIdentifier("ext_activity_grid_view", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtGridViewActivity", "Layout not found: ext_activity_grid_view");
        }
        String scene = null;
        // The scene extra is optional; without it both the log line and the status text show
        // "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ExtGridViewActivity", "ExtGridViewActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs on the main thread outside any try block, so an exception from a helper propagates
        // out of onCreate, unlike the click handlers and onResume, which catch and log.
        prepareCommonClientConfig();
        updatePluginServerDetail();
        applyFilterSplashConfig();
        refreshXmlListEntity();
        applyMatchAboutStatus();
        applyCameraCoreDetail();
        syncBrowserTeamEntity();
        syncCommonTeamList();
        initCameraGraphStatus();
        setupWebTeamInfo();
        updateVideoPrivacyList();
        attachUserModuleCache();
        buildSettingSensorEntity();

        // Look up view ids by resource name
        int ID_BTN_ACTION = getResources().getIdentifier("btn_action", "id", getPackageName());
        int ID_TV_STATUS = getResources().getIdentifier("tv_status", "id", getPackageName());
        int ID_PROGRESS = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int ID_ET_INPUT = getResources().getIdentifier("et_input", "id", getPackageName());
        int ID_CB_ENABLE = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int ID_BTN_RETRY = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int ID_SP_TYPE = getResources().getIdentifier("sp_type", "id", getPackageName());
        int ID_RG_MODE = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int ID_RB_A = getResources().getIdentifier("rb_a", "id", getPackageName());
        int ID_RB_B = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is looked up only when its id resolved to nonzero, and findViewById can still
        // return null if the layout lacks that id; the locals are final so the anonymous listeners
        // can capture them.
        final android.widget.TextView tvStatus = (ID_TV_STATUS != 0) ? (android.widget.TextView) findViewById(ID_TV_STATUS) : null;
        final android.view.View progress = (ID_PROGRESS != 0) ? findViewById(ID_PROGRESS) : null;
        final android.widget.EditText input = (ID_ET_INPUT != 0) ? (android.widget.EditText) findViewById(ID_ET_INPUT) : null;
        final android.widget.CheckBox cbEnable = (ID_CB_ENABLE != 0) ? (android.widget.CheckBox) findViewById(ID_CB_ENABLE) : null;
        final android.widget.Spinner spType = (ID_SP_TYPE != 0) ? (android.widget.Spinner) findViewById(ID_SP_TYPE) : null;
        final android.widget.RadioGroup rgMode = (ID_RG_MODE != 0) ? (android.widget.RadioGroup) findViewById(ID_RG_MODE) : null;

        // Bound to the main looper so the worker thread below can hand view updates back to the UI
        // thread, the only thread allowed to touch views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same file name is used in onResume, which reads back the three keys the action
        // button writes.
        final android.content.SharedPreferences prefs = getSharedPreferences("ExtGridViewActivity", MODE_PRIVATE);
        // Shown only briefly: onResume runs after onCreate and replaces this text with "idle" or
        // the last stored action.
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");

        if (spType != null) {
            // Three fixed choices; if the spinner is missing or has no selection, the click
            // handler reports "none".
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        if (ID_BTN_ACTION != 0) {
            final android.view.View btn = findViewById(ID_BTN_ACTION);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            String inputText = input != null ? input.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // Without a radio group the checked id counts as 0
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // A missing radio button id resolves to 0, so the checked != 0 test
                            // stops a missing group (checked 0) from matching it; for example with
                            // no group and no rb_a resource, checked and ID_RB_A are both 0, yet
                            // mode stays "none". A group with nothing checked returns -1, which
                            // matches neither id.
                            if (checked != 0 && checked == ID_RB_A) mode = "A";
                            else if (checked != 0 && checked == ID_RB_B) mode = "B";
                            // Exactly one of the two helpers runs per click: a checked box picks
                            // the first, an unchecked or missing box picks the second.
                            if (enabled) {
                                prepareCommonClientConfig();
                            } else {
                                updatePluginServerDetail();
                            }
                            if (tvStatus != null) tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply() writes asynchronously; the timestamp is wall-clock
                            // milliseconds, so onResume treats any positive value as proof an
                            // action was recorded.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a random 0 to 399 ms, so
                                        // Math.random() returning 0.5 gives 400 ms; it runs off
                                        // the main thread so the UI stays responsive meanwhile.
                                        Thread.sleep(200 + (int) (Math.random() * 400)); // 0.2-0.6s
                                    } catch (InterruptedException ignored) {}
                                    // The views are updated only through the main handler because
                                    // this runnable is on the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("ExtGridViewActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception while reading the form, running the helper or writing
                            // preferences lands here and the click is dropped; if it happens
                            // before the thread starts, the progress view may stay visible.
                            Log.w("ExtGridViewActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (ID_BTN_RETRY != 0) {
            android.view.View btn = findViewById(ID_BTN_RETRY);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Always reruns the same helper regardless of the checkbox, then
                            // overwrites the status text.
                            updatePluginServerDetail();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtGridViewActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole body is guarded so a failure in the helper or the view lookup is logged
        // instead of thrown from onResume.
        try {
            prepareCommonClientConfig();
            android.content.SharedPreferences prefs = getSharedPreferences("ExtGridViewActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // Looked up again because the views from onCreate are locals there, not fields this
            // method can reach.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
            // A stored timestamp of 0 (the default, before any action was recorded) shows "idle";
            // after choosing beta with button A checked it shows "last=" followed by the stored
            // milliseconds, then " type=beta mode=A".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) {
            Log.w("ExtGridViewActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
