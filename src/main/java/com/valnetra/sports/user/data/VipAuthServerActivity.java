/*
 * Hosts one screen whose layout and views are looked up by resource name at runtime; a missing
 * name gives id 0, and the code then skips that view instead of failing. onCreate first runs
 * fourteen private routines in a fixed order, each building its own helper objects and dropping
 * them on return, then wires the action and retry buttons. The action button reads the form, runs
 * one of two routines, saves its choices to the "VipAuthServerActivity" preferences and shows a
 * busy state that a background thread clears after a short random delay. onResume reads those
 * saved values back into the status text.
 */
package com.valnetra.sports.user.data;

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

public class VipAuthServerActivity extends Activity {
    /**
     * Builds a fresh GenViewEntity and CoreOrderData, calls init on both before any other step,
     * then runs their steps in a fixed order; both objects are local, so nothing carries over
     * between runs. It runs from onCreate, from every onResume and from the action button when the
     * checkbox is checked, so it can run many times per activity instance.
     */
    private void renderSplashModuleData() {
        GenViewEntity viewEntity = new GenViewEntity();
        CoreOrderData core = new CoreOrderData();
        viewEntity.init();
        core.init();
        viewEntity.syncReports();
        viewEntity.probeLocationTwice();
        viewEntity.searchProfiles();
        core.idleLoopTwelve();
        core.refreshXmReportAlt();
        core.idleLoopThirteen();
        core.syncProPrivacy();
    }

    /**
     * Same pattern with BaseVideoData: both objects get init first, then the helper's steps and
     * then CoreOrderData's. Besides onCreate, it runs from the action button when the checkbox is
     * unchecked and from every retry click.
     */
    private void loadMapWidgetStatus() {
        BaseVideoData videoData = new BaseVideoData();
        CoreOrderData core = new CoreOrderData();
        videoData.init();
        core.init();
        videoData.dispatchAdapterEvents();
        videoData.flushVipMessages();
        videoData.syncVipClient();
        videoData.pollSocketState();
        videoData.loadGridRows();
        core.syncProPrivacy();
        core.idleLoopTwelve();
        core.idleLoopThirteen();
    }

    /**
     * Only onCreate calls this, once per activity creation; the five BaseSocketData steps finish
     * before the four CoreOrderData steps.
     */
    private void renderColorServerInfo() {
        BaseSocketData socketData = new BaseSocketData();
        CoreOrderData core = new CoreOrderData();
        socketData.init();
        core.init();
        socketData.pollManagerCore();
        socketData.pollAuxDb();
        socketData.pollLocation();
        socketData.pollVipMessage();
        socketData.spinC();
        core.syncProPrivacy();
        core.idleLoopThirteen();
        core.refreshGenGraph();
        core.refreshVipClient();
    }

    /**
     * Pairs XmReportData with CoreOrderData, the same pairing prepareNotifySocketData uses with a
     * different set of steps; onCreate is its only caller.
     */
    private void bindUserScoreData() {
        XmReportData reportData = new XmReportData();
        CoreOrderData core = new CoreOrderData();
        reportData.init();
        core.init();
        reportData.reportAppEntity();
        reportData.checkPrivacyEntity();
        reportData.updateGraphEntity();
        core.pollExtFeedback();
        core.idleLoopThirteen();
    }

    /**
     * Runs once from onCreate; all six GenResultEntity steps complete before any CoreOrderData
     * step.
     */
    private void setupGraphDeviceStatus() {
        GenResultEntity resultEntity = new GenResultEntity();
        CoreOrderData core = new CoreOrderData();
        resultEntity.init();
        core.init();
        resultEntity.runContactChain();
        resultEntity.runCommonChain();
        resultEntity.runConfigChain();
        resultEntity.runMapDataChain();
        resultEntity.pauseShortB();
        resultEntity.runVideoDataChain();
        core.refreshGenGraph();
        core.pollAppConfig();
        core.syncProPrivacy();
        core.idleLoopEleven();
    }

    /**
     * Runs once from onCreate, with both objects initialised before the six XmManagerEntity steps.
     */
    private void initPluginGraphEntity() {
        XmManagerEntity managerEntity = new XmManagerEntity();
        CoreOrderData core = new CoreOrderData();
        managerEntity.init();
        core.init();
        managerEntity.runCacheCycle();
        managerEntity.runSocketCycle();
        managerEntity.runNotifyCycle();
        managerEntity.runGraphReport();
        managerEntity.runDbCycle();
        managerEntity.runClientSync();
        core.idleLoopThirteen();
        core.refreshGenGraph();
        core.refreshProSearch();
        core.refreshAppSearchAlt();
    }

    private void prepareNotifySocketData() {
        XmReportData reportData = new XmReportData();
        CoreOrderData core = new CoreOrderData();
        reportData.init();
        core.init();
        reportData.updateAppConfig();
        reportData.reportAuxPay();
        reportData.dispatchAuxPay();
        reportData.writeVipMessage();
        reportData.flushBaseSocket();
        reportData.idleTickA();
        core.pollExtFeedback();
        core.syncAuxUser();
        core.idleLoopThirteen();
    }

    private void initListStyleData() {
        VipGraphEntity graphEntity = new VipGraphEntity();
        CoreOrderData core = new CoreOrderData();
        graphEntity.init();
        core.init();
        graphEntity.runDbChain();
        graphEntity.runGenResultChain();
        graphEntity.runThemeConfig();
        core.idleLoopEleven();
        core.refreshGenGraph();
        core.syncExtHtml();
        core.refreshVipClient();
    }

    /**
     * Runs once from onCreate; the four ProThemeEntity steps run before the three CoreOrderData
     * steps.
     */
    private void buildPlayerToolsList() {
        ProThemeEntity themeEntity = new ProThemeEntity();
        CoreOrderData core = new CoreOrderData();
        themeEntity.init();
        core.init();
        themeEntity.relayClient();
        themeEntity.relayFeedback();
        themeEntity.relayClientAlt();
        themeEntity.relayLocation();
        core.refreshGenGraph();
        core.idleLoopTwelve();
        core.syncExtHtml();
    }

    private void processListUserDetail() {
        ProAudioEntity audioEntity = new ProAudioEntity();
        CoreOrderData core = new CoreOrderData();
        audioEntity.init();
        core.init();
        audioEntity.runVideoPass();
        audioEntity.runMessagePass();
        audioEntity.idleOnePass();
        audioEntity.runSocketPass();
        audioEntity.idleThreePass();
        audioEntity.runSearchPass();
        core.refreshGenGraph();
        core.refreshAuxUserAlt();
    }

    /**
     * Runs once from onCreate; the ProSearchData steps run in the order shown, ending with
     * clearSearchState before the two CoreOrderData steps.
     */
    private void syncServerAboutDetail() {
        ProSearchData searchData = new ProSearchData();
        CoreOrderData core = new CoreOrderData();
        searchData.init();
        core.init();
        searchData.loadSearchIndex();
        searchData.refreshSearchCache();
        searchData.applySearchFilters();
        searchData.mergeSearchResults();
        searchData.sortSearchResults();
        searchData.clearSearchState();
        core.refreshAppSearchAlt();
        core.refreshXmReportAlt();
    }

    private void bindHelperCoreList() {
        AppConfigEntity configEntity = new AppConfigEntity();
        CoreOrderData core = new CoreOrderData();
        configEntity.init();
        core.init();
        configEntity.refreshModAdapters();
        configEntity.prepareImageData();
        configEntity.applyConfigState();
        core.refreshGenGraph();
        core.refreshAuxUserAlt();
        core.refreshXmReportAlt();
    }

    private void applyVideoModelConfig() {
        GenGraphEntity graphEntity = new GenGraphEntity();
        CoreOrderData core = new CoreOrderData();
        graphEntity.init();
        core.init();
        graphEntity.waitFourSpinsB();
        graphEntity.waitOneSpin();
        graphEntity.refreshAuxDb();
        graphEntity.refreshProOrder();
        core.refreshProSearch();
        core.refreshAuxUserAlt();
        core.refreshAppSearchAlt();
        core.refreshGenGraph();
    }

    /**
     * Last of the fourteen routines onCreate runs before any view lookup.
     */
    private void startXmlBrowserCache() {
        BaseSocketData socketData = new BaseSocketData();
        CoreOrderData core = new CoreOrderData();
        socketData.init();
        core.init();
        socketData.pollGrid();
        socketData.pollFeedbackAlt();
        socketData.spinD();
        socketData.pollUser();
        core.refreshGenGraph();
        core.syncAuxUser();
        core.idleLoopEleven();
        core.refreshVipClient();
    }

    /**
     * The fourteen routines run before views are looked up, so they execute even when the layout
     * is missing. An unchecked exception from any of them is not caught here and would propagate
     * out of onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout: vip_activity_auth_server, resolved by name at runtime
        int layout = getResources().getIdentifier(
                "vip_activity_auth_server", "layout", getPackageName());
        // A result of 0 means no layout has that name. The activity then has no content, no view
        // is found below, and every use of a view checks for null first.
        if (layout != 0) {
            setContentView(layout);
        } else {
            Log.e("VipAuthServerActivity", "Layout not found: vip_activity_auth_server");
        }

        // Read scene param (optional)
        String scene = null;
        // getStringExtra returns null when the extra is absent, which the log and the status text
        // below show as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("VipAuthServerActivity", "VipAuthServerActivity created, scene=" +
                (scene != null ? scene : "default"));

        renderSplashModuleData();
        loadMapWidgetStatus();
        renderColorServerInfo();

        bindUserScoreData();
        setupGraphDeviceStatus();
        initPluginGraphEntity();
        prepareNotifySocketData();
        initListStyleData();
        buildPlayerToolsList();

        processListUserDetail();
        syncServerAboutDetail();
        bindHelperCoreList();
        applyVideoModelConfig();
        startXmlBrowserCache();

        // Standard UI bindings
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Views are fetched only for nonzero ids and held in finals so the click listeners can
        // capture them. Any of them may be null, and each later use checks for that.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = pbLoadingId != 0 ? findViewById(pbLoadingId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // A single handler bound to the main looper is created per onCreate and shared by every
        // action click, so the worker thread can hand its UI reset back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and keys that onResume reads, so values written by the action button
        // appear there on the next resume.
        final SharedPreferences sp = getSharedPreferences("VipAuthServerActivity", Context.MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs right after onCreate and replaces this text with either "idle" or the
            // saved values.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // With an adapter set, getSelectedItem returns the first entry, "alpha", until the
            // user picks another.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back when its view is missing: "" for the text,
                            // false for the checkbox and "none" for the spinner.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither button id, so mode stays "none"; checking rb_b gives
                            // modeId == rbBId and mode "B".
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : 0;
                            String mode = "none";
                            if (modeId == rbAId) {
                                mode = "A";
                            } else if (modeId == rbBId) {
                                mode = "B";
                            }

                            // The chosen routine runs synchronously on the main thread before the
                            // status text and progress change, so its running time delays the
                            // visible feedback.
                            if (enabled) {
                                renderSplashModuleData();
                            } else {
                                loadMapWidgetStatus();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled +
                                        " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply saves the three values asynchronously. The wall-clock
                            // timestamp is what onResume tests against 0 to tell whether any
                            // action was ever saved.
                            sp.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Waits 200 to 599 ms: Math.random() lies in [0,1), so the int
                                    // cast of its product with 400 ranges from 0 to 399. An
                                    // interrupt just ends the wait early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the status
                                    // reset and the hiding of progress are posted there rather
                                    // than done on this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("VipAuthServerActivity ready");
                                            }
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown in the click body is logged as a warning, and
                            // the click ends without rethrowing.
                            Log.w("VipAuthServerActivity", "Action failed: " + e.getMessage());
                        }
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
                            // Retry always runs loadMapWidgetStatus, whatever the checkbox state,
                            // and changes only the status text, not the progress view or
                            // preferences.
                            loadMapWidgetStatus();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipAuthServerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on first start and again on every return to the foreground, running
     * renderSplashModuleData each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            renderSplashModuleData();
            SharedPreferences sp = getSharedPreferences("VipAuthServerActivity", Context.MODE_PRIVATE);
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The id is looked up again because onCreate keeps its views only in local variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // last_action_ts reads as 0 when no action was ever saved, which shows "idle".
                // After an action with type "beta" and mode "A", the text reads "last=" plus the
                // saved milliseconds, then " type=beta mode=A".
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipAuthServerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
