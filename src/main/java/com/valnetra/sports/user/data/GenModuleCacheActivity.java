/*
 * Sets up a screen whose layout and view ids are looked up by name when it runs, then calls
 * fifteen private helper methods in a fixed order before it wires an action button and a retry
 * button. Each helper creates a fresh object of another class and a fresh CoreOrderData, calls
 * init on both, and makes a fixed series of calls; no helper keeps anything on the activity. The
 * action click saves the chosen type, mode and a timestamp in private SharedPreferences, and
 * onResume reads them back into the status text. A worker thread waits a random delay and then
 * posts a reset back to the main looper.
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

public class GenModuleCacheActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in the package.
        // setContentView is then skipped, so every findViewById below returns null and the null
        // checks keep those views from being used.
        int layoutId = getResources().getIdentifier("gen_activity_module_cache", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("GenModuleCacheActivity", "Layout not found: gen_activity_module_cache");
        // The scene extra may be missing; null shows as "default" both in the log and in the
        // status text.
        String sceneName = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenModuleCacheActivity", "GenModuleCacheActivity created, scene=" + (sceneName != null ? sceneName : "default"));
    // These helpers run on the main thread before any view is looked up. They build their own
    // objects, so their order only matters for what those objects' methods do.
    fetchXmlModuleDetail();
    processAboutTeamInfo();
    setupHtmlTeamCache();
    createProfileFontConfig();
    fetchAudioThemeEntity();
    startSearchAdapterData();
    syncLayoutAudioList();
    setupFileCoreCache();
    fetchSearchModuleList();
    renderMediaSystemStatus();
    syncSortConfigEntity();
    renderStyleScoreList();
    refreshFileCoreData();
    renderResultWebEntity();
    bindNotifyMediaData();
        // Each id is 0 when no resource of that name exists. rb_a and rb_b are never looked up as
        // views; they are only compared with the radio group's checked id.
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

        // A view is null when its id is 0 or findViewById finds nothing. The casts assume each
        // named resource is that widget type; any other type throws ClassCastException here,
        // outside any try block.
        final TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeRadio = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the worker thread started by a click can post
        // its view changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file name matches the one in onResume. The keys last_type, last_mode and
        // last_action_ts link the click handler to that method.
        SharedPreferences prefs = getSharedPreferences("GenModuleCacheActivity", MODE_PRIVATE);

        if (status != null) status.setText(sceneName != null ? sceneName : "default");
        if (typeSpinner != null) {
            // A fixed list of three entries. The selected entry's toString is what is shown and
            // saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // If the input field is absent the text is empty, and if the checkbox
                            // is absent it counts as unchecked.
                            String t = input != null ? input.getText().toString() : "";
                            boolean cb = enable != null && enable.isChecked();
                            String selType = "none";
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                selType = typeSpinner.getSelectedItem().toString();
                            }
                            String selMode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // equals neither id, so selMode stays "none". With rb_b checked,
                            // checkedId equals rbBId and selMode becomes "B".
                            int checkedId = modeRadio != null ? modeRadio.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) selMode = "A";
                            else if (checkedId == rbBId) selMode = "B";
                            // A checked box runs fetchXmlModuleDetail, which onResume also runs.
                            // An unchecked box runs processAboutTeamInfo, the same helper the
                            // retry button runs.
                            if (cb) {
                                fetchXmlModuleDetail();
                            } else {
                                processAboutTeamInfo();
                            }
                            // Example: text "hi", box checked, spinner on beta and rb_b checked
                            // give "Action: hi enable=true type=beta mode=B".
                            if (status != null) status.setText("Action: " + t + " enable=" + cb + " type=" + selType + " mode=" + selMode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply saves in the background and does not block the click. The
                            // timestamp is in epoch milliseconds, and onResume treats any value
                            // above 0 as a past action.
                            prefs.edit().putString("last_type", selType)
                                .putString("last_mode", selMode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Each click starts its own thread. The delay is
                            // (int)(Math.random()*400)+200, which is 200 to 599 ms; a random value
                            // of 0.5 gives 400 ms.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // An interrupt is ignored, so the reset below is still posted.
                                    try { Thread.sleep((int)(Math.random() * 400) + 200); } catch (InterruptedException e) { }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted through the main-looper handler and not run on the
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (status != null) status.setText("GenModuleCacheActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the exception message is logged. Any status or progress change
                            // made before the failure stays as it was.
                            Log.w("GenModuleCacheActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                // Retry always runs processAboutTeamInfo and then sets the status to "Retry". An
                // exception from the helper skips the status change and is only logged.
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            processAboutTeamInfo();
                            if (status != null) status.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenModuleCacheActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs every time the activity comes to the foreground, including right after
        // onCreate, so fetchXmlModuleDetail runs again each time.
        try {
            fetchXmlModuleDetail();
            SharedPreferences prefs = getSharedPreferences("GenModuleCacheActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because the references from onCreate were locals
            // of that method.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (status != null) {
                // last_action_ts defaults to 0, so before any action the text is "idle". A saved
                // ts of 12345 with gamma and A shows "last=12345 type=gamma mode=A".
                status.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("GenModuleCacheActivity", "onResume action failed: " + e.getMessage());
        }
    }
    /**
     * Six calls on the contact object run first, then two on the order object. Both objects are
     * local and dropped when the method returns.
     */
    private void setupHtmlTeamCache() {
        CoreContactData coreContactData = new CoreContactData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreContactData.init();
        coreOrderData.init();
        coreContactData.runFeedbackSync();
        coreContactData.spinIdle();
        coreContactData.runNotifySync();
        coreContactData.pauseBriefly();
        coreContactData.runPaymentCheck();
        coreContactData.runReportSync();
        coreOrderData.refreshVipClient();
        coreOrderData.refreshAuxUserAlt();
    }

    /**
     * Five pass calls run on the audio object, then three calls on the order object, each after
     * its init.
     */
    private void createProfileFontConfig() {
        ProAudioEntity proAudioEntity = new ProAudioEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proAudioEntity.init();
        coreOrderData.init();
        proAudioEntity.runContactPass();
        proAudioEntity.runSocketBPass();
        proAudioEntity.runFeedbackPass();
        proAudioEntity.runMessageAltPass();
        proAudioEntity.runGenResultPass();
        coreOrderData.idleLoopTwelve();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.refreshAppSearchAlt();
    }

    /**
     * Five calls run on the location object, then three on the order object.
     */
    private void refreshFileCoreData() {
        ExtLocationEntity extLocationEntity = new ExtLocationEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        extLocationEntity.init();
        coreOrderData.init();
        extLocationEntity.runHelpFour();
        extLocationEntity.runResultFour();
        extLocationEntity.runThemeOnce();
        extLocationEntity.runUserTwice();
        extLocationEntity.runGroupTwice();
        coreOrderData.syncExtHtml();
        coreOrderData.idleLoopThirteen();
        coreOrderData.pollExtFeedback();
    }

    /**
     * Three calls run on the adapter object, then two on the order object.
     */
    private void fetchSearchModuleList() {
        ModAdapterData modAdapterData = new ModAdapterData();
        CoreOrderData coreOrderData = new CoreOrderData();
        modAdapterData.init();
        coreOrderData.init();
        modAdapterData.refreshModCache();
        modAdapterData.loadAuxCache();
        modAdapterData.locateExtLocation();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.pollExtFeedback();
    }

    /**
     * Six calls run on the common-data object, then three on the order object.
     */
    private void startSearchAdapterData() {
        GenCommonData genCommonData = new GenCommonData();
        CoreOrderData coreOrderData = new CoreOrderData();
        genCommonData.init();
        coreOrderData.init();
        genCommonData.refreshAppConfig();
        genCommonData.refreshProLog();
        genCommonData.refreshModAdapter();
        genCommonData.refreshSearchCache();
        genCommonData.runCoreOrderCycle();
        genCommonData.waitFourLoopsC();
        coreOrderData.refreshGenGraph();
        coreOrderData.syncAuxUser();
        coreOrderData.syncProPrivacy();
    }

    /**
     * Four calls run on the help object, then three on the order object.
     */
    private void syncLayoutAudioList() {
        CoreHelpData coreHelpData = new CoreHelpData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreHelpData.init();
        coreOrderData.init();
        coreHelpData.syncHelpData();
        coreHelpData.syncXmManager();
        coreHelpData.searchProData();
        coreHelpData.idleTickA();
        coreOrderData.refreshProSearch();
        coreOrderData.syncProPrivacy();
        coreOrderData.refreshVipClient();
    }

    /**
     * This is called from onCreate, from an action click while the checkbox is checked, and from
     * every onResume, so it can run many times in one session. It makes five search steps in
     * order, then two calls on the order object.
     */
    private void fetchXmlModuleDetail() {
        AppSearchEntity appSearchEntity = new AppSearchEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        appSearchEntity.init();
        coreOrderData.init();
        appSearchEntity.runSearchStepOne();
        appSearchEntity.runSearchStepTwo();
        appSearchEntity.runSearchStepThree();
        appSearchEntity.runSearchStepFour();
        appSearchEntity.runSearchStepFive();
        coreOrderData.refreshVipClient();
        coreOrderData.idleLoopTwelve();
    }

    /**
     * Six relay and pass calls run on the video object, then two on the order object.
     */
    private void setupFileCoreCache() {
        ProVideoEntity proVideoEntity = new ProVideoEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proVideoEntity.init();
        coreOrderData.init();
        proVideoEntity.relayXrFeedback();
        proVideoEntity.relayArVipClient();
        proVideoEntity.relayCnAudio();
        proVideoEntity.emptyPassH();
        proVideoEntity.recurseNsAuxUser();
        proVideoEntity.relayXrResult();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.pollExtFeedback();
    }

    /**
     * Three privacy calls run in order, then three on the order object.
     */
    private void syncSortConfigEntity() {
        ProPrivacyEntity proPrivacyEntity = new ProPrivacyEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proPrivacyEntity.init();
        coreOrderData.init();
        proPrivacyEntity.runPrivacyOne();
        proPrivacyEntity.runPrivacyTwo();
        proPrivacyEntity.runPrivacyThree();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.pollExtFeedback();
        coreOrderData.idleLoopTwelve();
    }

    /**
     * Five calls run on the user object, then four on the order object.
     */
    private void renderStyleScoreList() {
        AuxUserEntity auxUserEntity = new AuxUserEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        auxUserEntity.init();
        coreOrderData.init();
        auxUserEntity.runGenSettingAltPair();
        auxUserEntity.runCoreHelpPair();
        auxUserEntity.runVideoCnxPair();
        auxUserEntity.runAppImagePairA();
        auxUserEntity.idleWaitB();
        coreOrderData.idleLoopEleven();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.pollAppConfig();
        coreOrderData.syncExtHtml();
    }

    /**
     * Four calls run on the component object, then three on the order object.
     */
    private void renderResultWebEntity() {
        ModComponentEntity modComponentEntity = new ModComponentEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        modComponentEntity.init();
        coreOrderData.init();
        modComponentEntity.idleWaitC();
        modComponentEntity.runFileBatch();
        modComponentEntity.runClientBatch();
        modComponentEntity.runGraphChain();
        coreOrderData.pollAppConfig();
        coreOrderData.refreshGenGraph();
        coreOrderData.refreshXmReportAlt();
    }

    /**
     * Five calls run on the map object, then four on the order object.
     */
    private void bindNotifyMediaData() {
        CoreMapEntity coreMapEntity = new CoreMapEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreMapEntity.init();
        coreOrderData.init();
        coreMapEntity.syncGenGraphBatch();
        coreMapEntity.refreshCoreManagerAlt();
        coreMapEntity.syncAuxCache();
        coreMapEntity.refreshModComponent();
        coreMapEntity.refreshExtGroup();
        coreOrderData.idleLoopTwelve();
        coreOrderData.pollExtFeedback();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshVipClient();
    }

    /**
     * Four pass calls run on the user-data object, then three on the order object.
     */
    private void renderMediaSystemStatus() {
        CoreUserData coreUserData = new CoreUserData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreUserData.init();
        coreOrderData.init();
        coreUserData.runGroupPass();
        coreUserData.runUserSyncPass();
        coreUserData.runLocationSyncPass();
        coreUserData.runAdapterPass();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.idleLoopThirteen();
    }

    /**
     * Three calls run on the file object, then three on the order object.
     */
    private void fetchAudioThemeEntity() {
        XmFileData xmFileData = new XmFileData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmFileData.init();
        coreOrderData.init();
        xmFileData.emptyStep();
        xmFileData.runAudioChain();
        xmFileData.runChainEpsilon();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.syncAuxUser();
    }

    /**
     * This is called from onCreate, from an action click with the checkbox unchecked, and from
     * every retry click. It makes four log relay steps, then two calls on the order object.
     */
    private void processAboutTeamInfo() {
        ProLogEntity proLogEntity = new ProLogEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proLogEntity.init();
        coreOrderData.init();
        proLogEntity.relayLogStepOne();
        proLogEntity.relayLogStepTwo();
        proLogEntity.relayLogStepThree();
        proLogEntity.relayLogStepFour();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.syncAuxUser();
    }

}
