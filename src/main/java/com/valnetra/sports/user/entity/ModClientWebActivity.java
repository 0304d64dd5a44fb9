/*
 * Sets up a screen whose layout and widgets are looked up by resource name at run time, so any
 * view reference may be null and each use is guarded. On creation it runs a fixed series of
 * private helpers. Each helper builds fresh helper objects, calls init on them and then calls a
 * set of their methods. Some of the same helpers run again from the action button, the retry
 * button and onResume. The action button reads the input widgets and writes the chosen type, mode
 * and a timestamp to a private SharedPreferences file. It also shows a progress view that a
 * background thread hides after a short random delay, and onResume reads the same file back to
 * show the last action or an idle status.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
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

public class ModClientWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name exists, so a missing layout is
        // only logged and the activity carries on; the null guards below are what keep the rest of
        // onCreate running in that case.
        int layoutId = getResources().getIdentifier("mod_activity_client_web", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModClientWebActivity", "Layout not found: mod_activity_client_web");
        }

        String scene = null;
        // The intent or its "scene" extra may be absent; scene then stays null and is shown as
        // "default" in both the log and the status view.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ModClientWebActivity", "ModClientWebActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously on the main thread in this order, before any view is
        // looked up; each creates its own helper objects and this activity keeps none of them
        // afterwards.
        buildEditFileInfo();
                    syncTextDetailCache();
                    setupStyleGroupEntity();
                    createGraphSocketEntity();
                    initListAudioEntity();
                    buildSessionConfigConfig();
                    setupDetailClientConfig();
                    fetchHelpClientList();
                    loadModuleExtensionDetail();
                    fetchNetworkFeedbackDetail();
                    setupGraphTextConfig();
                    processEntityJsonData();

        // Every id is resolved by name and may be 0; radioAId and radioBId are not used to find
        // views but are compared directly with the checked radio id in the click handler.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The references are final so the anonymous listeners and runnables below can capture
        // them; each is null when its id was not found.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Handler bound to the main looper, used by the worker thread to hand view updates back to
        // the UI thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // init view status and SharedPreferences
        final android.content.SharedPreferences sp = getSharedPreferences("ModClientWebActivity", android.content.Context.MODE_PRIVATE);
        // This text is short-lived: onResume runs right after onCreate and replaces it with either
        // the last saved action or "idle".
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (spinner != null) {
            // The three spinner choices are fixed here; whichever is selected is saved as
            // last_type when the action button is pressed.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            View b = findViewById(btnId);
            if (b != null) b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each widget falls back to a neutral value when absent: empty input, not
                        // enabled, and type "none".
                        String input = et != null ? et.getText().toString() : "";
                        boolean enabled = cb != null && cb.isChecked();
                        String selected = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // getCheckedRadioButtonId returns -1 when no button in the group is
                        // checked, which matches neither found radio id, so mode stays "none".
                        int checked = rg != null ? rg.getCheckedRadioButtonId() : 0;
                        if (checked == radioAId) mode = "A"; else if (checked == radioBId) mode = "B";
                        // The checkbox chooses which helper sequence runs; either one finishes on
                        // the UI thread before the status text is updated.
                        if (enabled) buildEditFileInfo(); else syncTextDetailCache();
                        if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selected + " mode=" + mode);
                        if (progress != null) progress.setVisibility(View.VISIBLE);

                        // save action and timestamp to SharedPreferences
                        sp.edit().putString("last_type", selected).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Math.random is in [0, 1), so after the int cast the delay is 200
                                // plus 0 to 399, i.e. 200 to 599 ms; for example 0.5 gives 200 +
                                // 200 = 400 ms.
                                int delay = 200 + (int) (Math.random() * 400);
                                // An interruption only ends the sleep early; the reset below is
                                // still posted.
                                try { Thread.sleep(delay); } catch (InterruptedException e) {}
                                // The reset must be posted because this runnable runs on a plain
                                // worker thread; each click starts its own thread, so rapid clicks
                                // each schedule their own reset.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tv != null) tv.setText("ModClientWebActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Any exception from reading widgets or running the helpers is logged with
                        // its message and swallowed, leaving the UI as it was when it failed.
                        Log.w("ModClientWebActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        if (retryId != 0) {
            View r = findViewById(retryId);
            if (r != null) r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry reruns only the sync helper and marks the status; it neither
                        // writes preferences nor shows progress.
                        syncTextDetailCache();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) {
                        Log.w("ModClientWebActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The helper sequence runs on every resume, including the first one straight after
            // onCreate.
            buildEditFileInfo();
            // Restore status from SharedPreferences
            android.content.SharedPreferences sp = getSharedPreferences("ModClientWebActivity", MODE_PRIVATE);
            // A timestamp of 0, the default, means no action has been saved yet; any saved click
            // gives positive epoch milliseconds, shown as e.g. "last=<millis> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String lastAction = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            if (ts > 0L) {
                int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
                TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
                if (tv != null) tv.setText("last=" + ts + " type=" + lastAction + " mode=" + lastMode);
            } else {
                int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
                TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
                if (tv != null) tv.setText("idle");
            }
        } catch (Exception e) {
            Log.w("ModClientWebActivity", "onResume action failed: "+e.getMessage());
        }
    }

    /**
     * Like each helper below, it creates new instances, calls init on both before any other
     * method, then runs a fixed call sequence; nothing is returned or kept. Called from onCreate,
     * onResume and the enabled branch of the action button.
     */
    private void buildEditFileInfo() {
        AppAppEntity entity = new AppAppEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.idleTwice();
        entity.runOrderBatch();
        entity.runAppBatch();
        entity.runResultBatch();
        entity.runHomeBatch();
        data.pushAppTeam();
        data.syncAuxSocket();
        data.relayVipWidget();
    }

    /**
     * Reached only from onCreate; uses the same VipWidgetEntity type as setupStyleGroupEntity but
     * its own new instance and a different call list.
     */
    private void buildSessionConfigConfig() {
        VipWidgetEntity entity = new VipWidgetEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.spinFiveWidget();
        entity.refreshAuxWidget();
        entity.spinOneWidget();
        entity.refreshResultWidget();
        data.pushTokenData();
        data.dispatchSortData();
        data.sendAppEntity();
    }

    private void createGraphSocketEntity() {
        GenWidgetData data = new GenWidgetData();
        CoreConfigData data1 = new CoreConfigData();
        data.init();
        data1.init();
        data.pulseVipColor();
        data.pulseAppApp();
        data.pulseBaseGraph();
        data1.queueExtJson();
        data1.pushAppBundle();
        data1.pushTokenData();
    }

    /**
     * Reached only from onCreate; the ProVideoData calls run before the CoreConfigData ones.
     */
    private void fetchHelpClientList() {
        ProVideoData data = new ProVideoData();
        CoreConfigData data1 = new CoreConfigData();
        data.init();
        data1.init();
        data.refreshSorts();
        data.loadResults();
        data.loadLogs();
        data1.emptyTaskOne();
        data1.queueTaskData();
        data1.refreshAuthEntity();
        data1.dispatchSortData();
    }

    private void fetchNetworkFeedbackDetail() {
        XmConfigEntity entity = new XmConfigEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.idleSpin();
        entity.runModXmlLoadPass();
        entity.runPluginPass();
        entity.runPluginLoadPass();
        entity.runColorDataPass();
        entity.runModXmlPass();
        data.syncConfigState();
        data.refreshCoreInfo();
        data.relayAuxLocation();
        data.syncAuxSocket();
    }

    private void initListAudioEntity() {
        CoreConfigData data = new CoreConfigData();
        ExtListData data1 = new ExtListData();
        data.init();
        data1.init();
        data.syncCoreInfoData();
        data.refreshVipList();
        data.pullXmConfig();
        data.pushAppTeam();
        data1.cameraChainOnce();
        data1.chainProfileOnce();
    }

    private void loadModuleExtensionDetail() {
        VipMessageEntity entity = new VipMessageEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.idleMessageC();
        entity.syncAuxSortMessages();
        entity.syncProVideoAlt();
        data.emptyTaskThree();
        data.pullXmConfig();
    }

    /**
     * Last helper of the onCreate sequence, run just before the views are looked up.
     */
    private void processEntityJsonData() {
        VipFontData data = new VipFontData();
        CoreConfigData data1 = new CoreConfigData();
        data.init();
        data1.init();
        data.idleTickC();
        data.dispatchInfo();
        data.dispatchFeedback();
        data.idleTickB();
        data.dispatchPayment();
        data.dispatchHome();
        data1.pushModXml();
        data1.relayAuxLocation();
    }

    private void setupDetailClientConfig() {
        ExtListData data = new ExtListData();
        CoreConfigData data1 = new CoreConfigData();
        data.init();
        data1.init();
        data.checkStatusThree();
        data.checkWebTwice();
        data.playerChainTwice();
        data.cameraChainOnce();
        data1.refreshPluginData();
        data1.syncConfigState();
    }

    /**
     * Uses the same GenThemeEntity type as syncTextDetailCache, each with its own new instance and
     * its own call order.
     */
    private void setupGraphTextConfig() {
        GenThemeEntity entity = new GenThemeEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.drainQueue();
        entity.collectResultBatch();
        entity.pauseBriefly();
        entity.syncDeviceState();
        data.emptyTaskOne();
        data.fetchExtJson();
        data.pushTokenRefresh();
    }

    private void setupStyleGroupEntity() {
        VipWidgetEntity entity = new VipWidgetEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.refreshJsonWidget();
        entity.spinFiveWidget();
        entity.refreshResultWidget();
        entity.refreshTeamWidget();
        data.emptyTaskTwo();
        data.syncAuxSocket();
    }

    /**
     * Shared by onCreate, the disabled branch of the action button and the retry button, so a
     * change here affects all three paths.
     */
    private void syncTextDetailCache() {
        GenThemeEntity entity = new GenThemeEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.syncPluginState();
        entity.flushConfigPair();
        entity.collectResultBatch();
        entity.commitDeviceConfig();
        entity.drainQueue();
        entity.pauseBriefly();
        data.reportCoreFeedback();
        data.refreshCoreInfo();
        data.refreshPlayerData();
        data.pushTokenData();
    }

}
