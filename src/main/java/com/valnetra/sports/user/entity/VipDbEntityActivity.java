/*
 * Activity that shows a layout looked up by name, runs eight helper routines on creation, wires an
 * action button and a retry button when their views exist, and saves the last action's type, mode
 * and time in SharedPreferences, which onResume reads back into the status text. Each helper
 * builds a fresh data object and a fresh CoreConfigData, calls init on both, and then runs a fixed
 * list of calls, so nothing carries over between runs in fields. Every view and resource id is
 * resolved by name at runtime, where a missing name gives 0 and the related view is left null and
 * skipped.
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

public class VipDbEntityActivity extends Activity {

    /**
     * Runs from onCreate, from onResume, and from the action button when the checkbox is ticked,
     * so it runs on the main thread. On first launch it runs twice: once in onCreate and once in
     * the onResume that follows. Both objects are new on each call and get init before any other
     * method.
     */
    private void refreshPayTokenCache() {
        VipServerData serverData = new VipServerData();
            CoreConfigData configData = new CoreConfigData();
            serverData.init();
            configData.init();
            serverData.syncGenFeedbackServer();
            serverData.syncVipProfileServer();
            serverData.idleServerA();
            serverData.pushGenFeedbackServer();
            serverData.syncBaseDeviceServer();
            serverData.syncAuxAuthServer();
            configData.relayCameraConfig();
            configData.refreshAuthEntity();
            configData.queueExtJson();
            configData.refreshPlayerData();
    }

    /**
     * Called only once, from onCreate; the xml object's three calls run before the four config
     * calls.
     */
    private void loadOrderPayData() {
        ModXmlData xmlData = new ModXmlData();
            CoreConfigData configData = new CoreConfigData();
            xmlData.init();
            configData.init();
            xmlData.runProVideoCycle();
            xmlData.idleLoopC();
            xmlData.runPluginStep();
            configData.syncProInfoEntity();
            configData.refreshPluginData();
            configData.relayCameraConfig();
            configData.syncAuxSocket();
    }

    /**
     * Called only from onCreate. The feedback object's six calls run in the listed order, from
     * prepare to flush, before the config calls start.
     */
    private void setupHtmlMainDetail() {
        GenFeedbackEntity feedbackEntity = new GenFeedbackEntity();
            CoreConfigData configData = new CoreConfigData();
            feedbackEntity.init();
            configData.init();
            feedbackEntity.prepareFeedback();
            feedbackEntity.collectFeedback();
            feedbackEntity.validateFeedback();
            feedbackEntity.formatFeedback();
            feedbackEntity.queueFeedback();
            feedbackEntity.flushFeedback();
            configData.loadModXml();
            configData.emptyTaskTwo();
            configData.pullXmConfig();
            configData.refreshPlayerData();
    }

    /**
     * Shared by three paths: onCreate, the action button when the checkbox is unticked, and the
     * retry button. An exception thrown here by either click path is caught and logged by that
     * listener's catch block.
     */
    private void attachServerNotifyStatus() {
        AppTeamData teamData = new AppTeamData();
            CoreConfigData configData = new CoreConfigData();
            teamData.init();
            configData.init();
            teamData.pollModelTwice();
            teamData.pollMessageTwice();
            teamData.spinThree();
            teamData.pollTeamState();
            configData.pushTokenRefresh();
            configData.pushTokenData();
            configData.resetVipColorData();
            configData.syncVipPayData();
    }

    /**
     * Called only from onCreate; the six token refresh calls run before the three config calls.
     */
    private void applyGraphToolsData() {
        VipTokenData tokenData = new VipTokenData();
            CoreConfigData configData = new CoreConfigData();
            tokenData.init();
            configData.init();
            tokenData.refreshAuxSocket();
            tokenData.refreshLocationSync();
            tokenData.refreshPluginCore();
            tokenData.refreshModelData();
            tokenData.refreshJsonEntity();
            tokenData.refreshReportEntity();
            configData.pullXmConfig();
            configData.refreshWidgetData();
            configData.pushTokenData();
    }

    /**
     * Called only from onCreate, after applyGraphToolsData and before loadOrderPayData.
     */
    private void processScoreBaseCache() {
        AuxLocationData locationData = new AuxLocationData();
            CoreConfigData configData = new CoreConfigData();
            locationData.init();
            configData.init();
            locationData.runAuxResultSync();
            locationData.runLocationCycle();
            locationData.runAuxAuthCycle();
            locationData.runXmPluginSync();
            locationData.spinIdleOne();
            locationData.runCoreDeviceCycle();
            configData.pushTokenData();
            configData.pushAppTeam();
    }

    /**
     * Called only from onCreate; the order object's six calls run first, then three config calls.
     */
    private void createToolsHelperEntity() {
        ProOrderEntity orderEntity = new ProOrderEntity();
            CoreConfigData configData = new CoreConfigData();
            orderEntity.init();
            configData.init();
            orderEntity.runLogRound();
            orderEntity.runJsonChain();
            orderEntity.runLocationChain();
            orderEntity.runListStep();
            orderEntity.runMessageStep();
            orderEntity.runInfoStep();
            configData.loadCoreConfig();
            configData.refreshWidgetData();
            configData.syncAuxSocket();
    }

    /**
     * Called only from onCreate, as the last of the eight start-up helpers.
     */
    private void updateServerSortEntity() {
        BaseJsonData jsonData = new BaseJsonData();
            CoreConfigData configData = new CoreConfigData();
            jsonData.init();
            configData.init();
            jsonData.skipJsonComments();
            jsonData.closeJsonStream();
            jsonData.padJsonBlock();
            jsonData.mergeJsonDocuments();
            jsonData.escapeJsonString();
            configData.emptyTaskTwo();
            configData.fetchExtJson();
            configData.relayAuxLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The activity then keeps no content
        // view, and the view lookups below can find nothing, so those views stay null.
        int vipDbEntityId = getResources().getIdentifier("vip_activity_db_entity", "layout", getPackageName());
        if (vipDbEntityId != 0) {
            setContentView(vipDbEntityId);
        } else {
            Log.e("VipDbEntityActivity", "Layout not found: vip_activity_db_entity");
        }
        // Stays null when there is no intent or no "scene" extra. The log line and the status text
        // then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipDbEntityActivity", "VipDbEntityActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this order, which is not their declaration order. They all finish on
        // the main thread before any view is looked up.
        this.refreshPayTokenCache();
        this.attachServerNotifyStatus();
        this.applyGraphToolsData();
        this.processScoreBaseCache();
        this.loadOrderPayData();
        this.createToolsHelperEntity();
        this.setupHtmlMainDetail();
        this.updateServerSortEntity();

        // Ids resolved by name; each is 0 when the layout defines no such id, and the null checks
        // below depend on that.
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

        // Each cast assumes the found view has that type. A mismatch would throw
        // ClassCastException out of onCreate, because no try block covers it.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // Same file name and MODE_PRIVATE as in onResume; the key names written in the click
        // handler must match the keys read there.
        final SharedPreferences sp = getSharedPreferences("VipDbEntityActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text is replaced right away by onResume, which runs after onCreate and sets
            // either "idle" or the last saved action.
            tv.setText(scene == null ? "default" : scene);
        }

        // 初始化下拉框数据
        if (spType != null) {
            // getSelectedItem later returns one of these strings, which is stored as last_type.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back to a default when its view is missing: empty
                            // text, false, "none", or View.NO_ID.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enableChecked = cb != null && cb.isChecked();
                            String typeSel = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // NO_ID (-1) comes back when the group is missing or nothing is
                            // checked. It matches neither looked-up id, so mode stays "none".
                            String mode = "none";
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox picks which helper runs: ticked runs
                            // refreshPayTokenCache, unticked runs attachServerNotifyStatus.
                            if (enableChecked) {
                                refreshPayTokenCache();
                            } else {
                                attachServerNotifyStatus();
                            }
                            // For example, input "abc", ticked, "beta" and the rb_b button give
                            // "Action: abc enable=true type=beta mode=B".
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enableChecked + " type=" + typeSel + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // 持久化动作参数
                            sp.edit()
                                .putString("last_type", typeSel)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Math.random() is in [0,1), so the sleep lasts 200 to 599 ms. Each
                            // click starts its own thread, and with overlapping clicks every
                            // thread resets the text to "ready" when it ends. The try/catch around
                            // this block does not cover the thread's later run.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the UI thread, so the reset is
                                    // posted to mainHandler and not done on this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("VipDbEntityActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception during the click is logged and swallowed, so it does
                            // not reach the framework.
                            Log.w("VipDbEntityActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the helper and then sets "Retry". Unlike the action button,
                            // this touches no preferences and no progress view.
                            attachServerNotifyStatus();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipDbEntityActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well as on each later return to the foreground. On first display
        // it replaces the scene text set in onCreate.
        try {
            // 页面恢复时再刷新一次
            refreshPayTokenCache();
            // 读取上次的动作状态并回填到状态文本
            SharedPreferences sp = getSharedPreferences("VipDbEntityActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default for a missing key and means no action was saved yet.
            // For example, ts=12345 with "beta" and "B" shows "last=12345 type=beta mode=B".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The id is looked up again because onCreate kept its views in local variables, not
            // fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView view = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (view != null) {
                String statusText = (ts > 0L)
                        ? ("last=" + ts + " type=" + type + " mode=" + mode)
                        : "idle";
                view.setText(statusText);
            }
        } catch (Exception e) {
            // Failures in the refresh or the preference read are logged and swallowed, so resume
            // goes on.
            Log.w("VipDbEntityActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
