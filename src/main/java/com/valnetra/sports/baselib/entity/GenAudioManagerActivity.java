/*
 * Builds a screen whose layout and views are found by resource name, then runs a fixed series of
 * helper routines once during creation. Each helper makes fresh local objects, an AppAboutData
 * plus one other, calls init on both first, then calls a set order of steps and keeps no reference
 * to them afterwards. Two buttons rerun some helpers. The action button reads the input, checkbox,
 * spinner and radio group, shows a progress view, and saves type, mode and a timestamp to private
 * preferences; a background thread then resets the status through a main-looper handler. onResume
 * reruns one helper and shows the saved values from the same preferences file.
 */
package com.valnetra.sports.baselib.entity;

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

public class GenAudioManagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are resolved by name, so a missing layout or view only yields 0
        int layoutId = getResources().getIdentifier("gen_activity_audio_manager", "layout", getPackageName());
        // Logging instead of throwing lets the screen open without its layout; the view lookups
        // below then find nothing, and their null checks skip each view.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenAudioManagerActivity", "Layout not found: gen_activity_audio_manager");
        }
        // scene stays null when there is no intent or no extra; it is only displayed, as "default"
        // when null, and is never passed to the helpers.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenAudioManagerActivity", "GenAudioManagerActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run synchronously on the main thread in this fixed order, before any
        // listener is attached.
        applyReportBrowserConfig();
        initManagerMediaList();
        initDataServerEntity();
        attachBrowserHtmlDetail();
        bindDeviceViewList();
        fetchDeviceHelpEntity();
        setupPayLoginStatus();
        prepareMainMediaEntity();
        updateThemeSplashList();
        buildStatusAuthData();
        initChatStyleEntity();
        applyResultGraphDetail();
        refreshBrowserSplashInfo();
        renderConfigSqlInfo();
        refreshLocationCameraEntity();

        // A missing name resolves to 0. The view lookups test for 0 first, but rbAId and rbBId are
        // kept as raw values and compared in the click handler.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        // Each reference may be null, from a 0 id or an absent view, and every later use checks
        // it; they are final so the anonymous listeners can capture them.
        final TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        // Bound to the main looper so the worker thread started by a click can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences name, which is how the last action's values reach
        // the status text on a later resume.
        final SharedPreferences sp = getSharedPreferences("GenAudioManagerActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner always offers the same three labels, and the selected label is what gets
            // saved as last_type.
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(typeAdapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to empty input, false and "none", so the
                            // status line can still be built.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? String.valueOf(spType.getSelectedItem())
                                    : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither radio id and leaves mode "none". Without a radio
                            // group checkedId is 0; if rb_a is also missing then rbAId is 0 too,
                            // the first test matches, and mode becomes "A".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox only chooses which helper reruns: checked runs
                            // applyReportBrowserConfig, unchecked runs initManagerMediaList. Both
                            // run on the UI thread before the status text changes.
                            if (enable) {
                                applyReportBrowserConfig();
                            } else {
                                initManagerMediaList();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory values at once and writes to disk in
                            // the background. last_action_ts, in epoch milliseconds, is the value
                            // onResume tests against 0.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Waits a short random delay off the main thread, then resets the status
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the cast yields 0 to
                                        // 399 and the sleep lasts 200 to 599 ms; an interrupt only
                                        // cuts it short, and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the reset
                                    // goes through mainHandler. Each click starts its own thread,
                                    // so repeated clicks each post a reset; the first one to
                                    // finish hides the progress view while later ones are still
                                    // pending.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenAudioManagerActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from a helper or a view call lands here and is logged
                            // by message only; steps completed before the throw are not undone.
                            Log.w("GenAudioManagerActivity", "Action failed: " + e.getMessage());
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
                            // Retry reruns initManagerMediaList whatever the checkbox says, and
                            // sets "Retry" without showing progress or writing preferences.
                            initManagerMediaList();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenAudioManagerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on every start the scene text set there is
        // replaced here, either by the saved values or by "idle".
        super.onResume();
        try {
            applyReportBrowserConfig();
            SharedPreferences sp = getSharedPreferences("GenAudioManagerActivity", MODE_PRIVATE);
            // 0L means no action has been saved yet. On first launch the status shows "idle";
            // after a click with beta and mode B it shows last=<millis> type=beta mode=B.
            long last = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The views are looked up again because the ones from onCreate are local to that
            // method; a missing tv_status just skips the update.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenAudioManagerActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs from onCreate, from every onResume and from checked action clicks. Each call builds new
     * CoreSortData and AppAboutData objects, so this method hands them no state from an earlier
     * call.
     */
    private void applyReportBrowserConfig() {
        CoreSortData coreData = new CoreSortData();
        AppAboutData aboutData = new AppAboutData();
        coreData.init();
        aboutData.init();
        coreData.prepareSortKeys();
        coreData.loadSortOrder();
        coreData.applySortOrder();
        coreData.clearSortCache();
        aboutData.loadAboutInfo();
        aboutData.refreshAboutInfo();
    }

    private void applyResultGraphDetail() {
        ProHomeEntity proHomeEntity = new ProHomeEntity();
        AppAboutData aboutData = new AppAboutData();
        proHomeEntity.init();
        aboutData.init();
        proHomeEntity.loadHomeData();
        proHomeEntity.buildHomeGraph();
        proHomeEntity.refreshHomeGraph();
        proHomeEntity.updateHomeResult();
        aboutData.syncVersionInfo();
        aboutData.checkVersionInfo();
    }

    private void attachBrowserHtmlDetail() {
        ExtSearchData extSearchData = new ExtSearchData();
        AppAboutData aboutData = new AppAboutData();
        extSearchData.init();
        aboutData.init();
        extSearchData.prepareQuery();
        extSearchData.loadSearchHtml();
        extSearchData.attachSearchResults();
        aboutData.loadAboutInfo();
        aboutData.refreshAboutInfo();
        aboutData.loadLicenseText();
        aboutData.showLicenseText();
    }

    private void bindDeviceViewList() {
        VipFontEntity vipFontEntity = new VipFontEntity();
        AppAboutData aboutData = new AppAboutData();
        vipFontEntity.init();
        aboutData.init();
        vipFontEntity.loadFontList();
        vipFontEntity.bindFontView();
        vipFontEntity.applyFontSize();
        aboutData.refreshBuildInfo();
        aboutData.loadDeviceInfo();
        aboutData.syncDeviceInfo();
    }

    private void buildStatusAuthData() {
        ExtSearchData extSearchData = new ExtSearchData();
        AppAboutData aboutData = new AppAboutData();
        extSearchData.init();
        aboutData.init();
        extSearchData.checkSearchStatus();
        extSearchData.prepareQuery();
        extSearchData.buildAuthQuery();
        extSearchData.runSearchQuery();
        extSearchData.filterSearchResults();
        extSearchData.cacheSearchResults();
        aboutData.checkAuthInfo();
        aboutData.updateStatusInfo();
        aboutData.loadAboutInfo();
        aboutData.clearStatusInfo();
    }

    private void fetchDeviceHelpEntity() {
        GenMainData genMainData = new GenMainData();
        AppAboutData aboutData = new AppAboutData();
        genMainData.init();
        aboutData.init();
        genMainData.loadMainData();
        genMainData.fetchHelpData();
        genMainData.updateMainData();
        aboutData.loadHelpInfo();
        aboutData.refreshBuildInfo();
        aboutData.syncHelpInfo();
        aboutData.updateFooterInfo();
    }

    /**
     * refreshAboutChain and then refreshPayChain both reach GenFileData.refreshSortChain; the
     * second gets there through refreshClientChain and refreshAboutChain. One call therefore runs
     * refreshSortChain twice and AppMediaEntity.checkAppStatus eight times.
     */
    private void initChatStyleEntity() {
        GenFileData genFileData = new GenFileData();
        AppAboutData aboutData = new AppAboutData();
        genFileData.init();
        aboutData.init();
        genFileData.idleSpin();
        genFileData.refreshAboutChain();
        genFileData.refreshPayChain();
        aboutData.loadLicenseText();
        aboutData.loadStyleInfo();
        aboutData.applyStyleInfo();
        aboutData.refreshBuildInfo();
    }

    private void initDataServerEntity() {
        XmJsonEntity xmJsonEntity = new XmJsonEntity();
        AppAboutData aboutData = new AppAboutData();
        xmJsonEntity.init();
        aboutData.init();
        xmJsonEntity.parseJson();
        xmJsonEntity.readServerJson();
        xmJsonEntity.buildJson();
        aboutData.loadServerInfo();
        aboutData.refreshBuildInfo();
    }

    /**
     * Reached from onCreate, unchecked action clicks and retry. refreshSortChain runs once
     * directly and once inside refreshPayChain, so one call makes eight checkAppStatus and four
     * mergeRunsThree calls.
     */
    private void initManagerMediaList() {
        GenFileData genFileData = new GenFileData();
        AppAboutData aboutData = new AppAboutData();
        genFileData.init();
        aboutData.init();
        genFileData.idleSpin();
        genFileData.refreshSortChain();
        genFileData.refreshPayChain();
        aboutData.refreshBuildInfo();
        aboutData.syncDeviceInfo();
        aboutData.loadMediaInfo();
        aboutData.syncMediaInfo();
    }

    private void prepareMainMediaEntity() {
        ExtMediaData extMediaData = new ExtMediaData();
        AppAboutData aboutData = new AppAboutData();
        extMediaData.init();
        aboutData.init();
        extMediaData.loadMediaList();
        extMediaData.prepareMediaPlayer();
        extMediaData.startMediaPlayer();
        extMediaData.pauseMediaPlayer();
        extMediaData.releaseMediaPlayer();
        aboutData.updateStatusInfo();
        aboutData.refreshMediaInfo();
    }

    private void refreshBrowserSplashInfo() {
        VipContactData vipContactData = new VipContactData();
        AppAboutData aboutData = new AppAboutData();
        vipContactData.init();
        aboutData.init();
        vipContactData.loadContacts();
        vipContactData.refreshContacts();
        vipContactData.showSplashContacts();
        aboutData.loadSplashInfo();
        aboutData.updateFooterInfo();
        aboutData.showLicenseText();
    }

    private void refreshLocationCameraEntity() {
        AppStatusEntity appStatusEntity = new AppStatusEntity();
        AppAboutData aboutData = new AppAboutData();
        appStatusEntity.init();
        aboutData.init();
        appStatusEntity.checkLocationStatus();
        appStatusEntity.requestLocationUpdate();
        appStatusEntity.checkCameraStatus();
        appStatusEntity.openCamera();
        appStatusEntity.refreshCameraStatus();
        appStatusEntity.closeCamera();
        aboutData.loadLocationInfo();
        aboutData.syncLocationInfo();
        aboutData.updateCameraInfo();
    }

    private void renderConfigSqlInfo() {
        XmJsonEntity xmJsonEntity = new XmJsonEntity();
        AppAboutData aboutData = new AppAboutData();
        xmJsonEntity.init();
        aboutData.init();
        xmJsonEntity.buildJson();
        xmJsonEntity.writeConfigJson();
        xmJsonEntity.validateJson();
        xmJsonEntity.renderJson();
        aboutData.refreshMediaInfo();
        aboutData.loadLicenseText();
        aboutData.syncMediaInfo();
        aboutData.clearStatusInfo();
    }

    private void setupPayLoginStatus() {
        XmClientData xmClientData = new XmClientData();
        AppAboutData aboutData = new AppAboutData();
        xmClientData.init();
        aboutData.init();
        xmClientData.connectClient();
        xmClientData.sendLoginRequest();
        xmClientData.checkLoginStatus();
        xmClientData.sendPayRequest();
        xmClientData.checkPayStatus();
        xmClientData.disconnectClient();
        aboutData.applyStyleInfo();
        aboutData.checkPayInfo();
        aboutData.syncDeviceInfo();
        aboutData.syncVersionInfo();
    }

    /**
     * refreshGraphChain runs once directly and twice inside resetManagerChain. Each of those runs,
     * plus the direct refreshContactChain call, passes through refreshClientChain, so one call
     * reaches XmClientData.runSyncPassThree eight times.
     */
    private void updateThemeSplashList() {
        GenEditData genEditData = new GenEditData();
        AppAboutData aboutData = new AppAboutData();
        genEditData.init();
        aboutData.init();
        genEditData.refreshComponentChain();
        genEditData.refreshExtensionChain();
        genEditData.refreshContactChain();
        genEditData.updateDeviceChain();
        genEditData.resetManagerChain();
        genEditData.refreshGraphChain();
        aboutData.refreshAboutInfo();
        aboutData.applyThemeInfo();
        aboutData.refreshMediaInfo();
    }
}
