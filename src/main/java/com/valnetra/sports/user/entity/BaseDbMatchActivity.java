/*
 * Sets up a screen whose layout, widgets and preference file are all looked up by name at run
 * time. onCreate runs fifteen helper chains in a fixed order, then wires an action button and a
 * retry button. The action button reads the text field, checkbox, spinner and radio group, and
 * picks a chain from the checkbox. It writes the chosen type, mode and a timestamp to shared
 * preferences, then resets the status after a short random delay on a worker thread. onResume runs
 * one chain and shows the stored choice, or idle if none was saved.
 */
package com.valnetra.sports.user.entity;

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

/**
 * Holds no fields. Every widget reference and the preferences handle are locals of onCreate
 * captured by the listeners, so onResume has to resolve the status view again on its own.
 */
public class BaseDbMatchActivity extends Activity {

    /**
     * Each private chain below follows one pattern: build a fresh helper object and a fresh
     * CoreConfigData, call init on both, then make a fixed sequence of calls. The objects are
     * locals, so nothing carries over from one run of a chain to the next.
     */
    private void applyGuideContactEntity() {
		AuxLocationData data = new AuxLocationData();
		CoreConfigData helper = new CoreConfigData();
		data.init();
		helper.init();
		data.runBaseDeviceCycle();
		data.runXmPluginCycle();
		data.runAppTeamCycle();
		helper.runCoreStatusSync();
		helper.pushBaseDevice();
	}

    private void applyJsonChartCache() {
		VipProfileEntity entity = new VipProfileEntity();
		CoreConfigData helper = new CoreConfigData();
		entity.init();
		helper.init();
		entity.syncAuxSortProfile();
		entity.syncCoreFeedbackProfile();
		entity.syncBaseDeviceProfile();
		entity.syncVipMessageProfile();
		entity.reportBaseReportProfile();
		helper.relayCameraData();
		helper.dispatchSortData();
		helper.emptyTaskTwo();
		helper.refreshVipList();
	}

    private void attachImageVideoData() {
		ModResultData data = new ModResultData();
		CoreConfigData helper = new CoreConfigData();
		data.init();
		helper.init();
		data.chainOrderRecord();
		data.chainLocationSearch();
		data.refreshPlayerTwice();
		data.idleStepGamma();
		data.chainDeviceEntity();
		data.idleStepAlpha();
		helper.pullModResult();
		helper.syncCoreInfoData();
		helper.emptyTrailTask();
	}

    /**
     * Drives BaseDeviceEntity through loadInfoRecord, refreshDeviceStatus and fetchFontData. Each
     * of these fans out into further calls, so this chain does far more work than its few lines
     * show.
     */
    private void buildPluginXmlList() {
		BaseDeviceEntity entity = new BaseDeviceEntity();
		CoreConfigData helper = new CoreConfigData();
		entity.init();
		helper.init();
		entity.loadInfoRecord();
		entity.refreshDeviceStatus();
		entity.fetchFontData();
		helper.pushAppTeam();
		helper.syncAuxResult();
		helper.refreshPluginData();
		helper.refreshWidgetData();
	}

    private void createChartMatchConfig() {
		ModResultData data = new ModResultData();
		CoreConfigData helper = new CoreConfigData();
		data.init();
		helper.init();
		data.idleStepGamma();
		data.chainJarEntry();
		data.chainInfoAndOrder();
		data.refreshPlayerTwice();
		helper.emptyTaskThree();
		helper.syncAuxResult();
	}

    private void createSocketAdapterEntity() {
		ProInfoEntity entity = new ProInfoEntity();
		CoreConfigData helper = new CoreConfigData();
		entity.init();
		helper.init();
		entity.syncCameraTwice();
		entity.videoDataRelay();
		entity.idleRoutineFour();
		entity.tokenDataRelay();
		helper.relayVipWidget();
		helper.refreshCoreInfo();
		helper.reportCoreFeedback();
	}

    /**
     * Runs in the startup sequence, from the action button when the checkbox is clear, and from
     * the retry button.
     */
    private void fetchViewNotifyConfig() {
		VipHomeData data = new VipHomeData();
		CoreConfigData helper = new CoreConfigData();
		data.init();
		helper.init();
		data.dispatchModResult();
		data.dispatchMessageInfo();
		data.dispatchRecursiveExt();
		data.dispatchTokenInfo();
		data.idleTickH();
		helper.pullModResult();
		helper.syncProInfoEntity();
		helper.resetVipColorData();
		helper.fetchExtJson();
	}

    private void loadVideoHelperList() {
		CoreConfigData helper = new CoreConfigData();
		ExtListData data = new ExtListData();
		helper.init();
		data.init();
		helper.refreshAuthEntity();
		helper.emptyTaskOne();
		helper.pushAppTeam();
		helper.emptyTrailTask();
		helper.relayVipWidget();
		helper.syncVipColor();
		data.chainServerTwice();
		data.cameraChainOnce();
	}

    private void prepareDbFeedbackStatus() {
		XmPluginData data = new XmPluginData();
		CoreConfigData helper = new CoreConfigData();
		data.init();
		helper.init();
		data.runPluginInit();
		data.runPluginSync();
		data.runPluginSave();
		data.runPluginLoad();
		data.runPluginRefresh();
		data.runPluginClose();
		helper.refreshWidgetData();
		helper.pushTokenRefresh();
		helper.runCoreStatusSync();
	}

    private void processFileChartConfig() {
		VipAppData data = new VipAppData();
		CoreConfigData helper = new CoreConfigData();
		data.init();
		helper.init();
		data.loadResultsAlt();
		data.loadPlugins();
		data.loadWidgetsAlt();
		data.loadLogsAlt();
		helper.pushTokenData();
		helper.pushAppTeam();
		helper.sendAppEntity();
	}

    private void renderFileHelperConfig() {
		AuxPlayerData data = new AuxPlayerData();
		CoreConfigData helper = new CoreConfigData();
		data.init();
		helper.init();
		data.loadPlayerA();
		data.loadPlayerB();
		data.loadPlayerC();
		data.loadPlayerD();
		data.loadPlayerE();
		helper.syncCoreInfoData();
		helper.refreshAuthEntity();
		helper.syncCameraEntity();
	}

    private void startContactServerConfig() {
		AuxAuthEntity entity = new AuxAuthEntity();
		CoreConfigData helper = new CoreConfigData();
		entity.init();
		helper.init();
		entity.rebuildProductBundle();
		entity.bindAdapterEntity();
		entity.tickNoop();
		entity.openHomePage();
		entity.forwardXmlSchema();
		entity.runAuthInstall();
		helper.pushTokenRefresh();
		helper.syncVipColor();
		helper.syncCameraEntity();
		helper.dispatchSortData();
	}

    private void syncChartLogConfig() {
		VipMessageEntity entity = new VipMessageEntity();
		CoreConfigData helper = new CoreConfigData();
		entity.init();
		helper.init();
		entity.syncAuxSortMessages();
		entity.syncVipListPayload();
		entity.syncVipListMessages();
		entity.syncVipColorMessages();
		helper.reportCoreFeedback();
		helper.runCoreStatusSync();
	}

    /**
     * Runs in the startup sequence, from onResume, and from the action button when the checkbox is
     * ticked.
     */
    private void updateApiStatusEntity() {
		AppTeamData data = new AppTeamData();
		CoreConfigData helper = new CoreConfigData();
		data.init();
		helper.init();
		data.callInfoOnce();
		data.pollLocationTwice();
		data.callWidgetRecordOnce();
		data.pollInfoStoreTwice();
		helper.queueExtJson();
		helper.pushAppTeam();
		helper.syncProInfoEntity();
		helper.refreshWidgetData();
	}

    private void updateImageExtensionStatus() {
		CoreFeedbackEntity entity = new CoreFeedbackEntity();
		CoreConfigData helper = new CoreConfigData();
		entity.init();
		helper.init();
		entity.runFontSync();
		entity.runProStatusSync();
		entity.runConfigSync();
		entity.runThemeSync();
		helper.refreshCoreInfo();
		helper.refreshPluginData();
		helper.syncAuxSocket();
		helper.pushAppTeam();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate layout
        int layoutId = getResources().getIdentifier("base_activity_db_match", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseDbMatchActivity", "Layout not found: base_activity_db_match");
        }

        // Read arguments
        String _scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseDbMatchActivity", "BaseDbMatchActivity created, scene=" + (_scene != null ? _scene : "default"));

        // Action chains
        updateApiStatusEntity();
        fetchViewNotifyConfig();
        createChartMatchConfig();
        attachImageVideoData();
        updateImageExtensionStatus();
        applyGuideContactEntity();
        loadVideoHelperList();
        renderFileHelperConfig();
        prepareDbFeedbackStatus();
        applyJsonChartCache();
        createSocketAdapterEntity();
        processFileChartConfig();
        syncChartLogConfig();
        startContactServerConfig();
        buildPluginXmlList();

        // Resolve views
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
		int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
		int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
		int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
		int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
		int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
		View pbLoading = (pbLoadingId != 0) ? findViewById(pbLoadingId) : null;
		EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
		CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
		Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
		RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Shared by the click callbacks
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preference file name, which is how the stored last choice
        // reaches the status line.
        final SharedPreferences prefs = getSharedPreferences("BaseDbMatchActivity", Context.MODE_PRIVATE);

        // Initialize widgets
        if (tvStatus != null) {
            // This text is replaced almost at once, because the lifecycle calls onResume after
            // onCreate returns and onResume rewrites the status.
            tvStatus.setText(_scene != null ? _scene : "default");
        }
        if (spType != null) {
            // Fixed three-entry list, so the stored type is always alpha, beta, gamma or none.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Action button: reads the inputs, shows the status and stores the last choice
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // Copies into final locals so the anonymous listener can capture them. Any of the
                // views may be null and each use below checks first; _prefs comes from
                // getSharedPreferences.
                final EditText _et = etInput; final CheckBox _cb = cbEnable; final Spinner _sp = spType; final RadioGroup _rg = rgMode; final TextView _tv = tvStatus; final View _pb = pbLoading; final SharedPreferences _prefs = prefs; 
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String _val = (_et != null) ? _et.getText().toString() : "";
                            final boolean _en = (_cb != null) && _cb.isChecked();
                            // With no spinner or no selected entry, the type is recorded as none.
                            final String _sel = (_sp != null && _sp.getSelectedItem() != null) ? _sp.getSelectedItem().toString() : "none";
                            final int _mid = (_rg != null) ? _rg.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId gives View.NO_ID when nothing is checked,
                            // which matches neither id and yields none.
                            final String _mode = (_mid == rbAId) ? "A" : ((_mid == rbBId) ? "B" : "none");
                            // The checkbox decides which of the two chains runs on each click.
                            if (_en) { updateApiStatusEntity(); } else { fetchViewNotifyConfig(); }
                            if (_tv != null) _tv.setText("Action: " + _val + " enable=" + _en + " type=" + _sel + " mode=" + _mode);
                            if (_pb != null) _pb.setVisibility(View.VISIBLE);
                            // apply writes in the background. The timestamp is what onResume tests
                            // to choose between showing the stored choice and showing idle.
                            _prefs.edit().putString("last_type", _sel).putString("last_mode", _mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The int cast turns Math.random() * 400 into 0 to 399, so the
                                    // wait is 200 to 599 ms. For example, a random value of 0.5
                                    // gives 200 + 200 = 400 ms. An interrupt just ends the wait
                                    // early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Posted to the main looper because the status and progress
                                    // views may not be changed from this worker thread.
                                    mainHandler.post(new Runnable() { @Override public void run() {
                                        if (_tv != null) _tv.setText("BaseDbMatchActivity ready");
                                        if (_pb != null) _pb.setVisibility(View.GONE);
                                    }});
                                }
                            }).start();
                        } catch (Exception e) { Log.w("BaseDbMatchActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }

        // Retry button
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView _tvr = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Failures are logged and not rethrown, so a throwing chain leaves the
                        // status text unchanged.
                        try { fetchViewNotifyConfig(); if (_tvr != null) _tvr.setText("Retry"); } catch (Exception e) { Log.w("BaseDbMatchActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Also runs on the first resume right after onCreate, so updateApiStatusEntity
            // executes twice during startup.
            updateApiStatusEntity();
            SharedPreferences sp = getSharedPreferences("BaseDbMatchActivity", Context.MODE_PRIVATE);
            // A timestamp of 0, the default when no action was ever saved, selects idle. Otherwise
            // lastTs 1000, type beta and mode A would show "last=1000 type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Resolved again here because onCreate kept no field for the view.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) { Log.w("BaseDbMatchActivity", "onResume action failed: " + e.getMessage()); }
    }
}
