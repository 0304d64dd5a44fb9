/*
 * Activity that inflates a layout found by resource name and then runs eight private helper
 * routines in a fixed order on the main thread. It then wires an action button and a retry button
 * to whichever optional views it can find. Each helper builds a fresh pair of objects, one always
 * a CoreConfigData, and calls init on both before a fixed run of steps, so nothing carries over
 * between calls and calling a helper again repeats its whole run. The action click reads the
 * input, checkbox, spinner and radio group and runs one of two helpers. It stores the chosen type,
 * mode and time in private preferences and resets the status text after a short delay. onResume
 * reads those preferences back to show the last action, or "idle" when none was saved.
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

/**
 * Declares no fields: the views, handler and preferences are locals of onCreate captured by the
 * listeners, so onResume has to look the status view up again itself.
 */
public class VipSessionTermsActivity extends Activity {
    
    /**
     * init runs on both objects before any other call; all AuxResultData steps then finish before
     * the CoreConfigData ones start. Nothing is returned or kept.
     */
    private void applyReportWidgetList() {
        AuxResultData auxResultData = new AuxResultData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxResultData.init();
        coreConfigData.init();
        auxResultData.reloadDevice();
        auxResultData.loadAppData();
        auxResultData.resetDeviceToken();
        auxResultData.refreshAuthEntity();
        auxResultData.syncHomeData();
        auxResultData.syncVipList();
        coreConfigData.loadConfigDefaults();
        coreConfigData.applyConfig();
        coreConfigData.syncConfigReport();
        coreConfigData.refreshConfigWidgets();
    }

    /**
     * Besides onCreate, this runs from the action click whenever the checkbox is unchecked or
     * absent, and from every retry click; each call starts over with new objects.
     */
    private void attachModelPluginData() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxLocationData.init();
        coreConfigData.init();
        auxLocationData.runExtJsonCycle();
        auxLocationData.runVipProfileCheck();
        auxLocationData.runBaseSystemCycle();
        coreConfigData.loadPluginConfig();
        coreConfigData.commitPluginConfig();
    }

    /**
     * Same pattern: three XmLogEntity steps, then three CoreConfigData steps, with the cache
     * refresh placed between the terms load and the terms save.
     */
    private void attachUtilsTermsCache() {
        XmLogEntity xmLogEntity = new XmLogEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmLogEntity.init();
        coreConfigData.init();
        xmLogEntity.runPluginFive();
        xmLogEntity.runInfoFive();
        xmLogEntity.runAuthThree();
        coreConfigData.loadTermsConfig();
        coreConfigData.refreshConfigCache();
        coreConfigData.saveTermsConfig();
    }

    /**
     * Five AppAppEntity batch steps run before the two CoreConfigData calls.
     */
    private void buildComponentPlayerData() {
        AppAppEntity appAppEntity = new AppAppEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        appAppEntity.init();
        coreConfigData.init();
        appAppEntity.runFontBatch();
        appAppEntity.runResultBatch();
        appAppEntity.runJsonBatch();
        appAppEntity.runStatusBatch();
        appAppEntity.runCameraBatch();
        coreConfigData.loadPlayerConfig();
        coreConfigData.syncProfileConfig();
    }

    /**
     * Here the CoreConfigData load call comes last, after the two refresh calls, while the
     * ExtJsonEntity steps still come first.
     */
    private void initBaseInfoData() {
        ExtJsonEntity extJsonEntity = new ExtJsonEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        extJsonEntity.init();
        coreConfigData.init();
        extJsonEntity.reloadConfigTwice();
        extJsonEntity.idleOneLoop();
        extJsonEntity.syncPluginOnce();
        extJsonEntity.syncTeamThrice();
        extJsonEntity.fetchConfigTwo();
        coreConfigData.refreshConfigCache();
        coreConfigData.refreshConfigWidgets();
        coreConfigData.loadBaseConfig();
    }

    /**
     * Three ProOrderEntity steps, then the colour refresh followed by applyConfig.
     */
    private void refreshColorCacheEntity() {
        ProOrderEntity proOrderEntity = new ProOrderEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        proOrderEntity.init();
        coreConfigData.init();
        proOrderEntity.runHomeStep();
        proOrderEntity.spinOnce();
        proOrderEntity.runLogStep();
        coreConfigData.refreshColorConfig();
        coreConfigData.applyConfig();
    }

    /**
     * Six ModXmlData steps run first, then four CoreConfigData calls ending with validate and
     * flush.
     */
    private void renderNetworkClientConfig() {
        ModXmlData modXmlData = new ModXmlData();
        CoreConfigData coreConfigData = new CoreConfigData();
        modXmlData.init();
        coreConfigData.init();
        modXmlData.runXmLogChainStep();
        modXmlData.runAuxResultCycle();
        modXmlData.runPayStep();
        modXmlData.runExtListCycle();
        modXmlData.runReportCycle();
        modXmlData.runFeedbackCycle();
        coreConfigData.loadNetworkConfig();
        coreConfigData.syncClientConfig();
        coreConfigData.validateConfig();
        coreConfigData.flushConfig();
    }

    /**
     * The first helper onCreate runs; it also runs on every onResume and from the action click
     * when the checkbox is checked, so it can run several times in one visit.
     */
    private void renderServerConfigStatus() {
        AuxAuthEntity auxAuthEntity = new AuxAuthEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxAuthEntity.init();
        coreConfigData.init();
        auxAuthEntity.idleDelay();
        auxAuthEntity.startLocationWatch();
        auxAuthEntity.probeModelState();
        auxAuthEntity.idleSpin();
        coreConfigData.checkConfigStatus();
        coreConfigData.flushConfig();
        coreConfigData.renderConfigStatus();
        coreConfigData.resetConfigState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the activity then has no content,
        // so the view lookups below find nothing and no listener is attached.
        int layoutId = getResources().getIdentifier("vip_activity_session_terms", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipSessionTermsActivity", "Layout not found: vip_activity_session_terms");
        }

        // The scene extra is optional; when absent, "default" is used both in the log and in the
        // status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipSessionTermsActivity", "VipSessionTermsActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously in this order before any view is touched. None of them is
        // inside a try, so an exception here propagates out of onCreate.
        renderServerConfigStatus();

        attachModelPluginData();

        renderNetworkClientConfig();

        applyReportWidgetList();

        attachUtilsTermsCache();

        refreshColorCacheEntity();

        buildComponentPlayerData();

        initBaseInfoData();

        // View ids are looked up by name at runtime; any of them may be absent
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is null when its id was not found or is not in the inflated layout, and every
        // later use checks for null. The casts assume the named views have these widget types.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner sp = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rg = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper so the background delay thread below can post its UI reset back
        // to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Preferences file named after this activity, holding last_type, last_mode and
        // last_action_ts for this screen only.
        final SharedPreferences prefs = getSharedPreferences("VipSessionTermsActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate in the lifecycle and sets its own text, so this
            // scene text does not stay.
            tv.setText(scene != null ? scene : "default");
        }

        // Populate spinner with simple options
        if (sp != null) {
            // The selected string from this fixed list is what a click stores as last_type.
            String[] options = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(VipSessionTermsActivity.this,
                    android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to an empty input, enabled false, and type
                            // or mode "none".
                            String inputStr = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither looked-up id, so mode stays "none". Checking rb_b
                            // gives mode "B".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // Branch execution based on input
                            if (enabled) {
                                // A checked box runs the same helper that onResume runs; otherwise
                                // the one that retry uses.
                                renderServerConfigStatus();
                            } else {
                                attachModelPluginData();
                            }

                            // With input "x", box checked, gamma and rb_a this reads "Action: x
                            // enable=true type=gamma mode=A".
                            if (tv != null) tv.setText("Action: " + inputStr + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // Progress stays visible until the delayed reset hides it. The
                            // preference write that follows uses apply, which updates memory at
                            // once and writes to disk in the background.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last selection and action time
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // reset the status after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Waits 200 to 599 ms: Math.random() is below 1, so the int
                                    // cast of the product gives 0 to 399. An interrupt only cuts
                                    // the wait short. This code runs on its own thread, so the
                                    // surrounding catch does not cover it.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, hence the
                                    // post. Each click starts its own thread, so after quick
                                    // repeated clicks the first thread to wake shows "ready" while
                                    // later ones are still pending.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("VipSessionTermsActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Failures in the helpers or widget reads end the click early; the
                            // text, progress and preferences keep whatever was set before the
                            // failure.
                            Log.w("VipSessionTermsActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Uses the same helper as the unchecked branch of the action click and
                            // touches neither preferences nor the progress view.
                            attachModelPluginData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("VipSessionTermsActivity", "Retry failed: " + ex.getMessage());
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
            // Runs inside the same try as the preference read, so a failure here skips the status
            // update and leaves the earlier text.
            renderServerConfigStatus();

            // Restore persisted UI state and finalize status
            final SharedPreferences prefs = getSharedPreferences("VipSessionTermsActivity", MODE_PRIVATE);
            // lastTs defaults to 0 when nothing was saved, which selects "idle"; after one click
            // with beta and rb_b the text becomes "last=" plus the saved millis, then " type=beta
            // mode=B".
            final long lastTs = prefs.getLong("last_action_ts", 0);
            final String lastType = prefs.getString("last_type", "");
            final String lastMode = prefs.getString("last_mode", "");

            // Looked up again because onCreate keeps its views only in locals.
            final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                String info = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(info);
            }
        } catch (Exception ex) {
            Log.w("VipSessionTermsActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
