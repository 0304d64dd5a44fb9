/*
 * Hosts one screen whose layout and views are looked up by resource name at run time, so a missing
 * layout or view is skipped and does not crash the screen. onCreate first runs sixteen private
 * routines, each once and in a fixed order. It then wires an optional action button and an
 * optional retry button. The action button records its choices in private preferences, which
 * onResume reads back to show the last action. Each private routine builds its own fresh helper
 * objects, so no state passes between routines or between calls.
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

public class ExtThemeGraphActivity extends Activity {
    /**
     * Called from onCreate, from every onResume, and from the action button when the checkbox is
     * checked. It creates new XmResultData and XmAppData objects and calls init on both before any
     * other step, then runs the result steps before the app steps. Because the objects are created
     * inside the method, nothing from an earlier call carries over.
     */
    private void refreshSocketFileDetail() {
        XmResultData xmResultData = new XmResultData();
        XmAppData xmAppData = new XmAppData();
        xmResultData.init();
        xmAppData.init();
        xmResultData.spinFiveTimesC();
        xmResultData.runProDetailSequence();
        xmResultData.runAuxTeamSequence();
        xmAppData.widgetStep();
        xmAppData.notifyStep();
    }

    /**
     * Shared by onCreate, by the action button when the checkbox is unchecked, and by the retry
     * button. Changing its steps therefore changes all three paths. It inits both objects first,
     * then runs the four VipProfileEntity bursts before the XmAppData steps.
     */
    private void applyMatchAboutCache() {
        VipProfileEntity vipProfileEntity = new VipProfileEntity();
        XmAppData xmAppData = new XmAppData();
        vipProfileEntity.init();
        xmAppData.init();
        vipProfileEntity.runComponentBurst();
        vipProfileEntity.runModuleBurst();
        vipProfileEntity.runSplashBurst();
        vipProfileEntity.runAdapterBurst();
        xmAppData.syncResultData();
        xmAppData.feedbackStep();
        xmAppData.noopTask();
    }

    /**
     * Follows the same pattern as the routines around it. It pairs a new helper with a new
     * XmAppData, calls init on both first, then runs the helper's steps before the XmAppData
     * steps. This routine runs only once, from onCreate.
     */
    private void renderStylePrivacyData() {
        BaseHelperData baseHelperData = new BaseHelperData();
        XmAppData xmAppData = new XmAppData();
        baseHelperData.init();
        xmAppData.init();
        baseHelperData.idleResultRoutine();
        baseHelperData.runModelRoutine();
        baseHelperData.runModuleDispatch();
        baseHelperData.recursiveAdapterRoutine();
        xmAppData.idleStep();
        xmAppData.xmlStep();
        xmAppData.syncVipProfile();
        xmAppData.noopTask();
    }

    private void fetchPlayerMatchEntity() {
        BaseEntityData baseEntityData = new BaseEntityData();
        XmAppData xmAppData = new XmAppData();
        baseEntityData.init();
        xmAppData.init();
        baseEntityData.runAboutTasks();
        baseEntityData.runOrderTasks();
        baseEntityData.runHelperTasks();
        xmAppData.notifyStep();
        xmAppData.guideStep();
        xmAppData.syncCommonData();
        xmAppData.syncSearchData();
    }

    /**
     * Used only by onCreate. The AuxTeamData steps run in the order idleLoopA, runAppCycle,
     * runFeedbackCycle, idleLoopB, and all four finish before any XmAppData step.
     */
    private void buildExtensionServerData() {
        AuxTeamData auxTeamData = new AuxTeamData();
        XmAppData xmAppData = new XmAppData();
        auxTeamData.init();
        xmAppData.init();
        auxTeamData.idleLoopA();
        auxTeamData.runAppCycle();
        auxTeamData.runFeedbackCycle();
        auxTeamData.idleLoopB();
        xmAppData.xmlStep();
        xmAppData.splashStep();
        xmAppData.syncCommonData();
        xmAppData.guideStep();
    }

    private void applySortTextData() {
        AppResultData appResultData = new AppResultData();
        XmAppData xmAppData = new XmAppData();
        appResultData.init();
        xmAppData.init();
        appResultData.runOrderFeedRound();
        appResultData.runComponentRound();
        appResultData.runDbRound();
        appResultData.runVideoRound();
        appResultData.spinIdleG();
        xmAppData.syncSearchData();
        xmAppData.processBaseUser();
    }

    private void initAuthSessionList() {
        XmSplashEntity xmSplashEntity = new XmSplashEntity();
        XmAppData xmAppData = new XmAppData();
        xmSplashEntity.init();
        xmAppData.init();
        xmSplashEntity.dispatchAuxExtension();
        xmSplashEntity.reloadCoreCommon();
        xmSplashEntity.updateSearchExt();
        xmAppData.syncUtilsData();
        xmAppData.componentStep();
        xmAppData.guideStep();
    }

    private void startSplashAuthCache() {
        ExtAppEntity extAppEntity = new ExtAppEntity();
        XmAppData xmAppData = new XmAppData();
        extAppEntity.init();
        xmAppData.init();
        extAppEntity.pollExtensionCache();
        extAppEntity.pollLayoutStatus();
        extAppEntity.spinIdleTwo();
        xmAppData.syncUtilsData();
        xmAppData.appResultStep();
        xmAppData.componentStep();
        xmAppData.notifyStep();
    }

    /**
     * Runs five ExtOrderEntity steps in sequence, from refreshLayoutState through
     * updateVideoStatus. The three XmAppData steps follow and reuse the instance that was inited
     * at the start.
     */
    private void setupExtensionSortEntity() {
        ExtOrderEntity extOrderEntity = new ExtOrderEntity();
        XmAppData xmAppData = new XmAppData();
        extOrderEntity.init();
        xmAppData.init();
        extOrderEntity.refreshLayoutState();
        extOrderEntity.commitLayoutUpdate();
        extOrderEntity.retrySearchLayout();
        extOrderEntity.syncExtensionLogin();
        extOrderEntity.updateVideoStatus();
        xmAppData.widgetStep();
        xmAppData.syncExtension();
        xmAppData.idleStep();
    }

    private void applyDataFilterEntity() {
        ExtAuthData extAuthData = new ExtAuthData();
        XmAppData xmAppData = new XmAppData();
        extAuthData.init();
        xmAppData.init();
        extAuthData.pollChartInfo();
        extAuthData.pollUtilsCache();
        extAuthData.pollContactStatus();
        extAuthData.spinIdleG();
        extAuthData.pollNotifyStatus();
        xmAppData.syncUtilsData();
        xmAppData.syncExtension();
    }

    private void initSessionOrderCache() {
        ExtSqlData extSqlData = new ExtSqlData();
        XmAppData xmAppData = new XmAppData();
        extSqlData.init();
        xmAppData.init();
        extSqlData.layoutSql();
        extSqlData.refreshAbout();
        extSqlData.refreshAudio();
        xmAppData.idleStep();
        xmAppData.widgetStep();
    }

    private void fetchEditDetailEntity() {
        BaseAboutEntity baseAboutEntity = new BaseAboutEntity();
        XmAppData xmAppData = new XmAppData();
        baseAboutEntity.init();
        xmAppData.init();
        baseAboutEntity.pollCoreDbAlt();
        baseAboutEntity.pollCoreWidget();
        baseAboutEntity.pollModEntity();
        baseAboutEntity.pollExtVideo();
        xmAppData.idleStep();
        xmAppData.splashStep();
        xmAppData.syncResultData();
    }

    /**
     * Runs five CoreComponentEntity sync steps before four XmAppData steps. Both objects are
     * inited first, as in the other routines.
     */
    private void loadVideoStyleEntity() {
        CoreComponentEntity coreComponentEntity = new CoreComponentEntity();
        XmAppData xmAppData = new XmAppData();
        coreComponentEntity.init();
        xmAppData.init();
        coreComponentEntity.syncSqlTwice();
        coreComponentEntity.syncGraphChain();
        coreComponentEntity.syncEntityTwice();
        coreComponentEntity.syncVideoTwice();
        coreComponentEntity.syncProfileChain();
        xmAppData.syncCacheLayout();
        xmAppData.syncResultData();
        xmAppData.splashStep();
        xmAppData.componentStep();
    }

    private void fetchAudioXmlList() {
        GenXmlData genXmlData = new GenXmlData();
        XmAppData xmAppData = new XmAppData();
        genXmlData.init();
        xmAppData.init();
        genXmlData.runLayoutXmlChain();
        genXmlData.runWebXmlChain();
        genXmlData.runModAppXmlChain();
        genXmlData.runUtilsXmlChain();
        xmAppData.syncUtilsData();
        xmAppData.feedbackStep();
        xmAppData.appResultStep();
    }

    private void refreshMediaResultStatus() {
        GenContactData genContactData = new GenContactData();
        XmAppData xmAppData = new XmAppData();
        genContactData.init();
        xmAppData.init();
        genContactData.relayAdapter();
        genContactData.relayAppXm();
        genContactData.relayAboutB();
        genContactData.idleThreeC();
        genContactData.relayWidgetC();
        genContactData.relayDbB();
        xmAppData.guideStep();
        xmAppData.idleStep();
    }

    /**
     * The last routine onCreate runs. It calls six BaseEntityData steps on one instance, then
     * three XmAppData steps. BaseEntityData is also built separately in fetchPlayerMatchEntity,
     * and the two instances share nothing.
     */
    private void startSplashNotifyInfo() {
        BaseEntityData baseEntityData = new BaseEntityData();
        XmAppData xmAppData = new XmAppData();
        baseEntityData.init();
        xmAppData.init();
        baseEntityData.runVideoAboutTasks();
        baseEntityData.runUserTasks();
        baseEntityData.runVipAboutTasks();
        baseEntityData.runTeamTasks();
        baseEntityData.emptyStepA();
        baseEntityData.runAuthTasks();
        xmAppData.xmlStep();
        xmAppData.idleStep();
        xmAppData.syncCacheLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set and the error is logged, and the screen keeps going: every later view lookup first
        // checks its id and then checks the found view for null.
        int layoutId = getResources().getIdentifier("ext_activity_theme_graph", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtThemeGraphActivity", "Layout not found: ext_activity_theme_graph");
        }

        // scene stays null when there is no intent or the intent carries no "scene" string. The
        // log and the status text then show "default" instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtThemeGraphActivity", "ExtThemeGraphActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen routines run on the main thread before any listener is attached. The
        // action button and the retry button can therefore only trigger their second runs.
        refreshSocketFileDetail();
        applyMatchAboutCache();
        renderStylePrivacyData();
        fetchPlayerMatchEntity();
        buildExtensionServerData();
        applySortTextData();
        initAuthSessionList();
        startSplashAuthCache();
        setupExtensionSortEntity();
        applyDataFilterEntity();
        initSessionOrderCache();
        fetchEditDetailEntity();
        loadVideoStyleEntity();
        fetchAudioXmlList();
        refreshMediaResultStatus();
        startSplashNotifyInfo();

        // optional: find common views by conventional ids
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each view id is resolved by name and is 0 if absent, and a 0 id leaves the matching view
        // reference null. Every later use of tv, prog, et, cb, sp and rg tests for null first, so
        // any of these views may be left out of the layout.
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The rb_a and rb_b ids are never turned into views. They are only compared with the
        // group's checked id to pick the mode.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View prog = progId != 0 ? findViewById(progId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // The handler is bound to the main looper so the worker thread started by the action
        // button can hand UI updates back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file name must match the one onResume reads, or the saved last action
        // will not be found there.
        final SharedPreferences prefs = getSharedPreferences("ExtThemeGraphActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // The spinner always offers the same three fixed choices, and the first one, "alpha",
            // is selected until the user changes it.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent views fall back to fixed values. Example: with no input
                            // field, no checkbox, no spinner and no radio group, the click shows
                            // "Action:  enable=false type=none mode=none".
                            final String text = et != null ? et.getText().toString() : "";
                            final boolean enabled = (cb != null && cb.isChecked());
                            final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            final int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : 0;
                            final String mode = (checkedId == rbAId) ? "A" : (checkedId == rbBId) ? "B" : "none";

                            // The checkbox picks which routine runs on each click. When it is
                            // checked refreshSocketFileDetail runs; otherwise applyMatchAboutCache
                            // runs.
                            if (enabled) {
                                refreshSocketFileDetail();
                            } else {
                                applyMatchAboutCache();
                            }
                            if (tv != null) tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // The progress view stays visible until the worker thread's posted
                            // task hides it again.
                            if (prog != null) prog.setVisibility(View.VISIBLE);

                            // persist snapshot for later steps (e.g., onResume)
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The worker sleeps 200 plus a random whole number from 0 to 399
                            // milliseconds, so 200 to 599 ms in total; for example, a random value
                            // of 0.5 gives 400. It then posts the reset to the main thread,
                            // because views may only be changed there.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only cuts the sleep short. The reset is still
                                    // posted afterwards.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ExtThemeGraphActivity ready");
                                            if (prog != null) prog.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown on the click path is logged and the click ends.
                            // Whatever the click already changed on screen, such as the status
                            // text or the progress view, stays as it was.
                            Log.w("ExtThemeGraphActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // The retry button is optional in the same way as the other views: it is wired only when
        // both its id and its view are found.
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs applyMatchAboutCache, whatever the checkbox state,
                            // and it does not write anything to preferences.
                            applyMatchAboutCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtThemeGraphActivity", "Retry failed: " + e.getMessage());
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
            // onResume runs after onCreate each time the screen comes to the front, so the scene
            // text set in onCreate is replaced here on the very first display.
            refreshSocketFileDetail();
            SharedPreferences sp = getSharedPreferences("ExtThemeGraphActivity", MODE_PRIVATE);
            // The default of 0 stands for "no action saved yet" and makes the status show "idle".
            // After one click it reads, for example, "last=<millis> type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The views found in onCreate were kept only in local variables, so the status view is
            // looked up again here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtThemeGraphActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
