/*
 * Shows one screen whose views are all found by resource name at run time, so a missing layout or
 * view id only disables the part that needs it and never stops the screen. On create it logs the
 * "scene" extra, runs thirteen private helper routines in a fixed order, then wires an action
 * button, a retry button, a three-item spinner and a radio group. The action button reads the
 * form, runs one of two helpers depending on the checkbox, saves type, mode and a timestamp to
 * private preferences, and shows a progress view that a short-lived background thread hides again
 * through a main-looper Handler. onResume reads those saved values back into the status text. Each
 * helper builds new entity objects, calls init() on each of them and then calls their step methods
 * in a fixed order.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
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

public class VipAudioMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Get layout resource ID
        int layoutId = getResources().getIdentifier("vip_activity_audio_main", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists; the activity then goes on
        // with no content view, and every later view lookup is guarded by an id != 0 or null
        // check, so the screen stays blank rather than failing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipAudioMainActivity", "Layout not found: vip_activity_audio_main");
        }
        
        // Get intent extra
        String extra = null;
        if (getIntent() != null) {
            // getStringExtra returns null when the intent has no "scene" extra; null is shown as
            // "default" both in the log and in the status text.
            extra = getIntent().getStringExtra("scene");
        }
        Log.d("VipAudioMainActivity", "VipAudioMainActivity created, scene=" + (extra != null ? extra : "default"));
        // These thirteen calls run one after another on the main thread before any view is looked
        // up, so any time they take delays the first frame; the order below is kept as written.
        buildPayThemeConfig();
        refreshUserMainEntity();
        bindToolsFeedbackData();
        startSplashMediaDetail();
        bindGraphWidgetConfig();
        attachTokenChartConfig();
        refreshListPluginCache();
        applyGuideNotifyConfig();
        syncCommonHelpDetail();
        createSearchLocationEntity();
        updateStatusColorConfig();
        initLayoutContactEntity();
        bindPluginAppInfo();

        // Each id is resolved by name and is 0 when absent; a 0 id makes its view reference null,
        // and the block that needs that view is skipped.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Declared final so the anonymous click listeners and the Runnables below can capture
        // them.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread below can hand its view updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preference file and keys that onResume reads, so a saved action shows up on the
        // next resume.
        final android.content.SharedPreferences prefs = getSharedPreferences("VipAudioMainActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(extra == null ? "default" : extra);
        }

        if (spType != null) {
            // A Spinner selects position 0 by default once it has an adapter, so typeValue is
            // "alpha" unless the user picks another entry.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final int safeRbA = rbAId;
                final int safeRbB = rbBId;
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String inputText = et != null ? et.getText().toString() : "";
                        boolean enabled = cb != null && cb.isChecked();
                        String typeValue = (spType != null && spType.getSelectedItem() != null)
                                ? spType.getSelectedItem().toString() : "none";
                        String modeValue = "none";
                        // getCheckedRadioButtonId returns -1 when no button is checked, which
                        // matches neither rb_a nor rb_b, so the mode stays "none". Example: with
                        // rb_b checked, checkedId equals rbBId and the mode becomes "B".
                        int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                        if (checkedId == safeRbA) {
                            modeValue = "A";
                        } else if (checkedId == safeRbB) {
                            modeValue = "B";
                        }
                        // The checkbox only chooses which helper runs: checked runs
                        // buildPayThemeConfig, unchecked runs refreshUserMainEntity.
                        if (enabled) {
                            buildPayThemeConfig();
                        } else {
                            refreshUserMainEntity();
                        }
                        // Example: input "abc", checkbox checked, spinner on "beta" and rb_a
                        // checked gives "Action: abc enable=true type=beta mode=A".
                        if (tv != null) {
                            tv.setText("Action: " + inputText
                                    + " enable=" + enabled
                                    + " type=" + typeValue
                                    + " mode=" + modeValue);
                        }
                        // The progress view stays visible until the posted Runnable below hides
                        // it.
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // apply() writes asynchronously; the stored timestamp is always above 0,
                        // and that is what makes onResume show the "last=" line instead of "idle".
                        prefs.edit()
                                .putString("last_type", typeValue)
                                .putString("last_mode", modeValue)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random() is in [0, 1), so the product is in [0, 400)
                                    // and the cast truncates it to 0..399, giving a delay of 200
                                    // to 599 ms.
                                    int sleepMs = 200 + (int) (Math.random() * 400);
                                    Thread.sleep(sleepMs);
                                } catch (InterruptedException ignored) {}
                                // Views are changed only through the main Handler. An interrupt
                                // just ends the sleep early, and the reset is still posted.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tv != null) tv.setText("VipAudioMainActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // An exception anywhere above, including one from a helper, is logged with
                        // its message and the rest of the handler is skipped; for example, if the
                        // chosen helper throws, the status text, preferences and progress view are
                        // left untouched.
                        Log.w("VipAudioMainActivity", "Action failed: " + e.getMessage());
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
                            // Runs the same helper as an unchecked action click, then marks the
                            // status "Retry".
                            refreshUserMainEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipAudioMainActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and again each time the screen comes back, so it replaces the text
     * onCreate set. Before any action the status is "idle"; after one it is, for example,
     * "last=<millis> type=alpha mode=none".
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // buildPayThemeConfig therefore runs on every resume as well as in onCreate.
            buildPayThemeConfig();
            android.content.SharedPreferences prefs = getSharedPreferences("VipAudioMainActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate kept it only in locals.
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTv != 0 ? (TextView) findViewById(idTv) : null;
            if (tv != null) {
                if (lastTs > 0) {
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("VipAudioMainActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper follows the same pattern: it creates new objects on each call, calls init() on
     * both before any step method, then calls the steps in a fixed order. Nothing is returned or
     * stored in this activity, so any effect comes only from those calls. This one runs in
     * onCreate, in onResume, and on a checked action click.
     */
    private void buildPayThemeConfig() {
        AppAboutData d0 = new AppAboutData();
        ExtDeviceEntity d1 = new ExtDeviceEntity();
        d0.init();
        d1.init();
        d0.runMainStep(); d0.scheduleExtensionSync(); d0.runStatusStep(); d0.scheduleCameraSync(); d0.runHelperStep(); d0.scheduleCommonSync();
        d1.runClientSync(); d1.runMediaPlaybackCycle(); d1.runSortPass(); d1.runContactSave();
    }
    /**
     * Reached from onCreate, from an unchecked action click and from the retry button.
     */
    private void refreshUserMainEntity() {
        ExtPayEntity d0 = new ExtPayEntity();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.verifyPaymentStage(); d0.resumePaymentStageSeventeen(); d0.dequeuePaymentStage(); d0.reconcilePaymentStageFour();
        d1.runHelperSync(); d1.runBatchA(); d1.pauseFiveTimes(); d1.scheduleSettingSyncB();
    }
    private void bindToolsFeedbackData() {
        XmClientData d0 = new XmClientData();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.runPayChainA(); d0.runStatusChain(); d0.runHelperChainB(); d0.runSyncPassThree();
        d1.runMediaStep(); d1.pauseFiveTimes();
    }
    private void startSplashMediaDetail() {
        GenFileData d0 = new GenFileData();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.idleLoop(); d0.refreshCommonChain(); d0.refreshMediaEntityChain();
        d1.scheduleContactSyncA(); d1.scheduleSettingSync(); d1.schedulePaySync(); d1.runHelperStep();
    }
    private void bindGraphWidgetConfig() {
        BaseMatchData d0 = new BaseMatchData();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.runMatchOne(); d0.runMatchTwo(); d0.runMatchThree();
        d1.pauseOnce(); d1.pauseTwiceB(); d1.runSensorStep(); d1.scheduleSettingSync();
    }
    private void attachTokenChartConfig() {
        XmPayEntity d0 = new XmPayEntity();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.refreshModServer(); d0.refreshJsonChain(); d0.refreshContactJson(); d0.refreshNetworkBlp(); d0.refreshVideoCamera(); d0.refreshNetworkHome();
        d1.scheduleMainSync(); d1.schedulePaySync(); d1.scheduleContactSyncA(); d1.runSettingStep();
    }
    private void refreshListPluginCache() {
        ProComponentEntity d0 = new ProComponentEntity();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.commonDataStep(); d0.applyConfigDefaults(); d0.contactSyncRound();
        d1.pauseFiveTimes(); d1.pauseOnce(); d1.scheduleSensorSync();
    }
    private void applyGuideNotifyConfig() {
        ModCommonData d0 = new ModCommonData();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.runEmptyA(); d0.runContactChainC(); d0.runAboutChainB(); d0.runEmptyB(); d0.runTermsChainB(); d0.runAboutChainA();
        d1.pauseFiveTimes(); d1.scheduleCommonSyncB();
    }
    private void syncCommonHelpDetail() {
        AuxAudioEntity d0 = new AuxAudioEntity();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.pollHelperTwice(); d0.idleThreeTimes(); d0.sortSqlOnce(); d0.notifyManagerOnce(); d0.checkHelperLater();
        d1.schedulePaySync(); d1.scheduleCommonSyncC(); d1.pauseFiveTimes(); d1.scheduleCommonSync();
    }
    private void createSearchLocationEntity() {
        ModServerData d0 = new ModServerData();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.runMainSequence(); d0.runEditStep(); d0.runMatchSequence(); d0.runExtensionStep(); d0.warmUpTwo();
        d1.pauseTwice(); d1.schedulePaySync(); d1.scheduleCommonSync(); d1.scheduleExtensionSync();
    }
    private void updateStatusColorConfig() {
        ModServerData d0 = new ModServerData();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.runClientSequence(); d0.runSearchStep(); d0.runMatchSequence(); d0.runMainSequence(); d0.warmUpFour();
        d1.scheduleMediaSyncC(); d1.runMediaStep(); d1.scheduleSettingSync();
    }
    private void initLayoutContactEntity() {
        XmNetworkEntity d0 = new XmNetworkEntity();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.refreshComponents(); d0.refreshMainData(); d0.idleWaitD(); d0.refreshMainEdit(); d0.refreshPayContact();
        d1.runMainStep(); d1.scheduleAudioSync(); d1.scheduleContactSyncB(); d1.scheduleSensorSync();
    }
    private void bindPluginAppInfo() {
        AuxExtensionData d0 = new AuxExtensionData();
        AppAboutData d1 = new AppAboutData();
        d0.init();
        d1.init();
        d0.runExtPayRound(); d0.spinWaitServer(); d0.spinWaitOne(); d0.runGraphRound(); d0.runPayRecursive(); d0.runScoreRound();
        d1.runMainStep(); d1.scheduleMainSync();
    }

}
