/*
 * Builds a screen from a layout and views looked up by name at run time, guarding every lookup so
 * that missing resources only leave parts of the screen inert. onCreate runs ten private helpers
 * in order, each creating its own objects and discarding them on return, and then wires an action
 * button and a retry button. The action path reads four inputs, runs one of two helpers, saves
 * type, mode and time to SharedPreferences, and uses a worker thread plus a main-thread Handler to
 * clear the progress view later. onResume reruns one helper and shows the saved values.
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

public class XmDbEntityActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 设置布局
        int layoutId = getResources().getIdentifier("xm_activity_db_entity", "layout", getPackageName());
        // A 0 id means no layout of that name; onCreate logs it and continues, leaning on the null
        // checks further down.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmDbEntityActivity", "Layout not found: xm_activity_db_entity");
        }
        
        // 获取场景参数
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        final String sceneFinal = scene;
        // A null scene, when the extra is absent, is reported as "default" here and in the status
        // text.
        Log.d("XmDbEntityActivity", "XmDbEntityActivity created, scene=" + (sceneFinal != null ? sceneFinal : "default"));
        // 触发组件加载
        syncGuideWidgetCache();
        // These helpers run directly on the main thread without a try block, so any exception here
        // ends onCreate; the button and onResume paths catch and log theirs instead.
        applyNotifyLoginConfig();
        renderSortPlayerCache();
        initGuideModuleList();
        prepareVideoHelpData();
        initServerViewStatus();
        syncManagerUserDetail();
        buildAuthResultConfig();
        prepareSensorAudioEntity();
        fetchNotifyTermsEntity();
        
        // 获取控件ID
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Unresolved names give 0; the two radio button ids are used only for comparison with the
        // group's checked id.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // 获取控件引用
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        // Each cast expects a view of the named type, and a mismatch throws ClassCastException
        // outside any try. The listeners capture these finals, so a lookup happens once per
        // onCreate.
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        
        // Lets the worker thread below return its view changes to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads this same file and the same three keys.
        final SharedPreferences prefs = getSharedPreferences("XmDbEntityActivity", android.content.Context.MODE_PRIVATE);
        if (tv != null) {
            // onResume follows onCreate at once and replaces this text, so the scene is visible
            // only for a moment.
            tv.setText(sceneFinal != null ? sceneFinal : "default");
        }

        if (spType != null) {
            // Fixed entries; the selected one's string is what gets saved as last_type.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // 按钮动作
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 读取输入
                            final String input = (et != null) ? et.getText().toString() : "";
                            // Without these views the handler uses "", false and "none", so it
                            // keeps working on a partial layout.
                            final boolean enable = (cb != null) && cb.isChecked();
                            final String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // 未找到单选组时按 -1 处理
                            final int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            final String mode = (checkedId == rbAId)
                                    ? "A"
                                    : (checkedId == rbBId) ? "B" : "none";
                            // A checked box runs syncGuideWidgetCache, otherwise
                            // applyNotifyLoginConfig, synchronously on the UI thread; if it
                            // throws, the status text, progress view and preferences are left
                            // unchanged.
                            if (enable) {
                                syncGuideWidgetCache();
                            } else {
                                applyNotifyLoginConfig();
                            }
                            if (tv != null) {
                                // Input "abc", box unchecked, "gamma" selected and rb_a checked
                                // give "Action: abc enable=false type=gamma mode=A".
                                tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply changes the in-memory values straight away and persists them
                            // asynchronously, which is enough for onResume in the same process.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // One new thread per click; overlapping clicks each post their own
                            // reset, and the earliest one hides the progress view first.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 随机等待
                                        int delay = 200 + (int)(Math.random() * 400);
                                        // 200 plus a truncated value from 0 to 399 gives 200 to
                                        // 599 ms; a draw of 0.25 waits 200 + 100 = 300 ms.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {
                                    }
                                    // Still posted after an interrupted sleep; view changes go
                                    // through the main-thread handler because views belong to the
                                    // UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("XmDbEntityActivity ready");
                                            }
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Logs just the message; whatever the handler already changed stays as
                            // it is.
                            Log.w("XmDbEntityActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                // 重试动作
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the unchecked-box helper and sets "Retry", without touching
                            // progress or preferences.
                            applyNotifyLoginConfig();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmDbEntityActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Every helper below follows the same pattern: new objects, init on both first, a fixed call
     * sequence, nothing kept afterwards. This one runs from onCreate, from the action button with
     * the box checked, and from each onResume, so first start runs it twice.
     */
    private void syncGuideWidgetCache() {
        CoreCommonData commonData = new CoreCommonData();
        XmAppData appData = new XmAppData();
        commonData.init();
        appData.init();
        commonData.syncTeamOnce();
        commonData.idleAuxWait();
        commonData.syncAppTwice();
        commonData.idleCommonTick();
        commonData.idleClientWait();
        commonData.syncTokenOnce();
        appData.syncExtension();
        appData.contactStep();
        appData.feedbackStep();
    }

    /**
     * Runs from onCreate, from the action button with the box unchecked, and from retry.
     */
    private void applyNotifyLoginConfig() {
        GenWebData webData = new GenWebData();
        XmAppData appData = new XmAppData();
        webData.init();
        appData.init();
        webData.runAppChain();
        webData.runChartChain();
        webData.runEmptyChainB();
        webData.runXmlChainA();
        webData.runXmAppChain();
        webData.runSearchChainB();
        appData.feedbackStep();
        appData.processBaseUser();
        appData.modEntityStep();
        appData.notifyStep();
    }

    /**
     * Called only from onCreate.
     */
    private void renderSortPlayerCache() {
        XmGraphEntity graphEntity = new XmGraphEntity();
        XmAppData appData = new XmAppData();
        graphEntity.init();
        appData.init();
        graphEntity.runGuideFlow();
        graphEntity.renderWidgetLoop();
        graphEntity.refreshTokenCycle();
        graphEntity.pauseTick();
        graphEntity.syncContacts();
        appData.appResultStep();
        appData.xmlStep();
        appData.loadStep();
        appData.feedbackStep();
    }

    /**
     * Called only from onCreate.
     */
    private void initGuideModuleList() {
        GenSensorData sensorData = new GenSensorData();
        XmAppData appData = new XmAppData();
        sensorData.init();
        appData.init();
        sensorData.syncWidgetEntitySensor();
        sensorData.refreshExtensionSensor();
        sensorData.syncCommonSensor();
        appData.syncExtension();
        appData.noopTask();
    }

    /**
     * Called only from onCreate.
     */
    private void prepareVideoHelpData() {
        BaseEntityData entityData = new BaseEntityData();
        XmAppData appData = new XmAppData();
        entityData.init();
        appData.init();
        entityData.runTeamTasks();
        entityData.runAboutTasks();
        entityData.runVideoAboutTasks();
        appData.refreshStep();
        appData.syncVipProfile();
        appData.syncSensorData();
    }

    /**
     * Called only from onCreate.
     */
    private void fetchNotifyTermsEntity() {
        ExtVideoEntity videoEntity = new ExtVideoEntity();
        XmAppData appData = new XmAppData();
        videoEntity.init();
        appData.init();
        videoEntity.refreshBrowserEntity();
        videoEntity.refreshModEntityOd();
        videoEntity.refreshAdapterData();
        videoEntity.refreshChartEntity();
        videoEntity.refreshGenContact();
        videoEntity.refreshAdapterCy();
        appData.guideStep();
        appData.modEntityStep();
    }

    /**
     * Called only from onCreate.
     */
    private void initServerViewStatus() {
        CoreDbData dbData = new CoreDbData();
        XmAppData appData = new XmAppData();
        dbData.init();
        appData.init();
        dbData.runAppSequence();
        dbData.runFeedbackBatch();
        dbData.runHelperSeries();
        appData.loadStep();
        appData.refreshStep();
        appData.widgetStep();
        appData.syncExtension();
    }

    /**
     * Called only from onCreate.
     */
    private void syncManagerUserDetail() {
        CoreComponentEntity componentEntity = new CoreComponentEntity();
        XmAppData appData = new XmAppData();
        componentEntity.init();
        appData.init();
        componentEntity.syncOrderChain();
        componentEntity.idleComponentWaitLong();
        componentEntity.syncComponentChain();
        componentEntity.idleComponentTick();
        appData.guideStep();
        appData.syncSensorData();
        appData.modEntityStep();
    }

    /**
     * Called only from onCreate.
     */
    private void buildAuthResultConfig() {
        ProAudioEntity audioEntity = new ProAudioEntity();
        XmAppData appData = new XmAppData();
        audioEntity.init();
        appData.init();
        audioEntity.runFeedbackRoundStep();
        audioEntity.runConfigStep();
        audioEntity.runAppDataStep();
        audioEntity.retryFeedbackStep();
        audioEntity.idleAudioStepTwo();
        appData.refreshStep();
        appData.loadStep();
    }

    /**
     * Called only from onCreate.
     */
    private void prepareSensorAudioEntity() {
        CoreBrowserEntity browserEntity = new CoreBrowserEntity();
        XmAppData appData = new XmAppData();
        browserEntity.init();
        appData.init();
        browserEntity.syncComponentEntity();
        browserEntity.idleBrowserTickSlow();
        browserEntity.syncTeamData();
        browserEntity.idleBrowserTick();
        browserEntity.syncModEntityData();
        appData.syncVipProfile();
        appData.componentStep();
        appData.syncResultData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // 刷新
        try {
            // Executes on each resume, the first one included.
            syncGuideWidgetCache();
            // 读取偏好
            final SharedPreferences prefs = getSharedPreferences("XmDbEntityActivity", android.content.Context.MODE_PRIVATE);
            // No stored action leaves the timestamp at its default 0, shown as "idle"; otherwise
            // "last=" is followed by the saved epoch milliseconds, type and mode.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Fetched again since nothing is kept in fields; 0 ids and null views are skipped as
            // before.
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any failure here is logged and the activity resumes normally.
            Log.w("XmDbEntityActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
