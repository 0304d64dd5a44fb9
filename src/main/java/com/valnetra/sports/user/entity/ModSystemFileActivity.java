/*
 * Runs a screen that loads its layout by resource name, runs a fixed series of helper routines,
 * and then wires whichever widgets it finds. Each helper builds its own fresh objects, so the
 * helpers share no state through this Activity. The action button reads the input widgets, shows a
 * summary, saves the last type, mode and time to private SharedPreferences, and starts a thread
 * that resets the status after a short delay. onResume runs after onCreate and on every return to
 * the screen, and it reads those saved values back into the status view. Widgets missing from the
 * layout stay null, and each use of one checks for null first.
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

public class ModSystemFileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws if an Activity's onCreate skips the super call, so this must stay.
        super.onCreate(savedInstanceState);

        // Try to set a layout named "mod_activity_system_file" in res/layout.
        int layoutId = getResources().getIdentifier("mod_activity_system_file", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. Without a content view, every
        // findViewById below finds nothing, so all widget references end up null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Fallback: log and continue
            Log.e("ModSystemFileActivity", "Layout not found: mod_activity_system_file");
        }

        // Read the intent extra used for the status text
        String scene = null;
        // scene stays null when there is no intent or no "scene" extra, and it is then shown as
        // "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModSystemFileActivity", "ModSystemFileActivity created, scene=" + (scene == null ? "default" : scene));

        // These helpers run synchronously on the main thread in this fixed order, before any
        // widget lookup. Each one pairs a type-specific object with a new CoreConfigData, calls
        // init on both, and then calls a fixed list of their methods.
        applyFilterProfileEntity();
        initTeamConfigInfo();
        applyThemeInfoConfig();
        processAdapterLocationConfig();
        bindApiTermsEntity();

        setupApiHomeCache();

        syncStatusHomeList();
        attachCoreWebList();
        startFileLayoutList();
        fetchDeviceComponentData();
        setupTermsManagerDetail();

        setupColorVideoCache();

        fetchListEntityDetail();
        syncContactUtilsConfig();

        buildReportXmlEntity();

        refreshPlayerStyleConfig();

        // Look up UI widgets by resource name; any that are missing stay null.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Ids are resolved by name at run time, so a renamed layout id gives 0 here instead of a
        // build error.
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The rb_a and rb_b ids are never turned into views; they are only compared with the radio
        // group's checked id in the click handler.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view under that id has the named widget type. A different type
        // throws ClassCastException here, and nothing in onCreate catches it.
        final android.widget.TextView tv = idTvStatus != 0 ? (android.widget.TextView) findViewById(idTvStatus) : null;
        final android.view.View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final android.widget.EditText et = idEtInput != 0 ? (android.widget.EditText) findViewById(idEtInput) : null;
        final android.widget.CheckBox cb = idCbEnable != 0 ? (android.widget.CheckBox) findViewById(idCbEnable) : null;
        final android.widget.Spinner sp = idSpType != 0 ? (android.widget.Spinner) findViewById(idSpType) : null;
        final android.widget.RadioGroup rg = idRgMode != 0 ? (android.widget.RadioGroup) findViewById(idRgMode) : null;

        // The handler is bound to the main looper so the background thread can hand view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preference file name is read again in onResume, so the two names must stay
        // equal or the saved state will not show up.
        final SharedPreferences sp0 = getSharedPreferences("ModSystemFileActivity", MODE_PRIVATE);

        // Initialize UI state from intent
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (sp != null) {
            // The spinner offers three fixed entries, and the selected entry's text becomes the
            // "type" value that is displayed and saved.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // Use a local final reference so the anonymous OnClickListener can access it
        final int rbAId = idRbA;
        final int rbBId = idRbB;
        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gather simple UI values and trigger background work.
                        try {
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // type "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";

                            // getCheckedRadioButtonId returns -1 when nothing is checked, and the
                            // fallback is also -1 when there is no group. A real resource id never
                            // equals -1, so mode stays "none" in both cases. For example, with
                            // rb_b checked, mode is "B".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) mode = "A"; else if (checkedId == rbBId) mode = "B";

                            // The checkbox chooses which helper runs again. It runs synchronously
                            // before the status text changes.
                            if (enabled) applyFilterProfileEntity(); else initTeamConfigInfo();

                            // For example, input "x", box checked, "beta" selected and rb_a
                            // checked give "Action: x enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // The progress view shown here is hidden only by the runnable posted
                            // below once the thread finishes.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // Persist simple state
                            sp0.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click starts its own thread. With several quick clicks, the
                            // first thread to finish sets "ready" and hides progress while the
                            // others are still sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Simulated background work
                                    try {
                                        // Math.random() is in [0,1), so the cast yields 0 to 399
                                        // and the sleep lasts 200 to 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only cuts the sleep short, and the post still
                                    // runs. Views are touched only inside the posted runnable, on
                                    // the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ModSystemFileActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch also covers exceptions from the helper called above, so a
                            // failure there is logged and the click does nothing further.
                            Log.w("ModSystemFileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View btn = findViewById(idBtnRetry);
            if (btn != null) {
                // Retry runs only initTeamConfigInfo and sets "Retry". It leaves the saved
                // preferences and the progress view alone.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry sequence: execute lightweight operations again and update UI
                            initTeamConfigInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModSystemFileActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate, so the scene text set in onCreate is replaced at once by
        // "idle" or by the last saved action.
        super.onResume();
        try {
            // This helper therefore runs at least twice on first launch, once from onCreate and
            // once here, and again on every resume.
            applyFilterProfileEntity();

            // Load persisted UI state and update the status view from resources
            SharedPreferences prefs = getSharedPreferences("ModSystemFileActivity", MODE_PRIVATE);
            // A timestamp of 0, the default, means no action has been saved yet, and the status
            // shows "idle". Otherwise it reads, for example, "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is looked up again because onCreate keeps its widget references in
            // locals, not fields.
            android.widget.TextView tv = idTvStatus != 0 ? (android.widget.TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // The try also wraps the helper call, so a failure there leaves the status text as
            // onCreate set it.
            Log.w("ModSystemFileActivity", "onResume action failed: " + e.getMessage());
        }
    }
    /**
     * Runs from onCreate, from each onResume, and from the action button when the box is checked,
     * which makes it the most often repeated helper.
     */
    private void applyFilterProfileEntity() {
        VipWidgetEntity appAppEntity = new VipWidgetEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        appAppEntity.init();
        coreConfigData.init();
        appAppEntity.refreshJsonWidget();
        appAppEntity.refreshResultWidget();
        appAppEntity.refreshProfileWidget();
        appAppEntity.spinFiveWidget();
        coreConfigData.pushAppTeam();
        coreConfigData.pullModResult();
        coreConfigData.pullXmConfig();
        coreConfigData.syncAuxSocket();
    }

    /**
     * Runs from onCreate, from the action button when the box is unchecked, and on every retry
     * click.
     */
    private void initTeamConfigInfo() {
        VipListEntity vipListEntity = new VipListEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipListEntity.init();
        coreConfigData.init();
        vipListEntity.idleBatchB();
        vipListEntity.idleBatchF();
        vipListEntity.syncGenWidget();
        vipListEntity.syncBaseDevice();
        vipListEntity.syncCoreDeviceOnce();
        vipListEntity.syncAuxAuth();
        coreConfigData.syncCoreInfoData();
        coreConfigData.syncCameraEntity();
        coreConfigData.emptyTaskTwo();
    }

    /**
     * Called only from onCreate. Both objects are locals, so nothing from this call can be reached
     * through the Activity afterwards.
     */
    private void applyThemeInfoConfig() {
        CoreInfoData coreFeedbackEntity = new CoreInfoData();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreFeedbackEntity.init();
        coreConfigData.init();
        coreFeedbackEntity.runEmptyPassC();
        coreFeedbackEntity.runFeedbackCheck();
        coreFeedbackEntity.runPaySync();
        coreConfigData.queueExtJson();
        coreConfigData.emptyTaskTwo();
        coreConfigData.reportCoreFeedback();
        coreConfigData.relayAuxLocation();
    }

    private void processAdapterLocationConfig() {
        AppAppEntity appAppEntity = new AppAppEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        appAppEntity.init();
        coreConfigData.init();
        appAppEntity.runCameraVideoBatch();
        appAppEntity.runDeviceBatch();
        appAppEntity.runSortBatch();
        appAppEntity.runResultBatch();
        appAppEntity.runPluginBatch();
        coreConfigData.pushAuxSocket();
        coreConfigData.refreshWidgetData();
    }

    /**
     * Its CoreConfigData calls pullModResult, as the ones in applyFilterProfileEntity and
     * syncStatusHomeList do, each on its own instance.
     */
    private void bindApiTermsEntity() {
        VipPayEntity vipPayEntity = new VipPayEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipPayEntity.init();
        coreConfigData.init();
        vipPayEntity.pushAuxSocketPay();
        vipPayEntity.reconcileVipAppPay();
        vipPayEntity.verifyVipPay();
        vipPayEntity.settleAuxResultPay();
        vipPayEntity.syncExtJsonPay();
        coreConfigData.pushModXml();
        coreConfigData.pullModResult();
    }

    /**
     * XmConfigEntity is also used by syncContactUtilsConfig, but each helper creates a separate
     * instance.
     */
    private void setupApiHomeCache() {
        XmConfigEntity xmConfigEntity = new XmConfigEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmConfigEntity.init();
        coreConfigData.init();
        xmConfigEntity.runPluginLoadPass();
        xmConfigEntity.runAuxPlayerPass();
        xmConfigEntity.warmUp();
        xmConfigEntity.runVipColorPass();
        xmConfigEntity.idleSpin();
        coreConfigData.resetVipColorData();
        coreConfigData.pushTokenData();
        coreConfigData.reportCoreFeedback();
        coreConfigData.relayCameraState();
    }

    private void syncStatusHomeList() {
        CoreFeedbackEntity coreFeedbackEntity = new CoreFeedbackEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreFeedbackEntity.init();
        coreConfigData.init();
        coreFeedbackEntity.runLogFlush();
        coreFeedbackEntity.runProStatusSync();
        coreFeedbackEntity.runLocationCamera();
        coreConfigData.pullModResult();
        coreConfigData.queueExtJson();
        coreConfigData.reportCoreFeedback();
        coreConfigData.refreshVipList();
    }

    private void attachCoreWebList() {
        AuxAuthEntity auxAuthEntity = new AuxAuthEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxAuthEntity.init();
        coreConfigData.init();
        auxAuthEntity.installAuth();
        auxAuthEntity.verifyTokenBatch();
        auxAuthEntity.startLocationWatch();
        coreConfigData.pushCoreState();
        coreConfigData.relayVipWidget();
    }

    /**
     * startFileLayoutList and fetchDeviceComponentData both start from a new CoreCameraEntity but
     * call disjoint sets of its methods.
     */
    private void startFileLayoutList() {
        CoreCameraEntity coreCameraEntity = new CoreCameraEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreCameraEntity.init();
        coreConfigData.init();
        coreCameraEntity.prepareCameraState();
        coreCameraEntity.emptyTaskOne();
        coreCameraEntity.retryFeedback();
        coreCameraEntity.releaseCameraState();
        coreConfigData.dispatchSortData();
        coreConfigData.reportCoreFeedback();
        coreConfigData.refreshWidgetData();
        coreConfigData.emptyTaskOne();
    }

    private void fetchDeviceComponentData() {
        CoreCameraEntity coreCameraEntity = new CoreCameraEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreCameraEntity.init();
        coreConfigData.init();
        coreCameraEntity.sendFeedbackJ();
        coreCameraEntity.flushProVideo();
        coreCameraEntity.refreshXmPlugin();
        coreCameraEntity.dispatchAppEntity();
        coreCameraEntity.locateAux();
        coreConfigData.syncVipPayData();
        coreConfigData.pullCoreState();
        coreConfigData.pushModXml();
        coreConfigData.refreshCoreInfo();
    }

    /**
     * Called only from onCreate. Like the other helpers, it calls init on both objects before any
     * other method.
     */
    private void setupTermsManagerDetail() {
        AppTeamData appTeamData = new AppTeamData();
        CoreConfigData coreConfigData = new CoreConfigData();
        appTeamData.init();
        coreConfigData.init();
        appTeamData.pollDeviceTwice();
        appTeamData.callInfoOnce();
        appTeamData.callHomeOnce();
        coreConfigData.pullXmConfig();
        coreConfigData.resetVipColorData();
        coreConfigData.refreshPluginData();
        coreConfigData.pushTokenRefresh();
    }

    private void setupColorVideoCache() {
        VipAppData vipAppData = new VipAppData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipAppData.init();
        coreConfigData.init();
        vipAppData.loadThemeStatus();
        vipAppData.loadDevices();
        vipAppData.loadSocketsAlt();
        vipAppData.loadConfigs();
        vipAppData.clearAppState();
        coreConfigData.pushModXml();
        coreConfigData.relayCameraState();
        coreConfigData.syncAuxResult();
    }

    /**
     * VipServerData is also built separately by refreshPlayerStyleConfig, and
     * pushGenFeedbackServer and syncAuxAuthServer run in both.
     */
    private void fetchListEntityDetail() {
        VipServerData vipServerData = new VipServerData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipServerData.init();
        coreConfigData.init();
        vipServerData.pushGenFeedbackServer();
        vipServerData.syncServerCore();
        vipServerData.syncServerState();
        vipServerData.syncAuxAuthServer();
        vipServerData.syncBaseJsonServer();
        coreConfigData.relayVipWidget();
        coreConfigData.syncVipPayData();
        coreConfigData.pushAuxSocket();
        coreConfigData.emptyTaskTwo();
    }

    private void syncContactUtilsConfig() {
        XmConfigEntity xmConfigEntity = new XmConfigEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmConfigEntity.init();
        coreConfigData.init();
        xmConfigEntity.spinThrice();
        xmConfigEntity.runPluginDataPass();
        xmConfigEntity.runAuthPass();
        xmConfigEntity.runPlayerRecursivePass();
        coreConfigData.pushAppBundle();
        coreConfigData.syncVipPayData();
        coreConfigData.emptyTaskThree();
        coreConfigData.relayAuxLocation();
    }

    private void buildReportXmlEntity() {
        VipProfileEntity vipProfileEntity = new VipProfileEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipProfileEntity.init();
        coreConfigData.init();
        vipProfileEntity.idleProfileA();
        vipProfileEntity.syncCoreInfoProfile();
        vipProfileEntity.syncVipColorProfile();
        coreConfigData.emptyTaskTwo();
        coreConfigData.pushCoreState();
        coreConfigData.relayAuxLocation();
        coreConfigData.emptyTaskThree();
    }

    /**
     * Last helper in the onCreate sequence; it runs before any widget is looked up.
     */
    private void refreshPlayerStyleConfig() {
        VipServerData vipServerData = new VipServerData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipServerData.init();
        coreConfigData.init();
        vipServerData.syncAuxAuthServer();
        vipServerData.idleServerA();
        vipServerData.syncModXmlServer();
        vipServerData.syncBaseDeviceServer();
        vipServerData.syncVipProfileServer();
        vipServerData.pushGenFeedbackServer();
        coreConfigData.pushAppBundle();
        coreConfigData.resetVipColorData();
    }
}
