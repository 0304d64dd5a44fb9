/*
 * Shows a screen whose layout and widgets are all found by resource name at run time, so any of
 * them may be absent and each use is null-guarded. On creation it reads an optional "scene" extra,
 * runs twelve private helper routines in a fixed order, and wires an action button and a retry
 * button. Each helper builds fresh model objects, calls init on each, and then runs a fixed
 * sequence of their methods. No helper keeps state in the activity. The action button saves the
 * last type, mode and time to private SharedPreferences, and onResume reads them back to rebuild
 * the status line.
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

public class BaseThemeCameraActivity extends Activity {

    /**
     * Both objects are initialised before any other call on either one, and the entity's checks
     * all run before the order data's refresh and polls.
     */
    private void bindEntityOrderInfo() {
        CoreDetailEntity entity = new CoreDetailEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.runGraphCheck();
        entity.runMapCheck();
        entity.idleTock();
        entity.runManagerCheck();
        entity.runAudioCheck();
        data.refreshAppSearchAlt();
        data.idleLoopEleven();
        data.pollAppConfig();
    }

    private void createFileConfigList() {
        ModMapData data = new ModMapData();
        CoreOrderData data1 = new CoreOrderData();
        data.init();
        data1.init();
        data.runManagerPass();
        data.runConfigPass();
        data.warmUpShort();
        data.runThemeSetup();
        data1.syncAuxUser();
        data1.refreshXmReportAlt();
        data1.refreshAuxUserAlt();
        data1.idleLoopEleven();
    }

    private void loadGridSortCache() {
        XmFileEntity entity = new XmFileEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.pollServerStatus();
        entity.releaseVideoBuffers();
        entity.sendMessageBatch();
        entity.renderGridView();
        entity.refreshComponentState();
        entity.decodeImageBatch();
        data.syncProPrivacy();
        data.refreshProSearch();
        data.refreshXmReportAlt();
    }

    private void prepareTermsFontEntity() {
        ProReportData data = new ProReportData();
        CoreOrderData data1 = new CoreOrderData();
        data.init();
        data1.init();
        data.syncReportHeader();
        data.buildReportBody();
        data.refreshReportState();
        data.flushReportCache();
        data1.syncAuxUser();
        data1.refreshAppSearchAlt();
        data1.refreshAuxUserAlt();
    }

    /**
     * Called from onCreate, from every onResume and from the action button when the checkbox is
     * ticked, so at start-up this chain runs once in onCreate and again in onResume.
     */
    private void processModuleNotifyInfo() {
        BaseVideoData data = new BaseVideoData();
        CoreOrderData data1 = new CoreOrderData();
        data.init();
        data1.init();
        data.notifyCoreStatus();
        data.refreshGridView();
        data.processOrderBatch();
        data.refreshCacheTwice();
        data.bindComponentState();
        data.waitBriefly();
        data1.pollExtFeedback();
        data1.pollAppConfig();
        data1.syncProPrivacy();
    }

    private void refreshBrowserNotifyList() {
        GenCommonData data = new GenCommonData();
        CoreOrderData data1 = new CoreOrderData();
        data.init();
        data1.init();
        data.syncCommonState();
        data.reportAppStatus();
        data.refreshAppReport();
        data.refreshGenView();
        data1.syncProPrivacy();
        data1.refreshVipClient();
        data1.pollExtFeedback();
        data1.idleLoopEleven();
    }

    private void refreshXmlSplashDetail() {
        BaseSocketData data = new BaseSocketData();
        CoreOrderData data1 = new CoreOrderData();
        data.init();
        data1.init();
        data.pollProAudio();
        data.pollGridL();
        data.pollAppReport();
        data.pollProEntity();
        data.pollXmReport();
        data1.idleLoopThirteen();
        data1.idleLoopTwelve();
        data1.refreshProSearch();
    }

    private void renderCommonScoreConfig() {
        AuxDbEntity entity = new AuxDbEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.openDbSession();
        entity.queryDbRows();
        entity.refreshDbIndex();
        entity.compactDbStore();
        entity.closeDbSession();
        data.refreshAppSearchAlt();
        data.idleLoopEleven();
        data.idleLoopTwelve();
    }

    private void setupLayoutWidgetEntity() {
        GenResultEntity entity = new GenResultEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.runCacheDataChain();
        entity.runCommonChain();
        entity.pauseShortE();
        entity.runUserEntityChain();
        data.pollAppConfig();
        data.idleLoopEleven();
        data.refreshProSearch();
        data.idleLoopThirteen();
    }

    private void startEditToolsConfig() {
        GenViewEntity entity = new GenViewEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.spinDetails();
        entity.probeLocationTwice();
        entity.searchProfiles();
        data.idleLoopThirteen();
        data.refreshXmReportAlt();
    }

    private void updateCommonThemeConfig() {
        AppSearchEntity entity = new AppSearchEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.loadSearchIndex();
        entity.refreshSearchHistory();
        entity.buildSearchQuery();
        entity.runSearchPass();
        entity.clearSearchResults();
        data.refreshVipClient();
        data.pollExtFeedback();
        data.refreshProSearch();
    }

    /**
     * Runs at start-up, on every retry click and on each action click with the checkbox cleared.
     * Both objects are created anew on every call, so repeated calls share no state through this
     * method.
     */
    private void updateLoginTeamData() {
        ExtVideoEntity entity = new ExtVideoEntity();
        CoreOrderData data = new CoreOrderData();
        entity.init();
        data.init();
        entity.replayVideoQueue();
        entity.idleVideoTick();
        entity.playAudioTrack();
        data.refreshGenGraph();
        data.pollExtFeedback();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists, so the screen is then left
        // without content and only an error is logged. Later view lookups then yield null, and
        // their guards skip those widgets.
        int layoutId = getResources().getIdentifier("base_activity_theme_camera", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseThemeCameraActivity", "Layout not found: base_activity_theme_camera");
        }
        // getStringExtra gives null when the extra is missing; null is shown as "default" both in
        // the log and in the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseThemeCameraActivity", "BaseThemeCameraActivity created, scene=" + (scene != null ? scene : "default"));

        // The twelve helpers run in this order on the main thread before any view is wired. They
        // are not inside a try block, so an exception from one skips the rest and propagates out
        // of onCreate.
        processModuleNotifyInfo();
        updateLoginTeamData();
        loadGridSortCache();
        refreshBrowserNotifyList();
        createFileConfigList();
        renderCommonScoreConfig();
        bindEntityOrderInfo();
        setupLayoutWidgetEntity();
        prepareTermsFontEntity();
        updateCommonThemeConfig();
        startEditToolsConfig();
        refreshXmlSplashDetail();

        // Each id is 0 when no resource of that name exists, and 0 is treated as "no such view" in
        // the guards below. idRbA and idRbB are never passed to findViewById; they are only
        // compared with the checked radio id.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Declared final so the click listeners and the background runnable can capture them; any
        // of them may be null.
        final TextView tv = idStatus != 0 ? findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idInput != 0 ? findViewById(idInput) : null;
        final CheckBox cb = idCheck != 0 ? findViewById(idCheck) : null;
        final Spinner spType = idSpinner != 0 ? findViewById(idSpinner) : null;
        final RadioGroup rgMode = idRadioGroup != 0 ? findViewById(idRadioGroup) : null;

        // Bound to the main looper so the background thread can hand its view updates back to the
        // UI thread, where views must be changed.
        final Handler main = new Handler(Looper.getMainLooper());
        // Uses the same preferences file name as onResume, which is how the last action reaches
        // the status line after a resume.
        final SharedPreferences prefs = getSharedPreferences("BaseThemeCameraActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs after onCreate and sets this view again unless an exception stops it
            // first, so this scene text is soon replaced by "idle" or the last saved action.
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // There are three fixed choices, and until the user picks one the spinner reports the
            // first, "alpha", as selected.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back when its view is missing: empty text, false,
                            // "none", and View.NO_ID respectively.
                            final String text = et != null ? et.getText().toString() : "";
                            final boolean flag = cb != null && cb.isChecked();
                            final String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            final int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId gives View.NO_ID (-1) when nothing is
                            // checked. That matches neither id and yields "none".
                            final String mode = checkedId == idRbA ? "A" : (checkedId == idRbB ? "B" : "none");
                            // The checkbox decides which helper chain runs. If that chain throws,
                            // the catch below also skips the status text, the progress view and
                            // the preference write.
                            if (flag) {
                                processModuleNotifyInfo();
                            } else {
                                updateLoginTeamData();
                            }
                            if (tv != null) tv.setText("Action: " + text + " enable=" + flag + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously, so the values are in memory at once
                            // but may not be on disk yet. A non-zero timestamp is what onResume
                            // uses to tell a past action from none.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0,1), so the delay is 200 to 599 ms;
                                    // for example, 0.5 gives 200 + 200 = 400 ms. An interrupt only
                                    // ends the wait early.
                                    try { Thread.sleep((int)(Math.random()*400)+200); } catch (InterruptedException ignored) {}
                                    // The reset is posted because views must be touched on the
                                    // main thread. Each click starts its own thread, so after
                                    // several clicks the first thread to finish resets the text
                                    // and hides the progress view.
                                    main.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("BaseThemeCameraActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("BaseThemeCameraActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only updateLoginTeamData and sets the text; it does not
                            // touch the progress view or the saved preferences.
                            updateLoginTeamData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseThemeCameraActivity", "Retry failed: " + e.getMessage());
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
            processModuleNotifyInfo();
            SharedPreferences prefs = getSharedPreferences("BaseThemeCameraActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been saved, selects "idle".
            // Otherwise the raw millisecond count is shown as is, not as a formatted time.
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable, not in a field.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? findViewById(idStatus) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) {
            // Any failure, including one from processModuleNotifyInfo before the text is set, is
            // only logged and leaves the status text as it was.
            Log.w("BaseThemeCameraActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
