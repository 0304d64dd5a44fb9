/*
 * Sets up a screen whose layout and widgets are found by resource name at runtime, so any widget
 * may be absent and each use of one is null-guarded. onCreate runs nine private helper routines in
 * a fixed order, fills a status text and a three-item spinner, and wires an action button and a
 * retry button. The action button reads the input, checkbox, spinner and radio group, reruns one
 * of two helpers, and stores the chosen type, mode and a timestamp in private preferences. It then
 * shows a progress view, and after a short background delay resets the status on the main thread.
 * onResume reads those same preferences back to show the last action.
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

public class AuxDbLocationActivity extends Activity {

/**
 * Each helper below builds two new objects and calls init on both before any step, then runs a
 * fixed sequence of steps on them. The objects are locals, so this class keeps nothing between
 * calls, and reruns from the buttons or onResume start with fresh instances.
 */
private void applyPluginXmlList() {
        ProAudioEntity se0 = new ProAudioEntity();
        XmAppData sd1 = new XmAppData();
        se0.init();
        sd1.init();

        se0.retryFeedbackStep();
        se0.runFeedbackRoundStep();
        se0.retryChartStep();
        se0.runNotifyStep();
        se0.runOrderStep();
        se0.runGuideStep();
        sd1.notifyStep();
        sd1.idleStep();
        sd1.appResultStep();
        sd1.appDataStep();
    }

private void attachSettingImageInfo() {
        XmChartEntity se1 = new XmChartEntity();
        XmAppData sd0 = new XmAppData();
        se1.init();
        sd0.init();

        se1.chartCommonStep();
        se1.emptyStepE();
        se1.chartClientSync();
        se1.chartDbStep();
        se1.chartComponentStep();
        se1.chartSearchStep();
        sd0.idleStep();
        sd0.syncVipProfile();
        sd0.syncUtilsData();
        sd0.syncSensorData();
    }

private void createBaseLogEntity() {
        BaseAdapterData sd3 = new BaseAdapterData();
        XmAppData sd2 = new XmAppData();
        sd3.init();
        sd2.init();

        sd3.pollBaseUser();
        sd3.pollCoreWidgetAdapter();
        sd3.idleStepG();
        sd3.idleStepC();
        sd3.idleStepD();
        sd2.syncBrowserState();
        sd2.notifyStep();
        sd2.appDataStep();
        sd2.xmlStep();
    }

private void createModuleSortConfig() {
        GenSensorData sd5 = new GenSensorData();
        XmAppData sd4 = new XmAppData();
        sd5.init();
        sd4.init();

        sd5.idleLoopFour();
        sd5.idleLoopOne();
        sd5.idleTickThree();
        sd5.idleTickSingle();
        sd4.notifyStep();
        sd4.widgetStep();
        sd4.syncSensorData();
        sd4.appDataStep();
    }

private void createWebPluginData() {
        ProAudioEntity se2 = new ProAudioEntity();
        XmAppData sd1 = new XmAppData();
        se2.init();
        sd1.init();

        se2.retryChartStep();
        se2.idleAudioStepOne();
        se2.runGuideStep();
        sd1.notifyStep();
        sd1.componentStep();
        sd1.noopTask();
        sd1.appDataStep();
    }

private void processPlayerGroupDetail() {
        XmSplashEntity se3 = new XmSplashEntity();
        XmAppData sd0 = new XmAppData();
        se3.init();
        sd0.init();

        se3.syncVideoFeed();
        se3.updateProAudio();
        se3.refreshLayoutData();
        se3.loadAdapterState();
        se3.emptyWait();
        se3.splashFinishStep();
        sd0.syncResultData();
        sd0.syncBrowserState();
    }

private void setupLogInfoData() {
        ProDetailEntity se4 = new ProDetailEntity();
        XmAppData sd1 = new XmAppData();
        se4.init();
        sd1.init();

        se4.runCommonBatch();
        se4.idleTwo();
        se4.runSensorBatch();
        se4.loopContact();
        sd1.syncResultData();
        sd1.modEntityStep();
        sd1.syncExtension();
    }

private void startCameraMapInfo() {
        VipAboutEntity se5 = new VipAboutEntity();
        XmAppData sd0 = new XmAppData();
        se5.init();
        sd0.init();

        se5.syncOrderState();
        se5.aboutSyncStep();
        se5.syncAboutCache();
        se5.updateAboutRecord();
        sd0.componentStep();
        sd0.syncResultData();
        sd0.appResultStep();
        sd0.syncUtilsData();
    }

private void startToolsComponentList() {
        XmGraphEntity se6 = new XmGraphEntity();
        XmAppData sd1 = new XmAppData();
        se6.init();
        sd1.init();

        se6.runAuthRefreshTwice();
        se6.sendNotifyBurst();
        se6.idleTick();
        se6.fetchHomeBanner();
        sd1.appDataStep();
        sd1.componentStep();
    }
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so a missing layout is logged
        // instead of passed to setContentView; every later id lookup repeats this 0 check.
        int layoutId = getResources().getIdentifier("aux_activity_db_location", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxDbLocationActivity", "Layout not found: aux_activity_db_location");
        }
        // The launching intent may carry an optional "scene" extra; null stands for the default
        // scene in both the log and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxDbLocationActivity", "AuxDbLocationActivity created, scene=" + (scene != null ? scene : "default"));

        // All nine helpers run one after another on the main thread before any widget is looked
        // up, so their work finishes before the listeners exist.
        setupLogInfoData();
        startCameraMapInfo();
        createBaseLogEntity();
        processPlayerGroupDetail();
        createWebPluginData();
        attachSettingImageInfo();
        startToolsComponentList();
        applyPluginXmlList();
        createModuleSortConfig();

        // Each id is 0 when the layout lacks that view, and the matching view variable below is
        // then null; rbAId and rbBId are never looked up as views, only compared with the checked
        // radio id.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Declared final so the click listeners and the delayed Runnable can capture them;
        // mainHandler targets the main looper so the background thread can hand its view updates
        // back.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Preferences file named after the activity; onResume opens the same file and reads the
        // same three keys.
        final SharedPreferences sp2 = getSharedPreferences("AuxDbLocationActivity", android.content.Context.MODE_PRIVATE);

        // This scene text lasts only until onResume, which runs after onCreate and replaces it
        // with the last action or "idle".
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // Fixed choices; the selected string is what later gets stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a neutral value: empty input,
                            // enabled false, and type "none", which is also used when the spinner
                            // has no selection.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selected = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, matching
                            // neither id and giving "none"; with no radio group checkedId is 0,
                            // which equals rbAId or rbBId only if that id was also not found.
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox picks which helper reruns: checked runs
                            // setupLogInfoData, unchecked runs startCameraMapInfo.
                            if (enabled) {
                                setupLogInfoData();
                            } else {
                                startCameraMapInfo();
                            }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selected + " mode=" + mode);
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply() saves in the background without blocking the click; the
                            // millisecond timestamp is what onResume compares with 0 to decide
                            // between "idle" and the last action.
                            sp2.edit()
                                    .putString("last_type", selected)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The delay runs on a new thread so the main thread never sleeps; the
                            // view changes go back through mainHandler because views must be
                            // changed on the main thread.
                            new java.lang.Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // (int) (Math.random() * 400) is 0 to 399, so the wait is
                                        // 200 to 599 ms; for example, a random value of 0.5 gives
                                        // 200 + 200 = 400 ms.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignore) {
                                    }
                                    // Reached even when the sleep is interrupted, since the catch
                                    // above is empty, so the status returns to the ready text and
                                    // the progress view is hidden in both cases.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("AuxDbLocationActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches exceptions from anywhere above, the helpers included, and
                            // logs only the message so a failed click does not crash the activity;
                            // if the throw comes before the thread starts, the progress view keeps
                            // whatever state was set.
                            Log.w("AuxDbLocationActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View br = findViewById(btnRetryId);
            if (br != null) {
                br.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns startCameraMapInfo whatever the checkbox says, and
                            // shows "Retry" only if that call returns without throwing.
                            startCameraMapInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxDbLocationActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one straight after onCreate, so
            // setupLogInfoData runs twice during start-up.
            setupLogInfoData();
            android.content.SharedPreferences sp = getSharedPreferences("AuxDbLocationActivity", android.content.Context.MODE_PRIVATE);
            // With the defaults, a screen whose action button was never clicked has ts 0 and shows
            // "idle". After a click with beta and mode B it shows "last=" plus the stored
            // milliseconds, then "type=beta mode=B".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again here because onCreate keeps the status view only in a local
            // variable.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("AuxDbLocationActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
