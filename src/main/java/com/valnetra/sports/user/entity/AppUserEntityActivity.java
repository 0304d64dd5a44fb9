/*
 * Activity that inflates a layout found by name at runtime, runs a fixed series of private helper
 * routines, and then wires whichever optional widgets the layout provides. Each helper builds its
 * own fresh pair of objects and drives them through a set call order, so no state passes between
 * helpers through this class. The action button reads the input, checkbox, spinner and radio
 * group, picks one helper by the checkbox, and saves type, mode and timestamp to private
 * SharedPreferences. onResume reads those saved values back to show the last action, and every
 * widget lookup skips a missing resource id or view.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class AppUserEntityActivity extends Activity {

    /**
     * Both objects are locals, so each call starts from newly constructed instances and nothing is
     * kept in fields of this activity afterwards.
     */
    private void buildScoreMapDetail() {
        ProStatusEntity proStatusEntity = new ProStatusEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        // init is called on both objects right after construction and before any other call on
        // them, and every helper below repeats this pattern.
        proStatusEntity.init();
        coreConfigData.init();
        proStatusEntity.spinIdle();
        proStatusEntity.runPayStep();
        proStatusEntity.spinPay();
        proStatusEntity.runLogTail();
        proStatusEntity.runHomeChain();
        proStatusEntity.runWidgetChain();
        coreConfigData.processCoreTask();
        coreConfigData.queueExtJson();
    }

    private void createFontGroupDetail() {
        CoreInfoData coreInfoData = new CoreInfoData();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreInfoData.init();
        coreConfigData.init();
        coreInfoData.runResultSync();
        coreInfoData.runEmptyPassD();
        coreInfoData.runFeedbackSync();
        coreInfoData.runListCheck();
        coreInfoData.runEmptyPassA();
        coreConfigData.emptyTaskThree();
        coreConfigData.refreshWidgetData();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, so a first launch runs it at least twice: once in onCreate and once in the
     * onResume that follows.
     */
    private void createModuleManagerConfig() {
        ModResultData modResultData = new ModResultData();
        CoreConfigData coreConfigData = new CoreConfigData();
        modResultData.init();
        coreConfigData.init();
        modResultData.idleStepEta();
        modResultData.pollInfoTwice();
        modResultData.idleStepZeta();
        modResultData.reloadLocationRecursive();
        modResultData.chainLocationFeedback();
        modResultData.chainOrderRecord();
        coreConfigData.emptyTaskOne();
        coreConfigData.syncVipColor();
        coreConfigData.refreshWidgetData();
    }

    private void loadOrderStyleConfig() {
        XmLogEntity xmLogEntity = new XmLogEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmLogEntity.init();
        coreConfigData.init();
        xmLogEntity.runListOne();
        xmLogEntity.runDeviceOne();
        xmLogEntity.idleLoopThree();
        xmLogEntity.runConfigThree();
        xmLogEntity.runSocketThree();
        coreConfigData.syncVipPayData();
        coreConfigData.refreshAuthEntity();
        coreConfigData.refreshPluginData();
    }

    private void prepareCameraToolsConfig() {
        AuxAuthEntity auxAuthEntity = new AuxAuthEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxAuthEntity.init();
        coreConfigData.init();
        auxAuthEntity.forwardXmlSchema();
        auxAuthEntity.waitBriefly();
        auxAuthEntity.fetchHomeBanner();
        auxAuthEntity.runAuthStep();
        auxAuthEntity.rebuildProductBundle();
        auxAuthEntity.relayWebEntity();
        coreConfigData.fetchExtJson();
        coreConfigData.syncCoreInfoData();
        coreConfigData.pushAppTeam();
        coreConfigData.syncVipPayData();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button.
     */
    private void prepareListFeedbackInfo() {
        BaseGraphEntity baseGraphEntity = new BaseGraphEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseGraphEntity.init();
        coreConfigData.init();
        baseGraphEntity.flushGraphCache();
        baseGraphEntity.syncGraphNodes();
        baseGraphEntity.loadGraphEdges();
        baseGraphEntity.rebuildGraphLayout();
        baseGraphEntity.traverseGraphNodes();
        baseGraphEntity.drawGraphFrame();
        coreConfigData.refreshWidgetData();
        coreConfigData.loadModXml();
    }

    private void processCameraGroupStatus() {
        ExtListData extListData = new ExtListData();
        CoreConfigData coreConfigData = new CoreConfigData();
        extListData.init();
        coreConfigData.init();
        extListData.appChainOnce();
        extListData.syncThemeFour();
        extListData.loopModXmlTwice();
        extListData.cameraChainOnce();
        extListData.chainProfileOnce();
        coreConfigData.reportCoreFeedback();
        coreConfigData.refreshPlayerData();
        coreConfigData.processCoreTask();
        coreConfigData.pushBaseDevice();
    }

    private void refreshGraphComponentCache() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxLocationData.init();
        coreConfigData.init();
        auxLocationData.runVipProfileCheck();
        auxLocationData.runBaseDeviceCycle();
        auxLocationData.runModResultCycle();
        auxLocationData.runModXmlCycle();
        auxLocationData.runExtJsonCycle();
        coreConfigData.emptyTaskOne();
        coreConfigData.relayCameraState();
        coreConfigData.pushAppTeam();
    }

    private void refreshScoreMessageData() {
        XmLogEntity xmLogEntity = new XmLogEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmLogEntity.init();
        coreConfigData.init();
        xmLogEntity.runAuthThree();
        xmLogEntity.runOrderOne();
        xmLogEntity.runStatusTwo();
        xmLogEntity.runFeedbackThree();
        xmLogEntity.runColorDeviceTwo();
        coreConfigData.refreshVipList();
        coreConfigData.relayVipWidget();
        coreConfigData.pushAuxSocket();
        coreConfigData.resetVipColorData();
    }

    private void setupGraphWebList() {
        GenModelData genModelData = new GenModelData();
        CoreConfigData coreConfigData = new CoreConfigData();
        genModelData.init();
        coreConfigData.init();
        genModelData.runMessageLoop();
        genModelData.runPluginLoop();
        genModelData.runLocationLoop();
        genModelData.delayLoop();
        genModelData.runSortLoop();
        coreConfigData.pushModXml();
        coreConfigData.emptyTaskTwo();
        coreConfigData.syncCameraEntity();
    }

    private void syncComponentColorDetail() {
        ModXmlData modXmlData = new ModXmlData();
        CoreConfigData coreConfigData = new CoreConfigData();
        modXmlData.init();
        coreConfigData.init();
        modXmlData.runTeamCycle();
        modXmlData.runDeviceChainCycle();
        modXmlData.runSocketCycle();
        coreConfigData.relayCameraState();
        coreConfigData.relayVipWidget();
        coreConfigData.pushModXml();
    }

    private void updateChatSettingDetail() {
        ModResultData modResultData = new ModResultData();
        CoreConfigData coreConfigData = new CoreConfigData();
        modResultData.init();
        coreConfigData.init();
        modResultData.chainDeviceEntity();
        modResultData.chainTeamOrder();
        modResultData.refreshPlayerTwice();
        modResultData.syncDeviceFast();
        coreConfigData.pushTokenRefresh();
        coreConfigData.syncVipColor();
        coreConfigData.syncProInfoEntity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; setContentView is then
        // skipped, findViewById later yields null, and each widget block below is skipped.
        int layoutId = getResources().getIdentifier("app_activity_user_entity", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AppUserEntityActivity", "Layout not found: app_activity_user_entity");
        }
        // The scene extra may be absent or the intent null; in both cases null is shown as
        // "default" in the log and the status text.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("AppUserEntityActivity", "AppUserEntityActivity created, scene=" + (scene != null ? scene : "default"));
        // The twelve helpers run synchronously on the main thread, in this fixed order, before any
        // listener is attached.
        createModuleManagerConfig();
        prepareListFeedbackInfo();
        prepareCameraToolsConfig();
        loadOrderStyleConfig();
        buildScoreMapDetail();
        createFontGroupDetail();
        updateChatSettingDetail();
        setupGraphWebList();
        refreshGraphComponentCache();
        processCameraGroupStatus();
        refreshScoreMessageData();
        syncComponentColorDetail();

        // Ids are resolved by name, and 0 means no such id. Each is checked before findViewById,
        // except rbAId and rbBId, which are only compared against the checked radio id.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each id must name a view of the cast type. The casts run outside any try block, so a
        // mismatch makes onCreate throw.
        final android.widget.TextView tv = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText et = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner sp = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper, so runnables posted from the worker thread below run on the UI
        // thread, where views may be changed.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Uses the same preference file name that onResume opens to read back the last action.
        final android.content.SharedPreferences sp2 = getSharedPreferences("AppUserEntityActivity", Context.MODE_PRIVATE);

        if (tv != null) tv.setText(scene != null ? scene : "default");

        // The three fixed choices start with the first one selected, so type is "alpha" unless the
        // user changes it.
        if (sp != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            android.view.View btn = findViewById(btnActionId);
            if (btn != null) btn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override public void onClick(android.view.View v) {
                    try {
                        // Missing widgets fall back to defaults: input becomes "", enabled becomes
                        // false, and type stays "none".
                        String input = et != null ? et.getText().toString() : "";
                        boolean enabled = cb != null && cb.isChecked();
                        String type = "none";
                        if (sp != null && sp.getSelectedItem() != null) {
                            type = sp.getSelectedItem().toString();
                        }
                        String mode = "none";
                        // getCheckedRadioButtonId returns -1 when no button is selected. That
                        // matches neither id from getIdentifier, which is 0 or positive, so mode
                        // stays "none".
                        int checked = rg != null ? rg.getCheckedRadioButtonId() : 0;
                        if (checked == rbAId) mode = "A";
                        else if (checked == rbBId) mode = "B";

                        // The chosen helper runs on the main thread before the status text and
                        // progress change.
                        if (enabled) AppUserEntityActivity.this.createModuleManagerConfig();
                        else AppUserEntityActivity.this.prepareListFeedbackInfo();

                        // For example, input "hi", checkbox checked, spinner "beta" and radio B
                        // give "Action: hi enable=true type=beta mode=B".
                        if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                        // apply queues the write without blocking the click. The timestamp is
                        // milliseconds since the epoch, and onResume treats any positive value as
                        // a recorded action.
                        sp2.edit().putString("last_type", type)
                                 .putString("last_mode", mode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();
                        // Simulated background work, then reset the status on the main thread
                        new Thread(new Runnable() {
                            @Override public void run() {
                                // The delay is 200 to 599 ms, because Math.random() * 400 lies in
                                // [0, 400) and the int cast truncates it to 0 through 399. An
                                // interrupt only cuts the sleep short, and the reset is still
                                // posted.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                // Each click starts its own thread and posts its own reset, so
                                // with quick repeated clicks an earlier thread can restore the
                                // text and hide the progress while a later one is still sleeping.
                                mainHandler.post(new Runnable() {
                                    @Override public void run() {
                                        if (tv != null) tv.setText("AppUserEntityActivity ready");
                                        if (progress != null) progress.setVisibility(android.view.View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception ex) {
                        // Only exceptions thrown synchronously inside onClick reach this catch;
                        // anything thrown in the worker thread or the posted runnable does not.
                        android.util.Log.w("AppUserEntityActivity", "Action failed: " + ex.getMessage());
                    }
                }
            });
        }

        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                @Override public void onClick(android.view.View v) {
                    try {
                        // Retry reruns one helper and sets the status text only. It leaves the
                        // progress view and the saved preferences untouched.
                        AppUserEntityActivity.this.prepareListFeedbackInfo();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception ex) {
                        android.util.Log.w("AppUserEntityActivity", "Retry failed: " + ex.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Also runs on the first resume right after onCreate, so this helper follows directly
            // after the onCreate sequence.
            AppUserEntityActivity.this.createModuleManagerConfig();
            android.content.SharedPreferences sp2 = getSharedPreferences("AppUserEntityActivity", Context.MODE_PRIVATE);
            // A default of 0 means no action has been saved yet, which leads to the "idle" text
            // below.
            long ts = sp2.getLong("last_action_ts", 0L);
            String type = sp2.getString("last_type", "");
            String mode = sp2.getString("last_mode", "");
            // The view is looked up again because onCreate kept its widgets in locals, not fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            // For example, a saved action with type "gamma" and mode "A" shows "last=<millis>
            // type=gamma mode=A".
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception ex) {
            android.util.Log.w("AppUserEntityActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
