/*
 * Shows an audio-guide screen whose layout and view IDs are looked up by resource name at run
 * time. A missing resource yields ID 0, and the matching view is skipped rather than used.
 * onCreate runs fourteen private helpers, each of which builds two objects of other package
 * classes, calls init on both and then a fixed series of their methods; it then wires an action
 * button and a retry button. The action button reads the form controls, runs one of two helpers,
 * saves the chosen type, mode and a timestamp to private SharedPreferences, and shows a progress
 * state for a short delay from a background thread. onResume reads those saved values back into
 * the status text.
 */
package com.valnetra.sports.user.data;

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

public class GenAudioGuideActivity extends Activity {

    /**
     * Builds an AuxPayEntity and a CoreOrderData, calls init on each before any other method, then
     * runs the AuxPayEntity steps followed by the CoreOrderData ones; every helper below keeps
     * this init-first order. Besides onCreate, this runs on each onResume and on an action click
     * with the checkbox ticked.
     */
    private void syncTeamEntityInfo() {
        AuxPayEntity instance = new AuxPayEntity();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.runSocketPair();
        instance.runAuxCacheAltPair();
        instance.runAuxDbImage();
        instance.idleWaitThree();
        instance.idleWaitTwoC();
        instance2.idleLoopTwelve();
        instance2.idleLoopThirteen();
        instance2.pollAppConfig();
    }

    /**
     * Besides onCreate, the action button runs this when the checkbox is unticked or missing, and
     * the retry button runs it on every click.
     */
    private void attachScoreTextDetail() {
        CorePrivacyEntity instance = new CorePrivacyEntity();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.refreshExtVideo();
        instance.refreshVipMessageAlt();
        instance.refreshModVideo();
        instance.idleLoopFourteen();
        instance.idleLoopFifteen();
        instance.idleLoopSixteen();
        instance2.syncExtHtml();
        instance2.idleLoopThirteen();
    }

    private void startCacheSearchDetail() {
        VipGraphEntity instance = new VipGraphEntity();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.runReportAndCore();
        instance.runPayAndTheme();
        instance.runSearchVideo();
        instance.runThemeChain();
        instance.runAdapterChain();
        instance2.refreshProSearch();
        instance2.pollExtFeedback();
        instance2.syncProPrivacy();
        instance2.idleLoopThirteen();
    }

    private void setupTeamTokenList() {
        AppReportEntity instance = new AppReportEntity();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.refreshVideoBatch();
        instance.sendCacheSingle();
        instance.sendUserPrimary();
        instance.idleSearchPass();
        instance2.refreshAuxUserAlt();
        instance2.refreshProSearch();
        instance2.refreshVipClient();
        instance2.idleLoopEleven();
    }

    private void createContactHelperData() {
        ModVideoEntity instance = new ModVideoEntity();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.startThemeLoad();
        instance.rebuildReportState();
        instance.warmupReports();
        instance2.refreshProSearch();
        instance2.pollAppConfig();
    }

    private void buildResultSortData() {
        ExtLocationEntity instance = new ExtLocationEntity();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.runGroupTwice();
        instance.runThemeOnceB();
        instance.runHtmlTwice();
        instance.runReportThree();
        instance2.refreshGenGraph();
        instance2.refreshAppSearchAlt();
    }

    private void startTextComponentConfig() {
        AppConfigEntity instance = new AppConfigEntity();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.commitPayAuxiliary();
        instance.syncCoreHelp();
        instance.applyPrivacyPolicy();
        instance.loadXmFile();
        instance2.refreshGenGraph();
        instance2.idleLoopThirteen();
    }

    private void createInfoToolsData() {
        CoreUserData instance = new CoreUserData();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.runPrivacyPass();
        instance.runAppReportPass();
        instance.runLocationSelfPass();
        instance.runThemeRefreshPass();
        instance.runUserDetailPass();
        instance2.syncAuxUser();
        instance2.syncExtHtml();
    }

    private void prepareLayoutHelpList() {
        VipMessageData instance = new VipMessageData();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.spinFiveTimes();
        instance.runUserBatch();
        instance.runGridLeaf();
        instance2.idleLoopTwelve();
        instance2.syncProPrivacy();
    }

    private void loadAdapterProfileInfo() {
        VipMessageData instance = new VipMessageData();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.runDownloadLeaf();
        instance.runAdapterTailLeaf();
        instance.runSocketBatch();
        instance.spinFourTimesAlt();
        instance.spinFiveTimes();
        instance.spinTwoTimesAlt();
        instance2.refreshGenGraph();
        instance2.refreshVipClient();
    }

    private void updateHtmlCacheData() {
        CoreHelpData instance = new CoreHelpData();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.syncCoreManager();
        instance.loadModAdapter();
        instance.syncAppImage();
        instance.syncXmManager();
        instance.idleTickB();
        instance2.idleLoopEleven();
        instance2.refreshAppSearchAlt();
        instance2.refreshAuxUserAlt();
        instance2.pollExtFeedback();
    }

    private void fetchColorHomeStatus() {
        CoreThemeEntity instance = new CoreThemeEntity();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.pollProSearch();
        instance.refreshCoreUserAlt();
        instance.syncVipGraph();
        instance.syncCoreUser();
        instance.idleLoopSeventeen();
        instance2.idleLoopEleven();
        instance2.pollExtFeedback();
    }

    private void prepareWidgetSystemEntity() {
        ProVideoEntity instance = new ProVideoEntity();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.emptyPassG();
        instance.recurseAuxUserChain();
        instance.relayVipClient();
        instance2.refreshAuxUserAlt();
        instance2.refreshAppSearchAlt();
        instance2.refreshXmReportAlt();
        instance2.idleLoopThirteen();
    }

    private void attachManagerCommonCache() {
        VipMessageData instance = new VipMessageData();
        CoreOrderData instance2 = new CoreOrderData();
        instance.init();
        instance2.init();
        instance.spinFourTimesAlt();
        instance.runThemeBatch();
        instance.runResultBatch();
        instance.runViewBatch();
        instance.runSearchBatch();
        instance2.refreshAppSearchAlt();
        instance2.refreshGenGraph();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. The activity then has no
        // content view of its own, and the null checks below let onCreate still finish.
        int layoutId = getResources().getIdentifier("gen_activity_audio_guide", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenAudioGuideActivity", "Layout not found: gen_activity_audio_guide");
        }

        // getStringExtra gives null when the extra is absent, and a null scene is logged and later
        // shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("GenAudioGuideActivity", "GenAudioGuideActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in a fixed order that differs from their declaration order, and all of
        // them finish on the main thread before any view is looked up.
        syncTeamEntityInfo();
        attachScoreTextDetail();
        startCacheSearchDetail();
        setupTeamTokenList();
        createContactHelperData();
        buildResultSortData();
        startTextComponentConfig();
        createInfoToolsData();
        prepareLayoutHelpList();
        prepareWidgetSystemEntity();
        updateHtmlCacheData();
        loadAdapterProfileInfo();
        fetchColorHomeStatus();
        attachManagerCommonCache();

        // Each lookup yields 0 when no ID of that name exists, and 0 serves as the not-present
        // marker for the views below.
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its ID is nonzero, and findViewById can still return null
        // if the current layout lacks it, so every later use is null-guarded. These locals are
        // final so that the click listeners and the background runnable can capture them.
        final TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText etInput = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cbEnable = (idCb != 0) ? (CheckBox) findViewById(idCb) : null;
        final Spinner spType = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;

        // Bound to the main looper so the background thread below can hand view updates back to
        // the UI thread, which is the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same preferences file, and the keys last_type, last_mode and
        // last_action_ts link the two.
        final SharedPreferences prefs = getSharedPreferences("GenAudioGuideActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // On a normal launch this text does not last: onResume runs right after onCreate and
            // overwrites tv_status with either "idle" or the last saved action.
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The spinner gets three fixed choices and starts on the first one, "alpha", so type
            // falls back to "none" only when there is no spinner or no selected item.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to neutral values: empty text, false for
                            // the checkbox and "none" for type.
                            String inputText = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";

                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither radio ID and leaves mode as "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checkedId == idRbA) {
                                mode = "A";
                            } else if (checkedId == idRbB) {
                                mode = "B";
                            }

                            if (enabled) {
                                GenAudioGuideActivity.this.syncTeamEntityInfo();
                            } else {
                                GenAudioGuideActivity.this.attachScoreTextDetail();
                            }

                            if (tvStatus != null) {
                                // Example: input "x", box ticked, spinner on "beta" and radio B
                                // give "Action: x enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }

                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory preferences at once and writes to disk
                            // asynchronously, so a later onResume in this process sees the values
                            // right away. onResume tests the wall-clock millisecond timestamp to
                            // decide whether an action was ever saved.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts a new thread, so several quick clicks start
                            // several threads. Each of them later resets the status text and hides
                            // the progress view, so the first one to finish ends the busy state.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus the integer part of random()*400,
                                        // so 200 to 599 ms; for example, random 0.5 gives 400 ms.
                                        // An interrupt cuts the sleep short, and the post below
                                        // still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted to mainHandler rather than done on this thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenAudioGuideActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click path, including one from the helper
                            // calls, is logged with its message. Steps that already ran, such as
                            // showing the progress view, are not undone.
                            Log.w("GenAudioGuideActivity", "Action failed: " + e.getMessage());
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
                            // Retry always runs attachScoreTextDetail whatever the checkbox says,
                            // and it does not touch the preferences or the progress view.
                            GenAudioGuideActivity.this.attachScoreTextDetail();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenAudioGuideActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, so on first launch syncTeamEntityInfo runs twice: once in
            // onCreate and once here.
            syncTeamEntityInfo();
            SharedPreferences prefs = getSharedPreferences("GenAudioGuideActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved yet, and the ts > 0 test below turns
            // it into the "idle" text.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view ID is looked up again because onCreate keeps its views in locals, not
            // fields.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                if (ts > 0) {
                    // The timestamp is shown as raw milliseconds, not as a formatted time.
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            // Any failure here is logged, and the status text keeps whatever it showed before.
            Log.w("GenAudioGuideActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
