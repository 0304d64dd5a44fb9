/*
 * Activity that, on creation, finds its layout and view ids by name at runtime and runs sixteen
 * private setup routines in a fixed order. It then wires an action button and a retry button. Each
 * routine builds its own helper objects, calls init on each before any other step, then runs a
 * fixed list of calls, so no state carries over between routines or between repeated runs. The
 * action button gathers the form values and reruns one of two routines. It shows status and
 * progress, saves type, mode and timestamp to a private SharedPreferences file named after the
 * class, and a background thread later posts back to the main thread to reset the status. onResume
 * reruns the first routine and reads those same preferences to show the last recorded action.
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

public class ModSocketJsonActivity extends Activity {
    
    
    /**
     * Builds a fresh AuxSortEntity and AppAboutData on every call and discards them at the end, so
     * repeated runs start from scratch. Called from onCreate, from the action button when the
     * checkbox is ticked, and from every onResume, which means it runs twice on a first launch.
     */
    private void initChartExtensionInfo() {
        AuxSortEntity helperMitmHandler = new AuxSortEntity();
        AppAboutData aboutData = new AppAboutData();

        helperMitmHandler.init();
        aboutData.init();
        helperMitmHandler.fetchSortedBatch();
        helperMitmHandler.dedupeRuns();
        helperMitmHandler.tallyCounts();
        helperMitmHandler.verifyOrder();
        helperMitmHandler.finalizeSort();
        aboutData.runNetworkStep();
        aboutData.scheduleMainSync();
    }
    
    /**
     * Same pattern with a BaseHelperEntity; both objects are initialised before any helper step
     * runs. Called from onCreate, from the action button when the checkbox is unticked or missing,
     * and from the retry button.
     */
    private void attachConfigSqlInfo() {
        BaseHelperEntity videoHookManager = new BaseHelperEntity();
        AppAboutData aboutData = new AppAboutData();
        videoHookManager.init();
        aboutData.init();
        videoHookManager.prepareHelper();
        videoHookManager.attachHelper();
        videoHookManager.syncHelper();
        videoHookManager.finishHelper();
        aboutData.scheduleContactSyncA();
        aboutData.runCommonStep();
    }
    
    /**
     * Pairs an AppAboutData with an ExtDeviceEntity; all its AppAboutData calls come before the
     * ExtDeviceEntity steps. Called only from onCreate.
     */
    private void setupBaseModelConfig() {
        AppAboutData aboutData = new AppAboutData();
        ExtDeviceEntity abuseFindActivity = new ExtDeviceEntity();
        aboutData.init();
        abuseFindActivity.init();
        aboutData.scheduleMediaSyncC();
        aboutData.pauseFiveTimes();
        aboutData.runSensorStep();
        abuseFindActivity.runSensorProbeTwice();
        abuseFindActivity.runClientSync();
    }
    
    /**
     * Uses an AuxScoreEntity, the same type as processFileScoreCache, but on its own instance with
     * a different step list. Called only from onCreate.
     */
    private void loadSensorMapStatus() {
        AuxScoreEntity scanAutoCloseHandler = new AuxScoreEntity();
        AppAboutData aboutData = new AppAboutData();

        scanAutoCloseHandler.init();
        aboutData.init();
        scanAutoCloseHandler.runComponentScore();
        scanAutoCloseHandler.runHomeScore();
        scanAutoCloseHandler.spinWaitThreeB();
        aboutData.runMediaStep();
        aboutData.runHelperStep();
    }
    
    /**
     * Runs three AppMediaEntity steps, then two AppAboutData steps; called only from onCreate.
     */
    private void syncLogCacheConfig() {
        AppMediaEntity abcDoInBackgroundHandler = new AppMediaEntity();
        AppAboutData aboutData = new AppAboutData();

        abcDoInBackgroundHandler.init();
        aboutData.init();
        abcDoInBackgroundHandler.loadExtensionData();
        abcDoInBackgroundHandler.pauseTwo();
        abcDoInBackgroundHandler.refreshPaySession();
        aboutData.scheduleSensorSync();
        aboutData.scheduleMediaSyncB();
    }
    
    /**
     * Runs three AppConfigData refresh steps before four AppAboutData steps; called only from
     * onCreate.
     */
    private void loadFilterSystemEntity() {
        AppConfigData initSettingManager = new AppConfigData();
        AppAboutData aboutData = new AppAboutData();
        initSettingManager.init();
        aboutData.init();
        initSettingManager.refreshMediaEntity();
        initSettingManager.refreshHtmlJson();
        initSettingManager.refreshVideoInfo();
        aboutData.runStatusStep();
        aboutData.runSettingStep();
        aboutData.scheduleSensorSync();
        aboutData.scheduleExtensionSync();
    }
    
    /**
     * Uses the same AuxSortEntity type as initChartExtensionInfo, but with a separate instance and
     * a different sequence of calls. Called only from onCreate.
     */
    private void updateCommonHelperInfo() {
        AuxSortEntity helperMitmHandler = new AuxSortEntity();
        AppAboutData aboutData = new AppAboutData();

        helperMitmHandler.init();
        aboutData.init();
        helperMitmHandler.loadSortedRuns();
        helperMitmHandler.sortTagged();
        helperMitmHandler.drainQueue();
        helperMitmHandler.flushSorted();
        aboutData.runNetworkStep();
        aboutData.scheduleMediaSyncB();
        aboutData.runNetworkSync();
        aboutData.runHelperSync();
    }
    
    /**
     * Runs three ProHomeEntity steps, then two AppAboutData steps; called only from onCreate.
     */
    private void createEditCoreStatus() {
        ProHomeEntity homeEntity = new ProHomeEntity();
        AppAboutData aboutData = new AppAboutData();
        homeEntity.init();
        aboutData.init();
        homeEntity.settingHandoff();
        homeEntity.scoreFlow();
        homeEntity.editGenFlow();
        aboutData.runStatusStep();
        aboutData.scheduleMainSync();
    }
    
    /**
     * Runs five BaseCameraEntity steps in a fixed order, then two AppAboutData steps; called only
     * from onCreate.
     */
    private void renderOrderScoreConfig() {
        BaseCameraEntity handleTimeoutDao = new BaseCameraEntity();
        AppAboutData aboutData = new AppAboutData();
        handleTimeoutDao.init();
        aboutData.init();
        handleTimeoutDao.restoreShutter();
        handleTimeoutDao.releaseJpegBuffer();
        handleTimeoutDao.resetWhiteBalance();
        handleTimeoutDao.enableHdr();
        handleTimeoutDao.idleHdrCycle();
        aboutData.schedulePaySync();
        aboutData.runCommonStep();
    }
    
    /**
     * Runs four ProComponentEntity steps, then four AppAboutData steps; called only from onCreate.
     */
    private void prepareToolsSystemStatus() {
        ProComponentEntity fileAdapter = new ProComponentEntity();
        AppAboutData aboutData = new AppAboutData();
        fileAdapter.init();
        aboutData.init();
        fileAdapter.proHomeSync();
        fileAdapter.settingVideoSync();
        fileAdapter.resetClientData();
        fileAdapter.tallyHomeScores();
        aboutData.scheduleMediaSyncC();
        aboutData.scheduleSearchSync();
        aboutData.scheduleMediaSyncB();
        aboutData.runContactStep();
    }
    
    /**
     * Runs four GenFileData steps, including idleLoop between the first two refreshes, then three
     * AppAboutData steps; called only from onCreate.
     */
    private void updateLayoutGraphDetail() {
        GenFileData fileData = new GenFileData();
        AppAboutData aboutData = new AppAboutData();
        fileData.init();
        aboutData.init();
        fileData.refreshMediaEntityChain();
        fileData.idleLoop();
        fileData.refreshDeviceChain();
        fileData.refreshCommonChain();
        aboutData.runMediaStep();
        aboutData.runNetworkSync();
        aboutData.scheduleMediaSyncC();
    }
    
    /**
     * Shares ModGraphEntity with syncPrivacyDataEntity; in both, runStatusCheck is the second step
     * after init. Called only from onCreate.
     */
    private void fetchTeamTextCache() {
        ModGraphEntity taApiDemoPref = new ModGraphEntity();
        AppAboutData aboutData = new AppAboutData();
        taApiDemoPref.init();
        aboutData.init();
        taApiDemoPref.runContactCycle();
        taApiDemoPref.runStatusCheck();
        taApiDemoPref.runTermsCycle();
        taApiDemoPref.runPaymentCycle();
        taApiDemoPref.runDeviceCycle();
        aboutData.runTermsStep();
        aboutData.runNetworkSync();
        aboutData.scheduleSearchSync();
    }
    
    /**
     * Uses a new ModGraphEntity, separate from fetchTeamTextCache's, so the two routines share
     * nothing. Called only from onCreate.
     */
    private void syncPrivacyDataEntity() {
        ModGraphEntity taApiDemoPref = new ModGraphEntity();
        AppAboutData aboutData = new AppAboutData();
        taApiDemoPref.init();
        aboutData.init();
        taApiDemoPref.runExtensionCycle();
        taApiDemoPref.runStatusCheck();
        taApiDemoPref.warmUp();
        taApiDemoPref.runSqlCycle();
        taApiDemoPref.runHelperCycle();
        taApiDemoPref.runSortCycle();
        aboutData.runNetworkSync();
        aboutData.runStatusStep();
        aboutData.runNetworkStep();
        aboutData.schedulePaySync();
    }
    
    /**
     * Runs five AuxScoreEntity steps, starting with spinWaitTwoC, then four AppAboutData steps;
     * called only from onCreate.
     */
    private void processFileScoreCache() {
        AuxScoreEntity scanAutoCloseHandler = new AuxScoreEntity();
        AppAboutData aboutData = new AppAboutData();

        scanAutoCloseHandler.init();
        aboutData.init();
        scanAutoCloseHandler.spinWaitTwoC();
        scanAutoCloseHandler.runEditScore();
        scanAutoCloseHandler.runStatusLoop();
        scanAutoCloseHandler.runComponentLeaf();
        scanAutoCloseHandler.runSortScore();
        aboutData.scheduleContactSyncA();
        aboutData.runNetworkSync();
        aboutData.runContactStep();
        aboutData.scheduleAudioSync();
    }
    
    /**
     * Runs three AuxSettingEntity steps, then four AppAboutData steps; called only from onCreate.
     */
    private void initPlayerListEntity() {
        AuxSettingEntity swRadioEntity = new AuxSettingEntity();
        AppAboutData aboutData = new AppAboutData();
        swRadioEntity.init();
        aboutData.init();
        swRadioEntity.loadSettings();
        swRadioEntity.reloadAudioSettings();
        swRadioEntity.syncConfigSettings();
        aboutData.scheduleSettingSync();
        aboutData.runBatchA();
        aboutData.scheduleMainSync();
        aboutData.scheduleContactSyncB();
    }
    
    /**
     * Runs the last of the sixteen setup routines: three XmManagerEntity steps, then three
     * AppAboutData steps. Called only from onCreate.
     */
    private void renderToolsColorDetail() {
        XmManagerEntity xgbDao = new XmManagerEntity();
        AppAboutData aboutData = new AppAboutData();
        xgbDao.init();
        aboutData.init();
        xgbDao.spinDelayLong();
        xgbDao.runHelperChainC();
        xgbDao.runHelperChainD();
        aboutData.runCommonStep();
        aboutData.scheduleSensorSync();
        aboutData.scheduleSettingSync();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name exists; in that case the error is
        // logged and the activity carries on without setting a content view.
        int layoutId = this.getResources().getIdentifier("mod_activity_socket_json", "layout", this.getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModSocketJsonActivity", "Layout not found: mod_activity_socket_json");
        }
        // The scene extra is null when there is no intent or no "scene" key; it is then shown and
        // logged as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModSocketJsonActivity", "ModSocketJsonActivity created, scene=" + (scene != null ? scene : "default"));
        // These sixteen calls are not inside a try block, unlike the click and resume code, so an
        // exception from any of them propagates out of onCreate.
        initChartExtensionInfo();
        attachConfigSqlInfo();
        setupBaseModelConfig();
        loadSensorMapStatus();
        syncLogCacheConfig();
        loadFilterSystemEntity();
        updateCommonHelperInfo();
        createEditCoreStatus();
        renderOrderScoreConfig();
        prepareToolsSystemStatus();
        updateLayoutGraphDetail();
        fetchTeamTextCache();
        syncPrivacyDataEntity();
        processFileScoreCache();
        initPlayerListEntity();
        renderToolsColorDetail();

        // 动态标识解析（避免工程内硬编码 R 文件）
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Every id is looked up by name, and any that is absent resolves to 0; each later use
        // checks for 0 or for a null view.
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // 取控件（容错处理，未找到则保持 null）
        final TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        // Each view is null when its id was not found; if a found view is not of the cast type,
        // the cast throws ClassCastException here in onCreate.
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // The Handler is bound to the main looper so the background thread in the click handler
        // can hand UI updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This preferences file and its keys are the same ones onResume reads to restore the last
        // action.
        final SharedPreferences prefs = getSharedPreferences("ModSocketJsonActivity", MODE_PRIVATE);

        // 初始化状态文本与下拉内容
        if (tvStatus != null) {
            // Starts with the scene text; the action button and the delayed reset both overwrite
            // it later.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner gets three fixed entries, and the selected entry's toString becomes the
            // type value in the click handler.
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // 主按钮：聚合参数并执行一次链路流转（异步短暂模拟），选择控件仅透传，不改变事件逻辑
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // The listener captures the final locals from onCreate, so it works with the views
                // as they were found at creation time.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to defaults: empty input, enable false,
                            // type "none"; an empty spinner selection also gives "none".
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            int modeChecked = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither rb_a nor rb_b and gives "none"; if rb_b is checked,
                            // the mode is "B".
                            String mode = modeChecked == rbAId ? "A" : (modeChecked == rbBId ? "B" : "none");

                            // 触发一次流转
                            if (enable) {
                                // The checkbox state chooses which one of the two routines runs on
                                // this click.
                                initChartExtensionInfo();
                            } else {
                                attachConfigSqlInfo();
                            }

                            // 轻量渲染：仅刷新状态与进度可见性
                            if (tvStatus != null) {
                                // For example, input "x", box ticked, "beta" selected and rb_b
                                // checked produce "Action: x enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes in the background; onResume treats any timestamp above
                            // 0 as proof that an action was recorded.
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 异步短暂模拟 loading，结束后隐藏
                            new Thread(new Runnable() {
                                // Math.random() is in [0,1), so the int cast gives 0 to 399 and
                                // the delay is 200 to 599 ms; an interrupted sleep is ignored and
                                // the reset is still posted.
                                @Override public void run() {
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views must be changed on the UI thread, so the reset goes
                                    // through mainHandler instead of running on this worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Every click starts its own thread, so after rapid
                                            // clicks an earlier thread's reset can replace the
                                            // status text of a later click.
                                            if (tvStatus != null) tvStatus.setText("ModSocketJsonActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures from the routine, the views and the preferences
                            // during the click; errors on the worker thread are not covered, since
                            // it runs after this block has returned.
                            Log.w("ModSocketJsonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry always reruns attachConfigSqlInfo whatever the checkbox state, then sets the
        // status to "Retry".
        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            attachConfigSqlInfo();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModSocketJsonActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    
    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the restored text replaces the scene text on
        // a first launch.
        super.onResume();
        try {
            // Runs on every return to the foreground, on the main thread, before the saved state
            // is read.
            initChartExtensionInfo();
            // 恢复上次操作状态（来自按钮点击）
            SharedPreferences prefs = getSharedPreferences("ModSocketJsonActivity", MODE_PRIVATE);
            // The defaults mean nothing has been saved yet: a timestamp of 0 leads to the "idle"
            // text.
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id is looked up again because onCreate kept its views in locals, not fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // For example, ts=12345 with type "beta" and mode "B" gives "last=12345 type=beta
                // mode=B".
                String text = ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(text);
            }
        } catch (Exception e) {
            // Any failure while resuming, including from initChartExtensionInfo, is logged as a
            // warning and the activity stays open.
            Log.w("ModSocketJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
