/*
 * Hosts a screen whose layout and views are looked up by name at runtime. Each lookup is
 * null-guarded, so the screen still runs when a resource is missing. onCreate runs a fixed chain
 * of private setup methods, binds the views and wires two buttons. The action button reads the
 * input, checkbox, spinner and radio group. It shows a summary, saves the type, mode and time to
 * private preferences, then restores a ready status from a background thread through the main
 * looper. onResume reruns one setup method and shows what was last saved.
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
 * Declares no fields: onCreate state lives in final locals captured by the listeners, and the only
 * state kept between runs is the preferences file.
 */
public class ModClientLocationActivity extends Activity {
    /**
     * Every view is optional here, so a layout without some of these ids loses those features
     * instead of crashing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 for an unknown name, so 0 is the not-found marker this method
        // checks for every resource it looks up.
        int layoutId = getResources().getIdentifier("mod_activity_client_location", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModClientLocationActivity", "Layout not found: mod_activity_client_location");
        }

        // scene is null when no intent or no "scene" extra is present, and both the log line and
        // the status text then show "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModClientLocationActivity", "ModClientLocationActivity created, scene=" + (scene != null ? scene : "default"));

        // 初始化执行业务逻辑
        buildBaseResultConfig();
        // These setup calls run synchronously on the main thread in this order, before any view is
        // looked up. Each builds its own objects and keeps nothing, so their order only matters
        // for what those objects do.
        fetchGridToolsConfig();
        loadCommonMatchEntity();
        attachBaseGraphConfig();
        setupMapEditData();
        attachListTeamEntity();
        updateDetailPayInfo();
        applyChatUtilsData();
        updateManagerApiCache();
        preparePlayerWebData();
        initEntityInfoEntity();
        updateFontLocationData();
        prepareMessageSearchData();

        // UI 组件绑定与事件处理
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is fetched only when its id resolved, so the listeners below must test every
        // captured view for null before use.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand UI
        // updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name must match the one read in onResume, or the saved last action would not be
        // found there.
        final SharedPreferences sp0 = getSharedPreferences("ModClientLocationActivity", MODE_PRIVATE);

        // onResume runs after onCreate, so on first display this scene text is replaced at once by
        // the "idle" or "last=..." text.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // The adapter selects the first entry, so the type reads "alpha" until the user picks
            // another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View v = findViewById(btnActionId);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any exception in the handler is caught and logged with its message, so a
                        // failure never reaches the UI thread's caller.
                        try {
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // "none" is used only when the spinner is absent or has no selection.
                            String selType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String selMode = "none";
                            // RadioGroup reports -1 when no button is checked, which matches
                            // neither id and leaves the mode as "none".
                            int rid = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            if (rid == rbAId) selMode = "A";
                            else if (rid == rbBId) selMode = "B";
                            // The checkbox picks which setup method runs: checked runs
                            // buildBaseResultConfig, unchecked runs fetchGridToolsConfig.
                            if (enabled) {
                                buildBaseResultConfig();
                            } else {
                                fetchGridToolsConfig();
                            }
                            if (tv != null) {
                                // For example, input "abc", checkbox checked, "beta" selected and
                                // rb_a checked gives "Action: abc enable=true type=beta mode=A".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background; onResume reads these three keys
                            // back, and a nonzero last_action_ts is what moves it off "idle".
                            sp0.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms, since Math.random() is below 1 so
                                        // the added part is 0 to 399. An interrupt cuts the wait
                                        // short but the update below still runs.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // of the status text and spinner visibility is posted back
                                    // through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ModClientLocationActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ModClientLocationActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only fetchGridToolsConfig and sets the status to "Retry"; it does not touch
        // the spinner or preferences.
        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            fetchGridToolsConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModClientLocationActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs on every return to the foreground and once right after onCreate, so
     * buildBaseResultConfig runs twice when the screen first opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            buildBaseResultConfig();
            SharedPreferences sp0 = getSharedPreferences("ModClientLocationActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved yet, and it selects the "idle" text
            // below.
            long ts = sp0.getLong("last_action_ts", 0L);
            String t = sp0.getString("last_type", "");
            String m = sp0.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            // For example, a saved time of 12345 with type "beta" and mode "B" shows "last=12345
            // type=beta mode=B".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) {
            Log.w("ModClientLocationActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every setup method below, it creates fresh instances, calls init() on both before any
     * other call, then makes a fixed sequence of calls. Nothing is kept after return. Called from
     * onCreate, from the action button when unchecked, and from retry.
     */
    private void fetchGridToolsConfig() {
        CoreDeviceData entity = new CoreDeviceData();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.syncAppTeamRvp();
        entity.pushVipPay();
        entity.pushVipColorA5();
        entity.syncAuxPlayerTr();
        entity.pushVipMessageKxa();

        helper.pushBaseDevice();
        helper.relayVipWidget();
        helper.emptyTaskOne();
        helper.refreshAuthEntity();
    }

    /**
     * Called once, from onCreate; pairs a CoreFeedbackEntity with a new CoreConfigData using the
     * same init-then-call order.
     */
    private void updateDetailPayInfo() {
        CoreFeedbackEntity entity = new CoreFeedbackEntity();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.runAppSync();
        entity.runLogFlush();
        entity.runEmptyPassA();

        helper.emptyTaskOne();
        helper.pushBaseDevice();
        helper.refreshPayDetail();
        helper.sendAppEntity();
    }

    /**
     * The setup method with the most callers: onCreate, each onResume, and the action button when
     * the checkbox is checked.
     */
    private void buildBaseResultConfig() {
        ExtJsonEntity entity = new ExtJsonEntity();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.reportFourChain();
        entity.buildJsonChain();
        entity.checkAuthThree();
        entity.reportDeviceFourLoops();
        entity.idleOneLoop();

        helper.pullModResult();
        helper.loadModXml();
        helper.pushModXml();
        helper.queueExtJson();
    }

    /**
     * Called once, from onCreate; six calls on the VipColorData instance, then three on its
     * helper.
     */
    private void attachListTeamEntity() {
        VipColorData entity = new VipColorData();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.prepareColors();
        entity.loadListsB();
        entity.resetLogsB();
        entity.loadAppEntityB();
        entity.loadSocketsB();
        entity.loadDeviceInfo();

        helper.pushAppBundle();
        helper.queueExtJson();
        helper.loadModXml();
    }

    /**
     * Called once, from onCreate; it uses XmLogEntity, as loadCommonMatchEntity does, but each
     * method has its own instance.
     */
    private void preparePlayerWebData() {
        XmLogEntity entity = new XmLogEntity();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.runStatusTwo();
        entity.runLocationTwice();
        entity.recurseReport();
        entity.runOrderOne();
        entity.runAuthFive();

        helper.syncAuxResult();
        helper.pushBaseDevice();
        helper.refreshPlayerData();
    }

    /**
     * Called once, from onCreate, third in that chain's order after loadCommonMatchEntity and
     * attachBaseGraphConfig.
     */
    private void setupMapEditData() {
        XmWebEntity entity = new XmWebEntity();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.refreshResultOnce();
        entity.refreshTeamChain();
        entity.refreshColorTwice();
        entity.refreshResultPairA();

        helper.refreshPlayerData();
        helper.syncVipColor();
    }

    /**
     * Called once, from onCreate; runStatusTwo is also called in preparePlayerWebData, but on a
     * separate XmLogEntity instance.
     */
    private void loadCommonMatchEntity() {
        XmLogEntity entity = new XmLogEntity();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.runColorFour();
        entity.runInfoThree();
        entity.runExtJsonFive();
        entity.idleLoopFourC();
        entity.runStatusTwo();
        entity.runConfigFive();

        helper.emptyTaskOne();
        helper.emptyTaskThree();
    }

    /**
     * Called once, from onCreate; the VipAppData instance gets four calls before the helper gets
     * three.
     */
    private void attachBaseGraphConfig() {
        VipAppData entity = new VipAppData();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.loadAdaptersAlt();
        entity.loadSocketsAlt();
        entity.loadResultsAlt();
        entity.loadSockets();

        helper.emptyTaskThree();
        helper.refreshPlayerData();
        helper.pushTokenRefresh();
    }

    /**
     * Called once, from onCreate, with a ProVideoData instance and a new helper.
     */
    private void applyChatUtilsData() {
        ProVideoData entity = new ProVideoData();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.loadAuth();
        entity.resetLogs();
        entity.refreshResults();

        helper.emptyTaskTwo();
        helper.queueExtJson();
    }

    /**
     * Called once, from onCreate; it builds a CoreDeviceData as fetchGridToolsConfig does, but a
     * separate instance, so no state passes between the two.
     */
    private void updateManagerApiCache() {
        CoreDeviceData entity = new CoreDeviceData();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.pushVipMessageKxa();
        entity.reloadConfig();
        entity.syncAuxPlayerTr();

        helper.pullModResult();
        helper.pushModXml();
    }

    /**
     * Called once, from onCreate; AuxSocketData gets five calls, then the helper gets three.
     */
    private void initEntityInfoEntity() {
        AuxSocketData entity = new AuxSocketData();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.resetCoreConfig();
        entity.refreshPluginState();
        entity.syncResultState();
        entity.refreshAppState();
        entity.syncLogState();

        helper.resetVipColorData();
        helper.emptyTaskOne();
        helper.emptyTaskTwo();
    }

    /**
     * Called once, from onCreate, after initEntityInfoEntity and before prepareMessageSearchData.
     */
    private void updateFontLocationData() {
        XmPluginData entity = new XmPluginData();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.loadPluginState();
        entity.syncPluginConfig();
        entity.refreshPluginCache();
        entity.applyPluginUpdate();
        entity.resetPluginData();
        entity.flushPluginLog();

        helper.reportCoreFeedback();
        helper.relayVipWidget();
        helper.syncVipColor();
        helper.applyFontLocation();
    }

    /**
     * Last method in onCreate's setup chain; it runs just before the views are looked up.
     */
    private void prepareMessageSearchData() {
        VipTokenData entity = new VipTokenData();
        CoreConfigData helper = new CoreConfigData();

        entity.init();
        helper.init();

        entity.refreshJsonEntity();
        entity.refreshReportEntity();
        entity.refreshAuxSocket();
        entity.spinFour();
        entity.pollAuxResult();
        entity.refreshDeviceSync();

        helper.refreshVipList();
        helper.relayAuxLocation();
    }
}
