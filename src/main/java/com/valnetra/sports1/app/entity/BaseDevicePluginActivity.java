/*
 * Hosts a screen whose layout and widgets are found by resource name at run time, then drives a
 * fixed set of private helpers. Each helper builds fresh entity objects, calls init on them and
 * runs a set sequence of their methods. onCreate runs all thirteen helpers once, then wires an
 * action button and a retry button. The action handler saves the chosen type, mode and a timestamp
 * in a private SharedPreferences file. onResume reruns one helper and reads those saved values
 * back into the status text, so that file carries the last action from a click to later resumes.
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

public class BaseDevicePluginActivity extends Activity {
    /**
     * Serves both as the log tag and as the SharedPreferences file name, so the click handler and
     * onResume read and write the same file.
     */
    private static final String TAG = "BaseDevicePluginActivity";

    /**
     * Sets up the screen in three stages: layout, the helper sequence, then view lookup and
     * listener wiring. A missing layout or widget is logged or skipped, never fatal.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name. In that case setContentView is
        // skipped and the error is logged. The rest of onCreate still runs, and each widget below
        // is guarded by its own id check and null check.
        int layoutId = getResources().getIdentifier("base_activity_device_plugin", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: base_activity_device_plugin");
        }

        // The optional "scene" extra is used only for the log line and the first status text. A
        // missing intent or extra shows as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "BaseDevicePluginActivity created, scene=" + (scene != null ? scene : "default"));

        // The thirteen helpers run in this order before any view is touched. Each one keeps its
        // objects local and the activity holds no fields for them, so reordering changes only the
        // order of their calls.
        initCameraCommonInfo();

        attachUserSqlData();

        renderReportSensorConfig();

        prepareWidgetDetailConfig();

        loadXmlResultDetail();

        buildSplashImageDetail();

        renderPluginCameraDetail();

        updateContactAuthEntity();

        buildInfoGroupList();

        createColorNotifyData();


        createDetailChatList();


        syncLocationConfigInfo();

        refreshAuthFilterStatus();

        // Any name not found yields 0, and the matching widget is then left null and skipped. The
        // rb_a and rb_b ids are never looked up as views; they are only compared with the group's
        // checked id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView statusView = null;
        if (tvStatusId != 0) {
            statusView = findViewById(tvStatusId);
        }

        View progress = null;
        if (progressId != 0) {
            progress = findViewById(progressId);
        }

        EditText inputView = null;
        if (etInputId != 0) {
            inputView = findViewById(etInputId);
        }
        CheckBox enableBox = null;
        if (cbEnableId != 0) {
            enableBox = findViewById(cbEnableId);
        }

        Spinner typeSpinner = null;
        if (spTypeId != 0) {
            typeSpinner = findViewById(spTypeId);
        }
        RadioGroup modeGroup = null;
        if (rgModeId != 0) {
            modeGroup = findViewById(rgModeId);
        }

        // These final copies are needed because inputView and the other locals are reassigned
        // after being declared, so the anonymous listeners cannot capture them directly.
        // mainHandler, sp and the radio ids are assigned once and are captured as they are.
        final EditText inputCopy = inputView;
        final CheckBox enableCopy = enableBox;
        final Spinner typeCopy = typeSpinner;
        final RadioGroup modeCopy = modeGroup;
        final TextView statusCopy = statusView;
        final View progressCopy = progress;
        // Bound to the main looper so the worker thread started on each click can hand its view
        // update back to the thread that owns the views.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        SharedPreferences sp = getSharedPreferences(TAG, Activity.MODE_PRIVATE);

        // This text is seen only briefly, because onResume runs right after onCreate and replaces
        // it with the last saved action or "idle".
        if (statusCopy != null) {
            statusCopy.setText(scene == null ? "default" : scene);
        }

        // 初始化 mock 控件数据
        if (typeCopy != null) {
            // The selected string is what the click handler shows and saves as last_type.
            // simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item the
            // open list.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeCopy.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from reading widgets or running a helper is caught and
                        // logged as a warning. The helper runs before any view changes, so if it
                        // throws, the status text and progress view stay as they were.
                        try {
                            String text = inputCopy != null ? inputCopy.getText().toString() : "";
                            boolean checked = enableCopy != null && enableCopy.isChecked();
                            String selected = (typeCopy != null && typeCopy.getSelectedItem() != null)
                                    ? typeCopy.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither id and gives "none". Checking rb_b, for example,
                            // gives "B".
                            int checkedId = modeCopy != null ? modeCopy.getCheckedRadioButtonId() : 0;
                            String mode = checkedId == radioAId ? "A" : (checkedId == radioBId ? "B" : "none");

                            // The checkbox picks which helper reruns: checked runs
                            // initCameraCommonInfo, unchecked runs attachUserSqlData.
                            if (checked) {
                                initCameraCommonInfo();
                            } else {
                                attachUserSqlData();
                            }

                            if (statusCopy != null) {
                                statusCopy.setText("Action: " + text + " enable=" + checked + " type=" + selected + " mode=" + mode);
                            }
                            if (progressCopy != null) {
                                progressCopy.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. A nonzero last_action_ts is what onResume uses to
                            // tell a past action from none.
                            sp.edit()
                                    .putString("last_type", selected)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms, since Math.random() is below 1 and
                                        // the cast gives 0 to 399, added to 200. An interrupt only
                                        // ends the wait early; the update is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may be changed only on the main thread, so the status
                                    // reset and progress hiding go through mainHandler. Each click
                                    // starts its own thread, so rapid clicks each post their own
                                    // reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusCopy != null) {
                                                statusCopy.setText(TAG + " ready");
                                            }
                                            if (progressCopy != null) {
                                                progressCopy.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            // statusCopy is already final, so this alias just gives the retry listener its own
            // name for the same view.
            final TextView statusCopyRetry = statusCopy;
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only attachUserSqlData before marking the status. If
                            // that helper throws, the text is left unchanged and a warning is
                            // logged.
                            attachUserSqlData();
                            if (statusCopyRetry != null) {
                                statusCopyRetry.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on first show and again whenever the activity returns to the foreground,
     * so initCameraCommonInfo runs twice at launch. With no saved action, last_action_ts reads 0
     * and the status shows "idle". Otherwise it shows, for example, "last=" with the millisecond
     * timestamp, then "type=beta mode=A".
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initCameraCommonInfo();
            SharedPreferences sp = getSharedPreferences(TAG, Activity.MODE_PRIVATE);
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = null;
            if (tvStatusId != 0) {
                statusView = findViewById(tvStatusId);
            }
            if (statusView != null) {
                statusView.setText(lastTs > 0L ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper creates its own entity pair, calls init on both before any other call, then runs
     * a fixed sequence. Nothing is stored, so the objects are dropped on return. This helper also
     * reruns on every onResume and on clicks with the box checked.
     */
    private void initCameraCommonInfo(){
        ExtSearchEntity resultEntity = new ExtSearchEntity();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();
        resultEntity.refreshCameraState();
        resultEntity.configureClient();
        resultEntity.pauseStep();

        resultEntity.layoutSync();
        resultEntity.configSync();
        proEntity.contactStep();
        proEntity.xmlStep();
        proEntity.notifyStep();
    }

    /**
     * Also the retry action, and the click path when the box is unchecked. Its runClientBatch call
     * alone leads to four GenClientData.relaySearchCb calls and two XmAppData.componentStep calls,
     * because runClientSetup runs twice with two calls each.
     */
    private void attachUserSqlData(){
        BaseFeedbackData resultEntity = new BaseFeedbackData();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();
        resultEntity.runWidgetBatch();
        resultEntity.emptyStepF();

        resultEntity.runClientBatch();
        resultEntity.runFontBatch();

        resultEntity.emptyStepD();

        proEntity.noopTask();
        proEntity.runCameraSync();
    }

    /**
     * Runs only once, from onCreate, as do all helpers other than initCameraCommonInfo and
     * attachUserSqlData.
     */
    private void renderReportSensorConfig(){
        AuxLoginData resultEntity = new AuxLoginData();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();
        resultEntity.runVideoShort();
        resultEntity.idleCycle();

        resultEntity.runConfigSequence();

        proEntity.recurseLoop();
        proEntity.widgetStep();
        proEntity.notifyStep();
        proEntity.feedbackStep();
    }

    private void prepareWidgetDetailConfig(){
        AppLayoutData resultEntity = new AppLayoutData();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();

        resultEntity.refreshVipWithDesc();
        resultEntity.refreshWidgetCore();
        resultEntity.refreshVipWidget();
        proEntity.resultCyclyStep();
        proEntity.contactStep();
        proEntity.syncBrowserState();

    }

    private void loadXmlResultDetail(){
        AuxExtensionEntity resultEntity = new AuxExtensionEntity();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();

        resultEntity.runStepS();

        resultEntity.runStepAk();
        resultEntity.runChainK();

        resultEntity.refreshConfigTwice();

        resultEntity.runStepT();
        resultEntity.runStepAc();

        proEntity.splashStep();

        proEntity.syncSensorData();

    }

    private void syncLocationConfigInfo(){
        GenWebData resultEntity = new GenWebData();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();

        resultEntity.runOrderChain();

        resultEntity.runBaseUserChain();

        resultEntity.runSplashChain();

        proEntity.syncDeviceInfo();

        proEntity.contactStep();

        proEntity.guideStep();

    }

    /**
     * Unlike the other helpers, this one creates and initializes XmAppData before its partner. It
     * also runs the XmAppData steps first.
     */
    private void refreshAuthFilterStatus(){
        XmAppData proEntity = new XmAppData();
        ExtSearchEntity resultEntity = new ExtSearchEntity();
        proEntity.init();
        resultEntity.init();

        proEntity.syncSensorData();
        proEntity.splashStep();
        proEntity.cdStep();

        proEntity.syncDeviceInfo();

        resultEntity.updateVideoEvent();
        resultEntity.refreshGuideConfig();

        resultEntity.initPreloadStep();

    }

    private void createColorNotifyData(){
        ExtOrderEntity resultEntity = new ExtOrderEntity();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();
        resultEntity.reloadContactData();

        resultEntity.autoCdStep();
        resultEntity.pollOrderStatus();

        resultEntity.refreshContactResults();

        resultEntity.noopLayoutHook();
        resultEntity.searchExtensionItems();

        proEntity.feedbackStep();
        proEntity.xmlStep();

        proEntity.syncExtension();

    }

    private void createDetailChatList(){
        AppResultData resultEntity = new AppResultData();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();

        resultEntity.spinIdleG();
        resultEntity.runXmlRound();
        resultEntity.runPollG();
        resultEntity.runUserRound();

        proEntity.recurseLoop();

        proEntity.widgetStep();

    }

    private void buildInfoGroupList(){
        ProAudioEntity resultEntity = new ProAudioEntity();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();
        resultEntity.idleAudioStepOne();
        resultEntity.idleAudioStepTwo();

        resultEntity.retryWidgetStep();
        resultEntity.runUtilsStep();
        resultEntity.runNotifyStep();
        resultEntity.runSensorStep();

        proEntity.syncDeviceInfo();
        proEntity.guideStep();
        proEntity.resultCyclyStep();
        proEntity.noopTask();
    }

    private void buildSplashImageDetail(){
        AuxTeamData resultEntity = new AuxTeamData();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();

        resultEntity.runConfigCycle();
        resultEntity.runWidgetCycle();

        resultEntity.runEntityCycle();
        resultEntity.runHelperUserCycle();
        resultEntity.runChartCycle();
        resultEntity.idleLoopD();

        proEntity.bannerStep();
        proEntity.updateHttpData();
        proEntity.cdStep();

    }


    private void renderPluginCameraDetail(){
        BaseAboutEntity resultEntity = new BaseAboutEntity();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();

        resultEntity.processErrorLog();
        resultEntity.pollExtOrder();
        resultEntity.runDispatcher();

        proEntity.contactStep();
        proEntity.splashStep();

    }


    /**
     * The last helper declared here; it runs eighth in onCreate, after renderPluginCameraDetail
     * and before buildInfoGroupList.
     */
    private void updateContactAuthEntity(){
        XmSplashEntity resultEntity = new XmSplashEntity();
        XmAppData proEntity = new XmAppData();
        resultEntity.init();
        proEntity.init();
        resultEntity.refreshSearchIndex();
        resultEntity.reloadTokenState();
        resultEntity.pushVideoEvent();
        proEntity.recurseLoop();

        proEntity.syncUtilsData();

    }

}
