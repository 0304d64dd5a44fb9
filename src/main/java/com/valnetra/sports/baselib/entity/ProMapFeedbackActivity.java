/*
 * Sets up a screen whose layout and widgets are looked up by resource name at runtime, so a
 * missing layout or view is skipped rather than causing a failure. onCreate runs twelve private
 * helpers in a fixed order. Each helper builds two fresh objects, calls init on both and then a
 * fixed sequence of their methods, and no state is kept between helpers. onCreate then wires an
 * action button and a retry button. The action button stores the chosen type, the mode and a
 * timestamp in a private preferences file, and onResume reads them back to show the last action.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;

public class ProMapFeedbackActivity extends Activity {

    /**
     * Each helper constructs its own objects, so a repeated call starts from new state. init runs
     * on both objects before any other call, and here all the JSON steps finish before the
     * about-data refreshes.
     */
    private void attachAudioNetworkDetail() {
        XmJsonEntity entity = new XmJsonEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.parseJsonFields();
        entity.validateJsonFields();
        entity.normalizeJsonKeys();
        entity.serializeJson();
        data.loadAboutInfo();
        data.refreshVersionName();
        data.refreshVersionCode();
    }

    /**
     * The config calls run in order: load, merge, validate, apply, cache and then save. The
     * about-info calls come only after them.
     */
    private void bindEntitySessionStatus() {
        AppConfigData data = new AppConfigData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.loadConfig();
        data.mergeConfig();
        data.validateConfig();
        data.applyConfig();
        data.cacheConfig();
        data.saveConfig();
        aboutData.loadAboutInfo();
        aboutData.updateBuildDate();
        aboutData.updateChannel();
    }

    /**
     * Parsing comes before sanitizing, extracting and rendering. The about object only loads
     * licenses and credits afterwards.
     */
    private void buildTextPlayerInfo() {
        CoreHtmlEntity entity = new CoreHtmlEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.parseHtml();
        entity.sanitizeHtml();
        entity.extractLinks();
        entity.extractImages();
        entity.renderHtml();
        data.loadLicenses();
        data.loadCredits();
    }

    /**
     * The table is opened before the query is built and run, and it is closed after the rows are
     * read. This helper runs at start, from the action button when the checkbox is off, and from
     * retry.
     */
    private void fetchConfigImageStatus() {
        XmSqlData data = new XmSqlData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.openTable();
        data.buildQuery();
        data.runQuery();
        data.readRows();
        data.closeTable();
        aboutData.loadCredits();
        aboutData.loadAboutInfo();
    }

    /**
     * The order calls run in sequence on a fresh entity: create, check, finish. An update check
     * and an about-text refresh follow.
     */
    private void initProfileFileData() {
        ExtPayEntity entity = new ExtPayEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.createOrder();
        entity.checkOrder();
        entity.finishOrder();
        data.checkUpdate();
        data.refreshAboutText();
    }

    /**
     * All three sort calls and reverseOrder always run before applySort, whatever the input.
     */
    private void initSortTeamInfo() {
        CoreSortData data = new CoreSortData();
        AppAboutData aboutData = new AppAboutData();
        data.init();
        aboutData.init();
        data.collectItems();
        data.sortByName();
        data.sortByDate();
        data.sortByScore();
        data.reverseOrder();
        data.applySort();
        aboutData.buildAboutTitle();
        aboutData.buildAboutSummary();
        aboutData.loadReleaseNotes();
        aboutData.loadPrivacyNotice();
    }

    /**
     * Unlike most helpers, the about calls run before the second object's calls, here the device
     * reads.
     */
    private void loadLoginSettingList() {
        AppAboutData data = new AppAboutData();
        ExtDeviceEntity entity = new ExtDeviceEntity();
        data.init();
        entity.init();
        data.loadTermsNotice();
        data.resetAboutState();
        data.cacheAboutInfo();
        data.loadReleaseNotes();
        data.loadLicenses();
        entity.readDeviceModel();
        entity.readScreenSize();
        entity.readOsVersion();
        entity.readLocale();
    }

    /**
     * Runs at start, again on every resume, and from the action button when the checkbox is
     * ticked. Within one call the component goes through create, attach, bind, start, pause and
     * release.
     */
    private void processSearchUserData() {
        ProComponentEntity entity = new ProComponentEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.createComponent();
        entity.attachComponent();
        entity.bindComponent();
        entity.startComponent();
        entity.pauseComponent();
        entity.releaseComponent();
        data.refreshAboutText();
        data.loadPrivacyNotice();
        data.clearAboutCache();
        data.formatAboutText();
    }

    /**
     * Key preparation and comparison come before the swap, merge and split steps, and finishSort
     * closes the sequence.
     */
    private void setupLoginStyleCache() {
        AuxSortEntity entity = new AuxSortEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.prepareKeys();
        entity.compareKeys();
        entity.swapEntries();
        entity.mergeRuns();
        entity.splitRuns();
        entity.finishSort();
        data.updateBuildDate();
        data.syncAboutInfo();
        data.loadReleaseNotes();
    }

    /**
     * Device reads run first, then contact info is loaded and the about state is reset.
     */
    private void setupXmlChatInfo() {
        ExtDeviceEntity entity = new ExtDeviceEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.readBatteryLevel();
        entity.readMemoryInfo();
        entity.readStorageInfo();
        entity.readScreenSize();
        entity.readNetworkType();
        data.loadContactInfo();
        data.resetAboutState();
    }

    /**
     * Entries are loaded, shuffled, deduplicated and then reset before the two about calls.
     */
    private void startDeviceImageCache() {
        AuxSortEntity entity = new AuxSortEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.loadEntries();
        entity.shuffleEntries();
        entity.dedupeEntries();
        entity.resetEntries();
        data.loadAppIcon();
        data.updateBuildDate();
    }

    /**
     * The audio calls follow the prepare, start, pause, resume, stop and release order, all within
     * one call.
     */
    private void updateThemeModuleEntity() {
        AuxAudioEntity entity = new AuxAudioEntity();
        AppAboutData data = new AppAboutData();
        entity.init();
        data.init();
        entity.prepareAudio();
        entity.startAudio();
        entity.pauseAudio();
        entity.resumeAudio();
        entity.stopAudio();
        entity.releaseAudio();
        data.updateAboutLayout();
        data.formatAboutText();
        data.updateBuildDate();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so 0 is checked before
        // setContentView. In that case the screen has no content view, and later view lookups find
        // nothing.
        int layoutId = getResources().getIdentifier("pro_activity_map_feedback", "layout", getPackageName());
        if (layoutId != 0) { setContentView(layoutId); } else { android.util.Log.e("ProMapFeedbackActivity", "Layout not found: pro_activity_map_feedback"); }
        // The scene extra is optional. A null value shows as "default" in both the log line and
        // the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ProMapFeedbackActivity", "ProMapFeedbackActivity created, scene=" + (scene != null ? scene : "default"));
        // All helpers run on the main thread before any view is looked up.
        processSearchUserData();

        fetchConfigImageStatus();

        setupLoginStyleCache();

        initProfileFileData();

        bindEntitySessionStatus();

        setupXmlChatInfo();

        startDeviceImageCache();

        updateThemeModuleEntity();

        loadLoginSettingList();

        attachAudioNetworkDetail();

        buildTextPlayerInfo();

        initSortTeamInfo();


        // Each id is resolved by name, and 0 means that id is absent. Views below are only fetched
        // for non-zero ids and are null otherwise, which is why every later use checks for null.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSp = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are only compared with the group's checked id. Their views are
        // never fetched.
        int idRa = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRb = getResources().getIdentifier("rb_b", "id", getPackageName());
        android.widget.TextView tvStatus = (idStatus != 0) ? ((android.widget.TextView) findViewById(idStatus)) : null;
        android.view.View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        android.widget.EditText etInput = (idInput != 0) ? ((android.widget.EditText) findViewById(idInput)) : null;
        android.widget.CheckBox cbEnable = (idCb != 0) ? ((android.widget.CheckBox) findViewById(idCb)) : null;
        android.widget.Spinner spType = (idSp != 0) ? ((android.widget.Spinner) findViewById(idSp)) : null;
        android.widget.RadioGroup rgMode = (idRg != 0) ? ((android.widget.RadioGroup) findViewById(idRg)) : null;
        // A main-looper handler lets the background thread started on click post its view updates
        // back to the UI thread.
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        android.content.SharedPreferences prefs = getSharedPreferences("ProMapFeedbackActivity", MODE_PRIVATE);
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        if (spType != null) {
            // The spinner offers three fixed choices, and the selected one is saved as last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (idAction != 0) {
            android.view.View btn = findViewById(idAction);
            if (btn != null) btn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override public void onClick(android.view.View v) {
                try {
                    // Reads the current form state. Missing widgets give an empty text, false,
                    // "none" and 0.
                    String txt = (etInput != null) ? etInput.getText().toString() : "";
                    boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                    String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                    int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : 0;
                    // getCheckedRadioButtonId returns -1 when no button is checked. That matches
                    // neither radio id, so the mode becomes "none".
                    String mode = (checked == idRa) ? "A" : (checked == idRb) ? "B" : "none";
                    // The checkbox chooses which helper runs on this click.
                    if (enabled) { processSearchUserData(); } else { fetchConfigImageStatus(); }
                    if (tvStatus != null) tvStatus.setText("Action: " + txt + " enable=" + enabled + " type=" + type + " mode=" + mode);
                    if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                    // apply writes in the background. A last_action_ts above 0 is how onResume
                    // tells a recorded action from none.
                    prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                    new Thread(new Runnable() {
                        @Override public void run() {
                            // The delay is 200 plus Math.random() times 400 ms, which ranges from
                            // 200 up to just under 600. For example, 0.5 gives 400 ms. An
                            // interrupt only ends the wait early, and the reset below still runs.
                            try { Thread.sleep((int)(200 + Math.random()*400)); } catch (InterruptedException ie) { }
                            // Views may only be changed on the main thread, so the reset is posted
                            // through the main-looper handler.
                            handler.post(new Runnable() {
                                @Override public void run() {
                                    if (tvStatus != null) tvStatus.setText("ProMapFeedbackActivity ready");
                                    if (progress != null) progress.setVisibility(android.view.View.GONE);
                                }
                            });
                        }
                    }).start();
                } catch (Exception ex) { android.util.Log.w("ProMapFeedbackActivity", "Action failed: " + ex.getMessage()); }
            }
            });
        }
        if (idRetry != 0) {
            android.view.View retry = findViewById(idRetry);
            if (retry != null) retry.setOnClickListener(new android.view.View.OnClickListener() {
            @Override public void onClick(android.view.View v) {
                // Retry reruns only the table helper and marks the status. Any exception is logged
                // instead of propagating.
                try { fetchConfigImageStatus(); if (tvStatus != null) tvStatus.setText("Retry"); } catch (Exception ex) { android.util.Log.w("ProMapFeedbackActivity", "Retry failed: " + ex.getMessage()); }
            }
            });
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        try {
            processSearchUserData();
            android.content.SharedPreferences prefs = getSharedPreferences("ProMapFeedbackActivity", MODE_PRIVATE);
            // The defaults cover a fresh install: a timestamp of 0 and empty type and mode, which
            // together show "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps its views in locals, not
            // fields.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = (idStatus != 0) ? ((android.widget.TextView) findViewById(idStatus)) : null;
            if (tvStatus != null) {
                // With a saved type of alpha and mode A, the text reads "last=<millis> type=alpha
                // mode=A". Otherwise it reads "idle".
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) { android.util.Log.w("ProMapFeedbackActivity", "onResume action failed: " + e.getMessage()); }
    }
}
