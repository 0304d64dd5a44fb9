/*
 * An Android screen that sets its layout and finds its widgets by resource name, so a missing
 * layout is logged and a missing view is skipped instead of failing. onCreate logs the optional
 * "scene" intent extra, runs thirteen private helpers in a fixed order, and then attaches the
 * button listeners. The action button reads the input, checkbox, spinner and radio group, runs one
 * of two helpers, and shows a summary. It also saves the type, the mode and a timestamp to a
 * private SharedPreferences file, then resets the status after a short delay on a worker thread.
 * onResume reruns one helper and shows the saved values in the same status view. That preferences
 * file and the tv_status view are the only state shared between these callbacks.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Declares no fields: state lives in local variables, the finals captured by the click listeners,
 * and the SharedPreferences file named after the class.
 */
public class GenManagerExtensionActivity extends Activity {

    /**
     * Follows the pattern of every helper here: it builds a fresh data object and a fresh
     * CoreConfigData, calls init on both, and then runs its calls in a fixed order, data object
     * first and config second. Since nothing is kept between calls, each call starts from newly
     * constructed objects. It runs from onCreate, from each onResume, and from the action button
     * when the checkbox is ticked.
     */
    private void attachSortFontDetail() {
        AuxSortData sortData = new AuxSortData();
        CoreConfigData configData = new CoreConfigData();
        sortData.init();
        configData.init();
        sortData.syncVideoSort();
        sortData.refreshFontSort();
        sortData.syncMessageSort();
        configData.syncAuxSocket();
        configData.reportCoreFeedback();
        configData.pushAppTeam();
        configData.syncProInfoEntity();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked or absent, and from
     * the retry button.
     */
    private void buildScoreGraphCache() {
        ProInfoEntity infoEntity = new ProInfoEntity();
        CoreConfigData configData = new CoreConfigData();
        infoEntity.init();
        configData.init();
        infoEntity.refreshDeviceStatusTwice();
        infoEntity.homeDataFetch();
        infoEntity.pluginCycle();
        infoEntity.pollFontTwice();
        infoEntity.idleLoopFour();
        configData.refreshVipList();
        configData.emptyTaskTwo();
        configData.reportCoreFeedback();
    }

    /**
     * This helper and the ones after it, down to prepareVideoWidgetStatus, are called only once,
     * from onCreate.
     */
    private void renderWidgetAboutCache() {
        VipProfileEntity profileEntity = new VipProfileEntity();
        CoreConfigData configData = new CoreConfigData();
        profileEntity.init();
        configData.init();
        profileEntity.syncAuxSortProfile();
        profileEntity.syncAuxAuthProfile();
        profileEntity.syncCoreFeedbackProfile();
        profileEntity.syncAuxPlayerProfile();
        profileEntity.syncVipMessageProfile();
        configData.syncAuxResult();
        configData.dispatchSortData();
        configData.syncVipPayData();
        configData.refreshPlayerData();
    }

    private void startClientSettingStatus() {
        ModResultData resultData = new ModResultData();
        CoreConfigData configData = new CoreConfigData();
        resultData.init();
        configData.init();
        resultData.chainOrderRecord();
        resultData.chainTeamInfo();
        resultData.chainDeviceEntity();
        configData.dispatchSortData();
        configData.queueExtJson();
        configData.refreshPluginData();
    }

    private void prepareNotifyDetailStatus() {
        AuxPlayerData playerData = new AuxPlayerData();
        CoreConfigData configData = new CoreConfigData();
        playerData.init();
        configData.init();
        playerData.loadPlayerState();
        playerData.refreshPlayerStats();
        playerData.syncPlayerProfile();
        playerData.updatePlayerScore();
        playerData.flushPlayerCache();
        configData.syncProInfoEntity();
        configData.syncAuxResult();
        configData.refreshCoreInfo();
    }

    private void loadFilterClientList() {
        AuxLocationData locationData = new AuxLocationData();
        CoreConfigData configData = new CoreConfigData();
        locationData.init();
        configData.init();
        locationData.runCoreDeviceCycle();
        locationData.runAppTeamSync();
        locationData.runProStatusCycle();
        locationData.runGenFeedbackCycle();
        locationData.runAppTeamCycle();
        locationData.runVipProfileCheck();
        configData.reportCoreFeedback();
        configData.relayVipWidget();
        configData.syncCoreInfoData();
        configData.syncVipPayData();
    }

    private void processInfoOrderInfo() {
        AuxLocationData locationData = new AuxLocationData();
        CoreConfigData configData = new CoreConfigData();
        locationData.init();
        configData.init();
        locationData.runAppTeamCycle();
        locationData.runXmPluginSync();
        locationData.runOrderInfoCycle();
        locationData.runOrderInfoSync();
        configData.relayAuxLocation();
        configData.syncAuxSocket();
    }

    private void startPluginMessageConfig() {
        GenFeedbackEntity feedbackEntity = new GenFeedbackEntity();
        CoreConfigData configData = new CoreConfigData();
        feedbackEntity.init();
        configData.init();
        feedbackEntity.prepareFeedback();
        feedbackEntity.loadFeedbackPlugin();
        feedbackEntity.queueFeedbackMessage();
        feedbackEntity.applyFeedbackConfig();
        feedbackEntity.flushFeedbackQueue();
        feedbackEntity.closeFeedbackSession();
        configData.resetVipColorData();
        configData.pushModXml();
        configData.relayAuxLocation();
        configData.syncAuxResult();
    }

    private void bindLocationUserData() {
        AuxLocationData locationData = new AuxLocationData();
        CoreConfigData configData = new CoreConfigData();
        locationData.init();
        configData.init();
        locationData.runModXmlCycle();
        locationData.runXmPluginCycle();
        locationData.runModResultCycle();
        locationData.spinIdleOne();
        configData.refreshPluginData();
        configData.pushAuxSocket();
        configData.resetVipColorData();
    }

    private void setupEditSystemStatus() {
        VipMessageEntity messageEntity = new VipMessageEntity();
        CoreConfigData configData = new CoreConfigData();
        messageEntity.init();
        configData.init();
        messageEntity.syncXmConfigMessages();
        messageEntity.flushSocketMessages();
        messageEntity.syncVipColorAlt();
        messageEntity.syncBaseDeviceMessages();
        messageEntity.idleMessageA();
        configData.relayAuxLocation();
        configData.fetchExtJson();
        configData.queueExtJson();
        configData.pushAuxSocket();
    }

    private void applyBaseReportStatus() {
        XmLogEntity logEntity = new XmLogEntity();
        CoreConfigData configData = new CoreConfigData();
        logEntity.init();
        configData.init();
        logEntity.runExtJsonFive();
        logEntity.runLocationFour();
        logEntity.runConfigThree();
        logEntity.runStatusTwo();
        logEntity.runConfigFive();
        configData.pushTokenData();
        configData.refreshCoreInfo();
    }

    private void bindGroupExtensionInfo() {
        ProBaseData baseData = new ProBaseData();
        CoreConfigData configData = new CoreConfigData();
        baseData.init();
        configData.init();
        baseData.triggerSocketSync();
        baseData.repeatTeamSync();
        baseData.repeatGraphSync();
        baseData.repeatTokenRefresh();
        configData.emptyTaskTwo();
        configData.pullModResult();
        configData.refreshConfigState();
        configData.relayCameraData();
    }

    private void prepareVideoWidgetStatus() {
        BaseGraphEntity graphEntity = new BaseGraphEntity();
        CoreConfigData configData = new CoreConfigData();
        graphEntity.init();
        configData.init();
        graphEntity.flushGraphCache();
        graphEntity.drawGraphFrame();
        graphEntity.loadGraphEdges();
        graphEntity.scanGraphEdges();
        graphEntity.syncGraphNodes();
        configData.pushTokenRefresh();
        configData.syncVipColor();
        configData.emptyTaskTwo();
        configData.refreshCoreInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when this package has no layout with that name. The content view
        // is then never set and only an error is logged, so the findViewById lookups below return
        // null and their views are skipped.
        int layoutId = getResources().getIdentifier("gen_activity_manager_extension", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenManagerExtensionActivity", "Layout not found: gen_activity_manager_extension");
        }
        // scene stays null when there is no intent or no "scene" extra, and it is logged and
        // displayed as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("GenManagerExtensionActivity", "GenManagerExtensionActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run synchronously on the main thread, in this order, before any view is
        // looked up. No try surrounds them, so an exception from any of them leaves onCreate.
        attachSortFontDetail();
        buildScoreGraphCache();
        renderWidgetAboutCache();
        startClientSettingStatus();
        prepareNotifyDetailStatus();
        loadFilterClientList();
        processInfoOrderInfo();
        startPluginMessageConfig();
        bindLocationUserData();
        setupEditSystemStatus();
        applyBaseReportStatus();
        bindGroupExtensionInfo();
        prepareVideoWidgetStatus();

        // Views are looked up by resource name; a missing id resolves to 0 and the view is skipped.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableBoxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast assumes the layout gives that id the matching widget type. A view of another
        // type throws ClassCastException here, inside onCreate.
        TextView tvStatus = statusTextId != 0 ? (TextView) findViewById(statusTextId) : null;
        View loading = progressId != 0 ? findViewById(progressId) : null;
        EditText inputText = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox cbEnable = enableBoxId != 0 ? (CheckBox) findViewById(enableBoxId) : null;
        Spinner spType = typeSpinnerId != 0 ? (Spinner) findViewById(typeSpinnerId) : null;
        RadioGroup rgMode = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;
        // A Handler on the main looper lets the worker thread started by a click post its UI reset
        // back to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume reads this same file name, so the values saved on a click show up there later.
        final android.content.SharedPreferences sp = getSharedPreferences("GenManagerExtensionActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // onResume overwrites this text with the saved status or "idle", so the scene text
            // shows only until the first resume.
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // A fixed three-item list. A spinner with items has the first one selected by default,
            // so typeVal is "alpha", "beta" or "gamma" when the spinner exists and "none" when it
            // does not.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                // The views are copied into final locals so the anonymous listener can capture
                // them. Any of them may be null, and each use below checks for that first.
                final EditText et = inputText;
                final CheckBox cb = cbEnable;
                final Spinner st = spType;
                final RadioGroup rg = rgMode;
                final TextView tv = tvStatus;
                final View progress = loading;
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String typeVal = st != null && st.getSelectedItem() != null ? st.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither radio id, so the mode becomes "none". Without a
                            // group, checkedId is 0.
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            String modeVal = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox picks the helper: ticked runs attachSortFontDetail,
                            // while unticked or missing runs buildScoreGraphCache.
                            if (enabled) {
                                attachSortFontDetail();
                            } else {
                                buildScoreGraphCache();
                            }
                            if (tv != null) {
                                // Example: input "abc", box ticked, "beta" selected and rb_b
                                // checked gives "Action: abc enable=true type=beta mode=B".
                                tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. These three keys are exactly what
                            // onResume reads, and since the timestamp is milliseconds since the
                            // epoch, a value above 0 marks that an action was saved.
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            final android.os.Handler h = mainHandler;
                            // Simulated background work, then the status is reset on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), so the pause is 200 to 599 ms;
                                        // for example, 0.5 gives 400 ms. An interrupt only ends
                                        // the pause early, and the reset below is still posted.
                                        Thread.sleep((int) (Math.random() * 400 + 200));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views must be changed on the main thread, so the reset is
                                    // posted to it instead of being done here. Each click starts
                                    // its own thread, so with rapid clicks the first thread to
                                    // finish resets the text and hides progress while later ones
                                    // may still be sleeping.
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("GenManagerExtensionActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only exceptions thrown on the main thread during the click reach
                            // this catch. Anything thrown inside the worker thread or the posted
                            // Runnable is not caught by it.
                            android.util.Log.w("GenManagerExtensionActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                final TextView tv = tvStatus;
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns buildScoreGraphCache and then shows "Retry". Unlike the
                            // action button, it does not touch the progress view, save
                            // preferences, or start a thread.
                            buildScoreGraphCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            android.util.Log.w("GenManagerExtensionActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and each time the screen returns to the foreground, so
        // attachSortFontDetail runs again on every resume. Any exception in this block is logged
        // as a warning and resume goes on.
        try {
            attachSortFontDetail();
            android.content.SharedPreferences sp = getSharedPreferences("GenManagerExtensionActivity", MODE_PRIVATE);
            // The defaults mean nothing has been saved yet: a timestamp of 0 makes the status show
            // "idle".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The id is looked up again because onCreate kept its views in local variables, not in
            // fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // Example: after saving type "beta" and mode "B", the status reads "last=<millis>
                // type=beta mode=B".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            android.util.Log.w("GenManagerExtensionActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
