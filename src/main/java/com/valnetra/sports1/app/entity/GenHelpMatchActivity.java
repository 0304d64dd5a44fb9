/*
 * An Android screen that looks up its layout and widget ids by name at runtime, runs a fixed
 * series of private helper routines when created, and wires up two buttons. Each helper builds one
 * new entity object and a new XmAppData, calls init on both, then calls the entity's methods
 * followed by XmAppData's in a set order. The action button reads the text input, checkbox,
 * spinner and radio group, shows a summary, saves type, mode and a timestamp to private
 * SharedPreferences, and hides a progress view after a short background delay. onResume reads
 * those same keys back into the status text.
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

/**
 * The class has no fields, so every view reference is a final local captured by the listeners
 * built in onCreate, and onResume must look up the status view again.
 */
public class GenHelpMatchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource of that name exists in this package, which is
        // why each id below is checked against 0 before use.
        int layoutId = getResources().getIdentifier("gen_activity_help_match", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // With no layout the activity still runs without content, and the later view lookups
            // find nothing, so the guarded listeners are simply not attached.
            Log.e("GenHelpMatchActivity", "Layout not found: gen_activity_help_match");
        }

        // The "scene" extra is optional; when it is absent, "default" is logged and shown instead.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenHelpMatchActivity", "GenHelpMatchActivity created, scene=" + (scene != null ? scene : "default"));

        // These thirteen helpers run synchronously on the main thread before any view is looked
        // up, so whatever time they take delays the first frame.
        createReportTextDetail();
        createBrowserTermsEntity();
        initCameraHtmlDetail();
        renderResultStyleList();
        initModuleGroupCache();
        loadResultSocketDetail();
        updateEntityReportInfo();
        buildGraphListCache();
        attachToolsLayoutCache();
        buildComponentChatEntity();
        setupJsonPrivacyConfig();
        processStatusScoreStatus();
        processHomeAboutList();

        // A 0 result means the layout lacks that widget, and the matching local below then stays
        // null.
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

        // These locals are final because the anonymous listeners and runnables below capture them.
        final TextView tv = tvStatusId != 0 ? findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? findViewById(rgModeId) : null;

        // The worker thread started on each click posts its UI updates through this main-looper
        // handler, because views may only be touched on that thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preference file is named after the activity, and onResume reads the same three keys
        // from it.
        final SharedPreferences sp = getSharedPreferences("GenHelpMatchActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The selected option string is what gets stored as last_type.
            final String[] options = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The broad catch logs only the exception message, so a failure in a
                        // helper or a view call never crashes the click.
                        try {
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String typeVal = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                typeVal = spType.getSelectedItem().toString();
                            }
                            String modeVal = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither resolved button id, so modeVal stays "none".
                            int checkedId2 = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checkedId2 == rbAId) modeVal = "A";
                            else if (checkedId2 == rbBId) modeVal = "B";
                            // The checkbox decides which helper runs again on each click: checked
                            // runs createReportTextDetail, unchecked runs
                            // createBrowserTermsEntity.
                            if (enabled) createReportTextDetail();
                            else createBrowserTermsEntity();
                            if (tv != null) {
                                // For example, input "abc", box checked, "beta" selected and the B
                                // button checked give "Action: abc enable=true type=beta mode=B".
                                tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // Only type, mode and the wall-clock millisecond time are saved, not
                            // the input text or checkbox; apply writes them in the background
                            // without blocking the click.
                            sp.edit().putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // A new thread starts on every click, so rapid clicks start several,
                            // and whichever finishes first resets the status text and hides the
                            // progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is below 1, so the cast adds 0 to 399,
                                        // giving a wait of 200 to 599 ms; an interrupt ends the
                                        // wait early, but the update is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("GenHelpMatchActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenHelpMatchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only runs createBrowserTermsEntity again and sets the status to "Retry"; it leaves
        // the progress view and preferences untouched.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            createBrowserTermsEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenHelpMatchActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, including the one right after onCreate, so at startup
            // createReportTextDetail runs twice.
            createReportTextDetail();
            SharedPreferences sp = getSharedPreferences("GenHelpMatchActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default and means no action has been saved yet, which shows
            // "idle"; because onResume follows onCreate, this replaces the scene text set there.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because the locals from onCreate are out of scope here.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId2 != 0 ? findViewById(tvStatusId2) : null;
            if (tv != null) {
                // For example, ts 5000 with type "gamma" and mode "A" shows "last=5000 type=gamma
                // mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenHelpMatchActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper follows this shape: two new objects, init on both before any other call, then
     * the entity's calls and then XmAppData's, with no reference kept after it returns.
     */
    private void createReportTextDetail() {
        BaseEntityData baseEntityData = new BaseEntityData();
        XmAppData xmAppData = new XmAppData();

        baseEntityData.init();
        xmAppData.init();

        baseEntityData.runTeamUserTasks();
        baseEntityData.runAppModuleTasks();
        baseEntityData.emptyStepC();

        xmAppData.xmlStep();
        xmAppData.contactStep();
        xmAppData.guideStep();
    }

    /**
     * This helper runs at creation, on each action click with the box unchecked, and on each
     * retry.
     */
    private void createBrowserTermsEntity() {
        XmChartEntity xmChartEntity = new XmChartEntity();
        XmAppData xmAppData = new XmAppData();

        xmChartEntity.init();
        xmAppData.init();

        xmChartEntity.chartBrowserStep();
        xmChartEntity.chartWidgetRefresh();
        xmChartEntity.chartAppSync();

        xmAppData.syncSensorData();
        xmAppData.widgetStep();
        xmAppData.syncBrowserState();
    }

    /**
     * The five BaseFontData calls run before XmAppData's splashStep and idleStep.
     */
    private void initCameraHtmlDetail() {
        BaseFontData baseFontData = new BaseFontData();
        XmAppData xmAppData = new XmAppData();

        baseFontData.init();
        xmAppData.init();

        baseFontData.runResultRoutine();
        baseFontData.runEntityDispatchB();
        baseFontData.runTeamRoutine();
        baseFontData.idleLayoutRoutine();
        baseFontData.runAuxConfigRoutine();

        xmAppData.splashStep();
        xmAppData.idleStep();
    }

    /**
     * The four refresh calls on AppLayoutData come first, then four XmAppData steps, including
     * guideStep and contactStep.
     */
    private void renderResultStyleList() {
        AppLayoutData appLayoutData = new AppLayoutData();
        XmAppData xmAppData = new XmAppData();

        appLayoutData.init();
        xmAppData.init();

        appLayoutData.refreshHelperChain();
        appLayoutData.refreshXmlData();
        appLayoutData.refreshAudioEntity();
        appLayoutData.refreshComponentDetail();

        xmAppData.recurseLoop();
        xmAppData.guideStep();
        xmAppData.syncUtilsData();
        xmAppData.contactStep();
    }

    /**
     * The four GenXmlData chains run in a fixed order before three XmAppData steps.
     */
    private void initModuleGroupCache() {
        GenXmlData genXmlData = new GenXmlData();
        XmAppData xmAppData = new XmAppData();

        genXmlData.init();
        xmAppData.init();

        genXmlData.runAuthXmlChain();
        genXmlData.runModAppXmlChain();
        genXmlData.runUtilsXmlChain();
        genXmlData.runFeedbackXmlChain();

        xmAppData.widgetStep();
        xmAppData.syncVipProfile();
        xmAppData.recurseLoop();
    }

    /**
     * Six BaseAboutEntity calls run in sequence, then XmAppData's noopTask and processBaseUser.
     */
    private void loadResultSocketDetail() {
        BaseAboutEntity baseAboutEntity = new BaseAboutEntity();
        XmAppData xmAppData = new XmAppData();

        baseAboutEntity.init();
        xmAppData.init();

        baseAboutEntity.pollAppLayout();
        baseAboutEntity.pollModNotify();
        baseAboutEntity.pollBaseUtilsAlt();
        baseAboutEntity.pollBaseUtils();
        baseAboutEntity.idleStep();
        baseAboutEntity.pollAuxLogin();

        xmAppData.noopTask();
        xmAppData.processBaseUser();
    }

    /**
     * VipWidgetData's three calls come before XmAppData's appResultStep and noopTask.
     */
    private void updateEntityReportInfo() {
        VipWidgetData vipWidgetData = new VipWidgetData();
        XmAppData xmAppData = new XmAppData();

        vipWidgetData.init();
        xmAppData.init();

        vipWidgetData.noopTick();
        vipWidgetData.runLayoutBurst();
        vipWidgetData.runCommonChain();

        xmAppData.appResultStep();
        xmAppData.noopTask();
    }

    /**
     * The three ExtAppEntity poll calls run before four XmAppData steps, ending with notifyStep.
     */
    private void buildGraphListCache() {
        ExtAppEntity extAppEntity = new ExtAppEntity();
        XmAppData xmAppData = new XmAppData();

        extAppEntity.init();
        xmAppData.init();

        extAppEntity.pollUtilsStatus();
        extAppEntity.pollAppStatus();
        extAppEntity.pollDetailStatus();

        xmAppData.dataStep();
        xmAppData.widgetStep();
        xmAppData.syncResultData();
        xmAppData.notifyStep();
    }

    /**
     * CoreBrowserEntity's four calls run first, then XmAppData's xmlStep, syncBrowserState and
     * syncSensorData.
     */
    private void attachToolsLayoutCache() {
        CoreBrowserEntity coreBrowserEntity = new CoreBrowserEntity();
        XmAppData xmAppData = new XmAppData();

        coreBrowserEntity.init();
        xmAppData.init();

        coreBrowserEntity.syncSplashEntityTwice();
        coreBrowserEntity.syncModEntityData();
        coreBrowserEntity.idleBrowserTick();
        coreBrowserEntity.syncTokenEntity();

        xmAppData.xmlStep();
        xmAppData.syncBrowserState();
        xmAppData.syncSensorData();
    }

    /**
     * ExtSearchEntity's three calls run before four XmAppData steps, ending with syncCommonData.
     */
    private void buildComponentChatEntity() {
        ExtSearchEntity extSearchEntity = new ExtSearchEntity();
        XmAppData xmAppData = new XmAppData();

        extSearchEntity.init();
        xmAppData.init();

        extSearchEntity.refreshWebData();
        extSearchEntity.sendFeedback();
        extSearchEntity.refreshSearchEntity();

        xmAppData.feedbackStep();
        xmAppData.guideStep();
        xmAppData.dataStep();
        xmAppData.syncCommonData();
    }

    /**
     * ExtOrderEntity's three calls come first, then XmAppData's recurseLoop, feedbackStep and
     * syncExtension.
     */
    private void setupJsonPrivacyConfig() {
        ExtOrderEntity extOrderEntity = new ExtOrderEntity();
        XmAppData xmAppData = new XmAppData();

        extOrderEntity.init();
        xmAppData.init();

        extOrderEntity.sendFeedbackData();
        extOrderEntity.refreshVipWidgets();
        extOrderEntity.flushSqlLayout();

        xmAppData.recurseLoop();
        xmAppData.feedbackStep();
        xmAppData.syncExtension();
    }

    /**
     * The five runChain calls and emptyLoopB on BaseUserData run before four XmAppData steps.
     */
    private void processStatusScoreStatus() {
        BaseUserData baseUserData = new BaseUserData();
        XmAppData xmAppData = new XmAppData();

        baseUserData.init();
        xmAppData.init();

        baseUserData.runChainR();
        baseUserData.runChainE();
        baseUserData.runChainG();
        baseUserData.runChainU();
        baseUserData.runChainAD();
        baseUserData.emptyLoopB();

        xmAppData.modEntityStep();
        xmAppData.syncUtilsData();
        xmAppData.widgetStep();
        xmAppData.recurseLoop();
    }

    /**
     * This is the last helper called in onCreate: four ProDetailEntity calls, then four XmAppData
     * steps ending with modEntityStep.
     */
    private void processHomeAboutList() {
        ProDetailEntity proDetailEntity = new ProDetailEntity();
        XmAppData xmAppData = new XmAppData();

        proDetailEntity.init();
        xmAppData.init();

        proDetailEntity.idleTwo();
        proDetailEntity.runMixedFeedback();
        proDetailEntity.runCommonBatch();
        proDetailEntity.runSensorFeedback();

        xmAppData.guideStep();
        xmAppData.noopTask();
        xmAppData.syncCommonData();
        xmAppData.modEntityStep();
    }

}
