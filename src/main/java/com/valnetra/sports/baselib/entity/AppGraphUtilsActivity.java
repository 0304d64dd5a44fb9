/*
 * Shows a screen whose layout and views are found by resource name at runtime, so a missing layout
 * or view leaves the screen running with that piece skipped. On creation it reads an optional
 * scene extra and runs a fixed sequence of routines that each build and drive fresh entity
 * objects. It then wires an action button and a retry button. The action button turns the input
 * widgets' state into a status line and saves type, mode and a timestamp to private preferences.
 * After a short background delay it posts back to the main thread to reset the status. On resume
 * the screen reruns one routine and shows the saved values.
 */
package com.valnetra.sports.baselib.entity;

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

public class AppGraphUtilsActivity extends Activity {

    /**
     * Like each routine below, this creates one entity and one AppAboutData and calls init on both
     * before any other call. It then runs a fixed series of calls. The objects live only in
     * locals, and the activity keeps no reference to them after return. This routine runs from
     * onCreate, from onResume, and from the action button when the checkbox is checked.
     */
    private void bindModuleWidgetStatus() {
        BaseCameraEntity cameraEntity = new BaseCameraEntity();
        AppAboutData aboutData = new AppAboutData();
        cameraEntity.init();
        aboutData.init();
        cameraEntity.resetLens();
        cameraEntity.stopStabilizer();
        cameraEntity.tuneColorTemp();
        cameraEntity.syncFrameDimensions();
        aboutData.scheduleCommonSync();
        aboutData.schedulePaySync();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button.
     */
    private void updateChartTokenDetail() {
        ModServerData serverData = new ModServerData();
        AppAboutData aboutData = new AppAboutData();
        serverData.init();
        aboutData.init();
        serverData.runMatchSequence();
        serverData.runSearchStep();
        serverData.warmUpOne();
        serverData.runSettingSequence();
        serverData.runAboutStep();
        aboutData.scheduleContactSyncC();
        aboutData.runContactStep();
        aboutData.runTermsStep();
        aboutData.runHelperStep();
    }

    private void renderAuthAudioStatus() {
        ExtSearchData searchData = new ExtSearchData();
        AppAboutData aboutData = new AppAboutData();
        searchData.init();
        aboutData.init();
        searchData.trimSearchCache();
        searchData.persistSearchHistory();
        searchData.clearSearchHistory();
        searchData.rankSearchResults();
        searchData.tokenizeSearchText();
        searchData.highlightSearchMatches();
        aboutData.scheduleStatusSync();
        aboutData.scheduleContactSyncA();
        aboutData.runStatusStep();
    }

    private void attachHelpFontDetail() {
        ProHomeEntity homeEntity = new ProHomeEntity();
        AppAboutData aboutData = new AppAboutData();
        homeEntity.init();
        aboutData.init();
        homeEntity.idleCycleFour();
        homeEntity.idleCycleThree();
        homeEntity.aboutClientRelay();
        homeEntity.pingClientTwice();
        aboutData.scheduleSettingSync();
        aboutData.pauseFourTimesB();
    }

    private void updateUserAudioEntity() {
        ExtDeviceEntity deviceEntity = new ExtDeviceEntity();
        AppAboutData aboutData = new AppAboutData();
        deviceEntity.init();
        aboutData.init();
        deviceEntity.runClientSync();
        deviceEntity.idleWait();
        deviceEntity.runContactSave();
        deviceEntity.runContactRefresh();
        deviceEntity.runAppStatusCheck();
        deviceEntity.runStatusNotify();
        aboutData.runNetworkSync();
        aboutData.scheduleAudioSync();
    }

    private void fetchCoreFeedbackConfig() {
        ExtPayEntity payEntity = new ExtPayEntity();
        AppAboutData aboutData = new AppAboutData();
        payEntity.init();
        aboutData.init();
        payEntity.auditPaymentStage();
        payEntity.stampPaymentStage();
        payEntity.pausePaymentStageSixteen();
        payEntity.verifyPaymentStage();
        payEntity.splitPaymentStageTwentySeven();
        aboutData.scheduleCommonSyncB();
        aboutData.runCommonStep();
    }

    private void applyPlayerTextDetail() {
        VipFontEntity fontEntity = new VipFontEntity();
        AppAboutData aboutData = new AppAboutData();
        fontEntity.init();
        aboutData.init();
        fontEntity.runFontA();
        fontEntity.runFontE();
        fontEntity.runFontC();
        fontEntity.runFontF();
        fontEntity.runFontH();
        aboutData.scheduleMediaSyncC();
        aboutData.runCommonStep();
        aboutData.scheduleCommonSync();
        aboutData.runCoreStep();
    }

    private void createGuideBrowserStatus() {
        GenFileData fileData = new GenFileData();
        AppAboutData aboutData = new AppAboutData();
        fileData.init();
        aboutData.init();
        fileData.idleLoop();
        fileData.refreshAboutChain();
        fileData.idleSpin();
        fileData.refreshSortChain();
        fileData.refreshPayChain();
        fileData.refreshCommonChain();
        aboutData.runMainStep();
        aboutData.scheduleSensorSync();
        aboutData.runSettingStep();
    }

    private void updateAuthJsonData() {
        AppMediaEntity mediaEntity = new AppMediaEntity();
        AppAboutData aboutData = new AppAboutData();
        mediaEntity.init();
        aboutData.init();
        mediaEntity.pollSortData();
        mediaEntity.syncAuxAudio();
        mediaEntity.syncAuxSetting();
        mediaEntity.refreshPaySession();
        mediaEntity.waitMedium();
        aboutData.scheduleContactSyncA();
        aboutData.scheduleCameraSync();
        aboutData.scheduleSensorSync();
    }

    /**
     * refreshCameraEntity alone fans out to 8 runHelperCheck calls. refreshPayEntity adds 4 search
     * index refreshes, and refreshJsonInfo reaches 2 more through the search cache path.
     */
    private void syncResultUserDetail() {
        AppConfigData configData = new AppConfigData();
        AppAboutData aboutData = new AppAboutData();
        configData.init();
        aboutData.init();
        configData.refreshPayEntity();
        configData.refreshExtensionInfo();
        configData.refreshEmptyInfo();
        configData.refreshJsonInfo();
        configData.refreshCameraEntity();
        configData.idleCheckC();
        aboutData.scheduleCommonSyncB();
        aboutData.scheduleStatusSync();
        aboutData.runContactStep();
        aboutData.pauseFourTimesB();
    }

    private void startFilterPayEntity() {
        XmSqlData sqlData = new XmSqlData();
        AppAboutData aboutData = new AppAboutData();
        sqlData.init();
        aboutData.init();
        sqlData.runServerStep();
        sqlData.runSettingRounds();
        sqlData.runAudioStep();
        sqlData.runSortRounds();
        aboutData.runTermsStep();
        aboutData.scheduleSensorSync();
        aboutData.runBatchA();
        aboutData.scheduleExtensionSync();
    }

    private void prepareDeviceGroupDetail() {
        AuxSortEntity sortEntity = new AuxSortEntity();
        AppAboutData aboutData = new AppAboutData();
        sortEntity.init();
        aboutData.init();
        sortEntity.shuffleBatch();
        sortEntity.sortHomeRows();
        sortEntity.rebalanceBuckets();
        sortEntity.rotateRanks();
        sortEntity.insertSorted();
        sortEntity.flushRuns();
        aboutData.scheduleContactSyncA();
        aboutData.scheduleMediaSyncB();
        aboutData.scheduleCommonSync();
        aboutData.scheduleCommonSyncB();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. The screen then gets no
        // content view, and the id-based lookups below leave their views null.
        int layoutId = getResources().getIdentifier("app_activity_graph_utils", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppGraphUtilsActivity", "Layout not found: app_activity_graph_utils");
        }

        // The scene extra is optional; when it is null, the log and the status line both show
        // default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppGraphUtilsActivity",
                "AppGraphUtilsActivity created, scene=" + (scene == null ? "default" : scene));

        // These routines run in this order on the main thread before any listener is set, so setup
        // waits for all of them to return.
        bindModuleWidgetStatus();
        updateChartTokenDetail();
        renderAuthAudioStatus();
        attachHelpFontDetail();
        updateUserAudioEntity();
        fetchCoreFeedbackConfig();
        applyPlayerTextDetail();
        createGuideBrowserStatus();
        updateAuthJsonData();
        syncResultUserDetail();
        startFilterPayEntity();
        prepareDeviceGroupDetail();

        // Each lookup yields 0 for an absent name, and the matching view below is then left null
        // without a findViewById call.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These are final so the anonymous listeners and runnables can read them. A null view
        // makes the matching step in the click handlers skip.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (pbLoadingId != 0) ? findViewById(pbLoadingId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same preferences name as onResume, so the values written by the action button
        // are the ones onResume shows.
        final SharedPreferences sp_pref = getSharedPreferences("AppGraphUtilsActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        // Three fixed choices. Setting the adapter selects the first, alpha, so selectedType falls
        // back to none only when there is no spinner or no selection.
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back when its view is missing: empty text, false,
                            // none, and 0 for the radio group.
                            String txt = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String selectedType = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when no button is checked, which
                            // matches neither resolved radio id, so mode stays none. Checking
                            // rb_b, for example, gives mode B.
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox chooses which routine runs: checked runs
                            // bindModuleWidgetStatus, unchecked or missing runs
                            // updateChartTokenDetail.
                            if (enabled) {
                                bindModuleWidgetStatus();
                            } else {
                                updateChartTokenDetail();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + txt + " enable=" + enabled
                                        + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply writes to disk in the background but updates the in-memory
                            // values at once, so a later onResume reads them.
                            sp_pref.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the truncated product
                                        // with 400 is 0 to 399 and the delay is 200 to 599 ms. A
                                        // value of 0.5, for example, gives 400 ms.
                                        int delay = (int) (Math.random() * 400) + 200;
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupted sleep is swallowed and the reset is still
                                    // posted, only sooner. Posting is needed because views may
                                    // only be changed on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AppGraphUtilsActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception is logged with its message only and the click is
                            // dropped. If the failure comes before the thread starts, no reset is
                            // posted.
                            Log.w("AppGraphUtilsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only updateChartTokenDetail and sets the status text.
                            // It neither saves preferences nor touches the progress view.
                            updateChartTokenDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppGraphUtilsActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on first show, so bindModuleWidgetStatus runs twice at
            // launch. The status text set from scene in onCreate is also replaced below.
            bindModuleWidgetStatus();
            SharedPreferences sp_pref = getSharedPreferences("AppGraphUtilsActivity", MODE_PRIVATE);
            long lastTs = sp_pref.getLong("last_action_ts", 0L);
            String lastType = sp_pref.getString("last_type", "");
            String lastMode = sp_pref.getString("last_mode", "");

            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv2 != null) {
                // A timestamp of 0, the default when nothing was saved, shows idle. After one
                // action with beta selected and rb_a checked, the text is last=<that timestamp>
                // type=beta mode=A.
                if (lastTs > 0) {
                    tv2.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv2.setText("idle");
                }
            }
        } catch (Exception e) {
            // Failures are logged and leave the screen as it was; super.onResume has already run
            // outside the try.
            Log.w("AppGraphUtilsActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
