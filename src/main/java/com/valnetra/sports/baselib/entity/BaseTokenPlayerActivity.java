/*
 * Screen that, on creation, runs eight private helper methods in a fixed order and then binds
 * whichever views the layout provides, looking each one up by resource name and skipping any whose
 * id comes back as 0. The action button reads the input, checkbox, spinner and radio group, runs
 * one of two helper methods depending on the checkbox, and shows a summary. It also saves the
 * chosen type, mode and a timestamp to a private preferences file, then clears the busy state from
 * a short background thread through a main-looper Handler. onResume reads the same preference keys
 * back to show the last action, or "idle" if none was saved. The retry button re-runs only the
 * settings helper.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class BaseTokenPlayerActivity extends Activity {

    /**
     * Builds the screen, runs the startup helpers, then wires the two buttons; every view is
     * optional, so each later use checks for null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate the layout looked up by name
        int layoutId = getResources().getIdentifier("base_activity_token_player", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name; then no content view is set,
        // every later findViewById lookup yields null, and the null checks below turn those views
        // into no-ops.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseTokenPlayerActivity", "Layout not found: base_activity_token_player");
        }

        // the intent may be missing or carry no scene
        String scene = null;
        // A missing intent or missing "scene" extra leaves scene null, which is shown and logged
        // as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseTokenPlayerActivity", "BaseTokenPlayerActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run on the main thread in this order and are not inside a try block, so an
        // exception from any of them ends onCreate before the views are wired.
        bindToolsAppData();
        loadXmlBrowserStatus();
        updateHomeResultStatus();
        syncSessionAudioDetail();

        setupOrderDetailDetail();
        buildMessageChartEntity();

        updateFileAppConfig();
        createFileHelpConfig();

        // resolve views by resource name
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

        // Each lookup is skipped when its id is 0, and findViewById may still return null, so
        // every captured view can be null.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final android.view.View progressView = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText inputView = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox enableBox = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner typeSpinner = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup modeGroup = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;

        // Views may only be touched on the main thread, so the worker thread started by the action
        // button posts its UI reset through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences file and keys that onResume reads, so the values saved by the action
        // button are what the next onResume shows.
        final SharedPreferences prefs = getSharedPreferences("BaseTokenPlayerActivity", Context.MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this text, so the scene text is normally
        // replaced at once.
        if (statusView != null) statusView.setText(scene == null ? "default" : scene);

        // populate spinner with sample options (programmatic)
        if (typeSpinner != null) {
            // Fixed options; the selected item's string is what gets saved under "last_type".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        // bind generic action to btn_action
        if (btnActionId != 0) {
            android.view.View actionView = findViewById(btnActionId);
            if (actionView != null) {
                final android.widget.EditText capturedInput = inputView;
                final android.widget.CheckBox capturedEnable = enableBox;
                final android.widget.Spinner capturedType = typeSpinner;
                final android.widget.RadioGroup capturedMode = modeGroup;
                final TextView capturedStatus = statusView;
                final android.view.View capturedProgress = progressView;
                actionView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // read inputs (views may be null)
                            final String inputText = capturedInput != null ? capturedInput.getText().toString() : "";
                            // A missing checkbox counts as unchecked, so the click then takes the
                            // loadXmlBrowserStatus branch.
                            final boolean isEnabled = capturedEnable != null && capturedEnable.isChecked();
                            // With no spinner or no selection, the type falls back to "none".
                            final String selectedType = (capturedType != null && capturedType.getSelectedItem() != null)
                                    ? capturedType.getSelectedItem().toString() : "none";
                            // A missing group gives 0; getCheckedRadioButtonId gives -1 when
                            // nothing is checked, and that matches neither looked-up id, so the
                            // mode is "none".
                            final int checkedId = capturedMode != null ? capturedMode.getCheckedRadioButtonId() : 0;
                            final String selectedMode = checkedId == rbAId ? "A" :
                                    (checkedId == rbBId ? "B" : "none");

                            // run helpers based on checkbox
                            if (isEnabled) {
                                // The checkbox picks the helper: checked re-runs bindToolsAppData,
                                // unchecked runs loadXmlBrowserStatus.
                                bindToolsAppData();
                            } else {
                                loadXmlBrowserStatus();
                            }

                            // show quick feedback
                            if (capturedStatus != null) capturedStatus.setText("Action: " + inputText + " enable=" + isEnabled + " type=" + selectedType + " mode=" + selectedMode);
                            // show loading if exists
                            if (capturedProgress != null) capturedProgress.setVisibility(android.view.View.VISIBLE);

                            // persist simple state for restore
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate short work then update status (non-blocking)
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms, since Math.random() is in [0,1), so
                                        // the int part of random*400 is 0 to 399; an interrupt is
                                        // ignored and the reset is still posted.
                                        Thread.sleep(200 + (int)(Math.random()*400));
                                    } catch (InterruptedException ignored) {}
                                    // Resets the status text and hides the progress view that the
                                    // click made visible.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (capturedStatus != null) capturedStatus.setText("BaseTokenPlayerActivity ready");
                                            if (capturedProgress != null) capturedProgress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Covers only work done on the click itself; anything thrown inside
                            // the worker thread happens on another thread, outside this catch.
                            Log.w("BaseTokenPlayerActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // re-run the settings load when retry is tapped
        if (btnRetryId != 0) {
            android.view.View retryView = findViewById(btnRetryId);
            if (retryView != null) {
                final TextView capturedStatus = statusView;
                retryView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry re-runs only the settings helper and then sets the status to
                            // "Retry"; a failure is logged, and the status is not changed.
                            loadXmlBrowserStatus();
                            if (capturedStatus != null) capturedStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("BaseTokenPlayerActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Re-runs bindToolsAppData on every resume, so on first launch it runs twice, once from
     * onCreate and once here, and then shows the last saved action.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            bindToolsAppData();
            // restore status view and last action info (preferences-based)
            final SharedPreferences prefs = getSharedPreferences("BaseTokenPlayerActivity", Context.MODE_PRIVATE);
            // Defaults of 0 and "" apply before any action was saved, and the ts > 0 test then
            // picks "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // For example, ts 1234, type "beta" and mode "A" show "last=1234 type=beta
                // mode=A".
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            // Any failure in the helper or the view lookup is logged, and the screen keeps
            // whatever status text it already had.
            Log.w("BaseTokenPlayerActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked;
     * it builds new instances on each call and calls init on both before their other methods.
     */
    private void bindToolsAppData() {
        BaseHelperEntity helper = new BaseHelperEntity();
        AppAboutData support = new AppAboutData();
        helper.init();
        support.init();
        helper.runHelperStep();
        helper.runHelperRound();
        helper.runHelperBatch();
        support.scheduleContactSync();
        support.schedulePaySync();
    }

    /**
     * Called from onCreate, from the retry button and from the action button when the checkbox is
     * unchecked; it builds new instances each time and runs init first.
     */
    private void loadXmlBrowserStatus(){
        AuxSettingEntity setting = new AuxSettingEntity();
        AppAboutData support = new AppAboutData();
        setting.init();
        support.init();
        setting.syncSettingsStep();
        setting.syncSettingsBatch();
        setting.syncSettingsChain();
        setting.syncSettingsReview();
        setting.loadSettingRound();
        setting.syncSettingsRound();
        support.scheduleBrowserSync();
        support.scheduleMediaSync();
        support.scheduleContactSync();
        support.scheduleSettingSync();
    }

    /**
     * Called only from onCreate; its two objects are local and dropped when it returns.
     */
    private void updateHomeResultStatus(){
        GenFileData gen = new GenFileData();
        AppAboutData support = new AppAboutData();
        gen.init();
        support.init();
        gen.dispatchPlayerFlow();
        gen.registerRequestWorker();
        gen.dispatchTicket();
        gen.dispatchMediaForward();
        support.applyCommonPause();
        support.scheduleResultSync();
        support.scheduleStatusSync();
    }

    /**
     * Called only from onCreate, with init on both objects before their step methods.
     */
    private void syncSessionAudioDetail(){
        CoreSortData core = new CoreSortData();
        AppAboutData support = new AppAboutData();
        core.init();
        support.init();
        core.scanStorageDataStep();
        core.refreshStateTick();
        core.scanStorageChain();
        core.refreshStateBatch();
        support.runCommonStep();
        support.scheduleSettingSync();
        support.applyCommonPause();
    }

    /**
     * Called only from onCreate; its ProHomeEntity steps run before the AppAboutData calls.
     */
    private void setupOrderDetailDetail(){
        ProHomeEntity callback = new ProHomeEntity();
        AppAboutData support = new AppAboutData();
        callback.init();
        support.init();
        callback.dispatchVideoRequest();
        callback.dispatchEntityNotify();
        callback.startCallbackRound();
        callback.startCallbackBatch();
        support.scheduleOrderSync();
        support.applyOrderStep();
        support.scheduleDetailSync();
        support.scheduleMediaSync();
    }

    /**
     * Called only from onCreate, after setupOrderDetailDetail.
     */
    private void buildMessageChartEntity(){
        XmJsonEntity pro = new XmJsonEntity();
        AppAboutData support = new AppAboutData();
        pro.init();
        support.init();
        pro.buildCallbackBatch();
        pro.applyCommonRound();
        pro.refreshHomeRequest();
        pro.syncAboutRequest();
        support.scheduleMediaSync();
        support.applySortStep();
        support.scheduleCommonSync();
        support.scheduleSortSync();
    }

    /**
     * Called only from onCreate; the XmSqlData steps run before the four AppAboutData calls.
     */
    private void updateFileAppConfig(){
        XmSqlData callback = new XmSqlData();
        AppAboutData support = new AppAboutData();
        callback.init();
        support.init();
        callback.applyBaseBatch();
        callback.applyCommonRound();
        callback.poolNotify();
        callback.poolMethods();
        support.scheduleExtensionSync();
        support.scheduleStatusSync();
        support.scheduleFileSync();
        support.scheduleConfigSync();
    }

    private void createFileHelpConfig(){
        // A separate GenFileData instance from the one in updateHomeResultStatus, with its own
        // init call and a different call sequence.
        GenFileData callback = new GenFileData();
        AppAboutData support = new AppAboutData();
        callback.init();
        support.init();
        callback.dispatchDefault();
        callback.dispatchTicket();
        callback.idleLoop();
        callback.dispatchAboutRequest();
        support.schedulePayHelp();
        support.schedulePayLink();
    }
}
