/*
 * Hosts a screen whose layout and views are all looked up by resource name at run time, so a
 * missing resource leaves that part null instead of failing at build time. onCreate first runs
 * sixteen private routines in a fixed order. Each routine builds a helper object plus a
 * CoreOrderData, calls init on both and then makes a fixed series of calls, and no helper is kept
 * in a field. It then wires an action button and a retry button. The action reads the form, runs
 * one routine, saves type, mode and time to shared preferences, and shows a progress view that a
 * background thread hides after a short random delay. onResume runs one routine again and shows
 * the saved values.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ProXmlVideoActivity extends Activity {
    /**
     * Pattern shared by all sixteen routines below: new local objects on each call, init on the
     * helper and then on the CoreOrderData before any other call, then the helper's calls, then
     * the CoreOrderData calls, in the order written. Nothing is returned or stored, so any effect
     * lies inside the called classes, and any exception they throw reaches the caller.
     */
    private void applyApiGroupDetail() {
        CoreGroupData coreGroupData = new CoreGroupData();
        CoreOrderData coreOrderData = new CoreOrderData();
        coreGroupData.init();
        coreOrderData.init();
        coreGroupData.runOrderCheck();
        coreGroupData.runCacheSync();
        coreGroupData.idleWaitA();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.refreshProSearch();
    }
    /**
     * Same shape with an ExtHtmlData helper; its three calls all finish before the CoreOrderData
     * calls start.
     */
    private void attachCoreHelperCache() {
        ExtHtmlData extHtmlData = new ExtHtmlData();
        CoreOrderData coreOrderData = new CoreOrderData();
        extHtmlData.init();
        coreOrderData.init();
        extHtmlData.runFeedbackChainRound();
        extHtmlData.pauseFour();
        extHtmlData.runClientRound();
        coreOrderData.idleLoopTwelve();
        coreOrderData.idleLoopThirteen();
        coreOrderData.refreshGenGraph();
    }
    private void buildDbAudioInfo() {
        BaseVideoData baseVideoData = new BaseVideoData();
        CoreOrderData coreOrderData = new CoreOrderData();
        baseVideoData.init();
        coreOrderData.init();
        baseVideoData.notifyCoreStatus();
        baseVideoData.refreshPrivacyTwice();
        baseVideoData.loadHelpContent();
        baseVideoData.notifyUserEvent();
        baseVideoData.bindComponentState();
        coreOrderData.syncProPrivacy();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.syncAuxUser();
    }
    private void buildEditNetworkDetail() {
        GenResultEntity genResultEntity = new GenResultEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        genResultEntity.init();
        coreOrderData.init();
        genResultEntity.runCommonChain();
        genResultEntity.runThemeDataChain();
        genResultEntity.runMapDataChain();
        genResultEntity.runHtmlChain();
        genResultEntity.runGroupEntityChain();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.pollAppConfig();
    }
    private void initServerToolsCache() {
        AppConfigEntity appConfigEntity = new AppConfigEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        appConfigEntity.init();
        coreOrderData.init();
        appConfigEntity.reloadImageCache();
        appConfigEntity.syncFeedbackEntries();
        appConfigEntity.refreshResultCache();
        appConfigEntity.loadReportCache();
        appConfigEntity.refreshModAdapters();
        appConfigEntity.prepareImageData();
        coreOrderData.refreshProSearch();
        coreOrderData.refreshGenGraph();
    }
    private void loadConfigViewDetail() {
        AppImageData appImageData = new AppImageData();
        CoreOrderData coreOrderData = new CoreOrderData();
        appImageData.init();
        coreOrderData.init();
        appImageData.syncGenSettings();
        appImageData.refreshBaseVideo();
        appImageData.refreshAppConfig();
        appImageData.loadProSearch();
        appImageData.loadProAudio();
        appImageData.loadXmFileEntity();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshVipClient();
        coreOrderData.refreshGenGraph();
    }
    private void loadDetailAuthInfo() {
        XmManagerEntity xmManagerEntity = new XmManagerEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmManagerEntity.init();
        coreOrderData.init();
        xmManagerEntity.runCacheCycle();
        xmManagerEntity.runEntityCycle();
        xmManagerEntity.runXmReportCycle();
        xmManagerEntity.runVideoCycle();
        xmManagerEntity.runSearchEntityCycle();
        coreOrderData.pollExtFeedback();
        coreOrderData.refreshProSearch();
    }
    private void prepareHelpPayData() {
        ProReportData proReportData = new ProReportData();
        CoreOrderData coreOrderData = new CoreOrderData();
        proReportData.init();
        coreOrderData.init();
        proReportData.runReportPass();
        proReportData.refreshReportState();
        proReportData.syncReportData();
        proReportData.flushReportCache();
        coreOrderData.refreshVipClient();
        coreOrderData.pollExtFeedback();
    }
    private void processDetailConfigInfo() {
        AppImageData appImageData = new AppImageData();
        CoreOrderData coreOrderData = new CoreOrderData();
        appImageData.init();
        coreOrderData.init();
        appImageData.loadProSearch();
        appImageData.loadVipGraph();
        appImageData.refreshProSearchIndex();
        appImageData.refreshVipCache();
        appImageData.syncVipData();
        coreOrderData.refreshVipClient();
        coreOrderData.idleLoopThirteen();
        coreOrderData.syncExtHtml();
        coreOrderData.idleLoopEleven();
    }
    private void processImageHomeEntity() {
        ProLogEntity proLogEntity = new ProLogEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proLogEntity.init();
        coreOrderData.init();
        proLogEntity.relayLogHeader();
        proLogEntity.relayLogBody();
        proLogEntity.recurseLogTree();
        proLogEntity.relayLogTail();
        proLogEntity.relayLogFlush();
        coreOrderData.idleLoopEleven();
        coreOrderData.refreshProSearch();
        coreOrderData.idleLoopThirteen();
    }
    /**
     * Reached from three places: once in onCreate, from the action button when the checkbox is
     * clear, and from the retry button.
     */
    private void processMainFileCache() {
        ExtFeedbackEntity extFeedbackEntity = new ExtFeedbackEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        extFeedbackEntity.init();
        coreOrderData.init();
        extFeedbackEntity.runComponentRecordPass();
        extFeedbackEntity.waitBriefPause();
        extFeedbackEntity.runMessagePass();
        coreOrderData.syncProPrivacy();
        coreOrderData.refreshGenGraph();
    }
    private void refreshFeedbackTeamCache() {
        BaseSocketData baseSocketData = new BaseSocketData();
        CoreOrderData coreOrderData = new CoreOrderData();
        baseSocketData.init();
        coreOrderData.init();
        baseSocketData.spinE();
        baseSocketData.pollAuxDb();
        baseSocketData.pollLocationP();
        baseSocketData.pollModConfig();
        baseSocketData.pollDetail();
        coreOrderData.pollAppConfig();
        coreOrderData.refreshGenGraph();
        coreOrderData.syncExtHtml();
    }
    /**
     * The routine reached most often: once in onCreate, on every resume, and from the action
     * button when the checkbox is ticked.
     */
    private void renderCoreReportConfig() {
        XmFileEntity xmFileEntity = new XmFileEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmFileEntity.init();
        coreOrderData.init();
        xmFileEntity.resetCounters();
        xmFileEntity.pauseLoop();
        xmFileEntity.validatePaymentToken();
        xmFileEntity.notifyUserUpdate();
        coreOrderData.syncAuxUser();
        coreOrderData.syncProPrivacy();
    }
    private void syncNetworkImageInfo() {
        ExtServerData extServerData = new ExtServerData();
        CoreOrderData coreOrderData = new CoreOrderData();
        extServerData.init();
        coreOrderData.init();
        extServerData.flushVipCache();
        extServerData.recurseManager();
        extServerData.reportXmData();
        extServerData.searchAppEntity();
        coreOrderData.pollAppConfig();
        coreOrderData.idleLoopTwelve();
        coreOrderData.pollExtFeedback();
    }
    private void updateDataExtensionData() {
        GenSocketData genSocketData = new GenSocketData();
        CoreOrderData coreOrderData = new CoreOrderData();
        genSocketData.init();
        coreOrderData.init();
        genSocketData.renderView();
        genSocketData.notifyCore();
        genSocketData.spin();
        coreOrderData.syncExtHtml();
        coreOrderData.idleLoopEleven();
    }
    private void updateNotifyImageDetail() {
        GenCommonData genCommonData = new GenCommonData();
        CoreOrderData coreOrderData = new CoreOrderData();
        genCommonData.init();
        coreOrderData.init();
        genCommonData.refreshExtFeedback();
        genCommonData.waitFourLoops();
        genCommonData.runCoreOrderCycle();
        genCommonData.refreshBaseVideo();
        coreOrderData.refreshVipClient();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.refreshXmReportAlt();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the activity then has no
        // content view, the views below are not found, and the null checks absorb that.
        int layoutId = getResources().getIdentifier("pro_activity_xml_video", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ProXmlVideoActivity", "Layout not found: pro_activity_xml_video");
        }
        // The scene extra is optional; null, whether from a missing extra or a null intent, is
        // logged and shown as "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ProXmlVideoActivity",
                "ProXmlVideoActivity created, scene=" + (scene == null ? "default" : scene));
        // All sixteen routines run once, synchronously on the main thread, before any view is
        // wired; this order is fixed and differs from the declaration order.
        renderCoreReportConfig();
        processMainFileCache();
        refreshFeedbackTeamCache();
        prepareHelpPayData();
        processImageHomeEntity();
        initServerToolsCache();
        applyApiGroupDetail();
        processDetailConfigInfo();
        loadConfigViewDetail();
        updateNotifyImageDetail();
        buildEditNetworkDetail();
        loadDetailAuthInfo();
        attachCoreHelperCache();
        updateDataExtensionData();
        buildDbAudioInfo();
        syncNetworkImageInfo();

        // -------------------- UI 动作 --------------------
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

        // The references are final so the anonymous listeners can capture them; every later use
        // checks for null.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Handler bound to the main looper; the worker thread uses it to hand the view reset back
        // to the UI thread, since views may only be touched there.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Preferences file named after the activity; onResume reads the same file and the keys
        // last_type, last_mode and last_action_ts written by the action button.
        final android.content.SharedPreferences sp1 = getSharedPreferences("ProXmlVideoActivity", MODE_PRIVATE);

        // Initial status text only; onResume runs right after onCreate and replaces it.
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // Three fixed entries; the selected one becomes the saved type, or "none" when nothing
            // is selected.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // The listener is attached only when both the id and the view exist.
        if (btnActionId != 0) {
            android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty input, disabled,
                            // type "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";

                            String mode = "none";
                            // getCheckedRadioButtonId gives View.NO_ID when nothing is checked,
                            // and any id other than rb_a or rb_b leaves mode at "none"; for
                            // example, rb_b checked gives mode "B".
                            int id = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (id == rbAId) {
                                mode = "A";
                            } else if (id == rbBId) {
                                mode = "B";
                            }

                            // The checkbox only chooses which routine runs; its value is shown in
                            // the status but not saved.
                            if (enabled) {
                                renderCoreReportConfig();
                            } else {
                                processMainFileCache();
                            }

                            // Example: input "abc", box ticked, beta selected and rb_a checked
                            // give "Action: abc enable=true type=beta mode=A".
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background without blocking the click; the
                            // timestamp is milliseconds since the epoch and is what onResume
                            // compares with 0.
                            sp1.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a value truncated from [0, 400),
                                        // so 200 to 599 ms; a random value of 0.5 gives 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The reset runs on the main thread through mainHandler; it
                                    // sets a fixed ready text and hides the progress view,
                                    // overwriting the action summary.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ProXmlVideoActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click, including one from the routine it calls,
                            // is logged with its message and swallowed; the steps after the
                            // failing one, such as starting the worker thread, do not run.
                            android.util.Log.w("ProXmlVideoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs the same routine as the unticked action path and sets a fixed text; it writes
        // no preferences and shows no progress.
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            processMainFileCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ProXmlVideoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so renderCoreReportConfig runs
        // twice on first launch.
        try {
            renderCoreReportConfig();
            android.content.SharedPreferences sp = getSharedPreferences("ProXmlVideoActivity", MODE_PRIVATE);
            // A stored timestamp that is 0 or absent means no action has been saved yet, and the
            // status reads "idle"; otherwise it lists the saved values, e.g. "last=<ms> type=beta
            // mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looks the status view up again, because onCreate kept it only in a local variable.
            android.widget.TextView tv = (statusId != 0) ? (android.widget.TextView) findViewById(statusId) : null;

            if (tv != null) {
                String showText = (ts > 0L)
                        ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode)
                        : "idle";
                tv.setText(showText);
            }
        } catch (Exception e) {
            // Failures during resume are logged and do not stop the activity.
            android.util.Log.w("ProXmlVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
