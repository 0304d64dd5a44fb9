/*
 * Screen that sets its layout and finds its widgets by resource name, runs a fixed series of setup
 * helpers, and wires a primary button and a retry button. Each helper makes new local instances of
 * one data class and an XmAppData, calls init on both, then calls a fixed list of their methods,
 * and keeps neither object. The primary button reads the text input, checkbox, spinner and radio
 * group, shows a summary, and stores the chosen type, mode and time in private preferences. A
 * background delay then posts a status reset back to the main thread. onResume reads the same
 * preference keys to show the last saved action.
 */
package com.valnetra.sports1.app.entity;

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

public class GenUserFontActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name; then no content
        // view is set, and every widget lookup below is null-checked rather than failing.
        int layoutId = getResources().getIdentifier("gen_activity_user_font", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenUserFontActivity", "Layout not found: gen_activity_user_font");
        }
        // Stays null when there is no intent or no scene extra; both the log line and the status
        // text then show default.
        String _scene = null;
        if (getIntent() != null) {
            _scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenUserFontActivity", "GenUserFontActivity created, scene=" + (_scene == null ? "default" : _scene));
        // The helpers run in this fixed order on each creation; updateSplashProfileEntity and
        // initAuthSocketConfig also run again later from the buttons, and the first also runs from
        // onResume.
        updateSplashProfileEntity();
        initAuthSocketConfig();
        initExtensionGroupStatus();
        createAboutFeedbackData();
        renderProfileDataEntity();
        syncHelperMessageInfo();
        updateHomeProfileConfig();
        fetchLayoutServerConfig();
        bindModelPrivacyInfo();
        bindHtmlBaseConfig();
        setupAboutScoreStatus();
        syncTeamSettingConfig();
        fetchMapOrderInfo();
        // Common widgets
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        // Each view is null when its id name does not resolve; every later use checks for null, so
        // a layout that lacks a widget still runs.
        final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        // Extra widgets
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Kept final so the click listener can compare the checked radio id against both of them.
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        final EditText et = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = idEnable != 0 ? (CheckBox) findViewById(idEnable) : null;
        final Spinner spinner = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;
        // Handler on the main looper, so the delay thread below changes views only on the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same private preferences file that onResume reads, so the key names written on click
        // must match the ones read there.
        final SharedPreferences sp = getSharedPreferences("GenUserFontActivity", MODE_PRIVATE);
        // onResume runs after onCreate in the lifecycle and overwrites this text, so the scene
        // name is replaced almost at once.
        if (tv != null) tv.setText(_scene == null ? "default" : _scene);
        // Spinner adapter
        if (spinner != null) {
            // Three fixed choices; the selected item's string is what gets saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        // Primary action
        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // A missing widget falls back to a fixed value: empty text, not
                            // enabled, type none, checked id 0.
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                            // Maps the checked button to A or B; any other id, including -1 when
                            // nothing is checked, gives none.
                            String mode = (checkedId == idRbA) ? "A" : (checkedId == idRbB) ? "B" : "none";
                            // A checked box reruns the splash helper and an unchecked box reruns
                            // the auth helper, so exactly one helper runs per click.
                            if (enabled) { updateSplashProfileEntity(); } else { initAuthSocketConfig(); }
                            // Example: text hi, box checked, spinner on beta and the first radio
                            // checked gives Action: hi enable=true type=beta mode=A.
                            if (tv != null) tv.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            // Progress stays visible until the delayed reset below; before that,
                            // the type, mode and current time are saved with apply, which writes
                            // to disk in the background.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // save last action
                            sp.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // reset the status on the main thread after a short random delay
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try {
                                        // Delay of 200 to 599 ms: Math.random() is below 1, so the
                                        // product runs from 0 to just under 400, and the int cast
                                        // drops the fraction.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) { /* ignore */ }
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Each click starts its own thread, so rapid clicks
                                            // each schedule a reset, and the last one to fire
                                            // decides when progress hides.
                                            if (tv != null) tv.setText("GenUserFontActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading widgets, the helper call or the save is
                            // logged, and the click ends there; a failure before the thread starts
                            // means no reset is scheduled.
                            Log.w("GenUserFontActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry action
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Retry only reruns the auth helper and sets the status text; it
                            // neither shows nor hides the progress view.
                            initAuthSocketConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenUserFontActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Uses an AppLayoutData and an XmAppData, both local and dropped on return, so each run starts
     * from new objects. Also runs on primary clicks with the box checked and on every resume.
     */
    private void updateSplashProfileEntity() {
        AppLayoutData __entity1 = new AppLayoutData();
        XmAppData __entity2 = new XmAppData();
        __entity1.init();
        __entity2.init();
        __entity1.spinIdleA();
        __entity1.refreshWebDetail();
        __entity1.refreshLayoutEntity();
        __entity1.refreshAudioEntity();
        __entity1.refreshWidgetDetail();
        __entity1.refreshVipWidget();
        __entity2.recurseLoop();
        __entity2.xmlStep();
        __entity2.componentStep();
        return;
    }

    /**
     * Same pattern with GenClientData; it also runs on every retry and on primary clicks with the
     * box unchecked.
     */
    private void initAuthSocketConfig() {
        GenClientData entity1 = new GenClientData();
        XmAppData entity2 = new XmAppData();
        entity1.init();
        entity2.init();
        entity1.relaySqlData();
        entity1.idleFourB();
        entity1.relayAuxConfig();
        entity1.relayModAppB();
        entity1.relayLayoutUsj();
        entity1.relayUserCuxan();
        entity2.syncVipProfile();
        entity2.syncResultData();
        entity2.componentStep();
        entity2.notifyStep();
    }

    /**
     * Same pattern with CoreBrowserEntity; it is called only from onCreate.
     */
    private void initExtensionGroupStatus() {
        CoreBrowserEntity __entity1 = new CoreBrowserEntity();
        XmAppData __entity2 = new XmAppData();
        __entity1.init();
        __entity2.init();
        __entity1.syncResultDataTwice();
        __entity1.syncEntityData();
        __entity1.syncTeamEntity();
        __entity2.componentStep();
        __entity2.syncBrowserState();
        __entity2.appResultStep();
        return;
    }

    private void createAboutFeedbackData() {
        ExtVideoEntity entity1 = new ExtVideoEntity();
        XmAppData entity2 = new XmAppData();
        entity1.init();
        entity2.init();
        entity1.refreshVideoEntity();
        entity1.refreshBaseEntity();
        entity1.renderEntityHelper();
        entity1.refreshModAppData();
        entity1.refreshAdapterCy();
        entity1.refreshExtAuth();
        entity2.syncUtilsData();
        entity2.entityStep();
        entity2.processBaseUser();
        entity2.xmlStep();
        return;
    }

    private void renderProfileDataEntity() {
        GenTeamEntity entity1 = new GenTeamEntity();
        XmAppData entity2 = new XmAppData();
        entity1.init();
        entity2.init();
        entity1.idleTeamLoop();
        entity1.syncTeamDataRoster();
        entity1.syncSensorTeamA();
        entity1.syncSearchTeam();
        entity1.idleTeamQuint();
        entity1.idleTeamTriple();
        entity2.processBaseUser();
        entity2.notifyStep();
        entity2.widgetStep();
        entity2.idleStep();
        return;
    }

    private void syncHelperMessageInfo() {
        AuxLoginData __entity1 = new AuxLoginData();
        XmAppData __entity2 = new XmAppData();
        __entity1.init();
        __entity2.init();
        __entity1.runConfigShort();
        __entity1.runUserSequence();
        __entity1.idleCycle();
        __entity1.runConfigSequence();
        __entity2.syncResultData();
        __entity2.syncBrowserState();
        __entity2.feedbackStep();
        return;
    }

    private void updateHomeProfileConfig() {
        CoreDbData entity1 = new CoreDbData();
        XmAppData entity2 = new XmAppData();
        entity1.init();
        entity2.init();
        entity1.runCommonSequence();
        entity1.runEntityBatch();
        entity1.runFeedbackSeries();
        entity1.runAppSequence();
        entity2.syncSensorData();
        entity2.modEntityStep();
        return;
    }

    /**
     * Uses ModTokenEntity as fetchMapOrderInfo does, but each helper makes its own new instance
     * and calls a different set of its methods.
     */
    private void fetchLayoutServerConfig() {
        ModTokenEntity entity1 = new ModTokenEntity();
        XmAppData entity2 = new XmAppData();
        entity1.init();
        entity2.init();
        entity1.runTokenStep();
        entity1.idleChartStep();
        entity1.runHomeSplashStep();
        entity1.runUserStep();
        entity1.runDbCheckRound();
        entity2.syncCommonData();
        entity2.syncSensorData();
        entity2.syncResultData();
        return;
    }

    private void bindModelPrivacyInfo() {
        AppResultData entity1 = new AppResultData();
        XmAppData entity2 = new XmAppData();
        entity1.init();
        entity2.init();
        entity1.runUserRound();
        entity1.spinIdleI();
        entity1.runOrderFeedRound();
        entity1.runResultRound();
        entity2.splashStep();
        entity2.guideStep();
        entity2.syncCommonData();
        entity2.modEntityStep();
        return;
    }

    private void bindHtmlBaseConfig() {
        BaseFontData entity1 = new BaseFontData();
        XmAppData entity2 = new XmAppData();
        entity1.init();
        entity2.init();
        entity1.runGuideDispatch();
        entity1.idleRoutineA();
        entity1.runExtensionDispatch();
        entity1.runGuideRoutine();
        entity1.runAdapterDispatch();
        entity1.runHelperRoutine();
        entity2.syncSensorData();
        entity2.processBaseUser();
        entity2.syncCommonData();
        entity2.recurseLoop();
        return;
    }

    private void setupAboutScoreStatus() {
        BaseUtilsData __entity1 = new BaseUtilsData();
        XmAppData __entity2 = new XmAppData();
        __entity1.init();
        __entity2.init();
        __entity1.runUtilsM();
        __entity1.runUtilsD();
        __entity1.emptyUtilsA();
        __entity1.runUtilsJ();
        __entity1.runUtilsA();
        __entity2.syncSensorData();
        __entity2.splashStep();
        return;
    }

    private void syncTeamSettingConfig() {
        CoreComponentEntity entity1 = new CoreComponentEntity();
        XmAppData entity2 = new XmAppData();
        entity1.init();
        entity2.init();
        entity1.syncSensorChain();
        entity1.syncAboutChainTwo();
        entity1.syncBrowserChain();
        entity2.guideStep();
        entity2.syncUtilsData();
        return;
    }

    private void fetchMapOrderInfo() {
        ModTokenEntity entity1 = new ModTokenEntity();
        XmAppData entity2 = new XmAppData();
        entity1.init();
        entity2.init();
        entity1.runAuthClientStep();
        entity1.runTeamStep();
        entity1.runAudioStep();
        entity2.syncBrowserState();
        entity2.entityStep();
        entity2.syncCommonData();
        return;
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to the screen, so it reruns the splash helper
        // and replaces the status text each time.
        super.onResume();
      try {
            updateSplashProfileEntity();
            SharedPreferences sp = getSharedPreferences("GenUserFontActivity", MODE_PRIVATE);
            // A stored time of 0, the default when no click has been saved, shows idle; otherwise
            // the text is last= followed by the stored millisecond time, then e.g. type=gamma
            // mode=none.
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because the onCreate locals are not kept in fields.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null; 
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) { Log.w("GenUserFontActivity", "onResume action failed: " + e.getMessage()); }
    }
}
