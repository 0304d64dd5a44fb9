/*
 * Shows a match-edit screen whose layout and widgets are found by resource name at run time, so
 * any missing resource leaves its view null, and each use of a view is guarded by a null check.
 * onCreate runs ten helper routines. Each helper creates a data object and a CoreConfigData, calls
 * init on both, then calls a fixed sequence of their methods. It wires an action button that reads
 * the widgets and saves the choice in private SharedPreferences. The action button also shows a
 * progress view, which a background thread hides after a random delay through a main-looper
 * Handler. A retry button is wired too. onResume reruns one helper and shows the last saved
 * choice.
 */
package com.valnetra.sports.user.entity;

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

public class AuxMatchEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 动态加载布局
        int layoutId = getResources().getIdentifier("aux_activity_match_edit", "layout", getPackageName());
        // getIdentifier returns 0 when no layout with that name exists; the activity then keeps
        // running without content, so the widget lookups below come back null and their null
        // checks skip every widget step.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxMatchEditActivity", "Layout not found: aux_activity_match_edit");
            // 降级处理：不设置 ContentView
        }

        // scene stays null when there is no intent or no "scene" extra, and the log and status
        // text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxMatchEditActivity", "AuxMatchEditActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten helpers run in this fixed order before any widget lookup. onResume runs right
        // after creation and calls bindClientModelData again, and the buttons may rerun it or
        // refreshToolsClientData.
        bindClientModelData();
        refreshToolsClientData();
        updateAppImageList();
        buildMediaSensorData();
        processPluginNetworkList();
        startImageMapInfo();
        prepareMapSqlCache();
        renderUtilsCommonCache();
        bindDbCacheDetail();
        initHomeContactInfo();

        // 查找常用控件（安全动态查找）
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 if the name is not defined. rbAId and rbBId are only compared with the
        // checked id and are never looked up as views.
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view found under one of these ids must have the cast type, or onCreate throws
        // ClassCastException here, outside any try block.
        final TextView status = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText input = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = (typeSpinnerId != 0) ? (Spinner) findViewById(typeSpinnerId) : null;
        final RadioGroup modeGroup = (modeGroupId != 0) ? (RadioGroup) findViewById(modeGroupId) : null;

        // Captured by the click listener so the background thread can post its UI reset back to
        // the main thread, where views must be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same preference file that onResume reads, so a choice saved by the action
        // button appears there on the next resume.
        final SharedPreferences prefs = getSharedPreferences("AuxMatchEditActivity", Context.MODE_PRIVATE);

        // 初始化界面内容
        if (status != null) status.setText(scene != null ? scene : "default");
        // The options are fixed. The selected string is saved as last_type, so picking "beta"
        // stores "beta".
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        // 主操作按钮行为：读取输入、更新状态、写入偏好并模拟后台工作
        if (actionBtnId != 0) {
            View actionBtnView = findViewById(actionBtnId);
            if (actionBtnView != null) {
                actionBtnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a default: empty text, not
                            // enabled, type "none", mode "none".
                            String txt = (input != null) ? input.getText().toString() : "";
                            boolean en = (enable != null) && enable.isChecked();
                            String selectedType = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // With no group or nothing checked, checked is View.NO_ID (-1). That
                            // matches neither rbAId nor rbBId, even when one of them is 0 because
                            // its name is undefined, so the mode stays "none".
                            int checked = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) selectedMode = "A";
                            else if (checked == rbBId) selectedMode = "B";

                            // 根据选择调用不同的初始化流程
                            if (en) {
                                bindClientModelData();
                            } else {
                                refreshToolsClientData();
                            }

                            // Example: input "x", box checked, "beta" and button B give "Action: x
                            // enable=true type=beta mode=B".
                            if (status != null) status.setText("Action: " + txt + " enable=" + en + " type=" + selectedType + " mode=" + selectedMode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // 持久化简单偏好并记录操作时间戳
                            prefs.edit().putString("last_type", selectedType)
                                        .putString("last_mode", selectedMode)
                                        .putLong("last_action_ts", System.currentTimeMillis())
                                        .apply();

                            // 模拟后台任务，避免阻塞主线程；完成后回退到主线程更新 UI
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast part is 0 to 399
                                        // and the sleep lasts 200 to 599 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset is posted even after an interrupt, because the
                                    // empty catch only ends the sleep early. Each click starts its
                                    // own thread, so after repeated clicks the first thread to
                                    // finish resets the status and hides progress.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) status.setText("AuxMatchEditActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                            t.start();
                        } catch (Exception e) {
                            // Any exception from reading widgets, the helper call, saving or
                            // starting the thread is only logged. Depending on where it failed,
                            // the status text or the preferences may already have changed.
                            Log.w("AuxMatchEditActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 重试按钮：重新刷新客户端数据，更新状态文本
        if (retryBtnId != 0) {
            View retryView = findViewById(retryBtnId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry only reruns refreshToolsClientData and sets "Retry"; it leaves
                            // progress and preferences alone.
                            refreshToolsClientData();
                            if (status != null) status.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxMatchEditActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so its text replaces
        // the scene name that onCreate put in the status view.
        try {
            bindClientModelData();
            // 显示上次操作记录
            SharedPreferences prefs = getSharedPreferences("AuxMatchEditActivity", Context.MODE_PRIVATE);
            // A missing or 0 timestamp means no action has been saved yet, which shows "idle".
            // Otherwise the text reads like "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps its views in locals, not
            // fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (status != null) status.setText(lastTs > 0L ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) {
            Log.w("AuxMatchEditActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Both objects are created fresh on each call and dropped at its end, so no instance is reused
     * between calls; init runs on each before its other methods.
     */
    private void bindClientModelData() {
        ExtListData listData = new ExtListData();
        CoreConfigData configData = new CoreConfigData();
        listData.init();
        configData.init();
        listData.syncThemeFour();
        listData.syncAuthFive();
        listData.chainSocketFour();
        listData.chainServerTwice();
        listData.chainJsonOnce();
        configData.syncCoreInfoData();
        configData.syncAuxResult();
        configData.queueExtJson();
    }

    /**
     * The action button runs this instead of bindClientModelData when the enable box is unchecked,
     * and retry runs it alone.
     */
    private void refreshToolsClientData() {
        CoreInfoData infoData = new CoreInfoData();
        CoreConfigData configData = new CoreConfigData();
        infoData.init();
        configData.init();
        infoData.runJsonCheck();
        infoData.runEmptyPassB();
        infoData.runAdapterCheck();
        infoData.runJsonSync();
        infoData.runXmlCheck();
        configData.relayAuxLocation();
        configData.pushTokenData();
        configData.refreshAuthEntity();
        configData.syncVipPayData();
    }

    /**
     * Works the same way as the other helpers: the auth entity's six calls run first, then two
     * CoreConfigData calls.
     */
    private void updateAppImageList() {
        AuxAuthEntity authEntity = new AuxAuthEntity();
        CoreConfigData configData = new CoreConfigData();
        authEntity.init();
        configData.init();
        authEntity.spinLoop();
        authEntity.buildColorModel();
        authEntity.relayWebEntity();
        authEntity.fetchHomeBanner();
        authEntity.collectModelSnapshot();
        authEntity.queryCoreInfo();
        configData.refreshPluginData();
        configData.pushAppTeam();
    }

    private void buildMediaSensorData() {
        VipColorData colorData = new VipColorData();
        CoreConfigData configData = new CoreConfigData();
        colorData.init();
        configData.init();
        colorData.loadAuthStore();
        colorData.resetHome();
        colorData.resetCameras();
        colorData.loadSocketsB();
        colorData.loadCameraStore();
        colorData.resetAuthC();
        configData.emptyTaskThree();
        configData.refreshPluginData();
        configData.resetVipColorData();
    }

    private void processPluginNetworkList() {
        CoreCameraEntity cameraEntity = new CoreCameraEntity();
        CoreConfigData configData = new CoreConfigData();
        cameraEntity.init();
        configData.init();
        cameraEntity.refreshAuxPlayer();
        cameraEntity.runCameraStep();
        cameraEntity.pollAppEntity();
        cameraEntity.refreshXmPlugin();
        cameraEntity.emptyTaskFour();
        configData.queueExtJson();
        configData.pushTokenData();
    }

    /**
     * Uses VipPayEntity with one set of pay methods; bindDbCacheDetail creates its own
     * VipPayEntity and calls a different set.
     */
    private void startImageMapInfo() {
        VipPayEntity payEntity = new VipPayEntity();
        CoreConfigData configData = new CoreConfigData();
        payEntity.init();
        configData.init();
        payEntity.syncCoreConfigPay();
        payEntity.syncXmConfigPay();
        payEntity.pushAuxSocketPay();
        payEntity.settleAuxResultPay();
        payEntity.runPayStep();
        configData.sendAppEntity();
        configData.relayVipWidget();
        configData.syncAuxResult();
        configData.pushAppBundle();
    }

    private void prepareMapSqlCache() {
        CoreFeedbackEntity feedbackEntity = new CoreFeedbackEntity();
        CoreConfigData configData = new CoreConfigData();
        feedbackEntity.init();
        configData.init();
        feedbackEntity.runVipAppSync();
        feedbackEntity.runAppCycle();
        feedbackEntity.runConfigSync();
        feedbackEntity.runFontSync();
        feedbackEntity.runLocationSync();
        configData.refreshWidgetData();
        configData.runConfigStep();
        configData.sendAppEntity();
        configData.relayVipWidget();
    }

    private void renderUtilsCommonCache() {
        XmLogEntity logEntity = new XmLogEntity();
        CoreConfigData configData = new CoreConfigData();
        logEntity.init();
        configData.init();
        logEntity.runLocationThree();
        logEntity.runListFive();
        logEntity.runFeedbackThree();
        logEntity.recurseReport();
        configData.syncVipColor();
        configData.relayVipWidget();
    }

    /**
     * This VipPayEntity is separate from the one in startImageMapInfo, so any state from that
     * earlier call is not seen here.
     */
    private void bindDbCacheDetail() {
        VipPayEntity payEntity = new VipPayEntity();
        CoreConfigData configData = new CoreConfigData();
        payEntity.init();
        configData.init();
        payEntity.syncXmLogPay();
        payEntity.syncExtJsonPay();
        payEntity.idlePayD();
        payEntity.refreshXmPluginPay();
        payEntity.idlePayA();
        payEntity.syncGenThemePay();
        configData.syncVipColor();
        configData.reportCoreFeedback();
    }

    /**
     * This is the last helper onCreate runs; the widget lookups and listener wiring start only
     * after it returns.
     */
    private void initHomeContactInfo() {
        AppTeamData teamData = new AppTeamData();
        CoreConfigData configData = new CoreConfigData();
        teamData.init();
        configData.init();
        teamData.callResultOnce();
        teamData.pollConfigTwice();
        teamData.callResultStoreOnce();
        teamData.callStoreOnce();
        teamData.spinFiveB();
        teamData.pollDeviceTwice();
        configData.syncAuxResult();
        configData.queueExtJson();
        configData.pushAuxSocket();
        configData.loadModXml();
    }

}
