/*
 * Builds an activity screen whose layout and views are found by resource name at runtime, so any
 * of them may be missing and each use is null-checked. On creation it runs every private helper
 * routine once, in a fixed order. Each routine makes fresh helper objects, calls init on them,
 * then calls a fixed series of their methods, and keeps nothing afterwards. It then wires an
 * action button that reads the input controls, runs one of two routines, shows a summary, saves
 * the type, mode and time to private preferences, and fakes background work that resets the status
 * after a random delay. On resume those preferences are read back into the status view.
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

public class BaseHtmlToolsActivity extends Activity {
    /**
     * Runs once per activity instance. The helper routines run synchronously on the main thread
     * before any view is wired, and no try block surrounds them, so an exception from one of them
     * ends onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // getIdentifier returns 0 when no layout has this name. The content view is then never
        // set, and every later view lookup finds nothing, so all the null checks below skip their
        // work.
        int resId = getResources().getIdentifier("base_activity_html_tools", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("BaseHtmlToolsActivity", "Layout not found: base_activity_html_tools");
        }
        
        // The intent or its extra may be absent. "default" then stands in for the scene, both in
        // this log line and in the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseHtmlToolsActivity", "BaseHtmlToolsActivity created, scene=" + (scene != null ? scene : "default"));
        attachMediaLocationEntity();
        loadGridBaseConfig();
        updateGraphSystemInfo();
        attachWebChartInfo();
        applyGroupUtilsConfig();
        setupTermsReportEntity();
        fetchDetailTeamInfo();
        applyCacheEditDetail();
        setupColorFontConfig();
        fetchManagerBaseCache();
        renderBrowserEditStatus();
        applyOrderAdapterInfo();
        initAppPrivacyList();
        loadLayoutSqlList();
        bindHelperFontConfig();
        
        // Each id is resolved by name and is 0 when undefined. The rb_a and rb_b ids are kept only
        // as ints, for comparing against the checked button id on click.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        
        // The casts assume the named views have these types. A nonzero id can still yield null
        // when that view is not in the inflated layout.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        
        // The worker thread started by the action button uses this handler to hand view updates
        // back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is used in onResume. The last_type, last_mode and last_action_ts keys
        // written on click are the ones read there.
        final SharedPreferences sp = getSharedPreferences("BaseHtmlToolsActivity", MODE_PRIVATE);
        
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        
        if (spType != null) {
            // The spinner gets a fixed list of three entries. The selected string is later shown
            // and stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // All control values are read at click time. A missing control gives a
                            // neutral value: empty text, false, "none", or checked id 0.
                            String cachedText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // leads to "none". When both the radio group and rb_a are undefined,
                            // checkedId and rbAId are both 0, so mode becomes "A".
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            
                            // The checkbox only chooses which routine runs. Either way it runs
                            // synchronously on the main thread before the status text changes.
                            if (enabled) {
                                attachMediaLocationEntity();
                            } else {
                                loadGridBaseConfig();
                            }
                            
                            if (tv != null) {
                                // For example, input "hi", box checked, "beta" selected and rb_b
                                // checked show "Action: hi enable=true type=beta mode=B".
                                tv.setText("Action: " + cachedText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            
                            // 记录操作状态
                            sp.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            
                            // 简单的异步模拟
                            new Thread(new Runnable() {
                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast adds 0 to 399 and
                                        // the delay is 200 to 599 ms. An interrupt only shortens
                                        // the wait; the update below is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // The views may only be touched on the main thread, so the
                                    // reset is posted there. Each click starts its own thread, and
                                    // the first one to finish hides the progress view even while
                                    // later ones are still waiting.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("BaseHtmlToolsActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catches failures only in the code that runs on the main thread
                            // during the click. Exceptions on the worker thread are not caught
                            // here, and getMessage may be null.
                            Log.w("BaseHtmlToolsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        
        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns a single routine and sets the status. It leaves the
                            // progress view and the stored preferences as they are.
                            loadGridBaseConfig();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseHtmlToolsActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    
    /**
     * onResume also runs right after onCreate. On first launch, attachMediaLocationEntity
     * therefore runs twice, and the scene text set in onCreate is replaced at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            attachMediaLocationEntity();
            SharedPreferences sp = getSharedPreferences("BaseHtmlToolsActivity", MODE_PRIVATE);
            // A stored time of 0 means no action has been recorded yet, so the status shows
            // "idle". Otherwise it shows, for example, "last=<millis> type=beta mode=B".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            
            // The status view is looked up again because onCreate keeps its views only in local
            // variables.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseHtmlToolsActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * This is the pattern every routine below follows. New instances are created, init is called
     * on each before anything else, the listed calls run in order, and the objects are dropped on
     * return. This routine also runs on each resume and when the action box is checked.
     */
    private void attachMediaLocationEntity() {
        XmSplashEntity entity = new XmSplashEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.resetEntityData();
        entity.waitBriefly();
        entity.refreshAboutInfo();
        entity.flushHelperQueue();
        appData.syncAppData();
        appData.refreshAppData();
        appData.feedbackStep();
        appData.syncExtension();
    }
    /**
     * Runs once on create, whenever the action box is unchecked, and on every retry.
     */
    private void loadGridBaseConfig() {
        XmSplashEntity entity = new XmSplashEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.pollNotifications();
        entity.refreshOrderExt();
        entity.syncExtVideoFeed();
        entity.loadAuthSession();
        appData.syncSensorData();
        appData.feedbackStep();
        appData.xmlStep();
        appData.recurseLoop();
    }
    /**
     * Uses CoreWidgetEntity, as initAppPrivacyList does, but with a different series of calls.
     */
    private void updateGraphSystemInfo() {
        CoreWidgetEntity entity = new CoreWidgetEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.runConfigBatch();
        entity.runBrowserSetup();
        entity.runUserBatch();
        entity.runOrderBatch();
        entity.runSplashBatch();
        entity.pauseLong();
        appData.splashStep();
        appData.syncSensorData();
    }
    /**
     * All calls are made in this fixed order, with init first on both objects.
     */
    private void attachWebChartInfo() {
        ProDetailEntity entity = new ProDetailEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.runSensorFeedback();
        entity.loopContact();
        entity.runMixedFeedback();
        entity.runOrderFeedback();
        entity.runSensorBatch();
        entity.idleFour();
        appData.notifyStep();
        appData.processBaseUser();
        appData.idleLoop();
    }
    /**
     * Four of the XmAppData calls here also appear in other routines. Each routine uses its own
     * new instance, so no XmAppData state carries from one routine to the next.
     */
    private void applyGroupUtilsConfig() {
        VipWidgetData widgetData = new VipWidgetData();
        XmAppData appData = new XmAppData();
        widgetData.init();
        appData.init();
        widgetData.runWidgetSweep();
        widgetData.runTeamChain();
        widgetData.noopTick();
        widgetData.runExtensionSweep();
        widgetData.runLoginSweep();
        appData.syncAppData();
        appData.splashStep();
        appData.syncExtension();
        appData.refreshAppData();
    }
    /**
     * Runs only once, from onCreate.
     */
    private void setupTermsReportEntity() {
        AuxConfigEntity entity = new AuxConfigEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.idleLoopTwo();
        entity.layoutChain();
        entity.refreshTokenTwice();
        entity.updateOrderTwice();
        appData.appResultStep();
        appData.splashStep();
    }
    /**
     * Only init and the listed calls are made on the contact data object, and no result is read
     * from it.
     */
    private void fetchDetailTeamInfo() {
        GenContactData contactData = new GenContactData();
        XmAppData appData = new XmAppData();
        contactData.init();
        appData.init();
        contactData.relayBrowser();
        contactData.relayAboutB();
        contactData.relayConfigAux();
        contactData.relaySensorB();
        appData.syncAppData();
        appData.syncUtilsData();
    }
    /**
     * The guide data calls run before the XmAppData calls, which keeps the order the routine
     * always uses.
     */
    private void applyCacheEditDetail() {
        AppGuideData guideData = new AppGuideData();
        XmAppData appData = new XmAppData();
        guideData.init();
        appData.init();
        guideData.refreshLayoutAndFeedback();
        guideData.refreshOrderAndLoop();
        guideData.refreshHomeTwice();
        guideData.refreshUtilsAndChart();
        guideData.refreshContactTwice();
        guideData.refreshLayoutAndApp();
        appData.guideStep();
        appData.xmlStep();
        appData.syncVipProfile();
    }
    /**
     * The GenTeamEntity created here is separate from the one in renderBrowserEditStatus, even
     * though both call syncAboutTeam.
     */
    private void setupColorFontConfig() {
        GenTeamEntity entity = new GenTeamEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.idleTeamLoop();
        entity.syncSearchTeam();
        entity.idleTeamTriple();
        entity.syncClientTeam();
        entity.syncAboutTeam();
        appData.refreshAppData();
        appData.syncSensorData();
        appData.componentStep();
        appData.guideStep();
    }
    /**
     * Runs only once, from onCreate.
     */
    private void fetchManagerBaseCache() {
        GenSensorData sensorData = new GenSensorData();
        XmAppData appData = new XmAppData();
        sensorData.init();
        appData.init();
        sensorData.syncUtilsSensor();
        sensorData.idleLoopSingle();
        sensorData.syncWidgetEntitySensor();
        sensorData.syncVipProfileSensor();
        sensorData.idleTickOne();
        appData.idleLoop();
        appData.syncUtilsData();
        appData.appResultStep();
        appData.syncCommonData();
    }
    /**
     * A new GenTeamEntity instance is used, so nothing is shared with setupColorFontConfig.
     */
    private void renderBrowserEditStatus() {
        GenTeamEntity entity = new GenTeamEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.syncTeamDataRoster();
        entity.syncAboutTeam();
        entity.syncSplashGraph();
        entity.syncSplashTeam();
        appData.notifyStep();
        appData.syncUtilsData();
        appData.checkDataState();
        appData.modEntityStep();
    }
    /**
     * Uses BaseAboutEntity, as loadLayoutSqlList does, each with its own instance.
     */
    private void applyOrderAdapterInfo() {
        BaseAboutEntity entity = new BaseAboutEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.pollAuxConfig();
        entity.pollAuxLogin();
        entity.pollProAudio();
        entity.pollExtVideo();
        appData.notifyStep();
        appData.modEntityStep();
        appData.flushDataQueue();
    }
    /**
     * The second routine built on CoreWidgetEntity, with its own new instance.
     */
    private void initAppPrivacyList() {
        CoreWidgetEntity entity = new CoreWidgetEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.runBrowserBatch();
        entity.pauseShort();
        entity.pauseBrief();
        entity.runClientBatch();
        entity.runModuleBatch();
        entity.runOrderBatch();
        appData.syncAppData();
        appData.syncResultData();
        appData.feedbackStep();
        appData.syncSensorData();
    }
    /**
     * Runs only once, from onCreate.
     */
    private void loadLayoutSqlList() {
        BaseAboutEntity entity = new BaseAboutEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.pollCoreDb();
        entity.pollContactAndApp();
        entity.pollGenContact();
        entity.pollGenClient();
        appData.syncVipProfile();
        appData.recurseLoop();
    }
    /**
     * The last routine in the onCreate sequence. It runs before any view is wired.
     */
    private void bindHelperFontConfig() {
        VipAboutEntity entity = new VipAboutEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.applyOrder();
        entity.flushFeedback();
        entity.syncOrderState();
        appData.modEntityStep();
        appData.componentStep();
    }
}
