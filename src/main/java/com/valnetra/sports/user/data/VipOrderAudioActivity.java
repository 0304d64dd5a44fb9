/*
 * Screen that loads its layout and widgets by resource name at run time and skips any that cannot
 * be found. On creation it runs nine private routines, each building fresh helper objects, calling
 * init on each and then a fixed series of calls. It wires an action button that reads the input
 * widgets, picks one routine from the checkbox, shows the choice, saves it to SharedPreferences
 * and shows a progress view, which a main-thread handler hides again after a short random delay. A
 * retry button reruns one routine, and each resume reads the saved values back into the status
 * text.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class VipOrderAudioActivity extends Activity {

    /**
     * Each of these routines creates its own objects, so no helper state carries over between
     * calls or between routines; init is always called before the other methods, and both objects
     * go out of scope when the routine returns. This one is also run by onResume and by the action
     * button when the checkbox is ticked.
     */
    private void startCommonListData() { ProLogEntity entity = new ProLogEntity(); CoreOrderData orderData = new CoreOrderData(); entity.init(); orderData.init(); entity.relayLogOpen(); entity.relayLogEntry(); entity.relayLogEvent(); entity.relayLogBatch(); entity.relayLogClose(); orderData.refreshAppSearchAlt(); orderData.refreshXmReportAlt(); orderData.refreshGenGraph(); }
    /**
     * Shared by three paths: onCreate, the action button when the checkbox is clear, and the retry
     * button.
     */
    private void setupListApiDetail() { AppReportEntity entity = new AppReportEntity(); CoreOrderData orderData = new CoreOrderData(); entity.init(); orderData.init(); entity.refreshHtmlBatch(); entity.sendUserSingle(); entity.sendCacheTheme(); entity.sendContactSingle(); entity.syncLocationBatch(); entity.dispatchClientSync(); orderData.refreshAuxUserAlt(); orderData.refreshVipClient(); orderData.syncExtHtml(); }
    private void attachVideoCacheEntity() { AuxUserEntity entity = new AuxUserEntity(); CoreOrderData orderData = new CoreOrderData(); entity.init(); orderData.init(); entity.idleWaitC(); entity.runCoreHelpPair(); entity.runXmManagerAlt(); entity.idleWaitG(); orderData.idleLoopEleven(); orderData.refreshAuxUserAlt(); }
    private void processHtmlPayList() { CoreContactData contactData = new CoreContactData(); CoreOrderData orderData = new CoreOrderData(); contactData.init(); orderData.init(); contactData.runFileSync(); contactData.spinIdle(); contactData.runPaymentCheck(); orderData.refreshGenGraph(); orderData.idleLoopEleven(); orderData.refreshAppSearchAlt(); }
    private void applyLocationExtensionEntity() { CoreNotifyEntity entity = new CoreNotifyEntity(); CoreOrderData orderData = new CoreOrderData(); entity.init(); orderData.init(); entity.refreshAppReportAlt(); entity.syncCoreContact(); entity.refreshAuxUser(); orderData.idleLoopThirteen(); orderData.idleLoopEleven(); }
    private void attachBaseFontData() { BaseVideoData videoData = new BaseVideoData(); CoreOrderData orderData = new CoreOrderData(); videoData.init(); orderData.init(); videoData.notifyUserEvent(); videoData.refreshCacheTwice(); videoData.pollSocketState(); videoData.syncAdapterTwice(); orderData.syncAuxUser(); orderData.idleLoopEleven(); }
    private void buildLocationGuideDetail() { AppReportEntity entity = new AppReportEntity(); CoreOrderData orderData = new CoreOrderData(); entity.init(); orderData.init(); entity.flushSocketBatch(); entity.refreshImageBatch(); entity.refreshHtmlBatch(); entity.flushSearchBatch(); entity.syncLocationBatch(); entity.refreshVideoBatch(); orderData.syncExtHtml(); orderData.refreshAuxUserAlt(); orderData.idleLoopTwelve(); }
    private void initGuideMediaList() { CoreContactData contactData = new CoreContactData(); CoreOrderData orderData = new CoreOrderData(); contactData.init(); orderData.init(); contactData.runDbRefresh(); contactData.runNotifySync(); contactData.runReportSync(); contactData.runAdapterRefresh(); contactData.runPaymentCheck(); orderData.refreshAppSearchAlt(); orderData.refreshProSearch(); }
    /**
     * The last of the nine routines that onCreate runs in fixed order, after the layout is set and
     * before any view is looked up.
     */
    private void loadJsonProfileCache() { XmManagerEntity entity = new XmManagerEntity(); CoreOrderData orderData = new CoreOrderData(); entity.init(); orderData.init(); entity.spinEmptyE(); entity.runBaseSocketCycle(); entity.runOrderCycle(); entity.runSocketCycle(); entity.runVideoPrepCycle(); orderData.refreshAuxUserAlt(); orderData.syncExtHtml(); }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the activity then logs and carries
        // on without a content view, which is why every view lookup below is guarded.
        int layoutId = getResources().getIdentifier("vip_activity_order_audio", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipOrderAudioActivity", "Layout not found: vip_activity_order_audio");
        }
        // The extra is optional; with no intent or no "scene" extra it stays null, and the log and
        // status text show "default" instead.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipOrderAudioActivity", "VipOrderAudioActivity created, scene=" + (scene != null ? scene : "default"));
        // These nine routines run synchronously on the main thread before any listener is
        // attached, so the screen is not interactive until all of them have returned.
        startCommonListData();
        setupListApiDetail();
        attachVideoCacheEntity();
        processHtmlPayList();
        applyLocationExtensionEntity();
        attachBaseFontData();
        buildLocationGuideDetail();
        initGuideMediaList();
        loadJsonProfileCache();

        // Each id is 0 when no resource has that name; the checks below depend on that value to
        // skip widgets that the layout does not define.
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

        // Declared final so the anonymous listeners below can capture them; any of them may be
        // null, and every later use checks for that first.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? (View) findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(android.os.Looper.getMainLooper());
        // The same private preferences file is opened again in onResume, which is how the action
        // button's saved values reach the next resume.
        final android.content.SharedPreferences prefs = getSharedPreferences("VipOrderAudioActivity", MODE_PRIVATE);

        // On a normal launch onResume runs after onCreate and overwrites this text with either
        // "idle" or the last saved action.
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // A fixed list of three labels; the selected label becomes the "type" that the action
            // button shows and saves.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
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
                            // Missing widgets fall back to fixed values: empty input, not enabled,
                            // type "none" and mode 0.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // A checked button id equal to rb_a gives "A", equal to rb_b gives
                            // "B", and any other value, including no checked button, gives "none".
                            String mode = modeId == rbAId ? "A" : modeId == rbBId ? "B" : "none";
                            // The checkbox picks which routine runs on this click: ticked runs
                            // startCommonListData, otherwise setupListApiDetail.
                            if (enabled) {
                                startCommonListData();
                            } else {
                                setupListApiDetail();
                            }
                            // For example, input "x", ticked, "beta" selected and rb_b checked
                            // shows "Action: x enable=true type=beta mode=B".
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background; last_action_ts is the millisecond
                            // clock time, and onResume treats any value above 0 as proof that an
                            // action was saved.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a value from 0 to 399, so between 200
                                    // and 599 ms; an interrupt ends the sleep early and the reset
                                    // still happens.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the reset of
                                    // the status text and the hiding of the progress view are
                                    // posted through the main handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("VipOrderAudioActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The whole click is wrapped, so a failure in the routine or in a view
                            // update is logged and does not stop the activity; steps after the
                            // failing one do not run.
                            Log.w("VipOrderAudioActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always runs setupListApiDetail, whatever the checkbox state, and
                            // then replaces the status text with "Retry".
                            setupListApiDetail();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipOrderAudioActivity", "Retry failed: " + e.getMessage());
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
            // Also runs on first launch right after onCreate, so startCommonListData runs twice
            // before the first frame can take input.
            startCommonListData();
            android.content.SharedPreferences prefs = getSharedPreferences("VipOrderAudioActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings cover the case where the action button has never
            // been pressed.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again here because the views found in onCreate were local to
            // that method.
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // Shows "idle" until an action has been saved, then, for example,
                // "last=<timestamp> type=beta mode=B" from the stored values.
                tvStatus.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("VipOrderAudioActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
