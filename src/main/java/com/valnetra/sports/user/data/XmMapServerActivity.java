/*
 * Screen that loads its layout by resource name, reads an optional "scene" extra and, on creation,
 * runs sixteen private helpers that each build two fresh controllers, initialise them and call a
 * fixed method series. It wires an action button and a retry button. The action reads the form
 * widgets, runs a helper chosen by the checkbox, saves type, mode and time to private preferences,
 * and starts a short background wait that posts a reset to the main thread. onResume reruns one
 * helper and shows what the action last saved.
 */
package com.valnetra.sports.user.data;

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

/**
 * Every private helper follows one pattern: build one controller plus a CoreOrderData, call init()
 * on both, then call a fixed series of methods; nothing is kept in fields, so each call starts
 * from new instances.
 */
public class XmMapServerActivity extends Activity {
    private void syncChatWebConfig() {
        CorePrivacyEntity CorePrivacyDataController = new CorePrivacyEntity();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        CorePrivacyDataController.init();
        CoreOrderDataController.init();

        // This helper also runs from onResume and from the action button when the checkbox is
        // ticked, so these calls repeat once per resume and once per such click.
        CorePrivacyDataController.refreshExtVideo();
        CorePrivacyDataController.idleLoopFourteen();
        CorePrivacyDataController.refreshVipMessageAlt();
        CorePrivacyDataController.idleLoopFifteen();
        CorePrivacyDataController.refreshXmReport();
        CoreOrderDataController.pollExtFeedback();
        CoreOrderDataController.refreshVipClient();
    }

    private void bindDetailViewEntity() {
        GenCommonData GenCommonDataController = new GenCommonData();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        GenCommonDataController.init();
        CoreOrderDataController.init();

        GenCommonDataController.refreshBaseVideo();
        GenCommonDataController.refreshModConfig();
        GenCommonDataController.reportAppStatus();
        GenCommonDataController.waitFourLoopsB();
        GenCommonDataController.recurseAuxUser();
        GenCommonDataController.refreshVipMessages();

        CoreOrderDataController.refreshAppSearchAlt();
        CoreOrderDataController.refreshGenGraph();
        CoreOrderDataController.idleLoopEleven();

    }

    private void fetchVideoCacheCache() {
        XmManagerEntity XmManagerEntityController = new XmManagerEntity();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        XmManagerEntityController.init();
        CoreOrderDataController.init();

        // Together these calls reach ProReportData.runReportPass sixteen times: eight through
        // runNotifyCycle and four each through runConfigCycle and runCommonCycle.
        XmManagerEntityController.spinEmptyB();
        XmManagerEntityController.runNotifyCycle();
        XmManagerEntityController.runConfigCycle();
        XmManagerEntityController.runHtmlLoop();
        XmManagerEntityController.runCommonCycle();

        CoreOrderDataController.syncProPrivacy();
        CoreOrderDataController.syncExtHtml();
        CoreOrderDataController.refreshAuxUserAlt();
    }

    private void updateFilterPayData() {
        ExtHtmlData ExtHtmlDataController = new ExtHtmlData();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        ExtHtmlDataController.init();
        CoreOrderDataController.init();

        ExtHtmlDataController.pauseTwoB();
        ExtHtmlDataController.runImageRound();
        ExtHtmlDataController.runGenResultRound();
        ExtHtmlDataController.runReportRound();
        ExtHtmlDataController.pauseFour();

        CoreOrderDataController.pollAppConfig();
        CoreOrderDataController.pollExtFeedback();
    }

    private void setupChartResultEntity() {
        ProOrderEntity ProOrderEntityController = new ProOrderEntity();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        ProOrderEntityController.init();
        CoreOrderDataController.init();

        ProOrderEntityController.refreshChartResult();
        ProOrderEntityController.syncChartResult();
        ProOrderEntityController.loadChartResult();

        CoreOrderDataController.idleLoopThirteen();
        CoreOrderDataController.refreshGenGraph();
        CoreOrderDataController.idleLoopTwelve();
        CoreOrderDataController.pollExtFeedback();
    }

    private void setupUserDeviceInfo() {
        ExtServerData ExtServerDataController = new ExtServerData();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        ExtServerDataController.init();
        CoreOrderDataController.init();

        ExtServerDataController.reportXmData();
        ExtServerDataController.loadProSearch();
        ExtServerDataController.searchAppEntity();
        ExtServerDataController.reloadReportData();

        CoreOrderDataController.refreshProSearch();
        CoreOrderDataController.syncExtHtml();
        CoreOrderDataController.idleLoopThirteen();
        CoreOrderDataController.pollExtFeedback();
    }

    private void prepareLoginColorList() {
        ProReportData ProReportDataController = new ProReportData();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        ProReportDataController.init();
        CoreOrderDataController.init();

        ProReportDataController.refreshLoginColors();
        ProReportDataController.syncLoginColors();
        ProReportDataController.loadLoginColors();

        CoreOrderDataController.refreshAppSearchAlt();
        CoreOrderDataController.refreshGenGraph();
        CoreOrderDataController.idleLoopThirteen();
    }

    private void attachStyleCoreStatus() {
        GenViewEntity GenViewEntityController = new GenViewEntity();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        GenViewEntityController.init();
        CoreOrderDataController.init();

        // This helper also runs from the action button when the checkbox is clear and from the
        // retry button.
        GenViewEntityController.refreshThemeTwice();
        GenViewEntityController.searchProfiles();
        GenViewEntityController.applyComponents();
        GenViewEntityController.collectUsers();

        CoreOrderDataController.syncProPrivacy();
        CoreOrderDataController.syncAuxUser();
    }

    private void applyGuideSystemStatus() {
        AppImageData AppImageDataController = new AppImageData();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        AppImageDataController.init();
        CoreOrderDataController.init();

        AppImageDataController.refreshProSearchIndex();
        AppImageDataController.spinIdleC();
        AppImageDataController.syncVipData();

        AppImageDataController.refreshProEntities();
        CoreOrderDataController.syncProPrivacy();
        CoreOrderDataController.refreshProSearch();
    }

    private void updateLogInfoConfig() {
        VipCacheData VipCacheDataController = new VipCacheData();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        VipCacheDataController.init();
        CoreOrderDataController.init();

        VipCacheDataController.runComponentPass();
        VipCacheDataController.runSocketStep();
        VipCacheDataController.runVideoRound();
        VipCacheDataController.runPayPass();
        VipCacheDataController.runHelpPass();

        CoreOrderDataController.refreshAppSearchAlt();
        CoreOrderDataController.syncAuxUser();
        CoreOrderDataController.refreshGenGraph();
    }

    private void applyMainGraphStatus() {
        ProThemeEntity ProThemeEntityController = new ProThemeEntity();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        ProThemeEntityController.init();
        CoreOrderDataController.init();

        ProThemeEntityController.relayThemeMessage();
        ProThemeEntityController.recurseAuxUser();
        ProThemeEntityController.relayThemeDetail();
        ProThemeEntityController.relayThemeAudio();
        ProThemeEntityController.relayThemeStatus();

        CoreOrderDataController.pollExtFeedback();
        CoreOrderDataController.refreshProSearch();
    }

    private void buildCommonExtensionEntity() {
        AuxUserEntity AuxUserEntityController = new AuxUserEntity();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        AuxUserEntityController.init();
        CoreOrderDataController.init();

        AuxUserEntityController.runServerConfigPair();
        AuxUserEntityController.runProSearchAlt();
        AuxUserEntityController.runVipMessageAlt();

        CoreOrderDataController.pollExtFeedback();
        CoreOrderDataController.refreshAppSearchAlt();
    }

    private void startWebPluginStatus() {
        BaseSocketData BaseSocketDataController = new BaseSocketData();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        BaseSocketDataController.init();
        CoreOrderDataController.init();

        BaseSocketDataController.pollAdapter();
        BaseSocketDataController.pollFeedbackTwo();
        BaseSocketDataController.spinH();
        BaseSocketDataController.pollProAudio();

        BaseSocketDataController.pollAuxDb();
        CoreOrderDataController.syncExtHtml();
        CoreOrderDataController.refreshXmReportAlt();
        CoreOrderDataController.refreshVipClient();
    }

    private void processEditLocationData() {
        AuxDbEntity AuxDbEntityController = new AuxDbEntity();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        AuxDbEntityController.init();
        CoreOrderDataController.init();

        AuxDbEntityController.refreshEditLocation();
        AuxDbEntityController.syncEditLocation();
        AuxDbEntityController.loadEditLocation();
        AuxDbEntityController.applyEditLocation();
        CoreOrderDataController.syncExtHtml();
        CoreOrderDataController.idleLoopTwelve();
        CoreOrderDataController.refreshProSearch();
        CoreOrderDataController.syncProPrivacy();
    }

    private void startSessionInfoDetail() {
        CoreGroupData CoreGroupDataController = new CoreGroupData();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        CoreGroupDataController.init();
        CoreOrderDataController.init();

        CoreGroupDataController.runDbVerify();
        CoreGroupDataController.runFileRefresh();
        CoreGroupDataController.idleWaitD();
        CoreGroupDataController.runReportCheck();
        CoreGroupDataController.runAppReportCheck();
        CoreOrderDataController.idleLoopThirteen();
        CoreOrderDataController.syncExtHtml();
    }

    private void startHomeManagerStatus() {
        CorePrivacyEntity CorePrivacyDataController = new CorePrivacyEntity();
        CoreOrderData CoreOrderDataController = new CoreOrderData();

        CorePrivacyDataController.init();
        CoreOrderDataController.init();

        CorePrivacyDataController.idleLoopFourteen();
        CorePrivacyDataController.refreshModVideo();
        CorePrivacyDataController.refreshVipMessageAlt();
        CorePrivacyDataController.refreshModComponent();
        CorePrivacyDataController.refreshXmReport();

        CorePrivacyDataController.refreshCoreHelp();
        CoreOrderDataController.refreshProSearch();
        CoreOrderDataController.idleLoopThirteen();
        CoreOrderDataController.refreshAppSearchAlt();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is resolved by name at run time; getIdentifier returns 0 when no such
        // resource exists, and then an error is logged and no content view is set, so the view
        // lookups below can come back null, which every widget use checks.
        int layoutId = getResources().getIdentifier("xm_activity_map_server", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmMapServerActivity", "Layout not found: xm_activity_map_server");
        }

        // scene stays null when there is no intent or no "scene" extra; the log and the status
        // text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmMapServerActivity", "XmMapServerActivity created, scene=" + (scene == null ? "default" : scene));

        // All sixteen helpers run once each, in this fixed order, on the main thread before any
        // widget is wired, so their work finishes before the listeners exist.
        syncChatWebConfig();
        attachStyleCoreStatus();
        startSessionInfoDetail();
        updateLogInfoConfig();
        fetchVideoCacheCache();
        bindDetailViewEntity();
        prepareLoginColorList();
        setupUserDeviceInfo();
        startWebPluginStatus();
        applyGuideSystemStatus();
        setupChartResultEntity();
        buildCommonExtensionEntity();
        processEditLocationData();
        updateFilterPayData();
        applyMainGraphStatus();
        startHomeManagerStatus();

        // View ids resolve to 0 when missing and are checked for 0 before findViewById; rbAId and
        // rbBId are only compared with the checked radio id.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Widgets are resolved once into final locals so the click listeners and the background
        // runnable can capture them; null means the widget is absent, and each use is guarded.
        final TextView statusText = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final android.view.View progressBar = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableCheck = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpin = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeRadio = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        // Bound to the main looper so the background thread can hand UI updates back to the main
        // thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens a preferences file of the same name to read what the action button saves
        // here, so both names must stay equal.
        final android.content.SharedPreferences prefs = getSharedPreferences("XmMapServerActivity", MODE_PRIVATE);

        if (statusText != null) {
            // onResume follows onCreate, so unless syncChatWebConfig throws there, this text is
            // replaced at once by "idle" or the last saved action.
            statusText.setText(scene == null ? "default" : scene);
        }

        if (typeSpin != null) {
            // Fixed three-entry list, so a selected type is "alpha", "beta" or "gamma"; the click
            // handler uses "none" when no item is selected or the spinner is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpin.setAdapter(adapter);
        }

        if (actionId != 0) {
            android.view.View actionView = findViewById(actionId);
            View.OnClickListener actionListener;
            if (actionView != null) {
                actionView.setOnClickListener(actionListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each value has a fallback: empty text without the input field, false
                            // without the checkbox.
                            String inputText = "";
                            if (input != null) {
                                inputText = input.getText().toString();
                            }
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String type = "none";
                            if (typeSpin != null && typeSpin.getSelectedItem() != null) {
                                type = typeSpin.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // With no radio group checkedId is 0, and getCheckedRadioButtonId
                            // gives -1 when nothing is checked, leaving mode "none"; if rb_a is
                            // missing rbAId is also 0, so an absent group then yields mode "A".
                            int checkedId = modeRadio != null ? modeRadio.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox picks the helper for each click: ticked runs
                            // syncChatWebConfig, clear runs attachStyleCoreStatus; either runs on
                            // the main thread before the status text changes.
                            if (enabled) {
                                syncChatWebConfig();
                            } else {
                                attachStyleCoreStatus();
                            }

                            if (statusText != null) {
                                statusText.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(android.view.View.VISIBLE);
                            }

                            // apply() updates the in-memory values at once and writes to disk in
                            // the background; onResume reads these three keys back and treats a
                            // positive timestamp as a saved action.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread that waits 200 to 599 ms:
                            // Math.random() lies in [0, 1), so the added term is 0 to 399 after
                            // the int cast. With quick repeated clicks several threads run, and
                            // the last reset posted decides the final text.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // An interrupt only cuts the wait short; the reset below
                                        // is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of done on this
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusText != null) {
                                                statusText.setText("XmMapServerActivity ready");
                                            }
                                            if (progressBar != null) {
                                                progressBar.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the helpers, widgets or preferences is logged as
                            // a warning with its message only; updates that already ran stay in
                            // place.
                            Log.w("XmMapServerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            android.view.View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same helper as an unticked action click but saves no
                            // preferences, shows no progress and starts no thread.
                            attachStyleCoreStatus();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmMapServerActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so at launch
            // this helper runs twice.
            syncChatWebConfig();
            android.content.SharedPreferences prefs = getSharedPreferences("XmMapServerActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusText != null) {
                // With no saved action lastTs is the default 0 and the text is "idle"; after a
                // click with type beta and mode A it reads "last=<millis> type=beta mode=A".
                String suffix = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                statusText.setText(suffix);
            }
        } catch (Exception e) {
            // Failures are logged and not rethrown, and super.onResume has already run, so the
            // resume still completes.
            Log.w("XmMapServerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
