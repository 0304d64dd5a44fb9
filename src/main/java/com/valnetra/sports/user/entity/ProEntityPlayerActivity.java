/*
 * An Android screen that loads its layout and looks up its views by resource name at runtime, so
 * any missing layout or widget degrades to a null that is checked before each use. On creation it
 * runs ten private helper routines in a fixed order, fills a type spinner and wires an action
 * button and a retry button. The action button reads the form and runs one of two helpers
 * depending on the checkbox. It then shows a summary, saves the type, mode and time to private
 * preferences, and starts a short background wait that posts a reset of the status text and
 * progress view back to the main thread. onResume reads the same preferences file back to show the
 * last saved action, or "idle" when none was saved.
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

public class ProEntityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has this name, so a missing layout is only
        // logged. With no content view set, the findViewById calls below return null and every
        // widget branch is skipped.
        int resId = getResources().getIdentifier("pro_activity_entity_player", "layout", getPackageName());
        if (resId != 0) { setContentView(resId); } else { Log.e("ProEntityPlayerActivity", "Layout not found: pro_activity_entity_player"); }
        // The scene extra may be absent or the intent null, and either case shows as "default" in
        // the log and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProEntityPlayerActivity", "ProEntityPlayerActivity created, scene=" + (scene != null ? scene : "default"));

        // These ten routines run synchronously on the main thread before any view is looked up.
        // Each creates its own fresh helper objects and calls init on them before any other call.
        fetchSensorContactDetail();
        buildHtmlSqlCache();
        createChartSearchConfig();
        updateSessionContactStatus();
        buildGraphVideoInfo();
        buildAudioLayoutData();
        updateAppWidgetDetail();
        syncXmlCommonConfig();
        processNotifyNetworkConfig();
        syncToolsAppStatus();

        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idPb = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int idChk = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each widget is fetched only when its id resolved to a non-zero value, and it stays null
        // otherwise. These finals are captured by the click listeners below.
        final TextView tv = idTv != 0 ? (TextView) findViewById(idTv) : null;
        final View progress = idPb != 0 ? findViewById(idPb) : null;
        final EditText et = idEt != 0 ? (EditText) findViewById(idEt) : null;
        final CheckBox cb = idChk != 0 ? (CheckBox) findViewById(idChk) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idRg != 0 ? (RadioGroup) findViewById(idRg) : null;
        // The handler is bound to the main looper so the background thread below can hand UI
        // updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name with the same mode, so values written on click are the
        // ones read back there.
        final SharedPreferences prefs = getSharedPreferences("ProEntityPlayerActivity", Context.MODE_PRIVATE);

        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // There are three fixed options, and the chosen string is what gets saved as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener(){
                    @Override public void onClick(View v){
                        try {
                            // A missing widget falls back to an empty input, an unchecked state,
                            // or type "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id and leaves mode at "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checkedId == idRbA) mode = "A"; else if (checkedId == idRbB) mode = "B";

                            // The checkbox picks which helper runs: fetchSensorContactDetail when
                            // checked, buildHtmlSqlCache otherwise. It runs on the UI thread
                            // before the status text changes.
                            if (checked) {
                                fetchSensorContactDetail();
                            } else {
                                buildHtmlSqlCache();
                            }
                            // For example, input "x", box checked, "beta" selected and the second
                            // radio button checked gives "Action: x enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + checked + " type=" + selectedType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // Persist lightweight state
                            prefs.edit()
                                 .putString("last_type", selectedType)
                                 .putString("last_mode", mode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();

                            // The wait lasts 200 + (int)(Math.random()*400) ms, so between 200 and
                            // 599 ms. Each click starts its own thread, so rapid clicks each
                            // schedule their own reset.
                            new Thread(new Runnable(){
                                @Override public void run(){
                                    // An interrupt ends the wait early and the reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable(){
                                        @Override public void run(){
                                            // The reset overwrites the action summary written
                                            // above, and it runs on the main thread through
                                            // mainHandler.
                                            if (tv != null) tv.setText("ProEntityPlayerActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the work done on the click thread. Anything
                            // thrown inside the background thread is not caught here.
                            Log.w("ProEntityPlayerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                // Retry runs only buildHtmlSqlCache and sets the text to "Retry". It leaves the
                // progress view and the saved preferences unchanged.
                btnRetry.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v){ try { buildHtmlSqlCache(); if (tv != null) tv.setText("Retry"); } catch (Exception e) { Log.w("ProEntityPlayerActivity", "Retry failed: " + e.getMessage()); } } });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume follows onCreate on first launch, so this helper runs twice at start: once
            // in onCreate and once here.
            fetchSensorContactDetail();
            // Restore last known state
            SharedPreferences prefs = getSharedPreferences("ProEntityPlayerActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 is the default for a missing key and means no action was ever
            // saved, so the status shows "idle". Otherwise it shows the raw milliseconds value,
            // for example "last=<ms> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The id and view are looked up again because the references found in onCreate were
            // locals there.
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTv != 0 ? (TextView) findViewById(idTv) : null;
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception e) {
            Log.w("ProEntityPlayerActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper routine below follows the same shape: build two new helper objects, call init on
     * both, then make a fixed series of calls. Nothing is returned, and no field of this activity
     * is read or written.
     */
    private void fetchSensorContactDetail() {
        BaseSettingData settingData = new BaseSettingData();
        CoreConfigData configData = new CoreConfigData();
        settingData.init();
        configData.init();
        settingData.runProfileRefresh();
        settingData.spinWait();
        settingData.runTokenRefresh();
        settingData.runFeedbackRefresh();
        settingData.runResultRefresh();
        settingData.runSortRefresh();
        // The configData calls come after every settingData call has finished.
        configData.syncVipColor();
        configData.refreshWidgetData();
        configData.dispatchSortData();
    }

    private void buildHtmlSqlCache() {
        AuxResultData resultData = new AuxResultData();
        CoreConfigData configData = new CoreConfigData();
        resultData.init();
        configData.init();
        resultData.refreshVipList();
        // The resultData calls are interleaved in a fixed order, and configData follows only after
        // all of them.
        resultData.pauseThrice();
        resultData.syncGenModel();
        resultData.waitTwice();
        configData.loadModXml();
        configData.refreshPlayerData();
        configData.pushAppTeam();
    }

    private void createChartSearchConfig() {
        VipProfileEntity profileEntity = new VipProfileEntity();
        CoreConfigData configData = new CoreConfigData();
        profileEntity.init();
        configData.init();
        profileEntity.syncCoreInfoProfile();
        profileEntity.reportBaseReportProfile();
        profileEntity.syncVipMessageProfile();
        // configData is given only two calls here, after the three profile calls.
        configData.syncCameraEntity();
        configData.syncAuxSocket();
    }

    private void updateSessionContactStatus() {
        // This is one of two routines built on BaseSystemData; syncToolsAppStatus is the other.
        // Each uses a new instance, so they share nothing through this class.
        BaseSystemData systemData = new BaseSystemData();
        CoreConfigData configData = new CoreConfigData();
        systemData.init();
        configData.init();
        systemData.runVipAppRefresh();
        systemData.runAppRefresh();
        systemData.retryResultLoop();
        systemData.runSocketSync();
        configData.refreshCoreInfo();
        configData.refreshPluginData();
    }

    private void buildGraphVideoInfo() {
        // Six socketData calls run first, then three configData calls. pushModXml comes before
        // loadModXml here, the same order used in buildAudioLayoutData.
        AuxSocketData socketData = new AuxSocketData();
        CoreConfigData configData = new CoreConfigData();
        socketData.init();
        configData.init();
        socketData.syncSystemState();
        socketData.syncPayState();
        socketData.refreshAuthRecord();
        socketData.refreshVideoState();
        socketData.idleMedium();
        socketData.syncLogRecord();
        configData.syncCameraEntity();
        configData.pushModXml();
        configData.loadModXml();
    }

    private void buildAudioLayoutData() {
        ModAdapterEntity adapterEntity = new ModAdapterEntity();
        CoreConfigData configData = new CoreConfigData();
        adapterEntity.init();
        configData.init();
        adapterEntity.pulseBaseJsonAlt();
        adapterEntity.pulseProInfo();
        adapterEntity.pulseAudioLayout();
        adapterEntity.pulseXmWeb();
        adapterEntity.pulseCoreConfig();
        configData.relayVipWidget();
        configData.pushModXml();
        configData.loadModXml();
    }

    private void updateAppWidgetDetail() {
        // Here configData is created and initialised before the list helper, and all five
        // configData calls precede the listData calls.
        CoreConfigData configData = new CoreConfigData();
        ExtListData listData = new ExtListData();
        configData.init();
        listData.init();
        configData.pushTokenRefresh();
        configData.refreshPlayerData();
        configData.refreshCoreInfo();
        configData.pushWidgetDetail();
        configData.fetchExtJson();
        listData.checkStatusThree();
        listData.chainServerTwice();
    }

    private void syncXmlCommonConfig() {
        // The three jsonEntity calls run before the two configData calls.
        ExtJsonEntity jsonEntity = new ExtJsonEntity();
        CoreConfigData configData = new CoreConfigData();
        jsonEntity.init();
        configData.init();
        jsonEntity.syncJsonConfig();
        jsonEntity.widgetChainThree();
        jsonEntity.syncAppFour();
        configData.pushAuxSocket();
        configData.refreshPluginData();
    }

    private void processNotifyNetworkConfig() {
        // The location calls alternate between cycle and idle steps in this fixed order, and the
        // two configData calls run last.
        AuxLocationData locationData = new AuxLocationData();
        CoreConfigData configData = new CoreConfigData();
        locationData.init();
        configData.init();
        locationData.runModXmlCycle();
        locationData.spinIdleOne();
        locationData.runExtJsonCycle();
        locationData.spinIdleFive();
        locationData.runModResultCycle();
        configData.emptyTaskTwo();
        configData.syncProInfoEntity();
    }

    /**
     * runAppRefresh and runVipAppRefresh are also called in updateSessionContactStatus, but on a
     * separate BaseSystemData instance.
     */
    private void syncToolsAppStatus() {
        BaseSystemData systemData = new BaseSystemData();
        CoreConfigData configData = new CoreConfigData();
        systemData.init();
        configData.init();
        systemData.runAppRefresh();
        systemData.runExtListRefresh();
        systemData.runPlayerRefresh();
        systemData.spinWaitLong();
        systemData.runOrderRefresh();
        systemData.runVipAppRefresh();
        configData.pushAppTeam();
        configData.queueExtJson();
        configData.pushModXml();
    }
}
