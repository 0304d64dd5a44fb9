/*
 * Android screen that inflates a layout found by name at runtime, runs twelve local helper
 * routines once in onCreate, and wires whichever optional widgets the layout provides. Each helper
 * builds fresh AppAboutData and data objects, calls init on both and then a fixed list of calls,
 * so no helper depends on fields of this activity. The action button reads the input widgets,
 * saves the chosen type, mode and a timestamp to a private SharedPreferences file, shows a
 * progress view, and lets a worker thread post back to the main looper to reset the status.
 * onResume reads those same keys back to show the last action.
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
 * Holds no fields, so widget references live only as final locals captured by the listeners built
 * in onCreate.
 */
public class ModEntityChartActivity extends Activity {
    /**
     * Both objects are local and dropped on return, so every call starts from newly constructed
     * instances; init runs on each before any other call.
     */
    private void bindTermsConfigEntity() {
        GenFileData fileData = new GenFileData();
        AppAboutData aboutData = new AppAboutData();
        fileData.init();
        aboutData.init();
        fileData.idleSpin();
        fileData.refreshDeviceHelperChain();
        fileData.idleLoop();
        fileData.refreshPayChain();
        fileData.refreshCommonChain();
        fileData.refreshAboutChain();
        aboutData.runCommonStep();
        aboutData.scheduleMainSync();
        aboutData.pauseTwiceB();
    }
    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, so on first launch it runs twice: once in onCreate and again in the onResume that
     * follows.
     */
    private void createContactInfoList() {
        XmJsonEntity jsonEntity = new XmJsonEntity();
        AppAboutData aboutData = new AppAboutData();
        jsonEntity.init();
        aboutData.init();
        jsonEntity.loadCommonChain();
        jsonEntity.loadConfigChain();
        jsonEntity.loadMediaChain();
        jsonEntity.loadGraphChain();
        jsonEntity.loadIndexChain();
        aboutData.scheduleMainSync();
        aboutData.scheduleExtensionSync();
        aboutData.scheduleContactSyncA();
        aboutData.pauseFourTimes();
    }
    private void initManagerGroupInfo() {
        VipContactData contactData = new VipContactData();
        AppAboutData aboutData = new AppAboutData();
        contactData.init();
        aboutData.init();
        contactData.idleD();
        contactData.runBatchC();
        contactData.runStepD();
        contactData.runStepH();
        contactData.runBatchM();
        aboutData.runSensorStep();
        aboutData.scheduleExtensionSync();
        aboutData.scheduleGroupSync();
    }
    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button.
     */
    private void initMapDetailConfig() {
        VipVideoData videoData = new VipVideoData();
        AppAboutData aboutData = new AppAboutData();
        videoData.init();
        aboutData.init();
        videoData.runGraphFourTimes();
        videoData.runSortOnce();
        videoData.doNothingThrice();
        videoData.doNothingFourTimes();
        videoData.runExtensionFiveTimes();
        videoData.runComponentTwiceB();
        aboutData.scheduleSearchSync();
        aboutData.scheduleSettingSyncB();
        aboutData.scheduleCameraSync();
    }
    private void loadLoginDbInfo() {
        VipVideoData videoData = new VipVideoData();
        AppAboutData aboutData = new AppAboutData();
        videoData.init();
        aboutData.init();
        videoData.runComponentOnce();
        videoData.runLoginOnce();
        videoData.runMainFiveTimes();
        aboutData.runContactStep();
        aboutData.runNetworkStep();
        aboutData.scheduleExtensionSync();
        aboutData.runNetworkSync();
    }
    private void prepareDetailSortDetail() {
        ExtSearchData searchData = new ExtSearchData();
        AppAboutData aboutData = new AppAboutData();
        searchData.init();
        aboutData.init();
        searchData.broadcastSearchUpdate();
        searchData.clearSearchHistory();
        searchData.countSearchMatches();
        searchData.trimSearchCache();
        searchData.expandSearchQuery();
        aboutData.runContactStep();
        aboutData.runNetworkStep();
        aboutData.runStatusStep();
        aboutData.scheduleMediaSyncC();
    }
    private void prepareVideoLayoutConfig() {
        GenMainData mainData = new GenMainData();
        AppAboutData aboutData = new AppAboutData();
        mainData.init();
        aboutData.init();
        mainData.loadConfigStep();
        mainData.runSensorChain();
        mainData.updateSettingChain();
        mainData.runComponentChain();
        mainData.applyConfigTail();
        mainData.runConfigChain();
        aboutData.pauseFiveTimes();
        aboutData.scheduleMediaSyncB();
        aboutData.runContactStep();
        aboutData.scheduleMainSync();
    }
    private void refreshCameraToolsInfo() {
        ExtMediaData mediaData = new ExtMediaData();
        AppAboutData aboutData = new AppAboutData();
        mediaData.init();
        aboutData.init();
        mediaData.playMediaTwice();
        mediaData.idleTwo();
        mediaData.sortAuxTwice();
        mediaData.syncSensorTwice();
        mediaData.detectSensorTwice();
        aboutData.scheduleContactSyncC();
        aboutData.runCommonStep();
        aboutData.scheduleCommonSync();
        aboutData.scheduleCommonSyncC();
    }
    private void setupExtensionTokenCache() {
        XmPayEntity payEntity = new XmPayEntity();
        AppAboutData aboutData = new AppAboutData();
        payEntity.init();
        aboutData.init();
        payEntity.refreshPayCamera();
        payEntity.refreshNetworkHome();
        payEntity.refreshContactJson();
        payEntity.refreshSearchVideo();
        payEntity.refreshFontChain();
        aboutData.scheduleSearchSync();
        aboutData.scheduleSettingSync();
        aboutData.scheduleCommonSyncB();
    }
    /**
     * Unlike the other helpers, this one initialises AppAboutData first and finishes all its
     * AppAboutData calls before the device entity's.
     */
    private void setupModelMatchInfo() {
        AppAboutData aboutData = new AppAboutData();
        ExtDeviceEntity deviceEntity = new ExtDeviceEntity();
        aboutData.init();
        deviceEntity.init();
        aboutData.pauseFiveTimes();
        aboutData.runSettingStep();
        aboutData.scheduleCommonSyncB();
        aboutData.runNetworkSync();
        aboutData.pauseTwice();
        deviceEntity.runFileSync();
        deviceEntity.runContactSave();
        deviceEntity.runSortPass();
        deviceEntity.runFontLoad();
    }
    private void updateMessageBaseDetail() {
        ExtSensorEntity sensorEntity = new ExtSensorEntity();
        AppAboutData aboutData = new AppAboutData();
        sensorEntity.init();
        aboutData.init();
        sensorEntity.calibrateSensorStageTwo();
        sensorEntity.decryptSensorStageNineteen();
        sensorEntity.logSensorStageSeven();
        aboutData.scheduleSensorSync();
        aboutData.scheduleCommonSync();
        aboutData.scheduleMainSync();
    }
    private void updateServerThemeList() {
        CoreSortData sortData = new CoreSortData();
        AppAboutData aboutData = new AppAboutData();
        sortData.init();
        aboutData.init();
        sortData.spinLoopFourB();
        sortData.runDeviceBatch();
        sortData.runHelperShort();
        aboutData.scheduleContactSyncC();
        aboutData.scheduleContactSyncA();
        aboutData.scheduleCameraSync();
        aboutData.runSensorStep();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局（若缺失则记录错误）
        int lid = getResources().getIdentifier("mod_activity_entity_chart", "layout", getPackageName());
        if (lid != 0) {
            setContentView(lid);
        } else {
            Log.e("ModEntityChartActivity", "Layout not found: mod_activity_entity_chart");
        }

        // 读取入参（若无则使用默认值）
        String scene = null;
        // The scene extra is optional; when it is null the log and the status text show "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("ModEntityChartActivity", "ModEntityChartActivity created, scene=" + (scene != null ? scene : "default"));

        // All twelve helpers run synchronously on the main thread before any widget is wired, so
        // their combined cost delays the first frame.
        this.createContactInfoList();
        this.initMapDetailConfig();
        this.prepareVideoLayoutConfig();
        this.setupModelMatchInfo();
        this.prepareDetailSortDetail();
        this.initManagerGroupInfo();
        this.bindTermsConfigEntity();
        this.setupExtensionTokenCache();
        this.updateServerThemeList();
        this.updateMessageBaseDetail();
        this.refreshCameraToolsInfo();
        this.loadLoginDbInfo();

        // 按名称查找控件（资源缺失时为 null）
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());

        // Each widget reference is null when its id name is missing; the cast expects the found
        // view to be of the named class.
        final TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final EditText etInput = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final CheckBox cbEnable = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        // These two ids are kept only as ints to compare against the group's checked id; with
        // nothing checked getCheckedRadioButtonId returns -1, which matches neither, so the mode
        // stays "none".
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());

        // Bound to the main looper so the worker thread started by the action button can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is read in onResume; the keys last_type, last_mode and last_action_ts
        // are the contract between the two.
        final SharedPreferences prefs = getSharedPreferences("ModEntityChartActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // Spinner 初始化
        if (spType != null) {
            // The spinner offers three fixed choices; the selected item's text becomes the type
            // shown in the status and saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty input, enabled
                            // false, type "none".
                            String in = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String typeSel = "none";
                            if (spType != null && spType.getSelectedItem() != null) typeSel = spType.getSelectedItem().toString();
                            String modeSel = "none";
                            int rbId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (rbId == idRbA) modeSel = "A";
                            else if (rbId == idRbB) modeSel = "B";

                            // The checkbox picks which helper reruns: checked gives
                            // createContactInfoList, unchecked or absent gives
                            // initMapDetailConfig.
                            if (enabled) createContactInfoList(); else initMapDetailConfig();

                            // For example, input "x" with the box checked, "beta" selected and
                            // rb_a checked shows "Action: x enable=true type=beta mode=A".
                            if (tvStatus != null) tvStatus.setText("Action: " + in + " enable=" + enabled + " type=" + typeSel + " mode=" + modeSel);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply queues the write without waiting for disk; the timestamp is
                            // milliseconds from System.currentTimeMillis, and onResume treats any
                            // value above 0 as a recorded action.
                            prefs.edit()
                                .putString("last_type", typeSel)
                                .putString("last_mode", modeSel)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // 模拟后台任务
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms: Math.random is in [0,1), times
                                    // 400 truncates to 0..399. An interrupt skips the rest of the
                                    // wait and still posts the reset.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only change on the UI thread, so the reset goes
                                    // through mainHandler rather than running on this worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the "Action: …" text, so a summary stays
                                            // visible only for the random delay.
                                            if (tvStatus != null) tvStatus.setText("ModEntityChartActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading widgets, running the helper or saving
                            // preferences is only logged, so a failed click leaves the screen as
                            // it was.
                            Log.w("ModEntityChartActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 重试：再次执行 initMapDetailConfig
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If the helper throws, the status is not changed to "Retry" and only
                            // a warning is logged.
                            initMapDetailConfig();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModEntityChartActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on first start, so this overwrites the scene text set
            // there.
            createContactInfoList();
            SharedPreferences prefs = getSharedPreferences("ModEntityChartActivity", MODE_PRIVATE);
            // With no saved action the defaults give ts 0 and the status reads "idle"; after one
            // action it reads e.g. "last=<millis> type=gamma mode=B".
            long ts = prefs.getLong("last_action_ts", 0);
            String typ = prefs.getString("last_type", "");
            String mod = prefs.getString("last_mode", "");
            // The id is looked up again because onCreate kept its widget references only as
            // locals.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + typ + " mode=" + mod) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModEntityChartActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
