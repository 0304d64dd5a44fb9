/*
 * Android screen that loads its layout by resource name at runtime, shows an optional "scene"
 * extra, and on creation runs twelve private helper routines in a fixed order. The action button
 * reads the input field, checkbox, spinner and radio group. It runs one of two helper routines,
 * writes a summary to the status view, saves the last type, mode and timestamp to private
 * SharedPreferences, and shows the progress view until a short background delay posts a reset back
 * to the main thread. The retry button reruns one routine. onResume reruns one routine and reads
 * the saved values back to show the last action or "idle". Each view is looked up by name and
 * guarded by zero-id and null checks, so a missing resource skips that part.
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

/**
 * Holds no fields; each view, the handler and the preferences are locals of onCreate captured by
 * the listeners, and onResume resolves the status view again by name.
 */
public class GenServerCacheActivity extends Activity {
    /**
     * Builds the screen, runs the startup routines, then wires the two buttons. Every click
     * handler catches any Exception and only logs it, so a failure never leaves the click handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists; then setContentView is
        // skipped, only an error is logged, and every later lookup falls back to its null branch.
        int layoutId = getResources().getIdentifier(
                "gen_activity_server_cache", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenServerCacheActivity", "Layout not found: gen_activity_server_cache");
        }

        // scene stays null when there is no intent or no "scene" extra, and is then shown as
        // "default" both in the log and in the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenServerCacheActivity", "GenServerCacheActivity created, scene="
                + (scene != null ? scene : "default"));

        // The twelve routines run in this order on every creation, and each builds its own new
        // objects, so none of them passes state to another through this activity.
        fetchNetworkMessageInfo();
        setupModelSplashList();
        refreshApiComponentStatus();
        prepareListMapList();
        refreshTokenFontData();
        applyTermsTeamData();
        applyListViewData();
        applyStyleUtilsEntity();
        renderBrowserTokenEntity();
        bindSocketEntityList();
        syncImageSensorEntity();
        attachAuthStyleEntity();

        // These locals are final because the anonymous click listeners and the posted Runnable
        // capture them.
        final TextView statusView;
        final View progressView;
        final EditText inputText;
        final CheckBox enableBox;
        final Spinner spinner;
        final RadioGroup modeGroup;
        // Each id is resolved by name and is 0 when the resource is absent; the two radio-button
        // ids are only compared with the group's checked id and are never used to find a view.
        final int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        statusView = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        progressView = idProgress != 0 ? findViewById(idProgress) : null;
        inputText = idInput != 0 ? (EditText) findViewById(idInput) : null;
        enableBox = idCheckbox != 0 ? (CheckBox) findViewById(idCheckbox) : null;
        spinner = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        modeGroup = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;

        // Bound to the main looper so the background thread below can hand its view updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts are the same ones
        // onResume reads, so the two methods must change together.
        final SharedPreferences prefs = getSharedPreferences("GenServerCacheActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        // The spinner's three fixed labels are what the action button reads back and stores as
        // last_type.
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" }
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: an empty input,
                            // unchecked, type "none".
                            String inputValue = inputText != null ? inputText.getText().toString() : "";
                            boolean checked = enableBox != null && enableBox.isChecked();
                            String selectedType = spinner != null && spinner.getSelectedItem() != null
                                    ? spinner.getSelectedItem().toString()
                                    : "none";
                            String selectedMode = "none";
                            // A missing group gives 0, and a group with nothing selected reports
                            // -1; either normally leaves mode "none", but 0 also equals idRbA when
                            // rb_a did not resolve, which yields "A".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            if (checkedId == idRbA) {
                                selectedMode = "A";
                            } else if (checkedId == idRbB) {
                                selectedMode = "B";
                            }
                            // The checkbox picks the routine: checked runs
                            // fetchNetworkMessageInfo, unchecked runs setupModelSplashList, the
                            // same routine the retry button uses.
                            if (checked) {
                                fetchNetworkMessageInfo();
                            } else {
                                setupModelSplashList();
                            }
                            if (statusView != null) {
                                // For example, input "abc", box checked, "beta" and the first
                                // radio give "Action: abc enable=true type=beta mode=A".
                                statusView.setText("Action: " + inputValue + " enable=" + checked
                                        + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without waiting; a nonzero last_action_ts
                            // is what makes onResume show these values instead of "idle".
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread, so fast repeated clicks each post
                            // a separate reset, and the first reset to land hides the progress
                            // view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a whole number from 0 to 399, so
                                        // 200 to 599 ms; a random value of 0.5 gives 200 + 200 =
                                        // 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                        // no-op
                                    }
                                    // The status and progress views are changed only inside this
                                    // posted Runnable, keeping view access on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("GenServerCacheActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenServerCacheActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only setupModelSplashList and sets "Retry"; it does not touch the progress
        // view or the saved preferences.
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            setupModelSplashList();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenServerCacheActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so its status text replaces what
     * onCreate set. With nothing saved, last is 0 and the text is "idle"; after one click it reads
     * like "last=<millis> type=beta mode=A".
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            fetchNetworkMessageInfo();

            SharedPreferences prefs = getSharedPreferences("GenServerCacheActivity", MODE_PRIVATE);
            long last = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again by name because onCreate kept it only in a local.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                String text = last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle";
                status.setText(text);
            }
        } catch (Exception e) {
            Log.w("GenServerCacheActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs from onCreate, from onResume on every resume, and from the action button when the
     * checkbox is checked, so it can run many times in one session.
     */
    private void fetchNetworkMessageInfo() {
        BaseDeviceEntity baseDeviceEntity = new BaseDeviceEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        // As in every routine below, both new objects get init() before any other call, and the
        // remaining calls follow in the written order.
        baseDeviceEntity.init();
        coreConfigData.init();
        baseDeviceEntity.syncSystemInfo();
        baseDeviceEntity.loadInfoData();
        baseDeviceEntity.fetchFontData();
        baseDeviceEntity.submitWebRecord();
        baseDeviceEntity.loadAuthRecord();
        coreConfigData.pushTokenRefresh();
        coreConfigData.dispatchSortData();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void setupModelSplashList() {
        VipMessageEntity vipMessageEntity = new VipMessageEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipMessageEntity.init();
        coreConfigData.init();
        vipMessageEntity.syncVipListMessages();
        vipMessageEntity.notifyXmPluginMessages();
        vipMessageEntity.idleMessageC();
        vipMessageEntity.idleMessageF();
        vipMessageEntity.syncBaseSystemMessages();
        coreConfigData.syncCameraEntity();
        coreConfigData.syncVipColor();
        coreConfigData.applyConfigStep();
        coreConfigData.pushModXml();
    }

    /**
     * This routine and those below run only once per creation, from onCreate; each pairs a fresh
     * CoreConfigData with one other fresh object.
     */
    private void refreshApiComponentStatus() {
        ProVideoData proVideoData = new ProVideoData();
        CoreConfigData coreConfigData = new CoreConfigData();
        proVideoData.init();
        coreConfigData.init();
        proVideoData.refreshColors();
        proVideoData.resetAuth();
        proVideoData.resetLogs();
        coreConfigData.syncAuxResult();
        coreConfigData.resetVipColorData();
        coreConfigData.dispatchSortData();
        coreConfigData.emptyTaskThree();
    }

    /**
     * Here CoreConfigData is created and initialised before ExtListData, the reverse of the other
     * routines, and all its calls come before the two list calls.
     */
    private void prepareListMapList() {
        CoreConfigData coreConfigData = new CoreConfigData();
        ExtListData extListData = new ExtListData();
        coreConfigData.init();
        extListData.init();
        coreConfigData.syncVipPayData();
        coreConfigData.syncCoreInfoData();
        coreConfigData.pushAppTeam();
        coreConfigData.emptyTaskTwo();
        coreConfigData.refreshVipList();
        coreConfigData.dispatchSortData();
        extListData.loadListData();
        extListData.chainProfileOnce();
    }

    /**
     * Six calls on the order object run before the three CoreConfigData calls, all on objects that
     * are discarded when the method returns.
     */
    private void refreshTokenFontData() {
        ProOrderEntity proOrderEntity = new ProOrderEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        proOrderEntity.init();
        coreConfigData.init();
        proOrderEntity.runHomeTail();
        proOrderEntity.recursiveLogPass();
        proOrderEntity.runJsonChain();
        proOrderEntity.runInfoStep();
        proOrderEntity.idleSpin();
        proOrderEntity.runMessageStep();
        coreConfigData.syncAuxResult();
        coreConfigData.syncAuxSocket();
        coreConfigData.syncVipPayData();
    }

    /**
     * The four feedback calls run in a fixed sequence before the CoreConfigData calls, on objects
     * created here.
     */
    private void applyTermsTeamData() {
        GenFeedbackEntity genFeedbackEntity = new GenFeedbackEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        genFeedbackEntity.init();
        coreConfigData.init();
        genFeedbackEntity.prepareFeedback();
        genFeedbackEntity.syncFeedback();
        genFeedbackEntity.checkFeedback();
        genFeedbackEntity.sendFeedback();
        coreConfigData.refreshPlayerData();
        coreConfigData.pushTeamRecord();
        coreConfigData.relayCameraVDg();
        coreConfigData.pushAuxSocket();
    }

    /**
     * Runs after applyListViewData, because onCreate calls it later even though it is written
     * earlier in the class.
     */
    private void applyStyleUtilsEntity() {
        AppTeamData appTeamData = new AppTeamData();
        CoreConfigData coreConfigData = new CoreConfigData();
        appTeamData.init();
        coreConfigData.init();
        appTeamData.callHomeOnce();
        appTeamData.callWidgetRecordOnce();
        appTeamData.pollMessageTwice();
        coreConfigData.syncCoreInfoData();
        coreConfigData.sendAppEntity();
        coreConfigData.emptyTaskThree();
    }

    /**
     * Runs before applyStyleUtilsEntity in onCreate; its objects are local and discarded on
     * return.
     */
    private void applyListViewData() {
        AppAppEntity appAppEntity = new AppAppEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        appAppEntity.init();
        coreConfigData.init();
        appAppEntity.runConfigBatch();
        appAppEntity.idleTwice();
        appAppEntity.runReportBatch();
        appAppEntity.runMessageVideoBatch();
        appAppEntity.runJsonBatch();
        coreConfigData.pushBaseDevice();
        coreConfigData.syncVipPayData();
        coreConfigData.syncVipColor();
    }

    /**
     * Four calls on the feedback object, then three on a fresh CoreConfigData, in that order.
     */
    private void renderBrowserTokenEntity() {
        CoreFeedbackEntity coreFeedbackEntity = new CoreFeedbackEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreFeedbackEntity.init();
        coreConfigData.init();
        coreFeedbackEntity.runEmptyPassA();
        coreFeedbackEntity.runProStatusSync();
        coreFeedbackEntity.runThemeSync();
        coreFeedbackEntity.runAppSync();
        coreConfigData.reportCoreFeedback();
        coreConfigData.syncVipColor();
        coreConfigData.syncCoreInfoData();
    }

    /**
     * Five sort-object calls precede four CoreConfigData calls; nothing here reads the views or
     * preferences.
     */
    private void bindSocketEntityList() {
        AuxSortData auxSortData = new AuxSortData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxSortData.init();
        coreConfigData.init();
        auxSortData.syncSettingSort();
        auxSortData.syncLocationInfo();
        auxSortData.syncInfoSort();
        auxSortData.refreshAppDataSort();
        auxSortData.syncVideoRecord();
        coreConfigData.syncVipColor();
        coreConfigData.refreshWidgetData();
        coreConfigData.reportCoreFeedback();
        coreConfigData.emptyTaskThree();
    }

    /**
     * Called eleventh in onCreate; both objects are new and go out of scope when it returns.
     */
    private void syncImageSensorEntity() {
        ProBaseData proBaseData = new ProBaseData();
        CoreConfigData coreConfigData = new CoreConfigData();
        proBaseData.init();
        coreConfigData.init();
        proBaseData.repeatTokenRefresh();
        proBaseData.repeatWidgetUpdate();
        proBaseData.repeatSocketPing();
        proBaseData.triggerHomeLoad();
        proBaseData.idleWait();
        coreConfigData.syncVipPayData();
        coreConfigData.syncAuxResult();
        coreConfigData.pushModXml();
    }

    /**
     * The last startup routine, after which onCreate goes on to look up the views and attach the
     * listeners.
     */
    private void attachAuthStyleEntity() {
        CoreInfoData coreInfoData = new CoreInfoData();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreInfoData.init();
        coreConfigData.init();
        coreInfoData.runAdapterCheck();
        coreInfoData.runInfoSync();
        coreInfoData.runListSync();
        coreInfoData.runListCheck();
        coreInfoData.runStatusSync();
        coreInfoData.runAdapterSync();
        coreConfigData.refreshWidgetData();
        coreConfigData.loadModXml();
        coreConfigData.syncCameraEntity();
        coreConfigData.syncVipColor();
    }

}
