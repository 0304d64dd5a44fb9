/*
 * Screen that inflates a layout looked up by name and shows the "scene" intent extra. On creation
 * it runs nine private helpers in a fixed order; each builds two fresh data objects, calls init on
 * both, runs a set sequence of their methods and then drops them. It then binds whichever optional
 * views the layout has. The action button reads the text field, checkbox, spinner and radio group,
 * shows a summary, and saves type, mode and time to private preferences. After a short background
 * delay it hides the progress view. onResume reads those preferences back into the status text.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class ModBrowserColorActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // getIdentifier returns 0 when the layout is absent. The screen then has no content, every
        // findViewById below returns null, and the null checks keep it running with nothing shown.
        int layoutId = getResources().getIdentifier("mod_activity_browser_color", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModBrowserColorActivity", "Layout not found: mod_activity_browser_color");
        }
        
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        // A missing intent or extra leaves scene null, which is logged and later displayed as
        // "default".
        Log.d("ModBrowserColorActivity", "ModBrowserColorActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread before any view is bound.
        // startLoginSearchCache and buildContactEntityList run again from the click handlers and
        // onResume.
        startLoginSearchCache();
buildContactEntityList();
initChatSystemInfo();
renderCoreFileDetail();
fetchMapContactList();
applyTermsPayDetail();
initHelperThemeStatus();
renderUserPluginList();
syncCommonNetworkList();

        // Look up views by resource name; missing ones stay null
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The radio ids are kept only to compare against the group's checked id inside the click
        // handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts assume the views with these ids are of these widget types. A different type
        // throws ClassCastException here, outside any try.
        final android.widget.TextView tvStatus = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View pb = (pbId != 0) ? findViewById(pbId) : null;
        final android.widget.EditText et = (etId != 0) ? (android.widget.EditText) findViewById(etId) : null;
        final android.widget.CheckBox cb = (cbId != 0) ? (android.widget.CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner sp = (spId != 0) ? (android.widget.Spinner) findViewById(spId) : null;
        final android.widget.RadioGroup rg = (rgId != 0) ? (android.widget.RadioGroup) findViewById(rgId) : null;
        // Views may only be touched on the main thread, so the worker thread posts its UI reset
        // through this Handler bound to the main looper.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // This is the same preferences file that onResume reads, with the matching keys last_type,
        // last_mode and last_action_ts.
        final android.content.SharedPreferences prefs = getSharedPreferences("ModBrowserColorActivity", MODE_PRIVATE);

        // Show scene on screen
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        // Simple fake data for type selector
        if (sp != null) {
            // Three fixed entries; the selected one's text becomes the type saved on each action.
            android.widget.ArrayAdapter<String> spAdapter = new android.widget.ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(spAdapter);
        }

        // Bind button behavior: fake logic + fake progress
        if (btnActionId != 0) {
            android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Every view is optional, so each input falls back: empty text,
                            // unchecked, type "none" and checked id 0.
                            final String val = (et != null) ? et.getText().toString() : "";
                            final boolean checked = (cb != null) && cb.isChecked();
                            final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            final int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            // getCheckedRadioButtonId returns -1 when no button is checked. That
                            // matches neither id, so mode becomes "none".
                            final String mode = (checkedId == rbAId) ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox picks which helper runs, synchronously, before the
                            // status text and preferences are updated. An exception in it skips
                            // the rest and is logged by the catch below.
                            if (checked) { startLoginSearchCache();
} else { buildContactEntityList();
}
                            if (tvStatus != null) tvStatus.setText("Action: " + val + " enable=" + checked + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(android.view.View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume sees these values without waiting.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Fake background work
                            new Thread(new Runnable() {
                               @Override public void run() {
                                   // Math.random()*400 lies in [0,400), the cast gives 0..399, and
                                   // adding 200 gives a wait of 200 to 599 ms. An interrupt only
                                   // ends the wait early; the reset is still posted.
                                   try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                   mainHandler.post(new Runnable() {
                                       @Override public void run() {
                                           // This overwrites the "Action: ..." summary, so the
                                           // summary is visible only for the delay.
                                           if (tvStatus != null) tvStatus.setText("ModBrowserColorActivity ready");
                                           if (pb != null) pb.setVisibility(android.view.View.GONE);
                                       }
                                   });
                               }
                           }).start();
                        } catch (Exception e) {
                            Log.w("ModBrowserColorActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button: rebuild the contact list and show the retry status
        if (retryId != 0) {
            android.view.View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Runs the same helper as the unchecked action path, then shows "Retry". A
                        // failure in the helper skips the text update.
                        try { buildContactEntityList(); if (tvStatus != null) tvStatus.setText("Retry"); } catch (Exception e) { Log.w("ModBrowserColorActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate, so on first display this replaces the scene text with the
        // last saved action or "idle".
        super.onResume();
        try {
            startLoginSearchCache();
            android.content.SharedPreferences sp = getSharedPreferences("ModBrowserColorActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved, and it selects "idle". A saved
            // timestamp is shown as raw epoch milliseconds.
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because onCreate's view references are local to it.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) { Log.w("ModBrowserColorActivity", "onResume action failed: " + e.getMessage()); }
    }


    /**
     * Called only from onCreate, last of the nine helpers. Like the others it keeps only locals,
     * so each call starts from fresh objects.
     */
    private void syncCommonNetworkList() {
        BaseMatchData baseMatchData = new BaseMatchData();
        AppAboutData appAboutData = new AppAboutData();
        baseMatchData.init();
        appAboutData.init();
        baseMatchData.refreshMatchData();
        baseMatchData.syncMatchState();
        baseMatchData.loadMatchDetail();
        baseMatchData.updateMatchCache();
        appAboutData.scheduleContactSyncC();
        appAboutData.runNetworkStep();
        appAboutData.scheduleContactSyncB();
        appAboutData.scheduleMediaSyncC();
    }
    
    private void renderUserPluginList() {
        ModServerData modServerData = new ModServerData();
        AppAboutData appAboutData = new AppAboutData();
        modServerData.init();
        appAboutData.init();
        modServerData.runSettingSequence();
        modServerData.runTermsStep();
        modServerData.runAboutStep();
        modServerData.runNetworkStep();
        appAboutData.scheduleAboutSync();
        appAboutData.pauseOnce();
        appAboutData.runCommonStep();
        appAboutData.scheduleExtensionSync();
    }
    
    private void initHelperThemeStatus() {
        ExtSensorEntity extSensorEntity = new ExtSensorEntity();
        AppAboutData appAboutData = new AppAboutData();
        extSensorEntity.init();
        appAboutData.init();
        extSensorEntity.logSensorStageSeven();
        extSensorEntity.filterSensorStageThree();
        extSensorEntity.forwardSensorStageFourteen();
        appAboutData.scheduleCommonSyncB();
        appAboutData.runCommonStep();
        appAboutData.scheduleSettingSync();
    }
    
    private void applyTermsPayDetail() {
        GenFileData genFileData = new GenFileData();
        AppAboutData appAboutData = new AppAboutData();
        genFileData.init();
        appAboutData.init();
        genFileData.idleLoop();
        genFileData.refreshMediaEntityChain();
        genFileData.refreshPayChain();
        genFileData.refreshAboutChain();
        genFileData.refreshSortChain();
        appAboutData.scheduleMediaSyncB();
        appAboutData.runSettingStep();
    }
    
    private void fetchMapContactList() {
        XmNetworkEntity xmNetworkEntity = new XmNetworkEntity();
        AppAboutData appAboutData = new AppAboutData();
        xmNetworkEntity.init();
        appAboutData.init();
        xmNetworkEntity.refreshCameraData();
        xmNetworkEntity.idleWaitB();
        xmNetworkEntity.refreshAboutData();
        xmNetworkEntity.idleWaitE();
        appAboutData.scheduleAudioSync();
        appAboutData.scheduleSettingSyncB();
        appAboutData.runMainStep();
    }
    
    private void renderCoreFileDetail() {
        ModGraphEntity modGraphEntity = new ModGraphEntity();
        AppAboutData appAboutData = new AppAboutData();
        modGraphEntity.init();
        appAboutData.init();
        modGraphEntity.runStatusCheck();
        modGraphEntity.runStatusCycle();
        modGraphEntity.runContactCycle();
        appAboutData.scheduleCommonSyncC();
        appAboutData.runHelperStep();
    }
    
    private void initChatSystemInfo() {
        AppConfigData appConfigData = new AppConfigData();
        AppAboutData appAboutData = new AppAboutData();
        appConfigData.init();
        appAboutData.init();
        appConfigData.refreshHtmlJson();
        appConfigData.refreshHtmlEntity();
        appConfigData.refreshComponent();
        appConfigData.refreshSearchCache();
        appConfigData.refreshExtensionData();
        appAboutData.scheduleSearchSync();
        appAboutData.runContactStep();
        appAboutData.scheduleContactSyncB();
        appAboutData.pauseOnce();
    }
    
    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from retry.
     */
    private void buildContactEntityList() {
        ExtSearchData extSearchData = new ExtSearchData();
        AppAboutData appAboutData = new AppAboutData();
        extSearchData.init();
        appAboutData.init();
        extSearchData.highlightSearchMatches();
        extSearchData.expandSearchQuery();
        extSearchData.broadcastSearchUpdate();
        extSearchData.refreshSearchIndex();
        extSearchData.countSearchMatches();
        extSearchData.persistSearchHistory();
        appAboutData.scheduleSearchSync();
        appAboutData.runContactStep();
        appAboutData.runTermsStep();
        appAboutData.scheduleCommonSyncC();
    }
    
    /**
     * Called from onCreate, from the action button when the checkbox is set, and from every
     * onResume, so it runs at least twice before the screen is first shown.
     */
    private void startLoginSearchCache() {
        XmClientData xmClientData = new XmClientData();
        AppAboutData appAboutData = new AppAboutData();
        xmClientData.init();
        appAboutData.init();
        xmClientData.runStatusChain();
        xmClientData.runSyncPassOne();
        xmClientData.runSyncPassTwo();
        appAboutData.runHelperSync();
        appAboutData.runCoreStep();
        appAboutData.scheduleSensorSync();
        appAboutData.pauseTwiceB();
    }
}
