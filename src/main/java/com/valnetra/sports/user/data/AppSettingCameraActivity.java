/*
 * Android activity screen that finds its layout and widgets by resource name at run time, then
 * wires an action button and a retry button to private helper routines and to a private
 * SharedPreferences file. onCreate runs all nine helper routines once, fills a status text and a
 * three-item spinner, and installs the click handlers. An action click reads the input, checkbox,
 * spinner and radio group, and stores the type, the mode and a timestamp. It then shows a progress
 * view until a background thread posts back to the main thread after a random delay. onResume
 * reads the same three keys back to show the last action, so the two callbacks share state only
 * through that preferences file.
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
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AppSettingCameraActivity extends Activity {

    /**
     * Both helpers are locals, so each call starts from new instances and nothing is kept on the
     * activity; init runs on both before any other call. This routine is called from onCreate,
     * from every onResume, and from an action click when the checkbox is ticked.
     */
    private void prepareSystemFontCache() {
        ProOrderEntity s1 = new ProOrderEntity();
        CoreOrderData s2 = new CoreOrderData();
        s1.init();
        s2.init();
        s1.runOrderOne();
        s1.runOrderTwo();
        s1.runOrderThree();
        s1.runOrderFour();
        s1.runOrderFive();
        s2.runCoreOrderEight();
        s2.runCoreOrderNine();
        s2.runCoreOrderTwo();
    }

    /**
     * Called from onCreate, from an action click when the checkbox is unticked or missing, and
     * from every retry click.
     */
    private void buildThemeJsonData() {
        AuxPayEntity s1 = new AuxPayEntity();
        CoreOrderData s2 = new CoreOrderData();
        s1.init();
        s2.init();
        s1.runAuxPayOne();
        s1.runAuxPayTwo();
        s1.runAuxPayThree();
        s1.runAuxPayFour();
        s1.runAuxPayFive();
        s2.runCoreOrderTwo();
        s2.runCoreOrderSix();
        s2.runCoreOrderSeven();
    }

    /**
     * Covers runGridOne to runGridFour on its own XmGridData; processBaseWebDetail uses a separate
     * instance for runGridFive to runGridTen.
     */
    private void bindPayHelperStatus() {
        XmGridData s1 = new XmGridData();
        CoreOrderData s2 = new CoreOrderData();
        s1.init();
        s2.init();
        s1.runGridOne();
        s1.runGridTwo();
        s1.runGridThree();
        s1.runGridFour();
        s2.runCoreOrderThree();
        s2.runCoreOrderFour();
        s2.runCoreOrderFive();
    }

    /**
     * A fresh XmGridData is built here, so nothing held by the instance in bindPayHelperStatus
     * carries over.
     */
    private void processBaseWebDetail() {
        XmGridData s1 = new XmGridData();
        CoreOrderData s2 = new CoreOrderData();
        s1.init();
        s2.init();
        s1.runGridFive();
        s1.runGridSix();
        s1.runGridSeven();
        s1.runGridEight();
        s1.runGridNine();
        s1.runGridTen();
        s2.runCoreOrderThree();
        s2.runCoreOrderTen();
        s2.runCoreOrderSeven();
    }

    /**
     * Unlike the other helper routines, this one calls only two CoreOrderData methods after the
     * CoreManagerEntity steps.
     */
    private void startBrowserCommonStatus() {
        CoreManagerEntity s1 = new CoreManagerEntity();
        CoreOrderData s2 = new CoreOrderData();
        s1.init();
        s2.init();
        s1.syncGenResult();
        s1.refreshExtHtml();
        s1.refreshAuxDbCache();
        s1.idleLoopTwo();
        s2.runCoreOrderFour();
        s2.runCoreOrderSeven();
    }

    private void setupStyleChartCache() {
        AppReportEntity s1 = new AppReportEntity();
        CoreOrderData s2 = new CoreOrderData();
        s1.init();
        s2.init();
        s1.syncLocationBatch();
        s1.refreshReportTail();
        s1.sendPaySecondary();
        s1.refreshVideoBatch();
        s1.refreshGridBatch();
        s1.sendContactSingle();
        s2.runCoreOrderOne();
        s2.runCoreOrderEight();
    }

    /**
     * Runs three numbered graph steps before runGraphTail, then two CoreOrderData steps.
     */
    private void renderScoreLoginEntity() {
        VipGraphEntity s1 = new VipGraphEntity();
        CoreOrderData s2 = new CoreOrderData();
        s1.init();
        s2.init();
        s1.runGraphOne();
        s1.runGraphTwo();
        s1.runGraphThree();
        s1.runGraphTail();
        s2.runCoreOrderTen();
        s2.runCoreOrderEight();
    }

    private void bindDataGraphCache() {
        ModConfigData s1 = new ModConfigData();
        CoreOrderData s2 = new CoreOrderData();
        s1.init();
        s2.init();
        s1.runConfigOne();
        s1.runConfigTwo();
        s1.runConfigThree();
        s1.runConfigFour();
        s1.runConfigFive();
        s1.runConfigSix();
        s2.runCoreOrderOne();
        s2.runCoreOrderTwo();
    }

    /**
     * Ends with four CoreOrderData steps, the most of any helper routine here.
     */
    private void initSearchMessageCache() {
        GenResultEntity s1 = new GenResultEntity();
        CoreOrderData s2 = new CoreOrderData();
        s1.init();
        s2.init();
        s1.runResultOne();
        s1.runResultTwo();
        s1.runResultThree();
        s1.runResultFour();
        s1.runResultFive();
        s2.runCoreOrderSix();
        s2.runCoreOrderSeven();
        s2.runCoreOrderOne();
        s2.runCoreOrderFive();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no such layout exists; the activity then carries on with no
        // content view, and the widget lookups below are each guarded against a 0 id or a null
        // view.
        int layoutId = getResources().getIdentifier("app_activity_setting_camera", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppSettingCameraActivity", "Layout not found: app_activity_setting_camera");
        }

        // Null when there is no intent or no "scene" extra; the log line and the status text then
        // show "default".
        final String scenarioType;
        android.content.Intent intent = getIntent();
        if (intent != null) {
            scenarioType = intent.getStringExtra("scene");
        } else {
            scenarioType = null;
        }
        Log.d("AppSettingCameraActivity", "AppSettingCameraActivity created, scene=" + (scenarioType != null ? scenarioType : "default"));

        // All nine routines run once in this fixed order before any widget is looked up or wired.
        prepareSystemFontCache();
        buildThemeJsonData();
        bindPayHelperStatus();
        processBaseWebDetail();
        startBrowserCommonStatus();
        setupStyleChartCache();
        renderScoreLoginEntity();
        bindDataGraphCache();
        initSearchMessageCache();

        // Each id is 0 when no resource of that name exists; a 0 id skips the matching
        // findViewById, so that view variable stays null.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int toggleId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Declared final so the anonymous click listeners and the posted Runnable can capture
        // them.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final android.widget.CheckBox cb = toggleId != 0 ? (android.widget.CheckBox) findViewById(toggleId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the background thread can hand its UI update back to the
        // main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The same file name is read again in onResume, which is how the last stored action
        // reaches the screen after a pause.
        final SharedPreferences sharedPreferences = getSharedPreferences("AppSettingCameraActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scenarioType != null ? scenarioType : "default");
        }
        if (sp != null) {
            // Fixed items alpha, beta and gamma; the selected one becomes the stored type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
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
                            // Missing widgets fall back to an empty input, enabled false, and type
                            // "none".
                            String inputValue = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither resolved id, so mode stays "none"; it becomes "A" or
                            // "B" only on a match.
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            if (checked == radioAId) {
                                mode = "A";
                            } else if (checked == radioBId) {
                                mode = "B";
                            }
                            // The checkbox picks which routine runs: ticked gives
                            // prepareSystemFontCache, otherwise buildThemeJsonData.
                            if (enabled) {
                                prepareSystemFontCache();
                            } else {
                                buildThemeJsonData();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputValue + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() stores the three keys without blocking the click; onResume
                            // treats a stored timestamp above 0 as proof that an action happened.
                            sharedPreferences.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The wait runs off the main thread. Math.random() is in [0,1), so
                            // times 400 and truncated gives 0 to 399; adding 200 makes a sleep of
                            // 200 to 599 ms. Each click starts its own thread, and each thread
                            // posts its own reset.
                            Thread loadThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ie) {
                                        // ignore
                                    }
                                    // Posted even when the sleep is interrupted, so the progress
                                    // view is hidden again in either case.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary written during the click
                                            // with the ready message.
                                            if (tv != null) {
                                                tv.setText("AppSettingCameraActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });
                            loadThread.start();
                        } catch (Exception e) {
                            // Covers only the work on the click's own thread; an exception inside
                            // the started thread is outside this try.
                            Log.w("AppSettingCameraActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btn = findViewById(retryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always runs buildThemeJsonData, whatever the checkbox state, and
                            // sets the status to "Retry" without touching the preferences.
                            buildThemeJsonData();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppSettingCameraActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on first launch, so at start-up this routine runs twice:
            // once in onCreate and once here.
            prepareSystemFontCache();
            SharedPreferences sp = getSharedPreferences("AppSettingCameraActivity", MODE_PRIVATE);
            // The default 0 means no action has been stored yet, and the status then reads "idle".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because the views found in onCreate were locals and are not kept on
            // the activity.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // This overwrites the scene text set in onCreate; after one click with type beta
                // and mode A it reads "last=<millis> type=beta mode=A".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppSettingCameraActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
