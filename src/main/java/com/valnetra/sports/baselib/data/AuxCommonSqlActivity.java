/*
 * Builds a screen whose layout and widgets are found by resource name at runtime, runs ten setup
 * helpers in a fixed order while it is created, and then wires an action button and a retry
 * button. Each helper creates a new AppMatchEntity and one other data object, calls init on both,
 * and then calls a fixed sequence of their methods; both objects are local, so nothing carries
 * over between calls. The action button reads the input widgets, picks one of two helpers, shows a
 * summary, saves the type, mode and time to private SharedPreferences, and shows a progress view
 * until a background delay ends. onResume reads those saved values back and shows them, or "idle"
 * when nothing has been saved.
 */
package com.valnetra.sports.baselib.data;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class AuxCommonSqlActivity extends Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so the content view is set only
        // when the layout exists; without it the lookups below find no views, and the null checks
        // downstream handle that.
        int layoutId = getResources().getIdentifier("aux_activity_common_sql", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxCommonSqlActivity", "Layout not found: aux_activity_common_sql");
        }
        // The extra may be absent, or the intent may be null; either way scene stays null and the
        // screen shows "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxCommonSqlActivity", "AuxCommonSqlActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run synchronously on the main thread, in this order, before any listener
        // is attached, so a slow helper delays the first frame.
        setupCommonWebStatus();updateFileScoreInfo();buildServerAboutDetail();createSystemPluginList();buildContactConfigCache();applyHelpExtensionCache();setupBaseExtensionData();applyHelpHtmlList();processColorMediaInfo();setupListAboutConfig();
        // Each id is 0 when the name is not found; every use below checks for 0 or null before
        // touching the view.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idModeA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idModeB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts assume the views have these widget types, and they sit outside any try block,
        // so a view of another type would throw during creation.
        final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idLoading != 0 ? findViewById(idLoading) : null;
        final EditText et = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = idEnable != 0 ? (CheckBox) findViewById(idEnable) : null;
        final android.widget.Spinner spType = idType != 0 ? (android.widget.Spinner) findViewById(idType) : null;
        final android.widget.RadioGroup rgMode = idMode != 0 ? (android.widget.RadioGroup) findViewById(idMode) : null;
        // This handler is bound to the main looper so the worker thread started by the action
        // button can hand view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name; the two names must match for the last action to
        // appear after the screen comes back.
        final android.content.SharedPreferences sp = getSharedPreferences("AuxCommonSqlActivity", MODE_PRIVATE);

        // This text lasts only briefly, because onResume runs after onCreate and replaces it with
        // the saved summary or "idle".
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner offers three fixed entries; the text of the selected one becomes the
            // "type" saved by the action button.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (idAction != 0) {
            View btnAction = findViewById(idAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The try covers only the synchronous part of the click; an exception on
                        // the worker thread below is not caught here.
                        try {
                            // Each missing widget has a fallback: input "", enabled false, type
                            // "none", and mode id 0.
                            String inputValue = (et != null) ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when no button is checked, and
                            // that maps to "none". For example, if rb_b is checked, modeValue is
                            // "B".
                            String modeValue = modeId == idModeA ? "A" : (modeId == idModeB ? "B" : "none");
                            // The checkbox decides which helper runs: setupCommonWebStatus when
                            // checked, updateFileScoreInfo otherwise.
                            if (enabled) {
                                setupCommonWebStatus();
                            } else {
                                updateFileScoreInfo();
                            }
                            if (tv != null) {
                                // For example, input "x" with the box checked, "beta" selected and
                                // rb_b checked shows "Action: x enable=true type=beta mode=B".
                                tv.setText("Action: " + inputValue + " enable=" + enabled + " type=" + type + " mode=" + modeValue);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously. The stored timestamp is what onResume
                            // reads as "last", and only a value above 0 replaces "idle".
                            sp.edit().putString("last_type", type).putString("last_mode", modeValue).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast product is 0 to
                                        // 399 and the sleep lasts 200 to 599 ms. An interrupt just
                                        // ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may be changed only on the UI thread, so the reset of
                                    // the status text and the progress view is posted to the main
                                    // handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("AuxCommonSqlActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AuxCommonSqlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs updateFileScoreInfo, whatever the checkbox state,
                            // and it does not show progress or save anything.
                            updateFileScoreInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxCommonSqlActivity", "Retry failed: " + e.getMessage());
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
            // onResume runs on every return to the foreground, so this helper runs again right
            // after onCreate and on each later resume.
            setupCommonWebStatus();
            android.content.SharedPreferences sp = getSharedPreferences("AuxCommonSqlActivity", MODE_PRIVATE);
            // The default of 0 means no action has been saved yet, and the status text then shows
            // "idle".
            long last = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because the references from onCreate are locals, not
            // fields.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("AuxCommonSqlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Creates a report entity and a match entity, initialises both before any pass, then runs six
     * report passes followed by three match-entity calls. It is called from onCreate, from
     * onResume, and by the action button when the box is checked.
     */
    private void setupCommonWebStatus() {

        GenReportEntity reportEntity = new GenReportEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        reportEntity.init();
        matchEntity.init();
        reportEntity.runExtensionPass();
        reportEntity.runSearchMapPass();
        reportEntity.runHelperPass();
        reportEntity.runMapTailPass();
        reportEntity.runNotifyStylePass();
        reportEntity.runMainPass();
        matchEntity.refreshImageCache();
        matchEntity.syncSettingsPlaceholder();
        matchEntity.refreshMessage();

    }

    /**
     * Same pattern with AuxTermsData: init on both objects, four terms-data steps, then three
     * match-entity refreshes. It is called from onCreate, by the action button when the box is
     * unchecked, and by retry.
     */
    private void updateFileScoreInfo() {

        AuxTermsData termsData = new AuxTermsData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        termsData.init();
        matchEntity.init();
        termsData.pauseG();
        termsData.messageBuild();
        termsData.mainRefresh();
        termsData.notifySync();
        matchEntity.refreshProfileData();
        matchEntity.refreshImageCache();
        matchEntity.refreshMedia();

    }

    private void buildServerAboutDetail() {

        // Both objects are created and initialised before the three pause calls and the three
        // image passes run, and the match-entity calls come last.
        BaseImageData imageData = new BaseImageData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        imageData.init();
        matchEntity.init();
        imageData.pauseQ();
        imageData.pauseM();
        imageData.pauseR();
        imageData.matchImages();
        imageData.searchImages();
        imageData.reportImages();
        matchEntity.refreshProfileEntity();
        matchEntity.waitMedium();
        matchEntity.waitBriefly();

    }

    private void createSystemPluginList() {

        // The privacy entity's five steps all run before the two match-entity SQL refreshes.
        AuxPrivacyEntity privacyEntity = new AuxPrivacyEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        privacyEntity.init();
        matchEntity.init();
        privacyEntity.queueMessages();
        privacyEntity.runSearchRefresh();
        privacyEntity.warmUp();
        privacyEntity.waitShort();
        privacyEntity.layoutRefresh();
        matchEntity.refreshAuxSql();
        matchEntity.refreshSql();

    }

    private void buildContactConfigCache() {

        // Six manager-data refreshes run in order, then three match-entity calls.
        ProManagerData managerData = new ProManagerData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        managerData.init();
        matchEntity.init();
        managerData.refreshExtensions();
        managerData.refreshBrowserState();
        managerData.refreshHelper();
        managerData.refreshReport();
        managerData.refreshSqlState();
        managerData.refreshCache();
        matchEntity.refreshSqlEntity();
        matchEntity.syncSearch();
        matchEntity.refreshAuxData();

    }

    private void applyHelpExtensionCache() {

        // Four log passes on the new log entity run first, then three match-entity refreshes.
        ProLogEntity logEntity = new ProLogEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        logEntity.init();
        matchEntity.init();
        logEntity.refreshMediaLog();
        logEntity.refreshBrowserLog();
        logEntity.refreshAppLog();
        logEntity.idleLogPass();
        matchEntity.refreshBaseData();
        matchEntity.refreshSearch();
        matchEntity.refreshAuxSql();

    }

    private void setupBaseExtensionData() {

        // The four layout-data runs come before the four match-entity calls.
        BaseLayoutData layoutData = new BaseLayoutData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        layoutData.init();
        matchEntity.init();
        layoutData.runSyncPairsD();
        layoutData.runCascadeB();
        layoutData.runTripleChain();
        layoutData.runSyncPairsC();
        matchEntity.refreshLayoutData();
        matchEntity.refreshAuxSql();
        matchEntity.refreshReportData();
        matchEntity.syncProfile();

    }

    private void applyHelpHtmlList() {

        // Five extension-data chain calls run in this order, then the match entity waits and
        // refreshes.
        ProExtensionData extensionData = new ProExtensionData();
        AppMatchEntity matchEntity = new AppMatchEntity();
        extensionData.init();
        matchEntity.init();
        extensionData.warmupStepD();
        extensionData.layoutBaseChain();
        extensionData.sqlHyfChain();
        extensionData.notifyChainA();
        extensionData.layoutAppChain();
        matchEntity.waitBriefly();
        matchEntity.refreshProfile();

    }

    private void processColorMediaInfo() {

        // Unlike the other helpers, the match entity is initialised first, and its three calls run
        // before the app-data steps.
        AppMatchEntity matchEntity = new AppMatchEntity();
        BaseAppData appData = new BaseAppData();
        matchEntity.init();
        appData.init();
        matchEntity.syncReport();
        matchEntity.refreshMap();
        matchEntity.syncSearch();
        appData.syncBaseState();
        appData.resultFlush();
        appData.helperRefresh();

    }

    private void setupListAboutConfig() {

        // The profile entity's six steps, including a pause, run before the match entity's wait
        // and its two follow-up calls.
        AppProfileEntity profileEntity = new AppProfileEntity();
        AppMatchEntity matchEntity = new AppMatchEntity();
        profileEntity.init();
        matchEntity.init();
        profileEntity.runMapRecursive();
        profileEntity.runImageChainB();
        profileEntity.pauseBriefly();
        profileEntity.runManagerChainB();
        profileEntity.runSqlChain();
        profileEntity.runManagerChain();
        matchEntity.waitMedium();
        matchEntity.refreshAppState();
        matchEntity.syncReport();

    }

}
