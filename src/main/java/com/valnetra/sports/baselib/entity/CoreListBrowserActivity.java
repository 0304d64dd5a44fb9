/*
 * An Android list-browser screen that finds its layout and widgets by resource name at runtime, so
 * a missing resource leaves a null view and each later use checks for it. onCreate first runs a
 * fixed chain of private helpers; each one builds new helper objects, calls init on them and then
 * a fixed series of their methods, and keeps nothing. The action button reads the input widgets,
 * shows a summary and the progress view, and saves the last type, mode and timestamp. A background
 * thread then resets the status after a short random wait. onResume reads those saved values back
 * into the status text, and the retry button reruns one helper.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * 列表浏览页：
 * - 按资源名查找布局与控件，缺失时忽略
 * - 按钮点击后展示模拟加载，并记录最近一次操作
 * - 包含轻量异步操作与状态更新
 */
public class CoreListBrowserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource of that name exists, so 0 is the not-found case
        // here. The screen then has no content view, and the error is only logged.
        int layoutId = getResources().getIdentifier("core_activity_list_browser", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreListBrowserActivity", "Layout not found: core_activity_list_browser");
            // 资源缺失时保持空白，避免崩溃
        }

        // The "scene" extra is optional. A missing intent or extra becomes "default" in both the
        // log line and the status text below.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreListBrowserActivity", "CoreListBrowserActivity created, scene=" + (scene != null ? scene : "default"));

        // 初始化阶段依次调用各数据链路
        attachCameraLogCache();
        // The startup helpers run one after another on the main thread, before any listener is
        // attached. Each creates its own objects, so none of them shares fields of this activity
        // with another.
        initResultHtmlInfo();
        processHomeAdapterStatus();

        renderHtmlComponentDetail();

        syncFileGroupCache();
        applySortCacheConfig();

        syncPluginAppStatus();

        bindPrivacySocketDetail();

        buildXmlGroupConfig();

        startVideoUtilsData();

        renderFilterStyleStatus();

        renderApiOrderConfig();

        processGuideLoginStatus();

        initDetailExtensionData();

        // 尝试找到常用控件，若不存在则忽略
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each lookup gives 0 for an unknown name. The rb_a and rb_b IDs are never turned into
        // views; they are only compared with the group's checked ID in the click handler.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A nonzero ID can still be absent from the current layout, so findViewById may return
        // null. Every use of these locals checks for null. Each cast expects the widget type its
        // name implies.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final android.widget.EditText et = (etInputId != 0) ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = (cbEnableId != 0) ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner sp = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = (rgModeId != 0) ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        // The handler is bound to the main looper so the worker thread started on click can hand
        // UI changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after the class. onResume opens the same file and reads
        // the three keys written on click.
        final SharedPreferences prefs = getSharedPreferences("CoreListBrowserActivity", MODE_PRIVATE);
        if (sp != null) {
            // The spinner offers three fixed entries. The selected entry's string is what a click
            // records as the type and saves under last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input has a fallback when its view is missing: empty text,
                            // disabled, type "none" and checked ID 0.
                            String inputText = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String t = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // With no radio button checked, the group reports -1, which matches
                            // neither ID, so mode stays "none". If rg is missing and rb_a was not
                            // found, rsel is 0 and rbAId is 0, so mode becomes "A".
                            int rsel = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (rsel == rbAId) mode = "A";
                            else if (rsel == rbBId) mode = "B";
                            // The checkbox picks which helper chain runs on this click:
                            // attachCameraLogCache when checked, initResultHtmlInfo when not.
                            if (enabled) {
                                attachCameraLogCache();
                            } else {
                                initResultHtmlInfo();
                            }
                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + t + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() queues the write without blocking the click. The timestamp
                            // is in epoch milliseconds, and onResume treats any value above 0 as
                            // proof that an action happened.
                            prefs.edit().putString("last_type", t).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Every click starts its own thread. With overlapping clicks,
                            // whichever thread finishes first resets the status and hides the
                            // progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the product with 400
                                        // truncates to 0..399. Adding 200 gives a wait of 200 to
                                        // 599 ms; for example, 0.5 gives 400 ms. An interrupt is
                                        // swallowed, so the reset is still posted.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler rather than done here. It
                                    // overwrites the "Action:" summary.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("CoreListBrowserActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click body ends the handler with only a warning
                            // that carries the exception message.
                            Log.w("CoreListBrowserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only initResultHtmlInfo and sets the text. It leaves
                            // the progress view and saved preferences as they are.
                            initResultHtmlInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreListBrowserActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate on first start. So the scene text set there
            // is soon replaced by "idle" (no saved timestamp, default 0) or by "last=<ms> type=<t>
            // mode=<m>".
            attachCameraLogCache();
            SharedPreferences prefs = getSharedPreferences("CoreListBrowserActivity", MODE_PRIVATE);
            long last = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local. A
            // missing view just skips the update.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("CoreListBrowserActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * In every helper below, each object is constructed and its init called before any of its
     * other methods. This helper runs at startup, on clicks with the box checked, and on every
     * resume.
     */
    private void attachCameraLogCache() {
        ExtSearchData scd = new ExtSearchData();
        AppAboutData acd = new AppAboutData();
        scd.init();
        acd.init();
        scd.normalizeSearchTerms();
        scd.suggestSearchTerms();
        scd.countSearchMatches();
        scd.trimSearchCache();
        scd.submitSearchQuery();
        scd.tokenizeSearchText();
        acd.runBatchA();
        acd.scheduleAudioSync();
    }

    /**
     * This helper runs at startup, on clicks with the box unchecked, and on each retry, which
     * makes it the most often repeated chain after attachCameraLogCache.
     */
    private void initResultHtmlInfo() {
        ProComponentEntity pce = new ProComponentEntity();
        AppAboutData acd = new AppAboutData();
        pce.init();
        acd.init();
        pce.networkTrackStep();
        pce.commonDataStep();
        pce.extPayStep();
        acd.runBatchA();
        acd.pauseFiveTimes();
        acd.scheduleSettingSync();
        acd.schedulePaySync();
    }

    /**
     * Like the rest from here down, this helper is called only once, from onCreate. Its objects
     * are dropped when it returns.
     */
    private void processHomeAdapterStatus() {
        ModCommonData mcd = new ModCommonData();
        AppAboutData acd = new AppAboutData();
        mcd.init();
        acd.init();
        mcd.runEmptyB();
        mcd.runContactChainA();
        mcd.runAboutChainB();
        mcd.runEmptyC();
        mcd.runPayChainB();
        acd.runHelperStep();
        acd.scheduleContactSyncC();
        acd.runNetworkSync();
    }

    private void renderHtmlComponentDetail() {
        ExtSearchData scd = new ExtSearchData();
        AppAboutData acd = new AppAboutData();
        scd.init();
        acd.init();
        scd.broadcastSearchUpdate();
        scd.clearSearchHistory();
        scd.submitSearchQuery();
        scd.refreshSearchIndex();
        scd.tokenizeSearchText();
        acd.scheduleContactSyncC();
        acd.scheduleMainSync();
        acd.runNetworkSync();
        acd.runHelperSync();
    }

    /**
     * This helper runs fifth in the startup chain, between renderHtmlComponentDetail and
     * applySortCacheConfig.
     */
    private void syncFileGroupCache() {
        GenFileData gfd = new GenFileData();
        AppAboutData acd = new AppAboutData();
        gfd.init();
        acd.init();
        gfd.refreshCommonChain();
        gfd.refreshMediaEntityChain();
        gfd.idleSpin();
        gfd.refreshSortChain();
        gfd.idleLoop();
        acd.runMediaStep();
        acd.scheduleSettingSync();
    }

    private void applySortCacheConfig() {
        ModCommonData mcd = new ModCommonData();
        AppAboutData acd = new AppAboutData();
        mcd.init();
        acd.init();
        mcd.runConfigChainA();
        mcd.runEmptyA();
        mcd.runAboutChainA();
        mcd.runHelperChainA();
        mcd.runTermsChainB();
        mcd.runContactChainB();
        acd.runContactStep();
        acd.schedulePaySync();
    }

    private void syncPluginAppStatus() {
        ModCommonData mcd = new ModCommonData();
        AppAboutData acd = new AppAboutData();
        mcd.init();
        acd.init();
        mcd.runSettingChainA();
        mcd.runSensorChainC();
        mcd.runGraphChainA();
        mcd.runStatusChainA();
        mcd.runPayChainC();
        acd.pauseTwiceB();
        acd.scheduleSettingSync();
        acd.runCommonStep();
    }

    /**
     * It uses the same pair of classes as renderFilterStyleStatus further down, but new instances
     * and a different series of calls.
     */
    private void bindPrivacySocketDetail() {
        ExtDeviceEntity dce = new ExtDeviceEntity();
        AppAboutData acd = new AppAboutData();
        dce.init();
        acd.init();
        dce.runSettingsSync();
        dce.runDeviceCheck();
        dce.runStatusNotify();
        acd.runHelperSync();
        acd.runCommonStep();
        acd.runBatchA();
    }

    private void buildXmlGroupConfig() {
        ProHomeEntity phe = new ProHomeEntity();
        AppAboutData acd = new AppAboutData();
        phe.init();
        acd.init();
        phe.aboutSyncFlow();
        phe.idleCycleThree();
        phe.manageManagerFlow();
        phe.pollPayExtension();
        acd.scheduleSensorSync();
        acd.scheduleAudioSync();
    }

    /**
     * The object is named vue but is an AuxScoreEntity; it is created, initialised and used only
     * inside this method.
     */
    private void startVideoUtilsData() {
        AuxScoreEntity vue = new AuxScoreEntity();
        AppAboutData acd = new AppAboutData();
        vue.init();
        acd.init();
        vue.spinWaitThreeB();
        vue.runHomeScore();
        vue.spinWaitOneB();
        acd.runCoreStep();
        acd.pauseFourTimesB();
        acd.scheduleExtensionSync();
        acd.runNetworkSync();
    }

    private void renderFilterStyleStatus() {
        ExtDeviceEntity dce = new ExtDeviceEntity();
        AppAboutData acd = new AppAboutData();
        dce.init();
        acd.init();
        dce.runMediaPlaybackCycle();
        dce.runFontLoad();
        dce.runSettingsSync();
        dce.runAppStatusCheck();
        dce.runContactLookup();
        acd.scheduleAudioSync();
        acd.scheduleExtensionSync();
    }

    /**
     * Its AppAboutData steps run only after all three AppMediaEntity calls have returned.
     */
    private void renderApiOrderConfig() {
        AppMediaEntity ape = new AppMediaEntity();
        AppAboutData acd = new AppAboutData();
        ape.init();
        acd.init();
        ape.initVipFont();
        ape.reloadModCommon();
        ape.loadExtensionData();
        acd.scheduleCommonSyncC();
        acd.scheduleAudioSync();
        acd.pauseFourTimes();
    }

    /**
     * This is the only helper that calls runCacheReset, and it comes after the sensor step in that
     * series.
     */
    private void processGuideLoginStatus() {
        ProComponentEntity pce = new ProComponentEntity();
        AppAboutData acd = new AppAboutData();
        pce.init();
        acd.init();
        pce.networkPayStep();
        pce.audioLinkStep();
        pce.networkTrackStep();
        pce.runUploadStep();
        pce.videoSyncStep();
        acd.runSensorStep();
        acd.runCacheReset();
        acd.runCommonStep();
    }

    /**
     * Last in the startup chain. Everything here runs on the main thread before onCreate looks up
     * the widgets, so any wait inside these calls delays the first display of the screen.
     */
    private void initDetailExtensionData() {
        AuxExtensionData aed = new AuxExtensionData();
        AppAboutData acd = new AppAboutData();
        aed.init();
        acd.init();
        aed.spinWaitThree();
        aed.runPayRound();
        aed.runExtPayRound();
        aed.runHomeExtRound();
        aed.spinWaitTwo();
        acd.runCoreStep();
        acd.scheduleContactSyncB();
        acd.pauseFourTimes();
        acd.pauseOnce();
    }
}
