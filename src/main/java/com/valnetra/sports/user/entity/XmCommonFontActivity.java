/*
 * Android screen that loads its layout by resource name and runs sixteen private setup routines in
 * a fixed order. It then looks up optional views and wires an action button and a retry button.
 * Each setup routine builds one helper entity plus a CoreConfigData, calls init on both, then
 * calls a fixed list of methods on each, keeping no references after it returns. Views and ids are
 * found by name at runtime, so a missing one yields 0 or null and the code skips that feature. The
 * action button stores the chosen type, mode and a timestamp in private SharedPreferences, and
 * onResume reads them back to show the last action.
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

public class XmCommonFontActivity extends Activity {
    /**
     * Also runs from the action button when the checkbox is ticked, and on every onResume, so
     * anything added here repeats each time the screen comes back.
     */
    private void updateHelpHomeCache() {
        AppTeamData teamData = new AppTeamData();
        CoreConfigData configData = new CoreConfigData();
        // init is called on both helpers before any other method. Every setup routine in this
        // class keeps that order.
        teamData.init();
        configData.init();
        teamData.callConfigOnce();
        teamData.callStatusOnce();
        teamData.callResultOnce();
        configData.emptyTaskThree();
        configData.refreshVipList();
        configData.refreshPlayerData();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is clear, and from the retry
     * button. Each call builds a new AuxSocketData and CoreConfigData.
     */
    private void applyModuleMatchDetail() {
        AuxSocketData socketData = new AuxSocketData();
        CoreConfigData configData = new CoreConfigData();
        socketData.init();
        configData.init();
        socketData.refreshVideoState();
        socketData.syncFeedbackEntity();
        socketData.refreshCameraEntity();
        socketData.idleLonger();
        socketData.syncAdapterState();
        configData.relayCameraFeed();
        configData.syncCameraEntity();
        configData.sendAppEntity();
        configData.pushAppTeam();
    }

    private void renderGraphHomeEntity() {
        AuxPlayerData playerData = new AuxPlayerData();
        CoreConfigData configData = new CoreConfigData();
        playerData.init();
        configData.init();
        playerData.preparePlayerData();
        playerData.loadPlayerData();
        playerData.syncPlayerData();
        playerData.flushPlayerData();
        configData.emptyTaskTwo();
        configData.relayPlayerState();
    }

    /**
     * Each routine uses its own CoreConfigData instance, so no instance state set on one routine's
     * config object reaches another routine.
     */
    private void setupSortReportConfig() {
        CoreConfigData configData = new CoreConfigData();
        ExtListData listData = new ExtListData();
        configData.init();
        listData.init();
        configData.emptyTaskOne();
        configData.refreshSortData();
        configData.refreshAuthEntity();
        configData.syncVipPayData();
        configData.pushTokenRefresh();
        configData.syncAuxSocket();
        listData.loadListData();
        listData.chainProfileOnce();
        listData.syncThemeFour();
        listData.chainServerTwice();
    }

    /**
     * refreshTokenWidget reaches VipTokenData.refreshTeamSync, so this routine also runs that
     * token, plugin and feedback chain.
     */
    private void startGroupThemeEntity() {
        VipWidgetEntity widgetEntity = new VipWidgetEntity();
        CoreConfigData configData = new CoreConfigData();
        widgetEntity.init();
        configData.init();
        widgetEntity.refreshTeamWidget();
        widgetEntity.refreshTokenWidget();
        widgetEntity.refreshAuxWidget();
        configData.syncAuxResult();
        configData.sendAppEntity();
        configData.refreshAuthEntity();
        configData.pullModResult();
    }

    private void fetchTeamSqlInfo() {
        VipListEntity listEntity = new VipListEntity();
        CoreConfigData configData = new CoreConfigData();
        listEntity.init();
        configData.init();
        listEntity.spinIdleTwo();
        listEntity.syncAuxResult();
        listEntity.syncVipPay();
        listEntity.syncCoreInfo();
        configData.syncAuxResult();
        configData.refreshWidgetData();
        configData.refreshAuthEntity();
        configData.emptyTaskOne();
    }

    private void fetchGraphMainList() {
        ProOrderEntity orderEntity = new ProOrderEntity();
        CoreConfigData configData = new CoreConfigData();
        orderEntity.init();
        configData.init();
        orderEntity.runOrderStart();
        orderEntity.runHomeTail();
        orderEntity.runJsonInner();
        orderEntity.runGraphChain();
        configData.pushModXml();
        configData.refreshVipList();
        configData.refreshAuthEntity();
        configData.dispatchSortData();
    }

    private void syncSortViewInfo() {
        VipColorData colorData = new VipColorData();
        CoreConfigData configData = new CoreConfigData();
        colorData.init();
        configData.init();
        colorData.loadInfoB();
        colorData.prepareColors();
        colorData.loadPlayerStoreB();
        colorData.loadSortsB();
        colorData.loadResultStoreB();
        colorData.applyColors();
        configData.refreshAuthEntity();
        configData.relayPlayerState();
        configData.syncProInfoEntity();
        configData.syncVipColor();
    }

    private void refreshClientApiCache() {
        ProVideoData videoData = new ProVideoData();
        CoreConfigData configData = new CoreConfigData();
        videoData.init();
        configData.init();
        videoData.refreshJson();
        videoData.loadCameras();
        videoData.refreshWebs();
        videoData.refreshReports();
        videoData.loadFeedback();
        videoData.loadPlayers();
        configData.refreshPlayerData();
        configData.syncAuxSocket();
        configData.refreshWidgetData();
        configData.emptyTaskThree();
    }

    private void attachBrowserMainDetail() {
        AppAppEntity appEntity = new AppAppEntity();
        CoreConfigData configData = new CoreConfigData();
        appEntity.init();
        configData.init();
        appEntity.runFontBatch();
        appEntity.runPluginBatch();
        appEntity.runDeviceBatch();
        appEntity.pauseThrice();
        appEntity.runAppBatch();
        configData.refreshPlayerData();
        configData.pushAppBundle();
        configData.refreshAuthEntity();
        configData.syncAuxSocket();
    }

    private void startManagerPluginCache() {
        GenFeedbackEntity feedbackEntity = new GenFeedbackEntity();
        CoreConfigData configData = new CoreConfigData();
        feedbackEntity.init();
        configData.init();
        feedbackEntity.loadFeedback();
        feedbackEntity.validateFeedback();
        feedbackEntity.prepareFeedback();
        feedbackEntity.queueFeedback();
        feedbackEntity.flushFeedback();
        feedbackEntity.clearFeedback();
        configData.syncVipPayData();
        configData.fetchExtJson();
    }

    private void loadWebBaseDetail() {
        AuxAuthEntity authEntity = new AuxAuthEntity();
        CoreConfigData configData = new CoreConfigData();
        authEntity.init();
        configData.init();
        authEntity.submitSocketBatch();
        authEntity.refreshAuthState();
        authEntity.pushProInfo();
        authEntity.exportVipApp();
        authEntity.emptyTick();
        configData.syncAuxResult();
        configData.pushAppBundle();
        configData.fetchExtJson();
        configData.relayCameraFeed();
    }

    private void refreshReportXmlEntity() {
        CoreDeviceData deviceData = new CoreDeviceData();
        CoreConfigData configData = new CoreConfigData();
        deviceData.init();
        configData.init();
        deviceData.reloadConfig();
        deviceData.pushExtJson();
        deviceData.pushBaseGraph();
        deviceData.pullAuxLocation();
        deviceData.flushDeviceData();
        configData.loadModXml();
        configData.syncVipColor();
        configData.pushTokenData();
        configData.pushModXml();
    }

    private void fetchLocationAudioEntity() {
        XmWebEntity webEntity = new XmWebEntity();
        CoreConfigData configData = new CoreConfigData();
        webEntity.init();
        configData.init();
        webEntity.refreshAuthTwice();
        webEntity.refreshVipTwice();
        webEntity.refreshAuthOnce();
        webEntity.refreshMessageEntityTwice();
        configData.pushTokenData();
        configData.relayVipWidget();
        configData.emptyTaskThree();
    }

    /**
     * refreshAuxResultsSync calls pollAuxResult again, so pollAuxResult runs twice in this
     * routine. refreshCoreInfo alone reaches refreshDeviceSync four times.
     */
    private void updateSensorCoreData() {
        VipTokenData tokenData = new VipTokenData();
        CoreConfigData configData = new CoreConfigData();
        tokenData.init();
        configData.init();
        tokenData.refreshAuthEntity();
        tokenData.pollAuxResult();
        tokenData.refreshAuxResultsSync();
        tokenData.refreshCoreInfo();
        configData.syncVipColor();
        configData.pushTokenData();
    }

    private void processHelperWidgetStatus() {
        ProInfoEntity infoEntity = new ProInfoEntity();
        CoreConfigData configData = new CoreConfigData();
        infoEntity.init();
        configData.init();
        infoEntity.logRelay();
        infoEntity.pluginCycle();
        infoEntity.idleRoutineFive();
        infoEntity.syncCameraTwice();
        infoEntity.syncInfoState();
        infoEntity.idleLoopThree();
        configData.sendAppEntity();
        configData.queueExtJson();
        configData.syncAuxSocket();
        configData.dispatchSortData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called, and it runs before the layout is set.
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. The screen then has no content,
        // and the null checks below skip the views that are not found.
        int layoutId = getResources().getIdentifier("xm_activity_common_font", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmCommonFontActivity", "Layout not found: xm_activity_common_font");
        }
        // The scene extra is optional. With no intent or no extra it stays null, and "default" is
        // logged and shown instead.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmCommonFontActivity", "XmCommonFontActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen routines run one after another on the main thread before any view is
        // wired, so their combined work delays the screen's first draw.
        updateHelpHomeCache();
        applyModuleMatchDetail();
        renderGraphHomeEntity();
        setupSortReportConfig();
        startGroupThemeEntity();
        fetchTeamSqlInfo();
        fetchGraphMainList();
        syncSortViewInfo();
        refreshClientApiCache();
        attachBrowserMainDetail();
        startManagerPluginCache();
        loadWebBaseDetail();
        refreshReportXmlEntity();
        fetchLocationAudioEntity();
        updateSensorCoreData();
        processHelperWidgetStatus();

        // Each id is resolved by name, and 0 means no id has that name. Every later use checks for
        // 0 or null before touching a view.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int toggleId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are only compared with the checked id in the click handler, to turn the
        // radio choice into "A" or "B".
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each id found must name a view of the cast type. A view of another type under that id
        // would throw ClassCastException here, outside any try block.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox toggleView = toggleId != 0 ? (CheckBox) findViewById(toggleId) : null;
        final Spinner spinnerView = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup radioGroupView = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // A handler on the main looper lets the worker thread started by the action button post
        // view changes back to the UI thread, where Android requires them.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same private preferences file that onResume reads, so the keys written below
        // must match the keys read there.
        final SharedPreferences sp = getSharedPreferences("XmCommonFontActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        // Spinner for the action type
        if (spinnerView != null) {
            // Three fixed choices. The selected string is stored as last_type when the action
            // button is pressed, and an empty selection gives "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty input, an unchecked
                            // toggle, and "none" for type.
                            String inputVal = inputView != null ? inputView.getText().toString() : "";
                            boolean toggled = toggleView != null && toggleView.isChecked();
                            String spinnerVal = (spinnerView != null && spinnerView.getSelectedItem() != null)
                                    ? spinnerView.getSelectedItem().toString() : "none";

                            // A group with nothing checked returns -1 and a missing group gives 0.
                            // When rb_a also exists, neither matches, so the mode is "none". If
                            // the group and rb_a are both absent, 0 equals 0 and the mode reads
                            // "A".
                            int checkedId = radioGroupView != null ? radioGroupView.getCheckedRadioButtonId() : 0;
                            String radioVal = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox picks which setup routine reruns: ticked reruns
                            // updateHelpHomeCache, clear reruns applyModuleMatchDetail.
                            if (toggled) {
                                updateHelpHomeCache();
                            } else {
                                applyModuleMatchDetail();
                            }
                            if (statusView != null) {
                                // For example, input "x", ticked, "beta" and rb_b checked give
                                // "Action: x enable=true type=beta mode=B".
                                statusView.setText("Action: " + inputVal + " enable=" + toggled + " type=" + spinnerVal + " mode=" + radioVal);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply queues the write and returns without waiting. last_action_ts
                            // holds the wall-clock time in milliseconds, and onResume uses it to
                            // choose between the last-action text and "idle".
                            sp.edit()
                                    .putString("last_type", spinnerVal)
                                    .putString("last_mode", radioVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulated delay before reporting ready
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms. Math.random is in [0,1), so the
                                        // product stays below 400 and truncates to at most 399.
                                        int waitMs = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(waitMs);
                                    } catch (InterruptedException ignored) {}

                                    // Posted even when the sleep was interrupted. This runnable
                                    // runs on the worker thread, so the view changes go through
                                    // mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary with the ready text and
                                            // hides the progress view that the click made visible.
                                            if (statusView != null) {
                                                statusView.setText("XmCommonFontActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click work, including from the setup routines,
                            // is logged with its message. If it comes after the progress view is
                            // shown, that view stays visible, because the thread that hides it
                            // never starts.
                            Log.w("XmCommonFontActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button
        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns applyModuleMatchDetail whatever the checkbox
                            // shows. "Retry" is shown only if that routine returns normally.
                            applyModuleMatchDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmCommonFontActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        // Activity requires super.onResume to be called, and it comes before this screen's own
        // work.
        super.onResume();
        try {
            // Runs on every resume, including right after onCreate, so on first launch
            // updateHelpHomeCache runs twice.
            updateHelpHomeCache();
            SharedPreferences sp = getSharedPreferences("XmCommonFontActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default before any action, gives "idle". On first
            // launch this replaces the scene text set in onCreate, because onResume runs after it.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looks the status view up again because onCreate keeps it only as a local captured by
            // the listeners.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Exceptions from the setup routine, preference reads or view lookup are logged
            // instead of leaving onResume.
            Log.w("XmCommonFontActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
