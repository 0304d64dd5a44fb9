/*
 * An activity that looks up its layout and views by resource name at runtime, then runs a fixed
 * series of private helper routines while it is created. An action button reads the input field,
 * checkbox, spinner and radio group, shows them in the status text, and saves the type, mode and a
 * timestamp to private SharedPreferences. A background thread then waits briefly and posts the
 * ready state back to the main thread. onResume reads the saved values back into the status text.
 * Each helper builds new objects, calls init on them and then makes a fixed list of calls, so
 * helpers share no state.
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

public class ModInfoCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is found by name, and getIdentifier returns 0 when it is missing. Every view
        // below is therefore optional, and each one is null-checked before use.
        int layoutId = getResources().getIdentifier("mod_activity_info_camera", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModInfoCameraActivity", "Layout not found: mod_activity_info_camera");
        }
        // A null intent or a missing "scene" extra both end up as "default", both in the log and
        // in the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModInfoCameraActivity", "ModInfoCameraActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers always run in this order on every creation. Three of them are called again
        // later: updateDbCommonList from onResume and the action button, and
        // fetchMessageEntityStatus from the action and retry buttons.
        updateDbCommonList();
        fetchMessageEntityStatus();
        prepareSqlReportEntity();
        updateLayoutClientInfo();
        fetchAudioSearchData();
        startHomeColorStatus();
        renderFeedbackFileList();
        renderTextXmlCache();
        fetchEntityFeedbackStatus();
        processFeedbackModuleDetail();
        applySessionMediaData();
        bindColorLocationDetail();
        initWebMediaInfo();
        buildSessionThemeConfig();
        loadLocationHelpDetail();

        // Each id is resolved by name. Any id that resolves to 0 leaves its view reference null,
        // or skips wiring its listener.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume that each named view has the matching widget type in the layout.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = (groupId != 0) ? (RadioGroup) findViewById(groupId) : null;
        // The handler is bound to the main looper so that the worker thread started by the action
        // button can hand its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences name is read back in onResume, so the two
        // must stay identical.
        final SharedPreferences sp = getSharedPreferences("ModInfoCameraActivity", MODE_PRIVATE);
        // onResume always runs after onCreate, so this scene text is replaced by the "idle" or
        // "last=" text almost at once.
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // With three fixed entries, the spinner starts at position 0, so an untouched spinner
            // reports "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to fixed values: empty input, false,
                            // "none" for the type, and 0 for the checked id.
                            String inputText = (et != null) ? et.getText().toString() : "";
                            boolean switchOn = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio button selected, RadioGroup returns -1, which matches
                            // neither button id, so the mode stays "none".
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";
                            // The checkbox chooses which helper runs: updateDbCommonList when it
                            // is checked, fetchMessageEntityStatus when it is not.
                            if (switchOn) {
                                updateDbCommonList();
                            } else {
                                fetchMessageEntityStatus();
                            }
                            if (tv != null) {
                                // For example, input "x", checked, "beta" and button B give
                                // "Action: x enable=true type=beta mode=B".
                                tv.setText("Action: " + inputText + " enable=" + switchOn
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so a following onResume already sees these keys.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Random 200-600 ms delay before showing the ready state
                                    try {
                                        // Math.random is in [0,1), so the sleep lies between 200
                                        // and 599 ms; a value of 0.5 gives 400 ms. An interrupt
                                        // just ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the ready
                                    // state is posted through mainHandler instead of being set
                                    // here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This overwrites the "Action:" summary and hides the
                                            // progress view that the click made visible.
                                            if (tv != null) tv.setText("ModInfoCameraActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ModInfoCameraActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                // Retry only reruns fetchMessageEntityStatus and sets the status text. It neither
                // saves preferences nor shows progress.
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchMessageEntityStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModInfoCameraActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception while resuming is logged as a warning, so the activity still resumes.
        try {
            updateDbCommonList();
            SharedPreferences sp = getSharedPreferences("ModInfoCameraActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, and the status then shows
            // "idle". Otherwise it shows, for example, "last=<millis> type=alpha mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is looked up again here, because the references taken in onCreate
            // are local to that method.
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModInfoCameraActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs on creation, on every resume, and when the action button is clicked with the checkbox
     * checked. Both objects are initialized before any other call on them, then four AuxSocketData
     * calls run, followed by four CoreConfigData calls.
     */
    private void updateDbCommonList() {
        AuxSocketData op0 = new AuxSocketData();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.idleLong();
        op0.refreshServerState();
        op0.reconnectSocket();
        op0.recursiveConfigReset();
        op1.pushTokenRefresh();
        op1.dispatchSortData();
        op1.pushAppBundle();
        op1.reportCoreFeedback();
    }

    /**
     * Runs on creation, when the checkbox is unchecked at action time, and on every retry. It
     * makes five CoreFeedbackEntity calls, then four CoreConfigData calls, after both objects are
     * initialized.
     */
    private void fetchMessageEntityStatus() {
        CoreFeedbackEntity op0 = new CoreFeedbackEntity();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.runLocationCamera();
        op0.runSocketSync();
        op0.runTokenRefresh();
        op0.runCameraSync();
        op0.runThemeSync();
        op1.syncAuxSocket();
        op1.reportCoreFeedback();
        op1.syncProInfoEntity();
        op1.pushTokenRefresh();
    }

    /**
     * Runs once during onCreate. It initializes a VipColorData and a CoreConfigData, then makes
     * five calls on the first and two on the second.
     */
    private void prepareSqlReportEntity() {
        VipColorData op0 = new VipColorData();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.loadResultModel();
        op0.resetCameras();
        op0.resetResultsB();
        op0.loadSocketsC();
        op0.resetHome();
        op1.emptyTaskTwo();
        op1.fetchExtJson();
    }

    /**
     * Called only from onCreate. The AuxPlayerData calls run in the sequence shown, ending with
     * releasePlayer, before the four CoreConfigData calls.
     */
    private void updateLayoutClientInfo() {
        AuxPlayerData op0 = new AuxPlayerData();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.preparePlayer();
        op0.loadPlayerState();
        op0.syncPlayerData();
        op0.refreshPlayerStatus();
        op0.updatePlayerInfo();
        op0.releasePlayer();
        op1.syncAuxResult();
        op1.pullModResult();
        op1.refreshPluginData();
        op1.relayCameraData();
    }

    /**
     * Called only from onCreate. After init, four BaseSettingData refresh calls run, then two
     * CoreConfigData calls.
     */
    private void fetchAudioSearchData() {
        BaseSettingData op0 = new BaseSettingData();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.runColorRefresh();
        op0.runFeedbackRefresh();
        op0.runResultRefresh();
        op0.runModXmlRefresh();
        op1.syncVipColor();
        op1.loadModXml();
    }

    /**
     * Called only from onCreate. Six CoreInfoData sync calls run in order, then three
     * CoreConfigData calls.
     */
    private void startHomeColorStatus() {
        CoreInfoData op0 = new CoreInfoData();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.runOrderSync();
        op0.runFeedbackSync();
        op0.runStatusSync();
        op0.runListSync();
        op0.runPlayerSync();
        op0.runAdapterSync();
        op1.syncVipColor();
        op1.pushBaseDevice();
        op1.pullXmConfig();
    }

    /**
     * Called only from onCreate. Five BaseJsonData calls run in the order shown, then two
     * CoreConfigData calls.
     */
    private void renderFeedbackFileList() {
        BaseJsonData op0 = new BaseJsonData();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.peekJsonHeader();
        op0.parseJsonObject();
        op0.checkJsonNesting();
        op0.decodeJsonFields();
        op0.tallyJsonKeys();
        op1.queueExtJson();
        op1.loadModXml();
    }

    /**
     * Called only from onCreate. Four GenThemeEntity calls run after init, then three
     * CoreConfigData calls.
     */
    private void renderTextXmlCache() {
        GenThemeEntity op0 = new GenThemeEntity();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.flushJsonBatch();
        op0.loadPluginState();
        op0.commitDeviceConfig();
        op0.settleDelay();
        op1.syncProInfoEntity();
        op1.syncVipColor();
        op1.relayAuxLocation();
    }

    /**
     * Called only from onCreate. It builds a new AuxSocketData, separate from the one in
     * updateDbCommonList, and makes four calls on it before four CoreConfigData calls.
     */
    private void fetchEntityFeedbackStatus() {
        AuxSocketData op0 = new AuxSocketData();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.syncFeedbackEntity();
        op0.syncAdapterState();
        op0.syncSortState();
        op0.refreshPluginState();
        op1.refreshCoreInfo();
        op1.pushTokenData();
        op1.fetchExtJson();
        op1.syncAuxResult();
    }

    /**
     * Called only from onCreate. Six VipFontData calls run, then three CoreConfigData calls, after
     * both objects are initialized.
     */
    private void processFeedbackModuleDetail() {
        VipFontData op0 = new VipFontData();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.dispatchInfo();
        op0.dispatchPayment();
        op0.dispatchSort();
        op0.dispatchSocket();
        op0.dispatchTeam();
        op0.idleTickB();
        op1.queueExtJson();
        op1.emptyTaskOne();
        op1.pushTokenData();
    }

    /**
     * Called only from onCreate. It uses a fresh CoreFeedbackEntity for three calls, then makes
     * four CoreConfigData calls.
     */
    private void applySessionMediaData() {
        CoreFeedbackEntity op0 = new CoreFeedbackEntity();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.runTokenLoop();
        op0.runAppCycle();
        op0.runConfigSync();
        op1.refreshVipList();
        op1.refreshWidgetData();
        op1.pushAppTeam();
        op1.syncProInfoEntity();
    }

    /**
     * Called only from onCreate. It uses a new BaseJsonData, separate from the one in
     * renderFeedbackFileList, for five calls ending with closeJsonStream, then four CoreConfigData
     * calls.
     */
    private void bindColorLocationDetail() {
        BaseJsonData op0 = new BaseJsonData();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.tallyJsonKeys();
        op0.validateJsonSchema();
        op0.checkJsonNesting();
        op0.pushJsonRecords();
        op0.closeJsonStream();
        op1.syncVipPayData();
        op1.refreshWidgetData();
        op1.syncAuxSocket();
        op1.syncProInfoEntity();
    }

    /**
     * Called only from onCreate. Five VipColorData calls run on a new instance, then three
     * CoreConfigData calls.
     */
    private void initWebMediaInfo() {
        VipColorData op0 = new VipColorData();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.loadExtJson();
        op0.loadPlayerStatusB();
        op0.loadAuthStore();
        op0.applyColorData();
        op0.resetResultsB();
        op1.queueExtJson();
        op1.relayVipWidget();
        op1.relayConfigData();
    }

    /**
     * Called only from onCreate. Four VipTokenData calls run, then two CoreConfigData calls.
     */
    private void buildSessionThemeConfig() {
        VipTokenData op0 = new VipTokenData();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.refreshFontData();
        op0.refreshPluginSync();
        op0.spinThree();
        op0.refreshJsonEntity();
        op1.dispatchSortData();
        op1.pushAppBundle();
    }

    /**
     * This is the last helper run by onCreate, just before the view lookups. Four AuxAuthEntity
     * calls run, then two CoreConfigData calls.
     */
    private void loadLocationHelpDetail() {
        AuxAuthEntity op0 = new AuxAuthEntity();
        CoreConfigData op1 = new CoreConfigData();
        op0.init();
        op1.init();
        op0.openHomePage();
        op0.loadAuthState();
        op0.spinLoop();
        op0.emptyTick();
        op1.syncProInfoEntity();
        op1.refreshCoreInfo();
    }
}
