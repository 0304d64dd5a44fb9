/*
 * Activity screen that resolves its layout and widget IDs by name at runtime, runs sixteen private
 * helper routines in a fixed order, and then wires an action button and a retry button. Each
 * helper creates two new objects, calls init() on both, then makes a fixed series of calls: first
 * on the first object, then on the second. The class has no fields, so nothing is carried between
 * helpers except what those objects may hold themselves. The action button reads the form widgets,
 * runs one of two helpers depending on the checkbox, and shows a summary. It also saves the type,
 * mode and a timestamp to SharedPreferences and hides the progress view after a short random delay
 * on a background thread. onResume reads those saved values back to show the last action, or
 * "idle" if there is none.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * All working state lives in locals, in the views captured in onCreate, and in the
 * SharedPreferences file named after this class.
 */
public class GenEntityChatActivity extends Activity {
    /**
     * Like every helper below, it builds new instances on each call and runs init() on both before
     * any other method on them.
     */
    private void syncSqlHomeCache() {
        AppTeamData gensyncsql = new AppTeamData();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        gensyncsql.init();
        genbasehomeconfig.init();
        gensyncsql.idleLoopFive();
        gensyncsql.pollModXmlTwice();
        gensyncsql.callWidgetRecordOnce();
        gensyncsql.refreshCameraTwice();
        gensyncsql.callAuthOnce();
        gensyncsql.spinOne();
        genbasehomeconfig.relayVipWidget();
        genbasehomeconfig.syncAuxSocket();
    }

    /**
     * Also run by the action button when the checkbox is unchecked and by the retry button, so it
     * can execute many times per activity instance, each time on new objects.
     */
    private void buildGuideNetworkStatus() {
        ExtListData genbuildguide = new ExtListData();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        genbuildguide.init();
        genbasehomeconfig.init();
        genbuildguide.checkStatusThree();
        genbuildguide.chainSocketFour();
        genbuildguide.syncGuideStatus();
        genbasehomeconfig.pushTokenData();
        genbasehomeconfig.resetVipColorData();
    }

    /**
     * Runs from onCreate, from every onResume, and from the action button when the checkbox is
     * checked, so a first launch runs it twice: once in onCreate, then again in onResume.
     */
    private void renderBaseCameraDetail() {
        BaseSettingData genrefreshplayer = new BaseSettingData();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        genrefreshplayer.init();
        genbasehomeconfig.init();
        genrefreshplayer.spinWait();
        genrefreshplayer.runProInfoRefresh();
        genrefreshplayer.runVipListRefresh();
        genrefreshplayer.runProVideoRefresh();
        genrefreshplayer.runXmConfigRefresh();
        genrefreshplayer.runSortRefresh();
        genbasehomeconfig.refreshPluginData();
        genbasehomeconfig.refreshVipList();
        genbasehomeconfig.pushModXml();
        genbasehomeconfig.relayCameraVDg();
    }

    /**
     * Same pattern: the camera entity's three calls come first, then the two calls on the config
     * object.
     */
    private void syncChatVideoData() {
        CoreCameraEntity gensyncchatvideo = new CoreCameraEntity();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        gensyncchatvideo.init();
        genbasehomeconfig.init();
        gensyncchatvideo.refreshXmPlugin();
        gensyncchatvideo.emptyTaskEight();
        gensyncchatvideo.pushGenWidget();
        genbasehomeconfig.emptyTaskThree();
        genbasehomeconfig.pushAppTeam();
    }

    /**
     * Five calls on the ProBaseData instance precede the three config calls;
     * renderCommonPlayerInfo and initTermsPrivacyInfo reuse the same class with different call
     * sequences.
     */
    private void startAuthInfoCache() {
        ProBaseData genauthinfo = new ProBaseData();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        genauthinfo.init();
        genbasehomeconfig.init();
        genauthinfo.repeatSocketPing();
        genauthinfo.repeatTokenRefresh();
        genauthinfo.repeatTeamSync();
        genauthinfo.triggerHomeLoad();
        genauthinfo.refreshPlayerCache();
        genbasehomeconfig.refreshPluginData();
        genbasehomeconfig.syncVipColor();
        genbasehomeconfig.refreshVipList();
    }

    /**
     * The VipListEntity instance is also used by createGroupMessageStatus, but with a different
     * sequence, and both end with idleBatchE().
     */
    private void initGuideAboutDetail() {
        VipListEntity genguideabout = new VipListEntity();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        genguideabout.init();
        genbasehomeconfig.init();
        genguideabout.syncModAdapter();
        genguideabout.syncBaseReportLoop();
        genguideabout.syncVipWidgetOnce();
        genguideabout.idleBatchE();
        genbasehomeconfig.syncCoreInfoData();
        genbasehomeconfig.reportCoreFeedback();
        genbasehomeconfig.emptyTaskThree();
        genbasehomeconfig.syncAboutDetail();
    }

    /**
     * ModXmlData gets four calls here before the four config calls; applyContactStyleStatus uses
     * the same class with six.
     */
    private void setupPrivacyTermsCache() {
        ModXmlData genterms = new ModXmlData();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        genterms.init();
        genbasehomeconfig.init();
        genterms.runColorChainStep();
        genterms.idleLoopB();
        genterms.runResultCycle();
        genterms.runOrderStep();
        genbasehomeconfig.syncProInfoEntity();
        genbasehomeconfig.relayCameraVDg();
        genbasehomeconfig.refreshPluginData();
        genbasehomeconfig.pushAppTeam();
    }

    private void renderCommonPlayerInfo() {
        ProBaseData gencommonrefreshinfo = new ProBaseData();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        gencommonrefreshinfo.init();
        genbasehomeconfig.init();
        gencommonrefreshinfo.triggerTokenCheck();
        gencommonrefreshinfo.repeatSocketPing();
        gencommonrefreshinfo.repeatGraphSync();
        gencommonrefreshinfo.repeatPlayerStart();
        gencommonrefreshinfo.refreshPlayerCache();
        genbasehomeconfig.pullModResult();
        genbasehomeconfig.syncVipPayData();
        genbasehomeconfig.pushModXml();
        genbasehomeconfig.loadModXml();
    }

    private void initTermsPrivacyInfo() {
        ProBaseData genprivacytermsinfo = new ProBaseData();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        genprivacytermsinfo.init();
        genbasehomeconfig.init();
        genprivacytermsinfo.repeatGraphSync();
        genprivacytermsinfo.triggerAdapterRefresh();
        genprivacytermsinfo.repeatSocketPing();
        genprivacytermsinfo.repeatTokenRefresh();
        genbasehomeconfig.pullXmConfig();
        genbasehomeconfig.syncCoreInfoData();
        genbasehomeconfig.syncAuxResult();
    }

    private void startMediaProfileList() {
        XmLogEntity genmedialist = new XmLogEntity();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        genmedialist.init();
        genbasehomeconfig.init();
        genmedialist.runConfigFive();
        genmedialist.runPayFive();
        genmedialist.runDeviceOne();
        genmedialist.idleLoopTwo();
        genbasehomeconfig.pushAppTeam();
        genbasehomeconfig.syncAuxResult();
        genbasehomeconfig.dispatchSortData();
        genbasehomeconfig.syncAuxSocket();
    }

    /**
     * Four calls on the AuxAuthEntity instance, then three on the config object, in that order.
     */
    private void processReportServerDetail() {
        AuxAuthEntity genreportserver = new AuxAuthEntity();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        genreportserver.init();
        genbasehomeconfig.init();
        genreportserver.startLocationWatch();
        genreportserver.scanProRecords();
        genreportserver.verifyTokenBatch();
        genreportserver.runProVideoChain();
        genbasehomeconfig.relayCameraVDg();
        genbasehomeconfig.syncVipPayData();
        genbasehomeconfig.pushAuxSocket();
    }

    /**
     * The roles are swapped here: the CoreConfigData instance is the first object and gets six
     * calls, while the ExtListData instance, held in a variable named genbasehomeconfig, gets the
     * last three.
     */
    private void bindCacheProfileEntity() {
        CoreConfigData gencacheprofile = new CoreConfigData();
        ExtListData genbasehomeconfig = new ExtListData();
        gencacheprofile.init();
        genbasehomeconfig.init();
        gencacheprofile.pullXmConfig();
        gencacheprofile.reportCoreFeedback();
        gencacheprofile.relayCameraVDg();
        gencacheprofile.queueExtJson();
        gencacheprofile.syncVipPayData();
        gencacheprofile.syncAuxResult();
        genbasehomeconfig.syncAuthFive();
        genbasehomeconfig.checkWebTwice();
        genbasehomeconfig.appChainOnce();
    }

    private void createGroupMessageStatus() {
        VipListEntity gengroupmessages = new VipListEntity();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        gengroupmessages.init();
        genbasehomeconfig.init();
        gengroupmessages.loadGroupMessages();
        gengroupmessages.syncProVideo();
        gengroupmessages.syncModXml();
        gengroupmessages.syncVipPay();
        gengroupmessages.syncExtJson();
        gengroupmessages.idleBatchE();
        genbasehomeconfig.refreshVipList();
        genbasehomeconfig.refreshAuthEntity();
        genbasehomeconfig.relayAuxLocation();
    }

    private void applyContactStyleStatus() {
        ModXmlData gencontactstyle = new ModXmlData();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        gencontactstyle.init();
        genbasehomeconfig.init();
        gencontactstyle.runSocketCycle();
        gencontactstyle.runJsonStep();
        gencontactstyle.runExtListStep();
        gencontactstyle.runExtListCycle();
        gencontactstyle.runPayStep();
        gencontactstyle.runXmLogCycle();
        genbasehomeconfig.pushAuxSocket();
        genbasehomeconfig.syncCoreInfoData();
        genbasehomeconfig.refreshWidgetData();
        genbasehomeconfig.dispatchSortData();
    }

    /**
     * Three calls on the BaseJsonData instance run in this fixed order, followed by two config
     * calls.
     */
    private void attachGraphStatusInfo() {
        BaseJsonData genchatgraph = new BaseJsonData();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        genchatgraph.init();
        genbasehomeconfig.init();
        genchatgraph.readJsonToken();
        genchatgraph.countJsonDepth();
        genchatgraph.buildJsonIndex();
        genbasehomeconfig.refreshPlayerData();
        genbasehomeconfig.syncVipColor();
    }

    /**
     * Four calls on the VipServerData instance, then three on the config object.
     */
    private void loadSqlSensorEntity() {
        VipServerData genloadsql = new VipServerData();
        CoreConfigData genbasehomeconfig = new CoreConfigData();
        genloadsql.init();
        genbasehomeconfig.init();
        genloadsql.idleServerA();
        genloadsql.syncBaseDeviceServer();
        genloadsql.syncBaseJsonServer();
        genloadsql.syncGenFeedbackServer();
        genbasehomeconfig.emptyTaskThree();
        genbasehomeconfig.pushAppBundle();
        genbasehomeconfig.pushBaseDevice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Generic activity setup
        int layoutId = getResources().getIdentifier("gen_activity_entity_chat", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenEntityChatActivity", "Layout not found: gen_activity_entity_chat");
        }

        // Handle intent parameters
        String scene =
                (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("GenEntityChatActivity", "GenEntityChatActivity created, scene=" + (scene != null ? scene : "default"));

        // Run the initialization steps
        renderBaseCameraDetail();

        buildGuideNetworkStatus();

        syncSqlHomeCache();

        syncChatVideoData();

        startAuthInfoCache();

        initGuideAboutDetail();

        setupPrivacyTermsCache();

        renderCommonPlayerInfo();

        initTermsPrivacyInfo();

        startMediaProfileList();

        processReportServerDetail();

        bindCacheProfileEntity();

        createGroupMessageStatus();

        applyContactStyleStatus();

        attachGraphStatusInfo();

        loadSqlSensorEntity();

        // Setup UI elements and event handlers
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio IDs are only compared against the group's checked ID in the click handler,
        // never looked up as views.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These are final so the anonymous listeners can read them; each is null when its ID is 0
        // or the view is absent, and each cast assumes the resource is of that widget type.
        final TextView statusText = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final android.view.View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final android.widget.EditText inputField = (etInputId != 0) ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox enableBox = (cbEnableId != 0) ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner typeSpinner = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup modeRadio = (rgModeId != 0) ? (android.widget.RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started on click can hand UI updates back
        // to the main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // This is the same file name and mode that onResume reads, which is how the last action
        // survives to the next resume.
        final android.content.SharedPreferences prefs = getSharedPreferences("GenEntityChatActivity", MODE_PRIVATE);
        if (statusText != null) {
            String sceneText = scene == null ? "default" : scene;
            statusText.setText(sceneText);
        }

        // Setup Spinner if present
        if (typeSpinner != null) {
            // Three fixed entries; in the click handler the selected entry's string becomes the
            // "type", or "none" if there is no spinner or no selection.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole click body is inside this try, so a failure part-way logs a
                        // warning and leaves any updates already made in place.
                        try {
                            // Read input values
                            String inputText = (inputField != null) ? inputField.getText().toString() : "";
                            boolean enableChecked = (enableBox != null) && enableBox.isChecked();
                            String selectedType = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                ? typeSpinner.getSelectedItem().toString() : "none";
                            // With a group present, no checked button gives -1 and mode stays
                            // "none"; with no group, selectedRbId is 0, which equals rbAId or
                            // rbBId only if that name also failed to resolve.
                            int selectedRbId = (modeRadio != null) ? modeRadio.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (selectedRbId == rbAId) mode = "A";
                            else if (selectedRbId == rbBId) mode = "B";

                            // Branch logic based on enable
                            if (enableChecked) {
                                GenEntityChatActivity.this.renderBaseCameraDetail();
                            } else {
                                GenEntityChatActivity.this.buildGuideNetworkStatus();
                            }

                            // Show the action summary
                            if (statusText != null) {
                                // Example: input "hi", box checked, spinner "beta" and rb_b
                                // checked gives "Action: hi enable=true type=beta mode=B".
                                statusText.setText("Action: " + inputText + " enable=" + enableChecked + " type=" + selectedType + " mode=" + mode);
                            }

                            if (progressView != null) {
                                // The progress view is shown here and hidden only by the runnable
                                // posted from the worker thread below.
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // Persist selections
                            prefs.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Simulate async work with delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus Math.random() in [0,1) times 400,
                                        // truncated to an int, so it falls in 200–599 ms; for
                                        // example, 0.5 gives 400. An interrupt skips the rest of
                                        // the wait and goes straight to the post.
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignore) { }

                                    // Views may only be touched on the main thread, so the reset
                                    // is posted there; each click starts its own thread, so rapid
                                    // clicks each post a reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusText != null) {
                                                statusText.setText("GenEntityChatActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenEntityChatActivity", "Action failed: " + e.getMessage());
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
                            // Retry reads no inputs and saves no preferences; its "Retry" text can
                            // be replaced by "GenEntityChatActivity ready" if an earlier action's
                            // delayed post lands afterwards.
                            GenEntityChatActivity.this.buildGuideNetworkStatus();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenEntityChatActivity", "Retry failed: " + e.getMessage());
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
            // Refresh UI state on resume
            renderBaseCameraDetail();

            android.content.SharedPreferences prefs = getSharedPreferences("GenEntityChatActivity", MODE_PRIVATE);
            // The default of 0 means no action has ever been saved and selects "idle"; otherwise,
            // for a saved timestamp T with "beta" and "B", the text reads "last=T type=beta
            // mode=B".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // The view is looked up again because the one found in onCreate exists only as a local
            // captured by the listeners.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (statusText != null) {
                // Because onResume follows onCreate, this replaces the scene text set there before
                // the screen is shown.
                statusText.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Unlike the helper calls in onCreate, failures here, including one from
            // renderBaseCameraDetail, are caught and only logged.
            Log.w("GenEntityChatActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
