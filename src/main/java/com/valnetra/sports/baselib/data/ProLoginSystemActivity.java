/*
 * Screen whose onCreate loads its layout and view ids by resource name, then runs sixteen private
 * routines once each. Every routine builds two fresh helper objects, calls init() on both, then a
 * fixed series of their methods. Each view is looked up by name and every view use is
 * null-guarded, so a missing id only disables that part. The action button stores the chosen type
 * and mode with a timestamp in SharedPreferences and shows progress, and a worker thread posts the
 * reset back through a main-looper Handler after a random delay. onResume reruns one routine and
 * shows the stored values.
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
import android.widget.TextView;

/**
 * ProLoginSystemActivity looks up its layout by resource name and logs lifecycle.
 */
public class ProLoginSystemActivity extends Activity {
    /**
     * Applies cached search/message data.
     */
    private void applySearchMessageCache() {
        // Both objects are new and local on every call, so nothing carries over between the run in
        // onCreate and later runs from the action and retry buttons. init() is called on each
        // before its other methods, the pattern every routine here keeps.
        AppOrderData search = new AppOrderData();
        AppMatchEntity message = new AppMatchEntity();
        search.init();
        message.init();

        search.waitOrderMid();
        search.syncOrderBase();
        search.refreshOrderLayout();
        search.refreshOrderAuthData();
        search.refreshOrderAuxSql();
        search.refreshOrderSqlAuth();

        message.refreshAuxData();
        message.refreshMapCache();
    }

    /**
     * Builds guide and splash UI bundle.
     */
    private void buildGuideSplashData() {
        ProCacheData guide = new ProCacheData();
        AppMatchEntity splash = new AppMatchEntity();
        guide.init();
        splash.init();

        guide.warmCacheEntries();
        guide.refreshResultChain();
        guide.refreshTermsChain();
        guide.refreshExtAuth();
        guide.refreshExtensionChain();

        splash.waitLonger();
        splash.refreshSearch();
        splash.refreshSql();
    }

    /**
     * Assembles search styling data set.
     */
    private void buildSearchStyleList() {
        ProSqlEntity search = new ProSqlEntity();
        AppMatchEntity style = new AppMatchEntity();
        search.init();
        style.init();

        search.loadSqlTables();
        search.refreshSqlIndex();
        search.prepareSqlQuery();
        search.syncSqlRows();
        search.flushSqlCache();

        style.waitShortly();
        style.refreshProfile();
        style.refreshMap();
        style.waitMedium();
    }

    /**
     * Prepares utility and helper payload.
     */
    private void buildUserHelperData() {
        AuxTermsData utility = new AuxTermsData();
        AppMatchEntity helper = new AppMatchEntity();
        utility.init();
        helper.init();

        utility.pauseC();
        utility.logSync();
        utility.privacyRefresh();
        utility.notifySync();
        utility.extensionRefresh();

        helper.refreshSqlDeep();
        helper.refreshMessage();
        helper.refreshReport();
    }

    /**
     * Loads filter widget definitions.
     */
    private void fetchFilterWidgetList() {
        ProMessageEntity filter = new ProMessageEntity();
        AppMatchEntity widget = new AppMatchEntity();
        filter.init();
        widget.init();

        filter.refreshProfileMessages();
        filter.refreshReportMessages();
        filter.refreshCacheMessages();
        filter.refreshLayoutMessages();
        filter.idleLayout();

        widget.refreshSqlDeep();
        widget.waitLonger();
        widget.refreshMap();
    }

    /**
     * Sets up AuxPrivacy image extensions.
     */
    private void loadImageExtensionEntity() {
        AuxPrivacyEntity imageExt = new AuxPrivacyEntity();
        AppMatchEntity ext = new AppMatchEntity();
        imageExt.init();
        ext.init();

        imageExt.syncImages();
        imageExt.syncOrders();
        imageExt.pushReports();

        ext.refreshLayoutData();
        ext.syncSearch();
        ext.syncExtension();
        ext.refreshBaseFlow();
    }

    /**
     * Warms up layout image caches.
     */
    private void loadLayoutImageCache() {
        ProHelperEntity layout = new ProHelperEntity();
        AppMatchEntity layoutImage = new AppMatchEntity();
        layout.init();
        layoutImage.init();

        layout.warmupStepG();
        layout.warmupStepE();
        layout.termsChain();
        layout.warmupStepF();
        layout.chatChainA();

        layoutImage.syncSearch();
        layoutImage.refreshImageCache();
    }

    /**
     * Initializes module home details.
     */
    private void loadModuleHomeDetail() {
        BaseLayoutData module = new BaseLayoutData();
        AppMatchEntity moduleHome = new AppMatchEntity();
        module.init();
        moduleHome.init();

        // The four runSyncPairs calls go in the order C, A, B, D, with runPartialChain between B
        // and D; processPluginSplashStatus repeats the B-to-D part on its own new instance and
        // ends with runWrapperA instead.
        module.runSyncPairsC();
        module.runSyncPairsA();
        module.runSyncPairsB();
        module.runPartialChain();
        module.runSyncPairsD();
        module.emptyLoopTwo();

        moduleHome.refreshImageCache();
        moduleHome.refreshMapData();
    }

    /**
     * Applies common search configuration.
     */
    private void processCommonSearchConfig() {
        // Runs from onCreate, from the action button when the checkbox is ticked, and from every
        // onResume, so on first launch it runs twice before the screen is shown.
        ProManagerData common = new ProManagerData();
        AppMatchEntity config = new AppMatchEntity();
        common.init();
        config.init();

        common.refreshSettings();
        common.idleTick2();
        common.refreshHelper();

        config.syncReport();
        config.waitBriefly();
    }

    /**
     * Tracks plugin and splash status.
     */
    private void processPluginSplashStatus() {
        BaseLayoutData plugin = new BaseLayoutData();
        AppMatchEntity splash = new AppMatchEntity();
        plugin.init();
        splash.init();

        plugin.runSyncPairsB();
        plugin.runPartialChain();
        plugin.runSyncPairsD();
        plugin.runWrapperA();

        splash.syncReport();
        splash.refreshAuxData();
    }

    /**
     * Maintains sort chart entities.
     */
    private void processSortChartEntity() {
        ProHelperEntity sort = new ProHelperEntity();
        AppMatchEntity chart = new AppMatchEntity();
        sort.init();
        chart.init();

        sort.warmupStepF();
        sort.sqlBvChain();
        sort.settingAcivChain();

        chart.refreshSql();
        chart.refreshSqlDeep();
    }

    /**
     * Sets up info chart status.
     */
    private void setupInfoChartStatus() {
        AppMatchEntity info = new AppMatchEntity();
        BaseAppData chart = new BaseAppData();
        info.init();
        chart.init();

        info.refreshReportData();
        info.refreshAuxSql();
        info.waitLong();
        info.waitMore();
        info.refreshLayoutData();

        chart.imageRefresh();
        chart.matchRefresh();
        chart.pauseH();
    }

    /**
    * Builds order view entries.
    */
    private void setupOrderViewList() {
        ProHelperEntity order = new ProHelperEntity();
        AppMatchEntity view = new AppMatchEntity();
        order.init();
        view.init();

        order.profilePzChain();
        order.warmupStepH();
        order.warmupStepF();
        order.styleChain();

        view.syncExtension();
        view.refreshProfile();
    }

    /**
     * Configures search core settings.
     */
    private void startHelpCoreConfig() {
        ProSqlEntity core = new ProSqlEntity();
        AppMatchEntity help = new AppMatchEntity();
        core.init();
        help.init();

        // openSqlSession comes first and closeSqlSession last on the same object;
        // buildSearchStyleList uses a different ProSqlEntity with its own call sequence.
        core.openSqlSession();
        core.buildSqlStatement();
        core.flushSqlCache();
        core.closeSqlSession();

        help.refreshImageCache();
        help.waitMore();
        help.refreshMedia();
        help.refreshMapData();
    }

    /**
     * Initializes map color list.
     */
    private void startMapColorList() {
        ProLogEntity map = new ProLogEntity();
        AppMatchEntity color = new AppMatchEntity();
        map.init();
        color.init();

        // Through ProLogEntity, refreshSearchLog alone makes four GenMediaEntity.runMapStep and
        // two BaseSearchEntity.emptyPassD calls before the manager and match log refreshes.
        map.refreshSearchLog();
        map.refreshManagerLog();
        map.refreshMatchLog();

        color.refreshMap();
        color.waitBriefly();
    }

    /**
     * Syncs user image lists.
     */
    private void syncUserImageList() {
        GenReportEntity user = new GenReportEntity();
        AppMatchEntity image = new AppMatchEntity();
        user.init();
        image.init();

        user.runExtensionPass();
        user.runAppOrderPass();
        user.idleReportA();
        user.runHelperPass();

        image.syncReport();
        image.loadSql();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set and only an error is logged, and the activity stays up without content.
        int layoutId = getResources().getIdentifier("pro_activity_login_system", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProLoginSystemActivity", "Layout not found: pro_activity_login_system");
        }

        // scene stays null when there is no intent or no "scene" extra; the log below and the
        // status text both fall back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProLoginSystemActivity", "ProLoginSystemActivity created, scene=" + (scene != null ? scene : "default"));

        // The sixteen routines run synchronously on the main thread in this order, before any view
        // is wired; the order differs from their declaration order.
        processCommonSearchConfig();
        applySearchMessageCache();
        fetchFilterWidgetList();
        processPluginSplashStatus();
        syncUserImageList();
        startHelpCoreConfig();
        buildUserHelperData();
        loadModuleHomeDetail();
        loadLayoutImageCache();
        buildSearchStyleList();
        processSortChartEntity();
        setupInfoChartStatus();
        buildGuideSplashData();
        setupOrderViewList();
        loadImageExtensionEntity();
        startMapColorList();

        // Each lookup yields 0 when the name is missing. The two radio button ids are kept only as
        // ints to compare with the group's checked id.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Views are fetched once here and captured as finals by the listeners. A view found under
        // one of these ids must be of the cast type, or the cast throws ClassCastException in
        // onCreate outside any try.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner type = spinnerId != 0 ? (android.widget.Spinner) findViewById(spinnerId) : null;
        final RadioGroup mode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Views may only be touched on the main thread, so the worker thread posts the delayed
        // reset through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Private preferences file that onResume opens by the same name to read the same three
        // keys.
        final SharedPreferences prefs = getSharedPreferences("ProLoginSystemActivity", MODE_PRIVATE);

        if (status != null) {
            status.setText(scene == null ? "default" : scene);
        }

        if (type != null) {
            // Fixed three-item list; once the adapter is set the spinner selects "alpha", which
            // selectedType reports until the user picks another item.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each value falls back when its view is absent: empty text, false,
                            // "none", and checked id 0.
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String selectedType = type != null && type.getSelectedItem() != null ? type.getSelectedItem().toString() : "none";
                            int checkedId = mode != null ? mode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither id and yields "none"; checking rb_b yields "B".
                            String selectedMode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // A ticked checkbox reruns processCommonSearchConfig, otherwise
                            // applySearchMessageCache runs; either one finishes on the main thread
                            // before the status text changes.
                            if (enabled) {
                                processCommonSearchConfig();
                            } else {
                                applySearchMessageCache();
                            }
                            if (status != null) {
                                // Example: input "abc", box ticked, "beta" and rb_a give "Action:
                                // abc enable=true type=beta mode=A".
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without blocking the click. The stored
                            // last_action_ts in epoch milliseconds is what onResume uses to tell a
                            // saved action from none.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so quick repeated clicks each post
                            // a reset, and the first one to finish hides the progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the delay is 200 to 599
                                        // ms; for example 0.5 gives 200 + 200 = 400 ms. An
                                        // interrupt just ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset runs on the main thread and uses the status and
                                    // progress views captured from onCreate.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("ProLoginSystemActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch covers only the part of the click that runs on the main
                            // thread; the worker thread's body runs outside it.
                            Log.w("ProLoginSystemActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only applySearchMessageCache and sets the status to
                            // "Retry"; it leaves the preferences and the progress view untouched.
                            applySearchMessageCache();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ProLoginSystemActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also runs right after the first onCreate, so the status text it sets below
            // replaces the scene text set there.
            processCommonSearchConfig();
            SharedPreferences prefs = getSharedPreferences("ProLoginSystemActivity", MODE_PRIVATE);
            // ts defaults to 0 when no action has been saved, which shows "idle". After an action
            // the text reads "last=" followed by the millisecond timestamp, then the type and
            // mode, as in "type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // onCreate keeps its views only in locals, so the status view is looked up again here
            // and skipped when the id or view is missing.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            // Any failure in the rerun routine or the preference read is logged at warn level, and
            // the resume itself still completes.
            Log.w("ProLoginSystemActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
