/*
 * Runs twelve fixed call sequences when the screen is created, then wires a status text, an input
 * field, a checkbox, a spinner, a radio group and two buttons, all found by resource name. The
 * action button reads the inputs and picks one of two call sequences by the checkbox. It then
 * shows a summary, saves the type, mode and a timestamp in private preferences, and clears the
 * busy state on the main thread after a short random delay. On each resume the saved values are
 * read back into the status text, so the preferences file is the state shared between clicks and
 * later resumes. A missing resource id or view only skips its binding.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.content.Context;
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
 * Declares no fields. State lives in the final locals that the listeners in onCreate capture, and
 * in the preferences file named after the class.
 */
public class XmHelperAdapterActivity extends Activity {
    /**
     * Like every helper below, this builds fresh instances on each call and keeps no reference to
     * them after returning. It calls init() on both objects before any other call. The remaining
     * calls run in the written order, and no result is checked.
     */
    private void createNetworkLayoutCache() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreConfigData coreConfigData = new CoreConfigData();

        auxLocationData.init();
        coreConfigData.init();

        auxLocationData.runAuxAuthCycle();
        auxLocationData.runBaseSystemCycle();

        auxLocationData.spinIdleFour();
        auxLocationData.runCoreConfigCycle();
        auxLocationData.runAppAppSync();
        auxLocationData.runXmPluginCycle();

        coreConfigData.resetVipColorData();
        coreConfigData.syncNetworkLayout();
        coreConfigData.pullXmConfig();

        coreConfigData.refreshPluginData();

    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is ticked.
     * On a first launch it therefore runs at least twice, once on create and once on resume.
     */
    private void createStatusColorStatus() {
        VipMessageEntity vipMessageEntity = new VipMessageEntity();
        CoreConfigData coreConfigData = new CoreConfigData();

        vipMessageEntity.init();
        coreConfigData.init();

        vipMessageEntity.syncVipColorMessages();
        vipMessageEntity.syncBaseDeviceMessages();
        vipMessageEntity.flushSocketMessages();

        vipMessageEntity.syncVipHomeMessages();
        vipMessageEntity.syncVipColorAlt();

        coreConfigData.refreshConfigState();
        coreConfigData.pushTokenData();

    }

    /**
     * Called once, from onCreate, right after fetchToolsMatchEntity. It uses the same two-object
     * pattern with a graph object.
     */
    private void fetchLogTextEntity() {
        BaseGraphEntity baseGraphEntity = new BaseGraphEntity();
        CoreConfigData coreConfigData = new CoreConfigData();

        baseGraphEntity.init();
        coreConfigData.init();

        baseGraphEntity.syncGraphNodes();
        baseGraphEntity.rebuildGraphLayout();

        baseGraphEntity.updateGraphState();

        coreConfigData.pullXmConfig();
        coreConfigData.syncVipPayData();

        coreConfigData.refreshPluginData();

    }

    private void fetchToolsMatchEntity() {
        BaseGraphEntity baseGraphEntity = new BaseGraphEntity();
        CoreConfigData coreConfigData = new CoreConfigData();

        baseGraphEntity.init();
        coreConfigData.init();

        baseGraphEntity.rebuildGraphLayout();
        baseGraphEntity.resolveGraphLabels();
        baseGraphEntity.traverseGraphNodes();

        baseGraphEntity.loadGraphEdges();
        baseGraphEntity.flushGraphCache();

        coreConfigData.emptyTaskTwo();
        coreConfigData.pushModXml();

        coreConfigData.pushAppBundle();
        coreConfigData.relayAuxLocation();

    }

    /**
     * Called only from onCreate. It follows the same init-first pattern with a device object.
     */
    private void initImageBaseInfo() {
        BaseDeviceEntity baseDeviceEntity = new BaseDeviceEntity();
        CoreConfigData coreConfigData = new CoreConfigData();

        baseDeviceEntity.init();
        coreConfigData.init();

        baseDeviceEntity.submitWebRecord();
        baseDeviceEntity.emptyHomeCheck();
        baseDeviceEntity.loadHomeData();

        coreConfigData.reportCoreFeedback();
        coreConfigData.emptyTaskThree();

        coreConfigData.refreshAuthEntity();

    }

    private void initMapFontCache() {
        VipAppData vipAppData = new VipAppData();
        CoreConfigData coreConfigData = new CoreConfigData();

        vipAppData.init();
        coreConfigData.init();

        vipAppData.syncDevices();
        vipAppData.resetAppState();
        vipAppData.loadReports();

        vipAppData.loadResultsAlt();

        coreConfigData.pullXmConfig();
        coreConfigData.pushAuxSocket();

        coreConfigData.refreshConfigState();

    }

    private void initVideoConfigConfig() {
        VipTokenData vipTokenData = new VipTokenData();
        CoreConfigData coreConfigData = new CoreConfigData();

        vipTokenData.init();
        coreConfigData.init();

        vipTokenData.refreshLocationData();
        vipTokenData.refreshPluginCore();

        vipTokenData.pollJsonEntity();

        coreConfigData.refreshPluginData();
        coreConfigData.relayVipWidget();

        coreConfigData.sendAppEntity();
        coreConfigData.resetVipColorData();

    }

    /**
     * Called only from onCreate. Unlike most helpers it ends with two calls on the config object
     * and no trailing refresh.
     */
    private void loadBrowserEntityData() {
        CoreDeviceData coreDeviceData = new CoreDeviceData();
        CoreConfigData coreConfigData = new CoreConfigData();

        coreDeviceData.init();
        coreConfigData.init();

        coreDeviceData.refreshVipHome();
        coreDeviceData.pullGenWidget();
        coreDeviceData.syncAuxPlayerTr();

        coreConfigData.refreshVipList();
        coreConfigData.pushTokenRefresh();

    }

    private void prepareEditProfileDetail() {
        ProVideoData proVideoData = new ProVideoData();
        CoreConfigData coreConfigData = new CoreConfigData();

        proVideoData.init();
        coreConfigData.init();

        proVideoData.refreshJson();
        proVideoData.loadPlayerStatus();
        proVideoData.loadLogsIdle();

        proVideoData.prepareState();

        coreConfigData.emptyTaskTwo();
        coreConfigData.refreshPlayerData();
        coreConfigData.pushAppBundle();

    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button. It is the sequence most often rerun by user input.
     */
    private void refreshTeamGuideConfig() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreConfigData coreConfigData = new CoreConfigData();

        auxLocationData.init();
        coreConfigData.init();

        auxLocationData.runModResultCycle();
        auxLocationData.spinIdleSix();
        auxLocationData.runExtJsonCycle();

        auxLocationData.spinIdleFour();
        auxLocationData.runVipProfileCycle();

        coreConfigData.relayVipWidget();
        coreConfigData.refreshConfigState();

    }

    private void startResultFilterInfo() {
        ProInfoEntity proInfoEntity = new ProInfoEntity();
        CoreConfigData coreConfigData = new CoreConfigData();

        proInfoEntity.init();
        coreConfigData.init();

        proInfoEntity.idleLoopFour();
        proInfoEntity.socketRelay();
        proInfoEntity.idleRoutineSingle();

        coreConfigData.syncProInfoEntity();
        coreConfigData.syncCameraEntity();

    }

    /**
     * Called only from onCreate, where it is the third sequence to run.
     */
    private void updateWebClientEntity() {
        BaseReportEntity baseReportEntity = new BaseReportEntity();
        CoreConfigData coreConfigData = new CoreConfigData();

        baseReportEntity.init();
        coreConfigData.init();

        baseReportEntity.summarizeReportTotals();
        baseReportEntity.verifyReportFooter();
        baseReportEntity.dispatchReportJobs();

        coreConfigData.pushModXml();
        coreConfigData.syncVipColor();

    }


    /**
     * The content view must be set before any findViewById lookup below. All twelve sequences run
     * synchronously on the main thread before any listener is attached, and none sits inside a try
     * block, so an exception in one aborts the rest of the setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package, which is why
        // the result is checked before setContentView. In that case an error is logged and the
        // screen gets no layout of its own.
        int layoutId = getResources().getIdentifier("xm_activity_helper_adapter", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("XmHelperAdapterActivity", "Layout not found: xm_activity_helper_adapter");
        // The scene extra is optional. When it is absent, the literal "default" is used both in
        // the log and in the status text below.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmHelperAdapterActivity", "XmHelperAdapterActivity created, scene=" + (scene != null ? scene : "default"));

        createStatusColorStatus();
        refreshTeamGuideConfig();

        updateWebClientEntity();
        initMapFontCache();

        fetchToolsMatchEntity();
        fetchLogTextEntity();

        startResultFilterInfo();
        initImageBaseInfo();

        initVideoConfigConfig();
        loadBrowserEntityData();

        prepareEditProfileDetail();
        createNetworkLayoutCache();

        // UI bindings & actions
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each lookup is guarded by its id, since an id of 0 means the resource was not found. The
        // reference then stays null, and every later use of these views checks for null, so absent
        // widgets are skipped.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // This handler is bound to the main looper so the worker thread started by the action
        // button can hand its UI reset back to the main thread, where view changes must happen.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name and mode as onResume, so values written by the action button are
        // the ones restored there.
        final SharedPreferences sp = getSharedPreferences("XmHelperAdapterActivity", Context.MODE_PRIVATE);

        // onResume runs after onCreate and replaces this text, so the scene label is only briefly
        // visible.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // Spinner adapter with demo items
        if (spType != null) {
            // A fixed three-item list. The selected item's string is what the action button shows
            // and saves as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // The button is looked up as a plain View, because only its click listener is needed.
        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each input falls back to a placeholder when its widget is missing: empty
                        // text, unchecked, and type "none".
                        String inputText = (et != null) ? et.getText().toString() : "";
                        boolean isChecked = (cb != null && cb.isChecked());
                        String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                        String modeValue = "none";
                        // getCheckedRadioButtonId gives -1 when nothing is checked, which matches
                        // neither id, so the mode stays "none". With rb_b checked, checkedId
                        // equals rbBId and the mode becomes "B".
                        int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                        if (checkedId == rbAId) modeValue = "A"; else if (checkedId == rbBId) modeValue = "B";
                        // A ticked checkbox runs the status sequence, otherwise the team-guide
                        // sequence runs. Either one runs synchronously on the main thread before
                        // the summary text is set.
                        if (isChecked) createStatusColorStatus(); else refreshTeamGuideConfig();
                        // in-screen update
                        if (tv != null) tv.setText("Action: " + inputText + " enable=" + isChecked + " type=" + selectedType + " mode=" + modeValue);
                        // show progress until the delayed status update
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // persist interactions
                        sp.edit()
                            .putString("last_type", selectedType)
                            .putString("last_mode", modeValue)
                            .putLong("last_action_ts", System.currentTimeMillis())
                            .apply();
                        // after a random 200-599 ms delay, reset the status on the main thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The delay is 200 plus a random part just under 400, truncated to
                                // int, so it falls between 200 and 599 ms; for example,
                                // Math.random() = 0.5 gives 400. An interrupt only cuts the sleep
                                // short, and the reset is still posted.
                                try { final int delay = (int)(200 + Math.random()*400); Thread.sleep(delay); } catch (InterruptedException e) {}
                                // Posting through mainHandler is needed because this code runs on
                                // the worker thread, and the views may only be changed from the
                                // main thread.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each press starts its own thread. With quick repeated
                                        // presses, the reset from an earlier press can arrive
                                        // while a newer summary is showing and replace it.
                                        if (tv != null) tv.setText("XmHelperAdapterActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) { Log.w("XmHelperAdapterActivity", "Action failed: " + e.getMessage()); }
                }
            });
        }

        // Retry reruns only the team-guide sequence and sets a fixed label. Unlike the action
        // button, it saves nothing and leaves the progress view alone.
        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // This sits inside the try so an exception from the sequence is logged as
                        // a warning, and the label is then not changed.
                        refreshTeamGuideConfig();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) { Log.w("XmHelperAdapterActivity", "Retry failed: " + e.getMessage()); }
                }
            });
        }
    }

    /**
     * Runs after onCreate and on every return to the foreground. The try block turns any failure
     * in the sequence or the lookups into a logged warning instead of letting it propagate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs before the preferences read, so an exception here skips the status restore for
            // this resume.
            createStatusColorStatus();
            // restore last state into status view
            android.content.SharedPreferences sp = getSharedPreferences("XmHelperAdapterActivity", Context.MODE_PRIVATE);
            // The default of 0 stands for a file that has never been written, and the status line
            // below reads it as "no saved action".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // For example, after an action with beta selected and rb_a checked, this shows "last="
            // followed by the epoch milliseconds, then "type=beta mode=A". With no saved action it
            // shows "idle".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) { Log.w("XmHelperAdapterActivity", "onResume action failed: " + e.getMessage()); }
    }
}
