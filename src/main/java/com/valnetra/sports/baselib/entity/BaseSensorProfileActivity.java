/*
 * Runs a single screen that finds its layout and view ids by name at run time, runs a fixed series
 * of setup routines when created, and wires an action button and a retry button. Each setup
 * routine creates two new objects, calls init on both, then makes a fixed series of calls, and
 * keeps no reference to either object afterwards. The action button reads the form, runs one of
 * two routines depending on the checkbox, shows a summary, and saves type, mode and time to a
 * private preferences file. After a 200 to 599 ms delay on a worker thread, it resets the status
 * on the main thread. onResume reruns one routine and shows what was last saved in that file.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class BaseSensorProfileActivity extends Activity {
    /**
     * getIdentifier returns 0 when no resource has the given name, so every id below is checked
     * against 0 before use. A missing layout is only logged and creation goes on with no content
     * view, so every findViewById below then yields null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set content view to our layout
        int layoutId = getResources().getIdentifier("base_activity_sensor_profile", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseSensorProfileActivity", "Layout not found: base_activity_sensor_profile");
        }
        // scene stays null when there is no intent or it carries no "scene" extra, and "default"
        // is shown in its place in both the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseSensorProfileActivity", "BaseSensorProfileActivity created, scene=" + (scene != null ? scene : "default"));
        // These routines run one after another on the main thread before any view is wired.
        // Whatever time they take delays the first frame. The activity has no fields, so none of
        // them leaves state that later code here reads.
        setupPrivacyAuthEntity();
        startFileDetailCache();
        prepareLoginSqlCache();
        renderMediaEntityEntity();
        buildMediaEditInfo();
        initUserHomeData();
        syncMapModelEntity();
        prepareHtmlDeviceList();
        refreshViewAudioInfo();
        bindDataCommonList();
        updateFeedbackLayoutConfig();
        preparePrivacyDbStatus();
        loadApiFeedbackData();
        setupLogSearchDetail();
        initLocationGridConfig();
        applyWebVideoData();

        // Hook up the views looked up by name
        int btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each reference is null when its id did not resolve. The listeners below capture these
        // finals, so every use inside them is guarded against null.
        final android.widget.TextView tv = tvStatus != 0 ? (android.widget.TextView) findViewById(tvStatus) : null;
        final android.view.View pb = pbLoading != 0 ? (android.view.View) findViewById(pbLoading) : null;
        final android.widget.EditText et = etInput != 0 ? (android.widget.EditText) findViewById(etInput) : null;
        final android.widget.CheckBox cb = cbEnable != 0 ? (android.widget.CheckBox) findViewById(cbEnable) : null;
        final android.widget.Spinner sp = spType != 0 ? (android.widget.Spinner) findViewById(spType) : null;
        final android.widget.RadioGroup rg = rgMode != 0 ? (android.widget.RadioGroup) findViewById(rgMode) : null;
        // Bound to the main looper so the worker thread started by the action button can post view
        // updates back to the UI thread, the only thread allowed to touch views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The file name must match the one read in onResume.
        final android.content.SharedPreferences prefs = getSharedPreferences("BaseSensorProfileActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        // Populate spinner with sample items
        if (sp != null) {
            // Fills the spinner with three fixed strings, so the selected item's toString is one
            // of "alpha", "beta" or "gamma".
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha","beta","gamma"}
            );
            // Sets a separate layout for the open dropdown list, while the closed spinner uses
            // simple_spinner_item.
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }
        // Without a resolvable btn_action, or a view with that id, no action listener is set and
        // the form is never read or saved.
        if (btnAction != 0) {
            android.view.View ba = findViewById(btnAction);
            if (ba != null) {
                ba.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Each missing view falls back to a default: empty input, not enabled,
                            // type "none", mode "none". For example, input "hi", box checked,
                            // "beta" selected and rb_b checked give "Action: hi enable=true
                            // type=beta mode=B".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither id and leaves mode "none". Without a group, checked
                            // is 0, which matches rbA only if rb_a did not resolve.
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            if (checked == rbA) selectedMode = "A"; else if (checked == rbB) selectedMode = "B";
                            // The checkbox chooses the routine: checked reruns
                            // setupPrivacyAuthEntity, unchecked reruns startFileDetailCache.
                            if (enabled) { setupPrivacyAuthEntity(); } else { startFileDetailCache(); }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            // The progress view stays visible until the delayed post hides it. The
                            // editor's apply then writes the preferences in the background, and
                            // onResume reads those same three keys.
                            if (pb != null) pb.setVisibility(android.view.View.VISIBLE);
                            // Persist selections
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Wait a random delay on a worker thread, then post back to the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms. An interrupt only
                                        // ends the wait early, and the reset still runs.
                                        Thread.sleep(200 + (int)(Math.random()*400));
                                    } catch (InterruptedException ignored) {}
                                    // Each click starts its own thread. After several quick
                                    // clicks, each one resets the text and hides the progress
                                    // after its own delay, so the first reset can land while later
                                    // ones are still waiting.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("BaseSensorProfileActivity ready");
                                            if (pb != null) pb.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click path is logged with its message and not
                            // rethrown, so the screen keeps whatever text and progress state were
                            // set before the failure.
                            Log.w("BaseSensorProfileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry only reruns startFileDetailCache and sets the status to "Retry". It does not show
        // progress or write preferences.
        if (btnRetry != 0) {
            android.view.View br = findViewById(btnRetry);
            if (br != null) {
                br.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            startFileDetailCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseSensorProfileActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Called from onCreate, from every onResume, and from action clicks with the box checked. Each
     * call works on newly created instances, not on ones from an earlier call.
     */
    private void setupPrivacyAuthEntity() {
        AppMediaEntity entity = new AppMediaEntity();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.rebuildCameraCache();
        entity.checkAppStatus();
        entity.syncProTerms();
        entity.waitTiny();
        entity.waitThree();
        helper.scheduleSettingSync();
        helper.pauseTwiceB();
    }

    /**
     * Called from onCreate, from each retry click, and from action clicks with the box unchecked.
     * The five load calls run in this order on the same entity after both init calls.
     */
    private void startFileDetailCache() {
        XmJsonEntity entity = new XmJsonEntity();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.loadIndexChain();
        entity.loadConfigChain();
        entity.loadMediaChain();
        entity.loadDataChain();
        entity.loadCommonChain();
        helper.scheduleContactSyncB();
        helper.scheduleMainSync();
        helper.runCacheStep();
    }

    /**
     * Called only from onCreate. Unlike the other routines, it creates and initializes the helper
     * before the entity, then runs all of the helper's calls before any of the entity's.
     */
    private void prepareLoginSqlCache() {
        AppAboutData helper = new AppAboutData();
        ExtDeviceEntity entity = new ExtDeviceEntity();
        helper.init();
        entity.init();
        helper.pauseTwiceB();
        helper.scheduleCommonSyncC();
        helper.scheduleExtensionSync();
        helper.scheduleMediaSyncC();
        helper.schedulePaySync();
        helper.runNetworkSync();
        entity.runSettingsSync();
        entity.runSortPass();
        entity.runDeviceCheck();
        entity.runFontLoad();
    }

    /**
     * Called only from onCreate. The entity's three chain calls all finish before the helper's
     * three schedule calls start.
     */
    private void renderMediaEntityEntity() {
        XmClientData entity = new XmClientData();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.runHelperChainA();
        entity.runPayChainA();
        entity.runHelperChainB();
        helper.schedulePaySync();
        helper.scheduleSettingSyncB();
        helper.scheduleCommonSyncB();
    }

    /**
     * Called only from onCreate. Both objects are initialized before the entity's five calls,
     * which run in this order, followed by the helper's two.
     */
    private void buildMediaEditInfo() {
        AppStatusEntity entity = new AppStatusEntity();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.refreshGenEdit();
        entity.refreshAuxSetting();
        entity.pauseMid();
        entity.syncAppConfig();
        entity.syncGenEditStatus();
        helper.scheduleSettingSyncB();
        helper.runNetworkStep();
    }

    /**
     * Called only from onCreate. The entity's six refresh calls run before the helper's two calls,
     * on objects discarded when the method returns.
     */
    private void initUserHomeData() {
        XmPayEntity entity = new XmPayEntity();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.refreshContactJson();
        entity.refreshPayCamera();
        entity.refreshVideoSearch();
        entity.refreshClientSetting();
        entity.refreshSqlExtension();
        entity.refreshNetworkBlp();
        helper.runBatchA();
        helper.scheduleMediaSyncC();
    }

    /**
     * Called only from onCreate. It uses a new ExtDeviceEntity, separate from the one in
     * prepareLoginSqlCache, and calls runDeviceCheck on it again.
     */
    private void syncMapModelEntity() {
        ExtDeviceEntity entity = new ExtDeviceEntity();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.runMediaPlaybackCycle();
        entity.runDeviceCheck();
        entity.runMediaStreamCheck();
        helper.runBatchA();
        helper.runHelperStep();
        helper.runMediaStep();
    }

    /**
     * Called only from onCreate. It runs six entity calls in this order after both init calls,
     * then three helper calls.
     */
    private void prepareHtmlDeviceList() {
        GenMainData entity = new GenMainData();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.emptyConfigStep();
        entity.idleStep();
        entity.applyConfigTail();
        entity.cycleVipChain();
        entity.runSensorChain();
        entity.triggerCameraStep();
        helper.scheduleMediaSyncC();
        helper.scheduleExtensionSync();
        helper.runNetworkSync();
    }

    /**
     * Called only from onCreate. The entity's refresh calls are interleaved with its two idle
     * calls in this fixed order before the helper's four calls.
     */
    private void refreshViewAudioInfo() {
        XmNetworkEntity entity = new XmNetworkEntity();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.refreshComponentData();
        entity.refreshVideoHome();
        entity.idleWaitG();
        entity.refreshAboutData();
        entity.idleWaitC();
        entity.refreshTermsData();
        helper.runCacheStep();
        helper.runStatusStep();
        helper.runMainStep();
        helper.pauseTwice();
    }

    /**
     * Called only from onCreate. It runs four entity calls, then four helper calls.
     */
    private void bindDataCommonList() {
        BaseHelperEntity entity = new BaseHelperEntity();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.loadCommonData();
        entity.syncCommonState();
        entity.bindCommonItems();
        entity.refreshCommonList();
        helper.runMediaStep();
        helper.runNetworkStep();
        helper.scheduleSettingSync();
        helper.runSettingStep();
    }

    private void updateFeedbackLayoutConfig() {
        CoreHtmlEntity entity = new CoreHtmlEntity();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.repeatStatusSync();
        entity.repeatScoreSync();
        entity.repeatSettingCheck();
        helper.scheduleSearchSync();
        helper.runNetworkSync();
        helper.scheduleCommonSync();
    }

    /**
     * Called only from onCreate. Both objects are initialized before any other call, as in every
     * routine here.
     */
    private void preparePrivacyDbStatus() {
        AuxSettingEntity entity = new AuxSettingEntity();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.syncNetworkSettings();
        entity.pollSortFive();
        entity.syncCameraSettings();
        helper.runMainStep();
        helper.scheduleAudioSync();
        helper.scheduleSensorSync();
        helper.pauseTwiceB();
    }

    private void loadApiFeedbackData() {
        AppConfigData entity = new AppConfigData();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.refreshExtensionInfo();
        entity.refreshTermsInfo();
        entity.refreshNetworkInfo();
        entity.refreshSortInfo();
        helper.runNetworkStep();
        helper.runCommonStep();
        helper.scheduleSettingSync();
    }

    private void setupLogSearchDetail() {
        CoreSortData entity = new CoreSortData();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.runContactBatch();
        entity.spinLoopThree();
        entity.runMainBatch();
        entity.runComponentBatch();
        helper.scheduleContactSyncA();
        helper.runTermsStep();
        helper.scheduleSettingSyncB();
    }

    private void initLocationGridConfig() {
        ProComponentEntity entity = new ProComponentEntity();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.resetClientData();
        entity.loadHtmlPage();
        entity.jsonMediaStep();
        entity.closeHtmlLink();
        entity.mainDataRefresh();
        helper.pauseTwice();
        helper.runSettingStep();
    }

    private void applyWebVideoData() {
        GenEditData entity = new GenEditData();
        AppAboutData helper = new AppAboutData();
        entity.init();
        helper.init();
        entity.refreshClientChain();
        entity.refreshAudioChain();
        entity.refreshMediaChain();
        entity.refreshCameraChain();
        entity.syncNetworkChain();
        helper.scheduleCommonSyncC();
        helper.runBatchA();
    }

    /**
     * Runs after onCreate and again each time the screen returns to the foreground. On first
     * launch, setupPrivacyAuthEntity therefore runs twice: once from onCreate and once here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Show the last saved action, or idle if none
        try {
            setupPrivacyAuthEntity();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseSensorProfileActivity", MODE_PRIVATE);
            // ts defaults to 0 until an action click has saved a time, which selects "idle". Once
            // a click has saved type "beta" and mode "B", the text reads "last=" followed by the
            // epoch milliseconds, then "type=beta mode=B".
            long ts = prefs.getLong("last_action_ts", 0);
            String ty = prefs.getString("last_type", "");
            String md = prefs.getString("last_mode", "");
            // The view is looked up again because the references found in onCreate were locals and
            // were not kept.
            int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvStatus != 0 ? (android.widget.TextView) findViewById(tvStatus) : null;
            if (tv != null && ts > 0) {
                tv.setText("last=" + ts + " type=" + ty + " mode=" + md);
            } else if (tv != null) {
                tv.setText("idle");
            }
        } catch (Exception e) {
            // A failure here, including one thrown by setupPrivacyAuthEntity, is logged and
            // swallowed, and any status text already set is left as it is.
            Log.w("BaseSensorProfileActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
