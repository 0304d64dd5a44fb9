/*
 * Builds a screen whose layout and widgets are all looked up by resource name at run time, so any
 * of them may be absent and each use is null-checked. On creation it logs the optional "scene"
 * intent extra and runs thirteen private call sequences in a fixed order. It then fills a
 * three-item spinner and wires an action button and a retry button. The action button reads the
 * input, checkbox, spinner and radio group, runs one of two sequences and saves type, mode and a
 * timestamp to private preferences. It also shows a progress view that a background thread hides
 * 200 to 599 ms later through the main looper, and onResume reads the saved values back into the
 * status text.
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

public class XmThemeJsonActivity extends Activity {
    /**
     * Each private helper creates its objects as locals and calls init on both before any other
     * call, then makes the first object's calls before the CoreConfigData calls; nothing survives
     * between runs because every run builds new instances.
     */
    private void fetchCommonEntityStatus() {
        AppTeamData module = new AppTeamData();
        CoreConfigData controller = new CoreConfigData();
        module.init();
        controller.init();
        module.pollPlayerTwice();
        module.noopLoopOne();
        module.idleLoopFive();
        module.callAuthOnce();
        // CoreConfigData's calls always follow the module's calls here, so any change to this
        // order changes the sequence onCreate and the action button trigger.
        controller.pushAppTeam();
        controller.emptyTaskOne();
        controller.pullXmConfig();
    }

    private void fetchTokenHelpList() {
        CoreDeviceData service = new CoreDeviceData();
        CoreConfigData controller = new CoreConfigData();
        service.init();
        controller.init();
        service.syncVipToken();
        service.pushVipMessageEoy();
        service.pushBaseGraph();
        service.pushProOrder();
        service.pullAuxAuth();
        controller.emptyTaskThree();
        controller.pullXmConfig();
        controller.relayCameraVDg();
    }

    private void loadFeedbackPrivacyList() {
        ExtJsonEntity executor = new ExtJsonEntity();
        CoreConfigData controller = new CoreConfigData();
        executor.init();
        controller.init();
        executor.idleFiveLoops();
        executor.cameraFeedbackFive();
        executor.checkAuthThree();
        executor.idleFourAlt();
        controller.loadModXml();
        controller.refreshPluginData();
    }

    private void renderServerFontList() {
        VipListEntity processor = new VipListEntity();
        CoreConfigData controller = new CoreConfigData();
        processor.init();
        controller.init();
        processor.syncVipToken();
        processor.syncAuxResult();
        processor.notifyAuxAuth();
        processor.syncVipPay();
        processor.syncXmPlugin();
        controller.dispatchSortData();
        controller.reportCoreFeedback();
        controller.pullXmConfig();
        controller.emptyTaskOne();
    }

    private void initComponentToolsList() {
        BaseDeviceEntity manager = new BaseDeviceEntity();
        CoreConfigData controller = new CoreConfigData();
        manager.init();
        controller.init();
        manager.loadAppData();
        manager.refreshXmlData();
        manager.emptyCheck();
        manager.emptyPass();
        manager.applyColorData();
        controller.syncCoreInfoData();
        controller.pushTokenData();
        controller.pushModXml();
    }

    private void bindCacheFeedbackData() {
        ExtJsonEntity processor = new ExtJsonEntity();
        CoreConfigData controller = new CoreConfigData();
        processor.init();
        controller.init();
        processor.idleOneLoop();
        processor.loadAppThree();
        processor.idleFiveAlt();
        processor.widgetChainThree();
        processor.idleFourBeta();
        controller.syncCoreInfoData();
        controller.pushModXml();
        controller.pushAppBundle();
    }

    private void prepareListFileDetail() {
        BaseSettingData strategy = new BaseSettingData();
        CoreConfigData controller = new CoreConfigData();
        strategy.init();
        controller.init();
        strategy.spinWait();
        strategy.runResultRefresh();
        strategy.runModXmlRefresh();
        strategy.runVipListRefresh();
        strategy.runFeedbackRefresh();
        controller.refreshPluginData();
        controller.emptyTaskOne();
        controller.reportCoreFeedback();
        controller.relayVipWidget();
    }

    private void startResultTeamList() {
        AuxResultData strategy = new AuxResultData();
        CoreConfigData controller = new CoreConfigData();
        strategy.init();
        controller.init();
        strategy.updatePluginState();
        strategy.idleWait();
        strategy.applyResultState();
        controller.relayAuxLocation();
        controller.refreshVipList();
        controller.dispatchSortData();
    }

    private void syncCameraVideoStatus() {
        XmPluginData provider = new XmPluginData();
        CoreConfigData controller = new CoreConfigData();
        provider.init();
        controller.init();
        provider.syncPluginState();
        provider.loadPluginData();
        provider.refreshPluginCache();
        provider.applyPluginConfig();
        provider.updatePluginStatus();
        controller.syncCameraEntity();
        controller.relayAuxLocation();
        controller.resetVipColorData();
        controller.relayCameraVDg();
    }

    private void updateMessageColorDetail() {
        VipHomeData worker = new VipHomeData();
        CoreConfigData controller = new CoreConfigData();
        worker.init();
        controller.init();
        worker.idleTickI();
        worker.dispatchResult();
        worker.dispatchJsonRoot();
        worker.dispatchWidget();
        worker.dispatchSocketSetup();
        worker.dispatchJson();
        controller.emptyTaskTwo();
        controller.relayCameraVDg();
        controller.pushAppBundle();
        controller.relayAuxLocation();
    }

    private void applyLocationHomeCache() {
        AuxLocationData helper = new AuxLocationData();
        CoreConfigData controller = new CoreConfigData();
        helper.init();
        controller.init();
        helper.runCoreDeviceCycle();
        helper.runGenThemeSync();
        helper.runModXmlCycle();
        controller.syncCoreInfoData();
        controller.queueExtJson();
    }

    private void updateLoginFileCache() {
        CoreFeedbackEntity handler = new CoreFeedbackEntity();
        CoreConfigData controller = new CoreConfigData();
        handler.init();
        controller.init();
        handler.runLocationSync();
        handler.runSocketSync();
        handler.runFontSync();
        controller.dispatchSortData();
        controller.pushAppTeam();
        controller.relayVipWidget();
        controller.emptyTaskTwo();
    }

    private void attachToolsHelpConfig() {
        CoreConfigData controller = new CoreConfigData();
        ExtListData helper = new ExtListData();
        controller.init();
        helper.init();
        controller.refreshCoreInfo();
        controller.syncAuxSocket();
        controller.refreshAuthEntity();
        helper.chainServerTwice();
        helper.checkStatusThree();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when this package has no layout with that name; the screen then
        // has no content, findViewById finds nothing, and the null checks below let the rest of
        // onCreate run anyway.
        int layoutId = getResources().getIdentifier("xm_activity_theme_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmThemeJsonActivity", "Layout not found: xm_activity_theme_json");
        }
        // The scene extra is optional; a missing intent or extra leaves null, which becomes
        // "default" in both the log line and the status text.
        String rawSceneForLog = null;
        if (getIntent() != null) {
            rawSceneForLog = getIntent().getStringExtra("scene");
        }
        Log.d("XmThemeJsonActivity", "XmThemeJsonActivity created, scene=" + (rawSceneForLog != null ? rawSceneForLog : "default"));
        // These thirteen sequences run in this order on every creation, and onResume runs
        // fetchCommonEntityStatus again right after, so on a first launch that sequence runs
        // twice.
        fetchCommonEntityStatus();
        renderServerFontList();
        loadFeedbackPrivacyList();
        initComponentToolsList();
        bindCacheFeedbackData();
        prepareListFileDetail();
        fetchTokenHelpList();
        startResultTeamList();
        syncCameraVideoStatus();
        updateMessageColorDetail();
        applyLocationHomeCache();
        attachToolsHelpConfig();
        updateLoginFileCache();

        // Every id is resolved by name and is 0 when not found; a 0 id skips the lookup or the
        // button wiring below instead of failing.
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

        // Each view reference is null when its id was 0 or the view is not in the inflated layout,
        // so the screen keeps working with any of these widgets missing.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started on click can hand its view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after the activity and is the same file onResume reads;
        // MODE_PRIVATE keeps it to this app.
        final SharedPreferences sp = getSharedPreferences("XmThemeJsonActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            // onResume runs straight after onCreate and overwrites this text with either "idle" or
            // the last saved action.
            tv.setText(rawSceneForLog == null ? "default" : rawSceneForLog);
        }
        if (spType != null) {
            // The spinner always offers these three fixed strings; the click handler later reads
            // the selected one, so renaming an entry changes the type that is saved.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a default: an empty input, enable
                            // false, type "none".
                            final String input = (et != null ? et.getText().toString() : "");
                            final boolean enable = (cb != null && cb.isChecked());
                            final String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            final String mode;
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id and gives mode "none".
                            if (checked == rbAId) { mode = "A"; } else if (checked == rbBId) { mode = "B"; } else { mode = "none"; }

                            // The checkbox chooses the sequence: checked runs
                            // fetchCommonEntityStatus, unchecked runs renderServerFontList.
                            if (enable) { fetchCommonEntityStatus(); } else { renderServerFontList(); }
                            if (tv != null) { tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode); }
                            if (progress != null) { progress.setVisibility(View.VISIBLE); }

                            // apply writes in the background without blocking the click; a
                            // last_action_ts above 0 is what onResume takes as proof that an
                            // action was saved.
                            sp.edit()
                                  .putString("last_type", type)
                                  .putString("last_mode", mode)
                                  .putLong("last_action_ts", System.currentTimeMillis())
                                  .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so times 400 and cast to int
                                        // gives 0 to 399, and the delay is 200 to 599 ms; an
                                        // interrupt only ends the wait early and the reset still
                                        // runs.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler and not run on this worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the "Action: ..." text set on click, so
                                            // that summary stays visible only for the random
                                            // delay.
                                            if (tv != null) { tv.setText("XmThemeJsonActivity ready"); }
                                            if (progress != null) { progress.setVisibility(View.GONE); }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) { Log.w("XmThemeJsonActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            final View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs renderServerFontList, whatever the checkbox state,
                            // and any exception is logged and not rethrown.
                            renderServerFontList();
                            if (tv != null) { tv.setText("Retry"); }
                        } catch (Exception e) { Log.w("XmThemeJsonActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs every time the activity returns to the foreground, including right after
            // onCreate.
            fetchCommonEntityStatus();
            SharedPreferences sp = getSharedPreferences("XmThemeJsonActivity", Context.MODE_PRIVATE);
            // Defaults of 0 and "" mean nothing was saved yet; after a click with type "beta" and
            // mode "A" the text becomes "last=<millis> type=beta mode=A", otherwise "idle".
            final long ts = sp.getLong("last_action_ts", 0L);
            final String type = sp.getString("last_type", "");
            final String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate's references are locals and cannot be
            // reached here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) { Log.w("XmThemeJsonActivity", "onResume action failed: " + e.getMessage()); }
    }
}
