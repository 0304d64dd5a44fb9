/*
 * Activity that finds its layout and views by resource name at runtime and runs a fixed series of
 * private helper routines when it is created. It wires an action button and a retry button, and
 * saves the last action's type, mode and timestamp to a private SharedPreferences file that
 * onResume reads back into the status text. Each helper routine creates a new helper object and a
 * new CoreOrderData, calls init on both, then calls a fixed list of methods, so no state is kept
 * between routines. The action click also waits on a worker thread and posts back to the main
 * looper to reset the status and hide the progress view.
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

public class AuxGridColorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has this name. The layout is then skipped, and
        // the id and null guards below keep the rest of onCreate running without it.
        int layoutId = getResources().getIdentifier("aux_activity_grid_color", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxGridColorActivity", "Layout not found: aux_activity_grid_color");
        }

        String scene = null;
        // The extra may be absent, and the intent is checked too, so scene can stay null. Both the
        // log and the status text show null as "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AuxGridColorActivity", "AuxGridColorActivity created, scene=" + (scene != null ? scene : "default"));

        // These fifteen calls run one after another on the main thread, before any view is wired.
        // Each one finishes before the next starts.
        processUserSplashEntity();
        updateProfileDataStatus();
        prepareLoginWidgetEntity();
        updatePluginBrowserData();
        createVideoXmlConfig();
        bindHtmlApiEntity();
        startConfigComponentDetail();
        setupUserConfigCache();
        updateThemeFileEntity();
        bindColorListConfig();
        refreshSocketLayoutList();
        renderDbModuleStatus();
        bindJsonSplashStatus();
        syncGuideFeedbackList();
        attachContactOrderInfo();
                // Each id is 0 when the name is not found. A view is looked up only for a nonzero
                // id, and every later use checks the view for null.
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
                // These views are held in final locals rather than fields, so the click listeners
                // below can capture them. onResume has to look up the status view again.
                final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
                final View progress = (progressId != 0) ? findViewById(progressId) : null;
                final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
                final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
                final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
                final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
                // The handler is bound to the main looper, so the worker thread in the action
                // click can hand view updates back to the UI thread.
                final Handler mainHandler = new Handler(Looper.getMainLooper());
                // onResume reads the same file name, so the keys last_type, last_mode and
                // last_action_ts must stay the same in both places.
                final SharedPreferences sp = getSharedPreferences("AuxGridColorActivity", MODE_PRIVATE);
                if (tv != null) tv.setText(scene != null ? scene : "default");
                if (spType != null) {
                    // The spinner offers three fixed entries. The selected item's toString is what
                    // the click handler records as the type.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {"alpha","beta","gamma"});
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spType.setAdapter(adapter);
                }
                if (btnActionId != 0) {
                    final View actionButton = findViewById(btnActionId);
                    if (actionButton != null) {
                        actionButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // With no input field the text is empty, and with no checkbox
                                    // enabled is false. The click still goes ahead with these
                                    // values.
                                    String inputText = et != null ? et.getText().toString() : "";
                                    boolean enabled = (cb != null && cb.isChecked());
                                    // "none" is used when there is no spinner or nothing is
                                    // selected.
                                    String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                                    // getCheckedRadioButtonId returns -1 when no button is
                                    // checked, which matches neither id and gives "none". Without
                                    // a radio group the value is 0.
                                    int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                                    String mode = (checked == rbAId) ? "A" : (checked == rbBId) ? "B" : "none";
                                    // The checkbox decides which routine runs again:
                                    // processUserSplashEntity when checked, otherwise
                                    // updateProfileDataStatus.
                                    if (enabled) {
                                        processUserSplashEntity();
                                    } else {
                                        updateProfileDataStatus();
                                    }
                                    // For example, input "x", checkbox ticked, "alpha" selected
                                    // and rb_a checked show "Action: x enable=true type=alpha
                                    // mode=A".
                                    if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                                    if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                                    // apply writes in the background. The wall-clock timestamp is
                                    // always positive, which onResume reads as "an action has
                                    // happened".
                                    sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Math.random is in [0,1), so the cast gives 0 to
                                                // 399 and the delay is 200 to 599 ms.
                                                int delay = 200 + (int)(Math.random() * 400);
                                                Thread.sleep(delay);
                                            } catch (InterruptedException ignored) {}
                                            // Views may only be touched on the main thread, so the
                                            // reset is posted through the main-looper handler
                                            // rather than done here.
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // This replaces the "Action: ..." text written by
                                                    // the click. Each click starts its own thread, so
                                                    // quick repeated clicks can reset the status early.
                                                    if (tv != null) tv.setText("AuxGridColorActivity ready");
                                                    if (progress != null) progress.setVisibility(android.view.View.GONE);
                                                }
                                            });
                                        }
                                    }).start();
                                } catch (Exception e) {
                                    Log.w("AuxGridColorActivity", "Action failed: " + e.getMessage());
                                }
                            }
                        });
                    }
                }
                if (btnRetryId != 0) {
                    final View btnRetry = findViewById(btnRetryId);
                    if (btnRetry != null) {
                        btnRetry.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Retry runs only updateProfileDataStatus and then sets a
                                    // fixed label. It does not touch preferences or the progress
                                    // view.
                                    updateProfileDataStatus();
                                    if (tv != null) tv.setText("Retry");
                                } catch (Exception e) {
                                    Log.w("AuxGridColorActivity", "Retry failed: " + e.getMessage());
                                }
                            }
                        });
                    }
                }
    }

        @Override
        protected void onResume() {
                // onResume also runs right after onCreate, so the scene text set there is replaced
                // by this text before the screen is first shown.
                super.onResume();
                try {
                    processUserSplashEntity();
                    SharedPreferences sp = getSharedPreferences("AuxGridColorActivity", MODE_PRIVATE);
                    // A missing timestamp reads as 0 and shows "idle". After a click, for example,
                    // it shows "last=<ms> type=alpha mode=A".
                    long ts = sp.getLong("last_action_ts", 0L);
                    String type = sp.getString("last_type", "");
                    String mode = sp.getString("last_mode", "");
                    // The id is resolved again because onCreate kept its views only in locals.
                    int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
                    TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
                    if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
                } catch (Exception e) {
                    Log.w("AuxGridColorActivity", "onResume action failed: " + e.getMessage());
                }
        }

    /**
     * Called from onCreate, from every onResume and from the action click when the checkbox is
     * ticked. Each call builds new objects, calls init before anything else, then calls methods in
     * the order written.
     */
    private void processUserSplashEntity() {
        VipGraphEntity entity = new VipGraphEntity();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.idleLoopC();
        entity.runXmFileChain();
        entity.idleLoopB();
        entity.runDbChain();
        entity.runCoreChain();
        entity.runSearchReport();
        order.refreshVipClient();
        order.syncAuxUser();
    }

    /**
     * Called from onCreate, from the action click when the checkbox is clear, and from retry. Like
     * every routine here, it calls init on both objects before any other method.
     */
    private void updateProfileDataStatus() {
        BaseSocketData data = new BaseSocketData();
        CoreOrderData order = new CoreOrderData();
        data.init();
        order.init();
        data.pollLocation();
        data.pollVipClient();
        data.pollGenResult();
        data.pollManagerCore();
        data.pollComponent();
        order.refreshXmReportAlt();
        order.syncProPrivacy();
        order.idleLoopEleven();
        order.refreshProSearch();
    }

    /**
     * Runs only once, from onCreate. The same init-then-call pattern applies, with GenResultEntity
     * as the helper.
     */
    private void prepareLoginWidgetEntity() {
        GenResultEntity entity = new GenResultEntity();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.runAdminChain();
        entity.pauseShortC();
        entity.runVideoChain();
        entity.runThemeEntityChain();
        entity.runCacheChainA();
        entity.runMapChain();
        order.refreshProSearch();
        order.idleLoopThirteen();
    }

    /**
     * Runs only from onCreate. The CoreOrderData calls at the end are the same two that close
     * processUserSplashEntity.
     */
    private void updatePluginBrowserData() {
        ProVideoEntity entity = new ProVideoEntity();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.relayXrFeedback();
        entity.relayArVipClient();
        entity.emptyPassG();
        entity.relayKxAuxDb();
        entity.relayNhGroup();
        entity.recurseNsAuxUser();
        order.refreshVipClient();
        order.syncAuxUser();
    }

    /**
     * Runs only from onCreate. The CoreGroupData methods run first, then three CoreOrderData
     * calls.
     */
    private void createVideoXmlConfig() {
        CoreGroupData group = new CoreGroupData();
        CoreOrderData order = new CoreOrderData();
        group.init();
        order.init();
        group.runReportCheck();
        group.idleWaitD();
        group.runSearchCheck();
        group.runDbVerify();
        order.refreshAppSearchAlt();
        order.refreshAuxUserAlt();
        order.syncExtHtml();
    }

    /**
     * Runs only from onCreate. The six XmFileData calls come before four CoreOrderData calls.
     */
    private void bindHtmlApiEntity() {
        XmFileData entity = new XmFileData();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.runChainEpsilon();
        entity.runAudioChain();
        entity.runChainGamma();
        entity.runFileEntityChain();
        entity.runChainBeta();
        entity.runDbChain();
        order.pollAppConfig();
        order.pollExtFeedback();
        order.idleLoopEleven();
        order.syncProPrivacy();
    }

    /**
     * Runs only from onCreate. The XmGridData calls take turns between two pairs of method names
     * before the CoreOrderData calls.
     */
    private void startConfigComponentDetail() {
        XmGridData entity = new XmGridData();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.runVipClientCycle();
        entity.refreshAuxCache();
        entity.runXmFileCycle();
        entity.refreshGenCommon();
        entity.runAuxCacheCycle();
        order.idleLoopTwelve();
        order.idleLoopThirteen();
        order.syncExtHtml();
    }

    /**
     * Runs only from onCreate, with three ProThemeEntity calls and then three CoreOrderData calls.
     */
    private void setupUserConfigCache() {
        ProThemeEntity entity = new ProThemeEntity();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.relayS7Socket();
        entity.relayTfqMessage();
        entity.relayVhMessage();
        order.idleLoopThirteen();
        order.pollExtFeedback();
        order.syncProPrivacy();
    }

    /**
     * Runs only from onCreate. This routine uses CoreHelpData and ends with two CoreOrderData
     * calls.
     */
    private void updateThemeFileEntity() {
        CoreHelpData helper = new CoreHelpData();
        CoreOrderData order = new CoreOrderData();
        helper.init();
        order.init();
        helper.syncVipCache();
        helper.idleTickB();
        helper.searchProData();
        helper.loadThemeFiles();
        order.refreshAuxUserAlt();
        order.refreshAppSearchAlt();
    }

    /**
     * Runs only from onCreate. It makes three CoreMapEntity calls, then three CoreOrderData calls.
     */
    private void bindColorListConfig() {
        CoreMapEntity entity = new CoreMapEntity();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.refreshXmManager();
        entity.syncGenGraphBatch();
        entity.refreshModAdapter();
        order.syncProPrivacy();
        order.refreshVipClient();
        order.syncExtHtml();
    }

    /**
     * Runs only from onCreate. Its three AuxUserEntity calls come before four CoreOrderData calls.
     */
    private void refreshSocketLayoutList() {
        AuxUserEntity entity = new AuxUserEntity();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.runGenSettingAltPair();
        entity.runBaseSocketAlt();
        entity.runXmManagerAlt();
        order.syncProPrivacy();
        order.syncAuxUser();
        order.refreshAuxUserAlt();
        order.pollExtFeedback();
    }

    /**
     * Runs only from onCreate. It makes five ModVideoEntity calls, then three CoreOrderData calls.
     */
    private void renderDbModuleStatus() {
        ModVideoEntity entity = new ModVideoEntity();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.applyThemeChange();
        entity.publishThemeUpdate();
        entity.pollAuxUser();
        entity.reloadAuxData();
        entity.loadLocationInfo();
        order.syncProPrivacy();
        order.refreshAuxUserAlt();
        order.pollAppConfig();
    }

    /**
     * Runs only from onCreate. It makes six VipMessageData calls, then two CoreOrderData calls.
     */
    private void bindJsonSplashStatus() {
        VipMessageData entity = new VipMessageData();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.runGraphBatch();
        entity.runGraphSync();
        entity.spinThreeTimes();
        entity.runSocketSyncBatch();
        entity.runSearchLeaf();
        entity.runClientBatch();
        order.idleLoopTwelve();
        order.pollExtFeedback();
    }

    /**
     * Runs only from onCreate. It makes five ProOrderEntity calls, then four CoreOrderData calls.
     */
    private void syncGuideFeedbackList() {
        ProOrderEntity entity = new ProOrderEntity();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.loadOrderStatus();
        entity.initOrderGrid();
        entity.pollOrderState();
        entity.syncOrderList();
        entity.refreshOrderCache();
        order.pollExtFeedback();
        order.idleLoopThirteen();
        order.refreshVipClient();
        order.syncProPrivacy();
    }

    /**
     * The last routine in onCreate's sequence. It runs just before the view ids are resolved and
     * is not called anywhere else.
     */
    private void attachContactOrderInfo() {
        ExtServerData entity = new ExtServerData();
        CoreOrderData order = new CoreOrderData();
        entity.init();
        order.init();
        entity.flushVipCache();
        entity.recurseManager();
        entity.syncGenSettings();
        entity.refreshPrimaryCache();
        order.refreshGenGraph();
        order.syncProPrivacy();
        order.refreshAuxUserAlt();
    }
}
