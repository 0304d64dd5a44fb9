/*
 * Shows a screen whose layout and widgets are found by resource name, runs thirteen setup routines
 * in a fixed order, then wires an action button and a retry button. Each routine creates its own
 * helper objects, calls init on them before any other method, and keeps none of them after it
 * returns. The action button reads the text field, checkbox, spinner and radio group, runs one of
 * two routines, shows a busy state and saves the choice to SharedPreferences. A background thread
 * then clears the busy state on the main thread after a short random wait, and onResume reads the
 * saved values back into the status text.
 */
package com.valnetra.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;

public class ProSearchMediaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name; the screen then
        // gets no content view, and every widget lookup below checks for a 0 id or a null view.
        int __layoutId = getResources().getIdentifier("pro_activity_search_media", "layout", getPackageName());
        if (__layoutId != 0) setContentView(__layoutId); else android.util.Log.e("ProSearchMediaActivity", "Layout not found: pro_activity_search_media");
        // The scene extra may be absent; null falls back to "default" both in the log and in the
        // status text.
        String __scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ProSearchMediaActivity", "ProSearchMediaActivity created, scene=" + (__scene != null ? __scene : "default"));

        // These routines run synchronously on the main thread, in this order, before any listener
        // is attached.
        renderUserPlayerEntity();
        initInfoSensorInfo();
        processInfoListStatus();
        loadGuideCoreData();
        processThemeFeedbackEntity();
        startDataModuleData();
        updateGraphMapData();
        startNetworkComponentList();
        refreshStyleGroupDetail();
        prepareTokenInfoCache();
        processHomeFilterInfo();
        attachLogTeamInfo();
        updateMatchGroupConfig();

        // A 0 id means the layout has no view of that name; the rb_a and rb_b ids are never used
        // to find views, only compared with the group's checked id.
        int __btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int __tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int __pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int __etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int __cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int __retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int __spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int __rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int __rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int __rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The widgets are final so the anonymous listeners can capture them; each is null when its
        // id or view is missing.
        final android.widget.TextView tv = __tvId != 0 ? (android.widget.TextView) findViewById(__tvId) : null;
        final android.view.View progress = __pbId != 0 ? findViewById(__pbId) : null;
        final android.widget.EditText et = __etId != 0 ? (android.widget.EditText) findViewById(__etId) : null;
        final android.widget.CheckBox cb = __cbId != 0 ? (android.widget.CheckBox) findViewById(__cbId) : null;
        final android.widget.Spinner sp = __spId != 0 ? (android.widget.Spinner) findViewById(__spId) : null;
        final android.widget.RadioGroup rg = __rgId != 0 ? (android.widget.RadioGroup) findViewById(__rgId) : null;
        // The worker thread started by the action button must not touch views, so it posts its UI
        // reset through this main-looper handler.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume opens the same preferences file by the same name; both names must match for the
        // saved values to show up.
        final android.content.SharedPreferences prefs = getSharedPreferences("ProSearchMediaActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(__scene != null ? __scene : "default");
        // A freshly set adapter leaves the first entry selected, so the spinner reports "alpha"
        // until the user picks another.
        if (sp != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (__btnId != 0) {
            android.view.View btn = findViewById(__btnId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back to an empty string, false and "none", so
                            // the handler runs with any subset of views.
                            String val = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String typeVal = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            String modeVal = "none";
                            // -1 means no radio button is checked or there is no group; for
                            // example, checking rb_b gives "B", and nothing checked leaves "none".
                            int modeId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (modeId == __rbAId) {
                                modeVal = "A";
                            } else if (modeId == __rbBId) {
                                modeVal = "B";
                            }
                            // The checkbox picks the routine: checked re-runs
                            // renderUserPlayerEntity, unchecked runs initInfoSensorInfo, the same
                            // routine the retry button runs.
                            if (checked) {
                                renderUserPlayerEntity();
                            } else {
                                initInfoSensorInfo();
                            }
                            if (tv != null) tv.setText("Action: " + val + " enable=" + checked + " type=" + typeVal + " mode=" + modeVal);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply writes in the background; the epoch-millisecond timestamp is
                            // always above 0, which is what makes onResume show the saved values
                            // instead of "idle".
                            prefs.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0,1), so the cast gives 0 to 399 and
                                    // the wait is 200 to 599 ms; an interrupt is swallowed and the
                                    // reset is still posted.
                                    try { Thread.sleep((int)(Math.random()*400)+200); } catch (InterruptedException e) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary and hides the progress
                                            // view, ending the busy state that was set before the
                                            // thread started.
                                            if (tv != null) tv.setText("ProSearchMediaActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged and swallowed, so the screen
                            // keeps whatever the steps before the failure had already changed.
                            android.util.Log.w("ProSearchMediaActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry only re-runs initInfoSensorInfo and shows "Retry"; it leaves the progress view and
        // the saved preferences alone.
        if (__retryId != 0) {
            android.view.View btnRetry = findViewById(__retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            initInfoSensorInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("ProSearchMediaActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start this status text replaces the
        // scene text that onCreate set.
        try {
            renderUserPlayerEntity();
            android.content.SharedPreferences prefs = getSharedPreferences("ProSearchMediaActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved, which shows "idle"; after an action
            // with beta and A the text reads "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The onCreate locals are not kept in fields, so the status view is looked up by name
            // again here.
            int id = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = id != 0 ? (android.widget.TextView) findViewById(id) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ProSearchMediaActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs during setup, from onResume and from the action button when the checkbox is checked, so
     * it can run many times; each run builds a fresh CoreSortData and AppAboutData.
     */
    private void renderUserPlayerEntity() {
        CoreSortData slot = new CoreSortData();
        AppAboutData cache = new AppAboutData();
        slot.init();
        cache.init();

        slot.runVideoBatch();
        slot.runHelperBatch();
        slot.runHomeRefresh();
        slot.syncContacts();
        slot.spinLoopThree();
        slot.runHelperShort();

        cache.runPlayerStep();
        cache.runBatchA();
    }

    /**
     * Runs during setup, from the retry button and from the action button when the checkbox is
     * unchecked.
     */
    private void initInfoSensorInfo() {
        AppStatusEntity frame = new AppStatusEntity();
        AppAboutData cache = new AppAboutData();
        frame.init();
        cache.init();

        frame.refreshGenEdit();
        frame.syncExtSensor();
        frame.syncModCommon();
        frame.syncProTerms();
        frame.pauseMid();
        frame.syncModServer();

        cache.scheduleMediaSyncB();
        cache.runSettingStep();
        cache.scheduleMediaSyncC();
    }

    /**
     * VipContactData drives three routines here with different step lists; this one and
     * prepareTokenInfoCache both call runBatchB, idleJ and idleK.
     */
    private void processInfoListStatus() {
        VipContactData book = new VipContactData();
        AppAboutData cache = new AppAboutData();
        book.init();
        cache.init();

        book.runStepM();
        book.idleJ();
        book.idleK();
        book.runBatchB();
        book.runBatchD();

        cache.scheduleMediaSyncC();
        cache.runSettingStep();
        cache.runContactStep();
        cache.runMediaStep();
    }

    private void loadGuideCoreData() {
        ExtMediaData feed = new ExtMediaData();
        AppAboutData cache = new AppAboutData();
        feed.init();
        cache.init();

        feed.commonCall();
        feed.audioCall();
        feed.termsCall();
        feed.idleThree();

        cache.scheduleSettingSync();
        cache.runNetworkSync();
        cache.scheduleCommonSyncB();
    }

    private void processThemeFeedbackEntity() {
        AuxExtensionData canvas = new AuxExtensionData();
        AppAboutData cache = new AppAboutData();
        canvas.init();
        cache.init();

        canvas.runMediaSync();
        canvas.spinWaitOne();
        canvas.runThemeRound();
        canvas.runHomeExtRound();
        canvas.runSortRound();

        cache.scheduleCommonSyncB();
        cache.schedulePaySync();
        cache.runContactStep();
    }

    private void startDataModuleData() {
        VipContactData book = new VipContactData();
        AppAboutData cache = new AppAboutData();
        book.init();
        cache.init();

        book.idleA();
        book.runStepN();
        book.runStepF();
        book.idleL();
        book.runStepO();

        cache.runNetworkStep();
        cache.scheduleMediaSyncC();
        cache.scheduleSettingSyncB();
    }

    private void updateGraphMapData() {
        XmClientData grid = new XmClientData();
        AppAboutData cache = new AppAboutData();
        grid.init();
        cache.init();

        grid.runSyncPassOne();
        grid.runSensorChain();
        grid.spinDelayMedium();
        grid.runHelperChainA();
        grid.runPayChainA();
        grid.runSyncPassThree();

        cache.scheduleSensorSync();
        cache.runCoreStep();
        cache.pauseTwiceB();
        cache.scheduleContactSyncB();
    }

    private void startNetworkComponentList() {
        ExtSearchData layout = new ExtSearchData();
        AppAboutData cache = new AppAboutData();
        layout.init();
        cache.init();

        layout.highlightSearchMatches();
        layout.persistSearchHistory();
        layout.clearSearchHistory();

        cache.scheduleSearchSync();
        cache.runMainStep();
        cache.scheduleSensorSync();
    }

    /**
     * Unlike the other routines, this one calls init on AppAboutData before init on the second
     * object.
     */
    private void refreshStyleGroupDetail() {
        AppAboutData cache = new AppAboutData();
        ExtDeviceEntity meta = new ExtDeviceEntity();
        cache.init();
        meta.init();

        cache.pauseFourTimes();
        cache.scheduleSearchSync();
        cache.runTermsStep();
        cache.scheduleMediaSyncC();

        cache.runHelperSync();
        meta.runSensorProbeTwice();
        meta.runMediaPlaybackCycle();
        meta.runContactLookup();
        meta.runStatusNotify();
    }

    private void prepareTokenInfoCache() {
        VipContactData book = new VipContactData();
        AppAboutData cache = new AppAboutData();
        book.init();
        cache.init();

        book.runBatchE();
        book.runStepJ();
        book.runBatchB();
        book.idleK();
        book.idleJ();

        cache.runStatusStep();
        cache.scheduleMediaSyncC();
    }

    private void processHomeFilterInfo() {
        AppConfigData manager = new AppConfigData();
        AppAboutData cache = new AppAboutData();
        manager.init();
        cache.init();

        manager.refreshSearchCache();
        manager.refreshFilterData();
        manager.refreshJsonInfo();
        manager.refreshPayEntity();
        manager.refreshSortInfo();
        manager.refreshContactData();

        cache.scheduleMediaSyncC();
        cache.scheduleContactSyncC();
        cache.pauseOnce();
        cache.scheduleCommonSyncB();
    }

    /**
     * The names are swapped here: cache holds the GenFileData and host holds the AppAboutData.
     */
    private void attachLogTeamInfo() {
        GenFileData cache = new GenFileData();
        AppAboutData host = new AppAboutData();
        cache.init();
        host.init();

        cache.refreshCommonChain();
        cache.refreshDeviceHelperChain();
        cache.refreshMediaEntityChain();

        host.runBatchA();
        host.runCommonStep();
        host.scheduleCommonSync();
        host.runCoreStep();
    }

    private void updateMatchGroupConfig() {
        ExtPayEntity book = new ExtPayEntity();
        AppAboutData cache = new AppAboutData();
        book.init();
        cache.init();

        book.archivePaymentStageSeven();
        book.stampPaymentStage();
        book.rollbackPaymentStageTwenty();
        book.batchPaymentStage();
        book.snapshotPaymentStage();

        cache.scheduleCommonSyncC();
        cache.scheduleCommonSyncB();
    }

}
