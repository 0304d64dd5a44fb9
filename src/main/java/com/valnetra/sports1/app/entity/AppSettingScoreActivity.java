/*
 * Shows a settings screen whose layout and views are looked up by resource name at run time; any
 * lookup that returns 0 skips its view or listener. onCreate runs fourteen private routines in a
 * fixed order. Each routine builds a fresh helper plus a fresh XmAppData, calls init on both, then
 * runs a fixed sequence of their methods. The action button reads the input, checkbox, spinner and
 * radio group, and picks one of two routines by the checkbox. It then writes type, mode and a
 * timestamp to SharedPreferences and shows progress until a background thread reports back through
 * a main-looper Handler. onResume reads those same preference keys to set the status text.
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

public class AppSettingScoreActivity extends Activity {

    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is ticked,
     * so it runs at least twice before the user acts. Each call starts from new objects, so
     * repeated calls share no helper state.
     */
    private void processSqlAdapterEntity() {
        VipWidgetData b = new VipWidgetData();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.runWidgetSweep();
        b.runComponentSweep();
        b.runExtensionSweep();
        b.runWidgetChain();
        b.runWidgetBurst();
        others.syncUtilsData();
        others.syncVipProfile();
    }

    /**
     * This is the action button's path when the checkbox is unticked, and the only routine the
     * retry button runs. It builds new objects on every call.
     */
    private void prepareHelperGridDetail() {
        CoreComponentEntity b = new CoreComponentEntity();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.syncAboutChainTwo();
        b.syncProfileChain();
        b.syncAuthTwice();
        others.splashStep();
        others.syncUtilsData();
        others.syncBrowserState();
        others.feedbackStep();
    }

    /**
     * Runs only from onCreate. Both objects are initialised before any step, and the AuxLoginData
     * steps all run before the two XmAppData steps.
     */
    private void applyTokenCommonStatus() {
        AuxLoginData b = new AuxLoginData();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.runTokenStep();
        b.runModelSequence();
        b.waitCycle();
        b.idleCycle();
        b.idleShort();
        b.runFeedbackSequence();
        others.componentStep();
        others.syncExtension();
    }

    private void startSplashChatCache() {
        GenSensorData b = new GenSensorData();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.syncWebSensor();
        b.syncWidgetEntitySensor();
        b.idleLoopOne();
        b.syncExtensionEntitySensor();
        b.syncVipProfileSensor();
        others.runDataStep();
        others.syncExtension();
        others.xmlStep();
        others.noopTask();
    }

    private void updateDetailJsonDetail() {
        CoreCommonData b = new CoreCommonData();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.syncAuxData();
        b.syncHelperTwice();
        b.idleOrderWait();
        others.widgetStep();
        others.modEntityStep();
    }

    private void initChatPrivacyDetail() {
        BaseAdapterData b = new BaseAdapterData();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.pollCoreWidgetAdapter();
        b.pollExtDataAdapter();
        b.pollCoreBrowser();
        b.pollExtAppAdapter();
        b.pollExtSearchAdapter();
        others.contactStep();
        others.appResultStep();
        others.syncResultData();
    }

    private void refreshOrderReportEntity() {
        VipAboutEntity b = new VipAboutEntity();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.loadAppInfo();
        b.flushFeedback();
        b.syncAboutCache();
        b.reloadCommonCache();
        b.applyOrder();
        others.componentStep();
        others.noopTask();
        others.idleStep();
        others.runDataStep();
    }

    private void loadEntityDeviceConfig() {
        ProAudioEntity b = new ProAudioEntity();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.runOrderStep();
        b.runGuideStep();
        b.runSensorStep();
        b.runNotifyStep();
        b.runExtensionStep();
        b.idleAudioStepTwo();
        others.appResultStep();
        others.syncBrowserState();
        others.splashStep();
        others.syncExtension();
    }

    private void applyAuthAppConfig() {
        XmSplashEntity b = new XmSplashEntity();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.idleUserWait();
        b.pollBrowserEntity();
        b.reloadAppSettings();
        others.syncCommonData();
        others.splashStep();
        others.modEntityStep();
        others.idleStep();
    }

    private void bindJsonPlayerData() {
        AuxExtensionEntity b = new AuxExtensionEntity();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.runStepE();
        b.runStepZ();
        b.runStepL();
        b.runChainB();
        others.syncCoreStep();
        others.feedbackStep();
        others.guideStep();
        others.syncResultData();
    }

    private void renderColorTokenConfig() {
        ExtSqlData b = new ExtSqlData();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.layoutSql();
        b.appDataSync();
        b.refreshAbout();
        b.configSqlOnce();
        b.extensionSync();
        others.syncCommonData();
        others.syncSensorData();
        others.syncBrowserState();
        others.syncUtilsData();
    }

    private void bindServerGuideStatus() {
        XmChartEntity b = new XmChartEntity();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.chartGuideStep();
        b.chartDbBatch();
        b.chartLayoutStep();
        others.runDataStep();
        others.syncSensorData();
        others.notifyStep();
    }

    private void syncEditHelpEntity() {
        BaseFontData b = new BaseFontData();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.runGuideRoutine();
        b.runEntityDispatch();
        b.runProDetailRoutine();
        b.idleRoutineB();
        b.runAdapterRoutine();
        b.runVideoDispatch();
        others.contactStep();
        others.processBaseUser();
        others.guideStep();
        others.syncExtension();
    }

    /**
     * Last of the onCreate routines. AppResultData.runVideoRound is the only call here that
     * reaches further helpers, creating eight of them per call.
     */
    private void applyJsonHtmlCache() {
        AppResultData b = new AppResultData();
        XmAppData others = new XmAppData();
        b.init(); others.init();
        b.spinIdleA();
        b.spinIdleH();
        b.spinIdleI();
        b.runVideoRound();
        b.spinIdleC();
        b.spinIdleG();
        others.guideStep();
        others.syncSensorData();
        others.splashStep();
        others.runDataStep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, before setContentView and any view lookup.
        super.onCreate(savedInstanceState);

        // Resolve our layout name and inflate it so the activity has an actual view hierarchy.
        int layoutId = getResources().getIdentifier("app_activity_setting_score", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name, and every lookup in this class
        // uses 0 as the not-found signal.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Layout not found: leave default view but log
            Log.e("AppSettingScoreActivity", "Layout not found: app_activity_setting_score");
        }

        // Get optional extra (safe)
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // A missing intent and a missing extra both log as "default".
        Log.d("AppSettingScoreActivity", "AppSettingScoreActivity created, scene=" + (scene != null ? scene : "default"));

        // These routines run on the main thread before any listener is attached. A slow routine
        // delays the rest of onCreate, and a throwing one ends onCreate before the buttons are
        // wired.
        processSqlAdapterEntity();
        prepareHelperGridDetail();
        applyTokenCommonStatus();
        startSplashChatCache();
        updateDetailJsonDetail();
        initChatPrivacyDetail();
        refreshOrderReportEntity();
        loadEntityDeviceConfig();
        applyAuthAppConfig();
        bindJsonPlayerData();
        renderColorTokenConfig();
        bindServerGuideStatus();
        syncEditHelpEntity();
        applyJsonHtmlCache();

        // UI interactions (safe lookups, guarded)
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // If the layout was not found, none of these views exist and each stays null, which is why
        // every later use is null-checked.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Posting through a main-looper Handler lets the worker thread hand view updates back to
        // the UI thread, where Android requires them.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same preference file name, so the keys written on click are the ones
        // that method shows.
        final SharedPreferences sp_local = getSharedPreferences("AppSettingScoreActivity", MODE_PRIVATE);

        // set initial status
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // Spinner for choose type
        if (sp != null) {
            // These three fixed entries are what getSelectedItem later reports as the type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // Primary action button: triggers branching logic, toggles progress, persists state
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // guarded UI triggers + background work
                        try {
                            // Values are read at click time, not at setup, so each click reflects
                            // the current input.
                            final String txt = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = (cb != null) && cb.isChecked();
                            // A null spinner or a null selection gives "none".
                            final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int modeId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // When nothing is checked or rg is null, modeId is View.NO_ID, which
                            // matches neither resolved id, so the result is "none". Checking rb_b
                            // gives "B".
                            final String mode = (modeId == rbAId) ? "A" : (modeId == rbBId) ? "B" : "none";

                            // branching: the checkbox state decides which routine to call
                            if (enabled) {
                                processSqlAdapterEntity();
                            } else {
                                prepareHelperGridDetail();
                            }

                            // update UI with modest computed text
                            if (tv != null) tv.setText("Action: " + txt + " enable=" + enabled + " type=" + type + " mode=" + mode);

                            // Progress stays visible until the worker's posted runnable hides it,
                            // 200 to 599 ms later.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last action time and parameters
                            sp_local.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // do some background-ish work and report back on main thread
                            new Thread(new Runnable() {
                                public void run() {
                                    // randomized sleep
                                    try {
                                        // Math.random is in [0, 1), so the product truncates to
                                        // 0..399 and the delay is 200..599 ms. For example, 0.5
                                        // gives 200 + 200 = 400 ms.
                                        int ms = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(ms);
                                    } catch (InterruptedException ie) { /* ignore */ }
                                    // done - report to UI
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // This replaces the "Action: ..." text, so that
                                            // summary is visible only while the worker sleeps.
                                            if (tv != null) tv.setText("AppSettingScoreActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown on the click's own thread land here. Anything
                            // thrown inside the worker thread's run is outside this block.
                            Log.w("AppSettingScoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Secondary button for quick recheck
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // try a quick check and update text
                        try {
                            // Retry always takes the unticked path, whatever the checkbox state.
                            prepareHelperGridDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppSettingScoreActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate on first launch, so processSqlAdapterEntity runs
        // here a second time.
        super.onResume();
        // Refresh status from storage and call processSqlAdapterEntity
        try {
            // call processSqlAdapterEntity
            processSqlAdapterEntity();

            // read persisted last action info
            SharedPreferences sp = getSharedPreferences("AppSettingScoreActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default when no action has been stored, and it selects the
            // "idle" text below.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");

            // The status view is looked up again here because the onCreate locals are not fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                if (ts > 0) {
                    // After a click with beta selected and rb_a checked, this shows "last=" with
                    // the stored milliseconds, then " type=beta mode=A".
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            // Any exception, including one from processSqlAdapterEntity, leaves the status text as
            // it was.
            Log.w("AppSettingScoreActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
