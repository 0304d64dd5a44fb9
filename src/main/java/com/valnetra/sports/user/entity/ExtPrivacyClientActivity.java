/*
 * Builds one Android screen. Its onCreate resolves the layout and view ids by name, runs sixteen
 * private helper routines in a fixed order, and wires an action button and a retry button to the
 * status text and input controls. The activity has no fields, so the helpers share nothing through
 * it; each one builds its own objects and calls init on them before anything else. The action
 * click and onResume share state only through a private SharedPreferences file named after the
 * class. The click writes last_type, last_mode and last_action_ts there, and onResume reads them
 * back into the status view.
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
 * Every view reference lives as a final local in onCreate and is captured by the listeners, so
 * onResume has to look tv_status up again on its own.
 */
public class ExtPrivacyClientActivity extends Activity {
    /**
     * Pairs a GenModelData with a CoreConfigData and initialises both before six model calls and
     * two config calls. It runs from onCreate, from every action click with the checkbox ticked,
     * and from every onResume, and each of those paths gets fresh instances.
     */
    private void renderChartMatchList() {
        GenModelData modelData = new GenModelData();
        CoreConfigData configData = new CoreConfigData();
        modelData.init();
        configData.init();
        modelData.refreshModelCache();
        modelData.syncModelState();
        modelData.loadModelEntries();
        modelData.prepareModelData();
        modelData.dispatchModelUpdate();
        modelData.releaseModelData();
        configData.refreshWidgetData();
        configData.refreshPluginData();
    }

    /**
     * Runs at startup, on an action click with cb_enable unchecked, and on every retry. It builds
     * its own XmConfigEntity and CoreConfigData, so repeated runs start from newly initialised
     * objects.
     */
    private void syncMapEditStatus() {
        XmConfigEntity configEntity = new XmConfigEntity();
        CoreConfigData configData = new CoreConfigData();
        configEntity.init();
        configData.init();
        configEntity.spinThrice();
        configEntity.runAuxPlayerPass();
        configEntity.runPayPass();
        configEntity.runAuthPass();
        configData.loadModXml();
        configData.pushAppBundle();
    }

    /**
     * Runs five XmWebEntity calls and then four CoreConfigData calls, with both objects local and
     * initialised first; it is called only from onCreate.
     */
    private void initComponentAppData() {
        XmWebEntity webEntity = new XmWebEntity();
        CoreConfigData configData = new CoreConfigData();
        webEntity.init();
        configData.init();
        webEntity.refreshCameraTwice();
        webEntity.refreshPayOnce();
        webEntity.refreshAuthChain();
        webEntity.refreshColorTwice();
        webEntity.refreshMessageEntityTwice();
        configData.reportCoreFeedback();
        configData.refreshPluginData();
        configData.dispatchSortData();
        configData.sendAppEntity();
    }

    /**
     * Runs five VipListEntity calls before four config calls, all on freshly initialised locals;
     * it is called only from onCreate.
     */
    private void setupLogMapList() {
        VipListEntity listEntity = new VipListEntity();
        CoreConfigData configData = new CoreConfigData();
        listEntity.init();
        configData.init();
        listEntity.reportProInfo();
        listEntity.syncVipWidgetOnce();
        listEntity.syncProInfo();
        listEntity.syncModXml();
        listEntity.notifyProInfo();
        configData.syncAuxSocket();
        configData.sendAppEntity();
        configData.pushTokenRefresh();
        configData.flushConfigData();
    }

    /**
     * Runs four VipFontData calls before two config calls; it is called once, from onCreate.
     */
    private void prepareMapModuleDetail() {
        VipFontData fontData = new VipFontData();
        CoreConfigData configData = new CoreConfigData();
        fontData.init();
        configData.init();
        fontData.dispatchInfo();
        fontData.idleTickB();
        fontData.dispatchSocket();
        fontData.dispatchPayment();
        configData.syncVipPayData();
        configData.relayCameraData();
    }

    /**
     * Runs five VipServerData calls, then four config calls on its own CoreConfigData instance; it
     * is called only from onCreate.
     */
    private void updateSqlTeamList() {
        VipServerData serverData = new VipServerData();
        CoreConfigData configData = new CoreConfigData();
        serverData.init();
        configData.init();
        serverData.pushGenFeedbackServer();
        serverData.idleServerA();
        serverData.syncBaseDeviceServer();
        serverData.refreshServerState();
        serverData.syncGenFeedbackServer();
        configData.pushAppBundle();
        configData.resetVipColorData();
        configData.flushConfigData();
        configData.reportCoreFeedback();
    }

    /**
     * Runs five BaseSettingData calls before two config calls; both objects are created and
     * initialised here and dropped on return.
     */
    private void syncPrivacyHelperList() {
        BaseSettingData settingData = new BaseSettingData();
        CoreConfigData configData = new CoreConfigData();
        settingData.init();
        configData.init();
        settingData.runResultRefresh();
        settingData.runTokenRefresh();
        settingData.runProfileRefresh();
        settingData.runVipListRefresh();
        settingData.runFeedbackRefresh();
        configData.pushBaseDevice();
        configData.pullXmConfig();
    }

    /**
     * Runs five VipTokenData calls, then two config calls; it is called only from onCreate.
     */
    private void initPayTeamInfo() {
        VipTokenData tokenData = new VipTokenData();
        CoreConfigData configData = new CoreConfigData();
        tokenData.init();
        configData.init();
        tokenData.refreshDeviceSync();
        tokenData.refreshJsonEntity();
        tokenData.refreshBaseSettings();
        tokenData.refreshAuthEntity();
        tokenData.refreshAuxResultsSync();
        configData.pullModResult();
        configData.loadModXml();
    }

    /**
     * Runs six AppTeamData calls and then three config calls; it is called only from onCreate.
     */
    private void applyLocationConfigDetail() {
        AppTeamData teamData = new AppTeamData();
        CoreConfigData configData = new CoreConfigData();
        teamData.init();
        configData.init();
        teamData.callFeedbackOnce();
        teamData.callResultOnce();
        teamData.pollDeviceTwice();
        teamData.callModelOnce();
        teamData.pollVideoTwice();
        teamData.callWidgetStoreOnce();
        configData.queueExtJson();
        configData.emptyTaskThree();
        configData.emptyTaskOne();
    }

    /**
     * Runs four AuxSortData calls, then three config calls on a separate CoreConfigData; it is
     * called only from onCreate.
     */
    private void fetchFeedbackAppCache() {
        AuxSortData sortData = new AuxSortData();
        CoreConfigData configData = new CoreConfigData();
        sortData.init();
        configData.init();
        sortData.syncFeedbackSort();
        sortData.syncPluginSort();
        sortData.refreshSortOrder();
        sortData.pauseTwice2();
        configData.resetVipColorData();
        configData.syncCoreInfoData();
        configData.refreshPlayerData();
    }

    /**
     * Uses XmConfigEntity like syncMapEditStatus, but with a different sequence of passes,
     * followed by three config calls.
     */
    private void processTextGroupData() {
        XmConfigEntity configEntity = new XmConfigEntity();
        CoreConfigData configData = new CoreConfigData();
        configEntity.init();
        configData.init();
        configEntity.runPayPass();
        configEntity.runPlayerRecursivePass();
        configEntity.runModXmlPass();
        configEntity.idleSpin();
        configData.syncCameraEntity();
        configData.syncVipColor();
        configData.dispatchSortData();
    }

    /**
     * Runs four CoreCameraEntity calls before three config calls; it is called only from onCreate.
     */
    private void syncAdapterHelpData() {
        CoreCameraEntity cameraEntity = new CoreCameraEntity();
        CoreConfigData configData = new CoreConfigData();
        cameraEntity.init();
        configData.init();
        cameraEntity.pushAuxAuth();
        cameraEntity.dispatchAppEntity();
        cameraEntity.syncProVideo();
        cameraEntity.relayProInfo();
        configData.emptyTaskOne();
        configData.refreshCoreInfo();
        configData.syncVipColor();
    }

    /**
     * Runs four ProOrderEntity calls, then two config calls, on locally owned instances.
     */
    private void updateVideoBaseConfig() {
        ProOrderEntity orderEntity = new ProOrderEntity();
        CoreConfigData configData = new CoreConfigData();
        orderEntity.init();
        configData.init();
        orderEntity.runMessageChain();
        orderEntity.runAppRound();
        orderEntity.runHomeTail();
        orderEntity.runHomeStep();
        configData.sendAppEntity();
        configData.refreshCoreInfo();
    }

    /**
     * Runs six XmWebEntity calls and then four config calls; this is a separate XmWebEntity
     * instance from the one used in initComponentAppData.
     */
    private void syncLogInfoInfo() {
        XmWebEntity webEntity = new XmWebEntity();
        CoreConfigData configData = new CoreConfigData();
        webEntity.init();
        configData.init();
        webEntity.refreshTeamChain();
        webEntity.refreshResultTwice();
        webEntity.refreshResultChain();
        webEntity.refreshResultPairB();
        webEntity.refreshAuthOnce();
        webEntity.refreshResultPairA();
        configData.emptyTaskOne();
        configData.refreshWidgetData();
        configData.refreshAuthEntity();
        configData.pushAuxSocket();
    }

    /**
     * Runs three BaseReportEntity calls before four config calls; it is called only from onCreate.
     */
    private void buildClientCacheStatus() {
        BaseReportEntity reportEntity = new BaseReportEntity();
        CoreConfigData configData = new CoreConfigData();
        reportEntity.init();
        configData.init();
        reportEntity.measureReportWidth();
        reportEntity.streamReportUpdates();
        reportEntity.publishReportSection();
        configData.pushAppTeam();
        configData.pushAuxSocket();
        configData.syncCameraEntity();
        configData.reportCoreFeedback();
    }

    /**
     * Runs five AuxLocationData calls, then two config calls. It is the last of the sixteen
     * startup helpers.
     */
    private void updateContactViewDetail() {
        AuxLocationData locationData = new AuxLocationData();
        CoreConfigData configData = new CoreConfigData();
        locationData.init();
        configData.init();
        locationData.runVipMessageSync();
        locationData.runLocationUpdate();
        locationData.runBaseDeviceCycle();
        locationData.runAuxAuthCycle();
        locationData.runVipProfileCheck();
        configData.syncAuxSocket();
        configData.pushAppBundle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set and the method carries on, so later findViewById lookups come back null and the
        // null checks below absorb that.
        int layoutResId = getResources().getIdentifier("ext_activity_privacy_client", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("ExtPrivacyClientActivity", "Layout not found: ext_activity_privacy_client");
        }

        // The scene extra is optional. A missing intent or extra leaves scene null, which is
        // logged and displayed as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtPrivacyClientActivity", "ExtPrivacyClientActivity created, scene=" + (scene != null ? scene : "default"));

        // The sixteen helpers run synchronously on the main thread, in this order, before any
        // listener is wired.
        renderChartMatchList();
        syncMapEditStatus();
        initComponentAppData();
        setupLogMapList();
        prepareMapModuleDetail();
        updateSqlTeamList();
        syncPrivacyHelperList();
        initPayTeamInfo();
        applyLocationConfigDetail();
        fetchFeedbackAppCache();
        processTextGroupData();
        syncAdapterHelpData();
        updateVideoBaseConfig();
        syncLogInfoInfo();
        buildClientCacheStatus();
        updateContactViewDetail();
        // View ids are looked up by name so the layout can be supplied at runtime
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are only compared against the checked id in the click handler; they are
        // never looked up as views.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is fetched only when its id resolved, so an id of 0 yields null without a lookup.
        // The casts assume the layout uses the matching widget types.
        final TextView tv = idTv != 0 ? (TextView) findViewById(idTv) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEt != 0 ? (EditText) findViewById(idEt) : null;
        final CheckBox cb = idCb != 0 ? (CheckBox) findViewById(idCb) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // The handler on the main looper lets the background delay thread hand its UI change back
        // to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same preferences file that onResume reads; the action click is its only
        // writer.
        final SharedPreferences prefs = getSharedPreferences("ExtPrivacyClientActivity", MODE_PRIVATE);

        // Initialize status and spinner defaults
        if (tv != null) tv.setText(scene != null ? scene : "default");
        // The spinner gets three fixed entries, and the first one is selected by default once the
        // adapter is set. The click handler therefore reports type=none only when sp_type is
        // absent.
        if (spType != null) {
            ArrayAdapter<String> adap = new ArrayAdapter<>(ExtPrivacyClientActivity.this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adap);
        }

        // Wire action button — uses multiple inputs: et_input, cb_enable, sp_type, rg_mode
        if (idAction != 0) {
            final View btnAction = findViewById(idAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // All four inputs fall back when their control is missing: empty text,
                            // false, "none" and mode 0. getCheckedRadioButtonId gives -1 when
                            // nothing in the group is checked, and that maps to "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int mode = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            // Example: with rb_b checked, mode equals idRbB, so modeStr is "B" and
                            // the status reads like "Action: hi enable=true type=beta mode=B".
                            String modeStr = (mode == idRbA) ? "A" : (mode == idRbB) ? "B" : "none";

                            // Perform different actions depending on enabled
                            if (enabled) {
                                // The checkbox decides which helper runs: ticked reruns
                                // renderChartMatchList and unticked reruns syncMapEditStatus.
                                // Either one runs synchronously before the status text changes.
                                renderChartMatchList();
                            } else {
                                syncMapEditStatus();
                            }

                            // Update status UI
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + modeStr);
                            // The progress view becomes visible here and is hidden again only by
                            // the posted runnable below. The preference write that follows uses
                            // apply, which commits asynchronously without blocking the click.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // Persist last action result
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", modeStr).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Wait on a background thread, then post the UI update back through the main handler
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt cuts the sleep short but is swallowed, so the
                                    // UI update is still posted.
                                    try {
                                        // random delay of 200 to 599 ms
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Each click starts its own thread. With rapid clicks, the
                                    // first delay to finish restores the ready text and hides
                                    // progress while later threads are still waiting. Example:
                                    // Math.random() of 0.5 gives 200 + 200 = 400 ms.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ExtPrivacyClientActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches exceptions from the steps above, including the helper calls,
                            // and only logs the message. The thread is started inside this block,
                            // but its body runs outside it.
                            Log.w("ExtPrivacyClientActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Wire retry button
        if (idRetry != 0) {
            // Retry reruns syncMapEditStatus and sets the status to "Retry". It leaves the
            // progress view and the stored preferences untouched.
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncMapEditStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtPrivacyClientActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on first launch, so the scene text set in onCreate is
            // immediately replaced by "idle" or the last stored action. renderChartMatchList also
            // runs again on every resume.
            renderChartMatchList();
            // Show the last persisted action in the status view if available
            SharedPreferences prefs = getSharedPreferences("ExtPrivacyClientActivity", MODE_PRIVATE);
            // last_action_ts defaults to 0, so the status shows "idle" until a click has been
            // stored. After that it shows "last=" with the stored millisecond timestamp, plus the
            // type and mode, e.g. type=alpha mode=A.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // tv_status is resolved again because onCreate kept its view only in locals.
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTv != 0 ? (TextView) findViewById(idTv) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any failure, including one from renderChartMatchList, is logged as a warning and the
            // resume continues.
            Log.w("ExtPrivacyClientActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
