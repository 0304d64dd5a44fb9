/*
 * Builds a screen whose layout and widgets are all found by resource name at run time, so a
 * missing layout or id leaves that widget null and every use of it is skipped. onCreate runs
 * twelve helper routines in a fixed order, then wires an action button and a retry button. Each
 * helper builds its own new objects, including a new CoreOrderData, and calls init on both before
 * their step methods. The action button shows a summary of the inputs, saves type, mode and a
 * timestamp to a private preferences file, and resets the status text on the main thread after a
 * short delay. onResume reads those saved values back from the same file.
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

public class XmPayClientActivity extends Activity {

    /**
     * Everything here runs on the main thread, so the twelve helper calls finish before any view
     * is looked up or any listener is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set content view if layout exists
        int layoutId = getResources().getIdentifier("xm_activity_pay_client", "layout", getPackageName());
        // getIdentifier returns 0 when no such resource exists; then no content view is set, later
        // findViewById calls find nothing, and every widget stays null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmPayClientActivity", "Layout not found: xm_activity_pay_client");
        }
        
        // Get scene parameter if available
        String scene = null;
        // A missing "scene" extra leaves scene null, and both the log line and the status text
        // then show "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        
        Log.d("XmPayClientActivity", "XmPayClientActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper below builds fresh objects on every call, so no state carries from one to
        // the next through this activity.
        initAppTermsConfig();

        prepareLayoutMediaInfo();

        setupLoginHtmlInfo();

        renderHelperColorList();

        processCameraFontStatus();

        setupTeamEditStatus();

        loadChatStatusData();

        startHomeLocationEntity();

        fetchAuthGridDetail();

        loadPlayerFeedbackData();

        refreshFeedbackCacheConfig();

        startResultColorInfo();

        // Look up UI components by resource name
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 means the resource was not found, so the widget is set to null instead of
        // being looked up; every later use checks for null.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Used by the background thread to hand the status reset back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads this same file, so the name must match there.
        final SharedPreferences prefs = getSharedPreferences("XmPayClientActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // The adapter has three fixed entries, and the first one, "alpha", is selected until the
        // user picks another.
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "" for text, false for enabled, "none"
                            // for type and View.NO_ID for the radio group, so a partial layout
                            // still gives a full summary.
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString() : "none";
                            int modeId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // The checked button id is matched against the ids looked up by name;
                            // with nothing checked, a missing group or an unmatched id, mode stays
                            // "none".
                            if (modeId == rbAId) {
                                mode = "A";
                            } else if (modeId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox chooses which helper runs again: checked runs
                            // initAppTermsConfig, unchecked runs prepareLayoutMediaInfo.
                            if (enabled) {
                                initAppTermsConfig();
                            } else {
                                prepareLayoutMediaInfo();
                            }

                            if (tv != null) {
                                // Example: text "hi", box checked, "beta" selected and rb_a
                                // checked give "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply writes in the background; onResume reads these three keys
                            // back.
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast part is 0 to 399
                                        // and the wait is 200 to 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The widgets are changed through the main-looper handler
                                    // rather than from this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This replaces the action summary once the wait ends,
                                            // whatever else was shown in between.
                                            if (tv != null) {
                                                tv.setText("XmPayClientActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the exception message is logged; the click ends without
                            // changing the status text further.
                            Log.w("XmPayClientActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs the same helper as an unchecked action button, but saves nothing and starts
        // no delayed reset.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            prepareLayoutMediaInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmPayClientActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Android calls onResume right after onCreate on first start, so this text replaces the scene
     * name set in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initAppTermsConfig();
            SharedPreferences prefs = getSharedPreferences("XmPayClientActivity", MODE_PRIVATE);
            // A default of 0 means no action has been saved yet, which shows "idle"; otherwise,
            // for example, ts 12345 with "beta" and "A" shows "last=12345 type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // onCreate keeps its widget references local, so the status view is looked up by name
            // again here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0L ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            // Any failure here, including one from initAppTermsConfig, is logged and the screen
            // stays as it was.
            Log.w("XmPayClientActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs on create, on every resume and on each action click with the box checked, building new
     * objects every time.
     */
    private void initAppTermsConfig() {
        AuxUserEntity processor = new AuxUserEntity();
        CoreOrderData config = new CoreOrderData();
        
        processor.init();
        config.init();
        
        processor.runCoreMapAlt();
        processor.idleWaitB();
        processor.runUserStep();
        
        config.pollAppConfig();
        config.refreshGenGraph();
        config.refreshVipClient();
    }

    /**
     * Runs on create, on retry and on each action click with the box unchecked.
     */
    private void prepareLayoutMediaInfo() {
        AppConfigEntity downloader = new AppConfigEntity();
        CoreOrderData config = new CoreOrderData();
        
        downloader.init();
        config.init();
        
        downloader.loadOrderCache();
        downloader.applyPrivacyPolicy();
        downloader.prepareImageData();
        downloader.runConfigStep();
        
        config.idleLoopTwelve();
        config.syncProPrivacy();
    }

    private void setupLoginHtmlInfo() {
        CoreContactData task = new CoreContactData();
        CoreOrderData config = new CoreOrderData();
        
        task.init();
        config.init();
        
        task.runDbRefresh();
        task.runThemeLoad();
        task.runNotifySync();
        task.runPaymentCheck();
        task.runReportSync();
        
        config.refreshXmReportAlt();
        config.refreshVipClient();
        config.pollAppConfig();
    }

    private void renderHelperColorList() {
        ModMapData serializer = new ModMapData();
        CoreOrderData config = new CoreOrderData();
        
        serializer.init();
        config.init();
        
        serializer.warmUpLong();
        serializer.runFeedbackPass();
        serializer.runThemeSetup();
        
        config.idleLoopThirteen();
        config.idleLoopTwelve();
    }

    private void processCameraFontStatus() {
        VipClientData validator = new VipClientData();
        CoreOrderData config = new CoreOrderData();
        
        validator.init();
        config.init();
        
        validator.groupStep();
        validator.syncProReportRound();
        validator.commonDetailStep();
        validator.configStep();
        validator.syncPaymentRound();
        
        config.refreshVipClient();
        config.refreshProSearch();
        config.syncAuxUser();
    }

    private void setupTeamEditStatus() {
        CoreDetailEntity processor = new CoreDetailEntity();
        CoreOrderData config = new CoreOrderData();
        
        processor.init();
        config.init();
        
        processor.runDetailStep();
        processor.idleTock();
        processor.runManagerCheck();
        processor.runGroupCheck();
        processor.runMapCheck();
        processor.runDbCheck();
        
        config.idleLoopTwelve();
        config.pollAppConfig();
        config.refreshGenGraph();
        config.refreshAppSearchAlt();
    }

    private void loadChatStatusData() {
        GenSocketData monitor = new GenSocketData();
        CoreOrderData config = new CoreOrderData();
        
        monitor.init();
        config.init();
        
        monitor.warmUp();
        monitor.syncAppConfig();
        monitor.syncMessages();
        monitor.settle();
        
        config.idleLoopEleven();
        config.idleLoopThirteen();
    }

    private void startHomeLocationEntity() {
        AuxCacheEntity updater = new AuxCacheEntity();
        CoreOrderData config = new CoreOrderData();
        
        updater.init();
        config.init();
        
        updater.encodeFrameCache();
        updater.trimOldRecords();
        updater.purgeStaleEntries();
        updater.prefetchAvatarSet();
        updater.verifyChecksumBatch();
        updater.tuneBufferSizes();
        
        config.syncProPrivacy();
        config.syncAuxUser();
        config.refreshAppSearchAlt();
    }

    private void fetchAuthGridDetail() {
        ProPrivacyEntity monitor = new ProPrivacyEntity();
        CoreOrderData config = new CoreOrderData();
        
        monitor.init();
        config.init();
        
        monitor.checkPrivacyState();
        monitor.loadPrivacyState();
        monitor.syncPrivacyState();
        monitor.applyPrivacyState();
        
        config.pollAppConfig();
        config.syncProPrivacy();
    }

    private void loadPlayerFeedbackData() {
        GenResultEntity tracker = new GenResultEntity();
        CoreOrderData config = new CoreOrderData();
        
        tracker.init();
        config.init();
        
        tracker.runResultStep();
        tracker.pauseShortB();
        tracker.pauseLongB();
        tracker.runCommonChain();
        
        config.pollAppConfig();
        config.pollExtFeedback();
        config.refreshXmReportAlt();
    }

    private void refreshFeedbackCacheConfig() {
        VipCacheData loader = new VipCacheData();
        CoreOrderData config = new CoreOrderData();
        
        loader.init();
        config.init();
        
        loader.runAudioRound();
        loader.spinIdle();
        loader.runCacheStep();
        loader.runComponentPass();
        loader.runPayRound();
        loader.runHelpRound();
        
        config.syncProPrivacy();
        config.refreshAuxUserAlt();
    }

    private void startResultColorInfo() {
        VipMessageData verifier = new VipMessageData();
        CoreOrderData config = new CoreOrderData();
        
        verifier.init();
        config.init();
        
        verifier.runGroupBatch();
        verifier.runManagerSyncBatch();
        verifier.runPayLeaf();
        verifier.runGraphSyncBatch();
        
        config.idleLoopThirteen();
        config.syncProPrivacy();
        config.pollExtFeedback();
    }

}
