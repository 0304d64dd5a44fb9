/*
 * Builds a screen whose layout and views are looked up by resource name at runtime, so a missing
 * layout or view is skipped instead of failing. On creation it reads an optional scene extra, runs
 * twelve private helper methods in a fixed order, and wires an action button and a retry button.
 * Each helper creates two fresh local objects, calls init on both, then runs a fixed series of
 * their methods, so no state carries between calls. The action button records the form choices in
 * private preferences, which onResume reads back into the status text.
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

public class GenHtmlResultActivity extends Activity {
    
    /**
     * Initialises both objects before any other call on them, then runs the team steps followed by
     * the shared steps. Called from onCreate, from every onResume, and from the action button when
     * the checkbox is ticked.
     */
    private void applyWebNetworkData() {
        GenTeamEntity data = new GenTeamEntity();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.syncSensorTeamA();
        data.syncResultTeam();
        data.idleTeamQuint();
        data2.syncCommonData();
        data2.contactStep();
    }

    /**
     * Same two-object pattern as the other helpers; called only once, from onCreate.
     */
    private void bindSplashEditStatus() {
        VipWidgetData data = new VipWidgetData();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.idleTick();
        data.runAboutBurst();
        data.runComponentSweep();
        data2.syncVipProfile();
        data2.modEntityStep();
        data2.feedbackStep();
        data2.idleStep();
    }

    private void buildGridEditData() {
        AuxConfigEntity data = new AuxConfigEntity();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.profileChain();
        data.fetchClientTwice();
        data.orderHelperChain();
        data.clientChain();
        data2.recurseLoop();
        data2.notifyStep();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * not ticked.
     */
    private void initMainViewDetail() {
        AppLayoutData data = new AppLayoutData();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.refreshVideoEntity();
        data.refreshSplashXm();
        data.refreshXmlChain();
        data.refreshSearchEntity();
        data2.componentStep();
        data2.feedbackStep();
    }

    private void initModelDbStatus() {
        ProHomeEntity data = new ProHomeEntity();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.idleThree();
        data.runResultChain();
        data.runBrowserSync();
        data2.widgetStep();
        data2.appResultStep();
        data2.noopTask();
        data2.syncCommonData();
    }

    private void refreshOrderManagerConfig() {
        VipProfileEntity data = new VipProfileEntity();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.runClientBurst();
        data.runXmlBurst();
        data.runFeedbackBurst();
        data.runUserBurst();
        data.runSplashBurst();
        data2.xmlStep();
        data2.syncExtension();
    }

    private void refreshVideoDbList() {
        GenContactData data = new GenContactData();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.relayAppXm();
        data.idleFiveB();
        data.relayResultB();
        data.relayNotify();
        data.idleThreeC();
        data2.componentStep();
        data2.idleStep();
        data2.appResultStep();
    }

    private void renderPluginAboutList() {
        BaseFontData data = new BaseFontData();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.runGuideRoutine();
        data.runResultRoutine();
        data.runSearchRoutine();
        data2.xmlStep();
        data2.syncSensorData();
        data2.appDataStep();
    }

    private void renderProfilePayInfo() {
        BaseEntityData data = new BaseEntityData();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.runAppModuleTasks();
        data.runComponentTasks();
        data.runResultTasks();
        data.runAboutTasks();
        data.runCommonTasks();
        data.runBrowserTasks();
        data2.widgetStep();
        data2.contactStep();
        data2.appDataStep();
        data2.syncResultData();
    }

    private void renderStyleFileDetail() {
        AppLayoutData data = new AppLayoutData();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.refreshAboutEntity();
        data.refreshHelperData();
        data.refreshTokenChain();
        data2.notifyStep();
        data2.syncVipProfile();
        data2.appDataStep();
        data2.contactStep();
    }

    private void startUtilsReportDetail() {
        GenTeamEntity data = new GenTeamEntity();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.syncGraphTeam();
        data.syncWebTeam();
        data.idleTeamQuint();
        data.syncSplashTeam();
        data.syncSensorTeamA();
        data.syncVideoTeam();
        data2.appDataStep();
        data2.modEntityStep();
    }

    private void syncCameraContactInfo() {
        BaseEntityData data = new BaseEntityData();
        XmAppData data2 = new XmAppData();
        data.init();
        data2.init();
        data.emptyStepC();
        data.runComponentTasks();
        data.runVideoAboutTasks();
        data.runBrowserTasks();
        data.runVideoTasks();
        data.runAppModuleTasks();
        data2.widgetStep();
        data2.syncExtension();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so the layout is set only when
        // found; without it, every later findViewById returns null and the null checks below skip
        // the UI wiring.
        int layoutId = getResources().getIdentifier("gen_activity_html_result", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenHtmlResultActivity", "Layout not found: gen_activity_html_result");
        }
        // The scene extra is optional; a missing intent or extra leaves null, which shows as
        // default in the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        
        Log.d("GenHtmlResultActivity", "GenHtmlResultActivity created, scene=" + (scene != null ? scene : "default"));
        
        // All twelve helpers run synchronously on the main thread, before any click listener is
        // attached.
        applyWebNetworkData();
        initMainViewDetail();
        syncCameraContactInfo();
        initModelDbStatus();
        buildGridEditData();
        bindSplashEditStatus();
        refreshOrderManagerConfig();
        refreshVideoDbList();
        startUtilsReportDetail();
        renderProfilePayInfo();
        renderPluginAboutList();
        renderStyleFileDetail();

        // 通用 UI 绑定：视图 ID 按名称查找，找不到时为 0
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int txtId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the group's checked id; they are never looked up as
        // views.
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is final so the anonymous listeners can capture it; a zero id leaves it null,
        // and every later use checks for null.
        final TextView tv = txtId != 0 ? (TextView) findViewById(txtId) : null;
        final View pb = progId != 0 ? findViewById(progId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner sp = spinId != 0 ? (Spinner) findViewById(spinId) : null;
        final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // The background thread below cannot touch views itself, so it posts its reset through
        // this handler to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same file, and the keys last_type, last_mode and last_action_ts are
        // shared between the two.
        final android.content.SharedPreferences sp_ = getSharedPreferences("GenHtmlResultActivity", MODE_PRIVATE);

        // onResume always runs after onCreate and overwrites this text with idle or the last saved
        // action, so the scene label is quickly replaced.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // Three fixed choices; with a non-empty adapter the spinner selects the first, so the
            // click handler reads alpha until the user picks another.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[] {"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }
        if (btnId != 0) {
            View vBtn = findViewById(btnId);
            if (vBtn != null) vBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        // Each missing view falls back to a neutral value: empty input, false,
                        // none, or 0 for the checked id.
                        String input = et != null ? et.getText().toString() : "";
                        boolean enabled = cb != null && cb.isChecked();
                        String t = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                        // With no button checked the group reports -1, which matches neither found
                        // id, so mode stays none.
                        int checkedId = rg != null ? rg.getCheckedRadioButtonId() : 0;
                        String mode = "none";
                        if (checkedId == radioAId) mode = "A";
                        else if (checkedId == radioBId) mode = "B";

                        // The checkbox only chooses which helper runs; both run synchronously
                        // before the status text changes.
                        if (enabled) applyWebNetworkData(); else initMainViewDetail();

                        // For example, input x with the box ticked, beta selected and the first
                        // radio button checked gives Action: x enable=true type=beta mode=A.
                        if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + t + " mode=" + mode);
                        if (pb != null) pb.setVisibility(View.VISIBLE);

                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background; the timestamp is milliseconds since the epoch and is
                        // shown unformatted by onResume.
                        sp_.edit().putString("last_type", t).putString("last_mode", mode)
                            .putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // A fresh thread per click; several quick clicks start several threads,
                        // and each one resets the status and hides the progress view when it
                        // finishes.
                        new Thread(new Runnable() {
                            @Override public void run() {
                                // The delay is 200 plus a value from 0 to 399 ms, so between 200
                                // and 599 ms; for example, a random value of 0.5 gives 400 ms. An
                                // interrupt only ends the wait early and the reset is still
                                // posted.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override public void run() {
                                        if (tv != null) tv.setText("GenHtmlResultActivity ready");
                                        if (pb != null) pb.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception ex) {
                        // Only exceptions thrown on the main thread inside this handler land here;
                        // anything thrown inside the background thread is not caught by this
                        // block.
                        Log.w("GenHtmlResultActivity", "Action failed: " + ex.getMessage());
                    }
                }
            });
        }
        if (retryId != 0) {
            View vRetry = findViewById(retryId);
            if (vRetry != null) vRetry.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Re-runs a single helper and sets the status to Retry; unlike the action
                    // button it saves nothing to preferences and shows no progress view.
                    try { initMainViewDetail(); if (tv != null) tv.setText("Retry"); }
                    catch (Exception ex) { Log.w("GenHtmlResultActivity", "Retry failed: " + ex.getMessage()); }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole resume step is wrapped so that a failure in the helper or a view lookup is
        // logged instead of stopping the activity.
        try {
            applyWebNetworkData();
            android.content.SharedPreferences sp2 = getSharedPreferences("GenHtmlResultActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved, so the status shows idle; after a
            // save it shows, for example, last=<millis> type=beta mode=A.
            long ts = sp2.getLong("last_action_ts", 0);
            String last = sp2.getString("last_type", "");
            String lastMode = sp2.getString("last_mode", "");
            // The view is looked up again here rather than reusing the locals from onCreate, which
            // are not kept in fields.
            int txtId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = txtId2 != 0 ? (TextView) findViewById(txtId2) : null;
            if (tv2 != null) tv2.setText(ts > 0 ? ("last=" + ts + " type=" + last + " mode=" + lastMode) : "idle");
        } catch (Exception ex) { Log.w("GenHtmlResultActivity", "onResume action failed: " + ex.getMessage()); }
    }

}
