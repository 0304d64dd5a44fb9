/*
 * Builds a screen whose layout and widgets are all found by resource name at run time, so any name
 * that resolves to 0 leaves that widget unbound and its feature skipped. onCreate runs nine helper
 * routines in a fixed order, each on freshly created helper objects, then wires an action button
 * and a retry button. The action button reruns one of two helpers depending on the checkbox, shows
 * a summary, saves the chosen type, mode and a timestamp to private preferences, and hides the
 * progress view after a short random delay on a worker thread. onResume reruns one helper and
 * shows the last saved action.
 */
package com.valnetra.sports.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class XmScoreTeamActivity extends Activity {
    /**
     * Creates new ProManagerData and AppMatchEntity instances on every call, so nothing carries
     * over between runs; both get init before any other call, then the calls run in the order
     * written. Called from onCreate, from the action button when the checkbox is checked, and from
     * every onResume.
     */
    private void applyUserWidgetInfo() {
        ProManagerData proManagerData = new ProManagerData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proManagerData.init();
        appMatchEntity.init();
        proManagerData.refreshSettingsState();
        proManagerData.refreshSearchState();
        proManagerData.refreshCacheState();
        proManagerData.refreshMainState();
        proManagerData.refreshSearch();
        proManagerData.refreshLayoutState();
        appMatchEntity.refreshProfile();
        appMatchEntity.waitLonger();
        appMatchEntity.syncAppData();
        appMatchEntity.refreshProfileData();
    }

    /**
     * Same create, init, then fixed-sequence pattern, with AuxMapData. Used by onCreate, by the
     * action button when the checkbox is unchecked or missing, and by the retry button.
     */
    private void updateResultFontData() {
        AuxMapData auxMapData = new AuxMapData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        auxMapData.init();
        appMatchEntity.init();
        auxMapData.flushChatLoop();
        auxMapData.flushBrowserChain();
        auxMapData.refreshBaseAppCaches();
        auxMapData.syncMatchState();
        appMatchEntity.refreshSearch();
        appMatchEntity.refreshAuxData();
    }

    /**
     * This and the following six helpers run only from onCreate, each once, in declaration order,
     * and follow the same pattern of fresh instances with init called first.
     */
    private void initLocationMapEntity() {
        BaseSearchEntity baseSearchEntity = new BaseSearchEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        baseSearchEntity.init();
        appMatchEntity.init();
        baseSearchEntity.runSearchStageE();
        baseSearchEntity.runSearchPipelineP();
        baseSearchEntity.runSearchPipelineK();
        appMatchEntity.refreshProfileEntity();
        appMatchEntity.waitMedium();
        appMatchEntity.refreshSettingData();
    }

    private void setupServerColorConfig() {
        ExtStyleData extStyleData = new ExtStyleData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        extStyleData.init();
        appMatchEntity.init();
        extStyleData.runExtStyleChain();
        extStyleData.runMapStyle();
        extStyleData.runBrowserChain();
        appMatchEntity.refreshBaseFlow();
        appMatchEntity.waitLong();
    }

    private void updateChatThemeList() {
        ModBrowserData modBrowserData = new ModBrowserData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        modBrowserData.init();
        appMatchEntity.init();
        modBrowserData.syncNotifyEntity();
        modBrowserData.syncSearchEntity();
        modBrowserData.idleOnce();
        modBrowserData.idleWaitTriple();
        modBrowserData.syncMapStore();
        appMatchEntity.refreshProfile();
        appMatchEntity.refreshBaseData();
    }

    private void attachReportComponentDetail() {
        ProExtensionData proExtensionData = new ProExtensionData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proExtensionData.init();
        appMatchEntity.init();
        proExtensionData.syncMatchChain();
        proExtensionData.warmupStepC();
        proExtensionData.refreshLayoutTwice();
        proExtensionData.warmupStepD();
        proExtensionData.flushMessageTwice();
        proExtensionData.pingMessageTwice();
        appMatchEntity.waitLonger();
        appMatchEntity.syncProfile();
        appMatchEntity.refreshMatchData();
        appMatchEntity.loadSql();
    }

    private void attachNetworkTokenList() {
        ProSettingData proSettingData = new ProSettingData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proSettingData.init();
        appMatchEntity.init();
        proSettingData.applyTermsPolicy();
        proSettingData.sendMessageSettings();
        proSettingData.refreshBaseAppState();
        proSettingData.updateMapSettings();
        proSettingData.generateReportSettings();
        appMatchEntity.syncAppData();
        appMatchEntity.refreshStyle();
    }

    private void initFeedbackChatConfig() {
        AppLayoutEntity appLayoutEntity = new AppLayoutEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        appLayoutEntity.init();
        appMatchEntity.init();
        appLayoutEntity.warmUpLayoutCache();
        appLayoutEntity.warmUpNotifyCache();
        appLayoutEntity.spinIdle4();
        appLayoutEntity.spinIdle4d();
        appMatchEntity.refreshSqlEntity();
        appMatchEntity.refreshImageData();
        appMatchEntity.refreshProfileEntity();
        appMatchEntity.refreshMatchData();
    }

    private void refreshCoreSessionConfig() {
        GenReportEntity genReportEntity = new GenReportEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        genReportEntity.init();
        appMatchEntity.init();
        genReportEntity.runAppSync();
        genReportEntity.runOrderAppPass();
        genReportEntity.runSearchExtensionPass();
        appMatchEntity.refreshMapCache();
        appMatchEntity.refreshLayout();
        appMatchEntity.syncAppData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package; the activity
        // then logs and carries on without a content view, and the null checks below guard each
        // widget.
        int layoutId = getResources().getIdentifier(
            "xm_activity_score_team",
            "layout",
            getPackageName()
        );
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmScoreTeamActivity", "Layout not found: xm_activity_score_team");
        }
        // A missing intent and a missing extra both give null, which is shown and logged as
        // "default".
        String scene = getIntent() == null ? null : getIntent().getStringExtra("scene");
        Log.d("XmScoreTeamActivity", "XmScoreTeamActivity created, scene=" + (scene == null ? "default" : scene));
        // Runs all nine helpers before any view is bound; only the first two run again later, from
        // the buttons or onResume, on new instances.
        applyUserWidgetInfo();
        updateResultFontData();
        initLocationMapEntity();
        setupServerColorConfig();
        updateChatThemeList();
        attachReportComponentDetail();
        attachNetworkTokenList();
        initFeedbackChatConfig();
        refreshCoreSessionConfig();

        // Each id is looked up by name and is 0 when absent; a 0 id makes the matching widget
        // count as missing. The two radio button ids stay ints, used only for comparison in the
        // click handler.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTxtId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputEtId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableCbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeRgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Locals are final so the anonymous listeners below can capture them.
        final TextView statusText = statusTxtId == 0 ? null : (TextView) findViewById(statusTxtId);
        final View progressView = progressId == 0 ? null : findViewById(progressId);
        final EditText inputEt = inputEtId == 0 ? null : (EditText) findViewById(inputEtId);
        final CheckBox enableCb = enableCbId == 0 ? null : (CheckBox) findViewById(enableCbId);
        final android.widget.Spinner typeSp = typeSpId == 0 ? null : (android.widget.Spinner) findViewById(typeSpId);
        final android.widget.RadioGroup modeRg = modeRgId == 0 ? null : (android.widget.RadioGroup) findViewById(modeRgId);

        // A Handler on the main looper lets the worker thread hand UI updates back to the main
        // thread, since views may only be touched there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences file and keys that onResume reads back.
        final SharedPreferences sp = getSharedPreferences("XmScoreTeamActivity", MODE_PRIVATE);

        if (statusText != null) {
            // This text does not last: onResume always follows onCreate and replaces it with
            // "idle" or the last saved action.
            statusText.setText(scene == null ? "default" : scene);
        }
        if (typeSp != null) {
            // The spinner gets three fixed choices; its selected item becomes typeVal in the
            // action handler.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSp.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, unchecked, type
                            // "none", mode id 0.
                            String inputVal = inputEt == null ? "" : inputEt.getText().toString();
                            boolean enabled = enableCb != null && enableCb.isChecked();
                            String typeVal = (typeSp != null && typeSp.getSelectedItem() != null)
                                ? typeSp.getSelectedItem().toString()
                                : "none";
                            int modeId = modeRg == null ? 0 : modeRg.getCheckedRadioButtonId();
                            // Maps the checked radio button to a label by comparing with the ids
                            // resolved in onCreate; for example rb_b checked gives "B", and no
                            // selection (getCheckedRadioButtonId returns -1) gives "none".
                            String modeVal = modeId == rbAId ? "A" : (modeId == rbBId ? "B" : "none");
                            // The checkbox picks which helper reruns; an unchecked or missing
                            // checkbox runs updateResultFontData.
                            if (enabled) {
                                applyUserWidgetInfo();
                            } else {
                                updateResultFontData();
                            }
                            if (statusText != null) {
                                statusText.setText("Action: " + inputVal + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. The timestamp is positive, so
                            // onResume's lastTs > 0 test tells a saved action apart from the 0L
                            // default.
                            sp.edit()
                                .putString("last_type", typeVal)
                                .putString("last_mode", modeVal)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Delay of 200 to 599 ms: Math.random() is in [0,1), times
                                        // 400 and truncated gives 0..399, plus 200.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // An interrupted sleep falls straight through to here. The
                                    // reset is posted so it runs on the UI thread; with quick
                                    // repeated clicks each click starts its own thread, and the
                                    // first to finish hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusText != null) {
                                                statusText.setText("XmScoreTeamActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the helpers or widgets is only logged; getMessage
                            // may be null, which prints as "null".
                            Log.w("XmScoreTeamActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns only updateResultFontData, without touching the progress view
                            // or preferences.
                            updateResultFontData();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmScoreTeamActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so
            // applyUserWidgetInfo runs twice at startup.
            applyUserWidgetInfo();
            SharedPreferences sp = getSharedPreferences("XmScoreTeamActivity", MODE_PRIVATE);
            // The 0L default means no action has been saved yet; for example after choosing beta
            // and rb_a the text reads "last=<millis> type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again by name because onCreate's references are locals
            // there.
            int statusTxtId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = statusTxtId == 0 ? null : (TextView) findViewById(statusTxtId);
            if (statusText != null) {
                if (lastTs > 0) {
                    statusText.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusText.setText("idle");
                }
            }
        } catch (Exception e) {
            // Errors from these steps are logged and do not propagate out of onResume.
            Log.w("XmScoreTeamActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
