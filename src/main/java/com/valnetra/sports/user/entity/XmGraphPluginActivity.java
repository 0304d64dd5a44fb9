/*
 * Screen that looks up its layout and widgets by resource name at run time, so any view that is
 * missing turns into a null reference or a skipped listener. Creation runs fourteen helper
 * routines, labels the status text and fills the spinner, and wires an action button and a retry
 * button. The action button reads the form, writes the chosen type, mode and a timestamp to
 * private preferences, and shows progress. A background thread then waits briefly and posts a
 * "ready" state back through a main-looper Handler. onResume reruns one helper and shows a summary
 * of the stored preferences.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class XmGraphPluginActivity extends Activity {

    /**
     * Each of the fourteen helpers follows the same pattern. It builds one data object and a fresh
     * CoreConfigData, calls init on both, and then runs a fixed sequence of calls on each, so
     * nothing is shared between helper calls.
     */
    private void applyTermsCommonConfig() {
        VipFontData fontData = new VipFontData();
        CoreConfigData configData = new CoreConfigData();
        fontData.init();
        configData.init();

        fontData.prepareFontData();
        fontData.loadFontFamily();
        fontData.applyFontSize();
        fontData.updateFontStyle();
        fontData.flushFontCache();

        configData.syncConfigState();
        configData.refreshPlayerData();
        configData.applyConfigDefaults();
        configData.refreshVipList();
    }

    /**
     * Called from onCreate and from every onResume, so it runs twice on a first launch. It also
     * runs on action clicks when the checkbox is checked.
     */
    private void attachMapServerList() {
        ProOrderEntity orderEntity = new ProOrderEntity();
        CoreConfigData configData = new CoreConfigData();
        orderEntity.init();
        configData.init();

        orderEntity.runJsonChain();
        orderEntity.runGraphChain();
        orderEntity.runLogChain();
        orderEntity.runOrderChain();
        orderEntity.runMessageChain();
        orderEntity.runListStep();

        configData.emptyTaskOne();
        configData.sendAppEntity();
    }

    private void bindSensorColorData() {
        AuxPlayerData playerData = new AuxPlayerData();
        CoreConfigData configData = new CoreConfigData();
        playerData.init();
        configData.init();

        playerData.preparePlayerData();
        playerData.updatePlayerEntry();
        playerData.flushPlayerQueue();

        configData.syncConfigState();
        configData.fetchExtJson();
    }

    /**
     * Called from onCreate, from action clicks when the checkbox is unchecked or missing, and from
     * every retry click.
     */
    private void buildMessageMapEntity() {
        AppTeamData teamData = new AppTeamData();
        CoreConfigData configData = new CoreConfigData();
        teamData.init();
        configData.init();

        teamData.refreshWidgetTwice();
        teamData.pollThemeTwice();
        teamData.pollJsonTwice();

        configData.pushBaseDevice();
        configData.pushTokenRefresh();
        configData.relayCameraVDg();
    }

    private void createHelperPluginCache() {
        CoreInfoData infoData = new CoreInfoData();
        CoreConfigData configData = new CoreConfigData();
        infoData.init();
        configData.init();

        infoData.runHomeSync();
        infoData.runListSync();
        infoData.runTokenCheck();
        infoData.runPlayerSync();
        infoData.runFeedbackCheck();

        configData.resetVipColorData();
        configData.runFeedbackCheckStub();
        configData.refreshVipList();
        configData.pushAppTeam();
    }

    private void createWidgetSortDetail() {
        AuxSocketData socketData = new AuxSocketData();
        CoreConfigData configData = new CoreConfigData();
        socketData.init();
        configData.init();

        socketData.syncTeamState();
        socketData.recursiveConfigReset();
        socketData.refreshOrderState();
        socketData.refreshJsonState();
        socketData.syncPayState();
        socketData.syncLogState();

        configData.syncVipPayData();
        configData.refreshWidgetData();
    }

    private void fetchAuthPrivacyEntity() {
        XmPluginData pluginData = new XmPluginData();
        CoreConfigData configData = new CoreConfigData();
        pluginData.init();
        configData.init();

        pluginData.preparePluginData();
        pluginData.syncPluginState();
        pluginData.checkPluginState();
        pluginData.updatePluginEntry();
        pluginData.pollPluginQueue();
        pluginData.flushPluginQueue();

        configData.sendAppEntity();
        configData.refreshWidgetData();
        configData.emptyTaskThree();
    }

    private void fetchMediaXmlDetail() {
        ProInfoEntity infoEntity = new ProInfoEntity();
        CoreConfigData configData = new CoreConfigData();
        infoEntity.init();
        configData.init();

        infoEntity.jsonRelay();
        infoEntity.socketRelay();
        infoEntity.infoRelay();
        infoEntity.homeDataRelay();

        configData.refreshCoreInfo();
        configData.refreshVipList();
        configData.syncAuxResult();
    }

    private void prepareFilterColorConfig() {
        AppTeamData teamData = new AppTeamData();
        CoreConfigData configData = new CoreConfigData();
        teamData.init();
        configData.init();

        teamData.pollVideoTwice();
        teamData.callJsonRecordOnce();
        teamData.callResultOnce();
        teamData.spinThree();

        configData.relayAuxLocation();
        configData.sendAppEntity();
        configData.refreshWidgetData();
    }

    private void processChatGraphEntity() {
        VipListEntity listEntity = new VipListEntity();
        CoreConfigData configData = new CoreConfigData();
        listEntity.init();
        configData.init();

        listEntity.syncAuxResult();
        listEntity.refreshAuxAuth();
        listEntity.syncVipWidgetOnce();
        listEntity.syncBaseSystem();
        listEntity.syncAuxAuthOnce();

        configData.syncCoreInfoData();
        configData.refreshCoreInfo();
        configData.refreshPluginData();
        configData.refreshWidgetData();
    }

    private void processViewTeamCache() {
        XmWebEntity webEntity = new XmWebEntity();
        CoreConfigData configData = new CoreConfigData();
        webEntity.init();
        configData.init();

        webEntity.refreshResultOnce();
        webEntity.refreshPlayerTwice();
        webEntity.refreshAuthOnce();

        configData.refreshCoreInfo();
        configData.resetVipColorData();
        configData.relayAuxLocation();
        configData.syncVipPayData();
    }

    private void refreshBrowserComponentDetail() {
        CoreDeviceData deviceData = new CoreDeviceData();
        CoreConfigData configData = new CoreConfigData();
        deviceData.init();
        configData.init();

        deviceData.initDeviceState();
        deviceData.pullAuxAuth();
        deviceData.syncAppTeamRvp();
        deviceData.refreshCoreInfoState();
        deviceData.pushExtSgko();
        deviceData.emptyTaskTwo();

        configData.emptyTaskOne();
        configData.syncVipPayData();
        configData.fetchExtJson();
    }

    private void refreshFileSplashData() {
        VipHomeData homeData = new VipHomeData();
        CoreConfigData configData = new CoreConfigData();
        homeData.init();
        configData.init();

        homeData.idleTickJ();
        homeData.dispatchTeamInfo();
        homeData.dispatchConfig();
        homeData.idleTickF();

        configData.refreshPlayerData();
        configData.emptyTaskThree();
        configData.clearConfigCache();
    }

    private void setupAppStyleData() {
        GenWidgetData widgetData = new GenWidgetData();
        CoreConfigData configData = new CoreConfigData();
        widgetData.init();
        configData.init();

        widgetData.idleThree();
        widgetData.pulseVipColor();
        widgetData.pulseBaseDevice();
        widgetData.pulseVipApp();
        widgetData.idleFourTwo();
        widgetData.pulseVipList();

        configData.sendAppEntity();
        configData.syncCameraEntity();
        configData.emptyTaskThree();
    }

    /**
     * All setup happens synchronously on the main thread, in this order: layout, scene label,
     * helpers, view lookup, then listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. In that case the content view is
        // never set, so every later findViewById yields null and the null checks below skip that
        // view.
        int layoutId = getResources().getIdentifier("xm_activity_graph_plugin", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmGraphPluginActivity", "Layout not found: xm_activity_graph_plugin");
        }

        // scene stays null when there is no intent or no "scene" extra. Both the log and the label
        // then fall back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmGraphPluginActivity", "XmGraphPluginActivity created, scene=" + (scene != null ? scene : "default"));

        // The fourteen helpers run in this fixed order before any listener exists, so a click
        // can't interleave with them.
        attachMapServerList();
        buildMessageMapEntity();
        fetchMediaXmlDetail();
        bindSensorColorData();
        fetchAuthPrivacyEntity();
        processChatGraphEntity();
        applyTermsCommonConfig();
        processViewTeamCache();
        refreshFileSplashData();
        refreshBrowserComponentDetail();
        prepareFilterColorConfig();
        createWidgetSortDetail();
        setupAppStyleData();
        createHelperPluginCache();

        // Each ID is 0 when the name is not defined. A 0 is used as the signal to skip the lookup
        // or the listener.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is null either when its ID is 0 or when findViewById finds nothing, and every
        // later use checks for null.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Posting through this Handler is how the worker thread gets its view updates back onto
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file is read in onResume under the keys last_type, last_mode and
        // last_action_ts.
        final SharedPreferences sp_prefs = getSharedPreferences("XmGraphPluginActivity", Context.MODE_PRIVATE);

        // This label is short-lived: onResume runs right after onCreate and replaces it with the
        // stored summary or "idle".
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        // 初始化 Spinner 选项
        if (sp != null) {
            // Three fixed options. The selected item's string becomes the "type" value saved on
            // each action click.
            String[] data = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // A listener is attached only when both the ID resolves and the view exists.
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets get defaults: an empty input, disabled, type "none",
                            // and a checked ID of 0.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when no button is checked. That
                            // matches neither resolved button ID, so mode becomes "none".
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // The checkbox chooses between the two helpers: checked runs
                            // attachMapServerList, unchecked runs buildMessageMapEntity.
                            if (enabled) {
                                attachMapServerList();
                            } else {
                                buildMessageMapEntity();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() writes asynchronously. The timestamp is milliseconds since
                            // the epoch, and onResume treats any value above 0 as a recorded
                            // action.
                            sp_prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            final Runnable work = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so delay runs from 200 to
                                        // 599 ms. For example, 0.5 gives 200 + 200 = 400 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // The worker must not touch views itself, so it posts the
                                    // reset to the main thread. It posts even after an interrupt,
                                    // because the exception is swallowed.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("XmGraphPluginActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            };
                            // Every click starts its own thread. With rapid clicks, several
                            // workers run at once, and the first to finish hides the progress view
                            // while the others are still sleeping.
                            new Thread(work).start();
                        } catch (Exception ex) {
                            // Any exception from reading the form or from the helper calls is
                            // logged with its message and not rethrown, so the click leaves no
                            // crash.
                            Log.w("XmGraphPluginActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Same guard as the action button: no ID or no view means no retry listener.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs buildMessageMapEntity, whatever the checkbox
                            // state, and then labels the status "Retry".
                            buildMessageMapEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("XmGraphPluginActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the screen. It reruns attachMapServerList and
     * replaces the status text with the stored summary.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            attachMapServerList();
            SharedPreferences sp_prefs = getSharedPreferences("XmGraphPluginActivity", Context.MODE_PRIVATE);
            // Defaults cover the case of no action ever taken: timestamp 0 and empty type and mode
            // strings.
            long lastTs = sp_prefs.getLong("last_action_ts", 0L);
            String lastType = sp_prefs.getString("last_type", "");
            String lastMode = sp_prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // With ts = 1000, type "beta" and mode "A", the text is "last=1000 type=beta
                // mode=A". A timestamp of 0 shows "idle".
                String summary = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(summary);
            }
        } catch (Exception ex) {
            // Failures here are logged as warnings and never stop the resume.
            Log.w("XmGraphPluginActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
