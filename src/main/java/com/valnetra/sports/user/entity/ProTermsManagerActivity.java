/*
 * Shows one screen whose layout and controls are looked up by resource name at run time, so each
 * control is optional and is checked for null before use. On create it runs eight helper routines
 * in a fixed order. Each helper builds fresh model objects, calls init on both, then makes a fixed
 * sequence of calls, so no helper sees objects another made. The action button saves the chosen
 * type and mode in private preferences and shows a progress view, which a background timer hides
 * again on the main thread. onResume reads the saved values back into the status text.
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

public class ProTermsManagerActivity extends Activity {

    /**
     * The action button also runs this when the checkbox is off, and so does the retry button, so
     * it can run many times for one screen; each run builds new objects.
     */
    private void applyChartClientDetail() {
        ExtJsonEntity ext = new ExtJsonEntity();
        CoreConfigData core = new CoreConfigData();
        ext.init();
        core.init();
        ext.idleFourLoops();
        ext.fetchProfileThrice();
        ext.widgetChainThree();
        ext.playPlayerThrice();
        ext.readAuxResultThree();
        core.pushModXml();
        core.syncCoreInfoData();
        core.fetchExtJson();
    }

    private void attachAuthToolsInfo() {
        VipWidgetEntity vipWidget = new VipWidgetEntity();
        CoreConfigData core = new CoreConfigData();
        vipWidget.init();
        core.init();
        vipWidget.refreshResultWidget();
        vipWidget.refreshJsonWidget();
        vipWidget.spinThreeWidget();
        core.relayCameraData();
        core.fetchExtJson();
    }

    /**
     * Runs five ProStatusEntity steps on one instance; runOrderStep among them reaches
     * ProOrderEntity.runAppChain.
     */
    private void attachSettingEditCache() {
        ProStatusEntity proStatus = new ProStatusEntity();
        CoreConfigData core = new CoreConfigData();
        proStatus.init();
        core.init();
        proStatus.runGraphStep();
        proStatus.runConfigChain();
        proStatus.runOrderStep();
        proStatus.runPayStep();
        proStatus.runConfigStep();
        core.pushTokenData();
        core.syncProInfoEntity();
    }

    private void buildJsonAudioConfig() {
        VipListEntity list = new VipListEntity();
        CoreConfigData core = new CoreConfigData();
        list.init();
        core.init();
        list.runListTask();
        list.syncFeedbackDevice();
        list.idleBatchF();
        core.resetVipColorData();
        core.emptyTaskThree();
        core.syncCameraEntity();
    }

    private void buildSearchPrivacyEntity() {
        VipProfileEntity profile = new VipProfileEntity();
        CoreConfigData core = new CoreConfigData();
        profile.init();
        core.init();
        profile.syncVipMessageProfile();
        profile.syncAuxPlayerProfile();
        profile.syncCoreInfoProfile();
        profile.idleProfileA();
        profile.syncCoreFeedbackProfile();
        profile.syncVipColorProfile();
        core.emptyTaskOne();
        core.pushTokenRefresh();
        core.resetVipColorData();
    }

    private void fetchFileScoreEntity() {
        CoreConfigData core = new CoreConfigData();
        ExtListData ext = new ExtListData();
        core.init();
        ext.init();
        core.syncVipPayData();
        core.syncAuxSocket();
        core.sendAppEntity();
        core.pullXmConfig();
        ext.chainSocketFour();
        ext.pollWebTwice();
        ext.chainProfileOnce();
    }

    /**
     * runMessageChain reaches runAppChain four times, and the direct runAppChain and
     * runGenThemeStep calls add one each. This helper therefore makes six runAppChain runs, or
     * twelve loadSockets calls.
     */
    private void initModuleTermsList() {
        ProOrderEntity order = new ProOrderEntity();
        CoreConfigData core = new CoreConfigData();
        order.init();
        core.init();
        order.runMessageChain();
        order.runLogStep();
        order.runAppChain();
        order.spinBlank();
        order.runGenThemeStep();
        order.runAppRound();
        core.emptyTaskOne();
        core.resetVipColorData();
        core.refreshVipList();
    }

    /**
     * This runs from onCreate, on every onResume, and from the action button when the checkbox is
     * checked.
     */
    private void setupWebTermsInfo() {
        XmPluginData xmPlugin = new XmPluginData();
        CoreConfigData core = new CoreConfigData();
        xmPlugin.init();
        core.init();
        xmPlugin.preparePlugin();
        xmPlugin.loadPlugin();
        xmPlugin.syncPlugin();
        xmPlugin.checkPlugin();
        xmPlugin.applyPlugin();
        xmPlugin.finishPlugin();
        core.relayAuxLocation();
        core.refreshAuthEntity();
        core.syncCoreInfoData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This call must come first; Android throws if an Activity's onCreate does not call
        // through to super.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when this package has no layout of that name. The screen then
        // gets no content view, findViewById finds nothing, and every optional control below stays
        // null.
        int layoutId = getResources().getIdentifier("pro_activity_terms_manager", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProTermsManagerActivity", "Layout not found: pro_activity_terms_manager");
        }

        // The value stays null when there is no intent or no scene extra; the log line and the
        // status text then show default.
        String sceneName = null;
        if (getIntent() != null) {
            sceneName = getIntent().getStringExtra("scene");
        }
        Log.d("ProTermsManagerActivity", "ProTermsManagerActivity created, scene=" + (sceneName != null ? sceneName : "default"));

        // These eight calls run synchronously on the main thread before any listener is attached.
        // An exception from any of them is not caught and ends onCreate.
        setupWebTermsInfo();
        applyChartClientDetail();
        buildSearchPrivacyEntity();
        attachSettingEditCache();
        buildJsonAudioConfig();
        initModuleTermsList();
        fetchFileScoreEntity();
        attachAuthToolsInfo();

        // Optional UI controls by id (only if layout provides them)
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A control stays null if its id resolves to 0 or if findViewById finds no such view, and
        // the code below checks each one before use.
        final TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // The background thread in the action listener uses this handler to hand its view updates
        // back to the main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // This uses the same name and mode as onResume, so values the action button writes are the
        // ones onResume reads.
        final android.content.SharedPreferences sp = getSharedPreferences("ProTermsManagerActivity", MODE_PRIVATE);

        // Initialize UI state if present
        if (tv != null) {
            // This text does not last long: onResume runs after onCreate and replaces it with the
            // saved summary or idle.
            tv.setText(sceneName == null ? "default" : sceneName);
        }
        if (spType != null) {
            // There are three fixed choices. Once the adapter is set the spinner selects alpha
            // until the user picks another; without a spinner the action reports type none.
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }
        if (idBtnAction != 0) {
            android.view.View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // A missing input field reads as an empty string. This text is shown
                            // but not saved.
                            String data = et != null ? et.getText().toString() : "";
                            final boolean enable = (cb != null && cb.isChecked());
                            final String typeStr = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String modeStr = "none";
                            // A missing radio group and a group with nothing checked both
                            // yield -1. Any id that is neither rb_a nor rb_b maps to "none".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            modeStr = checked == idRbA ? "A" : (checked == idRbB ? "B" : "none");
                            // When the checkbox is checked, setupWebTermsInfo runs; when it is
                            // unchecked or absent, applyChartClientDetail runs.
                            if (enable) {
                                setupWebTermsInfo();
                            } else {
                                applyChartClientDetail();
                            }
                            if (tv != null) {
                                // With input x, the box checked, beta selected and rb_a checked,
                                // this shows Action: x enable=true type=beta mode=A.
                                tv.setText("Action: " + data + " enable=" + enable + " type=" + typeStr + " mode=" + modeStr);
                            }
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply writes in the background. The wall-clock timestamp is what
                            // onResume compares with 0 to decide whether any action has happened;
                            // type and mode go in the same edit, so a nonzero timestamp comes with
                            // both.
                            sp.edit().putString("last_type", typeStr).putString("last_mode", modeStr)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The wait runs off the main thread so the click returns at once. The
                            // surrounding try covers only starting the thread, not the wait or the
                            // posted update.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a whole number from 0 to 399, giving
                                    // 200 to 599 ms. An interrupt ends the wait early and the
                                    // update is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignore) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This replaces the action summary, so the summary
                                            // shows only for the delay. A second click within that
                                            // delay has its summary and progress cleared by the
                                            // first click's timer.
                                            if (tv != null) {
                                                tv.setText("ProTermsManagerActivity ready");
                                            }
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged, and it can be null; the status text is
                            // left as it was.
                            Log.w("ProTermsManagerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (idBtnRetry != 0) {
            android.view.View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry neither shows progress nor writes preferences, so onResume
                            // still reports the action button's last values.
                            applyChartClientDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProTermsManagerActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so on first launch setupWebTermsInfo runs
            // twice before the user can act.
            setupWebTermsInfo();
            android.content.SharedPreferences sp = getSharedPreferences("ProTermsManagerActivity", MODE_PRIVATE);
            long lastTs = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // The view is looked up again because onCreate's tv is local to that method. If the
            // view is absent, the preferences are read but nothing is shown.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView retvTv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (retvTv != null) {
                // After an action with gamma selected and rb_b checked, this shows last= followed
                // by the saved milliseconds, then type=gamma mode=B.
                retvTv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            // Failures from setupWebTermsInfo or the lookups are logged here instead of being
            // thrown out of onResume.
            Log.w("ProTermsManagerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
