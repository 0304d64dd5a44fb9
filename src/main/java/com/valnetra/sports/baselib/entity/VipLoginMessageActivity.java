/*
 * Loads its layout by resource name, runs eleven helper routines in a fixed order at creation, and
 * wires an action button and a retry button to the optional widgets the layout provides. Each
 * helper creates fresh helper objects, calls init on them, then makes a fixed series of calls. The
 * action button gathers the input, checkbox, spinner and radio group state and reruns
 * buildUserSessionList or processManagerDbCache depending on the checkbox. It shows a summary,
 * saves type, mode and a timestamp to private preferences, and hides the progress view after a 200
 * to 599 ms pause on a worker thread. onResume reruns buildUserSessionList and displays the saved
 * summary.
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

/**
 * Holds no fields. Listeners capture onCreate's locals, and onResume looks up its own status view.
 */
public class VipLoginMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String resName = "vip_activity_login_message";
        // A result of 0 means no layout with this name exists. Without a content view, the id
        // lookups below yield no views and the UI wiring does nothing.
        int layoutId = getResources().getIdentifier(resName, "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipLoginMessageActivity", "Layout not found: " + resName);
        }

        // Absent intent or extra leaves scene null. "default" replaces it in both the log line and
        // the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipLoginMessageActivity", "VipLoginMessageActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this exact order before any listener is attached. None of them keeps
        // state in this class, so order matters only for whatever the called objects do
        // themselves.
        buildUserSessionList();
        processManagerDbCache();
        updateLogReportConfig();
        setupAboutGraphList();
        bindGuideFeedbackList();
        bindClientModelList();
        prepareWidgetAudioData();
        prepareSystemGuideList();
        prepareXmlGuideData();
        initDataInfoConfig();
        buildXmlDbInfo();

        // View ids are resolved by name at runtime; 0 means the view is absent from the layout
        final int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast requires that the view found under that name is the stated widget type.
        final TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner sp = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rg = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // The worker thread started by the action button posts its view reset through this
        // main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is private and named after the activity, and onResume reads the
        // same keys.
        final SharedPreferences sp0 = getSharedPreferences("VipLoginMessageActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume follows onCreate and overwrites this with "idle" or the last saved action.
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // The three entries here are the only values last_type can hold besides "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets give empty input, an unchecked box, type "none" and
                            // checked id View.NO_ID.
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Mode is "A" or "B" only when the checked id equals that button's id.
                            // No selection (NO_ID) or any other button gives "none". Example:
                            // input x, box clear, gamma, rb_a gives "Action: x enable=false
                            // type=gamma mode=A".
                            if (checkedId == idRbA) {
                                mode = "A";
                            } else if (checkedId == idRbB) {
                                mode = "B";
                            }

                            // Only one of the two helpers runs per click, chosen by the checkbox.
                            if (checked) {
                                buildUserSessionList();
                            } else {
                                processManagerDbCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // The three values are committed together by apply(), which does not
                            // block the click.
                            sp0.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // simulate async completion with random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 200 plus a value from 0 to 399 gives a pause of 200 to
                                        // 599 ms. An InterruptedException just cuts the wait short
                                        // before the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The status text and progress view are changed only inside
                                    // this posted runnable, on the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("VipLoginMessageActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from the helpers or the widgets are logged here with
                            // their message, and the click ends without further steps.
                            Log.w("VipLoginMessageActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View retry = findViewById(idBtnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only processManagerDbCache, regardless of the checkbox,
                            // and does not touch preferences or progress.
                            processManagerDbCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipLoginMessageActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Called from onCreate, from a checked action click and on every resume, so it runs twice on
     * first launch. It calls init on ModGraphEntity and AppAboutData before the other steps.
     */
    private void buildUserSessionList() {
        ModGraphEntity mod = new ModGraphEntity();
        AppAboutData about = new AppAboutData();
        mod.init();
        about.init();
        mod.runClientCycle();
        mod.runHelperCycle();
        mod.runAuxClientCycle();
        mod.runTermsCheck();
        about.runCommonStep();
        about.scheduleCommonSyncC();
        about.runSensorStep();
    }

    /**
     * Called from onCreate, the unchecked action path and retry. The three ExtDeviceEntity calls
     * come before the AppAboutData calls.
     */
    private void processManagerDbCache() {
        ExtDeviceEntity extDevice = new ExtDeviceEntity();
        AppAboutData about = new AppAboutData();
        extDevice.init();
        about.init();
        extDevice.runSensorProbeTwice();
        extDevice.runContactRefresh();
        extDevice.runFontLoad();
        about.scheduleSearchSync();
        about.runSensorStep();
        about.pauseTwiceB();
    }

    /**
     * Runs only from onCreate. Five ExtPayEntity calls run in this order after both objects are
     * initialised, then two AppAboutData calls.
     */
    private void updateLogReportConfig() {
        ExtPayEntity extPay = new ExtPayEntity();
        AppAboutData about = new AppAboutData();
        extPay.init();
        about.init();
        extPay.measurePaymentStageEighteen();
        extPay.resetPaymentStageThirteen();
        extPay.rollbackPaymentStageTwenty();
        extPay.tracePaymentStage();
        extPay.throttlePaymentStage();
        about.scheduleMainSync();
        about.schedulePaySync();
    }

    /**
     * Unlike the other helpers, it initialises AppAboutData first and makes all of its calls
     * before the two ExtDeviceEntity calls.
     */
    private void setupAboutGraphList() {
        AppAboutData about = new AppAboutData();
        ExtDeviceEntity extDevice = new ExtDeviceEntity();
        about.init();
        extDevice.init();
        about.runAboutStep();
        about.runStatusStep();
        about.scheduleMediaSyncB();
        about.runMediaStep();
        about.pauseOnce();
        extDevice.runFileSync();
        extDevice.runMediaStreamCheck();
    }

    /**
     * Runs once from onCreate. The three XmJsonEntity loads precede the four AppAboutData calls.
     */
    private void bindGuideFeedbackList() {
        XmJsonEntity xmJson = new XmJsonEntity();
        AppAboutData about = new AppAboutData();
        xmJson.init();
        about.init();
        xmJson.loadCommonChain();
        xmJson.loadJsonChain();
        xmJson.loadAboutChain();
        about.runMediaStep();
        about.pauseTwiceB();
        about.runNetworkStep();
        about.runCoreStep();
    }

    /**
     * Runs once from onCreate. It ends with pauseFourTimesB on AppAboutData after the two schedule
     * calls.
     */
    private void bindClientModelList() {
        ModCommonData commonData = new ModCommonData();
        AppAboutData about = new AppAboutData();
        commonData.init();
        about.init();
        commonData.runEmptyB();
        commonData.runContactChainC();
        commonData.runContactChainA();
        commonData.runAboutChainC();
        about.scheduleExtensionSync();
        about.scheduleContactSyncA();
        about.pauseFourTimesB();
    }

    /**
     * Runs once from onCreate. The five AppConfigData refreshes all run before the four
     * AppAboutData calls.
     */
    private void prepareWidgetAudioData() {
        AppConfigData config = new AppConfigData();
        AppAboutData about = new AppAboutData();
        config.init();
        about.init();
        config.refreshExtensionInfo();
        config.refreshGraphEntity();
        config.refreshConfigInfo();
        config.refreshServerInfo();
        config.refreshNetworkInfo();
        about.runMainStep();
        about.runHelperStep();
        about.scheduleCommonSyncC();
        about.runCommonStep();
    }

    /**
     * Runs once from onCreate, using a CoreSortData instance created only for this call.
     */
    private void prepareSystemGuideList() {
        CoreSortData core = new CoreSortData();
        AppAboutData about = new AppAboutData();
        core.init();
        about.init();
        core.runComponentShort();
        core.runDeviceBatch();
        core.runMainBatch();
        core.runHomeRefresh();
        about.runCommonStep();
        about.runMediaStep();
        about.scheduleCommonSync();
    }

    /**
     * Runs once from onCreate. idleLoop sits between the two GenFileData refresh calls.
     */
    private void prepareXmlGuideData() {
        GenFileData genFile = new GenFileData();
        AppAboutData about = new AppAboutData();
        genFile.init();
        about.init();
        genFile.refreshSortChain();
        genFile.idleLoop();
        genFile.refreshFileChain();
        about.runCoreStep();
        about.scheduleSensorSync();
        about.runCommonStep();
    }

    /**
     * Runs once from onCreate. The five AuxSettingEntity calls precede the three AppAboutData
     * calls.
     */
    private void initDataInfoConfig() {
        AuxSettingEntity aux = new AuxSettingEntity();
        AppAboutData about = new AppAboutData();
        aux.init();
        about.init();
        aux.syncMediaSettings();
        aux.syncSortSettings();
        aux.reloadPrimarySettings();
        aux.reloadAudioSettings();
        aux.reloadSensorBatch();
        about.runSensorStep();
        about.scheduleSearchSync();
        about.runSettingStep();
    }

    /**
     * The last helper in onCreate's sequence. Six VipContactData calls run in this order, then
     * four AppAboutData calls.
     */
    private void buildXmlDbInfo() {
        VipContactData vipData = new VipContactData();
        AppAboutData about = new AppAboutData();
        vipData.init();
        about.init();
        vipData.runStepM();
        vipData.idleH();
        vipData.runBatchJ();
        vipData.runBatchA();
        vipData.runBatchD();
        vipData.idleC();
        about.scheduleSearchSync();
        about.scheduleCommonSync();
        about.scheduleSensorSync();
        about.runCoreStep();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the helper or from preferences is logged, and resuming goes on.
        try {
            buildUserSessionList();
            SharedPreferences sp0 = getSharedPreferences("VipLoginMessageActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when no action has been saved, makes the status
            // read "idle". Otherwise it reads "last=<millis> type=<type> mode=<mode>".
            long ts = sp0.getLong("last_action_ts", 0L);
            String lastType = sp0.getString("last_type", "");
            String lastMode = sp0.getString("last_mode", "");
            // The status view is found again here because onCreate kept it only as a local
            // variable.
            final int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipLoginMessageActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
