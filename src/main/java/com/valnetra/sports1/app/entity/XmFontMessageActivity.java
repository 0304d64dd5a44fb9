/*
 * Sets up a screen whose layout and views are found by resource name at run time; a missing name
 * yields id 0 and that feature is skipped. onCreate shows an optional "scene" extra, runs all
 * thirteen private helpers in a fixed order, fills a spinner and wires an action button and a
 * retry button. The action button reads the input, checkbox, spinner and radio group, runs one of
 * two helpers, saves the chosen type, mode and a timestamp to private preferences, then resets the
 * status after a short background wait. onResume shows that saved record.
 */
package com.valnetra.sports1.app.entity;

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

public class XmFontMessageActivity extends Activity {

    /**
     * Like every helper here, it creates two local objects and calls init on both before a fixed
     * series of calls. Nothing is stored in fields, so the objects are dropped on return and the
     * same helper can run again from a click.
     */
    private void attachHomeComponentInfo() {
        ExtAuthData extAuthData = new ExtAuthData();
        XmAppData xmAppData = new XmAppData();
        extAuthData.init();
        xmAppData.init();
        extAuthData.pollResultInfo();
        extAuthData.spinIdleI();
        extAuthData.pollWidgetCache();
        extAuthData.pollVideoStatus();
        extAuthData.pollSearchCache();
        xmAppData.syncBrowserState();
        xmAppData.syncResultData();
        xmAppData.syncUtilsData();
        xmAppData.guideStep();
    }

    private void bindSortToolsInfo() {
        BaseUtilsData baseUtilsData = new BaseUtilsData();
        XmAppData xmAppData = new XmAppData();
        baseUtilsData.init();
        xmAppData.init();
        baseUtilsData.loadUtilsConfig();
        baseUtilsData.runUtilsC();
        baseUtilsData.emptyUtilsC();
        baseUtilsData.emptyUtilsA();
        baseUtilsData.runUtilsN();
        baseUtilsData.flushUtilsCache();
        xmAppData.syncSensorData();
        xmAppData.syncExtension();
        xmAppData.contactStep();
    }

    private void bindThemeVideoEntity() {
        XmSplashEntity xmSplashEntity = new XmSplashEntity();
        XmAppData xmAppData = new XmAppData();
        xmSplashEntity.init();
        xmAppData.init();
        xmSplashEntity.loadAuthSession();
        xmSplashEntity.refreshSearchIndex();
        xmSplashEntity.reloadXmApp();
        xmSplashEntity.updateProAudio();
        xmSplashEntity.refreshAuthToken();
        xmSplashEntity.refreshVideoStats();
        xmAppData.componentStep();
        xmAppData.refreshAppFlags();
        xmAppData.guideStep();
    }

    private void buildChatPayInfo() {
        ProHomeEntity proHomeEntity = new ProHomeEntity();
        XmAppData xmAppData = new XmAppData();
        proHomeEntity.init();
        xmAppData.init();
        proHomeEntity.idleTwo();
        proHomeEntity.runAuthChain();
        proHomeEntity.runAppSync();
        proHomeEntity.runHomeSetup();
        xmAppData.componentStep();
        xmAppData.idleStep();
        xmAppData.syncCommonData();
        xmAppData.syncUtilsData();
    }

    private void createMapOrderInfo() {
        AppGuideData appGuideData = new AppGuideData();
        XmAppData xmAppData = new XmAppData();
        appGuideData.init();
        xmAppData.init();
        appGuideData.refreshAppDataTwice();
        appGuideData.refreshSplashData();
        appGuideData.refreshLayoutAndUtils();
        appGuideData.refreshTeamAndGraph();
        appGuideData.idleLoopThree();
        appGuideData.refreshGraphAndTeam();
        xmAppData.syncHtmlCache();
        xmAppData.syncExtension();
        xmAppData.splashStep();
        xmAppData.syncResultData();
    }

    private void fetchOrderResultStatus() {
        ModEntityData modEntityData = new ModEntityData();
        XmAppData xmAppData = new XmAppData();
        modEntityData.init();
        xmAppData.init();
        modEntityData.syncProAudio();
        modEntityData.warmSearchCache();
        modEntityData.warmModCache();
        modEntityData.warmLayoutCache();
        xmAppData.xmlStep();
        xmAppData.widgetStep();
        xmAppData.processBaseUser();
    }

    private void fetchStyleLayoutList() {
        ExtOrderEntity extOrderEntity = new ExtOrderEntity();
        XmAppData xmAppData = new XmAppData();
        extOrderEntity.init();
        xmAppData.init();
        extOrderEntity.repeatAboutSplash();
        extOrderEntity.flushSplashCache();
        extOrderEntity.dispatchNotifyEvents();
        extOrderEntity.flushTeamRecords();
        extOrderEntity.syncTeamRecords();
        xmAppData.syncBrowserState();
        xmAppData.noopTask();
        xmAppData.idleStep();
    }

    private void initInfoDetailConfig() {
        AppGuideData appGuideData = new AppGuideData();
        XmAppData xmAppData = new XmAppData();
        appGuideData.init();
        xmAppData.init();
        appGuideData.idleLoopOne();
        appGuideData.idleLoopTwo();
        appGuideData.refreshAudioAndConfig();
        appGuideData.refreshUtilsAndChart();
        appGuideData.refreshCommonTwice();
        appGuideData.refreshFeedbackAndChart();
        xmAppData.feedbackStep();
        xmAppData.contactStep();
        xmAppData.appResultStep();
        xmAppData.refreshAppFlags();
    }

    private void initThemeToolsConfig() {
        AppLayoutData appLayoutData = new AppLayoutData();
        XmAppData xmAppData = new XmAppData();
        appLayoutData.init();
        xmAppData.init();
        appLayoutData.refreshModelChain();
        appLayoutData.refreshResultData();
        appLayoutData.refreshXmlChain();
        appLayoutData.refreshExtAuth();
        xmAppData.syncSensorData();
        xmAppData.guideStep();
        xmAppData.noopTask();
        xmAppData.contactStep();
    }

    private void prepareDetailSqlStatus() {
        GenTeamEntity genTeamEntity = new GenTeamEntity();
        XmAppData xmAppData = new XmAppData();
        genTeamEntity.init();
        xmAppData.init();
        genTeamEntity.idleTeamLoop();
        genTeamEntity.syncWebTeam();
        genTeamEntity.idleTeamTriple();
        genTeamEntity.syncResultTeam();
        genTeamEntity.syncVideoTeam();
        xmAppData.componentStep();
        xmAppData.syncVipProfile();
    }

    private void setupApiHtmlCache() {
        CoreCommonData coreCommonData = new CoreCommonData();
        XmAppData xmAppData = new XmAppData();
        coreCommonData.init();
        xmAppData.init();
        coreCommonData.idleCommonWaitLong();
        coreCommonData.syncSplashTwice();
        coreCommonData.idleCommonTick();
        coreCommonData.syncTokenOnce();
        xmAppData.syncResultData();
        xmAppData.idleStep();
        xmAppData.syncHtmlCache();
    }

    private void setupAudioDeviceData() {
        VipWidgetData vipWidgetData = new VipWidgetData();
        XmAppData xmAppData = new XmAppData();
        vipWidgetData.init();
        xmAppData.init();
        vipWidgetData.runCommonSweep();
        vipWidgetData.runWidgetSweep();
        vipWidgetData.runExtensionSweep();
        vipWidgetData.runCommonChain();
        xmAppData.widgetStep();
        xmAppData.notifyStep();
        xmAppData.syncBrowserState();
    }

    private void startPlayerStatusList() {
        GenContactData genContactData = new GenContactData();
        XmAppData xmAppData = new XmAppData();
        genContactData.init();
        xmAppData.init();
        genContactData.relayFontB();
        genContactData.relayResultB();
        genContactData.relayWidgetB();
        genContactData.relayAdapter();
        genContactData.relayHelperB();
        xmAppData.modEntityStep();
        xmAppData.syncSensorData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first; the framework throws if an Activity skips it.
        super.onCreate(savedInstanceState);

        // Inflate layout looked up by name
        int layoutId = getResources().getIdentifier("xm_activity_font_message", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists. The screen then gets no
        // content view, so the view lookups below find nothing, and every use of a view is
        // null-guarded.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmFontMessageActivity", "Layout not found: xm_activity_font_message");
        }

        String scene = null;
        // The extra is optional: scene stays null when it is absent, and both the log line and the
        // status text then fall back to "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        // After this log, the thirteen helpers run synchronously on the main thread in the order
        // written, before any view is looked up. No try surrounds them, so an exception from one
        // ends onCreate.
        Log.d("XmFontMessageActivity",
                "XmFontMessageActivity created, scene=" + (scene != null ? scene : "default"));

        // Run setup flows
        createMapOrderInfo();
        fetchStyleLayoutList();
        bindSortToolsInfo();
        bindThemeVideoEntity();
        initThemeToolsConfig();
        buildChatPayInfo();
        prepareDetailSqlStatus();
        startPlayerStatusList();
        setupAudioDeviceData();
        initInfoDetailConfig();
        attachHomeComponentInfo();
        fetchOrderResultStatus();
        setupApiHtmlCache();

        // Dynamic resource lookups
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each lookup returns 0 when the package has no id of that name. rb_a and rb_b are never
        // fetched as views; they are only compared with the radio group's checked id.
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // findViewById runs only for non-zero ids. The casts assume each named view has the
        // expected widget class and throw ClassCastException if it does not.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread started by the action button can hand
        // UI updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final String prefsName = "XmFontMessageActivity";
        // Private preferences keyed by the activity name. onResume opens the same file and reads
        // the same keys, so the name and key strings must stay in step in both places.
        final SharedPreferences sp_prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // Fill the type spinner
        if (sp != null) {
            // The chosen item text is what the action button saves as last_type, so renaming an
            // item changes the stored values.
            String[] items = new String[] { "alpha", "beta", "gamma" };
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // The click handler is attached only when both the id and the view exist; without it the
        // screen has no way to save a record.
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults instead of failing: empty
                            // text, enabled false, type "none".
                            final String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String selected = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString()
                                    : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither button id, so mode is "none". With rb_b checked,
                            // checkedId equals rbBId and mode is "B".
                            final String mode = (checkedId == rbAId) ? "A" : (checkedId == rbBId) ? "B" : "none";

                            // Run a flow depending on the checkbox
                            if (enabled) {
                                // Runs before the status text changes, so an exception here skips
                                // the update, the progress view and the save, and only the catch
                                // below logs it.
                                createMapOrderInfo();
                            } else {
                                fetchStyleLayoutList();
                            }
                            if (tvStatus != null) {
                                // With input "hi", the box checked, "alpha" selected and rb_b
                                // checked, this shows "Action: hi enable=true type=alpha mode=B".
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + selected
                                        + " mode=" + mode);
                            }
                            // Progress stays visible until the delayed reset below. The record
                            // saved next uses apply, which updates the in-memory preferences at
                            // once and writes to disk in the background, so onResume can read it
                            // straight away.
                            if (progress != null)
                                progress.setVisibility(View.VISIBLE);

                            // Persist a simple record
                            sp_prefs.edit().putString("last_type", selected).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Wait a random short time on a background thread, then reset the UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 ms plus up to 400 ms, truncated to int: a
                                        // random value of 0.5 gives 400 ms, so the range is 200 to
                                        // 599. An interrupt only cuts the wait short; the reset is
                                        // still posted.
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted there. Each click starts its own thread, so after
                                    // quick repeated clicks the first reset to run hides the
                                    // progress view while later waits are still pending.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null)
                                                tvStatus.setText("XmFontMessageActivity ready");
                                            if (progress != null)
                                                progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // Catches failures anywhere in the click path, such as a helper
                            // throwing. The button stays wired, and steps already done before the
                            // failure are not undone.
                            Log.w("XmFontMessageActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If the helper throws, the status text keeps its old value and the
                            // failure is only logged.
                            fetchStyleLayoutList();
                            if (tvStatus != null)
                                tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmFontMessageActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }

        }
    }

    @Override
    protected void onResume() {
        // Required superclass call, made before the work below.
        super.onResume();
        try {
            // Runs on every resume, including the one that follows onCreate, so a fresh launch
            // runs this helper twice.
            createMapOrderInfo();
            // Reflect previous persisted UI if present
            final String prefsName = "XmFontMessageActivity";
            SharedPreferences sp = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // A timestamp of 0, the default when nothing was saved, is read as no prior click; the
            // two strings default to empty.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because onCreate keeps its references in locals, not
            // fields. With no id or view, nothing is shown.
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // For example, a saved ts of 1000 with type beta and mode A shows "last=1000
                // type=beta mode=A"; with no saved click it shows "idle".
                String info = ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle";
                tvStatus.setText(info);
            }
        } catch (Exception e) {
            // Any failure here, including one from the helper, is logged and the resume continues.
            Log.w("XmFontMessageActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
