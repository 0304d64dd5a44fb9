/*
 * Sets up a network score screen whose layout and widget ids are looked up by name at runtime, so
 * any piece missing from the layout is skipped instead of failing. onCreate runs a fixed sequence
 * of setup helpers, fills a spinner and wires an action button and a retry button. The action
 * button reads the inputs, shows a summary, saves the last type, mode and timestamp to the
 * "VipNetworkScoreActivity" preferences, then resets the status after a random delay on a worker
 * thread. onResume runs one helper again and shows the saved state from those same preferences.
 */
package com.valnetra.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * vip模块-网络比分页
 */
public class VipNetworkScoreActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 按名称查找布局资源
        int layoutId = getResources().getIdentifier(
            "vip_activity_network_score", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // With no content view, the findViewById calls below find nothing, so each widget
            // reference stays null and the null checks that follow skip it.
            Log.e("VipNetworkScoreActivity", "Layout not found: vip_activity_network_score");
            // 不 finish，让 Activity 继续运行（即使布局不存在也不崩溃）
        }

        // 读取入站参数 scene
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipNetworkScoreActivity", "VipNetworkScoreActivity created, scene=" + (scene != null ? scene : "default"));

        // 依次执行本页的初始化任务
        refreshDbMatchData();
        fetchChatHelpList();
        fetchMessageOrderEntity();
        attachPluginHtmlStatus();
        renderModelListInfo();
        prepareToolsWebCache();
        refreshSocketHtmlStatus();
        bindMainEntityStatus();
        buildTermsAboutStatus();
        processGraphSortInfo();
        applyLoginJsonDetail();
        processNetworkWidgetCache();
        applyCommonFontDetail();
        startWidgetCacheEntity();
        refreshLocationLogStatus();
        applyThemeChartInfo();

        // 绑定 UI 控件并设置事件
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The references are final so the anonymous click listeners below can capture them.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand view
        // updates back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Same preferences file and keys that onResume reads back to show the last action.
        final android.content.SharedPreferences sp0 = getSharedPreferences("VipNetworkScoreActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (sp != null) {
            // Fixed three-entry list; the selected entry becomes the "type" value on each action
            // click.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each absent widget falls back to a default: empty input, unchecked,
                            // type "none", radio id 0.
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when no radio button is checked,
                            // so mode stays "none" unless the checked id equals rb_a or rb_b.
                            if (checkedId == rbAId) mode = "A"; else if (checkedId == rbBId) mode = "B";
                            // The checkbox chooses which helper runs: refreshDbMatchData when
                            // checked, fetchChatHelpList otherwise.
                            if (checked) {
                                refreshDbMatchData();
                            } else {
                                fetchChatHelpList();
                            }
                            // Example: input "x", box checked, "beta" selected, rb_b checked gives
                            // "Action: x enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously; a non-zero last_action_ts is what
                            // tells onResume that an action has been recorded.
                            sp0.edit()
                              .putString("last_type", type)
                              .putString("last_mode", mode)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay is 200 to 599
                                        // ms; for example 0.5 gives 200 + 200 = 400 ms.
                                        int delay = (int) (200 + Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler rather than run here.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Replaces the "Action: ..." summary once the delay
                                            // has passed.
                                            if (tv != null) tv.setText("VipNetworkScoreActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("VipNetworkScoreActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View rb = findViewById(btnRetryId);
            if (rb != null) {
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs fetchChatHelpList, whatever the checkbox state.
                            fetchChatHelpList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("VipNetworkScoreActivity", "Retry failed: " + ex.getMessage());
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
            // 执行页面任务并读取最近一次交互状态
            refreshDbMatchData();
            android.content.SharedPreferences sp = getSharedPreferences("VipNetworkScoreActivity", MODE_PRIVATE);
            // The defaults 0 and "" stand for "no action saved yet"; only ts > 0 selects the
            // summary text.
            long ts = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its widget references in locals,
            // not fields.
            int id = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = id != 0 ? (TextView) findViewById(id) : null;
            // Example: ts 1000, type "alpha", mode "A" gives "last=1000 type=alpha mode=A"; with
            // nothing saved the text is "idle".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) {
            Log.w("VipNetworkScoreActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each setup helper follows the same pattern: build new objects, call init() on each, then
     * call their steps in a fixed order; nothing is kept after the method returns.
     */
    private void refreshDbMatchData() {
        BaseUtilsData b = new BaseUtilsData();
        XmAppData app = new XmAppData();
        b.init();
        app.init();
        b.runUtilsD();
        b.emptyUtilsB();
        b.runUtilsT();
        b.runUtilsPass();
        b.runUtilsI();
        app.syncAppState();
        app.refreshAppCache();
    }

    /**
     * Also run by the action button when the checkbox is clear, and by the retry button.
     */
    private void fetchChatHelpList() {
        CoreBrowserEntity r = new CoreBrowserEntity();
        XmAppData app = new XmAppData();
        r.init();
        app.init();
        r.syncDbDataTwice();
        r.syncWidgetEntity();
        r.idleBrowserTickSlow();
        r.syncAboutEntity();
        r.syncResultDataTwice();
        r.syncTeamData();
        app.updateAppTheme();
        app.flushAppQueue();
    }

    private void fetchMessageOrderEntity() {
        ExtSqlData s = new ExtSqlData();
        XmAppData app = new XmAppData();
        s.init();
        app.init();
        s.layoutSql();
        s.webSqlSync();
        s.refreshAudio();
        s.graphSync();
        app.refreshAppCache();
        app.checkAppSession();
        app.resetAppTimer();
    }

    private void attachPluginHtmlStatus() {
        ExtVideoEntity g = new ExtVideoEntity();
        XmAppData app = new XmAppData();
        g.init();
        app.init();
        g.syncModuleEntity();
        g.reloadLayoutCommon();
        g.refreshExtensionEntity();
        g.refreshModAppData();
        g.renderEntityHelper();
        g.reloadDbLayout();
        app.checkAppSession();
        app.guideStep();
    }

    private void renderModelListInfo() {
        GenXmlData x = new GenXmlData();
        XmAppData app = new XmAppData();
        x.init();
        app.init();
        x.runFeedbackXmlChain();
        x.runXmlStep();
        x.runEmptyXmlChainB();
        x.runOrderLoopChain();
        x.runOrderXmlChain();
        x.runTeamXmlChain();
        app.guideStep();
        app.syncAppState();
        app.trackAppEvent();
        app.checkAppSession();
    }

    private void prepareToolsWebCache() {
        ProAudioEntity a = new ProAudioEntity();
        XmAppData app = new XmAppData();
        a.init();
        app.init();
        a.idleAudioStepTwo();
        a.runNotifyStep();
        a.runFeedbackRoundStep();
        a.runOrderStep();
        a.runGuideStep();
        a.idleAudioStepOne();
        app.pollAppStatus();
        app.clearAppBuffer();
        app.scheduleAppTask();
        app.releaseAppResources();
    }

    private void refreshSocketHtmlStatus() {
        BaseAboutEntity t = new BaseAboutEntity();
        XmAppData app = new XmAppData();
        t.init();
        app.init();
        t.pollExtAuth();
        t.pollAuxLogin();
        t.pollAppLayout();
        t.pollXmSplash();
        t.pollGenClient();
        t.pollBaseUtilsAlt();
        app.trackAppEvent();
        app.notifyAppListeners();
        app.resetAppTimer();
    }

    private void bindMainEntityStatus() {
        AuxConfigEntity k = new AuxConfigEntity();
        XmAppData app = new XmAppData();
        k.init();
        app.init();
        k.reloadAdapterTwice();
        k.helperChain();
        k.profileChain();
        k.modelReload();
        k.fetchClientTwice();
        app.guideStep();
        app.recurseLoop();
    }

    private void buildTermsAboutStatus() {
        AuxTeamData t = new AuxTeamData();
        XmAppData app = new XmAppData();
        t.init();
        app.init();
        t.idleLoopC();
        t.runStoreCycle();
        t.runEntityCycle();
        app.prepareAppData();
        app.flushAppQueue();
    }

    private void processGraphSortInfo() {
        VipWidgetData c = new VipWidgetData();
        XmAppData app = new XmAppData();
        c.init();
        app.init();
        c.runExtensionSweep();
        c.runComponentSweep();
        c.runWidgetSweep();
        c.runWidgetBurst();
        app.checkAppSession();
        app.resetAppTimer();
        app.pollAppStatus();
    }

    private void applyLoginJsonDetail() {
        BaseHelperData h = new BaseHelperData();
        XmAppData app = new XmAppData();
        h.init();
        app.init();
        h.runSearchLoop();
        h.runSensorRoutine();
        h.runSplashIdle();
        h.runExtensionRoutineB();
        app.refreshAppCache();
        app.recurseLoop();
        app.loadAppConfig();
    }

    private void processNetworkWidgetCache() {
        XmChartEntity m = new XmChartEntity();
        XmAppData app = new XmAppData();
        m.init();
        app.init();
        m.emptyStepI();
        m.chartBrowserStep();
        m.chartWidgetRefresh();
        app.guideStep();
        app.trackAppEvent();
    }

    private void applyCommonFontDetail() {
        // Unlike the other helpers, the XmAppData steps run first here, before the two
        // ExtSearchEntity calls.
        XmAppData g = new XmAppData();
        ExtSearchEntity f = new ExtSearchEntity();
        g.init();
        f.init();
        g.guideStep();
        g.syncBrowserState();
        g.recurseLoop();
        g.noopTask();
        g.syncAppState();
        f.notifyUpdates();
        f.splashBoot();
    }

    private void startWidgetCacheEntity() {
        BaseAdapterData j = new BaseAdapterData();
        XmAppData app = new XmAppData();
        j.init();
        app.init();
        j.idleStepF();
        j.pollAppLayoutAdapter();
        j.idleStepA();
        j.pollCoreWidgetAdapter();
        app.prepareAppData();
        app.guideStep();
    }

    private void refreshLocationLogStatus() {
        BaseEntityData u = new BaseEntityData();
        XmAppData app = new XmAppData();
        u.init();
        app.init();
        u.runComponentTasks();
        u.runVipAboutTasks();
        u.runVideoTasks();
        u.runBrowserTasks();
        u.emptyStepC();
        u.runVideoAboutTasks();
        app.syncBrowserState();
        app.syncAppState();
        app.saveAppState();
    }

    private void applyThemeChartInfo() {
        XmGraphEntity n = new XmGraphEntity();
        XmAppData app = new XmAppData();
        n.init();
        app.init();
        n.showVipWidget();
        n.runAuthRefreshTwice();
        n.pauseTick();
        n.buildWidgetTree();
        n.runGraphPass();
        app.updateAppTheme();
        app.pollAppStatus();
    }
}
