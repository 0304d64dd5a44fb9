/*
 * Runs a fixed series of twelve helper routines when the screen is created, then binds whichever
 * views the layout provides, looking up every layout and view by resource name so that any missing
 * one is skipped. Each helper creates two new local objects, calls init on both, and then calls a
 * fixed sequence of their methods, so no state carries from one helper call to the next. The
 * action button reads the input controls and runs one of two helpers depending on the checkbox. It
 * then saves the selection to private preferences and resets the status after a short delay on a
 * background thread. onResume reads those preferences back to show the last action.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class XmSensorManagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load layout by name
        int layoutId = getResources().getIdentifier("xm_activity_sensor_manager", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists, and the activity then keeps
        // running with no content; every later view reference is null-checked before use.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmSensorManagerActivity", "Layout not found: xm_activity_sensor_manager");
        }

        // Read scene from intent if provided and show in UI
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        // scene is null when the extra is absent or there is no intent, so "default" is logged and
        // later shown in its place.
        Log.d("XmSensorManagerActivity", "XmSensorManagerActivity created, scene=" + (scene != null ? scene : "default"));

        // The twelve helpers run synchronously on the main thread in this order before any view is
        // bound, so the listeners are not attached until every helper has returned.
        fetchVideoJsonConfig();
        createHomeXmlDetail();
        refreshJsonPlayerConfig();
        applyWebApiList();
        attachListAuthDetail();
        refreshPluginEntityCache();
        applyLogMediaDetail();
        createAudioToolsInfo();
        createSystemConfigInfo();
        renderGuideGraphData();
        processImageTextDetail();
        fetchMessageManagerDetail();

         // Look up views by resource name
         int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
         int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
         int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
         int etId = getResources().getIdentifier("et_input", "id", getPackageName());
         int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
         int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
         int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
         int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
         int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
         int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

         // Each reference is null when its id name is unknown or the view is absent from the
         // layout. The casts assume the named views have these widget types.
         final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
         final android.view.View progress = pbId != 0 ? findViewById(pbId) : null;
         final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
         final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
         final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
         final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
         // A handler bound to the main looper lets the background delay thread hand the status
         // reset back to the UI thread, where views may be changed.
         final Handler mainHandler = new Handler(android.os.Looper.getMainLooper());
         // state persistence
         final android.content.SharedPreferences sp = getSharedPreferences("XmSensorManagerActivity", MODE_PRIVATE);
         // This scene text is replaced in onResume, which the lifecycle runs right after onCreate.
         if (tvStatus != null) {
             tvStatus.setText(scene == null ? "default" : scene);
         }
         // populate spinner with demo values
         if (spType != null) {
             // These fixed values are the only choices, and the selected one is what gets stored
             // as last_type.
             String[] items = new String[]{"alpha", "beta", "gamma"};
             ArrayAdapter<String> adp = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
             adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
             spType.setAdapter(adp);
         }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // read current input states (best-effort)
                            String text = et != null ? et.getText().toString() : "";
                            // checked is false when the checkbox is missing, which sends the click
                            // down the unchecked branch.
                            boolean checked = cb != null && cb.isChecked();
                            // choice becomes "none" when the spinner is missing or has no
                            // selection.
                            String choice = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // RadioGroup reports -1 when no button is checked, which matches
                            // neither button id and leaves mode as "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // route by checkbox; other controls only record
                            if (checked) {
                                // The chosen helper runs on the main thread before the status text
                                // changes, so a slow helper delays the visible response to the
                                // click.
                                fetchVideoJsonConfig();
                            } else {
                                createHomeXmlDetail();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + text + " enable=" + checked + " type=" + choice + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }

                            // persist last action, then reset the status after a short random delay
                            final long now = System.currentTimeMillis();
                            // apply() updates the in-memory preferences at once and writes to disk
                            // asynchronously, so onResume sees these values even before the write
                            // finishes. The text and checkbox state are not stored.
                            sp.edit()
                              .putString("last_type", choice)
                              .putString("last_mode", mode)
                              .putLong("last_action_ts", now)
                              .apply();
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The delay is 200 plus an integer from 0 to 399, giving 200
                                    // to 599 ms; for example, a random value of 0.5 gives 200 +
                                    // 200 = 400 ms. An interrupt cuts the sleep short, but the
                                    // reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // A second click before this reset fires starts another
                                    // thread. Each thread resets the status when its own delay
                                    // ends, which can replace a newer Action text.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tvStatus != null) tvStatus.setText("XmSensorManagerActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only exceptions thrown on the click path itself are caught here; the
                            // thread's code runs later, outside this try.
                            Log.w("XmSensorManagerActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
         // Retry reruns a single helper and sets the text, without showing progress or saving
         // preferences.
         if (retryBtnId != 0) {
             View btn = findViewById(retryBtnId);
             if (btn != null) {
                 btn.setOnClickListener(new View.OnClickListener() {
                     @Override public void onClick(View v) {
                         try {
                             createHomeXmlDetail();
                             if (tvStatus != null) tvStatus.setText("Retry");
                         } catch (Exception ex) {
                             Log.w("XmSensorManagerActivity", "Retry failed: " + ex.getMessage());
                         }
                     }
                 });
             }
         }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // restore status on screen entry based on last action (persisted)
        try {
            // Because onResume follows onCreate, this helper runs a second time on first launch
            // and again on every return to the screen.
            fetchVideoJsonConfig();
            SharedPreferences sp = getSharedPreferences("XmSensorManagerActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet and the status reads "idle".
            // After a click saved at 5000 with beta and mode A, it reads "last=5000 type=beta
            // mode=A".
            long last = sp.getLong("last_action_ts", 0L);
            String lt = sp.getString("last_type", "");
            String lm = sp.getString("last_mode", "");
            // The view is looked up again here because onCreate keeps its references only in local
            // variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) tvStatus.setText(last > 0 ? ("last=" + last + " type=" + lt + " mode=" + lm) : "idle");
        } catch (Exception ex) {
            Log.w("XmSensorManagerActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Called from onCreate, from the action button when unchecked, and from retry; each call
     * starts from fresh instances and a new init.
     */
    private void createHomeXmlDetail() {
        CoreSortData coreData = new CoreSortData();
        AppAboutData aboutData = new AppAboutData();
        coreData.init();
        aboutData.init();
        coreData.runVideoBatch();
        coreData.runComponentSync();
        coreData.runMainStep();
        coreData.runHomeRefresh();
        aboutData.scheduleSensorSync();
        aboutData.runBatchA();
    }

    /**
     * Runs only once, as the last helper in onCreate, and nothing from its objects is kept after
     * return.
     */
    private void fetchMessageManagerDetail() {
        XmNetworkEntity xmNetData = new XmNetworkEntity();
        AppAboutData aboutData = new AppAboutData();
        xmNetData.init();
        aboutData.init();
        xmNetData.refreshPayData();
        xmNetData.idleWaitA();
        xmNetData.idleWaitD();
        xmNetData.idleWaitH();
        aboutData.runSensorStep();
        aboutData.scheduleMediaSyncB();
        aboutData.schedulePaySync();
    }

    /**
     * Called only from onCreate; the two objects are local and discarded on return, like those of
     * every helper here.
     */
    private void refreshJsonPlayerConfig() {
        XmManagerEntity xmData = new XmManagerEntity();
        AppAboutData aboutData = new AppAboutData();
        xmData.init();
        aboutData.init();
        xmData.runSettingChainB();
        xmData.runStatusChainB();
        xmData.spinDelayTiny();
        aboutData.schedulePaySync();
        aboutData.pauseTwice();
        aboutData.pauseFourTimesB();
    }

    /**
     * Runs once from onCreate, with four calls on its first object before the four on the
     * shared-type second object.
     */
    private void attachListAuthDetail() {
        AuxClientEntity auxClientData = new AuxClientEntity();
        AppAboutData aboutData = new AppAboutData();
        auxClientData.init();
        aboutData.init();
        auxClientData.runStatusCycle();
        auxClientData.runHelperAlt();
        auxClientData.runExtensionCycle();
        auxClientData.runHomeAlt();
        aboutData.scheduleSensorSync();
        aboutData.runNetworkSync();
        aboutData.runNetworkStep();
        aboutData.pauseTwiceB();
    }

    /**
     * The helper that runs most often: first in onCreate, on each checked action click, and at the
     * start of every onResume.
     */
    private void fetchVideoJsonConfig() {
        XmManagerEntity xmData = new XmManagerEntity();
        AppAboutData aboutData = new AppAboutData();
        xmData.init();
        aboutData.init();
        xmData.runStatusChainB();
        xmData.runHelperChainD();
        xmData.runHelperChainC();
        aboutData.pauseFourTimes();
        aboutData.runSettingStep();
        aboutData.runHelperSync();
        aboutData.scheduleExtensionSync();
    }

    /**
     * Runs once from onCreate, after the five helpers listed before it.
     */
    private void refreshPluginEntityCache() {
        AuxScoreEntity auxScoreData = new AuxScoreEntity();
        AppAboutData aboutData = new AppAboutData();
        auxScoreData.init();
        aboutData.init();
        auxScoreData.runTermsSync();
        auxScoreData.runHomeScore();
        auxScoreData.runNetworkRound();
        auxScoreData.runStatusLoop();
        aboutData.pauseFourTimesB();
        aboutData.scheduleMediaSyncC();
        aboutData.runContactStep();
    }

    /**
     * Runs once from onCreate; the five calls on the first object all complete before the second
     * object's calls begin.
     */
    private void createAudioToolsInfo() {
        ModGraphEntity modGraphData = new ModGraphEntity();
        AppAboutData aboutData = new AppAboutData();
        modGraphData.init();
        aboutData.init();
        modGraphData.runSqlCycle();
        modGraphData.runHelperTick();
        modGraphData.runPayCycle();
        modGraphData.runExtensionCycle();
        modGraphData.runAuxClientCycle();
        aboutData.runCommonStep();
        aboutData.runSettingStep();
        aboutData.runNetworkStep();
        aboutData.pauseTwiceB();
    }

    /**
     * Runs once from onCreate; it is the only helper that uses this first object type.
     */
    private void createSystemConfigInfo() {
        ExtSensorEntity extSensorData = new ExtSensorEntity();
        AppAboutData aboutData = new AppAboutData();
        extSensorData.init();
        aboutData.init();
        extSensorData.sampleSensorStageFive();
        extSensorData.timestampSensorStageTwentyOne();
        extSensorData.forwardSensorStageFourteen();
        extSensorData.sleepSensorStage();
        extSensorData.archiveSensorStage();
        aboutData.schedulePaySync();
        aboutData.pauseFourTimes();
        aboutData.runNetworkStep();
    }

    /**
     * Builds the same two object types as createHomeXmlDetail but calls a different sequence on
     * them, and it runs only once, from onCreate.
     */
    private void renderGuideGraphData() {
        CoreSortData coreData = new CoreSortData();
        AppAboutData aboutData = new AppAboutData();
        coreData.init();
        aboutData.init();
        coreData.runHtmlBatch();
        coreData.runSortBatch();
        coreData.runConfigBatch();
        aboutData.runCommonSync();
        aboutData.scheduleCommonSyncC();
        aboutData.runNetworkSync();
        aboutData.pauseFourTimesB();
    }

    /**
     * Uses the same first object type as createAudioToolsInfo, again with new instances, so
     * neither helper sees the other's state.
     */
    private void processImageTextDetail() {
        ModGraphEntity modGraphData = new ModGraphEntity();
        AppAboutData aboutData = new AppAboutData();
        modGraphData.init();
        aboutData.init();
        modGraphData.runContactCycle();
        modGraphData.runVideoCycle();
        modGraphData.runDeviceCycle();
        modGraphData.runHelperTick();
        modGraphData.runAuxClientCycle();
        aboutData.scheduleContactSyncA();
        aboutData.schedulePaySync();
        aboutData.runCommonStep();
    }

    /**
     * Runs once from onCreate, after refreshPluginEntityCache and before createAudioToolsInfo.
     */
    private void applyLogMediaDetail() {
        GenMainData genMainData = new GenMainData();
        AppAboutData aboutData = new AppAboutData();
        genMainData.init();
        aboutData.init();
        genMainData.emptyConfigStep();
        genMainData.refreshAuxChainA();
        genMainData.recurseExtension();
        aboutData.scheduleMediaSyncC();
        aboutData.runMediaSync();
        aboutData.runHelperStep();
    }

    /**
     * Runs once from onCreate as the fourth helper, with three calls on its first object followed
     * by two on the second.
     */
    private void applyWebApiList() {
        GenFileData genFileData = new GenFileData();
        AppAboutData aboutData = new AppAboutData();
        genFileData.init();
        aboutData.init();
        genFileData.refreshPayChain();
        genFileData.refreshMediaEntityChain();
        genFileData.refreshFileChain();
        aboutData.schedulePaySync();
        aboutData.runHelperSync();
    }

}
