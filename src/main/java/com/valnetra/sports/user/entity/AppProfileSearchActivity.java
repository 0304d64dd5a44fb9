/*
 * The activity loads a layout found by name and reads an optional "scene" intent extra. It runs
 * thirteen private helper routines in a fixed order, then wires an action button and a retry
 * button to views that are also found by name and may be absent. Each helper makes its own
 * objects, calls init on both, then a fixed series of steps, and keeps nothing once it returns.
 * The action button saves its type, mode and a timestamp in private SharedPreferences, and
 * onResume reads them back into the status text.
 */
package com.valnetra.sports.user.entity;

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

public class AppProfileSearchActivity extends Activity {

    /**
     * The ProOrderEntity and the CoreConfigData both get init() before any step, as in every
     * helper below. The four entity steps then all run before the four CoreConfigData calls.
     */
    private void attachDetailModuleInfo() {
        ProOrderEntity E = new ProOrderEntity();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.runGenThemeStep();
        E.runMessageTail();
        E.runListStep();
        E.runOrderStep();
        D.pushModXml();
        D.emptyTaskThree();
        D.resetVipColorData();
        D.syncCoreInfoData();
    }

    /**
     * This helper runs from onCreate, from onResume and from the action button when the checkbox
     * is ticked. Every run builds fresh objects.
     */
    private void attachGraphOrderDetail() {
        ProInfoEntity E = new ProInfoEntity();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.idleRoutineFive();
        E.verifyAuthSessionTwice();
        E.idleLoopThree();
        E.logChainTwice();
        E.idleRoutineOne();
        D.pullModResult();
        D.pushTokenRefresh();
    }

    /**
     * All five VipPayEntity calls finish before the two CoreConfigData calls start.
     */
    private void createMediaWebDetail() {
        VipPayEntity E = new VipPayEntity();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.settleAuxResultPay();
        E.settlePay();
        E.settleAuxAuthPay();
        E.syncVipTokenPay();
        E.syncXmWebPay();
        D.syncVipPayData();
        D.emptyTaskOne();
    }

    private void createStatusServerDetail() {
        AuxLocationData E = new AuxLocationData();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.runAppTeamCycle();
        E.runAuxResultCycle();
        E.runAuxSortCycle();
        E.runAuxResultSync();
        E.runCoreDeviceCycle();
        D.pullXmConfig();
        D.syncProInfoEntity();
        D.emptyTaskThree();
    }

    private void loadBrowserSocketStatus() {
        XmConfigEntity E = new XmConfigEntity();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.runPayPass();
        E.runPluginPass();
        E.runAuthPass();
        D.refreshCoreInfo();
        D.loadModXml();
    }

    private void prepareDetailUserData() {
        ProStatusEntity E = new ProStatusEntity();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.runPayStep();
        E.runConfigStep();
        E.spinPay();
        D.pushTokenData();
        D.refreshAuthEntity();
        D.syncVipColor();
    }

    private void prepareExtensionColorStatus() {
        ModXmlData E = new ModXmlData();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.runCameraStep();
        E.runReportChainStep();
        E.runConfigStep();
        D.emptyTaskTwo();
        D.pushModXml();
        D.refreshAuthEntity();
        D.pushAppTeam();
    }

    private void refreshLogSensorEntity() {
        XmLogEntity E = new XmLogEntity();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.runOrderOne();
        E.runListFive();
        E.runColorDeviceTwo();
        D.refreshCoreInfo();
        D.pushTokenData();
        D.emptyTaskOne();
        D.fetchExtJson();
    }

    private void refreshModuleSqlData() {
        VipTokenData E = new VipTokenData();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.refreshAuthEntity();
        E.refreshDeviceEntity();
        E.refreshAuxResultsSync();
        E.refreshAuxSocket();
        E.pollAuxResult();
        E.refreshFeedbackRecord();
        D.syncAuxResult();
        D.refreshAuthEntity();
        D.pushAppTeam();
    }

    /**
     * This helper runs from onCreate, from the action button when the checkbox is clear, and from
     * the retry button.
     */
    private void refreshNotifyWidgetStatus() {
        BaseSettingData E = new BaseSettingData();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.runProInfoRefresh();
        E.runModXmlRefresh();
        E.runSortRefresh();
        D.refreshCoreInfo();
        D.pushBaseDevice();
        D.pushAppBundle();
    }

    private void refreshSqlSettingEntity() {
        AppAppEntity E = new AppAppEntity();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.runSortBatch();
        E.runColorBatch();
        E.runMessageVideoBatch();
        E.runPluginBatch();
        E.runSettingBatch();
        D.refreshPluginData();
        D.refreshCoreInfo();
    }

    private void renderWebAuthEntity() {
        VipMessageEntity E = new VipMessageEntity();
        CoreConfigData D = new CoreConfigData();
        E.init();
        D.init();
        E.idleMessageD();
        E.syncProInfoMessages();
        E.syncAuxResultMessages();
        E.syncBaseSystemMessages();
        E.syncAppTeamMessages();
        D.syncProInfoEntity();
        D.refreshPlayerData();
        D.refreshPluginData();
        D.refreshCoreInfo();
    }

    /**
     * The roles are swapped here: CoreConfigData is E and does the first three steps, and
     * ExtListData is D.
     */
    private void setupSearchOrderList() {
        CoreConfigData E = new CoreConfigData();
        ExtListData D = new ExtListData();
        E.init();
        D.init();
        E.syncAuxSocket();
        E.relayAuxLocation();
        E.relayVipWidget();
        D.pollWebTwice();
        D.loopModXmlTwice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case setContentView is
        // skipped and the only trace is the log line.
        int layoutId = getResources().getIdentifier("app_activity_profile_search", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppProfileSearchActivity", "Layout not found: app_activity_profile_search");
        }

        // scene stays null when the intent has no "scene" extra. Both the log and the status text
        // then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppProfileSearchActivity", "AppProfileSearchActivity created, scene=" + (scene != null ? scene : "default"));

        // The thirteen helpers each run once, in this order, on the main thread. All of them
        // finish before any view is looked up or any listener is attached.
        attachGraphOrderDetail();
        refreshNotifyWidgetStatus();
        prepareDetailUserData();
        refreshModuleSqlData();
        setupSearchOrderList();
        attachDetailModuleInfo();
        renderWebAuthEntity();
        createStatusServerDetail();
        refreshLogSensorEntity();
        loadBrowserSocketStatus();
        refreshSqlSettingEntity();
        createMediaWebDetail();
        prepareExtensionColorStatus();

        // UI interactions, views resolved by resource name
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the name is absent. A zero id leads to a null view or a skipped
        // listener, so any of these widgets can be missing without a crash.
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // A RadioGroup reports -1 when nothing is checked, which matches neither id, so mode stays
        // "none".
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (checkId != 0) ? (CheckBox) findViewById(checkId) : null;

        Spinner sp = null;
        if (spinnerId != 0) {
            sp = findViewById(spinnerId);
        }

        RadioGroup rg = null;
        if (radioGroupId != 0) {
            rg = findViewById(radioGroupId);
        }

        // The handler is bound to the main looper, so work posted from the worker thread below
        // runs on the UI thread, where views may be changed.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The preference file name must match the one onResume opens, or onResume shows "idle"
        // after every action.
        final SharedPreferences sp2 = getSharedPreferences("AppProfileSearchActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // The spinner gets three fixed entries, and the action reports the chosen entry's text as
        // its type. Without a spinner the type is "none".
        if (sp != null) {
            ArrayAdapter<String> a = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(a);
        }

        // sp and rg are assigned twice, so they are not effectively final and can't be captured by
        // the anonymous listeners. These final copies let them be captured.
        final EditText et2 = et;
        final CheckBox cb2 = cb;
        final Spinner sp3 = sp;
        final RadioGroup rg3 = rg;
        final TextView tv2 = tv;
        final View progress2 = progress;

        if (btnId != 0) {
            View b = findViewById(btnId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Example: input "abc", box ticked, spinner on "beta" and rb_b
                            // checked. The status then reads "Action: abc enable=true type=beta
                            // mode=B", and attachGraphOrderDetail runs.
                            String text = (et2 != null) ? et2.getText().toString() : "";
                            boolean enabled = (cb2 != null) && cb2.isChecked();
                            String type = (sp3 != null && sp3.getSelectedItem() != null) ? sp3.getSelectedItem().toString() : "none";
                            int checked = (rg3 != null) ? rg3.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // The checkbox alone decides which of the two helpers runs on each
                            // click.
                            if (enabled) {
                                AppProfileSearchActivity.this.attachGraphOrderDetail();
                            } else {
                                AppProfileSearchActivity.this.refreshNotifyWidgetStatus();
                            }

                            if (tv2 != null) {
                                tv2.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The progress view stays visible until the worker thread's post hides
                            // it again.
                            if (progress2 != null) progress2.setVisibility(View.VISIBLE);

                            // remember the last action
                            sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // The sleep lasts 200 to 599 ms: Math.random() is below 1, so the
                            // product is below 400 and the int cast gives 0 to 399. An interrupt
                            // only cuts the wait short, and the post still happens.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Both views change only inside this posted runnable, never on
                                    // the worker thread. The status text is replaced by
                                    // "AppProfileSearchActivity ready".
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv2 != null) tv2.setText("AppProfileSearchActivity ready");
                                            if (progress2 != null) progress2.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch covers only the code that runs on the main thread during
                            // the click. Anything thrown later on the worker thread is not caught
                            // here.
                            Log.w("AppProfileSearchActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns refreshNotifyWidgetStatus and sets the status to "Retry". It leaves the
        // saved preferences and the progress view as they were.
        if (retryId != 0) {
            View rb = findViewById(retryId);
            if (rb != null) {
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AppProfileSearchActivity.this.refreshNotifyWidgetStatus();
                            if (tv2 != null) tv2.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AppProfileSearchActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate on first launch, so attachGraphOrderDetail runs twice at
        // startup.
        super.onResume();
        try {
            attachGraphOrderDetail();
            SharedPreferences sp2 = getSharedPreferences("AppProfileSearchActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when nothing has been saved, means no action was
            // recorded. Otherwise the text looks like "last=<millis> type=beta mode=B".
            long ts = sp2.getLong("last_action_ts", 0L);
            String type = sp2.getString("last_type", "");
            String mode = sp2.getString("last_mode", "");

            // The views found in onCreate were locals, so the status view is looked up again here.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // This replaces the scene or "default" text that onCreate set, because onResume
                // runs after it.
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppProfileSearchActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
