/*
 * An Android screen that loads its layout and widgets by resource name at runtime, runs a fixed
 * series of helper routines, and wires an action button and a retry button. The action button
 * reads the text field, checkbox, spinner and radio group, shows a summary in the status text, and
 * shows the progress view. It also saves the chosen type, mode and a timestamp to preferences.
 * After a 200 to 600 ms delay on a worker thread, it posts back to the main thread to reset the
 * status text and hide the progress view. onResume reads those saved values back into the status
 * text, so the preferences file named by TAG is the state shared between the click handler and
 * onResume.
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
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class GenPayEditActivity extends Activity {
    /**
     * Used both as the log tag and as the SharedPreferences file name, so renaming it also moves
     * where the last action is stored and read.
     */
    private static final String TAG = "GenPayEditActivity";

    /**
     * Each helper in this class follows one pattern: it builds fresh instances, calls init() on
     * both before anything else, then makes its calls in a fixed order. No instance outlives the
     * call, so repeated runs start from new objects. This one runs in onCreate, on every onResume,
     * and from the action button when the checkbox is checked.
     */
    private void syncWidgetTextCache() {
        CoreCameraEntity coreCameraEntity = new CoreCameraEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreCameraEntity.init();
        coreConfigData.init();
        coreCameraEntity.collectVipPayments();
        coreCameraEntity.reloadVipHome();
        coreCameraEntity.refreshVipToken();
        coreCameraEntity.emptyTaskThree();
        coreCameraEntity.updateBaseSystem();
        coreConfigData.resetVipColorData();
        coreConfigData.syncVipPayData();
        coreConfigData.syncProInfoEntity();
    }

    /**
     * Runs in onCreate, from the action button when the checkbox is unchecked or absent, and from
     * the retry button.
     */
    private void applyResultSettingConfig() {
        ExtJsonEntity extJsonEntity = new ExtJsonEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        extJsonEntity.init();
        coreConfigData.init();
        extJsonEntity.syncPluginOnce();
        extJsonEntity.loadProfileFive();
        extJsonEntity.widgetChainThree();
        coreConfigData.refreshPlayerData();
        coreConfigData.emptyTaskOne();
    }

    /**
     * Runs only once, from onCreate, as do the helpers below except loadUserCoreData's neighbours
     * already noted above.
     */
    private void loadAdapterMediaData() {
        VipAppData vipAppData = new VipAppData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipAppData.init();
        coreConfigData.init();
        vipAppData.loadReports();
        vipAppData.loadSocketsAlt();
        vipAppData.loadThemeStatus();
        vipAppData.loadThemes();
        vipAppData.loadSockets();
        vipAppData.loadAuthAlt();
        coreConfigData.emptyTaskTwo();
        coreConfigData.emptyTaskThree();
    }

    private void processDetailHtmlConfig() {
        AuxPlayerData auxPlayerData = new AuxPlayerData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxPlayerData.init();
        coreConfigData.init();
        auxPlayerData.preparePlayerDetail();
        auxPlayerData.loadPlayerHtml();
        auxPlayerData.refreshPlayerCache();
        auxPlayerData.updatePlayerConfig();
        auxPlayerData.flushPlayerData();
        coreConfigData.refreshPluginData();
        coreConfigData.refreshAuthEntity();
    }

    private void processMessageThemeData() {
        CoreDeviceData coreDeviceData = new CoreDeviceData();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreDeviceData.init();
        coreConfigData.init();
        coreDeviceData.syncAppTeam();
        coreDeviceData.syncAuxPlayerTr();
        coreDeviceData.pullAuxResult();
        coreDeviceData.syncCoreCameraMkp();
        coreDeviceData.pushVipMessage();
        coreConfigData.pushTokenRefresh();
        coreConfigData.relayAuxLocation();
    }

    private void buildEditScoreInfo() {
        AuxSocketData auxSocketData = new AuxSocketData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxSocketData.init();
        coreConfigData.init();
        auxSocketData.refreshOrderRecord();
        auxSocketData.syncSystemState();
        auxSocketData.refreshAuthRecord();
        auxSocketData.refreshColorState();
        coreConfigData.dispatchSortData();
        coreConfigData.syncVipColor();
        coreConfigData.pushAuxSocket();
        coreConfigData.syncConfigState();
    }

    private void startChartNetworkDetail() {
        GenModelData genModelData = new GenModelData();
        CoreConfigData coreConfigData = new CoreConfigData();
        genModelData.init();
        coreConfigData.init();
        genModelData.runVideoLoop();
        genModelData.runPayLoop();
        genModelData.runStatusLoop();
        genModelData.runJsonLoop();
        genModelData.idleLoop();
        genModelData.runInfoLoop();
        coreConfigData.loadModXml();
        coreConfigData.syncCameraEntity();
    }

    private void applyGridUserList() {
        AuxPlayerData auxPlayerData = new AuxPlayerData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxPlayerData.init();
        coreConfigData.init();
        auxPlayerData.syncPlayerState();
        auxPlayerData.loadPlayerStats();
        auxPlayerData.refreshPlayerCache();
        coreConfigData.syncAuxResult();
        coreConfigData.pushAuxSocket();
        coreConfigData.syncConfigState();
        coreConfigData.refreshWidgetData();
    }

    private void setupXmlGridStatus() {
        XmWebEntity xmWebEntity = new XmWebEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmWebEntity.init();
        coreConfigData.init();
        xmWebEntity.refreshCameraOnce();
        xmWebEntity.refreshAuthChain();
        xmWebEntity.refreshMessageTwice();
        xmWebEntity.refreshAppChain();
        coreConfigData.syncCoreInfoData();
        coreConfigData.syncAuxSocket();
        coreConfigData.emptyTaskOne();
        coreConfigData.sendAppEntity();
    }

    private void fetchPluginMapList() {
        ModXmlData modXmlData = new ModXmlData();
        CoreConfigData coreConfigData = new CoreConfigData();
        modXmlData.init();
        coreConfigData.init();
        modXmlData.runFeedbackCycle();
        modXmlData.runExtListStep();
        modXmlData.runSocketStep();
        modXmlData.runExtListCycle();
        coreConfigData.pushAuxSocket();
        coreConfigData.relayCameraVDg();
        coreConfigData.refreshConfigCache();
        coreConfigData.queueExtJson();
    }

    private void attachDetailXmlDetail() {
        XmConfigEntity xmConfigEntity = new XmConfigEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmConfigEntity.init();
        coreConfigData.init();
        xmConfigEntity.runPluginLoadPass();
        xmConfigEntity.runConfigPass();
        xmConfigEntity.runPluginDataPass();
        xmConfigEntity.runAuxPlayerPass();
        xmConfigEntity.idleSpin();
        coreConfigData.pullModResult();
        coreConfigData.pushTokenData();
        coreConfigData.resetVipColorData();
        coreConfigData.refreshPlayerData();
    }

    private void prepareDbPluginCache() {
        BaseSystemData baseSystemData = new BaseSystemData();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseSystemData.init();
        coreConfigData.init();
        baseSystemData.runOrderRefresh();
        baseSystemData.runXmlRefresh();
        baseSystemData.runPlayerRefresh();
        baseSystemData.runVipAppRefresh();
        baseSystemData.retryResultLoop();
        coreConfigData.syncVipColor();
        coreConfigData.refreshPlayerData();
    }

    private void refreshFontTextList() {
        VipServerData vipServerData = new VipServerData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipServerData.init();
        coreConfigData.init();
        vipServerData.pushGenFeedbackServer();
        vipServerData.idleServerA();
        vipServerData.syncBaseDeviceServer();
        vipServerData.syncAuxAuthServer();
        coreConfigData.refreshPluginData();
        coreConfigData.syncAuxSocket();
        coreConfigData.relayAuxLocation();
        coreConfigData.pushTokenData();
    }

    private void prepareNetworkAdapterInfo() {
        AppTeamData appTeamData = new AppTeamData();
        CoreConfigData coreConfigData = new CoreConfigData();
        appTeamData.init();
        coreConfigData.init();
        appTeamData.syncAppTwice();
        appTeamData.noopLoopFive();
        appTeamData.pollLocationTwice();
        coreConfigData.dispatchSortData();
        coreConfigData.syncAuxSocket();
        coreConfigData.relayAuxLocation();
        coreConfigData.refreshAuthEntity();
    }

    private void attachNotifyAboutConfig() {
        VipColorData vipColorData = new VipColorData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipColorData.init();
        coreConfigData.init();
        vipColorData.resetCameras();
        vipColorData.prepareColors();
        vipColorData.loadTeams();
        coreConfigData.emptyTaskOne();
        coreConfigData.pushAuxSocket();
    }

    private void loadUserCoreData() {
        CoreConfigData coreConfigData = new CoreConfigData();
        ExtListData extListData = new ExtListData();
        coreConfigData.init();
        extListData.init();
        coreConfigData.resetVipColorData();
        coreConfigData.syncCameraEntity();
        coreConfigData.queueExtJson();
        coreConfigData.refreshWidgetData();
        coreConfigData.refreshAuthEntity();
        extListData.syncThemeFour();
        extListData.chainProfileOnce();
        extListData.syncListData();
        extListData.loopModXmlTwice();
    }

    /**
     * Builds the screen, then resolves optional widgets by name; every widget may be missing, and
     * each later use is guarded by a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and views are resolved by name at runtime
        int layoutId = getResources().getIdentifier("gen_activity_pay_edit", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the screen is then left without
        // content, findViewById returns null, and every widget below stays null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: gen_activity_pay_edit");
        }

        // Stays null when there is no intent or no "scene" extra; both the log line and the status
        // text then fall back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "GenPayEditActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen calls run on the main thread, in this order, outside any try block, so an
        // exception from one leaves onCreate and the later steps, including the listeners, do not
        // run.
        syncWidgetTextCache();
        applyResultSettingConfig();
        loadAdapterMediaData();
        processDetailHtmlConfig();
        processMessageThemeData();
        buildEditScoreInfo();
        startChartNetworkDetail();
        applyGridUserList();
        setupXmlGridStatus();
        fetchPluginMapList();
        attachDetailXmlDetail();
        prepareDbPluginCache();
        refreshFontTextList();
        prepareNetworkAdapterInfo();
        attachNotifyAboutConfig();
        loadUserCoreData();

        // Each lookup yields 0 when the name is not an id resource; a 0 is treated as "widget
        // absent" rather than passed to findViewById.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        // rb_a and rb_b are only compared against the checked id of the radio group; their views
        // are never fetched.
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Declared final so the anonymous click listeners and the posted Runnable can capture
        // them. The casts run outside any try block, so a view of a different type under that name
        // throws here.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file that onResume reads, so values written by the action button show up on the
        // next resume.
        final SharedPreferences sp = getSharedPreferences(TAG, Context.MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Three fixed choices; the selected string is what gets saved as last_type, and "none"
            // is used when the spinner is absent or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to an empty string, false, "none" and 0,
                            // so the summary can still be built with any subset of the views
                            // present.
                            String inputValue = (et != null) ? et.getText().toString() : "";
                            boolean flagEnabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither resolved id, so mode stays "none".
                            int modeId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (modeId == rbAId) mode = "A";
                            else if (modeId == rbBId) mode = "B";

                            // The checkbox only chooses which helper runs on this click; the
                            // second one is the same routine the retry button runs.
                            if (flagEnabled) {
                                syncWidgetTextCache();
                            } else {
                                applyResultSettingConfig();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputValue + " enable=" + flagEnabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background and does not report failure; the
                            // timestamp is wall-clock milliseconds, which onResume treats as "an
                            // action happened" whenever it is above 0.
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The delay is 200 plus a random fraction of 400 ms, e.g.
                            // Math.random() returning 0.5 gives 200 + 200 = 400 ms. An interrupt
                            // is swallowed, so the reset is still posted, just sooner.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((long) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // goes through mainHandler rather than running on the worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This overwrites the "Action: ..." summary, so it is
                                            // visible only for the length of the delay; a second
                                            // click before the reset starts another thread, and
                                            // each posts its own reset.
                                            if (tv != null) {
                                                tv.setText("GenPayEditActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the reading, saving and thread start are covered; anything
                            // thrown later inside the worker or the posted Runnable is outside
                            // this try.
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns one helper and marks the status text, without touching the progress view or
        // the saved preferences.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyResultSettingConfig();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Also runs right after onCreate, so on first display the scene name set in onCreate is
     * replaced by the saved summary or "idle".
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume inside the try, so unlike in onCreate a failure here is only
            // logged and the status update below is skipped.
            syncWidgetTextCache();
            SharedPreferences sp = getSharedPreferences(TAG, Context.MODE_PRIVATE);
            // The default of 0 means no action was ever saved; for example, after choosing "beta"
            // with button A the text reads "last=<ms> type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // onResume keeps no reference from onCreate, so the status view is looked up by name
            // again, with the same 0 and null guards.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }
}
