/*
 * Builds a screen whose layout and views are found by resource name at runtime, so a missing
 * layout or view only skips the steps that need it. On create it reads the "scene" extra for the
 * status text, runs nine helper routines in a fixed order, fills a spinner and wires an action and
 * a retry button. Each helper makes its own fresh pair of objects, calls init on both, then runs a
 * fixed call sequence, and none of them keeps those objects in a field. The action button saves
 * its type, mode and time to private preferences, and onResume reads them back into the status
 * text.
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

public class GenCommonMatchActivity extends Activity {
    /**
     * Runs once, from onCreate. Both objects get init before anything else, and the three
     * VipListEntity calls all finish before the CoreConfigData calls start.
     */
    private void attachClientAuthInfo() {
        VipListEntity support = new VipListEntity();
        CoreConfigData mirror = new CoreConfigData();
        support.init();
        mirror.init();
        support.syncXmPlugin();
        support.reportProInfo();
        support.syncVipWidget();
        mirror.reportCoreFeedback();
        mirror.sendAppEntity();
        mirror.pushAppBundle();
    }
    /**
     * Runs more often than the other helpers: once in onCreate, on every onResume, and on each
     * action click while the checkbox is ticked. Each run builds new objects instead of reusing
     * earlier ones.
     */
    private void attachFileBaseInfo() {
        VipServerData dispatch = new VipServerData();
        CoreConfigData mirror = new CoreConfigData();
        dispatch.init();
        mirror.init();
        dispatch.pushGenFeedbackServer();
        dispatch.syncBaseJsonServer();
        dispatch.syncServerCore();
        dispatch.syncBaseDeviceServer();
        mirror.syncCameraEntity();
        mirror.syncProInfoEntity();
        mirror.pushAuxSocket();
    }
    /**
     * Runs once, as the last helper in onCreate; the ProVideoData calls run before the
     * CoreConfigData calls.
     */
    private void bindUserCacheConfig() {
        ProVideoData config = new ProVideoData();
        CoreConfigData mirror = new CoreConfigData();
        config.init();
        mirror.init();
        config.loadResults();
        config.resetOrders();
        config.refreshResults();
        config.loadMessagesAlt();
        config.loadLists();
        mirror.refreshAuthEntity();
        mirror.pullModResult();
        mirror.pushTokenRefresh();
    }
    /**
     * Runs once from onCreate, after the ProStatusEntity and CoreConfigData objects have both had
     * init.
     */
    private void bindUserStatusConfig() {
        ProStatusEntity status = new ProStatusEntity();
        CoreConfigData mirror = new CoreConfigData();
        status.init();
        mirror.init();
        status.recursiveCameraPass();
        status.runServerStep();
        status.spinIdle();
        status.runConfigChain();
        mirror.pushModXml();
        mirror.dispatchSortData();
        mirror.emptyTaskThree();
    }
    /**
     * Runs from onCreate, from the retry button, and from the action button when the checkbox is
     * unticked or missing.
     */
    private void fetchConfigNotifyCache() {
        BaseSystemData bootstrap = new BaseSystemData();
        CoreConfigData mirror = new CoreConfigData();
        bootstrap.init();
        mirror.init();
        bootstrap.spinWaitLong();
        bootstrap.runCameraRefresh();
        bootstrap.runAppRefresh();
        mirror.pullXmConfig();
        mirror.sendAppEntity();
    }
    /**
     * Runs once from onCreate; all six VipWidgetEntity calls come before the three CoreConfigData
     * calls.
     */
    private void initVideoUserDetail() {
        VipWidgetEntity renderer = new VipWidgetEntity();
        CoreConfigData mirror = new CoreConfigData();
        renderer.init();
        mirror.init();
        renderer.spinFiveWidget();
        renderer.refreshAuxWidget();
        renderer.refreshModelWidget();
        renderer.refreshConfigWidget();
        renderer.spinOneWidget();
        renderer.refreshTeamWidget();
        mirror.syncCoreInfoData();
        mirror.refreshWidgetData();
        mirror.refreshCoreInfo();
    }
    /**
     * Runs once from onCreate; both objects get init before the ProBaseData calls.
     */
    private void renderInfoSearchConfig() {
        ProBaseData push = new ProBaseData();
        CoreConfigData mirror = new CoreConfigData();
        push.init();
        mirror.init();
        push.triggerHomeLoad();
        push.runBaseStep();
        push.repeatSocketPing();
        push.repeatPlayerStart();
        push.triggerSocketSync();
        mirror.pushAppBundle();
        mirror.pushBaseDevice();
        mirror.refreshAuthEntity();
    }
    /**
     * Runs once from onCreate; the BaseDeviceEntity calls come first, then four CoreConfigData
     * calls.
     */
    private void setupSettingServerInfo() {
        BaseDeviceEntity sync = new BaseDeviceEntity();
        CoreConfigData mirror = new CoreConfigData();
        sync.init();
        mirror.init();
        sync.updateLocationSort();
        sync.loadInfoData();
        sync.ItHash();
        sync.processPayments();
        mirror.relayVipWidget();
        mirror.syncCoreInfoData();
        mirror.syncAuxSocket();
        mirror.syncVipPayData();
    }
    /**
     * Runs once from onCreate, after the other helpers except bindUserCacheConfig.
     */
    private void setupViewSystemDetail() {
        GenWidgetData profile = new GenWidgetData();
        CoreConfigData mirror = new CoreConfigData();
        profile.init();
        mirror.init();
        profile.pulseAuxResult();
        profile.pulseBaseGraph();
        profile.pulseVipHome();
        profile.pulseBaseSystem();
        profile.idleFourTwo();
        profile.pulseVipProfile();
        mirror.queueExtJson();
        mirror.refreshPluginData();
        mirror.relayAuxLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView or any other activity work.
        super.onCreate(savedInstanceState);

        // 设置默认布局
        int layoutId = getResources().getIdentifier("gen_activity_common_match", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name; the activity then has no layout,
        // and every later view lookup yields null, which the null checks below handle.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenCommonMatchActivity", "Layout not found: gen_activity_common_match");
        }

        // 获取Intent
        String eventId = null;
        // eventId stays null when there is no intent or no "scene" extra; it then shows as
        // "default" here and in the status text.
        if (getIntent() != null) {
            eventId = getIntent().getStringExtra("scene");
        }
        Log.d("GenCommonMatchActivity", "GenCommonMatchActivity created, scene=" + (eventId != null ? eventId : "default"));

        // All nine helpers run on the main thread, in this order, before any view is bound or
        // listener set.
        attachFileBaseInfo();
        fetchConfigNotifyCache();
        initVideoUserDetail();
        attachClientAuthInfo();
        bindUserStatusConfig();
        renderInfoSearchConfig();
        setupSettingServerInfo();
        setupViewSystemDetail();
        bindUserCacheConfig();

        // 示例控件绑定与逻辑（假设布局文件包含以下控件）
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each lookup gives 0 when the id name is absent, and the ternaries below use 0 to mean
        // the view is missing.
        int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEdit = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the checked radio id. If both names are absent they
        // are 0, which never equals View.NO_ID (-1), so mode stays "none".
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are final so the anonymous listeners can capture them; each is null when its
        // id or view is missing.
        final TextView tv = (idTv != 0) ? (TextView) findViewById(idTv) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idEdit != 0) ? (EditText) findViewById(idEdit) : null;
        final CheckBox cb = (idCheck != 0) ? (CheckBox) findViewById(idCheck) : null;
        final Spinner spin = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg = (idRadioGroup != 0) ? (RadioGroup) findViewById(idRadioGroup) : null;
        // Bound to the main looper so the worker thread below can hand view updates back to the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name must match the one onResume reads, or the saved summary would never be
        // shown.
        final android.content.SharedPreferences prefs = getSharedPreferences("GenCommonMatchActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(eventId != null ? eventId : "default");
        }
        if (spin != null) {
            // These three strings are what the spinner can report as the selection that gets saved
            // under last_type.
            String[] items = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin.setAdapter(adapter);
        }

        if (idBtn != 0) {
            final View actionBtn = findViewById(idBtn);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the handler is logged as a warning, so a failed click
                        // does not crash the activity.
                        try {
                            String text = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String selected = "none";
                            if (spin != null && spin.getSelectedItem() != null) {
                                selected = spin.getSelectedItem().toString();
                            }
                            // A missing RadioGroup counts as no selection, the same as one with
                            // nothing checked.
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // If rb_b is checked, checkedId equals idRbB, this test fails, the
                            // next one matches, and mode becomes "B".
                            if (checkedId == idRbA) {
                                mode = "A";
                            } else if (checkedId == idRbB) {
                                mode = "B";
                            }

                            // The checkbox decides which helper runs; a missing checkbox counts as
                            // unticked, so fetchConfigNotifyCache runs.
                            if (enabled) {
                                attachFileBaseInfo();
                            } else {
                                fetchConfigNotifyCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + selected + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. The stored time is milliseconds
                            // since the epoch, and onResume treats any value above 0 as an earlier
                            // action.
                            prefs.edit()
                                .putString("last_type", selected)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // 模拟异步完成
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms: Math.random() is in [0,1), times
                                        // 400 and cast to int gives 0 to 399, plus 200. An
                                        // interrupt just ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only change on the main thread, so the reset is
                                    // posted through mainHandler rather than run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread, so after quick
                                            // repeated clicks the first thread to finish hides the
                                            // progress while later ones are still waiting.
                                            if (tv != null) {
                                                tv.setText("GenCommonMatchActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenCommonMatchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only reruns fetchConfigNotifyCache and sets the text; it leaves the progress view
        // and preferences untouched.
        if (idRetry != 0) {
            View retryBtn = findViewById(idRetry);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchConfigNotifyCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenCommonMatchActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the scene text set there is at once replaced
        // by the stored summary or "idle".
        try {
            attachFileBaseInfo();
            android.content.SharedPreferences prefs = getSharedPreferences("GenCommonMatchActivity", MODE_PRIVATE);
            // With nothing saved, ts is 0 and both strings are empty, so the text reads "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The TextView is looked up again because onCreate kept it only in a local variable.
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idTv != 0) ? (TextView) findViewById(idTv) : null;
            if (tv != null) {
                tv.setText(ts > 0L ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Any failure here, including one from attachFileBaseInfo, is logged rather than
            // ending the resume.
            Log.w("GenCommonMatchActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
