/*
 * Builds a screen whose layout and views are looked up by resource name at runtime, so any view
 * reference may be null and each use of one is guarded. On creation it logs the optional "scene"
 * extra and calls every private helper once, in a fixed order. It then fills a spinner and wires
 * an action button and a retry button. The action button reads the input, checkbox, spinner and
 * radio group, and writes type, mode and a timestamp to a private preferences file. It also shows
 * a progress view that a background thread hides after a random delay. onResume reads that file
 * back to show the last action or "idle".
 */
package com.valnetra.sports1.app.entity;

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
 * The activity keeps no fields, so the click listeners capture local variables from onCreate, and
 * the only state that outlives a call is the preferences file named after the class.
 */
public class AuxAdapterAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the activity then only logs and
        // carries on without a content view, so later findViewById calls find nothing and the
        // guarded code does nothing.
        int layoutId = getResources().getIdentifier("aux_activity_adapter_auth", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxAdapterAuthActivity", "Layout not found: " + "aux_activity_adapter_auth");
        }
        Intent intentData = getIntent();
        // scene stays null when the extra is absent, and both the log and the status text show
        // "default" in its place.
        String scene = intentData != null ? intentData.getStringExtra("scene") : null;
        Log.d("AuxAdapterAuthActivity", "AuxAdapterAuthActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run synchronously on the main thread before any view is wired. Each one
        // builds its own fresh objects, so no state passes between them through this class.
        processLocationViewList();
        processCacheProfileCache();
        createFilterAboutConfig();
        createXmlDataStatus();
        syncLayoutSessionConfig();
        bindReportPlayerInfo();
        processMessageLayoutInfo();
        prepareWidgetNotifyConfig();
        updateAboutGroupList();
        createExtensionColorEntity();
        startSearchComponentEntity();
        buildUserDeviceEntity();
        refreshPluginEntityCache();

        // Each id is resolved by name and is 0 when the name is absent; every later findViewById
        // is skipped for a 0 id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The rb_a and rb_b ids are never used to find views; they are only compared with the
        // radio group's checked id to map it to "A" or "B".
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume views with these names have these types; a mismatch throws
        // ClassCastException here, outside any try block.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread started by the action button can post
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences name is opened again in onResume; the two names must match for the
        // last action to show there.
        final android.content.SharedPreferences sp2 = getSharedPreferences("AuxAdapterAuthActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        // Spinner options
        if (sp != null) {
            // The selected item's text becomes the "type" value stored under last_type, for
            // example "beta".
            String[] sitems = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sitems);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(aa);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final TextView tvFinal = tv;
                final View progressFinal = progress;
                final EditText etFinal = et;
                final CheckBox cbFinal = cb;
                final Spinner spFinal = sp;
                final RadioGroup rgFinal = rg;

                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing view falls back to "", false, "none" or 0.
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither radio id, so mode becomes "none".
                            String in = (etFinal != null) ? etFinal.getText().toString() : "";
                            boolean enabled = (cbFinal != null) && cbFinal.isChecked();
                            String type = (spFinal != null && spFinal.getSelectedItem() != null) ? spFinal.getSelectedItem().toString() : "none";
                            int checked = (rgFinal != null) ? rgFinal.getCheckedRadioButtonId() : 0;
                            String mode = (checked == rbAId) ? "A" : ((checked == rbBId) ? "B" : "none");

                            // The checkbox picks which helper runs before the status text changes:
                            // checked runs processLocationViewList, unchecked runs
                            // processCacheProfileCache.
                            if (enabled) {
                                processLocationViewList();
                            } else {
                                processCacheProfileCache();
                            }

                            if (tvFinal != null) {
                                tvFinal.setText("Action: " + in + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressFinal != null) {
                                progressFinal.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. The timestamp is in milliseconds,
                            // and onResume treats any value above 0 as a recorded action.
                            sp2.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms, because Math.random is in
                                        // [0,1), times 400, truncated to 0..399; for example 0.5
                                        // gives 200 + 200 = 400 ms. An interrupt only ends the
                                        // wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Each press starts its own thread. With rapid presses, the
                                    // first post to arrive resets the text and hides the progress
                                    // view while the later waits are still running.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvFinal != null) {
                                                tvFinal.setText("AuxAdapterAuthActivity ready");
                                            }
                                            if (progressFinal != null) {
                                                progressFinal.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown on the main-thread part of the click land
                            // here and are swallowed after logging; the background thread is
                            // outside this try block.
                            Log.w("AuxAdapterAuthActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView tvFinal2 = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs processCacheProfileCache and sets "Retry", but leaves the
                            // preferences and the progress view alone.
                            processCacheProfileCache();
                            if (tvFinal2 != null) {
                                tvFinal2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxAdapterAuthActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate on first start and runs again on every return, so
        // processLocationViewList runs at least twice on first launch.
        super.onResume();
        try {
            processLocationViewList();
            android.content.SharedPreferences sp = getSharedPreferences("AuxAdapterAuthActivity", MODE_PRIVATE);
            // The default 0 means no action has been recorded yet, which shows as "idle";
            // otherwise the text reads like "last=<ms> type=beta mode=A".
            long last = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // The view is looked up again because onCreate's locals are not reachable here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                if (last > 0) {
                    tv.setText("last=" + last + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            // A failure is logged and not rethrown, so the activity still resumes.
            Log.w("AuxAdapterAuthActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked.
     * It makes new instances, calls init on both before any other call, and runs a fixed sequence;
     * nothing is returned or kept.
     */
    private void processLocationViewList() {
        GenWebData genWebData = new GenWebData();
        XmAppData xmAppData = new XmAppData();
        genWebData.init();
        xmAppData.init();
        genWebData.runXmlChainA();
        genWebData.runAppChain();
        genWebData.runDbChainA();
        genWebData.runContactChain();
        genWebData.runTokenSyncChain();
        genWebData.runUserChain();
        xmAppData.syncBrowserState();
        xmAppData.notifyStep();
    }

    /**
     * Called from onCreate, from the retry button and from the action button when the checkbox is
     * unchecked. Both objects are initialised first, then four VipProfileEntity calls run before
     * four XmAppData calls.
     */
    private void processCacheProfileCache() {
        VipProfileEntity vipProfileEntity = new VipProfileEntity();
        XmAppData xmAppData = new XmAppData();
        vipProfileEntity.init();
        xmAppData.init();
        vipProfileEntity.runLoginBurst();
        vipProfileEntity.runClientBurst();
        vipProfileEntity.runComponentBurst();
        vipProfileEntity.runFeedbackBurst();
        xmAppData.syncUtilsData();
        xmAppData.feedbackStep();
        xmAppData.syncBrowserState();
        xmAppData.recurseLoop();
    }

    /**
     * Called only from onCreate. It follows the same pattern as the other helpers: fresh
     * instances, both init calls, then the listed steps in order.
     */
    private void createFilterAboutConfig() {
        AppGuideData appGuideData = new AppGuideData();
        XmAppData xmAppData = new XmAppData();
        appGuideData.init();
        xmAppData.init();
        appGuideData.refreshTeamAndGraph();
        appGuideData.refreshCommonLoop();
        appGuideData.refreshAppDataTwice();
        xmAppData.guideStep();
        xmAppData.syncVipProfile();
        xmAppData.componentStep();
        xmAppData.syncBrowserState();
    }

    /**
     * Called only from onCreate. The ExtSearchEntity steps all run before the XmAppData steps, and
     * both objects are dropped when the method returns.
     */
    private void createXmlDataStatus() {
        ExtSearchEntity extSearchEntity = new ExtSearchEntity();
        XmAppData xmAppData = new XmAppData();
        extSearchEntity.init();
        xmAppData.init();
        extSearchEntity.emptyStep();
        extSearchEntity.syncClientData();
        extSearchEntity.updateLayout();
        extSearchEntity.idleStep();
        xmAppData.notifyStep();
        xmAppData.componentStep();
        xmAppData.feedbackStep();
        xmAppData.syncUtilsData();
    }

    /**
     * Called only from onCreate; three BaseAboutEntity polls run, then four XmAppData steps.
     */
    private void syncLayoutSessionConfig() {
        BaseAboutEntity baseAboutEntity = new BaseAboutEntity();
        XmAppData xmAppData = new XmAppData();
        baseAboutEntity.init();
        xmAppData.init();
        baseAboutEntity.pollXmSplash();
        baseAboutEntity.pollAuxLogin();
        baseAboutEntity.pollCoreDb();
        xmAppData.runSetupStep();
        xmAppData.modEntityStep();
        xmAppData.contactStep();
        xmAppData.splashStep();
    }

    /**
     * Called only from onCreate; four ExtOrderEntity calls run before four XmAppData calls on a
     * separately initialised instance.
     */
    private void bindReportPlayerInfo() {
        ExtOrderEntity extOrderEntity = new ExtOrderEntity();
        XmAppData xmAppData = new XmAppData();
        extOrderEntity.init();
        xmAppData.init();
        extOrderEntity.idleSearchTick();
        extOrderEntity.syncExtensionLogin();
        extOrderEntity.retrySearchLayout();
        extOrderEntity.idleSplashTick();
        xmAppData.modEntityStep();
        xmAppData.syncUtilsData();
        xmAppData.xmlStep();
        xmAppData.recurseLoop();
    }

    /**
     * Called only from onCreate; the AppLayoutData calls precede the XmAppData calls, and each
     * object is initialised before its first use.
     */
    private void processMessageLayoutInfo() {
        AppLayoutData appLayoutData = new AppLayoutData();
        XmAppData xmAppData = new XmAppData();
        appLayoutData.init();
        xmAppData.init();
        appLayoutData.refreshXmlData();
        appLayoutData.spinIdleD();
        appLayoutData.spinIdleB();
        appLayoutData.refreshAuxTeamLinked();
        xmAppData.widgetStep();
        xmAppData.syncUtilsData();
        xmAppData.processBaseUser();
        xmAppData.modEntityStep();
    }

    /**
     * Called only from onCreate; five CoreCommonData calls run, then two XmAppData calls.
     */
    private void prepareWidgetNotifyConfig() {
        CoreCommonData coreCommonData = new CoreCommonData();
        XmAppData xmAppData = new XmAppData();
        coreCommonData.init();
        xmAppData.init();
        coreCommonData.idleClientWait();
        coreCommonData.syncEntityOnce();
        coreCommonData.syncAuthOnce();
        coreCommonData.syncUserData();
        coreCommonData.syncAboutChain();
        xmAppData.runBaseSetup();
        xmAppData.componentStep();
    }

    /**
     * Called only from onCreate; six ExtAppEntity polls run in order, then two XmAppData calls.
     */
    private void updateAboutGroupList() {
        ExtAppEntity extAppEntity = new ExtAppEntity();
        XmAppData xmAppData = new XmAppData();
        extAppEntity.init();
        xmAppData.init();
        extAppEntity.pollAdapterStatus();
        extAppEntity.pollUtilsStatus();
        extAppEntity.pollComponentStatus();
        extAppEntity.pollHomeProfile();
        extAppEntity.pollChartCache();
        extAppEntity.pollSqlStatus();
        xmAppData.syncBrowserState();
        xmAppData.componentStep();
    }

    /**
     * Called only from onCreate. It builds its own AppGuideData, separate from the one in
     * createFilterAboutConfig, so the two helpers share no instance.
     */
    private void createExtensionColorEntity() {
        AppGuideData appGuideData = new AppGuideData();
        XmAppData xmAppData = new XmAppData();
        appGuideData.init();
        xmAppData.init();
        appGuideData.refreshUtilsAndChart();
        appGuideData.refreshContactTwice();
        appGuideData.idleLoopOne();
        appGuideData.refreshAppTwice();
        appGuideData.refreshHomeAndChart();
        xmAppData.runBaseSetup();
        xmAppData.runSetupStep();
        xmAppData.syncUtilsData();
    }

    /**
     * Called only from onCreate; six ExtVideoEntity calls run before three XmAppData calls.
     */
    private void startSearchComponentEntity() {
        ExtVideoEntity extVideoEntity = new ExtVideoEntity();
        XmAppData xmAppData = new XmAppData();
        extVideoEntity.init();
        xmAppData.init();
        extVideoEntity.spinIdleE();
        extVideoEntity.refreshGuideData();
        extVideoEntity.idleVideoStep();
        extVideoEntity.refreshBrowserMzg();
        extVideoEntity.spinIdleH();
        extVideoEntity.refreshHelperWord();
        xmAppData.runSetupStep();
        xmAppData.processBaseUser();
        xmAppData.guideStep();
    }

    /**
     * Called only from onCreate. It uses a new BaseAboutEntity rather than the one in
     * syncLayoutSessionConfig, so no state carries over between the two.
     */
    private void buildUserDeviceEntity() {
        BaseAboutEntity baseAboutEntity = new BaseAboutEntity();
        XmAppData xmAppData = new XmAppData();
        baseAboutEntity.init();
        xmAppData.init();
        baseAboutEntity.idleStep();
        baseAboutEntity.pollExtSearch();
        baseAboutEntity.pollGenClient();
        baseAboutEntity.pollCoreDb();
        baseAboutEntity.pollBaseUtilsAlt();
        baseAboutEntity.pollGenContact();
        xmAppData.syncExtension();
        xmAppData.noopTask();
    }

    /**
     * The last helper in onCreate; six XmResultData calls run, then three XmAppData calls, on
     * instances created here.
     */
    private void refreshPluginEntityCache() {
        XmResultData xmResultData = new XmResultData();
        XmAppData xmAppData = new XmAppData();
        xmResultData.init();
        xmAppData.init();
        xmResultData.runModTokenGwSequence();
        xmResultData.runAuxLoginSequence();
        xmResultData.spinFiveTimesA();
        xmResultData.spinFiveTimesC();
        xmResultData.spinFourTimesA();
        xmResultData.runModAppOfcSequence();
        xmAppData.notifyStep();
        xmAppData.syncSensorData();
        xmAppData.syncCommonData();
    }
}
