/*
 * Drives one report screen. onCreate sets a layout found by name, runs nine private helpers in a
 * fixed order, and then wires optional widgets found by resource name. Every helper builds a fresh
 * helper object and a fresh CoreConfigData, calls init() on each first, then runs a fixed list of
 * calls and returns nothing. The action button collects the input, checkbox, spinner and radio
 * state, and picks updatePluginSqlConfig or applyTermsNotifyEntity from the checkbox. It then
 * saves the choices with a timestamp and shows progress for a short random time. onResume reruns
 * updatePluginSqlConfig and shows the last saved choices.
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

public class ProDbReportActivity extends Activity {
    /**
     * 应用须知通知数据
     */
    private void applyTermsNotifyEntity() {
        // The objects are local and rebuilt on each call, so no state is shared between calls.
        // init() on each comes before any other call on that object, as in every helper in this
        // class.
        VipColorData data = new VipColorData();
        CoreConfigData data1 = new CoreConfigData();
        data.init();
        data1.init();
        data.loadCameraStore();
        data.loadPlayerStoreB();
        data.loadDevicesB();
        data.loadSocketsB();
        data1.pushTokenData();
        data1.pushBaseDevice();
    }

    /**
     * 附加样式插件详情
     */
    private void attachStylePluginDetail() {
        BaseReportEntity entity = new BaseReportEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.formatReportCells();
        entity.clearReportDraft();
        entity.publishReportSection();
        entity.printReportHeader();
        entity.locateReportEntry();
        entity.mergeReportBatches();
        data.pullModResult();
        data.refreshPlayerData();
        data.pushAuxSocket();
        data.pushBaseDevice();
    }

    /**
     * 构建布局分类缓存
     */
    private void buildLayoutSortCache() {
        BaseDeviceEntity entity = new BaseDeviceEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.loadListItems();
        entity.loadAuthRecord();
        entity.sortAppData();
        data.pushTokenData();
        data.syncCoreInfoData();
    }

    /**
     * 创建编辑日志配置
     */
    private void createEditLogConfig() {
        CoreFeedbackEntity entity = new CoreFeedbackEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.runThemeSync();
        entity.runCameraSync();
        entity.runAppCycle();
        data.refreshCoreInfo();
        data.emptyTaskOne();
        data.refreshAuthEntity();
        data.pushAppBundle();
    }

    /**
     * 获取信息扩展配置
     */
    private void fetchInfoExtensionConfig() {
        VipWidgetEntity entity = new VipWidgetEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.refreshVideoWidget();
        entity.spinFiveWidget();
        entity.refreshJsonWidget();
        entity.refreshAuxWidget();
        data.syncAuxResult();
        data.syncCameraEntity();
        data.resetVipColorData();
        data.pullXmConfig();
    }

    /**
     * 处理详情工具缓存
     */
    private void processDetailToolsCache() {
        GenThemeEntity entity = new GenThemeEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.pauseBriefly();
        entity.commitDeviceConfig();
        entity.warmUp();
        entity.syncDeviceState();
        entity.finishResultSync();
        data.relayVipWidget();
        data.pushTokenData();
        data.emptyTaskTwo();
        data.pushTokenRefresh();
    }

    /**
     * 渲染HTML组合详情
     */
    private void renderHtmlGroupDetail() {
        GenModelData data = new GenModelData();
        CoreConfigData data1 = new CoreConfigData();
        data.init();
        data1.init();
        data.runVideoLoop();
        data.runLocationLoop();
        data.authRecursion();
        data1.pushModXml();
        data1.fetchExtJson();
        data1.relayCameraData();
    }

    /**
     * 更新 插件SQL配置
     */
    private void updatePluginSqlConfig() {
        // This helper runs first in onCreate, from the action button when the box is ticked, and
        // at the start of every onResume, so it runs twice when the screen opens.
        BaseSystemData data = new BaseSystemData();
        CoreConfigData data1 = new CoreConfigData();
        // Both objects are set up with init() before the calls below run.
        data.init();
        data1.init();
        data.runVipAppRefresh();
        data.spinWaitShort();
        data.runAppRefresh();
        data.runSocketSync();
        data.runOrderRefresh();
        data.spinWaitLong();
        data1.syncAuxResult();
        data1.reportCoreFeedback();
        data1.emptyTaskTwo();
    }

    /**
     * 更新视图系统信息
     */
    private void updateViewSystemInfo() {
        VipProfileEntity entity = new VipProfileEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.syncAuxPlayerProfile();
        entity.syncCoreInfoProfile();
        entity.syncAuxSortProfile();
        data.syncVipPayData();
        data.syncAuxResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 from getIdentifier means no such layout exists. That is only logged, no content view
        // is set, and all the widget lookups below stay guarded against null.
        int layoutId = getResources().getIdentifier("pro_activity_db_report", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ProDbReportActivity", "Layout not found: pro_activity_db_report");
        }
        // The scene extra may be absent. null is shown as "default" in the log and in the status
        // text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ProDbReportActivity", "ProDbReportActivity created, scene=" + (scene != null ? scene : "default"));

        // All nine helpers finish on the main thread before the widgets are wired, so the first
        // frame waits for them.
        updatePluginSqlConfig();
        // Runs second at startup. It also runs from the action button when the box is clear or
        // missing, and on every retry tap.
        applyTermsNotifyEntity();
        processDetailToolsCache();
        fetchInfoExtensionConfig();
        updateViewSystemInfo();
        createEditLogConfig();
        buildLayoutSortCache();
        attachStylePluginDetail();
        renderHtmlGroupDetail();

        // Each widget stays null unless its id is non-zero and findViewById returns a view.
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
        // These two ids are used only for comparison with the group's checked id.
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
        // The worker thread started by a click cannot update views, so it posts its reset through
        // this main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preference file name and keys must stay in step with onResume, which reads them
        // back.
        final SharedPreferences sp = getSharedPreferences("ProDbReportActivity", MODE_PRIVATE);
        if (statusTv != null) {
            // onResume follows onCreate and replaces this text with the saved state or "idle".
            statusTv.setText(scene != null ? scene : "default");
        }
        if (typeSp != null) {
            // The spinner starts on the first of three fixed items, so type reads "alpha" unless
            // the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSp.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            View tmp = findViewById(actionBtnId);
            if (tmp != null) {
                // Copied to finals so the anonymous listener can capture them.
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
                            // With no radio group the checked id falls back to 0, and 0 is also
                            // what getIdentifier gives when rb_a or rb_b is not found. In that
                            // case mode becomes "A" when rbAId is 0, or "B" when only rbBId is 0.
                            // When the group exists but nothing is checked, -1 matches neither id
                            // and mode stays "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            if (enabled) {
                                updatePluginSqlConfig();
                            } else {
                                applyTermsNotifyEntity();
                            }
                            if (tv != null) {
                                // Example: empty text, box clear, spinner "gamma" and rb_b checked
                                // gives "Action:  enable=false type=gamma mode=B".
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background and returns at once. The timestamp
                            // is wall-clock milliseconds, and onResume treats any value above 0 as
                            // a saved click.
                            sp.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The sleep lasts 200 + (int)(Math.random() * 400) ms,
                                        // that is 200 to 599. A random value of 0.25 gives 200 +
                                        // 100 = 300 ms. An interrupt ends the wait early with no
                                        // other effect.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // Posted to the main thread to restore the ready text and hide
                                    // the progress view. Repeated clicks each start a thread, and
                                    // the last post to arrive decides the final state.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ProDbReportActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click, a helper's included, is logged by
                            // message only. If it comes before the thread starts, the progress
                            // view is not reset.
                            android.util.Log.w("ProDbReportActivity", "Action failed: " + e.getMessage());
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
                            // Retry only reruns applyTermsNotifyEntity and sets the text. Nothing
                            // is saved and no progress view is shown.
                            applyTermsNotifyEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ProDbReportActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, the first of which comes straight after onCreate.
            updatePluginSqlConfig();
            SharedPreferences sp = getSharedPreferences("ProDbReportActivity", MODE_PRIVATE);
            // A value of 0, stored or defaulted, gives "idle". For example, 7000 with type alpha
            // and mode none shows "last=7000 type=alpha mode=none".
            long lastTs = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // onCreate held the status view only in locals, so it is looked up again here.
            int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusTv = null;
            if (statusTvId != 0) {
                statusTv = findViewById(statusTvId);
            }
            if (statusTv != null) {
                statusTv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Errors are logged and swallowed so the resume itself still completes.
            android.util.Log.w("ProDbReportActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
