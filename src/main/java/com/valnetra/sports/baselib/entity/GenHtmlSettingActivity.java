/*
 * Activity that builds its screen from resources looked up by name at runtime, so any missing
 * layout or view id resolves to 0 and the matching feature is skipped instead of failing. onCreate
 * reads an optional "scene" extra and runs sixteen private helper sequences in a fixed order. It
 * then wires an action button and a retry button to the input widgets it found. The action button
 * records the last type, mode and time in a private preferences file, and onResume reads those
 * same keys back to show the last action. Each helper creates its own local entity objects, calls
 * init on them first, and keeps no reference to them after it returns.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class GenHtmlSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The content view is then left
        // unset, every later findViewById returns null, and each widget-dependent branch below is
        // skipped.
        int layoutId = getResources().getIdentifier("gen_activity_html_setting", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenHtmlSettingActivity", "Layout not found: gen_activity_html_setting");
        }

        // getStringExtra returns null when the extra is absent, so scene stays null and is shown
        // as "default" both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenHtmlSettingActivity", "GenHtmlSettingActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen helpers run once, in this order, on the main thread before any listener is
        // attached. Only attachListTeamDetail and prepareMediaBaseDetail are called again later,
        // by the buttons and by onResume.
        attachListTeamDetail();
        prepareMediaBaseDetail();
        startUserGridCache();
        attachFontStyleCache();
        refreshExtensionApiEntity();
        applyMatchChatList();
        loadImageSettingEntity();
        updateResultPluginInfo();
        renderJsonServerList();
        refreshManagerModuleCache();
        processHelperWidgetCache();
        applyApiStyleEntity();
        attachMapAudioInfo();
        attachVideoAppEntity();
        processBrowserStyleData();
        refreshMapLogEntity();

        // 根据控件状态分支调用
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // All ids are resolved by name, so 0 means that view is absent from the layout. The two
        // radio button ids are only compared, never looked up as views.
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final android.widget.TextView tv = (tvStatusId != 0) ? findViewById(tvStatusId) : null;
        final android.view.View progress = (progressId != 0) ? findViewById(progressId) : null;
        // These casts run uncaught in onCreate, so a view of another type under one of these names
        // would throw here. The listeners below rely on the null values produced for absent views.
        final android.widget.EditText et = (etInputId != 0) ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = (cbEnableId != 0) ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner sp = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = (rgModeId != 0) ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the worker thread started by the action
        // button can hand its UI reset back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // This is the same file name and the same keys that onResume reads, which lets a later
        // resume display the last action recorded here.
        final android.content.SharedPreferences prefs = getSharedPreferences("GenHtmlSettingActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        // 预填充下拉选项
        if (sp != null) {
            // Three fixed entries. A Spinner selects position 0 by default, so type reads "alpha"
            // until the user picks another entry.
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (btnActionId != 0) {
            android.view.View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each widget falls back to a neutral value when absent: text to "",
                            // enabled to false, type to "none".
                            String text = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id, so modeVal stays "none".
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            String modeVal = "none";
                            if (checked == rbAId) {
                                modeVal = "A";
                            } else if (checked == rbBId) {
                                modeVal = "B";
                            }
                            // 分支执行方法
                            if (enabled) {
                                attachListTeamDetail();
                            } else {
                                prepareMediaBaseDetail();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + modeVal);
                            }
                            // The progress view stays visible until the delayed reset below. The
                            // preference write that follows uses apply(), which updates memory at
                            // once and writes to disk asynchronously.
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // 记录最近一次操作
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 随机延时后恢复状态
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms; for example, 0.5 gives
                                        // 200 + 200 = 400 ms. An interrupt only shortens the wait,
                                        // and the reset is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the UI thread, so the reset is
                                    // posted through mainHandler instead of running on the worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread. With several quick
                                            // clicks, the first thread to wake restores this text
                                            // and hides the progress view, even while later ones
                                            // are still sleeping.
                                            if (tv != null) {
                                                tv.setText("GenHtmlSettingActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // getMessage() may be null, which is logged as "null". The catch only
                            // covers the synchronous part of the click, not the worker thread.
                            Log.w("GenHtmlSettingActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            android.view.View btn = findViewById(btnRetryId);
            if (btn != null) {
                // Retry always runs prepareMediaBaseDetail, whatever the checkbox says, and then
                // marks the status as "Retry".
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 重试按钮
                            prepareMediaBaseDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenHtmlSettingActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate on first launch. attachListTeamDetail therefore
        // runs twice at startup, and the scene text set in onCreate is replaced here at once.
        super.onResume();
        try {
            attachListTeamDetail();
            // 读取最近一次操作并在 UI 中回显
            android.content.SharedPreferences prefs = getSharedPreferences("GenHtmlSettingActivity", MODE_PRIVATE);
            // A stored timestamp of 0 (the default) means no action was ever recorded, so the
            // status shows "idle". Once any action is saved, it shows the epoch-millisecond value
            // with the stored type and mode.
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // Resolved again because the views found in onCreate are locals of that method and are
            // not kept on the activity.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = (tvId != 0) ? findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            // Any runtime failure in the helper or in the view update is logged and ignored, so
            // resume itself never fails because of this block.
            Log.w("GenHtmlSettingActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from the action button when the checkbox is checked, and from every
     * onResume. It builds fresh objects each time, so nothing from a previous call is reused here.
     */
    private void attachListTeamDetail() {
        CoreHtmlEntity coreEntity = new CoreHtmlEntity();
        AppAboutData appInfo = new AppAboutData();
        coreEntity.init();
        appInfo.init();
        coreEntity.loadHtmlTemplate();
        coreEntity.parseHtmlList();
        coreEntity.buildTeamRows();
        coreEntity.bindTeamDetail();
        coreEntity.renderHtmlPage();
        coreEntity.releaseHtmlPage();
        appInfo.prepareAboutHeader();
        appInfo.checkAboutVersion();
        appInfo.bindAboutFooter();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button. Both objects are initialised before use and discarded on return.
     */
    private void prepareMediaBaseDetail() {
        ModGraphEntity mediaEntity = new ModGraphEntity();
        AppAboutData appInfo = new AppAboutData();
        mediaEntity.init();
        appInfo.init();
        mediaEntity.prepareGraphData();
        mediaEntity.buildGraphNodes();
        mediaEntity.drawGraph();
        appInfo.resetAboutState();
        appInfo.restoreAboutState();
    }

    /**
     * All appInfo calls complete before any deviceEntity call other than init.
     */
    private void startUserGridCache() {
        AppAboutData appInfo = new AppAboutData();
        ExtDeviceEntity deviceEntity = new ExtDeviceEntity();
        appInfo.init();
        deviceEntity.init();
        appInfo.initAboutGrid();
        appInfo.flushCache();
        appInfo.refreshAboutText();

        deviceEntity.queryDeviceInfo();
        deviceEntity.buildDeviceGrid();
        deviceEntity.cacheDeviceGrid();
    }

    /**
     * The payEntity steps run as a fixed sequence from preparePayOrder through closePayOrder, and
     * the appInfo calls run only after it.
     */
    private void attachFontStyleCache() {
        XmPayEntity payEntity = new XmPayEntity();
        AppAboutData appInfo = new AppAboutData();
        payEntity.init();
        appInfo.init();
        payEntity.preparePayOrder();
        payEntity.loadPayFonts();
        payEntity.applyPayStyle();

        payEntity.cachePayStyle();
        payEntity.verifyPayOrder();
        payEntity.closePayOrder();

        appInfo.applyAboutStyle();
        appInfo.flushCache();
    }
    /**
     * The four runHelper calls run back to back before appInfo attaches, detaches, saves and
     * releases.
     */
    private void refreshExtensionApiEntity() {
        BaseHelperEntity apiEntity = new BaseHelperEntity();
        AppAboutData appInfo = new AppAboutData();
        apiEntity.init();
        appInfo.init();
        apiEntity.runHelperStep();
        apiEntity.runHelperSync();
        apiEntity.runHelperCheck();
        apiEntity.runHelperFlush();
        appInfo.attachAboutHelper();
        appInfo.detachAboutHelper();
        appInfo.saveAboutState();
        appInfo.releaseAboutResources();
    }
    /**
     * The JSON steps run in a fixed order ending with clearJsonBuffer, and appInfo updates its
     * view last.
     */
    private void applyMatchChatList() {
        XmJsonEntity jsonEntity = new XmJsonEntity();
        AppAboutData appInfo = new AppAboutData();
        jsonEntity.init();
        appInfo.init();
        jsonEntity.parseJsonHeader();
        jsonEntity.loadListChain();
        jsonEntity.parseJsonBody();
        jsonEntity.validateJsonList();
        jsonEntity.clearJsonBuffer();
        appInfo.syncAboutState();
        appInfo.checkAboutVersion();
        appInfo.updateAboutView();
    }
    /**
     * Load, decode, apply and save run in that order on one ProTermsEntity before the appInfo
     * image calls.
     */
    private void loadImageSettingEntity() {
        ProTermsEntity imageEntity = new ProTermsEntity();
        AppAboutData appInfo = new AppAboutData();
        imageEntity.init();
        appInfo.init();
        imageEntity.loadTermsImage();
        imageEntity.decodeTermsImage();
        imageEntity.applyTermsSetting();
        imageEntity.saveTermsSetting();
        appInfo.loadAboutImage();
        appInfo.scaleAboutImage();
        appInfo.cacheAboutImage();
    }
    /**
     * Runs once, from onCreate only. Capture and frame processing come before the plugin is
     * loaded.
     */
    private void updateResultPluginInfo() {
        BaseCameraEntity resultEntity = new BaseCameraEntity();
        AppAboutData appInfo = new AppAboutData();
        resultEntity.init();
        appInfo.init();
        resultEntity.captureResult();
        resultEntity.processResultFrame();
        resultEntity.loadCameraPlugin();
        resultEntity.applyCameraPlugin();
        resultEntity.saveCaptureResult();
        resultEntity.releaseCameraPlugin();
        appInfo.markAboutDirty();
        appInfo.updateAboutView();
    }
    /**
     * The server file is opened before reading and closed after rendering, all on the same
     * GenFileData instance.
     */
    private void renderJsonServerList() {
        GenFileData jsonEntity = new GenFileData();
        AppAboutData appInfo = new AppAboutData();
        jsonEntity.init();
        appInfo.init();
        jsonEntity.openServerFile();
        jsonEntity.readServerList();
        jsonEntity.parseServerJson();
        jsonEntity.sortServerList();
        jsonEntity.renderServerList();
        jsonEntity.closeServerFile();
        appInfo.parseAboutJson();
        appInfo.updateAboutView();
    }
    /**
     * Runs once from onCreate. The video cache is written and then cleared within the same call.
     */
    private void refreshManagerModuleCache() {
        VipVideoData managerEntity = new VipVideoData();
        AppAboutData appInfo = new AppAboutData();
        managerEntity.init();
        appInfo.init();
        managerEntity.loadVipVideos();
        managerEntity.checkVipAccess();
        managerEntity.prepareVipModule();
        managerEntity.syncVipModule();
        managerEntity.cacheVipVideos();
        managerEntity.clearVipCache();
        appInfo.restoreAboutState();
        appInfo.mergeAboutModules();
        appInfo.clearAboutCache();
    }
    /**
     * Uses a second XmPayEntity, separate from the one in attachFontStyleCache. Both call
     * preparePayOrder before their other steps.
     */
    private void processHelperWidgetCache() {
        XmPayEntity helperEntity = new XmPayEntity();
        AppAboutData appInfo = new AppAboutData();
        helperEntity.init();
        appInfo.init();
        helperEntity.preparePayOrder();
        helperEntity.bindPayWidget();
        helperEntity.refreshPayWidget();
        helperEntity.cachePayWidget();
        appInfo.flushCache();
        appInfo.loadAboutInfo();
        appInfo.rebuildAboutList();
        appInfo.trimAboutLog();
    }
    /**
     * Three style steps on one ExtMediaData, followed by two appInfo calls.
     */
    private void applyApiStyleEntity() {
        ExtMediaData styleEntity = new ExtMediaData();
        AppAboutData appInfo = new AppAboutData();
        styleEntity.init();
        appInfo.init();
        styleEntity.prepareMediaStyle();
        styleEntity.applyMediaStyle();
        styleEntity.commitMediaStyle();
        appInfo.loadAboutInfo();
        appInfo.refreshAboutText();
    }
    /**
     * The camera is opened before the preview starts, and the preview is stopped before the camera
     * is closed, all on one instance.
     */
    private void attachMapAudioInfo() {
        BaseCameraEntity mapEntity = new BaseCameraEntity();
        AppAboutData appInfo = new AppAboutData();
        mapEntity.init();
        appInfo.init();
        mapEntity.openCamera();
        mapEntity.startCameraPreview();
        mapEntity.attachAudioTrack();
        mapEntity.mapCameraFrame();
        mapEntity.stopCameraPreview();
        mapEntity.closeCamera();
        appInfo.updateAboutView();
        appInfo.resetAboutState();
        appInfo.clearAboutCache();
    }
    /**
     * The player is prepared before the surface is attached and playback starts. Playback is
     * paused and the player released before the method returns.
     */
    private void attachVideoAppEntity() {
        AppMediaEntity videoEntity = new AppMediaEntity();
        AppAboutData appInfo = new AppAboutData();
        videoEntity.init();
        appInfo.init();
        videoEntity.loadVideoSource();
        videoEntity.prepareVideoPlayer();
        videoEntity.attachVideoSurface();
        videoEntity.startVideoPlayback();
        videoEntity.pauseVideoPlayback();
        videoEntity.releaseVideoPlayer();
        appInfo.loadAboutMedia();
        appInfo.trimAboutLog();
        appInfo.saveAboutState();
        appInfo.releaseAboutResources();
    }
    /**
     * The sensor is registered before it is read and unregistered at the end on the same instance.
     */
    private void processBrowserStyleData() {
        ExtSensorEntity browserEntity = new ExtSensorEntity();
        AppAboutData appInfo = new AppAboutData();
        browserEntity.init();
        appInfo.init();
        browserEntity.registerSensor();
        browserEntity.readSensorValue();
        browserEntity.filterSensorValue();
        browserEntity.pollSensorIdle();
        browserEntity.unregisterSensor();
        appInfo.markAboutDirty();
        appInfo.flushCache();
    }
    /**
     * Last helper in the onCreate sequence. The font is loaded, used and released within this
     * call.
     */
    private void refreshMapLogEntity() {
        VipFontEntity mapEntity = new VipFontEntity();
        AppAboutData appInfo = new AppAboutData();
        mapEntity.init();
        appInfo.init();
        mapEntity.loadVipFont();
        mapEntity.mapFontStyle();
        mapEntity.applyVipFont();
        mapEntity.logFontUsage();
        mapEntity.cacheVipFont();
        mapEntity.releaseVipFont();
        appInfo.detachAboutHelper();
        appInfo.saveAboutState();
        appInfo.bindAboutFooter();
    }

}
