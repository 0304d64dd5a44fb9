/*
 * An Android screen that loads its layout by resource name at runtime, runs a fixed series of
 * private routines, and wires an optional action button and an optional retry button. Each routine
 * builds a fresh pair of objects, calls init on both, then calls a fixed sequence of their
 * methods. The action button reads the form widgets and picks one of two routines. It then shows a
 * status line and saves type, mode and a timestamp to SharedPreferences. A background thread
 * clears the busy state later, and onResume reads the saved values back into the status view.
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
 * Every routine here builds new objects on each call and keeps none of them in fields, so nothing
 * in this class carries over from one call to the next. Each routine calls init on both objects
 * before any other method on them, and the other calls then run in the order written. The same
 * routine may run several times per screen, from onCreate, onResume and the button handlers.
 */
public class AppSystemMatchActivity extends Activity { private void startCommonEntityData(){ ModNotifyEntity modNotifyEntity = new ModNotifyEntity(); XmAppData xmAppData = new XmAppData(); modNotifyEntity.init(); xmAppData.init(); modNotifyEntity.pauseLong(); modNotifyEntity.runCommonCascade(); modNotifyEntity.repeatVipSync(); modNotifyEntity.repeatHelperSync(); modNotifyEntity.runExtAppSync(); xmAppData.splashStep(); xmAppData.syncModuleState(); xmAppData.syncExtension(); xmAppData.appResultStep(); } private void syncLogDeviceStatus(){ GenSensorData genSensorData = new GenSensorData(); XmAppData xmAppData = new XmAppData(); genSensorData.init(); xmAppData.init(); genSensorData.idleTickOne(); genSensorData.idleLoopFour(); genSensorData.refreshModAppSensor(); genSensorData.syncVipProfileSensor(); genSensorData.syncUtilsSensor(); genSensorData.syncWidgetSensor(); xmAppData.xmlStep(); xmAppData.syncVipProfile(); xmAppData.noopTask(); xmAppData.idleStep(); } private void processListChartDetail(){ ProHomeEntity proHomeEntity = new ProHomeEntity(); XmAppData xmAppData = new XmAppData(); proHomeEntity.init(); xmAppData.init(); proHomeEntity.runUserChain(); proHomeEntity.runAppChain(); proHomeEntity.runGraphOrder(); xmAppData.modEntityStep(); xmAppData.splashStep(); xmAppData.componentStep(); xmAppData.syncVipProfile(); } private void buildFileEntityList(){ AppLayoutData appLayoutData = new AppLayoutData(); XmAppData xmAppData = new XmAppData(); appLayoutData.init(); xmAppData.init(); appLayoutData.refreshComponent(); appLayoutData.refreshVipWidgetChain(); appLayoutData.spinIdleC(); xmAppData.syncExtension(); xmAppData.syncResultData(); } private void syncResultToolsEntity(){ ModAppData modAppData = new ModAppData(); XmAppData xmAppData = new XmAppData(); modAppData.init(); xmAppData.init(); modAppData.runSplashHelperB(); modAppData.runLayoutInfoChain(); modAppData.runChartInfoChain(); modAppData.idleStepD(); modAppData.runSplashHelperChain(); modAppData.runSplashInfoChain(); xmAppData.syncSensorData(); xmAppData.syncBrowserState(); xmAppData.syncVipProfile(); } private void createDetailSystemData(){ ExtAppEntity extAppEntity = new ExtAppEntity(); XmAppData xmAppData = new XmAppData(); extAppEntity.init(); xmAppData.init(); extAppEntity.pollSqlStatus(); extAppEntity.pollGuideStatus(); extAppEntity.pollSettingsStatus(); extAppEntity.pollModStatus(); extAppEntity.pollExtensionInfo(); xmAppData.processBaseUser(); xmAppData.componentStep(); } private void loadImageLocationList(){ AuxTeamData auxTeamData = new AuxTeamData(); XmAppData xmAppData = new XmAppData(); auxTeamData.init(); xmAppData.init(); auxTeamData.runFeedbackCycle(); auxTeamData.runHelperCycle(); auxTeamData.idleLoopB(); xmAppData.processBaseUser(); xmAppData.syncCommonData(); } private void updateJsonNetworkCache(){ XmGraphEntity xmGraphEntity = new XmGraphEntity(); XmAppData xmAppData = new XmAppData(); xmGraphEntity.init(); xmAppData.init(); xmGraphEntity.syncContacts(); xmGraphEntity.showVipWidget(); xmGraphEntity.buildWidgetTree(); xmGraphEntity.syncDbRecords(); xmAppData.syncExtension(); xmAppData.loadDataModel(); } private void setupUtilsReportStatus(){ ExtSqlData extSqlData = new ExtSqlData(); XmAppData xmAppData = new XmAppData(); extSqlData.init(); xmAppData.init(); extSqlData.configSqlOnce(); extSqlData.configSqlSync(); extSqlData.graphSync(); xmAppData.loadDataModel(); xmAppData.syncUtilsData(); xmAppData.feedbackStep(); } private void startModulePrivacyConfig(){ CoreCommonData coreCommonData = new CoreCommonData(); XmAppData xmAppData = new XmAppData(); coreCommonData.init(); xmAppData.init(); coreCommonData.syncModuleWait(); coreCommonData.idleOrderWait(); coreCommonData.syncHelperTwice(); coreCommonData.syncFeedbackTwice(); coreCommonData.idleAboutWait(); xmAppData.splashStep(); xmAppData.syncVipProfile(); xmAppData.syncModuleState(); } private void setupResultEditInfo(){ AuxConfigEntity auxConfigEntity = new AuxConfigEntity(); XmAppData xmAppData = new XmAppData(); auxConfigEntity.init(); xmAppData.init(); auxConfigEntity.updateOrderTwice(); auxConfigEntity.tokenChainTwice(); auxConfigEntity.contactChain(); auxConfigEntity.browseLayout(); auxConfigEntity.syncResultTwice(); xmAppData.recurseLoop(); xmAppData.splashStep(); } private void loadListHelpData(){ AppResultData appResultData = new AppResultData(); XmAppData xmAppData = new XmAppData(); appResultData.init(); xmAppData.init(); appResultData.runUserRound(); appResultData.runWidgetAboutRound(); appResultData.spinIdleA(); xmAppData.loadDataModel(); xmAppData.xmlStep(); xmAppData.syncCommonData(); } private void initSocketHelpList(){ VipWidgetData vipWidgetData = new VipWidgetData(); XmAppData xmAppData = new XmAppData(); vipWidgetData.init(); xmAppData.init(); vipWidgetData.runCommonSweep(); vipWidgetData.idleTick(); vipWidgetData.runWidgetSweep(); vipWidgetData.runChartChain(); xmAppData.feedbackStep(); xmAppData.splashStep(); xmAppData.idleStep(); } private void createLogTeamData(){ ModEntityData modEntityData = new ModEntityData(); XmAppData xmAppData = new XmAppData(); modEntityData.init(); xmAppData.init(); modEntityData.tickCache(); modEntityData.syncProAudio(); modEntityData.flushAppEntity(); modEntityData.warmOrderCache(); xmAppData.syncUtilsData(); xmAppData.contactStep(); } private void prepareMediaSqlCache(){ BaseHelperData baseHelperData = new BaseHelperData(); XmAppData xmAppData = new XmAppData(); baseHelperData.init(); xmAppData.init(); baseHelperData.runModelDispatch(); baseHelperData.runModuleDispatch(); baseHelperData.runSplashDispatch(); baseHelperData.runNotifyRoutine(); baseHelperData.recursiveAdapterRoutine(); baseHelperData.runResultRoutineB(); xmAppData.syncSensorData(); xmAppData.guideStep(); xmAppData.xmlStep(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getPackageName();
        // getIdentifier returns 0 when no layout of that name exists, which is why the id is
        // checked before setContentView.
        int layoutId = getResources().getIdentifier("app_activity_system_match", "layout", packageName);
        if (layoutId != 0) {
            // With no content view set, every later findViewById returns null, and each view use
            // below is guarded so the screen still opens, only empty.
            setContentView(layoutId);
        } else {
            Log.e("AppSystemMatchActivity", "Layout not found: app_activity_system_match");
        }
        // The intent extra may be absent, leaving scene null; the log and the status text both
        // show "default" in that case.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppSystemMatchActivity", "AppSystemMatchActivity created, scene=" + (scene != null ? scene : "default"));

        // These fifteen routines run in this order on the main thread during onCreate, before any
        // listener is attached.
        startCommonEntityData();
        syncLogDeviceStatus();
        processListChartDetail();
        buildFileEntityList();
        syncResultToolsEntity();
        createDetailSystemData();
        loadImageLocationList();
        updateJsonNetworkCache();
        setupUtilsReportStatus();
        startModulePrivacyConfig();
        setupResultEditInfo();
        loadListHelpData();
        initSocketHelpList();
        createLogTeamData();
        prepareMediaSqlCache();
        // All view ids are resolved by name, and a result of 0 means the layout has no such id.
        // rbAId and rbBId are only compared against the checked radio button to name the mode.
        int btnActionId = getResources().getIdentifier("btn_action", "id", packageName);
        int tvStatusId = getResources().getIdentifier("tv_status", "id", packageName);
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", packageName);
        int etInputId = getResources().getIdentifier("et_input", "id", packageName);
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", packageName);
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", packageName);
        int spTypeId = getResources().getIdentifier("sp_type", "id", packageName);
        int rgModeId = getResources().getIdentifier("rg_mode", "id", packageName);
        int rbAId = getResources().getIdentifier("rb_a", "id", packageName);
        int rbBId = getResources().getIdentifier("rb_b", "id", packageName);
        // These locals are final so the anonymous listeners and runnables below can capture them.
        // Each one is null when its id or view is missing.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the worker thread can hand UI updates back to
        // the thread that owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The same preferences file name is read in onResume, which displays what the action
        // button stored here.
        final SharedPreferences prefs = getSharedPreferences("AppSystemMatchActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // The status view starts with the scene extra, or "default" when the intent carried
            // none.
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The spinner offers three fixed entries. The selected one is reported as the type,
            // and "none" is used when no spinner exists or nothing is selected.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: an empty input, enabled
                            // false, type "none".
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId gives -1 when no button is checked. For
                            // example, with rb_b checked the mode is "B", and with nothing checked
                            // it is "none".
                            String mode = modeId == rbAId ? "A" : modeId == rbBId ? "B" : "none";
                            // The checkbox only decides which routine runs: startCommonEntityData
                            // when checked, syncLogDeviceStatus otherwise.
                            if (enabled) {
                                startCommonEntityData();
                            } else {
                                syncLogDeviceStatus();
                            }
                            if (tvStatus != null) {
                                // For example, input "x" with the box checked, spinner on "beta"
                                // and rb_b checked shows "Action: x enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background without blocking the click. onResume
                            // later reads last_action_ts, last_type and last_mode, so these keys
                            // must stay in step with it.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // A plain thread simulates work off the main thread. Its sleep ends
                            // with a post back through the handler, because views may only be
                            // changed on the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the product lies in [0,
                                        // 400), and the int cast gives 0 to 399. The delay is
                                        // therefore 200 to 599 ms; for example, 0.5 gives 200 +
                                        // 200 = 400 ms.
                                        long sleep = 200 + (int) (Math.random() * 400d);
                                        // An interrupt is swallowed, so the UI reset below is
                                        // still posted, just earlier.
                                        Thread.sleep(sleep);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // This reset hides the progress view shown at the start of the
                                    // click and replaces the action summary with a ready message.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("AppSystemMatchActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only exceptions raised on the main thread during the click reach
                            // this handler. They are logged, so a failing routine does not close
                            // the screen.
                            Log.w("AppSystemMatchActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns syncLogDeviceStatus and marks the status, but unlike
                            // the action button it saves no preferences and shows no progress.
                            syncLogDeviceStatus();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AppSystemMatchActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also follows onCreate on first launch, so startCommonEntityData runs twice
            // when the screen opens.
            startCommonEntityData();
            SharedPreferences prefs = getSharedPreferences("AppSystemMatchActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when the action button was never pressed,
            // selects the "idle" text below.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because the onCreate reference was a local, not a
            // field.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                if (ts > 0L) {
                    // For example, after an action saved at 1000 ms with type "alpha" and mode
                    // "A", the status shows "last=1000 type=alpha mode=A".
                    tvStatus.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception ex) {
            // Failures while resuming are logged rather than thrown, so the screen stays open.
            Log.w("AppSystemMatchActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
