/*
 * Screen that builds its UI from resources looked up by name and runs sixteen private helpers on
 * creation. Each helper creates data objects, initialises them and calls a fixed sequence of their
 * methods. Two buttons rerun some of those helpers. The action button also records the selected
 * type, mode and a timestamp in preferences and shows a progress view. A background thread hides
 * that view again after a random delay, posting back to the main thread. onResume reruns one
 * helper and reads those same preference keys to show the last recorded action.
 */
package com.valnetra.sports.baselib.data;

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
 * Cache api activity.
 */
public class ModCacheApiActivity extends Activity {

    private static final String TAG = "ModCacheApiActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has that name. In that case no content view is
        // set, every later findViewById returns null, and the null checks below skip the UI
        // wiring.
        int layoutId = getResources().getIdentifier("mod_activity_cache_api", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: mod_activity_cache_api");
        }

        // The scene extra is only used for the log line and the first status text, with "default"
        // shown when it is absent.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "ModCacheApiActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this order on the main thread before any listener is attached.
        // Nothing catches exceptions here, so a throw from any of them leaves onCreate.
        processChartSettingInfo();
        renderToolsAudioEntity();
        buildClientWebList();
        setupSensorOrderCache();
        bindStyleComponentData();
        updateLogDeviceData();
        applyComponentTextCache();
        processDataSearchStatus();
        prepareHelperSessionEntity();
        processStyleVideoCache();
        attachHelperMainStatus();
        setupDbComponentDetail();
        attachCameraAuthStatus();
        renderChartManagerInfo();
        startLayoutMainEntity();
        syncPluginModuleStatus();

        // Runtime interaction hooks (UI driven)
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each ID is resolved by name and is 0 when missing. A view is looked up only for a
        // nonzero ID. If the view found under an ID is a different widget type, the cast throws a
        // ClassCastException.
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // With no radio button checked, getCheckedRadioButtonId returns -1 and mode stays "none".
        // When rg_mode is missing, modeId is 0, which equals rbA only if rb_a is missing too,
        // giving mode "A".
        final int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView statusView = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = (pbLoadingId != 0) ? findViewById(pbLoadingId) : null;
        final EditText inputView = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // UI updates from the worker thread are posted through this main-looper handler, because
        // views may only be changed on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after TAG. The click handler writes to it and onResume
        // reads the same keys back.
        final SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }
        // The spinner always offers the three fixed entries alpha, beta and gamma.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the handler, including one from the helper it runs, is
                        // logged as a warning instead of crashing the screen.
                        try {
                            String input = (inputView != null) ? inputView.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String type = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            }
                            int modeId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (modeId == rbA) {
                                mode = "A";
                            } else if (modeId == rbB) {
                                mode = "B";
                            }
                            // The checkbox state chooses the helper. Checked reruns
                            // processChartSettingInfo, and unchecked or missing reruns
                            // renderToolsAudioEntity.
                            if (enabled) {
                                processChartSettingInfo();
                            } else {
                                renderToolsAudioEntity();
                            }
                            if (statusView != null) {
                                // With input "x", the box checked, beta selected and rb_b checked,
                                // the status reads "Action: x enable=true type=beta mode=B".
                                statusView.setText("Action: " + input + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply commits asynchronously. The value is already visible to a
                            // later getLong or getString in onResume, since SharedPreferences
                            // updates its in-memory copy immediately.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the product is below 400
                                        // and the cast truncates it to 0–399. The delay is
                                        // therefore 200–599 ms. An interrupt skips the rest of the
                                        // wait but still posts the reset.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread. With quick
                                            // repeated clicks, the first reset to finish hides the
                                            // progress view while later delays are still running.
                                            if (statusView != null) {
                                                statusView.setText("ModCacheApiActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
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
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns renderToolsAudioEntity, whatever the checkbox
                            // says, and then shows "Retry".
                            renderToolsAudioEntity();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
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
            // onResume also runs after onCreate. On first display it replaces the scene text with
            // either "idle" or the stored summary, and it reruns processChartSettingInfo on every
            // resume.
            processChartSettingInfo();
            SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                // A stored timestamp of 0, the default when the key is absent, shows "idle". A
                // stored 1234 with beta and A shows "last=1234 type=beta mode=A".
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper follows this pattern: create fresh objects, call init on each, then call their
     * methods in a fixed order. The objects are dropped on return, so no state carries between
     * helpers or between calls.
     */
    private void processChartSettingInfo() {
        ProChatData chatData = new ProChatData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        chatData.init();
        matchEntity.init();
        chatData.refreshLayoutChat();
        chatData.refreshOrderChat();
        chatData.spinLayoutPass();
        chatData.refreshImageTwice();
        matchEntity.refreshLayout();
        matchEntity.syncReport();
        matchEntity.refreshMessage();
    }

    /**
     * This runs from onCreate, from the action button when the box is unchecked, and from Retry.
     * processChartSettingInfo covers onCreate, onResume and the checked case.
     */
    private void renderToolsAudioEntity() {
        ProSettingData proData = new ProSettingData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        proData.init();
        matchEntity.init();
        proData.refreshBaseAppState();
        proData.reapplyTermsData();
        proData.searchBaseSettings();
        proData.notifyUserUpdate();
        proData.generateReportSettings();
        proData.resetLayoutState();
        matchEntity.refreshBaseFlow();
        matchEntity.waitBriefly();
    }

    private void buildClientWebList() {
        BaseAppData baseData = new BaseAppData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        baseData.init();
        matchEntity.init();
        baseData.resultFlush();
        baseData.imageBuild();
        baseData.syncQueueData();
        baseData.layoutFlush();
        baseData.matchRefresh();
        matchEntity.refreshReportData();
        matchEntity.refreshBaseData();
    }

    private void setupSensorOrderCache() {
        BaseAppData baseData = new BaseAppData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        baseData.init();
        matchEntity.init();
        baseData.helperRefresh();
        baseData.pauseK();
        baseData.layoutFlush();
        baseData.syncQueueData();
        baseData.appMatchSync();
        baseData.managerSync();
        matchEntity.refreshProfile();
        matchEntity.refreshSearch();
        matchEntity.refreshMapCache();
        matchEntity.refreshMedia();
    }

    private void bindStyleComponentData() {
        ExtStyleData styleData = new ExtStyleData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        styleData.init();
        matchEntity.init();
        styleData.runImageChain();
        styleData.runLayoutStyleAlt();
        styleData.idleShort();
        styleData.runAppChain();
        styleData.runExtAlt();
        styleData.runMessageAlt();
        matchEntity.syncSearch();
        matchEntity.refreshSqlDeep();
        matchEntity.waitLong();
    }

    private void updateLogDeviceData() {
        AuxExtensionData auxData = new AuxExtensionData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        auxData.init();
        matchEntity.init();
        auxData.refreshManagerCaches();
        auxData.flushManagerChain();
        auxData.syncChatData();
        auxData.warmUpIdle();
        auxData.syncResultCaches();
        auxData.flushBaseQueue();
        matchEntity.waitBriefly();
        matchEntity.refreshReport();
    }

    private void applyComponentTextCache() {
        ProCacheData cacheData = new ProCacheData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        cacheData.init();
        matchEntity.init();
        cacheData.refreshOrderOnce();
        cacheData.refreshLayoutAuth();
        cacheData.refreshAppChain();
        cacheData.refreshResultTwice();
        cacheData.refreshMediaLayout();
        matchEntity.waitLong();
        matchEntity.refreshLayoutData();
        matchEntity.waitMore();
    }

    /**
     * Unlike the other helpers, this one creates and initialises the AppMatchEntity before its
     * partner object, and it runs the entity's calls first.
     */
    private void processDataSearchStatus() {
        AppMatchEntity matchEntity = new AppMatchEntity();
        BaseAppData baseData = new BaseAppData();
        matchEntity.init();
        baseData.init();
        matchEntity.refreshImageCache();
        matchEntity.loadSql();
        matchEntity.waitTriple();
        matchEntity.refreshSql();
        baseData.imageRefresh();
        baseData.helperFlush();
        baseData.pauseK();
        baseData.notifyFlush();
    }

    private void prepareHelperSessionEntity() {
        ProSettingData proData = new ProSettingData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        proData.init();
        matchEntity.init();
        proData.loadResultData();
        proData.refreshLogStyle();
        proData.applyStyleSettings();
        proData.refreshBaseAppState();
        proData.applySqlPolicy();
        matchEntity.refreshProfileEntity();
        matchEntity.refreshLayoutData();
    }

    private void processStyleVideoCache() {
        ProChatData chatData = new ProChatData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        chatData.init();
        matchEntity.init();
        chatData.refreshImageTwice();
        chatData.refreshOrderChat();
        chatData.refreshSettingsChat();
        chatData.refreshExtensionTwice();
        chatData.spinImagePass();
        chatData.refreshLayoutChat();
        matchEntity.waitTriple();
        matchEntity.refreshProfileData();
    }

    private void attachHelperMainStatus() {
        ProMessageEntity msgData = new ProMessageEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        msgData.init();
        matchEntity.init();
        msgData.idleFrame2();
        msgData.refreshBaseMessages();
        msgData.refreshResultMessages();
        matchEntity.refreshReport();
        matchEntity.refreshMapData();
    }

    private void setupDbComponentDetail() {
        ProHelperEntity helperData = new ProHelperEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        helperData.init();
        matchEntity.init();
        helperData.warmupStepH();
        helperData.reportChain();
        helperData.privacyChainA();
        helperData.sqlBvChain();
        helperData.termsChain();
        helperData.chatChainA();
        matchEntity.refreshReport();
        matchEntity.refreshSqlEntity();
    }

    private void attachCameraAuthStatus() {
        ProCacheData cacheData = new ProCacheData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        cacheData.init();
        matchEntity.init();
        cacheData.refreshMediaTwice();
        cacheData.refreshExtensionChain();
        cacheData.refreshAppData();
        cacheData.refreshMapChain();
        matchEntity.syncReport();
        matchEntity.refreshMapData();
        matchEntity.loadSql();
        matchEntity.waitLonger();
    }

    private void renderChartManagerInfo() {
        ProMessageEntity msgData = new ProMessageEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        msgData.init();
        matchEntity.init();
        msgData.refreshStyleMessages();
        msgData.refreshStyleState();
        msgData.refreshResultState();
        msgData.refreshCacheMessages();
        msgData.idleFrame2();
        msgData.refreshBaseMessages();
        matchEntity.refreshMessage();
        matchEntity.waitMore();
        matchEntity.syncSearch();
        matchEntity.refreshMapData();
    }

    private void startLayoutMainEntity() {
        ProCacheData cacheData = new ProCacheData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        cacheData.init();
        matchEntity.init();
        cacheData.refreshExtAuth();
        cacheData.refreshMapOnce();
        cacheData.refreshLayoutAuth();
        cacheData.refreshAppChain();
        cacheData.refreshLayoutTwice();
        cacheData.refreshMapChain();
        matchEntity.refreshImageData();
        matchEntity.syncProfile();
        matchEntity.refreshMap();
        matchEntity.waitMedium();
    }

    /**
     * This is the only helper that uses ModBrowserData, and none of the methods it calls touch
     * callSteps. syncMatchCheck and syncExtensionMap each pass through syncExtensionMap once.
     * Through idleSegmentN, each of those two passes makes two AuxExtensionData.syncResultCaches
     * calls. runPassLoopD then makes two BaseLayoutData.runPartialChain calls before the entity's
     * refreshImageCache and refreshSql run.
     */
    private void syncPluginModuleStatus() {
        ModBrowserData browserData = new ModBrowserData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        browserData.init();
        matchEntity.init();
        browserData.idleWaitTriple();
        browserData.syncMatchCheck();
        browserData.idleWaitShort();
        browserData.syncExtensionMap();
        browserData.runPassLoopD();
        matchEntity.refreshImageCache();
        matchEntity.refreshSql();
    }
}
