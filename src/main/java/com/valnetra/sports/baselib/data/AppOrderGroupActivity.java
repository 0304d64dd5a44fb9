/*
 * The activity inflates a layout looked up by name, logs the launching intent's "scene" extra,
 * then runs fifteen private helpers in a fixed order. Each helper creates a fresh worker object
 * and a fresh AppMatchEntity, calls init on both, and then calls a fixed sequence of their
 * methods. After that the activity binds optional widgets found by resource name and wires an
 * action button and a retry button. The last action's type, mode and timestamp go into private
 * SharedPreferences named after the class, and onResume reads them back into the status text.
 */
package com.valnetra.sports.baselib.data;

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
 * Keeps no fields, so helpers share nothing through the activity; every object a helper creates is
 * dropped when it returns, and every widget reference lives only in onCreate's locals and the
 * listeners that capture them.
 */
public class AppOrderGroupActivity extends Activity {
    /**
     * Like every helper below, it calls init on both new objects before any other method and keeps
     * the worker's calls ahead of the AppMatchEntity calls; keep that order when adding steps.
     */
    private void attachLocationBrowserStatus() {
        BaseSearchEntity searchEntity = new BaseSearchEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        searchEntity.init();
        matchEntity.init();
        searchEntity.runSearchPipelineF();
        searchEntity.runSearchPipelineA();
        searchEntity.emptyPassF();
        searchEntity.emptyPassC();
        matchEntity.waitLong();
        matchEntity.waitMore();
    }
    private void buildHtmlSystemDetail() {
        GenMediaEntity mediaEntity = new GenMediaEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        mediaEntity.init();
        matchEntity.init();
        mediaEntity.runNotifySequence();
        mediaEntity.runBaseImageSequence();
        mediaEntity.runExtensionStep();
        mediaEntity.runSqlStep();
        mediaEntity.runManagerStep();
        matchEntity.refreshSqlEntity();
        matchEntity.refreshProfileData();
        matchEntity.refreshImageData();
    }
    private void buildMediaNotifyData() {
        GenMediaEntity mediaEntity = new GenMediaEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        mediaEntity.init();
        matchEntity.init();
        mediaEntity.runIdleStep();
        mediaEntity.runSettingStep();
        mediaEntity.runMainStep();
        mediaEntity.runNotifySequence();
        mediaEntity.runMapStep();
        mediaEntity.runMapSequence();
        matchEntity.refreshProfile();
        matchEntity.refreshSetting();
        matchEntity.refreshReport();
    }
    private void buildThemeMainEntity() {
        ExtStyleData styleData = new ExtStyleData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        styleData.init();
        matchEntity.init();
        styleData.runImageStyle();
        styleData.runExtStyleChain();
        styleData.runSearchStyle();
        styleData.runLayoutStyle();
        styleData.runLayoutMvChain();
        styleData.runExtAlt();
        matchEntity.refreshImage();
        matchEntity.refreshLayout();
    }
    /**
     * Runs twice in this activity's flow only if called again elsewhere; here it runs once from
     * onCreate, with brand-new objects each time.
     */
    private void createInfoDataCache() {
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        notifyEntity.init();
        matchEntity.init();
        notifyEntity.idleLoopFiveA();
        notifyEntity.idleLoopOneA();
        notifyEntity.sendSqlBatch();
        notifyEntity.relayChatBatch();
        notifyEntity.emitTermsBatch();
        matchEntity.refreshMap();
        matchEntity.refreshImageData();
        matchEntity.refreshProfileEntity();
    }
    private void fetchLogHtmlInfo() {
        ProSettingData settingData = new ProSettingData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        settingData.init();
        matchEntity.init();
        settingData.queryAppPreferences();
        settingData.loadSettingState();
        settingData.notifyUserUpdate();
        settingData.applyStyleSettings();
        settingData.resetCacheMap();
        settingData.applyTermsPolicy();
        matchEntity.syncProfile();
        matchEntity.waitMedium();
        matchEntity.waitBriefly();
        matchEntity.syncAppData();
    }
    private void loadBaseSettingInfo() {
        ProLayoutEntity layoutEntity = new ProLayoutEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        layoutEntity.init();
        matchEntity.init();
        layoutEntity.refreshBaseLayout();
        layoutEntity.refreshSqlLayout();
        layoutEntity.idleLayoutPassThree();
        matchEntity.syncProfile();
        matchEntity.refreshMap();
        matchEntity.waitMedium();
        matchEntity.refreshLayoutData();
    }
    private void prepareTeamLocationStatus() {
        AuxMapData mapData = new AuxMapData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        mapData.init();
        matchEntity.init();
        mapData.flushChatState();
        mapData.flushLayoutChain();
        mapData.warmUpSettingLoop();
        mapData.syncSettingState();
        matchEntity.loadSql();
        matchEntity.refreshImage();
    }
    /**
     * Also runs on each retry click and on action clicks with the checkbox cleared, so it can run
     * many times per screen; each run starts from newly constructed objects.
     */
    private void processSensorSettingDetail() {
        ProResultEntity resultEntity = new ProResultEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        resultEntity.init();
        matchEntity.init();
        resultEntity.syncTermsData();
        resultEntity.retryImageSync();
        resultEntity.processSettingPipeline();
        resultEntity.resetSettingState();
        resultEntity.runSettingFlow();
        matchEntity.refreshSettingData();
        matchEntity.waitBriefly();
        matchEntity.refreshProfileEntity();
        matchEntity.refreshLayout();
    }
    private void renderGraphColorInfo() {
        AuxMapData mapData = new AuxMapData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        mapData.init();
        matchEntity.init();
        mapData.loopReportSync();
        mapData.syncMatchState();
        mapData.flushBrowserChain();
        mapData.flushProMainChain();
        matchEntity.refreshReportData();
        matchEntity.syncExtension();
    }
    private void renderXmlPluginEntity() {
        AuxPrivacyEntity privacyEntity = new AuxPrivacyEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        privacyEntity.init();
        matchEntity.init();
        privacyEntity.prepareMatches();
        privacyEntity.layoutRefresh();
        privacyEntity.syncImages();
        privacyEntity.runSearchRefresh();
        privacyEntity.warmUp();
        matchEntity.refreshImageData();
        matchEntity.refreshBaseFlow();
        matchEntity.waitLonger();
    }
    private void setupGroupDetailDetail() {
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        notifyEntity.init();
        matchEntity.init();
        notifyEntity.idleLoopThreeB();
        notifyEntity.resultProfileBatch();
        notifyEntity.idleLoopOneA();
        notifyEntity.refreshProfileBatch();
        matchEntity.waitLong();
        matchEntity.waitShortly();
    }
    private void startBrowserUserStatus() {
        AuxMapData mapData = new AuxMapData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        mapData.init();
        matchEntity.init();
        mapData.flushAppEntities();
        mapData.syncResultState();
        mapData.warmUpMap();
        matchEntity.refreshStyle();
        matchEntity.refreshMap();
        matchEntity.refreshAuxData();
        matchEntity.syncAppData();
    }
    /**
     * Runs from onCreate, again from onResume, and on action clicks with the checkbox set, so a
     * first launch already runs it twice before any click.
     */
    private void startGuideSearchList() {
        ProManagerData managerData = new ProManagerData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        managerData.init();
        matchEntity.init();
        managerData.refreshTerms();
        managerData.refreshNotifyState();
        managerData.refreshXmNotify();
        matchEntity.refreshProfile();
        matchEntity.syncReport();
        matchEntity.refreshMap();
        matchEntity.refreshSqlEntity();
    }
    private void syncUtilsScoreEntity() {
        AuxSqlData sqlData = new AuxSqlData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        sqlData.init();
        matchEntity.init();
        sqlData.imageSync();
        sqlData.mainBuild();
        sqlData.idleQuad();
        sqlData.sqlSync();
        sqlData.layoutSync();
        matchEntity.refreshProfileData();
        matchEntity.syncMatchData();
        matchEntity.refreshSearch();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name; then no content view is set,
        // every later findViewById yields null, and the null checks below keep the screen running
        // without widgets.
        int layoutId = getResources().getIdentifier("app_activity_order_group", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppOrderGroupActivity", "Layout not found: app_activity_order_group");
        }
        // scene stays null when there is no intent or no "scene" extra; "default" then stands in
        // for it in the log line and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        String sceneDesc = scene != null ? scene : "default";
        Log.d("AppOrderGroupActivity", "AppOrderGroupActivity created, scene=" + sceneDesc);
        // Runs the fifteen helpers synchronously on the main thread before any widget is bound, so
        // their total run time delays the first frame.
        startGuideSearchList();
        processSensorSettingDetail();
        buildHtmlSystemDetail();
        setupGroupDetailDetail();
        syncUtilsScoreEntity();
        renderGraphColorInfo();
        prepareTeamLocationStatus();
        fetchLogHtmlInfo();
        buildThemeMainEntity();
        renderXmlPluginEntity();
        loadBaseSettingInfo();
        startBrowserUserStatus();
        createInfoDataCache();
        attachLocationBrowserStatus();
        buildMediaNotifyData();

        // Each id is 0 when the layout lacks that name; the checks below treat 0 as "widget
        // absent".
        final int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id is 0 or the view is not in the inflated layout, and every
        // later use is guarded by a null check.
        TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        View progress = idProgress != 0 ? findViewById(idProgress) : null;
        EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        Spinner sp = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        RadioGroup rg = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // Bound to the main looper so the worker thread started on click can hand UI updates back
        // to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and keys that onResume reads: last_type, last_mode and last_action_ts.
        final SharedPreferences sp_store = getSharedPreferences("AppOrderGroupActivity", MODE_PRIVATE);

        // On a normal start onResume runs after onCreate and overwrites this text with either
        // "idle" or the saved last action.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // Populate spinner with sample data
        if (sp != null) {
            // Fixed three-item list; the selected item's text becomes the "type" stored on each
            // action click.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Gathers the inputs, with fallbacks for absent widgets: an empty
                            // string, false, "none" and 0.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            // The checked id is compared with the two radio-button ids: with rb_b
                            // checked it equals idRbB and gives "B", while an id matching neither
                            // gives "none".
                            String mode = checkedId == idRbA ? "A" : checkedId == idRbB ? "B" : "none";

                            // The checkbox only picks which helper runs, synchronously, before the
                            // status text is written.
                            if (enabled) {
                                startGuideSearchList();
                            } else {
                                processSensorSettingDetail();
                            }
                            // For input "hi", checked box, "beta" selected and rb_a checked this
                            // shows "Action: hi enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);

                            // Simulate async work with UI updates
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background; the timestamp is epoch
                            // milliseconds, and onResume shows it unformatted.
                            sp_store.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click starts its own thread, so with overlapping clicks the
                            // first thread to finish hides the progress view and resets the text
                            // while later ones still sleep.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0..399 and
                                        // the sleep lasts 200 to 599 ms.
                                        int sleep = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(sleep);
                                    } catch (InterruptedException ignored) {
                                    }

                                    // Views may only be touched on the main thread, so the reset
                                    // is posted through mainHandler rather than run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the "Action: …" text regardless of what the
                                            // click wrote.
                                            if (tv != null) tv.setText("AppOrderGroupActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // Catches failures thrown on the main thread during the click, up to
                            // starting the thread; exceptions inside the worker thread are not
                            // caught here.
                            Log.w("AppOrderGroupActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View retry = findViewById(idBtnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each retry reruns the helper with freshly built objects, then marks
                            // the status text.
                            processSensorSettingDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppOrderGroupActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every return to the screen, including right after onCreate.
            startGuideSearchList();
            // UI hooks based on saved state
            final SharedPreferences sp = getSharedPreferences("AppOrderGroupActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when nothing was saved, means no action has
            // been recorded yet.
            final long ts = sp.getLong("last_action_ts", 0);
            final String type = sp.getString("last_type", "");
            final String mode = sp.getString("last_mode", "");
            final int idTv0 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv0 = idTv0 != 0 ? (TextView) findViewById(idTv0) : null;
            if (tv0 != null) {
                // After one click saved type "gamma" and mode "B" this reads "last=<millis>
                // type=gamma mode=B"; with no saved action it reads "idle".
                String msg = ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle";
                tv0.setText(msg);
            }
        } catch (Exception e) {
            Log.w("AppOrderGroupActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
