/*
 * Shows an audio manager screen whose layout and views are looked up by resource name at run time.
 * Any view that cannot be found is skipped. On creation it runs eight processing routines in a
 * fixed order, then wires an action button and a retry button. The action button reads the form,
 * picks a routine from the checkbox, stores the choices in private preferences and resets the
 * status after a short background delay. onResume reads those same preference keys back to show
 * the last action, so the file name and keys must stay in step between the two methods.
 */
package com.valnetra.sports1.app.entity;

import android.app.Activity;
import android.content.Context;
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

public class ProManagerAudioActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looking the layout up by name means a missing resource gives 0 instead of a compile
        // error.
        int layoutId = getResources().getIdentifier("pro_activity_manager_audio", "layout", getPackageName());

        // A 0 id is logged and creation goes on. Every later view lookup checks for a 0 id or a
        // null view, so the screen still starts without the layout.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // 如果布局未找到，记录错误并继续
            Log.e("ProManagerAudioActivity", "Layout not found: pro_activity_manager_audio");
        }

        // scene stays null when the intent has no scene extra; the log and the status text then
        // show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProManagerAudioActivity", "ProManagerAudioActivity created, scene=" + (scene != null ? scene : "default"));

        // trigger business calls
        processSensorCameraInfo();
        // All eight routines run one after another on the main thread, before any view is bound,
        // so their combined cost delays the first frame.
        processVideoLocationData();
        loadFileAppInfo();
        prepareDataPrivacyData();
        startFileWebList();
        startSystemDbData();
        initSocketSearchList();
        processDbUserDetail();

        // 绑定示例控件（按 id 尝试查找，找不到则跳过）
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is resolved by name the same way; 0 means the resource does not exist, and that
        // control is then left null or unbound.
        int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idPb = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnAlt = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (idTv != 0) ? (TextView) findViewById(idTv) : null;
        final View progress = (idPb != 0) ? findViewById(idPb) : null;
        final EditText et = (idEt != 0) ? (EditText) findViewById(idEt) : null;
        final CheckBox cb = (idCb != 0) ? (CheckBox) findViewById(idCb) : null;
        final Spinner spType = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = (idRadio != 0) ? (RadioGroup) findViewById(idRadio) : null;
        // Tied to the main looper so that the background thread in the click handler can hand its
        // UI updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name that onResume opens; the keys written in the click handler are the ones
        // it reads.
        final SharedPreferences sp = getSharedPreferences("ProManagerAudioActivity", Context.MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this text, so this value shows only
        // until resume.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // 初始化 spinner 与示例数据
        if (spType != null) {
            // Fixed sample entries; the selected one is saved as last_type when the action button
            // is pressed.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtn != 0) {
            View b = findViewById(idBtn);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole handler, including the preference write and the thread start,
                        // is wrapped so that a failure is logged as a warning instead of crashing
                        // the screen.
                        try {
                            // 读取输入与选项
                            String inp = (et != null) ? et.getText().toString() : "";
                            // A missing checkbox counts as unchecked, so the handler then runs
                            // processVideoLocationData.
                            boolean enabled = (cb != null && cb.isChecked());
                            String typeVal = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String modeVal = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // leaves modeVal at "none"; a missing group gives 0 instead.
                            int sel = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            if (sel == idRadioA) modeVal = "A";
                            else if (sel == idRadioB) modeVal = "B";

                            // 根据状态触发业务方法
                            if (enabled) {
                                processSensorCameraInfo();
                            } else {
                                processVideoLocationData();
                            }

                            // 更新 UI
                            if (tv != null) tv.setText("Action: " + inp + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // 保存状态
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 后台模拟异步处理
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms, because Math.random() is below 1
                                        // and (int)(x * 400) is 0 to 399. If the wait is
                                        // interrupted, the post still happens straight away.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted there instead of run on the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ProManagerAudioActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("ProManagerAudioActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry always runs processVideoLocationData, whatever the checkbox state, and then sets
        // the status to "Retry".
        if (idBtnAlt != 0) {
            View rb = findViewById(idBtnAlt);
            if (rb != null) {
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            processVideoLocationData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ProManagerAudioActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在恢复时根据保存的状态更新 UI
        try {
            // On first start this follows onCreate, so processSensorCameraInfo runs twice: once
            // there and once here.
            processSensorCameraInfo();
            SharedPreferences sp = getSharedPreferences("ProManagerAudioActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 is the default for a missing key, which marks "no action yet" and
            // makes the status show "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again here because the references from onCreate are local to
            // that method.
            TextView tv = (idTv != 0) ? (TextView) findViewById(idTv) : null;
            if (tv != null) {
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("ProManagerAudioActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each routine creates new helper instances, calls init on both and then runs their steps in a
     * fixed order. This one is also run on every resume and by the action button when the checkbox
     * is ticked.
     */
    private void processSensorCameraInfo() {
        ExtSqlData extSqlData = new ExtSqlData();
        XmAppData xmAppData = new XmAppData();
        extSqlData.init();
        xmAppData.init();
        extSqlData.extensionSync();
        extSqlData.graphSync();
        extSqlData.appDataSync();
        extSqlData.videoSync();
        extSqlData.refreshAbout();
        xmAppData.noopTask();
        xmAppData.widgetStep();
        xmAppData.syncExtension();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is clear, and from retry.
     */
    private void processVideoLocationData() {
        BaseFontData baseFontData = new BaseFontData();
        XmAppData xmAppData = new XmAppData();
        baseFontData.init();
        xmAppData.init();
        baseFontData.runAppDataRoutine();
        baseFontData.runEntityDispatchB();
        baseFontData.runGuideDispatch();
        baseFontData.runBrowserRoutine();
        baseFontData.runTeamRoutine();
        baseFontData.runAuxConfigRoutine();
        xmAppData.noopTask();
        xmAppData.syncResultData();
        xmAppData.appResultStep();
        xmAppData.recurseLoop();
    }

    private void loadFileAppInfo() {
        BaseUserData baseUserData = new BaseUserData();
        XmAppData xmAppData = new XmAppData();
        baseUserData.init();
        xmAppData.init();
        baseUserData.runChainQ();
        baseUserData.emptyLoopC();
        baseUserData.runChainG();
        baseUserData.runChainT();
        baseUserData.runChainV();
        baseUserData.runChainS();
        xmAppData.widgetStep();
        xmAppData.syncUtilsData();
        xmAppData.syncResultData();
    }

    /**
     * The heaviest startup step. runGraphChain alone reaches runAdapterChain eight times, and
     * runGraphOrder runs runGraphSync, which adds sixteen more, all before the XmAppData steps.
     */
    private void prepareDataPrivacyData() {
        ProHomeEntity proHomeEntity = new ProHomeEntity();
        XmAppData xmAppData = new XmAppData();
        proHomeEntity.init();
        xmAppData.init();
        proHomeEntity.runGraphChain();
        proHomeEntity.runCommonChain();
        proHomeEntity.runGraphOrder();
        proHomeEntity.idleFiveSecond();
        xmAppData.appResultStep();
        xmAppData.syncPrivacyData();
        xmAppData.noopTask();
    }

    /**
     * The splash steps run first, and the four XmAppData sync and processing calls follow them.
     */
    private void startFileWebList() {
        XmSplashEntity xmSplashEntity = new XmSplashEntity();
        XmAppData xmAppData = new XmAppData();
        xmSplashEntity.init();
        xmAppData.init();
        xmSplashEntity.updateGuideState();
        xmSplashEntity.refreshExtensionState();
        xmSplashEntity.refreshAuthToken();
        xmSplashEntity.reloadAppSettings();
        xmSplashEntity.idleUserWait();
        xmAppData.syncPrivacyData();
        xmAppData.syncUtilsData();
        xmAppData.syncCommonData();
        xmAppData.processBaseUser();
    }

    /**
     * Helper dispatch and check steps run before the XmAppData search, profile and notify steps.
     */
    private void startSystemDbData() {
        BaseHelperData baseHelperData = new BaseHelperData();
        XmAppData xmAppData = new XmAppData();
        baseHelperData.init();
        xmAppData.init();
        baseHelperData.runBrowserDispatch();
        baseHelperData.runSystemCheck();
        baseHelperData.runHelperSync();
        baseHelperData.runNotifyRoutine();
        baseHelperData.idleRoutineG();
        xmAppData.syncSearchData();
        xmAppData.syncVipProfile();
        xmAppData.notifyStep();
        xmAppData.noopTask();
    }

    /**
     * Five widget bursts and sweeps run before the three XmAppData steps.
     */
    private void initSocketSearchList() {
        VipWidgetData vipWidgetData = new VipWidgetData();
        XmAppData xmAppData = new XmAppData();
        vipWidgetData.init();
        xmAppData.init();
        vipWidgetData.runCommonBurst();
        vipWidgetData.runComponentSweep();
        vipWidgetData.runWidgetBurst();
        vipWidgetData.runWidgetSweep();
        vipWidgetData.runCommonChain();
        xmAppData.noopTask();
        xmAppData.appResultStep();
        xmAppData.recurseLoop();
    }

    /**
     * The layout refresh steps run before processBaseUser, splashStep and syncPrivacyData.
     */
    private void processDbUserDetail() {
        AppLayoutData appLayoutData = new AppLayoutData();
        XmAppData xmAppData = new XmAppData();
        appLayoutData.init();
        xmAppData.init();
        appLayoutData.refreshTokenChain();
        appLayoutData.refreshWebData();
        appLayoutData.refreshHelperUp();
        appLayoutData.spinIdleB();
        appLayoutData.refreshBrowserEntity();
        appLayoutData.refreshPrivacyState();
        xmAppData.processBaseUser();
        xmAppData.splashStep();
        xmAppData.syncPrivacyData();
    }
}
