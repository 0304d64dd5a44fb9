/*
 * Android screen that loads a layout by resource name, runs a fixed series of helper routines, and
 * wires an action button and a retry button. These buttons read optional form controls, update a
 * status line and save the last choice. Each helper creates a fresh pair of objects, calls init on
 * both, makes a fixed sequence of calls and keeps nothing, so the helpers share no state with the
 * activity or with each other. onCreate resolves every view id by name and treats a missing one as
 * null, so every control is optional. The action handler writes last_type, last_mode and
 * last_action_ts to a private preferences file named after the class, and onResume reads them back
 * into the status line.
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

public class ModMessageAdapterActivity extends Activity {
    /**
     * Creates an AuxAuthEntity and a CoreConfigData and calls init on both before their other
     * calls. It then makes five calls on the first and four on the second. It runs from onCreate,
     * from every onResume, and from the action button when the checkbox is ticked, so it can run
     * many times for one screen.
     */
    private void attachSensorColorInfo() {
        AuxAuthEntity e = new AuxAuthEntity();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.buildColorModel();
        e.collectModelSnapshot();
        e.queryAuxResult();
        e.syncCameraHandle();
        e.queryCoreInfo();
        c.refreshPluginData();
        c.queueExtJson();
        c.syncVipColor();
        c.syncAuxResult();
    }
    /**
     * Follows the same init-then-calls pattern with an XmConfigEntity. It is only called once,
     * from onCreate.
     */
    private void buildBrowserPayList() {
        XmConfigEntity e = new XmConfigEntity();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.runAuthPass();
        e.idleSpin();
        e.runPluginLoadPass();
        e.runPluginPass();
        e.runPayPass();
        c.syncAuxSocket();
        c.pushAppBundle();
        c.refreshCoreInfo();
    }
    /**
     * Same pattern with a GenModelData. It is only called from onCreate.
     */
    private void fetchMessageStatusDetail() {
        GenModelData e = new GenModelData();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.runResultLoop();
        e.noopLoop();
        e.runWidgetLoop();
        e.waitLoop();
        e.runSocketLoop();
        c.relayCameraData();
        c.syncVipColor();
        c.relayAuxLocation();
        c.pushBaseDevice();
    }
    /**
     * Same pattern with a BaseDeviceEntity, making six calls on it before three on the config
     * object. It is only called from onCreate.
     */
    private void initHtmlResultConfig() {
        BaseDeviceEntity e = new BaseDeviceEntity();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.sendMessageRecord();
        e.loadJsonRecord();
        e.emptyPass();
        e.sortAppData();
        e.updateLocation();
        e.loadServerData();
        c.loadModXml();
        c.reportCoreFeedback();
        c.syncAuxResult();
    }
    /**
     * Same pattern with an AuxSortData. It is only called from onCreate.
     */
    private void renderPayCoreStatus() {
        AuxSortData e = new AuxSortData();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.pauseTwice();
        e.refreshAppDataSort();
        e.syncLocationSort();
        c.syncVipColor();
        c.syncCoreConfig();
        c.emptyTaskThree();
    }
    /**
     * Same pattern with a BaseReportEntity. It runs from onCreate, from the action button when the
     * checkbox is unticked, and from the retry button.
     */
    private void startApiTextCache() {
        BaseReportEntity e = new BaseReportEntity();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.measureReportWidth();
        e.renderReportSummary();
        e.printReportHeader();
        c.syncCoreConfig();
        c.syncVipPayData();
    }
    /**
     * Same pattern with a GenFeedbackEntity, whose six calls run before the three config calls. It
     * is only called from onCreate.
     */
    private void syncAppMediaList() {
        GenFeedbackEntity e = new GenFeedbackEntity();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.prepareFeedback();
        e.collectFeedback();
        e.validateFeedback();
        e.formatFeedback();
        e.queueFeedback();
        e.flushFeedback();
        c.emptyTaskThree();
        c.loadModXml();
        c.pushAuxSocket();
    }
    /**
     * Same pattern with an ExtJsonEntity. It is only called from onCreate.
     */
    private void syncExtensionFileStatus() {
        ExtJsonEntity e = new ExtJsonEntity();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.idleTwoLoops();
        e.checkVipListTwice();
        e.reloadConfigTwice();
        e.syncVipAppThree();
        e.idleFiveBeta();
        e.finishJsonPass();
        c.dispatchSortData();
        c.pushAppTeam();
    }
    /**
     * Same pattern with an AuxSocketData. It is only called from onCreate.
     */
    private void updateCommonSessionConfig() {
        AuxSocketData e = new AuxSocketData();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.refreshOrderState();
        e.syncFeedbackEntity();
        e.flushFeedbackState();
        e.refreshCameraEntity();
        e.syncColorRecord();
        c.dispatchCoreConfig();
        c.syncCameraEntity();
        c.syncCoreConfig();
    }
    /**
     * Uses an AuxLocationData like updateHomeSystemInfo does, but with a different call sequence.
     * Each method builds its own instance, so neither sees the other's state.
     */
    private void updateHelperComponentData() {
        AuxLocationData e = new AuxLocationData();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.runVipProfileCycle();
        e.runAuxResultSync();
        e.spinIdleFour();
        e.spinIdleSix();
        e.runAppTeamSync();
        e.spinIdleOne();
        c.refreshCoreInfo();
        c.refreshAuthEntity();
        c.syncVipPayData();
        c.syncAuxSocket();
    }
    private void updateHomeSystemInfo() {
        AuxLocationData e = new AuxLocationData();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.runVipProfileCheck();
        e.runModResultCycle();
        e.runVipMessageSync();
        e.runAuxResultSync();
        e.runAppAppSync();
        e.runExtJsonCycle();
        c.pushAppBundle();
        c.relayCameraData();
    }
    /**
     * Same pattern with an AuxPlayerData. It calls preparePlayer, updatePlayerState and
     * releasePlayer in that order. It is only called from onCreate.
     */
    private void updateLogGroupData() {
        AuxPlayerData e = new AuxPlayerData();
        CoreConfigData c = new CoreConfigData();
        e.init();
        c.init();
        e.preparePlayer();
        e.updatePlayerState();
        e.releasePlayer();
        c.pushAppTeam();
        c.dispatchCoreConfig();
        c.pullXmConfig();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The activity then keeps running
        // with no content view, so later view lookups find nothing and no click handlers get
        // attached.
        final int layoutId = getResources().getIdentifier("mod_activity_message_adapter", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModMessageAdapterActivity", "Layout not found: mod_activity_message_adapter");
        }
        // The scene extra may be absent. Null is shown as default both in the log and in the
        // status text.
        String argInline = null;
        if (getIntent() != null) {
            argInline = getIntent().getStringExtra("scene");
        }
        Log.d("ModMessageAdapterActivity", "ModMessageAdapterActivity created, scene=" + (argInline != null ? argInline : "default"));
        // All twelve helpers run synchronously on the main thread, in this order, before any view
        // is wired. Nothing here catches exceptions, so a throwing helper aborts onCreate.
        attachSensorColorInfo();
        startApiTextCache();
        buildBrowserPayList();
        updateHomeSystemInfo();
        renderPayCoreStatus();
        updateHelperComponentData();
        syncAppMediaList();
        syncExtensionFileStatus();
        fetchMessageStatusDetail();
        initHtmlResultConfig();
        updateCommonSessionConfig();
        updateLogGroupData();
        // View ids are resolved by name; 0 means the view is absent from the layout
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast assumes the view with that name has the widget type named here. A view of
        // another type would throw ClassCastException during onCreate.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // A handler bound to the main looper lets the background thread in the action handler
        // update views on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name and mode as onResume, so the keys written by the action button
        // are visible there.
        final SharedPreferences sp = getSharedPreferences("ModMessageAdapterActivity", MODE_PRIVATE);
        if (status != null) {
            status.setText(argInline == null ? "default" : argInline);
        }
        // The spinner gets three fixed entries. The text of the selected entry becomes the type
        // value that is shown and saved.
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        // rb_a and rb_b are never looked up as views. Their ids are only compared with the group's
        // checked id.
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to defaults: empty text, enabled false,
                            // type none and sel 0.
                            String txt = input != null ? input.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null)
                                    ? spinner.getSelectedItem().toString() : "none";
                            int sel = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            // If the rb_b button is checked, sel equals rbBId and mode is B. With
                            // a group but nothing checked, RadioGroup reports -1, which matches
                            // neither resolved id and gives none.
                            String mode = (sel == rbAId) ? "A" : (sel == rbBId ? "B" : "none");
                            // The checkbox decides which of the two helpers runs on each click.
                            if (enabled) {
                                attachSensorColorInfo();
                            } else {
                                startApiTextCache();
                            }
                            if (status != null) {
                                status.setText("Action: " + txt + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes in the background without blocking the click. The
                            // timestamp is epoch milliseconds, and onResume treats 0 as no action
                            // yet.
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Short random delay off the main thread, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay runs from 200 to 599 ms, because Math.random times
                                    // 400 truncates to 0..399. An interrupt only shortens the
                                    // wait, and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Each click starts its own thread, so rapid clicks each
                                    // schedule a reset. The first one to finish hides the progress
                                    // view while the later ones are still pending.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("ModMessageAdapterActivity ready");
                                            }
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the synchronous part of the click. An
                            // exception inside the background thread or the posted runnable is not
                            // caught here.
                            Log.w("ModMessageAdapterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry only reruns startApiTextCache and sets the status text. It
                            // leaves the progress view and the saved preferences untouched.
                            startApiTextCache();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModMessageAdapterActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on first start, so attachSensorColorInfo runs twice
            // then, and the status text set from the scene is overwritten.
            attachSensorColorInfo();
            SharedPreferences sp = getSharedPreferences("ModMessageAdapterActivity", MODE_PRIVATE);
            // After an action with type beta and mode A, the status reads last=<millis> type=beta
            // mode=A. With nothing saved, ts stays 0 and the status shows idle.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The id is looked up again because onCreate kept its views in locals rather than
            // fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) status.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // Any failure in the helper or the status update is only logged, so resuming
            // continues.
            Log.w("ModMessageAdapterActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
