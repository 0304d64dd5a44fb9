/*
 * Shows a settings screen whose layout and views are all found by resource name, so each missing
 * resource is skipped rather than failing. On creation it runs nine setup helpers in a fixed
 * order. Each helper builds a fresh worker object and a fresh XmAppData, calls init on both, and
 * then makes a fixed series of calls. The main button reads the optional inputs and reruns one
 * helper. It then updates the status text and stores the last type, mode and time in
 * SharedPreferences, where onResume reads them back. A short background wait, posted back through
 * a main-thread Handler, hides the progress view again.
 */
package com.valnetra.sports1.app.entity;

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

public class BaseSettingAboutActivity extends Activity {
    /**
     * Every helper in this class works on its own local instances created per call and keeps no
     * fields. Repeated calls from the buttons or onResume therefore start from newly constructed
     * objects each time. Within each helper, init runs on both objects before any other call.
     */
    private void attachDataTermsDetail() {
        ExtSearchEntity extSearchEntity = new ExtSearchEntity();
        XmAppData xmAppData = new XmAppData();
        extSearchEntity.init();
        xmAppData.init();
        extSearchEntity.clearDbCache();
        extSearchEntity.idleStep();
        extSearchEntity.loadHome();
        extSearchEntity.loadCommon();
        extSearchEntity.notifyUpdates();
        xmAppData.syncSensorData();
        xmAppData.widgetStep();
    }

    private void attachTermsModelData() {
        AuxTeamData auxTeamData = new AuxTeamData();
        XmAppData xmAppData = new XmAppData();
        auxTeamData.init();
        xmAppData.init();
        auxTeamData.runConfigCycle();
        auxTeamData.runHelperUserCycle();
        auxTeamData.idleLoopA();
        auxTeamData.runAboutCycle();
        auxTeamData.runExtensionCycle();
        auxTeamData.runHelperEntityCycle();
        xmAppData.syncCommonData();
        xmAppData.idleStep();
    }

    private void buildUtilsEditEntity() {
        ProHomeEntity proHomeEntity = new ProHomeEntity();
        XmAppData xmAppData = new XmAppData();
        proHomeEntity.init();
        xmAppData.init();
        proHomeEntity.runHelperChain();
        proHomeEntity.runAppChain();
        proHomeEntity.runGraphChain();
        proHomeEntity.runCommonChain();
        proHomeEntity.runHomeExtra();
        xmAppData.xmlStep();
        xmAppData.syncVipProfile();
        xmAppData.syncConfigExtra();
        xmAppData.componentStep();
    }

    private void fetchMapAboutEntity() {
        BaseHelperData baseHelperData = new BaseHelperData();
        XmAppData xmAppData = new XmAppData();
        baseHelperData.init();
        xmAppData.init();
        baseHelperData.runFeedbackDispatch();
        baseHelperData.runContactDispatch();
        baseHelperData.runTokenRoutine();
        xmAppData.recurseLoop();
        xmAppData.processBaseUser();
        xmAppData.noopTask();
    }

    private void prepareHelperMessageDetail() {
        GenSensorData genSensorData = new GenSensorData();
        XmAppData xmAppData = new XmAppData();
        genSensorData.init();
        xmAppData.init();
        genSensorData.idleLoopSingle();
        genSensorData.syncUtilsSensor();
        genSensorData.refreshModAppSensor();
        genSensorData.idleLoopOne();
        genSensorData.refreshBrowserSensor();
        genSensorData.idleLoopFour();
        xmAppData.idleStep();
        xmAppData.syncVipProfile();
        xmAppData.appResultStep();
    }

    private void refreshOrderThemeInfo() {
        CoreCommonData coreCommonData = new CoreCommonData();
        XmAppData xmAppData = new XmAppData();
        coreCommonData.init();
        xmAppData.init();
        coreCommonData.syncHelperTwice();
        coreCommonData.syncTeamOnce();
        coreCommonData.syncFeedbackData();
        coreCommonData.syncWidgetOnce();
        xmAppData.xmlStep();
        xmAppData.syncUtilsData();
        xmAppData.componentStep();
        xmAppData.widgetStep();
    }

    private void renderAudioColorConfig() {
        GenXmlData genXmlData = new GenXmlData();
        XmAppData xmAppData = new XmAppData();
        genXmlData.init();
        xmAppData.init();
        genXmlData.runOrderLoopChain();
        genXmlData.runTeamXmlChain();
        genXmlData.runModAppXmlChain();
        genXmlData.runOrderXmlChain();
        xmAppData.componentStep();
        xmAppData.splashStep();
        xmAppData.recurseLoop();
        xmAppData.modEntityStep();
    }

    private void setupGuideAppStatus() {
        ExtSearchEntity extSearchEntity = new ExtSearchEntity();
        XmAppData xmAppData = new XmAppData();
        extSearchEntity.init();
        xmAppData.init();
        extSearchEntity.syncAppData();
        extSearchEntity.chartSync();
        extSearchEntity.pauseStep();
        extSearchEntity.syncResultData();
        extSearchEntity.syncClientData();
        extSearchEntity.emptyStep();
        xmAppData.refreshStatusFlow();
        xmAppData.syncUtilsData();
    }

    private void syncManagerLocationStatus() {
        ExtSearchEntity extSearchEntity = new ExtSearchEntity();
        XmAppData xmAppData = new XmAppData();
        extSearchEntity.init();
        xmAppData.init();
        extSearchEntity.configSync();
        extSearchEntity.pauseStep();
        extSearchEntity.loadTeams();
        extSearchEntity.notifySplash();
        extSearchEntity.loadExtensionsLayout();
        extSearchEntity.aboutSetup();
        xmAppData.splashStep();
        xmAppData.syncResultData();
        xmAppData.idleStep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Look up the layout by name
        int layoutId = getResources().getIdentifier("base_activity_setting_about", "layout", getPackageName());
        // With id 0 there is nothing to inflate, so only an error is logged. Every later view
        // lookup then depends on its own id check and null check.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseSettingAboutActivity", "Layout not found: base_activity_setting_about");
        }

        // scene stays null when there is no intent or no "scene" extra; it is shown as "default"
        // both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("BaseSettingAboutActivity", "BaseSettingAboutActivity created, scene=" + (scene != null ? scene : "default"));

        // Module initialization
        setupGuideAppStatus();
        refreshOrderThemeInfo();
        fetchMapAboutEntity();
        attachDataTermsDetail();
        syncManagerLocationStatus();
        prepareHelperMessageDetail();
        attachTermsModelData();
        renderAudioColorConfig();
        buildUtilsEditEntity();

        // Optional UI binding by IDs
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // The worker thread started by the main button cannot touch views itself; it posts its UI
        // changes through this main-looper Handler instead.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This preferences file and its keys last_type, last_mode and last_action_ts are written
        // by the main button and read back in onResume.
        final SharedPreferences sp = getSharedPreferences("BaseSettingAboutActivity", MODE_PRIVATE);

        // Initialize status text
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // Initialize Spinner with simple adapter if present
        if (spType != null) {
            // The spinner gets three fixed entries. Its selected item is then one of these
            // strings, and that string is saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Bind main action button with light, non-blocking runtime logic
        if (btnId != 0) {
            final View btnAction = findViewById(btnId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each absent view falls back to a fixed value: input "", enabled
                            // false, type "none".
                            String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";

                            String mode;
                            // With a group present but nothing checked, getCheckedRadioButtonId
                            // gives -1. That matches neither resolved button id, so mode becomes
                            // "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            } else {
                                mode = "none";
                            }

                            // Re-run one of the initialization steps
                            if (enabled) {
                                setupGuideAppStatus();
                            } else {
                                refreshOrderThemeInfo();
                            }

                            // Update status and show progress
                            if (tvStatus != null) {
                                // For example, input "abc" with the box checked, "beta" selected
                                // and button A checked gives "Action: abc enable=true type=beta
                                // mode=A".
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // Persist last action info
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulate light async work and then update UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random gives a value in [0, 1), so the delay is 200
                                        // to 599 ms; for example 0.5 gives 200 + 200 = 400 ms.
                                        long delay = 200 + (long) (Math.random() * 400);
                                        Thread.sleep((int) delay);
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This text replaces the "Action: ..." line and the
                                            // progress view is hidden, which ends the cycle
                                            // started by the click.
                                            if (tvStatus != null) {
                                                tvStatus.setText("BaseSettingAboutActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("BaseSettingAboutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Bind retry button (re-runs refreshOrderThemeInfo)
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            refreshOrderThemeInfo();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseSettingAboutActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so the scene text set there is replaced at
            // once by the saved-action line or "idle".
            setupGuideAppStatus();
            // Refresh lightweight UI
            SharedPreferences sp = getSharedPreferences("BaseSettingAboutActivity", MODE_PRIVATE);
            // The 0L default means no action has been saved yet, which selects "idle". Otherwise
            // the text looks like "last=<millis> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // The TextView is looked up again because onCreate kept its views in local variables,
            // not fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseSettingAboutActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
