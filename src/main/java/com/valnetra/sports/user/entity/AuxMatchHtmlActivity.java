/*
 * Sets up one screen whose layout and views are all looked up by resource name at runtime, so a
 * missing layout or view is skipped instead of failing. onCreate runs ten private setup helpers in
 * a fixed order. It then wires an action button and a retry button, and saves the last action's
 * spinner type, radio mode and time to a private SharedPreferences file. onResume reads that same
 * file and those keys back to show the last action, so the file name and key names in both methods
 * must stay in step. Each helper builds its own local objects, so this activity carries nothing
 * from one helper run to the next.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.content.Context;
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

public class AuxMatchHtmlActivity extends Activity {

    /**
     * Each helper follows one pattern: create a fresh pair of objects, call init on both before
     * anything else, then run a fixed call sequence on each. The objects are locals and are
     * dropped on return. This one runs from onCreate, from the action button when the checkbox is
     * ticked, and on every onResume, so a first launch runs it twice.
     */
    private void buildCoreChartInfo() {
        GenModelData entityA = new GenModelData();
        CoreConfigData entityB = new CoreConfigData();
        entityA.init();
        entityB.init();
        entityA.runGraphStep();
        entityA.runPluginLoop();
        entityA.runTokenLoop();
        entityA.runVideoLoop();
        entityA.runResultLoop();
        entityB.syncAuxSocket();
        entityB.relayVipWidget();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked or absent, and from
     * the retry button.
     */
    private void processGuideColorEntity() {
        GenFeedbackEntity entityA = new GenFeedbackEntity();
        CoreConfigData entityB = new CoreConfigData();
        entityA.init();
        entityB.init();
        entityA.runFeedbackOne();
        entityA.runFeedbackTwo();
        entityA.runFeedbackThree();
        entityB.pushTokenRefresh();
        entityB.emptyTaskOne();
    }

    /**
     * This helper and the seven below it are called only from onCreate's setup sequence, once per
     * creation of the activity.
     */
    private void initThemeScoreData() {
        VipListEntity entityA = new VipListEntity();
        CoreConfigData entityB = new CoreConfigData();
        entityA.init();
        entityB.init();
        entityA.idleBatchD();
        entityA.syncVipHomeOnce();
        entityA.syncModXml();
        entityA.syncBaseSystem();
        entityB.loadModXml();
        entityB.syncCoreInfoData();
    }

    private void loadHtmlCoreEntity() {
        AuxSortData entityA = new AuxSortData();
        CoreConfigData entityB = new CoreConfigData();
        entityA.init();
        entityB.init();
        entityA.syncGraphSort();
        entityA.syncWidgetEntity();
        entityA.runSortStep();
        entityB.emptyTaskTwo();
        entityB.refreshPluginData();
        entityB.emptyTaskOne();
    }

    private void updateHelpSystemStatus() {
        ModXmlData entityA = new ModXmlData();
        CoreConfigData entityB = new CoreConfigData();
        entityA.init();
        entityB.init();
        entityA.idleLoopE();
        entityA.idleLoopB();
        entityA.runReportCycle();
        entityA.runProVideoCycle();
        entityA.runPayChainStep();
        entityB.relayVipWidget();
        entityB.pushTokenData();
        entityB.emptyTaskThree();
        entityB.pullModResult();
    }

    private void applyHtmlComponentDetail() {
        ExtJsonEntity entityA = new ExtJsonEntity();
        CoreConfigData entityB = new CoreConfigData();
        entityA.init();
        entityB.init();
        entityA.loadAppThree();
        entityA.readDeviceThree();
        entityA.idleThreeLoops();
        entityA.loadProfileFive();
        entityB.refreshCoreInfo();
        entityB.relayAuxLocation();
    }

    private void renderListAboutInfo() {
        CoreFeedbackEntity entityA = new CoreFeedbackEntity();
        CoreConfigData entityB = new CoreConfigData();
        entityA.init();
        entityB.init();
        entityA.runSocketSync();
        entityA.runLogFlush();
        entityA.runEmptyPassA();
        entityA.runCameraSync();
        entityA.runLocationSync();
        entityA.runLocationCamera();
        entityB.refreshPluginData();
        entityB.pushAppTeam();
    }

    private void setupOrderJsonConfig() {
        BaseDeviceEntity entityA = new BaseDeviceEntity();
        CoreConfigData entityB = new CoreConfigData();
        entityA.init();
        entityB.init();
        entityA.loadHomeRecord();
        entityA.updateListConfig();
        entityA.checkHomeConfig();
        entityB.pushAuxSocket();
        entityB.pushTokenRefresh();
        entityB.emptyTaskOne();
        entityB.emptyTaskThree();
    }

    private void processHomeCoreList() {
        CoreCameraEntity entityA = new CoreCameraEntity();
        CoreConfigData entityB = new CoreConfigData();
        entityA.init();
        entityB.init();
        entityA.emptyTaskOne();
        entityA.sendBaseReport();
        entityA.pushProOrder();
        entityA.refreshXmPlugin();
        entityA.syncBaseJson();
        entityA.updateVipWidget();
        entityB.emptyTaskTwo();
        entityB.emptyTaskOne();
        entityB.refreshPluginData();
    }

    private void refreshUtilsUserInfo() {
        BaseSettingData entityA = new BaseSettingData();
        CoreConfigData entityB = new CoreConfigData();
        entityA.init();
        entityB.init();
        entityA.runProfileRefresh();
        entityA.runResultRefresh();
        entityA.runProVideoRefresh();
        entityA.runSortRefresh();
        entityA.runXmConfigRefresh();
        entityA.runTokenRefresh();
        entityB.pushAuxSocket();
        entityB.syncVipPayData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set, the error is logged and creation goes on; every later view lookup then finds
        // nothing, and the null checks below absorb that.
        int asLayoutId = getResources().getIdentifier("aux_activity_match_html", "layout", getPackageName());
        if (asLayoutId != 0) {
            setContentView(asLayoutId);
        } else {
            Log.e("AuxMatchHtmlActivity", "Layout not found: aux_activity_match_html");
        }
        // The extra is null when the launching intent has no "scene"; the log line and the status
        // text then both show "default".
        String asScene = null;
        if (getIntent() != null) {
            asScene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxMatchHtmlActivity", "AuxMatchHtmlActivity created, scene=" + (asScene != null ? asScene : "default"));

        // The helpers run synchronously on the main thread before any listener is attached, so all
        // their calls finish before either button can be clicked.
        buildCoreChartInfo();
        processGuideColorEntity();
        initThemeScoreData();
        loadHtmlCoreEntity();
        updateHelpSystemStatus();
        applyHtmlComponentDetail();
        renderListAboutInfo();
        setupOrderJsonConfig();
        processHomeCoreList();
        refreshUtilsUserInfo();

        // An unresolved name yields id 0, and the matching view is then treated as absent.
        int asBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int asTvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int asProgressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int asEtInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int asCbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int asBtnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int asSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int asRgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are final because the click listener compares against them. An unresolved
        // one is 0, which never equals the View.NO_ID (-1) that a radio group reports when nothing
        // is checked.
        final int asRbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int asRbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView asTvStatus = asTvStatusId != 0 ? (TextView) findViewById(asTvStatusId) : null;
        final View asProgress = asProgressId != 0 ? findViewById(asProgressId) : null;
        final EditText asEtInput = asEtInputId != 0 ? (EditText) findViewById(asEtInputId) : null;
        final CheckBox asCb = asCbId != 0 ? (CheckBox) findViewById(asCbId) : null;
        final Spinner asSpinner = asSpinnerId != 0 ? (Spinner) findViewById(asSpinnerId) : null;
        final RadioGroup asRgMode = asRgModeId != 0 ? (RadioGroup) findViewById(asRgModeId) : null;

        // Bound to the main looper so the worker thread started on each click can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name that onResume reads; MODE_PRIVATE keeps the file to this app.
        final SharedPreferences prefs = getSharedPreferences("AuxMatchHtmlActivity", Context.MODE_PRIVATE);

        if (asTvStatus != null) {
            asTvStatus.setText(asScene != null ? asScene : "default");
        }

        // Three fixed entries. A Spinner selects position 0 by default, so an untouched spinner
        // reports "alpha".
        if (asSpinner != null) {
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            asSpinner.setAdapter(spinnerAdapter);
        }

        if (asBtnId != 0) {
            View vBtn = findViewById(asBtnId);
            if (vBtn != null) {
                vBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent views fall back to defaults: empty text, unchecked, type
                            // "none", mode "none".
                            String inputText = asEtInput != null ? asEtInput.getText().toString() : "";
                            boolean checked = asCb != null && asCb.isChecked();
                            String selectedType = "none";
                            if (asSpinner != null && asSpinner.getSelectedItem() != null) {
                                selectedType = asSpinner.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // Worked case: with no radio group, checkedRbId is View.NO_ID (-1),
                            // neither id matches, and mode stays "none". A is tested first, so it
                            // wins if its id matches.
                            int checkedRbId = asRgMode != null ? asRgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedRbId == asRbAId) mode = "A"; else if (checkedRbId == asRbBId) mode = "B";

                            // The checkbox decides which of the two helpers reruns before the
                            // status text is updated.
                            if (checked) buildCoreChartInfo(); else processGuideColorEntity();

                            if (asTvStatus != null) {
                                asTvStatus.setText("Action: " + inputText + " enable=" + checked + " type=" + selectedType + " mode=" + mode);
                            }
                            // The progress view stays visible until the reset posted by the worker
                            // thread below hides it.
                            if (asProgress != null) asProgress.setVisibility(View.VISIBLE);

                            // apply() writes asynchronously. onResume reads these keys back, and a
                            // last_action_ts above 0 marks that an action has happened.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread, so rapid clicks queue several
                            // resets; whichever runs last leaves "ready" and the progress view
                            // hidden.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() lies in [0,1), so the delay is 200 plus 0 to
                                    // 399, that is 200 to 599 ms; a value of 0.5 gives 200 + 200 =
                                    // 400 ms. An interrupt is swallowed and the reset is then
                                    // posted at once.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (asTvStatus != null) asTvStatus.setText("AuxMatchHtmlActivity ready");
                                            if (asProgress != null) asProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch covers only the work done on the click itself; an
                            // exception inside the worker thread or the posted reset is not caught
                            // here.
                            Log.w("AuxMatchHtmlActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (asBtnRetryId != 0) {
            View vRetry = findViewById(asBtnRetryId);
            if (vRetry != null) {
                vRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the same helper as an unticked action click, then overwrites
                            // the status with "Retry".
                            processGuideColorEntity();
                            if (asTvStatus != null) asTvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AuxMatchHtmlActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every resume, including the first one, which comes right after onCreate.
            buildCoreChartInfo();
            SharedPreferences prefs = getSharedPreferences("AuxMatchHtmlActivity", Context.MODE_PRIVATE);
            // With no recorded action these defaults apply: 0 and empty strings, which produce
            // "idle".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its references in locals, not
            // fields.
            int asTvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView asTvStatus = asTvStatusId != 0 ? (TextView) findViewById(asTvStatusId) : null;
            if (asTvStatus != null) {
                // After a click with type "alpha" and mode "A" this shows "last=<epoch millis>
                // type=alpha mode=A". Because onResume follows onCreate, this replaces the scene
                // text set there.
                String status = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                asTvStatus.setText(status);
            }
        } catch (Exception ex) {
            Log.w("AuxMatchHtmlActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
