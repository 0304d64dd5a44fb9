/*
 * Theme edit screen that inflates its layout by resource name, runs fourteen helper routines once
 * each on creation, and wires an action button and a retry button to the views it finds. Each
 * helper creates one fresh helper object and one CoreConfigData, calls init on both, then calls a
 * fixed list of their methods, so nothing from those objects stays in this Activity. The action
 * handler saves the chosen type, mode and a timestamp in a private SharedPreferences file named
 * after the Activity, and onResume reads those keys back into the status text.
 */
package com.valnetra.sports.user.entity;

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
 * 主题编辑 Activity
 */
public class GenThemeEditActivity extends Activity {
    /**
     * Like every helper below, this runs synchronously on the calling thread, the main thread when
     * it comes from onCreate, a click or onResume, and calls init on both new objects before any
     * other method.
     */
    private void createEditVideoData() { VipServerData serverData = new VipServerData(); CoreConfigData configData = new CoreConfigData(); serverData.init(); configData.init(); serverData.syncVipServer(); serverData.syncBaseDeviceServer(); serverData.syncAuxAuthServer(); serverData.syncModXmlServer(); serverData.idleServerA(); configData.refreshAuthEntity(); configData.refreshPlayerData(); configData.syncCameraEntity(); }

    private void createReportHtmlEntity() { VipMessageEntity messageEntity = new VipMessageEntity(); CoreConfigData configData = new CoreConfigData(); messageEntity.init(); configData.init(); messageEntity.reportBaseSystemMessages(); messageEntity.syncVipListLog(); messageEntity.idleMessageD(); messageEntity.syncProVideoMessages(); configData.syncVipPayData(); configData.relayAuxLocation(); configData.syncCoreConfig(); }

    private void fetchAppPlayerDetail() { AuxAuthEntity authEntity = new AuxAuthEntity(); CoreConfigData configData = new CoreConfigData(); authEntity.init(); configData.init(); authEntity.runProVideoChain(); authEntity.verifyTokenBatch(); authEntity.startLocationWatch(); authEntity.buildColorModel(); authEntity.refreshAccountState(); configData.syncVipColor(); configData.pullXmConfig(); }

    private void fetchTeamViewInfo() { BaseJsonData jsonData = new BaseJsonData(); CoreConfigData configData = new CoreConfigData(); jsonData.init(); configData.init(); jsonData.escapeJsonString(); jsonData.processJsonData(); jsonData.decodeJsonFields(); configData.emptyTaskOne(); configData.syncVipPayData(); configData.syncCoreConfig(); configData.refreshAuthEntity(); }

    private void initChartTextStatus() { CoreFeedbackEntity feedbackEntity = new CoreFeedbackEntity(); CoreConfigData configData = new CoreConfigData(); feedbackEntity.init(); configData.init(); feedbackEntity.runEmptyPassA(); feedbackEntity.runVipAppSync(); feedbackEntity.runAppSync(); feedbackEntity.runConfigSync(); feedbackEntity.runSocketSync(); configData.refreshAuthEntity(); configData.loadModXml(); }

    private void loadGraphTextStatus() { ProBaseData baseData = new ProBaseData(); CoreConfigData configData = new CoreConfigData(); baseData.init(); configData.init(); baseData.repeatPlayerStart(); baseData.idleWait(); baseData.repeatSocketPing(); baseData.repeatGraphSync(); baseData.repeatBaseSync(); configData.syncCoreConfig(); configData.pushAppBundle(); configData.pushAuxSocket(); configData.resetVipColorData(); }

    private void loadProfileSessionData() { BaseGraphEntity graphEntity = new BaseGraphEntity(); CoreConfigData configData = new CoreConfigData(); graphEntity.init(); configData.init(); graphEntity.drawGraphFrame(); graphEntity.loadGraphEdges(); graphEntity.resolveGraphLabels(); graphEntity.flushGraphCache(); graphEntity.rebuildGraphLayout(); configData.emptyTaskTwo(); configData.pushAppBundle(); }

    private void processConfigLayoutData() { ProBaseData baseData = new ProBaseData(); CoreConfigData configData = new CoreConfigData(); baseData.init(); configData.init(); baseData.repeatPlayerStart(); baseData.repeatGraphSync(); baseData.triggerHomeLoad(); configData.pushAuxSocket(); configData.refreshVipList(); configData.emptyTaskTwo(); }

    private void processGroupHelpConfig() { BaseDeviceEntity deviceEntity = new BaseDeviceEntity(); CoreConfigData configData = new CoreConfigData(); deviceEntity.init(); configData.init(); deviceEntity.emptyHomeCheck(); deviceEntity.processPayments(); deviceEntity.loadJsonRecordCheck(); deviceEntity.submitWebRecord(); deviceEntity.loadProfileInfo(); configData.syncAuxResult(); configData.reportCoreFeedback(); }

    private void refreshOrderStyleDetail() { VipColorData colorData = new VipColorData(); CoreConfigData configData = new CoreConfigData(); colorData.init(); configData.init(); colorData.resetAuthB(); colorData.resetModels(); colorData.prepareColors(); colorData.loadResultStoreB(); colorData.loadSocketsC(); colorData.loadJsonB(); configData.refreshPlayerData(); configData.pullXmConfig(); configData.relayCameraData(); configData.fetchExtJson(); }

    private void renderDbSqlList() { ExtJsonEntity jsonEntity = new ExtJsonEntity(); CoreConfigData configData = new CoreConfigData(); jsonEntity.init(); configData.init(); jsonEntity.loadProfileFive(); jsonEntity.reloadConfigTwice(); jsonEntity.idleTwoLoops(); jsonEntity.idleFiveGamma(); jsonEntity.idleFiveAlt(); jsonEntity.readDeviceThree(); configData.pushBaseDevice(); configData.pushAppBundle(); configData.loadModXml(); }

    private void renderFilterAuthList() { AuxSortData sortData = new AuxSortData(); CoreConfigData configData = new CoreConfigData(); sortData.init(); configData.init(); sortData.syncInfoSort(); sortData.syncTeamSort(); sortData.syncHomeRecordSort(); sortData.syncWidgetSort(); sortData.refreshHomeSort(); configData.syncCoreConfig(); configData.relayCameraData(); }

    private void setupHelpModuleList() { XmConfigEntity xmConfigEntity = new XmConfigEntity(); CoreConfigData configData = new CoreConfigData(); xmConfigEntity.init(); configData.init(); xmConfigEntity.runColorDataPass(); xmConfigEntity.runConfigPass(); xmConfigEntity.runPluginLoadPass(); xmConfigEntity.runVipColorPass(); xmConfigEntity.runAuthPass(); xmConfigEntity.runWebPass(); configData.refreshCoreInfo(); configData.refreshAuthEntity(); configData.relayVipWidget(); }

    /**
     * Of the fourteen helpers, only this one uses a class shown here: loadPluginState applies
     * XmPluginData, syncAuthEntity waits via settleDelay and calls AuxAuthEntity.idleDelay,
     * pushVideoSync goes through commitDeviceConfig and syncDeviceState, and refreshFontCache runs
     * applyModResults and VipFontData.dispatchSort twice each.
     */
    private void syncWebEditCache() { GenThemeEntity themeEntity = new GenThemeEntity(); CoreConfigData configData = new CoreConfigData(); themeEntity.init(); configData.init(); themeEntity.loadPluginState(); themeEntity.syncAuthEntity(); themeEntity.pushVideoSync(); themeEntity.refreshFontCache(); configData.syncVipColor(); configData.relayAuxLocation(); configData.syncAuxResult(); configData.pushTokenData(); }

    /**
     * Runs once per Activity instance, before onResume, so the status text set here is replaced as
     * soon as onResume runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getIdentifier returns 0 when no layout has this name; the screen then has no content
        // view, and every later view lookup is skipped or yields null.
        super.onCreate(savedInstanceState); final int layoutId = getResources().getIdentifier("gen_activity_theme_edit", "layout", getPackageName());
        if (layoutId != 0) { setContentView(layoutId); } else { Log.e("GenThemeEditActivity", "Layout not found: gen_activity_theme_edit"); }
        // A missing intent or a missing "scene" extra both give null, which is shown and logged as
        // "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenThemeEditActivity", "GenThemeEditActivity created, scene=" + (scene != null ? scene : "default"));
        // All fourteen helpers run here, one after another and before any listener is attached, so
        // the screen is set up only after they all return.
        this.renderFilterAuthList(); this.loadProfileSessionData(); this.initChartTextStatus(); this.loadGraphTextStatus(); this.syncWebEditCache(); this.processGroupHelpConfig(); this.setupHelpModuleList(); this.fetchTeamViewInfo(); this.renderDbSqlList(); this.processConfigLayoutData(); this.createEditVideoData(); this.fetchAppPlayerDetail(); this.refreshOrderStyleDetail(); this.createReportHtmlEntity();
        // Each id is resolved by name, and 0 means the layout has no view of that name; the two
        // radio button ids are only compared, never looked up as views.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each view is null when its id is 0; the casts expect the layout to declare matching
        // widget types.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null; final View progressView = progressId != 0 ? findViewById(progressId) : null; final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null; final CheckBox cbView = cbId != 0 ? (CheckBox) findViewById(cbId) : null; final Spinner spTypeView = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null; final RadioGroup rgModeView = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler posts onto the main looper, so the background thread below can update views;
        // the preferences file is the same one onResume reads.
        final Handler mainHandler = new Handler(Looper.getMainLooper()); final SharedPreferences sp = getSharedPreferences("GenThemeEditActivity", MODE_PRIVATE);
        if (statusView != null) statusView.setText(scene != null ? scene : "default");
        // The spinner offers three fixed labels, and the selected label is what gets stored as
        // last_type.
        if (spTypeView != null) { ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"}); adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); spTypeView.setAdapter(adapter); }
        // Mode is derived by comparing ids: getCheckedRadioButtonId returns -1 when nothing is
        // checked, giving "none", but with no radio group checked is 0, and if rb_a is also absent
        // (id 0) the comparison matches and mode becomes "A". A checked checkbox runs
        // renderFilterAuthList, otherwise loadProfileSessionData runs.
        if (actionId != 0) { View actionBtn = findViewById(actionId); if (actionBtn != null) actionBtn.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { try { final String input = inputView != null ? inputView.getText().toString() : ""; final boolean enabled = cbView != null && cbView.isChecked(); final String type = (spTypeView != null && spTypeView.getSelectedItem() != null) ? spTypeView.getSelectedItem().toString() : "none"; String mode = "none"; int checked = rgModeView != null ? rgModeView.getCheckedRadioButtonId() : 0; if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B"; if (enabled) renderFilterAuthList(); else loadProfileSessionData();
                // For input "x", a checked box, "beta" and button B the text reads "Action: x
                // enable=true type=beta mode=B"; apply() queues the preferences write without
                // waiting for it to finish.
                if (statusView != null) statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode); if (progressView != null) progressView.setVisibility(View.VISIBLE); sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                // The delay is 200 plus a value in [0, 400), cast to int, so it ranges from 200 to
                // 599 ms; an interrupt only ends the sleep early, and the reset still gets posted
                // back to the main thread to restore the status and hide the progress view.
                new Thread(new Runnable() { @Override public void run() { try { Thread.sleep((int)(200 + Math.random()*400)); } catch (InterruptedException e) {} mainHandler.post(new Runnable() { @Override public void run() { if (statusView != null) statusView.setText("GenThemeEditActivity ready"); if (progressView != null) progressView.setVisibility(View.GONE); } }); } }).start();
            } catch (Exception e) { Log.w("GenThemeEditActivity", "Action failed: " + e.getMessage()); } } }); }
        // Retry reruns only loadProfileSessionData; any exception from it or from setting the text
        // is logged and the screen stays as it was.
        if (retryId != 0) { View retryBtn = findViewById(retryId); if (retryBtn != null) retryBtn.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { try { loadProfileSessionData(); if (statusView != null) statusView.setText("Retry"); } catch (Exception e) { Log.w("GenThemeEditActivity", "Retry failed: " + e.getMessage()); } } }); }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and after each return to the screen, so it overwrites the scene
        // label with the stored state.
        super.onResume();
        // A stored timestamp of 0, the default when the action was never pressed, shows "idle";
        // otherwise the text is, for example, "last=<millis> type=gamma mode=A". Lookup and read
        // failures are logged, not thrown.
        try { renderFilterAuthList(); SharedPreferences sp = getSharedPreferences("GenThemeEditActivity", MODE_PRIVATE); long ts = sp.getLong("last_action_ts", 0); String t = sp.getString("last_type", ""); String m = sp.getString("last_mode", ""); final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName()); final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null; if (statusView != null) statusView.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle"); } catch (Exception e) { Log.w("GenThemeEditActivity", "onResume action failed: " + e.getMessage()); }
    }
}
