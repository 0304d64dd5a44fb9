/*
 * Drives one screen. On create it inflates a layout looked up by name and runs twelve private
 * helpers in a fixed order. It then finds its widgets by resource name and wires an action button
 * and a retry button. Each helper builds fresh collaborator objects, calls init() on both before
 * any other call, then runs a fixed sequence of their methods, so no helper keeps state between
 * calls. An action click reads the form, runs one helper, stores type, mode and a timestamp in a
 * private preferences file, and hides its progress view after a short background delay. onResume
 * reads those keys back into the status text.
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
 * Expects the layout pro_activity_message_location and the ids btn_action, tv_status,
 * progress_loading, et_input, cb_enable, btn_retry, sp_type, rg_mode, rb_a and rb_b in this
 * package's resources. Any that is missing is skipped instead of failing.
 */
public class ProMessageLocationActivity extends Activity {
    /**
     * Runs only from onCreate. Its image and match objects are locals, so they are dropped when it
     * returns.
     */
    private void bindWebGridInfo() {
        BaseImageData imageData = new BaseImageData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        imageData.init();
        matchEntity.init();
        imageData.pauseM();
        imageData.mediaImages();
        imageData.layoutImages();
        matchEntity.refreshReportData();
        matchEntity.waitLong();
    }
    /**
     * Called from onCreate, from every onResume, and from an action click with the box checked, so
     * it can run several times per visit. Each run starts from new AppOrderData and AppMatchEntity
     * instances.
     */
    private void bindWidgetMediaInfo() {
        AppOrderData orderData = new AppOrderData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        orderData.init();
        matchEntity.init();
        orderData.syncOrderSql();
        orderData.refreshOrderMainData();
        orderData.refreshOrderModel();
        orderData.waitOrderShort();
        orderData.waitOrderLong();
        matchEntity.waitLong();
        matchEntity.refreshSql();
    }
    /**
     * Reached from onCreate, from an action click with the box unchecked, and from every retry
     * click. The six report passes run in this order before the match entity's aux refresh and
     * medium wait.
     */
    private void buildGridAppDetail() {
        GenReportEntity reportEntity = new GenReportEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        reportEntity.init();
        matchEntity.init();
        reportEntity.runExtensionPass();
        reportEntity.runHelperPass();
        reportEntity.runMapTailSync();
        reportEntity.runImagePass();
        reportEntity.runOrderSync();
        reportEntity.runStylePass();
        matchEntity.refreshAuxData();
        matchEntity.waitMedium();
    }
    /**
     * The SQL data is loaded, built and its settings reloaded before the match entity's four
     * refreshes run.
     */
    private void fetchMainOrderData() {
        AuxSqlData sqlData = new AuxSqlData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        sqlData.init();
        matchEntity.init();
        sqlData.loadMainData();
        sqlData.mainBuild();
        sqlData.reloadSettings();
        matchEntity.refreshAuxSql();
        matchEntity.refreshSqlDeep();
        matchEntity.refreshSetting();
        matchEntity.refreshMapData();
    }
    private void loadConfigEditEntity() {
        BaseAppData appData = new BaseAppData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        appData.init();
        matchEntity.init();
        appData.matchRefresh();
        appData.notifyFlush();
        appData.pauseK();
        appData.configRefresh();
        appData.pauseI();
        appData.sqlRefresh();
        matchEntity.refreshMedia();
        matchEntity.syncReport();
    }
    private void loadNetworkClientList() {
        BaseImageData imageData = new BaseImageData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        imageData.init();
        matchEntity.init();
        imageData.pauseO();
        imageData.browseImages();
        imageData.pauseM();
        imageData.pauseL();
        imageData.matchImages();
        matchEntity.waitShortly();
        matchEntity.refreshMedia();
        matchEntity.refreshProfileEntity();
    }
    /**
     * The setting calls fan out. applyLayoutSettings alone leads to four
     * BaseLayoutData.refreshLayout calls, and syncSqlSettings runs updateProfileState twice.
     */
    private void prepareAdapterImageEntity() {
        ProSettingData settingData = new ProSettingData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        settingData.init();
        matchEntity.init();
        settingData.clearLayoutCache();
        settingData.applyLayoutSettings();
        settingData.syncSqlSettings();
        matchEntity.refreshMessage();
        matchEntity.refreshAuxSql();
        matchEntity.refreshProfileData();
    }
    private void prepareCacheApiStatus() {
        AppProfileEntity profileEntity = new AppProfileEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        profileEntity.init();
        matchEntity.init();
        profileEntity.runLayoutChain();
        profileEntity.runBrowserChain();
        profileEntity.runBaseChain();
        profileEntity.runMediaChain();
        profileEntity.pauseBriefly();
        matchEntity.loadSql();
        matchEntity.waitShortly();
        matchEntity.refreshBaseFlow();
    }
    private void processServerToolsList() {
        GenMediaEntity mediaEntity = new GenMediaEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        mediaEntity.init();
        matchEntity.init();
        mediaEntity.runHelperStep();
        mediaEntity.runMatchSequenceA();
        mediaEntity.runExtensionStep();
        mediaEntity.runMapStep();
        mediaEntity.runMainStep();
        mediaEntity.runMatchFetchSequence();
        matchEntity.syncSearch();
        matchEntity.syncAppData();
        matchEntity.waitBriefly();
    }
    private void setupChatUserConfig() {
        AuxPrivacyEntity privacyEntity = new AuxPrivacyEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        privacyEntity.init();
        matchEntity.init();
        privacyEntity.warmUp();
        privacyEntity.applySettings();
        privacyEntity.waitShort();
        privacyEntity.pushReports();
        matchEntity.waitMedium();
        matchEntity.refreshSetting();
        matchEntity.syncAppData();
        matchEntity.refreshLayoutData();
    }
    private void setupHelperChartDetail() {
        AuxTermsData termsData = new AuxTermsData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        termsData.init();
        matchEntity.init();
        termsData.orderSync();
        termsData.logSync();
        termsData.pauseE();
        termsData.pauseG();
        termsData.privacyRefresh();
        matchEntity.refreshMap();
        matchEntity.waitLong();
        matchEntity.refreshImageData();
    }
    /**
     * Unlike the other helpers, the match entity is built and initialised before the app data, and
     * its calls run first.
     */
    private void startDeviceLocationData() {
        AppMatchEntity matchEntity = new AppMatchEntity();
        BaseAppData appData = new BaseAppData();
        matchEntity.init();
        appData.init();
        matchEntity.waitTriple();
        matchEntity.refreshProfile();
        matchEntity.refreshLocationData();
        appData.helperRefresh();
        appData.imageBuild();
        appData.configRefresh();
        appData.managerSync();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires this super call before the rest of setup.
        super.onCreate(savedInstanceState);

        String layoutName = "pro_activity_message_location";
        // getIdentifier returns 0 when no layout of that name exists in this package, so the
        // content view is set only for a non-zero id. Without it the widget lookups below find
        // nothing, and the null checks let the screen run without them.
        int layoutId = getResources().getIdentifier(layoutName, "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProMessageLocationActivity", "Layout not found: " + layoutName);
        }

        // The intent is null-checked before the extra is read. scene stays null when the extra is
        // absent and is then shown as "default" in the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProMessageLocationActivity", "ProMessageLocationActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously on the main thread, in this order, before any widget is
        // wired. A slow or throwing helper therefore delays or ends the rest of onCreate.
        bindWidgetMediaInfo();
        buildGridAppDetail();
        fetchMainOrderData();
        loadConfigEditEntity();
        setupChatUserConfig();
        prepareAdapterImageEntity();
        bindWebGridInfo();
        prepareCacheApiStatus();
        startDeviceLocationData();
        setupHelperChartDetail();
        loadNetworkClientList();
        processServerToolsList();

        // Each id is 0 when not defined. View lookups are skipped for 0, while radioAId and
        // radioBId keep their value and are compared with the checked radio id in the click.
        int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryButtonId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts assume the views with these ids have the matching widget types. A null from
        // findViewById casts without error.
        TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputField = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // A handler on the main looper lets the delay thread in the action click hand UI changes
        // back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // Uses the same file name and MODE_PRIVATE as onResume, which reads the keys written by
        // the action click.
        final SharedPreferences prefs = getSharedPreferences("ProMessageLocationActivity", MODE_PRIVATE);

        if (statusView != null) {
            // The scene shows only briefly. onResume runs after onCreate and normally replaces
            // this text with "idle" or the last stored action.
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // A fixed three-entry list, so the stored type is alpha, beta or gamma, or "none" when
            // no spinner or selection exists.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionButtonId != 0) {
            View actionButton = findViewById(actionButtonId);
            if (actionButton != null) {
                // Copied into final locals because the anonymous listener may only capture final
                // or effectively final variables.
                final TextView actionStatusView = statusView;
                final View actionProgressView = progressView;
                final EditText actionInput = inputField;
                final CheckBox actionEnableBox = enableBox;
                final Spinner actionTypeSpinner = typeSpinner;
                final RadioGroup actionModeGroup = modeGroup;
                final Handler actionHandler = mainHandler;
                actionButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, unchecked, type
                            // "none", and NO_ID for the mode group.
                            String inputText = actionInput != null ? actionInput.getText().toString() : "";
                            boolean enabled = actionEnableBox != null && actionEnableBox.isChecked();
                            String type = actionTypeSpinner != null && actionTypeSpinner.getSelectedItem() != null ? actionTypeSpinner.getSelectedItem().toString() : "none";
                            int checkedId = actionModeGroup != null ? actionModeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // rb_a is tested before rb_b, and any other checked id, including
                            // NO_ID, leaves mode as "none".
                            if (checkedId == radioAId) mode = "A";
                            else if (checkedId == radioBId) mode = "B";

                            // The checkbox picks the helper. Checked runs bindWidgetMediaInfo;
                            // unchecked runs buildGridAppDetail.
                            if (enabled) {
                                bindWidgetMediaInfo();
                            } else {
                                buildGridAppDetail();
                            }

                            if (actionStatusView != null) {
                                // For example, input hi, box ticked, spinner on beta and rb_b
                                // checked give "Action: hi enable=true type=beta mode=B".
                                actionStatusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (actionProgressView != null) {
                                actionProgressView.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory values at once and writes to disk in
                            // the background. last_action_ts holds wall-clock milliseconds, which
                            // onResume treats as set when above 0.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // The wait runs on a new thread so the click returns at once and the
                            // progress view stays visible meanwhile.
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the pause is 200 to 599
                                        // ms. For example, 0.5 gives 200 + 200 = 400 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // intentionally ignored
                                    }
                                    // An interrupt only cuts the pause short, and the reset is
                                    // still posted. The views are touched only inside the posted
                                    // runnable, on the main thread.
                                    actionHandler.post(new Runnable() {
                                        public void run() {
                                            if (actionStatusView != null) {
                                                actionStatusView.setText("ProMessageLocationActivity ready");
                                            }
                                            if (actionProgressView != null) {
                                                actionProgressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading widgets, the helper or the preferences
                            // lands here and is only logged. Changes made before it, such as the
                            // status text, remain.
                            Log.w("ProMessageLocationActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryButtonId != 0) {
            View retryButton = findViewById(retryButtonId);
            if (retryButton != null) {
                final TextView retryStatusView = statusView;
                retryButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Retry always runs buildGridAppDetail, whatever the checkbox says,
                            // and leaves the progress view alone.
                            buildGridAppDetail();
                            if (retryStatusView != null) {
                                retryStatusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProMessageLocationActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    @Override
    protected void onResume() {
        // Runs on every return to the screen, so bindWidgetMediaInfo runs once more each time.
        super.onResume();
        try {
            bindWidgetMediaInfo();
            SharedPreferences prefs = getSharedPreferences("ProMessageLocationActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings mean no action was stored yet, and the status then
            // reads "idle". After a click with beta and mode B it reads last=<millis> type=beta
            // mode=B.
            long lastActionTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // tv_status is looked up again because onCreate kept the view only in a local.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(lastActionTs > 0L ? ("last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProMessageLocationActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
