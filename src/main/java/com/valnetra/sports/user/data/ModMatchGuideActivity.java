/*
 * Screen that runs a fixed chain of helper routines on creation and again on later user actions,
 * then wires optional widgets found by resource name. Each private routine builds a fresh helper
 * object and a fresh CoreOrderData, calls init on both, and then makes a fixed sequence of calls,
 * so nothing carries over between runs. onCreate runs every routine once, looks up the widgets,
 * and attaches the action and retry listeners. The action button writes the last type, mode and
 * timestamp to private SharedPreferences, and onResume reads them back into the status text. Every
 * widget is optional, and code that touches a missing one is skipped.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModMatchGuideActivity extends Activity {

    /**
     * Called only from onCreate; the ExtLocationEntity steps all run before the three
     * CoreOrderData calls, and both objects are dropped when the method returns.
     */
    private void applyScoreApiInfo() {
        ExtLocationEntity entity = new ExtLocationEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.runGridTwice();
        entity.runImageFour();
        entity.runDbThree();
        entity.runGroupThree();
        entity.runOrderFour();
        entity.runFeedbackTwice();
        orderData.syncProPrivacy();
        orderData.refreshAuxUserAlt();
        orderData.refreshVipClient();
    }

    /**
     * Shared by three callers: onCreate, the action button when the checkbox is ticked, and
     * onResume. A normal launch therefore runs it twice, once in onCreate and once in the onResume
     * that follows.
     */
    private void bindComponentEntityEntity() {
        CoreDetailEntity entity = new CoreDetailEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.runAudioCheck();
        entity.runGroupCheck();
        entity.runDetailStep();
        entity.runManagerCheck();
        orderData.idleLoopTwelve();
        orderData.idleLoopEleven();
        orderData.refreshVipClient();
        orderData.refreshAppSearchAlt();
    }

    /**
     * Calls the ProPrivacyEntity steps in load, check, sync, apply order before the CoreOrderData
     * calls; each call builds new instances, so no result from an earlier run is reused.
     */
    private void bindHelperInfoDetail() {
        ProPrivacyEntity entity = new ProPrivacyEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.loadPrivacy();
        entity.checkPrivacy();
        entity.syncPrivacy();
        entity.applyPrivacy();
        orderData.refreshXmReportAlt();
        orderData.syncProPrivacy();
        orderData.refreshVipClient();
    }

    /**
     * Shared by three callers: onCreate, the action button when the checkbox is absent or
     * unticked, and the retry button.
     */
    private void bindWidgetFontConfig() {
        VipGraphEntity entity = new VipGraphEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.runVideoChain();
        entity.idleLoopB();
        entity.idleLoopA();
        entity.runSearchVideo();
        entity.runReportChain();
        orderData.refreshAppSearchAlt();
        orderData.refreshAuxUserAlt();
        orderData.refreshVipClient();
    }

    /**
     * Only onCreate calls this; init runs on both objects before any other call on them.
     */
    private void buildTokenMainStatus() {
        BaseSocketData data = new BaseSocketData();
        CoreOrderData orderData = new CoreOrderData();
        data.init();
        orderData.init();
        data.pollHelp();
        data.spinC();
        data.pollTheme();
        orderData.refreshVipClient();
        orderData.refreshAuxUserAlt();
        orderData.idleLoopEleven();
    }

    /**
     * Same pattern as the other routines: a fresh ModConfigData and CoreOrderData, init on each,
     * then the data steps followed by the order-data steps.
     */
    private void createSplashConfigData() {
        ModConfigData data = new ModConfigData();
        CoreOrderData orderData = new CoreOrderData();
        data.init();
        orderData.init();
        data.runNotifyTail();
        data.runGroupChain();
        data.runEntityChain();
        data.runCommonChain();
        data.runFeedbackChain();
        orderData.refreshProSearch();
        orderData.idleLoopTwelve();
        orderData.refreshAuxUserAlt();
    }

    /**
     * Runs the CoreMapEntity refresh and sync steps before the CoreOrderData calls; only onCreate
     * calls this.
     */
    private void initJsonEditDetail() {
        CoreMapEntity entity = new CoreMapEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.refreshModVideo();
        entity.refreshAppImage();
        entity.refreshModComponent();
        entity.syncCoreManager();
        orderData.idleLoopThirteen();
        orderData.refreshGenGraph();
        orderData.idleLoopEleven();
    }

    /**
     * Only onCreate calls this; the VipMessageData sequence starts with prepareMessage right after
     * init.
     */
    private void processNotifyGuideEntity() {
        VipMessageData data = new VipMessageData();
        CoreOrderData orderData = new CoreOrderData();
        data.init();
        orderData.init();
        data.prepareMessage();
        data.spinThreeTimes();
        data.runGridLeaf();
        data.runFeedbackLeaf();
        data.runNotifyBatch();
        orderData.idleLoopEleven();
        orderData.refreshAuxUserAlt();
        orderData.refreshGenGraph();
    }

    /**
     * The CoreNotifyEntity steps run before the CoreOrderData steps; only onCreate calls this.
     */
    private void processTokenFontCache() {
        CoreNotifyEntity entity = new CoreNotifyEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.refreshVipGraph();
        entity.idleLoopTen();
        entity.idleLoopNine();
        entity.refreshAppReportAlt();
        orderData.syncProPrivacy();
        orderData.idleLoopThirteen();
        orderData.syncExtHtml();
        orderData.refreshGenGraph();
    }

    /**
     * Only onCreate calls this; the GenGraphEntity calls run in the listed order after init.
     */
    private void refreshHelpMainEntity() {
        GenGraphEntity entity = new GenGraphEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.waitFourSpinsB();
        entity.refreshModVideo();
        entity.refreshModComponent();
        entity.waitFourSpins();
        entity.refreshAuxCache();
        entity.refreshXmGridPair();
        orderData.idleLoopThirteen();
        orderData.refreshAuxUserAlt();
        orderData.idleLoopEleven();
    }

    /**
     * Runs the ProSearchData steps in prepare, load, filter, apply order, then the CoreOrderData
     * calls; only onCreate calls this.
     */
    private void setupJsonSplashInfo() {
        ProSearchData data = new ProSearchData();
        CoreOrderData orderData = new CoreOrderData();
        data.init();
        orderData.init();
        data.prepareSearch();
        data.loadSearch();
        data.filterSearch();
        data.applySearch();
        orderData.pollExtFeedback();
        orderData.pollAppConfig();
        orderData.refreshAuxUserAlt();
    }

    /**
     * Only onCreate calls this; the AppSearchEntity sequence ends with clearSearch before the
     * CoreOrderData calls run.
     */
    private void setupWebSplashDetail() {
        AppSearchEntity entity = new AppSearchEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.initSearch();
        entity.loadSearch();
        entity.parseSearch();
        entity.sortSearch();
        entity.cacheSearch();
        entity.clearSearch();
        orderData.pollAppConfig();
        orderData.refreshProSearch();
        orderData.idleLoopEleven();
    }

    /**
     * Only onCreate calls this; the GenResultEntity calls run before the four CoreOrderData calls.
     */
    private void startPlayerHelpEntity() {
        GenResultEntity entity = new GenResultEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.runGroupChain();
        entity.loadResult();
        entity.runHelpChain();
        entity.pauseLongA();
        entity.runGroupPauseChain();
        orderData.refreshGenGraph();
        orderData.idleLoopEleven();
        orderData.idleLoopThirteen();
        orderData.syncAuxUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name at runtime, and getIdentifier returns 0 when no such
        // resource exists.
        int layoutId = getResources().getIdentifier("mod_activity_match_guide", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // With no layout set, the later findViewById lookups find nothing, and each widget
            // step below skips on its null check.
            android.util.Log.e("ModMatchGuideActivity", "Layout not found: mod_activity_match_guide");
        }
        // The scene extra is optional; null is shown as "default" both here and in the status
        // text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ModMatchGuideActivity", "ModMatchGuideActivity created, scene=" + (scene != null ? scene : "default"));

        // Run the setup routines as soon as the activity is created
        bindComponentEntityEntity();
        bindWidgetFontConfig();
        bindHelperInfoDetail();
        refreshHelpMainEntity();
        processTokenFontCache();
        setupJsonSplashInfo();
        initJsonEditDetail();
        createSplashConfigData();
        startPlayerHelpEntity();
        processNotifyGuideEntity();
        setupWebSplashDetail();
        applyScoreApiInfo();
        buildTokenMainStatus();

        // Every id is resolved by name, and 0 means that id does not exist; the lookups further
        // down test for 0 before calling findViewById.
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

        // Each reference is final so the click listeners and the posted Runnable can capture it;
        // it stays null when the id or the view is missing.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner type = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup mode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // A Handler on the main looper lets the background thread below hand its UI updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file name is used in onResume, which reads back the keys written by
        // the action button.
        final SharedPreferences prefs = getSharedPreferences("ModMatchGuideActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs right after onCreate, so it replaces this text at once with either
            // "idle" or the last saved action.
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (type != null) {
            // The spinner has three fixed entries and starts on the first, so typeValue reads
            // "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a default value: empty input text,
                            // enabled false, type "none".
                            String inputText = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String typeValue = type != null && type.getSelectedItem() != null
                                    ? type.getSelectedItem().toString()
                                    : "none";
                            String modeValue = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither rbAId nor rbBId when both resolved, so modeValue
                            // stays "none".
                            int checked = mode != null ? mode.getCheckedRadioButtonId() : 0;
                            if (checked == rbAId) {
                                modeValue = "A";
                            } else if (checked == rbBId) {
                                modeValue = "B";
                            }

                            // The checkbox picks which shared routine runs: ticked runs
                            // bindComponentEntityEntity, otherwise bindWidgetFontConfig.
                            if (enabled) {
                                bindComponentEntityEntity();
                            } else {
                                bindWidgetFontConfig();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);
                            }
                            // The progress view is shown here and hidden again by the delayed
                            // Runnable below.
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume can read these values even before the
                            // write finishes.
                            prefs.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The delay runs off the UI thread so the sleep does not block the UI.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the product is below 400
                                        // and the int cast truncates it, giving a sleep of 200 to
                                        // 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted through mainHandler; an interrupted sleep still
                                    // reaches this post.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ModMatchGuideActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception inside the click skips the steps after the one that
                            // failed and is only logged at warning level.
                            android.util.Log.w("ModMatchGuideActivity", "Action failed: " + e.getMessage());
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
                            // Retry always reruns bindWidgetFontConfig, whatever the checkbox
                            // state, and then marks the status "Retry".
                            bindWidgetFontConfig();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ModMatchGuideActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one just after onCreate.
            bindComponentEntityEntity();
            SharedPreferences prefs = getSharedPreferences("ModMatchGuideActivity", MODE_PRIVATE);
            // A timestamp of 0 means the action button has never saved a value, and the status
            // then shows "idle".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Resolved again here because onCreate keeps no fields; a missing id or view leaves
            // the text unchanged.
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // A failure anywhere in the resume steps is logged, and the status text may be left as
            // it was.
            android.util.Log.w("ModMatchGuideActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
