/*
 * Shows a screen whose layout and views are all looked up by resource name, so a missing layout or
 * id makes that view null instead of failing. onCreate reads an optional "scene" extra, runs the
 * sixteen private helper routines once each in a fixed order, and then wires an action button and
 * a retry button. The action button reads the input widgets and runs one of two helpers. It also
 * writes type, mode and a timestamp to private SharedPreferences and shows a progress view. A
 * worker thread then posts back to the main thread to reset the status. onResume reads those
 * preferences back to show the last recorded action.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * The activity holds no fields. Views, the handler and the preferences live as final locals in
 * onCreate and are captured by the listeners, so onResume has to look the status view and the
 * preferences up again by name.
 */
public class ModNotifyThemeActivity extends Activity {

    /**
     * Each helper follows one pattern: it builds one fresh data object plus a fresh CoreOrderData
     * and calls init on both before any other call. It then runs its own object's calls before the
     * CoreOrderData calls. Both objects are locals, so this activity keeps no reference to them
     * after return. This one is called only from onCreate.
     */
    private void applyHtmlJsonConfig() {
        XmFileEntity varEntity = new XmFileEntity();
        CoreOrderData varCore = new CoreOrderData();
        varEntity.init();
        varCore.init();
        varEntity.clearDetailCache();
        varEntity.streamVideoChunks();
        varEntity.refreshComponentState();
        varCore.syncAuxUser();
        varCore.pollExtFeedback();
        varCore.refreshAppSearchAlt();
    }

    /**
     * Same pattern with CoreContactData: five contact-data calls, then two CoreOrderData calls. It
     * runs only from onCreate.
     */
    private void attachAboutSortCache() {
        CoreContactData varContactData = new CoreContactData();
        CoreOrderData varCore = new CoreOrderData();
        varContactData.init();
        varCore.init();
        varContactData.runAdapterRefresh();
        varContactData.runNotifySync();
        varContactData.waitCycle();
        varContactData.spinIdle();
        varContactData.runFileSync();
        varCore.syncProPrivacy();
        varCore.pollAppConfig();
    }

    /**
     * Drives AuxDbEntity through open, read, sync and close in that order before three
     * CoreOrderData calls. It runs only from onCreate.
     */
    private void buildToolsVideoInfo() {
        AuxDbEntity varCarrier = new AuxDbEntity();
        CoreOrderData varCore = new CoreOrderData();
        varCarrier.init();
        varCore.init();
        varCarrier.openDbEntry();
        varCarrier.readDbEntry();
        varCarrier.syncDbEntry();
        varCarrier.closeDbEntry();
        varCore.idleLoopEleven();
        varCore.refreshXmReportAlt();
        varCore.syncAuxUser();
    }

    /**
     * Also reached from the action button when the checkbox is unchecked and from every retry
     * click. It can therefore run many times per activity, each time on new objects.
     */
    private void fetchApiContactEntity() {
        CorePrivacyEntity varData = new CorePrivacyEntity();
        CoreOrderData varCore = new CoreOrderData();
        varData.init();
        varCore.init();
        varData.refreshCoreHelp();
        varData.refreshVipMessage();
        varData.idleLoopSixteen();
        varCore.idleLoopTwelve();
        varCore.idleLoopEleven();
        varCore.refreshXmReportAlt();
        varCore.syncExtHtml();
    }

    /**
     * Runs five ProAudioEntity passes in sequence, then two CoreOrderData calls. It is called only
     * from onCreate.
     */
    private void initLogFeedbackStatus() {
        ProAudioEntity varEvt = new ProAudioEntity();
        CoreOrderData varCore = new CoreOrderData();
        varEvt.init();
        varCore.init();
        varEvt.idleOnePass();
        varEvt.runSearchPass();
        varEvt.runComponentPass();
        varEvt.runAppReportPass();
        varEvt.runUserTailPass();
        varCore.pollAppConfig();
        varCore.refreshAppSearchAlt();
    }

    /**
     * Five AuxCacheEntity calls precede four CoreOrderData calls. It is called only from onCreate.
     */
    private void initSortNetworkCache() {
        AuxCacheEntity varDev = new AuxCacheEntity();
        CoreOrderData varCore = new CoreOrderData();
        varDev.init();
        varCore.init();
        varDev.balanceShardLoad();
        varDev.indexSocketFrames();
        varDev.tuneBufferSizes();
        varDev.primeImageIndex();
        varDev.prefetchAvatarSet();
        varCore.refreshAppSearchAlt();
        varCore.refreshXmReportAlt();
        varCore.pollExtFeedback();
        varCore.idleLoopTwelve();
    }

    /**
     * Loads, checks, syncs, sorts and flushes AuxDbEntity entries in that order, then makes four
     * CoreOrderData calls. It runs only from onCreate.
     */
    private void loadStatusOrderInfo() {
        AuxDbEntity varCarrier = new AuxDbEntity();
        CoreOrderData varCore = new CoreOrderData();
        varCarrier.init();
        varCore.init();
        varCarrier.loadDbEntries();
        varCarrier.checkDbEntries();
        varCarrier.syncDbEntry();
        varCarrier.sortDbEntries();
        varCarrier.flushDbEntries();
        varCore.refreshAppSearchAlt();
        varCore.refreshGenGraph();
        varCore.refreshVipClient();
        varCore.pollAppConfig();
    }

    /**
     * Has the longest run, six GenViewEntity calls and four CoreOrderData calls. It is called last
     * in onCreate.
     */
    private void prepareSearchJsonInfo() {
        GenViewEntity varEng = new GenViewEntity();
        CoreOrderData varCore = new CoreOrderData();
        varEng.init();
        varCore.init();
        varEng.searchProfiles();
        varEng.probeLocationTwice();
        varEng.cycleCacheRecords();
        varEng.locateExtension();
        varEng.applyComponents();
        varEng.flushPayments();
        varCore.syncExtHtml();
        varCore.idleLoopEleven();
        varCore.idleLoopTwelve();
        varCore.refreshVipClient();
    }

    /**
     * Four ProEntityData calls, then two CoreOrderData calls. It runs only from onCreate.
     */
    private void processAuthEditEntity() {
        ProEntityData varEng = new ProEntityData();
        CoreOrderData varCore = new CoreOrderData();
        varEng.init();
        varCore.init();
        varEng.relayPrimary();
        varEng.idleLoopTwo();
        varEng.pingTwice();
        varEng.relaySecondary();
        varCore.idleLoopEleven();
        varCore.refreshAuxUserAlt();
    }

    /**
     * Four CoreMapEntity refreshes precede four CoreOrderData calls. It is called only from
     * onCreate.
     */
    private void refreshHtmlInfoInfo() {
        CoreMapEntity varRedis = new CoreMapEntity();
        CoreOrderData varCore = new CoreOrderData();
        varRedis.init();
        varCore.init();
        varRedis.refreshBaseVideo();
        varRedis.refreshCoreUser();
        varRedis.refreshGenGraph();
        varRedis.refreshModAdapter();
        varCore.pollAppConfig();
        varCore.syncProPrivacy();
        varCore.refreshProSearch();
        varCore.idleLoopEleven();
    }

    /**
     * Called from three places: first in onCreate, from the action button when the checkbox is
     * checked, and on every onResume. On first display it therefore runs at least twice.
     */
    private void refreshListWebStatus() {
        ModComponentEntity varEle = new ModComponentEntity();
        CoreOrderData varCore = new CoreOrderData();
        varEle.init();
        varCore.init();
        varEle.idleWaitB();
        varEle.runFileBatch();
        varEle.runWbChain();
        varEle.runMapChain();
        varEle.idleWaitH();
        varEle.runGraphChain();
        varCore.refreshVipClient();
        varCore.refreshAuxUserAlt();
        varCore.idleLoopEleven();
        varCore.syncProPrivacy();
    }

    /**
     * Four ExtFeedbackEntity calls, then three CoreOrderData calls. It runs only from onCreate.
     */
    private void renderSystemHelpList() {
        ExtFeedbackEntity varApi = new ExtFeedbackEntity();
        CoreOrderData varCore = new CoreOrderData();
        varApi.init();
        varCore.init();
        varApi.runManagerSyncPass();
        varApi.waitShortPause();
        varApi.runImagePass();
        varApi.finishFeedbackPass();
        varCore.refreshAuxUserAlt();
        varCore.syncProPrivacy();
        varCore.pollExtFeedback();
    }

    /**
     * Six BaseSocketData poll calls in fixed order, then four CoreOrderData calls. It is called
     * only from onCreate.
     */
    private void setupTermsLayoutDetail() {
        BaseSocketData varSess = new BaseSocketData();
        CoreOrderData varCore = new CoreOrderData();
        varSess.init();
        varCore.init();
        varSess.pollLocationP();
        varSess.pollFeedbackAlt();
        varSess.pollComponent();
        varSess.pollProEntity();
        varSess.pollGridFeedback();
        varSess.pollHtml();
        varCore.idleLoopEleven();
        varCore.refreshXmReportAlt();
        varCore.idleLoopThirteen();
        varCore.idleLoopTwelve();
    }

    /**
     * Steps AppSearchEntity through start, update, apply and finish before four CoreOrderData
     * calls. It runs only from onCreate.
     */
    private void syncCoreChartEntity() {
        AppSearchEntity varContact = new AppSearchEntity();
        CoreOrderData varCore = new CoreOrderData();
        varContact.init();
        varCore.init();
        varContact.startSearch();
        varContact.updateSearch();
        varContact.applySearch();
        varContact.finishSearch();
        varCore.idleLoopEleven();
        varCore.refreshVipClient();
        varCore.refreshXmReportAlt();
        varCore.refreshAuxUserAlt();
    }

    /**
     * Three ModMapData calls, then four CoreOrderData calls. It is called only from onCreate.
     */
    private void updateAudioDeviceData() {
        ModMapData varFile = new ModMapData();
        CoreOrderData varCore = new CoreOrderData();
        varFile.init();
        varCore.init();
        varFile.warmUpLong();
        varFile.warmUpShort();
        varFile.runThemeSetup();
        varCore.pollExtFeedback();
        varCore.idleLoopThirteen();
        varCore.refreshProSearch();
        varCore.idleLoopTwelve();
    }

    /**
     * The shortest CoreOrderData tail, only two calls, after three XmGridData calls. It runs only
     * from onCreate.
     */
    private void updateXmlResultDetail() {
        XmGridData varUi = new XmGridData();
        CoreOrderData varCore = new CoreOrderData();
        varUi.init();
        varCore.init();
        varUi.refreshModAdapter();
        varUi.refreshGenResult();
        varUi.runAppSearchCycle();
        varCore.idleLoopThirteen();
        varCore.idleLoopTwelve();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires the super call; the framework throws if an override skips it.
        super.onCreate(savedInstanceState);

        // Load theme layout
        int layoutId = getResources().getIdentifier("mod_activity_notify_theme", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set, and the view lookups below find nothing, which the null checks absorb.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModNotifyThemeActivity", "Layout not found: mod_activity_notify_theme");
        }

        String scene = null;
        if (getIntent() != null) {
            // getStringExtra yields null when the extra is absent, so scene stays null and is
            // shown as "default".
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModNotifyThemeActivity", "ModNotifyThemeActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen calls sit outside any try. An exception from one ends onCreate before
        // either button gets its listener.
        refreshListWebStatus();
        fetchApiContactEntity();
        attachAboutSortCache();
        updateXmlResultDetail();
        applyHtmlJsonConfig();
        setupTermsLayoutDetail();
        updateAudioDeviceData();
        syncCoreChartEntity();
        buildToolsVideoInfo();
        initLogFeedbackStatus();
        initSortNetworkCache();
        refreshHtmlInfoInfo();
        processAuthEditEntity();
        renderSystemHelpList();
        loadStatusOrderInfo();
        prepareSearchJsonInfo();

        // Every id below is 0 when the name is not found, and each later use checks for 0 or null
        // before touching the view.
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

        // Each view is null when its id is 0 or the lookup fails. They are final so the anonymous
        // listeners can capture them.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText etInput = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cbEnable = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the worker thread can hand view updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys written in the action handler must match those read in
        // onResume, or the last action shows as "idle".
        final SharedPreferences prefs = getSharedPreferences("ModNotifyThemeActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume always follows onCreate and overwrites this text, so the scene label is
            // replaced before first display.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Fixed three choices. A spinner with a non-empty adapter selects position 0 ("alpha")
            // by default, so selectedType is only "none" when the spinner is missing.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "", false, "none" and 0 rather than
                            // throwing.
                            String inputValue = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // matches neither found id, so the mode stays "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String selectedMode = "none";
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }
                            // The checkbox picks which helper runs. For example, checked gives
                            // refreshListWebStatus and unchecked gives fetchApiContactEntity.
                            if (enabled) {
                                refreshListWebStatus();
                            } else {
                                fetchApiContactEntity();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputValue + " enable=" + enabled +
                                        " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. The timestamp is epoch milliseconds, which is
                            // always above 0, so onResume treats any saved value as a real action.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // A new thread per click. Rapid clicks start overlapping threads, and
                            // each one resets the status and hides the progress when it finishes.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), so the cast gives 0 to 399 and
                                        // the sleep is 200 to 599 ms. For example, 0.5 gives 200 +
                                        // 200 = 400 ms.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ModNotifyThemeActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures inside the click are logged, not rethrown. Steps already
                            // done, such as a shown progress view, stay as they are.
                            Log.w("ModNotifyThemeActivity", "Action failed: " + e.getMessage());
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
                            // Retry always runs fetchApiContactEntity whatever the checkbox state.
                            // It touches neither the progress view nor the preferences.
                            fetchApiContactEntity();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModNotifyThemeActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, inside the try
            // so a failure is only logged.
            refreshListWebStatus();
            SharedPreferences prefs = getSharedPreferences("ModNotifyThemeActivity", MODE_PRIVATE);
            // The 0 default marks that no action was ever saved, which shows "idle". Otherwise the
            // text is, for example, "last=<ms> type=beta mode=B".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because onCreate kept the view only as a local.
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0L ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any exception here, including one from the helper call, is logged and the resume
            // continues.
            Log.w("ModNotifyThemeActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
