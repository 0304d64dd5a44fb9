/*
 * A settings screen that inflates its layout and finds its widgets by resource name, runs a fixed
 * series of sixteen setup helpers, and wires an action button and a retry button. Each helper
 * builds fresh worker objects plus an XmAppData, calls init on both, then calls a fixed sequence
 * of steps and discards them, so no state passes between helpers or back to the screen. The action
 * button reads the input, checkbox, spinner and radio group, writes the last type, mode and time
 * to private preferences, and resets the status from a background thread through the main-thread
 * handler. onResume reads those same preference keys back to show the last action.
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

public class ModPluginSettingActivity extends Activity {
    private static final String TAG = "ModPluginSettingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier looks the layout up by name and returns 0 when none exists; then no
        // content view is set, later findViewById lookups find nothing, and every widget reference
        // below stays null behind its guard.
        int layoutId = getResources().getIdentifier("mod_activity_plugin_setting", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: mod_activity_plugin_setting");
        }

        // The optional "scene" extra is used only for the log line and the first status text, with
        // "default" when it is absent.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "ModPluginSettingActivity created, scene=" + (scene != null ? scene : "default"));

        // All sixteen helpers run here once, in this order, synchronously on the main thread and
        // before any listener is attached; none is inside a try, so an exception from any of them
        // leaves onCreate.
        prepareUtilsDetailDetail();
        attachDbOrderConfig();
        startDetailChartData();
        processResultFileEntity();
        bindNotifyBrowserInfo();
        buildMainMediaConfig();
        bindHtmlWidgetEntity();
        bindTokenComponentConfig();
        preparePluginExtensionStatus();
        setupDeviceHelperCache();
        fetchEditAdapterConfig();
        syncViewWebList();
        createEntityChatDetail();
        setupCoreChatCache();
        prepareInfoLoginDetail();
        fetchSocketManagerList();

        // Every id is resolved by name, and 0 means the resource is missing; each widget is
        // fetched only when its id is non-zero, and the click code checks each one for null before
        // use.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int btn = btnId;
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final TextView statusView = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final EditText inputView = (etId != 0) ? (EditText) findViewById(etId) : null;
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final CheckBox checkBox = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int retry = retryId;
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final Spinner typeSpinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbA = rbAId;
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final int rbB = rbBId;
        // The action's worker thread may not touch views, so its final status and progress update
        // is posted to the main looper through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preference file name must match the one onResume opens, or the last-action summary
        // shown there would never find the values written on click.
        final SharedPreferences sp = getSharedPreferences("ModPluginSettingActivity", MODE_PRIVATE);

        // On a normal launch onResume runs right after onCreate and replaces this text with either
        // the last-action summary or "idle".
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        // The spinner holds three fixed entries; once the adapter is set its first entry, "alpha",
        // is selected until the user changes it.
        if (typeSpinner != null) {
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btn != 0) {
            View v = findViewById(btn);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = checkBox != null && checkBox.isChecked();
                            String selectedType = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither button, so mode becomes "none"; with no group,
                            // checkedId is 0, which equals rbA when rb_a was not found either,
                            // giving "A".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : 0;
                            String mode = checkedId == rbA ? "A" : (checkedId == rbB ? "B" : "none");

                            // A checked box reruns prepareUtilsDetailDetail and an unchecked or
                            // missing one reruns attachDbOrderConfig; both run synchronously on
                            // the main thread before the status changes.
                            if (enabled) {
                                prepareUtilsDetailDetail();
                            } else {
                                attachDbOrderConfig();
                            }

                            // For example, input "hi", box checked, "beta" selected and rb_b
                            // checked gives "Action: hi enable=true type=beta mode=B".
                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the stored values in memory at once and writes them
                            // to disk in the background, so onResume sees them even if the write
                            // has not finished.
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread, so quick repeated clicks each post
                            // their own reset, and the last one to finish decides when the
                            // progress view hides.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the wait is 200 to 599 ms;
                                        // an interrupt only cuts the wait short, and the reset is
                                        // still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Both the status reset and the progress hiding run on the
                                    // main thread, in that order, after the wait.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ModPluginSettingActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only attachDbOrderConfig and sets the status; it leaves the progress view
        // and the stored preferences as they are.
        if (retry != 0) {
            View rv = findViewById(retry);
            if (rv != null) {
                rv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            attachDbOrderConfig();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // prepareUtilsDetailDetail runs here on every resume, so on first launch it runs twice:
        // once in onCreate and once here.
        super.onResume();
        try {
            prepareUtilsDetailDetail();
            SharedPreferences sp = getSharedPreferences("ModPluginSettingActivity", MODE_PRIVATE);
            // A stored time of 0 or no stored value means no action has been recorded yet; for
            // example, on a fresh install ts is 0 and the status shows "idle", while after a click
            // it shows "last=<millis> type=alpha mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again here because the onCreate reference is a local
            // captured by the listeners, not a field.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                String text = ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle";
                statusView.setText(text);
            }
        } catch (Exception e) {
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper below, it builds new objects, calls init on each before any step, and
     * keeps nothing afterwards, so calling it again starts from new instances.
     */
    private void preparePluginExtensionStatus() {
        VipWidgetData d = new VipWidgetData();
        XmAppData bundle = new XmAppData();
        d.init();
        bundle.init();

        d.runLayoutSweep();
        d.idleTick();
        d.runChartChain();
        d.noopTick();

        bundle.refreshStep();
        bundle.flushStep();
    }

    /**
     * Called from onCreate, from the action button when the box is unchecked, and from the retry
     * button, always on the main thread.
     */
    private void attachDbOrderConfig() {
        CoreCommonData r = new CoreCommonData();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.syncChartOnce();
        r.idleAuxWait();
        r.syncClientRecursive();

        bundle.syncCommonData();
        bundle.refreshStep();
        bundle.modEntityStep();
    }

    /**
     * The CoreBrowserEntity steps all run before the XmAppData steps, in the order listed.
     */
    private void buildMainMediaConfig() {
        CoreBrowserEntity e = new CoreBrowserEntity();
        XmAppData bundle = new XmAppData();
        e.init();
        bundle.init();

        e.syncVideoDataTwice();
        e.idleBrowserTick();
        e.syncAppDataTwice();
        e.syncUtilsDataTwice();
        e.idleBrowserTickSlow();
        e.syncLayoutData();

        bundle.contactStep();
        bundle.componentStep();
        bundle.appResultStep();
    }

    /**
     * Shares CoreBrowserEntity with buildMainMediaConfig but on a separate instance, so steps run
     * there have no effect on this one.
     */
    private void processResultFileEntity() {
        CoreBrowserEntity e = new CoreBrowserEntity();
        XmAppData bundle = new XmAppData();
        e.init();
        bundle.init();

        e.syncAdapterData();
        e.syncTeamEntity();
        e.syncComponentEntity();
        e.syncWidgetData();
        e.syncGuideData();

        bundle.notifyStep();
        bundle.syncCommonData();
        bundle.contactStep();
    }

    /**
     * Uses a GenWebData instance separate from the one prepareInfoLoginDetail creates; both call
     * runTeamDataChain.
     */
    private void syncViewWebList() {
        GenWebData r = new GenWebData();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.runLoginChain();
        r.runLayoutChain();
        r.runTokenChain();
        r.runEntityChain();
        r.runAboutChain();
        r.runTeamDataChain();

        bundle.syncCommonData();
        bundle.guideStep();
    }

    private void bindHtmlWidgetEntity() {
        GenSensorData r = new GenSensorData();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.syncVipProfileSensor();
        r.idleTickOne();
        r.syncResultSensor();
        r.syncWebSensor();
        r.idleLoopSingle();

        bundle.contactStep();
        bundle.idleStep();
        bundle.syncExtension();
        bundle.xmlStep();
    }

    private void prepareInfoLoginDetail() {
        GenWebData r = new GenWebData();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.runUserChain();
        r.runContactChain();
        r.runDbChainA();
        r.runTeamDataChain();
        r.runBaseUserChain();

        bundle.syncVipProfile();
        bundle.syncUtilsData();
    }

    /**
     * The AuxExtensionEntity steps run first, then the XmAppData ones, including recurseLoop
     * before syncCommonData.
     */
    private void setupDeviceHelperCache() {
        AuxExtensionEntity r = new AuxExtensionEntity();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.runStepG();
        r.runChainD();
        r.runStepY();

        bundle.recurseLoop();
        bundle.syncCommonData();
        bundle.noopTask();
        bundle.componentStep();
    }

    private void startDetailChartData() {
        ExtVideoEntity r = new ExtVideoEntity();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.spinIdleF();
        r.refreshTeamJvk();
        r.refreshModEntityOd();
        r.refreshGuideData();
        r.renderEntityHelper();
        r.spinIdleI();

        bundle.flushStep();
        bundle.refreshStep();
        bundle.splashStep();
        bundle.recurseLoop();
    }

    /**
     * The six GenClientData steps finish before the three XmAppData steps begin.
     */
    private void setupCoreChatCache() {
        GenClientData r = new GenClientData();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.recurseXml();
        r.recurseVideo();
        r.retryOrderCheck();
        r.relayGraph();
        r.pauseLoop();
        r.relayHelperData();

        bundle.splashStep();
        bundle.flushStep();
        bundle.widgetStep();
    }

    /**
     * Runs from onCreate, from every onResume and from the action button when the box is checked,
     * always on the main thread.
     */
    private void prepareUtilsDetailDetail() {
        XmSplashEntity r = new XmSplashEntity();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.pollBrowserEntity();
        r.spinWait();
        r.pollNotifications();
        r.resetEntityData();
        r.syncClientData();
        r.reloadAppSettings();

        bundle.guideStep();
        bundle.contactStep();
    }

    private void bindTokenComponentConfig() {
        BaseAboutEntity r = new BaseAboutEntity();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.pollBaseUtilsB();
        r.pollContactAndApp();
        r.pollModNotify();

        bundle.xmlStep();
        bundle.syncCommonData();
        bundle.modEntityStep();
        bundle.feedbackStep();
    }

    /**
     * fetchEditAdapterConfig and createEntityChatDetail each build their own BaseEntityData and
     * both call runUserTasks, so that step runs twice during onCreate.
     */
    private void fetchEditAdapterConfig() {
        BaseEntityData r = new BaseEntityData();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.runCommonTasks();
        r.runAppModuleTasks();
        r.runVipAboutTasks();
        r.runUserTasks();
        r.emptyStepB();

        bundle.syncCommonData();
        bundle.recurseLoop();
        bundle.syncResultData();
    }

    private void bindNotifyBrowserInfo() {
        ModAppData r = new ModAppData();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.runLayoutChain();
        r.runUtilsChain();
        r.runTokenChainB();
        r.runUserChain();
        r.runJrChain();
        r.idleStepC();

        bundle.feedbackStep();
        bundle.syncBrowserState();
        bundle.syncVipProfile();
        bundle.refreshStep();
    }

    private void createEntityChatDetail() {
        BaseEntityData r = new BaseEntityData();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.runUserTasks();
        r.emptyStepC();
        r.runVideoTasks();
        r.runOrderTasks();

        bundle.refreshStep();
        bundle.idleStep();
        bundle.syncCommonData();
        bundle.flushStep();
    }

    /**
     * The last helper onCreate runs; the button listeners are attached only after it returns.
     */
    private void fetchSocketManagerList() {
        ExtAuthData r = new ExtAuthData();
        XmAppData bundle = new XmAppData();
        r.init();
        bundle.init();

        r.pollWidgetInfo();
        r.pollUtilsCache();
        r.pollNotifyStatus();
        r.spinIdleI();
        r.spinIdleE();
        r.pollClientStatus();

        bundle.syncSensorData();
        bundle.recurseLoop();
        bundle.componentStep();
        bundle.syncCommonData();
    }
}
