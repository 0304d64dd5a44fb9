/*
 * An Android activity that loads its layout and views by resource name, runs a fixed set of
 * private helper routines, and wires up whichever optional controls the layout provides. Each
 * helper builds new local model objects, initialises them and makes a fixed series of calls,
 * keeping nothing in fields. The action button reads the form controls and reruns one of two
 * helpers depending on the checkbox. It then shows progress, saves type, mode and a timestamp to
 * private preferences, and clears the progress after a random delay via the main-thread handler.
 * onResume reruns one helper and shows the last saved action read back from the same preferences
 * file.
 */
package com.valnetra.sports.user.entity;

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

public class GenGuideStatusActivity extends Activity {
    /**
     * Like every helper below, this builds a fresh model object and a fresh CoreConfigData and
     * calls init() on both before any other call, then runs a fixed sequence. Both objects are
     * locals, so nothing carries over between calls or into the activity. Here six BaseSettingData
     * refreshes run before three CoreConfigData calls.
     */
    private void applyFeedbackAuthInfo() {
        BaseSettingData baseDataType = new BaseSettingData();
        CoreConfigData dataType = new CoreConfigData();
        baseDataType.init();
        dataType.init();

        baseDataType.runFeedbackRefresh();
        baseDataType.runModXmlRefresh();
        baseDataType.runProfileRefresh();
        baseDataType.runColorRefresh();
        baseDataType.runXmConfigRefresh();
        baseDataType.runSortRefresh();

        dataType.refreshFeedbackAuth();
        dataType.pushBaseDevice();
        dataType.pullXmConfig();
    }

    /**
     * Runs only from onCreate: three AuxAuthEntity calls, then three CoreConfigData calls on a
     * separate instance.
     */
    private void attachSortNotifyDetail() {
        AuxAuthEntity baseModelType = new AuxAuthEntity();
        CoreConfigData dataType = new CoreConfigData();
        baseModelType.init();
        dataType.init();

        baseModelType.scanProRecords();
        baseModelType.fetchHomeBanner();
        baseModelType.syncSocketState();

        dataType.refreshPluginData();
        dataType.resetVipColorData();
        dataType.syncProInfoEntity();
    }


    /**
     * Five GenThemeEntity calls followed by four CoreConfigData calls, invoked only from onCreate.
     */
    private void bindCommonMediaCache() {
        GenThemeEntity baseModelType = new GenThemeEntity();
        CoreConfigData dataType = new CoreConfigData();
        baseModelType.init();
        dataType.init();
        baseModelType.syncDeviceState();
        baseModelType.refreshTokenState(); 
        baseModelType.warmUp();
        baseModelType.applyModResults();
        baseModelType.flushJsonBatch();

        dataType.pushModXml();
        dataType.pushBaseDevice();
        dataType.reportCoreFeedback();
        dataType.pushTokenData();
    }

    /**
     * Uses the same model type as attachSortNotifyDetail, and both start their CoreConfigData part
     * with refreshPluginData, but each works on its own new instances.
     */
    private void bindTeamChartCache() {
        AuxAuthEntity baseModelType = new AuxAuthEntity();
        CoreConfigData dataType = new CoreConfigData();

        baseModelType.init();
        dataType.init();

        baseModelType.recycleLogEntries();
        baseModelType.scanProRecords();
        baseModelType.resolveSystemHandle();

        baseModelType.idleSpin();
        baseModelType.loadTeamRoster();


        dataType.refreshPluginData();
        dataType.syncCameraEntity();
        dataType.queueExtJson();
        dataType.pushAppBundle();
    }

    private void buildCameraPlayerData() {
        GenThemeEntity baseModelType = new GenThemeEntity();
        CoreConfigData dataType = new CoreConfigData();

        baseModelType.init();
        dataType.init();
        baseModelType.syncPluginState();

        baseModelType.collectResultBatch();
        baseModelType.pauseBriefly();

        baseModelType.syncDeviceState();
        baseModelType.pollWebState();
        baseModelType.drainQueue();

        dataType.pushAppTeam();
        dataType.syncAuxResult();
    }

    /**
     * Runs three of the six BaseSettingData refreshes that applyFeedbackAuthInfo runs, in the same
     * relative order, on a separate instance.
     */
    private void fetchAuthFileList() {
        BaseSettingData modelType = new BaseSettingData();
        CoreConfigData dataType = new CoreConfigData();

        modelType.init();
        dataType.init();

        modelType.runFeedbackRefresh();
        modelType.runProfileRefresh();
        modelType.runXmConfigRefresh();

        dataType.emptyTaskOne();
        dataType.pushAuxSocket();
        dataType.refreshAuthEntity();
    }


    private void loadOrderAboutConfig() {
        CoreDeviceData modelType = new CoreDeviceData();
        CoreConfigData dataType = new CoreConfigData();

        modelType.init();
        dataType.init();

        modelType.updateVipList();
        modelType.pushVipMessageEoy();
        modelType.refreshCoreInfoState();

        dataType.emptyTaskTwo();
        dataType.relayAuxLocation();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume. Because onResume follows onCreate, it runs twice on first launch.
     */
    private void renderComponentNotifyList() {
        BaseJsonData baseModelType = new BaseJsonData();
        CoreConfigData dataType = new CoreConfigData();

        baseModelType.init();
        dataType.init();

        baseModelType.checkJsonNesting();
        baseModelType.parseJsonObject();
        baseModelType.decodeJsonFields();

        dataType.pushAppTeam();
        dataType.pushBaseDevice();
    }


    /**
     * Also rerun by the action button when the checkbox is clear and by the retry button, so its
     * calls can repeat many times during one activity instance.
     */
    private void renderHtmlServerEntity() {
        VipListEntity modelType = new VipListEntity();
        CoreConfigData dataType = new CoreConfigData();

        modelType.init();
        dataType.init();

        modelType.syncXmPlugin();
        modelType.reportProInfo();

        modelType.refreshVipHome();
        modelType.idleBatchD();
        modelType.syncVipPay();

        dataType.pushBaseDevice();
        dataType.emptyTaskOne();

        dataType.syncVipColor();
        dataType.pushAppBundle();
    }

    private void startPluginWidgetData() {
        GenModelData baseModelType = new GenModelData();
        CoreConfigData dataType = new CoreConfigData();

        baseModelType.init();
        dataType.init();

        baseModelType.delayLoop();
        baseModelType.runWidgetEntry();
        baseModelType.runGraphStep();

        dataType.emptyTaskThree();
        dataType.refreshAuthEntity();
    }

    private void syncLogCoreList() {
        BaseJsonData modelType = new BaseJsonData();
        CoreConfigData dataType = new CoreConfigData();

        modelType.init();
        dataType.init();

        modelType.pullJsonRecords();
        modelType.pushJsonRecords();
        modelType.padJsonBlock();
        modelType.countJsonDepth();

        dataType.pushAuxSocket();
        dataType.refreshPluginData();
        dataType.syncCoreInfoData();

        dataType.refreshVipList();
    }


    private void syncStatusApiStatus() {
        AuxLocationData baseModelType = new AuxLocationData();
        CoreConfigData dataType = new CoreConfigData();

        baseModelType.init();
        dataType.init();

        baseModelType.runVipProfileCheck();
        baseModelType.runGenFeedbackCycle();
        baseModelType.runModResultCycle();

        dataType.syncVipColor();
        dataType.loadModXml();
    }

    private void updateAppImageEntity() {
        AuxLocationData baseModelType = new AuxLocationData();
        CoreConfigData dataType = new CoreConfigData();

        baseModelType.init();
        dataType.init();

        baseModelType.runCoreConfigCycle();
        baseModelType.spinIdleOne();
        baseModelType.runGenThemeSync();
        baseModelType.runVipMessageSync();

        dataType.syncAuxSocket();
        dataType.emptyTaskOne();
    }

    private void updateSplashAuthCache() {
        VipFontData modelType = new VipFontData();
        CoreConfigData dataType = new CoreConfigData();
        modelType.init();
        dataType.init();
        modelType.dispatchPayment();
        modelType.dispatchInfo();
        modelType.dispatchMessage();
        modelType.dispatchSystem();
        dataType.pullModResult();
        dataType.pushModXml();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call before any other setup.
        super.onCreate(savedInstanceState);
        int rLayoutId;
        // The layout is resolved by name at run time; getIdentifier returns 0 when no such
        // resource exists, which is why 0 is the not-found test.
        rLayoutId = getResources().getIdentifier("gen_activity_guide_status", "layout", getPackageName());
        if (rLayoutId != 0) {
            setContentView(rLayoutId);
        } else {
            // A missing layout is only logged and setup continues, so every view use below is
            // guarded against a 0 id or a null view.
            Log.e("GenGuideStatusActivity", "Layout not found: gen_activity_guide_status");
        }
        // A null intent or an absent "scene" extra leaves brandKey null, which the log and status
        // text both show as "default".
        String brandKey = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenGuideStatusActivity", "GenGuideStatusActivity created, scene=" + (brandKey != null ? brandKey : "default"));
        // Every helper runs once, synchronously on the main thread, in this fixed order, before
        // any listener is attached.
        renderComponentNotifyList();
        renderHtmlServerEntity();
        buildCameraPlayerData();
        updateAppImageEntity();
        syncLogCoreList();
        fetchAuthFileList();
        startPluginWidgetData();
        bindTeamChartCache();
        loadOrderAboutConfig();
        applyFeedbackAuthInfo();
        bindCommonMediaCache();
        syncStatusApiStatus();
        attachSortNotifyDetail();
        updateSplashAuthCache();


        // Each id is 0 when its resource is absent. The two radio button ids are used only to
        // compare against the group's checked id in the click handler.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int txtId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());


        // These locals are final because the anonymous listeners and runnables below capture them;
        // any of them may be null.
        final TextView statusView = (txtId != 0) ? (TextView) findViewById(txtId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox checkBox = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // A handler on the main looper lets the background thread hand UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume uses the same preference file name, so it reads back what the action button
        // writes.
        final android.content.SharedPreferences sp =
                getSharedPreferences("GenGuideStatusActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(brandKey != null ? brandKey : "default");
        }

        // The spinner gets three fixed entries. Once a non-empty adapter is set, the first entry,
        // alpha, is selected, so type falls back to "none" only when the spinner is missing.
        if (typeSpinner != null) {
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(spinnerAdapter);
        }

        if (btnId != 0) {
            View actionButton = findViewById(btnId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty text, unchecked and type
                            // "none".
                            String txt = input != null ? input.getText().toString() : "";
                            boolean checked = checkBox != null && checkBox.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither found id, so mode stays "none".
                            int selectedRadio = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            if (selectedRadio == radioAId) {
                                mode = "A";
                            } else if (selectedRadio == radioBId) {
                                mode = "B";
                            }

                            // The helper call comes before any UI change. If it throws, the catch
                            // below skips the status text, the progress view and the saved
                            // preferences.
                            if (checked) {
                                renderComponentNotifyList();
                            } else {
                                renderHtmlServerEntity();
                            }

                            if (statusView != null) {
                                statusView.setText("Action: " + txt + " enable=" + checked + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // asynchronously, so an onResume soon after already sees these values.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Waiting off the main thread keeps the progress view visible for a
                            // while without blocking input.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay ranges from 200
                                        // to 599 ms. For example, 0.5 gives (int) 200 + 200 = 400
                                        // ms.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupted sleep is swallowed, so this reset is still
                                    // posted, only sooner. It runs on the main thread because
                                    // views may only be touched there, and it undoes the click's
                                    // status text and progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("GenGuideStatusActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception inside the click, including one from the helper call,
                            // is logged as a warning and the activity keeps running.
                            Log.w("GenGuideStatusActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }


        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns renderHtmlServerEntity whatever the checkbox
                            // state, and it touches neither the progress view nor the preferences.
                            renderHtmlServerEntity();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenGuideStatusActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on each return to the foreground. The whole body is
        // guarded, so any failure only logs a warning.
        try {
            renderComponentNotifyList();
            android.content.SharedPreferences sp =
                    getSharedPreferences("GenGuideStatusActivity", MODE_PRIVATE);
            // A timestamp of 0, the default before the button is ever used, shows "idle".
            // Otherwise the text joins the raw millisecond timestamp with the stored type and
            // mode.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int txtId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because onCreate's locals are out of scope here; the
            // generic findViewById infers TextView without a cast.
            TextView statusView = txtId != 0 ? findViewById(txtId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenGuideStatusActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
