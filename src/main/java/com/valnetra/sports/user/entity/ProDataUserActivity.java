/*
 * Sets up one screen. onCreate sets a layout found by name, runs nine private helpers in a fixed
 * order, then looks up optional widgets by resource name and wires an action button and a retry
 * button. Each helper creates a fresh helper object and a CoreConfigData, calls init() on both,
 * then makes a fixed series of calls and returns nothing. The action button reads the form and
 * runs one of two helpers depending on the checkbox. It then saves type, mode and a timestamp to
 * SharedPreferences and shows a busy state for a short random delay. onResume reads those saved
 * values back into the status text.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ProDataUserActivity extends Activity {
    /**
     * 绑定相关数据
     */
    private void bindContactTokenDetail() {
        // Both objects are new on every call, so these locals carry no state from one call to the
        // next. Each object gets init() before any other call on it, and every helper below keeps
        // that same order.
        ProOrderEntity entity = new ProOrderEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.runPlayerStep();
        entity.runLogStep();
        entity.runPlayerRound();
        data.pushTokenRefresh();
        data.pullModResult();
        data.syncAuxSocket();
    }

    /**
     * 构建相关配置
     */
    private void buildSocketTokenConfig() {
        // This helper runs first in onCreate, again from the action button when the checkbox is
        // ticked, and at the start of every onResume, so at launch it runs twice.
        AppTeamData data = new AppTeamData();
        CoreConfigData data1 = new CoreConfigData();
        data.init();
        data1.init();
        data.pollModelTwice();
        data.pollDeviceTwice();
        data.callDeviceOnce();
        data1.emptyTaskTwo();
        data1.loadModXml();
        data1.applyConfigStep();
        data1.fetchExtJson();
    }

    /**
     * 创建相关数据
     */
    private void createLoginTokenConfig() {
        CoreInfoData data = new CoreInfoData();
        CoreConfigData data1 = new CoreConfigData();
        data.init();
        data1.init();
        data.runTokenCheck();
        data.runLocationInfoSync();
        data.runEmptyPassD();
        data1.emptyTaskThree();
        data1.pushAppBundle();
        data1.pushBaseDevice();
    }

    /**
     * 初始化相关数据
     */
    private void initHelpExtensionCache() {
        ModAdapterEntity entity = new ModAdapterEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.pulseAppTeamAlt();
        entity.pulseXmWebAlt();
        entity.idleThree();
        entity.pulseAuxLocation();
        entity.pulseVipColor();
        data.loadModXml();
        data.syncCoreInfoData();
        data.fetchExtJson();
    }

    /**
     * 初始化模块相关数据
     */
    private void initModuleNetworkData() {
        VipMessageEntity entity = new VipMessageEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.flushSocketMessages();
        entity.syncAuxSortMessages();
        entity.syncAuxAuthMessages();
        entity.syncVipProfileMessages();
        entity.syncVipListPayload();
        data.loadModXml();
        data.relayAuxLocation();
    }

    /**
     * 初始化插件缓存信息
     */
    private void initPluginCacheInfo() {
        // Runs second at startup. It also runs from the action button when the checkbox is clear
        // or absent, and on every retry tap.
        AuxSocketData data = new AuxSocketData();
        CoreConfigData data1 = new CoreConfigData();
        data.init();
        data1.init();
        data.refreshModXmlState();
        data.refreshPluginState();
        data.refreshOrderRecord();
        data.syncExtJsonState();
        data1.pushModXml();
        data1.relayVipWidget();
    }

    /**
     * 加载图表主题数据
     */
    private void loadChartThemeConfig() {
        CoreInfoData data = new CoreInfoData();
        CoreConfigData data1 = new CoreConfigData();
        data.init();
        data1.init();
        data.runEmptyPassA();
        data.runHomeSync();
        data.runAdapterSync();
        data.runAdapterCheck();
        data1.fetchExtJson();
        data1.refreshPlayerData();
    }

    /**
     * 处理图形应用配置
     */
    private void processGraphAppConfig() {
        AuxLocationData data = new AuxLocationData();
        CoreConfigData data1 = new CoreConfigData();
        data.init();
        data1.init();
        data.runXmPluginSync();
        data.runCoreDeviceCycle();
        data.spinIdleSix();
        data.runAuxAuthCycle();
        data.runAppTeamCycle();
        data.runBaseSystemCycle();
        data1.syncAuxSocket();
        data1.syncCameraEntity();
        data1.pushAuxSocket();
    }

    /**
     * 处理HTML网络详情
     */
    private void processHtmlNetworkDetail() {
        GenThemeEntity entity = new GenThemeEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.flushConfigPair();
        entity.loadPluginState();
        entity.refreshThemeState();
        data.pushTokenRefresh();
        data.refreshVipList();
        data.pushModXml();
        data.emptyTaskTwo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. The error is then only logged and
        // no content view is set, so the widget lookups below can come back null and every use
        // checks for that.
        int layoutId = getResources().getIdentifier("pro_activity_data_user", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ProDataUserActivity", "Layout not found: pro_activity_data_user");
        }
        // scene comes only from the launching intent's string extra. A null value becomes
        // "default", both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ProDataUserActivity", "ProDataUserActivity created, scene=" + (scene != null ? scene : "default"));

        // The nine helpers run here on the main thread before any widget is looked up, so time
        // spent in them delays the first frame.
        buildSocketTokenConfig();
        initPluginCacheInfo();
        processHtmlNetworkDetail();
        processGraphAppConfig();
        loadChartThemeConfig();
        createLoginTokenConfig();
        bindContactTokenDetail();
        initModuleNetworkData();
        initHelpExtensionCache();

        // Each widget stays null unless its id resolves to a non-zero value and findViewById finds
        // it.
        TextView statusTv = null;
        View progressEl = null;
        EditText inputEt = null;
        CheckBox toggleCb = null;
        Spinner typeSp = null;
        RadioGroup modeRg = null;
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputEtId = getResources().getIdentifier("et_input", "id", getPackageName());
        int toggleCbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeRgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are never looked up as views. They are only compared with the radio
        // group's checked id.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        if (statusTvId != 0) {
            statusTv = findViewById(statusTvId);
        }
        if (progressId != 0) {
            progressEl = findViewById(progressId);
        }
        if (inputEtId != 0) {
            inputEt = findViewById(inputEtId);
        }
        if (toggleCbId != 0) {
            toggleCb = findViewById(toggleCbId);
        }
        if (typeSpId != 0) {
            typeSp = findViewById(typeSpId);
        }
        if (modeRgId != 0) {
            modeRg = findViewById(modeRgId);
        }
        // Only the main thread may touch views, so the worker thread started on a click posts its
        // reset back through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and keys here match what onResume reads, so values saved on a click show
        // up the next time the screen resumes.
        final SharedPreferences sp = getSharedPreferences("ProDataUserActivity", MODE_PRIVATE);
        if (statusTv != null) {
            // onResume runs after onCreate and overwrites this text with either the saved state or
            // "idle", so the scene text is replaced at once.
            statusTv.setText(scene != null ? scene : "default");
        }
        if (typeSp != null) {
            // The spinner gets three fixed choices. With a non-empty adapter the spinner selects
            // the first item, so type is normally "alpha" rather than "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSp.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            View tmp = findViewById(actionBtnId);
            if (tmp != null) {
                // Copied into finals because the anonymous listener can only capture effectively
                // final locals.
                final EditText et = inputEt;
                final CheckBox cb = toggleCb;
                final Spinner spType = typeSp;
                final RadioGroup rgMode = modeRg;
                final TextView tv = statusTv;
                final View progress = progressEl;
                tmp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // also stands in for a missing group. getIdentifier never returns -1,
                            // so both cases leave mode as "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            if (enabled) {
                                buildSocketTokenConfig();
                            } else {
                                initPluginCacheInfo();
                            }
                            if (tv != null) {
                                // Example: text "hi", box ticked, spinner on "beta" and rb_a
                                // checked gives "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write and returns at once. The timestamp is
                            // wall-clock milliseconds, which onResume uses both as a flag (greater
                            // than 0) and as displayed text.
                            sp.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a whole number from 0 to 399, so
                                        // 200 to 599 ms. For example, Math.random() of 0.5 gives
                                        // 200 + 200 = 400 ms. An interrupt only cuts the wait
                                        // short.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // On the main thread this puts back the ready text and hides
                                    // the progress view. Each click starts its own thread, so with
                                    // quick repeat clicks the last post to arrive sets the final
                                    // state.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ProDataUserActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception anywhere in the handler, including from a helper, is
                            // logged with its message only. If it happens before the thread
                            // starts, no reset is posted.
                            android.util.Log.w("ProDataUserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryBtnId != 0) {
            View tmp = findViewById(retryBtnId);
            if (tmp != null) {
                final TextView tv = statusTv;
                tmp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry only reruns initPluginCacheInfo and sets the text. It saves
                            // nothing to preferences and does not show the progress view.
                            initPluginCacheInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ProDataUserActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, including the first one straight after onCreate.
            buildSocketTokenConfig();
            SharedPreferences sp = getSharedPreferences("ProDataUserActivity", MODE_PRIVATE);
            // A stored 0, or no stored value, means no click has been saved, and the text reads
            // "idle". For example, lastTs 5000 with type beta and mode B shows "last=5000
            // type=beta mode=B".
            long lastTs = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again here because onCreate kept it only in locals.
            int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusTv = null;
            if (statusTvId != 0) {
                statusTv = findViewById(statusTvId);
            }
            if (statusTv != null) {
                statusTv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Failures from the helper or the lookups are only logged, so the resume still
            // completes.
            android.util.Log.w("ProDataUserActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
