/*
 * Activity that loads its layout by resource name, runs a fixed sequence of thirteen setup
 * routines on creation, then wires whichever views exist. Each routine creates a fresh helper
 * object and a fresh XmAppData, calls init on both, and then calls a fixed list of their methods,
 * with all objects local to that call. The action button reads the input, checkbox, spinner and
 * radio group, runs one routine, shows a status line, and saves type, mode and a timestamp to
 * private preferences. It also posts a delayed status reset to the main thread, and onResume reads
 * the saved values back into the status view.
 */
package com.valnetra.sports1.app.entity;

import android.app.Activity;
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
 * 缓存信息
 */
public class AppCacheInfoActivity extends Activity {

    /**
     * init runs on both new objects before any other step, the order every routine in this class
     * keeps, and the chart steps come before the app-data steps. It is called from onCreate, from
     * every onResume and from the action button when the checkbox is ticked, so it can run many
     * times per screen.
     */
    private void attachTokenCommonList() {
        XmChartEntity chart = new XmChartEntity();
        XmAppData appData = new XmAppData();
        chart.init();
        appData.init();
        chart.chartResultStep();
        chart.chartDbBatch();
        chart.emptyStepG();
        appData.syncCommonData();
        appData.cacheStep();
        appData.reportStep();
        appData.idleStep();
    }

    /**
     * Runs once from onCreate, with five browser steps followed by four app-data steps.
     */
    private void bindComponentPayCache() {
        CoreBrowserEntity browser = new CoreBrowserEntity();
        XmAppData appData = new XmAppData();
        browser.init();
        appData.init();
        browser.syncAppDataTwice();
        browser.syncAboutEntity();
        browser.idleSplashTick();
        browser.syncGuideData();
        browser.syncSearchDataTwice();
        appData.recurseLoop();
        appData.idleStep();
        appData.syncUtilsData();
        appData.reportStep();
    }

    /**
     * Runs once from onCreate, with three sqlData steps and then two app-data steps.
     */
    private void bindHelpServerInfo() {
        ExtSqlData sqlData = new ExtSqlData();
        XmAppData appData = new XmAppData();
        sqlData.init();
        appData.init();
        sqlData.configSqlOnce();
        sqlData.refreshAbout();
        sqlData.appDataSync();
        appData.cacheStep();
        appData.syncResultData();
    }

    /**
     * Runs once from onCreate, with four splash steps and then two app-data steps.
     */
    private void buildHelperHtmlStatus() {
        XmSplashEntity splash = new XmSplashEntity();
        XmAppData appData = new XmAppData();
        splash.init();
        appData.init();
        splash.splashStep();
        splash.reloadCoreCommon();
        splash.updateSearchExt();
        splash.reloadTokenState();
        appData.syncExtension();
        appData.widgetStep();
    }

    /**
     * Runs once from onCreate, with four feedback batch steps before four app-data steps.
     */
    private void createAppGroupDetail() {
        BaseFeedbackData feedback = new BaseFeedbackData();
        XmAppData appData = new XmAppData();
        feedback.init();
        appData.init();
        feedback.runContactGuideBatch();
        feedback.runGuideBatch();
        feedback.runReportBatch();
        feedback.runContactIdle();
        appData.syncVipProfile();
        appData.cacheStep();
        appData.modEntityStep();
        appData.contactStep();
    }

    /**
     * Runs once from onCreate, with four token steps and then four app-data steps.
     */
    private void createAppSqlConfig() {
        ModTokenEntity token = new ModTokenEntity();
        XmAppData appData = new XmAppData();
        token.init();
        appData.init();
        token.idleChartStep();
        token.runUserStep();
        token.runBaseCheckRound();
        token.runFeedbackStep();
        appData.appResultStep();
        appData.notifyStep();
        appData.feedbackStep();
        appData.idleStep();
    }

    /**
     * Runs once from onCreate and uses the same CoreWidgetEntity type as startSystemHtmlData, but
     * a separate instance and different steps.
     */
    private void initContactCameraDetail() {
        CoreWidgetEntity widget = new CoreWidgetEntity();
        XmAppData appData = new XmAppData();
        widget.init();
        appData.init();
        widget.runResultBatch();
        widget.runCameraBatch();
        widget.runSplashSetup();
        appData.syncSensorData();
        appData.syncUtilsData();
    }

    /**
     * Runs once from onCreate, with three teamData steps and then two app-data steps.
     */
    private void initDataNetworkConfig() {
        AuxTeamData teamData = new AuxTeamData();
        XmAppData appData = new XmAppData();
        teamData.init();
        appData.init();
        teamData.runFeedbackCycle();
        teamData.runExtensionCycle();
        teamData.idleLoopA();
        appData.guideStep();
        appData.syncResultData();
    }

    /**
     * Runs once from onCreate, with five extension steps and then three app-data steps.
     */
    private void initMessageExtensionCache() {
        AuxExtensionEntity extension = new AuxExtensionEntity();
        XmAppData appData = new XmAppData();
        extension.init();
        appData.init();
        extension.runChainF();
        extension.runStepX();
        extension.runChainH();
        extension.runStepA();
        extension.runStepI();
        appData.reportStep();
        appData.syncExtension();
        appData.cacheStep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);

        // Try to set content view to app_activity_cache_info
        int layoutId = getResources().getIdentifier("app_activity_cache_info", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists, so setContentView is skipped
        // and the screen stays empty. Every later findViewById then returns null, which is why
        // each view reference below is null-checked.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppCacheInfoActivity", "Layout not found: app_activity_cache_info");
        }

        // get extra scene
        String scene = null;
        // scene comes from the launching intent's string extra; when it is absent it stays null
        // and "default" is logged and shown instead.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppCacheInfoActivity", "AppCacheInfoActivity created, scene=" + (scene != null ? scene : "default"));
        // do light init work
        attachTokenCommonList();
        // These routines run synchronously on the main thread in this fixed order, together with
        // attachTokenCommonList just above, before any view is wired.
        setupModelReportConfig();
        initContactCameraDetail();
        bindComponentPayCache();
        setupProfileGuideConfig();
        initDataNetworkConfig();
        initMessageExtensionCache();
        createAppSqlConfig();
        syncGridEntityList();
        bindHelpServerInfo();
        buildHelperHtmlStatus();
        createAppGroupDetail();
        startSystemHtmlData();

        // Safe references to views by id names (use identifier to avoid compile dependency)
        final int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when no view of that name exists; idRbA and idRbB are later compared with
        // the radio group's checked id.
        final int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its id exists, and the casts expect these widget types, so
        // a view of another type under that name throws ClassCastException here.
        final TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText etInput = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cbEnable = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;

        // Bound to the main looper so the worker thread started by the action button can post UI
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final String scenePrefix = "AppCacheInfoActivity";

        // Preferences used to persist the last action
        final android.content.SharedPreferences prefs = getSharedPreferences("AppCacheInfoActivity", Activity.MODE_PRIVATE);
        // apply scene into status
        if (tvStatus != null) {
            // onResume runs after onCreate and overwrites this text with the last saved action or
            // "idle".
            tvStatus.setText(scene != null ? scene : "default");
        }

        // Populate spinner
        if (spType != null) {
            // Three fixed choices; once the adapter is set the spinner selects position 0,
            // "alpha", by default.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Action button behavior
        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                // These final aliases only rename references the anonymous listener already
                // captures.
                final EditText inputCopy = etInput;
                final CheckBox cbCopy = cbEnable;
                final Spinner spCopy = spType;
                final RadioGroup rgCopy = rgMode;
                final TextView statusCopy = tvStatus;
                final View progressCopy = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty input, enabled false,
                            // type "none" and checked id 0.
                            String input = inputCopy != null ? inputCopy.getText().toString() : "";
                            boolean enabled = cbCopy != null && cbCopy.isChecked();
                            String type = (spCopy != null && spCopy.getSelectedItem() != null) ? spCopy.getSelectedItem().toString() : "none";
                            int checked = rgCopy != null ? rgCopy.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither button id, so mode stays "none".
                            if (checked == idRbA) mode = "A";
                            else if (checked == idRbB) mode = "B";

                            // simulate different tasks work
                            if (enabled) {
                                // A ticked checkbox runs attachTokenCommonList and a clear one
                                // runs setupModelReportConfig; either runs synchronously inside
                                // the click.
                                attachTokenCommonList();
                            } else {
                                setupModelReportConfig();
                            }

                            // Example: input "abc", box ticked, "beta" selected and rb_a checked
                            // shows "Action: abc enable=true type=beta mode=A".
                            if (statusCopy != null) statusCopy.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // The progress view is hidden again only by the runnable that the
                            // worker thread posts below.
                            if (progressCopy != null) progressCopy.setVisibility(View.VISIBLE);

                            // persist
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // simulate async background work and callback
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms, because Math.random() is in [0,1)
                                        // and the cast term ranges from 0 to 399. An interrupt
                                        // just ends the wait early and the reset is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may be touched only on the UI thread, so the reset is
                                    // posted to mainHandler. Each click starts its own thread, so
                                    // repeated clicks each post a reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The text is always "AppCacheInfoActivity ready",
                                            // since scenePrefix is fixed.
                                            if (statusCopy != null) statusCopy.setText(scenePrefix + " ready");
                                            if (progressCopy != null) progressCopy.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from the reads, the routine or the preference edit is
                            // logged and the click ends. Failures inside the worker thread happen
                            // later and are not caught here.
                            Log.w("AppCacheInfoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                // Retry always runs setupModelReportConfig whatever the checkbox says, then shows
                // "Retry". It leaves the preferences and the progress view unchanged.
                final TextView statusRetry = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // simple retry: re-run lightweight setup
                            setupModelReportConfig();
                            if (statusRetry != null) statusRetry.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppCacheInfoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // super.onResume must be called, as Android requires.
        super.onResume();
        try {
            // resume any light tasks and show last action
            attachTokenCommonList();
            // Uses the same preference file as onCreate, so it reads what the action button saved,
            // including values saved in earlier launches.
            android.content.SharedPreferences prefs = getSharedPreferences("AppCacheInfoActivity", Activity.MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate's references are local variables.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                // Example: after a click saved type beta and mode A, this shows "last=<millis>
                // type=beta mode=A"; before any click last_action_ts defaults to 0 and "idle" is
                // shown.
                if (lastTs > 0) tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                else tv.setText("idle");
            }
        } catch (Exception e) {
            // A failure here, including in attachTokenCommonList, is logged and does not stop the
            // resume.
            Log.w("AppCacheInfoActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from every
     * retry, with new objects each time.
     */
    private void setupModelReportConfig() {

        BaseFeedbackData feedback = new BaseFeedbackData();
        XmAppData appData = new XmAppData();
        feedback.init();
        appData.init();

        feedback.emptyStepD();
        feedback.emptyStepE();
        feedback.runContactGuideBatch();
        feedback.runWidgetBatch();
        appData.cacheStep();

        appData.feedbackStep();
        appData.reportStep();
    }

    /**
     * Runs once from onCreate, with three home steps and then four app-data steps.
     */
    private void setupProfileGuideConfig() {
        ProHomeEntity home = new ProHomeEntity();
        XmAppData appData = new XmAppData();
        home.init();
        appData.init();
        home.runTokenChain();
        home.runBrowserSync();
        home.runIdleFeedback();
        appData.appResultStep();
        appData.syncResultData();
        appData.processBaseUser();
        appData.syncBrowserState();
    }

    /**
     * The last routine in onCreate's sequence, with six widget steps and then three app-data
     * steps.
     */
    private void startSystemHtmlData() {
        CoreWidgetEntity widget = new CoreWidgetEntity();
        XmAppData appData = new XmAppData();
        widget.init();
        appData.init();
        widget.runWebSetup();
        widget.pauseTiny();
        widget.runAdapterBatch();
        widget.runBrowserSetup();
        widget.runProfileBatch();
        widget.runModuleBatch();
        appData.xmlStep();
        appData.notifyStep();
        appData.syncUtilsData();
    }

    /**
     * Runs once from onCreate, with six entityData steps and then two app-data steps.
     */
    private void syncGridEntityList() {
        ModEntityData entityData = new ModEntityData();
        XmAppData appData = new XmAppData();
        entityData.init();
        appData.init();
        entityData.warmAppData();
        entityData.warmDbCache();
        entityData.pauseLoad();
        entityData.warmSearchCache();
        entityData.flushAppEntity();
        entityData.settleCache();
        appData.notifyStep();
        appData.guideStep();
    }
}
