/*
 * Shows one screen whose layout and views are looked up by resource name at runtime, and runs a
 * set of helper routines that each build new entity objects and call them in a fixed order.
 * onCreate runs all ten routines once, then wires an action button and a retry button. The two
 * click handlers share one main-looper Handler and one SharedPreferences file, all held as final
 * locals. The action button writes the last type, mode and time to that file, and onResume reads
 * the same three keys back into the status text, so the key names in both places must match.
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
 * Has no fields of its own: the listeners capture final locals from onCreate, so each onCreate run
 * gets its own views, handler and preferences.
 */
public class AppMapDeviceActivity extends Activity {
   /**
    * Creates a new ProComponentEntity and AppAboutData on every call and calls init on both before
    * any other step, so nothing carries over between calls. The action button (checkbox unticked)
    * and the retry button both run this routine.
    */
   private void applyHtmlAboutCache() {
        ProComponentEntity mod = new ProComponentEntity();
        AppAboutData info = new AppAboutData();
        mod.init();
        info.init();
        mod.mainGraphPass();
        mod.networkPayStep();
        mod.emptyTick();
        info.runStatusStep();
        info.scheduleSettingSyncB();
    }

    /**
     * Uses the same pattern with an AuxScoreEntity: init both objects, run five aux steps and then
     * three info steps. Both objects are dropped when the method returns.
     */
    private void buildAdapterCoreInfo() {
        AuxScoreEntity aux = new AuxScoreEntity();
        AppAboutData info = new AppAboutData();
        aux.init();
        info.init();
        aux.spinWaitTwoC();
        aux.runTermsSync();
        aux.runComponentLeaf();
        aux.spinWaitThreeB();
        aux.runTermsWait();
        info.scheduleCommonSync();
        info.runSettingStep();
        info.scheduleMediaSyncC();
    }

    /**
     * Runs six BaseCameraEntity steps and then three AppAboutData steps, in the order given, on
     * objects created and initialised here.
     */
    private void buildBaseModelList() {
        BaseCameraEntity cache = new BaseCameraEntity();
        AppAboutData info = new AppAboutData();
        cache.init();
        info.init();
        cache.stopStabilizer();
        cache.shutdownCamera();
        cache.idleHdrCycle();
        cache.lockAperture();
        cache.applyFocusDistance();
        cache.idleCameraOnce();
        info.scheduleCommonSyncB();
        info.runTermsStep();
        info.runMainStep();
    }

    /**
     * Runs four refresh steps and then idleWaitB on a new XmNetworkEntity, followed by four
     * AppAboutData steps.
     */
    private void buildFontSortInfo() {
        XmNetworkEntity mod = new XmNetworkEntity();
        AppAboutData info = new AppAboutData();
        mod.init();
        info.init();
        mod.refreshVideoData();
        mod.refreshExtension();
        mod.refreshTermsData();
        mod.refreshAboutData();
        mod.idleWaitB();
        info.scheduleMainSync();
        info.runSensorStep();
        info.runCommonStep();
        info.scheduleMediaSyncB();
    }

    /**
     * Runs three XmPayEntity steps, then two AppAboutData schedule steps.
     */
    private void createGuideSettingStatus() {
        XmPayEntity mod = new XmPayEntity();
        AppAboutData info = new AppAboutData();
        mod.init();
        info.init();
        mod.refreshNetworkStatus();
        mod.refreshTermsChain();
        mod.idleWaitK();
        info.scheduleMediaSyncB();
        info.scheduleMainSync();
    }

    /**
     * Runs three AuxAudioEntity steps, then two AppAboutData schedule steps.
     */
    private void initThemeGroupStatus() {
        AuxAudioEntity aux = new AuxAudioEntity();
        AppAboutData info = new AppAboutData();
        aux.init();
        info.init();
        aux.pauseThreeTimes();
        aux.checkHelperLast();
        aux.checkHelperLater();
        info.scheduleContactSyncB();
        info.scheduleMediaSyncC();
    }

    /**
     * Calls five AppStatusEntity members. syncExtSensor itself calls syncVipContact twice, so
     * together with the direct call one run reaches syncVipContact three times.
     */
    private void refreshInfoNotifyDetail() {
        AppStatusEntity mod = new AppStatusEntity();
        AppAboutData info = new AppAboutData();
        mod.init();
        info.init();
        mod.waitFour();
        mod.refreshAuxAudio();
        mod.refreshVipVideo();
        mod.syncVipContact();
        mod.syncExtSensor();
        info.pauseFiveTimes();
        info.scheduleSettingSyncB();
        info.runNetworkStep();
        info.scheduleExtensionSync();
    }

    /**
     * Runs here, again from onResume, and again from the action button whenever the checkbox is
     * ticked, so it can run many times for one screen.
     */
    private void startSensorProfileList() {
        AuxAudioEntity aux = new AuxAudioEntity();
        AppAboutData info = new AppAboutData();
        aux.init();
        info.init();
        aux.notifyManagerOnce();
        aux.renderVipOnce();
        aux.pollClientOnce();
        aux.checkScoreOnce();
        aux.pauseThreeTimes();
        aux.checkStatusOnce();
        info.scheduleAudioSync();
        info.scheduleCameraSync();
        info.runTermsStep();
    }

    /**
     * Runs five XmNetworkEntity steps, with idleWaitB between the settings and camera refreshes,
     * then four AppAboutData steps.
     */
    private void updateGridModuleCache() {
        XmNetworkEntity mod = new XmNetworkEntity();
        AppAboutData info = new AppAboutData();
        mod.init();
        info.init();
        mod.refreshEditData();
        mod.refreshVideoData();
        mod.refreshSettingChain();
        mod.idleWaitB();
        mod.refreshCameraChain();
        info.runSettingStep();
        info.scheduleMainSync();
        info.runHelperSync();
        info.pauseTwiceB();
    }

    /**
     * reloadModCommon, updateAboutInfo and flushPayBlock each fan out into repeated loadAppConfig
     * runs inside AppMediaEntity. This routine therefore does more nested work than its eight
     * top-level calls suggest.
     */
    private void updateSplashChartInfo() {
        AppMediaEntity mod = new AppMediaEntity();
        AppAboutData info = new AppAboutData();
        mod.init();
        info.init();
        mod.reloadModCommon();
        mod.updateAboutInfo();
        mod.flushPayBlock();
        mod.syncGenEdit();
        info.runTermsStep();
        info.runCoreStep();
        info.scheduleMainSync();
        info.scheduleSettingSyncB();
    }

    /**
     * setContentView must run before any findViewById below, or every lookup returns null. If the
     * layout name is missing, getIdentifier returns 0, the error is logged, and the screen
     * continues with every view reference null; each later step checks for that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getResources().getIdentifier("app_activity_map_device", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AppMapDeviceActivity", "Layout not found: app_activity_map_device");
        }
        // The scene extra is optional. A missing intent or a missing extra gives null, which both
        // the log and the status text show as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("AppMapDeviceActivity", "AppMapDeviceActivity created, scene=" + (scene != null ? scene : "default"));

        // All ten routines run synchronously on the main thread before any view is wired.
        startSensorProfileList();
        applyHtmlAboutCache();
        buildBaseModelList();
        buildAdapterCoreInfo();
        updateSplashChartInfo();
        refreshInfoNotifyDetail();
        updateGridModuleCache();
        initThemeGroupStatus();
        buildFontSortInfo();
        createGuideSettingStatus();

        // Each id is 0 when its name is not in the resources. The matching view is then left null,
        // and the listeners skip it.
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSp = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // idRa and idRb are used only to compare against the checked radio button id when mapping
        // the mode to "A" or "B".
        int idRa = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRb = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText etInput = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cbEnable = idCb != 0 ? (CheckBox) findViewById(idCb) : null;
        final Spinner spType = idSp != 0 ? (Spinner) findViewById(idSp) : null;
        final RadioGroup rgMode = idRg != 0 ? (RadioGroup) findViewById(idRg) : null;

        // The Handler is bound to the main looper so the worker thread in the action listener can
        // hand its view updates back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Opens a private preferences file named after the screen. onResume opens the same name,
        // which is how the last action survives leaving and returning.
        final SharedPreferences sp = getSharedPreferences("AppMapDeviceActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The list has three fixed items, and the selected string is stored as last_type;
            // picking the second item stores "beta".
            String[] items = new String[]{ "alpha", "beta", "gamma" };
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "", false, "none" and 0, so one absent
                            // view does not stop the action.
                            String val = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when nothing is checked. That
                            // matches neither id, so the mode is "none"; checking rb_b gives "B".
                            String mode = checkedId == idRa ? "A" : (checkedId == idRb ? "B" : "none");
                            // The checkbox decides which routine runs: ticked runs
                            // startSensorProfileList, unticked runs applyHtmlAboutCache.
                            if (enabled) {
                                AppMapDeviceActivity.this.startSensorProfileList();
                            } else {
                                AppMapDeviceActivity.this.applyHtmlAboutCache();
                            }
                            if (tvStatus != null) tvStatus.setText("Action: " + val + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume sees these values even before the
                            // write finishes.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // 回调模拟，恢复状态
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps between 200 and 599 ms. Math.random() is in [0,1), so
                                    // 0.5 gives 200 + 200 = 400, and the int cast truncates. An
                                    // interrupt just ends the wait early.
                                    try { Thread.sleep((int)(200 + Math.random() * 400)); } catch (InterruptedException e) {}
                                    // Posting through the main-looper handler moves the text and
                                    // progress reset back onto the UI thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("AppMapDeviceActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception on the click path, including starting the thread, is
                            // logged with its message and swallowed. The screen keeps whatever
                            // updates were already made.
                            android.util.Log.w("AppMapDeviceActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs applyHtmlAboutCache and sets the text. It neither shows progress nor writes
        // preferences.
        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AppMapDeviceActivity.this.applyHtmlAboutCache();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("AppMapDeviceActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume runs after onCreate every time the screen comes to the front, so on first start it
     * replaces the scene text with "idle" or the stored summary.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            startSensorProfileList();
            SharedPreferences sp = getSharedPreferences("AppMapDeviceActivity", MODE_PRIVATE);
            // A missing key gives 0, which is treated as no action yet. After an action the text
            // reads "last=" followed by the epoch milliseconds, then for example "type=alpha
            // mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate's references are locals and are not
            // kept on the activity.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("AppMapDeviceActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
