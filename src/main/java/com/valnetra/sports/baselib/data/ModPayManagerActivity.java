/*
 * Screen that, on creation, loads its layout by resource name, runs fifteen helper routines once
 * each in a fixed order, and then wires whichever optional views the layout provides. The action
 * button reads the text input, checkbox, spinner choice and radio mode, and runs one of two
 * routines depending on the checkbox. It then shows a summary and saves type, mode and a timestamp
 * to a private SharedPreferences file. A worker thread waits briefly and posts back to the main
 * thread to reset the status and hide the progress view. onResume reruns one routine and shows the
 * last saved action from that same file, or "idle".
 */
package com.valnetra.sports.baselib.data;

import android.app.Activity;
import android.content.Intent;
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
 * The class holds no fields; views are kept only as final locals captured by the listeners, and
 * the only state that survives between calls is the preferences file.
 */
public class ModPayManagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists, and then no content view is
        // set; every view used below is null-checked before use.
        int layoutId = getResources().getIdentifier("mod_activity_pay_manager", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModPayManagerActivity", "Layout not found: mod_activity_pay_manager");
        }
        // scene stays null when there is no intent or no "scene" extra, and is then shown as
        // "default" in both the log and the status text.
        String scene = null;
        Intent intent = getIntent();
        if (intent != null) {
            scene = intent.getStringExtra("scene");
        }
        Log.d("ModPayManagerActivity", "ModPayManagerActivity created, scene=" + (scene != null ? scene : "default"));

        // These fifteen routines run synchronously on the main thread, before any listener is
        // attached, so their combined running time delays when the screen becomes usable.
        processServerDetailData();
        processVideoReportList();
        applyMediaAudioList();
        prepareUserScoreCache();
        initLoginMediaInfo();
        applyChatStatusConfig();
        updateCachePlayerDetail();
        renderAppDeviceList();
        buildWidgetProfileData();
        updateSocketSortData();
        createScoreCommonCache();
        processHelperTokenConfig();
        fetchSqlGridData();
        applyMatchAudioInfo();
        renderSocketTokenEntity();

        // Views are resolved by resource name at runtime; a missing id yields 0
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the named view has that type; a view of another type under the same id
        // would throw ClassCastException here, and onCreate has no try around it.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = loadingId != 0 ? findViewById(loadingId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so the worker thread started on click can hand its view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name must match the one read in onResume, or that method would only ever show
        // "idle".
        final SharedPreferences sp = getSharedPreferences("ModPayManagerActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume always runs after onCreate, and its text replaces this scene label before
            // the user can interact.
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // With three fixed entries the spinner selects the first, "alpha", until the user
            // changes it, so type is "none" only when the spinner view is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View action = findViewById(actionId);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a neutral value: input "", enabled
                            // false, type "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, so mode
                            // stays "none". A missing group gives View.NO_ID (-1) as well.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // A missing radio button id is 0, so it cannot match the -1 of an
                            // unchecked group, and mode stays "none".
                            if (checkedId == radioAId) {
                                mode = "A";
                            } else if (checkedId == radioBId) {
                                mode = "B";
                            }
                            // The checkbox selects the routine: checked runs
                            // processServerDetailData, while unchecked or absent runs
                            // processVideoReportList. Example: input "x", box checked, "beta"
                            // selected and rb_b checked shows "Action: x enable=true type=beta
                            // mode=B".
                            if (enabled) {
                                processServerDetailData();
                            } else {
                                processVideoReportList();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume reads these values. A nonzero
                            // last_action_ts is what switches onResume from "idle" to the "last="
                            // text.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, and every thread ends by setting
                            // "ready" and hiding the progress view. After rapid clicks, the first
                            // thread to finish hides the progress view while the others are still
                            // waiting.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus the truncated product of a random
                                        // value in [0,1) and 400, giving 200 to 599 ms; a random
                                        // value of 0.25 gives 300 ms. An interrupt ends the wait
                                        // early, and the post still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted through mainHandler instead of being done on the
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ModPayManagerActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures in the synchronous steps above reach this handler; the
                            // worker thread and the posted runnable run later, outside this try.
                            Log.w("ModPayManagerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only processVideoReportList and changes the label; it
                            // leaves the progress view and the saved preferences as they are.
                            processVideoReportList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModPayManagerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again on each return to the foreground, so
        // processServerDetailData runs at least twice on first launch, once in onCreate and once
        // here.
        try {
            processServerDetailData();
            SharedPreferences sp = getSharedPreferences("ModPayManagerActivity", MODE_PRIVATE);
            // A timestamp of 0, the default, means no action has been saved yet. After a click
            // that saved type "beta", mode "A" and time T, the status reads "last=T type=beta
            // mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps its views only in locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModPayManagerActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from the action when the checkbox is checked. Like
     * every routine below, it builds fresh helper objects, calls init on both before anything
     * else, and then makes its calls in a fixed order; nothing outlives the call.
     */
    private void processServerDetailData() {
        ProHelperEntity proHelper = new ProHelperEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        proHelper.init();
        matchEntity.init();
        proHelper.warmupStepF();
        proHelper.orderChain();
        proHelper.sqlBvChain();
        proHelper.warmupStepG();
        proHelper.settingAcivChain();
        matchEntity.refreshLayout();
        matchEntity.refreshMapCache();
    }
    /**
     * Called from onCreate, from the action when the checkbox is unchecked, and from the retry
     * button. It runs GenResultData's calls first and then two AppMatchEntity calls.
     */
    private void processVideoReportList() {
        GenResultData helper = new GenResultData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        helper.init();
        matchEntity.init();
        helper.runSqlResult();
        helper.buildResultTag();
        helper.runAppMainResult();
        matchEntity.syncReport();
        matchEntity.refreshProfile();
    }
    /**
     * Called only from onCreate; the three ProChatData calls run before the two AppMatchEntity
     * calls.
     */
    private void applyMediaAudioList() {
        ProChatData chatData = new ProChatData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        chatData.init();
        matchEntity.init();
        chatData.refreshMatchChain();
        chatData.refreshExtensionTwice();
        chatData.refreshMatchPass();
        matchEntity.refreshMessage();
        matchEntity.waitBriefly();
    }
    /**
     * Uses GenResultData like processVideoReportList, but with a different set of calls; called
     * only from onCreate.
     */
    private void prepareUserScoreCache() {
        GenResultData helper = new GenResultData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        helper.init();
        matchEntity.init();
        helper.runBrowserResult();
        helper.buildResultSign();
        helper.runStyleResult();
        helper.runMainSearchResult();
        matchEntity.refreshMapCache();
        matchEntity.refreshBaseFlow();
        matchEntity.syncProfile();
    }
    /**
     * The only routine that uses GenAuthEntity; its four calls run in sequence before the
     * AppMatchEntity calls.
     */
    private void initLoginMediaInfo() {
        GenAuthEntity authHelper = new GenAuthEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        authHelper.init();
        matchEntity.init();
        authHelper.runMapAlt();
        authHelper.runImageCheckAuth();
        authHelper.runSqlAuth();
        authHelper.runAppChainAuth();
        matchEntity.syncSearch();
        matchEntity.waitMedium();
    }
    /**
     * Shares ProHelperEntity and the leading warmupStepF call with processServerDetailData, then
     * continues with different chain calls.
     */
    private void applyChatStatusConfig() {
        ProHelperEntity proHelper = new ProHelperEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        proHelper.init();
        matchEntity.init();
        proHelper.warmupStepF();
        proHelper.appInitChain();
        proHelper.profilePzChain();
        matchEntity.refreshReport();
        matchEntity.refreshStyle();
        matchEntity.syncReport();
    }
    /**
     * Runs six ProResultEntity calls before three AppMatchEntity calls; called only from onCreate.
     */
    private void updateCachePlayerDetail() {
        ProResultEntity resultEntity = new ProResultEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        resultEntity.init();
        matchEntity.init();
        resultEntity.retryImageSync();
        resultEntity.syncPrivacyFlow();
        resultEntity.refreshSqlData();
        resultEntity.flushTermsPipeline();
        resultEntity.warmUpBuffer();
        resultEntity.runSettingFlow();
        matchEntity.syncReport();
        matchEntity.refreshImageCache();
        matchEntity.refreshPlayerCache();
    }
    /**
     * Runs AuxExtensionData's six calls before the four AppMatchEntity calls.
     */
    private void renderAppDeviceList() {
        AuxExtensionData extensionData = new AuxExtensionData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        extensionData.init();
        matchEntity.init();
        extensionData.syncChatData();
        extensionData.buildExtensionSignal();
        extensionData.refreshSearchIndex();
        extensionData.warmUpBase();
        extensionData.flushMainEntries();
        extensionData.flushOrderChain();
        matchEntity.refreshProfileData();
        matchEntity.refreshMedia();
        matchEntity.refreshMap();
        matchEntity.waitLong();
    }

    /**
     * Uses ProResultEntity like updateCachePlayerDetail and repeats syncPrivacyFlow,
     * runSettingFlow and refreshSqlData, but in a different order around other calls.
     */
    private void buildWidgetProfileData() {
        ProResultEntity widgetHub = new ProResultEntity();
        AppMatchEntity capsuleHub = new AppMatchEntity();
        widgetHub.init();
        capsuleHub.init();
        widgetHub.syncPrivacyFlow();
        widgetHub.runSettingFlow();
        widgetHub.pollBuffer();
        widgetHub.resetSettingState();
        widgetHub.processSettingPipeline();
        widgetHub.refreshSqlData();
        capsuleHub.syncSearch();
        capsuleHub.refreshSql();
    }

    /**
     * Uses ProChatData like applyMediaAudioList and shares its refreshExtensionTwice call.
     */
    private void updateSocketSortData() {
        ProChatData chatHubPro = new ProChatData();
        AppMatchEntity chatHubBase = new AppMatchEntity();
        chatHubPro.init();
        chatHubBase.init();
        chatHubPro.refreshSettingsChat();
        chatHubPro.refreshExtensionTwice();
        chatHubPro.refreshAuthChat();
        chatHubBase.syncSearch();
        chatHubBase.waitBriefly();
    }

    /**
     * Uses AuxExtensionData like renderAppDeviceList and shares buildExtensionSignal; here the
     * AppMatchEntity wait comes before its sync calls.
     */
    private void createScoreCommonCache() {
        AuxExtensionData scoreCacheAux = new AuxExtensionData();
        AppMatchEntity scoreCacheMatch = new AppMatchEntity();
        scoreCacheAux.init();
        scoreCacheMatch.init();
        scoreCacheAux.syncGenReport();
        scoreCacheAux.buildExtensionSignal();
        scoreCacheAux.flushManagerChain();
        scoreCacheMatch.waitShortly();
        scoreCacheMatch.syncReport();
        scoreCacheMatch.syncSearch();
        scoreCacheMatch.refreshSqlDeep();
    }

    /**
     * The only routine that uses ProLayoutEntity; six layout calls run before two AppMatchEntity
     * calls.
     */
    private void processHelperTokenConfig() {
        ProLayoutEntity layoutHub = new ProLayoutEntity();
        AppMatchEntity layoutMix = new AppMatchEntity();
        layoutHub.init();
        layoutMix.init();
        layoutHub.refreshOrderViewLayout();
        layoutHub.refreshModuleLayout();
        layoutHub.refreshMessageDataLayout();
        layoutHub.idleLayoutPassThree();
        layoutHub.refreshMapLayout();
        layoutHub.refreshReportLayout();
        layoutMix.refreshProfileData();
        layoutMix.syncSearch();
    }

    /**
     * Uses AuxMapData and, like renderSocketTokenEntity, calls warmUpMessageLoop.
     */
    private void fetchSqlGridData() {
        AuxMapData mapData = new AuxMapData();
        AppMatchEntity mapHint = new AppMatchEntity();
        mapData.init();
        mapHint.init();
        mapData.syncProfileState();
        mapData.warmUpMap();
        mapData.warmUpMessageLoop();
        mapData.flushProAppChain();
        mapHint.refreshSetting();
        mapHint.syncExtension();
        mapHint.refreshProfileEntity();
    }

    /**
     * The third routine built on ProHelperEntity, sharing orderChain and settingAcivChain with
     * processServerDetailData.
     */
    private void applyMatchAudioInfo() {
        ProHelperEntity narrationHelper = new ProHelperEntity();
        AppMatchEntity narrationMap = new AppMatchEntity();
        narrationHelper.init();
        narrationMap.init();
        narrationHelper.orderChain();
        narrationHelper.styleChain();
        narrationHelper.settingAcivChain();
        narrationHelper.privacyChainA();
        narrationMap.waitLong();
        narrationMap.refreshMedia();
        narrationMap.refreshLayout();
        narrationMap.refreshMap();
    }

    /**
     * The last of the fifteen onCreate routines; after five other AuxMapData calls it ends that
     * object's sequence with warmUpMessageLoop.
     */
    private void renderSocketTokenEntity() {
        AuxMapData mapData = new AuxMapData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        mapData.init();
        matchEntity.init();
        mapData.refreshReportCaches();
        mapData.warmUpChatLoop();
        mapData.flushOrderEntries();
        mapData.flushSqlChain();
        mapData.flushProMainChain();
        mapData.warmUpMessageLoop();
        matchEntity.refreshSql();
        matchEntity.refreshSqlDeep();
        matchEntity.loadSql();
        matchEntity.waitTriple();
    }
}
