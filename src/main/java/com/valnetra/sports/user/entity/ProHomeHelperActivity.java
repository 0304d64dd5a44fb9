/*
 * Runs an Android screen that loads its layout and widget ids by resource name at run time and
 * shows an optional "scene" intent extra in a status label. On creation it runs fifteen helper
 * routines in fixed order. Each routine builds a fresh entity and a fresh CoreConfigData, calls
 * init on both, then calls a series of their methods. An action button reads the input, checkbox,
 * spinner and radio group, reruns one routine, saves the last type, mode and timestamp to private
 * SharedPreferences, and shows a progress view that a background thread hides again through a
 * main-thread Handler. onResume reads those same preference keys back into the label, so the file
 * name and keys in both places must stay in step.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class ProHomeHelperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case setContentView
        // is skipped and only an error is logged, so every later findViewById finds nothing; the
        // null checks below keep the screen from crashing.
        int layoutId = getResources().getIdentifier("pro_activity_home_helper", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProHomeHelperActivity", "Layout not found: pro_activity_home_helper");
        }
        // scene stays null when there is no intent or no "scene" extra, and both the log line and
        // the status label then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProHomeHelperActivity", "ProHomeHelperActivity created, scene=" + (scene != null ? scene : "default"));
        // These routines run one after another on the main thread before any widget is wired up,
        // so their total running time delays the screen's first frame.
        fetchModelFontEntity();
        buildClientReportDetail();
        prepareFeedbackAboutData();
        buildXmlFeedbackConfig();
        refreshColorNetworkList();
        renderGroupDetailDetail();
        refreshClientMessageCache();
        loadWebHomeData();
        bindModuleHomeInfo();
        bindAppXmlList();
        fetchSortOrderConfig();
        applyBrowserTermsList();
        refreshGraphTeamDetail();
        applyCoreSystemConfig();
        syncScoreChartStatus();

        // actions (id-based, best-effort)
        int btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each lookup yields 0 when the layout has no view with that id. A zero id turns into a
        // null view below, without a findViewById call.
        int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbA and rbB are compared directly with the radio group's checked id. With nothing
        // checked, getCheckedRadioButtonId returns -1, which matches neither, so the mode becomes
        // "none".
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView status = tvStatus != 0 ? (TextView) findViewById(tvStatus) : null;
        final View progress = progressLoading != 0 ? findViewById(progressLoading) : null;
        final EditText input = etInput != 0 ? (EditText) findViewById(etInput) : null;
        final CheckBox enable = cbEnable != 0 ? (CheckBox) findViewById(cbEnable) : null;
        final android.widget.Spinner type = spType != 0 ? (android.widget.Spinner) findViewById(spType) : null;
        final android.widget.RadioGroup mode = rgMode != 0 ? (android.widget.RadioGroup) findViewById(rgMode) : null;
        // The Handler is bound to the main looper so the worker thread started by the action
        // button can hand its view updates back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Same preference file name that onResume reads, so values written by the action button
        // show up there on the next resume.
        final android.content.SharedPreferences prefs = getSharedPreferences("ProHomeHelperActivity", MODE_PRIVATE);

        if (status != null) {
            status.setText(scene == null ? "default" : scene);
        }
        if (type != null) {
            // The spinner always offers the same three fixed entries. The first is selected by
            // default, so typeVal is "alpha" unless the user picks another.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (btnAction != 0) {
            View btn = findViewById(btnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            String text = input != null ? input.getText().toString() : "";
                            // An absent checkbox counts as unchecked, which sends the click down
                            // the buildClientReportDetail branch.
                            boolean flag = enable != null && enable.isChecked();
                            String typeVal = (type != null && type.getSelectedItem() != null) ? type.getSelectedItem().toString() : "none";
                            int sel = mode != null ? mode.getCheckedRadioButtonId() : -1;
                            // Example: if the user has checked the button with id rb_b, sel equals
                            // rbB and modeVal is "B". If rb_b is missing from the layout, rbB is 0
                            // and can never match a real checked id.
                            String modeVal = sel == rbA ? "A" : (sel == rbB ? "B" : "none");
                            // The checkbox picks which routine reruns, and that routine runs
                            // synchronously inside the click handler before the status text
                            // changes.
                            if (flag) {
                                fetchModelFontEntity();
                            } else {
                                buildClientReportDetail();
                            }
                            if (status != null) {
                                status.setText("Action: " + text + " enable=" + flag + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without blocking the click. last_action_ts
                            // holds the current time in milliseconds, which is always above 0, so
                            // onResume switches from "idle" to the "last=" summary afterwards.
                            prefs.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random() is in [0, 1),
                                        // times 400 gives under 400, and the int cast truncates
                                        // that to 0 to 399.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the UI thread, so the reset of
                                    // the status label and the progress view is posted back
                                    // through the main-looper Handler.
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            if (status != null) {
                                                status.setText("ProHomeHelperActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown while reading the widgets, running the routine
                            // or saving is caught here; only its message is logged and the click
                            // does nothing further.
                            Log.w("ProHomeHelperActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetry != 0) {
            View btn = findViewById(btnRetry);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Retry always reruns buildClientReportDetail, whatever the checkbox,
                            // spinner or radio group hold, and does not touch preferences or the
                            // progress view.
                            buildClientReportDetail();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProHomeHelperActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so fetchModelFontEntity runs a second time
            // on first launch. The status text set from scene in onCreate is replaced here by the
            // preference summary.
            fetchModelFontEntity();
            android.content.SharedPreferences prefs = getSharedPreferences("ProHomeHelperActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when the key is absent, means no action has
            // been saved yet, and the label shows "idle".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = tvStatus != 0 ? (TextView) findViewById(tvStatus) : null;
            if (status != null) {
                // Example: after an action with type "beta" and mode "A", this shows
                // "last=<millis> type=beta mode=A".
                status.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("ProHomeHelperActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper below, this routine keeps its two objects only in locals, so they are
     * dropped on return and the activity holds no fields between calls. The entity's calls all run
     * before the CoreConfigData calls, in the order written.
     */
    private void fetchModelFontEntity() {
        BaseDeviceEntity e = new BaseDeviceEntity();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.fetchFontData();
        e.loadHomeRecord();
        e.refreshTokenData();
        e.loadProfileInfo();
        e.applyFontData();
        e.emptyHomeCheck();
        d.syncCoreState();
        d.refreshPluginData();
        d.refreshVipList();
        d.pushModXml();
    }

    /**
     * Reached three ways: from onCreate, from the action button when the checkbox is unchecked or
     * missing, and from the retry button.
     */
    private void buildClientReportDetail() {
        BaseSettingData e = new BaseSettingData();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.runFeedbackRefresh();
        e.runResultRefresh();
        e.runXmConfigRefresh();
        d.resetVipColorData();
        d.pushTokenRefresh();
        d.refreshPlayerData();
        d.loadModXml();
    }

    private void prepareFeedbackAboutData() {
        VipListEntity e = new VipListEntity();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.syncGenFeedback();
        e.syncAuxAuthOnce();
        e.syncProVideo();
        e.syncModXml();
        e.reportProInfo();
        d.pushAppBundle();
        d.pullModResult();
    }

    private void buildXmlFeedbackConfig() {
        VipServerData e = new VipServerData();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.syncGenFeedbackServer();
        e.syncAuxAuthServer();
        e.pollServerState();
        d.pullModResult();
        d.pushAppTeam();
        d.sendAppEntity();
        d.syncProInfoEntity();
    }

    private void refreshColorNetworkList() {
        ModAdapterEntity e = new ModAdapterEntity();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.pulseBaseJsonAlt();
        e.pulseProInfo();
        e.pulseXmWebTwo();
        e.pulseBaseJsonAltTwo();
        e.recurseModXml();
        d.pushBaseDevice();
        d.emptyTaskTwo();
    }

    private void renderGroupDetailDetail() {
        GenThemeEntity e = new GenThemeEntity();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.flushJsonBatch();
        e.syncPluginState();
        e.finishResultSync();
        d.syncVipColor();
        d.relayAuxLocation();
        d.fetchExtJson();
    }

    private void refreshClientMessageCache() {
        ProStatusEntity e = new ProStatusEntity();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.recursiveCameraPass();
        e.runLogTail();
        e.runConfigChain();
        e.runBaseDataStep();
        e.runDeviceChain();
        e.runOrderStep();
        d.syncVipColor();
        d.refreshWidgetData();
        d.pushAuxSocket();
    }

    private void loadWebHomeData() {
        AuxLocationData e = new AuxLocationData();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.runModXmlCycle();
        e.runAuxSortCycle();
        e.runGenThemeSync();
        d.syncVipPayData();
        d.emptyTaskTwo();
        d.pushAppTeam();
    }

    private void bindModuleHomeInfo() {
        VipFontData e = new VipFontData();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.dispatchHome();
        e.dispatchMessage();
        e.dispatchSort();
        e.dispatchFeedback();
        e.dispatchLocation();
        e.dispatchTeam();
        d.refreshAuthEntity();
        d.emptyTaskTwo();
    }

    private void bindAppXmlList() {
        BaseReportEntity e = new BaseReportEntity();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.streamReportUpdates();
        e.renderReportSummary();
        e.formatReportCells();
        e.clearReportDraft();
        e.archiveReportPages();
        d.queueExtJson();
        d.syncCoreState();
    }

    private void fetchSortOrderConfig() {
        AppTeamData e = new AppTeamData();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.callPlayerOnce();
        e.pollModXmlTwice();
        e.pollJsonTwice();
        e.noopLoopFive();
        e.callAppOnce();
        e.callResultStoreOnce();
        d.refreshVipList();
        d.pullModResult();
        d.fetchExtJson();
        d.resetVipColorData();
    }

    private void applyBrowserTermsList() {
        BaseSystemData e = new BaseSystemData();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.spinWaitLong();
        e.runOrderRefresh();
        e.runSocketRefresh();
        e.runCameraRefresh();
        d.pullXmConfig();
        d.syncCoreInfoData();
        d.relayVipWidget();
        d.refreshPluginData();
    }

    private void refreshGraphTeamDetail() {
        ExtListData e = new ExtListData();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.chainProfileOnce();
        e.chainJsonOnce();
        e.checkWebTwice();
        d.loadModXml();
        d.pullModResult();
    }

    private void applyCoreSystemConfig() {
        VipAppData e = new VipAppData();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.loadSettingsAlt();
        e.loadResultsAlt();
        e.loadPlugins();
        e.loadWidgets();
        e.loadReports();
        d.emptyTaskOne();
        d.resetVipColorData();
    }

    /**
     * VipListEntity is also used by prepareFeedbackAboutData, but each routine makes its own
     * instance, so the two runs share no instance state.
     */
    private void syncScoreChartStatus() {
        VipListEntity e = new VipListEntity();
        CoreConfigData d = new CoreConfigData();
        e.init();
        d.init();
        e.syncAuxAuth();
        e.refreshVipHome();
        e.syncXmPlugin();
        e.syncBaseReport();
        e.syncCoreDeviceOnce();
        e.syncAuxLocation();
        d.dispatchSortData();
        d.syncCoreState();
        d.pushAppBundle();
    }
}
