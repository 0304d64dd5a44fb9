/*
 * Sets up a screen whose layout and widgets are all looked up by resource name at runtime, so any
 * missing piece is skipped instead of failing. onCreate logs the optional "scene" extra, runs
 * fifteen private helper routines in a fixed order, and then wires two buttons. The action button
 * reads the form widgets and runs one of two helpers. It saves type, mode and a timestamp to
 * private SharedPreferences and shows a loading view, which a background thread hides through a
 * main-thread Handler after a short random delay. onResume reads those saved values back into the
 * status text.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.content.Context;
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
 * Declares no fields: per-screen state lives in final locals of onCreate captured by the
 * listeners, and in the SharedPreferences file.
 */
public class VipGraphHelperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the activity then keeps running
        // without content, and the null checks below absorb the failed view lookups.
        int lid = getResources().getIdentifier("vip_activity_graph_helper", "layout", getPackageName());
        if (lid != 0) {
            setContentView(lid);
        } else {
            Log.e("VipGraphHelperActivity", "Layout not found: vip_activity_graph_helper");
        }

        // A missing intent or extra leaves scene null, which is logged and shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipGraphHelperActivity", "VipGraphHelperActivity created, scene=" + (scene == null ? "default" : scene));
        // These fifteen calls run synchronously on the main thread, in this order, before any view
        // is wired.
        prepareSplashColorData();
        syncAppLoginConfig();
        updateLocationHtmlCache();
        applySplashNotifyEntity();
        initGroupNotifyConfig();
        syncFileApiData();
        syncAudioTextConfig();
        processAboutScoreList();
        setupBrowserWebConfig();
        setupNetworkComponentConfig();
        applySystemApiData();
        loadSplashTextEntity();
        updateCommonStatusConfig();
        syncThemeHtmlEntity();
        fetchToolsMessageInfo();
        // Each id is 0 when the name is not found; the checks below treat 0 as an absent widget.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio ids are never used to find views; they are only compared with the group's
        // checked id in the click handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each widget is null when its id is 0 or the layout lacks it. They are final so the
        // anonymous listeners can capture them.
        final TextView tvStatus = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View pbLoading = (pbId != 0) ? findViewById(pbId) : null;
        final EditText etInput = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the worker thread started on each click can hand its UI
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is opened in onResume, so the keys written on click are the ones read
        // there.
        final SharedPreferences sp = getSharedPreferences("VipGraphHelperActivity", Context.MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The three fixed entries make the default selection position 0, so type reads "alpha"
            // until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            View actionBtn = findViewById(btnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each read falls back when its widget is absent: empty input, enabled
                            // false, type "none", checked id 0.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null && cbEnable.isChecked());
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // With a group present and nothing checked, this returns -1, which
                            // matches neither radio id, so mode stays "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";
                            // Exactly one of the two helpers runs per click, synchronously on the
                            // main thread, before the status text changes.
                            if (enabled) {
                                prepareSplashColorData();
                            } else {
                                syncAppLoginConfig();
                            }
                            if (tvStatus != null) {
                                // Example: input "x", box checked, "alpha" selected, first radio
                                // checked gives "Action: x enable=true type=alpha mode=A".
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (pbLoading != null) pbLoading.setVisibility(View.VISIBLE);
                            // apply() writes in the background. The timestamp is epoch
                            // milliseconds and is what onResume uses to tell a past action from
                            // none.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // A new thread starts per click, so rapid clicks run several
                            // overlapping delays. Each one resets the text and hides the loading
                            // view when it finishes.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast value is 0 to 399
                                        // and the pause lasts 200 to 599 ms; an interrupt just
                                        // ends the pause early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are touched only inside this posted Runnable, never on
                                    // the worker thread itself.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This replaces the action summary written at click
                                            // time.
                                            if (tvStatus != null) tvStatus.setText("VipGraphHelperActivity ready");
                                            if (pbLoading != null) pbLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is only logged. Steps that already ran,
                            // such as the helper call or the status text, are not undone.
                            Log.w("VipGraphHelperActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only syncAppLoginConfig and does not touch preferences or the loading view.
        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncAppLoginConfig();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipGraphHelperActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on launch, so this helper runs twice when the screen
            // first opens.
            prepareSplashColorData();
            SharedPreferences sp = getSharedPreferences("VipGraphHelperActivity", Context.MODE_PRIVATE);
            // With no saved action, ts is 0 and the text reads "idle". Otherwise it reads e.g.
            // "last=<millis> type=alpha mode=A", which overwrites the scene text that onCreate
            // set.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvId != 0) {
                TextView tvStatus = findViewById(tvId);
                if (tvStatus != null) {
                    tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
                }
            }
        } catch (Exception e) {
            Log.w("VipGraphHelperActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper routine below follows one pattern: fresh objects are created, init() is called
     * on both before their other methods, and nothing is returned or kept by this class.
     */
    private void prepareSplashColorData() {
        ProComponentEntity entity = new ProComponentEntity();
        AppAboutData aboutData = new AppAboutData();
        entity.init();
        aboutData.init();
        entity.editGenerateBatch();
        entity.videoSyncStep();
        entity.mediaTrackStep();
        aboutData.scheduleSettingSync();
        aboutData.scheduleCommonSyncB();
        aboutData.pauseOnce();
    }

    /**
     * Besides onCreate, this runs from the action button when the box is unchecked and from the
     * retry button.
     */
    private void syncAppLoginConfig() {
        XmClientData data = new XmClientData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.runSyncPassThree();
        data.runSyncPassOne();
        data.runPayChainA();
        data.spinDelayShort();
        data.runHelperChainB();
        aboutData.pauseOnce();
        aboutData.scheduleAudioSync();
    }

    /**
     * Runs once from onCreate; the two objects are discarded when it returns.
     */
    private void updateLocationHtmlCache() {
        XmSqlData data = new XmSqlData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.runServerStep();
        data.spinDelay();
        data.runAudioStep();
        data.runEditRounds();
        aboutData.scheduleContactSyncA();
        aboutData.runCommonStep();
        aboutData.runSettingStep();
    }

    /**
     * Runs once from onCreate. The font calls run before the AppAboutData calls, as in the other
     * helpers.
     */
    private void applySplashNotifyEntity() {
        VipFontEntity entity = new VipFontEntity();
        AppAboutData aboutData = new AppAboutData();
        entity.init();
        aboutData.init();
        entity.runFontC();
        entity.runFontJ();
        entity.runFontA();
        aboutData.runStatusStep();
        aboutData.runMediaStep();
        aboutData.scheduleMainSync();
        aboutData.pauseFourTimes();
    }

    /**
     * Runs once from onCreate, between applySplashNotifyEntity and syncFileApiData.
     */
    private void initGroupNotifyConfig() {
        GenMainData data = new GenMainData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.probeVipStep();
        data.updateSettingChain();
        data.syncAudioStep();
        data.flushNetworkChain();
        data.cycleVipChain();
        aboutData.scheduleCommonSyncC();
        aboutData.runStatusStep();
    }

    /**
     * Runs once from onCreate; like updateLocationHtmlCache, it calls scheduleContactSyncA on its
     * own AppAboutData.
     */
    private void syncFileApiData() {
        AuxClientEntity entity = new AuxClientEntity();
        AppAboutData aboutData = new AppAboutData();
        entity.init();
        aboutData.init();
        entity.runSortChain();
        entity.runStatusCycle();
        entity.runExtensionCycle();
        aboutData.scheduleContactSyncA();
        aboutData.runHelperSync();
        aboutData.scheduleMainSync();
    }

    /**
     * Runs once from onCreate with a fresh GenFileData.
     */
    private void syncAudioTextConfig() {
        GenFileData data = new GenFileData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.refreshDeviceChain();
        data.refreshDeviceHelperChain();
        data.idleSpin();
        data.refreshPayChain();
        aboutData.runCoreStep();
        aboutData.pauseFourTimesB();
    }

    /**
     * Runs once from onCreate with a fresh ModCommonData.
     */
    private void processAboutScoreList() {
        ModCommonData data = new ModCommonData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.runHelperChainB();
        data.runHelperChainA();
        data.runEmptyC();
        aboutData.runSortStep();
        aboutData.scheduleMainSync();
        aboutData.runContactStep();
    }

    /**
     * Runs once from onCreate with a fresh ExtPayEntity.
     */
    private void setupBrowserWebConfig() {
        ExtPayEntity entity = new ExtPayEntity();
        AppAboutData aboutData = new AppAboutData();
        entity.init();
        aboutData.init();
        entity.tallyPaymentStage();
        entity.throttlePaymentStage();
        entity.stampPaymentStage();
        aboutData.runNetworkStep();
        aboutData.scheduleCameraSync();
    }

    /**
     * Shares BaseMatchData with syncThemeHtmlEntity, but on a separate instance; both call
     * runBaseStepE last on that object.
     */
    private void setupNetworkComponentConfig() {
        BaseMatchData data = new BaseMatchData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.runBaseStepA();
        data.runBaseStepB();
        data.runBaseStepC();
        data.runBaseStepD();
        data.runBaseStepE();
        aboutData.runContactStep();
        aboutData.runCoreStep();
        aboutData.runBatchA();
    }

    /**
     * Runs once from onCreate; the six sensor-stage calls run in this order on one instance.
     */
    private void applySystemApiData() {
        ExtSensorEntity entity = new ExtSensorEntity();
        AppAboutData aboutData = new AppAboutData();
        entity.init();
        aboutData.init();
        entity.compressSensorStageSixteen();
        entity.filterSensorStageThree();
        entity.sleepSensorStage();
        entity.indexSensorStageTwentyTwo();
        entity.smoothSensorStageFour();
        entity.wakeSensorStage();
        aboutData.scheduleMainSync();
        aboutData.runMainStep();
        aboutData.pauseOnce();
    }

    /**
     * One of three routines that each build their own XmNetworkEntity. This one and
     * fetchToolsMessageInfo both call refreshComponentData.
     */
    private void loadSplashTextEntity() {
        XmNetworkEntity entity = new XmNetworkEntity();
        AppAboutData aboutData = new AppAboutData();
        entity.init();
        aboutData.init();
        entity.refreshTextData();
        entity.refreshComponentData();
        entity.idleWaitE();
        entity.refreshSettingChain();
        entity.refreshPayContact();
        entity.refreshHomeData();
        aboutData.scheduleCommonSyncC();
        aboutData.runMediaStep();
    }

    /**
     * Uses a new XmNetworkEntity, separate from the one in loadSplashTextEntity, and calls
     * scheduleCommonSyncC like that routine.
     */
    private void updateCommonStatusConfig() {
        XmNetworkEntity entity = new XmNetworkEntity();
        AppAboutData aboutData = new AppAboutData();
        entity.init();
        aboutData.init();
        entity.idleWaitF();
        entity.refreshMainData();
        entity.refreshCameraChain();
        aboutData.scheduleCommonSyncC();
        aboutData.scheduleCameraSync();
    }

    /**
     * Runs last but one in onCreate, on a BaseMatchData separate from
     * setupNetworkComponentConfig's.
     */
    private void syncThemeHtmlEntity() {
        BaseMatchData data = new BaseMatchData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.runBaseStepF();
        data.runBaseStepG();
        data.runBaseStepH();
        data.runBaseStepE();
        aboutData.scheduleMediaSyncB();
        aboutData.runSensorStep();
    }

    /**
     * Runs last in onCreate, just before the view ids are resolved.
     */
    private void fetchToolsMessageInfo() {
        XmNetworkEntity entity = new XmNetworkEntity();
        AppAboutData aboutData = new AppAboutData();
        entity.init();
        aboutData.init();
        entity.refreshSettingLoopTwo();
        entity.refreshClientData();
        entity.refreshComponentData();
        aboutData.scheduleCommonSyncB();
        aboutData.pauseTwice();
        aboutData.runHelperStep();
        aboutData.schedulePaySync();
    }
}
