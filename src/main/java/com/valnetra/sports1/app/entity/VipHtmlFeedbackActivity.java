/*
 * Builds a feedback screen whose layout and views are found by resource name at runtime, so a
 * missing layout or view is skipped rather than failing. Thirteen private helpers each create two
 * fresh objects, call init on both, then run a fixed sequence of calls on them. onCreate runs all
 * thirteen in order, and the click, retry and resume handlers each run one of them again. The
 * action button reads the input, checkbox, spinner and radio group, shows a summary and a progress
 * view, and saves type, mode and a timestamp in private SharedPreferences. It then hides the
 * progress view after a short background delay, and onResume shows the saved values in the status
 * text.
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

/**
 * The class has no fields. State lives in onCreate locals that the listeners capture, and in the
 * SharedPreferences file that onResume reads back.
 */
public class VipHtmlFeedbackActivity extends Activity {

    /**
     * The objects made here are local and dropped when the method returns, so no state passes
     * between calls through this class. The other twelve helpers follow the same pattern.
     */
    private void fetchColorProfileEntity() {
        BaseAdapterData BaseAdapterDataObj = new BaseAdapterData();
        XmAppData XmAppDataObj = new XmAppData();
        // init runs on both objects before any other call on them. Every helper in this class
        // keeps that order.
        BaseAdapterDataObj.init();
        XmAppDataObj.init();
        BaseAdapterDataObj.pollCoreWidgetAdapter();
        BaseAdapterDataObj.pollAdapterState();
        BaseAdapterDataObj.idleStepI();
        BaseAdapterDataObj.idleStepE();
        BaseAdapterDataObj.idleStepB();
        BaseAdapterDataObj.pollExtAppAdapter();
        XmAppDataObj.syncBrowserState();
        XmAppDataObj.noopTask();
        XmAppDataObj.contactStep();
    }

    /**
     * Same pattern, pairing a VipWidgetData with XmAppData. It is called only from onCreate.
     */
    private void loadAdapterBrowserCache() {
        VipWidgetData VipWidgetDataObj = new VipWidgetData();
        XmAppData XmAppDataObj = new XmAppData();
        VipWidgetDataObj.init();
        XmAppDataObj.init();
        VipWidgetDataObj.runLayoutBurst();
        VipWidgetDataObj.runComponentSweep();
        VipWidgetDataObj.runCommonSweep();
        VipWidgetDataObj.runCommonBurst();
        VipWidgetDataObj.runLayoutSweep();
        VipWidgetDataObj.idleTick();
        XmAppDataObj.splashStep();
        XmAppDataObj.idleStep();
    }

    private void loadClientSortDetail() {
        BaseAdapterData BaseAdapterDataObj = new BaseAdapterData();
        XmAppData XmAppDataObj = new XmAppData();
        BaseAdapterDataObj.init();
        XmAppDataObj.init();
        BaseAdapterDataObj.idleStepB();
        BaseAdapterDataObj.idleStepE();
        BaseAdapterDataObj.idleStepG();
        BaseAdapterDataObj.idleStepH();
        BaseAdapterDataObj.flushAdapterState();
        XmAppDataObj.recurseLoop();
        XmAppDataObj.syncUtilsData();
        XmAppDataObj.guideStep();
    }

    private void loadModelComponentEntity() {
        ModEntityData ModEntityDataObj = new ModEntityData();
        XmAppData XmAppDataObj = new XmAppData();
        ModEntityDataObj.init();
        XmAppDataObj.init();
        ModEntityDataObj.warmContactCache();
        ModEntityDataObj.warmTeamCache();
        ModEntityDataObj.prepareSearch();
        ModEntityDataObj.syncProAudio();
        XmAppDataObj.syncVipProfile();
        XmAppDataObj.syncSensorData();
        XmAppDataObj.syncResultData();
        XmAppDataObj.appResultStep();
    }

    private void loadNotifySqlEntity() {
        GenClientData GenClientDataObj = new GenClientData();
        XmAppData XmAppDataObj = new XmAppData();
        GenClientDataObj.init();
        XmAppDataObj.init();
        GenClientDataObj.idleFour();
        GenClientDataObj.relayLayoutHelper();
        GenClientDataObj.relayGraphX();
        GenClientDataObj.pauseLoop();
        GenClientDataObj.flushXmResults();
        XmAppDataObj.syncUtilsData();
        XmAppDataObj.appResultStep();
        XmAppDataObj.runAppStep();
        XmAppDataObj.contactStep();
    }

    private void loadSearchBaseInfo() {
        CoreBrowserEntity CoreBrowserEntityObj = new CoreBrowserEntity();
        XmAppData XmAppDataObj = new XmAppData();
        CoreBrowserEntityObj.init();
        XmAppDataObj.init();
        CoreBrowserEntityObj.idleSplashTick();
        CoreBrowserEntityObj.syncResultDataTwice();
        CoreBrowserEntityObj.syncWebDataTwice();
        CoreBrowserEntityObj.idleBrowserTickSlow();
        CoreBrowserEntityObj.syncTeamEntity();
        CoreBrowserEntityObj.syncSplashEntityTwice();
        XmAppDataObj.syncExtension();
        XmAppDataObj.syncBrowserState();
    }

    private void loadSearchNotifyData() {
        AppGuideData AppGuideDataObj = new AppGuideData();
        XmAppData XmAppDataObj = new XmAppData();
        AppGuideDataObj.init();
        XmAppDataObj.init();
        AppGuideDataObj.refreshOrderAndLoop();
        AppGuideDataObj.refreshHomeAndAbout();
        AppGuideDataObj.refreshAppTwice();
        AppGuideDataObj.refreshSplashTwice();
        XmAppDataObj.syncCommonData();
        XmAppDataObj.noopTask();
        XmAppDataObj.syncVipProfile();
    }

    private void refreshGridModelData() {
        ExtVideoEntity ExtVideoEntityObj = new ExtVideoEntity();
        XmAppData XmAppDataObj = new XmAppData();
        ExtVideoEntityObj.init();
        XmAppDataObj.init();
        ExtVideoEntityObj.refreshSplashEntity();
        ExtVideoEntityObj.spinWaitBase();
        ExtVideoEntityObj.refreshAdapterCy();
        ExtVideoEntityObj.refreshClientData();
        XmAppDataObj.appResultStep();
        XmAppDataObj.refreshAppStep();
        XmAppDataObj.notifyStep();
    }

    private void refreshSplashNotifyData() {
        BaseUserData BaseUserDataObj = new BaseUserData();
        XmAppData XmAppDataObj = new XmAppData();
        BaseUserDataObj.init();
        XmAppDataObj.init();
        BaseUserDataObj.emptyLoopG();
        BaseUserDataObj.runChainS();
        BaseUserDataObj.runChainY();
        BaseUserDataObj.runChainX();
        XmAppDataObj.syncUtilsData();
        XmAppDataObj.notifyStep();
        XmAppDataObj.xmlStep();
    }

    private void renderSessionAuthCache() {
        ModNotifyEntity ModNotifyEntityObj = new ModNotifyEntity();
        XmAppData XmAppDataObj = new XmAppData();
        ModNotifyEntityObj.init();
        XmAppDataObj.init();
        ModNotifyEntityObj.repeatUserSync();
        ModNotifyEntityObj.repeatSensorSync();
        ModNotifyEntityObj.runCommonCascade();
        XmAppDataObj.idleStep();
        XmAppDataObj.syncSensorData();
    }

    private void setupSortConfigData() {
        XmResultData XmResultDataObj = new XmResultData();
        XmAppData XmAppDataObj = new XmAppData();
        XmResultDataObj.init();
        XmAppDataObj.init();
        XmResultDataObj.runModAppSequence();
        XmResultDataObj.spinFiveTimesC();
        XmResultDataObj.runExtOrderSequence();
        XmAppDataObj.syncResultData();
        XmAppDataObj.appResultStep();
    }

    private void startGroupUtilsCache() {
        ProDetailEntity ProDetailEntityObj = new ProDetailEntity();
        XmAppData XmAppDataObj = new XmAppData();
        ProDetailEntityObj.init();
        XmAppDataObj.init();
        ProDetailEntityObj.idleTwo();
        ProDetailEntityObj.loopFeedback();
        ProDetailEntityObj.runOrderFeedback();
        ProDetailEntityObj.idleFour();
        ProDetailEntityObj.runCommonBatch();
        XmAppDataObj.syncExtension();
        XmAppDataObj.syncVipProfile();
    }

    private void syncMapGridConfig() {
        ExtAuthData ExtAuthDataObj = new ExtAuthData();
        XmAppData XmAppDataObj = new XmAppData();
        ExtAuthDataObj.init();
        XmAppDataObj.init();
        ExtAuthDataObj.pollAdapterCache();
        ExtAuthDataObj.spinIdleG();
        ExtAuthDataObj.pollUtilsCache();
        ExtAuthDataObj.pollSearchCache();
        ExtAuthDataObj.pollSensorStatus();
        XmAppDataObj.syncSensorData();
        XmAppDataObj.feedbackStep();
        XmAppDataObj.syncCommonData();
        XmAppDataObj.syncResultData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no resource of that name and type. In that
        // case setContentView is skipped, and later findViewById calls can only return null, which
        // is why every view below is null-checked.
        int layoutId = getResources().getIdentifier("vip_activity_html_feedback", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipHtmlFeedbackActivity", "Layout not found: vip_activity_html_feedback");
        }

        // scene stays null when there is no intent or no "scene" extra. The word "default" is
        // substituted wherever it is shown.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d(
            "VipHtmlFeedbackActivity",
            "VipHtmlFeedbackActivity created, scene=" + (scene != null ? scene : "default")
        );
        // All thirteen helpers run synchronously on the main thread before any view is looked up,
        // so their combined time delays the first frame. Each one builds its own objects, so no
        // call's result feeds the next.
        refreshSplashNotifyData();
        renderSessionAuthCache();
        loadSearchNotifyData();
        refreshGridModelData();
        startGroupUtilsCache();
        loadModelComponentEntity();
        syncMapGridConfig();
        loadAdapterBrowserCache();
        loadClientSortDetail();
        fetchColorProfileEntity();
        loadNotifySqlEntity();
        loadSearchBaseInfo();
        setupSortConfigData();

        // Views are looked up by name so the layout may omit any of them
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are compared with the radio group's checked id in the click handler. Each
        // is 0 if the layout lacks that button.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its id resolved. An id of 0 leaves the reference null, and
        // every later use tests for that.
        TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        View progress = (progressId != 0) ? findViewById(progressId) : null;
        EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        CheckBox cb = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        Spinner spType = (typeId != 0) ? (Spinner) findViewById(typeId) : null;
        RadioGroup rgMode = (modeGroupId != 0) ? (RadioGroup) findViewById(modeGroupId) : null;

        // The worker thread started on click uses this handler to post its view updates back to
        // the main thread, the only thread allowed to touch views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name must match the one read in onResume, or the saved action will not be shown
        // there.
        SharedPreferences sp = getSharedPreferences("VipHtmlFeedbackActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and replaces this text with either "idle" or the
            // last saved action.
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner offers three fixed entries. The selected one becomes typeVal on click,
            // so the saved last_type is always one of these or "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // et, cb, spType, rgMode, tv, progress, sp and mainHandler are
                            // captured by this anonymous class, so they must stay effectively
                            // final; reassigning any of them in onCreate would stop compiling.
                            String text = (et != null) ? et.getText().toString() : "";
                            boolean enable = (cb != null) && cb.isChecked();
                            String typeVal = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // With no group, or nothing checked, the value is View.NO_ID (-1).
                            // That matches neither rbAId nor rbBId, even when one of them is 0, so
                            // modeVal stays "none". Checking rb_a yields "A".
                            int selectedRadioId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String modeVal = "none";
                            if (selectedRadioId == rbAId) {
                                modeVal = "A";
                            } else if (selectedRadioId == rbBId) {
                                modeVal = "B";
                            }

                            // The checkbox state picks which helper runs on this click. An absent
                            // checkbox counts as unchecked, so renderSessionAuthCache runs.
                            if (enable) {
                                refreshSplashNotifyData();
                            } else {
                                renderSessionAuthCache();
                            }

                            if (tv != null) {
                                // For example, input "hi" with the box checked, "beta" selected
                                // and rb_b checked shows "Action: hi enable=true type=beta
                                // mode=B".
                                tv.setText("Action: " + text + " enable=" + enable + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background without blocking the click. The
                            // timestamp is what onResume tests to decide between showing the last
                            // action or "idle".
                            sp.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulate async work
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the added part truncates
                                        // to 0..399 and the delay is 200 to 599 ms. An interrupt
                                        // only shortens the wait; the post below still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Each click starts its own thread, so rapid clicks queue
                                    // several of these posts. Each one resets the text and hides
                                    // the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("VipHtmlFeedbackActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch covers the whole click path, including the helper call
                            // and the preferences write. A failure is logged and the screen is
                            // left as it was. It does not cover the worker thread's own code.
                            Log.w("VipHtmlFeedbackActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retry = findViewById(retryBtnId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns one helper and sets the status text. It neither saves
                            // preferences nor changes the progress view.
                            renderSessionAuthCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("VipHtmlFeedbackActivity", "Retry failed: " + ex.getMessage());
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
            // This runs on every return to the foreground as well as right after onCreate, so the
            // helper runs twice during the first launch.
            refreshSplashNotifyData();
            SharedPreferences sp = getSharedPreferences("VipHtmlFeedbackActivity", MODE_PRIVATE);
            // The default of 0 means no action has been saved yet, which selects the "idle" text
            // below.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // The status view is looked up again because onCreate keeps it only as a local.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // For example, saved values of ts=1000, "alpha" and "A" show "last=1000 type=alpha
                // mode=A". With nothing saved, lastTs is 0 and the text is "idle".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            // Any failure while reading preferences or updating the view is logged, and the
            // activity stays resumed.
            Log.w("VipHtmlFeedbackActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
