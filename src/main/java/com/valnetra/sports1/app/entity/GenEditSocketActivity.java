/*
 * An Activity screen that finds its layout and view ids by name at runtime, so each control works
 * only if the layout defines it. onCreate runs eleven private routines in a fixed order, then
 * wires the controls. Each routine builds one helper object and an XmAppData, calls init on both,
 * then calls a fixed series of step methods. The action button reads the input, checkbox, spinner
 * and radio group, runs one of two routines, shows a summary and stores type, mode and a timestamp
 * in private SharedPreferences, then a background thread resets the status. onResume reads those
 * preferences back into the status text.
 */
package com.valnetra.sports1.app.entity;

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

public class GenEditSocketActivity extends Activity {

    /**
     * Every routine here follows one pattern: create both objects, call init on each, then the
     * step calls, so a new step call belongs after the two init calls.
     */
    private void fetchAudioChartConfig() {XmGraphEntity e=new XmGraphEntity();XmAppData d=new XmAppData();e.init();d.init();e.checkAuthState();e.pingAppService();e.pauseTick();d.modEntityStep();d.guideStep();d.configStep();}
    private void initInfoHomeConfig() {ModEntityData e=new ModEntityData();XmAppData d=new XmAppData();e.init();d.init();e.tickCache();e.pauseSync();e.warmModCache();d.noopTask();d.componentStep();d.syncResultData();d.cacheStep();}
    private void initTeamSocketDetail() {VipWidgetData e=new VipWidgetData();XmAppData d=new XmAppData();e.init();d.init();e.runWidgetSweep();e.idleTick();e.runWidgetBurst();e.runLayoutSweep();d.syncResultData();d.syncUtilsData();d.configStep();d.notifyStep();}
    private void loadUserPrivacyCache() {CoreDbData e=new CoreDbData();XmAppData d=new XmAppData();e.init();d.init();e.runFeedbackSequence();e.spinFiveD();e.runSearchSequence();e.runSplashBatch();e.runTokenSequence();e.runConfigSequence();d.syncSensorData();d.syncExtension();d.feedbackStep();d.processBaseUser();}
    private void refreshTextHomeCache() {ProAudioEntity e=new ProAudioEntity();XmAppData d=new XmAppData();e.init();d.init();e.retryFeedbackStep();e.runSensorStep();e.idleAudioStepOne();e.runAppDataStep();d.recurseLoop();d.guideStep();d.splashStep();d.componentStep();}
    /**
     * renderJsonTeamList runs from onCreate, from the action button when the checkbox is
     * unchecked, and from the retry button, so a change here affects all three paths.
     */
    private void renderJsonTeamList() {BaseAdapterData e=new BaseAdapterData();XmAppData d=new XmAppData();e.init();d.init();e.pollXmChartAlt();e.idleStepE();e.pollAppLayoutB();e.idleStepF();e.pollCoreDbAdapter();d.processBaseUser();d.cacheStep();d.splashStep();d.syncUtilsData();}
    private void renderPluginComponentStatus() {ProAudioEntity e=new ProAudioEntity();XmAppData d=new XmAppData();e.init();d.init();e.runSensorStep();e.runNotifyStep();e.runExtensionStep();d.syncUtilsData();d.idleStep();d.recurseLoop();}
    private void setupGraphSensorList() {AuxLoginData e=new AuxLoginData();XmAppData d=new XmAppData();e.init();d.init();e.runCommonSequence();e.waitCycle();e.runModelSequence();e.runUserSequence();e.runLoginSequence();e.runVideoSequence();d.noopTask();d.processBaseUser();d.cacheStep();d.configStep();}
    private void syncAboutDataList() {CoreComponentEntity e=new CoreComponentEntity();XmAppData d=new XmAppData();e.init();d.init();e.syncBrowserChain();e.syncProfileChain();e.syncCommonTwice();d.guideStep();d.syncUtilsData();}
    /**
     * syncManagerGroupList runs from onCreate, from onResume and from the action button when the
     * checkbox is checked, so it runs again on every resume.
     */
    private void syncManagerGroupList() {BaseAdapterData e=new BaseAdapterData();XmAppData d=new XmAppData();e.init();d.init();e.pollAppResult();e.pollCoreDbAdapter();e.pollVipProfile();e.pollVipWidget();e.pollAdapterGroup();d.splashStep();d.syncResultData();d.syncUtilsData();}
    private void updateSettingAudioConfig() {AppGuideData e=new AppGuideData();XmAppData d=new XmAppData();e.init();d.init();e.refreshAppTwice();e.refreshAppDataTwice();e.idleLoopTwo();e.refreshHomeAndAbout();e.idleLoopOne();d.syncExtension();d.widgetStep();d.componentStep();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Try to load the layout by convention: layout/gen_activity_edit_socket.xml
        int layoutId = getResources().getIdentifier("gen_activity_edit_socket", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // A missing layout is only logged
            Log.e("GenEditSocketActivity", "Layout not found: gen_activity_edit_socket");
        }
        // The scene extra may be missing; null shows as "default" in both the log and the status
        // text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        // log minimal info
        Log.d("GenEditSocketActivity", "GenEditSocketActivity created, scene=" + (scene != null ? scene : "default"));

        // Run the setup routines
        syncManagerGroupList();
        renderJsonTeamList();
        fetchAudioChartConfig();
        loadUserPrivacyCache();
        setupGraphSensorList();
        renderPluginComponentStatus();
        initTeamSocketDetail();
        refreshTextHomeCache();
        updateSettingAudioConfig();
        initInfoHomeConfig();
        syncAboutDataList();

        // Optional UI controls (if present in layout)
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A found id must belong to a view of the cast type; a different type throws
        // ClassCastException here, outside any try block.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread in the click handler can post view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads this same file name and the keys last_type, last_mode and last_action_ts,
        // so names must match in both places.
        final SharedPreferences sp0 = getSharedPreferences("GenEditSocketActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // init spinner options if present
        if (sp != null) {
            // The spinner gets three fixed strings, and getSelectedItem later returns one of them
            // as the type.
            ArrayAdapter<String> a = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(a);
        }

        if (btnActionId != 0) {
            View ba = findViewById(btnActionId);
            if (ba != null) {
                ba.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field gives an empty string rather than null, so the
                            // summary text never contains "null".
                            final String in = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = (cb != null) && cb.isChecked();
                            final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            final int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            // mode is "A" or "B" when the checked id equals the rb_a or rb_b id,
                            // otherwise "none"; for example, with rb_b checked the mode is "B".
                            final String mode = checkedId == rbAId ? "A" : checkedId == rbBId ? "B" : "none";

                            // Exactly one routine runs per click: syncManagerGroupList when
                            // checked, renderJsonTeamList when not.
                            if (enabled) {
                                syncManagerGroupList();
                            } else {
                                renderJsonTeamList();
                            }
                            // Example: input "x", box checked, "beta" selected and rb_a checked
                            // gives "Action: x enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + in + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist last action
                            sp0.edit()
                               .putString("last_type", type)
                               .putString("last_mode", mode)
                               .putLong("last_action_ts", System.currentTimeMillis())
                               .apply();

                            // Each click starts its own thread, so rapid clicks give several
                            // delayed resets, each one restoring the same ready text; the
                            // preference write above uses apply, which returns before the data
                            // reaches disk.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Random delay of 200-599 ms before resetting the status
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) { /* ignore */ }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler rather than done in the
                                    // worker.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("GenEditSocketActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the routines or the views is logged and the click
                            // ends there, so the progress view may stay as it was.
                            Log.w("GenEditSocketActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View br = findViewById(btnRetryId);
            if (br != null) {
                br.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Retry reruns only renderJsonTeamList and sets the status; it leaves
                            // the progress view and stored preferences unchanged.
                            renderJsonTeamList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenEditSocketActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so at launch syncManagerGroupList runs
            // twice and the scene text set in onCreate is replaced here.
            syncManagerGroupList();
            // reflect last saved action if present
            SharedPreferences sp = getSharedPreferences("GenEditSocketActivity", MODE_PRIVATE);
            // With no saved action the timestamp defaults to 0, which selects "idle"; otherwise
            // the text is like "last=1700000000000 type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String lt = sp.getString("last_type", "");
            String lm = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lt + " mode=" + lm) : "idle");
        } catch (Exception e) {
            // A failure in the routine or the preference read is only logged, so the status keeps
            // whatever text it had before.
            Log.w("GenEditSocketActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
