/*
 * Shows a screen whose layout and views are found by resource name at run time, runs a fixed batch
 * of helper routines on creation, and wires an action button and a retry button. Each private
 * helper builds new entity objects, calls init on both, then a fixed list of their steps, so no
 * state passes between helpers or between runs. The action button reads the input, checkbox,
 * spinner and radio group, runs one of two helpers, stores the choices in private preferences and
 * shows a progress view that a background thread hides again on the main thread after a short
 * delay. onResume reruns one helper and shows the stored choices from the same preference file and
 * keys.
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

public class ModConfigCommonActivity extends Activity {
    /**
     * Runs at least twice on a first start, from onCreate and then onResume, and again on each
     * action with the checkbox ticked; each run builds new objects, so no run sees another's
     * state.
     */
    private void applyPlayerUserStatus() {
        CoreComponentEntity component = new CoreComponentEntity();
        XmAppData xmApp = new XmAppData();
        component.init();
        xmApp.init();
        component.syncVideoChain();
        component.syncEntityChain();
        component.idleComponentTick();
        component.syncAboutChainTwo();
        xmApp.contactStep();
        xmApp.recurseLoop();
        xmApp.componentStep();
    }

    /**
     * Shared by onCreate, the action button's unticked branch and the retry button.
     */
    private void bindBaseListData() {
        CoreBrowserEntity browser = new CoreBrowserEntity();
        XmAppData xmApp = new XmAppData();
        // Every helper calls init on both objects before any step and keeps this same order.
        browser.init();
        xmApp.init();
        browser.syncTeamData();
        browser.syncSqlData();
        browser.syncVideoDataTwice();
        browser.syncUtilsDataTwice();
        xmApp.guideStep();
        xmApp.modEntityStep();
        xmApp.widgetStep();
    }

    private void startThemeJsonList() {
        ExtVideoEntity extVideo = new ExtVideoEntity();
        XmAppData xmApp = new XmAppData();
        extVideo.init();
        xmApp.init();
        extVideo.refreshHomeProfile();
        extVideo.refreshContactAndTeam();
        extVideo.spinIdleA();
        extVideo.refreshVideoEntry();
        extVideo.refreshTeamEntry();
        extVideo.spinIdleD();
        xmApp.feedbackStep();
        xmApp.recurseLoop();
        xmApp.syncUtilsData();
    }

    private void bindDeviceResultConfig() {
        AppLayoutData appLayout = new AppLayoutData();
        XmAppData xmApp = new XmAppData();
        appLayout.init();
        xmApp.init();
        appLayout.refreshResultRecursive();
        appLayout.refreshAboutEntity();
        appLayout.refreshAudioEntity();
        appLayout.refreshExtAuth();
        appLayout.refreshWebDetail();
        xmApp.processBaseUser();
        xmApp.syncBrowserState();
        xmApp.syncResultData();
        xmApp.appResultStep();
    }

    private void bindSqlChartInfo() {
        GenClientData genClient = new GenClientData();
        XmAppData xmApp = new XmAppData();
        genClient.init();
        xmApp.init();
        genClient.relayLayoutHelper();
        genClient.relayVideo();
        genClient.relayWidgetEntity();
        genClient.relayXmlLayout();
        xmApp.noopTask();
        xmApp.idleStep();
    }

    private void refreshResultServerStatus() {
        AppLayoutData appLayout = new AppLayoutData();
        XmAppData xmApp = new XmAppData();
        appLayout.init();
        xmApp.init();
        appLayout.refreshWebData();
        appLayout.refreshXmlChain();
        appLayout.refreshComponent();
        appLayout.refreshSplashStatus();
        appLayout.refreshServerStatus();
        appLayout.refreshAudioEntity();
        xmApp.contactStep();
        xmApp.syncResultData();
        xmApp.syncSensorData();
    }

    private void createMatchMapCache() {
        AppLayoutData appLayout = new AppLayoutData();
        XmAppData xmApp = new XmAppData();
        appLayout.init();
        xmApp.init();
        appLayout.refreshVipDetail();
        appLayout.refreshAuxTeamLinked();
        appLayout.refreshTokenEntity();
        appLayout.refreshBrowserEntity();
        appLayout.refreshExtAuth();
        appLayout.refreshTokenChain();
        xmApp.syncExtension();
        xmApp.syncResultData();
        xmApp.xmlStep();
        xmApp.guideStep();
    }

    private void fetchComponentDbData() {
        CoreBrowserEntity browser = new CoreBrowserEntity();
        XmAppData xmApp = new XmAppData();
        browser.init();
        xmApp.init();
        browser.syncWidgetData();
        browser.idleSplashTick();
        browser.syncUtilsDataTwice();
        browser.syncOrderDataTwice();
        browser.syncNotifyEntity();
        xmApp.recurseLoop();
        xmApp.appResultStep();
        xmApp.syncExtension();
    }

    /**
     * The only helper using ModAppData; its runConfigChain refreshes web data twice, and
     * runAboutChain and runFeedbackInfoChain each reach the feedback routine once more.
     */
    private void fetchDbModuleEntity() {
        ModAppData modApp = new ModAppData();
        XmAppData xmApp = new XmAppData();
        modApp.init();
        xmApp.init();
        modApp.idleStepA();
        modApp.runConfigChain();
        modApp.runSplashTagChain();
        modApp.runAboutChain();
        modApp.runFeedbackInfoChain();
        xmApp.syncUtilsData();
        xmApp.feedbackStep();
        xmApp.splashStep();
        xmApp.idleStep();
    }

    private void renderImageSettingData() {
        GenSensorData genSensor = new GenSensorData();
        XmAppData xmApp = new XmAppData();
        genSensor.init();
        xmApp.init();
        genSensor.syncUtilsSensor();
        genSensor.syncAppDataSensor();
        genSensor.syncWidgetSensor();
        genSensor.syncLoginSensor();
        xmApp.splashStep();
        xmApp.syncBrowserState();
        xmApp.syncImageData();
        xmApp.syncVipProfile();
    }

    private void renderUserTermsData() {
        ProDetailEntity proDetail = new ProDetailEntity();
        XmAppData xmApp = new XmAppData();
        proDetail.init();
        xmApp.init();
        proDetail.runMixedFeedback();
        proDetail.runSensorBatch();
        proDetail.runCommonBatch();
        proDetail.runOrderFeedback();
        proDetail.loopFeedback();
        proDetail.idleFour();
        xmApp.guideStep();
        xmApp.feedbackStep();
    }

    private void renderSettingOrderInfo() {
        ExtOrderEntity extOrder = new ExtOrderEntity();
        XmAppData xmApp = new XmAppData();
        extOrder.init();
        xmApp.init();
        extOrder.submitSqlContacts();
        extOrder.clearAboutBuffer();
        extOrder.flushTeamRecords();
        extOrder.commitLayoutUpdate();
        xmApp.guideStep();
        xmApp.splashStep();
        xmApp.xmlStep();
    }

    private void startToolsDbCache() {
        AppLayoutData appLayout = new AppLayoutData();
        XmAppData xmApp = new XmAppData();
        appLayout.init();
        xmApp.init();
        appLayout.refreshExtAuth();
        appLayout.refreshResultData();
        appLayout.refreshWebDetail();
        appLayout.spinIdleA();
        appLayout.refreshXmlData();
        xmApp.syncToolsCache();
        xmApp.syncUtilsData();
    }

    private void updateBaseSensorEntity() {
        ProHomeEntity proHome = new ProHomeEntity();
        XmAppData xmApp = new XmAppData();
        proHome.init();
        xmApp.init();
        proHome.runAppSync();
        proHome.runBrowserSync();
        proHome.idleThree();
        proHome.runAppChain();
        xmApp.modEntityStep();
        xmApp.syncUtilsData();
        xmApp.recurseLoop();
        xmApp.xmlStep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // the view lookups below find nothing, and every use of a view is guarded by a null check.
        int entityLayoutId = getResources().getIdentifier("mod_activity_config_common", "layout", getPackageName());
        if (entityLayoutId != 0) {
            setContentView(entityLayoutId);
        }
        else {
            Log.e("ModConfigCommonActivity", "Layout not found: mod_activity_config_common");
        }

        // The scene extra is optional; a null value is logged and shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ModConfigCommonActivity", "ModConfigCommonActivity created, scene=" + (scene != null ? scene : "default"));
        // The fourteen helpers run in this order on the main thread, so the views are wired only
        // after all of them return.
        applyPlayerUserStatus();
        bindBaseListData();
        renderUserTermsData();
        bindSqlChartInfo();
        startToolsDbCache();
        bindDeviceResultConfig();
        renderSettingOrderInfo();
        renderImageSettingData();
        startThemeJsonList();
        fetchComponentDbData();
        fetchDbModuleEntity();
        refreshResultServerStatus();
        createMatchMapCache();
        updateBaseSensorEntity();

        // Any id can be 0 when the layout lacks that view; a 0 id skips the lookup, leaving the
        // reference null.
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

        // Final so the anonymous listeners and runnables below can capture them.
        final TextView tv = tvStatusId != 0 ? findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread can hand view updates back to the UI
        // thread, the only thread allowed to change views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name as onResume reads; the keys written below must match the ones read there.
        final SharedPreferences sp = getSharedPreferences("ModConfigCommonActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // With three entries the spinner starts on "alpha", so getSelectedItem is non-null
            // once the adapter is set.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to empty input, not enabled, type "none" and
                            // checked id 0.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            // With nothing checked the group reports -1, which matches neither id
                            // from getIdentifier (0 or positive), so mode is "none"; checking rb_a
                            // gives "A".
                            String mode = (checked == rbAId) ? "A" : (checked == rbBId) ? "B" : "none";
                            // Ticked runs applyPlayerUserStatus; unticked runs bindBaseListData,
                            // the helper the retry button also uses.
                            if (enabled) {
                                applyPlayerUserStatus();
                            }
                            else {
                                bindBaseListData();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk in the
                            // background, so a following onResume already sees them; the timestamp
                            // is milliseconds since the epoch.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // One new thread per click; with rapid clicks each later post resets
                            // the text and hides the progress view, so the first to finish hides
                            // it while others are still pending.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so times 400 truncates to
                                        // 0..399 and the delay is 200 to 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    }
                                    catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only cuts the sleep short; this post still
                                    // runs.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ModConfigCommonActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }
                        catch (Exception ex) {
                            // Catches failures while reading views, running the helper or starting
                            // the thread; errors inside the thread or the posted runnable happen
                            // later, outside this block.
                            Log.w("ModConfigCommonActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bindBaseListData();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        }
                        catch (Exception ex) {
                            Log.w("ModConfigCommonActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a first start this runs right after onCreate, so the text set from the scene is
        // replaced here.
        try {
            applyPlayerUserStatus();
            SharedPreferences sp = getSharedPreferences("ModConfigCommonActivity", MODE_PRIVATE);
            // A timestamp of 0, the default before any action is saved, selects "idle"; otherwise
            // the stored type and mode are shown, with "" for a missing key.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because onCreate keeps the view only in a local variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? findViewById(tvStatusId) : null;
            if (tv != null) {
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + lastType + " mode=" + lastMode);
                }
                else {
                    tv.setText("idle");
                }
            }
        }
        catch (Exception ex) {
            Log.w("ModConfigCommonActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
