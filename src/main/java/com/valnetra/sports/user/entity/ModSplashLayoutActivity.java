/*
 * Runs a splash screen. onCreate inflates a layout found by resource name, logs the optional
 * "scene" intent extra and runs sixteen helper routines in a fixed order. It then wires an action
 * button and a retry button to whichever views the layout provides. Each helper builds fresh local
 * objects, calls init on each one before its other calls, and keeps nothing in fields, because the
 * activity declares none. The action button stores its last type, mode and time in private
 * preferences, and onResume reads those values back into the status line.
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

public class ModSplashLayoutActivity extends Activity {

    /**
     * Runs from onCreate, from onResume on every resume and from the action button when the
     * checkbox is checked. On first launch it therefore runs twice: once in onCreate, then again
     * in onResume.
     */
    private void renderSplashEditStatus() {
        GenThemeEntity themeEntity = new GenThemeEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        // init is called on both objects before any other call on them, and every helper below
        // keeps this same order.
        themeEntity.init();
        coreConfigData.init();
        themeEntity.pushVideoSync();
        themeEntity.resetThemeState();
        themeEntity.finishResultSync();
        themeEntity.loadPluginState();
        themeEntity.pauseBriefly();
        coreConfigData.refreshAuthEntity();
        coreConfigData.pushAppBundle();
        coreConfigData.relayVipWidget();
        coreConfigData.loadModXml();
    }


    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from every
     * retry tap. Each call works on new instances, so a retry repeats the full sequence from init.
     */
    private void initHelpJsonEntity() {
        CoreCameraEntity coreCameraEntity = new CoreCameraEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreCameraEntity.init();
        coreConfigData.init();
        coreCameraEntity.emptyTaskFour();
        coreCameraEntity.emptyTaskThree();
        coreCameraEntity.reloadVipHome();
        coreConfigData.pushBaseDevice();
        coreConfigData.resetVipColorData();
        coreConfigData.refreshVipList();
        coreConfigData.refreshAuthEntity();
    }


    /**
     * Runs only once, from onCreate, on its own new pair of instances.
     */
    private void prepareCoreEntityList() {
        VipHomeData vipHomeData = new VipHomeData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipHomeData.init();
        coreConfigData.init();
        vipHomeData.idleTickF();
        vipHomeData.dispatchFont();
        vipHomeData.dispatchWeb();
        vipHomeData.dispatchJsonBatch();
        vipHomeData.dispatchTokenCheck();
        coreConfigData.syncVipColor();
        coreConfigData.pushAppTeam();
    }


    /**
     * Runs only from onCreate. Its CoreConfigData calls overlap those of initHelpJsonEntity:
     * resetVipColorData, refreshVipList and pushBaseDevice appear in both, in a different order.
     */
    private void processVideoEditDetail() {
        ModAdapterEntity modAdapterEntity = new ModAdapterEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        modAdapterEntity.init();
        coreConfigData.init();
        modAdapterEntity.pulseBaseSystem();
        modAdapterEntity.pulseVipColor();
        modAdapterEntity.pulseProInfo();
        modAdapterEntity.pulseAppTeam();
        coreConfigData.emptyTaskOne();
        coreConfigData.resetVipColorData();
        coreConfigData.refreshVipList();
        coreConfigData.pushBaseDevice();
    }


    /**
     * Runs only from onCreate; the four profile calls come before the two CoreConfigData calls.
     */
    private void createDeviceTextCache() {
        VipProfileEntity vipProfileEntity = new VipProfileEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipProfileEntity.init();
        coreConfigData.init();
        vipProfileEntity.reportBaseReportProfile();
        vipProfileEntity.syncBaseDeviceProfile();
        vipProfileEntity.syncVipMessageProfile();
        vipProfileEntity.syncAuxPlayerProfile();
        coreConfigData.syncCoreSettings();
        coreConfigData.relayAuxLocation();
    }


    /**
     * Runs only from onCreate, with six VipAppData calls followed by four CoreConfigData calls.
     */
    private void setupGraphNotifyStatus() {
        VipAppData vipAppData = new VipAppData();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipAppData.init();
        coreConfigData.init();
        vipAppData.loadSettings();
        vipAppData.loadSorts();
        vipAppData.syncDevices();
        vipAppData.loadInfo();
        vipAppData.loadPlayersAlt();
        vipAppData.loadSocketsAlt();
        coreConfigData.pushAppTeam();
        coreConfigData.reportCoreFeedback();
        coreConfigData.refreshPlayerData();
        coreConfigData.dispatchSortData();
    }


    /**
     * Runs only from onCreate; it is the only helper that uses an XmWebEntity.
     */
    private void fetchSqlSensorCache() {
        XmWebEntity xmWebEntity = new XmWebEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        xmWebEntity.init();
        coreConfigData.init();
        xmWebEntity.refreshPlayerTwice();
        xmWebEntity.refreshVipTwice();
        xmWebEntity.refreshAuthTwice();
        coreConfigData.refreshCoreInfo();
        coreConfigData.refreshPluginData();
    }


    /**
     * Runs only from onCreate. refreshVipList also appears in three other helpers, each time on a
     * separate CoreConfigData instance.
     */
    private void updatePluginVideoStatus() {
        AuxSortData auxSortData = new AuxSortData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxSortData.init();
        coreConfigData.init();
        auxSortData.syncWidgetSort();
        auxSortData.syncPluginSort();
        auxSortData.syncHomeSort();
        auxSortData.refreshHomeSort();
        coreConfigData.relayCameraState();
        coreConfigData.emptyTaskOne();
        coreConfigData.refreshVipList();
    }


    /**
     * Runs only from onCreate; the three player calls run before the token calls.
     */
    private void applyStyleLocationList() {
        AuxPlayerData auxPlayerData = new AuxPlayerData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxPlayerData.init();
        coreConfigData.init();
        auxPlayerData.loadPlayerState();
        auxPlayerData.loadPlayerRecords();
        auxPlayerData.loadPlayerSettings();
        coreConfigData.pushTokenRefresh();
        coreConfigData.pushTokenData();
        coreConfigData.syncCoreInfoData();
    }


    /**
     * Runs only from onCreate and makes the most calls on its first object, six before the
     * CoreConfigData calls.
     */
    private void applyCommonBrowserList() {
        BaseDeviceEntity baseDeviceEntity = new BaseDeviceEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseDeviceEntity.init();
        coreConfigData.init();
        baseDeviceEntity.bindAdapterRecord();
        baseDeviceEntity.emptyPass();
        baseDeviceEntity.loadHomeRecord();
        baseDeviceEntity.applyColorData();
        baseDeviceEntity.refreshTokenData();
        baseDeviceEntity.applyColorRecord();
        coreConfigData.loadModXml();
        coreConfigData.refreshWidgetData();
        coreConfigData.emptyTaskOne();
    }


    /**
     * Runs only from onCreate; the five graph calls are made in load, update, scan, rebuild, draw
     * order.
     */
    private void createMediaBrowserCache() {
        BaseGraphEntity baseGraphEntity = new BaseGraphEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        baseGraphEntity.init();
        coreConfigData.init();
        baseGraphEntity.loadGraphEdges();
        baseGraphEntity.updateGraphState();
        baseGraphEntity.scanGraphEdges();
        baseGraphEntity.rebuildGraphLayout();
        baseGraphEntity.drawGraphFrame();
        coreConfigData.reportCoreFeedback();
        coreConfigData.resetVipColorData();
        coreConfigData.refreshWidgetData();
    }


    /**
     * Runs only from onCreate, on a new ModResultData and CoreConfigData.
     */
    private void processWidgetSensorInfo() {
        ModResultData modResultData = new ModResultData();
        CoreConfigData coreConfigData = new CoreConfigData();
        modResultData.init();
        coreConfigData.init();
        modResultData.idleStepGamma();
        modResultData.idleStepEta();
        modResultData.chainFeedbackPay();
        coreConfigData.syncCameraEntity();
        coreConfigData.pullXmConfig();
        coreConfigData.syncCoreSettings();
        coreConfigData.reportCoreFeedback();
    }


    /**
     * Runs only from onCreate; its last two calls match the tail calls of other helpers but on a
     * separate instance.
     */
    private void bindSocketGridInfo() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreConfigData coreConfigData = new CoreConfigData();
        auxLocationData.init();
        coreConfigData.init();
        auxLocationData.runAuxResultCycle();
        auxLocationData.runProInfoCycle();
        auxLocationData.spinIdleFour();
        coreConfigData.relayCameraState();
        coreConfigData.syncVipPayData();
        coreConfigData.refreshWidgetData();
        coreConfigData.refreshVipList();
    }


    /**
     * Runs only from onCreate. It shares reportBaseReportProfile with createDeviceTextCache, but
     * on a different VipProfileEntity instance.
     */
    private void attachGridImageConfig() {
        VipProfileEntity vipProfileEntity = new VipProfileEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipProfileEntity.init();
        coreConfigData.init();
        vipProfileEntity.syncCoreInfoProfile();
        vipProfileEntity.syncCoreFeedbackProfile();
        vipProfileEntity.syncAuxAuthProfile();
        vipProfileEntity.recurseProfileSync();
        vipProfileEntity.reportBaseReportProfile();
        coreConfigData.emptyTaskOne();
        coreConfigData.refreshPluginData();
        coreConfigData.emptyTaskTwo();
    }


    /**
     * Runs only from onCreate; the five GenModelData calls run in sequence on the main thread
     * before any listener is attached.
     */
    private void syncFontTokenConfig() {
        GenModelData genModelData = new GenModelData();
        CoreConfigData coreConfigData = new CoreConfigData();
        genModelData.init();
        coreConfigData.init();
        genModelData.waitLoop();
        genModelData.runTokenLoop();
        genModelData.spinLoop();
        genModelData.idleLoop();
        genModelData.delayLoop();
        coreConfigData.queueExtJson();
        coreConfigData.pushTokenData();
        coreConfigData.sendAppEntity();
    }


    /**
     * Runs only from onCreate and is the last helper before the views are wired.
     */
    private void setupFeedbackAdapterCache() {
        VipMessageEntity vipMessageEntity = new VipMessageEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        vipMessageEntity.init();
        coreConfigData.init();
        vipMessageEntity.syncAuxSortMessages();
        vipMessageEntity.syncBaseReportMessages();
        vipMessageEntity.syncProVideoAlt();
        vipMessageEntity.syncAuxAuthMessages();
        vipMessageEntity.reportBaseSystemMessages();
        coreConfigData.emptyTaskTwo();
        coreConfigData.pushModXml();
        coreConfigData.pushAppTeam();
        coreConfigData.syncVipPayData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name. The activity then keeps running
        // without a content view, and it only logs the problem.
        int layoutId = getResources().getIdentifier("mod_activity_splash_layout", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModSplashLayoutActivity", "Layout not found: mod_activity_splash_layout");
        }

        String scene = null;
        // scene stays null when there is no intent or no "scene" extra, and it is logged as
        // "default" in that case.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ModSplashLayoutActivity", "ModSplashLayoutActivity created, scene=" + (scene != null ? scene : "default"));

        // All sixteen helpers run synchronously on the main thread, in this order, before any view
        // is looked up or any listener is set.
        renderSplashEditStatus();
        initHelpJsonEntity();
        prepareCoreEntityList();
        processVideoEditDetail();
        createDeviceTextCache();
        setupGraphNotifyStatus();
        fetchSqlSensorCache();
        updatePluginVideoStatus();
        applyStyleLocationList();
        applyCommonBrowserList();
        createMediaBrowserCache();
        processWidgetSensorInfo();
        bindSocketGridInfo();
        attachGridImageConfig();
        syncFontTokenConfig();
        setupFeedbackAdapterCache();

        // View ids are looked up by name; 0 means the layout does not have that view
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id name is missing or the layout has no such view. Every
        // later use checks for null first, so a layout can leave out any of these views. The casts
        // assume each id names a view of the matching type.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View pb = (loadingId != 0) ? findViewById(loadingId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the background thread in the action listener can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same preferences name that onResume reads, which is how the last action reaches
        // the resume screen.
        final android.content.SharedPreferences sp_prefs = getSharedPreferences("ModSplashLayoutActivity", MODE_PRIVATE);

        // This text is replaced soon after, because onResume runs after onCreate and rewrites the
        // same view.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (sp != null) {
            // The spinner offers three fixed strings. The selected one becomes the "type" value in
            // the action listener.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View v = findViewById(btnId);
            if (v != null) {
                // The listener captures these final copies of the views, along with rbA and rbB,
                // and reads their current state on each tap.
                final TextView fTv = tv;
                final View fPb = pb;
                final EditText fEt = et;
                final CheckBox fCb = cb;
                final Spinner fSp = sp;
                final RadioGroup fRg = rg;
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            // Each missing input falls back to a neutral value: empty text,
                            // unchecked, "none" type and radio id -1.
                            String text = fEt != null ? fEt.getText().toString() : "";
                            boolean on = fCb != null && fCb.isChecked();
                            String type = (fSp != null && fSp.getSelectedItem() != null) ? fSp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, the same
                            // value used when the group is missing.
                            int selId = fRg != null ? fRg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // Mode comes from comparing the checked id with the ids looked up by
                            // name. For example, if rb_b is checked, selId equals rbB and mode is
                            // "B". If nothing is checked, selId is -1, which matches neither the
                            // found ids nor 0 for a missing name, so mode stays "none".
                            if (selId == rbA) mode = "A";
                            else if (selId == rbB) mode = "B";

                            // The checkbox picks which helper runs on each tap: checked runs
                            // renderSplashEditStatus, unchecked runs initHelpJsonEntity.
                            if (on) {
                                renderSplashEditStatus();
                            } else {
                                initHelpJsonEntity();
                            }

                            // For example, text "hi", checked, "beta" selected and rb_b checked
                            // gives "Action: hi enable=true type=beta mode=B".
                            if (fTv != null) fTv.setText("Action: " + text + " enable=" + on + " type=" + type + " mode=" + mode);
                            // The progress view is shown here and hidden only by the delayed post
                            // below.
                            if (fPb != null) fPb.setVisibility(View.VISIBLE);
                            // persist last action info
                            sp_prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // simulate asynchronous work on background thread
                            new Thread(new Runnable() {
                                public void run() {
                                    // The delay is 200 plus a value from 0 to 399, so 200 to 599
                                    // ms. An interrupt cuts the sleep short, and the post still
                                    // happens.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // The views are touched only inside this posted runnable, so
                                    // the changes run on the main thread, not on the worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Each tap starts its own thread. With quick repeated
                                            // taps, the first thread to finish sets "ready" and
                                            // hides the progress view even while a later one is
                                            // still sleeping.
                                            if (fTv != null) fTv.setText("ModSplashLayoutActivity ready");
                                            if (fPb != null) fPb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown on the main thread during the tap are caught
                            // here. The worker thread's run is outside this try.
                            Log.w("ModSplashLayoutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button
        if (retryId != 0) {
            // The retry button is optional in the same way: it is wired only when both the id name
            // and the view exist.
            View rv = findViewById(retryId);
            if (rv != null) {
                final TextView fTv2 = tv;
                rv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Retry reruns only initHelpJsonEntity, whatever the checkbox state,
                            // and then sets the status to "Retry".
                            initHelpJsonEntity();
                            if (fTv2 != null) fTv2.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModSplashLayoutActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on the first start right after onCreate and again whenever the activity returns to
        // the foreground.
        super.onResume();
        try {
            // The helper runs on every resume, before the preferences are read.
            renderSplashEditStatus();
            android.content.SharedPreferences sp = getSharedPreferences("ModSplashLayoutActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been stored yet, and that case shows "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps it only in a local
            // variable.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            // For example, after an action with type "gamma" and mode "none", this shows
            // "last=<millis> type=gamma mode=none". This replaces the scene text set in onCreate.
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // Any exception from the helper or the view lookup is only logged, so the resume
            // continues.
            Log.w("ModSplashLayoutActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
