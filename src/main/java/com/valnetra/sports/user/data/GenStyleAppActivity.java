/*
 * An activity that, on creation, loads a layout by resource name and then runs sixteen private
 * routines in a fixed order on the main thread. Each routine builds its own fresh helper object
 * and a CoreOrderData, calls init on both, and then calls a fixed series of methods, so no state
 * carries from one routine to the next. It then finds optional widgets by name and wires two
 * buttons: one records the current selections and shows a short busy state, the other reruns one
 * routine. SharedPreferences under the class name link the two paths: the action button writes
 * last_type, last_mode and last_action_ts, and onResume reads them back.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.os.Bundle;

public class GenStyleAppActivity extends Activity {
    /**
     * Runs during onCreate, from onResume on every resume, and from the action button when the
     * checkbox is ticked. Both objects are local, so each call starts from newly constructed
     * instances.
     */
    private void syncMediaChartInfo() {
        // Like every routine here, this one calls init on both objects before any of their other
        // methods, then runs the helper's calls before the CoreOrderData calls.
        AuxPayEntity auxPayEntity = new AuxPayEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        auxPayEntity.init();
        coreOrderData.init();
        auxPayEntity.runCoreUserPair();
        auxPayEntity.idleWaitThreeB();
        auxPayEntity.idleWaitOne();
        auxPayEntity.runNotifyPair();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.refreshProSearch();
    }

    /**
     * Also run by the action button when the checkbox is unticked or missing, and by the retry
     * button, so it can execute many times per activity instance.
     */
    private void fetchWebGroupDetail() {
        CoreGroupData coreGroupData = new CoreGroupData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreGroupData.init();
        coreOrderData.init();
        coreGroupData.runSocketSweep();
        coreGroupData.runOrderCheck();
        coreGroupData.runSocketCheck();
        coreGroupData.runPrivacyCheck();
        coreGroupData.runAudioRefresh();
        coreGroupData.runReportCheck();
        coreOrderData.pollExtFeedback();
        coreOrderData.refreshAuxUserAlt();
    }

    /**
     * Same pattern: fresh instances, init on both, the VipCacheData passes in order, then the
     * CoreOrderData calls.
     */
    private void attachGroupChartInfo() {
        VipCacheData vipCacheData = new VipCacheData();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipCacheData.init();
        coreOrderData.init();
        vipCacheData.runAudioPass();
        vipCacheData.runGraphPass();
        vipCacheData.runManagerRound();
        vipCacheData.runNotifyPass();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.idleLoopTwelve();
        coreOrderData.refreshGenGraph();
    }

    /**
     * The four ProPrivacyEntity calls run in a fixed prepare, load, check, apply order before the
     * CoreOrderData calls.
     */
    private void loadWidgetMainDetail() {
        ProPrivacyEntity proPrivacyEntity = new ProPrivacyEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proPrivacyEntity.init();
        coreOrderData.init();
        proPrivacyEntity.preparePrivacyState();
        proPrivacyEntity.loadPrivacyState();
        proPrivacyEntity.checkPrivacyState();
        proPrivacyEntity.applyPrivacyState();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshGenGraph();
        coreOrderData.pollAppConfig();
    }

    /**
     * Calls the BaseSocketData spin methods in the order F, B, G, E, H, then two CoreOrderData
     * calls.
     */
    private void initSystemImageInfo() {
        BaseSocketData baseSocketData = new BaseSocketData();
        CoreOrderData coreOrderData = new CoreOrderData();
        baseSocketData.init();
        coreOrderData.init();
        baseSocketData.spinF();
        baseSocketData.spinB();
        baseSocketData.spinG();
        baseSocketData.spinE();
        baseSocketData.spinH();
        coreOrderData.idleLoopThirteen();
        coreOrderData.pollAppConfig();
    }

    /**
     * Same pattern with a BaseVideoData helper, whose four calls run before the CoreOrderData
     * calls.
     */
    private void attachAppPlayerCache() {
        BaseVideoData baseVideoData = new BaseVideoData();
        CoreOrderData coreOrderData = new CoreOrderData();
        baseVideoData.init();
        coreOrderData.init();
        baseVideoData.idleWait();
        baseVideoData.loadHelpContent();
        baseVideoData.publishReport();
        baseVideoData.flushVipMessages();
        coreOrderData.idleLoopTwelve();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.refreshProSearch();
    }

    /**
     * Same pattern with an ExtServerData helper, then two idle-loop calls on CoreOrderData.
     */
    private void loadFontModuleList() {
        ExtServerData extServerData = new ExtServerData();
        CoreOrderData coreOrderData = new CoreOrderData();
        extServerData.init();
        coreOrderData.init();
        extServerData.syncManagerEntity();
        extServerData.recurseBaseVideo();
        extServerData.refreshPrimaryCache();
        coreOrderData.idleLoopEleven();
        coreOrderData.idleLoopTwelve();
    }

    /**
     * Six VipClientData calls in a fixed order, then two CoreOrderData calls.
     */
    private void applyMatchColorData() {
        VipClientData vipClientData = new VipClientData();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipClientData.init();
        coreOrderData.init();
        vipClientData.syncProReportRound();
        vipClientData.syncClientRound();
        vipClientData.syncReportRound();
        vipClientData.adapterImageStep();
        vipClientData.videoModuleStep();
        vipClientData.syncPaymentRound();
        coreOrderData.pollAppConfig();
        coreOrderData.syncExtHtml();
    }

    /**
     * The AppSearchEntity calls run in the order their names give: prepare, load index, query,
     * filter, sort, publish.
     */
    private void initFontTextList() {
        AppSearchEntity appSearchEntity = new AppSearchEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        appSearchEntity.init();
        coreOrderData.init();
        appSearchEntity.prepareSearch();
        appSearchEntity.loadSearchIndex();
        appSearchEntity.runSearchQuery();
        appSearchEntity.filterSearchResults();
        appSearchEntity.sortSearchResults();
        appSearchEntity.publishSearchResults();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshAuxUserAlt();
    }

    /**
     * Five CoreManagerEntity calls, then two CoreOrderData sync calls.
     */
    private void renderWidgetUserConfig() {
        CoreManagerEntity coreManagerEntity = new CoreManagerEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreManagerEntity.init();
        coreOrderData.init();
        coreManagerEntity.refreshProAudio();
        coreManagerEntity.refreshAuxDbCache();
        coreManagerEntity.refreshManagerState();
        coreManagerEntity.refreshExtHtml();
        coreManagerEntity.syncGenResultBatch();
        coreOrderData.syncAuxUser();
        coreOrderData.syncProPrivacy();
    }

    /**
     * Same pattern with an XmFileData helper, whose four calls run before the four CoreOrderData
     * calls.
     */
    private void bindInfoResultDetail() {
        XmFileData xmFileData = new XmFileData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmFileData.init();
        coreOrderData.init();
        xmFileData.loopCacheRefresh();
        xmFileData.runDbChain();
        xmFileData.runChainGamma();
        xmFileData.emptyStep();
        coreOrderData.syncAuxUser();
        coreOrderData.idleLoopThirteen();
        coreOrderData.pollAppConfig();
        coreOrderData.syncExtHtml();
    }

    /**
     * Same pattern with an XmGridData helper, whose six calls run before four CoreOrderData calls.
     */
    private void loadModelSensorCache() {
        XmGridData xmGridData = new XmGridData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmGridData.init();
        coreOrderData.init();
        xmGridData.runGenCommonCycle();
        xmGridData.runExtServerCycle();
        xmGridData.runXmFileCycle();
        xmGridData.runProOrderCycle();
        xmGridData.runProThemeCycle();
        xmGridData.refreshModMap();
        coreOrderData.syncExtHtml();
        coreOrderData.pollExtFeedback();
        coreOrderData.refreshGenGraph();
        coreOrderData.refreshAppSearchAlt();
    }

    /**
     * Four ModMapData calls, then two CoreOrderData poll calls.
     */
    private void applyFilterHelperEntity() {
        ModMapData modMapData = new ModMapData();
        CoreOrderData coreOrderData = new CoreOrderData();
        modMapData.init();
        coreOrderData.init();
        modMapData.runManagerPass();
        modMapData.runAudioPass();
        modMapData.runThemeSetup();
        modMapData.runConfigSetup();
        coreOrderData.pollAppConfig();
        coreOrderData.pollExtFeedback();
    }

    /**
     * The ExtLocationEntity calls run in a fixed once, twice, twice, twice, twice, once sequence,
     * followed by two CoreOrderData calls.
     */
    private void processOrderHelpStatus() {
        ExtLocationEntity extLocationEntity = new ExtLocationEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        extLocationEntity.init();
        coreOrderData.init();
        extLocationEntity.runLocationOnce();
        extLocationEntity.runGridTwice();
        extLocationEntity.runReportTwice();
        extLocationEntity.runHtmlTwice();
        extLocationEntity.runFeedbackTwice();
        extLocationEntity.runThemeOnceB();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.refreshGenGraph();
    }

    /**
     * Builds a second, separate XmGridData, unrelated to the one in loadModelSensorCache, and
     * calls a different set of its methods.
     */
    private void createComponentConfigDetail() {
        XmGridData xmGridData = new XmGridData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmGridData.init();
        coreOrderData.init();
        xmGridData.refreshAuxCache();
        xmGridData.runVipCacheCycle();
        xmGridData.pauseTiny();
        xmGridData.pauseMedium();
        xmGridData.refreshAuxUser();
        coreOrderData.syncProPrivacy();
        coreOrderData.pollExtFeedback();
    }

    /**
     * Last routine run by onCreate, with a GenSocketData helper and two CoreOrderData calls.
     */
    private void processHelpChartEntity() {
        GenSocketData genSocketData = new GenSocketData();
        CoreOrderData coreOrderData = new CoreOrderData();
        genSocketData.init();
        coreOrderData.init();
        genSocketData.notifyCore();
        genSocketData.runSearchSync();
        genSocketData.spin();
        coreOrderData.syncExtHtml();
        coreOrderData.syncProPrivacy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. Without setContentView, every
        // later findViewById returns null, so none of the widget wiring below takes effect.
        int layoutId = getResources().getIdentifier("gen_activity_style_app", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenStyleAppActivity", "Layout not found: gen_activity_style_app");
        }
        // getIntent is checked first. A missing extra leaves scene null, and it is shown as
        // "default" in the log and in the status view.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("GenStyleAppActivity", "GenStyleAppActivity created, scene=" + (scene != null ? scene : "default"));
        // All sixteen routines run synchronously on the main thread in this order before any view
        // is wired, so their combined time delays the first frame.
        syncMediaChartInfo();
        fetchWebGroupDetail();
        attachGroupChartInfo();
        loadWidgetMainDetail();
        initSystemImageInfo();
        attachAppPlayerCache();
        loadFontModuleList();
        applyMatchColorData();
        initFontTextList();
        renderWidgetUserConfig();
        bindInfoResultDetail();
        loadModelSensorCache();
        applyFilterHelperEntity();
        processOrderHelpStatus();
        createComponentConfigDetail();
        processHelpChartEntity();

        // Widget ids are also resolved by name at runtime. Any name that is not found gives 0, and
        // that id is skipped rather than passed to findViewById.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each reference stays null when its id or view is missing, and every later use checks for
        // null, so the screen works with any subset of these widgets. The casts assume each found
        // view has the named type.
        final android.widget.TextView statusView = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
        final android.view.View progressView = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText inputView = etId != 0 ? (android.widget.EditText) findViewById(etId) : null;
        final android.widget.CheckBox enableView = cbId != 0 ? (android.widget.CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner typeSpinner = spinnerId != 0 ? (android.widget.Spinner) findViewById(spinnerId) : null;
        final android.widget.RadioGroup modeGroup = radioGroupId != 0 ? (android.widget.RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so the background thread started by the action button can hand
        // its UI updates back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same private preferences file that onResume reads, keyed by the class name.
        final android.content.SharedPreferences prefs = getSharedPreferences("GenStyleAppActivity", android.content.Context.MODE_PRIVATE);

        if (statusView != null) {
            // Shows the scene only briefly: onResume runs right after onCreate and rewrites this
            // view with "idle" or the last saved action.
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // Fixed three-entry list, so the selected item's toString later yields "alpha", "beta"
            // or "gamma".
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            final android.view.View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Exceptions from the routines or the widget reads are caught and logged,
                        // so a failing click does not crash the activity. Work done later on the
                        // background thread is outside this try.
                        try {
                            // Missing widgets fall back to defaults: empty input text, enabled
                            // false, spinner type "none".
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableView != null && enableView.isChecked();
                            String spinnerType = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            // With a group present but nothing checked, getCheckedRadioButtonId
                            // returns -1, which matches neither button id, so modeType is "none".
                            // Checking rb_b gives "B".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            String modeType = checkedId == radioAId ? "A" : (checkedId == radioBId ? "B" : "none");
                            // The checkbox chooses which of the two routines runs. An absent
                            // checkbox counts as unticked.
                            if (enabled) {
                                syncMediaChartInfo();
                            } else {
                                fetchWebGroupDetail();
                            }
                            if (statusView != null) {
                                // Example: input "hi", box ticked, "beta" selected and rb_b
                                // checked shows "Action: hi enable=true type=beta mode=B".
                                statusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + spinnerType + " mode=" + modeType);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply writes asynchronously. The timestamp is epoch milliseconds, so
                            // it is always positive, which is what onResume tests to tell a saved
                            // action from none.
                            prefs.edit()
                                    .putString("last_type", spinnerType)
                                    .putString("last_mode", modeType)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the product is in [0, 400)
                                        // and the int cast gives 0..399. The delay is therefore
                                        // 200 to 599 ms.
                                        int delay = 200 + (int)(Math.random() * 400);
                                        // An interruption is swallowed and the thread still posts
                                        // the reset, just earlier.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // View changes must happen on the main thread, so the reset is
                                    // posted through mainHandler rather than done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                // Clears the action text and hides the progress view
                                                // set a moment earlier. Rapid clicks start several
                                                // threads, and each one resets the views when its
                                                // own delay ends.
                                                statusView.setText("GenStyleAppActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("GenStyleAppActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            final android.view.View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry always takes the unticked-checkbox path, whatever the checkbox
                            // state, and leaves preferences untouched.
                            fetchWebGroupDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("GenStyleAppActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, so on first display the status view shows saved values
        // or "idle" rather than the scene.
        super.onResume();
        try {
            // Runs a full syncMediaChartInfo pass on every resume, on the main thread, inside the
            // try so a failure only logs.
            syncMediaChartInfo();
            android.content.SharedPreferences prefs = getSharedPreferences("GenStyleAppActivity", android.content.Context.MODE_PRIVATE);
            // With no saved action, the default of 0 selects "idle". Otherwise it shows, for
            // example, "last=<millis> type=beta mode=A".
            long last = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id and view are looked up again here because onCreate keeps them only in local
            // variables.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView statusView = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
            if (statusView != null) {
                statusView.setText(last > 0 ? "last=" + last + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("GenStyleAppActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
