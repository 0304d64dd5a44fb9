/*
 * Shows a tools screen whose layout and view ids are looked up by name at run time; any that
 * cannot be found are skipped, so null views are handled. On creation it runs ten private helper
 * routines once, fills a spinner and wires an action button and a retry button. The action button
 * runs one of two helpers depending on a checkbox, updates the status text, and stores the chosen
 * type, mode and a timestamp in SharedPreferences named by TAG. A short background delay then
 * posts a "ready" message. onResume reads those stored values back into the status view.
 */
package com.valnetra.sports.user.data;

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
 * 主工具面板
 */
public class VipMainToolsActivity extends Activity {
    /**
     * Used both as the log tag and as the SharedPreferences file name, so the writer in onCreate
     * and the reader in onResume share one file.
     */
    private static final String TAG = "VipMainToolsActivity";

    /**
     * Like every helper below, this builds two new objects, calls init on both, then makes a fixed
     * list of calls. Nothing is kept in fields, so each run starts from fresh instances.
     */
    private void startStatusHelpData() {
        AuxDbEntity auxDbEntity = new AuxDbEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        auxDbEntity.init();
        coreOrderData.init();
        auxDbEntity.refreshHelpTable();
        auxDbEntity.trimHelpCache();
        auxDbEntity.syncHelpStatus();
        auxDbEntity.verifyHelpEntries();
        auxDbEntity.pollHelpQueue();
        auxDbEntity.idleWaitHelp();
        coreOrderData.pollExtFeedback();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.refreshProSearch();
    }

    /**
     * CoreOrderData is created again here, as in every helper, so each helper's calls run on its
     * own separate CoreOrderData instance.
     */
    private void fetchResultGroupInfo() {
        CoreHelpData coreHelpData = new CoreHelpData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreHelpData.init();
        coreOrderData.init();
        coreHelpData.syncVipMessage();
        coreHelpData.syncAppSearch();
        coreHelpData.idleTickD();
        coreHelpData.syncAppReport();
        coreOrderData.syncExtHtml();
        coreOrderData.idleLoopTwelve();
        coreOrderData.refreshVipClient();
    }

    private void syncAboutNetworkEntity() {
        AuxCacheEntity auxCacheEntity = new AuxCacheEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        auxCacheEntity.init();
        coreOrderData.init();
        auxCacheEntity.verifyChecksumBatch();
        auxCacheEntity.hydrateConfigStore();
        auxCacheEntity.trimOldRecords();
        auxCacheEntity.refreshFeedQueue();
        auxCacheEntity.syncThemeSettings();
        coreOrderData.pollAppConfig();
        coreOrderData.syncExtHtml();
        coreOrderData.pollExtFeedback();
        coreOrderData.refreshVipClient();
    }

    /**
     * All six CoreOrderData calls run before any of the ExtLocationEntity calls.
     */
    private void createWidgetProfileEntity() {
        CoreOrderData coreOrderData = new CoreOrderData();
        ExtLocationEntity extLocationEntity = new ExtLocationEntity();
        coreOrderData.init();
        extLocationEntity.init();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshVipClient();
        coreOrderData.syncProPrivacy();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.idleLoopTwelve();
        coreOrderData.refreshAppSearchAlt();
        extLocationEntity.runPrivacyChain();
        extLocationEntity.runThemeOnceB();
        extLocationEntity.runVideoOnce();
        extLocationEntity.runPayTwice();
    }

    private void createNetworkModuleInfo() {
        ModConfigData modConfigData = new ModConfigData();
        CoreOrderData coreOrderData = new CoreOrderData();
        modConfigData.init();
        coreOrderData.init();
        modConfigData.runReportLink();
        modConfigData.runNotifyTail();
        modConfigData.runGroupChain();
        modConfigData.runNetworkPass();
        coreOrderData.syncProPrivacy();
        coreOrderData.idleLoopThirteen();
    }

    /**
     * Runs both at startup and from the buttons: on the action button when the checkbox is
     * unchecked, and on every retry click.
     */
    private void setupMatchTokenConfig() {
        GenViewEntity genViewEntity = new GenViewEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        genViewEntity.init();
        coreOrderData.init();
        genViewEntity.syncReports();
        genViewEntity.cycleCacheRecords();
        genViewEntity.spinDetails();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.idleLoopTwelve();
        coreOrderData.pollAppConfig();
        coreOrderData.syncExtHtml();
    }

    private void loadNetworkPlayerConfig() {
        VipClientData vipClientData = new VipClientData();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipClientData.init();
        coreOrderData.init();
        vipClientData.syncHelpRound();
        vipClientData.syncFeedbackRound();
        vipClientData.groupStep();
        vipClientData.syncSocketRound();
        vipClientData.syncThemeRound();
        coreOrderData.syncProPrivacy();
        coreOrderData.pollAppConfig();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.syncExtHtml();
    }

    /**
     * Runs at startup, on every onResume, and on the action button when the checkbox is checked.
     */
    private void setupLogLocationDetail() {
        ExtFeedbackEntity extFeedbackEntity = new ExtFeedbackEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        extFeedbackEntity.init();
        coreOrderData.init();
        extFeedbackEntity.runVideoPass();
        extFeedbackEntity.runAudioCheckPass();
        extFeedbackEntity.runLocationBatchPass();
        extFeedbackEntity.runDetailRefreshPass();
        extFeedbackEntity.runImagePass();
        coreOrderData.refreshVipClient();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshXmReportAlt();
    }

    private void startNotifySqlData() {
        ModConfigData modConfigData = new ModConfigData();
        CoreOrderData coreOrderData = new CoreOrderData();
        modConfigData.init();
        coreOrderData.init();
        modConfigData.runVideoLink();
        modConfigData.runMessageTailB();
        modConfigData.idleWaitC();
        modConfigData.runMapTail();
        modConfigData.idleWaitA();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshProSearch();
        coreOrderData.idleLoopThirteen();
    }

    private void createPluginSearchStatus() {
        VipCacheData vipCacheData = new VipCacheData();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipCacheData.init();
        coreOrderData.init();
        vipCacheData.runManagerRound();
        vipCacheData.runAdapterStep();
        vipCacheData.runProEntityRound();
        vipCacheData.runReportRound();
        vipCacheData.runManagerSocketPass();
        coreOrderData.idleLoopEleven();
        coreOrderData.idleLoopTwelve();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout with that name exists. In that case the content
        // view is never set and only an error is logged.
        int layoutId = getResources().getIdentifier("vip_activity_main_tools", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: vip_activity_main_tools");
        }

        // 安全读取 Intent extras
        String scene = null;
        // scene stays null when there is no intent or no "scene" extra; null is shown as "default"
        // in both the log and the status view.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d(TAG, "VipMainToolsActivity created, scene=" + (scene != null ? scene : "default"));
        // The ten helpers run in this fixed order, before any view lookup. Unlike the click
        // handlers, they are not inside a try block, so an exception from one propagates out of
        // onCreate.
        setupLogLocationDetail();
        setupMatchTokenConfig();
        loadNetworkPlayerConfig();
        startStatusHelpData();
        syncAboutNetworkEntity();
        createPluginSearchStatus();
        startNotifySqlData();
        fetchResultGroupInfo();
        createNetworkModuleInfo();
        createWidgetProfileEntity();

        // 查找控件（使用 Resources.getIdentifier）
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is looked up only when its id resolved, and otherwise stays null. The cast
        // assumes the layout element at that id has the matching widget type.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Tied to the main looper, so work posted from the background thread runs on the UI
        // thread, where views may be changed.
        final Handler handler = new Handler(Looper.getMainLooper());
        final SharedPreferences prefs = getSharedPreferences(TAG, Activity.MODE_PRIVATE);

        // show initial scene on status
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // init spinner with sample types
        if (sp != null) {
            // Three fixed entries; with no user choice the spinner reports the first one, "alpha",
            // as the selected item.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // 点击后执行 setupLogLocationDetail() 或 setupMatchTokenConfig()，并更新 UI
        if (btnActionId != 0) {
            final View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: an empty input, enabled
                            // false, type "none", and a checked id of 0.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            // Compares the group's checked id with the two resolved button ids.
                            // For example, checking rb_b gives "B", and a group with nothing
                            // checked (-1) leaves "none".
                            if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B";

                            if (enabled) {
                                setupLogLocationDetail();
                            } else {
                                setupMatchTokenConfig();
                            }

                            // For input "x" with the box checked, "beta" chosen and rb_b selected,
                            // this shows "Action: x enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist quick state
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate async work
                            final View progressFinal = progress;
                            final TextView tvFinal = tv;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the cast part ranges
                                        // over 0 to 399 and the delay over 200 to 599
                                        // milliseconds. An interrupt just ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Posts back through the main-looper handler, because the
                                    // views may only be updated on the UI thread, not on this
                                    // worker thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvFinal != null) tvFinal.setText("VipMainToolsActivity ready");
                                            if (progressFinal != null) progressFinal.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures inside the click, such as a failed cast or helper call, are
                            // logged with their message and not rethrown. Errors inside the
                            // started thread are outside this try.
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            final View btnRetry = findViewById(btnRetryId);
            // Same status view as the action button's; it stays null if tv_status could not be
            // found.
            final TextView tvRetry = tv;
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always runs the same helper as an unchecked action click, then sets
                            // the status to "Retry" without touching the stored preferences.
                            setupMatchTokenConfig();
                            if (tvRetry != null) tvRetry.setText("Retry");
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // show the last action on the status view
        try {
            // Runs on every resume, including the first one right after onCreate, so this helper
            // runs twice during startup.
            setupLogLocationDetail();
            final SharedPreferences prefs = getSharedPreferences(TAG, Activity.MODE_PRIVATE);
            // A timestamp of 0, the default, means no action has been stored yet, and the view
            // shows "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id is looked up again here because onCreate kept the view only in local
            // variables.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // Replaces whatever onCreate put in the status view. For example, after choosing
                // "alpha" with rb_a selected, it shows "last=<stored millis> type=alpha mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any failure while resuming is logged and swallowed, so the activity still resumes.
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }
}
