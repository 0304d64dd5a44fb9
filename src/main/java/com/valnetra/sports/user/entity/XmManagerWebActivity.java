/*
 * Sets up a screen whose layout and widgets are found by resource name at runtime, so a missing
 * name yields id 0 and that widget is skipped instead of failing. onCreate shows the incoming
 * "scene" extra, runs twelve private helper routines once each, and wires an action button and a
 * retry button. The action button saves its last choices to private preferences, and onResume
 * reads them back into the status text. Each helper builds two new objects, calls init on both,
 * then runs a fixed call sequence, and keeps no reference to them after returning.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class XmManagerWebActivity extends Activity {

    /**
     * Creates a GenThemeEntity and a CoreConfigData and initializes both before any other call. It
     * then runs five steps on the first and three on the second; it is the last of the twelve
     * helpers onCreate runs.
     */
    private void  prepareMapXmlInfo() {
        GenThemeEntity  openStatus = new GenThemeEntity();
        CoreConfigData  topSpinner = new CoreConfigData();
        openStatus.init();
        topSpinner.init();

        openStatus.settleDelay();
        openStatus.pauseBriefly();
        openStatus.pauseThemeStep();
        openStatus.refreshFontCache();
        openStatus.commitDeviceConfig();

        topSpinner.pushAppTeam();
        topSpinner.relayAuxLocation();
        topSpinner.pushModXml();
    }

    /**
     * Runs six steps on a CoreInfoData and then four on a CoreConfigData, each after its init
     * call; onCreate runs it eleventh, just before prepareMapXmlInfo.
     */
    private void  createFileEntityInfo() {
        CoreInfoData  headComment = new CoreInfoData();
        CoreConfigData  callStatus = new CoreConfigData();
        headComment.init();
        callStatus.init();

        headComment.runPlayerSync();
        headComment.runAdapterSync();
        headComment.runEmptyPassB();
        headComment.runAdapterCheck();
        headComment.runEmptyPassD();
        headComment.runListSync();

        callStatus.refreshVipList();
        callStatus.syncAuxSocket();
        callStatus.refreshAuthEntity();
        callStatus.sendAppEntity();
    }

    /**
     * Runs five ExtListData steps, then three CoreConfigData steps. It is called from onCreate,
     * from action clicks with the checkbox ticked, and at the start of every onResume, so a first
     * launch runs it twice: once in onCreate and again in the onResume that follows.
     */
    private void  renderSocketThemeCache() {
        ExtListData  detailMap = new ExtListData();
        CoreConfigData  logStore = new CoreConfigData();
        detailMap.init();
        logStore.init();

        detailMap.cameraChainOnce();
        detailMap.appChainOnce();
        detailMap.chainJsonOnce();
        detailMap.checkStatusThree();
        detailMap.loopModXmlTwice();

        logStore.loadModXml();
        logStore.pullXmConfig();
        logStore.refreshAuthEntity();
    }

    /**
     * Runs six ExtListData steps, then four CoreConfigData steps; chainJsonOnce and
     * checkStatusThree also appear in renderSocketThemeCache, but here they run on a separate new
     * instance.
     */
    private void  prepareDataGridEntity() {
        ExtListData  detailRecord = new ExtListData();
        CoreConfigData  webDetail = new CoreConfigData();
        detailRecord.init();
        webDetail.init();

        detailRecord.checkWebTwice();
        detailRecord.syncThemeFour();
        detailRecord.pollWebTwice();
        detailRecord.chainJsonOnce();
        detailRecord.checkStatusThree();
        detailRecord.chainProfileOnce();

        webDetail.refreshCoreInfo();
        webDetail.relayCameraData();
        webDetail.syncAuxSocket();
        webDetail.relayAuxLocation();
    }

    /**
     * Both objects are initialized up front, before either sequence starts; four VipServerData
     * steps then run ahead of four CoreConfigData steps.
     */
    private void fetchLogLoginEntity() {
        VipServerData serverEntity = new VipServerData();
        CoreConfigData racConfig = new CoreConfigData();
        serverEntity.init();
        racConfig.init();

        serverEntity.syncBaseJsonServer();

        serverEntity.syncServerCore();

        serverEntity.refreshServerFeed();

        serverEntity.syncBaseDeviceServer();

        racConfig.refreshWidgetData();
        racConfig.sendAppEntity();

        racConfig.refreshVipList();
        racConfig.pullXmConfig();
    }

    /**
     * Unlike the other helpers, the CoreConfigData object goes first here: its six steps run
     * before the two ExtListData steps.
     */
    private void startCacheDeviceInfo() {
        CoreConfigData logDetail = new CoreConfigData();
        ExtListData cfgLog = new ExtListData();
        logDetail.init();
        cfgLog.init();

        logDetail.pushAppBundle();
        logDetail.syncTeamDetail();
        logDetail.refreshPluginData();
        logDetail.relayCameraData();
        logDetail.loadModXml();
        logDetail.fetchExtJson();
        cfgLog.chainServerTwice();
        cfgLog.checkWebTwice();
    }

    /**
     * Runs six batch steps on an AppAppEntity, then two CoreConfigData steps.
     */
    private void  syncSqlPayDetail() {
        AppAppEntity  storeRecord = new AppAppEntity();
        CoreConfigData  bundleSelect = new CoreConfigData();
        storeRecord.init();
        bundleSelect.init();

        storeRecord.runVideoBatch();
        storeRecord.runConfigBatch();
        storeRecord.runFontBatch();
        storeRecord.runModResultBatch();
        storeRecord.runDeviceBatch();
        storeRecord.runSocketBatch();

        bundleSelect.refreshVipList();
        bundleSelect.relayAuxLocation();
    }

    /**
     * Runs four ModXmlData steps, then two CoreConfigData steps.
     */
    private void  renderCoreTextStatus() {
        ModXmlData  topTrail = new ModXmlData();
        CoreConfigData  baseFormat = new CoreConfigData();
        topTrail.init();
        baseFormat.init();

        topTrail.runConfigStep();
        topTrail.runAppEntityCycle();
        topTrail.runDeviceCycle();
        topTrail.runPluginStep();

        baseFormat.refreshConfigTrail();
        baseFormat.pushAppBundle();
    }

    private void  prepareMessageSensorStatus() {
        GenModelData  adjustStatus = new GenModelData();
        CoreConfigData  appStore = new CoreConfigData();
        adjustStatus.init();
        appStore.init();

        adjustStatus.runTeamLoop();
        adjustStatus.runTeamStep();
        adjustStatus.runInfoLoop();

        appStore.refreshVipList();
        appStore.refreshWidgetData();
        appStore.emptyTaskOne();
    }

    private void  buildMapTeamDetail() {
        CoreFeedbackEntity  limitDetail = new CoreFeedbackEntity();
        CoreConfigData  workerMap = new CoreConfigData();
        limitDetail.init();
        workerMap.init();

        limitDetail.runThemeSync();
        limitDetail.runFontSync();
        limitDetail.runProStatusSync();
        workerMap.refreshPlayerData();
        workerMap.emptyTaskTwo();
    }

    private void  createStatusOrderList() {
        VipPayEntity  autoTwo = new VipPayEntity();
        CoreConfigData  imageQueue = new CoreConfigData();
        autoTwo.init();
        imageQueue.init();

        autoTwo.syncAuxSocketPay();
        autoTwo.idlePayB();
        autoTwo.pushAuxSocketPay();
        autoTwo.refreshXmPluginPay();
        autoTwo.idlePayA();

        imageQueue.emptyTaskThree();
        imageQueue.refreshCoreInfo();
        imageQueue.pushAuxSocket();
    }

    /**
     * Runs five ProOrderEntity steps, then four CoreConfigData steps. Besides onCreate, an action
     * click runs it when the checkbox is unticked or absent, and the retry button runs it too.
     */
    private void  updateAudioResultData() {
        ProOrderEntity  adjustTrail = new ProOrderEntity();
        CoreConfigData  playedResult = new CoreConfigData();
        adjustTrail.init();
        playedResult.init();

        adjustTrail.runJsonInner();
        adjustTrail.runMessageChain();
        adjustTrail.runAppDownload();
        adjustTrail.runAppRound();
        adjustTrail.runListStep();

        playedResult.pullModResult();
        playedResult.syncVipPayData();
        playedResult.pushModXml();
        playedResult.refreshPlayerData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must be called before other Activity work, or the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);

        // 设置布局
        int layoutId = getResources().getIdentifier("xm_activity_manager_web", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists. The views looked up below
        // are then not in the window, so their lookups come back null and the null checks let
        // setup continue.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmManagerWebActivity", "Layout not found: xm_activity_manager_web");
        }

        // 读取传入的 scene 字段
        String scene = null;
        // The intent can be absent, so scene stays null and is shown as "default" both in the log
        // and in the status text.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmManagerWebActivity", "XmManagerWebActivity created, scene=" + (scene != null ? scene : "default"));

        // The twelve helpers run synchronously on the main thread in this fixed order. Nothing
        // here catches their exceptions, so a failure in any of them ends onCreate before the
        // buttons are wired.
        renderSocketThemeCache();
        updateAudioResultData();
        createStatusOrderList();
        buildMapTeamDetail();
        prepareMessageSensorStatus();
        syncSqlPayDetail();
        startCacheDeviceInfo();
        prepareDataGridEntity();
        fetchLogLoginEntity();
        renderCoreTextStatus();
        createFileEntityInfo();
        prepareMapXmlInfo();

        // 绑定按钮与基本状态
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are final because the anonymous click listener captures them, and Java
        // requires captured locals to be final or effectively final.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progress = (progId != 0) ? findViewById(progId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so that the worker thread started on each click can hand the
        // status reset back to the UI thread, the only thread allowed to touch views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // This is the same private preferences file that onResume reads; clicks write last_type,
        // last_mode and last_action_ts into it.
        final android.content.SharedPreferences prefs = getSharedPreferences("XmManagerWebActivity", MODE_PRIVATE);

        if (tv != null) {
            // On a first launch this text does not last: onResume runs right after onCreate and
            // overwrites tv with either "idle" or the last saved action.
            tv.setText(scene != null ? scene : "default");
        }

        // 设置下拉数据
        if (sp != null) {
            // The spinner gets three fixed choices; the selected one becomes the type string saved
            // on each click.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            final View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, enable false and
                            // type "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // 未找到单选组时按 0 与选项 id 比较
                            int id = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id when both were found, so mode stays "none".
                            if (id == rbAId) mode = "A"; else if (id == rbBId) mode = "B";
                            // The checkbox picks which helper this click runs:
                            // renderSocketThemeCache when ticked, updateAudioResultData otherwise.
                            if (enable) {
                                renderSocketThemeCache();
                            } else {
                                updateAudioResultData();
                            }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume sees these values even before the
                            // write finishes. The timestamp is epoch milliseconds, which onResume
                            // prints raw.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // 随机等待 200–600ms 后在主线程恢复状态
                            new Thread(new Runnable() { @Override public void run() {
                                // Math.random() is in [0,1), so the delay is 200 to 599 ms; for
                                // example, 0.5 gives 200 + 200 = 400 ms. An interrupt just ends
                                // the wait early.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                // Each click starts its own thread, so rapid clicks queue several
                                // resets. The first one to wake restores the text and hides
                                // progress, and later ones repeat it.
                                mainHandler.post(new Runnable() { @Override public void run() {
                                    if (tv != null) tv.setText("XmManagerWebActivity ready");
                                    if (progress != null) progress.setVisibility(View.GONE);
                                }});
                            }}).start();
                        } catch (Exception e) { Log.w("XmManagerWebActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }

        if (retryId != 0) {
            final View btnR = findViewById(retryId);
            if (btnR != null) {
                btnR.setOnClickListener(new View.OnClickListener() {
                    // Retry reruns only updateAudioResultData and sets the text; it leaves
                    // progress and preferences untouched.
                    @Override public void onClick(View v) { try { updateAudioResultData(); if (tv != null) tv.setText("Retry"); } catch (Exception e) { Log.w("XmManagerWebActivity", "Retry failed: " + e.getMessage()); } }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate.
        try {
            renderSocketThemeCache();
            android.content.SharedPreferences prefs = getSharedPreferences("XmManagerWebActivity", MODE_PRIVATE);
            // last_action_ts defaults to 0, so "idle" is shown until a click has been saved; after
            // that the text shows the raw millisecond timestamp with the saved type and mode.
            long last = prefs.getLong("last_action_ts", 0);
            String lt = prefs.getString("last_type", "");
            String lm = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate's references are local to
            // that method.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + lt + " mode=" + lm) : "idle");
        } catch (Exception e) { Log.w("XmManagerWebActivity", "onResume action failed: " + e.getMessage()); }
    }
}
