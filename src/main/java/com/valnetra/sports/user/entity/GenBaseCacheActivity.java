/*
 * Shows a screen whose layout and views are found by resource name at runtime, so any missing
 * resource leaves its view null and each use of it is guarded. onCreate runs fourteen private
 * routines in a fixed order. Each routine builds one helper object and a CoreConfigData, calls
 * init on both, then calls a fixed list of their methods and keeps no result. onCreate then wires
 * an action button: it reads the input widgets, runs one routine, shows a summary, saves the
 * chosen type and mode with a timestamp to private preferences, and resets the status after a
 * short background delay. onResume reads those preferences back into the status text.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class GenBaseCacheActivity extends Activity {
    /**
     * Both objects are locals built fresh on every call, so nothing carries over between calls and
     * the activity holds no field state; the same pattern holds for each routine below.
     */
    private void bindCacheJsonConfig() {
        CoreFeedbackEntity feedback = new CoreFeedbackEntity();
        CoreConfigData config = new CoreConfigData();
        feedback.init();
        config.init();
        feedback.runAppSync();
        feedback.runLocationSync();
        feedback.runAppCycle();
        feedback.runLocationCamera();
        feedback.runEmptyPassA();
        config.fetchExtJson();
        config.loadCoreDefaults();
        config.emptyTaskOne();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button, so it can run many times while the screen is open.
     */
    private void prepareGridLoginStatus() {
        BaseReportEntity report = new BaseReportEntity();
        CoreConfigData config = new CoreConfigData();
        report.init();
        config.init();
        report.streamReportUpdates();
        report.locateReportEntry();
        report.printReportHeader();
        report.summarizeReportTotals();
        report.archiveReportPages();
        report.measureReportWidth();
        config.syncVipColor();
        config.pushTokenRefresh();
        config.syncAuxResult();

    }

    private void syncSplashPluginEntity() {
        BaseReportEntity report = new BaseReportEntity();
        CoreConfigData config = new CoreConfigData();
        report.init();
        config.init();
        report.summarizeReportTotals();
        report.publishReportSection();
        report.locateReportEntry();
        config.pullXmConfig();
        config.pushTokenData();
        config.refreshAuthEntity();
        config.loadConfigDefaults();
    }

    private void refreshProfileChatData() {
        CoreConfigData config = new CoreConfigData();
        ExtListData list = new ExtListData();
        config.init();
        list.init();
        config.refreshCoreInfo();
        config.loadModXml();
        config.reportCoreFeedback();
        list.appChainOnce();
        list.playerChainTwice();
        list.loopModXmlTwice();
        list.cameraChainOnce();
    }

    private void syncViewXmlCache() {
        GenThemeEntity theme = new GenThemeEntity();
        CoreConfigData config = new CoreConfigData();
        theme.init();
        config.init();
        theme.commitDeviceConfig();
        theme.flushJsonBatch();
        theme.collectResultBatch();
        theme.pauseBriefly();
        config.refreshCoreInfo();
        config.emptyTaskOne();
        config.reportCoreFeedback();
        config.pushTokenData();
    }

    private void updateAdapterSettingConfig() {
        CoreCameraEntity camera = new CoreCameraEntity();
        CoreConfigData config = new CoreConfigData();
        camera.init();
        config.init();
        camera.refreshModResult();
        camera.collectVipPayments();
        camera.updateVipWidget();
        camera.submitBaseReport();
        config.refreshAuthEntity();
        config.fetchExtJson();
        config.syncAuxResult();
    }

    private void applyClientTokenEntity() {
        BaseSystemData system = new BaseSystemData();
        CoreConfigData config = new CoreConfigData();
        system.init();
        config.init();
        system.runPayRefresh();
        system.retryResultLoop();
        system.runSocketSync();
        system.runCameraRefresh();
        system.spinWaitShort();
        config.refreshVipList();
        config.loadCoreDefaults();
    }

    private void syncSortSqlConfig() {
        ProStatusEntity status = new ProStatusEntity();
        CoreConfigData config = new CoreConfigData();
        status.init();
        config.init();
        status.runHomeChain();
        status.runConfigChain();
        status.runGraphStep();
        config.relayAuxLocation();
        config.relayCameraData();

    }

    /**
     * Runs from onCreate, from every onResume and from the action button when the checkbox is
     * checked. On launch it therefore runs at least twice, because onResume follows onCreate.
     */
    private void attachHelpScoreList() {
        VipColorData vipColor = new VipColorData();
        CoreConfigData config = new CoreConfigData();
        vipColor.init();
        config.init();
        vipColor.loadProInfo();
        vipColor.loadSocketsC();
        vipColor.loadVipDefaults();
        vipColor.resetSocketsB();
        vipColor.loadJsonB();
        vipColor.resetLists();
        config.emptyTaskTwo();
        config.loadCoreDefaults();
    }

    private void attachApiGridStatus() {
        AuxResultData auxResult = new AuxResultData();
        CoreConfigData config = new CoreConfigData();
        auxResult.init();
        config.init();
        auxResult.updatePluginState();
        auxResult.reloadBaseSystem();
        auxResult.refreshVipToken();
        auxResult.refreshVipList();
        auxResult.pauseBriefly();
        auxResult.syncGenModel();
        config.emptyTaskOne();
        config.pushAuxSocket();
    }

    private void renderNotifyDataInfo() {
        GenWidgetData widget = new GenWidgetData();
        CoreConfigData config = new CoreConfigData();
        widget.init();
        config.init();
        widget.pulseModAdapter();
        widget.pulseAuxResultTwo();
        widget.pulseVipApp();
        config.relayAuxLocation();
        config.refreshPlayerData();
        config.refreshCoreInfo();

    }

    private void processWidgetAuthData() {
        AuxSortData auxSort = new AuxSortData();
        CoreConfigData config = new CoreConfigData();
        auxSort.init();
        config.init();
        auxSort.syncGraphSort2();
        auxSort.syncLocationInfo();
        auxSort.pauseFive();
        auxSort.syncTokenSort();
        auxSort.syncDeviceSort();
        config.pushAppBundle();
        config.resetVipColorData();
    }

    private void renderEditSearchCache() {
        ProVideoData video = new ProVideoData();
        CoreConfigData config = new CoreConfigData();
        video.init();
        config.init();
        video.resetSockets();
        video.refreshLocations();
        video.refreshSockets();
        video.refreshCameras();
        config.syncCoreInfoData();
        config.refreshPluginData();
        config.emptyTaskTwo();
    }

    private void attachModuleMainDetail() {
        BaseGraphEntity graph = new BaseGraphEntity();
        CoreConfigData config = new CoreConfigData();
        graph.init();
        config.init();
        graph.drawGraphFrame();
        graph.traverseGraphNodes();
        graph.updateGraphState();
        config.refreshWidgetData();
        config.syncAuxResult();
        config.syncVipColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case only an error is
        // logged and no content view is set, so the view lookups below find nothing and the null
        // checks keep the code from failing.
        int layoutRes = getResources().getIdentifier("gen_activity_base_cache", "layout", getPackageName());
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            android.util.Log.e("GenBaseCacheActivity", "Layout not found: gen_activity_base_cache");
        }
        // getIntent is checked before reading the extra; a missing scene is logged and shown as
        // "default".
        String scene = (getIntent() != null ? getIntent().getStringExtra("scene") : null);
        android.util.Log.d("GenBaseCacheActivity", "GenBaseCacheActivity created, scene=" + (scene != null ? scene : "default"));
        // The fourteen routines run one after another on the main thread before any listener is
        // wired, so their cost is paid before the screen becomes interactive.
        attachHelpScoreList();
        prepareGridLoginStatus();
        syncViewXmlCache();
        attachApiGridStatus();
        applyClientTokenEntity();
        refreshProfileChatData();
        updateAdapterSettingConfig();
        syncSplashPluginEntity();
        syncSortSqlConfig();
        renderNotifyDataInfo();
        processWidgetAuthData();
        renderEditSearchCache();
        bindCacheJsonConfig();
        attachModuleMainDetail();
        // Each id is resolved by name and is 0 when absent; rbA and rbBId are only compared with
        // the checked radio id to pick the mode.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tv = (tvId != 0 ? (TextView) findViewById(tvId) : null);
        View progress = (progressId != 0 ? findViewById(progressId) : null);
        final EditText et = (etId != 0 ? (EditText) findViewById(etId) : null);
        final CheckBox cb = (cbId != 0 ? (CheckBox) findViewById(cbId) : null);
        final android.widget.Spinner spType = (spId != 0 ? (android.widget.Spinner) findViewById(spId) : null);
        final android.widget.RadioGroup rg = (rgId != 0 ? (android.widget.RadioGroup) findViewById(rgId) : null);
        // Final copies let the anonymous listeners and the delayed Runnable capture these views.
        final TextView tvRef = tv;
        final View progressRef = progress;

        // Bound to the main looper so the background thread below can hand view updates back to
        // the UI thread.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts must match what
        // onResume reads.
        final SharedPreferences sp = getSharedPreferences("GenBaseCacheActivity", MODE_PRIVATE);

        // This text is replaced once onResume runs, which the lifecycle always does after onCreate
        // when the screen is shown.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (spType != null) {
            // Three fixed options; the selected one becomes the saved "type".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a default: the input becomes "",
                            // enable becomes false, type becomes "none" and mode stays "none".
                            String inp = (et != null ? et.getText().toString() : "");
                            boolean checked = (cb != null && cb.isChecked());
                            String type = (spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none");
                            String mode = "none";
                            int selected = (rg != null ? rg.getCheckedRadioButtonId() : 0);
                            // getCheckedRadioButtonId gives -1 when nothing is checked, so mode
                            // stays "none". For example, checking rb_b yields "B".
                            if (selected == rbA) mode = "A"; else if (selected == rbBId) mode = "B";

                            if (checked) attachHelpScoreList(); else prepareGridLoginStatus();

                            // Example: input "hi", checked, "beta" selected and rb_a checked gives
                            // "Action: hi enable=true type=beta mode=A".
                            if (tvRef != null) tvRef.setText("Action: " + inp + " enable=" + checked + " type=" + type + " mode=" + mode);
                            if (progressRef != null) progressRef.setVisibility(android.view.View.VISIBLE);
                            // apply writes in the background. The timestamp being above 0 is what
                            // makes onResume show the saved values instead of "idle".
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try {
                                        // Math.random is in [0,1), so the cast gives 0 to 399 and
                                        // the delay is 200 to 599 ms; for example, 0.5 gives 400
                                        // ms. An interrupt is ignored and the reset is still
                                        // posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {}
                                    // The views may only be changed on the main thread, so the
                                    // reset of the text and the spinner visibility is posted
                                    // there.
                                    uiHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tvRef != null) tvRef.setText("GenBaseCacheActivity ready");
                                            if (progressRef != null) progressRef.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception is only logged. The steps after the failing one are
                            // skipped, so the status text, the progress view or the saved
                            // preferences may not update.
                            android.util.Log.w("GenBaseCacheActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            prepareGridLoginStatus();
                            // Overwrites the status text even if an action's delayed reset is
                            // still pending, which will later set it to "GenBaseCacheActivity
                            // ready".
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("GenBaseCacheActivity", "Retry failed: " + ex.getMessage());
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
            attachHelpScoreList();
            SharedPreferences sp = getSharedPreferences("GenBaseCacheActivity", MODE_PRIVATE);
            // A default of 0 means no action was ever saved, and the status then shows "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0 ? (TextView) findViewById(tvId) : null);
            // Example: after a click saved type "gamma" and mode "B", this shows "last=<millis>
            // type=gamma mode=B".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception ex) {
            // Failures here are logged and the resume continues without updating the status.
            android.util.Log.w("GenBaseCacheActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
