/*
 * Builds a screen whose layout and views are all found by resource name at runtime, runs a fixed
 * batch of helper routines when created, and wires an action button and a retry button. Each
 * helper creates its own local objects, so the only state carried between events is the captured
 * view references and a private preferences file named after the activity. The action button
 * writes the last type, mode and timestamp there, and onResume reads them back to fill the status
 * text. Any view whose id or lookup is missing stays null, and every later use checks for that.
 */
package com.valnetra.sports.user.entity;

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

public class ProAuthCoreActivity extends Activity {

    /**
     * Like every helper here, this builds two fresh local objects, calls init on both before
     * anything else, then runs a fixed sequence of calls; nothing is kept afterwards, so each run
     * starts from new instances. Only onCreate calls this one.
     */
    private void applyManagerStyleList() {
        VipServerData data = new VipServerData();
        CoreConfigData data2 = new CoreConfigData();
        data.init();
        data2.init();
        data.syncAuxAuthServer();
        data.syncGenFeedbackServer();
        data.syncModXmlServer();
        data.syncBaseDeviceServer();
        data.idleServerA();
        data2.resetVipColorData();
        data2.relayAuxLocation();
    }

    /**
     * Called once, from onCreate; it uses a ModXmlData as startNetworkStatusData does, but with a
     * different step sequence, sharing only runProInfoStep.
     */
    private void bindCoreMessageData() {
        ModXmlData data = new ModXmlData();
        CoreConfigData data2 = new CoreConfigData();
        data.init();
        data2.init();
        data.runReportCycle();
        data.runProInfoStep();
        data.runReportChainStep();
        data.idleLoopE();
        data2.refreshPlayerData();
        data2.loadModXml();
        data2.refreshAuthEntity();
        data2.syncVipPayData();
    }

    private void fetchInfoBrowserEntity() {
        AppAppEntity entity = new AppAppEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.syncAppInfo();
        entity.runJsonBatch();
        entity.runOrderBatch();
        entity.runDeviceBatch();
        entity.idleTwice();
        entity.runInfoBatch();
        data.pushAuxSocket();
        data.queueExtJson();
    }

    private void fetchXmlResultData() {
        ProOrderEntity entity = new ProOrderEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.runLogChain();
        entity.runExtraChain();
        entity.runGraphChain();
        entity.runColorChain();
        entity.runJsonInner();
        data.relayAuxLocation();
        data.loadModXml();
        data.refreshPluginData();
    }

    private void prepareListExtensionDetail() {
        AppTeamData data = new AppTeamData();
        CoreConfigData data2 = new CoreConfigData();
        data.init();
        data2.init();
        data.callHomeOnce();
        data.syncAppTwice();
        data.callWidgetStoreOnce();
        data2.pullModResult();
        data2.syncConfigExtra();
        data2.refreshPlayerData();
        data2.resetVipColorData();
    }

    private void processXmlFontDetail() {
        ExtListData data = new ExtListData();
        CoreConfigData data2 = new CoreConfigData();
        data.init();
        data2.init();
        data.loopModXmlTwice();
        data.pollWebTwice();
        data.checkStatusThree();
        data.chainJsonOnce();
        data2.sendAppEntity();
        data2.loadModXml();
        data2.pullXmConfig();
        data2.pushAppBundle();
    }

    private void refreshAboutStatusInfo() {
        CoreCameraEntity entity = new CoreCameraEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.emptyTaskEight();
        entity.syncAuxLocation();
        entity.emptyTaskTwo();
        entity.pollAppEntity();
        entity.flushProVideo();
        data.emptyTaskTwo();
        data.pullModResult();
        data.pushAppBundle();
    }

    /**
     * Uses ExtListData as processXmlFontDetail does, and both call loopModXmlTwice, here as the
     * last of five ExtListData calls rather than the first.
     */
    private void renderEditListList() {
        ExtListData data = new ExtListData();
        CoreConfigData data2 = new CoreConfigData();
        data.init();
        data2.init();
        data.chainProfileOnce();
        data.chainServerTwice();
        data.syncThemeFour();
        data.appChainOnce();
        data.loopModXmlTwice();
        data2.pushAuxSocket();
        data2.refreshWidgetData();
        data2.refreshConfigExtra();
    }

    private void startMediaAppData() {
        GenModelData data = new GenModelData();
        CoreConfigData data2 = new CoreConfigData();
        data.init();
        data2.init();
        data.runGraphStep();
        data.waitLoop();
        data.runDeviceLoop();
        data2.emptyTaskThree();
        data2.sendAppEntity();
        data2.relayVipWidget();
    }

    /**
     * Runs more often than any other helper: once in onCreate, on every onResume, and on each
     * action click with the checkbox ticked.
     */
    private void startNetworkStatusData() {
        ModXmlData data = new ModXmlData();
        CoreConfigData data2 = new CoreConfigData();
        data.init();
        data2.init();
        data.runAuthStep();
        data.runProInfoStep();
        data.runResultCycle();
        data.runProVideoCycle();
        data.runPayStep();
        data2.pushModXml();
        data2.dispatchSortData();
        data2.syncCoreInfoData();
    }

    private void syncApiFilterStatus() {
        XmConfigEntity entity = new XmConfigEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.spinThrice();
        entity.runColorDataPass();
        entity.runPayPass();
        entity.spinTwice();
        entity.warmUp();
        data.relayCameraState();
        data.loadModXml();
        data.pullModResult();
        data.syncVipPayData();
    }

    /**
     * Runs in onCreate, on each action click with the checkbox clear, and on each retry click.
     */
    private void syncOrderPluginData() {
        ProInfoEntity entity = new ProInfoEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.pluginCycle();
        entity.messageSyncTwice();
        entity.idleRoutineSingle();
        data.refreshVipList();
        data.emptyTaskThree();
        data.syncProInfoEntity();
        data.pushTokenRefresh();
    }

    /**
     * Uses GenModelData as startMediaAppData does, but with the widget and status loops and
     * authRecursion; both end with relayVipWidget on the config object.
     */
    private void updateEntityImageDetail() {
        GenModelData data = new GenModelData();
        CoreConfigData data2 = new CoreConfigData();
        data.init();
        data2.init();
        data.runWidgetLoop();
        data.runStatusLoop();
        data.authRecursion();
        data2.refreshPlayerData();
        data2.relayVipWidget();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name; the activity then
        // carries on without a content view, so the later view lookups come back null and every
        // use skips them.
        int layoutId = getResources().getIdentifier("pro_activity_auth_core", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProAuthCoreActivity", "Layout not found: pro_activity_auth_core");
        }

        // 读取参数（允许为空）
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;

        // Logs "default" in place of a missing scene, the same fallback the status text uses
        // below.
        Log.d("ProAuthCoreActivity", "ProAuthCoreActivity created, scene=" + (scene != null ? scene : "default"));
        // All thirteen helpers run here once, in this order, before any view is bound; unlike the
        // click handlers and onResume they sit outside any try, so an exception from one ends
        // onCreate.
        startNetworkStatusData();
        syncOrderPluginData();
        syncApiFilterStatus();
        fetchInfoBrowserEntity();
        applyManagerStyleList();
        renderEditListList();
        fetchXmlResultData();
        prepareListExtensionDetail();
        bindCoreMessageData();
        updateEntityImageDetail();
        startMediaAppData();
        refreshAboutStatusInfo();
        processXmlFontDetail();


        // Ids are found by name, with 0 meaning absent; the action, retry and radio-button ids
        // stay as ints because they are only used to attach listeners or to compare against the
        // checked radio id.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is fetched only for a nonzero id; these are final so the anonymous listeners
        // below can capture them.
        final TextView statusView = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progressView = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText inputField = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox enableBox = (idEnable != 0) ? (CheckBox) findViewById(idEnable) : null;
        final Spinner typeSpinner = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup modeGroup = (idRadioGroup != 0) ? (RadioGroup) findViewById(idRadioGroup) : null;

        // Bound to the main looper so the worker thread started on each click can post its UI
        // reset back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and mode as in onResume; the two must match for the stored interaction to
        // show up there.
        final SharedPreferences sp = getSharedPreferences("ProAuthCoreActivity", Activity.MODE_PRIVATE);

        if (statusView != null) {
            // Short-lived on launch: onResume runs right after onCreate and replaces this text
            // with "idle" or the stored interaction.
            statusView.setText(scene != null ? scene : "default");
        }

        // These three fixed entries are what a click stores as last_type; with no spinner the
        // stored type is "none".
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: input "", enabled false, and
                            // type "none" when there is no spinner or no selected item.
                            String input = (inputField != null) ? inputField.getText().toString() : "";
                            boolean enabled = (enableBox != null) && enableBox.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? String.valueOf(typeSpinner.getSelectedItem())
                                    : "none";
                            // With no group or nothing checked the id is -1. Anything
                            // not matching rb_a or rb_b leaves mode as "none".
                            int checkedId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Example: with rb_b checked, checkedId equals idRadioB and mode
                            // becomes "B"; a missing radio id is 0 and an unchecked group gives
                            // -1, so those never match each other.
                            if (checkedId == idRadioA) mode = "A";
                            else if (checkedId == idRadioB) mode = "B";

                            // The checkbox chooses which single helper runs on this click; the
                            // other does not run.
                            if (enabled) {
                                startNetworkStatusData();
                            } else {
                                syncOrderPluginData();
                            }

                            // For input "x", box ticked, "beta" and rb_a this shows "Action: x
                            // enable=true type=beta mode=A"; only type, mode and the time are
                            // written below, and apply() saves them without blocking the click.
                            if (statusView != null) {
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // Persist the last interaction
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The sleep is 200 plus 0 to under 400 ms, truncated to int, so 200 to
                            // 599 ms, and an interrupt only shortens it. Each click starts its own
                            // thread, and whichever finishes first sets "ready" and hides the
                            // progress view, even if a later click is still pending.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ProAuthCoreActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Logs only the message, so the stack trace is lost and the click
                            // otherwise fails silently.
                            Log.w("ProAuthCoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry ignores the checkbox and always runs syncOrderPluginData, then shows "Retry"; it
        // leaves the progress view and preferences unchanged.
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncOrderPluginData();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProAuthCoreActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so a fresh
            // launch runs this helper twice.
            startNetworkStatusData();

            SharedPreferences sp = getSharedPreferences("ProAuthCoreActivity", Activity.MODE_PRIVATE);
            // 0 is the default when nothing was stored, so before the first action click the
            // status reads "idle"; after one it reads, for example, "last=<millis> type=beta
            // mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // The views found in onCreate were locals, so the status view is looked up again by
            // name here.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProAuthCoreActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
