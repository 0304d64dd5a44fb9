/*
 * Sets up a screen whose layout and widgets are found by resource name at runtime, so any missing
 * resource gives an id of 0 and its view is skipped rather than crashing. onCreate sets the
 * layout, shows the "scene" intent extra, runs a fixed series of private routines that each build
 * short-lived helper objects, then wires an action button and a retry button. The action button
 * reads the input, checkbox, spinner and radio group, stores the chosen type, mode and a timestamp
 * in private SharedPreferences, and briefly shows a progress view. onResume reads those same
 * preference keys back, so the two methods share state only through that preferences file.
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

/**
 * Declares no fields: state lives in locals captured by the listeners in onCreate and in the
 * preferences file named after the class.
 */
public class AppAuthLayoutActivity extends Activity {

    /**
     * Every private routine follows one pattern: create a new helper instance and a new
     * CoreConfigData, call init on both before any other call, then run a fixed sequence. The
     * objects are locals, so nothing carries over between calls or between repeated runs from the
     * buttons or onResume.
     */
    private void applyJsonChatList() {
        VipWidgetEntity widgetEntity = new VipWidgetEntity();
        CoreConfigData configData = new CoreConfigData();
        widgetEntity.init();
        configData.init();
        widgetEntity.spinThreeWidget();
        widgetEntity.refreshResultWidget();
        widgetEntity.spinFiveWidget();
        widgetEntity.refreshModelWidget();
        widgetEntity.refreshAuxWidget();
        widgetEntity.refreshConfigWidget();
        configData.pushTokenRefresh();
        configData.refreshVipList();
    }

    private void bindWidgetLayoutData() {
        XmPluginData pluginData = new XmPluginData();
        CoreConfigData configData = new CoreConfigData();
        pluginData.init();
        configData.init();
        pluginData.loadPlugin();
        pluginData.bindPlugin();
        pluginData.applyPlugin();
        configData.pushTokenData();
        configData.emptyTaskOne();
        configData.syncProInfoEntity();
        configData.fetchExtJson();
    }

    private void buildDevicePlayerList() {
        CoreFeedbackEntity feedbackEntity = new CoreFeedbackEntity();
        CoreConfigData configData = new CoreConfigData();
        feedbackEntity.init();
        configData.init();
        feedbackEntity.runAppSync();
        feedbackEntity.runTokenRefresh();
        feedbackEntity.runLogFlush();
        feedbackEntity.runVipAppSync();
        feedbackEntity.runCameraSync();
        feedbackEntity.runAppCycle();
        configData.pushTokenData();
        configData.relayCameraState();
        configData.pullXmConfig();
        configData.refreshPlayerData();
    }

    private void fetchCacheCoreStatus() {
        AuxLocationData locationData = new AuxLocationData();
        CoreConfigData configData = new CoreConfigData();
        locationData.init();
        configData.init();
        locationData.runGenThemeCycle();
        locationData.spinIdleTwo();
        locationData.runGenFeedbackCycle();
        locationData.runVipProfileCycle();
        configData.emptyTaskTwo();
        configData.sendAppEntity();
    }

    private void fetchSqlFeedbackConfig() {
        AppAppEntity appEntity = new AppAppEntity();
        CoreConfigData configData = new CoreConfigData();
        appEntity.init();
        configData.init();
        appEntity.runSortBatch();
        appEntity.idleOnce();
        appEntity.runOrderBatch();
        appEntity.runResultBatch();
        appEntity.idleTwice();
        configData.reportCoreFeedback();
        configData.pullXmConfig();
    }

    private void processMediaGridStatus() {
        CoreDeviceData deviceData = new CoreDeviceData();
        CoreConfigData configData = new CoreConfigData();
        deviceData.init();
        configData.init();
        deviceData.prepareDeviceData();
        deviceData.reloadExtJson();
        deviceData.emptyTaskOne();
        deviceData.pushProOrder();
        configData.refreshCoreInfo();
        configData.syncVipColor();
        configData.pullModResult();
        configData.pushBaseDevice();
    }

    private void processNotifyLocationStatus() {
        CoreFeedbackEntity feedbackEntity = new CoreFeedbackEntity();
        CoreConfigData configData = new CoreConfigData();
        feedbackEntity.init();
        configData.init();
        feedbackEntity.runLogFlush();
        feedbackEntity.runAppCycle();
        feedbackEntity.runConfigSync();
        configData.sendAppEntity();
        configData.pullXmConfig();
        configData.syncAuxSocket();
        configData.syncVipColor();
    }

    private void refreshGroupContactList() {
        ProVideoData videoData = new ProVideoData();
        CoreConfigData configData = new CoreConfigData();
        videoData.init();
        configData.init();
        videoData.refreshWebs();
        videoData.refreshSockets();
        videoData.syncDevicesB();
        videoData.loadHome();
        videoData.loadOrders();
        configData.refreshPlayerData();
        configData.pullXmConfig();
        configData.syncVipColor();
        configData.emptyTaskOne();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button, each time with fresh objects.
     */
    private void refreshTokenComponentList() {
        CoreCameraEntity cameraEntity = new CoreCameraEntity();
        CoreConfigData configData = new CoreConfigData();
        cameraEntity.init();
        configData.init();
        cameraEntity.prepareCamera();
        cameraEntity.pushAuxAuth();
        cameraEntity.refreshAuxPlayer();
        cameraEntity.syncCameraConfig();
        configData.pullModResult();
        configData.refreshPlayerData();
    }

    /**
     * Runs from onCreate, on every onResume, and from the action button when the checkbox is
     * checked, so it can run many times for one activity instance.
     */
    private void renderListMapCache() {
        ProOrderEntity orderEntity = new ProOrderEntity();
        CoreConfigData configData = new CoreConfigData();
        orderEntity.init();
        configData.init();
        orderEntity.spinOnce();
        orderEntity.runMessageChain();
        orderEntity.processOrder();
        configData.syncAuxResult();
        configData.fetchExtJson();
    }

    private void startHelpFeedbackEntity() {
        VipHomeData homeData = new VipHomeData();
        CoreConfigData configData = new CoreConfigData();
        homeData.init();
        configData.init();
        homeData.dispatchSocketRoot();
        homeData.dispatchResultAlt();
        homeData.dispatchJsonBatch();
        homeData.dispatchResult();
        configData.fetchExtJson();
        configData.pushAppTeam();
        configData.syncCameraEntity();
    }

    private void updateCameraCoreList() {
        VipServerData serverData = new VipServerData();
        CoreConfigData configData = new CoreConfigData();
        serverData.init();
        configData.init();
        serverData.loadServerData();
        serverData.syncServerCore();
        serverData.syncVipProfileServer();
        serverData.syncGenFeedbackServer();
        configData.syncVipColor();
        configData.reportCoreFeedback();
    }

    /**
     * Order matters here: the layout is set first so findViewById can find the views, the routines
     * run next, and the listeners are attached last.
     */
    @Override
    /** onCreate 生命周期方法 */
    protected void onCreate(Bundle savedInstanceState) {
        // The framework throws if an onCreate override skips the superclass call.
        super.onCreate(savedInstanceState);

        // Set content view
        int layoutId = getResources().getIdentifier("app_activity_auth_layout", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists; the content view is then
        // left unset, which the null checks on every view lookup below tolerate.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppAuthLayoutActivity", "Layout not found: app_activity_auth_layout");
        }

        // Get intent data
        String scene = null;
        // A missing intent or extra leaves scene null, which is logged and shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppAuthLayoutActivity", "AppAuthLayoutActivity created, scene=" + (scene != null ? scene : "default"));

        // These twelve routines run once, in this fixed order, before any view is looked up.
        renderListMapCache();
        refreshTokenComponentList();
        fetchSqlFeedbackConfig();
        bindWidgetLayoutData();
        applyJsonChatList();
        startHelpFeedbackEntity();
        buildDevicePlayerList();
        refreshGroupContactList();
        fetchCacheCoreStatus();
        updateCameraCoreList();
        processMediaGridStatus();
        processNotifyLocationStatus();
        // An id of 0 means the name was not found; each view below is fetched only for a nonzero
        // id and is otherwise left null. The rb_a and rb_b ids are not fetched as views but
        // compared with the radio group's checked id in the click handler.
        final int idButton = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCheckBox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named view has the matching widget type; a different type throws
        // ClassCastException here, outside any try.
        final TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = (idCheckBox != 0) ? (CheckBox) findViewById(idCheckBox) : null;
        final Spinner sp = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg = (idRg != 0) ? (RadioGroup) findViewById(idRg) : null;
        // Bound to the main looper so the background thread in the click handler can hand its UI
        // reset back to the UI thread, the only thread allowed to change views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // persist to prefs for onResume usage
        final android.content.SharedPreferences prefs = getSharedPreferences("AppAuthLayoutActivity", MODE_PRIVATE);

        // initialize UI defaults and adapters
        if (tv != null) {
            // onResume follows onCreate and rewrites this text with "idle" or the last stored
            // action.
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // The spinner always holds these three fixed labels; the selected label is what the
            // click handler stores as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        // bind action button if present
        if (idButton != 0) {
            View btn = findViewById(idButton);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole handler body is guarded so any failure is logged as a warning
                        // instead of ending the app.
                        try {
                            // Each absent widget falls back to a neutral value: empty text here,
                            // false for the checkbox, "none" for type and mode.
                            String txt = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selType = "none";
                            if (sp != null && sp.getSelectedItem() != null) selType = sp.getSelectedItem().toString();
                            String selMode = "none";
                            // With nothing checked, getCheckedRadioButtonId returns -1, which
                            // matches neither option id, so mode stays "none".
                            int mid = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            if (mid == idRbA) selMode = "A"; else if (mid == idRbB) selMode = "B";

                            // do some in-memory action depending on choices
                            if (enabled) {
                                // A checked box runs this routine, otherwise
                                // refreshTokenComponentList runs; a missing checkbox counts as
                                // unchecked.
                                renderListMapCache();
                            } else {
                                refreshTokenComponentList();
                            }
                            if (tv != null) {
                                // For input "hi", a checked box, type beta and option A this reads
                                // "Action: hi enable=true type=beta mode=A".
                                String s = "Action: " + txt + " enable=" + enabled + " type=" + selType + " mode=" + selMode;
                                tv.setText(s);
                            }
                            // The delayed task below hides this view again. The preferences write
                            // that follows uses apply, which saves in the background without
                            // blocking the click; the stored timestamp is what onResume tests
                            // against 0.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist
                            prefs.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // wait a random delay, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms: Math.random() is below 1, so the
                                    // product stays below 400 and the int cast truncates it to
                                    // 0..399. An interrupt just ends the wait early.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // Views change only inside this posted runnable, on the main
                                    // thread. Each click starts its own thread, so several quick
                                    // clicks each reset the status once.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("AppAuthLayoutActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AppAuthLayoutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // retry button triggers re-render of token components
        if (idRetry != 0) {
            View r = findViewById(idRetry);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same log-and-continue guard as the action button; this button
                        // only reruns refreshTokenComponentList and sets "Retry", leaving the
                        // preferences untouched.
                        try {
                            refreshTokenComponentList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppAuthLayoutActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }


    @Override
    /** onResume 生命周期方法 */
    protected void onResume() {
        // As with onCreate, the framework requires the superclass call.
        super.onResume();
        try {
            // Also runs on the first resume right after onCreate, so renderListMapCache runs twice
            // on launch.
            renderListMapCache();
            android.content.SharedPreferences prefs = getSharedPreferences("AppAuthLayoutActivity", MODE_PRIVATE);
            // The defaults make a first run with nothing stored show "idle", since the timestamp
            // defaults to 0 and the test below needs a positive value. A stored 5000 with type
            // alpha and mode B shows "last=5000 type=alpha mode=B".
            long last = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because onCreate kept the status view only in locals captured by its
            // listeners.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                String s = last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(s);
            }
        } catch (Exception e) {
            // Failures are logged, not rethrown, so the resume itself still completes.
            Log.w("AppAuthLayoutActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
