/*
 * An Android screen that looks up its layout and widgets by resource name at runtime, runs a fixed
 * series of private helper routines when created, and wires up an action button and a retry
 * button. Each helper builds fresh objects, calls init on them, then makes a fixed run of calls,
 * and keeps nothing once it returns. The action button reads the form, picks one helper, shows a
 * summary, and saves type, mode and time in SharedPreferences. A worker thread then waits a random
 * delay and resets the status through a main-thread Handler. onResume runs startDataServerList
 * again and shows the saved last action, or "idle".
 */
package com.valnetra.sports.user.entity;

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
 * Declares no fields, so every view reference lives as a final local in onCreate, captured by the
 * listeners built there.
 */
public class GenAppFileActivity extends Activity {
    /**
     * Like every helper below, this calls init on each new object before its other methods, and
     * the objects are dropped on return, so one call leaves nothing behind for the next.
     */
    private void applyFileModelInfo() {
        GenThemeEntity entity = new GenThemeEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.applyModResults();
        entity.flushConfigPair();
        entity.commitDeviceConfig();
        data.emptyTaskOne();
        data.fetchExtJson();
    }
    /**
     * Runs once in onCreate, again on each action click made while the checkbox is clear, and on
     * every retry click.
     */
    private void applyFontNotifyStatus() {
        AppAppEntity entity = new AppAppEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.runResultBatch();
        entity.runVideoBatch();
        entity.runInfoBatch();
        entity.runMessageAlt();
        data.pullModResult();
        data.pushModXml();
        data.refreshAuthEntity();
        data.fetchExtJson();
    }
    /**
     * Creates its objects per call, as the others do, so running it twice does not reuse any
     * instance.
     */
    private void applySystemImageList() {
        AuxAuthEntity entity = new AuxAuthEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.relayWebEntity();
        entity.checkVipToken();
        entity.refreshAccountState();
        entity.refreshConfigSnapshot();
        entity.submitSocketBatch();
        entity.bindAdapterEntity();
        data.loadModXml();
        data.resetVipColorData();
        data.trimDailyCache();
    }
    private void attachMainSystemDetail() {
        XmPluginData pluginData = new XmPluginData();
        CoreConfigData data = new CoreConfigData();
        pluginData.init();
        data.init();
        pluginData.updateActiveFlag();
        pluginData.refreshPluginTag();
        pluginData.advancePluginCounter();
        pluginData.adjustPluginScale();
        data.applySessionBatch();
        data.resetIndexCache();
        data.trackWidgetState();
    }
    private void bindModuleProfileCache() {
        AuxPlayerData playerData = new AuxPlayerData();
        CoreConfigData data = new CoreConfigData();
        playerData.init();
        data.init();
        playerData.advancePlayerProgress();
        playerData.advancePlayerCounter();
        playerData.appendPlayerTrace();
        data.bufferZoneData();
        data.flushXmlQueue();
        data.attachTagSet();
        data.normalizeUserState();
    }
    private void buildFeedbackResultDetail() {
        BaseReportEntity entity = new BaseReportEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.archiveReportPages();
        entity.dispatchReportJobs();
        entity.publishReportSection();
        entity.mergeReportBatches();
        entity.summarizeReportTotals();
        entity.streamReportUpdates();
        data.validateOwnerToken();
        data.refreshAuthEntity();
        data.buildUserEntry();
        data.verifyNodeValues();
    }
    private void buildPlayerExtensionData() {
        XmLogEntity entity = new XmLogEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.rotateLogCounter();
        entity.pruneLogEntries();
        entity.writeLogMarker();
        entity.queueLogFlush();
        data.loadModXml();
        data.joinSessionRecords();
        data.pruneZoneEntries();
        data.fillEventLog();
    }
    private void fetchReportSensorCache() {
        GenWidgetData widgetData = new GenWidgetData();
        CoreConfigData data = new CoreConfigData();
        widgetData.init();
        data.init();
        widgetData.queryWidgetState();
        widgetData.refreshWidgetLayout();
        widgetData.trackWidgetSize();
        widgetData.finishWidgetUpdate();
        data.emptyTaskOne();
        data.notifyDomainUpdate();
        data.dropStaleSessions();
    }
    private void loadMediaEntityInfo() {
        AuxResultData resultData = new AuxResultData();
        CoreConfigData data = new CoreConfigData();
        resultData.init();
        data.init();
        resultData.queueResultItems();
        resultData.decodeResultData();
        resultData.checkResultCount();
        resultData.cacheResultJson();
        resultData.publishResultEntry();
        data.verifyNodeValues();
        data.joinSessionRecords();
    }
    private void loadSearchSessionInfo() {
        BaseSettingData settingData = new BaseSettingData();
        CoreConfigData data = new CoreConfigData();
        settingData.init();
        data.init();
        settingData.runSortRefresh();
        settingData.runTokenRefresh();
        settingData.runProVideoRefresh();
        settingData.runProfileRefresh();
        data.pullModResult();
        data.flushXmlQueue();
        data.indexLocalItems();
        data.gatherTimeMetrics();
    }
    private void processBaseDataInfo() {
        CoreFeedbackEntity entity = new CoreFeedbackEntity();
        CoreConfigData data = new CoreConfigData();
        entity.init();
        data.init();
        entity.collectFeedbackItems();
        entity.reviewFeedbackState();
        entity.hideFeedbackPrompt();
        data.trimDailyCache();
        data.handleOfflineGate();
    }
    private void renderSearchNetworkCache() {
        ModXmlData xmlData = new ModXmlData();
        CoreConfigData data = new CoreConfigData();
        xmlData.init();
        data.init();
        xmlData.handleXmlQueue();
        xmlData.updateXmlAttributes();
        xmlData.writeXmlBuffer();
        xmlData.normalizeXmlNodes();
        data.pruneZoneEntries();
        data.indexLocalItems();
        data.yieldPendingUpdates();
        data.holdUpdateQueue();
    }
    /**
     * Unlike the other helpers, this inits CoreConfigData before its partner object. It runs in
     * onCreate, on each action click made while the checkbox is ticked, and in every onResume.
     */
    private void startDataServerList() {
        CoreConfigData data = new CoreConfigData();
        ExtListData listData = new ExtListData();
        data.init();
        listData.init();
        data.loadExtraWidgets();
        data.loadModXml();
        data.yieldPendingUpdates();
        data.verifyProgramBase();
        data.validateOwnerToken();
        listData.pollWebTwice();
        listData.rotateListTag();
        listData.chainServerTwice();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getIdentifier returns 0 when no layout has this name. The activity then starts without a
        // content view, and every later findViewById returns null, which the null checks below
        // absorb.
        int layoutId = getResources().getIdentifier("gen_activity_app_file", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenAppFileActivity", "Layout not found: gen_activity_app_file");
        }
        // The scene extra may be missing or the intent null. A null scene is shown as "default" in
        // both the log line and the status text.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenAppFileActivity", "GenAppFileActivity created, scene=" + (scene != null ? scene : "default"));
        // These thirteen helpers run synchronously on the main thread in this fixed order, before
        // any widget is looked up, so a slow helper delays the first frame.
        startDataServerList();
        applyFontNotifyStatus();
        buildFeedbackResultDetail();
        processBaseDataInfo();
        bindModuleProfileCache();
        loadSearchSessionInfo();
        applyFileModelInfo();
        loadMediaEntityInfo();
        attachMainSystemDetail();
        renderSearchNetworkCache();
        buildPlayerExtensionData();
        fetchReportSensorCache();
        applySystemImageList();

        // Each id is 0 when the name has no resource, and the lookups below skip a 0 id instead of
        // calling findViewById with it.
        int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryButtonId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Kept final so the anonymous click listener can compare the checked radio button id
        // against them.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A non-zero id can still give null if the view is absent from the loaded layout. The
        // casts assume the layout uses these widget types.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper so the background thread can post UI changes back to the thread
        // that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This file name must match the one read in onResume, or the saved
        // last action is not found.
        final SharedPreferences sp = getSharedPreferences("GenAppFileActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and overwrites this text, so the scene text is
            // replaced before the user sees it.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The spinner always offers the same three entries, and the action listener reads the
            // chosen one back as its string.
            ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (actionButtonId != 0) {
            View actionButton = findViewById(actionButtonId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // Any exception from the helpers or the widgets is logged as a warning
                        // instead of crashing the click.
                        try {
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type;
                            // Falls back to "none" when there is no spinner or nothing is
                            // selected, so the saved type is never null.
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            } else {
                                type = "none";
                            }
                            // A missing radio group gives 0. For example, if the checked id equals
                            // rbAId, mode becomes "A"; an id matching neither button leaves
                            // "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks between two helpers: ticked runs
                            // startDataServerList, clear runs applyFontNotifyStatus.
                            if (enabled) {
                                startDataServerList();
                            } else {
                                applyFontNotifyStatus();
                            }
                            if (tv != null) {
                                // Example: input "x", box ticked, "beta", button B shows "Action:
                                // x enable=true type=beta mode=B".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                // Stays visible until the delayed post below hides it again.
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. A stored timestamp above 0 is what
                            // makes onResume treat an action as having happened.
                            sp.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulated background work, then restore the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random gives [0,1), so times 400 is [0,400). The
                                        // int cast gives 0..399, and adding 200 makes the delay
                                        // 200 to 599 ms. If the sleep is interrupted, the post
                                        // still goes out early.
                                        Thread.sleep((int) (Math.random() * 400.0) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // View changes must happen on the main thread, so the reset is
                                    // posted to mainHandler instead of done on this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Resets the text and hides the progress however the
                                            // action went. Overlapping clicks each schedule their
                                            // own reset, and the first to fire clears the display.
                                            if (tv != null) {
                                                tv.setText("GenAppFileActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenAppFileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryButtonId != 0) {
            View retryButton = findViewById(retryButtonId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        try {
                            // Retry always runs applyFontNotifyStatus, whatever the checkbox
                            // state, and only sets the status text without touching the saved
                            // preferences.
                            applyFontNotifyStatus();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            // Failures are logged as warnings, so a broken helper never ends the
                            // activity from this click.
                            Log.w("GenAppFileActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first start and on every return to the screen. On first launch
        // startDataServerList therefore runs twice, once in each method.
        super.onResume();
        try {
            startDataServerList();
            // Must use the same file name as the action listener, or the saved keys are not found
            // and the status falls back to "idle".
            SharedPreferences prefs = getSharedPreferences("GenAppFileActivity", MODE_PRIVATE);
            // The default 0 stands for no saved action. Any click stores the current time, which
            // is above 0 and switches the text to the "last=" form.
            long lastActionTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate kept it only in a local captured by its
            // listeners.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                // Empty type and mode can show only if the timestamp exists without them, since
                // the listener writes all three together.
                status.setText(lastActionTs > 0L
                        ? "last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode
                        : "idle");
            }
        } catch (Exception e) {
            // Errors from the helper or the preference read are logged, and the screen still
            // resumes.
            Log.w("GenAppFileActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
