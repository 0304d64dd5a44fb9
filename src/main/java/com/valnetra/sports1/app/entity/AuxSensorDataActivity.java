/*
 * Builds a screen whose layout and views are looked up by resource name, and copes with any of
 * them being absent. On creation it runs a fixed sequence of helper routines; each routine creates
 * fresh objects, calls init on each, then calls their steps in a set order. The action button
 * reads the text field, checkbox, spinner and radio group, and writes a summary to the status
 * view. It stores the type, mode and a timestamp in a private SharedPreferences file, then shows
 * progress until a background thread posts a reset back to the main thread. onResume reads those
 * same three preference keys back into the status view, so the file is the state the click handler
 * and onResume share.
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

public class AuxSensorDataActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Look up the layout by resource name
        int layoutId = getResources().getIdentifier("aux_activity_sensor_data", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. With no layout set, every later
        // findViewById finds nothing, which is why each view below is null-checked before use.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxSensorDataActivity", "Layout not found: aux_activity_sensor_data");
        }

        // Read optional intent extra
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxSensorDataActivity", "AuxSensorDataActivity created, scene=" + (scene != null ? scene : "default"));

        // These routines run synchronously on the main thread, in this order, before any listener
        // is wired. Each one builds its own objects, so no object is shared between them.
        renderStatusFileInfo();
        updatePrivacyTextDetail();
        setupChatAppList();
        initAuthAudioCache();
        prepareLoginPrivacyStatus();
        attachXmlColorStatus();
        syncModuleGridStatus();
        startThemeOrderDetail();
        updateAboutManagerStatus();
        buildSensorContactList();
        loadNotifyLayoutList();
        buildSessionXmlEntity();
        buildResultHomeList();
        

        // Look up view ids by resource name
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view stays null when its id was not found or the layout was not loaded. Only the
        // ones wired below are used after this method returns, through the listeners that capture
        // them.
        TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        View progressView = (progressId != 0) ? findViewById(progressId) : null;
        EditText etInput = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        CheckBox cbEnable = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Views may only be touched on the main thread, so the worker thread started by the action
        // button hands its UI reset to this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same file onResume opens, and it is read through the keys last_type,
        // last_mode and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("AuxSensorDataActivity", MODE_PRIVATE);

        // Populate UI
        if (statusView != null) statusView.setText(scene != null ? scene : "default");

        // The spinner holds three fixed entries; the chosen entry's text becomes the "type" value
        // in the click handler.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[] { "alpha", "beta", "gamma" }
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Wire main action if the button exists
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                // The anonymous listener captures these final copies, so it keeps using the views
                // found here even after onCreate returns.
                final EditText et = etInput;
                final CheckBox cb = cbEnable;
                final RadioGroup rg = rgMode;
                final int finalRbA = rbAId;
                final int finalRbB = rbBId;
                final TextView tv = statusView;
                final View prog = progressView;

                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String s = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null && cb.isChecked());
                            // The type falls back to "none" when there is no spinner or nothing is
                            // selected.
                            String type = (spType != null && spType.getSelectedItem() != null)
                                ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // The mode is "A" or "B" when the checked id matches the id looked up
                            // for rb_a or rb_b, and "none" otherwise. getCheckedRadioButtonId
                            // returns -1 when no button is checked.
                            int sel = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            if (sel == finalRbA) mode = "A";
                            else if (sel == finalRbB) mode = "B";

                            // The checkbox chooses which helper routine runs again on every click.
                            if (enabled) {
                                renderStatusFileInfo();
                            } else {
                                updatePrivacyTextDetail();
                            }

                            // For example, input "hi" with the box checked, "beta" selected and
                            // rb_a checked shows "Action: hi enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + s + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (prog != null) prog.setVisibility(View.VISIBLE);

                            // persist action summary
                            prefs.edit()
                                 .putString("last_type", type)
                                 .putString("last_mode", mode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();

                            // Each click starts a new thread. With quick repeated clicks, the
                            // first thread to finish sets "ready" and hides the progress view
                            // while later ones are still sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400)); // random delay of 200-599 ms
                                    } catch (InterruptedException ignored) {}
                                    // The reset is posted to the main looper rather than run here,
                                    // because this code runs on the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("AuxSensorDataActivity ready");
                                            if (prog != null) prog.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions thrown while handling the click are logged with their
                            // message and swallowed, so the activity keeps running.
                            Log.w("AuxSensorDataActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Wire retry button if it exists
        if (retryId != 0) {
            View rv = findViewById(retryId);
            if (rv != null) {
                final TextView tv2 = statusView;
                rv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The retry button runs the same routine as an action with the box
                            // unchecked. "Retry" then stays in the status view until another
                            // update replaces it.
                            updatePrivacyTextDetail();
                            if (tv2 != null) tv2.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AuxSensorDataActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to the screen. It overwrites the scene
        // text set in onCreate with the stored summary.
        try {
            renderStatusFileInfo();
            // restore textual status from prefs if available
            SharedPreferences prefs = getSharedPreferences("AuxSensorDataActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // With no saved action, ts is 0 and the view shows "idle". Otherwise it shows, for
                // example, "last=<ms> type=beta mode=A".
                tv.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception ex) {
            Log.w("AuxSensorDataActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Runs during onCreate, on every onResume, and on each action click with the box checked. It
     * uses fresh instances each time, so nothing carries over between calls.
     */
    private void renderStatusFileInfo() {
        XmResultData xmTeamData = new XmResultData();
        XmAppData appData = new XmAppData();

        // init is called on both objects before any of their steps, and each routine below follows
        // the same order.
        xmTeamData.init();
        appData.init();

        xmTeamData.runAuxTeamSequence();
        xmTeamData.runAppResultKfSequence();
        xmTeamData.spinFourTimesA();

        appData.syncUtilsData();
        appData.refreshStatusStep();
    }

    /**
     * Runs during onCreate, on action clicks with the box unchecked, and on every retry click.
     */
    private void updatePrivacyTextDetail() {
        AppLayoutData authLayoutData = new AppLayoutData();
        XmAppData xmData = new XmAppData();

        authLayoutData.init();
        xmData.init();

        authLayoutData.refreshBrowserEntity();
        authLayoutData.refreshUserData();
        authLayoutData.refreshAudioEntity();
        authLayoutData.spinIdleD();

        xmData.syncBrowserState();
        xmData.syncVipProfile();
        xmData.guideStep();
        xmData.contactStep();
    }

    /**
     * Like the routines around it, this one runs only once, from onCreate, and returns nothing.
     */
    private void setupChatAppList() {
        ModTokenEntity chartFontData = new ModTokenEntity();
        XmAppData xmData = new XmAppData();

        chartFontData.init();
        xmData.init();

        chartFontData.runFeedbackStep();
        chartFontData.idleChartStep();
        chartFontData.runSplashStep();
        chartFontData.runAppCheckRound();
        chartFontData.runAuthClientStep();

        xmData.syncUtilsData();
        xmData.syncSensorData();
    }

    private void initAuthAudioCache() {
        AppLayoutData authLayoutData = new AppLayoutData();
        XmAppData xmData = new XmAppData();

        authLayoutData.init();
        xmData.init();

        authLayoutData.refreshUserData();
        authLayoutData.refreshAudioEntity();
        authLayoutData.refreshHelperChain();
        authLayoutData.spinIdleE();
        authLayoutData.refreshWebData();
        authLayoutData.refreshModelChain();

        xmData.modEntityStep();
        xmData.syncVipProfile();
        xmData.xmlStep();
    }

    private void prepareLoginPrivacyStatus() {
        CoreWidgetEntity adChartEntity = new CoreWidgetEntity();
        XmAppData xmData = new XmAppData();

        adChartEntity.init();
        xmData.init();

        adChartEntity.runSplashSetup();
        adChartEntity.runAboutSetup();
        adChartEntity.runWidgetBatch();
        adChartEntity.pauseBrief();
        adChartEntity.runBrowserBatch();

        xmData.appResultStep();
        xmData.syncCommonData();
    }

    private void attachXmlColorStatus() {
        BaseFontData baseFontData = new BaseFontData();
        XmAppData xmData = new XmAppData();

        baseFontData.init();
        xmData.init();

        baseFontData.runVideoRoutine();
        baseFontData.runBrowserRoutine();
        baseFontData.runFeedbackRoutine();
        baseFontData.runEntityDispatchB();

        xmData.contactStep();
        xmData.syncExtension();
    }

    /**
     * The three refresh calls run before the XmAppData steps, so the order of the two groups holds
     * as written.
     */
    private void syncModuleGridStatus() {
        ExtVideoEntity extAboutEntity = new ExtVideoEntity();
        XmAppData xmData = new XmAppData();

        extAboutEntity.init();
        xmData.init();

        extAboutEntity.refreshBrowserMzg();
        extAboutEntity.refreshModNotify();
        extAboutEntity.refreshWidgetEntity();

        xmData.processBaseUser();
        xmData.widgetStep();
        xmData.idleStep();
    }

    private void startThemeOrderDetail() {
        ProHomeEntity contactData = new ProHomeEntity();
        XmAppData xmData = new XmAppData();

        contactData.init();
        xmData.init();

        contactData.runUserChain();
        contactData.loopOrderData();
        contactData.runGraphOrder();
        contactData.runTokenChain();

        xmData.idleStep();
        xmData.syncSensorData();
        xmData.checkDataStep();
        xmData.appResultStep();
    }

    /**
     * Unlike the others, this routine initialises XmAppData first and runs its steps before those
     * of the second object.
     */
    private void updateAboutManagerStatus() {
        XmAppData xmData = new XmAppData();
        ExtSearchEntity settingAboutEntity = new ExtSearchEntity();

        xmData.init();
        settingAboutEntity.init();

        xmData.processBaseUser();
        xmData.noopTask();
        xmData.syncSensorData();

        settingAboutEntity.loadResults();
        settingAboutEntity.syncResultData();
    }

    private void buildSensorContactList() {
        CoreWidgetEntity browserEntity = new CoreWidgetEntity();
        XmAppData xmData = new XmAppData();

        browserEntity.init();
        xmData.init();

        browserEntity.runDbBatch();
        browserEntity.runVideoBatch();
        browserEntity.runClientBatch();
        browserEntity.runHomeBatch();
        browserEntity.runProfileBatch();

        xmData.processBaseUser();
        xmData.syncCommonData();
        xmData.syncResultData();
    }

    private void loadNotifyLayoutList() {
        BaseUtilsData baseUtilsData = new BaseUtilsData();
        XmAppData xmData = new XmAppData();

        baseUtilsData.init();
        xmData.init();

        baseUtilsData.runUtilsS();
        baseUtilsData.runUtilsC();
        baseUtilsData.runUtilsQ();
        baseUtilsData.runUtilsI();

        xmData.syncSensorData();
        xmData.syncVipProfile();
        xmData.notifyStep();
        xmData.appResultStep();
    }

    /**
     * The two empty steps sit between the task calls in this fixed order, and the XmAppData steps
     * run afterwards.
     */
    private void buildSessionXmlEntity() {
        BaseEntityData browserData = new BaseEntityData();
        XmAppData xmData = new XmAppData();

        browserData.init();
        xmData.init();

        browserData.runAboutTasks();
        browserData.emptyStepB();
        browserData.runTeamUserTasks();
        browserData.emptyStepA();
        browserData.runVideoAboutTasks();
        browserData.runHelperTasks();

        xmData.feedbackStep();
        xmData.guideStep();
    }

    /**
     * The last routine onCreate runs before it looks up the view ids.
     */
    private void buildResultHomeList() {
        ModAppData messageEntity = new ModAppData();
        XmAppData xmData = new XmAppData();

        messageEntity.init();
        xmData.init();

        messageEntity.runChartInfoChain();
        messageEntity.runXmlChain();
        messageEntity.idleStepC();
        messageEntity.runConfigChain();
        messageEntity.idleStepA();
        messageEntity.runBaseChainB();

        xmData.xmlStep();
        xmData.recurseLoop();
        xmData.feedbackStep();
        xmData.idleStep();
    }
}
