/*
 * A screen that inflates a layout found by name and runs thirteen setup helpers in a fixed order.
 * It then wires an action button and a retry button to a status text, a progress view and a
 * private preferences file. Each helper builds a fresh entity and a fresh AppAboutData, calls init
 * on both, then calls a fixed sequence of their methods, so no helper keeps state between calls.
 * The action button reads the form, runs one of two helpers, saves the last type, mode and time,
 * and schedules a delayed reset on the main thread. onResume reads those same keys back into the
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

public class ExtClientTextActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; then setContentView is skipped,
        // the screen has no content, and the lookups below find no views, which is why every view
        // is null-checked before use.
        int layoutId = getResources().getIdentifier("ext_activity_client_text", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtClientTextActivity", "Layout not found: ext_activity_client_text");
        }

        // scene stays null when there is no intent or no "scene" extra; the log line and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtClientTextActivity", "ExtClientTextActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously on the main thread before any view is looked up;
        // setupNetworkMediaConfig and startAdapterImageInfo also run again later from the buttons
        // and from onResume.
        setupNetworkMediaConfig();
        startAdapterImageInfo();
        fetchGuideAudioData();
        updateFontDbInfo();
        attachMapHtmlData();
        updateViewModelStatus();
        createHelpPrivacyEntity();
        fetchFileColorData();
        applyAboutThemeInfo();
        attachLocationClientData();
        loadFontJsonInfo();
        buildClientGroupDetail();
        createBrowserOrderConfig();

        // IDs are resolved by name at run time; a 0 result means the layout has no such view, and
        // the matching field below becomes null.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTitle = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinnerType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (idTitle != 0) ? (TextView) findViewById(idTitle) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = (idEnable != 0) ? (CheckBox) findViewById(idEnable) : null;
        final Spinner spType = (idSpinnerType != 0) ? (Spinner) findViewById(idSpinnerType) : null;
        final RadioGroup rgMode = (idRadioGroup != 0) ? (RadioGroup) findViewById(idRadioGroup) : null;
        // The click handler's worker thread must not touch views, so it hands its UI update back
        // to the main thread through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens a file with the same name and reads the keys the action button writes
        // here.
        final SharedPreferences sp = getSharedPreferences("ExtClientTextActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and rewrites this text, so the scene is replaced
            // once the screen resumes.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The spinner offers three fixed entries, and the first one, "alpha", is selected
            // until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = (et != null) ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            // With no spinner or no selection the type becomes "none".
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // The checked radio ID is compared with the rb_a and rb_b IDs: rb_b
                            // checked gives "B", and any other value, including the -1 for no
                            // selection, gives "none".
                            String modeLabel = checkedId == idRadioA ? "A" : (checkedId == idRadioB ? "B" : "none");

                            // The checkbox decides which helper runs: checked runs
                            // setupNetworkMediaConfig, unchecked runs startAdapterImageInfo.
                            if (enable) {
                                setupNetworkMediaConfig();
                            } else {
                                startAdapterImageInfo();
                            }

                            if (tv != null) {
                                // For example, input "hi", box checked, "beta" and rb_a give
                                // "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + inputText + " enable=" + enable
                                        + " type=" + type + " mode=" + modeLabel);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply writes in the background without blocking the click; the saved
                            // time is in milliseconds and above 0, so a later onResume shows the
                            // "last=" form instead of "idle".
                            sp.edit()
                                  .putString("last_type", type)
                                  .putString("last_mode", modeLabel)
                                  .putLong("last_action_ts", System.currentTimeMillis())
                                  .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast term is 0 to 399
                                        // and the delay is 200 to 599 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        // An interrupt only cuts the wait short; the reset below
                                        // is still posted.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset runs on the main looper because views may only be
                                    // changed on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This replaces the action text shown at click time
                                            // and hides the progress view that the click made
                                            // visible.
                                            if (tv != null) {
                                                tv.setText("ExtClientTextActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ignored) {
                            // Any exception thrown while handling the click is logged as a warning
                            // and dropped, so the click leaves the screen as it was when the
                            // exception occurred.
                            Log.w("ExtClientTextActivity", "Action failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs startAdapterImageInfo, whatever the checkbox
                            // state, and then overwrites the status text.
                            startAdapterImageInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ignored) {
                            Log.w("ExtClientTextActivity", "Retry failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }
    }

    private void applyAboutThemeInfo() {
        VipVideoData videoData = new VipVideoData();
        AppAboutData aboutData = new AppAboutData();
        videoData.init();
        aboutData.init();
        videoData.runNetworkTwice();
        videoData.runSettingOnce();
        videoData.runTermsTwiceA();
        videoData.runMediaTwice();
        videoData.doNothingOnce();
        videoData.runSortFiveTimes();
        aboutData.schedulePaySync();
        aboutData.scheduleSensorSync();
    }

    private void attachLocationClientData() {
        AuxScoreEntity scoreEntity = new AuxScoreEntity();
        AppAboutData aboutData = new AppAboutData();
        scoreEntity.init();
        aboutData.init();
        scoreEntity.runTermsRound();
        scoreEntity.runVideoLoop();
        scoreEntity.runEditScore();
        scoreEntity.runHomeScore();
        aboutData.scheduleMainSync();
        aboutData.runSensorStep();
        aboutData.pauseFourTimesB();
        aboutData.scheduleSearchSync();
    }

    private void attachMapHtmlData() {
        AuxScoreEntity scoreEntity = new AuxScoreEntity();
        AppAboutData aboutData = new AppAboutData();
        scoreEntity.init();
        aboutData.init();
        scoreEntity.runTermsSync();
        scoreEntity.spinWaitThreeB();
        scoreEntity.runTermsRound();
        scoreEntity.runComponentLeaf();
        aboutData.runSensorStep();
        aboutData.runContactStep();
        aboutData.pauseFourTimes();
        aboutData.runNetworkStep();
    }

    private void buildClientGroupDetail() {
        ProComponentEntity componentEntity = new ProComponentEntity();
        AppAboutData aboutData = new AppAboutData();
        componentEntity.init();
        aboutData.init();
        componentEntity.managerRefreshCycle();
        componentEntity.extendSortRound();
        componentEntity.emptyLoopStep();
        componentEntity.openNetworkLink();
        componentEntity.updateSqlRecords();
        componentEntity.matchBaseRound();
        aboutData.scheduleAboutSync();
        aboutData.runHelperSync();
        aboutData.scheduleMediaSyncC();
        aboutData.runSensorStep();
    }

    private void createBrowserOrderConfig() {
        ExtSensorEntity sensorEntity = new ExtSensorEntity();
        AppAboutData aboutData = new AppAboutData();
        sensorEntity.init();
        aboutData.init();
        sensorEntity.decryptSensorStageNineteen();
        sensorEntity.readSensorStageOne();
        sensorEntity.scanSensorStage();
        sensorEntity.encryptSensorStageEighteen();
        aboutData.scheduleSensorSync();
        aboutData.runSettingStep();
        aboutData.runHelperSync();
    }

    private void createHelpPrivacyEntity() {
        ExtDeviceEntity deviceEntity = new ExtDeviceEntity();
        AppAboutData aboutData = new AppAboutData();
        deviceEntity.init();
        aboutData.init();
        deviceEntity.runEditSaveCycle();
        deviceEntity.runPayRefresh();
        deviceEntity.runSensorProbeTwice();
        aboutData.pauseTwice();
        aboutData.runMediaStep();
        aboutData.runBatchA();
    }

    private void fetchFileColorData() {
        CoreHtmlEntity htmlEntity = new CoreHtmlEntity();
        AppAboutData aboutData = new AppAboutData();
        htmlEntity.init();
        aboutData.init();
        htmlEntity.syncMatchChain();
        htmlEntity.syncMediaChain();
        htmlEntity.syncNetworkQueryChain();
        htmlEntity.syncPayQueryChain();
        htmlEntity.repeatComponentSync();
        aboutData.pauseTwice();
        aboutData.scheduleSettingSyncB();
        aboutData.scheduleCommonSyncC();
    }

    private void fetchGuideAudioData() {
        ExtSearchData searchData = new ExtSearchData();
        AppAboutData aboutData = new AppAboutData();
        searchData.init();
        aboutData.init();
        searchData.suggestSearchTerms();
        searchData.tokenizeSearchText();
        searchData.clearSearchHistory();
        searchData.highlightSearchMatches();
        searchData.rankSearchResults();
        aboutData.scheduleContactSyncC();
        aboutData.runNetworkStep();
        aboutData.scheduleContactSyncB();
        aboutData.scheduleAboutSync();
    }

    private void loadFontJsonInfo() {
        ExtMediaData mediaData = new ExtMediaData();
        AppAboutData aboutData = new AppAboutData();
        mediaData.init();
        aboutData.init();
        mediaData.idleOne();
        mediaData.clientCall();
        mediaData.audioCall();
        aboutData.pauseOnce();
        aboutData.pauseFiveTimes();
        aboutData.scheduleAboutSync();
    }

    /**
     * This helper runs from onCreate, from the action button when the box is checked, and on every
     * onResume.
     */
    private void setupNetworkMediaConfig() {
        GenMainData mainData = new GenMainData();
        AppAboutData aboutData = new AppAboutData();
        mainData.init();
        aboutData.init();
        mainData.probeMediaStep();
        mainData.syncSortChain();
        mainData.cycleSortChain();
        mainData.refreshAuxChainA();
        mainData.refreshMediaChain();
        mainData.runSortStep();
        aboutData.runContactStep();
        aboutData.pauseFiveTimes();
        aboutData.pauseOnce();
    }

    /**
     * This helper runs from onCreate, from the action button when the box is unchecked, and from
     * the retry button.
     */
    private void startAdapterImageInfo() {
        AuxAudioEntity audioEntity = new AuxAudioEntity();
        AppAboutData aboutData = new AppAboutData();
        audioEntity.init();
        aboutData.init();
        audioEntity.refreshJsonTwice();
        audioEntity.checkHelperOnce();
        audioEntity.pollVipVideo();
        audioEntity.pollHelperTwice();
        audioEntity.sortSqlOnce();
        aboutData.runCommonStep();
        aboutData.scheduleSensorSync();
        aboutData.runCoreStep();
        aboutData.scheduleCommonSync();
    }

    private void updateFontDbInfo() {
        ExtMediaData mediaData = new ExtMediaData();
        AppAboutData aboutData = new AppAboutData();
        mediaData.init();
        aboutData.init();
        mediaData.applySettingTwice();
        mediaData.extensionCall();
        mediaData.processComponentTwice();
        aboutData.pauseFourTimes();
        aboutData.runContactStep();
        aboutData.runCommonStep();
    }

    private void updateViewModelStatus() {
        AuxSortEntity sortEntity = new AuxSortEntity();
        AppAboutData aboutData = new AppAboutData();
        sortEntity.init();
        aboutData.init();
        sortEntity.scanBuckets();
        sortEntity.rebalanceBuckets();
        sortEntity.emitSorted();
        sortEntity.sortStageOne();
        aboutData.runCoreStep();
        aboutData.scheduleExtensionSync();
        aboutData.scheduleContactSyncA();
        aboutData.scheduleContactSyncB();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // On first start this is the second run of the helper, right after the one in
            // onCreate.
            setupNetworkMediaConfig();
            SharedPreferences sp = getSharedPreferences("ExtClientTextActivity", MODE_PRIVATE);
            // When no click has been saved, the defaults are 0 and "", and a time of 0 selects the
            // "idle" text.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");

            // The views from onCreate are local to that method, so the status view is looked up
            // again here by name.
            int idTitle = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (idTitle != 0) {
                TextView tv = findViewById(idTitle);
                if (tv != null) {
                    StringBuilder sb = new StringBuilder();
                    if (ts > 0) {
                        // For example, a saved time of 123456 with type "beta" and mode "A" gives
                        // "last=123456 type=beta mode=A".
                        sb.append("last=").append(ts);
                        sb.append(" type=").append(type);
                        sb.append(" mode=").append(mode);
                    } else {
                        sb.append("idle");
                    }
                    tv.setText(sb.toString());
                }
            }
        } catch (Exception ignored) {
            // Any exception from the helper or the preference reads is logged as a warning, and
            // the status text keeps its previous value.
            Log.w("ExtClientTextActivity", "onResume action failed: " + ignored.getMessage());
        }
    }
}
