/*
 * Builds a screen in the same way as its sibling activity: the layout and widgets are found by
 * resource name, a fixed batch of twelve helper routines runs at creation, and optional action and
 * retry buttons are wired up. Each helper creates its own helper object and a fresh CoreOrderData,
 * initialises both, then makes a fixed series of calls, with nothing passed between helpers. The
 * action button runs one of two helpers depending on the checkbox, shows a summary, and saves
 * type, mode and time to a private preferences file named after this class. onResume reruns one
 * helper and shows the saved values.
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
 * Every piece of state outside the preferences file lives in locals captured by the listeners in
 * onCreate.
 */
public class AuxMediaWebActivity extends Activity {
    /**
     * Runs at creation, on every onResume, and from the action button when the checkbox is ticked.
     */
    private void renderWidgetResultEntity() {
        ExtGroupEntity system = new ExtGroupEntity();
        CoreOrderData frame = new CoreOrderData();
        // init precedes every other call on both objects, as in all helpers of this class.
        system.init();
        frame.init();
        system.runHtmlChain();
        system.runAppReportChain();
        system.spinOne();
        system.runClientChain();
        system.runOrderChain();
        frame.idleLoopThirteen();
        frame.refreshXmReportAlt();
    }
    /**
     * Runs from the action button when the checkbox is clear and from the retry button, in
     * addition to its run at creation.
     */
    private void processEditMediaStatus() {
        VipClientData system = new VipClientData();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.syncVideoRound();
        system.commonDetailStep();
        system.idleStepA();
        system.idleStepE();
        frame.syncAuxUser();
        frame.idleLoopEleven();
        frame.pollAppConfig();
        frame.syncExtHtml();
    }
    /**
     * AppImageData is also used by the sibling activity, but each call here gets its own instance.
     */
    private void loadPlayerToolsList() {
        AppImageData system = new AppImageData();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.loadBaseSocket();
        system.loadVipClientQuery();
        system.loadProReport();
        system.spinIdleB();
        system.loadVipMessages();
        frame.idleLoopThirteen();
        frame.idleLoopEleven();
    }
    /**
     * This and prepareGridLayoutConfig both use GenCommonData, each with a separate instance, so
     * their calls do not share an object.
     */
    private void buildFilterSensorStatus() {
        GenCommonData system = new GenCommonData();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.refreshProLog();
        system.waitFourLoops();
        system.refreshCommonState();
        system.runCoreOrderCycle();
        system.refreshCoreHelp();
        frame.refreshAuxUserAlt();
        frame.syncProPrivacy();
        frame.syncAuxUser();
    }
    /**
     * Runs once, during onCreate only.
     */
    private void applyMapMessageList() {
        BaseVideoData system = new BaseVideoData();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.checkPrivacyConsent();
        system.processOrderBatch();
        system.applyThemeChanges();
        system.pollSocketState();
        system.dispatchAdapterEvents();
        frame.idleLoopThirteen();
        frame.pollAppConfig();
        frame.refreshAuxUserAlt();
        frame.refreshAppSearchAlt();
    }
    private void updateAppAudioInfo() {
        ExtVideoEntity system = new ExtVideoEntity();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.fetchFileEntry();
        system.playAudioTrack();
        system.refreshLogEntries();
        system.reportProStats();
        system.loadUserVideo();
        system.loadHtmlData();
        frame.refreshProSearch();
        frame.refreshGenGraph();
    }
    /**
     * Like the other creation-only helpers, its effects happen before any view is bound.
     */
    private void buildCommonConfigEntity() {
        ModComponentEntity system = new ModComponentEntity();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.runMessageChain();
        system.runMessageBatch();
        system.runClientBatch();
        system.idleWaitA();
        system.runComponentBatch();
        system.runServerChain();
        frame.refreshVipClient();
        frame.pollExtFeedback();
        frame.syncProPrivacy();
    }
    private void prepareGridLayoutConfig() {
        GenCommonData system = new GenCommonData();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.reportAppStatus();
        system.refreshXmReport();
        system.refreshModAdapter();
        system.refreshModConfig();
        frame.idleLoopEleven();
        frame.idleLoopTwelve();
        frame.refreshXmReportAlt();
        frame.syncExtHtml();
    }
    private void bindCommonSearchCache() {
        CoreUserData system = new CoreUserData();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.runLocationRepeatPass();
        system.runLocationSelfPass();
        system.runUserPass();
        system.runManagerPass();
        frame.idleLoopEleven();
        frame.pollAppConfig();
        frame.refreshGenGraph();
        frame.refreshAuxUserAlt();
    }
    /**
     * Uses the same object type as renderWidgetResultEntity but a different call sequence and a
     * new instance.
     */
    private void createPrivacyVideoEntity() {
        ExtGroupEntity system = new ExtGroupEntity();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.runFeedbackChain();
        system.runMessageChain();
        system.callAudioChain();
        system.runHtmlChain();
        frame.refreshAppSearchAlt();
        frame.refreshVipClient();
        frame.refreshProSearch();
    }
    /**
     * Called only from onCreate, second to last in the fixed order.
     */
    private void bindAdapterCommonInfo() {
        ProThemeEntity system = new ProThemeEntity();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.relayD2Detail();
        system.relayA2Xm();
        system.relayIuAudio();
        system.relayDdXmFile();
        frame.syncAuxUser();
        frame.refreshVipClient();
        frame.refreshAuxUserAlt();
        frame.idleLoopEleven();
    }
    /**
     * Runs six calls on the same ProOrderEntity in a fixed order after init; changing that order
     * changes the sequence of calls the object receives.
     */
    private void loadXmlInfoData() {
        ProOrderEntity system = new ProOrderEntity();
        CoreOrderData frame = new CoreOrderData();
        system.init();
        frame.init();
        system.runOrderPass();
        system.runOrderBatch();
        system.runOrderChain();
        system.runOrderCycle();
        system.runOrderLoop();
        system.runOrderCheck();
        frame.pollAppConfig();
        frame.refreshGenGraph();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A return of 0 means no layout with this name exists; the activity still proceeds, and
        // each widget lookup below then comes back null and is skipped.
        int layoutId = getResources().getIdentifier("aux_activity_media_web", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxMediaWebActivity", "Layout not found: aux_activity_media_web");
        }

        // A missing scene extra is shown as "default" both here and in the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxMediaWebActivity", "AuxMediaWebActivity created, scene=" + (scene != null ? scene : "default"));
        // The twelve helpers run synchronously and in this order on the main thread, before any
        // listener exists.
        renderWidgetResultEntity();
        processEditMediaStatus();
        loadPlayerToolsList();
        buildFilterSensorStatus();
        applyMapMessageList();
        updateAppAudioInfo();
        buildCommonConfigEntity();
        createPrivacyVideoEntity();
        bindCommonSearchCache();
        loadXmlInfoData();
        bindAdapterCommonInfo();
        prepareGridLayoutConfig();

        // Resource ids are found by name, so a layout lacking any of these names only disables
        // that widget.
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

        // These are final so the anonymous listeners can capture them; none is kept as a field.
        final TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final android.view.View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText input = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner typeSpinner = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        // Posting through a main-looper handler keeps the delayed view changes on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name must stay equal to the one read in onResume for the saved action to be
        // shown there.
        final SharedPreferences prefs = getSharedPreferences("AuxMediaWebActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        // The spinner gets three fixed entries and starts on "alpha" once the adapter is set.
        if (typeSpinner != null) {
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
                        // A failure at any step logs a warning and skips the rest, so nothing is
                        // saved and no reset is scheduled.
                        try {
                            String text = (input != null) ? input.getText().toString() : "";
                            boolean enabled = (enableBox != null && enableBox.isChecked());
                            String selectedType = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                            // An unchecked group gives -1 from getCheckedRadioButtonId, which
                            // matches neither button id, so the mode is "none".
                            String selectedMode = (checkedId == rbAId) ? "A" : (checkedId == rbBId) ? "B" : "none";
                            // A ticked checkbox runs renderWidgetResultEntity. A clear or absent
                            // one runs processEditMediaStatus.
                            if (enabled) {
                                renderWidgetResultEntity();
                            } else {
                                processEditMediaStatus();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(android.view.View.VISIBLE);
                            }
                            // The save is asynchronous through apply. The timestamp is wall-clock
                            // milliseconds, and a value above 0 is what onResume checks.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Restore the ready state after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random gives [0,1), and scaling by 400 and truncating
                                    // gives 0..399, so the total sleep is 200 to 599 ms. An
                                    // interrupt cuts it short but still leads to the post.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This replaces the action summary with the ready text
                                            // and hides the progress view, ending the busy state
                                            // shown on click.
                                            if (statusView != null) {
                                                statusView.setText("AuxMediaWebActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AuxMediaWebActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only re-runs processEditMediaStatus and sets the status to "Retry". It leaves
        // preferences and the progress view alone.
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            processEditMediaStatus();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxMediaWebActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Also called right after onCreate, so on first launch renderWidgetResultEntity runs twice and
     * the scene text is immediately overwritten.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            renderWidgetResultEntity();
            SharedPreferences prefs = getSharedPreferences("AuxMediaWebActivity", MODE_PRIVATE);
            // The timestamp defaults to 0, so before any action the status shows "idle". After a
            // saved action it shows, for example, "last=<millis> type=gamma mode=none".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is found again by name because onCreate kept it only in captured locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any failure here is logged, and the activity stays resumed without updating the
            // status.
            Log.w("AuxMediaWebActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
