/*
 * Builds a screen whose layout and widgets are all looked up by resource name, then on creation
 * runs fifteen private helper routines, each creating fresh helper objects, calling init on them
 * and then a fixed series of their methods. The action button reads the input widgets, runs one of
 * two helper routines chosen by the checkbox, shows the collected values, saves type, mode and a
 * timestamp to private preferences, and clears the status after a random delay posted back to the
 * main thread. onResume reads those saved values and shows them, replacing the text set during
 * creation.
 */
package com.valnetra.sports.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;

/**
 * Every view reference is a local of onCreate or onResume rather than a field, so each method
 * looks its views up again; a missing resource leaves its reference null, and every use of one is
 * guarded.
 */
public class VipMainMatchActivity extends Activity {
    /**
     * Runs once per activity instance, before onResume; the fifteen helper routines run
     * synchronously on the main thread, in the listed order, before any view is wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // the later findViewById lookups find nothing, and the helper routines still run.
        int layoutId = getResources().getIdentifier("vip_activity_main_match", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipMainMatchActivity", "Layout not found: vip_activity_main_match");
        }

        // The scene extra is optional; when the intent or the extra is absent, scene is null and
        // both the log line and the status text fall back to "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipMainMatchActivity", "VipMainMatchActivity created, scene=" + (scene != null ? scene : "default"));

        attachOrderReportInfo();
        updateUserSystemDetail();
        bindSocketMessageInfo();
        applyScoreXmlList();
        processResultWebInfo();
        updateFileStyleCache();
        bindModuleGroupEntity();
        fetchLayoutModelEntity();
        bindConfigEditEntity();
        createPayXmlStatus();
        startPlayerHelpInfo();
        bindAdapterHelperEntity();
        refreshNotifyWebStatus();
        loadTeamHelpStatus();
        buildApiWidgetDetail();

        // Ids are resolved by name at run time, so a renamed or removed id yields 0 instead of a
        // build error; 0 is treated as absent below.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the named view has the expected widget type; a view with a matching id
        // but another type would throw ClassCastException here, outside any try block.
        final android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText etInput = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cbEnable = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Lets the background thread started by the action button hand work back to the UI thread,
        // since views may only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same preference file name that onResume reads, so values saved on a click show
        // up there on the next resume.
        final SharedPreferences sp = getSharedPreferences("VipMainMatchActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // This text is short-lived, since onResume runs right after onCreate and writes its
            // own text into the same view.
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The spinner offers three fixed strings; the action handler reads the selected item
            // back as text.
            ArrayAdapter<String> spAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }

        // The click handler captures the final view locals and ids above, so it sees exactly the
        // views onCreate found.
        if (btnActionId != 0) {
            android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty input, unchecked,
                            // type "none" and checked id 0.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when no button is chosen, which
                            // matches neither id, so mode stays "none". When rg_mode is absent
                            // checkedMode is 0, and if rb_a is also absent rbAId is 0 too, so the
                            // first comparison holds and mode becomes "A".
                            int checkedMode = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedMode == rbAId) {
                                mode = "A";
                            } else if (checkedMode == rbBId) {
                                mode = "B";
                            }

                            // The checkbox chooses which helper routine runs; it runs
                            // synchronously on the main thread before the status text changes.
                            if (enabled) {
                                attachOrderReportInfo();
                            } else {
                                updateUserSystemDetail();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }

                            // apply writes asynchronously; onResume reads the three keys back, and
                            // a timestamp above 0 there marks that an action has happened.
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Wait a short random delay, then reset the status on the main thread
                            new Thread(new Runnable() {
                                // Runs off the main thread and only sleeps, so it touches no views
                                // itself.
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast term is 0 to 399
                                        // and the delay 200 to 599 ms; an interrupt only ends the
                                        // sleep early, and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Each click starts its own thread, so quick repeated clicks
                                    // queue several resets, each showing the ready text and hiding
                                    // the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("VipMainMatchActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the exception message is logged; the progress view keeps
                            // whatever visibility it had reached.
                            Log.w("VipMainMatchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs the same routine as an action with the checkbox clear, but saves nothing and
        // shows no progress.
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            updateUserSystemDetail();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipMainMatchActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Also runs right after onCreate, so on first launch attachOrderReportInfo runs twice and the
     * status text from onCreate is overwritten here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            attachOrderReportInfo();
            SharedPreferences sp = getSharedPreferences("VipMainMatchActivity", MODE_PRIVATE);
            // With no saved action the timestamp default 0 selects "idle"; type and mode default
            // to empty strings and are shown only when the timestamp is above 0.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view locals from onCreate are out of scope here, so the status view is looked up
            // again by name.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipMainMatchActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and by the action button when the checkbox is ticked;
     * each call builds new ExtImageData and AppMatchEntity objects, calls init on both, then runs
     * four steps on each in a fixed order.
     */
    private void attachOrderReportInfo() {
        ExtImageData extImageData = new ExtImageData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        extImageData.init();
        appMatchEntity.init();

        extImageData.runCacheChain();
        extImageData.recurseTerms();
        extImageData.runTermsChain();
        extImageData.spinWaitFive();
        appMatchEntity.syncAppData();
        appMatchEntity.refreshMessage();
        appMatchEntity.waitLonger();
        appMatchEntity.refreshLayout();
    }

    /**
     * Called from onCreate, by the action button with the checkbox clear, and by retry; its helper
     * objects are locals, so they are not kept after the call.
     */
    private void updateUserSystemDetail() {
        BaseLayoutData baseLayoutData = new BaseLayoutData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        baseLayoutData.init();
        appMatchEntity.init();

        baseLayoutData.runCascadeA();
        baseLayoutData.runWrapperA();
        baseLayoutData.emptyLoopThree();
        appMatchEntity.refreshUserState();
        appMatchEntity.refreshSql();
        appMatchEntity.refreshMap();
    }

    /**
     * Runs only from onCreate; it uses the same two helper types as updateUserSystemDetail but a
     * different set of calls, on instances of its own.
     */
    private void bindSocketMessageInfo() {
        BaseLayoutData baseLayoutData = new BaseLayoutData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        baseLayoutData.init();
        appMatchEntity.init();

        baseLayoutData.runWrapperB();
        baseLayoutData.emptyLoopTwo();
        baseLayoutData.runSyncPairsD();
        baseLayoutData.runTripleChain();
        baseLayoutData.runSyncPairsB();
        appMatchEntity.refreshSqlDeep();
        appMatchEntity.refreshImageData();
    }

    /**
     * Runs only from onCreate: five AppLayoutEntity steps, then four AppMatchEntity steps;
     * warmUpMapBase is also the last layout step of processResultWebInfo.
     */
    private void applyScoreXmlList() {
        AppLayoutEntity appLayoutEntity = new AppLayoutEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        appLayoutEntity.init();
        appMatchEntity.init();

        appLayoutEntity.warmUpMapBase();
        appLayoutEntity.warmUpProfileCache();
        appLayoutEntity.spinIdle5a();
        appLayoutEntity.spinIdle4c();
        appLayoutEntity.warmUpTermsCache();
        appMatchEntity.syncExtension();
        appMatchEntity.refreshSearch();
        appMatchEntity.refreshLayout();
        appMatchEntity.refreshProfile();
    }

    /**
     * Six AppLayoutEntity steps, then three on AppMatchEntity ending with waitLonger, which
     * attachOrderReportInfo also calls.
     */
    private void processResultWebInfo() {
        AppLayoutEntity appLayoutEntity = new AppLayoutEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        appLayoutEntity.init();
        appMatchEntity.init();

        appLayoutEntity.warmUpOrderCache();
        appLayoutEntity.warmUpSqlBase();
        appLayoutEntity.warmUpLogBase();
        appLayoutEntity.warmUpLogCache();
        appLayoutEntity.warmUpManagerCache();
        appLayoutEntity.warmUpMapBase();
        appMatchEntity.refreshMap();
        appMatchEntity.refreshStyle();
        appMatchEntity.waitLonger();
    }

    private void updateFileStyleCache() {
        ProCacheData proCacheData = new ProCacheData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proCacheData.init();
        appMatchEntity.init();

        proCacheData.refreshMapOnce();
        proCacheData.refreshNotifyChain();
        proCacheData.refreshExtAuth();
        appMatchEntity.reloadProfileData();
        appMatchEntity.refreshLayoutData();
    }

    /**
     * Shares the ProManagerData type with bindAdapterHelperEntity, but each routine creates its
     * own instance and calls a disjoint set of its methods.
     */
    private void bindModuleGroupEntity() {
        ProManagerData proManagerData = new ProManagerData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proManagerData.init();
        appMatchEntity.init();

        proManagerData.refreshExtensions();
        proManagerData.refreshSettings();
        proManagerData.refreshTerms();
        proManagerData.refreshReport();
        proManagerData.reloadSettings();
        appMatchEntity.refreshSqlDeep();
        appMatchEntity.refreshLayout();
    }

    /**
     * Inits both objects, runs six ExtStyleData steps, then two AppMatchEntity calls ending with
     * waitShortly.
     */
    private void fetchLayoutModelEntity() {
        ExtStyleData extStyleData = new ExtStyleData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        extStyleData.init();
        appMatchEntity.init();

        extStyleData.runMessageChain();
        extStyleData.runSqlStyle();
        extStyleData.runHelperStyleChain();
        extStyleData.idleTick();
        extStyleData.runExtChain();
        extStyleData.runExtStyleChain();
        appMatchEntity.refreshSql();
        appMatchEntity.waitShortly();
    }

    /**
     * The longest routine here, with ten steps: six on AuxMapData, then four on AppMatchEntity.
     */
    private void bindConfigEditEntity() {
        AuxMapData auxMapData = new AuxMapData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        auxMapData.init();
        appMatchEntity.init();

        auxMapData.warmUpMap();
        auxMapData.syncMatchState();
        auxMapData.flushAppEntities();
        auxMapData.flushProMainChain();
        auxMapData.syncSettingState();
        auxMapData.warmUpMessageLoop();
        appMatchEntity.refreshAuxData();
        appMatchEntity.refreshProfileData();
        appMatchEntity.refreshProfile();
        appMatchEntity.loadSql();
    }

    /**
     * Four ProSettingData steps, then four AppMatchEntity steps ending with waitShortly, which is
     * also the last call of fetchLayoutModelEntity.
     */
    private void createPayXmlStatus() {
        ProSettingData proSettingData = new ProSettingData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proSettingData.init();
        appMatchEntity.init();

        proSettingData.generateReportSettings();
        proSettingData.updateManagerState();
        proSettingData.clearLayoutCache();
        proSettingData.syncCacheState();
        appMatchEntity.reloadProfileData();
        appMatchEntity.refreshImage();
        appMatchEntity.refreshMedia();
        appMatchEntity.waitShortly();
    }

    private void startPlayerHelpInfo() {
        AuxTermsData auxTermsData = new AuxTermsData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        auxTermsData.init();
        appMatchEntity.init();

        auxTermsData.logSync();
        auxTermsData.orderSync();
        auxTermsData.pauseA();
        appMatchEntity.refreshReport();
        appMatchEntity.refreshNotify();
        appMatchEntity.refreshLayoutData();
    }

    private void bindAdapterHelperEntity() {
        ProManagerData proManagerData = new ProManagerData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        proManagerData.init();
        appMatchEntity.init();

        proManagerData.refreshMatchState();
        proManagerData.refreshSqlState();
        proManagerData.refreshSearch();
        appMatchEntity.waitLong();
        appMatchEntity.refreshStyle();
        appMatchEntity.refreshImageCache();
    }

    private void refreshNotifyWebStatus() {
        BaseSearchEntity baseSearchEntity = new BaseSearchEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        baseSearchEntity.init();
        appMatchEntity.init();

        baseSearchEntity.runSearchPipelineN();
        baseSearchEntity.runSearchStageB();
        baseSearchEntity.emptyPassB();
        appMatchEntity.refreshMessage();
        appMatchEntity.refreshNotify();
        appMatchEntity.refreshSqlEntity();
    }

    /**
     * Three AuxSqlData steps, then four AppMatchEntity steps starting with waitBriefly.
     */
    private void loadTeamHelpStatus() {
        AuxSqlData auxSqlData = new AuxSqlData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        auxSqlData.init();
        appMatchEntity.init();

        auxSqlData.idleWait();
        auxSqlData.idleBeat();
        auxSqlData.collectResults();
        appMatchEntity.waitBriefly();
        appMatchEntity.syncSearch();
        appMatchEntity.refreshNotify();
        appMatchEntity.refreshMedia();
    }

    private void buildApiWidgetDetail() {
        BaseAppData baseAppData = new BaseAppData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();
        baseAppData.init();
        appMatchEntity.init();

        baseAppData.imageFlush();
        baseAppData.layoutFlush();
        baseAppData.pauseH();
        baseAppData.syncWidgetState();
        baseAppData.browserSync();
        appMatchEntity.refreshProfileData();
        appMatchEntity.syncSearch();
    }


}
