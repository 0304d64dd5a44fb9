/*
 * Shows an Android screen whose layout and widgets are found by resource name at run time, so each
 * missing resource is skipped rather than dereferenced. onCreate runs nine private helpers in a
 * fixed order, then wires an action button and a retry button. Each helper builds two new objects,
 * calls init on both, then makes a fixed list of calls, and keeps nothing in fields. The action
 * button reads the input widgets, runs one helper chosen by the checkbox, shows a summary, saves
 * type, mode and a timestamp in private preferences, and resets the status after a short
 * background wait. onResume runs one helper again and shows the saved values, so the preferences
 * are the only state passed between the two callbacks.
 */
package com.valnetra.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Declares no fields; every object is local to a method or captured by a listener, so a recreated
 * activity keeps nothing except what its preferences file holds.
 */
public class GenUtilsFileActivity extends Activity {

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button; each call works on new instances, so no earlier call's objects are reused.
     */
    private void applyScoreDataData() {
        VipTokenData tmpVipToken = new VipTokenData();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        // Both init calls come before any other call on either object, the same order every helper
        // in this class keeps.
        tmpVipToken.init();
        tmpCoreConfigEntity.init();
        tmpVipToken.refreshAuxLocation();
        tmpVipToken.refreshAuxSocket();
        tmpVipToken.refreshFeedbackRecord();
        tmpVipToken.refreshReportEntity();
        tmpVipToken.spinFiveB();
        tmpVipToken.refreshLocationData();
        tmpCoreConfigEntity.pullModResult();
        tmpCoreConfigEntity.fetchExtJson();
        tmpCoreConfigEntity.refreshPlayerData();
    }

    /**
     * Runs only from onCreate; its CoreConfigData is its own, so nothing it sets is handed through
     * this activity to another helper's instance.
     */
    private void bindContactOrderCache() {
        GenThemeEntity tmpGenThemeEntity = new GenThemeEntity();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpGenThemeEntity.init();
        tmpCoreConfigEntity.init();
        tmpGenThemeEntity.refreshTokenState();
        tmpGenThemeEntity.commitDeviceConfig();
        tmpGenThemeEntity.settleDelay();
        tmpGenThemeEntity.pollWebState();
        tmpGenThemeEntity.finishResultSync();
        tmpGenThemeEntity.flushJsonBatch();
        tmpCoreConfigEntity.pushAppTeam();
        tmpCoreConfigEntity.emptyTaskThree();
        tmpCoreConfigEntity.syncVipColor();
    }

    /**
     * Runs only from onCreate, fourth in the sequence, after refreshFilterLayoutEntity and before
     * prepareToolsSearchEntity.
     */
    private void buildWidgetLoginCache() {
        VipMessageEntity tmpVipMessageEntity = new VipMessageEntity();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpVipMessageEntity.init();
        tmpCoreConfigEntity.init();
        tmpVipMessageEntity.idleMessageD();
        tmpVipMessageEntity.syncVipListPayload();
        tmpVipMessageEntity.syncXmConfigMessages();
        tmpVipMessageEntity.syncVipHomeMessages();
        tmpVipMessageEntity.syncVipMessageQueue();
        tmpVipMessageEntity.idleMessageC();
        tmpCoreConfigEntity.syncVipPayData();
        tmpCoreConfigEntity.pullXmConfig();
        tmpCoreConfigEntity.queueExtJson();
        tmpCoreConfigEntity.pullModResult();
    }

    private void createContactPlayerList() {
        GenModelData tmpGenModelData = new GenModelData();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpGenModelData.init();
        tmpCoreConfigEntity.init();
        tmpGenModelData.runAdapterLoop();
        tmpGenModelData.runInfoLoop();
        tmpGenModelData.runLocationLoop();
        tmpCoreConfigEntity.pushTokenRefresh();
        tmpCoreConfigEntity.refreshVipList();
        tmpCoreConfigEntity.pushModXml();
        tmpCoreConfigEntity.reportCoreFeedback();
    }

    private void prepareToolsSearchEntity() {
        ProOrderEntity tmpProOrderEntity = new ProOrderEntity();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpProOrderEntity.init();
        tmpCoreConfigEntity.init();
        tmpProOrderEntity.runAppRound();
        tmpProOrderEntity.runGenThemeStep();
        tmpProOrderEntity.runLogChain();
        tmpProOrderEntity.runMessageChain();
        tmpCoreConfigEntity.reportCoreFeedback();
        tmpCoreConfigEntity.pushBaseDevice();
        tmpCoreConfigEntity.pushTokenData();
        tmpCoreConfigEntity.dispatchSortData();
    }

    private void refreshFilterLayoutEntity() {
        AuxLocationData tmpAuxLocationData = new AuxLocationData();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpAuxLocationData.init();
        tmpCoreConfigEntity.init();
        tmpAuxLocationData.runXmPluginCycle();
        tmpAuxLocationData.runModXmlCycle();
        tmpAuxLocationData.runVipProfileSync();
        tmpAuxLocationData.runAuxResultCycle();
        tmpCoreConfigEntity.loadModXml();
        tmpCoreConfigEntity.syncProInfoEntity();
        tmpCoreConfigEntity.refreshCoreInfo();
    }

    private void renderVideoPayList() {
        ModResultData tmpModResultData = new ModResultData();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpModResultData.init();
        tmpCoreConfigEntity.init();
        tmpModResultData.idleStepBeta();
        tmpModResultData.chainInfoXml();
        tmpModResultData.reloadLocationRecursive();
        tmpModResultData.chainFeedbackPay();
        tmpModResultData.idleStepGamma();
        tmpCoreConfigEntity.pushModXml();
        tmpCoreConfigEntity.refreshPlayerData();
        tmpCoreConfigEntity.refreshPluginData();
    }

    /**
     * Runs first in onCreate, again on each resume, and from the action button when the checkbox
     * is checked.
     */
    private void syncAuthContactStatus() {
        ExtJsonEntity tmpExtJsonEntity = new ExtJsonEntity();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpExtJsonEntity.init();
        tmpCoreConfigEntity.init();
        tmpExtJsonEntity.syncJsonPayload();
        tmpExtJsonEntity.loadAppThree();
        tmpExtJsonEntity.idleFourBeta();
        tmpExtJsonEntity.pingWebFour();
        tmpExtJsonEntity.sendVipMessageTwice();
        tmpCoreConfigEntity.pushTokenData();
        tmpCoreConfigEntity.pushTokenRefresh();
        tmpCoreConfigEntity.resetVipColorData();
    }

    private void syncLocationSortList() {
        AppAppEntity tmpAppAppEntity = new AppAppEntity();
        CoreConfigData tmpCoreConfigEntity = new CoreConfigData();
        tmpAppAppEntity.init();
        tmpCoreConfigEntity.init();
        tmpAppAppEntity.runThemeBatch();
        tmpAppAppEntity.runCameraBatch();
        tmpAppAppEntity.runOrderBatch();
        tmpAppAppEntity.runDeviceBatch();
        tmpAppAppEntity.runJsonBatch();
        tmpCoreConfigEntity.resetVipColorData();
        tmpCoreConfigEntity.syncAuxSocket();
        tmpCoreConfigEntity.loadModXml();
        tmpCoreConfigEntity.refreshWidgetData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the activity then only logs and
        // goes on without a content view, which is why every later widget lookup checks for a 0 id
        // and a null view.
        int layoutId = getResources().getIdentifier("gen_activity_utils_file", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenUtilsFileActivity", "Layout not found: gen_activity_utils_file");
        }
        // The scene extra is optional; a missing intent or extra leaves null, which both the log
        // line and the status text show as "default".
        String sceneArg = null;
        if (getIntent() != null) {
            sceneArg = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("GenUtilsFileActivity", "GenUtilsFileActivity created, scene=" + (sceneArg != null ? sceneArg : "default"));

        // These run on the main thread before any widget is looked up; no try surrounds them, so
        // an exception here ends onCreate before the buttons get listeners.
        syncAuthContactStatus();
        applyScoreDataData();
        refreshFilterLayoutEntity();
        buildWidgetLoginCache();
        prepareToolsSearchEntity();
        createContactPlayerList();
        bindContactOrderCache();
        renderVideoPayList();
        syncLocationSortList();

        // Each id is 0 when the layout lacks that name; rb_a and rb_b are never looked up as
        // views, only compared with the radio group's checked id.
        int tmpBtnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tmpStatusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int tmpLoadingProgId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int tmpEtInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int tmpCbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int tmpBtnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tmpSpTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int tmpRgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int tmpRbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int tmpRbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A 0 id gives null without calling findViewById; the casts assume each id names a widget
        // of that class.
        TextView tmpStatusText = tmpStatusTextId != 0 ? (TextView) findViewById(tmpStatusTextId) : null;
        View tmpLoadingProgView = (tmpLoadingProgId != 0) ? findViewById(tmpLoadingProgId) : null;
        EditText tmpEtInput = (tmpEtInputId != 0) ? (EditText) findViewById(tmpEtInputId) : null;
        CheckBox tmpCbEnable = (tmpCbEnableId != 0) ? (CheckBox) findViewById(tmpCbEnableId) : null;
        Spinner tmpSpType = (tmpSpTypeId != 0) ? (Spinner) findViewById(tmpSpTypeId) : null;
        RadioGroup tmpRgMode = (tmpRgModeId != 0) ? (RadioGroup) findViewById(tmpRgModeId) : null;

        // A handler on the main looper lets the worker thread started by the action button hand
        // its UI updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file is named after this activity, and onResume reads the same three keys that the
        // action button writes here.
        final SharedPreferences prefs = getSharedPreferences("GenUtilsFileActivity", MODE_PRIVATE);

        if (tmpStatusText != null) {
            tmpStatusText.setText(sceneArg == null ? "default" : sceneArg);
        }

        if (tmpSpType != null) {
            // The spinner gets three fixed entries; the selected entry's string becomes the saved
            // type, so choosing beta stores last_type=beta.
            ArrayAdapter<String> tmpAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            tmpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            tmpSpType.setAdapter(tmpAdapter);
        }

        if (tmpBtnActionId != 0) {
            View tmpBtnActionView = findViewById(tmpBtnActionId);
            if (tmpBtnActionView != null) {
                // Final copies let the anonymous listener capture the widgets; any of them may be
                // null and is checked before use.
                final EditText fet = tmpEtInput;
                final CheckBox fcb = tmpCbEnable;
                final Spinner fSpType2 = tmpSpType;
                final RadioGroup fRgMode2 = tmpRgMode;
                final TextView fTv2 = tmpStatusText;
                final View fProg2 = tmpLoadingProgView;
                tmpBtnActionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing widget falls back to empty text, false, or "none" for the
                            // type.
                            final String text = fet != null ? fet.getText().toString() : "";
                            final boolean enable = fcb != null && fcb.isChecked();
                            final String type = fSpType2 != null && fSpType2.getSelectedItem() != null ? fSpType2.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int modeId = fRgMode2 != null ? fRgMode2.getCheckedRadioButtonId() : 0;
                            // Mode becomes "A" or "B" only when the checked id equals the resolved
                            // rb_a or rb_b id; any other id keeps "none".
                            if (modeId == tmpRbAId) {
                                mode = "A";
                            } else if (modeId == tmpRbBId) {
                                mode = "B";
                            }

                            // The checkbox chooses the helper; if it throws, the status text, the
                            // preferences write and the worker thread are all skipped and the
                            // catch below only logs.
                            if (enable) {
                                syncAuthContactStatus();
                            } else {
                                applyScoreDataData();
                            }

                            if (fTv2 != null) {
                                // With text "hi", the box checked, beta selected and rb_a checked,
                                // this shows "Action: hi enable=true type=beta mode=A".
                                fTv2.setText("Action: " + text + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (fProg2 != null) {
                                fProg2.setVisibility(View.VISIBLE);
                            }
                            // The entered text is not stored; apply updates memory at once and
                            // writes the file asynchronously, and the timestamp is wall-clock
                            // milliseconds, which onResume treats as set when above 0.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so several quick clicks each reset
                            // the status when their own wait ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random lies in [0,1), so the wait is 200 to 599 ms;
                                        // a value of 0.5 gives 200 + 200 = 400 ms. An interrupt
                                        // only ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views must be changed on the main thread, so the ready text
                                    // and hiding the progress view are posted through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (fTv2 != null) {
                                                fTv2.setText("GenUtilsFileActivity ready");
                                            }
                                            if (fProg2 != null) {
                                                fProg2.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only what the click handler throws on the main thread; the
                            // worker thread's body runs outside this try.
                            android.util.Log.w("GenUtilsFileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (tmpBtnRetryId != 0) {
            View tmpBtnRetryView = findViewById(tmpBtnRetryId);
            if (tmpBtnRetryView != null) {
                final TextView fTv = tmpStatusText;
                tmpBtnRetryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs applyScoreDataData whatever the checkbox says and only changes
                            // the status text; nothing is saved, so what onResume shows is
                            // unchanged.
                            applyScoreDataData();
                            if (fTv != null) {
                                fTv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("GenUtilsFileActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one just after onCreate, so
            // syncAuthContactStatus runs twice while the screen opens.
            syncAuthContactStatus();
            SharedPreferences prefs = getSharedPreferences("GenUtilsFileActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings stand for no saved action, which shows "idle";
            // otherwise the saved millisecond timestamp is shown with the type and mode.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusText != null) {
                // Since onResume follows onCreate, this replaces the scene text that onCreate put
                // in the same view.
                statusText.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("GenUtilsFileActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
