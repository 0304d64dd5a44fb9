/*
 * Sets up a screen whose layout and widgets are found by resource name at run time, so a missing
 * resource leads to a zero id or null view that is checked, not a crash. On creation it shows the
 * optional "scene" extra as the status text and then runs fourteen private helpers in a fixed
 * order. Each helper builds throwaway helper objects and calls init on them before their other
 * steps. The action button reads the form, runs one of two helpers, saves the chosen type and mode
 * to private preferences, and resets the status after a short background delay. onResume reads
 * those saved values back into the status text.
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

public class ExtAdapterComponentActivity extends Activity {
    /**
     * Runs once, from onCreate only, as the twelfth helper. Both objects are created fresh and
     * init is called on each before any other step, the same pattern every helper here follows.
     * Nothing is stored in fields, so every call starts from new instances.
     */
    private void applyApiGridInfo() {
        ModTokenEntity tokenEntity = new ModTokenEntity();
        XmAppData appData = new XmAppData();
        tokenEntity.init();
        appData.init();
        tokenEntity.runTeamStep();
        tokenEntity.runTeamCheckRound();
        tokenEntity.runGuideCheckRound();
        tokenEntity.runTokenCheckRound();
        tokenEntity.runFeedbackStep();
        appData.componentStep();
        appData.syncVipProfile();
        appData.feedbackStep();
    }

    /**
     * Called only from onCreate, ninth in order. All five ExtSearchEntity steps finish before the
     * two XmAppData steps begin.
     */
    private void bindLogComponentStatus() {
        ExtSearchEntity searchEntity = new ExtSearchEntity();
        XmAppData appData = new XmAppData();
        searchEntity.init();
        appData.init();
        searchEntity.configureClient();
        searchEntity.idleStep();
        searchEntity.loadDb();
        searchEntity.configSync();
        searchEntity.loadCommon();
        appData.widgetStep();
        appData.idleStep();
    }

    /**
     * Called only from onCreate as the thirteenth helper. The four AuxConfigEntity steps run
     * before the two XmAppData steps.
     */
    private void bindSessionMessageConfig() {
        AuxConfigEntity configEntity = new AuxConfigEntity();
        XmAppData appData = new XmAppData();
        configEntity.init();
        appData.init();
        configEntity.browseLayout();
        configEntity.cacheModelTwice();
        configEntity.videoBrowseChain();
        configEntity.refreshTokenTwice();
        appData.appResultStep();
        appData.modEntityStep();
    }

    /**
     * Shared by three paths: onCreate, onResume, and the action button when the checkbox is
     * ticked. On a first launch it therefore runs at least twice, once in onCreate and again in
     * the onResume that follows.
     */
    private void buildXmlPlayerConfig() {
        AuxLoginData loginData = new AuxLoginData();
        XmAppData appData = new XmAppData();
        loginData.init();
        appData.init();
        loginData.runFeedbackSequence();
        loginData.runVideoShort();
        loginData.runLayoutSequence();
        appData.processBaseUser();
        appData.xmlStep();
        appData.runConfigStep();
    }

    /**
     * Called only from onCreate, eighth in order. The XmAppData steps take no arguments, so
     * nothing from the AuxTeamData calls is passed to them.
     */
    private void createEditXmlConfig() {
        AuxTeamData teamData = new AuxTeamData();
        XmAppData appData = new XmAppData();
        teamData.init();
        appData.init();
        teamData.runClientCycle();
        teamData.runTeamCycle();
        teamData.idleLoopD();
        appData.runConfigStep();
        appData.runSyncStep();
    }

    /**
     * Runs last of the fourteen helpers in onCreate, and only there.
     */
    private void fetchColorTextData() {
        ExtOrderEntity orderEntity = new ExtOrderEntity();
        XmAppData appData = new XmAppData();
        orderEntity.init();
        appData.init();
        orderEntity.reloadContactData();
        orderEntity.loadLoginRecords();
        orderEntity.idleHook();
        appData.recurseLoop();
        appData.syncCommonData();
        appData.splashStep();
        appData.syncExtension();
    }

    /**
     * Called only from onCreate, tenth in order. Six BaseAboutEntity polls run before the two
     * XmAppData syncs.
     */
    private void fetchSensorUtilsCache() {
        BaseAboutEntity aboutEntity = new BaseAboutEntity();
        XmAppData appData = new XmAppData();
        aboutEntity.init();
        appData.init();
        aboutEntity.pollModToken();
        aboutEntity.pollExtOrder();
        aboutEntity.pollCoreDbAlt();
        aboutEntity.pollProDetail();
        aboutEntity.pollGenClient();
        aboutEntity.pollAuxConfig();
        appData.syncSensorData();
        appData.syncCommonData();
    }

    /**
     * Called only from onCreate, fourth in order.
     */
    private void initAboutPluginStatus() {
        ModAppData modData = new ModAppData();
        XmAppData appData = new XmAppData();
        modData.init();
        appData.init();
        modData.runNotifyChain();
        modData.runXmlChain();
        modData.runResultChain();
        modData.runLayoutInfoChain();
        modData.runConfigChain();
        appData.syncVipProfile();
        appData.appResultStep();
    }

    /**
     * Called only from onCreate, fifth in order. Five BaseUtilsData steps run before four
     * XmAppData steps.
     */
    private void prepareSplashPayDetail() {
        BaseUtilsData utilsData = new BaseUtilsData();
        XmAppData appData = new XmAppData();
        utilsData.init();
        appData.init();
        utilsData.runUtilsL();
        utilsData.runUtilsM();
        utilsData.runUtilsN();
        utilsData.runUtilsC();
        utilsData.runUtilsR();
        appData.notifyStep();
        appData.recurseLoop();
        appData.xmlStep();
        appData.syncBrowserState();
    }

    /**
     * Called only from onCreate, third in order.
     */
    private void processFeedbackOrderInfo() {
        XmChartEntity chartEntity = new XmChartEntity();
        XmAppData appData = new XmAppData();
        chartEntity.init();
        appData.init();
        chartEntity.chartDbStep();
        chartEntity.chartBrowserSync();
        chartEntity.chartFeedbackStep();
        chartEntity.chartLayoutSync();
        chartEntity.chartDbSync();
        chartEntity.emptyStepG();
        appData.splashStep();
        appData.appResultStep();
        appData.xmlStep();
    }

    /**
     * Called only from onCreate, seventh in order.
     */
    private void refreshResultLoginConfig() {
        ModAppData modData = new ModAppData();
        XmAppData appData = new XmAppData();
        modData.init();
        appData.init();
        modData.runWebChain();
        modData.runOrderChainA();
        modData.runLayoutInfoChain();
        modData.idleStepA();
        appData.syncSensorData();
        appData.xmlStep();
    }

    /**
     * Called only from onCreate, sixth in order.
     */
    private void setupGraphSensorDetail() {
        GenXmlData xmlData = new GenXmlData();
        XmAppData appData = new XmAppData();
        xmlData.init();
        appData.init();
        xmlData.runLayoutXmlChain();
        xmlData.runFeedbackXmlChain();
        xmlData.runSplashXmlChain();
        xmlData.runChartXmlChain();
        xmlData.runChartSingleXmlChain();
        appData.syncResultData();
        appData.idleStep();
        appData.syncUtilsData();
        appData.xmlStep();
    }

    /**
     * Called only from onCreate, eleventh in order.
     */
    private void syncHomeStatusInfo() {
        CoreWidgetEntity widgetEntity = new CoreWidgetEntity();
        XmAppData appData = new XmAppData();
        widgetEntity.init();
        appData.init();
        widgetEntity.runAboutSetup();
        widgetEntity.runWebSetup();
        widgetEntity.pauseLong();
        widgetEntity.runSplashBatch();
        appData.xmlStep();
        appData.syncCommonData();
        appData.runSyncStep();
        appData.syncExtension();
    }

    /**
     * Shared by onCreate (as the second helper), the action button when the checkbox is clear, and
     * the retry button. Through its nested calls, pollWidgetCache alone reaches
     * ExtAuthData.pollUtilsCache four times. pollDbCache reaches AppLayoutData.refreshExtAuth four
     * times.
     */
    private void updateContactSystemDetail() {
        ExtAuthData authData = new ExtAuthData();
        XmAppData appData = new XmAppData();
        authData.init();
        appData.init();
        authData.pollWidgetCache();
        authData.pollDbCache();
        authData.spinIdleG();
        authData.pollNotifyStatus();
        appData.xmlStep();
        appData.modEntityStep();
    }

    /**
     * Everything here runs synchronously on the main thread. The fourteen helpers must return
     * before the widgets are wired and the screen can draw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolve layout by name
        int layoutId = getResources().getIdentifier(
                "ext_activity_adapter_component", "layout", getPackageName());
        // getIdentifier returns 0 for an unknown name. In that case the activity carries on with
        // no content view, the widget lookups below find nothing, and their null checks skip the
        // UI wiring.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtAdapterComponentActivity", "Layout not found: ext_activity_adapter_component");
        }

        // Extract parameter "scene"
        String scene = null;
        // A missing "scene" extra leaves scene null, which is logged and shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtAdapterComponentActivity", "ExtAdapterComponentActivity created, scene=" + (scene!=null?scene:"default"));
        
        // The helpers run in this fixed order before any widget is looked up. An exception from
        // any of them is not caught here and would end onCreate.
        buildXmlPlayerConfig();
        updateContactSystemDetail();
        processFeedbackOrderInfo();
        initAboutPluginStatus();
        prepareSplashPayDetail();
        setupGraphSensorDetail();
        refreshResultLoginConfig();
        createEditXmlConfig();
        bindLogComponentStatus();
        fetchSensorUtilsCache();
        syncHomeStatusInfo();
        applyApiGridInfo();
        bindSessionMessageConfig();
        fetchColorTextData();
        // Resolve widget ids by name
        int btnActId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
    // Views are resolved once and captured by the listeners below. Each may be null if its id is
    // missing or the layout lacks it, and every use checks for that.
    final TextView tv = (tvStatId != 0) ? (TextView) findViewById(tvStatId) : null;
    final View pb = (pbId != 0) ? findViewById(pbId) : null;
    final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
    final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
    final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
    final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
    // A handler on the main looper lets the background reset thread post its UI changes back to
    // the thread that owns the views.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The same preferences file name is reopened in onResume, which reads the keys the action
    // button writes.
    final SharedPreferences prefs = getSharedPreferences("ExtAdapterComponentActivity", Activity.MODE_PRIVATE);
        // The scene text shown here is soon replaced: onResume runs right after onCreate and sets
        // the status to "idle" or to the saved last action.
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        // Setup spinner default values
        if (spType != null) {
            // The spinner gets three fixed entries. With an adapter set, it selects the first
            // item, so getSelectedItem reads "alpha" until the user picks another.
            ArrayAdapter<String> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }
        // A listener is attached only when the id resolves and the view exists in the current
        // layout.
        if (btnActId != 0) {
            View btn = findViewById(btnActId);
            if (btn != null) {
                final EditText fet = et;
                final CheckBox fcb = cb;
                final Spinner fsp = spType;
                final RadioGroup frg = rgMode;
                final TextView ftv = tv;
                final View fpb = pb;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Each value falls back when its widget is absent: "" for text, false
                            // for the checkbox, and "none" for type and mode.
                            String input = (fet != null) ? fet.getText().toString() : "";
                            boolean feature = fcb != null && fcb.isChecked();
                            String type = (fsp != null && fsp.getSelectedItem() != null) ? fsp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked. That
                            // matches neither resolved radio id, so mode stays "none".
                            int id = (frg != null) ? frg.getCheckedRadioButtonId() : 0;
                            if (id == rbAId) mode = "A";
                            else if (id == rbBId) mode = "B";
                            // Run a different sub action depending on the feature checkbox
                            if (feature) {
                                // A ticked box runs buildXmlPlayerConfig and a clear box runs
                                // updateContactSystemDetail, never both on one click.
                                buildXmlPlayerConfig();
                            } else {
                                updateContactSystemDetail();
                            }
                            // Example: input "hi", box ticked, "beta" selected and rb_b checked
                            // gives "Action: hi enable=true type=beta mode=B".
                            if (ftv != null) ftv.setText("Action: " + input + " enable="+feature+" type="+type+" mode="+mode);
                            // The progress view shown here is hidden again by the delayed reset.
                            // The preferences write that follows uses apply, which returns at once
                            // and saves in the background. It stores the timestamp onResume uses
                            // to choose between idle and last-action text.
                            if (fpb != null) fpb.setVisibility(View.VISIBLE);
                            // Persist last action parameters
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Reset status after a short random delay
                            new Thread(new Runnable(){
                                @Override public void run(){
                                    // Math.random is in [0,1), so the delay runs from 200 to 599
                                    // ms. An interruption is swallowed and the reset is still
                                    // posted straight away.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch(InterruptedException e){}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler rather than done on this
                                    // worker thread.
                                    mainHandler.post(new Runnable(){ @Override public void run(){
                                        if (ftv != null) ftv.setText("ExtAdapterComponentActivity ready");
                                        if (fpb != null) fpb.setVisibility(View.GONE);
                                    }});
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception from the helper or the widgets lands here. Text and
                            // progress changes made before the failure stay, and if the failure
                            // came first, no reset thread is started.
                            Log.w("ExtAdapterComponentActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry always runs updateContactSystemDetail, whatever the checkbox state. The status
        // becomes "Retry" only if that call returns without throwing, and the progress view is
        // left as it is.
        if (btnRetryId != 0) {
            View btn2 = findViewById(btnRetryId);
            if (btn2 != null) {
                final TextView ftv2 = tv;
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            updateContactSystemDetail();
                            if (ftv2 != null) ftv2.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ExtAdapterComponentActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume runs after onCreate on first start and on every return to the screen, so
     * buildXmlPlayerConfig runs again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            buildXmlPlayerConfig();
            // Reflect persisted last action state on status
            SharedPreferences prefs = getSharedPreferences("ExtAdapterComponentActivity", Activity.MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // tv_status is looked up again because onCreate keeps its views in locals, not fields.
            int tvStatId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatId2 != 0) ? (TextView) findViewById(tvStatId2) : null;
            if (tvStatus != null) {
                // A saved timestamp of 0, the default before any click, gives "idle". After a
                // click with type beta and mode B it shows "last=" followed by the milliseconds,
                // then "type=beta mode=B".
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type="+lastType+" mode="+lastMode) : "idle");
            }
        } catch (Exception ex) {
            // Failures from the helper or the lookup are logged at warning level, and the activity
            // stays resumed.
            Log.w("ExtAdapterComponentActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
