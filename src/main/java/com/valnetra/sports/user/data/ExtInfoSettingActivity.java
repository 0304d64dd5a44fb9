/*
 * Shows a settings screen whose layout and views are looked up by resource name, so a missing
 * resource leaves that part out instead of failing. onCreate reads an optional "scene" extra and
 * runs eight private helper routines. It then wires an action button and a retry button. The
 * action button collects the form values, shows them, stores the type, mode and a timestamp in
 * private SharedPreferences, and starts a background thread that posts a status reset back to the
 * main thread after a random pause. onResume reads the same preference keys to show the last
 * stored action.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.content.Intent;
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

/**
 * Keeps no fields, so the only state that lasts between callbacks is the "ExtInfoSettingActivity"
 * preferences file shared by onCreate, the action button and onResume.
 */
public class ExtInfoSettingActivity extends Activity {

    /**
     * Each helper here builds fresh helper objects and calls init on both before any other call on
     * them, so no state carries from one call to the next. This one runs from onCreate, from the
     * action button when the checkbox is unchecked, and from the retry button.
     */
    private void applyMessageThemeInfo() {

        ProVideoEntity proVideoEntity = new ProVideoEntity();

        CoreOrderData coreOrderData = new CoreOrderData();

        proVideoEntity.init();
        coreOrderData.init();


        proVideoEntity.emptyPassH();
        proVideoEntity.relayXrFeedback();
        proVideoEntity.recurseNsAuxUser();

        proVideoEntity.emptyPassG();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.pollAppConfig();
        coreOrderData.pollExtFeedback();
    }

    /**
     * Calls prepare, run and flush on ProOrderEntity in that order, then two CoreOrderData calls.
     */
    private void attachEntityFeedbackCache() {

        ProOrderEntity proOrderEntity = new ProOrderEntity();

        CoreOrderData coreOrderData = new CoreOrderData();

        proOrderEntity.init();
        coreOrderData.init();


        proOrderEntity.prepareOrderState();
        proOrderEntity.runOrderStep();
        proOrderEntity.flushOrderState();
        coreOrderData.refreshVipClient();
        coreOrderData.syncProPrivacy();
    }

    /**
     * Runs three CoreMapEntity calls, then four CoreOrderData calls, all on fresh instances.
     */
    private void buildAudioMediaConfig() {

        CoreMapEntity coreMapEntity = new CoreMapEntity();

        CoreOrderData coreOrderData = new CoreOrderData();

        coreMapEntity.init();
        coreOrderData.init();


        coreMapEntity.refreshModAdapter();
        coreMapEntity.runMapStep();
        coreMapEntity.idleLoopSeven();
        coreOrderData.refreshVipClient();
        coreOrderData.idleLoopThirteen();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshAppSearchAlt();
    }

    /**
     * Runs four XmFileData calls, then four CoreOrderData calls on a fresh instance.
     */
    private void buildModuleLocationEntity() {

        XmFileData xmFileData = new XmFileData();

        CoreOrderData coreOrderData = new CoreOrderData();

        xmFileData.init();
        coreOrderData.init();


        xmFileData.runDbChain();
        xmFileData.idleStep();
        xmFileData.runFileEntityChain();
        xmFileData.loopCacheRefresh();
        coreOrderData.refreshGenGraph();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshVipClient();
        coreOrderData.pollExtFeedback();
    }

    /**
     * Calls ProReportData from prepareReportState through flushReportState, then four
     * CoreOrderData calls.
     */
    private void prepareBaseUtilsConfig() {

        ProReportData proReportData = new ProReportData();

        CoreOrderData coreOrderData = new CoreOrderData();

        proReportData.init();
        coreOrderData.init();


        proReportData.prepareReportState();
        proReportData.runReportStep();
        proReportData.runReportCycle();
        proReportData.runReportLoop();
        proReportData.flushReportState();
        coreOrderData.syncProPrivacy();
        coreOrderData.syncAuxUser();
        coreOrderData.idleLoopTwelve();
        coreOrderData.refreshAppSearchAlt();
    }

    /**
     * Runs three ProAudioEntity passes, then two CoreOrderData calls.
     */
    private void processSocketStatusDetail() {

        ProAudioEntity proAudioEntity = new ProAudioEntity();

        CoreOrderData coreOrderData = new CoreOrderData();

        proAudioEntity.init();
        coreOrderData.init();


        proAudioEntity.idleOnePass();
        proAudioEntity.runReportPass();
        proAudioEntity.runUserTailPass();
        coreOrderData.refreshVipClient();
        coreOrderData.idleLoopTwelve();
    }

    /**
     * Also runs at every onResume and on each action click while the checkbox is checked, so it
     * can run many times in one activity lifetime.
     */
    private void setupAboutSearchEntity() {

        ProReportData proReportData = new ProReportData();

        CoreOrderData coreOrderData = new CoreOrderData();

        proReportData.init();
        coreOrderData.init();


        proReportData.prepareReportState();
        proReportData.pollReportState();
        proReportData.relayReportState();
        coreOrderData.idleLoopEleven();
        coreOrderData.refreshVipClient();
        coreOrderData.pollAppConfig();
        coreOrderData.syncExtHtml();
    }

    /**
     * Runs four AuxUserEntity calls, then two CoreOrderData calls.
     */
    private void syncSessionUtilsStatus() {

        AuxUserEntity auxUserEntity = new AuxUserEntity();

        CoreOrderData coreOrderData = new CoreOrderData();

        auxUserEntity.init();
        coreOrderData.init();


        auxUserEntity.runProSearchAlt();
        auxUserEntity.syncUserState();
        auxUserEntity.runAuxCacheBack();
        auxUserEntity.runAuxPayLoop();
        coreOrderData.idleLoopThirteen();
        coreOrderData.syncExtHtml();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. In that case nothing is inflated
        // and the error is only logged, so the later findViewById calls find nothing and every
        // view step is skipped by its null check.
        int layoutId = getResources().getIdentifier("ext_activity_info_setting", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtInfoSettingActivity", "Layout not found: ext_activity_info_setting");
        }

        // Stays null when there is no intent or no "scene" extra; both the log line and the status
        // text then show "default".
        String scene = null;
        Intent intent = getIntent();
        if (intent != null) scene = intent.getStringExtra("scene");
        Log.d("ExtInfoSettingActivity", "ExtInfoSettingActivity created, scene=" + (scene != null ? scene : "default"));

        // All eight helpers run on the main thread before any view is wired, so their combined
        // cost delays the first frame.
        setupAboutSearchEntity();
        applyMessageThemeInfo();
        prepareBaseUtilsConfig();
        attachEntityFeedbackCache();
        buildModuleLocationEntity();
        syncSessionUtilsStatus();
        buildAudioMediaConfig();
        processSocketStatusDetail();

        // View ids are resolved by name; a missing id yields 0 and the view is skipped.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each found view is cast to its expected widget type outside any try block. The views
        // with these names must therefore be of these types, or onCreate throws.
        final TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progress = (progId != 0) ? findViewById(progId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so the background thread started on each click can hand its
        // view updates back to the UI thread.
        final Handler h = new Handler(Looper.getMainLooper());
        // Uses the same file name and keys that onResume reads.
        final SharedPreferences prefs = getSharedPreferences("ExtInfoSettingActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        // Populate spinner with fixed entries
        if (sp != null) {
            // The selected entry's text is what gets stored as "last_type".
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                final EditText finalEt = et;
                final CheckBox finalCb = cb;
                final Spinner finalSp = sp;
                final RadioGroup finalRg = rg;
                final TextView finalTv = tv;
                final View finalProgress = progress;

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Falls back to an empty string, false, "none" and 0 when the matching
                            // view is absent, so the status line and preferences always get a
                            // value.
                            String inputText = (finalEt != null) ? finalEt.getText().toString() : "";
                            boolean enabled = (finalCb != null) && finalCb.isChecked();
                            String selectedType = (finalSp != null && finalSp.getSelectedItem() != null) ? finalSp.getSelectedItem().toString() : "none";
                            int checkedId = (finalRg != null) ? finalRg.getCheckedRadioButtonId() : 0;
                            // A RadioGroup with nothing checked returns -1, which matches neither
                            // button id and gives "none". Checking rb_b gives "B".
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // The checkbox picks which helper runs on each click.
                            if (enabled) {
                                setupAboutSearchEntity();
                            } else {
                                applyMessageThemeInfo();
                            }

                            if (finalTv != null) finalTv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            if (finalProgress != null) finalProgress.setVisibility(View.VISIBLE);

                            // remember the last selection and the action time
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // reset the status after a short random delay on a background thread
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the pause is 200 to 599
                                        // ms; for example, 0.5 gives 200 + 200 = 400 ms.
                                        int delay = 200 + (int)(Math.random()*400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // Posting through the main-looper handler keeps the view
                                    // changes on the UI thread. Each click starts its own thread,
                                    // so quick repeated clicks each post a reset.
                                    h.post(new Runnable() {
                                        @Override public void run() {
                                            if (finalTv != null) finalTv.setText("ExtInfoSettingActivity ready");
                                            if (finalProgress != null) finalProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures in the click handling on the main thread only; the
                            // background thread runs outside this try.
                            Log.w("ExtInfoSettingActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns applyMessageThemeInfo and sets the status to "Retry", leaving the
        // preferences untouched.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                final TextView finalTv2 = tv;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyMessageThemeInfo();
                            if (finalTv2 != null) finalTv2.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtInfoSettingActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and again each time the screen returns to the foreground. Its status
     * text replaces the scene text set in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            setupAboutSearchEntity();
            SharedPreferences prefs = getSharedPreferences("ExtInfoSettingActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been stored, and the status reads "idle". After
            // a click that stored type "beta" with mode "A", it reads "last=<millis> type=beta
            // mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looks the view up again because onResume keeps no reference from onCreate.
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtInfoSettingActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
