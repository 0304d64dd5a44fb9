/*
 * Activity that finds its layout and views by resource name at runtime, runs a fixed series of
 * helper routines, then wires an action button and a retry button. The action handler reads the
 * input field, checkbox, spinner and radio group, picks one of two helper routines by the
 * checkbox, shows a summary and saves type, mode and a timestamp to private preferences. A
 * background thread then waits briefly and posts a status reset to the main thread. onResume reads
 * those preferences back and shows the last action, or "idle" if none was saved.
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
 * Has no fields: the click handlers capture views as final locals from onCreate, so onResume has
 * to look the status view up again by name.
 */
public class BaseAuthJsonActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no such layout exists; then no content view is set, every
        // later findViewById returns null, and the null checks below keep the handlers from
        // failing.
        int mainLayoutId = getResources().getIdentifier("base_activity_auth_json", "layout", getPackageName());
        if (mainLayoutId != 0) {
            setContentView(mainLayoutId);
        } else {
            Log.e("BaseAuthJsonActivity", "Layout not found: base_activity_auth_json");
        }

        // The scene extra is optional; when it or the intent is missing, "default" is shown in the
        // log and the status text instead.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseAuthJsonActivity", "BaseAuthJsonActivity created, scene=" + (scene == null ? "default" : scene));

        // The routines run in this order on every create, outside any try block, so an exception
        // from one of them ends onCreate, unlike failures inside the click handlers or onResume,
        // which are caught and logged.
        initSortFileConfig();
        processDeviceDataConfig();
        renderReportMediaList();
        syncTeamLogCache();
        attachSplashViewData();
        processPluginSystemCache();
        createViewLoginCache();
        fetchGuideInfoData();
        createDetailEditInfo();
        createManagerTermsConfig();
        initGroupApiList();
        renderProfileManagerEntity();
        buildGuideLayoutData();

        // IDs
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An ID of 0 means the name is not among the resources, so the view stays null; the casts
        // assume each named view has the matching widget type.
        final TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View loading = (idLoading != 0) ? findViewById(idLoading) : null;
        final EditText et = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = (idCheck != 0) ? (CheckBox) findViewById(idCheck) : null;
        final Spinner sp = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg = (idRadioGroup != 0) ? (RadioGroup) findViewById(idRadioGroup) : null;

        // Bound to the main looper so the worker thread started on each click can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences name that onResume reads, which is how the last action reaches the next
        // resume.
        final SharedPreferences sp0 = getSharedPreferences("BaseAuthJsonActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and overwrites this text with "idle" or the last
            // saved action, so the scene stays visible only until then.
            tv.setText((scene == null) ? "default" : scene);
        }

        // spinner 初始化给一份默认项，避免空
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString()
                                    : "none";

                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither ID and leaves mode "none"; a missing group gives 0,
                            // which equals idRadioA whenever rb_a is not found, and then yields
                            // mode "A".
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checked == idRadioA) {
                                mode = "A";
                            } else if (checked == idRadioB) {
                                mode = "B";
                            }

                            // 基础分支：按开关切换路径
                            if (enable) {
                                // Both routines build fresh helper objects on each call;
                                // initSortFileConfig is the one onResume also runs, and
                                // processDeviceDataConfig the one the retry button runs.
                                initSortFileConfig();
                            } else {
                                processDeviceDataConfig();
                            }

                            if (tv != null) {
                                // Example: input "abc", box checked, spinner on "beta", second
                                // radio button selected gives "Action: abc enable=true type=beta
                                // mode=B".
                                tv.setText("Action: " + inputText + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }

                            // Shown here and hidden only by the runnable posted from the worker
                            // thread, so if an exception is thrown between this line and the
                            // thread start, the indicator stays visible.
                            if (loading != null) loading.setVisibility(View.VISIBLE);

                            // 保存本次动作
                            sp0.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 短暂延迟后恢复状态
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast product is 0 to
                                        // 399 and the wait is 200 to 599 ms; an interrupt just
                                        // ends the wait early and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignore) {
                                    }

                                    // Each click starts its own thread, so repeated clicks post
                                    // several resets; the first to finish hides the indicator and
                                    // sets "BaseAuthJsonActivity ready", even if a later click is
                                    // still waiting.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("BaseAuthJsonActivity ready");
                                            if (loading != null) loading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the exception message is logged, so a null message shows as
                            // "Action failed: null" and no stack trace is kept.
                            Log.w("BaseAuthJsonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View btn = findViewById(idRetry);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same routine as an unchecked action, whatever the checkbox
                            // says, and touches neither the saved preferences nor the loading
                            // indicator.
                            processDeviceDataConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseAuthJsonActivity", "Retry failed: " + e.getMessage());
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
            // Also runs on the first resume after onCreate, so on launch this routine runs twice:
            // once from onCreate and once here.
            initSortFileConfig();

            // 读取上次动作并显示
            SharedPreferences sp0 = getSharedPreferences("BaseAuthJsonActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default for "nothing saved yet" and selects the "idle" text;
            // a saved action always has a positive wall-clock time.
            long ts = sp0.getLong("last_action_ts", 0L);
            String type = sp0.getString("last_type", "");
            String mode = sp0.getString("last_mode", "");

            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                // Example: after an action with spinner "gamma" and no radio selection this shows
                // "last=<millis> type=gamma mode=none".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseAuthJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Creates new BaseVideoData and CoreOrderData instances, calls init on each before the other
     * calls, then runs the fixed sequence; the activity keeps no reference to them after return.
     * Called from onCreate, from a checked action and from every resume.
     */
    private void initSortFileConfig() {
        BaseVideoData data = new BaseVideoData();
        CoreOrderData coreOrderData0 = new CoreOrderData();
        data.init();
        coreOrderData0.init();
        data.refreshGridView();
        data.refreshPrivacyTwice();
        data.loadGridRows();
        data.bindComponentState();
        coreOrderData0.idleLoopTwelve();
        coreOrderData0.idleLoopThirteen();
        coreOrderData0.refreshXmReportAlt();
        coreOrderData0.refreshAppSearchAlt();
    }

    /**
     * Same pattern with BaseSocketData: both objects are initialised first, then the poll and sync
     * calls run in order. Called from onCreate, from an unchecked action and from the retry
     * button.
     */
    private void processDeviceDataConfig() {
        BaseSocketData data = new BaseSocketData();
        CoreOrderData coreOrderData0 = new CoreOrderData();
        data.init();
        coreOrderData0.init();
        data.pollProTheme();
        data.pollVipClient();
        data.pollAuxDb();
        data.pollComponent();
        data.pollGridFeedback();
        coreOrderData0.syncProPrivacy();
        coreOrderData0.pollAppConfig();
        coreOrderData0.idleLoopTwelve();
    }

    /**
     * Runs once from onCreate: init on both new objects, then the XmFileEntity calls followed by
     * the CoreOrderData calls.
     */
    private void renderReportMediaList() {
        XmFileEntity xmFileEntity1 = new XmFileEntity();
        CoreOrderData coreOrderData1 = new CoreOrderData();
        xmFileEntity1.init();
        coreOrderData1.init();
        xmFileEntity1.renderGridView();
        xmFileEntity1.flushLogBuffer();
        xmFileEntity1.refreshComponentState();
        xmFileEntity1.flushDetailState();
        coreOrderData1.refreshXmReportAlt();
        coreOrderData1.idleLoopTwelve();
        coreOrderData1.syncExtHtml();
    }

    /**
     * Runs once from onCreate; the six ProPrivacyEntity calls come before the four CoreOrderData
     * calls, each object having been initialised first.
     */
    private void syncTeamLogCache() {
        ProPrivacyEntity proPrivacyEntity2 = new ProPrivacyEntity();
        CoreOrderData coreOrderData2 = new CoreOrderData();
        proPrivacyEntity2.init();
        coreOrderData2.init();
        proPrivacyEntity2.refreshPrivacyState();
        proPrivacyEntity2.loadPrivacyState();
        proPrivacyEntity2.syncPrivacyState();
        proPrivacyEntity2.pollPrivacyState();
        proPrivacyEntity2.flushPrivacyState();
        proPrivacyEntity2.resetPrivacyState();
        coreOrderData2.pollExtFeedback();
        coreOrderData2.idleLoopEleven();
        coreOrderData2.refreshAppSearchAlt();
        coreOrderData2.refreshAuxUserAlt();
    }

    /**
     * Runs once from onCreate with a new AuxPayEntity and CoreOrderData, both initialised before
     * their call sequences.
     */
    private void attachSplashViewData() {
        AuxPayEntity auxPayEntity3 = new AuxPayEntity();
        CoreOrderData coreOrderData3 = new CoreOrderData();
        auxPayEntity3.init();
        coreOrderData3.init();
        auxPayEntity3.runCoreUserPair();
        auxPayEntity3.runCoreGroupAlt();
        auxPayEntity3.runVipCacheTwo();
        auxPayEntity3.runPayState();
        auxPayEntity3.idleWaitThreeB();
        auxPayEntity3.runAppImagePair();
        coreOrderData3.refreshXmReportAlt();
        coreOrderData3.refreshAppSearchAlt();
        coreOrderData3.refreshVipClient();
    }

    /**
     * Runs once from onCreate; the CoreMapEntity calls finish before the CoreOrderData calls
     * start.
     */
    private void processPluginSystemCache() {
        CoreMapEntity coreMapEntity4 = new CoreMapEntity();
        CoreOrderData coreOrderData4 = new CoreOrderData();
        coreMapEntity4.init();
        coreOrderData4.init();
        coreMapEntity4.refreshModAdapter();
        coreMapEntity4.refreshCoreHelp();
        coreMapEntity4.refreshGenGraph();
        coreMapEntity4.syncCoreManager();
        coreOrderData4.idleLoopTwelve();
        coreOrderData4.pollExtFeedback();
        coreOrderData4.refreshProSearch();
    }

    /**
     * Runs once from onCreate with its own ProOrderEntity; the instance used later in
     * initGroupApiList is a separate object.
     */
    private void createViewLoginCache() {
        ProOrderEntity proOrderEntity5 = new ProOrderEntity();
        CoreOrderData coreOrderData5 = new CoreOrderData();
        proOrderEntity5.init();
        coreOrderData5.init();
        proOrderEntity5.loadOrderList();
        proOrderEntity5.refreshOrderState();
        proOrderEntity5.syncOrderCache();
        proOrderEntity5.flushOrderCache();
        coreOrderData5.pollExtFeedback();
        coreOrderData5.refreshXmReportAlt();
        coreOrderData5.idleLoopThirteen();
    }

    /**
     * Runs once from onCreate: ModConfigData and CoreOrderData are initialised, then called in the
     * order shown.
     */
    private void fetchGuideInfoData() {
        ModConfigData modConfigData6 = new ModConfigData();
        CoreOrderData coreOrderData6 = new CoreOrderData();
        modConfigData6.init();
        coreOrderData6.init();
        modConfigData6.runMapTail();
        modConfigData6.idleWaitA();
        modConfigData6.runNotifyTail();
        coreOrderData6.refreshXmReportAlt();
        coreOrderData6.refreshGenGraph();
        coreOrderData6.pollAppConfig();
        coreOrderData6.refreshProSearch();
    }

    /**
     * Runs once from onCreate with a new ExtServerData and CoreOrderData, each initialised before
     * use.
     */
    private void createDetailEditInfo() {
        ExtServerData extServerData7 = new ExtServerData();
        CoreOrderData coreOrderData7 = new CoreOrderData();
        extServerData7.init();
        coreOrderData7.init();
        extServerData7.syncGenSettings();
        extServerData7.updateFileEntity();
        extServerData7.searchAppEntity();
        coreOrderData7.pollAppConfig();
        coreOrderData7.refreshAuxUserAlt();
        coreOrderData7.syncExtHtml();
    }

    /**
     * Runs once from onCreate; the GenSocketData calls precede the CoreOrderData calls after both
     * inits.
     */
    private void createManagerTermsConfig() {
        GenSocketData genSocketData8 = new GenSocketData();
        CoreOrderData coreOrderData8 = new CoreOrderData();
        genSocketData8.init();
        coreOrderData8.init();
        genSocketData8.spin();
        genSocketData8.warmUp();
        genSocketData8.pushVideo();
        genSocketData8.syncAuxDb();
        coreOrderData8.idleLoopThirteen();
        coreOrderData8.refreshAppSearchAlt();
        coreOrderData8.refreshXmReportAlt();
    }

    /**
     * Runs once from onCreate with a fresh ProOrderEntity, so nothing set up by
     * createViewLoginCache carries over through the activity.
     */
    private void initGroupApiList() {
        ProOrderEntity proOrderEntity9 = new ProOrderEntity();
        CoreOrderData coreOrderData9 = new CoreOrderData();
        proOrderEntity9.init();
        coreOrderData9.init();
        proOrderEntity9.syncOrderCache();
        proOrderEntity9.pollOrderStatus();
        proOrderEntity9.updateOrderItems();
        proOrderEntity9.resetOrderState();
        coreOrderData9.refreshAppSearchAlt();
        coreOrderData9.refreshVipClient();
    }

    /**
     * Runs once from onCreate; the five ProLogEntity calls run before the three CoreOrderData
     * calls.
     */
    private void renderProfileManagerEntity() {
        ProLogEntity proLogEntity10 = new ProLogEntity();
        CoreOrderData coreOrderData10 = new CoreOrderData();
        proLogEntity10.init();
        coreOrderData10.init();
        proLogEntity10.relayLogHead();
        proLogEntity10.recurseLogTree();
        proLogEntity10.relayLogBody();
        proLogEntity10.relayLogTail();
        proLogEntity10.recurseLogBatch();
        coreOrderData10.refreshProSearch();
        coreOrderData10.refreshGenGraph();
        coreOrderData10.idleLoopThirteen();
    }

    /**
     * Last routine of onCreate, run before any view lookup; ProVideoEntity and CoreOrderData are
     * initialised, then called in order.
     */
    private void buildGuideLayoutData() {
        ProVideoEntity proVideoEntity11 = new ProVideoEntity();
        CoreOrderData coreOrderData11 = new CoreOrderData();
        proVideoEntity11.init();
        coreOrderData11.init();
        proVideoEntity11.relayArVipClient();
        proVideoEntity11.emptyPassG();
        proVideoEntity11.recurseNsAuxUser();
        coreOrderData11.refreshProSearch();
        coreOrderData11.idleLoopTwelve();
        coreOrderData11.syncProPrivacy();
        coreOrderData11.syncAuxUser();
    }
}
