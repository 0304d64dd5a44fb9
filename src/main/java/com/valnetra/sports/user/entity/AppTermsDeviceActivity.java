/*
 * Shows a screen whose layout and widgets are found by resource name at run time, so any view may
 * be absent and every use of one is checked for null. On creation it runs fourteen private helpers
 * in a fixed order. Each helper builds a fresh instance of one data class and a fresh
 * CoreConfigData, calls init on both, then calls a fixed series of their methods. An action button
 * reads the text field, checkbox, spinner and radio group, and runs one of two helpers depending
 * on the checkbox. It then saves the spinner choice, the mode and a timestamp to a private
 * SharedPreferences file, and shows a progress view that a background thread hides after a short
 * random delay. A retry button reruns one helper, and onResume reruns another and shows the last
 * saved action from the same file.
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
 * Keeps no fields, so all state between callbacks lives in the preferences file and in the final
 * locals captured by the click listeners.
 */
public class AppTermsDeviceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Try to inflate layout; fallback log if missing
        int layoutRes = getResources().getIdentifier(
                "app_activity_terms_device", "layout", getPackageName());
        // getIdentifier returns 0 when no resource of that name and type exists, so 0 means the
        // layout is missing and no content view is set.
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            Log.e("AppTermsDeviceActivity", "Layout not found: " + "app_activity_terms_device");
        }

        // Read scene param
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // A missing intent or extra leaves scene null, and both the log and the first status text
        // show it as "default".
        Log.d("AppTermsDeviceActivity", "AppTermsDeviceActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run in this fixed order before any view is wired; createGroupDataInfo and
        // prepareAudioTextCache are called again later from the click handlers and onResume.
        createGroupDataInfo();
        prepareAudioTextCache();
        initToolsHomeList();
        bindWebConfigCache();
        processPlayerCacheStatus();
        updateSettingConfigCache();
        createSensorNotifyInfo();
        renderEntityTokenInfo();
        applyMessageBaseCache();
        createUtilsScoreDetail();
        applyListHtmlCache();
        updateListAudioData();
        createCameraToolsList();
        applyProfileDetailEntity();

        // Action wiring: async simulated processing + state persistence
        // IDs
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These ids are final because the click listener compares the checked radio id against
        // them; if a resource is missing its value is 0, and with nothing checked the mode falls
        // through to "none".
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Views (nullable)
        final TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        // Each lookup is skipped when its id resolved to 0, giving null; the listeners capture
        // these final locals and check each one before use.
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner sp = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rg = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;

        // Handler & Prefs
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, and it reads the keys last_type, last_mode and
        // last_action_ts that the action button writes.
        final SharedPreferences sp_store = getSharedPreferences("AppTermsDeviceActivity", MODE_PRIVATE);

        // Initial UI state
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        // Spinner adapter
        if (sp != null) {
            // The adapter holds three fixed entries, so the spinner starts on the first and the
            // action reads "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // Action button wiring
        if (idBtnAction != 0) {
            // findViewById can still return null when the id exists but is not in the inflated
            // layout, hence the second check.
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every step of a click runs inside this try, including the helper call
                        // and the preference write, so an exception skips the rest of that click.
                        try {
                            // Absent views fall back to fixed values: empty text, unchecked, type
                            // "none" and, below, mode "none".
                            final String inputText = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = (cb != null) && cb.isChecked();
                            final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            final String mode;
                            // -1 stands for no group or no checked button; for example, with rb_b
                            // checked, checked equals idRbB and mode becomes "B".
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            if (checked == idRbA) mode = "A"; else if (checked == idRbB) mode = "B"; else mode = "none";

                            // The checkbox picks which single helper reruns: checked runs
                            // createGroupDataInfo, unchecked runs prepareAudioTextCache.
                            if (enabled) {
                                createGroupDataInfo();
                            } else {
                                prepareAudioTextCache();
                            }
                            // Example: input "x", box checked, spinner on beta and rb_a checked
                            // gives "Action: x enable=true type=beta mode=A". Next, type, mode and
                            // the current time in milliseconds are stored with apply(), which
                            // updates the in-memory preferences at once and writes to disk in the
                            // background; the input text and the checkbox are not stored.
                            if (tvStatus != null) tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last action
                            sp_store.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate async complete in ~200-600ms
                            new Thread(new Runnable() {
                                // The sleep runs off the main thread so the click returns at once;
                                // each click starts its own thread, so with rapid clicks the first
                                // thread to finish hides the progress view.
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay is 200 plus 0
                                        // to 399, or 200 to 599 ms; an interrupt only ends the
                                        // wait early and the reset is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through the handler bound to the main looper.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This replaces the action summary the click wrote.
                                            if (tvStatus != null) tvStatus.setText("AppTermsDeviceActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged; the status text and the progress view
                            // keep whatever state they reached before the failure.
                            Log.w("AppTermsDeviceActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry wiring
        if (idBtnRetry != 0) {
            // Same two-step guard as the action button: the resource id must exist and the view
            // must be found in the layout.
            View retry = findViewById(idBtnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only the helper the action uses when the checkbox is
                            // off, and writes nothing to the preferences.
                            prepareAudioTextCache();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppTermsDeviceActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    /**
     * Like every helper below, this builds new objects on each call, so nothing carries over
     * between calls through these locals; init runs on both before any other method, and the impl
     * calls all come before the CoreConfigData calls.
     */
    private void renderEntityTokenInfo() {
        VipHomeData impl = new VipHomeData();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.idleTickH();
        impl.dispatchSocketSetup();
        impl.dispatchTheme();
        impl.dispatchSocketRoot();
        impl.dispatchJson();
        impl.dispatchModResult();
        util.pushTokenData();
        util.refreshVipList();
        util.pushAppBundle();
    }

    private void processPlayerCacheStatus() {
        BaseSettingData impl = new BaseSettingData();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.runProInfoRefresh();
        impl.runSortRefresh();
        impl.runModXmlRefresh();
        impl.runTokenRefresh();
        impl.runResultRefresh();
        util.dispatchSortData();
        util.refreshPlayerData();
        util.pullModResult();
        util.pushSettingData();
    }

    private void updateSettingConfigCache() {
        XmLogEntity impl = new XmLogEntity();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.runPayFive();
        impl.runColorDeviceTwo();
        impl.runLocationThree();
        impl.runInfoFive();
        impl.runListOne();
        impl.runOrderOne();
        util.refreshPlayerData();
        util.emptyTaskTwo();
    }

    private void createSensorNotifyInfo() {
        ProVideoData impl = new ProVideoData();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.resetOrders();
        impl.loadLists();
        impl.loadModels();
        impl.refreshResults();
        util.refreshPluginData();
        util.refreshCoreInfo();
    }

    private void updateListAudioData() {
        AuxResultData impl = new AuxResultData();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.flushLogEntries();
        impl.waitOnce();
        impl.refreshPlayerHome();
        impl.refreshAuthPtag();
        util.emptyTaskTwo();
        util.pushAppBundle();
        util.relayVipWidget();
        util.pushAuxSocket();
    }

    private void bindWebConfigCache() {
        ProInfoEntity impl = new ProInfoEntity();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.retryLoopCamera();
        impl.payRelay();
        impl.videoDataRelay();
        util.pushModXml();
        util.dispatchSortData();
        util.pushTokenData();
        util.refreshCoreInfo();
    }

    private void applyListHtmlCache() {
        VipServerData impl = new VipServerData();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.syncBaseJsonServer();
        impl.syncServerCore();
        impl.pushGenFeedbackServer();
        util.fetchExtJson();
        util.emptyTaskThree();
        util.relayCameraVDg();
        util.syncCameraEntity();
    }

    private void createCameraToolsList() {
        AppAppEntity impl = new AppAppEntity();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.runReportBatch();
        impl.runHomeBatch();
        impl.runColorBatch();
        impl.runSortBatch();
        impl.runNextBatch();
        util.refreshAuthEntity();
        util.loadModXml();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void prepareAudioTextCache() {
        AuxPlayerData impl = new AuxPlayerData();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.loadPlayerCache();
        impl.preparePlayerText();
        impl.syncPlayerAudio();
        impl.refreshPlayerState();
        impl.flushPlayerQueue();
        impl.resetPlayerView();
        util.emptyTaskTwo();
        util.sendAppEntity();
        util.syncVipPayData();
    }

    private void applyMessageBaseCache() {
        ModResultData impl = new ModResultData();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.idleStepBeta();
        impl.idleStepGamma();
        impl.chainTeamOrder();
        impl.refreshPlayerTwice();
        impl.chainOrderPay();
        impl.chainInfoXml();
        util.pullXmConfig();
        util.resetVipColorData();
        util.relayCameraVDg();
        util.relayVipWidget();
    }

    private void applyProfileDetailEntity() {
        ModXmlData impl = new ModXmlData();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.runSettingCycle();
        impl.runXmLogCycle();
        impl.runResultCycle();
        impl.runAuthStep();
        impl.runDeviceCycle();
        impl.runGenFeedbackStep();
        util.pullModResult();
        util.pushAppBundle();
        util.emptyTaskThree();
        util.refreshAuthEntity();
    }

    private void createUtilsScoreDetail() {
        CoreInfoData impl = new CoreInfoData();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.runJsonSync();
        impl.runLogSync();
        impl.runInfoSync();
        impl.runListSync();
        impl.runJsonCheck();
        impl.runStatusSync();
        util.syncAuxSocket();
        util.relayVipWidget();
    }

    private void initToolsHomeList() {
        AuxSortData impl = new AuxSortData();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.syncSortHome();
        impl.syncWidgetEntity();
        impl.pauseFive();
        impl.syncPluginSort();
        impl.syncVideoSort();
        util.syncVipPayData();
        util.resetVipColorData();
        util.pushBaseDevice();
        util.pushAppTeam();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is checked, and from
     * onResume, so a normal start runs it twice, once in each lifecycle method.
     */
    private void createGroupDataInfo() {
        AppTeamData impl = new AppTeamData();
        CoreConfigData util = new CoreConfigData();
        impl.init();
        util.init();
        impl.pollVideoTwice();
        impl.pollThemeTwice();
        impl.callAppOnce();
        util.refreshTeamConfig();
        util.relayVipWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh data and show the last saved action
        try {
            // onResume runs on every return to the foreground, including right after onCreate, so
            // on first start too it replaces the scene text set there.
            createGroupDataInfo();
            final SharedPreferences sp_store_r = getSharedPreferences("AppTermsDeviceActivity", MODE_PRIVATE);
            // A missing key yields 0, meaning no action has been saved yet, and the text reads
            // "idle"; otherwise it reads, for example, "last=<millis> type=beta mode=A".
            final long last_ts_r = sp_store_r.getLong("last_action_ts", 0L);
            final String last_type_r = sp_store_r.getString("last_type", "");
            final String last_mode_r = sp_store_r.getString("last_mode", "");
            // Update optional views by id if present (no-op if missing)
            int idTvStatus_r = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus_r = (idTvStatus_r != 0) ? (TextView) findViewById(idTvStatus_r) : null;
            if (tvStatus_r != null) {
                tvStatus_r.setText(last_ts_r > 0 ? ("last=" + last_ts_r + " type=" + last_type_r + " mode=" + last_mode_r) : "idle");
            }
        } catch (Exception e) {
            // An exception here, including one from the helper, is logged and leaves the status
            // text as it was.
            Log.w("AppTermsDeviceActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
