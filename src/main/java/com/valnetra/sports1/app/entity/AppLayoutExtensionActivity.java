/*
 * Android screen that inflates a layout found by name, runs twelve private routines that each
 * build new entity objects and call their steps, then wires widgets also found by name, skipping
 * any that are absent. The action button reads the text field, checkbox, spinner and radio group,
 * lets the checkbox pick one of two routines, shows a summary, saves type, mode and a timestamp in
 * private SharedPreferences, and hides the progress view after a random delay via a worker thread
 * and a main-looper Handler. onResume reruns the first routine and displays those saved values.
 */
package com.valnetra.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AppLayoutExtensionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // getIdentifier returns 0 when no resource of that name and type exists. On 0 the activity
        // keeps running with no content view, and the view lookups below then find nothing, so
        // every widget step is skipped.
        int viewId = getResources().getIdentifier("app_activity_layout_extension", "layout", getPackageName());
        if (viewId != 0) {
            setContentView(viewId);
        } else {
            android.util.Log.e("AppLayoutExtensionActivity", "Layout not found: app_activity_layout_extension");
        }
        
        // The launching intent may omit the scene extra. Null is replaced with "default", so the
        // log line and the status text get a non-null value.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        final String finalScene = (scene != null) ? scene : "default";
        android.util.Log.d("AppLayoutExtensionActivity", "AppLayoutExtensionActivity created, scene=" + finalScene);
        
        // All twelve routines run in this order on the main thread, before any listener is
        // attached. Each one builds its own new objects and keeps nothing in fields.
        renderOrderWebDetail();
        attachMatchBaseInfo();
        bindModelCommonConfig();
        processSqlLayoutDetail();
        renderProfileUserStatus();
        processScoreGroupStatus();
        fetchHomeBaseConfig();
        createLoginSqlEntity();
        buildMatchHtmlStatus();
        fetchSplashPluginStatus();
        loadMessageChatInfo();
        bindBaseFilterInfo();
        
        // Each id is looked up by name. A result of 0 means the app defines no such id, and the
        // matching view is then left null instead of being passed to findViewById.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int switchId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioId1 = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioId2 = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts expect each found view to be of the named widget type. A view of another type
        // would throw ClassCastException here, outside any try block.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (loadingId != 0) ? findViewById(loadingId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (switchId != 0) ? (CheckBox) findViewById(switchId) : null;
        final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so the worker thread started by a click can post its view
        // changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name that onResume reads. This is how a click's saved type, mode and
        // time appear on the next resume.
        final android.content.SharedPreferences sp = getSharedPreferences("AppLayoutExtensionActivity", MODE_PRIVATE);

        // 显示场景
        if (tv != null) {
            tv.setText(finalScene);
        }

        if (spType != null) {
            // Three fixed choices. The click handler reads the selected one as the type string, or
            // "none" when nothing is selected or the spinner is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        
        // 按钮点击事件
        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                // The copies give the anonymous listener final locals to capture. radioId1 and
                // radioId2 in particular are not declared final.
                final EditText finalEt = et;
                final CheckBox finalCb = cb;
                final Spinner finalSpType = spType;
                final RadioGroup finalRgMode = rgMode;
                final int finalRbA = radioId1;
                final int finalRbB = radioId2;
                final TextView finalTv = tv;
                final View finalProgress = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets fall back to defaults: an empty input, enabled false,
                            // type "none" and mode 0. The click then still proceeds.
                            String input = (finalEt != null) ? finalEt.getText().toString() : "";
                            boolean enabled = finalCb != null && finalCb.isChecked();
                            String type = (finalSpType != null && finalSpType.getSelectedItem() != null)
                                    ? finalSpType.getSelectedItem().toString() : "none";
                            int mode = (finalRgMode != null) ? finalRgMode.getCheckedRadioButtonId() : 0;
                            // Example: with rb_b checked, mode equals finalRbB and the label is
                            // "B". With nothing checked, the group returns -1, which matches
                            // neither id, so the label is "none". A missing group gives 0, which
                            // matches only an id whose lookup also returned 0.
                            String modeName = (mode == finalRbA) ? "A" : (mode == finalRbB) ? "B" : "none";

                            // The checkbox decides which routine reruns on each click: checked
                            // runs renderOrderWebDetail, unchecked runs attachMatchBaseInfo.
                            if (enabled) {
                                renderOrderWebDetail();
                            } else {
                                attachMatchBaseInfo();
                            }

                            if (finalTv != null) {
                                finalTv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + modeName);
                            }
                            if (finalProgress != null) {
                                finalProgress.setVisibility(View.VISIBLE);
                            }
                            // apply queues the write and returns without waiting for it. onResume
                            // reads these three keys back, and a last_action_ts above 0 switches
                            // its message from "idle" to the saved summary.
                            sp.edit().putString("last_type", type).putString("last_mode", modeName)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 模拟异步恢复提示
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms. Math.random is in [0, 1), so
                                        // the int-truncated term is 0 to 399. An interrupt ends
                                        // the sleep early, and the post below still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignore) {
                                    }
                                    // Views may only be changed on the main thread, so the worker
                                    // only schedules the reset. The reset puts
                                    // "AppLayoutExtensionActivity ready" back in the status view
                                    // and hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (finalTv != null) {
                                                finalTv.setText("AppLayoutExtensionActivity ready");
                                            }
                                            if (finalProgress != null) {
                                                finalProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading widgets, running a routine or editing
                            // preferences is logged as a warning and does not propagate out of the
                            // click handler. The worker thread's own code runs outside this catch.
                            android.util.Log.w("AppLayoutExtensionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                final TextView finalTv = tv;
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns attachMatchBaseInfo, the same routine an unchecked
                            // action click uses. It leaves the progress view and the preferences
                            // untouched.
                            attachMatchBaseInfo();
                            if (finalTv != null) {
                                finalTv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("AppLayoutExtensionActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so
            // renderOrderWebDetail runs twice at launch.
            renderOrderWebDetail();
            android.content.SharedPreferences sp = getSharedPreferences("AppLayoutExtensionActivity", MODE_PRIVATE);
            // Without a saved click, the defaults are 0 and empty strings and the text is "idle".
            // Example: after a click that saved type beta and mode B at time t, the text becomes
            // "last=t type=beta mode=B".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                String msg = (lastTs > 0)
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle";
                tv.setText(msg);
            }
        } catch (Exception e) {
            android.util.Log.w("AppLayoutExtensionActivity", "onResume action failed: " + e.getMessage());
        }
    }

    private void renderOrderWebDetail() {
        // Like every routine below, this creates its own pair of objects, calls init on both, then
        // runs a fixed sequence of steps. A rerun from a click or a resume therefore starts from
        // new objects.
        AppGuideData guideData = new AppGuideData();
        XmAppData appData = new XmAppData();
        guideData.init();
        appData.init();
        guideData.refreshCommonLoop();
        guideData.refreshAppDataTwice();
        guideData.refreshGuideData();
        guideData.refreshHomeTwice();
        appData.orderStep();
        appData.splashStep();
        appData.recurseLoop();
        appData.feedbackStep();
    }

    private void attachMatchBaseInfo() {
        // Also run by the retry button and by each unchecked action click, so this sequence can
        // run many times during the activity's life.
        ExtSqlData sqlData = new ExtSqlData();
        XmAppData appData = new XmAppData();
        sqlData.init();
        appData.init();
        sqlData.refreshAbout();
        sqlData.recurseCommon();
        sqlData.videoSync();
        sqlData.appDataSync();
        sqlData.layoutSql();
        appData.notifyStep();
        appData.syncSensorData();
        appData.feedbackStep();
        appData.guideStep();
    }

    private void bindModelCommonConfig() {
        // Six ExtVideoEntity methods run first, then four XmAppData steps. AppLayoutData also
        // creates ExtVideoEntity objects, in its video chains.
        ExtVideoEntity videoEntity = new ExtVideoEntity();
        XmAppData appData = new XmAppData();
        videoEntity.init();
        appData.init();
        videoEntity.refreshLayoutData();
        videoEntity.refreshAboutEntity();
        videoEntity.spinWaitBase();
        videoEntity.spinIdleE();
        videoEntity.refreshChartEntity();
        videoEntity.refreshGuideData();
        appData.contactStep();
        appData.recurseLoop();
        appData.modEntityStep();
        appData.syncBrowserState();
    }

    private void processSqlLayoutDetail() {
        // Runs once, from onCreate only. No click or resume reaches it.
        CoreComponentEntity componentEntity = new CoreComponentEntity();
        XmAppData appData = new XmAppData();
        componentEntity.init();
        appData.init();
        componentEntity.idleComponentTickShort();
        componentEntity.syncProfileChain();
        componentEntity.syncSensorChain();
        componentEntity.syncOrderChain();
        componentEntity.syncSqlTwice();
        componentEntity.syncAboutTwice();
        appData.feedbackStep();
        appData.contactStep();
    }

    private void renderProfileUserStatus() {
        ProDetailEntity detailEntity = new ProDetailEntity();
        XmAppData appData = new XmAppData();
        detailEntity.init();
        appData.init();
        detailEntity.runOrderFeedback();
        detailEntity.loopContact();
        detailEntity.loopFeedback();
        detailEntity.idleFour();
        detailEntity.runSensorFeedback();
        appData.syncCommonData();
        appData.modEntityStep();
        appData.syncBrowserState();
        appData.notifyStep();
    }

    private void processScoreGroupStatus() {
        BaseAdapterData adapterData = new BaseAdapterData();
        XmAppData appData = new XmAppData();
        adapterData.init();
        appData.init();
        adapterData.idleStepD();
        adapterData.pollXmChartAlt();
        adapterData.idleStepA();
        adapterData.pollGenWeb();
        appData.componentStep();
        appData.feedbackStep();
        appData.appResultStep();
        appData.notifyStep();
    }

    private void fetchHomeBaseConfig() {
        ModAppData modAppData = new ModAppData();
        XmAppData appData = new XmAppData();
        modAppData.init();
        appData.init();
        modAppData.runChartInfoChain();
        modAppData.runChartUserChain();
        modAppData.idleStepA();
        modAppData.runSplashTagChain();
        modAppData.runFeedbackChain();
        modAppData.runAboutChain();
        appData.notifyStep();
        appData.syncVipProfile();
    }

    private void createLoginSqlEntity() {
        BaseFeedbackData feedbackData = new BaseFeedbackData();
        XmAppData appData = new XmAppData();
        feedbackData.init();
        appData.init();
        feedbackData.runResultBatch();
        feedbackData.emptyHomeStep();
        feedbackData.emptyStepF();
        feedbackData.emptyFontStep();
        // noopTask is also called by buildMatchHtmlStatus. Here it is the first XmAppData step
        // after init.
        appData.noopTask();
        appData.syncCommonData();
        appData.orderStep();
        appData.appResultStep();
    }

    private void buildMatchHtmlStatus() {
        BaseHelperData helperData = new BaseHelperData();
        XmAppData appData = new XmAppData();
        helperData.init();
        appData.init();
        helperData.runExtensionDispatchC();
        helperData.runWebDispatch();
        helperData.runNotifyRoutine();
        helperData.runFeedbackDispatch();
        appData.modEntityStep();
        appData.noopTask();
        appData.notifyStep();
        appData.splashStep();
    }

    private void fetchSplashPluginStatus() {
        VipAboutEntity aboutEntity = new VipAboutEntity();
        XmAppData appData = new XmAppData();
        aboutEntity.init();
        appData.init();
        aboutEntity.loadWebContent();
        aboutEntity.resetCounters();
        aboutEntity.loadWidgets();
        aboutEntity.reloadCommonCache();
        // clearPending is the same VipAboutEntity method that AppLayoutData.refreshVipDetail
        // calls. Here it comes fifth of six calls on this entity.
        aboutEntity.clearPending();
        aboutEntity.syncOrderState();
        appData.guideStep();
        appData.syncVipProfile();
        appData.splashStep();
        appData.widgetStep();
    }

    private void loadMessageChatInfo() {
        GenWebData webData = new GenWebData();
        XmAppData appData = new XmAppData();
        webData.init();
        appData.init();
        // Runs three GenWebData chain methods that AppLayoutData does not call. AppLayoutData uses
        // runEmptyChainA, runGuideChain and runSearchChainB on this class instead.
        webData.runCommonChain();
        webData.runTokenSyncChain();
        webData.runChartChain();
        appData.feedbackStep();
        appData.widgetStep();
        appData.syncExtension();
        appData.syncBrowserState();
    }

    private void bindBaseFilterInfo() {
        BaseUserData userData = new BaseUserData();
        XmAppData appData = new XmAppData();
        userData.init();
        appData.init();
        // Six BaseUserData chain calls run in a fixed order. AppLayoutData.refreshUserData uses a
        // different one, runChainG.
        userData.runChainF();
        userData.runChainM();
        userData.runChainT();
        userData.runChainZ();
        userData.runChainAC();
        userData.runChainA();
        appData.orderStep();
        appData.syncUtilsData();
        appData.xmlStep();
        // recurseLoop also runs in renderOrderWebDetail and bindModelCommonConfig. Here it is the
        // last step of the last onCreate routine.
        appData.recurseLoop();
    }

}
