/*
 * Sets up a screen whose layout and views are all looked up by resource name, with each missing
 * one skipped through null checks. onCreate runs thirteen private helper routines in a fixed
 * order; each builds its own fresh helper objects, so no state passes between them. The action
 * button reads the text, checkbox, spinner and radio group, runs one of two helpers, saves type,
 * mode and a timestamp to SharedPreferences, and shows progress that a background thread clears
 * after a short delay. onResume reads those preferences back to show the last action.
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

/**
 * Filter theme activity.
 *
 * Resource names used (resource lookup by name):
 * - layout/aux_activity_filter_theme
 * - id/btn_action
 * - id/tv_status
 * - id/progress_loading
 * - id/et_input
 * - id/cb_enable
 * - id/btn_retry
 * - id/sp_type
 * - id/rg_mode
 * - id/rb_a
 * - id/rb_b
 *
 * Intent extras:
 * - scene: String
 */
public class AuxFilterThemeActivity extends Activity {

    /**
     * Creates a new XmResultData and XmAppData, calls init on both before any other step, then
     * runs five steps on the first and two on the second in this order. Called from onCreate, from
     * every onResume, and from the action button when the checkbox is ticked.
     */
    private void applyMatchLocationCache() {
        XmResultData resultData = new XmResultData();
        XmAppData appData = new XmAppData();
        resultData.init();
        appData.init();
        resultData.spinFiveTimesC();
        resultData.spinFiveTimesB();
        resultData.runCoreBrowserSequence();
        resultData.runAppResultKfSequence();
        resultData.runModTokenFuiSequence();
        appData.splashStep();
        appData.modEntityStep();
    }

    /**
     * Same pattern with an AuxConfigEntity: init both objects first, then four config steps
     * followed by four app-data steps. It is the last helper onCreate runs.
     */
    private void bindAppDeviceStatus() {
        AuxConfigEntity configEntity = new AuxConfigEntity();
        XmAppData appData = new XmAppData();
        configEntity.init();
        appData.init();
        configEntity.layoutGuideTwice();
        configEntity.modelReload();
        configEntity.orderHelperChain();
        configEntity.flushAppDataTwice();
        appData.xmlStep();
        appData.prepareStep();
        appData.syncVipProfile();
        appData.componentStep();
    }

    /**
     * Inits a BaseAdapterData and an XmAppData, then runs six adapter steps before four app-data
     * steps; nothing is kept once it returns.
     */
    private void bindThemeWebDetail() {
        BaseAdapterData adapterData = new BaseAdapterData();
        XmAppData appData = new XmAppData();
        adapterData.init();
        appData.init();
        adapterData.pollCoreWidgetAlt();
        adapterData.pollCoreWidgetAdapter();
        adapterData.idleStepB();
        adapterData.pollCoreBrowser();
        adapterData.pollVipProfile();
        adapterData.pollAppLayoutAdapter();
        appData.notifyStep();
        appData.noopTask();
        appData.syncSensorData();
        appData.feedbackStep();
    }

    /**
     * Four adapter steps, then four app-data steps, each on objects made and initialised here.
     */
    private void buildDataInfoDetail() {
        BaseAdapterData adapterData = new BaseAdapterData();
        XmAppData appData = new XmAppData();
        adapterData.init();
        appData.init();
        adapterData.idleStepG();
        adapterData.idleStepI();
        adapterData.pollAdapterState();
        adapterData.pollAuxTeam();
        appData.feedbackStep();
        appData.syncBrowserState();
        appData.componentStep();
        appData.syncUtilsData();
    }

    /**
     * Runs four AuxExtensionEntity steps, then four XmAppData steps, after initialising both.
     */
    private void buildSettingContactEntity() {
        AuxExtensionEntity extensionEntity = new AuxExtensionEntity();
        XmAppData appData = new XmAppData();
        extensionEntity.init();
        appData.init();
        extensionEntity.runStepY();
        extensionEntity.runStepV();
        extensionEntity.runChainA();
        extensionEntity.runStepQ();
        appData.modEntityStep();
        appData.processBaseUser();
        appData.appResultStep();
        appData.syncVipProfile();
    }

    /**
     * Runs six BaseAboutEntity polls, then three XmAppData steps.
     */
    private void createResultHtmlList() {
        BaseAboutEntity aboutEntity = new BaseAboutEntity();
        XmAppData appData = new XmAppData();
        aboutEntity.init();
        appData.init();
        aboutEntity.pollBaseUtils();
        aboutEntity.pollXmSplash();
        aboutEntity.pollAuxConfig();
        aboutEntity.pollCoreDbAlt();
        aboutEntity.pollExtAuth();
        aboutEntity.pollContactAndApp();
        appData.feedbackStep();
        appData.notifyStep();
        appData.syncCommonData();
    }

    /**
     * Runs five CoreCommonData steps, then two XmAppData steps.
     */
    private void fetchScoreFeedbackCache() {
        CoreCommonData commonData = new CoreCommonData();
        XmAppData appData = new XmAppData();
        commonData.init();
        appData.init();
        commonData.syncChartOnce();
        commonData.idleChartWait();
        commonData.syncUserData();
        commonData.syncExtensionChain();
        commonData.syncHelperTwice();
        appData.refreshStep();
        appData.widgetStep();
    }

    /**
     * Runs six ExtAppEntity steps, then two XmAppData steps.
     */
    private void loadScoreToolsList() {
        ExtAppEntity appEntity = new ExtAppEntity();
        XmAppData appData = new XmAppData();
        appEntity.init();
        appData.init();
        appEntity.pollChartStatus();
        appEntity.pollVipProfile();
        appEntity.pollHomeProfile();
        appEntity.pollHomeStatus();
        appEntity.pollSplashStatus();
        appEntity.spinIdleD();
        appData.prepareStep();
        appData.syncBrowserState();
    }

    /**
     * Runs three VipProfileEntity bursts, then four XmAppData steps.
     */
    private void processModelHelperCache() {
        VipProfileEntity profileEntity = new VipProfileEntity();
        XmAppData appData = new XmAppData();
        profileEntity.init();
        appData.init();
        profileEntity.runModuleBurst();
        profileEntity.runAdapterBurst();
        profileEntity.runLoginBurst();
        appData.syncExtension();
        appData.modEntityStep();
        appData.componentStep();
        appData.contactStep();
    }

    /**
     * Runs three ExtSearchEntity steps, then two XmAppData steps.
     */
    private void processPayPluginInfo() {
        ExtSearchEntity searchEntity = new ExtSearchEntity();
        XmAppData appData = new XmAppData();
        searchEntity.init();
        appData.init();
        searchEntity.syncXmlData();
        searchEntity.pauseStep();
        searchEntity.layoutSync();
        appData.notifyStep();
        appData.guideStep();
    }

    /**
     * Runs six CoreCommonData steps, then three XmAppData steps.
     */
    private void refreshDataLoginEntity() {
        CoreCommonData commonData = new CoreCommonData();
        XmAppData appData = new XmAppData();
        commonData.init();
        appData.init();
        commonData.syncTokenTwice();
        commonData.syncNotifyChain();
        commonData.syncClientRecursive();
        commonData.syncWidgetOnce();
        commonData.syncTokenOnce();
        commonData.syncWebTwice();
        appData.syncBrowserState();
        appData.contactStep();
        appData.refreshStep();
    }

    /**
     * Runs five ExtSearchEntity steps, then three XmAppData steps. Called from onCreate, by the
     * retry button, and by the action button when the checkbox is clear.
     */
    private void refreshServerApiConfig() {
        ExtSearchEntity searchEntity = new ExtSearchEntity();
        XmAppData appData = new XmAppData();
        searchEntity.init();
        appData.init();
        searchEntity.configureClient();
        searchEntity.sendFeedbackAck();
        searchEntity.feedbackSync();
        searchEntity.loadResults();
        searchEntity.sendFeedback();
        appData.modEntityStep();
        appData.guideStep();
        appData.noopTask();
    }

    /**
     * Runs four CoreComponentEntity steps, then two XmAppData steps.
     */
    private void renderSettingClientConfig() {
        CoreComponentEntity componentEntity = new CoreComponentEntity();
        XmAppData appData = new XmAppData();
        componentEntity.init();
        appData.init();
        componentEntity.syncSqlTwice();
        componentEntity.syncAboutChainTwo();
        componentEntity.syncOrderChain();
        componentEntity.syncTokenChain();
        appData.notifyStep();
        appData.syncSensorData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, which is why each id here and
        // below is checked against 0 before use.
        int layoutId = getResources().getIdentifier("aux_activity_filter_theme", "layout", getPackageName());
        // When the layout is not found, no content view is set, so the view lookups below return
        // null and every later null check skips that view.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxFilterThemeActivity", "Layout not found: aux_activity_filter_theme");
        }
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        // A missing intent or a missing extra both leave scene null, which is shown as "default"
        // here and in the status text.
        Log.d("AuxFilterThemeActivity", "AuxFilterThemeActivity created, scene=" + (scene != null ? scene : "default"));
        // The thirteen helpers run one after another on the main thread before any view is wired,
        // so their total time delays the first drawing of the screen.
        applyMatchLocationCache();
        refreshServerApiConfig();
        processPayPluginInfo();
        createResultHtmlList();
        fetchScoreFeedbackCache();
        buildDataInfoDetail();
        processModelHelperCache();
        bindThemeWebDetail();
        loadScoreToolsList();
        refreshDataLoginEntity();
        renderSettingClientConfig();
        buildSettingContactEntity();
        bindAppDeviceStatus();
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        android.view.View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread started on click can hand its view
        // updates back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The same file name and the keys written on click are read back in
        // onResume.
        final SharedPreferences prefs = getSharedPreferences("AuxFilterThemeActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Three fixed entries; the first is selected by default, so the click handler only
            // reports type "none" when the spinner itself is missing.
            ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // tv and progress are not declared final, so these final copies let the anonymous
                // listener capture all six views.
                final TextView tvFinal = tv;
                final View progressFinal = progress;
                final EditText etFinal = et;
                final CheckBox cbFinal = cb;
                final Spinner spFinal = spType;
                final RadioGroup rgFinal = rgMode;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = etFinal != null ? etFinal.getText().toString() : "";
                            boolean enabled = cbFinal != null && cbFinal.isChecked();
                            String type = (spFinal != null && spFinal.getSelectedItem() != null) ? spFinal.getSelectedItem().toString() : "none";
                            // A missing group gives 0, and a group with nothing checked gives -1,
                            // which matches no real view id, so mode stays "none".
                            int rgCheckedId = (rgFinal != null) ? rgFinal.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (rgCheckedId == rbAId) {
                                mode = "A";
                            } else if (rgCheckedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks which helper runs: ticked runs
                            // applyMatchLocationCache, clear runs refreshServerApiConfig.
                            if (enabled) {
                                AuxFilterThemeActivity.this.applyMatchLocationCache();
                            } else {
                                AuxFilterThemeActivity.this.refreshServerApiConfig();
                            }
                            if (tvFinal != null) {
                                tvFinal.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressFinal != null) {
                                progressFinal.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. A non-zero last_action_ts is what
                            // onResume uses to tell a past click from a fresh install.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast gives 0 to 399 and
                                        // the delay is 200 to 599 ms; an interrupt just ends the
                                        // wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through the main-looper handler rather than done
                                    // on this thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvFinal != null) {
                                                tvFinal.setText("AuxFilterThemeActivity ready");
                                            }
                                            if (progressFinal != null) {
                                                progressFinal.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the click path is logged and dropped; the delayed
                            // reset runs later on other threads and is outside this catch.
                            Log.w("AuxFilterThemeActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry only reruns refreshServerApiConfig and sets the text; it neither saves preferences
        // nor shows progress.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView tvFinal = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AuxFilterThemeActivity.this.refreshServerApiConfig();
                            if (tvFinal != null) {
                                tvFinal.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AuxFilterThemeActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also runs right after onCreate, so this helper runs twice on launch, and
            // the status text set from scene in onCreate is replaced below straight away.
            applyMatchLocationCache();
            SharedPreferences prefs = getSharedPreferences("AuxFilterThemeActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // With no saved click lastTs is 0 and the text is "idle"; after a click with type
                // beta and mode B at time T it reads "last=T type=beta mode=B".
                String status = (lastTs > 0L)
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle";
                tv.setText(status);
            }
        } catch (Exception ex) {
            // Any exception is logged instead of thrown, so a failure here does not stop the
            // activity from resuming.
            Log.w("AuxFilterThemeActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
