/*
 * An Android screen that shows a layout found by name at runtime and runs a fixed series of helper
 * routines when it is created. It then wires whichever optional views the layout has: a status
 * text, progress view, text input, checkbox, spinner, radio group and two buttons. Each helper
 * builds two local objects, calls init on both, and then calls their methods in a fixed order. The
 * action button reads the inputs, runs one of two helpers and saves the chosen type, mode and a
 * timestamp to private SharedPreferences. onResume reads those values back and shows them in the
 * status text. After each action a background thread waits briefly, then posts a reset of the
 * status through a main-looper Handler.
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

public class GenGridMapActivity extends Activity {

    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is ticked,
     * so a normal launch runs it at least twice: once in onCreate, then again in onResume. Each
     * call builds new XmWebEntity and CoreConfigData instances and keeps no reference to them
     * after it returns.
     */
    private void bindApiDataInfo() {
        XmWebEntity sdkResult = new XmWebEntity();
        CoreConfigData coreConfig = new CoreConfigData();

        // Every helper in this class calls init on both of its objects before any other call on
        // them.
        sdkResult.init();

        coreConfig.init();

        sdkResult.refreshTeamChain();

        sdkResult.refreshResultPairB();

        sdkResult.refreshMessageTwice();

        coreConfig.refreshWidgetData();

        coreConfig.syncVipPayData();

        coreConfig.loadModXml();

        coreConfig.pushAppTeam();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * unticked or absent.
     */
    private void processBaseClientInfo() {
        CoreConfigData modConfig = new CoreConfigData();
        ExtListData playerResult = new ExtListData();

        modConfig.init();

        playerResult.init();

        modConfig.relayVipWidget();

        modConfig.refreshCoreInfo();

        modConfig.refreshVipList();

        modConfig.pullXmConfig();

        modConfig.resetVipColorData();

        playerResult.appChainOnce();

        playerResult.chainProfileOnce();
    }

    /**
     * This helper and each one after it, through setupOrderSocketStatus, is called only from
     * onCreate, so it runs once per activity creation.
     */
    private void loadSensorVideoDetail() {
        AuxAuthEntity videoInfo = new AuxAuthEntity();
        CoreConfigData batchState = new CoreConfigData();

        videoInfo.init();

        batchState.init();

        videoInfo.applyXmConfig();

        videoInfo.bindAdapterEntity();

        videoInfo.fetchHomeBanner();

        videoInfo.routePayment();

        videoInfo.probeModelState();

        videoInfo.queryAuxResult();

        batchState.dispatchSortData();

        batchState.reportCoreFeedback();

        batchState.syncCameraEntity();

        batchState.relayVipWidget();
    }

    /**
     * The AuxLocationData calls all run before the CoreConfigData calls, and no value passes
     * between the two objects here.
     */
    private void createFeedbackLayoutCache() {
        AuxLocationData orderConfig = new AuxLocationData();
        CoreConfigData loginConfig = new CoreConfigData();

        orderConfig.init();

        loginConfig.init();

        orderConfig.runVipProfileCheck();

        orderConfig.runAppTeamCycle();

        orderConfig.runXmPluginCycle();

        orderConfig.runProStatusCycle();

        loginConfig.pushAppTeam();

        loginConfig.emptyTaskOne();

        loginConfig.pushModXml();
    }

    private void fetchChatVideoList() {
        AuxPlayerData bannerConfig = new AuxPlayerData();
        CoreConfigData moduleConfig = new CoreConfigData();

        bannerConfig.init();

        moduleConfig.init();

        bannerConfig.loadPlayerState();

        bannerConfig.syncPlayerList();

        bannerConfig.refreshPlayerData();

        moduleConfig.pushTokenRefresh();

        moduleConfig.syncCoreInfoData();

        moduleConfig.refreshCoreInfo();

        moduleConfig.pushModXml();
    }

    /**
     * Builds fresh instances on each call, so nothing from an earlier onCreate carries over
     * through this method.
     */
    private void buildPlayerContactDetail() {
        ProVideoData twoTeamConfig = new ProVideoData();
        CoreConfigData leagueInfo = new CoreConfigData();

        twoTeamConfig.init();

        leagueInfo.init();

        twoTeamConfig.syncModXml();

        twoTeamConfig.loadPlayers();

        twoTeamConfig.loadWebs();

        twoTeamConfig.refreshSockets();

        leagueInfo.pullXmConfig();

        leagueInfo.reportCoreFeedback();
    }

    private void syncBrowserCoreDetail() {
        VipAppData playSettings = new VipAppData();
        CoreConfigData configResult = new CoreConfigData();

        playSettings.init();

        configResult.init();

        playSettings.loadSettings();

        playSettings.loadThemeStatus();

        playSettings.loadColors();

        configResult.emptyTaskOne();

        configResult.relayCameraData();
    }

    private void renderHelperFeedbackConfig() {
        ExtJsonEntity configData = new ExtJsonEntity();
        CoreConfigData dataInfo = new CoreConfigData();

        configData.init();

        dataInfo.init();

        configData.syncAppFour();

        configData.syncTeamThrice();

        configData.checkAuthThree();

        configData.refreshTokenTwice();

        dataInfo.dispatchSortData();

        dataInfo.refreshWidgetData();
    }

    /**
     * The six GenThemeEntity calls run in sequence before sceneConfig is used.
     */
    private void processMatchConfigConfig() {
        GenThemeEntity seasonEntity = new GenThemeEntity();
        CoreConfigData sceneConfig = new CoreConfigData();

        seasonEntity.init();

        sceneConfig.init();

        seasonEntity.finishResultSync();

        seasonEntity.drainQueue();

        seasonEntity.rotateThemeState();

        seasonEntity.spinOnce();

        seasonEntity.commitDeviceConfig();

        seasonEntity.syncPluginState();

        sceneConfig.refreshConfigState();

        sceneConfig.relayCameraData();
    }

    private void initImageConfigEntity() {
        XmLogEntity skinLoadResult = new XmLogEntity();
        CoreConfigData infoConfig = new CoreConfigData();

        skinLoadResult.init();

        infoConfig.init();

        skinLoadResult.runListOne();

        skinLoadResult.runPayFive();

        skinLoadResult.runOrderOne();

        skinLoadResult.runInfoFive();

        infoConfig.refreshCoreInfo();

        infoConfig.refreshVipList();

        infoConfig.refreshConfigState();
    }

    private void setupSettingHomeInfo() {
        CoreFeedbackEntity callbackInfo = new CoreFeedbackEntity();
        CoreConfigData callbackConfig = new CoreConfigData();

        callbackInfo.init();

        callbackConfig.init();

        callbackInfo.runFontSync();

        callbackInfo.runCameraSync();

        callbackInfo.runProStatusSync();

        callbackInfo.runTokenLoop();

        callbackInfo.runEmptyPassA();

        callbackConfig.pushAppBundle();

        callbackConfig.loadModXml();

        callbackConfig.pushTokenRefresh();
    }

    /**
     * Uses GenThemeEntity again, with a different call sequence from processMatchConfigConfig and
     * a separate instance.
     */
    private void renderEditCommonCache() {
        GenThemeEntity webEntity = new GenThemeEntity();
        CoreConfigData infoConfig = new CoreConfigData();

        webEntity.init();

        infoConfig.init();

        webEntity.loadPluginState();

        webEntity.commitDeviceConfig();

        webEntity.applyModResults();

        webEntity.pushVideoSync();

        webEntity.syncPluginState();

        webEntity.settleDelay();

        infoConfig.pushAppBundle();

        infoConfig.syncVipColor();
    }

    private void refreshWidgetMainConfig() {
        ModResultData playResult = new ModResultData();
        CoreConfigData webLocation = new CoreConfigData();

        playResult.init();

        webLocation.init();

        playResult.refreshPlayerTwice();

        playResult.pollInfoTwice();

        playResult.chainLocationFeedback();

        webLocation.emptyTaskThree();

        webLocation.pushAppTeam();
    }

    /**
     * The last helper in onCreate's fixed sequence; it runs before any view is wired.
     */
    private void setupOrderSocketStatus() {
        AuxSortData batteryInfo = new AuxSortData();
        CoreConfigData batteryConfig = new CoreConfigData();

        batteryInfo.init();

        batteryConfig.init();

        batteryInfo.refreshProfileSort();

        batteryInfo.syncVideoRecord();

        batteryInfo.pauseMedium2();

        batteryInfo.syncHomeSort();

        batteryInfo.syncTokenSort();

        batteryInfo.syncGraphSort2();

        batteryConfig.relayAuxLocation();

        batteryConfig.refreshCoreInfo();

        batteryConfig.refreshAuthEntity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier resolves the layout by name at runtime and returns 0 when no such layout
        // exists; setContentView is then skipped and only an error is logged, so the layout's
        // views are absent and the null checks below leave them unwired.
        int layoutRes = getResources().getIdentifier("gen_activity_grid_map", "layout", getPackageName());
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            Log.e("GenGridMapActivity", "Layout not found: " + "gen_activity_grid_map");
        }

            // The scene extra is optional; when it is missing, both the log line and the status
            // text show "default".
            String scene = null;
            if (getIntent() != null) {
                scene = getIntent().getStringExtra("scene");
            }
            Log.d("GenGridMapActivity", "GenGridMapActivity created, scene=" + (scene != null ? scene : "default"));

            // The helpers run in this fixed order before any view lookup, and they are not inside
            // a try, so an exception from any of them propagates out of onCreate.
            bindApiDataInfo();

            processBaseClientInfo();

            loadSensorVideoDetail();

            createFeedbackLayoutCache();

            fetchChatVideoList();

            buildPlayerContactDetail();

            syncBrowserCoreDetail();

            renderHelperFeedbackConfig();

            processMatchConfigConfig();

            initImageConfigEntity();

            setupSettingHomeInfo();

            renderEditCommonCache();

            refreshWidgetMainConfig();

            setupOrderSocketStatus();

            // Views are looked up by resource name; a missing id resolves to 0.
            int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
            int etId = getResources().getIdentifier("et_input", "id", getPackageName());
            int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
            int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
            int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
            int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
            int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
            int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

            // Each view stays null when its id resolved to 0; the locals are final so the
            // anonymous listeners below can capture them.
            final TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            final View prog = (progId != 0) ? findViewById(progId) : null;
            final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
            final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
            final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
            final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

            // Bound to the main looper so the worker thread started on each click can hand UI
            // updates back to the main thread.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // The same private preferences file is read in onResume; only the action button writes
            // to it.
            final SharedPreferences prefs = getSharedPreferences("GenGridMapActivity", MODE_PRIVATE);

            if (tv != null) {
                tv.setText(scene != null ? scene : "default");
            }

            if (sp != null) {
                // A fixed three-entry list; the click handler reads back the selected entry's text
                // as the saved type.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        new String[]{"alpha", "beta", "gamma"});
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp.setAdapter(adapter);
            }

            // A listener is attached only when the id resolves and findViewById also returns a
            // view.
            if (btnId != 0) {
                View btnView = findViewById(btnId);
                if (btnView != null) {
                    btnView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Missing views fall back to fixed values: input "", enabled
                                // false, type "none" and mode "none". For example, with no
                                // checkbox, enabled is false and processBaseClientInfo runs.
                                String input = et != null ? et.getText().toString() : "";
                                boolean enabled = (cb != null) && cb.isChecked();
                                String selType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                                String mode = "none";
                                // With nothing checked getCheckedRadioButtonId returns -1, which
                                // equals neither id, so mode stays "none"; with no radio group,
                                // checked is 0.
                                int checked = rg != null ? rg.getCheckedRadioButtonId() : 0;
                                if (checked == rbAId) mode = "A";
                                else if (checked == rbBId) mode = "B";

                                // Exactly one of the two helpers runs per click, chosen only by
                                // the checkbox state.
                                if (enabled) {
                                    bindApiDataInfo();
                                } else {
                                    processBaseClientInfo();
                                }

                                if (tv != null) {
                                    tv.setText("Action: " + input + " enable=" + enabled + " type=" + selType + " mode=" + mode);
                                }
                                if (prog != null) {
                                    prog.setVisibility(View.VISIBLE);
                                }

                                // apply commits in the background; these three keys are the ones
                                // onResume reads to build its "last=" text.
                                prefs.edit().putString("last_type", selType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                                // Reset the status on the main thread after a short random delay.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Math.random() lies in [0, 1), so the cast gives 0 to
                                            // 399 and the delay is 200 to 599 ms. A random value
                                            // of 0.5, for example, waits 400 ms.
                                            Thread.sleep(200 + (int) (Math.random() * 400));
                                        } catch (InterruptedException ignored) {
                                        }
                                        // An interrupted sleep is swallowed and execution falls
                                        // through, so the reset is still posted; it must go
                                        // through mainHandler because the views may only be
                                        // changed on the main thread.
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (tv != null) tv.setText("GenGridMapActivity ready");
                                                if (prog != null) prog.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }).start();
                            } catch (Exception ex) {
                                // Failures anywhere in the click path are logged as warnings and
                                // not rethrown; exceptions on the worker thread are outside this
                                // try.
                                Log.w("GenGridMapActivity", "Action failed: " + ex.getMessage());
                            }
                        }
                    });
                }
            }

            // Retry ignores the checkbox and always runs processBaseClientInfo, then shows
            // "Retry"; it writes nothing to preferences.
            if (retryId != 0) {
                View retryView = findViewById(retryId);
                if (retryView != null) {
                    retryView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                processBaseClientInfo();
                                if (tv != null) tv.setText("Retry");
                            } catch (Exception ex) {
                                Log.w("GenGridMapActivity", "Retry failed: " + ex.getMessage());
                            }
                        }
                    });
                }
            }
        }

        @Override
        protected void onResume() {
            // onResume follows onCreate on launch and runs again each time the activity returns to
            // the foreground, so bindApiDataInfo repeats on each resume.
            super.onResume();
            try {
                bindApiDataInfo();

                final SharedPreferences prefs = getSharedPreferences("GenGridMapActivity", MODE_PRIVATE);
                // Defaults of 0 and "" apply until a first click has been saved. A saved timestamp
                // of 12345 with type beta and mode A shows "last=12345 type=beta mode=A"; a
                // timestamp of 0 shows "idle".
                long lastTs = prefs.getLong("last_action_ts", 0L);
                String lastType = prefs.getString("last_type", "");
                String lastMode = prefs.getString("last_mode", "");

                // The view is looked up again here because onCreate kept its views in locals, not
                // fields.
                int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
                final TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
                if (tv != null) {
                    tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
                }
            } catch (Exception ex) {
                // Failures from bindApiDataInfo, the preference reads and the view lookup all end
                // here, so resuming continues with only a warning logged.
                Log.w("GenGridMapActivity", "onResume action failed: " + ex.getMessage());
            }
        }
}
