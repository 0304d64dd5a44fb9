/*
 * Builds a screen whose views are all found by resource name at run time, so any of them may be
 * absent and each use is guarded by a zero or null check. On creation it runs sixteen private
 * helpers in a fixed order. Each helper builds two fresh objects, calls init on both, then makes a
 * fixed series of calls on them, keeping nothing in fields. A click on the action button reads the
 * form, runs one of two helpers, stores the choices in a private preferences file and shows
 * progress until a worker thread posts a reset back to the main thread. On every resume that
 * preferences file is read back to fill the status line.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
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

/**
 * Holds no fields; the only state shared between callbacks is the preferences file named after the
 * class and the views found through getIdentifier.
 */
public class ProResultChatActivity extends Activity {

    /**
     * Called from onCreate, from onResume on every resume, and from the action click when the
     * checkbox is ticked, so its calls repeat many times. Each run starts from newly built objects
     * because nothing is kept between runs.
     */
    private void startSensorLocationCache() {
        AppAboutData aboutData = new AppAboutData();
        ExtDeviceEntity model = new ExtDeviceEntity();
        // Both objects get init before any other call on them, the order every helper in this
        // class follows.
        aboutData.init();
        model.init();
        aboutData.scheduleExtensionSync(); aboutData.runNetworkSync(); aboutData.scheduleContactSyncC(); aboutData.runMainStep(); aboutData.pauseFourTimes(); model.runFileSync(); model.runSettingsSync();
    }
    /**
     * Runs from onCreate, from the action click when the checkbox is clear, and from the retry
     * click; it returns nothing, so callers cannot tell how it went.
     */
    private void setupPlayerLayoutDetail() {
        AuxSettingEntity model = new AuxSettingEntity();
        AppAboutData aboutData = new AppAboutData();
        model.init();
        aboutData.init();
        model.syncMediaBatch(); model.pollSettingState(); model.reloadHtmlSettings(); model.pollHelperFive(); model.pollSensorOnce(); aboutData.scheduleSettingSync(); aboutData.scheduleMainSync();
    }
    /**
     * Every helper from here down is called only once, from onCreate, in the order listed there.
     */
    private void initUserServerData() {
        BaseMatchData modData = new BaseMatchData();
        AppAboutData aboutData = new AppAboutData();
        modData.init();
        aboutData.init();
        modData.loadMatchList(); modData.syncMatchScores(); modData.updateMatchStatus(); modData.refreshMatchCache(); modData.checkMatchState(); modData.clearMatchQueue(); aboutData.pauseFiveTimes(); aboutData.scheduleSettingSyncB();
    }
    private void updateSplashReportList() {
        VipFontEntity model = new VipFontEntity();
        AppAboutData aboutData = new AppAboutData();
        model.init();
        aboutData.init();
        model.runFontI(); model.runFontJ(); model.runFontB(); aboutData.runMainStep(); aboutData.pauseTwice(); aboutData.runStatusStep(); aboutData.pauseFiveTimes();
    }
    private void fetchComponentGraphCache() {
        ProTermsEntity model = new ProTermsEntity();
        AppAboutData aboutData = new AppAboutData();
        model.init();
        aboutData.init();
        model.syncMediaFileCycle(); model.syncExtensionStep(); model.syncDeviceCycle(); model.idleTickA(); model.syncFileCycle(); aboutData.pauseOnce(); aboutData.pauseTwiceB(); aboutData.scheduleCommonSync();
    }
    private void attachServerProfileData() {
        ExtPayEntity model = new ExtPayEntity();
        AppAboutData aboutData = new AppAboutData();
        model.init();
        aboutData.init();
        model.tracePaymentStage(); model.refreshPaymentStageOne(); model.measurePaymentStageEighteen(); model.rollbackPaymentStageTwenty(); aboutData.runSensorStep(); aboutData.runHelperStep(); aboutData.runContactStep(); aboutData.runSessionStep();
    }
    private void bindSearchClientConfig() {
        ModServerData modData = new ModServerData();
        AppAboutData aboutData = new AppAboutData();
        modData.init();
        aboutData.init();
        modData.runPayStep(); modData.runSearchStep(); modData.runAboutStep(); aboutData.pauseOnce(); aboutData.pauseTwice();
    }
    private void buildJsonSettingConfig() {
        // Uses the same model type as startSessionStyleInfo, but each helper builds its own
        // instance, so calls here act on a different object from the calls made there.
        CoreHtmlEntity model = new CoreHtmlEntity();
        AppAboutData aboutData = new AppAboutData();
        model.init();
        aboutData.init();
        model.syncNetworkChain(); model.repeatConfigSync(); model.repeatJsonSync(); model.syncSearchChain(); model.syncDeviceChain(); model.syncMediaChain(); aboutData.scheduleSearchSync(); aboutData.scheduleSettingSync();
    }
    private void syncSearchViewEntity() {
        AuxAudioEntity model = new AuxAudioEntity();
        AppAboutData aboutData = new AppAboutData();
        model.init();
        aboutData.init();
        model.syncMediaTwice(); model.waitOneTime(); model.syncContactTwice(); model.checkHelperLast(); aboutData.runCommonStep(); aboutData.pauseFourTimesB(); aboutData.runMediaStep(); aboutData.runStatusStep();
    }
    private void loadPlayerMainList() {
        ExtMediaData modData = new ExtMediaData();
        AppAboutData aboutData = new AppAboutData();
        modData.init();
        aboutData.init();
        modData.applySettingTwice(); modData.updateHomeTwice(); modData.commonCall(); aboutData.scheduleSettingSyncB(); aboutData.scheduleContactSyncA(); aboutData.pauseFourTimes(); aboutData.runContactStep();
    }
    private void setupNetworkTextData() {
        XmJsonEntity model = new XmJsonEntity();
        AppAboutData aboutData = new AppAboutData();
        model.init();
        aboutData.init();
        model.loadMediaChain(); model.loadConfigChain(); model.loadJsonChain(); aboutData.runMediaStep(); aboutData.scheduleMediaSyncC(); aboutData.runHelperStep(); aboutData.scheduleContactSyncB();
    }
    private void startSessionStyleInfo() {
        CoreHtmlEntity model = new CoreHtmlEntity();
        AppAboutData aboutData = new AppAboutData();
        model.init();
        aboutData.init();
        model.repeatPaySync(); model.spinOnce(); model.repeatComponentSync(); model.syncTermsChain(); aboutData.runMediaStep(); aboutData.scheduleCommonSyncC(); aboutData.runSensorStep();
    }
    private void startMediaXmlStatus() {
        XmClientData modData = new XmClientData();
        AppAboutData aboutData = new AppAboutData();
        modData.init();
        aboutData.init();
        modData.runStatusChain(); modData.runSyncPassOne(); modData.runPayChainB(); aboutData.runNetworkStep(); aboutData.runHelperSync(); aboutData.runSensorStep();
    }
    private void bindGuideSocketDetail() {
        XmNetworkEntity model = new XmNetworkEntity();
        AppAboutData aboutData = new AppAboutData();
        model.init();
        aboutData.init();
        model.refreshHomeData(); model.refreshExtension(); model.refreshMainData(); model.refreshPayData(); model.refreshVideoHome(); aboutData.runSessionStep(); aboutData.scheduleContactSyncA(); aboutData.runCoreStep(); aboutData.runHelperSync();
    }
    private void setupWidgetChatData() {
        // Same model type as fetchComponentGraphCache, again with a separate new instance and its
        // own series of calls.
        ProTermsEntity model = new ProTermsEntity();
        AppAboutData aboutData = new AppAboutData();
        model.init();
        aboutData.init();
        model.syncMediaFileCycle(); model.syncConfigStep(); model.syncExtensionStep(); model.syncConfigBatch(); model.syncCommonStep(); aboutData.runMediaStep(); aboutData.runCoreStep(); aboutData.schedulePaySync(); aboutData.scheduleCommonSync();
    }
    private void loadGuideApiDetail() {
        ModServerData modData = new ModServerData();
        AppAboutData aboutData = new AppAboutData();
        modData.init();
        aboutData.init();
        modData.runEditStep(); modData.runExtensionStep(); modData.runCommonStep(); modData.runAboutStep(); modData.runMatchSequence(); modData.runPayStep(); aboutData.scheduleMediaSyncB(); aboutData.runSessionStep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the super call before the rest of creation; the layout and views below
        // depend on the activity being set up.
        super.onCreate(savedInstanceState);
        String scene = null;
        // getIdentifier returns 0 when no layout has that name; then no content view is set, and
        // the null checks below cover views that cannot be found.
        int resId = getResources().getIdentifier("pro_activity_result_chat", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("ProResultChatActivity", "Layout not found: pro_activity_result_chat");
        }
        // Safely handle intent data
        if (getIntent() != null) {
            // The extra may be missing, which leaves scene null; it is then shown as "default" in
            // the log and in the status text.
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProResultChatActivity", "ProResultChatActivity created, scene=" + (scene != null ? scene : "default"));

        // All sixteen helpers run synchronously on the main thread, one after another, before any
        // view is bound below.
        startSensorLocationCache();
        setupPlayerLayoutDetail();
        initUserServerData();
        updateSplashReportList();
        fetchComponentGraphCache();
        attachServerProfileData();
        bindSearchClientConfig();
        buildJsonSettingConfig();
        syncSearchViewEntity();
        loadPlayerMainList();
        setupNetworkTextData();
        startSessionStyleInfo();
        startMediaXmlStatus();
        bindGuideSocketDetail();
        setupWidgetChatData();
        loadGuideApiDetail();

{
    // A zero id means the name is unknown, so the matching view is skipped rather than looked up.
    int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
    final View progressView = (getResources().getIdentifier("progress_loading", "id", getPackageName()) != 0) ? findViewById(getResources().getIdentifier("progress_loading", "id", getPackageName())) : null;
    final EditText etInput = (getResources().getIdentifier("et_input", "id", getPackageName()) != 0) ? (EditText) findViewById(getResources().getIdentifier("et_input", "id", getPackageName())) : null;
    final CheckBox cbEnable = (getResources().getIdentifier("cb_enable", "id", getPackageName()) != 0) ? (CheckBox) findViewById(getResources().getIdentifier("cb_enable", "id", getPackageName())) : null;
    int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    final Spinner spType = (getResources().getIdentifier("sp_type", "id", getPackageName()) != 0) ? (Spinner) findViewById(getResources().getIdentifier("sp_type", "id", getPackageName())) : null;
    final RadioGroup rgMode = (getResources().getIdentifier("rg_mode", "id", getPackageName()) != 0) ? (RadioGroup) findViewById(getResources().getIdentifier("rg_mode", "id", getPackageName())) : null;
    final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
    final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
    final View progress = progressView;
    // The main-looper handler lets the worker thread started on click hand its view updates back
    // to the UI thread, where Android requires views to be changed.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Same file name and MODE_PRIVATE as in onResume, so the values written on click are the ones
    // onResume reads back.
    final android.content.SharedPreferences prefs = getSharedPreferences("ProResultChatActivity", MODE_PRIVATE);
    // This text does not last long: onResume runs after onCreate and writes either the last saved
    // action or idle to the same view.
    if (tv != null) tv.setText(scene != null ? scene : "default");
    if (spType != null) {
        // Three fixed choices; with a non-empty adapter the spinner selects its first item, so
        // typeVal is "alpha" until the user picks another one.
        android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha","beta","gamma"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(adapter);
    }
    if (actionBtnId != 0) {
        final View btn = findViewById(actionBtnId);
        if (btn != null) {
            // Final copies so the anonymous listener and the runnables nested inside it can
            // capture these views.
            final TextView tvFinal = tv;
            final View progressFinal = progress;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // An exception while reading views or running the chosen helper is caught and
                    // logged, so a failing click does not end the activity; code inside the worker
                    // thread runs later, outside this catch.
                    try {
                        // Missing views fall back to empty input, false, and "none", so a click
                        // still produces a status line.
                        String inputVal = etInput != null ? etInput.getText().toString() : "";
                        boolean enabled = cbEnable != null && cbEnable.isChecked();
                        String typeVal = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                        String modeVal = "none";
                        // without a radio group the checked id counts as 0
                        int chk = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                        // getCheckedRadioButtonId gives -1 when no button is checked, which
                        // matches neither id and leaves modeVal as "none".
                        if (chk == rbAId) modeVal = "A"; else if (chk == rbBId) modeVal = "B";
                        // 基于输入进行不同流程
                        if (enabled) startSensorLocationCache(); else setupPlayerLayoutDetail();
                        // For example, input "hi", a ticked box, beta, and the first radio button
                        // give "Action: hi enable=true type=beta mode=A".
                        if (tvFinal != null) tvFinal.setText("Action: " + inputVal + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                        if (progressFinal != null) progressFinal.setVisibility(View.VISIBLE);
                        // apply() queues the write and returns at once; the timestamp is in epoch
                        // milliseconds, and onResume treats any value above 0 as proof that an
                        // action was saved.
                        prefs.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        new Thread(new Runnable() { public void run() {
                            // (int)(Math.random()*400) lies in 0..399, so the pause lasts 200 to
                            // 599 ms; an interrupt only ends the wait early.
                            try { Thread.sleep( (int)(Math.random()*400)+200 ); } catch (InterruptedException ignored) {}
                            // The reset is posted because views may not be changed from this
                            // worker thread. A second click before it lands starts another thread,
                            // and each thread posts its own reset.
                            mainHandler.post(new Runnable() { public void run() {
                                if (tvFinal != null) tvFinal.setText("ProResultChatActivity ready");
                                if (progressFinal != null) progressFinal.setVisibility(View.GONE);
                            }});
                        }}).start();
                    } catch (Exception e) { Log.w("ProResultChatActivity", "Action failed: " + e.getMessage()); }
                }
            });
        }
    }
    // Retry reruns setupPlayerLayoutDetail and sets the status, but it writes no preferences and
    // leaves the progress view as it is.
    if (btnRetryId != 0) {
        final View btnR = findViewById(btnRetryId);
        if (btnR != null) {
            final TextView tvFinal = tv;
            btnR.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        setupPlayerLayoutDetail();
                        if (tvFinal != null) tvFinal.setText("Retry");
                    } catch (Exception e) { Log.w("ProResultChatActivity", "Retry failed: " + e.getMessage()); }
                }
            });
        }
    }
}
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate at first launch, so startSensorLocationCache has run
        // twice before the user touches anything.
        super.onResume();
        // Any exception in the helper or the lookups is logged rather than thrown, so resume still
        // completes.
        try {
            startSensorLocationCache();
            android.content.SharedPreferences prefs = getSharedPreferences("ProResultChatActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings mean no click has been saved yet, which shows
            // "idle". After a click with beta and the second radio button, it shows last=<millis>
            // type=beta mode=B.
            long ts = prefs.getLong("last_action_ts", 0);
            String lt = prefs.getString("last_type", "");
            String lm = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only in local
            // variables.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lt + " mode=" + lm) : "idle");
        } catch (Exception e) { Log.w("ProResultChatActivity", "onResume action failed: " + e.getMessage()); }
    }
}
