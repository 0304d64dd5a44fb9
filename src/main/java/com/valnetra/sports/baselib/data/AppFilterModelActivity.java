/*
 * Builds a screen whose layout and views are found by resource name at runtime, so any of them may
 * be absent and every use is null-checked. onCreate runs nine helper routines in a fixed order
 * before it wires the action and retry buttons. Each routine creates two fresh helper objects,
 * calls init on both, then runs a fixed sequence of their methods. The action button reads the
 * form, runs one helper routine, saves the selection to a private preferences file, and shows a
 * progress view until a background delay posts back to the main thread. onResume reads those saved
 * values back into the status text.
 */
package com.valnetra.sports.baselib.data;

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

public class AppFilterModelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load layout via dynamic resource id
        int layoutId = getResources().getIdentifier("app_activity_filter_model", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. onCreate then continues without a
        // content view, and because every view below is null-checked the screen stays empty
        // instead of crashing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppFilterModelActivity", "Layout not found: app_activity_filter_model");
        }
        // The scene extra is optional; a missing intent or extra becomes "default" in both the log
        // and the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AppFilterModelActivity", "AppFilterModelActivity created, scene=" + (scene != null ? scene : "default"));

        // These nine routines run synchronously on the main thread, in this order, before any
        // listener exists. Each builds its own objects, so none passes state to the next through
        // this activity.
        refreshDeviceCommonCache();
        renderPrivacyDataInfo();
        buildSystemLoginInfo();
        createBaseDbConfig();
        preparePluginTextList();
        bindSystemScoreInfo();
        refreshScoreUserInfo();
        createNotifyMainCache();
        initFileHelpDetail();

        // Optional UI actions; views are looked up by name and may be missing
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are only compared against the group's checked id below; they
        // are never used to find views.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id is 0 or the view is absent from the layout. The
        // anonymous listeners capture these locals, which Java allows because they are never
        // reassigned.
        TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progressBar = progressId != 0 ? findViewById(progressId) : null;
        EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // UI update back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // The same file name and keys (last_type, last_mode, last_action_ts) are read in onResume,
        // so renaming any of them here must be matched there.
        SharedPreferences sp = getSharedPreferences("AppFilterModelActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // Setup Spinner list
        if (spType != null) {
            // Fixed three entries; the selected entry's text is what gets stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole click body is wrapped, so any exception from the helper
                        // routines or views is logged and swallowed rather than crashing the
                        // activity.
                        try {
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String typeSel = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String modeSel = "none";
                            // A group with nothing checked reports -1, which getIdentifier never
                            // returns, so the mode stays "none"; otherwise the checked id is
                            // matched to "A" or "B".
                            int mid = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (mid == rbAId) {
                                modeSel = "A";
                            } else if (mid == rbBId) {
                                modeSel = "B";
                            }

                            // The checkbox chooses which helper routine runs: checked reruns
                            // refreshDeviceCommonCache, unchecked reruns renderPrivacyDataInfo.
                            if (enabled) {
                                refreshDeviceCommonCache();
                            } else {
                                renderPrivacyDataInfo();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + typeSel + " mode=" + modeSel);
                            }
                            // The progress view shown here is hidden only by the runnable posted
                            // after the worker's delay.
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            // Persist last action
                            sp.edit().putString("last_type", typeSel)
                                    .putString("last_mode", modeSel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Simulate async work and update UI via Handler
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms: Math.random() is below 1, so the
                                        // added term truncates to 0..399. An interrupt just ends
                                        // the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) { /* ignore */ }
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted through mainHandler. Rapid clicks start
                                    // overlapping threads, and whichever finishes first resets the
                                    // status and hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("AppFilterModelActivity ready");
                                            }
                                            if (progressBar != null) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("AppFilterModelActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only renderPrivacyDataInfo and sets the status text; it writes no
        // preferences and leaves the progress view as it is.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            renderPrivacyDataInfo();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AppFilterModelActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the scene text set there is replaced at once
        // by this saved summary or by "idle". The status reads "idle" until an action has stored a
        // timestamp. For example, after choosing beta and mode A it shows last=<millis> type=beta
        // mode=A.
        super.onResume();
        try {
            refreshDeviceCommonCache();
            SharedPreferences sp = getSharedPreferences("AppFilterModelActivity", MODE_PRIVATE);
            long last = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because the references found in onCreate are locals.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(last > 0 ? ("last=" + last + " type=" + t + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("AppFilterModelActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Every helper routine below follows one pattern: create both objects, call init on each, then
     * run each object's methods in the order listed. This one also runs on every onResume and on
     * each action click while the checkbox is checked.
     */
    private void refreshDeviceCommonCache() {
        ExtImageData extImageData = new ExtImageData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        extImageData.init();
        matchEntity.init();
        // ExtImageData chain
        extImageData.runAuxExtChain();
        extImageData.runOrderChain();
        extImageData.runLayoutAlt();
        extImageData.runSettingsChain();
        // AppMatchEntity chain
        matchEntity.refreshStyle();
        matchEntity.refreshBaseFlow();
    }

    /**
     * Also run by the action button when the checkbox is unchecked, and by the retry button.
     */
    private void renderPrivacyDataInfo() {
        ProLogEntity logEntity = new ProLogEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        logEntity.init();
        matchEntity.init();
        // ProLogEntity chain
        logEntity.refreshLayoutLog();
        logEntity.refreshSearchLog();
        logEntity.idleLogPass();
        logEntity.refreshAppLog();
        logEntity.refreshExtensionLog();
        // AppMatchEntity chain
        matchEntity.refreshMedia();
        matchEntity.syncExtension();
        matchEntity.refreshMapData();
        matchEntity.refreshMapCache();
    }

    /**
     * Called only from onCreate; syncMatchState here runs again, on a new object, in
     * createBaseDbConfig.
     */
    private void buildSystemLoginInfo() {
        BaseImageData imageData = new BaseImageData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        imageData.init();
        matchEntity.init();
        // BaseImageData chain
        imageData.pauseM();
        imageData.pauseQ();
        imageData.messageSpin();
        imageData.mediaImages();
        imageData.settingsImages();
        // AppMatchEntity chain
        matchEntity.syncMatchState();
        matchEntity.refreshImageData();
    }

    private void createBaseDbConfig() {
        GenReportEntity reportEntity = new GenReportEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        reportEntity.init();
        matchEntity.init();
        // GenReportEntity chain
        reportEntity.runMessageOrderPass();
        reportEntity.runAuxExtensionPass();
        reportEntity.runOrderAppPass();
        // AppMatchEntity chain
        matchEntity.syncReport();
        matchEntity.refreshSqlDeep();
        // refreshImageCache is also called in bindSystemScoreInfo and refreshScoreUserInfo, so
        // onCreate runs it three times, each on a separate AppMatchEntity.
        matchEntity.refreshImageCache();
        matchEntity.syncMatchState();
    }

    private void preparePluginTextList() {
        ExtStyleData styleData = new ExtStyleData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        styleData.init();
        matchEntity.init();
        // ExtStyleData chain
        styleData.runLayoutMvChain();
        styleData.runAuthChain();
        styleData.runAppChain();
        styleData.runExtChain();
        styleData.runSqlStyle();
        // AppMatchEntity chain
        matchEntity.syncExtension();
        matchEntity.refreshBaseData();
    }

    private void bindSystemScoreInfo() {
        ProManagerData managerData = new ProManagerData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        managerData.init();
        matchEntity.init();
        // ProManagerData chain
        managerData.refreshHelper();
        managerData.refreshLayouts();
        managerData.refreshMapState();
        managerData.refreshNotifyState();
        managerData.refreshReport();
        // AppMatchEntity chain
        matchEntity.refreshImageCache();
        matchEntity.refreshProfile();
        matchEntity.loadSql();
        matchEntity.refreshStyle();
    }

    private void refreshScoreUserInfo() {
        ProLayoutEntity layoutEntity = new ProLayoutEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        layoutEntity.init();
        matchEntity.init();
        // ProLayoutEntity chain
        layoutEntity.refreshResultDataLayout();
        layoutEntity.refreshOrderCacheLayout();
        layoutEntity.idleLayoutPassFive();
        layoutEntity.refreshProSqlLayout();
        layoutEntity.refreshAppMapLayout();
        layoutEntity.refreshMainLayout();
        // AppMatchEntity chain
        matchEntity.refreshReportData();
        matchEntity.syncSearch();
        // waitBriefly, like waitMedium and waitLonger in the later routines, runs on the main
        // thread while onCreate is still building the screen.
        matchEntity.waitBriefly();
        matchEntity.refreshImageCache();
    }

    private void createNotifyMainCache() {
        GenResultData resultData = new GenResultData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        resultData.init();
        matchEntity.init();
        // GenResultData chain
        resultData.idleResultA();
        resultData.runMediaPass();
        resultData.runLayoutMapResult();
        resultData.runStyleNotifyResult();
        // AppMatchEntity chain
        matchEntity.refreshSearch();
        matchEntity.waitMedium();
    }

    private void initFileHelpDetail() {
        ProResultEntity resultEntity = new ProResultEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        resultEntity.init();
        matchEntity.init();
        // ProResultEntity chain
        resultEntity.syncPrivacyFlow();
        resultEntity.runSettingFlow();
        resultEntity.pollBuffer();
        // AppMatchEntity chain
        matchEntity.waitLonger();
        matchEntity.refreshLayoutData();
    }

}
