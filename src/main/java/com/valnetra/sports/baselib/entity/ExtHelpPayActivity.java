/*
 * Sets up a screen whose layout and views are looked up by resource name at runtime, so a missing
 * resource yields 0 and that part of the UI is skipped rather than failing. onCreate runs fifteen
 * private helper routines once, in a fixed order, before it wires any view. It then attaches an
 * action button and a retry button that read the input widgets, rerun one of the helpers, update a
 * status text and record the last choice in a private SharedPreferences file. onResume reruns one
 * helper and shows that recorded choice.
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

/**
 * Keeps no fields: per-screen state lives in final locals that the listeners built in onCreate
 * capture, plus the preferences file named after the class, which onResume reopens by the same
 * name.
 */
public class ExtHelpPayActivity extends Activity {

    /**
     * Each helper here follows one pattern: build one fresh entity and one fresh AppAboutData,
     * call init on both before anything else, then run a fixed series of methods. Both instances
     * are dropped on return, so nothing set on them carries over to the next helper or to a later
     * call of the same helper.
     */
    private void attachMainNotifyConfig() {
        ExtSensorEntity sensorEntityInstance = new ExtSensorEntity();
        AppAboutData appAboutDataInstance = new AppAboutData();
        sensorEntityInstance.init();
        appAboutDataInstance.init();
        sensorEntityInstance.aggregateSensorStageFifteen();
        sensorEntityInstance.probeSensorStage();
        sensorEntityInstance.decompressSensorStageSeventeen();
        sensorEntityInstance.filterSensorStageThree();
        sensorEntityInstance.resetSensorStageTen();
        sensorEntityInstance.idleSensorStage();
        appAboutDataInstance.scheduleMediaSyncB();
        appAboutDataInstance.runTermsStep();
    }

    private void prepareHelpXmlConfig() {
        ProTermsEntity proTermsEntityInstance = new ProTermsEntity();
        AppAboutData appAboutDataInstance = new AppAboutData();
        proTermsEntityInstance.init();
        appAboutDataInstance.init();
        proTermsEntityInstance.syncMediaFileCycle();
        proTermsEntityInstance.syncContactCycle();
        proTermsEntityInstance.syncContactBatch();
        appAboutDataInstance.scheduleCommonSyncB();
        appAboutDataInstance.schedulePaySync();
    }

    private void updateCameraAppConfig() {
        ExtPayEntity extPayEntityInstance = new ExtPayEntity();
        AppAboutData appAboutDataInstance = new AppAboutData();
        extPayEntityInstance.init();
        appAboutDataInstance.init();
        extPayEntityInstance.archivePaymentStageSeven();
        extPayEntityInstance.commitPaymentStageTwentyOne();
        extPayEntityInstance.signPaymentStage();
        extPayEntityInstance.schedulePaymentStageFifteen();
        appAboutDataInstance.runCommonStep();
        appAboutDataInstance.pauseTwice();
        appAboutDataInstance.scheduleAudioSync();
    }

    private void startChartApiDetail() {
        AuxAudioEntity auxAudioEntityInstance = new AuxAudioEntity();
        AppAboutData appAboutDataInstance = new AppAboutData();
        auxAudioEntityInstance.init();
        appAboutDataInstance.init();
        auxAudioEntityInstance.pollClientOnce();
        auxAudioEntityInstance.waitFiveTimes();
        auxAudioEntityInstance.notifyMediaOnce();
        auxAudioEntityInstance.checkHelperLater();
        auxAudioEntityInstance.refreshJsonTwice();
        appAboutDataInstance.runCommonStep();
        appAboutDataInstance.runTermsStep();
    }

    private void syncTermsTeamEntity() {
        ModServerData modServerDataInstance = new ModServerData();
        AppAboutData appAboutDataInstance = new AppAboutData();
        modServerDataInstance.init();
        appAboutDataInstance.init();
        modServerDataInstance.runAboutStep();
        modServerDataInstance.runSettingSequence();
        modServerDataInstance.runCommonStep();
        modServerDataInstance.runClientSequence();
        appAboutDataInstance.scheduleSettingSync();
        appAboutDataInstance.scheduleSensorSync();
        appAboutDataInstance.runSettingStep();
        appAboutDataInstance.runMediaStep();
    }

    private void fetchReportThemeEntity() {
        XmJsonEntity xmJsonEntityInstance = new XmJsonEntity();
        AppAboutData appAboutDataInstance = new AppAboutData();
        xmJsonEntityInstance.init();
        appAboutDataInstance.init();
        xmJsonEntityInstance.loadSearchChain();
        xmJsonEntityInstance.loadAboutChain();
        xmJsonEntityInstance.spinDelayIdle();
        appAboutDataInstance.runSettingStep();
        appAboutDataInstance.pauseFourTimes();
        appAboutDataInstance.pauseOnce();
        appAboutDataInstance.runHelperSync();
    }

    /**
     * Uses the same GenFileData type as processResultFilterConfig, with an overlapping set of
     * chains called in a different order, and on a separate instance.
     */
    private void applyEntityXmlList() {
        GenFileData genFileDataInstance = new GenFileData();
        AppAboutData appAboutDataInstance = new AppAboutData();
        genFileDataInstance.init();
        appAboutDataInstance.init();
        genFileDataInstance.refreshDeviceHelperChain();
        genFileDataInstance.refreshDeviceChain();
        genFileDataInstance.refreshMediaEntityChain();
        genFileDataInstance.refreshAboutChain();
        genFileDataInstance.refreshPayChain();
        genFileDataInstance.idleLoop();
        appAboutDataInstance.scheduleContactSyncA();
        appAboutDataInstance.pauseTwice();
        appAboutDataInstance.runCommonStep();
        appAboutDataInstance.scheduleExtensionSync();
    }

    /**
     * Runs refreshPayChain first here, whereas applyEntityXmlList runs it last; keep each sequence
     * as written when editing either one.
     */
    private void processResultFilterConfig() {
        GenFileData genFileDataInstance = new GenFileData();
        AppAboutData appAboutDataInstance = new AppAboutData();
        genFileDataInstance.init();
        appAboutDataInstance.init();
        genFileDataInstance.refreshPayChain();
        genFileDataInstance.refreshResultFilterChain();
        genFileDataInstance.refreshDeviceChain();
        genFileDataInstance.refreshCommonChain();
        genFileDataInstance.refreshMediaEntityChain();
        genFileDataInstance.refreshAboutChain();
        appAboutDataInstance.pauseTwice();
        appAboutDataInstance.runHelperStep();
    }

    private void loadFeedbackSensorList() {
        AuxSortEntity auxSortEntityInstance = new AuxSortEntity();
        AppAboutData appAboutDataInstance = new AppAboutData();
        auxSortEntityInstance.init();
        appAboutDataInstance.init();
        auxSortEntityInstance.compareKeys();
        auxSortEntityInstance.compactSortEntries();
        auxSortEntityInstance.spillRuns();
        appAboutDataInstance.pauseFourTimesB();
        appAboutDataInstance.scheduleCommonSync();
        appAboutDataInstance.runMediaStep();
        appAboutDataInstance.scheduleContactSyncA();
    }

    /**
     * Third helper built on AuxAudioEntity, after startChartApiDetail and renderInfoSortInfo; each
     * of the three creates its own instance.
     */
    private void refreshMapCommonDetail() {
        AuxAudioEntity auxAudioEntityInstance = new AuxAudioEntity();
        AppAboutData appAboutDataInstance = new AppAboutData();
        auxAudioEntityInstance.init();
        appAboutDataInstance.init();
        auxAudioEntityInstance.checkHelperLater();
        auxAudioEntityInstance.checkDeviceOnce();
        auxAudioEntityInstance.notifyComponent();
        auxAudioEntityInstance.checkStatusOnce();
        appAboutDataInstance.scheduleSensorSync();
        appAboutDataInstance.scheduleSearchSync();
        appAboutDataInstance.pauseTwice();
    }

    private void prepareSettingSqlData() {
        AuxExtensionData auxExtensionDataInstance = new AuxExtensionData();
        AppAboutData appAboutDataInstance = new AppAboutData();
        auxExtensionDataInstance.init();
        appAboutDataInstance.init();
        auxExtensionDataInstance.refreshComponentRound();
        auxExtensionDataInstance.runContactSync();
        auxExtensionDataInstance.runVideoRound();
        auxExtensionDataInstance.runConfigChain();
        appAboutDataInstance.pauseFourTimesB();
        appAboutDataInstance.runNetworkStep();
        appAboutDataInstance.scheduleSettingSyncB();
    }

    /**
     * Shared by three paths: the startup sequence, the action click when the checkbox is
     * unchecked, and every retry click.
     */
    private void renderInfoSortInfo() {
        AuxAudioEntity auxAudioEntityInstance = new AuxAudioEntity();
        AppAboutData appAboutDataInstance = new AppAboutData();
        auxAudioEntityInstance.init();
        appAboutDataInstance.init();
        auxAudioEntityInstance.pauseThreeTimes();
        auxAudioEntityInstance.waitFourTimes();
        auxAudioEntityInstance.renderHtmlLoop();
        auxAudioEntityInstance.syncMediaTwice();
        auxAudioEntityInstance.notifyManagerOnce();
        appAboutDataInstance.runNetworkStep();
        appAboutDataInstance.runTermsStep();
    }

    private void processGuideViewCache() {
        VipContactData vipContactDataInstance = new VipContactData();
        AppAboutData appAboutDataInstance = new AppAboutData();
        vipContactDataInstance.init();
        appAboutDataInstance.init();
        vipContactDataInstance.idleL();
        vipContactDataInstance.runStepP();
        vipContactDataInstance.runBatchG();
        appAboutDataInstance.scheduleAudioSync();
        appAboutDataInstance.runStatusStep();
    }

    /**
     * Used most often: once at startup, on each action click while the checkbox is checked, and on
     * every onResume, so it also runs each time the screen returns to the foreground.
     */
    private void updateSystemBaseInfo() {
        CoreHtmlEntity coreHtmlEntityInstance = new CoreHtmlEntity();
        AppAboutData appAboutDataInstance = new AppAboutData();
        coreHtmlEntityInstance.init();
        appAboutDataInstance.init();
        coreHtmlEntityInstance.syncPayQueryChain();
        coreHtmlEntityInstance.syncMediaChain();
        coreHtmlEntityInstance.spinTwice();
        coreHtmlEntityInstance.refreshSystemInfo();
        appAboutDataInstance.runCommonStep();
        appAboutDataInstance.scheduleAudioSync();
        appAboutDataInstance.scheduleContactSyncB();
        appAboutDataInstance.runHelperStep();
    }

    /**
     * Works on a VipContactData instance, as processGuideViewCache does, but calls a different set
     * of its methods.
     */
    private void buildMapClientConfig() {
        VipContactData vipContactDataInstance = new VipContactData();
        AppAboutData appAboutDataInstance = new AppAboutData();
        vipContactDataInstance.init();
        appAboutDataInstance.init();
        vipContactDataInstance.idleC();
        vipContactDataInstance.runStepI();
        vipContactDataInstance.runBatchE();
        vipContactDataInstance.runBatchN();
        vipContactDataInstance.runStepJ();
        appAboutDataInstance.runNetworkSync();
        appAboutDataInstance.scheduleCommonSyncB();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, before setContentView and any resource or view lookup.
        super.onCreate(savedInstanceState);

        // Resolve the layout by name at runtime.
        int layoutId = getResources()
            .getIdentifier("ext_activity_help_pay", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the activity then stays without
        // content, every later findViewById returns null, and the null checks below skip each
        // widget.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtHelpPayActivity", "Layout not found: ext_activity_help_pay");
        }

        // Optional intent payload for UI wiring.
        String type = getIntent() != null ? getIntent().getStringExtra("scene") : null;

        // type is null when there is no intent or no "scene" extra; both this log line and the
        // initial status text substitute "default".
        Log.d("ExtHelpPayActivity",
            "ExtHelpPayActivity created, scene=" + (type != null ? type : "default"));

        // All fifteen private helpers run here exactly once, synchronously on the main thread and
        // before any view is wired. Reordering these calls changes the order in which the entity
        // methods run.
        updateSystemBaseInfo();
        renderInfoSortInfo();
        syncTermsTeamEntity();
        loadFeedbackSensorList();
        startChartApiDetail();
        processGuideViewCache();
        processResultFilterConfig();
        prepareSettingSqlData();
        fetchReportThemeEntity();
        applyEntityXmlList();
        buildMapClientConfig();
        refreshMapCommonDetail();
        updateCameraAppConfig();
        prepareHelpXmlConfig();
        attachMainNotifyConfig();

        // Resolve view ids by name; 0 means the view is absent.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int modeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int modeBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts expect the views to have these widget types; a view of another type under one
        // of these ids would throw ClassCastException here, outside any try block.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;
        // Bound to the main looper so that the worker thread started on each click can hand the
        // status reset back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same private file; the keys written on click (last_type, last_mode,
        // last_action_ts) are the ones it reads.
        final SharedPreferences sp = getSharedPreferences("ExtHelpPayActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(type != null ? type : "default");
        }

        // The three fixed entries are the only values selectedType can take apart from "none",
        // which the click handler uses when there is no spinner or no selection.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[] { "alpha", "beta", "gamma" }
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Example: input "x", checkbox ticked, spinner on "beta" and rb_b
                            // checked give the status "Action: x enable=true type=beta mode=B",
                            // and updateSystemBaseInfo runs instead of renderInfoSortInfo.
                            final String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String selectedType = spType != null && spType.getSelectedItem() != null
                                ? spType.getSelectedItem().toString()
                                : "none";
                            final int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id, so mode is "none". When rg_mode is absent,
                            // checkedId is 0; that equals modeAId only if rb_a is absent as well,
                            // which makes mode "A".
                            final String mode = checkedId == modeAId ? "A" : (checkedId == modeBId ? "B" : "none");

                            if (enabled) {
                                updateSystemBaseInfo();
                            } else {
                                renderInfoSortInfo();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputText
                                    + " enable=" + enabled
                                    + " type=" + selectedType
                                    + " mode=" + mode);
                            }
                            // The progress view stays visible until the delayed reset below hides
                            // it.
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply commits asynchronously; the timestamp is always positive, so
                            // after the first click onResume shows the recorded values instead of
                            // "idle".
                            sp.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Wait a short random time off the main thread, then reset the status on it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The cast truncates Math.random() * 400 to 0..399, so the
                                        // delay is 200 to 599 ms. An interrupt skips the rest of
                                        // the wait, but the reset is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignore) {
                                    }
                                    // Views may be touched only on the main thread, so the reset
                                    // is posted through mainHandler. Each click starts its own
                                    // thread, so rapid clicks post several resets, and the first
                                    // one to fire clears the status and progress of later clicks
                                    // too.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ExtHelpPayActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the listener body on the main thread; an
                            // exception thrown inside the worker thread or the posted runnable is
                            // not caught here.
                            Log.w("ExtHelpPayActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry always takes the renderInfoSortInfo path and sets "Retry". It leaves the
        // preferences and the progress view unchanged.
        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            renderInfoSortInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtHelpPayActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Called after onCreate on first start and again each time the screen returns, so the
        // scene text set in onCreate is replaced by the recorded values or "idle" before the
        // screen is shown.
        super.onResume();
        try {
            updateSystemBaseInfo();

            SharedPreferences sp = getSharedPreferences("ExtHelpPayActivity", MODE_PRIVATE);
            // A default of 0 means no action has been recorded and selects "idle". After a click
            // saved at time t with "beta" and mode B, the text is "last=t type=beta mode=B", with
            // t in epoch milliseconds.
            long last = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // The view is looked up again because onCreate keeps its widgets only in local
            // variables.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtHelpPayActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
