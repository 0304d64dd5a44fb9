/*
 * Sets up a screen whose layout and widgets are looked up by resource name at runtime, runs a
 * fixed batch of helper routines when it is created, and wires up optional action and retry
 * buttons. Each private helper creates one helper object and a fresh CoreOrderData, calls init on
 * both, then calls a fixed sequence of their methods. No state carries from one helper call to the
 * next. onCreate treats an id of 0 or a null view as an absent widget and skips it. The action
 * button saves its choices to a private SharedPreferences file named after the class, and onResume
 * reads the same three keys back to show the last action.
 */
package com.valnetra.sports.user.data;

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
 * No fields are declared, so the only state kept across lifecycle calls is the SharedPreferences
 * file and whatever the listeners capture from onCreate.
 */
public class AuxManagerDbActivity extends Activity {
    /**
     * Runs in onCreate, in every onResume, and on the action button when the checkbox is ticked,
     * so it can run many times; each run works on newly created objects.
     */
    private void fetchAppClientInfo() {
        ModVideoEntity system = new ModVideoEntity();
        CoreOrderData frame = new CoreOrderData();
        // Both objects are initialised before any other call on them, and every helper in this
        // class keeps that order.
        system.init();
        frame.init();
        system.dispatchCommonData();
        system.pushSocketUpdate();
        system.triggerReportSync();
        frame.syncAuxUser();
        frame.refreshAppSearchAlt();
        frame.refreshAuxUserAlt();
        frame.refreshProSearch();
    }
    /**
     * Called once, from onCreate, and has no other caller here.
     */
    private void attachWebSearchEntity() {
        CoreManagerEntity system = new CoreManagerEntity();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.syncAuxDb();
        system.idleLoopOne();
        system.refreshAuxDbCache();
        system.syncVipGraph();
        system.syncModAdapter();
        frame.syncExtHtml();
        frame.pollExtFeedback();
        frame.idleLoopTwelve();
        frame.refreshAuxUserAlt();
    }
    /**
     * Like the other helpers, it builds its own CoreOrderData rather than sharing one, so calls on
     * frame in one helper do not see the frame of another.
     */
    private void loadHomeEditStatus() {
        ExtVideoEntity system = new ExtVideoEntity();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.refreshLogEntries();
        system.updateModVideo();
        system.sendFeedback();
        system.applyProTheme();
        system.syncThemeState();
        frame.pollExtFeedback();
        frame.syncAuxUser();
    }
    private void initXmlTeamDetail() {
        ExtServerData system = new ExtServerData();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.recurseBaseVideo();
        system.syncManagerEntity();
        system.recurseManager();
        system.refreshPrimaryCache();
        system.reloadReportData();
        system.searchAppEntity();
        frame.refreshAuxUserAlt();
        frame.idleLoopThirteen();
    }
    /**
     * Shared by onCreate, the action button when the checkbox is clear, and the retry button.
     */
    private void renderMapMainEntity() {
        CoreDetailEntity system = new CoreDetailEntity();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.runManagerCheck();
        system.runDbCheck();
        system.runDetailCheck();
        system.runMapCheck();
        frame.refreshGenGraph();
        frame.refreshAuxUserAlt();
    }
    private void prepareStatusPayConfig() {
        ExtLocationEntity system = new ExtLocationEntity();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.runAudioFour();
        system.runThemeOnce();
        system.runHelpFour();
        system.runAudioTwice();
        frame.refreshProSearch();
        frame.refreshAuxUserAlt();
        frame.idleLoopEleven();
    }
    private void createLocationCoreInfo() {
        GenSettingData system = new GenSettingData();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.pauseSettingMedium();
        system.runReportEntityLoop();
        system.runManagerLoop();
        frame.refreshProSearch();
        frame.pollAppConfig();
    }
    private void syncEditCommonStatus() {
        AppReportEntity system = new AppReportEntity();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.refreshHtmlBatch();
        system.refreshGridPass();
        system.pushThemeHtml();
        system.runGroupBatch();
        system.sendCommonSingle();
        system.refreshGroupBatch();
        frame.pollAppConfig();
        frame.idleLoopThirteen();
        frame.pollExtFeedback();
    }
    private void refreshAppListEntity() {
        AppImageData system = new AppImageData();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.refreshBaseVideo();
        system.loadProSearch();
        system.refreshProEntities();
        frame.syncExtHtml();
        frame.refreshAuxUserAlt();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the activity then carries on
        // without a content view, and the null checks below leave each widget unused.
        int layoutId = getResources().getIdentifier("aux_activity_manager_db", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxManagerDbActivity", "Layout not found: aux_activity_manager_db");
        }

        // The intent extra is null when absent, and both the log line and the status text show
        // "default" in that case.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxManagerDbActivity", "AuxManagerDbActivity created, scene=" + (scene != null ? scene : "default"));
        // All nine helpers run synchronously on the main thread before any view is bound, so the
        // screen is not interactive until they finish.
        fetchAppClientInfo();
        renderMapMainEntity();
        attachWebSearchEntity();
        syncEditCommonStatus();
        createLocationCoreInfo();
        loadHomeEditStatus();
        refreshAppListEntity();
        prepareStatusPayConfig();
        initXmlTeamDetail();

        // Every id is resolved by name, and 0 means no resource with that name exists; the radio
        // button ids are only used to compare against the group's checked id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are final locals so the anonymous listeners below can capture them; none are
        // stored as fields.
        final TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final android.view.View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText input = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner typeSpinner = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        // The handler is bound to the main looper so the background thread below can hand UI
        // updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This file name must match the one read in onResume, or the last action would never be
        // shown.
        final SharedPreferences prefs = getSharedPreferences("AuxManagerDbActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        if (typeSpinner != null) {
            // There are three fixed entries, and once the adapter is set the spinner selects the
            // first, so selectedType reads "alpha" until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Any exception from a helper or a view call is logged as a warning, and
                        // every step after the failing one is skipped, including the save and the
                        // delayed reset.
                        try {
                            // The typed text only appears in the status line; it is not saved to
                            // preferences.
                            String text = (input != null) ? input.getText().toString() : "";
                            boolean enabled = (enableBox != null && enableBox.isChecked());
                            String selectedType = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither button id, so the mode is recorded as "none".
                            String selectedMode = (checkedId == rbAId) ? "A" : (checkedId == rbBId) ? "B" : "none";
                            // The checkbox picks which helper runs; an absent checkbox counts as
                            // unchecked.
                            if (enabled) {
                                fetchAppClientInfo();
                            } else {
                                renderMapMainEntity();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply writes asynchronously. last_action_ts is wall-clock
                            // milliseconds, and onResume treats any value above 0 as a saved
                            // action.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Restore the ready state after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a truncated value in 0..399, so 200 to
                                    // 599 ms; an interrupt ends the sleep early and the reset
                                    // still gets posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // The status text and progress visibility are changed only
                                    // inside this posted runnable, so view access stays on the
                                    // main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This overwrites the action summary set a moment
                                            // earlier, so the summary stays visible only for the
                                            // length of the delay.
                                            if (statusView != null) {
                                                statusView.setText("AuxManagerDbActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AuxManagerDbActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry does not save preferences or touch the progress view; it only re-runs one helper
        // and marks the status.
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            renderMapMainEntity();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxManagerDbActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume also runs right after onCreate, so on first start fetchAppClientInfo runs twice and
     * the scene text set in onCreate is replaced at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            fetchAppClientInfo();
            SharedPreferences prefs = getSharedPreferences("AuxManagerDbActivity", MODE_PRIVATE);
            // With no saved action the timestamp defaults to 0 and the status reads "idle"; after
            // choosing beta and button A it reads "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate kept it only as a local
            // captured by its listeners.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxManagerDbActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
