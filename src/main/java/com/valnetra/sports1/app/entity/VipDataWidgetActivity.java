/*
 * Builds a screen whose layout and views are looked up by name at runtime, so a missing resource
 * makes the code skip the matching step instead of failing. onCreate runs thirteen private
 * routines once. Each routine pairs a newly made helper object with a new XmAppData instance and
 * calls init on both before their fixed call sequences. It then wires an action button and a retry
 * button. The action button reruns one routine, shows progress, stores the last type, mode and
 * timestamp in private SharedPreferences, and hides the progress after a short background delay.
 * onResume reads those stored values back into the status text.
 */
package com.valnetra.sports1.app.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class VipDataWidgetActivity extends Activity {
    /**
     * Both objects live only for this call, so no state carries from one run to the next. As in
     * every routine here, init is called on both objects before any of their other methods. This
     * routine runs in onCreate, again in every onResume, and on an action click when the checkbox
     * is checked.
     */
    private void updateGridSortConfig() {
        ExtOrderEntity helper = new ExtOrderEntity();
        XmAppData dispatcher = new XmAppData();

        helper.init();
        dispatcher.init();

        helper.idleLayoutTick();
        helper.retrySearchLayout();
        helper.idleSplashHook();
        helper.recurseUserData();

        dispatcher.noopTask();
        dispatcher.componentStep();
    }

    /**
     * Runs from onCreate, from an action click when the checkbox is unchecked or absent, and from
     * every retry click.
     */
    private void startJsonSocketCache() {
        GenContactData trans = new GenContactData();
        XmAppData dispatcher = new XmAppData();

        trans.init();
        dispatcher.init();

        trans.idleThreeC();
        trans.relayExtAuth();
        trans.relayConfigAux();
        trans.relayWidgetB();
        trans.relaySensorB();
        trans.relayXmlResult();

        dispatcher.modEntityStep();
        dispatcher.appResultStep();
    }

    /**
     * Follows the same pattern: fresh objects, init on both, then the listener's six calls before
     * the dispatcher's three.
     */
    private void applyChatLoginStatus() {
        BaseFontData listener = new BaseFontData();
        XmAppData dispatcher = new XmAppData();

        listener.init();
        dispatcher.init();

        listener.runHelperRoutine();
        listener.runExtensionRoutine();
        listener.idleTeamRoutine();
        listener.runAppDataRoutine();
        listener.runEntityDispatch();
        listener.idleRoutineB();

        dispatcher.xmlStep();
        dispatcher.syncExtension();
        dispatcher.syncSensorData();
    }

    private void initGridMediaStatus() {
        AuxLoginData web = new AuxLoginData();
        XmAppData dispatcher = new XmAppData();

        web.init();
        dispatcher.init();

        web.idleCycle();
        web.runModelSequence();
        web.runCommonSequence();
        web.runVideoShort();
        web.waitCycle();
        web.runLayoutSequence();

        dispatcher.xmlStep();
        dispatcher.syncBrowserState();
        dispatcher.syncResultData();
        dispatcher.syncUtilsData();
    }

    private void initReportAdapterCache() {
        GenXmlData pages = new GenXmlData();
        XmAppData dispatcher = new XmAppData();

        pages.init();
        dispatcher.init();

        pages.runModAppXmlChain();
        pages.runHomeXmlChain();
        pages.runTeamXmlChain();
        pages.runEmptyXmlChainB();

        dispatcher.componentStep();
        dispatcher.syncChart();
    }

    private void startManagerSearchData() {
        CoreBrowserEntity fragments = new CoreBrowserEntity();
        XmAppData dispatcher = new XmAppData();

        fragments.init();
        dispatcher.init();

        fragments.syncVideoDataTwice();
        fragments.syncWebDataTwice();
        fragments.syncNotifyEntity();

        dispatcher.syncUtilsData();
        dispatcher.splashStep();
        dispatcher.componentStep();
        dispatcher.syncBrowserState();
    }

    /**
     * Same pattern with a different helper type; nothing it creates outlives the call.
     */
    private void processLocationDbCache() {
        GenTeamEntity contacts = new GenTeamEntity();
        XmAppData dispatcher = new XmAppData();

        contacts.init();
        dispatcher.init();

        contacts.syncClientTeam();
        contacts.syncResultTeam();
        contacts.syncUserGraph();
        contacts.idleTeamTick();
        contacts.idleTeamQuint();

        dispatcher.syncExtension();
        dispatcher.guideStep();
    }

    private void loadCameraClientData() {
        ExtSearchEntity sequential = new ExtSearchEntity();
        XmAppData dispatcher = new XmAppData();

        sequential.init();
        dispatcher.init();

        sequential.sendFeedback();
        sequential.loadFonts();
        sequential.authorizeExtData();
        sequential.layoutSync();
        sequential.syncAppData();

        dispatcher.feedbackStep();
        dispatcher.recurseLoop();
    }

    /**
     * Last routine in onCreate's sequence; it is not rerun by either button or by onResume.
     */
    private void fetchNetworkListCache() {
        AppGuideData info = new AppGuideData();
        XmAppData dispatcher = new XmAppData();

        info.init();
        dispatcher.init();

        info.refreshHomeTwice();
        info.refreshCommonTwice();
        info.idleLoopOne();

        dispatcher.syncUtilsData();
        dispatcher.recurseLoop();
        dispatcher.noopTask();
    }

    /**
     * Uses its XmAppData instance as in the other routines, despite the different local name.
     */
    private void fetchFeedbackComponentStatus() {
        AppGuideData numInfo = new AppGuideData();
        XmAppData watcher = new XmAppData();

        numInfo.init();
        watcher.init();

        numInfo.refreshEntityAndChart();
        numInfo.refreshLayoutAndApp();
        numInfo.refreshTeamAndGraph();
        numInfo.refreshHomeAndChart();

        watcher.syncSensorData();
        watcher.dispatchFeedback();
        watcher.idleStep();
        watcher.xmlStep();
    }

    private void setupFileTextEntity() {
        ExtSearchEntity initFun = new ExtSearchEntity();
        XmAppData watcher = new XmAppData();

        initFun.init();
        watcher.init();

        initFun.feedbackSync();
        initFun.updateLayout();
        initFun.notifySplash();
        initFun.syncSearchState();
        initFun.authorizeExtData();
        initFun.loadGuide();

        watcher.flushStep();
        watcher.splashStep();
        watcher.idleStep();
    }

    private void fetchChartAuthCache() {
        GenWebData svgData = new GenWebData();
        XmAppData dispatcher = new XmAppData();

        svgData.init();
        dispatcher.init();

        svgData.runEntityChain();
        svgData.runBaseUserChain();
        svgData.runEmptyChainB();
        svgData.runLayoutChain();

        dispatcher.syncChart();
        dispatcher.syncBrowserState();
    }

    private void renderSessionCommonConfig() {
        CoreCommonData commonData = new CoreCommonData();
        XmAppData dispatcher = new XmAppData();

        commonData.init();
        dispatcher.init();

        commonData.syncClientData();
        commonData.idleCommonWaitMinimal();
        commonData.syncNotifyTwice();
        commonData.idleCommonWaitShort();

        dispatcher.syncSensorData();
        dispatcher.processBaseUser();
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // getIdentifier returns 0 when no resource of that name and type exists, which is the only
        // case the check below guards.
        int resId = getResources().getIdentifier("vip_activity_data_widget", "layout", getPackageName());
        // 如果布局资源不存在则不调用 setContentView，避免崩溃
        if (resId != 0) {
            setContentView(resId);
        } else {
            // 布局缺失时记录到 logcat
            android.util.Log.e("VipDataWidgetActivity", "Layout not found: vip_activity_data_widget");
        }
        // A missing intent or missing extra both leave scene null, and it is then logged and shown
        // as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("VipDataWidgetActivity", "VipDataWidgetActivity created, scene=" + (scene != null ? scene : "default"));
        // Every routine runs synchronously on the main thread, in this order, before any view is
        // looked up.
        updateGridSortConfig();
        startJsonSocketCache();
        applyChatLoginStatus();
        initGridMediaStatus();
        initReportAdapterCache();
        startManagerSearchData();
        processLocationDbCache();
        loadCameraClientData();
        renderSessionCommonConfig();
        fetchChartAuthCache();
        fetchFeedbackComponentStatus();
        setupFileTextEntity();
        fetchNetworkListCache();

        // 安全地查找视图：资源 id 缺失时不调用 findViewById
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A nonzero id can still give a null view when the layout lacks it or was never set, so
        // later uses check for null again. The found view must really be of the cast type, because
        // the cast happens outside any try.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final android.widget.EditText et = (etInputId != 0) ? (android.widget.EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner sp = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = (rgModeId != 0) ? (android.widget.RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread below can hand view updates back to
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and mode as onResume uses, so both share the stored keys.
        final SharedPreferences sp_prefs = getSharedPreferences("VipDataWidgetActivity", MODE_PRIVATE);

        // 初始化 UI 状态
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        // Fills the spinner with three fixed options; the click handler reads the selected one's
        // text, or "none" if nothing is selected.
        if (sp != null) {
            // 填充 spinner 示例选项
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                final android.widget.EditText et2 = et;
                final CheckBox cb2 = cb;
                final android.widget.Spinner sp2 = sp;
                final android.widget.RadioGroup rg2 = rg;
                final int rbAId2 = rbAId;
                final int rbBId2 = rbBId;
                final TextView tv2 = tv;
                final View progress2 = progress;
                final SharedPreferences prefs = sp_prefs;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the handler is logged as a warning, so a failing
                        // routine or view call does not crash the screen.
                        try {
                            // 读取用户输入与选项
                            String input = et2 != null ? et2.getText().toString() : "";
                            boolean enabled = cb2 != null ? cb2.isChecked() : false;
                            String spinnerValue = sp2 != null && sp2.getSelectedItem() != null ? sp2.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // 没有 RadioGroup 时按 id 0 比较
                            int checked = rg2 != null ? rg2.getCheckedRadioButtonId() : 0;
                            // Mode compares the checked id with the looked-up ids. For example,
                            // with no radio group checked is 0, and if rb_a is also missing rbAId2
                            // is 0 too, so mode becomes "A". A group with nothing checked returns
                            // -1, so mode stays "none".
                            if (checked == rbAId2) mode = "A";
                            else if (checked == rbBId2) mode = "B";

                            // The checkbox picks which single routine reruns on each click.
                            if (enabled) {
                                updateGridSortConfig();
                            } else {
                                startJsonSocketCache();
                            }
                            if (tv2 != null)
                                tv2.setText("Action: " + input + " enable=" + enabled + " type=" + spinnerValue + " mode=" + mode);
                            // The progress shown here is hidden only by the runnable posted below.
                            // The following preference write uses apply, which updates memory at
                            // once and disk asynchronously. Those three keys are what onResume
                            // reads back.
                            if (progress2 != null)
                                progress2.setVisibility(View.VISIBLE);

                            // 持久化状态
                            prefs.edit()
                                    .putString("last_type", spinnerValue)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 模拟后台工作并在完成后隐藏进度
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0 to 399
                                        // and the wait is 200 to 599 ms. An interrupt only cuts
                                        // the wait short.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are touched only back on the main thread. This
                                    // replaces the "Action: ..." text with "ready". With two quick
                                    // clicks, the first thread to finish hides the progress even
                                    // while the other thread is still sleeping.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv2 != null) tv2.setText("VipDataWidgetActivity ready");
                                            if (progress2 != null) progress2.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("VipDataWidgetActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only reruns startJsonSocketCache and sets the text. It leaves progress and stored
        // preferences unchanged.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                final TextView tv3 = tv;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startJsonSocketCache();
                            if (tv3 != null) tv3.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("VipDataWidgetActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate, so on first launch this routine runs twice: once in the
            // onCreate sequence and once here.
            updateGridSortConfig();
            // 恢复 UI 状态（读取 SharedPreferences 并更新 tv）
            SharedPreferences sp = getSharedPreferences("VipDataWidgetActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action click was ever stored, and the text below then
            // shows "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because onCreate kept its references in locals, not
            // fields.
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // This runs after onCreate, so it overwrites the scene text set there. After a
                // stored click it shows, for example, "last=<millis> type=beta mode=A". Without a
                // stored click it shows "idle".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("VipDataWidgetActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
