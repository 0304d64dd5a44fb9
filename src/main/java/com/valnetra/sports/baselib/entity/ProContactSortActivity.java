/*
 * Builds a form screen whose layout and views are all found by resource name at run time, so a
 * missing resource turns that part off instead of failing. onCreate first runs fourteen private
 * helpers in a fixed order. Each helper creates fresh data objects, calls init on them, runs a set
 * sequence of their methods and keeps nothing afterwards. onCreate then wires an action button
 * that reads the text field, check box, spinner and radio group and reports them in the status
 * text. The button also stores the chosen type, mode and a timestamp in private preferences and
 * resets the status after a short background delay. onResume reads those preferences back to show
 * the last action, so the two share state only through that preferences file.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ProContactSortActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are resolved by name; a missing one is skipped
        int contactSortViewId = getResources().getIdentifier("pro_activity_contact_sort", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. Then no content view is set,
        // findViewById finds nothing and every view below ends up null, which is why each one is
        // checked before use.
        if (contactSortViewId != 0) {
            setContentView(contactSortViewId);
        } else {
            Log.e("ProContactSortActivity", "Layout not found: pro_activity_contact_sort");
        }
        
        // The scene extra is optional: when absent it stays null and is shown as "default" both in
        // the log and in the status text.
        String contactSortStyle = null;
        if (getIntent() != null) {
            contactSortStyle = getIntent().getStringExtra("scene");
        }
        Log.d("ProContactSortActivity", "ProContactSortActivity created, scene=" + (contactSortStyle != null ? contactSortStyle : "default"));
        // The fourteen setup helpers run here in this order on the main thread, before any
        // listener exists. They are not inside a try, so an exception from any of them ends
        // onCreate. createSystemContactInfo also runs again from onResume, so on a first launch it
        // runs twice.
        createSystemContactInfo();
        processCoreGroupConfig();
        startUserPlayerDetail();
        fetchAppStatusList();
        updateMapLogCache();
        bindMessageSqlDetail();
        loadGridContactList();
        processUtilsFontDetail();
        bindListProfileConfig();
        createTokenDbStatus();
        startManagerHomeList();
        renderSearchProfileInfo();
        initOrderWidgetEntity();
        createOrderServerCache();
        // Each lookup yields 0 when the id is missing. The local names differ from the id names:
        // scrollContentViewId is the action button and pdSearchRootId the retry button. rbAId and
        // rbBId are used only for comparison in the click handler.
        int scrollContentViewId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int pdChatIconViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pdSimpleModeViewId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int editTextId = getResources().getIdentifier("et_input", "id", getPackageName());
        int chbSearchId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int pdSearchRootId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are final so the anonymous listeners below can capture them. Each cast assumes
        // the layout uses that widget type, and a view of another type would throw
        // ClassCastException here.
        final TextView pdChatIcon = pdChatIconViewId != 0 ? (TextView) findViewById(pdChatIconViewId) : null;
        final View pdSimpleMode = pdSimpleModeViewId != 0 ? findViewById(pdSimpleModeViewId) : null;
        final EditText editText = editTextId != 0 ? (EditText) findViewById(editTextId) : null;
        final CheckBox checkBox = chbSearchId != 0 ? (CheckBox) findViewById(chbSearchId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup radioGroup = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // The Handler is bound to the main looper so the background thread started on each click
        // can hand the status reset back to the UI thread, the only thread allowed to touch these
        // views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same preferences file is read in onResume, so the keys written by the click handler
        // (last_type, last_mode and last_action_ts) must keep their names in both places.
        final SharedPreferences prefs = getSharedPreferences("ProContactSortActivity", MODE_PRIVATE);

        // This first text does not stay. onResume runs right after onCreate and replaces it with
        // either "idle" or the last stored action.
        if (pdChatIcon != null) pdChatIcon.setText(contactSortStyle != null ? contactSortStyle : "default");

        // The spinner always offers the same three fixed entries. With no spinner, the click
        // handler reports type "none".
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (scrollContentViewId != 0) {
            View actionButton = findViewById(scrollContentViewId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty input, not
                            // enabled, type "none" and View.NO_ID for the radio selection.
                            String input = editText != null ? editText.getText().toString() : "";
                            boolean enabled = checkBox != null && checkBox.isChecked();
                            String type = spinner != null && spinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : "none";
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Mode is matched against the looked-up radio button ids. With nothing
                            // checked the group returns -1, which matches neither id, and a
                            // missing button id is 0, so both cases leave mode "none".
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The check box picks which helper runs again. Checked reruns
                            // createSystemContactInfo; unchecked reruns processCoreGroupConfig,
                            // the same helper the retry button uses.
                            if (enabled) {
                                createSystemContactInfo();
                            } else {
                                processCoreGroupConfig();
                            }

                            // For example, input "abc" with the box checked, "beta" selected and
                            // rb_b chosen gives "Action: abc enable=true type=beta mode=B".
                            if (pdChatIcon != null) pdChatIcon.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (pdSimpleMode != null) pdSimpleMode.setVisibility(View.VISIBLE);

                            // apply writes in the background without blocking the click. Only the
                            // type, mode and time are kept, not the input text or check state, so
                            // onResume can show only those three.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is in [0, 1), so the cast gives 0 to 399 and the
                                    // delay is 200 to 599 ms. An interrupt ends the wait early,
                                    // and the reset is posted anyway.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // This runnable runs on the worker thread, so posting to
                                    // mainHandler moves the view updates back onto the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pdChatIcon != null) pdChatIcon.setText("ProContactSortActivity ready");
                                            if (pdSimpleMode != null) pdSimpleMode.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the helpers or the view updates is logged as a
                            // warning and the rest of that click is dropped, while the screen
                            // stays open.
                            Log.w("ProContactSortActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // The retry button only reruns processCoreGroupConfig and sets "Retry". It neither reads
        // the inputs nor writes the preferences.
        if (pdSearchRootId != 0) {
            View retryButton = findViewById(pdSearchRootId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            processCoreGroupConfig();
                            if (pdChatIcon != null) pdChatIcon.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProContactSortActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Like every helper below, this creates its own fresh objects and calls init on both before
     * any other method. It then runs a fixed sequence and keeps no reference, so nothing carries
     * over between calls. Here an XmClientData sequence is followed by three AppAboutData calls.
     */
    private void bindListProfileConfig() {
        XmClientData clientData = new XmClientData();
        AppAboutData aboutData = new AppAboutData();
        clientData.init();
        aboutData.init();
        clientData.loadClientProfile();
        clientData.syncClientState();
        clientData.refreshClientList();
        clientData.validateClientData();
        clientData.saveClientConfig();
        aboutData.syncAboutInfo();
        aboutData.refreshAboutState();
        aboutData.loadAboutText();
    }

    private void bindMessageSqlDetail() {
        ExtSearchData searchData = new ExtSearchData();
        AppAboutData aboutData = new AppAboutData();
        searchData.init();
        aboutData.init();
        searchData.prepareSearchQuery();
        searchData.loadSearchHistory();
        searchData.filterSearchResults();
        searchData.sortSearchResults();
        searchData.cacheSearchResults();
        searchData.clearSearchState();
        aboutData.updateAboutVersion();
        aboutData.checkAboutLinks();
    }

    /**
     * The last of the fourteen onCreate helpers; nothing else in the screen calls it.
     */
    private void createOrderServerCache() {
        BaseCameraEntity cameraEntity = new BaseCameraEntity();
        AppAboutData aboutData = new AppAboutData();
        cameraEntity.init();
        aboutData.init();
        cameraEntity.openCameraSession();
        cameraEntity.configureCameraPreview();
        cameraEntity.captureCameraFrame();
        cameraEntity.releaseCameraSession();
        aboutData.clearAboutCache();
        aboutData.prepareAboutData();
        aboutData.saveAboutState();
    }

    /**
     * Called from three places: onCreate, the action button when the box is checked, and every
     * onResume. Each call starts again from new ModServerData and AppAboutData instances.
     */
    private void createSystemContactInfo() {
        ModServerData serverData = new ModServerData();
        AppAboutData aboutData = new AppAboutData();
        serverData.init();
        aboutData.init();
        serverData.connectServer();
        serverData.loadServerConfig();
        serverData.syncServerStatus();
        serverData.closeServerSession();
        aboutData.resolveAboutTitle();
        aboutData.bindAboutView();
    }

    private void createTokenDbStatus() {
        XmPayEntity payEntity = new XmPayEntity();
        AppAboutData aboutData = new AppAboutData();
        payEntity.init();
        aboutData.init();
        payEntity.preparePayOrder();
        payEntity.verifyPayState();
        payEntity.finishPayFlow();
        aboutData.formatAboutNotes();
        aboutData.validateAboutData();
        aboutData.refreshAboutState();
        aboutData.resetAboutFlags();
    }

    private void fetchAppStatusList() {
        ProTermsEntity termsEntity = new ProTermsEntity();
        AppAboutData aboutData = new AppAboutData();
        termsEntity.init();
        aboutData.init();
        termsEntity.loadTermsText();
        termsEntity.checkTermsVersion();
        termsEntity.acceptTermsState();
        termsEntity.saveTermsRecord();
        termsEntity.refreshTermsView();
        aboutData.collectAboutStats();
        aboutData.checkAboutLinks();
        aboutData.prepareAboutData();
        aboutData.syncAboutInfo();
    }

    private void initOrderWidgetEntity() {
        GenFileData fileData = new GenFileData();
        AppAboutData aboutData = new AppAboutData();
        fileData.init();
        aboutData.init();
        fileData.openFileStore();
        fileData.readFileHeader();
        fileData.scanFileEntries();
        fileData.writeFileIndex();
        aboutData.buildAboutHeader();
        aboutData.loadAboutText();
        aboutData.collectAboutStats();
    }

    /**
     * The only helper here that calls pollSensorTwice and pauseTwice. It runs once, seventh in the
     * onCreate order.
     */
    private void loadGridContactList() {
        AuxSettingEntity settingEntity = new AuxSettingEntity();
        AppAboutData aboutData = new AppAboutData();
        settingEntity.init();
        aboutData.init();
        settingEntity.loadSettingValues();
        settingEntity.applySettingDefaults();
        settingEntity.pollSensorTwice();
        settingEntity.saveSettingChanges();
        settingEntity.notifySettingObservers();
        aboutData.pauseTwice();
        aboutData.loadAboutText();
        aboutData.mergeAboutEntries();
        aboutData.clearAboutCache();
    }

    /**
     * Shared by onCreate, the action button when the box is unchecked, and the retry button. Every
     * call builds a new AuxClientEntity, so connect and disconnect pair up within one call.
     */
    private void processCoreGroupConfig() {
        AuxClientEntity clientEntity = new AuxClientEntity();
        AppAboutData aboutData = new AppAboutData();
        clientEntity.init();
        aboutData.init();
        clientEntity.connectClient();
        clientEntity.syncClientQueue();
        clientEntity.runPayChain();
        clientEntity.disconnectClient();
        aboutData.parseAboutInfo();
        aboutData.loadAboutIcon();
    }

    private void processUtilsFontDetail() {
        XmNetworkEntity networkEntity = new XmNetworkEntity();
        AppAboutData aboutData = new AppAboutData();
        networkEntity.init();
        aboutData.init();
        networkEntity.checkNetworkState();
        networkEntity.openNetworkChannel();
        networkEntity.sendNetworkPing();
        networkEntity.readNetworkResponse();
        networkEntity.retryNetworkRequest();
        networkEntity.closeNetworkChannel();
        aboutData.scheduleAboutRefresh();
        aboutData.mergeAboutEntries();
        aboutData.resolveAboutTitle();
        aboutData.trimAboutText();
    }

    /**
     * This uses a new GenFileData separate from the one in initOrderWidgetEntity, so the
     * closeFileStore call here acts on a different object than the openFileStore call there.
     */
    private void renderSearchProfileInfo() {
        GenFileData fileData = new GenFileData();
        AppAboutData aboutData = new AppAboutData();
        fileData.init();
        aboutData.init();
        fileData.prepareFileBuffer();
        fileData.scanFileEntries();
        fileData.closeFileStore();
        fileData.refreshMediaEntityChain();
        aboutData.applyAboutTheme();
        aboutData.parseAboutInfo();
    }

    private void startManagerHomeList() {
        ExtPayEntity payEntity = new ExtPayEntity();
        AppAboutData aboutData = new AppAboutData();
        payEntity.init();
        aboutData.init();
        payEntity.createPaymentRequest();
        payEntity.validatePaymentInfo();
        payEntity.submitPayment();
        payEntity.confirmPaymentResult();
        aboutData.syncAboutInfo();
        aboutData.scheduleAboutRefresh();
    }

    private void startUserPlayerDetail() {
        XmManagerEntity managerEntity = new XmManagerEntity();
        AppAboutData aboutData = new AppAboutData();
        managerEntity.init();
        aboutData.init();
        managerEntity.startManagerSession();
        managerEntity.loadManagerTasks();
        managerEntity.assignManagerTask();
        managerEntity.updateManagerState();
        managerEntity.runSettingChainB();
        managerEntity.stopManagerSession();
        aboutData.cacheAboutSummary();
        aboutData.updateAboutVersion();
        aboutData.collectAboutStats();
    }

    private void updateMapLogCache() {
        AuxAudioEntity audioEntity = new AuxAudioEntity();
        AppAboutData aboutData = new AppAboutData();
        audioEntity.init();
        aboutData.init();
        audioEntity.prepareAudioTrack();
        audioEntity.loadAudioBuffer();
        audioEntity.startAudioPlayback();
        audioEntity.adjustAudioVolume();
        audioEntity.stopAudioPlayback();
        aboutData.formatAboutNotes();
        aboutData.releaseAboutResources();
        aboutData.restoreAboutState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on each return to the screen. The whole body is in a try, so a
        // failing helper only logs a warning instead of breaking the resume.
        try {
            createSystemContactInfo();
            SharedPreferences prefs = getSharedPreferences("ProContactSortActivity", MODE_PRIVATE);
            // The default 0 means no action was ever saved and selects "idle". After one click the
            // text becomes "last=" with the stored milliseconds, then for example "type=beta
            // mode=B".
            long lastActionTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it in a local, not a field.
            // If tv_status is missing, nothing is shown.
            int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
            if (statusView != null) {
                statusView.setText(lastActionTs > 0L ? "last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("ProContactSortActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
