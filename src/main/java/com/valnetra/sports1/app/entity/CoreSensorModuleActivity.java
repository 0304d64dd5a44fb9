/*
 * Runs a fixed set of setup routines when the screen is created, then wires an action button, a
 * retry button and an optional form whose views are looked up by resource name. Each private
 * routine builds its own pair of collaborator objects and calls init on both before calling their
 * steps in a set order, so no state passes between routines. The action button reads the form and
 * runs one of two routines. It also stores the choice in SharedPreferences and shows a progress
 * view for a short random delay. onResume reads those stored values back into the status text.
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

public class CoreSensorModuleActivity extends Activity {

    /**
     * Like the other private routines, this creates fresh objects and calls init on each before
     * any other step; every BaseAboutEntity poll runs before the XmAppData steps.
     */
    private void buildHelperUtilsStatus() {
        BaseAboutEntity entity = new BaseAboutEntity();
        XmAppData data = new XmAppData();
        entity.init();
        data.init();
        entity.pollBaseUtilsAlt();
        entity.pollModEntity();
        entity.pollExtVideo();
        entity.pollAuxConfig();
        entity.pollExtAuth();
        data.syncBaseState();
        data.idleStep();
    }

    private void buildTermsListInfo() {
        CoreComponentEntity entity = new CoreComponentEntity();
        XmAppData data = new XmAppData();
        entity.init();
        data.init();
        entity.idleComponentWaitShort();
        entity.syncVideoTwice();
        entity.syncTokenChain();
        entity.syncSqlTwice();
        entity.syncOrderChain();
        entity.syncAuthTwice();
        data.syncVipProfile();
        data.notifyStep();
        data.syncMenuState();
        data.syncExtension();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is ticked,
     * so it can run several times per screen, rebuilding its objects each time.
     */
    private void createCacheAppCache() {
        AppLayoutData data = new AppLayoutData();
        XmAppData data1 = new XmAppData();
        data.init();
        data1.init();
        data.refreshWidgetCore();
        data.refreshTeamEntity();
        data.refreshSplashStatus();
        data.refreshExtAuth();
        data.refreshWebData();
        data1.recurseLoop();
        data1.syncCommonData();
        data1.splashStep();
        data1.xmlStep();
    }

    private void createCommonAppData() {
        CoreWidgetEntity entity = new CoreWidgetEntity();
        XmAppData data = new XmAppData();
        entity.init();
        data.init();
        entity.runEntityBatch();
        entity.runWebBatch();
        entity.runResultBatch();
        entity.runModuleBatch();
        entity.runUserBatch();
        entity.runFeedbackBatch();
        data.syncBaseState();
        data.appResultStep();
        data.processBaseUser();
        data.contactStep();
    }

    /**
     * Reached from onCreate, from the retry button, and from the action button when the checkbox
     * is unticked or absent.
     */
    private void initBaseTermsInfo() {
        BaseUtilsData data = new BaseUtilsData();
        XmAppData data1 = new XmAppData();
        data.init();
        data1.init();
        data.runUtilsG();
        data.runUtilsH();
        data.runUtilsK();
        data.runUtilsR();
        data1.splashStep();
        data1.syncMenuState();
        data1.processBaseUser();
        data1.syncSensorData();
    }

    private void initHomeFontData() {
        ProDetailEntity entity = new ProDetailEntity();
        XmAppData data = new XmAppData();
        entity.init();
        data.init();
        entity.idleFour();
        entity.runCommonBatch();
        entity.runSensorBatch();
        entity.runOrderFeedback();
        data.componentStep();
        data.xmlStep();
        data.processBaseUser();
    }

    private void initTokenJsonCache() {
        BaseEntityData data = new BaseEntityData();
        XmAppData data1 = new XmAppData();
        data.init();
        data1.init();
        data.runComponentTasks();
        data.runOrderTasks();
        data.runBrowserTasks();
        data.emptyStepB();
        data.runTeamTasks();
        data.runAboutTasks();
        data1.syncExtension();
        data1.syncVipProfile();
        data1.syncBrowserState();
        data1.syncBaseState();
    }

    private void loadSessionStyleCache() {
        XmAppData data = new XmAppData();
        ExtSearchEntity entity = new ExtSearchEntity();
        data.init();
        entity.init();
        data.guideStep();
        data.syncVipProfile();
        data.idleStep();
        data.componentStep();
        entity.resetBaseData();
        entity.loadGuide();
        entity.warmSearchCache();
    }

    private void loadTermsWidgetCache() {
        ProAudioEntity entity = new ProAudioEntity();
        XmAppData data = new XmAppData();
        entity.init();
        data.init();
        entity.retryWidgetStep();
        entity.runSensorStep();
        entity.runCoreComponentStep();
        entity.retryFeedbackStep();
        entity.runNotifyStep();
        entity.runGuideStep();
        data.appResultStep();
        data.componentStep();
        data.processBaseUser();
        data.xmlStep();
    }

    private void refreshSystemViewDetail() {
        CoreCommonData data = new CoreCommonData();
        XmAppData data1 = new XmAppData();
        data.init();
        data1.init();
        data.syncHomeEntity();
        data.syncAppChain();
        data.syncEntityOnce();
        data.syncChartChain();
        data.idleOrderWait();
        data1.contactStep();
        data1.noopTask();
        data1.feedbackStep();
        data1.splashStep();
    }

    private void renderTokenViewStatus() {
        VipWidgetData data = new VipWidgetData();
        XmAppData data1 = new XmAppData();
        data.init();
        data1.init();
        data.runWidgetBurst();
        data.noopTick();
        data.runChartChain();
        data.runExtensionSweep();
        data1.widgetStep();
        data1.syncMenuState();
    }

    private void setupInfoResultEntity() {
        BaseAboutEntity entity = new BaseAboutEntity();
        XmAppData data = new XmAppData();
        entity.init();
        data.init();
        entity.pollXmGraph();
        entity.pollModNotify();
        entity.pollExtApp();
        data.contactStep();
        data.syncCommonData();
        data.notifyStep();
    }

    private void syncWidgetClientList() {
        ExtAuthData data = new ExtAuthData();
        XmAppData data1 = new XmAppData();
        data.init();
        data1.init();
        data.spinIdleG();
        data.pollUtilsCache();
        data.pollAdapterCache();
        data.pollSearchCache();
        data.pollChartInfo();
        data.spinIdleF();
        data1.feedbackStep();
        data1.widgetStep();
        data1.idleStep();
        data1.syncResultData();
    }

    /**
     * Same pattern as the other routines: the three ModNotifyEntity steps finish before any
     * XmAppData step runs.
     */
    private void updateContactSessionData() {
        ModNotifyEntity entity = new ModNotifyEntity();
        XmAppData data = new XmAppData();
        entity.init();
        data.init();
        entity.pauseLong();
        entity.repeatDbSync();
        entity.repeatNotifyTick();
        data.splashStep();
        data.contactStep();
        data.syncBaseState();

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getIdentifier returns 0 when no layout of that name exists. The screen then logs the
        // error and carries on without content, so the later findViewById calls find nothing and
        // the null checks below take over.
        int layoutId = getResources().getIdentifier("core_activity_sensor_module", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreSensorModuleActivity", "Layout not found: core_activity_sensor_module");
        }
        // A missing intent and a missing scene extra both leave scene null, which is shown as
        // default.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreSensorModuleActivity", "CoreSensorModuleActivity created, scene=" + (scene != null ? scene : "default"));

        // These routines run synchronously on the main thread, in this order, before any listener
        // is attached.
        createCacheAppCache();
        initBaseTermsInfo();
        loadTermsWidgetCache();
        buildTermsListInfo();
        createCommonAppData();
        initTokenJsonCache();
        renderTokenViewStatus();
        updateContactSessionData();
        syncWidgetClientList();
        loadSessionStyleCache();
        buildHelperUtilsStatus();
        refreshSystemViewDetail();
        initHomeFontData();
        setupInfoResultEntity();

        // Interactive UI: buttons, inputs, checkboxes, spinners, radio group
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each lookup yields 0 when the resource name does not exist, and that 0 is checked before
        // any findViewById call.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its id resolved. Either failure leaves the reference null,
        // and every later use checks for null first.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputField = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox checkBox = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup radioGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the delayed status reset from the worker thread runs on the
        // UI thread, where views may be changed.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Same private preferences file that onResume reads, with the same three keys.
        final SharedPreferences prefs = getSharedPreferences("CoreSensorModuleActivity", MODE_PRIVATE);

        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");

        // configure spinner safely
        if (spinner != null) {
            // getSelectedItem later returns one of these three strings, which becomes the stored
            // type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(CoreSensorModuleActivity.this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Missing views fall back to defaults: empty input, enabled false and type
                        // none.
                        String input = inputField != null ? inputField.getText().toString() : "";
                        boolean enabled = checkBox != null && checkBox.isChecked();
                        String type = spinner != null && spinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // getCheckedRadioButtonId gives -1 when no button is checked, leaving mode
                        // none. A missing group yields 0, which equals rbAId when rb_a also did
                        // not resolve, and that gives mode A.
                        int id = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : 0;
                        if (id == rbAId) mode = "A"; else if (id == rbBId) mode = "B";

                        if (enabled) {
                            createCacheAppCache();
                        } else {
                            initBaseTermsInfo();
                        }

                        if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // apply writes in the background. The timestamp is what onResume uses to
                        // tell a stored action from none, since it reads 0 by default.
                        prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The sleep lasts 200 to 599 ms: Math.random is below 1, so the
                                // cast product is 0 to 399. An interrupt cuts the wait short, but
                                // the reset is still posted.
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Replaces the action summary written above with the ready
                                        // text and hides the progress view.
                                        if (tvStatus != null) tvStatus.setText("CoreSensorModuleActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Any runtime exception from the routines or the view updates is logged
                        // with its message and ends the click. If the exception comes before the
                        // thread is started, no reset is posted.
                        Log.w("CoreSensorModuleActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        // Retry runs only initBaseTermsInfo, whatever the checkbox state, and
                        // touches neither the progress view nor the preferences.
                        initBaseTermsInfo();
                        if (tvStatus != null) tvStatus.setText("Retry");
                    } catch (Exception e) { Log.w("CoreSensorModuleActivity", "Retry failed: " + e.getMessage()); }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreate, so createCacheAppCache runs a second
        // time on launch and the scene text set in onCreate is replaced at once.
        try {
            // refresh cached data and show the last stored action
            createCacheAppCache();
            SharedPreferences prefs = getSharedPreferences("CoreSensorModuleActivity", MODE_PRIVATE);
            // With no stored action, last is 0 and the view shows idle. After an action with beta
            // and B chosen, it shows last=<millis> type=beta mode=B.
            long last = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(last > 0 ? "last=" + last + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception e) { Log.w("CoreSensorModuleActivity", "onResume action failed: " + e.getMessage()); }
    }

}
