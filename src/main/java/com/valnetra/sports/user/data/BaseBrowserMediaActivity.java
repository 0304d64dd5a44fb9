/*
 * An Android activity that loads its layout by name at runtime, shows an optional "scene" intent
 * extra in a status label and wires an action button and a retry button. On creation it runs
 * twelve private helper routines in a fixed order. Each helper creates fresh instances of one
 * helper class plus CoreOrderData, calls init on both, then makes a fixed series of calls, holding
 * the objects only in locals. The action button reads the input widgets, runs one helper chosen by
 * the checkbox, saves type, mode and a timestamp to a private SharedPreferences file, and shows a
 * progress view that a background thread hides after a short random delay. onResume reads those
 * same preference keys back to show the last action.
 */
package com.valnetra.sports.user.data;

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

/**
 * Declares no fields: onCreate passes its views to the click listeners as captured final locals,
 * and onCreate, the listeners and onResume share state only through the "BaseBrowserMediaActivity"
 * preferences file.
 */
public class BaseBrowserMediaActivity extends Activity {

    /**
     * Called only from onCreate; runs five AuxCacheEntity calls and then two CoreOrderData calls
     * on new instances.
     */
    private void createClientJsonData(){
        AuxCacheEntity auxCacheEntity = new AuxCacheEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        // Every helper in this class calls init on both of its objects before any other method on
        // them.
        auxCacheEntity.init();
        coreOrderData.init();
        auxCacheEntity.refreshFeedQueue();
        auxCacheEntity.balanceShardLoad();
        auxCacheEntity.prefetchAvatarSet();
        auxCacheEntity.idleWaitLong();
        auxCacheEntity.expireSessionKeys();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.pollExtFeedback();
    }
    /**
     * Shared by three paths: onCreate, the action button when the checkbox is unchecked or absent,
     * and the retry button.
     */
    private void loadXmlWidgetEntity(){
        AuxCacheEntity auxCacheEntity = new AuxCacheEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        auxCacheEntity.init();
        coreOrderData.init();
        auxCacheEntity.dispatchPingRound();
        auxCacheEntity.refreshCacheBucket();
        auxCacheEntity.syncUserIndex();
        auxCacheEntity.prefetchAvatarSet();
        coreOrderData.idleLoopTwelve();
        coreOrderData.idleLoopEleven();
    }
    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and on every
     * onResume, so a fresh start runs it twice: once in onCreate and again in the onResume that
     * follows.
     */
    private void loadVideoResultStatus(){
        XmManagerEntity xmManagerEntity = new XmManagerEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmManagerEntity.init();
        coreOrderData.init();
        xmManagerEntity.runOrderCycle();
        xmManagerEntity.runReportCycle();
        xmManagerEntity.spinEmptyC();
        coreOrderData.refreshProSearch();
        coreOrderData.refreshAuxUserAlt();
    }
    /**
     * Called only from onCreate; five ExtHtmlData rounds followed by two CoreOrderData calls.
     */
    private void syncScoreTextConfig(){
        ExtHtmlData extHtmlData = new ExtHtmlData();
        CoreOrderData coreOrderData = new CoreOrderData();
        extHtmlData.init();
        coreOrderData.init();
        extHtmlData.runAudioRound();
        extHtmlData.runClientRound();
        extHtmlData.runGenResultRound();
        extHtmlData.runGroupRound();
        extHtmlData.runFeedbackRound();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.refreshGenGraph();
    }
    /**
     * Called only from onCreate, after loadXmlWidgetEntity and before syncScoreTextConfig.
     */
    private void prepareHomeScoreData(){
        ProAudioEntity proAudioEntity = new ProAudioEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proAudioEntity.init();
        coreOrderData.init();
        proAudioEntity.idleFourPass();
        proAudioEntity.runPayPass();
        proAudioEntity.runMessageAltPass();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.refreshProSearch();
        coreOrderData.refreshAuxUserAlt();
    }
    /**
     * Called only from onCreate; three AppReportEntity calls, then two on CoreOrderData.
     */
    private void setupExtensionStyleConfig(){
        AppReportEntity appReportEntity = new AppReportEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        appReportEntity.init();
        coreOrderData.init();
        appReportEntity.sendContactSingle();
        appReportEntity.resetResultBatch();
        appReportEntity.syncLocationChain();
        coreOrderData.idleLoopTwelve();
        coreOrderData.pollExtFeedback();
    }
    /**
     * Called only from onCreate; six ProVideoEntity calls run before the three CoreOrderData
     * calls.
     */
    private void setupSensorCacheDetail(){
        ProVideoEntity proVideoEntity = new ProVideoEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proVideoEntity.init();
        coreOrderData.init();
        proVideoEntity.relayCnAudio();
        proVideoEntity.emptyPassH();
        proVideoEntity.relayXrResult();
        proVideoEntity.relayArVipClient();
        proVideoEntity.recurseNsAuxUser();
        proVideoEntity.relayWsLog();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.idleLoopEleven();
    }
    /**
     * Called only from onCreate; the GenGraphEntity refresh calls alternate with its wait calls
     * before CoreOrderData is used.
     */
    private void startReportChatEntity(){
        GenGraphEntity genGraphEntity = new GenGraphEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        genGraphEntity.init();
        coreOrderData.init();
        genGraphEntity.refreshProVideo();
        genGraphEntity.waitOneSpin();
        genGraphEntity.refreshXmReportStats();
        genGraphEntity.waitFourSpins();
        genGraphEntity.refreshModComponent();
        coreOrderData.pollAppConfig();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshAuxUserAlt();
    }
    /**
     * Called only from onCreate; six ProLogEntity calls, then three on CoreOrderData.
     */
    private void loadHelperNetworkDetail(){
        ProLogEntity proLogEntity = new ProLogEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proLogEntity.init();
        coreOrderData.init();
        proLogEntity.relayLogBatch();
        proLogEntity.relayLogChunk();
        proLogEntity.recurseLogTree();
        proLogEntity.relayLogEntries();
        proLogEntity.relayLogQueue();
        proLogEntity.relayLogState();
        coreOrderData.refreshGenGraph();
        coreOrderData.syncProPrivacy();
        coreOrderData.refreshAppSearchAlt();
    }
    /**
     * Called only from onCreate; six AuxUserEntity calls, then two on CoreOrderData.
     */
    private void loadDbViewInfo(){
        AuxUserEntity auxUserEntity = new AuxUserEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        auxUserEntity.init();
        coreOrderData.init();
        auxUserEntity.runModVideoPair();
        auxUserEntity.runAuxCacheBack();
        auxUserEntity.runProSearchDataPair();
        auxUserEntity.runOrderSyncPair();
        auxUserEntity.idleWaitG();
        auxUserEntity.runBaseSocketPair();
        coreOrderData.idleLoopEleven();
        coreOrderData.refreshVipClient();
    }
    /**
     * Called only from onCreate; five AppSearchEntity calls, then three on CoreOrderData.
     */
    private void startAuthFontList(){
        AppSearchEntity appSearchEntity = new AppSearchEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        appSearchEntity.init();
        coreOrderData.init();
        appSearchEntity.prepareSearchIndex();
        appSearchEntity.refreshSearchQuery();
        appSearchEntity.syncSearchResults();
        appSearchEntity.rebuildSearchCache();
        appSearchEntity.flushSearchState();
        coreOrderData.syncExtHtml();
        coreOrderData.idleLoopEleven();
        coreOrderData.refreshXmReportAlt();
    }
    /**
     * Called only from onCreate and last of the twelve; five VipClientData calls, then three on
     * CoreOrderData.
     */
    private void fetchTokenSearchConfig(){
        VipClientData vipClientData = new VipClientData();
        CoreOrderData coreOrderData = new CoreOrderData();
        vipClientData.init();
        coreOrderData.init();
        vipClientData.videoModuleStep();
        vipClientData.syncClientRound();
        vipClientData.syncModuleAdapterRound();
        vipClientData.commonDetailStep();
        vipClientData.runClientStep();
        coreOrderData.refreshVipClient();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.idleLoopThirteen();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the activity then logs an error
        // and carries on with no content view, which is why every later view lookup is guarded.
        int layoutId = getResources().getIdentifier(
                "base_activity_browser_media", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseBrowserMediaActivity", "Layout not found: base_activity_browser_media");
        }
        // getStringExtra yields null when the extra is missing; a null scene is shown and logged
        // as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseBrowserMediaActivity", "BaseBrowserMediaActivity created, scene=" + (scene != null ? scene : "default"));
        // All twelve helpers run on the main thread in this order before any view is set up.
        loadVideoResultStatus();
        loadXmlWidgetEntity();
        prepareHomeScoreData();
        syncScoreTextConfig();
        createClientJsonData();
        setupExtensionStyleConfig();
        setupSensorCacheDetail();
        startReportChatEntity();
        loadHelperNetworkDetail();
        loadDbViewInfo();
        startAuthFontList();
        fetchTokenSearchConfig();
        // Each id is resolved by name, and 0 means the resource does not exist; the non-zero
        // checks below use that to skip lookups.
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
        // Each reference is null when its id is 0 or findViewById finds nothing, and every later
        // use checks for null first.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started on each click can hand UI updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name that onResume reads, so values saved here show up there.
        final SharedPreferences sp2 = getSharedPreferences("BaseBrowserMediaActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // Fixed choices; the selected string becomes the "type" value saved on each click.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: text "", enabled false, type
                            // "none", checked id 0.
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            // Maps the checked radio id to a label; with rb_b selected the mode is
                            // "B", and with no selection getCheckedRadioButtonId returns -1,
                            // giving "none".
                            String mode = checked == rbAId ? "A" : checked == rbBId ? "B" : "none";
                            // The checkbox picks which helper runs on this click.
                            if (enabled) {
                                loadVideoResultStatus();
                            } else {
                                loadXmlWidgetEntity();
                            }
                            if (tv != null) {
                                // For input "hi", checkbox checked, "beta" selected and rb_a
                                // checked, this shows "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + text + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background; the three keys are the ones onResume
                            // reads, and the timestamp is what makes onResume show "last=..."
                            // instead of "idle".
                            sp2.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Simulated background work, then restore the status on the main thread
                            Thread worker = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the delay is 200 to 599 ms
                                        // after the int cast; an interrupt is ignored and the
                                        // thread goes straight on to post.
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the status
                                    // reset is posted through the main-looper handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("BaseBrowserMediaActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });
                            // Each click starts its own new thread; none is tracked, so quick
                            // repeated clicks run several workers, and each one resets the status
                            // and hides the progress view when it finishes.
                            worker.start();
                        } catch (Exception e) {
                            Log.w("BaseBrowserMediaActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs loadXmlWidgetEntity, whatever the checkbox state,
                            // and saves nothing to preferences.
                            loadXmlWidgetEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseBrowserMediaActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole resume step sits in one try, so a failure in the helper or a lookup is only
        // logged.
        try {
            loadVideoResultStatus();
            SharedPreferences sp = getSharedPreferences("BaseBrowserMediaActivity", MODE_PRIVATE);
            // A missing timestamp reads as 0, which selects "idle"; after a click at time 1000
            // with "gamma" and rb_b, the label reads "last=1000 type=gamma mode=B".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view references from onCreate are locals of that method, so the status label is
            // looked up again by name here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseBrowserMediaActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
