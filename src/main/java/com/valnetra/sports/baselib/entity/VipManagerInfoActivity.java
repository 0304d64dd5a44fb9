/*
 * Builds a screen whose layout and views are found by name at run time, so a missing resource
 * gives a zero id or a null view that the code checks before use. onCreate first runs a chain of
 * private helpers. Each helper creates a fresh domain object and a fresh AppAboutData, calls
 * init() on both, then runs a set sequence of their methods. onCreate then binds an action button
 * and a retry button. The action button reads the form, runs one of two helpers, saves a summary
 * to SharedPreferences and shows progress during a short background pause. onResume runs a helper
 * again and shows the saved summary.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds no fields; the listeners use final locals captured in onCreate, so views and prefs are
 * looked up once per creation.
 */
public class VipManagerInfoActivity extends Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set layout
        int layoutId = getResources().getIdentifier("vip_activity_manager_info", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists; the activity keeps running
        // without content, every later findViewById gives null, and the null checks below then
        // skip all UI work.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipManagerInfoActivity", "Layout not found: vip_activity_manager_info");
        }

        // Obtain startup params or scene info (defensive)
        String scene = null;
        if (getIntent() != null) {
            // Without this extra, scene stays null, which both the log and the status text show as
            // "default".
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipManagerInfoActivity", "VipManagerInfoActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run on the main thread in this order before any view is bound, so a slow
        // or throwing helper delays or ends onCreate before the listeners exist.
        syncHtmlCommonEntity();

        syncMatchMediaCache();

        syncMediaSessionList();

        processChatSocketEntity();

        bindServerTeamCache();
        createThemeGridInfo();

        attachXmlChatCache();

        refreshComponentScoreCache();

        processHtmlPluginConfig();

        processTeamThemeCache();

        applyDbSplashCache();

        syncImageScoreStatus();

        prepareExtensionReportCache();

        // --- Safe UI binding: find views by resolved ids and attach safe listeners to avoid resource not found ---
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each lookup is skipped when its id did not resolve; each cast assumes the view under
        // that id is of the named widget type.
        final TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // The background thread in the click listener posts through this main-looper handler,
        // because only the main thread may change the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // lightweight local persistence: keep last action result in SharedPreferences for quick session resume
        final android.content.SharedPreferences prefs = getSharedPreferences("VipManagerInfoActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // This text lasts only briefly: onResume runs right after onCreate and replaces it
            // with the saved summary or "idle".
            tvStatus.setText(scene != null ? scene : "default");
        }

        // initialize spinner items
        if (spType != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Once an adapter is set the spinner selects its first item, so a click reads "alpha"
            // unless the user picks another; "none" appears only when the spinner view is absent.
            spType.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // read inputs safely
                            final String inputText = (etInput != null) ? etInput.getText().toString() : "";
                            // A missing checkbox counts as unchecked, which sends the click to
                            // syncMatchMediaCache.
                            final boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            final String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String modeTmp = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither rb_a nor rb_b and leaves mode as "none".
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checked == rbAId) modeTmp = "A";
                            else if (checked == rbBId) modeTmp = "B";
                            final String mode = modeTmp;
                            // The chosen helper runs synchronously inside the click, before the
                            // status and progress change, so its cost is paid on the UI thread.
                            if (enabled) {
                                syncHtmlCommonEntity();
                            } else {
                                syncMatchMediaCache();
                            }

                            // Example: input "x", box checked, spinner on beta and rb_b checked
                            // give "Action: x enable=true type=beta mode=B". The input text is
                            // only shown, never saved; the prefs write keeps type, mode and time,
                            // and apply() finishes it in the background.
                            if (tvStatus != null) tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // Progress is hidden again only by the runnable posted below; if an
                            // exception is thrown before this line, the catch logs it and progress
                            // keeps its earlier state.
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // persist last action summary
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // simulate a small async operation and update UI if views exist
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the pause is 200 to 599
                                        // ms; an interrupt only shortens it, and the UI reset
                                        // still follows.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Every action ends with this same fixed text, so the
                                            // action summary stays visible only for the length of
                                            // the pause.
                                            if (tvStatus != null) tvStatus.setText("VipManagerInfoActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged; a helper that throws leaves the status
                            // text and the saved summary as they were before the click.
                            Log.w("VipManagerInfoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // retry button re-runs syncMatchMediaCache
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Runs the same helper as an unchecked action, but without reading the
                            // form, showing progress or writing to SharedPreferences.
                            syncMatchMediaCache();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipManagerInfoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One try block covers both the helper and the restore, so an exception from
        // syncHtmlCommonEntity also skips the status update.
        try {
            syncHtmlCommonEntity();

            // restore last action summary from SharedPreferences
            android.content.SharedPreferences prefs = getSharedPreferences("VipManagerInfoActivity", MODE_PRIVATE);
            // 0 is the default when no action was ever saved, so lastTs > 0 chooses between "idle"
            // and a line such as "last=<millis> type=beta mode=B".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onResume cannot reach the locals captured in
            // onCreate.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("VipManagerInfoActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from a click with the checkbox checked and from every onResume. Each
     * call builds new ProHomeEntity and AppAboutData objects, runs init() on both before the fixed
     * sequence and keeps nothing after returning.
     */
    private void syncHtmlCommonEntity() {
        ProHomeEntity proHomeEntity = new ProHomeEntity();
        AppAboutData appAboutData = new AppAboutData();
        proHomeEntity.init();
        appAboutData.init();
        proHomeEntity.callSettingScan();
        proHomeEntity.scoreFlow();
        proHomeEntity.idleCycleThree();
        appAboutData.scheduleCommonSyncB();
        appAboutData.runSettingStep();
        appAboutData.scheduleContactSyncB();
        appAboutData.pauseFiveTimes();
    }

    /**
     * Called from onCreate, from a click with the checkbox unchecked and from the retry button. As
     * in every helper, init() runs on both new objects before any other call on them.
     */
    private void syncMatchMediaCache() {
        XmNetworkEntity xmNetworkEntity = new XmNetworkEntity();
        AppAboutData appAboutData = new AppAboutData();
        xmNetworkEntity.init();
        appAboutData.init();
        xmNetworkEntity.idleWaitA();
        xmNetworkEntity.refreshPayContact();
        xmNetworkEntity.refreshMatchSetting();
        xmNetworkEntity.refreshMediaEntity();
        xmNetworkEntity.refreshComponents();
        appAboutData.runSensorStep();
        appAboutData.scheduleContactSyncA();
    }

    /**
     * Used only by onCreate; the four GenFileData calls finish before the three AppAboutData calls
     * begin.
     */
    private void syncMediaSessionList() {
        GenFileData genFileData = new GenFileData();
        AppAboutData appAboutData = new AppAboutData();
        genFileData.init();
        appAboutData.init();
        genFileData.refreshSortChain();
        genFileData.refreshAboutChain();
        genFileData.idleSpin();
        genFileData.idleLoop();
        appAboutData.pauseTwiceB();
        appAboutData.scheduleMainSync();
        appAboutData.scheduleContactSyncB();
    }

    /**
     * Only onCreate calls this; all six ProComponentEntity calls complete before the first
     * AppAboutData call.
     */
    private void processChatSocketEntity() {
        ProComponentEntity proComponentEntity = new ProComponentEntity();
        AppAboutData appAboutData = new AppAboutData();
        proComponentEntity.init();
        appAboutData.init();
        proComponentEntity.contactSyncRound();
        proComponentEntity.jsonMediaStep();
        proComponentEntity.networkPayStep();
        proComponentEntity.videoPayRound();
        proComponentEntity.applyConfigDefaults();
        proComponentEntity.managerRefreshCycle();
        appAboutData.scheduleMediaSyncC();
        appAboutData.scheduleMediaSyncB();
        appAboutData.pauseTwiceB();
        appAboutData.scheduleCommonSync();
    }

    /**
     * Only onCreate calls this; the four AuxSortEntity calls run before the two AppAboutData ones.
     */
    private void bindServerTeamCache() {
        AuxSortEntity auxSortEntity = new AuxSortEntity();
        AppAboutData appAboutData = new AppAboutData();
        auxSortEntity.init();
        appAboutData.init();
        auxSortEntity.insertSorted();
        auxSortEntity.idleSortPass();
        auxSortEntity.rankSegments();
        auxSortEntity.noopSortPass();
        appAboutData.scheduleContactSyncA();
        appAboutData.runStatusStep();
    }

    /**
     * Uses GenFileData like syncMediaSessionList but on new instances, so no object from that
     * earlier call is reused here.
     */
    private void createThemeGridInfo() {
        GenFileData genFileData = new GenFileData();
        AppAboutData appAboutData = new AppAboutData();
        genFileData.init();
        appAboutData.init();
        genFileData.refreshPayChain();
        genFileData.idleLoop();
        genFileData.refreshDeviceChain();
        genFileData.refreshAboutChain();
        genFileData.idleSpin();
        genFileData.refreshGridChain();
        appAboutData.runMediaStep();
        appAboutData.runTermsStep();
        appAboutData.pauseFourTimes();
    }

    /**
     * Runs after processTeamThemeCache in onCreate; the five CoreSortData calls precede the two
     * AppAboutData calls.
     */
    private void applyDbSplashCache() {
        CoreSortData coreSortData = new CoreSortData();
        AppAboutData appAboutData = new AppAboutData();
        coreSortData.init();
        appAboutData.init();
        coreSortData.syncContacts();
        coreSortData.spinLoopFourB();
        coreSortData.runVideoBatch();
        coreSortData.runComponentSync();
        coreSortData.runDeviceBatch();
        appAboutData.scheduleSensorSync();
        appAboutData.pauseTwiceB();
    }

    /**
     * Its XmSqlData shares runSettingRounds, runPayRounds, runExtensionRounds and runEditRounds
     * with processHtmlPluginConfig, but each helper creates its own instance per call.
     */
    private void attachXmlChatCache() {
        XmSqlData xmSqlData = new XmSqlData();
        AppAboutData appAboutData = new AppAboutData();
        xmSqlData.init();
        appAboutData.init();
        xmSqlData.runSettingRounds();
        xmSqlData.runSortRounds();
        xmSqlData.runAudioStep();
        xmSqlData.runPayRounds();
        xmSqlData.runExtensionRounds();
        xmSqlData.runEditRounds();
        appAboutData.scheduleContactSyncC();
        appAboutData.pauseTwice();
    }

    /**
     * Runs last in onCreate, after syncImageScoreStatus, so it is the final helper before view
     * binding starts.
     */
    private void prepareExtensionReportCache() {
        ProTermsEntity proTermsEntity = new ProTermsEntity();
        AppAboutData appAboutData = new AppAboutData();
        proTermsEntity.init();
        appAboutData.init();
        proTermsEntity.syncStatusCycle();
        proTermsEntity.syncAudioStep();
        proTermsEntity.syncCommonBatch();
        appAboutData.scheduleCommonSyncC();
        appAboutData.pauseFiveTimes();
    }

    /**
     * Runs in onCreate between attachXmlChatCache and processHtmlPluginConfig; all six
     * AuxScoreEntity calls finish before the three AppAboutData calls.
     */
    private void refreshComponentScoreCache() {
        AuxScoreEntity auxScoreEntity = new AuxScoreEntity();
        AppAboutData appAboutData = new AppAboutData();
        auxScoreEntity.init();
        appAboutData.init();
        auxScoreEntity.runTermsSync();
        auxScoreEntity.runVideoLoop();
        auxScoreEntity.spinWaitThreeB();
        auxScoreEntity.spinWaitTwoC();
        auxScoreEntity.runComponentLeaf();
        auxScoreEntity.runComponentScore();
        appAboutData.scheduleCommonSyncB();
        appAboutData.scheduleSensorSync();
        appAboutData.runHelperSync();
    }

    /**
     * Repeats four XmSqlData calls from attachXmlChatCache in a different order, with
     * runEditRounds second, adds spinDelay and runJsonStep, and ends with four AppAboutData calls.
     */
    private void processHtmlPluginConfig() {
        XmSqlData xmSqlData = new XmSqlData();
        AppAboutData appAboutData = new AppAboutData();
        xmSqlData.init();
        appAboutData.init();
        xmSqlData.runSettingRounds();
        xmSqlData.runEditRounds();
        xmSqlData.spinDelay();
        xmSqlData.runPayRounds();
        xmSqlData.runExtensionRounds();
        xmSqlData.runJsonStep();
        appAboutData.scheduleExtensionSync();
        appAboutData.pauseFiveTimes();
        appAboutData.scheduleContactSyncB();
        appAboutData.runHelperStep();
    }

    /**
     * Only onCreate calls this; the five CoreHtmlEntity calls complete before the three
     * AppAboutData calls.
     */
    private void processTeamThemeCache() {
        CoreHtmlEntity coreHtmlEntity = new CoreHtmlEntity();
        AppAboutData appAboutData = new AppAboutData();
        coreHtmlEntity.init();
        appAboutData.init();
        coreHtmlEntity.repeatScoreSync();
        coreHtmlEntity.syncDeviceChain();
        coreHtmlEntity.syncMediaChain();
        coreHtmlEntity.syncTermsChain();
        coreHtmlEntity.spinTwice();
        appAboutData.pauseFourTimesB();
        appAboutData.scheduleContactSyncB();
        appAboutData.scheduleContactSyncC();
    }

    /**
     * Only onCreate calls this, just before prepareExtensionReportCache; the four BaseMatchData
     * steps run before the two AppAboutData calls.
     */
    private void syncImageScoreStatus() {
        BaseMatchData baseMatchData = new BaseMatchData();
        AppAboutData appAboutData = new AppAboutData();
        baseMatchData.init();
        appAboutData.init();
        baseMatchData.syncMatchStep();
        baseMatchData.syncScoreStep();
        baseMatchData.syncTeamStep();
        baseMatchData.syncStatusStep();
        appAboutData.scheduleCameraSync();
        appAboutData.pauseFourTimes();
    }
}
