/*
 * Activity screen that finds its layout and views by resource name at runtime, runs fourteen
 * private routines in a fixed order, and then wires up an action button and a retry button. Each
 * routine builds fresh helper objects, calls init on each of them and then calls a set sequence of
 * their methods. The action button reads the form inputs, reruns one of two routines, saves the
 * choices to the private "AppSearchVideoActivity" preferences file and clears a progress view
 * after a short random delay. onResume reruns one routine and shows the last saved action from
 * that same file. No instance field holds state; clicks and resume share data only through
 * captured locals and those preferences.
 */
package com.valnetra.sports.baselib.data;

import android.app.Activity;
import android.content.Context;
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

public class AppSearchVideoActivity extends Activity {
    /**
     * Each call builds new objects, so nothing carries over between runs. This routine runs from
     * onCreate, from the action click when the checkbox is checked, and again on every onResume.
     */
    private void initPlayerAppCache() {
        ProHelperEntity helper = new ProHelperEntity();
        AppMatchEntity match = new AppMatchEntity();
        // Both objects get init before any other call on them; every routine below keeps this same
        // order.
        helper.init();
        match.init();
        helper.reportChain();
        helper.warmupStepG();
        helper.profilePzChain();
        helper.styleChain();
        match.syncProfile();
        match.refreshReportData();
        match.refreshSettingData();
        match.syncExtension();
    }

    /**
     * Runs from onCreate, from the action click when the checkbox is unchecked or missing, and
     * from every retry click, so it may run many times per screen.
     */
    private void applyComponentSearchList() {
        BaseAppData appData = new BaseAppData();
        AppMatchEntity match = new AppMatchEntity();
        appData.init();
        match.init();
        appData.helperFlush();
        appData.pauseH();
        appData.notifyFlush();
        appData.pauseK();
        match.syncSearch();
        match.refreshMapData();
        match.waitMedium();
    }

    private void loadServerStatusEntity() {
        AuxExtensionData extension = new AuxExtensionData();
        AppMatchEntity match = new AppMatchEntity();
        extension.init();
        match.init();
        extension.flushMainEntries();
        extension.flushAppData();
        extension.warmUpOrder();
        match.refreshSqlDeep();
        match.refreshBaseFlow();
    }

    private void loadPaySplashCache() {
        GenResultData result = new GenResultData();
        AppMatchEntity match = new AppMatchEntity();
        result.init();
        match.init();
        result.runSettingMediaResult();
        result.runStyleSqlResult();
        result.runPendingResult();
        result.runSettingNotifyResult();
        match.refreshSetting();
        match.refreshMapData();
        match.loadSql();
    }

    private void initAboutExtensionData() {
        AuxMapData mapData = new AuxMapData();
        AppMatchEntity match = new AppMatchEntity();
        mapData.init();
        match.init();
        mapData.warmUpChatLoop();
        mapData.syncNotifyState();
        mapData.flushProMainChain();
        mapData.syncProfileState();
        match.waitShortly();
        match.refreshSqlEntity();
        match.refreshSql();
    }

    private void refreshTextResultInfo() {
        BaseSearchEntity search = new BaseSearchEntity();
        AppMatchEntity match = new AppMatchEntity();
        search.init();
        match.init();
        search.emptyPassA();
        search.runSearchPipelineO();
        search.runSearchStageD();
        search.runSearchStageH();
        match.refreshProfileEntity();
        match.refreshBaseFlow();
        match.waitLong();
    }

    /**
     * Here the AppMatchEntity is created and initialised first, but each object still gets init
     * before it is used.
     */
    private void attachAudioNotifyInfo() {
        AppMatchEntity match = new AppMatchEntity();
        BaseAppData appData = new BaseAppData();
        match.init();
        appData.init();
        match.refreshBaseFlow();
        match.refreshMedia();
        match.waitTriple();
        match.refreshMapCache();
        appData.resultFlush();
        appData.helperFlush();
    }

    private void renderModelOrderStatus() {
        AppLayoutEntity layout = new AppLayoutEntity();
        AppMatchEntity match = new AppMatchEntity();
        layout.init();
        match.init();
        layout.updateLayoutState();
        layout.spinIdle4b();
        layout.warmUpProCache();
        match.refreshAuxData();
        match.waitLonger();
        match.loadSql();
        match.refreshMap();
    }

    private void initToolsGuideInfo() {
        ProSettingData setting = new ProSettingData();
        AppMatchEntity match = new AppMatchEntity();
        setting.init();
        match.init();
        setting.reapplyTermsData();
        setting.loadLayoutStyles();
        setting.resetExtensionLayout();
        setting.applySqlPolicy();
        match.refreshBaseData();
        match.waitLonger();
        match.refreshProfile();
    }

    private void processCameraClientDetail() {
        ProLayoutEntity proLayout = new ProLayoutEntity();
        AppMatchEntity match = new AppMatchEntity();
        proLayout.init();
        match.init();
        proLayout.refreshOrderCacheLayout();
        proLayout.idleLayoutPassSix();
        proLayout.refreshReportLayout();
        proLayout.idleLayoutPassFive();
        proLayout.refreshStyleLayout();
        proLayout.refreshAppDataLayout();
        match.waitBriefly();
        match.waitTriple();
    }

    private void bindFilterSessionList() {
        BaseImageData image = new BaseImageData();
        AppMatchEntity match = new AppMatchEntity();
        image.init();
        match.init();
        image.messageImages();
        image.pauseL();
        image.pauseO();
        image.pauseQ();
        image.pauseN();
        image.pauseR();
        match.refreshProfileEntity();
        match.waitTriple();
    }

    private void refreshContactProfileDetail() {
        GenAuthEntity auth = new GenAuthEntity();
        AppMatchEntity match = new AppMatchEntity();
        auth.init();
        match.init();
        auth.runMatchHelperAuth();
        auth.runAppChainAuth();
        auth.runMessageChainAuth();
        match.refreshSqlDeep();
        match.refreshSettingData();
        match.refreshLayout();
        match.refreshMessage();
    }

    /**
     * Calls are made only in the sequence shown; none of their results are read.
     */
    private void renderModelMatchInfo() {
        AppMatchEntity match = new AppMatchEntity();
        BaseAppData appData = new BaseAppData();
        match.init();
        appData.init();
        match.refreshAuxData();
        match.refreshMessage();
        match.refreshSetting();
        match.refreshSql();
        match.refreshImage();
        appData.matchRefresh();
        appData.helperRefresh();
        appData.resultBuild();
        appData.imageRefresh();
    }

    private void createMessageStatusDetail() {
        BaseLayoutData layoutData = new BaseLayoutData();
        AppMatchEntity match = new AppMatchEntity();
        layoutData.init();
        match.init();
        layoutData.runQuadChain();
        layoutData.runPartialChain();
        layoutData.emptyLoopOne();
        layoutData.runSyncPairsB();
        layoutData.runSyncPairsA();
        layoutData.runWrapperC();
        match.refreshAuxData();
        match.syncSearch();
        match.refreshSearch();
        match.refreshMedia();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case the error is only
        // logged, no content view is set, and the view lookups below resolve to null.
        int layoutId = getResources().getIdentifier("app_activity_search_video", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("AppSearchVideoActivity", "Layout not found: app_activity_search_video");
        String scene = null;
        // A missing "scene" extra leaves scene null, and it is then shown as "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AppSearchVideoActivity", "AppSearchVideoActivity created, scene=" + (scene != null ? scene : "default"));

    // These routines run one after another on the main thread before any view is bound, so all of
    // them finish before the buttons are wired.
    initPlayerAppCache();
    applyComponentSearchList();
    loadServerStatusEntity();
    loadPaySplashCache();
    initAboutExtensionData();
    refreshTextResultInfo();
    attachAudioNotifyInfo();
    renderModelOrderStatus();
    initToolsGuideInfo();
    processCameraClientDetail();
    bindFilterSessionList();
    refreshContactProfileDetail();
    renderModelMatchInfo();
    createMessageStatusDetail();

        // Every id is resolved by name, and 0 means that the resource does not exist. Each lookup
        // below is skipped for a 0 id, so a missing widget becomes null instead of causing a
        // lookup with an invalid id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        View progress = (progressId != 0) ? findViewById(progressId) : null;
        EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // A Handler on the main looper lets the worker thread in the click handler hand UI updates
        // back to the thread that owns the views.
        Handler h = new Handler(Looper.getMainLooper());
        final SharedPreferences prefs = getSharedPreferences("AppSearchVideoActivity", Context.MODE_PRIVATE);

        // Android calls onResume after onCreate, so this scene text is replaced by the preferences
        // summary or "idle" before the user sees the screen.
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");

        if (sp != null) {
            // There are three fixed choices. The spinner selects the first one by default, so
            // typeSel reads "alpha" until the user changes it.
            String[] items = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // Local copies for the anonymous listener. tvStatus, progress, rbAId, rbBId, h and
                // prefs are captured directly because none of them are reassigned.
                EditText finalEt = et;
                CheckBox finalCb = cb;
                Spinner finalSp = sp;
                RadioGroup finalRg = rg;
                View.OnClickListener onActionClicked = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // collect inputs
                            String value = (finalEt != null) ? finalEt.getText().toString() : "";
                            boolean enabled = (finalCb != null) && finalCb.isChecked();
                            String typeSel = "none";
                            // typeSel stays "none" when there is no spinner or no selected item.
                            if (finalSp != null && finalSp.getSelectedItem() != null) {
                                typeSel = finalSp.getSelectedItem().toString();
                            }
                            String modeSel = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, and
                            // selRg is 0 when the group is absent. Only a match with the id
                            // resolved for rb_a or rb_b changes modeSel from "none".
                            int selRg = (finalRg != null) ? finalRg.getCheckedRadioButtonId() : 0;
                            if (selRg == rbAId) modeSel = "A";
                            else if (selRg == rbBId) modeSel = "B";
                            // The checkbox picks which routine reruns: checked runs
                            // initPlayerAppCache, and unchecked or missing runs
                            // applyComponentSearchList.
                            if (enabled) {
                                initPlayerAppCache();
                            } else {
                                applyComponentSearchList();
                            }
                            // Example: text "x", checked, "beta", second radio button gives
                            // "Action: x enable=true type=beta mode=B".
                            if (tvStatus != null) tvStatus.setText("Action: " + value + " enable=" + enabled + " type=" + typeSel + " mode=" + modeSel);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist
                            prefs.edit().putString("last_type", typeSel).putString("last_mode", modeSel).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts a new thread, so quick repeated clicks can have
                            // several delays running at once. Whichever finishes last sets the
                            // final text.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0,1), so the added part is 0 to 399
                                    // after the int cast, and the total sleep is 200 to 599 ms. An
                                    // interrupt is ignored and the update is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // View changes must run on the main thread, so the reset goes
                                    // through h instead of touching the views from this worker
                                    // thread.
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("AppSearchVideoActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the routines or the views is logged with its
                            // message only. The click then ends without showing the progress view
                            // or saving to preferences if the failure came before those steps.
                            Log.w("AppSearchVideoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                };
                btnAction.setOnClickListener(onActionClicked);
            }
        }

        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns the same routine as an unchecked action, but it
                            // leaves the preferences and the progress view alone.
                            applyComponentSearchList();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppSearchVideoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Everything in onResume sits in one try, so a failure in initPlayerAppCache also skips
        // the status update that follows.
        try {
            // This runs on every resume, including the first one right after onCreate, so this
            // routine runs twice on launch.
            initPlayerAppCache();
            SharedPreferences sp = getSharedPreferences("AppSearchVideoActivity", Context.MODE_PRIVATE);
            // A default of 0 means that no action has been saved yet, and the status then shows
            // "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // Views are looked up again here because onCreate keeps no references in fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tvStatus != null) {
                // Example: a saved action gives "last=<millis> type=gamma mode=A". If the action
                // button was never used, the text stays "idle" even if the type and mode keys are
                // empty.
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppSearchVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
