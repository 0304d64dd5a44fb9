/*
 * Loads its layout by resource name, runs a fixed series of helper routines, then wires an action
 * button, a retry button, a text field, a checkbox, a three-item spinner and a radio group.
 * Pressing the action button reads those inputs, runs one of two helper routines, shows a summary,
 * saves type, mode and time to private preferences, and hides a progress view after a short random
 * delay on a worker thread. onResume reads the same preferences back to show the last saved action
 * or "idle". Each helper routine builds its own fresh objects and keeps them only in locals, so no
 * state passes between routines through this class.
 */
package com.valnetra.sports.baselib.entity;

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
import android.widget.TextView;

/**
 * Holds no fields: onCreate finds the views and hands them to the click listeners as final locals,
 * while onResume looks the status view up again on its own.
 */
public class CoreAdapterListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // the view lookups below find nothing, and their null checks skip the wiring instead of
        // failing.
        int _kd = getResources().getIdentifier("core_activity_adapter_list", "layout", getPackageName());
        if (_kd != 0) {
            setContentView(_kd);
        } else {
            Log.e("CoreAdapterListActivity", "Layout not found: core_activity_adapter_list");
        }

        // The scene extra is null when the intent lacks it, and both the log line and the status
        // text then fall back to "default".
        String _scene = null;
        if (getIntent() != null) {
            _scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreAdapterListActivity", "CoreAdapterListActivity created, scene=" + (_scene != null ? _scene : "default"));

        // These fifteen routines run synchronously on the main thread, in this fixed order, before
        // any view is wired, so their combined running time adds to the screen's start-up.
        refreshHelpHelperEntity();
        startImageChartStatus();
        createScoreFilterData();
        createAuthWebInfo();
        renderSocketWebDetail();
        attachFontFilterList();
        processDevicePayList();
        setupTextListData();
        refreshSqlSplashDetail();
        updateSystemResultData();
        attachConfigCacheInfo();
        buildSortModuleConfig();
        bindPrivacyAudioData();
        buildSortHomeData();
        startNetworkSocketInfo();

        // Every id is resolved by name, and 0 means not found, which is why each one is tested
        // before findViewById is called.
        int _bh = getResources().getIdentifier("btn_action", "id", getPackageName());
        int _th = getResources().getIdentifier("tv_status", "id", getPackageName());
        int _ph = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int _eh = getResources().getIdentifier("et_input", "id", getPackageName());
        int _ch = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int _buh = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int _spinh = getResources().getIdentifier("sp_type", "id", getPackageName());
        int _rgh = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int _ra = getResources().getIdentifier("rb_a", "id", getPackageName());
        int _rb = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView _status = _th != 0 ? (TextView) findViewById(_th) : null;
        final View _progress = _ph != 0 ? findViewById(_ph) : null;
        final EditText _input = _eh != 0 ? (EditText) findViewById(_eh) : null;
        final CheckBox _cb = _ch != 0 ? (CheckBox) findViewById(_ch) : null;
        final android.widget.Spinner _type = _spinh != 0 ? (android.widget.Spinner) findViewById(_spinh) : null;
        final RadioGroup _modeGroup = _rgh != 0 ? (RadioGroup) findViewById(_rgh) : null;
        // The worker thread started by the action button must not touch views, so it posts its UI
        // work through this main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts written here must
        // match the ones onResume reads, or the resume text falls back to its defaults.
        final SharedPreferences _prefs = getSharedPreferences("CoreAdapterListActivity", MODE_PRIVATE);

        // onResume always runs after onCreate and overwrites this text with either the last saved
        // action or "idle", so the scene label is soon replaced.
        if (_status != null) {
            _status.setText(_scene != null ? _scene : "default");
        }

        if (_type != null) {
            // These three strings are the only values the spinner can report as the type; with no
            // selected item the click handler uses "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            _type.setAdapter(adapter);
        }

        if (_bh != 0) {
            View _b = findViewById(_bh);
            if (_b != null) {
                _b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = _input != null ? _input.getText().toString() : "";
                            boolean enabled = _cb != null && _cb.isChecked();
                            String type = _type != null && _type.getSelectedItem() != null ? _type.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither rb_a nor rb_b, so mode becomes "none"; a checked
                            // rb_b gives "B".
                            int modeId = _modeGroup != null ? _modeGroup.getCheckedRadioButtonId() : 0;
                            String mode = modeId == _ra ? "A" : modeId == _rb ? "B" : "none";

                            // The checkbox picks which helper runs, synchronously and before the
                            // status changes; a slow helper delays the visible feedback.
                            if (enabled) {
                                refreshHelpHelperEntity();
                            } else {
                                startImageChartStatus();
                            }
                            if (_status != null) {
                                // With input "abc", the box checked, "beta" chosen and rb_a
                                // checked, the text reads "Action: abc enable=true type=beta
                                // mode=A".
                                _status.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (_progress != null) {
                                _progress.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory values at once and writes to disk in
                            // the background; the millisecond timestamp is always positive, which
                            // is what onResume tests to tell a saved action from none.
                            _prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the int cast yields 0 to
                                        // 399 and the delay is 200 to 599 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only cuts the sleep short; the reset is still
                                    // posted, so the progress view is hidden and the status reads
                                    // "CoreAdapterListActivity ready" either way.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (_status != null) {
                                                _status.setText("CoreAdapterListActivity ready");
                                            }
                                            if (_progress != null) {
                                                _progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the click work is logged with its message and not
                            // rethrown, so the screen stays open.
                            Log.w("CoreAdapterListActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (_buh != 0) {
            View _bu = findViewById(_buh);
            if (_bu != null) {
                _bu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs the same routine as an action with the box unchecked, but
                            // it saves nothing to preferences and leaves the progress view alone.
                            startImageChartStatus();
                            if (_status != null) {
                                _status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreAdapterListActivity", "Retry failed: " + e.getMessage());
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
            // Because onResume also runs on first start, this routine runs at least twice on a
            // fresh launch: once from onCreate and once here.
            refreshHelpHelperEntity();
            SharedPreferences prefs = getSharedPreferences("CoreAdapterListActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String typ = prefs.getString("last_type", "");
            String mod = prefs.getString("last_mode", "");
            // The status view is looked up again here because the one found in onCreate is a local
            // there and is not kept in a field.
            int _th = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView _status = _th != 0 ? (TextView) findViewById(_th) : null;
            if (_status != null) {
                // A stored timestamp of 0, the default when nothing was saved, shows "idle";
                // otherwise, for example, "last=1700000000000 type=gamma mode=none".
                _status.setText(ts > 0L ? ("last=" + ts + " type=" + typ + " mode=" + mod) : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreAdapterListActivity", "onResume action failed: " + e.getMessage());
        }
    }


    /**
     * Like every helper below, this builds new instances, calls init on each before any other
     * call, and drops them on return; it is the routine run on each resume and when the action
     * checkbox is checked.
     */
    private void refreshHelpHelperEntity() {
        ProHomeEntity proHomeEntity = new ProHomeEntity();
        AppAboutData appAboutData = new AppAboutData();
        proHomeEntity.init();
        appAboutData.init();
        proHomeEntity.payClientRelay();
        proHomeEntity.statusRelay();
        proHomeEntity.clientSettingRelay();
        proHomeEntity.editGenFlow();
        appAboutData.runSettingStep();
        appAboutData.runNetworkStep();
        appAboutData.runAboutTask();
    }

    /**
     * Besides start-up, this runs from the retry button and from the action button when the
     * checkbox is unchecked.
     */
    private void startImageChartStatus() {
        AppStatusEntity appStatusEntity = new AppStatusEntity();
        AppAboutData appAboutData = new AppAboutData();
        appStatusEntity.init();
        appAboutData.init();
        appStatusEntity.refreshExtMedia();
        appStatusEntity.syncModServer();
        appStatusEntity.refreshAuxSetting();
        appStatusEntity.pauseMid();
        appStatusEntity.refreshExtSensor();
        appStatusEntity.refreshGenEditAlt();
        appAboutData.pauseFourTimes();
        appAboutData.scheduleCameraSync();
        appAboutData.runMediaStep();
        appAboutData.runSensorStep();
    }

    /**
     * ModGraphEntity is also used by startNetworkSocketInfo, but each routine gets its own
     * instance and a different set of calls.
     */
    private void createScoreFilterData() {
        ModGraphEntity modGraphEntity = new ModGraphEntity();
        AppAboutData appAboutData = new AppAboutData();
        modGraphEntity.init();
        appAboutData.init();
        modGraphEntity.runVideoCycle();
        modGraphEntity.runPayCycle();
        modGraphEntity.runClientCycle();
        modGraphEntity.runExtensionCycle();
        modGraphEntity.runAuxClientCycle();
        appAboutData.scheduleSettingSync();
        appAboutData.runMediaStep();
        appAboutData.runHelperSync();
    }

    private void createAuthWebInfo() {
        ExtSearchData extSearchData = new ExtSearchData();
        AppAboutData appAboutData = new AppAboutData();
        extSearchData.init();
        appAboutData.init();
        extSearchData.submitSearchQuery();
        extSearchData.highlightSearchMatches();
        extSearchData.tokenizeSearchText();
        extSearchData.persistSearchHistory();
        extSearchData.refreshSearchIndex();
        extSearchData.clearSearchHistory();
        appAboutData.pauseFourTimesB();
        appAboutData.scheduleSettingSyncB();
        appAboutData.runMediaStep();
    }

    private void renderSocketWebDetail() {
        ExtMediaData extMediaData = new ExtMediaData();
        AppAboutData appAboutData = new AppAboutData();
        extMediaData.init();
        appAboutData.init();
        extMediaData.idleMedium();
        extMediaData.matchBaseTwice();
        extMediaData.fileCall();
        extMediaData.updateMainDataTwice();
        appAboutData.scheduleMediaSyncB();
        appAboutData.runCoreStep();
    }

    private void attachFontFilterList() {
        CoreSortData coreSortData = new CoreSortData();
        AppAboutData appAboutData = new AppAboutData();
        coreSortData.init();
        appAboutData.init();
        coreSortData.spinLoopThree();
        coreSortData.runComponentSync();
        coreSortData.runComponentShort();
        coreSortData.runVideoBatch();
        appAboutData.scheduleExtensionSync();
        appAboutData.runCommonStep();
        appAboutData.schedulePaySync();
        appAboutData.scheduleMediaSyncB();
    }

    private void processDevicePayList() {
        VipFontEntity vipFontEntity = new VipFontEntity();
        AppAboutData appAboutData = new AppAboutData();
        vipFontEntity.init();
        appAboutData.init();
        vipFontEntity.runFontB();
        vipFontEntity.runFontC();
        vipFontEntity.runFontF();
        vipFontEntity.runFontI();
        vipFontEntity.runFontA();
        vipFontEntity.runFontD();
        appAboutData.runAboutTask();
        appAboutData.scheduleMediaSyncB();
    }

    private void setupTextListData() {
        GenMainData genMainData = new GenMainData();
        AppAboutData appAboutData = new AppAboutData();
        genMainData.init();
        appAboutData.init();
        genMainData.syncAudioStep();
        genMainData.loadConfigStep();
        genMainData.refreshClientChain();
        genMainData.syncCameraChain();
        appAboutData.scheduleMainSync();
        appAboutData.scheduleMediaSyncB();
        appAboutData.pauseOnce();
        appAboutData.runNetworkSync();
    }

    private void refreshSqlSplashDetail() {
        XmSqlData xmSqlData = new XmSqlData();
        AppAboutData appAboutData = new AppAboutData();
        xmSqlData.init();
        appAboutData.init();
        xmSqlData.spinDelay();
        xmSqlData.runJsonStep();
        xmSqlData.runSettingRounds();
        appAboutData.runBatchA();
        appAboutData.scheduleSensorSync();
    }

    private void updateSystemResultData() {
        GenFileData genFileData = new GenFileData();
        AppAboutData appAboutData = new AppAboutData();
        genFileData.init();
        appAboutData.init();
        genFileData.idleLoop();
        genFileData.idleSpin();
        genFileData.refreshCommonChain();
        genFileData.runFileStep();
        genFileData.refreshDeviceHelperChain();
        appAboutData.scheduleAudioSync();
        appAboutData.runMediaStep();
        appAboutData.scheduleContactSyncC();
    }

    /**
     * Uses ProHomeEntity like refreshHelpHelperEntity, but on a separate instance with a different
     * set of calls, so the two routines share no object.
     */
    private void attachConfigCacheInfo() {
        ProHomeEntity proHomeEntity = new ProHomeEntity();
        AppAboutData appAboutData = new AppAboutData();
        proHomeEntity.init();
        appAboutData.init();
        proHomeEntity.audioStatusFlow();
        proHomeEntity.settingHandoff();
        proHomeEntity.checkSensor();
        proHomeEntity.forwardClientEntity();
        appAboutData.runCoreStep();
        appAboutData.scheduleCommonSync();
    }

    /**
     * Within CoreHtmlEntity's own call tree, these four calls reach AuxSortEntity.tallyCounts 26
     * times: 16 through repeatAboutSync, 2 directly through repeatSortSync and 8 through
     * repeatVideoSync.
     */
    private void buildSortModuleConfig() {
        CoreHtmlEntity coreHtmlEntity = new CoreHtmlEntity();
        AppAboutData appAboutData = new AppAboutData();
        coreHtmlEntity.init();
        appAboutData.init();
        coreHtmlEntity.repeatPaySync();
        coreHtmlEntity.repeatAboutSync();
        coreHtmlEntity.repeatSortSync();
        coreHtmlEntity.repeatVideoSync();
        appAboutData.pauseFourTimes();
        appAboutData.scheduleMediaSyncC();
        appAboutData.scheduleMainSync();
    }

    private void bindPrivacyAudioData() {
        ProTermsEntity proTermsEntity = new ProTermsEntity();
        AppAboutData appAboutData = new AppAboutData();
        proTermsEntity.init();
        appAboutData.init();
        proTermsEntity.syncSortStep();
        proTermsEntity.syncPayCycle();
        proTermsEntity.syncCommonCycle();
        proTermsEntity.syncMainStep();
        appAboutData.pauseFourTimes();
        appAboutData.scheduleExtensionSync();
    }

    private void buildSortHomeData() {
        BaseHelperEntity baseHelperEntity = new BaseHelperEntity();
        AppAboutData appAboutData = new AppAboutData();
        baseHelperEntity.init();
        appAboutData.init();
        baseHelperEntity.runHelperStep();
        baseHelperEntity.runHelperCycle();
        baseHelperEntity.runHelperBatch();
        appAboutData.runAboutTask();
        appAboutData.scheduleMediaSyncB();
    }

    private void startNetworkSocketInfo() {
        ModGraphEntity modGraphEntity = new ModGraphEntity();
        AppAboutData appAboutData = new AppAboutData();
        modGraphEntity.init();
        appAboutData.init();
        modGraphEntity.runHelperCycle();
        modGraphEntity.runContactCycle();
        modGraphEntity.runSqlCycle();
        appAboutData.runAboutTask();
        appAboutData.scheduleAudioSync();
        appAboutData.runNetworkSync();
    }
}
