/*
 * A screen that, when created, runs twelve private helper routines in a fixed order and then wires
 * an action button and a retry button to form widgets it finds by resource name. Each helper
 * builds one data or entity object and a new CoreOrderData, and calls init on both before a fixed
 * list of their methods. The action button reads the form, reruns one of two helpers, records the
 * choice in a SharedPreferences file and shows progress until a background delay ends. onResume
 * reads those saved values back into the status text.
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

public class CoreHelpSensorActivity extends Activity {

    /**
     * Every helper below has this shape: both objects are new, init runs on each before any other
     * method, and the later calls run in the listed order, passing and returning no values.
     */
    private void applySessionDbEntity() {
        ProVideoEntity entity = new ProVideoEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.relayNsSocket();
        entity.relayCnAudio();
        entity.relayCnManager();
        entity.emptyPassH();
        entity.emptyPassG();
        entity.relayWsLog();
        orderData.idleLoopTwelve();
        orderData.syncAuxUser();
    }

    /**
     * By the call chains in CoreHelpData, these four calls reach ExtLocationEntity.runOrderFour
     * eight times: four through syncAppSearch, two through syncXmManager, one through syncCoreUser
     * and one directly.
     */
    private void applyVideoDetailConfig() {
        CoreHelpData helpData = new CoreHelpData();
        CoreOrderData orderData = new CoreOrderData();
        helpData.init();
        orderData.init();
        helpData.syncAppSearch();
        helpData.syncXmManager();
        helpData.syncCoreUser();
        helpData.syncExtLocation();
        orderData.idleLoopThirteen();
        orderData.refreshAuxUserAlt();
        orderData.refreshGenGraph();
    }

    private void bindMediaColorStatus() {
        ExtVideoEntity entity = new ExtVideoEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.refreshLogEntries();
        entity.playAudioTrack();
        entity.cacheAuxEntity();
        entity.idleVideoTick();
        entity.reportProStats();
        entity.runVideoTask();
        orderData.refreshAppSearchAlt();
        orderData.syncAuxUser();
        orderData.idleLoopThirteen();
        orderData.refreshProSearch();
    }

    private void bindMediaListEntity() {
        VipGraphEntity entity = new VipGraphEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.idleLoopA();
        entity.runThemeChain();
        entity.runFeedbackChain();
        entity.refreshAppConfig();
        orderData.refreshGenGraph();
        orderData.syncExtHtml();
        orderData.syncProPrivacy();
    }

    private void createAppExtensionList() {
        CoreContactData contactData = new CoreContactData();
        CoreOrderData orderData = new CoreOrderData();
        contactData.init();
        orderData.init();
        contactData.spinIdle();
        contactData.runThemeLoad();
        contactData.runPaymentCheck();
        contactData.runAdapterRefresh();
        orderData.syncExtHtml();
        orderData.idleLoopThirteen();
    }

    private void fetchBaseColorConfig() {
        ModComponentEntity entity = new ModComponentEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.runPrivacyChain();
        entity.runVideoTail();
        entity.runManagerChain();
        entity.idleWaitE();
        entity.idleWaitH();
        entity.runMapChain();
        orderData.idleLoopThirteen();
        orderData.refreshXmReportAlt();
        orderData.refreshProSearch();
    }

    private void fetchWidgetSocketData() {
        ExtHtmlData htmlData = new ExtHtmlData();
        CoreOrderData orderData = new CoreOrderData();
        htmlData.init();
        orderData.init();
        htmlData.runMessageRound();
        htmlData.pauseTwoC();
        htmlData.runImageRound();
        htmlData.runGroupMessageRound();
        htmlData.runMediaRound();
        htmlData.pauseFourB();
        orderData.pollExtFeedback();
        orderData.idleLoopThirteen();
        orderData.syncExtHtml();
        orderData.refreshVipClient();
    }

    private void initDetailPayEntity() {
        ExtFeedbackEntity entity = new ExtFeedbackEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.runFileSyncPass();
        entity.waitShortPause();
        entity.runPayFlowPass();
        orderData.syncAuxUser();
        orderData.idleLoopTwelve();
    }

    private void loadFileAuthData() {
        AppImageData imageData = new AppImageData();
        CoreOrderData orderData = new CoreOrderData();
        imageData.init();
        orderData.init();
        imageData.spinIdleG();
        imageData.loadXmFileEntity();
        imageData.syncVipData();
        imageData.refreshProEntities();
        imageData.flushAuxDbEntries();
        orderData.refreshAppSearchAlt();
        orderData.refreshAuxUserAlt();
        orderData.syncProPrivacy();
        orderData.refreshVipClient();
    }

    private void loadOrderMatchConfig() {
        ModMapData mapData = new ModMapData();
        CoreOrderData orderData = new CoreOrderData();
        mapData.init();
        orderData.init();
        mapData.runThemeSetup();
        mapData.runFeedbackPass();
        mapData.runThemePass();
        mapData.runManagerPass();
        mapData.warmUpShort();
        mapData.runPrivacyPass();
        orderData.idleLoopEleven();
        orderData.refreshXmReportAlt();
        orderData.syncProPrivacy();
    }

    private void renderSplashCacheStatus() {
        ExtGroupEntity entity = new ExtGroupEntity();
        CoreOrderData orderData = new CoreOrderData();
        entity.init();
        orderData.init();
        entity.runSearchRound();
        entity.runMessageChain();
        entity.runSearchChain();
        entity.runSocketChain();
        entity.runAppReportChain();
        orderData.refreshAuxUserAlt();
        orderData.idleLoopTwelve();
    }

    private void setupHtmlCameraConfig() {
        GenSocketData socketData = new GenSocketData();
        CoreOrderData orderData = new CoreOrderData();
        socketData.init();
        orderData.init();
        socketData.syncAppConfig();
        socketData.syncAuxDb();
        socketData.syncHelpData();
        socketData.notifyCore();
        socketData.refreshVipClient();
        orderData.syncExtHtml();
        orderData.syncAuxUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name at run time. getIdentifier returns 0 when no such
        // resource exists; then the error is logged and no content view is set, so the view
        // lookups below can return null.
        int layoutId = getResources().getIdentifier("core_activity_help_sensor", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("CoreHelpSensorActivity", "Layout not found: core_activity_help_sensor");
        String scene = null;
        // The scene extra is optional. With no intent or no extra it stays null and is logged and
        // shown as default.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("CoreHelpSensorActivity", "CoreHelpSensorActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run on the main thread before any listener is set. Later, the buttons rerun
        // only setupHtmlCameraConfig and loadOrderMatchConfig.
        setupHtmlCameraConfig();
        loadOrderMatchConfig();
        bindMediaColorStatus();
        renderSplashCacheStatus();
        loadFileAuthData();
        initDetailPayEntity();
        createAppExtensionList();
        bindMediaListEntity();
        applySessionDbEntity();
        fetchBaseColorConfig();
        applyVideoDetailConfig();
        fetchWidgetSocketData();

        // Each id is resolved by name and is 0 when absent. rbAId and rbBId are only compared with
        // the checked radio id, never used to find views.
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

        // These views are captured once as final locals so the anonymous listeners can read them.
        // Each is null when its id or view is missing, and every later use checks for that.
        final TextView capturedStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View capturedProgress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText capturedInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox capturedEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner capturedSpinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup capturedRadio = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // A Handler on the main looper lets the background thread below pass UI updates back to
        // the main thread, where views must be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SharedPreferences sp = getSharedPreferences("CoreHelpSensorActivity", Activity.MODE_PRIVATE);

        // onResume runs right after onCreate and replaces this scene text with either idle or the
        // last saved action.
        if (capturedStatus != null) capturedStatus.setText(scene != null ? scene : "default");

        if (capturedSpinner != null) {
            // The spinner has three fixed choices and starts on the first, so the type read on
            // click is alpha unless the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            capturedSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // An exception while handling the click is logged and swallowed. The
                        // background thread's code runs later, outside this try.
                        try {
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // type none, checked id 0.
                            String input = (capturedInput != null) ? capturedInput.getText().toString() : "";
                            boolean enabled = (capturedEnable != null) && capturedEnable.isChecked();
                            String type = (capturedSpinner != null && capturedSpinner.getSelectedItem() != null) ? capturedSpinner.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, so mode
                            // stays none. A check on rb_a gives A and a check on rb_b gives B.
                            int checked = (capturedRadio != null) ? capturedRadio.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B";
                            // The checkbox picks which helper reruns: checked runs
                            // setupHtmlCameraConfig, unchecked runs loadOrderMatchConfig.
                            if (enabled) setupHtmlCameraConfig(); else loadOrderMatchConfig();
                            if (capturedStatus != null) capturedStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (capturedProgress != null) capturedProgress.setVisibility(View.VISIBLE);
                            // apply writes the three keys in the background without blocking the
                            // click. onResume uses the timestamp to tell whether an action was
                            // ever saved.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Waits 200 to 599 ms: Math.random is in [0, 1), so the product stays
                            // below 400 and the int cast gives 0 to 399. An interrupt only ends
                            // the wait early. A second click before the reset starts another
                            // thread, and each thread resets the status when it finishes.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ie) { }
                                    // Resetting the status to the ready text and hiding the
                                    // progress view change views, so they are posted to
                                    // mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (capturedStatus != null) capturedStatus.setText("CoreHelpSensorActivity ready");
                                            if (capturedProgress != null) capturedProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) { Log.w("CoreHelpSensorActivity", "Action failed: " + ex.getMessage()); }
                    }
                });
            }
        }

        // Retry only reruns loadOrderMatchConfig and sets the status text. It saves no preferences
        // and leaves the progress view as it is.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            loadOrderMatchConfig();
                            if (capturedStatus != null) capturedStatus.setText("Retry");
                        } catch (Exception ex) { Log.w("CoreHelpSensorActivity", "Retry failed: " + ex.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so on first launch this helper runs twice: once from onCreate
            // and once here.
            setupHtmlCameraConfig();
            SharedPreferences sp = getSharedPreferences("CoreHelpSensorActivity", Activity.MODE_PRIVATE);
            // Reads back what the action button saved. A timestamp of 0 means nothing was saved
            // and the status shows idle; otherwise it shows the milliseconds value with the saved
            // type and mode.
            long last = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (status != null) status.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception ex) { Log.w("CoreHelpSensorActivity", "onResume action failed: " + ex.getMessage()); }
    }
}
