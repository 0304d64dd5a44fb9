/*
 * Sets up a screen whose layout and views are looked up by resource name at run time, so any of
 * them may be absent and every use is guarded. On create it runs thirteen private setup methods in
 * a fixed order. Each of these builds fresh helper objects, calls init on them, then makes a set
 * sequence of calls and keeps no reference afterwards. The action button reads the input views,
 * reruns one of two setup methods, stores the chosen type and mode with a timestamp in private
 * preferences, and briefly shows progress. onResume reads those same preferences back to fill the
 * status text.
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

public class XmCameraTeamActivity extends Activity {
    /**
     * Builds a CoreHtmlEntity and an AppAboutData and calls init on both before any other call. It
     * then makes six calls on the first and three on the second, in this order. Both objects are
     * locals, so this method keeps neither once it returns.
     */
    private void bindVideoUtilsList() {
        CoreHtmlEntity coreHtmlEntity = new CoreHtmlEntity();
        AppAboutData appAboutData = new AppAboutData();
        coreHtmlEntity.init();
        appAboutData.init();
        coreHtmlEntity.syncMediaChain();
        coreHtmlEntity.idleTick();
        coreHtmlEntity.syncTermsChain();
        coreHtmlEntity.repeatGraphSync();
        coreHtmlEntity.spinOnce();
        coreHtmlEntity.syncSearchChain();
        appAboutData.scheduleAudioSync();
        appAboutData.runSettingStep();
        appAboutData.scheduleSettingSyncB();
    }

    /**
     * Runs the same init-first pattern with an ExtSensorEntity. Six sensor calls run first, then
     * four on the AppAboutData.
     */
    private void fetchLogFilterConfig() {
        ExtSensorEntity extSensorEntity = new ExtSensorEntity();
        AppAboutData appAboutData = new AppAboutData();
        extSensorEntity.init();
        appAboutData.init();
        extSensorEntity.smoothSensorStageFour();
        extSensorEntity.indexSensorStageTwentyTwo();
        extSensorEntity.uploadSensorStage();
        extSensorEntity.calibrateSensorStageTwo();
        extSensorEntity.logSensorStageSeven();
        extSensorEntity.probeSensorStage();
        appAboutData.runMainStep();
        appAboutData.runNetworkSync();
        appAboutData.runHelperStep();
        appAboutData.pauseFourTimesB();
    }

    /**
     * Runs the GenEditData chain calls before the AppAboutData calls. Both the action button (when
     * unchecked) and the retry button rerun this method.
     */
    private void fetchPlayerUserCache() {
        GenEditData genEditData = new GenEditData();
        AppAboutData appAboutData = new AppAboutData();
        genEditData.init();
        appAboutData.init();
        genEditData.resetMatchChain();
        genEditData.refreshTermsHelperChain();
        genEditData.syncNetworkChain();
        genEditData.refreshCommonChain();
        genEditData.syncPaymentChain();
        genEditData.resetDeviceChain();
        appAboutData.pauseTwice();
        appAboutData.scheduleMediaSyncB();
        appAboutData.scheduleContactSyncC();
        appAboutData.scheduleSensorSync();
    }

    /**
     * After init on both objects, runs six BaseMatchData calls, then three AppAboutData calls.
     */
    private void initLocationGroupCache() {
        BaseMatchData baseMatchData = new BaseMatchData();
        AppAboutData appAboutData = new AppAboutData();
        baseMatchData.init();
        appAboutData.init();
        baseMatchData.refreshMatchScores();
        baseMatchData.syncMatchRoster();
        baseMatchData.loadMatchVenue();
        baseMatchData.updateMatchClock();
        baseMatchData.resetMatchStats();
        baseMatchData.cacheMatchLineup();
        appAboutData.scheduleContactSyncB();
        appAboutData.runContactStep();
        appAboutData.runMainStep();
    }

    /**
     * This is the shortest setup pass: three XmNetworkEntity calls, then three AppAboutData calls.
     */
    private void loadConfigPayConfig() {
        XmNetworkEntity xmNetworkEntity = new XmNetworkEntity();
        AppAboutData appAboutData = new AppAboutData();
        xmNetworkEntity.init();
        appAboutData.init();
        xmNetworkEntity.syncNetworkState();
        xmNetworkEntity.refreshClientData();
        xmNetworkEntity.idleWaitF();
        appAboutData.runNetworkStep();
        appAboutData.scheduleContactSyncC();
        appAboutData.runHelperStep();
    }

    /**
     * Calls four XmJsonEntity chains; loadSearchChain itself calls loadIndexChain again. Across
     * the four chains, runFontA is reached six times on six separate VipFontEntity objects.
     */
    private void processDbAboutCache() {
        XmJsonEntity xmJsonEntity = new XmJsonEntity();
        AppAboutData appAboutData = new AppAboutData();
        xmJsonEntity.init();
        appAboutData.init();
        xmJsonEntity.loadIndexChain();
        xmJsonEntity.loadDataChain();
        xmJsonEntity.loadSearchChain();
        xmJsonEntity.loadConfigChain();
        appAboutData.runMediaStep();
        appAboutData.runCoreStep();
        appAboutData.pauseFourTimes();
        appAboutData.runStatusStep();
    }

    /**
     * Reuses GenEditData like fetchPlayerUserCache, but with a shorter three-call sequence.
     * resetDeviceChain runs first here, not last.
     */
    private void refreshMessageBaseData() {
        GenEditData genEditData = new GenEditData();
        AppAboutData appAboutData = new AppAboutData();
        genEditData.init();
        appAboutData.init();
        genEditData.resetDeviceChain();
        genEditData.refreshTermsChain();
        genEditData.refreshExtensionHelperChain();
        appAboutData.scheduleMediaSyncB();
        appAboutData.pauseTwice();
    }

    /**
     * Runs five CoreSortData calls, then four AppAboutData calls.
     */
    private void refreshNetworkLoginCache() {
        CoreSortData coreSortData = new CoreSortData();
        AppAboutData appAboutData = new AppAboutData();
        coreSortData.init();
        appAboutData.init();
        coreSortData.runConfigBatch();
        coreSortData.spinLoopFourB();
        coreSortData.runHelperShort();
        coreSortData.runMainBatch();
        coreSortData.runHtmlBatch();
        appAboutData.runTermsStep();
        appAboutData.scheduleCommonSync();
        appAboutData.pauseFourTimesB();
        appAboutData.runSettingStep();
    }

    /**
     * This is the one setup method that runs on every resume and again on each action click while
     * the checkbox is checked. It makes five VipContactData calls, then three AppAboutData calls.
     */
    private void startComponentReportConfig() {
        VipContactData vipContactData = new VipContactData();
        AppAboutData appAboutData = new AppAboutData();
        vipContactData.init();
        appAboutData.init();
        vipContactData.idleH();
        vipContactData.runBatchN();
        vipContactData.runBatchH();
        vipContactData.runStepK();
        vipContactData.runBatchG();
        appAboutData.schedulePaySync();
        appAboutData.runCoreStep();
        appAboutData.runMediaStep();
    }

    /**
     * Runs four GenMainData calls, then three AppAboutData calls, after init on both.
     */
    private void startLoginClientDetail() {
        GenMainData genMainData = new GenMainData();
        AppAboutData appAboutData = new AppAboutData();
        genMainData.init();
        appAboutData.init();
        genMainData.pushMediaStep();
        genMainData.runSensorChain();
        genMainData.resetSortExtension();
        genMainData.cycleSortChain();
        appAboutData.runNetworkStep();
        appAboutData.scheduleMainSync();
        appAboutData.scheduleCameraSync();
    }

    /**
     * Builds its own BaseMatchData, separate from the ones in the other two match methods, so
     * nothing passes between them through this class.
     */
    private void startUtilsModuleConfig() {
        BaseMatchData baseMatchData = new BaseMatchData();
        AppAboutData appAboutData = new AppAboutData();
        baseMatchData.init();
        appAboutData.init();
        baseMatchData.syncMatchRoster();
        baseMatchData.prepareMatchFeed();
        baseMatchData.resetMatchStats();
        baseMatchData.refreshMatchScores();
        baseMatchData.flushMatchEvents();
        baseMatchData.checkMatchStatus();
        appAboutData.pauseOnce();
        appAboutData.scheduleMainSync();
        appAboutData.runHelperStep();
        appAboutData.runNetworkSync();
    }

    /**
     * Runs the third BaseMatchData sequence, which ends with clearMatchHistory. It then makes two
     * AppAboutData calls.
     */
    private void syncSettingOrderConfig() {
        BaseMatchData baseMatchData = new BaseMatchData();
        AppAboutData appAboutData = new AppAboutData();
        baseMatchData.init();
        appAboutData.init();
        baseMatchData.loadMatchSchedule();
        baseMatchData.tickMatchTimer();
        baseMatchData.refreshMatchScores();
        baseMatchData.mergeMatchResults();
        baseMatchData.sortMatchTable();
        baseMatchData.clearMatchHistory();
        appAboutData.runHelperStep();
        appAboutData.runNetworkSync();
    }

    /**
     * Runs five AuxSettingEntity calls, then three AppAboutData calls.
     */
    private void updateViewSortList() {
        AuxSettingEntity auxSettingEntity = new AuxSettingEntity();
        AppAboutData appAboutData = new AppAboutData();
        auxSettingEntity.init();
        appAboutData.init();
        auxSettingEntity.reloadHelperSettings();
        auxSettingEntity.syncSortSettings();
        auxSettingEntity.syncConfigSettings();
        auxSettingEntity.reloadHtmlSettings();
        auxSettingEntity.pollSensorTwice();
        appAboutData.scheduleExtensionSync();
        appAboutData.scheduleCommonSync();
        appAboutData.pauseTwiceB();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name is packaged. In that case
        // setContentView is skipped and only an error is logged, which is why every view lookup
        // below is guarded.
        int layoutId = getResources().getIdentifier("xm_activity_camera_team", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmCameraTeamActivity", "Layout not found: xm_activity_camera_team");
        }
        // getIntent is checked for null before reading the optional scene extra. A missing extra
        // gives null, which is logged and shown as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmCameraTeamActivity", "XmCameraTeamActivity created, scene=" + (scene != null ? scene : "default"));
        // These thirteen calls run on the main thread before any listener is attached, so onCreate
        // returns only after all of them finish.
        startComponentReportConfig();
        fetchPlayerUserCache();
        refreshMessageBaseData();
        initLocationGroupCache();
        fetchLogFilterConfig();
        startLoginClientDetail();
        startUtilsModuleConfig();
        updateViewSortList();
        refreshNetworkLoginCache();
        syncSettingOrderConfig();
        loadConfigPayConfig();
        processDbAboutCache();
        bindVideoUtilsList();
        // Each id is resolved by name, and 0 means the app has no such id. rb_a and rb_b are kept
        // as plain ints only to compare against the checked radio id later.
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
        // Views are final locals so the click listeners and the posted runnable can capture them.
        // A 0 id or a missing view leaves the local null, and every use checks for that.
        final TextView tv = tvStatusId != 0 ? findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? findViewById(rgModeId) : null;
        // A Handler on the main looper lets the worker thread started by the action button hand
        // its view changes back to the UI thread, where views must be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads from the same file name, so the two names
        // must match.
        final SharedPreferences sp = getSharedPreferences("XmCameraTeamActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume runs right after onCreate and replaces this text with idle or the last
            // stored action, so the scene shows only briefly.
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner always offers these three fixed choices. The first one, alpha, stays
            // selected until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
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
                            // Each input falls back when its view is missing: empty text,
                            // unchecked, type none, and checked id 0.
                            String val = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // RadioGroup reports -1 when no button is checked, which matches
                            // neither id, so mode is none. With no rg_mode view, checkedId is 0,
                            // which equals rbAId only if rb_a is also missing.
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox picks which setup method reruns. Checked runs
                            // startComponentReportConfig; unchecked runs fetchPlayerUserCache.
                            if (enabled) {
                                startComponentReportConfig();
                            } else {
                                fetchPlayerUserCache();
                            }
                            // For example, input hi with the box checked, beta selected and the A
                            // button chosen reads Action: hi enable=true type=beta mode=A.
                            if (tv != null) tv.setText("Action: " + val + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply queues the write and returns without blocking the UI thread.
                            // onResume tests the stored timestamp against 0 to tell whether any
                            // action was ever saved.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread for the wait, so the UI thread
                            // never blocks and quick repeat clicks each schedule their own reset.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), so the cast product is 0 to 399
                                        // and the wait is 200 to 599 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset is posted so it runs on the UI thread. It replaces
                                    // the action summary with the ready text and hides the
                                    // progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("XmCameraTeamActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // A runtime exception from the setup calls or view reads is logged
                            // with its message instead of ending the app. The wait thread, once
                            // started, runs outside this catch.
                            Log.w("XmCameraTeamActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only fetchPlayerUserCache and sets the status to Retry. It leaves the
        // preferences and the progress view as they are.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchPlayerUserCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("XmCameraTeamActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes back, including right after onCreate, and reruns
        // startComponentReportConfig each time.
        super.onResume();
        try {
            startComponentReportConfig();
            SharedPreferences sp = getSharedPreferences("XmCameraTeamActivity", MODE_PRIVATE);
            // The defaults 0 and empty mean nothing is stored yet, and only lastTs > 0 is tested.
            // For example, lastTs 5000 with beta and B shows last=5000 type=beta mode=B; otherwise
            // the status reads idle.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // tv_status is looked up again because the onCreate view locals are not fields. A
            // missing id or view just skips the update.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception ex) {
            // A failure in the setup call or the preference read is logged, and the resume goes
            // on.
            Log.w("XmCameraTeamActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
