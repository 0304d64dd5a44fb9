/*
 * Shows a screen whose layout and widgets are found by resource name at runtime, so any of them
 * may be absent and every use is null-guarded. onCreate runs fourteen private helpers in a fixed
 * order and then wires an action button and a retry button. The action button reads the form and
 * calls one of two helpers. It then saves the chosen type, mode and a timestamp to a private
 * preferences file and shows a progress view that a background thread hides after a short random
 * delay. onResume reruns one helper and reads those same preference keys back to show the last
 * action or "idle". Each helper builds fresh instances of two data classes, calls init on both,
 * then makes a fixed series of calls on them.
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

public class AuxAdapterPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no layout of that name is packaged; the error is logged and onCreate
        // continues with no content view, which is why every widget below is null-checked.
        int layoutId = getResources().getIdentifier("aux_activity_adapter_player", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxAdapterPlayerActivity", "Layout not found: aux_activity_adapter_player");
        }

        // The scene extra is optional: with no intent or no such extra it stays null, and both the
        // log line and the status text show "default" in its place.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxAdapterPlayerActivity", "AuxAdapterPlayerActivity created, scene=" + (scene == null ? "default" : scene));

        // These helpers run synchronously on the main thread inside onCreate, so the screen is not
        // shown until all of them return; the first two are also rerun by the buttons and by
        // onResume.
        syncFileSplashStatus();
        updateGridReportCache();
        bindStatusPrivacyStatus();
        refreshNetworkLayoutConfig();
        attachClientMapConfig();
        refreshAboutAudioData();
        createClientGraphDetail();
        applyStyleFileInfo();
        updateAuthProfileList();
        bindClientSortData();
        syncInfoApiCache();
        syncMediaTokenStatus();
        startManagerMainList();
        refreshGraphToolsData();

        // Each id is 0 when no resource of that name exists; rbAId and rbBId are never looked up
        // as views, only compared with the radio group's checked id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id skips the lookup and leaves the reference null; the casts assume each named
        // view has the matching widget type, otherwise a ClassCastException ends onCreate.
        TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        EditText input = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox enable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The handler is tied to the main looper so the background thread can post view updates
        // back; the preferences file carries the activity's name and is read again in onResume.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SharedPreferences prefs = getSharedPreferences("AuxAdapterPlayerActivity", MODE_PRIVATE);

        if (status != null) {
            status.setText(scene == null ? "default" : scene);
        }

        // The spinner gets three fixed choices, and the text of the selected one is what the
        // action button saves as last_type.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                // Final copies let the anonymous listener capture the views, any of which may be
                // null.
                final EditText finalInput = input;
                final CheckBox finalEnable = enable;
                final Spinner finalType = spType;
                final RadioGroup finalMode = rgMode;
                final TextView finalStatus = status;
                final View finalProgress = progress;
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty text, not enabled, type
                            // "none".
                            String val = finalInput != null ? finalInput.getText().toString() : "";
                            boolean enabled = finalEnable != null && finalEnable.isChecked();
                            String type = finalType != null && finalType.getSelectedItem() != null
                                    ? finalType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio group the id is taken as 0; the mode becomes "A" or
                            // "B" only when the checked id equals rb_a or rb_b, and stays "none"
                            // otherwise.
                            int checkedId = finalMode != null ? finalMode.getCheckedRadioButtonId() : 0;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox chooses which helper reruns, synchronously and before
                            // the status text changes: checked runs syncFileSplashStatus,
                            // unchecked runs updateGridReportCache.
                            if (enabled) {
                                syncFileSplashStatus();
                            } else {
                                updateGridReportCache();
                            }
                            if (finalStatus != null) {
                                finalStatus.setText("Action: " + val + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (finalProgress != null) {
                                finalProgress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background; the timestamp stored here is what
                            // onResume tests against 0 to choose between the last action and
                            // "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Math.random() is in [0, 1), so the cast yields 0 to 399 and the
                            // sleep lasts 200 to 599 ms; for example, 0.5 gives 200 + 200 = 400
                            // ms.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException e) {
                                    }
                                    // Views may only change on the main thread, so the reset is
                                    // posted through the handler; each tap starts its own thread,
                                    // and the first to finish hides the progress even while later
                                    // taps are still pending.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (finalStatus != null) {
                                                finalStatus.setText("AuxAdapterPlayerActivity ready");
                                            }
                                            if (finalProgress != null) {
                                                finalProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from reading widgets, running a helper, saving
                            // preferences or starting the thread is logged with its message, and
                            // the rest of that tap is skipped.
                            Log.w("AuxAdapterPlayerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                final TextView finalStatus = status;
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns updateGridReportCache and, if it returns normally,
                            // shows "Retry"; it leaves the progress view and the preferences
                            // untouched.
                            updateGridReportCache();
                            if (finalStatus != null) {
                                finalStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxAdapterPlayerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate on first launch, so syncFileSplashStatus runs twice then
        // and the scene text set in onCreate is replaced here.
        super.onResume();
        try {
            syncFileSplashStatus();
            SharedPreferences prefs = getSharedPreferences("AuxAdapterPlayerActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (status != null) {
                // A stored timestamp above 0 means an action was saved earlier, giving text such
                // as "last=<millis> type=beta mode=A"; with nothing saved, the default 0 leads to
                // "idle".
                if (lastTs > 0L) {
                    status.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    status.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("AuxAdapterPlayerActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Both objects are new on every call and are dropped afterwards, so nothing carries over
     * between runs; init is called on each before any other method.
     */
    private void syncFileSplashStatus() {
        BaseAdapterData d = new BaseAdapterData();
        XmAppData x = new XmAppData();
        d.init();
        x.init();
        d.pollAdapterEntry();
        d.pollBaseUser();
        d.idleStepH();
        d.idleStepI();
        d.idleStepB();
        d.idleStepD();
        x.modEntityStep();
        x.splashStep();
    }


    /**
     * Besides onCreate, the action button (when unchecked) and retry both call this, so it may run
     * many times per screen, each time on new instances.
     */
    private void updateGridReportCache() {
        ModEntityData d = new ModEntityData();
        XmAppData x = new XmAppData();
        d.init();
        x.init();
        d.warmModCache();
        d.flushSearchIndex();
        d.warmChartEntity();
        d.syncCoreCommon();
        d.prepareSearch();
        d.syncProAudio();
        x.componentStep();
        x.modEntityStep();
        x.recurseLoop();
        x.syncExtension();
    }


    private void bindStatusPrivacyStatus() {
        VipWidgetData d = new VipWidgetData();
        XmAppData x = new XmAppData();
        d.init();
        x.init();
        d.runTeamChain();
        d.runLayoutSweep();
        d.runWidgetChain();
        x.syncUtilsData();
        x.guideStep();
        x.widgetStep();
        x.contactStep();
    }


    private void refreshNetworkLayoutConfig() {
        ExtOrderEntity e = new ExtOrderEntity();
        XmAppData x = new XmAppData();
        e.init();
        x.init();
        e.runOrderEntry();
        e.noopLayoutHook();
        e.fetchResultRecord();
        e.flushSqlLayout();
        e.resetAboutState();
        x.syncVipProfile();
        x.contactStep();
        x.componentStep();
        x.syncSensorData();
    }


    private void attachClientMapConfig() {
        AppGuideData a = new AppGuideData();
        XmAppData x = new XmAppData();
        a.init();
        x.init();
        a.refreshEntityAndFeedback();
        a.refreshGuideState();
        a.refreshAppTwice();
        a.refreshCommonLoop();
        a.refreshGraphAndTeam();
        a.refreshAudioOnce();
        x.syncUtilsData();
        x.syncResultData();
        x.idleStep();
    }


    private void refreshAboutAudioData() {
        BaseUtilsData b = new BaseUtilsData();
        XmAppData x = new XmAppData();
        b.init();
        x.init();
        b.runUtilsEntry();
        b.emptyUtilsC();
        b.runUtilsA();
        b.runUtilsI();
        b.runUtilsJ();
        x.feedbackStep();
        x.notifyStep();
        x.noopTask();
    }


    private void createClientGraphDetail() {
        CoreComponentEntity c = new CoreComponentEntity();
        XmAppData x = new XmAppData();
        c.init();
        x.init();
        c.syncSensorChain();
        c.syncOrderChain();
        c.syncTokenChain();
        c.syncComponentChain();
        c.syncProfileChain();
        c.idleComponentWaitLong();
        x.widgetStep();
        x.syncResultData();
        x.feedbackStep();
        x.syncExtension();
    }


    private void applyStyleFileInfo() {
        XmChartEntity c = new XmChartEntity();
        XmAppData x = new XmAppData();
        c.init();
        x.init();
        c.chartSearchStep();
        c.chartWidgetRefresh();
        c.chartDbSync();
        c.emptyStepC();
        x.appResultStep();
        x.xmlStep();
        x.guideStep();
    }


    /**
     * Uses ModEntityData, as updateGridReportCache does, but on its own instances and with a
     * different series of calls.
     */
    private void updateAuthProfileList() {
        ModEntityData d = new ModEntityData();
        XmAppData x = new XmAppData();
        d.init();
        x.init();
        d.warmAppEntity();
        d.syncCoreCommon();
        d.pauseLoad();
        x.entityStep();
        x.syncVipProfile();
        x.feedbackStep();
        x.componentStep();
    }


    private void bindClientSortData() {
        GenWebData g = new GenWebData();
        XmAppData x = new XmAppData();
        g.init();
        x.init();
        g.runTeamChain();
        g.runEmptyChainB();
        g.runFeedbackChain();
        x.xmlStep();
        x.syncResultData();
        x.splashStep();
    }


    private void syncInfoApiCache() {
        BaseHelperData b = new BaseHelperData();
        XmAppData x = new XmAppData();
        b.init();
        x.init();
        b.idleRoutineD();
        b.runChartDispatch();
        b.idleRoutineG();
        b.runExtensionDispatchC();
        x.processBaseUser();
        x.recurseLoop();
        x.syncCommonData();
    }


    /**
     * BaseAdapterData again, as in syncFileSplashStatus, but with idleStepB called first and a
     * different set of poll calls.
     */
    private void syncMediaTokenStatus() {
        BaseAdapterData d = new BaseAdapterData();
        XmAppData x = new XmAppData();
        d.init();
        x.init();
        d.idleStepB();
        d.pollAppResult();
        d.pollVipProfile();
        d.pollAppLayoutB();
        x.xmlStep();
        x.syncCommonData();
        x.syncExtension();
        x.mainListStep();
    }


    private void startManagerMainList() {
        VipAboutEntity v = new VipAboutEntity();
        XmAppData x = new XmAppData();
        v.init();
        x.init();
        v.touchAboutState();
        v.loadGuide();
        v.pushClientStatus();
        v.syncAboutCache();
        v.publishFeedback();
        x.notifyStep();
        x.syncResultData();
        x.mainListStep();
    }


    /**
     * CoreComponentEntity again, as in createClientGraphDetail; the two helpers share only
     * syncProfileChain, which comes last among the calls made on that object here.
     */
    private void refreshGraphToolsData() {
        CoreComponentEntity c = new CoreComponentEntity();
        XmAppData x = new XmAppData();
        c.init();
        x.init();
        c.syncVideoTwice();
        c.syncCommonTwice();
        c.syncAboutTwice();
        c.idleComponentTick();
        c.idleComponentWaitShort();
        c.syncProfileChain();
        x.componentStep();
        x.feedbackStep();
        x.recurseLoop();
    }
}
