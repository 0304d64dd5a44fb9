/*
 * Android screen that loads a layout found by name, runs fifteen fixed helper chains, then wires
 * up whichever optional controls that layout provides. Each helper builds fresh entity objects,
 * calls init on them and then runs their steps in a fixed order, so no state carries over between
 * helpers. The action button reads the input, checkbox, spinner and radio group, reruns one of two
 * helpers and shows a summary. It saves the type, mode and a timestamp to private
 * SharedPreferences, then uses a background thread and a main-looper Handler to reset the status
 * after a short random delay. onResume reruns the first helper and shows those saved values, so
 * the two callbacks share state only through that preferences file.
 */
package com.valnetra.sports1.app.entity;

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

public class ExtManagerAdapterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Use the provided XML layout
        int layoutId = getResources().getIdentifier("ext_activity_manager_adapter", "layout", getPackageName());
        // getIdentifier returns 0 when no layout with that name is packaged; the screen then gets
        // no content view, and the null checks on each control below decide what gets wired, while
        // the helper chains still run.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtManagerAdapterActivity", "Layout not found: ext_activity_manager_adapter");
        }

        String scene = null;
        // Without an intent or a "scene" extra the value stays null, and both the log line and the
        // first status text fall back to "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtManagerAdapterActivity", "ExtManagerAdapterActivity created, scene=" + (scene != null ? scene : "default"));

        // Business logic call chain
        renderSplashPlayerConfig();
        // Together with the call just above, fifteen helpers run in this fixed order on the main
        // thread before any listener exists; an exception in one of them escapes onCreate, since
        // nothing here catches it.
        processResultClientList();
        attachChatColorConfig();
        renderCoreListDetail();
        setupCoreBrowserEntity();
        initHelperHomeEntity();
        syncSettingScoreConfig();
        fetchChartSessionInfo();
        buildWidgetProfileConfig();
        initFeedbackSettingStatus();
        buildEditLocationDetail();
        applySensorTextCache();
        applyOrderCacheEntity();
        processScoreGuideDetail();
        buildFileChartList();

        // Wire up optional controls if present in layout (safe: do not crash on missing IDs)
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The radio ids stay plain ints because they are only compared against the group's checked
        // id. When rg_mode is missing, checked is 0, so if rb_a is also absent (id 0) the mode
        // comes out as "A".
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These are final so the anonymous listeners and the posted runnable can capture them; a
        // view with one of these ids but of another type would make its cast throw here.
        final TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText etInput = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cbEnable = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;

        // Views may only be touched on the main thread, so the worker thread started by the action
        // button posts its UI reset through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, which is how it reads back last_type, last_mode and
        // last_action_ts written by the action button.
        final SharedPreferences sp = getSharedPreferences("ExtManagerAdapterActivity", MODE_PRIVATE);

        // Initialize status text
        if (tvStatus != null) {
            // onResume runs right after onCreate and overwrites this text with "idle" or the saved
            // state, so the scene shows only briefly.
            tvStatus.setText(scene != null ? scene : "default");
        }

        // Populate spinner with generic placeholders when available
        if (spType != null) {
            // The three fixed entries become the "type" value saved on each action; the adapter
            // selects the first entry by default.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Primary action button
        if (idBtnAction != 0) {
            final View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to neutral values: "" for input, false
                            // for enabled, "none" for type, and 0 for the checked id.
                            String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId gives -1 when nothing is selected, which
                            // matches neither id and yields "none". Example: input "x", box
                            // checked, "beta", rb_b selected shows "Action: x enable=true
                            // type=beta mode=B".
                            String mode = (checked == idRbA) ? "A" : (checked == idRbB ? "B" : "none");

                            // The checkbox picks which helper chain reruns on each click: the
                            // splash/player one when checked, the result/client one otherwise.
                            if (enabled) {
                                renderSplashPlayerConfig();
                            } else {
                                processResultClientList();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The progress view made visible here is hidden again by the posted
                            // runnable. The preferences write after it uses apply(), which updates
                            // memory at once and writes to disk in the background, so a later
                            // onResume sees the values.
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // Persist the last selection and action time
                            sp.edit()
                              .putString("last_type", type)
                              .putString("last_mode", mode)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();

                            // Simulate async work
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay is 200 +
                                        // 0..399, i.e. 200 to 599 ms. An interrupt is ignored and
                                        // simply ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset runs on the main looper, even if the activity has
                                    // already been destroyed by then.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtManagerAdapterActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });
                            // Each click starts its own thread, so when clicks overlap, the first
                            // thread to finish already resets the status and hides progress.
                            t.start();
                        } catch (Exception e) {
                            // Any exception from the helpers or views is logged and dropped; steps
                            // before the failure, such as the status text, stay applied.
                            Log.w("ExtManagerAdapterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button behavior
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only the result/client chain and does not touch the
                            // progress view or the saved preferences.
                            processResultClientList();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtManagerAdapterActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Show the last stored action state
        try {
            // The splash/player chain runs again on every resume, including the first one right
            // after onCreate.
            renderSplashPlayerConfig();
            SharedPreferences spPref = getSharedPreferences("ExtManagerAdapterActivity", MODE_PRIVATE);
            // A default of 0 means no action has been saved yet; a real timestamp from
            // currentTimeMillis is always positive.
            long ts = spPref.getLong("last_action_ts", 0L);
            String lastType = spPref.getString("last_type", "");
            String lastMode = spPref.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                // Example: after choosing "gamma" with rb_a, this shows "last=<millis> type=gamma
                // mode=A"; with no saved action it shows "idle".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // A failing helper or view lookup is logged, and the status is left as it was.
            Log.w("ExtManagerAdapterActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Also run by onResume and by the action button when the checkbox is ticked; entity and
     * appData are both initialised before any of their steps.
     */
    private void renderSplashPlayerConfig() {
        XmSplashEntity entity = new XmSplashEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.refreshSplashState();
        entity.loadAuthState();
        entity.waitBriefly();
        entity.refreshAboutInfo();
        entity.syncUserData();
        appData.processBaseUser();
        appData.syncExtension();
        appData.syncLayoutState();
        appData.notifyStep();
    }

    /**
     * Shared by onCreate, the action button with the box unticked, and the retry button; each call
     * builds new instances, so repeated clicks start from a fresh state.
     */
    private void processResultClientList() {
        CoreBrowserEntity entity = new CoreBrowserEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.syncAppDataTwice();
        entity.syncSqlData();
        entity.idleBrowserTickSlow();
        entity.syncTeamEntity();
        appData.guideStep();
        appData.noopTask();
        appData.syncCommonData();
        appData.appResultStep();
    }

    /**
     * Same pattern: init both objects, then run the entity's steps before the appData steps.
     */
    private void attachChatColorConfig() {
        ExtVideoEntity entity = new ExtVideoEntity();
        XmAppData appData = new XmAppData();
        entity.init();
        appData.init();
        entity.spinIdleB();
        entity.syncModuleEntity();
        entity.refreshAboutEntity();
        entity.reloadDbLayout();
        entity.refreshWidgetR2();
        appData.contactStep();
        appData.feedbackStep();
        appData.noopTask();
        appData.syncSensorData();
    }

    private void renderCoreListDetail() {
        GenClientData clientData = new GenClientData();
        XmAppData appData = new XmAppData();
        clientData.init();
        appData.init();
        clientData.idleFourB();
        clientData.relayCoreB();
        clientData.relaySensorData();
        clientData.relayModAppB();
        appData.noopTask();
        appData.idleStep();
        appData.guideStep();
        appData.widgetStep();
    }

    private void setupCoreBrowserEntity() {
        ExtAuthData authData = new ExtAuthData();
        XmAppData appData = new XmAppData();
        authData.init();
        appData.init();
        authData.pollSearchStatus();
        authData.spinIdleI();
        authData.pollUtilsCache();
        authData.pollWidgetInfo();
        authData.pollConfigStatus();
        authData.pollClientStatus();
        appData.idleStep();
        appData.appResultStep();
    }

    private void initHelperHomeEntity() {
        GenWebData webData = new GenWebData();
        XmAppData appData = new XmAppData();
        webData.init();
        appData.init();
        webData.runXmlChainA();
        webData.runSearchChainA();
        webData.runGuideChain();
        webData.runXmAppChain();
        webData.runEntityChain();
        webData.runSearchChainB();
        appData.appResultStep();
        appData.syncCommonData();
        appData.syncBrowserState();
        appData.xmlStep();
    }

    /**
     * The layout steps run before the appData steps, with processBaseUser first among the appData
     * calls.
     */
    private void syncSettingScoreConfig() {
        AppLayoutData layoutData = new AppLayoutData();
        XmAppData appData = new XmAppData();
        layoutData.init();
        appData.init();
        layoutData.refreshVipWidget();
        layoutData.refreshSplashXm();
        layoutData.refreshVipDetail();
        appData.processBaseUser();
        appData.guideStep();
        appData.modEntityStep();
        appData.syncVipProfile();
    }

    private void fetchChartSessionInfo() {
        ModNotifyEntity notifyEntity = new ModNotifyEntity();
        XmAppData appData = new XmAppData();
        notifyEntity.init();
        appData.init();
        notifyEntity.runUserSplashSync();
        notifyEntity.runExtAppSync();
        notifyEntity.pauseLong();
        notifyEntity.runSensorHomeSync();
        notifyEntity.runVideoSync();
        appData.feedbackStep();
        appData.idleStep();
        appData.syncExtension();
        appData.notifyStep();
    }

    /**
     * buildWidgetProfileConfig and initFeedbackSettingStatus each build their own BaseAboutEntity,
     * so the polls in one do not see state from the other.
     */
    private void buildWidgetProfileConfig() {
        BaseAboutEntity aboutEntity = new BaseAboutEntity();
        XmAppData appData = new XmAppData();
        aboutEntity.init();
        appData.init();
        aboutEntity.pollExtVideo();
        aboutEntity.pollXmGraph();
        aboutEntity.pollProDetail();
        aboutEntity.pollCoreDb();
        appData.syncWidgetProfile();
        appData.appResultStep();
        appData.syncCommonData();
    }

    private void initFeedbackSettingStatus() {
        BaseAboutEntity aboutEntity = new BaseAboutEntity();
        XmAppData appData = new XmAppData();
        aboutEntity.init();
        appData.init();
        aboutEntity.pollAppLayout();
        aboutEntity.pollModNotify();
        aboutEntity.pollBaseUtils();
        appData.syncUtilsData();
        appData.feedbackStep();
        appData.syncLayoutState();
        appData.processBaseUser();
    }

    private void buildEditLocationDetail() {
        AuxExtensionEntity extensionEntity = new AuxExtensionEntity();
        XmAppData appData = new XmAppData();
        extensionEntity.init();
        appData.init();
        extensionEntity.runStepU();
        extensionEntity.runStepY();
        extensionEntity.runStepW();
        extensionEntity.runChainI();
        extensionEntity.runStepI();
        appData.feedbackStep();
        appData.componentStep();
    }

    /**
     * Uses CoreBrowserEntity like processResultClientList, but with a separate instance and a
     * different step sequence.
     */
    private void applySensorTextCache() {
        CoreBrowserEntity browserEntity = new CoreBrowserEntity();
        XmAppData appData = new XmAppData();
        browserEntity.init();
        appData.init();
        browserEntity.syncWidgetData();
        browserEntity.idleBrowserTickSlow();
        browserEntity.syncSearchDataTwice();
        browserEntity.syncOrderDataTwice();
        browserEntity.syncWebDataTwice();
        appData.componentStep();
        appData.processBaseUser();
        appData.contactStep();
        appData.notifyStep();
    }

    private void applyOrderCacheEntity() {
        GenContactData contactData = new GenContactData();
        XmAppData appData = new XmAppData();
        contactData.init();
        appData.init();
        contactData.recurseWeb();
        contactData.relayNotify();
        contactData.relayLayoutB();
        contactData.relayFeedbackB();
        contactData.relayAdapter();
        contactData.relayLayoutC();
        appData.syncLayoutState();
        appData.syncSensorData();
        appData.componentStep();
    }

    private void processScoreGuideDetail() {
        AuxLoginData loginData = new AuxLoginData();
        XmAppData appData = new XmAppData();
        loginData.init();
        appData.init();
        loginData.runConfigShort();
        loginData.waitCycle();
        loginData.runUserSequence();
        loginData.runVideoShort();
        loginData.runModelSequence();
        loginData.idleCycle();
        appData.appResultStep();
        appData.feedbackStep();
        appData.syncBrowserState();
        appData.syncUtilsData();
    }

    /**
     * Last of the onCreate chain; it finishes before the optional controls are looked up.
     */
    private void buildFileChartList() {
        ExtAppEntity appEntity = new ExtAppEntity();
        XmAppData appData = new XmAppData();
        appEntity.init();
        appData.init();
        appEntity.pollUtilsStatus();
        appEntity.pollComponentStatus();
        appEntity.pollExtensionInfo();
        appData.xmlStep();
        appData.noopTask();
        appData.guideStep();
        appData.componentStep();
    }

}
