/*
 * A screen that, when created, loads a layout found by name, reads an optional "scene" extra, and
 * runs a fixed series of private helpers. Each helper builds one helper object and one
 * CoreConfigData, calls init on both, and then calls a set sequence of steps on them. It then
 * wires an action button and a retry button: both rerun one of those helpers and update a status
 * label, and the action button also shows a progress view that a background thread hides after a
 * short delay. The action button's choices are written to private SharedPreferences, and onResume
 * reads them back to show the last action.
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
 * AuxAboutUserActivity - 关于用户页面
 */
public class AuxAboutUserActivity extends Activity {

    /**
     * Creates a fresh ModResultData and CoreConfigData, calls init on each before any other step,
     * then runs three ModResultData steps followed by four CoreConfigData steps; both objects are
     * locals, so the activity keeps nothing from this run.
     */
    private void updateMediaContactData() {
        ModResultData modData = new ModResultData();
        CoreConfigData coreData = new CoreConfigData();
        modData.init();
        coreData.init();
        modData.chainInfoAndOrder();
        modData.chainPluginInfo();
        modData.pollInfoTwice();
        coreData.syncJsonInfo();
        coreData.sendAppEntity();
        coreData.syncCameraEntity();
        coreData.refreshPluginData();
    }
    /**
     * Same init-then-steps pattern with a ProStatusEntity: five ProStatusEntity calls, then four
     * on the CoreConfigData.
     */
    private void setupPayGraphConfig() {
        ProStatusEntity proData = new ProStatusEntity();
        CoreConfigData coreData = new CoreConfigData();
        proData.init();
        coreData.init();
        proData.runHomeChain();
        proData.runLogTail();
        proData.runDeviceChain();
        proData.runConfigStep();
        proData.runConfigChain();
        coreData.relayAuxLocation();
        coreData.relayVipWidget();
        coreData.emptyTaskTwo();
        coreData.pullModResult();
    }
    /**
     * Same pattern with a VipWidgetEntity: three widget refreshes, then three CoreConfigData
     * calls.
     */
    private void prepareFilterMessageEntity() {
        VipWidgetEntity widget = new VipWidgetEntity();
        CoreConfigData coreData = new CoreConfigData();
        widget.init();
        coreData.init();
        widget.refreshTokenWidget();
        widget.refreshTeamWidget();
        widget.refreshJsonWidget();
        coreData.fetchExtJson();
        coreData.refreshCoreInfo();
        coreData.resetVipColorData();
    }
    /**
     * Same pattern with an AuxSocketData: four socket steps, then two CoreConfigData calls.
     */
    private void createExtensionSocketConfig() {
        AuxSocketData socket = new AuxSocketData();
        CoreConfigData coreData = new CoreConfigData();
        socket.init();
        coreData.init();
        socket.syncTeamState();
        socket.refreshModXmlState();
        socket.refreshTokenState();
        socket.syncColorRecord();
        coreData.emptyTaskThree();
        coreData.relayAuxLocation();
    }
    /**
     * Besides onCreate, the retry button and the action button (when the checkbox is unticked)
     * also call this, and each of those clicks builds new instances and repeats the whole
     * sequence.
     */
    private void loadJsonApiCache() {
        AppTeamData appTeam = new AppTeamData();
        CoreConfigData coreData = new CoreConfigData();
        appTeam.init();
        coreData.init();
        appTeam.callHomeOnce();
        appTeam.spinThree();
        appTeam.callInfoOnce();
        appTeam.pollModXmlTwice();
        coreData.syncAuxSocket();
        coreData.relayAuxLocation();
        coreData.pullModResult();
    }
    /**
     * Same pattern with an AuxSortData: five sort steps, then four CoreConfigData calls.
     */
    private void bindTokenMainList() {
        AuxSortData sort = new AuxSortData();
        CoreConfigData coreData = new CoreConfigData();
        sort.init();
        coreData.init();
        sort.sortIdle();
        sort.syncWidgetEntity();
        sort.syncGraphSort();
        sort.refreshProfileSort();
        sort.syncGraphSort2();
        coreData.emptyTaskTwo();
        coreData.loadModXml();
        coreData.pushTokenRefresh();
        coreData.queueExtJson();
    }
    /**
     * Same pattern with a GenFeedbackEntity: five feedback steps in a fixed load, parse, validate,
     * store, submit order, then two CoreConfigData calls.
     */
    private void initSplashLocationInfo() {
        GenFeedbackEntity feedback = new GenFeedbackEntity();
        CoreConfigData coreData = new CoreConfigData();
        feedback.init();
        coreData.init();
        feedback.loadFeedback();
        feedback.parseFeedback();
        feedback.validateFeedback();
        feedback.storeFeedback();
        feedback.submitFeedback();
        coreData.pushAppBundle();
        coreData.reportCoreFeedback();
    }
    /**
     * Same pattern with a ProBaseData: three ProBaseData steps, then three CoreConfigData calls.
     */
    private void refreshJsonInfoConfig() {
        ProBaseData pro = new ProBaseData();
        CoreConfigData coreData = new CoreConfigData();
        pro.init();
        coreData.init();
        pro.triggerTokenCheck();
        pro.repeatTeamSync();
        pro.repeatWidgetUpdate();
        coreData.relayVipWidget();
        coreData.syncJsonInfo();
        coreData.sendAppEntity();
    }
    /**
     * Same pattern with an AppTeamData: six AppTeamData steps, then three CoreConfigData calls.
     */
    private void processDataSqlStatus() {
        AppTeamData appTeam = new AppTeamData();
        CoreConfigData coreData = new CoreConfigData();
        appTeam.init();
        coreData.init();
        appTeam.syncSortTwice();
        appTeam.pollPlayerTwice();
        appTeam.callJsonRecordOnce();
        appTeam.callModelRecordOnce();
        appTeam.pollModXmlTwice();
        appTeam.callStoreOnce();
        coreData.emptyTaskTwo();
        coreData.syncProInfoEntity();
        coreData.dispatchSortData();
    }
    /**
     * Same pattern with a BaseGraphEntity: four graph steps, then four CoreConfigData calls.
     */
    private void startNetworkSqlDetail() {
        BaseGraphEntity graph = new BaseGraphEntity();
        CoreConfigData coreData = new CoreConfigData();
        graph.init();
        coreData.init();
        graph.loadGraphEdges();
        graph.flushGraphCache();
        graph.applyGraphStyle();
        graph.resolveGraphLabels();
        coreData.pushAppTeam();
        coreData.resetVipColorData();
        coreData.refreshWidgetData();
        coreData.emptyTaskOne();
    }
    /**
     * Same pattern with a CoreCameraEntity: three camera steps, then four CoreConfigData calls.
     */
    private void fetchOrderScoreData() {
        CoreCameraEntity cam = new CoreCameraEntity();
        CoreConfigData coreData = new CoreConfigData();
        cam.init();
        coreData.init();
        cam.emptyTaskTwo();
        cam.retryFeedback();
        cam.refreshXmPlugin();
        coreData.fetchOrderData();
        coreData.pushModXml();
        coreData.refreshCoreInfo();
        coreData.syncCoreInfoData();
    }

    /**
     * Runs in onCreate ahead of the other helpers, again on every onResume, and on action clicks
     * with the checkbox ticked; on first launch it therefore runs twice, once from onCreate and
     * once from the onResume that follows.
     */
    private void prepareClientSocketConfig() {
        AuxLocationData locData = new AuxLocationData();
        CoreConfigData coreData = new CoreConfigData();
        locData.init();
        coreData.init();
        locData.runXmPluginCycle();
        locData.runVipMessageCycle();
        locData.runCoreConfigCycle();
        locData.runBaseSystemCycle();
        locData.runModXmlCycle();
        coreData.syncVipColor();
        coreData.pushBaseDevice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set minimal layout
        int layoutRes = getResources().getIdentifier("aux_activity_about_user", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set
        // and the later view lookups come back null or are skipped.
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            Log.e("AuxAboutUserActivity", "Layout not found: aux_activity_about_user");
        }

        // scene stays null when there is no intent or no "scene" extra, and is then logged and
        // shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxAboutUserActivity", "AuxAboutUserActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs first; the eleven helpers below follow in a fixed order.
        prepareClientSocketConfig();

        loadJsonApiCache();
        initSplashLocationInfo();
        createExtensionSocketConfig();
        prepareFilterMessageEntity();
        refreshJsonInfoConfig();
        updateMediaContactData();
        setupPayGraphConfig();
        fetchOrderScoreData();
        startNetworkSqlDetail();
        bindTokenMainList();
        processDataSqlStatus();

        // simple UI bindings and interaction
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Kept so the click handler can map the checked radio button to a mode letter.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id means no view of that name is in the app's resources, so the lookup is skipped
        // and the reference stays null; each later use checks for null.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View pb = progId != 0 ? findViewById(progId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup radioGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;

        // Bound to the main looper so the worker thread started on each action click can hand view
        // updates back to the UI thread, the only thread allowed to touch views.
        final Handler ui = new Handler(Looper.getMainLooper());
        // The same preference file name is opened in onResume, which reads the three keys the
        // action click writes.
        final SharedPreferences prefs = getSharedPreferences("AuxAboutUserActivity", Context.MODE_PRIVATE);

        // onResume runs right after onCreate and overwrites this text with the last action or
        // "idle", so the scene is replaced almost at once.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (sp != null) {
            // Three fixed options; the text of the selected one is shown in the status and stored
            // as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View bv = findViewById(btnId);
            if (bv != null) bv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception thrown in the handler, from the helper chains or from view
                    // calls, is logged with its message, and the steps after it in this click are
                    // not run.
                    try {
                        String val = et != null ? et.getText().toString() : "";
                        boolean enable = cb != null && cb.isChecked();
                        // Falls back to "none" when the spinner is missing or has no selected
                        // item.
                        String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // getCheckedRadioButtonId returns -1 when nothing is checked, which leaves
                        // mode "none"; with no radio group r is 0, which equals rbAId only when
                        // rb_a is also missing from the resources.
                        int r = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : 0;
                        if (r == rbAId) mode = "A"; else if (r == rbBId) mode = "B";
                        // 勾选时准备 Socket 配置，否则重新加载缓存
                        if (enable) {
                            prepareClientSocketConfig();
                        } else {
                            loadJsonApiCache();
                        }
                        if (tv != null) tv.setText("Action: " + val + " enable=" + enable + " type=" + type + " mode=" + mode);
                        // Made visible here and hidden again by the runnable that the worker
                        // thread posts.
                        if (pb != null) pb.setVisibility(View.VISIBLE);
                        // persist last action details
                        prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // The apply() call above writes in the background; a later onResume reads
                        // last_action_ts back and treats any value above 0 as a recorded action.
                        final View finalPb = pb;
                        final TextView finalTv = tv;
                        (new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // simulate work
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e) {}
                                // The sleep is 200 ms plus a random 0 to 399 ms, so 200 to 599 ms;
                                // for example, Math.random() of 0.5 gives 200 + 200 = 400 ms. Each
                                // click starts its own thread, so rapid clicks each post their own
                                // reset.
                                ui.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Replaces the action summary with a ready message once
                                        // the delay ends.
                                        if (finalTv != null) finalTv.setText("AuxAboutUserActivity ready");
                                        if (finalPb != null) finalPb.setVisibility(View.GONE);
                                    }
                                });
                            }
                        })).start();
                    } catch (Exception e) {
                        Log.w("AuxAboutUserActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        if (retryId != 0) {
            View rv = findViewById(retryId);
            if (rv != null) rv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // 重试：重新加载缓存
                        loadJsonApiCache();
                        // Set after the cache helper returns, so an exception in that helper
                        // leaves the old text in place and only logs a warning.
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) {
                        Log.w("AuxAboutUserActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the socket helper and the
        // status refresh repeat each time.
        try {
            prepareClientSocketConfig();
            // 读取上次操作记录
            SharedPreferences prefs = getSharedPreferences("AuxAboutUserActivity", Context.MODE_PRIVATE);
            // With nothing stored, the defaults are a 0 timestamp and empty strings, and the 0
            // makes the label read "idle".
            long last = prefs.getLong("last_action_ts", 0);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // 显示最近操作记录（如果存在）
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // Example: stored values 1000, beta and A give "last=1000 type=beta mode=A"; the
                // raw milliseconds are shown without formatting.
                String info = last > 0 ? ("last=" + last + " type=" + t + " mode=" + m) : "idle";
                tv.setText(info);
            }
        } catch (Exception e) {
            // An exception from the helper or from the view lookup is logged with its message and
            // does not stop the resume.
            Log.w("AuxAboutUserActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
