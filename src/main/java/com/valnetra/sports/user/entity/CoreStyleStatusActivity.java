/*
 * An Android screen that looks up its layout and widget ids by resource name at runtime, so any
 * widget may be absent and every use of one is null-checked. On creation it runs twelve private
 * helpers in a fixed order. Each helper creates one data object and a CoreConfigData, calls init()
 * on both, then calls a fixed series of their methods. The action button reads the input, check
 * box, spinner and radio group, runs one of two helpers, shows a summary and saves type, mode and
 * a timestamp to SharedPreferences. After a random delay on a worker thread, it resets the status
 * through a main-thread Handler; onResume shows the saved values.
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

/**
 * Keeps no fields; every view, the handler and the preferences object are locals of onCreate,
 * captured by the listeners it installs.
 */
public class CoreStyleStatusActivity extends Activity {
    
    /**
     * 应用订单结果详情
     */
    private void applyOrderResultDetail() {
        // Run once from onCreate only; both objects are locals, so nothing in this activity keeps
        // them after the method returns, and init() on each comes before their other calls.
        ProBaseData proBaseData = new ProBaseData();
        CoreConfigData coreConfigData = new CoreConfigData();
        proBaseData.init();
        coreConfigData.init();
        proBaseData.repeatTeamSync();
        proBaseData.triggerHomeLoad();
        proBaseData.triggerAdapterRefresh();
        proBaseData.repeatPlayerStart();
        proBaseData.triggerTokenCheck();
        coreConfigData.syncCoreInfoData();
        coreConfigData.pushModXml();
        coreConfigData.syncAuxSocket();
        coreConfigData.pushAuxSocket();
    }

    /**
     * 附加令牌订单状态
     */
    private void attachTokenOrderStatus() {
        // 附加令牌订单状态
        AppTeamData appTeamData = new AppTeamData();
        // Called only from onCreate; init() runs on both objects before the five AppTeamData calls
        // and then the three CoreConfigData calls.
        CoreConfigData coreConfigData =  new CoreConfigData();
        appTeamData.init();
        coreConfigData.init();
        appTeamData.pollJsonTwice();
        appTeamData.pollVideoTwice();
        appTeamData.callAppOnce();
        appTeamData.callInfoOnce();
        appTeamData.callDeviceOnce();
        coreConfigData.applyConfigDetail();
        coreConfigData.sendAppEntity();
        coreConfigData.refreshPlayerData();
    }

    /**
     * 绑定用户管理数据
     */
    private void bindUserManagerData() {
        // 绑定用户管理数据
        BaseGraphEntity baseGraphEntity = new BaseGraphEntity();
        // Called once from onCreate; the five BaseGraphEntity calls all finish before any
        // CoreConfigData call after init().
        CoreConfigData coreConfigData = new CoreConfigData();
        baseGraphEntity.init();
        coreConfigData.init();
        baseGraphEntity.flushGraphCache();
        baseGraphEntity.loadGraphEdges();
        baseGraphEntity.resolveGraphLabels();
        baseGraphEntity.updateGraphState();
        baseGraphEntity.scanGraphEdges();
        coreConfigData.pullXmConfig();
        coreConfigData.resetVipColorData();
        coreConfigData.syncCameraEntity();
    }

    /**
     * 构建会话位置列表
     */
    private void buildSessionLocationList() {
        // 构建会话位置列表
        CoreInfoData coreInfoData =  new CoreInfoData();
        // Last helper onCreate runs, just before widget ids are resolved.
        CoreConfigData coreConfigData = new CoreConfigData();
        coreInfoData.init();
        coreConfigData.init();
        coreInfoData.runFeedbackCheck();
        coreInfoData.runFeedbackSync();
        coreInfoData.runLocationInfoSync();
        coreInfoData.runEmptyPassD();
        coreInfoData.runEmptyPassB();
        coreConfigData.refreshCoreInfo();
        coreConfigData.queueExtJson();
        coreConfigData.refreshPluginData();
    }

    /**
     * 创建web网络列表
     */
    private void createWebNetworkList() {
        // Called only from onCreate, with the same init-then-calls order as the other helpers.
        ProOrderEntity proOrderEntity = new ProOrderEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        proOrderEntity.init();
        coreConfigData.init();
        proOrderEntity.runHomeTail();
        proOrderEntity.spinBlank();
        proOrderEntity.runOrderStep();
        coreConfigData.dispatchSortData();
        coreConfigData.relayCameraData();
        coreConfigData.emptyTaskOne();
    }

    /**
     * 获取图表地图缓存
     */
    private void fetchChartMapCache() {
        // Three callers share this helper: onCreate, the action button when the check box is
        // unchecked, and the Retry button, so it can run many times per screen, each time on new
        // objects.
        AuxAuthEntity auxAuthEntity = new AuxAuthEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxAuthEntity.init();
        coreConfigData.init();
        auxAuthEntity.syncCameraHandle();
        auxAuthEntity.bindAdapterEntity();
        auxAuthEntity.refreshAccountState();
        coreConfigData.loadModXml();
        coreConfigData.relayVipWidget();
    }

    /**
     * 获取团队扩展数据
     */
    private void fetchTeamExtensionData() {
        // Called once from onCreate; the five VipPayEntity calls run before the three
        // CoreConfigData calls.
        VipPayEntity vipPayEntity = new VipPayEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipPayEntity.init();
        coreConfigData.init();
        vipPayEntity.idlePayC();
        vipPayEntity.syncVipTokenPay();
        vipPayEntity.runPayCycle();
        vipPayEntity.syncAuxAuthPay();
        vipPayEntity.idlePayB();
        coreConfigData.syncVipColor();
        coreConfigData.syncVipPayData();
        coreConfigData.pushBaseDevice();
    }

    /**
     * 初始化数据库搜索状态
     */
    private void initDbSearchStatus() {
        // Called once from onCreate; the six ProOrderEntity calls run in this order after both
        // init() calls.
        ProOrderEntity proOrderEntity =  new ProOrderEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        proOrderEntity.init();
        coreConfigData.init();
        proOrderEntity.runPlayerRound();
        proOrderEntity.runJsonChain();
        proOrderEntity.runMessageStep();
        proOrderEntity.runMessageTail();
        proOrderEntity.runAppChain();
        proOrderEntity.runInfoStep();
        coreConfigData.relayCameraData();
        coreConfigData.syncCameraEntity();
    }

    /**
     * 处理启动分组清单
     */
    private void processSplashGroupList() {
        // Called once from onCreate; the VipHomeData calls run before the four CoreConfigData
        // calls.
        VipHomeData vipHomeData = new VipHomeData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipHomeData.init();
        coreConfigData.init();
        vipHomeData.dispatchSocketResult();
        vipHomeData.idleTickK();
        vipHomeData.dispatchJsonBatch();
        vipHomeData.idleTickJ();
        vipHomeData.idleTickE();
        coreConfigData.refreshAuthEntity();
        coreConfigData.syncVipColor();
        coreConfigData.reportCoreFeedback();
        coreConfigData.pullXmConfig();
    }

    /**
     * 启动配置系统信息
     */
    private void startConfigSystemInfo() {
        // Called once from onCreate; init() on both objects precedes the five XmConfigEntity calls
        // and then four CoreConfigData calls.
        XmConfigEntity xmConfigEntity = new XmConfigEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmConfigEntity.init();
        coreConfigData.init();
        xmConfigEntity.runConfigPass();
        xmConfigEntity.idleSpin();
        xmConfigEntity.runPluginPass();
        xmConfigEntity.runPluginDataPass();
        xmConfigEntity.runAuxPlayerPass();
        coreConfigData.pullXmConfig();
        coreConfigData.refreshPlayerData();
        coreConfigData.syncVipColor();
        coreConfigData.loadModXml();
    }

    /**
     * 更新聊天主状态
     */
    private void updateChatMainStatus() {
        // Three callers share this helper: onCreate, onResume and the action button when the check
        // box is checked. On a first launch it therefore runs twice, once in onCreate and once in
        // the onResume that follows.
        AppTeamData appTeamData = new AppTeamData();
        CoreConfigData coreConfigData = new CoreConfigData();
        appTeamData.init();
        coreConfigData.init();
        appTeamData.pollConfigTwice();
        appTeamData.callWidgetRecordOnce();
        appTeamData.syncSortTwice();
        appTeamData.callResultOnce();
        coreConfigData.syncProInfoEntity();
        coreConfigData.relayCameraData();
        coreConfigData.refreshPluginData();
        coreConfigData.pushAppBundle();
    }

    /**
     * 更新主资料缓存
     */
    private void updateMainProfileCache() {
        // Called once from onCreate, eleventh of the twelve.
        VipFontData vipFontData = new VipFontData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipFontData.init();
        coreConfigData.init();
        vipFontData.idleTickC();
        vipFontData.idleTickA();
        vipFontData.dispatchFeedback();
        vipFontData.dispatchAuth();
        coreConfigData.applyConfigDetail();
        coreConfigData.syncCoreInfoData();
        coreConfigData.syncVipPayData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallback: avoid hard crash if layout is missing in this module's res
        int layoutId = getResources().getIdentifier("core_activity_style_status", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreStyleStatusActivity", "Layout not found: core_activity_style_status");
        }
        // scene is null when there is no intent or no "scene" extra; both the log and the status
        // text then show "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreStyleStatusActivity", "CoreStyleStatusActivity created, scene=" + (scene != null ? scene : "default"));

        // 业务调用组合
        updateChatMainStatus();
        fetchChartMapCache();
        applyOrderResultDetail();
        startConfigSystemInfo();
        processSplashGroupList();
        attachTokenOrderStatus();
        initDbSearchStatus();
        createWebNetworkList();
        fetchTeamExtensionData();
        bindUserManagerData();
        updateMainProfileCache();
        buildSessionLocationList();

        // 查找UI组件
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are never looked up as views; they are only compared with the radio
        // group's checked id to pick the mode.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Final so the anonymous listeners below can read these views.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Main-thread Handler to merge UI updates
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // SharedPreferences for persisting last action
        final SharedPreferences prefs = getSharedPreferences("CoreStyleStatusActivity", Context.MODE_PRIVATE);

        // This text only lasts until onResume, which runs next and replaces it with the saved
        // action or "idle".
        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        // 初始化 Spinner 数据源
        if (typeSpinner != null) {
            // The spinner's items are these three fixed strings; the selected one is later saved
            // as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Catches exceptions from reading widgets, from either helper and from the
                        // preference write, then logs the message; the worker thread started below
                        // is outside this try.
                        try {
                            // 读取 UI 状态
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean checked = enableBox != null && enableBox.isChecked();
                            // type is "none" when the spinner is missing or has no selected item.
                            String type = typeSpinner == null || typeSpinner.getSelectedItem() == null ? "none" : typeSpinner.getSelectedItem().toString();
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a
                            // missing group gives 0; mode stays "none" unless the value equals one
                            // of the two looked-up ids.
                            int checkedId = modeGroup == null ? 0 : modeGroup.getCheckedRadioButtonId();
                            if (checkedId == rbAId) mode = "A"; else if (checkedId == rbBId) mode = "B";

                            // 根据复选框状态触发不同逻辑
                            if (checked) {
                                updateChatMainStatus();
                            } else {
                                fetchChartMapCache();
                            }

                            // Example: input "x", box checked, spinner "beta", second radio button
                            // checked gives "Action: x enable=true type=beta mode=B".
                            if (statusView != null) statusView.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + mode);
                            // Shown here and hidden again by the posted Runnable once the delay
                            // ends.
                            if (progressView != null) progressView.setVisibility(View.VISIBLE);

                            // 持久化最近一次操作
                            prefs.edit()
                                 .putString("last_type", type)
                                 .putString("last_mode", mode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();

                            // Simulate background work and finish on main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the added part is 0 to 399
                                        // after the int cast, giving a sleep of 200 to 599 ms. An
                                        // interrupt ends the sleep early and the reset is still
                                        // posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // 在主线程内合并 UI 更新
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the "Action: ..." summary, so that text
                                            // stays visible only for the delay.
                                            if (statusView != null) statusView.setText("CoreStyleStatusActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("CoreStyleStatusActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 如果存在“Retry”按钮，重试时刷新图表地图缓存
        if (btnRetryId != 0) {
            // Unlike the action button, Retry saves nothing and does not touch the progress view.
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If the helper throws, the status is not set to "Retry" and only the
                            // warning is logged.
                            fetchChartMapCache();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreStyleStatusActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception here, from the helper or the preference reads, is logged and onResume
        // still returns normally.
        try {
            updateChatMainStatus();
            // 读取持久化的最后一次操作信息并更新UI
            SharedPreferences sp = getSharedPreferences("CoreStyleStatusActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 is the default when nothing was saved yet, which selects "idle"
            // below.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again because the view references from onCreate are locals there and not
            // kept.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // Example: saved timestamp 12345, type "alpha", mode "A" gives "last=12345
                // type=alpha mode=A"; with no saved action the text is "idle".
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreStyleStatusActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
