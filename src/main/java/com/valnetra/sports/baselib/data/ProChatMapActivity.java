/*
 * Runs a screen that, when created, inflates a layout found by resource name, logs the launch
 * scene, and then runs thirteen helper sequences in a fixed order. Each helper builds fresh data
 * objects, calls init on each of them, and then calls a fixed list of their steps. After that,
 * onCreate wires an optional action button and an optional retry button to views that are also
 * looked up by name, and any of those views may be absent. The action button reruns one of two
 * helpers, saves the chosen type and mode with a timestamp to private preferences, and shows a
 * progress view that a background thread hides later. onResume reruns one helper and shows the
 * saved values.
 */
package com.valnetra.sports.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

public class ProChatMapActivity extends Activity {

    /**
     * Every helper here follows the same pattern as this one: it creates its objects as locals,
     * calls init on each before any step, and keeps no reference after it returns, so separate
     * calls never share these instances.
     */
    private void refreshAuthBaseDetail() {
        BaseLayoutData baseLayoutData = new BaseLayoutData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        baseLayoutData.init();
        appMatchEntity.init();

        baseLayoutData.emptyLoopThree();
        baseLayoutData.runSyncPairsA();
        baseLayoutData.runCascadeA();
        baseLayoutData.runSyncPairsD();
        baseLayoutData.runSyncPairsB();

        appMatchEntity.refreshAuxData();
        appMatchEntity.refreshReport();
        appMatchEntity.refreshImageCache();
    }

    /**
     * This helper is called from onCreate, from onResume on every resume, and from the action
     * button when the checkbox is checked. On first launch it therefore runs twice, once in
     * onCreate and once in the onResume that follows.
     */
    private void createUserSocketStatus() {
        GenResultData genResultData = new GenResultData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        genResultData.init();
        appMatchEntity.init();

        genResultData.runStyleResult();
        genResultData.runBrowserResult();
        genResultData.runSocketResult();
        genResultData.runLayoutResult();
        genResultData.runStatusResult();
        genResultData.runAppMainResult();

        appMatchEntity.refreshProfileEntity();
        appMatchEntity.refreshBaseData();
    }

    private void applyModelWidgetEntity() {
        ProSqlEntity proSqlEntity = new ProSqlEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        proSqlEntity.init();
        appMatchEntity.init();

        proSqlEntity.runModelStep();
        proSqlEntity.runWidgetStep();
        proSqlEntity.runEntityStep();
        proSqlEntity.runQueryStep();
        proSqlEntity.runTableStep();
        proSqlEntity.runIndexStep();

        appMatchEntity.refreshSqlEntity();
        appMatchEntity.refreshBaseData();
    }

    /**
     * This helper is used only during onCreate, and the AppMatchEntity steps start after all the
     * ExtImageData steps have returned.
     */
    private void loadUtilsChartEntity() {
        ExtImageData extImageData = new ExtImageData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        extImageData.init();
        appMatchEntity.init();

        extImageData.runHelperChain();
        extImageData.runCacheChain();
        extImageData.runOrderAlt();

        appMatchEntity.refreshLayout();
        appMatchEntity.waitLonger();
        appMatchEntity.refreshSqlEntity();
        appMatchEntity.refreshMapData();
    }

    private void loadDeviceMediaList() {
        AppOrderData appOrderData = new AppOrderData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        appOrderData.init();
        appMatchEntity.init();

        appOrderData.refreshOrderSearch();
        appOrderData.refreshOrderNotify();
        appOrderData.refreshOrderMain();
        appOrderData.waitOrderExtended();
        appOrderData.refreshOrderSqlMessage();
        appOrderData.refreshOrderAuth();

        appMatchEntity.refreshBaseData();
        appMatchEntity.refreshSqlEntity();
        appMatchEntity.refreshMedia();
    }

    private void bindSensorHomeCache() {
        AppOrderData appOrderData = new AppOrderData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        appOrderData.init();
        appMatchEntity.init();

        appOrderData.refreshOrderLayoutSql();
        appOrderData.refreshOrderReportData();
        appOrderData.refreshOrderReportTimed();
        appOrderData.refreshOrderReport();
        appOrderData.refreshOrderExtension();
        appOrderData.syncOrderBase();

        appMatchEntity.waitMedium();
        appMatchEntity.refreshMapCache();
        appMatchEntity.waitMore();
    }

    private void createDbPrivacyDetail() {
        GenReportEntity genReportEntity = new GenReportEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        genReportEntity.init();
        appMatchEntity.init();

        genReportEntity.runPrivacyPass();
        genReportEntity.runAppLayoutSync();
        genReportEntity.runHelperPass();
        genReportEntity.runMainPass();
        genReportEntity.runAppPass();
        genReportEntity.runMessagePass();

        appMatchEntity.refreshProfileData();
        appMatchEntity.refreshSettingData();
        appMatchEntity.refreshReportData();
        appMatchEntity.waitLonger();
    }

    private void fetchContactNotifyData() {
        AuxMapData auxMapData = new AuxMapData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        auxMapData.init();
        appMatchEntity.init();

        auxMapData.refreshBrowserCaches();
        auxMapData.syncResultState();
        auxMapData.warmUpMap();

        appMatchEntity.refreshSetting();
        appMatchEntity.waitMore();
        appMatchEntity.syncExtension();
        appMatchEntity.refreshReportData();
    }

    private void loadMatchLocationConfig() {
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        xmNotifyEntity.init();
        appMatchEntity.init();

        xmNotifyEntity.layoutMainBatch();
        xmNotifyEntity.relayChatBatch();
        xmNotifyEntity.sendSqlBatch();
        xmNotifyEntity.reportSummaryBatch();

        appMatchEntity.refreshBaseFlow();
        appMatchEntity.refreshLayoutData();
        appMatchEntity.refreshProfileData();
    }

    private void setupManagerCommonStatus() {
        ProLayoutEntity proLayoutEntity = new ProLayoutEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        proLayoutEntity.init();
        appMatchEntity.init();

        proLayoutEntity.refreshMessageLayout();
        proLayoutEntity.idleLayoutPassSix();
        proLayoutEntity.refreshCommonLayout();
        proLayoutEntity.refreshExtensionLayout();
        proLayoutEntity.idleLayoutPassTwo();
        proLayoutEntity.refreshStyleLayout();

        appMatchEntity.refreshReportData();
        appMatchEntity.refreshProfileEntity();
        appMatchEntity.refreshLayout();
    }

    private void fetchColorContactInfo() {
        AuxMapData auxMapData = new AuxMapData();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        auxMapData.init();
        appMatchEntity.init();

        auxMapData.flushOrderEntries();
        auxMapData.flushStyleChain();
        auxMapData.refreshReportCaches();

        appMatchEntity.refreshSetting();
        appMatchEntity.syncProfile();
    }

    private void initAuthEntityInfo() {
        AppProfileEntity appProfileEntity = new AppProfileEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        appProfileEntity.init();
        appMatchEntity.init();

        appProfileEntity.runImageChain();
        appProfileEntity.runNotifyChain();
        appProfileEntity.runBrowserChain();
        appProfileEntity.runLayoutChainB();
        appProfileEntity.runReportChainB();

        appMatchEntity.syncReport();
        appMatchEntity.refreshImageCache();
        appMatchEntity.waitShortly();
        appMatchEntity.syncAppData();
    }

    /**
     * This helper is reached from onCreate, from the action button when the checkbox is unchecked
     * or missing, and from the retry button.
     */
    private void fetchHtmlStyleConfig() {
        AppProfileEntity appProfileEntity = new AppProfileEntity();
        AppMatchEntity appMatchEntity = new AppMatchEntity();

        appProfileEntity.init();
        appMatchEntity.init();

        appProfileEntity.runNotifyChain();
        appProfileEntity.runCacheChain();
        appProfileEntity.runImageChainB();
        appProfileEntity.runLayoutChain();
        appProfileEntity.runMapChain();
        appProfileEntity.runManagerChainB();

        appMatchEntity.refreshSqlEntity();
        appMatchEntity.refreshSearch();
        appMatchEntity.refreshAuxData();
        appMatchEntity.waitBriefly();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws if an Activity subclass skips super.onCreate, so this call must come
        // before anything touches the window.
        super.onCreate(savedInstanceState);
        // Inflate the layout looked up by name, if present
        int layoutId = getResources().getIdentifier("pro_activity_chat_map", "layout", getPackageName());
        // getIdentifier returns 0 when no resource matches. In that case the activity continues
        // with no content view, and the view lookups below find none of the named views.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ProChatMapActivity", "Layout not found: pro_activity_chat_map");
        }

        // Both a null intent and a missing extra leave scene null, which is logged and later
        // displayed as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ProChatMapActivity", "ProChatMapActivity created, scene=" + (scene != null ? scene : "default"));

        // All thirteen helpers run synchronously on the main thread, each exactly once, and before
        // any listener is attached, so no button can fire while they run.
        createUserSocketStatus();
        fetchHtmlStyleConfig();
        bindSensorHomeCache();
        createDbPrivacyDetail();
        refreshAuthBaseDetail();
        fetchContactNotifyData();

        loadUtilsChartEntity();
        applyModelWidgetEntity();
        setupManagerCommonStatus();
        loadDeviceMediaList();
        loadMatchLocationConfig();
        initAuthEntityInfo();
        fetchColorContactInfo();

        // Helpers for local views if present in the inflated layout
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is fetched only when its id resolved, and the casts expect the layout to
        // declare the named view with that widget type. The locals are final so the anonymous
        // listeners and runnables below can capture them.
        final android.widget.TextView statusView = idStatus != 0 ? (android.widget.TextView) findViewById(idStatus) : null;
        final android.view.View progressView = idProgress != 0 ? findViewById(idProgress) : null;
        final android.widget.EditText inputView = idInput != 0 ? (android.widget.EditText) findViewById(idInput) : null;
        final android.widget.CheckBox checkView = idCheck != 0 ? (android.widget.CheckBox) findViewById(idCheck) : null;
        final android.widget.Spinner spinnerView = idSpinner != 0 ? (android.widget.Spinner) findViewById(idSpinner) : null;
        final android.widget.RadioGroup radioGroup = idRadioGroup != 0 ? (android.widget.RadioGroup) findViewById(idRadioGroup) : null;

        // The background thread in the action listener uses this handler to send view updates back
        // to the UI thread, because Android views may only be changed from that thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume opens the same file name and reads the same three keys,
        // so renaming either side breaks the restore.
        final android.content.SharedPreferences prefs = getSharedPreferences("ProChatMapActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and overwrites this text with either the saved
        // summary or "idle".
        if (statusView != null) statusView.setText(scene == null ? "default" : scene);

        // populate spinner if present
        if (spinnerView != null) {
            // The label of the selected entry, for example "beta", is what the action stores under
            // last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }

        if (idAction != 0) {
            android.view.View actionView = findViewById(idAction);
            if (actionView != null) {
                actionView.setOnClickListener(new android.view.View.OnClickListener(){
                    public void onClick(android.view.View v){
                        try {
                            // Absent views fall back to "", false, "none" and NO_ID, so the action
                            // still runs and saves with no inputs at all.
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean checked = checkView != null ? checkView.isChecked() : false;
                            String chosen = spinnerView != null && spinnerView.getSelectedItem() != null ? spinnerView.getSelectedItem().toString() : "none";
                            int radioChecked = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            String mode = "none";
                            // The group reports NO_ID when nothing is checked. NO_ID matches
                            // neither resolved radio id, so mode stays "none"; otherwise rb_a
                            // gives "A" and rb_b gives "B".
                            if (radioChecked == idRadioA) mode = "A"; else if (radioChecked == idRadioB) mode = "B";
                            // The checkbox decides which helper reruns, on the main thread, before
                            // the status text changes.
                            if (checked) createUserSocketStatus(); else fetchHtmlStyleConfig();
                            // For example, with input "hi", the box checked, the spinner on "beta"
                            // and rb_a checked, the status reads "Action: hi enable=true type=beta
                            // mode=A".
                            if (statusView != null) statusView.setText("Action: " + inputText + " enable=" + checked + " type=" + chosen + " mode=" + mode);
                            if (progressView != null) progressView.setVisibility(android.view.View.VISIBLE);
                            // Only the type, the mode and the wall-clock time are stored, and the
                            // input text and checkbox state are not. apply writes asynchronously.
                            // onResume reads a stored time above 0 as proof that an action has
                            // run.
                            prefs.edit().putString("last_type", chosen).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable(){
                                public void run(){
                                    // Math.random is in [0,1), so the cast adds 0 to 399 and the
                                    // delay is 200 to 599 ms. An interrupt just ends the sleep
                                    // early.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e) {}
                                    // After the delay, this runs on the UI thread: it replaces the
                                    // action summary with "ProChatMapActivity ready" and hides the
                                    // progress view. Each click starts its own thread, so rapid
                                    // clicks each schedule their own reset.
                                    mainHandler.post(new Runnable(){ public void run(){ if (statusView != null) statusView.setText("ProChatMapActivity ready"); if (progressView != null) progressView.setVisibility(android.view.View.GONE); } });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Failures from the helper or from reading the views only log here.
                            // The started thread runs outside this try.
                            android.util.Log.w("ProChatMapActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            android.view.View retryView = findViewById(idRetry);
            if (retryView != null) {
                retryView.setOnClickListener(new android.view.View.OnClickListener(){
                    public void onClick(android.view.View v){
                        try {
                            // Retry always reruns the same helper, whatever the checkbox state,
                            // and writes nothing to preferences.
                            fetchHtmlStyleConfig();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception ex) { android.util.Log.w("ProChatMapActivity", "Retry failed: " + ex.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This helper runs before the restore and inside the same try, so if it throws, the
            // status text is left as it was.
            createUserSocketStatus();
            // simple restore
            SharedPreferences prefs = getSharedPreferences("ProChatMapActivity", MODE_PRIVATE);
            // Before any action has been saved, the defaults are 0 and empty strings, and the
            // status shows "idle". After an action saved "gamma", "B" and time t, it shows "last=t
            // type=gamma mode=B".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again here because the views found in onCreate are
            // locals of that method.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView statusView = idStatus != 0 ? (android.widget.TextView) findViewById(idStatus) : null;
            if (statusView != null) statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception ex) { android.util.Log.w("ProChatMapActivity", "onResume action failed: " + ex.getMessage()); }
    }
}
