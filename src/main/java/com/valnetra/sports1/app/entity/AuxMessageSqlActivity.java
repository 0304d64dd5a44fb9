/*
 * Sets up a screen whose layout and views are looked up by resource name at run time, so any piece
 * that is not found is skipped rather than bound. On creation it runs fourteen private helper
 * methods in a fixed order, then wires an action button and a retry button. The action button
 * reads the input field, checkbox, spinner and radio group, and reruns one of two helpers
 * depending on the checkbox. It then saves type, mode and a timestamp to private shared
 * preferences and shows progress until a background thread posts a reset back to the main thread
 * after a short random delay. On resume the status line is rebuilt from those saved values.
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
 * The activity keeps no fields. View references, the handler and the preferences are locals in
 * onCreate, captured by the click listeners, and onResume looks the status view up again on its
 * own.
 */
public class AuxMessageSqlActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set and the activity goes on, so later findViewById calls return null and each null
        // check below skips that view.
        int layoutId = getResources().getIdentifier("aux_activity_message_sql", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxMessageSqlActivity", "Layout not found: aux_activity_message_sql");
        }

        // Optional intent params (safe defaults)
        String scene = null;
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, and the status line then shows
            // "default".
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxMessageSqlActivity", "AuxMessageSqlActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously on the main thread, one after another, before any listener
        // is attached. This code passes nothing from one helper call to the next.
        createGuideCoreStatus();

        attachProfileConfigEntity();

        buildTextImageInfo();

        startConfigHelperDetail();

        fetchLoginClientEntity();

        attachPluginLayoutList();

        syncDataAuthDetail();

        createSocketTokenStatus();

        syncTermsHelpInfo();

        createHomeEditConfig();

        updateChartColorCache();

        applyInfoModuleCache();

        loadAboutLoginData();

        attachVideoModuleCache();

        // View ids are resolved by name at runtime; 0 means the id is not present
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

        TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started on each action click can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name is shared with onResume.
        final SharedPreferences prefs = getSharedPreferences("AuxMessageSqlActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        // A button is wired only when both its id resolves and the view exists in the inflated
        // layout; otherwise clicks do nothing.
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // Final copies of the possibly-null view references, captured by the anonymous
                // listener and by the runnables nested inside it.
                final EditText et = etInput;
                final CheckBox cb = cbEnable;
                final Spinner sp = spType;
                final RadioGroup rg = rgMode;
                final TextView tv = tvStatus;
                final View progressView = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // With no input field the text is empty, and with no checkbox the
                            // action counts as disabled.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id, so mode stays "none".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks which helper is rerun on each click:
                            // createGuideCoreStatus when checked, attachProfileConfigEntity when
                            // not.
                            if (enabled) {
                                createGuideCoreStatus();
                            } else {
                                attachProfileConfigEntity();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. These three keys are what onResume
                            // reads back, and a non-zero last_action_ts is what makes it show the
                            // last action instead of "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the product is below 400
                                        // and the cast truncates it to 0..399, giving a delay of
                                        // 200 to 599 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted through mainHandler. An interrupted sleep still
                                    // reaches this post, just earlier.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AuxMessageSqlActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches exceptions raised synchronously in the click handler;
                            // anything thrown inside the worker thread or the posted runnable is
                            // not caught here.
                            Log.w("AuxMessageSqlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry always reruns attachProfileConfigEntity regardless of the checkbox, then shows
        // "Retry".
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                final TextView tv = tvStatus;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            attachProfileConfigEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxMessageSqlActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground, so it overwrites the scene
        // text that onCreate set. createGuideCoreStatus therefore runs once in onCreate and again
        // here on first display.
        try {
            createGuideCoreStatus();
            SharedPreferences prefs = getSharedPreferences("AuxMessageSqlActivity", MODE_PRIVATE);
            // The defaults apply before any action click: ts is 0, so the status shows "idle".
            // After a click with spinner "beta" and mode "A" it shows "last=<millis> type=beta
            // mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // No view reference is kept from onCreate, so the id and the view are resolved again
            // on each resume.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxMessageSqlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from each action click with the checkbox checked.
     * Like every helper here, it creates its objects as locals, calls init on both before any
     * other call, and ignores all results.
     */
    private void createGuideCoreStatus() {
        BaseUtilsData baseUtilsData = new BaseUtilsData();
        XmAppData data = new XmAppData();
        baseUtilsData.init();
        data.init();
        baseUtilsData.runUtilsCycle();
        baseUtilsData.runUtilsM();
        baseUtilsData.runUtilsT();
        data.modEntityStep();
        data.xmlStep();
        
    }
    
    /**
     * Called from onCreate, from each action click with the checkbox unchecked, and from each
     * retry click.
     */
    private void attachProfileConfigEntity() {
        XmSplashEntity xmSplashEntity = new XmSplashEntity();
        XmAppData data = new XmAppData();
        xmSplashEntity.init();
        data.init();
        xmSplashEntity.refreshAboutInfo();
        xmSplashEntity.refreshSearchIndex();
        xmSplashEntity.refreshExtensionState();
        xmSplashEntity.loadConfigExt();
        xmSplashEntity.runAuthCheck();
        data.widgetStep();
        data.syncExtension();
        
    }
    
    /**
     * Uses the same XmGraphEntity type as attachPluginLayoutList, and both call loadHomeFeed and
     * runAuthRefreshTwice. Each creates a separate instance.
     */
    private void buildTextImageInfo() {
        XmGraphEntity xmGraphEntity = new XmGraphEntity();
        XmAppData data = new XmAppData();
        xmGraphEntity.init();
        data.init();
        xmGraphEntity.fetchHomeBanner();
        xmGraphEntity.renderWidgetLoop();
        xmGraphEntity.idleTick();
        xmGraphEntity.runAuthRefreshTwice();
        
        xmGraphEntity.renderChartSet();
        xmGraphEntity.loadHomeFeed();
        data.syncUtilsData();
        data.syncBrowserState();
        data.feedbackStep();
        data.recurseLoop();
    }
    
    /**
     * Called only once, from onCreate, as are all the following helpers except where noted.
     */
    private void startConfigHelperDetail() {
        CoreComponentEntity coreComponentEntity = new CoreComponentEntity();
        XmAppData data = new XmAppData();
        coreComponentEntity.init();
        data.init();
        coreComponentEntity.syncSensorChain();
        coreComponentEntity.syncOrderChain();
        coreComponentEntity.syncProfileChain();
        coreComponentEntity.idleComponentTickShort();
        coreComponentEntity.syncComponentChain();
        data.guideStep();
        data.syncExtension();
        data.xmlStep();
        
    }
    
    /**
     * Five GenWebData chain calls run in a fixed order, followed by four calls on the XmAppData
     * instance.
     */
    private void fetchLoginClientEntity() {
        GenWebData genWebData = new GenWebData();
        XmAppData data = new XmAppData();
        genWebData.init();
        data.init();
        genWebData.runAppChain();
        genWebData.runSearchChainA();
        genWebData.runLoginChain();
        genWebData.runLayoutChain();
        genWebData.runTeamChain();
        data.processBaseUser();
        data.cacheStep();
        data.appResultStep();
        data.syncCommonData();
        
    }
    
    /**
     * The XmGraphEntity steps all run before any XmAppData step apart from init.
     */
    private void attachPluginLayoutList() {
        XmGraphEntity xmGraphEntity = new XmGraphEntity();
        XmAppData data = new XmAppData();
        xmGraphEntity.init();
        data.init();
        xmGraphEntity.loadExtensions();
        xmGraphEntity.updateChartData();
        xmGraphEntity.loadHomeFeed();
        xmGraphEntity.waitIdle();
        xmGraphEntity.runAuthRefreshTwice();
        
        data.componentStep();
        data.noopTask();
        data.processBaseUser();
        data.xmlStep();
        
    }
    
    /**
     * Shares the XmSplashEntity type with attachProfileConfigEntity, and both call
     * refreshSearchIndex and loadConfigExt on their own instance.
     */
    private void syncDataAuthDetail() {
        XmSplashEntity xmSplashEntity = new XmSplashEntity();
        XmAppData data = new XmAppData();
        xmSplashEntity.init();
        data.init();
        xmSplashEntity.syncSensorState();
        xmSplashEntity.refreshSearchIndex();
        xmSplashEntity.waitBriefly();
        xmSplashEntity.updateSearchExt();
        xmSplashEntity.loadConfigExt();
        xmSplashEntity.refreshVideoStats();
        data.syncBrowserState();
        data.notifyStep();
    }
    
    /**
     * Unlike the other helpers, this one creates and initialises XmAppData before the second
     * object, and runs all its data steps before the ExtSearchEntity ones.
     */
    private void createSocketTokenStatus() {
        XmAppData data = new XmAppData();
        ExtSearchEntity extSearchEntity = new ExtSearchEntity();
        data.init();
        extSearchEntity.init();
        data.feedbackStep();
        data.modEntityStep();
        data.syncExtension();
        data.cacheStep();
        data.syncUtilsData();
        extSearchEntity.recurseClient();
        extSearchEntity.sendFeedbackAck();
        
    }
    
    /**
     * The AppGuideData calls run in order: loadGuidePages, prepareGuideState, syncGuideProgress,
     * finishGuideFlow. Three XmAppData steps follow them.
     */
    private void syncTermsHelpInfo() {
        AppGuideData appGuideData = new AppGuideData();
        XmAppData data = new XmAppData();
        appGuideData.init();
        data.init();
        appGuideData.loadGuidePages();
        appGuideData.prepareGuideState();
        appGuideData.syncGuideProgress();
        appGuideData.finishGuideFlow();
        data.processBaseUser();
        data.termsStep();
        data.widgetStep();
        
    }
    
    /**
     * The three ProHomeEntity calls run before any XmAppData step after init.
     */
    private void createHomeEditConfig() {
        ProHomeEntity proHomeEntity = new ProHomeEntity();
        XmAppData data = new XmAppData();
        proHomeEntity.init();
        data.init();
        proHomeEntity.loadHomeSections();
        proHomeEntity.refreshHomeState();
        proHomeEntity.syncHomeConfig();
        data.processBaseUser();
        data.syncExtension();
        data.editConfigStep();
        data.contactStep();
        
    }
    
    /**
     * Three ProAudioEntity steps are followed by four XmAppData steps.
     */
    private void updateChartColorCache() {
        ProAudioEntity proAudioEntity = new ProAudioEntity();
        XmAppData data = new XmAppData();
        proAudioEntity.init();
        data.init();
        proAudioEntity.idleAudioStepTwo();
        proAudioEntity.retryWidgetStep();
        proAudioEntity.runAppDataStep();
        data.syncExtension();
        data.idleStep();
        data.cacheStep();
        data.syncCommonData();
        
    }
    
    /**
     * The GenXmlData object is named xmlData, and XmAppData keeps the name data as in the other
     * helpers.
     */
    private void applyInfoModuleCache() {
        GenXmlData xmlData = new GenXmlData();
        XmAppData data = new XmAppData();
        xmlData.init();
        data.init();
        xmlData.runFeedbackXmlChain();
        xmlData.runEmptyXmlChainB();
        xmlData.runParseXmlChain();
        data.modEntityStep();
        data.notifyStep();
        data.widgetStep();
        
    }
    
    /**
     * AuxTeamData runs its three steps before the XmAppData steps after init.
     */
    private void loadAboutLoginData() {
        AuxTeamData auxTeamData = new AuxTeamData();
        XmAppData data = new XmAppData();
        auxTeamData.init();
        data.init();
        auxTeamData.runBrowserCycle();
        auxTeamData.idleLoopA();
        auxTeamData.runResultCycle();
        data.syncUtilsData();
        data.contactStep();
        data.noopTask();
        data.syncBrowserState();
        
    }
    
    /**
     * Last helper in onCreate. It uses a fresh ExtSearchEntity instance, separate from the one
     * created in createSocketTokenStatus.
     */
    private void attachVideoModuleCache() {
        ExtSearchEntity extSearchEntity = new ExtSearchEntity();
        XmAppData data = new XmAppData();
        extSearchEntity.init();
        data.init();
        extSearchEntity.syncAppData();
        extSearchEntity.refreshSearchResults();
        extSearchEntity.notifyUpdates();
        data.widgetStep();
        data.splashStep();
        
    }
    
    
}
