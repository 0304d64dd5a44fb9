/*
 * Builds a screen whose layout and view ids are looked up by name at runtime, so any view may be
 * missing and every use is guarded by a zero-id or null check. onCreate first runs a fixed
 * sequence of private helpers on the main thread, then wires the action and retry buttons. An
 * action click reads the inputs, re-runs one helper chosen by the checkbox, saves the selected
 * type, mode and a timestamp to a private preferences file, and resets the status text after a
 * short random delay on a background thread. onResume runs one helper again, reads those saved
 * values back and shows them in the same status view.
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

public class AuxAdapterDataActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so a 0 result skips
        // setContentView; the screen then has no content, and every later findViewById returns
        // null, which the null checks below absorb.
        int layoutId = getResources().getIdentifier("aux_activity_adapter_data", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxAdapterDataActivity", "Layout not found: aux_activity_adapter_data");
        }

        String scene = null;
        // The scene extra is optional; when it is absent, scene stays null and appears as
        // "default" in both the log and the status text.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AuxAdapterDataActivity", "AuxAdapterDataActivity created, scene=" + (scene == null ? "default" : scene));

        // These helpers run synchronously in this fixed order before any listener is attached.
        // Each one builds its own local objects and touches no field of this activity, so their
        // order affects only the order of the calls they make.
        createNotifyListConfig();

        syncTermsColorCache();

        startStatusCacheEntity();

        prepareAuthModuleCache();

        prepareTextChartData();

        renderNetworkPlayerInfo();

        buildCommonChatStatus();

        renderCoreSessionInfo();

        bindServerBrowserList();

        createAuthAboutList();

        fetchAudioInfoCache();

        bindFeedbackSessionData();

        // runtime resource ids and views for simple interactions
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEdit = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id and a view missing from the layout both leave the reference null. The casts
        // assume that a view found under each name has the matching widget type; otherwise a
        // ClassCastException ends onCreate.
        final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEdit != 0 ? (EditText) findViewById(idEdit) : null;
        final CheckBox cb = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idRadio != 0 ? (RadioGroup) findViewById(idRadio) : null;
        // Bound to the main looper so that the background thread below can post its view changes
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This file name must match the one read in onResume, or the saved state is never shown.
        final SharedPreferences sp = getSharedPreferences("AuxAdapterDataActivity", MODE_PRIVATE);

        // initialize UI with scene data
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // A fixed set of three choices. The type read on click is one of these strings, or
            // "none" when there is no spinner or no selection.
            ArrayAdapter<String> sa = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(sa);
        }

        // main action: click to perform asynchronous work and update UI
        if (idAction != 0) {
            View b = findViewById(idAction);
            if (b != null) b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final String txt = et != null ? et.getText().toString() : "";
                        final boolean extra = cb != null && cb.isChecked();
                        final String selType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                        final int radioId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                        // getCheckedRadioButtonId returns -1 when nothing is checked. For example,
                        // a checked rb_b gives "B", and an empty group or a missing rgMode gives
                        // "none".
                        final String selMode = (radioId == idRadA) ? "A" : (radioId == idRadB) ? "B" : "none";

                        // slightly different behavior depending on the checkbox
                        if (extra) {
                            createNotifyListConfig();
                        } else {
                            syncTermsColorCache();
                        }
                        if (tv != null) tv.setText("Action: " + txt + " enable=" + extra + " type=" + selType + " mode=" + selMode);
                        if (progress != null) progress.setVisibility(View.VISIBLE);

                        // persist simple state
                        sp.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // The preferences write above uses apply, so it is committed
                        // asynchronously. The thread waits 200 plus (int)(Math.random()*400),
                        // which is 200 to 599 ms, then posts the reset. Each click starts its own
                        // thread, and each posted reset sets "ready" and hides the progress
                        // whenever it arrives.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // An interrupt only shortens the wait; the reset is still posted
                                // afterwards.
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tv != null) tv.setText("AuxAdapterDataActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Any exception from reading the views, running the helper or starting the
                        // thread is logged as a warning, and the rest of that click is skipped.
                        Log.w("AuxAdapterDataActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        // retry re-triggers a different subset of work
        if (idBtnRetry != 0) {
            // Retry runs syncTermsColorCache whatever the checkbox says and only sets the status
            // text; it leaves the progress view and the saved preferences alone.
            View bb = findViewById(idBtnRetry);
            if (bb != null) bb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        syncTermsColorCache();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) {
                        Log.w("AuxAdapterDataActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Like every helper below, it creates its objects locally, calls init on each before any other
     * method, and drops them on return. Here it runs once, from onCreate.
     */
    private void bindFeedbackSessionData(){
        GenEditData base = new GenEditData();
        AppAboutData helper = new AppAboutData();
        base.init();
        helper.init();

        base.updateDeviceChain();
        base.refreshContactChain();
        base.refreshTermsHelperChain();

        helper.runBatchA();
        helper.scheduleContactSyncA();
    }

    /**
     * Runs only from onCreate; the two objects are new and independent of those in the other
     * helpers.
     */
    private void fetchAudioInfoCache(){
        ProTermsEntity ref = new ProTermsEntity();
        AppAboutData helper = new AppAboutData();
        ref.init();
        helper.init();

        ref.syncDeviceCycle();
        ref.syncSortStep();
        ref.syncTermsCycle();
        ref.syncMediaFileCycle();
        ref.syncHtmlCycle();
        ref.refreshClientCycle();

        helper.scheduleCommonSyncC();
        helper.scheduleContactSyncB();
        helper.runCoreStep();
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate, so the text set here replaces the scene name shown by
        // onCreate. createNotifyListConfig therefore runs again on every return to the screen.
        super.onResume();
        try {
            // 在恢复时再次触发一个轻量操作
            createNotifyListConfig();
            // 读取已保存的 UI 状态
            final SharedPreferences sp = getSharedPreferences("AuxAdapterDataActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when nothing has been saved, shows "idle".
            // Saved values 5000, "beta" and "A" would instead show "last=5000 type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // 尝试查找并更新 tv（如果存在）
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because onCreate keeps it only in a local variable.
            TextView tvLater = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tvLater != null) {
                tvLater.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxAdapterDataActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from each unchecked action click and from every retry, so it can run
     * many times; each call starts from new objects.
     */
    private void syncTermsColorCache(){
        AppMediaEntity media = new AppMediaEntity();
        AppAboutData helper = new AppAboutData();
        media.init();
        helper.init();

        media.refreshGenMain();
        media.rebuildCameraCache();
        media.loadAppConfig();
        media.pollSortData();
        media.syncProTerms();

        helper.runHelperSync();
        helper.scheduleAudioSync();
        helper.scheduleCommonSyncC();
    }

    /**
     * Runs once, from onCreate, after syncTermsColorCache and before prepareAuthModuleCache.
     */
    private void startStatusCacheEntity(){
        GenEditData base = new GenEditData();
        AppAboutData helper = new AppAboutData();
        base.init();
        helper.init();

        base.resetMatchChain();
        base.syncCameraChain();
        base.syncPaymentChain();
        base.refreshGraphChain();
        base.refreshCameraChain();
        base.refreshExtensionChain();

        helper.pauseTwice();
        helper.scheduleSearchSync();
    }

    private void prepareAuthModuleCache(){
        GenFileData db = new GenFileData();
        AppAboutData helper = new AppAboutData();
        db.init();
        helper.init();

        db.refreshCommonChain();
        db.idleLoop();
        db.refreshAboutChain();
        db.refreshDeviceChain();
        db.refreshMediaEntityChain();

        helper.scheduleMediaSyncC();
        helper.scheduleCameraSync();
        helper.scheduleSearchSync();
        helper.scheduleAudioSync();
    }

    /**
     * Runs once, from onCreate; helper.init is called before any of the helper's run or schedule
     * methods.
     */
    private void prepareTextChartData(){
        ProTermsEntity ref = new ProTermsEntity();
        AppAboutData helper = new AppAboutData();
        ref.init();
        helper.init();

        ref.syncPaymentBatch();
        ref.syncMediaFileCycle();
        ref.syncContactCycle();
        ref.syncGraphStep();
        ref.syncConfigBatch();

        helper.runHelperStep();
        helper.runTermsStep();
        helper.scheduleCommonSyncB();
        helper.schedulePaySync();
    }

    private void renderNetworkPlayerInfo(){
        AppConfigData mgr = new AppConfigData();
        AppAboutData helper = new AppAboutData();
        mgr.init();
        helper.init();

        mgr.refreshSearchCache();
        mgr.refreshCameraEntity();
        mgr.refreshNetworkInfo();

        helper.runCoreStep();
        helper.pauseOnce();
    }

    /**
     * The most frequently run helper: it runs from onCreate, from every onResume and from each
     * checked action click.
     */
    private void createNotifyListConfig(){
        AuxScoreEntity net = new AuxScoreEntity();
        AppAboutData helper = new AppAboutData();
        net.init();
        helper.init();

        net.spinWaitThreeB();
        net.runEditScore();
        net.runHomeScore();

        helper.pauseFourTimesB();
        helper.scheduleMediaSyncC();
        helper.pauseFiveTimes();
    }

    /**
     * Runs once, from onCreate, between buildCommonChatStatus and bindServerBrowserList.
     */
    private void renderCoreSessionInfo(){
        XmJsonEntity media = new XmJsonEntity();
        AppAboutData helper = new AppAboutData();
        media.init();
        helper.init();

        media.spinDelayIdle();
        media.loadSearchChain();
        media.loadAboutChain();
        media.loadJsonChain();
        media.loadConfigChain();
        media.loadMediaChain();

        helper.scheduleSearchSync();
        helper.runSettingStep();
        helper.runNetworkSync();
    }

    /**
     * Runs once, from onCreate; every call it makes happens synchronously on the main thread.
     */
    private void bindServerBrowserList(){
        ProHomeEntity task = new ProHomeEntity();
        AppAboutData helper = new AppAboutData();
        task.init();
        helper.init();

        task.settingRelay();
        task.forwardAudio();
        task.pingSettingsTwice();
        task.networkRelay();
        task.runTermsFlow();

        helper.scheduleCameraSync();
        helper.scheduleCommonSyncB();
        helper.scheduleMainSync();
        helper.schedulePaySync();
    }

    /**
     * Runs once, from onCreate; the auth calls all finish before the helper's calls begin.
     */
    private void createAuthAboutList(){
        BaseHelperEntity auth = new BaseHelperEntity();
        AppAboutData helper = new AppAboutData();
        auth.init();
        helper.init();

        auth.runAuthStep();
        auth.runAuthCheck();
        auth.runAboutStep();
        auth.runAboutCheck();

        helper.scheduleMediaSyncB();
        helper.runTermsStep();
        helper.runCoreStep();
    }

    /**
     * The last helper defined here. onCreate calls it between renderNetworkPlayerInfo and
     * renderCoreSessionInfo, not last.
     */
    private void buildCommonChatStatus(){
        VipVideoData chat = new VipVideoData();
        AppAboutData helper = new AppAboutData();
        chat.init();
        helper.init();

        chat.runHelperFourTimes();
        chat.runHomeFourTimes();
        chat.runNetworkFourTimes();
        chat.doNothingTwice();
        chat.runComponentTwice();
        chat.runVideoChain();

        helper.pauseTwiceB();
        helper.scheduleCommonSyncC();
        helper.scheduleAudioSync();
    }

}
