/*
 * Shows a status screen whose layout and views are found by resource name at runtime, so each may
 * be missing without stopping the screen. On creation it runs thirteen private call sequences in
 * fixed order, each creating one helper object plus a CoreOrderData, calling init on both and then
 * a series of their methods. Two buttons re-run some of those sequences; the action button also
 * saves the chosen type, mode and a timestamp to a private preferences file and shows a loading
 * indicator for a random 200–599 ms. onResume re-runs one sequence and shows the last saved action
 * read back from that same file.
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

public class VipDataStatusActivity extends Activity {

    /**
     * Each sequence keeps the same order: construct both objects, call init on each before any
     * other method, then the helper's own methods and last the CoreOrderData calls; this one runs
     * from onCreate, onResume and the action button when the checkbox is checked.
     */
    private void fetchGraphThemeStatus() {
        BaseVideoData videoData = new BaseVideoData();
        CoreOrderData orderData = new CoreOrderData();
        videoData.init();
        orderData.init();
        videoData.dispatchAdapterEvents();
        videoData.checkPrivacyConsent();
        videoData.publishReport();
        videoData.notifyUserEvent();
        videoData.refreshPrivacyTwice();
        orderData.pollExtFeedback();
        orderData.idleLoopThirteen();
        orderData.refreshVipClient();
        orderData.syncProPrivacy();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button.
     */
    private void startLoginListEntity() {
        CorePrivacyEntity privacyEntity = new CorePrivacyEntity();
        CoreOrderData orderData = new CoreOrderData();
        privacyEntity.init();
        orderData.init();
        privacyEntity.idleLoopFourteen();
        privacyEntity.refreshVipMessageAlt();
        privacyEntity.idleLoopSixteen();
        privacyEntity.refreshVipMessage();
        privacyEntity.refreshModVideo();
        orderData.pollAppConfig();
        orderData.refreshXmReportAlt();
        orderData.idleLoopEleven();
        orderData.refreshProSearch();
    }

    /**
     * The database helper's prepare, sync and flush calls run in that order, all before the
     * CoreOrderData calls.
     */
    private void syncToolsApiList() {
        AuxDbEntity dbEntity = new AuxDbEntity();
        CoreOrderData orderData = new CoreOrderData();
        dbEntity.init();
        orderData.init();
        dbEntity.prepareDbCache();
        dbEntity.syncDbCache();
        dbEntity.flushDbCache();
        orderData.idleLoopTwelve();
        orderData.pollExtFeedback();
        orderData.refreshGenGraph();
    }

    private void updateComponentWidgetData() {
        CoreNotifyEntity notifyEntity = new CoreNotifyEntity();
        CoreOrderData orderData = new CoreOrderData();
        notifyEntity.init();
        orderData.init();
        notifyEntity.syncProTheme();
        notifyEntity.refreshGenCommon();
        notifyEntity.syncAuxPayAlt();
        orderData.idleLoopThirteen();
        orderData.idleLoopTwelve();
        orderData.idleLoopEleven();
        orderData.refreshXmReportAlt();
    }

    private void syncComponentHomeData() {
        GenSettingData settingData = new GenSettingData();
        CoreOrderData orderData = new CoreOrderData();
        settingData.init();
        orderData.init();
        settingData.runManagerLoop();
        settingData.runReportLoop();
        settingData.runPrivacyLoop();
        settingData.runHelpLoop();
        orderData.refreshVipClient();
        orderData.idleLoopEleven();
        orderData.syncExtHtml();
    }

    private void renderNetworkMessageDetail() {
        GenGraphEntity graphEntity = new GenGraphEntity();
        CoreOrderData orderData = new CoreOrderData();
        graphEntity.init();
        orderData.init();
        graphEntity.refreshModVideo();
        graphEntity.waitOneSpin();
        graphEntity.refreshGenViewOnce();
        graphEntity.refreshVipClientAlt();
        graphEntity.refreshAuxDbAlt();
        graphEntity.refreshProOrder();
        orderData.refreshVipClient();
        orderData.syncExtHtml();
    }

    private void renderInfoFileStatus() {
        CoreUserData userData = new CoreUserData();
        CoreOrderData orderData = new CoreOrderData();
        userData.init();
        orderData.init();
        userData.runDetailPass();
        userData.runGridPass();
        userData.runGroupPass();
        orderData.syncAuxUser();
        orderData.idleLoopEleven();
        orderData.pollAppConfig();
    }

    private void loadHomeAudioList() {
        GenGraphEntity graphEntity = new GenGraphEntity();
        CoreOrderData orderData = new CoreOrderData();
        graphEntity.init();
        orderData.init();
        graphEntity.refreshVipClientPair();
        graphEntity.refreshGraphState();
        graphEntity.waitFiveSpins();
        graphEntity.refreshVipCacheAlt();
        graphEntity.refreshAuxDb();
        orderData.syncAuxUser();
        orderData.idleLoopEleven();
        orderData.pollAppConfig();
        orderData.syncExtHtml();
    }

    private void attachSocketConfigCache() {
        VipMessageData messageData = new VipMessageData();
        CoreOrderData orderData = new CoreOrderData();
        messageData.init();
        orderData.init();
        messageData.spinThreeTimesAlt();
        messageData.runResultBatch();
        messageData.runSearchBatch();
        messageData.runGroupBatch();
        orderData.idleLoopEleven();
        orderData.refreshXmReportAlt();
        orderData.pollExtFeedback();
        orderData.syncExtHtml();
    }

    private void fetchLocationGridDetail() {
        CoreManagerEntity managerEntity = new CoreManagerEntity();
        CoreOrderData orderData = new CoreOrderData();
        managerEntity.init();
        orderData.init();
        managerEntity.syncGenResult();
        managerEntity.refreshGenSocket();
        managerEntity.refreshProAudio();
        orderData.idleLoopThirteen();
        orderData.syncProPrivacy();
        orderData.refreshXmReportAlt();
        orderData.pollAppConfig();
    }

    private void updateScoreColorData() {
        CorePrivacyEntity privacyEntity = new CorePrivacyEntity();
        CoreOrderData orderData = new CoreOrderData();
        privacyEntity.init();
        orderData.init();
        privacyEntity.refreshVipMessage();
        privacyEntity.idleLoopFifteen();
        privacyEntity.refreshExtVideo();
        privacyEntity.refreshCoreHelp();
        privacyEntity.refreshModVideo();
        privacyEntity.refreshVipMessageAlt();
        orderData.refreshProSearch();
        orderData.syncAuxUser();
        orderData.idleLoopTwelve();
        orderData.refreshAuxUserAlt();
    }

    private void processLayoutChartEntity() {
        CoreMapEntity mapEntity = new CoreMapEntity();
        CoreOrderData orderData = new CoreOrderData();
        mapEntity.init();
        orderData.init();
        mapEntity.pollProVideo();
        mapEntity.refreshCoreManager();
        mapEntity.idleLoopSeven();
        mapEntity.syncGenGraphBatch();
        mapEntity.refreshCoreUser();
        mapEntity.refreshXmManager();
        orderData.refreshVipClient();
        orderData.syncProPrivacy();
    }

    private void attachFilterManagerStatus() {
        AppImageData imageData = new AppImageData();
        CoreOrderData orderData = new CoreOrderData();
        imageData.init();
        orderData.init();
        imageData.spinIdleG();
        imageData.syncGenSettings();
        imageData.loadVipClientQuery();
        imageData.reportAppStatus();
        imageData.flushAuxDbEntries();
        imageData.loadExtLocation();
        orderData.refreshXmReportAlt();
        orderData.refreshAuxUserAlt();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name; the screen then gets no content
        // view, so the view lookups below find nothing and the null checks skip them.
        int layoutRes = getResources().getIdentifier("vip_activity_data_status", "layout", getPackageName());
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            Log.e("VipDataStatusActivity", "Layout not found: vip_activity_data_status");
        }
        // The scene extra is optional; a null value is logged and shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipDataStatusActivity", "VipDataStatusActivity created, scene=" + (scene != null ? scene : "default"));
        // All thirteen sequences run in turn on the main thread before any view is wired, so the
        // listeners exist only after they all return.
        fetchGraphThemeStatus();
        startLoginListEntity();
        syncToolsApiList();
        updateComponentWidgetData();
        syncComponentHomeData();
        renderNetworkMessageDetail();
        renderInfoFileStatus();
        loadHomeAudioList();
        attachSocketConfigCache();
        fetchLocationGridDetail();
        updateScoreColorData();
        processLayoutChartEntity();
        attachFilterManagerStatus();

        // Each id is 0 when its name is missing, and every use below checks for that or for a null
        // view.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Declared final so the click listeners and the background runnable can capture them.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so the background thread can hand its view updates back to the
        // main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name as in onResume, which reads back the keys the action button writes here.
        final SharedPreferences sp = getSharedPreferences("VipDataStatusActivity", MODE_PRIVATE);

        // onResume runs after onCreate, so this text is replaced by onResume's "idle" or
        // last-action text before the screen is first shown.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        // Three fixed choices; with no spinner or no selected item, the click handler uses type
        // "none".
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from the sequences or the views is caught and logged with
                        // its message, so the app does not crash, though updates made before the
                        // failure stay in place.
                        try {
                            // Each control has a fallback when its view is missing: empty text,
                            // false, "none" and radio id 0.
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                ? spType.getSelectedItem().toString() : "none";
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // gives "none". Example: text "abc", box checked, "beta" selected and
                            // rb_b checked give "Action: abc enable=true type=beta mode=B".
                            String mode = (modeId == radioAId) ? "A" : (modeId == radioBId ? "B" : "none");
                            // The checkbox chooses the sequence: checked runs
                            // fetchGraphThemeStatus, otherwise startLoginListEntity runs.
                            if (enabled) {
                                fetchGraphThemeStatus();
                            } else {
                                startLoginListEntity();
                            }
                            if (tv != null) tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes in the background and reports no failure;
                            // last_action_ts becomes non-zero here, which switches onResume from
                            // "idle" to the last-action text.
                            sp.edit().putString("last_type", type).putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is in [0, 1), so the cast gives 0–399 and the
                                    // pause is 200–599 ms; an interrupt is ignored and the post
                                    // still happens.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException e) {}
                                    // Views may only be changed on the main thread, so resetting
                                    // the status text and hiding the progress view goes through
                                    // mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("VipDataStatusActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("VipDataStatusActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The sequence runs before the text changes, so "Retry" appears only
                            // if it finishes without throwing.
                            startLoginListEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipDataStatusActivity", "Retry failed: " + e.getMessage());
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
            // Also runs in onCreate, so on first launch this sequence runs twice.
            fetchGraphThemeStatus();
            SharedPreferences sp = getSharedPreferences("VipDataStatusActivity", MODE_PRIVATE);
            // A stored timestamp of 0 means no action has been saved yet, giving "idle"; after
            // choosing "gamma" with rb_a checked, the text reads "last=<millis> type=gamma
            // mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again here because the reference from onCreate was a local variable there.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("VipDataStatusActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
