/*
 * Activity that inflates a layout and finds its views by resource name, shows the "scene" extra
 * from the launching Intent, and runs a fixed chain of private routines. Each routine builds fresh
 * local objects, calls init on both, then calls a fixed series of their methods, and returns
 * nothing. onCreate runs all fifteen routines once, then wires a main button and a retry button to
 * views held in final locals. The main button reads the form, runs one of two routines, saves
 * type, mode and a timestamp to SharedPreferences, and a worker thread later resets the status
 * through a main-looper Handler; onResume reads those saved values back.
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
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * ModPluginLoginActivity
 */
public class ModPluginLoginActivity extends Activity {

    /**
     * 绑定实体与状态
     */
    private void bindEntityBaseStatus() {
        // Both objects are new on every call, so nothing held in these locals carries over between
        // runs; init is called on each before any other method, and the remaining calls run in the
        // listed order.
        ProTermsEntity core = new ProTermsEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.syncContactCycle();
        core.syncContactBatch();
        core.refreshClientCycle();
        core.idleTickA();
        core.syncVideoBatch();
        helper.runSettingStep();
        helper.scheduleAudioSync();
        helper.scheduleAboutSync();
    }

    /**
     * 构建条款、评分信息
     */
    private void buildTermsScoreInfo() {
        // onCreate and the retry button both call this routine, and the main button calls it when
        // the checkbox is unchecked.
        XmManagerEntity core = new XmManagerEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.spinDelayLong();
        core.runSensorChainB();
        core.runHelperChainD();
        helper.scheduleCommonSyncB();
        helper.runBatchA();
        helper.pauseFiveTimes();
    }

    /**
     * 构建视图与小部件状态
     */
    private void buildViewWidgetStatus() {
        ModGraphEntity core = new ModGraphEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.runSqlCycle();
        core.runClientCycle();
        core.runHelperTick();
        core.runStatusCycle();
        core.runTermsCheck();
        helper.scheduleContactSyncA();
        helper.runCommonStep();
        helper.scheduleSensorSync();
        helper.scheduleExtensionSync();
    }

    /**
     * 创建客户端与颜色列表
     */
    private void createClientColorList() {
        ProHomeEntity core = new ProHomeEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.pingClientTwice();
        core.selfRecurseStatus();
        core.settingRelay();
        helper.scheduleCameraSync();
        helper.runSettingStep();
    }

    /**
     * 创建列表与工具信息
     */
    private void createListToolsInfo() {
        ModGraphEntity core = new ModGraphEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.runStatusCheck();
        core.runStatusCycle();
        core.runSqlCycle();
        helper.runNetworkSync();
        helper.runMediaStep();
        helper.scheduleCommonSyncC();
        helper.runNetworkStep();
    }

    /**
     * 创建结果与日志实体
     */
    private void createResultLogEntity() {
        // Unlike the other routines, the helper is created and initialised before the core object,
        // and all six helper calls finish before any core call starts.
        AppAboutData helper = new AppAboutData();
        ExtDeviceEntity core = new ExtDeviceEntity();
        helper.init();
        core.init();
        helper.scheduleContactSyncC();
        helper.runHelperStep();
        helper.scheduleCameraSync();
        helper.runContactStep();
        helper.scheduleSensorSync();
        helper.scheduleCommonSyncB();
        core.runFileSync();
        core.runFontLoad();
        core.runDeviceSync();
        core.runSettingsSync();
    }

    /**
     * 获取基础设施详情
     */
    private void fetchBaseDeviceDetail() {
        ModGraphEntity core = new ModGraphEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.runPaymentCycle();
        core.runStatusCycle();
        core.runHelperTick();
        core.warmUp();
        helper.runNetworkStep();
        helper.pauseFiveTimes();
    }

    /**
     * 初始化分组与地图数据
     */
    private void initGroupMapData() {
        XmNetworkEntity core = new XmNetworkEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.refreshAuxClient();
        core.refreshMatchSetting();
        core.idleWaitC();
        core.refreshPayData();
        helper.runSettingStep();
        helper.runCoreStep();
        helper.scheduleCommonSyncB();
        helper.scheduleExtensionSync();
    }

    /**
     * 准备帮助与团队数据
     */
    private void prepareHelpTeamData() {
        // Called from onCreate, from the main button when the checkbox is ticked, and from every
        // onResume, so on a first launch it runs twice: once in onCreate and again in the onResume
        // that follows.
        AuxSettingEntity core = new AuxSettingEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.reloadAudioSettings();
        core.reloadExtensionSettings();
        core.syncSortChain();
        helper.scheduleContactSyncC();
        helper.runNetworkStep();
    }

    /**
     * 处理信息与令牌列表
     */
    private void processInfoTokenList() {
        AppStatusEntity core = new AppStatusEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.syncExtSensor();
        core.syncModServer();
        core.refreshExtSensor();
        helper.scheduleContactSyncA();
        helper.scheduleCommonSync();
        helper.runSensorStep();
        helper.schedulePaySync();
    }

    /**
     * 处理比赛与通用实体
     */
    private void processMatchCommonEntity() {
        AppMediaEntity core = new AppMediaEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.loadAppConfig();
        core.syncAuxSetting();
        core.bindCameraEntity();
        core.waitMedium();
        helper.scheduleSensorSync();
        helper.pauseTwiceB();
        helper.pauseTwice();
    }

    /**
     * 启动数据库与音频状态
     */
    private void startDbAudioStatus() {
        VipContactData core = new VipContactData();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.idleH();
        core.runStepO();
        core.idleJ();
        core.idleA();
        helper.runTermsStep();
        helper.scheduleSettingSync();
        helper.runSensorStep();
    }

    /**
     * 启动通知与实体列表
     */
    private void startNotifyEntityList() {
        XmManagerEntity core = new XmManagerEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.runSensorChainB();
        core.runServerChain();
        core.spinDelayStub();
        helper.scheduleContactSyncC();
        helper.scheduleCameraSync();
        helper.pauseTwice();
    }

    /**
     * 启动会话与设置状态
     */
    private void startSessionSettingStatus() {
        AppMediaEntity core = new AppMediaEntity();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.checkAppStatus();
        core.syncAuxAudio();
        core.loadAppConfig();
        core.flushPayBlock();
        core.pauseFour();
        core.resetClientState();
        helper.runMainStep();
        helper.runNetworkSync();
        helper.runCommonStep();
    }

    /**
     * 同步位置与客户端详情
     */
    private void syncLocationClientDetail() {
        GenFileData core = new GenFileData();
        AppAboutData helper = new AppAboutData();
        core.init();
        helper.init();
        core.refreshCommonChain();
        core.refreshDeviceHelperChain();
        core.refreshPayChain();
        helper.scheduleAboutSync();
        helper.scheduleCameraSync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set
        // and only an error is logged, so the view lookups below find nothing and each null check
        // skips its view.
        int layoutId = getResources().getIdentifier("mod_activity_plugin_login", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModPluginLoginActivity", "Layout not found: mod_activity_plugin_login");
        }
        // 从 Intent 中获取场景参数
        String scene = null;
        // The extra is optional: with no Intent or no scene extra, scene stays null and both the
        // log line and the status text show default instead.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModPluginLoginActivity", "ModPluginLoginActivity created, scene=" + (scene != null ? scene : "default"));

        // 调度 helper 与绑定 UI
        prepareHelpTeamData();
        // Together with prepareHelpTeamData just above, each of the fifteen private routines runs
        // once, synchronously on the main thread and in this order, before any view is looked up;
        // an exception from any of them is not caught here and would end onCreate.
        buildTermsScoreInfo();
        processMatchCommonEntity();
        startDbAudioStatus();
        processInfoTokenList();
        createListToolsInfo();
        buildViewWidgetStatus();
        createResultLogEntity();
        startNotifyEntityList();
        createClientColorList();
        syncLocationClientDetail();
        startSessionSettingStatus();
        bindEntityBaseStatus();
        fetchBaseDeviceDetail();
        initGroupMapData();

        // Ids are resolved by name at run time, and any missing name gives 0, which the checks
        // below treat as absent. idRadioA and idRadioB are only compared with the checked radio id
        // to pick the mode.
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Declared final so the anonymous listeners can capture them; each is null when its id is
        // 0 or the view is not in the layout, and every later use checks for null first.
        final TextView statusView = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progressView = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText inputView = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cbEnable = idCheckbox != 0 ? (CheckBox) findViewById(idCheckbox) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg = idRadio != 0 ? (RadioGroup) findViewById(idRadio) : null;
        // Bound to the main looper so the worker thread started by the button can post its UI
        // update back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file name must match the one onResume reads, or the last action saved
        // here will not be shown there.
        final SharedPreferences prefs = getSharedPreferences("ModPluginLoginActivity", Context.MODE_PRIVATE);

        if (statusView != null) {
            String text = (scene != null ? scene : "default");
            statusView.setText(text);
        }

        // 初始化 Spinner
        if (spType != null) {
            // Three fixed choices; with no user choice the spinner keeps the first item, so type
            // reads alpha, and none only appears when the spinner view is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from the chains or the UI updates inside is caught and
                        // logged, so a failing click does not crash the screen; the worker
                        // thread's own run body executes outside this try.
                        try {
                            // 采集 UI 状态（空值安全）
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither radio id, so mode stays none; for example, a present
                            // group with no selection yields mode=none.
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checked == idRadioA) mode = "A"; else if (checked == idRadioB) mode = "B";

                            // 根据复选框状态触发不同链路
                            if (enabled) {
                                // A ticked checkbox runs prepareHelpTeamData, otherwise
                                // buildTermsScoreInfo runs; either way, the status text, progress
                                // view and saved values below are updated the same way.
                                prepareHelpTeamData();
                            } else {
                                buildTermsScoreInfo();
                            }

                            // 更新 UI 状态
                            if (statusView != null) statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);

                            // 显示进度
                            if (progressView != null) progressView.setVisibility(View.VISIBLE);

                            // 保存最近一次输入
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 模拟短暂处理并更新 UI（在主线程）
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Random pause of 200 to 599 ms: Math.random() is in [0,
                                        // 1), times 400 and cast to int gives 0 to 399, plus 200.
                                        // An interrupt just ends the pause early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The worker thread must not touch views, so resetting the
                                    // ready text and hiding the progress view are posted to the
                                    // main thread; this post happens even after an interrupt.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) statusView.setText("ModPluginLoginActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // getMessage can return null, in which case the log line ends with
                            // null.
                            Log.w("ModPluginLoginActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View retryBtn = findViewById(idRetry);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always takes the unchecked-checkbox chain and only sets the
                            // status text; it neither shows progress nor saves anything to the
                            // preferences.
                            buildTermsScoreInfo();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModPluginLoginActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the scene text set there is replaced at once by the
        // saved last action or by idle.
        try {
            // 在 onResume 中刷新状态
            prepareHelpTeamData();
            SharedPreferences prefs = getSharedPreferences("ModPluginLoginActivity", Context.MODE_PRIVATE);
            // A stored timestamp of 0, the default when no action was ever saved, shows idle;
            // after a click the text reads last= followed by the epoch milliseconds, then for
            // example type=alpha mode=none.
            long last = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again here because onCreate kept it only in a local variable.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (statusView != null) {
                if (last > 0) statusView.setText("last=" + last + " type=" + type + " mode=" + mode);
                else statusView.setText("idle");
            }
        } catch (Exception e) {
            Log.w("ModPluginLoginActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
