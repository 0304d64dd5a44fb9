/*
 * Hosts a screen whose layout and views are all looked up by resource name at runtime, so any of
 * them may be absent and every use is null-guarded. Eight private helpers each drive a fixed call
 * sequence on fresh helper objects. onCreate runs all eight helpers, then wires an action button
 * and a retry button that rerun some of them. The action handler writes its last choices to a
 * private preference file, and onResume reads them back into the status text.
 */
package com.valnetra.sports.user.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AuxVideoXmlActivity extends Activity {

    /**
     * Each helper follows the same pattern: build two new local objects, call init on both before
     * any other call, then run a fixed sequence. Nothing is kept in fields, so no state carries
     * over between calls or between helpers.
     */
    private void applyCameraTermsEntity() {
        BaseSocketData baseSocketData = new BaseSocketData();
        CoreOrderData coreOrderData = new CoreOrderData();
        baseSocketData.init();
        coreOrderData.init();
        baseSocketData.pollVipClient();
        baseSocketData.spinE();
        baseSocketData.pollGridAlt();
        baseSocketData.spinD();
        baseSocketData.pollVipFetch();
        baseSocketData.pollVipTask();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.refreshVipClient();
        coreOrderData.pollExtFeedback();
    }

    /**
     * Besides onCreate, this runs from the retry button and from the action button when the
     * checkbox is unchecked.
     */
    private void attachContactSearchList() {
        ProVideoEntity proVideoEntity = new ProVideoEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        proVideoEntity.init();
        coreOrderData.init();
        proVideoEntity.relayXtBaseSocket();
        proVideoEntity.emptyPassH();
        proVideoEntity.relayNhGroup();
        proVideoEntity.relayCnManager();
        coreOrderData.syncAuxUser();
        coreOrderData.refreshAppSearchAlt();
        coreOrderData.pollExtFeedback();
    }

    private void bindBrowserScoreCache() {
        XmGridData xmGridData = new XmGridData();
        CoreOrderData coreOrderData = new CoreOrderData();
        xmGridData.init();
        coreOrderData.init();
        xmGridData.pauseMicro();
        xmGridData.runXmFileCycle();
        xmGridData.runProEntityCycle();
        xmGridData.runGenCommonCycle();
        xmGridData.refreshModAdapter();
        coreOrderData.idleLoopThirteen();
        coreOrderData.idleLoopEleven();
        coreOrderData.syncExtHtml();
        coreOrderData.refreshAppSearchAlt();
    }

    private void bindMediaHelpCache() {
        GenResultEntity genResultEntity = new GenResultEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        genResultEntity.init();
        coreOrderData.init();
        genResultEntity.runCacheChainA();
        genResultEntity.pauseShortF();
        genResultEntity.runMapChain();
        genResultEntity.runConfigChain();
        genResultEntity.runCacheDataChain();
        coreOrderData.idleLoopEleven();
        coreOrderData.refreshProSearch();
    }

    /**
     * On first launch this runs twice, once in onCreate and again in onResume, which follows
     * onCreate in the lifecycle; the action button also runs it when the checkbox is checked.
     */
    private void loadApiMapDetail() {
        GenGraphEntity genGraphEntity = new GenGraphEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        genGraphEntity.init();
        coreOrderData.init();
        genGraphEntity.waitFiveSpins();
        genGraphEntity.runGraphPass();
        genGraphEntity.refreshVipClientAlt();
        genGraphEntity.refreshXmReportStats();
        coreOrderData.refreshGenGraph();
        coreOrderData.pollAppConfig();
    }

    private void processNetworkScoreEntity() {
        ModConfigData modConfigData = new ModConfigData();
        CoreOrderData coreOrderData = new CoreOrderData();
        modConfigData.init();
        coreOrderData.init();
        modConfigData.runReportLink();
        modConfigData.runFeedbackChain();
        modConfigData.runMapTail();
        coreOrderData.refreshAuxUserAlt();
        coreOrderData.refreshXmReportAlt();
        coreOrderData.refreshProSearch();
    }

    private void setupMainCommonInfo() {
        ExtFeedbackEntity extFeedbackEntity = new ExtFeedbackEntity();
        CoreOrderData coreOrderData = new CoreOrderData();
        extFeedbackEntity.init();
        coreOrderData.init();
        extFeedbackEntity.runMapPass();
        extFeedbackEntity.runChartPass();
        extFeedbackEntity.runSocketPass();
        extFeedbackEntity.runInfoPass();
        extFeedbackEntity.runPayFlowPass();
        coreOrderData.idleLoopEleven();
        coreOrderData.refreshGenGraph();
        coreOrderData.refreshProSearch();
        coreOrderData.idleLoopThirteen();
    }

    private void startUserPayCache() {
        ProEntityData proEntityData = new ProEntityData();
        CoreOrderData coreOrderData = new CoreOrderData();
        proEntityData.init();
        coreOrderData.init();
        proEntityData.relayUx0();
        proEntityData.relayVvaY();
        proEntityData.idleLoopFive();
        proEntityData.relayDcmt();
        proEntityData.pingHKOzTwice();
        proEntityData.pingKs4Once();
        coreOrderData.pollAppConfig();
        coreOrderData.refreshXmReportAlt();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, and the activity then carries on
        // with no content view, so every later view lookup yields null.
        final int layoutId = getResources().getIdentifier("aux_activity_video_xml", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxVideoXmlActivity", "Layout not found: aux_activity_video_xml");
        }

        // The scene is null when there is no intent or no "scene" extra, and it is then shown and
        // logged as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxVideoXmlActivity", "AuxVideoXmlActivity created, scene=" + (scene != null ? scene : "default"));

        // These run on the main thread outside any try block, so an exception from one of them
        // ends onCreate before the views are wired.
        loadApiMapDetail();
        attachContactSearchList();
        startUserPayCache();
        setupMainCommonInfo();
        bindMediaHelpCache();
        processNetworkScoreEntity();
        applyCameraTermsEntity();
        bindBrowserScoreCache();

        // Views are resolved by name; any of them may be missing from the layout
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is null when its id is 0 or the layout lacks it, and each later use checks for
        // that.
        final TextView tv = tvStatusId != 0 ? findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread below can hand its view updates back
        // to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Uses the same file name as onResume, which reads back the keys written by the action
        // button.
        final SharedPreferences sp = getSharedPreferences("AuxVideoXmlActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene != null ? scene : "default");

        if (spType != null) {
            // A spinner starts at position 0, so "alpha" is selected until the user picks another
            // entry.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing view falls back to a default: empty input, unchecked, type
                            // "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither button and yields "none". A missing group gives 0,
                            // which only equals a button id that is also 0.
                            int mode = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String modeSel = (mode == rbAId) ? "A" : (mode == rbBId ? "B" : "none");

                            // The checkbox state decides which helper runs for this click.
                            if (checked) {
                                loadApiMapDetail();
                            } else {
                                attachContactSearchList();
                            }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + modeSel);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background. The timestamp is what onResume
                            // tests to choose between "idle" and the saved summary.
                            sp.edit().putString("last_type", type).putString("last_mode", modeSel).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay is 200 to 599
                                        // ms; for example 0.5 gives 200 + 200 = 400 ms.
                                        int sleepMs = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(sleepMs);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted through mainHandler instead of run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("AuxVideoXmlActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AuxVideoXmlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            final View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns only this one helper and does not touch preferences or the
                            // progress view.
                            attachContactSearchList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxVideoXmlActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including right after onCreate.
            loadApiMapDetail();
            SharedPreferences sp = getSharedPreferences("AuxVideoXmlActivity", MODE_PRIVATE);
            // A timestamp of 0 means the action button has never saved a value, giving "idle";
            // otherwise the text reads like "last=<millis> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views only in locals.
            final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("AuxVideoXmlActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
