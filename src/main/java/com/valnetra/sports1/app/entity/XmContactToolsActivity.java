/*
 * Sets up a screen whose layout and views are all found by resource name at run time, so a missing
 * resource leaves a null view that later code skips. onCreate runs ten private helpers in a fixed
 * order, then wires two buttons. The action button reads the input, checkbox, spinner and radio
 * group, runs one helper picked by the checkbox, stores type, mode and a timestamp in
 * SharedPreferences, and shows a progress view that a background thread hides after a short random
 * delay. onResume runs one helper again and shows the stored values, replacing what onCreate put
 * in the status text.
 */
package com.valnetra.sports1.app.entity;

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

public class XmContactToolsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 设置布局
        int layoutId = getResources().getIdentifier("xm_activity_contact_tools", "layout", getPackageName());
        // getIdentifier gives 0 when the package has no layout with that name; the error is only
        // logged and onCreate goes on, relying on the null checks that guard every view below.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmContactToolsActivity", "Layout not found: xm_activity_contact_tools");
        }
        
        // 获取场景参数
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        final String sceneFinal = scene;
        // A missing scene extra shows as "default" both in this log line and in the status text.
        Log.d("XmContactToolsActivity", "XmContactToolsActivity created, scene=" + (sceneFinal != null ? sceneFinal : "default"));
        // 触发组件加载
        updateHtmlSensorList();
        attachDetailImageEntity();
        setupHtmlHelpInfo();
        bindTeamComponentConfig();
        processViewEntityCache();
        prepareAboutDbList();
        buildLocationConfigData();
        updateColorHtmlList();
        loadGridXmlData();
        renderDetailHelpConfig();
        initComponentChatInfo();
        
        // 获取控件ID
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when no resource of that name exists; rb_a and rb_b are never fetched as
        // views, only compared against the checked id in the click handler.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // 获取控件引用
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        // The casts assume each name refers to a view of that type; a view of another type throws
        // ClassCastException here, outside any try. These finals are captured by the listeners, so
        // they are looked up once per onCreate.
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and keys as the ones onResume reads back.
        final SharedPreferences prefs = getSharedPreferences("XmContactToolsActivity", android.content.Context.MODE_PRIVATE);
        if (tv != null) {
            // Shown only briefly on first start, since onResume runs right after onCreate and
            // overwrites this text with "idle" or the last stored action.
            tv.setText(sceneFinal != null ? sceneFinal : "default");
        }

        if (spType != null) {
            // A fixed list; whichever entry is selected is stored under last_type as its plain
            // string.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // 按钮动作
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 读取输入
                            final String input = (et != null) ? et.getText().toString() : "";
                            // Missing views fall back to an empty input, a false flag and type
                            // "none", so the handler still runs on a partial layout.
                            final boolean enable = (cb != null) && cb.isChecked();
                            final String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // 未找到单选组时按 0 处理
                            final int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            final String mode = (checkedId == rbAId)
                                    ? "A"
                                    : (checkedId == rbBId) ? "B" : "none";
                            // The checkbox picks which helper runs; it runs synchronously on the
                            // UI thread before the status text changes, so a helper that throws
                            // skips everything after it in this handler.
                            if (enable) {
                                updateHtmlSensorList();
                            } else {
                                attachDetailImageEntity();
                            }
                            if (tv != null) {
                                // For input "hi", a checked box, "beta" and rb_b this shows
                                // "Action: hi enable=true type=beta mode=B".
                                tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume in the same process sees these values
                            // even before the write finishes.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread; with several clicks in flight, the
                            // first to finish resets the text and hides the progress view while
                            // the others still post later.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 随机等待
                                        int delay = 200 + (int)(Math.random() * 400);
                                        // The delay is 200 to 599 ms: Math.random is in [0, 1),
                                        // times 400 and truncated gives 0 to 399, so a draw of 0.5
                                        // gives 200 + 200 = 400 ms.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {
                                    }
                                    // Posted even if the sleep was interrupted, and sent through
                                    // the main-thread handler because the views may only be
                                    // changed on the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("XmContactToolsActivity ready");
                                            }
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged; steps already done, such as showing the
                            // progress view, are not undone.
                            Log.w("XmContactToolsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                // 重试动作
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns the same helper as the unchecked-box branch of the
                            // action button, but leaves the progress view and the stored
                            // preferences alone.
                            attachDetailImageEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmContactToolsActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Like every helper below, this builds a fresh pair of objects, calls init on both before
     * anything else, then a fixed run of calls, and keeps neither object once it returns. Called
     * from onCreate, from the action button when the box is unchecked, and from retry.
     */
    private void attachDetailImageEntity() {
        XmResultData resultData = new XmResultData();
        XmAppData appData = new XmAppData();
        resultData.init();
        appData.init();
        resultData.runBaseAboutSequence();
        resultData.runModTokenSequence();
        resultData.runBaseHelperPnSequence();
        resultData.spinOnceB();
        appData.notifyStep();
        appData.xmlStep();
    }

    /**
     * Called only from onCreate; all calls on widgetEntity come before those on appData.
     */
    private void bindTeamComponentConfig() {
        CoreWidgetEntity widgetEntity = new CoreWidgetEntity();
        XmAppData appData = new XmAppData();
        widgetEntity.init();
        appData.init();
        widgetEntity.runChartBatch();
        widgetEntity.runHomeSetup();
        widgetEntity.runAboutBatch();
        widgetEntity.runProfileBatch();
        widgetEntity.runModuleSetup();
        widgetEntity.pauseMedium();
        appData.refreshStep();
        appData.processBaseUser();
        appData.appResultStep();
        appData.noopTask();
    }

    /**
     * Called only from onCreate.
     */
    private void buildLocationConfigData() {
        GenTeamEntity teamEntity = new GenTeamEntity();
        XmAppData appData = new XmAppData();
        teamEntity.init();
        appData.init();
        teamEntity.syncGraphTeam();
        teamEntity.idleTeamTriple();
        teamEntity.syncGraphSearch();
        appData.syncVipProfile();
        appData.recurseLoop();
    }

    /**
     * Called only from onCreate.
     */
    private void initComponentChatInfo() {
        AppResultData appResultData = new AppResultData();
        XmAppData appData = new XmAppData();
        appResultData.init();
        appData.init();
        appResultData.spinIdleB();
        appResultData.runLayoutRound();
        appResultData.runXmlRound();
        appData.syncBrowserState();
        appData.noopTask();
    }

    /**
     * Called only from onCreate; its AuxLoginData instance is separate from the one in
     * processViewEntityCache, so the two share no state.
     */
    private void loadGridXmlData() {
        AuxLoginData loginData = new AuxLoginData();
        XmAppData appData = new XmAppData();
        loginData.init();
        appData.init();
        loginData.idleShort();
        loginData.waitCycle();
        loginData.runModelSequence();
        loginData.runConfigShort();
        loginData.runCommonSequence();
        loginData.idleCycle();
        appData.guideStep();
        appData.componentStep();
        appData.syncVipProfile();
        appData.noopTask();
    }

    /**
     * Called only from onCreate.
     */
    private void prepareAboutDbList() {
        VipAboutEntity aboutEntity = new VipAboutEntity();
        XmAppData appData = new XmAppData();
        aboutEntity.init();
        appData.init();
        aboutEntity.updateAboutRecord();
        aboutEntity.publishFeedback();
        aboutEntity.touchAboutState();
        appData.noopTask();
        appData.notifyStep();
        appData.feedbackStep();
    }

    /**
     * Called only from onCreate, with its own AuxLoginData and a different call order from
     * loadGridXmlData.
     */
    private void processViewEntityCache() {
        AuxLoginData loginData = new AuxLoginData();
        XmAppData appData = new XmAppData();
        loginData.init();
        appData.init();
        loginData.runConfigShort();
        loginData.runModelSequence();
        loginData.runFeedbackSequence();
        loginData.runLoginSequence();
        appData.feedbackStep();
        appData.idleStep();
        appData.syncSensorData();
    }

    /**
     * Called only from onCreate.
     */
    private void renderDetailHelpConfig() {
        AuxConfigEntity configEntity = new AuxConfigEntity();
        XmAppData appData = new XmAppData();
        configEntity.init();
        appData.init();
        configEntity.helperChain();
        configEntity.profileChain();
        configEntity.idleExtension();
        configEntity.teamChain();
        configEntity.resolveResultTwice();
        appData.syncSensorData();
        appData.syncCommonData();
        appData.syncExtension();
        appData.syncBrowserState();
    }

    /**
     * Called only from onCreate.
     */
    private void setupHtmlHelpInfo() {
        VipWidgetData widgetData = new VipWidgetData();
        XmAppData appData = new XmAppData();
        widgetData.init();
        appData.init();
        widgetData.runClientSweep();
        widgetData.runTeamChain();
        widgetData.runLayoutBurst();
        appData.xmlStep();
        appData.syncSensorData();
    }

    /**
     * Called only from onCreate.
     */
    private void updateColorHtmlList() {
        ExtSearchEntity searchEntity = new ExtSearchEntity();
        XmAppData appData = new XmAppData();
        searchEntity.init();
        appData.init();
        searchEntity.aboutSetup();
        searchEntity.syncAppData();
        searchEntity.idleWait();
        searchEntity.refreshWebData();
        searchEntity.loadAbout();
        appData.loadStep();
        appData.splashStep();
        appData.syncBrowserState();
        appData.contactStep();
    }

    /**
     * Runs from onCreate, from the action button when the box is checked, and from every onResume,
     * so on first start it runs twice in a row.
     */
    private void updateHtmlSensorList() {
        AppGuideData guideData = new AppGuideData();
        XmAppData appData = new XmAppData();
        guideData.init();
        appData.init();
        guideData.refreshHomeAndChart();
        guideData.refreshLayoutAndUtils();
        guideData.refreshVersionTwice();
        guideData.refreshAudioOnce();
        guideData.refreshContactTwice();
        guideData.refreshGuideOnce();
        appData.processBaseUser();
        appData.syncExtension();
        appData.loadStep();
        appData.appResultStep();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // 刷新
        try {
            // Runs on every resume, including the one right after onCreate.
            updateHtmlSensorList();
            // 读取偏好
            final SharedPreferences prefs = getSharedPreferences("XmContactToolsActivity", android.content.Context.MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been stored, shows "idle";
            // otherwise the text is "last=" with the epoch milliseconds, then the stored type and
            // mode.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because onCreate keeps no fields; the same 0 and null guards apply.
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Failures from the helper or the lookups are logged and the resume carries on.
            Log.w("XmContactToolsActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
