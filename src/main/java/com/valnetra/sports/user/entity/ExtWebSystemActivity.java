/*
 * Builds a screen whose widgets are all found by resource name, so any view missing from the
 * layout is skipped. On creation it runs thirteen private helpers in a fixed order. Each helper
 * makes fresh local objects, calls init on them and then a set sequence of calls, and keeps no
 * fields, so nothing carries over between runs. The action button reads the input, checkbox,
 * spinner and radio group, reruns one of two helpers, and stores the type, mode and a timestamp in
 * private preferences. It then starts a short background delay that restores the status text on
 * the main thread, and onResume reads those preferences back to report the last action.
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
 * Holds no fields: per-screen state lives in view references and locals captured by the listeners,
 * plus the preference file.
 */
public class ExtWebSystemActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero result means no layout of that name exists; the activity then logs and keeps
        // going without a content view, so every later findViewById returns null and each
        // null-guarded view step is skipped.
        int layoutId = getResources().getIdentifier("ext_activity_web_system", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtWebSystemActivity", "Layout not found: ext_activity_web_system");
        }

        // The scene extra is optional; when the intent carries none, both the log line and the
        // status text fall back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtWebSystemActivity", "ExtWebSystemActivity created, scene=" + (scene != null ? scene : "default"));

        // These thirteen helpers run synchronously on the main thread before any view is wired,
        // and none is wrapped in try/catch, so an exception from any of them propagates out of
        // onCreate and the listeners below are never set.
        processManagerEntityCache();
        prepareNotifyToolsConfig();
        refreshPrivacyServerStatus();
        syncSystemSessionInfo();
        buildPayFeedbackCache();
        loadSortConfigDetail();
        syncImageUserStatus();
        syncListStatusCache();
        createSplashToolsData();
        startThemeAppCache();
        processMainManagerList();
        updateEntityExtensionConfig();
        processPluginModelDetail();

        // Views are looked up by name, so missing ids resolve to 0 and are skipped
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A lookup that returns null passes through the cast as null and is then skipped by the
        // guards below.
        final TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progress = (progId != 0) ? findViewById(progId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand UI
        // updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is opened in onResume, which is how the action button's saved values
        // reach the resumed screen.
        final SharedPreferences sp = getSharedPreferences("ExtWebSystemActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text is short-lived: onResume runs after onCreate and overwrites tv_status with
            // either the last saved action or "idle".
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The three fixed entries become the spinner choices, and the spinner starts on the
            // first one, so a click reads type "none" only when the spinner view is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back to a neutral value when its view is absent
                            // (empty text, false, "none"), so the click never dereferences a null
                            // view.
                            final String inputText = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String selectedType = (spType != null && spType.getSelectedItem() != null)
                                ? spType.getSelectedItem().toString() : "none";
                            // Example: with rb_b checked, checked equals rbB and mode is "B"; with
                            // nothing checked the group returns -1, which matches neither id from
                            // getIdentifier (zero or positive), giving "none".
                            final int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            final String mode = (checked == rbA) ? "A" : (checked == rbB ? "B" : "none");

                            // The checkbox only chooses which helper reruns; the rest of the click
                            // proceeds the same either way.
                            if (enabled) {
                                processManagerEntityCache();
                            } else {
                                prepareNotifyToolsConfig();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled
                                    + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a following onResume already sees these
                            // values; the nonzero timestamp is what makes onResume show them
                            // instead of "idle".
                            sp.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the delay is 200 to 599
                                        // ms; for example 0.5 gives 200 + 200 = 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched from the main thread, hence the
                                    // post; an interrupted sleep just ends the wait early and
                                    // still reaches this post, so the progress view is hidden
                                    // again.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the "Action: ..." summary written on click;
                                            // a second click before this fires starts another
                                            // thread, and each one resets the text when its own
                                            // delay ends.
                                            if (tv != null) {
                                                tv.setText("ExtWebSystemActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // A runtime failure while reading inputs or rerunning the helper is
                            // logged with its message and the rest of the click is dropped; the
                            // worker thread's body runs later, outside this try.
                            Log.w("ExtWebSystemActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only prepareNotifyToolsConfig, whatever the checkbox
                            // state, and leaves the progress view and preferences untouched.
                            prepareNotifyToolsConfig();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtWebSystemActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so on launch
            // this helper executes twice.
            processManagerEntityCache();
            SharedPreferences sp = getSharedPreferences("ExtWebSystemActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings stand for no action yet; after a click storing type
            // beta and mode B the text becomes "last=<millis> type=beta mode=B".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because onCreate's references are locals captured only by the
            // listeners.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                String msg = (lastTs > 0)
                    ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                    : "idle";
                tv.setText(msg);
            }
        } catch (Exception e) {
            // Unlike onCreate, this whole body is guarded, so a failing helper is logged and the
            // resume continues without updating the status.
            Log.w("ExtWebSystemActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper follows the same pattern: two fresh local objects, init on both before any other
     * call, then a fixed order of calls. This one is also rerun from onResume and from the action
     * button when the checkbox is checked.
     */
    private void processManagerEntityCache() {
        ModAdapterEntity proInfoEntity = new ModAdapterEntity();
        CoreConfigData coreData = new CoreConfigData();
        proInfoEntity.init();
        coreData.init();
        proInfoEntity.pulseBaseJsonAlt();
        proInfoEntity.pulseExtJson();
        proInfoEntity.pulseProBase();
        proInfoEntity.idleThree();
        proInfoEntity.pulseBaseJsonAltTwo();
        proInfoEntity.pulseCoreInfo();
        coreData.syncAuxSocket();
        coreData.pushAuxSocket();
        coreData.refreshPlayerData();
        coreData.refreshWidgetData();
    }

    /**
     * Besides onCreate, this helper runs from the action button when the checkbox is unchecked and
     * from the retry button.
     */
    private void prepareNotifyToolsConfig() {
        VipListEntity permissionUtilEntity = new VipListEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        permissionUtilEntity.init();
        coreConfigData.init();
        permissionUtilEntity.syncProBase();
        permissionUtilEntity.syncVipWidgetOnce();
        permissionUtilEntity.syncAuxLocation();
        permissionUtilEntity.idleBatchE();
        coreConfigData.syncVipPayData();
        coreConfigData.pushAppTeam();
    }

    /**
     * Called only from onCreate; both objects are discarded when it returns.
     */
    private void refreshPrivacyServerStatus() {
        AppTeamData kotlinConstantData = new AppTeamData();
        CoreConfigData coreConfigData = new CoreConfigData();
        kotlinConstantData.init();
        coreConfigData.init();
        kotlinConstantData.spinThree();
        kotlinConstantData.callModelRecordOnce();
        kotlinConstantData.callAuthOnce();
        kotlinConstantData.pollVideoTwice();
        kotlinConstantData.callWidgetRecordOnce();
        coreConfigData.syncAuxResult();
        coreConfigData.syncVipPayData();
    }

    /**
     * Called only from onCreate; the three calls on the first object all finish before the three
     * on the CoreConfigData instance.
     */
    private void syncSystemSessionInfo() {
        CoreFeedbackEntity userInfo = new CoreFeedbackEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        userInfo.init();
        coreConfigData.init();
        userInfo.runFontSync();
        userInfo.runVipAppSync();
        userInfo.runTokenRefresh();
        coreConfigData.relayCameraData();
        coreConfigData.syncAuxResult();
        coreConfigData.sendAppEntity();
    }

    /**
     * Called only from onCreate; the five feedback calls run on one instance in this sequence
     * before the two CoreConfigData calls.
     */
    private void buildPayFeedbackCache() {
        GenFeedbackEntity codecEngine = new GenFeedbackEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        codecEngine.init();
        coreConfigData.init();
        codecEngine.prepareFeedback();
        codecEngine.collectFeedback();
        codecEngine.cacheFeedback();
        codecEngine.flushFeedback();
        codecEngine.finishFeedback();
        coreConfigData.pushBaseDevice();
        coreConfigData.syncVipColor();
    }

    /**
     * Called only from onCreate; the five load calls precede prepareAppState on the same instance.
     */
    private void loadSortConfigDetail() {
        VipAppData pageProcessor = new VipAppData();
        CoreConfigData coreConfigData = new CoreConfigData();
        pageProcessor.init();
        coreConfigData.init();
        pageProcessor.loadColors();
        pageProcessor.loadWidgets();
        pageProcessor.loadDevices();
        pageProcessor.loadThemes();
        pageProcessor.loadPlugins();
        pageProcessor.prepareAppState();
        coreConfigData.pullModResult();
        coreConfigData.dispatchSortData();
        coreConfigData.queueExtJson();
        coreConfigData.fetchExtJson();
    }

    /**
     * Uses its own VipListEntity instance, as do prepareNotifyToolsConfig and
     * processPluginModelDetail, each with a different call sequence.
     */
    private void syncImageUserStatus() {
        VipListEntity messageUtilEntity = new VipListEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        messageUtilEntity.init();
        coreConfigData.init();
        messageUtilEntity.syncModAdapter();
        messageUtilEntity.syncBaseReport();
        messageUtilEntity.notifyAuxAuth();
        messageUtilEntity.syncXmWeb();
        messageUtilEntity.syncVipWidget();
        messageUtilEntity.syncAuxLocation();
        coreConfigData.pullModResult();
        coreConfigData.syncAuxResult();
    }

    /**
     * Called only from onCreate; waitShort is the last call on its object, before the four
     * CoreConfigData calls.
     */
    private void syncListStatusCache() {
        AuxResultData webImplKotlin = new AuxResultData();
        CoreConfigData coreConfigData = new CoreConfigData();
        webImplKotlin.init();
        coreConfigData.init();
        webImplKotlin.refreshGenFeedback();
        webImplKotlin.loadAppData();
        webImplKotlin.resetDeviceToken();
        webImplKotlin.updatePluginState();
        webImplKotlin.waitShort();
        coreConfigData.dispatchSortData();
        coreConfigData.pushModXml();
        coreConfigData.refreshCoreInfo();
        coreConfigData.refreshVipList();
    }

    /**
     * Called only from onCreate; the plugin calls run load, prepare, apply, cache and release in
     * that order on one instance.
     */
    private void createSplashToolsData() {
        XmPluginData featuredController = new XmPluginData();
        CoreConfigData coreConfigData = new CoreConfigData();
        featuredController.init();
        coreConfigData.init();
        featuredController.loadPlugin();
        featuredController.preparePlugin();
        featuredController.applyPlugin();
        featuredController.cachePlugin();
        featuredController.releasePlugin();
        coreConfigData.dispatchSortData();
        coreConfigData.syncCameraEntity();
        coreConfigData.syncAuxSocket();
    }

    /**
     * Called only from onCreate; the six calls on the first object all run before its two
     * CoreConfigData calls.
     */
    private void startThemeAppCache() {
        ProInfoEntity listInfoManager = new ProInfoEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        listInfoManager.init();
        coreConfigData.init();
        listInfoManager.pollFontTwice();
        listInfoManager.messageSyncTwice();
        listInfoManager.logChainTwice();
        listInfoManager.webEntityRefresh();
        listInfoManager.syncCameraTwice();
        listInfoManager.idleRoutineFour();
        coreConfigData.syncVipPayData();
        coreConfigData.syncAuxResult();
    }

    /**
     * Called only from onCreate; the four refresh calls come before applyManagerConfig and the two
     * calls after it.
     */
    private void processMainManagerList() {
        BaseSettingData settingsScreenController = new BaseSettingData();
        CoreConfigData coreConfigData = new CoreConfigData();
        settingsScreenController.init();
        coreConfigData.init();
        settingsScreenController.runProfileRefresh();
        settingsScreenController.runResultRefresh();
        settingsScreenController.runVipMessageRefresh();
        settingsScreenController.runModXmlRefresh();
        coreConfigData.applyManagerConfig();
        coreConfigData.pushTokenRefresh();
        coreConfigData.fetchExtJson();
    }

    /**
     * Uses ModAdapterEntity like processManagerEntityCache, sharing pulseBaseJsonAlt,
     * pulseBaseJsonAltTwo and pulseCoreInfo in the same relative order but with different calls
     * between them.
     */
    private void updateEntityExtensionConfig() {
        ModAdapterEntity linkCategoryEntity = new ModAdapterEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        linkCategoryEntity.init();
        coreConfigData.init();
        linkCategoryEntity.pulseBaseJsonAlt();
        linkCategoryEntity.pulseProInfo();
        linkCategoryEntity.pulseXmWeb();
        linkCategoryEntity.pulseBaseJsonAltTwo();
        linkCategoryEntity.pulseCoreInfo();
        linkCategoryEntity.pulseXmPlugin();
        coreConfigData.queueExtJson();
        coreConfigData.refreshPlayerData();
    }

    /**
     * Last of the thirteen helpers run by onCreate, so it finishes before any view lookup or
     * listener setup begins.
     */
    private void processPluginModelDetail() {
        VipListEntity coreUtilEntity = new VipListEntity();
        CoreConfigData coreConfigData = new CoreConfigData();
        coreUtilEntity.init();
        coreConfigData.init();
        coreUtilEntity.syncExtJson();
        coreUtilEntity.syncAuxAuthOnce();
        coreUtilEntity.syncVipColor();
        coreConfigData.refreshAuthEntity();
        coreConfigData.dispatchSortData();
        coreConfigData.pushTokenRefresh();
    }
}
