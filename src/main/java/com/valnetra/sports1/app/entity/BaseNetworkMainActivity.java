/*
 * Sets up a screen whose layout and widgets are found by resource name at runtime, and any of them
 * may be absent. A scene string from the launching intent is shown as the status text. During
 * creation, fourteen private routines run in a fixed order, and each one builds its own helper
 * objects. The action button reads the text input, checkbox, spinner and radio group, and saves
 * type, mode and a timestamp in private preferences. It shows a progress view that a background
 * thread hides after a short random delay. onResume reads those preference keys back to report the
 * last action.
 */
package com.valnetra.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;

public class BaseNetworkMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        android.content.res.Resources res = getResources();
        String pkg = getPackageName();
        // getIdentifier returns 0 when no resource has that name, so 0 is the only failure checked
        // here; the activity keeps running without a content view, and every later view lookup is
        // guarded against 0 ids and null views.
        int layoutId = res.getIdentifier("base_activity_network_main", "layout", pkg);
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("BaseNetworkMainActivity", "Layout not found: base_activity_network_main");
        }

        // Simple scene indicator from intent
        String scene = null;
        // The intent may carry no "scene" extra, which also leaves scene null; both cases show as
        // "default" in the log and status text.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        final String sceneName = scene;
        android.util.Log.d("BaseNetworkMainActivity", "BaseNetworkMainActivity created, scene=" + (sceneName != null ? sceneName : "default"));

        // These routines run one after another on the main thread before any view is looked up. No
        // fields are involved, so nothing passes between them through this class.
        buildCoreMediaConfig();
        initGroupFileDetail();
        startMessageDetailInfo();
        setupSqlXmlList();
        applyFilterManagerConfig();
        processChartSortList();
        processConfigReportDetail();
        applyStyleContactEntity();
        updateOrderXmlData();
        refreshStatusCommonConfig();
        refreshAuthStyleEntity();
        updateResultOrderData();
        startStatusCoreConfig();
        createManagerReportList();

        // Ids are resolved once and captured by the listeners below; an id of 0 means the widget
        // is treated as absent.
        final int btnActionId = res.getIdentifier("btn_action", "id", pkg);
        final int tvId = res.getIdentifier("tv_status", "id", pkg);
        final int progressId = res.getIdentifier("progress_loading", "id", pkg);
        final int etId = res.getIdentifier("et_input", "id", pkg);
        final int cbId = res.getIdentifier("cb_enable", "id", pkg);
        final int btnRetryId = res.getIdentifier("btn_retry", "id", pkg);
        final int spTypeId = res.getIdentifier("sp_type", "id", pkg);
        final int rgModeId = res.getIdentifier("rg_mode", "id", pkg);
        final int rbAId = res.getIdentifier("rb_a", "id", pkg);
        final int rbBId = res.getIdentifier("rb_b", "id", pkg);
        // The casts assume each id names a view of that widget type; any other type throws
        // ClassCastException here, outside any try block.
        final android.widget.TextView tv = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText et = etId != 0 ? (android.widget.EditText) findViewById(etId) : null;
        final android.widget.CheckBox cb = cbId != 0 ? (android.widget.CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started on click can hand its view updates
        // back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same preferences file name is opened in onResume, which reads the keys written by
        // the action button.
        final android.content.SharedPreferences prefs = getSharedPreferences("BaseNetworkMainActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(sceneName != null ? sceneName : "default");
        }

        // Populate spinner options
        if (spType != null) {
            // Three fixed options; the spinner's selected item is one of these strings, and the
            // click handler uses it as the type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        final android.view.View btnAction = btnActionId != 0 ? findViewById(btnActionId) : null;
        if (btnAction != null) {
            btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    try {
                        // Each missing widget falls back to a default: empty input, disabled, type
                        // "none".
                        String input = et != null ? et.getText().toString() : "";
                        boolean enabled = cb != null && cb.isChecked();
                        String type = spType != null && spType.getSelectedItem() != null
                                ? spType.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // Ids are compared as raw values. With nothing checked the group returns
                        // -1, so mode stays "none". Without a group, checkedId is 0 and matches
                        // rbAId or rbBId only if that id also resolved to 0.
                        int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                        if (checkedId == rbAId) {
                            mode = "A";
                        } else if (checkedId == rbBId) {
                            mode = "B";
                        }
                        // The checkbox picks which routine runs, synchronously on the UI thread,
                        // before the status text changes.
                        if (enabled) {
                            buildCoreMediaConfig();
                        } else {
                            initGroupFileDetail();
                        }
                        if (tv != null) {
                            tv.setText("Action: " + input + " enable=" + enabled
                                    + " type=" + type + " mode=" + mode);
                        }
                        if (progress != null) {
                            progress.setVisibility(android.view.View.VISIBLE);
                        }
                        // apply() saves in the background without blocking the click. The
                        // timestamp is in milliseconds, and onResume treats any value above 0 as a
                        // recorded action.
                        prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                        // Simulate async work on background thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Math.random() is in [0,1), so the cast gives 0 to 399 and the
                                // delay is 200 to 599 ms. An interrupt only cuts the wait short;
                                // the UI update is still posted.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                // Views may only be touched on the main thread, so the reset is
                                // posted through mainHandler rather than run here.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Every click starts its own thread. With overlapping
                                        // clicks, the first delay to end hides the progress view
                                        // even though later ones are still pending.
                                        if (tv != null) {
                                            tv.setText("BaseNetworkMainActivity ready");
                                        }
                                        if (progress != null) {
                                            progress.setVisibility(android.view.View.GONE);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // This catch covers only the synchronous part of the click; anything
                        // thrown inside the worker thread or the posted Runnable is not caught
                        // here.
                        android.util.Log.w("BaseNetworkMainActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        final android.view.View btnRetry = btnRetryId != 0 ? findViewById(btnRetryId) : null;
        if (btnRetry != null) {
            btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    try {
                        // Retry runs only this routine, whatever the checkbox state; the action
                        // button runs it only when the box is unchecked.
                        initGroupFileDetail();
                        if (tv != null) {
                            tv.setText("Retry");
                        }
                    } catch (Exception e) {
                        android.util.Log.w("BaseNetworkMainActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to the screen. It calls
        // buildCoreMediaConfig each time and overwrites the status text, so the scene label set in
        // onCreate is replaced by this summary.
        try {
            buildCoreMediaConfig();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseNetworkMainActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            android.content.res.Resources res = getResources();
            // Views are not kept in fields, so the status view is looked up again with the same
            // zero-id guard as in onCreate.
            int tvId = res.getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
            if (tv != null) {
                // A missing key reads as 0L, giving "idle". After a click with "beta" and radio A,
                // this shows "last=" plus the stored millisecond value, then " type=beta mode=A".
                tv.setText(lastTs > 0
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("BaseNetworkMainActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * All routines below share one pattern: create fresh instances, call init() on each before any
     * other call, run the first object's calls, then the XmAppData calls. Nothing is returned or
     * stored, so any effect stays inside those objects.
     */
    private void updateOrderXmlData() {
        CoreComponentEntity component = new CoreComponentEntity();
        XmAppData action = new XmAppData();
        component.init();
        action.init();
        component.runOrderStep();
        component.runXmlStep();
        component.runDataStep();
        action.guideStep();
        action.syncCommonData();
    }

    /**
     * The last routine run by onCreate, after the six relay calls and a retry check on the mapper.
     */
    private void createManagerReportList() {
        GenClientData mapper = new GenClientData();
        XmAppData action = new XmAppData();
        mapper.init();
        action.init();
        mapper.relayTokenEntity();
        mapper.relayBaseUtils();
        mapper.retryOrderCheck();
        mapper.relayOrderUpdate();
        mapper.relayGraph();
        mapper.relayXmlLayout();
        action.splashStep();
        action.syncVipProfile();
        action.xmlStep();
        action.syncExtension();
    }

    /**
     * Calls three routines on BaseHelperData, then four steps on XmAppData, in that order.
     */
    private void applyFilterManagerConfig() {
        BaseHelperData mapper = new BaseHelperData();
        XmAppData action = new XmAppData();
        mapper.init();
        action.init();
        mapper.runDbRoutine();
        mapper.runHelperVideoRoutine();
        mapper.runTokenRoutine();
        action.contactStep();
        action.syncResultData();
        action.syncSensorData();
        action.componentStep();
    }

    /**
     * ModAppData is also used by processChartSortList, but each routine creates its own instance,
     * so the two share no instance state here.
     */
    private void updateResultOrderData() {
        ModAppData helper = new ModAppData();
        XmAppData action = new XmAppData();
        helper.init();
        action.init();
        helper.runTeamChain();
        helper.runNotifyChain();
        helper.idleStepD();
        action.reportStep();
        action.guideStep();
        action.processBaseUser();
    }

    /**
     * The most often called routine: from onCreate, from the action button when the checkbox is
     * unchecked, and from the retry button.
     */
    private void initGroupFileDetail() {
        ProHomeEntity processor = new ProHomeEntity();
        XmAppData action = new XmAppData();
        processor.init();
        action.init();
        processor.loopAppEntity();
        processor.runIdleFeedback();
        processor.runUserChain();
        action.syncBrowserState();
        action.widgetStep();
        action.syncCommonData();
    }

    /**
     * Runs three sequences and three idle or wait calls on AuxLoginData before the three XmAppData
     * steps.
     */
    private void setupSqlXmlList() {
        AuxLoginData support = new AuxLoginData();
        XmAppData action = new XmAppData();
        support.init();
        action.init();
        support.runUserSequence();
        support.runCommonSequence();
        support.runFeedbackSequence();
        support.idleShort();
        support.idleCycle();
        support.waitCycle();
        action.guideStep();
        action.xmlStep();
        action.feedbackStep();
    }

    /**
     * Calls syncOrderDataTwice between the layout and team syncs, then four XmAppData steps
     * starting with recurseLoop.
     */
    private void startMessageDetailInfo() {
        CoreBrowserEntity core = new CoreBrowserEntity();
        XmAppData action = new XmAppData();
        core.init();
        action.init();
        core.syncSqlData();
        core.syncLayoutData();
        core.syncOrderDataTwice();
        core.syncTeamEntity();
        action.recurseLoop();
        action.componentStep();
        action.idleStep();
        action.reportStep();
    }

    /**
     * Uses a new ProHomeEntity instance, separate from the one built in initGroupFileDetail, and
     * ends with two idle calls before the XmAppData steps.
     */
    private void startStatusCoreConfig() {
        ProHomeEntity processor = new ProHomeEntity();
        XmAppData action = new XmAppData();
        processor.init();
        action.init();
        processor.runGraphOrder();
        processor.runBaseListChain();
        processor.loopOrderData();
        processor.idleFiveSecond();
        processor.idleThree();
        action.coreStep();
        action.xmlStep();
    }

    /**
     * Runs from onCreate, on every onResume, and on action clicks with the checkbox checked, so it
     * can run many times over the activity's life.
     */
    private void buildCoreMediaConfig() {
        BaseUtilsData helper = new BaseUtilsData();
        XmAppData action = new XmAppData();
        helper.init();
        action.init();
        helper.runUtilsE();
        helper.runUtilsL();
        helper.runUtilsR();
        helper.runUtilsN();
        helper.runUtilsG();
        helper.emptyUtilsB();
        action.guideStep();
        action.splashStep();
        action.componentStep();
        action.syncResultData();
    }

    /**
     * Runs three chains on GenWebData, then three XmAppData steps.
     */
    private void applyStyleContactEntity() {
        GenWebData mapper = new GenWebData();
        XmAppData action = new XmAppData();
        mapper.init();
        action.init();
        mapper.runUserChain();
        mapper.runContactChain();
        mapper.runXmAppChain();
        action.syncUtilsData();
        action.guideStep();
        action.appResultStep();
    }

    /**
     * Calls six sync methods on GenTeamEntity in fixed order before four XmAppData steps.
     */
    private void refreshStatusCommonConfig() {
        GenTeamEntity helper = new GenTeamEntity();
        XmAppData action = new XmAppData();
        helper.init();
        action.init();
        helper.syncAboutTeam();
        helper.syncWebTeam();
        helper.syncSplashGraph();
        helper.syncResultTeam();
        helper.syncGraphSearch();
        helper.syncConfigTeam();
        action.appResultStep();
        action.statusStep();
        action.idleStep();
        action.xmlStep();
    }

    /**
     * Makes only idle and loop calls on GenSensorData before its three XmAppData steps.
     */
    private void refreshAuthStyleEntity() {
        GenSensorData mapper = new GenSensorData();
        XmAppData action = new XmAppData();
        mapper.init();
        action.init();
        mapper.idleLoopFour();
        mapper.idleTickSingle();
        mapper.idleLoopSingle();
        action.recurseLoop();
        action.syncExtension();
        action.syncSensorData();
    }

    /**
     * Interleaves batch and feedback calls with idleFour and idleTwo on ProDetailEntity, in this
     * order.
     */
    private void processConfigReportDetail() {
        ProDetailEntity manager = new ProDetailEntity();
        XmAppData action = new XmAppData();
        manager.init();
        action.init();
        manager.runCommonBatch();
        manager.idleFour();
        manager.runVipAbout();
        manager.runMixedFeedback();
        manager.loopFeedback();
        manager.idleTwo();
        action.splashStep();
        action.statusStep();
        action.modEntityStep();
        action.feedbackStep();
    }

    /**
     * Runs five chains on its own ModAppData instance, then sortStep and reportStep.
     */
    private void processChartSortList() {
        ModAppData helper = new ModAppData();
        XmAppData action = new XmAppData();
        helper.init();
        action.init();
        helper.runChartInfoChain();
        helper.runLayoutChain();
        helper.runFeedbackInfoChain();
        helper.runFeedbackChain();
        helper.runResultChain();
        action.sortStep();
        action.reportStep();
    }
}
