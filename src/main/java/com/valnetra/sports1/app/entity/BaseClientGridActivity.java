/*
 * Activity that inflates a layout found by resource name, runs a fixed series of private routines,
 * and wires optional views that may or may not exist in that layout. Each routine builds its own
 * short-lived objects, calls init on them and then calls a fixed list of methods, so no state is
 * kept between runs. The action button reads the input, checkbox, spinner and radio group, runs
 * one of two routines, shows a summary and saves the chosen type, mode and time to
 * SharedPreferences. A worker thread then posts a "ready" reset to the main thread. onResume reads
 * those saved values back into the status text.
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

public class BaseClientGridActivity extends Activity {

    /**
     * Builds a new ExtOrderEntity and XmAppData, calls init on both before any other call, then
     * calls their methods in a fixed order; both objects are local and are dropped on return.
     * Called once, from onCreate.
     */
    private void applyFontPrivacyStatus() {
        ExtOrderEntity obj_ExtOrderEntity = new ExtOrderEntity();
        XmAppData obj_XmAppData = new XmAppData();
        obj_ExtOrderEntity.init();
        obj_XmAppData.init();
        obj_ExtOrderEntity.idleSplashHook();
        obj_ExtOrderEntity.idleSplashTick();
        obj_ExtOrderEntity.commitLayoutUpdate();
        obj_ExtOrderEntity.pollSplashStatus();
        obj_XmAppData.guideStep();
        obj_XmAppData.modEntityStep();
        obj_XmAppData.syncExtension();
        obj_XmAppData.recurseLoop();
    }

    /**
     * Same pattern with AuxConfigEntity and XmAppData: init on both first, then a fixed call list;
     * runs last in onCreate's startup sequence.
     */
    private void createSqlResultEntity() {
        AuxConfigEntity obj_AuxConfigEntity = new AuxConfigEntity();
        XmAppData obj_XmAppData = new XmAppData();
        obj_AuxConfigEntity.init();
        obj_XmAppData.init();
        obj_AuxConfigEntity.idleLoopThree();
        obj_AuxConfigEntity.updateOrderTwice();
        obj_AuxConfigEntity.fetchClientTwice();
        obj_AuxConfigEntity.resolveResultTwice();
        obj_AuxConfigEntity.searchTwice();
        obj_AuxConfigEntity.clientChain();
        obj_XmAppData.sqlStep();
        obj_XmAppData.syncUtilsData();
    }

    /**
     * Runs init and a fixed chain on new GenWebData and XmAppData instances. Reached from three
     * places: the startup sequence in onCreate, the action button when the checkbox is unchecked
     * or absent, and the retry button.
     */
    private void initToolsUserList() {
        GenWebData obj_GenWebData = new GenWebData();
        XmAppData obj_XmAppData = new XmAppData();
        obj_GenWebData.init();
        obj_XmAppData.init();
        obj_GenWebData.runEmptyChainB();
        obj_GenWebData.runChartChain();
        obj_GenWebData.runOrderChain();
        obj_GenWebData.runChartLoopChain();
        obj_GenWebData.runXmAppChain();
        obj_XmAppData.xmlStep();
        obj_XmAppData.recurseLoop();
    }

    /**
     * Creates ProHomeEntity and XmAppData, inits both, then calls three ProHomeEntity methods
     * followed by two XmAppData methods; used only during onCreate.
     */
    private void loadApiClientList() {
        ProHomeEntity obj_ProHomeEntity = new ProHomeEntity();
        XmAppData obj_XmAppData = new XmAppData();
        obj_ProHomeEntity.init();
        obj_XmAppData.init();
        obj_ProHomeEntity.runHomeChain();
        obj_ProHomeEntity.runHelperChain();
        obj_ProHomeEntity.loopAppEntity();
        obj_XmAppData.notifyStep();
        obj_XmAppData.noopTask();
    }

    /**
     * Init-then-call pattern on new GenContactData and XmAppData objects; called only from
     * onCreate.
     */
    private void prepareContactTokenEntity() {
        GenContactData obj_GenContactData = new GenContactData();
        XmAppData obj_XmAppData = new XmAppData();
        obj_GenContactData.init();
        obj_XmAppData.init();
        obj_GenContactData.relayCoreCommon();
        obj_GenContactData.relayNotify();
        obj_GenContactData.relayResultB();
        obj_GenContactData.idleThreeC();
        obj_GenContactData.relayAppXm();
        obj_XmAppData.componentStep();
        obj_XmAppData.feedbackStep();
    }

    /**
     * Inits fresh AppLayoutData and XmAppData, then calls five AppLayoutData methods and four
     * XmAppData methods in order; nothing is returned or stored.
     */
    private void prepareNotifyFileStatus() {
        AppLayoutData obj_AppLayoutData = new AppLayoutData();
        XmAppData obj_XmAppData = new XmAppData();
        obj_AppLayoutData.init();
        obj_XmAppData.init();
        obj_AppLayoutData.refreshModelChain();
        obj_AppLayoutData.refreshTeamRecursive();
        obj_AppLayoutData.refreshTokenEntity();
        obj_AppLayoutData.refreshWebDetail();
        obj_AppLayoutData.spinIdleF();
        obj_XmAppData.syncUtilsData();
        obj_XmAppData.processBaseUser();
        obj_XmAppData.xmlStep();
        obj_XmAppData.syncSensorData();
    }

    /**
     * Same local-object pattern for AuxTeamData and XmAppData; part of onCreate's fixed sequence
     * only.
     */
    private void preparePlayerCommonConfig() {
        AuxTeamData obj_AuxTeamData = new AuxTeamData();
        XmAppData obj_XmAppData = new XmAppData();
        obj_AuxTeamData.init();
        obj_XmAppData.init();
        obj_AuxTeamData.runConfigCycle();
        obj_AuxTeamData.runFeedbackCycle();
        obj_AuxTeamData.runXmlCycle();
        obj_AuxTeamData.idleLoopB();
        obj_XmAppData.syncBrowserState();
        obj_XmAppData.splashStep();
        obj_XmAppData.syncVipProfile();
    }

    /**
     * Inits new XmGraphEntity and XmAppData, then calls six XmGraphEntity methods before three
     * XmAppData ones; objects go out of scope on return.
     */
    private void prepareSettingComponentData() {
        XmGraphEntity obj_XmGraphEntity = new XmGraphEntity();
        XmAppData obj_XmAppData = new XmAppData();
        obj_XmGraphEntity.init();
        obj_XmAppData.init();
        obj_XmGraphEntity.showVipWidget();
        obj_XmGraphEntity.syncDbRecords();
        obj_XmGraphEntity.renderChartSet();
        obj_XmGraphEntity.renderWidgetLoop();
        obj_XmGraphEntity.checkAuthState();
        obj_XmGraphEntity.waitIdle();
        obj_XmAppData.syncResultData();
        obj_XmAppData.componentStep();
        obj_XmAppData.settingStep();
    }

    /**
     * Uses its own AppLayoutData instance, separate from the ones in the other AppLayoutData
     * routines, so each call starts from a fresh init.
     */
    private void processServerLayoutDetail() {
        AppLayoutData obj_AppLayoutData = new AppLayoutData();
        XmAppData obj_XmAppData = new XmAppData();
        obj_AppLayoutData.init();
        obj_XmAppData.init();
        obj_AppLayoutData.refreshHelperChain();
        obj_AppLayoutData.refreshHelperData();
        obj_AppLayoutData.refreshVideoEntity();
        obj_AppLayoutData.refreshAuxTeamLinked();
        obj_AppLayoutData.spinIdleG();
        obj_AppLayoutData.refreshXmlChain();
        obj_XmAppData.notifyStep();
        obj_XmAppData.modEntityStep();
        obj_XmAppData.syncUtilsData();
        obj_XmAppData.guideStep();
    }

    /**
     * Creates GenTeamEntity and XmAppData, inits both, then runs a fixed list of calls; invoked
     * only from onCreate.
     */
    private void processStatusAppData() {
        GenTeamEntity obj_GenTeamEntity = new GenTeamEntity();
        XmAppData obj_XmAppData = new XmAppData();
        obj_GenTeamEntity.init();
        obj_XmAppData.init();
        obj_GenTeamEntity.syncUserTeam();
        obj_GenTeamEntity.syncGraphTeam();
        obj_GenTeamEntity.syncSplashGraph();
        obj_GenTeamEntity.syncClientTeam();
        obj_GenTeamEntity.syncGraphSearch();
        obj_GenTeamEntity.syncWebTeam();
        obj_XmAppData.feedbackStep();
        obj_XmAppData.splashStep();
        obj_XmAppData.widgetStep();
    }

    /**
     * Inits new ExtSqlData and XmAppData and calls four methods on each in a fixed order; used
     * only during onCreate.
     */
    private void refreshFilterBrowserData() {
        ExtSqlData obj_ExtSqlData = new ExtSqlData();
        XmAppData obj_XmAppData = new XmAppData();
        obj_ExtSqlData.init();
        obj_XmAppData.init();
        obj_ExtSqlData.refreshAudio();
        obj_ExtSqlData.configSqlOnce();
        obj_ExtSqlData.graphSync();
        obj_ExtSqlData.extensionSync();
        obj_XmAppData.syncExtension();
        obj_XmAppData.appResultStep();
        obj_XmAppData.guideStep();
        obj_XmAppData.splashStep();
    }

    /**
     * Third routine built on a fresh AppLayoutData; like the others it calls init before the
     * refresh calls and keeps nothing afterwards.
     */
    private void refreshReportGuideStatus() {
        AppLayoutData obj_AppLayoutData = new AppLayoutData();
        XmAppData obj_XmAppData = new XmAppData();
        obj_AppLayoutData.init();
        obj_XmAppData.init();
        obj_AppLayoutData.refreshXmlChain();
        obj_AppLayoutData.refreshVipWidget();
        obj_AppLayoutData.refreshModelChain();
        obj_AppLayoutData.refreshResultRecursive();
        obj_AppLayoutData.refreshComponentDetail();
        obj_AppLayoutData.refreshVipDetail();
        obj_XmAppData.syncUtilsData();
        obj_XmAppData.syncBrowserState();
        obj_XmAppData.contactStep();
    }

    /**
     * Inits new BaseUtilsData and XmAppData and runs a fixed call list. Runs first in onCreate,
     * again on each onResume, and on an action click when the checkbox is checked, so it can run
     * several times per screen.
     */
    private void syncImageSessionData() {
        BaseUtilsData obj_BaseUtilsData = new BaseUtilsData();
        XmAppData obj_XmAppData = new XmAppData();
        obj_BaseUtilsData.init();
        obj_XmAppData.init();
        obj_BaseUtilsData.runUtilsN();
        obj_BaseUtilsData.runUtilsR();
        obj_BaseUtilsData.runUtilsSession();
        obj_BaseUtilsData.runUtilsJ();
        obj_BaseUtilsData.runUtilsL();
        obj_BaseUtilsData.runUtilsA();
        obj_XmAppData.idleStep();
        obj_XmAppData.xmlStep();
    }

    /**
     * Inits fresh BaseFontData and XmAppData, then runs three BaseFontData calls and three
     * XmAppData calls; called only from onCreate.
     */
    private void updateApiBaseData() {
        BaseFontData obj_BaseFontData = new BaseFontData();
        XmAppData obj_XmAppData = new XmAppData();
        obj_BaseFontData.init();
        obj_XmAppData.init();
        obj_BaseFontData.idleTeamRoutine();
        obj_BaseFontData.runSearchRoutine();
        obj_BaseFontData.runWidgetRoutine();
        obj_XmAppData.syncResultData();
        obj_XmAppData.recurseLoop();
        obj_XmAppData.syncExtension();
    }

    /**
     * Uses a new AuxConfigEntity, separate from the one in createSqlResultEntity, so no state
     * carries between the two routines.
     */
    private void updateSearchMainData() {
        AuxConfigEntity obj_AuxConfigEntity = new AuxConfigEntity();
        XmAppData obj_XmAppData = new XmAppData();
        obj_AuxConfigEntity.init();
        obj_XmAppData.init();
        obj_AuxConfigEntity.prepareVideoTwice();
        obj_AuxConfigEntity.mainChain();
        obj_AuxConfigEntity.idleLoopThree();
        obj_AuxConfigEntity.layoutChain();
        obj_XmAppData.xmlStep();
        obj_XmAppData.syncVipProfile();
        obj_XmAppData.syncBrowserState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the screen is then left without
        // content and the error is only logged, so onCreate carries on.
        int layoutId = getResources().getIdentifier("base_activity_client_grid", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseClientGridActivity", "Layout not found: base_activity_client_grid");
        }
        // scene stays null when there is no intent or no "scene" extra; the log line and the
        // status text both show "default" in that case.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseClientGridActivity", "BaseClientGridActivity created, scene=" + (scene != null ? scene : "default"));

        // These fifteen routines run one after another on the main thread before any view is
        // wired. Each private routine above is called exactly once here.
        syncImageSessionData();
        initToolsUserList();
        applyFontPrivacyStatus();
        refreshFilterBrowserData();
        prepareSettingComponentData();
        refreshReportGuideStatus();
        loadApiClientList();
        updateApiBaseData();
        prepareNotifyFileStatus();
        processStatusAppData();
        updateSearchMainData();
        processServerLayoutDetail();
        preparePlayerCommonConfig();
        prepareContactTokenEntity();
        createSqlResultEntity();

        // Views are resolved by resource name; any of them may be absent from the layout.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id means the name was not found, and findViewById is skipped; a view that is
        // still null after this is checked before every use below.
        final TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progress = (progId != 0) ? findViewById(progId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        // Handler bound to the main looper so the worker thread started by the action button can
        // update views on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same private preferences file is read in onResume, which relies on the keys
        // last_type, last_mode and last_action_ts written below.
        final SharedPreferences prefs = getSharedPreferences("BaseClientGridActivity", MODE_PRIVATE);

        // This text is replaced right away by onResume, which runs after onCreate on first
        // display.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        if (spType != null) {
            // The spinner gets three fixed entries, so a selected item read later is one of
            // "alpha", "beta" or "gamma".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            final View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults. For example, typing "abc",
                            // checking the box, choosing "beta" and checking rb_a gives the status
                            // "Action: abc enable=true type=beta mode=A".
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());
                            String selType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String selMode = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id, so the mode stays "none".
                            int sel = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            if (sel == rbAId) selMode = "A";
                            else if (sel == rbBId) selMode = "B";
                            // The checkbox picks which routine runs, on the UI thread and before
                            // the status text is set.
                            if (enabled) { syncImageSessionData(); } else { initToolsUserList(); }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes the preferences in the background without blocking
                            // the click. The timestamp is in milliseconds since the epoch, and a
                            // value greater than 0 is what onResume treats as a past action.
                            prefs.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The delay is 200 + an int from 0 to 399, so it lasts 200 to
                                    // 599 ms; if the sleep is interrupted, the reset below is
                                    // still posted.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the reset
                                    // to "ready" with the progress indicator hidden is posted
                                    // through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("BaseClientGridActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown during the click itself reach this handler;
                            // failures inside the worker thread or the posted runnable are not
                            // caught here.
                            Log.w("BaseClientGridActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            final View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // A retry reruns initToolsUserList and sets "Retry"; it does not touch
                        // preferences or the progress view, and any exception is logged.
                        try { initToolsUserList(); if (tv != null) tv.setText("Retry"); } catch (Exception e) { Log.w("BaseClientGridActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate, so
            // syncImageSessionData executes twice when the screen first opens.
            syncImageSessionData();
            SharedPreferences prefs = getSharedPreferences("BaseClientGridActivity", MODE_PRIVATE);
            // Defaults of 0 and "" cover the case where no action has been saved yet; ts 0 shows
            // "idle", and a saved action shows, for example, "last=12345 type=beta mode=B".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Views are looked up again by name here because the ones resolved in onCreate are
            // locals of that method.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // Any failure is logged and swallowed, so a missing view or preference problem never
            // stops the resume.
            Log.w("BaseClientGridActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
