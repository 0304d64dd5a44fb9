/*
 * Sets up a demo screen that runs ten fixed helper routines during creation, wires optional
 * widgets looked up by resource name, and records the user's last choices in shared preferences.
 * Each private helper builds fresh helper objects, calls init on each one before anything else,
 * and then runs a fixed sequence of calls, so no state carries over between runs. The action
 * button reads the input, checkbox, spinner and radio group, and picks a helper based on the
 * checkbox. It then saves the type, mode and a timestamp, and hides its progress view after a
 * random delay on a background thread. onResume reads those saved values back into the status
 * text.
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

public class GenMediaDeviceActivity extends Activity {

    /**
     * Both objects are locals, so each call works on new instances and nothing is kept once the
     * method returns. The same pattern is used by every helper below, with different classes and
     * call sequences.
     */
    private void bindTextMatchList() {
        GenFileData fileData = new GenFileData();
        AppAboutData helpThree = new AppAboutData();
        fileData.init();
        helpThree.init();
        fileData.refreshDeviceHelperChain();
        fileData.refreshAboutChain();
        fileData.refreshCommonChain();
        helpThree.scheduleSearchSync();
        helpThree.scheduleMediaSyncB();
    }

    private void initEditModuleStatus() {
        ExtSearchData extData = new ExtSearchData();
        AppAboutData helpFour = new AppAboutData();
        extData.init();
        helpFour.init();
        extData.rankSearchResults();
        extData.expandSearchQuery();
        extData.highlightSearchMatches();
        extData.tokenizeSearchText();
        helpFour.pauseOnce();
        helpFour.runNetworkStep();
        helpFour.pauseTwice();
    }

    private void initHtmlMessageCache() {
        VipVideoData vipData = new VipVideoData();
        AppAboutData helpFour = new AppAboutData();
        vipData.init();
        helpFour.init();
        vipData.runSortOnceB();
        vipData.runSortTwiceA();
        vipData.runHelperFourTimes();
        helpFour.scheduleCommonSyncB();
        helpFour.scheduleContactSyncC();
        helpFour.runCoreStep();
    }

    private void initSortSocketInfo() {
        XmSqlData sqlData = new XmSqlData();
        AppAboutData helpFour = new AppAboutData();
        sqlData.init();
        helpFour.init();
        sqlData.runPayStep();
        sqlData.runSortRounds();
        sqlData.runNetworkRounds();
        sqlData.spinDelay();
        sqlData.runJsonStep();
        helpFour.scheduleContactSyncC();
        helpFour.runHelperSync();
        helpFour.runCoreStep();
    }

    /**
     * Runs from onCreate, from onResume and from the action button when the checkbox is ticked, so
     * on first launch it runs at least twice.
     */
    private void processGraphDeviceDetail() {
        XmClientData clientData = new XmClientData();
        AppAboutData helpFour = new AppAboutData();
        clientData.init();
        helpFour.init();
        clientData.runSyncPassTwo();
        clientData.runStatusChain();
        clientData.runPayChainB();
        clientData.runHelperChainB();
        clientData.runSensorChain();
        helpFour.scheduleCommonSyncB();
        helpFour.scheduleSettingSync();
        helpFour.scheduleCameraSync();
        helpFour.scheduleCommonSyncC();
    }

    private void refreshThemeMediaData() {
        AuxSettingEntity settingEntity = new AuxSettingEntity();
        AppAboutData helpFour = new AppAboutData();
        settingEntity.init();
        helpFour.init();
        settingEntity.reloadHtmlSettings();
        settingEntity.syncMediaChain();
        settingEntity.reloadSensorBatch();
        helpFour.pauseOnce();
        helpFour.scheduleSettingSyncB();
        helpFour.runContactStep();
        helpFour.scheduleMainSync();
    }

    private void setupChatSocketStatus() {
        XmClientData clientData = new XmClientData();
        AppAboutData helpFour = new AppAboutData();
        clientData.init();
        helpFour.init();
        clientData.spinDelayMedium();
        clientData.runHelperChainA();
        clientData.spinDelayShort();
        clientData.runPayChainB();
        clientData.runSyncPassOne();
        clientData.runSyncPassTwo();
        helpFour.runMainStep();
        helpFour.runBatchA();
        helpFour.runNetworkSync();
        helpFour.scheduleCommonSyncC();
    }

    private void setupSessionSplashInfo() {
        GenEditData editData = new GenEditData();
        AppAboutData helpFour = new AppAboutData();
        editData.init();
        helpFour.init();
        editData.refreshGraphChain();
        editData.syncCameraChain();
        editData.refreshAudioHelperChain();
        helpFour.scheduleContactSyncA();
        helpFour.runCommonStep();
        helpFour.runStatusStep();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is clear, and from the retry
     * button.
     */
    private void syncSensorFileCache() {
        AuxScoreEntity scoreEntity = new AuxScoreEntity();
        AppAboutData helpFour = new AppAboutData();
        scoreEntity.init();
        helpFour.init();
        scoreEntity.runNetworkRound();
        scoreEntity.runEditScore();
        scoreEntity.runTermsWait();
        scoreEntity.runHelperRound();
        scoreEntity.spinWaitOneC();
        scoreEntity.spinWaitOneB();
        helpFour.scheduleMediaSyncB();
        helpFour.scheduleSettingSync();
    }

    private void syncSplashEntityCache() {
        BaseMatchData matchData = new BaseMatchData();
        AppAboutData helpFour = new AppAboutData();
        matchData.init();
        helpFour.init();
        matchData.refreshMatchChain();
        matchData.syncMatchChain();
        matchData.reloadMatchBatch();
        matchData.runMatchRound();
        helpFour.pauseTwice();
        helpFour.runHelperSync();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has that name. In that case only an error is
        // logged and the activity carries on with no content view, so every later findViewById
        // returns null and each widget step is skipped.
        int layoutId = getResources().getIdentifier("gen_activity_media_device", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenMediaDeviceActivity", "Layout not found: gen_activity_media_device");
        }

        // A missing intent or extra leaves scene null, and it is then shown as "default" both in
        // the log and in the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("GenMediaDeviceActivity", "GenMediaDeviceActivity created, scene=" + (scene != null ? scene : "default"));

        // These run in this order on the main thread before any widget is wired, so the layout is
        // only interactive after all ten have returned.
        processGraphDeviceDetail();
        syncSensorFileCache();
        bindTextMatchList();
        setupChatSocketStatus();
        refreshThemeMediaData();
        initHtmlMessageCache();
        initEditModuleStatus();
        syncSplashEntityCache();
        setupSessionSplashInfo();
        initSortSocketInfo();

        // Optional: reflect simple interactions via ids if present in layout
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // An id of 0 means the name is absent. The matching view then stays null, which is why
        // every later use is null-checked.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each id names a view of that type.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so that the background thread below can post its view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // onResume reads the same preferences file, so the keys written by the action button are
        // read back there.
        SharedPreferences sp = getSharedPreferences("GenMediaDeviceActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // Initialize spinner with simple items
        if (spinner != null) {
            // These three strings are the only values that can be saved as last_type, apart from
            // "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception thrown while handling the click, including one from a
                        // helper, is logged as a warning and the click is otherwise dropped.
                        try {
                            // Defaults apply when a view is missing: an empty input, enabled
                            // false, type "none" and radio id -1.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String selectedType = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            int radioId = (rgGroup != null) ? rgGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // With nothing checked, getCheckedRadioButtonId gives -1, which
                            // matches neither button id, so the mode stays "none".
                            if (radioId == rbAId) mode = "A"; else if (radioId == rbBId) mode = "B";
                            // run extra work depending on the checkbox
                            if (enabled) {
                                // The checkbox selects which of the two helpers runs on this
                                // click.
                                processGraphDeviceDetail();
                            } else {
                                syncSensorFileCache();
                            }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist last choices
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // simulate async then hide progress
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0,1), so the cast gives 0 to 399 and
                                    // the sleep lasts 200 to 599 ms. The reset below is posted
                                    // through mainHandler because views must be changed on the
                                    // main thread.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread, and each thread
                                            // posts this reset when its own delay ends.
                                            if (tv != null) tv.setText("GenMediaDeviceActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) { Log.w("GenMediaDeviceActivity", "Action failed: " + e.getMessage()); }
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
                            // Runs regardless of the checkbox state and does not show the progress
                            // view.
                            syncSensorFileCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) { Log.w("GenMediaDeviceActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on first start, so this overwrites the scene text set
        // there.
        try {
            processGraphDeviceDetail();
            // restore last state if present
            SharedPreferences sp = getSharedPreferences("GenMediaDeviceActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, and the status then shows
            // "idle". After a click with beta and A, it shows "last=<millis> type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) { Log.w("GenMediaDeviceActivity", "onResume action failed: " + e.getMessage()); }
    }
}
